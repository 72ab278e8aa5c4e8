/*
 * Maps one SKU-number record as a serializable bean extending BaseDomain: an id, a code, business,
 * member, channel and ownership codes with names, the goods and SKU numbers, their user-side
 * counterparts, and a tenant code. Each field carries a @ColumnName label, and the plain accessors
 * only store and return values. Nothing links one field to another, so callers set each field they
 * need.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it and makes earlier serialized instances fail with
 * InvalidClassException.
 */
public class RsUserSkunoDomain extends BaseDomain implements Serializable {

    @ColumnName("id")
    private Integer userSkunoId;

    @ColumnName("代码")
    private String userSkunoCode;

    /**
     * Each code field has a matching name field, such as memberBcode with memberBname; the pair is
     * set separately and never kept in step.
     */
    @ColumnName("商家代码")
    private String memberBcode;

    @ColumnName("商家名称")
    private String memberBname;

    @ColumnName("卖方、门店代码")
    private String memberCode;

    @ColumnName("卖方、门店名称")
    private String memberName;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("资源类别")
    private String goodsClass;

    @ColumnName("物权用户代码")
    private String memberMcode;

    @ColumnName("物权用户名称")
    private String memberMname;

    /**
     * goodsNo and skuNo carry different labels and are stored separately, so setting one does not
     * fill the other.
     */
    @ColumnName("货号/商品编码")
    private String goodsNo;  // 货号

    @ColumnName("货号")
    private String skuNo;  // 货号skuNo

    /**
     * The user-side numbers mirror goodsNo and skuNo with their own labels and fields; no accessor
     * copies values between the two pairs.
     */
    @ColumnName("客户货号/商品编码")
    private String userGoodsNo;

    @ColumnName("客户货号")
    private String userSkuNo;

    /**
     * Like the other string fields, the tenant code is stored without checks, so null or empty
     * values pass through.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    //get/set
    public Integer getUserSkunoId(){
        return userSkunoId;
    }
    public void setUserSkunoId(Integer userSkunoId){
        this.userSkunoId = userSkunoId;
    }

    public String getUserSkunoCode(){
        return userSkunoCode;
    }
    public void setUserSkunoCode(String userSkunoCode){
        this.userSkunoCode = userSkunoCode;
    }

    public String getMemberBcode(){
        return memberBcode;
    }
    public void setMemberBcode(String memberBcode){
        this.memberBcode = memberBcode;
    }

    public String getMemberBname(){
        return memberBname;
    }
    public void setMemberBname(String memberBname){
        this.memberBname = memberBname;
    }

    public String getMemberCode(){
        return memberCode;
    }
    public void setMemberCode(String memberCode){
        this.memberCode = memberCode;
    }

    public String getMemberName(){
        return memberName;
    }
    public void setMemberName(String memberName){
        this.memberName = memberName;
    }

    public String getChannelCode(){
        return channelCode;
    }
    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }

    public String getChannelName(){
        return channelName;
    }
    public void setChannelName(String channelName){
        this.channelName = channelName;
    }

    public String getGoodsClass(){
        return goodsClass;
    }
    public void setGoodsClass(String goodsClass){
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode(){
        return memberMcode;
    }
    public void setMemberMcode(String memberMcode){
        this.memberMcode = memberMcode;
    }

    public String getMemberMname(){
        return memberMname;
    }
    public void setMemberMname(String memberMname){
        this.memberMname = memberMname;
    }

    public String getGoodsNo(){
        return goodsNo;
    }
    public void setGoodsNo(String goodsNo){
        this.goodsNo = goodsNo;
    }

    public String getSkuNo() {
        return skuNo;
    }
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getUserGoodsNo(){
        return userGoodsNo;
    }
    public void setUserGoodsNo(String userGoodsNo){
        this.userGoodsNo = userGoodsNo;
    }

    public String getUserSkuNo(){
        return userSkuNo;
    }
    public void setUserSkuNo(String userSkuNo){
        this.userSkuNo = userSkuNo;
    }

    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
