/*
 * A closed two-case outcome, so a when over it is exhaustive without an else branch.
 */
package results

/** What AppUtils.loadIconWidget read back: the icon bitmap followed by the meta entries, or the error. */
sealed class IconWidgetResult

class IconWidgetSuccess(val items: ArrayList<Any?>) : IconWidgetResult()

class IconWidgetFailure(val error: Throwable) : IconWidgetResult()
