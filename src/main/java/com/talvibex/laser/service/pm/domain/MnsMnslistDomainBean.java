/*
 * Holds one message-list record: its channel type, code and name, API code and version, subject,
 * content, extension data, source, business type, tenant and member details, and send or
 * scheduled-push times. The class only stores values: getters return the stored objects and
 * setters replace them. setTenantCode is the single setter that changes its input, by trimming it.
 * Most fields carry a ColumnName label, while mnslistId, mnslistActiveid and excelUrl carry none.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends BaseDomain and implements Serializable; every field type here (String, Integer, Date) is
 * itself serializable, so the whole record serializes with the object.
 */
public class MnsMnslistDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -6258621004328849264L;

	// 主键
	private Integer mnslistId;
	// 流水
	@ColumnName("流水")
	private String mnslistCode;
	// 0短信1EMAIL2APP3站内信
	@ColumnName("0短信1EMAIL2APP3站内信")
	private Integer mnschannelType;
	// 代码
	@ColumnName("代码")
	private String mnschannelCode;
	// 名称
	@ColumnName("名称")
	private String mnschannelName;
	// api代码
	@ColumnName("api代码")
	private String appapiCode;
	// 版本
	@ColumnName("版本")
	private String appapiVersion;
	// 主题
	@ColumnName("主题")
	private String mnslistSubject;
	// 最后一次发送时间
	@ColumnName("最后一次发送时间")
	private Date mnslistSenddate;
	// 来源0-系统1-人工
	@ColumnName("来源0-系统1-人工")
	private Integer mnslistSource;
	// 业务类型
	@ColumnName("业务类型")
	private String mnslistBustype;
	// 业务名称
	@ColumnName("业务名称")
	private String mnslistBusname;
	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	// 用户代码
	@ColumnName("用户代码")
	private String memberCode;
	// 用户名称
	@ColumnName("用户名称")
	private String memberName;
	// 目标租户代码
	@ColumnName("目标租户代码")
	private String dataTenant;
	// 目标租户名称
	@ColumnName("目标租户名称")
	private String dataTenantname;

	
	/**
	 * Unlike its neighbours this field has no ColumnName label, and its value is stored and
	 * returned unchanged.
	 */
	private String mnslistActiveid;

	// 内容
	@ColumnName("内容")
	private String mnslistContent;
	// 扩展信息MAPjson
	@ColumnName("扩展信息MAPjson")
	private String mnslistExp;
	// 0自动发送
	// 1定时
	@ColumnName("0自动发送1定时")
	private Integer mnslistPush;
	// 定时发送时间
	@ColumnName("定时发送时间")
	private Date mnslistPushdate;
	/**
	 * Carries no ColumnName label; the string is held as given and is not checked to be a
	 * well-formed URL.
	 */
	private String excelUrl;

	public String getMnslistContent() {
		return this.mnslistContent;
	}

	public void setMnslistContent(String mnslistContent) {
		this.mnslistContent = mnslistContent;
	}

	/**
	 * Returns the extension text as stored; the ColumnName label calls it MAP json, but this class
	 * never parses or validates it, so callers decode it themselves.
	 */
	public String getMnslistExp() {

		return this.mnslistExp;
	}

	public void setMnslistExp(String mnslistExp) {

		this.mnslistExp = mnslistExp;
	}

	public Integer getMnslistId() {
		return this.mnslistId;
	}

	public void setMnslistId(Integer mnslistId) {
		this.mnslistId = mnslistId;
	}

	public String getMnslistCode() {
		return this.mnslistCode;
	}

	public void setMnslistCode(String mnslistCode) {
		this.mnslistCode = mnslistCode;
	}

	public Integer getMnschannelType() {
		return this.mnschannelType;
	}

	/**
	 * Stores any Integer, including null or values outside the 0 to 3 codes listed on the field,
	 * since no range check is made.
	 */
	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnschannelCode() {
		return this.mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public String getMnschannelName() {
		return this.mnschannelName;
	}

	public void setMnschannelName(String mnschannelName) {
		this.mnschannelName = mnschannelName;
	}

	public String getAppapiCode() {
		return this.appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return this.appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getMnslistSubject() {
		return this.mnslistSubject;
	}

	public void setMnslistSubject(String mnslistSubject) {
		this.mnslistSubject = mnslistSubject;
	}

	/**
	 * Hands back the stored Date object itself, so a caller that changes it with setTime also
	 * changes this record's send date.
	 */
	public Date getMnslistSenddate() {
		return this.mnslistSenddate;
	}

	public void setMnslistSenddate(Date mnslistSenddate) {
		this.mnslistSenddate = mnslistSenddate;
	}

	public String getMnslistActiveid() {
		return this.mnslistActiveid;
	}

	public void setMnslistActiveid(String mnslistActiveid) {
		this.mnslistActiveid = mnslistActiveid;
	}

	public Integer getMnslistSource() {
		return this.mnslistSource;
	}

	public void setMnslistSource(Integer mnslistSource) {
		this.mnslistSource = mnslistSource;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	/**
	 * Trims surrounding whitespace while keeping null as null, so " T01 " is stored and later
	 * returned as "T01"; no other setter here alters its input.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getMnslistBustype() {
		return this.mnslistBustype;
	}

	public void setMnslistBustype(String mnslistBustype) {
		this.mnslistBustype = mnslistBustype;
	}

	public String getMnslistBusname() {
		return this.mnslistBusname;
	}

	public void setMnslistBusname(String mnslistBusname) {
		this.mnslistBusname = mnslistBusname;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return this.memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getDataTenant() {
		return this.dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getDataTenantname() {
		return this.dataTenantname;
	}

	public void setDataTenantname(String dataTenantname) {
		this.dataTenantname = dataTenantname;
	}

	public Integer getMnslistPush() {
		return this.mnslistPush;
	}

	/**
	 * Accepts any Integer; the 0 automatic / 1 scheduled meaning noted on the field is not
	 * enforced, and nothing ties a value of 1 to mnslistPushdate being set.
	 */
	public void setMnslistPush(Integer mnslistPush) {
		this.mnslistPush = mnslistPush;
	}

	public Date getMnslistPushdate() {
		return this.mnslistPushdate;
	}

	/**
	 * Stores the caller's Date reference directly, so later changes to that object show through
	 * getMnslistPushdate.
	 */
	public void setMnslistPushdate(Date mnslistPushdate) {
		this.mnslistPushdate = mnslistPushdate;
	}

	public String getExcelUrl() {
		return excelUrl;
	}

	public void setExcelUrl(String excelUrl) {
		this.excelUrl = excelUrl;
	}

}
