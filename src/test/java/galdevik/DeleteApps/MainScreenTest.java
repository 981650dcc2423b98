/*
 * Robolectric checks of the main screen. Host installs fake packages, and start() builds the
 * activity and advances the main looper 100 ms so loading and layout finish. The helpers read rows
 * by adapter position, tick their checkboxes and drain started intents. The static selection state
 * on the activity is reset before each check, and the controller is torn down after it. Together
 * the checks cover filtering and order, selection counts, delete intents, the sort cycle, search,
 * menu actions and the storage arc.
 */
package galdevik.DeleteApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.delete.Uninstaller_App_pro;
import galdevik.DeleteApps.delete.Uninstaller_Apps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The main screen as a user reaches it: the app list, selection, uninstall, sort, search, menu and arcs. */
@RunWith(RobolectricTestRunner.class)
// A tall screen so every row of the list is laid out (the default screen fits about one).
@Config(qualifiers = "w360dp-h1200dp")
public class MainScreenTest {
    /**
     * This must equal the activity's log tag, because consentErrors filters the log on it.
     */
    private static final String TAG = "MainActivity ----- : ";
    private ActivityController<Delete_Apps_MainActivity> controller;
    private Delete_Apps_MainActivity activity;

    @Before
    public void resetStatics() {
        // Both fields are static, so a previous check's queued packages and count would otherwise
        // carry over.
        Delete_Apps_MainActivity.toUninstall.clear();
        Delete_Apps_MainActivity.compt = 0;
    }

    @After
    public void close() {
        if (controller != null) {
            // Each check ends with the activity paused, stopped and destroyed.
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(Delete_Apps_MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Only work due within 100 ms of looper time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.listeApp_delete);
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why the screen is tall.
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        // This applies pending list changes, such as a new sort or filter, before the rows are
        // read.
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            out.add(text(row(i), R.id.title));
        }
        return out;
    }

    private String button() {
        return text(activity.getWindow().getDecorView(), R.id.delete_app_bott);
    }

    /**
     * Clicking the checkbox goes through its listener as a user tap would, rather than only
     * setting its state.
     */
    private void tick(int i) {
        ((CheckBox) row(i).findViewById(R.id.SelApp)).performClick();
    }

