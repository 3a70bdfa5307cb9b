/*
 * Implements c_2 with a constructor that takes a MainActivity and keeps no state.
 */
package app.browse;

import android.classic.chinese.MainActivity;

import c.b.b.a.a.e.b_2;
import c.b.b.a.a.e.c_2;

public class AdConsentListener implements c_2{

    public AdConsentListener(MainActivity activity) {

    }

    @Override
    public void a(b_2 status) {

    }
}
