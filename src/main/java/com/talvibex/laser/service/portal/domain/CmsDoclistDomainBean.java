/*
 * Carries one doclist record as a flat mutable bean. It holds an Integer id and codes, an audit
 * user and date, and base title, date, picture and picture-path slots, each with four numbered
 * siblings. A second group of the same slots is suffixed New, and there are Integer num, show and
 * order fields plus browse, share, share1, share2 and collection. Every accessor only stores or
 * returns its own field, so no slot is filled from another and no string date is parsed. It
 * extends no class and does not implement Serializable, unlike the domain classes beside it.
 */
package com.talvibex.laser.service.portal.domain;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled through setters.
 */
public class CmsDoclistDomainBean {

	/**
	 * Stored as given; this class never looks the code up or checks it.
	 */
	private String tginfoMenuCode;
	/**
	 * Integer, so null until set; unboxing a null id into int throws NullPointerException.
	 */
	private Integer doclistId;
	/**
	 * dataState and dataOpbillstate accept any Integer, negative or null; no range or allowed set
	 * is enforced here.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String doclistCode;
	private Integer dataOpbillstate;
	/**
	 * doclistAuditUser and doclistAuditDate are set separately, so one may be present while the
	 * other is null.
	 */
	private String doclistAuditUser;
	private Date doclistAuditDate;
	private String tenantCode;
	/**
	 * doclistTitle and doclistTitle1 to doclistTitle4 are five separate Strings; the numbered ones
	 * are neither derived from nor kept in step with the unnumbered one.
	 */
	private String doclistTitle;
	private String doclistTitle1;
	private String doclistTitle2;
	private String doclistTitle3;
	private String doclistTitle4;
	/**
	 * doclistDate is a Date but doclistDate1 to doclistDate4 are Strings; nothing parses or
	 * formats between them, so the numbered ones return exactly the text that was set.
	 */
	private Date doclistDate;
	private String doclistDate1;
	private String doclistDate2;
	private String doclistDate3;
	private String doclistDate4;
	private String doclistSubsidiarymenu;
	/**
	 * doclistContent, doclistInfocon and doclistInfotxt further down are independent Strings with
	 * no length limit applied here.
	 */
	private String doclistContent;
	private String doclistInfocon;
	/**
	 * doclistOldurl and doclistUrl are separate; neither is computed from the other.
	 */
	private String doclistOldurl;
	/**
	 * doclistInfopic and doclistInfopic1 to doclistInfopic4 share suffixes with
	 * doclistInfopicpathe and its four numbered fields, but only by name; nothing keeps a picture
	 * and its path in step, so either can be null while the other is set.
	 */
	private String doclistInfopic;
	private String doclistInfopic1;
	private String doclistInfopic2;
	private String doclistInfopic3;
	private String doclistInfopic4;
	private String doclistInfopicpathe;
	private String doclistInfopicpathe1;
	private String doclistInfopicpathe2;
	private String doclistInfopicpathe3;
	private String doclistInfopicpathe4;
	private String doclistUrl;
	/**
	 * The New group starts here; each field has the type of the base field it mirrors, so
	 * doclistDateNew is a Date and doclistDate1New to doclistDate4New are Strings, and no accessor
	 * copies values between the groups.
	 */
	private String doclistTitleNew;
	private String doclistTitle1New;
	private String doclistTitle2New;
	private String doclistTitle3New;
	private String doclistTitle4New;
	private Date doclistDateNew;
	private String doclistDate1New;
	private String doclistDate2New;
	private String doclistDate3New;
	private String doclistDate4New;
	/**
	 * The New group has no counterpart for doclistOldurl or doclistUrl, nor for the audit fields
	 * or the Integer fields below.
	 */
	private String doclistSubsidiarymenuNew;
	private String doclistContentNew;
	private String doclistInfoconNew;
	private String doclistInfopicNew;
	private String doclistInfopic1New;
	private String doclistInfopic2New;
	private String doclistInfopic3New;
	private String doclistInfopic4New;
	private String doclistInfopicpatheNew;
	private String doclistInfopicpathe1New;
	private String doclistInfopicpathe2New;
	private String doclistInfopicpathe3New;
	private String doclistInfopicpathe4New;
	/**
	 * appmanageIcode and userCode are stored as given, with no lookup or check.
	 */
	private String appmanageIcode;
	private String userCode;
	/**
	 * doclistNum, doclistShow and doclistOrder accept any Integer or null; code that unboxes
	 * doclistOrder to int, for sorting say, throws NullPointerException on a record where it was
	 * never set.
	 */
	private Integer doclistNum;
	private Integer doclistShow;
	private Integer doclistOrder;
	private String doclistOrg;
	/**
	 * A Date separate from doclistDate and doclistAuditDate; setting one never touches the others.
	 */
	private Date doclistEffectiveDate;
	/**
	 * browse, share, collection, share1 and share2 change only through their setters; nothing here
	 * increments them, so a caller adding to one reads, adds and sets the value itself, starting
	 * from null on a fresh bean.
	 */
	private Integer browse;
	private Integer share;
	private Integer collection;
	private Integer share1;
	private Integer share2;
	private String doclistInfotxt;

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public Integer getDoclistId() {
		return doclistId;
	}

