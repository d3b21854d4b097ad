/*
 * Forwards the end of a greeting or of a showcase to the matching lambda given at construction.
 */
package ly.com.tahaben.showcase_layout_compose.ui

/**
 * Hands the end of a greeting or of a showcase to whoever created the scope.
 */
internal class ShowcaseScopeImpl(
    private val onGreetingFinished: () -> Unit,
    private val onShowcaseItemFinished: () -> Unit
) {
    fun showGreetingFinished() = onGreetingFinished()

    fun showcaseItemFinished() = onShowcaseItemFinished()
}
