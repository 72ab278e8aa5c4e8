/*
 * Carries one stock record: flow and contract codes, tenant, goods, SKU and SPU codes, quantity,
 * weight, seller, channel and several classifying codes, all in plain private fields with a getter
 * and setter each and no logic. The classifying codes are Strings, so leading zeros and letter
 * values survive untouched. Unlike the other domain classes in this package, it neither extends
 * BaseDomain nor implements Serializable, and it has no @ColumnName labels.
 */
package com.talvibex.laser.service.exdate.domain;

import java.math.BigDecimal;

public class ResourceStockDomain {
    private String cflowPprocessCode;// 上游单据流程号
    private String contractCtrlSeqno;// 合同控货单序列号
    private String contractBillcode;// 合同号
    /**
     * Separate from contractBillcode above; the two are set and read independently, and nothing
     * keeps them in step.
     */
    private String contractBbillcode;
    private String tenantCode;// 租户
    private String goodsCode;
    private String skuCode;
    /**
     * The old goods and SKU codes sit beside goodsCode and skuCode as independent fields; setting
     * a current code leaves its old code untouched.
     */
    private String goodsOldcode;
    private String skuOldcode;
    private String spuCode;
    /**
     * Quantity and weight are BigDecimal, so fractional values are held exactly; both stay null
     * until set.
     */
    private BigDecimal goodsNum;// 货品原有数量
    private BigDecimal goodsWeight;// 货品原重
    private String type;// 库存类型0现货1期货
    private String contractGoodsGtype;// 合同货品类型 3子母货类型5子货
    private String saleChannel;// 销售渠道 003经销0补差费
    private String memberCode;// 卖家编号
    private String channelCode;// 渠道编号
    /**
     * These codes must stay text: parsing 00 or 002 as a number would drop the leading zeros, so
     * compare them with String.equals.
     */
    private String goodsType;// 货品类型 00现货 002预售 005期货
    private String goodsPro;// 货品属性 0有货1无货
    /**
     * Some listed values are letters, so this code cannot be held in a numeric type.
     */
    private String goodsClass;// 0普通运营品 5运营礼品 v普通价值品 x 虚拟价值品
    private String whWay;// 仓库出库方式
    private String editWay;// 编辑标志
    private String skuNo;
    private String goodsNo;
    private String memberMcode;

    /**
     * The accessors do not follow the field order; each one reads or writes only its own field.
     */
    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public String getWhWay() {
        return whWay;
    }

    public void setWhWay(String whWay) {
        this.whWay = whWay;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getEditWay() {
        return editWay;
    }

    public void setEditWay(String editWay) {
        this.editWay = editWay;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * BigDecimal is immutable, so callers cannot alter the stored quantity through the returned
     * value.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Returns null while unset, so write "0".equals(getType()) rather than getType().equals("0")
     * to avoid a NullPointerException.
     */
    public String getType() {
        return type;
    }

    /**
     * Accepts any String; nothing checks that it is one of the codes listed on the field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    /**
     * Like every setter here, a null argument simply clears the field.
     */
    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

}
