/*
 * Carries the criteria of a batch balance query: order, refund and shopping-cart numbers, member
 * and buyer identifiers, and a business type, channel and tenant. It also holds a start and end
 * date, paging values, and the operator with the time of the operation. Each field is set and read
 * through a plain accessor. Nothing here checks that startDate precedes endDate or that the paging
 * values are positive.
 */
package com.talvibex.laser.service.paytradeengine.model.dto.req;

import java.util.Date;

public class QueryBalanceBatchReqDTO {
    private String businessOrder;
    private String refundOrderCode;
    private String memberCode;
    private String businessType;
    private String shoppingCartOrderNo;
    private String yzfOrderNo;
    private String buyerMobileNum;
    /**
     * startDate and endDate are independent, nullable Dates held by reference. Whether the range
     * is inclusive is not decided in this class.
     */
    private Date startDate;
    private Date endDate;
    /**
     * pageSize and currentPage are primitive ints. Unlike the Integer fields elsewhere, they
     * default to 0 instead of null, so a caller cannot tell an unset page from an explicit 0.
     */
    private int pageSize;
    private int currentPage;
    private String channelCode;
    private String tenantCode;
    /**
     * operator and operationTime are filled only by whoever calls the setters. The class never
     * stamps the current time itself.
     */
    private String operator;
    private Date operationTime;

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getRefundOrderCode() {
        return refundOrderCode;
    }

    public void setRefundOrderCode(String refundOrderCode) {
        this.refundOrderCode = refundOrderCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getShoppingCartOrderNo() {
        return shoppingCartOrderNo;
    }

    public void setShoppingCartOrderNo(String shoppingCartOrderNo) {
        this.shoppingCartOrderNo = shoppingCartOrderNo;
    }

    public String getYzfOrderNo() {
        return yzfOrderNo;
    }

    public void setYzfOrderNo(String yzfOrderNo) {
        this.yzfOrderNo = yzfOrderNo;
    }

    public String getBuyerMobileNum() {
        return buyerMobileNum;
    }

    public void setBuyerMobileNum(String buyerMobileNum) {
        this.buyerMobileNum = buyerMobileNum;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(Date operationTime) {
        this.operationTime = operationTime;
    }
}
