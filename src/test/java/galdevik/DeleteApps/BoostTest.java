/*
 * Robolectric checks of the main screen's boost and exit flows. KillingActivityManager shadows
 * ActivityManager so that each kill removes a listed process, records its name and adds 256 MB of
 * free memory. boost() sets up half-free RAM and five processes and holds AsyncTask work in a
 * paused executor. It then checks which processes are killed, the dialog lines, the RAM arc after
 * closing, and that a second boost only toasts. back() checks that the first back press shows a
 * dialog and that the press after dismissing it finishes the activity.
 */
package galdevik.DeleteApps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.delete.Uninstaller_Apps;
import galdevik.DeleteApps.delete.mobile_info;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostTest.KillingActivityManager.class)
public class BoostTest {
    /**
     * 1 << 20 is the int 1,048,576, widened to long, so 256 * MB and 512 * MB do not overflow.
     */
    static final long MB = 1 << 20;

    /** Host where a killed background process leaves the list and frees 256 MB. */
    @Implements(ActivityManager.class)
    public static class KillingActivityManager extends ShadowActivityManager {
        /**
         * This set is static, so it outlives a single call; boost() clears it before running.
         */
        static final Set<String> killed = new TreeSet<>();

        @Implementation // a fresh list per call, as on a device
        protected List<RunningAppProcessInfo> getRunningAppProcesses() {
            // Because this is a copy, removeIf below edits only the copy, and setProcesses then
            // stores the shortened list.
            return new ArrayList<>(super.getRunningAppProcesses());
        }

        @Implementation
        protected void killBackgroundProcesses(String name) {
            super.killBackgroundProcesses(name);
            List<RunningAppProcessInfo> procs = getRunningAppProcesses();
            // Only a name still in the list counts, so killing an unknown or already killed
            // process frees nothing and is not recorded.
            if (procs.removeIf(p -> p.processName.equals(name))) {
                killed.add(name);
                setProcesses(procs);
                MemoryInfo m = new MemoryInfo();
                getMemoryInfo(m);
                // Each successful kill adds 256 MB, so the two expected kills free the 512 MB the
                // dialog must report.
                m.availMem += 256 * MB;
                setMemoryInfo(m);
            }
        }
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void boost() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // This reads the /proc/meminfo of the machine running the check, and returns 0 when it
        // cannot.
        long total = mobile_info.getTotalMemoryRAM();
        MemoryInfo m = new MemoryInfo();
        // With half the total available, usage before the boost is 50%.
        m.availMem = total / 2;
        shadowOf(am).setMemoryInfo(m);
        List<RunningAppProcessInfo> procs = new ArrayList<>();
        for (String n : new String[] {"android", "org.example.notes", "com.android.systemui", "org.example.weather", "com.android.phone"})
            procs.add(new RunningAppProcessInfo(n, procs.size() + 2, null));
        shadowOf(am).setProcesses(procs);
        KillingActivityManager.killed.clear();
        // AsyncTask work waits here until runAll, so the kills can be checked before RamFreedTask
        // reports.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Delete_Apps_MainActivity a = Robolectric.buildActivity(Delete_Apps_MainActivity.class).setup().get();
        Uninstaller_Apps arc = a.findViewById(R.id.prg_ram);

        a.findViewById(R.id.booster_botton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // 2100 ms of looper time passes the 2 s animation, after which the kills have run.
        looper.idleFor(Duration.ofMillis(2100)); // the rocket animation lasts 2 s
        // Only the two org.example processes are killed; android, com.android.systemui and
        // com.android.phone stay.
        assertEquals(Set.of("org.example.notes", "org.example.weather"), KillingActivityManager.killed);
        background.runAll(); // RamFreedTask
        looper.idle();
        assertEquals(a.getString(R.string.Killed_msg) + "2", text(d, R.id.porc_kill));
        assertEquals(a.getString(R.string.RAM_msg) + "512 MB", text(d, R.id.ram_clean));
        // first boost: one day of cache age, 20,736,000 to 311,040,000 bytes
        String cache = text(d, R.id.cach_clean);
        assertTrue(cache, cache.matches(a.getString(R.string.Cache_msg) + "\\d+ MB"));
        int cacheMb = Integer.parseInt(cache.replaceAll("\\D", ""));
        // The bounds are those byte limits in MB rounded outward: 19.8 becomes 20 and 296.6
        // becomes 297.
        assertTrue(cache, cacheMb >= 20 && cacheMb <= 297);

        d.findViewById(R.id.btnDialogOK).performClick();
        assertFalse(d.isShowing());
        // Example: with 8192 MB total, (4096 - 512) / 8192 = 0.4375, which gives 43 after
        // truncation.
        int used = (int) ((double) (total / 2 - 512 * MB) / total * 100);
        // The arc steps through posted callbacks in real time, so this polls up to 500 times at 10
        // ms and stops once the value is reached.
        for (int i = 0; i < 500 && arc.getProgress() != used; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        assertEquals(used, arc.getProgress());

        a.findViewById(R.id.booster_botton).performClick();
        // No new dialog is created; the latest one is still the first.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(a.getString(R.string.good), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void back() {
        Delete_Apps_MainActivity a = Robolectric.buildActivity(Delete_Apps_MainActivity.class).setup().get();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.btn_share));
        assertFalse(a.isFinishing());
        // The back key dismisses the dialog without finishing the activity.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isShowing());
        // With the dialog gone, a further back press finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
