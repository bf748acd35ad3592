/*
 * Holds one shared AdLoadingFunction, built on first use of the object; its signature string names
 * a method that takes a Context and a LifecycleCoroutineScope and returns a List.
 */
package provider

import app.ads.AdLoadingFunction

/** Source of the cards on the shortcut-made screen (AppHooks.successCards); the body is AdLoadingFunction kind 1. */
object CardProvider {
    val cardsProvider = AdLoadingFunction(
        2, this, CardProvider::class.java, "cardsProvider",
        "cardsProvider(Landroid/content/Context;Landroidx/lifecycle/LifecycleCoroutineScope;)Ljava/util/List;", 0, 1
    )
}
