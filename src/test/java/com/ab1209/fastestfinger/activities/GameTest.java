/*
 * Robolectric tests that play the game screen end to end. Each test seeds the shared preferences,
 * and sometimes the database, then builds FFFActivity and waits for its question to arrive through
 * LiveData. It then drives the screen with clicks and by advancing the main looper's clock. The
 * database singleton is reset after each test so that the next test starts from a fresh, seeded
 * database.
 */
package com.ab1209.fastestfinger.activities;

import static com.ab1209.fastestfinger.TestSupport.answerDialog;
import static com.ab1209.fastestfinger.TestSupport.click;
import static com.ab1209.fastestfinger.TestSupport.dialogMessage;
import static com.ab1209.fastestfinger.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.TestSupport;
import com.ab1209.fastestfinger.database.AppDatabase;
import com.ab1209.fastestfinger.database.models.Question;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The same preferences file that SettingsActivity reads and writes, opened in private mode 0.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("Constants", 0);

    @After
    public void tearDown() throws Exception {
        // Without this, the next test's application would reuse a database opened against this
        // test's application.
        TestSupport.resetDatabase();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks each view in turn; click idles the looper after every tap so that the debounced
     * listeners accept the next one.
     */
    private static void tap(Activity activity, int... ids) {
        for (int id : ids) click(activity.findViewById(id));
    }

    private static void countDown() {
        // Five seconds of looper time covers the countdown before each question. Before it the
        // options read "A. " and are disabled; after it the toast appears and the option texts
        // fill in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The game with own questions only, holding one whose right order is BDAC. */
    private FFFActivity startWithOwnQuestion() throws Exception {
        // commit, not apply, so the values are stored before the activity reads them. Own
        // questions only with language 40 (all) leaves just the inserted question, since the
        // built-in rows have userQuestion 0.
        preferences.edit().putBoolean("UserQuestionsOnly", true).putInt("UserLanguage", 40).commit();
        // The options are A three, B one, C four, D two, so in the answer order BDAC they read
        // one, two, three, four.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).questionDao()
                .insertAll(new Question("Order?", "three", "one", "four", "two", "BDAC", true, false, 0));
        final FFFActivity game = Robolectric.buildActivity(FFFActivity.class).setup().get();
        // LiveData delivers rows asynchronously, so the test polls until the question text shows.
        idleUntil(() -> text(game, R.id.main_tv_question).equals("Order?"));
        return game;
    }

    /**
     * Returns the text of the result dialog that OK opens.
     */
    private static String answer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_answer_tv_message)).getText().toString();
    }

    @Test
    public void playRightThenWrongOrderViewOrderAndNext() throws Exception {
        FFFActivity game = startWithOwnQuestion();
        assertEquals("A. ", text(game, R.id.main_tv_option_a));
        assertFalse(game.findViewById(R.id.main_tv_option_a).isEnabled());

        countDown();
        assertEquals("Your time starts now.", ShadowToast.getTextOfLatestToast());
        assertEquals("A. three", text(game, R.id.main_tv_option_a));

        // OK with no option tapped is refused with a toast.
        tap(game, R.id.main_btn_ok);
        assertEquals("Please finish current question.", ShadowToast.getTextOfLatestToast());

        // Tapping B, D, A, C fills the four order boxes with those letters in turn, and the next
        // assertion reads them back.
        tap(game, R.id.main_tv_option_b, R.id.main_tv_option_d, R.id.main_tv_option_a,
                R.id.main_tv_option_c, R.id.main_btn_ok);
        assertEquals("BDAC", text(game, R.id.main_btn_option_a) + text(game, R.id.main_btn_option_b)
                + text(game, R.id.main_btn_option_c) + text(game, R.id.main_btn_option_d));
        assertEquals("Congratulations!!!\nRight Answer", answer());
        // The stopwatch shows three colon-separated groups of digits.
        String time = text(game, R.id.main_tv_stop_watch);
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d+"));
        // Real time passes and the looper runs for another second. The unchanged text shows that
        // the watch stopped when OK judged the answer.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(time, text(game, R.id.main_tv_stop_watch));

        // Next blanks the options and starts a new countdown. With only one question in the pool,
        // the same question comes round again.
        tap(game, R.id.main_btn_next);
        assertEquals("A. ", text(game, R.id.main_tv_option_a));
        countDown();
        // ABCD differs from BDAC, so this answer is judged wrong.
        tap(game, R.id.main_tv_option_a, R.id.main_tv_option_b, R.id.main_tv_option_c,
                R.id.main_tv_option_d, R.id.main_btn_ok);
        assertEquals("Sorry!!!\nWrong Answer", answer());

        // View order rewrites the four option rows in the correct sequence, each row keeping its
        // original letter.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_answer_btn_view_order));
        assertEquals("B. one", text(game, R.id.main_tv_option_a));
        assertEquals("D. two", text(game, R.id.main_tv_option_b));
        assertEquals("A. three", text(game, R.id.main_tv_option_c));
        assertEquals("C. four", text(game, R.id.main_tv_option_d));
    }

    @Test
    public void cancelClearsTheEnteredOrder() throws Exception {
        FFFActivity game = startWithOwnQuestion();
        countDown();
        // Cancel after two taps clears the order boxes and re-enables the options that were
        // tapped.
        tap(game, R.id.main_tv_option_d, R.id.main_tv_option_a, R.id.main_btn_cancel);
        assertEquals("", text(game, R.id.main_btn_option_a));
        assertTrue(game.findViewById(R.id.main_tv_option_d).isEnabled());

        tap(game, R.id.main_tv_option_b, R.id.main_tv_option_d, R.id.main_tv_option_a,
                R.id.main_tv_option_c, R.id.main_btn_ok);
        assertEquals("Congratulations!!!\nRight Answer", answer());

        // Skip leaves the result and shows a fresh question that is still counting down, with Next
        // disabled.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_answer_btn_skip));
        assertEquals("A. ", text(game, R.id.main_tv_option_a));
        assertFalse(game.findViewById(R.id.main_btn_next).isEnabled());
    }

    @Test
    public void okNeedsAllFourTapsAndAnEarlyOkKeepsCancel() throws Exception {
        FFFActivity game = startWithOwnQuestion();
        countDown();
        // Three taps are not enough: OK is refused with the same toast and Next stays off, while
        // Cancel still clears the partial order.
        tap(game, R.id.main_tv_option_b, R.id.main_tv_option_d, R.id.main_tv_option_a, R.id.main_btn_ok);
        assertEquals("Please finish current question.", ShadowToast.getTextOfLatestToast());
        assertFalse(game.findViewById(R.id.main_btn_next).isEnabled());

        tap(game, R.id.main_btn_cancel);
        assertEquals("", text(game, R.id.main_btn_option_a));
        assertTrue(game.findViewById(R.id.main_tv_option_b).isEnabled());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        FFFActivity game = startWithOwnQuestion();
        // Back first asks msg_exit_app. Answering no keeps the game, and answering yes finishes
        // it.
        game.onBackPressed();
        assertEquals(game.getString(R.string.msg_exit_app), dialogMessage());
        answerDialog(false);
        assertFalse(game.isFinishing());

        game.onBackPressed();
        answerDialog(true);
        assertTrue(game.isFinishing());
    }

    @Test
    public void ownKannadaQuestionsNoneAsksToCheckAndOpensSettings() throws Exception {
        // No own Kannada question exists, since the built-in ones are not the player's, so the
        // game asks msg_check_questions. Answering yes opens Settings and closes the game.
        preferences.edit().putBoolean("UserQuestionsOnly", true).putInt("UserLanguage", 2).commit();
        FFFActivity game = Robolectric.buildActivity(FFFActivity.class).setup().get();
        // The empty list arrives asynchronously, so the test waits for the AlertDialog instead of
        // asserting at once.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals(game.getString(R.string.msg_check_questions), dialogMessage());

        answerDialog(true);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void settingsChoiceReachesTheGame() throws Exception {
        // With no stored preferences, English (language 0) is checked by default and own-only is
        // off.
        FFFActivity game = Robolectric.buildActivity(FFFActivity.class).setup().get();
        click(game.findViewById(R.id.app_toolbar_iv_options));
        Intent intent = shadowOf(game).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.settings_rb_english)).isChecked());

        // Choosing Hindi stores language 1 at once, and the questions button opens the
        // own-question list.
        click(settings.findViewById(R.id.settings_rb_hindi));
        click(settings.findViewById(R.id.settings_btn_questions));
        assertEquals(QuestionListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Back from Settings both finishes it and starts a new game, which the test builds from
        // the started intent.
        click(settings.findViewById(R.id.app_toolbar_iv_back));
        assertTrue(settings.isFinishing());

        final FFFActivity hindiGame = Robolectric.buildActivity(FFFActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        idleUntil(() -> text(hindiGame, R.id.main_tv_question).length() > 0);
        // The pattern accepts only the Devanagari block, whitespace, commas and the danda, so the
        // new game must be showing a built-in Hindi question.
        assertTrue(text(hindiGame, R.id.main_tv_question).matches("[\\u0900-\\u097F\\s,।]+"));
    }
}
