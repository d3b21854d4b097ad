package ly.com.tahaben.showcase_layout_compose.model

/**
 * ShowcaseMsg is a message shown for a showcase item or greeting.
 * @param[text] Text of the message.
 * @param[exitAnimation] Animation that hides the message when its item ends.
 */
data class ShowcaseMsg(val text: String, val exitAnimation: MsgAnimation = MsgAnimation.FadeOut)
