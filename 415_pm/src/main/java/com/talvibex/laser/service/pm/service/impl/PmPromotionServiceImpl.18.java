package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.RsSku;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmPromotionRangelistService pmPromotionRangelistService;

    private PmUserCouponService pmUserCouponService;

    @Override
    public String savePromotioneToGoods(String tenantCode, String promotionCode)throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode",promotionCode);
        PmPromotion pmPromotion = this.getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        // Only promotions whose in-type is "2" are pushed to the goods service; any other type
        // returns null without a save.
        if (!"2".equals(pmPromotion.getPromotionInType())) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.promotionInType", map.toString());
            return null;
        }
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult || ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.rangelistQueryResult", map.toString());
            return null;
        }
        // The rangelist map is built once and passed to makeGoodsDomain for every goods code in
        // the loop.
        Map<String, PmPromotionRangelist> rangelistmap = makeMap(rangelistQueryResult.getList());
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        String goodsType = "";
        for (PmPromotionRangelist pmPromotionRangelist : rangelistQueryResult.getList()) {
            String goodsCode = pmPromotionRangelist.getGoodsCode();
            RsResourceGoodsDomain rsResourceGoodsDomain = makeGoodsDomain(map, pmPromotion, rangelistmap, goodsCode);
            if (null == rsResourceGoodsDomain) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
                continue;
            }
            // Only the last built goods domain's type is kept, so a mixed list passes one type to
            // updateSkuState.
            goodsType = rsResourceGoodsDomain.getGoodsType();
            goodsList.add(rsResourceGoodsDomain);
        }
        if (ListUtil.isEmpty(goodsList)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.goodsList.null", map.toString());
            return null;
        }
        Map<String, Object> savemap = new HashMap<>();
        savemap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
        // The batch save result is only logged; the method still returns "success" whatever the
        // goods service answers.
        String s = internalInvoke("rs.resource.sendSavePassResourceGoodsBatch", savemap);
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.s" + s, JsonUtil.buildNormalBinder().toJson(map));
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", pmPromotion.getPromotionCode());
        // For promotions with pbCode "0007", the saved goods' skus are taken off sale; the
        // matching delete path puts them back on sale.
        if ("0007".equals(pmPromotion.getPbCode())) {
            updateSkuState(rangelistQueryResult.getList(), goodsType, "rs.resource.sendUpdateSoldOutSku");
        }
        return "success";
    }

    @Override
    public String deletePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.promotionCode", promotionCode);
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> maps = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmPromotionRangelist> list = pmPromotionRangelistService.queryPromotionRangelistPage(map).getList();
        if (ListUtil.isEmpty(list)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.map:数据有误", map.toString());
            return null;
        }
        // Joins all range goods codes with commas, e.g. codes A, B, C become "A,B,C", to query the
        // goods created from this promotion.
        String goodsCode = "";
        for (PmPromotionRangelist pmPromotionRange : list) {
            if (StringUtils.isNotBlank(goodsCode)) {
                goodsCode = goodsCode.concat(",");
            }
            goodsCode = goodsCode.concat(pmPromotionRange.getGoodsCode());
        }
        maps.put("goodsCodeOld", goodsCode);
        // The goods are looked up by the promotion code as ginfoCode, which ties them to the goods
        // created by savePromotioneToGoods.
        maps.put("ginfoCode", promotionCode);
        maps.put("tenantCode", tenantCode);
        try{
            // Pauses before querying the goods service so records written by an earlier save can
            // be found; the interrupt is rethrown unchecked, so the caller gets a runtime failure
            // rather than an ApiException.
            Thread.sleep(3000);
        }catch (InterruptedException e){
            throw new RuntimeException(e);
        }
        QueryResult<RsResourceGoodsReDomain> queryResult = queryResourceGoodsPage(maps);
        List<RsResourceGoodsReDomain> queryResultList = queryResult.getList();
        // Finding no goods counts as a failure here and throws, unlike the other empty checks,
        // which return null.
        if (ListUtil.isEmpty(queryResultList) || queryResultList.size()==0) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据有误", maps);
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.queryResult:数据有误", JsonUtil.buildNormalBinder().toJson(queryResult));
            throw new ApiException("执行失败数据数据有误",JsonUtil.buildNormalBinder().toJson(maps));
        }
        List<Integer> goodsIdList = new ArrayList<>();
        String goodsType = "";
        // goodsType ends up as the type of the last returned goods record, and that value drives
        // the sku state update below.
        for (RsResourceGoodsReDomain rsResourceGoods : queryResult.getList()) {
            Integer goodsId = rsResourceGoods.getGoodsId();
            goodsType = rsResourceGoods.getGoodsType();
            goodsIdList.add(goodsId);
        }
        if (ListUtil.isEmpty(goodsIdList)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.goodsIdList.null:", maps);
            return null;
        }
        // A failed delete call is logged and returns null, so sku shelving is skipped when goods
        // removal fails.
        try {
            maps = new HashMap<>();
            maps.put("goodsIds", JsonUtil.buildNormalBinder().toJson(goodsIdList));
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.maps:", maps);
            getInternalRouter().inInvoke("rs.resource.sendDeleteResourceGoodsList", maps);
        } catch (Exception e) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:删除失败", maps.toString());
            return null;
        }
        // The promotion is read only after goods are deleted; if it is missing, the deletion
        // stands but skus are not shelved again.
        PmPromotion pmPromotion = this.getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        if ("0007".equals(pmPromotion.getPbCode())) {
            updateSkuState(list, goodsType, "rs.resource.sendUpdateShelveSku");
        }
        return "success";
    }

    /**
     * 查询商品中心商品分页
     */
    protected QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(map));
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryResourceGoodsPage.param:", param);
        return sendReSupObject(apiCode, param,RsResourceGoodsReDomain.class);
    }
    /**
     * 进行Sku上下架处理，已处于目标状态的Sku跳过
     *
     * @param api 上架或下架接口
     */
    private void updateSkuState(List<PmPromotionRangelist> pmPromotionRangelistList, String goodsType, String api) {
        // The early return fires only when the list is empty and the goods type is not "26"; with
        // type "26" and an empty list, the get(0) below throws.
        if (ListUtil.isEmpty(pmPromotionRangelistList) && !"26".equals(goodsType)) {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.pmPromotionRangelistList is null", goodsType);
            return;
        }
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> skuMap = new HashMap<>();
        // The tenant code comes from the first range entry only, so every entry is treated as
        // belonging to that tenant.
        param.put("tenantCode", pmPromotionRangelistList.get(0).getTenantCode());
        for (PmPromotionRangelist promotionRangelist : pmPromotionRangelistList) {
            // The same param map is reused on each pass; the sku code is overwritten, then the map
            // is serialized again before the lookup.
            param.put("skuCode", promotionRangelist.getSkuCode());
            map.put("map", JsonUtil.buildNormalBinder().toJson(param));
            String skuStr = internalInvoke("rs.sku.getSkuByCode", map);
            if (StringUtils.isBlank(skuStr)) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.skuStr is null", JsonUtil.buildNormalBinder().toJson(param));
                continue;
            }
            RsSku rsSku = (RsSku) JsonUtil.buildNormalBinder().getJsonToObject(skuStr, RsSku.class);
            if (rsSku == null) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.rsSku is null", skuStr);
                continue;
            }
            // Sold-out requests skip skus whose state is already 0 and shelve requests skip those
            // already at 1, so each sku is sent to the target api only when its state differs; any
            // other api value sends every sku found.
            if ("rs.resource.sendUpdateSoldOutSku".equals(api)){
                if ( 0 ==  rsSku.getDataOpbillstate() ) {
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.rsSku.getDataOpbillstate()商品已下架", promotionRangelist.getSkuCode());
                    continue;
                }
            }else if ("rs.resource.sendUpdateShelveSku".equals(api)){
                if ( 1 ==  rsSku.getDataOpbillstate() ) {
                    logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.rsSku.getDataOpbillstate()商品已上架", promotionRangelist.getSkuCode());
                    continue;
                }
            }
            // skuMap is reused across passes and holds only skuId, so each call sends just the
            // current sku's id.
            skuMap.put("skuId", rsSku.getSkuId().toString());
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSkuState.internalInvoke",api+"——"+JsonUtil.buildNormalBinder().toJson(skuMap));
            internalInvoke(api, skuMap);
        }
    }

    /**
     * 更新该促销下的所有订单促销状态
     */
    @Override
    public String updateOrder(String tenantCode, String promotionCode) throws ApiException {
        return processingOrder(tenantCode, promotionCode, "success");
    }

    /**
     * 按状态类型调用订单处理
     */
    private String processingOrder(String tenantCode, String promotionCode, String type) {
        // Returns null only when both codes are blank; one blank code still queries coupons with
        // that empty value.
        if (StringUtils.isBlank(tenantCode) && StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        // Sends every user coupon of the promotion in one call; no coupons means no order update
        // and a null result.
        List<PmUserCoupon> pmUserCouponList = pmUserCouponService.queryUserCouponPage(map).getList();
        if (ListUtil.isEmpty(pmUserCouponList)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        // "success" sends the normal aggregation, "tgdelete" the CH end, and any other type the
        // abnormal end.
        if (("success").equals(type)) {
            this.getInternalRouter().inInvoke("oc.contractEngine.sendContractAgglomeration", param); //正常状态
        } else if ("tgdelete".equals(type)) {
            this.getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEndCH", param);
        } else {
            this.getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEnd", param);//异常状态
        }
        return "success";
    }

    //更新该促销下的所有订单促销异常状态
    @Override
    public String updateHandleOrder(String tenantCode, String promotionCode) throws ApiException {
        return processingOrder(tenantCode, promotionCode, "error");
    }

    @Override
    public String updateHandleOrderCH(String tenantCode, String promotionCode) throws ApiException {
        return processingOrder(tenantCode, promotionCode, "tgdelete");
    }

    @Override
    public String updateHandleOrderDel(String tenantCode, String promotionCode) throws ApiException {
        // Same guard and coupon lookup as processingOrder, but this always calls the delete end
        // api.
        if (StringUtils.isBlank(tenantCode) && StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmUserCoupon> pmUserCouponList = pmUserCouponService.queryUserCouponPage(map).getList();
        if (ListUtil.isEmpty(pmUserCouponList)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        this.getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEndDel", param);//异常状态
        return "success";
    }

}
