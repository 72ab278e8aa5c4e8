/*
 * Turns an inbound warehouse notice, held as transfer-order header fields plus a list of goods
 * lines, into the text parameters sent to the remote service. A caller fills the fields through
 * the setters and then calls getTextParams. That method copies the header into one map, splits
 * dataState into a source and a status digit, turns each goods line into a detail map, wraps the
 * header in a one-element list and serializes that list to JSON under the single key reqJson.
 * getResponseClass names JbsPosInWhNoticeResponse as the type that parses the reply.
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

public class JbsPosInWhNoticeRequest extends SupperRequest<JbsPosInWhNoticeResponse> {

    /**
     * WMS调拨单单号
     */
    private String opstoreCode;

    /**
     * 来源单号(退供生成)
     */
    private String opstoreOcode;

    /**
     * 发送类型(退供生成)
     */
    private String sendType;

    /**
     * 物理仓码
     */
    private String memberBcode;

    /**
     * 物理仓名称
     */
    private String memberBname;

    /**
     * 逻辑仓码
     */
    private String memberCode;

    /**
     * 逻辑仓名称
     */
    private String memberName;

    /**
     * 调拨单单据备注/申请原因
     */
    private String opstoreRemark;

    /**
     * 类型码（单据类型：直送、直达、总直达）
     */
    private String storeGoodsType;

    /**
     * 单据来源(退供生成)
     */
    private String storeGoodsBtype;

    /**
     * 创建人编码
     */
    private String operatorCode;

    /**
     * 发货方仓库编码
     */
    private String warehouseCode;

    /**
     * 发货方仓库名称
     */
    private String warehouseName;

    /**
     * 供应商编码
     */
    private String goodsContract;

    /**
     * 数据中心编码
     */
    private String tenantCode;

    /**
     * 状态
     */
    private Integer dataState;

    /**
     * 收货数量
     */
    private BigDecimal goodsNum;

    /**
     * 收货重量
     */
    private BigDecimal goodsWeight;

    /**
     * Goods lines of the notice; each element becomes one map in detailList, and a null or empty
     * list yields an empty detailList rather than a missing key.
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

    /**
     * Rebuilds the whole map on each call from the current field values, so a map returned earlier
     * does not change when setters are called afterwards.
     */
    @Override
    public Map<String, Object> getTextParams() {
        Map<String, Object> bodyParam = new HashMap<>();
        // Both dataKey and orderNo carry opstoreOcode, the source order number, not opstoreCode.
        bodyParam.put("dataKey", getOpstoreOcode());
        bodyParam.put("orderNo", getOpstoreOcode());
        // dataState packs two values: the tens and higher digits become source and the last digit
        // becomes status, e.g. 12 gives source 1 and status 2, and 123 gives source 12 and status
        // 3. When dataState is unset or below 10, neither key is added to the map.
        if (!EmptyUtil.isEmpty(getDataState()) && getDataState() >= 10) {
            bodyParam.put("source", getDataState() / 10);
            // Subtracting the truncated tens leaves the last digit, the same as dataState % 10 for
            // a non-negative value: 47 - 40 = 7.
            bodyParam.put("status", getDataState() - ((getDataState() / 10) * 10));
        }
        // The sending warehouse code maps to outStoreCode, and the physical warehouse code
        // memberBcode maps to inStoreCode.
        bodyParam.put("outStoreCode", getWarehouseCode());
        bodyParam.put("inStoreCode", getMemberBcode());
        // Fields with no source value are put with explicit nulls so the keys exist in the map;
        // the binder used below decides whether null entries appear in the JSON.
        bodyParam.put("packageAmount", null);
        bodyParam.put("amount", getGoodsNum());
        bodyParam.put("acount", null);
        // source is read back from the map as a string and compared to 1, which holds only for
        // dataState from 10 to 19. For example, dataState 15 adds refReplenisOrderNo equal to
        // opstoreOcode, while 25 or a missing source leaves the key out.
        if (!EmptyUtil.isEmpty(bodyParam.get("source")) && Integer.valueOf(bodyParam.get("source") + "") == 1) {
            bodyParam.put("refReplenisOrderNo", getOpstoreOcode());
        }
        bodyParam.put("orderDate", null);
        bodyParam.put("memo", getOpstoreRemark());
        bodyParam.put("approveOpinion", null);
        bodyParam.put("creator", null);
        bodyParam.put("mender", null);
        bodyParam.put("approver", null);
        bodyParam.put("createDate", null);
        bodyParam.put("approveDate", null);
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = getWhOpstoreGoodsDomainList();
        List<Map<String, Object>> goodsList = new ArrayList<>();
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)) {
            // Each goods line gives one detail map: goodsEocode becomes skuCode, pricesetPurrice
            // becomes deliveryPrice, partsnameNumunit becomes deliveryUnit, and the line's own
            // goodsNum becomes sendAmount, separate from the header-level amount.
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("skuCode", whOpstoreGoodsDomain.getGoodsEocode());
                dataMap.put("deliveryPrice", whOpstoreGoodsDomain.getPricesetPurrice());
                dataMap.put("acount", null);
                dataMap.put("deliveryUnit", whOpstoreGoodsDomain.getPartsnameNumunit());
                dataMap.put("sendAmount", whOpstoreGoodsDomain.getGoodsNum());
                dataMap.put("sendPackageAmount", null);
                dataMap.put("enquiryAmount", null);
                dataMap.put("enquiryPackageAmount", null);
                dataMap.put("refReplenisOrderNo", null);
                dataMap.put("memo", null);
                goodsList.add(dataMap);
            }
        }
        // detailList is always set, to an empty list when there are no goods lines.
        bodyParam.put("detailList", goodsList);
        // The header map is wrapped in a one-element list, so reqJson holds a JSON array
        // containing one object.
        List<Map<String, Object>> paramList = new ArrayList<>();
        paramList.add(bodyParam);
        Map<String, Object> sendMap = new HashMap<>();
        // Only reqJson is returned; the body fields reach the service solely inside this JSON
        // string.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));

        return sendMap;
    }

    /**
     * Names the response type that parses the reply to this request.
     */
    @Override
    public Class<JbsPosInWhNoticeResponse> getResponseClass() {
        return JbsPosInWhNoticeResponse.class;
    }

    @Override
    public void check() throws ApiException {
    }
}
