/*
 * Acts as the order adapter between a Doudian shop channel and the local distribution contracts,
 * through the DisOrderBaseService hooks. In the inbound path, saveOrderParam takes a pushed
 * message and sends refund tags to the refund service. For other tags it loads the shop order
 * detail through the Doudian SDK with a per-shop access token, then finds or builds local contract
 * rows (one per sub-order, each with one package and one goods line) and raises their stored
 * status. In the outbound path, sendComOrder posts a single-package shipment for one sub-order
 * after mapping the carrier code through the DdFalgSetting cache. The static block sets the SDK
 * app key and secret when the class loads, before any token is built.
 */
package com.talvibex.laser.service.ext.channel.fxg.order.service;

import com.doudian.open.api.order_logisticsAddMultiPack.OrderLogisticsAddMultiPackRequest;
import com.doudian.open.api.order_logisticsAddMultiPack.OrderLogisticsAddMultiPackResponse;
import com.doudian.open.api.order_logisticsAddMultiPack.param.OrderLogisticsAddMultiPackParam;
import com.doudian.open.api.order_logisticsAddMultiPack.param.PackListItem;
import com.doudian.open.api.order_logisticsAddMultiPack.param.ShippedOrderInfoItem;
import com.doudian.open.api.order_orderDetail.OrderOrderDetailRequest;
import com.doudian.open.api.order_orderDetail.OrderOrderDetailResponse;
import com.doudian.open.api.order_orderDetail.data.OrderOrderDetailData;
import com.doudian.open.api.order_orderDetail.data.PostAddr;
import com.doudian.open.api.order_orderDetail.data.ShopOrderDetail;
import com.doudian.open.api.order_orderDetail.data.SkuOrderListItem;
import com.doudian.open.api.order_orderDetail.param.OrderOrderDetailParam;
import com.doudian.open.core.AccessToken;
import com.doudian.open.core.AccessTokenBuilder;
import com.doudian.open.core.GlobalConfig;
import com.doudian.open.exception.DoudianOpException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.discom.api.DisRefundService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractGoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisContractproDomain;
import com.talvibex.laser.service.distribution.domain.DisPackageDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.ext.channel.discom.service.DisOrderBaseService;
import com.talvibex.laser.service.ext.channel.fxg.FxgConstants;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ext.channel.fxg.utils.StringConvertUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Results go back to callers as strings: either the tokens "SUCCESS"/"ERROR" or a small JSON text
 * built by resultReturn, with code 0 for handled or skipped input, -1 for missing user, token or
 * response, and 1 for contract failures.
 */
public class DisOrderServiceImpl extends DisOrderBaseService {

    /**
     * Prefix for every log key written by this class.
     */
    private String SYS_CODE = "fxg.DisOrderServiceImpl";

    static {
        // Runs once when the class loads, so every later AccessTokenBuilder.build and
        // request.execute call uses this app key and secret.
        GlobalConfig.initAppKey("YOUR_APP_KEY");
        GlobalConfig.initAppSecret("YOUR_APP_SECRET");
    }

    /**
     * Each thread gets its own yyyy-MM-dd formatter, because SimpleDateFormat keeps mutable state
     * and must not be shared between threads.
     */
    private static ThreadLocal<DateFormat> threadLocal = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * The bean with this qualifier receives refund messages from saveOrderParam.
     */
    @Autowired
    @Qualifier("fxg.disRefundService")
    private DisRefundService disRefundService;

    /**
     * The base class uses this code to tell this channel's orders apart.
     */
    @Override
    protected String getChannelCode() {
        return FxgConstants.channelCode;
    }

