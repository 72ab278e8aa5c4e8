/*
 * Holds one document record as a mutable bean of private fields, each paired with a getter that
 * returns the field and a setter that overwrites it, with no validation, defaulting or other
 * logic. Most content fields come in two forms: a plain one and a counterpart with the New suffix.
 * The labels on the URL, subsidiary-menu and content pairs tie the second form to the state after
 * publishing. Fields of the same kind repeat with numeric suffixes (titles, dates, pictures and
 * their paths), so callers pick a slot by field name. The other fields hold codes, audit data,
 * state flags and counters.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable only works while every field stays serializable; Integer, String and
 * Date all are, so a new field of a non-serializable type would make Java serialization of this
 * bean throw NotSerializableException.
 */
public class CmsDoclistDomain extends BaseDomain implements Serializable {
    private Integer doclistId;

    @ColumnName("文档代码")
    private String doclistCode;

    /**
     * The label here is "appcode", which does not match the field name appmanageIcode. Searches
     * for either spelling alone will miss the other.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("代码")
    private String tginfoMenuCode;

    @ColumnName("会员代码")
    private String userCode;

    /**
     * doclistOldurl is labelled as the URL before publishing and doclistUrl as the URL after
     * publishing. This pair uses an Old prefix instead of the New suffix that the other
     * before/after pairs use, so the unprefixed name here is the published value.
     */
    @ColumnName("发布前URL")
    private String doclistOldurl;

    @ColumnName("发布后URL")
    private String doclistUrl;

    /**
     * The bare "标题" (title) label is shared by doclistTitle, doclistTitle2, doclistTitle3 and
     * every New title, so the label alone cannot identify a field. Only doclistTitle1 (subtitle)
     * and doclistTitle4 (name) carry extra text in parentheses.
     */
    @ColumnName("标题")
    private String doclistTitle;

    @ColumnName("标题(副标题)")
    private String doclistTitle1;

    @ColumnName("标题")
    private String doclistTitle2;

    @ColumnName("标题")
    private String doclistTitle3;

    @ColumnName("标题(名字)")
    private String doclistTitle4;

    /**
     * All ten date fields, plain and New, share the single label "时间" (time). A reader has to rely
     * on the numeric suffix and the New marker to tell them apart.
     */
    @ColumnName("时间")
    private Date doclistDate;

    @ColumnName("时间")
    private Date doclistDate1;

    @ColumnName("时间")
    private Date doclistDate2;

    @ColumnName("时间")
    private Date doclistDate3;

    @ColumnName("时间")
    private Date doclistDate4;

    /**
     * The audit date and the audit user are separate fields, and the class never requires them to
     * be set together. One can be null while the other is filled.
     */
    @ColumnName("审核时间")
    private Date doclistAuditDate;

    @ColumnName("审核人")
    private String doclistAuditUser;

    /**
     * The label lists -1 as voided, 0 as newly added and 1 as published. The setter accepts any
     * Integer or null, so nothing here holds the value to those three codes.
     */
    @ColumnName("业务状态-1：作废0：新增1：发布")
    private Integer dataOpbillstate;

    /**
     * The label reads as a view count. Like every Integer counter here, it starts as null rather
     * than 0, so code that increments it must handle null first.
     */
    @ColumnName("查看次数")
    private Integer doclistNum;

    /**
     * The label reads as a display mode: 0 shows the document in pages and 1 shows the content
     * directly. As with the state field, nothing restricts the stored value to 0 or 1.
     */
    @ColumnName("显示方式0：分页1：直接显示内容")
    private Integer doclistShow;

    @ColumnName("文档顺序")
    private Integer doclistOrder;

    /**
     * doclistInfocon and doclistInfoconNew both carry the label "内容简介" (content summary). They
     * differ only by the New suffix.
     */
    @ColumnName("内容简介")
    private String doclistInfocon;

    @ColumnName("内容简介")
    private String doclistInfoconNew;

    /**
     * Only this first picture slot has labels that also mention a video, the video name here and
     * the video path on the next field. This suggests the slot can hold either kind of media.
     */
    @ColumnName("图片(视频名称)")
    private String doclistInfopic;

    @ColumnName("图片物理路径(视频路径)")
    private String doclistInfopicpathe;

    /**
     * The picture slots are declared in the order base, 2, 3, 4 and then 1. The numeric suffix,
     * not the position in the source, names the slot.
     */
    @ColumnName("图片")
    private String doclistInfopic2;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe2;

