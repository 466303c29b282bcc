/*
 * Two static helpers for activities: one hides the soft keyboard using the window token of
 * whichever view holds focus, and one builds a 16-character token from digits and both letter
 * cases with a single shared SecureRandom.
 */
package com.elvirio;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.SecureRandom;

public class AppUtils {
    private static final String NUMBERS_AND_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int RANDOM_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Hides the keyboard from the activity's focused view, if any view has focus. */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Returns a new random string of letters and digits. */
    public static String generateRandomNumberAndChar() {
        StringBuilder sb = new StringBuilder(RANDOM_LENGTH);
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            // nextInt(62) yields 0 to 61, so each index stays inside the 62-character alphabet and
            // every character is equally likely.
            sb.append(NUMBERS_AND_CHARS.charAt(RANDOM.nextInt(NUMBERS_AND_CHARS.length())));
        }
        return sb.toString();
    }
}
