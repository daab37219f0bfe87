/*
 * Maps an index to its item's key; out-of-range indexes throw.
 */
package io.github.valnerix.zham

internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any { return key(items[index]) }
}
