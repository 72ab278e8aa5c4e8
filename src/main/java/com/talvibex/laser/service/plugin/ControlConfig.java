/*
 * Mutable holder of one generated page's settings with no checks; each field starts null and each
 * getter returns what its setter last stored. ControlCode builds the output path from projectPath,
 * pagename and upContext and hands the whole object to the template as "config", so the template
 * reads the other fields by their getter names.
 */
package com.talvibex.laser.service.plugin;

import java.util.List;

/**
 * The settings of one generated page: the web project it goes to, its page and service names,
 * its context (url path) and the model it edits; read by ControlCode and ControlSql.
 */
public class ControlConfig {

	/**
	 * ControlCode appends "src/main/java/..." straight after this value, so it needs a trailing
	 * separator: "/work/web/" works, while "/work/web" gives "/work/websrc/...".
	 */
	private String projectPath;

	/**
	 * Used as both a folder and a package segment of the controller path, so it must be valid in
	 * both.
	 */
	private String pagename;

	private String servicePagename;

	private String context;

	/**
	 * Prefix of the controller file name: "Order" gives "OrderCon.java".
	 */
	private String upContext;

	private String listJspath;

	private String mm;

	private String domainName;

	private String reDomainName;

	private String model;

	private String modelName;

	private String nameNick;

	private String idName;

	private String name;

	private List<String> queryList;

	public String getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	public String getPagename() {
		return pagename;
	}

	public void setPagename(String pagename) {
		this.pagename = pagename;
	}

	public String getServicePagename() {
		return servicePagename;
	}

	public void setServicePagename(String servicePagename) {
		this.servicePagename = servicePagename;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getUpContext() {
		return upContext;
	}

	public void setUpContext(String upContext) {
		this.upContext = upContext;
	}

	public String getListJspath() {
		return listJspath;
	}

	public void setListJspath(String listJspath) {
		this.listJspath = listJspath;
	}

	public String getMm() {
		return mm;
	}

	public void setMm(String mm) {
		this.mm = mm;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getReDomainName() {
		return reDomainName;
	}

	public void setReDomainName(String reDomainName) {
		this.reDomainName = reDomainName;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getNameNick() {
		return nameNick;
	}

	public void setNameNick(String nameNick) {
		this.nameNick = nameNick;
	}

	public String getIdName() {
		return idName;
	}

	public void setIdName(String idName) {
		this.idName = idName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getQueryList() {
		return queryList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getQueryList.
	 */
	public void setQueryList(List<String> queryList) {
		this.queryList = queryList;
	}
}
