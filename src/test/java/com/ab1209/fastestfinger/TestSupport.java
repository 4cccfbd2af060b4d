package com.ab1209.fastestfinger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ab1209.fastestfinger.database.AppDatabase;

import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Test helpers: the per-process database reset, and waits on Room's LiveData. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Robolectric makes a new Application for each test; the database singleton has to follow. */
    public static void resetDatabase() throws Exception {
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase database = (AppDatabase) field.get(null);
        if (database != null) database.close();
        field.set(null, null);
    }

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** ButterKnife re-enables its debounced clicks from a posted runnable. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest UtilDialog, which must be showing. */
    public static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (!dialog.isShowing()) fail("no dialog showing");
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the latest UtilDialog: yes or no. */
    public static void answerDialog(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE));
    }
}
