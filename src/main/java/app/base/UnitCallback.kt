/*
 * Callbacks that do nothing; ONE and TWO are showAlertWithButtons' default positive and negative
 * actions.
 */
package app.base

class UnitCallback private constructor(private val kind: Int): () -> Unit {

    override fun invoke() {
        when(kind) {
            0 -> {}
            1 -> {}
        }
    }

    companion object {
        @JvmField
        val ONE = UnitCallback(0)

        @JvmField
        val TWO = UnitCallback(1)
    }
}
