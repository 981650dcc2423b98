/*
 * Lists running app processes and lets the user kill them one at a time by swiping, or kill all
 * checked ones at once, then shows a result dialog, with banner and native ads around it. ScanTask
 * reads the running processes off the main thread, keeps those with a listed importance and a
 * positive PSS, sorts them, and installs an adapter chain whose swipe callback is onDismiss. A
 * swiped item whose package isImportant goes through a confirm dialog that calls onTaskKill; any
 * other item is killed and removed at once. The kill button snapshots available memory, starts
 * KillTask over the checked items and opens the result dialog, which reports processesKilled.
 * Native ads share one AdLoader.Builder and render into whatever frameLayout points at when they
 * arrive.
 */
package galdevik.DeleteApps.remover;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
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
import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;

import galdevik.DeleteApps.R;
import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.remover.ram.Uninstaller_App_ram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own swipe-dismiss callback, as the click listener for btnKill and as a
 * DialogTaskKillListener, so the list, the button and the dialogs all route back into this
 * activity.
 */
public class Booster_phone_Main extends SwipeBackActivity implements OnDismissCallback, View.OnClickListener, Booster_Dialog.DialogTaskKillListener {
    /**
     * Largest per-process PSS, in bytes, seen by the last ScanTask. It is reset to 0 at the
     * start of each scan.
     */
    public static int mem;

    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    /**
     * Container for native ads. It starts as the activity's placeholder, and showResultDialog
     * repoints it to the dialog's placeholder, so ads that load after that land in the dialog.
     */
    FrameLayout frameLayout;
    AdLoader.Builder builder;
    String Task_inter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    String banner = "YOUR_BANNER_AD_UNIT_ID";
    AdView mAdView;
    private ListView swipeListView;
    /**
     * Null until ScanTask.onPostExecute installs it; onDismiss, onTaskKill and KillTask all read
     * from it.
     */
    private App_Remover_adp adapter = null;
    /**
     * Assigned in onCreate just after the scan starts. The scan fetches its own ActivityManager,
     * so only the click, swipe and dialog handlers depend on this field.
     */
    private ActivityManager acm = null;
    private Button btnKill;
    /**
     * Available system memory in bytes, from ActivityManager.MemoryInfo.availMem, taken before and
     * after KillTask runs.
     */
    private long beforeMemory;
    private long aftermemory;
    /**
     * Count shown in the result dialog. It starts at 1, and KillTask replaces it with the number
     * of checked items it killed.
     */
    private int processesKilled = 1;
    LinearLayout mProgressBar;
    Context conx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uninstaller_apps_layout);
        setTitle(R.string.task);


        swipeListView = (ListView) findViewById(R.id.list);

        btnKill = (Button) findViewById(R.id.btnKill);
        btnKill.setOnClickListener(this);
        mProgressBar = (LinearLayout) findViewById(R.id.prgr);
        this.conx = this;
        // The scan runs on a background thread while the layout's waiting view animates; the list
        // stays empty until onPostExecute.
        new ScanTask().execute();


        this.acm = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Banner load errors are ignored. The listener shows the banner only once an ad loads and
        // removes it from the layout on failure.
        try {
            mAdView = (AdView) findViewById(R.id.banarView4);
            mAdView.loadAd(Delete_Apps_MainActivity.adRequest);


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
        } catch (Exception e) {

        }


        try {
            frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder3);
            // Initializes the Mobile Ads SDK once here, before onResume asks the shared builder
            // for native ads.
            MobileAds.initialize(this, ADMOB_APP_ID);
            // The builder is created once and reused by both native-ad loaders. If this block
            // throws, builder stays null, and loadNativeAd's exception is absorbed by onResume.
            builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        } catch (Exception e) {

        }



    }

    @Override
    public void onResume() {
        // setbar adds a status-bar overlay view. loadNativeAd then fills frameLayout, which still
        // points at the activity placeholder unless the result dialog has been opened.
        setbar(this);
        try {
            loadNativeAd();
        } catch (Exception e) {
        }


        super.onResume();
    }

    @Override
    public void onBackPressed() {

        try {
            // Shows the interstitial held statically by Delete_Apps_MainActivity if it can; any
            // exception is ignored so that the activity still finishes.
            Delete_Apps_MainActivity.Inter_Task_inter.show();
        } catch (Exception e) {
        }

        finish();
    }

    @Override
    public void onClick(View v) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        this.acm.getMemoryInfo(memoryInfo);
        // Snapshot of available memory before the kill task, for comparison in
        // KillTask.onPostExecute.
        beforeMemory = memoryInfo.availMem;
        try {
            // KillTask runs asynchronously, and the result dialog opens right away without waiting
            // for it; the killed count is read only when the dialog's first animation ends.
            new KillTask().execute();
        } catch (Exception e) {
        }


        try {
            showResultDialog();
        } catch (Exception e) {
        }


    }


    @Override
    public void onTaskKill(int position) {
        // Kills the package of the item at position, then drops that item from the adapter.
        // Position is the index captured when the confirm dialog was opened.
        App_Remover_info pi = adapter.getItem(position);
        acm.killBackgroundProcesses(pi.getPackageName());

        adapter.remove(adapter.getItem(position));
        adapter.notifyDataSetChanged();


    }


    /**
     * Fixed set of names that need confirmation before a kill. Matches are exact, so a process
     * name that only extends one of these names is not treated as important.
     */
    private boolean isImportant(String packName) {

        if (packName.equals("android") || packName.equals("android.process.acore") || packName.equals("system") || packName.equals("com.android.phone") || packName.equals("com.android.systemui") || packName.equals("com.android.launcher") || packName.equals("galdevik.cleaner_phone") || packName.equals("com.sec.android.app.launcher")) {
            return true;
        }

        return false;
    }

    @Override
    public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
        // reverseSortedPositions run from highest to lowest, so removing an item never shifts the
        // index of one still to be handled. An important package stays in the list and goes to the
        // confirm dialog, and the notify call redraws the list with that item still present.
        for (int position : reverseSortedPositions) {


            App_Remover_info pi = adapter.getItem(position);

            if (this.isImportant(pi.getPackageName())) {
                showKillConfirmDialog(position, pi.getIcon(), pi.getTitle());

                adapter.notifyDataSetChanged();
            } else {
                acm.killBackgroundProcesses(pi.getPackageName());
                adapter.remove(adapter.getItem(position));

                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Asks before killing an important process. The dialog is not cancelable, so only OK, which
     * calls onTaskKill(pos), or Cancel can close it.
     */
    void showKillConfirmDialog(final int pos, final int icon, String title) {
        final Dialog dg2 = new Dialog(conx);
        dg2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Window features must be requested before setContentView.
        dg2.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dg2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dg2.setCancelable(false);
        dg2.setContentView(R.layout.booster_dialog2);
        dg2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView proc_name = dg2.findViewById(R.id.proc_name);
        ImageView proc_img = dg2.findViewById(R.id.proc_img);
        Button okButton = dg2.findViewById(R.id.killer_ok);
        Button cancelButton = dg2.findViewById(R.id.killer_cancel);
        try {
            // Icon values of zero or below are treated as no resource and leave the layout's
            // default image.
            if (icon > 0)
                proc_img.setImageResource(icon);
        } catch (Exception e) {
        }
        try {
            // A null or empty title falls back to the title_1 string.
            if (!TextUtils.isEmpty(title))
                proc_name.setText(title);
            else
                proc_name.setText(getResources().getString(R.string.title_1));
        } catch (Exception e) {
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaskKill(pos);
                dg2.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dg2.dismiss();

            }
        });
        dg2.show();

    }

    void showResultDialog() {


        // Full-screen result dialog that cannot be cancelled; only its OK button closes it, and
        // that button also finishes the activity.
        final Dialog dg = new Dialog(
                conx,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dg.setCancelable(false);

        dg.setContentView(R.layout.boost_dialog);
        dg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        try {
            // Repointing frameLayout here means the dialog loader's ad, and any ad still pending
            // from onResume, renders inside this dialog.
            frameLayout = dg.findViewById(R.id.fl_adplaceholder7);
            loadDialogNativeAd();

        } catch (Exception e) {
        }


        final ImageView ok_img2 = dg.findViewById(R.id.ok_img2);

        final LinearLayout Laout_1 = dg.findViewById(R.id.Laout_1);
        final LinearLayout Laout_2 = dg.findViewById(R.id.Laout_2);
        final ImageView done_1 = dg.findViewById(R.id.clean_done_1);
        final ImageView done_2 = dg.findViewById(R.id.clean_done_2);

        FrameLayout frml2 = dg.findViewById(R.id.fm2);

        Animation anim2 = AnimationUtils.loadAnimation(conx, R.anim.uninstaller_app_3);
        frml2.startAnimation(anim2);
        // When the entrance animation of fm2 ends, the first panel is swapped for the second and
        // the killed count is written. For example, with processesKilled at 3 the text is the
        // Killed_msg string followed by "3".
        frml2.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Laout_1.setVisibility(View.GONE);
                Laout_2.setVisibility(View.VISIBLE);

                Animation anim5 = AnimationUtils.loadAnimation(conx, R.anim.delete_app_5);
                ok_img2.startAnimation(anim5);
                final TextView tx = dg.findViewById(R.id.porc_kill2);
                tx.setText(getString(R.string.Killed_msg) + String.valueOf(processesKilled));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        Animation anim6 = AnimationUtils.loadAnimation(conx, R.anim.uninstaller_app_4);
        done_2.startAnimation(anim6);
        Animation anim7 = AnimationUtils.loadAnimation(conx, R.anim.app_remover_8);
        done_1.startAnimation(anim7);

        final Button btnok2 = dg.findViewById(R.id.btnDgOK);
        btnok2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView2) {
                // Makes the same interstitial attempt as onBackPressed, then finishes the activity
                // before dismissing the dialog.
                try {
                    Delete_Apps_MainActivity.Inter_Task_inter.show();
                } catch (Exception e) {
                }


                finish();
                dg.dismiss();

            }
        });
        dg.show();
    }

    /**
     * Kills the package of every checked item in the background and records how many it killed;
     * onPostExecute then reads availMem into aftermemory.
     */
    private class KillTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            int i = 0, killed = 0;
            try {
                // Walks the adapter by index. For example, with five items of which 0, 2 and 4 are
                // checked, it makes three kills and processesKilled becomes 3.
                for (i = 0; i < adapter.getCount(); i++) {
                    App_Remover_info pi = adapter.getItem(i);
                    if (pi.isChecked()) {
                        acm.killBackgroundProcesses(pi.getPackageName());
                        killed++;
                    }
                }
            } catch (Exception e) {
                processesKilled = i;
            }

            processesKilled = killed;


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            acm.getMemoryInfo(memoryInfo);
            aftermemory = memoryInfo.availMem;

        }

    }

    /**
     * Registers both native ad formats on the shared builder, asks for muted video, installs a
     * listener that ignores failures, then builds the loader and starts a load with the shared
     * request. Unlike in loadDialogNativeAd, the content-ad registration and the final build sit
     * outside any try, so their exceptions reach onResume's catch.
     */
    void loadNativeAd() {
        try {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    try {
                        // Inflates the activity-sized layout; removeAllViews keeps the placeholder
                        // down to the newest ad.
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                .inflate(R.layout.ad_app_install, null);
                        populateAppInstallAdView(ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
        }


        builder.forContentAd(new com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                try {
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content, null);
                    populateContentAdView(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                } catch (Exception e) {
                }

            }
        });


        try {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
        } catch (Exception e) {
        }


        // The failure callback is empty, so a failed load leaves frameLayout as it was.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();


        adLoader.loadAd(Delete_Apps_MainActivity.adRequest);

    }

    /**
     * Same as loadNativeAd but inflates the dialog variants of the ad layouts. It is called after
     * frameLayout points into the result dialog.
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
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
        }

        try {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    try {
                        NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content2, null);
                        populateContentAdView(ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (Exception e) {
                    }

                }
            });
        } catch (Exception e) {
        }


        // Options, build and load share one try here, so a failure in any of them is absorbed in
        // this method rather than by the caller.
        try {
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build();


            adLoader.loadAd(Delete_Apps_MainActivity.adRequest);
        } catch (Exception e) {
        }

    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // The VideoController is read first because its hasVideoContent result decides below which
        // of the two asset views is used.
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

        // Blink the call-to-action text between black and yellow
        Button calltoaction = adView.findViewById(R.id.appinstall_call_to_action);
        calltoaction.clearAnimation();
        // ArgbEvaluator is needed because ofInt alone would interpolate the two colours as plain
        // integers rather than channel by channel.
        ObjectAnimator anim = ObjectAnimator.ofInt(calltoaction, "textColor", Color.BLACK, Color.YELLOW);
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        // With REVERSE it fades 1000 ms to yellow and 1000 ms back, so one cycle takes 2 s.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

// Show the video in the media view if there is one, otherwise the first image.


        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // The unused one of the two views is set GONE so that it takes no space; the image branch
        // reads index 0 of getImages directly.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // INVISIBLE rather than GONE keeps the space of a missing price or rating, so the rest of
        // the ad layout does not shift.
        if (nativeAppInstallAd.getPrice() == null) {
// Hide the view if the assets is missing.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
// Show and populate the view if the assets is present.
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
// Hide the view if the assets is missing.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

// Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Content ads use no media view here, and the first image is set only when the ad supplies
        // at least one.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        Button calltoaction = adView.findViewById(R.id.contentad_call_to_action);
        calltoaction.clearAnimation();
        // Same endless black-to-yellow blink of the call-to-action as in populateAppInstallAdView.
        ObjectAnimator anim = ObjectAnimator.ofInt(calltoaction, "textColor", Color.BLACK, Color.YELLOW);
        anim.setDuration(1000);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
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

// Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }


    public Booster_phone_Main() {

    }


    /**
     * From KitKat on, makes the status bar translucent and adds a color_end view of status-bar
     * height to the decor view, so that colour shows behind the bar; on older versions the window
     * is left unchanged.
     */
    public static void setbar(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window w = activity.getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int statusbarHeight = getStatusBarHeight(activity);

            // Colored view drawn behind the translucent status bar
            View view = new View(activity);
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            // The height is set after creating the WRAP_CONTENT params so that the overlay is
            // exactly as tall as the status bar.
            view.getLayoutParams().height = statusbarHeight;

            ((ViewGroup) w.getDecorView()).addView(view);

            view.setBackground(activity.getResources().getDrawable(
                    R.color.color_end));
        }

    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform dimen status_bar_height. getIdentifier returns 0 when it is
        // absent, so the result stays 0 and the overlay gets zero height.
        int resourceId = activity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);

        }
        return result;
    }

    /**
     * Finds the processes worth listing off the main thread, then hands a sorted list to a new
     * adapter on the main thread.
     */
    public class ScanTask extends AsyncTask<Void, Void, ArrayList<App_Remover_info>> {

        ScanTask() {
        }

        @Override
        protected void onPreExecute() {
            // Starts the waiting view with id wait so that it animates while doInBackground runs.
            Uninstaller_App_ram run = (Uninstaller_App_ram) findViewById(R.id.wait);
            run.start();

        }

        @Override
        protected ArrayList<App_Remover_info> doInBackground(Void... params) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> lstAppInfo = am.getRunningAppProcesses();
            mem = 0;
            ArrayList<App_Remover_info> processes = new ArrayList<App_Remover_info>();

            new App_Remover_info.PackagesInfo(conx);
            for (ActivityManager.RunningAppProcessInfo processInfo : lstAppInfo) {
                // Skip this app's own processes

                String pn = processInfo.processName;
                // contains rather than equals also skips this app's secondary processes, whose
                // names extend the package name.
                if (pn.contains(getPackageName()))
                    continue;
                // Only these four importance levels are listed; other levels, such as
                // IMPORTANCE_EMPTY, are skipped.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE
                        || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
                        || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                        ) {
                    App_Remover_info pi = new App_Remover_info(conx,
                            processInfo);
                    pi.loadAppInfo();


                    // Each process not on the isImportant list starts checked, so KillTask
                    // includes it.
                    if (!isImportant(pn))
                        pi.setChecked(true);
                    if (pi.isGoodProcess()) {
                        Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(new int[]{processInfo.pid});
                        for (android.os.Debug.MemoryInfo pidMemoryInfo : memoryInfoArray) {
                            // getTotalPss is in kilobytes, so multiplying by 1024 gives bytes; for
                            // example, 2048 KB becomes 2,097,152. mem keeps the largest such value
                            // across the scanned processes.
                            pi.setMem(pidMemoryInfo.getTotalPss() * 1024);
                            if (pidMemoryInfo.getTotalPss() * 1024 > mem) {
                                mem = pidMemoryInfo.getTotalPss() * 1024;
                            }
                        }
                        // Processes that report no PSS are left out of the list.
                        if (pi.mem > 0)

                            processes.add(pi);

                    }

                }

            }


            return processes;
        }

        @Override
        protected void onPostExecute(ArrayList<App_Remover_info> result) {
            // Once results arrive, the progress container is hidden and btnKill is animated in.
            mProgressBar.startAnimation(
                    AnimationUtils.loadAnimation(conx, android.R.anim.fade_out));
            mProgressBar.clearAnimation();
            mProgressBar.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(conx, R.anim.app_remover_1);
            btnKill.startAnimation(anim);


            // The list is sorted by MemoryComparator and then wrapped: SwipeDismissAdapter reports
            // swipes to onDismiss, and ScaleInAnimationAdapter animates rows in, with its list set
            // before it becomes the adapter.
            Collections.sort(result, new MemoryComparator());
            adapter = new App_Remover_adp(conx, result);
            swipeListView.setFocusableInTouchMode(true);

            ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(new SwipeDismissAdapter(adapter, Booster_phone_Main.this));
            scaleInAnimationAdapter.setAbsListView(swipeListView);
            swipeListView.setAdapter(scaleInAnimationAdapter);

        }

    }
}
