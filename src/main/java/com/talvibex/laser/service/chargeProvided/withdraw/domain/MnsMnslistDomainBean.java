/*
 * Holds one outgoing message-list entry as a serializable bean: its channel (type, code, name),
 * the api code and version, subject and content, send source, business type and name, the member
 * and tenant it concerns plus a target tenant, and a push mode with a scheduled push time. Getters
 * and setters pass values straight through except setTenantCode, which trims. toString renders
 * every field declared here as a JSON-shaped string, in declaration order.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class MnsMnslistDomainBean extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as it is unchanged.
     */
    private static final long serialVersionUID = -6258621004328849264L;
    
	/**
	 * Boxed Integer with no label; null until assigned.
	 */
	private Integer mnslistId;

    @ColumnName("流水")
    private String mnslistCode;

    /**
     * The label lists numeric channel codes 0 to 3, but the setter accepts any Integer, including
     * null, without checking it against them.
     */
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

    /**
     * Last send time as java.util.Date; the reference is stored and returned as is, so a caller
     * mutating its Date changes this bean too.
     */
    @ColumnName("最后一次发送时间")
    private Date mnslistSenddate;

    /**
     * As with the channel type, the source code values named in the label are not enforced.
     */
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

    @ColumnName("")
    private String mnslistExp;

    /**
     * Push mode codes from the label are not enforced; mnslistPushdate below is set independently,
     * so nothing here ties a scheduled mode to having a date.
     */
    @ColumnName("0自动发送1定时")
    private Integer mnslistPush;

    @ColumnName("定时发送时间")
    private Date mnslistPushdate;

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

    public String getMnslistActiveid() {
        return mnslistActiveid;
    }

    public void setMnslistActiveid(String mnslistActiveid) {
        this.mnslistActiveid = mnslistActiveid;
    }

    public Integer getMnslistSource() {
        return mnslistSource;
    }

    public void setMnslistSource(Integer mnslistSource) {
        this.mnslistSource = mnslistSource;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace, so " T01 " is stored as "T01"; null is kept as null rather
        // than calling trim on it. It is the only setter here that alters its input.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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

    /**
     * 以JSON形式输出所有字段
     */
    @Override
    public String toString() {
        // Builds the text by hand in declaration order; the first key has no leading comma and
        // each later key starts with one, so a field added at the front must take over the
        // comma-free form.
        final StringBuilder sb = new StringBuilder("{");
        // Integer fields are written unquoted, so a null id comes out as the JSON literal null.
        sb.append("\"mnslistId\":")
                .append(mnslistId);
        // String fields are wrapped in quotes; StringBuilder appends a null String as the text
        // null, so a missing code renders as "null" in quotes, indistinguishable from the literal
        // word.
        sb.append(",\"mnslistCode\":\"")
                .append(mnslistCode).append('\"');
        sb.append(",\"mnschannelType\":")
                .append(mnschannelType);
        sb.append(",\"mnschannelCode\":\"")
                .append(mnschannelCode).append('\"');
        sb.append(",\"mnschannelName\":\"")
                .append(mnschannelName).append('\"');
        sb.append(",\"appapiCode\":\"")
                .append(appapiCode).append('\"');
        sb.append(",\"appapiVersion\":\"")
                .append(appapiVersion).append('\"');
        sb.append(",\"mnslistSubject\":\"")
                .append(mnslistSubject).append('\"');
        // Dates go through Date.toString, giving default-time-zone text in quotes rather than an
        // ISO timestamp or epoch number; a null date prints as "null".
        sb.append(",\"mnslistSenddate\":\"")
                .append(mnslistSenddate).append('\"');
        sb.append(",\"mnslistSource\":")
                .append(mnslistSource);
        sb.append(",\"mnslistBustype\":\"")
                .append(mnslistBustype).append('\"');
        sb.append(",\"mnslistBusname\":\"")
                .append(mnslistBusname).append('\"');
        sb.append(",\"tenantCode\":\"")
                .append(tenantCode).append('\"');
        sb.append(",\"memberCode\":\"")
                .append(memberCode).append('\"');
        sb.append(",\"memberName\":\"")
                .append(memberName).append('\"');
        sb.append(",\"dataTenant\":\"")
                .append(dataTenant).append('\"');
        sb.append(",\"dataTenantname\":\"")
                .append(dataTenantname).append('\"');
        sb.append(",\"mnslistActiveid\":\"")
                .append(mnslistActiveid).append('\"');
        sb.append(",\"mnslistContent\":\"")
                .append(mnslistContent).append('\"');
        sb.append(",\"mnslistExp\":\"")
                .append(mnslistExp).append('\"');
        sb.append(",\"mnslistPush\":")
                .append(mnslistPush);
        sb.append(",\"mnslistPushdate\":\"")
                .append(mnslistPushdate).append('\"');
        // Only this class's own fields are emitted; nothing from BaseDomain is appended.
        sb.append('}');
        return sb.toString();
    }
}
