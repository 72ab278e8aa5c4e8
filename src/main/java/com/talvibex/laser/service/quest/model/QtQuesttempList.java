/*
 * Holds one questtemp list entry: its own id and code, the questtempCode and questproCode strings
 * it carries, a name, remark, check value and order number, tenant and state fields, and a
 * questproOptionList of untyped elements. Every getter hands back the stored field and every
 * setter replaces it. The list, like the other fields, is therefore shared with whoever passed it
 * in.
 */
package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * QtQuesttempList: the properties its callers get and set.
 */
public class QtQuesttempList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so the order value may be null; nothing in this class sorts by it or keeps it
	 * unique among entries.
	 */
	private Integer questtempListOrder;
	private String questtempListCheck;
	private String questtempListRemark;
	/**
	 * Plain string; this class holds no QtQuesttemp reference and does not check that the code
	 * exists.
	 */
	private String questtempCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questtempListCode;
	private String tenantCode;
	private String appmanageIcode;
	private String questproCode;
	private String questtempListName;
	/**
	 * Typed as List<Object>, so any element type is accepted and a reader must cast each element,
	 * getting ClassCastException if it is not the expected class. Null and an empty list are both
	 * stored as given.
	 */
	private List<Object> questproOptionList;
	private Integer questtempListId;
	private String memo;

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

	public String getQuesttempListCode() {
		return questtempListCode;
	}

	public void setQuesttempListCode(String questtempListCode) {
		this.questtempListCode = questtempListCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getQuestproCode() {
		return questproCode;
	}

	public void setQuestproCode(String questproCode) {
		this.questproCode = questproCode;
	}

	public String getQuesttempListName() {
		return questtempListName;
	}

	public void setQuesttempListName(String questtempListName) {
		this.questtempListName = questtempListName;
	}

	/**
	 * Returns the same List instance held in the field, so adding or removing elements through the
	 * result changes this object's list.
	 */
	public List<Object> getQuestproOptionList() {
		return questproOptionList;
	}

	public void setQuestproOptionList(List<Object> questproOptionList) {
		this.questproOptionList = questproOptionList;
	}

	public Integer getQuesttempListId() {
		return questtempListId;
	}

	public void setQuesttempListId(Integer questtempListId) {
		this.questtempListId = questtempListId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQuesttempCode() {
		return questtempCode;
	}

	public void setQuesttempCode(String questtempCode) {
		this.questtempCode = questtempCode;
	}

	public String getQuesttempListRemark() {
		return questtempListRemark;
	}

	public void setQuesttempListRemark(String questtempListRemark) {
		this.questtempListRemark = questtempListRemark;
	}

	public String getQuesttempListCheck() {
		return questtempListCheck;
	}

	public void setQuesttempListCheck(String questtempListCheck) {
		this.questtempListCheck = questtempListCheck;
	}

	public Integer getQuesttempListOrder() {
		return questtempListOrder;
	}

	public void setQuesttempListOrder(Integer questtempListOrder) {
		this.questtempListOrder = questtempListOrder;
	}
}
