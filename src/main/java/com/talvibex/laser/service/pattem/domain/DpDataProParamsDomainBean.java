/*
 * Holds one item row of an attribute or indicator, linked to its parent row by dataPropertyCode,
 * as a mutable Serializable bean. Besides position, display name, length and a note, it records
 * how the value is entered (dataPparamsRecordtype). Depending on that mode, modelCruleCode names
 * the model, dictionary item or conversion that applies. It also carries the data type and render
 * template codes. Every setter stores its argument unchanged except setTenantCode, which trims.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/** 
 *  属性/指标属性项从表
 */
public class DpDataProParamsDomainBean  extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = -6521822102174042566L;

	@ColumnName("ID")
	private Integer dataPparamsId;
    
	@ColumnName("属性/指标属性项从表")
    private String dataPparamsCode;
    
	/**
	 * Code of the parent attribute row, labelled as the master-table foreign key. The bean stores
	 * it without checking it.
	 */
	@ColumnName("属性/指标属性项主表外键")
    private String dataPropertyCode;
    
	/**
	 * Boxed, so an unset order is null rather than 0. Code sorting on it must handle null.
	 */
	@ColumnName("顺序")
    private Integer dataPparamsOrder;
   
	@ColumnName("显示名字")
    private String dataPparamsColumnname;
    
	@ColumnName("记录编码")
    private String dataPparamsColumncode;
    
	@ColumnName("备注")
    private String dataPparamsComent;
   
	@ColumnName("长度")
    private Integer dataPparamsLength;
    
	@ColumnName("外部数据源")
    private String dataPparamsPrecision;
   
	/**
	 * Entry mode code. Per its label, 1 is direct entry, 2 secondary entry, 3 selection and 4
	 * conversion. The bean accepts any Integer, including null.
	 */
	@ColumnName("录入类型1.直接录入。2.二次录入。3.选择。4.转换")
    private Integer dataPparamsRecordtype;
   
	/**
	 * Name counterpart of dataPparamsRecordtype. The two are set independently, so keeping them
	 * consistent is up to the caller.
	 */
	@ColumnName("录入类型名称1.直接录入。2.二次录入。3.选择。4.转换")
    private String dataPparamsRecordtypeName;
   
	/**
	 * Its meaning depends on dataPparamsRecordtype: with 2 it names a calculation model, with 3 a
	 * dictionary item, with 4 a conversion type. For 1 its label gives it no meaning.
	 */
	@ColumnName("2.计算模型code，3.字典项code，4.转换类型code")
    private String modelCruleCode;
    
	/**
	 * Data type code and name are stored side by side. Calling one setter does not update the
	 * other.
	 */
	@ColumnName("数据类型")
    private String dataPropDatatypeCode;
	@ColumnName("数据类型名称")
    private String dataPropDatatypeName;
   
	@ColumnName("渲染模板CODE")
    private String dataMarkerCode;

	/**
	 * Decimal places kept as a String, such as "2", so a caller needing a number must parse it.
	 */
	@ColumnName("小数点位数")
	private String dataPparamsPointNum;






	private String tenantCode;
	
	
	
	
	
	
public String getDataMarkerCode() {
		return dataMarkerCode;
	}

	public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}

public String getDataPparamsPointNum() {
	return dataPparamsPointNum;
}

public void setDataPparamsPointNum(String dataPparamsPointNum) {
	this.dataPparamsPointNum = dataPparamsPointNum;
}
	
	
	
	
	
	
	public String getDataPparamsRecordtypeName() {
		return dataPparamsRecordtypeName;
	}

	public void setDataPparamsRecordtypeName(String dataPparamsRecordtypeName) {
		this.dataPparamsRecordtypeName = dataPparamsRecordtypeName;
	}

	public String getDataPropDatatypeName() {
		return dataPropDatatypeName;
	}

	public void setDataPropDatatypeName(String dataPropDatatypeName) {
		this.dataPropDatatypeName = dataPropDatatypeName;
	}

	public Integer getDataPparamsId() {
		return dataPparamsId;
	}

	public void setDataPparamsId(Integer dataPparamsId) {
		this.dataPparamsId = dataPparamsId;
	}

	public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	public void setDataPparamsCode(String dataPparamsCode) {
		this.dataPparamsCode = dataPparamsCode;
	}

	public String getDataPropertyCode() {
		return dataPropertyCode;
	}

	public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}

	public Integer getDataPparamsOrder() {
		return dataPparamsOrder;
	}

	public void setDataPparamsOrder(Integer dataPparamsOrder) {
		this.dataPparamsOrder = dataPparamsOrder;
	}

	public String getDataPparamsColumnname() {
		return dataPparamsColumnname;
	}

	public void setDataPparamsColumnname(String dataPparamsColumnname) {
		this.dataPparamsColumnname = dataPparamsColumnname;
	}

	public String getDataPparamsColumncode() {
		return dataPparamsColumncode;
	}

	public void setDataPparamsColumncode(String dataPparamsColumncode) {
		this.dataPparamsColumncode = dataPparamsColumncode;
	}

	public String getDataPparamsComent() {
		return dataPparamsComent;
	}

	public void setDataPparamsComent(String dataPparamsComent) {
		this.dataPparamsComent = dataPparamsComent;
	}

	public Integer getDataPparamsLength() {
		return dataPparamsLength;
	}

	public void setDataPparamsLength(Integer dataPparamsLength) {
		this.dataPparamsLength = dataPparamsLength;
	}

	public String getDataPparamsPrecision() {
		return dataPparamsPrecision;
	}

	public void setDataPparamsPrecision(String dataPparamsPrecision) {
		this.dataPparamsPrecision = dataPparamsPrecision;
	}

	public Integer getDataPparamsRecordtype() {
		return dataPparamsRecordtype;
	}

	public void setDataPparamsRecordtype(Integer dataPparamsRecordtype) {
		this.dataPparamsRecordtype = dataPparamsRecordtype;
	}

	public String getModelCruleCode() {
		return modelCruleCode;
	}

	public void setModelCruleCode(String modelCruleCode) {
		this.modelCruleCode = modelCruleCode;
	}

	public String getDataPropDatatypeCode() {
		return dataPropDatatypeCode;
	}

	public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
		this.dataPropDatatypeCode = dataPropDatatypeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims whitespace, so " T01 " becomes "T01". Null stays null instead of throwing.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	

	
	

   
}
