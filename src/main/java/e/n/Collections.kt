// R8 names of the Kotlin collection builders, as two graphql selection files call them.
package e.n

object e_2 {
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
}

object s {
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
