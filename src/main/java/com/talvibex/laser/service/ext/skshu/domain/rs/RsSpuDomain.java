/*
 * Holds one SPU with its name, brand, category and description, plus a list of specification
 * records and a state number, as a serializable record over BaseDomain. Getters and setters pass
 * values through unchanged and unchecked, so every field is null until set.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * SPU DO
 */
public class RsSpuDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Changing it breaks reading of older serialized instances.
     */
    private static final long serialVersionUID = 360071374053112100L;

    /**
     * A boxed Integer with no label; it is null until set.
     */
    private Integer spuId;

    @ColumnName(value = "代码")
    private String spuCode;

    @ColumnName(value = "SPU名称")
    private String spuName;

    @ColumnName(value = "品牌代码")
    private String brandCode;

    @ColumnName(value = "分类代码")
    private String pntreeCode;

    @ColumnName(value = "详情描述")
    private String spuRemark;

    @ColumnName(value = "appcode")
    private String appmanageIcode;

    @ColumnName(value = "租户ID")
    private String tenantCode;

    private List<RsSpecDomain> specList;

    /**
     * A boxed Integer with no label and no enforced range; null means it was never set.
     */
    private Integer dataOpbillstate;



    public List<RsSpecDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecDomain> specList) {
        this.specList = specList;
    }

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getSpuRemark() {
        return spuRemark;
    }

    public void setSpuRemark(String spuRemark) {
        this.spuRemark = spuRemark;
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

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}
}
