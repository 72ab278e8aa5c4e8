/*
 * Describes one package within an order: a member code and name, a packageMode, the goods lines as
 * OcContractGoodsDomain, and shopping-goods and SKU id lists. It repeats the packageMode and
 * id-list fields of OrderDomain, which holds these objects in its packageList. Like OrderDomain,
 * it stores only what callers set.
 */
package com.talvibex.laser.service.hw.saas.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class PackageDomain extends BaseDomain {

	private static final long serialVersionUID = 754181442885296300L;

	private List<OcContractGoodsDomain> contractGoodsList;
	private String memberCode;
	private String memberName;
	private String packageMode;
	/**
	 * Both id lists are stored by reference and may hold duplicates or nulls.
	 */
	private List<Integer> shoppingGoodsIdList;
	private List<Integer> skuIdList;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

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

	public List<Integer> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<Integer> skuIdList) {
		this.skuIdList = skuIdList;
	}
}
