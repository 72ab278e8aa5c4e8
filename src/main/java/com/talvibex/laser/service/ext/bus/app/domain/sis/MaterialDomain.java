/*
 * Serializable bean for one material row of an equipment; fields are set and read as given, and
 * any may be null since none is initialised or checked.
 */
package com.talvibex.laser.service.ext.bus.app.domain.sis;

import java.io.Serializable;
import java.util.Date;

/**
 * A material (part) of an equipment in the SIS host's answer: its part and parent part, English name,
 * number of components and level in the equipment's bill.
 */
public class MaterialDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	/**
	 * Parent and own part are held as plain codes and names; nothing in this class links one
	 * MaterialDomain object to another.
	 */
	private String parentPartCode;

	private String parentPartName;

	private String partCode;

	private String partName;

	private String enPartName;

	/**
	 * Boxed Integer, so it stays null when the answer omits it, and unboxing it to int then throws
	 * NullPointerException.
	 */
	private Integer componentsNum;

	/**
	 * Also boxed and possibly null; this class sets no range on the level.
	 */
	private Integer belongLevel;

	/**
	 * Both timestamps are mutable Date objects kept by reference, not copied.
	 */
	private Date createTime;

	private Date updateTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentPartCode() {
		return parentPartCode;
	}

	public void setParentPartCode(String parentPartCode) {
		this.parentPartCode = parentPartCode;
	}

	public String getParentPartName() {
		return parentPartName;
	}

	public void setParentPartName(String parentPartName) {
		this.parentPartName = parentPartName;
	}

	public String getPartCode() {
		return partCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getEnPartName() {
		return enPartName;
	}

	public void setEnPartName(String enPartName) {
		this.enPartName = enPartName;
	}

	public Integer getComponentsNum() {
		return componentsNum;
	}

	public void setComponentsNum(Integer componentsNum) {
		this.componentsNum = componentsNum;
	}

	public Integer getBelongLevel() {
		return belongLevel;
	}

	public void setBelongLevel(Integer belongLevel) {
		this.belongLevel = belongLevel;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}
