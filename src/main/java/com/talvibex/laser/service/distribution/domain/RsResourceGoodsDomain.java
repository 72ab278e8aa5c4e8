/*
 * Carries a goods record's codes, its member and tenant codes, and a list of its SKU entries. The
 * list is typed as Object, so it accepts elements of any class.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class RsResourceGoodsDomain extends BaseDomain {
	/**
	 * goodsCode, goodsEocode and goodsNo are three independent strings; none is derived from
	 * another.
	 */
	private String goodsCode;
	private String goodsEocode;
	private String goodsNo;
	private String memberCcode;
	private String memberCode;
	/**
	 * Readers get each element as Object and must cast it themselves; casting to a class the
	 * element is not throws ClassCastException. Nothing here limits the list to RsSkuDomain.
	 */
	private List<Object> rsSkuDomainList;
	private String tenantCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public List<Object> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<Object> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
