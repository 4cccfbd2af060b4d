/*
 * Runs one quiz round at a time in which the player taps four options in the right order.
 * Questions come from a database query chosen by two shared preferences, and a random one is
 * shown. A 5-second countdown keeps the options hidden, then reveals them and starts a stopwatch.
 * Each option tap appends its letter to enteredOrder and, through countOptions, writes it into the
 * next of four slot buttons. Cancel clears the taps, and OK stops the stopwatch and grades
 * enteredOrder against the question's correct order in a dialog. A Handler redraws the stopwatch
 * through messages, and opCode tells onDialogClick which confirmation dialog was answered.
 */
package com.ab1209.fastestfinger.activities;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.database.AppDatabase;
import com.ab1209.fastestfinger.database.models.Question;
import com.ab1209.fastestfinger.util.UtilDialog;
import com.air.sdk.addons.airx.AirBannerListener;
import com.air.sdk.gdpr.ConsentBox;
import com.air.sdk.injector.AirBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as the click listener for the option rows and the OK, Next and Cancel buttons, and as the
 * listener that receives UtilDialog's confirm or cancel result.
 */
public class FFFActivity extends AppCompatActivity implements View.OnClickListener, UtilDialog.DialogClickListener {
    static final String TAG = "FFFActivity";

    /**
     * Filled by ButterKnife.bind in onCreate; the generated binding also routes clicks on this
     * view to openOptions.
     */
    @BindView(R.id.app_toolbar_iv_options)
    protected ImageView ivOptions;
    private TextView tvQuestion, tvOptionA, tvOptionB, tvOptionC, tvOptionD;
    /**
     * The slot buttons only display the tapped letters in tap order; no click listener is set on
     * them here.
     */
    private Button btnA, btnB, btnC, btnD;  // These are to check the order.
    private Button btnNext, btnOk, btnCancel;

    /**
     * Refilled in place each time the observed query emits; showQuestion draws its random question
     * from it.
     */
    private ArrayList<Question> listFFFQuestions = new ArrayList<>();
    private Question fffQuestion; // Current question random picked from the list.

    /**
     * Started in showQuestion. Its ticks are only logged, so only onFinish changes the screen.
     */
    private CountDownTimer countDownTimer;
    private static final int TIMER_LIMIT = 5000;    // milliseconds
    private static final int TIMER_STEP = 1000;     // 1 sec
    private TextView tvStopWatch;
    /**
     * Measures answer time, from the end of the countdown until OK is accepted.
     */
    private StopWatch timer = new StopWatch();
    private static final int REFRESH_RATE = 100;    // 100ms = 0.1seconds
    /**
     * Message codes handled by mHandler; UPDATE reschedules itself until STOP removes it.
     */
    private static final int MSG_START_TIMER = 0;
    private static final int MSG_STOP_TIMER = 1;
    private static final int MSG_UPDATE_TIMER = 2;

    /**
     * Counts down from 4 as options are tapped and picks which of btnA..btnD shows the tapped
     * letter. It reaches 0 after the fourth tap and stays there.
     */
    private int optionCount = 4;    // min - 0, max - 4
    /**
     * Set true when an answer is graded and false when a new question is shown; while true, Cancel
     * does nothing, so a graded answer can't be reset.
     */
    private boolean isResultShown = false;
    private String correctOrder; // correct order of the current question
    /**
     * Replaced rather than cleared on cancel and on each new question, then compared with
     * correctOrder by exact string match.
     */
    private StringBuffer enteredOrder = new StringBuffer(); // order entered by user, e.g. ABCD or DCBA

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private UtilDialog utilDialog;
    /**
     * Records which dialog is open: 0 for the exit prompt, 16 for the empty-question-list prompt;
     * onDialogClick opens settings for 16 and otherwise finishes.
     */
    private int opCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initParameters must run before loadQuestions, which reads sharedPreferences. LiveData
        // delivers to an observer only once the activity is started, after onCreate, so the views
        // from initViews exist by the time showQuestion runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kbc);
        ButterKnife.bind(this);

