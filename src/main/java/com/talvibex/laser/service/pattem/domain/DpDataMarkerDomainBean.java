/*
 * Holds one model template: its type, name, render mode and code, per-axis settings for X, Y and
 * Z, output format and shape, the template code, and a tenant code. It is a serializable
 * BaseDomain bean whose @ColumnName labels describe each column. The setters do not check that
 * flags or types lie in their documented ranges, so a value such as 2 for a 0 or 1 flag is stored
 * unchanged. Only setTenantCode alters its input.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**  
* 类名称：DpDataMarkerDomainBean 
* 类描述：模型模板
 */
public class DpDataMarkerDomainBean extends BaseDomain implements Serializable{
	
	/**
	 * The fixed serialVersionUID lets serialized templates stay readable after compatible edits to
	 * the field list.
	 */
	private static final long serialVersionUID = 1680171127655157809L;
	/** 模型模板ID*/
	private Integer dataMarkerId;
	
	/**模板类型（1.数据类型模板2.表单模板） */
	@ColumnName("模板类型（1.数据类型模板2.表单模板）")
	private Integer dataMarkerType;
	
	/**模板名称 */
	@ColumnName("模板名称")
	private String dataMarkerName;
	
	/**模板渲染方式*/
	@ColumnName("模板渲染方式")
	private Integer dataMarkerDraw;
	
	/**模板CODE*/
	@ColumnName("模板CODE")
	private String dataMarkerCode;
	
	/**模板X轴变量类型（可以选择的类型:属性，指标）*/
	@ColumnName("模板X轴变量类型（可以选择的类型:属性，指标）")
	private Integer dataMarkerXintype;
	
	/**模板X轴变量个数（1，2，3，...，n）*/
	@ColumnName("模板X轴变量个数（1，2，3，...，n）")
	private Integer dataMarkerXinnum;
	
	/**模板Y轴变量类型（可以选择的类型:属性，指标）*/
	@ColumnName("模板Y轴变量类型（可以选择的类型:属性，指标）")
	private Integer dataMarkerYintype;
	
	/**模板Y轴变量个数（1，2，3，...，n）*/
	@ColumnName("模板Y轴变量个数（1，2，3，...，n）")
	private Integer dataMarkerYinnum;
	
	/**模板Z轴变量类型（可以选择的类型:属性，指标）*/
	@ColumnName("模板Z轴变量类型（可以选择的类型:属性，指标）")
	private Integer dataMarkerZintype;
	
	/**模板Z轴变量个数（1，2，3，...，n）*/
	@ColumnName("模板Z轴变量个数（1，2，3，...，n）")
	private Integer dataMarkerZinnum;
	
	/**返回数据格式（json,xml,object）*/
	@ColumnName("返回数据格式（json,xml,object）")
	private String dataMarkerOutformat;
	
	/**返回数据类型（object对象，list集合）*/
	@ColumnName("返回数据类型（object对象，list集合）")
	private String dataMarkerOuttype;
	
	/**模板是否需要x轴（0，不需要；1，需要）*/
	@ColumnName("模板是否需要x轴（0，不需要；1，需要）")
	private Integer dataMarkerX;
	
	/**模板是否需要y轴（0，不需要；1，需要）*/
	@ColumnName("模板是否需要y轴（0，不需要；1，需要）")
	private Integer dataMarkerY;
	
	/**模板是否需要z轴（0，不需要；1，需要）*/
	@ColumnName("模板是否需要z轴（0，不需要；1，需要）")
	private Integer dataMarkerZ;
	
	/**x轴数据类型（0变量，1常量）*/
	@ColumnName("x轴数据类型（0变量，1常量）")
	private Integer dataMarkerXType;
	
	/**y轴数据类型（0变量，1常量）*/
	@ColumnName("y轴数据类型（0变量，1常量）")
	private Integer dataMarkerYType;
	
	/**z轴数据类型（0变量，1常量）*/
	@ColumnName("z轴数据类型（0变量，1常量）")
	private Integer dataMarkerZType;
	
	/**模板代码*/
	@ColumnName("模板代码")
	private String dataMarkerHtml;
	
	/** 租户编号*/
	private String tenantCode;


	/**
	 * Render mode is a nullable Integer with no range check, so null is returned until a value is
	 * set.
	 */
	public Integer getDataMarkerDraw() {
		return dataMarkerDraw;
	}


	public void setDataMarkerDraw(Integer dataMarkerDraw) {
		this.dataMarkerDraw = dataMarkerDraw;
	}


	public Integer getDataMarkerId() {
		return dataMarkerId;
	}


	public void setDataMarkerId(Integer dataMarkerId) {
		this.dataMarkerId = dataMarkerId;
	}


	public Integer getDataMarkerType() {
		return dataMarkerType;
	}


