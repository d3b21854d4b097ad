package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Size

/**
 * AnimateWidth animate Animatable width using Size of item
 * @param[animatedWidth] Animatable Horizontal or Vertical to be animated.
 * @param[itemSize] Target item value to set Animatable objects to when animation finished.
 */
suspend fun animateWidth(animatedWidth: Animatable<Float, AnimationVector1D>, itemSize: Size){
    // This uses the default spring spec, unlike the tween helpers, so it has no configurable
    // duration.
    animatedWidth.animateTo(
        targetValue = itemSize.width
    )
}
