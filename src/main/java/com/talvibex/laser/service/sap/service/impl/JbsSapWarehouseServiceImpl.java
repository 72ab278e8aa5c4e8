/*
 * Moves warehouse documents between this platform and a remote system reached through
 * HttpFormfacade, in both directions. The outbound methods copy a WhOpstoreDomain into a request
 * that carries a fixed apiMethod and execute it. They wrap the reply in a JbsUtils success or
 * error string rather than throwing. The inbound receive methods parse a JSON push and merge it
 * with any stored document through checkExist. They enrich goods and warehouse data and then call
 * an internal save or update service, throwing if any step fails. queryInventoryInfo rebuilds a
 * dated stock batch for each warehouse, and the STO numbers written into operatorCode after
 * sendSTOBill are what queryReturnOrderInfo searches on later.
 */
package com.talvibex.laser.service.sap.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sap.domian.DaStoreErpDomain;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.sap.domian.WhOpstoreDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreGoodsReDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreSkuDomain;
import com.talvibex.laser.service.sap.domian.WhOpstoreSkuReDomain;
import com.talvibex.laser.service.sap.domian.WhWarehouseReDomain;
import com.talvibex.laser.service.sap.facade.http.HttpFormfacade;
import com.talvibex.laser.service.sap.facade.request.JbsSapExWhConfirmRequest;
import com.talvibex.laser.service.sap.facade.request.JbsSapInWhConfirmRequest;
import com.talvibex.laser.service.sap.facade.request.JbsSapMaterialMovePostingRequest;
import com.talvibex.laser.service.sap.facade.request.JbsSapQueryWhRequest;
import com.talvibex.laser.service.sap.facade.request.JbsSapSTORequest;
import com.talvibex.laser.service.sap.facade.request.JbsSendPurchaseRequest;
import com.talvibex.laser.service.sap.facade.response.JbsSapInExWhConfirmResponse;
import com.talvibex.laser.service.sap.facade.response.JbsSapMaterialMovePostingResponse;
import com.talvibex.laser.service.sap.facade.response.JbsSapQueryWhResponse;
import com.talvibex.laser.service.sap.facade.response.JbsSapSTOResponse;
import com.talvibex.laser.service.sap.facade.response.JbsSendPurchaseResponse;
import com.talvibex.laser.service.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.sap.model.WhOpstoreGoods;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;
import com.talvibex.laser.service.sap.service.JbsSapWarehouseService;
import com.talvibex.laser.service.sap.utils.JbsUtils;
import com.talvibex.laser.service.sap.utils.ParamsUtils;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * SAP 库接口
 */
public class JbsSapWarehouseServiceImpl extends BaseServiceImpl implements JbsSapWarehouseService {

    /**
     * Used as, or as the prefix of, the key of each log entry this class writes, so log lines can
     * be filtered by method, for example SYS_CODE + ".sendSTOBill.param".
     */
    public static final String SYS_CODE = "jbsSap.JbsSapWarehouseServiceImpl";


