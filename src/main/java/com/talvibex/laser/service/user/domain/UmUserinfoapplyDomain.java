package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private String qualityCode;
	private String tenantCode;
	private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;
	private String userCode;
	private String userinfoCode;
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoapplyCode;
	private Integer userinfoapplyId;
	private String userinfoapplyRemark;
	private Integer userinfoapplyType;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
		return umUserinfoapplyQuaList;
	}

	public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
		this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoapplyRemark() {
		return userinfoapplyRemark;
	}

	public void setUserinfoapplyRemark(String userinfoapplyRemark) {
		this.userinfoapplyRemark = userinfoapplyRemark;
	}

	public Integer getUserinfoapplyType() {
		return userinfoapplyType;
	}

	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}
}
