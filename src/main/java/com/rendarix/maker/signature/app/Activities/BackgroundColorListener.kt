/*
 * Colour-picker callback that paints AutoSignActivity's result layout with the chosen colour int
 * and ignores the hex string.
 */
package com.rendarix.maker.signature.app.Activities

internal class BackgroundColorListener(private val activity: AutoSignActivity) :
    (Int, String) -> Unit {
    override fun invoke(colorInt: Int, colorHex: String) {
        activity.binding.resultLayout.setBackgroundColor(colorInt)
    }

}
