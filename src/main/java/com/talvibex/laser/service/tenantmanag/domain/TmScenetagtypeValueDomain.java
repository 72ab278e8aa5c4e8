package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class TmScenetagtypeValueDomain extends BaseDomain {

	private static final long serialVersionUID = 996297001257431631L;

	private Integer scenetagtypeValueId;
	private String scenetagtypeValueCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getScenetagtypeValueId() {
		return scenetagtypeValueId;
	}

	public void setScenetagtypeValueId(Integer scenetagtypeValueId) {
		this.scenetagtypeValueId = scenetagtypeValueId;
	}

	public String getScenetagtypeValueCode() {
		return scenetagtypeValueCode;
	}

	public void setScenetagtypeValueCode(String scenetagtypeValueCode) {
		this.scenetagtypeValueCode = scenetagtypeValueCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
