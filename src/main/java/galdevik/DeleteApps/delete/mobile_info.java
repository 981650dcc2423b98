package galdevik.DeleteApps.delete;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Memory and storage figures of the device. All sizes are in bytes.
 */
public class mobile_info {
    public mobile_info(Context context) {
    }

    /**
     * True when more than ms milliseconds have passed since the last boost, whose time the
     * booster stores as "date_last" in the "CACHE" preferences.
     */
    public static boolean chack_ram(int ms, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("CACHE", 0);
        long last = preferences.getLong("date_last", 0);
        return System.currentTimeMillis() - last > ms;
    }

    /**
     * Formats a size on a 1024 base with the given decimals, for example 1536 KB with 1 decimal
     * gives "1.5 MB". Sizes below 1 KB are whole bytes.
     */
    public static String formatMemSize(long bytes, int decimals) {
        String[] units = {"KB", "MB", "GB"};
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format("%." + Math.max(0, decimals) + "f %s", value, units[unit]);
    }

    /**
     * MemTotal from /proc/meminfo, or 0 when it cannot be read.
     */
    public static long getTotalMemoryRAM() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                // For example "MemTotal:        3882296 kB".
                if (line.startsWith("MemTotal:")) {
                    String[] parts = line.trim().split("\\s+");
                    return Long.parseLong(parts[1]) * 1024;
                }
            }
        } catch (IOException | NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return 0;
    }

    public static long getAvailableInternalMemorySize() {
        return statFs(Environment.getDataDirectory(), true);
    }

    public static long getTotalInternalMemorySize() {
        return statFs(Environment.getDataDirectory(), false);
    }

    /**
     * The external storage directory, then the paths in SECONDARY_STORAGE.
     */
    public static String[] getStorageDirectories() {
        List<String> dirs = new ArrayList<>();
        dirs.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondary)) {
            Collections.addAll(dirs, secondary.split(File.pathSeparator));
        }
        return dirs.toArray(new String[0]);
    }

    public static long getAvailableExternalMemorySize(File path) {
        return statFs(path, true);
    }

    public static long getTotalExternalMemorySize(File path) {
        return statFs(path, false);
    }

    // Free or total bytes of the file system holding path, or 0 when it cannot be read.
    @SuppressWarnings("deprecation")
    private static long statFs(File path, boolean available) {
        try {
            StatFs stat = new StatFs(path.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return available ? stat.getAvailableBytes() : stat.getTotalBytes();
            }
            long blockSize = stat.getBlockSize();
            return (available ? stat.getAvailableBlocks() : stat.getBlockCount()) * blockSize;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
