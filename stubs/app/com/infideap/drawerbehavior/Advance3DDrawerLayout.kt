// Stand-in for com.infideap.drawerbehavior's Advance3DDrawerLayout (no registry here serves it): a
// DrawerLayout that, as a drawer slides open, moves the content aside by the drawer's width so the
// drawer shows beside it and gets its own taps, turns it about its vertical axis (rotation), lifts
// it (elevation), rounds its corners (radius) and dims it down to 1 - 1/threshold (contrast
// threshold), each in step with the slide. That dimming stands in for the scrim, which is clear.
package com.infideap.drawerbehavior

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class Advance3DDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {
    private class Settings {
        var rotation = 0f
        var elevation = 0f
        var radius = 0f
    }

    private val settings = HashMap<Int, Settings>()
    private var contrastThreshold = 0f
    private var contentRadius = 0f
    private val roundedOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, contentRadius)
        }
    }

    init {
        setScrimColor(Color.TRANSPARENT)
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                applySlide(drawerView, slideOffset)
            }
        })
    }

    fun setViewRotation(gravity: Int, rotation: Float) {
        settingsOf(gravity).rotation = rotation
    }

    fun setViewElevation(gravity: Int, elevation: Float) {
        settingsOf(gravity).elevation = elevation
    }

    fun setRadius(gravity: Int, radius: Float) {
        settingsOf(gravity).radius = radius
    }

    fun setContrastThreshold(contrastThreshold: Float) {
        this.contrastThreshold = contrastThreshold
    }

    private fun settingsOf(gravity: Int) = settings.getOrPut(absolute(gravity)) { Settings() }

    private fun absolute(gravity: Int) = GravityCompat.getAbsoluteGravity(gravity, layoutDirection)

    private fun applySlide(drawerView: View, offset: Float) {
        val gravity = absolute((drawerView.layoutParams as LayoutParams).gravity)
        val settings = settings[gravity] ?: return
        val content = (0 until childCount).map(::getChildAt)
            .firstOrNull { (it.layoutParams as LayoutParams).gravity == Gravity.NO_GRAVITY } ?: return
        val fromLeft = gravity == Gravity.LEFT
        content.pivotX = if (fromLeft) 0f else content.width.toFloat()
        content.pivotY = content.height / 2f
        content.translationX = (if (fromLeft) drawerView.width else -drawerView.width) * offset
        content.rotationY = (if (fromLeft) -settings.rotation else settings.rotation) * offset
        content.elevation = settings.elevation * offset
        contentRadius = settings.radius * offset
        content.outlineProvider = roundedOutline
        content.clipToOutline = true
        content.invalidateOutline()
        content.alpha = if (contrastThreshold > 0) 1 - offset / contrastThreshold else 1f
    }
}
