package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.util.List;

/**
 * A customer's card as the CRM's returnCheck call lists them: the sale order and its rights.
 */
public class MyCardVo {

	private String saleOrderNo;

	private List<productItemVo> productList;

	public String getSaleOrderNo() {
		return saleOrderNo;
	}

	public void setSaleOrderNo(String saleOrderNo) {
		this.saleOrderNo = saleOrderNo;
	}

	public List<productItemVo> getProductList() {
		return productList;
	}

	public void setProductList(List<productItemVo> productList) {
		this.productList = productList;
	}
}
