/*
 * Holds one template record as a mutable bean on top of HtmlInBean. It keeps a file path, a
 * picture and its path, a base resource path and page address plus numbered pairs 1 to 4, a
 * display flag, and three configuration strings. Getters and setters store and return values
 * unchanged, so all validation and any link between paths and addresses are left to callers.
 */
package com.talvibex.laser.html.portal.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class MmodelBean extends HtmlInBean implements Serializable {
	/**
	 * A fixed identifier lets Java serialization read older streams after compatible field changes
	 * instead of failing with InvalidClassException.
	 */
	private static final long serialVersionUID = 8782099452356179321L;

	/**
	 * 模板管理
	 **/
	private Integer mmodelId;// 模板管理ID

	private String mmodelCode;// 模板编码

	/**
	 * The template type is an Integer, while the permission level just below is a String. Code
	 * that compares them must convert types; comparing one directly to the other will not match.
	 */
	private Integer mmodelModel;// 模板类型

	private String mmodelLevel;// 权限等级

	private String mmodelName;// 模板名称

	/**
	 * Only the path text is stored; this class never opens or checks the file.
	 */
	private String mmodelFilepath;// 模板路径

	private String mmodelPic;// 模板图片

	private String mmodelPicpath;// 模板图片路径

	/**
	 * The base resource path and page address form the unnumbered pair; pairs 1 to 4 follow as
	 * separate fields, and none falls back to another when unset.
	 */
	private String mmodelRespath;// 资源路径

	private String mmodelResurl;// 页面地址

	private String mmodelRespath1;// 资源路径1

	private String mmodelResurl1;// 页面地址1

	/**
	 * Pair 4 is declared before pairs 3 and 2. Order has no effect: each pair has its own
	 * accessors, and serialization matches fields by name.
	 */
	private String mmodelRespath4;// 资源路径4

	private String mmodelResurl4;// 页面地址4

	private String mmodelRespath3;// 资源路径3

	private String mmodelResurl3;// 页面地址3

	private String mmodelRespath2;// 资源路径2

	private String mmodelResurl2;// 页面地址2

	/**
	 * Display control is an Integer, so null means unset rather than hidden.
	 */
	private Integer mmodelShow;// 是否展示控制

	private String appmanageIcode;// 应用管理编码

	private String tenantCode;// 租户编码

	/**
	 * The data, group-link and HTML configurations are three independent strings; none is parsed
	 * or derived from another here.
	 */
	private String mmodelConf;// 数据配置

	private String mmodelConfig;// 组连接配置

	private String mmodelHtmlconf;// html配置

	public Integer getMmodelId() {
		return this.mmodelId;
	}

	public void setMmodelId(Integer mmodelId) {
		this.mmodelId = mmodelId;
	}

	public String getMmodelCode() {
		return this.mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public Integer getMmodelModel() {
		return this.mmodelModel;
	}

	public void setMmodelModel(Integer mmodelModel) {
		this.mmodelModel = mmodelModel;
	}

	public String getMmodelLevel() {
		return this.mmodelLevel;
	}

	public void setMmodelLevel(String mmodelLevel) {
		this.mmodelLevel = mmodelLevel;
	}

	public String getMmodelName() {
		return this.mmodelName;
	}

	public void setMmodelName(String mmodelName) {
		this.mmodelName = mmodelName;
	}

	public String getMmodelFilepath() {
		return this.mmodelFilepath;
	}

	public void setMmodelFilepath(String mmodelFilepath) {
		this.mmodelFilepath = mmodelFilepath;
	}

	public String getMmodelPic() {
		return this.mmodelPic;
	}

	public void setMmodelPic(String mmodelPic) {
		this.mmodelPic = mmodelPic;
	}

	public String getMmodelPicpath() {
		return this.mmodelPicpath;
	}

	public void setMmodelPicpath(String mmodelPicpath) {
		this.mmodelPicpath = mmodelPicpath;
	}

	public String getMmodelRespath() {
		return this.mmodelRespath;
	}

	public void setMmodelRespath(String mmodelRespath) {
		this.mmodelRespath = mmodelRespath;
	}

	public String getMmodelResurl() {
		return this.mmodelResurl;
	}

	public void setMmodelResurl(String mmodelResurl) {
		this.mmodelResurl = mmodelResurl;
	}

	public String getMmodelRespath1() {
		return this.mmodelRespath1;
	}

	public void setMmodelRespath1(String mmodelRespath1) {
		this.mmodelRespath1 = mmodelRespath1;
	}

	public String getMmodelResurl1() {
		return this.mmodelResurl1;
	}

	public void setMmodelResurl1(String mmodelResurl1) {
		this.mmodelResurl1 = mmodelResurl1;
	}

	public String getMmodelRespath4() {
		return this.mmodelRespath4;
	}

	public void setMmodelRespath4(String mmodelRespath4) {
		this.mmodelRespath4 = mmodelRespath4;
	}

	public String getMmodelResurl4() {
		return this.mmodelResurl4;
	}

	public void setMmodelResurl4(String mmodelResurl4) {
		this.mmodelResurl4 = mmodelResurl4;
	}

	public String getMmodelRespath3() {
		return this.mmodelRespath3;
	}

	public void setMmodelRespath3(String mmodelRespath3) {
		this.mmodelRespath3 = mmodelRespath3;
	}

	public String getMmodelResurl3() {
		return this.mmodelResurl3;
	}

	public void setMmodelResurl3(String mmodelResurl3) {
		this.mmodelResurl3 = mmodelResurl3;
	}

	public String getMmodelRespath2() {
		return this.mmodelRespath2;
	}

	public void setMmodelRespath2(String mmodelRespath2) {
		this.mmodelRespath2 = mmodelRespath2;
	}

	public String getMmodelResurl2() {
		return this.mmodelResurl2;
	}

	public void setMmodelResurl2(String mmodelResurl2) {
		this.mmodelResurl2 = mmodelResurl2;
	}

	public Integer getMmodelShow() {
		return this.mmodelShow;
	}

	public void setMmodelShow(Integer mmodelShow) {
		this.mmodelShow = mmodelShow;
	}

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMmodelConf() {
		return this.mmodelConf;
	}

	public void setMmodelConf(String mmodelConf) {
		this.mmodelConf = mmodelConf;
	}

	public String getMmodelConfig() {
		return this.mmodelConfig;
	}

	public void setMmodelConfig(String mmodelConfig) {
		this.mmodelConfig = mmodelConfig;
	}

	public String getMmodelHtmlconf() {
		return this.mmodelHtmlconf;
	}

	/**
	 * The last setter stores the HTML configuration as given; like the others, it accepts null and
	 * does not copy or trim the text.
	 */
	public void setMmodelHtmlconf(String mmodelHtmlconf) {
		this.mmodelHtmlconf = mmodelHtmlconf;
	}

}
