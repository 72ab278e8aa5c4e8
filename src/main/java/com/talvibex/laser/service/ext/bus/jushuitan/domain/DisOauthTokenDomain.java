/*
 * Holds one authorisation token record: the temporary code, the live and refresh tokens, the app
 * key and home page, the user account, the channel and member identity, and the tenant. It also
 * carries timing and lifecycle values in oauthTokenUpdateTime, oauthTokenExpireIn and
 * oauthTokenState. Every accessor only stores or returns its field, with no validation, trimming
 * or defaulting. Date values are kept by reference rather than copied. Each field except
 * oauthTokenId carries a @ColumnName label, and all fields are declared after the accessors.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 分销版,用户授权临时记录表Domain定义
 * #DisOauthTokenDomain{
 * #        private Integer oauthTokenId;//用户授权临时记录表ID    #Integer    oauthTokenId
 * #        private String oauthTokenCode;//临时令牌    #String    oauthTokenCode
 * #        private String channelCode;//渠道代码    #String    channelCode
 * #        private String channelName;//渠道名称    #String    channelName
 * #        private String memberCode;//用户代码    #String    memberCode
 * #        private String memberName;//用户名称    #String    memberName
 * #        private String oauthTokenToken;//有效令牌    #String    oauthTokenToken
 * #        private String oauthTokenBrowtype;//客户端类型，手机、电脑、平板等    #String    oauthTokenBrowtype
 * #        private String oauthTokenRefreshToken;//刷新令牌    #String    oauthTokenRefreshToken
 * #        private String oauthTokenAppKey;//APP外键(client_id)    #String    oauthTokenAppKey
 * #        private String oauthTokenAppUrl;//APP应用主页    #String    oauthTokenAppUrl
 * #        private String oauthTokenUserAccount;//用户标识    #String    oauthTokenUserAccount
 * #        private Date oauthTokenUpdateTime;//(临时、有效、刷新)令牌生效时间    #Date    oauthTokenUpdateTime
 * #        private Integer oauthTokenExpireIn;//过期时间(单位：秒，e.g:600s)    #Integer    oauthTokenExpireIn
 * #        private Integer oauthTokenState;//1，当前update_time是code生效日期，expire_time是code过期时间；2，当前upd是token生效日期，exp是token过期时间；3,code信息已过期;4,令牌信息过期;5,刷新令牌过期;    #Integer    oauthTokenState
 * #        private String oauthTokenRemark;//描述    #String    oauthTokenRemark
 * #        private String tenantCode;//租户ID    #String    tenantCode
 * #}
 *
 */
public class DisOauthTokenDomain extends BaseDomain implements Serializable {
    
    /**
     * The fixed serialVersionUID keeps serialized instances compatible across recompiles. Changing
     * it makes previously serialized objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8652424005061666012L;

    /**
     * Primary key. It is null until set, because the field has no initializer.
     */
    public Integer getOauthTokenId(){
        return this.oauthTokenId;
    }
    public void setOauthTokenId(Integer oauthTokenId){
        this.oauthTokenId = oauthTokenId;
    }

    /**
     * The temporary code is stored apart from the live token in oauthTokenToken, so a record can
     * hold both at once.
     */
    public String getOauthTokenCode(){
        return this.oauthTokenCode;
    }
    public void setOauthTokenCode(String oauthTokenCode){
        this.oauthTokenCode = oauthTokenCode;
    }

