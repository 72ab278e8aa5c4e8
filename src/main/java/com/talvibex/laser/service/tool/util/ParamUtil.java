package com.talvibex.laser.service.tool.util;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One node of a flow parameter template (read from its JSON list): the template text
 * ({@code value}), its sub-keys ({@code nextkey}, comma list), its kind ({@code type} "0" map,
 * "1" list), where its data comes from ({@code tablename}), how a list is walked and joined
 * ({@code lisType}, {@code lisNum}, {@code lisStart}, {@code lisEnd}, {@code lisCend}), whether an
 * empty source is passed on ({@code emFlag}), the row conditions ({@code conUtilList}) and the
 * scripts that load data before the node is built ({@code comUtilMap}).
 */
public class ParamUtil implements Serializable {

	private static final long serialVersionUID = -6204713520437189930L;

	private String key;
	private String value;
	private String nextkey;
	private String type;
	private String tablename;
	private String lisType;
	private String lisNum;
	private String lisStart;
	private String lisEnd;
	private String lisCend;
	private String emFlag;
	private List<ConUtil> conUtilList;
	private Map<String, ComUtil> comUtilMap;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getNextkey() {
		return nextkey;
	}

	public void setNextkey(String nextkey) {
		this.nextkey = nextkey;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getLisType() {
		return lisType;
	}

	public void setLisType(String lisType) {
		this.lisType = lisType;
	}

	public String getLisNum() {
		return lisNum;
	}

	public void setLisNum(String lisNum) {
		this.lisNum = lisNum;
	}

	public String getLisStart() {
		return lisStart;
	}

	public void setLisStart(String lisStart) {
		this.lisStart = lisStart;
	}

	public String getLisEnd() {
		return lisEnd;
	}

	public void setLisEnd(String lisEnd) {
		this.lisEnd = lisEnd;
	}

	public String getLisCend() {
		return lisCend;
	}

	public void setLisCend(String lisCend) {
		this.lisCend = lisCend;
	}

	public String getEmFlag() {
		return emFlag;
	}

	public void setEmFlag(String emFlag) {
		this.emFlag = emFlag;
	}

	public List<ConUtil> getConUtilList() {
		return conUtilList;
	}

	public void setConUtilList(List<ConUtil> conUtilList) {
		this.conUtilList = conUtilList;
	}

	public Map<String, ComUtil> getComUtilMap() {
		return comUtilMap;
	}

	public void setComUtilMap(Map<String, ComUtil> comUtilMap) {
		this.comUtilMap = comUtilMap;
	}
}