	public void setDoclistId(Integer doclistId) {
		this.doclistId = doclistId;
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

	public String getDoclistCode() {
		return doclistCode;
	}

	public void setDoclistCode(String doclistCode) {
		this.doclistCode = doclistCode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public String getDoclistAuditUser() {
		return doclistAuditUser;
	}

	public void setDoclistAuditUser(String doclistAuditUser) {
		this.doclistAuditUser = doclistAuditUser;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so a caller that modifies it changes this
	 * bean.
	 */
	public Date getDoclistAuditDate() {
		return doclistAuditDate;
	}

	public void setDoclistAuditDate(Date doclistAuditDate) {
		this.doclistAuditDate = doclistAuditDate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDoclistTitle() {
		return doclistTitle;
	}

	public void setDoclistTitle(String doclistTitle) {
		this.doclistTitle = doclistTitle;
	}

	public String getDoclistTitle1() {
		return doclistTitle1;
	}

	public void setDoclistTitle1(String doclistTitle1) {
		this.doclistTitle1 = doclistTitle1;
	}

	public String getDoclistTitle2() {
		return doclistTitle2;
	}

	public void setDoclistTitle2(String doclistTitle2) {
		this.doclistTitle2 = doclistTitle2;
	}

	public String getDoclistTitle3() {
		return doclistTitle3;
	}

	public void setDoclistTitle3(String doclistTitle3) {
		this.doclistTitle3 = doclistTitle3;
	}

	public String getDoclistTitle4() {
		return doclistTitle4;
	}

	public void setDoclistTitle4(String doclistTitle4) {
		this.doclistTitle4 = doclistTitle4;
	}

	public Date getDoclistDate() {
		return doclistDate;
	}

	/**
	 * Keeps the caller's Date reference, so a later change the caller makes to that Date also
	 * shows here.
	 */
	public void setDoclistDate(Date doclistDate) {
		this.doclistDate = doclistDate;
	}

	/**
	 * Returns the text exactly as set; no date format is implied or checked.
	 */
	public String getDoclistDate1() {
		return doclistDate1;
	}

	public void setDoclistDate1(String doclistDate1) {
		this.doclistDate1 = doclistDate1;
	}

	public String getDoclistDate2() {
		return doclistDate2;
	}

	public void setDoclistDate2(String doclistDate2) {
		this.doclistDate2 = doclistDate2;
	}

	public String getDoclistDate3() {
		return doclistDate3;
	}

	public void setDoclistDate3(String doclistDate3) {
		this.doclistDate3 = doclistDate3;
	}

	public String getDoclistDate4() {
		return doclistDate4;
	}

	public void setDoclistDate4(String doclistDate4) {
		this.doclistDate4 = doclistDate4;
	}

	public String getDoclistSubsidiarymenu() {
		return doclistSubsidiarymenu;
	}

	/**
	 * Stores any string; doclistSubsidiarymenuNew is left unchanged.
	 */
	public void setDoclistSubsidiarymenu(String doclistSubsidiarymenu) {
		this.doclistSubsidiarymenu = doclistSubsidiarymenu;
	}

	public String getDoclistContent() {
		return doclistContent;
	}

	public void setDoclistContent(String doclistContent) {
		this.doclistContent = doclistContent;
	}

	public String getDoclistInfocon() {
		return doclistInfocon;
	}

	public void setDoclistInfocon(String doclistInfocon) {
		this.doclistInfocon = doclistInfocon;
	}

	public String getDoclistOldurl() {
		return doclistOldurl;
	}

	public void setDoclistOldurl(String doclistOldurl) {
		this.doclistOldurl = doclistOldurl;
	}

	public String getDoclistInfopic() {
		return doclistInfopic;
	}

	public void setDoclistInfopic(String doclistInfopic) {
		this.doclistInfopic = doclistInfopic;
	}

	public String getDoclistInfopic1() {
		return doclistInfopic1;
	}

	public void setDoclistInfopic1(String doclistInfopic1) {
		this.doclistInfopic1 = doclistInfopic1;
	}

	public String getDoclistInfopic2() {
		return doclistInfopic2;
	}

	public void setDoclistInfopic2(String doclistInfopic2) {
		this.doclistInfopic2 = doclistInfopic2;
	}

	public String getDoclistInfopic3() {
		return doclistInfopic3;
	}

	public void setDoclistInfopic3(String doclistInfopic3) {
		this.doclistInfopic3 = doclistInfopic3;
	}

	public String getDoclistInfopic4() {
		return doclistInfopic4;
	}

	public void setDoclistInfopic4(String doclistInfopic4) {
		this.doclistInfopic4 = doclistInfopic4;
	}

	public String getDoclistInfopicpathe() {
		return doclistInfopicpathe;
	}

	/**
	 * Sets only the path; doclistInfopic keeps whatever it held before.
	 */
	public void setDoclistInfopicpathe(String doclistInfopicpathe) {
		this.doclistInfopicpathe = doclistInfopicpathe;
	}

	public String getDoclistInfopicpathe1() {
		return doclistInfopicpathe1;
	}

	public void setDoclistInfopicpathe1(String doclistInfopicpathe1) {
		this.doclistInfopicpathe1 = doclistInfopicpathe1;
	}

	public String getDoclistInfopicpathe2() {
		return doclistInfopicpathe2;
	}

	public void setDoclistInfopicpathe2(String doclistInfopicpathe2) {
		this.doclistInfopicpathe2 = doclistInfopicpathe2;
	}

	public String getDoclistInfopicpathe3() {
		return doclistInfopicpathe3;
	}

	public void setDoclistInfopicpathe3(String doclistInfopicpathe3) {
		this.doclistInfopicpathe3 = doclistInfopicpathe3;
	}

	public String getDoclistInfopicpathe4() {
		return doclistInfopicpathe4;
	}

	public void setDoclistInfopicpathe4(String doclistInfopicpathe4) {
		this.doclistInfopicpathe4 = doclistInfopicpathe4;
	}

	/**
	 * Returns doclistUrl only; it does not fall back to doclistOldurl when null.
	 */
	public String getDoclistUrl() {
		return doclistUrl;
	}

	public void setDoclistUrl(String doclistUrl) {
		this.doclistUrl = doclistUrl;
	}

	/**
	 * Returns the New title only; it does not fall back to doclistTitle when this one is null.
	 */
	public String getDoclistTitleNew() {
		return doclistTitleNew;
	}

	public void setDoclistTitleNew(String doclistTitleNew) {
		this.doclistTitleNew = doclistTitleNew;
	}

	public String getDoclistTitle1New() {
		return doclistTitle1New;
	}

	public void setDoclistTitle1New(String doclistTitle1New) {
		this.doclistTitle1New = doclistTitle1New;
	}

	public String getDoclistTitle2New() {
		return doclistTitle2New;
	}

	public void setDoclistTitle2New(String doclistTitle2New) {
		this.doclistTitle2New = doclistTitle2New;
	}

	public String getDoclistTitle3New() {
		return doclistTitle3New;
	}

	public void setDoclistTitle3New(String doclistTitle3New) {
		this.doclistTitle3New = doclistTitle3New;
	}

	public String getDoclistTitle4New() {
		return doclistTitle4New;
	}

	public void setDoclistTitle4New(String doclistTitle4New) {
		this.doclistTitle4New = doclistTitle4New;
	}

	/**
	 * Returns the stored Date itself; doclistDate is not consulted when this is null.
	 */
	public Date getDoclistDateNew() {
		return doclistDateNew;
	}

	public void setDoclistDateNew(Date doclistDateNew) {
		this.doclistDateNew = doclistDateNew;
	}

	public String getDoclistDate1New() {
		return doclistDate1New;
	}

	public void setDoclistDate1New(String doclistDate1New) {
		this.doclistDate1New = doclistDate1New;
	}

	public String getDoclistDate2New() {
		return doclistDate2New;
	}

	public void setDoclistDate2New(String doclistDate2New) {
		this.doclistDate2New = doclistDate2New;
	}

	public String getDoclistDate3New() {
		return doclistDate3New;
	}

	public void setDoclistDate3New(String doclistDate3New) {
		this.doclistDate3New = doclistDate3New;
	}

	public String getDoclistDate4New() {
		return doclistDate4New;
	}

	public void setDoclistDate4New(String doclistDate4New) {
		this.doclistDate4New = doclistDate4New;
	}

	public String getDoclistSubsidiarymenuNew() {
		return doclistSubsidiarymenuNew;
	}

	public void setDoclistSubsidiarymenuNew(String doclistSubsidiarymenuNew) {
		this.doclistSubsidiarymenuNew = doclistSubsidiarymenuNew;
	}

	/**
	 * Returns only doclistContentNew; an unset value is null, not a copy of doclistContent.
	 */
	public String getDoclistContentNew() {
		return doclistContentNew;
	}

	public void setDoclistContentNew(String doclistContentNew) {
		this.doclistContentNew = doclistContentNew;
	}

	public String getDoclistInfoconNew() {
		return doclistInfoconNew;
	}

	public void setDoclistInfoconNew(String doclistInfoconNew) {
		this.doclistInfoconNew = doclistInfoconNew;
	}

	public String getDoclistInfopicNew() {
		return doclistInfopicNew;
	}

	public void setDoclistInfopicNew(String doclistInfopicNew) {
		this.doclistInfopicNew = doclistInfopicNew;
	}

	public String getDoclistInfopic1New() {
		return doclistInfopic1New;
	}

	public void setDoclistInfopic1New(String doclistInfopic1New) {
		this.doclistInfopic1New = doclistInfopic1New;
	}

	public String getDoclistInfopic2New() {
		return doclistInfopic2New;
	}

	public void setDoclistInfopic2New(String doclistInfopic2New) {
		this.doclistInfopic2New = doclistInfopic2New;
	}

	public String getDoclistInfopic3New() {
		return doclistInfopic3New;
	}

	public void setDoclistInfopic3New(String doclistInfopic3New) {
		this.doclistInfopic3New = doclistInfopic3New;
	}

	public String getDoclistInfopic4New() {
		return doclistInfopic4New;
	}

	public void setDoclistInfopic4New(String doclistInfopic4New) {
		this.doclistInfopic4New = doclistInfopic4New;
	}

	public String getDoclistInfopicpatheNew() {
		return doclistInfopicpatheNew;
	}

	public void setDoclistInfopicpatheNew(String doclistInfopicpatheNew) {
		this.doclistInfopicpatheNew = doclistInfopicpatheNew;
	}

	public String getDoclistInfopicpathe1New() {
		return doclistInfopicpathe1New;
	}

	public void setDoclistInfopicpathe1New(String doclistInfopicpathe1New) {
		this.doclistInfopicpathe1New = doclistInfopicpathe1New;
	}

	public String getDoclistInfopicpathe2New() {
		return doclistInfopicpathe2New;
	}

	public void setDoclistInfopicpathe2New(String doclistInfopicpathe2New) {
		this.doclistInfopicpathe2New = doclistInfopicpathe2New;
	}

	public String getDoclistInfopicpathe3New() {
		return doclistInfopicpathe3New;
	}

	public void setDoclistInfopicpathe3New(String doclistInfopicpathe3New) {
		this.doclistInfopicpathe3New = doclistInfopicpathe3New;
	}

	public String getDoclistInfopicpathe4New() {
		return doclistInfopicpathe4New;
	}

	public void setDoclistInfopicpathe4New(String doclistInfopicpathe4New) {
		this.doclistInfopicpathe4New = doclistInfopicpathe4New;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getDoclistNum() {
		return doclistNum;
	}

	public void setDoclistNum(Integer doclistNum) {
		this.doclistNum = doclistNum;
	}

	/**
	 * Returns the Integer as stored, possibly null; no default such as zero is substituted.
	 */
	public Integer getDoclistShow() {
		return doclistShow;
	}

	public void setDoclistShow(Integer doclistShow) {
		this.doclistShow = doclistShow;
	}

	public Integer getDoclistOrder() {
		return doclistOrder;
	}

	/**
	 * Any Integer is stored, including negatives and values equal to other records' orders, since
	 * the bean knows nothing of other records.
	 */
	public void setDoclistOrder(Integer doclistOrder) {
		this.doclistOrder = doclistOrder;
	}

	public String getDoclistOrg() {
		return doclistOrg;
	}

	public void setDoclistOrg(String doclistOrg) {
		this.doclistOrg = doclistOrg;
	}

	public Date getDoclistEffectiveDate() {
		return doclistEffectiveDate;
	}

	/**
	 * Stores the reference passed in, so the bean and the caller share one Date object.
	 */
	public void setDoclistEffectiveDate(Date doclistEffectiveDate) {
		this.doclistEffectiveDate = doclistEffectiveDate;
	}

	/**
	 * Returns null on a bean whose browse value was never set; callers adding to it must handle
	 * that before unboxing.
	 */
	public Integer getBrowse() {
		return browse;
	}

	public void setBrowse(Integer browse) {
		this.browse = browse;
	}

	public Integer getShare() {
		return share;
	}

	public void setShare(Integer share) {
		this.share = share;
	}

	public Integer getCollection() {
		return collection;
	}

	public void setCollection(Integer collection) {
		this.collection = collection;
	}

	public Integer getShare1() {
		return share1;
	}

	public void setShare1(Integer share1) {
		this.share1 = share1;
	}

	public Integer getShare2() {
		return share2;
	}

	/**
	 * Overwrites share2 with the given value; share and share1 are untouched.
	 */
	public void setShare2(Integer share2) {
		this.share2 = share2;
	}

	/**
	 * Returns the text as set; nothing trims or limits it.
	 */
	public String getDoclistInfotxt() {
		return doclistInfotxt;
	}

	public void setDoclistInfotxt(String doclistInfotxt) {
		this.doclistInfotxt = doclistInfotxt;
	}
}
