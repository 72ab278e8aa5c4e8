package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.EditSkuDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceDomain;
import com.talvibex.laser.service.pm.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.RsResourceGoods;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmUserCouponService pmUserCouponService;

    /**
     * Indexes promotion range rows by SKU code for lookup while building the goods domain.
     */
    private Map<String, PmPromotionRangelist> makeMap(List<PmPromotionRangelist> pmPromotionRangelistList){
        // Returns null rather than an empty map when there are no rows; callers must tolerate a
        // null map.
        if(ListUtil.isEmpty(pmPromotionRangelistList)){
            return null;
        }
        Map<String, PmPromotionRangelist> map=new HashMap<>();
        for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList){
            // A duplicate SKU code overwrites the earlier entry, and a null SKU code is stored
            // under the null key, which HashMap allows.
            map.put(pmPromotionRangelist.getSkuCode(), pmPromotionRangelist);
        }
        return map;
    }
    String api_code="rs.resourceGoods.getResourceGoodsByCode";
    String api_update_code="rs.resource.sendUpdateBatchSkuEdit";

    @Override
    public String deleteUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }

        // Reverts the goods to their non-promotional prices by running the shared update with sale
        // channel "0".
        return updateRsGoods(tenantCode,promotionCode,"0");
    }

    @Override
    public String saveSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.null");
            return null;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion=getPromotionModelByCode(map);
        if(null==pmPromotion){
            logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.pmPromotion", map.toString());
            return null;
        }
        // Range and target lists are loaded with the same tenant/promotion map used to fetch the
        // promotion, so both lists are scoped to this promotion.
        pmPromotion.setPmPromotionRangeList(pmPromotionRangelistService.queryPromotionRangelistPage(map).getList());
        pmPromotion.setPmPromotionTargetList(pmPromotionTargetlistService.queryPromotionTargetlistPage(map).getList());
        List<PmPromotionRangelist>pmPromotionRangeList= pmPromotion.getPmPromotionRangeList();
        Integer targetType=pmPromotion.getTargetType();
        List<PmPromotionTargetlist>pmPromotionTargetList=pmPromotion.getPmPromotionTargetList();
        MpMpriceDomain mpMpriceDomain=new MpMpriceDomain();
        List<MpMpriceConfDomain> mpriceConfDomainList=new ArrayList<>();
        if(ListUtil.isNotEmpty(pmPromotionRangeList)){
            for(PmPromotionRangelist pmPromotionRangelist : pmPromotionRangeList){
                MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
                // Each range row becomes one condition matching a SKU number exactly ("=") against
                // the range code, priced at discount amount 1.
                mpMpriceConfDomain.setMpriceConfType("skuNo");
                //价格
                BigDecimal decimal=pmPromotionRangelist.getDiscountAmount1();
                mpMpriceConfDomain.setMpriceConfValue(pmPromotionRangelist.getRangeCode());
                mpMpriceConfDomain.setMpriceConfPro("2");
                mpMpriceConfDomain.setMpriceConfPrice(decimal);
                mpMpriceConfDomain.setMpriceConfTerm("=");
                mpriceConfDomainList.add(mpMpriceConfDomain);
            }
        }
        mpMpriceDomain.setMpMpriceConfDomainList(mpriceConfDomainList);

        List<MpMpriceMemDomain> mpriceMemDomainList=new ArrayList<>();
        // Member conditions are only built when the target type is 2; any other target type sends
        // an empty member list, so the price applies without a member restriction.
        if(2==targetType&&ListUtil.isNotEmpty(pmPromotionTargetList)){
            for(PmPromotionTargetlist pmPromotionTarget : pmPromotionTargetList){
                MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
                mpMpriceMemDomain.setMpriceMemType("userPcode");
                mpMpriceMemDomain.setMpriceMemValue(pmPromotionTarget.getTargetCode());
                mpMpriceMemDomain.setMpriceMemTerm("=");
                mpriceMemDomainList.add(mpMpriceMemDomain);
            }
        }
        mpMpriceDomain.setTenantCode(pmPromotion.getTenantCode());
        mpMpriceDomain.setChannelSort("0");
        mpMpriceDomain.setChannelType("0");
        mpMpriceDomain.setMemberMcode(pmPromotion.getMemberCode());
        mpMpriceDomain.setMpricePro("2");
        mpMpriceDomain.setMpriceVer(1);
        mpMpriceDomain.setMpriceName("特价");

        // A fixed placeholder of 9999 is sent for both the list and member price; the per-SKU
        // special prices travel in the conf list built above.
        mpMpriceDomain.setMpricePrice(BigDecimal.valueOf(9999L));
        mpMpriceDomain.setMpriceMprice(BigDecimal.valueOf(9999L));
        // This later call overrides the version of 1 set above, so the price record is always sent
        // with version 0.
        mpMpriceDomain.setMpriceVer(0);
        mpMpriceDomain.setMpriceType("1");
        mpMpriceDomain.setMpriceWeight(3);
        mpMpriceDomain.setMpriceEydate(pmPromotion.getPromotionEndtime());
        mpMpriceDomain.setMpriceSydate(pmPromotion.getPromotionBegintime());
        //针对会员的配置
        mpMpriceDomain.setMpMpriceMemDomainList(mpriceMemDomainList);
        // The promotion code is stored as the price opcode, which ties the pushed price record
        // back to this promotion.
        mpMpriceDomain.setMpriceOpcode(promotionCode);
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("mpMpriceDomain",JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        // The result of the remote save is only logged; this method returns "success" whenever the
        // call does not throw.
        String s=internalInvoke("mpr.mpMprice.saveAndUpdateMpMprice",paramMap);
        logger.error("pm.PmPromotionServiceImpl.saveSendMpMprice.s",s);
        return "success";
    }

    @Override
    public String deleteSendMpMprice(String tenantCode, String promotionCode) throws ApiException {
        // Apart from the argument check this performs no action and always returns null.
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        return  null;
    }
    /**
     * Builds a check bean for the channel, app and tenant. The user part is attached only when a
     * session user is present.
     */
    public PmCheckBean getPmCheckBean(String channelCode,String proappCode,String tenantCode,UmUserinfo userSession){
        PmCheckBean pmCheckBean=new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        // With no session user, the bean is returned without a user bean, so consumers must handle
        // a missing user.
        if(null==userSession){
            return pmCheckBean;
        }
        UserBean userBean=new UserBean();
        pmCheckBean.setUserBean(userBean);
        userBean.setMemberCode(userSession.getUserinfoCode());
        userBean.setMemberName(userSession.getUserinfoCompname());
        // The user bean's app code is filled from the channel code, not the proapp code argument.
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;

    }
    /**
     * Shared by the apply and revert paths. It returns null on blank arguments, an unknown
     * promotion, the wrong in-type, or no range rows, and "success" once the batch edit is sent.
     */
    private  String updateRsGoods(String tenantCode, String promotionCode ,String saleChannel) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.pmPromotion", map.toString());
            return null;
        }
        // Only promotions whose in-type is "5" are pushed to goods by SKU edit; every other type
        // is logged and yields null.
        if(!"5".equals( pmPromotion.getPromotionInType())){
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.promotionInType", map.toString());
            return null;
        }
        //对应的规格商品集合
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult||ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.updateRsGoods.rangelistQueryResult", map.toString());
            return null;
        }
        List<EditSkuDomain> editSkuDomainList=new ArrayList<>();
        for(PmPromotionRangelist pmPromotionRangelist:rangelistQueryResult.getList()){
            EditSkuDomain editSkuDomain=new EditSkuDomain();
            editSkuDomain.setSkuNo(pmPromotionRangelist.getRangeCode());
            editSkuDomain.setChannelCode(pmPromotion.getChannelCode());
            editSkuDomain.setTenantCode(pmPromotion.getChannelCode());
            editSkuDomain.setMemberCode(pmPromotionRangelist.getMemberCode());
            editSkuDomain.setMemberCcode(pmPromotionRangelist.getPprlOpcode());
            // Sale channel "0" is the removal path. The goods info code is blanked, and the prices
            // are taken from discount amounts 3 and 4 instead of the promotional amount 1.
            if("0".equals(saleChannel)){
                editSkuDomain.setGinfoCode("");
                editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount3());
                editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount4());
            }else{
                // Sale channel "1" is the apply path. It copies the promotion window onto the
                // goods and sets the promotional price (amount 1) with amount 3 as the market
                // price.
                editSkuDomain.setGoodsEdate(pmPromotion.getPromotionEndtime());
                editSkuDomain.setGoodsSdate(pmPromotion.getPromotionBegintime());
                //最新特惠价
                editSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                //市场价
                editSkuDomain.setPricesetMakeprice(pmPromotionRangelist.getDiscountAmount3());
                // A shop category is attached only when the promotion carries a shop class-tree
                // code; otherwise the SKU keeps its current shop classification.
                if(StringUtils.isNotBlank(pmPromotion.getClasstreeShopcode())){
                    List<RsGoodsShopDomain> rsGoodsShopDomainList=new ArrayList<>();
                    RsGoodsShopDomain rsGoodsShopDomain=new RsGoodsShopDomain();
                    rsGoodsShopDomain.setSkuNo(editSkuDomain.getSkuNo());
                    rsGoodsShopDomain.setTenantCode(editSkuDomain.getTenantCode());
                    rsGoodsShopDomain.setGoodsClassCode(pmPromotion.getClasstreeShopcode());
                    rsGoodsShopDomain.setGoodsClassName(pmPromotion.getClasstreeShopname());
                    rsGoodsShopDomainList.add(rsGoodsShopDomain);
                    editSkuDomain.setRsGoodsShopDomainList(rsGoodsShopDomainList);
                }

            }
            editSkuDomain.setSaleChannel(saleChannel);
            editSkuDomainList.add(editSkuDomain);
        }
        Map<String, Object> savemap = new HashMap<>();
        savemap.put("editSkuDomainList",JsonUtil.buildNormalBinder().toJson(editSkuDomainList));
        internalInvoke(api_update_code,savemap);
        return "success";
    }
    @Override
    public String saveUpdatePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        // Applies the promotion prices and dates to the goods by running the shared update with
        // sale channel "1".
        return updateRsGoods(tenantCode,promotionCode,"1");
    }

    /**
     * Copies the promotion's goods as a new resource goods record built from the range rows. A
     * null domain from the builder aborts the save.
     */
    @Override
    public String savePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        PmPromotion pmPromotion = getPromotionModelByCode(map);
        if (null == pmPromotion) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.pmPromotion", map.toString());
            return null;
        }
        // This path handles only promotion in-type "2"; other types are rejected with a null
        // result.
        if(!"2".equals( pmPromotion.getPromotionInType())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.promotionInType", map.toString());
            return null;
        }
         //对应的规格商品集合
        QueryResult<PmPromotionRangelist> rangelistQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
        if (null == rangelistQueryResult||ListUtil.isEmpty(rangelistQueryResult.getList())) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rangelistQueryResult", map.toString());
            return null;
        }
        // The map is keyed by SKU code, so if two range rows share a SKU code, the later row
        // replaces the earlier one.
        Map<String, PmPromotionRangelist>  rangelistmap=makeMap(rangelistQueryResult.getList());
        // All range rows are assumed to belong to one goods item, so the goods code is read from
        // the first row only.
        String goodsCode= rangelistQueryResult.getList().get(0).getGoodsCode();
        RsResourceGoodsDomain rsResourceGoodsDomain=makeGoodsDomain(map, pmPromotion,rangelistmap,goodsCode);
        if (null == rsResourceGoodsDomain) {
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
            return null;
        }
        Map<String, Object> savemap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList=new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        savemap.put("goodsList",JsonUtil.buildNormalBinder().toJson(goodsList));
        internalInvoke("rs.resource.sendSavePassResourceGoodsBatch",savemap);
        return "success";
    }

    @Override
    public String deletePromotioneToGoods(String tenantCode, String promotionCode) throws ApiException {
        if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object>   map = new HashMap<>();
        Map<String, Object>   maps = new HashMap<>();
        Map<String, Object>   param = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmPromotionRangelist>list=pmPromotionRangelistService.queryPromotionRangelistPage(map).getList();
        if(ListUtil.isEmpty(list)){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.map:数据有误",map.toString());
            return null;
        }
        // The goods code comes from the first range row. The lookup then finds the goods copy
        // whose old goods code matches it and whose ginfo code is this promotion code.
        PmPromotionRangelist pmPromotionRange=list.get(0);
        String goodsCode=pmPromotionRange.getGoodsCode();
        maps.put("goodsCodeOld", goodsCode);
        maps.put("ginfoCode", promotionCode);
        maps.put("tenantCode", tenantCode);
        param.put("map", JsonUtil.buildNormalBinder().toJson(maps));
        QueryResult queryResult = sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", param, RsResourceGoods.class);
        List<RsResourceGoods> list1=queryResult.getList();
        logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据为:", param);
        if(ListUtil.isEmpty(list1)){
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:数据有误",param);
            return null;
        }
        // Only the first matching goods record is deleted, even if the query returns several.
        RsResourceGoods rsResourceGoods=list1.get(0);
        Integer goodsId=rsResourceGoods.getGoodsId();
        // A failure in the remote delete is swallowed and reported as a null result instead of
        // propagating.
        try {
             maps = new HashMap<>();
            List<Integer>goodsIdList=new ArrayList<>();
            goodsIdList.add(goodsId);
            maps.put("goodsIds",goodsIdList);
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.maps:", maps);
            getInternalRouter().inInvoke("rs.resource.sendDeleteResourceGoodsList", maps);
        } catch (Exception e) {
            logger.error("pm.PmPromotionServiceImpl.deletePromotioneToGoods.rsResourceGoods:删除失败",maps.toString());
            return null;
        }
        return "success";
    }

    @Override
    public String updateOrder(String tenantCode,String promotionCode) throws ApiException {
        // The success path triggers agglomeration of the contracts tied to the promotion's user
        // coupons.
        return processingOrder(tenantCode,promotionCode,"success");
    }

    /**
     * The type "success" dispatches contract agglomeration; any other value runs the end/rollback
     * branch.
     */
    private String processingOrder(String tenantCode,String promotionCode,String type)  {
        if (StringUtils.isBlank(tenantCode)&&StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        List<PmUserCoupon> pmUserCouponList=pmUserCouponService.queryUserCouponPage(map).getList();
        // With no user coupons for the promotion there is nothing to dispatch, so null is returned
        // without any remote call.
        if(ListUtil.isEmpty(pmUserCouponList)){
            return null;
        }
        Map<String, Object> param=new HashMap<>();
        param.put("pmUserCouponList", JsonUtil.buildNormalBinder().toJson(pmUserCouponList));
        if("success".equals(type)){
            getInternalRouter().inInvoke("oc.contractEngine.sendContractAgglomeration", param);
        }else{
            // The promotion type is read from the first coupon only. Type "1" skips the rollback
            // entirely and returns null.
            if("1".equals(pmUserCouponList.get(0).getPromotionType())){
                logger.error("pm.PmPromotionServiceImpl.sendAgglomerationEndCH","时间团不回退订单");
                return null;
            }
            getInternalRouter().inInvoke("oc.contractEngine.sendAgglomerationEnd", param);
        }
        return "success";
    }

    @Override
    public String updateHandleOrder(String tenantCode, String promotionCode) throws ApiException {
        // The failure path ends the agglomeration and rolls back orders, except for promotion type
        // "1".
        return processingOrder(tenantCode,promotionCode,"error");
    }
}
