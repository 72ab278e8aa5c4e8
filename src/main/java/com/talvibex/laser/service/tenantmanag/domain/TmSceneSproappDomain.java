/*
 * Holds one link between a scene and an application, together with the supplier and settlement
 * terms, as a serializable bean extending BaseDomain. Accessors only store and return values, with
 * no checks. The scene and tenant are referenced by code strings (sceneCode, tenantCode) rather
 * than object references, so relating a row to its scene means matching sceneCode values.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class TmSceneSproappDomain extends BaseDomain implements Serializable {
    /**
     * Fixed stream version. Changing it breaks deserializing instances written with the old value.
     */
    private static final long serialVersionUID = 936645681617062165L;
    //ID主键
    @ColumnName("ID主键")
    private Integer sceneSproappId;
    @ColumnName("代码")
    private String sceneSproappCode;
    @ColumnName("代码")
    private String proappCode;
    /**
     * The category is a string code from "0" to "2" per its label, compared as text rather than as
     * a number.
     */
    @ColumnName("分类0运营1中台2前台")
    private String proappSort;
    @ColumnName("应用名称")
    private String proappName;
    @ColumnName("供应商代码")
    private String memberCode;
    @ColumnName("供应商名称")
    private String memberName;
    /**
     * The settlement type is a string code, "0" or "1", held as text. Null stays null, since no
     * default is applied.
     */
    @ColumnName("结算类型0实时1月结")
    private String sceneSproappDeposit;
    /**
     * This code decides how sceneSproappDepositamt is read. Per the label, with "0" a value of 5
     * is a fixed amount of 5, and with "1" it is 5 percent.
     */
    @ColumnName("结算方式0固定金额1百分比")
    private String sceneSproappSort;
    /**
     * BigDecimal keeps settlement values exact. Compare with compareTo, since equals treats 5.0
     * and 5.00 as unequal.
     */
    @ColumnName("结算方式对应的值")
    private BigDecimal sceneSproappDepositamt;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Links the row to a scene by code only. No scene object is held here.
     */
    @ColumnName("场景代码")
    private String sceneCode;

    public Integer getSceneSproappId() {
        return sceneSproappId;
    }

    public void setSceneSproappId(Integer sceneSproappId) {
        this.sceneSproappId = sceneSproappId;
    }

    public String getSceneSproappCode() {
        return sceneSproappCode;
    }

    public void setSceneSproappCode(String sceneSproappCode) {
        this.sceneSproappCode = sceneSproappCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getProappSort() {
        return proappSort;
    }

    public void setProappSort(String proappSort) {
        this.proappSort = proappSort;
    }

    public String getProappName() {
        return proappName;
    }

    public void setProappName(String proappName) {
        this.proappName = proappName;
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

    public String getSceneSproappDeposit() {
        return sceneSproappDeposit;
    }

    public void setSceneSproappDeposit(String sceneSproappDeposit) {
        this.sceneSproappDeposit = sceneSproappDeposit;
    }

    public String getSceneSproappSort() {
        return sceneSproappSort;
    }

    public void setSceneSproappSort(String sceneSproappSort) {
        this.sceneSproappSort = sceneSproappSort;
    }

    public BigDecimal getSceneSproappDepositamt() {
        return sceneSproappDepositamt;
    }

    public void setSceneSproappDepositamt(BigDecimal sceneSproappDepositamt) {
        this.sceneSproappDepositamt = sceneSproappDepositamt;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }
}
