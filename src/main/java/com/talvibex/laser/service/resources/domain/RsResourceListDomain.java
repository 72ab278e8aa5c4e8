/*
 * Records one resource change line with its bill, batch, type and scope codes, the order and flow
 * references, the channel, goods and SKU codes, and the tenant and app codes. Each line carries
 * three sets of weight, quantity and auxiliary quantity as BigDecimal: after the change, before
 * the change, and a plain current set. Three unit strings name the units for those figures. The
 * class only stores values through getters and setters. It computes no difference between the
 * before and after figures and checks no unit.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsResourceListDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -1846625931878827278L;

    //自增列
    @ColumnName("自增列")
    private Integer resourceListId;

    //单号
    @ColumnName("单号")
    private String resourceListCode;

    //批号
    @ColumnName("批号")
    private String resourceListBillbatch;

    //类别
    @ColumnName("类别")
    private String resourceListType;

    //0平台1渠道
    @ColumnName("0平台1渠道")
    private String resourceListSort;

    //代码
    @ColumnName("代码")
    private String channlSkuCode;

    /**
     * This field uses the same "代码" label as channlSkuCode above it, so the label string alone
     * does not tell the two codes apart.
     */
    @ColumnName("代码")
    private String channlGoodsCode;

    //订单单据号
    @ColumnName("订单单据号")
    private String contractCtrlSeqno;

    //订单单据号
    @ColumnName("订单单据号")
    private String contractBillcode;

    //订单批次
    @ColumnName("订单批次")
    private String contractBbillcode;

    //关联流程编码
    private String cflowPprocessCode;

    //渠道代码
    @ColumnName("渠道代码")
    private String channelCode;

    //渠道名称
    @ColumnName("渠道名称")
    private String channelName;

    //商品代码
    @ColumnName("商品代码")
    private String goodsCode;

    //渠道商品发布设置代码
    @ColumnName("渠道商品发布设置代码")
    private String dgnumCode;

    //外系统
    @ColumnName("外系统")
    private String dgnumOcode;

    //关联SKU代码
    @ColumnName("关联SKU代码")
    private String skuCode;

    //变更后重量
    @ColumnName("变更后重量")
    private BigDecimal goodsAweight;

    //变更后辅助商品数量1
    @ColumnName("变更后辅助商品数量1")
    private BigDecimal goodsAnum1;

    //变更后数量
    @ColumnName("变更后数量")
    private BigDecimal goodsAnum;

    //变更前重量
    @ColumnName("变更前重量")
    private BigDecimal goodsBweight;

    //变更前辅助商品数量1
    @ColumnName("变更前辅助商品数量1")
    private BigDecimal goodsBnum1;

    //变更前数量
    @ColumnName("变更前数量")
    private BigDecimal goodsBnum;

    //重量
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    //辅助商品数量1
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsNum1;

    //数量
    @ColumnName("数量")
    private BigDecimal goodsNum;

    //数量单位
    @ColumnName("数量单位")
    private String partsnameNumunit;

    //重量单位
    @ColumnName("重量单位")
    private String partsnameWeightunit;

    //辅助数量单位
    @ColumnName("辅助数量单位")
    private String partsnameNumunit1;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;


    public Integer getResourceListId() {
        return resourceListId;
    }

    public void setResourceListId(Integer resourceListId) {
        this.resourceListId = resourceListId;
    }

    public String getResourceListCode() {
        return resourceListCode;
    }

    public void setResourceListCode(String resourceListCode) {
        this.resourceListCode = resourceListCode;
    }

    public String getResourceListBillbatch() {
        return resourceListBillbatch;
    }

    public void setResourceListBillbatch(String resourceListBillbatch) {
        this.resourceListBillbatch = resourceListBillbatch;
    }

    public String getResourceListType() {
        return resourceListType;
    }

    public void setResourceListType(String resourceListType) {
        this.resourceListType = resourceListType;
    }

    /**
     * The scope flag is a String, where "0" means platform and "1" means channel according to its
     * label. Compare it as text, because the integer 0 would never equal this value.
     */
    public String getResourceListSort() {
        return resourceListSort;
    }

    public void setResourceListSort(String resourceListSort) {
        this.resourceListSort = resourceListSort;
    }

    public String getChannlSkuCode() {
        return channlSkuCode;
    }

    public void setChannlSkuCode(String channlSkuCode) {
        this.channlSkuCode = channlSkuCode;
    }

    public String getChannlGoodsCode() {
        return channlGoodsCode;
    }

    public void setChannlGoodsCode(String channlGoodsCode) {
        this.channlGoodsCode = channlGoodsCode;
    }

    /**
     * contractCtrlSeqno and contractBillcode carry the same "订单单据号" label. Tell them apart by
     * field name, not by label.
     */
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

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getDgnumCode() {
        return dgnumCode;
    }

    public void setDgnumCode(String dgnumCode) {
        this.dgnumCode = dgnumCode;
    }

    public String getDgnumOcode() {
        return dgnumOcode;
    }

    public void setDgnumOcode(String dgnumOcode) {
        this.dgnumOcode = dgnumOcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * The "A" fields hold the figures after the change and the "B" fields the figures before it.
     * Any delta must be derived by the caller, for example goodsAnum.subtract(goodsBnum), which
     * gives 3 for 8 after and 5 before. Compare these BigDecimals with compareTo rather than
     * equals: 5.0 and 5.00 give compareTo 0 but equals false, because equals also compares scale.
     */
    public BigDecimal getGoodsAweight() {
        return goodsAweight;
    }

    public void setGoodsAweight(BigDecimal goodsAweight) {
        this.goodsAweight = goodsAweight;
    }

    public BigDecimal getGoodsAnum1() {
        return goodsAnum1;
    }

    public void setGoodsAnum1(BigDecimal goodsAnum1) {
        this.goodsAnum1 = goodsAnum1;
    }

    public BigDecimal getGoodsAnum() {
        return goodsAnum;
    }

    public void setGoodsAnum(BigDecimal goodsAnum) {
        this.goodsAnum = goodsAnum;
    }

    public BigDecimal getGoodsBweight() {
        return goodsBweight;
    }

    public void setGoodsBweight(BigDecimal goodsBweight) {
        this.goodsBweight = goodsBweight;
    }

    public BigDecimal getGoodsBnum1() {
        return goodsBnum1;
    }

    public void setGoodsBnum1(BigDecimal goodsBnum1) {
        this.goodsBnum1 = goodsBnum1;
    }

    public BigDecimal getGoodsBnum() {
        return goodsBnum;
    }

    public void setGoodsBnum(BigDecimal goodsBnum) {
        this.goodsBnum = goodsBnum;
    }

    /**
     * The weight, quantity and auxiliary quantity here form the plain set, separate from the
     * before and after sets. Any of the three may be null, since nothing defaults them.
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * By the labels, partsnameNumunit goes with the goodsNum figures, partsnameWeightunit with the
     * weight figures and partsnameNumunit1 with the auxiliary "num1" figures. Nothing here links a
     * unit to its figure, so a figure is only meaningful when read together with its unit.
     */
    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getPartsnameNumunit1() {
        return partsnameNumunit1;
    }

    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
