/*
 * Holds one rescue record and a list of vehicles, and makes them Parcelable so they can travel in
 * an Intent or Bundle. RescueBean wraps DataBean. DataBean holds the current request (NowBean,
 * which contains a StoreBean) and a list of VehicleBean. Each class writes its fields in
 * writeToParcel and reads them back in its Parcel constructor, always through its static CREATOR.
 * No type has a public constructor or setters, so values reach an instance only from a Parcel or
 * from outside the class, such as by reflection.
 */
package com.ys.yxnewenergy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The root wrapper: its only state is the DataBean, reached through getData.
 */
public class RescueBean implements Parcelable {
    private DataBean data;

    protected RescueBean(Parcel in) {
        // The read must mirror writeToParcel exactly. Passing DataBean's class loader lets the
        // nested Parcelable be found when the Parcel is read in another component. A null written
        // by writeParcelable comes back as null here.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are flattened into the Parcel. This holds for every class
        // here, since they carry only ints, strings and nested beans.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<RescueBean> CREATOR = new Creator<RescueBean>() {
        @Override
        public RescueBean createFromParcel(Parcel in) {
            return new RescueBean(in);
        }

        @Override
        public RescueBean[] newArray(int size) {
            return new RescueBean[size];
        }
    };

    public DataBean getData() {
        return data;
    }

    /**
     * Groups the current request with the vehicle list. The nesting in the Parcel follows the
     * nesting of the objects.
     */
    public static class DataBean implements Parcelable {
        private NowBean now;
        private List<VehicleBean> vehicle;

        protected DataBean(Parcel in) {
            now = in.readParcelable(NowBean.class.getClassLoader());
            // Pairs with writeTypedList below. A null list is written as a length of -1 and comes
            // back as null, not as an empty list, so callers of getVehicle must handle both.
            vehicle = in.createTypedArrayList(VehicleBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(now, flags);
            // writeTypedList stores each element through its own writeToParcel without the class
            // name. That is why the read side must name VehicleBean.CREATOR explicitly.
            dest.writeTypedList(vehicle);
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

        public NowBean getNow() {
            return now;
        }

        public List<VehicleBean> getVehicle() {
            return vehicle;
        }
    }

    /**
     * The current rescue request: vehicle id, times, address, type, user name and mobile, status
     * text and the handling store.
     */
    public static class NowBean implements Parcelable {
        private int vehicle_id;
        private String create_time;
        private String address;
        private int type;
        private String user_realname;
        private String user_mobile;
        private String status;
        private String audit_time;
        private StoreBean store;

        /**
         * Fields are read positionally in the same order they are written below: int, two strings,
         * int, four strings, then the store. Swapping two adjacent strings would silently swap
         * their values. Inserting a field on one side only would misalign every later read.
         */
        protected NowBean(Parcel in) {
            vehicle_id = in.readInt();
            create_time = in.readString();
            address = in.readString();
            type = in.readInt();
            user_realname = in.readString();
            user_mobile = in.readString();
            status = in.readString();
            audit_time = in.readString();
            // Read last because it is written last. A null store survives the round trip as null.
            store = in.readParcelable(StoreBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(vehicle_id);
            dest.writeString(create_time);
            dest.writeString(address);
            dest.writeInt(type);
            dest.writeString(user_realname);
            dest.writeString(user_mobile);
            dest.writeString(status);
            dest.writeString(audit_time);
            dest.writeParcelable(store, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<NowBean> CREATOR = new Creator<NowBean>() {
            @Override
            public NowBean createFromParcel(Parcel in) {
                return new NowBean(in);
            }

            @Override
            public NowBean[] newArray(int size) {
                return new NowBean[size];
            }
        };

        public int getVehicle_id() {
            return vehicle_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public StoreBean getStore() {
            return store;
        }
    }

    /**
     * The store attached to a request, holding only a title and a telephone string.
     */
    public static class StoreBean implements Parcelable {
        private String title;
        private String tel;

        /**
         * The two strings are read in the order writeToParcel writes them, title first and then
         * tel.
         */
        protected StoreBean(Parcel in) {
            title = in.readString();
            tel = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(tel);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StoreBean> CREATOR = new Creator<StoreBean>() {
            @Override
            public StoreBean createFromParcel(Parcel in) {
                return new StoreBean(in);
            }

            @Override
            public StoreBean[] newArray(int size) {
                return new StoreBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * One vehicle entry: int id followed by name, number and images strings, read and written in
     * that order.
     */
    public static class VehicleBean implements Parcelable {
        private int id;
        private String vehicle_name;
        private String vehicle_number;
        private String images;

        /**
         * The int id must be read first, because writeToParcel writes it before the three strings.
         */
        protected VehicleBean(Parcel in) {
            id = in.readInt();
            vehicle_name = in.readString();
            vehicle_number = in.readString();
            images = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(vehicle_name);
            dest.writeString(vehicle_number);
            dest.writeString(images);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VehicleBean> CREATOR = new Creator<VehicleBean>() {
            @Override
            public VehicleBean createFromParcel(Parcel in) {
                return new VehicleBean(in);
            }

            @Override
            public VehicleBean[] newArray(int size) {
                return new VehicleBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getVehicle_name() {
            return vehicle_name;
        }

        public String getVehicle_number() {
            return vehicle_number;
        }

        public String getImages() {
            return images;
        }
    }
}
