/*
 * Holds one points or cashback rule as a plain serializable bean. Each configuration column is a
 * private field with a matching getter and setter, and every field except the id, the data state
 * and the two child lists carries a ColumnName label describing the column in Chinese. No method
 * validates or converts anything, so codes such as on/off flags, top-up types and validity units
 * pass through exactly as given. The two lists attach the rule's user entries and goods entries,
 * which a caller fills separately from the scalar fields.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Anything shared comes from BaseDomain. Because the class implements Serializable, Java
 * serialization of an instance also walks the two child lists and the objects they hold.
 */
public class RebPointsDomain extends BaseDomain implements Serializable {

	/**
	 * Has no ColumnName label, unlike the configuration fields below it, and as a boxed Integer it
	 * stays null until set.
	 */
	private Integer pointsId;
	@ColumnName("代码")
    private String pointsCode;
	/**
	 * The label says 0 marks marketing points meant for issuing and 1 marks cashback usable as
	 * cash. The value is a String, so compare it against "0" and "1" rather than against numbers.
	 */
	@ColumnName("类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;
	@ColumnName("名称")
    private String upointsName;
	@ColumnName("用户代码")
    private String memberCode;
	@ColumnName("用户名称")
    private String memberName;
	@ColumnName("用户资质")
    private String pointsUserqua;
	/**
	 * Per the label, 0 means collecting points is on and 1 means off, the reverse of a usual
	 * true/false reading. pointsUstart (use) and pointsJobstart (job) follow the same 0-on, 1-off
	 * convention.
	 */
	@ColumnName("获取是否开启0开启1关闭")
    private String pointsStart;
	@ColumnName("使用是否开启0开启1关闭")
    private String pointsUstart;
	/**
	 * The ratio and the upper limit are BigDecimal, so amounts keep an exact decimal scale.
	 * Nothing here bounds them, so a negative or zero value is stored as given.
	 */
	@ColumnName("使用比例")
    private BigDecimal pointsRatio;
	@ColumnName("上限")
    private BigDecimal pointsLimit;
	@ColumnName("描述")
    private String pointsRemark;
	/**
	 * This validity unit code is read together with pointsDatenum below. For example, a unit
	 * meaning months with pointsDatenum 3 describes a three-month validity, though this class
	 * never computes the resulting date.
	 */
	@ColumnName("有效期类型：0按天1按月1按年")
    private String pointsDatetype;
	/**
	 * The statistics dimension per the label (by user, by month or by year), held as a free String
	 * with no codes listed.
	 */
	@ColumnName("积分统计维度按用户、按月、年")
    private String pointsDatatype;
	@ColumnName("有效期数值")
    private Integer pointsDatenum;
	@ColumnName("交易产品编码")
    private String ptradpdeCode;
	@ColumnName("支付渠道编码")
    private String fchannelCode;
	@ColumnName("渠道分类代码")
    private String fchannelClassifyCode;
	@ColumnName("渠道分类名称")
    private String fchannelClassifyName;
	@ColumnName("资金属性")
    private String fundType;
	@ColumnName("支付渠道名称")
    private String fchannelName;
	@ColumnName("租户ID")
    private String tenantCode;
	@ColumnName("渠道代码")
    private String channelCode;
	@ColumnName("渠道名称")
    private String channelName;
	@ColumnName("资源类别")
    private String goodsClass;
	@ColumnName("渠道管理的用户代码")
    private String memberMcode;
	@ColumnName("渠道管理的用户名称")
    private String memberMname;
	@ColumnName("任务是否开启0开启1关闭")
    private String pointsJobstart;
	/**
	 * Top-up mode per the label: 0 no top-up, 1 monthly, 2 quarterly, 3 yearly. The amount in
	 * pointsPvalue and its trigger in pointsPcvalue are Strings too, so any numeric comparison
	 * must parse them first.
	 */
	@ColumnName("是否回补0不1按月回补2按季回补3按年回补")
    private String pointsPtype;
	@ColumnName("回补数值")
    private String pointsPvalue;
	/**
	 * The label gives a trigger of at least 70, but the setter accepts any String, so that bound
	 * is not enforced here.
	 */
	@ColumnName("回补数值触发值（>=70）")
    private String pointsPcvalue;
	@ColumnName("开始时间")
    private Date pointsStartdate;
	/**
	 * The label marks this as the end time paired with pointsStartdate. Both are mutable
	 * java.util.Date objects stored by reference, so changing a passed-in Date afterwards also
	 * changes what this bean holds.
	 */
	@ColumnName("结束时间")
    private Date pointsEstartdate;
	/**
	 * Goods scope per the label: 0 covers all goods, 1 only part of them, again stored as a String
	 * code.
	 */
	@ColumnName("商品范围：0：全部1：部分")
    private String pointsGoodsScope;
	/**
	 * An unlabelled status field, null until set; nothing in this class gives its values a
	 * meaning.
	 */
	private Integer dataState;
    /**
     * Both child lists start as null, not empty, so callers must check for null before iterating
     * either one.
     */
    private List<RebPointsUsersDomain> rebPointsUsersDomainList;
	private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * This setter sits apart from its getter near the end of the class but behaves like every
	 * other setter, storing the value unchanged.
	 */
	public void setPointsGoodsScope(String pointsGoodsScope){
		this.pointsGoodsScope = pointsGoodsScope;
	}

    public Integer getPointsId() {
        return this.pointsId;
    }
    public void setPointsId(Integer pointsId) {
        this.pointsId = pointsId;
    }
    public String getPointsCode() {
        return this.pointsCode;
    }
    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }
    public String getUpointsType() {
        return this.upointsType;
    }
    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }
    public String getUpointsName() {
        return this.upointsName;
    }
    public void setUpointsName(String upointsName) {
        this.upointsName = upointsName;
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
    public String getPointsUserqua() {
        return this.pointsUserqua;
    }
    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua;
    }
    public String getPointsStart() {
        return this.pointsStart;
    }
    public void setPointsStart(String pointsStart) {
        this.pointsStart = pointsStart;
    }
    public String getPointsUstart() {
        return this.pointsUstart;
    }
    public void setPointsUstart(String pointsUstart) {
        this.pointsUstart = pointsUstart;
    }
    public BigDecimal getPointsRatio() {
        return this.pointsRatio;
    }
    public void setPointsRatio(BigDecimal pointsRatio) {
        this.pointsRatio = pointsRatio;
    }
    public BigDecimal getPointsLimit() {
        return this.pointsLimit;
    }
    public void setPointsLimit(BigDecimal pointsLimit) {
        this.pointsLimit = pointsLimit;
    }
    public String getPointsRemark() {
        return this.pointsRemark;
    }
    public void setPointsRemark(String pointsRemark) {
        this.pointsRemark = pointsRemark;
    }
    public String getPointsDatetype() {
        return this.pointsDatetype;
    }
    public void setPointsDatetype(String pointsDatetype) {
        this.pointsDatetype = pointsDatetype;
    }
    public String getPointsDatatype() {
        return this.pointsDatatype;
    }
    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype;
    }
    public Integer getPointsDatenum() {
        return this.pointsDatenum;
    }
    public void setPointsDatenum(Integer pointsDatenum) {
        this.pointsDatenum = pointsDatenum;
    }
    public String getPtradpdeCode() {
        return this.ptradpdeCode;
    }
    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }
    public String getFchannelCode() {
        return this.fchannelCode;
    }
    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }
    public String getFchannelClassifyCode() {
        return this.fchannelClassifyCode;
    }
    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }
    public String getFchannelClassifyName() {
        return this.fchannelClassifyName;
    }
    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName;
    }
    public String getFundType() {
        return this.fundType;
    }
    public void setFundType(String fundType) {
        this.fundType = fundType;
    }
    public String getFchannelName() {
        return this.fchannelName;
    }
    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }
    public String getTenantCode() {
        return this.tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    public String getChannelCode() {
        return this.channelCode;
    }
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
    public String getChannelName() {
        return this.channelName;
    }
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public String getGoodsClass() {
        return this.goodsClass;
    }
    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }
    public String getMemberMcode() {
        return this.memberMcode;
    }
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }
    public String getMemberMname() {
        return this.memberMname;
    }
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }
    public String getPointsJobstart() {
        return this.pointsJobstart;
    }
    public void setPointsJobstart(String pointsJobstart) {
        this.pointsJobstart = pointsJobstart;
    }
    public String getPointsPtype() {
        return this.pointsPtype;
    }
    public void setPointsPtype(String pointsPtype) {
        this.pointsPtype = pointsPtype;
    }
    public String getPointsPvalue() {
        return this.pointsPvalue;
    }
    public void setPointsPvalue(String pointsPvalue) {
        this.pointsPvalue = pointsPvalue;
    }
    public String getPointsPcvalue() {
        return this.pointsPcvalue;
    }
    public void setPointsPcvalue(String pointsPcvalue) {
        this.pointsPcvalue = pointsPcvalue;
    }
    public Date getPointsStartdate() {
        return this.pointsStartdate;
    }
    public void setPointsStartdate(Date pointsStartdate) {
        this.pointsStartdate = pointsStartdate;
    }
    public Date getPointsEstartdate() {
        return this.pointsEstartdate;
    }
    public void setPointsEstartdate(Date pointsEstartdate) {
        this.pointsEstartdate = pointsEstartdate;
    }
    public String getPointsGoodsScope() {
		return pointsGoodsScope;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to or removing from the result changes
	 * this bean's users.
	 */
	public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
		return rebPointsUsersDomainList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through this bean; passing null clears it.
	 */
	public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
		this.rebPointsUsersDomainList = rebPointsUsersDomainList;
	}

	public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
		return rebPointsGoodsDomainList;
	}

	/**
	 * Same reference semantics as the users list setter: the goods list is stored exactly as
	 * passed, null included.
	 */
	public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
	}
}
