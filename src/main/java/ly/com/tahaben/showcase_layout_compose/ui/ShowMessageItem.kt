/*
 * Ends a regular showcase item: runs the message exit animation, fades the outer shape and the
 * canvas together over shrinkDuration, waits a third of animationDuration, then reports the item
 * finished and resets the current index.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ly.com.tahaben.showcase_layout_compose.model.ShowcaseMsg

internal suspend fun CoroutineScope.showMessageItem(
    message: ShowcaseMsg,
    messageTextAlpha: Animatable<Float, AnimationVector1D>,
    animationDuration: Int,
    showcaseScope: ShowcaseScopeImpl,
    initIndex: Int,
    outerAnimatable: Animatable<Float, AnimationVector1D>,
    shrinkDuration: Int,
    canvasAlpha: Animatable<Float, AnimationVector1D>,
    currentIndex: MutableIntState
) {
    handleMessageExitAnimation(message, messageTextAlpha, animationDuration)
    // Both fades are launched so they run at the same time.
    launch { fadeOuterOut(outerAnimatable, shrinkDuration) }
    launch { fadeCanvasOut(canvasAlpha, shrinkDuration) }
    // The wait uses animationDuration, not shrinkDuration, so with 900 and 600 the finish call
    // comes at 300 ms while both fades still run.
    delay(animationDuration / 3L)
    showcaseScope.showcaseItemFinished()
    currentIndex.intValue = initIndex
}
