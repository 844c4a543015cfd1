/*
 * Shows a rotating strip of broadcast notices inside a horizontal layout and reports which notice
 * was tapped. setMsgs supplies the notice list, the template list and the click listener, then
 * showAdDatas rebuilds one text row per notice in the marquee view. setMatch takes a socket push,
 * fills the placeholders of the template whose notice id equals the push's rule id, and inserts
 * the filled copy at the front of the notice list before rebuilding. The list stored by setMsgs is
 * the same object that setMatch later adds to.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.bean.socket.push.Push1009;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.chatball.BallChatBroadcastBean;

import java.util.ArrayList;
import java.util.List;

public class ChatBallNoticeView extends LinearLayout{
    private Context context;
    /**
     * Notices currently shown; setMsgs replaces it by reference, so inserts made by setMatch also
     * appear in the list object the caller passed.
     */
    private List<BallChatBroadcastBean> mList = new ArrayList<>();
    private List<BallChatBroadcastBean> contentTemplateList = new ArrayList<>();   //横幅消息内容
    @BindView(R.id.msgNoticeMarqueeV)
    UPMarqueeView msgNoticeMarqueeV;

    private BallChatBroadcastBean currentClickAd;   //当前点击的广告
    private AdNoticeClickListener adNoticeClickListener;

    public ChatBallNoticeView(Context context) {
        this(context,null);
    }

    public ChatBallNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ChatBallNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context,attrs, defStyleAttr,0);
    }

    public ChatBallNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs,defStyleAttr);
    }


    public void setAdNoticeClickListener(AdNoticeClickListener adNoticeClickListener) {
        this.adNoticeClickListener = adNoticeClickListener;
    }

    /**
     * Returns the notice whose row was last tapped; the row's click handler sets it just before
     * onNotice is called, so it is null until the first tap.
     */
    public BallChatBroadcastBean getCurrentClickAd() {
        return currentClickAd;
    }

    public void setCurrentClickAd(BallChatBroadcastBean currentClickAd) {
        this.currentClickAd = currentClickAd;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        // View.inflate with a root attaches the layout to this view and returns that root, so v is
        // this view and binding it fills msgNoticeMarqueeV.
        View v = inflate(context, R.layout.v_chatball_notice, this);
        ButterKnife.bind(v);

        setOrientation(HORIZONTAL);

    }


    /**
     * Only the first template whose notice id equals the push's rule id is used, and the method
     * returns after handling it. Any exception, for example a team placeholder value that is not a
     * number, is caught and printed; when it happens before the insert, the shown list stays
     * unchanged.
     */
    public void setMatch(Push1009 push1009) {
        try {
            for (BallChatBroadcastBean entity: contentTemplateList){
                if (push1009.rule_id == entity.getNotice_id()){
                    entity.setNotice_type(2);
                    // A one-element array holds the text being filled; each replace swaps every
                    // occurrence of a placeholder name for its value, in placeholder order.
                    String str [] = {entity.getContent_template()};
                    for (int i =0;i<push1009.getPlaceholders().size();i++){
                        String key = push1009.getPlaceholders().get(i).getName();
                        // Key "[b]" carries a team id. The match found by the push's match_id is
                        // checked, and if the id equals its mid or its cid the key becomes that
                        // team's team_names, e.g. value "12" with mid 12 gives the mid team's
                        // name. If the match is missing or the id matches neither, the key stays
                        // in the text.
                        if ("[b]".equals(key)){
                            //根据比赛id，查出相关场次
                            FootballDb mFootballDb = DBFootBallGameTools.getFootBallOne(push1009.match_id);
                            if (mFootballDb != null){
                                if (mFootballDb.mid == Integer.parseInt(push1009.getPlaceholders().get(i).getValue())){
                                    str[0] = str[0].replace(key, DBTeamTools.getTeam(mFootballDb.mid).team_names);
                                }else if (mFootballDb.cid == Integer.parseInt(push1009.getPlaceholders().get(i).getValue())){
                                    str[0] = str[0].replace(key,DBTeamTools.getTeam(mFootballDb.cid).team_names);
                                }
                            }

                        }else {
                            str[0] = str[0].replace(key,push1009.getPlaceholders().get(i).getValue());
                        }
                    }
                    // Content is overwritten only when at least one replacement changed the text,
                    // so a template with no matching keys keeps its earlier content.
                    if (!str[0].equals(entity.getContent_template())){
                        entity.setContent(str[0]);
                    }

                    // A copy of the filled template is inserted at index 0 so the newest notice
                    // shows first and a later push of the same rule leaves this one's text.
                    mList.add(0,new BallChatBroadcastBean(entity.getContent(), entity.is_link(), entity.getLink_url(), entity.getNotice_id(), entity.getNotice_type(), entity.getContent_template()));
                    // Flipping stops before the rows are rebuilt; showAdDatas starts it again when
                    // the list holds more than one notice.
                    msgNoticeMarqueeV.stopFlipping();
                    showAdDatas();
                    return;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null notice list returns at once and keeps the current lists and listener; otherwise the
     * listener given here replaces any that was set earlier.
     */
    public void setMsgs(List<BallChatBroadcastBean> msgs,List<BallChatBroadcastBean> contentTemplateList, AdNoticeClickListener adNoticeClickListener) {
        if(msgs == null) {
            return;
        }
        this.mList = msgs;
        this.contentTemplateList = contentTemplateList;
        this.adNoticeClickListener = adNoticeClickListener;
        showAdDatas();
    }

    private void showAdDatas() {
        msgNoticeMarqueeV.removeAllViews();
        if(mList == null || mList.size() <= 0) {
            return;
        }
        for (BallChatBroadcastBean ballGameChatBroadcast : mList) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.v_marquee_tv, null);
            tv.setText(ballGameChatBroadcast.getContent());
            tv.setTextColor(Color.parseColor("#159F48"));
            tv.setTag(ballGameChatBroadcast);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BallChatBroadcastBean broadcastBean = (BallChatBroadcastBean) v.getTag();
                    setCurrentClickAd(broadcastBean);
                    if(adNoticeClickListener != null) {
                        adNoticeClickListener.onNotice(broadcastBean);
                    }
                }
            });
            msgNoticeMarqueeV.addView(tv);
        }
        // A single row is shown without flipping; two or more rows rotate.
        if(mList.size() > 1) {
            msgNoticeMarqueeV.startFlipping();
        } else {
            msgNoticeMarqueeV.stopFlipping();
        }
    }

    public interface AdNoticeClickListener {
        void onNotice(BallChatBroadcastBean broadcastBean);
    }
}