    @ColumnName("图片")
    private String doclistInfopic3;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe3;

    @ColumnName("图片")
    private String doclistInfopic4;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe4;

    @ColumnName("图片")
    private String doclistInfopic1;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe1;

    /**
     * These New picture and path fields mirror the plain slots one for one: base and 1 to 4, each
     * a name and a physical-path pair. Their labels are the same generic "图片" and "图片物理路径" without
     * a suffix.
     */
    @ColumnName("图片")
    private String doclistInfopicNew;

    @ColumnName("图片物理路径")
    private String doclistInfopicpatheNew;

    @ColumnName("图片")
    private String doclistInfopic1New;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe1New;

    @ColumnName("图片")
    private String doclistInfopic2New;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe2New;

    @ColumnName("图片")
    private String doclistInfopic3New;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe3New;

    @ColumnName("图片")
    private String doclistInfopic4New;

    @ColumnName("图片物理路径")
    private String doclistInfopicpathe4New;

    /**
     * All five New title fields use the plain title label, including the slots whose plain
     * counterparts are labelled as subtitle and name.
     */
    @ColumnName("标题")
    private String doclistTitleNew;

    @ColumnName("标题")
    private String doclistTitle1New;

    @ColumnName("标题")
    private String doclistTitle2New;

    @ColumnName("标题")
    private String doclistTitle3New;

    @ColumnName("标题")
    private String doclistTitle4New;

    @ColumnName("时间")
    private Date doclistDateNew;

    @ColumnName("时间")
    private Date doclistDate1New;

    @ColumnName("时间")
    private Date doclistDate2New;

    @ColumnName("时间")
    private Date doclistDate3New;

    @ColumnName("时间")
    private Date doclistDate4New;

    /**
     * The label reads as the document source. It is a free-form String with no format checked
     * here.
     */
    @ColumnName("文档来源")
    private String doclistOrg;

    /**
     * doclistSubsidiarymenu is labelled as the document's attached menu, and
     * doclistSubsidiarymenuNew as the same menu after publishing.
     */
    @ColumnName("文档附属菜单")
    private String doclistSubsidiarymenu;

    @ColumnName("文档附属菜单（发布后）")
    private String doclistSubsidiarymenuNew;

    /**
     * The label reads as an expiry date of validity. It is a stored Date only, and nothing here
     * compares it with the current time.
     */
    @ColumnName("有效截止日期")
    private Date doclistEffectiveDate;

    /**
     * The label reads as tenant ID, but the value is kept as a String under the name tenantCode.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * browse, share and collection are labelled as view, share and favourite counts. share1 and
     * share2 are labelled as spare counts 1 and 2. All of them are nullable Integers with no lower
     * bound.
     */
    @ColumnName("浏览量")
    private Integer browse;

    @ColumnName("分享")
    private Integer share;

    @ColumnName("收藏")
    private Integer collection;

    @ColumnName("备用量1")
    private Integer share1;

    @ColumnName("备用量2")
    private Integer share2;

    /**
     * doclistContent holds the working content, and doclistContentNew is labelled as the content
     * after publishing.
     */
    @ColumnName("内容")
    private String doclistContent;

    @ColumnName("发布后内容")
    private String doclistContentNew;

    /**
     * The label reads as the picture HTML code. The string is kept exactly as set, with no
     * escaping or parsing in this class.
     */
    @ColumnName("图片HTML代码")
    private String doclistInfotxt;

    /**
     * Getters return the stored field directly, so a field that was never set comes back as null,
     * not as an empty or zero value.
     */
    public Integer getDoclistId(){
        return doclistId;
    }

    public void setDoclistId(Integer doclistId){
        this.doclistId = doclistId;
    }


    public String getDoclistCode(){
        return doclistCode;
    }

    public void setDoclistCode(String doclistCode){
        this.doclistCode = doclistCode;
    }


    public String getAppmanageIcode(){
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode){
        this.appmanageIcode = appmanageIcode;
    }


    public String getTginfoMenuCode(){
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode){
        this.tginfoMenuCode = tginfoMenuCode;
    }


    public String getUserCode(){
        return userCode;
    }

    public void setUserCode(String userCode){
        this.userCode = userCode;
    }


    public String getDoclistOldurl(){
        return doclistOldurl;
    }

