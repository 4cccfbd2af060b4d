/*
 * Boots the app through Robolectric the way a device would: it checks the application object, then
 * resolves and starts the launcher activity. It then checks the first screen for a visible toolbar
 * and options icon, one view in the banner container and an open dialog. It also waits for a
 * question text to appear. The database is reset after the test so that later tests start from the
 * same data.
 */
package com.ab1209.fastestfinger.activities;

import static com.ab1209.fastestfinger.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does: the Application class, then the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void launcherOpensTheGameWithToolbarBannerConsentAndAQuestion() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof FFFApplication);

        // The activity is looked up from the manifest's launcher entry rather than named directly,
        // so the test follows whatever the manifest declares.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, which
        // fails the test early.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and making it
        // visible before any checks run.
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof FFFActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_toolbar_iv_options).getVisibility());
        // A count of exactly 1 means one banner view was added, not zero and not a duplicate.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner)).getChildCount());
        // getLatestDialog returns the most recently created dialog, so a screen that opens no
        // dialog fails here.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The question can be filled in after setup returns, so this is a condition passed to
        // idleUntil rather than an immediate assertion.
        idleUntil(() -> ((TextView) activity.findViewById(R.id.main_tv_question)).getText().length() > 0);
        System.out.println("Started " + activity.getClass().getSimpleName() + ": "
                + ((TextView) activity.findViewById(R.id.main_tv_question)).getText());
    }
}
