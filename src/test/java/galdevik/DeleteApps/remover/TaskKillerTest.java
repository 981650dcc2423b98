/*
 * Drives the running-app killer screen, Booster_phone_Main, over a fixed set of processes. The
 * HostMemory shadow supplies per-pid memory from PSS_KB and appends every killed package to
 * KILLED. The @Before step clears both lists, runs AsyncTasks inline, installs four apps and
 * registers six processes, then builds the activity. The tests read the resulting ListView rows
 * and click the kill button or check boxes. They also swipe rows, or the screen's left edge, with
 * synthetic touch events. Test code writes the static lists, the shadow reads and appends to them,
 * and every assertion compares against them.
 */
package galdevik.DeleteApps.remover;

import static android.app.ActivityManager.RunningAppProcessInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import galdevik.DeleteApps.Host;
import galdevik.DeleteApps.R;

import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Task killer: h800dp so all rows fit (Robolectric measures the rows' text very tall). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskKillerTest.HostMemory.class, qualifiers = "h800dp")
public class TaskKillerTest {
    /**
     * Host data Robolectric 4.18.1 lacks: its IActivityManager is a null proxy, so
     * getProcessMemoryInfo returns null and no setter exists. Also keeps every kill (it keeps the last).
     */
    @Implements(ActivityManager.class)
    public static class HostMemory extends ShadowActivityManager {
        /**
         * Maps pid to kB of memory; static, so it outlives a single test and has to be cleared in
         * start().
         */
        static final Map<Integer, Integer> PSS_KB = new HashMap<>();
        /**
         * Package names in kill order.
         */
        static final List<String> KILLED = new ArrayList<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] out = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                out[i] = new Debug.MemoryInfo();
                // A pid with no entry reports 0 kB.
                out[i].otherPss = PSS_KB.getOrDefault(pids[i], 0);
            }
            return out;
        }

        @Implementation
        protected void killBackgroundProcesses(String pkg) {
            KILLED.add(pkg);
            // The base shadow is still called, so its own record of the last kill stays up to
            // date.
            super.killBackgroundProcesses(pkg);
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private Booster_phone_Main activity;
    private ListView list;

    @Before
    public void start() throws Exception {
        HostMemory.PSS_KB.clear();
        HostMemory.KILLED.clear();
        // AsyncTasks run on the calling thread as soon as they are executed, so the scan has
        // finished before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the scan and the kill run at once
        Host.install("org.example.notes", "Notes", "1", 1, 10, false);
        Host.install("org.example.weather", "Weather", "1", 1, 10, false);
        Host.install("org.example.chat", "Chat", "1", 1, 10, false);
        // Phone is the entry that the protected-row test expects to ask for confirmation before
        // being killed.
        Host.install("com.android.phone", "Phone", "1", 1, 10, true);
        List<RunningAppProcessInfo> procs = new ArrayList<>();
        proc(procs, "org.example.notes", 101, 2048, IMPORTANCE_FOREGROUND);
        // The process name carries a ":sync" suffix, yet the expected rows still show it as
        // Weather with 8192 kB.
        proc(procs, "org.example.weather:sync", 102, 8192, IMPORTANCE_SERVICE);
        proc(procs, "org.example.chat", 103, 4096, IMPORTANCE_PERCEPTIBLE);
        proc(procs, "com.android.phone", 104, 1024, IMPORTANCE_FOREGROUND);
        // This one and the app's own process are missing from the expected rows, so neither is
        // listed.
        proc(procs, "org.example.gone", 105, 9000, IMPORTANCE_FOREGROUND); // not installed
        proc(procs, app.getPackageName(), 106, 9000, IMPORTANCE_FOREGROUND); // this app
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(procs);
        activity = Robolectric.buildActivity(Booster_phone_Main.class).setup().get();
        // Half a second lets the scan's results be posted into the list.
        idle(500);
        list = (ListView) activity.findViewById(R.id.list);
    }

    private static void proc(List<RunningAppProcessInfo> procs, String name, int pid, int pssKb, int importance) {
        // The package list holds only the process name itself, and the pid is the key into PSS_KB.
        RunningAppProcessInfo p = new RunningAppProcessInfo(name, pid, new String[]{name});
        p.importance = importance;
        procs.add(p);
        HostMemory.PSS_KB.put(pid, pssKb);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.proc_name) + " " + text(list.getChildAt(i), R.id.proc_momery));
        }
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String row(String name, int kb) {
        // kB is converted to long bytes before formatting; for example, 8192 kB gives 8,388,608
        // bytes for Formatter.
        return name + " MEM: " + Formatter.formatFileSize(app, kb * 1024L);
    }

    /** Drags a finger right from x0 over 60% of the view's width, then lets go. */
    private static void drag(View v, float x0, float y) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Ten moves, each 6% of the width and 16 ms apart, make a steady drag; the release comes
        // 16 ms after the last move.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x0 + i * w * 0.06f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x0 + w * 0.6f, y, 0));
    }

    private void swipe(int row) {
        View v = list.getChildAt(row);
        // Starting 40 px in keeps the gesture off the left edge, so it is a row swipe rather than
        // the screen-closing edge drag; y is the middle of the row.
        drag(list, 40, v.getTop() + v.getHeight() / 2f);
        // Two seconds cover the swipe animation, the kill and the list refresh.
        idle(2000);
    }

    @Test
    public void listsRunningInstalledAppsBiggestFirstWithMemory() {
        // Rows are ordered by memory, largest first.
        assertEquals(Arrays.asList(row("Weather", 8192), row("Chat", 4096), row("Notes", 2048), row("Phone", 1024)), rows());
    }

    @Test
    public void killKillsCheckedRowsAndShowsCount() {
        // Index 2 is Notes in the memory order; Phone is not killed either, so only Weather and
        // Chat are left to kill.
        list.getChildAt(2).findViewById(R.id.proc_check).performClick(); // the user unchecks Notes
        activity.findViewById(R.id.btnKill).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(2500);
        assertEquals(Arrays.asList("org.example.weather", "org.example.chat"), HostMemory.KILLED);
        // The result text is the Killed_msg string with the count, 2, appended.
        assertEquals(activity.getString(R.string.Killed_msg) + 2, text(dialog.getWindow().getDecorView(), R.id.porc_kill2));
        assertEquals(View.GONE, dialog.findViewById(R.id.Laout_1).getVisibility()); // the progress makes way for the result
    }

    private App_Remover_info entry(String pkg, long mem, boolean checked) {
        // Pid 1 and a null package list are enough, because loadAppInfo resolves the label from
        // the process name.
        App_Remover_info info = new App_Remover_info(activity, new RunningAppProcessInfo(pkg, 1, null));
        info.loadAppInfo();
        info.setMem(mem);
        info.setChecked(checked);
        return info;
    }

    @Test
    public void recycledRowShowsAndTogglesItsOwnEntryWhenMemoryIsZero() {
        App_Remover_info notes = entry("org.example.notes", 2048 * 1024, true);
        App_Remover_info chat = entry("org.example.chat", 0, false);
        App_Remover_adp adapter = new App_Remover_adp(activity, new ArrayList<>(Arrays.asList(notes, chat)));
        View row = adapter.getView(0, null, list);
        // Position 1 is bound into the row view made for position 0, so the row must show Chat's
        // name, Chat's check state, and empty cpu text for 0 memory.
        adapter.getView(1, row, list);
        assertEquals("Chat", text(row, R.id.proc_name));
        assertEquals("", text(row, R.id.proc_cpu));
        CheckBox check = row.findViewById(R.id.proc_check);
        assertFalse(check.isChecked());
        check.performClick();
        assertTrue(chat.isChecked());
        // Clicking the recycled check box changes Chat only; Notes keeps its own checked state.
        assertTrue(notes.isChecked());
    }

    @Test
    public void cpuIsPercentOfTimeSinceProcessStarted() throws Exception {
        // A shell loop that keeps one host CPU busy; the 1.5 s sleep gives it CPU time to measure.
        Process busy = new ProcessBuilder("sh", "-c", "while :; do :; done").start();
        try {
            Thread.sleep(1500);
            double cpu = new App_Remover_adp(activity, new ArrayList<>()).cpuPercent((int) busy.pid());
            // The range from 50 to 105 leaves room for scheduling and timing noise around a single
            // thread's 100%.
            assertTrue(cpu + "%", cpu > 50 && cpu < 105); // one busy thread: about 100%
        } finally {
            busy.destroy();
        }
    }

    @Test
    public void swipingRowKillsIt() {
        // Row 1 is Chat, which is killed without a prompt and removed from the list.
        swipe(1);
        assertEquals(Collections.singletonList("org.example.chat"), HostMemory.KILLED);
        assertEquals(Arrays.asList(row("Weather", 8192), row("Notes", 2048), row("Phone", 1024)), rows());
    }

    @Test
    public void swipingProtectedRowAsksThenKillsOnOk() {
        // Row 3 is Phone, which first shows a dialog; nothing is killed until OK.
        swipe(3);
        assertTrue(HostMemory.KILLED.isEmpty());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Phone", text(ask.getWindow().getDecorView(), R.id.proc_name));
        ask.findViewById(R.id.killer_ok).performClick();
        idle(500);
        assertFalse(ask.isShowing());
        assertEquals(Collections.singletonList("com.android.phone"), HostMemory.KILLED);
        assertEquals(Arrays.asList(row("Weather", 8192), row("Chat", 4096), row("Notes", 2048)), rows());
    }

    @Test
    public void dragFromLeftEdgeFinishesScreen() {
        View decor = activity.getWindow().getDecorView();
        // Starting at x = 1 makes this an edge drag on the whole window.
        drag(decor, 1, decor.getHeight() / 2f);
        // Robolectric draws no frames, so draw by hand: the settle runs in computeScroll.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), 10, Bitmap.Config.ARGB_8888));
        // At most 40 steps of 50 ms, that is two seconds, before giving up.
        for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
            idle(50);
            decor.draw(canvas);
        }
        assertTrue(activity.isFinishing());
    }
}
