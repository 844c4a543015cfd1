package com.evratro.garlarel.common;

/**
 * Lookups over BallActionType by the incident type code.
 */
public class BallActionsUtil {

    /**
     * Icon of the first type with this code, or 0 for an unknown code.
     */
    public static int getDrawableByType(int type) {
        for (BallActionType actionType : BallActionType.values()) {
            if (actionType.getType() == type) {
                return actionType.getDrawable();
            }
        }
        return 0;
    }

    /**
     * Goal-related incidents: goal, penalty goal, own goal and missed penalty.
     */
    public static boolean isGoal(int type) {
        return isTrueGoal(type) || type == BallActionType.T_MISS_PENALTY.getType();
    }

    /**
     * Incidents that change the score: goal, penalty goal and own goal.
     */
    public static boolean isTrueGoal(int type) {
        return type == BallActionType.T_GOAL.getType()
                || type == BallActionType.T_PENALTY.getType()
                || type == BallActionType.T_OWN_GOAL.getType();
    }
}
