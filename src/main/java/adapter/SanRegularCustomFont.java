/*
 * A TextView that swaps any requested typeface for a bundled Source Sans Pro font from the app
 * assets. setTypeface ignores the face passed in and picks the bold file only when style is
 * exactly Typeface.BOLD, so BOLD_ITALIC gets the regular file. In the layout editor it does
 * nothing and leaves the default face.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SanRegularCustomFont extends TextView {
    public static Typeface FONT_NAME;

    public SanRegularCustomFont(Context ctx)
    {
        super(ctx);
        isInEditMode();

        // Only the constructor used from code sets this gravity; views built from XML keep the
        // gravity their attributes give.
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public SanRegularCustomFont(Context ctx,AttributeSet attrs)
    {
        super(ctx,attrs);
        isInEditMode();
    }

    public SanRegularCustomFont(Context ctx,AttributeSet attrs,int defStyle)
    {
        super(ctx,attrs,defStyle);
        isInEditMode();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (!isInEditMode()) {
            // Both font files are read from assets on every call, whichever one is then applied.
            Typeface tf2 = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
            Typeface tf3 = Typeface.createFromAsset(getContext().getAssets(), "fonts/source-sans-pro.bold.ttf");
            if (style == Typeface.BOLD)
                super.setTypeface(tf3);
            else
                super.setTypeface(tf2);
        }
    }

}
