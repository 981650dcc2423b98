/*
 * Tests the junk cleaner screen, Delete_App_junk_killer. Files are written into the app's internal
 * and external cache directories and into an installed app's Android/data cache folder. After the
 * activity is built and the looper idled, the shown total and count are checked. Clicking clean
 * must delete only those cache files, keep the directories and a non-cache file, raise a toast
 * with the freed size, and reset the totals. With no junk present, the click reports no_junk
 * instead.
 */
package galdevik.DeleteApps.remover.ram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import galdevik.DeleteApps.Host;
import galdevik.DeleteApps.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerTest {
    private Activity activity;

    private static File write(File dir, String name, int bytes) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        // The file holds the given number of zero bytes, so its length is exactly that size.
        Files.write(f.toPath(), new byte[bytes]);
        return f;
    }

    private Activity start() {
        activity = Robolectric.buildActivity(Delete_App_junk_killer.class).setup().get();
        // Idling lets the scan that starts with the activity post its totals.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCacheJunkAndCleanDeletesIt() throws Exception {
        Host.install("org.example.notes", "Notes", "1", 1, 10, false);
        android.content.Context app = RuntimeEnvironment.getApplication();
        File notes = new File(Environment.getExternalStorageDirectory(), "Android/data/org.example.notes");
        // Junk totals 10,000 + 20,000 + 30,000 = 60,000 bytes, spread over the three kinds of
        // cache location.
        File[] junk = {write(app.getCacheDir(), "a.tmp", 10_000), write(app.getExternalCacheDir(), "img/b.tmp", 20_000),
                write(notes, "cache/c.tmp", 30_000)};
        // A file outside the cache folder, so its 40,000 bytes must not be counted or deleted.
        File kept = write(notes, "files/notes.db", 40_000);
        start();
        assertEquals(Formatter.formatFileSize(activity, 60_000), text(R.id.junk_size));
        // The count label holds the size in KB rounded: 60,000 / 1024 ≈ 58.6, shown as 59.
        assertEquals(String.valueOf(Math.round(60_000 / 1024f)), text(R.id.junk_count));

        activity.findViewById(R.id.btn_clean).performClick();
        idle();
        // The toast is the freed string followed by the formatted 60,000 bytes.
        assertEquals(activity.getString(R.string.freed) + Formatter.formatFileSize(activity, 60_000), ShadowToast.getTextOfLatestToast());
        for (File f : junk) {
            assertFalse(f.getPath(), f.exists());
        }
        // Only the contents are removed; the cache directories themselves remain.
        assertTrue(app.getCacheDir().isDirectory() && app.getExternalCacheDir().isDirectory() && new File(notes, "cache").isDirectory());
        assertTrue(kept.exists());
        // The totals are refreshed after cleaning, down to zero bytes and "0".
        assertEquals(Formatter.formatFileSize(activity, 0), text(R.id.junk_size));
        assertEquals("0", text(R.id.junk_count));
    }

    @Test
    public void cleanWithoutJunkSaysNoJunk() {
        start();
        assertEquals("0", text(R.id.junk_count));
        activity.findViewById(R.id.btn_clean).performClick();
        // Checked without idling, so this toast is raised during the click itself.
        assertEquals(activity.getString(R.string.no_junk), ShadowToast.getTextOfLatestToast());
    }
}
