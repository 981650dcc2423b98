/*
 * Checks the launcher splash: within the simulated time it must open Delete_Apps_MainActivity,
 * finish itself and leave its counter view reading "100". The uptime check requires at least 2500
 * ms of Robolectric's clock to pass between building the splash and the end of the test.
 */
package galdevik.DeleteApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.remover.ram.Uninstaller_App_ram;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherCountsThenOpensMainScreen() {
        long start = SystemClock.uptimeMillis();
        Uninstaller_App_Splsh splash = Robolectric.buildActivity(Uninstaller_App_Splsh.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Delete_Apps_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The start time is taken before the activity is built, so this bound covers setup as well
        // as the idle.
        assertTrue(SystemClock.uptimeMillis() - start >= 2500);
        assertEquals("100", ((Uninstaller_App_ram) splash.findViewById(R.id.wait)).getText().toString());
    }
}
