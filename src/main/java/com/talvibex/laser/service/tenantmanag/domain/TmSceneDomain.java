/*
 * Carries one scene record as a serializable bean that extends BaseDomain. Each getter returns its
 * field and each setter stores its argument, with no checks or defaults, so nulls and any string
 * pass through unchanged. Most fields carry a @ColumnName label, and flags and categories are held
 * as string codes rather than numbers. Besides the flat scene columns, it holds a list of
 * TmSceneTag model objects and a separate sceneTag string. Nothing here keeps those two in step.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.tenantmanag.model.TmSceneTag;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TmSceneDomain extends BaseDomain implements Serializable {
    /**
     * Fixed stream version. Changing it makes previously serialized instances of this class fail
     * to deserialize with InvalidClassException.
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
    /**
     * The type is a text code, so callers compare it as a string. No default is set, so it stays
     * null until a setter fills it.
     */
    @ColumnName("类型:app产品；op场景；")
    private String sceneType;
    @ColumnName("场景名称")
    private String sceneName;
    @ColumnName("流程图")
    private String sceneFlow;
    @ColumnName("场景图标")
    private String sceneIconUrl;
    /**
     * Boxed Integer, so it can be null. Unboxing it for sorting or arithmetic while unset throws
     * NullPointerException.
     */
    @ColumnName("顺序")
    private Integer sceneOrder;
    /**
     * Held as the string "0" or "1" per its label, not as a boolean. Comparisons must therefore be
     * textual: "0".equals(sceneLast), not a numeric test.
     */
    @ColumnName("末级0是1不是（不能选择开通）")
    private String sceneLast;
    @ColumnName("收费类型0不收费1收费")
    private String sceneDeposit;
    /**
     * The charging method is a single-digit string code. It is read together with sceneDeposit,
     * since the label gives codes for charging or not charging, and sceneDepositamt gives the
     * amount.
     */
    @ColumnName("收费方式0按月1按年2按天3按次数")
    private String sceneDeposittype;
    /**
     * BigDecimal keeps the amount exact. Use compareTo to compare amounts, because equals treats
     * 10.0 and 10.00 as different values.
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

    /**
     * Returns the stored list reference itself, so a caller adding or removing entries changes
     * this object's list. It is null until the setter is called.
     */
    public List<TmSceneTag> getTmSceneTagList() {
        return tmSceneTagList;
    }

    /**
     * Stores the caller's list reference directly without copying, so later changes to that list
     * show through getTmSceneTagList. Passing null clears it.
     */
    public void setTmSceneTagDomainList(List<TmSceneTag> tmSceneTagList) {
        this.tmSceneTagList = tmSceneTagList;
    }

    private List<TmSceneTag> tmSceneTagList;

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
    /**
     * BigDecimal is immutable, so handing out the stored instance lets no caller alter this
     * object's amount.
     */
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
