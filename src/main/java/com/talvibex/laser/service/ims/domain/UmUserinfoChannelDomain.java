package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 描述 会员渠道实体
 *
 */
public class UmUserinfoChannelDomain extends BaseDomain implements Serializable{

    /**
     * The class is Serializable, so this value must stay fixed while serialized instances of the
     * old shape may still be read back; changing it makes those streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8462057470939361576L;
    private Integer userinfoChannelId;
    @ColumnName("代码")
    private String userinfoChannelCode;
    /**
     * This carries the same "代码" label as userinfoChannelCode and userCode, so a lookup by label
     * alone cannot tell these three fields apart; tell them apart by field name.
     */
    @ColumnName("代码")
    private String userinfoCode;
    @ColumnName("会员名称")
    private String userinfoCompname;
    @ColumnName("资质代码英文编码")
    private String qualityCode;
    @ColumnName("属性")
    private String userinfoChannelKey;
    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * The three value fields share one label, and so do the five url fields below, so a mapping
     * that goes by label cannot tell the numbered fields apart. The field and accessor names spell
     * "Vaule"; renaming them changes the property names that reflection-based binding sees.
     */
    @ColumnName("值")
    private String userinfoChannelVaule;
    @ColumnName("值")
    private String userinfoChannelVaule1;
    @ColumnName("值")
    private String userinfoChannelVaule2;
    @ColumnName("url")
    private String userinfoChannelUrl;
    @ColumnName("url")
    private String userinfoChannelUrl1;
    @ColumnName("url")
    private String userinfoChannelUrl2;
    @ColumnName("url")
    private String userinfoChannelUrl3;
    @ColumnName("url")
    private String userinfoChannelUrl4;
    /**
     * This Integer level and the String userinfoChannelName below both carry the "会员等级" label,
     * although they hold different types.
     */
    @ColumnName("会员等级")
    private Integer userinfoChannelLevel;
    /**
     * The label matches userinfoChannelLevel, but this field is a String; a mapping by label must
     * not treat the two as one column.
     */
    @ColumnName("会员等级")
    private String userinfoChannelName;
    /**
     * The field is named appmanageIcode while its label reads "appcode"; match on the field name,
     * not the label.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * The label says "ID", but the field holds a String code, not a numeric id.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("代码")
    private String userCode;
    @ColumnName("昵称")
    private String userNickname;
    /**
     * Every field is a wrapper type or String, so an unset value stays null rather than 0 or
     * false, and callers can tell "not given" from a real zero. Unboxing an unset Integer such as
     * this one into an int throws NullPointerException.
     */
    private Integer dataState;
	/**
	 * 获取
	 * @return Integer userinfoChannelId
	 */
	public Integer getUserinfoChannelId() {
		return userinfoChannelId;
	}
	/**
	 * 设置
	 * @param Integer userinfoChannelId
	 */
	public void setUserinfoChannelId(Integer userinfoChannelId) {
		this.userinfoChannelId = userinfoChannelId;
	}
	/**
	 * 获取 代码
	 * @return String userinfoChannelCode
	 */
	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}
	/**
	 * 设置 代码
	 * @param String userinfoChannelCode
	 */
	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}
	/**
	 * 获取 代码
	 * @return String userinfoCode
	 */
	public String getUserinfoCode() {
		return userinfoCode;
	}
	/**
	 * 设置 代码
	 * @param String userinfoCode
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	/**
	 * 获取 会员名称
	 * @return String userinfoCompname
	 */
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	/**
	 * 设置 会员名称
	 * @param String userinfoCompname
	 */
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	/**
	 * 获取 资质代码英文编码
	 * @return String qualityCode
	 */
	public String getQualityCode() {
		return qualityCode;
	}
	/**
	 * 设置 资质代码英文编码
	 * @param String qualityCode
	 */
	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}
	/**
	 * 获取 属性
	 * @return String userinfoChannelKey
	 */
	public String getUserinfoChannelKey() {
		return userinfoChannelKey;
	}
	/**
	 * 设置 属性
	 * @param String userinfoChannelKey
	 */
	public void setUserinfoChannelKey(String userinfoChannelKey) {
		this.userinfoChannelKey = userinfoChannelKey;
	}
	/**
	 * 获取 渠道代码
	 * @return String channelCode
	 */
	public String getChannelCode() {
		return channelCode;
	}
	/**
	 * 设置 渠道代码
	 * @param String channelCode
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * 获取 渠道名称
	 * @return String channelName
	 */
	public String getChannelName() {
		return channelName;
	}
	/**
	 * 设置 渠道名称
	 * @param String channelName
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	/**
	 * 获取 值
	 * @return String userinfoChannelVaule
	 */
	public String getUserinfoChannelVaule() {
		// All accessors pass the value through unchanged, with no null check, trimming or copying;
		// any validation has to happen in the caller.
		return userinfoChannelVaule;
	}
	/**
	 * 设置 值
	 * @param String userinfoChannelVaule
	 */
	public void setUserinfoChannelVaule(String userinfoChannelVaule) {
		this.userinfoChannelVaule = userinfoChannelVaule;
	}
	/**
	 * 获取 值
	 * @return String userinfoChannelVaule1
	 */
	public String getUserinfoChannelVaule1() {
		return userinfoChannelVaule1;
	}
	/**
	 * 设置 值
	 * @param String userinfoChannelVaule1
	 */
	public void setUserinfoChannelVaule1(String userinfoChannelVaule1) {
		this.userinfoChannelVaule1 = userinfoChannelVaule1;
	}
	/**
	 * 获取 值
	 * @return String userinfoChannelVaule2
	 */
	public String getUserinfoChannelVaule2() {
		return userinfoChannelVaule2;
	}
	/**
	 * 设置 值
	 * @param String userinfoChannelVaule2
	 */
	public void setUserinfoChannelVaule2(String userinfoChannelVaule2) {
		this.userinfoChannelVaule2 = userinfoChannelVaule2;
	}
	/**
	 * 获取 url
	 * @return String userinfoChannelUrl
	 */
	public String getUserinfoChannelUrl() {
		return userinfoChannelUrl;
	}
	/**
	 * 设置 url
	 * @param String userinfoChannelUrl
	 */
	public void setUserinfoChannelUrl(String userinfoChannelUrl) {
		this.userinfoChannelUrl = userinfoChannelUrl;
	}
	/**
	 * 获取 url
	 * @return String userinfoChannelUrl1
	 */
	public String getUserinfoChannelUrl1() {
		return userinfoChannelUrl1;
	}
	/**
	 * 设置 url
	 * @param String userinfoChannelUrl1
	 */
	public void setUserinfoChannelUrl1(String userinfoChannelUrl1) {
		this.userinfoChannelUrl1 = userinfoChannelUrl1;
	}
	/**
	 * 获取 url
	 * @return String userinfoChannelUrl2
	 */
	public String getUserinfoChannelUrl2() {
		return userinfoChannelUrl2;
	}
	/**
	 * 设置 url
	 * @param String userinfoChannelUrl2
	 */
	public void setUserinfoChannelUrl2(String userinfoChannelUrl2) {
		this.userinfoChannelUrl2 = userinfoChannelUrl2;
	}
	/**
	 * 获取 url
	 * @return String userinfoChannelUrl3
	 */
	public String getUserinfoChannelUrl3() {
		return userinfoChannelUrl3;
	}
	/**
	 * 设置 url
	 * @param String userinfoChannelUrl3
	 */
	public void setUserinfoChannelUrl3(String userinfoChannelUrl3) {
		this.userinfoChannelUrl3 = userinfoChannelUrl3;
	}
	/**
	 * 获取 url
	 * @return String userinfoChannelUrl4
	 */
	public String getUserinfoChannelUrl4() {
		return userinfoChannelUrl4;
	}
	/**
	 * 设置 url
	 * @param String userinfoChannelUrl4
	 */
	public void setUserinfoChannelUrl4(String userinfoChannelUrl4) {
		this.userinfoChannelUrl4 = userinfoChannelUrl4;
	}
	/**
	 * 获取 会员等级
	 * @return Integer userinfoChannelLevel
	 */
	public Integer getUserinfoChannelLevel() {
		return userinfoChannelLevel;
	}
	/**
	 * 设置 会员等级
	 * @param Integer userinfoChannelLevel
	 */
	public void setUserinfoChannelLevel(Integer userinfoChannelLevel) {
		this.userinfoChannelLevel = userinfoChannelLevel;
	}
	/**
	 * 获取 会员等级
	 * @return String userinfoChannelName
	 */
	public String getUserinfoChannelName() {
		return userinfoChannelName;
	}
	/**
	 * 设置 会员等级
	 * @param String userinfoChannelName
	 */
	public void setUserinfoChannelName(String userinfoChannelName) {
		this.userinfoChannelName = userinfoChannelName;
	}
	/**
	 * 获取 appcode
	 * @return String appmanageIcode
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	/**
	 * 设置 appcode
	 * @param String appmanageIcode
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * 获取 租户ID
	 * @return String tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * 设置 租户ID
	 * @param String tenantCode
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * 获取 代码
	 * @return String userCode
	 */
	public String getUserCode() {
		return userCode;
	}
	/**
	 * 设置 代码
	 * @param String userCode
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	/**
	 * 获取 昵称
	 * @return String userNickname
	 */
	public String getUserNickname() {
		return userNickname;
	}
	/**
	 * 设置 昵称
	 * @param String userNickname
	 */
	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
	/**
	 * 获取 状态
	 * @return Integer dataState
	 */
	public Integer getDataState() {
		return dataState;
	}
	/**
	 * 设置 状态
	 * @param Integer dataState
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
    
}