    /**
     * 构建参数信息
     *
     * @param channelApiCode 渠道apiCode
     * @param disChannel     渠道配置信息
     * @param sendParam      请求参数
     * @param configMap      推送配置信息
     * @param param          页面请求参数
     * @return
     */
    @Override
    public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Passes sendParam through unchanged: the same map instance is returned, with no copy and
        // no added keys.
        logger.error(SYS_CODE + ".buildComOrderParam.>>>>>>>>>>>>>", "start>>>>>>>>>>>>>");
        logger.error(SYS_CODE + ".buildComOrderParam.sendParam", "sendParam" + "=" + sendParam.toString());
        logger.error(SYS_CODE + ".buildComOrderParam.configMap", "configMap" + "=" + configMap.toString());
        logger.error(SYS_CODE + ".buildComOrderParam.param", "param" + "=" + param.toString());
        // Returns null instead of a map when disChannel is null or either map is empty.
        if (MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap) || null == disChannel) {
            return null;
        }
        return sendParam;
    }

    @Override
    public Object sendComOrder(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Sends one outbound order action to the platform; its result is "SUCCESS", "ERROR", the
        // platform's message text, or a resultReturn JSON string.
        logger.error(SYS_CODE + ".sendComOrder.>>>>>>>>>>>>>", "start>>>>>>>>>>>>>");
        logger.error(SYS_CODE + ".sendComOrder.sendParam", "sendParam" + "=" + sendParam.toString());
        logger.error(SYS_CODE + ".sendComOrder.configMap", "configMap" + "=" + configMap.toString());
        logger.error(SYS_CODE + ".sendComOrder.param", "param" + "=" + param.toString());
        // A missing channel or an empty map stops the call before any lookup and yields the plain
        // "ERROR" token.
        if (null == disChannel || MapUtil.isEmpty(sendParam) || MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE, "sendComOrder.disChannel or sendParam or configMap is null!");
            return "ERROR";
        }

        // Only the shipment api code does any work; every other code falls to default and reports
        // "SUCCESS" without contacting the platform.
        switch (channelApiCode) {
            case "cmc.disOrder.updateSendOrderDeling":
                try {
                    // shippedOrderId serves as both the request id and the shipped sub-order id in
                    // the request built below.
                    String requestId = StringConvertUtil.valueOf(sendParam.get("shippedOrderId"));
                    String orderId = StringConvertUtil.valueOf(sendParam.get("orderId"));
                    // Without an explicit orderId, the local contract found by the sub-order
                    // number supplies ContractObillcode, which makeOrder fills with the parent
                    // order id.
                    if (StringUtils.isBlank(orderId)) {
                        DisContractDomain disContract = getContractByNbCode(disChannel.getTenantCode(), requestId, disChannel);
                        orderId = disContract.getContractObillcode();
                    }
                    Long shippedNum = null;
                    // A shippedNum that Long.valueOf cannot parse is sent as 0 instead of failing
                    // the shipment.
                    try {
                        shippedNum = Long.valueOf(StringConvertUtil.valueOf(sendParam.get("shippedNum")));
                    } catch (NumberFormatException e) {
                        shippedNum = 0L;
                    }

                    // The user is found by memberCcode and tenant; its Ocode is the numeric shop
                    // id needed for the token.
                    Map paramMap = new HashMap();
                    paramMap.put("userinfoCode", (String) sendParam.get("memberCcode"));
                    paramMap.put("tenantCode", disChannel.getTenantCode());
                    UmUserinfoDomain umUserinfo = getForObject("um.user.getUserinfoModelByUserCode", UmUserinfoDomain.class, paramMap);
                    // The failure paths below return JSON with code -1 (and msg "success"), which
                    // differs from the plain "ERROR" token used for exceptions.
                    if (null == umUserinfo) {
                        logger.error(SYS_CODE + ".sendComOrder.userInfo.null", paramMap.toString());
                        return resultReturn(-1, "success");
                    }

                    AccessToken accessToken = null;
                    // Long.valueOf throws on a non-numeric Ocode; the outer catch turns that into
                    // "ERROR".
                    accessToken = AccessTokenBuilder.build(Long.valueOf(umUserinfo.getUserinfoOcode()));
                    if (null == accessToken) {
                        logger.error(SYS_CODE + ".sendComOrder.accessToken.null");
                        return resultReturn(-1, "success");
                    }
                    if (!accessToken.isSuccess()) {
                        logger.error(SYS_CODE + ".sendComOrder.accessToken.error");
                        return resultReturn(-1, "success");
                    }

                    OrderLogisticsAddMultiPackRequest request = new OrderLogisticsAddMultiPackRequest();

                    // getParam returns the request's own parameter object, which is filled in
                    // place rather than set back on the request.
                    OrderLogisticsAddMultiPackParam requestParam = request.getParam();
                    requestParam.setRequestId(requestId);

                    requestParam.setOrderId(orderId);

                    // Exactly one shipped item inside exactly one package is sent, so a call
                    // covers a single sub-order and tracking number.
                    ShippedOrderInfoItem shippedOrderInfoItem = new ShippedOrderInfoItem();
                    shippedOrderInfoItem.setShippedOrderId(requestId);
                    shippedOrderInfoItem.setShippedNum(shippedNum);

                    PackListItem packListItem = new PackListItem();
                    packListItem.setShippedOrderInfo(Collections.singletonList(shippedOrderInfoItem));

                    // 物流公司编码按配置(DdFalgSetting)映射到抖店的物流公司编码
                    String wms_companyCode = StringConvertUtil.valueOf(sendParam.get("companyCode"));
                    // Cache field key is tenant-code-code; for example, tenant "T1" with carrier
                    // "YD" reads field "T1-YD-YD" from hash "DdFalgSetting-key". A non-blank
                    // mapping wins; otherwise "YD" or "YUNDA" becomes "yunda", and any other code
                    // is sent unchanged.
                    String field = disChannel.getTenantCode().concat("-").concat(wms_companyCode).concat("-").concat(wms_companyCode);
                    String dd_companyCode = SupDisUtil.getMap("DdFalgSetting-key", field);
                    if(StringUtils.isNotBlank(dd_companyCode)){
                        wms_companyCode = dd_companyCode;
                    }else{
                        if("YD".equals(wms_companyCode) || "YUNDA".equals(wms_companyCode)){
                            wms_companyCode = "yunda";
                        }

                    }
                    packListItem.setCompanyCode(wms_companyCode);
                    packListItem.setLogisticsCode(StringConvertUtil.valueOf(sendParam.get("logisticsCode")));

                    requestParam.setPackList(Collections.singletonList(packListItem));

                    OrderLogisticsAddMultiPackResponse response = null;
                    try {
                        // A DoudianOpException is rethrown as a RuntimeException, which the outer
                        // catch logs and reports as "ERROR".
                        response = request.execute(accessToken);
                        if (null == response) {
                            logger.error(SYS_CODE + ".sendComOrder.OrderLogisticsAddMultiPackResponse.null", "shopOrderId= ");
                            return resultReturn(-1, "success");
                        }
                    } catch (DoudianOpException e) {
                        throw new RuntimeException();
                    }
                    logger.error(SYS_CODE + ".sendComOrder.order.logisticsAddMultiPack.response", "request(" + requestId + ")" + ".response=" + JsonUtil.buildNormalBinder().toJson(response));
                    // Only errNo 0 counts as success; any other response returns the platform's
                    // message text as the result string.
                    if (null != response.getErrNo() && response.getErrNo() == 0) {
                        return "SUCCESS";
                    }
                    return response.getMessage();
                } catch (Exception e) {
                    // Any exception in this branch (lookup, parsing, SDK) is logged with the
                    // shipped order id, and the caller receives "ERROR".
                    logger.error(SYS_CODE + "sendComOrder.error" + "." + "contractNBillcode=" + sendParam.get("shippedOrderId"), "Exception=" + "", e);
                    return "ERROR";
                }
            default:
                break;
        }
        return "SUCCESS";
    }

    /**
     * Returns the same map instance unchanged.
     */
    @Override
    public Map<String, Object> buildOrderParam(Map<String, Object> map) {
        return map;
    }

    /**
     * Manual check: builds a token for a fixed shop id with the static-block credentials and
     * prints it as JSON. The JSON is printed twice when the token reports failure.
     */
    public static void main(String[] args) {
        AccessToken accessToken = AccessTokenBuilder.build(Long.valueOf("749276"));
        if (!accessToken.isSuccess()) {
            System.out.println(JsonUtil.buildNormalBinder().toJson(accessToken));
        }
        System.out.println(JsonUtil.buildNormalBinder().toJson(accessToken));
    }

    @Override
    public String saveOrderParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
        // Handles one pushed message batch. It parses the body, routes it by tag, fetches the
        // order detail, ensures local contracts exist, and updates their status. An SDK exception
        // escapes as a RuntimeException because this method has no catch around the request.
        logger.error(SYS_CODE + ".saveOrderParam" + "." + "param", "param=" + param.toString());
        logger.error(SYS_CODE + ".saveOrderParam" + "." + "sendParam", "sendParam=" + sendParam.toString());

        String resStream = StringConvertUtil.filterUtf8mb4(StringConvertUtil.valueOf(param.get("resStream")));

        // An empty push body is acknowledged with code 0, so nothing is processed and nothing is
        // retried by the caller.
        if (StringUtils.isBlank(resStream)) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "resStream", "resStream isnull");
            return resultReturn(0, "success");
        }
        // 获取msg消息队列
        List<Object> jsonToList = JsonUtil.buildNonEmptyBinder().getJsonToList(resStream, Object.class);

        // Only the first element of the pushed array is handled, and it must be a JSON object
        // because it is cast to a Map.
        Map<String, Object> msgData = (Map<String, Object>) jsonToList.get(0);
        String tag = (String) msgData.get("tag");

        // Refund tags, or any tag whose first character is "2" (for example "200"), go to the
        // refund service with the full param. Tag "100" is acknowledged with code 0 without
        // processing. Every other tag, such as "101", continues as an order message.
        if (DisRefundServiceImpl.REFUND_TAGS.contains(tag) || "2".equals(tag.substring(0, 1))) {
            return disRefundService.saveSendRefundState(param);
        } else if (StringUtils.equals("100", tag)) {
            return resultReturn(0, "success");
        }

        String dataJson = "";
        Map<String, Object> dataMap = null;

        // data arrives either as a JSON string, which must pass the bracket check in getJSONType
        // before parsing, or as an already-parsed object, which must be non-empty. Both failures
        // are acknowledged with code 0.
        if (msgData.get("data") instanceof String) {
            dataJson = (String) msgData.get("data");
            if (!getJSONType(dataJson)) {
                logger.error(SYS_CODE + ".saveOrderParam" + "." + "data", resStream);
                return resultReturn(0, "success");
            }
            dataMap = JsonUtil.buildNormalBinder().getJsonToMap(dataJson, String.class, Object.class);
        } else {
            dataMap = (Map<String, Object>) msgData.get("data");
            if (MapUtil.isEmpty(dataMap)) {
                logger.error(SYS_CODE + ".saveOrderParam" + "." + "dataMap", resStream);
                return resultReturn(0, "success");
            }
        }

        // Without shop_id the token cannot be built, so the message is rejected with code -1.
        if (null == dataMap.get("shop_id") || StringUtils.isBlank(dataMap.get("shop_id").toString())) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "shop_id", resStream);
            return resultReturn(-1, "success");
        }
        String shop_id = dataMap.get("shop_id").toString();

        Map paramMap = new HashMap();
        // Here the user is found by Ocode = shop_id, the reverse of sendComOrder, which reads the
        // Ocode from a user found by code.
        paramMap.put("userInfoOcode", shop_id);
        paramMap.put("tenantCode", disChannel.getTenantCode());
        UmUserinfoDomain umUserinfo = (UmUserinfoDomain) readObj("um.userbase.getUserInfoByOcode", paramMap, "object", new Object[]{UmUserinfoDomain.class});
        if (null == umUserinfo) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "userInfo.null", "shop_id=" + " " + shop_id + "tenantCode = " + disChannel.getTenantCode());
            return resultReturn(-1, "success");
        }

        AccessToken accessToken = null;
        // The token is built straight from shop_id, so shop_id must be numeric for Long.valueOf.
        accessToken = AccessTokenBuilder.build(Long.valueOf(shop_id));
        if (null == accessToken) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "accessToken", "channelCode=" + " " + disChannel.getChannelCode() + "memberCode = " + umUserinfo.getUserinfoCode() + "tenantCode = " + disChannel.getTenantCode());
            return resultReturn(-1, "success");
        }
        if (!accessToken.isSuccess()) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "accessToken.error", "channelCode=" + " " + disChannel.getChannelCode() + "memberCode = " + umUserinfo.getUserinfoCode() + "tenantCode = " + disChannel.getTenantCode());
            return resultReturn(-1, "success");
        }

        OrderOrderDetailRequest request = new OrderOrderDetailRequest();
        OrderOrderDetailParam requestParam = request.getParam();
        // p_id from the message data is the shop order id sent to the order-detail call.
        requestParam.setShopOrderId(dataMap.get("p_id").toString());
        OrderOrderDetailResponse response = null;
        try {
            response = request.execute(accessToken);
        } catch (DoudianOpException e) {
            throw new RuntimeException();
        }
        if (null == response) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "OrderOrderDetailResponse.null", "shopOrderId=" + " " + dataMap.get("p_id").toString());
            return resultReturn(-1, "success");
        }

        // An error response with no data is logged and reported with code -1.
        if (null == response.getData()) {
            logger.error(SYS_CODE + ".saveOrderParam" + "." + "OrderOrderDetailResponse.data.null", "shopOrderId=" + " " + dataMap.get("p_id").toString() + " message=" + response.getMessage());
            return resultReturn(-1, "success");
        }
        ShopOrderDetail orderDetail = ((OrderOrderDetailData) response.getData()).getShopOrderDetail();

        // The shop order id is matched against ContractObillcode, which makeOrder fills from each
        // sub-order's parent order id. All sub-orders of one shop order are therefore found
        // together.
        String orderId = orderDetail.getOrderId();

        // A null list, meaning the query, build or save failed, is reported with code 1 and the
        // status update is skipped.
        List<DisContractDomain> disContractDomainList = queryOrCreateDisContract(orderId, disChannel, orderDetail, umUserinfo);
        if (disContractDomainList == null) {
            return resultReturn(1, "订单获取或创建失败" + " orderId=" + orderId);
        }
        // The status update runs on the rows just found or created, so freshly saved rows are also
        // compared with the detail's status.
        boolean updateResult = updateOrderStatus(orderDetail, disContractDomainList, disChannel);
        if (!updateResult) {
            return resultReturn(1, "订单状态更新失败 orderId=" + orderId);
        }

        return resultReturn(0, "success");
    }

    // JSON 有效性验证，防止抛异常
    private static boolean getJSONType(String json) {
        // Only the trimmed first and last characters are checked. "{abc}" and "[x]" pass even
        // though their inner content is not parsed, and a blank string returns false.
        boolean result = false;
        if (StringUtils.isNotBlank(json)) {
            json = json.trim();
            if ((json.startsWith("{") && json.endsWith("}"))) {
                result = true;
            } else if ((json.startsWith("[") && json.endsWith("]"))) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 按子订单状态更新已有订单状态（仅状态值变大时更新）
     */
    private boolean updateOrderStatus(ShopOrderDetail orderDetail, List<DisContractDomain> disContractDomainList, DisChannel disChannel) {
        // Each sub-order is compared with every contract row. A row is updated when its
        // ContractNbillcode equals the sub-order id and the new numeric status is strictly higher.
        // For example, stored "2" with incoming "3" updates, while incoming "2" or "1" leaves the
        // row alone.
        boolean result = true;
        List<SkuOrderListItem> skuOrderList = orderDetail.getSkuOrderList();
        for (SkuOrderListItem skuOrder: skuOrderList) {
            String skuOrderId = skuOrder.getOrderId();
            String skuOrderStatus = StringConvertUtil.valueOf(skuOrder.getOrderStatus());
            for (DisContractDomain disContractDomain: disContractDomainList) {
                String oldDataStatestr = disContractDomain.getDataStatestr();
                if (StringUtils.equals(skuOrderId, disContractDomain.getContractNbillcode())
                        && Integer.valueOf(skuOrderStatus) > Integer.valueOf(oldDataStatestr)) {
                    // A failed update only clears the result flag. The loops go on, so the other
                    // rows are still updated and the caller sees one overall false.
                    try {
                        Map<String, Object> paramMap = new HashMap<>();
                        paramMap.put("dataStatestr", skuOrderStatus);
                        // The base updateOrder receives the tenant, the sub-order id, the new
                        // status as an int and a map carrying the same status as dataStatestr.
                        updateOrder(disChannel.getTenantCode(), skuOrderId, Integer.valueOf(skuOrderStatus), null, paramMap, disChannel);
                    } catch (Exception e) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns existing contract rows for the shop order, or builds, saves and re-reads them. It
     * returns null when the build yields nothing or when any step throws; saveOrderParam then
     * answers with code 1.
     */
    private List<DisContractDomain> queryOrCreateDisContract(String orderId, DisChannel disChannel, ShopOrderDetail orderDetail, UmUserinfoDomain umUserinfo) {
        String msg = "";
        // step records how far the method got (0 query, 1 existence check, 2 built, 3 saved) so
        // that the exception log shows where a failure happened.
        int step = 0;
        List<DisContractDomain> disContractDomainList=null;
        try {
            // 1.查询订单，存在返回
            step = 0;
            QueryResult<DisContractDomain> queryResult = queryContractPage(orderId, disChannel.getChannelCode(), disChannel.getTenantCode());
            disContractDomainList = queryResult.getList();

            step = 1;
            // Existing rows are returned as they are and never rebuilt from the new detail, so
            // repeated pushes for one order do not create duplicates.
            if (!ListUtil.isEmpty(disContractDomainList)) {
                return disContractDomainList;
            }

            // 2.根据订单详情创建订单
            disContractDomainList = createOrder(orderDetail, disChannel, umUserinfo);
            step = 2;
            // makeOrder returns an empty list when there are no sub-orders or when any package
            // cannot be built, and that case ends here as a failure.
            if (ListUtil.isNotEmpty(disContractDomainList)){
                // 3.保存订单
                saveOrder(disContractDomainList, disChannel);
                step = 3;
                // 保存后重新查询获取完整的订单信息
                QueryResult<DisContractDomain> queryResult1 = queryContractPage(orderId, disChannel.getChannelCode(), disChannel.getTenantCode());
                disContractDomainList = queryResult1.getList();
                return disContractDomainList;
            } else {
                msg = "订单获取或创建失败" + " orderId=" + orderId;
                logger.error(SYS_CODE + ".saveOrderParam" + "." + "disContractDomain cannot be get or created.", "orderId=" + orderId);
                // The code-2 JSON is built only for the log; the caller receives null, not this
                // string.
                logger.error(SYS_CODE + ".saveOrderParam" + "." + "error", " return=" + resultReturn(2, msg));
                return null;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryOrCreateDisContract.e", "orderId=" + orderId + " step=" + step, e);
            return null;
        }
    }

    /**
     * 校验数据有效性，返回校验结果
     */
    private boolean checkDataValid(String data) {
        // Parses data as a map and requires a non-empty "order_detail" object inside it; blank
        // text or an empty map yields false.
        if (StringUtils.isBlank(data)) {
            return false;
        }
        Map<String, Object> dataMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        if (MapUtil.isEmpty(dataMap)) {
            return false;
        }
        Map<String, Object> orderDetailMap = (Map<String, Object>)dataMap.get("order_detail");
        if (MapUtil.isEmpty(orderDetailMap)) {
            return false;
        }
        return true;
    }

    /**
     * 订单创建消息暂不处理
     */
    private String tradeCreated() {
            // Logs and returns the same code-0 JSON, so the caller treats the message as handled
            // while no order is created.
            logger.error(SYS_CODE + ".TRADE_CREATE" + "." + "saveOrderParam" + "." + "success", " return=" + resultReturn(0, "订单创建消息暂不处理,收货地址变更问题处理方案"));
            return resultReturn(0, "订单创建消息暂不处理,收货地址变更问题处理方案");
    }

    private List<DisContractDomain> createOrder(ShopOrderDetail orderDetail, DisChannel disChannel, UmUserinfoDomain umUserinfo) {
        // Delegates unchanged to makeOrder.
        return makeOrder(orderDetail, disChannel, umUserinfo);
    }

    /**
     * Builds one unsaved contract per sub-order. Receiver, phone and address come from the shop
     * order and are repeated on every contract, while amounts, status and ids come from each
     * sub-order.
     */
    private List<DisContractDomain> makeOrder(ShopOrderDetail orderDetail, DisChannel disChannel, UmUserinfoDomain umUserinfo) {
        Long makeOrderStart = System.currentTimeMillis();
        List<DisContractDomain> disContractDomainList = new ArrayList<>();
        PostAddr postAddr = orderDetail.getPostAddr();
        // 加密详细地址
        String encryptDetail = postAddr.getEncryptDetail();
        // Every space in the encrypted detail is replaced with "+" before storage; the receiver
        // and phone ciphertexts below get the same treatment.
        encryptDetail = encryptDetail.replaceAll(" ", "+");
        String postReceiver = orderDetail.getPostReceiver();
        // 加密收件人
        String encryptPostReceiver = orderDetail.getEncryptPostReceiver();
        encryptPostReceiver = encryptPostReceiver.replaceAll(" ", "+");
        String postTelphone = orderDetail.getPostTel();
        // 加密手机号
        String encryptPostTelphone = orderDetail.getEncryptPostTel();
        encryptPostTelphone = encryptPostTelphone.replaceAll(" ", "+");

        logger.info("详细地址对象:" + JsonUtil.buildNormalBinder().toJson(postAddr) + ",脱敏收件人:" + postReceiver);
        List<SkuOrderListItem> skuOrderList = orderDetail.getSkuOrderList();
        // No sub-orders yields an empty list, which queryOrCreateDisContract treats as a failed
        // build.
        if (ListUtil.isEmpty(skuOrderList)) {
            logger.error(SYS_CODE + ".saveOrderParam.param.data.order_detail.sku_order_list is null", "子订单信息为空");
            return disContractDomainList;
        }
        DisContractDomain disContractDomain = null;
        for (SkuOrderListItem skuOrder: skuOrderList) {
            disContractDomain = new DisContractDomain();
            // 加密地址、收件人
            setContractPro(disContractDomain, "encryptDetail", null, "加密地址", encryptDetail);
            setContractPro(disContractDomain, "encryptPostReceiver", postReceiver, "加密收货人", encryptPostReceiver);
            setContractPro(disContractDomain, "encryptPostTelphone", postTelphone, "加密手机号", encryptPostTelphone);
            // Street and detail are joined without a separator, while the other parts are
            // comma-separated; for example, "P,C,T,S" followed directly by the detail text.
            disContractDomain.setGoodsReceiptArrdess(postAddr.getProvince().getName() + "," +
                    postAddr.getCity().getName() + "," +
                    postAddr.getTown().getName() + "," +
                    postAddr.getStreet().getName() +
                    postAddr.getDetail());
            disContractDomain.setGoodsReceiptMem(postReceiver);

            // A phone with an extension comma such as "A,B" is stored as "A转B"; a blank phone
            // leaves the field unset.
            if (StringUtils.isNotBlank(postTelphone)) {
                if (postTelphone.contains(",")) {
                    disContractDomain.setGoodsReceiptPhone(postTelphone.replace(",", "转"));
                } else {
                    disContractDomain.setGoodsReceiptPhone(postTelphone);
                }
            }

            disContractDomain.setChannelCode(disChannel.getChannelCode());
            disContractDomain.setChannelName(disChannel.getChannelName());
            disContractDomain.setMemberBcode(umUserinfo.getUserinfoCode());
            disContractDomain.setMemberBname(umUserinfo.getUserinfoCompname());
            disContractDomain.setTenantCode(disChannel.getTenantCode());
            // 下单时间（秒）
            String activeAt = StringConvertUtil.valueOf(skuOrder.getCreateTime());
            // Platform times are in seconds and are multiplied by 1000 for Date; for example,
            // 1700000000 becomes 1700000000000 ms.
            disContractDomain.setContractValidate(StringUtils.isNotBlank(activeAt) ? new Date(Long.valueOf(activeAt) * 1000) : null);
            // The same creation time is also stored as a property, formatted yyyy-MM-dd HH:mm:ss
            // in the JVM's default time zone by a new formatter on each call.
            setContractPro(disContractDomain, "createTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(activeAt) * 1000)),
                    "抖店订单下单时间");

            // 发货时间，无则取预计发货时间
            String confirmCookingTime = StringConvertUtil.valueOf(skuOrder.getShipTime());
            // A ship time of "0" or blank counts as absent, and the expected ship time is used
            // instead. When both are absent, GmtVaild is left unset.
            if (StringUtils.isNotBlank(confirmCookingTime) && !"0".equals(confirmCookingTime)) {
                disContractDomain.setGmtVaild(new Date(Long.valueOf(confirmCookingTime) * 1000));
            } else {
                confirmCookingTime = StringConvertUtil.valueOf(skuOrder.getExpShipTime());
                if (StringUtils.isNotBlank(confirmCookingTime) && !"0".equals(confirmCookingTime)) {
                    disContractDomain.setGmtVaild(new Date(Long.valueOf(confirmCookingTime) * 1000));
                }
            }
            disContractDomain.setFchannelCode(String.valueOf(skuOrder.getPayType()));
            if (null != skuOrder.getPayType()) {
                // payType turns codes 0, 1 and 2 into labels and every other code into the unknown
                // label.
                disContractDomain.setFaccountName(payType(skuOrder.getPayType().intValue()));
            }
            disContractDomain.setContractPumode("0");
            disContractDomain.setContractTypepro("00");
            disContractDomain.setContractType("50");
            // 默认支付方式
            disContractDomain.setContractPmode("0");
            // Pay type 0 is cash on delivery and sets pmode "1"; any other or missing pay type
            // keeps "0".
            if (null != skuOrder.getPayType() && 0 == skuOrder.getPayType()) {
                // 货到付款
                disContractDomain.setContractPmode("1");
            }
            // 子订单号
            disContractDomain.setContractNbillcode(skuOrder.getOrderId());
            // 父订单号
            disContractDomain.setContractObillcode(skuOrder.getParentOrderId());
            disContractDomain.setMemberCode(disChannel.getMemberCode());
            disContractDomain.setMemberName(disChannel.getMemberName());
            disContractDomain.setMemberCcode(disChannel.getMemberMcode());
            disContractDomain.setMemberCname(disChannel.getMemberMname());
            disContractDomain.setGoodsClass(disChannel.getGoodsClass());
            disContractDomain.setMemberMcode(disChannel.getMemberMcode());
            disContractDomain.setMemberMname(disChannel.getMemberMname());
            // 订单当前状态
            disContractDomain.setDataStatestr(StringConvertUtil.valueOf(skuOrder.getOrderStatus()));
            disContractDomain.setDataState(skuOrder.getOrderStatus().intValue());

            // 支付金额,实付金额
            disContractDomain.setDataBmoney(BigDecimal.valueOf(skuOrder.getPayAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
            disContractDomain.setContractMoney(disContractDomain.getDataBmoney());
            // 应付金额（原币）
            disContractDomain.setContractInmoney(BigDecimal.valueOf(skuOrder.getPayAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
            // 优惠金额
            disContractDomain.setGoodsPmoney(BigDecimal.valueOf(skuOrder.getPromotionAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));
            // 商品总数
            BigDecimal sumskuNum = BigDecimal.ZERO;
            // These counts are provisional: makeDisPackageDomain overwrites GoodsNum and DataBnum
            // with the package total.
            if (null != skuOrder.getItemNum()) {
                sumskuNum = sumskuNum.add(BigDecimal.valueOf(skuOrder.getItemNum()));
                disContractDomain.setGoodsNum(sumskuNum);
                disContractDomain.setDataBnum(sumskuNum);
            }
            disContractDomain.setContractProperty("0");
            // Only trade type "1" marks the contract property "1"; every other or missing trade
            // type keeps "0".
            if ((null != skuOrder.getTradeType() && "1".equals(StringConvertUtil.valueOf(skuOrder.getTradeType())))){
                disContractDomain.setContractProperty("1");
            }

        Long otherSetEnd = System.currentTimeMillis();
        // The elapsed time is measured from the start of the method, so on later sub-orders it
        // includes the time spent on earlier ones.
        logger.error(SYS_CODE + ".makeOrder.otherSetEnd.", "otherSetEnd=" + (otherSetEnd-makeOrderStart) + "ms");

            // 匹配包裹
            List<DisPackageDomain> disPackageDomains = makeDisPackageDomain(skuOrder, disContractDomain, disChannel);
            if(ListUtil.isEmpty(disPackageDomains)){
                logger.error(SYS_CODE+".makeDisPackageDomain.null","包裹或商品为空");
                return new ArrayList<>();
            }
            disContractDomain.setPackageList(disPackageDomains);

        Long makeOrderEnd = System.currentTimeMillis();
        // This span covers only the package build of the current sub-order, since otherSetEnd is
        // reset on each iteration.
        logger.error(SYS_CODE + ".makeOrder.makeDisPackageDomain", "makeDisPackageDomain=" + (makeOrderEnd-otherSetEnd) + "ms");

            // 配置了开票信息时写入订单
            String field = disChannel.getTenantCode().concat("-").concat("douyinInvCode").concat("-").concat("douyinInvCode");
            // Cache field key is tenant-douyinInvCode-douyinInvCode under hash
            // "DdFalgSetting-key"; when it is absent, the invoice field stays unset.
            String value = SupDisUtil.getMap("DdFalgSetting-key", field);
            if(StringUtils.isNotBlank(value)){
                disContractDomain.setContractInvoice(value);
            }
            disContractDomainList.add(disContractDomain);
        }
        return disContractDomainList;
    }

    /**
     * Creates one package per sub-order by copying all contract properties into it, attaches the
     * goods line, and then writes the package's money, count and weight totals back onto the
     * contract.
     */
    private List<DisPackageDomain> makeDisPackageDomain(SkuOrderListItem skuOrder, DisContractDomain disContractDomain, DisChannel disChannel) {
        List<DisPackageDomain> rePagList = new ArrayList<>();
        DisPackageDomain pag = new DisPackageDomain();
        try {
            // A copy failure is only logged, and the package continues with whatever fields were
            // copied before the error.
            BeanUtils.copyAllPropertys(pag, disContractDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeDisPackageDomain.e",e);
        }
        List<DisContractGoodsDomain> goodsList = makeDisContractGoodsDomain(skuOrder, pag, disContractDomain, disChannel);

        // Without a goods line, null is returned, and makeOrder then abandons the whole order.
        if(ListUtil.isEmpty(goodsList)){
            return null;
        }

        pag.setContractGoodsList(goodsList);
        // The contract's GoodsMoney takes the package's GoodsInmoney, which
        // makeDisContractGoodsDomain fills with the paid line total.
        disContractDomain.setGoodsMoney(pag.getGoodsInmoney());
        disContractDomain.setGoodsNum(pag.getGoodsNum());
        disContractDomain.setDataBnum(pag.getGoodsNum());
        disContractDomain.setGoodsWeight(pag.getGoodsWeight());
        disContractDomain.setDataBweight(pag.getGoodsWeight());
        rePagList.add(pag);
        return rePagList;
    }

    /**
     * Builds exactly one goods line per sub-order and fills the package totals from it. Because
     * there is a single line, each accumulator below equals that line's own value.
     */
    private List<DisContractGoodsDomain> makeDisContractGoodsDomain(SkuOrderListItem skuOrder, DisPackageDomain disPackageDomain, DisContractDomain disContractDomain, DisChannel disChannel) {
        List<DisContractGoodsDomain> goodsDomainList = new ArrayList<>();
        DisContractGoodsDomain disContractGoodsDomain = null;
        // 包裹实付总价
        BigDecimal goodsMoney = BigDecimal.ZERO;
        // 包裹商品原价总额
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        //包裹商品总数
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        disContractGoodsDomain = new DisContractGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(disContractGoodsDomain, disPackageDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeDisContractGoodsDomain.e",e);
        }

        // 白名单中的商品改用商家编码
        String productId = StringConvertUtil.valueOf(skuOrder.getProductId());
        // Cache field key is tenant-DOUYIN_GOODS_WHITE-productId. When that field holds a value,
        // the sub-order's code replaces the product id as the SKU number used for lookup and
        // storage.
        String field = disChannel.getTenantCode().concat("-").concat("DOUYIN_GOODS_WHITE").concat("-").concat(productId);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        if(StringUtils.isNotBlank(value)){
            productId = StringConvertUtil.valueOf(skuOrder.getCode());
        }

        // A SKU found by number, member, channel and tenant supplies the local SKU code; when none
        // is found, whatever SkuCode the property copy set is kept.
        RsSku rsSku = getSkuBySkuNo(productId, disContractDomain.getMemberCode(), disContractDomain.getMemberCcode(), disContractDomain.getChannelCode(), disContractDomain.getTenantCode());
        if (null != rsSku) {
            disContractGoodsDomain.setSkuCode(rsSku.getSkuCode());
        }
        disContractGoodsDomain.setSkuNo(productId);
        disContractGoodsDomain.setSkuEocode(StringConvertUtil.valueOf(skuOrder.getSkuId()));
        //抖店编码
        disContractGoodsDomain.setGoodsEocode(productId);
        disContractGoodsDomain.setSkuName(StringConvertUtil.valueOf(skuOrder.getProductName()));
        disContractGoodsDomain.setGoodsName(StringConvertUtil.valueOf(skuOrder.getProductName()));
        disContractGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
        disContractGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
        disContractGoodsDomain.setMemberMname(disChannel.getMemberMname());
        disContractGoodsDomain.setContractGoodsGtype("0");

        // 商品原价 子单的
        disContractGoodsDomain.setPricesetNprice(BigDecimal.valueOf(skuOrder.getOriginAmount()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP));

        Object payAmountValue = skuOrder.getPayAmount();
        String payOfftake = null == payAmountValue ? null: String.valueOf(payAmountValue);
        // Unit price is payAmount in cents divided by 100 and then by the item count, to two
        // decimals. For example, 1000 cents for 3 items gives 10.00 / 3 = 3.33, and a null
        // payAmount gives 0.
        BigDecimal totalRefund = null == payOfftake ? BigDecimal.ZERO : new BigDecimal(payOfftake).divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal goodsNum = BigDecimal.valueOf(skuOrder.getItemNum());
        disContractGoodsDomain.setContractGoodsPrice(totalRefund.divide(goodsNum, 2, BigDecimal.ROUND_HALF_UP));
        // A zero or negative paid price falls back to the original unit price. The gtype check
        // always passes here, because gtype was just set to "0".
        if(null == disContractGoodsDomain.getContractGoodsPrice() || (disContractGoodsDomain.getContractGoodsPrice().compareTo(BigDecimal.ZERO) <= 0 && !"1".equals(disContractGoodsDomain.getContractGoodsGtype()))){
            disContractGoodsDomain.setContractGoodsPrice(disContractGoodsDomain.getPricesetNprice());
        }
        // 商品采购数量
        disContractGoodsDomain.setGoodsCamount(goodsNum);
        disContractGoodsDomain.setGoodsNum(goodsNum);
        // 原币金额
        disContractGoodsDomain.setContractGoodsInmoney(disContractGoodsDomain.getPricesetNprice().multiply(goodsNum));
        disContractGoodsDomain.setContractGoodsMoney(disContractGoodsDomain.getContractGoodsPrice().multiply(goodsNum));

        if (null == disContractGoodsDomain.getGoodsNum()) {
            disContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        packageGoodsNum = packageGoodsNum.add(disContractGoodsDomain.getGoodsNum());

        if (null == disContractGoodsDomain.getContractGoodsInmoney()) {
            disContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
        }
        // 商品原币总额度累加
        goodsInmoney = goodsInmoney.add(disContractGoodsDomain.getContractGoodsInmoney());
        if (null == disContractGoodsDomain.getContractGoodsMoney()) {
            disContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
        }
        // 实付总额度
        goodsMoney = goodsMoney.add(disContractGoodsDomain.getContractGoodsMoney());
        // 折扣总额度累加
        if (null == disContractGoodsDomain.getContractGoodsPefinmoney()) {
            disContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
        }
        goodsPef = goodsPef.add(disContractGoodsDomain.getContractGoodsPefinmoney());
        if (null == disContractGoodsDomain.getGoodsWeight()) {
            disContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        packageGoodsWeight = packageGoodsWeight.add(disContractGoodsDomain.getGoodsWeight());
        goodsDomainList.add(disContractGoodsDomain);

        disPackageDomain.setGoodsWeight(packageGoodsWeight);
        disPackageDomain.setGoodsNum(packageGoodsNum);
        disPackageDomain.setMemberBcode(disContractDomain.getMemberBcode());
        disPackageDomain.setMemberBname(disContractDomain.getMemberBname());
        // The package's GoodsMoney receives the original total, PricesetRefrice the discount, and
        // both GoodsPmoney and GoodsInmoney the paid total.
        disPackageDomain.setGoodsMoney(goodsInmoney);
        disPackageDomain.setPricesetRefrice(goodsPef);
        disPackageDomain.setGoodsPmoney(goodsMoney);
        disPackageDomain.setGoodsInmoney(goodsMoney);
        return goodsDomainList;
    }

    /**
     * 设置订单属性
     *
     * @param disContractDomain
     * @param contractproKey
     * @param contractproValue
     * @param contractproName
     */
    private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue, String contractproName) {
        // Same as the five-argument form, with value1 left null.
        setContractPro(disContractDomain, contractproKey, contractproValue, contractproName, null);
    }

    /**
     * 设置订单属性
     *
     * @param disContractDomain
     * @param contractproKey
     * @param contractproValue
     * @param contractproName
     * @param contractproValue1
     */
    private void setContractPro(DisContractDomain disContractDomain, String contractproKey, String contractproValue, String contractproName, String contractproValue1) {
        // Silently skips the property when the contract is null or when the key or display name is
        // blank.
        if (null == disContractDomain || StringUtils.isBlank(contractproKey) || StringUtils.isBlank(contractproName)) {
            return;
        }
        DisContractproDomain contractproDomain = new DisContractproDomain();
        contractproDomain.setContractproKey(contractproKey);
        contractproDomain.setContractproValue(contractproValue);
        contractproDomain.setContractproName(contractproName);
        contractproDomain.setContractproValue1(contractproValue1);
        setContractPro(disContractDomain, contractproDomain);
    }
    /**
     * 设置订单属性
     *
     * @param disContractDomain
     * @param disContractproDomain
     */
    private void setContractPro(DisContractDomain disContractDomain, DisContractproDomain disContractproDomain) {
        if (null == disContractDomain || null == disContractproDomain) {
            return;
        }
        // The property list is created on first use and attached to the contract, so later calls
        // append to the same list.
        List<DisContractproDomain> disContractproDomainList = disContractDomain.getOcContractproDomainList();
        if (null == disContractproDomainList) {
            disContractproDomainList = new ArrayList<DisContractproDomain>();
            disContractDomain.setOcContractproDomainList(disContractproDomainList);
        }
        disContractproDomainList.add(disContractproDomain);
    }

    /**
     * 返回结果
     * @param code
     * @param msg
     * @return
     */
    private String resultReturn(Integer code,String msg){
        // Builds the JSON text by concatenation, inserting msg as given; for example, (0,
        // "success") gives {"code":0,"msg":"success"}.
        String result = "{\"code\":"+ code + ",\"msg\":\""+msg+"\"}";
        return result;
    }

    private String payType(Integer payType){
        // A null code is logged and yields null, so the caller leaves FaccountName unset.
        if(null==payType){
            logger.error(SYS_CODE+".payType","param is null");
            return null;
        }
        String faccountName="";
        // Codes 0, 1 and 2 map to fixed payment labels, 0 being the cash-on-delivery label; any
        // other code yields "未知".
        switch (payType.intValue()){
            case 0:
                faccountName="货到付款";
                break;
            case 1:
                faccountName="微信";
                break;
            case 2:
                faccountName="支付宝";
                break;
            default:
                faccountName="未知";
                break;
        }
        return faccountName;
    }

    private QueryResult<DisContractDomain> queryContractPage(String contractObillcode, String channelCode, String tenantCode) {
        // A blank order id, channel or tenant returns an empty QueryResult without a remote call.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractObillcode) || StringUtils.isBlank(channelCode)){
            return new QueryResult<DisContractDomain>();
        }
        String apiCode = "dis.contract.queryContractPage";
        Map<String, Object> paramMap = new HashMap<>();
        // fuzzy false requests an exact match on the parent order id. The filter is serialized to
        // JSON under the single key "map", in the form the query api reads.
        paramMap.put("fuzzy", false);
        paramMap.put("contractObillcode", contractObillcode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        Map<String, Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<DisContractDomain> queryResult = getQueryResutl(apiCode, map, DisContractDomain.class);
        logger.error(SYS_CODE + ".queryContractPage.", "queryResult" + "=" + JsonUtil.buildNormalBinder().toJson(queryResult));
        return queryResult;
    }

}
