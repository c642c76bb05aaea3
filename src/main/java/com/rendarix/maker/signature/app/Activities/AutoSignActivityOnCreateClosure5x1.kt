package com.rendarix.maker.signature.app.Activities

internal class AutoSignActivityOnCreateClosure5x1 constructor(private val activity: AutoSignActivity) :
    (Int, String) -> Unit {
     override  fun invoke(colorInt: Int, colorHex: String) {
        activity.binding.resultLayout.setBackgroundColor(colorInt)
    }

}
