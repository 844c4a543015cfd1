/*
 * Strips HTML to plain text. Script and style blocks are removed with their contents,
 * case-insensitively and across line breaks. Then every remaining tag is removed, and surrounding
 * whitespace is trimmed; null gives an empty string.
 */
package com.evratro.mvpbase.mvputils;

/**
 * describe：HTML 文本处理
 */
public class HtmlUtil {

    // 去掉 script、style 和所有 HTML 标签
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        htmlStr = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        htmlStr = htmlStr.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        htmlStr = htmlStr.replaceAll("<[^>]+>", "");
        return htmlStr.trim();
    }
}
