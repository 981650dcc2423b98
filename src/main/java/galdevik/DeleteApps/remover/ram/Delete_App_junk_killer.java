package galdevik.DeleteApps.remover.ram;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import galdevik.DeleteApps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Junk cleaner screen. Junk is the files in the cache folders this app may delete: its own cache
 * dirs and the external cache dir of every installed package. The cache folders are small, so
 * the sizing and deleting run on the UI thread.
 */
public class Delete_App_junk_killer extends AppCompatActivity {
    // A count takes about STEPS ticks of STEP_MS, that is about 1.5 s, whatever the total.
    private static final long STEP_MS = 20;
    private static final int STEPS = 75;

    private Delete_App_junk_cleaner junkCount;
    private TextView junkSize;
    private Delete_App_ram counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_killer);
        setTitle(R.string.junk);
        junkCount = findViewById(R.id.junk_count);
        junkSize = findViewById(R.id.junk_size);

        long total = sizeOf(junkDirs());
        junkSize.setText(Formatter.formatFileSize(this, total));
        countTo(0, total / 1024f);

        findViewById(R.id.btn_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
    }

    /**
     * Deletes the junk, counts the KB shown back down to what is left and toasts the size freed.
     */
    private void clean() {
        List<File> dirs = junkDirs();
        long before = sizeOf(dirs);
        if (before == 0) {
            Toast.makeText(this, R.string.no_junk, Toast.LENGTH_SHORT).show();
            return;
        }
        for (File dir : dirs) {
            deleteContents(dir);
        }
        // Whatever could not be deleted stays counted.
        long left = sizeOf(dirs);
        countTo(before / 1024f, left / 1024f);
        junkSize.setText(Formatter.formatFileSize(this, left));
        Toast.makeText(this, getString(R.string.freed) + Formatter.formatFileSize(this, before - left),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Steps the counter from one KB value to another, replacing any count still running.
     */
    private void countTo(float from, float to) {
        if (counter != null) {
            junkCount.removeCallbacks(counter);
        }
        float step = Math.max(1f, Math.abs(to - from) / STEPS);
        counter = new Delete_App_ram(junkCount, from, to, STEP_MS, to >= from ? step : -step);
        junkCount.post(counter);
    }

    private List<File> junkDirs() {
        List<File> dirs = new ArrayList<>();
        dirs.add(getCacheDir());
        File externalCache = getExternalCacheDir();
        if (externalCache != null) {
            dirs.add(externalCache);
        }
        File root = Environment.getExternalStorageDirectory();
        for (ApplicationInfo ai : getPackageManager().getInstalledApplications(0)) {
            // This app's external cache dir is already in the list.
            if (ai.packageName.equals(getPackageName())) {
                continue;
            }
            dirs.add(new File(root, "Android/data/" + ai.packageName + "/cache"));
        }
        return dirs;
    }

    private static long sizeOf(List<File> dirs) {
        long size = 0;
        for (File dir : dirs) {
            size += sizeOf(dir);
        }
        return size;
    }

    // Missing or unreadable folders count as 0.
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    // Empties the folder but keeps the folder itself.
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
