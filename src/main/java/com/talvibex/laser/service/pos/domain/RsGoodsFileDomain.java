/*
 * Describes one picture or video file attached to a product or SKU as a plain data object. It also
 * records the seller, tenant, operator, company, department and employee linked to that file. Each
 * private field is read by a getter that returns it and written by a setter that stores the given
 * value unchanged, with no validation, so null and any String are accepted and an unset field
 * reads as null. Every field except goodsFileId and serialVersionUID carries a ColumnName label
 * equal to its Chinese comment. Each method touches only its own field, so call order does not
 * matter.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 商品文件
 */
//pojo类
public class RsGoodsFileDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version id: a stream written with a different value is rejected on load with
	 * InvalidClassException, so change it only to break compatibility on purpose.
	 */
	private static final long serialVersionUID = -3355029808189586003L;
	/**
	 * The only data field with no ColumnName label; as an Integer it is null until an id is set,
	 * so unboxing it unchecked throws NullPointerException.
	 */
	private Integer goodsFileId;
	// 代码
	@ColumnName("代码")
	private String goodsFileCode;
	// SKU代码
	@ColumnName("SKU代码")
	private String skuCode;
	// 商品代码
	@ColumnName("商品代码")
	private String goodsCode;
	// 分类
	@ColumnName("分类")
	private String goodsFileSort;
	// 分类名称
	@ColumnName("分类名称")
	private String goodsFilesortName;
	// 类型0图片1视频
	@ColumnName("类型0图片1视频")
	private String goodsFileType;
	// 默认状态0不显示1显示
	@ColumnName("默认状态0不显示1显示")
	private Integer defaultState;
	// 名称
	@ColumnName("名称")
	private String goodsFileName;
	// url
	@ColumnName("url")
	private String goodsFileUrl;
	// 卖家代码
	@ColumnName("卖家代码")
	private String memberCode;
	// 卖家名称
	@ColumnName("卖家名称")
	private String memberName;
	// appcode
	@ColumnName("appcode")
	private String appmanageIcode;
	// 租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	// 操作员代码
	@ColumnName("操作员代码")
	private String userCode;
	// 操作员名称
	@ColumnName("操作员名称")
	private String userName;
	// 公司代码
	@ColumnName("公司代码")
	private String companyCode;
	// 公司简称
	@ColumnName("公司简称")
	private String companyShortname;
	// 部门代码
	@ColumnName("部门代码")
	private String departCode;
	// 部门简称
	@ColumnName("部门简称")
	private String departShortname;
	// 员工代码
	@ColumnName("员工代码")
	private String employeeCode;
	// 员工名称
	@ColumnName("员工名称")
	private String employeeName;

	public Integer getGoodsFileId() {
		return this.goodsFileId;
	}

	public void setGoodsFileId(Integer goodsFileId) {
		this.goodsFileId = goodsFileId;
	}

	public String getGoodsFileCode() {
		return this.goodsFileCode;
	}

	public void setGoodsFileCode(String goodsFileCode) {
		this.goodsFileCode = goodsFileCode;
	}

	public String getSkuCode() {
		return this.skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return this.goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsFileSort() {
		return this.goodsFileSort;
	}

	public void setGoodsFileSort(String goodsFileSort) {
		this.goodsFileSort = goodsFileSort;
	}

	/**
	 * The category name is kept apart from goodsFileSort; setting either one never updates the
	 * other, so the pair stays consistent only if both are set together.
	 */
	public String getGoodsFilesortName() {
		return this.goodsFilesortName;
	}

	public void setGoodsFilesortName(String goodsFilesortName) {
		this.goodsFilesortName = goodsFilesortName;
	}

	/**
	 * The type flag is a String, "0" for picture and "1" for video per its label, so compare it
	 * with the strings "0" and "1", not numbers; the setter also accepts any other value.
	 */
	public String getGoodsFileType() {
		return this.goodsFileType;
	}

	public void setGoodsFileType(String goodsFileType) {
		this.goodsFileType = goodsFileType;
	}

	/**
	 * Unlike goodsFileType, this flag is an Integer, 0 hidden and 1 shown; it can be null, so
	 * check for null or use Integer.valueOf(1).equals(...) before treating it as a number.
	 */
	public Integer getDefaultState() {
		return this.defaultState;
	}

	public void setDefaultState(Integer defaultState) {
		this.defaultState = defaultState;
	}

	public String getGoodsFileName() {
		return this.goodsFileName;
	}

	public void setGoodsFileName(String goodsFileName) {
		this.goodsFileName = goodsFileName;
	}

	public String getGoodsFileUrl() {
		return this.goodsFileUrl;
	}

	/**
	 * The URL is stored exactly as given, with no format check or encoding.
	 */
	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return this.memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The operator, company, department and employee fields are separate code and name pairs;
	 * setting a code never fills or clears the matching name.
	 */
	public String getUserCode() {
		return this.userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCompanyCode() {
		return this.companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return this.companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return this.departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return this.departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return this.employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return this.employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
