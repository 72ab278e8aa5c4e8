package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ContractGoodsDivBean {
	private String contractGoodsCode;
	private String contractGoodsPefprice;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(String contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}
}
