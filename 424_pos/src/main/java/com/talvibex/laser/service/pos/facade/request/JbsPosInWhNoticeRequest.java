/*
 * Turns an in-warehouse notice into the request text for an external call. The notice is a header
 * of codes plus a list of goods, and each goods entry holds SKUs. getTextParams regroups every SKU
 * of every goods entry by its barcode. It then emits one order map per distinct barcode, with
 * header values copied in and one detail line per SKU, and serializes the list of orders to JSON
 * under the single key reqJson. check accepts any state, so the goods list and every SKU list must
 * be set before getTextParams is called.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosInWhNoticeResponse;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the header fields, only opstoreCode, opstoreOcode, warehouseCode, storeGoodsBtype and
 * opstoreDate reach the outgoing JSON, together with the goods list. The other fields are stored
 * by their setters but not read when the payload is built.
 */
public class JbsPosInWhNoticeRequest extends SupperRequest<JbsPosInWhNoticeResponse> {

    /**
     * 主单系统单号
     */
    private String opstoreCode;
    /**
     * 主单人工单号
     */
    private String opstoreOcode;
    /**
     * 送货方式
     */
    private String sendType;

    /**
     * 调出方门店代码
     */
    private String memberBcode;

    /**
     * 调出方门店名称
     */
    private String memberBname;

    /**
     * 调入方门店代码
     */
    private String memberCode;

    /**
     * 调入方门店名称
     */
    private String memberName;

    /**
     * 送货备注
     */
    private String opstoreRemark;

    /**
     * 业务类型I/O
     */
    private String storeGoodsType;

    /**
     * 订单类型1采购入库调拨出库P15/P16/D15/D16
     */
    private String storeGoodsBtype;

    /**
     * 操作人
     */
    private String operatorCode;

    /**
     * 仓库代码
     */
    private String warehouseCode;

    /**
     * 仓库名称
     */
    private String warehouseName;

    /**
     * 来源系统
     */
    private String goodsContract;

    /**
     * 租户
     */
    private String tenantCode;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 商品个数
     */
    private BigDecimal goodsNum;

    /**
     * 商品重量
     */
    private BigDecimal goodsWeight;

    /**
     * 商品图片
     */
    private String dataPic;
    private String dataPicpath;

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * 商品集合
     */
    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

    public String getOpstoreCode() {
        return opstoreCode;
    }

    public void setOpstoreCode(String opstoreCode) {
        this.opstoreCode = opstoreCode;
    }

    public String getOpstoreOcode() {
        return opstoreOcode;
    }

    public void setOpstoreOcode(String opstoreOcode) {
        this.opstoreOcode = opstoreOcode;
    }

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Copied unchanged as orderDate into every order map; the annotation gives its column label.
     */
    @ColumnName("业务时间")
    private Date opstoreDate;

    public Date getOpstoreDate() {
        return opstoreDate;
    }

    public void setOpstoreDate(Date opstoreDate) {
        this.opstoreDate = opstoreDate;
    }

    /**
     * getTextParams iterates this list and each entry's SKU list directly, so both must be
     * non-null when the payload is built.
     */
    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    /**
     * Performs no validation, so nothing is checked before getTextParams builds the payload.
     */
    @Override
    public void check() throws ApiException {
    }

