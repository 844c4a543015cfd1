/*
 * Game module entry point. It opens the matching filter screen, hands out a shared ball-action
 * helper, shows a WebSocket status dialog and creates the game home fragment. The screen-related
 * calls act on the activity that ActivityManager reports as current, and do nothing when there is
 * none. The helper is built on first request and reused after that. Its methods delegate to
 * BallActionsUtil, except the name lookup, which scans the BallActionType values.
 */
package com.evratro.modulegame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlarel.lib.manager.game.GameBallactionImp;
import com.garlarel.lib.manager.game.GameManagerImp;
import com.garlarel.lib.net.HttpURL;
import com.evratro.garlarel.common.BallActionType;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.garlarel.ui.developing.DevelUtils;
import com.evratro.garlarel.ui.game.filter.GameFilterActivity;
import com.evratro.garlarel.ui.game.filter.GameFilterActivityBk;
import com.evratro.garlarel.ui.game.home.GameFragment;
import com.evratro.mvpbase.ActivityManager;

/**
 * 赛事模块入口，由 GarlaRelManager.getGameManager() 按类名加载。
 */
public class GameManager implements GameManagerImp {

    /**
     * Built on the first getGameBallicon call and returned unchanged by later calls.
     */
    private GameBallactionImp gameBallaction;

    /**
     * Private, so no other class can create an instance with new.
     */
    private GameManager() {
    }

    /**
     * 打开赛事过滤器: 1 opens the basketball filter, any other value the football one.
     */
    @Override
    public void openGameFilterActivity(int ismIsBasketball) {
        Activity activity = ActivityManager.getInstance().currentActivity();
        // Without a current activity there is nothing to start the screen from, so the call is
        // dropped.
        if (activity == null) {
            return;
        }
        Intent intent;
        if (ismIsBasketball == 1) {
            intent = new Intent(activity, GameFilterActivityBk.class);
        } else {
            intent = new Intent(activity, GameFilterActivity.class);
            // Only the football screen gets the type extra, set to 0. The basketball screen
            // receives no extras.
            intent.putExtra("type", 0);
        }
        activity.startActivity(intent);
    }

    @Override
    public GameBallactionImp getGameBallicon() {
        if (gameBallaction == null) {
            gameBallaction = new GameBallactionImp() {
                @Override
                public int getDrawableByType(int action) {
                    return BallActionsUtil.getDrawableByType(action);
                }

                @Override
                public boolean isGoal(int action) {
                    return BallActionsUtil.isGoal(action);
                }

                @Override
                public boolean isTrueGoal(int action) {
                    return BallActionsUtil.isTrueGoal(action);
                }

                @Override
                public String getActionNameByType(int action) {
                    // Linear scan over all enum constants. The first constant whose type matches
                    // wins, so duplicate type codes resolve to the one declared earlier.
                    for (BallActionType actionType : BallActionType.values()) {
                        if (actionType.getType() == action) {
                            return actionType.getActionName();
                        }
                    }
                    // An unknown action code yields an empty name, never null.
                    return "";
                }
            };
        }
        return gameBallaction;
    }

    /**
     * 显示Websocket连接框: the socket address and its connection state.
     */
    @Override
    public void showWebSocketDialog() {
        Activity activity = ActivityManager.getInstance().currentActivity();
        // A finishing activity should not host a new window, so the dialog is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("WebSocket")
                .setMessage(HttpURL.getWsUrl() + "\n" + DevelUtils.getIMstatus())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public Fragment getGameFragment() {
        // Creates a new fragment on every call. Nothing is cached here.
        return new GameFragment();
    }
}
