/*
 * Carries one freight-template record as a mutable bean. It holds scalar fields tagged with
 * @ColumnName labels and five lists of related detail records, set and read through plain getters
 * and setters that do no checks and supply no defaults. Every field starts as null, including the
 * Boolean, the Integers and each list, so callers must check for null before unboxing or
 * iterating. Serializing an instance also writes its attached lists, so their elements must be
 * serializable too.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class WlFreightExpDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id: a stream written with a different id fails to deserialize, so keep
     * this value while old serialized instances must still load.
     */
    private static final long serialVersionUID = -8328308927593557566L;

    /**
     * Labels are Chinese column names. This one marks the auto-increment key, boxed so that a
     * record not yet stored can hold null.
     */
    @ColumnName("自增列")
    private Integer freightExpId;
    @ColumnName("代码")
    private String freightExpCode;
    @ColumnName("模板名称")
    private String freightExpName;
    @ColumnName("快递代码")
    private String expressCode;
    @ColumnName("快递名称")
    private String expressName;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("卖家名称")
    private String memberName;
    /**
     * The payer is free text. Its label gives shop (the store) and member (the user) as values,
     * and nothing here rejects other strings.
     */
    @ColumnName("邮费支付方（shop店家，member用户）")
    private String freightExpPayer;
    /**
     * The pricing mode is text too, quantity or kg per its label, and it is unchecked like the
     * payer.
     */
    @ColumnName("计价方式（quantity数量，kg千克）")
    private String freightExpValuation;
    @ColumnName("备注")
    private String freightExpRemark;
    /**
     * A boxed Boolean, so null is a third state besides true and false. Unboxing a null from the
     * getter into a boolean throws NullPointerException.
     */
    @ColumnName("是否默认")
    private Boolean freightExpDefault;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The template type is held as a String with the codes 0 freight, 1 delivery and 2 packaging
     * per its label. Compare it as text such as "1", not as an int.
     */
    @ColumnName("类型：0 运费 1 配送 2 包装")
    private String freightTemType;

    @ColumnName("名称")
    private String freightTemName;

    public String getFreightTemType() {
        return freightTemType;
    }

    public void setFreightTemType(String freightTemType) {
        this.freightTemType = freightTemType;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }

    //    运费详情
    List<WlFreightExpallDomain> freightExpallList;
    List<WlFreightExpallDomain> freightExpallListFactor;
    @ColumnName("渠道code")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;
    //商品分类
    private String goodsClass;

    /**
     * The parent-member code and name sit beside memberCode and memberName. Nothing here keeps the
     * two levels consistent.
     */
    @ColumnName("父级会员代码")
    private String memberMcode;
    @ColumnName("父级会员名称")
    private String memberMname;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public Integer getFreightExpId() {
        return freightExpId;
    }

    public void setFreightExpId(Integer freightExpId) {
        this.freightExpId = freightExpId;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpName() {
        return freightExpName;
    }

    public void setFreightExpName(String freightExpName) {
        this.freightExpName = freightExpName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFreightExpPayer() {
        return freightExpPayer;
    }

    public void setFreightExpPayer(String freightExpPayer) {
        this.freightExpPayer = freightExpPayer;
    }

    public String getFreightExpValuation() {
        return freightExpValuation;
    }

    public void setFreightExpValuation(String freightExpValuation) {
        this.freightExpValuation = freightExpValuation;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    /**
     * Returns null when no value was set. Unboxing that result into a boolean throws.
     */
    public Boolean getFreightExpDefault() {
        return freightExpDefault;
    }

    public void setFreightExpDefault(Boolean freightExpDefault) {
        this.freightExpDefault = freightExpDefault;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object. Returns
     * null when no list was set.
     */
    public List<WlFreightExpallDomain> getFreightExpallList() {
        return freightExpallList;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here as
     * well.
     */
    public void setFreightExpallList(List<WlFreightExpallDomain> freightExpallList) {
        this.freightExpallList = freightExpallList;
    }

    /**
     * The three lists below follow the same pattern: a package-access field, accessors that hand
     * out the reference, and null until set.
     */
    List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList;

    public List<WlFreightExpgoodsDomain> getWlFreightExpgoodsDomainList() {
        return wlFreightExpgoodsDomainList;
    }

    public void setWlFreightExpgoodsDomainList(List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList) {
        this.wlFreightExpgoodsDomainList = wlFreightExpgoodsDomainList;
    }

    List<WlFreightExptagDomain> wlFreightExptagDomainList;

    public List<WlFreightExptagDomain> getWlFreightExptagDomainList() {
        return wlFreightExptagDomainList;
    }

    public void setWlFreightExptagDomainList(List<WlFreightExptagDomain> wlFreightExptagDomainList) {
        this.wlFreightExptagDomainList = wlFreightExptagDomainList;
    }

    List<WlFreightExpdisDomain> wlFreightExpdisDomainList;

    public List<WlFreightExpdisDomain> getWlFreightExpdisDomainList() {
        return wlFreightExpdisDomainList;
    }

    public void setWlFreightExpdisDomainList(List<WlFreightExpdisDomain> wlFreightExpdisDomainList) {
        this.wlFreightExpdisDomainList = wlFreightExpdisDomainList;
    }

    /**
     * Same sharing rules as getFreightExpallList, applied to the separate factor list.
     */
    public List<WlFreightExpallDomain> getFreightExpallListFactor() {
        return freightExpallListFactor;
    }

    public void setFreightExpallListFactor(List<WlFreightExpallDomain> freightExpallListFactor) {
        this.freightExpallListFactor = freightExpallListFactor;
    }

    /**
     * A status code held as a nullable Integer. Its values are not defined in this class.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
