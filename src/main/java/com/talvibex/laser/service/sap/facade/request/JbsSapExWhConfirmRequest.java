/*
 * Holds a warehouse goods-out or goods-in confirmation and turns it into the flat SAP field map
 * that a facade posts. Callers fill the header fields and the goods list through setters.
 * getTextParams then reads only the original document number, the send type and the goods list
 * with their SKU lists, so the other header fields do not enter the map it builds.
 * getResponseClass names the class that is instantiated for the reply.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreSkuDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSapInExWhConfirmResponse;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易中心向SAP发送外出库信息
 */
public class JbsSapExWhConfirmRequest extends SupperRequest<JbsSapInExWhConfirmResponse> {
    /**
     * 外出库(交易中心)单号.
     */
    private String opstoreCode;
    /**
     * 发送类型：0收获  1出货.
     */
    private String sendType;
    /**
     * 公司编号.
     */
    private String memberBcode;
    /**
     * 公司名称.
     */
    private String memberBname;
    /**
     * 供应商编号.
     */
    private String memberCode;
    /**
     * 供应商名称.
     */
    private String memberName;

    /**
     * 客户编号.
     */
    private String memberCcode;
    /**
     * 客户名称.
     */
    private String memberCname;

    /**
     * 出入库备注.
     */
    private String opstoreRemark;

    /**
     * 仓库类型.
     */
    private String storeGoodsType;

    /**
     * 仓库编号.
     */
    private String storeGoodsBtype;
    /**
     * 操作人员编号.
     */
    private String operatorCode;

    /**
     * 渠道编号.
     */
    private String channelCode;

    /**
     * 渠道名称.
     */
    private String channelName;

    /**
     * 区域编号.
     */
    private String areaCode;
    /**
     * 大区名称.
     */
    private String areaName;

    /**
     * 工厂编号（服务点编号）.
     */
    private String warehouseCode;
    /**
     * 工厂名称（服务点名称）.
     */
     private String warehouseName;
    /**
     * 合同编号.
     */
    private String goodsContract;
    /**
     * 销售类型.
     */
    private String stoType;
    /**
     * 原单据号.
     */

    private String opstoreOcode;
    /**
     * 新单据号.
     */
    private String opstoreNcode;

    /**
     * 仓库件数.
     */
    private BigDecimal goodsNum;
    /**
     * 仓库重量.
     */
    private BigDecimal goodsWeight;
    /**
     * 入库金额.
     */

     private BigDecimal goodsAmt;
    /**
     * 入库时间.
     */
    private Date opstoreDate;

    /**
     * 仓库货品列表(单据信息).
     */
    private List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

    public String getOpstoreCode() {
        return opstoreCode;
    }

    public void setOpstoreCode(String opstoreCode) {
        this.opstoreCode = opstoreCode;
    }

    /**
     * Only the exact value "0" selects the GR action in getTextParams; any other value, blank or
     * null, gives GI.
     */
    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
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

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getOpstoreRemark() {
        return opstoreRemark;
    }

    public void setOpstoreRemark(String opstoreRemark) {
        this.opstoreRemark = opstoreRemark;
    }

