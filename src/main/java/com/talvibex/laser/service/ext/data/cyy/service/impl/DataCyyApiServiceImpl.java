/*
 * Bridges a third-party supplier API with the platform's goods, order and refund services. Inbound
 * methods take an appId, AES-encrypted content and a tenantCode. They decrypt the content with a
 * per-supplier secret read from a cached settings map, act through internal router calls, and
 * answer with a JSON result of the form success plus msg. Outbound methods take a contract, refund
 * or goods domain, encrypt a JSON body with the same secret and post it to a URL from the same
 * settings; they answer the plain string success or error. Goods batches go asynchronously through
 * a shared static send engine.
 */
package com.talvibex.laser.service.ext.data.cyy.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.data.api.DataCyyApiService;
import com.talvibex.laser.bus.ext.data.gst.util.EncryptUtil;
import com.talvibex.laser.service.ext.data.cyy.service.Util.HttpClientUtil;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.ext.data.cyy.service.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.ext.data.cyy.service.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.ext.data.cyy.service.domain.SkuData;
import com.talvibex.laser.service.ext.data.cyy.service.es.EsSendEnginePollThread;
import com.talvibex.laser.service.ext.data.cyy.service.es.EsSendEnginePutThread;
import com.talvibex.laser.service.ext.data.cyy.service.es.EsSendEngineService;
import com.talvibex.laser.service.ext.data.cyy.service.goods.EsGoodsService;
import com.talvibex.laser.service.ext.data.cyy.service.goods.service.EsGoodsServiceImpl;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public methods come in two shapes. Inbound handlers (appId, content, tenantCode) validate,
 * decrypt and act, and always answer with makeResult JSON. Outbound senders take a domain object
 * and answer "success" only when the supplier's JSON reply has a success field equal to Boolean
 * true.
 */
public class DataCyyApiServiceImpl extends BaseServiceImpl implements DataCyyApiService {
    /**
     * Prefix for every log key written by this class, so log lines can be traced to the method
     * that wrote them.
     */
    private static final String SYS_CODE = "DataCyyApiServiceImpl";
    /**
     * Name of the cached map that getDdFalgSetting reads through SupDisUtil.getMap. Every secret
     * key and every outbound URL used here comes from this map.
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";
    /**
     * Takes its parameters wrapped as a JSON string under "map" (see getResourceGoodsByCode).
     * RESOURCEGOODS_GET_CODE_STR below takes goodsCode and tenantCode as flat parameters (see
     * getResourceGoodsByCodeStr).
     */
    private static final String RESOURCEGOODS_GET_CODE = "rs.resourceGoods.getResourceGoodsByCode";
    private static final String RESOURCEGOODS_GET_CODE_STR = "rs.resourceGoods.getResourceGoodsByCodeStr";
    //商品下架
    private static final String RESOURCEGOODS_SOLD_CODE =  "rs.resource.sendUpdateSoldOutGoods";
    //商品上架
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveGoods";
    //商品审核
    private static final String RESOURCEGOODS_AUDIT_CODE = "rs.resource.sendUpdateAuditResource";
    //商品上架取消
    private static final String RESOURCEGOODS_CANCEL_AUDIT_CODE = "rs.resource.sendUpdateCanlAuditResource";
    //商品信息更新
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resource.sendUpdateResourceGoods";
    /**
     * One engine per class loader, shared by every instance. It is created lazily by
     * getEsSendEngineService and is not reset afterwards.
     */
    private static EsSendEngineService esSendEngineService;
    /**
     * Monitor for getEsSendEngineService. Every call, not only the first, takes this lock before
     * returning the engine.
     */
    private static final Object eslock = new Object();

    /**
     * Builds the engine on first use from the Spring bean named "cyy.esGoodsService", so the
     * application context must be ready before the first goods batch arrives. The null check
     * inside the lock means the 50 poll threads are registered exactly once. Later calls get the
     * same engine with no new threads.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (eslock){
            if(null == esSendEngineService){
                esSendEngineService = new EsSendEngineService((EsGoodsService) SpringApplicationContextUtil.getBean("cyy.esGoodsService"));
                for (int i = 0; i < 50; i++) {
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }

    /**
     * A null goodsType leaves each item's own goodsType in place. Each item must then carry a
     * non-blank goodsType or the whole batch is rejected.
     */
    public String saveGoodsList(String appId,String content,String tenantCode){
        return saveGoodsList(appId, content, tenantCode, null);
    }

    /**
     * 保存三方普通商品: saveGoodsList's goods as normal goods (type 00)
     */
    public String saveNormalGoodsList(String appId,String content,String tenantCode){
        // Because goodsType is forced onto each item before validation, a payload with blank
        // goodsType fields is still accepted through this entry point.
        return saveGoodsList(appId, content, tenantCode, "00");
    }

    /**
     * Runs the checks in a fixed order: parameters, secret key, channel, decryption, JSON, batch
     * size, default pntree, then each item. The first failure answers at once with a makeResult
     * error. Only a batch that passes everything is queued; queuing is the last step, so nothing
     * is half-sent.
     */
    private String saveGoodsList(String appId,String content,String tenantCode,String goodsType){
        // Unlike most inbound handlers, tenantCode is checked here too, because the channel lookup
        // and the pntree query below both need it.
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(content)){
            logger.error(SYS_CODE + ".saveGoodsList.param is null",appId + "-" + tenantCode);
            return makeResult(false,"参数为空");
        }

