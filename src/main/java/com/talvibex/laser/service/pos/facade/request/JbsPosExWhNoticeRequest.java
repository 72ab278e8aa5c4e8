/*
 * Holds the fields of a warehouse stock-out notice and turns them into a request body meant for a
 * facade that posts a prepared "reqJson" string, as HttpFormfacade does. getTextParams builds one
 * order map with its detail lines, wraps it in a one-element JSON array and returns it under
 * "reqJson". The order fields come from the setters and the detail lines from
 * whOpstoreGoodsDomainList. Many keys are put with explicit null values. Replies are read as
 * JbsPosInWhNoticeResponse.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosInWhNoticeResponse;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsPosExWhNoticeRequest extends SupperRequest<JbsPosInWhNoticeResponse>{

    private String opstoreCode;
    private String opstoreOcode;
    private String sendType;
    private String memberBcode;
    private String memberBname;
    private String memberCode;
    private String memberName;
    private String opstoreRemark;
    private String storeGoodsType;
    private String storeGoodsBtype;
    private String operatorCode;
    private String warehouseCode;
    private String warehouseName;
    private String goodsContract;
    private String tenantCode;
    /**
     * Packs source and status into one number; getTextParams splits it.
     */
    private Integer dataState;
    private BigDecimal goodsNum;
    private BigDecimal goodsWeight;

    /**
     * Package-private, unlike the other fields. It supplies the detailList entries, and when it is
     * null or empty, detailList is sent as an empty list.
     */
    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;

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

    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    @Override
    public Map<String, Object> getTextParams() {

        Map<String, Object> bodyParam = new HashMap<>();
        // opstoreOcode is sent up to three times: as dataKey, as orderNo and, when source is 1, as
        // refReplenisOrderNo.
        bodyParam.put("dataKey", getOpstoreOcode());
        bodyParam.put("opType", getSendType());
        bodyParam.put("orderNo", getOpstoreOcode());
        // When dataState is below 10, neither source nor status is put, so both keys are absent
        // from the map rather than null.
        if (!EmptyUtil.isEmpty(getDataState())  && getDataState() >= 10) {
            // dataState holds the source in its tens digit and the status in its units digit
            bodyParam.put("source",getDataState()/10);
            // For dataState 23, source is 23/10 = 2 and status is 23 - 2*10 = 3. For 105, source
            // is 10 and status is 5, because integer division keeps every higher digit.
            bodyParam.put("status",getDataState() - getDataState()/10*10);
        }
        // getTextParams never reads opstoreCode, memberBname, memberCode, memberName,
        // storeGoodsType, storeGoodsBtype, operatorCode, warehouseName, goodsContract, tenantCode
        // or goodsWeight.
        bodyParam.put("storeCode", getMemberBcode());
        bodyParam.put("inStoreCode", getWarehouseCode());
        bodyParam.put("srcOrderNo",null);
        bodyParam.put("acount",null);
        // number is the request's own goodsNum, not a sum of the detail lines' goodsNum values.
        bodyParam.put("number",getGoodsNum());
        // source is read back from the map through its string form. For example, dataState 12
        // gives source 1 and adds refReplenisOrderNo.
        if(!EmptyUtil.isEmpty(bodyParam.get("source")) && Integer.valueOf(bodyParam.get("source")+"") == 1){
            bodyParam.put("refReplenisOrderNo", getOpstoreOcode());
        }
        bodyParam.put("memo", getOpstoreRemark());
        bodyParam.put("systemMemo",null);
        bodyParam.put("approveOpinion",null);
        bodyParam.put("creator", null);
        bodyParam.put("mender", null);
        bodyParam.put("approver",null);
        bodyParam.put("orderDate", null);
        bodyParam.put("createDate", null);
        bodyParam.put("modifyDate", null);
        bodyParam.put("approveDate", null);
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = getWhOpstoreGoodsDomainList();
        List<Map<String,Object>> goodsList = new ArrayList<>();
        if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
                Map<String, Object> dataMap = new HashMap<>();
                // Each goods line maps goodsEocode to skuCode, pricesetPurrice to deliverUnit and
                // goodsNum to realSendNum. Its other keys are put as null.
                dataMap.put("skuCode", whOpstoreGoodsDomain.getGoodsEocode());
                dataMap.put("deliverUnit", whOpstoreGoodsDomain.getPricesetPurrice());
                dataMap.put("realDeliverPrice", null);
                dataMap.put("realAmount", null);
                dataMap.put("realSendNum", whOpstoreGoodsDomain.getGoodsNum());
                dataMap.put("realPcs", null);
                dataMap.put("shouldSendNum", null);
                dataMap.put("shouldPcs",null);
                dataMap.put("memo",null);
                dataMap.put("productionDate", null);
                dataMap.put("expirationDate", null);
                goodsList.add(dataMap);
            }
        }
        bodyParam.put("detailList", goodsList);
        // The single order is wrapped in a list, so the body is a JSON array holding one object.
        List<Map<String, Object>> paramList = new ArrayList<>();
        paramList.add(bodyParam);

        Map<String, Object> sendMap = new HashMap<>();
        // Only "reqJson" is returned, so HttpFormfacade posts this string as it is instead of
        // serialising the map.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
        return sendMap;
    }

    @Override
    public Class<JbsPosInWhNoticeResponse> getResponseClass() {
          return JbsPosInWhNoticeResponse.class;
    }

    /**
     * No checks are made, so getTextParams runs even with unset fields, which are put into the map
     * as nulls.
     */
    @Override
    public void check() throws ApiException {

    }
}
