package galdevik.DeleteApps.remover.ram;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The waiting counter: start() counts 0 to 100 by 1 every 25 ms, 2500 ms in all, which matches
 * the splash animation.
 */
public class Uninstaller_App_ram extends Delete_App_junk_cleaner {

    public Uninstaller_App_ram(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        post(new Delete_App_ram(this, 0, 100, 25, 1));
    }
}
