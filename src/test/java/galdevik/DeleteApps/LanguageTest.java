/*
 * Selects "Deutsch" in the settings spinner and leaves with back. It then builds the main screen
 * from the intent that settings started and expects the German uninstall label.
 */
package galdevik.DeleteApps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void pickedLanguageShowsOnRestartedMainScreen() {
        Setting_app settings = Robolectric.buildActivity(Setting_app.class).setup().get();
        Spinner spinner = settings.findViewById(R.id.spinner1);
        // When no entry equals "Deutsch", nothing is selected and the final assertion fails.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals("Deutsch")) {
                spinner.setSelection(i);
            }
        }
        // This runs the work posted after setSelection, including the item-selected callback,
        // before leaving settings.
        shadowOf(Looper.getMainLooper()).idle();
        settings.onBackPressed();
        // Settings' back press starts the main activity; building from that exact intent mirrors
        // the restart.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        Delete_Apps_MainActivity main = Robolectric.buildActivity(Delete_Apps_MainActivity.class, restart).setup().get();
        assertEquals("Deinstallieren", ((TextView) main.findViewById(R.id.delete_app_bott)).getText().toString());
    }
}
