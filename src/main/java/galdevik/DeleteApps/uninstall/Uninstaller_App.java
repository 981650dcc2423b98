package galdevik.DeleteApps.uninstall;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the splash screen.
 */
public class Uninstaller_App extends AppCompatActivity {
}
