/*
 * Bundles expert info, plan detail and user assets, each defaulting to a fresh instance.
 */
package com.evratro.garlarel.ui.expert.bean

data class ExpertDetailBean(
    //自己组装的扩展类
    //专家信息
    var expert_info: ExpertInfo = ExpertInfo(),
    //策划详情
    var plan: ExpertDetail = ExpertDetail(),
    //用户资产信息
    var user_assets: UserAssets = UserAssets(),
)
