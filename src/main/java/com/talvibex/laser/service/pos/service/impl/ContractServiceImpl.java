/*
 * Connects the order and refund flow with a POS system in both directions. Outbound methods take
 * an order or refund domain object and answer an error string if it is empty. Otherwise they log
 * it as JSON, copy its properties into a POS request bean, post that through an HttpFormfacade
 * built for a fixed endpoint, and turn the response's success flag into a JSON answer from
 * JbsUtils. Inbound methods take a JSON string from the POS, parse it into a domain object or map
 * and stamp a fixed tenant code, then pass it to internal API codes through
 * getInternalRouter().inInvoke. Private helpers look up users and goods through the same router or
 * assemble JSON payloads. No state is kept between calls beyond the constant code strings.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.OcContractDomain;
import com.talvibex.laser.service.pos.domain.OcRefundDomain;
import com.talvibex.laser.service.pos.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.pos.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pos.facade.http.HttpFormfacade;
import com.talvibex.laser.service.pos.facade.request.JbsPosCancelOrderRequest;
import com.talvibex.laser.service.pos.facade.request.JbsPosSaveOrderRequest;
import com.talvibex.laser.service.pos.facade.response.JbsPosOrderResponse;
import com.talvibex.laser.service.pos.model.HtmlJsonReBean;
import com.talvibex.laser.service.pos.model.UmUserinfo;
import com.talvibex.laser.service.pos.service.ContractService;
import com.talvibex.laser.service.pos.utils.JbsUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {

    /**
     * Prefix for every log entry written by this class; it is concatenated directly with the
     * method name, with no separator.
     */
    private String SYS_CODE = "jbsPos.ContractServiceImpl";


    /**
     * API codes handed to getInternalRouter().inInvoke; the router returns Object, so each caller
     * casts the result to the type it expects (a JSON String in getStoreCode, a List in checkUser,
     * a SupQueryResult in checkOrderGoodsByMap).
     */
    String queryUserinfoPageApiCode = "um.user.queryUserinfoPage";
    String queryResourceGoodsPageByMapApiCode = "rs.resourceGoods.queryResourceGoodsPage";
    String queryUserinfoListApiCode = "um.userbase.queryUserinfoList";
    //保存订单
    String sendsaveContractApiCode = "oc.contractEngine.sendsaveContract";

    // 保存退单
    String sendSaveRefundApiCode = "oc.refundEngine.sendSaveRefund";

    // 更新退单状态
    String sendupdateRefundStateByCodeApiCode = "oc.refundEngine.sendupdateRefundStateByCode";

    @Override
    public String sendContractAssignment(OcContractDomain ocContractDomain) throws IOException {
        // An empty domain is rejected before any logging or HTTP work, with an error string rather
        // than an exception.
        if (EmptyUtil.isEmpty(ocContractDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        // The payload is logged before the try block, so it is recorded even when the later HTTP
        // call fails.
        logger.error(SYS_CODE + "sendContractAssignment 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // Everything from building the request to reading the response sits in one try, so any
        // exception here becomes an error string and only the pre-try steps can throw IOException
        // to the caller.
        try {
            String url = "http://api.pos-vendor.example/api/order/saveOrder?accessToken=ACCESS_TOKEN";
            HttpFormfacade httpFormfacade = new HttpFormfacade(url);
            JbsPosOrderResponse execute = null;

            JbsPosSaveOrderRequest jbsPosSaveOrderRequest = new JbsPosSaveOrderRequest();
            // Fills the new, empty request from the domain's matching properties; memberBcode is
            // then overwritten on the next step, so the copied value is not what gets sent.
            BeanUtils.copyAllPropertys(jbsPosSaveOrderRequest, ocContractDomain);
           //查询用户
            jbsPosSaveOrderRequest.setMemberBcode(getStoreCode(ocContractDomain.getMemberBcode()));

            // getStoreCode resolves the member code through the user service: "" when no user is
            // found, otherwise the first user's userinfoOcode, which is null only if the list
            // fails to convert into user beans.
            execute = httpFormfacade.execute(jbsPosSaveOrderRequest);
            // A false success flag is a business failure, not an exception: the whole response is
            // serialized as JSON into the error answer.
            if (!execute.getSuccess()) {
                logger.error(SYS_CODE, "send sendContractAssignment 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            // The success answer carries String.valueOf(execute), which is the response object's
            // toString, not its JSON form as in the failure branch.
            return JbsUtils.getSuccessMap(String.valueOf(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendContractAssignment Exception" + e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendContractAssignment Exception", null);
        }
    }

    /**
     * Same flow as sendContractAssignment, but it fills a save-order request from the refund
     * domain and leaves memberBcode as copied, with no user lookup.
     */
    @Override
    public String sendRefundAssignment(OcRefundDomain ocRefundDomain) throws IOException {

        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        logger.error(SYS_CODE + "sendRefundAssignment 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
            String url = "http://api.pos-vendor.example/api/order/cancelRefundOrder?accessToken=ACCESS_TOKEN";
            HttpFormfacade httpFormfacade = new HttpFormfacade(url);
            JbsPosOrderResponse execute = null;

            JbsPosSaveOrderRequest jbsPosSaveOrderRequest = new JbsPosSaveOrderRequest();
            BeanUtils.copyAllPropertys(jbsPosSaveOrderRequest, ocRefundDomain);

            execute = httpFormfacade.execute(jbsPosSaveOrderRequest);
            if (!execute.getSuccess()) {
                logger.error(SYS_CODE, "send sendRefundAssignment 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(String.valueOf(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendRefundAssignment Exception" + e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendRefundAssignment Exception", null);
        }
    }

    /**
     * Cancels an order on the POS; unlike the refund variants, both error answers use the
     * three-argument getPosErrorMap with an empty second argument, while success still uses
     * getSuccessMap.
     */
    @Override
    public String sendCancelShipment(OcContractDomain ocContractDomain) throws IOException {
        if (EmptyUtil.isEmpty(ocContractDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", null);
        }
        logger.error(SYS_CODE + "sendCancelShipment 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        try {
            String url = "http://api.pos-vendor.example/api/order/cancelOrder?accessToken=ACCESS_TOKEN";
            HttpFormfacade httpFormfacade = new HttpFormfacade(url);
            JbsPosOrderResponse execute = null;

            JbsPosCancelOrderRequest jbsPosCancelOrderRequest = new JbsPosCancelOrderRequest();
            BeanUtils.copyAllPropertys(jbsPosCancelOrderRequest, ocContractDomain);

            execute = httpFormfacade.execute(jbsPosCancelOrderRequest);
            if (!execute.getSuccess()) {
                logger.error(SYS_CODE, "send sendCancelShipment 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getPosErrorMap("数据处理失败", "", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(String.valueOf(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendCancelShipment Exception" + e);
            e.printStackTrace();
            return JbsUtils.getPosErrorMap("send sendCancelShipment Exception", "", null);
        }

    }

    /**
     * Same flow as sendCancelShipment but driven by a refund domain, with getErrorMap for errors;
     * here the empty-input answer passes "" as its detail, whereas the exception answer passes
     * null.
     */
    @Override
    public String sendRefundCompleted(OcRefundDomain ocRefundDomain) throws IOException {

        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.error(SYS_CODE + "sendRefundCompleted 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
            String url = "http://api.pos-vendor.example/api/order/refundOrder?accessToken=ACCESS_TOKEN";
            HttpFormfacade httpFormfacade = new HttpFormfacade(url);
            JbsPosOrderResponse execute = null;

            JbsPosCancelOrderRequest jbsPosCancelOrderRequest = new JbsPosCancelOrderRequest();
            BeanUtils.copyAllPropertys(jbsPosCancelOrderRequest, ocRefundDomain);

            execute = httpFormfacade.execute(jbsPosCancelOrderRequest);
            if (!execute.getSuccess()) {
                logger.error(SYS_CODE, "send sendRefundCompleted 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据处理失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(String.valueOf(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendRefundCompleted Exception" + e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendRefundCompleted Exception", null);
        }

    }

    /**
     * Revokes a refund; its two failure paths answer in different shapes, a reported failure
     * through getPosErrorMap and a thrown exception through getErrorMap.
     */
    @Override
    public String sendRefundRevoke(OcRefundDomain ocRefundDomain) throws IOException {

        if (EmptyUtil.isEmpty(ocRefundDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", null);
        }
        logger.error(SYS_CODE + "sendRefundRevoke 数据>>>>>>> " + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        try {
            String url = "http://api.pos-vendor.example/api/order/cancelRefundOrder?accessToken=ACCESS_TOKEN";
            HttpFormfacade httpFormfacade = new HttpFormfacade(url);
            JbsPosOrderResponse execute = null;

            JbsPosCancelOrderRequest jbsPosCancelOrderRequest = new JbsPosCancelOrderRequest();
            BeanUtils.copyAllPropertys(jbsPosCancelOrderRequest, ocRefundDomain);

            execute = httpFormfacade.execute(jbsPosCancelOrderRequest);
            if (!execute.getSuccess()) {
                logger.error(SYS_CODE, "send sendRefundRevoke 数据处理失败" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getPosErrorMap("数据处理失败", "" ,JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(String.valueOf(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "send sendRefundRevoke Exception" + e);
            e.printStackTrace();
            return JbsUtils.getErrorMap("send sendRefundRevoke Exception", null);
        }

    }

     /**
     * 接收处理订单
     */
    @Override
    public String sendOrderFrom(String data) {
        // Spring's StringUtils.isEmpty only catches null and "", so a whitespace-only body passes
        // this check and reaches the JSON parser.
        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", "");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // Parsing happens before the try block, so an exception thrown by the binder here reaches
        // the caller instead of becoming an error string.
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, OcContractDomain.class);
        if (EmptyUtil.isEmpty(ocContractDomain)) {
            logger.error(SYS_CODE, "ocContractDomain is null");
            return JbsUtils.getPosErrorMap("ocContractDomain is null", "", "");
        }
        // 设置 租户编码
        ocContractDomain.setTenantCode("2019071800001392");
        String goodsList = JsonUtil.buildNormalBinder().toJson(ocContractDomain.getGoodsList());
        List<Map<String, Object>> list = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(goodsList, Map.class);

        try {
            // The serialized order is stored under the key "ocContractDomain" and printed to
            // standard output; the method then answers with a POS success string whose payload is
            // "".
            paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            System.out.println("------" + paramsMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + "sendOrderFrom is fail");
            return JbsUtils.getPosErrorMap("save data is fail", "", data);
        }
        return JbsUtils.getPosSuccessMap("");
    }

    @Override
    public String sendRefundOrderFrom(String data) {

        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", "");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        OcRefundDomain ocRefundDomain = (OcRefundDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, OcRefundDomain.class);
        // A refund without refundType is rejected as well; the project's own StringUtils is
        // written out in full because Spring's class of the same name is imported, and its isBlank
        // also rejects whitespace-only text.
        if (EmptyUtil.isEmpty(ocRefundDomain) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            logger.error(SYS_CODE, "ocRefundDomain or refundType is null");
            return JbsUtils.getPosErrorMap("ocRefundDomain or refundType is null", "", "");
        }
        // 设置 租户编码
        ocRefundDomain.setTenantCode("2019071800001392");
        String goodsList = JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getOcRefundGoodsDomainList());
        List<Map<String, Object>> list = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(goodsList, Map.class);

        try {
            // The refund travels to the save-refund API as a JSON string under the key
            // "ocRefundDomain", not as the domain object.
            paramsMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
            // 保存退单
            getInternalRouter().inInvoke(sendSaveRefundApiCode, paramsMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + "sendRefundOrderFrom is fail");
            return JbsUtils.getPosErrorMap("save data is fail", "", data);
        }
        return JbsUtils.getPosSuccessMap("");
    }

    @Override
    public String sendRefundState(String data) {

        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", "");
        }
        // The body is read as a generic map, so whatever keys the POS sends are forwarded
        // unchanged, apart from the two set below.
        Map<String, Object> paramsMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        // MapUtil.isEmpty rejects both a null map and an empty object such as "{}".
        if (MapUtil.isEmpty(paramsMap)) {
            logger.error(SYS_CODE, "paramsMap is null");
            return JbsUtils.getPosErrorMap("paramsMap is null", "", "");
        }
        try {
            // Both puts overwrite incoming values: a body like {"tenantCode":"T","map":{...}} is
            // forwarded with the fixed tenant code and with "map" set to null.
            paramsMap.put("tenantCode", "2019071800001392");
            paramsMap.put("map", null);
            // 更新退单状态
            getInternalRouter().inInvoke(sendupdateRefundStateByCodeApiCode, paramsMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + "sendRefundState is fail");
            return JbsUtils.getPosErrorMap("updata data is fail", "", data);
        }
        return JbsUtils.getPosSuccessMap("");
    }

    /**
     * Performs the same steps against the same update-refund-state API code as sendRefundState,
     * and reuses its log text and error message.
     */
    @Override
    public String sendRefundReceipt(String data) {
        if (StringUtils.isEmpty(data)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getPosErrorMap("param is null", "", "");
        }
        Map<String, Object> paramsMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        if (MapUtil.isEmpty(paramsMap)) {
            logger.error(SYS_CODE, "paramsMap is null");
            return JbsUtils.getPosErrorMap("paramsMap is null", "", "");
        }
        try {
            paramsMap.put("tenantCode", "2019071800001392");
            paramsMap.put("map", null);
            // 更新退单状态
            getInternalRouter().inInvoke(sendupdateRefundStateByCodeApiCode, paramsMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + "sendRefundState is fail");
            return JbsUtils.getPosErrorMap("updata data is fail", "", data);
        }
        return JbsUtils.getPosSuccessMap("");
    }

     // 验证用户是否存在
    private HtmlJsonReBean checkUser(String memberBcode, String memberBname) {
        // Both codes are required, yet only memberBcode goes into the query; memberBname is
        // checked for emptiness and nothing else.
        if (null == memberBcode || StringUtils.isEmpty(memberBcode) || StringUtils.isEmpty(memberBname)) {
            logger.error(SYS_CODE + ".checkUser", "memberBcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"memberBcode null");
        }

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userinfoOcode", memberBcode);
        paramsMap.put("tenantCode", "2019071800001392");
        // The lookup matches on userinfoOcode within the fixed tenant; an empty or null result is
        // reported as an error naming the code that was not found.
        List<UmUserinfo> storeList = (List<UmUserinfo>) getInternalRouter().inInvoke(queryUserinfoListApiCode, paramsMap);
        if (storeList == null || storeList.size() == 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"storeList non-existent : " + memberBcode);
        }
        return new HtmlJsonReBean("success");
    }

    // 校验订单商品
    private HtmlJsonReBean checkOrderGoodsByMap(List<Map<String, Object>> goodsList) {
        // A null or empty goods list is an error, so at least one goods entry is required.
        if (null == goodsList || goodsList.size() == 0) {
            logger.error(SYS_CODE + ".checkGoodsByMap", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"goodsList null");
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        List<String> noGoodsEoCodeList = new ArrayList<String>();
        List<String> goodsEoCodeList=new ArrayList<String>();
        // One router call per entry; paramsMap is reused, so each iteration overwrites goodsEocode
        // and rewrites the same tenant code.
        for (Map<String, Object> map : goodsList) {
            paramsMap.put("goodsEocode", map.get("goodsEocode"));
            paramsMap.put("tenantCode", "2019071800001392");
            SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsList = (SupQueryResult<RsResourceGoodsReDomain>) getInternalRouter().inInvoke(queryResourceGoodsPageByMapApiCode, paramsMap);
              // Only the first matching goods record is taken, and an entry whose lookup comes
              // back empty is recorded as missing; an entry without goodsEocode is recorded as
              // null.
              if( null != rsResourceGoodsList.getList() && rsResourceGoodsList.getList().size() > 0){
                  goodsEoCodeList.add(rsResourceGoodsList.getList().get(0).getGoodsEocode());
                } else {
                  noGoodsEoCodeList.add(map.get("goodsEocode") == null ? null : map.get("goodsEocode").toString());
                }
        }
        if (noGoodsEoCodeList.size() == 0 || noGoodsEoCodeList == null) {
            return new HtmlJsonReBean("success");
        }
        // Example: entries with goodsEocode "A" and "B", where only "A" is found, give an error
        // whose message ends with the JSON list ["B"].
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"goodsEoCode non-existent : " + JsonUtil.buildNormalBinder().toJson(noGoodsEoCodeList));
    }

    // 组装订单请求信息
    private String makeOrderParam(String orderNo) {
        List<Map<String, Object>> reqList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        String modifyDate = df.format(calendar.getTime());
        // Builds a one-element JSON array whose entry uses orderNo as both dataKey and orderNo,
        // stamped with the current local time, for example "2024-01-31 14:05:09" in that pattern.
        paramMap.put("dataKey", orderNo);
        paramMap.put("orderNo", orderNo);
        paramMap.put("modifyDate", modifyDate);
        paramMap.put("mender", null);
        reqList.add(paramMap);
        return JsonUtil.buildNormalBinder().toJson(reqList);
    }

    // 组装存储sku信息
    private String makeSaveStoreSku(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain, Boolean flag) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();

        // Produces one JSON entry per SKU of the goods; the map argument is not read.
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            // A fresh map per SKU keeps list entries from sharing one object; reusing the outer
            // map would leave every entry holding the last SKU's values.
            paramMap = new HashMap<String, Object>();
            paramMap.put("dataKey", null);
            paramMap.put("storeCode", rsSkuDomain.getMemberCode());
            paramMap.put("skuCode", rsSkuDomain.getSkuEocode());
            paramMap.put("createDate", null);
            // true builds a store-setting entry with opType 0, skuStatus 0 and supCode from
            // memberCcode; false builds a price entry with unit, salePrice from pricesetMakeprice
            // and purchasePrice from pricesetNprice.
            if (flag) {
                paramMap.put("opType", 0);
                paramMap.put("supCode", rsSkuDomain.getMemberCcode());
                paramMap.put("deliveryType", null);
                paramMap.put("discount", null);
                paramMap.put("skuStatus", 0);
                paramMap.put("safeStockDays", null);
                paramMap.put("maxStockDays", null);
                paramMap.put("minStock", null);
                paramMap.put("createDate", null);
                paramMap.put("minOrderNum", null);
                paramMap.put("maxReplenishNum", null);
                paramMap.put("doBargain", null);
                paramMap.put("doDiscount", null);
                paramMap.put("doPresent", null);
                paramMap.put("changPrice", null);
                paramMap.put("doScore", null);
                paramMap.put("mangeStock", null);
                paramMap.put("isAdvice", null);
                paramMap.put("modifyDate", null);
            } else {
                paramMap.put("barcode", null);
                paramMap.put("unit", rsSkuDomain.getPartsnameWeightunit());
                paramMap.put("salePrice", rsSkuDomain.getPricesetMakeprice());
                paramMap.put("vipPrice", null);
                paramMap.put("vipPrice1", null);
                paramMap.put("vipPrice2", null);
                paramMap.put("purchasePrice", rsSkuDomain.getPricesetNprice());
                paramMap.put("creator", null);
            }

            list.add(paramMap);
        }
        return JsonUtil.buildNormalBinder().toJson(list);
    }

    // 组装商品信息
    private String makeGoods(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        List<Map<String, Object>> defaultUnitList = new ArrayList<Map<String, Object>>();
        Map<String, Object> defaultUnitMap = new HashMap<String, Object>();
        List<Map<String, Object>> imgList = new ArrayList<Map<String, Object>>();
        Map<String, Object> imgMap = new HashMap<String, Object>();

        paramMap.put("dataKey", null);
        paramMap.put("opType", 0);
        // The goods code becomes skuCode and the barcode comes from the incoming map's
        // "skuBarcode", so the result describes one goods item as a single-element JSON list.
        paramMap.put("skuCode", rsResourceGoodsDomain.getGoodsEocode());
        paramMap.put("skuName", rsResourceGoodsDomain.getGoodsShowname());
        paramMap.put("barcode", map.get("skuBarcode"));
        paramMap.put("unit", rsResourceGoodsDomain.getGoodsProperty1());
        paramMap.put("brandCode", rsResourceGoodsDomain.getBrandCode());
        paramMap.put("icatCode", null);
        paramMap.put("saleType", null);
        paramMap.put("itemType", null);
        paramMap.put("codeType", null);
        paramMap.put("maxStockDays", null);
        paramMap.put("maxStockDays", null);
        paramMap.put("maxReplenishNum", null);
        paramMap.put("purchaseTax", null);
        paramMap.put("saleTax", null);
        paramMap.put("mangeStock", null);
        paramMap.put("doPresent", null);
        paramMap.put("doPresent", null);
        paramMap.put("doScore", null);
        paramMap.put("changPrice", null);
        paramMap.put("unitWeight", null);
        paramMap.put("changPrice", null);
        paramMap.put("creator", null);
        paramMap.put("createDate", null);
        paramMap.put("modifyDate", null);
        paramMap.put("creator", null);
        paramMap.put("specMemo", rsResourceGoodsDomain.getGoodsSpec());
        paramMap.put("location", rsResourceGoodsDomain.getPartsnameName());
        // Reads the first SKU, so the goods must have a non-empty SKU list or this call throws.
        paramMap.put("validDays", rsResourceGoodsDomain.getRsSkuDomainList().get(0).getGinfoCode());

        defaultUnitMap.put("plusCode", null);
        defaultUnitMap.put("unit", rsResourceGoodsDomain.getGoodsProperty1());
        defaultUnitMap.put("unitType", 0);
        defaultUnitMap.put("unitNum", null);
        defaultUnitMap.put("salePrice", null);
        defaultUnitMap.put("plusCode", null);
        defaultUnitMap.put("vipPrice1", null);
        defaultUnitMap.put("vipPrice2", null);
        defaultUnitMap.put("weiPrice", null);
        defaultUnitMap.put("purchasePrice", null);
        defaultUnitMap.put("wholesalePrice", null);
        defaultUnitMap.put("deliverPrice", null);
        defaultUnitMap.put("score", null);
        defaultUnitList.add(defaultUnitMap);
        if(paramMap.get("unit") != null && com.talvibex.laser.service.tool.util.StringUtils.isNotBlank(paramMap.get("unit").toString())){
            // 设置默认单位
            paramMap.put("defaultUnitList", null);
        }
        paramMap.put("defaultUnitList", defaultUnitList);

        if (rsResourceGoodsDomain.getRsGoodsFileDomainList() != null&&rsResourceGoodsDomain.getRsGoodsFileDomainList().size()>0) {
            for (RsGoodsFileDomain goodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                //商品图片
                imgMap = new HashMap<String, Object>();
                imgMap.put("imgPath", goodsFileDomain.getGoodsFileUrl());
                imgList.add(imgMap);
            }
        }
        // dataPic is always appended after the file images, so two goods files give three entries
        // with dataPic last, and none gives one entry.
        imgMap = new HashMap<String, Object>();
        imgMap.put("imgPath", rsResourceGoodsDomain.getDataPic());
        imgList.add(imgMap);
        paramMap.put("imgList", imgList);
        list.add(paramMap);
        return JsonUtil.buildNormalBinder().toJson(list);
    }

    // 获取用户编码
    private String getStoreCode (String memberBcode){

        String storeCode = null;
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The query key is userInfoCode nested under "map", while the code returned is read from
        // userinfoOcode; for example, input "U1" matching a user whose userinfoOcode is "S9"
        // yields "S9".
        map.put("userInfoCode", memberBcode);
        map.put("tenantCode", "2019071800001392");
        paramsMap.put("map", map);
        // 查询用户信息
        String queryUserinfoPageStr = (String) getInternalRouter().inInvoke(queryUserinfoPageApiCode, paramsMap);


        // A blank router answer and a result with no users both map to "", not null.
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(queryUserinfoPageStr)) {
            return "";
        }
        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(queryUserinfoPageStr, QueryResult.class);
        //如果用户不存在
        if (ListUtil.isEmpty(queryResult.getList())) {
            return "";
        }
        // Round-trips the untyped result list through JSON to turn its elements into typed user
        // beans before reading the first one.
        List<UmUserinfoReDomainBean> userList = (List<UmUserinfoReDomainBean>) JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), UmUserinfoReDomainBean.class);
        //如果用户存在
        if (ListUtil.isNotEmpty(userList)) {
            storeCode = userList.get(0).getUserinfoOcode();
        }
        return storeCode;
    }
}
