package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

/**
 * Extends BaseBean without a type argument, so the inherited getResponse() returns a raw List
 * whose elements need a cast before use.
 */
public class ActivityBean extends BaseBean {

    /**
     * Response is an inner class, not a static one. Creating one needs an enclosing ActivityBean
     * instance, as in bean.new Response(), and anything that builds it reflectively has to pass
     * that outer instance to the constructor.
     */
    public class Response {
        /**
         * Both fields stay null until set, so callers check them before iterating goods or reading
         * active.
         */
        private List<Goods> goods;
        private Active active;

        /**
         * Prints goods through the list's own string form and active through Active.toString. A
         * null field prints as null.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "goods=" + goods +
                    ", active=" + active +
                    '}';
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public void setActive(Active active) {
            this.active = active;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public Active getActive() {
            return active;
        }

        /**
         * Active sits one level deeper and is also an inner class. It needs an enclosing Response
         * instance, which itself needs an ActivityBean.
         */
        public class Active {
            /**
             * There are three numbered slots, 1st to 3rd, each with a title, link, image, original
             * price and real price. The slots are separate fields rather than a list, so a fourth
             * slot means five more fields, their accessors and toString entries.
             */
            private int id;
            private String add_time;
            private String title;
            private String tag;
            private String link_url_1st;
            /**
             * Prices are int, so they carry no fractional part. An unset price reads as 0, not
             * null, and cannot be told apart from a real zero.
             */
            private int original_price_1st;
            private int real_price_1st;
            private String img_url_1st;
            private String link_url_2nd;
            private String title_1st;
            private String title_2nd;
            private String title_3rd;
            private int original_price_2nd;
            private int original_price_3rd;
            private int real_price_2nd;
            private int real_price_3rd;
            private String img_url_2nd;
            private String img_url_3rd;
            /**
             * is_status and sort are plain ints and read as 0 when never set.
             */
            private int is_status;
            private String link_url_3rd;
            private int sort;

            /**
             * Prints all 21 fields in declaration order. A new field appears here only if it is
             * added by hand.
             */
            @Override
            public String toString() {
                return "Active{" +
                        "id=" + id +
                        ", add_time='" + add_time + '\'' +
                        ", title='" + title + '\'' +
                        ", tag='" + tag + '\'' +
                        ", link_url_1st='" + link_url_1st + '\'' +
                        ", original_price_1st=" + original_price_1st +
                        ", real_price_1st=" + real_price_1st +
                        ", img_url_1st='" + img_url_1st + '\'' +
                        ", link_url_2nd='" + link_url_2nd + '\'' +
                        ", title_1st='" + title_1st + '\'' +
                        ", title_2nd='" + title_2nd + '\'' +
                        ", title_3rd='" + title_3rd + '\'' +
                        ", original_price_2nd=" + original_price_2nd +
                        ", original_price_3rd=" + original_price_3rd +
                        ", real_price_2nd=" + real_price_2nd +
                        ", real_price_3rd=" + real_price_3rd +
                        ", img_url_2nd='" + img_url_2nd + '\'' +
                        ", img_url_3rd='" + img_url_3rd + '\'' +
                        ", is_status=" + is_status +
                        ", link_url_3rd='" + link_url_3rd + '\'' +
                        ", sort=" + sort +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getLink_url_1st() {
                return link_url_1st;
            }

            public void setLink_url_1st(String link_url_1st) {
                this.link_url_1st = link_url_1st;
            }

            public int getOriginal_price_1st() {
                return original_price_1st;
            }

            public void setOriginal_price_1st(int original_price_1st) {
                this.original_price_1st = original_price_1st;
            }

            public int getReal_price_1st() {
                return real_price_1st;
            }

            public void setReal_price_1st(int real_price_1st) {
                this.real_price_1st = real_price_1st;
            }

            public String getImg_url_1st() {
                return img_url_1st;
            }

            public void setImg_url_1st(String img_url_1st) {
                this.img_url_1st = img_url_1st;
            }

            public String getLink_url_2nd() {
                return link_url_2nd;
            }

            public void setLink_url_2nd(String link_url_2nd) {
                this.link_url_2nd = link_url_2nd;
            }

            public String getTitle_1st() {
                return title_1st;
            }

            public void setTitle_1st(String title_1st) {
                this.title_1st = title_1st;
            }

            public String getTitle_2nd() {
                return title_2nd;
            }

            public void setTitle_2nd(String title_2nd) {
                this.title_2nd = title_2nd;
            }

            public String getTitle_3rd() {
                return title_3rd;
            }

            public void setTitle_3rd(String title_3rd) {
                this.title_3rd = title_3rd;
            }

            public int getOriginal_price_2nd() {
                return original_price_2nd;
            }

            public void setOriginal_price_2nd(int original_price_2nd) {
                this.original_price_2nd = original_price_2nd;
            }

            public int getOriginal_price_3rd() {
                return original_price_3rd;
            }

            public void setOriginal_price_3rd(int original_price_3rd) {
                this.original_price_3rd = original_price_3rd;
            }

            public int getReal_price_2nd() {
                return real_price_2nd;
            }

            public void setReal_price_2nd(int real_price_2nd) {
                this.real_price_2nd = real_price_2nd;
            }

            public int getReal_price_3rd() {
                return real_price_3rd;
            }

            public void setReal_price_3rd(int real_price_3rd) {
                this.real_price_3rd = real_price_3rd;
            }

            public String getImg_url_2nd() {
                return img_url_2nd;
            }

            public void setImg_url_2nd(String img_url_2nd) {
                this.img_url_2nd = img_url_2nd;
            }

            public String getImg_url_3rd() {
                return img_url_3rd;
            }

            public void setImg_url_3rd(String img_url_3rd) {
                this.img_url_3rd = img_url_3rd;
            }

            public int getIs_status() {
                return is_status;
            }

            public void setIs_status(int is_status) {
                this.is_status = is_status;
            }

            public String getLink_url_3rd() {
                return link_url_3rd;
            }

            public void setLink_url_3rd(String link_url_3rd) {
                this.link_url_3rd = link_url_3rd;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }

        /**
         * Goods is likewise an inner class of Response and needs an enclosing Response instance to
         * be created.
         */
        public class Goods {
            private int id;
            private String title;
            /**
             * real_price and original_price are ints, so a goods entry with no price set reads as
             * 0 for both.
             */
            private int real_price;
            private int original_price;
            private String img_url;
            private String link_url;
            private String add_time;
            /**
             * site_id and type are ints and read as 0 when unset.
             */
            private int site_id;
            private int type;

            /**
             * Prints all nine fields in declaration order.
             */
            @Override
            public String toString() {
                return "Goods{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", real_price=" + real_price +
                        ", original_price=" + original_price +
                        ", img_url='" + img_url + '\'' +
                        ", link_url='" + link_url + '\'' +
                        ", add_time='" + add_time + '\'' +
                        ", site_id=" + site_id +
                        ", type=" + type +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getReal_price() {
                return real_price;
            }

            public void setReal_price(int real_price) {
                this.real_price = real_price;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public int getSite_id() {
                return site_id;
            }

            public void setSite_id(int site_id) {
                this.site_id = site_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
