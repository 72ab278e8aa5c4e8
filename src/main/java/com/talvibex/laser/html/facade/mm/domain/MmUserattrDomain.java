/*
 * Holds the fields for adding one user attachment as a Serializable plain bean with no logic; the
 * attachment's own code, id, state and creation time are absent here and appear only in
 * MmUserattrReDomain, which extends this class for read results.
 */
package com.talvibex.laser.html.facade.mm.domain;

import java.io.Serializable;

/**
 * 用户附件的新增参数（014 的按揭材料上传所填）；MmUserattrRepository 把它换成会员服务 MmUserattrDomain 的名字：
 * relationBillno -> userattrRelcode, userCode -> merberCode, userattrRemark -> memo。
 */
public class MmUserattrDomain implements Serializable {

	/**
	 * Fixed, so an instance serialized before a field change still deserializes; the subclass
	 * keeps its own separate value.
	 */
	private static final long serialVersionUID = 4471203986512630791L;

	/** 客户代码 */
	private String userCode;
	/** 附件地址 */
	private String userattrUrl;
	/** 附件类型 */
	private Integer userattrType;
	/** 备注 */
	private String userattrRemark;
	/** 文件路径 */
	private String userattrPath;
	/** 排序 */
	private Integer userattrOrder;
	/** 附件名称 */
	private String userattrName;
	/** 租户代码 */
	private String tenantCode;
	/** 关联代码 */
	private String relationBillno;
	/** 关联类型 */
	private String relationType;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserattrUrl() {
		return userattrUrl;
	}

	public void setUserattrUrl(String userattrUrl) {
		this.userattrUrl = userattrUrl;
	}

	/**
	 * userattrType and userattrOrder are Integer, so an unset value stays null rather than 0 and
	 * must be checked before unboxing.
	 */
	public Integer getUserattrType() {
		return userattrType;
	}

	public void setUserattrType(Integer userattrType) {
		this.userattrType = userattrType;
	}

	public String getUserattrRemark() {
		return userattrRemark;
	}

	public void setUserattrRemark(String userattrRemark) {
		this.userattrRemark = userattrRemark;
	}

	public String getUserattrPath() {
		return userattrPath;
	}

	public void setUserattrPath(String userattrPath) {
		this.userattrPath = userattrPath;
	}

	public Integer getUserattrOrder() {
		return userattrOrder;
	}

	public void setUserattrOrder(Integer userattrOrder) {
		this.userattrOrder = userattrOrder;
	}

	public String getUserattrName() {
		return userattrName;
	}

	public void setUserattrName(String userattrName) {
		this.userattrName = userattrName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRelationBillno() {
		return relationBillno;
	}

	public void setRelationBillno(String relationBillno) {
		this.relationBillno = relationBillno;
	}

	/**
	 * relationBillno and relationType are separate strings; nothing here checks that a code comes
	 * with a type.
	 */
	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}
}
