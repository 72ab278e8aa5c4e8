/*
 * Carries a warehouse outbound notice and turns it into the single JSON body that HttpFormfacade
 * posts. getTextParams maps header fields onto fixed request keys and turns each goods line into
 * one detail entry. It serializes a one-element list holding that body under "reqJson", so the
 * facade sends the string unchanged instead of serializing the map itself. Replies are parsed into
 * JbsPosInWhNoticeResponse.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosInWhNoticeResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The type argument fixes the response class that the facade creates by reflection.
 */
public class JbsPosExWhNoticeRequest extends SupperRequest<JbsPosInWhNoticeResponse>{

    private String opstoreCode;//入库单号
    private String opstoreOcode;//出库单号
    private String opstoreNcode;//订单单号
    private String memberBcode;//供应商编码
    private String memberBname;//供应商名称
    private String memberCode;//客户编码
    private String memberName;//客户名称
    private String opstoreRemark;//出库单备注
    private String storeGoodsType;
    private String storeGoodsBtype;
    private String operatorCode;//订单来源
    private String warehouseCode;//仓库
    private String warehouseName;
    private String goodsContract;
    private String tenantCode;
    private Integer dataState;
    /**
     * Sent as the body's "number" value.
     */
    private BigDecimal goodsNum;
    /**
     * Never read by getTextParams; only the per-line weights reach the request.
     */
    private BigDecimal goodsWeight;
    private String dataPic;
    /**
     * Sent as "inStoreCode" in the body.
     */
    private String dataPicpath;
    /**
     * Goods lines; a null or empty list produces an empty detailList, not an error.
     */
    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList;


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


    public List<WhOpstoreGoodsDomain> getWhOpstoreGoodsDomainList() {
        return whOpstoreGoodsDomainList;
    }

    public void setWhOpstoreGoodsDomainList(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        this.whOpstoreGoodsDomainList = whOpstoreGoodsDomainList;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // A HashMap, so key order in the serialized JSON is not guaranteed.
        Map<String, Object> bodyParam  = new HashMap<String, Object>() ;	//设置请求体
        // dataKey and orderNo both take the outbound order code.
        bodyParam.put("dataKey",getOpstoreOcode());
        bodyParam.put("opType","0");
        bodyParam.put("orderNo",getOpstoreOcode());
        bodyParam.put("status","0");
        bodyParam.put("storeCode",getWarehouseCode() );
        bodyParam.put("inStoreCode", getDataPicpath());
        bodyParam.put("srcOrderNo",getOpstoreNcode() );
        bodyParam.put("number", getGoodsNum() );
        // Keys with no source field are still put with null, so they appear in the map whether or
        // not the serializer writes nulls.
        bodyParam.put("amount",null );
        bodyParam.put("memo", getOpstoreRemark());
        bodyParam.put("systemMemo", null);
        bodyParam.put("approveOpinion", null);
        bodyParam.put("creator", null);
        bodyParam.put("mender", null);
        bodyParam.put("approver", null);
        bodyParam.put("orderDate", null);
        bodyParam.put("createDate", null);
        bodyParam.put("modifyDate",null);
        bodyParam.put("approveDate", null);


        BigDecimal sumNum = BigDecimal.ZERO;
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = getWhOpstoreGoodsDomainList();

        List<Map<String,Object>> goodsList = new ArrayList<>();
        if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList) {
                Map<String,Object> dataMap = new HashMap<>();
                dataMap.put("skuCode",whOpstoreGoodsDomain.getGoodsNo());
                dataMap.put("realDeliverPrice",null);
                // The literal string "20" switches a line to its weight: realPcs takes the weight
                // and the unit is the weight unit. For any other value, including null, realPcs
                // takes the count and the unit is the count unit. shouldSendCopies is the count in
                // both branches.
                if("20".equals(whOpstoreGoodsDomain.getGoodsSpec5())){
                    dataMap.put("realPcs",whOpstoreGoodsDomain.getGoodsWeight());

                    dataMap.put("shouldSendCopies",whOpstoreGoodsDomain.getGoodsNum());
                    dataMap.put("deliverUnit",whOpstoreGoodsDomain.getPartsnameWeightunit());
                }else{
                    dataMap.put("realPcs",whOpstoreGoodsDomain.getGoodsNum());
                    dataMap.put("shouldSendCopies",whOpstoreGoodsDomain.getGoodsNum());
                    dataMap.put("deliverUnit",whOpstoreGoodsDomain.getPartsnameNumunit());
                }
                dataMap.put("productionDate",null);
                dataMap.put("realAmount",null);
                dataMap.put("realSendNum",null);
                dataMap.put("shouldSendNum",null);
                dataMap.put("shouldPcs",null);
                dataMap.put("memo",null);
                dataMap.put("expirationDate",null);
                goodsList.add(dataMap);
            }
        }

        // Added even when empty, so the key is always present.
        bodyParam.put("detailList",goodsList);
        List<Map<String,Object>> paramList = new ArrayList<Map<String, Object>>() ;
        paramList.add(bodyParam);
        Map<String,Object> sendMap = new HashMap<String, Object>();
        // The body is wrapped in a one-element list before serializing, so reqJson is a JSON
        // array, e.g. [{"orderNo":…, "detailList":[…]}]. Returning it under reqJson makes
        // HttpFormfacade post the string as-is.
        sendMap.put("reqJson",JsonUtil.buildNormalBinder().toJson(paramList));
        return sendMap;
    }

    @Override
    public Class<JbsPosInWhNoticeResponse> getResponseClass() {
        // Instantiated by HttpFormfacade.execute through its no-argument constructor.
        return JbsPosInWhNoticeResponse.class;
    }

    /**
     * Performs no validation, so null fields pass straight into getTextParams and reach the
     * request as null values.
     */
    @Override
    public void check() throws ApiException {

    }

    public static void main(String[] args) {
        System.out.println(1111);
    }
}
