/*
 * Array adapter for the category list that takes the default row view and restyles its text1 view
 * with the stored text size, a wrap-content height and fixed padding.
 */
package app.browse;

import android.classic.chinese.CategoryActivity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** Custom list adapter applying the chosen text size and padding to each row. */

public class CategoryListAdapter extends ArrayAdapter<String> {

    public final int textSize;

    public CategoryListAdapter(CategoryActivity activity, Context context, int resource, List<String> objects, int textSize) {
        super(context, resource, objects);
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = view.findViewById(android.R.id.text1);
        // Styling is reapplied on every call, so recycled rows come out the same as new ones.
        tv.setTextSize(textSize);
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        // Wrap-content height lets each row grow to fit its text at any chosen size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Padding is in pixels: 25 left, top and bottom, none on the right.
        tv.setPadding(25, 25, 0, 25);
        tv.setLayoutParams(params);
        return view;
    }
}
