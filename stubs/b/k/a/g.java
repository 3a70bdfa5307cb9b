/*
 * Stand-in for the support library's fragment base class (imported under its shrunk name b.k.a.g):
 * a framework Fragment that asks a(...) for its view, so that a <fragment> tag can hold it.
 */
package b.k.a;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }
}
