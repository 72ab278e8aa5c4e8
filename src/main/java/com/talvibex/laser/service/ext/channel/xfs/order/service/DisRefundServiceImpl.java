/*
 * Connects the platform's refund and after-sales flow to the XFS channel over HTTP JSON posts.
 * buildComRefundParam fills a send map with the host, access token, key and secret, and for the
 * two refund-write api codes also the local refund domain; sendComRefund later reads that domain
 * back under the same "ocRefundDomain" key. sendComRefund picks a private helper by
 * channelApiCode. Each helper posts JSON to the server URL plus an XfsConstants path and treats
 * the call as successful only when the response "code" equals ResultCode.SUCCESS. An accepted
 * after-sales application writes the channel's refund number back through the internal router, and
 * later cancel and delivery-info calls send that number. Return addresses are resolved from an
 * "address" property on the refund, mapped to XFS region codes through the address-contrast query.
 */
package com.talvibex.laser.service.ext.channel.xfs.order.service;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundproDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisRefundBaseService;
import com.talvibex.laser.service.ext.channel.xfs.XfsConstants;
import com.talvibex.laser.service.ext.channel.xfs.domain.BsAddressContrastReDomain;
import com.talvibex.laser.service.exdate.domain.UmAddressReDomain;
import com.talvibex.laser.service.ext.channel.xfs.domain.XfsAddressDomian;
import com.talvibex.laser.service.ext.channel.xfs.enums.RefundResonEnum;
import com.talvibex.laser.service.ext.channel.xfs.enums.ResultCode;
import com.talvibex.laser.service.ext.channel.xfs.util.RequestUtils;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisRefundServiceImpl extends DisRefundBaseService implements DisRefundService {

    /**
     * Prefix for every log key written by this class, so log lines can be traced back to these
     * methods.
     */
    private String SYS_CODE = "xfs.DisRefundrServiceImpl";

    private static final String OC_REFUND_UPDATE_DATE = "oc.refundEngine.sendRefundNext";
    private static final String OC_REFUND_UPDATE_DATE_BACK = "oc.refundEngine.sendRefundBack";
    private static final String OC_REFUND_ENGINE_SAVE_ORDER_REFUND = "oc.refundEngine.sendSaveOrderRefund";
    private static final String OC_CONTRACT_SEND_SAVE_SEND_GOODS_REFUND = "oc.contract.sendSaveSendgoodsRefund";
    private static final String OC_REFUND_ENGINE_SEND_SAVE_REFUND = "oc.refundEngine.sendsaveRefund";
    private static final String OC_CONTRACT_QUERY_CONTRACT_PAGE = "oc.contract.queryContractPageReDomain";
    private static final String OC_CONTRACT_ENGINE_SEND_CONTRACT_NEXT = "oc.contractEngine.sendContractNext";
    private static final String OC_CONTRACT_GET_CONTRACT_BY_CODE = "oc.contract.getContractByCode";
    private static final String OC_CONTRACT_UPDATE_BATCH_GOODS_AND_REFUND = "oc.contract.updateBatchContractGoodsAndRefund";
    private static final String OC_REFUND_ENGINE_SEND_BATCH_SAVE_REFUND = "oc.refundEngine.sendBatchSaveRefund";

    @Override
    protected String getChannelCode() {
        return XfsConstants.channelCode;
    }

    /**
     * Logs all inputs and returns null when the send map or config is empty or the channel is
     * null. Otherwise it adds to the caller's sendParam and returns that same instance, not a
     * copy.
     */
    @Override
    public Map<String, Object> buildComRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            logger.error(SYS_CODE + ".buildComRefundParam", "=:=" + channelApiCode + "=:=" + sendParam + "=:=" + configMap + "=:=" + param);
            return null;
        }
        sendParam.put("serverUrl", configMap.get("ophost"));
        // The token is fetched on every call from the tenant, channel and member codes of the
        // channel record.
        sendParam.put("accessToken", getToken(disChannel.getTenantCode(), disChannel.getChannelCode(), disChannel.getMemberCcode()));
        sendParam.put("appKey", configMap.get("key"));
        sendParam.put("appSecret", configMap.get("secret"));

        // Only the apply and state-update codes need the local refund domain plus tenant and
        // member. On these two paths param is read without a check, so it must be non-null.
        if ("cmc.disRefund.saveSendOcRefund".equals(channelApiCode) || "cmc.disRefund.saveSendOcRefundState".equals(channelApiCode)) {
            //本地数据
            sendParam.put("ocRefundDomain", param.get("ocRefundDomain"));
            sendParam.put("tenantCode", param.get("tenantCode"));
            sendParam.put("memberCode", param.get("memberCode"));
        }
        return sendParam;
    }

    /**
     * Returns "SUCCESS" or "ERROR" for write calls and the channel's JSON "data" for queries. A
     * null channel, send map or config, or an api code not matched below, gives "ERROR". The
     * server URL here comes from the config entry named by XfsConstants.serviceUrl, not from
     * "ophost".
     */
    @Override
    public Object sendComRefund(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        if (null == disChannel || null == sendhttpParam || null == configMap) {
            return "ERROR";
        }
        String serverUrl = configMap.get(XfsConstants.serviceUrl);
        if ("cmc.disRefund.saveSendOcRefund".equals(channelApiCode)) {//申请售后
            // The value under "ocRefundDomain" must be an OcRefundReDomain, or the cast throws
            // ClassCastException.
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain) sendhttpParam.get("ocRefundDomain");
            boolean result = submitJRefund(serverUrl, ocRefundDomain);

            return result ? "SUCCESS" : "ERROR";
        } else if ("cmc.disRefund.saveSendOcRefundState".equals(channelApiCode)) {//售后状态更新
            OcRefundReDomain ocRefundDomain = (OcRefundReDomain) sendhttpParam.get("ocRefundDomain");
            boolean result = false;
            // dataState 2 sends the return parcel's delivery info and -1 cancels the refund on the
            // channel. Any other state leaves result false, so the caller receives "ERROR".
            if (ocRefundDomain.getDataState() == 2) {
                result = fillAfsUpdateSendInfo(serverUrl, ocRefundDomain);
            } else if (ocRefundDomain.getDataState() == -1) {
                result = cancelXfsRefund(serverUrl, ocRefundDomain);
            } else if (ocRefundDomain.getDataState() == 8) {
            }

            return result ? "SUCCESS" : "ERROR";
        } else if ("cmc.disRefund.queryVopAfsGetGoodsAttributes".equals(channelApiCode)) {
            String thirdApplyId = (String) param.get("thirdApplyId");
            String orderId = (String) param.get("orderId");
            String skuIds = (String) param.get("skuIds");

            String result = null;
            if (StringUtils.isBlank(result)) {
                return "ERROR";
            }
            return result;
        } else if ("cmc.disRefund.queryOcRefundInfo".equals(channelApiCode)) {
            String thirdApplyId = (String) param.get("thirdApplyId");
            String orderId = (String) param.get("orderId");
            // The helper returns "" when the channel rejects the query, and a blank answer is
            // reported as "ERROR" rather than as empty JSON.
            String refundInfo = queryXfsOcRefundInfo(serverUrl, thirdApplyId);
            if (StringUtils.isBlank(refundInfo)) {
                return "ERROR";
            }
            return refundInfo;
        } else if ("cmc.disRefund.getAfsOutline".equals(channelApiCode)) {
            String thirdApplyId = (String) param.get("thirdApplyId");
            String orderId = (String) param.get("orderId");
            String skuId = (String) param.get("skuId");

            String result = null;
            if (StringUtils.isBlank(result)) {
                return "ERROR";
            }
            return result;
        } else if ("cmc.disRefund.getJdRefundMessage".equals(channelApiCode)) {
            String jdMessageType = "104";

            Map<String, Object> keymap = new HashMap<>();
            keymap.put("serverUrl", serverUrl);
            keymap.put("tenantCode", disChannel.getTenantCode());

            return null;
        } else if ("cmc.disRefund.getJdRefundMessageComponent".equals(channelApiCode)) {
            String jdMessageType = "200";

            Map<String, Object> keymap = new HashMap<>();
            keymap.put("serverUrl", serverUrl);
            keymap.put("tenantCode", disChannel.getTenantCode());

            return null;
        } else if ("cmc.disRefund.queryOcRefundAdress".equals(channelApiCode)) {
            String thirdApplyId = (String) param.get("thirdApplyId");
            // Same pattern as the detail query: a blank return-address answer becomes "ERROR".
            String refundInfo = queryXfsOcRefundAdress(serverUrl, thirdApplyId);
            if (StringUtils.isBlank(refundInfo)) {
                return "ERROR";
            }
            return refundInfo;
        }

        return "ERROR";
    }

    /**
     * Cancels by refundNcode, the channel-side refund number that refundB2 stores after a
     * successful application. It is not the local refund code.
     */
    private boolean cancelXfsRefund(String serverUrl, OcRefundReDomain ocRefundDomain) {
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("refundOrderNo", ocRefundDomain.getRefundNcode());
        // Any response code other than the success code, including a missing one, logs the whole
        // response and returns false.
        Map<String, Object> map = RequestUtils.postForEntity(serverUrl + XfsConstants.REFUND_ORDER_CANCEL, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            return false;
        }
        return true;
    }

    /**
     * Sends the channel refund number with the return parcel's bill number and carrier name, read
     * from packageBillno and packageName.
     */
    private boolean fillAfsUpdateSendInfo(String serverUrl, OcRefundReDomain ocRefundDomain) {
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("refundOrderNo", ocRefundDomain.getRefundNcode());
        httpParam.put("deliveryNo", ocRefundDomain.getPackageBillno());
        httpParam.put("deliveryCompany", ocRefundDomain.getPackageName());

        Map<String, Object> map = RequestUtils.postForEntity(serverUrl + XfsConstants.REFUND_ORDER_CANCEL, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            return false;
        }
        return true;
    }

    /**
     * Posts the channel refund number (thirdApplyId) and returns the response "data" re-serialized
     * as JSON, or "" on a non-success code.
     */
    private String queryXfsOcRefundAdress(String url, String thirdApplyId) {
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("refundOrderNo", thirdApplyId);
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.REFUND_ORDER_ADRESS, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            return "";
        }
        return JsonUtil.buildNormalBinder().toJson(map.get("data"));
    }

    /**
     * Same request shape as the address query, sent to the refund-detail path. It returns the
     * "data" JSON or "" on failure.
     */
    private String queryXfsOcRefundInfo(String url, String thirdApplyId) {
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("refundOrderNo", thirdApplyId);
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.REFUND_ORDER_DETAIL, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            return "";
        }
        return JsonUtil.buildNormalBinder().toJson(map.get("data"));
    }

    /**
     * Dispatches on refund type: "B01" cancels the whole order and "B02" files an after-sales
     * application. Any other type returns false without a request, which sendComRefund reports as
     * "ERROR".
     */
    private Boolean submitJRefund(String url, OcRefundReDomain ocRefundDomain) {
        if ("B01".equals(ocRefundDomain.getRefundType())) {//全单取消
            return refundB1(url, ocRefundDomain);
        } else if ("B02".equals(ocRefundDomain.getRefundType())) {//售后
            return refundB2(url, ocRefundDomain);
        }
        return false;
    }

    /**
     * Builds the after-sales application from the refund: channel order number, local refund code,
     * receiver contact, and a reason key and description that RefundResonEnum maps from refundEx.
     */
    private Boolean refundB2(String url, OcRefundReDomain ocRefundDomain) {
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("orderNo", ocRefundDomain.getContractNbillcode());
        httpParam.put("chnRefundOrderNo", ocRefundDomain.getRefundCode());
        httpParam.put("receiverName", ocRefundDomain.getGoodsReceiptMem());
        httpParam.put("receiverPhone", ocRefundDomain.getGoodsReceiptPhone());
        httpParam.put("returnReason", RefundResonEnum.getXfsKey(ocRefundDomain.getRefundEx()));
        httpParam.put("returnDesc", RefundResonEnum.getXfsDes(ocRefundDomain.getRefundEx()));

        // The request is not sent unless the return address resolves to XFS region codes.
        XfsAddressDomian xfsAddressDomian = makeConsigneeInfo(ocRefundDomain);
        if (null == xfsAddressDomian) {
            logger.error(SYS_CODE + ".refundB2.xfsAddressDomian is null", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return false;
        }

        // County comes from the area code and town from the road code. For a three-level address
        // the road code is unset, so townCode is sent as null.
        httpParam.put("provinceCode", xfsAddressDomian.getProvinceCode());
        httpParam.put("cityCode", xfsAddressDomian.getCityCode());
        httpParam.put("countyCode", xfsAddressDomian.getAreaCode());
        httpParam.put("townCode", xfsAddressDomian.getRoadCode());

        httpParam.put("returnType", ocRefundDomain.getContractPumode());
        httpParam.put("address", ocRefundDomain.getGoodsReceiptArrdess());

        // One line per refunded goods item, built by makeRefundSkuList.
        List<Map<String, Object>> skuInfos = makeRefundSkuList(ocRefundDomain);
        httpParam.put("skuInfos", skuInfos);

        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.REFUND_APPLY, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            logger.error(SYS_CODE + ".sendComOrder.ocContractReDomain is Error", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return false;
        }
        // The "data" object is re-serialized and read as a String-to-String map so its
        // "refundOrderNo" can be taken. The router call stores it as refundNcode for this
        // refundCode and tenant. The router's answer is not checked, so true is returned whenever
        // the channel accepted the application.
        String resStr = JsonUtil.buildNormalBinder().toJson(map.get("data"));

        logger.debug(SYS_CODE + ".sendComSaveGoodsClass.remap", resStr);
        Map<String, String> resMap = JsonUtil.buildNormalBinder().getJsonToMap(resStr, String.class, String.class);
        Map<String, Object> proMap = new HashMap<>();
        proMap.put("refundCode", ocRefundDomain.getRefundCode());
        proMap.put("refundNcode", resMap.get("refundOrderNo"));
        proMap.put("tenantCode", ocRefundDomain.getTenantCode());
        getInternalRouter().inInvoke("oc.refund.updateRefundNcode", proMap);

        return true;
    }

    /**
     * Maps each refund goods line to {skuNo, returnNum}, using the external SKU code and the
     * refund quantity. An empty goods list gives an empty array; the list itself must be non-null.
     */
    private List<Map<String, Object>> makeRefundSkuList(OcRefundReDomain ocRefundDomain) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (OcRefundGoods ocRefundGoods : ocRefundDomain.getOcRefundGoodsList()) {
            Map<String, Object> map = new HashMap<>();
            map.put("skuNo", ocRefundGoods.getSkuEocode());
            map.put("returnNum", ocRefundGoods.getRefundGoodsNum());
            list.add(map);
        }
        return list;
    }

    /**
     * Whole-order cancellation keyed by the channel order number (contractNbillcode), with the
     * contract remark sent as the reason.
     */
    private Boolean refundB1(String url, OcRefundReDomain ocRefundDomain) {
        Map<String, Object> httpParam = new HashMap<>();
        httpParam.put("orderNo", ocRefundDomain.getContractNbillcode());
        httpParam.put("reason", ocRefundDomain.getContractRemark());
        Map<String, Object> map = RequestUtils.postForEntity(url + XfsConstants.CANCEL_ORDER, JsonUtil.buildNormalBinder().toJson(httpParam));
        if (!ResultCode.SUCCESS.getCode().equals(map.get("code"))) {
            logger.error(SYS_CODE + ".sendComOrder.map is Error", JsonUtil.buildNormalBinder().toJson(map));
            logger.error(SYS_CODE + ".sendComOrder.ocContractReDomain is Error", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            return false;
        }
        return true;
    }

    /**
     * A null channel or config yields {"isSuccess":false} with an explanatory msg. Api codes other
     * than the one checked below yield {"isSuccess":false,"msg":"ERROR"}.
     */
    @Override
    public Object sendComRefundCom(String channelApiCode, DisChannel disChannel, Map<String, String> configMap, Map<String, Object> param) {
        Map<String, Object> resultMap = new HashMap<>();
        if (null == disChannel || null == configMap) {
            resultMap.put("isSuccess", false);
            resultMap.put("msg", "configMap or disChannel is null");
            return JsonUtil.buildNormalBinder().toJson(resultMap);
        }
        String serverUrl = configMap.get("ophost");
        logger.error(SYS_CODE + "sendComRefundCom.channelApiCode", channelApiCode);

        if ("cmc.disRefund.getJdRefundComponent".equals(channelApiCode)) {//售后单
            return null;
        }
        resultMap.put("isSuccess", false);
        resultMap.put("msg", "ERROR");
        return JsonUtil.buildNormalBinder().toJson(resultMap);
    }

    /**
     * Returns the map unchanged; this channel adds nothing to refund parameters.
     */
    @Override
    public Map<String, Object> buildRefundParam(Map<String, Object> map) {

        return map;
    }

    /**
     * Re-reads the text's ISO-8859-1 bytes as UTF-8, which recovers UTF-8 text that was decoded as
     * Latin-1, then URL-decodes it. Blank input gives null. If either step throws, the exception
     * is logged and the value from the last completed step is returned.
     */
    private String decodeParam(String detail) {
        if (StringUtils.isBlank(detail)) {
            return null;
        }
        try {

            detail = new String(detail.getBytes("ISO-8859-1"), "utf-8");
            detail = URLDecoder.decode(detail, "UTF-8");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".decodeParam", "=======" + e);
        }
        return detail;

    }

    /**
     * Builds the JSON reply by string concatenation and inserts values as-is, so callers must pass
     * text without double quotes or backslashes. For example, ("0", "SUCCESS", "x") gives
     * {"code":"0","msg":"SUCCESS","data":"x"}.
     */
    private String resultReturn(String code, String msg, String data) {
        String result = "{\"code\":\"" + code + '"' + ",\"msg\":" + '"' + msg + '"' + ",\"data\":\"" + data + "\"}";
        return result;
    }

    /**
     * Acknowledges every call with code "0" and does nothing with the parameters.
     */
    @Override
    public String saveRefundParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
        return resultReturn("0", "SUCCESS", "操作成功");
    }

    /**
     * The query conditions are serialized to JSON and wrapped under a "map" key, the request shape
     * the internal services called here take.
     */
    protected QueryResult<OcContractReDomain> queryOrderByContractBillCode(String contractBillCode, DisChannel disChannel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("contractBillcode", contractBillCode);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = sendReSupObject("oc.contract.getContractByCode", param, OcContractReDomain.class);
        return ocContractReDomainQueryResult;
    }

    /**
     * Asks for one row starting at row 0 with childFlag set, and returns the first contract whose
     * channel order number matches. A null or empty result is logged and gives null.
     */
    protected OcContractReDomain getOcContractReDomainByJdOrderId(String jdOrderId, DisChannel disChannel) {
        int rows = 1;//查询参数
        int startRow = 0;//查询起始值
        Map<String, Object> map = new HashMap<>();
        map.put("rows", rows);
        map.put("startRow", startRow);
        map.put("tenantCode", disChannel.getTenantCode());
        map.put("contractNbillcode", jdOrderId);
        map.put("childFlag", true);
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<OcContractReDomain> ocContractReDomainQueryResult = sendReSupObject("oc.contract.queryContractPageReDomain", param, OcContractReDomain.class);
        if (null == ocContractReDomainQueryResult || ListUtil.isEmpty(ocContractReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".queryOrderByJdOrderId.ocContractReDomainQueryResult is null", ocContractReDomainQueryResult);
            return null;
        }
        OcContractReDomain ocContractReDomain = ocContractReDomainQueryResult.getList().get(0);
        return ocContractReDomain;
    }

    /**
     * Copies the contract's non-null properties into a new refund of type "B03". Each contract
     * goods line becomes a refund goods line with quantity skuNum and weight zero; for example,
     * skuNum 2 over three goods lines gives three lines of quantity 2. A copy failure or a null
     * goods list throws inside the try and yields null.
     */
    protected OcRefundDomain setRefundDomainByOcContractReDomain(OcContractReDomain ocContractReDomain, int skuNum) {
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractReDomain);
            BigDecimal refundMoney = BigDecimal.ZERO;
            ocRefundDomain.setRefundType("B03");
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            List<OcRefundGoodsDomain> ocRefundGoodsList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                OcRefundGoodsDomain ocRefundGoods = new OcRefundGoodsDomain();
                BeanUtils.copyAllPropertysNotNull(ocRefundGoods, ocContractGoodsDomain);
                ocRefundGoods.setRefundGoodsNum(new BigDecimal(skuNum));
                ocRefundGoods.setRefundGoodsWeight(BigDecimal.ZERO);
                ocRefundGoodsList.add(ocRefundGoods);
            }
            ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsList);

            return ocRefundDomain;
        } catch (Exception exception) {
            logger.error(SYS_CODE + ".setRefundDomainByOcContractReDomain.copyAllPropertysNotNull exception", exception);
            return null;
        }
    }

    /**
     * Scans the refund's properties for entries keyed "address" and parses each JSON value as
     * UmAddressReDomain, skipping values that do not parse. The loop does not stop at the first
     * match, so the last address entry decides the result, even when its lookup returns null. With
     * no properties or no address entry the result is null.
     */
    private XfsAddressDomian makeConsigneeInfo(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) return null;
        XfsAddressDomian xfsAddressDomian = null;
        if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundproDomainList())) {
            for (OcRefundproDomain ocRefundproDomain : ocRefundDomain.getOcRefundproDomainList()) {
                if (!"address".equals(ocRefundproDomain.getContractproKey())) {
                    continue;
                }

                UmAddressReDomain umAddressReDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocRefundproDomain.getContractproValue(), UmAddressReDomain.class);
                if (null == umAddressReDomain) {
                    continue;
                }
                // A non-blank road code means the address goes down to the last level and is
                // looked up with level "104". Otherwise the area code is looked up with level
                // "103". Either way the detail text is set on the returned object only when the
                // contrast record exists.
                if (StringUtils.isNotBlank(umAddressReDomain.getRoadCode())) {//到最后一级
                    xfsAddressDomian = getAddress(umAddressReDomain.getRoadCode(), "104");
                    if (null != xfsAddressDomian) xfsAddressDomian.setAddressDetail(umAddressReDomain.getAddressDetail());
                } else {//到第三级
                    xfsAddressDomian = getAddress(umAddressReDomain.getAreaCode(), "103");
                    if (null != xfsAddressDomian) xfsAddressDomian.setAddressDetail(umAddressReDomain.getAddressDetail());
                }
            }
        }
        return xfsAddressDomian;
    }

    /**
     * Looks up the contrast record for one address code at the given level, with fixed tenant and
     * contrast-type values. A blank level falls back to "104", and a blank code returns null
     * before any query.
     */
    private XfsAddressDomian getAddress(String code, String level) {
        if (StringUtils.isBlank(code)) {
            logger.error(SYS_CODE + ".getAddress.codeis null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", "00000000");
        param.put("addressCode", code);
        if (StringUtils.isBlank(level))
            param.put("addressThreeLevel", "104");
        else
            param.put("addressThreeLevel", level);
        param.put("contrastType", "01");

        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(param));
        List<BsAddressContrastReDomain> bsAddressContrastReDomains = inInvokeToQuery("bs.addressContrast.queryAddressContrastPage", map, BsAddressContrastReDomain.class);
        if (ListUtil.isEmpty(bsAddressContrastReDomains)) {
            logger.error(SYS_CODE + ".getAddress is null", JsonUtil.buildNormalBinder().toJson(param));
            return null;
        }
        BsAddressContrastReDomain bsAddressContrastReDomain = bsAddressContrastReDomains.get(0);
        // The parent code detail is a slash-separated path. "p/c/a/r" fills province, city, area
        // and road codes, and "p/c/a" fills the first three. Any other length leaves the codes
        // unset, but the object is still returned.
        if (StringUtils.isNotBlank(bsAddressContrastReDomain.getAddressThreeParentcodeDetail())) {
            String[] parts = bsAddressContrastReDomain.getAddressThreeParentcodeDetail().split("/");
            XfsAddressDomian xfsAddressDomian = new XfsAddressDomian();
            if (parts.length == 4) {
                xfsAddressDomian.setProvinceCode(parts[0]);
                xfsAddressDomian.setCityCode(parts[1]);
                xfsAddressDomian.setAreaCode(parts[2]);
                xfsAddressDomian.setRoadCode(parts[3]);
            } else if (parts.length == 3) {
                xfsAddressDomian.setProvinceCode(parts[0]);
                xfsAddressDomian.setCityCode(parts[1]);
                xfsAddressDomian.setAreaCode(parts[2]);
            }
            // Names are split the same way and matched by count independently of the codes. This
            // detail must be non-null whenever the code detail is set. A blank code detail skips
            // both and returns null.
            String[] name = bsAddressContrastReDomain.getAddressThreeParentnameDetail().split("/");
            if (name.length == 4) {
                xfsAddressDomian.setProvinceName(name[0]);
                xfsAddressDomian.setCityName(name[1]);
                xfsAddressDomian.setAreaName(name[2]);
                xfsAddressDomian.setRoadName(name[3]);
            } else if (name.length == 3) {
                xfsAddressDomian.setProvinceName(name[0]);
                xfsAddressDomian.setCityName(name[1]);
                xfsAddressDomian.setAreaName(name[2]);
            }

            return xfsAddressDomian;
        }
        return null;
    }

    /**
     * Expects the router to return a QueryResult as a JSON string and gives null when it is blank.
     * The list is re-serialized and parsed again so that its untyped elements become instances of
     * clazz.
     */
    public <T> List<T> inInvokeToQuery(String apiCode, Map<String, Object> map, Class<T> clazz) {

        String result = (String) getInternalRouter().inInvoke(apiCode, map);
        if (StringUtils.isBlank(result)) {
            return null;
        }
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(result, QueryResult.class);
        return JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), clazz);
    }
}
