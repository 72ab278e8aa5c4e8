package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.HandleResult;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.skshu.service.SksCategoryMarkupConfService;
import com.talvibex.laser.service.ext.skshu.service.SksCategoryMarkupService;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.ext.skshu.service.SksDistributionService;
import com.talvibex.laser.service.ext.skshu.service.SksOrderMarkupService;
import com.talvibex.laser.service.ext.skshu.service.SksResourceHighvalueService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceDepartmentpriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceExfactorypriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceProjectpriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceSpecialpriceService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceAreacodeService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceBomtypeService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCategoryService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdService;
import com.talvibex.laser.service.ext.skshu.supbase.OrgBaseService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.skshu.util.GoodsParamCheckUtils;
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
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    private static final Logger log = LoggerFactory.getLogger(ExRsGoodsServiceImpl.class);
    @Autowired
    private SksProjectPriceServiceImpl sksProjectPriceService;
    @Autowired
    private SksDisAllprodService sksDisAllprodService;
    @Autowired
    private SksDistributionService sksDistributionService;
    @Autowired
    private SksSourceAreacodeService sksSourceAreacodeService;
    @Autowired
    private SksSourceBomtypeService sksSourceBomtypeService;
    @Autowired
    private SksSourceProdService sksSourceProdService;
 	@Autowired
    private SksSourceCategoryService sksSourceCategoryService;
    @Autowired
    private SksPriceServiceImpl sksPriceService;

    @Autowired
    private SksMatServiceImpl sksMatService;

    @Autowired
    private SksStartupFeeRulesServiceImpl sksStartupFeeRulesService;
    @Autowired
    private SksAtnServiceImpl sksAtnService;
    @Autowired
    private SksOrderMarkupService sksOrderMarkupService;
    @Autowired
    private SksCategoryMarkupService sksCategoryMarkupService;
    @Autowired
    private SksCategoryMarkupConfService sksCategoryMarkupConfService;
    @Autowired
    private SksColorinfoServiceImpl sksColorinfoService;

    private static final String PNTREE_NAME = "三棵树默认";
    private static final String PNTREE_ONENAME = "一体板规格与特性";
    @Autowired
    private SksSourceProdsmallServiceImpl sksSourceProdsmallService;
    @Autowired
    private SksSourceProfitcenterServiceImpl sksSourceProfitcenterService;
    @Autowired
    private SksSourceSelectitemServiceImpl sksSourceSelectitemService;
    @Autowired
    private SksSourceSelectitem1ServiceImpl sksSourceSelectitem1Service;

    @Autowired
    private SksRespriceDepartmentpriceService sksRespriceDepartmentpriceService;
    @Autowired
    private SksRespriceExfactorypriceService sksRespriceExfactorypriceService;
    @Autowired
    private SksRespriceProjectpriceService sksRespriceProjectpriceService;
    @Autowired
    private SksRespriceSpecialpriceService sksRespriceSpecialpriceService;

    @Autowired
    private SksResourceHighvalueService sksResourceHighvalueService;

    @Autowired
    private OrgBaseService orgBaseService;

    @Override
    public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        if (null == rsResourceGoodsDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain");
            return "error";
        }

        // Basic field validation runs first. Each later check runs only when its code or name is
        // given, and the first non-blank message ends the save with an error reply.
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.msg");
            return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.msg", msg);
        }

        // 验证参数
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())
                || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            // The spec tree is checked before makeGoodsSpec, so specs are built only from a tree
            // that passed the check.
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg");
                return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg", msg);
            }
            // 处理规格
            makeGoodsSpec(rsResourceGoodsDomain);
        }

        // 验证参数
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())
                || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.checkBrand.msg", msg);
            }
        }

        // 检验分类树
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())
                || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            msg = checkClassTree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.msg", msg);
            }
        }

        // 门店分类树
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode())
                || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {
            msg = checkClassTreeShop(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTreeShop.msg", msg);
            }
        }

        // 检查 rsResourceGoods 表
        RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
        // No existing goods record was found, so a new one is created. Null stock and price are
        // set to zero first so the saved record never carries nulls in those fields.
        if (null == goodsDomain) {
            if (rsResourceGoodsDomain.getGoodsNum() == null) {
                rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            // Each SKU's non-null properties are copied onto the goods object in list order, so
            // when several SKUs set the same field, the last SKU wins. A failed copy is only
            // logged at debug level and the save goes ahead.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                try {
                    BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
                } catch (Exception e) {
                    logger.debug("SKS.RsGoodsBaseService.sendSaveExGoods", e);
                }
            });


            String goodsCode = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
            return makeSuccessReturn(goodsCode);
        } else {
            // 用新数据覆盖已有商品

            try {
                // Only non-null fields of the incoming data overwrite the existing record, so
                // fields the caller leaves null keep their stored values. A failed copy is logged,
                // and the update still goes ahead with whatever was copied.
                BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods", e);
            }

            // The existing record is flagged with isDel true before the update is sent. This path
            // returns the literal "success" rather than makeSuccessReturn, so callers get a
            // different reply format than on the create path.
            goodsDomain.setIsDel(true);
            updateEsResourceGoodsDomain(goodsDomain);
            return "success";
        }


    }

    /**
     * 更新old sku
     */
    private String updateOldGoodsEsList(RsResourceGoodsDomain rsResourceGoodsDomain, List<String> oldSkuNoList) throws Exception {
        try {
            // 构造搜索请求体
            SearchDomain searchDomain = buildSearchDomain(rsResourceGoodsDomain);

            // 准备请求参数
            Map<String, Object> params = new HashMap<>();
            // The search body is sent as a JSON string under the key searchDomain, which is how
            // the es.searchengine.find route reads it.
            params.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
            logger.info("updateOldGoodsEsList ES query: {}", JsonUtil.buildNormalBinder().toJson(searchDomain));
            // 调用ES接口
            String result = (String) getInternalRouter().inInvoke("es.searchengine.find", params);

            // 处理返回结果
            Map<String, Object> optionalJsonMap = JsonUtil.buildNormalBinder()
                    .getJsonToMap(result, String.class, Object.class);

            // 使用MapUtil验证
            if (MapUtil.isNotEmpty(optionalJsonMap)) {
                // 使用StringUtils验证字符串
                String sourcelist = JsonUtil.buildNormalBinder().toJson(optionalJsonMap.get("sourcelist"));
                // The sourcelist value is serialized back to JSON and then parsed as a list of
                // maps. If the key is missing, the JSON text is not blank, and the empty-list
                // check below is what catches that case.
                if (StringUtils.isNotBlank(sourcelist)) {
                    // 使用ListUtil处理列表
                    List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder()
                            .getJsonToList(sourcelist, Map.class);

                    // 使用ListUtil验证并处理数据
                    if (ListUtil.isNotEmpty(headMapList)) {
                        // Only the first hit from the search is updated. Its skuNo becomes the
                        // first entry of oldSkuNoList, so the list must hold at least one element
                        // or get(0) throws, which the surrounding catch turns into an error
                        // return.
                        Map<String, Object> updatedMap = headMapList.get(0);
                        updatedMap.put("skuNo", oldSkuNoList.get(0));
                        updatedMap.put("skuNoList", oldSkuNoList);

                        // 发送ES更新
                        boolean flag = sendEsOldUpdate(updatedMap, rsResourceGoodsDomain);
                        // A failed ES update ends with an error reply keyed by the SKU number. Any
                        // exception in the whole sequence is also turned into an error reply, so
                        // this method never throws even though its signature declares Exception.
                        if (!flag) {
                            logger.error("SKS.RsGoodsBaseService.updateOldGoodsEsList.flag",
                                    JsonUtil.buildNormalBinder().toJson(updatedMap));
                            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "更新ES失败");
                        }
                        logger.info("updateOldGoodsEsList goods with skuNo: {}", rsResourceGoodsDomain.getSkuNo());
                    } else {
                        logger.warn("updateOldGoodsEsList after extracting from dataObj.");
                    }
                } else {
                    logger.warn("updateOldGoodsEsList polymerization result.");
                }
            } else {
                logger.warn("updateOldGoodsEsList  present or empty.");
            }
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.updateOldGoodsEsList.Exception", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "更新ES过程中发生异常: " + e.getMessage());
        }

        return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
    }



    /**
     * signPosition 为 1 时，删除原商品或原SKU及其ES记录
     *
     * @return 处理完成返回 true
     */
    private boolean handleSignPositionForGoods(RsResourceGoodsDomain rsResourceGoodsDomain, HandleResult handleResult) throws Exception {
        // 如果 signPosition 不是 1，直接返回
        if (StringUtils.isBlank(rsResourceGoodsDomain.getSignPosition())
                || !"1".equals(rsResourceGoodsDomain.getSignPosition())) {
            logger.info("signPosition is not '1', no processing required.");
            return false;
        }

        // 构建查询条件
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsNo", rsResourceGoodsDomain.getPrimarysignPosition());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("children", true);
        paramsMap.put("startRow", 0);
        paramsMap.put("rows", 1);
        logger.info("Checking if the product exists with paramsMap", JsonUtil.buildNormalBinder().toJson(paramsMap));
        logger.info("Checking if the product exists with goodsNo: {}", rsResourceGoodsDomain.getGoodsNo());

        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = null;

        // The old goods is located by primarysignPosition when it is given. Otherwise the number
        // is taken from the SKU found by skuEocode and written back onto the incoming domain for
        // later steps. Only one row is fetched, with children included so its SKU list comes back
        // too.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPrimarysignPosition())) {
            rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
        } else {

            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuEocode", rsResourceGoodsDomain.getSkuEocode());
            skuMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            RsSkuReDomain rsSkuReDomain = this.querySkuPage(skuMap);
            if (null == rsSkuReDomain) {
                logger.error("SKS.RsGoodsBaseService.handleSignPositionForGoods.rsSkuReDomain", skuMap);
                return false;
            }
            rsResourceGoodsDomain.setPrimarysignPosition(rsSkuReDomain.getGoodsNo());
            Map<String, Object> Map = new HashMap<>();
            Map.put("goodsNo", rsResourceGoodsDomain.getPrimarysignPosition());
            Map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            Map.put("children", true);
            Map.put("startRow", 0);
            Map.put("rows", 1);
            logger.info("Checking if the product exists primarysignPosition ", rsResourceGoodsDomain.getPrimarysignPosition());
            rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(Map);
        }

        // 检查查询结果是否有效
        if (rsResourceGoodsDomainQueryResult == null || ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            logger.warn("Product does not exist for goodsNo: {}", rsResourceGoodsDomain.getPrimarysignPosition());
            return false;
        }

        // 获取第一个 RsResourceGoodsReDomain 对象
        RsResourceGoodsReDomain oldRsResourceGoodsDomain = rsResourceGoodsDomainQueryResult.getList().get(0);
        List<RsSkuReDomain> skuList = oldRsResourceGoodsDomain.getSkuList();
        // Goods without SKUs are left untouched and reported as not handled.
        if (skuList == null || ListUtil.isEmpty(skuList)) {
            logger.warn("Found {} SKUs for the product.skuList: {}", rsResourceGoodsDomain.getPrimarysignPosition());
            return false;
        }

        // The old goods is recorded on handleResult before any deletion so the caller can use it
        // even when a later step fails.
        handleResult.setOldRsResourceGoodsDomain(oldRsResourceGoodsDomain);
        logger.info("Found {} SKUs for the product.", skuList != null ? skuList.size() : 0);

        // With more than one SKU, only the SKU whose skuNo matches the incoming one is removed and
        // the goods record stays; with exactly one SKU, the whole goods record is removed instead.
        if (skuList != null && skuList.size() > 1) {
            // 过滤出 skuNo 匹配的 SKU
            List<RsSkuReDomain> oldRsSkuList = skuList.stream()
                    .filter(sku -> sku.getSkuNo() != null && sku.getSkuNo().equals(rsResourceGoodsDomain.getSkuNo()))
                    .collect(Collectors.toList());

            // Lists every other SKU number on the old goods, excluding the incoming skuNo and
            // dropping duplicates; a null skuNo is kept once, since Objects.equals treats null as
            // a plain value. Example: old SKUs A, B, B, C with incoming B give [A, C].
            List<String> oldSkuNoList = skuList.stream()
                    .map(RsSkuDomain::getSkuNo)
                    .filter(skuNo -> !Objects.equals(skuNo, rsResourceGoodsDomain.getSkuNo()))
                    .distinct()
                    .collect(Collectors.toList());
            handleResult.setOldSkuNoList(oldSkuNoList);


            if (!oldRsSkuList.isEmpty()) {
                // 取第一个匹配的 SKU
                RsSkuReDomain rsSkuReDomain = oldRsSkuList.get(0); // 使用第一个匹配的 SKU

                logger.info("Processing SKU with skuNo: {}", rsSkuReDomain.getSkuNo());


                // 有展示编号时关闭 tsh 标记
                if (StringUtils.isNotBlank(rsSkuReDomain.getSkuShowno())) {
                    handleResult.setTshflag(false);
                }

                // 数据状态为 1 时先下架 SKU
                if (null != rsSkuReDomain.getDataOpbillstate() && rsSkuReDomain.getDataOpbillstate() == 1) {
                    sendUpdateSoldOutBatchSku(rsSkuReDomain);
                }




                // 准备删除 SKU 的参数
                List<Integer> skuIdList = new ArrayList<>();
                skuIdList.add(rsSkuReDomain.getSkuId()); // 使用 skuId 作为删除条件
                Map<String, Object> skuIdMap = new HashMap<>();
                skuIdMap.put("skuIdList", skuIdList);

                // 调用内部路由执行删除操作
                getInternalRouter().inInvoke("rs.resource.sendDeleteBatchSkuBySkuId", skuIdMap);

                // 查询ES中的SKU记录
                SearchDomain searchDomain = buildSkuSearchDomain(rsSkuReDomain);

                // 3. 准备ES请求参数
                Map<String, Object> params = new HashMap<>();
                params.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
                String result = (String) getInternalRouter().inInvoke("es.searchengine.find", params);
                logger.info("SKS.RsGoodsBaseService.sendSaveExGoods.handleSignPositionForGoods=====" + JsonUtil.buildNormalBinder().toJson(result));

                // 4. 处理返回结果
                Map<String, Object> optionalJsonMap = JsonUtil.buildNormalBinder()
                        .getJsonToMap(result, String.class, Object.class);

                if (MapUtil.isNotEmpty(optionalJsonMap)) {
                    // 获取数据列表
                    String sourcelist = JsonUtil.buildNormalBinder().toJson(optionalJsonMap.get("sourcelist"));
                    // The ES delete request is sent only when the search returned data, and it is
                    // built from the SKU itself rather than from the search hit.
                    if (StringUtils.isNotBlank(sourcelist)) {
                        // 准备批量删除参数
                        List<StoreDomain> storeDomainList = new ArrayList<>();

                        StoreDomain storeDomain = buildDeleteSkuSearchDomain(rsSkuReDomain);
                        storeDomainList.add(storeDomain);
                        boolean flag = sendEsList(storeDomainList);
                        if (!flag) {
                            logger.error("SKS.RsGoodsBaseService.sendDeleteSksDisAllprodOne.flag",
                                    JsonUtil.buildNormalBinder().toJson(storeDomainList));
                            return false;
                        }
                    }
                } else {
                    logger.warn("No data to delete for SKU with skuId: {}", rsSkuReDomain.getSkuId());
                }


            } else {
                logger.warn("No matching SKU found for skuNo: {}", rsResourceGoodsDomain.getSkuNo());
            }

        } else {
            // 获取商品ID
            Integer goodsId = oldRsResourceGoodsDomain.getGoodsId();
            List<Integer> goodsIds = Collections.singletonList(goodsId);

            Map<String, Object> goodsIdMap = new HashMap<>();
            goodsIdMap.put("goodsIds", goodsIds);

            logger.info("Processing product with goodsId: {}", goodsId);

            if (null != oldRsResourceGoodsDomain.getDataOpbillstate() && oldRsResourceGoodsDomain.getDataOpbillstate() == 1) {
                getInternalRouter().inInvoke("rs.resource.sendUpdateSoldOutGoods", goodsIdMap);
            }

            getInternalRouter().inInvoke("rs.resource.sendDeleteResourceGoodsList", goodsIdMap);

            // 查询ES中的商品记录
            SearchDomain searchDomain = buildSearchDomain(oldRsResourceGoodsDomain);

            // 3. 准备ES请求参数
            Map<String, Object> params = new HashMap<>();
            params.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));


            // 4. 调用ES接口
            String result = (String) getInternalRouter().inInvoke("es.searchengine.find", params);
            // 5. 处理返回结果

            Map<String, Object> optionalJsonMap = JsonUtil.buildNormalBinder()
                    .getJsonToMap(result, String.class, Object.class);

            if (MapUtil.isNotEmpty(optionalJsonMap)) {
                // 获取数据列表
                String sourcelist = JsonUtil.buildNormalBinder().toJson(optionalJsonMap.get("sourcelist"));
                if (StringUtils.isNotBlank(sourcelist)) {
                    // 准备批量删除参数
                    List<StoreDomain> storeDomainList = new ArrayList<>();

                    // The ES delete is built from the old goods record, so it targets that goods'
                    // document and not the incoming one.
                    StoreDomain storeDomain = buildDeteleSearchDomain(oldRsResourceGoodsDomain);

                    storeDomainList.add(storeDomain);
                    boolean flag = sendEsList(storeDomainList);
                    if (!flag) {
                        logger.error("SKS.RsGoodsBaseService.sendDeleteSksDisAllprodOne.flag",
                                JsonUtil.buildNormalBinder().toJson(storeDomainList));

                        return false;
                    }
                }

            } else {
                logger.warn("No data to delete for product with goodsId: {}", goodsId);
            }
        }


        logger.info("Finished processing signPosition=1 for goodsNo: {}", rsResourceGoodsDomain.getGoodsNo());
        return true;
    }


}
