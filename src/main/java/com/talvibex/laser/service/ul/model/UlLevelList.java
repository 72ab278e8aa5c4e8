/*
 * Row object for one entry under a levelCode: its ordinal, name and description, an integer start
 * and end, member, qualification, sort, data type and value, four "one" string fields, an ok flag,
 * goods class, channel, creator and modifier strings and audit dates. It holds no logic; values
 * start null and nothing here checks that start is below end or that levelCode names an existing
 * UlLevel.
 */
package com.talvibex.laser.service.ul.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 等级明细（各级）（ul_level_list）：按租户+levelListCode唯一。
 */
public class UlLevelList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer levelListId;
	private String levelListCode;
	private String levelCode;
	private String levelType;
	/**
	 * Boxed Integer: compare two levels with equals or compareTo, since == only matches reliably
	 * inside the Integer cache range -128 to 127, e.g. two values of 200 boxed separately are not
	 * ==.
	 */
	private Integer levelListLevel;
	private String levelListName;
	private String levelListDes;
	/**
	 * levelListStart and levelListEnd are boxed and may be null; an expression such as points >=
	 * getLevelListStart() unboxes and throws NullPointerException when the start was never set. No
	 * rule here keeps start below end.
	 */
	private Integer levelListStart;
	private Integer levelListEnd;
	private String memberCode;
	private String memberName;
	private String levelUserqua;
	private String levelSort;
	private String levelDatatype;
	private String levelDatavalue;
	private String tenantCode;
	/**
	 * The four levelListOne fields are all Strings, held as given with no parsing; any numeric or
	 * boolean reading of them is up to the caller.
	 */
	private String levelListOnestart;
	private String levelListOneend;
	private String levelListOneok;
	private String levelListOnevalue;
	/**
	 * levelListOk is an Integer while levelListOneok is a String; they are separate fields and
	 * setting one leaves the other unchanged.
	 */
	private Integer levelListOk;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String channelName;
	private String channelCode;
	/**
	 * gmtCreater and gmtModifieder are Strings, distinct from the Date-typed gmtCreate and
	 * gmtModified; this class fills none of them on its own.
	 */
	private String gmtCreater;
	private String gmtModifieder;
	/**
	 * dataState sits with the audit fields; it is a boxed Integer with no values defined in this
	 * class.
	 */
	private Integer dataState;
	/**
	 * The Date getters return the stored objects, so a caller calling setTime on a returned Date
	 * changes this row's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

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

	public Integer getLevelListOk() {
		return levelListOk;
	}

	public void setLevelListOk(Integer levelListOk) {
		this.levelListOk = levelListOk;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
