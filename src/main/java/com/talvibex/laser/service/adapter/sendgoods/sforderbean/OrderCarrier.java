/*
 * Plain holder for a designated carrier and that carrier's product, both kept as strings with
 * matching getter and setter pairs.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderbean;

public class OrderCarrier {
	private String Carrier;			//指定承运商
	private String CarrierProduct;	//承运商产品

	public String getCarrier() {
		return Carrier;
	}

	public void setCarrier(String carrier) {
		Carrier = carrier;
	}

	public String getCarrierProduct() {
		return CarrierProduct;
	}

	public void setCarrierProduct(String carrierProduct) {
		CarrierProduct = carrierProduct;
	}
}
