/*
 * Holds one inspection-fee template row, a code and name plus app and tenant strings, as a mutable
 * bean with plain getters and setters that neither validate nor copy.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 考察费用模板表
 *
 */
public class FcInvestigateFeetempDomain extends BaseDomain implements Serializable{
    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID =  7266202787644504042L;

    private Integer investigateFeetempId;

    //模板编号
    @ColumnName("代码")
    private String investigateFeetempCode;

    //名称
    @ColumnName("名称")
    private String investigateFeetempName;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;



    public void setInvestigateFeetempId(Integer investigateFeetempId) {
        this.investigateFeetempId = investigateFeetempId;
    }

    public Integer getInvestigateFeetempId() {
        return investigateFeetempId;
    }
    /**
     *设置:模板编号
     */
    public void setInvestigateFeetempCode(String investigateFeetempCode) {
        // Accepts any string, including null or empty, with no format or uniqueness check;
        // FcInvestigateAreaDomain has a field of the same name and type.
        this.investigateFeetempCode = investigateFeetempCode;
    }

    /**
     *获取:模板编号
     */
    public String getInvestigateFeetempCode() {
        return investigateFeetempCode;
    }
    /**
     *设置:名称
     */
    public void setInvestigateFeetempName(String investigateFeetempName) {
        this.investigateFeetempName = investigateFeetempName;
    }

    /**
     *获取:名称
     */
    public String getInvestigateFeetempName() {
        return investigateFeetempName;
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

}
