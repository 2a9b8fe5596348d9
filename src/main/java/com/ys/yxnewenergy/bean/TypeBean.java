/*
 * Immutable triple of an int img, a title and an int type, set once in the constructor and exposed
 * by getters only.
 */
package com.ys.yxnewenergy.bean;

public class TypeBean {
    private int img;
    private String title;
    private int type;

    public TypeBean(int img, String title, int type) {
        this.img = img;
        this.title = title;
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