    public void setDoclistOldurl(String doclistOldurl){
        this.doclistOldurl = doclistOldurl;
    }


    public String getDoclistUrl(){
        return doclistUrl;
    }

    public void setDoclistUrl(String doclistUrl){
        this.doclistUrl = doclistUrl;
    }


    public String getDoclistTitle(){
        return doclistTitle;
    }

    public void setDoclistTitle(String doclistTitle){
        this.doclistTitle = doclistTitle;
    }


    public String getDoclistTitle1(){
        return doclistTitle1;
    }

    public void setDoclistTitle1(String doclistTitle1){
        this.doclistTitle1 = doclistTitle1;
    }


    public String getDoclistTitle2(){
        return doclistTitle2;
    }

    public void setDoclistTitle2(String doclistTitle2){
        this.doclistTitle2 = doclistTitle2;
    }


    public String getDoclistTitle3(){
        return doclistTitle3;
    }

    public void setDoclistTitle3(String doclistTitle3){
        this.doclistTitle3 = doclistTitle3;
    }


    public String getDoclistTitle4(){
        return doclistTitle4;
    }

    public void setDoclistTitle4(String doclistTitle4){
        this.doclistTitle4 = doclistTitle4;
    }


    /**
     * The returned Date is the stored object itself. Calling setTime on it changes this bean's
     * value as well.
     */
    public Date getDoclistDate(){
        return doclistDate;
    }

    /**
     * The setter keeps the caller's Date reference. Later changes the caller makes to that Date
     * show through this bean.
     */
    public void setDoclistDate(Date doclistDate){
        this.doclistDate = doclistDate;
    }


    public Date getDoclistDate1(){
        return doclistDate1;
    }

    public void setDoclistDate1(Date doclistDate1){
        this.doclistDate1 = doclistDate1;
    }


    public Date getDoclistDate2(){
        return doclistDate2;
    }

    public void setDoclistDate2(Date doclistDate2){
        this.doclistDate2 = doclistDate2;
    }


    public Date getDoclistDate3(){
        return doclistDate3;
    }

    public void setDoclistDate3(Date doclistDate3){
        this.doclistDate3 = doclistDate3;
    }


    public Date getDoclistDate4(){
        return doclistDate4;
    }

    public void setDoclistDate4(Date doclistDate4){
        this.doclistDate4 = doclistDate4;
    }


    public Date getDoclistAuditDate(){
        return doclistAuditDate;
    }

    public void setDoclistAuditDate(Date doclistAuditDate){
        this.doclistAuditDate = doclistAuditDate;
    }


    public String getDoclistAuditUser(){
        return doclistAuditUser;
    }

    public void setDoclistAuditUser(String doclistAuditUser){
        this.doclistAuditUser = doclistAuditUser;
    }


    /**
     * This may return null, and any Integer is possible. Callers comparing against the -1/0/1
     * codes should compare with equals or check for null before unboxing.
     */
    public Integer getDataOpbillstate(){
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate){
        this.dataOpbillstate = dataOpbillstate;
    }


    public Integer getDoclistNum(){
        return doclistNum;
    }

    public void setDoclistNum(Integer doclistNum){
        this.doclistNum = doclistNum;
    }


    public Integer getDoclistShow(){
        return doclistShow;
    }

    public void setDoclistShow(Integer doclistShow){
        this.doclistShow = doclistShow;
    }


    public Integer getDoclistOrder(){
        return doclistOrder;
    }

    public void setDoclistOrder(Integer doclistOrder){
        this.doclistOrder = doclistOrder;
    }


    public String getDoclistInfocon(){
        return doclistInfocon;
    }

    public void setDoclistInfocon(String doclistInfocon){
        this.doclistInfocon = doclistInfocon;
    }


    public String getDoclistInfoconNew(){
        return doclistInfoconNew;
    }

    public void setDoclistInfoconNew(String doclistInfoconNew){
        this.doclistInfoconNew = doclistInfoconNew;
    }


    public String getDoclistInfopic(){
        return doclistInfopic;
    }

    public void setDoclistInfopic(String doclistInfopic){
        this.doclistInfopic = doclistInfopic;
    }


    public String getDoclistInfopicpathe(){
        return doclistInfopicpathe;
    }

    public void setDoclistInfopicpathe(String doclistInfopicpathe){
        this.doclistInfopicpathe = doclistInfopicpathe;
    }


