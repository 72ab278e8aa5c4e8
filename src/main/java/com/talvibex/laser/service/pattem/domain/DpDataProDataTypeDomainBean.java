/*
 * Holds one attribute data-type record as a plain mutable bean that extends BaseDomain and is
 * Serializable. Each field has a getter and a setter, and every setter stores its argument
 * unchanged except setTenantCode, which trims it. Every field except tenantCode carries a
 * @ColumnName label string.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/** 属性数据类型
 */
public class DpDataProDataTypeDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. Changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 3148862414734775208L;
	
	@ColumnName("属性数据类型ID")
	private  Integer  dataPropDatatypeId;
	
	@ColumnName("属性数据类型code")
	private  String  dataPropDatatypeCode;
	
	@ColumnName("属性数据类型名称")
	private  String  dataPropDatatypeName;
	
	@ColumnName("格式化公式")
	private  String  dataPropDatatypeFormat;
	
	/**
	 * Holds the type name as free text, such as int or double per its label. Nothing in this bean
	 * checks or converts it.
	 */
	@ColumnName("属性数据类型：int，double等等")
	private  String  dataPropDatatypeType;
	
	@ColumnName("说明")
	private  String  dataPropDatatypeNote;

	/**
	 * The bean only stores and returns this string, whatever its label and name suggest.
	 */
	@ColumnName("外部数据源")
	private String dataPropDatatypePreci;
	@ColumnName("模板CODE")
	private String dataMarkerCode;


	private String tenantCode;
	
	
	
	public String getDataPropDatatypePreci() {
		return dataPropDatatypePreci;
	}

	public void setDataPropDatatypePreci(String dataPropDatatypePreci) {
		this.dataPropDatatypePreci = dataPropDatatypePreci;
	}

	public String getDataMarkerCode() {
		return dataMarkerCode;
	}

	public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}

	public Integer getDataPropDatatypeId() {
		return dataPropDatatypeId;
	}

	public void setDataPropDatatypeId(Integer dataPropDatatypeId) {
		this.dataPropDatatypeId = dataPropDatatypeId;
	}

	public String getDataPropDatatypeCode() {
		return dataPropDatatypeCode;
	}

	public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
		this.dataPropDatatypeCode = dataPropDatatypeCode;
	}

	public String getDataPropDatatypeName() {
		return dataPropDatatypeName;
	}

	public void setDataPropDatatypeName(String dataPropDatatypeName) {
		this.dataPropDatatypeName = dataPropDatatypeName;
	}

	public String getDataPropDatatypeFormat() {
		return dataPropDatatypeFormat;
	}

	public void setDataPropDatatypeFormat(String dataPropDatatypeFormat) {
		this.dataPropDatatypeFormat = dataPropDatatypeFormat;
	}

	public String getDataPropDatatypeType() {
		return dataPropDatatypeType;
	}

	public void setDataPropDatatypeType(String dataPropDatatypeType) {
		this.dataPropDatatypeType = dataPropDatatypeType;
	}

	public String getDataPropDatatypeNote() {
		return dataPropDatatypeNote;
	}

	public void setDataPropDatatypeNote(String dataPropDatatypeNote) {
		this.dataPropDatatypeNote = dataPropDatatypeNote;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims surrounding whitespace, so " T01 " is stored as "T01" and an all-blank string
		// becomes empty. Null is kept as null rather than dereferenced.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
	
	
	
}
