/*
 * Flat record of a linked site, covering its url, more link, logos, name, image, type and type
 * name, keyword url, id, status, sort key and creator and modifier audit fields. Every value is
 * kept as a String, with no parsing, validation or defaults, so fields never set stay null.
 */
package com.pelnodor.qiaoliguoji.module.seemore.bean;

public class LinkSiteBean {

    private String H_Url;
    private String H_More;
    private String H_Logo;
    private String H_Name;
    private String H_Image;
    private String H_Type;
    private String H_BorderLogo;
    private String H_Id;
    private String H_Status;
    private String H_CreatorTime;
    private String H_CreatorUserId;
    private String H_LastModifyTime;
    private String H_LastModifyUserId;
    private String H_Sort;
    private String H_KeyWordUrl;

    /**
     * These accessors come before the H_TypeName declaration further down, which Java allows
     * because members can refer to fields declared later in the class.
     */
    public String getH_TypeName() {
        return H_TypeName;
    }

    public void setH_TypeName(String h_TypeName) {
        H_TypeName = h_TypeName;
    }


    /**
     * Declared apart from the other fields, but it is still an ordinary String field and is
     * printed by toString.
     */
    private String H_TypeName;

    /**
     * Each getter returns the stored value as is, including null when the matching setter was
     * never called or received null.
     */
    public String getH_Url() {
        return H_Url;
    }

    public String getH_More() {
        return H_More;
    }

    public String getH_Logo() {
        return H_Logo;
    }

    /**
     * Kept as text like the other url fields. Nothing in this class checks its format.
     */
    public String getH_KeyWordUrl() {
        return H_KeyWordUrl;
    }

    public String getH_Name() {
        return H_Name;
    }

    public String getH_Image() {
        return H_Image;
    }

    /**
     * H_Type and H_TypeName are separate fields, and this class never keeps them in step with each
     * other.
     */
    public String getH_Type() {
        return H_Type;
    }

    public String getH_BorderLogo() {
        return H_BorderLogo;
    }

    public String getH_Id() {
        return H_Id;
    }

    public String getH_Status() {
        return H_Status;
    }

    public String getH_CreatorTime() {
        return H_CreatorTime;
    }

    public String getH_CreatorUserId() {
        return H_CreatorUserId;
    }

    public String getH_LastModifyTime() {
        return H_LastModifyTime;
    }

    public String getH_LastModifyUserId() {
        return H_LastModifyUserId;
    }

    /**
     * The sort key is a String, so any ordering built on it compares text unless the caller parses
     * it. For example, "10" sorts before "9".
     */
    public String getH_Sort() {
        return H_Sort;
    }

    /**
     * Setters are plain assignments with no trimming or checks, so an empty string or null is
     * stored exactly as given.
     */
    public void setH_Url(String H_Url) {
        this.H_Url = H_Url;
    }

    public void setH_More(String H_More) {
        this.H_More = H_More;
    }

    public void setH_Logo(String H_Logo) {
        this.H_Logo = H_Logo;
    }

    /**
     * Unlike the this-qualified setters around it, this one uses a lowercase parameter name and
     * assigns the field directly. The effect is the same.
     */
    public void setH_KeyWordUrl(String h_KeyWordUrl) {
        H_KeyWordUrl = h_KeyWordUrl;
    }

    public void setH_Name(String H_Name) {
        this.H_Name = H_Name;
    }

    public void setH_Image(String H_Image) {
        this.H_Image = H_Image;
    }

    public void setH_Type(String H_Type) {
        this.H_Type = H_Type;
    }

    public void setH_BorderLogo(String H_BorderLogo) {
        this.H_BorderLogo = H_BorderLogo;
    }

    public void setH_Id(String H_Id) {
        this.H_Id = H_Id;
    }

    public void setH_Status(String H_Status) {
        this.H_Status = H_Status;
    }

    public void setH_CreatorTime(String H_CreatorTime) {
        this.H_CreatorTime = H_CreatorTime;
    }

    public void setH_CreatorUserId(String H_CreatorUserId) {
        this.H_CreatorUserId = H_CreatorUserId;
    }

    public void setH_LastModifyTime(String H_LastModifyTime) {
        this.H_LastModifyTime = H_LastModifyTime;
    }

    public void setH_LastModifyUserId(String H_LastModifyUserId) {
        this.H_LastModifyUserId = H_LastModifyUserId;
    }

    public void setH_Sort(String H_Sort) {
        this.H_Sort = H_Sort;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. The H_TypeName entry is written with spaces around
        // its label and quote, so it prints as ", H_TypeName =' value'" and differs in form from
        // the other entries.
        return "LinkSiteBean{" +
                "H_Url='" + H_Url + '\'' +
                ", H_More='" + H_More + '\'' +
                ", H_Logo='" + H_Logo + '\'' +
                ", H_KeyWordUrl='" + H_KeyWordUrl + '\'' +
                ", H_Name='" + H_Name + '\'' +
                ", H_Image='" + H_Image + '\'' +
                ", H_Type='" + H_Type + '\'' +
                ", H_BorderLogo='" + H_BorderLogo + '\'' +
                ", H_Id='" + H_Id + '\'' +
                ", H_Status='" + H_Status + '\'' +
                ", H_CreatorTime='" + H_CreatorTime + '\'' +
                ", H_CreatorUserId='" + H_CreatorUserId + '\'' +
                ", H_LastModifyTime='" + H_LastModifyTime + '\'' +
                ", H_LastModifyUserId='" + H_LastModifyUserId + '\'' +
                ", H_Sort='" + H_Sort + '\'' +
                ", H_TypeName =' " + H_TypeName + '\'' +

                '}';
    }
}
