/*
 * Represents one message list record: channel and API identity, subject, content, sender and
 * target tenant, source, business type and send scheduling, plus whatever BaseDomain adds. Most
 * fields carry a ColumnName string label, and the class is Serializable with a fixed version id.
 * Accessors store and return values directly, and only the tenant code setter alters its input, by
 * trimming it. Channel type, source and push mode are Integer flags whose code meanings appear
 * only in the labels and comments.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class MnsMnslistDomainBean extends BaseDomain implements Serializable {
    /**
     * Neither this id nor mnslistActiveid carries a ColumnName label, unlike the other instance
     * fields.
     */
    private Integer mnslistId;

    /**
     * Each ColumnName value is a fixed string attached to its field, so renaming the field leaves
     * the label unchanged, and editing the label leaves the field unchanged.
     */
    @ColumnName("流水")
    private String mnslistCode;

    /**
     * 渠道类型:0短信1EMAIL2APP3站内信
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
     * 最后一次发送时间
     */
    @ColumnName("最后一次发送时间")
    private Date mnslistSenddate;
    /**
     * The fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * edits. Changing it makes Java deserialization reject older streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6258621004328849264L;

    /**
     * 来源0-系统1-人工
     */
    @ColumnName("来源0-系统1-人工")
    private Integer mnslistSource;

    /**
     * 业务类型
     */
    @ColumnName("业务类型")
    private String mnslistBustype;

    /**
     * 业务名称
     */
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

    /**
     * 内容
     */
    @ColumnName("内容")
    private String mnslistContent;

    /**
     * 扩展信息MAPjson
     */
    @ColumnName("扩展信息MAPjson")
    private String mnslistExp;

    /**
     * 0自动发送1定时
     */
    @ColumnName("0自动发送1定时")
    private Integer mnslistPush;

    /**
     * 定时发送时间
     */
    @ColumnName("定时发送时间")
    private Date mnslistPushdate;


    /**
     * The push mode and the scheduled time are set independently. Nothing here requires a push
     * date when the flag marks timed sending, or clears the date otherwise.
     */
    public void setMnslistPush(Integer mnslistPush) {
        this.mnslistPush = mnslistPush;
    }

    public void setMnslistPushdate(Date mnslistPushdate) {
        this.mnslistPushdate = mnslistPushdate;
    }

    public Integer getMnslistPush() {
        return mnslistPush;
    }

    public Date getMnslistPushdate() {
        return mnslistPushdate;
    }

    public String getMnslistContent() {
        return mnslistContent;
    }

    public void setMnslistContent(String mnslistContent) {
        this.mnslistContent = mnslistContent;
    }

    /**
     * The extension data is kept as a raw string. No JSON parsing happens in this class, so
     * malformed text is stored and returned as given.
     */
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

    /**
     * Returns the raw Integer flag. It is not limited to the 0 to 3 codes in the label and may be
     * null.
     */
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

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this record.
     */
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


    /**
     * The source flag is stored unchecked, so any Integer or null is accepted, not just 0 or 1.
     */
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
        // Strips leading and trailing whitespace, so " T01 " is stored as "T01", and null stays
        // null. The other string setters keep whitespace, so a dataTenant set from the same
        // untrimmed text will not equal tenantCode.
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

}
