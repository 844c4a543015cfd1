/*
 * Holds one bottom-menu entry and puts its icon on a Menu item. An entry is either built locally
 * with a drawable resource id, or filled through setters with two image addresses. When a resource
 * id is set, it is used directly. Otherwise two Glide loads run one after the other, and the
 * item's icon is replaced only after both images have arrived, as one drawable that switches on
 * the checked state.
 */
package com.evratro.garlarel.mainfragment.routing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Menu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RoutingBean {

    private int tabbar_id;
    private int nav_id;
    private String menu_name;
    private String selected_img;
    private String unselected_img;
    private String link_url;

    /**
     * Resource id of a local icon. A value of 0, the default after the no-arg constructor, makes
     * toSetIconResOfItem load selected_img and unselected_img instead.
     */
    private int iconRes;

    public RoutingBean() {

    }

    /**
     * Used for locally defined entries: with a non-zero iconRes, toSetIconResOfItem skips the
     * image address fields entirely.
     */
    public RoutingBean(String menu_name, int tabbar_id, int iconRes) {
        this.menu_name = menu_name;
        this.tabbar_id = tabbar_id;
        this.iconRes = iconRes;
    }

    // 显示底部每一个item的图片 ，
    public void toSetIconResOfItem(final int finalIndex, final Menu menu, final Context context) {
        // finalIndex is passed to findItem as a menu item id, not a position, so that id must
        // exist in the menu for setIcon to be reached on a real item.
        if (iconRes != 0) {
            menu.findItem(finalIndex).setIcon(iconRes);
        } else {
            // One StateListDrawable is shared by both nested callbacks, so the checked and
            // unchecked images end up in the same drawable.
            final StateListDrawable drawable = new StateListDrawable();
            ((RequestBuilder) Glide.with(context).asDrawable().load(selected_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(final Drawable selectedResource, Transition<? super Drawable> transition) {
                    drawable.addState(new int[]{android.R.attr.state_checked}, selectedResource);// item 选中时显示

                    ((RequestBuilder) Glide.with(context).asDrawable().load(unselected_img).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable unselectedResource, Transition<? super Drawable> transition) {
                            drawable.addState(new int[]{-android.R.attr.state_checked}, unselectedResource);// item 未选中时显示
                            // Reached only after both images are loaded; if either load fails,
                            // this callback never runs and the item keeps whatever icon it already
                            // had.
                            menu.findItem(finalIndex).setIcon(drawable); // 显示当前item
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                }

                // Left empty; the loaded drawables are not held in any field of this class, so
                // there is nothing here to drop.
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }


    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTabbar_id() {
        return tabbar_id;
    }

    public void setTabbar_id(int tabbar_id) {
        this.tabbar_id = tabbar_id;
    }

    public int getNav_id() {
        return nav_id;
    }

    public void setNav_id(int nav_id) {
        this.nav_id = nav_id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getSelected_img() {
        return selected_img;
    }

    public void setSelected_img(String selected_img) {
        this.selected_img = selected_img;
    }

    public String getUnselected_img() {
        return unselected_img;
    }

    public void setUnselected_img(String unselected_img) {
        this.unselected_img = unselected_img;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
