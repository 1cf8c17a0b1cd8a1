/*
 * Reformats an EditText as the user types and sends the result to the coupon screen's view model.
 * beforeTextChanged records the old text and cursor. onTextChanged then picks the formatted or the
 * previous text and rewrites the field with selfChanging set, so the callback this causes is
 * skipped. Subclasses supply formatText and must be CouponCodeFormatter instances, because the
 * value is sent through that cast.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon.EnterCouponCodeFragment;

import app.scanqr.coupon.CouponCodeFormatter;

import app.ui.counter.NumberFormatUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class InputFormatWatcher implements TextWatcher {

    public int selectionStart;
    public boolean selfChanging;
    public final EditText editText;
    public final Regex regex;
    public String previousText;

    public InputFormatWatcher(EditText editText, Regex regex) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(regex, "regex");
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
            String previous = this.previousText;
            int selection = this.selectionStart;
            if (!Intrinsics.areEqual(text, previous)) {
                int previousLength = previous.length();
                int newLength = text.length();
                boolean isDeletion = newLength < previousLength;
                // An insertion is kept only if its formatted text matches regex; otherwise
                // previous stays the old text and the typed character is dropped. For example, old
                // "AB" at cursor 2 plus a rejected "X" restores "AB" and leaves the cursor at 2 +
                // (2 − 2) = 2.
                if (regex.matches(formatText(text))) {
                    previous = formatText(text);
                }
                // Deletions are always accepted and shown formatted, while accepted insertions are
                // shown with spaces removed.
                if (isDeletion) {
                    text = formatText(text);
                } else {
                    Intrinsics.checkNotNullParameter(previous, "validText");
                    text = previous.replace(" ", "");
                }
                // The cursor moves by the length change and is clamped to [0, text length];
                // deleting one character at cursor 5 of a 5-character text gives 5 + (4 − 5) = 4.
                int cursor = selection + (!isDeletion ? text.length() - previousLength : newLength - previousLength);
                if (cursor <= 0) {
                    cursor = 0;
                } else if (cursor > text.length()) {
                    cursor = text.length();
                }
                // setText fires this watcher again synchronously, and the flag makes that nested
                // call do nothing.
                this.selfChanging = true;
                editText.setText(text);
                editText.setSelection(cursor);
                this.selfChanging = false;
            }
            CouponCodeFormatter formatter = (CouponCodeFormatter) this;
            Intrinsics.checkNotNullParameter(text, "validText");
            String strippedText = text.replace(" ", "");
            EnterCouponCodeFragment.getViewModel(formatter.fragment).code.setValue(strippedText);
        }
    }
}
