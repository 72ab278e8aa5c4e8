/*
 * Holds one organisation-unit row: an id, the id of its parent, a name, a request id and a tenant
 * code. A tree can only be rebuilt by matching each pid to another row's id. Nothing here checks
 * that such a row exists.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceOrgunitDomain  extends BaseDomain implements Serializable{
	@ColumnName("组织id")
	private String id;     //组织id
	/**
	 * The parent id is stored as given; no check stops it from being null or equal to this row's
	 * own id.
	 */
	@ColumnName("父级id")
	private String pid;               //父级id
	@ColumnName("组织名称")
	private String objname;                //组织名称
	@ColumnName("requestid值code")
	private String requestid;              //requestid值code
	private Integer rn;
	@ColumnName("租户ID")
	private String tenantCode;              //租户ID
	private String orgunitcode;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getObjname() {
		return objname;
	}

	public void setObjname(String objname) {
		this.objname = objname;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public Integer getRn() {
		return rn;
	}

	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOrgunitcode() {
		return orgunitcode;
	}

	public void setOrgunitcode(String orgunitcode) {
		this.orgunitcode = orgunitcode;
	}
}
