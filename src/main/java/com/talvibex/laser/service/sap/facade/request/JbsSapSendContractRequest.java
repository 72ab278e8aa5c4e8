/*
 * Turns one cash summary package into the flat parameter map sent with a request that expects a
 * JbsSapOrderResponse. Callers fill the fields through the setters. getTextParams then reads
 * salesSumCode, memberCode, the transaction date and the aggregation window, and walks the cash
 * list to build one nested map per entry. Values are read when getTextParams runs, so a setter
 * called afterwards changes the next map built but not one already returned. check does no work,
 * so the fields set by the caller alone shape the output.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSapOrderResponse;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request sent as a contract/cash summary package; only the header fields and the cash summary
 * list reach the outgoing parameters, the sales summary list is held but never sent.
 */
public class JbsSapSendContractRequest extends SupperRequest<JbsSapOrderResponse> {

    /**
     * Sent unchanged as PACKAGE_ID.
     */
    @ColumnName(value="代码")
    private String salesSumCode;

    /**
     * getTextParams does not read this field, so every summary type yields the same set of keys.
     */
    @ColumnName(value="汇总类型1:销售订单汇总2:销售退单汇总3:订单收银汇总4:退单收银汇总")
    private Integer dataType;

    /**
     * Formatted with the yyyyMMdd pattern into TRANSACTION_ID, so two transactions on the same day
     * share that value.
     */
    @ColumnName(value="交易时间")
    private Date transactionDate;

    @ColumnName(value="货币")
    private String belegwaers;

    /**
     * Sent as WERKS; memberName is not sent with it.
     */
    @ColumnName(value="用户code")
    private String memberCode;

    @ColumnName(value="用户代码")
    private String memberName;

    @ColumnName(value="交易类型")
    private String transactionType;

    /**
     * Lower bound of the aggregation window, sent as TRAN_DATETIME_MIN down to the second.
     */
    @ColumnName(value="聚合开始时间")
    private Date transactionStartDate;

    /**
     * Upper bound of the window, sent as TRAN_DATETIME_MAX in the same yyyyMMddHHmmss form.
     */
    @ColumnName(value="聚合结束时间")
    private Date transactionEndDate;

    @ColumnName(value="appcode")
    private String appmanageIcode;

    @ColumnName(value="租户ID")
    private String tenantCode;


    @ColumnName(value="创建时间")

    private Date gmtCreate;

    @ColumnName(value="修改时间")

    private Date gmtModified;

    @ColumnName(value="备注")

    private String memo;

    @ColumnName(value="状态")
    private Integer dataState;

    private List<DaSalesSumListReDomain> daSalesSumListReDomainList;

    /**
     * Entries are only read, never changed here, and a null entry inside the list fails as soon as
     * its getters are called in the loop.
     */
    private List<DaCashSumListReDomain> daCashSumListReDomainList;

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBelegwaers() {
        return belegwaers;
    }

    public void setBelegwaers(String belegwaers) {
        this.belegwaers = belegwaers;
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

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public Date getTransactionStartDate() {
        return transactionStartDate;
    }

    public void setTransactionStartDate(Date transactionStartDate) {
        this.transactionStartDate = transactionStartDate;
    }

    public Date getTransactionEndDate() {
        return transactionEndDate;
    }

    public void setTransactionEndDate(Date transactionEndDate) {
        this.transactionEndDate = transactionEndDate;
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

    public List<DaSalesSumListReDomain> getDaSalesSumListReDomainList() {
        return daSalesSumListReDomainList;
    }

    public void setDaSalesSumListReDomainList(List<DaSalesSumListReDomain> daSalesSumListReDomainList) {
        this.daSalesSumListReDomainList = daSalesSumListReDomainList;
    }

    public List<DaCashSumListReDomain> getDaCashSumListReDomainList() {
        return daCashSumListReDomainList;
    }

    public void setDaCashSumListReDomainList(List<DaCashSumListReDomain> daCashSumListReDomainList) {
        this.daCashSumListReDomainList = daCashSumListReDomainList;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // Builds a fresh map on every call, so repeated calls each return an independent parameter
        // set.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // HashMap accepts null values, so a missing code is stored as a PACKAGE_ID key with a null
        // value rather than being left out.
        paramMap.put("PACKAGE_ID", getSalesSumCode());
        // Only the day part of the transaction date is sent, e.g. a transaction at 2:30 pm becomes
        // "yyyyMMdd" like 20240105 with the time dropped.
        paramMap.put("TRANSACTION_ID", DateUtil.getDateString(getTransactionDate(),"yyyyMMdd"));
        paramMap.put("WERKS", getMemberCode());
        // Keeps the full timestamp down to seconds, e.g. a start at 9:05:07 am ends in 090507,
        // while TRANSACTION_ID keeps only the day.
        paramMap.put("TRAN_DATETIME_MIN", DateUtil.getDateString(getTransactionStartDate(),"yyyyMMddHHmmss"));
        paramMap.put("TRAN_DATETIME_MAX", DateUtil.getDateString(getTransactionEndDate(),"yyyyMMddHHmmss"));
        // The "item" key is added only when the cash list has entries; with a null or empty list
        // the map carries no "item" key at all rather than an empty list.
        if(ListUtil.isNotEmpty(getDaCashSumListReDomainList())){
            // A new list is built on each call, so items are never shared with a map returned
            // earlier.
            List<Map<String , Object>> items = new ArrayList<Map<String , Object>>();
            // Items keep the order of the cash list, one map per entry with sign, payment type,
            // amount and currency.
            for (DaCashSumListReDomain daCashSumListReDomain : getDaCashSumListReDomainList()) {
                Map<String , Object> item = new HashMap<String , Object>();
                // Values are put as the entry returns them, with no formatting or rounding of the
                // amount.
                item.put("VORZEICHEN",daCashSumListReDomain.getAmountSign());
                item.put("ZAHLART",daCashSumListReDomain.getTransactionCode());
                item.put("SUMME",daCashSumListReDomain.getTransactionAmount());
                item.put("WAEHRUNG",daCashSumListReDomain.getTransactionCurrency());
                items.add(item);
            }
            // Stored only after the loop has finished, so the key always points at the full list.
            paramMap.put("item",items);
        }
        // The returned map is a mutable HashMap whose key order is not defined.
        return paramMap;
    }

    /**
     * No validation is done here, so missing dates or codes pass through to getTextParams
     * unchecked.
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * Pairs this request with JbsSapOrderResponse, the same type given to SupperRequest.
     */
    @Override
    public Class<JbsSapOrderResponse> getResponseClass() {
        return JbsSapOrderResponse.class;
    }

}
