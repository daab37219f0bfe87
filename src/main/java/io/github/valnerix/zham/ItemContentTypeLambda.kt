/*
 * Turns an item-based content type selector into an index-based function over items.
 */
package io.github.valnerix.zham

internal class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
