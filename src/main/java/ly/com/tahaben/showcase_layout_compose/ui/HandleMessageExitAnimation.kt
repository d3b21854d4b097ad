/*
 * Chooses how a showcase message's text disappears from the message's own exitAnimation, runs that
 * choice on the caller's alpha Animatable, and returns only once the text is hidden.
 */
package ly.com.tahaben.showcase_layout_compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import ly.com.tahaben.showcase_layout_compose.model.MsgAnimation
import ly.com.tahaben.showcase_layout_compose.model.ShowcaseMsg

/**
 * Hides the message text with the message's exit animation: FadeOut suspends until the text alpha
 * reaches 0 over a third of animationDuration (the same fade as fadeCanvasOutFast), None snaps it to 0.
 */
internal suspend fun handleMessageExitAnimation(
    message: ShowcaseMsg,
    messageTextAlpha: Animatable<Float, AnimationVector1D>,
    animationDuration: Int
) {
    when (message.exitAnimation) {
        MsgAnimation.FadeOut -> fadeCanvasOutFast(messageTextAlpha, animationDuration)
        // snapTo sets the value without waiting for frames, so a None exit returns with no time
        // passing, as the tests check.
        MsgAnimation.None -> messageTextAlpha.snapTo(0f)
    }
}
