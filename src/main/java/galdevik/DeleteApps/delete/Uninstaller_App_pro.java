package galdevik.DeleteApps.delete;

public class Uninstaller_App_pro {

    /**
     * Formats a size in bytes with one decimal on a 1024 base, for example "1.5 GB", "340.0 MB"
     * or "12.0 KB". Sizes below 1 KB are whole bytes, such as "512 B".
     */
    public static String convertStorage(long bytes) {
        return mobile_info.formatMemSize(bytes, 1);
    }
}
