/*
 * Callback that does nothing; it is dismissLoading's default.
 */
package app.base

object DismissCallback: () -> Unit {
    override fun invoke() {

    }
}
