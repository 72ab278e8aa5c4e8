/*
 * Holds one serializable key and text value pair together with position and address parts (city,
 * area, road, detail) and a tenant code, on top of BaseDomain. Every one of the nine fields has a
 * hand-written getter and setter, so Lombok's @Data generates none of those and adds only equals,
 * hashCode and toString over these fields.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

import lombok.Data;

@Data
public class OcContractproDomain extends BaseDomain implements Serializable{
	 /**
	  * Fixed so that serialized instances stay readable after recompiling, as long as this value
	  * is left unchanged.
	  */
	 private static final long serialVersionUID = -6969562407566493447L;
	    @ColumnName("自增列")
    private Integer contractproId;//自增列
    @ColumnName("扩展key")
    private String contractproKey;//扩展key
    @ColumnName("扩展值（文本）")
    private String contractproValue;//扩展值（文本）
    private String positionName;
    private String cityName;//城市名
    private String areaName;//地区名
    private String roadName;//街道名
    private String addressDetail;//详细地址
    @ColumnName("租户ID")
    private String tenantCode;//租户ID
    
    
   
	
	
	/**
	 * Accessors are plain pass-throughs with no validation, so null is stored and returned as
	 * given.
	 */
	public Integer getContractproId() {
		return contractproId;
	}
	public String getContractproKey() {
		return contractproKey;
	}
	public String getContractproValue() {
		return contractproValue;
	}
	public String getPositionName() {
		return positionName;
	}
	public String getCityName() {
		return cityName;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getRoadName() {
		return roadName;
	}
	public String getAddressDetail() {
		return addressDetail;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setContractproId(Integer contractproId) {
		this.contractproId = contractproId;
	}
	public void setContractproKey(String contractproKey) {
		this.contractproKey = contractproKey;
	}
	public void setContractproValue(String contractproValue) {
		this.contractproValue = contractproValue;
	}
	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
    
    
}
