/*
 * Ends the greeting step: runs the message exit animation, starts a fast canvas fade alongside,
 * waits as long as that fade lasts, then tells the showcase scope the greeting finished and resets
 * the current index.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ly.com.tahaben.showcase_layout_compose.model.ShowcaseMsg

internal suspend fun CoroutineScope.showGreetingItem(
    messageTextAlpha: Animatable<Float, AnimationVector1D>,
    animationDuration: Int,
    showcaseScope: ShowcaseScopeImpl,
    initIndex: Int,
    singleGreetingMsg: MutableState<ShowcaseMsg>,
    canvasAlpha: Animatable<Float, AnimationVector1D>,
    currentIndex: MutableIntState
) {
    handleMessageExitAnimation(singleGreetingMsg.value, messageTextAlpha, animationDuration)
    // Launched in the receiver scope so the fade runs while this function goes on to the delay.
    launch { fadeCanvasOutFast(canvasAlpha, animationDuration) }
    // Matches the fade's truncated third, e.g. 900 gives 300 ms.
    delay(animationDuration / 3L)
    showcaseScope.showGreetingFinished()
    // Resetting happens after the finish callback.
    currentIndex.intValue = initIndex
}
