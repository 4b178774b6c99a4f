package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

/**
 * Keeps two parallel lists of DataBean, americaData and koreaData. Both are null until set, and
 * the getters return the stored list itself.
 */
public class AppListBean {
    private List<DataBean> americaData;
    private List<DataBean> koreaData;

    public List<DataBean> getKoreaData() {
        return koreaData;
    }

    public void setKoreaData(List<DataBean> koreaData) {
        this.koreaData = koreaData;
    }

    public List<DataBean> getAmericaData() {
        return americaData;
    }

    public void setAmericaData(List<DataBean> americaData) {
        this.americaData = americaData;
    }

    /**
     * DataBean and LinkListBean are static nested classes, so unlike the classes in ActivityBean
     * they can be built without an outer instance.
     */
    public static class DataBean {
        private MultipleItem linkType;
        private List<LinkListBean> linkList;
        private List<MultipleItem> goodsList;



        /**
         * DataBean defines no toString, so printing it shows only the class name and hash code.
         */
        public MultipleItem getLinkType() {
            return linkType;
        }

        public void setLinkType(MultipleItem linkType) {
            this.linkType = linkType;
        }

        public List<LinkListBean> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkListBean> linkList) {
            this.linkList = linkList;
        }

        public List<MultipleItem> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<MultipleItem> goodsList) {
            this.goodsList = goodsList;
        }
    }

    public static class LinkListBean {
        private MultipleItem linkSite;
        private List<MultipleItem> links;

        public MultipleItem getLinkSite() {
            return linkSite;
        }

        public void setLinkSite(MultipleItem linkSite) {
            this.linkSite = linkSite;
        }

        public List<MultipleItem> getLinks() {
            return links;
        }

        public void setLinks(List<MultipleItem> links) {
            this.links = links;
        }

        @Override
        public String toString() {
            return "LinkListBean{" +
                    "linkSite=" + linkSite +
                    ", links=" + links +
                    '}';
        }
    }
}
