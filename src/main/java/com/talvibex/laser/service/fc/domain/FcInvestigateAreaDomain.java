/*
 * Holds one row of area-based inspection pricing as a mutable bean whose getters and setters only
 * store and return field values, with no checks. The row carries investigateFeetempCode, a string
 * with the same field name as the code field of FcInvestigateFeetempDomain; nothing here verifies
 * that such a template exists. The id field has no @ColumnName label, and all fields default to
 * null.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 地域对应考察费用表
 *
 */
public class FcInvestigateAreaDomain extends BaseDomain implements Serializable{
    /**
     * Explicit so serialized rows stay readable only while this value is left unchanged.
     */
    private static final long serialVersionUID =  -3031644574272785071L;

    //主键
    private Integer investigateAreaId;

    //代码
    @ColumnName("代码")
    private String investigateAreaCode;

    //名称
    @ColumnName("名称")
    private String investigateAreaName;

    //价格
    @ColumnName("价格")
    private BigDecimal investigateAreaAmt;

    //考察模板代码
    @ColumnName("考察模板代码")
    private String investigateFeetempCode;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //地域代码
    @ColumnName("地域代码")
    private String investigateAreaInfo;

    //省市数据
    @ColumnName("省市数据")
    private String investigateAreaData;

    /**
     * Unlike the later accessors, this pair and the area-data pair have no doc comments; they
     * behave the same way, returning and assigning the field directly.
     */
    public String getInvestigateFeetempCode() {
        return investigateFeetempCode;
    }

    public void setInvestigateFeetempCode(String investigateFeetempCode) {
        this.investigateFeetempCode = investigateFeetempCode;
    }

    /**
     * Returns the data string exactly as stored; whatever format it holds is neither parsed nor
     * checked here.
     */
    public String getInvestigateAreaData() {
        return investigateAreaData;
    }

    public void setInvestigateAreaData(String investigateAreaData) {
        this.investigateAreaData = investigateAreaData;
    }


    /**
     *设置:主键
     */
    public void setInvestigateAreaId(Integer investigateAreaId) {
        this.investigateAreaId = investigateAreaId;
    }

    /**
     *获取:主键
     */
    public Integer getInvestigateAreaId() {
        return investigateAreaId;
    }
    /**
     *设置:代码
     */
    public void setInvestigateAreaCode(String investigateAreaCode) {
        this.investigateAreaCode = investigateAreaCode;
    }

    /**
     *获取:代码
     */
    public String getInvestigateAreaCode() {
        return investigateAreaCode;
    }
    /**
     *设置:名称
     */
    public void setInvestigateAreaName(String investigateAreaName) {
        this.investigateAreaName = investigateAreaName;
    }

    /**
     *获取:名称
     */
    public String getInvestigateAreaName() {
        return investigateAreaName;
    }
    /**
     *设置:价格
     */
    public void setInvestigateAreaAmt(BigDecimal investigateAreaAmt) {
        // The price is kept as a BigDecimal, so a value such as 12.50 keeps its scale of 2; null
        // here is distinct from BigDecimal.ZERO.
        this.investigateAreaAmt = investigateAreaAmt;
    }

    /**
     *获取:价格
     */
    public BigDecimal getInvestigateAreaAmt() {
        return investigateAreaAmt;
    }
    /**
     *设置:appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     *获取:appcode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
    /**
     *设置:租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     *获取:租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }
    /**
     *设置:地域代码
     */
    public void setInvestigateAreaInfo(String investigateAreaInfo) {
        // Independent of investigateAreaCode: setting one never changes the other.
        this.investigateAreaInfo = investigateAreaInfo;
    }

    /**
     *获取:地域代码
     */
    public String getInvestigateAreaInfo() {
        return investigateAreaInfo;
    }

}
