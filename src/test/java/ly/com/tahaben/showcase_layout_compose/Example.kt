/*
 * Runs the showcase animations once in real time and prints the values each one leaves. FrameClock
 * supplies the frames that Animatable needs. main moves and sizes a highlight over two items and
 * expands the outer circle. It then ends a showcase and a greeting, which share the alpha and
 * index state.
 */
package ly.com.tahaben.showcase_layout_compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import ly.com.tahaben.showcase_layout_compose.model.MsgAnimation
import ly.com.tahaben.showcase_layout_compose.model.ShowcaseMsg
import ly.com.tahaben.showcase_layout_compose.ui.ShowcaseScopeImpl
import ly.com.tahaben.showcase_layout_compose.ui.animateHeight
import ly.com.tahaben.showcase_layout_compose.ui.animateOffsetX
import ly.com.tahaben.showcase_layout_compose.ui.animateOffsetY
import ly.com.tahaben.showcase_layout_compose.ui.animateOuterToFull
import ly.com.tahaben.showcase_layout_compose.ui.animateWidth
import ly.com.tahaben.showcase_layout_compose.ui.animateWidthThenHeight
import ly.com.tahaben.showcase_layout_compose.ui.showGreetingItem
import ly.com.tahaben.showcase_layout_compose.ui.showMessageItem

/** The host's part: a frame about every 16 ms, stamped by the given clock, as a composition would give. */
class FrameClock(private val nanos: () -> Long) : MonotonicFrameClock {
    /**
     * Each frame waits 16 ms on the coroutine's own dispatcher, so under runBlocking this is real
     * time and under runTest it is virtual time.
     */
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        delay(16)
        return onFrame(nanos())
    }
}

/**
 * Animatable waits for frames from the MonotonicFrameClock in the coroutine context, so the clock
 * is placed in runBlocking's context for every call below.
 */
fun main() = runBlocking(FrameClock(System::nanoTime)) {
    val x = Animatable(0f)
    val y = Animatable(0f)
    val width = Animatable(0f)
    val height = Animatable(0f)
    val first = Size(120f, 40f)
    animateOffsetX(x, first, 300)
    animateOffsetY(y, first, 300)
    // Width animates first and height after it, so this line takes about two 300 ms durations.
    animateWidthThenHeight(width, first, 300, height)
    println("item 1 at $first (tween, width then height): x=${x.value} y=${y.value} width=${width.value} height=${height.value}")
    val second = Size(60f, 200f)
    animateOffsetX(x, second, 300)
    animateOffsetY(y, second, 300)
    animateWidth(width, second)
    animateHeight(height, second)
    println("item 2 at $second (spring size): x=${x.value} y=${y.value} width=${width.value} height=${height.value}")

    val outer = Animatable(0f)
    animateOuterToFull(outer, 300)
    println("outer circle expanded: outer=${outer.value}")

    val textAlpha = Animatable(1f)
    val canvasAlpha = Animatable(1f)
    val index = mutableIntStateOf(3)
    val scope = ShowcaseScopeImpl(
        onGreetingFinished = { println("scope told: greeting finished") },
        onShowcaseItemFinished = { println("scope told: showcase finished") }
    )
    // coroutineScope returns only after every coroutine started inside it has ended, so the
    // printed values are the final ones.
    coroutineScope {
        showMessageItem(ShowcaseMsg("Last item"), textAlpha, 900, scope, 0, outer, 600, canvasAlpha, index)
    }
    println("showcase ended (FadeOut): text alpha=${textAlpha.value} outer=${outer.value} canvas=${canvasAlpha.value} index=${index.intValue}")

    // The showcase left text and canvas alpha at 0, so they are reset to 1 before the greeting;
    // outer is not reset and stays at 0.
    textAlpha.snapTo(1f)
    canvasAlpha.snapTo(1f)
    index.intValue = 1
    val greeting = mutableStateOf(ShowcaseMsg("Welcome", MsgAnimation.None))
    coroutineScope {
        showGreetingItem(textAlpha, 900, scope, 0, greeting, canvasAlpha, index)
    }
    println("greeting ended (None): text alpha=${textAlpha.value} outer=${outer.value} canvas=${canvasAlpha.value} index=${index.intValue}")
}
