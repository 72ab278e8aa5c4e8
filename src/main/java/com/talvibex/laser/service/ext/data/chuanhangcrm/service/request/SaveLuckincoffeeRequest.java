/*
 * Builds the body for a request bound to SaveLuckincoffeeResponse through SupperRequest, and
 * switches on couponBatchNo. With a batch number, the six setter-filled fields are sent. Otherwise
 * the body carries only a method entry. Headers come unchanged from the inherited header map.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SaveLuckincoffeeResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SaveLuckincoffeeRequest extends SupperRequest<SaveLuckincoffeeResponse> {

    //    开户名称
    private String voucherAccountNo;

    //    订单号
    private String orderNo;

    //    发行物料ID
    private String couponBatchNo;
    //    领取券数量
    private Integer num;
    //    手机号
    private String mobile;

    //    附加值
    private String extend;

    public String getVoucherAccountNo() {
        return voucherAccountNo;
    }

    public void setVoucherAccountNo(String voucherAccountNo) {
        this.voucherAccountNo = voucherAccountNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCouponBatchNo() {
        return couponBatchNo;
    }

    public void setCouponBatchNo(String couponBatchNo) {
        this.couponBatchNo = couponBatchNo;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParams = new HashMap<>();
        // Without a coupon batch the request is sent as a plain GET
        if (StringUtils.isNotBlank(getCouponBatchNo())) {
            bodyParams.put("voucherAccountNo", getVoucherAccountNo());
            bodyParams.put("orderNo", getOrderNo());
            bodyParams.put("couponBatchNo", getCouponBatchNo());
            // num is an Integer, so if setNum was never called it is sent here as a null value
            // rather than zero.
            bodyParams.put("num", getNum());
            bodyParams.put("mobile", getMobile());
            bodyParams.put("extend", getExtend());
        } else {
            // Here the body holds exactly one entry, method with the value GET. voucherAccountNo,
            // orderNo, num, mobile and extend are left out even if they were set.
            bodyParams.put("method", "GET");
        }
        return bodyParams;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    private String sign() {
        return null;
    }

    @Override
    public Class<SaveLuckincoffeeResponse> getResponseClass() {
        return SaveLuckincoffeeResponse.class;
    }

    public void check() throws ApiException {


    }
}
