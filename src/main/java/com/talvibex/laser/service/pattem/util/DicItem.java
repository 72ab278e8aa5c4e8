/*
 * Serializable holder for one dictionary entry, with its business table, column, code, value,
 * remark, sort order and memo. The getters and setters only store and return the fields, with no
 * checks or defaults. It extends BaseDomain, so it carries whatever that base defines alongside
 * these fields.
 */
package com.talvibex.laser.service.pattem.util;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @desc dicItem<br>
 *
 */
public class DicItem extends BaseDomain implements Serializable {

    /**
     * A fixed id keeps serialized instances readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -4005457080137455965L;

	private Integer ddId; 
	
	private String ddTable;
	
	private String ddColumn;
	
	private String ddCode;
	
	private String ddValue;
	
	private String ddRemark;
	
	private Integer ddOrder;
	
	private String memo;
    public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * ddId:
	 * ddId
	 * @return Integer
	 */
	public Integer getDdId(){
		return ddId;
	}
	
	public void setDdId(Integer ddId){
		this.ddId = ddId;
	}
	/**
	 * ddTable:
	 * 业务表
	 * @return String
	 */
	public String getDdTable(){
		return ddTable;
	}
	
	public void setDdTable(String ddTable){
		this.ddTable = ddTable;
	}
	/**
	 * ddColumn:
	 * 业务字段
	 * @return String
	 */
	public String getDdColumn(){
		return ddColumn;
	}
	
	public void setDdColumn(String ddColumn){
		this.ddColumn = ddColumn;
	}
	/**
	 * ddCode:
	 * 业务编码
	 * @return String
	 */
	public String getDdCode(){
		return ddCode;
	}
	
	public void setDdCode(String ddCode){
		this.ddCode = ddCode;
	}
	/**
	 * ddValue:
	 * 业务值
	 * @return String
	 */
	public String getDdValue(){
		return ddValue;
	}
	
	public void setDdValue(String ddValue){
		this.ddValue = ddValue;
	}
	/**
	 * ddRemark:
	 * 业务说明
	 * @return String
	 */
	public String getDdRemark(){
		return ddRemark;
	}
	
	public void setDdRemark(String ddRemark){
		this.ddRemark = ddRemark;
	}
	/**
	 * ddOrder:
	 * ddOrder
	 * @return Integer
	 */
	public Integer getDdOrder(){
		return ddOrder;
	}
	
	public void setDdOrder(Integer ddOrder){
		this.ddOrder = ddOrder;
	}
}
