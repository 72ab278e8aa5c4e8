/*
 * Collects the criteria for an order search: the user's authorization, the language and version
 * defaults, identifiers such as journey, order and user card numbers, a creation date range, and a
 * search type with four per-type extension strings. Every value other than Auth is a plain string
 * kept exactly as given, with no parsing or checks.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.ext.data.request.PayNotifyRequestAuth;

/**
* @Title: SearchOrderRequest
*/
public class SearchOrderRequest {

    /**
     * Reuses the auth type from the shared request package rather than the Authentication class in
     * this package.
     */
    private PayNotifyRequestAuth Auth; //用户授权信息
    /**
     * Language and Version start with defaults that remain unless a setter replaces them; passing
     * null clears the default rather than restoring it.
     */
    private String Language = "zh-CN";//响应信息显示语言
    private String JourneyNo;//行程号
    private String OrderID;//订单号
    /**
     * UID and EID have setters that assign through this, because each parameter has the same name
     * as its field.
     */
    private String UID;//企业用户卡号
    private String EID;//企业
    /**
     * Both dates are stored as given; nothing parses them or checks that DateFrom comes before
     * DateTo.
     */
    private String DateFrom;//订单创建起始日期 (yyyy-MM-dd)
    private String DateTo;//订单创建截止日期 (yyyy-MM-dd)
    /**
     * Free text: no set of allowed values is enforced here.
     */
    private String SearchType;//查询类型
    private String Version = "1.0";//接口版本号
    /**
     * The four SearchTypeExtend fields and RebookedJourneyNo have no defaults and stay null until
     * set.
     */
    private String FltSearchTypeExtend;
    private String TrainSearchTypeExtend;
    private String RebookedJourneyNo;
    private String HtlSearchTypeExtend;
    private String CarSearchTypeExtend;

    public PayNotifyRequestAuth getAuth() {
        return Auth;
    }

    public String getEID() {
        return EID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setAuth(PayNotifyRequestAuth auth) {
        Auth = auth;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getJourneyNo() {
        return JourneyNo;
    }

    public void setJourneyNo(String journeyNo) {
        JourneyNo = journeyNo;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getDateFrom() {
        return DateFrom;
    }

    public void setDateFrom(String dateFrom) {
        DateFrom = dateFrom;
    }

    public String getDateTo() {
        return DateTo;
    }

    public void setDateTo(String dateTo) {
        DateTo = dateTo;
    }

    public String getSearchType() {
        return SearchType;
    }

    public void setSearchType(String searchType) {
        SearchType = searchType;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getFltSearchTypeExtend() {
        return FltSearchTypeExtend;
    }

    public void setFltSearchTypeExtend(String fltSearchTypeExtend) {
        FltSearchTypeExtend = fltSearchTypeExtend;
    }

    public String getTrainSearchTypeExtend() {
        return TrainSearchTypeExtend;
    }

    public void setTrainSearchTypeExtend(String trainSearchTypeExtend) {
        TrainSearchTypeExtend = trainSearchTypeExtend;
    }

    public String getRebookedJourneyNo() {
        return RebookedJourneyNo;
    }

    public void setRebookedJourneyNo(String rebookedJourneyNo) {
        RebookedJourneyNo = rebookedJourneyNo;
    }

    public String getHtlSearchTypeExtend() {
        return HtlSearchTypeExtend;
    }

    public void setHtlSearchTypeExtend(String htlSearchTypeExtend) {
        HtlSearchTypeExtend = htlSearchTypeExtend;
    }

    public String getCarSearchTypeExtend() {
        return CarSearchTypeExtend;
    }

    public void setCarSearchTypeExtend(String carSearchTypeExtend) {
        CarSearchTypeExtend = carSearchTypeExtend;
    }
}
