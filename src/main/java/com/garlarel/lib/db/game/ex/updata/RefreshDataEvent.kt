package com.garlarel.lib.db.game.ex.updata

/**
 * 更新 data
 */
class RefreshDataEvent
