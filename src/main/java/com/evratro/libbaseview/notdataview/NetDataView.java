/*
 * A scrollable placeholder that inflates one layout holding an empty-data panel and a no-network
 * panel with a reload button, and switches them, together with an optional bound parent view, to
 * match a list and the current connectivity. A caller binds the parent, the list and a reload
 * callback with bindingParentViewAndDate, then calls notifyDataSetChanged after each request; that
 * reads the stored list, checks the network when the list is null, and routes to the two show
 * methods. Both show methods also show or hide the parent through parentViewTodo. The view
 * registers with EventBus when built and unregisters on detach, and language events reset the
 * empty text.
 */
package com.evratro.libbaseview.notdataview;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garlarel.modulelanguage.bean.EventLg;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     @description 通用的暂无内容的View
 * </pre>
 */
public class NetDataView extends NestedScrollView {

    /**
     * The caller's own list reference, read only when notifyDataSetChanged runs, so its size at
     * that moment decides the panels; null sends the check into the connectivity branch.
     */
    private List<Object> lists;
    TextView noDataTextView;
    LinearLayout layoutEmpty;
    LinearLayout layoutNoNetwork;
    Button btnReloadData;

    private Context context;

    public NetDataView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NetDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NetDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void setLists(List<Object> lists) {
        this.lists = lists;
    }

    //View初始化操作
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        // Guarded by isRegistered because EventBus throws if the same subscriber is registered
        // twice; any failure is printed and the view works without language updates.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inflating with this as root makes the layout the scroll view's single child, since
        // NestedScrollView accepts only one direct child.
        View rootView = inflate(context, R.layout.net_data_view, this);
        noDataTextView = rootView.findViewById(R.id.no_data_textView);
        layoutEmpty = rootView.findViewById(R.id.layoutEmpty);

        layoutNoNetwork = rootView.findViewById(R.id.layoutNoNetwork);
        btnReloadData = rootView.findViewById(R.id.btnReloadData);


        // The localized default is set first so a missing or empty noText attribute leaves it in
        // place.
        noDataTextView.setText(LgTools.getString("MT_NoData", "暂无数据"));

        // 获得R.styleable中对应的属性值
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.noData);
        String text = a.getString(R.styleable.noData_noText);

        if (text != null && text.length() > 0) {
            noDataTextView.setText(text);
        }

        // 一定要调用recycle方法
        // 因为TypedArray是一个共享资源，会被重复使用。
        a.recycle();
    }

    public Button getButtonReloadData() {
        return btnReloadData;
    }

    /**
     * Shows the empty panel with the caller's text at 13sp; unlike the boolean overload it leaves
     * the parent view untouched.
     */
    public void showNoDataView(String text) {
        layoutEmpty.setVisibility(View.VISIBLE);
        noDataTextView.setText(text);
        noDataTextView.setTextSize(13);
    }

    /**
     * The flag means "has data": true hides the empty panel, false shows it with the localized
     * default text, and the parent view follows the same flag.
     */
    public void showNoDataView(Boolean visibility) {
        if(visibility){
            layoutEmpty.setVisibility(View.GONE);
        }else{
            layoutEmpty.setVisibility(View.VISIBLE);
            noDataTextView.setText(LgTools.getString("MT_NoData", "暂无数据"));
        }

        parentViewTodo(visibility);
    }

    /**
     * Same flag meaning as showNoDataView: true hides the no-network panel, false shows it; the
     * empty text is also reset to the default.
     */
    public void showNoNetWorkView(Boolean visibility) {
        if(visibility){
            layoutNoNetwork.setVisibility(View.GONE);
        }else{
            layoutNoNetwork.setVisibility(View.VISIBLE);
            noDataTextView.setText(LgTools.getString("MT_NoData", "暂无数据"));
        }

        parentViewTodo(visibility);
    }

    private void parentViewTodo(Boolean visibility){
        // Nothing happens until a parent is bound; when hidden the parent uses INVISIBLE, so it
        // keeps its layout space.
        if(parentView == null){
            return;
        }
        if(visibility){
            parentView.setVisibility(VISIBLE);
        }else{
            parentView.setVisibility(INVISIBLE);
        }
    }

    public void showNodataText(String text){
        noDataTextView.setText(text);
    }

    private View parentView;

    /**
     * 需要绑定父view，始终在父布局同一层，
     * 绑定了父布局后，当有数据的时候，显示父布局
     * 当无数据的时候，隐藏父布局
     * @param parentView
     */
    public void bindingParentView(View parentView){
        this.parentView = parentView;
    }


    public interface NotNetOnClickListener{
        void operation(View view);
    }
    /**
     * 和 notifyDataSetChanged() 同时使用
     * @param parentView 父布局，显示与数据隐藏
     * @param lists 判断是否有数据的，同时控制显示和隐藏
     */
    public void bindingParentViewAndDate(View parentView, List lists, NotNetOnClickListener notNetOnClickListener){
        // Starts in the "has data" state: empty panel hidden, parent visible until the first
        // notify; the listener is null-checked on each click, so a null one only makes the button
        // do nothing.
        this.parentView = parentView;
        this.lists = lists;
        this.showNoDataView(true);
        // 配置 按钮监听点击事件
        btnReloadData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(notNetOnClickListener != null){
                    notNetOnClickListener.operation(v);
                }

            }
        });
    }

    /**
     * 需要和上面的函数配合使用。当网络请求完成后，调用该方法，用于
     * 页面控制当时有无数据的应该有的显示和隐藏
     */
    public void notifyDataSetChanged(){
        // Traced: null list while offline shows the no-network panel and hides the parent; null
        // list while online hides the no-network panel, then shows the empty panel, and the parent
        // ends invisible because the last call passes false.
        if(lists == null){
            if(!isConnected()){
                this.showNoNetWorkView(false);
                return;
            }

            // 有网
            this.showNoNetWorkView(true);
            this.showNoDataView(false);


            return;
        }
        // A list result hides the no-network layout.
        layoutNoNetwork.setVisibility(View.GONE);
        // For example, 3 items give showNoDataView(true): empty panel hidden, parent visible; 0
        // items show the empty panel and make the parent invisible.
        if(lists.size() > 0){
            this.showNoDataView(true);
        }else{
            this.showNoDataView(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region 是否有网络的判断

    /**
     * Check if there is any connectivity
     */
    public boolean isConnected() {
        // Returns false when there is no active network at all.
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    /**
     * Get the network info
     */
    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLg msg) {
        try {
            // Runs on the main thread and replaces any text from noText or showNoDataView(String)
            // with the localized default.
            noDataTextView.setText(LgTools.getString("MT_NoData", "暂无数据"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
