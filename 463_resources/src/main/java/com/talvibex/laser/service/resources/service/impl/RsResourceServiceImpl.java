/*
 * Routes each change to goods, SKUs, stock, categories, brands and class trees to a backing
 * service and then forwards the results. Each backing call returns a list of RsSenddata records.
 * When that list is non-empty it is passed to one of four methods on the send-data service:
 * sendOpData, sendData, sendNumData or sendChData. Stock changes go through two private helpers
 * that catch every exception and report the outcome as order state "2" or "3" on a new
 * OcReorderDomain. The goods, goods-class and brand-authorisation services come in through setters
 * and are read straight from their fields. The class-tree, brand and send-data services are looked
 * up by bean name from the application context on first use and then cached.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.GoodsBean;
import com.talvibex.laser.service.resources.domain.OcReorderDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsBrandauDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.StockDomain;
import com.talvibex.laser.service.resources.enumc.ResourcesStartCon;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsBrandService;
import com.talvibex.laser.service.resources.service.RsBrandauService;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsResourceListService;
import com.talvibex.laser.service.resources.service.RsResourceService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Takes logger and getQueryMapParam from BaseServiceImpl; neither is declared here, and both are
 * used below for error logging and for building the class-tree lookup map.
 */
public class RsResourceServiceImpl extends BaseServiceImpl implements RsResourceService {
    /**
     * Prefix for every log key and ApiException code raised here, for example
     * "rs.RsResourceServiceImpl.sendDeleteSku.goodsBean".
     */
    public static final String SYS_CODE = "rs.RsResourceServiceImpl";

    /**
     * Read directly from the field in most methods, with no null check or lazy lookup, so
     * setRsResourceGoodsService must run before any of them is called.
     */
    private RsResourceGoodsService rsResourceGoodsService;

    private RsResourceListService rsResourceListService;

    /**
     * Stays null until getRsSenddataBaseService first resolves it; every dispatch in this class
     * goes through that getter rather than this field.
     */
    private RsSenddataBaseService rsSenddataBaseService;

    /**
     * Has a setter but no getter or lookup; the goods-class methods and sendupdateOrder read the
     * field directly, so it must be injected before they run.
     */
    private RsGoodsClassService rsGoodsClassService;

    /**
     * Resolved on demand by getRsBrandService; the brand methods always go through that getter.
     */
    private RsBrandService rsBrandService;

    /**
     * Only ever set through setRsBrandauService; both the getter and updateBrandauState read this
     * field, and neither falls back to a lookup.
     */
    private RsBrandauService rsBrandauService;

    /**
     * Filled lazily by getRsClasstreeService; the class-tree methods never read this field
     * directly.
     */
    private RsClasstreeService rsClasstreeService;

    public void setRsGoodsClassService(RsGoodsClassService rsGoodsClassService) {
        this.rsGoodsClassService = rsGoodsClassService;
    }

    /**
     * On the first call it looks up the bean named "rsClasstreeService" and caches it. If the
     * lookup gives null, it logs an error and returns null. Because the field stays null in that
     * case, the next call tries the lookup again.
     */
    public RsClasstreeService getRsClasstreeService() {
        if (null == rsClasstreeService) {
            rsClasstreeService = (RsClasstreeService) ApplicationContextUtil.getService("rsClasstreeService");
        }
        if (null == rsClasstreeService) {
            this.logger.error(SYS_CODE + ".getRsClasstreeService.null");
        }
        return rsClasstreeService;
    }

    /**
     * Same lazy lookup-and-cache as the class-tree getter, using bean name "rsBrandService", but
     * it logs nothing when the lookup fails and simply returns null.
     */
    public RsBrandService getRsBrandService() {
        if (null == this.rsBrandService) {
            this.rsBrandService = (RsBrandService) ApplicationContextUtil.getService("rsBrandService");
        }
        return this.rsBrandService;
    }

    /**
     * Lazily fetches and caches the "rsSenddataBaseService" bean; a null result is not logged, so
     * the next call repeats the lookup.
     */
    public RsSenddataBaseService getRsSenddataBaseService() {
        if (null == rsSenddataBaseService) {
            rsSenddataBaseService = (RsSenddataBaseService) ApplicationContextUtil.getService("rsSenddataBaseService");

        }
        return rsSenddataBaseService;
    }

    public RsResourceListService getRsResourceListService() {
        return rsResourceListService;
    }

    public void setRsResourceListService(RsResourceListService rsResourceListService) {
        this.rsResourceListService = rsResourceListService;
    }

    public RsResourceGoodsService getRsResourceGoodsService() {
        return rsResourceGoodsService;
    }

    public void setRsResourceGoodsService(RsResourceGoodsService rsResourceGoodsService) {
        this.rsResourceGoodsService = rsResourceGoodsService;
    }

    public RsBrandauService getRsBrandauService() {
        return rsBrandauService;
    }

    public void setRsBrandauService(RsBrandauService rsBrandauService) {
        this.rsBrandauService = rsBrandauService;
    }

