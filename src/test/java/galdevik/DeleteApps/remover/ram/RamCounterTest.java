/*
 * Checks a counter that writes into an attached view by stepping Robolectric's paused main looper
 * by hand, once upward with a positive step and once downward with a negative one.
 */
package galdevik.DeleteApps.remover.ram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class RamCounterTest {
    @Test
    public void endsOnTargetWithEitherSign() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Delete_App_junk_cleaner view = new Delete_App_junk_cleaner(host, null);
        host.setContentView(view); // a view runs its posts once attached, as in junk_killer.xml
        new Delete_App_ram(view, 0, 10, 50, 3).run();
        assertEquals("0", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("3", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A full step after 0, 3, 6 and 9 would give 12, so expecting 10 means the last step stops
        // on the target.
        assertEquals("10", view.getText().toString());
        new Delete_App_ram(view, 10, 0, 50, -3).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Counting down works the same way: a full step after 10, 7, 4 and 1 would give -2, so 0
        // is expected.
        assertEquals("0", view.getText().toString());
    }
}