        // The secret lookup also acts as the supplier check. An appId with no secretkey setting
        // for this tenant answers 供应商不存在 rather than a signature error.
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,appId);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".saveGoodsList.verify appId",appId + "-" + tenantCode);
            return makeResult(false,"供应商不存在");
        }

        // The channel comes from the DisUtil cache by appId and tenant (see getChannelSup). It is
        // stamped onto every SkuData so the engine threads do not need to look it up again.
        DisChannel disChannel = getChannelSup(appId, tenantCode);
        if(null == disChannel){
            logger.error(SYS_CODE + ".saveGoodsList.disChannel is null",appId + "-" + tenantCode);
            return makeResult(false,"渠道为空");
        }

        String data;
        try {
            // Decrypts inline instead of calling verify(), so a missing key and a bad ciphertext
            // get different messages. Any decryption exception is reported to the caller as 签名错误.
            data = EncryptUtil.aesDecrypt(content, secretkey);
        }catch (Exception e){
            logger.error(SYS_CODE + ".saveGoodsList.verify.e",e);
            return makeResult(false,"签名错误");
        }
        // A decryption that succeeds but yields a blank string is treated the same as a failed
        // one.
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".saveGoodsList.verify error",appId + "-" + tenantCode);
            return makeResult(false,"签名错误");
        }

        List<SkuData> skuDataList;
        try {
            // The decrypted text must be a JSON array of SkuData objects. A single object or
            // malformed JSON lands in the catch and answers 参数格式错误.
            skuDataList = JsonUtil.buildNormalBinder().getJsonToList(data, SkuData.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".saveGoodsList.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        if(ListUtil.isEmpty(skuDataList)){
            logger.error(SYS_CODE + ".saveGoodsList.skuDataList",appId + "-" + tenantCode);
            return makeResult(false,"参数错误");
        }
        // Hard cap per call: 200 items pass, 201 are rejected whole. No partial acceptance, and
        // nothing is queued.
        if(skuDataList.size() > 200){
            logger.error(SYS_CODE + ".saveGoodsList.skuDataList.size",skuDataList.size());
            return makeResult(false,"一次只能接收200条商品数据");
        }

        // Every item in the batch is filed under the tenant's pntree named 三方默认. If that pntree is
        // missing, the batch answers 服务器错误 before any item is touched.
        String pntreeCode = getPntreeCode(tenantCode);
        if(StringUtils.isBlank(pntreeCode)){
            logger.error(SYS_CODE + ".saveGoodsList.pntreeCode is null",tenantCode);
            return makeResult(false,"服务器错误");
        }

        // Validation and stamping share one loop. An early return on item n leaves items before it
        // already stamped, but since queuing comes after the loop, none of them reach the engine.
        for (SkuData skuData:skuDataList) {
            // The override runs before the blank check below, which is why saveNormalGoodsList
            // never fails on goodsType.
            if(null != goodsType){
                skuData.setGoodsType(goodsType);
            }
            // Each item needs at least one goods file, a goodsType, a goodsNo, a non-null goodsNum
            // and a freightTemCode. A missing value in any of these rejects the whole batch with
            // the same 参数错误 message; the log key names which field failed.
            if(ListUtil.isEmpty(skuData.getGoodsFileList())){
                logger.error(SYS_CODE + ".saveGoodsList.getGoodsFileList is null",skuData.getGoodsNo());
                return makeResult(false,"参数错误");
            }
            if(StringUtils.isBlank(skuData.getGoodsType())){
                logger.error(SYS_CODE + ".saveGoodsList.getGoodsType is null",skuData.getGoodsNo());
                return makeResult(false,"参数错误");
            }
            if(StringUtils.isBlank(skuData.getGoodsNo())){
                logger.error(SYS_CODE + ".saveGoodsList.getGoodsNo is null",skuData.getGoodsNo());
                return makeResult(false,"参数错误");
            }
            if(null == skuData.getGoodsNum()){
                logger.error(SYS_CODE + ".saveGoodsList.getGoodsNum is null",skuData.getGoodsNo());
                return makeResult(false,"参数错误");
            }
            if(StringUtils.isBlank(skuData.getFreightTemCode())){
                logger.error(SYS_CODE + ".saveGoodsList.getFreightTemCode is null",skuData.getGoodsNo());
                return makeResult(false,"参数错误");
            }
            // Fields the engine threads need but the supplier does not send. They are set only
            // after an item passes all checks.
            skuData.setTenantCode(tenantCode);
            skuData.setDisChannel(disChannel);
            skuData.setPntreeCode(pntreeCode);
            skuData.setPntreeName("三方默认");
        }

        //请求入队
        getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(),skuDataList));
        // Success here means the batch was handed to the put pool. The goods are saved later by
        // the engine's threads, so a failure there is not reported back to this caller.
        return makeResult(true,"操作成功");
    }

    /**
     * Pushes a new order to the supplier's saveOrderUrl. memberCcode on the contract is the
     * supplier's appId, so it selects both the secret and the URL. Any missing setting, empty
     * reply or reply without success=true answers "error".
     */
    public String sendContract(OcContractReDomain ocContractDomain){
        if(ocContractDomain == null){
            logger.error(SYS_CODE + ".sendContract.ocContractDomain is null");
            return "error";
        }
        String tenantCode = ocContractDomain.getTenantCode();
        String memberCcode = ocContractDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".sendContract.secretkey is null",memberCcode);
            return "error";
        }
        String saveOrderUrl = getDdFalgSetting(tenantCode, "cyyapi", "saveOrderUrl" ,memberCcode);
        if(StringUtils.isBlank(saveOrderUrl)){
            logger.error(SYS_CODE + ".sendContract.saveOrderUrl is null",memberCcode);
            return "error";
        }
        // Body fields are the contract header plus a goodsList of per-line maps. The list is put
        // into param before it is filled; the map holds the same list object, so the lines added
        // below still reach the request.
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode", ocContractDomain.getContractBillcode());//订单号
        param.put("dataState", ocContractDomain.getDataState());//订单状态
        param.put("dataBmoney", ocContractDomain.getDataBmoney());//订单总价
        param.put("goodsReceiptMem", ocContractDomain.getGoodsReceiptMem());//收货人
        param.put("goodsReceiptPhone", ocContractDomain.getGoodsReceiptPhone());//收货人电话
        param.put("goodsReceiptArrdess", ocContractDomain.getGoodsReceiptArrdess());//收货人地址
        List<Map<String,Object>> goodsList = new ArrayList<>();
        param.put("goodsList", goodsList);
        for (OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()) {
            Map<String,Object> goodsMap = new HashMap<>();
            goodsMap.put("goodsNo", ocContractGoodsDomain.getGoodsNo());//商品编码
            goodsMap.put("goodsName", ocContractGoodsDomain.getGoodsName());//商品名称
            goodsMap.put("skuNo", ocContractGoodsDomain.getSkuNo());//SKU编码
            goodsMap.put("skuName", ocContractGoodsDomain.getSkuName());//商品SKU名称（规格参数：尺寸、颜色）
            goodsMap.put("goodsCamount", ocContractGoodsDomain.getGoodsCamount());//商品需求下单数量
            goodsMap.put("pricesetNprice", ocContractGoodsDomain.getPricesetNprice());//商品单价（净价）
            goodsList.add(goodsMap);
        }
        // Contract properties whose key contains extInfo are forwarded as an extInfoMap with the
        // prefix removed. For example, key extInfo_phone with value 123 becomes extInfoMap {phone:
        // 123}.
        if(ListUtil.isNotEmpty(ocContractDomain.getOcContractproDomainList())){
            Map<String,Object> extInfoMap = new HashMap<>();
            for (OcContractproDomain ocContractproDomain:ocContractDomain.getOcContractproDomainList()) {
                if(ocContractproDomain.getContractproKey().contains("extInfo")){
                    String contractproKey = ocContractproDomain.getContractproKey();
                    // indexOf("extInfo_") + 8 skips the eight characters of the prefix itself, so
                    // the remainder of the key becomes the map key.
                    contractproKey = contractproKey.substring(contractproKey.indexOf("extInfo_") + 8);
                    extInfoMap.put(contractproKey, ocContractproDomain.getContractproValue());
                }
            }
            // The extInfoMap key is sent only when at least one extInfo property was found;
            // otherwise the body has no such key at all.
            if(MapUtil.isNotEmpty(extInfoMap)){
                param.put("extInfoMap",extInfoMap);
            }
        }
        // apimRequestReJson returns null on any encryption or HTTP exception, which the blank
        // check below turns into "error".
        String responseBody = apimRequestReJson(saveOrderUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }

        // The reply must be a JSON object. A missing success field yields null, and a false value
        // yields FALSE; both fail Boolean.TRUE.equals and answer "error".
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }

    /**
     * 订单状态推送
     * @param ocContractDomain
     * @return
     */
    public String sendOrderStatus(OcContractReDomain ocContractDomain){
        if(ocContractDomain == null){
            logger.error(SYS_CODE + ".sendContract.ocContractDomain is null");
            return "error";
        }
        String tenantCode = ocContractDomain.getTenantCode();
        String memberCcode = ocContractDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".sendOrderStatus.secretkey is null",memberCcode);
            return "error";
        }
        String orderStatusUrl = getDdFalgSetting(tenantCode, "cyyapi", "orderStatusUrl" ,memberCcode);
        if(StringUtils.isBlank(orderStatusUrl)){
            logger.error(SYS_CODE + ".sendOrderStatus.orderStatusUrl is null",memberCcode);
            return "error";
        }
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode", ocContractDomain.getContractBillcode());//订单号
        param.put("dataState", ocContractDomain.getDataState());//订单状态
        String responseBody = apimRequestReJson(orderStatusUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }

    /**
     * 订单推送回调
     * @param appId
     * @param content
     * @param tenantCode
     */
    public String receivedOrderStatus(String appId,String content,String tenantCode){
        // tenantCode is not checked here, but getDdFalgSetting returns null for a blank tenant, so
        // verify fails and the caller gets 签名错误.
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            logger.error(SYS_CODE + ".receivedOrderStatus.null", appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"参数为空");
        }
        logger.info(SYS_CODE + ".receivedOrderStatus.appId", appId);
        logger.info(SYS_CODE + ".receivedOrderStatus.content", content);

        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".receivedOrderStatus.verify error",appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"签名错误");
        }
        logger.info(SYS_CODE + ".receivedOrderStatus.param",data);

        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".receivedOrderStatus.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }

        //订单状态
        Integer dataState = (Integer) jsonToMap.get("dataState");
        //订单编号
        String cyyOrderSn = jsonToMap.get("contractBillcode").toString();
        // The owner check compares appId with the contract's memberCcode. An order that exists but
        // belongs to another supplier answers 订单不存在, the same as a missing one.
        OcContractReDomain contractReDomain = getContractByCode(cyyOrderSn, tenantCode);
        if(contractReDomain == null || !appId.equals(contractReDomain.getMemberCcode())){
            return makeResult(false,"订单不存在");
        }
        //订单类型：60-电子券 61-话费充值 62-卡券
        String contractType = contractReDomain.getContractType();
        // Contracts of type 24 or 26 carry their real business type in contractTypepro. For
        // example, type 24 with typepro 61 is handled as a recharge.
        if("24".equals(contractType) || "26".equals(contractType)){
            contractType = contractReDomain.getContractTypepro();
        }
        // The handlers call several services in sequence. An exception from any of them, including
        // the RuntimeException thrown by applyRefund, is logged and answered with 系统错误. Calls that
        // already ran before the exception are not undone here.
        try {
            if("60".equals(contractType)){
                String handleGoods = handleGoods(dataState, contractReDomain, jsonToMap);
                if(StringUtils.isNotBlank(handleGoods)){
                    return handleGoods;
                }
            }else if("61".equals(contractType)){
                String handleRecharged = handleRecharged(dataState, contractReDomain);
                if(StringUtils.isNotBlank(handleRecharged)){
                    return handleRecharged;
                }
            }else if("62".equals(contractType)){
                String handleCard = handleCard(dataState, contractReDomain, jsonToMap);
                if(StringUtils.isNotBlank(handleCard)){
                    return handleCard;
                }
            }
        }catch (Exception e){
            logger.error(SYS_CODE + ".receivedOrderStatus.Exception",e);
            return makeResult(false,"系统错误");
        }
        // Contract types other than 60, 61 and 62 reach this line without any action and still
        // answer success.
        return makeResult(true,"操作成功");
    }

    /**
     * 售后单申请
     * @param ocRefundDomain
     * @return
     */
    public String sendRefund(OcRefundReDomain ocRefundDomain){
        if(ocRefundDomain == null){
            logger.error(SYS_CODE + ".sendRefund null");
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String memberCcode = ocRefundDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".sendRefund.secretkey is null",memberCcode);
            return "error";
        }
        String refundApplyUrl = getDdFalgSetting(tenantCode, "cyyapi", "refundApplyUrl" ,memberCcode);
        if(StringUtils.isBlank(refundApplyUrl)){
            logger.error(SYS_CODE + ".sendRefund.refundApplyUrl is null",memberCcode);
            return "error";
        }
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode", ocRefundDomain.getContractBillcode());//订单编号
        param.put("refundCode", ocRefundDomain.getRefundCode());//售后单编码
        param.put("refundMoney", ocRefundDomain.getRefundMoney());//售后申请退款金额
        //退货退款 SW001 换货 SW002
        if("SWB01".equals(ocRefundDomain.getRefundType())){//退货退款
            param.put("refundType", "SW001");
        }else {//换货
            param.put("refundType", "SW002");
        }
        //售后商品信息
        List<Map<String,Object>> ocRefundGoodsDomainList = new ArrayList<>();
        // One map per refund goods line, carrying the codes, names and the quantity requested for
        // after-sales.
        for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundDomain.getOcRefundGoodsDomainList()) {
            Map<String,Object> goodsMap = new HashMap<>();
            goodsMap.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());//商品编码
            goodsMap.put("goodsName", ocRefundGoodsDomain.getGoodsName());//商品名称
            goodsMap.put("skuNo", ocRefundGoodsDomain.getSkuNo());//SKU编码
            goodsMap.put("skuName", ocRefundGoodsDomain.getSkuName());//商品SKU名称
            goodsMap.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());//该商品申请售后数量
            ocRefundGoodsDomainList.add(goodsMap);
        }
        param.put("ocRefundGoodsDomainList", ocRefundGoodsDomainList);
        String responseBody = apimRequestReJson(refundApplyUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }

    /**
     * 售后单状态通知
     * @param ocRefundDomain
     * @return
     */
    public String sendRefundStatus(OcRefundReDomain ocRefundDomain){
        if(ocRefundDomain == null){
            logger.error(SYS_CODE + ".sendRefundStatus null");
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String memberCcode = ocRefundDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".sendRefundStatus.secretkey is null",memberCcode);
            return "error";
        }
        String refundStatusUrl = getDdFalgSetting(tenantCode, "cyyapi", "refundStatusUrl" ,memberCcode);
        if(StringUtils.isBlank(refundStatusUrl)){
            logger.error(SYS_CODE + ".sendRefundStatus.refundStatusUrl is null",memberCcode);
            return "error";
        }
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode", ocRefundDomain.getContractBillcode());//订单编号
        param.put("refundCode", ocRefundDomain.getRefundCode());//售后单编码
        param.put("packageBillno", ocRefundDomain.getPackageBillno());//运单号/换货凭证/退货退款凭证
        param.put("packageName", ocRefundDomain.getPackageName());//物流公司名称
        param.put("packageCode", ocRefundDomain.getPackageCode());//物流公司编码

        String responseBody = apimRequestReJson(refundStatusUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }


    /**
     * Supplier callback for an after-sales case. It finds the refund by refundCode, checks
     * ownership, and blocks any case whose contract is cancelled (dataState -1). It then moves the
     * refund engine on or back depending on the reported state and the refund's current state.
     */
    public String receivedRefundStatus(String appId,String content,String tenantCode){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            logger.error(SYS_CODE + ".receivedRefundStatus.null", appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"参数为空");
        }
        logger.info(SYS_CODE + ".receivedRefundStatus.appId", appId);
        logger.info(SYS_CODE + ".receivedRefundStatus.content", content);

        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".receivedRefundStatus.verify error",appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"签名错误");
        }
        logger.info(SYS_CODE + ".receivedRefundStatus.param",data);

        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".receivedRefundStatus.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        //售后单状态
        Integer dataState = (Integer) jsonToMap.get("dataState");
        //售后编码
        String refundCode = jsonToMap.get("refundCode").toString();
        // As with orders, a refund owned by another supplier answers 售后单不存在, the same as a missing
        // one.
        OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
        if(refundByCode == null || !appId.equals(refundByCode.getMemberCcode())){
            return makeResult(false,"售后单不存在");
        }
        OcContractReDomain contractByCode = getContractByCode(refundByCode.getContractBillcode(), tenantCode);
        if(contractByCode == null){
            return makeResult(false,"订单不存在");
        }
        // A cancelled contract stops every refund transition, whatever state the supplier reports.
        if(contractByCode.getDataState() == -1){
            return makeResult(false,"订单已取消");
        }
        // Allowed transitions: reported -2 (reject) or 1 (approve) need refund state 0; reported 6
        // (reject) or 8 (advance) need refund state 2. For example, reporting 8 while the refund
        // is still at 0 answers 状态错误 and nothing is sent to the refund engine. Any other reported
        // state is rejected.
        switch (dataState){
            case -2://驳回
                //商家驳回异常单
                if(refundByCode.getDataState() != 0){
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.2" ,refundByCode.getDataState());
                    return makeResult(false,"状态错误");
                }
                sendRefundBack(refundCode,tenantCode,jsonToMap);
                break;
            case 1:
                if(refundByCode.getDataState() != 0){
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.1" ,refundByCode.getDataState());
                    return makeResult(false,"状态错误");
                }
                //商家审核通过售后信息跟新发货信息

                if("SWB02".equals(refundByCode.getRefundType())){
                    if(jsonToMap.get("goodsReceiptMem") == null || jsonToMap.get("goodsReceiptPhone") == null ||
                            jsonToMap.get("goodsReceiptArrdess") == null){
                        logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.1",JsonUtil.buildNormalBinder().toJson(jsonToMap));
                        return makeResult(false,"缺少地址信息");
                    }
                    refundByCode.setGoodsReceiptMem(jsonToMap.get("goodsReceiptMem").toString());
                    refundByCode.setGoodsReceiptPhone(jsonToMap.get("goodsReceiptPhone").toString());
                    refundByCode.setGoodsReceiptArrdess(jsonToMap.get("goodsReceiptArrdess").toString());
                    Map<String,Object> param = new HashMap<>();
                    param.put("ocRefundDomain",JsonUtil.buildNormalBinder().toJson(refundByCode));
                    // The reply of updateRefund is not checked; sendRefundNext below runs
                    // regardless of its result.
                    inInvokeApi("oc.refund.updateRefund",param);
                }
                sendRefundNext(refundCode,tenantCode,jsonToMap);
                break;
            case 6://驳回
                //商家驳回异常单
                if(refundByCode.getDataState() != 2){
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.4" ,refundByCode.getDataState());
                    return makeResult(false,"状态错误");
                }
                sendRefundBack(refundCode,tenantCode,jsonToMap);
                break;
            case 8:
                if(refundByCode.getDataState() != 2){
                    logger.error(SYS_CODE + ".receivedRefundStatus.getDataState.3" ,refundByCode.getDataState());
                    return makeResult(false,"状态错误");
                }
                sendRefundNext(refundCode,tenantCode,jsonToMap);
                break;
            default:
                return makeResult(false,"状态错误");
        }
        return makeResult(true,"操作成功");
    }

    /**
     * Same body and reply handling as sendRefundStatus, but sent to the refundPackageUrl setting.
     */
    public String sendRefundDeliveryInfo(OcRefundReDomain ocRefundDomain){
        if(ocRefundDomain == null){
            logger.error(SYS_CODE + ".sendRefundDeliveryInfo null");
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String memberCcode = ocRefundDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        String refundPackageUrl = getDdFalgSetting(tenantCode, "cyyapi", "refundPackageUrl" ,memberCcode);
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode", ocRefundDomain.getContractBillcode());//订单编号
        param.put("refundCode", ocRefundDomain.getRefundCode());//售后单编码
        param.put("packageBillno", ocRefundDomain.getPackageBillno());//运单号/换货凭证
        param.put("packageName", ocRefundDomain.getPackageName());//物流公司名称
        param.put("packageCode", ocRefundDomain.getPackageCode());//物流公司编码
        String responseBody = apimRequestReJson(refundPackageUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }

    /**
     * Handles reported states for type 60 orders. State 3 records shipments and needs contract
     * state 2. State 4 moves the order on with the exchange flag and needs state 3. State -1 opens
     * a system refund and sends the order back, and needs state 2. It returns null when the step
     * was done, or a makeResult error otherwise.
     */
    public String handleGoods(Integer dataState, OcContractReDomain contractReDomain, Map<String, Object> jsonToMap) {
        //订单编号
        String tenantCode = contractReDomain.getTenantCode();
        String contractBillcode = contractReDomain.getContractBillcode();
        if(dataState == 3){//发货 更新物流信息
            if(contractReDomain.getDataState() != 2){
                logger.error(SYS_CODE + ".handleGoods.60.3.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            //创建发货单 快递单号 快递编码，物流公司
            if(jsonToMap.get("deliveryInfoList") == null){
                logger.error(SYS_CODE + ".handleGoods.60.3.deliveryInfoList is null", jsonToMap.get("deliveryInfoList"));
                return makeResult(false,"快递信息为空");
            }
            // deliveryInfoList arrives as a parsed JSON value. It is serialised and read back so
            // each entry becomes a Map of courier fields.
            List<Map<String, String>> dataMapList = (List) JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("deliveryInfoList")), Map.class);
            if(ListUtil.isEmpty(dataMapList)){
                logger.error(SYS_CODE + ".handleGoods.60.3.deliveryInfoList error", jsonToMap.get("deliveryInfoList"));
                return makeResult(false,"快递信息解析错误");
            }
            // One send-goods record per delivery entry, so an order shipped in two parcels gets
            // two records. If the bean copy fails on the second entry, the first record has
            // already been saved.
            for (Map<String, String> map: dataMapList) {
                SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(sgSendgoodsReDomain,contractReDomain);
                }catch (Exception e){
                    logger.error(SYS_CODE + ".handleGoods.60.3.sgSendgoodsReDomain e",e);
                    return makeResult(false,"系统错误");
                }
                // Supplier keys map onto the send-goods record: courierNumber to packageBillno,
                // courierCompanyCode to packageMode, courierCompany to packageName.
                sgSendgoodsReDomain.setPackageBillno(map.get("courierNumber"));
                sgSendgoodsReDomain.setPackageMode(map.get("courierCompanyCode"));
                sgSendgoodsReDomain.setPackageName(map.get("courierCompany"));
                Map<String,Object> sgParam = new HashMap<>();
                sgParam.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
                inInvokeApi("sg.sendgoods.saveSendgoods",sgParam);
            }
            //合同更新商品发货数量
            for (OcContractGoodsDomain ocContractGoodsDomain:contractReDomain.getGoodsList()) {
                ocContractGoodsDomain.setContractGoodsSendnum(ocContractGoodsDomain.getGoodsCamount());
                Map<String,Object> sgParam = new HashMap<>();
                sgParam.put("ocContractGoodsDomain",JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
                inInvokeApi("oc.contract.updateContractGoods",sgParam);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("sendGoods", true);
            // The sendGoods flag is passed to the contract engine only after all send-goods
            // records and line updates have been requested.
            sendContractNext(contractBillcode,tenantCode,map);
        }else if(dataState == 4){
            if(contractReDomain.getDataState() != 3){
                logger.error(SYS_CODE + ".handleGoods.getDataState.4", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("exchange", true);
            sendContractNext(contractBillcode,tenantCode,map);
        }else if(dataState == -1){//驳回
            if(contractReDomain.getDataState() != 2){
                logger.error(SYS_CODE + ".handleRecharged.61.-1.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            // The refund is created first. If it fails, applyRefund throws, sendContractBack is
            // never reached, and receivedOrderStatus answers 系统错误.
            applyRefund(contractReDomain);
            Map<String, Object> map = new HashMap<>();
            map.put("createOrderError", true);
            sendContractBack(contractBillcode,tenantCode,map);
        }else {
            logger.error(SYS_CODE + ".handleGoods.60.dataState error", dataState);
            return makeResult(false,"状态错误");
        }
        return null;
    }

    /**
     * Handles reported states for type 61 orders. State 5 marks the recharge successful. State -1
     * opens a system refund and sends the order back with the RechargedFail flag. Both require the
     * contract to be in state 2; any other reported state answers 状态错误.
     */
    public String handleRecharged(Integer dataState, OcContractReDomain contractReDomain) {
        String tenantCode = contractReDomain.getTenantCode();
        //订单编号
        String contractBillcode = contractReDomain.getContractBillcode();
        if(dataState == 5){//充值成功
            if(contractReDomain.getDataState() != 2){
                logger.error(SYS_CODE + ".handleRecharged.61.5.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            //更新订单为成功
            Map<String, Object> map = new HashMap<>();
            map.put("RechargedSuccess", true);
            sendContractNext(contractBillcode, tenantCode,map);
        }else if(dataState == -1){//充值失败
            if(contractReDomain.getDataState() != 2){
                logger.error(SYS_CODE + ".handleRecharged.61.-1.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            applyRefund(contractReDomain);
            Map<String, Object> map = new HashMap<>();
            map.put("RechargedFail", true);
            sendContractBack(contractBillcode,tenantCode,map);
        }else {
            logger.error(SYS_CODE + ".handleRecharged.61.dataState error", dataState);
            return makeResult(false,"状态错误");
        }
        return null;
    }

    /**
     * Builds a full refund of the contract: every goods line for its whole ordered quantity, and
     * the contract's dataBmoney as the refund amount. It is marked as type XUB01 raised by the
     * system account type 1. A blank refund code from the save call throws, so callers stop before
     * sending the contract back.
     */
    private void applyRefund(OcContractReDomain contractReDomain){
        //创建售后单
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        try {
            // A failed bean copy is only printed; the refund is still built from whatever was
            // copied.
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain,contractReDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ocRefundDomain.setRefundType("XUB01");
        ocRefundDomain.setRefundUsertype("1");//操作账号类型(1:系统)
        // The contract's state at the moment of the refund is recorded on the refund.
        ocRefundDomain.setContractState(contractReDomain.getDataState());
        ocRefundDomain.setRefundMoney(contractReDomain.getDataBmoney());
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        for (OcContractGoodsDomain ocContractGoodsDomain:contractReDomain.getGoodsList()) {
            OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
            try {
                // Each goods line is filled from its contract line first and then from the refund
                // header, in that order, before quantity and amount are set explicitly below.
                BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain,ocContractGoodsDomain);
                BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain,ocRefundDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // refundGoodsAmt receives the unit price (pricesetNprice) while refundGoodsNum
            // receives the full quantity. For example, a line of 2 at 10.00 gets num 2 and amt
            // 10.00.
            ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
            ocRefundGoodsDomain.setRefundGoodsAmt(ocContractGoodsDomain.getPricesetNprice());
            ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
        }
        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
        logger.error(SYS_CODE + ".refund.新增退单", contractReDomain.getContractBillcode());
        // The save call's result string is taken as the new refund code; a blank result means no
        // refund was created.
        String refundCode = sendSaveRefund(ocRefundDomain);
        if(StringUtils.isBlank(refundCode)){
            logger.error(SYS_CODE + ".refund.新增退单失败", contractReDomain.getContractBillcode());
            throw new RuntimeException(SYS_CODE + ".refund.新增退单失败");
        }
    }

    /**
     * Saves the refund through the refund engine. The string returned by internalInvoke is what
     * applyRefund treats as the refund code.
     */
    protected String sendSaveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.refundEngine.sendSaveRefund";
        param.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return internalInvoke(apiCode, param);
    }

    /**
     * Handles reported states for type 62 card orders. State 3 stores the card data as a single
     * send-goods record and needs contract state 2. State 5 moves the order on with the exchange
     * flag and needs state 3. State -1 opens a system refund and sends the order back, and needs
     * state 2.
     */
    public String handleCard(Integer dataState,OcContractReDomain contractReDomain,Map<String, Object> jsonToMap) {
        String tenantCode = contractReDomain.getTenantCode();
        //订单编号
        String contractBillcode = contractReDomain.getContractBillcode();
        if(dataState == 3){
            //创建发货单 sg.sendgoods.saveSendgoods
            if(contractReDomain.getDataState() != 2){
                logger.error(SYS_CODE + ".handleCard.62.3.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(sgSendgoodsReDomain, contractReDomain);
            }catch (Exception e){
                logger.error(SYS_CODE + ".handleCard.62.3.sgSendgoodsReDomain e",e);
                return makeResult(false,"系统错误");
            }
            // The card data reuses the parcel fields: QR code URL into packageBillno, card
            // password into packageMode, card number into packageName. A non-string value fails
            // the cast, and receivedOrderStatus reports 系统错误.
            sgSendgoodsReDomain.setPackageBillno((String) jsonToMap.get("QRcodeUrl"));//二维码
            sgSendgoodsReDomain.setPackageMode((String) jsonToMap.get("cardPass"));//卡密
            sgSendgoodsReDomain.setPackageName((String) jsonToMap.get("cardNumber"));//卡号
            // termOfValidity is optional and must match yyyy-MM-dd HH:mm:ss. A value in another
            // format is only printed, and the record is saved without gmtVaild.
            if(jsonToMap.get("termOfValidity") != null){
                String termOfValidity = jsonToMap.get("termOfValidity").toString();
                // A new SimpleDateFormat per call, since that class keeps mutable parse state.
                DateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date parse = format.parse(termOfValidity);
                    sgSendgoodsReDomain.setGmtVaild(parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Map<String,Object> sgParam = new HashMap<>();
            sgParam.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
            inInvokeApi("sg.sendgoods.saveSendgoods",sgParam);
            Map<String, Object> map = new HashMap<>();
            map.put("sendGoods", true);
            sendContractNext(contractBillcode, tenantCode, map);
        }else if(dataState == 5){
            if(contractReDomain.getDataState() != 3){
                logger.error(SYS_CODE + ".handleCard.62.5.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("exchange", true);
            sendContractNext(contractBillcode, tenantCode, map);
        }else if(dataState == -1){//驳回
            //创建售后单
            if(contractReDomain.getDataState() != 2){
                logger.error(SYS_CODE + ".handleRecharged.61.-1.dataState", contractReDomain.getDataState());
                return makeResult(false,"订单状态错误");
            }
            applyRefund(contractReDomain);
            Map<String, Object> map = new HashMap<>();
            map.put("createOrderError", true);
            sendContractBack(contractBillcode,tenantCode,map);
        }else {
            logger.error(SYS_CODE + ".handleCard.62.3.dataState error", dataState);
            return makeResult(false,"状态错误");
        }
        return null;
    }




    /**
     * Only decrypts and logs the content, then answers success. It answers 签名错误 only when
     * decryption throws.
     */
    public String receivedOrder(String appId,String content,String tenantCode){
        logger.info(SYS_CODE + ".receivedOrder.appId", appId);
        logger.info(SYS_CODE + ".receivedOrder.content", content);

        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,appId);
        String decryptContent;
        try {
            decryptContent = EncryptUtil.aesDecrypt(content, secretkey);
        }catch (Exception e){
            logger.error(SYS_CODE + ".receivedOrder.e",e);
            return makeResult(false,"签名错误");
        }
        logger.error(SYS_CODE + ".receivedOrder.decryptContent", decryptContent);
        return makeResult(true,"操作成功");
    }

    /**
     * 商品审核结果通知
     * @param rsResourceGoodsDomain
     * @return
     */
    public String sendGoodsAuditNotice(RsResourceGoodsDomain rsResourceGoodsDomain){
        if(rsResourceGoodsDomain == null){
            logger.error(SYS_CODE + ".sendGoodsAuditNotice.ocContractDomain is null");
            return "error";
        }
        String tenantCode = rsResourceGoodsDomain.getTenantCode();
        String memberCcode = rsResourceGoodsDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".sendGoodsAuditNotice.secretkey is null",memberCcode);
            return "error";
        }
        String sendGoodsAuditUrl = getDdFalgSetting(tenantCode, "cyyapi", "sendGoodsAuditUrl" ,memberCcode);
        if(StringUtils.isBlank(sendGoodsAuditUrl)){
            logger.error(SYS_CODE + ".sendGoodsAuditNotice.sendGoodsAuditUrl is null",memberCcode);
            return "error";
        }
        Map<String,Object> param = new HashMap<>();
        param.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());//商品编码
        param.put("dataState", rsResourceGoodsDomain.getDataOpbillstate());//审核状态
        String responseBody = apimRequestReJson(sendGoodsAuditUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }

        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }

    /**
     * 商品上下架
     * @param appId
     * @param content
     * @param tenantCode
     */
    public String receiveGoodsState(String appId,String content,String tenantCode){
        return receiveGoodsState(appId, content, tenantCode, "60,61,62");
    }

    /**
     * 商品上下架 (普通商品)
     */
    public String receiveGoodsStatePlus(String appId,String content,String tenantCode){
        // The same handler, restricted to type 00 goods.
        return receiveGoodsState(appId, content, tenantCode, "00");
    }

    /**
     * Maps a supplier on/off request to an action using the sku's dataState and dataOpbillstate. A
     * request that matches no rule, such as asking to list goods already on shelf, does nothing
     * and still answers 操作成功.
     */
    private String receiveGoodsState(String appId,String content,String tenantCode,String goodsType){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            logger.error(SYS_CODE + ".receiveGoodsState.null", appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"参数为空");
        }
        logger.info(SYS_CODE + ".receiveGoodsState.appId", appId);
        logger.info(SYS_CODE + ".receiveGoodsState.content", content);

        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".receiveGoodsState.verify error",appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"签名错误");
        }
        logger.info(SYS_CODE + ".receiveGoodsState.param",data);

        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".receiveGoodsState.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        // goodsNo must be a JSON string and dataState a JSON integer; other JSON types fail these
        // casts.
        String goodsNo = (String) jsonToMap.get("goodsNo");
        Integer dataState = (Integer) jsonToMap.get("dataState");
        if(StringUtils.isBlank(goodsNo) || dataState == null){
            logger.error(SYS_CODE + ".receiveGoodsState.param error",appId + "-" + tenantCode + "-" + data);
            return makeResult(false,"参数错误");
        }
        // The supplier's goodsNo is looked up as a skuNo, scoped to this supplier, tenant and
        // goods type.
        RsSkuDomain rsSkuDomain = getSkuBySkuNo(goodsNo, appId, tenantCode, goodsType);
        if(rsSkuDomain == null){
            logger.error(SYS_CODE + ".receiveGoodsState.rsSkuDomain is null",appId + "-" + tenantCode + "-" + data);
            return makeResult(false,"商品不存在");
        }


        //上架
        if(dataState == 1 && rsSkuDomain.getDataState() == 0 && rsSkuDomain.getDataOpbillstate() == 0){
            RsResourceGoodsReDomain resourceGoods = getResourceGoodsByCodeStr(rsSkuDomain.getGoodsCode(), tenantCode);
            if(resourceGoods != null){
                //先去审核
                handleUpAndDown(resourceGoods,1);
            }
        }
        //下架
        else if(dataState == 0 && rsSkuDomain.getDataOpbillstate() == 1){
            RsResourceGoodsReDomain resourceGoods = getResourceGoodsByCodeStr(rsSkuDomain.getGoodsCode(), tenantCode);
            if(resourceGoods != null){
                handleUpAndDown(resourceGoods,0);
            }
        }
        //取消上架
        else if(dataState == 0 && rsSkuDomain.getDataOpbillstate() == 0 && rsSkuDomain.getDataState() == 1){
            RsResourceGoodsReDomain resourceGoods = getResourceGoodsByCodeStr(rsSkuDomain.getGoodsCode(), tenantCode);
            if(resourceGoods != null){
                handleUpAndDown(resourceGoods,-1);
            }
        }
        return makeResult(true,"操作成功");
    }



    /**
     * 商品信息更新
     * @param appId
     * @param content
     * @param tenantCode
     */
    public String receiveGoodsInfo(String appId,String content,String tenantCode){
        // The goodsType filter 60,61,62 is passed unchanged to the sku lookup.
        return receiveGoodsInfo(appId, content, tenantCode, "60,61,62");
    }

    /**
     * 普通商品信息更新
     */
    public String receiveGoodsInfoPlus(String appId,String content,String tenantCode){
        return receiveGoodsInfo(appId, content, tenantCode, "00");
    }

    /**
     * Applies a partial update to one goods and all its skus. Each field is changed only when the
     * payload carries it (non-blank strings, non-null numbers). Goods on shelf are first taken
     * down, the whole goods is saved through RESOURCEGOODS_UPDATE_CODE, and then the goods is sent
     * to audit again.
     */
    private String receiveGoodsInfo(String appId,String content,String tenantCode,String goodsType){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            logger.error(SYS_CODE + ".receiveGoodsInfo.null", appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"参数为空");
        }
        logger.info(SYS_CODE + ".receiveGoodsInfo.appId", appId);
        logger.info(SYS_CODE + ".receiveGoodsInfo.content", content);

        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".receiveGoodsInfo.verify error",appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"签名错误");
        }
        logger.info(SYS_CODE + ".receiveGoodsInfo.param",data);

        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".receiveGoodsInfo.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }

        String goodsNo = (String) jsonToMap.get("goodsNo");
        RsSkuDomain rsSkuDomain = getSkuBySkuNo(goodsNo, appId, tenantCode, goodsType);
        if(rsSkuDomain == null){
            logger.error(SYS_CODE + ".receiveGoodsInfo.rsSkuDomain is null",appId + "-" + tenantCode + "-" + data);
            return makeResult(false,"商品不存在");
        }
        // The goods is loaded by its code with the map-wrapped lookup; its sku list is updated
        // together with the goods below.
        RsResourceGoodsReDomain rsResourceGoodsDomain = getResourceGoodsByCode(rsSkuDomain.getGoodsCode(),tenantCode);
        if(rsResourceGoodsDomain == null){
            logger.error(SYS_CODE + ".receiveGoodsInfo.resourceGoods is null",appId + "-" + tenantCode + "-" + data);
            return makeResult(false,"商品不存在");
        }
        DisChannel disChannel = getChannelSup(appId,tenantCode);
        if(null == disChannel){
            logger.error(SYS_CODE + ".receiveGoodsInfo.disChannel is null",appId + "-" + tenantCode);
            return makeResult(false,"渠道为空");
        }
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        //设置分类信息
        String classtreeName = (String) jsonToMap.get("classtreeName");
        String classtreeCode = (String) jsonToMap.get("classtreeCode");
        // classtreeName is a comma-separated path, and only its last segment is compared with the
        // stored name. For example, a,b,c compares c. Only when it differs is the code resolved
        // through checkClasstreeMap under the tenant's default pntree; the full path is stored as
        // the full name.
        if(StringUtils.isNotBlank(classtreeName) && StringUtils.isNotBlank(classtreeCode)){
            String classtreeNameEnd = classtreeName.substring(classtreeName.lastIndexOf(",")+1);
            //不一样 更换分类
            if(!classtreeNameEnd.equals(rsResourceGoodsDomain.getClasstreeName())){
                String pntreeCode = getPntreeCode(tenantCode);
                if(StringUtils.isBlank(pntreeCode)){
                    logger.error(SYS_CODE + ".receiveGoodsInfo.pntreeCode is null",tenantCode);
                    return makeResult(false,"服务器错误");
                }
                String classTreeCode = EsGoodsServiceImpl.checkClasstreeMap(classtreeName,classtreeCode,disChannel,pntreeCode);
                if(StringUtils.isBlank(classTreeCode)){
                    logger.error(SYS_CODE + ".receiveGoodsInfo.classtreeName is null",classtreeName);
                    return makeResult(false,"分类信息异常");
                }
                rsResourceGoodsDomain.setClasstreeName(classtreeNameEnd);
                rsResourceGoodsDomain.setClasstreeCode(classTreeCode);
                //分类全称
                rsResourceGoodsDomain.setClasstreeFullName(classtreeName);
            }
        }
        String brandName = (String) jsonToMap.get("brandName");
        //设置品牌
        if(StringUtils.isNotBlank(brandName)){
            // The new brand is compared with the brand on the looked-up sku, not on the goods.
            // checkBrandMap supplies the brand code for the given name and tenant.
            if(!brandName.equals(rsSkuDomain.getBrandName())){
                String brandCode = EsGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
                rsResourceGoodsDomain.setBrandName(brandName);
                rsResourceGoodsDomain.setBrandCode(brandCode);
            }
        }
        String goodsName = (String) jsonToMap.get("goodsName");
        if(StringUtils.isNotBlank(goodsName)){
            rsResourceGoodsDomain.setGoodsName(goodsName);
            rsResourceGoodsDomain.setGoodsShowname(goodsName);
        }

        String goodsProperty = (String) jsonToMap.get("goodsProperty");
        if(StringUtils.isNotBlank(goodsProperty)){
            rsResourceGoodsDomain.setGoodsProperty(goodsProperty);
        }

        // Weight arrives as a JSON integer and is stored as BigDecimal on the goods and on every
        // sku. For example, 500 becomes 500.
        Integer goodsOneweight = (Integer) jsonToMap.get("goodsOneweight");
        if(goodsOneweight != null){
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(goodsOneweight.toString()));
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setGoodsOneweight(new BigDecimal(goodsOneweight.toString()));
            }
        }

        // The minimum order quantity follows the same integer-to-BigDecimal path, applied to the
        // goods and to every sku.
        Integer goodsMinnum = (Integer) jsonToMap.get("goodsMinnum");
        if(goodsMinnum != null){
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(goodsMinnum.toString()));
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setGoodsMinnum(new BigDecimal(goodsMinnum.toString()));
            }
        }

        String goodsProperty5 = (String) jsonToMap.get("goodsProperty5");
        if(StringUtils.isNotBlank(goodsProperty5)){
            rsResourceGoodsDomain.setGoodsProperty5(goodsProperty5);
        }
        String goodsProperty1 = (String) jsonToMap.get("goodsProperty1");
        if(StringUtils.isNotBlank(goodsProperty1)){
            rsResourceGoodsDomain.setGoodsProperty1(goodsProperty1);
        }
        String goodsProperty2 = (String) jsonToMap.get("goodsProperty2");
        if(StringUtils.isNotBlank(goodsProperty2)){
            rsResourceGoodsDomain.setGoodsProperty2(goodsProperty2);
        }

        //库存同步到可供数量
        Integer goodsNum = (Integer) jsonToMap.get("goodsNum");
        // The stock number is written to both goodsNum and goodsSupplynum, on the goods and on
        // every sku. For example, 30 sets all four fields to 30.
        if(goodsNum != null){
            BigDecimal bigDecimal = new BigDecimal(goodsNum.toString());
            rsResourceGoodsDomain.setGoodsNum(bigDecimal);
            rsResourceGoodsDomain.setGoodsSupplynum(bigDecimal);
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setGoodsNum(bigDecimal);
                skuDomain.setGoodsSupplynum(bigDecimal);
            }
        }
        String dataPic = (String) jsonToMap.get("dataPic");
        if(StringUtils.isNotBlank(dataPic)){
            rsResourceGoodsDomain.setDataPic(dataPic);
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setDataPic(dataPic);
            }
        }
        //设置价格
        String pricesetNprice = (String) jsonToMap.get("pricesetNprice");
        // Prices arrive as strings and are parsed by BigDecimal, so "19.90" keeps its scale of
        // two. Each price is written to the goods and to every sku.
        if(pricesetNprice != null){
            rsResourceGoodsDomain.setPricesetNprice(new BigDecimal(pricesetNprice));
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setPricesetNprice(new BigDecimal(pricesetNprice));
            }
        }
        String pricesetMakeprice = (String) jsonToMap.get("pricesetMakeprice");
        if(pricesetMakeprice != null){
            rsResourceGoodsDomain.setPricesetMakeprice(new BigDecimal(pricesetMakeprice));
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setPricesetMakeprice(new BigDecimal(pricesetMakeprice));
            }
        }
        String pricesetAsprice = (String) jsonToMap.get("pricesetAsprice");
        if(pricesetAsprice != null){
            rsResourceGoodsDomain.setPricesetAsprice(new BigDecimal(pricesetAsprice));
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setPricesetAsprice(new BigDecimal(pricesetAsprice));
            }
        }

        String skuName = (String) jsonToMap.get("skuName");
        //skuName更新了 规格数据也更新
        if(StringUtils.isNotBlank(skuName)){
            // A changed sku name rebuilds the spec values through makeSpec, using the looked-up
            // sku with the new name. If makeSpec fails it returns null, and the goods is then sent
            // with a null spec value list. Every sku of the goods gets the new name.
            if(!skuName.equals(rsSkuDomain.getSkuName())){
                rsSkuDomain.setSkuName(skuName);
                List<RsSpecValueDomain> rsSpecValueDomainList = makeSpec(rsSkuDomain);
                rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
                for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                    skuDomain.setSkuName(skuName);
                }
            }
        }
        String goodsRemark = (String) jsonToMap.get("goodsRemark");
        if(StringUtils.isNotBlank(goodsRemark)){
            rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        }
        String freightTemCode = (String) jsonToMap.get("freightTemCode");
        if(StringUtils.isNotBlank(freightTemCode)){
            rsResourceGoodsDomain.setFreightTemCode(freightTemCode);
        }
        // goodsFileList is a JSON array of strings, converted to file records by
        // EsGoodsServiceImpl.getGoodsFile. The same list object is set on the goods and on every
        // sku.
        if(jsonToMap.get("goodsFileList") != null){
            List<String> goodsFileList = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToMap.get("goodsFileList")), String.class);
            List<RsGoodsFileDomain> goodsFile = EsGoodsServiceImpl.getGoodsFile(goodsFileList, tenantCode);
            rsResourceGoodsDomain.setRsGoodsFileDomainList(goodsFile);
            for (RsSkuDomain skuDomain: rsResourceGoodsDomain.getRsSkuDomainList()) {
                skuDomain.setRsGoodsFileDomainList(goodsFile);
            }
        }

        //更新商品信息先下架
        if(rsResourceGoodsDomain.getDataOpbillstate() == 1){
            handleUpAndDown(rsResourceGoodsDomain,0);
        }

        Map<String,Object> goodsparamMap = new HashMap<>();
        String toJson = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain);
        goodsparamMap.put("rsResourceGoodsDomain",toJson);
        String resultGoods = null;
        logger.error(SYS_CODE + ".receiveGoodsInfo.inInvoke.rsResourceGoodsDomain",toJson);
        try {
             // Only an exception counts as failure here. The update's return value is kept only
             // for the log. If it throws, the take-down above has already been sent.
             resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_UPDATE_CODE,goodsparamMap);
        }catch (Exception e){
            logger.error(SYS_CODE + ".receiveGoodsInfo.inInvoke.e",resultGoods,e);
            return makeResult(false,"系统错误");
        }

        //更新完商品 如果上架 则上架
        if(rsResourceGoodsDomain.getDataOpbillstate() == 1 || rsResourceGoodsDomain.getDataState() == 0){
            //商品信息更新成功 上架前先审核
            handleUpAndDown(rsResourceGoodsDomain,1);
        }
        // By this point, goods loaded with dataOpbillstate 1 or dataState 0 have been sent to
        // audit (state 1) after the update. So goods that were on shelf end up awaiting audit
        // rather than back on shelf.
        return makeResult(true,"操作成功");
    }

    /**
     * 售后单取消通知
     * @param ocRefundDomain
     * @return
     */
    public String sendRefundCancelNotice(OcRefundReDomain ocRefundDomain){
        if(ocRefundDomain == null){
            logger.error(SYS_CODE + ".sendRefundCancelNotice.ocContractDomain is null");
            return "error";
        }
        String tenantCode = ocRefundDomain.getTenantCode();
        String memberCcode = ocRefundDomain.getMemberCcode();
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,memberCcode);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".sendRefundCancelNotice.secretkey is null",memberCcode);
            return "error";
        }
        String sendRefundCancelUrl = getDdFalgSetting(tenantCode, "cyyapi", "sendRefundCancelUrl" ,memberCcode);
        if(StringUtils.isBlank(sendRefundCancelUrl)){
            logger.error(SYS_CODE + ".sendRefundCancelNotice.sendRefundCancelUrl is null",memberCcode);
            return "error";
        }
        Map<String,Object> param = new HashMap<>();
        param.put("contractBillcode", ocRefundDomain.getContractBillcode());//订单编号
        param.put("refundCode", ocRefundDomain.getRefundCode());
        param.put("dataState", -1);//售后单异常终止
        String responseBody = apimRequestReJson(sendRefundCancelUrl,param,secretkey, memberCcode);
        if(StringUtils.isBlank(responseBody)){
            return "error";
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(responseBody, String.class, Object.class);
        Boolean success = (Boolean) jsonToMap.get("success");
        if(!Boolean.TRUE.equals(success)){
            return "error";
        }
        return "success";
    }


    /**
     * 更新供应商商品库存: the supplier's sku (by skuNo) edited through rs.resource.sendUpdateSkuEdit
     */
    public String updateSkuEditForSupplier(String appId,String content,String tenantCode){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            logger.error(SYS_CODE + ".updateSkuEditForSupplier.null", appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"参数为空");
        }
        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".updateSkuEditForSupplier.verify error",appId + "-" + tenantCode + "-" + content);
            return makeResult(false,"签名错误");
        }
        EditSkuDomain editSkuDomain;
        try {
            editSkuDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, EditSkuDomain.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".updateSkuEditForSupplier.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        if(null == editSkuDomain || StringUtils.isBlank(editSkuDomain.getSkuNo())){
            return makeResult(false,"参数错误");
        }
        RsSkuDomain rsSkuDomain = getSkuBySkuNo(editSkuDomain.getSkuNo(), appId, tenantCode, null);
        if(rsSkuDomain == null){
            logger.error(SYS_CODE + ".updateSkuEditForSupplier.rsSkuDomain is null",appId + "-" + tenantCode + "-" + data);
            return makeResult(false,"商品不存在");
        }
        editSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
        editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
        editSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
        editSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
        editSkuDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
        editSkuDomain.setTenantCode(tenantCode);
        Map<String,Object> param = new HashMap<>();
        param.put("editSkuDomain",JsonUtil.buildNormalBinder().toJson(editSkuDomain));
        try {
            getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",param);
        }catch (Exception e){
            logger.error(SYS_CODE + ".updateSkuEditForSupplier.inInvoke.e",e);
            return makeResult(false,"系统错误");
        }
        return makeResult(true,"操作成功");
    }

    /**
     * 检验69码是否重复: a sku of the tenant with the barcode (skuBarcode) answers false
     */
    public String checkGoodsSixNineNo(String appId,String content,String tenantCode){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            return makeResult(false,"参数为空");
        }
        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            return makeResult(false,"签名错误");
        }
        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".checkGoodsSixNineNo.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        // A JSON null body parses to a null map, which is handled here as a missing barcode.
        String skuBarcode = null == jsonToMap ? null : (String) jsonToMap.get("skuBarcode");
        if(StringUtils.isBlank(skuBarcode)){
            return makeResult(false,"参数错误");
        }
        Map<String,Object> queryMap = new HashMap<>();
        queryMap.put("skuBarcode",skuBarcode);
        queryMap.put("tenantCode",tenantCode);
        Map<String,Object> param = new HashMap<>();
        param.put("map",JsonUtil.buildNormalBinder().toJson(queryMap));
        SupQueryResult<RsSkuDomain> skuResult = sendReSupObject("rs.sku.querySkuPage",param,RsSkuDomain.class);
        if(null != skuResult && ListUtil.isNotEmpty(skuResult.getList())){
            return makeResult(false,"69码重复");
        }
        return makeResult(true,"操作成功");
    }

    /**
     * 新增品牌: the brand found by name or saved (EsGoodsServiceImpl.checkBrandMap); msg is its code
     */
    public String saveBrand(String appId,String content,String tenantCode){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            return makeResult(false,"参数为空");
        }
        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            return makeResult(false,"签名错误");
        }
        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".saveBrand.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        String brandName = null == jsonToMap ? null : (String) jsonToMap.get("brandName");
        if(StringUtils.isBlank(brandName)){
            return makeResult(false,"参数错误");
        }
        String brandCode = EsGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        if(StringUtils.isBlank(brandCode)){
            return makeResult(false,"系统错误");
        }
        return makeResult(true,brandCode);
    }

    /**
     * 新增运费模板: the supplier's template saved by wl.FreightTem.saveFreightExp; msg is its code
     */
    public String saveFreightExp(String appId,String content,String tenantCode){
        // On success, msg carries the save call's result, or 操作成功 when that result is blank.
        return sendFreightExp(appId, content, tenantCode, "wl.FreightTem.saveFreightExp");
    }

    /**
     * 更新运费模板: wl.FreightTem.updateFreightExp
     */
    public String updateFreightExp(String appId,String content,String tenantCode){
        // Uses the same path as saveFreightExp, pointed at the update API.
        return sendFreightExp(appId, content, tenantCode, "wl.FreightTem.updateFreightExp");
    }

    /**
     * Forwards the decrypted JSON object as the freight template domain after overwriting
     * memberCode with the appId and tenantCode with the request's tenant. The supplier cannot file
     * a template under another member or tenant this way.
     */
    private String sendFreightExp(String appId,String content,String tenantCode,String apiCode){
        if(StringUtils.isBlank(appId) || StringUtils.isBlank(content)){
            return makeResult(false,"参数为空");
        }
        String data = verify(appId, content, tenantCode);
        if(StringUtils.isBlank(data)){
            return makeResult(false,"签名错误");
        }
        Map<String, Object> jsonToMap;
        try {
            jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendFreightExp.json.error.e",e);
            return makeResult(false,"参数格式错误");
        }
        if(null == jsonToMap){
            return makeResult(false,"参数错误");
        }
        jsonToMap.put("memberCode",appId);
        jsonToMap.put("tenantCode",tenantCode);
        Map<String,Object> param = new HashMap<>();
        param.put("wlFreightExpDomain",JsonUtil.buildNormalBinder().toJson(jsonToMap));
        String result;
        try {
            result = internalInvoke(apiCode,param);
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendFreightExp.inInvoke.e",e);
            return makeResult(false,"系统错误");
        }
        // A non-blank result from the freight call is returned as msg; a blank one becomes 操作成功.
        return makeResult(true,StringUtils.isBlank(result) ? "操作成功" : result);
    }

    /**
     * 生成AES加密密文: content encrypted with the given secretkey, as the inbound methods read it
     */
    public String encryptContentPlusMax(String appId,String content,String tenantCode,String secretkey){
        if(StringUtils.isBlank(content) || StringUtils.isBlank(secretkey)){
            return makeResult(false,"参数为空");
        }
        try {
            return makeResult(true,EncryptUtil.aesEncrypt(content, secretkey));
        }catch (Exception e){
            logger.error(SYS_CODE + ".encryptContentPlusMax.e",e);
            return makeResult(false,"加密失败");
        }
    }

    /**
     * Finds or creates the spec that matches the sku name under the supplier's spec group,
     * creating the group too if the supplier has none. It returns a one-element list whose value,
     * group and spec are all named after the sku. It returns null when saving the group or the
     * spec yields no code; a failed option save is only logged. It is synchronized on the
     * instance, so two calls on the same object cannot both create a group or spec at once.
     */
    private synchronized List<RsSpecValueDomain> makeSpec(RsSkuDomain rsSkuDomain) {
        if(null == rsSkuDomain){
            return null;
        }
        String tenantCode = rsSkuDomain.getTenantCode();
        String memberCode = rsSkuDomain.getMemberCode();
        String memberName = rsSkuDomain.getMemberName();
        String skuName = rsSkuDomain.getSkuName();
        Map<String,Object> specGroupMap = new HashMap<>();
        Map<String,Object> specGroupMapStr = new HashMap<>();
        //查询供应商对应的规格组 没有则添加
        specGroupMapStr.put("memberCode",memberCode);
        specGroupMapStr.put("tenantCode",tenantCode);
        specGroupMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));

        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();

        // Only the first group on the page is used when the supplier has several.
        SupQueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap,RsSpecGroup.class);
        if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
            String specGroupCode = rsSpecGroup.getSpecGroupCode();
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            Map<String,Object> querySpecMap = new HashMap<>();
            Map<String,Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode",specGroupCode);
            // The spec is matched by name inside this group, for this member and tenant.
            querySpecMapStr.put("specName",skuName);
            querySpecMapStr.put("memberCode",memberCode);
            querySpecMapStr.put("tenantCode",tenantCode);
            querySpecMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            SupQueryResult<RsSpec> supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage",querySpecMap,RsSpec.class);
            if(null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())){
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(specGroupCode);
                rsSpecValueDomain.setSpecName(skuName);
            }else {
                //直接添加规格 并设置规格值
                Map<String,Object> mapStr = new HashMap<>();
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName(skuName);
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                rsSpecDomain.setTenantCode(tenantCode);
                rsSpecDomain.setSpecDefault("0");
                rsSpecDomain.setMemberCode(memberCode);
                rsSpecDomain.setMemberName(memberName);
                mapStr.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                // A new spec always gets its option named after the sku; the option is saved after
                // the spec because it needs the spec code.
                String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);

                if(StringUtils.isBlank(specCode)){
                    logger.error( SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+ JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return null;
                }
                Map<String,Object> mapStr2 = new HashMap<>();
                RsSpecOptionDomain specOptionDomain = new RsSpecOptionDomain();
                specOptionDomain.setTenantCode(tenantCode);
                specOptionDomain.setSpecGroupCode(specGroupCode);
                specOptionDomain.setSpecCode(specCode);
                specOptionDomain.setSpecOptionName(skuName);
                specOptionDomain.setMemberCode(memberCode);
                specOptionDomain.setMemberName(memberName);
                mapStr2.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(specOptionDomain));
                String specOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption",mapStr2);
                if(StringUtils.isBlank(specOptionCode)){
                    logger.error( SYS_CODE+".makeSpec.checkGoods.saveSpec","specOptionCode:"+specOptionCode+",请求参数rsSpecDomain:"+ JsonUtil.buildNormalBinder().toJson(specOptionDomain));
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(specGroupCode);
                rsSpecValueDomain.setSpecName(skuName);
            }
        }else {
            Map<String,Object> mapStr = new HashMap<>();
            //新增规格组
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setTenantCode(tenantCode);
            rsSpecGroupDomain.setMemberCode(memberCode);
            rsSpecGroupDomain.setMemberName(memberName);
            // A new group takes the member's name as its group name.
            rsSpecGroupDomain.setSpecGroupName(memberName);
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup",mapStr);
            if(StringUtils.isBlank(specGroupCode)){
                logger.error( SYS_CODE+".makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！rsSpecGroupDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return null;
            }
            // The group query map is reused with specName added, so this lookup filters by member,
            // tenant and name but not by the new group code. A spec found here may belong to
            // another group of the same member.
            specGroupMapStr.put("specName",skuName);
            specGroupMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
            SupQueryResult<RsSpec> querySpecPage = sendReSupObject("rs.spec.querySpecPage",specGroupMap,RsSpec.class);
            String specCode = null;
            if(null != querySpecPage && !ListUtil.isEmpty(querySpecPage.getList())){
                specCode = querySpecPage.getList().get(0).getSpecCode();
            }else {
                Map<String,Object> mapStr1 = new HashMap<>();
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName(skuName);
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                rsSpecDomain.setTenantCode(tenantCode);
                rsSpecDomain.setSpecDefault("0");
                rsSpecDomain.setMemberCode(memberCode);
                rsSpecDomain.setMemberName(memberName);
                mapStr1.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr1);
                if(StringUtils.isBlank(specCode)){
                    logger.error( SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+ JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return null;
                }
                Map<String,Object> mapStr2 = new HashMap<>();
                RsSpecOptionDomain specOptionDomain = new RsSpecOptionDomain();
                specOptionDomain.setTenantCode(tenantCode);
                specOptionDomain.setSpecGroupCode(specGroupCode);
                specOptionDomain.setSpecCode(specCode);
                specOptionDomain.setSpecOptionName(skuName);
                specOptionDomain.setMemberCode(memberCode);
                specOptionDomain.setMemberName(memberName);
                mapStr2.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(specOptionDomain));
                String specOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption",mapStr2);
                if(StringUtils.isBlank(specOptionCode)){
                    logger.error( SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+ JsonUtil.buildNormalBinder().toJson(specOptionDomain));
                }
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName(skuName);
        }
        // The value string is the spec name itself, with type and flag both set to "1".
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsSpecValueDomain.setTenantCode(tenantCode);
        rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        return rsSpecValueDomainList;
    }

    /**
     * The appId is sent as both memberCode and memberCcode, and channelCode is sent explicitly as
     * null. A null goodsType (from updateSkuEditForSupplier) is passed through as null. A blank
     * reply means not found and returns null.
     */
    private RsSkuDomain getSkuBySkuNo(String skuNo,String memberCode,String tenantCode,String goodsType){
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("skuNo",skuNo);
        mapP.put("memberCode",memberCode);
        mapP.put("memberCcode",memberCode);
        mapP.put("channelCode",null);
        mapP.put("tenantCode",tenantCode);
        mapP.put("goodsType",goodsType);
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String skuStr = (String) internalRouter.inInvoke("rs.sku.getSkuBySkuNo", mapP);
        if(StringUtils.isBlank(skuStr)){
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject(skuStr,RsSkuDomain.class);
    }

    /**
     * Flat-parameter lookup, used by the on/off shelf flow.
     */
    private RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode,String tenantCode){
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goodsCode",goodsCode);
        params.put("tenantCode",tenantCode);
        logger.error(SYS_CODE + ".getResourceGoodsByCodeStr",JsonUtil.buildNormalBinder().toJson(params));
        return getForObject(RESOURCEGOODS_GET_CODE_STR, RsResourceGoodsReDomain.class, params);
    }

    /**
     * Map-wrapped lookup, used by receiveGoodsInfo for the goods it updates. It logs under the
     * same key as the flat lookup.
     */
    private RsResourceGoodsReDomain getResourceGoodsByCode(String goodsCode,String tenantCode){
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        params.put("goodsCode",goodsCode);
        params.put("tenantCode",tenantCode);
        map.put("map",JsonUtil.buildNormalBinder().toJson(params));
        logger.error(SYS_CODE + ".getResourceGoodsByCodeStr",JsonUtil.buildNormalBinder().toJson(params));
        return getForObject(RESOURCEGOODS_GET_CODE, RsResourceGoodsReDomain.class, map);
    }

    /**
     * Maps a state to one resource API and sends the single goods id as a JSON array: -1 cancels
     * the pending listing, 0 takes the goods off shelf, 1 sends it to audit, 2 puts it on shelf.
     * Any other state is logged and nothing is sent, because the id list stays empty. A null goods
     * or state returns at once.
     */
    public void handleUpAndDown(RsResourceGoodsReDomain goods,Integer state){
        if(goods == null|| state == null){
            return;
        }
        String apiCode = null;
        //商品id
        List<Integer> goodsIds = new ArrayList<>();
        switch (state){
            case -1:
                apiCode = RESOURCEGOODS_CANCEL_AUDIT_CODE;
                goodsIds.add(goods.getGoodsId());
                break;
            case 0:
                apiCode = RESOURCEGOODS_SOLD_CODE;
                goodsIds.add(goods.getGoodsId());
                break;
            case 1:
                //先审核
                apiCode = RESOURCEGOODS_AUDIT_CODE;
                goodsIds.add(goods.getGoodsId());
                break;
            case 2:
                apiCode = RESOURCEGOODS_SHELVE_CODE;
                goodsIds.add(goods.getGoodsId());
                break;
            default:
                logger.error(SYS_CODE + ".handleUpAndDown.state",state);
                break;
        }
        if(ListUtil.isNotEmpty(goodsIds)){
            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("goodsIds",JsonUtil.buildNormalBinder().toJson(goodsIds));
            logger.info(SYS_CODE + ".handleUpAndDown.执行操作===" + state,apiCode + "===" + JsonUtil.buildNormalBinder().toJson(goodsIds));
            inInvokeApi(apiCode,paramMap);
        }
    }


    /**
     * 解析数据 返回data json
     * @param appId
     * @param content
     * @param tenantCode
     * @return
     */
    private String verify(String appId,String content,String tenantCode){
        String secretkey = getDdFalgSetting(tenantCode, "cyyapi", "secretkey" ,appId);
        if(StringUtils.isBlank(secretkey)){
            logger.error(SYS_CODE + ".saveGoodsList.verify appId",appId + "-" + tenantCode);
            return null;
        }
        String data = null;
        try {
            data = EncryptUtil.aesDecrypt(content, secretkey);
        }catch (Exception e){
            logger.error(SYS_CODE + ".verify.e",e);
            return null;
        }
        return data;
    }

    /**
     * Every inbound answer goes through here. For example, makeResult(false, "参数为空") yields a JSON
     * object with success false and msg 参数为空.
     */
    private String makeResult(Boolean flag,String msg){
        Map<String,Object> resultMap = new HashMap<>();
        resultMap.put("success",flag);
        resultMap.put("msg",msg);
        return JsonUtil.buildNormalBinder().toJson(resultMap);
    }

    /**
     * The channel cache key is memberCode, then "-1-", then the tenant. For example, member A01
     * and tenant T1 look up A01-1-T1 in the DisChannel-memberCcode map.
     */
    private DisChannel getChannelSup(String memberCode,String tenantCode){
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String channelStr = DisUtil.getMap("DisChannel-memberCcode",memberCode+"-1-"+tenantCode);
        if(StringUtils.isBlank(channelStr)){
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject(channelStr,DisChannel.class);
    }

    /**
     * Builds a form body of appId=key and content set to the AES-encrypted JSON of bodyParams,
     * then posts it. Any exception is logged and turned into null; otherwise the raw reply text is
     * returned for the caller to parse.
     */
    private String apimRequestReJson(String url,Map<String, Object> bodyParams,String secret,String key) {
        logger.info(SYS_CODE + ".apimRequestReJson.paramStr",url+
                    "_____"+JsonUtil.buildNormalBinder().toJson(bodyParams));
        String responseStr = null;
        try {
            String body = "appId=" + key + "&content=" + EncryptUtil.aesEncrypt(JsonUtil.buildNormalBinder().toJson(bodyParams),secret);
            responseStr = HttpClientUtil.invokePost(url,body,"application/x-www-form-urlencoded","application/json");
        }catch (Exception e){
            logger.error(SYS_CODE + ".apimRequestReJson.result.e",e);
            return null;
        }
        logger.info(SYS_CODE + ".apimRequestReJson.result",responseStr);
        return responseStr;
    }

    /**
     * The setting field repeats the app code on both halves. For example, tenant T1, type cyyapi,
     * code secretkey and app A01 read the field T1-cyyapi_A01-secretkey_A01. A null app code is
     * concatenated as the text null, and a blank tenant, type or code returns null without reading
     * the cache.
     */
    public String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode,String appmanageIcode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType+"_"+appmanageIcode).concat("-").concat(flagSettingCode+"_"+appmanageIcode);
        String value = SupDisUtil.getMap(DdFalgSettingKey,field);
        return value;
    }

    /**
     * Returns the contract parsed from the service reply, including the goods lines and properties
     * the handlers read.
     */
    protected OcContractReDomain getContractByCode(String contractBillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.contract.getContractByCode";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));

        String contractStr = internalInvoke(apiCode, params);
        OcContractReDomain contractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, OcContractReDomain.class);
        return contractReDomain;
    }

    /**
     * Same request shape as getContractByCode, keyed by refundCode; the reply is parsed as a
     * refund.
     */
    protected OcRefundReDomain getRefundByCode(String refundCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "oc.refund.getRefundByCode";
        param.put("refundCode", refundCode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));

        String contractStr = internalInvoke(apiCode, params);
        OcRefundReDomain ocRefundReDomain = JsonUtil.buildNormalBinder().getJsonToObject(contractStr, OcRefundReDomain.class);
        return ocRefundReDomain;
    }

    /**
     * Moves the refund engine forward. The flags map is sent serialised under "map", and the reply
     * is not checked.
     */
    private void sendRefundNext(String refundCode,String tenantCode,Map<String,Object> map){
        Map<String,Object> param = new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        inInvokeApi("oc.refundEngine.sendRefundNext",param);
    }

    /**
     * Sends the refund engine back, with the flags map sent the same way as in sendRefundNext.
     */
    private void sendRefundBack(String refundCode,String tenantCode,Map<String,Object> map){
        Map<String,Object> param = new HashMap<>();
        param.put("refundCode",refundCode);
        param.put("tenantCode",tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        inInvokeApi("oc.refundEngine.sendRefundBack",param);
    }

    /**
     * Moves the contract engine forward. The flags map (sendGoods, exchange, RechargedSuccess) is
     * serialised under "map" so the engine can tell which step the supplier reported.
     */
    protected void sendContractNext( String contractBillcode, String tenantCode,Map<String,Object> map) {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.contractEngine.sendContractNext";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".sendContractNext.param",  JsonUtil.buildNormalBinder().toJson(param));
        internalInvoke(apiCode, param);
    }

    /**
     * Sends the contract engine back with a failure flag such as createOrderError or
     * RechargedFail; the reply is not checked.
     */
    private void sendContractBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.contractEngine.sendContractBack";
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.info(SYS_CODE + ".sendContractBack.param",  JsonUtil.buildNormalBinder().toJson(param));
        internalInvoke(apiCode, param);
    }

    /**
     * Looks up a channel by its code rather than by member. The cache key is channelCode, a dash,
     * then the tenant. Each failure path logs and returns null.
     */
    protected DisChannel getDisChannel(String tenantCode, String channelCode) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)){
            logger.error(SYS_CODE + ".param");
            return null;
        }
        String json = DisUtil.getMap("DisChannel-channelCode", channelCode + "-" + tenantCode);
        if(StringUtils.isBlank(json)){
            logger.error(SYS_CODE + ".getDisChannel.json",channelCode + "-" + tenantCode);
            return null;
        }
        DisChannel disChannel =  JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
        if(null == disChannel){
            logger.error(SYS_CODE + ".getDisChannel.disChannel",channelCode + "-" + tenantCode);
            return null;
        }
        return disChannel;
    }

    /**
     * Finds the tenant's pntree named 三方默认 and returns the code of the first match, or null when
     * none is found. Any parse exception is swallowed, and that too ends in null.
     */
    public static String getPntreeCode(String tenantCode){
        Map<String, Object> mapR = new HashMap<String, Object>();
        mapR.put("pntreeName", "三方默认");
        mapR.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String pntreeStr = (String) internalRouter.inInvoke("rs.pntree.queryPntreePage", mapP);
        List<RsPntree> pntreeList = null;
        try{
            // The result is read with the raw SupQueryResult class, so its list is serialised
            // again and read back as RsPntree to get typed elements.
            SupQueryResult<RsPntree> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
            if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                return null;
            }
            pntreeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),RsPntree.class);
        }catch (Exception e){ }

        if(ListUtil.isEmpty(pntreeList)){
            return null;
        }
        return pntreeList.get(0).getPntreeCode();
    }

    /**
     * Turns a blank service reply into null, so callers can treat empty and missing replies the
     * same.
     */
    public String inInvokeApi(String apiCode,Map<String,Object> map) {
        String result = internalInvoke(apiCode,map);
        if(StringUtils.isBlank(result))
            return null;
        return result;
    }

    /**
     * A blank reply gives null; any other reply is parsed into the requested class.
     */
    public <T> T inInvokeApi(String apiCode,Map<String,Object> map,Class<T> clazz) {
        String result = internalInvoke(apiCode,map);
        if(StringUtils.isBlank(result))
            return null;
        return JsonUtil.buildNormalBinder().getJsonToObject(result,clazz);
    }

}