    /**
     * Sends a stock transfer document out with apiMethod os_mpf_if_sc_006 and, when the reply
     * succeeds, writes the returned per-SKU STO numbers back onto the stored SKU lines. The result
     * is a JbsUtils string in every case except a null argument check, which also returns a
     * string; exceptions inside the call are turned into an error string that carries the
     * opstoreCode.
     */
    @Override
    public String sendSTOBill(WhOpstoreDomain whOpstoreDomain) throws Exception {

        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".sendSTOBill.param", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        JbsSapSTOResponse execute = null;
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            // The inside order number ties this remote call to the local document code.
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            JbsSapSTORequest jbsSapSTORequest = new JbsSapSTORequest();
            jbsSapSTORequest.setApiMethod("os_mpf_if_sc_006");

            // copyAllPropertys takes the target first and the source second, so the request
            // receives every matching property of the domain object.
            BeanUtils.copyAllPropertys(jbsSapSTORequest, whOpstoreDomain);
            execute = httpFormfacade.execute(jbsSapSTORequest);
            // Only a non-null reply flagged as successful goes on to the write-back. If the
            // write-back throws, the catch below still returns an error string even though the
            // remote side has already accepted the document.
            if (null == execute || !execute.getSuccess()) {
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            //回写STO单号
            updateWhOutSiteNumber(execute, whOpstoreDomain);
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE+".STO创建接口异常", e);
            // This error string carries the local opstoreCode, not the reply, because the reply
            // may not exist when the exception comes from execute itself.
            return JbsUtils.getErrorMap(".STO创建接口异常", whOpstoreDomain.getOpstoreCode());
        }
    }

    /**
     * STO创建时更新stoNumber
     * @param execute
     * @param whOpstoreDomain
     */
    private void updateWhOutSiteNumber(JbsSapSTOResponse execute, WhOpstoreDomain whOpstoreDomain) {

        // Turns the reply's stoDataList into a skuNo to stoNumber map, groups the local SKU lines
        // by skuNo and hands both to handleUpdate. Any exception, including the ApiException
        // handleUpdate throws when nothing can be matched, is logged and rethrown as an
        // ApiException naming the opstoreCode.
        try {

            // An empty stoDataList is not an error: the method returns without touching any SKU
            // line.
            if(EmptyUtil.isEmpty(execute) || ListUtil.isEmpty(execute.getStoDataList()) || EmptyUtil.isEmpty(whOpstoreDomain) ){
                return;
            }
            // Each entry is a map with skuNo and stoNumber keys; if two entries share a skuNo, the
            // later stoNumber wins.
            List<Map<String,String>> stoDataList=execute.getStoDataList();
            Map<String,String> stoDataMap=new HashMap<>();
            for(Map<String,String> map:stoDataList){
                stoDataMap.put(map.get("skuNo"),map.get("stoNumber"));
            }
            logger.info(SYS_CODE+".updateWhOutSiteNumber.whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            //转换数据格式
            Map<String, List<WhOpstoreSkuReDomain>> skuReMap=new HashMap<>();
            // Both maps are filled in place by the helpers below; only one of them is ever used
            // for a given document.
            Map<String, List<WhOpstoreSkuDomain>> skuMap=new HashMap<>();
            // The Re goods list takes precedence. The plain goods list is used only when the Re
            // list is empty, and if both are empty, nothing is written back.
            if(ListUtil.isNotEmpty(whOpstoreDomain.getWhOpstoreGoodsReDomainList())){
                handleReSku(whOpstoreDomain.getWhOpstoreGoodsReDomainList(),skuReMap,stoDataMap);
            }else if(ListUtil.isNotEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())){
                handleSku(whOpstoreDomain.getWhOpstoreGoodsDomainList(),skuMap,stoDataMap);
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".STOCreate.updateWhOutSiteNumber Exception", e.toString(),e);
            // The original exception is only logged; callers see just this message with the
            // document code.
            throw new ApiException("回写STO单号异常"+whOpstoreDomain.getOpstoreCode());
        }

    }

    /**
     * 处理skuReMap
     * @param whOpstoreGoodsReDomainList
     * @param skuReMap
     * @param stoMap
     */
    private void handleReSku(List<WhOpstoreGoodsReDomain> whOpstoreGoodsReDomainList, Map<String,List<WhOpstoreSkuReDomain>> skuReMap,Map<String, String> stoMap) {

        // Guards against direct misuse; from updateWhOutSiteNumber, stoMap is never empty here
        // because stoDataList was checked first.
        if(ListUtil.isEmpty(whOpstoreGoodsReDomainList) || MapUtil.isEmpty(stoMap) || null==skuReMap ){
            return;
        }
        // Flattens goods, then SKU lines, into groups keyed by skuNo, so SKU lines under different
        // goods lines that share a skuNo all land in one group and all receive the same STO
        // number.
        for(WhOpstoreGoodsReDomain whOpstoreGoodsReDomain:whOpstoreGoodsReDomainList){
            List<WhOpstoreSkuReDomain> whOpstoreSkuReDomainList = whOpstoreGoodsReDomain.getWhOpstoreSkuReDomainList();
            if(ListUtil.isNotEmpty(whOpstoreSkuReDomainList)){
                for(WhOpstoreSkuReDomain whOpstoreSkuReDomain:whOpstoreSkuReDomainList){
                    String mapKey=whOpstoreSkuReDomain.getSkuNo();
                    List<WhOpstoreSkuReDomain> whOpstoreSkuReDomains = skuReMap.get(mapKey);
                    // A new list is created only for the first SKU with this key; later ones
                    // append to the list already in the map.
                    if(ListUtil.isEmpty(whOpstoreSkuReDomains)){
                        whOpstoreSkuReDomains=new ArrayList<>();
                    }
                    whOpstoreSkuReDomains.add(whOpstoreSkuReDomain);
                    skuReMap.put(mapKey,whOpstoreSkuReDomains);
                }
            }
        }
        // The grouped map goes in the skuReMap slot and null in the skuMap slot, which steers
        // handleUpdate into its second branch.
        handleUpdate(stoMap,skuReMap,null);
    }

    /**
     * 最底层按照属性分组
     * @param whOpstoreGoodsDomainList
     * @param skuMap
     * @param stoMap
     */
    private void handleSku(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList, Map<String,List<WhOpstoreSkuDomain>> skuMap,Map<String, String> stoMap) {

        // Does nothing when there are no goods lines or no STO numbers, so handleUpdate is then
        // never reached from this path.
        if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList) && null != skuMap && MapUtil.isNotEmpty(stoMap)){
            for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList){
                List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                if(ListUtil.isNotEmpty(whOpstoreSkuDomainList)){
                    for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreSkuDomainList){
                        // Same grouping by skuNo as handleReSku, over the plain SKU line type.
                        String mapKey=whOpstoreSkuDomain.getSkuNo();
                        List<WhOpstoreSkuDomain> whOpstoreSkuDomains = skuMap.get(mapKey);
                        if(ListUtil.isEmpty(whOpstoreSkuDomains)){
                            whOpstoreSkuDomains=new ArrayList<>();
                        }
                        whOpstoreSkuDomains.add(whOpstoreSkuDomain);
                        skuMap.put(mapKey,whOpstoreSkuDomains);
                    }
                }
            }
            // Called even when every goods line had an empty SKU list; handleUpdate then finds
            // both maps empty and throws.
            handleUpdate(stoMap,null,skuMap);
        }
    }

    /**
     * 处理更新数据
     * @param stoMap
     * @param skuReMap
     * @param skuMap
     */
    private void handleUpdate(Map<String, String> stoMap,Map<String, List<WhOpstoreSkuReDomain>> skuReMap,Map<String, List<WhOpstoreSkuDomain>> skuMap) {

        // Throws when there is nothing to match. For example, with stoMap {A: S1} and goods lines
        // whose SKU lists are all empty, skuReMap stays empty, this ApiException is raised,
        // updateWhOutSiteNumber rethrows it, and sendSTOBill returns an error string.
        if(MapUtil.isEmpty(stoMap) || (MapUtil.isEmpty(skuReMap) && MapUtil.isEmpty(skuMap))){
            logger.error(SYS_CODE+".handleUpdate.param.null1", JsonUtil.buildNormalBinder().toJson(stoMap));
            logger.error(SYS_CODE+".handleUpdate.param.null2", JsonUtil.buildNormalBinder().toJson(skuReMap));
            logger.error(SYS_CODE+".handleUpdate.param.null3", JsonUtil.buildNormalBinder().toJson(skuMap));
            throw new ApiException(SYS_CODE+".handleUpdate.null");
        }


        // Collects every SKU line that gets an STO number; Re lines fit here because the second
        // branch adds WhOpstoreSkuReDomain objects to this list, so that type is a
        // WhOpstoreSkuDomain.
        List<WhOpstoreSkuDomain> skuDataList=new ArrayList<>();
        Set<String> stoSet = stoMap.keySet();
        // Iterates over the STO keys, so a SKU group with no STO number is skipped. For example,
        // stoMap {A: S1} with skuMap {A: [l1, l2], B: [l3]} sets operatorCode S1 on l1 and l2 and
        // leaves l3 unchanged.
        if(MapUtil.isNotEmpty(skuMap)){
            for(String stoKey:stoSet){
                if(skuMap.containsKey(stoKey)){
                    String stoNum = stoMap.get(stoKey);
                    List<WhOpstoreSkuDomain> skuDomainList = skuMap.get(stoKey);
                    if(ListUtil.isNotEmpty(skuDomainList)){
                        for(WhOpstoreSkuDomain whOpstoreSkuDomain:skuDomainList){
                            // The STO number is stored in operatorCode; queryReturnOrderInfo later
                            // looks SKU lines up by this field.
                            whOpstoreSkuDomain.setOperatorCode(stoNum);
                            skuDataList.add(whOpstoreSkuDomain);
                        }
                    }
                }
            }
        }else if(MapUtil.isNotEmpty(skuReMap)){
            // Same matching as the branch above, for the Re SKU line type; it runs only when
            // skuMap is empty.
            for(String stoKey:stoSet) {
                if (skuReMap.containsKey(stoKey)) {
                    String stoNum = stoMap.get(stoKey);
                    List<WhOpstoreSkuReDomain> skuDomainList = skuReMap.get(stoKey);
                    if(ListUtil.isNotEmpty(skuDomainList)){
                        for(WhOpstoreSkuReDomain whOpstoreSkuReDomain:skuDomainList){
                            whOpstoreSkuReDomain.setOperatorCode(stoNum);
                            skuDataList.add(whOpstoreSkuReDomain);
                        }
                    }

                }

            }
        }

        logger.info(SYS_CODE + ".handleUpdate.stoMap", JsonUtil.buildNormalBinder().toJson(stoMap));
        logger.info(SYS_CODE + ".handleUpdate.skuMap", JsonUtil.buildNormalBinder().toJson(skuMap));
        logger.info(SYS_CODE + ".handleUpdate.skuReMap", JsonUtil.buildNormalBinder().toJson(skuReMap));
        logger.info(SYS_CODE + ".handleUpdate.skuDataList", JsonUtil.buildNormalBinder().toJson(skuDataList));

        // Sends one internal update per SKU line, each serialised as JSON, so a failure partway
        // leaves the earlier lines already updated.
        if(ListUtil.isNotEmpty(skuDataList)){
            for(WhOpstoreSkuDomain whOpstoreSkuDomain:skuDataList) {
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("whOpstoreSkuDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreSkuDomain));
                internalInvoke("wh.WhOpstore.updateOpStoreSkuDomainByCode", sendMap);
            }
        }
    }



    /**
     * Sends a purchase request with apiMethod os_mpf_if_sc_010; unlike sendSTOBill, nothing is
     * written back on success.
     */
    @Override
    public String sendPurchaseRequest(WhOpstoreDomain whOpstoreDomain) throws Exception {

        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            JbsSendPurchaseRequest jbsSendPurchaseRequest = new JbsSendPurchaseRequest();
            jbsSendPurchaseRequest.setApiMethod("os_mpf_if_sc_010");
            BeanUtils.copyAllPropertys(jbsSendPurchaseRequest, whOpstoreDomain);
            JbsSendPurchaseResponse execute = httpFormfacade.execute(jbsSendPurchaseRequest);
            // A null reply or one not flagged as successful is reported as an error string that
            // contains the serialised reply.
            if (null == execute || !execute.getSuccess()) {
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".创建采购申请接口异常", e);
            // The error string carries the opstoreCode so the failed document can be identified.
            return JbsUtils.getErrorMap(".创建采购申请接口异常", whOpstoreDomain.getOpstoreCode());
        }
    }

    /**
     * SAP内向交货单推送入库
     *
     * @param dataStr
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean receiveInDeliveryBill(String dataStr) throws Exception {

        // Inbound entry point for a pushed inbound delivery: a blank body, a missing data.list, a
        // failed conversion or any later failure all end in a thrown Exception, and success
        // returns an empty HtmlJsonReBean.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "dataStr is null");
            throw new Exception("param is null");
        }

        logger.info(SYS_CODE, "jbsSap.receiveInDeliveryBill.param" + dataStr);
        // The body must be a JSON object whose data member is itself an object holding a non-empty
        // list member; the cast to HashMap requires that data is an object, not a plain string.
        JSONObject object = JSONObject.json2object(dataStr);
        if (EmptyUtil.isEmpty(object) || StringUtils.isBlank(object.getString("data")) || EmptyUtil.isEmpty(((HashMap) object.get("data")).get("list"))) {
            logger.error(SYS_CODE, "data参数为空" + dataStr);
            throw new Exception("data参数为空");
        }

        // Collects failure messages so that a single exception at the end reports them all.
        List<String> errorCodes=new ArrayList<>();
        WhOpstoreDomain whOpstoreDomain =null;
        try {
            Map dataMap=(Map)((HashMap) object.get("data")).get("list");

           // ParamsUtils converts the list map into the document, its goods lines and SKU lines; a
           // null result means the conversion failed.
           whOpstoreDomain = ParamsUtils.JbsSapMap2opDomain(dataMap);
            if (null == whOpstoreDomain) {
                logger.error(SYS_CODE, "data 转换对象失败>>>>" + JsonUtil.buildNormalBinder().toJson(dataMap));
                errorCodes.add("data 转换对象失败");
                // This throw is caught by the catch below, so errorCodes ends with two entries:
                // the conversion message and the generic failure message with an empty prefix,
                // since whOpstoreDomain is still null.
                throw new Exception("部分业务处理失败:"+errorCodes);
            }


            // Only documents of business type D5 need a value for opstoreNcode, which
            // queryReturnOrderInfo derives from earlier records.
            if("D5".equals(whOpstoreDomain.getStoreGoodsBtype())){
                //退货单，调拨入库--关联采购单号
               queryReturnOrderInfo(whOpstoreDomain);
                // queryReturnOrderInfo leaves opstoreNcode unchanged when any lookup step finds
                // nothing, so a blank value here means the chain broke and the document is
                // rejected.
                if(StringUtils.isBlank(whOpstoreDomain.getOpstoreNcode())){
                    throw new ApiException(whOpstoreDomain.getOpstoreCode()+":找不到对应的反配申请单");
                }
            }

            Map<String, Object> sendMap = new HashMap<>();
            //判断单据是否已存在
            Map checkResultMap = checkExist(whOpstoreDomain);
            // checkExist stores the flag as the string true or false, so Boolean.valueOf turns it
            // back into a Boolean; any other value would read as false.
            Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag")+"");
            // currentObj is the stored document merged with the pushed values when one exists,
            // otherwise the pushed document itself; the following steps enrich this object, not
            // the raw input.
            WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
            //商品分类
            checkGoodsClass(currentObj);
            // The warehouse name is looked up only when neither the pushed data nor the stored
            // record supplied one.
            if(StringUtils.isBlank(currentObj.getWarehouseName())){
                HandleWarehouseName(currentObj);
            }

            sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
            logger.info(SYS_CODE,checkFlag + "=" + JsonUtil.buildNormalBinder().toJson(sendMap));
            // An existing document is routed to the update service and a new one to the save
            // service; both receive the same JSON payload.
            if (checkFlag) {
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendUpdateOpstore", sendMap);
            } else {
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            }

        } catch (Exception e) {
            logger.error(SYS_CODE, "SAP接收内向交货单接口异常", e);
            // The prefix is the external document code when conversion succeeded, so the final
            // message names the failing document.
            errorCodes.add((null == whOpstoreDomain ? "" : whOpstoreDomain.getOpstoreOcode())+"SAP接收内向交货单接口异常");
        }

        // Any collected error turns the whole call into a thrown Exception, even though internal
        // calls made before the failure may already have taken effect.
        if(ListUtil.isNotEmpty(errorCodes)){
            logger.error(SYS_CODE, "部分业务处理失败："+errorCodes);
            throw new Exception("部分业务处理失败:"+errorCodes);
        }

        return new HtmlJsonReBean();

    }

    /**
     * SAP内向交货单确认
     *
     * @param
     * @return
     * @throws ApiException
     */
    @Override
    public String InDeliveryConfirmBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {

        // Confirms an inbound delivery remotely with apiMethod oa_mpf_if_sc_002 and reports the
        // outcome as a JbsUtils string instead of throwing.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }

        logger.info(SYS_CODE + ".InDeliveryConfirmBill.param", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            // Both the local and the external document codes are set so the remote call can be
            // matched to each side.
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
            JbsSapInExWhConfirmResponse execute = null;
            JbsSapInWhConfirmRequest jbsSapInWhConfirmRequest = new JbsSapInWhConfirmRequest();
            jbsSapInWhConfirmRequest.setApiMethod("oa_mpf_if_sc_002");
            BeanUtils.copyAllPropertys(jbsSapInWhConfirmRequest, whOpstoreDomain);
            execute = httpFormfacade.execute(jbsSapInWhConfirmRequest);
            // There is no null check on the reply here; a null reply raises an exception at
            // getSuccess, which the catch turns into the generic error string.
            if (!execute.getSuccess()) {
                return JbsUtils.getErrorMap("调用接口失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "SAP内向交货确认接口异常>>>>", e);
            // The error string carries the whole serialised document.
            return JbsUtils.getErrorMap("SAP内向交货确认接口异常", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        }
    }


    /**
     * SAP外向交货单推送
     *
     * @param dataStr
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean receiveExDeliveryBill(String dataStr) throws Exception {
        // Same flow as receiveInDeliveryBill for pushed outbound deliveries, but with no D5 lookup
        // step: parse, convert, merge with any stored copy, enrich, then save or update.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "dataStr is null");
            throw new Exception("param is null");
        }

        logger.info(SYS_CODE, "jbsSap.receiveExDeliveryBill.param" + dataStr);
        JSONObject object = JSONObject.json2object(dataStr);
        // Requires the same shape as the inbound push: a data object with a non-empty list member.
        if (EmptyUtil.isEmpty(object) || StringUtils.isBlank(object.getString("data")) || EmptyUtil.isEmpty(((HashMap) object.get("data")).get("list"))) {
            logger.error(SYS_CODE, "data参数为空" + dataStr);
            throw new Exception("data参数为空");
        }

        List<String> errorCodes=new ArrayList<>();
        WhOpstoreDomain whOpstoreDomain =null;
        try {
            Map dataMap=(Map)((HashMap) object.get("data")).get("list");
            whOpstoreDomain = ParamsUtils.JbsSapMap2opDomain(dataMap);
            if (null == whOpstoreDomain) {
                logger.error(SYS_CODE, "data 转换对象失败>>>>" + JsonUtil.buildNormalBinder().toJson(dataMap));
                errorCodes.add("data 转换对象失败");
                // Caught just below, so errorCodes gains a second, generic entry and the final
                // exception lists both.
                throw new Exception("部分业务处理失败:"+errorCodes);
            }
            // The payload for the internal save or update service, filled once the merge and
            // enrichment are done.
            Map<String, Object> sendMap = new HashMap<>();
            //判断单据是否已存在
            Map checkResultMap = checkExist(whOpstoreDomain);
            Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag")+"");
            WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
            //商品分类
            checkGoodsClass(currentObj);
            if(StringUtils.isBlank(currentObj.getWarehouseName())){
                HandleWarehouseName(currentObj);
            }
            sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
            logger.info(SYS_CODE,checkFlag + "=" + JsonUtil.buildNormalBinder().toJson(sendMap));
            // The true flag means checkExist found a stored document with this external code, so
            // it is updated instead of inserted again.
            if (checkFlag) {
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendUpdateOpstore", sendMap);
            } else {
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            }

        } catch (Exception e) {
            logger.error(SYS_CODE, "SAP接收外向交货单接口异常", e);
            // The external code prefixes the message when conversion succeeded; otherwise the
            // prefix is empty.
            errorCodes.add((null == whOpstoreDomain ? "" : whOpstoreDomain.getOpstoreOcode())+"SAP接收外向交货单接口异常");
        }

        if(ListUtil.isNotEmpty(errorCodes)){
            logger.error(SYS_CODE, "部分业务处理失败："+errorCodes);
            throw new Exception("部分业务处理失败:"+errorCodes);
        }

        return new HtmlJsonReBean();
    }

    /**
     * SAP外向交货确认
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String ExDeliveryConfirmBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        // Confirms an outbound delivery remotely with apiMethod oa_mpf_if_sc_004; it mirrors
        // InDeliveryConfirmBill apart from the request type.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".ExDeliveryConfirmBill.param", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
            JbsSapInExWhConfirmResponse execute = null;
            JbsSapExWhConfirmRequest jbsSapExWhConfirmRequest = new JbsSapExWhConfirmRequest();
            jbsSapExWhConfirmRequest.setApiMethod("oa_mpf_if_sc_004");
            BeanUtils.copyAllPropertys(jbsSapExWhConfirmRequest, whOpstoreDomain);
            execute = httpFormfacade.execute(jbsSapExWhConfirmRequest);
            // As in InDeliveryConfirmBill, a null reply ends up in the catch block rather than in
            // this branch.
            if (!execute.getSuccess()) {
                return JbsUtils.getErrorMap("调用接口失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "推送SAP外向交货确认接口异常>>", e);
            // Only the opstoreCode, serialised as JSON, is attached to this error.
            return JbsUtils.getErrorMap("推送SAP外向交货确认接口异常", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain.getOpstoreCode()));
        }
    }


    /**
     * Pulls stock rows from the remote system for one, several or all warehouses and stores them
     * as a batch named by batchNum, or by today's date as yyyyMMdd. Each warehouse's batch is
     * deleted first and deleted again on failure, so a run either replaces that warehouse's rows
     * or leaves none; the first failing warehouse stops the loop, and warehouses done before it
     * keep their new rows.
     */
    @Override
    public String queryInventoryInfo(Map<String, Object> paramsMap, String tenantCode, String warehouseCode) throws ApiException {
        if (StringUtils.isEmpty(tenantCode)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }

        // A null paramsMap is treated as no filters; handleQueryParam then contributes only the
        // Plant entry.
        if (null == paramsMap) {
            paramsMap = new HashMap<>();
        }

        List<String> whList = new ArrayList<>();
        // A blank warehouseCode means every warehouse returned by the warehouse page query; note
        // that this query uses a fixed tenant code literal, not the tenantCode argument.
        if (StringUtils.isBlank(warehouseCode)) {
            //查全部
            HashMap<String, Object> whMap = new HashMap<>();
            HashMap<String, Object> map = new HashMap<>();
            whMap.put("tenantCode", "2019071800001392");
            map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
            // An empty warehouse list is an ApiException, which the outer catch does not cover
            // because it is thrown before that try.
            QueryResult<WhWarehouseReDomain> qwh = this.getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);

            if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
                throw new ApiException("无仓库列表");
            }

            for (WhWarehouseReDomain whWarehouseReDomain : qwh.getList()) {
                // The external code is preferred as the plant key, falling back to the local code
                // when no external code is set.
                whList.add(StringUtils.isNotBlank(whWarehouseReDomain.getWarehouseOcode()) ? whWarehouseReDomain.getWarehouseOcode() : whWarehouseReDomain.getWarehouseCode());
            }
        } else {
            //单查
            if (warehouseCode.contains(",")) {
                // A comma-separated value is split into several warehouses; for example, "W1,W2"
                // queries W1 and then W2. No trimming is done, so a space after a comma becomes
                // part of the code.
                for (String code : warehouseCode.split(",")) {
                    whList.add(code);
                }
            } else {
                whList.add(warehouseCode);
            }

        }
        // The batch key is shared by the delete, the remote query and saveSap, so all rows of one
        // run carry the same storeErpTime.
        String batch = EmptyUtil.isEmpty(paramsMap.get("batchNum")) ? DateUtil.getDateString(new Date(), "yyyyMMdd") : paramsMap.get("batchNum") + "";
        try {
            for (String whCode : whList) {
                Map<String, Object> sendMap = new HashMap<>();
                sendMap.put("warehouseCode", whCode);
                sendMap.put("storeErpTime", batch);
                sendMap.put("tenantCode", tenantCode);
                // Removes any rows already saved under this warehouse, batch and tenant, so
                // re-running the same batch replaces its rows instead of adding duplicates.
                this.getInternalRouter().inInvoke("da.dastoreerp.deleteStoreBatch", sendMap);
                if (null == paramsMap) {
                    paramsMap = new HashMap<>();
                }
                // Defaults of startRow 1 and rows 200 go into paramsMap only when absent; since
                // the same map is reused, they carry over to every later warehouse.
                int startRow = 1;
                int rows = 200;
                if (EmptyUtil.isEmpty(paramsMap.get("startRow"))) {
                    paramsMap.put("startRow", startRow);
                }
                if (EmptyUtil.isEmpty(paramsMap.get("rows"))) {
                    paramsMap.put("rows", rows);
                }

                JbsSapQueryWhResponse execute = null;
                try {
                    HttpFormfacade httpFormfacade = new HttpFormfacade();
                    JbsSapQueryWhRequest jbsSapQueryWhRequest = new JbsSapQueryWhRequest();
                    jbsSapQueryWhRequest.setApiMethod("os_mpf_if_sc_008");
                    // The filter map is rebuilt for each warehouse so its Plant entry names the
                    // current warehouse.
                    Map<String, Object> sendParamMap = handleQueryParam(paramsMap, whCode);
                    jbsSapQueryWhRequest.setParamMap(sendParamMap);
                    // Taken before the remote call and saved by saveSap as the start time of every
                    // row in this batch.
                    Date starDate = new Date();
                    logger.error(SYS_CODE + ".queryInventoryInfo.send", JsonUtil.buildNormalBinder().toJson(jbsSapQueryWhRequest));
                    execute = httpFormfacade.execute(jbsSapQueryWhRequest);
                    // A failed reply deletes this warehouse's batch again and ends the whole run
                    // with an error string; warehouses later in the list are not queried.
                    if (!execute.getSuccess()) {
                        logger.error(SYS_CODE + ".queryInventoryInfo.error", JsonUtil.buildNormalBinder().toJson(jbsSapQueryWhRequest) + "=" + execute.getMsg());
                        this.getInternalRouter().inInvoke("da.dastoreerp.deleteStoreBatch", sendMap);
                        return JbsUtils.getErrorMap("调用失败:" + execute.getMsg(), JsonUtil.buildNormalBinder().toJson(execute));
                    }
                    logger.error(SYS_CODE + ".queryInventoryInfo.return", "");
                    // An empty reply is only logged; the warehouse keeps an empty batch and the
                    // loop goes on.
                    if (ListUtil.isEmpty(execute.getStoreErpDomainList())) {
                        logger.error(SYS_CODE + ".queryInventoryInfo.return.null", "");
                    } else {
                        // saveSap returns the string success whenever it returns at all, so this
                        // branch is taken only if that changes; an exception it throws goes to the
                        // catch below instead.
                        if (!"success".equals(saveSap(execute.getStoreErpDomainList(), batch, starDate, tenantCode))) {
                            this.getInternalRouter().inInvoke("da.dastoreerp.deleteStoreBatch", sendMap);
                            logger.error(SYS_CODE + ".queryInventoryInfo.error", paramsMap.toString());
                            return JbsUtils.getErrorMap("查询SAP库存保存失败", paramsMap.toString());
                        }
                    }
                } catch (Exception e) {
                    // This inner catch turns any failure for this warehouse into an error string
                    // without the extra batch delete done in the failure branch above.
                    logger.error(SYS_CODE, "查询SAP库存记录接口异常", e);
                    return JbsUtils.getErrorMap("查询SAP库存记录接口异常", paramsMap.toString());
                }
            }
            // Reached only after every warehouse was processed without an early return.
            return JbsUtils.getSuccessMap("");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryInventoryInfo.e", e);
            // This outer catch wraps exceptions raised outside the per-warehouse try, such as a
            // failing delete at the start of an iteration.
            throw new ApiException("拉取数据失败" + e.toString());
        }
    }

    /**
     * 拼装查询参数
     */
    private Map<String, Object> handleQueryParam(Map<String, Object> paramsMap, String warehouseCode) {

        // Builds the remote filter as named lists of Low/High range maps, using single values with
        // High left null. An empty or null paramsMap yields an empty map, so the Plant entry is
        // then also missing even when warehouseCode is set.
        Map<String, Object> sendMap = new HashMap<>();
        if (MapUtil.isEmpty(paramsMap)) {
            return sendMap;
        }
        // The skuNoList value is cast to List<String> without a check, so callers must pass it as
        // that type.
        if (paramsMap.containsKey("skuNoList") && ListUtil.isNotEmpty((List<String>) paramsMap.get("skuNoList"))) {
            List<String> skuNoList = (List<String>) paramsMap.get("skuNoList");
            handleSkuParam(sendMap, skuNoList);

        }

        // The cast expects batchNum to be a String. The key only has to be present, so a null
        // value still sends a Batch entry with a null Low.
        if (paramsMap.containsKey("batchNum")) {
            List<Map<String, String>> batchNumMapList = new ArrayList<>();
            Map<String, String> batchNumMap = new HashMap<>();
            batchNumMap.put("Low", (String) paramsMap.get("batchNum"));
            batchNumMap.put("High", null);
            batchNumMapList.add(batchNumMap);
            sendMap.put("Batch", batchNumMapList);
        }

        // The storage location filter is sent as Sloc with the same single-value range shape.
        if (paramsMap.containsKey("storeWhlocal")) {
            List<Map<String, String>> storeWhlocalMapList = new ArrayList<>();
            Map<String, String> storeWhlocalMap = new HashMap<>();
            storeWhlocalMap.put("Low", (String) paramsMap.get("storeWhlocal"));
            storeWhlocalMap.put("High", null);
            storeWhlocalMapList.add(storeWhlocalMap);
            sendMap.put("Sloc", storeWhlocalMapList);
        }
        //仓库编码
        if (paramsMap.containsKey("warehouseCode") || StringUtils.isNotBlank(warehouseCode)) {
            List<Map<String, String>> warehouseMapList = new ArrayList<>();
            Map<String, String> warehouseMap = new HashMap<>();
            // The per-warehouse code passed in takes precedence over any warehouseCode in
            // paramsMap; the map value is used only when the argument is blank, and is turned into
            // a string with + "".
            warehouseMap.put("Low", StringUtils.isNotBlank(warehouseCode) ? warehouseCode : paramsMap.get("warehouseCode") + "");
            warehouseMap.put("High", null);
            warehouseMapList.add(warehouseMap);
            sendMap.put("Plant", warehouseMapList);
        }

        // The documentNumber value must be a map of Date values under startTime and endTime; it
        // becomes the Period filter.
        if (paramsMap.containsKey("documentNumber") && MapUtil.isNotEmpty((Map<String, Date>) paramsMap.get("documentNumber"))) {
            Map<String, Date> documentNumberMap = (Map<String, Date>) paramsMap.get("documentNumber");
            handleDocumentNumberParam(sendMap, documentNumberMap);
        }
        return sendMap;
    }

    /**
     * 处理单据编号
     */
    private void handleDocumentNumberParam(Map<String, Object> sendMap, Map<String, Date> documentNumberMap) {

        // Does nothing for a missing target map or an empty date map.
        if (null == sendMap || MapUtil.isEmpty(documentNumberMap)) {
            return;
        }
        List<Map<String, String>> documentNumberMapList = new ArrayList<>();
        HashMap<String, String> documentNumberParamMap = new HashMap<>();
        // Each bound is added only when present, so a map with just startTime gives a Period entry
        // holding only from, which leaves the range open at the end.
        Date startTime = documentNumberMap.get("startTime");
        String startTimeStr;
        String endTimeStr;
        if (!EmptyUtil.isEmpty(startTime)) {
            startTimeStr = DateUtil.getDateString(startTime, "yyyyMMddHHmmss");
            documentNumberParamMap.put("from", startTimeStr);
        }
        Date endTime = documentNumberMap.get("endTime");
        if (!EmptyUtil.isEmpty(endTime)) {
            endTimeStr = DateUtil.getDateString(endTime, "yyyyMMddHHmmss");
            documentNumberParamMap.put("to", endTimeStr);
        }
        // The single range map is always wrapped in a list, matching the list shape of the other
        // filters.
        documentNumberMapList.add(documentNumberParamMap);
        sendMap.put("Period", documentNumberMapList);
    }


    /**
     * 处理skuNo
     */
    private void handleSkuParam(Map<String, Object> sendMap, List<String> skuNoList) {
        // Does nothing for a missing target map or an empty SKU list.
        if (null == sendMap || ListUtil.isEmpty(skuNoList)) {
            return;
        }
        List<Map<String, String>> skuMapList = new ArrayList<>();
        // Each SKU becomes its own single-value range, so [A, B] gives two entries under Material.
        for (String sku : skuNoList) {
            Map<String, String> skuMap = new HashMap<>();
            skuMap.put("Low", sku);
            skuMap.put("High", null);
            skuMapList.add(skuMap);
        }
        sendMap.put("Material", skuMapList);
    }

    /**
     * Enriches each pulled stock row with its warehouse name and the goods, SKU code and SKU name
     * from the resource service, stamps the batch fields, and saves all rows in one internal call.
     * It returns success without saving when the list is empty or the batch is blank, and lets
     * exceptions propagate to the caller.
     */
    private String saveSap(List<DaStoreErpDomain> daStoreErpDomainList, String batch, Date starDate, String tenantCode) {
        if (ListUtil.isEmpty(daStoreErpDomainList) || StringUtils.isBlank(batch)) {
            return "success";
        }
        List<DaStoreErpDomain> daStoreErpDomainDbList = new ArrayList<>();
        for (DaStoreErpDomain daStoreErpDomain : daStoreErpDomainList) {

            String skuNo = daStoreErpDomain.getSkuNo();
            String warehouseCode = daStoreErpDomain.getWarehouseCode();

            //仓库名
            WhWarehouseReDomain whWarehouseReDomain = queryWh(warehouseCode, tenantCode);
            // A warehouse that cannot be found by either code leaves the row's name as received.
            if (null != whWarehouseReDomain) {
                daStoreErpDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
            }
            //商品
            HashMap<String, Object> paramMap = new HashMap<>();
            // Looks the goods up by the row's skuNo, using goodsClass plat and a fixed member code
            // literal together with the caller's tenant code.
            paramMap.put("goodsClass", "plat");
            paramMap.put("skuNo", skuNo);
            paramMap.put("memberCode", "20021000276227");
            paramMap.put("tenantCode", tenantCode);
            String returnJsonStr = internalInvoke("rs.resourceGoods.getResourceBySkuNo", paramMap);

            if (StringUtils.isNotBlank(returnJsonStr)) {
                GoodsBean goodsBean = JsonUtil.buildNormalBinder().getJsonToObject(returnJsonStr, GoodsBean.class);

                // If the reply has no rsSku, the goods fields of the row are left empty.
                if (null != goodsBean && null != goodsBean.getRsSku()) {
                    daStoreErpDomain.setGoodsCode(goodsBean.getRsSku().getGoodsCode());
                    daStoreErpDomain.setSkuCode(goodsBean.getRsSku().getSkuCode());
                    daStoreErpDomain.setSkuName(goodsBean.getRsSku().getSkuName());
                }
            }
            // The start time is the moment the remote query began and the end time is now, so each
            // row records how long the pull took, together with a fixed type marker and the batch
            // key.
            daStoreErpDomain.setStoreErpEtime(new Date());
            daStoreErpDomain.setStoreErpStime(starDate);
            daStoreErpDomain.setStoreErpType("sap");
            daStoreErpDomain.setStoreErpTime(batch);
            daStoreErpDomainDbList.add(daStoreErpDomain);

        }
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("daStoreErpDomainList", JsonUtil.buildNormalBinder().toJson(daStoreErpDomainDbList));
        // The whole batch is sent as one JSON list, so rows are saved together only after all
        // lookups have finished.
        this.getInternalRouter().inInvoke("da.dastoreerp.saveStoreErpBatch", sendMap);
        return "success";
    }

    /**
     * Tries the key as warehouseCode first, then as warehouseOcode. In the second query only the
     * warehouseOcode field must match.
     */
    private WhWarehouseReDomain queryWh(String key, String tenantCode) {
        // Both queries also filter on tenantCode, so a warehouse of another tenant is not
        // returned.
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        whMap.put("warehouseCode", key);
        whMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouseReDomain> qwh = this.getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);

        if (null != qwh && ListUtil.isNotEmpty(qwh.getList())) {
            // Only the first matching warehouse is used when several rows match.
            return qwh.getList().get(0);
        }
        // The same maps are reused, so warehouseCode must be removed before the second query, or
        // both filters would apply at once.
        whMap.remove("warehouseCode");
        whMap.put("warehouseOcode", key);
        whMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        qwh = this.getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);

        if (null != qwh && ListUtil.isNotEmpty(qwh.getList())) {
            return qwh.getList().get(0);
        }

        return null;
    }


    /**
     * 物料移动过账接口
     */
    @Override
    public String MaterialMovePosting(WhOpstoreDomain whOpstoreDomain) throws ApiException {

        // Posts a material movement with apiMethod os_mpf_if_sc_005 after checking the document's
        // structure; every check failure returns an error string, not an exception.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }

        logger.info(SYS_CODE + ".MaterialMovePosting.paramas", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        // Documents of business type L0 must carry a companyCode before they are sent.
        if ("L0".equals(whOpstoreDomain.getStoreGoodsBtype()) && StringUtils.isBlank(whOpstoreDomain.getCompanyCode())) {
            return JbsUtils.getErrorMap("成本中心不能为空", "");
        }

        // Requires at least one goods line, each with at least one SKU line, and each SKU line
        // with a pntreeCode; the first gap found ends the check.
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            return JbsUtils.getErrorMap("GoodsList商品层级不能为空", "");
        }
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                return JbsUtils.getErrorMap("SkuList批次层级不能为空", "");
            }

            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                if (StringUtils.isBlank(whOpstoreSkuDomain.getPntreeCode())) {
                    return JbsUtils.getErrorMap("SkuList批次层级仓库编号不能为空", "");
                }
            }
        }
        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            // Both document codes are attached so the remote call can be matched to each side.
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());


            JbsSapMaterialMovePostingResponse execute = null;
            JbsSapMaterialMovePostingRequest jbsSapMaterialMovePostingRequest = new JbsSapMaterialMovePostingRequest();
            jbsSapMaterialMovePostingRequest.setApiMethod("os_mpf_if_sc_005");
            BeanUtils.copyAllPropertys(jbsSapMaterialMovePostingRequest, whOpstoreDomain);
            execute = httpFormfacade.execute(jbsSapMaterialMovePostingRequest);
            if (!execute.getSuccess()) {
                // Both success and failure return the reply's returnData, not the whole serialised
                // reply as the other senders do.
                return JbsUtils.getErrorMap("调用接口失败", execute.getReturnData());
            }
            return JbsUtils.getSuccessMap(execute.getReturnData());
        } catch (Exception e) {
            logger.error(SYS_CODE, "SAP物料移动过账接口异常", e);
            // A failure in the call itself, including a null reply at getSuccess, comes back with
            // an empty data part.
            return JbsUtils.getErrorMap("SAP物料移动过账接口异常", "");
        }
    }

    /**
     * 查询单据是否已存在，存在时合并传入数据
     *
     * @param whOpstoreDomain
     * @return
     */
    public Map checkExist(WhOpstoreDomain whOpstoreDomain) throws Exception {
        /*设置调用结果*/
        Map<String, Object> queryMap = new HashMap<>();
        // Needs a non-blank external code; otherwise it throws at the end. The returned map holds
        // checkFlag as the string true or false and currentObj, which is the stored document
        // merged with the pushed one, or the pushed one when none is stored.
        if (null != whOpstoreDomain && !StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())) {
            try {
                WhOpstoreDomain getDbObj = null;
                queryMap.put("opstoreOcode", whOpstoreDomain.getOpstoreOcode());
                // Every lookup in this method uses a fixed tenant code literal, not a tenant taken
                // from the document.
                queryMap.put("tenantCode", "2019071800001392");
                Map<String, Object> map = new HashMap<>();
                map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));

                // Only the first stored document with this external code is used.
                QueryResult<WhOpstoreDomain> queryStoreResult = this.sendReSupObject("wh.WhOpstore.queryOpstorePage", map, WhOpstoreDomain.class);
                if (queryStoreResult != null && ListUtil.isNotEmpty(queryStoreResult.getList()) && !EmptyUtil.isEmpty(queryStoreResult.getList().get(0))) {
                    getDbObj = queryStoreResult.getList().get(0);

                    // With the target first, the stored document receives every non-null value of
                    // the pushed document, so pushed data overrides stored fields while fields the
                    // push leaves null keep their stored values.
                    BeanUtils.copyAllPropertysNotNull(getDbObj, whOpstoreDomain);

                    //开始对SKU进行比较,根据批次
                    List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
                    // Indexes the pushed goods and SKU lines by a composite key so stored lines
                    // can be matched without relying on local codes.
                    Map<String, WhOpstoreGoodsDomain> receiveGoodsDataMap = new HashMap<>();
                    Map<String, WhOpstoreSkuDomain> receiveSkuDataMap = new HashMap<>();
                    if (ListUtil.isNotEmpty(whOpstoreGoodsDomainList)) {
                        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
                            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                            if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)) {
                                for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                                    // The SKU key is channelName-goodsProperty2-goodsEocode-skuNo;
                                    // null parts become the text null in the key, and a duplicate
                                    // key keeps the last line.
                                    receiveSkuDataMap.put(whOpstoreGoodsDomain.getChannelName() + "-" + whOpstoreGoodsDomain.getGoodsProperty2() + "-" + whOpstoreGoodsDomain.getGoodsEocode() + "-" + whOpstoreSkuDomain.getSkuNo(), whOpstoreSkuDomain);
                                }
                            }
                            // The goods key is the same composite without skuNo, for example
                            // C1-P-E1 for channel C1, property P and code E1.
                            receiveGoodsDataMap.put(whOpstoreGoodsDomain.getChannelName() + "-" + whOpstoreGoodsDomain.getGoodsProperty2() + "-" + whOpstoreGoodsDomain.getGoodsEocode(), whOpstoreGoodsDomain);
                        }
                    }
                    // The maps are reused for the next query, so the old filters must be cleared
                    // first.
                    queryMap.clear();
                    map.clear();
                    if (StringUtils.isBlank(getDbObj.getOpstoreCode())) {
                        throw new Exception("checkExist查询Goods商品的opstoreCode为空");
                    }

                    queryMap.put("tenantCode", "2019071800001392");
                    // Loads the stored goods lines of the stored document by its local code, which
                    // was checked to be non-blank just above.
                    queryMap.put("opstoreCode", getDbObj.getOpstoreCode());
                    map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                    logger.info(SYS_CODE + ".checkExist.queryMapGoodsMap", JsonUtil.buildNormalBinder().toJson(map));
                    QueryResult<WhOpstoreGoods> queryDbGoodsResult = this.sendReSupObject("wh.WhOpstore.queryOpstoreGoodsPage", map, WhOpstoreGoods.class);
                    logger.info(SYS_CODE + ".checkExist.queryMapGoodsResult", JsonUtil.buildNormalBinder().toJson(queryDbGoodsResult));

                    // When no stored goods lines are found, the stored document keeps the goods
                    // list it came back with and only the header merge above applies.
                    if (queryDbGoodsResult != null && ListUtil.isNotEmpty(queryDbGoodsResult.getList())) {

                        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<>();
                        for (WhOpstoreGoods whOpstoreGoods : queryDbGoodsResult.getList()) {

                            // Stored goods lines whose key is not in the push are left out of the
                            // rebuilt list, so only lines present on both sides appear in
                            // currentObj.
                            WhOpstoreGoodsDomain whOpstoreGoodsDomain = receiveGoodsDataMap.get(whOpstoreGoods.getChannelName() + "-" + whOpstoreGoods.getGoodsProperty2() + "-" + whOpstoreGoods.getGoodsEocode());

                            if (null != whOpstoreGoodsDomain) {
                                //最顶层的属性存在
                                BeanUtils.copyAllPropertysNotNull(whOpstoreGoods, whOpstoreGoodsDomain);
                                // The merged stored goods line is copied into a domain object so
                                // it can carry a SKU list.
                                WhOpstoreGoodsDomain afterEditGoodsObj = new WhOpstoreGoodsDomain();
                                BeanUtils.copyAllPropertys(afterEditGoodsObj, whOpstoreGoods);
                                if (StringUtils.isBlank(getDbObj.getOpstoreCode())) {
                                    throw new Exception("checkExist查询Sku批次的opstoreGoodsCode为空");
                                }
                                queryMap.clear();
                                map.clear();
                                queryMap.put("tenantCode", "2019071800001392");
                                // Loads the stored SKU lines that belong to this goods line by its
                                // local goods code.
                                queryMap.put("opstoreGoodsCode", afterEditGoodsObj.getOpstoreGoodsCode());
                                map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                                logger.info(SYS_CODE + ".checkExist.queryMapSkuMap", JsonUtil.buildNormalBinder().toJson(map));

                                QueryResult<WhOpstoreSku> queryDbSkuResult = this.sendReSupObject("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
                                logger.info(SYS_CODE + ".checkExist.queryMapSkuResult", JsonUtil.buildNormalBinder().toJson(queryDbSkuResult));

                                if (queryDbSkuResult != null && ListUtil.isNotEmpty(queryDbSkuResult.getList())) {

                                    List<WhOpstoreSkuDomain> whStoreSkuDomains = new ArrayList<>();
                                    for (WhOpstoreSku whOpstoreSku : queryDbSkuResult.getList()) {

                                        // A stored SKU line is kept only when the push has a line
                                        // with the same goods key and skuNo; its fields are then
                                        // overwritten by the pushed non-null values.
                                        WhOpstoreSkuDomain whOpstoreSkuDomain = receiveSkuDataMap.get(whOpstoreGoodsDomain.getChannelName() + "-" + whOpstoreGoodsDomain.getGoodsProperty2() + "-" + whOpstoreGoodsDomain.getGoodsEocode() + "-" + whOpstoreSku.getSkuNo());
                                        if (null != whOpstoreSkuDomain) {
                                            //父项属性存在
                                            BeanUtils.copyAllPropertysNotNull(whOpstoreSku, whOpstoreSkuDomain);
                                            WhOpstoreSkuDomain afterEditSkuObj = new WhOpstoreSkuDomain();
                                            BeanUtils.copyAllPropertys(afterEditSkuObj, whOpstoreSku);
                                            whStoreSkuDomains.add(afterEditSkuObj);
                                        }
                                    }
                                    // When the goods line has no stored SKU lines, this step is
                                    // skipped and the goods line keeps whatever SKU list the copy
                                    // gave it.
                                    afterEditGoodsObj.setWhOpstoreSkuDomainList(whStoreSkuDomains);
                                }
                                whOpstoreGoodsDomains.add(afterEditGoodsObj);
                            }
                        }

                        // Replaces the stored document's goods list with the rebuilt, merged list,
                        // so the update service receives the merged tree.
                        getDbObj.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
                    }
                    queryMap.put("checkFlag", "true");
                } else {
                    queryMap.put("checkFlag", "false");
                }
                // When no stored document exists, currentObj is the pushed document unchanged.
                queryMap.put("currentObj", null == getDbObj ? whOpstoreDomain : getDbObj);
                logger.info(SYS_CODE + ".checkExist.FinnalResult", JsonUtil.buildNormalBinder().toJson(queryMap));

            } catch (Exception e) {
                logger.error(SYS_CODE, "checkExist处理数据异常", e);
                // The original message is only logged; callers see this generic message.
                throw new Exception("checkExist处理数据异常");
            }
        } else {
            throw new Exception("checkExist.传入数据为空");
        }
        return queryMap;
    }


    /**
     * Fills the warehouse name only when a code is present and the name is blank, treating the
     * document's warehouseCode as an external code by searching on warehouseOcode with a fixed
     * tenant code literal. A failed lookup leaves the name blank.
     */
    private void HandleWarehouseName(WhOpstoreDomain whOpstoreDomain) {

        if (!EmptyUtil.isEmpty(whOpstoreDomain) && StringUtils.isNotBlank(whOpstoreDomain.getWarehouseCode()) && StringUtils.isBlank(whOpstoreDomain.getWarehouseName())) {
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("warehouseOcode", whOpstoreDomain.getWarehouseCode());
            queryMap.put("tenantCode", "2019071800001392");
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            QueryResult<WhWarehouse> queryResult = this.sendReSupObject("wh.warehouse.queryWarehousePage", sendMap, WhWarehouse.class);
            if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList()) && !EmptyUtil.isEmpty(queryResult.getList().get(0))) {
                whOpstoreDomain.setWarehouseName(queryResult.getList().get(0).getWarehouseName());
            }


        }
    }


    /**
     * For each goods line, looks up the goods by goodsNo and copies classification data onto the
     * goods line and its SKU lines. A blank reply from the resource service throws an ApiException
     * naming the goodsNo, which stops the receive flow before anything is saved.
     */
    public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) throws Exception {

        if (!EmptyUtil.isEmpty(whOpstoreDomain) && ListUtil.isNotEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("goodsClass", "plat");
                paramMap.put("skuNo", whOpstoreGoodsDomain.getGoodsNo());
                // The member code comes from the document, while the tenant is a fixed literal.
                paramMap.put("memberCode", whOpstoreDomain.getMemberCode());
                paramMap.put("tenantCode", "2019071800001392");
                String returnJsonStr = internalInvoke("rs.resourceGoods.getResourceBySkuNo", paramMap);
                logger.info(SYS_CODE + ".checkGoodsClass", "internalInvoke返回\n" + returnJsonStr);
                // 需要判断商品信息是否存在，若不存在抛出异常
                if(StringUtils.isNotBlank(returnJsonStr)){
                    // 返回json转成对象
                    GoodsBean goodsBean = JsonUtil.buildNormalBinder().getJsonToObject(returnJsonStr,
                            GoodsBean.class);
                    logger.info(SYS_CODE + ".checkGoodsClass", "GoodsBeanJSON数据\n" + JsonUtil.buildNormalBinder().toJson(goodsBean));
                    // A reply that parses but lacks either part leaves this goods line unchanged
                    // without an error.
                    if (null != goodsBean && null != goodsBean.getRsResourceGoods() && null != goodsBean.getRsSku()) {
                        RsResourceGoods rsResourceGoods = goodsBean.getRsResourceGoods();
                        // Goods-level classification comes from the resource goods record, while
                        // the SKU lines below take it from the SKU record, so the two levels can
                        // differ.
                        whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
                        whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
                        // goodsSpec5 on the goods line is filled from the resource record's
                        // goodsProperty2.
                        whOpstoreGoodsDomain.setGoodsSpec5(rsResourceGoods.getGoodsProperty2());

                        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
                        BigDecimal sumNum = BigDecimal.ZERO;
                        BigDecimal sumWeight = BigDecimal.ZERO;
                        if (ListUtil.isNotEmpty(whOpstoreSkuDomainList)) {
                            // Every SKU line under this goods line gets the same classification
                            // from the single SKU record found for goodsNo.
                            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                                whOpstoreSkuDomain.setClasstreeCode(goodsBean.getRsSku().getClasstreeCode());
                                whOpstoreSkuDomain.setClasstreeName(goodsBean.getRsSku().getClasstreeName());
                            }
                        }

                    }
                }else{
                    // 商品信息不存在
                   throw new ApiException(whOpstoreGoodsDomain.getGoodsNo()+":该商品信息不存在");
                }

            }
        }
    }


    private void calculateNumOrWeight(RsSku rsSku, WhOpstoreSkuDomain whOpstoreSkuDomain) {
        Optional.ofNullable(rsSku)
                .map(RsSku::getSkuName)
                .map(name -> {
                    if (name.contains("-")) {
                        return name.split("-")[0];
                    }
                    return name;
                })
                .map(str -> new BigDecimal(str))
                .map(divide -> {
                    logger.error(SYS_CODE+".calculateNumOrWeight", " divide: " + divide);
                    BigDecimal goodsNum = whOpstoreSkuDomain.getGoodsNum();
                    BigDecimal goodsWeight = whOpstoreSkuDomain.getGoodsWeight();
                    logger.error(SYS_CODE+".calculateNumOrWeight", " goodsNum: " + goodsNum + "goodsWeight: " + goodsWeight);
                    // 有重量 没有数量
                    if (goodsNum == null && goodsWeight != null) {
                        goodsNum = goodsWeight.divide(divide, 4, RoundingMode.HALF_UP);
                        logger.error(SYS_CODE+".calculateNumOrWeight", " goodsNum: " + goodsNum);
                        whOpstoreSkuDomain.setGoodsNum(goodsNum);
                        whOpstoreSkuDomain.setPartsnameNumunit(rsSku.getPartsnameNumunit());
                    }
                    // 有数量 没有重量
                    if (goodsWeight == null && goodsNum != null) {
                        goodsWeight = goodsNum.multiply(divide);
                        logger.error(SYS_CODE+".calculateNumOrWeight", " goodsWeight: " + goodsWeight);
                        whOpstoreSkuDomain.setGoodsWeight(goodsWeight);
                        whOpstoreSkuDomain.setPartsnameWeightunit(rsSku.getPartsnameWeightunit());
                    }
                    return whOpstoreSkuDomain;
                }).orElseThrow(() -> new ApiException());
    }

    /**
     * 退货单，调拨入库--关联采购单号
     */
    private void queryReturnOrderInfo(WhOpstoreDomain whOpstoreDomain) {
        // Fills opstoreNcode by following a chain of records: the STO number on the first goods
        // line, then the SKU line that holds it in operatorCode, then its document, then that
        // document's opstoreOldcode. Any missing link leaves opstoreNcode unchanged, and the
        // caller rejects a blank value.
        if(EmptyUtil.isEmpty(whOpstoreDomain)){
            return;
        }

        //这里获取反配单单号
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        // Only the first goods line is read; its goodsProperty3 holds the STO number to search
        // for.
        String stoNumber="";
        if(ListUtil.isNotEmpty(whOpstoreGoodsDomainList)){
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = whOpstoreGoodsDomainList.get(0);
            stoNumber=whOpstoreGoodsDomain.getGoodsProperty3();
        }
        if(StringUtils.isNotBlank(stoNumber)){
            //通过反配单单号查询退货单
            Map<String,Object> paramMap=new HashMap<>();
            // Matches the operatorCode that handleUpdate wrote when the STO was created.
            paramMap.put("operatorCode",stoNumber);
            paramMap.put("tenantCode", "2019071800001392");
            Map<String,Object> sendMap=new HashMap<>();
            sendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<WhOpstoreSkuDomain> queryResutl= getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", sendMap, WhOpstoreSkuDomain.class);
            logger.info(SYS_CODE + ".queryReturnOrderInfo.queryResutl", JsonUtil.buildNormalBinder().toJson(queryResutl));
            if(null!=queryResutl && ListUtil.isNotEmpty(queryResutl.getList())){
                // The first matching SKU line decides which document is used.
                WhOpstoreSkuDomain whOpstoreSkuDomain = queryResutl.getList().get(0);
                String opstoreCode = whOpstoreSkuDomain.getOpstoreCode();
                Map<String,Object> paramOpMap=new HashMap<>();
                paramOpMap.put("opstoreCode",opstoreCode);
                paramOpMap.put("tenantCode", "2019071800001392");
                Map<String,Object> sendOpMap=new HashMap<>();
                sendOpMap.put("map",JsonUtil.buildNormalBinder().toJson(paramOpMap));
                //通过退货单编号查询上级码
                QueryResult<WhOpstoreDomain> queryOpResutl= getQueryResutl("wh.WhOpstore.queryOpstorePage", sendOpMap, WhOpstoreDomain.class);
                logger.info(SYS_CODE + ".queryReturnOrderInfo.queryOpResutl", JsonUtil.buildNormalBinder().toJson(queryOpResutl));
                if(null!=queryOpResutl && ListUtil.isNotEmpty(queryOpResutl.getList())){
                    // The document's opstoreOldcode points to the records whose external codes
                    // make up the result.
                    String opstoreOldcode = queryOpResutl.getList().get(0).getOpstoreOldcode();
                    if(StringUtils.isNotBlank(opstoreOldcode)){
                        //通过上级码查询采购单
                        paramOpMap.put("opstoreCode",opstoreOldcode);
                        // paramOpMap is reused; putting opstoreCode again replaces the earlier
                        // value, so this query searches for the old code.
                        paramOpMap.put("tenantCode", "2019071800001392");
                        sendOpMap.put("map",JsonUtil.buildNormalBinder().toJson(paramOpMap));
                        QueryResult<WhOpstoreDomain> queryReturnResutl= getQueryResutl("wh.WhOpstore.queryOpstorePage", sendOpMap, WhOpstoreDomain.class);
                        logger.info(SYS_CODE + ".queryReturnOrderInfo.queryReturnResutl", JsonUtil.buildNormalBinder().toJson(queryReturnResutl));
                        if(null!=queryReturnResutl && ListUtil.isNotEmpty(queryReturnResutl.getList())){
                            String str="";
                            // Every matching record contributes its external code followed by a
                            // comma.
                            for(WhOpstoreDomain opstoreDomain:queryReturnResutl.getList()){
                                str+=opstoreDomain.getOpstoreOcode()+",";
                            }
                            // The list is non-empty here, so str has at least one character and
                            // cutting off the last character removes only the trailing comma; for
                            // example, P1,P2, becomes P1,P2.
                            whOpstoreDomain.setOpstoreNcode(str.substring(0,str.length()-1));
                        }

                    }
                }

            }

        }

    }



}
