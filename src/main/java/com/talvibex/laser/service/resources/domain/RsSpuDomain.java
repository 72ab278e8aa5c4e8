/*
 * Serializable data holder for a SPU: its code, name, brand, category, description, app code and
 * tenant, plus the list of its specifications and a state number. It has getters and setters only,
 * and the list setter keeps the caller's list object rather than a copy.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsSpuDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 360071374053112100L;
    
    /**
     * Integer id with no column label; it is null until set.
     */
    private Integer spuId;
    
    @ColumnName("代码")
    private String spuCode;//代码
    
    @ColumnName("SPU名称")
    private String spuName;//SPU名称
    
    @ColumnName("品牌代码")
    private String brandCode;//品牌代码
    
    @ColumnName("分类代码")
    private String pntreeCode;//分类代码
    
    @ColumnName("详情描述")
    private String spuRemark;//详情描述
    
    @ColumnName("appcode")
    private String appmanageIcode;//应用编号

    @ColumnName("租户ID")
    private String tenantCode;//租户
    
    private List<RsSpecDomain> specList;

    /**
     * This field is also unlabelled. As an Integer it can be null, which is distinct from any
     * numeric state.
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
