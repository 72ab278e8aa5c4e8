/*
 * A plain data holder for one points account. It stores the owner, a statistics dimension, three
 * BigDecimal amounts for locked, balance and used points, and a remark and tenant. Every field is
 * private and passed through its getter and setter unchanged. No method relates the three amounts,
 * so any balance rule has to be kept by the code that fills them. Every field except upointsId
 * carries a @ColumnName label equal to its Javadoc text.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpmUpointsDomain extends BaseDomain implements Serializable {

    /**
     * Stream version id for serialization; altering it stops instances serialized earlier from
     * being read back.
     */
    private static final long serialVersionUID = 5136576405434378175L;

    private Integer upointsId;

    /**代码 */
	@ColumnName("代码")
    private String upointsCode;

    /**积分类型0营销积分1现金积分 */
    @ColumnName("积分类型0营销积分1现金积分")
    private String upointsType;

    /**用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    /**用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    /**资质 */
    @ColumnName("资质")
    private String levelUserqua;

    /**积分统计维度按用户、按月、年 */
    @ColumnName("积分统计维度按用户、按月、年")
    private String pointsDatatype;

    /**积分统计维度对应CODE */
    @ColumnName("积分统计维度对应CODE")
    private String pointsDatacode;
    
    /**积分统计维度对应名称 */
    @ColumnName("积分统计维度对应名称")
    private String pointsDataname;

    /**锁定积分 */
    @ColumnName("锁定积分")
    private BigDecimal upointsLnum;

    /**积分余额 */
    @ColumnName("积分余额")
    private BigDecimal upointsNum;

    /**已使用积分 */
    @ColumnName("已使用积分")
    private BigDecimal upointsOnum;

  
    /**描述 */
    @ColumnName("描述")
    private String upointsRemark;

    /**租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public String getUpointsCode() {
		return upointsCode;
	}

	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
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

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	/**
	 * pointsDatatype, pointsDatacode and pointsDataname describe one dimension (its type, the code
	 * within it and that code's name), yet each setter takes its value independently of the other
	 * two.
	 */
	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	public String getPointsDatacode() {
		return pointsDatacode;
	}

	public void setPointsDatacode(String pointsDatacode) {
		this.pointsDatacode = pointsDatacode;
	}

	public String getPointsDataname() {
		return pointsDataname;
	}

	public void setPointsDataname(String pointsDataname) {
		this.pointsDataname = pointsDataname;
	}

	public BigDecimal getUpointsLnum() {
		return upointsLnum;
	}

	/**
	 * The locked, balance and used amounts are independent: setUpointsLnum(30) leaves upointsNum
	 * and upointsOnum as they were, so any change that must shift value between them needs
	 * separate calls.
	 */
	public void setUpointsLnum(BigDecimal upointsLnum) {
		this.upointsLnum = upointsLnum;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public BigDecimal getUpointsOnum() {
		return upointsOnum;
	}

	public void setUpointsOnum(BigDecimal upointsOnum) {
		this.upointsOnum = upointsOnum;
	}

	public String getUpointsRemark() {
		return upointsRemark;
	}

	public void setUpointsRemark(String upointsRemark) {
		this.upointsRemark = upointsRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
