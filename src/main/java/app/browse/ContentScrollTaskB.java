package app.browse;

import android.classic.chinese.ContentActivity;

public class ContentScrollTaskB implements Runnable {

    public final ContentActivity activity;
    public final int offset;

    /**
     * Scrolls content view vertically to the line holding the given text offset.
     *
     * @param activity ContentActivity context.
     * @param offset Character offset in the text.
     */
    public ContentScrollTaskB(ContentActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    /**
     * Must run after the text view is laid out, because getLayout() returns null before that.
     */
    @Override
    public void run() {
        /** Converts from text offset to scroll coordinates. */
        final int line = activity.textView.getLayout().getLineForOffset(offset);
        // Example: an offset on a line whose top is 150 px scrolls to y 150.
        final int y = activity.textView.getLayout().getLineTop(line);
        /** Scrolls view to the top of that line. */
        activity.scrollView.scrollTo(0, y);
    }

}
