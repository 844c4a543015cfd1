package com.evratro.garlarel.ui.personal.head.bean

/**
 * @描述 用于描画
 */
class HeadBean {

    /** 使用描画的进度 */
    lateinit var  shake: ShakeBean
    /** 所有描画*/
    lateinit var list: kotlin.collections.List<HeadListBean>

}
