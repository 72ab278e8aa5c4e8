package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.PmBpmBean;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmInfoBpmBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
    public static String NUMS_KEY="PmPromotion-NUMS-";

    private Map<String, PmCalcBean> makePmcal(List<PmContractGoodsDomain> pmContractGoodsDomainList,Map<String, String> promotionPmMap,Map<String, String> CouponPmMap,
                                              PmCheckBean pmCheckBean,List<PmContractGoodsDomain> avgList,boolean coupflag,boolean pmflag){
        // A null result means bad input or a failed SKU build, and no partial map is ever
        // returned.
        if (ListUtil.isEmpty(pmContractGoodsDomainList) || null==pmCheckBean||null==avgList){
            logger.error("pm.PmPromotionServiceImpl.makePmcal.null");
            return null;

        }
        Map<String,PmCalcBean> pmCalcBeanMap=new HashMap<String,PmCalcBean>();
        List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
        ///组装sku
        for (PmContractGoodsDomain pmContractGoodsDomain:pmContractGoodsDomainList){
            // Goods types 3 and 6 are left out of both the SKU list and the calculation.
            if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())||"6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            ///没有金额时按单价乘数量计算
            if (null==pmContractGoodsDomain.getContractGoodsMoney()){
                // This writes into the caller's objects. A null unit price or quantity would throw
                // here.
                pmContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getPricesetNprice().multiply(pmContractGoodsDomain .getGoodsCamount()));
            }
            // The incoming amount is recorded before any promotion changes it.
            pmContractGoodsDomain.setPmGoodsInmoney(pmContractGoodsDomain.getContractGoodsMoney());
            SkuBean skuBean =makeSkuBean(pmCheckBean,pmContractGoodsDomain);
            if (null==skuBean) {
                logger.error("pm.PmPromotionServiceImpl.makeSkuBean.makeSkuBean1");
                return null;
            }
            skuBeanList.add(skuBean);

        }

        ///按商品组装促销计算数据

        for (PmContractGoodsDomain pmContractGoodsDomain:pmContractGoodsDomainList){
            if ("3".equals(pmContractGoodsDomain.getContractGoodsGtype())||"6".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            String promotionCode=pmContractGoodsDomain.getShoppingGoodsPm();
            // "-" and blank are both treated as no promotion, and a blank package code becomes "",
            // so map keys take the form "code-package" without nulls.
            if ("-".equals(promotionCode)) promotionCode="";
            String packageCode=pmContractGoodsDomain.getPackageCode();
            if(StringUtils.isBlank(promotionCode)) promotionCode="";
            if(StringUtils.isBlank(packageCode)) packageCode="";
            ///赠品或零金额商品 组装赠品数据
            if ("1".equals(pmContractGoodsDomain.getContractGoodsGtype()) || (null==pmContractGoodsDomain.getContractGoodsMoney()||pmContractGoodsDomain.getContractGoodsMoney().compareTo(BigDecimal.ZERO)==0)) {
                PmCalcBean pmCalcBean=pmCalcBeanMap.get(promotionCode+"-"+packageCode);
                if (null==pmCalcBean){
                    pmCalcBean=new PmCalcBean();
                    pmCalcBean.setPromotionCode(promotionCode);
                    pmCalcBean.setTenantCode(pmContractGoodsDomain.getTenantCode());
                    Map<String, String> skuNoMap=new HashMap<String, String>();
                    pmCalcBean.setSkuNoMap(skuNoMap);
                    pmCalcBean.setGiftFlag(true);
                    pmCalcBean.setLogisMoney(pmCheckBean.getLogisMoney());
                    pmCalcBeanMap.put(promotionCode+"-"+packageCode,pmCalcBean);
                }
                Map<String, String> skuNoMap=pmCalcBean.getSkuNoMap();
                if (null==skuNoMap){
                    skuNoMap = new HashMap<String, String>();
                    pmCalcBean.setSkuNoMap(skuNoMap);
                }
                ///添加赠品
                List<PmGoodsBean> giftList=pmCalcBean.getGiftList();
                if (null==giftList){
                    giftList=new ArrayList<PmGoodsBean>();
                    pmCalcBean.setGiftList(giftList);
                }
                giftList.add(pmContractGoodsDomain);
                skuNoMap.put(pmContractGoodsDomain.getSkuNo(), promotionCode);
                continue;
            }
                SkuBean skuBean =makeSkuBean(pmCheckBean,pmContractGoodsDomain);
                if (null==skuBean) {
                    logger.error("pm.PmPromotionServiceImpl.makePmcal.skuBean");
                    return null;
                }
                // The SKU list handed to each bean holds every priced item of the order, so rule
                // checks see the whole basket and not only this line.
                skuBean.setSkuBeanList(skuBeanList);
                if (StringUtils.isNotBlank(promotionCode) && pmflag) { ///促销
                    // A promotion code that is missing from promotionPmMap is logged and skipped,
                    // not treated as an error, so the line still goes on to the coupon step.
                    if (!MapUtil.isNotEmpty(promotionPmMap)|| StringUtils.isBlank(promotionPmMap.get(promotionCode))){
                        logger.error("pm.PmPromotionServiceImpl.makePmcal.promotionCode",promotionCode+"="+promotionPmMap);
                    }else {
                        makeCheckPm( skuBean,  avgList, pmCalcBeanMap,  promotionCode,
                                packageCode, pmContractGoodsDomain, pmCheckBean,null) ;

                    }
                }
                 ///优惠券
               if (MapUtil.isNotEmpty(CouponPmMap)&&coupflag) {
                       // Coupon entries are keyed by the contract bill code instead of the package
                       // code, so coupon results stay apart from promotion results that share a
                       // promotion code.
                       packageCode = pmContractGoodsDomain.getContractBillcode();
                    //循环优惠券 每张优惠券对应一个promotionCode
                       for (String key:CouponPmMap.keySet()){
                           // The flag is set only around each makeCheckPm call and cleared after
                           // it, so the promotion branch above and later lines never run with the
                           // coupon flag still on.
                           skuBean.setUserCoupFlag(true);
                           makeCheckPm( skuBean,  avgList, pmCalcBeanMap,  CouponPmMap.get(key),
                                   packageCode, pmContractGoodsDomain, pmCheckBean,getUserCoupcon(key,pmCheckBean.getTenantCode())) ;
                           skuBean.setUserCoupFlag(false);

                       }
                }

        }


        return pmCalcBeanMap;

    }

    private PmUserCoupon getUserCoupcon(String userCoupconCode,String tenantCode){
        if (StringUtils.isBlank(userCoupconCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Reads the local cache first and the remote one only when that is blank. It returns null
        // when neither has an entry.
        String obj = DisUtil.get("PmUserCoupon-"+userCoupconCode+"-"+tenantCode);
        if (StringUtils.isBlank(obj)){
            obj = DisUtil.getRemot("PmUserCoupon-"+userCoupconCode+"-"+tenantCode);
        }
        if (StringUtils.isBlank(obj)){
            return null;
        }
        return (PmUserCoupon) JsonUtil.buildNormalBinder().getJsonToObject(obj, PmUserCoupon.class);
    }


    private boolean checkNumd(Integer num,String promotionCode,String tenantCode){
        if (null==num || 0==num) {
            return true;
        }
        Object obj = DisUtil.getObject(NUMS_KEY+promotionCode+"-"+tenantCode);
        if (null==obj){
            return true;
        }
        // The cached value is taken as the remaining count; asking for more than remains fails. A
        // missing cache entry or a zero or null request always passes.
        if (num>Integer.valueOf(obj.toString())){
            return false;
        }
        return true;
    }
    private boolean checkPamt(BigDecimal num,String promotionCode,String tenantCode){
        if (null==num || 0==num.compareTo(BigDecimal.ZERO)) {
            return true;
        }
        Object obj = DisUtil.getObject(NUMS_KEY+"pam-"+promotionCode+"-"+tenantCode);
        if (null==obj){
            return true;
        }
        // Same rule as checkNumd for amounts, under a key with the extra "pam-" part, so count and
        // amount limits never share a cache entry.
        if (num.compareTo(new BigDecimal(obj.toString()))>0){
            return false;
        }
        return true;
    }
    @Override
    public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(pmContractGoodsDomainList) || null==pmCheckBean){
            return null;
        }

        PmInfoBean pmInfoBean =new PmInfoBean();

        SkuBean skuBean=null;
        List<PmPromotionInDomain> pmPromotionInDomainList=null;
        String promotionCode="";
        boolean zp=false;

        for (PmContractGoodsDomain ocShoppingGoodsDomain:pmContractGoodsDomainList) {
            if (!"0".equals(ocShoppingGoodsDomain.getContractGoodsGtype())){
                continue;
            }
            // Only type-0 lines are checked. A zero or null price marks a gift, and a gift line
            // reuses the skuBean and promotion list left over from the previous line.
            zp=(null==ocShoppingGoodsDomain.getPricesetNprice()||ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0)?true:false;
            if (!zp) {
                skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                if (null == skuBean) {
                    continue;
                }

                pmPromotionInDomainList = queryMuex(skuBean, "0");
            }
            if (!ListUtil.isEmpty(pmPromotionInDomainList)) {
                promotionCode =ocShoppingGoodsDomain.getShoppingGoodsPm();
                PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-" + promotionCode + "-" + ocShoppingGoodsDomain.getTenantCode(),
                        PmPromotionInDomain.class);
                if (null == pmPromotionInDomain){
                    continue;
                }
                List<SkuBean> skuBeanList=new ArrayList<SkuBean>();
                skuBeanList.add(skuBean);
               // The unit price is changed only when the promotion's rules accept this single SKU.
               // The special-price limits for type 5 are checked whether or not that test passed.
               if ( checkPm(pmPromotionInDomain, skuBeanList)){
                   makeContractNprice(pmPromotionInDomain,ocShoppingGoodsDomain);
               }
               ///特价活动
                if ("5".equals(pmPromotionInDomain.getPromotionInType())){
                    // Both limits end the whole check with an error result on the first line that
                    // breaks them; lines already repriced stay changed.
                    if (pmPromotionInDomain.getCouponOnceNums() > 0
                            && !checkNumd(ocShoppingGoodsDomain.getGoodsNum().intValue(), promotionCode, pmPromotionInDomain.getTenantCode())) {
                        logger.error("pm.PmPromotionServiceImpl.checkPm.couponOnceNumd.0", pmPromotionInDomain.getPromotionCode() + "总数已用完");
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("特价总数已用完");
                        return pmInfoBean;
                    }

                    Integer promotionFrequency=pmPromotionInDomain.getPromotionFrequency();
                    if (!checkFrequency(promotionFrequency, pmPromotionInDomain.getPromotionCode(), skuBean.getPmCheckBean().getUserBean().getMemberCode(),pmPromotionInDomain.getTenantCode())){
                        pmInfoBean.setFlag("error");
                        pmInfoBean.setMsg("特价单人参数次数已用完");
                        return pmInfoBean;
                    }
                }

            }
        }

        pmInfoBean.setFlag("success");
        pmInfoBean.setPmContractGoodsDomainList(pmContractGoodsDomainList);
        return pmInfoBean;
    }

    private boolean checkFrequency(Integer promotionFrequency,String promotionCode,String memberBcode,String tenantCode){
        if (null!=promotionFrequency && 0 !=promotionFrequency){
            return checkFrequency(null,promotionFrequency, promotionCode, memberBcode,tenantCode);
        }
        return true;
    }
    private boolean checkFrequency(Integer nums,Integer promotionFrequency,String promotionCode,String memberBcode,String tenantCode){
        if (null==promotionFrequency || 0 ==promotionFrequency){

            return true;
        }
        //查询会员已参加次数
        if(StringUtils.isBlank(memberBcode)){
            return true;
        }
        // A null or zero request counts as one use.
        if (null==nums || 0 ==nums){
            nums=1;
        }
        Object obj = DisUtil.getObject("PmSod-B"+ promotionCode+"-"+tenantCode+"-" +  memberBcode);
        Long num=0L;
        if (null!=obj) {
            num= Long.valueOf(obj.toString());
        }
        if (null!=num){
            // The stored count is taken as the member's uses so far. Example: 3 stored uses and
            // nums 1 gives 3+1-1 = 3; with a frequency of 3 the check fails, so a fourth use is
            // refused.
            num=num+Long.valueOf(nums)-1;
            if (num.intValue()>=promotionFrequency){
                logger.error("pm.PmPromotionServiceImpl.checkFrequency.num",promotionCode + "已到领取上限" +memberBcode);
                return false;
            }
        }
        return true;
    }
    private void makeContractNprice(PmPromotionInDomain pmPromotionInDomain,PmContractGoodsDomain ocShoppingGoodsDomain){
        if (null == ocShoppingGoodsDomain) return;

        if (null == pmPromotionInDomain) return;

        String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
        List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-" + cacheKey, PmPromotionRangelist.class);
        if (ListUtil.isEmpty(pmPromotionRangelistList)) return;

        for (PmPromotionRangelist pmPromotionRangelist : pmPromotionRangelistList) {
            // A null range type or type 0 skips every row, so no price changes.
            if (null == pmPromotionInDomain.getRangeType()
                    || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0){
                continue;
            }
            String value="";
            String term=pmPromotionRangelist.getPprlTerm();
            if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1) {
                //范围类型1不取比较值
            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_2){
                value=ocShoppingGoodsDomain.getPntreeCode();
            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_3){
                value=ocShoppingGoodsDomain.getBrandCode();

            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_4){
                value=ocShoppingGoodsDomain.getClasstreeCode();

            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_5){
                value=ocShoppingGoodsDomain.getSkuNo();

            }else if(pmPromotionInDomain.getRangeType().intValue() ==PromotionConstants.RANGE_TYPE_6){

            }
            // Range types 1 and 6 leave value blank, so their rows never change the price.
            if (StringUtils.isBlank(value)) continue;
            // A blank term means equality. Any other term applies the discount price when the
            // value does not match.
            if (StringUtils.isBlank(term)) term="=";
            if ("=".equals(term)){
                ///匹配则修改价格
                if(value.equals(pmPromotionRangelist. getRangeCode())){
                    // Every matching row overwrites the price, so the last matching row in the
                    // list wins.
                    ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                }
            }else{
                if(!value.equals(pmPromotionRangelist. getRangeCode())){
                    ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
                }
            }

        }


    }

    private String pmPromotionBaseOpblanceCachekey="promotionBase-opblance";

    @Override
    public PmInfoBpmBean checkBpm(List<PmBpmBean> pmBpmBeanList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(pmBpmBeanList) || null==pmCheckBean){
            return null;
        }
        List<PmContractGoodsDomain> avgList=new ArrayList<PmContractGoodsDomain>();
        Map<String,PmCalcBean> allPmCalcBeanMap=new HashMap<String, PmCalcBean>();
        Map<String, BigDecimal> allPmBlanceMap=new HashMap<String, BigDecimal>();

        int i=0;
        List<PmContractGoodsDomain> allPmContractGoodsDomainList=new ArrayList<PmContractGoodsDomain>();
        List<OcContractSettlDomain> allOcContractSettlDomainList=new ArrayList<OcContractSettlDomain>();
        Map<String, List<OcContractSettlDomain>> promotionPmMap=new HashMap<String, List<OcContractSettlDomain>>();

        for (PmBpmBean pmBpmBean:pmBpmBeanList){
            // A blank bill code is replaced by the item's position in the list, so every unit has
            // a distinct code for the passes below.
            if(StringUtils.isBlank(pmBpmBean.getContractBillcode())) pmBpmBean.setContractBillcode(String.valueOf(i));
            i++;

            logger.error("pm.PmPromotionServiceImpl.checkPm.0000000000-1："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
            // First pass, run per unit with only the last flag set. All passes share
            // allPmBlanceMap, allPmCalcBeanMap and avgList, so each pass sees what the earlier
            // ones wrote.
            PmInfoBpmBean pmInfoBpmBean = makeBpmcal(pmBpmBean,allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean,false,false,true);
            logger.error("pm.PmPromotionServiceImpl.checkPm.0000000000-2："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
            if (null==pmInfoBpmBean || !"true".equals(pmInfoBpmBean.getFlag())){
                return pmInfoBpmBean;
            }
            allPmContractGoodsDomainList .addAll(pmBpmBean.getPmContractGoodsDomainList());
            if (ListUtil.isNotEmpty(pmBpmBean.getOcContractSettlDomainList())){
                for (OcContractSettlDomain ocContractSettlDomain:pmBpmBean.getOcContractSettlDomainList()){
                    // Only BCOP and BPM settlement lines are merged. A null settlement balance
                    // would throw here.
                    if (!ocContractSettlDomain.getContractSettlBlance().equals("BCOP")
                            && !ocContractSettlDomain.getContractSettlBlance().equals("BPM")) {
                        continue;
                    }
                List<OcContractSettlDomain> bpmOcContractSettlDomainList=promotionPmMap.get(ocContractSettlDomain.getContractSettlOpno());

                if (null==bpmOcContractSettlDomainList){
                    // Only the first settlement line for each opno goes into the merged list,
                    // marked with pmode "8". Later lines with the same opno are only grouped under
                    // it in promotionPmMap.
                    ocContractSettlDomain.setContractPmode("8");
                    allOcContractSettlDomainList.add(ocContractSettlDomain);
                    bpmOcContractSettlDomainList=new ArrayList<OcContractSettlDomain>();
                    promotionPmMap.put(ocContractSettlDomain.getContractSettlOpno(),bpmOcContractSettlDomainList);
                }
                bpmOcContractSettlDomainList.add(ocContractSettlDomain);
            }
            }


        }
        ////合并所有单位一起计算
        PmBpmBean pmBpmBean= new PmBpmBean();
        pmBpmBean.setContractBillcode("bpm");
        pmBpmBean.setOcContractSettlDomainList(allOcContractSettlDomainList);
        pmBpmBean.setPmContractGoodsDomainList(allPmContractGoodsDomainList);
        logger.error("pm.PmPromotionServiceImpl.checkPm.1111111111-1："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));
        // Merged pass over all units together under the bill code "bpm", with only the first flag
        // set.
        PmInfoBpmBean pmInfoBpmBean = makeBpmcal(pmBpmBean,allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean,true,false,false);
        logger.error("pm.PmPromotionServiceImpl.checkPm.1111111111-2："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));


       if (null!=pmInfoBpmBean && "true".equals(pmInfoBpmBean.getFlag())){

           for (PmBpmBean pmBpmBean1:pmBpmBeanList){
               logger.error("pm.PmPromotionServiceImpl.checkPm.222222222-1："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));

               // Third pass, run again per unit with only the middle flag set. It runs only when
               // the merged pass returned "true", and it stops at the first unit that does not.
               pmInfoBpmBean=makeBpmcal(pmBpmBean1, allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean,false,true,false);
               logger.error("pm.PmPromotionServiceImpl.checkPm.222222222-2："+JsonUtil.buildNormalBinder().toJson(allPmCalcBeanMap));

               if (null==pmInfoBpmBean || !"true".equals(pmInfoBpmBean.getFlag())){
                  return pmInfoBpmBean;
               }


           }

       }else {
            return pmInfoBpmBean;
       }

        // The final check and averaging use the merged bean. On success the caller gets back its
        // own list of beans.
        pmInfoBpmBean = checkPmAndAvg(pmBpmBean,allPmBlanceMap,  allPmCalcBeanMap,avgList,pmCheckBean);
        if (null==pmInfoBpmBean || !"true".equals(pmInfoBpmBean.getFlag())){
            return pmInfoBpmBean;
        }
        PmInfoBpmBean pmInfoBpmBean1=new PmInfoBpmBean();
        pmInfoBpmBean1.setPmBpmBeanList(pmBpmBeanList);
        pmInfoBpmBean1.setFlag("true");
        return pmInfoBpmBean1;

    }



}
