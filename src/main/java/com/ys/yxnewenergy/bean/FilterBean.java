/*
 * Carries filter options under data as lists of cities, brands and categories. Each item has a
 * String id, a name and a sel flag for the current choice. Unlike most beans here, each item type
 * has a constructor, so the app can build entries itself as well as receive them.
 */
package com.ys.yxnewenergy.bean;

import java.util.List;

public class FilterBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CityBean> city;
        private List<BrandBean> brand;
        private List<CategoryBean> category;

        public List<CityBean> getCity() {
            return city;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CityBean {
            private String id;
            private String name;
            /**
             * sel is false for newly constructed items until setSel is called.
             */
            private boolean sel;

            /**
             * Arguments are (name, id) here but (id, name) in BrandBean and CategoryBean. Both are
             * Strings, so swapping them still compiles and silently mixes the two up.
             */
            public CityBean(String name, String id) {
                this.name = name;
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }

        public static class BrandBean {
            private String id;
            private String name;
            private boolean sel;

            /**
             * Takes id first, then name.
             */
            public BrandBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }

        public static class CategoryBean {
            private String id;
            private String name;
            private boolean sel;

            /**
             * Takes id first, then name, matching BrandBean.
             */
            public CategoryBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
