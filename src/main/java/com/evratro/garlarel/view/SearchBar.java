/*
 * A search input widget that inflates its layout into itself, binds the child views, and routes
 * three ways of submitting a search to one click listener: the search button, the keyboard Search,
 * Done or Enter action, and a typed newline. The listener receives searchTv as its view on the
 * keyboard and newline paths. A text watcher installed during construction shows or hides the
 * clear button and passes every text change to an optional auto-search listener. Listeners are
 * kept in fields and read when an event fires, except in showSearchBt, which copies the current
 * search listener onto the button, so setOnClickSearchListener must be called before it.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;

public class SearchBar extends RelativeLayout{
    @BindView(R.id.clickv)
    View clickv;
    /**
     * Result of Utils.dipToPx for 1, computed with the BaseManager context rather than the view's
     * own; the margin setters multiply it, e.g. showSearchBt uses seven times this value.
     */
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(),1);

    public void setText(String text){this.inputSearchEdittext.setText(text);}
    @BindView(R.id.left_action)
    ImageView leftAction;
    @BindView(R.id.delete_input)
    ImageView deleteInput;
    @BindView(R.id.input_search_edittext)
    EditText inputSearchEdittext;
    @BindView(com.eldebex.R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.searchicon_tv)
    TextView searchiconTv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    /**
     * Trimmed, unlike the raw text that the search paths test for emptiness and the raw string
     * passed to the auto-search listener.
     */
    public String getText(){
        return inputSearchEdittext.getText().toString().trim();
    }
    private AutoSearchListener autoSearchListener;

    public void setAutoSearchListener(AutoSearchListener autoSearchListener) {
        this.autoSearchListener = autoSearchListener;
    }

    public void setOnClickSearchListener(OnClickListener onClickSearchlistener) {
        this.onClickSearchlistener = onClickSearchlistener;
    }

    private OnClickListener onClickSearchlistener;

    public SearchBar(Context context) {
        super(context);
        initView(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Context context;
    public void showSearchBt(){
        searchTv.setOnClickListener(onClickSearchlistener);
        searchTv.setVisibility(VISIBLE);
        // The cast needs the edit text's parent to supply RelativeLayout.LayoutParams, or it
        // throws ClassCastException; the margin is 7 × dp1, so dp1 = 3 gives 21.
        LayoutParams layoutParams = (LayoutParams) inputSearchEdittext.getLayoutParams();
        layoutParams.rightMargin = dp1*7;
    }

    public void setSearchButtonStyle(int bgRes,int padding){
        searchTv.setBackgroundResource(bgRes);
        LayoutParams layoutParams = (LayoutParams) searchTv.getLayoutParams();
        // padding counts dp1 units and is applied as the button's left margin, not as padding;
        // padding 5 with dp1 = 2 gives 10.
        layoutParams.leftMargin = padding*dp1;
    }

    public void showLeftAction(boolean show){
        leftAction.setVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setSearchBtnBackground(int drawable){
        searchTv.setBackgroundResource(drawable);
    }

    public void setSearchBtnColor(int color){
        // color is a resource id, resolved to a ColorStateList through the context saved by
        // initView, so per-state colors in the resource carry over.
        this.searchTv.setTextColor(context.getResources().getColorStateList(color));
    }

    public void setHint(String hint){
        inputSearchEdittext.setHint(hint);
    }

    public void setHintTextColor(int res){
        inputSearchEdittext.setHintTextColor(res);
    }

    public void setTextSize(float size){
        inputSearchEdittext.setTextSize(size);
    }


    private void initView(final Context context){
        this.context = context;
        // Inflating with this as root attaches the layout's views to the bar and returns the bar
        // itself, which ButterKnife then binds. searchWacher is already set here because field
        // initializers run before the constructor body that calls initView.
        View view = inflate(context,R.layout.widget_search_bar,this);
        ButterKnife.bind(view);
        inputSearchEdittext.addTextChangedListener(searchWacher);

        inputSearchEdittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        deleteInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through afterTextChanged, which hides this button and reports an
                // empty string to the auto-search listener.
                inputSearchEdittext.setText("");
            }
        });
        inputSearchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this matches Search or Done from the keyboard, or a
                // non-null Enter key-down event; Enter key-up falls through.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction()){//修改回车键功能 
                    // Empty text is ignored, so no search fires on an empty box.
                    if(onClickSearchlistener != null && !StringUtils.isEmpty(inputSearchEdittext.getText().toString())){
                                   onClickSearchlistener.onClick(searchTv);
                               }
                }
                // Returning true for every action, matched or not, consumes it, so the TextView's
                // default handling of the action does not run.
                return true;
            }
        });
        searchiconTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setIconClickListener may be called before
                // or after initialization.
                if(getIconClickListener() != null){
                    getIconClickListener().onClick(searchiconTv);
                }
            }
        });
    }

    @Override
    public void clearFocus(){
        // Only the edit text loses focus; the superclass clearFocus is not called.
        inputSearchEdittext.clearFocus();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // A null listener is ignored and clickv keeps its current state; a non-null one shows
        // clickv and goes on it instead of on the bar.
        if (l!=null){
            clickv.setVisibility(VISIBLE);
            clickv.setOnClickListener(l);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        // A TextView holds one editor action listener, so this replaces the search handling
        // installed in initView.
        inputSearchEdittext.setOnEditorActionListener(listener);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        inputSearchEdittext.addTextChangedListener(watcher);
    }

    public interface AutoSearchListener{
        void onAutoSearching(String inputText);
    }
    private TextWatcher searchWacher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s == null){
                return;
            }
            // Extracts the inserted text: when "ab" becomes "ab\n", start = 2 and count = 1 give
            // "\n". Pastes and multi-character inserts never equal "\n" and are left alone.
            String newText = s.toString().substring(start,start+count);
            if(newText.equals("\n")){
                // Removes the first newline in the whole text, then triggers a search. setText
                // re-enters this watcher with start 0 and count equal to the new length, so this
                // branch fires again only if the remaining text is exactly one newline.
                inputSearchEdittext.setText(s.toString().replaceFirst("\n",""));
                if(onClickSearchlistener != null && !StringUtils.isEmpty(inputSearchEdittext.getText().toString())){
                    onClickSearchlistener.onClick(searchTv);
                }
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including this class's own setText calls, so the clear
            // button and the auto-search listener also follow text set in code.
            if(s.toString().length()>0){
                deleteInput.setVisibility(VISIBLE);
            }else {
                deleteInput.setVisibility(GONE);
            }
            if(autoSearchListener != null){
                autoSearchListener.onAutoSearching(s.toString());
            }
        }
    };

    public RelativeLayout getSearchRl() {
        return searchRl;
    }

    public void setSearchRl(RelativeLayout searchRl) {
        // Only replaces the field; the view in the inflated layout stays where it is.
        this.searchRl = searchRl;
    }

    private OnClickListener iconClickListener;

    public OnClickListener getIconClickListener() {
        return iconClickListener;
    }

    public void setIconClickListener(OnClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }
}
