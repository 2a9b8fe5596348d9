/*
 * Parcelable wrapper for settings returned as data.config. ConfigBean holds a company name, a
 * telephone string and two string lists, androidVer and city. SettingBean and DataBean only nest
 * the next level down. Each class writes fields in writeToParcel and reads them back in the same
 * order in its protected Parcel constructor, and Android builds instances through each static
 * CREATOR. There are no setters, so outside code can only read the values.
 */
package com.ys.yxnewenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettingBean implements Parcelable {
    private DataBean data;

    /**
     * Reads the nested DataBean with its own class loader, so the read works when unparcelled in
     * another component. A null data survives as null.
     */
    protected SettingBean(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SettingBean> CREATOR = new Creator<SettingBean>() {
        @Override
        public SettingBean createFromParcel(Parcel in) {
            return new SettingBean(in);
        }

        @Override
        public SettingBean[] newArray(int size) {
            return new SettingBean[size];
        }
    };

    public DataBean getData() {
        return data;
    }

    /**
     * Intermediate level whose only field is the config object.
     */
    public static class DataBean implements Parcelable {
        private ConfigBean config;

        protected DataBean(Parcel in) {
            config = in.readParcelable(ConfigBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(config, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public ConfigBean getConfig() {
            return config;
        }
    }

    /**
     * Order in the Parcel is company, tel, androidVer, city. The read and write sides must list
     * them identically, or the two lists would swap silently.
     */
    public static class ConfigBean implements Parcelable {
        private String company;
        private String tel;
        private List<String> androidVer;
        private List<String> city;

        protected ConfigBean(Parcel in) {
            company = in.readString();
            tel = in.readString();
            // createStringArrayList pairs with writeStringList. A null list is written as -1 and
            // is returned as null rather than as an empty list, so callers of getAndroidVer and
            // getCity must check for null.
            androidVer = in.createStringArrayList();
            city = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(company);
            dest.writeString(tel);
            dest.writeStringList(androidVer);
            dest.writeStringList(city);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            @Override
            public ConfigBean createFromParcel(Parcel in) {
                return new ConfigBean(in);
            }

            @Override
            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };

        public String getCompany() {
            return company;
        }

        public String getTel() {
            return tel;
        }

        public List<String> getAndroidVer() {
            return androidVer;
        }

        public List<String> getCity() {
            return city;
        }
    }
}
