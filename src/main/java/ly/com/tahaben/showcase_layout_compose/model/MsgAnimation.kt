package ly.com.tahaben.showcase_layout_compose.model

/**
 * How a message leaves: FadeOut fades its text over a third of the animation duration, None hides it at once.
 */
enum class MsgAnimation { FadeOut, None }
