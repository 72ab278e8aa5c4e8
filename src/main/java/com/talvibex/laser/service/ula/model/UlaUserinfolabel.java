/*
 * Holds one row that attaches a label to a user record, as plain mutable state with a get/set pair
 * per field. The row has its own userinfolableId and userinfolableCode. It also copies the label's
 * descriptive fields under the same names UlaLabel uses (lableCode through lableOcode, including
 * the four ltype values), and it adds the user record's userinfoCode and userinfoCompname along
 * with owner, member, tenant and channel values. The copies are separate fields, so later changes
 * to a UlaLabel or UlaLtype do not reach an existing UlaUserinfolabel. No method validates,
 * derives or links any value.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户标签（ula_userinfolabel）：按租户+userinfolableCode唯一。
 */
public class UlaUserinfolabel implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userinfolableId;
	/**
	 * This row's own code, distinct from lableCode, which names the attached label. Neither one is
	 * built from the other.
	 */
	private String userinfolableCode;
	/**
	 * From here through lableOcode the fields mirror UlaLabel's label fields, holding copied
	 * values that this class never refreshes.
	 */
	private String lableCode;
	private String lableName;
	private String lableType;
	/**
	 * A String, so text ordering places "10" before "9".
	 */
	private String lableSort;
	private String lableRemark;
	private String ltypeCode;
	private String ltypePcode;
	private String ltypePname;
	private String ltypeName;
	private String lableUrl;
	private String lableOcode;
	/**
	 * Identifies the user record the label is attached to. It may be null, and nothing here checks
	 * it against any stored user.
	 */
	private String userinfoCode;
	private String userinfoCompname;
	private String userCode;
	private String userName;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelCode;
	private String channelName;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getUserinfolableId() {
		return userinfolableId;
	}

	public void setUserinfolableId(Integer userinfolableId) {
		this.userinfolableId = userinfolableId;
	}

	public String getUserinfolableCode() {
		return userinfolableCode;
	}

	public void setUserinfolableCode(String userinfolableCode) {
		this.userinfolableCode = userinfolableCode;
	}

	public String getLableCode() {
		return lableCode;
	}

	public void setLableCode(String lableCode) {
		this.lableCode = lableCode;
	}

	public String getLableName() {
		return lableName;
	}

	public void setLableName(String lableName) {
		this.lableName = lableName;
	}

	public String getLableType() {
		return lableType;
	}

	public void setLableType(String lableType) {
		this.lableType = lableType;
	}

	public String getLableSort() {
		return lableSort;
	}

	public void setLableSort(String lableSort) {
		this.lableSort = lableSort;
	}

	public String getLableRemark() {
		return lableRemark;
	}

	public void setLableRemark(String lableRemark) {
		this.lableRemark = lableRemark;
	}

	public String getLtypeCode() {
		return ltypeCode;
	}

	public void setLtypeCode(String ltypeCode) {
		this.ltypeCode = ltypeCode;
	}

	public String getLtypePcode() {
		return ltypePcode;
	}

	public void setLtypePcode(String ltypePcode) {
		this.ltypePcode = ltypePcode;
	}

	public String getLtypePname() {
		return ltypePname;
	}

	public void setLtypePname(String ltypePname) {
		this.ltypePname = ltypePname;
	}

	public String getLtypeName() {
		return ltypeName;
	}

	public void setLtypeName(String ltypeName) {
		this.ltypeName = ltypeName;
	}

	public String getLableUrl() {
		return lableUrl;
	}

	public void setLableUrl(String lableUrl) {
		this.lableUrl = lableUrl;
	}

	public String getLableOcode() {
		return lableOcode;
	}

	public void setLableOcode(String lableOcode) {
		this.lableOcode = lableOcode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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

	/**
	 * Returns the stored Date itself, so edits to the returned object change this row.
	 */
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

	/**
	 * Boxed Integer, null until set, and any value is accepted by the setter.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
