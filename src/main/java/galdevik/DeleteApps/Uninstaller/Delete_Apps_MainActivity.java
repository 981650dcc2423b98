/*
 * Lists user-installed apps for sorting, searching and queueing to the system uninstaller, beside
 * animated storage and RAM gauges, a boost action that kills background processes, and ads.
 * onCreate wires the views and calls requestConsent, whose outcome builds the shared adRequest,
 * the interstitials and the native AdLoader.Builder. onResume runs loadApps, which rebuilds apps
 * and empties the static toUninstall queue, then update, which creates the three timers that step
 * the gauges. The boost button opens showBoostDialog; when its rocket animation ends,
 * killBackgroundApps and RamFreedTask fill in the results, and OK restarts the RAM gauge. Back
 * presses drive a stored counter that shows a rating dialog once per cycle.
 */
package galdevik.DeleteApps.Uninstaller;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import galdevik.DeleteApps.Delete_App;
import galdevik.DeleteApps.R;
import galdevik.DeleteApps.Setting_app;
import galdevik.DeleteApps.Uninstaller_App_PRO;
import galdevik.DeleteApps.delete.Uninstaller_App_pro;
import galdevik.DeleteApps.delete.Uninstaller_Apps;
import galdevik.DeleteApps.delete.mobile_info;
import galdevik.DeleteApps.remover.Booster_phone_Main;
import galdevik.DeleteApps.remover.ram.Delete_App_junk_killer;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both the main screen and the listener for the options-menu SearchView. Several members
 * are static (toUninstall, compt, the interstitials, adRequest, uninstallButton, contx), so static
 * textShow and code outside this class can reach them without an instance; they hold whatever the
 * most recent instance stored.
 */