        AirBanner airBanner = new AirBanner(this);
        // When an ad loads, the banner frame's contents are replaced by the ad view; the other
        // callbacks do nothing.
        airBanner.setAdListener(new AirBannerListener() {
            @Override
            public void onAdLoaded(View view) {
                ((FrameLayout) findViewById(R.id.banner))
                        .removeAllViews();
                ((FrameLayout) findViewById(R.id.banner))
                        .addView(view);
            }

            @Override
            public void onAdFailed(String error) {
            }

            @Override
            public void onLeaveApplication() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        airBanner.loadAd(1);

        initParameters();
        loadQuestions();
        initViews();
    }

    private void initViews() {
        // Created here but only started by showQuestion once a question is picked.
        countDownTimer = new MyCountDownTimer(TIMER_LIMIT, TIMER_STEP);
        tvStopWatch = findViewById(R.id.main_tv_stop_watch);

        new ConsentBox(this).show();

        btnA = findViewById(R.id.main_btn_option_a);
        btnB = findViewById(R.id.main_btn_option_b);
        btnC = findViewById(R.id.main_btn_option_c);
        btnD = findViewById(R.id.main_btn_option_d);

        tvQuestion = findViewById(R.id.main_tv_question);
        tvOptionA = findViewById(R.id.main_tv_option_a);
        tvOptionB = findViewById(R.id.main_tv_option_b);
        tvOptionC = findViewById(R.id.main_tv_option_c);
        tvOptionD = findViewById(R.id.main_tv_option_d);

        tvOptionA.setOnClickListener(this);
        tvOptionB.setOnClickListener(this);
        tvOptionC.setOnClickListener(this);
        tvOptionD.setOnClickListener(this);

        // The options stay disabled until the countdown's onFinish enables them, so no tap can be
        // made before time starts.
        tvOptionA.setEnabled(false);
        tvOptionB.setEnabled(false);
        tvOptionC.setEnabled(false);
        tvOptionD.setEnabled(false);

        btnNext = findViewById(R.id.main_btn_next);
        // Next stays disabled until showResult grades an answer.
        btnNext.setEnabled(false);
        btnNext.setOnClickListener(this);

        btnOk = findViewById(R.id.main_btn_ok);
        btnOk.setOnClickListener(this);

        btnCancel = findViewById(R.id.main_btn_cancel);
        btnCancel.setOnClickListener(this);
    }

    private void initParameters() {
        // Same preferences file whose UserQuestionsOnly and UserLanguage keys loadQuestions reads.
        sharedPreferences = getSharedPreferences("Constants", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        utilDialog = new UtilDialog(this);
    }

    /**
     * Leaves for settings and finishes this activity; also reached when the empty-question-list
     * dialog is confirmed.
     */
    @OnClick(R.id.app_toolbar_iv_options)
    protected void openOptions() {
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }

    /**
     * Built during activity construction on the main thread, so messages are handled there and can
     * touch views. START starts the stopwatch and sends the first UPDATE, UPDATE redraws and posts
     * itself again after REFRESH_RATE, and STOP removes the pending UPDATE before freezing the
     * display.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_TIMER:
                    timer.start(); // start timer
                    mHandler.sendEmptyMessage(MSG_UPDATE_TIMER);
                    break;

                case MSG_UPDATE_TIMER:
                    // getTime returns {hour, minute, second, millisecond}; the hour is dropped.
                    // For example, 7,045 ms gives {0, 0, 7, 45} and shows "00:07:045".
                    int elapsedTime[] = getTime(timer.getElapsedTime());

                    String minute = "" + elapsedTime[1];
                    if (elapsedTime[1] < 10) {
                        minute = "0" + elapsedTime[1];
                    }

                    String second = "" + elapsedTime[2];
                    if (elapsedTime[2] < 10) {
                        second = "0" + elapsedTime[2];
                    }

                    String milli = "" + elapsedTime[3];
                    // The two checks run in order, so the second overrides the first for values
                    // below 10: 45 becomes "045" and 5 becomes "005".
                    if (elapsedTime[3] < 100) {
                        milli = "0" + elapsedTime[3];
                    }
                    if (elapsedTime[3] < 10) {
                        milli = "00" + elapsedTime[3];
                    }
                    tvStopWatch.setText(minute + ":" + second + ":" + milli); // in milliseconds.
                    mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMER, REFRESH_RATE);
                    break;
                case MSG_STOP_TIMER:
                    // Pending updates are removed before stopping, so no queued UPDATE can
                    // overwrite the final time.
                    mHandler.removeMessages(MSG_UPDATE_TIMER); // stop timer
                    timer.stop();

                    // After stop, getElapsedTime returns the fixed stopTime - startTime span, so
                    // this is the player's final time.
                    int obtainedTime[] = getTime(timer.getElapsedTime());

                    String fMinute = "" + obtainedTime[1];
                    if (obtainedTime[1] < 10) {
                        fMinute = "0" + obtainedTime[1];
                    }

                    String fSecond = "" + obtainedTime[2];
                    if (obtainedTime[2] < 10) {
                        fSecond = "0" + obtainedTime[2];
                    }

                    String fMilli = "" + obtainedTime[3];
                    if (obtainedTime[3] < 100) {
                        fMilli = "0" + obtainedTime[3];
                    }
                    if (obtainedTime[3] < 10) {
                        fMilli = "00" + obtainedTime[3];
                    }
                    tvStopWatch.setText(fMinute + ":" + fSecond + ":" + fMilli); // in milliseconds.

                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_btn_cancel:
                cancelAnswer();
                break;

            case R.id.main_btn_next:
                nextQuestion();
                break;

            case R.id.main_btn_ok:
                showResult();
                break;

            case R.id.main_tv_option_a:
                // The tapped row disables itself so each letter can be entered only once per
                // attempt, and countOptions then writes it into the next free slot.
                enteredOrder.append("A");
                tvOptionA.setEnabled(false);
                tvOptionA.setBackgroundResource(R.drawable.answer_tab_active);
                countOptions("A");
                break;

            case R.id.main_tv_option_b:
                enteredOrder.append("B");
                tvOptionB.setEnabled(false);
                tvOptionB.setBackgroundResource(R.drawable.answer_tab_active);
                countOptions("B");
                break;

            case R.id.main_tv_option_c:
                enteredOrder.append("C");
                tvOptionC.setEnabled(false);
                tvOptionC.setBackgroundResource(R.drawable.answer_tab_active);
                countOptions("C");
                break;

            case R.id.main_tv_option_d:
                enteredOrder.append("D");
                tvOptionD.setEnabled(false);
                tvOptionD.setBackgroundResource(R.drawable.answer_tab_active);
                countOptions("D");
                break;
        }
    }

    /**
     * Resets the option rows to bare letters with normal backgrounds, hiding the previous options,
     * and then picks a new question.
     */
    private void nextQuestion() {
        tvOptionA.setText("A. ");
        tvOptionB.setText("B. ");
        tvOptionC.setText("C. ");
        tvOptionD.setText("D. ");
        tvOptionA.setBackgroundResource(R.drawable.answer_tab_normal);
        tvOptionB.setBackgroundResource(R.drawable.answer_tab_normal);
        tvOptionC.setBackgroundResource(R.drawable.answer_tab_normal);
        tvOptionD.setBackgroundResource(R.drawable.answer_tab_normal);

        showQuestion();
    }

    /**
     * Slot choice follows optionCount: the first tap fills btnA, the second btnB, and so on.
     */
    private void countOptions(String order) {
        // For example, tapping C then A: with optionCount 4 btnA gets "C" and the count drops to
        // 3, then btnB gets "A" and it drops to 2.
        switch (optionCount) {
            case 4:
                btnA.setText(order);
                break;

            case 3:
                btnB.setText(order);
                break;

            case 2:
                btnC.setText(order);
                break;

            case 1:
                btnD.setText(order);
                break;
        }
        if (optionCount != 0) optionCount--;
        Log.i(TAG, "optionCount : " + optionCount);
    }

    private void showResult() {
        // Submission is accepted only after optionCount has counted down to 0. Otherwise the user
        // is asked to keep going.
        if (optionCount == 0) {
            // Marking the result as shown blocks Cancel until the next question.
            isResultShown = true;
            mHandler.sendEmptyMessage(MSG_STOP_TIMER);   // stop timer
            Log.i(TAG, "correctOrder : " + correctOrder);
            btnNext.setEnabled(true);
            // OK is disabled so the same answer isn't graded twice; the countdown's onFinish
            // enables it again.
            btnOk.setEnabled(false);
            initAnswerDialog();
        } else {
            Toast.makeText(this, "Please finish current question.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the round to its state just after the countdown: count 4, empty entered order, blank
     * slots, and every option enabled with a normal background.
     */
    private void cancelAnswer() {
        if (!isResultShown) {
            optionCount = 4;
            enteredOrder = new StringBuffer();
            btnA.setText("");
            btnB.setText("");
            btnC.setText("");
            btnD.setText("");
            tvOptionA.setBackgroundResource(R.drawable.answer_tab_normal);
            tvOptionB.setBackgroundResource(R.drawable.answer_tab_normal);
            tvOptionC.setBackgroundResource(R.drawable.answer_tab_normal);
            tvOptionD.setBackgroundResource(R.drawable.answer_tab_normal);
            tvOptionA.setEnabled(true);
            tvOptionB.setEnabled(true);
            tvOptionC.setEnabled(true);
            tvOptionD.setEnabled(true);
        }
    }

    /**
     * Picks with replacement, so the same question can come up twice in a row. On an empty list it
     * shows the check-questions dialog with opCode 16 and returns before the countdown starts, so
     * the options stay disabled.
     */
    private void showQuestion() {
        btnNext.setEnabled(false);
        isResultShown = false;
        btnA.setText("");
        btnB.setText("");
        btnC.setText("");
        btnD.setText("");

        Random ran = new Random();
        int noOfQuestions = listFFFQuestions.size();

        Log.i(TAG, "noOfQuestions: " + noOfQuestions);

        if (noOfQuestions <= 0) {
            opCode = 16;
            utilDialog.setTitle(R.string.check_questions);
            utilDialog.setMessage(R.string.msg_check_questions);
            utilDialog.showDialog();
            return;
        }

        // nextInt(n) returns a value from 0 to n-1; for 10 questions, an index from 0 to 9.
        int nextInt = ran.nextInt(noOfQuestions);   // pick up any random numbers out of the list size.
        Log.i(TAG, "nextInt : " + nextInt);
        fffQuestion = listFFFQuestions.get(nextInt);    // get that question using random number.
        enteredOrder = new StringBuffer();    // make it as new
        correctOrder = fffQuestion.getCorrectOrder();

        tvQuestion.setText("" + fffQuestion.getQuestion()); // update question

        // Only the countdown starts here; the stopwatch starts when the countdown finishes.
        tvStopWatch.setText("00:00:00");
        countDownTimer.start();
    }

    /**
     * The observer runs on every change to the query result. Each time it replaces the list and
     * shows a fresh random question, so a database change during a round replaces the current
     * question.
     */
    private void loadQuestions() {
        AppDatabase appDatabase = AppDatabase.getInstance(this);
        LiveData<List<Question>> listLiveData = null;

        // Both preferences pick which DAO query feeds the game; settings offer each combination.
        boolean isUserQuestionsOnly = sharedPreferences.getBoolean("UserQuestionsOnly", false);
        int userLang = sharedPreferences.getInt("UserLanguage", 0);

        Log.i(TAG, "isUserQuestionsOnly: " + isUserQuestionsOnly);
        Log.i(TAG, "userLang: " + userLang);

        // 40 = all languages, 0 = English, 1 = Hindi, 2 = Kannada
        if (isUserQuestionsOnly) {
            // For example, UserQuestionsOnly true with language 1 uses getUserHindiQuestions.
            if (userLang == 40) {
                listLiveData = appDatabase.questionDao().getUserQuestions();
            } else if (userLang == 0) {
                listLiveData = appDatabase.questionDao().getUserEnglishQuestions();
            } else if (userLang == 1) {
                listLiveData = appDatabase.questionDao().getUserHindiQuestions();
            } else if (userLang == 2) {
                listLiveData = appDatabase.questionDao().getUserKannadaQuestions();
            }
        } else {
            if (userLang == 40) {
                listLiveData = appDatabase.questionDao().getAllQuestions(); // get all questions whether posted by user or not
            } else if (userLang == 0) {
                listLiveData = appDatabase.questionDao().getEnglishQuestions();
            } else if (userLang == 1) {
                listLiveData = appDatabase.questionDao().getHindiQuestions();
            } else if (userLang == 2) {
                listLiveData = appDatabase.questionDao().getKannadaQuestions();
            }
        }

        Log.i(TAG, "listLiveData: " + listLiveData);
        // The observation is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        listLiveData.observe(this, new Observer<List<Question>>() {
            @Override
            public void onChanged(@Nullable List<Question> questions) {
                Log.i(TAG, "questions size: " + questions.size());
                listFFFQuestions.clear();
                listFFFQuestions.addAll(questions);
                showQuestion();
            }
        });
    }

    /**
     * Splits milliseconds into {hour, minute, second, millisecond}. For example, 3,725,300 ms
     * gives 1 hour, 62 % 60 = 2 minutes, 3,725 % 60 = 5 seconds and 300 ms.
     */
    private int[] getTime(long currentPlayTime) {
        int time[] = {0, 0, 0, 0}; // hour, min, sec, millisec

        // divide by how many milliseconds there are in an hour
        time[0] = (int) ((currentPlayTime / (1000 * 60 * 60)));
        time[1] = (int) (currentPlayTime / (1000 * 60)) % 60; // minutes
        time[2] = (int) (currentPlayTime / 1000) % 60;
        time[3] = (int) currentPlayTime % 1000;

        return time;
    }

    /**
     * Kept as a field so the dialog's button listeners can cancel it.
     */
    private Dialog dialogAnswer;

    private void initAnswerDialog() {
        dialogAnswer = new Dialog(this, R.style.ThemeDialogCustom);
        dialogAnswer.setContentView(R.layout.dialog_answer);
        // Not cancelable, so the player must choose View Order or Skip to close it.
        dialogAnswer.setCancelable(false);

        TextView tvMessage = dialogAnswer.findViewById(R.id.dialog_answer_tv_message);
        tvMessage.setText("");
        ImageView ivAnswer = dialogAnswer.findViewById(R.id.dialog_answer_iv_answer);

        // The match is exact and case-sensitive: with correct order "BDAC", the input "BDAC" is
        // right and "BDCA" is wrong.
        if (correctOrder.equals(enteredOrder.toString())) {
            tvMessage.setText("Congratulations!!!\nRight Answer");
            tvMessage.setTextColor(getResources().getColor(R.color.green));
            ivAnswer.setBackgroundResource(R.drawable.ic_correct);
        } else {
            tvMessage.setText("Sorry!!!\nWrong Answer");
            tvMessage.setTextColor(getResources().getColor(R.color.red));
            ivAnswer.setBackgroundResource(R.drawable.ic_wrong);
        }

        Button btnViewOrder = dialogAnswer.findViewById(R.id.dialog_answer_btn_view_order);
        Button btnSkip = dialogAnswer.findViewById(R.id.dialog_answer_btn_skip);
        dialogAnswer.show();

        // View Order writes the correct order into the option rows and closes the dialog, leaving
        // Next (enabled in showResult) to move on. Skip goes straight to the next question.
        btnViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewRightOrder();
                dialogAnswer.cancel();
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextQuestion();
                dialogAnswer.cancel();
            }
        });
    }

