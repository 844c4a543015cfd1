/*
 * Builds a table of selectable rows from a WriteRecommendBean inside a LinearLayout and keeps
 * their chosen state in step with the data. initRecommendView inflates one row per Recommend:
 * option 0 becomes a fixed-width title cell and each later option becomes a weighted, selectable
 * cell. Each row's tag holds its Recommend and each cell's tag holds its Option, so the views and
 * the bean share the same objects. A tap on a cell goes to rules, which toggles that Option,
 * checks the row's chosen IDs against the row's rule strings and clears every other row.
 * refreshRecommend then repaints the chosen images from the tags.
 */
package com.evratro.garlarel.ui.personal.recommendation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.recommendation.bean.WriteRecommendBean
import com.evratro.garlarel.view.ResourcesUtil

/**
 * 胜平负UI视图
 */
class RecommendView {

    /**顶部背景风格**/
    var topBg = 0
        /**
         * Stays 0 because the setter is private and nothing here assigns it, which keeps it
         * distinct from bottomBg (1) and centerBg (2) in the comparisons in addLeftItme.
         */
        private set

    /**底部背景风格**/
    val bottomBg = 1

    /**中间背景风格**/
    val centerBg = 2

    /**
     * 初始化胜平负视图元素
     * @param writeRecommendBean 胜平负详情信息
     * @param recomendLay 胜平负视图元素容器
     * @param context
     */
    fun initRecommendView(
        recomendLay: LinearLayout,
        writeRecommendBean: WriteRecommendBean,
        context: Context,
    ) {
        // Clearing first lets a repeated call rebuild the rows instead of appending duplicates.
        recomendLay.removeAllViews()
        // A null recommend list leaves the container empty.
        writeRecommendBean.recommend?.forEachIndexed { index, recommend ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.lay_shengpingfu, null, false)
            val shengpingfuWriteLay =
                view.findViewById<LinearLayout>(R.id.shengpingfuWriteLay)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.layoutParams = params
            // rules reads this Recommend back through a cell's parent to reach the sibling options
            // of the row.
            view.tag = recommend
            recomendLay.addView(view)
            // With 3 rows, indexes 0, 1 and 2 get top, center and bottom. With a single row, index
            // 0 is tested first, so it gets top and never bottom.
            val bgStyle: Int =
                if (index == 0) topBg else if (index == (writeRecommendBean.recommend?.size
                        ?: 0) - 1
                ) bottomBg else centerBg
            // Only index 0 becomes the title cell. A listener is still attached to it, but rules
            // ignores it because isTitle is true.
            recommend.option?.forEachIndexed { indexItem, option ->
                val shengpingfuItem: View = if (indexItem == 0) {
                    addLeftItme(recommend, indexItem, bgStyle, context)
                } else {
                    addRightItem(recommend, indexItem, context)
                }
                shengpingfuWriteLay.addView(shengpingfuItem)
                shengpingfuItem.setOnClickListener {
                    rules(shengpingfuItem, recomendLay, writeRecommendBean)
                }
            }
        }
    }

    /**
     * 根据胜平负信息添加左侧项
     *
     * @param recommendBean 胜平负详情信息
     * @param index 胜平负项下标
     * @param bgType 背景风格
     * @param context
     * @return 胜平负项UI元素视图
     */
    fun addLeftItme(
        recommendBean: WriteRecommendBean.Recommend,
        index: Int,
        bgType: Int,
        context: Context,
    ): View {
        val inflater = LayoutInflater.from(context)
        val shengpingfuItem =
            inflater.inflate(R.layout.lay_shengpingfu_item_left, null, false)
        val nameTv = shengpingfuItem.findViewById<TextView>(com.eldebex.R.id.nameTv)
        val makeUpTv = shengpingfuItem.findViewById<TextView>(com.eldebex.R.id.rateTv)

        val eTopBorder = shengpingfuItem.findViewById<View>(R.id.expertBorder)
        val option = recommendBean.option?.get(index)
        // The width is 220 pixels, since LayoutParams takes pixels. The right cells share the
        // remaining width by weight.
        val params =
            LinearLayout.LayoutParams(220, ViewGroup.LayoutParams.MATCH_PARENT)
        shengpingfuItem.layoutParams = params
        // This flag is what makes rules ignore taps on this cell.
        option?.isTitle = true
        nameTv.text = option?.name
        // The score is shown in parentheses only when it is not blank, so "2" shows "(2)".
        // Otherwise the text from the layout is left as it is.
        if (recommendBean.score!!.trim().isNotEmpty()) {
            makeUpTv.text = "(${recommendBean.score})"
        }
        if (bgType == topBg) {
            shengpingfuItem.setBackgroundResource(
                ResourcesUtil.getResource(
                    context,
                    R.drawable.bg_rmd_left_bg_top
                )
            )
        } else if (bgType == centerBg) {
            shengpingfuItem.setBackgroundResource(
                ResourcesUtil.getResource(
                    context,
                    R.drawable.bg_rmd_left_bg_center
                )
            )
        } else if (bgType == bottomBg) {
            shengpingfuItem.setBackgroundResource(
                ResourcesUtil.getResource(
                    context,
                    R.drawable.bg_rmd_left_bg_bottom
                )
            )
            // Only the bottom style hides expertBorder. Top and center rows keep it as inflated.
            eTopBorder.visibility = View.GONE
        }
        // rules and refreshRecommend recover the Option from this tag.
        shengpingfuItem.tag = option
        return shengpingfuItem
    }

    /**创建胜平负右侧项视图
     * @param recommendBean 胜平负详情信息
     * @param index 胜平负项下标
     * @param context
     * @return 胜平负项UI元素视图
     * **/
    fun addRightItem(
        recommendBean: WriteRecommendBean.Recommend,
        index: Int,
        context: Context,
    ): View {
        val inflater = LayoutInflater.from(context)
        val shengpingfuItem =
            inflater.inflate(R.layout.lay_shengpingfu_item, null, false)
        val nameTv = shengpingfuItem.findViewById<TextView>(com.eldebex.R.id.nameTv)
        val makeUpTv = shengpingfuItem.findViewById<TextView>(com.eldebex.R.id.rateTv)
        val eTopBorder = shengpingfuItem.findViewById<View>(R.id.expertBorder)
        val shortEBorder =
            shengpingfuItem.findViewById<View>(R.id.expertBorderShort)
        val choseImg = shengpingfuItem.findViewById<ImageView>(R.id.recommendImg)
        // Width 0 together with weight 1 makes all right cells split the remaining row width
        // equally.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        val option = recommendBean.option?.get(index)
        eTopBorder.visibility = View.VISIBLE
        nameTv.text = option?.name
        makeUpTv.text = option?.rate
        // The rate view is hidden when the rate is null or only whitespace.
        if ((option?.rate?.trim()?.length ?: 0) == 0) {
            makeUpTv.visibility = View.GONE
        }
        option?.isTitle = false
        params.weight = 1f
        // The first selectable cell shows the full border. Later cells show only the short border.
        if (index == 1) {
            eTopBorder.visibility = View.VISIBLE
            shortEBorder.visibility = View.GONE
        } else {
            shortEBorder.visibility = View.VISIBLE
            eTopBorder.visibility = View.GONE
        }
        // The initial image follows the stored isChose, so a rebuilt view shows the selection held
        // in the bean.
        if (option?.isChose == true) {
            choseImg.setImageResource(R.mipmap.ic_rmd_chose)
        } else {
            choseImg.setImageResource(R.mipmap.ic_rmd_notchose)
        }
        shengpingfuItem.layoutParams = params
        shengpingfuItem.tag = option
        return shengpingfuItem
    }

    /**
     * 根据下注规则及用户操作刷新详情数据同步到胜平负视图UI上
     * @param shengpingfuItem 胜平负项UI元素视图
     * @param recomendLay 胜平负视图元素容器
     * @param writeRecommendBean 胜平负详情信息
     */
    fun rules(
        shengpingfuItem: View,
        recomendLay: LinearLayout,
        writeRecommendBean: WriteRecommendBean,
    ) {
        // The cast needs a view built by addLeftItme or addRightItem, since those are what set
        // this tag.
        val option = shengpingfuItem.tag as WriteRecommendBean.Recommend.Option
        // A tap on the title cell changes nothing and does not refresh.
        if (!option.isTitle) {
            option.isChose = !option.isChose
            val optionId = option.id
            // Deselecting skips the rule check: the option simply becomes unchosen and other rows
            // are left as they are.
            if (option.isChose) {
                val parentLayout = shengpingfuItem.parent as View //一行胜平负所有选项所在的容器（每行选项在指定父容器中）
                // This assumes the cell's parent is the inflated row root, whose tag
                // initRecommendView set to the Recommend. refreshRecommend relies on the same
                // structure.
                val rootNode = parentLayout.tag as WriteRecommendBean.Recommend // 当前行的胜平负信息（胜平负选项信息也在其中）
                val concurrentlyList = arrayListOf<Int>() // 当前选中的胜平负选项的选项ID数据集
                rootNode.option?.forEach {
                    if (it.isChose) {
                        concurrentlyList.add(
                            it.id
                        )
                    }
                }
                // Sorting makes the key independent of tap order. Choosing 3 and then 1 gives [1,
                // 3], which is joined to "1,3" and compared exactly with each rule entry.
                concurrentlyList.sort() //选项ID数据集排序
                val concurrentlyStr =
                    concurrentlyList.toString().replace("[", "")
                        .replace("]", "")
                        .replace(" ", "") //将选项ID数据集合并成字符串
                //根据下注规则及当前选中的胜平负选项 规范用户操作对选项选中状态的影响
                if (matching(concurrentlyStr, rootNode.rule)) {
                    //若下注规则中包含当前选中的胜平负选项ID集 则放行不做限制
                } else if (matching(optionId.toString(), rootNode.rule)) {
                    //下注规则中包含最新选中的唯一项 则只保留最新选中项
                    for (i in concurrentlyList.size - 1 downTo 0) {
                        // The loop walks backwards so removals do not shift the indexes still to
                        // be checked. With rules ["1","2"], 1 chosen and 2 tapped: "1,2" does not
                        // match, "2" does, so only 2 stays. With rules ["1","3"] and 2 tapped:
                        // neither matches, so the list is cleared, including the tapped option.
                        if (concurrentlyList[i] != optionId) {
                            concurrentlyList.removeAt(i)
                        }
                    }
                } else {
                    // 下注规则均不匹配 做清空处理
                    concurrentlyList.clear()
                }
                //对比选中状态对比数据集，更新选中状态
                rootNode.option?.forEach {
                    // Writing the result back can leave the tapped option unchosen when the list
                    // was cleared.
                    if (concurrentlyList.contains(it.id)) {
                        it.isChose = true
                    } else {
                        it.isChose = false
                    }
                }
                //非当前行的选项数据状态将全部置空
                writeRecommendBean.recommend?.forEach { recommendLay ->
                    if (recommendLay != rootNode) {
                        // Only one row can hold chosen options, so every other row is reset.
                        recommendLay.option?.forEach { option ->
                            option.isChose = false
                        }
                    }
                }
            }
            // The refresh that follows runs after both selecting and deselecting, and repaints all
            // rows because other rows may have been cleared.
            shengpingfuItem.tag = option
            //刷新胜平负视图
            refreshRecommend(recomendLay)
        }
    }

    /**遍历查询数据集中是否有符合传入字符串的值
     * @param machingStr 匹配值
     * @param dataSource 数据集合
     * **/
    fun matching(machingStr: String, dataSource: List<String>?): Boolean {
        // The match is exact string equality. A null rule list matches nothing, so a new selection
        // in such a row is cleared.
        dataSource.orEmpty().forEach {
            if (it == machingStr) {
                return true
            }
        }
        return false
    }

    /**
     * 遍历刷新胜平负选项
     *
     * @param recomendLay 胜平负视图元素容器
     */
    fun refreshRecommend(recomendLay: LinearLayout) {
        // An empty container gives the empty range 0..-1, so nothing runs.
        for (i in 0..recomendLay.childCount - 1) {
            val line = recomendLay.getChildAt(i) as LinearLayout
            // The loop starts at 1 to skip the title cell, whose image and choseLay are not
            // updated.
            for (i1 in 1..line.childCount - 1) {
                val leftRightLayout = line.getChildAt(i1)
                val option =
                    leftRightLayout.tag as WriteRecommendBean.Recommend.Option
                val img =
                    leftRightLayout.findViewById<ImageView>(R.id.recommendImg)
                val choseLay =
                    leftRightLayout.findViewById<LinearLayout>(com.eldebex.R.id.choseLay)
                // choseLay is shown only together with the chosen image.
                if (option.isChose) {
                    img.setImageResource(R.mipmap.ic_rmd_chose)
                    choseLay.visibility = View.VISIBLE
                } else {
                    img.setImageResource(R.mipmap.ic_rmd_notchose)
                    choseLay.visibility = View.GONE
                }
            }
        }
    }
}
