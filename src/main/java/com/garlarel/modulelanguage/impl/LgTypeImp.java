package com.garlarel.modulelanguage.impl;

/**
 * 语言类型
 * ZH :简体
 * EN :英文
 */

public interface LgTypeImp {
    /**
     * Upper-case codes, unlike the lower-case substrings LgTools matches in LANGUAGE_CHOSE.
     */
    String ZH = "ZH";//简体
    String EN = "EN";//英文

}
