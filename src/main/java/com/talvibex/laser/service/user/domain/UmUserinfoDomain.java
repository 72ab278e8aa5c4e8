package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import java.io.Serializable;
import java.util.List;

public class UmUserinfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String companyAddress;
	private String companyCode;
	private String departCode;
	private String employeeCode;
	private String mschannelCode;
	private String mschannelName;
	private String tenantCode;
	private List<UmUserinfoChannelDomain> umUserinfoChannelDomainList;
	private List<UmUserinfoQua> umUserinfoQuaList;
	private String userinfoCert1No;
	private String userinfoCert2No;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoEmail;
	private String userinfoOcode;
	private String userinfoOpcode1;
	private String userinfoOpcode2;
	private String userinfoPhone;
	private String userinfoRemark;
	private String userinfoTel;

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmUserinfoChannelDomain> getUmUserinfoChannelDomainList() {
		return umUserinfoChannelDomainList;
	}

	public void setUmUserinfoChannelDomainList(List<UmUserinfoChannelDomain> umUserinfoChannelDomainList) {
		this.umUserinfoChannelDomainList = umUserinfoChannelDomainList;
	}

	public List<UmUserinfoQua> getUmUserinfoQuaList() {
		return umUserinfoQuaList;
	}

	public void setUmUserinfoQuaList(List<UmUserinfoQua> umUserinfoQuaList) {
		this.umUserinfoQuaList = umUserinfoQuaList;
	}

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoRemark() {
		return userinfoRemark;
	}

	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}
}
