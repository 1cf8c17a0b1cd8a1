/*
 * Static text checks for the screens' forms, mostly whole-string regex matches through
 * String.matches.
 */
package app.ui.counter;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks and formats the text that the screens read from their fields.
 */
public final class NumberFormatUtils {

    // Digits with at most one decimal point, such as "100" or "12.5"
    public static boolean isNumeric(String text) {
        // matches needs the whole text to fit the pattern: "12." and "-1" both give false.
        return text.matches("\\d+(\\.\\d+)?");
    }

    // Dates stay "dd-MM-yyyy", the form the view models split and the server reads
    public static String normalizeDate(String date) {
        // Only surrounding whitespace is removed; the format itself isn't checked.
        return date.trim();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // 8 to 20 letters and digits, with at least one of each
    public static boolean isValidPassword(String password) {
        // The two lookaheads need a letter and a digit anywhere: "abcd1234" passes, "abcdefgh"
        // fails, and 21 characters fail.
        return password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}");
    }

    // True when some character stands count times in a row
    public static boolean hasRepeatedChars(String text, int count) {
        int run = 0;
        for (int i = 0; i < text.length(); i++) {
            // run counts the current streak: for "aab" and count 2 it is 1, then 2, and the method
            // returns true. Empty text returns false.
            run = i > 0 && text.charAt(i) == text.charAt(i - 1) ? run + 1 : 1;
            if (run >= count) {
                return true;
            }
        }
        return false;
    }

    // End of the field's text, for placing the cursor there
    public static int getTextLength(EditText editText) {
        return editText.getText().length();
    }

    // The e-mail check of the forgot-password field
    public static Boolean stripFormat(String email) {
        return isValidEmail(email);
    }
}
