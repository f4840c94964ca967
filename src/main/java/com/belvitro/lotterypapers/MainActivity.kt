/*
 * Loads and shows the image list for the category picked in CategoryActivity, and shows a banner
 * ad and an interstitial ad. onCreate creates WS_Manager first, because apiCall uses it with !!,
 * then maps the category extra to a title and requests it. The callback replaces recordList and
 * sets an AdptImageList adapter on the youtubeList ListView. loadAds attaches the banner and loads
 * an interstitial that shows itself as soon as it loads; onDestroy releases both ads.
 */
package com.belvitro.lotterypapers

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.LinearLayout
import android.widget.ListView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.belvitro.lottery123.AdptImageList
import com.belvitro.lottery123.R
import com.belvitro.lottery123.model.CategoryRecordsItem
import com.belvitro.lottery123.model.CategoryResponse
import com.belvitro.lottery123.webservice.WS_Manager
import com.belvitro.lottery123.webservice.WebserviceCallBack

class MainActivity : AppCompatActivity(){

    private val RECOVERY_REQUEST = 1
    private var adView: com.facebook.ads.AdView? = null
    private var interstitialAd: InterstitialAd? = null
    internal var ll_adbellow: LinearLayout? = null
    var mWS_Manager:WS_Manager? = null

    /**
     * Starts empty and is replaced, not appended to, by each successful response.
     */
    var recordList: ArrayList<CategoryRecordsItem> =  ArrayList<CategoryRecordsItem>();

    private val TAG = "TAG"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        mWS_Manager = WS_Manager(this)

        // If the extra is missing or matches none of the four values, no request is made. The list
        // stays blank while the ads still load.
        if(intent != null){
            if(intent.getStringExtra("category") == "category_1"){
                // Spaces are sent already encoded as %20, and the query asks for the grid view.
                apiCall("Thai%20Lottery%203up?view=Grid%20view")
            }else if(intent.getStringExtra("category") == "category_2"){
                apiCall("Thai%20Lottery%20Magazine?view=Grid%20view")
            }else if(intent.getStringExtra("category") == "category_3"){
                apiCall("Thai%20Lottery%20VIP%20TIps?view=Grid%20view")
            }else if(intent.getStringExtra("category") == "category_4"){
                apiCall("Thai%20Lottery%20Results?view=Grid%20view")
            }
        }
        loadAds()
    }

    private fun loadAds(){

        AudienceNetworkAds.initialize(this);
        ll_adbellow = findViewById<LinearLayout>(R.id.ll_adbellow);
        adView = com.facebook.ads.AdView(this, resources.getString(R.string.fb_Banner), AdSize.BANNER_HEIGHT_50);
        ll_adbellow?.addView(adView);
        adView?.loadAd()

        //interstitial ad
        interstitialAd = InterstitialAd(this, resources.getString(R.string.fb_Interstitial));
        // The listener is set before loadAd is called, so the callbacks are in place when the load
        // finishes.
        interstitialAd?.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            // Load failures are only logged; nothing retries the load.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage);
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd?.show();
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        interstitialAd?.loadAd();
    }

    override fun onDestroy() {
        adView?.destroy()
        // Both ads are released along with the activity.
        interstitialAd?.destroy()
        super.onDestroy()
    }

    /**
     * title is passed unchanged to call_getCategory; the result arrives through the
     * WebserviceCallBack below.
     */
    private fun apiCall(title:String){
            mWS_Manager!!.call_getCategory(title,object: WebserviceCallBack {
                override fun onResponse(response: Any?) {
                    try {
                        // Any other response type, including null, is ignored and the current list
                        // is left as it was.
                        if(response is CategoryResponse){
                            recordList = response.records as ArrayList<CategoryRecordsItem>;
                            // The adapter is rebuilt from the new list on every response rather
                            // than being updated in place.
                            findViewById<ListView>(R.id.youtubeList).adapter = AdptImageList(this@MainActivity, recordList)
                        }
                    }catch ( e:Exception){
                        // A failed cast or adapter setup is logged instead of escaping the
                        // callback.
                        e.printStackTrace()
                    }
                }
            })
    }

}
