/*
 * Models a contract as a tree of beans. Besides its own codes, names, modes and BigDecimal
 * amounts, it holds a list of OcContractSettlDomain entries and a list of OcPackageDomain entries,
 * and each package in turn holds a list of OcContractGoodsDomain lines. The accessors only store
 * and return values, so a caller builds the tree by setting each list and reads it back by walking
 * the same lists. No total, weight or balance is recomputed from the nested beans; every figure is
 * whatever was last set.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain {
	private String areaCode;
	private String channelCode;
	private String channelName;
	/**
	 * contractAmoney, contractGmoney, contractInmoney, contractPayamoney and dataBmoney are
	 * independent BigDecimal values, and no setter here updates any of them from another.
	 * BigDecimal is immutable, so sharing the reference does not let the caller alter the stored
	 * amount. Comparisons should use compareTo, since equals treats 5.0 and 5.00 as different.
	 */
	private BigDecimal contractAmoney;
	/**
	 * contractBlance is a String, unlike the BigDecimal amounts around it, so no arithmetic can be
	 * done on it without parsing it first.
	 */
	private String contractBlance;
	private BigDecimal contractGmoney;
	private BigDecimal contractInmoney;
	private String contractNbbillcode;
	private BigDecimal contractPayamoney;
	private String contractPmode;
	private String contractPumode;
	private String contractType;
	private BigDecimal dataBmoney;
	/**
	 * An Integer, so null is a legal value distinct from 0; unboxing null throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Not summed from packageList: two packages holding 3 and 4 leave this field unchanged unless
	 * a caller sets 7 here.
	 */
	private BigDecimal goodsWeight;
	/**
	 * The three member code and name pairs, memberBcode/memberBname, memberCcode/memberCname and
	 * memberCode/memberName, are separate fields; setting a code does not set its name.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * The getter returns the list object itself, not a copy, so adding or removing entries through
	 * it changes this contract. The list is null until set, so callers that iterate it must check
	 * for null first.
	 */
	private List<OcContractSettlDomain> ocContractSettlList;
	/**
	 * Same reference behaviour as ocContractSettlList; each OcPackageDomain here carries its own
	 * contractGoodsList, which forms the second level of the tree.
	 */
	private List<OcPackageDomain> packageList;
	private String tenantCode;
	private String warehouseName;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	public void setContractGmoney(BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
