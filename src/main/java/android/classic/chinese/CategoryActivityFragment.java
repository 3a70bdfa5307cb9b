/*
 * Fragment whose view comes from inflating fragment_category into the container without attaching
 * it, leaving the container to add it.
 */
package android.classic.chinese;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.a.g;

import gan.classic.chinese.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class CategoryActivityFragment extends g {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }
}
