/*
 * Holds one scope entry for goods publishing: an id, a code, the channel user's and the managing
 * user's codes and names, and a tenant code. Every getter and setter only reads or writes its
 * field without checks, so each value starts as null and keeps whatever the caller last set.
 */
package com.talvibex.laser.service.ext.skshu.domain.dis;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/*****
 * <p>商品所选渠道配置表</p>
 */
public class DisDgoodsScopeDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 5697546035572196760L;
	private Integer dgoodsScopeId;
	@ColumnName(value = "代码")
	private String dgoodsScopeCode;

    /**
     * The member codes and names are plain Strings stored as given, including null or empty
     * values.
     */
    @ColumnName(value = "渠道用户代码")
	private String memberCode;

	@ColumnName(value = "渠道管理的用户代码")
	private String memberMcode;

	@ColumnName(value = "渠道管理的用户名称")
	private String memberMname;

	@ColumnName(value = "渠道用户名称")
	private String memberName;

	@ColumnName(value = "租户ID")
	private String tenantCode;

	public Integer getDgoodsScopeId() {
		return dgoodsScopeId;
	}

	public void setDgoodsScopeId(Integer dgoodsScopeId) {
		this.dgoodsScopeId = dgoodsScopeId;
	}

	public String getDgoodsScopeCode() {
		return dgoodsScopeCode;
	}

	public void setDgoodsScopeCode(String dgoodsScopeCode) {
		this.dgoodsScopeCode = dgoodsScopeCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
