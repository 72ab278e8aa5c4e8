/*
 * Serializable message input object extending BaseDomain, with twenty-four properties, each with
 * one getter and one setter. It groups the message id and code, the channel type, code and name,
 * the api code and version, the subject, content and send date, the source and business type and
 * name, the tenant, member and data-tenant codes and names, an active id, a push flag and push
 * date, an app flag and a picture url. No method derives or checks a value; setters store exactly
 * what they receive, including null.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 消息（mns_mnslist）的传入对象：发送通道、业务类型、接收会员与扩展信息（mnslistExp，JSON）。
 */
public class MnsMnslistDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer mnslistId;
	private String mnslistCode;
	/**
	 * The channel is described three ways (numeric type, code and name); they are set
	 * independently and nothing here checks that they agree.
	 */
	private Integer mnschannelType;
	private String mnschannelCode;
	private String mnschannelName;
	/**
	 * The api code and version are plain strings with no format rule here.
	 */
	private String appapiCode;
	private String appapiVersion;
	private String mnslistSubject;
	/**
	 * The send date and the push date are held by reference, so mutating the Date passed in also
	 * changes this object.
	 */
	private Date mnslistSenddate;
	/**
	 * The source is a boxed Integer, so an unset source is null rather than zero.
	 */
	private Integer mnslistSource;
	private String mnslistBustype;
	private String mnslistBusname;
	private String tenantCode;
	private String memberCode;
	private String memberName;
	/**
	 * tenantCode and dataTenant are distinct fields; this class never copies one into the other.
	 */
	private String dataTenant;
	private String dataTenantname;
	private String mnslistActiveid;
	private String mnslistContent;
	/**
	 * Stored as a raw String; nothing here parses it, so text that is not valid JSON is accepted
	 * unchanged.
	 */
	private String mnslistExp;
	/**
	 * The push flag and push date are separate fields; setting the flag does not stamp the date,
	 * and setting the date does not set the flag.
	 */
	private Integer mnslistPush;
	private Date mnslistPushdate;
	private String appFlag;
	private String picUrl;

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

	public void setMnslistExp(String mnslistExp) {
		this.mnslistExp = mnslistExp;
	}

	public Integer getMnslistPush() {
		return mnslistPush;
	}

	public void setMnslistPush(Integer mnslistPush) {
		this.mnslistPush = mnslistPush;
	}

	public Date getMnslistPushdate() {
		return mnslistPushdate;
	}

	public void setMnslistPushdate(Date mnslistPushdate) {
		this.mnslistPushdate = mnslistPushdate;
	}

	public String getAppFlag() {
		return appFlag;
	}

	public void setAppFlag(String appFlag) {
		this.appFlag = appFlag;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
