/*
 * Carries the fields of a calculation model: its code and name, a display expression and a
 * separate calculation string, three echo-back values, a note, and two Integer type codes. Every
 * value is set and read through plain accessors with no validation. Nothing here checks that the
 * display expression and the calculation string agree, or that the type codes fall in any range.
 * Every field except the id and the tenant code carries an @ColumnName label. The class extends
 * BaseDomain and supports Java serialization.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModelDomainBean
 * </p>
 * <p>
 * Description: 计算模型表
 * </p>
 *
 */
public class DpDataModelDomainBean extends BaseDomain implements Serializable {
	/**
	 * Java compares this id on read, so changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 7103394377505329630L;
	
	private Integer dataModelId;
	
	/** 模型code */
	@ColumnName("计算模型CODE")
	private String dataModelCode;
	
	/**
	 * The accessors for this field sit between it and the remaining fields; Java gives this
	 * declaration order no meaning.
	 */
	@ColumnName("计算模型名称")
	private String dataModelName;
	
	public String getDataModelName() {
		return dataModelName;
	}

	public void setDataModelName(String dataModelName) {
		this.dataModelName = dataModelName;
	}

	/** 属性code */
	@ColumnName("计算属性从表CODE")
	private String dataPparamsCode;
	
	/** 计算模型类型，1.属性；2.指标 */
	@ColumnName("计算模型类型。1.属性；2.指标")
	private Integer dataModelType;
	
	/** 计算公式 ,用于显示 */
	@ColumnName("计算公式,用于显示")
	private String dataModelExpression;

	/** 说明 */
	@ColumnName("说明")
	private String dataModelNote;
	
	/** 计算引擎 ,用于计算*/
	@ColumnName("计算引擎,用于计算")
	private String dataModelCalculation;
	
	/** 用于回显code ,用于显示*/
	@ColumnName("计算模型回显code")
	private String dataModelScode;
	
	/** 用于回显value ,用于显示*/
	@ColumnName("计算模型回显value")
	private String dataModelSvalue;
	
	/** 用于回显name ,用于显示*/
	@ColumnName("计算模型回显name")
	private String dataModelSname;
	
	/** 计算公式类型（1.数值计算；2.逻辑计算||&&等等） */
	@ColumnName("计算公式类型（1.数值计算；2.逻辑计算||&&等等）")
	private Integer dataModelCalcutype;
	
	private String tenantCode;
	
    public Integer getDataModelId() {
		return dataModelId;
	}
	public void setDataModelId(Integer dataModelId) {
		this.dataModelId = dataModelId;
	}
	public String getDataModelCode() {
		return dataModelCode;
	}
	public void setDataModelCode(String dataModelCode) {
		this.dataModelCode = dataModelCode;
	}

	public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	public void setDataPparamsCode(String dataPparamsCode) {
		this.dataPparamsCode = dataPparamsCode;
	}

	/**
	 * Returns the boxed value, so a caller that unboxes it to int gets a NullPointerException when
	 * the type was never set.
	 */
	public Integer getDataModelType() {
		return dataModelType;
	}

	public void setDataModelType(Integer dataModelType) {
		this.dataModelType = dataModelType;
	}
	
	public String getDataModelExpression() {
		return dataModelExpression;
	}

	public void setDataModelExpression(String dataModelExpression) {
		this.dataModelExpression = dataModelExpression;
	}
	
	public String getDataModelNote() {
		return dataModelNote;
	}

	public void setDataModelNote(String dataModelNote) {
		this.dataModelNote = dataModelNote;
	}

	public String getDataModelCalculation() {
		return dataModelCalculation;
	}

	public void setDataModelCalculation(String dataModelCalculation) {
		this.dataModelCalculation = dataModelCalculation;
	}
	
	public String getDataModelScode() {
		return dataModelScode;
	}

	public void setDataModelScode(String dataModelScode) {
		this.dataModelScode = dataModelScode;
	}

	public String getDataModelSvalue() {
		return dataModelSvalue;
	}

	public void setDataModelSvalue(String dataModelSvalue) {
		this.dataModelSvalue = dataModelSvalue;
	}

	public String getDataModelSname() {
		return dataModelSname;
	}

	public void setDataModelSname(String dataModelSname) {
		this.dataModelSname = dataModelSname;
	}

	/**
	 * This is also boxed and nullable, so the same unboxing caution applies.
	 */
	public Integer getDataModelCalcutype() {
		return dataModelCalcutype;
	}

	public void setDataModelCalcutype(Integer dataModelCalcutype) {
		this.dataModelCalcutype = dataModelCalcutype;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Stores the trimmed value, so "  T01\t" becomes "T01". Null is kept as null instead of
        // throwing.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
