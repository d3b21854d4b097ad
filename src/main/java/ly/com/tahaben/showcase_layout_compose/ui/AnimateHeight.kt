package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Size

/**
 * AnimateHeight animate Animatable height using Size of item
 * @param[animatedHeight] Animatable Horizontal or Vertical to be animated.
 * @param[itemSize] Target item value to set Animatable objects to when animation finished.
 */
suspend fun animateHeight(animatedHeight: Animatable<Float, AnimationVector1D>, itemSize: Size) {
    // No animationSpec is passed, so the default spring is used. Its timing depends on the
    // distance travelled, not on a fixed duration.
    animatedHeight.animateTo(
        targetValue = itemSize.height
    )
}
