/*
 * Pulls pending records out of a PoolSkubean and checks each against the ECLP open API through its
 * JdClient. Records in a matching state become warehouse documents, saved through the internal
 * router as a header, goods-line and SKU-line tree, and the source record is then marked as
 * handled. Purchase and inbound orders are re-saved with fresh identifiers by
 * saveWarehousingConfirmation; inbound orders are then saved again as a transfer-out, which relies
 * on the first call's changes to the same object. API and router errors inside each loop are
 * logged and the loop moves on to the next record.
 */
package com.talvibex.laser.service.ext.channel.jdoms.warehouse.service;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryStock.WarehouseStockResponse;
import com.jd.open.api.sdk.domain.ECLP.queryPoModel.EclpOpenService.response.queryPoOrder.QueryPoModel;
import com.jd.open.api.sdk.request.ECLP.EclpIbQueryOutsideMainRequest;
import com.jd.open.api.sdk.request.ECLP.EclpPoQueryPoOrderRequest;
import com.jd.open.api.sdk.request.ECLP.EclpRtwQueryRtwRequest;
import com.jd.open.api.sdk.request.ECLP.EclpStockQueryStockRequest;
import com.jd.open.api.sdk.response.ECLP.EclpIbQueryOutsideMainResponse;
import com.jd.open.api.sdk.response.ECLP.EclpPoQueryPoOrderResponse;
import com.jd.open.api.sdk.response.ECLP.EclpRtwQueryRtwResponse;
import com.jd.open.api.sdk.response.ECLP.EclpStockQueryStockResponse;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.warehouse.model.WhOpstore;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class warehouseServiceImpl extends WhWareHouseServiceImpl implements warehouseService {
    /**
     * Prefix for every log key written here; each method appends its own suffix to it.
     */
    private String SYS_CODE = "jdoms.warehouseServiceImpl";
    /**
     * Internal router route for saving a warehouse document. Each save in this class goes through
     * it, and it returns the new document code as a String.
     */
    public static final String SAVEWH_STOREGOODSKU_API = "wh.whStoreGoodsBase.sendSaveOpstore";//新增入库
    /**
     * Route used by updateOpstoreStateByCode to move an existing warehouse document from one data
     * state to another.
     */
    public static final String UPDATE_OPSTORESTATEBYCODE = "wh.WhOpstore.updateOpstoreStateByCode";//修改状态
    /**
     * Route read with getForObject in saveWarehousingConfirmation to confirm that a newly saved
     * document can be found by the code the save returned.
     */
    public static final String GET_OPSTOREBYCODE = "wh.WhOpstore.getOpstoreByCode";//根据编码获取入库单

    @Override
    public void receiptConfirmation(PoolSkubean poolSkubean) {
        // The raw list from the bundle is serialized to JSON and parsed back so that it can be
        // used as typed WhOpstoreDomain objects. The non-default binder writes the JSON, and the
        // non-null binder reads it back.
        List<WhOpstoreDomain> whOpstoreReDomainList = JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(poolSkubean.getWhOpstoreReDomainList()), WhOpstoreDomain.class);
        // One client serves every request in the loop below.
        JdClient client = poolSkubean.getClient();//链接
        for (WhOpstoreDomain whOpstoreDomain : whOpstoreReDomainList) {
            EclpPoQueryPoOrderRequest request = new EclpPoQueryPoOrderRequest();
            EclpPoQueryPoOrderResponse response = null;
            // The document's external code is sent as the purchase order number to look up on the
            // ECLP side.
            request.setPoOrderNo(whOpstoreDomain.getOpstoreOcode());//采购单号
            try {
                response = client.execute(request);
                // A code of "0" counts as success. The null check comes first so that a missing
                // code skips the record instead of throwing.
                if (null != response.getCode() && response.getCode().equals("0")) {
                    logger.info(SYS_CODE + ".receiptConfirmation", JsonUtil.buildNormalBinder().toJson(response));
                    List<QueryPoModel> queryPoModelList = response.getQueryPoModelList();
                    // Only the first returned order is read. An empty list throws here, and the
                    // catch below logs the error and moves on to the next document.
                    String poOrderStatus = queryPoModelList.get(0).getPoOrderStatus();//采购单据
                    // Only status "70" leads to a save. Any other status leaves the document
                    // untouched for this run.
                    if (poOrderStatus.equals("70")) {
                        // If this save fails, it rethrows, and the catch below logs it, so the
                        // original document's state is not changed.
                        saveWarehousingConfirmation(whOpstoreDomain,poolSkubean.getStoreGoodsType(),poolSkubean.getStoreGoodsBtype(),poolSkubean.getOpstoreDir());
                    }
                }
            } catch (Exception e) {
                // The response is still null if execute itself threw, so the logged JSON may carry
                // no API data.
                logger.info(SYS_CODE + ".receiptConfirmation", JsonUtil.buildNormalBinder().toJson(response), e);
            }


        }
    }

    @Override
    public void receiptTransferIssue(PoolSkubean poolSkubean) {
        // Same JSON round trip as in receiptConfirmation, turning the bundle's list into typed
        // WhOpstoreDomain objects.
        List<WhOpstoreDomain> whOpstoreReDomainList = JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(poolSkubean.getWhOpstoreReDomainList()), WhOpstoreDomain.class);
        JdClient client = poolSkubean.getClient();//链接
        for (WhOpstoreDomain whOpstoreDomain : whOpstoreReDomainList) {
            EclpIbQueryOutsideMainRequest request = new EclpIbQueryOutsideMainRequest();
            // Here the external code is used as the outside inbound-order number, not as a
            // purchase order number.
            request.setOutsideMainNo(whOpstoreDomain.getOpstoreOcode());//外部入库单号
            EclpIbQueryOutsideMainResponse response = null;
            try {
                response = client.execute(request);
                if (null != response.getCode() && response.getCode().equals("0")) {
                    logger.info(SYS_CODE + ".receiptConfirmation.response", JsonUtil.buildNormalBinder().toJson(response));
                    // The status arrives as a Byte, which may be null.
                    Byte outsideStatus = response.getQueryOutsideMainResult().getOutsideStatus();//入库单
                    // String.valueOf turns a null Byte into "null", so a missing status simply
                    // fails this test and nothing is saved. For example, a Byte of 80 becomes "80"
                    // and passes.
                    if (String.valueOf(outsideStatus).equals("80")) {
                        // This call must come first. It moves opstoreCode into opstoreNcode and
                        // clears every ID on the same object, and the transfer-out below depends
                        // on that state.
                        saveWarehousingConfirmation(whOpstoreDomain,poolSkubean.getStoreGoodsType(),poolSkubean.getStoreGoodsBtype(),poolSkubean.getOpstoreDir());//采购入库
                        // This line is reached only if the confirmation did not throw. A rethrown
                        // save error jumps straight to the catch, so no transfer-out is written
                        // for that document.
                        saveWarehousingTransferWarehousing(whOpstoreDomain);//转储出库

                    }
                }
            } catch (Exception e) {
                logger.info(SYS_CODE + ".receiptTransferIssue", JsonUtil.buildNormalBinder().toJson(response), e);
            }
        }
    }

    @Override
    public void receiptShipmentDocIssue(PoolSkubean poolSkubean) {
        // The send-goods list from the bundle goes through the same JSON round trip to become
        // typed SgSendgoodsReDomain objects.
        List<SgSendgoodsReDomain> sgSendgoodsList = JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(poolSkubean.getSgSendgoodsReDomainList()), SgSendgoodsReDomain.class);
        for (SgSendgoodsReDomain sgSendgoods : sgSendgoodsList) {
            // Builds a new warehouse document tree from the send-goods header and its goods lines,
            // using the type, business type and direction carried by the bundle.
            WhOpstoreDomain whOpstoreDomain = checkSgSendgoods(sgSendgoods, poolSkubean.getStoreGoodsType(), poolSkubean.getStoreGoodsBtype(), poolSkubean.getOpstoreDir());
            Map<String, Object> map = new HashMap<>();
            // The router expects the document as a JSON string under the key "whOpstoreDomain",
            // not as an object.
            map.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            logger.info(SYS_CODE + ".receiptConfirmation.receiptShipmentDocIssue", JsonUtil.buildNormalBinder().toJson(map));
            String opstoreCode = null;
            try {
                // The returned value is cast to String, and it is taken as the code of the newly
                // created document.
                opstoreCode = (String)getInternalRouter().inInvoke(SAVEWH_STOREGOODSKU_API,map);

            }catch (Exception e){
                logger.info(SYS_CODE + ".saveWarehousingTransferWarehousing", JsonUtil.buildNormalBinder().toJson(map), e);
                // On a failed save, the send-goods record is skipped without being flagged, so it
                // stays unflagged for a later run.
                continue;
            }
            // Only a non-blank returned code counts as a successful save. A null or blank result
            // leaves the send-goods record unflagged, just as a thrown error does.
            if(StringUtils.isNotBlank(opstoreCode)){
                updateSendgoodsAppraise(sgSendgoods);
            }
        }
    }

    @Override
    public void RefundWarehousingConfirmation(PoolSkubean poolSkubean) {
        // Refund records are converted the same way, by a JSON round trip into typed
        // OcRefundReDomain objects.
        List<OcRefundReDomain> ocRefundReDomainList = JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(poolSkubean.getOcRefundReDomainList()), OcRefundReDomain.class);
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainList) {
            // Maps the refund and each of its goods lines into one warehouse document. The
            // refund's external code becomes the document's opstoreOcode.
            WhOpstoreDomain whOpstoreDomain = checkocRefundReDomain(ocRefundReDomain, poolSkubean.getStoreGoodsType(), poolSkubean.getStoreGoodsBtype(), poolSkubean.getOpstoreDir());
            Map<String, Object> map = new HashMap<>();
            map.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            logger.info(SYS_CODE + ".receiptConfirmation.RefundWarehousingConfirmation", JsonUtil.buildNormalBinder().toJson(map));
            String opstoreCode = null;
            try {
                opstoreCode = (String)getInternalRouter().inInvoke(SAVEWH_STOREGOODSKU_API,map);
            }catch (Exception e){
                logger.info(SYS_CODE + ".saveWarehousingTransferWarehousing", JsonUtil.buildNormalBinder().toJson(map), e);
                // Skipping ahead here means updateOcRefundReDomain is not called, so the refund's
                // next-bill state stays as it was.
                continue;
            }
            // A non-blank document code is the only signal that the save worked. Only then is the
            // refund marked with dataOpnextbillstate "1".
            if(StringUtils.isNotBlank(opstoreCode)){
                updateOcRefundReDomain(ocRefundReDomain);
            }
        }

    }

    @Override
    public void querySynchronizeCommodityInventory(PoolSkubean poolSkubean) {
        JdClient client = poolSkubean.getClient();//链接

        // The SKU list goes through the same JSON round trip as the other bundle lists before it
        // is used.
        List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNonNullBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(poolSkubean.getRsSkuDomainList()), RsSkuDomain.class);
        // An empty list is only logged. Execution continues, and the loop below simply runs zero
        // times.
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            logger.info(SYS_CODE + ".querySynchronizeCommodityInventory", JsonUtil.buildNormalBinder().toJson(poolSkubean));
        }
        // A single request object is reused for every SKU. Department, SKU and warehouse are
        // overwritten on each pass, so no value from the previous SKU is carried over.
        EclpStockQueryStockRequest request = new EclpStockQueryStockRequest();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            request.setDeptNo(poolSkubean.getDeptNo());
            request.setIsvSku(rsSkuDomain.getSkuNo());
            request.setWarehouseNo(poolSkubean.getWarhouseCode());
            EclpStockQueryStockResponse response = null;
            try {
                response = client.execute(request);
            } catch (Exception e) {
                logger.info(SYS_CODE + ".querySynchronizeCommodityInventory.response", JsonUtil.buildNormalBinder().toJson(request), e);
                // If the API call fails, that SKU is skipped and no stock document is written for
                // it.
                continue;
            }
            // Any code other than "0" is logged, and the SKU is skipped.
            if (!response.getCode().equals("0")) {
                logger.info(SYS_CODE + ".querySynchronizeCommodityInventory", JsonUtil.buildNormalBinder().toJson(response));
                continue;
            }

            List<WarehouseStockResponse> querystockResult = response.getQuerystockResult();
            // A success response with no stock rows gives no quantity to record, so the SKU is
            // skipped and the response message is logged.
            if (ListUtil.isEmpty(querystockResult)) {
                logger.info(SYS_CODE + ".querySynchronizeCommodityInventory.querystockResult", JsonUtil.buildNormalBinder().toJson(response.getMsg()));
                continue;
            }
            // Only the first stock row is read, and only the first entry of its totalNum array.
            int[] totalNum = querystockResult.get(0).getTotalNum();
            // The quantity becomes a BigDecimal. For example, totalNum {12, 3} gives goodsNum 12,
            // and that value goes to the header, the goods line and the SKU line alike.
            BigDecimal goodsNum = new BigDecimal(totalNum[0]);
            // The warehouse code and name come from the bundle, not from the SKU, so every
            // document in one run targets the same warehouse.
            WhOpstoreDomain whOpstoreDomain = checkRsSkuDomain(rsSkuDomain, poolSkubean.getStoreGoodsType(), poolSkubean.getStoreGoodsBtype(), poolSkubean.getOpstoreDir(), goodsNum,poolSkubean.getWarhouseCode(),poolSkubean.getWarehouseName());
            Map<String, Object> map = new HashMap<>();
            map.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
            logger.info(SYS_CODE + ".receiptConfirmation.querySynchronizeCommodityInventory", JsonUtil.buildNormalBinder().toJson(map));
            String opstoreCode = null;
            try {
                // Unlike the other save loops, nothing is marked after a save here. The returned
                // code is kept only in the local variable, and a failure is just logged.
                opstoreCode = (String)getInternalRouter().inInvoke(SAVEWH_STOREGOODSKU_API,map);
            }catch (Exception e){
                logger.info(SYS_CODE + ".saveWarehousingTransferWarehousing", JsonUtil.buildNormalBinder().toJson(map), e);
            }

        }
    }
    @Override
    public void queryOcRefundUpdateDate(PoolSkubean poolSkubean){
        JdClient client = poolSkubean.getClient();//链接
        // This list is used as it comes from the bundle, without the JSON round trip the other
        // methods perform.
        List<OcRefundReDomain> ocRefundReDomainList = poolSkubean.getOcRefundReDomainList();
        for (OcRefundReDomain ocRefundReDomain: ocRefundReDomainList){
            // The refund code and external refund code are logged before each query, so every
            // refund processed is traceable even if the query fails.
            logger.info(SYS_CODE + ".queryOcRefundUpdateDate",ocRefundReDomain.getRefundCode()+ "refundOcode"+ocRefundReDomain.getRefundOcode());
            EclpRtwQueryRtwRequest request = new EclpRtwQueryRtwRequest();
            // The refund code is sent as the ISV return-order number that the ECLP side looks up.
            request.setIsvRtwNum(ocRefundReDomain.getRefundCode());
            EclpRtwQueryRtwResponse response = null;
            try{
                response = client.execute(request);
            }catch (Exception e){
                // The response is always null at this point, because execute is the call that
                // threw.
                logger.info(SYS_CODE + ".queryOcRefundUpdateDate",JsonUtil.buildNormalBinder().toJson(response),e);
                continue;
            }
            if (!response.getCode().equals("0")) {
                logger.info(SYS_CODE + ".queryOcRefundUpdateDate",JsonUtil.buildNormalBinder().toJson(response));
                continue;
            }
            // A success response with no return-order rows is logged and skipped, since there is
            // no status to read from it.
            if(ListUtil.isEmpty(response.getQueryrtwResult())){
                logger.info(SYS_CODE + ".queryOcRefundUpdateDate.getQueryrtwResult",JsonUtil.buildNormalBinder().toJson(response));
                continue;
            }
            logger.info(SYS_CODE + ".queryOcRefundUpdateDate",JsonUtil.buildNormalBinder().toJson(response));
            // Only the first return-order row is read, and only its first status entry decides the
            // branch below.
            String[] status = response.getQueryrtwResult().get(0).getStatus();
            // StringUtils.equals compares the values and does not throw if status[0] is null. Only
            // "200" forwards the refund to the refund engine.
            if(StringUtils.equals("200",status[0])){
                Map<String, Object> params = new HashMap<>();
                params.put("refundCode",ocRefundReDomain.getRefundCode());
                params.put("tenantCode",ocRefundReDomain.getTenantCode());
                Map<String, Object> map = new HashMap<>();
                // The whole status array is stored under newDataStatestr, not just the first entry
                // that was checked.
                map.put("newDataStatestr", response.getQueryrtwResult().get(0).getStatus());
                // The inner map is sent as a JSON string inside params, so the receiving route
                // gets a string value under "map".
                params.put("map",JsonUtil.buildNonNullBinder().toJson(map));
                logger.info(SYS_CODE + ".updateRefundApplyState.params", JsonUtil.buildNonDefaultBinder().toJson(params));
                // A failure in this call is logged and the loop moves on to the next refund.
                try {
                    // The refund is identified by its code and tenant code, which are the only
                    // other values put in params.
                    getInternalRouter().inInvoke("oc.refundEngine.sendRefundNext",params);
                } catch (Exception e) {
                    logger.info(SYS_CODE + ".queryOcRefundUpdateDate.sendRefundNext", JsonUtil.buildNonDefaultBinder().toJson(params), e);
                }
            }else {
                // Any status other than "200" is logged together with the refund code, and nothing
                // is sent to the refund engine.
                logger.info(SYS_CODE + ".queryOcRefundUpdateDate.status",JsonUtil.buildNormalBinder().toJson(status)+"refundCode"+ocRefundReDomain.getRefundCode());
                continue;
            }
        }

    }

    /**
     * Builds a one-line warehouse document for a single SKU: one header, one goods line and one
     * SKU line, each carrying the same goodsNum. No external or source code is set on the header.
     * storeType is fixed to "0" at each of the three levels.
     */
    public WhOpstoreDomain checkRsSkuDomain(RsSkuDomain rsSkuDomain, String storeGoodsType, String storeGoodsBtype, String opstoreDir,BigDecimal GoodsNum,String warehouseCode,String warehouseName) {
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setTenantCode(rsSkuDomain.getTenantCode());
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setGoodsNum(GoodsNum);
        whOpstoreDomain.setGoodsWeight(rsSkuDomain.getGoodsWeight());
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<>();
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        whOpstoreGoodsDomain.setTenantCode(rsSkuDomain.getTenantCode());
        // The warehouse is set on the header before the goods line copies it. Moving these two
        // lines below the copies would leave the goods and SKU lines without a warehouse.
        whOpstoreDomain.setWarehouseCode(warehouseCode);
        whOpstoreDomain.setWarehouseName(warehouseName);
        whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
        whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
        whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreGoodsDomain.setOpstoreDir(opstoreDir);
        whOpstoreGoodsDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
        whOpstoreGoodsDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
        whOpstoreGoodsDomain.setGoodsName(rsSkuDomain.getGoodsName());
        whOpstoreGoodsDomain.setGoodsNum(GoodsNum);
        // The number unit is taken from the SKU record. The weight unit is set only on the SKU
        // line, further down.
        whOpstoreGoodsDomain.setPartsnameNumunit(rsSkuDomain.getPartsnameNumunit());
        whOpstoreGoodsDomain.setGoodsWeight(rsSkuDomain.getGoodsWeight());
        whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
        whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
        whOpstoreGoodsDomain.setMemberCode(rsSkuDomain.getMemberCode());
        whOpstoreGoodsDomain.setMemberName(rsSkuDomain.getMemberName());
        whOpstoreGoodsDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
        whOpstoreGoodsDomain.setMemberCname(rsSkuDomain.getMemberCname());
        whOpstoreGoodsDomain.setTenantCode(rsSkuDomain.getTenantCode());
        whOpstoreGoodsDomains.add(whOpstoreGoodsDomain);
        List<WhOpstoreSkuDomain> whOpstoreSkuDomains = new ArrayList<>();
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
        // The SKU line takes its warehouse from the goods line, which took it from the header, so
        // all three levels match.
        whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
        whOpstoreSkuDomain.setSkuNo(rsSkuDomain.getSkuNo());
        whOpstoreSkuDomain.setGoodsName(rsSkuDomain.getGoodsName());
        whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
        whOpstoreSkuDomain.setOpstoreDir(opstoreDir);
        whOpstoreSkuDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreSkuDomain.setGoodsNum(GoodsNum);
        whOpstoreSkuDomain.setPartsnameNumunit(rsSkuDomain.getPartsnameNumunit());
        whOpstoreSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsWeight());
        whOpstoreSkuDomain.setPartsnameWeightunit(rsSkuDomain.getPartsnameWeightunit());
        whOpstoreSkuDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreSkuDomain.setStoreType(whOpstoreDomain.getStoreType());
        whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
        whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
        whOpstoreSkuDomain.setTenantCode(rsSkuDomain.getTenantCode());
        whOpstoreSkuDomain.setMemberCcode(rsSkuDomain.getMemberCcode());
        whOpstoreSkuDomain.setMemberCname(rsSkuDomain.getMemberCname());
        whOpstoreSkuDomain.setTenantCode(rsSkuDomain.getTenantCode());
        whOpstoreSkuDomains.add(whOpstoreSkuDomain);
        // The SKU list is attached to the goods line, and the goods list to the header, so the
        // header is the single root that is returned.
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomains);
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
        return whOpstoreDomain;
    }


    /**
     * Maps a refund into a warehouse document with one goods line and one SKU line for each refund
     * goods entry. Header quantity and weight come from the refund itself, while line quantities
     * come from each entry's goodsCamount.
     */
    public WhOpstoreDomain checkocRefundReDomain(OcRefundReDomain ocRefundReDomain, String storeGoodsType, String storeGoodsBtype, String opstoreDir) {
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setTenantCode(ocRefundReDomain.getTenantCode());
        whOpstoreDomain.setOpstoreOcode(ocRefundReDomain.getRefundOcode());
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setGoodsNum(ocRefundReDomain.getGoodsNum());
        whOpstoreDomain.setGoodsWeight(ocRefundReDomain.getGoodsWeight());
        whOpstoreDomain.setOpstoreRemark(ocRefundReDomain.getRefundMeo());
        // The receiving contact's name is stored as departShortname and their phone as departCode.
        // The document model has no separate contact fields here.
        whOpstoreDomain.setDepartShortname(ocRefundReDomain.getGoodsReceiptMem());
        whOpstoreDomain.setDepartCode(ocRefundReDomain.getGoodsReceiptPhone());
        whOpstoreDomain.setGoodsReceiptArrdess(ocRefundReDomain.getGoodsReceiptArrdess());
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<>();
        // If the refund has an empty goods list, the result is a header with an empty goods list
        // and no warehouse set.
        for (OcRefundGoods ocRefundGoodsDomain : ocRefundReDomain.getOcRefundGoodsList()) {
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            whOpstoreGoodsDomain.setTenantCode(ocRefundGoodsDomain.getTenantCode());
            // The header's warehouse is overwritten by each entry, so after the loop it holds the
            // last entry's warehouse. For example, entries in warehouses W1 and W2 leave W2 on the
            // header.
            whOpstoreDomain.setWarehouseCode(ocRefundGoodsDomain.getWarehouseCode());
            whOpstoreDomain.setWarehouseName(ocRefundGoodsDomain.getWarehouseName());
            // Each goods line copies the header's warehouse right after it was set from the same
            // entry, so every line keeps its own entry's warehouse.
            whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreGoodsDomain.setOpstoreDir(opstoreDir);
            whOpstoreGoodsDomain.setGoodsNo(ocRefundGoodsDomain.getGoodsNo());
            whOpstoreGoodsDomain.setGoodsEocode(ocRefundGoodsDomain.getGoodsEocode());
            whOpstoreGoodsDomain.setGoodsName(ocRefundGoodsDomain.getGoodsName());
            whOpstoreGoodsDomain.setGoodsNum(ocRefundGoodsDomain.getGoodsCamount());
            whOpstoreGoodsDomain.setPartsnameNumunit(ocRefundGoodsDomain.getPartsnameNumunit());
            whOpstoreGoodsDomain.setGoodsWeight(ocRefundGoodsDomain.getGoodsWeight());
            // Type and storeType are read back from the header, which already holds the values
            // passed in and the fixed "0".
            whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
            whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
            whOpstoreGoodsDomain.setMemberCode(ocRefundGoodsDomain.getMemberCode());
            whOpstoreGoodsDomain.setMemberName(ocRefundGoodsDomain.getMemberName());
            whOpstoreGoodsDomain.setMemberCcode(ocRefundGoodsDomain.getMemberCcode());
            whOpstoreGoodsDomain.setMemberCname(ocRefundGoodsDomain.getMemberCname());
            whOpstoreGoodsDomain.setTenantCode(ocRefundGoodsDomain.getTenantCode());
            whOpstoreGoodsDomains.add(whOpstoreGoodsDomain);
            // Each goods line gets its own new list holding exactly one SKU line.
            List<WhOpstoreSkuDomain> whOpstoreSkuDomains = new ArrayList<>();
            WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
            whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
            whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
            whOpstoreSkuDomain.setSkuNo(ocRefundGoodsDomain.getSkuNo());
            whOpstoreSkuDomain.setGoodsName(ocRefundGoodsDomain.getGoodsName());
            whOpstoreSkuDomain.setGoodsNo(ocRefundGoodsDomain.getGoodsNo());
            whOpstoreSkuDomain.setOpstoreDir(opstoreDir);
            whOpstoreSkuDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreSkuDomain.setGoodsNum(ocRefundGoodsDomain.getGoodsCamount());
            whOpstoreSkuDomain.setPartsnameNumunit(ocRefundGoodsDomain.getPartsnameNumunit());
            whOpstoreSkuDomain.setGoodsWeight(ocRefundGoodsDomain.getGoodsWeight());
            whOpstoreSkuDomain.setPartsnameWeightunit(ocRefundGoodsDomain.getPartsnameWeightunit());
            whOpstoreSkuDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreSkuDomain.setStoreType(whOpstoreDomain.getStoreType());
            whOpstoreSkuDomain.setMemberCode(ocRefundGoodsDomain.getMemberCode());
            whOpstoreSkuDomain.setMemberName(ocRefundGoodsDomain.getMemberName());
            whOpstoreSkuDomain.setTenantCode(ocRefundGoodsDomain.getTenantCode());
            whOpstoreSkuDomain.setMemberCcode(ocRefundGoodsDomain.getMemberCcode());
            whOpstoreSkuDomain.setMemberCname(ocRefundGoodsDomain.getMemberCname());
            whOpstoreSkuDomain.setTenantCode(ocRefundGoodsDomain.getTenantCode());
            whOpstoreSkuDomains.add(whOpstoreSkuDomain);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomains);

        }
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
        return whOpstoreDomain;
    }


    /**
     * Marks a refund as having its warehouse document created, by setting dataOpnextbillstate to
     * "1" for the refund identified by its code and tenant.
     */
    public void updateOcRefundReDomain(OcRefundReDomain ocRefundReDomain) {
        Map<String, Object> ocRefundMap = new HashMap<>();
        ocRefundMap.put("refundCode", ocRefundReDomain.getRefundCode());
        ocRefundMap.put("dataOpnextbillstate", "1");
        ocRefundMap.put("tenantCode", ocRefundReDomain.getTenantCode());
        try {
            // A failure here is logged at error level and not rethrown. The save that came before
            // it is not undone, and the refund keeps its old state.
            getInternalRouter().inInvoke("oc.refund.updateExtrinsicStateByRefundCode", ocRefundMap);
            logger.info(SYS_CODE + ".saveOrder.updateOcRefundReDomain:", JsonUtil.buildNonDefaultBinder().toJson(ocRefundMap));
        } catch (Exception e) {
            logger.error(SYS_CODE + ".saveOrder.updateOcRefundReDomain.e:" + e, JsonUtil.buildNormalBinder().toJson(ocRefundMap));
        }
    }
    /**
     * Flags a send-goods record after its warehouse document was saved. Only the ID, contract bill
     * code, tenant and the flag are sent, so the update carries no other send-goods fields.
     */
    public void updateSendgoodsAppraise(SgSendgoodsReDomain sendgoodsReDomain){
        Map<String, Object> sgSendgoodsMap = new HashMap<>() ;
        SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
        sgSendgoodsDomain.setContractAppraise(1);//回传成功标识
        sgSendgoodsDomain.setSendgoodsId(sendgoodsReDomain.getSendgoodsId());
        sgSendgoodsDomain.setContractBillcode(sendgoodsReDomain.getContractBillcode());
        sgSendgoodsDomain.setTenantCode(sendgoodsReDomain.getTenantCode());
        // As with the other routes, the domain is sent as a JSON string under a fixed key.
        sgSendgoodsMap.put("sgSendgoodsDomain",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        try{
            getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods",sgSendgoodsMap);
            logger.info(SYS_CODE + ".saveOrder.updateSendgoods:", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsMap));
        }catch (Exception e){
            // The error log records the original send-goods record, not the map that was sent.
            logger.error(SYS_CODE + ".saveOrder.updateSendgoods.e:" + e, JsonUtil.buildNormalBinder().toJson(sendgoodsReDomain));
        }
    }
    /**
     * Maps a send-goods record into a warehouse document with one goods line and one SKU line per
     * goods entry. Here the header's warehouse comes from the send-goods header itself, so all
     * lines share one warehouse.
     */
    public WhOpstoreDomain checkSgSendgoods(SgSendgoodsReDomain sendgoodsReDomain,String storeGoodsType,String storeGoodsBtype,String opstoreDir) {
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setTenantCode(sendgoodsReDomain.getTenantCode());
        // The contract's external bill code becomes the external code, and the send-goods code
        // becomes opstoreNcode.
        whOpstoreDomain.setOpstoreOcode(sendgoodsReDomain.getContractObillcode());
        whOpstoreDomain.setOpstoreNcode(sendgoodsReDomain.getSendgoodsCode());
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setWarehouseCode(sendgoodsReDomain.getWarehouseCode());
        whOpstoreDomain.setWarehouseName(sendgoodsReDomain.getWarehouseName());
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setGoodsNum(sendgoodsReDomain.getGoodsNum());
        whOpstoreDomain.setGoodsWeight(sendgoodsReDomain.getGoodsWeight());
        whOpstoreDomain.setOpstoreRemark(sendgoodsReDomain.getSendgoodsRemark());
        whOpstoreDomain.setDepartShortname(sendgoodsReDomain.getGoodsReceiptMem());
        whOpstoreDomain.setDepartCode(sendgoodsReDomain.getGoodsReceiptPhone());
        whOpstoreDomain.setProvinceName(sendgoodsReDomain.getProvinceName());
        whOpstoreDomain.setCityName(sendgoodsReDomain.getCityName());
        // The area name is filled from the road name of the send-goods record.
        whOpstoreDomain.setAreaName(sendgoodsReDomain.getRoadName());
        whOpstoreDomain.setGoodsReceiptArrdess(sendgoodsReDomain.getGoodsReceiptArrdess());
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomains = new ArrayList<>();
        for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sendgoodsReDomain.getSgSendgoodsGoodsDomainList()){
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            whOpstoreGoodsDomain.setTenantCode(sendgoodsReDomain.getTenantCode());
            whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreGoodsDomain.setOpstoreDir(opstoreDir);
            whOpstoreGoodsDomain.setGoodsNo(sgSendgoodsGoodsDomain.getGoodsNo());
            whOpstoreGoodsDomain.setGoodsEocode(sgSendgoodsGoodsDomain.getGoodsEocode());
            whOpstoreGoodsDomain.setGoodsName(sgSendgoodsGoodsDomain.getGoodsName());
            whOpstoreGoodsDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsCamount());
            whOpstoreGoodsDomain.setPartsnameNumunit(sgSendgoodsGoodsDomain.getPartsnameNumunit());
            whOpstoreGoodsDomain.setGoodsWeight(sgSendgoodsGoodsDomain.getGoodsWeight());
            whOpstoreGoodsDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
            whOpstoreGoodsDomain.setStoreType(whOpstoreDomain.getStoreType());
            whOpstoreGoodsDomain.setMemberCode(sgSendgoodsGoodsDomain.getMemberCode());
            whOpstoreGoodsDomain.setMemberName(sgSendgoodsGoodsDomain.getMemberName());
            whOpstoreGoodsDomain.setMemberCcode(sgSendgoodsGoodsDomain.getMemberCcode());
            whOpstoreGoodsDomain.setMemberCname(sgSendgoodsGoodsDomain.getMemberCname());
            // The tenant code is set twice. The goods entry's value, set last, is the one kept,
            // replacing the header's value set at the start of this line.
            whOpstoreGoodsDomain.setTenantCode(sgSendgoodsGoodsDomain.getTenantCode());
            whOpstoreGoodsDomains.add(whOpstoreGoodsDomain);
            List<WhOpstoreSkuDomain> whOpstoreSkuDomains = new ArrayList<>();
            WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
            whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
            whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
            whOpstoreSkuDomain.setSkuNo(sgSendgoodsGoodsDomain.getSkuNo());
            whOpstoreSkuDomain.setGoodsName(sgSendgoodsGoodsDomain.getGoodsName());
            whOpstoreSkuDomain.setGoodsNo(sgSendgoodsGoodsDomain.getGoodsNo());
            whOpstoreSkuDomain.setOpstoreDir(opstoreDir);
            whOpstoreSkuDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreSkuDomain.setGoodsNum(sgSendgoodsGoodsDomain.getGoodsCamount());
            whOpstoreSkuDomain.setPartsnameNumunit(sgSendgoodsGoodsDomain.getPartsnameNumunit());
            whOpstoreSkuDomain.setGoodsWeight(sgSendgoodsGoodsDomain.getGoodsWeight());
            whOpstoreSkuDomain.setPartsnameWeightunit(sgSendgoodsGoodsDomain.getPartsnameWeightunit());
            whOpstoreSkuDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreSkuDomain.setStoreType(whOpstoreDomain.getStoreType());
            whOpstoreSkuDomain.setMemberCode(sgSendgoodsGoodsDomain.getMemberCode());
            whOpstoreSkuDomain.setMemberName(sgSendgoodsGoodsDomain.getMemberName());
            // As on the goods line, the later setTenantCode from the goods entry replaces this
            // value on the SKU line.
            whOpstoreSkuDomain.setTenantCode(sendgoodsReDomain.getTenantCode());
            whOpstoreSkuDomain.setMemberCcode(sgSendgoodsGoodsDomain.getMemberCcode());
            whOpstoreSkuDomain.setMemberCname(sgSendgoodsGoodsDomain.getMemberCname());
            whOpstoreSkuDomain.setTenantCode(sgSendgoodsGoodsDomain.getTenantCode());
            whOpstoreSkuDomains.add(whOpstoreSkuDomain);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomains);
        }
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomains);
        return whOpstoreDomain;
    }
    /**
     * Re-saves an existing document as a new one under the given type, business type and
     * direction. The original is kept as the reference, and the original is moved to state 1 once
     * the new document can be read back.
     */
    public void saveWarehousingConfirmation(WhOpstoreDomain whOpstoreReDomain,String storeGoodsType,String storeGoodsBtype,String opstoreDir) {
        // The original code is kept here because the next lines clear it, and the state update at
        // the end still needs it.
        String opstoreCodestr =whOpstoreReDomain.getOpstoreCode();
        // The original code becomes the new document's reference code (opstoreNcode).
        whOpstoreReDomain.setOpstoreNcode(whOpstoreReDomain.getOpstoreCode());
        // The code and ID are cleared so that the save creates a new document instead of matching
        // the existing one.
        whOpstoreReDomain.setOpstoreCode(null);
        whOpstoreReDomain.setOpstoreId(null);
        whOpstoreReDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreReDomain.setStoreGoodsBtype(storeGoodsBtype);
        // Child IDs and codes are cleared at every level for the same reason. Their type, business
        // type and direction are reset to match the header.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreReDomain.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setOpstoreGoodsId(null);
            whOpstoreGoodsDomain.setOpstoreCode(null);
            whOpstoreGoodsDomain.setOpstoreGoodsCode(null);
            whOpstoreGoodsDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreGoodsDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreGoodsDomain.setOpstoreDir(opstoreDir);
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()) {
                whOpstoreSkuDomain.setOpstoreSkuId(null);
                whOpstoreSkuDomain.setOpstoreCode(null);
                whOpstoreSkuDomain.setOpstoreGoodsCode(null);
                whOpstoreSkuDomain.setOpstoreSkuCode(null);
                whOpstoreSkuDomain.setStoreGoodsType(storeGoodsType);
                whOpstoreSkuDomain.setStoreGoodsBtype(storeGoodsBtype);
                whOpstoreSkuDomain.setOpstoreDir(opstoreDir);
            }
        }
        Map<String, Object> map = new HashMap<>() ;
        map.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
        logger.info(SYS_CODE + ".receiptConfirmation.saveWarehousingConfirmation", JsonUtil.buildNormalBinder().toJson(map));
        String opstoreCode = null;
        try {
            // If the save throws, the failure is logged and rethrown to the caller, so the
            // source order's state is left unchanged.
            opstoreCode = (String)getInternalRouter().inInvoke(SAVEWH_STOREGOODSKU_API,map);

        }catch (Exception e){
            logger.info(SYS_CODE + ".saveWarehousingConfirmation", JsonUtil.buildNormalBinder().toJson(map), e);
            throw new RuntimeException(e);
        }
        if(StringUtils.isNotBlank(opstoreCode)){
            Map<String, Object> opstoreCodeMap = new HashMap<>() ;
            opstoreCodeMap.put("opstoreCode",opstoreCode);
            opstoreCodeMap.put("tenantCode",whOpstoreReDomain.getTenantCode());
            // The new document is read back using the code the save returned. Only if it is found
            // is the original moved to the next state.
            WhOpstore whOpstore = this.getForObject(GET_OPSTOREBYCODE, WhOpstore.class, opstoreCodeMap);
            if(null != whOpstore){
                // Moves the original document from state 0 to state 1, using the code saved before
                // it was cleared. For example, opstoreCode "A" gets opstoreNcode "A"; the save
                // returns "B"; "B" is looked up; then "A" moves from state 0 to state 1.
                updateOpstoreStateByCode(whOpstoreReDomain.getTenantCode(),opstoreCodestr,1,0,new HashMap<>());//修改状态
            }
        }
    }
    /**
     * This must run after saveWarehousingConfirmation on the same object. By then OpstoreCode is
     * already null, so the OpstoreNcode set by that call is kept here.
     */
    public void saveWarehousingTransferWarehousing(WhOpstoreDomain whOpstoreReDomain){
        // When opstoreCode is blank, the existing opstoreNcode is kept. When a code is present, it
        // becomes the reference instead, as it does in saveWarehousingConfirmation.
        whOpstoreReDomain.setOpstoreNcode(StringUtils.isNotBlank(whOpstoreReDomain.getOpstoreCode()) ? whOpstoreReDomain.getOpstoreCode() : whOpstoreReDomain.getOpstoreNcode());
        whOpstoreReDomain.setOpstoreCode(null);
        whOpstoreReDomain.setOpstoreId(null);
        whOpstoreReDomain.setStoreGoodsType("2");//类型红字单据
        whOpstoreReDomain.setStoreGoodsBtype("D16");//转储出库
        // The transfer-out is written against the opstoreWhcode warehouse, at the header and at
        // every goods and SKU line.
        whOpstoreReDomain.setWarehouseCode(whOpstoreReDomain.getOpstoreWhcode());
        whOpstoreReDomain.setWarehouseName(whOpstoreReDomain.getWarehouseName());
        // IDs and codes are cleared again at each level, so this save creates a second new
        // document and does not overwrite the one just made by the confirmation.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreReDomain.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setOpstoreGoodsId(null);
            whOpstoreGoodsDomain.setOpstoreCode(null);
            whOpstoreGoodsDomain.setOpstoreGoodsCode(null);
            whOpstoreGoodsDomain.setStoreGoodsType("2");//类型红字单据
            whOpstoreGoodsDomain.setStoreGoodsBtype("D16");//转储出库
            whOpstoreGoodsDomain.setWarehouseCode(whOpstoreReDomain.getOpstoreWhcode());
            whOpstoreGoodsDomain.setWarehouseName(whOpstoreReDomain.getWarehouseName());
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()) {
                whOpstoreSkuDomain.setOpstoreSkuId(null);
                whOpstoreSkuDomain.setOpstoreCode(null);
                whOpstoreSkuDomain.setOpstoreGoodsCode(null);
                whOpstoreSkuDomain.setOpstoreSkuCode(null);
                whOpstoreSkuDomain.setStoreGoodsType("2");//类型红字单据
                whOpstoreSkuDomain.setStoreGoodsBtype("D16");//转储出库
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreReDomain.getOpstoreWhcode());
                whOpstoreSkuDomain.setWarehouseName(whOpstoreReDomain.getWarehouseName());
            }
        }
        Map<String, Object> map = new HashMap<>() ;
        map.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
        logger.info(SYS_CODE + ".receiptConfirmation.saveWarehousingTransferWarehousing", JsonUtil.buildNormalBinder().toJson(map));
        try {
            // The returned code is ignored, and no state update follows this save. A failure is
            // only logged, and the confirmation already saved stays in place.
            getInternalRouter().inInvoke(SAVEWH_STOREGOODSKU_API,map);

        }catch (Exception e){
            logger.info(SYS_CODE + ".saveWarehousingTransferWarehousing", JsonUtil.buildNormalBinder().toJson(map), e);
        }
    }
    /**
     * 修改入库单状态
     * @param tenantCode
     * @param opstoreCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public void updateOpstoreStateByCode(String tenantCode, String opstoreCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        // Moves one warehouse document, chosen by tenant and code, to a new data state. The old
        // state is sent together with the new one.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("tenantCode", tenantCode);
        stringObjectMap.put("opstoreCode", opstoreCode);
        stringObjectMap.put("dataState", dataState);
        stringObjectMap.put("oldDataState", oldDataState);
        // The extra map is sent as a JSON string under whOpstoreDomain.
        // saveWarehousingConfirmation passes an empty map, so it sends just "{}"-style empty
        // content.
        stringObjectMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(map));
        try {
            getInternalRouter().inInvoke(UPDATE_OPSTORESTATEBYCODE, stringObjectMap);
        } catch (Exception e) {
            // A failure is only logged, so callers cannot tell whether the state actually changed.
            logger.info(SYS_CODE + ".updateOpstoreStateByCode", JsonUtil.buildNormalBinder().toJson(stringObjectMap), e);
        }
    }

}
