/*
 * Carries one greenhouse record as a plain mutable bean: each private field is tagged with a
 * @ColumnName label and exposed through a matching getter and setter pair, with no checks or
 * conversions between them. Shared behavior comes from BaseDomain, and Serializable lets instances
 * be written with Java serialization.
 */
package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DevGreenhouseDomain extends BaseDomain implements Serializable {

	/**
	 * Declared explicitly, so serialized instances keep this version id when fields are added or
	 * removed; without it Java would derive the id from the class shape, and any field change
	 * would alter it.
	 */
	private static final long serialVersionUID = 2483693770701678736L;
		/**大棚ID*/
		@ColumnName("大棚ID")
		private Integer greenhouseId;

		/**大棚CODE*/
		@ColumnName("大棚CODE")
		private String greenhouseCode;

		/**大棚序号*/
		@ColumnName("大棚序号")
		private String greenhouseNo;

		/**大棚名称*/
		@ColumnName("大棚名称")
		private String greenhouseName;

		/**维度*/
		@ColumnName("维度")
		private String greenhouseLat;

		/**经度*/
		@ColumnName("经度")
		private String greenhouseLon;

		/**相关号码*/
		@ColumnName("相关号码")
		private String relevantCode;

		/**备注*/
		@ColumnName("备注")
		private String remark;

		/**租户ID*/
		@ColumnName("租户ID")
		private String tenantCode;

	public Integer getGreenhouseId(){
		return this.greenhouseId;
	}
	
	public void setGreenhouseId(Integer greenhouseId){
		this.greenhouseId = greenhouseId;
	}

	public String getGreenhouseCode(){
		return this.greenhouseCode;
	}
	
	public void setGreenhouseCode(String greenhouseCode){
		this.greenhouseCode = greenhouseCode;
	}

	public String getGreenhouseNo(){
		return this.greenhouseNo;
	}
	
	public void setGreenhouseNo(String greenhouseNo){
		this.greenhouseNo = greenhouseNo;
	}

	public String getGreenhouseName(){
		return this.greenhouseName;
	}
	
	public void setGreenhouseName(String greenhouseName){
		this.greenhouseName = greenhouseName;
	}

	public String getGreenhouseLat(){
		return this.greenhouseLat;
	}
	
	/**
	 * Latitude and longitude stay as the text given, so no numeric range or format is checked
	 * here; a caller that needs numbers must parse them itself.
	 */
	public void setGreenhouseLat(String greenhouseLat){
		this.greenhouseLat = greenhouseLat;
	}

	public String getGreenhouseLon(){
		return this.greenhouseLon;
	}
	
	public void setGreenhouseLon(String greenhouseLon){
		this.greenhouseLon = greenhouseLon;
	}

	public String getRelevantCode(){
		return this.relevantCode;
	}
	
	public void setRelevantCode(String relevantCode){
		this.relevantCode = relevantCode;
	}

	public String getRemark(){
		return this.remark;
	}
	
	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getTenantCode(){
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}

}
