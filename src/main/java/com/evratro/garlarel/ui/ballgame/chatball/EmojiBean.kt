/*
 * Holds one chat emoji's id, name and image URL; both strings start null.
 */
package com.evratro.garlarel.ui.ballgame.chatball

/**
 * 描述：聊球表情 (chat/emoji_list)
 */
class EmojiBean {
    var id: Int = 0
    var name_ch: String? = null
    var img_url: String? = null
}
