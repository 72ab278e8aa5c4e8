/*
 * Holds one message-list record. It carries a channel type code, an API code and version, the
 * subject and content, a JSON extension string, the source, the push mode and time, and both the
 * sending tenant and the target tenant. Every accessor except setTenantCode simply stores or
 * returns its field. setTenantCode trims, so the tenant value is normalised on the way in. Date
 * fields are held by reference, and no field has a default, so each reads null until set.
 * mnslistId, mnslistActiveid and excelUrl carry no @ColumnName label.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息群列表DomainBean定义
 * #MnsMnslistDomainBean{
 * #        private Integer mnslistId;//流水ID    #Integer    mnslistId
 * #        private String mnslistCode;//流水    #String    mnslistCode
 * #        private Integer mnschannelType;//0短信1EMAIL2APP3站内信    #Integer    mnschannelType
 * #        private String mnschannelCode;//代码    #String    mnschannelCode
 * #        private String mnschannelName;//名称    #String    mnschannelName
 * #        private String appapiCode;//api代码    #String    appapiCode
 * #        private String appapiVersion;//版本    #String    appapiVersion
 * #        private String mnslistSubject;//主题    #String    mnslistSubject
 * #        private Date mnslistSenddate;//最后一次发送时间    #Date    mnslistSenddate
 * #        private Integer mnslistSource;//来源0-系统1-人工    #Integer    mnslistSource
 * #        private String mnslistBustype;//业务类型    #String    mnslistBustype
 * #        private String mnslistBusname;//业务名称    #String    mnslistBusname
 * #        private String tenantCode;//租户ID    #String    tenantCode
 * #        private String memberCode;//用户代码    #String    memberCode
 * #        private String memberName;//用户名称    #String    memberName
 * #        private String dataTenant;//目标租户代码    #String    dataTenant
 * #        private String dataTenantname;//目标租户名称    #String    dataTenantname
 * #        private Integer mnslistPush;//推送模式    #Integer    mnslistPush
 * #        private Date mnslistPushdate;//推送时间    #Date    mnslistPushdate
 * #}
 *
 */
public class MnsMnslistDomainBean extends BaseDomain implements Serializable {
    
    /**
     * The fixed UID keeps serialized instances readable across recompiles. Altering it breaks
     * deserialization of objects that were already stored.
     */
    private static final long serialVersionUID = -6258621004328849264L;

    /**
     * The message body is kept as an opaque string with no length or format check.
     */
    public String getMnslistContent(){
        return this.mnslistContent;
    }
    public void setMnslistContent(String mnslistContent){
        this.mnslistContent = mnslistContent;
    }

    /**
     * Holds extension data as raw JSON text. Nothing here parses or validates it, so malformed
     * JSON is stored unchanged.
     */
    public String getMnslistExp(){
        return this.mnslistExp;
    }
    public void setMnslistExp(String mnslistExp){
        this.mnslistExp = mnslistExp;
    }

    /**
     * Primary key. It is null until set.
     */
    public Integer getMnslistId(){
        return this.mnslistId;
    }
    public void setMnslistId(Integer mnslistId){
        this.mnslistId = mnslistId;
    }

    public String getMnslistCode(){
        return this.mnslistCode;
    }
    public void setMnslistCode(String mnslistCode){
        this.mnslistCode = mnslistCode;
    }

    /**
     * Integer code where 0 is SMS, 1 is email, 2 is app and 3 is in-site message. Any other
     * integer is accepted unchecked.
     */
    public Integer getMnschannelType(){
        return this.mnschannelType;
    }
    public void setMnschannelType(Integer mnschannelType){
        this.mnschannelType = mnschannelType;
    }

    public String getMnschannelCode(){
        return this.mnschannelCode;
    }
    public void setMnschannelCode(String mnschannelCode){
        this.mnschannelCode = mnschannelCode;
    }

    public String getMnschannelName(){
        return this.mnschannelName;
    }
    public void setMnschannelName(String mnschannelName){
        this.mnschannelName = mnschannelName;
    }

