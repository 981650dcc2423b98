/*
 * Tests for the Setting_app screen. The language spinner starts on the language saved through
 * PrefMnger, and a new pick is written back. The version label is checked, and each link row must
 * start an ACTION_VIEW intent with the expected address. start() idles the main looper after
 * setup, so work posted during creation has run before anything is asserted.
 */
package galdevik.DeleteApps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import galdevik.DeleteApps.Uninstaller.PrefMnger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Setting_app start() {
        Setting_app a = Robolectric.buildActivity(Setting_app.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void savedLanguageIsPreselectedAndNewPickIsSaved() {
        new PrefMnger(RuntimeEnvironment.getApplication()).setLang("Deutsch");
        Setting_app a = start();
        Spinner spin = a.findViewById(R.id.spinner1);
        assertEquals("Deutsch", spin.getSelectedItem().toString());
        // Position 1 of the spinner is expected to be "français"; idling lets the selection
        // listener fire and save the choice before it is read back.
        spin.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fran\u00e7ais", new PrefMnger(a).getLang());
    }

    @Test
    public void showsVersionAndRowsOpenLinks() {
        Setting_app a = start();
        assertEquals("1.0", ((TextView) a.findViewById(R.id.version_num)).getText().toString());
        String store = "market://details?id=" + a.getPackageName();
        int[] rows = {R.id.reviewLayout, R.id.updates, R.id.mmore, R.id.policy_Layout};
        // This array is parallel to rows by index: the review and updates rows both open this
        // app's store page.
        String[] links = {store, store, "market://search?q=pub:Sample+Apps", "http://sample-apps.example/privacy-policy"};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes the oldest recorded intent off the queue, so each click
            // is matched with its own intent in turn.
            Intent sent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(links[i], sent.getDataString());
        }
    }
}
