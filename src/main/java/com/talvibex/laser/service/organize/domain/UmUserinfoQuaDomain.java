package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Carries one qualification row of a user info record; each field maps to the column named by its
 * ColumnName label, and every field may be null since nothing here sets or checks a value.
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed so that instances serialized earlier still deserialize after fields are added or
	 * reordered.
	 */
	private static final long serialVersionUID = -1500357544527465043L;

	/**
	 * Has no ColumnName label, unlike the other fields, so anything that reads those labels leaves
	 * this one out.
	 */
	private Integer userinfoQuaId;

    /**
     * Shares its label with userinfoCode, so the label alone does not tell the two columns apart.
     */
    @ColumnName("代码")
    private String userinfoQuaCode;

    @ColumnName("代码")
    private String userinfoCode;

    @ColumnName("会员名称")
    private String userinfoCompname;

    @ColumnName("资质代码英文编码")
    private String qualityCode;

    @ColumnName("属性")
    private String userinfoQuaKey;

    /**
     * The Vaule spelling is carried by the getter and setter names too, so renaming the field
     * alone breaks property binding by name.
     */
    @ColumnName("值")
    private String userinfoQuaVaule;

    @ColumnName("值")
    private String userinfoQuaVaule1;

    @ColumnName("值")
    private String userinfoQuaVaule2;

    /**
     * Five url fields share one label; their order comes only from the numeric suffix in the name.
     */
    @ColumnName("url")
    private String userinfoQuaUrl;

    @ColumnName("url")
    private String userinfoQuaUrl1;

    @ColumnName("url")
    private String userinfoQuaUrl2;

    @ColumnName("url")
    private String userinfoQuaUrl3;

    @ColumnName("url")
    private String userinfoQuaUrl4;

    /**
     * Kept as Integer rather than int so an unset level stays null instead of reading as zero.
     */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;

    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Labelled as an ID but held as a String code, matching getTenantCode on the channel send
     * models.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     *
     * @return USERINFO_QUA_ID
     */
    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    /**
     * 代码
     * @return USERINFO_QUA_CODE 代码
     */
    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    /**
     * 代码
     * @param userinfoQuaCode 代码
     */
    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode;
    }

    /**
     * 代码
     * @return USERINFO_CODE 代码
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    /**
     * 代码
     * @param userinfoCode 代码
     */
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    /**
     * 会员名称
     * @return USERINFO_COMPNAME 会员名称
     */
    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    /**
     * 会员名称
     * @param userinfoCompname 会员名称
     */
    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    /**
     * 资质代码英文编码
     * @return QUALITY_CODE 资质代码英文编码
     */
    public String getQualityCode() {
        return qualityCode;
    }

    /**
     * 资质代码英文编码
     * @param qualityCode 资质代码英文编码
     */
    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    /**
     * 属性
     * @return USERINFO_QUA_KEY 属性
     */
    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    /**
     * 属性
     * @param userinfoQuaKey 属性
     */
    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    /**
     * 值
     * @return USERINFO_QUA_VAULE 值
     */
    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    /**
     * 值
     * @param userinfoQuaVaule 值
     */
    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    /**
     * 值
     * @return USERINFO_QUA_VAULE1 值
     */
    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    /**
     * 值
     * @param userinfoQuaVaule1 值
     */
    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
    }

    /**
     * 值
     * @return USERINFO_QUA_VAULE2 值
     */
    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    /**
     * 值
     * @param userinfoQuaVaule2 值
     */
    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2;
    }

    /**
     * url
     * @return USERINFO_QUA_URL url
     */
    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    /**
     * url
     * @param userinfoQuaUrl url
     */
    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
    }

    /**
     * url
     * @return USERINFO_QUA_URL1 url
     */
    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    /**
     * url
     * @param userinfoQuaUrl1 url
     */
    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1;
    }

    /**
     * url
     * @return USERINFO_QUA_URL2 url
     */
    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    /**
     * url
     * @param userinfoQuaUrl2 url
     */
    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2;
    }

    /**
     * url
     * @return USERINFO_QUA_URL3 url
     */
    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }

    /**
     * url
     * @param userinfoQuaUrl3 url
     */
    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3;
    }

    /**
     * url
     * @return USERINFO_QUA_URL4 url
     */
    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    /**
     * url
     * @param userinfoQuaUrl4 url
     */
    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4;
    }

    /**
     * 会员等级
     * @return USERINFO_QUA_LEVEL 会员等级
     */
    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    /**
     * 会员等级
     * @param userinfoQuaLevel 会员等级
     */
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    /**
     * appcode
     * @return APPMANAGE_ICODE appcode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * appcode
     * @param appmanageIcode appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 租户ID
     * @return TENANT_CODE 租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户ID
     * @param tenantCode 租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
