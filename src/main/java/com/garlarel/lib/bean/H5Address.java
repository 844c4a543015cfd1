/*
 * Plain holder of five string fields, each with a getter and setter that only read or write it;
 * all start null because none has an initializer. SiteInfoBean.H5address keeps four of the same
 * names as public fields that default to empty strings.
 */
package com.garlarel.lib.bean;

public class H5Address {

    private String order_list;
    private String expert_h5;
    private String shop_list;
    private String shop_detail;
    private String order_detail;

    public String getOrder_list() {
        return order_list;
    }

    public void setOrder_list(String order_list) {
        this.order_list = order_list;
    }

    public String getExpert_h5() {
        return expert_h5;
    }

    public void setExpert_h5(String expert_h5) {
        this.expert_h5 = expert_h5;
    }

    public String getShop_list() {
        return shop_list;
    }

    public void setShop_list(String shop_list) {
        this.shop_list = shop_list;
    }

    public String getShop_detail() {
        return shop_detail;
    }

    public void setShop_detail(String shop_detail) {
        this.shop_detail = shop_detail;
    }

    public String getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(String order_detail) {
        this.order_detail = order_detail;
    }
}
