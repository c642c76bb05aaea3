/*
 * Shows a full-screen splash layout, then starts MainActivity after 2000 ms and finishes itself.
 * The delayed start is posted on a Handler, and onDestroy clears that Handler's queue. If the
 * splash is destroyed before the delay ends, MainActivity is therefore not launched from a dead
 * activity.
 */
package com.rendarix.maker.signature.app.Activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.safedk.android.utils.Logger
import com.rendarix.maker.signature.app.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the delayed task runs on that thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)


        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // Runs once, 2000 ms after onCreate, unless onDestroy removed it first.
        handler.postDelayed(Runnable {
            safedkStartActivity(
                this,
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
            finish()
        }, 2000)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this Handler, including the
        // delayed start.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        // Logs the call through SafeDK, then starts the activity if an intent is given
        @JvmStatic
        fun safedkStartActivity(
            activity: SplashActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/rendarix/maker/signature/app/Activities/SplashActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
