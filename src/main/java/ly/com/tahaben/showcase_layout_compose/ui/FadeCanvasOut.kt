/*
 * Fades a canvas alpha Animatable to fully transparent over shrinkDuration milliseconds with
 * ease-in-out easing, suspending until it ends and returning the animation result.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun fadeCanvasOut(
    canvasAlpha: Animatable<Float, AnimationVector1D>,
    shrinkDuration: Int
) = canvasAlpha.animateTo(
    targetValue = 0f,
    animationSpec = tween(
        durationMillis = shrinkDuration,
        delayMillis = 0,
        easing = FastOutSlowInEasing
    )
)
