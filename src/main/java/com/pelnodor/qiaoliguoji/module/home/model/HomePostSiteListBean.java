/*
 * Holds the promoted-site list as parsed from JSON, one field per key, with no checks or derived
 * values. Each Response pairs one Site, whose image and app link form the section's cover, with
 * the list of Goods under it. Any key the answer leaves out stays null, including the whole goods
 * list, so a reader gets null rather than an empty list.
 */
package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

/**
 * Promoted-site rows: each Response holds a site cover (image and link) and its goods.
 * The nested classes are static so Gson can build them on their own.
 */
public class HomePostSiteListBean {

    public static class Response {

        /**
         * Null when the answer has no site object.
         */
        private Site site;
        /**
         * Keeps the answer's order. It is null, not empty, when the key is missing.
         */
        private List<Goods> goods;

        public Site getSite() {
            return site;
        }

        public void setSite(Site site) {
            this.site = site;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public static class Site {

            /**
             * The field names match the JSON keys exactly. Renaming a field without a
             * serialized-name annotation would leave it unfilled, with no error.
             */
            private String cover_img_app;
            private String cover_url_app;

            public String getCover_img_app() {
                return cover_img_app;
            }

            public void setCover_img_app(String cover_img_app) {
                this.cover_img_app = cover_img_app;
            }

            public String getCover_url_app() {
                return cover_url_app;
            }

            public void setCover_url_app(String cover_url_app) {
                this.cover_url_app = cover_url_app;
            }
        }

        public static class Goods {

            private String title;
            /**
             * Both prices are kept as text exactly as sent. Nothing here parses or compares them,
             * so any arithmetic must parse them first.
             */
            private String original_price;
            private String real_price;
            private String img_url;
            private String link_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            public String getReal_price() {
                return real_price;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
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
        }
    }
}
