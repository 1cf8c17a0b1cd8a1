package app.ui.counter;

import android.text.Html;
import android.widget.TextView;

import n.o.c.j_2;

public final class TextViewExtensionsKt {
    public static final void setTextHtml(TextView textView, String str) {
        j_2.e(textView, "$this$setTextHtml");
        j_2.e(str, "text");
        // Parses str as HTML and stores it as spannable text; fromHtml with flags needs API 24.
        textView.setText(Html.fromHtml(str, 33), TextView.BufferType.SPANNABLE);
    }
}
