/*
 * Parses a non-null string as HTML with Html.fromHtml and the given flag value, and sets the
 * result as spannable text.
 */
package app.ui.counter;

import android.text.Html;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensionsKt {
    public static final void setTextHtml(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "$this$setTextHtml");
        Intrinsics.checkNotNullParameter(str, "text");
        textView.setText(Html.fromHtml(str, 33), TextView.BufferType.SPANNABLE);
    }
}
