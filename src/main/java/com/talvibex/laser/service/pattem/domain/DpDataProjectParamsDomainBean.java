/*
 * Holds one attribute value of a project as a mutable Serializable bean. It ties a project code to
 * an attribute (dataPropertyCode) and an item (dataPparamsCode), and carries the value and its
 * original. It also holds copies of the item's type, entry mode, model code, length, decimal
 * places, render template and column name. Per their labels, index and struct let an item hold a
 * single data point or a set of values. All setters store as given except setTenantCode, which
 * trims.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/** 
 *  项目属性值。
 */
public class DpDataProjectParamsDomainBean  extends BaseDomain implements Serializable {

	/**
	 * Fixed serial version. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = -6521808673379412921L;

	private Integer dataPjtParamsId;
    
	@ColumnName("项目CODE")
    private String dataProjectCode;
    
	@ColumnName("属性主表CODE")
    private String dataPropertyCode;
    
	@ColumnName("属性（从表）CODE")
    private String dataPparamsCode;
   
	/**
	 * Current value as text, whatever its data type. dataPjtParamsValue_r keeps the original value
	 * alongside it, and the two are set independently.
	 */
	@ColumnName("属性值")
    private String dataPjtParamsValue;
    
	@ColumnName("原值")
    private String dataPjtParamsValue_r;
   
	/**
	 * Per its label, the position of this value when it belongs to a table or chart. It is boxed,
	 * so it is null when unused.
	 */
	@ColumnName("当值为数据表，或者chart的时候，需要索引")
    private Integer dataPjtParamsIndex;
    
	/**
	 * Per its label, 1 marks a single data point and 2 a data set. Any Integer is accepted.
	 */
	@ColumnName("1.数据点，2.数据集合")
    private Integer dataPjtParamsStruct;
    
	@ColumnName("数据类型CODE")
    private String dataPropDatatypeCode;
    
	@ColumnName("录入类型")
    private Integer dataPparamsRecordtype;
    
	/**
	 * As on the item bean: a calculation model code for entry mode 2, a dictionary item code for
	 * 3, a conversion type code for 4.
	 */
	@ColumnName("2.计算模型code，3.字典项code，4.转换类型code")
    private String modelCruleCode;
    
	@ColumnName("属性（从表）NAME")
    private String dataPparamsColumnName;
    
    private String tenantCode;
    
    
    
    public String getDataPropertyCode() {
		return dataPropertyCode;
	}
    
    /**
     * Accessor for a field declared further down. Java resolves fields regardless of declaration
     * order.
     */
    public String getDataProjectParamsCode() {
		return dataProjectParamsCode;
	}

	public void setDataProjectParamsCode(String dataProjectParamsCode) {
		this.dataProjectParamsCode = dataProjectParamsCode;
	}

	public String getDataPjtParamsValue_r() {
		return dataPjtParamsValue_r;
	}

	public void setDataPjtParamsValue_r(String dataPjtParamsValue_r) {
		this.dataPjtParamsValue_r = dataPjtParamsValue_r;
	}

	public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}

	@ColumnName("数据长度")
	private Integer dataPparamsLength;
    
	@ColumnName("渲染模板CODE")
    private String dataMarkerCode;

	@ColumnName("小数点位数")
	private String dataPparamsPointNum;

	/**
	 * Business key of this value row, distinct from the numeric dataPjtParamsId.
	 */
	@ColumnName("项目参数表业务主键")
	private String dataProjectParamsCode;

	public Integer getDataPparamsLength() {
		return dataPparamsLength;
	}

	public void setDataPparamsLength(Integer dataPparamsLength) {
		this.dataPparamsLength = dataPparamsLength;
	}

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

	public String getDataPparamsColumnName() {
		return dataPparamsColumnName;
	}

	public void setDataPparamsColumnName(String dataPparamsColumnName) {
		this.dataPparamsColumnName = dataPparamsColumnName;
	}

	public Integer getDataPjtParamsId() {
		return dataPjtParamsId;
	}

	public void setDataPjtParamsId(Integer dataPjtParamsId) {
		this.dataPjtParamsId = dataPjtParamsId;
	}

	public String getDataProjectCode() {
		return dataProjectCode;
	}

	public void setDataProjectCode(String dataProjectCode) {
		this.dataProjectCode = dataProjectCode;
	}

	public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	public void setDataPparamsCode(String dataPparamsCode) {
		this.dataPparamsCode = dataPparamsCode;
	}

	public String getDataPjtParamsValue() {
		return dataPjtParamsValue;
	}

	public void setDataPjtParamsValue(String dataPjtParamsValue) {
		this.dataPjtParamsValue = dataPjtParamsValue;
	}

	public Integer getDataPjtParamsIndex() {
		return dataPjtParamsIndex;
	}

	public void setDataPjtParamsIndex(Integer dataPjtParamsIndex) {
		this.dataPjtParamsIndex = dataPjtParamsIndex;
	}

	public Integer getDataPjtParamsStruct() {
		return dataPjtParamsStruct;
	}

	public void setDataPjtParamsStruct(Integer dataPjtParamsStruct) {
		this.dataPjtParamsStruct = dataPjtParamsStruct;
	}

	public String getDataPropDatatypeCode() {
		return dataPropDatatypeCode;
	}

	public void setDataPropDatatypeCode(String dataPropDatatypeCode) {
		this.dataPropDatatypeCode = dataPropDatatypeCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims whitespace, so " T01 " becomes "T01". Null stays null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
   

}
