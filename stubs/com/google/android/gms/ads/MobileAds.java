/*
 * Stand-in for the mobile ads SDK's entry point: initialising reaches no network and is complete
 * at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import c.b.b.a.a.e.b_2;
import c.b.b.a.a.e.c_2;

public class MobileAds {

    public static void initialize(Context context, c_2 listener) {
        // This calls back before returning, while the SDK calls back later.
        listener.a(new b_2());
    }
}
