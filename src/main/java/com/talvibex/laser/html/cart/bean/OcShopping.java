package com.talvibex.laser.html.cart.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A cart as the cart pages assemble it from the chosen lines before it becomes an order: the order service's OcShopping,
 * with the seller, buyer and consignee, the base price and its packages (one per warehouse).
 */
public class OcShopping extends com.talvibex.laser.service.contract.model.OcShopping {

	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private BigDecimal baseprice;
	private List<OcPackage> packageList;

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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public BigDecimal getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}

	public List<OcPackage> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackage> packageList) {
		this.packageList = packageList;
	}
}
