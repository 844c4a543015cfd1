/* Stand-in for pokercc ExpandableRecyclerView (pokercc.android:expandable-recyclerview), not served by any registry here: only the members this app calls. */
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Frame holding one ExpandableRecyclerView that fills it. */
public class XExpandableRecyclerView extends StickyHeader {

    private final ExpandableRecyclerView recyclerView;

    public XExpandableRecyclerView(Context context) {
        this(context, null);
    }

    public XExpandableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new ExpandableRecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