    public String getDoclistInfopic2(){
        return doclistInfopic2;
    }

    public void setDoclistInfopic2(String doclistInfopic2){
        this.doclistInfopic2 = doclistInfopic2;
    }


    public String getDoclistInfopicpathe2(){
        return doclistInfopicpathe2;
    }

    public void setDoclistInfopicpathe2(String doclistInfopicpathe2){
        this.doclistInfopicpathe2 = doclistInfopicpathe2;
    }


    public String getDoclistInfopic3(){
        return doclistInfopic3;
    }

    public void setDoclistInfopic3(String doclistInfopic3){
        this.doclistInfopic3 = doclistInfopic3;
    }


    public String getDoclistInfopicpathe3(){
        return doclistInfopicpathe3;
    }

    public void setDoclistInfopicpathe3(String doclistInfopicpathe3){
        this.doclistInfopicpathe3 = doclistInfopicpathe3;
    }


    public String getDoclistInfopic4(){
        return doclistInfopic4;
    }

    public void setDoclistInfopic4(String doclistInfopic4){
        this.doclistInfopic4 = doclistInfopic4;
    }


    public String getDoclistInfopicpathe4(){
        return doclistInfopicpathe4;
    }

    public void setDoclistInfopicpathe4(String doclistInfopicpathe4){
        this.doclistInfopicpathe4 = doclistInfopicpathe4;
    }


    public String getDoclistInfopic1(){
        return doclistInfopic1;
    }

    public void setDoclistInfopic1(String doclistInfopic1){
        this.doclistInfopic1 = doclistInfopic1;
    }


    public String getDoclistInfopicpathe1(){
        return doclistInfopicpathe1;
    }

    public void setDoclistInfopicpathe1(String doclistInfopicpathe1){
        this.doclistInfopicpathe1 = doclistInfopicpathe1;
    }


    public String getDoclistInfopicNew(){
        return doclistInfopicNew;
    }

    public void setDoclistInfopicNew(String doclistInfopicNew){
        this.doclistInfopicNew = doclistInfopicNew;
    }


    public String getDoclistInfopicpatheNew(){
        return doclistInfopicpatheNew;
    }

    public void setDoclistInfopicpatheNew(String doclistInfopicpatheNew){
        this.doclistInfopicpatheNew = doclistInfopicpatheNew;
    }


    public String getDoclistInfopic1New(){
        return doclistInfopic1New;
    }

    public void setDoclistInfopic1New(String doclistInfopic1New){
        this.doclistInfopic1New = doclistInfopic1New;
    }


    public String getDoclistInfopicpathe1New(){
        return doclistInfopicpathe1New;
    }

    public void setDoclistInfopicpathe1New(String doclistInfopicpathe1New){
        this.doclistInfopicpathe1New = doclistInfopicpathe1New;
    }


    public String getDoclistInfopic2New(){
        return doclistInfopic2New;
    }

    public void setDoclistInfopic2New(String doclistInfopic2New){
        this.doclistInfopic2New = doclistInfopic2New;
    }


    public String getDoclistInfopicpathe2New(){
        return doclistInfopicpathe2New;
    }

    public void setDoclistInfopicpathe2New(String doclistInfopicpathe2New){
        this.doclistInfopicpathe2New = doclistInfopicpathe2New;
    }


    public String getDoclistInfopic3New(){
        return doclistInfopic3New;
    }

    public void setDoclistInfopic3New(String doclistInfopic3New){
        this.doclistInfopic3New = doclistInfopic3New;
    }


    public String getDoclistInfopicpathe3New(){
        return doclistInfopicpathe3New;
    }

    public void setDoclistInfopicpathe3New(String doclistInfopicpathe3New){
        this.doclistInfopicpathe3New = doclistInfopicpathe3New;
    }


    public String getDoclistInfopic4New(){
        return doclistInfopic4New;
    }

    public void setDoclistInfopic4New(String doclistInfopic4New){
        this.doclistInfopic4New = doclistInfopic4New;
    }


    public String getDoclistInfopicpathe4New(){
        return doclistInfopicpathe4New;
    }

    public void setDoclistInfopicpathe4New(String doclistInfopicpathe4New){
        this.doclistInfopicpathe4New = doclistInfopicpathe4New;
    }


    public String getDoclistTitleNew(){
        return doclistTitleNew;
    }

