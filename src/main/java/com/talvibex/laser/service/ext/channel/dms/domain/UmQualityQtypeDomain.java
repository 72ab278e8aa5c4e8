/*
 * Holds one qualification-type entry as a mutable bean. It has its own code, a parent code and
 * name that link it to another entry, flags for leaf and hidden status, the qualification code and
 * name, a display name and remark, the tenant code, a deposit flag and an amount. Like the other
 * BaseDomain beans it is Serializable, labels its fields with ColumnName, and its accessors copy
 * values in and out without checks. The parent link is by code only, so callers must build any
 * tree of entries themselves.
 */
package com.talvibex.laser.service.ext.channel.dms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UmQualityQtypeDomain extends BaseDomain implements Serializable {



    /**
     * Changing this id makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 106455180482132077L;

    /**
     * This is the only field without a ColumnName label, so code that selects fields by that
     * annotation will skip the id.
     */
    private  Integer qualityQtypeId;
    @ColumnName("编码")
	private  String qualityQtypeCode;
    @ColumnName("父编码")
	private  String qualityQtypePcode;
    @ColumnName("父名称")
	private  String qualityQtypePname;
    /**
     * Both flags are strings. According to their labels, the leaf flag uses 0 for yes and 1 for
     * no, while the hidden flag uses 1 for yes and 0 for no. The two are therefore read in
     * opposite senses, and neither is validated.
     */
    @ColumnName("未级0是1不是")
	private  String qualityQtypeLast;
    @ColumnName("隐藏1是0否")
	private  String qualityQtypeHide;
    @ColumnName("资质代码英文编码")
	private  String qualityCode;
    @ColumnName("资质名称")
	private  String qualityName;
    @ColumnName("名称")
	private  String qtypeQtypeName;
    @ColumnName("说明")
	private  String qtypeQtypeRemark;
	@ColumnName( "租户ID" )
	private String tenantCode;

	/**
	 * According to its label, this Integer flag uses 0 for not required and 1 for required. It is
	 * null when never set, so test it with equals instead of unboxing it.
	 */
	@ColumnName("是否缴纳保证金0不需要1需要")
	private Integer qualityDeposit;

    /**
     * Nothing here ties this amount to the deposit flag, so an amount can be set while the flag
     * says no deposit is needed.
     */
    @ColumnName("金额")
	private BigDecimal qualityAmt;



	public Integer getQualityDeposit() {
		return qualityDeposit;
	}

	public void setQualityDeposit(Integer qualityDeposit) {
		this.qualityDeposit = qualityDeposit;
	}

	public BigDecimal getQualityAmt() {
		return qualityAmt;
	}

	public void setQualityAmt(BigDecimal qualityAmt) {
		this.qualityAmt = qualityAmt;
	}

	/**
	 * Returns null for an entry whose id was never assigned.
	 */
	public Integer getQualityQtypeId() {
        return qualityQtypeId;
    }

    public void setQualityQtypeId(Integer qualityQtypeId) {
        this.qualityQtypeId = qualityQtypeId;
    }

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypePcode() {
		return qualityQtypePcode;
	}

	public void setQualityQtypePcode(String qualityQtypePcode) {
		this.qualityQtypePcode = qualityQtypePcode;
	}

	public String getQualityQtypePname() {
		return qualityQtypePname;
	}

	public void setQualityQtypePname(String qualityQtypePname) {
		this.qualityQtypePname = qualityQtypePname;
	}

	public String getQualityQtypeLast() {
		return qualityQtypeLast;
	}

	public void setQualityQtypeLast(String qualityQtypeLast) {
		this.qualityQtypeLast = qualityQtypeLast;
	}

	public String getQualityQtypeHide() {
		return qualityQtypeHide;
	}

	public void setQualityQtypeHide(String qualityQtypeHide) {
		this.qualityQtypeHide = qualityQtypeHide;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public String getQtypeQtypeName() {
		return qtypeQtypeName;
	}

	public void setQtypeQtypeName(String qtypeQtypeName) {
		this.qtypeQtypeName = qtypeQtypeName;
	}

	public String getQtypeQtypeRemark() {
		return qtypeQtypeRemark;
	}

	public void setQtypeQtypeRemark(String qtypeQtypeRemark) {
		this.qtypeQtypeRemark = qtypeQtypeRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
