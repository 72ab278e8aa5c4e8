/*
 * Holds one dimension row as mutable, serializable fields on top of BaseDomain. Each field is read
 * and written through a plain getter and setter pair. Most fields carry an @ColumnName label. The
 * id is an Integer, so it stays null until a value is assigned, and every other field is a String.
 * That includes the condition and the threshold, which are kept as text and never parsed or
 * compared here. setTenantCode is the one setter that changes its input.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModelDimenDomainBean
 * </p>
 * <p>
 * Description: 计算模型维度表
 * </p>
 *
 */
public class DpDataModelDimenDomainBean extends BaseDomain implements Serializable {
	/**
	 * Fixed serialVersionUID. Keep it when fields change compatibly, because Java serialization
	 * rejects objects written under a different value.
	 */
	private static final long serialVersionUID = 89411184583328037L;
	
	/** 维度主键ID */
	@ColumnName("维度主键ID")
	private Integer dataModdimenId;
	
	/** 外键，关联模型主表 */
    private String dataModelcode;
    
    /** 维度CODE */
	@ColumnName("维度CODE")
	private String dataModdimenCode;
	
	/** 属性CODE */
	@ColumnName("属性CODE")
	private String dataPparamsCode;
	
	/** 属性名 */
	@ColumnName("属性名称")
	private String dataPparamsColumnname;
	
	/** 属性英文名 */
	@ColumnName("属性英文名")
	private String dataPparamsColumncode;

	
	/** 维度（选项，有字典） */
	@ColumnName("维度（选项，有字典）")
	private String dataModdimenDimension;
	
	/** 条件（大于，小于等等） */
	@ColumnName("条件（大于，小于等等）")
	private String dataModdimenCondition;
	
	/** 阀值 */
	@ColumnName("阀值")
	private String dataModdimenValue;
	
	private String tenantCode;


	public String getDataPparamsCode() {
		return dataPparamsCode;
	}

	public void setDataPparamsCode(String dataPparamsCode) {
		this.dataPparamsCode = dataPparamsCode;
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

    public Integer getDataModdimenId() {
		return dataModdimenId;
	}

	public void setDataModdimenId(Integer dataModdimenId) {
		this.dataModdimenId = dataModdimenId;
	}

    /**
     * The field and its property are spelled dataModelcode, with a lowercase c, so this bean
     * property name differs from dataModelCode in the other model beans.
     */
    public String getDataModelcode() {
        return dataModelcode;
    }

    public void setDataModelcode(String dataModelcode) {
        this.dataModelcode = dataModelcode;
    }
    
    public String getDataModdimenCode() {
		return dataModdimenCode;
	}

	public void setDataModdimenCode(String dataModdimenCode) {
		this.dataModdimenCode = dataModdimenCode;
	}
	
	public String getDataModdimenDimension() {
		return dataModdimenDimension;
	}

	public void setDataModdimenDimension(String dataModdimenDimension) {
		this.dataModdimenDimension = dataModdimenDimension;
	}
	
	public String getDataModdimenCondition() {
		return dataModdimenCondition;
	}

	public void setDataModdimenCondition(String dataModdimenCondition) {
		this.dataModdimenCondition = dataModdimenCondition;
	}

	public String getDataModdimenValue() {
		return dataModdimenValue;
	}

	public void setDataModdimenValue(String dataModdimenValue) {
		this.dataModdimenValue = dataModdimenValue;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace, so " T01 " is stored as "T01". Null stays null, and a
        // string of only spaces becomes the empty string rather than null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
