// Stand-in for SafeDK's Logger (com.safedk.android.utils.Logger), which no registry serves:
// it writes the hook's message to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}
