package com.evratro.garlarel.uibasketball.gamedetail.gamedata.event

/**
 * Has no fields or members, so an instance carries no data beyond its type.
 */
class RefeshGameDataEvent
