/*
 * Carries one MnsMnsblist row as a serializable bean extending BaseDomain, copying channel, API,
 * message and sender details alongside tenant and member data. Fields 337 to 343 and tenantCode
 * have no @ColumnName label, while the fourteen message and channel fields between them do. Only
 * setTenantCode changes its input, by trimming it. Every other setter stores the value as given.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class MnsMnsblistDomainBean extends BaseDomain implements Serializable {
	
	/**
	 * Fixed id; changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = 1910418321723262136L;
	/**
	 * Integer key, matching the Integer id that MnsMnsblistMapper.selectByPrimaryKey and
	 * deleteByPrimaryKey take.
	 */
	private Integer mnsblistId;
	/**
	 * A second tenant field beside tenantCode. This one is set without trimming, so " t1" stays "
	 * t1" here.
	 */
	private String dataTenant;
	private String dataTenantname;
	private String memberCode;
	private String memberName;
	private String mnslistPhone;
	private String memo;
    
	/**
	 * Labelled 流水, this links the row back to its MnsMnslist entry by code.
	 */
	@ColumnName("流水")
    private String mnslistCode; //短信主表流水
	/**
	 * Type numbers follow MnsConstants.MNSLIST_TYPE_*, e.g. 0 for short message and 1 for email.
	 */
	@ColumnName("0短信1EMAIL2APP")
    private Integer mnschannelType; // 通道类型 0短信1EMAIL2APP
	@ColumnName("代码")
    private String mnschannelCode; // 通道代码
	@ColumnName("名称")
    private String mnschannelName; // 通道名称
	@ColumnName("api代码")
    private String appapiCode; // api代码
	@ColumnName("版本")
    private String appapiVersion; // 版本
	@ColumnName("主题")
    private String mnslistSubject; // 主题
	/**
	 * Labelled as the time of the last send.
	 */
	@ColumnName("最后一次发送时间")
    private Date mnslistSenddate; // 发送时间
	@ColumnName("用户代码应用代码")
    private String opCode; // 操作员
	/**
	 * Source numbers follow MnsConstants.MNSLIST_SOURCE_*: 0 system, 1 manual.
	 */
	@ColumnName("来源")
    private Integer mnslistSource; // 来源
	@ColumnName("业务类型")
    private String mnslistBustype; // 业务类型
	@ColumnName("业务名称")
    private String mnslistBusname; // 业务名称
	@ColumnName("内容")
    private String mnslistContent; // 内容
	/**
	 * Labelled as a JSON map, but stored as an unparsed String.
	 */
	@ColumnName("扩展信息MAPjson")
    private String mnslistExp; // 扩展信息
	private String tenantCode; //租户

	public Integer getMnsblistId() {
		return mnsblistId;
	}

	public void setMnsblistId(Integer mnsblistId) {
		this.mnsblistId = mnsblistId;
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

	/**
	 * The setter keeps the caller's Date reference, so mutating that Date afterwards also changes
	 * this bean.
	 */
	public void setMnslistSenddate(Date mnslistSenddate) {
		this.mnslistSenddate = mnslistSenddate;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Trims the input before storing it, so " t01 " is stored as "t01", "   " becomes "", and null
	 * stays null. Lookups by tenant therefore see the trimmed form.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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

	public String getMnslistPhone() {
		return mnslistPhone;
	}

	public void setMnslistPhone(String mnslistPhone) {
		this.mnslistPhone = mnslistPhone;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
