/*
 * Opens a tournament's detail screen from the activity currently in front. It picks the football
 * screen when type is 1 and the basketball screen otherwise.
 */
package com.evratro.garlarel.unassigned

import android.content.Intent

import com.garlarel.lib.manager.database.DatabaseManagerImp
import com.evratro.garlarel.ui.course.database.details.BaseketballActivity
import com.evratro.garlarel.ui.course.database.details.FootballActivity
import com.evratro.mvpbase.ActivityManager

class DataBaseManager : DatabaseManagerImp {
    /**
     * Any type other than 1, including 0 or negative values, falls to the basketball branch. Both
     * branches put id under the extra key TOURNAMENT_ID and start the activity from
     * ActivityManager's current activity.
     */
    override fun openDataBaseActivity(id: Int,type:Int) {
        if(type==1){//足球
            var conditionsIntent =
                Intent(ActivityManager.getInstance().currentActivity(), FootballActivity::class.java)
            conditionsIntent.putExtra("TOURNAMENT_ID", id)
            ActivityManager.getInstance().currentActivity().startActivity(conditionsIntent)
        }else{
            var conditionsIntent =
                Intent(ActivityManager.getInstance().currentActivity(), BaseketballActivity::class.java)
            conditionsIntent.putExtra("TOURNAMENT_ID", id)
            ActivityManager.getInstance().currentActivity().startActivity(conditionsIntent)
        }
    }

    override fun openDataBaseActivity() {

    }

    override fun openDatabaseFilteringActivity() {

    }
}
