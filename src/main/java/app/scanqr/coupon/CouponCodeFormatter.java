/*
 * Input watcher for the coupon code field that removes spaces from the current text, so a code
 * typed as "AB 12 CD" becomes "AB12CD".
 */
package app.scanqr.coupon;

import android.widget.EditText;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon.EnterCouponCodeFragment;

import app.input.InputFormatWatcher;

import kotlin.text.Regex;

public final class CouponCodeFormatter extends InputFormatWatcher {

    public final EnterCouponCodeFragment fragment;

    public CouponCodeFormatter(EnterCouponCodeFragment fragment, EditText editText, Regex regex, EditText editText_, Regex regex_) {
        super(editText_, regex_);
        this.fragment = fragment;
    }

    @Override
    public final String formatText(String currentText) {
        // String.replace removes every occurrence, not just the first.
        return currentText.replace(" ", "");
    }

}