    /**
     * Example: goods A has SKUs of barcode X (goodsNum 2) and Y (goodsNum 1), goods B has one SKU
     * of barcode X (goodsNum 3), and opstoreOcode is R9. This gives two orders: the X order with
     * two detail lines and amount 5, and the Y order with one line and amount 1. Which order gets
     * suffix 1 and which gets 2 follows HashMap key order.
     */
    @Override
    public Map<String, Object> getTextParams() {
        List<Map<String, Object>> paramList = new ArrayList<>();
        // Groups SKUs by skuBarcode, keeping their encounter order within each group. A null
        // barcode is a valid HashMap key, so all SKUs without a barcode share one group.
        Map<String, List<WhOpstoreSkuDomain>> whMap = new HashMap<>();
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : this.getWhOpstoreGoodsDomainList()) {
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()) {
                // Writes the parent goods' goodsSpec5 onto the SKU object itself, altering the
                // caller's domain object. The amount choice further down reads the value from the
                // SKU, not from the goods.
                whOpstoreSkuDomain.setGoodsSpec5(whOpstoreGoodsDomain.getGoodsSpec5());
                if (whMap.containsKey(whOpstoreSkuDomain.getSkuBarcode())) {
                    whMap.get(whOpstoreSkuDomain.getSkuBarcode()).add(whOpstoreSkuDomain);
                } else {
                    List<WhOpstoreSkuDomain> list = new ArrayList<>();
                    list.add(whOpstoreSkuDomain);
                    whMap.put(whOpstoreSkuDomain.getSkuBarcode(), list);
                }

            }
        }
        // Counter for order suffixes, incremented before use so the first order ends in 1.
        int index = 0;
        // HashMap key order is not the order in which barcodes appeared, so suffixes do not follow
        // input order.
        for (String key : whMap.keySet()) {
            index++;
            Map<String, Object> bodyParam = new HashMap<>();
            // Built by string concatenation, so opstoreOcode R9 and index 2 give R92; a null
            // opstoreOcode gives null2.
            bodyParam.put("dataKey", this.getOpstoreOcode() + index);
            bodyParam.put("orderNo", this.getOpstoreOcode() + index);
            bodyParam.put("status", "2");
            bodyParam.put("source", "2");
            bodyParam.put("outStoreCode", this.getWarehouseCode());
            bodyParam.put("packageAmount", null);
            bodyParam.put("acount", null);
            bodyParam.put("memo", this.getOpstoreOcode());
            bodyParam.put("thirdOrderNo", this.getOpstoreCode());
            // Only order type D16 sends thirdOrderType 0; any other value, including null, sends
            // null.
            bodyParam.put("thirdOrderType", "D16".equals(this.getStoreGoodsBtype()) ? 0 : null);
            if (!EmptyUtil.isEmpty(bodyParam.get("source")) && Integer.valueOf(bodyParam.get("source") + "").intValue() == 1) {
                bodyParam.put("refReplenisOrderNo", this.getOpstoreOcode());
            }
            bodyParam.put("orderDate", this.getOpstoreDate());
            bodyParam.put("approveOpinion", null);
            bodyParam.put("creator", null);
            bodyParam.put("mender", null);
            bodyParam.put("approver", null);
            bodyParam.put("createDate", null);
            bodyParam.put("approveDate", null);

            // Detail lines for this barcode and a running total of their goodsNum.
            List<Map<String, Object>> goodsList = new ArrayList<>();
            BigDecimal sendNum = BigDecimal.ZERO;
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whMap.get(key)) {
                // Overwritten on every SKU, so the order's inStoreCode ends as the pntreeCode of
                // the last SKU in the group.
                bodyParam.put("inStoreCode", whOpstoreSkuDomain.getPntreeCode());
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("skuCode", whOpstoreSkuDomain.getSkuNo());
                // A missing purchase price is sent as the integer 0 rather than left null.
                dataMap.put("deliveryPrice", whOpstoreSkuDomain.getPricesetPurrice() == null ? 0 : whOpstoreSkuDomain.getPricesetPurrice());
                dataMap.put("acount", null);
                dataMap.put("deliveryUnit", whOpstoreSkuDomain.getPartsnameNumunit());
                // Only sendAmount switches here; sendNum and the order total use goodsNum in both
                // branches. The test compares against the string 10, so a null goodsSpec5 takes
                // the weight branch.
                if ("10".equals(whOpstoreSkuDomain.getGoodsSpec5())) {//goodsSpec5 为 10 时发货量取个数，否则取重量
                    dataMap.put("sendAmount", whOpstoreSkuDomain.getGoodsNum());
                    dataMap.put("sendNum", whOpstoreSkuDomain.getGoodsNum());
                    sendNum = sendNum.add(whOpstoreSkuDomain.getGoodsNum());
                } else {
                    dataMap.put("sendAmount", whOpstoreSkuDomain.getGoodsWeight());
                    dataMap.put("sendNum", whOpstoreSkuDomain.getGoodsNum());
                    sendNum = sendNum.add(whOpstoreSkuDomain.getGoodsNum());
                }
                dataMap.put("sendPackageAmount", null);
                // Carries the barcode that formed this group, so it is the same on every line of
                // one order.
                dataMap.put("productionNum", whOpstoreSkuDomain.getSkuBarcode());
                dataMap.put("enquiryAmount", null);
                dataMap.put("enquiryPackageAmount", null);
                dataMap.put("refReplenisOrderNo", null);
                dataMap.put("memo", null);
                goodsList.add(dataMap);
            }
            // Sum of goodsNum over the group, for example 2 + 3 = 5 for two lines.
            bodyParam.put("amount", sendNum);
            bodyParam.put("detailList", goodsList);
            paramList.add(bodyParam);
        }
        Map<String, Object> sendMap = new HashMap<>();
        // The whole list becomes one JSON array string under reqJson; an empty goods list yields
        // an empty array.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
        return sendMap;
    }

    @Override
    public Class<JbsPosInWhNoticeResponse> getResponseClass() {
        // Tells the caller which type to parse the reply into.
        return JbsPosInWhNoticeResponse.class;
    }

}
