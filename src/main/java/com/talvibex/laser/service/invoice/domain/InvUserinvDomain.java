/*
 * Carries one record of thirty-three properties through plain getters and setters that store and
 * return each value unchanged, with no validation or derived fields. Several places are stored as
 * code and name pairs: province, city, area and road. Member and user are stored the same way.
 * Both parts of a pair are independent fields, so setting a code never fills in or updates its
 * name. The numbers and contacts held under userinv are all Strings, so the text is kept exactly
 * as given.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvUserinvDomain extends BaseDomain {
	/**
	 * Setting areaCode leaves areaName as it was. A caller changing one must set the other too if
	 * they are to agree.
	 */
	private String areaCode;
	private String areaName;
	private String cityCode;
	private String cityName;
	/**
	 * This is a boxed Integer, so it is null until set. Unboxing it to int first throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * The Date is kept by reference, so mutating the passed object later changes this bean's
	 * modified time.
	 */
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String memo;
	private String provinceCode;
	private String provinceName;
	private String roadCode;
	private String roadName;
	private String tenantCode;
	private String userCode;
	private String userName;
	private String userinvAdd;
	private String userinvBankname;
	/**
	 * As a String, a value such as "0012" keeps its leading zeros, which a numeric type would turn
	 * into 12.
	 */
	private String userinvBankno;
	private String userinvCode;
	/**
	 * The id is null until assigned. Compare ids with equals rather than ==.
	 */
	private Integer userinvId;
	/**
	 * This is a separate field from userinvImgurl. Setting one never changes the other.
	 */
	private String userinvImgurl2;
	private String userinvMember;
	private String userinvNo;
	/**
	 * This is held as text, so "+86 10" and "8610" are different values. Nothing here normalises
	 * them.
	 */
	private String userinvPhone;
	/**
	 * This is a String, so compareTo orders "10" before "9". Numeric ordering needs parsing first.
	 */
	private String userinvSort;
	private String userinvType;
	private String userinvUadd;
	/**
	 * The accessors are getUserinvUeamil and setUserinvUeamil, so bean-property tools see this
	 * property under exactly that name.
	 */
	private String userinvUeamil;
	private String userinvUname;
	private String userinvUphone;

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

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserinvAdd() {
		return userinvAdd;
	}

	public void setUserinvAdd(String userinvAdd) {
		this.userinvAdd = userinvAdd;
	}

	public String getUserinvBankname() {
		return userinvBankname;
	}

	public void setUserinvBankname(String userinvBankname) {
		this.userinvBankname = userinvBankname;
	}

	public String getUserinvBankno() {
		return userinvBankno;
	}

	public void setUserinvBankno(String userinvBankno) {
		this.userinvBankno = userinvBankno;
	}

	public String getUserinvCode() {
		return userinvCode;
	}

	public void setUserinvCode(String userinvCode) {
		this.userinvCode = userinvCode;
	}

	public Integer getUserinvId() {
		return userinvId;
	}

	public void setUserinvId(Integer userinvId) {
		this.userinvId = userinvId;
	}

	public String getUserinvImgurl2() {
		return userinvImgurl2;
	}

	public void setUserinvImgurl2(String userinvImgurl2) {
		this.userinvImgurl2 = userinvImgurl2;
	}

	public String getUserinvMember() {
		return userinvMember;
	}

	public void setUserinvMember(String userinvMember) {
		this.userinvMember = userinvMember;
	}

	public String getUserinvNo() {
		return userinvNo;
	}

	public void setUserinvNo(String userinvNo) {
		this.userinvNo = userinvNo;
	}

	public String getUserinvPhone() {
		return userinvPhone;
	}

	public void setUserinvPhone(String userinvPhone) {
		this.userinvPhone = userinvPhone;
	}

	public String getUserinvSort() {
		return userinvSort;
	}

	public void setUserinvSort(String userinvSort) {
		this.userinvSort = userinvSort;
	}

	public String getUserinvType() {
		return userinvType;
	}

	public void setUserinvType(String userinvType) {
		this.userinvType = userinvType;
	}

	public String getUserinvUadd() {
		return userinvUadd;
	}

	public void setUserinvUadd(String userinvUadd) {
		this.userinvUadd = userinvUadd;
	}

	public String getUserinvUeamil() {
		return userinvUeamil;
	}

	public void setUserinvUeamil(String userinvUeamil) {
		this.userinvUeamil = userinvUeamil;
	}

	public String getUserinvUname() {
		return userinvUname;
	}

	public void setUserinvUname(String userinvUname) {
		this.userinvUname = userinvUname;
	}

	public String getUserinvUphone() {
		return userinvUphone;
	}

	public void setUserinvUphone(String userinvUphone) {
		this.userinvUphone = userinvUphone;
	}

	/**
	 * This is declared after the other accessors, but field order has no effect on behaviour. It
	 * is a separate property from userinvImgurl2.
	 */
	private String userinvImgurl;

	public String getUserinvImgurl() {
		return userinvImgurl;
	}

	public void setUserinvImgurl(String userinvImgurl) {
		this.userinvImgurl = userinvImgurl;
	}
}
