/*
 * Carries one questtemp record of thirty-eight properties, each with exactly one getter and one
 * setter: identity values (questtempId, questtempCode, tenantCode), text such as name, remark,
 * phone and four URL slots, area, channel and member codes and names, several Integer values and
 * four extra Date values. Each getter returns its field and each setter replaces it with a plain
 * assignment. No property is computed from another and none is checked, and every field reads as
 * null until set. Setters can therefore be called in any order.
 */
package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * QtQuesttemp: the properties its callers get and set.
 */
public class QtQuesttemp implements Serializable {

	/**
	 * Declared ahead of serialVersionUID, but its position among the fields changes nothing; it is
	 * read and written by getQuesttempName and setQuesttempName like the rest.
	 */
	private String questtempName;
	/**
	 * Kept fixed so serialized forms stay compatible: Java serialization matches fields by name,
	 * so adding or removing one of the many fields below does not by itself stop older data being
	 * read, while changing this number does.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer, not int: it is null until setQuesttempOnum is called, and unboxing it before then
	 * throws NullPointerException.
	 */
	private Integer questtempOnum;
	/**
	 * The four fully qualified java.util.Date fields are the same type as the imported Date used
	 * for gmtCreate and gmtModified. Each setter stores the caller's Date object itself and each
	 * getter returns it, so later mutation of that object is seen here.
	 */
	private java.util.Date questtempEentry;
	private java.util.Date questtempSentry;
	private java.util.Date questtempEnd;
	/**
	 * No setter compares these Date values with one another, so any combination is accepted as
	 * given, including one where some of them are null.
	 */
	private java.util.Date questtempStart;
	/**
	 * questtempUsertype, questtempUsertypename and questtempUsertypevalue are three separate
	 * strings; setting one leaves the other two unchanged.
	 */
	private String questtempUsertypevalue;
	private String questtempUsertypename;
	private String questtempContext;
	private String questtempAreaname;
	private String questtempAreacode;
	/**
	 * memberBname and memberBcode are stored separately, as are channelName and channelCode and
	 * the two area fields; no setter keeps a name in step with its code.
	 */
	private String memberBname;
	private String memberBcode;
	private String companyCode;
	private String tginfoCode;
	private String proappCode;
	private String channelName;
	private String channelCode;
	private String questtempUsertype;
	private String questtempPhone;
	/**
	 * Four URL slots with no ordering or fallback between them; getQuesttempUrl never reads
	 * questtempUrl1 through questtempUrl3.
	 */
	private String questtempUrl3;
	private String questtempUrl2;
	private String questtempUrl1;
	private String questtempUrl;
	/**
	 * questtempJnum and questtempNum are unrelated within this class: neither setter checks or
	 * adjusts the other, and no method combines them.
	 */
	private Integer questtempJnum;
	private Integer questtempNum;
	private String questtempRemark;
	private String questtempLogin;
	private String questtempType;
	private String questtempShort;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questtempCode;
	private String tenantCode;
	private String appmanageIcode;
	/**
	 * Boxed id that reads as null until setQuesttempId is called; this class never assigns it
	 * itself.
	 */
	private Integer questtempId;
	private String memo;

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

	public String getQuesttempCode() {
		return questtempCode;
	}

