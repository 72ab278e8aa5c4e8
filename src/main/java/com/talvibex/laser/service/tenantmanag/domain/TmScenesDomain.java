/*
 * Carries a scene record with the same scene columns as TmSceneDomain, plus record-keeping fields:
 * creation and modification dates, a memo and a data-state integer. Unlike TmSceneDomain, it holds
 * tags only as two strings, sceneTag and tmSceneTag, rather than a list of tag objects. The class
 * is a serializable bean extending BaseDomain. Accessors store and return values without checks or
 * copies.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TmScenesDomain extends BaseDomain implements Serializable {
    /**
     * This value equals TmSceneDomain's. The two classes still stay apart during deserialization,
     * because the stream also records the class name.
     */
    private static final long serialVersionUID = 4148469853652882710L;
    //ID主键
    private Integer sceneId;
    @ColumnName("代码")
    private String sceneCode;
    @ColumnName("父代码")
    private String scenePcode;
    @ColumnName("主角色代码")
    private String sceneroleCode;
    @ColumnName("角色名称")
    private String sceneroleName;
    @ColumnName("类型:app产品；op场景；")
    private String sceneType;
    @ColumnName("场景名称")
    private String sceneName;
    @ColumnName("流程图")
    private String sceneFlow;
    @ColumnName("场景图标")
    private String sceneIconUrl;
    /**
     * Boxed Integer that may be null. Unboxing it to int for ordering while unset throws
     * NullPointerException.
     */
    @ColumnName("顺序")
    private Integer sceneOrder;
    /**
     * Flag kept as the string "0" or "1" per its label, so it must be compared as text, not as a
     * number or boolean.
     */
    @ColumnName("末级0是1不是（不能选择开通）")
    private String sceneLast;
    @ColumnName("收费类型0不收费1收费")
    private String sceneDeposit;
    @ColumnName("收费方式0按月1按年2按天3按次数")
    private String sceneDeposittype;
    /**
     * BigDecimal keeps the charge exact. Use compareTo rather than equals, because 10.0 and 10.00
     * are not equal under equals.
     */
    @ColumnName("金额")
    private BigDecimal sceneDepositamt;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("协议")
    private String sceneConf;
    @ColumnName("场景描述")
    private String sceneRemark;
    private String sceneTag;
    private String tmSceneTag;
    /**
     * Date is mutable. The stored instance is shared with whoever set or read it.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    /**
     * Boxed Integer with no default, so it is null until set.
     */
    private Integer dataState;

    /**
     * Returns the boxed value. Assigning it to an int while unset throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the stored Date itself, so a caller calling setTime on it changes this object's
     * creation date too.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Stores the caller's Date reference without copying, so later edits to that Date show through
     * this object.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTmSceneTag() {
        return tmSceneTag;
    }

    public void setTmSceneTag(String tmSceneTag) {
        this.tmSceneTag = tmSceneTag;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getScenePcode() {
        return scenePcode;
    }

    public void setScenePcode(String scenePcode) {
        this.scenePcode = scenePcode;
    }

    public String getSceneroleCode() {
        return sceneroleCode;
    }

    public void setSceneroleCode(String sceneroleCode) {
        this.sceneroleCode = sceneroleCode;
    }

    public String getSceneroleName() {
        return sceneroleName;
    }

    public void setSceneroleName(String sceneroleName) {
        this.sceneroleName = sceneroleName;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneFlow() {
        return sceneFlow;
    }

    public void setSceneFlow(String sceneFlow) {
        this.sceneFlow = sceneFlow;
    }

    public String getSceneIconUrl() {
        return sceneIconUrl;
    }

    public void setSceneIconUrl(String sceneIconUrl) {
        this.sceneIconUrl = sceneIconUrl;
    }

    public Integer getSceneOrder() {
        return sceneOrder;
    }

    public void setSceneOrder(Integer sceneOrder) {
        this.sceneOrder = sceneOrder;
    }

    public String getSceneLast() {
        return sceneLast;
    }

    public void setSceneLast(String sceneLast) {
        this.sceneLast = sceneLast;
    }

    public String getSceneDeposit() {
        return sceneDeposit;
    }

    public void setSceneDeposit(String sceneDeposit) {
        this.sceneDeposit = sceneDeposit;
    }

    public String getSceneDeposittype() {
        return sceneDeposittype;
    }

    public void setSceneDeposittype(String sceneDeposittype) {
        this.sceneDeposittype = sceneDeposittype;
    }

    public BigDecimal getSceneDepositamt() {
        return sceneDepositamt;
    }

    public void setSceneDepositamt(BigDecimal sceneDepositamt) {
        this.sceneDepositamt = sceneDepositamt;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSceneConf() {
        return sceneConf;
    }

    public void setSceneConf(String sceneConf) {
        this.sceneConf = sceneConf;
    }

    public String getSceneRemark() {
        return sceneRemark;
    }

    public void setSceneRemark(String sceneRemark) {
        this.sceneRemark = sceneRemark;
    }


}
