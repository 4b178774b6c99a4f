/*
 * Models a result made of one LinkSiteBean, which describes a site through URLs, logo, name, image
 * and type, and a list of MoreDataBean groups that each hold a list of LinksBean entries. The
 * nested classes repeat the shapes of the top-level MoreData and Links classes but are separate
 * types, so values must be copied field by field to move between them. The main difference is in
 * prices: LinksBean keeps H_CurrentPrice and H_OriginalPrice as int, while Links keeps them as
 * String. All data moves through plain getters and setters with no checks.
 */
package com.pelnodor.qiaoliguoji.module.center.model;

import java.util.List;

public class SeeMoreModel {

    /**
     * Null until setLinkSite runs, and no field here ties this site to the groups in moreData.
     */
    private LinkSiteBean linkSite;
    /**
     * getMoreData returns this stored list itself, so changes made through it alter the model.
     */
    private List<MoreDataBean> moreData;

    public LinkSiteBean getLinkSite() {
        return linkSite;
    }

    public void setLinkSite(LinkSiteBean linkSite) {
        this.linkSite = linkSite;
    }

    public List<MoreDataBean> getMoreData() {
        return moreData;
    }

    public void setMoreData(List<MoreDataBean> moreData) {
        this.moreData = moreData;
    }

    /**
     * LinkSiteBean carries the same id, status, audit and sort fields as the other records, plus
     * several URL and image strings, each stored as given with no format check.
     */
    public static class LinkSiteBean {

        private String H_Url;
        private String H_More;
        private String H_Logo;
        /**
         * H_Url, H_More and H_KeyWordUrl are three separate strings; no code here builds one from
         * another, so each must be set on its own.
         */
        private String H_KeyWordUrl;
        private String H_Name;
        private String H_Image;
        /**
         * H_Type is a plain int that defaults to 0, with no allowed range enforced.
         */
        private int H_Type;
        /**
         * Because H_BorderLogo is typed Object, any value can be stored and the getter returns an
         * untyped value; callers must check its runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object H_BorderLogo;
        private int H_Id;
        private int H_Status;
        private String H_CreatorTime;
        private int H_CreatorUserId;
        private String H_LastModifyTime;
        private int H_LastModifyUserId;
        private int H_Sort;

        public String getH_Url() {
            return H_Url;
        }

        public void setH_Url(String H_Url) {
            this.H_Url = H_Url;
        }

        public String getH_More() {
            return H_More;
        }

        public void setH_More(String H_More) {
            this.H_More = H_More;
        }

        public String getH_Logo() {
            return H_Logo;
        }

        public void setH_Logo(String H_Logo) {
            this.H_Logo = H_Logo;
        }

        public String getH_KeyWordUrl() {
            return H_KeyWordUrl;
        }

        public void setH_KeyWordUrl(String H_KeyWordUrl) {
            this.H_KeyWordUrl = H_KeyWordUrl;
        }

        public String getH_Name() {
            return H_Name;
        }

        public void setH_Name(String H_Name) {
            this.H_Name = H_Name;
        }

        public String getH_Image() {
            return H_Image;
        }

        public void setH_Image(String H_Image) {
            this.H_Image = H_Image;
        }

        public int getH_Type() {
            return H_Type;
        }

        public void setH_Type(int H_Type) {
            this.H_Type = H_Type;
        }

        public Object getH_BorderLogo() {
            return H_BorderLogo;
        }

        public void setH_BorderLogo(Object H_BorderLogo) {
            this.H_BorderLogo = H_BorderLogo;
        }

        public int getH_Id() {
            return H_Id;
        }

        public void setH_Id(int H_Id) {
            this.H_Id = H_Id;
        }

        public int getH_Status() {
            return H_Status;
        }

        public void setH_Status(int H_Status) {
            this.H_Status = H_Status;
        }

        public String getH_CreatorTime() {
            return H_CreatorTime;
        }

        public void setH_CreatorTime(String H_CreatorTime) {
            this.H_CreatorTime = H_CreatorTime;
        }

        public int getH_CreatorUserId() {
            return H_CreatorUserId;
        }

        public void setH_CreatorUserId(int H_CreatorUserId) {
            this.H_CreatorUserId = H_CreatorUserId;
        }

        public String getH_LastModifyTime() {
            return H_LastModifyTime;
        }

        public void setH_LastModifyTime(String H_LastModifyTime) {
            this.H_LastModifyTime = H_LastModifyTime;
        }

        public int getH_LastModifyUserId() {
            return H_LastModifyUserId;
        }

        public void setH_LastModifyUserId(int H_LastModifyUserId) {
            this.H_LastModifyUserId = H_LastModifyUserId;
        }

        public int getH_Sort() {
            return H_Sort;
        }

        public void setH_Sort(int H_Sort) {
            this.H_Sort = H_Sort;
        }
    }

    /**
     * MoreDataBean has the same fields as MoreData, but its list holds LinksBean rather than
     * Links, so a MoreData list can't be assigned here without converting each entry.
     */
    public static class MoreDataBean {

        private int H_Id;
        private int H_Status;
        private String H_CreatorTime;
        private int H_CreatorUserId;
        private String H_LastModifyTime;
        private int H_LastModifyUserId;
        private String H_Name;
        private String H_Image;
        private int H_Sort;
        /**
         * Null until setLinks runs; getLinks returns this same list, not a copy.
         */
        private List<LinksBean> Links;

