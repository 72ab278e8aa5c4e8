/*
 * Groups contract goods, member code and name, a package mode, and SKU and shopping-goods id lists
 * in a plain bean with no logic. OrderDomain keeps a list of these, and several property names
 * here repeat properties of OrderDomain.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class PackageDomain extends BaseDomain {
	/**
	 * Null until set; there is no empty-list default, so callers iterating it must check for null
	 * first.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;
	private String memberCode;
	private String memberName;
	private String packageMode;
	private List<Integer> shoppingGoodsIdList;
	private List<SkuDomain> skuIdList;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	/**
	 * The given list is kept by reference, so the caller and this bean share one list object.
	 */
	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}
}
