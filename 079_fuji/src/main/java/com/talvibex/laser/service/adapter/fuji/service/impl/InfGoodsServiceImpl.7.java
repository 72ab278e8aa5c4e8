package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.RsPntree;
import com.talvibex.laser.service.adapter.fuji.model.RsResourceGoods;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {

	/**
	 * Looks up the brand, class tree and pntree for the imported row first. It returns false
	 * before anything is written if any of them is missing, then updates the goods and its sku.
	 * Returns true only when every guarded call succeeded.
	 */
	public Boolean makeUpdateGoodsAndSku(InfGoods infGoods, RsResourceGoods rsResourceGoods, RsSkuDomain rsSkuDomain, String tenantCode){
        RsBrand rsBrand= queryBrand(infGoods, tenantCode);
        if(rsBrand==null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.queryBrand", "获取品牌为空！！！品牌ID:" + infGoods.getBrandid());
            return false;
        }
        RsClasstree rsClasstree = queryClasstree(infGoods, tenantCode);
        if(rsClasstree==null){
            // The message text says brand, but this branch is the class tree lookup.
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.queryClasstree", "获取品牌为空！！！分类ID:" + infGoods.getCategoryid());
            return  false;
        }
        // The pntree is reached through the class tree's pntreeCode, so the class tree lookup has
        // to come first.
        RsPntree rsPntree = queryPntree(rsClasstree,tenantCode);
        if (rsPntree==null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.queryPntree","获取类型为空！！！分类ID:" + rsClasstree.getPntreeCode());
            return  false;
        }

        rsResourceGoods.setBrandCode(rsBrand.getBrandCode());
        rsResourceGoods.setBrandName(rsBrand.getBrandName());
        rsResourceGoods.setClasstreeCode(rsClasstree.getClasstreeCode());
        rsResourceGoods.setClasstreeName(rsClasstree.getClasstreeName());
        rsResourceGoods.setPntreeCode(rsPntree.getPntreeCode());
        rsResourceGoods.setPntreeName(rsPntree.getPntreeName());
        rsResourceGoods.setProductareaName(infGoods.getProducingarea());
        rsResourceGoods.setGoodsName(infGoods.getGoodsname());
        rsResourceGoods.setPartsnameNumunit(infGoods.getUnitname());


        //数据转换
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        try {
            // Only non-null properties are copied from rsResourceGoods. Fields the caller left
            // null stay unset in the domain and are left out of the non-default JSON.
            BeanUtils.copyAllPropertysNotNull(rsResourceGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.makeResourceGoodsDomain", e);
            return false;
        }
        //更新商品
        Map<String, Object> updateResourceGoodsMap = new HashMap<>();
        updateResourceGoodsMap.put("rsResourceGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
        try {
            getInternalRouter().inInvoke("rs.resourceGoods.updateResourceGoods", updateResourceGoodsMap);
        } catch (Exception e) {
            // The log message prints rsSkuDomain, although the call that failed was the goods
            // update.
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.updateResourceGoods.e", "更新失败！！！rsSkuDomain:" + JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
            return  false;
        }

        // This first updateSku call sends a domain that holds only the skuId. It sits outside any
        // try block, so a failure here propagates to the caller instead of returning false, after
        // the goods update above has already been applied.
        RsSkuDomain rsSkuDomainStr = new RsSkuDomain();
        rsSkuDomainStr.setSkuId(rsSkuDomain.getSkuId());
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("rsSkuDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomainStr));
        getInternalRouter().inInvoke("rs.sku.updateSku", mapStr);

        rsSkuDomain.setSkuCodeOld(infGoods.getGoodsid());
        rsSkuDomain.setSkuName(infGoods.getGoodsspec());
        rsSkuDomain.setPricesetNprice(infGoods.getAdviceprice());
        rsSkuDomain.setPricesetAsprice(infGoods.getAdvicecost());
        // intValue() drops the fraction before the BigDecimal is built, so a weight of 2.7 is
        // stored as 2. A null weight throws a NullPointerException here, and the goods record has
        // already been updated by then.
        rsSkuDomain.setGoodsWeight(new BigDecimal(infGoods.getGoodsweight().intValue()));
        rsSkuDomain.setPartsnameNumunit(infGoods.getUnitname());
        rsSkuDomain.setBrandCode(rsBrand.getBrandCode());
        rsSkuDomain.setBrandName(rsBrand.getBrandName());
        rsSkuDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        rsSkuDomain.setPntreeCode(rsPntree.getPntreeCode());
        rsSkuDomain.setPntreeName(rsPntree.getPntreeName());
        //更新sku信息
        Map<String, Object> map = new HashMap<>();
        map.put("rsSkuDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomain));
        try {
            getInternalRouter().inInvoke("rs.sku.updateSku", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.updateSku.e", "更新失败！！！rsSkuDomain:" + JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
            return false;
        }

        return true;
    }

    /**
     * Matches the brand by its external code, brandEocode, which is the row's brandid, within the
     * tenant. When several brands match, the first one in the page result is used. Returns null on
     * a blank response, a call exception or an empty list. A null brandid throws before the call
     * is made.
     */
    public RsBrand queryBrand(InfGoods infGoods, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> brandNameparamMap = new HashMap<>();
        brandNameparamMap.put("brandEocode", infGoods.getBrandid().toString());
        brandNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandNameparamMap));
        String brandStr = "";
        try {
            brandStr = (String) getInternalRouter().inInvoke("rs.brand.queryBrandPage", map);
            if (StringUtils.isBlank(brandStr)) {
                logger.error(".queryBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
                return null;
            }

        } catch (Exception e) {
            logger.error(".queryBrand.e", "调用异常！！！请求参数map：" + brandNameparamMap);
            return null;
        }
        // The paged result is read generically and then re-serialised so its list can be rebound
        // as RsBrand objects. The parsing sits outside the try block, so malformed JSON propagates
        // to the caller.
        SupQueryResult<RsBrand> supQueryResultStrStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, SupQueryResult.class);
        List<RsBrand> rsBrands = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStrStr.getList()), RsBrand.class);
        if (ListUtil.isEmpty(rsBrands)) {
            logger.error(".queryBrand.rsBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
            return null;
        }
        return rsBrands.get(0);
    }

    /**
     * Same pattern as queryBrand, keyed on classtreeEocode, which is the row's categoryid. The
     * first match wins, and a null categoryid throws.
     */
    public RsClasstree queryClasstree(InfGoods infGoods, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeEocode", infGoods.getCategoryid().toString());
        classtreeNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage", map);
            if (StringUtils.isBlank(rsClasstreeStr)) {
                logger.error(".queryClasstree.rsClasstreeStr", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
                return null;
            }

        } catch (Exception e) {
            logger.error(".queryClasstree.rsClasstree.e", "调用异常！！！请求参数map：" + classtreeNameparamMap);
            return null;
        }
        SupQueryResult<RsClasstree> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, SupQueryResult.class);
        List<RsClasstree> rsClasstrees = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(".queryClasstree.rsClasstrees", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
            return null;
        }
        return rsClasstrees.get(0);
    }

    /**
     * Needs a non-blank pntreeCode on the class tree. Otherwise it logs and returns null without
     * calling the router.
     */
    public  RsPntree queryPntree(RsClasstree rsClasstree, String tenantCode){
        String pntreeCode = rsClasstree.getPntreeCode();
        if(StringUtils.isBlank(pntreeCode)){
            logger.error(".queryPntree.pntreeCode", "该分类没有关联类别！！！rsClassTreeName:" + rsClasstree.getClasstreeName() + ",pntreeCode:" + pntreeCode);
            return null;
        }
        Map<String, Object> pntreeCodeparamMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("pntreeCode", pntreeCode);
        mapStr.put("tenantCode", tenantCode);
        // The parameters are serialised with the normal binder here, unlike the non-default binder
        // used in the other lookups.
        pntreeCodeparamMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        RsPntree rsPntree= null;
        try {
            String rsPntreeStr = (String) getInternalRouter().inInvoke("rs.pntree.getPntreeByCode", pntreeCodeparamMap);
            if (StringUtils.isBlank(rsPntreeStr)) {
                logger.error(".queryPntree.rsPntree", "rsPntreeStr:" + rsPntreeStr + ",请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
                return null;
            }
            // Parsing sits inside the try block here, so bad JSON yields null instead of an
            // exception.
            rsPntree = (RsPntree) JsonUtil.buildNormalBinder().getJsonToObject(rsPntreeStr, RsPntree.class);
        } catch (Exception e) {
            logger.error(".queryPntree.rsPntree.e","调用异常！！！请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
            return  null;
        }
        return rsPntree;
    }

}
