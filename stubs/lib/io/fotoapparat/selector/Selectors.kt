// Stand-in for Fotoapparat's selectors (library not served; see io/fotoapparat/Fotoapparat.kt).
package io.fotoapparat.selector

/** Picks one of the values a camera offers (by name), or null when none fits. */
typealias Selector = Iterable<String>.() -> String?

private fun named(name: String): Selector = { firstOrNull { it == name } }

fun off(): Selector = named("off")

fun continuousFocusPicture(): Selector = named("continuous-picture")

fun autoFocus(): Selector = named("auto")

fun fixed(): Selector = named("fixed")

/** The first of the selectors that finds a value. */
fun firstAvailable(vararg selectors: Selector): Selector = {
    val offered = this
    selectors.asSequence().mapNotNull { offered.it() }.firstOrNull()
}

/** The last offered value (cameras list fps ranges and sizes from low to high). */
fun highestFps(): Selector = { lastOrNull() }

fun highestResolution(): Selector = { lastOrNull() }
