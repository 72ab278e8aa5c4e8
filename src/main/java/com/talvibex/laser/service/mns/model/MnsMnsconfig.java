/*
 * Gathers, in one mutable bean, a business type and name together with channel, app API and
 * template fields, plus member, tenant and bookkeeping fields. Setters store arguments unchanged
 * and getters return them, with no validation or defaults, so each field reads null until set.
 * Channel and template details are kept as flat copies next to the nested mnsMnstemplate
 * reference, and nothing here keeps the two in step. Object's identity equals and hashCode are
 * inherited.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;

/**
 * 消息配置（mns_mnsconfig）：业务类型到通道与模板。
 */
public class MnsMnsconfig {

	private Integer mnsconfigId;
	private String mnsconfigCode;
	private String mnsconfigName;
	private String mnsconfigBustype;
	private String mnsconfigBusname;
	/**
	 * mnschannelCode, mnschannelName and mnschannelType repeat the same-named fields of
	 * MnsMnschannel as independent copies, so a change made to a channel object is not seen here
	 * unless these setters are called.
	 */
	private String mnschannelCode;
	private String mnschannelName;
	private Integer mnschannelType;
	private String appapiCode;
	private String appapiVersion;
	/**
	 * The template's code, name and description, and further down its property and content, live
	 * here as plain strings, while mnsMnstemplate holds an object reference; calling
	 * setMnsMnstemplate does not fill or overwrite these strings.
	 */
	private String mnstemplateCode;
	private String mnstemplateName;
	private String mnstemplateDes;
	private String tenantCode;
	private String memberCode;
	private String memberName;
	private String dataTenant;
	private String dataTenantname;
	private String mnstemplateProperty;
	private Integer mnsMsgType;
	private String appmanageIcode;
	/**
	 * hasInstantPush is an Integer rather than a boolean, so this class gives it no fixed true or
	 * false values and it can also be null.
	 */
	private Integer hasInstantPush;
	/**
	 * callValidateUrl is stored as a plain String; nothing here checks that it parses as a URL.
	 */
	private String callValidateUrl;
	/**
	 * validDay is an Integer with no range check, so zero, negative or null values are stored
	 * exactly as given.
	 */
	private Integer validDay;
	private String mnstemplateContent;
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are mutable Date objects kept by reference, so changing one after
	 * setting it also changes what the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Held by reference: setMnsMnstemplate keeps the given object and getMnsMnstemplate returns
	 * that same object, so edits made through either side are shared.
	 */
	private MnsMnstemplate mnsMnstemplate;

	public Integer getMnsconfigId() {
		return mnsconfigId;
	}

	public void setMnsconfigId(Integer mnsconfigId) {
		this.mnsconfigId = mnsconfigId;
	}

	public String getMnsconfigCode() {
		return mnsconfigCode;
	}

	public void setMnsconfigCode(String mnsconfigCode) {
		this.mnsconfigCode = mnsconfigCode;
	}

	public String getMnsconfigName() {
		return mnsconfigName;
	}

	public void setMnsconfigName(String mnsconfigName) {
		this.mnsconfigName = mnsconfigName;
	}

	public String getMnsconfigBustype() {
		return mnsconfigBustype;
	}

	public void setMnsconfigBustype(String mnsconfigBustype) {
		this.mnsconfigBustype = mnsconfigBustype;
	}

	public String getMnsconfigBusname() {
		return mnsconfigBusname;
	}

	public void setMnsconfigBusname(String mnsconfigBusname) {
		this.mnsconfigBusname = mnsconfigBusname;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public String getMnschannelName() {
		return mnschannelName;
	}

	public void setMnschannelName(String mnschannelName) {
		this.mnschannelName = mnschannelName;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getMnstemplateCode() {
		return mnstemplateCode;
	}

	public void setMnstemplateCode(String mnstemplateCode) {
		this.mnstemplateCode = mnstemplateCode;
	}

	public String getMnstemplateName() {
		return mnstemplateName;
	}

	public void setMnstemplateName(String mnstemplateName) {
		this.mnstemplateName = mnstemplateName;
	}

	public String getMnstemplateDes() {
		return mnstemplateDes;
	}

	public void setMnstemplateDes(String mnstemplateDes) {
		this.mnstemplateDes = mnstemplateDes;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getDataTenantname() {
		return dataTenantname;
	}

	public void setDataTenantname(String dataTenantname) {
		this.dataTenantname = dataTenantname;
	}

	public String getMnstemplateProperty() {
		return mnstemplateProperty;
	}

	public void setMnstemplateProperty(String mnstemplateProperty) {
		this.mnstemplateProperty = mnstemplateProperty;
	}

	public Integer getMnsMsgType() {
		return mnsMsgType;
	}

	public void setMnsMsgType(Integer mnsMsgType) {
		this.mnsMsgType = mnsMsgType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getHasInstantPush() {
		return hasInstantPush;
	}

	public void setHasInstantPush(Integer hasInstantPush) {
		this.hasInstantPush = hasInstantPush;
	}

	public String getCallValidateUrl() {
		return callValidateUrl;
	}

	public void setCallValidateUrl(String callValidateUrl) {
		this.callValidateUrl = callValidateUrl;
	}

	public Integer getValidDay() {
		return validDay;
	}

	public void setValidDay(Integer validDay) {
		this.validDay = validDay;
	}

	public String getMnstemplateContent() {
		return mnstemplateContent;
	}

	public void setMnstemplateContent(String mnstemplateContent) {
		this.mnstemplateContent = mnstemplateContent;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public MnsMnstemplate getMnsMnstemplate() {
		return mnsMnstemplate;
	}

	public void setMnsMnstemplate(MnsMnstemplate mnsMnstemplate) {
		this.mnsMnstemplate = mnsMnstemplate;
	}
}
