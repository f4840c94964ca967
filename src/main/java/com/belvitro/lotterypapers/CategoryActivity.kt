/*
 * Shows a menu screen whose four tappable text views each open MainActivity with a "category"
 * extra of category_1 to category_4, while a fifth opens the developer's Play Store page. onCreate
 * sets the layout before it calls loadAds, so the ll_adbellow container exists when the banner is
 * added to it. onDestroy releases that banner. The options menu adds a share action that sends a
 * plain-text store link.
 */
package com.belvitro.lotterypapers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.belvitro.lottery123.R

class CategoryActivity : AppCompatActivity() {
    //banner
    private var adView: AdView? = null
    var ll_adbellow: LinearLayout?=null
    var valuePass:String = "";
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_1);

        findViewById<TextView>( R.id.img_e).setOnClickListener({
            // If no app can handle the view intent, the failure is caught and logged and the tap
            // does nothing.
            try {
                    val httpIntent = Intent(Intent.ACTION_VIEW)
                    httpIntent.data = Uri.parse("https://play.google.com/store/apps/developer?id=example-developer")
                    startActivity(httpIntent)
            }catch ( e: Exception){
                e.printStackTrace()
            }
        })
        findViewById<TextView>(R.id.img_a).setOnClickListener({
            // The extra must match one of the four strings MainActivity checks; any other value
            // leaves its list empty.
            startActivity(Intent(this, MainActivity::class.java).putExtra("category","category_1"))
        })

        findViewById<TextView>(R.id.img_b).setOnClickListener({
            startActivity(Intent(this, MainActivity::class.java).putExtra("category","category_2"))
        })
        findViewById<TextView>(R.id.img_c).setOnClickListener({
            startActivity(Intent(this, MainActivity::class.java).putExtra("category","category_3"))
        })
        findViewById<TextView>(R.id.img_d).setOnClickListener({
            startActivity(Intent(this, MainActivity::class.java).putExtra("category","category_4"))
        })
        loadAds()
    }


    private fun loadAds(){
        // The ads SDK is initialized before the banner is built and loaded.
        AudienceNetworkAds.initialize(this);

        //banner
        ll_adbellow=findViewById<LinearLayout>(R.id.ll_adbellow)
        adView = AdView(this, resources.getString(R.string.fb_Banner), AdSize.BANNER_HEIGHT_50)
        ll_adbellow?.addView(adView);
        adView?.loadAd()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The share text ends with the store details link for the running package name, so it
        // follows whatever applicationId the build uses. Failures are logged, and the item still
        // counts as handled.
        if (id == R.id.action_share) {
            try {
                val i = Intent()
                i.setAction(Intent.ACTION_SEND)
                i.setType("text/plain")
                val URL_TO_SHARE = ("Download " + resources.getString(R.string.app_name) + " app from play store https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                i.putExtra(Intent.EXTRA_TEXT, URL_TO_SHARE)
                startActivity(Intent.createChooser(i, "Share"))
            } catch (e:Exception ) {
                e.printStackTrace()
            }
            return true
        }
        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
