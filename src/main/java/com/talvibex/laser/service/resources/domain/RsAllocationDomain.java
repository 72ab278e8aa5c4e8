/*
 * Holds one allocation record as a plain bean: an id and code, a linked order number, the target
 * channel's code and name, an app code, a tenant code and a list of store goods, each read and
 * written through its own getter and setter.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsAllocationDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so that instances serialized earlier still deserialize after edits to the class;
	 * changing it breaks that.
	 */
	private static final long serialVersionUID = 8569819638509983965L;

	/**
	 * Boxed, so it stays null until set.
	 */
	private Integer rsAllocationId;

	private String rsAllocationCode;

	/**
	 * Only this field and the next two carry a column label.
	 */
	@ColumnName("关联订单号")
	private String contractBillcode;// 关联订单号

	@ColumnName("调拨目标（渠道code）")
	private String memberBcode;// 调拨目标（渠道code）

	@ColumnName("调拨目标（渠道名称）")
	private String memberBname;// 渠道名称

	private String appmanageIcode;
	
	private String tenantCode;// 租户编码

	/**
	 * Serialized along with the record, so each element must itself be serializable.
	 */
	private List<RsStoreGoodsDomain> rsStoreGoodsList;

	public Integer getRsAllocationId() {
		return rsAllocationId;
	}

	public void setRsAllocationId(Integer rsAllocationId) {
		this.rsAllocationId = rsAllocationId;
	}

	public String getRsAllocationCode() {
		return rsAllocationCode;
	}

	public void setRsAllocationCode(String rsAllocationCode) {
		this.rsAllocationCode = rsAllocationCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this record.
	 */
	public List<RsStoreGoodsDomain> getRsStoreGoodsList() {
		return rsStoreGoodsList;
	}

	public void setRsStoreGoodsList(List<RsStoreGoodsDomain> rsStoreGoodsList) {
		this.rsStoreGoodsList = rsStoreGoodsList;
	}

}