	public void setQuesttempCode(String questtempCode) {
		this.questtempCode = questtempCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getQuesttempId() {
		return questtempId;
	}

	public void setQuesttempId(Integer questtempId) {
		this.questtempId = questtempId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQuesttempName() {
		return questtempName;
	}

	public void setQuesttempName(String questtempName) {
		this.questtempName = questtempName;
	}

	public String getQuesttempShort() {
		return questtempShort;
	}

	public void setQuesttempShort(String questtempShort) {
		this.questtempShort = questtempShort;
	}

	public String getQuesttempType() {
		return questtempType;
	}

	public void setQuesttempType(String questtempType) {
		this.questtempType = questtempType;
	}

	public String getQuesttempLogin() {
		return questtempLogin;
	}

	public void setQuesttempLogin(String questtempLogin) {
		this.questtempLogin = questtempLogin;
	}

	public String getQuesttempRemark() {
		return questtempRemark;
	}

	public void setQuesttempRemark(String questtempRemark) {
		this.questtempRemark = questtempRemark;
	}

	public Integer getQuesttempNum() {
		return questtempNum;
	}

	public void setQuesttempNum(Integer questtempNum) {
		this.questtempNum = questtempNum;
	}

	public Integer getQuesttempJnum() {
		return questtempJnum;
	}

	public void setQuesttempJnum(Integer questtempJnum) {
		this.questtempJnum = questtempJnum;
	}

	public String getQuesttempUrl() {
		return questtempUrl;
	}

	public void setQuesttempUrl(String questtempUrl) {
		this.questtempUrl = questtempUrl;
	}

	public String getQuesttempUrl1() {
		return questtempUrl1;
	}

	public void setQuesttempUrl1(String questtempUrl1) {
		this.questtempUrl1 = questtempUrl1;
	}

	public String getQuesttempUrl2() {
		return questtempUrl2;
	}

	public void setQuesttempUrl2(String questtempUrl2) {
		this.questtempUrl2 = questtempUrl2;
	}

	public String getQuesttempUrl3() {
		return questtempUrl3;
	}

	public void setQuesttempUrl3(String questtempUrl3) {
		this.questtempUrl3 = questtempUrl3;
	}

	public String getQuesttempPhone() {
		return questtempPhone;
	}

	public void setQuesttempPhone(String questtempPhone) {
		this.questtempPhone = questtempPhone;
	}

	public String getQuesttempUsertype() {
		return questtempUsertype;
	}

	public void setQuesttempUsertype(String questtempUsertype) {
		this.questtempUsertype = questtempUsertype;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getQuesttempAreacode() {
		return questtempAreacode;
	}

	public void setQuesttempAreacode(String questtempAreacode) {
		this.questtempAreacode = questtempAreacode;
	}

	public String getQuesttempAreaname() {
		return questtempAreaname;
	}

	public void setQuesttempAreaname(String questtempAreaname) {
		this.questtempAreaname = questtempAreaname;
	}

	public String getQuesttempContext() {
		return questtempContext;
	}

	public void setQuesttempContext(String questtempContext) {
		this.questtempContext = questtempContext;
	}

	public String getQuesttempUsertypename() {
		return questtempUsertypename;
	}

	public void setQuesttempUsertypename(String questtempUsertypename) {
		this.questtempUsertypename = questtempUsertypename;
	}

	public String getQuesttempUsertypevalue() {
		return questtempUsertypevalue;
	}

	public void setQuesttempUsertypevalue(String questtempUsertypevalue) {
		this.questtempUsertypevalue = questtempUsertypevalue;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller who changes it changes this
	 * bean's questtempStart.
	 */
	public java.util.Date getQuesttempStart() {
		return questtempStart;
	}

	public void setQuesttempStart(java.util.Date questtempStart) {
		this.questtempStart = questtempStart;
	}

	public java.util.Date getQuesttempEnd() {
		return questtempEnd;
	}

	public void setQuesttempEnd(java.util.Date questtempEnd) {
		this.questtempEnd = questtempEnd;
	}

	public java.util.Date getQuesttempSentry() {
		return questtempSentry;
	}

	public void setQuesttempSentry(java.util.Date questtempSentry) {
		this.questtempSentry = questtempSentry;
	}

	public java.util.Date getQuesttempEentry() {
		return questtempEentry;
	}

	public void setQuesttempEentry(java.util.Date questtempEentry) {
		this.questtempEentry = questtempEentry;
	}

	public Integer getQuesttempOnum() {
		return questtempOnum;
	}

	public void setQuesttempOnum(Integer questtempOnum) {
		this.questtempOnum = questtempOnum;
	}
}
