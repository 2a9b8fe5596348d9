/*
 * Holds a list of charging points under data.list. Each ListBean has a title, phone, address, two
 * double coordinates and a price, and it implements Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor together fix the order in which fields are
 * stored.
 */
package com.ys.yxnewenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChargingPileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private String title;
            private String tel;
            private String address;
            private double lat;
            private double log;
            private String price;

            /**
             * Reads fields in the same order writeToParcel writes them: three strings, two
             * doubles, then one string. A new field must be added at the same point in both
             * methods, or every later field is misread.
             */
            protected ListBean(Parcel in) {
                title = in.readString();
                tel = in.readString();
                address = in.readString();
                lat = in.readDouble();
                log = in.readDouble();
                price = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(tel);
                dest.writeString(address);
                dest.writeDouble(lat);
                dest.writeDouble(log);
                dest.writeString(price);
            }

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written into the parcel.
                return 0;
            }

            /**
             * CREATOR is the static field Android looks up to rebuild a ListBean from a Parcel.
             * newArray lets arrays of them be unparcelled.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public double getLat() {
                return lat;
            }

            public double getLog() {
                return log;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
