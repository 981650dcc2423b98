/*
 * Eagerly created singleton that keeps a list of open activities; exit finishes them from the most
 * recently added back to the first, then ends the process with System.exit(0).
 */
package galdevik.DeleteApps.remover;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Uninstall_Apps {
    public static Uninstall_Apps instance = new Uninstall_Apps();
    public List<Activity> activities = new ArrayList<>();

    private Uninstall_Apps() {

    }



    public static Uninstall_Apps getInstance() {
        return instance;
    }

    public void remove(Activity activity) {
        this.activities.remove(activity);

    }

    public void add(Activity activity) {

        this.activities.add(activity);

    }


    public void exit() {
        while (this.activities.size() > 0) {
            this.activities.remove(this.activities.size() - 1).finish();
        }
        System.exit(0);
    }


}
