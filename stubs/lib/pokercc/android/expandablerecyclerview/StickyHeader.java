/* Stand-in for pokercc ExpandableRecyclerView (pokercc.android:expandable-recyclerview), not served by any registry here: only the members this app calls. */
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame that hosts an expandable list; subclasses add their own content. */
public class StickyHeader extends FrameLayout {

    public StickyHeader(Context context) {
        super(context);
    }

    public StickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
