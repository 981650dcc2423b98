package galdevik.DeleteApps.remover;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry of open activities, held by the single static instance.
 */
public class Uninstall_Apps {
    public static Uninstall_Apps delete_apps = new Uninstall_Apps();
    public List<Activity> ray = new ArrayList<>();

    private Uninstall_Apps() {

    }



    public static Uninstall_Apps getInstanse() {
        return delete_apps;
    }

    public void delelteAll(Activity activity) {
        this.ray.remove(activity);

    }

    public void plusAm(Activity activity) {

        this.ray.add(activity);

    }


    public void exit() {
        while (this.ray.size() > 0) {
            // Activities are finished from the last added to the first before the process exits.
            this.ray.remove(this.ray.size() - 1).finish();
        }
        System.exit(0);
    }


}
