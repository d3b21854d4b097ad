/*
 * Drives one Float Animatable to the height of a Size with a tween of animationDuration
 * milliseconds and FastOutSlowInEasing.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Size

suspend fun animateOffsetY(animatedY: Animatable<Float, AnimationVector1D>, offset: Size,animationDuration: Int){
    // animateTo suspends until the target is reached, so a caller's next step starts after it.
    animatedY.animateTo(
        targetValue = offset.height,
        animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing)
    )
}
