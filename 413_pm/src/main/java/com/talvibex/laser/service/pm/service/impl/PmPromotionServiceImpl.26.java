package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.OcCflowReDomain;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmOrderDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.TypeBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private  PmPromotionMapper pmPromotionMapper;

    /**
     * Regroups one shopping package's goods into per-promotion packages. Results go into
     * pmshoppingpackageList, and pmMap is keyed by "packageCode-promotionCode" so callers can
     * reuse groups across calls. If any required argument is null or the package has no goods, it
     * returns without adding anything.
     */
    private  void makePmGoods(OcShoppingpackgeDomain ocShoppingpackgeDomain,OcShoppingDomain ocShoppingDomain,Map<String, OcShoppingpackgeDomain> pmMap ,PmCheckBean pmCheckBean,List<OcShoppingpackgeDomain> pmshoppingpackageList,String errorPmCode,Map<String, PmOrderDomain> pmOrderDomainMap) {
        if(null == ocShoppingpackgeDomain || null == pmCheckBean || null == pmMap || null ==ocShoppingDomain || null == pmshoppingpackageList){
            return ;
        }
        List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList=ocShoppingpackgeDomain.getShoppingGoodsList();
        if(ListUtil.isEmpty(ocShoppingGoodsDomainList)){
            return ;
        }
        List<PmPromotionInDomain> pmPromotionallInDomainList=new ArrayList<>();
        // Once set, zp stays true for the rest of the loop. Every later item then skips promotion
        // lookup and keeps its existing promotion list in the second pass.
        boolean zp=false;
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            // once an invalid or zero-priced item is met, the following items are no longer matched
            if(0!=ocShoppingGoodsDomain.getDataState() || "1".equals(ocShoppingGoodsDomain.getGoodsSpec3())||null==ocShoppingGoodsDomain.getPricesetNprice() || ocShoppingGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO)==0){
                zp=true;
            }
            if(!zp){
                SkuBean skuBean = makeSkuBean(pmCheckBean, ocShoppingGoodsDomain);
                if(null==skuBean){
                    // If a SKU bean cannot be built, the whole package is dropped. Nothing is
                    // added to pmshoppingpackageList or pmMap.
                    return;
                }
                List<PmPromotionInDomain>  pmPromotionInDomains = queryMuex( skuBean, "0");
                if(ListUtil.isNotEmpty(pmPromotionInDomains)){
                    pmPromotionallInDomainList.addAll(pmPromotionInDomains);
                }
            }
        }
         // When no promotion matches any item, the original package is passed through unchanged
         // rather than regrouped.
         if(ListUtil.isEmpty(pmPromotionallInDomainList)){
             pmshoppingpackageList.add(ocShoppingpackgeDomain);
             return ;
         }
        Map<String, Object> fullFoldMapAll=new HashMap<>();
        Map<String, PmSkuDomain> skuGoodsMapAll=new HashMap<>();
        Map<String, Object> FullGiftMapAll=new HashMap<>();
        if(ListUtil.isNotEmpty(pmPromotionallInDomainList)){
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionallInDomainList) {
                SkuBean skuBean = new SkuBean();
                skuBean.setTenantCode(ocShoppingDomain.getTenantCode());
                skuBean.setShoppingCode(ocShoppingDomain.getShoppingCode());
                skuBean.setPmOrderDomainMap(pmOrderDomainMap);
                skuBean.setChannelCode(ocShoppingDomain.getChannelCode());
                PmCalcBean pmCalcBean = makePmCalcBean(skuBean);
                if(null==pmCalcBean){
                   continue;
                }
                pmCalcBean.setPromotionCode(pmPromotionInDomain.getPromotionCode());
                // All promotions in this package share the same full-fold and full-gift
                // accumulators. Each later calculation therefore sees what earlier promotions
                // already claimed.
                pmCalcBean.setFullFoldMapAll(fullFoldMapAll);
                pmCalcBean.setFullGiftMapAll(FullGiftMapAll);
                calBasePm(pmCalcBean,false);
                if(null!=pmCalcBean){
                    Map<String, Object> fullFoldMap = pmCalcBean.getFullFoldMap();
                    Map<String, PmSkuDomain> skuGoodsMap = pmCalcBean.getSkuGoodsMap();
                    if(MapUtil.isNotEmpty(fullFoldMap)){
                        fullFoldMapAll.putAll(fullFoldMap);
                    }
                    if(MapUtil.isNotEmpty(skuGoodsMap)){
                        // On a duplicate SKU number, the last promotion calculated wins, because
                        // putAll overwrites earlier entries.
                        skuGoodsMapAll.putAll(skuGoodsMap);
                    }

                }

            }

        }
        String promotionCode ="";
        String key ="";
        String promotionName ="";
        String pbName ="";
        String pbCode ="";
        String promotionInType ="";
        BigDecimal proportion =BigDecimal.ZERO;
        PmPromotionInDomain pmPromotionInDomain =null;
        String shoppingpackgeCode=ocShoppingpackgeDomain.getShoppingpackgeCode();
        if(StringUtils.isBlank(shoppingpackgeCode)){
            shoppingpackgeCode="";
        }
        List<String> errorPmCodeList=null;
        if(StringUtils.isNotBlank(errorPmCode)){
            // errorPmCode is a comma-separated list, for example "A,B" gives [A, B]. A blank value
            // leaves the list null.
            errorPmCodeList = Arrays.asList(errorPmCode.split(","));
        }
        // With package code "P1" and promotion "721", the group key becomes "P1-721". A blank
        // package code gives "-721".
        shoppingpackgeCode+="-";
        for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingGoodsDomainList) {
            List<PmPromotionInDomain> pmPromotionInDomainList = new ArrayList<>();
            PmSkuDomain pmSkuDomain = skuGoodsMapAll.get(ocShoppingGoodsDomain.getSkuNo());
            if (null != pmSkuDomain) {
                // promotionCode is declared outside the loop. An item with no calculated SKU entry
                // therefore falls into the group of the previous item.
                promotionCode = pmSkuDomain.getPromotionCode();
            }
            key = shoppingpackgeCode + promotionCode;
            OcShoppingpackgeDomain pmOcShoppingpackgeDomain = pmMap.get(key);
            List<OcShoppingGoodsDomain> pmList;
            if (null == pmOcShoppingpackgeDomain) {
                pmOcShoppingpackgeDomain=new OcShoppingpackgeDomain();
                try {
                    // Order matters here: package fields are copied after shopping fields, so they
                    // override them. The totals are then reset to zero so the new group starts its
                    // sums from nothing.
                    BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain,ocShoppingDomain);
                    BeanUtils.copyAllPropertys(pmOcShoppingpackgeDomain,ocShoppingpackgeDomain);
                    pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumAveMoney(BigDecimal.ZERO);
                    pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
                }catch (Exception ex){

                }
                pmshoppingpackageList.add(pmOcShoppingpackgeDomain);
                 pmList = new ArrayList<>();
                pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
                // Registering the group under its key lets later items, and later packages sharing
                // the map, add to the same group instead of creating a new one.
                pmMap.put(key, pmOcShoppingpackgeDomain);
            } else {
                pmList = pmOcShoppingpackgeDomain.getShoppingGoodsList();
                if (null == pmList) {
                    pmList = new ArrayList<>();
                    pmOcShoppingpackgeDomain.setShoppingGoodsList(pmList);
                }
            }

            // These header fields are rewritten for every item that lands in the group, so the
            // group keeps the values set by its last item.
            pmOcShoppingpackgeDomain.setPromotionCode(promotionCode);
            pmOcShoppingpackgeDomain.setPromotionName(promotionName);
            pmOcShoppingpackgeDomain.setPbCode(pbCode);
            pmOcShoppingpackgeDomain.setPbName(pbName);
            pmOcShoppingpackgeDomain.setPromotionPamt(proportion);
            pmOcShoppingpackgeDomain.setPromotionInType(promotionInType);
            if(null!=pmPromotionInDomain){
                pmOcShoppingpackgeDomain.setPromotionBegintime(pmPromotionInDomain.getPromotionBegintime());
                pmOcShoppingpackgeDomain.setPromotionEndtime(pmPromotionInDomain.getPromotionEndtime());
                Map<String, Object> map=new HashMap<>();
                map.put("promotionCode",pmPromotionInDomain.getPromotionCode());
                map.put("tenantCode",pmPromotionInDomain.getTenantCode());
                PmPromotion pmPromotion = pmPromotionMapper.getByCode(map);
                if(StringUtils.isBlank(pmOcShoppingpackgeDomain.getTenantCode())){
                    pmOcShoppingpackgeDomain.setTenantCode(pmPromotion.getTenantCode());
                }
                if(null!=pmPromotion){
                    pmOcShoppingpackgeDomain.setSharetype(pmPromotion.getSharetype());
                    pmOcShoppingpackgeDomain.setPromotionNcode(pmPromotion.getPromotionNcode());
                }


            }

            // Missing quantity, weight and prices are defaulted to zero on the item itself before
            // any sums are taken, so the additions below never see null.
            if(null==ocShoppingGoodsDomain.getGoodsCamount()){
                ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if(null==ocShoppingGoodsDomain.getGoodsCweight()){
                ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
            }
            if(null==ocShoppingGoodsDomain.getPricesetNprice()){
                ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }else{
                BigDecimal multiply = proportion.multiply(ocShoppingGoodsDomain.getPricesetNprice());
                // The deposit price is a percentage of the unit price. For example, proportion 30
                // and price 50 give 30 × 50 / 100 = 15. Dividing by 100 always terminates, so no
                // rounding mode is needed.
                ocShoppingGoodsDomain.setDepositNprice(multiply.divide(new BigDecimal(100)));
            }

            if(null==ocShoppingGoodsDomain.getPricesetRefrice()){
                ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            // Group totals may be null when the group came from pmMap rather than being freshly
            // zeroed, so each one is defaulted before it is added to.
            if(null==pmOcShoppingpackgeDomain.getSumMoney()){
                pmOcShoppingpackgeDomain.setSumMoney(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getSumNum()){
                pmOcShoppingpackgeDomain.setSumNum(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getSumWeight()){
                pmOcShoppingpackgeDomain.setSumWeight(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getSumRefMoney()){
                pmOcShoppingpackgeDomain.setSumRefMoney(BigDecimal.ZERO);
            }

            if(null==pmOcShoppingpackgeDomain.getGoodsMoney()){
                pmOcShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
            }

            if(null==pmOcShoppingpackgeDomain.getPricesetRefrice()){
                pmOcShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getGoodsNum()){
                pmOcShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getGoodsWeight()){
                pmOcShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if(null==pmOcShoppingpackgeDomain.getGoodsPmoney()){
                pmOcShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            if(null==pmSkuDomain.getDisMoney()){
                pmSkuDomain.setDisMoney(BigDecimal.ZERO);
            }


            // The discount money from the SKU calculation is accumulated into the group's
            // promotion money.
            pmOcShoppingpackgeDomain.setGoodsPmoney(pmOcShoppingpackgeDomain.getGoodsPmoney().add(pmSkuDomain.getDisMoney()));
            // Goods money is unit price times quantity. For example, 12.5 × 2 adds 25 to the
            // group.
            pmOcShoppingpackgeDomain.setGoodsMoney(pmOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
            pmOcShoppingpackgeDomain.setPricesetRefrice(pmOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

            pmOcShoppingpackgeDomain.setGoodsNum(pmOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            pmOcShoppingpackgeDomain.setGoodsWeight(pmOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));

            // The goods totals above count every item. The sum totals count only items whose check
            // flag is null or 0, so two items of 25 and 10 with the second flagged give goods
            // money 35 and sum money 25.
            if (null == ocShoppingGoodsDomain.getShoppingGoodsCheck() || 0 == ocShoppingGoodsDomain.getShoppingGoodsCheck()) {
                      pmOcShoppingpackgeDomain.setSumMoney(pmOcShoppingpackgeDomain.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
                            pmOcShoppingpackgeDomain.setSumNum(pmOcShoppingpackgeDomain.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
                            pmOcShoppingpackgeDomain.setSumWeight(pmOcShoppingpackgeDomain.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
                pmOcShoppingpackgeDomain.setSumRefMoney(pmOcShoppingpackgeDomain.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

            }
                pmList.add(ocShoppingGoodsDomain);
            // Items after the first invalid or zero-priced one keep whatever promotion list they
            // already carried.
            if(!zp) {
                ocShoppingGoodsDomain.setPmPromotionList(makePromotionList(pmPromotionInDomainList));
            }
        }



    }

    

    public static void main1(String[] args) {
        PmCheckBean pmCheckBean = new PmCheckBean();
        String m="[{\"activationMode\":1,\"appmanageIcode\":\"063\",\"channelCode\":null,\"channelDiscode\":null,\"channelName\":null,\"classtreeShopcode\":null,\"classtreeShopname\":null,\"couponBatch\":\"723564931369209902\",\"couponBatchCode\":\"715868529637789712\",\"couponOnceCnums\":1,\"couponOnceNumd\":0,\"couponOnceNump\":0,\"couponOnceNums\":0,\"couponOnceNumso\":0,\"couponOnceNumsod\":0,\"couponOnceOdate\":0,\"dataOpnextbillstate\":0,\"discAmount\":null,\"discEnd\":0E-8,\"discName\":\"预售\",\"discStart\":0E-8,\"discType\":3,\"goodsClass\":\"plat\",\"memberCcode\":null,\"memberCname\":null,\"memberCode\":\"20000210397467\",\"memberName\":\"示例商户\",\"partRebate\":0,\"pbCode\":\"0024\",\"pbName\":\"预售\",\"pmBean\":{\"couponOnceNumd\":0,\"couponOnceNums\":0,\"discountAmount\":0,\"discountAmount1\":10.00000000,\"discountAmount2\":null,\"discountAmount3\":0E-8,\"discountAmount4\":null,\"partRebate\":0,\"promotionFrequency\":0,\"userNum\":0},\"pmPromotionSupList\":null,\"pmPromotionTargetlistList\":null,\"ppmemMemcode\":null,\"ppsupMemcode\":null,\"priority\":0,\"promotionActcode\":\"日常订货会\",\"promotionActname\":null,\"promotionActurl\":null,\"promotionBegintime\":\"2023-06-21 15:23:50\",\"promotionCode\":\"721019867313016927\",\"promotionDis\":0,\"promotionEndtime\":\"2023-06-30 00:00:00\",\"promotionFrequency\":0,\"promotionFsort\":0,\"promotionInCode\":\"1d5432edbcc0468284007be550c7e88f\",\"promotionInId\":512798,\"promotionInType\":\"5\",\"promotionMem\":0,\"promotionMoling\":1,\"promotionName\":\"玩伴日记预售\",\"promotionNcode\":null,\"promotionOcode\":null,\"promotionOkconf\":1,\"promotionOldcode\":null,\"promotionOrgin\":0,\"promotionOstate\":null,\"promotionPamt\":null,\"promotionPaytime\":0,\"promotionPcode\":\"-1\",\"promotionShowetime\":null,\"promotionShowstime\":null,\"promotionState\":0,\"promotionSup\":0,\"promotionTer\":0,\"promotionTerstr\":null,\"promotionType\":\"0\",\"promotionUrl\":\"https://static.example/img/promotionPG.jpg\",\"rangeCode\":\"{\\\"0-=\\\":\\\"|10105862|\\\"}\",\"rangeType\":5,\"receiveEnd\":\"2023-06-30 00:00:00\",\"receiveStart\":\"2023-06-21 15:23:50\",\"refundtype\":1,\"returngoodstype\":1,\"sendtype\":3,\"sharetype\":0,\"targetCode\":null,\"targetType\":0,\"tenantCode\":\"2021122100000001\"}]";
        List<PmPromotionInDomain> pmPromotionInDomainList = JsonUtil.buildNormalBinder().getJsonToList(m, PmPromotionInDomain.class);
        if(ListUtil.isNotEmpty(pmPromotionInDomainList) && pmPromotionInDomainList.size()>0) {
            for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
                if(pmCheckBean.isCheckClearancePromotion() && StringUtils.equals("0022",pmPromotionInDomain.getPbCode()) && StringUtils.equals("1",pmPromotionInDomain.getPromotionActcode())  || (pmCheckBean.isCheckopenBooking() && StringUtils.equals("0024",pmPromotionInDomain.getPbCode()))
                ){
                    continue;
                }
                System.out.println(111);
            }
        }


    }

    /**
     * Reads a flag setting from the distributed cache map "DdFalgSetting-key" under the key
     * "tenant-type-code", for example "T1-pay-01". Returns null when any part is blank.
     */
    public static String getCheck(String tenantCode, String flagSettingType,String flagSettingCode) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType)|| StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String key =tenantCode.concat("-");
         key = key.concat(flagSettingType).concat("-").concat(flagSettingCode);
        String map = SupDisUtil.getMap("DdFalgSetting-key", key);
        return  map;
    }


    String CACHE_KEY_CFLOW = "ocProtCflow";
    /**
     * Loads the shopping-type settings from the cflow cache. The tenant's own entry is tried
     * first, then the shared "00000000" entry. The TypeBean is parsed from the JSON held in the
     * memo field, and null is returned when nothing is cached or the memo is blank.
     */
    public TypeBean getOcSetting(String shoppingType,String tenantCode){
        TypeBean typeBean=null;
        String json=SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+tenantCode);
        if(StringUtils.isBlank(json)){
            // Fallback so tenants without their own setting inherit the common one.
            json=SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType+"-"+"00000000");
        }
        if(StringUtils.isNotBlank(json)){
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if(null !=ocCflowReDomain){
                String memo = ocCflowReDomain.getMemo();
                if(StringUtils.isNotBlank(memo)){
                    typeBean= (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);

                }

            }
        }
        return typeBean;

    }


    /**
     * Promotions are allowed when no setting exists or pmpay is blank or "0". Any other pmpay
     * value returns false.
     */
    public boolean checkPm(TypeBean typeBean){
        if(null ==typeBean ){
            return true;
        }
       return StringUtils.isBlank(typeBean.getPmpay()) || "0".equals(typeBean.getPmpay()) ;
    }
}
