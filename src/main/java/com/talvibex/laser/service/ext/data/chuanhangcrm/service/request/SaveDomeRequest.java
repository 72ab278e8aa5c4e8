/*
 * Builds an order record for sending. Callers fill member, order and goods fields through setters,
 * and getTextParams lays thirteen of them out in a fixed order. getHeaderMap adds a signature that
 * sign makes from the same thirteen values in the same order, plus a constant parentName. Both
 * maps are read from the current field values on each call, so all setters must run before either
 * map is asked for. The reply is bound to SaveDomeResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SaveDomeResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SaveDomeRequest extends SupperRequest<SaveDomeResponse> {

    private String memberCcode;//会员编号
    private String orderCode;//订单编号
    private String orderState;//订单状态

    /**
     * The body map holds the Date object itself, whereas sign appends its Date.toString text,
     * which depends on the default time zone.
     */
    private Date orderTime;//下单时间

    private String orderPay;//下单金额
    private String goodsName;//商品名称
    private String goodsCode;//商品编号
    private String goodsSize;//商品规格

    private String goodsPay;//商品金额

    private String goodsNum;//数量

    private String memberName;//会员姓名
    private String memberTelephone;//手机号
    private String memberAddress;//地址

    /**
     * This field is not read by getTextParams or sign, and the header signature is computed afresh
     * by sign whatever value is stored here.
     */
    private String signature;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsPay() {
        return goodsPay;
    }

    public void setGoodsPay(String goodsPay) {
        this.goodsPay = goodsPay;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberTelephone() {
        return memberTelephone;
    }

    public void setMemberTelephone(String memberTelephone) {
        this.memberTelephone = memberTelephone;
    }

    public String getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(String memberAddress) {
        this.memberAddress = memberAddress;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // LinkedHashMap keeps insertion order, so the body lists its keys in the same order that
        // sign concatenates them. Unset fields still appear as null values.
        Map<String, Object> bodyParams = new LinkedHashMap<>();
        bodyParams.put("memberCcode", getMemberCcode());
        bodyParams.put("orderCode", getOrderCode());
        bodyParams.put("orderState", getOrderState());
        bodyParams.put("orderTime", getOrderTime());
        bodyParams.put("orderPay", getOrderPay());
        bodyParams.put("goodsName", getGoodsName());
        bodyParams.put("goodsCode", getGoodsCode());
        bodyParams.put("goodsSize", getGoodsSize());
        bodyParams.put("goodsPay", getGoodsPay());
        bodyParams.put("goodsNum", getGoodsNum());
        bodyParams.put("memberName", getMemberName());
        bodyParams.put("memberTelephone", getMemberTelephone());
        bodyParams.put("memberAddress", getMemberAddress());
        return bodyParams;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        // This is a new local map that shadows the inherited headerMap field, so nothing placed in
        // that field is returned here. sign is recomputed on every call.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("signature",sign());
        // parentName is the same fixed string for every request, unlike signature, which changes
        // with the fields.
        headerMap.put("parentName","RQ1111");
        return headerMap;
    }

    private String sign(){
        // Joins the thirteen fields with no separator, so memberCcode "A1" and orderCode "B2"
        // start the result as "A1B2". A null field adds the four letters null, as
        // StringBuilder.append does for null.
        StringBuilder sb = new StringBuilder();
        sb.append(getMemberCcode());
        sb.append(getOrderCode());
        sb.append(getOrderState());
        sb.append(getOrderTime());
        sb.append(getOrderPay());
        sb.append(getGoodsName());
        sb.append(getGoodsCode());
        sb.append(getGoodsSize());
        sb.append(getGoodsPay());
        sb.append(getGoodsNum());
        sb.append(getMemberName());
        sb.append(getMemberTelephone());
        sb.append(getMemberAddress());
        return String.valueOf(sb);
    }

    @Override
    public Class<SaveDomeResponse> getResponseClass() {
        return SaveDomeResponse.class;
    }

    public void check() throws ApiException {

    }

}
