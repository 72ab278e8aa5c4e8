/*
 * Holds one subscription delivery-method record as a mutable bean: each private field carries a
 * @ColumnName label, and a getter and setter pair reads or writes it with no checks or conversion.
 * The class extends BaseDomain and is Serializable, so its instance fields become part of its
 * serialized form. It declares no serialVersionUID, so Java computes a default one from the class
 * shape, and that value changes whenever fields are added or removed.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Every field is a reference type declared without an initial value, and there is no explicit
 * constructor, so nothing here fills in defaults such as 0 or an empty string.
 */
public class SubStoolDomain extends BaseDomain implements Serializable {
	// ID
	@ColumnName("ID")
	private Integer stoolId;

	// 订阅方式代码
	@ColumnName("订阅方式代码")
	private String stoolCode;

	// 订阅方式描述
	@ColumnName("订阅方式描述")
	private String stoolDesc;

	// 订阅方式备注
	@ColumnName("订阅方式备注")
	private String stoolRemark;

	// 订阅方式类型0EMAIIL1SMS2
	@ColumnName("订阅方式类型0EMAIIL1SMS2")
	private Integer stoolType;

	// 订阅方式类别
	@ColumnName("订阅方式类别")
	private Integer stoolSort;

	// 物权用户代码
	@ColumnName("物权用户代码")
	private String memberMcode;

	// 物权用户名称
	@ColumnName("物权用户名称")
	private String memberMname;

	// 会员代码
	@ColumnName("会员代码")
	private String memberCode;

	// 会员名称
	@ColumnName("会员名称")
	private String memberName;

	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;

	// 回调类型
	@ColumnName("回调类型")
	private String dataCalltype;

	// 地址，如是springserviceid!methodname其它就是url
	@ColumnName("地址，如是springserviceid!methodname其它就是url")
	private String dataCallurl;

	// api版本
	@ColumnName("api版本")
	private String dataCallver;

	// 调用成功标志
	@ColumnName("调用成功标志")
	private String dataFlag;

	// 参数
	@ColumnName("参数")
	private String dataParam;

	// 数据对照
	@ColumnName("数据对照")
	private String dataCom;

	/**
	 * Integer, not int: a record with no ID yields null here, and auto-unboxing that into an int
	 * throws NullPointerException.
	 */
	public Integer getStoolId() {
		return stoolId;
	}

	public void setStoolId(Integer stoolId) {
		this.stoolId = stoolId;
	}

	public String getStoolCode() {
		return stoolCode;
	}

	public void setStoolCode(String stoolCode) {
		this.stoolCode = stoolCode;
	}

	public String getStoolDesc() {
		return stoolDesc;
	}

	public void setStoolDesc(String stoolDesc) {
		this.stoolDesc = stoolDesc;
	}

	public String getStoolRemark() {
		return stoolRemark;
	}

	public void setStoolRemark(String stoolRemark) {
		this.stoolRemark = stoolRemark;
	}

	public Integer getStoolType() {
		return stoolType;
	}

	/**
	 * Stores any Integer, including null or numbers outside the codes named in the field's label;
	 * no range check happens here.
	 */
	public void setStoolType(Integer stoolType) {
		this.stoolType = stoolType;
	}

	public Integer getStoolSort() {
		return stoolSort;
	}

	public void setStoolSort(Integer stoolSort) {
		this.stoolSort = stoolSort;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	/**
	 * Returns the raw string as set; nothing in this class splits it on '!' or tells a service
	 * reference from a URL, so that decision rests with whoever reads it.
	 */
	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCallver() {
		return dataCallver;
	}

	public void setDataCallver(String dataCallver) {
		this.dataCallver = dataCallver;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	/**
	 * Like every setter here, keeps the caller's reference as given and returns nothing, so a
	 * later call simply overwrites the earlier value.
	 */
	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}
}
