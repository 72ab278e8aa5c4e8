/*
 * Holds one link between a specification code and an SPU code, as a serializable record built on
 * BaseDomain. Getters and setters pass values through unchanged and unchecked. Every field except
 * specRelationId carries a @ColumnName label.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * SPU规格关联DO
 */
public class RsSpecRelationDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Altering it breaks loading of instances written with the previous
     * value.
     */
    private static final long serialVersionUID = 8323309926549531030L;

    /**
     * A boxed Integer with no label; it is null until set, so readers must allow for a missing id.
     */
    private Integer specRelationId;

    @ColumnName(value = "代码")
    private String specRelationCode;

    @ColumnName(value = "规格代码")
    private String specCode;

    /**
     * Together with specCode, this names the other end of the link. Nothing stops either one from
     * being null or empty.
     */
    @ColumnName(value = "SPU代码")
    private String spuCode;

    @ColumnName(value = "appcode")
    private String appmanageIcode;

    @ColumnName(value = "租户ID")
    private String tenantCode;

    public Integer getSpecRelationId() {
        return specRelationId;
    }

    public void setSpecRelationId(Integer specRelationId) {
        this.specRelationId = specRelationId;
    }

    public String getSpecRelationCode() {
        return specRelationCode;
    }

    public void setSpecRelationCode(String specRelationCode) {
        this.specRelationCode = specRelationCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
