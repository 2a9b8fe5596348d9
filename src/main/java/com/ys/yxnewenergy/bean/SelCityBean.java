/*
 * A city name paired with a mutable selection flag, so a list can mark and unmark one entry
 * through setSel without rebuilding the object.
 */
package com.ys.yxnewenergy.bean;

public class SelCityBean {
    private boolean sel;
    private String cityName;

    public SelCityBean(boolean sel, String cityName) {
        this.sel = sel;
        this.cityName = cityName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public String getCityName() {
        return cityName;
    }
}
