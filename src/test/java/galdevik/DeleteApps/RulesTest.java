/*
 * Robolectric tests that pin down five rules of the app. The back-press counter is kept under
 * "ptime" in the "galdevik" preferences and is compared against PrefMnger's start value. A
 * progress dialog's message can be changed after it is shown. A RAM check is throttled by a
 * "date_last" timestamp in the "CACHE" preferences. Byte counts are formatted in 1024 steps. Total
 * RAM comes from /proc/meminfo. Several tests write preference values before calling the code, so
 * the order of steps inside a test matters.
 */
package galdevik.DeleteApps;

import static org.junit.Assert.*;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.Uninstaller.PrefMnger;
import galdevik.DeleteApps.delete.App_Remover;
import galdevik.DeleteApps.delete.mobile_info;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void backCounterClimbsToStartThenWraps() {
        SharedPreferences p = app.getSharedPreferences("galdevik", 0);
        Delete_Apps_MainActivity a = Robolectric.buildActivity(Delete_Apps_MainActivity.class).setup().get();
        PrefMnger pref = new PrefMnger(a);
        // With nothing stored yet, the start threshold reads 30.
        assertEquals(30, pref.getStart());
        p.edit().putInt("ptime", 30).commit();
        a.onBackPressed();
        // When ptime has reached the threshold (30 of 30), a back press resets the counter to 0
        // and closes the activity.
        assertEquals(0, p.getInt("ptime", -1));
        assertTrue(a.isFinishing());
        pref.setStart(60); // what the rating dialog's Rate button stores
        p.edit().putInt("ptime", 30).commit();
        // With the threshold raised to 60, the same stored 30 is below it, so the back press only
        // counts up to 31 and the screen stays open.
        a.onBackPressed();
        assertEquals(31, p.getInt("ptime", -1));
    }

    @Test
    public void progressDialogMessageChangesOnErMsg() {
        Delete_Apps_MainActivity a = Robolectric.buildActivity(Delete_Apps_MainActivity.class).setup().get();
        App_Remover progress = App_Remover.newInstance(0, "Loading apps");
        progress.show(a.getFragmentManager(), "progress");
        a.getFragmentManager().executePendingTransactions();
        progress.erMsg("Done");
        progress.erMsg(null);
        // The null passed second leaves the shown text at "Done", so a null message does not
        // overwrite the current one.
        assertEquals("Done", Shadows.shadowOf((ProgressDialog) progress.getDialog()).getMessage().toString());
    }

    @Test
    public void chackRamAfterMoreThanMs() {
        SharedPreferences cache = app.getSharedPreferences("CACHE", 0);
        // With no "date_last" stored, the check passes.
        assertTrue(mobile_info.chack_ram(5000, app));
        cache.edit().putLong("date_last", System.currentTimeMillis() - 6000).commit();
        // 6000 ms since the last run is more than the 5000 ms limit, so it passes again; 1000 ms
        // is inside the limit and fails.
        assertTrue(mobile_info.chack_ram(5000, app));
        cache.edit().putLong("date_last", System.currentTimeMillis() - 1000).commit();
        assertFalse(mobile_info.chack_ram(5000, app));
    }

    @Test
    public void formatMemSizeOnBase1024() {
        // 1023 is below 1024, so it stays in bytes and shows no decimals even though 2 are asked
        // for.
        assertEquals("1023 B", mobile_info.formatMemSize(1023, 2));
        assertEquals("1.5 KB", mobile_info.formatMemSize(1536, 1));
        assertEquals("2 MB", mobile_info.formatMemSize(2 << 20, 0));
        // 13 << 28 is 3,489,660,928 bytes, which is 13/4 GB, so 3.25 GB with two decimals.
        assertEquals("3.25 GB", mobile_info.formatMemSize(13L << 28, 2));
        // 2 << 40 bytes is 2048 GB, so GB is the largest unit and the value is not carried into a
        // larger one.
        assertEquals("2048 GB", mobile_info.formatMemSize(2L << 40, 0));
    }

    @Test
    public void totalMemoryIsMemTotal() throws Exception {
        long kb = 0;
        // The second whitespace-separated field of the MemTotal line is in kB; the host's
        // /proc/meminfo is read, so the test needs a Linux host.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo")))
            if (line.startsWith("MemTotal:")) kb = Long.parseLong(line.split("\\s+")[1]);
        assertTrue(kb > 0);
        // The app is expected to report bytes, that is, the kB figure times 1024.
        assertEquals(kb * 1024, mobile_info.getTotalMemoryRAM());
    }
}
