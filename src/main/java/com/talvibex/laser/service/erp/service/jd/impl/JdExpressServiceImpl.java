/*
 * Wraps the carrier's open logistics API, using its SDK, for dispatch notes: it pre-checks and
 * creates shipping orders, queries and subscribes to tracking, and handles tracking callbacks.
 * Each outbound method follows the same path: validate the input, get the shared API client, load
 * the tenant's config map, build the SDK request, attach an OAuth2 plugin built from the config's
 * key, secret and token, then execute. Each returns the strings "success" or "error" in place of
 * throwing. The client and the per-tenant config maps are cached in fields, and loadExpressConfig
 * can refresh them. After a successful order creation, and when a callback arrives, results are
 * pushed back through internal service calls that update the package, the contract and the
 * dispatch log.
 */
package com.talvibex.laser.service.erp.service.jd.impl;

import com.lop.open.api.sdk.DefaultDomainApiClient;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.CommonCargoInfo;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.CommonCheckPreCreateOrderResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.CommonCreateOrderRequest;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.Contact;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.Response;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCreateOrderResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonProductInfo;
import com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1.CommonOrderTraceRequest;
import com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1.CommonOrderTraceResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonSubscribeTraceApi.commonSubscribeTraceV1.CommonSubscribeTraceRequest;
import com.lop.open.api.sdk.plugin.LopPlugin;
import com.lop.open.api.sdk.plugin.factory.OAuth2PluginFactory;
import com.lop.open.api.sdk.request.ECAP.EcapV1OrdersCreateLopRequest;
import com.lop.open.api.sdk.request.ECAP.EcapV1OrdersPrecheckLopRequest;
import com.lop.open.api.sdk.request.ECAP.EcapV1OrdersTraceQueryLopRequest;
import com.lop.open.api.sdk.request.ECAP.EcapV1OrdersTraceSubscribeLopRequest;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersCreateLopResponse;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersPrecheckLopResponse;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersTraceQueryLopResponse;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersTraceSubscribeLopResponse;
import com.talvibex.laser.service.erp.domain.OcPackageReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.erp.service.jd.JdExpressService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.kafka.common.errors.ApiException;
import org.springframework.stereotype.Service;

/**
 * 京东物流服务
 */
@Service("jdExpressService")
public class JdExpressServiceImpl extends BaseServiceImpl implements JdExpressService {

    /**
     * Prefix for every log key written by this class, so its entries can be filtered together.
     */
    private String SYS_CODE = "as.JdExpressServiceImpl";
    /**
     * Static, so one monitor is shared by every instance; it guards creation and replacement of
     * client.
     */
    private static Object lock = new Object();
    /**
     * Created lazily from the URL setting of whichever tenant calls first, then reused for every
     * later call regardless of tenant, until loadExpressConfig with type "1" replaces it.
     */
    private DefaultDomainApiClient client;
    private volatile Map<String, String> configCacheMap;
    /**
     * Per-tenant config cache, keyed by tenant code. It is filled by getAppConfig and
     * loadExpressConfig, and is concurrent because requests for different tenants can read and
     * write it at the same time.
     */
    private final Map<String, Map<String, String>> tenantConfigCacheMap = new ConcurrentHashMap<>();

    /**
     * Returns the shared client, building it on first use. The whole check-and-create runs under
     * the static lock, so two threads cannot both build a client. If the URL setting is blank,
     * nothing is cached and null is returned, so the next call tries again.
     */
    private DefaultDomainApiClient getDefaultDomainApiClient(String tenantCode) {
        synchronized (lock) {
            if (null == this.client) {
                // A blank tenant falls back to the same hard-coded tenant code that getAppConfig
                // and the callback handler use.
                if (StringUtils.isBlank(tenantCode)) {
                    tenantCode = "598228116340027484";
                }
                // The URL is stored in the flag settings with type and code both equal to
                // "JD_ENV_URL".
                String jdUrl = getDdFlagSetting(tenantCode, "JD_ENV_URL", "JD_ENV_URL");
                if (StringUtils.isNotBlank(jdUrl)) {
                    client = new DefaultDomainApiClient(jdUrl, 3000, 15000);
                }
            }
            // Logs the server URL actually in use, or null when no client could be built.
            logger.info(SYS_CODE + ".getDefaultDomainApiClient.url", null == client ? null : client.getServerUrl());
            return this.client;
        }
    }

