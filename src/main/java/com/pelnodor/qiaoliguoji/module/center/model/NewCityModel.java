/*
 * Models a three-level place tree: one named entry with a list of cities, each city with a name
 * and a list of areas, and each area with only a name. Every name is a Key/Val pair. The pairs
 * live in three separate nested classes that have the same shape but are distinct types, so a
 * NameBean can't be passed where a NameBeanX or NameBeanXX is expected.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.util.List;

public class NewCityModel {

    private NameBean name;
    /**
     * Null until setCity runs, so a reader must handle both an unset list and an empty one.
     */
    private List<CityBean> city;

    public NameBean getName() {
        return name;
    }

    public void setName(NameBean name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class NameBean {

        private String Key;
        private String Val;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getVal() {
            return Val;
        }

        public void setVal(String Val) {
            this.Val = Val;
        }
    }

    public static class CityBean {

        private NameBeanX name;
        /**
         * Each city owns its own area list, and an area holds no reference back to its city, so
         * keep the CityBean when the parent is needed.
         */
        private List<AreaBean> area;

        public NameBeanX getName() {
            return name;
        }

        public void setName(NameBeanX name) {
            this.name = name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class NameBeanX {

            private String Key;
            private String Val;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getVal() {
                return Val;
            }

            public void setVal(String Val) {
                this.Val = Val;
            }
        }

        public static class AreaBean {

            private NameBeanXX name;

            public NameBeanXX getName() {
                return name;
            }

            public void setName(NameBeanXX name) {
                this.name = name;
            }

            public static class NameBeanXX {

                private String Key;
                private String Val;

                public String getKey() {
                    return Key;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public String getVal() {
                    return Val;
                }

                /**
                 * The lower-case parameter val differs from the field Val only by case, so the
                 * bare assignment still writes the field.
                 */
                public void setVal(String val) {
                    Val = val;
                }
            }
        }
    }


}