    public String getChannelCode(){
        return this.channelCode;
    }
    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }

    public String getChannelName(){
        return this.channelName;
    }
    public void setChannelName(String channelName){
        this.channelName = channelName;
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

    /**
     * The live token is returned exactly as stored, with no expiry check against
     * oauthTokenUpdateTime.
     */
    public String getOauthTokenToken(){
        return this.oauthTokenToken;
    }
    public void setOauthTokenToken(String oauthTokenToken){
        this.oauthTokenToken = oauthTokenToken;
    }

    public String getOauthTokenBrowtype(){
        return this.oauthTokenBrowtype;
    }
    public void setOauthTokenBrowtype(String oauthTokenBrowtype){
        this.oauthTokenBrowtype = oauthTokenBrowtype;
    }

    /**
     * The refresh token is kept alongside the live token, and nothing here clears one when the
     * other changes.
     */
    public String getOauthTokenRefreshToken(){
        return this.oauthTokenRefreshToken;
    }
    public void setOauthTokenRefreshToken(String oauthTokenRefreshToken){
        this.oauthTokenRefreshToken = oauthTokenRefreshToken;
    }

    /**
     * The app key is returned as given, with no trimming, unlike setTenantCode in
     * MnsMnslistDomainBean.
     */
    public String getOauthTokenAppKey(){
        return this.oauthTokenAppKey;
    }
    public void setOauthTokenAppKey(String oauthTokenAppKey){
        this.oauthTokenAppKey = oauthTokenAppKey;
    }

    public String getOauthTokenAppUrl(){
        return this.oauthTokenAppUrl;
    }
    public void setOauthTokenAppUrl(String oauthTokenAppUrl){
        this.oauthTokenAppUrl = oauthTokenAppUrl;
    }

    public String getOauthTokenUserAccount(){
        return this.oauthTokenUserAccount;
    }
    public void setOauthTokenUserAccount(String oauthTokenUserAccount){
        this.oauthTokenUserAccount = oauthTokenUserAccount;
    }

    /**
     * Returns the same Date instance the setter received, so a caller mutating it changes this
     * record too.
     */
    public Date getOauthTokenUpdateTime(){
        return this.oauthTokenUpdateTime;
    }
    public void setOauthTokenUpdateTime(Date oauthTokenUpdateTime){
        this.oauthTokenUpdateTime = oauthTokenUpdateTime;
    }

    /**
     * A count of seconds stored as an Integer, so null means unset. No conversion or range check
     * happens here; 600 is kept as 600.
     */
    public Integer getOauthTokenExpireIn(){
        return this.oauthTokenExpireIn;
    }
    public void setOauthTokenExpireIn(Integer oauthTokenExpireIn){
        this.oauthTokenExpireIn = oauthTokenExpireIn;
    }

    /**
     * State codes 1 to 5 are accepted without checks, so any integer or null can be stored.
     * Keeping the code in step with the update time and expiry is up to the caller.
     */
    public Integer getOauthTokenState(){
        return this.oauthTokenState;
    }
    public void setOauthTokenState(Integer oauthTokenState){
        this.oauthTokenState = oauthTokenState;
    }

    public String getOauthTokenRemark(){
        return this.oauthTokenRemark;
    }
    public void setOauthTokenRemark(String oauthTokenRemark){
        this.oauthTokenRemark = oauthTokenRemark;
    }

    /**
     * The tenant code is stored untrimmed, so " T01 " and "T01" stay distinct values here.
     */
    public String getTenantCode(){
        return this.tenantCode;
    }
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }
    
    
    
    /*主键ID*/
    private Integer oauthTokenId;
    /*临时令牌*/
    @ColumnName("临时令牌")
    private String oauthTokenCode;
    /*渠道代码*/
    @ColumnName("渠道代码")
    private String channelCode;
    /*渠道名称*/
    @ColumnName("渠道名称")
    private String channelName;
    /* 用户代码*/
    @ColumnName("用户代码")
    private String memberCode;
    /*用户名称*/
    @ColumnName("用户名称")
    private String memberName;
    /*有效令牌*/
    @ColumnName("有效令牌")
    private String oauthTokenToken;
    /*客户端类型，手机、电脑、平板等*/
    @ColumnName("客户端类型")
    private String oauthTokenBrowtype;
    /*刷新令牌*/
    @ColumnName("刷新令牌")
    private String oauthTokenRefreshToken;
    /*APP外键(client_id)*/
    @ColumnName("APP外键(client_id)")
    private String oauthTokenAppKey;
    /*APP应用主页*/
    @ColumnName("APP应用主页")
    private String oauthTokenAppUrl;
    /*用户标识*/
    @ColumnName("用户标识")
    private String oauthTokenUserAccount;
    /*(临时、有效、刷新)令牌生效时间*/
    @ColumnName("(临时、有效、刷新)令牌生效时间")
    private Date oauthTokenUpdateTime;
    /*过期时间(单位：秒，e.g:600s)*/
    @ColumnName("过期时间(单位：秒，e.g:600s)")
    private Integer oauthTokenExpireIn;
    /*1，当前update_time是code生效日期，expire_time是code过期时间；2，当前upd是token生效日期，exp是token过期时间；3,code信息已过期;4,令牌信息过期;5,刷新令牌过期;*/
    @ColumnName("1，当前update_time是code生效日期，expire_time是code过期时间；2，当前upd是token生效日期，exp是token过期时间；3,code信息已过期;4,令牌信息过期;5,刷新令牌过期;")
    private Integer oauthTokenState;
    /*描述*/
    @ColumnName("描述")
    private String oauthTokenRemark;
    /*租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;
}
