package com.belvitro.lotterypapers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.belvitro.lottery123.R

class SplashActivity : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)
        val splashIcon = findViewById<ImageView>(R.id.splashIcon)
        splashIcon.startAnimation(blinkAnimation)

        // After 3000 ms this opens CategoryActivity. finish() removes the splash, so Back does not
        // return to it. Leaving the splash first cancels it.
        handler.postDelayed({
            val mainIntent = Intent(this, CategoryActivity::class.java)
            startActivity(mainIntent)
            finish()
        }, 3000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
