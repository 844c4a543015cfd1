/*
 * Shows eight football push toggles, loads their current state from the presenter and reports each
 * later user toggle back to it. initData attaches one listener per CheckBox and then requests the
 * settings. getFootballSuccess fills the boxes, stores the record id and mirrors every box into
 * SPfUtil under its local key. The isTheFirstTime flag gates server writes: until the load
 * succeeds, toggles are saved only locally, and after that each toggle is also sent through
 * setFootballPushEdit. When the screen is destroyed, an EventEntity with code 103 is posted on the
 * default EventBus.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.FootabllBean;
import com.evratro.garlarel.ui.personal.contract.FootabllContract;
import com.evratro.garlarel.ui.personal.presenter.FootballMatchPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class FootballMatchActivity extends BaseActivity<FootballMatchPresenter> implements FootabllContract.View {

    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.open_push)
    CheckBox open_push;
    @BindView(R.id.starting_lineup)
    CheckBox starting_lineup;
    @BindView(R.id.kick_off)
    CheckBox kick_off;
    @BindView(R.id.end)
    CheckBox end;
    @BindView(R.id.goal)
    CheckBox goal;
    @BindView(R.id.red_card)
    CheckBox red_card;
    @BindView(R.id.yellow_card)
    CheckBox yellow_card;
    @BindView(R.id.corner_kick)
    CheckBox corner_kick;
    /**
     * Record id from the loaded settings, sent with every edit; it stays 0 until
     * getFootballSuccess runs.
     */
    private int id;
    /**
     * False while the boxes are being filled from the server, so programmatic setChecked calls are
     * not sent back as edits. It is set true only at the end of a successful load, so after a
     * failed load no edit request is sent.
     */
    private boolean isTheFirstTime=false;



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_football_match;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(LgTools.getString("ME_PushSettings_FollowMatch_Football_Title","足球比赛"));

     // Listeners must be attached before the fetch below, because the response's setChecked calls
     // go through them to update SPfUtil.
     getOnCheckedListener(open_push,"open_push");
     getOnCheckedListener(starting_lineup,"starting_lineup");
     getOnCheckedListener(kick_off,"kick_off");
     getOnCheckedListener(end,"end");
     getOnCheckedListener(goal,"goal");
     getOnCheckedListener(red_card,"red_card");
     getOnCheckedListener(yellow_card,"yellow_card");
     getOnCheckedListener(corner_kick,"corner_kick");


        getPresenter().getfootballPush();

    }

    private void getOnCheckedListener(CheckBox checkbox, String key) {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every change, from the user or from code, is saved locally first; the server
                // call follows only once the initial load has finished.
                setValue(b,key);
                if (isTheFirstTime){
                    setFootballPushEdit(checkbox);
                }
            }
        });
    }

    /**
     * Maps the box back to the key the server expects, which differs from the local SPfUtil key
     * for two boxes: open_push is sent as game_push and kick_off as start. It sends 1 for checked
     * and 0 for unchecked, so unticking goal sends (id, "goal", 0).
     */
    private void setFootballPushEdit(CheckBox checkbox) {
        LogUtil.i("fff","hahaha");
        String pushKey="";
        if (checkbox.equals(open_push)){
            pushKey="game_push";
        }
        else  if (checkbox.equals(starting_lineup)){
            pushKey="starting_lineup";
        }
        else  if (checkbox.equals(kick_off)){
            pushKey="start";
        }
        else  if (checkbox.equals(end)){
            pushKey="end";
        }
        else  if (checkbox.equals(goal)){
            pushKey="goal";
        }
        else  if (checkbox.equals(red_card)){
            pushKey="red_card";
        }
        else  if (checkbox.equals(yellow_card)){
            pushKey="yellow_card";
        }
        else  if (checkbox.equals(corner_kick)){
            pushKey="corner_kick";
        }
        getPresenter().setFootballPushEdit(id,pushKey,checkbox.isChecked()?1:0);
    }

    private void setValue(boolean b, String key) {
        setSpfValue(b,key);
    }

    private void setSpfValue(boolean b, String key) {
        SPfUtil.getInstance().setBoolean(key,b);
    }

    @Override
    public void setFootballshowSuccess(int code, String msg, Object object) {



    }

    @Override
    public void getFootballSuccess(int code, String msg, Object object) {

        // The presenter must pass a FootabllBean here; any other object makes this cast throw.
        FootabllBean  mFootabllBean= (FootabllBean) object;
        // setChecked fires the listener only when the state actually changes, so these lines alone
        // would leave SPfUtil stale for boxes whose state already matched.
        open_push.setChecked(mFootabllBean.isGame_push());
        starting_lineup.setChecked(mFootabllBean.isStarting_lineup());
        kick_off.setChecked(mFootabllBean.isStart());
        end.setChecked(mFootabllBean.isEnd());
        goal.setChecked(mFootabllBean.isGoal());
        red_card.setChecked(mFootabllBean.isRed_card());
        yellow_card.setChecked(mFootabllBean.isYellow_card());
        corner_kick.setChecked(mFootabllBean.isCorner_kick());

        id=mFootabllBean.getId();

   // Writes all eight values explicitly to cover the boxes whose listener did not fire above.
   setSpfValue(open_push.isChecked(),"open_push");

     setSpfValue(starting_lineup.isChecked(),"starting_lineup");

     setSpfValue(kick_off.isChecked(),"kick_off");


     setSpfValue(end.isChecked(),"end");


     setSpfValue(goal.isChecked(),"goal");


     setSpfValue(red_card.isChecked(),"red_card");


     setSpfValue(yellow_card.isChecked(),"yellow_card");


     setSpfValue(corner_kick.isChecked(),"corner_kick");
        // Set last so that none of the setChecked calls above triggered a server edit.
        isTheFirstTime=true;
    }

    @Override
    public void getFootballonFailt(int code, String msg) {

        showToast(msg);

    }

    @Override
    public void setFootballonFailt(int code, String msg) {

        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every close, whether or not any toggle changed.
        EventBus.getDefault().post(new EventEntity(103,"",null));
    }
}
