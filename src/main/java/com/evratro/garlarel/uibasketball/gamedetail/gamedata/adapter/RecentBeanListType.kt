package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import com.google.gson.reflect.TypeToken
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataRecentBean_bk

/**
 * list数据Token信息
 */
internal class RecentBeanListType : TypeToken<List<GameDataRecentBean_bk>>()
