/*
 * Holds one FrontTeamBean matchup for the top rows and one for the bottom rows.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class AFewBean(
    var top_rows: FrontTeamBean,
    var bottom_rows: FrontTeamBean
)
