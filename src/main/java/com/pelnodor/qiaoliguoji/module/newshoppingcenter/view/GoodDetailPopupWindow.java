/*
 * A bottom sheet that stores the goods data it shows but fills no views itself. The shop browser
 * sets the fields, reads them back through the getters and binds the inflated layout. The selected
 * first specification is kept only as an index into firstSpecificationList.
 */
package com.pelnodor.qiaoliguoji.module.newshoppingcenter.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelnodor.qiaoliguoji.R;
import com.pelnodor.qiaoliguoji.module.center.model.GetCatchModel;
import com.pelnodor.qiaoliguoji.module.home.model.CalCostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sheet at the bottom of the shop browser where the user picks a category, the two specifications
 * and the quantity of the page's goods, sees the price breakdown and adds them to the cart. It holds
 * the goods' data; the browser fills its views.
 */
public class GoodDetailPopupWindow extends PopupWindow {

    private String productUrl;
    private String productTitle;
    /**
     * Starts as an empty list. The setter stores the given reference, so a caller's later changes
     * show here and a null makes this null.
     */
    private List<GetCatchModel.SizeBean> firstSpecificationList = new ArrayList<>();
    private String fixedprice;
    /**
     * Null until setCostModel is called. Nothing here computes it.
     */
    private CalCostModel costModel;
    private List<String> categoryList = new ArrayList<>();
    private List<Integer> categoryIdList = new ArrayList<>();
    private String noticeContent;
    /**
     * Defaults to 0, the first entry. When firstSpecificationList is empty, this index points at
     * no entry.
     */
    private int firstSpecificationPosition;

    public GoodDetailPopupWindow(Activity activity) {
        // The view is inflated with no parent, fills the width and wraps its content. Passing true
        // makes the window focusable, so it takes key events such as back.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_good_detail, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets the window react to outside touches and the back key. The
        // colour is opaque white.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // A touch outside the sheet dismisses it.
        setOutsideTouchable(true);
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public List<GetCatchModel.SizeBean> getFirstSpecificationList() {
        return firstSpecificationList;
    }

    public void setFirstSpecificationList(List<GetCatchModel.SizeBean> firstSpecificationList) {
        // Stores the reference as given, without a copy.
        this.firstSpecificationList = firstSpecificationList;
    }

    public String getFixedprice() {
        return fixedprice;
    }

    public void setFixedprice(String fixedprice) {
        this.fixedprice = fixedprice;
    }

    public CalCostModel getCostModel() {
        return costModel;
    }

    public void setCostModel(CalCostModel costModel) {
        this.costModel = costModel;
    }

    public List<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<String> categoryList) {
        // Stores the given list reference, without a copy.
        this.categoryList = categoryList;
    }

    public List<Integer> getCategoryIdList() {
        return categoryIdList;
    }

    public void setCategoryIdList(List<Integer> categoryIdList) {
        this.categoryIdList = categoryIdList;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public int getFirstSpecificationPosition() {
        return firstSpecificationPosition;
    }

    public void setFirstSpecificationPosition(int firstSpecificationPosition) {
        this.firstSpecificationPosition = firstSpecificationPosition;
    }
}
