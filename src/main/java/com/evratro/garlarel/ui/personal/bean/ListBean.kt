package com.evratro.garlarel.ui.personal.bean

import java.util.ArrayList

// 列表结构 列表 总数
data class ListBean<T>(var list : ArrayList<T>,
                       var count:Int)
