/*
 * Describes the write-recommendation form: remaining count, minimum free threshold, content note,
 * and option lists for plays, prices and return modes. Every field is nullable yet starts
 * non-null, with lists starting empty.
 */
package com.evratro.garlarel.ui.personal.recommendation.bean

class WriteRecommendBean {
    var remain_num: Int? = 0 //剩余次数

    var minimum: Int? = 0 //最低免费

    var content_explain: String? = "" //内容说明

    var recommend: List<Recommend>? = ArrayList()

    var price_list: List<Price>? = ArrayList()

    var return_mode: List<Return_mode>? = ArrayList()

    class Recommend {

        var type_id: Int = 0

        var odds_id: Int = 0

        var score: String = ""

        var rule: List<String>? = ArrayList()

        var option: List<Option>? = ArrayList()

        class Option {


            // isTitle and isChose are plain mutable flags; nothing ties them to id or rate.
            var isTitle: Boolean = false

            var id: Int = 0

            var rate: String = ""

            var name: String = ""

            var isChose: Boolean = false
        }
    }

    class Price {

        var id: Int = 0
        var price: Int = 0
        var is_available: Int = 0
    }

    class Return_mode {

        var id: Int = 0

        var text: String = ""
    }
}
