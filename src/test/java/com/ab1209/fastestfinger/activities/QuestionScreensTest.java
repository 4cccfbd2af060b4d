/*
 * Inserts rows straight through the DAO and watches the open screens until LiveData brings each
 * change. It also checks that a question saved in the form reaches the game, and the database is
 * reset after every test.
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

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.TestSupport;
import com.ab1209.fastestfinger.database.AppDatabase;
import com.ab1209.fastestfinger.database.QuestionDao;
import com.ab1209.fastestfinger.database.models.Question;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The question list, the add/edit screen and BaseActivity's helpers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreensTest {
    /**
     * JUnit builds a new test object for each test, so each test gets the DAO of the database that
     * is open for its own application.
     */
    private final QuestionDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).questionDao();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * Returns null until the row has been laid out, which is why callers poll with idleUntil. The
     * row's root view is taken to be the TextView.
     */
    private static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView).getText().toString();
    }

    /**
     * Fills the question, the four options a to d, and the correct order, in the order of these
     * ids.
     */
    private static void fill(AddQuestionActivity screen, String question, String order) {
        int[] ids = {R.id.activity_add_question_edit_your_question, R.id.activity_add_question_edit_option_a,
                R.id.activity_add_question_edit_option_b, R.id.activity_add_question_edit_option_c,
                R.id.activity_add_question_edit_option_d, R.id.activity_add_question_edit_correct_order};
        String[] values = {question, "a", "b", "c", "d", order};
        for (int i = 0; i < ids.length; i++) ((EditText) screen.findViewById(ids[i])).setText(values[i]);
    }

    @Test
    public void listShowsHintThenOwnRowsAndAddOpensTheEmptyForm() throws Exception {
        final QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        final View hint = list.findViewById(R.id.activity_question_list_tv_message_add_question);
        // With no own questions yet, the add hint becomes visible once the empty list arrives.
        idleUntil(() -> hint.getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.app_toolbar_iv_support));
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddQuestionActivity.class.getName(), add.getComponent().getClassName());
        // The add icon opens the form with FromWhere 12, unlike the 10 that a row tap sends for
        // editing.
        assertEquals(12, add.getIntExtra("FromWhere", 0));

        // Both rows are the player's own, so the list shows them in insert order and hides the
        // hint.
        dao.insertAll(new Question("First?", "a", "b", "c", "d", "ABCD", true, false, 0),
                new Question("Second?", "a", "b", "c", "d", "DCBA", true, true, 1));
        final RecyclerView rows = list.findViewById(R.id.activity_question_list_recycle_view_questions);
        idleUntil(() -> "Second?".equals(rowText(rows, 1)));
        assertEquals("First?", rowText(rows, 0));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, hint.getVisibility());

        click(list.findViewById(R.id.app_toolbar_iv_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void addChecksTheFormSavesAnOwnQuestionAndClearsIt() throws Exception {
        AddQuestionActivity screen = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();
        // An empty question field is refused with enter_all_fields.
        fill(screen, "", "BDAC");
        click(screen.findViewById(R.id.activity_add_question_btn_add));
        assertEquals(screen.getString(R.string.enter_all_fields), ShadowToast.getTextOfLatestToast());
        // ABCC repeats C and lacks D, so the order is refused.
        fill(screen, "Mine?", "ABCC");
        click(screen.findViewById(R.id.activity_add_question_btn_add));
        assertEquals(screen.getString(R.string.check_correct_order), ShadowToast.getTextOfLatestToast());

        // Lower-case bdac is accepted, and the Hindi box is ticked before saving.
        fill(screen, "Mine?", "bdac");
        click(screen.findViewById(R.id.activity_add_question_checkbox_hindi));
        click(screen.findViewById(R.id.activity_add_question_btn_add));
        // After saving, the form is cleared and the Hindi box is unticked, ready for another
        // question.
        assertEquals(screen.getString(R.string.question_added), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.activity_add_question_edit_your_question)).getText().toString());
        assertFalse(((CheckBox) screen.findViewById(R.id.activity_add_question_checkbox_hindi)).isChecked());

        // A game limited to own Hindi questions finds the saved one, so it was stored as the
        // player's question in language 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("Constants", 0).edit()
                .putBoolean("UserQuestionsOnly", true).putInt("UserLanguage", 1).commit();
        final FFFActivity game = Robolectric.buildActivity(FFFActivity.class).setup().get();
        idleUntil(() -> ((TextView) game.findViewById(R.id.main_tv_question)).getText().toString().equals("Mine?"));
    }

    @Test
    public void rowTapOpensEditModeSavingUpdatesAndDeleteAsksFirst() throws Exception {
        dao.insertAll(new Question("Old?", "a", "b", "c", "d", "ABCD", true, false, 0));
        QuestionListActivity list = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.activity_question_list_recycle_view_questions);
        idleUntil(() -> "Old?".equals(rowText(rows, 0)));

        // A row tap carries the stored question into the form, which shows edit on its button and
        // a visible delete button.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddQuestionActivity screen = Robolectric.buildActivity(AddQuestionActivity.class, edit).setup().get();
        assertEquals("Old?", ((EditText) screen.findViewById(R.id.activity_add_question_edit_your_question)).getText().toString());
        assertEquals(screen.getString(R.string.edit), ((Button) screen.findViewById(R.id.activity_add_question_btn_add)).getText());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_add_question_btn_delete).getVisibility());

        fill(screen, "New?", "DCBA");
        // Saving in edit mode updates the same row, and the list, still open, receives the change
        // through LiveData.
        click(screen.findViewById(R.id.activity_add_question_btn_add));
        assertEquals(screen.getString(R.string.question_edited), ShadowToast.getTextOfLatestToast());
        idleUntil(() -> "New?".equals(rowText(rows, 0)));

        // Delete first asks msg_delete_question. Answering no keeps the screen open; answering yes
        // deletes the row, shows a toast and closes the screen, and the list then empties.
        click(screen.findViewById(R.id.activity_add_question_btn_delete));
        assertEquals(screen.getString(R.string.msg_delete_question), dialogMessage());
        answerDialog(false);
        assertFalse(screen.isFinishing());
        click(screen.findViewById(R.id.activity_add_question_btn_delete));
        answerDialog(true);
        assertEquals(screen.getString(R.string.question_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        idleUntil(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void cancelAsksThenClosesWithoutSaving() throws Exception {
        AddQuestionActivity screen = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();
        fill(screen, "Unsaved?", "ABCD");
        // Cancel asks msg_cancel. Answering yes closes the form without any toast.
        click(screen.findViewById(R.id.activity_add_question_btn_cancel));
        assertEquals(screen.getString(R.string.msg_cancel), dialogMessage());
        answerDialog(false);
        assertFalse(screen.isFinishing());

        click(screen.findViewById(R.id.activity_add_question_btn_cancel));
        answerDialog(true);
        assertTrue(screen.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void baseHelpersShowToastsAndAProgressDialog() {
        // The helpers belong to BaseActivity, and SettingsActivity is the screen built here to
        // reach them.
        BaseActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.showMessage("Saved");
        // showMessage(null) shows nothing: the toast count stays at one and the latest text is
        // still Saved.
        screen.showMessage(null);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // showProgressDialog shows a ProgressDialog with the please_wait message, and
        // dismissDialog hides it.
        screen.showProgressDialog();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(screen.getString(R.string.please_wait),
                shadowOf((ProgressDialog) progress).getMessage().toString());
        screen.dismissDialog();
        assertFalse(progress.isShowing());
    }
}
