/*
 * Stand-in for the support library's action bar (imported under its shrunk name b.a.a.a_2): it
 * hands its calls to the framework's ActionBar.
 */
package b.a.a;

import android.app.ActionBar;

public class a_2 {

    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the Up arrow. */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
