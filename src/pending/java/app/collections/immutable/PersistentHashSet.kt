/*
 * An immutable set that stores its elements as the keys of a persistent hash map with Unit values.
 * Membership, size and iteration are all answered by that map.
 */
package app.collections.immutable

import c2.PersistentSet
import e2.PersistentHashMap
import g2.EndOfChain
import tm.AbstractSet

internal class PersistentHashSet<E>(
    val ownership: Any,
    val mutability: Any,
    val map: PersistentHashMap<E, Unit>,
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {
        /**
         * A shared empty instance whose ownership and mutability markers are both `EndOfChain`.
         */
        val EMPTY: PersistentHashSet<Any> =
            PersistentHashSet(
                ownership = EndOfChain,
                mutability = EndOfChain,
                map = PersistentHashMap.emptyOf()
            )
    }

    override operator fun contains(element: E): Boolean = map.containsKey(element)

    override val size: Int get() = map.size

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(ownership, map)
}
