package com.garlarel.lib.bean.socket.push;

import com.eldebex.protos.Cmd1013Guide;
import com.eldebex.protos.GuideItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide notice pushed under command 1013. The placeholders are the tokens of the guide template
 * and the values that replace them.
 */
public class Push1013 {
    public int guide_id = 0;//引导id
    public int match_id = 0;//赛事id
    public int home_id = 0;//主队id
    public int away_id = 0;//客队id
    public List<Placeholder> placeholders = new ArrayList<>();

    /**
     * Ids come in as longs and are narrowed to int. Placeholders are appended in message order.
     */
    public void parse(Cmd1013Guide cmd1013) {
        guide_id = (int) cmd1013.getGuideId();
        match_id = (int) cmd1013.getMatchId();
        home_id = (int) cmd1013.getHomeId();
        away_id = (int) cmd1013.getAwayId();
        for (GuideItem item : cmd1013.getPlaceholdersList()) {
            Placeholder placeholder = new Placeholder();
            placeholder.name = item.getName();
            placeholder.value = item.getValue();
            placeholders.add(placeholder);
        }
    }

    public static class Placeholder {
        public String name = "";
        public String value = "";
    }
}
