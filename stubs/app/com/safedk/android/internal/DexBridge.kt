// Stand-in for SafeDK's DexBridge (com.safedk.android.internal.DexBridge), which no registry serves:
// SafeDK's ad monitoring is not rebuilt, so the hook that runs before App.onCreate does nothing.
package com.safedk.android.internal

import android.app.Application

object DexBridge {
    @JvmStatic
    fun appClassOnCreateBefore(application: Application) {
    }
}
