/*
 * Holds one information-list record as a mutable property bag, layered on whatever HtmlInBean
 * already carries. Each private field is reached only through its own getter and setter pair,
 * which store and return the value as given, with no checks, conversion or defaulting. Next to the
 * current title, date, picture, summary, menu and content fields sits a parallel set ending in
 * New, so one instance can carry a stored value and a replacement side by side. Nothing in the
 * class copies, merges or compares the two sets. Counts are Integer wrappers and dates are plain
 * strings, so null means unset.
 */
package com.talvibex.laser.html.portal.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class DoclistBean extends HtmlInBean implements Serializable {
	/**
	 * A fixed stream identifier lets Java serialization read instances written before a compatible
	 * change, such as an added field. If the identifier were left to be computed, any change to
	 * the class members would alter it, and reading older streams would fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5024120677776556928L;

	/**
	 * 信息列表
	 **/
	private Integer doclistId;// 信息ID

	/**
	 * The string code and the Integer id above are independent properties; setting one never fills
	 * in or checks the other.
	 */
	private String doclistCode;// 信息编码

	/**
	 * The application code, user code and tenant code are kept as opaque strings; this class never
	 * uses them to filter or scope anything.
	 */
	private String appmanageIcode;// 应用管理编码

	private String menuCode;// 菜单编码

	private String userCode;// 用户编码

	/**
	 * The old address and the current address below are separate slots; neither is derived from
	 * the other when it is set.
	 */
	private String doclistOldurl;// 原地址

	private String doclistUrl;// 信息地址

	private String doclistTitle;// 信息标题

	/**
	 * The unnumbered title and titles 1 to 4 are five unrelated fields; the digit is only part of
	 * the name and implies no ordering or fallback between them.
	 */
	private String doclistTitle1;// 信息标题1

	private String doclistTitle2;// 信息标题2

	private String doclistTitle3;// 信息标题3

	private String doclistTitle4;// 信息标题4

	/**
	 * Dates are held as raw strings and never parsed, so any format, including empty text, is
	 * accepted; if callers sort or compare them, they compare text, not time.
	 */
	private String doclistDate;// 信息日期

	private String doclistDate1;// 信息日期1

	private String doclistDate2;// 信息日期2

	private String doclistDate3;// 信息日期3

	private String doclistDate4;// 信息日期4

	/**
	 * The audit date and audit user are set independently, so one can be filled while the other is
	 * still null.
	 */
	private String doclistAuditDate;// 处理日期

	private String doclistAuditUser;// 处理人

	/**
	 * This is an Integer, but PortalConstants defines the processing states as strings "0" and
	 * "1". A caller moving between them must convert; for example,
	 * Integer.valueOf(PortalConstants.DATA_OPBILLSTATE_1) gives 1.
	 */
	private Integer dataOpbillstate;// 处理状态

	/**
	 * A view count that starts as null rather than 0, because the field has no initializer. A
	 * caller that adds to it must handle null first, since unboxing a null Integer throws
	 * NullPointerException.
	 */
	private Integer doclistNum;// 浏览数

	/**
	 * The Integer type lets an unset state (null) be told apart from an explicit 0.
	 */
	private Integer doclistShow;// 是否推荐

	/**
	 * Null here is distinct from order 0; any sorting by this value happens outside this class and
	 * must decide where null goes.
	 */
	private Integer doclistOrder;// 排序

	private String doclistInfocon;// 简介

	private String doclistInfoconNew;// 简介新

	/**
	 * Each picture field has a path field that follows it by name, but the class keeps the two
	 * unlinked: setting a picture leaves its path untouched.
	 */
	private String doclistInfopic;// 图片

	private String doclistInfopicpathe;// 图片路径

	private String doclistInfopic2;// 图片2

	private String doclistInfopicpathe2;// 图片2路径

	private String doclistInfopic3;// 图片3

	private String doclistInfopicpathe3;// 图片3路径

	private String doclistInfopic4;// 图片4

	private String doclistInfopicpathe4;// 图片4路径

	/**
	 * Picture 1 and its path are declared after picture 4. Declaration order changes nothing: the
	 * accessors are independent, and Java serialization matches fields by name.
	 */
	private String doclistInfopic1;// 图片1

	private String doclistInfopicpathe1;// 图片1路径

	/**
	 * From here through date 4, each New field mirrors one current field one for one, for
	 * pictures, paths, titles and dates. None of them is ever copied into its counterpart by this
	 * class.
	 */
	private String doclistInfopicNew;// 图片新

	private String doclistInfopicpatheNew;// 图片新路径

	private String doclistInfopic1New;// 图片1新

	private String doclistInfopicpathe1New;// 图片1新路径

	private String doclistInfopic2New;// 图片2新

	private String doclistInfopicpathe2New;// 图片2新路径

	private String doclistInfopic3New;// 图片3新

	private String doclistInfopicpathe3New;// 图片3新路径

	private String doclistInfopic4New;// 图片4新

	private String doclistInfopicpathe4New;// 图片4新路径

	private String doclistTitleNew;// 信息标题新

	private String doclistTitle1New;// 信息标题1新

	private String doclistTitle2New;// 信息标题2新

	private String doclistTitle3New;// 信息标题3新

	private String doclistTitle4New;// 信息标题4新

	private String doclistDateNew;// 信息日期新

	private String doclistDate1New;// 信息日期1新

	private String doclistDate2New;// 信息日期2新

	private String doclistDate3New;// 信息日期3新

	private String doclistDate4New;// 信息日期4新

	private String doclistOrg;// 组织

	/**
	 * The menu and the new menu below follow the same current and New pairing as the fields above.
	 */
	private String doclistSubsidiarymenu;// 所属菜单

	private String doclistSubsidiarymenuNew;// 所属菜单新

	/**
	 * The validity date is a plain string like the other dates, with no expiry logic here.
	 */
	private String doclistEffectiveDate;// 有效期

	private String tenantCode;// 租户编码

	/**
	 * Content and new content are whole strings held by reference. Because String is immutable, a
	 * caller cannot alter the stored text after passing it in.
	 */
	private String doclistContent;// 内容

	private String doclistContentNew;// 新内容

	/**
	 * The plain-text content is a separate field from the content above; neither is produced from
	 * the other.
	 */
	private String doclistInfotxt;// 文本内容

	/**
	 * Returns null until setDoclistId is called, because no field in this class is initialized at
	 * construction.
	 */
	public Integer getDoclistId() {
		return this.doclistId;
	}

	/**
	 * Accepts null, which clears a previously set id.
	 */
	public void setDoclistId(Integer doclistId) {
		this.doclistId = doclistId;
	}

	public String getDoclistCode() {
		return this.doclistCode;
	}

	public void setDoclistCode(String doclistCode) {
		this.doclistCode = doclistCode;
	}

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMenuCode() {
		return this.menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getUserCode() {
		return this.userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getDoclistOldurl() {
		return this.doclistOldurl;
	}

	public void setDoclistOldurl(String doclistOldurl) {
		this.doclistOldurl = doclistOldurl;
	}

	public String getDoclistUrl() {
		return this.doclistUrl;
	}

	public void setDoclistUrl(String doclistUrl) {
		this.doclistUrl = doclistUrl;
	}

	public String getDoclistTitle() {
		return this.doclistTitle;
	}

	public void setDoclistTitle(String doclistTitle) {
		this.doclistTitle = doclistTitle;
	}

	public String getDoclistTitle1() {
		return this.doclistTitle1;
	}

	public void setDoclistTitle1(String doclistTitle1) {
		this.doclistTitle1 = doclistTitle1;
	}

	public String getDoclistTitle2() {
		return this.doclistTitle2;
	}

	public void setDoclistTitle2(String doclistTitle2) {
		this.doclistTitle2 = doclistTitle2;
	}

	public String getDoclistTitle3() {
		return this.doclistTitle3;
	}

	public void setDoclistTitle3(String doclistTitle3) {
		this.doclistTitle3 = doclistTitle3;
	}

	public String getDoclistTitle4() {
		return this.doclistTitle4;
	}

	public void setDoclistTitle4(String doclistTitle4) {
		this.doclistTitle4 = doclistTitle4;
	}

	public String getDoclistDate() {
		return this.doclistDate;
	}

	public void setDoclistDate(String doclistDate) {
		this.doclistDate = doclistDate;
	}

	public String getDoclistDate1() {
		return this.doclistDate1;
	}

	public void setDoclistDate1(String doclistDate1) {
		this.doclistDate1 = doclistDate1;
	}

	public String getDoclistDate2() {
		return this.doclistDate2;
	}

	public void setDoclistDate2(String doclistDate2) {
		this.doclistDate2 = doclistDate2;
	}

	public String getDoclistDate3() {
		return this.doclistDate3;
	}

	public void setDoclistDate3(String doclistDate3) {
		this.doclistDate3 = doclistDate3;
	}

	public String getDoclistDate4() {
		return this.doclistDate4;
	}

	public void setDoclistDate4(String doclistDate4) {
		this.doclistDate4 = doclistDate4;
	}

	public String getDoclistAuditDate() {
		return this.doclistAuditDate;
	}

	public void setDoclistAuditDate(String doclistAuditDate) {
		this.doclistAuditDate = doclistAuditDate;
	}

	public String getDoclistAuditUser() {
		return this.doclistAuditUser;
	}

	public void setDoclistAuditUser(String doclistAuditUser) {
		this.doclistAuditUser = doclistAuditUser;
	}

	public Integer getDataOpbillstate() {
		return this.dataOpbillstate;
	}

	/**
	 * Stores the state number as given; values outside 0 and 1 are not rejected.
	 */
	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDoclistNum() {
		return this.doclistNum;
	}

	/**
	 * Overwrites the count outright; there is no increment helper, so read-modify-write ordering
	 * is left to the caller.
	 */
	public void setDoclistNum(Integer doclistNum) {
		this.doclistNum = doclistNum;
	}

	public Integer getDoclistShow() {
		return this.doclistShow;
	}

	public void setDoclistShow(Integer doclistShow) {
		this.doclistShow = doclistShow;
	}

	public Integer getDoclistOrder() {
		return this.doclistOrder;
	}

	public void setDoclistOrder(Integer doclistOrder) {
		this.doclistOrder = doclistOrder;
	}

	public String getDoclistInfocon() {
		return this.doclistInfocon;
	}

	public void setDoclistInfocon(String doclistInfocon) {
		this.doclistInfocon = doclistInfocon;
	}

	public String getDoclistInfoconNew() {
		return this.doclistInfoconNew;
	}

	public void setDoclistInfoconNew(String doclistInfoconNew) {
		this.doclistInfoconNew = doclistInfoconNew;
	}

	public String getDoclistInfopic() {
		return this.doclistInfopic;
	}

	public void setDoclistInfopic(String doclistInfopic) {
		this.doclistInfopic = doclistInfopic;
	}

	public String getDoclistInfopicpathe() {
		return this.doclistInfopicpathe;
	}

	public void setDoclistInfopicpathe(String doclistInfopicpathe) {
		this.doclistInfopicpathe = doclistInfopicpathe;
	}

	public String getDoclistInfopic2() {
		return this.doclistInfopic2;
	}

	public void setDoclistInfopic2(String doclistInfopic2) {
		this.doclistInfopic2 = doclistInfopic2;
	}

	public String getDoclistInfopicpathe2() {
		return this.doclistInfopicpathe2;
	}

	public void setDoclistInfopicpathe2(String doclistInfopicpathe2) {
		this.doclistInfopicpathe2 = doclistInfopicpathe2;
	}

	public String getDoclistInfopic3() {
		return this.doclistInfopic3;
	}

	public void setDoclistInfopic3(String doclistInfopic3) {
		this.doclistInfopic3 = doclistInfopic3;
	}

	public String getDoclistInfopicpathe3() {
		return this.doclistInfopicpathe3;
	}

	public void setDoclistInfopicpathe3(String doclistInfopicpathe3) {
		this.doclistInfopicpathe3 = doclistInfopicpathe3;
	}

	public String getDoclistInfopic4() {
		return this.doclistInfopic4;
	}

	public void setDoclistInfopic4(String doclistInfopic4) {
		this.doclistInfopic4 = doclistInfopic4;
	}

	public String getDoclistInfopicpathe4() {
		return this.doclistInfopicpathe4;
	}

	public void setDoclistInfopicpathe4(String doclistInfopicpathe4) {
		this.doclistInfopicpathe4 = doclistInfopicpathe4;
	}

	public String getDoclistInfopic1() {
		return this.doclistInfopic1;
	}

	public void setDoclistInfopic1(String doclistInfopic1) {
		this.doclistInfopic1 = doclistInfopic1;
	}

	public String getDoclistInfopicpathe1() {
		return this.doclistInfopicpathe1;
	}

	public void setDoclistInfopicpathe1(String doclistInfopicpathe1) {
		this.doclistInfopicpathe1 = doclistInfopicpathe1;
	}

	public String getDoclistInfopicNew() {
		return this.doclistInfopicNew;
	}

	public void setDoclistInfopicNew(String doclistInfopicNew) {
		this.doclistInfopicNew = doclistInfopicNew;
	}

	public String getDoclistInfopicpatheNew() {
		return this.doclistInfopicpatheNew;
	}

	public void setDoclistInfopicpatheNew(String doclistInfopicpatheNew) {
		this.doclistInfopicpatheNew = doclistInfopicpatheNew;
	}

	public String getDoclistInfopic1New() {
		return this.doclistInfopic1New;
	}

	public void setDoclistInfopic1New(String doclistInfopic1New) {
		this.doclistInfopic1New = doclistInfopic1New;
	}

	public String getDoclistInfopicpathe1New() {
		return this.doclistInfopicpathe1New;
	}

	public void setDoclistInfopicpathe1New(String doclistInfopicpathe1New) {
		this.doclistInfopicpathe1New = doclistInfopicpathe1New;
	}

	public String getDoclistInfopic2New() {
		return this.doclistInfopic2New;
	}

	public void setDoclistInfopic2New(String doclistInfopic2New) {
		this.doclistInfopic2New = doclistInfopic2New;
	}

	public String getDoclistInfopicpathe2New() {
		return this.doclistInfopicpathe2New;
	}

	public void setDoclistInfopicpathe2New(String doclistInfopicpathe2New) {
		this.doclistInfopicpathe2New = doclistInfopicpathe2New;
	}

	public String getDoclistInfopic3New() {
		return this.doclistInfopic3New;
	}

	public void setDoclistInfopic3New(String doclistInfopic3New) {
		this.doclistInfopic3New = doclistInfopic3New;
	}

	public String getDoclistInfopicpathe3New() {
		return this.doclistInfopicpathe3New;
	}

	public void setDoclistInfopicpathe3New(String doclistInfopicpathe3New) {
		this.doclistInfopicpathe3New = doclistInfopicpathe3New;
	}

	public String getDoclistInfopic4New() {
		return this.doclistInfopic4New;
	}

	public void setDoclistInfopic4New(String doclistInfopic4New) {
		this.doclistInfopic4New = doclistInfopic4New;
	}

	public String getDoclistInfopicpathe4New() {
		return this.doclistInfopicpathe4New;
	}

	public void setDoclistInfopicpathe4New(String doclistInfopicpathe4New) {
		this.doclistInfopicpathe4New = doclistInfopicpathe4New;
	}

	public String getDoclistTitleNew() {
		return this.doclistTitleNew;
	}

	public void setDoclistTitleNew(String doclistTitleNew) {
		this.doclistTitleNew = doclistTitleNew;
	}

	public String getDoclistTitle1New() {
		return this.doclistTitle1New;
	}

	public void setDoclistTitle1New(String doclistTitle1New) {
		this.doclistTitle1New = doclistTitle1New;
	}

	public String getDoclistTitle2New() {
		return this.doclistTitle2New;
	}

	public void setDoclistTitle2New(String doclistTitle2New) {
		this.doclistTitle2New = doclistTitle2New;
	}

	public String getDoclistTitle3New() {
		return this.doclistTitle3New;
	}

	public void setDoclistTitle3New(String doclistTitle3New) {
		this.doclistTitle3New = doclistTitle3New;
	}

	public String getDoclistTitle4New() {
		return this.doclistTitle4New;
	}

	public void setDoclistTitle4New(String doclistTitle4New) {
		this.doclistTitle4New = doclistTitle4New;
	}

	public String getDoclistDateNew() {
		return this.doclistDateNew;
	}

	public void setDoclistDateNew(String doclistDateNew) {
		this.doclistDateNew = doclistDateNew;
	}

	public String getDoclistDate1New() {
		return this.doclistDate1New;
	}

	public void setDoclistDate1New(String doclistDate1New) {
		this.doclistDate1New = doclistDate1New;
	}

	public String getDoclistDate2New() {
		return this.doclistDate2New;
	}

	public void setDoclistDate2New(String doclistDate2New) {
		this.doclistDate2New = doclistDate2New;
	}

	public String getDoclistDate3New() {
		return this.doclistDate3New;
	}

	public void setDoclistDate3New(String doclistDate3New) {
		this.doclistDate3New = doclistDate3New;
	}

	public String getDoclistDate4New() {
		return this.doclistDate4New;
	}

	public void setDoclistDate4New(String doclistDate4New) {
		this.doclistDate4New = doclistDate4New;
	}

	public String getDoclistOrg() {
		return this.doclistOrg;
	}

	public void setDoclistOrg(String doclistOrg) {
		this.doclistOrg = doclistOrg;
	}

	public String getDoclistSubsidiarymenu() {
		return this.doclistSubsidiarymenu;
	}

	public void setDoclistSubsidiarymenu(String doclistSubsidiarymenu) {
		this.doclistSubsidiarymenu = doclistSubsidiarymenu;
	}

	public String getDoclistSubsidiarymenuNew() {
		return this.doclistSubsidiarymenuNew;
	}

	public void setDoclistSubsidiarymenuNew(String doclistSubsidiarymenuNew) {
		this.doclistSubsidiarymenuNew = doclistSubsidiarymenuNew;
	}

	public String getDoclistEffectiveDate() {
		return this.doclistEffectiveDate;
	}

	/**
	 * The date string is not validated, so an empty string is stored just like a real date.
	 */
	public void setDoclistEffectiveDate(String doclistEffectiveDate) {
		this.doclistEffectiveDate = doclistEffectiveDate;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDoclistContent() {
		return this.doclistContent;
	}

	/**
	 * Stores the content reference as passed; an empty string and null are both kept as they are
	 * and stay distinct.
	 */
	public void setDoclistContent(String doclistContent) {
		this.doclistContent = doclistContent;
	}

	public String getDoclistContentNew() {
		return this.doclistContentNew;
	}

	public void setDoclistContentNew(String doclistContentNew) {
		this.doclistContentNew = doclistContentNew;
	}

	public String getDoclistInfotxt() {
		return this.doclistInfotxt;
	}

	/**
	 * Last accessor pair: like every setter in this class, it replaces the field and returns
	 * nothing, so setters cannot be chained.
	 */
	public void setDoclistInfotxt(String doclistInfotxt) {
		this.doclistInfotxt = doclistInfotxt;
	}

}