        public int getH_Id() {
            return H_Id;
        }

        public void setH_Id(int H_Id) {
            this.H_Id = H_Id;
        }

        public int getH_Status() {
            return H_Status;
        }

        public void setH_Status(int H_Status) {
            this.H_Status = H_Status;
        }

        public String getH_CreatorTime() {
            return H_CreatorTime;
        }

        public void setH_CreatorTime(String H_CreatorTime) {
            this.H_CreatorTime = H_CreatorTime;
        }

        public int getH_CreatorUserId() {
            return H_CreatorUserId;
        }

        public void setH_CreatorUserId(int H_CreatorUserId) {
            this.H_CreatorUserId = H_CreatorUserId;
        }

        public String getH_LastModifyTime() {
            return H_LastModifyTime;
        }

        public void setH_LastModifyTime(String H_LastModifyTime) {
            this.H_LastModifyTime = H_LastModifyTime;
        }

        public int getH_LastModifyUserId() {
            return H_LastModifyUserId;
        }

        public void setH_LastModifyUserId(int H_LastModifyUserId) {
            this.H_LastModifyUserId = H_LastModifyUserId;
        }

        public String getH_Name() {
            return H_Name;
        }

        public void setH_Name(String H_Name) {
            this.H_Name = H_Name;
        }

        public String getH_Image() {
            return H_Image;
        }

        public void setH_Image(String H_Image) {
            this.H_Image = H_Image;
        }

        public int getH_Sort() {
            return H_Sort;
        }

        public void setH_Sort(int H_Sort) {
            this.H_Sort = H_Sort;
        }

        public List<LinksBean> getLinks() {
            return Links;
        }

        public void setLinks(List<LinksBean> Links) {
            this.Links = Links;
        }

        /**
         * LinksBean is a product entry like Links, with the same fields but int prices.
         */
        public static class LinksBean {
            /**
             * As int, the prices hold whole numbers only, from -2147483648 to 2147483647. A
             * fractional price such as 12.5 can't be stored here, and converting a String price
             * from Links with Integer.parseInt throws NumberFormatException on text like "12.5".
             */
            private int H_CurrentPrice;
            private int H_OriginalPrice;
            private String H_Image;
            private String H_Title;
            private String H_Url;

            /**
             * Times stay as raw text; nothing here parses them.
             */
            private String H_CreatorTime;
            private int H_CreatorUserId;
            /**
             * H_Sort is only stored; this class applies no ordering to the Links list.
             */
            private int H_Sort;
            private int H_Status;
            private int H_Id;
            private int H_Type;
            /**
             * H_Tag and H_Type are plain ints that default to 0, with no checks.
             */
            private int H_Tag;
            private String H_LastModifyTime;
            private int H_LastModifyUserId;

            public int getH_Tag() {
                return H_Tag;
            }

            /**
             * The setters in this class take lower-case h_ parameters and assign by the bare field
             * name, which still writes the field because the names differ in case.
             */
            public void setH_Tag(int h_Tag) {
                H_Tag = h_Tag;
            }

            public String getH_Image() {
                return H_Image;
            }

            public void setH_Image(String h_Image) {
                H_Image = h_Image;
            }

            public String getH_Title() {
                return H_Title;
            }

            public void setH_Title(String h_Title) {
                H_Title = h_Title;
            }

            public int getH_CurrentPrice() {
                return H_CurrentPrice;
            }

            public void setH_CurrentPrice(int h_CurrentPrice) {
                H_CurrentPrice = h_CurrentPrice;
            }

            public int getH_OriginalPrice() {
                return H_OriginalPrice;
            }

            public void setH_OriginalPrice(int h_OriginalPrice) {
                H_OriginalPrice = h_OriginalPrice;
            }


            public String getH_Url() {
                return H_Url;
            }

            public void setH_Url(String h_Url) {
                H_Url = h_Url;
            }

            public int getH_Type() {
                return H_Type;
            }

            public void setH_Type(int h_Type) {
                H_Type = h_Type;
            }

            public int getH_Id() {
                return H_Id;
            }

            public void setH_Id(int h_Id) {
                H_Id = h_Id;
            }

            public int getH_Status() {
                return H_Status;
            }

            public void setH_Status(int h_Status) {
                H_Status = h_Status;
            }

            public String getH_CreatorTime() {
                return H_CreatorTime;
            }

            public void setH_CreatorTime(String h_CreatorTime) {
                H_CreatorTime = h_CreatorTime;
            }

            public int getH_CreatorUserId() {
                return H_CreatorUserId;
            }

            public void setH_CreatorUserId(int h_CreatorUserId) {
                H_CreatorUserId = h_CreatorUserId;
            }

            public String getH_LastModifyTime() {
                return H_LastModifyTime;
            }

            public void setH_LastModifyTime(String h_LastModifyTime) {
                H_LastModifyTime = h_LastModifyTime;
            }

            public int getH_LastModifyUserId() {
                return H_LastModifyUserId;
            }

            public void setH_LastModifyUserId(int h_LastModifyUserId) {
                H_LastModifyUserId = h_LastModifyUserId;
            }

            public int getH_Sort() {
                return H_Sort;
            }

            public void setH_Sort(int h_Sort) {
                H_Sort = h_Sort;
            }
        }
    }
}
