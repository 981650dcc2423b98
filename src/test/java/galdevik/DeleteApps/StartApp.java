/*
 * Runs the app from its launcher entry against a simulated device, then prints and screenshots the
 * main screen. Host.install adds two user apps, ShadowStatFs gives the data and SD partitions
 * their sizes, and the ActivityManager shadow reports half of the real /proc/meminfo total as
 * free. The launcher activity is resolved from the manifest, and the looper is polled until the
 * splash sends its next intent. That intent is used to build the main activity, whose list rows,
 * storage, RAM and button texts are printed. The decor view is then drawn into
 * target/main-screen.png, which needs NATIVE graphics mode to produce real pixels.
 */
package galdevik.DeleteApps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import galdevik.DeleteApps.delete.Uninstaller_Apps;
import galdevik.DeleteApps.delete.mobile_info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/** Starts the app the way the launcher does, with Robolectric as the host, and shows the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host's part: a device with two user apps, half its RAM free, a 32 GB data partition
        // with 8 GB free and a 16 GB SD card with 12 GB free.
        Host.install("org.example.notes", "Notes", "2.1", 1000, 3_000_000, false);
        Host.install("org.example.weather", "Weather", "5.0", 2000, 6_000_000, false);
        // ShadowStatFs counts 4096-byte blocks: 8M blocks make 32 GB with 2M (8 GB) free, and for
        // the card 4M and 3M blocks make 16 GB and 12 GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 * 1024 * 1024, 3 * 1024 * 1024, 3 * 1024 * 1024);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Half of the total read from /proc/meminfo, so the RAM gauge should read about 50%.
        memory.availMem = mobile_info.getTotalMemoryRAM() / 2;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is looked up through the package manager, so the test follows
        // whatever the manifest marks as MAIN/LAUNCHER.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // The clock is advanced in 100 ms steps until the splash has started another activity.
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The main activity is built with the exact intent the splash sent, so any extras it
        // carries reach onCreate.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Three seconds of looper time let the app list and the gauges fill in before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("Main screen: " + main.getTitle());
        RecyclerView list = main.findViewById(R.id.listeApp_delete);
        // Only rows currently laid out as children are printed, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  row: " + text(row, R.id.title) + " | " + text(row, R.id.AppSize) + " | " + text(row, R.id.AppVer));
        }
        System.out.println("Storage: " + text(main.getWindow().getDecorView(), R.id.total_ram)
                + "  External: " + text(main.getWindow().getDecorView(), R.id.total_ext));
        System.out.println("RAM: " + ((Uninstaller_Apps) main.findViewById(R.id.prg_ram)).getProgress() + "%");
        System.out.println("Button: " + text(main.getWindow().getDecorView(), R.id.delete_app_bott));

        View root = main.getWindow().getDecorView();
        // The decor view already has its measured size after setup, so the bitmap matches the
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Throws if the id is missing or the view is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
