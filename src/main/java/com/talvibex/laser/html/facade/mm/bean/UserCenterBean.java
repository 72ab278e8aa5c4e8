package com.talvibex.laser.html.facade.mm.bean;

/**
 * What the member centre's information page sends (/web/mm/info/updateMmInfo.json): the operator's, the extended
 * data's and the member's fields it updates, and the uploaded pictures' kind.
 */
public class UserCenterBean {

	private String tenantCode;
	private Integer merberType; // the member's type, set from the member service before the save
	private Integer imgBiType; // what the uploaded pictures are: MmMerberImgBiType
	private String userEmial; // the operator's e-mail
	private String userRelname; // the operator's real name
	private String userImgurl; // the operator's picture
	private String userPhone; // the operator's phone
	private String areaCode; // the area (county) code
	private String areaName; // the area (county) name
	private String extendSex; // sex
	private String extendBirthDate; // birth date
	private String extendProvince;
	private String extendCity;
	private String extendArea;
	private Integer education; // education
	private String employmentTime; // when the user began work
	private String inductionTime; // when the user joined the company
	private String merberCertNo; // certificate number
	private String merberCertUrl; // certificate, front
	private String merberCert1Url; // certificate, back

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMerberType() {
		return merberType;
	}

	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public Integer getImgBiType() {
		return imgBiType;
	}

	public void setImgBiType(Integer imgBiType) {
		this.imgBiType = imgBiType;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getExtendSex() {
		return extendSex;
	}

	public void setExtendSex(String extendSex) {
		this.extendSex = extendSex;
	}

	public String getExtendBirthDate() {
		return extendBirthDate;
	}

	public void setExtendBirthDate(String extendBirthDate) {
		this.extendBirthDate = extendBirthDate;
	}

	public String getExtendProvince() {
		return extendProvince;
	}

	public void setExtendProvince(String extendProvince) {
		this.extendProvince = extendProvince;
	}

	public String getExtendCity() {
		return extendCity;
	}

	public void setExtendCity(String extendCity) {
		this.extendCity = extendCity;
	}

	public String getExtendArea() {
		return extendArea;
	}

	public void setExtendArea(String extendArea) {
		this.extendArea = extendArea;
	}

	public Integer getEducation() {
		return education;
	}

	public void setEducation(Integer education) {
		this.education = education;
	}

	public String getEmploymentTime() {
		return employmentTime;
	}

	public void setEmploymentTime(String employmentTime) {
		this.employmentTime = employmentTime;
	}

	public String getInductionTime() {
		return inductionTime;
	}

	public void setInductionTime(String inductionTime) {
		this.inductionTime = inductionTime;
	}

	public String getMerberCertNo() {
		return merberCertNo;
	}

	public void setMerberCertNo(String merberCertNo) {
		this.merberCertNo = merberCertNo;
	}

	public String getMerberCertUrl() {
		return merberCertUrl;
	}

	public void setMerberCertUrl(String merberCertUrl) {
		this.merberCertUrl = merberCertUrl;
	}

	public String getMerberCert1Url() {
		return merberCert1Url;
	}

	public void setMerberCert1Url(String merberCert1Url) {
		this.merberCert1Url = merberCert1Url;
	}
}
