/*
 * Makes the compat text field draw no background. Each constructor calls init after super, so the
 * transparent colour replaces any background drawable that the layout or theme set, including the
 * default underline that the field draws as its background.
 */
package com.gallero.masjedyab.component;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field, drawn without a background of its own.
 */
public class CustomTransparentEditText extends AppCompatEditText {
    public CustomTransparentEditText(Context context) {
        super(context);
        init();
    }

    public CustomTransparentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTransparentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
    }
}
