/*
 * Stand-in for the support library's activity base class (imported under its shrunk name b.a.a.m):
 * a plain framework Activity whose toolbar becomes the action bar.
 */
package b.a.a;

import android.app.Activity;
import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

public class m extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public a_2 i() {
        ActionBar actionBar = getActionBar();
        // Returns a new wrapper on every call, where AppCompat returns the same action bar object.
        return actionBar == null ? null : new a_2(actionBar);
    }
}