    /**
     * Fills rows A to D with the options in correct order. For "CADB", the first row shows "C. "
     * plus option C's text. correctOrder needs at least four characters.
     */
    private void viewRightOrder() {
        char abcds[] = correctOrder.toCharArray();
        tvOptionA.setText(getOrder("" + abcds[0]));
        tvOptionB.setText(getOrder("" + abcds[1]));
        tvOptionC.setText(getOrder("" + abcds[2]));
        tvOptionD.setText(getOrder("" + abcds[3]));

        tvOptionA.setBackgroundResource(R.drawable.answer_tab_correct);
        tvOptionB.setBackgroundResource(R.drawable.answer_tab_correct);
        tvOptionC.setBackgroundResource(R.drawable.answer_tab_correct);
        tvOptionD.setBackgroundResource(R.drawable.answer_tab_correct);
    }

    /**
     * Any letter other than A, B or C maps to option D.
     */
    private String getOrder(String s) {
        if (s.equals("A")) {
            return "A. " + fffQuestion.getOptionA();
        } else if (s.equals("B")) {
            return "B. " + fffQuestion.getOptionB();
        } else if (s.equals("C")) {
            return "C. " + fffQuestion.getOptionC();
        } else {
            return "D. " + fffQuestion.getOptionD();
        }
    }

