package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Map;

public class UmUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String companyShortname;
	private Integer companyType;
	private Integer dataState;
	private Boolean flag;
	private String groupCode;
	private Map<String, Object> groupMap;
	private String groupName;
	private String merberCompname;
	private String msg;
	private String openId;
	private String userOcode;
	private String userinfoOcode;
	private String userinfoParentCode;
	private Map<String, String> userinfoParentMap;
	private String userinfoParentName;
	private String userinfoQuality;
	private Integer userinfoType;

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public Map<String, Object> getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(Map<String, Object> groupMap) {
		this.groupMap = groupMap;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public Map<String, String> getUserinfoParentMap() {
		return userinfoParentMap;
	}

	public void setUserinfoParentMap(Map<String, String> userinfoParentMap) {
		this.userinfoParentMap = userinfoParentMap;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
}
