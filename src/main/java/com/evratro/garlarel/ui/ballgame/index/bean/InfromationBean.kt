/*
 * Describes a section with a sort index, a title and content entries, each holding text plus
 * images with width, height and url.
 */
package com.evratro.garlarel.ui.ballgame.index.bean

class InfromationBean(var sort: Int, //index
                      var title: String, //标题
                      var list: ArrayList<Content>
) {
    class Content (var context: String, //内容
                   var images: ArrayList<ImgWH>)
    class ImgWH (var width: Int,
                 var height: Int,
                 var url: String
    )
}
