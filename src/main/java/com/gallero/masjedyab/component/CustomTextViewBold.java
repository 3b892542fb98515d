/*
 * Makes the compat text view bold. Every constructor calls init only after super has run, so bold
 * is applied on top of whatever typeface the layout attributes or style already set.
 */
package com.gallero.masjedyab.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view, in bold.
 */
public class CustomTextViewBold extends AppCompatTextView {
    public CustomTextViewBold(Context context) {
        super(context);
        init();
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getTypeface() keeps the current family and only bold is added. It already holds the
        // layout's typeface because super ran first.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