	public void setDataMarkerType(Integer dataMarkerType) {
		this.dataMarkerType = dataMarkerType;
	}


	public String getDataMarkerName() {
		return dataMarkerName;
	}


	public void setDataMarkerName(String dataMarkerName) {
		this.dataMarkerName = dataMarkerName;
	}


	public String getDataMarkerCode() {
		return dataMarkerCode;
	}


	public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}


	public Integer getDataMarkerXintype() {
		return dataMarkerXintype;
	}


	/**
	 * The X input type is an Integer code for attribute or indicator; any Integer, including null,
	 * is stored as given.
	 */
	public void setDataMarkerXintype(Integer dataMarkerXintype) {
		this.dataMarkerXintype = dataMarkerXintype;
	}


	public Integer getDataMarkerXinnum() {
		return dataMarkerXinnum;
	}


	/**
	 * The X input count is not checked against zero or negatives, so 0 or -1 is stored as passed.
	 */
	public void setDataMarkerXinnum(Integer dataMarkerXinnum) {
		this.dataMarkerXinnum = dataMarkerXinnum;
	}


	public Integer getDataMarkerYintype() {
		return dataMarkerYintype;
	}


	/**
	 * The Y getters and setters follow the X pattern exactly: type and count codes stored as
	 * given, with no cross-check between them.
	 */
	public void setDataMarkerYintype(Integer dataMarkerYintype) {
		this.dataMarkerYintype = dataMarkerYintype;
	}


	public Integer getDataMarkerYinnum() {
		return dataMarkerYinnum;
	}


	public void setDataMarkerYinnum(Integer dataMarkerYinnum) {
		this.dataMarkerYinnum = dataMarkerYinnum;
	}


	public Integer getDataMarkerZintype() {
		return dataMarkerZintype;
	}


	/**
	 * The Z type and count behave the same way as X and Y, and nothing links them to whether the Z
	 * flag says the axis is needed.
	 */
	public void setDataMarkerZintype(Integer dataMarkerZintype) {
		this.dataMarkerZintype = dataMarkerZintype;
	}


	public Integer getDataMarkerZinnum() {
		return dataMarkerZinnum;
	}


	public void setDataMarkerZinnum(Integer dataMarkerZinnum) {
		this.dataMarkerZinnum = dataMarkerZinnum;
	}


	public String getDataMarkerOutformat() {
		return dataMarkerOutformat;
	}


	public void setDataMarkerOutformat(String dataMarkerOutformat) {
		this.dataMarkerOutformat = dataMarkerOutformat;
	}


	public String getDataMarkerOuttype() {
		return dataMarkerOuttype;
	}


	public void setDataMarkerOuttype(String dataMarkerOuttype) {
		this.dataMarkerOuttype = dataMarkerOuttype;
	}


	public Integer getDataMarkerX() {
		return dataMarkerX;
	}


	/**
	 * The X-needed flag is documented as 0 or 1 but held as a nullable Integer, so a reader sees
	 * null when it was never set.
	 */
	public void setDataMarkerX(Integer dataMarkerX) {
		this.dataMarkerX = dataMarkerX;
	}


	public Integer getDataMarkerY() {
		return dataMarkerY;
	}


	public void setDataMarkerY(Integer dataMarkerY) {
		this.dataMarkerY = dataMarkerY;
	}


	public Integer getDataMarkerZ() {
		return dataMarkerZ;
	}


	public void setDataMarkerZ(Integer dataMarkerZ) {
		this.dataMarkerZ = dataMarkerZ;
	}


	public Integer getDataMarkerXType() {
		return dataMarkerXType;
	}


	/**
	 * The X data type (0 variable, 1 constant) is independent of the X-needed flag; setting one
	 * does not change the other.
	 */
	public void setDataMarkerXType(Integer dataMarkerXType) {
		this.dataMarkerXType = dataMarkerXType;
	}


	public Integer getDataMarkerYType() {
		return dataMarkerYType;
	}


	public void setDataMarkerYType(Integer dataMarkerYType) {
		this.dataMarkerYType = dataMarkerYType;
	}


	public Integer getDataMarkerZType() {
		return dataMarkerZType;
	}


	public void setDataMarkerZType(Integer dataMarkerZType) {
		this.dataMarkerZType = dataMarkerZType;
	}


	public String getDataMarkerHtml() {
		return dataMarkerHtml;
	}


	/**
	 * The template code text is stored verbatim, with no trimming or escaping.
	 */
	public void setDataMarkerHtml(String dataMarkerHtml) {
		this.dataMarkerHtml = dataMarkerHtml;
	}


	public String getTenantCode() {
		return tenantCode;
	}


	public void setTenantCode(String tenantCode) {
		// Trims the tenant code, so "\tt03 " is stored as "t03"; null passes through as null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
}
