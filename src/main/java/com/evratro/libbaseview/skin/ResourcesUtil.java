package com.evratro.libbaseview.skin;

import android.content.Context;

import skin.support.content.res.SkinCompatResources;

/**
 * <pre>
 *     @description 换肤资源工具
 * </pre>
 */
public class ResourcesUtil {


    /**
     * @param context 上下文
     * @param r 比如 R.color.md_grey_500
     * @return 换肤后对应的资源 id，没有时返回原 id
     */
    public static int getResource(Context context, int r){
        // 获取换肤后对应的资源 skinId
        int skinId = SkinCompatResources.getInstance().getTargetResId(context, r);
        // 0 means the skin has no mapping for r, so the original id is used.
        return skinId == 0? r:skinId;
    }

}