public class Delete_Apps_MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * The app ID is passed to MobileAds.initialize, and the unit ID to the AdLoader.Builder that
     * loadDialogNativeAd uses for the boost dialog's native ad.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MainActivity ----- : ";
    /**
     * Process names that killBackgroundApps asked the system to kill; each boost appends to it.
     */
    private ArrayList<String> pList = null;
    /**
     * Package names queued for removal. The uninstall button sends one ACTION_DELETE intent per
     * entry. loadApps clears it on every rebuild, so a selection lasts only until the next resume,
     * select-all toggle or list reload.
     */
    public static ArrayList<String> toUninstall = new ArrayList<>();
    /**
     * Number of queued packages as counted by loadApps; textShow puts it on the uninstall button.
     */
    public static int compt;
    /**
     * Both are created and loaded by whichever consent path runs, and each reloads itself when
     * closed so a fresh ad is ready for the next show. mInterstitialAd is shown after the
     * uninstall intents are sent and when the boost dialog's OK is tapped.
     */
    public static InterstitialAd mInterstitialAd, Inter_Task_inter;
    /**
     * Rebuilt by each consent path. The banner, both interstitials and the native loader all reuse
     * it, so they share the personalized or non-personalized choice.
     */
    public static AdRequest adRequest;
    int appCount = 0;
    /**
     * Consent form built in askConsent and shown by showform once it has loaded.
     */
    ConsentForm form;
    AdLoader.Builder builder;
    FrameLayout frameLayout;
    ImageButton sortButton;
    /**
     * Tracks the sort button's cycle: 0 is install-time order (the order loadApps produces), 1 is
     * getTaille order and 2 is name order.
     */
    int sortMode = 0;
    private RecyclerView appList;
    /**
     * t1 drives the internal storage gauge, t2 the external storage gauge and t3 the RAM gauge.
     * update creates all three, and each timer cancels itself once its gauge reaches the target. A
     * cancelled Timer cannot schedule again, so fresh ones are needed before the next animation.
     */
    private Timer t1, t2, t3;
    /**
     * Progress gauges for external storage, internal storage and RAM, each filled from 0 up to a
     * percentage by a timer.
     */
    Uninstaller_Apps arc_SDcard,arc_StoreIntern,arc_RAM;
    ArrayList<Uninstaller_App_PRO> apps = new ArrayList<>();
    /**
     * When true, loadApps queues every listed package. The flag is also passed to each Delete_App
     * adapter.
     */
    Boolean selectAll = false;
    AdView mAdView;
    public static String App = "";
    private long beforeMemory;
    /**
     * Static so that static textShow can relabel it. It is assigned in onCreate, so textShow must
     * not run before that.
     */
    @SuppressLint("StaticFieldLeak")
    static TextView uninstallButton;
    ImageView img3 ;
    TextView capacity,total_ext;
    ImageView booster_botton,rocket_img;
    /**
     * Rocket wobble animator. The boost OK button cancels it, and RocketResetTask replaces it with
     * a new one.
     */
    ObjectAnimator rotate;
    /**
     * Application context held statically for textShow, animation loading, system services and the
     * ad SDK calls.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context contx;
    /**
     * Bytes of available memory gained by the last boost, or a fallback of 11 or 13 when no gain
     * was measured. It is formatted with mobile_info.formatMemSize.
     */
    private int ramFreed;
    private TextView ramText;
    /**
     * Drop in the running-process count across killBackgroundApps.
     */
    private int processesKilled;
    /**
     * Value from killBackgroundApps's time-based random calculation, shown on the dialog's cache
     * line.
     */
    private int cacheFreed;
    /**
     * Interstitial unit IDs: inter_del_boost goes to mInterstitialAd and Task_inter to
     * Inter_Task_inter.
     */
    String inter_del_boost = "ca-app-pub-0000000000000000/1111111111";
    String Task_inter = "ca-app-pub-0000000000000000/2222222222";
    /**
     * Persists onBackPressed's counter (getShowEt/setShowEt) and the limit at which it wraps
     * (getStart/setStart).
     */
    PrefMnger prefManager;

    CheckBox selectAllBox;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_remover_main);
        // Makes the status bar translucent and paints a color_end strip beneath it; see setbar.
        setbar(this);
        // Must be set before requestConsent, whose callbacks pass contx to MobileAds and the
        // AdLoader.
        contx = getApplicationContext();
        requestConsent();
        prefManager = new PrefMnger(this);
        prefManager.set1ERads(1);
        // The list uses a vertical LinearLayoutManager. setHasFixedSize tells RecyclerView that
        // item changes do not alter its own size, so it can skip full relayouts.
        appList = findViewById(R.id.listeApp_delete);
        appList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        appList.setLayoutManager(layoutManager);
        arc_SDcard =  findViewById(R.id.prg_extrn);
        total_ext = findViewById(R.id.total_ext);
        arc_StoreIntern = findViewById(R.id.prg_s);
        arc_RAM = findViewById(R.id.prg_ram);
        capacity = findViewById(R.id.total_ram);
        img3 = findViewById(R.id.imageiew10);
        pList = new ArrayList<>();
        booster_botton = findViewById(R.id.booster_botton);
        // Press feedback for the boost button: ACTION_DOWN tints the background and ACTION_UP
        // clears the tint. Returning false leaves the event unconsumed, so the click listener
        // below still receives it and runs Boost_now.
        booster_botton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Multiplying by white leaves every pixel as it is, so only the added color
                    // changes the background. The filter with an add of 0 on ACTION_UP therefore
                    // restores the plain look.
                    v.getBackground().setColorFilter(new LightingColorFilter(Color.WHITE, 0xFF001143));
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getBackground().setColorFilter(new LightingColorFilter(Color.WHITE, 0));
                }


                return false;
            }

        });

        rocket_img = findViewById(R.id.rocket_img);
        // The keyframes swing the rocket to 20° and -20° and back over 2000 ms. A repeat count of
        // 200 means 201 plays, so the wobble lasts about 402 s unless it is cancelled.
        rotate = ObjectAnimator.ofFloat(rocket_img, "rotation", 0f,20f,0f,-20f,0f);
        rotate.setRepeatCount(200);
        rotate.setDuration(2000);
        rotate.start();


        uninstallButton = findViewById(R.id.delete_app_bott);
        selectAllBox = findViewById(R.id.SelApp);
        sortButton = findViewById(R.id.ordar);
        // The initial icon matches sortMode 0, the install-time order that loadApps applies.
        sortButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.app_remover));
        findViewById(R.id.booster_botton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boost_now(v);
            }
        });


        // Both tiles start their icon animation and launch their screen at once. onResume clears
        // img3's animation when the user returns.
        findViewById(R.id.Layout_pub2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation anim = AnimationUtils.loadAnimation(contx, R.anim.uninstaller_app_2);
                v.findViewById(R.id.imageiew10).startAnimation(anim);

                Intent i = new Intent(contx, Booster_phone_Main.class);
                startActivity(i);

            }
        });

        // Opens Delete_App_junk_killer after starting imageiew9's animation.
        findViewById(R.id.Layout_pub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation anim = AnimationUtils.loadAnimation(contx, R.anim.uninstaller_app_1);
                v.findViewById(R.id.imageiew9).startAnimation(anim);

                Intent ars = new Intent(contx, Delete_App_junk_killer.class);
                startActivity(ars);

            }
        });


        // Each queued package gets its own ACTION_DELETE intent, so one system uninstall prompt
        // per package stacks up. The queue is not emptied here; when the user comes back,
        // onResume's loadApps rebuilds the list and clears it.
        uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toUninstall.size() > 0) {
                    for (String s : toUninstall) {
                        Intent intent = new Intent(Intent.ACTION_DELETE);
                        intent.setData(Uri.parse("package:" + s));
                        startActivity(intent);
                    }

                    // mInterstitialAd stays null until a consent path has run, and show() on a
                    // null reference throws. The catch lets the uninstall flow finish either way.
                    try {
                        mInterstitialAd.show();
                    } catch (Exception ignored) {

                    }
                } else {
                    // An empty queue only shows the R.string.delete4 toast.
                    Toast.makeText(getApplicationContext(), R.string.delete4, Toast.LENGTH_LONG).show();
                }
            }
        });
        selectAllBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Select-all toggle. loadApps rebuilds the list and, with selectAll true, queues every
                // listed package in toUninstall.
                if (buttonView.isChecked()) {
                    selectAll = true;
                    loadApps();
                } else {
                    selectAll = false;
                    loadApps();
                }
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Each tap advances sortMode 0 → 1 → 2 → 0, sorting by a different key and
                // swapping the icon to show the current mode. The orders are getTaille descending,
                // getName ascending, then getInstallTime descending, which matches
                // loadApps's default.
                if (sortMode == 0) {
                    sortMode = 1;
                    // Comparing p2 against p1 reverses the natural order, so larger getTaille
                    // values come first.
                    Collections.sort(apps, new Comparator<Uninstaller_App_PRO>() {
                        @Override
                        public int compare(Uninstaller_App_PRO p1, Uninstaller_App_PRO p2) {
                            return (p2.getTaille().compareTo(p1.getTaille()));
                        }
                    });

                    sortButton.setImageDrawable(null);
                    sortButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.uninstaller_app));
                } else if (sortMode == 1) {
                    sortMode = 2;
                    Collections.sort(apps, new Comparator<Uninstaller_App_PRO>() {
                        @Override
                        public int compare(Uninstaller_App_PRO p1, Uninstaller_App_PRO p2) {
                            // String.compareTo is case-sensitive, so "Zoom" sorts before "alarm"
                            // because uppercase letters have lower char codes.
                            return (p1.getName().compareTo(p2.getName()));
                        }
                    });


                    sortButton.setImageDrawable(null);
                    sortButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.delete_apps));
                } else if (sortMode == 2) {

                    sortMode = 0;
                    Collections.sort(apps, new Comparator<Uninstaller_App_PRO>() {
                        @Override
                        public int compare(Uninstaller_App_PRO p1, Uninstaller_App_PRO p2) {
                            // Newest install first, because p2 is compared against p1.
                            return (p2.getInstallTime().compareTo(p1.getInstallTime()));
                        }
                    });
                    sortButton.setImageDrawable(null);
                    sortButton.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.app_remover));
                }
                // A new adapter is attached because apps was re-sorted in place.
                RecyclerView.Adapter adapter = new Delete_App(Delete_Apps_MainActivity.this, apps, selectAll);
                appList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Requests the consent status before any ad is loaded. On failure it falls back to
     * non-personalized ads, and UNKNOWN goes to askConsent(), which may show the consent form.
     */
    private void requestConsent() {
        // Publisher IDs whose consent status the SDK looks up.
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        // A known status is stored again and the matching ad setup runs; UNKNOWN
                        // hands over to askConsent. The default branch loads no ads.
                        ConsentInformation.getInstance(getApplicationContext())
                                .setConsentStatus(ConsentStatus.PERSONALIZED);
                        showPersonalizedAds();
                        break;
                    case NON_PERSONALIZED:
                        ConsentInformation.getInstance(getApplicationContext())
                                .setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        showNonPersonalizedAds();
                        break;
                    case UNKNOWN:
                        askConsent();
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // If the status cannot be fetched, ads still load, but without personalization.
                showNonPersonalizedAds();
                Log.d("" + TAG, errorDescription);
            }
        });

    }

    /**
     * Shows the consent form to users in the EEA or at an unknown location; for anyone else it
     * records PERSONALIZED and loads personalized ads straight away. It is reached from
     * requestConsent on UNKNOWN and from the GDpr menu item, so each call may set up the ads
     * again. After the form closes, PERSONALIZED loads personalized ads, NON_PERSONALIZED or
     * UNKNOWN loads non-personalized ones, and a preference for no ads loads none.
     */
    void askConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("https://privacy.sample-studio.example/privacy-policy");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // The form offers the personalized and non-personalized options. showform runs only
            // after onConsentFormLoaded fires, once the form content is ready.
            form = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {

                @Override
                public void onConsentFormLoaded() {

                    showform();
                }

                @Override
                public void onConsentFormOpened() {

                }

                @Override
                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    if (!userPrefersAdFree) {
                        switch (consentStatus) {
                            case PERSONALIZED:
                                showPersonalizedAds();
                                break;
                            case NON_PERSONALIZED:
                                showNonPersonalizedAds();
                                break;
                            case UNKNOWN:
                                showNonPersonalizedAds();
                                break;
                            default:
                                break;
                        }
                    }
                }

                // A form error is only logged, and no ad setup runs on this path.
                @Override
                public void onConsentFormError(String errorDescription) {
                    Log.d("" + TAG, errorDescription);

                }
            })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
            form.load();
        } else {
            ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED);
            showPersonalizedAds();
        }
    }

    /**
     * Does nothing if the form has not been built yet.
     */
    private void showform() {
        if (form != null) {
            form.show();
        }
    }

    /**
     * Sets up the ads in four separate try blocks so that a failure in one does not stop the rest:
     * the banner, MobileAds initialization with the native AdLoader.Builder, and the two
     * interstitials. Every call replaces the previous adRequest, builder and interstitial objects.
     */
    private void showPersonalizedAds() {

        try {

            mAdView = findViewById(R.id.banarView3);
            // A request with no extras; showNonPersonalizedAds differs only in adding the npa
            // bundle.
            adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            // The banner becomes visible only when an ad arrives, and it is removed from the
            // layout when loading fails.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    mAdView.setVisibility(View.GONE);
                }
            });
        } catch (Exception ignored) {
        }
        try {

            MobileAds.initialize(contx, ADMOB_APP_ID);
            // loadDialogNativeAd uses this builder. Until one of the consent paths has run it is null, and
            // loadDialogNativeAd's calls then fail inside its try blocks.
            builder = new AdLoader.Builder(contx, ADMOB_AD_UNIT_ID);

        } catch (Exception ignored) {
        }
        try {
            // The interstitial is built on the activity and loaded with the request built above.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(inter_del_boost);
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loading again after each close keeps an ad ready for the next show() call.
                    mInterstitialAd.loadAd(adRequest);
                }

            });
        } catch (Exception ignored) {
        }
        try {
            // The same pattern for the second unit, again reloading after each close.
            Inter_Task_inter = new InterstitialAd(this);
            Inter_Task_inter.setAdUnitId(Task_inter);
            Inter_Task_inter.loadAd(adRequest);
            Inter_Task_inter.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Inter_Task_inter.loadAd(adRequest);
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Mirrors showPersonalizedAds step for step, except that adRequest carries the bundle from
     * getNonPersonalizedAdsBundle, and every ad built here reuses that request.
     */
    private void showNonPersonalizedAds() {
        try {
            mAdView = findViewById(R.id.banarView3);
            // Attaching the extras to the AdMob adapter marks the request as non-personalized.
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    mAdView.setVisibility(View.GONE);
                }
            });
        } catch (Exception ignored) {
        }
        try {

            MobileAds.initialize(contx, ADMOB_APP_ID);
            builder = new AdLoader.Builder(contx, ADMOB_AD_UNIT_ID);

        } catch (Exception ignored) {
        }
        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(inter_del_boost);
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(adRequest);
                }

            });
        } catch (Exception ignored) {
        }
        try {
            Inter_Task_inter = new InterstitialAd(this);
            Inter_Task_inter.setAdUnitId(Task_inter);
            Inter_Task_inter.loadAd(adRequest);
            Inter_Task_inter.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Inter_Task_inter.loadAd(adRequest);
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Network extras for the AdMob adapter; the "npa" key set to "1" asks for non-personalized
     * ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Relabels the uninstall button with the queue size. For a = 3 the text is R.string.UnInstall2
     * followed by "3 )", in bold. A value of 0 or below restores R.string.UnInstall1 in normal
     * weight. It reads the static contx and uninstallButton, so onCreate must have run first.
     */
    public static  void textShow(int a) {

        if (a > 0) {
            uninstallButton.setText(contx.getString(R.string.UnInstall2)+a+" )");
            uninstallButton.setTypeface(null,Typeface.BOLD);
        } else {
            uninstallButton.setText(R.string.UnInstall1);
            uninstallButton.setTypeface(null,Typeface.NORMAL);
        }
    }
    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and the height is then 0.
     */
    public static int getbar(Activity activity) {
        int c = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (c > 0) {
            return activity.getResources().getDimensionPixelSize(c);
        }
        return 0;
    }

    /**
     * On API 19 and later, sets FLAG_TRANSLUCENT_STATUS so the window draws beneath the status
     * bar. It then adds a plain View of exactly the status bar's height to the decor view and
     * fills it with color_end, so that color shows through the bar. Below API 19 nothing changes.
     */
    public static void setbar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {

            Window win = activity.getWindow();

            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

            win.setFlags(bits, bits);

            int stat = getbar(activity);

            View view = new View(activity);

            // The decor view is a FrameLayout, so the strip takes FrameLayout params and sits at
            // the top. Its height is then overwritten with the measured status bar height.
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.getLayoutParams().height = stat;

            ((ViewGroup) win.getDecorView()).addView(view);

            // A color resource passed to getDrawable yields a drawable filled with that color.
            view.setBackground(activity.getResources().getDrawable(R.color.color_end));



        }
    }

    /**
     * Counts back presses in preferences. At 0 it stores 1 and shows ShowDialog without finishing.
     * Otherwise it advances the counter, or wraps it to 0 once it reaches getStart, and then
     * finishes. With getStart at 60, the dialog shows first. The next 60 back presses finish the
     * activity while the counter climbs from 1 to 60 and wraps to 0. The 61st press shows the
     * dialog again.
     */
    @Override
    public void onBackPressed() {
        int showEt= prefManager.getShowEt();
        if(showEt==0){
            showEt++;
            prefManager.setShowEt(showEt);
            ShowDialog();

        }else {
            if(showEt>=prefManager.getStart()){
                showEt=0;


            }else{
                showEt++;
            }
            prefManager.setShowEt(showEt);

            finish();
        }

    }

    /**
     * Inflates the menu and routes the search action's text changes to onQueryTextChange.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.uninstaller_main, menu);
        MenuItem m = menu.findItem(R.id.Sarch);
        SearchView s = (SearchView) MenuItemCompat.getActionView(m);
        s.setOnQueryTextListener(this);
        return true;


    }

    /**
     * The rating item and the store-listing item try a market: URI first and fall back to the web
     * page when no activity handles it. Share sends plain text with the app's store link. GDpr
     * reopens askConsent. The exit item finishes the activity and then ends the whole process with
     * System.exit(0).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Setting) {

            startActivity(new Intent(Delete_Apps_MainActivity.this, Setting_app.class));
        } else if (id == R.id.Rate_review) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }

        } else if (id == R.id.Share) {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Send)+" \n"+ " https://play.google.com/store/apps/details?id="
                    + getPackageName() + " \n");
            startActivity(sharingIntent);
        } else if (id == R.id.Apps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://search?q=pub:Example+Dev+Team")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/developer?id=Example+Dev+Team")));
            }

        } else if (id == R.id.GDpr) {
            askConsent();

        } else if (id == R.id.exiteApp) {
            finish();
            System.exit(0);
        }
        // Every branch falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * img3 may still be running the animation started when the Layout_pub2 tile was tapped, so it
     * is cleared on return. loadApps and update sit in separate try blocks, so a failure in one
     * still lets the other run. update recreates the timers that onPause cancelled.
     */
    @Override
    public void onResume() {
        img3.clearAnimation();
        super.onResume();
        // Resuming clears the selection. With selectAll false, loadApps empties toUninstall and resets
        // compt, so packages queued earlier do not stay queued.
        selectAll = false;
        try {
            loadApps();
        } catch (Exception ignored) {
        }
        try {
            update();
        } catch (Exception ignored) {

        }
    }


    /**
     * Returning false lets the SearchView handle submission in its default way; filtering happens
     * on each keystroke in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Case-insensitive substring filter on getName(); an empty query matches every entry.
     * apps is left intact, so clearing the query restores the full list.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        ArrayList<Uninstaller_App_PRO> matches = new ArrayList<Uninstaller_App_PRO>();
        for (int i = 0; i < apps.size(); i++) {
            String name = apps.get(i).getName().toLowerCase();
            // Both sides are lowercased with the default locale, so "Cam" matches both "Camera"
            // and "webcam".
            String query = newText.toLowerCase();
            if (name.contains(query)) {
                matches.add(apps.get(i));
            }
        }
        // Matches keep the current sort order of apps, and selectAll is passed on as in loadApps.
        RecyclerView.Adapter adapter = new Delete_App(this, matches, selectAll);
        appList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return false;
    }

    /**
     * True when the ApplicationInfo has FLAG_SYSTEM set; loadApps leaves such packages out of the
     * list.
     */
    private boolean isSystemApp(PackageInfo pkgInfo) {
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);

    }

    /**
     * Rebuilds apps from installed packages, skipping system apps, this app and anything under
     * "com.android". It loads labels and icons for every package on the calling thread.
     */
    void loadApps() {
        // Clearing apps, the queue and the count first means every call starts from an empty
        // selection. With selectAll true, the loop refills the queue.
        apps.clear();
        toUninstall.clear();
        compt = 0;
        final PackageManager packageManager = getPackageManager();
        // Flags 0 asks only for basic PackageInfo fields: names, versions, install times and
        // applicationInfo, which is all the loop reads.
        final List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        Uninstaller_App_PRO app;
        String label;
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);

            // The prefix test drops any package whose name begins with com.android, whether or not
            // it has the system flag.
            if (!isSystemApp(packageInfo) && !packageInfo.packageName.equals(getPackageName()) && !packageInfo.packageName.startsWith("com.android")) {


                // With selectAll true every listed package is queued. With selectAll false the queue is emptied
                // and the count reset.
                if (selectAll) {
                    toUninstall.add(packageInfo.packageName);
                    compt++;

                } else {
                    toUninstall.clear();
                    compt = 0;
                }
                label = packageInfo.applicationInfo.loadLabel(packageManager).toString();

                Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                // size is the byte length of the package's APK at sourceDir. File.length gives 0
                // for a missing file, and any exception also leaves 0.
                long size = 0;
                try {
                    File file = new File(packageInfo.applicationInfo.sourceDir);
                    size = file.length();


                } catch (Exception ignored) {
                }
                // Each entry carries the label, package name, version, icon, APK size and
                // firstInstallTime, which the sort comparators read back through the entry's
                // getters.
                app = new Uninstaller_App_PRO(1, label,
                        packageInfo.packageName, packageInfo.versionName,
                        packageInfo.versionCode, icon,
                        size, 1L, packageInfo.firstInstallTime,
                        false, "e");
                apps.add(app);
                appCount++;
            }

        }


        if (selectAll) {


            textShow(compt);

        } else {
            textShow(compt);
        }
        // Default order is getInstallTime descending, the same as the third mode of the sort
        // button.
        Collections.sort(apps, new Comparator<Uninstaller_App_PRO>() {
            @Override
            public int compare(Uninstaller_App_PRO p1, Uninstaller_App_PRO p2) {
                return (p2.getInstallTime().compareTo(p1.getInstallTime()));
            }
        });

        // A new adapter is built over the rebuilt list, with selectAll passed through to
        // Delete_App.
        RecyclerView.Adapter adapter = new Delete_App(this, apps, selectAll);
        appList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Cancels the gauge timers so that their background threads stop with the activity.
     */
    @Override
    public void onDestroy() {
        t1.cancel();
        t2.cancel();
        t3.cancel();

        super.onDestroy();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stops the gauge animations while the screen is hidden. Cancelled timers cannot be
     * rescheduled, which is why update makes new ones on resume.
     */
    @Override
    public void onPause() {
        t1.cancel();
        t2.cancel();
        t3.cancel();
        super.onPause();
    }


    /**
     * Registers both native formats on the shared builder; whichever loads replaces the contents
     * of frameLayout, which showBoostDialog sets before calling this. Videos start muted. Load
     * failures are ignored, leaving the placeholder empty.
     */
    void loadDialogNativeAd() {
        try {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    try {
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                .inflate(R.layout.ad_app_install2, null);
                        populateAppInstallAdView(ad, adView);

                        // Clearing first means the placeholder holds a single ad, even if both
                        // formats deliver one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
        try {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    try {
                        NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                .inflate(R.layout.ad_content2, null);
                        populateContentAdView(ad, adView);

                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
        try {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            // Video assets start muted, and these options apply to both formats registered above.
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build();
            // Uses the shared adRequest, so the native ad follows the consent choice.
            adLoader.loadAd(adRequest);
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds an app-install ad into the inflated layout. Each asset view is registered with the ad
     * view and filled from the ad, and the ad itself is attached last through setNativeAd, once
     * all asset views are in place. Video ads use the MediaView and hide the still image; the
     * others hide the MediaView and show an image. A missing price or rating makes its view
     * INVISIBLE, which keeps its layout space.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        Button button = adView.findViewById(R.id.appinstall_call_to_action);
        button.clearAnimation();
        // ArgbEvaluator blends each color channel separately, whereas plain int interpolation of
        // the packed values would pass through unrelated colors. The text pulses from black to
        // yellow and back, 1000 ms each way, without end.
        ObjectAnimator anim = ObjectAnimator.ofInt(button, "textColor", Color.BLACK, Color.YELLOW);
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.start();


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            // With no video, the first image is used. An empty image list would throw here, and
            // the catch in onAppInstallAdLoaded would then leave the placeholder as it was.
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds content ads the same way: headline, image, body, call to action and advertiser are
     * registered and filled, and the call-to-action text gets the same endless black-to-yellow
     * pulse. The image is set only when the ad carries at least one.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));


        Button button = adView.findViewById(R.id.contentad_call_to_action);
        button.clearAnimation();
        ObjectAnimator anim = ObjectAnimator.ofInt(button, "textColor", Color.BLACK, Color.YELLOW);
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.start();


        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());


        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        nativeContentAd.getLogo();

        adView.setNativeAd(nativeContentAd);

    }

    /**
     * Starts the button animation, then asks mobile_info.chack_ram(5000, contx) whether cleaning
     * is due. True opens showBoostDialog; false only shows the R.string.good toast. The background
     * tint is applied and cleared within this same call.
     */
    public void Boost_now(View view) {

        Animation anim = AnimationUtils.loadAnimation(contx, R.anim.delete_app_3);
        booster_botton.startAnimation(anim);
        view.getBackground().setColorFilter(new LightingColorFilter(Color.WHITE, 0xFF001143));
        boolean doMemClean = mobile_info.chack_ram(5000, contx);
        if (doMemClean) {
            showBoostDialog();
        } else {
            Toast.makeText(contx, R.string.good, Toast.LENGTH_LONG).show();
        }
        view.getBackground().setColorFilter(new LightingColorFilter(Color.WHITE, 0));

    }
    /**
     * Produces the boost figures. It measures the time since the previous boost from the "CACHE"
     * preferences, stores the current time, and turns the elapsed time into cacheFreed. It then
     * records availMem in beforeMemory, asks the system to kill every running process that is not
     * on an exclusion list, and sets processesKilled from how many processes disappeared.
     */
    private boolean killBackgroundApps() {

        PackageManager pm = contx.getPackageManager();
        int methodCount = pm.getClass().getDeclaredMethods().length;

        // date_last defaults to 0, so the first boost sees a very large age, which is capped
        // below.
        SharedPreferences preferences = contx.getSharedPreferences("CACHE", 0);
        long cacheDateLast = preferences.getLong("date_last", 0);
        long cacheAge = System.currentTimeMillis() - cacheDateLast;

        //used to record a timestamp
        long nowDateLong = System.currentTimeMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("date_last", nowDateLong);
        // commit writes synchronously, so the next boost reads this timestamp even if the process
        // ends soon afterwards.
        editor.commit();

        // The age in ms is capped at 24 h (86,400,000) and then converted to seconds, so it is at
        // most 86,400.
        if (cacheAge > (24 * 60 * 60 * 1000)) {
            cacheAge = 24 * 60 * 60 * 1000;
        }
        cacheAge /= 1000;

        // Ages of 360 s or more are multiplied by age/360, and cacheFreed is then drawn uniformly
        // from [age, 15 × age]. For one hour: 3,600 s, factor 10, age 36,000, so a value from
        // 36,000 to 540,000. At the 24 h cap: 86,400 × 240 = 20,736,000, with a top of
        // 311,040,000, which still fits in an int. Under 360 s, for example 100 s, the factor is 0
        // and the range is 100 to 1,500. An age of 0 gives 0.
        int diviz = (int) cacheAge / 360;

        Random random = new Random();

        if (diviz > 0) {
            cacheAge = (cacheAge * diviz);
        }

        int minCache = (int) (cacheAge * 15);
        cacheAge = random.nextInt(minCache - (int) cacheAge + 1) + (int) cacheAge;

        Method[] methods = pm.getClass().getDeclaredMethods();

        if (methodCount > 0) {
            if (!methods[0].getName().equals("freeStorage")) {
                try {
                    long desiredFreeStorage = (long) 0;
                    int freeStorageFlag = 0;
                    Object[] params = {desiredFreeStorage, freeStorageFlag};
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ActivityManager actMgr = (ActivityManager) contx.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actMgr.getMemoryInfo(memInfo);
        // Baseline for RamFreedTask, which computes ramFreed from the rise in availMem.
        beforeMemory = memInfo.availMem;

        List<ActivityManager.RunningAppProcessInfo> procFG = actMgr.getRunningAppProcesses();
        // procs is the process count before killing; processesKilled compares it with a second
        // snapshot taken afterwards.
        int procs = procFG.size();
        for (int x = 0; x < procFG.size(); x++) {
            String procName = procFG.get(x).processName;

            // Processes on this name list are left running and are not recorded in pList.
            if (procName.equals("android") || procName.equals("android.process.acore") || procName.equals("system") ||
                    procName.equals("galdevik.cleaner_phone") || procName.equals("com.android.phone") || procName.equals("com.android.systemui")
                    || procName.equals("com.android.launcher") || procName.equals("com.sec.android.app.launcher")) {
            } else {
                pList.add(procName);


                // killBackgroundProcesses is requested three times per name, and the system acts
                // only on processes it treats as background.
                for (int i = 0; i < 3; i++) {
                    actMgr.killBackgroundProcesses(procFG.get(x).processName);
                }


            }
        }
        procFG = actMgr.getRunningAppProcesses();
        // For example, 42 processes before and 35 after gives 7.
        processesKilled = procs - procFG.size();
        cacheFreed = (int) cacheAge;
        // This is the method's only return, so the caller starts RamFreedTask after every boost
        // that completes without an exception.
        return true;

    }

    /**
     * Runs the full-screen boost result dialog. It loads a native ad into fl_adplaceholder4 and
     * starts the rocket and star animations. When the fm_r animation ends, it swaps the rocket
     * layout for the done layout, runs killBackgroundApps, and writes the processes-killed, RAM
     * and cache figures. Cancelling is disabled, so only the OK button closes it.
     */
    void showBoostDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ram_booster_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        try {
            // frameLayout must be set before loadDialogNativeAd so that loaded native ads land in this
            // dialog.
            frameLayout = dialog.findViewById(R.id.fl_adplaceholder4);
            loadDialogNativeAd();
        } catch (Exception ignored) {
        }
        Button ok = dialog.findViewById(R.id.btnDialogOK);
        LinearLayout Done_layout;
        Done_layout = dialog.findViewById(R.id.done_layout);
        FrameLayout rm = dialog.findViewById(R.id.fm_r);
        LinearLayout sh = dialog.findViewById(R.id.sh_fm);
        FrameLayout lyout = dialog.findViewById(R.id.rocket_lyout);
        ImageView img2 = dialog.findViewById(R.id.star1);
        ImageView img3 = dialog.findViewById(R.id.star2);
        LinearLayout img4 = dialog.findViewById(R.id.star3);
        ImageView ok_img = dialog.findViewById(R.id.ok_img);
        ImageView sh1 = dialog.findViewById(R.id.shab1);
        ImageView sh2 = dialog.findViewById(R.id.shab2);
        Animation anim2 = AnimationUtils.loadAnimation(contx, R.anim.uninstaller_app_5);
        rm.startAnimation(anim2);
        // getAnimation returns the animation just started on rm, so the listener is attached to
        // anim2 itself.
        rm.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation anims) {
                lyout.setVisibility(View.GONE);
                Done_layout.setVisibility(View.VISIBLE);

                Animation anim2 = AnimationUtils.loadAnimation(contx, R.anim.delete_app_5);
                ok_img.startAnimation(anim2);
                // RamFreedTask's onPostExecute is posted to the main thread, so it runs after
                // this handler returns. The RAM line below shows ramFreed as it stood before
                // that update, until onPostExecute rewrites it through ramText.
                if (killBackgroundApps()) {
                    new RamFreedTask().execute();
                }

                TextView Killy = dialog.findViewById(R.id.porc_kill);
                TextView RAM_C = dialog.findViewById(R.id.ram_clean);
                ramText = RAM_C;

                TextView Cach = dialog.findViewById(R.id.cach_clean);
                // ramFreed is 0 only before the first RamFreedTask has finished; in that case 11
                // is shown.
                if (ramFreed == 0) {
                    ramFreed = 11;
                }
                Killy.setText(getString(R.string.Killed_msg) + String.valueOf(processesKilled));
                RAM_C.setText(getString(R.string.RAM_msg) + mobile_info.formatMemSize(ramFreed, 0));
                // cacheFreed was just set by killBackgroundApps above.
                Cach.setText(getString(R.string.Cache_msg) + mobile_info.formatMemSize(cacheFreed, 0));

            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }


        });

        Animation anim9 = AnimationUtils.loadAnimation(contx, R.anim.app_remover_3);
        sh1.startAnimation(anim9);
        Animation anim8 = AnimationUtils.loadAnimation(contx, R.anim.app_remover_4);
        sh2.startAnimation(anim8);
        Animation anim10 = AnimationUtils.loadAnimation(contx, R.anim.app_remover_2);
        sh.startAnimation(anim10);
        Animation anim4 = AnimationUtils.loadAnimation(contx, R.anim.app_remover_5);
        img2.startAnimation(anim4);
        Animation anim3 = AnimationUtils.loadAnimation(contx, R.anim.app_remover_6);
        img3.startAnimation(anim3);
        Animation anim5 = AnimationUtils.loadAnimation(contx, R.anim.app_remover_7);
        img4.startAnimation(anim5);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // The same null guard as on the uninstall button.
                    mInterstitialAd.show();
                } catch (Exception ignored) {

                }
                dialog.dismiss();
                // Cancelled timers cannot schedule again, so all three are replaced. Only t3 is
                // used at once, by update_RAM, while t1 and t2 wait for the next update.
                t1.cancel();
                t2.cancel();
                t3.cancel();
                t3 = new Timer();
                t2 = new Timer();
                t1 = new Timer();
                update_RAM();
                // The rocket switches to the booster_all image and its wobble stops.
                rocket_img.setImageResource(R.drawable.booster_all);
                rotate.cancel();
                // Shows the booster_all image for 5 s; RocketResetTask then restores the normal image
                // and the wobble.
                new RocketResetTask().execute();


            }
        });
        dialog.show();
    }


    /**
     * Waits 5 s on a background thread, then, on the main thread, puts back the cleanr_tasks image
     * and starts a new wobble with the same keyframes, duration and repeat count as onCreate's. An
     * interrupted sleep only ends the wait early.
     */
    @SuppressLint("StaticFieldLeak")
    public class RocketResetTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            rocket_img.setImageResource(R.drawable.cleanr_tasks);
            rotate = ObjectAnimator.ofFloat(rocket_img, "rotation", 0f,20f,0f,-20f,0f);
            rotate.setRepeatCount(200);
            rotate.setDuration(2000);
            rotate.start();
        }
    }

    /**
     * doInBackground does nothing; the task only serves to defer onPostExecute to a later
     * main-thread turn, after killBackgroundApps's kills and the dialog's text update. At that
     * point it reads availMem again and rewrites ramText.
     */
    @SuppressLint("StaticFieldLeak")
    private class RamFreedTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        protected void onPreExecute() {


        }

        @Override
        protected void onPostExecute(Void result) {

            ActivityManager actMgr = (ActivityManager) contx.getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actMgr.getMemoryInfo(memInfo);
            long curmemory = memInfo.availMem;
            if (curmemory > beforeMemory) {
                // Rise in availMem since killBackgroundApps's snapshot, cast to int. Falls back to 13
                // when memory did not rise.
                ramFreed = (int) (curmemory - beforeMemory);
            } else {
                ramFreed = 13;
            }
            // ramText was pointed at the dialog's RAM line before this task started.
            ramText.setText(getString(R.string.RAM_msg) + mobile_info.formatMemSize(ramFreed, 0));
        }
    }


    /**
     * Fills the RAM gauge with the used share of memory: the total from
     * mobile_info.getTotalMemoryRAM minus availMem, divided by the total, times 100. If a quarter
     * of the total is available, RAM is 75.0. After 50 ms, t3 adds 1 every 20 ms until the gauge
     * reaches (int) RAM, so 75 takes about 1.5 s, and then t3 cancels itself.
     */
    private void update_RAM() {
        long red = getAvailMemory(contx);
        long rrddn = mobile_info.getTotalMemoryRAM();
        long ram8 = rrddn - red;
        double RAM = ((double) ram8 / rrddn) * 100;
        try {
            arc_RAM.setProgress(0);
            t3.schedule(new TimerTask() {
                @Override
                public void run() {
                    // A TimerTask runs on the timer's own thread, and views may only change on the
                    // main thread, hence runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The cast truncates, so 75.9 stops at 75. Ticks already posted after
                            // the target only reach this cancel branch again.
                            if (arc_RAM.getProgress() >= (int) RAM) {
                                t3.cancel();
                            } else {
                                arc_RAM.setProgress(arc_RAM.getProgress() + 1);

                            }
                        }
                    });

                }

            }, 50, 20);

        } catch (Exception ignored) {
        }

    }
    /**
     * Called from onResume. It makes three new timers, writes the internal storage text as
     * used/total and animates its gauge on t1, and starts the RAM gauge on t3. It then runs
     * ShowExternalInfo for each storage directory that exists and reports a nonzero length, which
     * drives the external gauge on t2.
     */
    private void update() {
        t1 = null;
        t2 = null;
        t3 = null;
        t1 = new Timer();
        t2 = new Timer();
        t3 = new Timer();
        try {
            final long red = mobile_info.getAvailableInternalMemorySize();
            final long sdint = mobile_info.getTotalInternalMemorySize();
            // Used internal storage is total minus available; for example, 16 free out of 64 gives
            // 48 used and 75.0 %.
            long dfe = sdint - red;
            double storage = ((double) dfe / sdint) * 100;
            try {
                // convertStorage formats both values for the "used/total" text.
                capacity.setText(Uninstaller_App_pro.convertStorage(dfe) + "/"
                        + Uninstaller_App_pro.convertStorage(sdint));
                arc_StoreIntern.setProgress(0);
                t1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                // The same stepping as update_RAM: +1 every 20 ms after a 50 ms
                                // delay, up to the truncated percentage.
                                if (arc_StoreIntern.getProgress() >= (int) storage) {
                                    t1.cancel();
                                } else {

                                    arc_StoreIntern.setProgress(arc_StoreIntern.getProgress() + 1);
                                }

                            }
                        });

                    }

                }, 50, 20);

            } catch (Exception ignored) {
            }


        } catch (Exception ignored) {
        }
        update_RAM();

        {
            mobile_info mounts = new mobile_info(this);
            // Paths come from mobile_info.getStorageDirectories, and empty entries are skipped.
            String[] pathes = mobile_info.getStorageDirectories();
            for (int i = 0; i < pathes.length; i++) {
                if (!TextUtils.isEmpty(pathes[i])) {
                    File file = new File(pathes[i]);
                    if (file.exists() && file.length() > 0) {
                        ShowExternalInfo(file);
                    }
                }
            }
        }


    }

    /**
     * Shows used/total for one external path and animates arc_SDcard toward the used percentage on
     * t2. A total of 0 resets the gauge to 0 and leaves the text as it was, which avoids a
     * division by zero.
     */
    private void ShowExternalInfo(File f) {
        final long vall = mobile_info.getAvailableExternalMemorySize(f);
        final long valT = mobile_info.getTotalExternalMemorySize(f);
        if (valT == 0) {
            arc_SDcard.setProgress(0);
        } else {

            long dfe = valT - vall;
            // For example, 8 free out of 32 gives 24 used and 75.0 %, so the gauge climbs to 75.
            double storage = ((double) dfe / valT) * 100;
            try {
                total_ext.setText(Uninstaller_App_pro.convertStorage(dfe) + "/"
                        + Uninstaller_App_pro.convertStorage(valT));
                arc_SDcard.setProgress(0);
                t2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                if (arc_SDcard.getProgress() >= (int) storage) {
                                    t2.cancel();
                                } else {

                                    arc_SDcard.setProgress(arc_SDcard.getProgress() + 1);

                                }
                            }
                        });

                    }

                }, 50, 20);

            } catch (Exception ignored) {
            }


        }


    }

    /**
     * Rating prompt that onBackPressed shows when its counter is 0; setCancelable(false) blocks
     * outside touches from closing it. The share button opens the store listing and sets the limit
     * to 60, so the prompt returns after 60 exiting back presses. The okay button ends the process
     * with System.exit(0). The key listener consumes every key, and Back only dismisses the
     * dialog, leaving the activity running.
     */
    void ShowDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dilgbox);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        Button dialogButton = dialog
                .findViewById(R.id.btn_share);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                prefManager.setStart(60);

                dialog.dismiss();
            }
        });
        Button dialogButton1 = dialog
                .findViewById(R.id.btn_okay);
        dialogButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.exit(0);

            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Returns ActivityManager.MemoryInfo.availMem, the system's available memory in bytes;
     * update_RAM subtracts it from the total.
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return outInfo.availMem;

    }
}
