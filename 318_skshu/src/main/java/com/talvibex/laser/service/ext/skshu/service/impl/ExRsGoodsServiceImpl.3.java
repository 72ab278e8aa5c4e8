package com.talvibex.laser.service.ext.skshu.service.impl;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.AccurateQueryDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoods;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService{


    /**
     * Copies every non-null property from the goods domain onto the SKU, then sets the name,
     * tenant, numbers and codes explicitly, even when they are null.
     */
    private void makeSkuDomain(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if(null == rsResourceGoodsDomain || null == rsSkuDomain) {
            logger.debug("SKS.RsGoodsBaseService.makeSkuDomain", "isnull");
            return;
        }

        try {
            // If the bulk copy throws, the SKU is left partly filled and none of the explicit
            // fields below are set.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.debug("SKS.RsGoodsBaseService.makeSkuDomain", e);
            return;
        }
        rsSkuDomain.setSkuName(rsResourceGoodsDomain.getSkuName());
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        // Stock, supply count and price are all fixed at 999 no matter what the input contains.
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
        rsSkuDomain.setPricesetNprice(new BigDecimal("999"));
        rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
        rsSkuDomain.setSkuEocode(rsResourceGoodsDomain.getSkuEocode());
    }

    /**
     * 根据商品编码获取商品资源信息
     * @param goodsCode 商品编码
     * @param tenantCode 租户编码
     * @return 商品资源信息
     */
    @Override
    protected RsResourceGoodsReDomain getRsResourceGoodsByCode(String goodsCode, String tenantCode) {
        // A blank goods code or tenant code skips the remote lookup and returns null, so callers
        // must handle a null result.
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode) ) {
            logger.error("SKS.RsGoodsBaseService.getRsResourceGoodsByCode.null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("goodsCode", goodsCode);
        param.put("tenantCode", tenantCode);
        return (RsResourceGoodsReDomain) getForObject("rs.resourceGoods.getResourceGoodsByCodeStr", RsResourceGoodsReDomain.class, param);
    }

    /**
     * 构建需要更新的资源商品域对象
     * @param goodsByCode 商品资源信息
     * @param rsResourceGoodsDomain 商品资源信息
     * @param skuDomain sku信息
     * @return 更新后的商品资源信息
     */
    private RsResourceGoods buildUpdateResourceGoodsDomain(RsResourceGoodsReDomain goodsByCode,RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain skuDomain) {
        // Only the identity fields from the stored record and the class tree and name fields from
        // the request are set. The remaining fields stay unset, so a selective update leaves them
        // unchanged.
        RsResourceGoods updateDomain = new RsResourceGoods();
        updateDomain.setGoodsCode(goodsByCode.getGoodsCode());
        updateDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
        updateDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
        updateDomain.setClasstreeShopcode(rsResourceGoodsDomain.getClasstreeShopcode());
        updateDomain.setClasstreeShopname(rsResourceGoodsDomain.getClasstreeShopname());
        updateDomain.setClasstreeCode(rsResourceGoodsDomain.getClasstreeCode());
        updateDomain.setTenantCode(goodsByCode.getTenantCode());
        return updateDomain;
    }

    /**
     * Returns false instead of throwing when the remote update fails. The error is only logged.
     */
    private boolean updateResourceGoods(RsResourceGoods updateDomain) {
        try{
            Map<String, Object> params = new HashMap<>();
            params.put("resourceGoods", JsonUtil.buildNormalBinder().toJson(updateDomain));
            getInternalRouter().inInvoke("rs.resourceGoods.updateResourceGoodsSelective", params);
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.saveGoodsEsList.updateResourceGoods", e);
            return false;
        }

        return true;
    }

    // signPosition 为 "2" 且 SKU 尚无展示编号时，查询 ES 中的商品并更新分类与名称
    private String saveGoodsEsList(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain skuDomain) throws Exception {
        // Any signPosition other than exactly "2", including null or blank, is treated as nothing
        // to do and still reports success for the SKU number.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getSignPosition())
                || !"2".equals(rsResourceGoodsDomain.getSignPosition())) {
            logger.info("signPosition is not '2', no processing required.");
            return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
        }
        Map<String, Object> skuMapStr = new HashMap<>();
        skuMapStr.put("skuNo", skuDomain.getSkuNo());
        skuMapStr.put("tenantCode", skuDomain.getTenantCode());
        RsSkuReDomain rsSkuReDomain = querySkuPage(skuMapStr);
        // The search document is only rewritten when the SKU has no show number yet. An SKU that
        // already has one returns success without touching the index.
        if (rsSkuReDomain != null && StringUtils.isNotBlank(rsSkuReDomain.getSkuShowno())) {
            return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
        }
        logger.info("Starting to update ES for goods with skuNo: {}", rsResourceGoodsDomain.getSkuNo());
        // This stays null when the search result, its sourcelist or the list is empty. In those
        // cases no update is sent and the method still returns success.
        Map<String, Object> updatedMap = null;
        try {
            SearchDomain searchDomain = buildSearchDomain(rsResourceGoodsDomain);
            Map<String, Object> params = new HashMap<>();
            params.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
            logger.info("Constructed search domain for ES query: {}", JsonUtil.buildNormalBinder().toJson(searchDomain));
            String result = (String) getInternalRouter().inInvoke("es.searchengine.find", params);
            logger.info("Constructed search domain for ES result: {}", JsonUtil.buildNormalBinder().toJson(result));
            Map<String, Object> optionalJsonMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
            if (MapUtil.isNotEmpty(optionalJsonMap)) {
                // The sourcelist value is serialized back to JSON text and parsed again as a list
                // of maps. This accepts it whether the parser returned a list or another
                // structure.
                String sourcelist = JsonUtil.buildNormalBinder().toJson(optionalJsonMap.get("sourcelist"));
                if (StringUtils.isNotBlank(sourcelist)) {
                    List<Map<String, Object>> headMapList = (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(sourcelist, Map.class);
                    if (ListUtil.isNotEmpty(headMapList)) {
                        // Only the first hit is edited. Its class tree fields and goods name are
                        // overwritten in place with values from the incoming domain, including
                        // nulls.
                        updatedMap = updateGoodsInfoInMap(headMapList.get(0), rsResourceGoodsDomain);
                        boolean flag = sendEsUpdate(updatedMap, rsResourceGoodsDomain, skuDomain);
                        if (!flag) {
                            logger.error("SKS.RsGoodsBaseService.saveGoodsEsList.flag", JsonUtil.buildNormalBinder().toJson(updatedMap));
                            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "更新ES失败");
                        }
                        logger.info("Successfully updated ES for goods with skuNo: {}", rsResourceGoodsDomain.getSkuNo());
                    } else {
                        logger.warn("headMapList is empty after extracting from dataObj.");
                    }
                } else {
                    logger.warn("dataObj is blank in the polymerization result.");
                }
            } else {
                logger.warn("Optional json map is not present or empty.");
            }
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.saveGoodsEsList.Exception", e);
            // Any exception in the query, parse or first send becomes an error result carrying the
            // exception message rather than propagating. The signature's throws clause covers only
            // the SKU lookup before this block.
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "更新ES过程中发生异常: " + e.getMessage());
        }
        logger.info("Finished updating ES for goods with skuNo: {}", rsResourceGoodsDomain.getSkuNo());
        if (updatedMap != null) {
            // A second identical update is sent with the same map after the first one succeeded,
            // so removing either call changes how many update requests reach the search store.
            // Only a failure of this second send turns a successful first pass into an error
            // return.
            boolean flag = sendEsUpdate(updatedMap, rsResourceGoodsDomain, skuDomain);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.重新更新es.flag", JsonUtil.buildNormalBinder().toJson(updatedMap));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "更新ES失败");
            }
        }
        return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
    }