    private List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            out.add(i);
        }
        return out;
    }

    @Test
    public void listShowsUserAppsNewestFirstWithSizeAndVersion() throws Exception {
        String longName = "Abcdefghijklmnopqrstuvwxyz1234";
        Host.install("org.example.old", longName, "2.1", 1000, 3_000_000, false);
        Host.install("org.example.recent", "Recent", "5.0", 2000, 6_000_000, false);
        Host.install("org.example.sys", "Sys", "1.0", 3000, 1000, true);
        Host.install("com.android.fake", "Fake", "1.0", 4000, 1000, false);
        start();

        // The system app and com.android.fake are left out, the list runs newest install first,
        // and the long label is cut to 24 characters.
        assertEquals(Arrays.asList("Recent", longName.substring(0, 24)), titles());
        // The size shown is the APK file length formatted by formatShortFileSize.
        assertEquals(Formatter.formatShortFileSize(activity, 6_000_000), text(row(0), R.id.AppSize));
        assertEquals("5.0", text(row(0), R.id.AppVer));
        assertEquals(Formatter.formatShortFileSize(activity, 3_000_000), text(row(1), R.id.AppSize));
        assertEquals("2.1", text(row(1), R.id.AppVer));
    }

    @Test
    public void checkingRowsCountsThemAndSelectAllQueuesEveryApp() throws Exception {
        Host.install("org.example.a", "Aa", "1", 1000, 10, false);
        Host.install("org.example.b", "Bb", "1", 2000, 10, false);
        start();
        String label = activity.getString(R.string.UnInstall2);

        tick(0);
        tick(1);
        assertEquals(label + "2 )", button());
        // Row 0 is b, the newer app, so ticking it twice leaves only a queued.
        tick(0);
        assertEquals(label + "1 )", button());
        assertEquals(Arrays.asList("org.example.a"), Delete_Apps_MainActivity.toUninstall);

        // The select-all checkbox shares the SelApp id with the rows, so it is found through the
        // button's parent.
        CheckBox all = ((ViewGroup) activity.findViewById(R.id.delete_app_bott).getParent()).findViewById(R.id.SelApp);
        all.performClick();
        idle();
        // a was already queued, yet the list holds 2 entries, not 3: select-all adds each app
        // once.
        assertEquals(2, Delete_Apps_MainActivity.toUninstall.size());
        assertTrue(Delete_Apps_MainActivity.toUninstall.containsAll(Arrays.asList("org.example.a", "org.example.b")));
        assertEquals(label + "2 )", button());
    }

    @Test
    public void uninstallButtonSendsOneDeletePerQueuedAppOrAsksForASelection() throws Exception {
        Host.install("org.example.a", "Aa", "1", 1000, 10, false);
        Host.install("org.example.b", "Bb", "1", 2000, 10, false);
        start();
        View uninstall = activity.findViewById(R.id.delete_app_bott);

        uninstall.performClick();
        // With nothing queued, a toast appears and no intent is started.
        assertEquals(activity.getString(R.string.delete4), ShadowToast.getTextOfLatestToast());
        assertTrue(started().isEmpty());

        tick(0);
        tick(1);
        uninstall.performClick();
        List<String> sent = new ArrayList<>();
        for (Intent i : started()) {
            assertEquals(Intent.ACTION_DELETE, i.getAction());
            sent.add(i.getDataString());
        }
        // Sorting makes the check independent of the order the delete intents were sent in.
        Collections.sort(sent);
        assertEquals(Arrays.asList("package:org.example.a", "package:org.example.b"), sent);
    }

    @Test
    public void tappingACardAsksToUninstallThatApp() throws Exception {
        Host.install("org.example.a", "Aa", "1", 1000, 10, false);
        Host.install("org.example.b", "Bb", "1", 2000, 10, false);
        start();

        // Row 1 is a, the older install.
        row(1).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, sent.getAction());
        assertEquals("package:org.example.a", sent.getDataString());
    }

    @Test
    public void sortButtonCyclesSizeNameAndInstallTime() throws Exception {
        Host.install("org.example.apple", "Apple", "1", 1000, 2000, false);
        Host.install("org.example.banana", "Banana", "1", 2000, 3000, false);
        Host.install("org.example.cherry", "Cherry", "1", 3000, 1000, false);
        start();
        ImageButton sort = activity.findViewById(R.id.ordar);
        // The initial order is by install time, newest first: Cherry 3000, Banana 2000, Apple
        // 1000.
        assertEquals(Arrays.asList("Cherry", "Banana", "Apple"), titles());

        sort.performClick();
        // The first click orders by APK size, largest first: Banana 3000 bytes, Apple 2000, Cherry
        // 1000.
        assertEquals(Arrays.asList("Banana", "Apple", "Cherry"), titles());
        // Each sort mode sets its own icon on the button; these checks pin the resource id after
        // each click.
        assertEquals(R.drawable.uninstaller_app, shadowOf(sort.getDrawable()).getCreatedFromResId());
        sort.performClick();
        // The second click orders by name, and the third returns to install time.
        assertEquals(Arrays.asList("Apple", "Banana", "Cherry"), titles());
        assertEquals(R.drawable.delete_apps, shadowOf(sort.getDrawable()).getCreatedFromResId());
        sort.performClick();
        assertEquals(Arrays.asList("Cherry", "Banana", "Apple"), titles());
        assertEquals(R.drawable.app_remover, shadowOf(sort.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndEmptyQueryRestoresAll() throws Exception {
        Host.install("org.example.notes", "Notes", "1", 1000, 10, false);
        Host.install("org.example.weather", "Weather", "1", 2000, 10, false);
        Host.install("org.example.notepad", "NotePad", "1", 3000, 10, false);
        start();
        // The menu onCreateOptionsMenu filled sits on the action bar's Toolbar.
        Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
        SearchView search = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.Sarch));

        search.setQuery("NOTE", false);
        // "NOTE" matches Notes and NotePad regardless of case, and the matches keep the
        // newest-first order.
        assertEquals(Arrays.asList("NotePad", "Notes"), titles());
        search.setQuery("ath", false);
        assertEquals(Arrays.asList("Weather"), titles());
        search.setQuery("", false);
        // An empty query brings back all three apps in install-time order.
        assertEquals(Arrays.asList("NotePad", "Weather", "Notes"), titles());
    }

    @Test
    public void menuOpensSettingsSharesRatesAndSurvivesConsentError() {
        start();
        String pkg = activity.getPackageName();

        shadowOf(activity).clickMenuItem(R.id.Setting);
        assertEquals(Setting_app.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.Share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the Play Store link built from this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + pkg));

        shadowOf(activity).clickMenuItem(R.id.Rate_review);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + pkg, rate.getDataString());

        int errors = consentErrors();
        shadowOf(activity).clickMenuItem(R.id.GDpr);
        idle();
        // The consent item logs exactly one "No consent server available" entry, starts nothing
        // and leaves the activity alive.
        assertEquals(errors + 1, consentErrors());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertFalse(activity.isDestroyed());
    }

    private static int consentErrors() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            n += "No consent server available".equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void storageArcFillsToUsedPercentAndLabelShowsUsedOverTotal() throws Exception {
        // 1000 blocks of 4096 bytes, 370 free: 630 used, 63 %.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 370, 370);
        start();
        Uninstaller_Apps arc = activity.findViewById(R.id.prg_s);
        // The arc animates, so this polls up to 300 times at 20 ms until it reaches 63.
        for (int i = 0; i < 300 && arc.getProgress() < 63; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waiting 200 ms more and idling again checks that the arc stops at 63 rather than passing
        // it.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(63, arc.getProgress());
        long block = 4096; // ShadowStatFs block size
        // Example in a locale with a dot decimal: 630 * 4096 = 2,580,480 bytes gives "2.5 MB" and
        // 4,096,000 gives "3.9 MB", so the label reads "2.5 MB/3.9 MB".
        assertEquals(Uninstaller_App_pro.convertStorage(630 * block) + "/" + Uninstaller_App_pro.convertStorage(1000 * block),
                text(activity.getWindow().getDecorView(), R.id.total_ram));
    }
}
