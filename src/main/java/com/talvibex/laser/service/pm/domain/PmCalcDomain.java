/*
 * Request data for a promotion calculation: bill, tenant, member and channel codes, an optional
 * promotion code, and the goods list to price. Only promotionCode and the goods list carry
 * @ColumnName labels; the four code fields have none.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class PmCalcDomain extends BaseDomain implements Serializable {
	/**
	 * Fixes the serialization version so recompiling the class does not break stored or sent
	 * instances. PmPromotionCalcDomain uses the same number, which causes no clash because Java
	 * also matches the class name.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	/** 订单code **/
	private String contractBillCode;
	/** 租户代码 **/
	private String tenantCode;
	/** 会员CODE **/
	private String memberBcode;
	/** 全渠道编码 **/
	private String oauthEnvCode;
	/** 营销Code **/
	@ColumnName("营销Code")
	private String promotionCode;
	/** 商品信息列表 **/
	@ColumnName("商品信息列表")
	private List<PmContractGoodsDomain> pmContractGoodsDomainList;

	public String getContractBillCode() {
		return contractBillCode;
	}

	public void setContractBillCode(String contractBillCode) {
		this.contractBillCode = contractBillCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * Hands back the list object itself, not a copy, so callers that add or remove goods change
	 * this domain's contents.
	 */
	public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
		return pmContractGoodsDomainList;
	}

	public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
		this.pmContractGoodsDomainList = pmContractGoodsDomainList;
	}
}
