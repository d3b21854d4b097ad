/*
 * Fades the canvas alpha to zero in a third of the given animation duration, using ease-in-out
 * easing, and suspends until done.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun fadeCanvasOutFast(canvasAlpha: Animatable<Float, AnimationVector1D>, animationDuration: Int) {
    // Integer division truncates, so 1000 ms gives a 333 ms fade.
    canvasAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = animationDuration / 3,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        )
    )
}
