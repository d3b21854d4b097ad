/*
 * Animates two Float Animatables one after the other toward one Size, width then height, each over
 * animationDuration milliseconds, so the whole call takes twice animationDuration.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Size

// Width is animated first; height starts only after the width animation has finished.
suspend fun animateWidthThenHeight(animatedWidth: Animatable<Float, AnimationVector1D>, itemSize: Size,animationDuration: Int,animatedHeight: Animatable<Float, AnimationVector1D>){
    // With animationDuration 300, the width moves from 0 to 300 ms.
    animatedWidth.animateTo(
        targetValue = itemSize.width,
        animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing)
    )
    // The height then moves from 300 to 600 ms; if the width step is cancelled, it throws and this
    // line never runs.
    animatedHeight.animateTo(
        targetValue = itemSize.height,
        animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing)
    )
}
