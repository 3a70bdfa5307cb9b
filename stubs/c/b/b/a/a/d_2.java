/*
 * Stand-in for the mobile ads SDK's ad request (imported under its shrunk name c.b.b.a.a.d_2) and
 * its builder d_2.a_2: a request is the network extras it was built with; nothing is sent.
 */
package c.b.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d_2 {

    /** The extras of each ad network adapter, by adapter class. */
    public final Map<Class<?>, Bundle> a;

    public d_2(Map<Class<?>, Bundle> extras) {
        a = extras;
    }

    public static class a_2 {

        public final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2 a(Class<?> adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }

        public d_2 a() {
            return new d_2(new HashMap<>(extras));
        }
    }
}
