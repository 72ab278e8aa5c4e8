/*
 * Serializable bean for one push message. It holds the message code, subject and target type, the
 * sender and receiver, the send time, content and extension JSON, and the push kind and app code.
 * It also holds scheduling and count fields, a validation URL and a validity period. Every setter
 * stores its value exactly as given. Unlike the other domain beans, setTenantCode here does not
 * trim. The pushmsgType codes match the String constants in ImsgConstants.
 */
package com.talvibex.laser.service.imsg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class ImsgPushmsgDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serialVersionUID; changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 5848341168963105186L;

	private Integer pushmsgId;

	  @ColumnName("流水")
	    private String pushmsgCode;

	    @ColumnName("主题")
	    private String pushmsgSubject;

	    /**
	     * The annotation lists 0 and 1, while ImsgConstants also defines "2" for the all type. The
	     * field is a String, so all of these are text codes.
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

	    @ColumnName("检查标志（用于描述是否可以直接置为已完成，0可直接置完结状态1需要外部置完结状态）")
	    private String pushmsgCheckFlag;

	    /**
	     * java.util.Date is mutable, and the getter and setter hand over the same instance. A
	     * caller that changes the returned Date changes this bean.
	     */
	    @ColumnName("推送时间")
	    private Date pushmsgSenddate;

	    @ColumnName("租户ID")
	    private String tenantCode;

	    @ColumnName("内容")
	    private String pushmsgContent;

	    @ColumnName("扩展信息MAPjson")
	    private String pushmsgExp;
	    
	    @ColumnName("推送类型(0=notification通知,1=[自定义/透传]消息)")
	    private String pushmsgJpushType;
	    
	    /**
	     * mnsMsgType, hasInstantPush, pushCount and validDay are boxed Integers that stay null
	     * until set; unboxing a null throws NullPointerException.
	     */
	    @ColumnName("消息分类")
	    private Integer mnsMsgType;
	    
	    @ColumnName("app code")
	    private String appmanageIcode;
	    
	    /**
	     * This is an Integer, unlike the String code fields, so test its 0 and 1 values as
	     * numbers, not text.
	     */
	    @ColumnName("是否即时推送0-等待调度、1-即时推送")
	    private Integer hasInstantPush;
	    
	    @ColumnName("推送次数")
	    private Integer pushCount;
	    
	    /**
	     * Stored as a plain String; this bean does not check that the URL is well formed.
	     */
	    @ColumnName("推送业务校验接口")
	    private String callValidateUrl;
	    
	    /**
	     * Held as a bare count; nothing in this bean relates it to pushmsgSenddate.
	     */
	    @ColumnName("有效期")
	    private Integer validDay;

	    private String memo;

	    public String getMemo() {
	        return memo;
	    }

	    public void setMemo(String memo) {
	        this.memo = memo;
	    }

	public Integer getPushmsgId() {
		return pushmsgId;
	}

	public void setPushmsgId(Integer pushmsgId) {
		this.pushmsgId = pushmsgId;
	}

	public String getPushmsgCode() {
		return pushmsgCode;
	}

	public void setPushmsgCode(String pushmsgCode) {
		this.pushmsgCode = pushmsgCode;
	}

	public String getPushmsgSubject() {
		return pushmsgSubject;
	}

	public void setPushmsgSubject(String pushmsgSubject) {
		this.pushmsgSubject = pushmsgSubject;
	}

	public String getPushmsgType() {
		return pushmsgType;
	}

	public void setPushmsgType(String pushmsgType) {
		this.pushmsgType = pushmsgType;
	}

	public String getPushmsgSuserCode() {
		return pushmsgSuserCode;
	}

	public void setPushmsgSuserCode(String pushmsgSuserCode) {
		this.pushmsgSuserCode = pushmsgSuserCode;
	}

	public String getPushmsgSuserName() {
		return pushmsgSuserName;
	}

	public void setPushmsgSuserName(String pushmsgSuserName) {
		this.pushmsgSuserName = pushmsgSuserName;
	}

	public String getPushmsgAuserCode() {
		return pushmsgAuserCode;
	}

	public void setPushmsgAuserCode(String pushmsgAuserCode) {
		this.pushmsgAuserCode = pushmsgAuserCode;
	}

	public String getPushmsgAuserName() {
		return pushmsgAuserName;
	}

	public void setPushmsgAuserName(String pushmsgAuserName) {
		this.pushmsgAuserName = pushmsgAuserName;
	}

	public String getPushmsgCheckFlag() {
		return pushmsgCheckFlag;
	}

	public void setPushmsgCheckFlag(String pushmsgCheckFlag) {
		this.pushmsgCheckFlag = pushmsgCheckFlag;
	}

	public Date getPushmsgSenddate() {
		return pushmsgSenddate;
	}

	public void setPushmsgSenddate(Date pushmsgSenddate) {
		this.pushmsgSenddate = pushmsgSenddate;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Stores the value unchanged. The other domain beans trim tenant codes, so " T1 " stays
        // padded here but becomes "T1" there.
        this.tenantCode = tenantCode;
    }

    public String getPushmsgContent() {
		return pushmsgContent;
	}

	public void setPushmsgContent(String pushmsgContent) {
		this.pushmsgContent = pushmsgContent;
	}

	public String getPushmsgExp() {
		return pushmsgExp;
	}

	public void setPushmsgExp(String pushmsgExp) {
		this.pushmsgExp = pushmsgExp;
	}

	public String getPushmsgJpushType() {
		return pushmsgJpushType;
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
