package app.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon.EnterCouponCodeFragment;

import app.scanqr.coupon.CouponCodeFormatter;

import app.ui.counter.NumberFormatUtils;

import n.o.c.j_2;

public abstract class InputFormatWatcher implements TextWatcher {

    public int selectionStart;
    public boolean selfChanging;
    public final EditText editText;
    public final n.s.c regex;
    public String previousText;

    public InputFormatWatcher(EditText editText, n.s.c regex) {
        j_2.e(editText, "editText");
        j_2.e(regex, "regex");
        this.editText = editText;
        this.regex = regex;
        this.previousText = "";
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousText = String.valueOf(charSequence);
        this.selectionStart = this.editText.getSelectionStart();
    }

    public abstract String formatText(String str);

    // Moves the cursor to follow the formatted text and publishes the text without spaces
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null && !this.selfChanging) {
            String text = charSequence.toString();
            EditText editText = this.editText;
            n.s.c regex = this.regex;
            String previous = this.previousText;
            int selection = this.selectionStart;
            if (!j_2.a(text, previous)) {
                int previousLength = previous.length();
                int newLength = text.length();
                boolean isDeletion = newLength < previousLength;
                if (regex.a(formatText(text))) {
                    previous = formatText(text);
                }
                if (isDeletion) {
                    text = formatText(text);
                } else {
                    j_2.e(previous, "validText");
                    text = NumberFormatUtils.replace(previous, " ", "", false, 4);
                }
                int cursor = selection + (!isDeletion ? text.length() - previousLength : newLength - previousLength);
                if (cursor <= 0) {
                    cursor = 0;
                } else if (cursor > text.length()) {
                    cursor = text.length();
                }
                this.selfChanging = true;
                editText.setSelection(cursor);
                this.selfChanging = false;
            }
            CouponCodeFormatter formatter = (CouponCodeFormatter) this;
            j_2.e(text, "validText");
            String strippedText = NumberFormatUtils.replace(text, " ", "", false, 4);
            EnterCouponCodeFragment.getViewModel(formatter.fragment).couponCode.k(strippedText);
        }
    }
}
