/*
 * Splash screen that runs a 2.5-second animation on the app image while it requests ad consent and
 * loads an interstitial. onCreate builds the InterstitialAd, starts the animation with anim, then
 * attaches the listener with seter. When the animation starts, requestConsent asks the consent SDK
 * for the user's status. Depending on that status, the ad is loaded with or without
 * personalization, or not at all. When the animation ends, the main activity is started, the
 * interstitial is asked to show, and the splash finishes.
 */
package galdevik.DeleteApps;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;
import galdevik.DeleteApps.Uninstaller.PrefMnger;
import galdevik.DeleteApps.remover.ram.Uninstaller_App_ram;
import galdevik.DeleteApps.uninstall.Uninstaller_App;

public class Uninstaller_App_Splsh extends Uninstaller_App {
    private Animation animation;
    ImageView remover;
    PrefMnger prefManager;
    String Task_inter="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    InterstitialAd Inter_Task_inter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uninstall_apps_splsh);
        remover = (ImageView) findViewById(R.id.appImg);
        prefManager = new PrefMnger(this);
        Inter_Task_inter = new InterstitialAd(this);
        Inter_Task_inter.setAdUnitId(Task_inter);
        Uninstaller_App_ram TextChanger = (Uninstaller_App_ram) findViewById(R.id.wait);
        TextChanger.start();
        anim();
        // seter runs after anim, so the animation already exists when the listener is attached.
        seter();
    }

    public void seter() {
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                System.out.println("maa="+"begin");
                requestConsent();
                System.out.println("maa="+"end");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The main activity is started first; the interstitial show follows, then this
                // screen closes.
                Intent intent = new Intent(Uninstaller_App_Splsh.this, Delete_Apps_MainActivity.class);
                Uninstaller_App_Splsh.this.startActivity(intent);
                System.out.println("maa="+"begin ADS");
                Inter_Task_inter.show();
                System.out.println("maa="+"end ADS");
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

    }

    private void anim() {
        animation = AnimationUtils.loadAnimation(this, R.anim.uninstaller_app);
        // Overrides the duration from the animation resource; these 2500 ms are the time available
        // for the consent check and ad load before show is called.
        animation.setDuration(2500);
        remover.startAnimation(animation);
    }
    private void showPersonalizedAds() {
        try {
            System.out.println("maa="+"ads on");

            Inter_Task_inter.loadAd(new AdRequest.Builder().build());
    System.out.println("maa="+"ads show");
        } catch (Exception ignored) {
        }
    }
    private void showNonPersonalizedAds() {
        try {
            Inter_Task_inter.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build());
        } catch (Exception ignored) {
        }
    }
    public Bundle getNonPersonalizedAdsBundle() {
        // The "npa" extra set to "1" asks AdMob for non-personalized ads.
        Bundle extras = new Bundle(); extras.putString("npa", "1"); return extras;
    }
    // Ask for the user's ad consent status and load the interstitial accordingly
    private void requestConsent() {
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        System.out.println("maa="+"1");
        // The result arrives asynchronously in the listener, possibly after the animation has
        // ended.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                System.out.println("maa="+"2");
                // PERSONALIZED loads a normal ad, UNKNOWN defers to askConsent, NON_PERSONALIZED
                // loads with the npa extra; any other status loads nothing.
                switch (consentStatus) {
                    case PERSONALIZED:
                        System.out.println("maa="+"PERSONALIZED");
                        {
                        showPersonalizedAds();}
                        break;
                    case UNKNOWN:
                        System.out.println("maa="+"UNKNOWN");
                        {
                        askConsent();
                        System.out.println("maa="+"know END");}
                        break;
                    case NON_PERSONALIZED:
                        System.out.println("maa="+"NON_PERSONALIZED");
                        showNonPersonalizedAds();
                        break;
                    default:
                        System.out.println("maa="+"default");
                }
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {} });

    }
    void askConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Inside the EEA or at an unknown location no ad is loaded; elsewhere a personalized ad is
        // loaded.
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
           System.out.println("maa="+"UE");

        } else {
           System.out.println("maa="+"DZ");
           showPersonalizedAds();
        }
    }
}
