/*
 * Builds the request that reports an order's approval state to an external service. getTextParams
 * puts one flat map of four values into JSON under the key reqJson. Only opstoreCode, opstoreNcode
 * and a fixed approve state of 1 enter the payload; the goods list and the other header fields are
 * stored but not read there. check accepts any state, and the reply is read as
 * JbsPosInWhNoticeResponse, the same type the in-warehouse notice uses.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosInWhNoticeResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries the same header and goods fields as the in-warehouse notice request, plus opstoreNcode.
 * Only opstoreCode and opstoreNcode affect the payload it produces.
 */
public class JbsPosSyncOrderStateRequest extends SupperRequest<JbsPosInWhNoticeResponse> {

    /**
     * 主单系统单号
     */
    private String opstoreCode;
    /**
     * POS退货单号
     */
    private String opstoreOcode;
    /**
     * Sent as srcOrderNo; it is the only field besides opstoreCode that reaches the payload.
     */
    private String opstoreNcode;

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
     * 订单类型1采购入库调拨出库P15/P16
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

    public String getOpstoreNcode() {
        return opstoreNcode;
    }

    public void setOpstoreNcode(String opstoreNcode) {
        this.opstoreNcode = opstoreNcode;
    }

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
     * Stored only: getTextParams does not read the goods list, so it may be left null.
     */
    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    /**
     * No validation runs, so a request with null codes still builds a payload.
     */
    @Override
    public void check() throws ApiException {
    }

    /**
     * Example: opstoreCode S1 and opstoreNcode R7 give a map with dataKey S1, orderNo S1,
     * srcOrderNo R7 and thirdApproveState 1. That map is serialized as a single JSON object.
     */
    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParam = new HashMap<>();
        // dataKey and orderNo both take the system order number unchanged. The notice request
        // instead appends a counter to opstoreOcode.
        bodyParam.put("dataKey", this.getOpstoreCode());
        bodyParam.put("orderNo", this.getOpstoreCode());
        bodyParam.put("srcOrderNo", this.getOpstoreNcode());
        // The approve state is the integer 1 on every call; it is not taken from dataState or any
        // other field.
        bodyParam.put("thirdApproveState", 1);

        Map<String, Object> sendMap = new HashMap<>();
        // The map becomes one JSON object, not an array, under reqJson, which is the only entry of
        // the returned map.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(bodyParam));
        return sendMap;
    }

    @Override
    public Class<JbsPosInWhNoticeResponse> getResponseClass() {
        return JbsPosInWhNoticeResponse.class;
    }

    public static void main(String[] args) {
        System.out.println(1111);
    }
}