    /**
     * Applies the ORDER stock change to non-channel stock; the returned order state is "2" on
     * success and "3" on empty input or any failure.
     */
    @Override
    public OcReorderDomain sendUpdateResourceStockByOrder(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList, ResourcesStartCon.ORDER.getCode(),false);
    }

    /**
     * Same ORDER change as sendUpdateResourceStockByOrder, but it goes through the channel-stock
     * update of the goods service.
     */
    @Override
    public OcReorderDomain sendUpdateResourceStockChannelByOrder(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList, ResourcesStartCon.ORDER.getCode(),true);
    }

    /**
     * Shared by the order, pay and back stock methods and the contract path. The type code picks
     * the kind of change, and channelflag picks updateResourceChannleStock or updateResourceStock.
     * The resulting records are then passed to sendData.
     */
    private OcReorderDomain sendSaveResources(List<ResourceStockDomain> resourceGoodsList,String type,boolean channelflag){
        OcReorderDomain ocReorderDomain=new OcReorderDomain();
        // A null or empty list skips the service call entirely and reports state "3", so callers
        // cannot tell empty input from a failed update.
        if(ListUtil.isEmpty(resourceGoodsList)){
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        try {
            List<RsSenddata> rsSenddataList;
            // channelflag=true sends the list through the channel-stock update; false uses the
            // plain stock update. Both take the same list and type code.
            if(channelflag){
                rsSenddataList=rsResourceGoodsService.updateResourceChannleStock(resourceGoodsList,type);
            }else{
                rsSenddataList=rsResourceGoodsService.updateResourceStock(resourceGoodsList,type);
            }
            // The state is set to "2" before sendData runs. If sending throws, the catch below
            // overwrites it with "3" even though the stock update call has already returned.
            ocReorderDomain.setOrderState("2");
            this.getRsSenddataBaseService().sendData(rsSenddataList);
        }catch (Exception e){
            logger.error(this.SYS_CODE+".sendSaveResources.error",e.getMessage());
            ocReorderDomain.setOrderState("3");
        }
        return ocReorderDomain;
    }

    /**
     * Applies the PAY stock change to non-channel stock through sendSaveResources.
     */
    @Override
    public OcReorderDomain sendUpdateResourceStockByPay(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList,ResourcesStartCon.PAY.getCode(),false);
    }

    /**
     * Applies the BACK stock change to non-channel stock.
     */
    @Override
    public OcReorderDomain sendUpdateResourceStockByBack(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList,ResourcesStartCon.BACK.getCode(),false);
    }

    /**
     * Applies the BACK stock change through the channel-stock update.
     */
    @Override
    public OcReorderDomain sendUpdateResourceStockChannelByBack(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList,ResourcesStartCon.BACK.getCode(),true);
    }

    @Override
    public OcReorderDomain sendUpdateResourceStockByPayBack(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList,ResourcesStartCon.PAYBACK.getCode(),true);
    }

    @Override
    public OcReorderDomain sendUpdateResourceStockChannelByPayBack(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList,ResourcesStartCon.PAYBACK.getCode(),false);
    }

    /**
     * Applies the PAY stock change through the channel-stock update.
     */
    @Override
    public OcReorderDomain sendUpdateResourceStockChannelByPay(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        return sendSaveResources(resourceGoodsList,ResourcesStartCon.PAY.getCode(),true);
    }

    /**
     * Saves one goods record and returns whatever goodsCode the passed domain holds once
     * saveResourceGoods has returned. A service exception propagates, because nothing here catches
     * it.
     */
    @Override
    public String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        List<RsSenddata> rsSenddataList=rsResourceGoodsService.saveResourceGoods(rsResourceGoodsDomain);
        // Dispatch happens only when the save produced records; a null or empty list sends
        // nothing. The same guard recurs in every dispatching method below.
        if(ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
        return rsResourceGoodsDomain.getGoodsCode();
    }

    /**
     * Batch variant of the pass-save. The records from the whole batch are sent in one sendOpData
     * call, and nothing is returned to the caller.
     */
    @Override
    public void sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.savePassResourceGoodsBatch(goodsList);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    /**
     * Single-goods pass-save; like sendSaveResourceGoods, it returns the domain's goodsCode after
     * the service call.
     */
    @Override
    public String sendSavePassResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.savePassResourceGoods(rsResourceGoodsDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
        return rsResourceGoodsDomain.getGoodsCode();
    }

    /**
     * Saves a list of goods in one service call and sends any records through sendOpData.
     */
    @Override
    public void sendSaveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.saveResourceGoodsBatch(goodsList);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    /**
     * Updates the goods record and dispatches nothing, because updateResourceGoods's return value,
     * if any, is not read.
     */
    @Override
    public void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        rsResourceGoodsService.updateResourceGoods(rsResourceGoodsDomain);
    }

    /**
     * The map is passed as-is to delResourceGoodsByCode; its expected keys are defined by that
     * service, not here.
     */
    @Override
    public void sendDelResourceGoodsByCode(Map<String, Object> map) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.delResourceGoodsByCode(map);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }
    /**
     * Shelves the listed goods ids and forwards the resulting records through sendOpData.
     */
    @Override
    public void sendUpdateShelveGoods(List<Integer> goodsIds) throws ApiException {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateShelveGoods(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }

    /**
     * Differs from sendUpdateShelveGoods only in calling updateShelveGoodsNotDataState; the
     * dispatch is the same.
     */
    @Override
    public void sendUpdateShelveGoodsNotDataState(List<Integer> goodsIds) throws ApiException {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateShelveGoodsNotDataState(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }

    /**
     * Marks the listed goods as sold out and sends the resulting records through sendOpData.
     */
    @Override
    public void sendUpdateSoldOutGoods(List<Integer> goodsIds) throws ApiException {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutGoods(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }
    /**
     * Submits the listed goods for audit and sends the records returned by updateAuditResource.
     */
    @Override
    public void sendUpdateAuditResource(List<Integer> goodsIds) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResource(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }

    /**
     * Calls updateAuditCanlResource on the goods service; the records are sent like the other
     * audit steps.
     */
    @Override
    public void sendUpdateCanlAuditResource(List<Integer> goodsIds) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditCanlResource(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    /**
     * Applies the audit pass to the listed goods ids and forwards the records.
     */
    @Override
    public void sendUpdateAuditResourcePass(List<Integer> goodsIds) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResourcePass(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }
    /**
     * Applies the audit rejection to the listed goods ids and forwards the records.
     */
    @Override
    public void sendUpdateAuditResourceNoPass(List<Integer> goodsIds) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateAuditResourceNoPass(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    /**
     * Passes both the target and the expected old data state, plus the free-form paramMap, to the
     * goods service, which decides whether the transition applies.
     */
    @Override
    public void sendUpdateGoodsStateByIdForMemo(Integer goodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateGoodsStateByIdForMemo(goodsId,dataState,oldDataState,paramMap);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }

    /**
     * Same state transition as the memo variant, without the extra parameter map.
     */
    @Override
    public void sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateGoodsStateById(goodsId,dataState,oldDataState);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }
    /**
     * SKU-level state change by id; the old state is passed on so the service can match the
     * current state.
     */
    @Override
    public void sendUpdateSkuStateById(Integer skuId, Integer dataState,Integer oldDataState) {
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuStateById(skuId,dataState,oldDataState);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    /**
     * 根据goodsId商品删除
     */
    @Override
    public void sendDeleteGoodsById(Integer goodsId) throws ApiException {
        // Any records produced by deleting the goods are sent through sendOpData.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteGoodsById(goodsId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }
    @Override
    public void sendDeleteResourceGoodsList(List<Integer> goodsIds) throws ApiException {
        // Bulk delete by goods ids, with one sendOpData call for the whole list.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteResourceGoodsList(goodsIds);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendUpdateSoldOutSku(Integer skuId) throws ApiException {
        // Takes one SKU id off sale; the string-code overload further down goes through the batch
        // method instead.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSoldOutSku(skuId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }
    @Override
    public void sendUpdateShelveSku(Integer skuId) {
        // Shelves one SKU by id. The string-code overload of this method funnels into here.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateShelveSku(skuId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }


    @Override
    public void sendUpdateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
        // SKU edits go through sendNumData rather than sendOpData.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuEdit(editSkuDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendNumData(rsSenddataList);
        }
    }

    @Override
    public String sendUpdateBatchSkuEdit(List<EditSkuDomain> editSkuDomainList) throws ApiException {
        // An empty or null list returns null without touching the service. Any other input returns
        // the empty string held in msg, which nothing in the method changes.
        if (ListUtil.isEmpty(editSkuDomainList)) {
            return null;
        }

        String msg = "";

        // All edits go to updateSkuBatchEdit in one call, and the combined records are sent once
        // through sendNumData.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuBatchEdit(editSkuDomainList);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendNumData(rsSenddataList);
        }
        return msg;
    }



    @Override
    public void sendUpdateSkuEditErp(EditSkuDomain editSkuDomain) throws ApiException {
        // ERP-sourced SKU edit; same dispatch as sendUpdateSkuEdit but via updateSkuErpEdit.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuErpEdit(editSkuDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendNumData(rsSenddataList);
        }

    }

    @Override
    public void sendUpdateSkuChannel(String goodsCode, String skuCode, String skuOldcode, String tenantCode) throws ApiException {
        // Channel SKU updates are sent through sendChData, the same sender used for channel goods.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.updateSkuChannel(goodsCode, skuCode, skuOldcode, tenantCode);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendChData(rsSenddataList);
        }
    }



    @Override
    public List<RsSenddata> sendSaveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        // The Dis* methods return the service's records to the caller without sending them, so the
        // caller decides whether and how to dispatch them.
        return rsResourceGoodsService.saveDisResourceGoods(disRsResourceGoodsList);
    }


    @Override
    public List<RsSenddata> sendSaveDisSku(List<DisRsSkuDomain> disRsSkuList) throws ApiException {
        return rsResourceGoodsService.saveDisSku(disRsSkuList);
    }

    /**
     * Returns the records from updateDisCannelSku unsent, like the other Dis* methods.
     */
    @Override
    public List<RsSenddata> sendUpdateDisCannelSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
        return rsResourceGoodsService.updateDisCannelSku(skuOldcode, channelCode, tenantCode);
    }

    @Override
    public List<RsSenddata> sendUpdateDisCannelGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
        return rsResourceGoodsService.updateDisCannelGoods(goodsOldcode, channelCode, tenantCode);
    }

    @Override
    public List<RsSenddata> sendDeleteDisSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException {
        return rsResourceGoodsService.deleteDisSku(skuOldcode, channelCode, tenantCode);
    }

    @Override
    public List<RsSenddata> sendDeleteDisGoods(String goodsOldcode, String channelCode, String tenantCode) throws ApiException {
        return rsResourceGoodsService.deleteDisGoods(goodsOldcode, channelCode, tenantCode);
    }

    /**
     * Returns the records unsent; unlike the other Dis* methods it declares no ApiException.
     */
    @Override
    public List<RsSenddata> sendSaveDisSkuEdit(List<DisRsSkuDomain> disRsSkuList) {
        return rsResourceGoodsService.saveDisSkuEdit(disRsSkuList);
    }

    /**
     * The map's keys are interpreted by updateDisCannelGoodsState; the records are handed back
     * unsent.
     */
    @Override
    public List<RsSenddata> sendUpdateDisCannelGoodsState(Map<String, Object> map) {
        return rsResourceGoodsService.updateDisCannelGoodsState(map);
    }

    @Override
    public List<RsSenddata> sendUpdateDisCannelSkuState(Map<String, Object> map) {
        return rsResourceGoodsService.updateDisCannelSkuState(map);
    }

    @Override
    public void sendDeleteSkuBySkuId(Integer skuId) {
        // Deletes a single SKU by id; the batch variant sendDeleteBatchSkuBySkuId is the one the
        // code-based delete uses.
        List<RsSenddata> rsSenddataList = rsResourceGoodsService.deleteSkuBySkuId(skuId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }

    }

    @Override
    public String sendUpdateChannelGoods(String channelCode, String tenantCode) {
        // The goods service's result is not inspected, so this returns "success" whenever the call
        // does not throw.
        rsResourceGoodsService.updateChannelGoods(channelCode, tenantCode);
        return "success";
    }
    @Override
    public String sendUpdateChannelQuwey(Map<String,Object> map) {
        // Routes by skuNo. A map with a non-null, non-blank skuNo goes to the SKU-level update.
        // Anything else, including a null or empty map, goes to the goods-level update with the
        // map unchanged. The null check comes before String.valueOf, so a missing skuNo is never
        // turned into the text "null". Example: skuNo "A01" takes the SKU path; skuNo "  " takes
        // the goods path.
        if(MapUtil.isNotEmpty(map) && null != map.get("skuNo") && StringUtils.isNotBlank(String.valueOf(map.get("skuNo")))){
            rsResourceGoodsService.updateChannelSkuQuwey(map);
        }else{
            rsResourceGoodsService.updateChannelQuwey(map);
        }
        return "";
    }

    @Override
    public String sendUpdateChannelSkuQuwey(Map<String, Object> map) {
        // Always uses the SKU-level update, without the skuNo check done in
        // sendUpdateChannelQuwey.
        rsResourceGoodsService.updateChannelSkuQuwey(map);
        return "";
    }

    @Override
    public void sendSaveChannelGoods(ChannelGoodsBean channelGoodsBean) {
        // A null bean returns silently before the service is reached.
        if(null == channelGoodsBean){
            return;
        }
        // Records from saving channel goods are sent through sendChData.
        List<RsSenddata> rsSenddataList =rsResourceGoodsService.saveChannelGoods(channelGoodsBean);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendChData(rsSenddataList);
        }
    }

    @Override
    public void sendDelChannelGoods(ChannelGoodsBean channelGoodsBean) {
        // The null guard mirrors sendSaveChannelGoods; removals are also dispatched through
        // sendChData.
        if(null == channelGoodsBean){
            return;
        }
        List<RsSenddata> rsSenddataList =rsResourceGoodsService.deleteChannelGoods(channelGoodsBean);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendChData(rsSenddataList);
        }
    }

    @Override
    public String sendUpdateSkuNum(String skuNo, BigDecimal goodsNum, BigDecimal goodsWeight, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        // Quantity and weight changes go through sendNumData. The method returns "success"
        // whenever no exception escapes, even if no records were produced.
        List<RsSenddata> rsSenddataList= rsResourceGoodsService.updateSkuNum(skuNo,goodsNum,goodsWeight,memberCode,memberCcode,channelCode,tenantCode);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendNumData(rsSenddataList);
        }
        return "success";
    }
    @Override
    public String beforeSendUpdateSkuNum(String skuNo, String goodsNum, String goodsWeight, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        // Both strings are parsed with new BigDecimal(String), keeping scale: "12.50" becomes
        // 12.50 with scale 2. Text that is not a number throws NumberFormatException, and null
        // throws NullPointerException, before the service is called.
        BigDecimal bigDecimalNum=new BigDecimal(goodsNum);
        BigDecimal bigDecimalWeight=new BigDecimal(goodsWeight);
        List<RsSenddata> rsSenddataList= rsResourceGoodsService.updateSkuNum(skuNo,bigDecimalNum,bigDecimalWeight,memberCode,memberCcode,channelCode,tenantCode);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendNumData(rsSenddataList);
        }
        return "success";
    }

    @Override
    public String  sendUpdateSkuLockNum(StockDomain stockDomain) {
        // Returns the goods service's string result directly and dispatches nothing.
        return rsResourceGoodsService.updateSkuLockNum(stockDomain);
    }

    @Override
    public String sendSaveGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
        // Goods-class saves are sent through sendData, as are the other goods-class methods below.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.saveGoodsClass(rsGoodsClassDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendData(rsSenddataList);
            // The return value is the fdBizcode of the first record only; when the save yields no
            // records, the method returns null.
            return rsSenddataList.get(0).getFdBizcode();
        }

        return null;
    }

    @Override
    public void sendUpdateGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) throws ApiException {
        // Updates a goods class and sends any resulting records through sendData.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.updateGoodsClass(rsGoodsClassDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendData(rsSenddataList);
        }
    }

    @Override
    public void sendDeleteGoodsClass(Integer goodsClassId) throws ApiException {
        // Deletes the goods class with the given id and forwards the records through sendData.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.deleteGoodsClass(goodsClassId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendData(rsSenddataList);
        }
    }

    @Override
    public void sendDelGoodsClassByCode(Map<String, Object> map) {
        // Code-based goods-class delete; the map's contents are passed through unchanged.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.delGoodsClassByCode(map);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendData(rsSenddataList);
        }
    }

    @Override
    public void sendSaveGoodsClassInit(String tenantCode) throws ApiException {
        // Seeds goods classes for one tenant; the generated records go out through sendData in one
        // call.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.saveGoodsClassInit(tenantCode);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendData(rsSenddataList);
        }
    }

    @Override
    public  String sendUpdateGoodsClassChannelInit(String tenantCode) {
        // Channel initialisation for one tenant; the empty-string result carries no information
        // about the outcome.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.updateGoodsClassChannelInit(tenantCode);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendData(rsSenddataList);
        }
        return "";
    }

    @Override
    public void sendUpdateGoodsEocode(String goodsCode, String goodsEocode, String tenantCode) throws ApiException {
             // Updates the goods code only; no records are collected or sent.
             rsResourceGoodsService.updateGoodsEocode(goodsCode, goodsEocode, tenantCode);
    }

    @Override
    public void sendUpdateSkuEocode(String skuCode, String skuEocode, String tenantCode) throws ApiException {
        // SKU counterpart of sendUpdateGoodsEocode, also with no dispatch.
        rsResourceGoodsService.updateSkuEocode(skuCode, skuEocode, tenantCode);
    }

    @Override
    public void sendUpdateShelveBatchSku(List<Integer> skuIdList) {
        // Shelves several SKUs in one service call and one sendOpData call.
        List<RsSenddata> rsSenddataList= rsResourceGoodsService.updateShelveBatchSku(skuIdList);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendUpdateSoldOutBatchSku(List<Integer> skuIdList) throws ApiException{
        // The code-based sendUpdateSoldOutSku wraps its single SKU id in a list and calls this.
        List<RsSenddata> rsSenddataList= rsResourceGoodsService.updateSoldOutBatchSku(skuIdList);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendDeleteBatchSkuBySkuId(List<Integer> skuIdList) {
        // The code-based sendDeleteSku also ends here, with a one-element list.
        List<RsSenddata> rsSenddataList= rsResourceGoodsService.deleteBatchSkuBySkuId(skuIdList);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public String sendSaveBrand(RsBrandDomain rsBrandDomain) throws ApiException {
        // Brand saves go through the lazily resolved brand service; the returned brandCode is read
        // from the domain after the save.
        List<RsSenddata> rsSenddataList= getRsBrandService().saveBrand(rsBrandDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
        return rsBrandDomain.getBrandCode();
    }

    @Override
    public void sendUpdateBrand(RsBrandDomain rsBrandDomain) throws ApiException {
        // Updates a brand through the lazily looked-up brand service and sends the records through
        // sendOpData.
        List<RsSenddata> rsSenddataList= getRsBrandService().updateBrand(rsBrandDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendUpdateBrandau(RsBrandauDomain rsBrandauDomain) throws ApiException {
        // Uses the brandau getter, which only returns the injected field and never looks the
        // service up.
        List<RsSenddata> rsSenddataList= getRsBrandauService().sendUpdateBrandau(rsBrandauDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendDeleteBrand(Integer brandId) throws ApiException {
        // Deletes a brand by id through the lazily resolved brand service and forwards the
        // records.
        List<RsSenddata> rsSenddataList= getRsBrandService().deleteBrand(brandId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public String sendSaveClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException {
        // A null domain is logged and answered with an empty string instead of an exception.
        if (null == rsClasstreeDomain) {
            logger.error(SYS_CODE + ".sendSaveClasstree.null");
            return "";
        }
        RsClasstree rsClasstree = null;
        // Type "5" is checked for an existing node by code and tenant, built through
        // getQueryMapParam from the two comma-separated key names and the matching values. Every
        // other type, including null, is checked by name and tenant.
        if ("5".equals(rsClasstreeDomain.getClasstreeType())) {
            rsClasstree = this.getRsClasstreeService().getClasstreeByCode(
                    this.getQueryMapParam("classtreeCode,tenantCode", new Object[]{rsClasstreeDomain.getClasstreeCode(), rsClasstreeDomain.getTenantCode()}));
        } else {
            rsClasstree = this.getRsClasstreeService().checkClasstreeName(rsClasstreeDomain.getClasstreeName(), rsClasstreeDomain.getTenantCode());
        }
        // A node is saved and dispatched only when no match was found. If one exists, nothing is
        // written, but the method still returns the domain's classtreeCode.
        if (null == rsClasstree) {
            List<RsSenddata> rsSenddataList = getRsClasstreeService().saveClasstree(rsClasstreeDomain);
            if (ListUtil.isNotEmpty(rsSenddataList)) {
                getRsSenddataBaseService().sendOpData(rsSenddataList);
            }
        }
        return rsClasstreeDomain.getClasstreeCode();
    }

    @Override
    public String sendSaveClasstreeTow(RsClasstreeDomain rsClasstreeDomain) throws ApiException {
        // Unlike sendSaveClasstree, this saves without looking for an existing node by code or
        // name.
        List<RsSenddata> rsSenddataList = getRsClasstreeService().saveClasstree(rsClasstreeDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
        return rsClasstreeDomain.getClasstreeCode();
    }

    @Override
    public void sendUpdateClasstree(RsClasstreeDomain rsClasstreeDomain) throws ApiException {
        // Updates a class-tree node through the lazily resolved class-tree service and forwards
        // the records.
        List<RsSenddata> rsSenddataList = getRsClasstreeService().updateClasstree(rsClasstreeDomain);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendDeleteClasstree(Integer classtreeId) throws ApiException {
        if(StringUtils.isBlank(classtreeId)){
            logger.error(SYS_CODE + ".sendDeleteClasstree",classtreeId);
        }
        // The delete runs through the lazily resolved class-tree service, and its records are sent
        // through sendOpData.
        List<RsSenddata> rsSenddataList = getRsClasstreeService().deleteClasstree(classtreeId);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public void sendupdateOrder(List<RsGoodsClassDomain> rsGoodsClassDomains) throws ApiException {
        // A null or empty list is logged and ignored, so updateOrderBatch is never called with no
        // items.
        if(ListUtil.isEmpty(rsGoodsClassDomains)){
            logger.error(SYS_CODE + ".sendupdateOrder",rsGoodsClassDomains);
            return;
        }
        // All reorderings go through rsGoodsClassService in one call, and the records are sent
        // through sendOpData.
        List<RsSenddata> rsSenddataList = rsGoodsClassService.updateOrderBatch(rsGoodsClassDomains);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            getRsSenddataBaseService().sendOpData(rsSenddataList);
        }
    }

    @Override
    public RsResourceGoodsReDomain getResourceGoodsReDomain(Map<String, Object> map) {
        // A null or empty map is logged and returns null instead of throwing.
        if(MapUtil.isEmpty(map)){
            logger.error(SYS_CODE + ".getResourceGoodsReDomain");
            return null;
        }
        // Each value is cast to String, so a non-String value under any of these keys throws
        // ClassCastException; missing keys give null.
        String skuNo = (String) map.get("skuNo");
        String goodsType = (String) map.get("goodsType");
        String memberCode=(String)map.get("memberCode");
        String memberCcode=(String)map.get("memberCcode");
        String channelCode = (String) map.get("channelCode");
        String tenantCode = (String) map.get("tenantCode");
        String goodsPro = null==map.get("goodsPro")?null:(String) map.get("goodsPro");
        boolean flag= false;
        // With goodsType blank and goodsPro exactly "6", the combined type "06,28" is queried once
        // with no fallback. Example: goodsType null and goodsPro "6" gives one lookup with
        // "06,28".
        if(StringUtils.isBlank(goodsType)&& StringUtils.isNotBlank(goodsPro) && "6".equals(goodsPro)){
            goodsType="06,28";
        }else if(StringUtils.isBlank(goodsType)||goodsType.equals("00")){
            // try type "26" first, fall back to "00" below
            goodsType="26";
            // flag records that the "00" retry is allowed. It is set only when goodsType was blank
            // or "00" and the goodsPro rule did not apply. An explicit type such as "01" is
            // queried once, exactly as given.
            flag= true;
        }
        // The member codes and channel from the map narrow the lookup; any of them may be null.
        GoodsBean goodsBean  =rsResourceGoodsService.getResourceBySkuNoType(skuNo,memberCode,memberCcode,channelCode,goodsType,tenantCode);
        // The retry runs only when the "26" lookup found nothing. Example: goodsType "00" queries
        // "26" first, then "00" if that misses.
        if(null == goodsBean && flag){
            goodsBean  =rsResourceGoodsService.getResourceBySkuNoType(skuNo,memberCode,memberCcode,channelCode,"00",tenantCode);
        }
        // A lookup that still finds nothing is logged with the whole input map as JSON and
        // answered with null.
        if(null == goodsBean){
            logger.error(SYS_CODE + ".getResourceBySkuNoType.",JsonUtil.buildNormalBinder().toJson(map));
            return null;
        }
        // Only the goods part of the bean is converted; false is passed as makeReDomain's second
        // argument.
        RsResourceGoodsReDomain rsResourceGoodsReDomain= rsResourceGoodsService.makeReDomain(goodsBean.getRsResourceGoods(),false);
        return rsResourceGoodsReDomain;
    }
    @Override
    public OcReorderDomain sendUpdateResourceStockChannelByOrderStr(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        // Order stock change through the "Str" stock update; despite its name, false is passed as
        // channelflag.
        return sendSaveResourcesStr(resourceGoodsList, ResourcesStartCon.ORDER.getCode(),false);
    }

    /**
     * Same flow and order states as sendSaveResources, but it always calls updateResourceStockStr
     * before handing the records to sendData.
     */
    private OcReorderDomain sendSaveResourcesStr(List<ResourceStockDomain> resourceGoodsList,String type,boolean channelflag){
        OcReorderDomain ocReorderDomain=new OcReorderDomain();
        // The explicit null-or-empty check gives the same early "3" result as the ListUtil check
        // in sendSaveResources.
        if(null  == resourceGoodsList || resourceGoodsList.isEmpty()){
            ocReorderDomain.setOrderState("3");
            return ocReorderDomain;
        }
        try {
            List<RsSenddata> rsSenddataList=rsResourceGoodsService.updateResourceStockStr(resourceGoodsList,type);
            // As in sendSaveResources, "2" is set before sending, so a failing sendData still ends
            // as "3" after the stock update.
            ocReorderDomain.setOrderState("2");
            this.getRsSenddataBaseService().sendData(rsSenddataList);
        }catch (Exception e){
            logger.error(this.SYS_CODE+".sendSaveResources.error",e.getMessage());
            ocReorderDomain.setOrderState("3");
        }
        return ocReorderDomain;
    }

    @Override
    public OcReorderDomain sendUpdateResourceStockChannelByBackStr(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        // Back stock change routed through sendSaveResourcesStr and updateResourceStockStr.
        return sendSaveResourcesStr(resourceGoodsList,ResourcesStartCon.BACK.getCode(),false);
    }

    /**
     * 根据商品SKU货号删除
     * @param skuEcode
     * @param goodsType
     * @param channelCode
     * @param tenantCode
     * @throws ApiException
     */
    @Override
    public void sendDeleteSku(String skuEcode,String goodsType,String channelCode, String tenantCode) throws ApiException {
        // A blank SKU code or tenant returns silently; a blank goodsType or channelCode is passed
        // on to the lookup.
        if(StringUtils.isBlank(skuEcode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        // The lookup passes null for both member codes, so the match depends only on code,
        // channel, type and tenant.
        GoodsBean goodsBean  =rsResourceGoodsService.getResourceBySkuNoType(skuEcode,null,null,channelCode,goodsType,tenantCode);
        // A missing bean or SKU raises ApiException carrying the four inputs joined by "=".
        // Example: "A1", null, "C", "T" gives "A1=null=C=T".
        if(goodsBean == null || goodsBean.getRsSku() == null){
            throw new ApiException(SYS_CODE + ".sendDeleteSku.goodsBean", skuEcode+"="+goodsType+"="+channelCode +"="+tenantCode);
        }
        // The single SKU id is wrapped in a list so the batch delete, and its sendOpData dispatch,
        // handles it.
        List<Integer> skuIdList = new ArrayList<Integer>();
        skuIdList.add(goodsBean.getRsSku().getSkuId());
        sendDeleteBatchSkuBySkuId(skuIdList);
    }

    /**
     * 根据商品SKU货号上架商品
     * @param skuEcode
     * @param goodsType
     * @param channelCode
     * @param tenantCode
     * @throws ApiException
     */
    @Override
    public void sendUpdateShelveSku(String skuEcode,String goodsType,String channelCode, String tenantCode) throws ApiException {
        // Same guard as sendDeleteSku: a blank SKU code or tenant returns without error.
        if(StringUtils.isBlank(skuEcode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        // Looks up the SKU with null member codes, just as the delete and sold-out variants do.
        GoodsBean goodsBean  =rsResourceGoodsService.getResourceBySkuNoType(skuEcode,null,null,channelCode,goodsType,tenantCode);
        // A missing bean or SKU raises ApiException with the four inputs joined by "=".
        if(goodsBean == null || goodsBean.getRsSku() == null){
            throw new ApiException(SYS_CODE + ".sendUpdateShelveSku.goodsBean", skuEcode+"="+goodsType+"="+channelCode +"="+tenantCode);
        }
        // getSkuId gives an Integer, so this call resolves to the id-based sendUpdateShelveSku
        // overload, not to this string overload.
        sendUpdateShelveSku(goodsBean.getRsSku().getSkuId());
    }

    /**
     * 根据商品SKU货号下架商品
     * @param skuEcode
     * @param goodsType
     * @param channelCode
     * @param tenantCode
     * @throws ApiException
     */
    @Override
    public void sendUpdateSoldOutSku(String skuEcode,String goodsType,String channelCode, String tenantCode) throws ApiException {
        // A blank SKU code or tenant returns early with no lookup and no exception.
        if(StringUtils.isBlank(skuEcode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        // Same lookup as the other code-based SKU methods.
        GoodsBean goodsBean  =rsResourceGoodsService.getResourceBySkuNoType(skuEcode,null,null,channelCode,goodsType,tenantCode);
        if(goodsBean == null || goodsBean.getRsSku() == null){
            // Raised when no SKU matches; the message lists the four inputs joined by "=".
            throw new ApiException(SYS_CODE + ".sendUpdateSoldOutSku.goodsBean", skuEcode+"="+goodsType+"="+channelCode +"="+tenantCode);
        }
        List<Integer> skuIdList = new ArrayList<Integer>();
        skuIdList.add(goodsBean.getRsSku().getSkuId());
        // Goes through the batch sold-out path with a one-element list, not through the single-id
        // sendUpdateSoldOutSku.
        sendUpdateSoldOutBatchSku(skuIdList);
    }

    @Override
    public void updateBrandauState(Integer brandauId, Integer dataState, Integer oldDataState, String memo) throws ApiException {
        // Reads rsBrandauService straight from the field, so it depends on the setter having run.
        List<RsSenddata> list = rsBrandauService.updateBrandauState(brandauId,dataState,oldDataState,memo);
        if(ListUtil.isNotEmpty(list)){
            getRsSenddataBaseService().sendOpData(list);
        }

    }

    @Override
    public void updateBrandauStateByCode(String tenantCode, String brandauCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Tenant-and-code variant; its records go through sendOpData like the id-based one.
        List<RsSenddata> list = rsBrandauService.updateBrandauStateByCode(tenantCode,brandauCode,dataState,oldDataState);
        if(ListUtil.isNotEmpty(list)){
            getRsSenddataBaseService().sendOpData(list);
        }
    }

    /**
     * 合同库存变更，类型取列表中第一个非空的type，按渠道库存处理
     * @param resourceGoodsList
     * @return
     * @throws ApiException
     */
    @Override
    public OcReorderDomain updateResourceStockByContract(
            List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        // A null or empty list returns state "3" after logging and never reaches
        // sendSaveResources.
        OcReorderDomain ocReorderDomain=new OcReorderDomain();
        if(ListUtil.isEmpty(resourceGoodsList)){
            ocReorderDomain.setOrderState("3");
            logger.error(SYS_CODE + ".updateResourceStockByContract","resourceGoodsList isnull");
            return ocReorderDomain;
        }
        // The loop reassigns type on every pass and stops at the first non-blank value. Example:
        // types null, "", "X", "Y" give "X". If every entry is blank, type ends as the last
        // entry's value.
        String type=null;
        for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
            type=resourceStockDomain.getType();
            if(StringUtils.isNotBlank(type)){
                break;
            }
        }
        // When no entry carries a type, the result is "3" and no stock is touched.
        if(StringUtils.isBlank(type)){
            ocReorderDomain.setOrderState("3");
            logger.error(SYS_CODE + ".updateResourceStockByContract.type","type isnull");
            return ocReorderDomain;
        }
        // The chosen type is applied to every entry, including entries whose own type differs or
        // is blank.
        return sendSaveResources(resourceGoodsList, type,true);
    }

    /**
     * 合同库存回退，类型取列表中第一个非空的type
     * @param resourceGoodsList
     * @return OcReorderDomain
     * @throws ApiException
     */
    @Override
    public OcReorderDomain updateResourceStockByContractBack(List<ResourceStockDomain> resourceGoodsList) throws ApiException {
        // Empty input is logged and reported as state "3", as in the forward contract method.
        OcReorderDomain ocReorderDomain=new OcReorderDomain();
        if(ListUtil.isEmpty(resourceGoodsList)){
            ocReorderDomain.setOrderState("3");
            logger.error(SYS_CODE + ".updateResourceStockByContractBack","resourceGoodsList isnull");
            return ocReorderDomain;
        }
        String type=null;
        // Picks the first non-blank type in list order, with the same scan as
        // updateResourceStockByContract.
        for (ResourceStockDomain resourceStockDomain : resourceGoodsList) {
            type=resourceStockDomain.getType();
            if(StringUtils.isNotBlank(type)){
                break;
            }
        }
        // No non-blank type anywhere in the list gives state "3" without any stock update.
        if(StringUtils.isBlank(type)){
            ocReorderDomain.setOrderState("3");
            logger.error(SYS_CODE + ".updateResourceStockByContractBack.type","type isnull");
            return ocReorderDomain;
        }
        // Unlike the forward contract path, the rollback goes through sendSaveResourcesStr, and so
        // through updateResourceStockStr.
        return sendSaveResourcesStr(resourceGoodsList, type,false);
    }
}
