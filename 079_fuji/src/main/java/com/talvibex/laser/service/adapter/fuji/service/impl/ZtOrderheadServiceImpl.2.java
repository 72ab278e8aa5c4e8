package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.adapter.fuji.domain.OcRefundDomain;
import com.talvibex.laser.service.adapter.fuji.model.InvInvrate;
import com.talvibex.laser.service.adapter.fuji.model.OcRecflowPprocess;
import com.talvibex.laser.service.adapter.fuji.model.OcRefund;
import com.talvibex.laser.service.adapter.fuji.model.SellDetailInfo;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.service.ZtOrderheadService;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtiles;
import com.talvibex.laser.service.adapter.fuji.utils.WebUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ZtOrderheadServiceImpl extends BaseServiceImpl implements ZtOrderheadService {



    @Override
    public String sendReturnOrder(OcRefundDomain ocRefundDomain) throws ApiException {

        if (null == ocRefundDomain) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.param", "param is null");
            return null;
        }

        //仅当状态为4且存在退款单号时才进行该流程
        if (4 != ocRefundDomain.getContractState() || StringUtils.isBlank(ocRefundDomain.getRefundNcode())) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImplsendReturnOrder.refundCode", ocRefundDomain.getRefundCode()+"-"+ ocRefundDomain.getContractBillcode() +"-"+ ocRefundDomain.getContractState());
            return "success";
        }
        //查询门店相关属性
        UmUserinfo umUserinfo = queryShopInfo(ocRefundDomain.getMemberCcode(), ocRefundDomain.getTenantCode());
        // A refund with no matching shop also counts as "success"; only missing configuration, an
        // empty body or a failed post returns null.
        if (null == umUserinfo) {
            //未查询到订单对应的门店编码，不处理
            logger.error("service.adapter.fuji.ZtOrderheadServiceImplsendReturnOrder.queryShopInfo","refundCode-memberCcode："+ocRefundDomain.getRefundCode()+"-"+ocRefundDomain.getMemberCcode());
            return "success";
        }
        //单据通过的条件是：渠道、店铺、单据日期
        boolean flag = allowOrderPass(ocRefundDomain.getChannelCode(), ocRefundDomain.getRefundDate(), ocRefundDomain.getTenantCode(), umUserinfo);
        if (!flag) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.allowOrderPass", ocRefundDomain.getRefundCode() + ":未通过！！！" + ocRefundDomain.getChannelCode() + "-" + ocRefundDomain.getRefundDate() + "-" + ocRefundDomain.getMemberCcode());
            return "success";
        }
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(ocRefundDomain.getTenantCode())) {
            // Key is "<tenantCode>-SSURL-requestOrderUrl", looked up in the "DdFalgSetting-key"
            // map; for tenant "T1" that is "T1-SSURL-requestOrderUrl". A blank tenant leaves the
            // url empty and the call stops with null.
            key = ocRefundDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + ocRefundDomain.getTenantCode());
            return null;
        }


        String requestJson = saveReturnGoods(ocRefundDomain,umUserinfo);
        if(StringUtils.isBlank(requestJson)){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.saveReturnGoods.requestJson", "requestJson is null");
            return null;
        }
        // This one refund code is logged and reported as "success" without being posted, so it is
        // never sent to the remote service.
        if(ocRefundDomain.getRefundCode().equals("2020051800000058")){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.success", "入参:" + JsonUtil.buildNonNullBinder().toJson(requestJson));
            return "success";
        }
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/insertZtOrder",requestJson,requestUrl);
        }catch (Exception e){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendReturnOrder.httpPost.e","请求异常！！！"+"url:"+requestUrl+"/qj/insertZtOrder"+",参数:"+requestJson);
            return null;
        }
        if (StringUtils.isBlank(jsonResult)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost=================", jsonResult+"-"+requestJson+"/qj/insertZtOrder" + "======" + jsonResult);
            return null;
        }

        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        // Only a resCode of exactly "S" counts as success; a missing resCode or any other value
        // returns null.
        if (!"S".equals(mapResult.get("resCode"))) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.sendReturnGoods.resCode", "respose is false," + "jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl+ "/qj/insertZtOrder");
            return null;
        }
        return "success";
    }



    /**
     *   提交订单发票信息
     */
    @Override
    public String saveOrderInvoice(OcContractDomain ocContractDomain) throws ApiException {
        if (ocContractDomain == null) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.saveZtOrderdetail", "parame is null!");
            return null;
        }
        //获取配置的地址
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(ocContractDomain.getTenantCode())) {
            key = ocContractDomain.getTenantCode().concat("-").concat("SSURL").concat("-").concat("requestOrderUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + ocContractDomain.getTenantCode());
            return null;
        }

        UmUserinfo umUserinfo = getUmUserInfoByCode(ocContractDomain.getMemberCcode(), ocContractDomain.getTenantCode());
        if(null == umUserinfo){
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.getUmUserInfoByCode.umUserinfo","umUserinfo is null");
            return null;
        }
        SellDetailInfo sellDetailInfo = null;
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // compareTo ignores scale, so a pay money of 0.50 also matches. new BigDecimal(0.5) is
        // exact because 0.5 is a power of two; only this exact total adds the two bag lines, and
        // 0.2 + 0.3 of them equals it.
        if (ocContractDomain.getContractPaymoney().compareTo(new BigDecimal(0.5)) == 0) {
            //小袋 sku = 765965
            OcContractGoodsDomain smallShoppingBag = savepackageGoodsParam("765965", new BigDecimal(0.2), BigDecimal.ONE, ocContractDomain.getTenantCode());
            // The bag lines are added to the list held by ocContractDomain, so the caller's goods
            // list keeps them after this call returns.
            goodsList.add(smallShoppingBag);

            //大袋
            OcContractGoodsDomain bigShoppingBag = savepackageGoodsParam("765966", new BigDecimal(0.3), BigDecimal.ONE, ocContractDomain.getTenantCode());
            goodsList.add(bigShoppingBag);
        }else{
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.contractPaymoney","contractPaymoney:"+ocContractDomain.getContractPaymoney());
        }

        List<SellDetailInfo> sellDetailInfoList = new ArrayList<>();
        // Any goods line with a null type, or a missing rate or rate value, drops the whole
        // invoice with null, and nothing is posted; type 1 lines are only skipped.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {

            //商品类型为1的跳过
            Integer contractGoodsType = ocContractGoodsDomain.getContractGoodsType();
            if (contractGoodsType == null){
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.contractGoodsType.null",contractGoodsType+"-"+ JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                return null;
            }
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.contractGoodsType",contractGoodsType);
            if (1 == contractGoodsType) {
                logger.info("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.ContractGoodsType.changetGoods",ocContractGoodsDomain.getSkuNo()+"-"+contractGoodsType);
                continue;
            }
            //查询商品税率
            InvInvrate invInvrate = queryGoodsRate(ocContractGoodsDomain);
            if (null == invInvrate) {
                //不存在则返回
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.queryGoodsRate.null",ocContractGoodsDomain.getSkuNo()+"-"+invInvrate);
                return null;
            }
            sellDetailInfo = new SellDetailInfo();
            // The detail is added before its fields are set; any early return below leaves it
            // unsent, because the list is posted only after the loop.
            sellDetailInfoList.add(sellDetailInfo);
            // Sale number is the shop's ocode followed by the contract bill code, e.g. "S01" +
            // "2020..." gives "S012020...".
            sellDetailInfo.setSaleno(umUserinfo.getUserinfoOcode() + ocContractDomain.getContractBillcode());
            //饿百 付款方式0205 京东 付款方式0403  美团 付款方式0204
            if("be".equals(ocContractDomain.getChannelCode())){
                sellDetailInfo.setSettlementtype("0205");
            }else if("jddj".equals(ocContractDomain.getChannelCode())){
                sellDetailInfo.setSettlementtype("0403");
            }else if("mt".equals(ocContractDomain.getChannelCode())){
                sellDetailInfo.setSettlementtype("0204");
            }
            sellDetailInfo.setName(ocContractGoodsDomain.getGoodsName());
            sellDetailInfo.setQrty(ocContractGoodsDomain.getGoodsNum());
            sellDetailInfo.setMount(ocContractGoodsDomain.getContractGoodsMoney());
            if (null == invInvrate.getInvrateRate()){
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.GoodsRate.null",ocContractGoodsDomain.getSkuNo()+"-"+invInvrate.getInvrateRate());
                return null;
            }
            sellDetailInfo.setTaxrate(invInvrate.getInvrateRate());
            sellDetailInfo.setTaxnumber(invInvrate.getInvrateMeno());
            sellDetailInfo.setSpec(ocContractGoodsDomain.getGoodsSpec());
            sellDetailInfo.setUnit(ocContractGoodsDomain.getPartsnameNumunit());
        }

        String requestJson = JsonUtil.buildNormalBinder().toJson(sellDetailInfoList);
        String jsonResult = null;
        try {
            jsonResult = HttpRequestUtiles.httpPost("/qj/insertSellDetailInfo", requestJson, requestUrl);
        } catch (Exception e) {
            // The post goes to /qj/insertSellDetailInfo, but this log and the one below name
            // /qj/insertZtOrder.
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.saveOrderInvoice.httpPost.e", "请求异常！！！" + "url:" + requestUrl + "/qj/insertZtOrder" + ",参数:" + requestJson);
            return null;
        }
        // jsonResult is not checked for blank here as it is in sendReturnOrder.
        Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
        if (!"S".equals(mapResult.get("resCode"))) {
            logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.httpPost.saveOrderInvoice.resCode", "respose is false," + "jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/insertZtOrder");
            return null;
        }

        return "success";
    }

    @Override
    public String dealRefund(String contractNbillcode, String url, String channelCode, String tenantCode) throws ApiException {
        if (!StringUtils.isBlank(url) && !StringUtils.isBlank(contractNbillcode) && !StringUtils.isBlank(channelCode)
                && !StringUtils.isBlank(tenantCode)) {
            // Both delete steps run before the channel check, so they also happen for channels
            // other than mt and be, which then post an empty param map.
            deleteDisRe(contractNbillcode, tenantCode);
            deleteRe(contractNbillcode, tenantCode);
            Map<String, String> param = new HashMap<>();
            if (channelCode.equals("mt")) {
                //美团：按退款明细逐个更新订单商品
                Map<String, String> orderRefundDetail = getOrderRefundDetail(contractNbillcode);
                // An empty refund detail gives "map is null", an empty food list gives null;
                // callers see a different result for each case.
                if (MapUtil.isEmpty(orderRefundDetail)) {
                    return "map is null";
                }
                String food = orderRefundDetail.get("food");
                List<Map<String, Object>> mapList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(food, Map.class);
                if (ListUtil.isEmpty(mapList)) {
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.mapList", JsonUtil.buildNormalBinder().toJson(orderRefundDetail));
                    return null;
                }
                // Goods are updated one at a time and the loop stops at the first result that is
                // not "OK". Lines already updated stay changed and the refund post is not made.
                for (Map<String, Object> stringObjectMap : mapList) {
                    String msg = updateOcContractGoods(stringObjectMap, contractNbillcode, channelCode, tenantCode);
                    logger.error("service.adapter.fuji.ZtOrderheadServiceImpldealRefund.msg", msg);
                    if (!"OK".equals(msg)) {
                        return msg;
                    }
                }
                param = changeParam(orderRefundDetail);
            } else if (channelCode.equals("be")) {
                //饿百：退款信息直接转为请求参数
                Map<String, Object> beRefundMap = getOrderRefundInfo(contractNbillcode, channelCode, tenantCode);
                if (MapUtil.isEmpty(beRefundMap)) {
                    return null;
                }
                for (Map.Entry<String, Object> stringObjectEntry : beRefundMap.entrySet()) {
                    String mapKey = stringObjectEntry.getKey();
                    // A null value in the be refund map throws here, because toString is called on
                    // every value.
                    String mapValue = stringObjectEntry.getValue().toString();
                    param.put(mapKey, mapValue);
                }
            }
            String refundJson = "";
            try {
                // Connect and read timeouts are both 10000 ms. A failure is rethrown as
                // ApiException, unlike the other methods, which return null.
                refundJson = WebUtils.doPost(url, param, 10000, 10000, null);
                return refundJson;
            } catch (Exception e) {
                throw new ApiException("service.adapter.fuji.ZtOrderheadServiceImpl.doPost", e);
            }
        }
        // With any blank argument nothing is deleted or posted, and the inputs are returned joined
        // by ":" instead of a result.
        return contractNbillcode + ":" + channelCode + ":" + tenantCode + ":" + url;
    }

    @Override
    public String sendRefund(String contractBillcode, String channelCode, String tenantCode) throws ApiException {
        if (!StringUtils.isBlank(contractBillcode) && !StringUtils.isBlank(channelCode)
                && !StringUtils.isBlank(tenantCode)) {
            OcRefund ocRefund = queryOcRefund(contractBillcode, channelCode, tenantCode);
            if (null == ocRefund) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendRefund.queryOcRefund", contractBillcode + "-" + channelCode + "-" + tenantCode);
                return null;
            }
            //查询订单已有的流水
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("contractBillcode", contractBillcode);
            paramMap.put("tenantCode", tenantCode);
            map.put("map", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            String ocRecflowPprocessJson = null;
            try {
                // If the query fails, the error is only printed and the json stays null; the parse
                // and getList below then fail on it.
                ocRecflowPprocessJson = (String) getInternalRouter().inInvoke("oc.recflowPprocess.queryRecflowPprocessPage", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SupQueryResult<OcRecflowPprocess> queryocRecflowPprocessJsonResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(ocRecflowPprocessJson, SupQueryResult.class);
            List<OcRecflowPprocess> ocRecflowPprocessList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryocRecflowPprocessJsonResult.getList()), OcRecflowPprocess.class);
            // With no existing flow, a new one is built so that get(0) always has an element. This
            // assumes the parsed list can be added to.
            if (ListUtil.isEmpty(ocRecflowPprocessList)) {
                logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendRefund.ocRecflowPprocessList", contractBillcode + ",查询流水为空！！！");
                OcRecflowPprocess ocRecflowPprocess = makeOcRecflowPprocess(contractBillcode, ocRefund, tenantCode);
                ocRecflowPprocessList.add(ocRecflowPprocess);
            }
            // Only the first existing flow is reused as the template for the new record; its id,
            // code and timestamps are cleared below so that the save creates a new row instead of
            // updating it.
            OcRecflowPprocess ocRecflowPprocess = ocRecflowPprocessList.get(0);
            ocRecflowPprocess.setRefundCode(ocRefund.getRefundCode());
            //按退款类型设置流程及节点
            String refundType = ocRefund.getRefundType();
            // The refund type chooses the flow and node code, e.g. "mt2" gives flow 004 and node
            // 00440. Unknown types keep whatever codes the template flow had.
            if ("be1".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("005");
                ocRecflowPprocess.setRecflowNodeCode("00502");
            } else if ("be2".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("006");
                ocRecflowPprocess.setRecflowNodeCode("00602");
            } else if ("mt1".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("003");
                ocRecflowPprocess.setRecflowNodeCode("00329");
            } else if ("mt2".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("004");
                ocRecflowPprocess.setRecflowNodeCode("00440");
            } else if ("jddj1".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("007");
                ocRecflowPprocess.setRecflowNodeCode("00725");
            } else if ("jddj2".equals(refundType)) {
                ocRecflowPprocess.setRecflowCode("008");
                ocRecflowPprocess.setRecflowNodeCode("00825");
            }
            ocRecflowPprocess.setRecflowPserviceCode("R03");
            ocRecflowPprocess.setDataState(0);
            ocRecflowPprocess.setRecflowName("推送");
            ocRecflowPprocess.setGmtCreate(null);
            ocRecflowPprocess.setGmtModified(null);
            ocRecflowPprocess.setRecflowPprocessId(null);
            ocRecflowPprocess.setRecflowPprocessCode(null);
            OcRecflowPprocessDomain ocRecflowPprocessDomain = new OcRecflowPprocessDomain();
            try {
                // If the copy fails, the error is only printed and a partly filled domain is still
                // saved.
                BeanUtils.copyAllPropertys(ocRecflowPprocessDomain, ocRecflowPprocess);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //保存新的流水
            Map<String, Object> saveMap = new HashMap<>();
            saveMap.put("ocRecflowPprocessDomain", JsonUtil.buildNonDefaultBinder().toJson(ocRecflowPprocessDomain));
            try {
                // A failed save is only printed; "success-..." is returned either way.
                getInternalRouter().inInvoke("oc.recflowPprocess.saveRecflowPprocess", saveMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "success-" + contractBillcode + "-" + channelCode;
        }
        logger.error("service.adapter.fuji.ZtOrderheadServiceImpl.sendRefund.", contractBillcode + "-" + channelCode + "-" + tenantCode);
        return null;
    }

    private OcRecflowPprocess makeOcRecflowPprocess(String contractBillcode, OcRefund ocRefund, String tenantCode) {
        OcRecflowPprocess ocRecflowPprocess = new OcRecflowPprocess();
        ocRecflowPprocess.setContractBillcode(contractBillcode);
        ocRecflowPprocess.setContractBbillcode(contractBillcode);
        ocRecflowPprocess.setRefundCode(ocRefund.getRefundCode());
        ocRecflowPprocess.setTenantCode(tenantCode);
        // The control sequence number is a random UUID with its dashes removed: 32 hex characters.
        UUID uuid = UUID.randomUUID();
        String replace = uuid.toString().replace("-", "");
        ocRecflowPprocess.setRefundCtrlSeqno(replace);
        return ocRecflowPprocess;
    }

}
