/*
 * Holds one condition row of a channel product-publish setting: a type, a comparison term and a
 * value, plus display texts, a picture path, stock amount bounds, and member and tenant codes.
 * Each field is a plain value read and written through its getter and setter with no checks, and
 * DisDgnumDomain keeps lists of this type. Every field is an object type, so each one reads null
 * until it is set.
 */
package com.talvibex.laser.service.ext.skshu.domain.dis;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 渠道商品发布设置列单
 */
public class DisDgnumListDomain extends BaseDomain implements Serializable{

	/**
	 * This ID differs from the one on DisDgnumDomain. Keep it fixed, since changing it stops
	 * already-serialized rows from deserializing.
	 */
	private static final long serialVersionUID = -3186522456193195628L;
	 /**
     * 渠道商品发布设置列单ID
     */
	private Integer dgnumListId;
    /**
     * 渠道商品发布设置列单设置代码
     */
	@ColumnName("代码")
	private String dgnumListCode;
    /**   
     * 渠道商品发布设置代码
     */
	@ColumnName("代码")
	private String dgnumCode;
    /**
     * 类别；goods，属性；名，；大，；类；品牌；
     */
	@ColumnName("类别goods属性名大类品牌")
	private String dgnumListType;
    /**
     * 条件：默认：；=<>!=
     */
	@ColumnName("条件默认=<>!=")
	private String dgnumListTerm;
    /**
     * 值
     */
	@ColumnName("值")
	private String dgnumListValue;
    /**
     * 值显示名称
     */
	@ColumnName("值显示名称")
	private String dgnumListValuen;
    /**
     * 描述
     */
	@ColumnName("对应数值描述")
	private String dgnumListDes;
    /**
     * 名称
     */
	@ColumnName("对应数值其它名称")
	private String dgnumListValuename;
    /**
     * 编码
     */
	@ColumnName("对应数值其它编码")
	private String dgnumListValueno;
    /**
     * 图片路径
     */
	@ColumnName("对应数值图片")
	private String dgnumListPicurl;
    /**
     * 库存值
     */
	@ColumnName("库存值")
	private BigDecimal dgnumListPrice;
    /**
     * 最底量
     */
	@ColumnName("最小量")
	private BigDecimal dgnumListMinx;
    /**
     * 最大量
     */
	@ColumnName("最大量")
	private BigDecimal dgnumListMax;
    /**
     * 渠道用户代码
     */
	@ColumnName("渠道用户代码")
	private String memberCode;
    /**
     * 渠道用户名称
     */
	@ColumnName("渠道用户名称")
	private String memberName;
    /**
     * 渠道管理的用户代码
     */
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
    /**
     * 渠道管理的用户名称
     */
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
    /**
     * 租户ID
     */
	@ColumnName("租户ID")
	private String tenantCode;
	

	public Integer getDgnumListId() {
		return dgnumListId;
	}

	public void setDgnumListId(Integer dgnumListId) {
		this.dgnumListId = dgnumListId;
	}

	public String getDgnumListCode() {
		return dgnumListCode;
	}

	public void setDgnumListCode(String dgnumListCode) {
		this.dgnumListCode = dgnumListCode;
	}

	/**
	 * This field has the same label text as dgnumListCode, so only the field names tell the two
	 * apart. Its name and type match dgnumCode on DisDgnumDomain.
	 */
	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	/**
	 * The type is free text; the label lists kinds such as goods and brand, but no value is
	 * checked against them here.
	 */
	public String getDgnumListType() {
		return dgnumListType;
	}

	public void setDgnumListType(String dgnumListType) {
		this.dgnumListType = dgnumListType;
	}

	/**
	 * The operator is kept as the text listed in its label and is never evaluated in this class.
	 */
	public String getDgnumListTerm() {
		return dgnumListTerm;
	}

	public void setDgnumListTerm(String dgnumListTerm) {
		this.dgnumListTerm = dgnumListTerm;
	}

	/**
	 * The value stays a String whatever the term is, so any numeric comparison against it needs a
	 * parse first.
	 */
	public String getDgnumListValue() {
		return dgnumListValue;
	}

	public void setDgnumListValue(String dgnumListValue) {
		this.dgnumListValue = dgnumListValue;
	}

	/**
	 * The display name is stored separately from dgnumListValue, and setting one does not update
	 * the other.
	 */
	public String getDgnumListValuen() {
		return dgnumListValuen;
	}

	public void setDgnumListValuen(String dgnumListValuen) {
		this.dgnumListValuen = dgnumListValuen;
	}

	public String getDgnumListDes() {
		return dgnumListDes;
	}

	public void setDgnumListDes(String dgnumListDes) {
		this.dgnumListDes = dgnumListDes;
	}

	public String getDgnumListValuename() {
		return dgnumListValuename;
	}

	public void setDgnumListValuename(String dgnumListValuename) {
		this.dgnumListValuename = dgnumListValuename;
	}

	public String getDgnumListValueno() {
		return dgnumListValueno;
	}

	public void setDgnumListValueno(String dgnumListValueno) {
		this.dgnumListValueno = dgnumListValueno;
	}

	public String getDgnumListPicurl() {
		return dgnumListPicurl;
	}

	public void setDgnumListPicurl(String dgnumListPicurl) {
		this.dgnumListPicurl = dgnumListPicurl;
	}

	/**
	 * The label marks this as the stock value. No scale is enforced, so 3 and 3.00 are equal only
	 * under compareTo.
	 */
	public BigDecimal getDgnumListPrice() {
		return dgnumListPrice;
	}

	public void setDgnumListPrice(BigDecimal dgnumListPrice) {
		this.dgnumListPrice = dgnumListPrice;
	}

	/**
	 * This is the lower bound, labelled as the minimum amount, and nothing keeps it at or below
	 * dgnumListMax.
	 */
	public BigDecimal getDgnumListMinx() {
		return dgnumListMinx;
	}

	public void setDgnumListMinx(BigDecimal dgnumListMinx) {
		this.dgnumListMinx = dgnumListMinx;
	}

	public BigDecimal getDgnumListMax() {
		return dgnumListMax;
	}

	public void setDgnumListMax(BigDecimal dgnumListMax) {
		this.dgnumListMax = dgnumListMax;
	}

	/**
	 * The member fields on each row are stored independently of the same-named fields on
	 * DisDgnumDomain, and no code here copies between them.
	 */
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

	/**
	 * The tenant code is plain text with no format check and is null until set.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	
	

}
