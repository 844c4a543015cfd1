/*
 * Applies the choices made in RecordFilterDialogFm to the adapter's historical records. From
 * allSameTeamList it takes the first 20, 50 or 100 entries and keeps those matching the team type.
 * It then optionally drops records that fail the flag check or the row's check box, and copies the
 * result into finalChoseSameTeamList. The adapter and holder are reached through the
 * RecordFilterClickListener that created this object, and both adapter lists are rebuilt from
 * scratch on each call.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.adapter

import com.garlarel.lib.utils.LogUtil
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.RecordFilterDialogFm
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.SameTeam

class RecordFilterCheckedListener internal constructor(private val clickListener: RecordFilterClickListener) :
    RecordFilterDialogFm.onCheckedListener {

    override fun onCheck(rangeType: Int, teamType: Int, flagType: Int) {
        if (clickListener.adapter.allSameTeamList.isNotEmpty()) {
            // Any rangeType other than NUM_50 or NUM_20 keeps the default of 100.
            var limit = 100
            when (rangeType) {
                RecordFilterDialogFm.TYPE.NUM_50 -> {
                    limit = 50
                }
                RecordFilterDialogFm.TYPE.NUM_20 -> {
                    limit = 20
                }
            }
            val list: MutableList<SameTeam> =
                ArrayList()
            // Takes entries from the front in list order: with 130 records and NUM_20 it keeps
            // entries 0 to 19; with 35 records and NUM_50 it keeps all 35.
            if (clickListener.adapter.allSameTeamList.size > limit) {
                list.addAll(
                    clickListener.adapter.allSameTeamList.subList(
                        0,
                        limit
                    )
                )
            } else {
                list.addAll(
                    clickListener.adapter.allSameTeamList
                )
            }
            // Cleared first so that repeated filter runs don't accumulate records.
            clickListener.adapter.choseSameTeamList.clear()
            clickListener.adapter.finalChoseSameTeamList.clear()
            for (team in list) {
                // A teamType that matches none of the three branches adds nothing, leaving the
                // selection empty.
                when (teamType) {
                    RecordFilterDialogFm.TYPE.ZK_ALL -> {
                        clickListener.adapter.addSameTeam(
                            clickListener.adapter.choseSameTeamList,
                            team
                        )
                    }
                    RecordFilterDialogFm.TYPE.ZK_SAME_Z -> {
                        if (team.istm) {
                            clickListener.adapter.addSameTeam(
                                clickListener.adapter.choseSameTeamList,
                                team
                            )
                        }
                    }
                    RecordFilterDialogFm.TYPE.ZK_SAME_K -> {
                        if (team.istc) {
                            clickListener.adapter.addSameTeam(
                                clickListener.adapter.choseSameTeamList,
                                team
                            )
                        }
                    }
                }

                LogUtil.d("hderp状态 islb" + team.cust_team_name)

            }

            if (flagType == RecordFilterDialogFm.TYPE.RQ_SAME) {
                val itTeam: MutableIterator<SameTeam> =
                    clickListener.adapter.choseSameTeamList
                        .iterator()
                // Removing through the iterator keeps the traversal valid while the list shrinks.
                while (itTeam.hasNext()) {
                    val teamL = itTeam.next()
                    if (!teamL.islb) {
                        itTeam.remove()
                    }
                }
            }
            // The holder must be a LineUpForecastDataVH or the cast throws; the check box state is
            // read at the moment the filter runs.
            if ((clickListener.holder as GameLineUpAdapter2.LineUpForecastDataVH).theGameCb.isChecked) {
                val itTeam2: MutableIterator<SameTeam> =
                    clickListener.adapter.choseSameTeamList
                        .iterator()
                while (itTeam2.hasNext()) {
                    val teamML = itTeam2.next()
                    if (!teamML.ist) {
                        itTeam2.remove()
                    }
                }
            }
            clickListener.adapter.finalChoseSameTeamList.addAll(
                clickListener.adapter.choseSameTeamList
            )
        }
        // With an empty allSameTeamList both lists are left as they were, yet the adapter is still
        // refreshed.
        LogUtil.d("hderp状态 大小" + clickListener.adapter.choseSameTeamList.size)
        clickListener.adapter.notifyDataSetChanged()
    }
}