    @Override
    public void onBackPressed() {
        // opCode 0 makes a confirmed dialog finish the activity.
        opCode = 0;
        utilDialog.setMessage(R.string.msg_exit_app);
        utilDialog.setTitle(R.string.exit_app);
        utilDialog.showDialog();
    }

    @Override
    public void onDialogClick(boolean isConfirmed) {
        // The dialog closes on either answer; only a confirmation acts, opening settings for
        // opCode 16 and otherwise stopping timers and finishing.
        utilDialog.cancelDialog(); // cancel the dialog anyway.
        if (isConfirmed) {
            if (opCode == 16) {
                openOptions();
            } else {
                stopTimerThread();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timers so pending handler messages and the countdown don't fire into a
        // destroyed activity.
        stopTimerThread();
    }

    private void stopTimerThread() {
        mHandler.removeMessages(MSG_START_TIMER);
        mHandler.removeMessages(MSG_STOP_TIMER);
        mHandler.removeMessages(MSG_UPDATE_TIMER);
        // Passing null removes every pending callback and message of this Handler.
        mHandler.removeCallbacksAndMessages(null);
        timer.stop();
        countDownTimer.cancel();
    }

    /**
     * Wraps the pre-answer countdown; onTick only logs and onFinish starts the answering phase.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            Toast.makeText(FFFActivity.this, "Your time starts now.", Toast.LENGTH_SHORT).show();
            tvOptionA.setText("A. " + fffQuestion.getOptionA());
            tvOptionB.setText("B. " + fffQuestion.getOptionB());
            tvOptionC.setText("C. " + fffQuestion.getOptionC());
            tvOptionD.setText("D. " + fffQuestion.getOptionD());

            tvOptionA.setEnabled(true);
            tvOptionB.setEnabled(true);
            tvOptionC.setEnabled(true);
            tvOptionD.setEnabled(true);

            btnOk.setEnabled(true);
            // Resets the count so the first tap fills btnA.
            optionCount = 4;
            mHandler.sendEmptyMessage(MSG_START_TIMER);  // 5 sec over. start timer now.
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.v(TAG, "timerSec = " + (millisUntilFinished / 1000));
        }
    }

    /**
     * Wall-clock stopwatch based on System.currentTimeMillis. Elapsed time is measured up to now
     * while running and is the fixed stop - start span after stop; it is 0 before the first start.
     */
    private class StopWatch {
        private long startTime = 0;
        private long stopTime = 0;
        private boolean running = false;

        public void start() {
            this.startTime = System.currentTimeMillis();
            this.running = true;
        }

        public void stop() {
            this.stopTime = System.currentTimeMillis();
            this.running = false;
        }

        //elaspsed time in milliseconds
        public long getElapsedTime() {
            long elapsed = 0;
            if (running) {
                elapsed = ((System.currentTimeMillis() - startTime));
            } else {
                elapsed = (stopTime - startTime);
            }
            return elapsed;
        }

        //elaspsed time in seconds
        public long getElapsedTimeSecs() {
            long elapsed = 0;
            if (running) {
                elapsed = ((System.currentTimeMillis() - startTime) / 1000);
            } else {
                elapsed = ((stopTime - startTime) / 1000);
            }
            return elapsed;
        }
    }
}