    public String getAppapiCode(){
        return this.appapiCode;
    }
    public void setAppapiCode(String appapiCode){
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion(){
        return this.appapiVersion;
    }
    public void setAppapiVersion(String appapiVersion){
        this.appapiVersion = appapiVersion;
    }

    public String getMnslistSubject(){
        return this.mnslistSubject;
    }
    public void setMnslistSubject(String mnslistSubject){
        this.mnslistSubject = mnslistSubject;
    }

    /**
     * Returns the stored Date instance itself, so mutating it alters this record.
     */
    public Date getMnslistSenddate(){
        return this.mnslistSenddate;
    }
    public void setMnslistSenddate(Date mnslistSenddate){
        this.mnslistSenddate = mnslistSenddate;
    }

    /**
     * Plain string accessor with no normalisation.
     */
    public String getMnslistActiveid(){
        return this.mnslistActiveid;
    }
    public void setMnslistActiveid(String mnslistActiveid){
        this.mnslistActiveid = mnslistActiveid;
    }

    /**
     * Source code where 0 is system and 1 is manual, stored unchecked.
     */
    public Integer getMnslistSource(){
        return this.mnslistSource;
    }
    public void setMnslistSource(Integer mnslistSource){
        this.mnslistSource = mnslistSource;
    }

    public String getTenantCode(){
        return this.tenantCode;
    }
    public void setTenantCode(String tenantCode){
        // The only normalising setter in this class. A null value stays null, and " T01 " is
        // stored as "T01", so getTenantCode never returns surrounding whitespace. dataTenant and
        // memberCode get no such trimming.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    	public String getMnslistBustype(){
    	return this.mnslistBustype;
    }
    public void setMnslistBustype(String mnslistBustype){
    	this.mnslistBustype = mnslistBustype;
    }

    	public String getMnslistBusname(){
    	return this.mnslistBusname;
    }
    public void setMnslistBusname(String mnslistBusname){
    	this.mnslistBusname = mnslistBusname;
    }

    	public String getMemberCode(){
    	return this.memberCode;
    }
    public void setMemberCode(String memberCode){
    	this.memberCode = memberCode;
    }

    	public String getMemberName(){
    	return this.memberName;
    }
    public void setMemberName(String memberName){
    	this.memberName = memberName;
    }

    	public String getDataTenant(){
    	return this.dataTenant;
    }
    public void setDataTenant(String dataTenant){
    	this.dataTenant = dataTenant;
    }

    	public String getDataTenantname(){
    	return this.dataTenantname;
    }
    public void setDataTenantname(String dataTenantname){
    	this.dataTenantname = dataTenantname;
    }

    /**
     * Push mode where 0 sends automatically and 1 sends on a schedule. The value is not
     * cross-checked against mnslistPushdate.
     */
    public Integer getMnslistPush(){
        return this.mnslistPush;
    }
    public void setMnslistPush(Integer mnslistPush){
        this.mnslistPush = mnslistPush;
    }

    /**
     * Scheduled send time. Nothing here requires it to be set when mnslistPush is 1.
     */
    public Date getMnslistPushdate(){
        return this.mnslistPushdate;
    }
    public void setMnslistPushdate(Date mnslistPushdate){
        this.mnslistPushdate = mnslistPushdate;
    }

    /**
     * Attachment URL, stored as given with no format check.
     */
    public String getExcelUrl() {
        return excelUrl;
    }

    public void setExcelUrl(String excelUrl) {
        this.excelUrl = excelUrl;
    }

    
    /*主键ID*/
    private Integer mnslistId;
    /*流水*/
    @ColumnName("流水")
    private String mnslistCode;
    /*0短信1EMAIL2APP3站内信*/
    @ColumnName("0短信1EMAIL2APP3站内信")
    private Integer mnschannelType;
    /*代码*/
    @ColumnName("代码")
    private String mnschannelCode;
    /*名称*/
    @ColumnName("名称")
    private String mnschannelName;
    /*api代码*/
    @ColumnName("api代码")
    private String appapiCode;
    /*版本*/
    @ColumnName("版本")
    private String appapiVersion;
    /*主题*/
    @ColumnName("主题")
    private String mnslistSubject;
    /*最后一次发送时间*/
    @ColumnName("最后一次发送时间")
    private Date mnslistSenddate;
    private String mnslistActiveid;
    /*来源0-系统1-人工*/
    @ColumnName("来源0-系统1-人工")
    private Integer mnslistSource;
    /*内容*/
    @ColumnName("内容")
    private String mnslistContent;
    /*扩展信息*///json
    @ColumnName("扩展信息MAPjson")
    private String mnslistExp;
    /*租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;
    /*业务类型*/
    @ColumnName("业务类型")
    private String mnslistBustype;
    /*业务名称*/
    @ColumnName("业务名称")
    private String mnslistBusname;
    /*用户代码*/
    @ColumnName("用户代码")
    private String memberCode;
    /*用户名称*/
    @ColumnName("用户名称")
    private String memberName;
    /*目标租户代码*/
    @ColumnName("目标租户代码")
    private String dataTenant;
    /*目标租户名称*/
    @ColumnName("目标租户名称")
    private String dataTenantname;
    /*0自动发1定时*/
    @ColumnName("0自动发送1定时")
    private Integer mnslistPush;
    /*定时发送时间*/
    @ColumnName("定时发送时间")
    private Date mnslistPushdate;
    /*excel的附件URL*/
    private String excelUrl;

}
