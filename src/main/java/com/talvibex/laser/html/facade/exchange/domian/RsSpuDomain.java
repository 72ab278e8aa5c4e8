package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A goods SPU as the pages send it to the resources service (rs.spu.saveSpu, updateSpu) and read it back
 * (rs.spu.getSpuContainChild): the service domain's fields, its specs as the pages' spec domains (the goods resource page
 * sets their values), and specCodes, the SPU page's comma-separated list of the specs ticked for it (025's SpuCon ties
 * each to the SPU by rs.specRelation).
 */
public class RsSpuDomain extends com.talvibex.laser.service.esb.core.transformer.BaseDomain implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Integer spuId;

	private String spuCode;

	private String spuName;

	private String brandCode;

	private String pntreeCode;

	private String spuRemark;

	private String appmanageIcode;

	private String tenantCode;

	private java.util.List<RsSpecDomain> specList;

	private Integer dataOpbillstate;

	private String specCodes;

	public Integer getSpuId() {
		return spuId;
	}

	public void setSpuId(Integer spuId) {
		this.spuId = spuId;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSpuName() {
		return spuName;
	}

	public void setSpuName(String spuName) {
		this.spuName = spuName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getSpuRemark() {
		return spuRemark;
	}

	public void setSpuRemark(String spuRemark) {
		this.spuRemark = spuRemark;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public java.util.List<RsSpecDomain> getSpecList() {
		return specList;
	}

	public void setSpecList(java.util.List<RsSpecDomain> specList) {
		this.specList = specList;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getSpecCodes() {
		return specCodes;
	}

	public void setSpecCodes(String specCodes) {
		this.specCodes = specCodes;
	}
}
