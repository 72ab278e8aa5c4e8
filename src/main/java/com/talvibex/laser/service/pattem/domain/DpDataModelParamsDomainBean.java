/*
 * Describes one variable of a calculation model, tied to its model by dataModelCode. It holds two
 * property codes, a type code, a default, a condition and a limit. All values are held exactly as
 * given. The default, the condition and the limit are Strings and are not converted or compared
 * here. setTenantCode alone normalizes its input. Instances support Java serialization, and every
 * field other than the id and the tenant code is labelled with @ColumnName.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModelParamsDomainBean
 * </p>
 * <p>
 * Description: 计算模型变量表
 * </p>
 *
 */
public class DpDataModelParamsDomainBean extends BaseDomain implements Serializable {
	/**
	 * Serialization version id. Changing it makes objects serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = -1826300010243236676L;
	
	/**
	 * Unlabelled Integer key, which is null on a new instance until set.
	 */
	private Integer dataModparamsId;
	
	/** 模型code */
	@ColumnName("外键，关联模型主表")
	private String dataModelCode;
	
	/** 变量名 */
	@ColumnName("变量名")
	private String dataModparamsname;
	
	/** 属性code */
	@ColumnName("属性、指标CODE(变量对应的)")
	private String dataPparamsCodeF;
	
	/** 属性code */
	@ColumnName("属性、指标CODE(结果对应的)")
	private String dataPparamsCodeL;
	
	/** 类型：1.常量；2.变量 */
	@ColumnName("类型（1常量、2变量）")
	private Integer dataModparamsType;
	
	/** 默认值（为空的情况） */
	@ColumnName("默认值（为空的情况）")
	private String dataModparamsDefvalue;
	
	/** 条件 */
	@ColumnName("条件")
	private String dataModparamsCondition;
	
	/** 阀值（超过极限，则公式失效） */
	@ColumnName("阀值（超过极限，则公式失效）")
	private String dataModparamsLimvalue;
	
	private String tenantCode;

	
    public Integer getDataModparamsId() {
		return dataModparamsId;
	}
	
    public void setDataModparamsId(Integer dataModparamsId) {
		this.dataModparamsId = dataModparamsId;
	}
	
    public String getDataModelCode() {
		return dataModelCode;
	}
	
    public void setDataModelCode(String dataModelCode) {
		this.dataModelCode = dataModelCode;
	}
	
    public String getDataModparamsname() {
		return dataModparamsname;
	}
	
    public void setDataModparamsname(String dataModparamsname) {
		this.dataModparamsname = dataModparamsname;
	}

	/**
	 * F and L are two independent fields; setting one never touches the other.
	 */
	public String getDataPparamsCodeF() {
		return dataPparamsCodeF;
	}

	public void setDataPparamsCodeF(String dataPparamsCodeF) {
		this.dataPparamsCodeF = dataPparamsCodeF;
	}
	
	public String getDataPparamsCodeL() {
		return dataPparamsCodeL;
	}

	public void setDataPparamsCodeL(String dataPparamsCodeL) {
		this.dataPparamsCodeL = dataPparamsCodeL;
	}

	/**
	 * The type code is boxed, so unboxing an unset value to int throws a NullPointerException.
	 */
	public Integer getDataModparamsType() {
		return dataModparamsType;
	}

	public void setDataModparamsType(Integer dataModparamsType) {
		this.dataModparamsType = dataModparamsType;
	}

	public String getDataModparamsDefvalue() {
		return dataModparamsDefvalue;
	}

	public void setDataModparamsDefvalue(String dataModparamsDefvalue) {
		this.dataModparamsDefvalue = dataModparamsDefvalue;
	}
	
	public String getDataModparamsCondition() {
		return dataModparamsCondition;
	}

	public void setDataModparamsCondition(String dataModparamsCondition) {
		this.dataModparamsCondition = dataModparamsCondition;
	}

	public String getDataModparamsLimvalue() {
		return dataModparamsLimvalue;
	}

	public void setDataModparamsLimvalue(String dataModparamsLimvalue) {
		this.dataModparamsLimvalue = dataModparamsLimvalue;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims leading and trailing whitespace, for example " T01" becomes "T01". Passing null
        // stores null instead of throwing.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
