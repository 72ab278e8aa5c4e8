package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * Transfer object for a quest template, carried through the ESB layer by extending BaseDomain; it
 * is serializable so instances can cross process boundaries, and it holds only state, with no
 * validation, defaults or normalisation anywhere.
 */
public class QtQuesttempDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialVersionUID keeps serialized forms compatible across builds; change it only when
     * an incompatible field change is intended, since old payloads will then fail to deserialize.
     */
    private static final long serialVersionUID = -4334478467626589774L;

    /**
     * Numeric surrogate id with no ColumnName annotation, unlike the labelled fields below; it is
     * boxed, so null means not yet assigned rather than zero.
     */
    private Integer questtempId;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String questtempCode;

    /**
     * 名称
     */
    @ColumnName("名称")
    private String questtempName;

    /**
     *  简称代码(类型1投票2问卷3报名)
     */
    @ColumnName("简称代码(类型1投票2问卷3报名)")
    private String questtempShort;

    /**
     * 限制：0每人一条n多条
     */
    @ColumnName("限制：0每人一条n多条")
    private String questtempType;

    /**
     * 是否登录：0不登录1登录

     */
    @ColumnName("是否登录：0不登录1登录")
    private String questtempLogin;

    /**
     * 描述
     */
    @ColumnName("描述")
    private String questtempRemark;

    /**
     * 开始时间
     */
    @ColumnName("开始时间")
    private java.util.Date questtempStart;

    /**
     * 结束时间
     */
    @ColumnName("结束时间")
    private java.util.Date questtempEnd;

    /**
     * 报名开始时间
     */
    @ColumnName("报名开始时间")
    private java.util.Date questtempSentry;

    /**
     * 报名结束时间
     */
    @ColumnName("报名结束时间")
    private java.util.Date questtempEentry;

    /**
     * 参与人数限制
     */
    @ColumnName("参与人数限制")
    private Integer questtempNum;
    /**
     * 每个ID参与次数
     */
    @ColumnName("每个ID参与次数")
    private Integer questtempJnum;

    /**
     * URL
     */
    @ColumnName("URL")
    private String questtempUrl;

    /**
     * URL
     */
    @ColumnName("URL")
    private String questtempUrl1;

    /**
     * URL
     */
    @ColumnName("URL")
    private String questtempUrl2;

    /**
     * URL
     */
    @ColumnName("URL")
    private String questtempUrl3;

    /**
     * 手机号码
     */
    @ColumnName("手机号码")
    private String questtempPhone;

    /**
     * 参数用户属性限制空不限制其它用户属性名
     */
    @ColumnName("参数用户属性限制空不限制其它用户属性名")
    private String questtempUsertype;

    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
    private String channelCode;

    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * 产品代码
     */
    @ColumnName("产品代码")
    private String proappCode;

    /**
     * 站点代码
     */
    @ColumnName("站点代码")
    private String tginfoCode;

    /**
     * 公司代码
     */
    @ColumnName("公司代码")
    private String companyCode;

    /**
     * 发布者代码
     */
    @ColumnName("发布者代码")
    private String memberBcode;

    /**
     * 发布者名称
     */
    @ColumnName("发布者名称")
    private String memberBname;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 活动区域代码,分割
     */
    @ColumnName("活动区域代码,分割")
    private String questtempAreacode;

    /**
     * 活动区域名称,分割
     */
    @ColumnName("活动区域名称,分割")
    private String questtempAreaname;

    /**
     * 描述
     */
    @ColumnName("描述")
    private String questtempContext;

    /**
     * 参数用户属性限制描述
     */
    @ColumnName("参数用户属性限制描述")
    private String questtempUsertypename;

    /**
     * 参数用户属性限制值
     */
    @ColumnName("参数用户属性限制值")
    private String questtempUsertypevalue;


    /**
     * Child rows of this template, not annotated with ColumnName; the list is held by reference,
     * so callers that mutate it after setting also change what this object carries, and null and
     * empty are kept distinct.
     */
    private List<QtQuesttempListDomain> questtempListDomainList;
    /**

     * @return questtempId
     */
    public Integer getQuesttempId() {
        // Returns the boxed value as stored; callers unboxing it must handle null.
        return this.questtempId;
    }

    /**
     * @param questtempId
     */
    public void setQuesttempId(Integer questtempId) {
        // Accepts null, which leaves the id unassigned.
        this.questtempId = questtempId;
    }

    /**
     * 获取 代码

     * @return questtempCode 代码
     */
    public String getQuesttempCode() {
        // Returned unchanged; no trimming or empty-string handling happens here.
        return this.questtempCode;
    }

    /**
     * 设置 
     * @param questtempCode 代码
     */
    public void setQuesttempCode(String questtempCode) {
        this.questtempCode = questtempCode;
    }

    /**
     * 获取 名称

     * @return questtempName 名称
     */
    public String getQuesttempName() {
        return this.questtempName;
    }

    /**
     * 设置 
     * @param questtempName 名称
     */
    public void setQuesttempName(String questtempName) {
        this.questtempName = questtempName;
    }

    /**
     * 获取  简称代码(类型1投票2问卷3报名)

     * @return questtempShort  简称代码(类型1投票2问卷3报名)
     */
    public String getQuesttempShort() {
        // Holds the type code as text, so comparisons must be against strings such as "1", not
        // integers.
        return this.questtempShort;
    }

    /**
     * 设置 
     * @param questtempShort  简称代码(类型1投票2问卷3报名)
     */
    public void setQuesttempShort(String questtempShort) {
        this.questtempShort = questtempShort;
    }

    /**
     * 获取 限制：0每人一条n多条

     * @return questtempType 限制：0每人一条n多条
     */
    public String getQuesttempType() {
        // A string rather than a number, so "0" and "n" are both representable; callers decide how
        // to read it.
        return this.questtempType;
    }

    /**
     * 设置 
     * @param questtempType 限制：0每人一条n多条
     */
    public void setQuesttempType(String questtempType) {
        this.questtempType = questtempType;
    }

    /**
     * 获取 是否登录：0不登录1登录


     * @return questtempLogin 是否登录：0不登录1登录

     */
    public String getQuesttempLogin() {
        // Stored as a string flag; null is passed through and is neither "0" nor "1".
        return this.questtempLogin;
    }

    /**
     * 设置 
     * @param questtempLogin 是否登录：0不登录1登录

     */
    public void setQuesttempLogin(String questtempLogin) {
        this.questtempLogin = questtempLogin;
    }

    /**
     * 获取 描述

     * @return questtempRemark 描述
     */
    public String getQuesttempRemark() {
        return this.questtempRemark;
    }

    /**
     * 设置 
     * @param questtempRemark 描述
     */
    public void setQuesttempRemark(String questtempRemark) {
        this.questtempRemark = questtempRemark;
    }

    /**
     * 获取 开始时间

     * @return questtempStart 开始时间
     */
    public java.util.Date getQuesttempStart() {
        // Date is mutable and returned by reference, so a caller changing it alters this object's
        // start time.
        return this.questtempStart;
    }

    /**
     * 设置 
     * @param questtempStart 开始时间
     */
    public void setQuesttempStart(java.util.Date questtempStart) {
        // Stores the caller's Date object itself; later changes to that object show through here,
        // and nothing checks it against the end time.
        this.questtempStart = questtempStart;
    }

    /**
     * 获取 结束时间

     * @return questtempEnd 结束时间
     */
    public java.util.Date getQuesttempEnd() {
        return this.questtempEnd;
    }

    /**
     * 设置 
     * @param questtempEnd 结束时间
     */
    public void setQuesttempEnd(java.util.Date questtempEnd) {
        // No ordering check against the start time is made here.
        this.questtempEnd = questtempEnd;
    }

    /**
     * 获取 报名开始时间

     * @return questtempSentry 报名开始时间
     */
    public java.util.Date getQuesttempSentry() {
        return this.questtempSentry;
    }

    /**
     * 设置 
     * @param questtempSentry 报名开始时间
     */
    public void setQuesttempSentry(java.util.Date questtempSentry) {
        // Stored as given; no check that it falls before the entry end time or within the activity
        // window.
        this.questtempSentry = questtempSentry;
    }

    /**
     * 获取 报名结束时间

     * @return questtempEentry 报名结束时间
     */
    public java.util.Date getQuesttempEentry() {
        return this.questtempEentry;
    }

    /**
     * 设置 
     * @param questtempEentry 报名结束时间
     */
    public void setQuesttempEentry(java.util.Date questtempEentry) {
        // Stored as given; no check against the entry start time.
        this.questtempEentry = questtempEentry;
    }

    /**
     * 获取 参与人数限制

     * @return questtempNum 参与人数限制
     */
    public Integer getQuesttempNum() {
        // Boxed limit; null and zero are distinct values and this class gives no meaning to
        // either.
        return this.questtempNum;
    }

    /**
     * 设置 
     * @param questtempNum 参与人数限制
     */
    public void setQuesttempNum(Integer questtempNum) {
        this.questtempNum = questtempNum;
    }

    /**
     * 获取 每个ID参与次数

     * @return questtempJnum 每个ID参与次数
     */
    public Integer getQuesttempJnum() {
        // Boxed per-id count; null passes through unchanged.
        return this.questtempJnum;
    }

    /**
     * 设置 
     * @param questtempJnum 每个ID参与次数
     */
    public void setQuesttempJnum(Integer questtempJnum) {
        this.questtempJnum = questtempJnum;
    }

    /**
     * 获取 URL

     * @return questtempUrl URL
     */
    public String getQuesttempUrl() {
        return this.questtempUrl;
    }

    /**
     * 设置 
     * @param questtempUrl URL
     */
    public void setQuesttempUrl(String questtempUrl) {
        // One of four URL slots stored independently; nothing links or orders them.
        this.questtempUrl = questtempUrl;
    }

    /**
     * 获取 URL

     * @return questtempUrl1 URL
     */
    public String getQuesttempUrl1() {
        return this.questtempUrl1;
    }

    /**
     * 设置 
     * @param questtempUrl1 URL
     */
    public void setQuesttempUrl1(String questtempUrl1) {
        this.questtempUrl1 = questtempUrl1;
    }

    /**
     * 获取 URL

     * @return questtempUrl2 URL
     */
    public String getQuesttempUrl2() {
        return this.questtempUrl2;
    }

    /**
     * 设置 
     * @param questtempUrl2 URL
     */
    public void setQuesttempUrl2(String questtempUrl2) {
        this.questtempUrl2 = questtempUrl2;
    }

    /**
     * 获取 URL

     * @return questtempUrl3 URL
     */
    public String getQuesttempUrl3() {
        return this.questtempUrl3;
    }

    /**
     * 设置 
     * @param questtempUrl3 URL
     */
    public void setQuesttempUrl3(String questtempUrl3) {
        this.questtempUrl3 = questtempUrl3;
    }

    /**
     * 获取 手机号码

     * @return questtempPhone 手机号码
     */
    public String getQuesttempPhone() {
        return this.questtempPhone;
    }

    /**
     * 设置 
     * @param questtempPhone 手机号码
     */
    public void setQuesttempPhone(String questtempPhone) {
        // Kept as text so leading zeros and formatting survive; no format check is done.
        this.questtempPhone = questtempPhone;
    }

    /**
     * 获取 参数用户属性限制空不限制其它用户属性名

     * @return questtempUsertype 参数用户属性限制空不限制其它用户属性名
     */
    public String getQuesttempUsertype() {
        return this.questtempUsertype;
    }

    /**
     * 设置 
     * @param questtempUsertype 参数用户属性限制空不限制其它用户属性名
     */
    public void setQuesttempUsertype(String questtempUsertype) {
        // Per its label, an empty value means no attribute restriction, but this setter does not
        // normalise null versus empty.
        this.questtempUsertype = questtempUsertype;
    }

    /**
     * 获取 渠道代码

     * @return channelCode 渠道代码
     */
    public String getChannelCode() {
        return this.channelCode;
    }

    /**
     * 设置 
     * @param channelCode 渠道代码
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * 获取 渠道名称

     * @return channelName 渠道名称
     */
    public String getChannelName() {
        return this.channelName;
    }

    /**
     * 设置 
     * @param channelName 渠道名称
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 获取 产品代码

     * @return proappCode 产品代码
     */
    public String getProappCode() {
        return this.proappCode;
    }

    /**
     * 设置 
     * @param proappCode 产品代码
     */
    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    /**
     * 获取 站点代码

     * @return tginfoCode 站点代码
     */
    public String getTginfoCode() {
        return this.tginfoCode;
    }

    /**
     * 设置 
     * @param tginfoCode 站点代码
     */
    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    /**
     * 获取 公司代码

     * @return companyCode 公司代码
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * 设置 
     * @param companyCode 公司代码
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 获取 发布者代码

     * @return memberBcode 发布者代码
     */
    public String getMemberBcode() {
        return this.memberBcode;
    }

    /**
     * 设置 
     * @param memberBcode 发布者代码
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * 获取 发布者名称

     * @return memberBname 发布者名称
     */
    public String getMemberBname() {
        return this.memberBname;
    }

    /**
     * 设置 
     * @param memberBname 发布者名称
     */
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     * 获取 appcode

     * @return appmanageIcode appcode
     */
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    /**
     * 设置 
     * @param appmanageIcode appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 获取 租户ID

     * @return tenantCode 租户ID
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * 设置 
     * @param tenantCode 租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 获取 活动区域代码,分割

     * @return questtempAreacode 活动区域代码,分割
     */
    public String getQuesttempAreacode() {
        return this.questtempAreacode;
    }

    /**
     * 设置 
     * @param questtempAreacode 活动区域代码,分割
     */
    public void setQuesttempAreacode(String questtempAreacode) {
        // Holds several codes joined by commas in one string; splitting and keeping order aligned
        // with the names field is left to callers.
        this.questtempAreacode = questtempAreacode;
    }

    /**
     * 获取 活动区域名称,分割

     * @return questtempAreaname 活动区域名称,分割
     */
    public String getQuesttempAreaname() {
        return this.questtempAreaname;
    }

    /**
     * 设置 
     * @param questtempAreaname 活动区域名称,分割
     */
    public void setQuesttempAreaname(String questtempAreaname) {
        // Comma-joined names expected to line up position by position with the codes field;
        // nothing here enforces matching counts.
        this.questtempAreaname = questtempAreaname;
    }

    /**
     * 获取 描述

     * @return questtempContext 描述
     */
    public String getQuesttempContext() {
        return this.questtempContext;
    }

    /**
     * 设置 
     * @param questtempContext 描述
     */
    public void setQuesttempContext(String questtempContext) {
        this.questtempContext = questtempContext;
    }

    /**
     * 获取 参数用户属性限制描述

     * @return questtempUsertypename 参数用户属性限制描述
     */
    public String getQuesttempUsertypename() {
        return this.questtempUsertypename;
    }

    /**
     * 设置 
     * @param questtempUsertypename 参数用户属性限制描述
     */
    public void setQuesttempUsertypename(String questtempUsertypename) {
        this.questtempUsertypename = questtempUsertypename;
    }

    /**
     * 获取 参数用户属性限制值

     * @return questtempUsertypevalue 参数用户属性限制值
     */
    public String getQuesttempUsertypevalue() {
        return this.questtempUsertypevalue;
    }

    /**
     * 设置 
     * @param questtempUsertypevalue 参数用户属性限制值
     */
    public void setQuesttempUsertypevalue(String questtempUsertypevalue) {
        this.questtempUsertypevalue = questtempUsertypevalue;
    }

    public List<QtQuesttempListDomain> getQuesttempListDomainList() {
        // Returns the live list, not a copy.
        return questtempListDomainList;
    }

    public void setQuesttempListDomainList(List<QtQuesttempListDomain> questtempListDomainList) {
        // Keeps the caller's list reference; null is allowed.
        this.questtempListDomainList = questtempListDomainList;
    }
}
