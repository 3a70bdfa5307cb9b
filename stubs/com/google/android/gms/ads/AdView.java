/*
 * Stand-in for the mobile ads SDK's banner: a plain view that keeps the request it was given and
 * reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.a.a.d_2;

public class AdView extends View {

    public d_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
        // The view stays blank, while the SDK banner shows an ad.
        this.request = request;
    }
}
