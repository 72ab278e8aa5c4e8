/*
 * A plain data holder for one points movement record. It stores who the points belong to, which
 * rule and event raised them, the business number, direction and quantity of the operation, and
 * the tenant, goods class and channel involved. Each field is private and reached through a
 * matching getter and setter that store or return the value unchanged, with no checks, defaults or
 * links between fields. Every field except upointsClearId and serialVersionUID carries a
 * @ColumnName label repeating its Javadoc text, and the class builds on BaseDomain and is
 * Serializable.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field type declared here (Integer, String, BigDecimal) is itself serializable, so the
 * whole object graph of these fields can be written out.
 */
public class UpmUpointsClearDomain extends BaseDomain implements Serializable {

    
	/**
	 * Fixed stream version id: changing it makes instances serialized before the change fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3963637580082037739L;

	private Integer upointsClearId;

    /**代码 */
	@ColumnName("代码")
    private String upointsClearCode;

    /**积分类型0营销积分（用于发放）1返现（现金可消费） */
    @ColumnName("积分类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;
    
    /**业务类型 */
    @ColumnName("业务类型")
    private String upointsOpType;

    
    
    /**用户代码 */
    @ColumnName("用户代码")
    private String memberCode;

    /**用户名称 */
    @ColumnName("用户名称")
    private String memberName;

    /**资质 */
    @ColumnName("资质")
    private String levelUserqua;

    /**代码 */
    @ColumnName("代码")
    private String pointsRuleCode;

    /**事件点API */
    @ColumnName("事件点API")
    private String pointsRuleApi;
    
    /**积分原始提供用户代码 */
    @ColumnName("积分原始提供用户代码")
    private String memberCcode;
    
    /**积分原始提供用户名称 */
    @ColumnName("积分原始提供用户名称")
    private String memberCname;
    
    /**相关用户代码 */
    @ColumnName("相关用户代码")
    private String upointsListExcode;

    /**相关用户名称 */
    @ColumnName("相关用户名称")
    private String upointsListExname;

    /**描述 */
    @ColumnName("描述")
    private String upointsClearRemark;

    /**业务号码 */
    @ColumnName("业务号码")
    private String upointsClearOpcode;

    /**方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算9修改 */
    @ColumnName("方向0:增加1:取消2：直接使用3：锁4：释5：释使用6：取消使用7发放8结算9修改")
    private String upointsClearDirection;

    /**业务量 */
    @ColumnName("业务量")
    private BigDecimal upointsClearNum;

    /**业务说明 */
    @ColumnName("业务说明")
    private String upointsClearOpmark;
    
    /**租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**资源类别 */
    @ColumnName("资源类别")
    private String goodsClass;
    

    /**物权用户代码 */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**物权用户名称 */
    @ColumnName("物权用户名称")
    private String memberMname;
    /**分销渠道代码 */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /**分销渠道名称 */
    @ColumnName("分销渠道名称")
    private String channelName;
	public Integer getUpointsClearId() {
		return upointsClearId;
	}

	public void setUpointsClearId(Integer upointsClearId) {
		this.upointsClearId = upointsClearId;
	}

	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	public String getUpointsType() {
		return upointsType;
	}

	/**
	 * The label lists the codes 0 and 1, but the field is a String and the setter accepts any text
	 * or null.
	 */
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	public String getUpointsOpType() {
		return upointsOpType;
	}

	public void setUpointsOpType(String upointsOpType) {
		this.upointsOpType = upointsOpType;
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

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	/**
	 * pointsRuleCode has the same label text as upointsClearCode, so the label alone does not tell
	 * these two fields apart.
	 */
	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	/**
	 * The memberCcode and memberCname pair is held separately from memberCode and memberName;
	 * nothing here keeps a code and its matching name in step, so callers set both.
	 */
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getUpointsClearRemark() {
		return upointsClearRemark;
	}

	public void setUpointsClearRemark(String upointsClearRemark) {
		this.upointsClearRemark = upointsClearRemark;
	}

	public String getUpointsClearOpcode() {
		return upointsClearOpcode;
	}

	public void setUpointsClearOpcode(String upointsClearOpcode) {
		this.upointsClearOpcode = upointsClearOpcode;
	}

	public String getUpointsClearDirection() {
		return upointsClearDirection;
	}

	/**
	 * Direction is a String, not a number: a code such as 7 from the label's list is held as the
	 * text "7", and values outside that list are stored without complaint.
	 */
	public void setUpointsClearDirection(String upointsClearDirection) {
		this.upointsClearDirection = upointsClearDirection;
	}

	public BigDecimal getUpointsClearNum() {
		return upointsClearNum;
	}

	/**
	 * Stores the BigDecimal as given, with no sign, scale or null check; BigDecimal is immutable,
	 * so the caller cannot change the stored amount afterwards.
	 */
	public void setUpointsClearNum(BigDecimal upointsClearNum) {
		this.upointsClearNum = upointsClearNum;
	}

	public String getUpointsClearOpmark() {
		return upointsClearOpmark;
	}

	public void setUpointsClearOpmark(String upointsClearOpmark) {
		this.upointsClearOpmark = upointsClearOpmark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * channelCode and channelName are independent fields; setting one leaves the other as it was.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

}
