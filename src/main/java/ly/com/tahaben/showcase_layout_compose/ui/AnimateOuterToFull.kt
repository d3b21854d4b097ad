/*
 * Animates a Float Animatable from its current value to the fixed target 1f over expandDuration
 * milliseconds with FastOutSlowInEasing.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun animateOuterToFull(outerAnimatable: Animatable<Float, AnimationVector1D>, expandDuration:Int) {
    // Suspends the caller until 1f is reached; a new animateTo on the same Animatable cancels this
    // one.
    outerAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = expandDuration, easing = FastOutSlowInEasing)
    )
}
