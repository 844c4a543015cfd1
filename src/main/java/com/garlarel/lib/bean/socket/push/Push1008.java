/*
 * Holds one guessing-question push: the sport, rule, match and room ids, start and deadline times,
 * and game time. All values are copied from a Cmd1008Question protobuf, each narrowed to int by a
 * cast.
 */
package com.garlarel.lib.bean.socket.push;

import com.eldebex.protos.Cmd1008Question;

public class Push1008 {
    public int sport_id = 0;//竞技id
    public int rule_id = 0;//竞猜id
    public int match_id = 0;//赛事id
    public int start_time = 0;//竞猜开始时间
    public int dead_time = 0;//竞猜结束时间
    public int room_id = 0; //房间id
    public int game_time = 0;

    /**
     * Assigns every field, so the result depends only on the last message parsed.
     */
    public void parse(Cmd1008Question cmd1008) {
        sport_id = (int) cmd1008.getSportId();
        rule_id = (int) cmd1008.getRuleId();
        match_id = (int) cmd1008.getMatchId();
        start_time = (int) cmd1008.getStartTime();
        dead_time = (int) cmd1008.getDeadTime();
        room_id = (int) cmd1008.getRoomId();
        game_time = (int) cmd1008.getGameTime();
    }
}
