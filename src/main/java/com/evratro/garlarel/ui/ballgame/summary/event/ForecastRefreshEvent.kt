package com.evratro.garlarel.ui.ballgame.summary.event

//刷新预测数据
class ForecastRefreshEvent
