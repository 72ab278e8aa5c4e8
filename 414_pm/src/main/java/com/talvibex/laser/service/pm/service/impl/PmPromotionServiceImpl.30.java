package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.DisChannel;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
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
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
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

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {


    private PmPromotionMapper pmPromotionMapper;

    private PmPromotionTargetlistService pmPromotionTargetlistService;

    private PmUserCouponService pmUserCouponService;

    String api_code = "rs.resourceGoods.getResourceGoodsByCode";





    /**
     * Builds a promotion copy of a resource goods fetched by goodsCode. Returns null on blank
     * goodsCode, null promotion or map, or when the goods or its SKU list comes back empty. The
     * caller's map is changed, since goodsCode is written into it.
     */
    private RsResourceGoodsDomain makeGoodsDomain(Map<String, Object> map, PmPromotion pmPromotion, Map<String, PmPromotionRangelist> rangelistmap, String goodsCode){
        if (StringUtils.isBlank(goodsCode) || null == pmPromotion || null == map){
            return null;
        }
        String promotionCode=pmPromotion.getPromotionCode();
        //组装
        Map<String, Object> paramMap = new HashMap<String, Object>();
        //商品编号
        map.put("goodsCode", goodsCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) getForObject(api_code, RsResourceGoodsDomain.class, paramMap);

        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            logger.error("pm.PmPromotionServiceImpl.savePromotioneToGoods.rsResourceGoodsDomain",map.toString());
            return null;
        }
        BigDecimal pricesetNprice= rsResourceGoodsDomain.getPricesetNprice();
        String pbCode = pmPromotion.getPbCode();
        // pbCode picks the goods type: "0011" gives 25 with couponOnceNumso in property3, "0008"
        // gives 24 with couponOnceNums, "0007" gives 26 with origin 26; any other code keeps 24/21
        // and an empty property3.
        String goodsType = "24";
        String goodsProperty3="";
        String goodsOrigin = "21";
        if ("0011".equals(pbCode)){
            goodsType = "25";
            goodsProperty3=String.valueOf(pmPromotion.getCouponOnceNumso());
        }else if ("0008".equals(pbCode)){
            goodsType = "24";
            goodsProperty3=String.valueOf( pmPromotion.getCouponOnceNums());
        }else if ("0007".equals(pbCode)){
            goodsType = "26";
            goodsOrigin = "26";
            rsResourceGoodsDomain.setGoodsPro("26");

        }

        if (StringUtils.isNotBlank(pmPromotion.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(pmPromotion.getMemberCcode());
            rsResourceGoodsDomain.setMemberCname(pmPromotion.getMemberCname());
        }
        rsResourceGoodsDomain.setMemberCode(pmPromotion.getMemberCode());
        rsResourceGoodsDomain.setMemberName(pmPromotion.getMemberName());

        rsResourceGoodsDomain.setGoodsType(goodsType);
        rsResourceGoodsDomain.setGoodsOrigin(goodsOrigin);
        // The goods is saved as a new record: id and code are cleared, and the source code is kept
        // in goodsCodeOld.
        rsResourceGoodsDomain.setGoodsId(null);
        rsResourceGoodsDomain.setGoodsCodeOld(rsResourceGoodsDomain.getGoodsCode());
        rsResourceGoodsDomain.setGoodsCode(null);

        rsResourceGoodsDomain.setGinfoCode(promotionCode);

        rsResourceGoodsDomain.setGoodsThdate(pmPromotion.getPromotionBegintime());
        rsResourceGoodsDomain.setGoodsOdate(pmPromotion.getPromotionEndtime());
        rsResourceGoodsDomain.setDataState(0);
        rsResourceGoodsDomain.setDataOpbillstate(0);
        rsResourceGoodsDomain.setDataOpnextbillstate(0);
        rsResourceGoodsDomain.setGoodsClass(pmPromotion.getGoodsClass());
        // This "plat" default is overwritten below: a channel code replaces the class with the
        // channel's class when the channel is found, and no channel code sets "plat" again.
        if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())){
            rsResourceGoodsDomain.setGoodsClass("plat");
        }

        rsResourceGoodsDomain.setGoodsProperty4(null != pmPromotion.getPromotionPaytime() ? String.valueOf(pmPromotion.getPromotionPaytime()) : null);
        rsResourceGoodsDomain.setGoodsProperty3(goodsProperty3);
        rsResourceGoodsDomain.setGoodsProperty(pmPromotion.getPromotionName());
        rsResourceGoodsDomain.setChannelCode(pmPromotion.getChannelCode());
        rsResourceGoodsDomain.setChannelName(pmPromotion.getChannelName());
        if (StringUtils.isNotBlank(pmPromotion.getChannelCode())){
            DisChannel disChannel=getChannel(pmPromotion.getChannelCode(),pmPromotion.getTenantCode());
            if (null != disChannel){
                rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
            }
        }else {
            rsResourceGoodsDomain.setGoodsClass("plat");
        }
        rsResourceGoodsDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
        rsResourceGoodsDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());


        // The goods-level make price takes the fetched current price, read before any field is
        // changed.
        rsResourceGoodsDomain.setPricesetMakeprice(pricesetNprice);

        List<RsSkuDomain>  newrsSkuDomainList = new ArrayList<RsSkuDomain>();
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            // The removal consumes each range entry, so a SKU code listed twice in the goods gets
            // promotion values only the first time; what remains in rangelistmap afterwards is
            // range entries this goods did not match.
            PmPromotionRangelist pmPromotionRangelist = rangelistmap.remove(rsSkuDomain.getSkuCode());
            //null 为非活动商品，跳过
            if (null == pmPromotionRangelist){
                continue;
            }
            rsSkuDomain.setClasstreeShopcode(pmPromotion.getClasstreeShopcode());
            rsSkuDomain.setClasstreeShopname(pmPromotion.getClasstreeShopname());
            rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
            rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
            rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsSkuDomain.setSkuOdate(pmPromotion.getPromotionEndtime());
            rsSkuDomain.setSkuCodeOld(rsSkuDomain.getSkuCode());
            rsSkuDomain.setGinfoCode(promotionCode);
            rsSkuDomain.setDataOpbillstate(0);
            rsSkuDomain.setDataOpnextbillstate(0);
            rsSkuDomain.setOldDataState(0);

            // A zero discountAmount marks both the goods and this SKU with sale channel "9" and
            // leaves stock quantities as fetched; any other value is truncated to an int and
            // copied into all five quantity fields, e.g. 12.7 becomes 12.
            if (pmPromotionRangelist.getDiscountAmount().intValue() == 0){
                rsResourceGoodsDomain.setSaleChannel("9");
                rsSkuDomain.setSaleChannel("9");
            }else {
                rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
                rsSkuDomain.setGoodsSupplyweight(new BigDecimal(pmPromotionRangelist.getDiscountAmount().intValue()));
            }



            // Order matters: the SKU's current price is saved as the make price before the
            // promotion price from discountAmount1 overwrites it.
            rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());

            // SKU id and code are cleared, with the old code kept in skuCodeOld above, so the SKU
            // is saved as a new record tied to the promotion by ginfoCode.
            rsSkuDomain.setSkuCode(null);
            rsSkuDomain.setSkuId(null);
            //特殊特性
            if (ListUtil.isNotEmpty(rsSkuDomain.getPropertiesList())){
                for (RsPropertiesValueDomain rsPropertiesValueDomain : rsSkuDomain.getPropertiesList()) {
                    rsPropertiesValueDomain.setPropertiesValueId(null);
                    rsPropertiesValueDomain.setPropertiesValueCode(null);
                }
            }
            //文件
            if (ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                for (RsGoodsFileDomain rsGoodsFileDomain : rsSkuDomain.getRsGoodsFileDomainList()) {
                    rsGoodsFileDomain.setGoodsFileId(null);
                    rsGoodsFileDomain.setGoodsFileCode(null);
                }

            }
            if (ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsRelDomainList())){
                for (RsGoodsRelDomain rsGoodsRelDomain : rsSkuDomain.getRsGoodsRelDomainList()) {
                    rsGoodsRelDomain.setGoodsRelId(null);
                    rsGoodsRelDomain.setGoodsRelCode(null);
                }
            }
            if (ListUtil.isNotEmpty(rsSkuDomain.getSpecList())){
                for (RsSpecValueDomain rsSpecValueDomain : rsSkuDomain.getSpecList()) {
                    rsSpecValueDomain.setSpecValueId(null);
                    rsSpecValueDomain.setSpecValueCode(null);
                }
            }
            newrsSkuDomainList.add(rsSkuDomain);
        }
        // Only SKUs that matched a range entry remain; this list may be empty when none matched,
        // and the goods is still returned.
        rsResourceGoodsDomain.setRsSkuDomainList(newrsSkuDomainList);
        // Child ids and codes are cleared so the files, relations, properties and spec values are
        // stored as new rows for the copy.
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())){
            for (RsGoodsFileDomain rsGoodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsRelDomainList())){
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsDomain.getRsGoodsRelDomainList()) {
                rsGoodsRelDomain.setGoodsRelId(null);
                rsGoodsRelDomain.setGoodsRelCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())){
            for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                rsPropertiesValueDomain.setPropertiesValueId(null);
                rsPropertiesValueDomain.setPropertiesValueCode(null);
            }
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                rsSpecValueDomain.setSpecValueId(null);
                rsSpecValueDomain.setSpecValueCode(null);
            }
        }

        return rsResourceGoodsDomain;
    }


    /**
     * Wraps a single SKU in a list so the list-based check is used.
     */
    @Override
    public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean){
        List<SkuBean> skuBeanList = new ArrayList<SkuBean>();
        skuBeanList.add(skuBean);
        return checkPm(pmPromotionInDomain ,skuBeanList);
    }

    @Override
    public String saveCouponByOrderCallBack(String tenantCode, String promotionCode) throws ApiException {
        logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode->", promotionCode);
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.null");
        }
        if (StringUtils.isBlank(promotionCode)){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionCode");
        }

        // The cache key is promotionCode-tenantCode, under the "pm-promotion-" prefix. Two reads
        // give two separate objects: one is overwritten per target in the loop, the other stays as
        // the template for saveCopy.
        String cacheKey = promotionCode + "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        PmPromotionInDomain newPmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if (null == pmPromotionInDomain){
            // On a cache miss the thread waits 30 seconds, but the domain is not read again, so
            // the following check still throws for that miss.
            logger.error("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.sleep", "等待30s");
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
            }
        }

        if (null == pmPromotionInDomain ){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.pmPromotionInDomain",cacheKey);
        }
        PmPromotion promotionByCode = getPromotionByCode(tenantCode,promotionCode);
        // Only send type 4 issues coupons here; every other type returns success without sending.
        if (4 != promotionByCode.getSendtype().intValue()){
            return "success";
        }
        if (null == promotionByCode || ListUtil.isEmpty(promotionByCode.getPmPromotionTargetList())){
            throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.promotionByCode.TargetList",promotionCode);
        }
        // One coupon is issued per target; each target gets its own contract bill code, used below
        // to find the coupon when saveUser returns no code.
        for (PmPromotionTargetlist pmPromotionTargetlist : promotionByCode.getPmPromotionTargetList()) {
            OrderCallBackBean orderCallBackBean = new OrderCallBackBean();
            try {
                BeanUtils.copyAllPropertys(orderCallBackBean, pmPromotionInDomain);
            } catch (Exception e) {
            }
            orderCallBackBean.setMemberBcode(pmPromotionTargetlist.getTargetCode());
            int dr = 1;
            // Each target counts as one send; both send counters move by num per target.
            int num = 1 * dr;
            String couponCode=null;
            //生产一个对应 每个人的 pmPromotionInDomain
            pmPromotionInDomain = saveCopy(newPmPromotionInDomain,orderCallBackBean);
            // A failed copy returns null at once, leaving the coupons and counters already updated
            // for earlier targets in place.
            if (null == pmPromotionInDomain){
                return null;
            }
            orderCallBackBean.setPromotionCode(pmPromotionTargetlist.getPromotionCode());
            orderCallBackBean.setContractBillcode(createUUIDString());
            couponCode=saveUser(orderCallBackBean,pmPromotionInDomain);
            updateSendNum(tenantCode,promotionCode,num);
            if (couponCode == null){
                Map<String,Object> map=new HashMap<String,Object>();
                map.put("usercouponOcode",orderCallBackBean.getContractBillcode());
                map.put("tenantCode",orderCallBackBean.getTenantCode());
                QueryResult<PmUserCoupon> qlist= pmUserCouponService.queryUserCouponPage(map);
                if (null==qlist||ListUtil.isEmpty(qlist.getList())){
                    logger.error("pm.PmPromotionServiceImplsaveCouponByOrderCallBack", "数据异常");
                    throw new ApiException("pm.PmPromotionServiceImpl.saveCouponByOrderCallBack.list",map.toString());
                }
                PmUserCoupon  pmUserCoupon = qlist.getList().get(0);
                couponCode = pmUserCoupon.getUsercouponCode();
            }

            updateSendNump(tenantCode,promotionCode,num);
        }
        return "success";
    }


    /**
     * True when an active "0022" promotion in the tenant and channel lists skuNo in its range and
     * either targets everyone (target type 0) or lists userInfoCode as a target. Blank sku, user
     * or tenant gives false.
     */
    @Override
    public Boolean checkPmSoByGoods(String skuNo, String userInfoCode, String tenantCode, String channelCode) throws ApiException {

        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(userInfoCode) || StringUtils.isBlank(tenantCode) ){
            return false;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("dataState",1);
        map.put("pbCode","0022");
        map.put("channelCode",channelCode);
        map.put("tenantCode",tenantCode);
        QueryResult<PmPromotion> pmPromotionQueryResult = queryPromotionPage(map);
        if (null == pmPromotionQueryResult || ListUtil.isEmpty(pmPromotionQueryResult.getList())){
            return false;
        }
        for (PmPromotion pmPromotion : pmPromotionQueryResult.getList()) {
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
                if (pmPromotionRangelist.getRangeCode().equals(skuNo)){
                    if ( 0 == pmPromotion.getTargetType()){
                        return true;
                    }
                    for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                        if (pmPromotionTargetlist.getTargetCode().equals(userInfoCode)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Validates the domain, merges it into the stored promotion, then replaces its in-records and
     * returns channel send entries tagged "edit". Throws when validation gives a message or the
     * promotion does not exist.
     */
    @Override
    public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain)throws ApiException  {
        String msg=checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotionStr.checkPromotion",msg);
        }
        PmPromotion oldPmPromotion = getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
        if (null == oldPmPromotion){
            throw new ApiException("pm.PmPromotionServiceImpl.updateSendPromotion.null","数据为空");
        }
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, oldPmPromotion);
        pmPromotion.setGmtModified(getSysDate());

        //先取租户的活动基础配置，没有则取默认配置
        String pbCode=pmPromotionDomain.getPbCode();
        // Base config is looked up first for the tenant, then under the default tenant "00000000";
        // if both miss, promotionInType stays as made.
        PmPromotionBaseDomain pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base",
                pbCode  + "-" +  pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if (null == pmPromotionBaseDomain){
            pmPromotionBaseDomain = DisUtil.getMapJson("pm-promotion-base", pbCode + "-" +  "00000000", PmPromotionBaseDomain.class);
        }
        if (null != pmPromotionBaseDomain){
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
        }

        // Targets are saved before the in-records are deleted and rebuilt.
        savePromotionReTargetList(pmPromotionDomain, pmPromotion.getPromotionCode());

        //删除 原有的
        delPromotionIn(pmPromotion);

        savePromotionIn(pmPromotion);

        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);

        return buidPmChannelsend(list,"edit");
    }

    /**
     * Fills tenant, app, member and promotion code from the promotion into every target, then
     * saves them in one batch; a null or empty list saves nothing.
     */
    public void savePromotionReTargetList(PmPromotionDomain pmPromotionDomain, String promotionCode){
        List<PmPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getPmPromotionTargetList();
        if (null != targetlistDomainList && targetlistDomainList.size() > 0){
            for (PmPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
                targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
                targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
                targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                targetlistDomain.setPromotionCode(promotionCode);
            }
            pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
        }
    }
    @Override
    public void updateCancelNumsod(String tenantCode , String promotionCode , int num) {

        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        // Cancelling is done by passing the negated count, e.g. cancelling 3 applies -3.
        numsod(tenantCode,promotionCode,num*-1);
        return ;


    }


    /**
     * Blank tenant or promotion code does nothing. Mapper errors become an ApiException; zero rows
     * updated is only logged.
     */
    public void updateCancelNumsodModel(String tenantCode , String promotionCode , int num) {

        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNumsod", num);

        int i = 0;
        try {
            i = pmPromotionMapper.updateCancelNump(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updateCancelNump.ex", e);
        }
        if (i <= 0) {
            logger.error("pm.PmPromotionServiceImpl.updateCancelNumsod.null", map);
            return ;
        }
        return ;


    }
}
