/*
 * Stand-in for the StyleableToast library, which no registry here serves: only the members that
 * the app calls. It shows a real Toast whose view is a TextView in the given colours.
 */
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Wraps one Toast around the padded TextView built here; the colour and alpha setters restyle that
 * TextView, and show() displays the Toast.
 */
public class StyleableToast {

    private final Toast toast;
    private final TextView text;

    public StyleableToast(Context context, String message, int length) {
        text = new TextView(context);
        text.setText(message);
        text.setPadding(32, 16, 32, 16);
        toast = new Toast(context);
        toast.setDuration(length);
        toast.setView(text);
    }

    public void setBackgroundColor(int color) {
        text.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /** Shows the background fully opaque. */
    public void setMaxAlpha() {
        text.getBackground().setAlpha(255);
    }

    public void show() {
        toast.show();
    }
}
