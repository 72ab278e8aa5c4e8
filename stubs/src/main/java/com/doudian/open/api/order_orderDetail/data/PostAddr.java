// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): an order's post address.

package com.doudian.open.api.order_orderDetail.data;

public class PostAddr {

	private Province province;

	private City city;

	private Town town;

	private Street street;

	private String detail;

	private String encryptDetail;

	public Province getProvince() {
		return province;
	}

	public void setProvince(Province province) {
		this.province = province;
	}

	public City getCity() {
		return city;
	}

	public void setCity(City city) {
		this.city = city;
	}

	public Town getTown() {
		return town;
	}

	public void setTown(Town town) {
		this.town = town;
	}

	public Street getStreet() {
		return street;
	}

	public void setStreet(Street street) {
		this.street = street;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getEncryptDetail() {
		return encryptDetail;
	}

	public void setEncryptDetail(String encryptDetail) {
		this.encryptDetail = encryptDetail;
	}
}
