/*
 * Confirmation dialog that shows a user's name and avatar and, on confirm, sends a forbidden
 * request for that user in a room. Callers configure it through Builder, and initData reads the
 * builder's fields when the view is built, so the dialog must be created with build() rather than
 * the one-argument constructor. Cancel only hides the view. Confirm starts the request and hides
 * the view right after, without waiting for the reply.
 */
package com.evratro.garlarel.ui.home.v2.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.lib.bean.socket.push.Push2000;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.BallGameRetrofit;
import com.evratro.garlarel.ui.home.v2.adapter.ListMatchAdapter;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.dialog.BaseDialogView;

public class ForbiddenDialog extends BaseDialogView {
    /**
     * Null when the one-argument constructor is used.
     */
    private Builder builder;
    private ListMatchAdapter mAdapter;
    private TextView determine, close_iv;
    private Activity mActivity;

    public ForbiddenDialog(Context mContext) {
        super(mContext);
        // The Builder path skips this call.
        setCancelable(false);
    }

    public ForbiddenDialog(Context mContext, Builder builder) {
        super(mContext);
        this.builder = builder;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_forbidden;
    }

    @Override
    public int getCloseBtnId() {
        // No close button id is given; hiding happens through the two buttons set up in initData.
        return 0;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public View initData(View view) {
        ((TextView) view.findViewById(R.id.NameTv)).setText(builder.name);
        // The avatar URL is loaded through Glide with a default placeholder image.
        ImageLoaderHelper.loadImageByGlide((ImageView) view.findViewById(R.id.hand_Img), builder.images, R.mipmap.wode_img_touxiang_weidenglu,null);
        ((TextView) view.findViewById(com.eldebex.R.id.titleTv)).setText(LgTools.getString("Confirm_ProhibitUserSendMsg","确定将该用户禁言？"));
        close_iv = view.findViewById(R.id.close_iv);
        close_iv.setText(LgTools.getString("MT_Cancel","取消"));
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(View.GONE);
            }
        });
        determine = view.findViewById(R.id.determine);
        determine.setText(LgTools.getString("MT_OK", "确定"));
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the view hides, using the ids stored in the builder.
                sumbit();
                setVisibility(View.GONE);
            }
        });
        return view;

    }

    @Override
    public void resize() {
        // Width is the window width less 5dp in pixels, e.g. 1080 − 15 = 1065 px on a 3x screen;
        // height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(com.garlarel.lib.utils.Utils.getWindowWidth(getContext()) - com.garlarel.lib.utils.Utils.dipToPx(getContext(), 5), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(params);
    }


    /**
     * Callback contract; Builder.setListener stores one.
     */
    public interface ForecastSuccessListener {
        void accessSuccessful(BaseDialogFragment dialog, int position);

        void cancel(String message);

        void error(String message);
    }

    public static class Builder {
        private ForecastSuccessListener mListener;
        private Context mContext;
        private String name,images;
        /**
         * mainTeamId writes id, while room_id and user_id are what sumbit sends.
         */
        private int user_id, room_id, id;

        public Builder roomId(int room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder userId(int user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder mainTeamId(int id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImages(String images) {
            this.images = images;
            return this;
        }

        public Builder setListener(ForecastSuccessListener listener) {
            this.mListener = listener;
            return this;
        }

        public Builder(Context context) {
            mContext = context;
        }

        public ForbiddenDialog build() {
            return new ForbiddenDialog(mContext, this);
        }
    }

    private void sumbit() {
        // Sends the room id, the user id and a fixed third argument of 1.
        BallGameRetrofit.forbidden(builder.room_id, builder.user_id, 1, new DefaultObserver<Push2000>() {
            @Override
            public void onSuccess(ResponseResult<Push2000> result) {
            }

            @Override
            public void onException(int errorCode, String error) {

            }
        });
    }
}
