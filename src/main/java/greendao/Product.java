package greendao;

/**
 * One product of the parcel-forwarding (转运) form, kept on the phone in table PRODUCT until the
 * form is sent. id is the row id (null before it is stored); the other fields are the texts the
 * user typed.
 */
public class Product {

    private Long id;
    private String type;
    private String name;
    private String price;
    private String account;
    private String introduce;
    private String producturl;
    private String productid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The category's name as shown. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The declared total price. */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** The quantity. */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getProducturl() {
        return producturl;
    }

    public void setProducturl(String producturl) {
        this.producturl = producturl;
    }

    /** The category's id. */
    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
