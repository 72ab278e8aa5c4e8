/*
 * Describes one level within a level group as a serializable transfer object: its level number and
 * name, the Integer range start and end that bound it, the group's member, qualification, sort and
 * data column context, a nested list of extra setting entries, a validity period, and creator,
 * modifier and data state fields. All fields are private and exposed through plain getters and
 * setters that keep no invariants, such as the order of the range ends.
 */
package com.talvibex.laser.service.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class UlLevelListDomain extends BaseDomain implements Serializable  {

	/**
	 * Fixed serial version for this class's serialized form.
	 */
	private static final long serialVersionUID = 2675550618366039775L;
	private Integer levelListId;
	@ColumnName("代码")
	private String levelListCode;
	/**
	 * Shares its name and label with UlLevelDomain's levelCode, while levelListCode above carries
	 * the same label.
	 */
	@ColumnName("代码")
	private String levelCode;
	/**
	 * Label lists 0 for platform and 1 for product, as string codes.
	 */
	@ColumnName("等级组0平台1产品")
	private String levelType;
	/**
	 * Held as an Integer, unlike the string codes around it.
	 */
	@ColumnName("等级代码")
	private Integer levelListLevel;
	@ColumnName("等级名称")
	private String levelListName;
	@ColumnName("等级描述")
	private String levelListDes;	
	/**
	 * Start and end share the range label and together bound the level's interval; as Integer
	 * objects either may be null, so unboxing them for a comparison such as 120 >= start needs a
	 * null check.
	 */
	@ColumnName("等级区间")
	private Integer levelListStart;
	@ColumnName("等级区间")
	private Integer levelListEnd;
	@ColumnName("用户代码")
	private String memberCode;
	@ColumnName("用户名称")
	private String memberName;
	@ColumnName("资质")
	private String levelUserqua;
	/**
	 * 0 for growth value, 1 for points, as in UlLevelDomain.
	 */
	@ColumnName("0成长值1积分")
	private String levelSort;	
	@ColumnName("等级组column")
	private String levelDatatype;	
	@ColumnName("等级组column对应的值")
	private String levelDatavalue;	
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * These four String fields carry no column label and are stored and returned exactly as set.
	 */
	private String levelListOnestart;
	private String levelListOneend;
	private String levelListOneok;
	private String levelListOnevalue;
	/**
	 * Extra setting entries nest here, so one instance carries the level and its supplementary
	 * rows.
	 */
	@ColumnName("等级设置明细补充表")
	private List<UlLevelListconfReDomain> ulLevelListconfReDomainList;
	/**
	 * Validity period as an Integer, separate from the String levelListOneok above.
	 */
	@ColumnName("等级有效期")
	private Integer levelListOk;
	/**
	 * Goods, owner and channel fields mirror those in UlLevelDomain but carry no column labels
	 * here.
	 */
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelName;
	private String channelCode;
	/**
	 * Creator and modifier are Strings and data state an Integer; no logic here sets or reads
	 * them.
	 */
	private String gmtCreater;
	private String gmtModifieder;
	private Integer dataState;

	/**
	 * Accessors pass references through unchanged, so the nested list is shared, not copied,
	 * between whoever sets it and whoever gets it.
	 */
	public List<UlLevelListconfReDomain> getUlLevelListconfReDomainList() {
		return ulLevelListconfReDomainList;
	}

	public void setUlLevelListconfReDomainList(List<UlLevelListconfReDomain> ulLevelListconfReDomainList) {
		this.ulLevelListconfReDomainList = ulLevelListconfReDomainList;
	}

	public Integer getLevelListId() {
		return levelListId;
	}

	public void setLevelListId(Integer levelListId) {
		this.levelListId = levelListId;
	}

	public String getLevelListCode() {
		return levelListCode;
	}

	public void setLevelListCode(String levelListCode) {
		this.levelListCode = levelListCode;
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

	public Integer getLevelListLevel() {
		return levelListLevel;
	}

	public void setLevelListLevel(Integer levelListLevel) {
		this.levelListLevel = levelListLevel;
	}

	public String getLevelListName() {
		return levelListName;
	}

	public void setLevelListName(String levelListName) {
		this.levelListName = levelListName;
	}

	public String getLevelListDes() {
		return levelListDes;
	}

	public void setLevelListDes(String levelListDes) {
		this.levelListDes = levelListDes;
	}

	public Integer getLevelListStart() {
		return levelListStart;
	}

	public void setLevelListStart(Integer levelListStart) {
		this.levelListStart = levelListStart;
	}

	public Integer getLevelListEnd() {
		return levelListEnd;
	}

	public void setLevelListEnd(Integer levelListEnd) {
		this.levelListEnd = levelListEnd;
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

	public Integer getLevelListOk() {
		return levelListOk;
	}

	public void setLevelListOk(Integer levelListOk) {
		this.levelListOk = levelListOk;
	}

	public String getLevelListOnestart() {
		return levelListOnestart;
	}

	public void setLevelListOnestart(String levelListOnestart) {
		this.levelListOnestart = levelListOnestart;
	}

	public String getLevelListOneend() {
		return levelListOneend;
	}

	public void setLevelListOneend(String levelListOneend) {
		this.levelListOneend = levelListOneend;
	}

	public String getLevelListOneok() {
		return levelListOneok;
	}

	public void setLevelListOneok(String levelListOneok) {
		this.levelListOneok = levelListOneok;
	}

	public String getLevelListOnevalue() {
		return levelListOnevalue;
	}

	public void setLevelListOnevalue(String levelListOnevalue) {
		this.levelListOnevalue = levelListOnevalue;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGmtCreater() {
		return gmtCreater;
	}

	public void setGmtCreater(String gmtCreater) {
		this.gmtCreater = gmtCreater;
	}

	public String getGmtModifieder() {
		return gmtModifieder;
	}

	public void setGmtModifieder(String gmtModifieder) {
		this.gmtModifieder = gmtModifieder;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
