/* Stand-in for SmartRefreshHeader 1.x (com.scwang.smartrefresh:SmartRefreshHeader 1.x), not served by any registry here: only the members this app calls, handed on to the served 2.x (io.github.scwang90:refresh-header-material 2.0.5). */
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The served 2.x MaterialHeader as a 1.x RefreshHeader. */
public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
