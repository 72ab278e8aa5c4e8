package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.PmCheckBean;
import com.talvibex.laser.service.resources.domain.PmPromotionInDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBuyDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRtagDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.SkuBean;
import com.talvibex.laser.service.resources.domain.UserBean;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsGoodsRtag;
import com.talvibex.laser.service.resources.service.RsFlowDataAssistService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsFlowDataServiceImpl extends RsBaseServiceImpl  implements RsFlowDataService{
    private RsFlowDataAssistService rsFlowDataAssistService;
    /**
     * Collects the buyer member codes and names that may buy this record. The two lists are filled
     * in step, so index i of the name list always belongs to index i of the code list. Nothing is
     * de-duplicated. A null goods domain or EsSku leaves the EsSku untouched.
     */
    private void makeEsSkuBuyStr(RsResourceGoodsReDomain rsResourceGoodsReDomain,EsSku esSku,RsSkuDomain rsSkuDomain,String bizType){
        //用户商品、货品
        if(null != rsResourceGoodsReDomain && null != esSku){
            List<String> goodsBuyCodeStr = new ArrayList<>();
            List<String> goodsBuyNameStr = new ArrayList<>();
            // For goods records, the goods-level buyers, the buyers of every sku and the sku
            // table's own member are all gathered. For any other bizType, only goods-level buyers
            // are gathered.
            if("goods".equals(bizType)){ //获取用户编码和用户名称
                //商品用户
                if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsBuyDomainList())){
                    for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsReDomain.getRsGoodsBuyDomainList()) {
                        goodsBuyCodeStr.add(rsGoodsBuyDomain.getMemberBcode());
                        goodsBuyNameStr.add(rsGoodsBuyDomain.getMemberBname());

                        // This sku pass runs once for each goods buyer. With two goods buyers,
                        // each sku buyer is therefore added twice. When the goods has no buyer
                        // list, sku buyers are not gathered at all.
                        if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
                            for (RsSkuDomain goodsRsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                                //sku用户
                                if(ListUtil.isNotEmpty(goodsRsSkuDomain.getRsGoodsBuyDomainList())){
                                    for (RsGoodsBuyDomain skuRsGoodsBuyDomain : goodsRsSkuDomain.getRsGoodsBuyDomainList()) {
                                        goodsBuyCodeStr.add(skuRsGoodsBuyDomain.getMemberBcode());
                                        goodsBuyNameStr.add(skuRsGoodsBuyDomain.getMemberBname());
                                    }
                                }
                                //sku表用户
                                if (StringUtils.isNotBlank(goodsRsSkuDomain.getMemberBcode())) {
                                    goodsBuyCodeStr.add(goodsRsSkuDomain.getMemberBcode());
                                    goodsBuyNameStr.add(goodsRsSkuDomain.getMemberBname());
                                }
                            }
                        }
                    }
                }
                //商品表用户
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberBcode())) {
                    goodsBuyCodeStr.add(rsResourceGoodsReDomain.getMemberBcode());
                    goodsBuyNameStr.add(rsResourceGoodsReDomain.getMemberBname());
                }

            }else{ //获取用户编码和用户名称
                // Without a sku the method returns before goodsBuyType is written. The EsSku then
                // keeps whatever value it already had.
                if(null==rsSkuDomain){
                    return ;
                }
                //商品用户
                if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsBuyDomainList())){
                    for (RsGoodsBuyDomain rsGoodsBuyDomain : rsResourceGoodsReDomain.getRsGoodsBuyDomainList()) {
                        goodsBuyCodeStr.add(rsGoodsBuyDomain.getMemberBcode());
                        goodsBuyNameStr.add(rsGoodsBuyDomain.getMemberBname());
                    }
                }
                //商品表用户
                if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getMemberBcode())) {
                    goodsBuyCodeStr.add(rsResourceGoodsReDomain.getMemberBcode());
                    goodsBuyNameStr.add(rsResourceGoodsReDomain.getMemberBname());
                }
            }
            // 0 means no buyer restriction was found. 1 means the code and name lists are set.
            esSku.setGoodsBuyType(0);
            if(ListUtil.isNotEmpty(goodsBuyCodeStr)){
                esSku.setGoodsBuyCodeStr(goodsBuyCodeStr);
                esSku.setGoodsBuyNameStr(goodsBuyNameStr);
                esSku.setGoodsBuyType(1);
            }

            return ;
        }

    }


    /**
     * Fills the flattened string lists that the search document carries: warehouses, goods classes
     * and sku numbers. It also sets the stock flag. Each list is set only when it is non-empty, so
     * an empty source leaves any earlier value in place.
     */
    private void makeEsSkuStr(RsResourceGoodsReDomain rsResourceGoodsReDomain,EsSku esSku){
        //es字段信息组装
        if(null != rsResourceGoodsReDomain && null != esSku){
            //仓库
            List<String> goodsWhCodeStr = new ArrayList<>();
            List<String> goodsWhNameStr = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsWhDomainList())){
                for (RsGoodsWhDomain rsGoodsWhDomain : rsResourceGoodsReDomain.getRsGoodsWhDomainList()) {
                    goodsWhCodeStr.add(rsGoodsWhDomain.getWarehouseCode());
                    goodsWhNameStr.add(rsGoodsWhDomain.getWarehouseName());
                }
            }
            // The goods' own warehouse is added after the relation rows. A code present in both
            // places therefore appears twice.
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getWarehouseCode())) {
                goodsWhCodeStr.add(rsResourceGoodsReDomain.getWarehouseCode());
                goodsWhNameStr.add(rsResourceGoodsReDomain.getWarehouseName());
            }
            if(ListUtil.isNotEmpty(goodsWhCodeStr)){
                esSku.setGoodsWhCodeStr(goodsWhCodeStr);
                esSku.setGoodsWhNameStr(goodsWhNameStr);
            }

            //分类信息 shop 是商品分类
            List<String> goodsShopCodeStr = new ArrayList<>();
            List<String> goodsShopNameStr = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsShopDomainList())){
                for (RsGoodsShopDomain rsGoodsShopDomain : rsResourceGoodsReDomain.getRsGoodsShopDomainList()) {
                    goodsShopCodeStr.add(rsGoodsShopDomain.getGoodsClassCode());
                    goodsShopNameStr.add(rsGoodsShopDomain.getGoodsClassName());
                }
            }
            if (StringUtils.isNotBlank(rsResourceGoodsReDomain.getClasstreeShopcode())) {
                goodsShopCodeStr.add(rsResourceGoodsReDomain.getClasstreeShopcode());
                goodsShopNameStr.add(rsResourceGoodsReDomain.getClasstreeShopname());
            }

            if(ListUtil.isNotEmpty(goodsShopCodeStr)){
                esSku.setGoodsShopCodeStr(goodsShopCodeStr);
                esSku.setGoodsShopNameStr(goodsShopNameStr);
            }

            //skuno sku编号
            List<String> skuNoStr = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                    // Blank sku numbers are skipped, so this list can be shorter than the sku
                    // list.
                    if(StringUtils.isNotBlank(rsSkuDomain.getSkuNo())){
                        skuNoStr.add(rsSkuDomain.getSkuNo());
                    }
                }
            }
            if(ListUtil.isNotEmpty(skuNoStr)){
                esSku.setSkuNoList(skuNoStr);
            }
            esSku.setStoreNum(0);
            // storeNum is 1 when supply is null or at most zero. For example, a supply of 0 or -3
            // gives 1 and a supply of 5 gives 0.
            if(null == esSku.getGoodsSupplynum() || esSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <=0){
                esSku.setStoreNum(1);//无库存
            }



            return ;
        }

    }

    /**
     * Builds one search document for a sku and stores its JSON in storeDomain.storeObj. Nothing
     * happens unless all three arguments are non-null.
     */
    private void makeEsSku(RsResourceGoodsReDomain rsResourceGoodsReDomain,StoreDomain storeDomain,RsSkuDomain rsSkuDomain){
        //es字段信息组装
        if(null != rsResourceGoodsReDomain && null != storeDomain && null != rsSkuDomain){
            EsSku esSku = new EsSku();
            List<RsGoodsRelDomain> goodsrelist = rsResourceGoodsReDomain.getRsGoodsRelDomainList();
            List<RsGoodsRelDomain> skurelist = rsSkuDomain.getRsGoodsRelDomainList();
            try {
                // Goods fields are copied first and sku fields second. Any non-null sku value
                // therefore overrides the goods value of the same name. Copy failures are
                // swallowed, and the document is built from whatever was copied.
                BeanUtils.copyAllPropertysNotNull(esSku, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertysNotNull(esSku, rsSkuDomain);
                if(ListUtil.isNotEmpty(skurelist)){
                    esSku.setRsGoodsRelDomainList(skurelist);
                }
            } catch (Exception e) {
            }
            if (StringUtils.isBlank(esSku.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsReDomain.getGoodsClass())) {
                esSku.setGoodsClass(rsResourceGoodsReDomain.getGoodsClass());
            }

            // A blank value from either check turns on the promotion lookup below. A blank falg
            // also turns on the tag, property-name and spec lookups.
            String falg = checkGoodsSku(esSku.getTenantCode(), "goodsSku", "goodsSku");
            String goodsSkuNo = checkGoodsSku(esSku.getTenantCode(), "goodsSkuNo", "goodsSkuNo");

            //规格ID对应的规格值
            esSku.setSpecList(rsResourceGoodsReDomain.getRsSpecValueDomainList());
            //字符串
            makeEsSkuStr(rsResourceGoodsReDomain,esSku);
            // makeEsSkuStr has already run, so for goods records the stock counts are replaced
            // here. storeNum is then recomputed from the new supply figure.
            if("goods".equals(storeDomain.getBizType())){
                if(ListUtil.isNotEmpty(goodsrelist)){
                    esSku.setRsGoodsRelDomainList(goodsrelist);
                }
                esSku.setGoodsNum(rsResourceGoodsReDomain.getGoodsNum());
                esSku.setGoodsSupplynum(rsResourceGoodsReDomain.getGoodsSupplynum());
                esSku.setGoodsShortNum(rsResourceGoodsReDomain.getGoodsShortNum());
                esSku.setGoodsStressNum(rsResourceGoodsReDomain.getGoodsStressNum());
                esSku.setGoodsEnoughNum(rsResourceGoodsReDomain.getGoodsEnoughNum());
                esSku.setStoreNum(0);
                if(null == esSku.getGoodsSupplynum() || esSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <=0){
                    esSku.setStoreNum(1);//无库存
                }
                esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
                esSku.setDataOpbillstate(rsResourceGoodsReDomain.getDataOpbillstate());
                esSku.setDataOpnextbillstate(rsResourceGoodsReDomain.getDataOpnextbillstate());
                esSku.setDataPicpath(rsResourceGoodsReDomain.getDataPicpath());
                esSku.setDataState(rsResourceGoodsReDomain.getDataState());
                // Goods prices override sku prices only where the goods value is non-null.
                if(null != rsResourceGoodsReDomain.getPricesetNprice()) esSku.setPricesetNprice(rsResourceGoodsReDomain.getPricesetNprice());
                if(null != rsResourceGoodsReDomain.getPricesetAsprice()) esSku.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
                if(null != rsResourceGoodsReDomain.getPricesetBaseprice()) esSku.setPricesetBaseprice(rsResourceGoodsReDomain.getPricesetBaseprice());
                if(null != rsResourceGoodsReDomain.getPricesetInsideprice()) esSku.setPricesetInsideprice(rsResourceGoodsReDomain.getPricesetInsideprice());
                if(null != rsResourceGoodsReDomain.getPricesetMakeprice()) esSku.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
                if(null != rsResourceGoodsReDomain.getPricesetMakeshow()) esSku.setPricesetMakeshow(rsResourceGoodsReDomain.getPricesetMakeshow());
                if(null != rsResourceGoodsReDomain.getPricesetPrefprice()) esSku.setPricesetPrefprice(rsResourceGoodsReDomain.getPricesetPrefprice());
                if(null != rsResourceGoodsReDomain.getPricesetType()) esSku.setPricesetType(rsResourceGoodsReDomain.getPricesetType());
                if(StringUtils.isBlank(falg) || StringUtils.isBlank(goodsSkuNo)){
                    this.makeEsPm(esSku);//促销价
                }
            }else {
                // The sku number list is cleared while makeEsPm copies this EsSku into the
                // promotion request, then it is restored. This keeps the list out of that request.
                // The nested sku list is dropped from non-goods documents.
                List<String> skuNoList = esSku.getSkuNoList();
                esSku.setSkuNoList(null);
                if(StringUtils.isBlank(falg) || StringUtils.isBlank(goodsSkuNo)){
                    this.makeEsPm(esSku);//促销价
                }
                esSku.setSkuNoList(skuNoList);
                esSku.setRsSkuDomainList(null);
            }
            this.makeEsSkuBuyStr(rsResourceGoodsReDomain,esSku,rsSkuDomain,storeDomain.getBizType());

            esSku.setGoodsRemark(rsResourceGoodsReDomain.getGoodsRemark());
            // Goods files come first, followed by the sku's own files.
            List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsFileDomainList())){
                rsGoodsFileDomainList.addAll(rsResourceGoodsReDomain.getRsGoodsFileDomainList());
                esSku.setRsGoodsFileDomainList(rsGoodsFileDomainList);
            }

            if(ListUtil.isNotEmpty(rsSkuDomain.getRsGoodsFileDomainList())){
                rsGoodsFileDomainList.addAll(rsSkuDomain.getRsGoodsFileDomainList());
            }
            esSku.setRsGoodsFileDomainList(rsGoodsFileDomainList);

            if(StringUtils.isBlank(esSku.getDataPic())){
                esSku.setDataPic(rsResourceGoodsReDomain.getDataPic());
            }
            esSku.setFlagAddCar(rsResourceGoodsReDomain.getFlagAddCar());
            esSku.setFlagSearch(rsResourceGoodsReDomain.getFlagSearch());
            esSku.setRsSpecValueMap(rsSkuDomain.getRsSpecValueMap());

            esSku.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
            esSku.setPntreeCode(rsResourceGoodsReDomain.getPntreeCode());
            esSku.setMemberName(rsResourceGoodsReDomain.getMemberName());
            esSku.setClasstreeName(rsResourceGoodsReDomain.getClasstreeName());
            esSku.setClasstreeCode(rsResourceGoodsReDomain.getClasstreeCode());
            esSku.setPntreeName(rsResourceGoodsReDomain.getPntreeName());
            esSku.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
            esSku.setGoodsProperty(rsResourceGoodsReDomain.getGoodsProperty());
            esSku.setBrandCode(rsResourceGoodsReDomain.getBrandCode());
            esSku.setBrandName(rsResourceGoodsReDomain.getBrandName());
            // This is read after makeEsPm, so it already holds any price lowered by a type "5"
            // promotion.
            esSku.setOldPricesetNprice(esSku.getPricesetNprice());
            esSku.setGoodsSpec(null == rsResourceGoodsReDomain.getGoodsSpec() ? "" : rsResourceGoodsReDomain.getGoodsSpec());
            if(null == esSku.getGoodsSalesvolume()) {
                esSku.setGoodsSalesvolume(BigDecimal.ZERO);
            }
            // Only nested skus whose dataOpbillstate equals DATA_OPBILLSTATE_1 are kept.
            if(ListUtil.isNotEmpty(esSku.getRsSkuDomainList())){
                List<RsSkuDomain> rsSkuDomainList1 = new ArrayList<>();
                for (RsSkuDomain rsSkuDomain1 : esSku.getRsSkuDomainList()) {
                    if(ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSkuDomain1.getDataOpbillstate()){
                        rsSkuDomainList1.add(rsSkuDomain1);
                    }
                }
                esSku.setRsSkuDomainList(rsSkuDomainList1);
            }
            Map<String, String > specCodeMap = null;
            if(StringUtils.isBlank(falg)){
                List<RsGoodsRtag> rtabList = this.rsFlowDataAssistService.queryGoodsRtagByCodeAssist(getQueryMapParam("goodsNo,tenantCode", new Object[]{rsResourceGoodsReDomain.getGoodsNo(), rsResourceGoodsReDomain.getTenantCode()}));
                if(ListUtil.isNotEmpty(rtabList)){
                    List<RsGoodsRtagDomain> rsGoodsRtagDomainList = new ArrayList<>();
                    List<String> rsGoodsRtagList = new ArrayList<>();
                    for (RsGoodsRtag rsGoodsRtag : rtabList) {
                        RsGoodsRtagDomain rsGoodsRtagDomain = new RsGoodsRtagDomain();
                        try {
                            BeanUtils.copyAllPropertys(rsGoodsRtagDomain, rsGoodsRtag);
                        } catch (Exception e) {
                        }
                        rsGoodsRtagDomainList.add(rsGoodsRtagDomain);
                        rsGoodsRtagList.add(rsGoodsRtag.getRtagCode());
                    }
                    esSku.setRsGoodsRtagDomainList(rsGoodsRtagDomainList);
                    esSku.setRsGoodsRtagList(rsGoodsRtagList);
                }
                if(StringUtils.isBlank(esSku.getPropertiesName())){
                    esSku.setPropertiesName(this.rsFlowDataAssistService.getPropertiesName(esSku.getTenantCode(),esSku.getGoodsCode()));
                }


                 // specCodeMap is only filled when falg is blank. Otherwise the JSON below is the
                 // plain EsSku.
                 specCodeMap = this.getSpec( rsResourceGoodsReDomain,  rsSkuDomain);
            }


            String esSkuStr = JsonUtil.buildNormalBinder().toJson(esSku);
            // Spec entries are merged as top-level keys of the JSON object. A key with the same
            // name as an EsSku field replaces that field. If the JSON cannot be read back as a
            // map, the result holds only the spec keys.
            if(MapUtil.isNotEmpty(specCodeMap)){
                Map<String,Object> remap=JsonUtil.buildNormalBinder().getJsonToMap(esSkuStr,String.class,Object.class);
                if(null==remap){
                    remap=new HashMap<>();
                }
                remap.putAll(specCodeMap);
                esSkuStr = JsonUtil.buildNormalBinder().toJson(remap);
            }


            storeDomain.setStoreObj(esSkuStr);
            return;
        }
    }
    /**
     * Asks the promotion service for promotions that apply to this sku and writes the results onto
     * the EsSku. If the call fails or returns no promotions, the EsSku is left unchanged, and a
     * failure is only logged. pmflag is set to 1 only when at least one promotion comes back.
     */
    private void makeEsPm(EsSku esSku){
        if(null == esSku){
            return;
        }
        SkuBean skuBean = new SkuBean();
        PmCheckBean pmCheckBean = new PmCheckBean();
        try {
            // Any copy failure is swallowed, and a partly filled request is still sent.
            BeanUtils.copyAllPropertys(skuBean,esSku);
            BeanUtils.copyAllPropertys(pmCheckBean,skuBean);
        } catch (Exception e) {
        }
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        skuBean.setPmCheckBean(pmCheckBean);
        pmCheckBean.setUserBean(userBean);
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("skuBean", JsonUtil.buildNormalBinder().toJson(skuBean));
        try {
            skuBean = (SkuBean)this.readObj("pm.PmPromotion.queryPromotionPmBySkuReSku",paramMap, "object", new Object[]{SkuBean.class});
            if(null == skuBean || ListUtil.isEmpty(skuBean.getPmlist())){
                return;
            }
        }catch (Exception e){
            this.logger.error("rs.RsFlowdataServiceImpl.makeEsSku.makeEsPm", JsonUtil.buildNormalBinder().toJson(paramMap), e);
            return;
        }
        Map<String,Object> pb = new HashMap<>();
        esSku.setPmflag(1);
        List<Map<String,Object>> pmbaseFlag = new ArrayList<>();
        for (PmPromotionInDomain pmPromotionInDomain : skuBean.getPmlist()) {
            // For type "5" promotions, discountAmount1 replaces the current price only when it is
            // strictly lower. For example, a price of 100 with a discount of 80 gives 80, while a
            // discount of 120 leaves 100. A null discountAmount1 is treated as 0, so it sets the
            // price to 0 whenever the current price is above 0. With several type "5" entries, the
            // prices are compared one after another, so the lowest one wins.
            if("5".equals(pmPromotionInDomain.getPromotionInType()) && null != pmPromotionInDomain.getPmBean()){
                BigDecimal pricesetNprice = esSku.getPricesetNprice();
                if(null==pmPromotionInDomain.getPmBean().getDiscountAmount1()){
                    pmPromotionInDomain.getPmBean().setDiscountAmount1(BigDecimal.ZERO);
                }
                if(pricesetNprice.compareTo(pmPromotionInDomain.getPmBean().getDiscountAmount1())>0){
                    esSku.setMinPricesetNprice(pmPromotionInDomain.getPmBean().getDiscountAmount1());
                    esSku.setPricesetNprice(pmPromotionInDomain.getPmBean().getDiscountAmount1());
                }
            }
            if(MapUtil.isNotEmpty(pb)){
                for (String key : pb.keySet()) {
                    Map<String,Object> pmap = new HashMap<>();
                    pmap.put("pbCode", key);
                    pmap.put("pbName", pb.get(key));
                    pmbaseFlag.add(pmap);
                }
            }
        }
        esSku.setPmbaseFlag(pmbaseFlag);
        // The full promotion list is stored, including entries whose type is not "5".
        esSku.setPmPromotionDomainList(skuBean.getPmlist());


    }

}
