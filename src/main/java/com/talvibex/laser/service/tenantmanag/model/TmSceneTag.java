/*
 * Serializable, flattened record that attaches a scenetagtype value to a scene. It carries the
 * scene and parent scene codes, the scenetagtype's code, parent code, type, sort and name, and the
 * chosen value's code and text, all under one tenant code. The type's attributes are stored on
 * each tag as plain strings rather than reached through a reference. This class never checks them
 * against any other record, so they show whatever was set when the object was filled.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmSceneTag implements Serializable {

	private static final long serialVersionUID = 301800448382703336L;

	private Integer sceneTagId;
	private String sceneTagCode;
	private String sceneCode;
	/**
	 * Parent scene code alongside sceneCode; nothing here checks that it is set or that it differs
	 * from sceneCode.
	 */
	private String scenePcode;
	private String scenetagtypeValueCode;
	private String scenetagtypeCode;
	private String scenetagtypePcode;
	private String scenetagtypeType;
	/**
	 * The sort value is a String, so ordering by it is textual: "10" sorts before "9" unless
	 * values are padded to equal width.
	 */
	private String scenetagtypeSort;
	private String scenetagtypeName;
	/**
	 * Holds the value's text next to its code; the two are set independently and can disagree.
	 */
	private String scenetagtypeValueText;
	private String tenantCode;
	private Integer dataState;
	/**
	 * Timestamps are kept as the Date references passed in; no copy is made on set or get.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getSceneTagId() {
		return sceneTagId;
	}

	public void setSceneTagId(Integer sceneTagId) {
		this.sceneTagId = sceneTagId;
	}

	public String getSceneTagCode() {
		return sceneTagCode;
	}

	public void setSceneTagCode(String sceneTagCode) {
		this.sceneTagCode = sceneTagCode;
	}

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public String getScenePcode() {
		return scenePcode;
	}

	public void setScenePcode(String scenePcode) {
		this.scenePcode = scenePcode;
	}

	public String getScenetagtypeValueCode() {
		return scenetagtypeValueCode;
	}

	public void setScenetagtypeValueCode(String scenetagtypeValueCode) {
		this.scenetagtypeValueCode = scenetagtypeValueCode;
	}

	public String getScenetagtypeCode() {
		return scenetagtypeCode;
	}

	public void setScenetagtypeCode(String scenetagtypeCode) {
		this.scenetagtypeCode = scenetagtypeCode;
	}

	public String getScenetagtypePcode() {
		return scenetagtypePcode;
	}

	public void setScenetagtypePcode(String scenetagtypePcode) {
		this.scenetagtypePcode = scenetagtypePcode;
	}

	public String getScenetagtypeType() {
		return scenetagtypeType;
	}

	public void setScenetagtypeType(String scenetagtypeType) {
		this.scenetagtypeType = scenetagtypeType;
	}

	public String getScenetagtypeSort() {
		return scenetagtypeSort;
	}

	public void setScenetagtypeSort(String scenetagtypeSort) {
		this.scenetagtypeSort = scenetagtypeSort;
	}

	public String getScenetagtypeName() {
		return scenetagtypeName;
	}

	public void setScenetagtypeName(String scenetagtypeName) {
		this.scenetagtypeName = scenetagtypeName;
	}

	public String getScenetagtypeValueText() {
		return scenetagtypeValueText;
	}

	public void setScenetagtypeValueText(String scenetagtypeValueText) {
		this.scenetagtypeValueText = scenetagtypeValueText;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
