/*
 * Carries one app category: an ID, the type codes appmanageApptype and appmanagePapptype, a name,
 * a tenant code and a nested list of the same type. queryApptypeTree fills that nested list to
 * form the tree.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

import java.io.Serializable;

/**
 * 应用分类的传输形式；mrApptypeList 装下级分类（queryApptypeTree）。
 */
public class MrApptypeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 404522832321408697L;

	private Integer apptypeId;
	private String appmanageApptype;
	private String appmanagePapptype;
	private String apptypeName;
	private String tenantCode;
	/**
	 * Because the list is self-typed, nesting can go to any depth. The list is null until set, so
	 * readers must check it before iterating. Serialization recurses into every nested node, so a
	 * very deep tree uses a correspondingly deep stack.
	 */
	private List<MrApptypeDomain> mrApptypeList;

	public Integer getApptypeId() {
		return apptypeId;
	}

	public void setApptypeId(Integer apptypeId) {
		this.apptypeId = apptypeId;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getAppmanagePapptype() {
		return appmanagePapptype;
	}

	public void setAppmanagePapptype(String appmanagePapptype) {
		this.appmanagePapptype = appmanagePapptype;
	}

	public String getApptypeName() {
		return apptypeName;
	}

	public void setApptypeName(String apptypeName) {
		this.apptypeName = apptypeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<MrApptypeDomain> getMrApptypeList() {
		return mrApptypeList;
	}

	public void setMrApptypeList(List<MrApptypeDomain> mrApptypeList) {
		this.mrApptypeList = mrApptypeList;
	}
}
