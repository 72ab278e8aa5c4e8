/*
 * Holds one project task as a mutable Serializable bean. The task points at a result item
 * (dataPparamsCode) of an attribute in a project and carries a status, an index into the project's
 * parameter values, a type and a count. Values pass through the setters unchanged, except that
 * setTenantCode trims.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DpDataProjectTaskDomainBean extends BaseDomain implements Serializable {
	
	/**
	 * Fixed serial version. Changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = -1940543057227191812L;

	private Integer dataProjectTaskId;
	
	@ColumnName("项目CODE")
    private String dataProjectCode;
    
	@ColumnName("属性主表CODE")
    private String dataPropertyCode;
    
	@ColumnName("属性CODE(RESULT)")
    private String dataPparamsCode;
    
	/**
	 * Per its label, 1 means waiting to be calculated and 2 means calculated. The bean does not
	 * enforce any transition between them.
	 */
	@ColumnName("状态（1.待计算，2.已计算）")
    private Integer dataProjectTaskStatus;
    
	/**
	 * Per its label, the index of the params entry in the project's value rows, the counterpart of
	 * dataPjtParamsIndex on the project params bean.
	 */
	@ColumnName("项目从表里面params的索引")
    private Integer dataProjectTaskIndex;
    
	@ColumnName("项目任务类别")
	private Integer dataProjectTaskType;

	/**
	 * Primitive int with no label, so it defaults to 0 rather than null, and a 0 cannot be told
	 * apart from unset.
	 */
	private int countNum;

	public String getDataPropertyCode() {
		return dataPropertyCode;
	}

	public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}

	public int getCountNum() {
		return countNum;
	}

	public void setCountNum(int countNum) {
		this.countNum = countNum;
	}
	
	
	public Integer getDataProjectTaskType() {
		return dataProjectTaskType;
	}



	public void setDataProjectTaskType(Integer dataProjectTaskType) {
		this.dataProjectTaskType = dataProjectTaskType;
	}

	public Integer getDataProjectTaskId() {
		return dataProjectTaskId;
	}

	public void setDataProjectTaskId(Integer dataProjectTaskId) {
		this.dataProjectTaskId = dataProjectTaskId;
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

	public Integer getDataProjectTaskStatus() {
		return dataProjectTaskStatus;
	}

	public void setDataProjectTaskStatus(Integer dataProjectTaskStatus) {
		this.dataProjectTaskStatus = dataProjectTaskStatus;
	}

	public Integer getDataProjectTaskIndex() {
		return dataProjectTaskIndex;
	}

	public void setDataProjectTaskIndex(Integer dataProjectTaskIndex) {
		this.dataProjectTaskIndex = dataProjectTaskIndex;
	}

	/**
	 * Declared after its neighbours' accessors. The position has no effect on how the field
	 * behaves.
	 */
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims whitespace, so " T01 " becomes "T01". Null stays null instead of throwing.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
}
