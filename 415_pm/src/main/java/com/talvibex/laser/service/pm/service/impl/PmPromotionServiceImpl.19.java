package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.pm.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.pm.domain.rs.RsPropertiesValueDomain;
import com.talvibex.laser.service.pm.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.pm.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmUserCouponService pmUserCouponService;

    String api_code = "rs.resourceGoods.getResourceGoodsByCode";

    private RsResourceGoodsDomain makeGoodsDomain(Map<String, Object> map, PmPromotion pmPromotion, Map<String, PmPromotionRangelist> rangelistmap, String goodsCode) {
        if (!StringUtils.isBlank(goodsCode)&&null != pmPromotion && null != map ) {
            String promotionCode = pmPromotion.getPromotionCode();
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // Writes goodsCode into the caller's map, so the map is changed after the call.
            map.put("goodsCode",goodsCode);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) getForObject(api_code, RsResourceGoodsDomain.class, paramMap);
            // Returns null, and creates nothing, when the lookup gives no goods or the goods have
            // no SKUs. A goods whose SKUs all miss the range list still returns, with an empty SKU
            // list.
            if (null == rsResourceGoodsDomain||ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
                logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain", map.toString());
                return null;
            }
            boolean lc=false;
            // lc is true only when the source goods has pricesetType "3". It switches the per-SKU
            // pricing branch below.
            if("3".equals(rsResourceGoodsDomain.getPricesetType())){
                lc=true;
            }
            BigDecimal pricesetNprice=rsResourceGoodsDomain.getPricesetNprice();
            String pbCode=pmPromotion.getPbCode();
            // Defaults apply to any pbCode not listed below: type "24", origin "21", empty
            // goodsProperty3.
            String goodsType="24";
            String goodsProperty3="";
            String goodsOrigin="21";
            //优惠劵
            if("0011".equals(pbCode)){
                goodsType="25";
                goodsProperty3=String.valueOf(pmPromotion.getCouponOnceNumso());
            }else if("0008".equals(pbCode)){
                goodsType="24";
                goodsProperty3=String.valueOf(pmPromotion.getCouponOnceNums());
                if("41".equals(rsResourceGoodsDomain.getGoodsType())){
                    goodsType="43";
                }
            }else if("0007".equals(pbCode)){
                goodsType="26";
                goodsOrigin="26";
                rsResourceGoodsDomain.setGoodsPro("26");
                if("41".equals(rsResourceGoodsDomain.getGoodsType())){
                    goodsType="42";
                }
            }
            // Runs after the pbCode branch, so goods type "60" overrides the goodsPro "26" set for
            // "0007".
            if("60".equals(rsResourceGoodsDomain.getGoodsType())){
                rsResourceGoodsDomain.setGoodsPro("60");
            }
            //供应商
            if(StringUtils.isNotBlank(pmPromotion.getMemberCcode())){
                rsResourceGoodsDomain.setMemberCcode(pmPromotion.getMemberCcode());
                rsResourceGoodsDomain.setMemberCname(pmPromotion.getMemberCname());
            }
            if("2021062400000001".equals(rsResourceGoodsDomain.getTenantCode())){
                rsResourceGoodsDomain.setGoodsWebremark(rsResourceGoodsDomain.getGinfoCode());
            }
            rsResourceGoodsDomain.setMemberCode(pmPromotion.getMemberCode());
            rsResourceGoodsDomain.setMemberName(pmPromotion.getMemberName());

            rsResourceGoodsDomain.setGoodsType(goodsType);
            rsResourceGoodsDomain.setGoodsOrigin(goodsOrigin);
            rsResourceGoodsDomain.setGoodsId(null);
            // The old goods code is saved before goodsCode is cleared. Nulling the id and code
            // makes the fetched goods be stored as a new record and not overwrite the source.
            rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsDomain.getGoodsCode());
            rsResourceGoodsDomain.setGoodsCode(null);
            rsResourceGoodsDomain.setGinfoCode(promotionCode);
            rsResourceGoodsDomain.setGoodsThdate(pmPromotion.getPromotionBegintime());
            rsResourceGoodsDomain.setGoodsOdate(pmPromotion.getPromotionEndtime());
            rsResourceGoodsDomain.setDataState(null);
            rsResourceGoodsDomain.setDataOpbillstate(null);
            rsResourceGoodsDomain.setDataOpnextbillstate(null);
            //渠道
            rsResourceGoodsDomain.setGoodsClass(pmPromotion.getGoodsClass());
            // Stays null when the promotion has no pay time, and does not become the text "null".
            rsResourceGoodsDomain.setGoodsProperty4(null!=pmPromotion.getPromotionPaytime()?String.valueOf(pmPromotion.getPromotionPaytime()):null);
            rsResourceGoodsDomain.setGoodsProperty3(goodsProperty3);
            rsResourceGoodsDomain.setGoodsProperty(pmPromotion.getPromotionName());
            rsResourceGoodsDomain.setChannelCode(pmPromotion.getChannelCode());
            rsResourceGoodsDomain.setChannelName(pmPromotion.getChannelName());
            rsResourceGoodsDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
            rsResourceGoodsDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
            //价格
            rsResourceGoodsDomain.setPricesetMakeprice(pricesetNprice);
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
            List<RsSkuDomain> newrsSkuDomainList=new ArrayList<>();

            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // Each matched entry is removed from the caller's rangelistmap, so the map shrinks
                // as SKUs are consumed. SKUs with no range entry are dropped from the new goods. A
                // SKU code seen twice only matches the first time.
                PmPromotionRangelist  pmPromotionRangelist= rangelistmap.remove(rsSkuDomain.getSkuCode());
                if(null==pmPromotionRangelist){
                    continue;
                }
                rsSkuDomain.setPricesetBaseprice(pmPromotionRangelist.getDiscountAmount3());
               //成本价
                rsSkuDomain.setPricesetAsprice(pmPromotionRangelist.getDiscountAmount3());
                rsSkuDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
                rsSkuDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
                rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setSkuOdate(pmPromotion.getPromotionEndtime());
                // Keeps the source SKU code; it must run before the SKU code is nulled further
                // down.
                rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
                rsSkuDomain.setGinfoCode(promotionCode);
                rsSkuDomain.setDataOpbillstate(null);
                rsSkuDomain.setGoodsMinnum(new BigDecimal("1"));
                rsSkuDomain.setDataOpnextbillstate(null);
                // intValue() truncates the discount amount, so 3.7 becomes a quantity of 3 and 0.9
                // becomes 0.
                rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                // A zero quantity sets sale channel "9" on both the SKU and the whole goods. Any
                // non-zero quantity also fills weight, supply and ahnum below.
                if(pmPromotionRangelist.getDiscountAmount().intValue()==0){
                    rsResourceGoodsDomain.setSaleChannel("9");
                    rsSkuDomain.setSaleChannel("9");
                }
                if(0!=pmPromotionRangelist.getDiscountAmount().intValue()){
                    rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                    rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                    rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                }
                // The current SKU price is read into makeprice before it is overwritten. Reversing
                // these setters would store the promotion price as makeprice. With lc, refrice
                // moves to makeprice and nprice is forced to zero. Otherwise the old nprice moves
                // to makeprice.
                if(lc){
                    rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetRefrice());
                    //專繳價
                    rsSkuDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
                    rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
                }else{
                    rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
                    //活動價 ，网站售价
                    rsSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                }

                // Clearing ids here and in the child lists below makes every nested property,
                // file, relation and spec row be inserted as new rows.
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setSkuId(null);
                if(ListUtil.isNotEmpty(rsSkuDomain.getPropertiesList())){
                    for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
                        rsPropertiesValueDomain.setPropertiesValueId(null);
                        rsPropertiesValueDomain.setPropertiesValueCode(null);
                    }
                }
                if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                    for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                        rsGoodsFileDomain.setGoodsFileId(null);
                        rsGoodsFileDomain.setGoodsFileCode(null);
                    }
                }
                if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())){
                    for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                        rsGoodsRelDomain.setGoodsRelId(null);
                        rsGoodsRelDomain.setGoodsRelCode(null);
                    }
                }
                if(ListUtil.isNotEmpty(rsSkuDomain.getSpecList())){
                    for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
                        rsSpecValueDomain.setSpecValueId(null);
                        rsSpecValueDomain.setSpecValueCode(null);
                    }
                }
                newrsSkuDomainList.add(rsSkuDomain);
            }
            rsResourceGoodsDomain.setRsSkuDomainList(newrsSkuDomainList);
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())){
                for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                    rsGoodsFileDomain.setGoodsFileId(null);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                }
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
                for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsRelCode(null);
                }
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())){
                for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                    rsPropertiesValueDomain.setPropertiesValueId(null);
                    rsPropertiesValueDomain.setPropertiesValueCode(null);
                }
            }
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
                for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                    rsSpecValueDomain.setSpecValueId(null);
                    rsSpecValueDomain.setSpecValueCode(null);
                }
            }

            return  rsResourceGoodsDomain;
        }
        return null;
    }
    /**
     * Delegates directly to checkPm with the same arguments.
     */
    @Override
    public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean){
      return   checkPm(pmPromotionInDomain,skuBean);
    }

    @Override
    public String saveCouponByOrderCallBack(String tenantCode,String promotionCode) throws ApiException {
        logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode->",promotionCode);
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.null");
        }

        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode");
        }
        String cacheKey = promotionCode+ "-" + tenantCode;
        // The same cache entry is read twice. The second copy is the template passed to saveCopy
        // for every target, while pmPromotionInDomain is reassigned in the loop.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        PmPromotionInDomain newPmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null==pmPromotionInDomain){
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.sleep","\u7b49\u5f8530s");
            try {
                // Blocks this thread once for 30 s to give the cache time to be filled, then reads
                // again. Interruption is ignored and the retry still happens.
                Thread.sleep(30000L);
            } catch (InterruptedException e) {
            }
            // read the cache again after waiting
            pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
            newPmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        }
        if(null==pmPromotionInDomain){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.pmPromotionInDomain",cacheKey);
        }
        PmPromotion promotionByCode=getPromotionByCode(tenantCode,promotionCode);
        // Only send type 4 issues coupons here; any other type returns "success" without issuing.
        // A missing promotion falls through to the exception below.
        if(null!=promotionByCode&&4!=promotionByCode.getSendtype()){
            return "success";
        }
        if(null==promotionByCode||ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionByCode.TargetList",promotionCode);
        }
        logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================promotionByCode.getPmPromotionTargetList().size()->"+promotionByCode.getPmPromotionTargetList().size()+"=======================================");
        logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================promotionByCode.getPmPromotionTargetList()->"+JsonUtil.buildNonEmptyBinder().toJson(promotionByCode.getPmPromotionTargetList())+"=======================================");
        for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {
            OrderCallBackBean orderCallBackBean=new OrderCallBackBean();
            try {
                // A failed property copy is ignored, and the bean keeps whatever fields were
                // copied.
                BeanUtils.copyAllPropertys(orderCallBackBean,pmPromotionInDomain);
            } catch (Exception e) {
            }
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================\u6307\u5b9a\u5f00\u56e2\u4eba->"+pmPromotionTargetlist.getTargetCode()+"=======================================");
            orderCallBackBean.setMemberBcode(pmPromotionTargetlist.getTargetCode());
            int dr=1;
            // Always 1; each target gets one coupon and adds one to the send counts.
            int num=1*dr;
            String couponCode = null;
            // A null from saveCopy ends the whole call with null. Targets handled in earlier
            // iterations keep their coupons and counter updates.
            pmPromotionInDomain=saveCopy(newPmPromotionInDomain,orderCallBackBean);
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================pmPromotionInDomain->"+JsonUtil.buildNonEmptyBinder().toJson(pmPromotionInDomain)+"=======================================");
            if(null==pmPromotionInDomain){
                return  null;
            }
            orderCallBackBean.setPromotionCode(pmPromotionTargetlist.getPromotionCode());
            // A fresh code per target. It is also the key used below to find the coupon when
            // saveUser returns no code.
            orderCallBackBean.setContractBillcode(createUUIDString());
            couponCode=saveUser(orderCallBackBean,pmPromotionInDomain);
            // The send count is raised before the coupon code is checked, so it also counts a
            // coupon recovered by the query below.
            updateSendNum(tenantCode,promotionCode,num);
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================couponCode->"+couponCode+"=======================================");
            if(couponCode==null){ //如果前面发生异常情况，比如有可能造成发券了，但是网络等原因没有返回券信息，这里再次去获取
                Map<String, Object> map = new HashMap<>();
                map.put("usercouponOcode",orderCallBackBean.getContractBillcode());
                map.put("tenantCode",orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
                logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================qlist->"+JsonUtil.buildNonEmptyBinder().toJson(qlist)+"=======================================");
                if(null==qlist||ListUtil.isEmpty(qlist.getList())){//既查不到也没有发券，就真的是异常了，抛出异常
                    logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","\u6570\u636e\u5f02\u5e38");
                    throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.saveCouponByOrderCallBack.list",map.toString());
                }
                // When several coupons carry this bill code, the first in the page is used.
                PmUserCoupon pmUserCoupon = qlist.getList().get(0);
                couponCode=pmUserCoupon.getUsercouponCode();
            }
            // A second counter update per target, separate from updateSendNum above.
            List<PmChannelsend> pmChannelsendList = updateSendNump(tenantCode,promotionCode,num);
            logger.error("pm.PROMOTION.PmPromotionServiceImplsaveCouponByOrderCallBack","=======================================pmChannelsendList->"+JsonUtil.buildNonEmptyBinder().toJson(pmChannelsendList)+"=======================================");
        }
        return "success";
    }

    @Override
    public Boolean checkPmSoByGoods(String skuNo, String userInfoCode, String tenantCode, String channelCode) throws ApiException {
        // Any blank sku, user or tenant gives false. A blank channelCode is still put into the
        // query as given.
        if(!StringUtils.isBlank(skuNo)&&!StringUtils.isBlank(userInfoCode)&&!StringUtils.isBlank(tenantCode)){
            Map<String,Object> map=new HashMap<>();
            map.put("dataState",1);
            map.put("pbCode","0022");
            map.put("channelCode",channelCode);
            map.put("tenantCode",tenantCode);
            // Only active promotions (dataState 1) of pbCode "0022" in the tenant are checked.
            QueryResult<PmPromotion> pmPromotionQueryResult = queryPromotionPage(map);
            if(null==pmPromotionQueryResult||ListUtil.isEmpty(pmPromotionQueryResult.getList())){
                return  false;
            }
            for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
                for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
                    if(pmPromotionRangelist.getRangeCode().equals(skuNo)){
                        // Target type 0 matches every user once the SKU is in range. Any other
                        // type needs the user code in the target list.
                        if(0==pmPromotion.getTargetType()){
                            return true;
                        }
                        for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                            if(pmPromotionTargetlist.getTargetCode().equals(userInfoCode)){
                                return  true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


}
