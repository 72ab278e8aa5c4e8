/*
 * Carries one message-send record as a serializable bean built on BaseDomain, covering the
 * channel, API code, subject, content, business type, sender, target tenant and scheduling data.
 * Each field is private with a plain getter and setter. Most fields carry a @ColumnName label
 * describing the column, including the allowed codes for channel type, source and push mode. No
 * method checks those codes or ties the schedule date to the push mode.
 */
package com.talvibex.laser.service.rpa.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class MnsMnslistDomain extends BaseDomain implements Serializable {
	/**
	 * Kept fixed so that serialized instances stay readable after compatible edits; changing the
	 * number makes deserialization of earlier instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6258621004328849264L;

	/**
	 * Being static, it returns the class-wide constant and is not picked up as a per-instance bean
	 * property.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	private Integer mnslistId;
	@ColumnName("流水")
	private String mnslistCode;
	@ColumnName("0短信1EMAIL2APP3站内信")
	private Integer mnschannelType;
	@ColumnName("代码")
	private String mnschannelCode;
	@ColumnName("名称")
	private String mnschannelName;
	@ColumnName("api代码")
	private String appapiCode;
	@ColumnName("版本")
	private String appapiVersion;
	@ColumnName("主题")
	private String mnslistSubject;
	@ColumnName("最后一次发送时间")
	private Date mnslistSenddate;
	@ColumnName("来源0-系统1-人工")
	private Integer mnslistSource;
	@ColumnName("业务类型")
	private String mnslistBustype;
	@ColumnName("业务名称")
	private String mnslistBusname;
	@ColumnName("租户ID")
	private String tenantCode;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	@ColumnName("目标租户代码")
	private String dataTenant;
	@ColumnName("目标租户名称")
	private String dataTenantname;
	private String mnslistActiveid;
	@ColumnName("内容")
	private String mnslistContent;
	@ColumnName("扩展信息MAPjson")
	private String mnslistExp;
	@ColumnName("0自动发送1定时")
	private Integer mnslistPush;
	@ColumnName("定时发送时间")
	private Date mnslistPushdate;

	public Integer getMnslistId() {
		return mnslistId;
	}

	public void setMnslistId(Integer mnslistId) {
		this.mnslistId = mnslistId;
	}

	public String getMnslistCode() {
		return mnslistCode;
	}

	public void setMnslistCode(String mnslistCode) {
		this.mnslistCode = mnslistCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	/**
	 * The label lists 0 to 3 (SMS, email, app, in-site message), but any Integer or null is
	 * stored; a value such as 7 is kept unchanged.
	 */
	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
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

	public String getMnslistSubject() {
		return mnslistSubject;
	}

	public void setMnslistSubject(String mnslistSubject) {
		this.mnslistSubject = mnslistSubject;
	}

	public Date getMnslistSenddate() {
		return mnslistSenddate;
	}

	public void setMnslistSenddate(Date mnslistSenddate) {
		this.mnslistSenddate = mnslistSenddate;
	}

	public Integer getMnslistSource() {
		return mnslistSource;
	}

	/**
	 * Accepts any Integer, although the label defines only 0 for system and 1 for manual.
	 */
	public void setMnslistSource(Integer mnslistSource) {
		this.mnslistSource = mnslistSource;
	}

	public String getMnslistBustype() {
		return mnslistBustype;
	}

	public void setMnslistBustype(String mnslistBustype) {
		this.mnslistBustype = mnslistBustype;
	}

	public String getMnslistBusname() {
		return mnslistBusname;
	}

	public void setMnslistBusname(String mnslistBusname) {
		this.mnslistBusname = mnslistBusname;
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

	public String getMnslistActiveid() {
		return mnslistActiveid;
	}

	public void setMnslistActiveid(String mnslistActiveid) {
		this.mnslistActiveid = mnslistActiveid;
	}

	public String getMnslistContent() {
		return mnslistContent;
	}

	public void setMnslistContent(String mnslistContent) {
		this.mnslistContent = mnslistContent;
	}

	public String getMnslistExp() {
		return mnslistExp;
	}

	/**
	 * Kept as raw text; the JSON map the label describes is neither parsed nor validated here, so
	 * malformed text is stored as is.
	 */
	public void setMnslistExp(String mnslistExp) {
		this.mnslistExp = mnslistExp;
	}

	public Integer getMnslistPush() {
		return mnslistPush;
	}

	/**
	 * The label pairs 1 with a scheduled send, yet setting 1 does not require mnslistPushdate, and
	 * setting 0 does not clear it.
	 */
	public void setMnslistPush(Integer mnslistPush) {
		this.mnslistPush = mnslistPush;
	}

	public Date getMnslistPushdate() {
		return mnslistPushdate;
	}

	/**
	 * Like the other Date fields, the instance is shared with the caller, so a later setTime on it
	 * also moves this schedule.
	 */
	public void setMnslistPushdate(Date mnslistPushdate) {
		this.mnslistPushdate = mnslistPushdate;
	}

}
