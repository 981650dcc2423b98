package galdevik.DeleteApps.remover;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One running process in the task killer, with the installed application it belongs to.
 */
public class App_Remover_info {

    /**
     * Memory used by the process, in bytes.
     */
    public long mem;

    private final Context context;
    private final RunningAppProcessInfo runinfo;
    private ApplicationInfo appinfo;
    private String title;
    private boolean checked;

    public App_Remover_info(Context context, RunningAppProcessInfo runinfo) {
        this.context = context;
        this.runinfo = runinfo;
    }

    /**
     * Looks the process's package up in the list PackagesInfo last loaded and reads its label.
     * When nothing matches, appinfo stays null and isGoodProcess() is false.
     */
    public void loadAppInfo() {
        String pkg = getPackageName();
        for (ApplicationInfo ai : PackagesInfo.appList) {
            if (ai.packageName.equals(pkg)) {
                appinfo = ai;
                CharSequence label = ai.loadLabel(context.getPackageManager());
                title = label != null ? label.toString() : pkg;
                return;
            }
        }
    }

    public boolean isGoodProcess() {
        return appinfo != null;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The application's icon resource id, or 0 when it has none or was not found.
     */
    public int getIcon() {
        return appinfo != null ? appinfo.icon : 0;
    }

    /**
     * The package of the process. A process named "pkg:remote" belongs to "pkg".
     */
    public String getPackageName() {
        if (appinfo != null) {
            return appinfo.packageName;
        }
        String name = runinfo.processName;
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(0, colon) : name;
    }

    public ApplicationInfo getApplicationInfo() {
        return appinfo;
    }

    public RunningAppProcessInfo getRuninfo() {
        return runinfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMem(long mem) {
        this.mem = mem;
    }

    /**
     * Creating one loads the installed applications into the shared list that loadAppInfo()
     * searches.
     */
    public static class PackagesInfo {
        static volatile List<ApplicationInfo> appList = new ArrayList<>();

        public PackagesInfo(Context context) {
            appList = context.getPackageManager().getInstalledApplications(0);
        }
    }
}