    public String getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(String storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public String getStoreGoodsBtype() {
        return storeGoodsBtype;
    }

    public void setStoreGoodsBtype(String storeGoodsBtype) {
        this.storeGoodsBtype = storeGoodsBtype;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getStoType() {
        return stoType;
    }

    public void setStoType(String stoType) {
        this.stoType = stoType;
    }

    /**
     * This value is copied into VBELN at header and item level, and into UECHA and POSNR_batch of
     * every batch entry.
     */
    public String getOpstoreOcode() {
        return opstoreOcode;
    }

    public void setOpstoreOcode(String opstoreOcode) {
        this.opstoreOcode = opstoreOcode;
    }

    public String getOpstoreNcode() {
        return opstoreNcode;
    }

    public void setOpstoreNcode(String opstoreNcode) {
        this.opstoreNcode = opstoreNcode;
    }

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

    public BigDecimal getGoodsAmt() {
        return goodsAmt;
    }

    public void setGoodsAmt(BigDecimal goodsAmt) {
        this.goodsAmt = goodsAmt;
    }

    public Date getOpstoreDate() {
        return opstoreDate;
    }

    public void setOpstoreDate(Date opstoreDate) {
        this.opstoreDate = opstoreDate;
    }

    /**
     * getTextParams walks this list to build the item entries; a null list and an empty list are
     * treated alike and leave out the item key.
     */
    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    /**
     * The caller's list is stored by reference, so later changes to it show up in getTextParams.
     */
    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    @Override
    public void check() throws ApiException {

    }

    /**
     * Builds nested maps keyed by SAP field names: a header map, an item list with one map per
     * goods line, and inside each item a batch list with one map per SKU. Keys the code has no
     * value for are sent as empty strings, so they are still present in the body.
     */
    @Override
    public Map<String, Object> getTextParams() {
        //这个非标准的json封装
        Map<String, Object> bodyParam = new HashMap<String, Object>();
        // VBELN takes the original document number, not opstoreCode or opstoreNcode.
        bodyParam.put("VBELN", getOpstoreOcode());// 外向交货单
        bodyParam.put("BUDAT", "");
        String actiontype = "GI";
        // Example: sendType "0" gives ACTION GR, while sendType "1", blank or null keeps GI.
        // isNotBlank runs first, so a null send type never reaches equals.
        if (StringUtils.isNotBlank(getSendType()) && getSendType().equals("0")) {
            actiontype = "GR";
        }
        bodyParam.put("ACTION", actiontype);//动作类型，GR代表收获，GI代表出货
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = getWhOpstoreGoodsDomainList();
        // With no goods, the body holds only VBELN, BUDAT and ACTION.
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)) {
            List<Map<String, Object>> goodslist = new ArrayList<>();
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
                Map<String, Object> goodsMap = new HashMap<String, Object>();
                // Every item repeats the header's original document number instead of a per-goods
                // value.
                goodsMap.put("VBELN", getOpstoreOcode());
                // POSNR comes from the goods' second property field and LGORT from its
                // memberBname. WERKS takes the goods' own warehouse code, not the request's.
                goodsMap.put("POSNR", whOpstoreGoodsDomain.getGoodsProperty2());
                goodsMap.put("MATNR", whOpstoreGoodsDomain.getGoodsEocode());
                goodsMap.put("WERKS", whOpstoreGoodsDomain.getWarehouseCode());
                goodsMap.put("LGORT", whOpstoreGoodsDomain.getMemberBname());
                goodsMap.put("LFIMG", whOpstoreGoodsDomain.getGoodsNum());
                goodsMap.put("VRKME", whOpstoreGoodsDomain.getPartsnameNumunit());
                // LGMNG, MEINS, REF_1 and REF_2 are fixed empty strings at item level; the batch
                // level fills LGMNG and MEINS from the SKU.
                goodsMap.put("LGMNG", "");
                goodsMap.put("MEINS", "");
                goodsMap.put("REF_1", "");
                goodsMap.put("REF_2", "");
                List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)) {
                    List<Map<String, Object>> skulist = new ArrayList<>();
                    for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                        Map<String, Object> skuMap = new HashMap<String, Object>();
                        // UECHA and POSNR_batch both take the header's original document number,
                        // so every batch entry of a confirmation shares these two values.
                        skuMap.put("UECHA", getOpstoreOcode());
                        skuMap.put("POSNR_batch", getOpstoreOcode());
                        skuMap.put("CHARG", whOpstoreSkuDomain.getBatchNumber());
                        skuMap.put("MATNR", whOpstoreSkuDomain.getGoodsEocode());
                        // The SKU quantity fills both LFIMG and LGMNG, and its unit fills both
                        // VRKME and MEINS. With goodsNum 5 and a unit U, the batch map carries 5
                        // and U twice each.
                        skuMap.put("LFIMG", whOpstoreSkuDomain.getGoodsNum());
                        skuMap.put("VRKME", whOpstoreSkuDomain.getPartsnameNumunit());
                        skuMap.put("LGMNG", whOpstoreSkuDomain.getGoodsNum());
                        skuMap.put("MEINS", whOpstoreSkuDomain.getPartsnameNumunit());
                        skuMap.put("LFIMG_DIFF", "");
                        skuMap.put("GRUND", "");
                        skulist.add(skuMap);
                    }
                    goodsMap.put("batch", skulist);
                    goodslist.add(goodsMap);
                }
            }
            // item is set only when the goods list has entries.
            bodyParam.put("item", goodslist);
        }


        return bodyParam;
    }

    /**
     * Each facade's execute creates the reply object from this class with newInstance, so the
     * class needs an accessible no-argument constructor.
     */
    @Override
    public Class<JbsSapInExWhConfirmResponse> getResponseClass() {
        return JbsSapInExWhConfirmResponse.class;
    }
}
