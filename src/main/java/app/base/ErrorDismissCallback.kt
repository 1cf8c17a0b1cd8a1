/*
 * Callback that does nothing; it is showAlert's default OK action.
 */
package app.base

object ErrorDismissCallback : () -> Unit {

    override fun invoke() {

    }
}
