/*
 * Stand-in for the mobile ads SDK's interstitial ad (imported under its shrunk name c.b.b.a.a.h_2),
 * reaching no network: a_5.a(...) loads it at once and keeps the request's extras, and a_5.c()
 * shows it, which closes it at once and tells its listener.
 */
package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public class h_2 {

    public final Loader a_5 = new Loader();
    public String adUnitId;
    public b_2 listener;
    public boolean loaded = false;
    public Map<Class<?>, Bundle> requestExtras;
    public int timesShown = 0;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and may be shown. */
    public boolean a() {
        return loaded;
    }

    public class Loader {

        /** Loads an ad for the extras of a request. */
        public void a(Map<Class<?>, Bundle> requestExtras) {
            // Loads at once and never fails, unlike the real SDK, whose load is asynchronous and
            // can fail.
            loaded = true;
            h_2.this.requestExtras = requestExtras;
        }

        /** Shows the loaded ad; the user closes it at once. */
        public void c() {
            loaded = false;
            timesShown++;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
