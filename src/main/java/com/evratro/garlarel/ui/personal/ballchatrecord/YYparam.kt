package com.evratro.garlarel.ui.personal.ballchatrecord

/**
 * The year and month filter shared through BallChatRecordViewModel; both hold numeric strings.
 */
class YYparam(var year: String?, var month: String?)
