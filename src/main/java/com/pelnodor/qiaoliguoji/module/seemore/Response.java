/*
 * Holds the parsed payload of a response in two parts: a single link-site record and a list of
 * more-data records, plus the common fields it inherits from BaseBean.
 */
package com.pelnodor.qiaoliguoji.module.seemore;

import com.pelnodor.qiaoliguoji.module.seemore.bean.BaseBean;
import com.pelnodor.qiaoliguoji.module.seemore.bean.LinkSiteBean;
import com.pelnodor.qiaoliguoji.module.seemore.bean.MoreDataBean;

import java.util.List;

public class Response extends BaseBean{

    /**
     * Both fields start as null and stay null until a setter or a JSON mapper fills them.
     */
    private LinkSiteBean linkSite;
    private List<MoreDataBean> moreData;

    public LinkSiteBean getLinkSite() {
        return linkSite;
    }

    public List<MoreDataBean> getMoreData() {
        return moreData;
    }

    public void setLinkSite(LinkSiteBean linkSite) {
        this.linkSite = linkSite;
    }

    public void setMoreData(List<MoreDataBean> moreData) {
        this.moreData = moreData;
    }

    @Override
    public String toString() {
        // Prints each part through its own toString; a null part prints as "null".
        return "Response{" +
                "linkSite=" + linkSite +
                ", moreData=" + moreData +
                '}';
    }
}
