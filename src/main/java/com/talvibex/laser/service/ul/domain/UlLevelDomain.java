/*
 * Describes one level group as a serializable transfer object: who it belongs to, whether growth
 * or points drive it, on/off switches for earning and using, a use ratio and cap, a data column
 * and value pair, channel and goods context, and a nested list of level detail entries. All fields
 * are private with plain getters and setters, and the ColumnName label on each states its meaning
 * and coded values.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UlLevelDomain extends BaseDomain implements Serializable  {
    
    /**
     * Same number as UlDowmDomain's; serialization checks it per class, so the match does not tie
     * the two together.
     */
    private static final long serialVersionUID = -5767963195346116088L;
    
    private Integer levelId;
	@ColumnName("代码")
    private String levelCode;	
	/**
	 * String codes per the label: 0 for platform, 1 for product.
	 */
	@ColumnName("等级组0平台1产品2")
    private String levelType;	
	@ColumnName("用户代码")
    private String memberCode;	
	@ColumnName("用户名称")
    private String memberName;	
	@ColumnName("资质")
    private String levelUserqua;
	/**
	 * 0 for growth value, 1 for points; stored as a string, so compare with equals.
	 */
	@ColumnName("0成长值1积分")
    private String levelSort;	
	/**
	 * Both switches use 0 for on and 1 for off, and UserLevelConstants.LEVENSTART_START is the "0"
	 * value.
	 */
	@ColumnName("获取是否开启0开启1关闭")
    private String levelStart;	
	@ColumnName("使用是否开启0开启1关闭")
    private String levelUstart;	
	/**
	 * Ratio and cap are BigDecimal and may be null, so arithmetic on them needs a null check
	 * first.
	 */
	@ColumnName("使用比例")
    private BigDecimal levelRatio;
	@ColumnName("上限")
	private BigDecimal levelLimit;
	@ColumnName("描述")
	private String levelRemark;
	/**
	 * Per the labels, levelDatatype names a column and levelDatavalue holds the value for it.
	 */
	@ColumnName("等级组column")
	private String levelDatatype;
	@ColumnName("等级组column对应的值")
	private String levelDatavalue;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Detail entries travel inside the group object, so one instance carries the group and its
	 * levels together.
	 */
	@ColumnName("等级设置明细")
	private List<UlLevelListReDomain> ulLevelListReDomainList;
	@ColumnName("资源类别")
	private String goodsClass;
	@ColumnName("物权用户代码")
	private String memberMcode;
	@ColumnName("物权用户名称")
	private String memberMname;
	@ColumnName("分销渠道代码")
	private String channelCode;
	@ColumnName("分销渠道名称")
	private String channelName;
	/**
	 * Validity period as an Integer, left null when unset.
	 */
	@ColumnName("等级有效期")
	private Integer levelOk;

	/**
	 * Getters and setters pass references through with no copying or checks.
	 */
	public Integer getLevelId() {
		return levelId;
	}

	public void setLevelId(Integer levelId) {
		this.levelId = levelId;
	}

	public String getLevelCode() {
		return levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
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

	public String getLevelSort() {
		return levelSort;
	}

	public void setLevelSort(String levelSort) {
		this.levelSort = levelSort;
	}

	public String getLevelStart() {
		return levelStart;
	}

	public void setLevelStart(String levelStart) {
		this.levelStart = levelStart;
	}

	public String getLevelUstart() {
		return levelUstart;
	}

	public void setLevelUstart(String levelUstart) {
		this.levelUstart = levelUstart;
	}

	public BigDecimal getLevelRatio() {
		return levelRatio;
	}

	public void setLevelRatio(BigDecimal levelRatio) {
		this.levelRatio = levelRatio;
	}

	public BigDecimal getLevelLimit() {
		return levelLimit;
	}

	public void setLevelLimit(BigDecimal levelLimit) {
		this.levelLimit = levelLimit;
	}

	public String getLevelRemark() {
		return levelRemark;
	}

	public void setLevelRemark(String levelRemark) {
		this.levelRemark = levelRemark;
	}

	public String getLevelDatatype() {
		return levelDatatype;
	}

	public void setLevelDatatype(String levelDatatype) {
		this.levelDatatype = levelDatatype;
	}

	public String getLevelDatavalue() {
		return levelDatavalue;
	}

	public void setLevelDatavalue(String levelDatavalue) {
		this.levelDatavalue = levelDatavalue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UlLevelListReDomain> getUlLevelListReDomainList() {
		return ulLevelListReDomainList;
	}

	public void setUlLevelListReDomainList(List<UlLevelListReDomain> ulLevelListReDomainList) {
		this.ulLevelListReDomainList = ulLevelListReDomainList;
	}

	public Integer getLevelOk() {
		return levelOk;
	}

	public void setLevelOk(Integer levelOk) {
		this.levelOk = levelOk;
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
