/*
 * Holds one message-configuration record as a flat set of nullable fields, linking a business
 * type, a delivery channel with its API code and version, a template, a tenant and a member. Every
 * accessor only reads or writes its own field, so no value is checked, defaulted or derived, and
 * no call order is needed. Most fields carry an @ColumnName label. The template appears twice: as
 * separate code, name, description, content and property fields, and as a whole MnsMnstemplate
 * object, and nothing here keeps the two in step.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.mns.model.MnsMnstemplate;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MnsMnsconfigDomainBean extends BaseDomain implements Serializable {
	/**
	 * 序列化方式
	 */
	private static final long serialVersionUID = 3881576878253698757L;
	
	private Integer mnsconfigId;
	
	@ColumnName("流水")
    private String mnsconfigCode;

	@ColumnName("消息配置名称")
    private String mnsconfigName;

	@ColumnName("业务类型")
    private String mnsconfigBustype;

	@ColumnName("业务名称")
    private String mnsconfigBusname;

	@ColumnName("通道代码")
    private String mnschannelCode;

	@ColumnName("通道名称")
    private String mnschannelName;

	/**
	 * The label gives the coding 0 for SMS, 1 for email and 2 for app; any other Integer, or null,
	 * is stored as given because the setter does not check it.
	 */
	@ColumnName("通道类型0短信1EMAIL2APP")
    private Integer mnschannelType;

	@ColumnName("通道api代码")
    private String appapiCode;
	
	@ColumnName("通道api版本")
	private String appapiVersion;

	@ColumnName("模板代码")
    private String mnstemplateCode;

	@ColumnName("模板名称")
    private String mnstemplateName;

	@ColumnName("模板描述")
    private String mnstemplateDes;

	/**
	 * tenantCode has no label, while the target-tenant code and name further down do; they are
	 * separate fields, and no accessor copies one into the other.
	 */
	private String tenantCode;
	
	@ColumnName("用户代码")
	private String memberCode;
	
	@ColumnName("用户名称")
	private String memberName;
	
	@ColumnName("目标租户代码")
    private String dataTenant;

	@ColumnName("目标租户名称")
    private String dataTenantname;

	/**
	 * Holds template properties as JSON text in a plain String; it is neither parsed nor validated
	 * here, so malformed JSON is stored as given.
	 */
	@ColumnName("模板属性-存储json格式")
    private String mnstemplateProperty;
    
    @ColumnName("消息分类")
    private Integer mnsMsgType;

    @ColumnName("appcode")
    private String appmanageIcode;
    
    /**
     * Per its label, 0 means wait for scheduling and 1 means push at once; as an Integer it may
     * also be null, which matches neither value.
     */
    @ColumnName("是否即时推送0-等待调度、1-即时推送")
    private Integer hasInstantPush;
    
    @ColumnName("推送业务校验接口")
    private String callValidateUrl;
    
    /**
     * Validity period as a whole number; the label names no unit, and nothing here bounds it.
     */
    @ColumnName("有效期")
    private Integer validDay;
    
    @ColumnName("模板内容")
    private String mnstemplateContent;
    
    /**
     * State flag with no label; this class defines none of its values.
     */
    private Integer dataState;
    
    public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
    
    /**
     * Whole template object kept beside the flat template fields; setMnsMnstemplate does not fill
     * mnstemplateCode or the others, nor the reverse, so the two views can differ unless both are
     * set.
     */
    private MnsMnstemplate mnsMnstemplate;
    
    public MnsMnstemplate getMnsMnstemplate() {
		return mnsMnstemplate;
	}

	public void setMnsMnstemplate(MnsMnstemplate mnsMnstemplate) {
		this.mnsMnstemplate = mnsMnstemplate;
	}
    
    public Integer getMnsconfigId() {
        return mnsconfigId;
    }

    public void setMnsconfigId(Integer mnsconfigId) {
        this.mnsconfigId = mnsconfigId;
    }
    public String getMnsconfigCode(){
        return mnsconfigCode;
    }

    public void setMnsconfigCode(String mnsconfigCode){
        this.mnsconfigCode = mnsconfigCode;
    }
    public String getMnsconfigName(){
        return mnsconfigName;
    }

    public void setMnsconfigName(String mnsconfigName){
        this.mnsconfigName = mnsconfigName;
    }
    public String getMnsconfigBustype(){
        return mnsconfigBustype;
    }

    public void setMnsconfigBustype(String mnsconfigBustype){
        this.mnsconfigBustype = mnsconfigBustype;
    }
    public String getMnsconfigBusname(){
        return mnsconfigBusname;
    }

    public void setMnsconfigBusname(String mnsconfigBusname){
        this.mnsconfigBusname = mnsconfigBusname;
    }
    public String getMnschannelCode(){
        return mnschannelCode;
    }

    public void setMnschannelCode(String mnschannelCode){
        this.mnschannelCode = mnschannelCode;
    }
    public String getMnschannelName(){
        return mnschannelName;
    }

    public void setMnschannelName(String mnschannelName){
        this.mnschannelName = mnschannelName;
    }
    public Integer getMnschannelType(){
        return mnschannelType;
    }

    public void setMnschannelType(Integer mnschannelType){
        this.mnschannelType = mnschannelType;
    }
    public String getAppapiCode(){
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode){
        this.appapiCode = appapiCode;
    }
    public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getMnstemplateCode(){
        return mnstemplateCode;
    }

    public void setMnstemplateCode(String mnstemplateCode){
        this.mnstemplateCode = mnstemplateCode;
    }
    public String getMnstemplateName(){
        return mnstemplateName;
    }

    public void setMnstemplateName(String mnstemplateName){
        this.mnstemplateName = mnstemplateName;
    }
    public String getMnstemplateDes(){
        return mnstemplateDes;
    }

    public void setMnstemplateDes(String mnstemplateDes){
        this.mnstemplateDes = mnstemplateDes;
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

	public String getDataTenant(){
        return dataTenant;
    }

    public void setDataTenant(String dataTenant){
        this.dataTenant = dataTenant;
    }
    public String getDataTenantname(){
        return dataTenantname;
    }

    public void setDataTenantname(String dataTenantname){
        this.dataTenantname = dataTenantname;
    }
    public String getMnstemplateProperty(){
        return mnstemplateProperty;
    }

    public void setMnstemplateProperty(String mnstemplateProperty){
        this.mnstemplateProperty = mnstemplateProperty;
    }

    public Integer getMnsMsgType() {
        return mnsMsgType;
    }

    public void setMnsMsgType(Integer mnsMsgType) {
        this.mnsMsgType = mnsMsgType;
    }
    
    public String getAppmanageIcode(){
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode){
        this.appmanageIcode = appmanageIcode;
    }
    
    public Integer getHasInstantPush() {
		return hasInstantPush;
	}

	public void setHasInstantPush(Integer hasInstantPush) {
		this.hasInstantPush = hasInstantPush;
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

	public String getMnstemplateContent() {
		return mnstemplateContent;
	}

	public void setMnstemplateContent(String mnstemplateContent) {
		this.mnstemplateContent = mnstemplateContent;
	}
	
}
