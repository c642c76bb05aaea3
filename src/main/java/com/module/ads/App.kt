/*
 * Sets up the application process by installing MultiDex first, then sending onCreate through a
 * static hook that runs the framework's onCreate and starts Mobile Ads.
 */
package com.module.ads

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.google.android.gms.ads.MobileAds
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

class App : Application() {
    var appOpenManager: AppOpenManager? = null

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/module/ads/App;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        // The framework's onCreate runs inside this hook, after the DexBridge call.
        safedkOnCreate(this)
    }

    // Lets the static SafeDK hook run the framework's onCreate
    private fun superOnCreate() {
        super.onCreate()
    }

    companion object {
        @JvmStatic
        fun safedkOnCreate(app: App) {
            app.superOnCreate()
            // The empty lambda ignores the initialization-complete callback.
            MobileAds.initialize(
                app
            ) { }
        }
    }
}