    /**
     * Sends the dispatch note to the carrier's pre-check endpoint without creating an order.
     * Sender details come from the tenant config, receiver details from the note, and the goods
     * are collapsed into one cargo entry. Returns "success" only when the response result is
     * present and flagged successful. Validation, client, config and remote failures all return
     * "error".
     */
    @Override
    public String commonCheckPreCreateOrder(SgSendgoodsDomain sgSendgoodsDomain) {
        // checkSgSendgoods returns true when the note is invalid, so a true result here means
        // reject.
        if (checkSgSendgoods(sgSendgoodsDomain)) {
            logger.error(SYS_CODE + ".commonCheckPreCreateOrder.param", "param is  null");
            return "error";
        }
        // 订单
        String orderKey = "【" + sgSendgoodsDomain.getContractBillcode() + "==" + sgSendgoodsDomain.getSendgoodsCode() + "】";
        String tenantCode = sgSendgoodsDomain.getTenantCode();
        // The client must exist before any request can be sent; a missing URL setting stops the
        // call here.
        DefaultDomainApiClient jdApiClient = getDefaultDomainApiClient(tenantCode);
        if (null == jdApiClient) {
            logger.error(SYS_CODE + ".commonCheckPreCreateOrder." + orderKey, "getDefaultDomainApiClient null");
            return "error";
        }
        // The config map holds the credentials and the sender identity. getAppConfig only returns
        // a map whose key, secret and token are non-blank.
        Map<String, String> sendConfigMap = getAppConfig(sgSendgoodsDomain.getTenantCode());
        if (MapUtil.isEmpty(sendConfigMap)) {
            logger.error(SYS_CODE + ".commonCheckPreCreateOrder." + orderKey, "getAppConfig null");
            return "error";
        }
        // String.valueOf turns a missing key into the literal text "null", so an absent sendName,
        // sendPhone or sendAddress is sent as that word and not as an empty value.
        String sendCustomerNo = String.valueOf(sendConfigMap.get("sendCustomerNo"));
        String sendAppKey = String.valueOf(sendConfigMap.get("sendAppKey"));
        String sendAppSecret = String.valueOf(sendConfigMap.get("sendAppSecret"));
        String sendAccessToken = String.valueOf(sendConfigMap.get("sendAccessToken"));
        String sendName = String.valueOf(sendConfigMap.get("sendName"));
        String sendPhone = String.valueOf(sendConfigMap.get("sendPhone"));
        String sendAddress = String.valueOf(sendConfigMap.get("sendAddress"));
        
        // The precheck request wraps the DTO. The Contact and cargo classes here come from the
        // precheck package of the SDK, not the create-order package used below.
        EcapV1OrdersPrecheckLopRequest request = new EcapV1OrdersPrecheckLopRequest();
        CommonCreateOrderRequest requestDTO=new CommonCreateOrderRequest();
        //发件人信息
        Contact senderContact=new Contact();
        senderContact.setName(sendName);
        senderContact.setMobile(sendPhone);
        senderContact.setFullAddress(sendAddress);
        //收件人信息
        Contact receiverContact=new Contact();
        receiverContact.setName(sgSendgoodsDomain.getGoodsReceiptMem());
        receiverContact.setMobile(sgSendgoodsDomain.getGoodsReceiptPhone());
        receiverContact.setFullAddress(sgSendgoodsDomain.getGoodsReceiptArrdess());
      
        if (sgSendgoodsDomain == null || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
        	
		} else {
			// All goods lines are merged into one cargo entry whose quantity is always 1, whatever
			// the number of lines or amounts.
			BigDecimal goodsWeightAll = BigDecimal.ZERO;
			BigDecimal quantity = BigDecimal.ONE;
			String goodsStr = "";
			for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
				if (null == sendgoodsGoodsDomain.getGoodsOneweight()) {
					sendgoodsGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
				}
				// Total weight is the sum over lines of unit weight times amount. For example,
				// lines of 250 × 2 and 1500 × 1 give 2000.
				goodsWeightAll = goodsWeightAll.add(sendgoodsGoodsDomain.getGoodsOneweight().multiply(sendgoodsGoodsDomain.getGoodsCamount()));
				// Cargo name is each goods name followed by a semicolon, e.g. "Bolt;Nut;" for two
				// lines.
				goodsStr += sendgoodsGoodsDomain.getGoodsName() + ";";

			}
			CommonCargoInfo commonCargoInfo = new CommonCargoInfo();
			commonCargoInfo.setName(goodsStr);
			commonCargoInfo.setQuantity(quantity.intValue());
			// The summed weight is divided by 1000 and rounded half up to two places. For example,
			// 2000 becomes 2.00 and 1234.5 becomes 1.23.
			commonCargoInfo.setWeight(goodsWeightAll.divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_UP));
			requestDTO.setCargoes(Collections.singletonList(commonCargoInfo));
		}
        // The order-origin value 1 and the customer code from the config are set the same way in
        // every request this class sends.
        requestDTO.setOrderOrigin(1);
        requestDTO.setCustomerCode(sendCustomerNo);//customerCode
        requestDTO.setReceiverContact(receiverContact);
        requestDTO.setSenderContact(senderContact);
        request.setRequest(requestDTO);
        
        // Authentication is carried by the OAuth2 plugin built per call from the tenant's app key,
        // secret and access token. Nothing is cached, so a changed token takes effect on the next
        // config load.
        LopPlugin lopPlugin = OAuth2PluginFactory.produceLopPlugin(sendAppKey, sendAppSecret, sendAccessToken);
        request.addLopPlugin(lopPlugin);
        try {
            logger.info(SYS_CODE + ".commonCheckPreCreateOrder.request" + orderKey, JsonUtil.buildNormalBinder().toJson(request));
            // Any exception from the SDK call, or from the JSON logging around it, is caught below
            // and turned into "error".
            EcapV1OrdersPrecheckLopResponse execute = jdApiClient.execute(request);
            Response<CommonCheckPreCreateOrderResponse> result = execute.getResult();
            logger.info(SYS_CODE + ".commonCheckPreCreateOrder.result" + orderKey, JsonUtil.buildNormalBinder().toJson(result));
            // A response without a result, or with success false, counts as a rejected pre-check.
            if(null == result || !result.getSuccess()) {
                return "error";
            }
        } catch (Exception e) {
            // The exception is logged with the order key, the contract bill code plus the dispatch
            // code, so a failure can be traced to its note.
            logger.error(SYS_CODE + ".commonCheckPreCreateOrder.requestException" + orderKey, e);
            return "error";
        }
        // Reached only when the remote pre-check reported success.
        return "success";
    }

    /**
     * Creates the real shipping order using the contract bill code as the merchant order id. On
     * success it writes the returned waybill code onto the contract's first package, if that
     * package has no bill number yet, and then advances the contract. Returns "error" on invalid
     * input, a missing client or config, a rejected response, or any exception thrown while
     * creating or updating. Returns "success" otherwise, including when no package needed
     * updating.
     */
    @Override
    public String commonCreateOrder(SgSendgoodsDomain sgSendgoodsDomain) {
        if (checkSgSendgoods(sgSendgoodsDomain)) {
            logger.error(SYS_CODE + ".commonCreateOrder.param", "param is  null");
            return "error";
        }
        // 订单
        String orderKey = "【" + sgSendgoodsDomain.getContractBillcode() + "==" + sgSendgoodsDomain.getSendgoodsCode() + "】";
        String tenantCode = sgSendgoodsDomain.getTenantCode();
        DefaultDomainApiClient jdApiClient = getDefaultDomainApiClient(tenantCode);
        if (null == jdApiClient) {
            logger.error(SYS_CODE + ".commonCreateOrder." + orderKey, "getDefaultDomainApiClient null");
            return "error";
        }
        Map<String, String> sendConfigMap = getAppConfig(sgSendgoodsDomain.getTenantCode());
        if (MapUtil.isEmpty(sendConfigMap)) {
            logger.error(SYS_CODE + ".commonCreateOrder." + orderKey, "getAppConfig null");
            return "error";
        }
        String sendCustomerNo = String.valueOf(sendConfigMap.get("sendCustomerNo"));
        String sendAppKey = String.valueOf(sendConfigMap.get("sendAppKey"));
        String sendAppSecret = String.valueOf(sendConfigMap.get("sendAppSecret"));
        String sendAccessToken = String.valueOf(sendConfigMap.get("sendAccessToken"));
        String sendName = String.valueOf(sendConfigMap.get("sendName"));
        String sendPhone = String.valueOf(sendConfigMap.get("sendPhone"));
        String sendAddress = String.valueOf(sendConfigMap.get("sendAddress"));
        String autoSubscribe = String.valueOf(sendConfigMap.get("autoSubscribe"));// 自动开启物流订阅
        // The create-order SDK has its own request, Contact and cargo classes, with the same
        // simple names as the precheck ones, so they are written fully qualified to avoid import
        // clashes.
        com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCreateOrderRequest request = new com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCreateOrderRequest();
        //商家订单号【此处采用合同单号】
        request.setOrderId(sgSendgoodsDomain.getContractBillcode()); 
        //发件人信息
        com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.Contact senderContact=new com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.Contact();
        senderContact.setName(sendName);
        senderContact.setMobile(sendPhone);
        senderContact.setFullAddress(sendAddress);
        request.setSenderContact(senderContact);
        //收件人信息
        com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.Contact receiverContact=new com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.Contact();
        receiverContact.setFullAddress(sgSendgoodsDomain.getGoodsReceiptArrdess());
        receiverContact.setName(sgSendgoodsDomain.getGoodsReceiptMem());
        receiverContact.setMobile(sgSendgoodsDomain.getGoodsReceiptPhone());
        request.setReceiverContact(receiverContact);
        request.setOrderOrigin(1);
		request.setCustomerCode(sendCustomerNo);
		request.setSettleType(3);
		CommonProductInfo commonProductInfo = new CommonProductInfo();
		//京东产品设置
		commonProductInfo.setProductCode("ed-m-0001");
		request.setProductsReq(commonProductInfo);
		
        if (sgSendgoodsDomain == null || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
		} else {
			BigDecimal goodsWeightAll = BigDecimal.ZERO;
			BigDecimal quantity = BigDecimal.ONE;
			String goodsStr = "";
			com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCargoInfo commonCargoInfo = new com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCargoInfo();
			
			for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
				if (null == sendgoodsGoodsDomain.getGoodsOneweight()) {
					sendgoodsGoodsDomain.setGoodsOneweight(BigDecimal.ZERO);
				}
				goodsWeightAll = goodsWeightAll.add(sendgoodsGoodsDomain.getGoodsOneweight().multiply(sendgoodsGoodsDomain.getGoodsCamount()));
				// Each goods line adds "【goodsNo】name     *amount;" and a newline. For example,
				// goods G01 "Bolt" × 2 gives "【G01】Bolt     *2;\n".
				goodsStr += "【" + sendgoodsGoodsDomain.getGoodsNo() + "】" + sendgoodsGoodsDomain.getGoodsName() + "     *" + sendgoodsGoodsDomain.getGoodsCamount() + ";\n";
			}
			commonCargoInfo.setName(goodsStr);
			// As in the pre-check, all lines become one cargo with quantity 1 and weight equal to
			// the summed line weights divided by 1000, rounded to two places.
			commonCargoInfo.setQuantity(quantity.intValue());
			commonCargoInfo.setWeight(goodsWeightAll.divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_UP));
			// Volume is always sent as 1, whatever the goods are.
			commonCargoInfo.setVolume(new BigDecimal(1));
			request.setCargoes(Collections.singletonList(commonCargoInfo));
		}
        // Only the exact config value "open" enables the flag. Any other value, or a missing key
        // (which valueOf turns into "null"), leaves the extend props unset.
        if ("open".equals(autoSubscribe)) {
			Map<String, String> extendMap = new HashMap<String, String>();
			extendMap.put("autoSubscribe", "1");// 自动开启物流订阅
			request.setExtendProps(extendMap);
		}
        EcapV1OrdersCreateLopRequest ecapV1OrdersCreateLopRequest=new EcapV1OrdersCreateLopRequest();
        ecapV1OrdersCreateLopRequest.setRequest(request);
        // Reads the same tenant config a second time. It normally comes from tenantConfigCacheMap,
        // and an empty result still aborts before the request is sent.
        Map<String, String> configMap = getAppConfig(sgSendgoodsDomain.getTenantCode());
        if (MapUtil.isEmpty(configMap)) {
            logger.error(SYS_CODE + ".commonCreateOrder." + sgSendgoodsDomain.getSendgoodsCode(), "getAppConfig null");
            return "error";
        }
        // Signs the create request with the credentials read at the start of the method.
        LopPlugin lopPlugin = OAuth2PluginFactory.produceLopPlugin(sendAppKey, sendAppSecret, sendAccessToken);
        ecapV1OrdersCreateLopRequest.addLopPlugin(lopPlugin);
        try {
            logger.info(SYS_CODE + ".commonCreateOrder.request" + orderKey, JsonUtil.buildNormalBinder().toJson(request));
            EcapV1OrdersCreateLopResponse response = jdApiClient.execute(ecapV1OrdersCreateLopRequest);
            com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.Response<CommonCreateOrderResponse> result = response.getResult();
           
            logger.info(SYS_CODE + ".commonCreateOrder.result" + orderKey, JsonUtil.buildNormalBinder().toJson(result));
            //有成功才更新
            if(null ==result || !result.getSuccess()) {
                // Nothing local is changed unless the remote order was created successfully.
                return "error";
            }
            // The waybill code returned by the carrier is what gets stored as the package bill
            // number. A result without data throws here and ends up as "error".
            String wayBillCode = result.getData().getWaybillCode();
            
            // The same map is first used as the package query filter (contract, channel, tenant).
            // If a package is found, it is then extended into the update payload.
            Map<String, Object> packageExpressDomain = new HashMap<String, Object>();
            packageExpressDomain.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
            packageExpressDomain.put("channelCode", sgSendgoodsDomain.getChannelCode());
            packageExpressDomain.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            Map<String, Object> invokeMap = new HashMap<String, Object>();
            // Internal routes here take their filter as a JSON string under the key "map".
            invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(packageExpressDomain));

            // Only the first package returned is considered, even if the contract has several.
            QueryResult<OcPackageReDomain> queryResutl = getQueryResutl("oc.contract.queryPackagePage", invokeMap, OcPackageReDomain.class);
            if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
                // A package that already has a bill number is left alone, so a repeated create
                // does not overwrite an existing waybill or advance the contract twice.
                if (StringUtils.isBlank(queryResutl.getList().get(0).getPackageBillno())) {
                    // The invoke map is reused, so it is cleared before each new call to keep keys
                    // from the previous call from leaking in.
                    invokeMap.clear();
                    OcPackageReDomain ocPackageDomain = queryResutl.getList().get(0);
                    packageExpressDomain.put("packageCode", ocPackageDomain.getPackageCode());
                    packageExpressDomain.put("dataState", ocPackageDomain.getDataState());

                    // The carrier waybill code becomes the package bill number, with a fixed
                    // carrier code and name.
                    packageExpressDomain.put("packageBillno", wayBillCode);
                    // 快递公司
                    packageExpressDomain.put("expressCode", "JD");
                    packageExpressDomain.put("expressName", "京东物流");
                    // The update route expects the whole package payload as JSON under
                    // "packageExpressDomain".
                    invokeMap.put("packageExpressDomain", JsonUtil.buildNormalBinder().toJson(packageExpressDomain));
                    // 关联包裹快递数据
                    internalInvoke("oc.contract.updatePackageExpress", invokeMap);

                    // Cleared again so the contract-advance payload carries only the system user
                    // fields and the state marker.
                    invokeMap.clear();
                    //发货结果传给上游
                    invokeMap.put("userCode", "system");
                    invokeMap.put("userName", "system");
                    invokeMap.put("dataStateStr1", "omsSendGoods");
                    // Runs only after the package has been linked to its waybill, and only when
                    // both the contract code and the tenant are non-blank, as checked inside
                    // updateOcContractNext.
                    updateOcContractNext(sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getTenantCode(), invokeMap);
                }

            }
        } catch (Exception e) {
            // Only the exception message is logged here, unlike the other methods, which log the
            // whole exception.
            logger.error(SYS_CODE + ".commonCreateOrder.requestException" + orderKey, e.getMessage());
            return "error";
        }
        return "success";
    }

    /**
     * Fetches tracking events by contract number, waybill number or both. Returns the events
     * serialized as a JSON string, or the literal "error". Callers must check for that string
     * before parsing.
     */
    @Override
    public String queryExpressLocus(String contractNo, String expressNo, String tenantCode) {
        // At least one of the two numbers and the tenant must be non-blank.
        if ((StringUtils.isBlank(contractNo) && StringUtils.isBlank(expressNo)) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryExpressLocus.param", "param is  null");
            return "error";
        }
        // 订单
        String orderKey = "【" + contractNo + "==" + expressNo + "】";
        DefaultDomainApiClient jdApiClient = getDefaultDomainApiClient(tenantCode);
        if (null == jdApiClient) {
            logger.error(SYS_CODE + ".queryExpressLocus." + orderKey, "getDefaultDomainApiClient null");
            return "error";
        }
        Map<String, String> sendConfigMap = getAppConfig(tenantCode);
        if (MapUtil.isEmpty(sendConfigMap)) {
            logger.error(SYS_CODE + ".queryExpressLocus." + orderKey, "getAppConfig null");
            return "error";
        }
        String sendCustomerNo = String.valueOf(sendConfigMap.get("sendCustomerNo"));
        String sendAppKey = String.valueOf(sendConfigMap.get("sendAppKey"));
        String sendAppSecret = String.valueOf(sendConfigMap.get("sendAppSecret"));
        String sendAccessToken = String.valueOf(sendConfigMap.get("sendAccessToken"));
        CommonOrderTraceRequest request = new CommonOrderTraceRequest();
        // Each identifier is set only when it is present, so a query can run on the order code
        // alone or the waybill alone.
        if (StringUtils.isNotBlank(contractNo)) {
            request.setOrderCode(contractNo);
        }
        if (StringUtils.isNotBlank(expressNo)) {
            request.setWaybillCode(expressNo);
        }

        request.setOrderOrigin(1);
        request.setCustomerCode(sendCustomerNo);// customerCode
        EcapV1OrdersTraceQueryLopRequest ecapV1OrdersTraceQueryLopRequest=new EcapV1OrdersTraceQueryLopRequest();
        ecapV1OrdersTraceQueryLopRequest.setCommonOrderTraceRequest(request);
		LopPlugin lopPlugin = OAuth2PluginFactory.produceLopPlugin(sendAppKey, sendAppSecret, sendAccessToken);
		ecapV1OrdersTraceQueryLopRequest.addLopPlugin(lopPlugin);
        try {
            logger.info(SYS_CODE + ".queryExpressLocus.params" + orderKey, JsonUtil.buildNormalBinder().toJson(ecapV1OrdersTraceQueryLopRequest));
            EcapV1OrdersTraceQueryLopResponse response = jdApiClient.execute(ecapV1OrdersTraceQueryLopRequest);
            logger.info(SYS_CODE + ".queryExpressLocus.result" + orderKey, JsonUtil.buildNormalBinder().toJson(response));
            com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1.Response<CommonOrderTraceResponse> result = response.getResult();
            if (null == result || !result.getSuccess()) {
                return "error";
            }
            // Only the trace detail list is returned. A successful result without data throws and
            // is reported as "error".
            return JsonUtil.buildNormalBinder().toJson(result.getData().getTraceDetails());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryExpressLocus.requestException" + orderKey, e);
            return "error";
        }
    }

	/**
	 * Subscribes the carrier to push tracking updates for an already shipped note, identified by
	 * contract code and package bill number. Returns "success" or "error" like the other outbound
	 * calls.
	 */
	@Override
	public String subscribeExpressLocus(SgSendgoodsDomain sgSendgoodsDomain) {
		// Unlike checkSgSendgoods, goods lines are not required here, but the package bill number
		// and the receiver phone must be present.
		if (null == sgSendgoodsDomain
				|| org.apache.commons.lang3.StringUtils.isAnyBlank(sgSendgoodsDomain.getContractBillcode(), sgSendgoodsDomain.getSendgoodsCode(),
						sgSendgoodsDomain.getTenantCode(), sgSendgoodsDomain.getGoodsReceiptPhone(),
						sgSendgoodsDomain.getPackageBillno())) {
			logger.error(SYS_CODE + ".subscribeExpressLocus.param", "param is  null");
			return "error";
		}
		// 订单
		String orderKey = "【" + sgSendgoodsDomain.getContractBillcode() + "==" + sgSendgoodsDomain.getSendgoodsCode() + "】";
		String tenantCode = sgSendgoodsDomain.getTenantCode();
		DefaultDomainApiClient jdApiClient = getDefaultDomainApiClient(tenantCode);
		if (null == jdApiClient) {
			logger.error(SYS_CODE + ".subscribeExpressLocus." + orderKey, "getDefaultDomainApiClient null");
			return "error";
		}
		Map<String, String> sendConfigMap = getAppConfig(tenantCode);
		if (MapUtil.isEmpty(sendConfigMap)) {
			logger.error(SYS_CODE + ".queryExpressLocus." + orderKey, "getAppConfig null");
			return "error";
		}
		String sendCustomerNo = String.valueOf(sendConfigMap.get("sendCustomerNo"));
		String sendAppKey = String.valueOf(sendConfigMap.get("sendAppKey"));
		String sendAppSecret = String.valueOf(sendConfigMap.get("sendAppSecret"));
		String sendAccessToken = String.valueOf(sendConfigMap.get("sendAccessToken"));
		
		CommonSubscribeTraceRequest request = new CommonSubscribeTraceRequest();
		request.setOrderCode(sgSendgoodsDomain.getContractBillcode());

		// 手机号只取后4位
		String goodsReceiptPhone = sgSendgoodsDomain.getGoodsReceiptPhone();
		// Only the last four characters of the phone are sent. For example, "13800001234" becomes
		// "1234", and a value of four characters or fewer is sent unchanged.
		if (StringUtils.isNotBlank(goodsReceiptPhone) && goodsReceiptPhone.length() > 4) {
			goodsReceiptPhone = goodsReceiptPhone.substring(goodsReceiptPhone.length() - 4);
		}
		request.setMobile(goodsReceiptPhone);
		// The package bill number set by commonCreateOrder is the waybill being subscribed.
		request.setWaybillCode(sgSendgoodsDomain.getPackageBillno());
		request.setOrderOrigin(1);
		request.setCustomerCode(sendCustomerNo);// customerCode

		EcapV1OrdersTraceSubscribeLopRequest ecapV1OrdersTraceSubscribeLopRequest=new EcapV1OrdersTraceSubscribeLopRequest();
		ecapV1OrdersTraceSubscribeLopRequest.setRequest(request);
		
		LopPlugin lopPlugin = OAuth2PluginFactory.produceLopPlugin(sendAppKey, sendAppSecret, sendAccessToken);
		ecapV1OrdersTraceSubscribeLopRequest.addLopPlugin(lopPlugin);
		try {
			logger.info(SYS_CODE + ".subscribeExpressLocus.params" + orderKey, ecapV1OrdersTraceSubscribeLopRequest);
			EcapV1OrdersTraceSubscribeLopResponse response = jdApiClient.execute(ecapV1OrdersTraceSubscribeLopRequest);
			logger.info(SYS_CODE + ".subscribeExpressLocus.result" + orderKey, JsonUtil.buildNormalBinder().toJson(response));
			com.lop.open.api.sdk.domain.ECAP.CommonSubscribeTraceApi.commonSubscribeTraceV1.Response<String> result = response.getResult();
			if (null == result || !result.getSuccess()) {
				return "error";
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".subscribeExpressLocus.requestException" + orderKey, e);
			return "error";
		}
		return "success";
	}

    /**
     * Handles a tracking push: it parses the JSON body, ignores any state outside the five listed
     * codes, finds the matching dispatch note and, for three of the codes, records a dispatch log
     * entry. Blank input or an unknown contract throws, so the caller sees a failure. Ignored
     * states return "ignoreState" and handled ones return "success".
     */
    @Override
    public String expressLocusReceive(String resStream) {

        // A blank body is rejected by throwing, not by returning "error" as the outbound methods
        // do.
        if (StringUtils.isBlank(resStream)) {
            throw new ApiException("expressLocusReceive.参数为空");
        }

        logger.info(SYS_CODE + ".expressLocusReceive.data", resStream);

        JSONObject resObj = JSONObject.json2object(resStream);

        // String.valueOf makes a missing "state" the text "null", which matches no listed code and
        // so is ignored.
        String state = String.valueOf(resObj.get("state"));
        if (!org.apache.commons.lang3.StringUtils.equalsAny(state, "200001", "200052", "11000", "10034", "10035")) {
            return "ignoreState";
        }

        // orderId is the merchant order id, which commonCreateOrder set to the contract bill code,
        // so it is used to look up the dispatch note.
        String contractBillcode = String.valueOf(resObj.get("orderId"));
        String waybillCode = String.valueOf(resObj.get("waybillCode"));
        String operationTime = String.valueOf(resObj.get("operationTime"));
        // The tenant is fixed here and not taken from the callback, so lookups only find notes of
        // this tenant.
        String tenantCode="598228116340027484";

        // Builds a filter map from the comma-separated field names paired in order with the values
        // array.
        Map<String, Object> queryParamMap = getQueryParamMap("contractBillcode,tenantCode", new Object[] {contractBillcode, tenantCode});
        HashMap<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryParamMap));
            }
        };
        // Looks up dispatch notes matching the contract code and the tenant.
        QueryResult<SgSendgoodsDomain> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoodsDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {

            logger.error(SYS_CODE + ".expressLocusReceive.notFoundData", JsonUtil.buildNormalBinder().toJson(queryParamMap));
            throw new ApiException("expressLocusReceive.未找到发货单数据");
        }
        // When several dispatch notes share the contract code, only the first is updated.
        SgSendgoodsDomain sgSendgoodsDomain = queryResutl.getList().get(0);
        // Codes 200001, 10034 and 10035 each write a log entry with its own log name. Codes 200052
        // and 11000 are accepted and acknowledged but change nothing.
        switch (state) {
            case "200001":
                sendSendgoodsGoodsExpress(sgSendgoodsDomain, "已发货", waybillCode, operationTime);
                break;
            case "200052":
                break;
            case "11000":
            	break;
            case "10034":
            	sendSendgoodsGoodsExpress(sgSendgoodsDomain, "已完成", waybillCode, operationTime);
                break;
            case "10035":
            	sendSendgoodsGoodsExpress(sgSendgoodsDomain, "已拒收", waybillCode, operationTime);
                break;
        }

        return "success";
    }

    /**
     * Refreshes cached settings for a tenant. Type "0", or a blank type, reloads the config map;
     * type "1" rebuilds the shared client from the tenant's URL setting. A blank tenant does
     * nothing.
     */
    @Override
    public void loadExpressConfig(String tenantCode, String type) {
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        if (StringUtils.isBlank(type)) {
            type = "0";
        }
        if ("0".equals(type)) {
            // Unlike getAppConfig, this reload does not check for the key, secret and token, so an
            // incomplete config can replace a complete one in the cache.
            String configStr = getDdFlagSetting(tenantCode, "JD_ENV_CONFIG", "JD_ENV_CONFIG");
            if (StringUtils.isNotBlank(configStr)) {
                Map<String, String> configMap = JsonUtil.buildNormalBinder().getJsonToMap(configStr, String.class, String.class);
                Map<String, String> newConfigMap = new HashMap<>(configMap);
                // The map is copied before caching and stored both per tenant and in the single
                // latest-config field.
                tenantConfigCacheMap.put(tenantCode, newConfigMap);
                configCacheMap = newConfigMap;
            }
        } else if ("1".equals(type)) {
            // A blank URL leaves the existing client in place.
            String jdUrl = getDdFlagSetting(tenantCode, "JD_ENV_URL", "JD_ENV_URL");
            if (StringUtils.isNotBlank(jdUrl)) {
                synchronized (lock) {
                    // Replacement happens under the same lock that getDefaultDomainApiClient uses,
                    // so callers see either the old or the new client, never a half-built one.
                    client = new DefaultDomainApiClient(jdUrl, 1000, 15000);
                }
            }
        } else {
            logger.info(SYS_CODE + ".loadExpressConfig.data", type);
            try {
                WebUtils.doPostJson(type, new HashMap<String, String>() {
                    {
                        put("test", "test");
                    }
                }, 3000, 15000);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Asks the contract engine to move the contract to its next step. The extra fields are passed
     * as JSON under "map". Nothing is sent when the contract code or the tenant is blank.
     */
    private void updateOcContractNext(String contractBillcode, String tenantCode, Map<String, Object> mapStr) {
        if (StringUtils.isNotBlank(contractBillcode) && StringUtils.isNotBlank(tenantCode)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
            map.put("contractBillcode", contractBillcode);
            map.put("tenantCode", tenantCode);
            getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", map);
        }
    }

    /**
     * Same pattern as updateOcContractNext, but it advances a dispatch note by its code through
     * the dispatch engine.
     */
    private void updateSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String, Object> mapStr) {
        if (StringUtils.isNotBlank(sendgoodsCode) && StringUtils.isNotBlank(tenantCode)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
            map.put("sendgoodsCode", sendgoodsCode);
            map.put("tenantCode", tenantCode);
            getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext", map);
        }
    }

    /**
     * Records one tracking milestone as a dispatch log entry and sends it to the dispatch engine.
     * It is skipped when a log with the same dispatch code and log name already exists, so
     * repeated callbacks with one state write only once.
     */
    private void sendSendgoodsGoodsExpress(SgSendgoodsDomain sgSendgoodsDomain, String logType, String wayBillCode, String operationTime) {

        // The duplicate check uses the same fixed tenant code as expressLocusReceive.
        Map<String, Object> queryLogParamMap = getQueryParamMap("sendgoodsCode,sendgoodsLogName,tenantCode", new Object[] {sgSendgoodsDomain.getSendgoodsCode(), logType, "598228116340027484"});
        HashMap<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryLogParamMap));
            }
        };
        QueryResult<SgSendgoodsLogDomain> queryResutl = getQueryResutl("sg.sendgoodsLog.querySendgoodsLogPage", sendMap, SgSendgoodsLogDomain.class);
        // An existing entry with this log name means the state was already recorded.
        if (null != queryResutl && ListUtil.isNotEmpty(queryResutl.getList())) {
            return;
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
        try {
            // Copies the dispatch note's matching properties onto the log. If the copy throws, the
            // exception is swallowed and the log is still built with the fields set below.
            BeanUtils.copyAllPropertys(sgSendgoodsLogDomain, sgSendgoodsDomain);
        } catch (Exception e) {
        }
        sgSendgoodsLogDomain.setExpressCode("JD");
        sgSendgoodsLogDomain.setExpressName("京东物流");
        // The waybill from the callback is stored both as bill number and as package name.
        sgSendgoodsLogDomain.setPackageBillno(wayBillCode);// 包裹运单号
        sgSendgoodsLogDomain.setPackageName(wayBillCode);
        sgSendgoodsLogDomain.setSendgoodsLogName(logType);
        // "null" is checked as well as blank because expressLocusReceive builds operationTime with
        // String.valueOf, which yields that text when the field is missing. The value is then
        // converted with the pattern "yyyy-MM-dd HH:mm:ss".
        sgSendgoodsLogDomain.setGmtUse(StringUtils.isBlank(operationTime) || "null".equals(operationTime) ? null : DateUtil.getDateToString(operationTime, "yyyy-MM-dd HH:mm:ss"));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));

        // The engine receives the log as JSON under "sgSendgoodsLogDomain".
        internalInvoke("sg.sendgoodsEngine.sendSendgoodsGoods", paramMap);
    }

  /**
   * Returns the tenant's config map, using the cache first and otherwise loading and validating
   * the JSON flag setting. A blank tenant uses the hard-coded default tenant. Null is returned
   * when the setting is blank, or when the parsed map lacks the app key, secret or access token.
   * Those failures are not cached, so every later call reads the setting again.
   */
  private Map<String, String> getAppConfig(String tenantCode) {
        if(StringUtils.isBlank(tenantCode) ){
            tenantCode="598228116340027484";
        }
        Map<String, String> cachedConfigMap = tenantConfigCacheMap.get(tenantCode);
        // An empty cached map counts as a miss and is reloaded.
        if (MapUtil.isNotEmpty(cachedConfigMap)) {
            return cachedConfigMap;
        }
        // The config is stored as a JSON object of string values under type and code
        // "JD_ENV_CONFIG".
        String configStr = getDdFlagSetting(tenantCode, "JD_ENV_CONFIG", "JD_ENV_CONFIG");
        if (StringUtils.isBlank(configStr)) {
            logger.error(SYS_CODE + ".getAppConfig.configStr", "configStr is null");
            return null;
        }
        Map<String, String> configMap = JsonUtil.buildNormalBinder().getJsonToMap(configStr, String.class, String.class);
        // Only the three credentials are required. Sender name, phone, address and customer number
        // may be absent, and callers then get "null" text from String.valueOf.
        if (MapUtil.isEmpty(configMap) || StringUtils.isBlank(configMap.get("sendAppKey")) || StringUtils.isBlank(configMap.get("sendAppSecret")) || StringUtils.isBlank(configMap.get("sendAccessToken"))) {
            logger.error(SYS_CODE + ".getAppConfig.configMap", "configMap is null==" + JsonUtil.buildNormalBinder().toJson(configMap));
            return null;
        }
        // A copy is cached, so later changes to the parsed map cannot affect the cached one.
        Map<String, String> newConfigMap = new HashMap<>(configMap);
        tenantConfigCacheMap.put(tenantCode, newConfigMap);
        configCacheMap = newConfigMap;
        return newConfigMap;
    }

    /**
     * 查询系统设置
     */
    private String getDdFlagSetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Any blank part returns null, which callers treat the same as an unset setting.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field key joins the three parts with hyphens. For example, tenant "T1", type
        // "JD_ENV_URL" and code "JD_ENV_URL" give "T1-JD_ENV_URL-JD_ENV_URL".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        // All flag settings live in one distributed-cache map, addressed by that field key.
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        logger.debug(SYS_CODE + ".getUrl", tenantCode + "=" + flagSettingType + "=" + flagSettingCode + "=" + value);
        return value;
    }

    /**
     * Returns true when the dispatch note cannot be shipped, so callers reject on true. A note is
     * rejected when it is null, has no goods lines, or lacks the receiver name, phone or address.
     */
    private Boolean checkSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain || ListUtil.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) || org.apache.commons.lang3.StringUtils.isAnyBlank(sgSendgoodsDomain.getGoodsReceiptMem(), sgSendgoodsDomain.getGoodsReceiptPhone(), sgSendgoodsDomain.getGoodsReceiptArrdess())) {
            logger.error(SYS_CODE + ".checkSgSendgoods.param", "param is error" + JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            return true;
        }
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            // Every goods line must be non-null and have an amount, a name and a unit weight, and
            // both the weight and the amount must be non-zero. The first bad line rejects the
            // whole note.
            if (null == sendgoodsGoodsDomain || null == sendgoodsGoodsDomain.getGoodsCamount() || null == sendgoodsGoodsDomain.getGoodsName() || null == sendgoodsGoodsDomain.getGoodsOneweight() || BigDecimal.ZERO.compareTo(sendgoodsGoodsDomain.getGoodsOneweight()) == 0 || BigDecimal.ZERO.compareTo(sendgoodsGoodsDomain.getGoodsCamount()) == 0) {
                logger.error(SYS_CODE + ".checkSgSendgoods.goods.param", "param is error" + JsonUtil.buildNormalBinder().toJson(sendgoodsGoodsDomain));
                return true;
            }

        }
        // False means every check passed and the note may be sent.
        return false;
    }
}
