/*
 * Holds one vehicle's detail under data. This covers prices and a lending rate, image lists,
 * per-variant (sku) prices with their required-cost and insurance breakdowns, stores to pick from,
 * location entries, and three parameter tables with a parameter image. Values are read through
 * getters. The only setters are for the store selection flag, the required-cost total and item
 * prices, and the insurance entries' need flag and default position, so these are the values the
 * app can change after loading.
 */
package com.ys.yxnewenergy.bean;

import java.util.List;

public class CarDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The vehicle itself. price, original_price and lending_rates are doubles, while earnest_money
     * stays a String.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String subtitle;
        private double price;
        private double original_price;
        private String earnest_money;
        private double lending_rates;
        private List<String> images;
        /**
         * main_image is a list of strings, like images, not a single string.
         */
        private List<String> main_image;
        /**
         * One entry per variant. Each carries its own price plus its own cost and insurance
         * details.
         */
        private List<SkuPriceBean> sku_price;
        /**
         * Stores to choose from, with StoreBean.sel marking the current choice.
         */
        private List<StoreBean> store;
        private List<LocationBean> location;
        private ConfigurationBean configuration;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public String getEarnest_money() {
            return earnest_money;
        }

        public double getLending_rates() {
            return lending_rates;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getMain_image() {
            return main_image;
        }

        public List<SkuPriceBean> getSku_price() {
            return sku_price;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public List<LocationBean> getLocation() {
            return location;
        }

        public ConfigurationBean getConfiguration() {
            return configuration;
        }

        /**
         * A variant entry. Its price is a String, unlike DataBean's double price, so it must be
         * parsed before any arithmetic.
         */
        public static class SkuPriceBean {
            private int id;
            private String image;
            private String goods_sku_text;
            private String price;
            private NecessaryCostBean necessary_cost;
            private InsuranceBean insurance;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getGoods_sku_text() {
                return goods_sku_text;
            }

            public String getPrice() {
                return price;
            }

            public NecessaryCostBean getNecessary_cost() {
                return necessary_cost;
            }

            public InsuranceBean getInsurance() {
                return insurance;
            }

            /**
             * Itemised required costs for a variant. The allcount total and each item's price are
             * text and have setters, so both can be replaced after loading, for instance to keep
             * the total in step with edited items.
             */
            public static class NecessaryCostBean {
                private List<ListBean> list;
                private String allcount;
                private String remark;

                public List<ListBean> getList() {
                    return list;
                }

                public String getAllcount() {
                    return allcount;
                }

                public void setAllcount(String allcount) {
                    this.allcount = allcount;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * One required-cost line, with its title and price both as text.
                 */
                public static class ListBean {
                    private String title;
                    private String price;

                    public String getTitle() {
                        return title;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }
                }
            }

            /**
             * Insurance data for a variant. Each ListBeanXX has a title, a price, an int need
             * flag, its own nested list of ListBeanX options and a default position.
             */
            public static class InsuranceBean {
                private List<ListBeanXX> list;
                private String remark;

                public List<ListBeanXX> getList() {
                    return list;
                }

                public String getRemark() {
                    return remark;
                }

                /**
                 * need and defultPosition are primitive ints, so they read 0 until assigned, and
                 * both can be changed after loading through their setters.
                 */
                public static class ListBeanXX {
                    private String title;
                    private String price;
                    private int need;
                    private List<ListBeanX> list;
                    private int defultPosition;

                    public String getTitle() {
                        return title;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getNeed() {
                        return need;
                    }

                    public void setNeed(int need) {
                        this.need = need;
                    }

                    public List<ListBeanX> getList() {
                        return list;
                    }

                    public int getDefultPosition() {
                        return defultPosition;
                    }

                    public void setDefultPosition(int defultPosition) {
                        this.defultPosition = defultPosition;
                    }

                    /**
                     * An option nested inside a ListBeanXX, with its title and price both as text.
                     */
                    public static class ListBeanX {
                        private String title;
                        private String price;

                        public String getTitle() {
                            return title;
                        }

                        public String getPrice() {
                            return price;
                        }
                    }
                }
            }
        }

        /**
         * A store with contact and region name fields. sel is a selection flag that starts false
         * and is changed only through setSel.
         */
        public static class StoreBean {
            private int id;
            private String name;
            private String nickname;
            private String avatar;
            private String mobile;
            private String address;
            private String province_name;
            private String city_name;
            private String area_name;
            private boolean sel;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }

        /**
         * goods_id is a String here, although DataBean.id is an int.
         */
        public static class LocationBean {
            private String goods_id;
            private String name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Three title and content tables plus one param_image string. ParamsBean, Params2Bean and
         * Params3Bean have identical fields but are separate types, so a change to one does not
         * carry over to the others.
         */
        public static class ConfigurationBean {
            private List<ParamsBean> params;
            private List<Params2Bean> params2;
            private List<Params3Bean> params3;
            private String param_image;

            public List<ParamsBean> getParams() {
                return params;
            }

            public List<Params2Bean> getParams2() {
                return params2;
            }

            public List<Params3Bean> getParams3() {
                return params3;
            }

            public String getParam_image() {
                return param_image;
            }

            public static class ParamsBean {
                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }

            public static class Params2Bean {
                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }

            public static class Params3Bean {
                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
