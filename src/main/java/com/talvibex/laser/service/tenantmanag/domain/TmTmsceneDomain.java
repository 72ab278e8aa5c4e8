/*
 * A plain serializable data bean whose @ColumnName labels describe a scene record: its codes,
 * parent code, role, type and order, a charge rule and amounts, a start and end date, settlement
 * figures, member and operator details, tenant codes, and a list of attached TmTmsceneProappDomain
 * entries. Each instance field is reached only through a getter and setter pair. These store or
 * return the reference as is, with no validation, defaults or copying. The labels give Chinese
 * column titles; the id and the entry list carry none.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TmTmsceneDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version. Changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -989933690871744954L;
    private Integer tmsceneId;
    @ColumnName("代码")
    private String tmsceneCode;
    @ColumnName("场景代码")
    private String sceneCode;
    /**
     * Label reads main role code; it is paired with sceneroleName, and neither is checked against
     * the other.
     */
    @ColumnName("主角色代码")
    private String sceneroleCode;
    @ColumnName("角色名称")
    private String sceneroleName;
    @ColumnName("类型")
    private String sceneType;
    /**
     * Label reads parent code. It holds another code as a plain string, and nothing here checks
     * that the parent exists or that the chain has no cycle.
     */
    @ColumnName("父代码")
    private String scenePcode;
    @ColumnName("场景名称")
    private String sceneName;
    /**
     * Boxed Integer, so an unset order is null rather than 0; code that sorts on it must handle
     * null.
     */
    @ColumnName("顺序")
    private Integer sceneOrder;
    /**
     * The label defines the codes: 0 means no charge and 1 means charge. Being a String, the field
     * accepts any other value without complaint.
     */
    @ColumnName("收费类型0不收费1收费")
    private String sceneDeposit;
    /**
     * The label defines the codes: 0 monthly, 1 yearly, 2 daily, 3 per use. Like sceneDeposit, it
     * is a free String and is not validated here.
     */
    @ColumnName("收费方式0按月1按年2按天3按次数")
    private String sceneDeposittype;
    /**
     * Label reads amount. It is kept as a BigDecimal so no binary rounding creeps in, and no scale
     * is applied here.
     */
    @ColumnName("金额")
    private BigDecimal sceneDepositamt;
    /**
     * Label reads start time. The getter returns the same mutable Date object, so a caller
     * changing it changes this bean too.
     */
    @ColumnName("开始时间")
    private Date tmsceneStart;
    /**
     * Label reads end time. Nothing here enforces that it falls after tmsceneStart.
     */
    @ColumnName("结束时间")
    private Date tmsceneEnd;
    /**
     * Label reads settlement quantity 1; it is stored independently of tmsceneDepositnum and is
     * not derived from it.
     */
    @ColumnName("结算数量1")
    private BigDecimal tmsceneDepositnum1;
    @ColumnName("结算数量")
    private BigDecimal tmsceneDepositnum;
    /**
     * Label reads settlement amount. It is set directly and is not computed from the quantity and
     * sceneDepositamt.
     */
    @ColumnName("结算金额")
    private BigDecimal tmsceneDepositamt;
    @ColumnName("留言")
    private String tmsceneRemrk;
    /**
     * Label reads target tenant, kept separate from tenantCode below, which is labelled tenant ID.
     */
    @ColumnName("目标租户")
    private String tmsceneTenant;

    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("操作员代码")
    private String userCode;
    /**
     * Label reads operator login name, paired with userCode labelled operator code.
     */
    @ColumnName("操作员登录名")
    private String userName;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("场景描述")
    private String sceneRemark;
    /**
     * Label reads extension parameters, held as one unparsed string.
     */
    @ColumnName("扩展参数")
    private String tmsceneConf;

    /**
     * Starts null rather than empty. The setter keeps the caller's list itself, so later changes
     * to that list show through the getter.
     */
    private List<TmTmsceneProappDomain> TmTmsceneProappDomainList;

    public List<TmTmsceneProappDomain> getTmTmsceneProappDomainList() {
        return TmTmsceneProappDomainList;
    }

    public void setTmTmsceneProappDomainList(List<TmTmsceneProappDomain> tmTmsceneProappDomainList) {
        // The parameter name differs from the field only in the case of its first letter, so this
        // assignment reaches the field without needing this.
        TmTmsceneProappDomainList = tmTmsceneProappDomainList;
    }

    public Integer getTmsceneId() {
        return this.tmsceneId;
    }

    public void setTmsceneId(Integer tmsceneId) {
        this.tmsceneId = tmsceneId;
    }

    public String getTmsceneCode() {
        return this.tmsceneCode;
    }

    public void setTmsceneCode(String tmsceneCode) {
        this.tmsceneCode = tmsceneCode;
    }

    public String getSceneCode() {
        return this.sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getSceneroleCode() {
        return this.sceneroleCode;
    }

    public void setSceneroleCode(String sceneroleCode) {
        this.sceneroleCode = sceneroleCode;
    }

    public String getSceneroleName() {
        return this.sceneroleName;
    }

    public void setSceneroleName(String sceneroleName) {
        this.sceneroleName = sceneroleName;
    }

    public String getSceneType() {
        return this.sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getScenePcode() {
        return this.scenePcode;
    }

    public void setScenePcode(String scenePcode) {
        this.scenePcode = scenePcode;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public Integer getSceneOrder() {
        return this.sceneOrder;
    }

    public void setSceneOrder(Integer sceneOrder) {
        this.sceneOrder = sceneOrder;
    }

    public String getSceneDeposit() {
        return this.sceneDeposit;
    }

    public void setSceneDeposit(String sceneDeposit) {
        this.sceneDeposit = sceneDeposit;
    }

    public String getSceneDeposittype() {
        return this.sceneDeposittype;
    }

    public void setSceneDeposittype(String sceneDeposittype) {
        this.sceneDeposittype = sceneDeposittype;
    }

    public BigDecimal getSceneDepositamt() {
        return this.sceneDepositamt;
    }

    public void setSceneDepositamt(BigDecimal sceneDepositamt) {
        this.sceneDepositamt = sceneDepositamt;
    }

    public Date getTmsceneStart() {
        return this.tmsceneStart;
    }

    public void setTmsceneStart(Date tmsceneStart) {
        this.tmsceneStart = tmsceneStart;
    }

    public Date getTmsceneEnd() {
        return this.tmsceneEnd;
    }

    public void setTmsceneEnd(Date tmsceneEnd) {
        this.tmsceneEnd = tmsceneEnd;
    }

    public BigDecimal getTmsceneDepositnum1() {
        return this.tmsceneDepositnum1;
    }

    public void setTmsceneDepositnum1(BigDecimal tmsceneDepositnum1) {
        this.tmsceneDepositnum1 = tmsceneDepositnum1;
    }

    public BigDecimal getTmsceneDepositnum() {
        return this.tmsceneDepositnum;
    }

    public void setTmsceneDepositnum(BigDecimal tmsceneDepositnum) {
        this.tmsceneDepositnum = tmsceneDepositnum;
    }

    public BigDecimal getTmsceneDepositamt() {
        return this.tmsceneDepositamt;
    }

    public void setTmsceneDepositamt(BigDecimal tmsceneDepositamt) {
        this.tmsceneDepositamt = tmsceneDepositamt;
    }

    public String getTmsceneRemrk() {
        return this.tmsceneRemrk;
    }

    public void setTmsceneRemrk(String tmsceneRemrk) {
        this.tmsceneRemrk = tmsceneRemrk;
    }

    public String getTmsceneTenant() {
        return this.tmsceneTenant;
    }

    public void setTmsceneTenant(String tmsceneTenant) {
        this.tmsceneTenant = tmsceneTenant;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSceneRemark() {
        return this.sceneRemark;
    }

    public void setSceneRemark(String sceneRemark) {
        this.sceneRemark = sceneRemark;
    }

    public String getTmsceneConf() {
        return this.tmsceneConf;
    }

    public void setTmsceneConf(String tmsceneConf) {
        this.tmsceneConf = tmsceneConf;
    }

}
