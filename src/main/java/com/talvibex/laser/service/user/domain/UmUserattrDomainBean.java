package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Date;

public class UmUserattrDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String userCode;
	private String userattrCode;
	private Integer userattrId;
	private String userattrName;
	private String userattrPath;
	private Date userattrSdate;
	private Integer userattrType;
	private String userattrUrl;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserattrCode() {
		return userattrCode;
	}

	public void setUserattrCode(String userattrCode) {
		this.userattrCode = userattrCode;
	}

	public Integer getUserattrId() {
		return userattrId;
	}

	public void setUserattrId(Integer userattrId) {
		this.userattrId = userattrId;
	}

	public String getUserattrName() {
		return userattrName;
	}

	public void setUserattrName(String userattrName) {
		this.userattrName = userattrName;
	}

	public String getUserattrPath() {
		return userattrPath;
	}

	public void setUserattrPath(String userattrPath) {
		this.userattrPath = userattrPath;
	}

	public Date getUserattrSdate() {
		return userattrSdate;
	}

	public void setUserattrSdate(Date userattrSdate) {
		this.userattrSdate = userattrSdate;
	}

	public Integer getUserattrType() {
		return userattrType;
	}

	public void setUserattrType(Integer userattrType) {
		this.userattrType = userattrType;
	}

	public String getUserattrUrl() {
		return userattrUrl;
	}

	public void setUserattrUrl(String userattrUrl) {
		this.userattrUrl = userattrUrl;
	}
}
