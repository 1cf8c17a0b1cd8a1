/*
 * Animator listener that writes a counting number into a TextView through formatStr, switching to
 * the exact target text once the animated Int reaches targetUpdate.
 */
package app.ui.counter

import android.animation.ValueAnimator
import android.widget.TextView

class CountingTextListener(
    private val view: TextView,
    private val targetUpdate: Int,
    private val formatStr: String?,
    private val target: String
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Example: with target "1,250", targetUpdate 1250 and formatStr "%s", the value 800 shows
        // "800" and 1250 shows "1250"; a null formatStr sets null text.
        view.text = if ((valueAnimator.animatedValue as Int) >= targetUpdate) {
            formatStr?.format(target.replace(",", ""))
        } else {
            formatStr?.format(valueAnimator.animatedValue.toString())
        }
    }

}
