package io.github.valnerix.zham

// Default per-item selector for lazy list items: always yields null.
internal object NullItemLambda : (Any?) -> Nothing? {
    /**
     * The argument is ignored, so every item gets the same null result.
     */
    override fun invoke(item: Any?) = null
}
