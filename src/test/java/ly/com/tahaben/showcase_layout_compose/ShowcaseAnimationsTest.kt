/*
 * Checks the showcase animation helpers under runTest's virtual time, so each run finishes at once
 * while its timing can still be measured. animTest puts a FrameClock driven by the test scheduler
 * into the context. The tests then check end values, the order of width and height, how long exits
 * take, and which scope callback each ending calls.
 */
package ly.com.tahaben.showcase_layout_compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withContext
import ly.com.tahaben.showcase_layout_compose.model.MsgAnimation
import ly.com.tahaben.showcase_layout_compose.model.ShowcaseMsg
import ly.com.tahaben.showcase_layout_compose.ui.ShowcaseScopeImpl
import ly.com.tahaben.showcase_layout_compose.ui.animateHeight
import ly.com.tahaben.showcase_layout_compose.ui.animateOffsetX
import ly.com.tahaben.showcase_layout_compose.ui.animateOffsetY
import ly.com.tahaben.showcase_layout_compose.ui.animateOuterToFull
import ly.com.tahaben.showcase_layout_compose.ui.animateWidth
import ly.com.tahaben.showcase_layout_compose.ui.animateWidthThenHeight
import ly.com.tahaben.showcase_layout_compose.ui.handleMessageExitAnimation
import ly.com.tahaben.showcase_layout_compose.ui.showGreetingItem
import ly.com.tahaben.showcase_layout_compose.ui.showMessageItem
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ShowcaseAnimationsTest {
    /**
     * Its width 120 and height 40 are the end values expected for x and y, as well as for width
     * and height.
     */
    private val item = Size(120f, 40f)

    // Frames come every 16 ms of the test's virtual time, so animations run at once in real time.
    private fun animTest(block: suspend CoroutineScope.(TestScope) -> Unit) = runTest {
        // This reference is kept because inside withContext the receiver is a new scope, and the
        // tests need the TestScope for currentTime and advanceTimeBy.
        val test = this
        // Scheduler time is in milliseconds; multiplying by 1_000_000 gives the nanoseconds that
        // withFrameNanos reports.
        withContext(FrameClock { testScheduler.currentTime * 1_000_000 }) { block(test) }
    }

    @Test
    fun movesHighlightToItem() = animTest {
        val x = Animatable(0f)
        val y = Animatable(0f)
        animateOffsetX(x, item, 300)
        animateOffsetY(y, item, 300)
        assertEquals(120f, x.value)
        assertEquals(40f, y.value)
    }

    @Test
    fun sizesHighlightToItem() = animTest {
        val width = Animatable(0f)
        val height = Animatable(0f)
        animateWidth(width, item)
        animateHeight(height, item)
        assertEquals(item, Size(width.value, height.value))
        // Moving from (120, 40) to (60, 200) checks both a shrink and a growth.
        animateWidthThenHeight(width, Size(60f, 200f), 300, height)
        assertEquals(Size(60f, 200f), Size(width.value, height.value))
    }

    @Test
    fun expandsOuterToFull() = animTest {
        // Starting at 0.25 shows a real expansion to 1.
        val outer = Animatable(0.25f)
        animateOuterToFull(outer, 300)
        assertEquals(1f, outer.value)
    }

    @Test
    fun endsShowcaseAfterLastItem() = animTest {
        val text = Animatable(1f)
        val outer = Animatable(1f)
        val canvas = Animatable(1f)
        // The index starts above 0 to show that ending the showcase resets it to 0.
        val index = mutableIntStateOf(4)
        val told = mutableListOf<String>()
        coroutineScope {
            showMessageItem(
                ShowcaseMsg("last"), text, 900, ShowcaseScopeImpl({ told += "greeting" }, { told += "item" }),
                0, outer, 600, canvas, index
            )
        }
        // Only the item callback runs; the greeting callback must not.
        assertEquals(listOf("item"), told)
        assertEquals(listOf(0f, 0f, 0f), listOf(text.value, outer.value, canvas.value))
        assertEquals(0, index.intValue)
    }

    @Test
    fun endsGreeting() = animTest {
        val text = Animatable(1f)
        val canvas = Animatable(1f)
        val index = mutableIntStateOf(2)
        val told = mutableListOf<String>()
        coroutineScope {
            showGreetingItem(
                text, 900, ShowcaseScopeImpl({ told += "greeting" }, { told += "item" }), 0,
                mutableStateOf(ShowcaseMsg("hello")), canvas, index
            )
        }
        // Here only the greeting callback runs, and no outer circle is passed.
        assertEquals(listOf("greeting"), told)
        assertEquals(listOf(0f, 0f), listOf(text.value, canvas.value))
        assertEquals(0, index.intValue)
    }

    @Test
    fun widthThenHeightTakesTwoDurationsWidthFirst() = animTest { test ->
        val width = Animatable(0f)
        val height = Animatable(0f)
        val start = test.currentTime
        // The animation is launched so the test can stop partway with advanceTimeBy while it is
        // still running.
        val job = launch { animateWidthThenHeight(width, item, 300, height) }
        // 340 ms is past the first 300 ms tween plus frame slack but before height moves, so width
        // is done and height is still 0.
        test.advanceTimeBy(340)
        assertEquals(120f, width.value)
        assertEquals(0f, height.value)
        job.join()
        assertEquals(40f, height.value)
        // Two 300 ms tweens back to back give 600 ms, with up to 80 ms allowed for frames that
        // land after each end.
        assertTrue(test.currentTime - start in 600..680, "took ${test.currentTime - start} ms")
    }

    @Test
    fun noneEndsTextAtOnceWhereFadeOutTakesAThird() = animTest { test ->
        val text = Animatable(1f)
        var start = test.currentTime
        handleMessageExitAnimation(ShowcaseMsg("m", MsgAnimation.None), text, 900)
        assertEquals(0f, text.value)
        // No virtual time passed, so None used no frames at all.
        assertEquals(start, test.currentTime)

        text.snapTo(1f)
        start = test.currentTime
        handleMessageExitAnimation(ShowcaseMsg("m"), text, 900)
        assertEquals(0f, text.value)
        // A third of 900 is 300 ms, and up to 40 ms more is allowed for frame slack.
        assertTrue(test.currentTime - start in 300..340, "took ${test.currentTime - start} ms")
    }

    @Test
    fun messageEndIsReportedWhileFadesRunAndTheyEndWithinShrinkDuration() = animTest { test ->
        val outer = Animatable(1f)
        val canvas = Animatable(1f)
        var atReport = emptyList<Float>()
        val start = test.currentTime
        coroutineScope {
            // The item callback records outer and canvas alpha at the moment the end is reported;
            // the seventh argument, 900, bounds the run time checked below.
            showMessageItem(
                ShowcaseMsg("m", MsgAnimation.None), Animatable(1f), 300,
                ShowcaseScopeImpl({}, { atReport = listOf(outer.value, canvas.value) }),
                0, outer, 900, canvas, mutableIntStateOf(1)
            )
        }
        // Both values being above 0 proves the end is reported before the fades finish, not after.
        assertTrue(atReport.size == 2 && atReport.all { it > 0f }, "not reported, or fades already ended: $atReport")
        assertEquals(listOf(0f, 0f), listOf(outer.value, canvas.value))
        // The run may last at most 900 ms plus two 16 ms frames.
        assertTrue(test.currentTime - start <= 900 + 2 * 16, "took ${test.currentTime - start} ms")
    }
}
