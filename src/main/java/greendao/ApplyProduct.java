package greendao;

import java.io.Serializable;

/**
 * One product of the purchase-on-behalf (代购) basket, kept on the phone in table APPLY_PRODUCT until
 * the basket is submitted. id is the row id (null before it is stored). Prices and counts are kept
 * as the texts they were entered or computed as: applyprice (unit price in yuan, a decimal),
 * applyaccount (quantity, an integer), applyfee (service fee), freight (foreign freight, may be
 * ""), applyoriginprice with its currency applypricetype.
 */
public class ApplyProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String applyname;
    private String applyurl;
    private String applyprice;
    private String applypricetype;
    private String applyoriginprice;
    private String applyaccount;
    private String applyfee;
    private String freight;
    private String applyproductid;
    private String applyintroduce;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApplyname() {
        return applyname;
    }

    public void setApplyname(String applyname) {
        this.applyname = applyname;
    }

    public String getApplyurl() {
        return applyurl;
    }

    public void setApplyurl(String applyurl) {
        this.applyurl = applyurl;
    }

    public String getApplyprice() {
        return applyprice;
    }

    public void setApplyprice(String applyprice) {
        this.applyprice = applyprice;
    }

    public String getApplypricetype() {
        return applypricetype;
    }

    public void setApplypricetype(String applypricetype) {
        this.applypricetype = applypricetype;
    }

    public String getApplyoriginprice() {
        return applyoriginprice;
    }

    public void setApplyoriginprice(String applyoriginprice) {
        this.applyoriginprice = applyoriginprice;
    }

    public String getApplyaccount() {
        return applyaccount;
    }

    public void setApplyaccount(String applyaccount) {
        this.applyaccount = applyaccount;
    }

    public String getApplyfee() {
        return applyfee;
    }

    public void setApplyfee(String applyfee) {
        this.applyfee = applyfee;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /** The category's id. */
    public String getApplyproductid() {
        return applyproductid;
    }

    public void setApplyproductid(String applyproductid) {
        this.applyproductid = applyproductid;
    }

    public String getApplyintroduce() {
        return applyintroduce;
    }

    public void setApplyintroduce(String applyintroduce) {
        this.applyintroduce = applyintroduce;
    }
}
