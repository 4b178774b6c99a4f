package com.pelnodor.qiaoliguoji.module.home.model;

/**
 * Every field is a String, including quantity and price, so nothing here is summed or checked.
 * Callers parse each value and handle null and non-numeric text themselves.
 */
public class CalculateCart {
	private String unitprice;
	/**
	 * Unlike CalCostModel, price here is text rather than a double, so values cannot pass between
	 * the two types without conversion.
	 */
	private String price;

	private String tariff;
	private String fee;
	private String value;
	private String freight;

	/**
	 * webdiscount, vipdiscount and alldiscount are kept apart from the *_discount fields below,
	 * and no code in this class relates them.
	 */
	private String webdiscount;
	private String vipdiscount;
	private String alldiscount;

	/**
	 * Each *_discount field is named after an amount: freight, value, total, tariff, fee and price
	 * each have a discount counterpart.
	 */
	private String quantity;
	private String freight_discount;
	private String total;
	private String value_discount;
	private String tariff_discount;
	private String fee_discount;
	private String price_discount;
	private String total_discount;

	public String getUnitprice() {
		return unitprice;
	}

	public void setUnitprice(String unitprice) {
		this.unitprice = unitprice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTariff() {
		return tariff;
	}

	public void setTariff(String tariff) {
		this.tariff = tariff;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getWebdiscount() {
		return webdiscount;
	}

	public void setWebdiscount(String webdiscount) {
		this.webdiscount = webdiscount;
	}

	public String getVipdiscount() {
		return vipdiscount;
	}

	public void setVipdiscount(String vipdiscount) {
		this.vipdiscount = vipdiscount;
	}

	public String getAlldiscount() {
		return alldiscount;
	}

	public void setAlldiscount(String alldiscount) {
		this.alldiscount = alldiscount;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getFreight_discount() {
		return freight_discount;
	}

	public void setFreight_discount(String freight_discount) {
		this.freight_discount = freight_discount;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getValue_discount() {
		return value_discount;
	}

	public void setValue_discount(String value_discount) {
		this.value_discount = value_discount;
	}

	public String getTariff_discount() {
		return tariff_discount;
	}

	public void setTariff_discount(String tariff_discount) {
		this.tariff_discount = tariff_discount;
	}

	public String getFee_discount() {
		return fee_discount;
	}

	public void setFee_discount(String fee_discount) {
		this.fee_discount = fee_discount;
	}

	public String getPrice_discount() {
		return price_discount;
	}

	public void setPrice_discount(String price_discount) {
		this.price_discount = price_discount;
	}

	public String getTotal_discount() {
		return total_discount;
	}

	public void setTotal_discount(String total_discount) {
		this.total_discount = total_discount;
	}

	/**
	 * Prints all seventeen fields in declaration order, each one quoted. A null field prints as
	 * 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "CalculateCart{" +
				"unitprice='" + unitprice + '\'' +
				", price='" + price + '\'' +
				", tariff='" + tariff + '\'' +
				", fee='" + fee + '\'' +
				", value='" + value + '\'' +
				", freight='" + freight + '\'' +
				", webdiscount='" + webdiscount + '\'' +
				", vipdiscount='" + vipdiscount + '\'' +
				", alldiscount='" + alldiscount + '\'' +
				", quantity='" + quantity + '\'' +
				", freight_discount='" + freight_discount + '\'' +
				", total='" + total + '\'' +
				", value_discount='" + value_discount + '\'' +
				", tariff_discount='" + tariff_discount + '\'' +
				", fee_discount='" + fee_discount + '\'' +
				", price_discount='" + price_discount + '\'' +
				", total_discount='" + total_discount + '\'' +
				'}';
	}
}