    public void setDoclistTitleNew(String doclistTitleNew){
        this.doclistTitleNew = doclistTitleNew;
    }


    public String getDoclistTitle1New(){
        return doclistTitle1New;
    }

    public void setDoclistTitle1New(String doclistTitle1New){
        this.doclistTitle1New = doclistTitle1New;
    }


    public String getDoclistTitle2New(){
        return doclistTitle2New;
    }

    public void setDoclistTitle2New(String doclistTitle2New){
        this.doclistTitle2New = doclistTitle2New;
    }


    public String getDoclistTitle3New(){
        return doclistTitle3New;
    }

    public void setDoclistTitle3New(String doclistTitle3New){
        this.doclistTitle3New = doclistTitle3New;
    }


    public String getDoclistTitle4New(){
        return doclistTitle4New;
    }

    public void setDoclistTitle4New(String doclistTitle4New){
        this.doclistTitle4New = doclistTitle4New;
    }


    public Date getDoclistDateNew(){
        return doclistDateNew;
    }

    public void setDoclistDateNew(Date doclistDateNew){
        this.doclistDateNew = doclistDateNew;
    }


    public Date getDoclistDate1New(){
        return doclistDate1New;
    }

    public void setDoclistDate1New(Date doclistDate1New){
        this.doclistDate1New = doclistDate1New;
    }


    public Date getDoclistDate2New(){
        return doclistDate2New;
    }

    public void setDoclistDate2New(Date doclistDate2New){
        this.doclistDate2New = doclistDate2New;
    }


    public Date getDoclistDate3New(){
        return doclistDate3New;
    }

    public void setDoclistDate3New(Date doclistDate3New){
        this.doclistDate3New = doclistDate3New;
    }


    public Date getDoclistDate4New(){
        return doclistDate4New;
    }

    public void setDoclistDate4New(Date doclistDate4New){
        this.doclistDate4New = doclistDate4New;
    }


    public String getDoclistOrg(){
        return doclistOrg;
    }

    public void setDoclistOrg(String doclistOrg){
        this.doclistOrg = doclistOrg;
    }


    public String getDoclistSubsidiarymenu(){
        return doclistSubsidiarymenu;
    }

    public void setDoclistSubsidiarymenu(String doclistSubsidiarymenu){
        this.doclistSubsidiarymenu = doclistSubsidiarymenu;
    }


    public String getDoclistSubsidiarymenuNew(){
        return doclistSubsidiarymenuNew;
    }

    public void setDoclistSubsidiarymenuNew(String doclistSubsidiarymenuNew){
        this.doclistSubsidiarymenuNew = doclistSubsidiarymenuNew;
    }


    public Date getDoclistEffectiveDate(){
        return doclistEffectiveDate;
    }

    public void setDoclistEffectiveDate(Date doclistEffectiveDate){
        this.doclistEffectiveDate = doclistEffectiveDate;
    }


    public String getTenantCode(){
        return tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }


    /**
     * This returns null for a bean whose count was never set. Adding to it with an int unboxes it
     * and throws NullPointerException in that case.
     */
    public Integer getBrowse(){
        return browse;
    }

    public void setBrowse(Integer browse){
        this.browse = browse;
    }


    public Integer getShare(){
        return share;
    }

    public void setShare(Integer share){
        this.share = share;
    }


    public Integer getCollection(){
        return collection;
    }

    public void setCollection(Integer collection){
        this.collection = collection;
    }


    public Integer getShare1(){
        return share1;
    }

    public void setShare1(Integer share1){
        this.share1 = share1;
    }


    public Integer getShare2(){
        return share2;
    }

    public void setShare2(Integer share2){
        this.share2 = share2;
    }


    public String getDoclistContent(){
        return doclistContent;
    }

    public void setDoclistContent(String doclistContent){
        this.doclistContent = doclistContent;
    }


    public String getDoclistContentNew(){
        return doclistContentNew;
    }

    public void setDoclistContentNew(String doclistContentNew){
        this.doclistContentNew = doclistContentNew;
    }


    public String getDoclistInfotxt(){
        return doclistInfotxt;
    }

    /**
     * The HTML string is stored as given, null included. Any escaping has to be done by whatever
     * renders it.
     */
    public void setDoclistInfotxt(String doclistInfotxt){
        this.doclistInfotxt = doclistInfotxt;
    }

}
