/*
 * Connects MapFragment's bound fields and back button to the views under a given root. The
 * constructor looks up each required view and wires the back click to actionBack. unbind reverses
 * this once, after which the fragment's view fields are null.
 */
package com.gallero.masjedyab.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * This stays non-null until unbind, so a second unbind finds null and throws.
     */
    private MapFragment target;

    private View backView;

    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view makes the constructor fail, and the quoted field name
        // appears in the message.
        target.tvBillboard = Utils.findRequiredViewAsType(source, R.id.tv_billboard, "field 'tvBillboard'", CustomTextView.class);
        target.ivMyLocation = Utils.findRequiredViewAsType(source, R.id.iv_my_location, "field 'ivMyLocation'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
        backView = view;
        // The debouncing listener drops a second click that comes in right after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBack();
            }
        });
    }

    @Override
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBillboard = null;
        target.ivMyLocation = null;

        // The listener is removed so that the back view no longer holds the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
