/*
 * Sends return-refund orders and their cancellations as JSON to an external gateway, and handles
 * an inbound callback that advances a refund's state. The two senders read per-tenant settings
 * through DmUtil.getUrl, build nested request maps and post them with JsonHttpClient. Each sender
 * returns "success" only when the reply's success field reads "true", and "error" in every other
 * case. The callback parses the payload, loads the refund through the internal router
 * "oc.refund.getRefundByCode", and then either calls "oc.refundEngine.sendRefundNext" or reports
 * that the refund was already handled. No mutable state is shared between calls.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.adapter.oms.domain.OcRefundDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.adapter.oms.domain.OcRefundReDomain;
import com.talvibex.laser.service.adapter.oms.service.DmSendrefundService;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.adapter.oms.utils.JsonHttpClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DmSendrefundServicelmpl extends BaseServiceImpl implements DmSendrefundService {

    /**
     * Prefix for log keys on the invalid-input paths, although several later log calls use their
     * own literal prefixes.
     */
    private static final String SYS_CODE = "dm.DmSendrefundService";
    /***
     * 发送退款
     */
    @Override
    public String saveSendrefund(OcRefundDomain ocRefundDomain) throws ApiException {
        logger.error("saveSendrefund:ocRefundDomain"+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // A null input returns "error" before any settings are read or any request is sent.
        if(null==ocRefundDomain){
            logger.error(SYS_CODE+".saveSendrefund", "is null");
            return "error";
        }
        String url="";
        // The URL and every setting below are looked up by tenant code. None is checked for blank
        // before use, so a missing setting reaches the request as it is.
        url = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "zsSendrefundUrl", "zsSendrefundUrl");
        //物流校验码
        String gatewayPin = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "gatewayPin", "gatewayPin");
        //货主code
        String enterpriseNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "enterpriseNo", "enterpriseNo");
        // The enterprise name is a fixed literal, not a per-tenant setting like enterpriseNo.
        String enterpriseName="示例商贸";
        //中台仓库编码
        String warehouseNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "warehouseNo", "warehouseNo");
        //中台仓储名称
        String warehouseName = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "warehouseName", "warehouseName");
        //中台 库位编码
        String stockPlaceNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "stockPlaceNo", "stockPlaceNo");
        //中台库位名称
        String stockPlaceName = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "stockPlaceName", "stockPlaceName");
        //货主code
        String outOwnerNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "outOwnerNo", "outOwnerNo");
        // Body shape is {"saleRequest":{"data":{...}}}. Here gatewayPin goes only inside data,
        // while the cancel request also puts it one level up.
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, Object> saleRequestMap = new HashMap<>();
        Map<String, Object> dataMap = new HashMap<>();
        requestMap.put("saleRequest",saleRequestMap);
        saleRequestMap.put("data",dataMap);
        dataMap.put("gatewayPin",gatewayPin);
        //销售单单号
        dataMap.put("salesNo",ocRefundDomain.getContractBillcode());
        dataMap.put("enterpriseNo",enterpriseNo);
        dataMap.put("enterpriseName",enterpriseName);
        dataMap.put("outOwnerNo",outOwnerNo);
        dataMap.put("ownerName",ocRefundDomain.getMemberCname());
        //售后退货单编号
        dataMap.put("sellerSalesReturnNo",ocRefundDomain.getRefundCode());
        //单据类型
        dataMap.put("orderType","XSTH");
        dataMap.put("warehouseNo",warehouseNo);
        dataMap.put("warehouseName",warehouseName);
        //由平台生成
        dataMap.put("salePlatTime",ocRefundDomain.getRefundCreate());
        //由平台生成
        dataMap.put("createTime",ocRefundDomain.getRefundCreate());
        dataMap.put("customerNo",ocRefundDomain.getMemberBcode());
        dataMap.put("receiverName",ocRefundDomain.getGoodsReceiptMem());
        dataMap.put("receiverPhone",ocRefundDomain.getGoodsReceiptPhone());
        String goodsReceiptArrdess = ocRefundDomain.getGoodsReceiptArrdess();
        // String.split drops trailing empty parts, so "P,C,,," gives ["P","C"] and ",,," gives an
        // empty array. An empty string gives [""], which passes the check below with a blank
        // province.
        String[] split = goodsReceiptArrdess==null ? new String[0] : goodsReceiptArrdess.split(",");
        // split is never null here. Length 0 happens only for a null address or one made only of
        // commas, and the method then returns "error" without posting.
        if(split==null || split.length==0){
            logger.error("dm.DmSendrefundService.saveSendrefund.split:"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getGoodsReceiptArrdess()));
            return "error";
        }else{
            // Region fields are taken by position, and a missing position becomes null. For
            // example, "P,C,D" sets province P, city C and county D, and leaves town null.
            dataMap.put("receiverProvinceName",split[0]);
            dataMap.put("receiverCityName",split.length > 1 ? split[1] : null);
            dataMap.put("receiverCountyName",split.length > 2 ? split[2] : null);
            dataMap.put("receiverTownName",split.length > 3 ? split[3] : null);
            // The unsplit address is still sent in full as receiverAddr.
            dataMap.put("receiverAddr",ocRefundDomain.getGoodsReceiptArrdess());
            dataMap.put("senderName",ocRefundDomain.getRefundMem());
            dataMap.put("senderPhone",ocRefundDomain.getRefundPhone());
            String RefundArrdess = ocRefundDomain.getRefundArrdess();
            // A null sender address is allowed, unlike the receiver address: it yields an empty
            // array and all sender region fields become null.
            String[] splitStr = RefundArrdess==null ? new String[0] : RefundArrdess.split(",");
            // Fails only when a sender address is present but splits to nothing, as with ",,".
            if(null != RefundArrdess && splitStr.length==0){
                logger.error("dm.DmSendrefundService.saveSendrefund.splitStr:"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getRefundArrdess()));
                return "error";
            }else {
                dataMap.put("senderProvinceName",splitStr.length > 0 ? splitStr[0] : null);
                dataMap.put("senderCityName",splitStr.length > 1 ? splitStr[1] : null);
                dataMap.put("senderCountyName",splitStr.length > 2 ? splitStr[2] : null);
                dataMap.put("senderTownName",splitStr.length > 3 ? splitStr[3] : null);
                dataMap.put("senderAddr",ocRefundDomain.getRefundArrdess());
                List<Map<String,Object>> list = new ArrayList<>();
                // Builds one item per refund goods line, and every line gets the same tenant-level
                // stock place.
                for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                    Map<String, Object> goodsMap = new HashMap<>();
                    goodsMap.put("spGoodsNo",ocRefundGoodsDomain.getGoodsNo());
                    goodsMap.put("goodsName",ocRefundGoodsDomain.getGoodsName());
                    // lineNo carries the SKU number, and spec carries the SKU name.
                    goodsMap.put("lineNo",ocRefundGoodsDomain.getSkuNo());
                    goodsMap.put("mainUnitName",ocRefundGoodsDomain.getPartsnameNumunit());
                    goodsMap.put("spec",ocRefundGoodsDomain.getSkuName());
                    goodsMap.put("applyQty",ocRefundGoodsDomain.getRefundGoodsNum());
                    goodsMap.put("stockPlaceNo",stockPlaceNo);
                    goodsMap.put("stockPlaceName",stockPlaceName);
                    list.add(goodsMap);
                }
                dataMap.put("saleItemDtos",list);
                JsonHttpClient jsonHttpClient =new JsonHttpClient(url);
                // 日志中不输出物流校验码
                Map<String, Object> logDataMap = new HashMap<>(dataMap);
                logDataMap.remove("gatewayPin");
                logger.error("dm.DmSendrefundService.saveSendrefund.map:mapStr"+JsonUtil.buildNormalBinder().toJson(logDataMap)+"url"+url);
                String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(requestMap), null);
                logger.error("dm.DmSendrefundService.saveSendrefund.post:post"+JsonUtil.buildNormalBinder().toJson(post));
                // An empty or blank reply counts as failure.
                if (StringUtils.isBlank(post)) {
                    return "error";
                }
                Map<String,Object> jsonToMap= JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
                if (MapUtil.isNotEmpty(jsonToMap)) {
                    // The check compares toString() with "true", so both a boolean true and the
                    // string "true" pass. A reply of {"success":"TRUE"}, or a non-empty reply with
                    // no success key, returns "error".
                    if (null != jsonToMap.get("success")&&"true".equals(jsonToMap.get("success").toString())) {
                        return "success";
                    } else {
                        return "error";
                    }
                }
                // Reached when the reply parses to an empty map.
                return "error";
            }
        }
    }

    /***
     * 退货退款单审核
     */
    @Override
    public String updateSendrefund(String tenantCode, String redundStr) throws ApiException {
        // Each failure is returned as a result from DmUtil.getMap instead of being thrown. Codes:
        // -1 for missing input or refundCode, -3 for an empty parsed payload, 20 for a refund that
        // is not found, and 40 for a conversion failure or an already handled refund.
        if(StringUtils.isBlank(redundStr)){
            logger.error(SYS_CODE+".updateSendrefund", "is null");
            return DmUtil.getMap("error", "-1", "数据传输有误", null, false);
        }
        Map<String,Object> jsonToMap= JsonUtil.buildNormalBinder().getJsonToMap(redundStr, String.class, Object.class);
        if (MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE+".updateSendrefund", "redundStr is null");
            return DmUtil.getMap("error", "-3", "数据转换有误", null, false);
        }
        Map<String, Object> parmra = new HashMap<String, Object>();
        if (null == jsonToMap.get("refundCode")) {
            logger.error(SYS_CODE+".updateSendrefund", "refundCode is null");
            return DmUtil.getMap("error", "-1", "数据传输有误", null, false);
        }
        // toString() lets a numeric code in the payload work: 123 becomes "123".
        parmra.put("refundCode",jsonToMap.get("refundCode").toString());
        parmra.put("tenantCode", tenantCode);
        Map<String, Object> queryMap = new HashMap<String, Object>();
        // The lookup expects the query parameters as a JSON string under the key "map".
        queryMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(parmra));
        String ocContractReDomainStr = (String) getInternalRouter().inInvoke("oc.refund.getRefundByCode", queryMap);
        if (StringUtils.isBlank(ocContractReDomainStr)) {
            return DmUtil.getMap("error", "20", "退款单不存在", null, false);
        }
        // The router's JSON reply is mapped to OcRefundReDomain; a null result is reported with
        // code 40.
        OcRefundReDomain ocRefundReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr, OcRefundReDomain.class);
        if(ocRefundReDomain==null){
            return DmUtil.getMap("error", "40", "退款单系统转换错误", null, false);
        }
        // States 14, 4 and 8 count as already handled. Any other state, for example 2, advances
        // the refund and reports success.
        if (14 != ocRefundReDomain.getDataState().intValue() && 4 != ocRefundReDomain.getDataState().intValue() && 8 != ocRefundReDomain.getDataState().intValue()) {
            Map<String, Object> stateMap = new HashMap<String, Object>();
            // Reuses parmra and overwrites refundCode and tenantCode with the loaded record's
            // values. It then adds "map" holding {"newDataStatestr":"4"} as JSON.
            parmra.put("refundCode", ocRefundReDomain.getRefundCode());
            parmra.put("tenantCode", ocRefundReDomain.getTenantCode());
            stateMap.put("newDataStatestr", "4");
            parmra.put("map", JsonUtil.buildNonNullBinder().toJson(stateMap));
            // The router's return value is ignored, so success is reported whatever this call
            // returns.
            getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext", parmra);
            return DmUtil.getMap("success", null, "成功", null, true);
        }else {
            logger.error("dm.DmSendrefundService.querySendrefundStr", "已处理" + queryMap);
            return DmUtil.getMap("error", "40", "退款单已处理", null, false);
        }
    }

    /***
     * 发送取消退货退款单
     */
    @Override
    public String saveSendrefundCancel(OcRefundDomain ocRefundDomain) throws ApiException {
        logger.error("saveSendrefundCancel:ocRefundDomain"+ JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if(null==ocRefundDomain){
            logger.error(SYS_CODE+".saveSendrefundCancel", "is null");
            return "error";
        }
        String url="";
        // Same pattern as saveSendrefund, but with the cancel URL key and only two further
        // settings.
        url = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "dmSendrefundCancelUrl", "dmSendrefundCancelUrl");
        //物流校验码
        String gatewayPin = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "gatewayPin", "gatewayPin");
        //货主code
        String outOwnerNo = DmUtil.getUrl(ocRefundDomain.getTenantCode(),
                "outOwnerNo", "outOwnerNo");
        // Body shape is {"saleCancelRequest":{"gatewayPin":...,"data":{...}}}, and gatewayPin also
        // appears inside data.
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, Object> saleCancelRequestMap = new HashMap<>();
        requestMap.put("saleCancelRequest",saleCancelRequestMap);
        Map<String, Object> rsGoodsRelMapStr = new HashMap<>();
        saleCancelRequestMap.put("data",rsGoodsRelMapStr);
        saleCancelRequestMap.put("gatewayPin",gatewayPin);
        // The cancel request uses order type "XS" and request type 1.
        rsGoodsRelMapStr.put("orderType","XS");
        rsGoodsRelMapStr.put("outOwnerNo",outOwnerNo);
        rsGoodsRelMapStr.put("requestType",1);
        // The cancel refers to the contract bill code, not the refund code.
        rsGoodsRelMapStr.put("sellerSalesNo",ocRefundDomain.getContractBillcode());
        rsGoodsRelMapStr.put("gatewayPin",gatewayPin);
        rsGoodsRelMapStr.put("remark",ocRefundDomain.getContractRemark());
        rsGoodsRelMapStr.put("cancellationStatus","取消");
        JsonHttpClient jsonHttpClient =new JsonHttpClient(url);
        // 日志中不输出物流校验码
        Map<String, Object> logDataMap = new HashMap<>(rsGoodsRelMapStr);
        logDataMap.remove("gatewayPin");
        logger.error("dm.DmSendrefundService.saveSendrefundCancel.map:map"+JsonUtil.buildNormalBinder().toJson(logDataMap)+"url"+url);
        String post = jsonHttpClient.post(JsonUtil.buildNonDefaultBinder().toJson(requestMap), null);
        logger.error("dm.DmSendrefundService.saveSendrefundCancel.post:post"+JsonUtil.buildNormalBinder().toJson(post));
        if (StringUtils.isBlank(post)) {
            return "error";
        }
        Map<String,Object> jsonToMap= JsonUtil.buildNormalBinder().getJsonToMap(post, String.class, Object.class);
        // The same success rule applies: the success value's toString() must equal "true", and
        // anything else gives "error".
        if (MapUtil.isNotEmpty(jsonToMap)) {
            if (null != jsonToMap.get("success")&&"true".equals(jsonToMap.get("success").toString())) {
                return "success";
            } else {
                return "error";
            }
        }
        return "error";
    }
}
