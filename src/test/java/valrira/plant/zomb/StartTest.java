/*
 * Starts EErie with the launcher's intent and moves the main looper clock on in 10 ms steps. The
 * percent label and progress bar are checked at 1.5 s and at 3 s, then EErie must be finishing and
 * must have started Adoptee. A second test closes EErie early and checks that nothing is started
 * later. The last test only checks the second loading screen's layout.
 */
package valrira.plant.zomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The two loading screens. The first starts the app as a launcher does. */
public class StartTest extends AppTest {

    @Test
    public void launcherCountsToHundredInThreeSecondsThenOpensTheMainScreen() {
        // Unpaused, Robolectric moves its clock on by a frame for every frame that a view asks for.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is passed, so EErie starts with the same intent a
        // launcher sends.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        EErie eErie = Robolectric.buildActivity(EErie.class, launch).setup().get();
        TextView percent = eErie.findViewById(R.id.percentTextView);
        ProgressBar bar = eErie.findViewById(R.id.circleProgressBar);
        assertEquals("1%", percent.getText().toString());

        runFor(1500);
        assertEquals("51%", percent.getText().toString());
        assertEquals(51, bar.getProgress());
        // Still running at the halfway point, so the switch to the main screen waits for the count
        // to end.
        assertFalse(eErie.isFinishing());

        runFor(1500);
        assertEquals("100%", percent.getText().toString());
        assertEquals(100, bar.getProgress());
        // isFinishing turns true once EErie has called finish, after starting the main screen.
        assertTrue(eErie.isFinishing());

        Intent next = shadowOf(eErie).getNextStartedActivity();
        assertEquals(Adoptee.class.getName(), next.getComponent().getClassName());
        // The started intent is fed into Adoptee to check that it opens a working main screen.
        Adoptee adoptee = Robolectric.buildActivity(Adoptee.class, next).setup().get();
        assertEquals(2, ((TabLayout) adoptee.findViewById(R.id.tl)).getTabCount());
    }

    @Test
    public void loadingScreenClosedBeforeTheEndOpensNothingLater() {
        ShadowChoreographer.setPaused(true);
        ActivityController<EErie> controller = Robolectric.buildActivity(EErie.class).setup();
        // After 1 s EErie is finished and destroyed, then the clock runs well past the 3 s end, so
        // any start made after closing would be recorded.
        runFor(1000);
        controller.get().finish();
        controller.pause().stop().destroy();
        runFor(2500);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Moves the clock on in steps of 10 ms, so that the timer ticks as it would on a device. */
    private static void runFor(int millis) {
        for (int i = 0; i < millis; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void secondLoadingScreenShowsItsLayout() {
        Flunk flunk = Robolectric.buildActivity(Flunk.class).setup().get();
        ViewGroup content = flunk.findViewById(android.R.id.content);
        // The layout's root is the first child of the content frame, and only its first child is
        // checked, which must be a progress bar.
        ViewGroup actLoad = (ViewGroup) content.getChildAt(0);
        assertTrue(actLoad.getChildAt(0) instanceof ProgressBar);
    }
}
