/*
 * Holds one mutable entry of an expert list: identity, display titles and colours, record text,
 * weekly win rate, remaining time, tags and a plan list. As a data class, its equals, hashCode,
 * copy and toString are built from all fifteen constructor properties.
 */
package com.evratro.garlarel.ui.expert.bean

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor. Unset fields
 * start as 0, 0.0, empty strings, false, a fresh ExpertTab and new empty lists, each created per
 * instance rather than shared. copy is shallow, so a copied bean shares its adept_tag and
 * plan_list lists.
 */
data class ExpertListNewBean(var user_id: Int = 0,
                             var nickname: String = "",
                             var user_avatar: String = "",
                             var onsale_num: Int = 0,

                             /**
                              * 称号
                              */
                             var grade_name: String = "",
                             /**
                              * 专家称号
                              */
                             var expert_title: String = "",
                             /**
                              * 专家称号背景色
                              */
                             var expert_title_bgc: String = "",
                             /**
                              * 专家称号图标
                              */
                             var expert_title_icon: String = "",

                             /**
                              * 战绩
                              */
                             var plan_title: String = "",

                             /**
                              * 周胜率
                              */
                             var week_win_rate: Double = 0.0,
                             /**
                              * 剩余时间--达人榜
                              */
                             var remainder: Int = 0,
                             var open: Boolean = false,
                             var win_tag: ExpertTab = ExpertTab(),
                             /**
                              * 达人榜达人擅长数据
                              */
                             var adept_tag: MutableList<String> = mutableListOf(),

                             /**
                              * 方案列表
                              */
                             var plan_list: MutableList<Plan> = mutableListOf())
