/*
 * Groups six dataBean entries, one each for card_info, hold_card, record_video, self_introduction,
 * record_picture and good_at_events, so each item's is_fill and status can be read by name.
 */
package com.evratro.garlarel.ui.personal.expert.application.bean

class ExpertConfigbean (
    //card_info
    var card_info: ExpertConfigbean.dataBean,
    //hold_card
    var hold_card: ExpertConfigbean.dataBean,
    //record_video
    var record_video: ExpertConfigbean.dataBean,
    //self_introduction
    var self_introduction: ExpertConfigbean.dataBean,
    //record_picture
    var record_picture: ExpertConfigbean.dataBean,
    //good_at_events
    var good_at_events: ExpertConfigbean.dataBean

){
    /**
     * Nested, not inner, so it can be built without an ExpertConfigbean instance.
     */
    class dataBean (
        //is_fill
        var is_fill: Int,
        //status
        var status: Int

    )

}
