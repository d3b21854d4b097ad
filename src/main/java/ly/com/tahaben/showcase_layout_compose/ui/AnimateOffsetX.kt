package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Size

/**
 * AnimateOffsetX animates the horizontal Animatable to the horizontal part of the given offset.
 * @param[animatedX] Animatable Horizontal to be animated.
 * @param[offset] Target offset value to set Animatable objects to when animation finished.
 * @param[animationDuration] Duration of the animation in milliseconds.
 */
suspend fun animateOffsetX(animatedX: Animatable<Float, AnimationVector1D>, offset: Size,animationDuration: Int){
    // Only offset.width is used as the X target. The call suspends until the tween ends, and it is
    // cancelled if another animateTo starts on animatedX.
    animatedX.animateTo(
        targetValue = offset.width,
        animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing)
    )
}
