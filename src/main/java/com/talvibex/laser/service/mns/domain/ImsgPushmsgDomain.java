/*
 * Holds one push message as a plain serializable bean, with sender and receiver codes and names,
 * subject, content and a JSON extension map. It also carries the push type and the scheduling
 * fields: instant-push flag, push count, validation interface and validity period. Each field is
 * private and reached only through a getter and setter pair that passes the value in or out, with
 * no checks or defaults declared here. The @ColumnName labels record each column's meaning and,
 * for the flag fields, the code values they take.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class ImsgPushmsgDomain extends BaseDomain implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible edits to the class; changing it
     * makes earlier serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 5848341168963105186L;

    private Integer pushmsgId;

    @ColumnName("流水")
    private String pushmsgCode;

    @ColumnName("主题")
    private String pushmsgSubject;

    /**
     * Labelled 0 = alias, 1 = tags; the codes are held as String, so compare them as "0" and "1",
     * not as numbers.
     */
    @ColumnName("信息类型(0=alias,1=tags)")
    private String pushmsgType;

    @ColumnName("发送人")
    private String pushmsgSuserCode;

    @ColumnName("发送人名称")
    private String pushmsgSuserName;

    @ColumnName("接受人")
    private String pushmsgAuserCode;

    @ColumnName("接受人名称")
    private String pushmsgAuserName;

    /**
     * Per its label, "0" lets the message be set to finished directly, while "1" means an external
     * step must set the finished state.
     */
    @ColumnName("检查标志（用于描述是否可以直接置为已完成，0可直接置完结状态1需要外部置完结状态）")
    private String pushmsgCheckFlag;

    @ColumnName("推送时间")
    private Date pushmsgSenddate;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("内容")
    private String pushmsgContent;

    /**
     * Labelled as a JSON map of extra information, held as raw text; parsing it is left to whoever
     * reads it.
     */
    @ColumnName("扩展信息MAPjson")
    private String pushmsgExp;

    /**
     * Labelled 0 = notification, 1 = custom or pass-through message, again as String codes.
     */
    @ColumnName("推送类型(0=notification通知,1=[自定义/透传]消息)")
    private String pushmsgJpushType;

    @ColumnName("消息分类")
    private Integer mnsMsgType;

    @ColumnName("app code")
    private String appmanageIcode;

    /**
     * Unlike the String flags above, this one is an Integer: 0 waits for scheduling, 1 pushes at
     * once.
     */
    @ColumnName("是否即时推送0-等待调度、1-即时推送")
    private Integer hasInstantPush;

    @ColumnName("推送次数")
    private Integer pushCount;

    @ColumnName("推送业务校验接口")
    private String callValidateUrl;

    /**
     * Labelled only as a validity period; as an Integer it may be null.
     */
    @ColumnName("有效期")
    private Integer validDay;

    public Integer getPushmsgId() {
        return this.pushmsgId;
    }

    public void setPushmsgId(Integer pushmsgId) {
        this.pushmsgId = pushmsgId;
    }

    public String getPushmsgCode() {
        return this.pushmsgCode;
    }

    public void setPushmsgCode(String pushmsgCode) {
        this.pushmsgCode = pushmsgCode;
    }

    public String getPushmsgSubject() {
        return this.pushmsgSubject;
    }

    public void setPushmsgSubject(String pushmsgSubject) {
        this.pushmsgSubject = pushmsgSubject;
    }

    public String getPushmsgType() {
        return this.pushmsgType;
    }

    public void setPushmsgType(String pushmsgType) {
        this.pushmsgType = pushmsgType;
    }

    public String getPushmsgSuserCode() {
        return this.pushmsgSuserCode;
    }

    public void setPushmsgSuserCode(String pushmsgSuserCode) {
        this.pushmsgSuserCode = pushmsgSuserCode;
    }

    public String getPushmsgSuserName() {
        return this.pushmsgSuserName;
    }

    public void setPushmsgSuserName(String pushmsgSuserName) {
        this.pushmsgSuserName = pushmsgSuserName;
    }

    public String getPushmsgAuserCode() {
        return this.pushmsgAuserCode;
    }

    public void setPushmsgAuserCode(String pushmsgAuserCode) {
        this.pushmsgAuserCode = pushmsgAuserCode;
    }

    public String getPushmsgAuserName() {
        return this.pushmsgAuserName;
    }

    public void setPushmsgAuserName(String pushmsgAuserName) {
        this.pushmsgAuserName = pushmsgAuserName;
    }

    public String getPushmsgCheckFlag() {
        return this.pushmsgCheckFlag;
    }

    public void setPushmsgCheckFlag(String pushmsgCheckFlag) {
        this.pushmsgCheckFlag = pushmsgCheckFlag;
    }

    /**
     * Returns the stored Date itself, so a caller who modifies it also changes this bean's send
     * time; the setter keeps the passed reference the same way.
     */
    public Date getPushmsgSenddate() {
        return this.pushmsgSenddate;
    }

    public void setPushmsgSenddate(Date pushmsgSenddate) {
        this.pushmsgSenddate = pushmsgSenddate;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPushmsgContent() {
        return this.pushmsgContent;
    }

    public void setPushmsgContent(String pushmsgContent) {
        this.pushmsgContent = pushmsgContent;
    }

    public String getPushmsgExp() {
        return this.pushmsgExp;
    }

    public void setPushmsgExp(String pushmsgExp) {
        this.pushmsgExp = pushmsgExp;
    }

    public String getPushmsgJpushType() {
        return this.pushmsgJpushType;
    }

    public void setPushmsgJpushType(String pushmsgJpushType) {
        this.pushmsgJpushType = pushmsgJpushType;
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

    /**
     * The Integer getters, this one included, can return null, and unboxing that into an int
     * throws NullPointerException.
     */
    public Integer getHasInstantPush() {
        return hasInstantPush;
    }

    public void setHasInstantPush(Integer hasInstantPush) {
        this.hasInstantPush = hasInstantPush;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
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
}