// 辅助方法：构建搜索域对象
    private SearchDomain buildSearchDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        searchDomain.setBizType("goods");
        // The list holds exactly one goods number, so the search can only match documents for this
        // single goods.
        List<String> goodsNos = Lists.newArrayList(rsResourceGoodsDomain.getGoodsNo());
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        // Matching uses the keyword sub-field so the goods number is compared exactly rather than
        // analyzed as text.
        accurateQueryDomain.setAccurateField("goodsNo.keyword");
        accurateQueryDomain.setAccurateFieldValues(goodsNos);
        searchDomain.setAccurateQueryList(Lists.newArrayList(accurateQueryDomain));
        return searchDomain;
    }


    private StoreDomain buildDeteleSearchDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("delete");
        storeDomain.setBizType("goods");
        storeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        // The delete target id is the tenant code concatenated with the goods code, matching the
        // id format used for goods updates.
        storeDomain.setBizId(rsResourceGoodsDomain.getTenantCode()+rsResourceGoodsDomain.getGoodsCode());
        return storeDomain;
    }

    private StoreDomain buildDeleteSkuSearchDomain(RsSkuReDomain rsSkuReDomain) {
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("delete");
        storeDomain.setBizType("sku");
        storeDomain.setTenantCode(rsSkuReDomain.getTenantCode());
        // SKU documents are keyed by tenant code plus SKU code.
        storeDomain.setBizId(rsSkuReDomain.getTenantCode()+rsSkuReDomain.getSkuCode());
        return storeDomain;
    }

    private SearchDomain buildSkuSearchDomain(RsSkuReDomain rsSkuReDomain) {
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(rsSkuReDomain.getTenantCode());
        searchDomain.setBizType("sku");
        List<String> SkuNos = Lists.newArrayList(rsSkuReDomain.getSkuNo());
        List<AccurateQueryDomain> accurateQueryList = new ArrayList();
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        accurateQueryDomain.setAccurateField("skuNo.keyword");
        accurateQueryDomain.setAccurateFieldValues(SkuNos);
        accurateQueryList.add(accurateQueryDomain);
        searchDomain.setAccurateQueryList(Lists.newArrayList(accurateQueryDomain));
        return searchDomain;
    }

    private List<Map<String, Object>> extractHeadMapList(String dataObj) throws Exception {
        Map<String, Object> jsonToMap1 = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(dataObj, String.class, Object.class);
        // An empty or unparseable map yields an immutable empty list, so callers must not add to
        // the result.
        if (MapUtil.isEmpty(jsonToMap1)) {
            return Collections.emptyList();
        }
        Object sourceListObj = jsonToMap1.get("sourcelist");
        if (sourceListObj == null) {
            return Collections.emptyList();
        }
        // A list that is already parsed is returned as is. Any other value is turned into a string
        // and parsed as a JSON list of maps.
        if (sourceListObj instanceof List) {
            return (List<Map<String, Object>>) sourceListObj;
        } else {
            // 将 sourceListObj 的字符串形式解析为 List<Map<String, Object>>
            return (List<Map<String, Object>>) JsonUtil.buildNormalBinder().getJsonToList(sourceListObj.toString(),  Map.class);
        }
    }

    /**
     * Mutates and returns the same map instance that was passed in.
     */
    private Map<String, Object> updateGoodsInfoInMap(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain) {
        map.put("classtreeShopcode", rsResourceGoodsDomain.getClasstreeShopcode());
        map.put("classtreeShopname", rsResourceGoodsDomain.getClasstreeShopname());
        map.put("classtreeCode", rsResourceGoodsDomain.getClasstreeCode());
        map.put("classtreeName", rsResourceGoodsDomain.getClasstreeName());
        map.put("goodsName", rsResourceGoodsDomain.getGoodsName());
        return map;
    }

    private boolean sendEsUpdate(Map<String, Object> updatedMap, RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain skuDomain) {
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setBizType("goods");
        storeDomain.setRequestType("update");
        // The document id is the tenant code directly followed by the goods code taken from the
        // SKU domain, not from the goods domain. For example, tenant "T1" and goods "G9" give
        // "T1G9".
        storeDomain.setBizId(rsResourceGoodsDomain.getTenantCode() + skuDomain.getGoodsCode());
        storeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(updatedMap));
        List<StoreDomain> storeDomainList = Lists.newArrayList(storeDomain);
        logger.info("sendEsUpdate for goods with updatedMap: {}", JsonUtil.buildNormalBinder().toJson(storeDomainList));
        return sendEsList(storeDomainList);
    }
    private boolean sendEsOldUpdate(Map<String, Object> updatedMap, RsResourceGoodsDomain rsResourceGoodsDomain) {
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setBizType("goods");
        storeDomain.setRequestType("update");
        // This variant takes the goods code from the goods domain; otherwise it builds the same
        // update request as sendEsUpdate.
        storeDomain.setBizId(rsResourceGoodsDomain.getTenantCode() + rsResourceGoodsDomain.getGoodsCode());
        storeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(updatedMap));
        List<StoreDomain> storeDomainList = Lists.newArrayList(storeDomain);
        logger.info("sendEsOldUpdate for goods with updatedMap: {}", JsonUtil.buildNormalBinder().toJson(storeDomainList));
        return sendEsList(storeDomainList);
    }

}
