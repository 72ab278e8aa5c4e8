/*
 * Holds one operation defined on a public pool: its code, name, bill number, type and an optional
 * parent code. publicPoolCode ties the operation to a PublicPoolBean, and parentCode can point at
 * another entry's code, but nothing here resolves or checks either link. The class only stores
 * values.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 公共池操作表
 */
public class PublicPoolOpBean extends HtmlInBean implements Serializable {

	/**
	 * Fixed serialization id so serialized operations stay readable while the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = -4282321796555705770L;

	// 公共池操作ID
	private Integer publicPoolOpId;

	// 公共池操作编号
	private String publicPoolOpCode;

	// 公共池编号
	private String publicPoolCode;

	// 操作名
	private String opName;

	// 操作单号
	private String opBillno;

	// 父级编号
	private String parentCode;

	// 操作类型
	private Integer publicPoolOpType;

	// 租户编号
	private String tenantCode;

	public Integer getPublicPoolOpId() {
		return publicPoolOpId;
	}

	public void setPublicPoolOpId(Integer publicPoolOpId) {
		this.publicPoolOpId = publicPoolOpId;
	}

	public String getPublicPoolOpCode() {
		return publicPoolOpCode;
	}

	public void setPublicPoolOpCode(String publicPoolOpCode) {
		this.publicPoolOpCode = publicPoolOpCode;
	}

	/**
	 * Holds the owning pool's code; no check is made that such a pool exists.
	 */
	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	/**
	 * Stored as given; this class does not stop a parent code from equalling the operation's own
	 * code.
	 */
	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	/**
	 * Nullable Integer with no range checks, so any integer type value is kept unchanged.
	 */
	public Integer getPublicPoolOpType() {
		return publicPoolOpType;
	}

	public void setPublicPoolOpType(Integer publicPoolOpType) {
		this.publicPoolOpType = publicPoolOpType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
