/*
 * Holds one row of a region record as plain mutable state: an id, a name, a parent id in pid and a
 * request id, each read and written through its own getter and setter with no checks. Nothing here
 * resolves pid to another row, so building any parent-child tree is left to callers.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceAreacodeDomain extends BaseDomain implements Serializable {

	@ColumnName("id值")
	private String id;
	@ColumnName("省市县名称")
	private String objname;
	@ColumnName("父id")
	private String pid;
	@ColumnName("requestid值code")
	private String requestid;
	@ColumnName("租户ID")
	private String tenantCode;
	private String areacode;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObjname() {
		return objname;
	}

	public void setObjname(String objname) {
		this.objname = objname;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
}
