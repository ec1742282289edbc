/*
 * Adapts AppLovin banner, interstitial and rewarded ads to the AdMixer mediation base class.
 * initAdapter reads the zone id and an optional banner height from the matching network entry. It
 * starts SDK initialization on a background thread and reads layout resource ids from the adapter
 * extras. Each load method builds the matching AppLovin object, keeps it in a field and turns SDK
 * callbacks into the base class fire events, with handleAdLoaded reporting received and shown.
 * With loadOnly set, a successful interstitial or rewarded load only sets hasAd, and a later
 * show() call displays that ad.
 */
package com.mitetix.applovin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mitetix.admixerssp.ads.AdInfo;
import com.mitetix.admixerssp.common.AdMixer;
import com.mitetix.admixerssp.common.AdMixerLog;
import com.mitetix.admixerssp.common.util.DebugUtils;
import com.mitetix.admixerssp.mediation.BaseAdAdapter;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinAdapter extends BaseAdAdapter {

    private static final String TAG = "AppLovin";

    /**
     * Zone id from the first key_info object; while it stays null, every load method returns
     * false.
     */
    private String adunitId;

    private AppLovinAdView adView;

    private AppLovinInterstitialAdDialog interstitialAd;

    private AppLovinIncentivizedInterstitial incentivizedInterstitial;

    private Activity baseActivity;

    /**
     * Set when an ad is loaded under loadOnly and cleared by show(), so each loaded ad is shown at
     * most once through show().
     */
    private boolean hasAd = false;

    /**
     * Ad delivered by the interstitial zone load; showAndRender needs it both for the immediate
     * show and in show().
     */
    private AppLovinAd loadedAd;

    /**
     * Resource ids read from the adapter extras in initAdapter; each stays 0 when its key is
     * absent.
     */
    private int mIcon;
    private int mNativeLayout;
    private int mSetAdvertiserId;
    private int mTitle;
    private int mDesc;
    private int mBtn_cta;
    private int main_image;
    /**
     * height comes from the network entry; adSize_height picks the banner pixel height in loadAd,
     * and 0 there means the 50dp default.
     */
    private int height = 0;
    private int adSize_height = 0;

    @Override
    public void closeAdapter() {
        super.closeAdapter();
        // The banner view is destroyed before the reference is dropped, so a later getView()
        // returns null.
        if(adView != null) {
            AdMixerLog.d("AppLovin close banner");
            adView.destroy();
            adView = null;
        }
        if(interstitialAd != null){
            AdMixerLog.d("AppLovin close interstitial");
            interstitialAd = null;
        }
        if(incentivizedInterstitial != null){
            incentivizedInterstitial = null;
        }
    }

    @Override
    public String getAdapterName() {
        return TAG;
    }

    @Override
    public View getView() {
        return adView;
    }

    /**
     * Called from the banner and interstitial adReceived callbacks and from the rewarded
     * adDisplayed callback, so which fields are set decides whether it only reports the load or
     * also shows and reports a shown event.
     */
    public void handleAdLoaded() {
        AdMixerLog.d("Applovin handleAdLoaded");
        if(interstitialAd != null){
            if(!loadOnly){
                AdMixerLog.d("Applovin interstitial show");
                // loadedAd was assigned by the interstitial load listener just before this call.
                interstitialAd.showAndRender(loadedAd);
            } else {
                hasAd = true;
            }
        }
        // The received event fires for every format, including banners, whether or not loadOnly is
        // set.
        fireOnAdReceived();
        if(!loadOnly && interstitialAd != null){
            fireOnInterstitialAdShown();
        }

        // On the rewarded path this runs from adDisplayed, so the ad is already on screen when
        // shown is reported.
        if(!loadOnly && incentivizedInterstitial != null){
            fireOnInterstitialAdShown();
        }
    }

    @Override
    public void initAdapter(Context c, ArrayList<AdMixer.AdnetworkInfo> adNetworks, AdInfo adInfo) {
        super.initAdapter(c, adNetworks, adInfo);
        AdMixerLog.d("Applovin init start");
        if(adNetworks == null) {
            AdMixerLog.e("Applovin key is null");
            return;
        }
        for(AdMixer.AdnetworkInfo network : adNetworks) {
            // Only the entry named AppLovin whose adUnitId matches the requested unit is used, and
            // the loop stops after it even when parsing fails.
            if(!network.name.equals("AppLovin") || !network.adUnitId.equals(adInfo.getAdUnitId())) {
                continue;
            }

            // A height of 0 or less leaves the field at 0, which loadAd maps to 50dp.
            if(network.height > 0) {
                height = network.height;
                adSize_height = network.height;
            }

            try {
                // key_info is parsed as a JSON array and only its first element is read, for
                // example [{"zone_id":"abc"}] sets adunitId to "abc".
                JSONArray jsonArray = new JSONArray(network.key_info);
                if(jsonArray.length() > 0) {
                    JSONObject keyObject = jsonArray.optJSONObject(0);
                    if(keyObject != null && keyObject.has("zone_id")) {
                        adunitId = keyObject.optString("zone_id",null);
                        System.out.println("zone_id: "+adunitId);
                    }
                }
            } catch (JSONException e) {
                // A parse error reports a receive failure and sends a debug report, but the rest
                // of initAdapter still runs with adunitId left null.
                fireOnAdReceiveAdFailed(-2147483642, "parse error");
                DebugUtils.sendError(c, adInfo, "AppLovin parse error", e.getMessage());
                AdMixerLog.d("Applovin: " + e.getMessage().toString());
                e.printStackTrace();
            }
            break;
        }

        // The advertising id lookup blocks, so it runs off the calling thread; if it throws, SDK
        // initialization is skipped on this thread.
        new Thread(() -> {
            try {
                currentGaid = AdvertisingIdClient.getAdvertisingIdInfo(c).getId();
                final AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(SDK_KEY)
                        .build();

                // The completion listener is empty, so the load methods do not wait for
                // initialization to finish.
                AppLovinSdk.getInstance(c).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                    {
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
        }).start();

        try {
            // Extras are looked up under the adapter name "AppLovin"; a null result skips all of
            // the resource id reads.
            JSONObject extras = adInfo.getAdapterAdInfo(getAdapterName());
            if (extras != null) {
                if (height > 0) {
                    adSize_height = height;
                }
                // Each key is optional; a value that is not an int makes getInt throw, and the
                // broad catch then leaves the later keys unset.
                if(extras.has("nativeLayout")) {
                    mNativeLayout = extras.getInt("nativeLayout");
                }
                if(extras.has("iv_icon")) {
                    mIcon = extras.getInt("iv_icon");
                }
                if(extras.has("tv_title")) {
                    mTitle = extras.getInt("tv_title");
                }
                if(extras.has("setAdvertiserId")) {
                    mSetAdvertiserId = extras.getInt("setAdvertiserId");
                }
                if(extras.has("tv_desc")) {
                    mDesc = extras.getInt("tv_desc");
                }
                if(extras.has("iv_main")) {
                    main_image = extras.getInt("iv_main");
                }
                if(extras.has("btn_cta")) {
                    mBtn_cta = extras.getInt("btn_cta");
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean loadAd(Context c, RelativeLayout parent) {
        AdMixerLog.d("AppLovin banner loadAd start");
        // The banner path returns false here without firing a failure event, unlike the
        // interstitial path.
        if (adunitId == null) {
            AdMixerLog.e("AppLovin adunit id is empty.");
            return false;
        }

        adformat = "banner";
        isInterstitial = 0;

        adView = new AppLovinAdView(AppLovinAdSize.BANNER, adunitId);

        int height = AppLovinSdkUtils.dpToPx(this.context, 50);
        // Only 50, 100, 250 and 480 are recognized; any other value, such as 0 or 300, gives a
        // 50dp banner.
        switch(adSize_height){
            case 50:
                height = AppLovinSdkUtils.dpToPx(this.context, 50);
                break;
            case 100:
                height = AppLovinSdkUtils.dpToPx(this.context, 100);
                break;
            case 250:
                height = AppLovinSdkUtils.dpToPx(this.context, 250);
                break;
            case 480:
                height = AppLovinSdkUtils.dpToPx(this.context, 480);
                break;
            default:
                height = AppLovinSdkUtils.dpToPx(this.context, 50);
                break;
        }

        // The banner spans the parent's full width at the chosen pixel height and is centred
        // horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(params);

        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                AdMixerLog.d("AppLovin banner onAdLoaded");
                handleAdLoaded();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                AdMixerLog.d("AppLovin banner onAdLoadFailed");
                // The SDK error code is turned into readable text by AppLovinErrorMessages.
                fireOnAdReceiveAdFailed(-2147483642, "AppLovin banner onAdFailedToLoad(" + AppLovinErrorMessages.getErrorMessage(errorCode) + ")");
            }
        });

        adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                AdMixerLog.d("AppLovin banner onAdDisplayed");
            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });

        adView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
                AdMixerLog.d("AppLovin banner onAdClicked");
                fireOnAdClick();
            }
        });
        // The view is attached and the parent made visible before loadNextAd, so the banner
        // renders in place when it arrives.
        parent.addView(adView);
        parent.setVisibility(View.VISIBLE);
        adView.loadNextAd();
        AdMixerLog.d("AppLovi load banner");
        return true;
    }

    @Override
    public boolean loadInterstitialAd(Context c, RelativeLayout parent) {
        if (adunitId == null) {
            AdMixerLog.e("AppLovin adunit id is empty.");
            fireOnAdReceiveAdFailed(-2147483642, "AppLovin interstitial adunit id is empty.");
            return false;
        }
        // Since adformat is not "video" here, show() takes its interstitial branch for this ad.
        adformat = "banner";
        isInterstitial = 1;
        interstitialAd = AppLovinInterstitialAd.create();
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                AdMixerLog.d("Applovin interstitial onAdHidden");
                fireOnInterstitialAdClosed();
            }
        });

        interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                AdMixerLog.d("Applovin interstitial onAdClicked");
                fireOnAdClick();
            }
        });

        interstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {

            }
        });

        // Loads through the ad service of the SDK instance for c; the listener stores the ad
        // before handleAdLoaded, which shows it.
        AppLovinSdk.getInstance(c).getAdService().loadNextAdForZoneId(adunitId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                AdMixerLog.d("Applovin interstitial onAdLoaded");
                loadedAd = ad;
                handleAdLoaded();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                fireOnAdReceiveAdFailed(-2147483642, "Applovin interstitial onAdFailedToLoad(" + AppLovinErrorMessages.getErrorMessage(errorCode) + ")");
            }
        });
        return true;
    }

    @Override
    public boolean loadNativeAd(Context c, RelativeLayout parent) {
        // Only checks that a zone id exists; no request is made and no event fires here.
        if (adunitId == null){
            AdMixerLog.e("AppLovin adunit id is empty.");
            return false;
        }
        return true;
    }


    @Override
    public boolean loadRewardInterstitialAd(Context c, RelativeLayout parent) {
        if (adunitId == null) {
            AdMixerLog.e("AppLovin adunit id is empty.");
            return false;
        }

        // "video" is the value show() checks to pick the rewarded branch.
        adformat = "video";
        isInterstitial = 1;
        // The SDK instance comes from this.context rather than the c argument.
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(adunitId, AppLovinSdk.getInstance(this.context));
        incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // With loadOnly set, the rewarded ad is kept for show(). Otherwise it is shown as
                // soon as preload succeeds, and handleAdLoaded runs from adDisplayed, so the
                // received and shown events are both reported after the ad is already on screen.
                if(loadOnly){
                    hasAd = true;
                    fireOnAdReceived();
                    return;
                }
                incentivizedInterstitial.show(context, null, null, new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                        handleAdLoaded();
                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {
                       fireOnInterstitialAdClosed();
                    }
                }, new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd ad) {
                        fireOnAdClick();
                    }
                });
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // A failed preload reports a receive failure with the translated SDK error text.
                fireOnAdReceiveAdFailed(-2147483642, "Applovin reward onAdFailedToLoad(" + AppLovinErrorMessages.getErrorMessage(errorCode) + ")");
            }
        });
        return true;
    }

    /**
     * Works only for an interstitial or rewarded ad loaded with loadOnly. hasAd is cleared first,
     * so a second call returns false until another load succeeds.
     */
    @Override
    public boolean show() {
        // The rewarded branch also requires adformat "video", so after a later interstitial load
        // sets "banner", a leftover rewarded object is not shown.
        if(hasAd && incentivizedInterstitial != null && "video".equals(adformat)){
            hasAd = false;
            incentivizedInterstitial.show(context, null, null, new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {
                    // Here the shown event waits for the display callback, unlike the interstitial
                    // branch below.
                    fireOnInterstitialAdShown();
                }

                @Override
                public void adHidden(AppLovinAd ad) {
                    fireOnInterstitialAdClosed();
                }
            }, new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd ad) {
                    fireOnAdClick();
                }
            });
            return true;
        } else if(hasAd && interstitialAd != null){
            hasAd = false;
            // The shown event fires right after showAndRender returns, not from a display
            // callback.
            interstitialAd.showAndRender(loadedAd);
            AdMixerLog.d("Applovin interstitial show");
            fireOnInterstitialAdShown();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean canLoadOnly() {
        // Lets the mediation layer load ahead under loadOnly and display later through show().
        return true;
    }

    @Override
    public JSONObject getAdData() {
        // No native ad data is produced, so the result is always null.
        return null;
    }

    private int convertDpToPx(Context context, int dp){
        // Scales by screen density and truncates, for example 50dp at density 2.75 gives 137.5 and
        // returns 137.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }


    /**
     * Key passed to the SDK initialization builder in initAdapter.
     */
    private static final String SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";
    /**
     * Advertising id written by the background thread in initAdapter and stays null if the lookup
     * throws.
     */
    private String currentGaid;
}
