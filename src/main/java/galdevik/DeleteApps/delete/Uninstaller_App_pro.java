package galdevik.DeleteApps.delete;

public class Uninstaller_App_pro {

    /**
     * Formats a size in bytes with one decimal on a 1024 base, for example "1.5 GB", "340.0 MB"
     * or "12.0 KB". Sizes below 1 KB are whole bytes, such as "512 B".
     */
    public static String convertStorage(long bytes) {
        final long kb = 1024;
        final long mb = kb * 1024;
        final long gb = mb * 1024;
        if (bytes >= gb) {
            return String.format("%.1f GB", (double) bytes / gb);
        } else if (bytes >= mb) {
            return String.format("%.1f MB", (double) bytes / mb);
        } else if (bytes >= kb) {
            return String.format("%.1f KB", (double) bytes / kb);
        } else {
            return bytes + " B";
        }
    }
}
