/*
 * Carries one product subcategory record between layers: its id, code and name, the code and name
 * of the category it belongs to, a remark, and app and tenant codes, each behind a plain getter
 * and setter with no checks.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 商品小类的传输对象。
 */
public class BsPartsnameDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3800114519670573722L;

	/**
	 * Integer, so an id that was never set reads null instead of 0.
	 */
	private Integer partsnameId;
	private String partsnameCode;
	private String partsnameName;
	/**
	 * The owning category is named by pntreeCode, the same key BsBrandRelation uses, with
	 * pntreeName copied beside it; the class does not check that the two agree.
	 */
	private String pntreeCode;
	private String pntreeName;
	private String partsnameRemark;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getPartsnameId() {
		return partsnameId;
	}

	public void setPartsnameId(Integer partsnameId) {
		this.partsnameId = partsnameId;
	}

	public String getPartsnameCode() {
		return partsnameCode;
	}

	public void setPartsnameCode(String partsnameCode) {
		this.partsnameCode = partsnameCode;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPartsnameRemark() {
		return partsnameRemark;
	}

	public void setPartsnameRemark(String partsnameRemark) {
		this.partsnameRemark = partsnameRemark;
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
}
