/*
 * Settings screen: shows the app version, lets the user pick a display language, and opens store
 * or web pages for rating, updates, other apps and the privacy policy. The spinner only saves the
 * chosen name through PrefMnger. The language is applied by up_lang when the user leaves with Back
 * or the Up arrow. The main activity is then restarted in a cleared task so it picks up the new
 * locale. The static setbar and getStatusBarHeight helpers color the area behind a translucent
 * status bar.
 */
package galdevik.DeleteApps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.Uninstaller.PrefMnger;

import java.util.Locale;

/**
 * Both leave paths, onBackPressed and the Up item, end in the same restart of
 * Delete_Apps_MainActivity.
 */
public class Setting_app extends AppCompatActivity {
    PrefMnger prefManager;
    Context contx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        setTitle(R.string.title_sttings);
        setbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contx = getApplicationContext();
        TextView version_n  = (TextView)findViewById(R.id.version_num);
        // If the package lookup throws, the version text keeps whatever the layout set.
        try {
            version_n.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception ignored) {}
        prefManager = new PrefMnger(this);
        final Spinner spin = (Spinner)findViewById(R.id.spinner1);
        // Preselect the saved language
        for(int i = 0; i< spin.getAdapter().getCount(); i++){
            // Compares each entry's text with the saved name; if none matches, the spinner keeps
            // its default selection.
            if(spin.getItemAtPosition(i).toString().equals(prefManager.getLang())){
                spin.setSelection(i);
                break;
            }
        }
        // Spinner also reports its initial selection after layout, which writes the current entry
        // back to the preferences.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Only stored here; resources change later in up_lang.
                prefManager.setLang(spin.getItemAtPosition(position).toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        findViewById(R.id.reviewLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app handles the market: URI, startActivity throws
                // ActivityNotFoundException, and the catch retries with the web store address.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        findViewById(R.id.policy_Layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://sample-apps.example/privacy-policy")));
            }
        });
        findViewById(R.id.updates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        findViewById(R.id.mmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only ActivityNotFoundException is caught here, unlike the two store links
                    // above, which catch any Exception.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Apps")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Apps")));
                }
            }
        });
    }

    // Apply the saved language to the app's resources
    void up_lang() {
        String Lan;
        // Maps the display name the spinner saved to a language code; any name not listed falls
        // back to "en".
        switch (new PrefMnger(this).getLang()) {
            case "English":
                Lan = "en";
                break;
            case "fran\u00e7ais":
                Lan = "fr";
                break;
            case "italiano":
                Lan = "it";
                break;
            case "espa\u00f1ol":
                Lan = "es";
                break;
            case "Deutsch":
                Lan = "de";
                break;
            case "\u0627\u0644\u0639\u0631\u0628\u064a\u0629":
                Lan = "ar";
                break;
            case "Sindhi":
                Lan = "sd";
                break;
            case "\u0939\u093f\u0928\u094d\u0926\u0940":
                Lan = "hi";
                break;
            case "\u4e2d\u6587":
                Lan = "zh";
                break;
            case "\u0440\u0443\u0441\u0441\u043a\u0438\u0439":                Lan = "ru";
                break;
            case "\u65e5\u672c\u8a9e":                Lan = "ja";
                break;
            case "\u0e44\u0e17\u0e22":                Lan = "th";
                break;
            case "portugu\u00eas":                Lan = "pt";
                break;
            default:                Lan = "en";
                break;
        }
        // The default Locale and the base context's resource configuration are both set, so
        // strings loaded afterwards use the chosen language.
        Locale locale = new Locale(Lan);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale, and updateConfiguration applies it to the
        // base context's resources.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * Reads the system dimension named status_bar_height; returns 0 when the identifier is not
     * found.
     */
    public static int getStatusBarHeight(Activity activity){
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        } return result;
    }
    // Makes the status bar translucent and draws a colored view behind it
    public static void setbar(Activity activity){
        // FLAG_TRANSLUCENT_STATUS needs API 19 or higher, so older devices keep their normal
        // status bar.
        if(android.os.Build.VERSION.SDK_INT >= 19){
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int height = getStatusBarHeight(activity);
            View view = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         view.setLayoutParams(params);
            // The view's height equals the status bar's height, so the added view covers exactly
            // the area under the translucent bar.
            view.getLayoutParams().height = height;
            ((ViewGroup)window.getDecorView()).addView(view);
            view.setBackground(activity.getResources().getDrawable(R.color.color_end));
        }}

    @Override
    public void onBackPressed() {
        // The locale is applied before the restart; NEW_TASK plus CLEAR_TASK removes the old main
        // activity so it is rebuilt with the new resources.
        up_lang();
        Intent intent = new Intent(this,Delete_Apps_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back: apply the language, restart the main activity and
        // finish.
        if (item.getItemId() == android.R.id.home || item == null) {
            up_lang();
            Intent intent = new Intent(this,Delete_Apps_MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();}
        // super is called for every item, including the handled home item.
        return super.onOptionsItemSelected(item);}}
