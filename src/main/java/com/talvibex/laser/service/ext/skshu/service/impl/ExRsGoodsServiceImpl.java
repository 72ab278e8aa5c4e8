package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.HandleResult;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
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
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.es.AccurateQueryDomain;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.google.common.collect.Lists;
import com.talvibex.laser.service.ext.skshu.domain.rs.EditSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecOptionDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.resource.domain.RsSpecValueReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsPntreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdsmallDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProfitcenterDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitemDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProfitcenter;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitem1Domain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceDepartmentprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceExfactoryprice;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem1;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.user.domain.UmUcaseReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceProjectprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceSpecialprice;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCusttypelaunchDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceNewtypeDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceOrgunitDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.model.SksSourceNewtype;
import com.talvibex.laser.service.ext.skshu.model.SksSourceOrgunit;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceAreacodeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCategoryReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceAreacode;
import com.talvibex.laser.service.ext.skshu.model.SksSourceBomtype;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceDepartmentpriceDomain;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.Set;
import com.google.common.collect.Maps;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksResourceHighvalueDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleminnumReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksAtn;
import com.talvibex.laser.service.ext.skshu.model.SksResourceHighvalue;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsRelDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksProjectPriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksColorinfo;
import com.talvibex.laser.service.ext.skshu.model.SksProjectPrice;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksMatDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksPriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksStartupFeeRulesDomain;
import com.talvibex.laser.service.ext.skshu.model.SksMat;
import com.talvibex.laser.service.ext.skshu.model.SksPrice;
import com.alibaba.nacos.client.naming.utils.CollectionUtils;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionComboDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionRulesDomain;
import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionTypeDomain;
import com.talvibex.laser.service.pm.model.PmPromotionType;
import com.talvibex.laser.service.ext.skshu.model.SksStartupFeeRules;
import java.util.Arrays;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksOrderMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExpDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDistribution;
import com.talvibex.laser.service.ext.skshu.model.SksOrderMarkup;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDistributionDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkup;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupConfDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkupConf;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.wl.WlFreightExptagDomain;

/**
 * 商品保存及ES同步服务
 * Each sendSave/sendDelete entry point returns a result string instead of throwing. Validation or
 * lookup failures go through makeErrorReturn, keyed by the external code where one is available.
 * ExRsGoodsServiceImpl
 * 商品接口
 * Receives single-record pushes for product placements, area codes, material types and category
 * placements. Every method answers with a return string from makeSuccessReturn or makeErrorReturn
 * and never lets an exception escape; failures come back as error returns.
 * Inbound goods sync for one external platform: each method turns a request map into a goods
 * domain, fills fixed platform fields, validates, then either creates the goods or updates the one
 * already stored. The result is always a string built by makeSuccessReturn or makeErrorReturn,
 * never an exception.
 * Builds the goods filter rules for one customer as a JSON map of code lists. Each list comes from
 * search results for goods, categories, customer type and city level.
 * Bridges incoming payloads into goods relations, colour info and project prices. Every public
 * method returns a result string built by makeSuccessReturn or makeErrorReturn instead of
 * throwing.
 * Send-side handlers that save, update and delete price, material and startup fee
 * rule records from incoming maps, plus a small manual test entry point.
 * Receives distribution strategies and category markups as field maps, checks their class codes,
 * then upserts them keyed by tenant code and requestid.
 * Adds goods-file save, update and lookup plus blank checks for freight and promotion input on top
 * of RsGoodsBaseService; every remote call goes through internalInvoke or getForObject by route
 * name.
 */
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
    // 产品
    @Autowired
    private SksSourceProdService sksSourceProdService;
    // 产品分类
 	@Autowired
    private SksSourceCategoryService sksSourceCategoryService;
    /**
     * The three record services are injected by field, so they are null until Spring wires this
     * bean; calling a handler on an instance created with new fails.
     */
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
    // 产品小类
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
            // Each SKU is filled from the goods' non-null properties, keeping its own stock and
            // price. A failed copy is only logged at debug level and the save goes ahead.
            rsResourceGoodsDomain.getRsSkuDomainList().stream().forEach(sku -> {
                try {
                    BigDecimal skuGoodsNum = sku.getGoodsNum();
                    BigDecimal skuPricesetNprice = sku.getPricesetNprice();
                    BeanUtils.copyAllPropertysNotNull(sku, rsResourceGoodsDomain);
                    if (skuGoodsNum != null) {
                        sku.setGoodsNum(skuGoodsNum);
                    }
                    if (skuPricesetNprice != null) {
                        sku.setPricesetNprice(skuPricesetNprice);
                    }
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

    /**
     * Builds an ES search over bizType, asking for up to 10000 rows on page 1, matching on
     * prodcode.keyword and prodid.keyword. If any of tenantCode, prodcode or bizType is blank, an
     * empty ReturnBean is returned and no search runs. skuEocode is not checked, so it may be
     * blank or null in the second condition.
     */
    public ReturnBean makeByProdcodeEsList(String prodcode, String tenantCode, String bizType, String skuEocode) {
        ReturnBean returnBean = new ReturnBean();
        if (!StringUtils.isBlank(tenantCode) && !StringUtils.isBlank(prodcode) && !StringUtils.isBlank(bizType)) {
            SearchDomain searchDomain = new SearchDomain();
            searchDomain.setTenantCode(tenantCode);
            searchDomain.setBizType(bizType);
            Map<String, Object> pageMap = new HashMap<>();
            // Single page of 10000 rows; matches beyond that are not returned and so are not
            // updated by callers.
            pageMap.put("rows", 10000);
            pageMap.put("page", 1);
            searchDomain.setPageMap(pageMap);

            // 按产品编码和产品ID精确查询
            List<AccurateQueryDomain> orConditions = new ArrayList<>();
            AccurateQueryDomain prodcodeCondition = new AccurateQueryDomain();
            prodcodeCondition.setAccurateField("prodcode.keyword");
            prodcodeCondition.setAccurateFieldValue(prodcode);
            orConditions.add(prodcodeCondition);
            AccurateQueryDomain prodidCondition = new AccurateQueryDomain();
            prodidCondition.setAccurateField("prodid.keyword");
            prodidCondition.setAccurateFieldValue(skuEocode);
            orConditions.add(prodidCondition);
            searchDomain.setAccurateQueryList(orConditions);

            Map<String, Object> searchMap = new HashMap<>();
            searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
            try {
                returnBean = getReturnBean(searchMap);
                return returnBean;
            } catch (Exception e) {
                // Search failures are rethrown unchecked, so callers see them as exceptions, not
                // as an empty result.
                throw new RuntimeException(e);
            }
        }
        return returnBean;
    }

    /**
     * Returns true when there is nothing to change (tshflag false, ES has no match, or conversion
     * yields no rows) and false when inputs are unusable or the DB/ES update does not take effect;
     * callers treat false as a failed save. A signPosition other than "1" also returns false, so
     * callers only invoke this when signPosition is "1".
     */
    public boolean updateProductCodeInEs(RsResourceGoodsDomain rsResourceGoodsDomain, Boolean tshflag) {
        if (!StringUtils.isBlank(rsResourceGoodsDomain.getSignPosition())) {
            if ("1".equals(rsResourceGoodsDomain.getSignPosition())) {
                // tshflag is unboxed here, so a null Boolean from the caller throws a
                // NullPointerException instead of taking the else branch.
                if (tshflag) {
                    String primarySignPosition = rsResourceGoodsDomain.getPrimarysignPosition();
                    String tenantCode = rsResourceGoodsDomain.getTenantCode();
                    // 原产品ID或租户号为空时不处理
                    if (!StringUtils.isBlank(primarySignPosition) && !StringUtils.isBlank(tenantCode)) {
                        logger.info("Querying SksSourceProd by prodCode: {}, tenantCode: {}", primarySignPosition);
                        ReturnBean returnBean = makeByProdcodeEsList(rsResourceGoodsDomain.getPrimarysignPosition(), tenantCode, "skuprod", rsResourceGoodsDomain.getSkuEocode());
                        if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
                            List<SksSourceProd> sksSourceProdList = null;
                            // 将ES查询结果转换为SksSourceProd列表
                            if (ListUtil.isNotEmpty(returnBean.getSourcelist())) {
                                // The source list is round-tripped through JSON to map ES
                                // documents onto SksSourceProd fields.
                                sksSourceProdList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnBean.getSourcelist()), SksSourceProd.class);
                            }
                            if (ListUtil.isEmpty(sksSourceProdList)) {
                                logger.warn("转换异常============", primarySignPosition);
                                return true;
                            }

                            // 准备批量发送给ES的数据
                            List<StoreDomain> storeDomainList = new ArrayList<>();

                            List<String> requestIdList = new ArrayList<>();

                            logger.info("Found {} records to update.", sksSourceProdList.size());


                            // A record that fails to serialize is logged and skipped, but its
                            // requestid may already be in requestIdList, so the DB update can
                            // cover more ids than the ES batch sent.
                            for (SksSourceProd sksSourceProd : sksSourceProdList) {
                                try {
                                    // 更新Prodcode为goodsNo，组装批量ID
                                    sksSourceProd.setProdcode(rsResourceGoodsDomain.getGoodsNo());
                                    // Each record's requestid is used both as the DB key list and
                                    // as the ES bizId, so the two updates target the same rows.
                                    requestIdList.add(sksSourceProd.getRequestid());
                                    StoreDomain storeDomain = new StoreDomain();
                                    storeDomain.setBizId(sksSourceProd.getRequestid());
                                    storeDomain.setTenantCode(sksSourceProd.getTenantCode());
                                    storeDomain.setBizType("skuprod");
                                    storeDomain.setRequestType("update");
                                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProd));
                                    storeDomainList.add(storeDomain);
                                    logger.info("Prepared StoreDomain for request ID: {}", sksSourceProd.getRequestid());
                                } catch (Exception e) {
                                    logger.error("Error preparing StoreDomain for SksSourceProd with request ID: {}", sksSourceProd.getRequestid(), e);
                                }
                            }

                            if (storeDomainList.isEmpty()) {
                                logger.warn("No StoreDomain entries to send for update.");
                                return false;
                            }

                            logger.info("Calling batchUpdateSourceProdCodeByIds with goodsNo: {}", rsResourceGoodsDomain.getGoodsNo());

                            int updatedRows = 0;

                            // 批量更新数据库，确保 requestIdList 不为空
                            if (ListUtil.isNotEmpty(requestIdList)) {
                                // The DB update runs before ES is written, so if sendEsList later
                                // fails the database already holds the new goodsNo while ES still
                                // shows the old prodcode.
                                updatedRows = sksSourceProdService.batchUpdateSourceProdCodeByIds(requestIdList, rsResourceGoodsDomain.getGoodsNo(), tenantCode);
                            }

                            // ES is only written when the database reported at least one changed
                            // row; zero rows returns false even though storeDomainList was built.
                            if (updatedRows > 0) {
                                logger.info("Sending updated data to ES for {} records.", storeDomainList.size());
                                boolean flag = sendEsList(storeDomainList);
                                if (!flag) {
                                    logger.error("SKS.RsGoodsBaseService.updateProductCodeInEs.sendEsListFailed", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                                    return false;
                                }
                                logger.info("Successfully updated product code in ES for prodCode: {}", primarySignPosition);
                                return true;
                            } else {
                                logger.warn("Batch update returned zero affected rows.");
                                return false;
                            }

                        } else {
                            logger.warn("No data found for prodCode: {} and tenantCode: {}", primarySignPosition);
                            return true;
                        }

                    } else {
                        logger.warn("PrimarysignPosition or tenantCode is blank, cannot proceed.");
                        return false;
                    }
                } else {
                    logger.info("调色号产品不修改投放表");
                    return true;
                }
            } else {
                logger.info("signPosition is not '1', no processing required.");
                return false;
            }
        } else {
            logger.info("signPosition is not '1', no processing required.");
            return false;
        }
    }

    @Override
    public String sendSaveExGoodsSpu(Map<String, Object> resStream) {
        logger.info("SKS.RsGoodsBaseService.sendSaveExGoodsSpu.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsSpu.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.umUserinfoDomainBean");
            return makeErrorReturn(null, "数据为误");
        }
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
        //商品品库
        rsResourceGoodsDomain.setPntreeName("三棵树默认");
        //商品所属供应商
        rsResourceGoodsDomain.setMemberCode(userinfoCode);
        //默认平台级别 GoodsClass
        rsResourceGoodsDomain.setGoodsClass("plat");
        rsResourceGoodsDomain.setGoodsOrigin("0");
        //商品属性默认0 GoodsPro
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
            rsResourceGoodsDomain.setGoodsPro("0");
        }
        //商品类型 GoodsType
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setDel(true);
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
        // 业务状态默认0
        if (null == rsResourceGoodsDomain.getDataOpbillstate()) {
            rsResourceGoodsDomain.setDataOpbillstate(0);
        }

        //对传进来的参数进行校验
        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.msg" + msg);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常" + msg);
        }
        try {
            //商品品库信息校验
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())
                    || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
                msg = checkPntree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg" + msg);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
                }

                /*处理规格属性*/
                try {
                    makeSpec(rsResourceGoodsDomain);
                } catch (Exception e) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.makeSpec.Exception", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据错误");
                }
            }
            //品牌信息校验
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())
                    || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {

                msg = checkBrand(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
                }
            }

            //后台一级分类信息校验

            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())) {

                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getOneClassifyCode(), rsResourceGoodsDomain.getTenantCode());
                if (null == classtreeDomain) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.oneClassifyCode", rsResourceGoodsDomain.getOneClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getOneClassifyCode() + "后台一级分类未维护全");
                }
                // One-level classify code maps to classtreeShopcode, and the two-level classify
                // code is stored into classtreeShopname, as the code is written.
                rsResourceGoodsDomain.setClasstreeShopcode(classtreeDomain.getClasstreeCode());
            }
            //后台二级分类信息校验
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())) {

                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getTwoClassifyCode(), rsResourceGoodsDomain.getTenantCode());
                if (null == classtreeDomain) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.twoClassifyCode", rsResourceGoodsDomain.getTwoClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getTwoClassifyCode() + "后台二级分类未维护全");
                }
                rsResourceGoodsDomain.setClasstreeShopname(classtreeDomain.getClasstreeCode());
            }



            HandleResult handleResult = new HandleResult();

            /*后台分类信息校验*/
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())
                    || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
                msg = checkClassTree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "后台分类未维护全");
                }
                // Uses non-short-circuit &, so every getter is evaluated. The name is only
                // prefixed when all four parts are present, for example "A/B/C" from oneClassify
                // A, twoClassify B and classtreeName C.
                if (StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassify())
                        & StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())
                        & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassify())
                        & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())
                ) {
                    rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsDomain.getOneClassify() + "/"
                            + rsResourceGoodsDomain.getTwoClassify() + "/" + rsResourceGoodsDomain.getClasstreeName());
                }
            }

            // 这里执行共通的signPosition处理逻辑
            handleSignPositionForGoods(rsResourceGoodsDomain, handleResult);


            /*校验商品详细信息*/
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            if (goodsDomain == null) {
                // 新加的产品 设置默认值
                if (rsResourceGoodsDomain.getGoodsNum() == null) {
                    // A new goods with no quantity or price gets 999 for each. Existing goods keep
                    // their stored values.
                    rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
                }
                if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                    rsResourceGoodsDomain.setPricesetNprice(new BigDecimal("999"));
                }
                // 不存在 则添加商品
                // 构建商品sku数据
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);

                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);

                try {
                    // 业务状态为1时走新的保存逻辑
                    if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
                        saveNewEsResourceGoodsDomain(rsResourceGoodsDomain);
                    } else {
                        saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                    }

                    // 更新产品投放数据的产品编码
                    if (StringUtils.isNotBlank(rsResourceGoodsDomain.getSignPosition())
                            && "1".equals(rsResourceGoodsDomain.getSignPosition())) {
                        // This runs after the goods is saved, so a failure here returns an error
                        // even though the goods row already exists.
                        boolean updateSuccess = updateProductCodeInEs(rsResourceGoodsDomain, handleResult.getTshflag());
                        if (!updateSuccess) {
                            logger.warn("Failed to update product code in ES for goodsNo: {}", rsResourceGoodsDomain.getGoodsNo());
                            return makeErrorReturn(rsResourceGoodsDomain.getGoodsNo(), "更新产品投放es失败");
                        }
                    }
                    // 更新旧商品的ES数据
                    logger.info("updateOldGoodsEsList  oldRsResourceGoodsDomain: {}", (null != handleResult.getOldRsResourceGoodsDomain()));
                    logger.info("updateOldGoodsEsList  oldSkuNoList: {}", JsonUtil.buildNormalBinder().toJson(handleResult.getOldSkuNoList()));

                    // Old goods ES data is refreshed only when both the old domain and a non-empty
                    // old SKU list were recorded.
                    if (null != handleResult.getOldRsResourceGoodsDomain()&&ListUtil.isNotEmpty(handleResult.getOldSkuNoList())) {
                        updateOldGoodsEsList(handleResult.getOldRsResourceGoodsDomain(), handleResult.getOldSkuNoList());
                    }
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                } catch (Exception e) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsSpu.rsResourceGoodsDomain.Exception", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain), e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
                }

            } else {
                try {
                    // 商品已存在且signPosition为2时更新商品基础信息
                    if (StringUtils.isNotBlank(rsResourceGoodsDomain.getSignPosition()) && "2".equals(rsResourceGoodsDomain.getSignPosition())) {
                        logger.info("Found goods with goodsCode: {}", goodsDomain.getGoodsCode());
                        // 构建更新资源货架域对象
                        RsResourceGoods updateDomain = buildUpdateResourceGoodsDomain(goodsDomain, rsResourceGoodsDomain, null);
                        boolean updateResult = updateResourceGoods(updateDomain);
                        if (!updateResult) {
                            logger.error("SKS.RsGoodsBaseService.saveGoodsEsList.updateResourceGoods.fail", JsonUtil.buildNormalBinder().toJson(updateDomain));
                            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品基础信息更新失败");
                        }
                    }
                    // Copies the incoming non-null fields onto the stored goods, so null incoming
                    // fields keep their stored values.
                    BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
                    //设置商品是可用的
                    goodsDomain.setIsDel(true);

                    RsSkuDomain rsSkuDomain = new RsSkuDomain();
                    makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);

                    if (StringUtils.isNotBlank(goodsDomain.getGoodsCode())) {
                        // The SKU is tied to the existing goods code so it is not saved under a
                        // new goods.
                        rsSkuDomain.setGoodsCode(goodsDomain.getGoodsCode());
                    }

                    saveOrUpdateSkuList(rsResourceGoodsDomain, goodsDomain, rsSkuDomain);
                    if (StringUtils.isNotBlank(rsResourceGoodsDomain.getSignPosition())
                            && "1".equals(rsResourceGoodsDomain.getSignPosition())) {
                        boolean updateSuccess = updateProductCodeInEs(rsResourceGoodsDomain, handleResult.getTshflag());
                        if (!updateSuccess) {
                            logger.warn("存货代码修改 Failed to update product code in ES for goodsNo: {}", rsResourceGoodsDomain.getGoodsNo());
                            return makeErrorReturn(rsResourceGoodsDomain.getGoodsNo(), "更新产品投放es失败");
                        }
                    }

                    logger.info("存货代码修改  oldRsResourceGoodsDomain: {}", (null != handleResult.getOldRsResourceGoodsDomain()));
                    logger.info("存货代码修改  oldSkuNoList: {}", JsonUtil.buildNormalBinder().toJson(handleResult.getOldSkuNoList()));

                    if (null != handleResult.getOldRsResourceGoodsDomain()&&ListUtil.isNotEmpty(handleResult.getOldSkuNoList())) {
                        updateOldGoodsEsList(handleResult.getOldRsResourceGoodsDomain(), handleResult.getOldSkuNoList());
                    }

                    return saveGoodsEsList(rsResourceGoodsDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsSpu", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
                }

            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.e", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.e1", e1);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e1.getMessage());
        }
    }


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

	/**
	 * Upserts one SKU keyed by skuEocode and tenantCode; spec values not yet stored for the goods
	 * code are saved first in both branches, then the SKU is updated or created.
	 */
	private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) throws Exception {
		//判断sku是否存在
		EditSkuDomain editSkuDomain = new EditSkuDomain();
		Map<String,Object> skuMapStr = new HashMap<String,Object>();
		skuMapStr.put("skuEocode", skuDomain.getSkuEocode());
		skuMapStr.put("tenantCode", skuDomain.getTenantCode());
		RsSkuReDomain rsSkuReDomain=querySkuPage(skuMapStr);
		RsSkuDomain rsSkuDomainNew = new RsSkuDomain();
		if(null != rsSkuReDomain){
			if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				paramsMap.put("specValueBillno", goodsDomain.getGoodsCode());
				paramsMap.put("tenantCode", goodsDomain.getTenantCode());
				// paramsMap is reused across iterations; specValueValue is overwritten each time,
				// so every query differs only in the value.
				for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
					paramsMap.put("specValueValue", rsSpecValueDomain.getSpecValueValue());
					// startRow 0 and rows 1 reduce the check to an existence test; a value is
					// queued only when no row matches the same goods code, tenant and value.
					paramsMap.put("startRow", 0);
					paramsMap.put("rows", 1);
					QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
					if (null == rsSpecValueReDomainQueryResult || !ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())) {
						rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
						rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
						rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
						rsSpecValueDomainList.add(rsSpecValueDomain);
					}
				}
				if (ListUtil.isNotEmpty(rsSpecValueDomainList)) {
					saveSpecValueList(rsSpecValueDomainList);
				}
			}
			// Captured before the copies so the transition checks below compare against the stored
			// state, not the merged one.
			Integer oldDataState = rsSkuReDomain.getDataState();
			try {
				// Order matters: the stored SKU is copied first and the incoming skuDomain second,
				// so non-null incoming fields win and null incoming fields keep the stored values.
				BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomain);
				BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuReDomain);
				BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, skuDomain);
				BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);
				editSkuDomain.setSkuEdit(false);
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3", e);
				throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList3", e);
			}
			// Read after the merge, so this is the incoming value when one was sent, otherwise the
			// stored one.
			Integer dataOpbillstate = rsSkuDomainNew.getDataOpbillstate();
			try {
				// Only three (dataOpbillstate, old dataState) pairs act: (1,2) and (1,0) store 0
				// and send a shelve call, (0,2) stores 1 and sends a sold-out call; every other
				// pair, including nulls, updates nothing.
				if (null != dataOpbillstate && dataOpbillstate.intValue() == 1 && null != oldDataState && oldDataState.intValue()==2) {
					rsSkuDomainNew.setDataOpbillstate(0);
					updateRsSkuDomainNew(rsSkuDomainNew);
					// The shelve and sold-out calls get the SKU as it was read before this update,
					// not rsSkuDomainNew.
					sendUpdateShelveBatchSku(rsSkuReDomain);

				}
				if (null != dataOpbillstate && dataOpbillstate.intValue() == 0 && null != oldDataState && oldDataState.intValue()==2) {
					rsSkuDomainNew.setDataOpbillstate(1);
					updateRsSkuDomainNew(rsSkuDomainNew);
					sendUpdateSoldOutBatchSku(rsSkuReDomain);
				}
				if (null != dataOpbillstate && dataOpbillstate.intValue() == 1
						&& null != oldDataState && oldDataState.intValue()==0) {
					rsSkuDomainNew.setDataOpbillstate(0);
					updateRsSkuDomainNew(rsSkuDomainNew);
					sendUpdateShelveBatchSku(rsSkuReDomain);
				}
			} catch (Exception e) {
				// The exception itself is not passed to this log call; only the old state and the
				// stored SKU are logged, and the cause goes into the ApiException.
				logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.update"+oldDataState, JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
				throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.update",  e);
			}
		}else{
			// Still holds the caller's value after the next lines reset it to 0, so the shelve
			// step after saving runs only when the caller sent 1.
			Integer dataOpbillstate = skuDomain.getDataOpbillstate();
			if (null != dataOpbillstate && dataOpbillstate.intValue() == 1) {
				skuDomain.setDataOpbillstate(0);
			}
			if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
				List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				paramsMap.put("specValueBillno", goodsDomain.getGoodsCode());
				paramsMap.put("tenantCode", goodsDomain.getTenantCode());
				for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
					paramsMap.put("specValueValue", rsSpecValueDomain.getSpecValueValue());
					paramsMap.put("startRow", 0);
					paramsMap.put("rows", 1);
					QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
					if (null == rsSpecValueReDomainQueryResult || !ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())) {
						rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
						rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
						rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
						rsSpecValueDomainList.add(rsSpecValueDomain);
					}
				}
				if (ListUtil.isNotEmpty(rsSpecValueDomainList)) {
					saveSpecValueList(rsSpecValueDomainList);
				}
			}
			try {
				skuDomain.setGoodsCode(goodsDomain.getGoodsCode());
				skuDomain.setSpuCode(goodsDomain.getSpuCode());
				saveRsSkuDomain(skuDomain);
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList5。updateEsResourceGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsDomain), e);
				throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList5。updateEsResourceGoodsDomain",  e);
			}
			// After saving, the SKU is re-read, and the shelve call is sent only if its stored
			// dataOpbillstate is 0; a missing row throws, and any other state is only logged.
			if (null != dataOpbillstate && dataOpbillstate.intValue() == 1) {
				Map<String, Object> skuMap = new HashMap<String, Object>();
				skuMap.put("skuEocode", skuDomain.getSkuEocode());
				skuMap.put("tenantCode", skuDomain.getTenantCode());
				RsSkuReDomain rsSkuReDomain1 = querySkuPage(skuMap);
				if (null == rsSkuReDomain1) {
					logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList5.rsSkuReDomain", skuMap);
					throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList55.rsSkuReDomain");
				}
				// getDataOpbillstate() is unboxed here, so a stored null state throws a
				// NullPointerException instead of reaching the else branch.
				if (null != rsSkuReDomain1 && rsSkuReDomain1.getDataOpbillstate().intValue() == 0){
					try {
						sendUpdateShelveBatchSku(rsSkuReDomain1);
					} catch (Exception e) {
						logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
						throw new ApiException("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku", e);
					}
				}else{
					logger.error("SKS.RsGoodsBaseService.saveOrUpdateSkuList3.sendUpdateShelveBatchSku.dataOpbillstate.sku", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
				}
			}
		}
	}

	/**
	 * 查询规格组，新增规格
	 * @param rsResourceGoodsDomain
	 */
	private void makeGoodsSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
		// With no group under this pntreeCode, one group named "默认" is created and every spec is
		// created under it; with several groups, each spec is processed per group, and the last
		// group's codes remain on the spec value.
		List<RsSpecGroupDomain> list = this.getRsSpecGroupByPntreeCode(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getTenantCode());
		//规格组不存在
		if(ListUtil.isEmpty(list)){
			//默认组名
			String specGroupCode = saveRsSpecGroup("默认", rsResourceGoodsDomain.getTenantCode());
			//新增规格
			rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
				String specCode = saveRsSpec(specGroupCode, s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
				s.setSpecCode(specCode);
				s.setSpecGroupCode(specGroupCode);
				s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
			});
		} else {
			//规格组已存在查询规格组下是否存在规格，不存在就新增
			list.stream().forEach(g -> {
				rsResourceGoodsDomain.getRsSpecValueDomainList().stream().forEach(s -> {
					QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
					if(rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
						String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsResourceGoodsDomain.getTenantCode());
						s.setSpecCode(specCode);
					} else {
						// When several specs match, the first returned spec code is used.
						s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
					}
					s.setSpecGroupCode(g.getSpecGroupCode());
					s.setTenantCode(rsResourceGoodsDomain.getTenantCode());
				});
			});
		}
	}


	/**
	 * 查询规格组，新增规格和属性值
	 * @param rsResourceGoodsDomain
	 */
	private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain){
		// A null goods domain is a no-op; a failed group save returns after logging, so no specs
		// or options are added.
		if(null == rsResourceGoodsDomain){
			return ;
		}
		String tenantCode = rsResourceGoodsDomain.getTenantCode();
		Map<String, Object> specGroupMap = new HashMap<String, Object>();
		Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
		specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
		specGroupMapStr.put("tenantCode", tenantCode);
		specGroupMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		SupQueryResult<RsSpecGroupDomain> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap,RsSpecGroupDomain.class);
		if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
			// Only the first returned group is used, even when several match this pntreeCode and
			// tenant.
			RsSpecGroupDomain rsSpecGroup = supQueryResult.getList().get(0);
			rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
			makeRsSpecDomain(rsResourceGoodsDomain,rsSpecGroup.getSpecGroupCode());
		}else{
			//新增规格组
			Map<String,Object> mapStr = new HashMap<String,Object>();
			RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
			rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
			rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
			rsSpecGroupDomain.setTenantCode(tenantCode);
			mapStr.put("rsSpecGroupDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
			String specGroupCode =  (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecGroup",mapStr);
			if (StringUtils.isBlank(specGroupCode)) {
				logger.error("SKS.RsGoodsBaseService.makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！rsSpecGroupDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
				return;
			}
			makeRsSpecDomain(rsResourceGoodsDomain,specGroupCode);
		}
	}


	/**
	 * Finds or creates the spec option for specCode and name, then appends one spec value (type
	 * "0") built from it to the goods' spec value list.
	 */
	public void checkrsSpecOption(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode,String specCode,String specOptionName,String tenantCode,String specName){
		Map<String, Object> map2 = new HashMap<String, Object>();
		Map<String, Object> specOpMap = new HashMap<String, Object>();
		map2.put("specCode",specCode);
		map2.put("specOptionName",specOptionName);
		map2.put("tenantCode",tenantCode);
		specOpMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(map2));
		List<RsSpecValueDomain> rsSpecValuenList = new ArrayList<>();
		RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
		List<RsSpecOption> specOpList = getQueryResutl("rs.spec.querySpecOptionPage", specOpMap, RsSpecOption.class).getList();
		RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
		// A newly saved option is not re-read: the value is built from the locally filled domain,
		// so specOptionCode is not on it.
		if (ListUtil.isEmpty(specOpList)) {
			rsSpecOptionDomain.setSpecGroupCode(specGroupCode);
			rsSpecOptionDomain.setSpecCode(specCode);
			rsSpecOptionDomain.setSpecOptionName(specOptionName);
			rsSpecOptionDomain.setTenantCode(tenantCode);
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("rsSpecOptionDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
			try {
				String specOptionCode = internalInvoke("rs.spec.saveSpecOption",map);
				if (StringUtils.isBlank(specOptionCode)) {
					logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.specOptionCode","specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
					// Save failures and blank codes return after logging, so no spec value is
					// appended for this option.
					return;
				}
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
				return;
			}
		} else {
			try {
				// Only the first existing option is copied when the name matches more than one.
				BeanUtils.copyAllPropertys(rsSpecOptionDomain, specOpList.get(0));
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败1",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
				return;
			}
		}
		try {
			BeanUtils.copyAllPropertys(rsSpecValue, rsSpecOptionDomain);
			rsSpecValue.setSpecValueValue(specOptionName);
			rsSpecValue.setSpecName(specName);
			rsSpecValue.setSpecValueType("0");
			rsSpecValue.setTenantCode(tenantCode);
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.checkrsSpecOption.新增规格属性值失败2",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
			e.printStackTrace();
		}
		rsSpecValuenList.add(rsSpecValue);
		// An empty existing list is replaced by a new one instead of appended to.
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
			rsResourceGoodsDomain.getRsSpecValueDomainList().addAll(rsSpecValuenList);
		}else{
			rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValuenList);
		}
	}
	/**
	 * Sets every spec to specGroupCode, creates missing specs, and adds a spec value per non-null
	 * option; a blank code from a spec save stops the whole loop, so later specs are skipped.
	 */
	public void makeRsSpecDomain(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode){
		if(null == rsResourceGoodsDomain || StringUtils.isEmpty(specGroupCode) ){
			logger.error("SKS.RsGoodsBaseService.makeRsSpecDomain","isnull");
			return ;
		}
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecDomainList())){
			for (RsSpecDomain rsSpecDomain : rsResourceGoodsDomain.getRsSpecDomainList()){
				rsSpecDomain.setSpecGroupCode(specGroupCode);
				QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecName(),rsResourceGoodsDomain.getTenantCode());
				if(rsSpecDomainQueryResult == null || ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
					String specCode = saveRsSpec(rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecName(), rsResourceGoodsDomain.getTenantCode());
					if (StringUtils.isBlank(specCode)) {
						logger.error("SKS.RsGoodsBaseService.makeRsSpecDomain.checkGoods.saveSpec", "specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
						return;
					}
					if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
						for (RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()){
							if(null == rsSpecOptionDomain )
								continue;
							checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),specCode,rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
						}
					}
				} else {
					// For an existing spec the code is stored on the spec domain; for a newly
					// saved one it is only passed to the options and never set on rsSpecDomain.
					rsSpecDomain.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
					if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
						for (RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()){
							if(null == rsSpecOptionDomain )
								continue;
							checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecCode(),rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
						}
					}
				}
			}
		}
	}

	/**
	 * 根据标准类目下的规格组，自动添加sku属性
	 * @param rsSkuDomain
	 */
	private void makeSkuSpec(RsSkuDomain rsSkuDomain) {
		// Unlike makeGoodsSpec, no group is created here; an empty list leaves the SKU's specs
		// untouched, and with several groups the last group's codes win.
		List<RsSpecGroupDomain> list = this.getRsSpecGroupByPntreeCode(rsSkuDomain.getPntreeCode(), rsSkuDomain.getTenantCode());
		//规格组
		list.stream().forEach(g -> {
			//规格
			rsSkuDomain.getSpecList().stream().forEach(s -> {
				QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
				//已存在的规格
				if(rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
					s.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
				} else {
					//不存在的规格新增
					String specCode = saveRsSpec(g.getSpecGroupCode(), s.getSpecName(), rsSkuDomain.getTenantCode());
					s.setSpecCode(specCode);
				}
				s.setSpecGroupCode(g.getSpecGroupCode());
				s.setTenantCode(rsSkuDomain.getTenantCode());
			});
		});
	}

	/**
	 * Returns an empty string when the category is found and a message otherwise. On success, the
	 * domain's code and name are replaced with the stored values, so later steps see canonical
	 * codes.
	 */
	private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
		RsPntreeDomain rsPntreeDomain = getRsPntreeByCodeOrName(rsResourceGoodsDomain.getPntreeCode(), rsResourceGoodsDomain.getPntreeName(), rsResourceGoodsDomain.getTenantCode());
		if (rsPntreeDomain != null) {
			rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
			rsResourceGoodsDomain.setPntreeName(rsPntreeDomain.getPntreeName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkPntree", "商品品类未维护全==" + rsResourceGoodsDomain.getPntreeCode() + "---" + rsResourceGoodsDomain.getPntreeName());
			return "商品品类未维护全！";
		}
		return "";
	}

	private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
		RsBrandDomain rsBrandDomain = null;
		// A blank brand code skips the lookup and falls through to the not-found message. A brand
		// name alone is never used for matching.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
			rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
		}
		if (rsBrandDomain != null) {
			rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
			rsResourceGoodsDomain.setBrandName(rsBrandDomain.getBrandName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkBrand", "品牌未维护全==" + rsResourceGoodsDomain.getBrandCode() + "---" + rsResourceGoodsDomain.getBrandName());
			return "品牌未维护全！";
		}
		return "";
	}

	private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
		Map<String, Object> map = new HashMap<>();
		// With no classtree code, the query is filtered by tenant only. The first classtree of
		// that tenant is then taken, so a blank code never fails this check.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
			map.put("classtreeEocode", rsResourceGoodsDomain.getClasstreeCode());
		}
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		QueryResult<RsClasstreeDomain> queryResult = queryRsClasstreePage(map);
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
			rsResourceGoodsDomain.setClasstreeName(queryResult.getList().get(0).getClasstreeName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkClassTree", "后台分类未维护全==" + rsResourceGoodsDomain.getClasstreeCode() + "---" + rsResourceGoodsDomain.getClasstreeName());
			return "后台分类未维护全！";
		}
		return "";
	}

	private String checkClassTreeShop(RsResourceGoodsDomain rsResourceGoodsDomain) {
		Map<String, Object> map = new HashMap<>();
		// Both filters are optional. If both are blank, any goods class of the tenant matches, and
		// the first one returned is applied.
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopcode())) {
			map.put("goodsClassCode", rsResourceGoodsDomain.getClasstreeShopcode());
		}
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeShopname())) {
			map.put("goodsClassName", rsResourceGoodsDomain.getClasstreeShopname());
		}
		map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		QueryResult<RsGoodsClassDomain> queryResult = queryRsGoodsClassPage(map);
		if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
			rsResourceGoodsDomain.setClasstreeShopcode(queryResult.getList().get(0).getGoodsClassCode());
			rsResourceGoodsDomain.setClasstreeShopname(queryResult.getList().get(0).getGoodsClassName());
		} else {
			logger.error("SKS.RsGoodsBaseService.checkClassTreeShop", "前台分类未维护全==" + rsResourceGoodsDomain.getClasstreeShopcode() + "---" + rsResourceGoodsDomain.getClasstreeShopname());
			return "前台分类未维护全！";
		}
		return "";
	}

	/**
	 * goodsNo takes precedence over goodsEocode. If both are blank, the query is limited only by
	 * class and tenant and returns an arbitrary first row. Paging is capped to a single row.
	 */
	private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
			paramsMap.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
		} else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())) {
			paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
		}
		paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
		paramsMap.put("startRow", 0);
		paramsMap.put("rows", 1);
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		}
		return null;
	}

	@Override
	public String sendSaveExSku(RsSkuDomain rsSkuDomain) {
		if (rsSkuDomain == null) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExSku.rsSkuDomain");
			return "error";
		}
		//数据校验
		String msg = GoodsParamCheckUtils.checkSkuParam(rsSkuDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.msg");
			return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExGoods.msg", msg);
		}
		//获取商品信息
		RsResourceGoodsReDomain goodsDomain = checkResourceGoodsBySku(rsSkuDomain);
		if (goodsDomain == null) {
			return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExSku.msg", "商品不存在，不可保存sku信息");
		}
		RsSkuDomain skuDomain = new RsSkuDomain();
		try {
			// Goods fields are copied first and the incoming SKU second, so any non-null SKU field
			// overrides the goods value and null SKU fields leave the goods value in place.
			BeanUtils.copyAllPropertysNotNull(skuDomain, goodsDomain);
			BeanUtils.copyAllPropertysNotNull(skuDomain, rsSkuDomain);
		} catch (Exception e) {
			this.logger.debug("SKS.RsGoodsBaseService.receiveSaveResourceGoods", e);
		}
		makeSkuSpec(skuDomain);
		// The SKU quantity and price are taken from the request, not from the merged copy, and
		// missing values become zero. The built skuDomain is never saved here, and "success" is
		// returned regardless.
		skuDomain.setGoodsNum(rsSkuDomain.getGoodsNum() == null ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum());
		skuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice() == null ? BigDecimal.ZERO : rsSkuDomain.getPricesetNprice());
		return "success";
	}

	/**
	 * Unlike checkResourceGoods, this query always filters by goodsEocode, even when it is null,
	 * and sets no row limit. Only the first row is used.
	 */
	private RsResourceGoodsReDomain checkResourceGoodsBySku(RsSkuDomain rsSkuDomain) {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("goodsClass", rsSkuDomain.getGoodsClass());
		paramsMap.put("goodsEocode", rsSkuDomain.getGoodsEocode());
		paramsMap.put("tenantCode", rsSkuDomain.getTenantCode());
		paramsMap.put("children", "true");
		QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = queryRsResourceGoodsPage(paramsMap);
		if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
			return rsResourceGoodsDomainQueryResult.getList().get(0);
		}
		return null;
	}

	/**
	 * Collapses an empty result to null, so callers only need a single null check.
	 */
	private QueryResult<RsSpecValueReDomain> checkSpecValue(Map<String, Object> paramsMap) {
		QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = querySpecValuePage(paramsMap);
		if (rsSpecValueReDomainQueryResult != null && !ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())) {
			return rsSpecValueReDomainQueryResult;
		}
		return null;
	}

	@Override
	public String sendSaveExClass(Map<String, Object> resStream) {
		// The whole request is logged at error level on every call.
		logger.error("SKS.RsGoodsBaseService.sendSaveExClass.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.rsBrandDomainisnull");
			return makeErrorReturn(null, "数据为空");
		}

		// The map is round-tripped through JSON to bind it onto the domain type, so unknown keys
		// are handled by the binder rather than by this code.
		RsClasstreeDomain rsClasstreeDomain = (RsClasstreeDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsClasstreeDomain.class);
		//数据校验
		String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.msg");
			return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), msg);
		}
		UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsClasstreeDomain.getTenantCode());
		if (null == umUserinfoDomainBean) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.umUserinfoDomainBean");
			return makeErrorReturn(null, "数据为误");
		}
		String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
		rsClasstreeDomain.setMemberCode(userinfoCode);
		// An empty classtree type defaults to "0".
		if (StringUtils.isEmpty(rsClasstreeDomain.getClasstreeType())) {
			rsClasstreeDomain.setClasstreeType("0");
		}
		// A parent code of "-1" marks a root node and is stored as-is. Any other value is treated
		// as an external code and replaced with the parent's internal code, so the parent must be
		// synced first.
		if (!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
			//获取上级分类
			RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(), rsClasstreeDomain.getTenantCode());
			if (classtreeDomain == null) {
				return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), "上级分类不存在！");
			}
			rsClasstreeDomain.setClasstreeParentcode(classtreeDomain.getClasstreeCode());
		}
		//获取分类对象 若不存在则新增，若存在则更新
		RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(), rsClasstreeDomain.getTenantCode());
		try {
			if (classtreeDomain == null) {
				String code = saveRsClasstree(rsClasstreeDomain);
				if (StringUtils.isNotBlank(code)) {
					// The success payload carries the external code, not the generated code
					// returned by the save.
					return makeSuccessReturn(rsClasstreeDomain.getClasstreeEocode());
				} else {
					logger.error("SKS.RsGoodsBaseService.sendSaveExClass.rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
					return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), "数据" + rsClasstreeDomain.getClasstreeEocode() + "报存异常");
				}
			} else {
				rsClasstreeDomain.setClasstreeId(classtreeDomain.getClasstreeId());
				updateRsClasstree(rsClasstreeDomain);
				return makeSuccessReturn(classtreeDomain.getClasstreeEocode());
			}
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExClass.e", e);
			return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), e.getErrMsg());
		} catch (Exception e1) {
			// This log key names sendSaveExBrand even though the exception comes from the
			// classtree save.
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.e1", e1);
			return makeErrorReturn(rsClasstreeDomain.getClasstreeEocode(), e1.getMessage());
		}

	}

	@Override
	public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
		if (rsGoodsClassDomain == null) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsClass.rsGoodsClassDomain");
			return "error";
		}
		//数据校验
		String msg = GoodsParamCheckUtils.checkClasstreeShopParam(rsGoodsClassDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExGoodsClass.msg");
			return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExClass.msg", msg);
		}
		// This follows the same "-1" root rule as classtrees, so the parent goods class must
		// already exist.
		if (!"-1".equals(rsGoodsClassDomain.getGoodsClassParentcode())) {
			//获取上级分类
			RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassParentcode(), rsGoodsClassDomain.getTenantCode());
			if (goodsClassDomain == null) {
				return makeErrorReturn("SKS.RsGoodsBaseService.sendSaveExClass.msg", "上级分类不存在！");
			}
			rsGoodsClassDomain.setGoodsClassParentcode(goodsClassDomain.getGoodsClassCode());
		}
		//获取分类对象 若不存在则新增
		RsGoodsClassDomain goodsClassDomain = getRsGoodsClassByCode(rsGoodsClassDomain.getGoodsClassEocode(), rsGoodsClassDomain.getTenantCode());
		// This is insert-only. An existing goods class is left unchanged, and its internal code is
		// returned.
		if (goodsClassDomain == null) {
			String code = saveRsGoodsClass(rsGoodsClassDomain);
			// The code returned by the save is passed through even if blank; no error is raised
			// for it.
			return makeSuccessReturn(code);
		} else {
			return makeSuccessReturn(goodsClassDomain.getGoodsClassCode());
		}
	}

	@Override
	public String sendSaveExBrand(Map<String, Object> resStream) {
		logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.rsBrandDomainisnull");
			return makeErrorReturn(null, "数据为空");
		}
		RsBrandDomain rsBrandDomain = (RsBrandDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsBrandDomain.class);
		//数据校验
		String msg = GoodsParamCheckUtils.checkBrandParam(rsBrandDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.msg");
			return makeErrorReturn(rsBrandDomain.getBrandEocode(), msg);
		}
		UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsBrandDomain.getTenantCode());
		if (null == umUserinfoDomainBean) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.umUserinfoDomainBean");
			return makeErrorReturn(null, "数据为误");
		}
		String userinfoCode = umUserinfoDomainBean.getUserinfoCode();
		rsBrandDomain.setMemberCode(userinfoCode);

		//获取品牌对象 若不存在则新增，若存在则更新
		try {
			RsBrandDomain brandDomain = getBrandByEocode(rsBrandDomain.getBrandEocode(), rsBrandDomain.getTenantCode());
			if (brandDomain == null) {
				String code = saveRsBrand(rsBrandDomain);
				if (StringUtils.isNotBlank(code)) {
					// On insert, the external code is returned. On update, the internal brand code
					// is returned, so callers get different identifiers for the two outcomes.
					return makeSuccessReturn(rsBrandDomain.getBrandEocode());
				} else {
					logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
					return makeErrorReturn(rsBrandDomain.getBrandEocode(), "数据" + rsBrandDomain.getBrandEocode() + "异常");
				}
			} else {
				rsBrandDomain.setBrandId(brandDomain.getBrandId());
				updateBrand(rsBrandDomain);
				return makeSuccessReturn(brandDomain.getBrandCode());
			}
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.e", e);
			return makeErrorReturn(rsBrandDomain.getBrandEocode(), e.getErrMsg());
		} catch (Exception e1) {
			logger.error("SKS.RsGoodsBaseService.sendSaveExBrand.e1", e1);
			return makeErrorReturn(rsBrandDomain.getBrandEocode(), e1.getMessage());
		}
	}

	@Override
	public String sendDeleteExBrand(String brandEocode, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.map", JsonUtil.buildNormalBinder().toJson(brandEocode));
		// A blank but non-empty brandEocode passes this check. A blank tenantCode does not.
		if (StringUtils.isEmpty(brandEocode) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		RsBrandDomain rsBrandDomain = getBrandByEocode(brandEocode, tenantCode);
		if (null == rsBrandDomain) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.msg" + brandEocode);
			return makeErrorReturn(brandEocode, "品牌不存在");
		}
		try {
			// The delete uses the internal brand code found by the lookup, but the external code
			// is what gets reported back.
			sendDeleteBrand(rsBrandDomain.getBrandCode(), rsBrandDomain.getTenantCode());
			return makeSuccessReturn(brandEocode);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.e", e);
			return makeErrorReturn(brandEocode, e.getErrMsg());
		} catch (Exception e1) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteExBrand.e1", e1);
			return makeErrorReturn(brandEocode, e1.getMessage());
		}
	}


    /**
     * 保存或更新单品编码
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateSkuOne(Map<String, Object> resStream, String tenantCode) {
        // Incoming payloads are logged at error level so every call is recorded, whatever the log
        // threshold.
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // The map is round-tripped through JSON to bind it onto the domain type. The tenant
            // comes from the payload here, not from the tenantCode argument, which is only checked
            // for blank.
            RsSkuOneDomain rsSkuOneDomain = (RsSkuOneDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsSkuOneDomain.class);
            String msg = checkMap(rsSkuOneDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.msg");
                // Validation failures echo back the caller's skuOneCode, because it has not been
                // cleared yet at this point.
                return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), msg);
            }
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("skuOneValueno", rsSkuOneDomain.getSkuOneCode());
                map.put("tenantCode", rsSkuOneDomain.getTenantCode());
                rsSkuOneDomain.setSkuOneValueno(rsSkuOneDomain.getSkuOneCode());
                //根据单品编码skuOneValueno查询单品信息
                RsSkuOneDomain rsSkuOneDomain1 = querySkuOnePage(map);
                //接口传入的skuOneCode是单品编码，先清空
                rsSkuOneDomain.setSkuOneCode(null);
                // An existing single item with the same value number and tenant reuses its
                // internal code, so the call updates it instead of creating a duplicate.
                if (null != rsSkuOneDomain1) {
                    //如果存在，赋值已有的单品编码
                    rsSkuOneDomain.setSkuOneCode(rsSkuOneDomain1.getSkuOneCode());
                }
                saveOrUpdateSkuOneAndSkuOneList(rsSkuOneDomain);
                //成功
                return makeSuccessReturn(rsSkuOneDomain.getSkuOneCode());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.e", e);
                return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.e1", e);
                return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), e.getMessage());
            }
        }
    }


    /**
     * 删除单品编码
     *
     * @param skuOneCode
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteSkuOne(String skuOneCode, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.map", JsonUtil.buildNormalBinder().toJson(skuOneCode));
        if (StringUtils.isEmpty(skuOneCode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // Lookup is by code within the tenant, and deletion is by the internal id of the
            // record found.
            RsSkuOneReDomain skuOneByCode = getSkuOneByCode(skuOneCode, tenantCode);
            if (null == skuOneByCode) {
                logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.msg" + skuOneCode);
                return makeErrorReturn(skuOneCode, "箱包数不存在");
            }
            try {
                deleteSkuOne(skuOneByCode.getSkuOneId());
                return makeSuccessReturn(skuOneCode);
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.e", e);
                return makeErrorReturn(skuOneCode, e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.e1", e);
                return makeErrorReturn(skuOneCode, e.getMessage());
            }
        }
    }

    /**
     * 商品小类投放
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateProdsmallOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // This list is shared by whichever branch runs, and each branch adds exactly one es
        // message to it.
        List<StoreDomain> storeDomainList=new ArrayList<>();
        Long currentTime = System.currentTimeMillis();
        SksSourceProdsmallDomain sksSourceProdsmallDomain = (SksSourceProdsmallDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceProdsmallDomain.class);
        // The tenant argument overrides any tenantCode in the payload before validation and
        // lookup.
        sksSourceProdsmallDomain.setTenantCode(tenantCode);
        String msg = sksSourceProdsmallService.checkMap(sksSourceProdsmallDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.msg");
            return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), msg);
        }
        // An existing record for the tenant and requestid selects the update branch; otherwise a
        // new record is inserted.
        SksSourceProdsmall sksSourceProdsmall = sksSourceProdsmallService.getsourceProdsmallByCode(sksSourceProdsmallDomain.getTenantCode(), sksSourceProdsmallDomain.getRequestid());

        if (null == sksSourceProdsmall) {
            try {
                //投放形式
                String throwtype32 = this.convertThrowtype(sksSourceProdsmallDomain.getThrowtype());
                // throwtype is converted only when the record is new; the stored row keeps the
                // converted value from then on.
                sksSourceProdsmallDomain.setThrowtype(throwtype32);
                //商品小类编码
                RsClasstreeDomain rsClasstreeByCode = this.getRsClasstreeByCode(sksSourceProdsmallDomain.getProdid(), tenantCode);
                // A prodid with no matching class tree node is rejected before anything is saved.
                if (null == rsClasstreeByCode) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.rsClasstreeByCode" + sksSourceProdsmallDomain.getProdid());
                    return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "该商品分类不存在");
                }
                sksSourceProdsmallDomain.setProdsmallcode(rsClasstreeByCode.getClasstreeCode());
                //投放层级
                if (StringUtils.isNotBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //门店
                    sksSourceProdsmallDomain.setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdsmallDomain.getProvince())) {
                    //省
                    sksSourceProdsmallDomain.setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //全国
                    sksSourceProdsmallDomain.setMemo("3");
                }

                
                // The es document is sent only when save returns a non-blank code; a blank code
                // still returns success without any es write.
                String code = sksSourceProdsmallService.savesourceProdsmall(sksSourceProdsmallDomain);
                if (StringUtils.isNotBlank(code)) {
                    //组装es报文
                    StoreDomain storeDomain=new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("prodsmall");
                    storeDomain.setRequestType("insert");
                    // The es document is built from the domain after throwtype, prodsmallcode and
                    // memo are set, so es sees the converted values rather than the raw request.
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallDomain));
                    storeDomainList.add(storeDomain);
                    //发送es报文
                    boolean flag=sendEsList(storeDomainList);
                    if(!flag){

                        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "存储es失败");
                    }
                }
                return makeSuccessReturn(sksSourceProdsmallDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e", e);
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e1", e);
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getMessage());
            }
        } else {
            try {
                String id = sksSourceProdsmall.getId();
                sksSourceProdsmallDomain.setId(id);
                // On update, the stored throwtype is kept and the incoming throwtype is ignored,
                // so the conversion done on insert is never applied a second time.
                sksSourceProdsmallDomain.setThrowtype(sksSourceProdsmall.getThrowtype());
                //商品分类
                String prodid = sksSourceProdsmallDomain.getProdid();
                RsClasstreeDomain rsClasstreeByCode = this.getRsClasstreeByCode(prodid, tenantCode);
                if (null == rsClasstreeByCode) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.rsClasstreeByCode!!!" + sksSourceProdsmallDomain.getProdid());
                    return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "该商品分类不存在");
                }
                sksSourceProdsmallDomain.setProdsmallcode(rsClasstreeByCode.getClasstreeCode());
                //投放层级
                if (StringUtils.isNotBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //门店
                    sksSourceProdsmallDomain.setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdsmallDomain.getProvince())) {
                    //省
                    sksSourceProdsmallDomain.setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //全国
                    sksSourceProdsmallDomain.setMemo("3");
                }

                // This is the same object as sksSourceProdsmallDomain, not a copy, so converting
                // createdate here also changes the value later passed to updatesourceProdsmall.
                SksSourceProdsmallDomain sksSourceProdsmallEsDomain=sksSourceProdsmallDomain;
                //如果es请求报文有创建时间则转下格式
                if(StringUtils.isNotBlank(sksSourceProdsmallEsDomain.getCreatedate())){
                    sksSourceProdsmallEsDomain.setCreatedate(convertToDateString(sksSourceProdsmallEsDomain.getCreatedate()));
                }

                //判断es中是否有数据存在
                ReturnBean returnBean= makeEsList(sksSourceProdsmallDomain.getRequestid(),sksSourceProdsmallDomain.getTenantCode(),"skuprod");
                if(null !=returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())){
                    StoreDomain storeDomain=new StoreDomain();
                    storeDomain.setBizId(sksSourceProdsmallDomain.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("prodsmall");
                    storeDomain.setRequestType("update");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallEsDomain));
                    storeDomainList.add(storeDomain);
                    //发送es报文
                    boolean flag=sendEsList(storeDomainList);
                    if(!flag){

                        logger.error("SKS.RsGoodsBaseService.update.sendSaveOrUpdateProdsmallOne.flag",JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "更新es失败");
                    }
                }else{
                    StoreDomain storeDomain=new StoreDomain();
                    storeDomain.setBizId(sksSourceProdsmallDomain.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("prodsmall");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallEsDomain));
                    storeDomainList.add(storeDomain);
                    //发送es报文
                    boolean flag=sendEsList(storeDomainList);
                    if(!flag){
                        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.flag",JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "存储es失败");
                    }
                }
                // The database update runs only after the es insert or update has succeeded; an es
                // failure returns early and leaves the stored row unchanged.
                sksSourceProdsmallService.updatesourceProdsmall(sksSourceProdsmallDomain);
                return makeSuccessReturn(sksSourceProdsmallDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e", JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallDomain));
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e1" + JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallDomain), e);
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getMessage());
            }
        }

    }

    /**
     * 删除商品小类
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteProdsmallOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.requestid", requestid);
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // A missing record returns an error without sending any es delete.
            SksSourceProdsmall sksSourceProdsmall = sksSourceProdsmallService.getsourceProdsmallByCode(tenantCode, requestid);
            if (null == sksSourceProdsmall) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.msg" + sksSourceProdsmall);
                return makeErrorReturn(requestid, "产品小类投放信息不存在");
            }
            try {
                List<StoreDomain> storeDomainList = new ArrayList<>();
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setRequestType("delete");
                storeDomain.setBizType("prodsmall");
                storeDomain.setTenantCode(tenantCode);
                storeDomain.setBizId(requestid);
                storeDomainList.add(storeDomain);
                //发送es报文
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {

                    logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.", "tenantCode" + tenantCode + "requestid" + requestid);
                }
                // Unlike the save path, a failed es delete is only logged: the row is still
                // deleted and success is returned, so es can keep a record the database no longer
                // has.
                sksSourceProdsmallService.deletesourceProdsmall(sksSourceProdsmall.getId());
                return makeSuccessReturn(sksSourceProdsmall.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.e", e);
                return makeErrorReturn(sksSourceProdsmall.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.e1", e);
                return makeErrorReturn(sksSourceProdsmall.getRequestid(), e.getMessage());
            }
        }
    }

    /**
     * 利润中心
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateProfitcenterOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            SksSourceProfitcenterDomain sksSourceProfitcenterDomain = (SksSourceProfitcenterDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceProfitcenterDomain.class);
            // The tenant argument overrides any tenant in the payload.
            sksSourceProfitcenterDomain.setTenantCode(tenantCode);
            String msg = sksSourceProfitcenterService.checkMap(sksSourceProfitcenterDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.msg");
                return makeErrorReturn(sksSourceProfitcenterDomain.getRequestid(), msg);
            }
            try {
                // Whether to insert or update is decided inside the service, not in this class.
                sksSourceProfitcenterService.saveOrUpdateProfitcenterOne(sksSourceProfitcenterDomain);
                return makeSuccessReturn(sksSourceProfitcenterDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.e", e);
                return makeErrorReturn(sksSourceProfitcenterDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.e1", e);
                return makeErrorReturn(sksSourceProfitcenterDomain.getRequestid(), e.getMessage());
            }
        }
    }

    /**
     * 删除利润中心
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteProfitcenterOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.requestid", requestid);
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // Only the database row is removed here; there is no es message for profit centers.
            SksSourceProfitcenter sksSourceProfitcenter = sksSourceProfitcenterService.getsourceProfitcenterByCode(tenantCode, requestid);
            if (null == sksSourceProfitcenter) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.msg" + sksSourceProfitcenter);
                return makeErrorReturn(requestid, "利润中心信息不存在");
            }
            try {
                sksSourceProfitcenterService.deletesourceProfitcenter(sksSourceProfitcenter.getId());
                return makeSuccessReturn(sksSourceProfitcenter.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.e", e);
                return makeErrorReturn(sksSourceProfitcenter.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.e1", e);
                return makeErrorReturn(sksSourceProfitcenter.getRequestid(), e.getMessage());
            }
        }
    }

    /**
     * 选品下发
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateSelectitemOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            SksSourceSelectitemDomain sksSourceSelectitemDomain = (SksSourceSelectitemDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceSelectitemDomain.class);
            // The tenant argument overrides any tenant in the payload before validation.
            sksSourceSelectitemDomain.setTenantCode(tenantCode);
            String msg = sksSourceSelectitemService.checkMap(sksSourceSelectitemDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.msg");
                return makeErrorReturn(sksSourceSelectitemDomain.getRequestid(), msg);
            }
            try {
                sksSourceSelectitemService.saveOrUpdateSelectitemOne(sksSourceSelectitemDomain);
                return makeSuccessReturn(sksSourceSelectitemDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.e", e);
                return makeErrorReturn(sksSourceSelectitemDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.e1", e);
                return makeErrorReturn(sksSourceSelectitemDomain.getRequestid(), e.getMessage());
            }
        }
    }

    @Override
    public String sendDeleteSelectitemOne(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.requestid", requestid);

        // requestid is only checked for emptiness, while tenantCode must also be non-blank. Either
        // failing returns an error with a null requestid.
        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The row is looked up by tenant and requestid. The delete then uses the stored id, so a
        // requestid from another tenant reports not found.
        SksSourceSelectitem sksSourceSelectitem = sksSourceSelectitemService.getsourceSelectitemByCode(tenantCode, requestid);
        if(null == sksSourceSelectitem)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.msg" + sksSourceSelectitem);
            return makeErrorReturn(requestid, "状态库信息不存在");
        }

        try {
            // ApiException is caught before Exception so that its own error message, getErrMsg,
            // reaches the caller.
            sksSourceSelectitemService.deletesourceSelectitem(sksSourceSelectitem.getId());
            return makeSuccessReturn(sksSourceSelectitem.getRequestid());
        }
        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.e", e);
            return makeErrorReturn(sksSourceSelectitem.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitemOne.e1", e);
            return makeErrorReturn(sksSourceSelectitem.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateSelectitem1One(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // Re-serialising the map to JSON and binding it to the domain type lets the JSON binder
        // map field names. The tenant code is then forced from the argument, overriding any tenant
        // value in the payload.
        SksSourceSelectitem1Domain sksSourceSelectitem1Domain = (SksSourceSelectitem1Domain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceSelectitem1Domain.class);
        sksSourceSelectitem1Domain.setTenantCode(tenantCode);

        // Validation is delegated to the selectitem1 service. A non-blank message aborts before
        // anything is written.
        String msg = sksSourceSelectitem1Service.checkMap(sksSourceSelectitem1Domain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.msg");
            return makeErrorReturn(sksSourceSelectitem1Domain.getRequestid(), msg);
        }

        try {
            sksSourceSelectitem1Service.saveOrUpdateSelectitem1One(sksSourceSelectitem1Domain);
            return makeSuccessReturn(sksSourceSelectitem1Domain.getRequestid());
        }
        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.e", e);
            return makeErrorReturn(sksSourceSelectitem1Domain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitem1One.e1", e);
            return makeErrorReturn(sksSourceSelectitem1Domain.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendDeleteSelectitem1One(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.requestid", requestid);

        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // A missing entry returns an error that echoes the requested id rather than failing.
        SksSourceSelectitem1 sksSourceSelectitem1 = sksSourceSelectitem1Service.getsourceSelectitem1ByCode(tenantCode, requestid);
        if(null == sksSourceSelectitem1)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.msg" + sksSourceSelectitem1);
            return makeErrorReturn(requestid, "下拉框字段说明不存在");
        }

        try {
            sksSourceSelectitem1Service.deletesourceSelectitem1(sksSourceSelectitem1.getId());
            return makeSuccessReturn(sksSourceSelectitem1.getRequestid());
        }
        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.e", e);
            return makeErrorReturn(sksSourceSelectitem1.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSelectitem1One.e1", e);
            return makeErrorReturn(sksSourceSelectitem1.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateDepartmentpriceOne(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The tenant code is set before checkMap runs, so validation and every later lookup use
        // the caller's tenant.
        SksRespriceDepartmentpriceReDomain departmentpriceDomain = (SksRespriceDepartmentpriceReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceDepartmentpriceReDomain.class);
        departmentpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(departmentpriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.msg");
            return makeErrorReturn(departmentpriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceDepartmentpriceService.saveOrUpdaterespriceDepartmentOne(departmentpriceDomain);

            // The department price is saved first and then mirrored into a marketing price. If
            // either step throws, the caller gets the generic "同步异常" message, not the exception
            // text. A failure in the mirror step can therefore follow an already saved department
            // record.
            return saveMpriceDomain(mpMpriceDomain(departmentpriceDomain), departmentpriceDomain.getTenantCode(), departmentpriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.e", e);
            // Save paths hide the exception message behind a fixed text. Delete paths return
            // e.getErrMsg() or e.getMessage() instead.
            return makeErrorReturn(departmentpriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateDepartmentpriceOne.e1", e);
            return makeErrorReturn(departmentpriceDomain.getRequestid(), "同步异常");
        }

    }

    @Override
    public String sendDeleteDepartmentpriceOne(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.requestid", requestid);

        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // No marketing price is touched when the department record does not exist.
        SksRespriceDepartmentprice sksRespriceDepartmentprice = sksRespriceDepartmentpriceService.getrespriceDepartmentByCode(tenantCode, requestid);
        if(null == sksRespriceDepartmentprice)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.msg" + sksRespriceDepartmentprice);
            return makeErrorReturn(requestid, "事业部特价信息不存在");
        }

        try {
            sksRespriceDepartmentpriceService.deleterespriceDepartment(sksRespriceDepartmentprice.getId());

            // The local record is deleted first. The matching marketing price is then removed by
            // requestid and tenant, so the requestid keeps the two in step. This method's result
            // becomes the caller's result.
            return deleteMpriceDomain(sksRespriceDepartmentprice.getRequestid(), sksRespriceDepartmentprice.getTenantCode());

        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.e", e);
            return makeErrorReturn(sksRespriceDepartmentprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDepartmentpriceOne.e1", e);
            return makeErrorReturn(sksRespriceDepartmentprice.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateExfactorypriceOne(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The channel type bound here decides below whether a marketing price is produced.
        SksRespriceExfactorypriceDomain exfactorypriceDomain = (SksRespriceExfactorypriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksRespriceExfactorypriceDomain.class);
        exfactorypriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(exfactorypriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.msg");
            return makeErrorReturn(exfactorypriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceExfactorypriceService.sendSaveOrUpdateExfactorypriceOne(exfactorypriceDomain);

            // Only these two channel types are mirrored into a marketing price. Any other channel
            // type stops after the ex-factory record is saved and reports success, so no price
            // domain is built for it.
            if(!"8a8ad0a039b8615c0139b9ce9766055b".equals(exfactorypriceDomain.getChanneltype()) && !"8a8ad0a039b8615c0139b9ce9766055a".equals(exfactorypriceDomain.getChanneltype())) {
                return makeSuccessReturn(exfactorypriceDomain.getRequestid());
            }

            return saveMpriceDomain(mpMpriceDomain(exfactorypriceDomain), exfactorypriceDomain.getTenantCode(), exfactorypriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.e", e);
            return makeErrorReturn(exfactorypriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateExfactorypriceOne.e1", e);
            return makeErrorReturn(exfactorypriceDomain.getRequestid(), "同步异常");
        }

    }

    @Override
    public String sendDeleteExfactorypriceOne(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.requestid", requestid);

        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // Lookup uses the tenant and requestid. The delete then uses the stored id.
        SksRespriceExfactoryprice sksRespriceExfactoryprice = sksRespriceExfactorypriceService.getrespriceExfactorypriceByCode(tenantCode, requestid);
        if(null == sksRespriceExfactoryprice)
        {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.msg" + sksRespriceExfactoryprice);
            return makeErrorReturn(requestid, "出厂价信息不存在");
        }

        try {
            sksRespriceExfactorypriceService.deleterespriceExfactoryprice(sksRespriceExfactoryprice.getId());

            // Same order as the department delete: the ex-factory row goes first, then the
            // marketing price stored under the same requestid.
            return deleteMpriceDomain(sksRespriceExfactoryprice.getRequestid(), sksRespriceExfactoryprice.getTenantCode());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.e", e);
            return makeErrorReturn(sksRespriceExfactoryprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExfactorypriceOne.e1", e);
            return makeErrorReturn(sksRespriceExfactoryprice.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendSaveOrUpdateProjectpriceOne(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The tenant code overrides any tenant in the payload before validation.
        SksRespriceProjectpriceDomain projectpriceDomain = (SksRespriceProjectpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceProjectpriceDomain.class);
        projectpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(projectpriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.msg");
            return makeErrorReturn(projectpriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceProjectpriceService.sendSaveOrUpdateProjectpriceOne(projectpriceDomain);

            // The project price uses the generic mpMpriceDomain mapping. The contract variant
            // below uses mpMpriceContractDomain instead.
            return saveMpriceDomain(mpMpriceDomain(projectpriceDomain), projectpriceDomain.getTenantCode(), projectpriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.e", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectpriceOne.e1", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        }

    }

    @Override
    public String sendSaveOrUpdateContract(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if(MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode))
        {
            return makeErrorReturn(null, "数据为空");
        }
        // The payload binds to the same project-price domain as sendSaveOrUpdateProjectpriceOne.
        SksRespriceProjectpriceDomain projectpriceDomain = (SksRespriceProjectpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceProjectpriceDomain.class);
        projectpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(projectpriceDomain);

        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.msg");
            return makeErrorReturn(projectpriceDomain.getRequestid(), msg);
        }

        try {
            sksRespriceProjectpriceService.sendSaveOrUpdateProjectpriceOne(projectpriceDomain);

            // Shares the project-price storage with sendSaveOrUpdateProjectpriceOne. It differs
            // only in mirroring through mpMpriceContractDomain, so both entry points write to the
            // same project-price rows.
            return saveMpriceDomain(mpMpriceContractDomain(projectpriceDomain), projectpriceDomain.getTenantCode(), projectpriceDomain.getRequestid());
        }

        catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.e", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateContract.e1", e);
            return makeErrorReturn(projectpriceDomain.getRequestid(), "同步异常");
        }

    }

    //合同特价
    public MpMpriceDomain mpMpriceContractDomain(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain){

        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();

        mpMpriceDomain.setMpriceName("合同特价");
        // The requestid becomes the operation code. deleteMpriceDomain later locates this price by
        // that same requestid.
        mpMpriceDomain.setMpriceOpcode(sksRespriceProjectpriceDomain.getRequestid());
        // Weight and data state are fixed for every contract price. The member name is a constant,
        // not taken from the input.
        mpMpriceDomain.setMpriceWeight(1);
        // The validity window is copied from the input begin and end dates without checks, so a
        // missing date stays null here.
        mpMpriceDomain.setMpriceSydate(sksRespriceProjectpriceDomain.getBegindate());
        mpMpriceDomain.setMpriceEydate(sksRespriceProjectpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例商户");
        mpMpriceDomain.setDataState(2);
        mpMpriceDomain.setMpriceOpcode1("1");
        mpMpriceDomain.setMpricePro(sksRespriceProjectpriceDomain.getProno());
        mpMpriceDomain.setMpricePrice(sksRespriceProjectpriceDomain.getPrice());
        // The product number is used both as goodsClass and as the value of the SKU condition
        // below.
        Map<String, Object> skuMap = new HashMap<>();
        skuMap.put("skuNo", sksRespriceProjectpriceDomain.getProductno());
        mpMpriceDomain.setGoodsClass(sksRespriceProjectpriceDomain.getProductno());

        //价格配置
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        // Both the condition's market price and its selling price get the same input price, so
        // there is no discount between them.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceProjectpriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceProjectpriceDomain.getPrice());
        // Matches goods whose skuNo equals the product number. The product name goes along only as
        // the companion value.
        mpMpriceConfDomain.setMpriceConfType("skuNo");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceProjectpriceDomain.getProductno());
        mpMpriceConfDomain.setMpriceConfValue1(sksRespriceProjectpriceDomain.getProductname());
        mpMpriceConfDomain.setMpriceConfMpricedef6n(sksRespriceProjectpriceDomain.getMemo());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        //会员配置
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        // Matches members whose userinfoOpcode1 equals the project number. The project name is
        // stored as the descriptive value.
        mpMpriceMemDomain.setMpriceMemType("userinfoOpcode1");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceProjectpriceDomain.getProno());
        mpMpriceMemDomain.setMpriceMemValue1("合同特价-项目");
        mpMpriceMemDomain.setMpriceMemValuen(sksRespriceProjectpriceDomain.getProname());
        mpMpriceMemDomainList.add(mpMpriceMemDomain);

        // Each list always has exactly one entry here. The lists are created fresh per call and
        // are not shared.
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);

        return mpMpriceDomain;
    }


    @Override
    public String sendDeleteProjectpriceOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.requestid" , requestid);
        if (StringUtils.isEmpty(requestid)|| StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }


        // The lookup uses requestid, but deletion uses the stored row's id, and the price record
        // is then removed by the stored requestid and tenant.
        SksRespriceProjectprice projectprice=sksRespriceProjectpriceService.getrespriceProjectpriceByCode(tenantCode,requestid);
        if(null==projectprice){
            logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.msg"+projectprice);
            return  makeErrorReturn(requestid,"项目特价信息不存在");
        }
        try {
        // The local row is deleted before the price record; if deleteMpriceDomain fails, the local
        // row stays deleted and the error message is returned.
        sksRespriceProjectpriceService.deleterespriceProjectprice(projectprice.getId());

            return  deleteMpriceDomain(projectprice.getRequestid(),projectprice.getTenantCode());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.e",e);
            return makeErrorReturn(projectprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.e1",e);
            return makeErrorReturn(projectprice.getRequestid(), e.getMessage());
        }

    }



    @Override
    public String sendSaveOrUpdateSpecialpriceOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.map" , JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream)||StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The map is turned into JSON and back to bind it onto the domain type; tenantCode from
        // the argument always overrides any value in the map.
        SksRespriceSpecialpriceDomain   specialpriceDomain = (SksRespriceSpecialpriceDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceSpecialpriceDomain.class);
        specialpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(specialpriceDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.msg");
            return makeErrorReturn(specialpriceDomain.getRequestid(), msg);
        }
        try {

            // The special-price row is saved before the derived price record; a failure in either
            // step returns the same generic "同步异常" and leaves the error detail only in the log.
            sksRespriceSpecialpriceService.sendSaveOrUpdateSpecialpriceOne(specialpriceDomain);

            return  saveMpriceDomain(mpMpriceDomain(specialpriceDomain),specialpriceDomain.getTenantCode(),specialpriceDomain.getRequestid());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.e",e);
            return makeErrorReturn(specialpriceDomain.getRequestid(), "同步异常");

        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.e1",e);
            return makeErrorReturn(specialpriceDomain.getRequestid(), "同步异常");
        }
    }


    @Override
    public String sendDeleteSpecialpriceOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.requestid" , requestid);
        if (StringUtils.isEmpty(requestid)|| StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksRespriceSpecialprice   sksRespriceSpecialprice=sksRespriceSpecialpriceService.getrespriceSpecialpriceByCode(tenantCode,requestid);
        if(null==sksRespriceSpecialprice){
            logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.msg"+sksRespriceSpecialprice);
            return  makeErrorReturn(requestid,"客户特价信息不存在");
        }

        try {
            // The local row is deleted first, then the price record by requestid; if the second
            // step fails, the first is not undone.
            sksRespriceSpecialpriceService.deleterespriceSpecialprice(sksRespriceSpecialprice.getId());
            return deleteMpriceDomain(sksRespriceSpecialprice.getRequestid(), sksRespriceSpecialprice.getTenantCode());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.e",e);
            return makeErrorReturn(sksRespriceSpecialprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.e1",e);
            return makeErrorReturn(sksRespriceSpecialprice.getRequestid(), e.getMessage());
        }

    }

    /**
     * 查询个人信息
     */
    @Override
    protected QueryResult<UmUcaseReDomain> queryucasePage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        String apiCode = "um.ucase.queryucasePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The declared result type is UmUcaseReDomain, but the response is bound as
        // UmUserinfoReDomain.
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }
    /**
     * 商品信息查询
     */
    protected QueryResult<RsSkuDomain> queryRsSku(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String apiCode = "rs.sku.querySkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }

    /**
     * 查询商品对照
     */
    protected QueryResult<RsResourceGoodsDomain> queryResourceGoodsPage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsResourceGoodsDomain.class);
    }



    protected QueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }


    public ReturnBean makeEsList(String requestid,String tenantCode,String bizType) {
        ReturnBean returnBean = new ReturnBean();
        // tenantCode is tested twice and bizType not at all; a blank tenant or requestid returns
        // an empty ReturnBean rather than null, so callers must check the source list.
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)) {
            return returnBean;
        }
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType(bizType);
        Map<String, Object> pageMap = new HashMap<>();
        // One row from page 1 is enough, because the result is only used to test whether a
        // document with this requestid exists.
        pageMap.put("rows", 1);
        pageMap.put("page", 1);
        searchDomain.setPageMap(pageMap);

        List<AccurateQueryDomain> orConditions = new ArrayList<>();
        AccurateQueryDomain cond1_1 = new AccurateQueryDomain();
        // The match is made on the keyword sub-field, so the requestid must be equal exactly
        // rather than match as analysed text.
        cond1_1.setAccurateField("requestid.keyword");
        cond1_1.setAccurateFieldValue(requestid);
        orConditions.add(cond1_1);
        searchDomain.setAccurateQueryList(orConditions);



        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
        try {
                returnBean = getReturnBean(searchMap);


                return returnBean;

        }catch (Exception e){
            // Any search failure is rethrown unchecked; in sendSavesourceprod it is caught by the
            // generic handler and reported as "同步异常".
            throw new RuntimeException(e);
        }




    }
    @Override
    public String sendSavesourceprod(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.map"  , JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        List<StoreDomain> storeDomainList = new ArrayList<>();
        SksSourceProdDomain sksSourceProdDomain = (SksSourceProdDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceProdDomain.class);


        String msg = checkMap(sksSourceProdDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.msg");
            return makeErrorReturn(sksSourceProdDomain.getRequestid(),msg);
        }

        Map<String, Object> skuMap = new HashMap<>();

        skuMap.put("tenantCode",tenantCode);
        skuMap.put("goodsShowno",sksSourceProdDomain.getProdid());
        // startRow 0 with rows 1 asks for at most one SKU; only existence and the first goodsNo
        // matter here.
        skuMap.put("startRow",0);
        skuMap.put("rows",1);


        try {
            QueryResult<RsSkuDomain> rsSkuDomainQueryResult=queryRsSkuPageStr(skuMap);
            if(ListUtil.isEmpty(rsSkuDomainQueryResult.getList())){
                logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.rsSkuDomainQueryResult"+skuMap);
                return makeErrorReturn(sksSourceProdDomain.getRequestid(),"商品不存在");
            }
            // The prodid is matched against goodsShowno, and only the first matching SKU's goodsNo
            // is kept as prodcode. A null result or any query failure is reported as "商品不存在"
            // instead of a sync error.
            sksSourceProdDomain.setProdcode(rsSkuDomainQueryResult.getList().get(0).getGoodsNo());

        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.rsSkuDomainQueryResult.Exception"+skuMap);
            return makeErrorReturn(sksSourceProdDomain.getRequestid(),"商品不存在");
        }





        // The lookup by tenant and requestid decides the branch: no row means a new record with
        // the throw type converted, an existing row means an update that keeps the stored throw
        // type and id.
        SksSourceProd sksSourceProd =  getsourceprodByCode(sksSourceProdDomain.getTenantCode(),sksSourceProdDomain.getRequestid());

        try {
            if (sksSourceProd==null){

                String prodid=sksSourceProdDomain.getProdid();

                // Only the three listed ids map to "0", "1" or "2"; any other value yields an
                // empty string and the insert is rejected. A null throw type throws inside
                // convertThrowtype and is caught below as a sync error.
                String  throwtype32= convertThrowtype(sksSourceProdDomain.getThrowtype());
                if (StringUtils.isBlank(throwtype32)){
                    return makeErrorReturn(null, "投放类型有误");
                }


                sksSourceProdDomain.setProdid(prodid);
                sksSourceProdDomain.setThrowtype(throwtype32);
                sksSourceProdDomain .setDeptid(sksSourceProdDomain.getDeptid());

                // Memo records which scope was sent: "1" customer only, "2" province only, "3"
                // neither. When both customer and province are present, none of the three branches
                // matches and memo keeps its incoming value.
                if (StringUtils.isNotBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("3");
                }

                String code  =   savesourceprod(sksSourceProdDomain);
                if (StringUtils.isNotBlank(code)) {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("skuprod");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdDomain));
                    storeDomainList.add(storeDomain);
                }

                // The index write runs even when savesourceprod returned a blank code; the list is
                // then empty, and the blank code is reported as a data error only if sendEsList
                // returns true.
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceProdDomain.getRequestid(), "存储es失败");
                }

                if (StringUtils.isNotBlank(code)) {

                    return makeSuccessReturn(sksSourceProdDomain.getRequestid());
                }else{
                    logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.sksSourceProdDomain",JsonUtil.buildNormalBinder().toJson(sksSourceProdDomain));
                    return makeErrorReturn(sksSourceProdDomain.getRequestid(), "数据" + sksSourceProdDomain.getRequestid() + "异常");
                }

            }else{

                String prodid=sksSourceProdDomain.getProdid();

                sksSourceProdDomain.setProdid(prodid);

                sksSourceProdDomain.setThrowtype(sksSourceProd.getThrowtype());

                sksSourceProdDomain .setDeptid(sksSourceProdDomain.getDeptid());

                sksSourceProdDomain.setId(sksSourceProd.getId());
                // Same memo rule as the insert branch: "1" customer only, "2" province only, "3"
                // neither; both present leaves memo untouched.
                if (StringUtils.isNotBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("3");
                }

                 // This is the same object, not a copy, so the createdate conversion below also
                 // changes what updatesourceprod writes to the database.
                 SksSourceProdDomain SksSourceProdEsDomain=sksSourceProdDomain;


                if(StringUtils.isNotBlank(SksSourceProdEsDomain.getCreatedate())){
                    SksSourceProdEsDomain.setCreatedate(convertToDateString(SksSourceProdEsDomain.getCreatedate()));
                }

                // An existing source-prod row may still lack an index document, so the index is
                // probed first: a hit is sent as an "update", a miss as an "insert"; both are
                // keyed by the stored row's requestid, not the incoming one.
                ReturnBean returnBean=  makeEsList(sksSourceProd.getRequestid(),sksSourceProd.getTenantCode(),"skuprod");
                if(null!=returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())){
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(sksSourceProd.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("skuprod");
                    storeDomain.setRequestType("update");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(SksSourceProdEsDomain));
                    storeDomainList.add(storeDomain);
                    boolean flag = sendEsList(storeDomainList);
                    if (!flag) {
                        logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.update.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProd.getRequestid(), "存储es失败");
                     }
                }else {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(sksSourceProd.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("skuprod");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(SksSourceProdEsDomain));
                    storeDomainList.add(storeDomain);
                    boolean flag = sendEsList(storeDomainList);
                    if (!flag) {
                        logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdDomain.getRequestid(), "存储es失败");
                    }
                }


                // The database update runs only after the index write succeeded; if the index
                // write fails, the method returns early and the stored row keeps its old values.
                updatesourceprod(sksSourceProdDomain);


                return   makeSuccessReturn(sksSourceProdDomain.getRequestid());
            }
        }catch (ApiException e){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e",e);
            return makeErrorReturn(sksSourceProdDomain.getRequestid(), "同步异常");

        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e1",e);
            return makeErrorReturn(sksSourceProdDomain.getRequestid(), "同步异常");
        }


    }


    public QueryResult<RsSkuDomain> queryRsSkuPageStr(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String apiCode = "rs.sku.queryAppointSkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }



    private String convertdeptid(String tenantCode,String deptid){

        Map Map=new HashMap();
        Map.put("tenantCode",tenantCode);
        Map.put("departOcode",deptid);

        QueryResult<OrgDepartReDomain> queryResult=queryDepartPage(Map);

        // The first element is taken without checking the list size, so an empty result throws;
        // the null check only covers a null element.
        OrgDepartReDomain orgDepartReDomain=queryResult.getList().get(0);
        if(null!=orgDepartReDomain){
            return orgDepartReDomain.getDepartCode();
        }
        return null;
    }


    // Maps the external throw type id to the internal code; empty when unknown.
    private String convertThrowtype(String throwtype){

        if( throwtype.equals("8a8ad0a03c0a74da013c0aa3e8cd0139")){
            return "0";
        }

        if( throwtype.equals("8a8ad0a03c0a74da013c0aa3e8cd0138")){
            return "1";
        }
        if( throwtype.equals("8a8ad0455271d5ce01529112b40e0d88")){
            return "2";
        }
      return "";
    }

  private String convertGoodsNo(String tenantCode,String prodid){
      Map Map=new HashMap();
      Map.put("tenantCode",tenantCode);
      Map.put("skuEocode",prodid);
      QueryResult<RsResourceGoodsDomain> queryResult=queryResourceGoodsPage(Map);
        // An empty mapping result returns null; the resulting goodsShowno may also be null.
        if(ListUtil.isEmpty(queryResult.getList())){
            logger.error("SKS.RsGoodsBaseService.convertGoodsNo.e1",Map );
            return null;
        }
      RsResourceGoodsDomain rsResourceGoodsDomain=queryResult.getList().get(0);
      if(null!=rsResourceGoodsDomain){
          return rsResourceGoodsDomain.getGoodsShowno();
      }
      return null;
  }



    /**删除产品投放信息
     */
    @Override
    public String sendDeletesourceprod(String requestid, String tenantCode){
        // The product deletion flow removes the search-index entry first and deletes the database
        // row only after that succeeds. If the index call fails, the row stays, so the same
        // requestid can be sent again.
        logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.map", JsonUtil.buildNormalBinder().toJson(requestid));
        // The requestid check uses isEmpty while tenantCode uses isBlank, so a whitespace-only
        // requestid passes this check and goes on to the lookup.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Lookup arguments are tenant first, then requestid, which is the reverse of the order
        // used by deletesourceprodByCode below.
        SksSourceProd sksSourceProd=this.getsourceprodByCode(tenantCode,requestid);
        if (null ==sksSourceProd) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.msg" + requestid);
            return makeErrorReturn(requestid, "产品投放信息不存在");
        }
        try {
            List<StoreDomain> storeDomainList = new ArrayList<>();
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("skuprod");
            storeDomain.setTenantCode(tenantCode);
            storeDomain.setBizId(requestid);
            storeDomainList.add(storeDomain);
            boolean flag = sendEsList(storeDomainList);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSksDisAllprodOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                // The error reply carries the stored record's requestid rather than the incoming
                // one.
                return makeErrorReturn(sksSourceProd.getRequestid(), "删除es失败");
            }
            this.deletesourceprodByCode(requestid,tenantCode);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    /**删除城市等级经营品项
     */
    @Override
    public String sendDeletesourcecitylevel(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeletesourcecitylevel.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The existence lookup here takes only requestid, and tenantCode is first used for the
        // index request and the delete.
        SksSourceCitylevel sksSourceCitylevel=this.getsksSourceCitylevel(requestid);
        if (null ==sksSourceCitylevel) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecitylevel.msg" + requestid);
            return makeErrorReturn(requestid, "同步城市等级经营品项信息不存在");
        }
        try {
            List<StoreDomain> storeDomainList = new ArrayList<>();
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("citylevel");
            storeDomain.setTenantCode(tenantCode);
            storeDomain.setBizId(requestid);
            storeDomainList.add(storeDomain);
            // Unlike the other delete methods, a failed index delete here is only logged. The
            // database row is still deleted and success is returned.
            boolean flag = sendEsList(storeDomainList);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.sendDeletesourcecitylevel.", "tenantCode"+tenantCode+"requestid"+requestid);
            }
            this.deletesourceCitylevel(requestid,tenantCode);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourceprod.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    /**同步客户类型品项关系
     */
    @Override
    public String sendSavesourcecusttypelaunch(Map<String, Object> resStream, String tenantCode){
        logger.error("SKS.RsGoodsBaseService.sendSavesourcecusttypelaunch.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        List<StoreDomain> storeDomainList = new ArrayList<>();
        // The map is converted to the domain type by serialising it to JSON and reading it back,
        // so keys must match the domain's JSON property names.
        SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceCusttypelaunchDomain.class);
        // A non-blank message from checkMap means validation failed, and the method returns before
        // any lookup or write.
        String msg=this.checkMap(sksSourceCusttypelaunchDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.msg");
            return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(),msg);
        }
        // Category names are resolved to classtree codes in the order large, middle, minor. Any
        // name that does not resolve aborts the call before anything is stored. A blank name
        // leaves that level's code as it was sent.
        if (StringUtils.isNotBlank(sksSourceCusttypelaunchDomain.getCategoryname())) {
            //存储大类
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCusttypelaunchDomain.getCategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCusttypelaunchDomain.getId());
                return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "该商品大类不存在");
            }
            sksSourceCusttypelaunchDomain.setCategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCusttypelaunchDomain.getSubcategoryname())){
            //存储中类
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCusttypelaunchDomain.getSubcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCusttypelaunchDomain.getId());
                return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "该商品中类不存在");
            }
            sksSourceCusttypelaunchDomain.setSubcategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCusttypelaunchDomain.getMinorcategoryname())){
            //存储小类
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCusttypelaunchDomain.getMinorcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCusttypelaunchDomain.getId());
                return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "该商品小类不存在");
            }
            sksSourceCusttypelaunchDomain.setMinorcategory(rsClasstreeByCode.getClasstreeCode());
        }
        // Whether a record with this id already exists decides between the insert path and the
        // update path.
        SksSourceCusttypelaunch sksSourceCusttypelaunch=this.getsksSourceCusttypelaunch(sksSourceCusttypelaunchDomain.getId());
        try {
            // On insert, the database save runs first because the search-index document is keyed
            // by the code that save returns.
            if (sksSourceCusttypelaunch==null){
                //存储客户类型经营品项信息并获取返回的编码
                String code = savesourceCusttypelaunch(sksSourceCusttypelaunchDomain);
                // If the save returns a blank code, the list stays empty and sendEsList still runs
                // with an empty list. The method then returns the "数据…异常" error, unless the index
                // call already failed.
                if (StringUtils.isNotBlank(code)) {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("custpelaunch");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCusttypelaunchDomain));
                    storeDomainList.add(storeDomain);
                }
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourcecusttypelaunch.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    // A failure here happens after the database insert, so the row exists without
                    // its index document.
                    return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "存储es失败");
                }
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(code);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sksSourceCitylevel.sksSourceCitylevelDomain", JsonUtil.buildNormalBinder().toJson(sksSourceCusttypelaunchDomain));
                    return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "数据" + sksSourceCusttypelaunchDomain.getId() + "异常");
                }
            }else{
                // On update, the index document is keyed by the incoming id, not a generated code.
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setBizId(sksSourceCusttypelaunchDomain.getId());
                storeDomain.setTenantCode(tenantCode);
                storeDomain.setBizType("custpelaunch");
                storeDomain.setRequestType("update");
                storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCusttypelaunchDomain));
                storeDomainList.add(storeDomain);
                // The index is updated before the database. If the index call fails, the database
                // row keeps its old values.
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.update.sendSavesourcecusttypelaunch.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "更新es失败");
                }
                this.updatesourceCusttypelaunch(sksSourceCusttypelaunchDomain);
                return makeSuccessReturn(sksSourceCusttypelaunchDomain.getId());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e", e);
            // Both exception paths return the same generic message; the cause is only in the log.
            return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e1", e);
            return makeErrorReturn(sksSourceCusttypelaunchDomain.getId(), "同步异常");
        }
    }



    /**删除客户类型品项关系
     */
    @Override
    public String sendDeletesourcecusttypelaunch(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.map", JsonUtil.buildNormalBinder().toJson(requestid));
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksSourceCusttypelaunch sksSourceCusttypelaunch=this.getsksSourceCusttypelaunch(requestid);
        if (null ==sksSourceCusttypelaunch) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.msg" + requestid);
            return makeErrorReturn(requestid, "客户类型经营品项信息不存在");
        }
        try {
            List<StoreDomain> storeDomainList = new ArrayList<>();
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("custpelaunch");
            storeDomain.setTenantCode(tenantCode);
            storeDomain.setBizId(requestid);
            storeDomainList.add(storeDomain);
            // The index entry is removed first and the database row only after that succeeds, so a
            // failed index call leaves the row in place for a retry.
            boolean flag = sendEsList(storeDomainList);
            if (!flag) {
                logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                return makeErrorReturn(sksSourceCusttypelaunch.getId(), "删除es失败");
            }
            this.deletesourceCusttypelaunch(requestid,tenantCode);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletesourcecusttypelaunch.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }



    /**客户类型经营品项分页同步到es
     */
    @Override
    public String loadcusttypelaunchEsPage(String dataState, String tenantCode, String id) {
        long startTime = System.currentTimeMillis();
        logger.info("{}..loadcusttypelaunchEsPage.startTime: {}", startTime);
        // A blank dataState defaults to "0" and is used both for the count and for every page
        // load.
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(id)) {
            parammap.put("id", id);
        }
        int pageSize = 500;
        int totalRecords;
        try {
            // A count failure returns "failure" before any pool is created. A zero count returns
            // "success" without loading anything.
            totalRecords = sksSourceCusttypelaunchService.custtypelaunchCount(parammap);
        } catch (Exception e) {
            logger.error("{}.loadcusttypelaunchEsPage.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }
        if (totalRecords == 0) {
            logger.warn("{}.loadcusttypelaunchEsPage.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        // Pages are counted by rounding up. For example, 1201 records at 500 per page gives 3
        // pages, with start rows 0, 500 and 1000.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.loadcusttypelaunchEsPage.totalPages: {}", totalPages);

        // The core size scales with the machine, for example 8 processors give 16 threads. Because
        // the queue is bounded at 2000, threads beyond the core size, up to 100, are only created
        // once the queue is full.
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        // A new pool is built on every call and shut down in the finally block, so concurrent
        // calls do not share threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        List<CompletableFuture<Void>> futures = new ArrayList<>();


        for (int i = 0; i < totalPages; i++) {
            final int startRow = i * pageSize;
            final String finalDataState = dataState;
            final int finalI = i;
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                // Each page catches its own exceptions, so one failed page never fails the
                // combined future. The method can return "success" even when some pages did not
                // load.
                try {
                    sourcecusttypelaunchPage(startRow, pageSize, tenantCode, id, finalDataState);
                } catch (Exception e) {
                    logger.error("{}.loadcusttypelaunchEsPage.task.exception at page: {}", finalI, e);
                }
            }, executor);
            futures.add(future);
        }
        try {
            // The wait for all pages is capped at 10 minutes. A timeout returns "failure" while
            // unfinished pages may still be running.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES);
            logger.info("{}.loadcusttypelaunchEsPage.endTime: {}ms", System.currentTimeMillis() - startTime);
            return "success";
        } catch (Exception e) {
            logger.error("{}.loadcusttypelaunchEsPage.execution.exception: {}" + e.getMessage(),e);
            return "failure";
        } finally {
            // Shutdown stops new tasks and waits up to 30 seconds. Pages still running after that
            // are interrupted by shutdownNow.
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    // The interrupt flag is restored so callers can still see that this thread was
                    // interrupted.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**城市等级经营品项全量同步到es
     */
    @Override
    public String loadcitylevel(String dataState, String tenantCode, String id) {
        // This runs the same paged, pooled load as loadcusttypelaunchEsPage, but counts and loads
        // city-level records.
        long startTime = System.currentTimeMillis();
        logger.info("{}.loadcitylevel.startTime: {}", startTime);
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(id)) {
            parammap.put("id", id);
        }
        int pageSize = 500;
        int totalRecords;
        try {
            totalRecords = sksSourceCitylevelService.sourceCitylevelCount(parammap);
        } catch (Exception e) {
            logger.error("{}.loadcitylevel.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }
        if (totalRecords == 0) {
            logger.warn("{}.loadcitylevel.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        // As above, for example 1000 records give exactly 2 pages, with start rows 0 and 500.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.loadcitylevel.totalPages: {}", totalPages);

        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        List<CompletableFuture<Void>> futures = new ArrayList<>();


        for (int i = 0; i < totalPages; i++) {
            final int startRow = i * pageSize;
            final String finalDataState = dataState;
            final int finalI = i;
            // Page failures are only logged here as well, so the overall result reflects only the
            // timeout or an interruption.
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                try {
                    sourceCitylevelPage(startRow, pageSize, tenantCode, id, finalDataState);
                } catch (Exception e) {
                    logger.error("{}.loadcitylevel.task.exception at page: {}", finalI, e);
                }
            }, executor);
            futures.add(future);
        }
        try {
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES);
            logger.info("{}.loadcitylevel.endTime: {}ms", System.currentTimeMillis() - startTime);
            return "success";
        } catch (Exception e) {
            logger.error("{}.loadcitylevel.execution.exception: {}", e.getMessage(), e);
            return "failure";
        } finally {
            // As above, the pool is shut down on every exit path, with a 30-second grace period
            // before forced interruption.
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public String querysourceprodEsPage(String dataState, String tenantCode, String requestid) {
        long startTime = System.currentTimeMillis();
        logger.info("SKS.RsGoodsBaseService.querysourceprodEsPage.startTime: {}", startTime);

        // A blank dataState defaults to "0", and the same value is used both for the count and for
        // every page query.
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if(StringUtils.isNotBlank(requestid)){
            parammap.put("requestid", requestid);
        }

        int pageSize = 1000; // 每页1000条
        int totalRecords = sksSourceProdService.sourceprodCount(parammap); // 获取总记录数
        // With no matching rows no pool is created, and the method returns "success" straight
        // away.
        if(totalRecords== 0) {
            logger.warn("querysourceprodEsPage.msg: 数据为空");
            return "success";
        }
        // The count is turned into whole pages, rounding up. For example, 2,500 records at 1000
        // per page give 3 pages.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize); // 总页数
        logger.info("querysourceprodEsPage.totalPages: {}", totalPages);

        int batchSize = 200; // 每批次处理200页
        // Pages are grouped into batches of up to 200, rounding up. For example, 450 pages give 3
        // batches: pages 0–199, 200–399 and 400–449.
        int totalBatches = (int) Math.ceil((double) totalPages / batchSize); // 总批次数

        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2; // 核心线程数
        int maxPoolSize = 200; // 最大线程数
        long keepAliveTime = 60; // 空闲线程存活时间（秒）

        // The queue holds up to 4000 pages, and threads grow past the core size only when it is
        // full. With CallerRunsPolicy, overflow work runs on the calling thread, which slows
        // submission instead of dropping pages.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(4000), // 任务队列
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略
        );

        List<CompletableFuture<Void>> batchFutures = new ArrayList<>();

        for (int b = 0; b < totalBatches; b++) {
            int startBatch = b * batchSize;
            int endBatch = Math.min(startBatch + batchSize, totalPages);

            List<CompletableFuture<Void>> futures = new ArrayList<>();
            for (int i = startBatch; i < endBatch; i++) {
                // Each task reads one page of pageSize rows, so page i starts at row i * pageSize;
                // with 2,500 records the pages start at rows 0, 1000 and 2000.
                int startRow = i * pageSize + 0;
                String finalDataState = dataState;
                int finalI = i;
                // Each page runs as its own task on the local executor. Any exception is caught
                // and logged inside the task, so the future always completes normally and one
                // failed page never stops the other pages or the batch.
                CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                    try {
                        long pageStartTime = System.currentTimeMillis();
                        processPage(startRow, pageSize, tenantCode,requestid, finalDataState);
                        long pageEndTime = System.currentTimeMillis();
                        logger.info("第"+finalI+"页处理完成, 耗时: {}ms",  (pageEndTime - pageStartTime));
                    }catch (Exception ex) {
                        logger.error("任务执行失败: 第"+finalI + "页, 原因: {}", ex.getMessage(), ex);
                    }
                }, executor);
                futures.add(future);
            }

            int finalB = b;
            // Batches only group page futures for logging. Every task of every batch is submitted
            // before anything is awaited, so batches run at the same time rather than one after
            // another.
            CompletableFuture<Void> batchFuture = CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .exceptionally(ex -> {
                        logger.error("批次任务执行失败: 第"+finalB + "批, 原因: {}", ex.getMessage(), ex);
                        return null;
                    });
            batchFutures.add(batchFuture);
        }

        try {
            // The whole job waits at most 50 minutes. On timeout or interruption the method
            // returns "failure", but pages still running are not stopped here; the finally block
            // decides their fate.
            CompletableFuture.allOf(batchFutures.toArray(new CompletableFuture[0]))
                    .get(50, TimeUnit.MINUTES); // 等待所有任务完成，最多等待50分钟
            long endTime = System.currentTimeMillis();
            logger.info("SKS.RsGoodsBaseService.querysourceprodEsPage.endTime: {}ms", (endTime - startTime));
            return "success";
        } catch (Exception e) {
            logger.error("任务执行过程中出现异常: {}", e.getMessage(), e);
            return "failure";
        } finally {
            // The executor is created per call, so it is shut down on every exit path. Otherwise
            // its threads would stay alive after the method returns.
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    // Running tasks get 60 seconds to finish before shutdownNow interrupts them. A
                    // page cut off this way may have sent data without having its state updated.
                    if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so that callers up the stack can still see
                    // the interruption.
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }


    }

    /**
     * This sends one page of products to the store and then marks those ids with state 1 when the
     * send succeeds, or 2 when it fails. All exceptions are logged here and never rethrown, so
     * callers cannot tell that a page failed.
     */
    private void processPage(int startRow, int pageSize, String tenantCode, String requestid, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(requestid)){
                pageParamMap.put("requestid", requestid);
            }
            pageParamMap.put("dataState", dataState);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            // The count query does not carry mark=false but the page query does, so the pages may
            // not cover exactly the rows that were counted.
            pageParamMap.put("mark", false);

            QueryResult<SksSourceProd> pageResult = sksSourceProdService.querysourceprodPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceProd::getId).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertToStoreDomains(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    // The state is written only after sendEsList has returned, so an id is marked
                    // only after its send attempt is over.
                    sksSourceProdService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + idList);
                    sksSourceProdService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + requestid);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("产品投放----第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * This follows the same send-then-mark pattern for customer-type launch rows. It filters by id
     * instead of requestid, and it sets no mark flag.
     */
    private void sourcecusttypelaunchPage(int startRow, int pageSize, String tenantCode, String id, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            pageParamMap.put("dataState", dataState);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            if(StringUtils.isNotBlank(id)){
                pageParamMap.put("id", id);
            }

            QueryResult<SksSourceCusttypelaunch> pageResult = sksSourceCusttypelaunchService.querysourceCusttypelaunchPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceCusttypelaunch::getId).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertDomainsCusttypelaunch(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceCusttypelaunchService.updatesourceCusttypelaunchStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + id);
                    sksSourceCusttypelaunchService.updatesourceCusttypelaunchStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + id);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("客户类型-----------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Category rows are marked using the requestid values they hold, not their ids.
     */
    private void sourceCategoryPage(int startRow, int pageSize, String tenantCode,String requestid, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(requestid)){
                pageParamMap.put("requestid", requestid);
            }
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            pageParamMap.put("dataState", dataState);
            pageParamMap.put("mark",false);
            QueryResult<SksSourceCategory> pageResult = sksSourceCategoryService.querysourceCategoryPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceCategory::getRequestid).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertDomainsCategory(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceCategoryService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + requestid);
                    sksSourceCategoryService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + pageParamMap);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("品类投放--------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Product-small rows are also marked using their requestid values, in the same way as
     * categories.
     */
    private void sourceProdsmallPage(int startRow, int pageSize, String tenantCode,String requestid, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(requestid)){
                pageParamMap.put("requestid", requestid);
            }
            pageParamMap.put("dataState", dataState);
            pageParamMap.put("mark",false);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            QueryResult<SksSourceProdsmall> pageResult = sksSourceProdsmallService.querysourceProdsmallPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<String> idList = pageResult.getList().stream().map(SksSourceProdsmall::getRequestid).collect(Collectors.toList());
                List<StoreDomain> storeDomains = convertDomainsProdsmall(pageResult.getList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceProdsmallService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + requestid);
                    sksSourceProdsmallService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            }else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + pageParamMap);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("小类投放--------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * City-level rows are filtered by id and marked by id. Their createdate is not converted
     * before the JSON is built.
     */
    private void sourceCitylevelPage(int startRow, int pageSize, String tenantCode, String id, String dataState) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, Object> pageParamMap = new HashMap<>();
            pageParamMap.put("startRow", startRow);
            pageParamMap.put("rows", pageSize);
            if(StringUtils.isNotBlank(tenantCode)){
                pageParamMap.put("tenantCode", tenantCode);
            }
            pageParamMap.put("dataState",dataState);
            if(StringUtils.isNotBlank(id)){
                pageParamMap.put("id", id);
            }
            QueryResult<SksSourceCitylevel> pageResult = sksSourceCitylevelService.querysourceCitylevelPage(pageParamMap);
            if (ListUtil.isNotEmpty(pageResult.getList())) {
                List<StoreDomain> storeDomains = convertDomainsCitylevel(pageResult.getList());
                List<String> idList = pageResult.getList().stream().map(SksSourceCitylevel::getId).collect(Collectors.toList());
                boolean success = sendEsList(storeDomains);
                if (success) {
                    sksSourceCitylevelService.updatesourceCitylevelStateByIdList(tenantCode, idList, 1, null);
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + id);
                    sksSourceCitylevelService.updatesourceCitylevelStateByIdList(tenantCode, idList, 2, null);
                }
            } else{
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.processPage" + pageParamMap);
            }
        } catch (Exception e) {
            logger.error("Error processing page: {}", startRow, e); // 异常处理
        }
        logger.info("城市等级--------第 " + startRow + " 条开始，共 {} 条数据处理完成，耗时 {} ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Each product becomes an "insert" StoreDomain of bizType "skuprod", keyed by requestid. Its
     * createdate is rewritten in place before the product is turned into JSON, so the caller's
     * objects are changed. An empty or null list gives an empty list.
     */
    public List<StoreDomain> convertToStoreDomains(List<SksSourceProd> sksSourceProdList) {
        if (ListUtil.isEmpty(sksSourceProdList)) {
            return Collections.emptyList();
        }
        return sksSourceProdList.stream().map(prod -> {
            StoreDomain domain = new StoreDomain();
            // The date has to be converted before toJson, because the JSON payload captures the
            // date in whatever form it has at that moment.
            prod.setCreatedate(convertToDateString(prod.getCreatedate()));
            domain.setBizId(prod.getRequestid());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("skuprod");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * This works like convertToStoreDomains but uses bizType "prodsmall". The createdate is
     * converted before the JSON is built.
     */
    public List<StoreDomain> convertDomainsProdsmall(List<SksSourceProdsmall> sksSourceProdsmallList) {
        if(ListUtil.isEmpty(sksSourceProdsmallList)){
            return Collections.emptyList();
        }
        return sksSourceProdsmallList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            domain.setBizId(prod.getRequestid());
            prod.setCreatedate(convertToDateString(prod.getCreatedate()));
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("prodsmall");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * Categories use bizType "categoryOne" and are keyed by requestid. Their createdate is
     * rewritten in place.
     */
    public List<StoreDomain> convertDomainsCategory(List<SksSourceCategory> sksSourceCategoryList) {
        if(ListUtil.isEmpty(sksSourceCategoryList)){
            return Collections.emptyList();
        }
        return sksSourceCategoryList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            prod.setCreatedate(convertToDateString(prod.getCreatedate()));
            domain.setBizId(prod.getRequestid());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("categoryOne");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * City levels are keyed by id, and their dates are left unchanged in the JSON.
     */
    public List<StoreDomain> convertDomainsCitylevel(List<SksSourceCitylevel> sksSourceCitylevelList) {
        if(ListUtil.isEmpty(sksSourceCitylevelList)){
            return Collections.emptyList();
        }
        return sksSourceCitylevelList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            domain.setBizId(prod.getId());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("citylevel");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    /**
     * Customer-type launches are keyed by id and use bizType "custpelaunch". Their dates are left
     * unchanged.
     */
    public List<StoreDomain> convertDomainsCusttypelaunch(List<SksSourceCusttypelaunch> sksSourceCusttypelaunchList) {
        if(ListUtil.isEmpty(sksSourceCusttypelaunchList)){
            return Collections.emptyList();
        }
        return sksSourceCusttypelaunchList.stream().map(prod ->
        {
            StoreDomain domain= new StoreDomain();
            domain.setBizId(prod.getId());
            domain.setTenantCode(prod.getTenantCode());
            domain.setBizType("custpelaunch");
            domain.setRequestType("insert");
            domain.setStoreObj(JsonUtil.buildNormalBinder().toJson(prod));
            return domain;
        }).collect(Collectors.toList());
    }

    @Override
    public String querysourceProdsmallEsPage(String dataState, String tenantCode, String requestid) {
        long startTime = System.currentTimeMillis();
        logger.info("{}.querysourceProdsmallEsPage.startTime: {}", startTime);

        // A blank dataState falls back to "0", and that same value is used for the count and for
        // every page, so they always filter alike.
        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";

        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        // requestid narrows the count only when it is given; each page still receives the raw
        // value, blank or not.
        if (StringUtils.isNotBlank(requestid)) {
            parammap.put("requestid", requestid);
        }


        int pageSize = 500;

        // 先获取总记录数
        int totalRecords;
        try {
            totalRecords = sksSourceProdsmallService.countsourceProdsmall(parammap);
        } catch (Exception e) {
            logger.error("{}.querysourceProdsmallEsPage.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }

        // An empty source counts as success, so no pool is created and no tasks run.
        if (totalRecords == 0) {
            logger.warn("{}.querysourceProdsmallEsPage.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        // Rounds up so a partial last page is still read: 1201 records at 500 per page gives 3
        // pages, starting at rows 0, 500 and 1000.
        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.querysourceProdsmallEsPage.totalPages: {}", totalPages);

        //  创建线程池（根据CPU核心数调整）
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2; // 根据CPU核心数调整
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        // A new pool is built on every call and shut down in finally, so no threads outlive the
        // call. Core size is twice the CPU count, and threads above core only start once the
        // 2000-slot queue is full.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000), // 任务队列
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略：由调用线程执行
        );

        List<CompletableFuture<Void>> futures = new ArrayList<>();

        // 分页处理每一页
        for (int i = 0; i < totalPages; i++) {
            final int currentPage = i;
            // A zero-based page index times pageSize gives the row offset, e.g. page 2 starts at
            // row 1000. Both int values stay well below overflow for any count that fits in an
            // int.
            int startRow = currentPage * pageSize;
            // The lambda needs an effectively final copy, because dataState is reassigned above.
            final String finalDataState = dataState;

            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                try {
                    sourceProdsmallPage(startRow, pageSize, tenantCode, requestid, finalDataState);
                } catch (Exception e) {
                    // With one placeholder, currentPage fills "{}" and the exception is logged as
                    // the throwable, so a failed page appears only by its index, never by
                    // startRow.
                    logger.error("{}.querysourceProdsmallEsPage.task.exception at page: {}", currentPage, e);
                }
            }, executor);

            futures.add(future);
        }

        //  等待所有任务完成，并添加超时保护
        try {
            // allOf completes only when every page task has finished; a task that throws is logged
            // inside its lambda and still completes normally, so one failed page never turns the
            // batch into "failure". Only the count failing, the 10-minute timeout or an interrupt
            // returns "failure".
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES); //  10分钟超时

            logger.info("{}.querysourceProdsmallEsPage.endTime: {}ms",
                    System.currentTimeMillis() - startTime);
            return "success";

        } catch (Exception e) {
            logger.error("{}.querysourceProdsmallEsPage.execution.exception: {}",e.getMessage(), e);
            return "failure";
        } finally {
            //  确保线程池正确关闭
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }


    @Override
    public String querysourceCategoryEsPage(String dataState, String tenantCode, String requestid) {
        long startTime = System.currentTimeMillis();
        logger.info("{}.querysourceCategoryEsPage.startTime: {}", startTime);

        dataState = StringUtils.isNotBlank(dataState) ? dataState : "0";

        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        if (StringUtils.isNotBlank(requestid)) {
            parammap.put("requestid", requestid);
        }

        int pageSize = 500;

        // 先获取总记录数
        int totalRecords;
        try {
            totalRecords = sksSourceCategoryService.sourceCategoryCount(parammap);
        } catch (Exception e) {
            logger.error("{}.querysourceCategoryEsPage.count.exception", "SKS.RsGoodsBaseService", e);
            return "failure";
        }

        if (totalRecords == 0) {
            logger.warn("{}.querysourceCategoryEsPage.msg: 数据为空", "SKS.RsGoodsBaseService");
            return "success";
        }

        int totalPages = (int) Math.ceil((double) totalRecords / pageSize);
        logger.info("{}.querysourceCategoryEsPage.totalPages: {}", totalPages);

        //  创建线程池（根据CPU核心数调整）
        int corePoolSize = Runtime.getRuntime().availableProcessors() * 2; // 根据CPU核心数调整
        int maxPoolSize = 100;
        long keepAliveTime = 60L;

        final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveTime,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(2000), // 任务队列
                new ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略：由调用线程执行
        );

        List<CompletableFuture<Void>> futures = new ArrayList<>();

        // 分页处理每一页
        for (int i = 0; i < totalPages; i++) {
            final int currentPage = i;
            int startRow = currentPage * pageSize;
            final String finalDataState = dataState;

            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                try {
                    sourceCategoryPage(startRow, pageSize, tenantCode, requestid, finalDataState);
                } catch (Exception e) {
                    logger.error("{}.querysourceCategoryEsPage.task.exception at page: {}", currentPage, e);
                }
            }, executor);

            futures.add(future);
        }

        //  等待所有任务完成，并添加超时保护
        try {
            // As above, a page that throws is only logged, so "success" here means every page task
            // ended before the timeout, not that every page was stored.
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]))
                    .get(10, TimeUnit.MINUTES); //  10分钟超时

            logger.info("{}.querysourceCategoryEsPage.endTime: {}ms",
                    System.currentTimeMillis() - startTime);
            return "success";

        } catch (Exception e) {
            logger.error("{}.querysourceCategoryEsPage.execution.exception: {}",e.getMessage(), e);
            return "failure";
        } finally {
            //  确保线程池正确关闭
            if (!executor.isShutdown()) {
                executor.shutdown();
                try {
                    if (!executor.awaitTermination(30, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public String sendSaveSourceNewtype(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        // The map goes through JSON so its keys bind to the domain fields; checkMap then decides
        // which fields are required.
        SksSourceNewtypeDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceNewtypeDomain.class);
        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }
        // This lookup is outside the try, so an exception from it reaches the caller instead of
        // becoming an error return.
        SksSourceNewtype sksSourceNewtypeSelet = saveSendSelectSourceNewtype(sksSourceNewtype.getRequestid(), sksSourceNewtype.getTenantCode());
        try {
            if ( sksSourceNewtypeSelet == null ){
                String code = saveSendSaveSourceNewtype(sksSourceNewtype);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksSourceNewtype.getRequestid()); }
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype", JsonUtil.buildNormalBinder().toJson(sksSourceNewtype));
                return makeErrorReturn(sksSourceNewtype.getRequestid(),"数据"+sksSourceNewtype.getRequestid()+"异常");
            }
            // Copying the stored id makes the update hit the existing row instead of the id
            // carried in the payload.
            sksSourceNewtype.setId(sksSourceNewtypeSelet.getId());
            saveSendUpdateSourceNewtype(sksSourceNewtype);
            return makeSuccessReturn(sksSourceNewtypeSelet.getRequestid());
        } catch (ApiException e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e1", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendUpdateSourceNewtype(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        SksSourceNewtypeDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceNewtypeDomain.class);
        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }

        try {
            SksSourceNewtype sksSourceNewtypeSelet = saveSendSelectSourceNewtype(sksSourceNewtype.getId(), tenantCode);
            if (null == sksSourceNewtypeSelet) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype");
                return makeErrorReturn(null,"数据不存在");
            }

            saveSendUpdateSourceNewtype(sksSourceNewtype);

            return makeSuccessReturn(sksSourceNewtypeSelet.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.e", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceNewtype.e1", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getMessage());
        }
    }

    @Override
    public String sendDeleteSourceNewtype(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSourceNewtype.map", JsonUtil.buildNormalBinder().toJson(requestid));
        // requestid is rejected only when empty, while tenantCode is rejected when blank.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        try {
            SksSourceNewtype sksSourceNewtypeSelet = saveSendSelectSourceNewtype(requestid, tenantCode);
            if (null == sksSourceNewtypeSelet) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSourceNewtype");
                return makeErrorReturn(null,"数据不存在");
            }
            saveSendDeleteSourceNewtype(requestid, tenantCode);
            return makeSuccessReturn(sksSourceNewtypeSelet.getRequestid());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSourceNewtype.e1", e1);
            return makeErrorReturn(null, e1.getMessage());
        }
    }

    @Override
    public String sendSaveSourceOrgunit(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        SksSourceOrgunitDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceOrgunitDomain.class);

        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }
        // As in the newtype save, this lookup sits outside the try block.
        SksSourceOrgunit sksSourceOrgunit = saveSendSelectSourceOrgunit(sksSourceNewtype.getRequestid(), sksSourceNewtype.getTenantCode());
        try {
            if (  sksSourceOrgunit == null ){
                String code = savesendSaveSourceOrgunit(sksSourceNewtype);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksSourceNewtype.getRequestid());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit", JsonUtil.buildNormalBinder().toJson(sksSourceOrgunit));
                return makeErrorReturn(sksSourceNewtype.getRequestid(),"数据"+sksSourceNewtype.getRequestid()+"异常");
            }
            sksSourceNewtype.setId( sksSourceOrgunit.getId());
            saveSendUpdateSourceOrgunit(sksSourceNewtype);
            return makeSuccessReturn(sksSourceOrgunit.getRequestid());
        } catch (ApiException e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.e", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceOrgunit.e1", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getMessage());
        }
    }

    @Override
    public String sendDeleteSourceOrgunit(String requestid, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendDeleteSourceOrgunit.map", JsonUtil.buildNormalBinder().toJson(requestid));

        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        try {
            SksSourceOrgunit sksSourceOrgunit = saveSendSelectSourceOrgunit(requestid, tenantCode);
            if (null == sksSourceOrgunit) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteSourceOrgunit");
                return makeErrorReturn(null,"数据不存在");
            }

            saveSendDeleteSourceOrgunit(requestid, tenantCode);

            return makeSuccessReturn(sksSourceOrgunit.getRequestid());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSourceOrgunit.e1", e1);
            return makeErrorReturn(null, e1.getMessage());
        }
    }

    @Override
    public String sendUpdateSourceOrgunit(Map<String, Object> resStream, String tenantCode) {

        logger.error("SKS.RsGoodsBaseService.sendUpdateSourceOrgunit.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }
        SksSourceOrgunitDomain sksSourceNewtype = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksSourceOrgunitDomain.class);

        String msg = checkMap(sksSourceNewtype);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSourceOrgunit.msg");
            return makeErrorReturn(sksSourceNewtype.getRequestid(), msg);
        }
        SksSourceOrgunit sksSourceOrgunit = saveSendSelectSourceOrgunit(sksSourceNewtype.getRequestid(), sksSourceNewtype.getTenantCode());
        try {
            if (  sksSourceOrgunit == null ){
                String code = savesendSaveSourceOrgunit(sksSourceNewtype);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksSourceNewtype.getRequestid());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype", JsonUtil.buildNormalBinder().toJson(sksSourceOrgunit));
                return makeErrorReturn(sksSourceNewtype.getRequestid(),"数据"+sksSourceNewtype.getRequestid()+"异常");
            }

            sksSourceNewtype.setId(sksSourceOrgunit.getId());
            saveSendUpdateSourceOrgunit(sksSourceNewtype);
            return makeSuccessReturn(sksSourceOrgunit.getRequestid());
        } catch (ApiException e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e", e1);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e1.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSourceNewtype.e1", e);
            return makeErrorReturn(sksSourceNewtype.getRequestid(), e.getMessage());
        }
    }


    @Override
    public String sendSaveOrUpdateSksDisAllprodOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksDisAllprodOne.map", JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null,"数据为空");
        }

        SksDisAllprodReDomain sksDisAllprodReDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksDisAllprodReDomain.class);

        String msg = checkMap(sksDisAllprodReDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.checkMap.msg");
            // The validation failure is reported with tenantCode in the requestid position of the
            // error return.
            return makeErrorReturn(tenantCode, msg);
        }
        // This lookup uses the tenantCode parameter, while the org unit and newtype saves use the
        // tenant from the payload.
        SksDisAllprod sksDisAllprod = sksDisAllprodService.getdisAllprodByCode(tenantCode,sksDisAllprodReDomain.getRequestid());

        if (null!=sksDisAllprod) {
            try {
                sksDisAllprodReDomain.setId(sksDisAllprod.getId());
                sksDisAllprodService.updatedisAllprod(sksDisAllprodReDomain);
                return makeSuccessReturn(sksDisAllprodReDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e", e);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e1) {
                logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e1", e1);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e1.getMessage());
            }
        } else {
            try {
                sksDisAllprodService.savedisAllprod(sksDisAllprodReDomain);
                return makeSuccessReturn(sksDisAllprodReDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.savedisAllprod.e", e);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e1) {
                logger.error("SKS.RsGoodsBaseService.savedisAllprod.e1", e1);
                return makeErrorReturn(sksDisAllprodReDomain.getRequestid(), e1.getMessage());
            }
        }

    }

	@Override
	public String sendDeleteSksDisAllprodOne(final String requestid, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksDisAllprodOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		// requestid is only checked with isEmpty, so an all-whitespace id passes and goes on to
		// the lookup. tenantCode must be non-blank.
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksDisAllprod sksDisAllprod = sksDisAllprodService.getdisAllprodByCode(tenantCode, requestid);

		// A missing record is reported as an error, so deleting the same id twice fails the second
		// time.
		if (null == sksDisAllprod) {
			logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.msg" + requestid);
			return makeErrorReturn(requestid, "产品投放信息不存在");
		}

		try {
			sksDisAllprodService.deletedisAllprodByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletedisAllprodByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletedisAllprodByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}

	}

	@Override
	public String sendSaveOrUpdateSksSourceAreacodeOne(final Map<String, Object> resStream, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceAreacodeOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		// The map is serialized to JSON and bound back to the domain type. Keys that don't match a
		// field are dropped by this round trip.
		SksSourceAreacodeReDomain sksSourceAreacodeReDomain = (SksSourceAreacodeReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(resStream), SksSourceAreacodeReDomain.class);
		// A non-blank message from checkMap means validation failed, and nothing is read or
		// written.
		String msg = checkMap(sksSourceAreacodeReDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.checkMap.msg");
			return makeErrorReturn(tenantCode, msg);
		}
		SksSourceAreacode sksSourceAreacode = sksSourceAreacodeService.getsourceAreacodeByCode(tenantCode, sksSourceAreacodeReDomain.getRequestid());
		if (null != sksSourceAreacode) {
			try {
				// Copying the stored id makes the update target the existing row that matched this
				// tenant and requestid.
				sksSourceAreacodeReDomain.setId(sksSourceAreacode.getId());
				sksSourceAreacodeService.updatesourceAreacode(sksSourceAreacodeReDomain);
				return makeSuccessReturn(sksSourceAreacodeReDomain.getRequestid());
			} catch (ApiException e) {
				logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e", e);
				return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getErrMsg());
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.updatedisAllprod.e1", e);
				return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getMessage());
			}
		}
		// Reached only when no record exists for this requestid. The update branch always returns,
		// so a record is never both updated and saved.
		try {
			sksSourceAreacodeService.savesourceAreacode(sksSourceAreacodeReDomain);
			return makeSuccessReturn(sksSourceAreacodeReDomain.getRequestid());
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.savedisAllprod.e", e);
			return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.savedisAllprod.e1", e);
			return makeErrorReturn(sksSourceAreacodeReDomain.getRequestid(), e.getMessage());
		}

	}

	@Override
	public String sendDeleteSksSourceAreacodeOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceAreacodeOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		// Same input rule as the other deletes: requestid only has to be non-empty, tenantCode
		// non-blank.
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceAreacode sksSourceAreacode = sksSourceAreacodeService.getsourceAreacodeByCode(tenantCode, requestid);
		if (null == sksSourceAreacode) {
			logger.error("SKS.RsGoodsBaseService.getsourceAreacodeByCode.msg" + requestid);
			return makeErrorReturn(requestid, "省市县信息不存在");
		}

		try {
			sksSourceAreacodeService.deletesourceAreacodeByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceAreacodeByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceAreacodeByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}
	}

	@Override
	public String sendSaveOrUpdateSksSourceBomtypeOne(final Map<String, Object> resStream, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceBomtypeOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceBomtypeReDomain sksSourceBomtypeReDomain = (SksSourceBomtypeReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(resStream), SksSourceBomtypeReDomain.class);
		String msg = checkMap(sksSourceBomtypeReDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.checkMap.msg");
			return makeErrorReturn(tenantCode, msg);
		}
		SksSourceBomtype sksSourceBomtype = sksSourceBomtypeService.getsourceBomtypeByCode(tenantCode, sksSourceBomtypeReDomain.getRequestid());
		if (null != sksSourceBomtype) {
			try {
				// Same upsert as the area codes: the stored id is copied so the update hits the
				// matched row.
				sksSourceBomtypeReDomain.setId(sksSourceBomtype.getId());
				sksSourceBomtypeService.updatesourceBomtype(sksSourceBomtypeReDomain);
				return makeSuccessReturn(sksSourceBomtypeReDomain.getRequestid());
			} catch (ApiException e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceBomtype.e", e);
				return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getErrMsg());
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceBomtype.e1", e);
				return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getMessage());
			}
		}
		try {
			sksSourceBomtypeService.savesourceBomtype(sksSourceBomtypeReDomain);
			return makeSuccessReturn(sksSourceBomtypeReDomain.getRequestid());
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.savesourceBomtype.e", e);
			return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.savesourceBomtype.e1", e);
			return makeErrorReturn(sksSourceBomtypeReDomain.getRequestid(), e.getMessage());
		}
	}

	@Override
	public String sendDeleteSksSourceBomtypeOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceBomtypeOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		// A blank-but-not-empty requestid passes this check and fails later at the lookup.
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceBomtype sksSourceBomtype = sksSourceBomtypeService.getsourceBomtypeByCode(tenantCode, requestid);
		if (null == sksSourceBomtype) {
			logger.error("SKS.RsGoodsBaseService.getsourceBomtypeByCode.msg" + requestid);
			return makeErrorReturn(requestid, "物料类别信息不存在");
		}

		try {
			sksSourceBomtypeService.deletesourceBomtypeByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceBomtypeByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceBomtypeByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}
	}

	/**
	 * Keeps the first 10 characters. For example, "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A
	 * null value or one shorter than 10 characters gives "", not the input.
	 */
	public static String convertToDateString(String dateTimeStr) {
		if (dateTimeStr != null && dateTimeStr.length() >= 10) {
			return dateTimeStr.substring(0, 10);
		}
		return "";
	}

	@Override
	public String sendSaveOrUpdateSksSourceCategoryOne(final Map<String, Object> resStream, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		// This list holds exactly one entry on whichever path adds to it. Each call creates a new
		// list, so entries never carry over between requests.
		List<StoreDomain> storeDomainList = new ArrayList<>();
		SksSourceCategoryReDomain sksSourceCategoryReDomain = (SksSourceCategoryReDomain) JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(resStream), SksSourceCategoryReDomain.class);
		String msg = checkMap(sksSourceCategoryReDomain);
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOnecheckMap.msg");
			return makeErrorReturn(tenantCode, msg);
		}
		SksSourceCategory sksSourceCategory = sksSourceCategoryService.getsourceCategoryByCode(tenantCode, sksSourceCategoryReDomain.getRequestid());
		if (null != sksSourceCategory) {
			try {
				sksSourceCategoryReDomain.setId(sksSourceCategory.getId());
				// On update the stored throwtype is kept and the incoming one is ignored, so
				// convertThrowtype is only applied to new records.
				sksSourceCategoryReDomain.setThrowtype(sksSourceCategory.getThrowtype());
				// memo becomes "2" when a province is supplied and "3" otherwise. The insert path
				// below applies the same rule.
				if (null != sksSourceCategoryReDomain.getProvince()) {
					sksSourceCategoryReDomain.setMemo("2");
				} else {
					sksSourceCategoryReDomain.setMemo("3");
				}
				// This is the same object as sksSourceCategoryReDomain, not a copy. So the
				// shortened createdate below is also what updatesourceCategory writes to the
				// database, not only what goes to ES.
				SksSourceCategoryReDomain sksSourceCategoryEsReDomain = sksSourceCategoryReDomain;
				if (StringUtils.isNotBlank(sksSourceCategoryEsReDomain.getCreatedate())) {
					sksSourceCategoryEsReDomain.setCreatedate(convertToDateString(sksSourceCategoryEsReDomain.getCreatedate()));
				}
				// an existing ES document is updated, otherwise a new one is inserted
				ReturnBean returnBean = makeEsList(sksSourceCategory.getRequestid(), sksSourceCategory.getTenantCode(), "skuprod");
				if (null != returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())) {
					StoreDomain storeDomain = new StoreDomain();
					storeDomain.setBizId(sksSourceCategory.getRequestid());
					storeDomain.setTenantCode(tenantCode);
					storeDomain.setBizType("categoryOne");
					storeDomain.setRequestType("update");
					storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCategoryEsReDomain));
					storeDomainList.add(storeDomain);
					boolean flag = sendEsList(storeDomainList);
					if (!flag) {
						logger.error("SKS.RsGoodsBaseService.update.sendSaveOrUpdateSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder()
								.toJson(storeDomainList));
						return makeErrorReturn(sksSourceCategory.getRequestid(), "更新es失败");
					}
				} else {
					StoreDomain storeDomain = new StoreDomain();
					storeDomain.setBizId(sksSourceCategory.getRequestid());
					storeDomain.setTenantCode(tenantCode);
					storeDomain.setBizType("categoryOne");
					storeDomain.setRequestType("insert");
					storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCategoryEsReDomain));
					storeDomainList.add(storeDomain);
					boolean flag = sendEsList(storeDomainList);
					if (!flag) {
						logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
						return makeErrorReturn(sksSourceCategory.getRequestid(), "存储es失败");
					}
				}
				// ES is written before the database. If sendEsList fails, the method returns early
				// and the stored row keeps its old values. If this update throws, ES already holds
				// the new data.
				sksSourceCategoryService.updatesourceCategory(sksSourceCategoryReDomain);
				return makeSuccessReturn(sksSourceCategoryReDomain.getRequestid());
			} catch (ApiException e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceCategory.e", e);
				return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getErrMsg());
			} catch (Exception e) {
				logger.error("SKS.RsGoodsBaseService.updatesourceCategory.e1", e);
				return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getMessage());
			}
		}
		// A throwtype that converts to blank is rejected before anything is saved. This error
		// carries a null id instead of the requestid.
		String throwtype32 = convertThrowtype(sksSourceCategoryReDomain.getThrowtype());
		if (StringUtils.isBlank(throwtype32)) {
			return makeErrorReturn(null, "投放类型有误");
		}
		String prodtype = sksSourceCategoryReDomain.getProdtype();
		// Only null is rejected here; an empty prodtype still goes through. The check runs only on
		// the insert path, so updates don't need prodtype.
		if (null == prodtype) {
			return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), "品类id为空，请检查请求参数");
		}
		try {
			sksSourceCategoryReDomain.setThrowtype(throwtype32);
			if (null != sksSourceCategoryReDomain.getProvince()) {
				sksSourceCategoryReDomain.setMemo("2");
			} else {
				sksSourceCategoryReDomain.setMemo("3");
			}
			// When savesourceCategory returns a blank code, no ES document is written, yet the
			// method still reports success.
			String code = sksSourceCategoryService.savesourceCategory(sksSourceCategoryReDomain);
			if (StringUtils.isNotBlank(code)) {
				StoreDomain storeDomain = new StoreDomain();
				// The ES document is keyed by the code returned from the save, not by the
				// requestid. The update and delete paths use the requestid as bizId.
				storeDomain.setBizId(code);
				storeDomain.setTenantCode(tenantCode);
				storeDomain.setBizType("categoryOne");
				storeDomain.setRequestType("insert");
				storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCategoryReDomain));
				storeDomainList.add(storeDomain);
				boolean flag = sendEsList(storeDomainList);
				// The row is already saved at this point. An ES failure is reported as an error
				// but nothing is rolled back, so a retry of the same requestid takes the update
				// path.
				if (!flag) {
					logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
					return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), "存储es失败");
				}
			}
			return makeSuccessReturn(sksSourceCategoryReDomain.getRequestid());
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.savesourceCategory.e", e);
			return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.savesourceCategory.e1", e);
			return makeErrorReturn(sksSourceCategoryReDomain.getRequestid(), e.getMessage());
		}
	}

	@Override
	public String sendDeleteSksSourceCategoryOne(final String requestid, final String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceCategoryOne.map", JsonUtil.buildNormalBinder().toJson(requestid));
		if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		SksSourceCategory sksSourceCategory = sksSourceCategoryService.getsourceCategoryByCode(tenantCode, requestid);
		if (null == sksSourceCategory) {
			logger.error("SKS.RsGoodsBaseService.getsourceCategoryByCode.msg" + requestid);
			return makeErrorReturn(requestid, "品类投放信息不存在");
		}
		try {
			// The delete request only carries the id, tenant and types, with no stored object.
			List<StoreDomain> storeDomainList = new ArrayList<>();
			StoreDomain storeDomain = new StoreDomain();
			storeDomain.setRequestType("delete");
			storeDomain.setBizType("categoryOne");
			storeDomain.setTenantCode(tenantCode);
			storeDomain.setBizId(requestid);
			storeDomainList.add(storeDomain);
			// The ES delete runs before the database delete. If it fails, the row stays and the
			// error is returned, so the call can be repeated.
			boolean flag = sendEsList(storeDomainList);
			if (!flag) {
				logger.error("SKS.RsGoodsBaseService.sendDeleteSksSourceCategoryOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
				return makeErrorReturn(sksSourceCategory.getRequestid(), "删除es失败");
			}
			sksSourceCategoryService.deletesourceCategoryByCode(tenantCode, requestid);
			return makeSuccessReturn(requestid);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceCategoryByCode.e", e);
			return makeErrorReturn(requestid, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.deletesourceCategoryByCode.e1", e);
			return makeErrorReturn(requestid, e.getMessage());
		}
	}


    @Override
    public String sendSaveGoods(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveGoods.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // Unlike sendSaveOneGoods, a blank tenantCode is rejected here. The tenant used below
        // comes from the request body, not from this parameter.
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.sendSaveGoods");
            return makeErrorReturn(null, "数据为空");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        // The member code and name on the goods come from the user resolved for the tenant in the
        // body; if no user is found, nothing is saved.
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.umUserinfoDomainBean");
            return makeErrorReturn(null, "数据为误");
        }
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        rsResourceGoodsDomain.setMemberCode(userinfoCode);
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
        // The fixed category name is assigned before checkGoods, so validation sees it even when
        // the request sends none.
        rsResourceGoodsDomain.setPntreeName("三棵树默认");
        String msg = checkGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.msg" + msg);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常");
        }
        // Always true, because the category name was set just above; checkPntree therefore runs on
        // every request.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
            msg = checkPntree(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.checkPntree.msg" + msg);

                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
            }
        }
        rsResourceGoodsDomain.setGoodsClass("plat");

        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsPro("7");
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setBrandName("三棵树");

        // The brand name is forced just above, so this branch always runs checkBrand as well.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
            msg = checkBrand(rsResourceGoodsDomain);
            if (StringUtils.isNotBlank(msg)) {

                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
            }
        }

        try {
            // A null result means no matching goods exists yet, so the create branch runs;
            // otherwise the existing record is merged and updated below.
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            if (goodsDomain == null) {
                // A new record gets zero stock and zero price when the request omits them, so a
                // missing value is stored as 0 rather than null.
                if (rsResourceGoodsDomain.getGoodsNum() == null) {
                    rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                    rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }

                // Creation always carries exactly one SKU, built from the goods fields themselves.
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                String code = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                // A blank code from the save counts as failure even when no exception was thrown.
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                }

                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }
            try {

                // Copies the non-null fields of the stored record onto the incoming domain, so a
                // stored value wins wherever both are set, and incoming values only fill fields
                // the stored record leaves empty.
                BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain!", e);
                logger.error("SKS.RsGoodsBaseService.sendSaveGoods.rsResourceGoodsDomain!", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }

            // The stored record is flagged before saveOrUpdateSkuList runs. The SKU itself is
            // rebuilt from the merged incoming domain, not from goodsDomain.
            goodsDomain.setIsDel(true);
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
            saveOrUpdateSkuList(rsResourceGoodsDomain, goodsDomain, rsSkuDomain);
            return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.e", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoods.e1", e1);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e1.getMessage());

        }
    }

    /**
     * Variant of sendSaveGoods for a different goods category and property code. It also resolves
     * spec data and up to two levels of backend classification before the same create-or-update
     * flow.
     */
    @Override
    public String sendSaveOneGoods(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // Only the map is checked here; tenantCode is never read in this method.
        if (MapUtil.isEmpty(resStream)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.umUserinfoDomainBean");
            return makeErrorReturn(null, "数据为误");
        }
        String userinfoCode = umUserinfoDomainBean.getUserinfoCode();

        rsResourceGoodsDomain.setMemberCode(userinfoCode);
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());

        // Set before checkGoodsParam so validation and the category check both see the fixed
        // category name.
        rsResourceGoodsDomain.setPntreeName("一体板规格与特性");
        rsResourceGoodsDomain.setGoodsType("00");

        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsPro("5");

        rsResourceGoodsDomain.setGoodsClass("plat");

        String msg = GoodsParamCheckUtils.checkGoodsParam(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOneGoods.msg" + msg);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常");
        }
        try{
            // Always entered, since the category name was set above, so makeSpec runs on every
            // request that passes validation.
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
                msg = checkPntree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkPntree.msg" + msg);

                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
                }
                try{
                    // A failure while building spec data is reported as a generic data error
                    // instead of reaching the outer handlers.
                    makeSpec(rsResourceGoodsDomain);
                }
                catch(Exception e){
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.Exception.e", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(),"数据错误");
                }
            }



            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
                msg = checkBrand(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {

                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
                }
            }
            //后台一级分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())) {

                // The first-level classification must resolve for the request's tenant. Its code
                // is stored in classtreeShopcode.
                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getOneClassifyCode(), rsResourceGoodsDomain.getTenantCode());
                if(null == classtreeDomain){
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.oneClassifyCode", rsResourceGoodsDomain.getOneClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getOneClassifyCode()+"后台一级分类未维护全");
                }
                rsResourceGoodsDomain.setClasstreeShopcode(classtreeDomain.getClasstreeCode());
            }
            //后台二级分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())) {
                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsResourceGoodsDomain.getTwoClassifyCode(), rsResourceGoodsDomain.getTenantCode());
                if(null == classtreeDomain){
                    logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.checkClassTree.twoClassifyCode", rsResourceGoodsDomain.getTwoClassifyCode());
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), rsResourceGoodsDomain.getTwoClassifyCode()+"后台二级分类未维护全");
                }
                // The second-level classification's code, not its name, is stored in the shopname
                // field.
                rsResourceGoodsDomain.setClasstreeShopname(classtreeDomain.getClasstreeCode());
            }
            //后台分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
                msg = checkClassTree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {

                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "后台分类未维护全");
                }
                // Non-short-circuit & evaluates all four checks; the result is the same as &&,
                // because isNotBlank has no side effects. The prefix is added only when both names
                // and both codes are present. For example, levels "A" and "B" with leaf "C" give
                // "A/B/C".
                if(StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassify()) & StringUtils.isNotBlank(rsResourceGoodsDomain.getOneClassifyCode())
                        & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassify()) & StringUtils.isNotBlank(rsResourceGoodsDomain.getTwoClassifyCode())){
                    // Runs after checkClassTree, so validation sees the plain leaf name and only
                    // the stored name carries the path.
                    rsResourceGoodsDomain.setClasstreeName(rsResourceGoodsDomain.getOneClassify()+"/"+rsResourceGoodsDomain.getTwoClassify()+"/"+rsResourceGoodsDomain.getClasstreeName());
                }

            }





            // Lookup only after every classification field is settled, so the stored record is
            // matched against the final values; null means no existing goods and takes the create
            // branch.
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            if (goodsDomain == null) {
                if (rsResourceGoodsDomain.getGoodsNum() == null) {
                    rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (rsResourceGoodsDomain.getPricesetNprice() == null) {
                    rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                String code = saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }
            try {
                BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods", e);
                logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.rsResourceGoodsDomain!", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(),"数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
            }

            goodsDomain.setIsDel(true);

            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);
            saveOrUpdateSkuList(rsResourceGoodsDomain, goodsDomain, rsSkuDomain);
            return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.e", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveExGoods.e1", e1);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e1.getMessage());

        }

    }

    /**
     * Queries the search service with the given parameters. It returns null on an empty map
     * instead of calling the service.
     */
    public ReturnBean getReturnBean(Map<String, Object> paramMap) {
        if (MapUtil.isEmpty(paramMap)) {
            logger.error("SKS.RsGoodsBaseService.getReturnBean.null");
            return null;
        }
        return (ReturnBean) getForObject("es.searchengine.find", ReturnBean.class, paramMap);
    }
    /**
     * 按部门、分销商和省份的投放规则筛选可售的商品
     */
    @Override
    public Map ruleFiltration(Map<String,Object> resStream) {
        logger.error("SKS.RsGoodsBaseService.ruleFiltration", resStream);
        String searchParam = (String) resStream.get("searchParam");
        String classtreeParentcode = (String) resStream.get("classtreeCode");
        String departCode = (String) resStream.get("newdepartOcode");
        String custid = (String) resStream.get("custid");
        Map<String, Object> disAllprodMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        disAllprodMap.put("searchParam",searchParam);
        disAllprodMap.put("classtreeCode",classtreeParentcode);
        disAllprodMap.put("deptid",departCode);
        logger.error("SKS.RsGoodsBaseService.ruleFiltration.disAllprodMap", disAllprodMap);
        Long startTime = System.currentTimeMillis();
        //从缓存中取出该部门下的所有投放规则
        List<SksDisAllprod> list = new ArrayList<>();
        // Rules are read from the cache for the request's department. Every value in the map is a
        // JSON array of rules, and all of them are merged into one list before filtering.
        Map<String, String> mapAll = DisUtil.getMapAll(departCode);
        for (String s : mapAll.keySet()) {
            String s1 = mapAll.get(s);
            List<SksDisAllprod> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(s1, SksDisAllprod.class);
            list.addAll(jsonToList);
        }
        logger.info("SKS.RsGoodsBaseService.ruleFiltration.redis.list",list.size());
        List<String> skuNoList = new ArrayList<>();
        List<String> goodsNoList = new ArrayList<>();

        /**
         * 属于商品的 goodsId skuid
         */
        //部门+分销商查询,属于商品的
        List<SksDisAllprod> prodDeptAndClientList =
                list.stream().filter(disAllprod -> "0".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getCustid()) && null != (resStream.get("custid")) && resStream.get("custid").equals(disAllprod.getCustid()) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门+分销商查询,分销商skuId,属于商品的
        List<String> prodDeptAndClientProdIdList =
                prodDeptAndClientList.stream().map(SksDisAllprod::getProperty1).distinct().collect(Collectors.toList());
        //判断qualityQtypeName是否为8a8ad0a039b8615c0139b9ce9766055b
        String qualityQtypeName  = (String) resStream.get("qualityQtypeName");
        logger.info("session中的qualityQtypeName====="+qualityQtypeName);
        // The quality type given in the request switches to a customer-only path. Only department
        // plus customer product rules are consulted, and every province, department-only and
        // category rule is ignored.
        if(StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")){
            prodDeptAndClientProdIdList.stream().forEach(property1->{
                // The customer is checked again here, although the source list was already
                // filtered on it. Without the null check, a key with no match would be skipped
                // only through the sellflag test.
                SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())&& (resStream.get("custid").equals(disAllprod.getCustid()))).findAny().orElse(null);
                if(null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag())){
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            });
            List<String> skuNoCollect = skuNoList.stream().distinct().collect(Collectors.toList());
            List<String> goodsNoCollect = goodsNoList.stream().distinct().collect(Collectors.toList());
            // goodsNoNoPage joins every distinct goods number, ignoring paging. goodsNoList joins
            // only the current page.
            String goodsNoNoPage = com.alibaba.nacos.client.utils.StringUtils.join(goodsNoCollect, ",");
            String page = (String) resStream.get("page");
            // page and rows must be present numeric strings. A missing or non-numeric value
            // throws, and rows of "0" causes a division by zero in the page count.
            Integer pageNo = Integer.valueOf(page);
            String rows = (String) resStream.get("rows");
            Integer pageSize = Integer.valueOf(rows);

            Integer total=goodsNoCollect.size();
            // This is a ceiling division. For example, 23 goods with 10 rows per page gives 3
            // pages, and 20 goods gives 2 pages.
            Integer pageSum = total % pageSize == 0 ? (total / pageSize) : (total / pageSize) + 1;
            // Page numbers start at 1. With page 2 and 10 rows, items 10 to 19 are returned. A
            // page past the end gives an empty list, so goodsNoList becomes "".
            List<String> subList = goodsNoCollect.stream().skip((pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());

            String goodsNo = "";
            if(null != subList && subList.size()>0){
                // A single element is used as is. Two or more are joined with commas, so the
                // result never has a trailing separator.
                goodsNo = subList.get(0);
                if(subList.size()>1){
                    goodsNo = com.alibaba.nacos.client.utils.StringUtils.join(subList,",");
                }
            }
            String rsSkuNo = "";
            // The SKU list is never paged. All distinct SKUs are returned even though goods are
            // sliced by page.
            if(null != skuNoCollect && skuNoCollect.size()>0){
                rsSkuNo = skuNoCollect.get(0);
                if(skuNoCollect.size()>1){
                    rsSkuNo = com.alibaba.nacos.client.utils.StringUtils.join(skuNoCollect,",");
                }
            }
            logger.info("直销商"+goodsNo+"aaaaaaaaaaaaa"+subList.size());
            // On this path the result also carries the paging figures: page count, page number,
            // page size and total record count. The general path returns only the three list keys.
            resultMap.put("rsSkuNoList",rsSkuNo);
            resultMap.put("goodsNoList",goodsNo);
            resultMap.put("goodsNoNoPage", goodsNoNoPage);
            resultMap.put("pageCount", pageSum);
            resultMap.put("pageNo", pageNo);
            resultMap.put("pageSize", pageSize);
            resultMap.put("recordCount", total);
            return resultMap;
        }

        //部门查询,分销商skuId,属于商品的
        List<SksDisAllprod> prodDeptList =
                list.stream().filter(disAllprod -> "0".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid())) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门查询,分销商skuId,属于商品的
        List<String> prodDeptProdIdList =
                prodDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门+城市(区域)查询,分销商skuId,属于商品的
        List<SksDisAllprod>  prodDeptAndProvinceList =
                list.stream().filter(disAllprod -> "0".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getProvince()) && null != (resStream.get("province")) && resStream.get("province").equals(disAllprod.getProvince()) && (StringUtils.isBlank(disAllprod.getCustid())|| "".equals(disAllprod.getCustid())))
                        .collect(Collectors.toList());
        //部门+城市(区域)查询,分销商skuId,属于商品的
        List<String> prodDeptAndProvinceProdIdList =
                prodDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        /**
         * 属于分类的 goodsId skuid
         */
        //部门+城市(区域)查询,分销商skuId,属于分类的
        List<SksDisAllprod>  categoryDeptAndProvinceList =
                list.stream().filter(disAllprod -> "1".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getProvince()) && null != (resStream.get("province")) && resStream.get("province").equals(disAllprod.getProvince()) && (StringUtils.isBlank(disAllprod.getCustid())|| "".equals(disAllprod.getCustid())))
                        .collect(Collectors.toList());
        //部门+城市(区域)查询,分销商skuId,属于分类的
        List<String> categoryDeptAndProvinceProdIdList =
                categoryDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门查询,分销商skuId,属于分类的
        List<SksDisAllprod> categoryDeptList =
                list.stream().filter(disAllprod -> "1".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid())) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门查询,分销商skuId,属于分类的
        List<String> categoryDeptProdIdList =
                categoryDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        /**
         * 属于分类小类的 goodsId skuid
         */
        //部门+分销商查询,分销商skuId,属于分类小类的
        List<SksDisAllprod> categorySmallDeptAndClientList =
                list.stream().filter(disAllprod -> "2".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getCustid()) && null != (resStream.get("custid")) && resStream.get("custid").equals(disAllprod.getCustid()) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门+分销商查询,分销商skuId,属于分类小类的
        List<String> categorySmallDeptAndClientProdIdList =
                categorySmallDeptAndClientList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门+城市(区域)查询,分销商skuId,属于分类小类的
        List<SksDisAllprod>  categorySmallDeptAndProvinceList =
                list.stream().filter(disAllprod -> "2".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getProvince()) && null != (resStream.get("province")) && resStream.get("province").equals(disAllprod.getProvince()) && (StringUtils.isBlank(disAllprod.getCustid())|| "".equals(disAllprod.getCustid())))
                        .collect(Collectors.toList());
        //部门+城市(区域)查询,分销商skuId,属于分类小类的
        List<String> categorySmallDeptAndProvinceProdIdList =
                categorySmallDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门查询,分销商skuId,属于分类小类的
        List<SksDisAllprod> categorySmallDeptList =
                list.stream().filter(disAllprod -> "2".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid())) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门查询,分销商skuId,属于分类小类的
        List<String> categorySmallDeptProdIdList =
                categorySmallDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        //新集合存放
        List<String> allList = new ArrayList<>();
        //一  部门+分销商查询,分销商skuId,属于商品的
         List<String> prodDeptAndClientProdIdListAll = prodDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        //二  部门+城市(区域)查询,分销商skuId,属于商品的
         List<String> prodDeptAndProvinceProdIdListAll = prodDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        //三  部门查询,分销商skuId,属于商品的
         List<String> prodDeptProdIdListAll = prodDeptProdIdList.parallelStream().collect(Collectors.toList());

        //四  部门+城市(区域)查询,分销商skuId,属于分类的
         List<String> categoryDeptAndProvinceProdIdListAll = categoryDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        //五  部门查询,分销商skuId,属于分类的
         List<String> categoryDeptProdIdListAll = categoryDeptProdIdList.parallelStream().collect(Collectors.toList());

        //六  部门+分销商查询,分销商skuId,属于分类小类的
         List<String> categorySmallDeptAndClientProdIdListAll = categorySmallDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        //七  部门+城市(区域)查询,分销商skuId,属于分类小类的
         List<String> categorySmallDeptAndProvinceProdIdListAll = categorySmallDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        //八  部门查询,分销商skuId,属于分类小类的
         List<String> categorySmallDeptProdIdListAll = categorySmallDeptProdIdList.parallelStream().collect(Collectors.toList());
        // Insertion order follows the priority order, so the first occurrence of each key decides
        // its position after de-duplication. That position sets the order of the output lists and
        // therefore the paging.
        allList.addAll(prodDeptAndClientProdIdListAll);
        allList.addAll(prodDeptAndProvinceProdIdListAll);
        allList.addAll(prodDeptProdIdListAll);
        allList.addAll(categoryDeptAndProvinceProdIdListAll);
        allList.addAll(categoryDeptProdIdListAll);
        allList.addAll(categorySmallDeptAndClientProdIdListAll);
        allList.addAll(categorySmallDeptAndProvinceProdIdListAll);
        allList.addAll(categorySmallDeptProdIdListAll);

        // Removing duplicates here makes each key evaluated once in the priority loop. The
        // per-category lists above may still contain repeats.
        List<String> listAllDistinct = allList.stream().distinct().collect(Collectors.toList());
        // No matching rule of any kind means an empty map is returned, with no paging keys.
        if(ListUtil.isEmpty(listAllDistinct)){
            logger.error("SKS.RsGoodsBaseService.listAllDistinct", "isnull");
            return resultMap;
        }
        List<String> deptCustList = Lists.newArrayList();
        deptCustList.addAll(prodDeptAndClientProdIdListAll);
        deptCustList.addAll(categorySmallDeptAndClientProdIdListAll);

        List<String> deptProvince = Lists.newArrayList();
        deptProvince.addAll(prodDeptAndProvinceProdIdListAll);
        deptProvince.addAll(categoryDeptAndProvinceProdIdListAll);
        deptProvince.addAll(categorySmallDeptAndProvinceProdIdListAll);

        List<String> deptList = Lists.newArrayList();
        deptList.addAll(prodDeptProdIdListAll);
        deptList.addAll(categoryDeptProdIdListAll);
        deptList.addAll(categorySmallDeptProdIdListAll);

        listAllDistinct.stream().forEach(property1 ->{
            if(deptCustList.contains(property1)){

            }

        });
        //按优先级依次匹配规则,命中即停止
        listAllDistinct.stream().forEach(property1 ->{
           // Rules are tried in a fixed priority order: department plus customer product rules,
           // then department plus province product rules, then department-only product rules, then
           // customer subcategory rules, then province category or subcategory rules, then
           // department-only category or subcategory rules. Only the first branch whose list
           // contains the key is evaluated. A higher-priority rule with sellflag other than "1"
           // therefore hides the item, even when a lower-priority rule would allow it.
           if(prodDeptAndClientProdIdListAll.contains(property1)){
               // The lookup cannot come back empty here, because the contains check above
               // guarantees a matching rule in this list. When several rules share the key,
               // findAny picks one of them, so duplicates should carry the same sellflag.
               SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(prodDeptAndProvinceProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = prodDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(prodDeptProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = prodDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(categorySmallDeptAndClientProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = categorySmallDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(categoryDeptAndProvinceProdIdListAll.contains(property1) || categorySmallDeptAndProvinceProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = categoryDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               SksDisAllprod sksDisAllprods = categorySmallDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if((null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag())) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))){
                   if(null != sksDisAllprod){
                       skuNoList.add(sksDisAllprod.getProperty1());
                       goodsNoList.add(sksDisAllprod.getProperty2());
                   }else{
                       skuNoList.add(sksDisAllprods.getProperty1());
                       goodsNoList.add(sksDisAllprods.getProperty2());
                   }
               }
           }else if(categoryDeptProdIdListAll.contains(property1) || categorySmallDeptProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = categoryDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               SksDisAllprod sksDisAllprods = categorySmallDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if((null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag())) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))){
                   if(null != sksDisAllprod){
                       skuNoList.add(sksDisAllprod.getProperty1());
                       goodsNoList.add(sksDisAllprod.getProperty2());
                   }else{
                       skuNoList.add(sksDisAllprods.getProperty1());
                       goodsNoList.add(sksDisAllprods.getProperty2());
                   }
               }
           }
        });
        if(skuNoList.isEmpty() || goodsNoList.isEmpty()){
            logger.error("SKS.RsGoodsBaseService.skuNoList", skuNoList.isEmpty() +""+goodsNoList.isEmpty());
            // When rules exist but none allow sale, the method returns null. When no rule matches
            // at all, it returns an empty map instead. Callers must handle both results.
            return null;
        }
        // Duplicates are removed after collection because separate rules can yield the same goods
        // number for different SKUs. The total counts distinct goods, not SKUs.
        List<String> skuNoCollect = skuNoList.stream().distinct().collect(Collectors.toList());
        List<String> goodsNoCollect = goodsNoList.stream().distinct().collect(Collectors.toList());
        String goodsNoNoPage = com.alibaba.nacos.client.utils.StringUtils.join(goodsNoCollect, ",");
        String page = (String) resStream.get("page");
        Integer pageNo = Integer.valueOf(page);
        String rows = (String) resStream.get("rows");
        Integer pageSize = Integer.valueOf(rows);

        Integer total=goodsNoCollect.size();
        Integer pageSum = total % pageSize == 0 ? (total / pageSize) : (total / pageSize) + 1;
        List<String> subList = goodsNoCollect.stream().skip((pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());

        String goodsNo = "";
        if(null != subList && subList.size()>0){
            goodsNo = subList.get(0);
            if(subList.size()>1){
                goodsNo = com.alibaba.nacos.client.utils.StringUtils.join(subList,",");
            }
        }
        String rsSkuNo = "";
        if(null != skuNoCollect && skuNoCollect.size()>0){
            rsSkuNo = skuNoCollect.get(0);
            if(skuNoCollect.size()>1){
                rsSkuNo = com.alibaba.nacos.client.utils.StringUtils.join(skuNoCollect,",");
            }
        }
        resultMap.put("rsSkuNoList",rsSkuNo);
        resultMap.put("goodsNoList",goodsNo);
        resultMap.put("goodsNoNoPage", goodsNoNoPage);
        // The elapsed time covers the cache read, the filtering and the paging, measured from the
        // start mark taken before the cache lookup.
        logger.error("SKS.RsGoodsBaseService.ruleFiltration.startTime.resultMap"+ disAllprodMap,
                "查询结束了，耗时："+(System.currentTimeMillis() - startTime) + "#");

        return resultMap;
    }

    /**
     * Works out which sku ids the caller may see from the distribution rules cached for its
     * department. Inputs come from resStream: goodsNo, newdepartOcode, province, custid and
     * qualityQtypeName.
     */
    @Override
    public Map ruleFiltrationShop(Map<String, Object> resStream) {
        logger.error("SKS.RsGoodsBaseService.ruleFiltrationShop",resStream);
        String goodsNo = (String)resStream.get("goodsNo");//skusuid
        String departCode = (String)resStream.get("newdepartOcode");//总部代码 deptid
        Map resultMap = new HashMap();
        List<SksDisAllprod> list = Lists.newArrayList() ;
        SearchDomain searchDomain=new SearchDomain();
        //精确查询条件
        List<AccurateQueryDomain> accurateQueryList = new ArrayList();
        // A blank department adds no department term to the query.
        if (StringUtils.isNotBlank(departCode)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("deptid.keyword");
            accurateQueryDomain.setAccurateFieldValue(departCode);
            accurateQueryList.add(accurateQueryDomain);
        }
        String goodsWhCodeStr = goodsNo;
        // The goods number is matched exactly against property2.
        if (StringUtils.isNotBlank(goodsWhCodeStr)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("property2.keyword");
            accurateQueryDomain.setAccurateFieldValue(goodsWhCodeStr);
            accurateQueryList.add(accurateQueryDomain);
        }
        searchDomain.setAccurateQueryList(accurateQueryList);
        searchDomain.setBizType("sks");
        searchDomain.setTenantCode("606480622092365916");
        // Each value in the remote map for this department is a JSON array of SksDisAllprod; all
        // arrays are merged into one list. An empty map leaves the list empty, and the result is
        // then an empty rsSkuNoList.
        Map<String, String> mapAll = DisUtil.getRemotMapAll(departCode);
        for (String s:mapAll.keySet()) {
            String s1 = mapAll.get(s);
            List<SksDisAllprod> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(s1, SksDisAllprod.class);
            list.addAll(jsonToList);
        }
        logger.error("SKS.RsGoodsBaseService.ruleFiltration.list.list", list.size());
        List<String> skuNoList = new ArrayList<>();//最终的skuId
        List<String> goodsNoList = new ArrayList<>();
        // Department-only product rules: throwtype "0" with neither custid nor province set. A
        // record with both custid and province set fits none of the three scopes (department,
        // department+province, department+client) and is never used.
        List<SksDisAllprod> prodDeptList = list.stream()
                .filter(disAllprod -> "0".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        // property1 is the id used to match records across the scope lists and is what ends up in
        // rsSkuNoList.
        List<String> prodDeptProdIdList = prodDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Product rules scoped to the caller's province; resStream "province" is compared with
        // equals, so a missing or differently typed value matches nothing.
        List<SksDisAllprod> prodDeptAndProvinceList = list.stream()
                .filter(disAllprod -> "0".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getProvince())
                        && null != resStream.get("province")
                        && resStream.get("province").equals(disAllprod.getProvince())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))).collect(Collectors.toList());
        List<String> prodDeptAndProvinceProdIdList = prodDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Product rules scoped to the caller's customer via resStream "custid"; the record must
        // have no province.
        List<SksDisAllprod> prodDeptAndClientList = list.stream()
                .filter(disAllprod -> "0".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getCustid())
                        && null != resStream.get("custid")
                        && resStream.get("custid").equals(disAllprod.getCustid())
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> prodDeptAndClientProdIdList = prodDeptAndClientList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Throwtype "1" rules for department plus province; no client-scoped variant is built for
        // this throwtype.
        List<SksDisAllprod> categoryDeptAndProvinceList = list.stream()
                .filter(disAllprod -> "1".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getProvince())
                        && null != resStream.get("province")
                        && resStream.get("province").equals(disAllprod.getProvince())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))).collect(Collectors.toList());
        List<String> categoryDeptAndProvinceProdIdList = categoryDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        List<SksDisAllprod> categoryDeptList = list.stream()
                .filter(disAllprod -> "1".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> categoryDeptProdIdList = categoryDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Throwtype "2" rules are split into client, province and department-only scopes, like
        // throwtype "0".
        List<SksDisAllprod> categorySmallDeptAndClientList = list.stream()
                .filter(disAllprod -> "2".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getCustid())
                        && null != resStream.get("custid")
                        && resStream.get("custid").equals(disAllprod.getCustid())
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> categorySmallDeptAndClientProdIdList = categorySmallDeptAndClientList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        List<SksDisAllprod> categorySmallDeptAndProvinceList = list.stream()
                .filter(disAllprod -> "2".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getProvince())
                        && null != resStream.get("province")
                        && resStream.get("province").equals(disAllprod.getProvince())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))).collect(Collectors.toList());
        List<String> categorySmallDeptAndProvinceProdIdList = categorySmallDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        List<SksDisAllprod> categorySmallDeptList = list.stream()
                .filter(disAllprod -> "2".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> categorySmallDeptProdIdList = categorySmallDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        List<String> allList = new ArrayList<>();

        // These are plain copies of the id lists; contains() on them decides which tier claims an
        // id below.
        List<String> prodDeptAndClientProdIdListAll = prodDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        List<String> prodDeptAndProvinceProdIdListAll = prodDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        List<String> prodDeptProdIdListAll = prodDeptProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categoryDeptAndProvinceProdIdListAll = categoryDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categoryDeptProdIdListAll = categoryDeptProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categorySmallDeptAndClientProdIdListAll = categorySmallDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categorySmallDeptAndProvinceProdIdListAll = categorySmallDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categorySmallDeptProdIdListAll = categorySmallDeptProdIdList.parallelStream().collect(Collectors.toList());

        allList.addAll(prodDeptAndClientProdIdListAll);
        allList.addAll(prodDeptAndProvinceProdIdListAll);
        allList.addAll(prodDeptProdIdListAll);
        allList.addAll(categoryDeptAndProvinceProdIdListAll);
        allList.addAll(categoryDeptProdIdListAll);
        allList.addAll(categorySmallDeptAndClientProdIdListAll);
        allList.addAll(categorySmallDeptAndProvinceProdIdListAll);
        allList.addAll(categorySmallDeptProdIdListAll);

        // Each id appears once here, in first-seen order. The tier that decides an id is chosen by
        // the if/else chain below, not by this order.
        List<String> listAllDistinct = allList.stream().distinct().collect(Collectors.toList());

        //----------------------------规则取货逻辑start-------------------------
        String qualityQtypeName = (String) resStream.get("qualityQtypeName");
        // For this one qualityQtypeName value, client-level product rules are applied once here
        // and again in the pass below. The same id can therefore be added twice; the distinct step
        // on the result removes the repeat.
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            listAllDistinct.stream().forEach(property1 -> {
                if (prodDeptAndClientProdIdListAll.contains(property1)) {
                    SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                    // Only sellflag "1" adds the id; any other value, including null, leaves it
                    // out.
                    if ("1".equals(sksDisAllprod.getSellflag())) {
                        skuNoList.add(sksDisAllprod.getProperty1());
                        goodsNoList.add(sksDisAllprod.getProperty2());
                    }
                }
            });
        }
        // the most specific matching rule decides: client, then province, then department
        listAllDistinct.stream().forEach(property1 -> {
            if (prodDeptAndClientProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (prodDeptAndProvinceProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = prodDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (prodDeptProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = prodDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (categorySmallDeptAndClientProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = categorySmallDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (categoryDeptAndProvinceProdIdListAll.contains(property1) || categorySmallDeptAndProvinceProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = categoryDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                SksDisAllprod sksDisAllprods = categorySmallDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                // && binds tighter than ||, so this passes when either record exists with sellflag
                // "1". When the throwtype "1" record exists, its ids are the ones added. skuNoList
                // gets the same value from either record, because both were found by matching
                // property1.
                if (null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag()) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))) {
                    if (null != sksDisAllprod) {
                        skuNoList.add(sksDisAllprod.getProperty1());
                        goodsNoList.add(sksDisAllprod.getProperty2());
                    } else {
                        skuNoList.add(sksDisAllprods.getProperty1());
                        goodsNoList.add(sksDisAllprods.getProperty2());
                    }
                }
            } else if (categoryDeptProdIdListAll.contains(property1) || categorySmallDeptProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = categoryDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                SksDisAllprod sksDisAllprods = categorySmallDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if (null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag()) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))) {
                    if (null != sksDisAllprod) {
                        skuNoList.add(sksDisAllprod.getProperty1());
                        goodsNoList.add(sksDisAllprod.getProperty2());
                    } else {
                        skuNoList.add(sksDisAllprods.getProperty1());
                        goodsNoList.add(sksDisAllprods.getProperty2());
                    }
                }
            }
        });
        //最终结果
        resultMap.put("rsSkuNoList", skuNoList.stream().distinct().collect(Collectors.toList()));
        return resultMap;
    }




    /**
     * Stops at the first missing field and returns its message. When name, external code and
     * tenant code are all present it returns a message with no text.
     */
    public static String checkGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        if (null ==rsResourceGoodsDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())){
            return "商品名称不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode())){
            return "商品外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())){
            return "租户号不能为空";
        }
        return  "" ;
    }


    /**
     * Unlike checkGoods, each checkMap overload collects every failing field into one message,
     * each ending in "! ". A null argument returns only the null-parameter message.
     */
    private String checkMap(SksColorinfoDomain sksColorinfoDomain) {
        if (null == sksColorinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksColorinfoDomain.getColorno())) {
            msg = msg + "组合色号编码为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getId())) {
            msg = msg + "id为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getRequestid())) {
            msg = msg + "Requestid为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceCitylevelDomain sksSourceCitylevelDomain) {
        if (null == sksSourceCitylevelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceCitylevelDomain.getCitylevel())) {
            msg = msg + "城市等级为空! ";
        }
        // At least one of category, subcategory, minorcategory or storeid must be set, since one
        // of them is the rule the record is launched by; all four blank is rejected.
        if ((StringUtils.isBlank(sksSourceCitylevelDomain.getCategory())
                && StringUtils.isBlank(sksSourceCitylevelDomain.getSubcategory())
                && StringUtils.isBlank(sksSourceCitylevelDomain.getMinorcategory())
                && StringUtils.isBlank(sksSourceCitylevelDomain.getStoreid()))) {
            msg = msg + "大中小类或存货代码为空,请选择规则进行投放! ";
        }
        return msg;
    }

    private String checkMap(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) {
        if (null == sksSourceCusttypelaunchDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceCusttypelaunchDomain.getCustomertype())) {
            msg = msg + "客户类型为空! ";
        }
        // Same launch rule as the city-level check: one classification level or a store id is
        // required.
        if ((StringUtils.isBlank(sksSourceCusttypelaunchDomain.getCategory())
                && StringUtils.isBlank(sksSourceCusttypelaunchDomain.getSubcategory())
                && StringUtils.isBlank(sksSourceCusttypelaunchDomain.getMinorcategory())
                && StringUtils.isBlank(sksSourceCusttypelaunchDomain.getStoreid()))) {
            msg = msg + "大中小类或存货代码为空,请选择规则进行投放! ";
        }
        return msg;
    }

    private String checkMap(SksAtnDomain sksAtnDomain) {
        if (null == sksAtnDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksAtnDomain.getRequestid())) {
            msg = msg + "Requestid为空! ";
        }
        if (StringUtils.isBlank(sksAtnDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        return msg;
    }

    private String checkMap(RsSkuOneDomain rsSkuOneDomain) {
        if (null == rsSkuOneDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsSkuOneDomain.getSkuNo())) {
            msg = msg + "skuNo为空! ";
        }
        if (StringUtils.isBlank(rsSkuOneDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        // These two fields are checked only for null, so an empty value passes.
        if (null == rsSkuOneDomain.getSkuOneNum()) {
            msg = msg + "skuOneNum 为空! ";
        }
        if (null == rsSkuOneDomain.getSkuOneCode()) {
            msg = msg + "skuOneCode 为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceBomtypeReDomain sksSourceBomtypeReDomain) {
        if (null == sksSourceBomtypeReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getRequestid())) {
            msg = msg + "requestid为空! ";
        }
        // typeleve is required along with tenant and request ids.
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getTypeleve())) {
            msg = msg + "typeleve为空! ";
        }

        return msg;
    }

    /**
     * Each checkMap overload returns "" when the input is valid, or a message naming the missing
     * fields. A null argument returns only the null message, so the field checks never run on
     * null.
     */
    private String checkMap(SksSourceCategoryReDomain sksSourceCategoryReDomain) {
        if (null == sksSourceCategoryReDomain) {
            return "参数为空";
        }
        // Messages add up so that a caller sees every blank field at once. For example, a blank
        // tenantCode and a blank deptid give "tenantCode为空! deptid为空! ".
        String msg = "";
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getProdtype())) {
            msg+="prodtype为空! ";
        }
        if (StringUtils.isBlank(sksSourceCategoryReDomain.getDeptid())) {
            msg+="deptid为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceAreacodeReDomain sksSourceAreacodeReDomain) {
        if (null == sksSourceAreacodeReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceAreacodeReDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceAreacodeReDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        return msg;
    }

    /**
     * The customer, delivery department, product type and province are all needed; each message
     * names the field in Chinese, unlike the English field names in other overloads.
     */
    private String checkMap(SksDisAllprodReDomain sksDisAllprodReDomain) {
        if (null == sksDisAllprodReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksDisAllprodReDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getCustid())) {
            msg+="客户id为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getDeptid())) {
            msg+="投放部门为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getProdtype())) {
            msg+="产品类型为空! ";
        }
        if (StringUtils.isBlank(sksDisAllprodReDomain.getProvince())) {
            msg+="省份为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceProdDomain sksSourceProdDomain) {
        if (null == sksSourceProdDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceProdDomain.getRequestid())) {
            msg+="requestid为空! ";
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getTenantCode())) {
            msg+="tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getProdid())) {
            msg+="prodid为空! ";
        }
        return msg;
    }

    /**
     * Unlike the accumulating overloads, this one stops at the first blank field, so only one
     * problem is reported per call. Requestid is checked before tenantCode.
     */
    public String checkMap(SksSourceNewtypeDomain sksSourceNewtype) {
        if (null == sksSourceNewtype) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSourceNewtype.getRequestid())) {
            return "requestid值code不能为空";
        }
        if(StringUtils.isBlank(sksSourceNewtype.getTenantCode())){
            return "tenantCode值不能为空";
        }
        return "";
    }

    /**
     * Stops at the first blank field, like the newtype overload.
     */
    private String checkMap(SksSourceOrgunitDomain sksSourceOrgunitDomain) {
        if (null == sksSourceOrgunitDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(sksSourceOrgunitDomain.getRequestid())) {
            return "requestid值code不能为空";
        }
        if(StringUtils.isBlank(sksSourceOrgunitDomain.getTenantCode())){
            return "tenantCode值不能为空";
        }
        return "";
    }
    protected String checkMap(SksRespriceDepartmentpriceDomain sksRespriceDepartmentpriceDomain) {
        if (null == sksRespriceDepartmentpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksRespriceDepartmentpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        return msg;
    }

    /**
     * Every field the exfactory price builder reads without a null check is required here,
     * including state and version.
     */
    protected String checkMap(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain) {
        if (null == sksRespriceExfactorypriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getChanneltype())){
            msg += "channeltype 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getProdid())){
            msg += "prodid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getState())){
            msg += "state 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getVersion())){
            msg += "version 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceExfactorypriceDomain.getOaRequestid())){
            msg += "oaRequestid 为空! ";
        }
        return msg;
    }

    /**
     * prono is required because the project price uses it both as the price's project and as the
     * member match value.
     */
    protected String checkMap(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain) {
        if (null == sksRespriceProjectpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceProjectpriceDomain.getTenantCode())){
            msg += "tenantCode为空! ";
        }
        if(StringUtils.isBlank(sksRespriceProjectpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceProjectpriceDomain.getProno())){
            msg += "prono 为空! ";
        }
        return msg;
    }

    /**
     * A special price needs a product, a customer, a rate, a state and a version; all blank fields
     * are reported together.
     */
    protected String checkMap(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain) {
        if (null == sksRespriceSpecialpriceDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getTenantCode())){
            msg += "tenantCode 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getRequestid())){
            msg += "requestid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getProdid())){
            msg += "prodid 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getCustid())){
            msg += "custid 为空! ";
        }
        // custrate is not a string, so it is checked only for null, and any non-null value passes,
        // zero included.
        if(sksRespriceSpecialpriceDomain.getCustrate() == null){
            msg += "custrate 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getState())){
            msg += "state 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getVersion())){
            msg += "version 为空! ";
        }
        if(StringUtils.isBlank(sksRespriceSpecialpriceDomain.getOaRequestid())){
            msg += "oaRequestid 为空! ";
        }
        return msg;
    }

    // Returns a fixed platform user, regardless of the tenant
    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
        umUserinfoDomainBean.setUserinfoCode("20000210397162");
        umUserinfoDomainBean.setUserinfoCompname("示例公司");
        return umUserinfoDomainBean;
    }

    /**
     * Builds an exfactory price with one product condition and one channel condition from the
     * request. Call checkMap first, because state is dereferenced without a null check.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain){
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<MpMpriceConfDomain>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("出厂价");
        mpMpriceDomain.setMpriceOpcode(sksRespriceExfactorypriceDomain.getRequestid());
        // Weight 5 here versus 1 for project special prices, so the two price kinds carry
        // different weights on the same record type.
        mpMpriceDomain.setMpriceWeight(5);
        mpMpriceDomain.setMpriceSydate(sksRespriceExfactorypriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(sksRespriceExfactorypriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        // Default data state for any exfactory state other than "1".
        Integer state = -1;
        // Only a state of exactly "1" maps to data state 2; any other value leaves -1. getState()
        // must be non-null here, which checkMap for this domain enforces when it runs first.
        if(sksRespriceExfactorypriceDomain.getState().equals("1")){
            state = 2;
        }
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(sksRespriceExfactorypriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(sksRespriceExfactorypriceDomain.getProdid());

        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceExfactorypriceDomain.getTenantCode());
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceExfactorypriceDomain.getDistprice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceExfactorypriceDomain.getBaseprice());
        mpMpriceConfDomain.setMpriceConfType("goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        // The price condition matches goodsShowno against prodid, so the product id doubles as the
        // goods show number.
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceExfactorypriceDomain.getProdid());
        mpMpriceConfDomain.setMpriceConfPro(sksRespriceExfactorypriceDomain.getChanneltype());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceExfactorypriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("qualityQtypeName");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        // The member condition matches on the channel type, so each exfactory price applies per
        // channel rather than per customer.
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceExfactorypriceDomain.getChanneltype());
        mpMpriceMemDomain.setMpriceMemValue1("出厂价-类型");
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }

    /**
     * Builds a project special price keyed by SKU number and restricted to the project number. The
     * dates, price and names are copied as given without validation.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain){
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<MpMpriceConfDomain>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<MpMpriceMemDomain>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("项目特价");
        mpMpriceDomain.setMpriceOpcode(sksRespriceProjectpriceDomain.getRequestid());
        // Weight 1, lower than the exfactory price's 5.
        mpMpriceDomain.setMpriceWeight(1);
        mpMpriceDomain.setMpriceSydate(sksRespriceProjectpriceDomain.getBegindate());
        mpMpriceDomain.setMpriceEydate(sksRespriceProjectpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        // Project prices are always stored with data state 2, whatever the input says, unlike
        // exfactory prices which derive it from state.
        mpMpriceDomain.setDataState(2);
        // The project price has no version field, so the version slot is fixed to "1" where the
        // exfactory price copies its version.
        mpMpriceDomain.setMpriceOpcode1("1");
        mpMpriceDomain.setMpricePro(sksRespriceProjectpriceDomain.getProno());
        mpMpriceDomain.setMpricePrice(sksRespriceProjectpriceDomain.getPrice());
        // skuMap is filled but never passed on; the SKU number reaches the price through
        // goodsClass and the conf entry instead.
        Map<String,Object> skuMap = new HashMap<>();
        skuMap.put("skuNo",sksRespriceProjectpriceDomain.getProductno());
        mpMpriceDomain.setGoodsClass(sksRespriceProjectpriceDomain.getProductno());


        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        // Both the conf price and the base price take the same project price, where the exfactory
        // price splits them into distprice and baseprice.
        mpMpriceConfDomain.setMpriceConfMprice(sksRespriceProjectpriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfPrice(sksRespriceProjectpriceDomain.getPrice());
        mpMpriceConfDomain.setMpriceConfType("skuNo");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(sksRespriceProjectpriceDomain.getProductno());
        mpMpriceConfDomain.setMpriceConfValue1(sksRespriceProjectpriceDomain.getProductname());
        mpMpriceConfDomain.setMpriceConfValuename(sksRespriceProjectpriceDomain.getTptypenm());
        mpMpriceConfDomain.setMpriceConfValueno(sksRespriceProjectpriceDomain.getTpcode());
        mpMpriceConfDomain.setMpriceConfMpricedef1(sksRespriceProjectpriceDomain.getTpcntc());
        mpMpriceConfDomain.setMpriceConfMpricedef6n(sksRespriceProjectpriceDomain.getMemo());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(sksRespriceProjectpriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("userinfoOpcode1");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        // The member condition matches the project number against userinfoOpcode1, tying the price
        // to users of that project.
        mpMpriceMemDomain.setMpriceMemValue(sksRespriceProjectpriceDomain.getProno());
        mpMpriceMemDomain.setMpriceMemValue1("项目特价-项目");
        mpMpriceMemDomain.setMpriceMemValuen(sksRespriceProjectpriceDomain.getProname());
        mpMpriceMemDomainList.add(mpMpriceMemDomain);

        mpMpriceDomain.setMpriceAuname(sksRespriceProjectpriceDomain.getSyb());
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }

    /**
     * Builds a combined division and customer special-price group from a special-price request. It
     * returns null when the customer, or the division given in memo, cannot be found in the
     * tenant.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceSpecialpriceDomain specialpriceDomain) {
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("事业部+客户特价组");
        mpMpriceDomain.setMpriceOpcode(specialpriceDomain.getRequestid());
        // This group gets weight 2, against 4 for the division-only group below.
        mpMpriceDomain.setMpriceWeight(2);
        mpMpriceDomain.setMpriceSydate(specialpriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(specialpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        // Only state "1" maps to data state 2; any other value gives -1. A null state throws here.
        Integer state= -1;
        if(specialpriceDomain.getState().equals("1"))state=2;
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(specialpriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(specialpriceDomain.getProdid());

        //商品过滤条件
        MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(specialpriceDomain.getTenantCode());
        mpMpriceConfDomain.setMpriceConfMprice(specialpriceDomain.getBaseprice());
        // The identifying value "YTB" makes prodid match goodsNo; any other value, null included,
        // matches goodsShowno.
        mpMpriceConfDomain.setMpriceConfType("YTB".equals(specialpriceDomain.getIdentifying())?"goodsNo":"goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(specialpriceDomain.getProdid());
        mpMpriceConfDomain.setMpriceConfMin(specialpriceDomain.getCustrate());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode", specialpriceDomain.getTenantCode());
        // The customer is looked up by its outside number (userinfoOcode). Only the first match's
        // userinfoCode is used as the member value.
        mapStr.put("userinfoOcode",specialpriceDomain.getCustid()); //客户编号
        QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = orgBaseService.queryUserinfoPage(mapStr);
        if(null==umUserinfoReDomainQueryResult||ListUtil.isEmpty(umUserinfoReDomainQueryResult.getList())) {
            logger.error("SKS.RsGoodsBaseService.queryShopping.", "umUserinfoReDomainQueryResult is null");
            return null;
        }

        MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(specialpriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("userPcode");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(umUserinfoReDomainQueryResult.getList().get(0).getUserinfoCode());
        mpMpriceMemDomain.setMpriceMemValue1("事业部+客户特价组-客户");
        // Memo holds an optional division number. When it is present but unknown, the whole group
        // is rejected with null instead of going on without the division.
        if(StringUtils.isNotBlank(specialpriceDomain.getMemo())){
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", specialpriceDomain.getTenantCode());
            map.put("departOcode",specialpriceDomain.getMemo());
            QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = orgBaseService.queryDepart(map);
            if(null==orgDepartReDomainQueryResult||ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
                logger.error("SKS.RsGoodsBaseService.queryShopping.","orgDepartReDomainQueryResult is null");
                return null;
            }
            MpMpriceMemDomain mpMpriceMemDomaindepartCode=new MpMpriceMemDomain();
            mpMpriceMemDomaindepartCode.setTenantCode(specialpriceDomain.getTenantCode());
            mpMpriceMemDomaindepartCode.setMpriceMemType("departCode");
            mpMpriceMemDomaindepartCode.setMpriceMemTerm("=");
            mpMpriceMemDomaindepartCode.setMpriceMemValue(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
            mpMpriceMemDomaindepartCode.setMpriceMemValue1("事业部+客户特价组-事业部");
            mpMpriceMemDomainList.add(mpMpriceMemDomaindepartCode);
        }

        // The customer member is appended last, so with a division the list order is division,
        // then customer.
        mpMpriceMemDomainList.add(mpMpriceMemDomain);
        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }

    /**
     * Builds a division special-price group. The members are the division found by deptid and the
     * price system type taken from channeltype. It returns null if the division is not found.
     */
    public MpMpriceDomain mpMpriceDomain(SksRespriceDepartmentpriceReDomain departmentpriceDomain) {
        List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
        List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        mpMpriceDomain.setMpriceName("事业部特价组");
        mpMpriceDomain.setMpriceOpcode(departmentpriceDomain.getRequestid());
        mpMpriceDomain.setMpriceWeight(4);
        mpMpriceDomain.setMpriceSydate(departmentpriceDomain.getEffectivedate());
        mpMpriceDomain.setMpriceEydate(departmentpriceDomain.getEnddate());
        mpMpriceDomain.setMemberName("示例公司");
        Integer state= -1;
        if(departmentpriceDomain.getState().equals("1"))state=2;
        mpMpriceDomain.setDataState(state);
        mpMpriceDomain.setMpriceOpcode1(departmentpriceDomain.getVersion());
        mpMpriceDomain.setGoodsClass(departmentpriceDomain.getProdid());

        //商品过滤条件
        MpMpriceConfDomain mpMpriceConfDomain=new MpMpriceConfDomain();
        mpMpriceConfDomain.setTenantCode(departmentpriceDomain.getTenantCode());
        mpMpriceConfDomain.setMpriceConfMprice(departmentpriceDomain.getBaseprice());
        // Unlike the special-price builder, this one also sets a conf price, from sprice.
        mpMpriceConfDomain.setMpriceConfPrice(departmentpriceDomain.getSprice());
        // Here the YTB switch reads memo, not an identifying field.
        mpMpriceConfDomain.setMpriceConfType("YTB".equals(departmentpriceDomain.getMemo())?"goodsNo":"goodsShowno");
        mpMpriceConfDomain.setMpriceConfTerm("=");
        mpMpriceConfDomain.setMpriceConfValue(departmentpriceDomain.getProdid());
        mpMpriceConfDomain.setMpriceConfMin(departmentpriceDomain.getDeptrate());
        mpMpriceConfDomainList.add(mpMpriceConfDomain);

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", departmentpriceDomain.getTenantCode());
        map.put("departOcode",departmentpriceDomain.getDeptid()); //事业部编号
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = orgBaseService.queryDepart(map);
        if(null==orgDepartReDomainQueryResult||ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error("SKS.RsGoodsBaseService.queryShopping.","orgDepartReDomainQueryResult is null");
            return null;
        }

        MpMpriceMemDomain mpMpriceMemDomaindepartCode=new MpMpriceMemDomain();
        mpMpriceMemDomaindepartCode.setTenantCode(departmentpriceDomain.getTenantCode());
        mpMpriceMemDomaindepartCode.setMpriceMemType("departCode");
        mpMpriceMemDomaindepartCode.setMpriceMemTerm("=");
        mpMpriceMemDomaindepartCode.setMpriceMemValue(orgDepartReDomainQueryResult.getList().get(0).getDepartCode());
        mpMpriceMemDomaindepartCode.setMpriceMemValue1("事业部特价组-事业部");
        mpMpriceMemDomainList.add(mpMpriceMemDomaindepartCode);

        //价格体系
        MpMpriceMemDomain mpMpriceMemDomain=new MpMpriceMemDomain();
        mpMpriceMemDomain.setTenantCode(departmentpriceDomain.getTenantCode());
        mpMpriceMemDomain.setMpriceMemType("qualityQtypeName");
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(departmentpriceDomain.getChanneltype());
        mpMpriceMemDomain.setMpriceMemValue1("价格体系-类型");
        mpMpriceMemDomainList.add(mpMpriceMemDomain);

        mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
        mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
        return mpMpriceDomain;
    }


    /**
     * Upsert keyed on mpriceOpcode (the requestid) within the tenant: an existing price group has
     * its conf rows updated or added, its member rows replaced, and its header updated; otherwise
     * the whole group is saved in one call. Any failing step returns an error at once, and steps
     * already done stay done.
     */
    public String saveMpriceDomain(MpMpriceDomain mpMpriceDomain,String tenantCode,String requestid) {
        // A null domain here usually means one of the mpMpriceDomain builders found no user or
        // department and returned null, which is why the message names custid or deptid.
        if(mpMpriceDomain==null||StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.saveMpriceDomain", "mpMpriceDomain isnull ");
            return makeErrorReturn(requestid, "custid或者deptid查询不到相关信息，请核查！");
        }
        Map paramMap= new HashMap();
        paramMap.put("mpriceOpcode",mpMpriceDomain.getMpriceOpcode());
        paramMap.put("tenantCode",tenantCode);
        Map invokeMap= new HashMap();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<MpMpriceDomain> quresult= getQueryResutl("mpr.mpMprice.queryMpMpricePage",invokeMap,MpMpriceDomain.class);
        if(quresult!=null&& !ListUtil.isEmpty(quresult.getList())){
            Map paramConfMap= new HashMap();
            paramConfMap.put("mpriceCode",quresult.getList().get(0).getMpriceCode());
            paramConfMap.put("tenantCode",tenantCode);
            Map invokeConfMap= new HashMap();
            invokeConfMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramConfMap));
            QueryResult<MpMpriceConfDomain> quresultConf= getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage",invokeConfMap,MpMpriceConfDomain.class);
            if(quresultConf!=null&&ListUtil.isNotEmpty(quresultConf.getList())){
                // Every incoming conf row takes the id of the first stored conf row. With one rule
                // per group, as both builders produce, this overwrites the stored rule in place;
                // with more rows, all would target that same id.
                for(MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                    mpMpriceConfDomain.setMpriceConfId(quresultConf.getList().get(0).getMpriceConfId());
                    mpMpriceConfDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                    mpMpriceConfDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                    mpMpriceMap.put("mpMpriceConfDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceConfDomain));
                    try {
                        internalInvoke("mpr.mpMprice.updateMpMpriceConf", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseServicereceiveSaveGoodsMprice.mpr.mpMprice.updateMpMpriceConf"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceConfDomain), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！！");
                    }
                }
            }else{
                // No stored conf rows exist for this group, so the incoming ones are inserted as a
                // batch, tied to the stored mpriceCode and tenant.
                for(MpMpriceConfDomain mpMpriceConfDomain : mpMpriceDomain.getMpMpriceConfDomainList()){
                    mpMpriceConfDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                    mpMpriceConfDomain.setTenantCode(quresult.getList().get(0).getTenantCode());

                }
                Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                mpMpriceMap.put("mpMpriceConfDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceConfDomainList()));
                try {
                    internalInvoke("mpr.mpMprice.saveMpMpriceConfBatch", mpMpriceMap);
                } catch (Exception e) {
                    logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceConfBatch"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                    return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据存储失败，请稍后重试！");
                }

            }
            Map paramMenfMap= new HashMap();
            paramMenfMap.put("mpriceCode",quresult.getList().get(0).getMpriceCode());
            paramMenfMap.put("tenantCode",tenantCode);
            Map invokeMenMap= new HashMap();
            invokeMenMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMenfMap));
            QueryResult<MpMpriceMemDomain> quresultMen= getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage",invokeMenMap,MpMpriceMemDomain.class);
            if(quresultMen!=null&&ListUtil.isNotEmpty(quresultMen.getList())){
                // Member rows are not matched one by one. All stored members are deleted first and
                // the incoming list is saved afresh, so a member left out of the request is
                // dropped. Because the map is reused, it is cleared before each delete.
                for(MpMpriceMemDomain memDomain :quresultMen.getList()){
                    paramMenfMap.clear();
                    paramMenfMap.put("mpriceMemCode",memDomain.getMpriceMemCode());
                    paramMenfMap.put("tenantCode",memDomain.getTenantCode());
                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceMemByCode", paramMenfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.saveMpriceDomain.deleteMpMpriceMemByCode1"+ JsonUtil.buildNonDefaultBinder().toJson(paramMenfMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
                    }
                }
                // If the incoming member list is empty, the old members have still been deleted
                // and none are written back.
                if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
                    for(MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()){
                        mpMpriceMemDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                        mpMpriceMemDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    }
                    Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                    mpMpriceMap.put("mpMpriceMemDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceMemDomainList()));
                    try {
                        internalInvoke("mpr.mpMprice.saveMpMpriceMemBatch", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceMemBatch1"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
                    }
                }

            }else{
                if(ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())){
                    for(MpMpriceMemDomain mpMpriceMemDomain : mpMpriceDomain.getMpMpriceMemDomainList()){
                        mpMpriceMemDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
                        mpMpriceMemDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
                    }
                    Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
                    mpMpriceMap.put("mpMpriceMemDomainList", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain.getMpMpriceMemDomainList()));
                    try {
                        internalInvoke("mpr.mpMprice.saveMpMpriceMemBatch", mpMpriceMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.saveMpMpriceMemBatch"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                        return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据存储失败，请稍后重试！");
                    }
                }
            }
            Map<String, Object> updateMpMpriceMap = new HashMap<String, Object>();
            // Id, code and tenant are copied from the stored row so the update hits that record
            // and not a new one. The tenant then comes from storage, not from the tenantCode
            // argument.
            mpMpriceDomain.setMpriceId(quresult.getList().get(0).getMpriceId());
            mpMpriceDomain.setMpriceCode(quresult.getList().get(0).getMpriceCode());
            mpMpriceDomain.setTenantCode(quresult.getList().get(0).getTenantCode());
            updateMpMpriceMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
            try {
                internalInvoke("mpr.mpMprice.updateMpMprice", updateMpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.mpr.mpMprice.updateMpMprice"+ JsonUtil.buildNonDefaultBinder().toJson(updateMpMpriceMap), e);
                return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据更新失败，请稍后重试！");
            }

        }else{
            // Only the header call is made on this path; its member and conf lists travel inside
            // the serialized domain.
            mpMpriceDomain.setTenantCode(tenantCode);
            Map<String, Object> mpMpriceMap = new HashMap<String, Object>();
            mpMpriceMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
            try {
                internalInvoke("mpr.mpMprice.saveMpMprice", mpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.RsGoodsBaseService.saveMpMpriceMap"+ JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap), e);
                return makeErrorReturn(mpMpriceDomain.getMpriceOpcode(), "数据存储失败，请稍后重试！");
            }
        }
        return makeSuccessReturn(mpMpriceDomain.getMpriceOpcode());
    }

    /**
     * 删除价格域
     */
    public String deleteMpriceDomain(String requestid, String tenantCode) {
        // requestid is rejected only when empty, tenantCode also when blank. The error return
        // carries no request id.
        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)){
            return makeErrorReturn(null, "deleteMpriceDomain is null");
        }

        Map paramMap = new HashMap();
        paramMap.put("mpriceOpcode", requestid);
        paramMap.put("tenantCode", tenantCode);

        Map invokeMap = new HashMap();
        invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramMap));

        // The lookup goes by mpriceOpcode, and only the first match is deleted along with its conf
        // and member records.
        QueryResult<MpMpriceDomain> quresult = getQueryResutl("mpr.mpMprice.queryMpMpricePage", invokeMap, MpMpriceDomain.class);
        if(ListUtil.isNotEmpty(quresult.getList())){
            Map<String, Object> mpMpriceMap = new HashMap<>();
            mpMpriceMap.put("tenantCode",quresult.getList().get(0).getTenantCode());
            mpMpriceMap.put("mpriceCode",quresult.getList().get(0).getMpriceCode());
            try {
                // The order is price header first, then its conf rows, then its member rows. A
                // failure at any step returns an error at once, leaving later records in place. A
                // rerun finds no header, so those records are no longer reached through this
                // method.
                internalInvoke("mpr.mpMprice.deleteMpMpriceByCode", mpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.deleteMpriceDomain"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap),e);
                return makeErrorReturn(requestid, "删除数据同步异常+deleteMpriceDomain");
            }

            Map paramConfMap = new HashMap();
            paramConfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramConfMap.put("tenantCode", tenantCode);

            Map invokeConfMap = new HashMap();
            invokeConfMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramConfMap));

            QueryResult<MpMpriceConfDomain> quresultConf = getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage", invokeConfMap, MpMpriceConfDomain.class);
            if(quresultConf != null && ListUtil.isNotEmpty(quresultConf.getList())){

                for(MpMpriceConfDomain mpMpriceConfDomain : quresultConf.getList()){
                    // paramConfMap is reused as the delete argument after its query JSON has
                    // already been built. Clearing it on each pass keeps keys from an earlier row
                    // out of the next call.
                    paramConfMap.clear();
                    paramConfMap.put("mpriceConfCode",mpMpriceConfDomain.getMpriceConfCode());
                    paramConfMap.put("tenantCode",mpMpriceConfDomain.getTenantCode());

                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceConfByCode", paramConfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.deleteMpMpriceConfByCode"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap),e);
                        return makeErrorReturn(requestid, "删除数据同步异常+deleteMpMpriceConfByCode");
                    }
                }

            }

            //删除MEM
            Map paramMenfMap = new HashMap();
            paramMenfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramMenfMap.put("tenantCode", tenantCode);

            Map invokeMenMap = new HashMap();
            invokeMenMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramMenfMap));

            QueryResult<MpMpriceMemDomain> quresultMen = getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage", invokeMenMap, MpMpriceMemDomain.class);
            if(quresultMen != null && ListUtil.isNotEmpty(quresultMen.getList())){

                for(MpMpriceMemDomain memDomain : quresultMen.getList()){
                    // Same reuse pattern as the conf loop: the query string was built before the
                    // map is cleared.
                    paramMenfMap.clear();
                    paramMenfMap.put("mpriceMemCode",memDomain.getMpriceMemCode());
                    paramMenfMap.put("tenantCode",memDomain.getTenantCode());

                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceMemByCode", paramMenfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.deleteMpMpriceMemByCode"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap),e);
                        return makeErrorReturn(requestid, "删除数据同步异常+deleteMpMpriceMemByCode");
                    }
                }

            }

        }

        // Also reported as success when no price domain matches the request id.
        return makeSuccessReturn(requestid);
    }

    @Override
    public void querysourceprodPage(String dataState, String tenantCode) {

        Map<String, Object> parammap = new HashMap<String,Object>();
        // 初始化
        if (StringUtils.isBlank(dataState)) {
            // A blank state defaults to "0", the value also used by the scheduled sync.
            dataState = "0";
        }
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        // Only the first 500 matching rows are handled per call. Later rows wait for following
        // runs, once these have changed state.
        parammap.put("startRow", 0);
        parammap.put("rows", 500);
        parammap.put("mark", false);
        // 查询
        QueryResult<SksSourceProd> sksSourceProdQueryResult = querydisAllprodPage(parammap);
        if (ListUtil.isEmpty(sksSourceProdQueryResult.getList())) {
            return;
        }
        // 循环发送
        int taskSize = sksSourceProdQueryResult.getList().size();
        CountDownLatch countDownLatch = new  CountDownLatch(taskSize);

        // At most 500 rows are queued here (rows=500), which is below the queue capacity of 1000.
        // So the queue never fills, only the 50 core threads run, and neither the 150-thread
        // maximum nor CallerRunsPolicy comes into play. With a page size above 1150 the caller
        // thread would start running tasks itself.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(50,150,60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(1000),
                new ThreadPoolExecutor.CallerRunsPolicy());

        for (SksSourceProd sksSourceProd : sksSourceProdQueryResult.getList()) {
            threadPool.execute(()-> {
                try {
                    // 根据编号查询
                    SksSourceProd prod = getsourceprodByCode(sksSourceProd.getTenantCode(), sksSourceProd.getRequestid());
                    if (prod == null) {
                        // A row that can no longer be found by its code is skipped without a state
                        // change. The latch is still counted down in finally.
                        return;
                    }

                    // Converts the entity to a plain map through a JSON round trip, so the send
                    // call gets the bean's fields as keys.
                    Map<String, Object> resStream = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(sksSourceProd), String.class, Object.class);
                    String msg = sendSavesourceprod(resStream, sksSourceProd.getTenantCode());
                    //直接报错不处理,等待下次执行
                    if (StringUtils.isBlank(msg)) {
                        return;
                    }
                    Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(msg, String.class, Object.class);
                    if (MapUtil.isEmpty(map)) {
                        return;
                    }
                    // The code must be the string "200". A numeric 200 in the response would not
                    // match and the row would be marked 2.
                    if("200".equals(map.get("code"))) {
                        // 分布通知删除
                        sendDeletesourceprod(sksSourceProd.getRequestid(), sksSourceProd.getTenantCode());
                        updatesourceprodStateByCode(sksSourceProd.getTenantCode(), sksSourceProd.getRequestid(), 1, null, null);

                    }else {
                        // 处理中或者错误
                        updatesourceprodStateByCode(sksSourceProd.getTenantCode(), sksSourceProd.getRequestid(), 2, null, null);
                    }

                } catch (Exception e) {
                    // Any exception leaves the row's state unchanged so it is retried on a later
                    // run. The finally block still counts the latch down, so await is not held up
                    // by failed rows.
                    return;
                }finally {
                    countDownLatch.countDown();
                }
            });

        }
        try {
            // Waits at most 30 seconds for the 500-row batch. shutdownNow then interrupts tasks
            // still running and drops queued ones. Rows they never reached keep their old
            // dataState, so a later run picks them up again.
            countDownLatch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new ApiException("SKS.RsGoodsBaseService.querysourceprodPage.await interrupted",e);
        }finally {
            threadPool.shutdownNow();
        }

    }

    @Override
    public void querysourceProdsmallPage(String dataState, String tenantCode) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        // 初始化
        if (StringUtils.isBlank(dataState)) {
            // Same default as querysourceprodPage: a blank state means "0".
            dataState = "0";
        }
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        parammap.put("startRow", 0);
        // Only the first 500 rows are taken. Rows stay in this state until a send succeeds or
        // fails with a response, so a blank reply leaves the row unchanged for the next run.
        parammap.put("rows", 500);
        parammap.put("mark", false);

        QueryResult<SksSourceProdsmall> sksSourceProdsmallQueryResult = sksSourceProdsmallService.querysourceProdsmallPage(parammap);
        if (ListUtil.isEmpty(sksSourceProdsmallQueryResult.getList())) {
            logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage"+JsonUtil.buildNonDefaultBinder().toJson(parammap));
            return;
        }

        for (SksSourceProdsmall sksSourceProdsmall : sksSourceProdsmallQueryResult.getList()) {
            Map<String, Object> resStream = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmall), String.class, Object.class);

            String msg = sendSaveOrUpdateProdsmallOne(resStream, sksSourceProdsmall.getTenantCode());
            // An empty reply is only logged. The row keeps its state and is sent again on the next
            // run.
            if (StringUtils.isBlank(msg)) {
                // 直接报错不处理,等待下次执行
                logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage.msg"+JsonUtil.buildNonDefaultBinder().toJson(resStream));
                continue;
            }

            Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(msg, String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage.map"+JsonUtil.buildNonDefaultBinder().toJson(resStream));
                continue;
            }
            Object code = map.get("code");
            // code is compared as the string "200". Any other value, including a numeric 200,
            // marks the row 2.
            if (null != code && code.equals("200")) {
                sksSourceProdsmallService.updatesourceProdsmallStateByCode(sksSourceProdsmall.getTenantCode(),sksSourceProdsmall.getRequestid(), 1, null, null);
            } else {
                // 处理中或者错误
                sksSourceProdsmallService.updatesourceProdsmallStateByCode(sksSourceProdsmall.getTenantCode(),sksSourceProdsmall.getRequestid(), 2, null, null);
            }
            try {
                //延迟同步
                Thread.sleep(1000);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage.Exception");
            }

        }

    }

    @Override
    public void querysourceCategoryPage(String dataState, String tenantCode) {

    }

    @Override
    public void querydisallprodToRedisPage(String dataState, String tenantCode) {

    }

    public List<ReturnBean> queryReturnBeanList(SearchDomain searchDomain){
        List<ReturnBean> futureList =  new LinkedList<>();
        if(null == searchDomain){
            logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.searchDomain","isnull");
            return futureList;
        }
        //先查询出数量
        int page = 1;
        // Only the total count is needed from this first query, so a single row per page is
        // enough.
        int rows = 1;
        Map<String,Object> pageMap =  new HashMap<>();
        pageMap.put("page",page);
        pageMap.put("rows",rows);
        searchDomain.setBizType("sksproduct");
        searchDomain.setPageMap(pageMap);
        Map<String,Object> map =  new HashMap<>();
        map.put("searchDomain",JsonUtil.buildNormalBinder().toJson(searchDomain));
        long startTime = System.currentTimeMillis();
        int threadNum = 0;
        int size = 0;
        try {
            ReturnBean returnBean = getReturnBean(map);
            if(null == returnBean){
                logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.futureList.new"+map);
                return futureList;
            }
            size = returnBean.getCount();
            logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.size.new"+map,size);
            // Pages of 10000 rows. For example, a count of 25000 gives ceil(2.5) = 3 pages and a
            // count of 10000 gives 1. A count of 0 gives 0 pages, so the loop is skipped and the
            // latch starts at zero.
            int times = (int) Math.ceil(size * 1.0 / 10000.0);
            threadNum = times;
            logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.new"+threadNum,"结束了"+(System.currentTimeMillis()-startTime));
        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList！！！！！",e);
            throw new ApiException("SKS.RsGoodsBaseService.new.queryReturnBeanList.an.e",e);
        }
        //创建多线程
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(300, 350, 4, TimeUnit.SECONDS, new LinkedBlockingDeque(300) ,new ThreadPoolExecutor.CallerRunsPolicy());

        //计数器
        CountDownLatch countDownLatch = new CountDownLatch(threadNum);
        int startRow = 0;
        for(int i = 1; i<= threadNum; i++){
            Map<String,Object> mapStr = new HashMap<>();
            Map<String,Object> pageMapStr = new HashMap<>();
            pageMapStr.put("page",i);
            pageMapStr.put("rows",10000);
            searchDomain.setPageMap(pageMapStr);
            mapStr.put("searchDomain",JsonUtil.buildNormalBinder().toJson(searchDomain));
            new CurrentSksDisAllprodTask(mapStr, sksDisAllprodService);
            Future<ReturnBean> submit = null;
            ReturnBean returnBean = null;
            //获取结果集
            try {
                returnBean = submit.get();
            } catch (InterruptedException e) {
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.InterruptedException" + i + "次,"+mapStr,e);
            } catch (ExecutionException e) {
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.ExecutionException" + i + "次,"+mapStr,e);
            }

            if(null == returnBean){
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.mapStr循环第" + i + "次,当前条数"+mapStr+"");
            }else {
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList.size循环第" + i + "次,");
                futureList.add(returnBean);
            }
            // The latch is counted down once per loop pass on the calling thread, so the await
            // below returns as soon as the loop has ended.
            countDownLatch.countDown();
        }


        try {
            //如果计数器不为0，主线程阻塞
            countDownLatch.await();
        }catch (InterruptedException e){
            logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList.InterruptedException",e);
            throw new ApiException("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList.an.InterruptedException",e);
        }finally {
            threadPool.shutdown();
            logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList！！！！"+futureList.size(),"结束了"+(System.currentTimeMillis()-startTime));
        }

        return futureList;
    }

    /**
     * 求listA和listB的差集
     * 即：C = A - B
     * 存在于A中但是不存在于B中的数据集合
     */
    public static List<String> listrem(List<String> listA, List<String> listB){
        // The result comes from a HashSet, so duplicates collapse and the input order is not kept.
        // A null argument makes the HashSet constructor throw NullPointerException. Both lists are
        // copied, so neither input is modified.
        HashSet hs1 = new HashSet<String>(listA);
        HashSet hs2 = new HashSet<String>(listB);

        //从hs1中去掉hs2中也有的元素
        hs1.removeAll(hs2);
        List<String> listC = new ArrayList<String>();
        listC.addAll(hs1);
        return listC;
    }

    public static void mainwwww(String[] args) {

        List<String> list = new ArrayList<>();

        List<String> goodsNoList =  new ArrayList<>();
        goodsNoList.add("ZSG6406");

        List<String> goodsNoNotList =  new ArrayList<>();
        goodsNoNotList.add("ZSG6406");

        Map<String, List<String>> mapGoodsNoList = makeGoodsNoList( goodsNoList, goodsNoNotList, list, list, list, list);

        System.out.println(  mapGoodsNoList);

    }

    /**
     * 去除list中重复字符串
     */
    public static List removeDuplicate(List<String> list) {
        // Modifies the given list in place and returns that same instance, so callers must not
        // rely on the original order or contents afterwards.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * 获取允许和不允许展示的编号
     */
    public Map<String,List<String>>  makeGoodShownoList(List<String> goodShownoList, List<String> goodShownoNotList, List<String> goodShownoProvinceList, List<String> goodShownoProvinceNotList, List<String> goodShownoDeptList, List<String> goodShownoDeptNotList ){

        //存放需要排除在外的商品
        List<String> notList = new ArrayList<>();

        //把排除商库中的商品编号去掉
        List<String> listrem = listrem(goodShownoProvinceNotList, goodShownoList);
        // Province exclusions that also appear in the explicit allow list are dropped. Department
        // exclusions get the same treatment below.
        if(ListUtil.isNotEmpty(listrem)){
            notList.addAll(listrem);
        }

        //把排除商库中的商品编号去掉
        listrem = listrem(goodShownoDeptNotList, goodShownoList);
        if(ListUtil.isNotEmpty(listrem)){
           notList.addAll(listrem);
        }

        //把商库中的商品编号去掉
        listrem = listrem(notList, goodShownoProvinceList);
        // Here the explicit goodShownoNotList is added after the province filter, so it is never
        // overridden by any allow list. Only province and department exclusions can be cancelled
        // by allow entries.
        if(ListUtil.isNotEmpty(goodShownoNotList)){
            listrem.addAll(goodShownoNotList);
        }
        List list = removeDuplicate(listrem);

        //获取允许展示编号
        List<String> dgList =  new ArrayList<>();
        if(ListUtil.isNotEmpty(goodShownoList)){
            dgList.addAll(goodShownoList);
        }
        if(ListUtil.isNotEmpty(goodShownoProvinceList)){
            dgList.addAll(goodShownoProvinceList);
        }
        if(ListUtil.isNotEmpty(goodShownoDeptList)){
            dgList.addAll(goodShownoDeptList);
        }
        List list2 = removeDuplicate(dgList);
        //去掉排除的编号
        listrem = listrem(list2, list);

        Map<String,List<String>> mapList = new HashMap<>();
        mapList.put("goodShownoList",listrem);
        mapList.put("goodShownoNotList",list);

        return mapList;
    }

    /**
     * 获取允许和不允许查询GOODSNOLIST
     */
    public static Map<String,List<String>>  makeGoodsNoList(List<String> goodsNoList, List<String>goodsNoNotList,  List<String> goodsNoProvinceList,  List<String>goodsNoProvinceNotList,  List<String>goodsNoDeptList,  List<String>goodsNoDeptNotList){
        //存放需要排除在外的商品
        List<String> notList = new ArrayList<>();
        //把排除商品中的商品编号去掉
        List<String> listremStr = listrem(goodsNoNotList, goodsNoList);
        // Worked example: goodsNoList=[A], goodsNoNotList=[A,B] gives notList=[B], and the allowed
        // list becomes [A]. In mainwwww the same code is in both lists, so the excluded list ends
        // up empty and the allowed list is [ZSG6406].
        if(ListUtil.isNotEmpty(listremStr)){
            notList.addAll(listremStr);
        }
        // Province exclusions only apply to codes that are neither in goodsNoList nor in
        // goodsNoProvinceList. Department exclusions below must also be absent from
        // goodsNoDeptList. An allow entry at any level overrides an exclusion from the same or a
        // lower level.
        List<String> listrem = listrem(goodsNoProvinceNotList, goodsNoList);
        if(ListUtil.isNotEmpty(listrem)){
            List<String> listremStr1 = listrem(listrem, goodsNoProvinceList);
            if(ListUtil.isNotEmpty(listremStr1)){
                notList.addAll(listremStr1);
            }
        }

        List<String> listrem1 = listrem(goodsNoDeptNotList, goodsNoList);
        if(ListUtil.isNotEmpty(listrem1)){
            List<String> listremStr1 = listrem(listrem1, goodsNoProvinceList);
            if(ListUtil.isNotEmpty(listremStr1)){
                List<String> listremStr2 = listrem(listremStr1, goodsNoDeptList);
                if(ListUtil.isNotEmpty(listremStr2)){
                    notList.addAll(listremStr2);
                }
            }
        }

        List list = removeDuplicate(notList);

        //获取允许展示编号
        List<String> goodsNoListStr =  new ArrayList<>();
        if(ListUtil.isNotEmpty(goodsNoList)){
            goodsNoListStr.addAll(goodsNoList);
        }
        if(ListUtil.isNotEmpty(goodsNoProvinceList)){
            goodsNoListStr.addAll(goodsNoProvinceList);
        }
        if(ListUtil.isNotEmpty(goodsNoDeptList)){
            goodsNoListStr.addAll(goodsNoDeptList);
        }
        List list2 = removeDuplicate(goodsNoListStr);

        //去掉排除的编号
        List<String> listrem2 = listrem(list2, list);

        Map<String,List<String>> mapList = new HashMap<>();
        mapList.put("goodsNoList",listrem2);
        mapList.put("goodsNoNotList",list);

        return mapList;
    }

    /**
     * 处理classtreeCode列表
     *
     * @param classtreeCodeList            商品分类编号
     * @param classtreeCodeNotList         不包括的商品分类编号
     * @param classtreeCodeProvinceList    省全商品分类编号名单
     * @param classtreeCodeProvinceNotList 省全不包括的商品分类编号
     * @param classtreeCodeDeptList        归属机构商品分类编号名单
     * @param classtreeCodeDeptNotList     归属机构不包括的商品分类编号
     * @return
     */
    public Map<String, List<String>> makeClasstreeCodeList(List<String> classtreeCodeList, List<String> classtreeCodeNotList, List<String> classtreeCodeProvinceList, List<String> classtreeCodeProvinceNotList, List<String> classtreeCodeDeptList, List<String> classtreeCodeDeptNotList) {
        // Exclusions are gathered first and then removed from the merged allow lists, so an
        // exclusion wins over an allow at any level. The returned map always has both keys, even
        // when the lists are empty.
        List<String> notList = new ArrayList<>();
        // 省权处排除在全集团之外的
        List<String> listrem = listrem(classtreeCodeProvinceNotList, classtreeCodeList);
        if (ListUtil.isNotEmpty(listrem)) {
            notList.addAll(listrem);
        }
        // 归属机构排除在全集团之外的
        List<String> listrem1 = listrem(classtreeCodeDeptNotList, classtreeCodeList);
        if (ListUtil.isNotEmpty(listrem1)) {
            notList.addAll(listrem1);
        }
        // 全部排查省权处,
        List<String> listrem2 = listrem(notList, classtreeCodeProvinceList);
        // 全集团排查
        if (ListUtil.isNotEmpty(classtreeCodeNotList)) {
            listrem2.addAll(classtreeCodeNotList);
        }
        // After this line, list1 is the combined exclusion set: the filtered province and dept
        // exclusions plus every group-wide exclusion. It is returned as classtreeCodeNotList.
        List list1 = removeDuplicate(listrem2);

        List<String> list = new ArrayList<>();
        // 全公司权限
        if (ListUtil.isNotEmpty(classtreeCodeList)) {
            list.addAll(classtreeCodeList);
        }
        // 省权限
        if (ListUtil.isNotEmpty(classtreeCodeProvinceList)) {
            list.addAll(classtreeCodeProvinceList);
        }
        // 归属机构权限
        if (ListUtil.isNotEmpty(classtreeCodeDeptList)) {
            list.addAll(classtreeCodeDeptList);
        }

        // The allow lists from all three levels are merged before the exclusions are removed. A
        // code allowed at any one level survives unless it also appears in list1.
        List list2 = removeDuplicate(list);

        // 把排除的从权限级别中踢出去保留干净数据
        List<String> listrem3 = listrem(list2, list1);

        Map<String, List<String>> mapList = new HashMap<>();
        mapList.put("classtreeCodeList", listrem3);
        mapList.put("classtreeCodeNotList", list1);
        return mapList;
    }

    /**
     * 处理省全商品规则
     *
     * @param ginfoCodeProvinceList    省全商品分类编号名单
     * @param ginfoCodeProvinceNotList 地区不包括的商品分类编号
     * @param ginfoCodeDeptList        部门商品分类编号名单
     * @param ginfoCodeDeptNotList     部门不包括的商品分类编号
     * @return
     */
    public Map<String, List<String>> makeGinfoCodeProvince(List<String> ginfoCodeProvinceList, List<String> ginfoCodeProvinceNotList, List<String> ginfoCodeDeptList, List<String> ginfoCodeDeptNotList) {
        // Unlike the class-tree rules, there is no group-wide level here; only province and dept
        // inputs are combined. The returned map always contains both keys.
        List<String> notList = new ArrayList<>();

        // 部门排除在省权之外的
        List<String> listrem1 = listrem(ginfoCodeDeptNotList, ginfoCodeProvinceList);
        if (ListUtil.isNotEmpty(listrem1)) {
            notList.addAll(listrem1);
        }
        if (ListUtil.isNotEmpty(ginfoCodeProvinceNotList)) {
            notList.addAll(ginfoCodeProvinceNotList);
        }
        // The not-list is built from the filtered dept exclusions plus all province exclusions.
        // makeRuleAlgorithm reads only ginfoCodeList from the result, so this list is not sent
        // out.
        List list3 = removeDuplicate(notList);

        List<String> list = new ArrayList<>();

        List<String> listrem = listrem(ginfoCodeDeptList, ginfoCodeProvinceNotList);
        if (ListUtil.isNotEmpty(listrem)) {
            list.addAll(listrem);
        }

        // 省权限
        if (ListUtil.isNotEmpty(ginfoCodeProvinceList)) {
            list.addAll(ginfoCodeProvinceList);
        }

        List list2 = removeDuplicate(list);


        Map<String, List<String>> mapList = new HashMap<>();
        mapList.put("ginfoCodeList", list2);
        mapList.put("ginfoCodeNotList", list3);
        return mapList;
    }

    /**
     * 查询规则客户类型
     *
     * @param map
     * @param bizType
     * @return
     */
    public ReturnBean makeCustLevelEsList(Map<String, Object> map, String bizType) {
        // An empty ReturnBean is returned, not an exception, when a required input is missing.
        // Callers must treat an empty bean as "no rule found".
        ReturnBean returnBean = new ReturnBean();
        logger.info("makeCustLevelEsList：" + "map" + "#" + JsonUtil.buildNormalBinder().toJson(map));

        // 租户
        if (map.get("tenantCode") == null) {
            return returnBean;
        }
        // 查询产品类型规则
        if (bizType.equals("custpelaunch") && null == map.get("customertype")) {
            return returnBean;
        }

        // 城市等级
        if (bizType.equals("citylevel") && null == map.get("citylevel")) {
            return returnBean;
        }

        // 租户
        String tenantCode = (String) map.get("tenantCode");
        // 新建SearchDomain
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType(bizType);

        // 构建分页信息
        Map<String, Object> pageMap = new HashMap<>();
        // Only the first page of up to 10000 hits is requested. Any matches beyond that are not
        // seen by the caller.
        pageMap.put("rows", 10000);
        pageMap.put("page", 1);
        searchDomain.setPageMap(pageMap);

        // Each condition is added only when its key is present. With neither key present, the
        // search is sent with an empty condition list.
        List<AccurateQueryDomain> orConditions = new ArrayList<>();

        // 1. 城市等级
        String citylevel = getString(map, "citylevel");
        if (citylevel != null) {
            AccurateQueryDomain cond1_1 = new AccurateQueryDomain();
            cond1_1.setAccurateField("citylevel.keyword");
            cond1_1.setAccurateFieldValue(citylevel);
            orConditions.add(cond1_1);
        }
        // 2. 客户类型
        String customertype = getString(map, "customertype");
        if (customertype != null) {
            AccurateQueryDomain cond2_1 = new AccurateQueryDomain();
            cond2_1.setAccurateField("customertype.keyword");
            cond2_1.setAccurateFieldValue(customertype);
            orConditions.add(cond2_1);
        }

        searchDomain.setAccurateQueryList(orConditions);

        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
        try {
            returnBean = getReturnBean(searchMap);
        } catch (Exception e) {
            // Checked failures from the search are rethrown unchecked, so the caller gets an
            // exception instead of an empty bean.
            throw new RuntimeException(e);
        }
        return returnBean;
    }

    /**
     * The value is trimmed but an empty result is kept. For example, "  " becomes "" and still
     * adds a condition that matches an empty field.
     */
    private String getString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString().trim();
    }

    /**
     * 同步查询是否排除
     *
     * @param map
     * @param bizType
     * @return
     */
    public ReturnBean makeProdEsList(Map<String, Object> map, String bizType) {
        ReturnBean returnBean = new ReturnBean();

        // Only tenantCode is required. When no group below can be built, the search is sent with
        // an empty complexAndGroups.
        if (map.get("tenantCode") == null) {
            return returnBean;
        }

        // 租户
        String tenantCode = (String) map.get("tenantCode");
        // 新建SearchDomain
        SearchDomain searchDomain = new SearchDomain();

        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType(bizType);

        // 构建分页信息
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("rows", 10000);
        pageMap.put("page", 1);
        searchDomain.setPageMap(pageMap);
        // 嵌套结构的 complexAndGroups
        List<List<AccurateQueryDomain>> complexAndGroups = new ArrayList<>();
        // 1. (memo = 3 AND deptid)
        String memo = getString(map, "memo");
        String deptid = getString(map, "deptid");
        // The memo must be exactly "3" after trimming; for example " 3 " matches, but "03" does
        // not.
        if ("3".equals(memo) && deptid != null) {
            List<AccurateQueryDomain> orCondition1 = new ArrayList<>();
            AccurateQueryDomain cond1_1 = new AccurateQueryDomain();
            cond1_1.setAccurateField("memo.keyword");
            cond1_1.setAccurateFieldValue("3");
            orCondition1.add(cond1_1);

            AccurateQueryDomain cond1_2 = new AccurateQueryDomain();
            cond1_2.setAccurateField("deptid.keyword");
            cond1_2.setAccurateFieldValue(deptid);
            orCondition1.add(cond1_2);

            complexAndGroups.add(orCondition1);
        }
        // 2. (deptid AND province)
        String province = getString(map, "province");
        if (deptid != null && province != null) {
            List<AccurateQueryDomain> orCondition2 = new ArrayList<>();
            AccurateQueryDomain cond2_1 = new AccurateQueryDomain();
            cond2_1.setAccurateField("deptid.keyword");
            cond2_1.setAccurateFieldValue(deptid);
            orCondition2.add(cond2_1);

            AccurateQueryDomain cond2_2 = new AccurateQueryDomain();
            cond2_2.setAccurateField("province.keyword");
            cond2_2.setAccurateFieldValue(province);
            orCondition2.add(cond2_2);
            complexAndGroups.add(orCondition2);
        }
        // 3. (deptid AND custid)
        String custid = getString(map, "custid");
        if (deptid != null && custid != null) {
            List<AccurateQueryDomain> orCondition3 = new ArrayList<>();
            AccurateQueryDomain cond3_1 = new AccurateQueryDomain();
            cond3_1.setAccurateField("deptid.keyword");
            cond3_1.setAccurateFieldValue(deptid);
            orCondition3.add(cond3_1);

            AccurateQueryDomain cond3_2 = new AccurateQueryDomain();
            cond3_2.setAccurateField("custid.keyword");
            cond3_2.setAccurateFieldValue(custid);
            orCondition3.add(cond3_2);
            complexAndGroups.add(orCondition3);
        }
        searchDomain.setComplexAndGroups(complexAndGroups);
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
        try {
            returnBean = getReturnBean(searchMap);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return returnBean;
    }

    /**
     * 自主开品算法
     *
     * @param map
     * @return
     */
    @Override
    public String makeRuleAlgorithm(Map<String, Object> map) {
        // 产品ID
        List<String> goodShownoList = new ArrayList<>();
        List<String> goodShownoNotList = new ArrayList<>();
        // 产品编号
        List<String> goodsNoList = new ArrayList<>();
        List<String> goodsNoNotList = new ArrayList<>();

        // outList輸出省权处
        List<String> goodShownoProvinceList = new ArrayList<>();
        List<String> goodShownoProvinceNotList = new ArrayList<>();
        List<String> goodsNoProvinceList = new ArrayList<>();
        List<String> goodsNoProvinceNotList = new ArrayList<>();

        // outList归属机构
        List<String> goodShownoDeptList = new ArrayList<>();
        List<String> goodShownoDeptNotList = new ArrayList<>();
        List<String> goodsNoDeptList = new ArrayList<>();
        List<String> goodsNoDeptNotList = new ArrayList<>();

        // 产品小类编号
        List<String> classtreeCodeList = new ArrayList<>();
        List<String> classtreeCodeNotList = new ArrayList<>();

        // 产品小类编号 省权处
        List<String> classtreeCodeProvinceList = new ArrayList<>();
        List<String> classtreeCodeProvinceNotList = new ArrayList<>();

        // 产品小类编号 归属机构
        List<String> classtreeCodeDeptList = new ArrayList<>();
        List<String> classtreeCodeDeptNotList = new ArrayList<>();

        // 产品查询条件
        Map<String, Object> newMap = new HashMap<>();

        // tenantCode
        newMap.put("tenantCode", map.get("tenantCode"));
        // deptid=归属机构
        newMap.put("deptid", map.get("newdepartOcode"));
        // custid=客户ID
        newMap.put("custid", map.get("custid"));
        // province=省权处
        newMap.put("province", map.get("province"));


        newMap.put("prodCode", map.get("prodCode"));

        newMap.put("mark", true);
        newMap.put("fuzzy", true);

        String qualityQtypeName = (String) map.get("qualityQtypeName");
        // 走集团全品
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            newMap.remove("province");
            newMap.remove("deptid");
            newMap.remove("custid");
            // 传递归属机构查询省权处，其他的不查询
            newMap.put("newdepartOcode", map.get("newdepartOcode"));
            newMap.put("newcustid", map.get("custid"));
        }
        // startData1 is set once, so every later log shows the time elapsed since the product
        // query began, not the time of each step.
        Long startData1 = System.currentTimeMillis();
        logger.info("SKS.RsGoodsBaseService.makeRuleAlgorithm.qualityQtypeName====="+ JsonUtil.buildNormalBinder().toJson(newMap),qualityQtypeName);
        // Rows are split by memo: "1" counts only when its custid equals the request custid, "2"
        // only when its province equals the request province, and "3" is taken for any returned
        // row with no extra match here. The filtering for "3" therefore depends entirely on the
        // deptid sent in newMap.
        QueryResult<SksSourceProd> sksSourceProdQueryResult = sksSourceProdService.querysourceprodPage1(newMap);
        logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#" + (System.currentTimeMillis() - startData1) + "#");
        if (ListUtil.isNotEmpty(sksSourceProdQueryResult.getList())) {
            sksSourceProdQueryResult.getList().forEach(sksSourceProd -> {
                // 按客户区分
                if ("1".equals(sksSourceProd.getMemo()) && StringUtils.isNotBlank((String) map.get("custid")) &&
                        !"".equals(map.get("custid")) && map.get("custid").equals(sksSourceProd.getCustid())) {
                    // 1 展示
                    if ("1".equals(sksSourceProd.getSellflag())) {
                        goodShownoList.add(sksSourceProd.getProdid());
                        goodsNoList.add(sksSourceProd.getProdcode());
                    } else {
                        goodShownoNotList.add(sksSourceProd.getProdid());
                        goodsNoNotList.add(sksSourceProd.getProdcode());
                    }
                }
                // 按大区区分
                if ("2".equals(sksSourceProd.getMemo()) && StringUtils.isNotBlank((String) map.get("province")) &&
                        !"".equals(map.get("province")) && map.get("province").equals(sksSourceProd.getProvince())) {
                    // 1 展示
                    if ("1".equals(sksSourceProd.getSellflag())) {
                        goodShownoProvinceList.add(sksSourceProd.getProdid());
                        goodsNoProvinceList.add(sksSourceProd.getProdcode());
                    } else {
                        goodShownoProvinceNotList.add(sksSourceProd.getProdid());
                        goodsNoProvinceNotList.add(sksSourceProd.getProdcode());
                    }
                }
                // 按机构区分
                if ("3".equals(sksSourceProd.getMemo())) {
                    // 1 展示
                    if ("1".equals(sksSourceProd.getSellflag())) {
                        goodShownoDeptList.add(sksSourceProd.getProdid());
                        goodsNoDeptList.add(sksSourceProd.getProdcode());
                    } else {
                        goodShownoDeptNotList.add(sksSourceProd.getProdid());
                        goodsNoDeptNotList.add(sksSourceProd.getProdcode());
                    }
                }
            });
        }

        // Only non-empty lists are put into the result, so a missing key in the returned JSON
        // means "no entries", not an empty array. For example, with no matching rows at all the
        // result is "{}".
        Map<String, List<String>> jsonList = new HashMap<>();

        // The product id lists and the product code lists are combined separately but from the
        // same rows, so both follow the same memo and sellflag split.
        Map<String, List<String>> mapList = makeGoodShownoList(goodShownoList, goodShownoNotList, goodShownoProvinceList, goodShownoProvinceNotList, goodShownoDeptList, goodShownoDeptNotList);
        List<String> list = null;
        List<String> goodShownoNotListStr = null;
        if (MapUtil.isNotEmpty(mapList)) {
            list = mapList.get("goodShownoList");
            goodShownoNotListStr = mapList.get("goodShownoNotList");
            if (ListUtil.isNotEmpty(list)) {
                jsonList.put("goodShownoList", list);
            }
            if (ListUtil.isNotEmpty(goodShownoNotListStr)) {
                jsonList.put("goodShownoNotList", goodShownoNotListStr);
            }
        }

        Map<String, List<String>> mapGoodsNoList = makeGoodsNoList(goodsNoList, goodsNoNotList, goodsNoProvinceList, goodsNoProvinceNotList, goodsNoDeptList, goodsNoDeptNotList);
        List<String> listGoodsNoList = null;
        List<String> goodNoNotListStr = null;
        if (MapUtil.isNotEmpty(mapGoodsNoList)) {
            listGoodsNoList = mapGoodsNoList.get("goodsNoList");
            goodNoNotListStr = mapGoodsNoList.get("goodsNoNotList");
            if (ListUtil.isNotEmpty(listGoodsNoList)) {
                jsonList.put("goodsNoList", listGoodsNoList);
            }
            if (ListUtil.isNotEmpty(goodNoNotListStr)) {
            }
        }


        // 不走集团全品
        if (StringUtils.isNotBlank(qualityQtypeName) && !qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            // 关联商品类型
            List<String> ginfoCodeProvinceList = new ArrayList<>();
            List<String> ginfoCodeProvinceNotList = new ArrayList<>();

            List<String> ginfoCodeDeptList = new ArrayList<>();
            List<String> ginfoCodeDeptNotList = new ArrayList<>();

            Map<String, Object> hashMap = new HashMap<>();

            // tenantCode
            hashMap.put("tenantCode", map.get("tenantCode"));
            // deptid=归属机构
            hashMap.put("deptid", map.get("newdepartOcode"));
            // province=省全
            hashMap.put("province", map.get("province"));

            hashMap.put("mark", true);
            hashMap.put("fuzzy", true);

            QueryResult<SksSourceCategory> sksSourceCategoryQueryResult = sksSourceCategoryService.querysourceCategoryPage(hashMap);
            logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.1" + (System.currentTimeMillis() - startData1) + "#");

            logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.1" + (System.currentTimeMillis() - startData1) + "#");
            if (ListUtil.isNotEmpty(sksSourceCategoryQueryResult.getList())) {
                // Categories have no per-customer level. Only memo "2" rows with a matching
                // province, and memo "3" rows, are used.
                sksSourceCategoryQueryResult.getList().forEach(sksSourceCategory -> {
                    // 按大区区分
                    if ("2".equals(sksSourceCategory.getMemo()) && StringUtils.isNotBlank((String) map.get("province")) &&
                            !"".equals(map.get("province")) && map.get("province").equals(sksSourceCategory.getProvince())) {
                        // 1 展示
                        if ("1".equals(sksSourceCategory.getSellflag())) {
                            ginfoCodeProvinceList.add(sksSourceCategory.getProdtype());
                        } else {
                            ginfoCodeProvinceNotList.add(sksSourceCategory.getProdtype());
                        }
                    }
                    // 按机构区分
                    if ("3".equals(sksSourceCategory.getMemo())) {
                        // 1 展示
                        if ("1".equals(sksSourceCategory.getSellflag())) {
                            ginfoCodeDeptList.add(sksSourceCategory.getProdtype());
                        } else {
                            ginfoCodeDeptNotList.add(sksSourceCategory.getProdtype());
                        }
                    }
                });
            }

            // This reuses newMap from the product query. That is only reached when
            // qualityQtypeName is not the group-wide value, so newMap still carries deptid, custid
            // and province here.
            QueryResult<SksSourceProdsmall> sksSourceProdsmallQueryResult = sksSourceProdsmallService.querysourceProdsmallPage(newMap);
            logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.2" + (System.currentTimeMillis() - startData1) + "#");
            if (ListUtil.isNotEmpty(sksSourceProdsmallQueryResult.getList())) {
                sksSourceProdsmallQueryResult.getList().forEach(sksSourceProdsmall -> {
                    // 产品小类按客户区分
                    if ("1".equals(sksSourceProdsmall.getMemo()) && StringUtils.isNotBlank((String) map.get("custid")) &&
                            !"".equals(map.get("custid")) && map.get("custid").equals(sksSourceProdsmall.getCustid())) {
                        // 1 展示
                        if ("1".equals(sksSourceProdsmall.getSellflag())) {
                            classtreeCodeList.add(sksSourceProdsmall.getProdsmallcode());
                        } else {
                            classtreeCodeNotList.add(sksSourceProdsmall.getProdsmallcode());
                        }
                    }
                    // 产品小类按大区区分
                    if ("2".equals(sksSourceProdsmall.getMemo()) && StringUtils.isNotBlank((String) map.get("province")) &&
                            !"".equals(map.get("province")) && map.get("province").equals(sksSourceProdsmall.getProvince())) {
                        // 1 展示
                        if ("1".equals(sksSourceProdsmall.getSellflag())) {
                            classtreeCodeProvinceList.add(sksSourceProdsmall.getProdsmallcode());
                        } else {
                            classtreeCodeProvinceNotList.add(sksSourceProdsmall.getProdsmallcode());
                        }
                    }
                    // 产品小类按机构区分
                    if ("3".equals(sksSourceProdsmall.getMemo())) {
                        // 1 展示
                        if ("1".equals(sksSourceProdsmall.getSellflag())) {
                            classtreeCodeDeptList.add(sksSourceProdsmall.getProdsmallcode());
                        } else {
                            classtreeCodeDeptNotList.add(sksSourceProdsmall.getProdsmallcode());
                        }
                    }
                });
            }

            // The small-class allow list is sent with the exclusions already removed, and the
            // exclusion list is sent as well.
            Map<String, List<String>> mapList2 = makeClasstreeCodeList(classtreeCodeList, classtreeCodeNotList, classtreeCodeProvinceList, classtreeCodeProvinceNotList, classtreeCodeDeptList, classtreeCodeDeptNotList);

            List<String> listClassTree = null;
            List<String> classtreeCodeNotListStr = null;
            if (MapUtil.isNotEmpty(mapList2)) {
                listClassTree = mapList2.get("classtreeCodeList");

                classtreeCodeNotListStr = mapList2.get("classtreeCodeNotList");

                if (ListUtil.isNotEmpty(listClassTree)) {
                    jsonList.put("classtreeCodeList", listClassTree);
                }
                if (ListUtil.isNotEmpty(classtreeCodeNotListStr)) {
                    jsonList.put("classtreeCodeNotList", classtreeCodeNotListStr);
                }
            }
            Map<String, List<String>> mapList1 = makeGinfoCodeProvince(ginfoCodeProvinceList, ginfoCodeProvinceNotList, ginfoCodeDeptList, ginfoCodeDeptNotList);
            List<String> listGinfo = null;
            if (MapUtil.isNotEmpty(mapList1)) {
                listGinfo = mapList1.get("ginfoCodeList");

                if (ListUtil.isNotEmpty(listGinfo)) {
                    jsonList.put("ginfoCodeList", listGinfo);
                }
            }
        }

        logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.3" + (System.currentTimeMillis() - startData1) + "#");

        logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：CustomerType#.3" + (System.currentTimeMillis() - startData1) + "#");

        return JsonUtil.buildNormalBinder().toJson(jsonList);
    }

    //根据不同条件去请求接口返回商品编码
    @Override
    public String makeRuleAlgorithmNew(Map<String, Object> map) {
        //1、过滤商品
        List<String> goodShownoList = new ArrayList<>();//白名单商品#
        List<String> goodShownoNotList = new ArrayList<>();//黑名单商品#
        List<String> goodsNoList = new ArrayList<>();//白名单商品商品编码#
        List<String> goodsNoNotList = new ArrayList<>();//黑名单商品商品编码#
        List<String> goodShownoProvinceList = new ArrayList<>();//限采商品 的地址id 白名单（省区的数据）#
        List<String> goodShownoProvinceNotList = new ArrayList<>();//限采商品 的地址id 黑名单（省区的数据）#
        List<String> goodsNoProvinceList = new ArrayList<>();//限采商品 的地址id 白名单（省区的数据）#
        List<String> goodsNoProvinceNotList = new ArrayList<>();//限采商品 的地址id 黑名单（省区的数据）#
        List<String> goodShownoDeptList = new ArrayList<>();//限采商品 的当前门店id 白名单（门店数据）#
        List<String> goodShownoDeptNotList = new ArrayList<>();//限采商品 的当前门店id 黑名单（门店数据）#
        List<String> goodsNoDeptList = new ArrayList<>();//限采商品 的当前门店id 白名单（门店数据）#
        List<String> goodsNoDeptNotList = new ArrayList<>();//限采商品 的当前门店id 黑名单（门店数据）#
        //1、过滤品类
        List<String> classtreeCodeList = new ArrayList<>();//经营品类编码 白名单（当前客户数据）#
        List<String> classtreeCodeNotList = new ArrayList<>();//经营品类编码 黑名单（当前客户数据）#
        List<String> classtreeCodeProvinceList = new ArrayList<>();//经营省区品类编码 的地址id（省区的数据）#
        List<String> classtreeCodeProvinceNotList = new ArrayList<>();//经营省区品类编码 的地址id 黑名单（省区的数据）#
        List<String> classtreeCodeDeptList = new ArrayList<>();//经营省区品类编码 的当前门店id（门店数据）#
        List<String> classtreeCodeDeptNotList = new ArrayList<>();//经营省区品类编码 的当前门店id 黑名单（门店数据）#
        //1、过滤商品区域
        List<String> ginfoCodeProvinceList = new ArrayList<>();//商品池表 的地址id（省区的数据）#
        List<String> ginfoCodeProvinceNotList = new ArrayList<>();//商品池表 的地址id（省区的数据）#
        List<String> ginfoCodeDeptList = new ArrayList<>();//商品池表 的当前门店id（门店数据）#
        List<String> ginfoCodeDeptNotList = new ArrayList<>();//商品池表 的当前门店id（门店数据）#

        Long startData1 = System.currentTimeMillis();
        logger.info( "SKS.RsGoodsBaseService.makeRuleAlgorithm.map=====" + JsonUtil.buildNormalBinder().toJson(map));
        String qualityQtypeName = (String) map.get("qualityQtypeName");
        Map<String, Object> GoodsMap = new HashMap<String, Object>();
        GoodsMap.put("deptid", map.get("newdepartOcode")); //当前门店id#
        GoodsMap.put("custid", map.get("custid"));//当前客户的custid#
        GoodsMap.put("province", map.get("province"));//当前客户的收货地址（省市区的code）#
        GoodsMap.put("memo", "3");
        GoodsMap.put("tenantCode", map.get("tenantCode"));//租户编码tenantCode#

        // For this qualityQtypeName the goods query is sent without province and memo. The
        // category stage is then skipped and the method returns early with only the goods lists.
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            GoodsMap.remove("province");//不传收货地址#
            GoodsMap.remove("memo");//不传memo#
        }

        ReturnBean returnBean = makeProdEsList(GoodsMap, "skuprod");
        if (null != returnBean && ListUtil.isNotEmpty(returnBean.getSourcelist())) {
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnBean#" + returnBean.getSourcelist().size() + "#");
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnBean#" + (System.currentTimeMillis() - startData1) + "#");
            for (Map<String, Object> stringObjectMap : returnBean.getSourcelist()) {
                String memo = (String) stringObjectMap.get("memo");
                String custid = (String) stringObjectMap.get("custid");
                String sellflag = (String) stringObjectMap.get("sellflag");
                String prodid = (String) stringObjectMap.get("prodid");
                String prodcode = (String) stringObjectMap.get("prodcode");
                String province = (String) stringObjectMap.get("province");
                //限采商品 筛选当前客户
                if ("1".equals(memo) && StringUtils.isNotBlank((String) stringObjectMap.get("custid")) && (!"".equals(map.get("custid")) && map.get("custid").equals(custid))) {
                    // A sellflag of "1" means whitelist. Any other value, null included, puts the
                    // row on the blacklist.
                    if ("1".equals(sellflag)) {
                        // prodid and prodcode are added in step, so each id list stays
                        // index-aligned with its code list.
                        goodShownoList.add(prodid);
                        goodsNoList.add(prodcode);
                    } else {
                        goodShownoNotList.add(prodid);
                        goodsNoNotList.add(prodcode);
                    }
                }
                //限采商品 商品池表 筛选客户所在省市区
                if ("2".equals(memo) && StringUtils.isNotBlank((String) map.get("province")) && (!"".equals(map.get("province")) && map.get("province").equals(province))) {
                    if ("1".equals(sellflag)) {
                        goodShownoProvinceList.add(prodid);
                        goodsNoProvinceList.add(prodcode);
                    } else {
                        goodShownoProvinceNotList.add(prodid);
                        goodsNoProvinceNotList.add(prodcode);
                    }
                }
                //限采商品 商品池表 筛选门店
                if ("3".equals(memo)) {
                    if ("1".equals(sellflag)) {
                        goodShownoDeptList.add(prodid);
                        goodsNoDeptList.add(prodcode);
                    } else {
                        goodShownoDeptNotList.add(prodid);
                        goodsNoDeptNotList.add(prodcode);
                    }
                }
            }
        }
        // Keys are added only for non-empty lists. A missing key means no rule of that kind, not
        // an empty rule.
        Map<String, List<String>> jsonList = new HashMap<>();
        Map<String, List<String>> mapList = makeGoodShownoList(goodShownoList, goodShownoNotList, goodShownoProvinceList, goodShownoProvinceNotList, goodShownoDeptList, goodShownoDeptNotList);
        List<String> goodShownoNotListStr = null;
        if (MapUtil.isNotEmpty(mapList)) {
            List<String> list = mapList.get("goodShownoList");
            goodShownoNotListStr = mapList.get("goodShownoNotList");
            if (ListUtil.isNotEmpty(list)) {
                jsonList.put("goodShownoList", list);
            }
            if (ListUtil.isNotEmpty(goodShownoNotListStr)) {
                jsonList.put("goodShownoNotList", goodShownoNotListStr);
            }
        }
        Map<String, List<String>> mapGoodsNoList = makeGoodsNoList(goodsNoList, goodsNoNotList, goodsNoProvinceList, goodsNoProvinceNotList, goodsNoDeptList, goodsNoDeptNotList);
        List<String> goodNoNotListStr = null;
        if (MapUtil.isNotEmpty(mapGoodsNoList)) {
            List<String> list = mapGoodsNoList.get("goodsNoList");
            goodNoNotListStr = mapGoodsNoList.get("goodsNoNotList");
            if (ListUtil.isNotEmpty(list)) {
                jsonList.put("goodsNoList", list);
            }
            if (ListUtil.isNotEmpty(goodNoNotListStr)) {

            }
        }

        // A blank qualityQtypeName also skips the category stage. Unlike the special value, it
        // still goes on to the customer type and city level stage.
        if (StringUtils.isNotBlank(qualityQtypeName) && !qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            Long startData4 = System.currentTimeMillis();
            //2、过滤品类
            Map<String, Object> GoodsCategoryMap = new HashMap<String, Object>();
            GoodsCategoryMap.put("deptid", map.get("newdepartOcode")); //当前门店id#
            GoodsCategoryMap.put("province", map.get("province"));//当前客户的收货地址（省市区的code）#
            GoodsCategoryMap.put("memo", "3");
            GoodsCategoryMap.put("tenantCode", map.get("tenantCode"));//租户编码tenantCode#
            // The category query carries no custid, so only province (memo "2") and store (memo
            // "3") rows are used.
            ReturnBean returnCategoryProvinceBean = makeProdEsList(GoodsCategoryMap, "categoryone");
            if (null != returnCategoryProvinceBean && ListUtil.isNotEmpty(returnCategoryProvinceBean.getSourcelist())) {
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnCategoryProvinceBean#" + returnCategoryProvinceBean.getSourcelist().size() + "#");
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnCategoryProvinceBean#" + (System.currentTimeMillis() - startData4) + "#");
                for (Map<String, Object> stringObjectMap : returnCategoryProvinceBean.getSourcelist()) {
                    String memo = (String) stringObjectMap.get("memo");
                    String province = (String) stringObjectMap.get("province");
                    String prodtype = (String) stringObjectMap.get("prodtype");
                    String sellflag = (String) stringObjectMap.get("sellflag");
                    //商品池表 筛选客户所在省市区
                    if ("2".equals(memo) && StringUtils.isNotBlank((String) map.get("province")) && (!"".equals(map.get("province")) && map.get("province").equals(province))) {
                        if ("1".equals(sellflag)) {
                            ginfoCodeProvinceList.add(prodtype);
                        } else {
                            ginfoCodeProvinceNotList.add(prodtype);
                        }
                    }
                    //商品池表 筛选门店
                    if ("3".equals(memo)) {
                        if ("1".equals(sellflag)) {
                            ginfoCodeDeptList.add(prodtype);
                        } else {
                            ginfoCodeDeptNotList.add(prodtype);
                        }
                    }
                }
            }

            Long startData6 = System.currentTimeMillis();
            //2、过滤品类
            ReturnBean returnProdsmallBean = makeProdEsList(GoodsMap, "prodsmall");
            if (null != returnProdsmallBean && ListUtil.isNotEmpty(returnProdsmallBean.getSourcelist())) {
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnProdsmallBean#" + returnProdsmallBean.getSourcelist().size() + "#");
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnProdsmallBean#" + (System.currentTimeMillis() - startData6) + "#");
                for (Map<String, Object> stringObjectMap : returnProdsmallBean.getSourcelist()) {
                    String memo = (String) stringObjectMap.get("memo");
                    String province = (String) stringObjectMap.get("province");
                    String custid = (String) stringObjectMap.get("custid");
                    String sellflag = (String) stringObjectMap.get("sellflag");
                    String prodsmallcode = (String) stringObjectMap.get("prodsmallcode");
                    //品类 筛选当前客户
                    if ("1".equals(memo) && StringUtils.isNotBlank((String) stringObjectMap.get("custid")) && (!"".equals(map.get("custid")) && map.get("custid").equals(custid))) {
                        if ("1".equals(sellflag)) {
                            classtreeCodeList.add(prodsmallcode);
                        } else {
                            classtreeCodeNotList.add(prodsmallcode);
                        }
                    }
                    //品类 筛选客户所在省市区
                    if ("2".equals(memo) && StringUtils.isNotBlank((String) map.get("province")) && (!"".equals(map.get("province")) && map.get("province").equals(province))) {
                        if ("1".equals(sellflag)) {
                            classtreeCodeProvinceList.add(prodsmallcode);
                        } else {
                            classtreeCodeProvinceNotList.add(prodsmallcode);
                        }
                    }
                    //品类 筛选门店
                    if ("3".equals(memo)) {
                        if ("1".equals(sellflag)) {
                            classtreeCodeDeptList.add(prodsmallcode);
                        } else {
                            classtreeCodeDeptNotList.add(prodsmallcode);
                        }
                    }
                }
            }

            logger.info("makeRuleAlgorithmNew：classtreeCodeDeptList", classtreeCodeDeptList.size());
            Map<String, List<String>> mapList2 = makeClasstreeCodeList(classtreeCodeList, classtreeCodeNotList, classtreeCodeProvinceList, classtreeCodeProvinceNotList, classtreeCodeDeptList, classtreeCodeDeptNotList);
            logger.info("makeRuleAlgorithmNew：mapList2", mapList2.size());
            List<String> classtreeCodeNotListStr = null;
            if (MapUtil.isNotEmpty(mapList2)) {
                List<String> list = mapList2.get("classtreeCodeList");
                classtreeCodeNotListStr = mapList2.get("classtreeCodeNotList");
                if (ListUtil.isNotEmpty(list)) {
                    jsonList.put("classtreeCodeList", list);
                }
                if (ListUtil.isNotEmpty(classtreeCodeNotListStr)) {
                    jsonList.put("classtreeCodeNotList", classtreeCodeNotListStr);
                }
            }
            // Only the merged whitelist is published for the goods pool. Its blacklists feed
            // nothing else.
            Map<String, List<String>> mapList1 = makeGinfoCodeProvince(ginfoCodeProvinceList, ginfoCodeProvinceNotList, ginfoCodeDeptList, ginfoCodeDeptNotList);
            if (MapUtil.isNotEmpty(mapList1)) {
                List<String> list = mapList1.get("ginfoCodeList");
                if (ListUtil.isNotEmpty(list)) {
                    jsonList.put("ginfoCodeList", list);
                }
            }
        }
        logger.info(Thread.currentThread().toString(), "makeRuleAlgorithm：sksSourceProdService#.3" + (System.currentTimeMillis() - startData1) + "#");
        // The early return happens after the goods lists are built. The customer type and city
        // level lookups never run for this value.
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            return JsonUtil.buildNormalBinder().toJson(jsonList);
        }

        Map<String, Object> customerType = new HashMap<String, Object>();
        customerType.put("customertype", map.get("customerType"));//当前客户的客户类型customertype#
        customerType.put("tenantCode", map.get("tenantCode"));//租户编码tenantCode#
        List<String> custTypeStoreidList = new ArrayList<>();
        List<String> custTypeCategoryList = new ArrayList<>();
        List<String> custTypeSubcategoryList = new ArrayList<>();
        List<String> custTypeMinorcategoryList = new ArrayList<>();
        Long startData9 = System.currentTimeMillis();
        //按照客户类型
        ReturnBean returncustpelaunchBean = makeCustLevelEsList(customerType, "custpelaunch");
        if (null != returncustpelaunchBean && ListUtil.isNotEmpty(returncustpelaunchBean.getSourcelist())) {
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncustpelaunchBean#" + returncustpelaunchBean.getSourcelist().size() + "#");
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncustpelaunchBean#" + (System.currentTimeMillis() - startData9) + "#");
            for (Map<String, Object> stringObjectMap : returncustpelaunchBean.getSourcelist()) {
                String category = (String) stringObjectMap.get("category");
                String subcategory = (String) stringObjectMap.get("subcategory");
                String minorcategory = (String) stringObjectMap.get("minorcategory");
                String storeid = (String) stringObjectMap.get("storeid");
                if (StringUtils.isNotBlank(category)) {
                    custTypeCategoryList.add(category);
                }
                if (StringUtils.isNotBlank(subcategory)) {
                    custTypeSubcategoryList.add(subcategory);
                }
                if (StringUtils.isNotBlank(minorcategory)) {
                    custTypeMinorcategoryList.add(minorcategory);
                }
                if (StringUtils.isNotBlank(storeid)) {
                    custTypeStoreidList.add(storeid);
                }
            }
        }

        customerType.put("citylevel", map.get("citylevel"));//当前客户的客户等级类型citylevel#
        // customertype is removed so the city-level query filters only by citylevel and
        // tenantCode.
        if (customerType.containsKey("customertype")) {
            customerType.remove("customertype");//按照客户等级时请求此接口去掉参数customertype
        }
        List<String> cityLevelStoreidList = new ArrayList<>();
        List<String> cityLevelCategoryList = new ArrayList<>();
        List<String> cityLevelSubcategoryList = new ArrayList<>();
        List<String> cityLevelMinorcategoryList = new ArrayList<>();
        Long startData10 = System.currentTimeMillis();
        //按照客户等级
        ReturnBean returncityLevelBean = makeCustLevelEsList(customerType, "citylevel");
        if (null != returncityLevelBean && ListUtil.isNotEmpty(returncityLevelBean.getSourcelist())) {
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncityLevelBean#" + returncityLevelBean.getSourcelist().size() + "#");
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncityLevelBean#" + (System.currentTimeMillis() - startData10) + "#");
            for (Map<String, Object> stringObjectMap : returncityLevelBean.getSourcelist()) {
                String category = (String) stringObjectMap.get("category");
                String subcategory = (String) stringObjectMap.get("subcategory");
                String minorcategory = (String) stringObjectMap.get("minorcategory");
                String storeid = (String) stringObjectMap.get("storeid");
                if (StringUtils.isNotBlank(category)) {
                    cityLevelCategoryList.add(category);
                }
                if (StringUtils.isNotBlank(subcategory)) {
                    cityLevelSubcategoryList.add(subcategory);
                }
                if (StringUtils.isNotBlank(minorcategory)) {
                    cityLevelMinorcategoryList.add(minorcategory);
                }
                if (StringUtils.isNotBlank(storeid)) {
                    cityLevelStoreidList.add(storeid);
                }
            }
        }

        // These intersections keep the customer-type order and drop duplicates. Both lists must be
        // non-empty, otherwise nothing is computed.
        if (ListUtil.isNotEmpty(custTypeCategoryList) && ListUtil.isNotEmpty(cityLevelCategoryList)){
            List<String> saleCategoryList = custTypeCategoryList.stream().filter(cityLevelCategoryList::contains).distinct().collect(Collectors.toList());
        }

        if (ListUtil.isNotEmpty(custTypeSubcategoryList) && ListUtil.isNotEmpty(cityLevelSubcategoryList)){
            List<String> saleCategoryMiddleList = custTypeSubcategoryList.stream().filter(cityLevelSubcategoryList::contains).distinct().collect(Collectors.toList());
        }

        // Only the small-category intersection changes the result. A category must be allowed by
        // both customer type and city level.
        if (ListUtil.isNotEmpty(custTypeMinorcategoryList) && ListUtil.isNotEmpty(cityLevelMinorcategoryList)){
            List<String> saleCategorySmallList = custTypeMinorcategoryList.stream().filter(cityLevelMinorcategoryList::contains).distinct().collect(Collectors.toList());
            logger.info("makeRuleAlgorithmNew：saleCategorySmallList========" + JsonUtil.buildNormalBinder().toJson(saleCategorySmallList));
            if (ListUtil.isNotEmpty(saleCategorySmallList)){
                // The raw category blacklists are passed here, not the merged result of
                // makeClasstreeCodeList.
                List<String> classtreeCodeFilterList = makeclasstreeCodeList(saleCategorySmallList,classtreeCodeNotList,classtreeCodeProvinceNotList,classtreeCodeDeptNotList);
                logger.info("makeRuleAlgorithmNew：classtreeCodeFilterList========" + JsonUtil.buildNormalBinder().toJson(classtreeCodeFilterList));
                if (ListUtil.isNotEmpty(classtreeCodeFilterList)){
                    List<String> classtreeCodeStr = jsonList.get("classtreeCodeList");
                    if (ListUtil.isNotEmpty(classtreeCodeStr)){
                        // Intersection codes come first, followed by the codes already published.
                        // A code in both is kept twice.
                        classtreeCodeFilterList.addAll(classtreeCodeStr);
                    }
                    // This replaces the classtreeCodeList entry, so the old list survives only
                    // through the addAll above.
                    jsonList.put("classtreeCodeList",classtreeCodeFilterList);
                }
            }
        }

        // Storeid values from both sources are intersected and then checked against the goods-code
        // blacklists. They are handled as goods codes.
        if (ListUtil.isNotEmpty(custTypeStoreidList)&&ListUtil.isNotEmpty(cityLevelStoreidList)){
            List<String> storeidList = custTypeStoreidList.stream().filter(cityLevelStoreidList::contains).distinct().collect(Collectors.toList());
            logger.info("makeRuleAlgorithmNew：StoreidList========" + JsonUtil.buildNormalBinder().toJson(storeidList));
            if (ListUtil.isNotEmpty(storeidList)){
                List<String> storeidFilterList = makeStoreidList(storeidList,goodsNoNotList,goodsNoProvinceNotList,goodsNoDeptNotList);
                logger.info("makeRuleAlgorithmNew：StoreidFilterList========" + JsonUtil.buildNormalBinder().toJson(storeidFilterList));
                if (ListUtil.isNotEmpty(storeidFilterList)){
                    if (MapUtil.isNotEmpty(jsonList)){
                        List<String> goodsNoArr = jsonList.get("goodsNoList");
                        // customerLabelList is set only when other rules already exist. On an
                        // empty map, only goodsNoList is filled.
                        jsonList.put("customerLabelList",storeidFilterList);
                        if (ListUtil.isNotEmpty(goodsNoArr)){
                            // A copy is made so that appending goods codes does not change the
                            // list just stored under customerLabelList.
                            List<String> list = new ArrayList<>(storeidFilterList);
                            list.addAll(goodsNoArr);
                            jsonList.put("goodsNoList",list);
                        }else {
                            jsonList.put("goodsNoList",storeidFilterList);
                        }
                    }else {
                        // With no other rules at all, the filtered storeids become the whole
                        // goodsNoList.
                        jsonList.put("goodsNoList",storeidFilterList);
                    }
                }
            }
        }

        // The result is the JSON of jsonList. An empty map means no filter lists were found.
        return JsonUtil.buildNormalBinder().toJson(jsonList);
    }

    /**
     * Removes from the small-category intersection any code on the customer, province or store
     * category blacklist. A null blacklist counts as empty, and a null input gives an empty list.
     * Order and duplicates are kept: [A,B,A] with blacklist {B} gives [A,A].
     */
    public List<String> makeclasstreeCodeList(
            List<String> saleCategorySmallList,
            List<String> classtreeCodeNotList,
            List<String> classtreeCodeProvinceNotList,
            List<String> classtreeCodeDeptNotList){
        // 黑名单集合
        Set<String> blackSet = new HashSet<>();
        if (classtreeCodeNotList != null) {
            blackSet.addAll(classtreeCodeNotList);
        }
        if (classtreeCodeProvinceNotList != null) {
            blackSet.addAll(classtreeCodeProvinceNotList);
        }
        if (classtreeCodeDeptNotList != null) {
            blackSet.addAll(classtreeCodeDeptNotList);
        }
        List<String> filteredList = saleCategorySmallList == null
                ? new ArrayList<>()
                : saleCategorySmallList.stream()
                .filter(classtreeCode -> !blackSet.contains(classtreeCode))
                .collect(Collectors.toList());
        return filteredList;
    }

    /**
     * Same filtering as makeclasstreeCodeList, but for the customer-type/city-level storeid
     * intersection against the goods-code blacklists. A null list counts as empty, and input order
     * is kept.
     */
    public List<String> makeStoreidList(
            List<String> storeidList,
            List<String> goodsNoNotList,
            List<String> goodsNoProvinceNotList,
            List<String> goodsNoDeptNotList){
        // 黑名单集合
        Set<String> blackSet = new HashSet<>();
        if (goodsNoNotList != null) {
            blackSet.addAll(goodsNoNotList);
        }
        if (goodsNoProvinceNotList != null) {
            blackSet.addAll(goodsNoProvinceNotList);
        }
        if (goodsNoDeptNotList != null) {
            blackSet.addAll(goodsNoDeptNotList);
        }
        List<String> filteredList = storeidList == null
                ? new ArrayList<>()
                : storeidList.stream()
                .filter(storeId -> !blackSet.contains(storeId))
                .collect(Collectors.toList());
        return filteredList;
    }
	/**
	 * Moves goods numbers from the excluded list into the included list when the remote lookup
	 * reports them under the given ginfo codes or classtree codes. Both lists in the input map are
	 * modified in place, so callers see the change through the same map.
	 */
	public void filtration(Map<String, List<String>> jsonList, String tenantCode, String departCode) {
		List<String> goodsNoList = jsonList.get("goodsNoList");
		if(ListUtil.isEmpty(goodsNoList)) {
			 // A fresh list here is not put back into the map, so additions made to it are lost to
			 // the caller when the map had no usable "goodsNoList".
			 goodsNoList= Lists.newArrayList();
		}
		List<String> goodsNoNotList = jsonList.get("goodsNoNotList");
		if(ListUtil.isNotEmpty(goodsNoNotList)) {
			List<String> ginfoCodeList = jsonList.get("ginfoCodeList");
			if(ListUtil.isNotEmpty(ginfoCodeList)) {
				// Codes are sent as one comma-joined string, e.g. ["A","B"] becomes "A,B".
				String join = String.join(",", ginfoCodeList);
				 Map<String, Object> map = Maps.newHashMap();
				 map.put("ginfoCode",join);
				 map.put("tenantCode",tenantCode);
				 Map paramMap = Maps.newHashMap();
				 paramMap.put("map", JsonUtil.buildNonNullBinder().toJson(map));
				 String rsSku = this.internalInvoke("rs.resourceGoods.queryGoodsNo",paramMap);
				 if(null !=rsSku) {
					 List<String> spuList = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(rsSku, String.class);
					 List<String> newArrayList= Lists.newArrayList();
					 // Keeps only the numbers present in both the lookup result and the excluded
					 // list; a number appearing twice in either list is added once per matching
					 // pair.
					 for (String spu : spuList) {
						 for (String goodsno: goodsNoNotList) {
							 if(spu.equals(goodsno)) {
								 newArrayList.add(spu);
							 }
						 }
					 }
					 if(ListUtil.isNotEmpty(newArrayList)) {
						 goodsNoList.addAll(newArrayList);
						 // removeAll drops every occurrence, so each moved number leaves the
						 // excluded list entirely.
						 goodsNoNotList.removeAll(newArrayList);
					 }
				 }
			}
		}
		List<String> classtreeCodeList = jsonList.get("classtreeCodeList");
		// With no classtree codes the method ends here, after any ginfo-based move above has
		// already been applied.
		if(ListUtil.isEmpty(classtreeCodeList)) {
			return;
		}
		 Map<String, Object> hashMap= Maps.newHashMap();
		 String classtreeCodeString=String.join(",", classtreeCodeList);
		 hashMap.put("classtreeCode",classtreeCodeString);
		 hashMap.put("tenantCode",tenantCode);
		 Map paramHashMap = Maps.newHashMap();
		 paramHashMap.put("map", JsonUtil.buildNonNullBinder().toJson(hashMap));
		 String rsSkuDomain = this.internalInvoke("rs.resourceGoods.queryGoodsNo",paramHashMap);
		if(null !=rsSkuDomain) {
			List<String> stringList = (List<String>) JsonUtil.buildNormalBinder().getJsonToList(rsSkuDomain, String.class);
			List<String> arrayList= Lists.newArrayList();
			for (String s : stringList) {
				// This loop reads the excluded list from the map; if "goodsNoNotList" is absent it
				// is null and this loop throws.
				for (String goodsno: goodsNoNotList) {
					if(s.equals(goodsno)) {
						arrayList.add(s);
					}
				}
			}
			if(ListUtil.isNotEmpty(arrayList)) {
				goodsNoList.addAll(arrayList);
				goodsNoNotList.removeAll(arrayList);
			}
		}
	}
	/**
	 * 同步数据
	 * @param resStream 数据
	 * @param tenantCode 租户代码
	 * @return
	 */
	@Override
	public String syncHighValueProducts(Map<String, Object> resStream, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.syncHighValueProducts.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
		SksResourceHighvalueDomain resourceHighvalueDomain = (SksResourceHighvalueDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksResourceHighvalueDomain.class);
        if (null == resourceHighvalueDomain) {
            return makeErrorReturn(null, "数据为空!");
        }
        try {
            resourceHighvalueDomain.setTenantCode(tenantCode);
            // Records are keyed by tenant and requestid: an existing record is updated under its
            // own id, otherwise a new one is saved.
            SksResourceHighvalue sksResourceHighvalue=sksResourceHighvalueService.getsksResourceHighvalueByCode(tenantCode, resourceHighvalueDomain.getRequestid());
            if (null==sksResourceHighvalue) {
            	sksResourceHighvalueService.savesksResourceHighvalue(resourceHighvalueDomain);
			}else {
				Integer id=sksResourceHighvalue.getId();
				// The stored id is copied onto the incoming data so the update targets the
				// existing row instead of creating another.
				resourceHighvalueDomain.setId(id);
				sksResourceHighvalueService.updatesksResourceHighvalue(resourceHighvalueDomain);
			}
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.syncHighValueProducts.e", e);
            return makeErrorReturn(null, "数据同步异常");
        }
        return makeSuccessReturn(resourceHighvalueDomain.getRequestid());
	}
	/**
	 * 删除数据
	 * @param requestid 数据
	 * @param tenantCode 租户代码
	 * @return
	 */
	@Override
	public String sendDeleteHighValueProducts(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseServicesendDeleteHighValueProducts", requestid+"=="+tenantCode);
		 if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
	            return makeErrorReturn(null, "数据为空");
	        }
		 // The existence check runs before the try block, so only a missing record, not a lookup
		 // failure, yields the "does not exist" reply.
		 SksResourceHighvalue sksResourceHighvalue = sksResourceHighvalueService.getsksResourceHighvalueByCode(tenantCode, requestid);
	        if (null == sksResourceHighvalue) {
	            return makeErrorReturn(requestid, "删除失败" + requestid + "不存在");
	        }
	        try {
	        	sksResourceHighvalueService.deletesksResourceHighvalueByCode(tenantCode, requestid);
	            return makeSuccessReturn(requestid);
	        } catch (ApiException e) {
	        	logger.error("SKS.RsGoodsBaseService.sendDeleteHighValueProducts.e", e);
	            return makeErrorReturn(requestid, e.getErrMsg());
	        } catch (Exception e) {
	        	logger.error("SKS.RsGoodsBaseService.sendDeleteHighValueProducts.e1", e);
	            return makeErrorReturn(requestid, e.getMessage());
	        }
	}
	 /**
     * 删除外部API分类
     * @param classtreeEcode
     * @return
     */
    @Override
    public String sendDeleteExClass(String classtreeEcode, String tenantCode) {
    	logger.error("SKS.RsGoodsBaseServicesendDeleteExClass",classtreeEcode+"=="+tenantCode);
        if (StringUtils.isBlank(classtreeEcode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeEcode, tenantCode);
        if (null == classtreeDomain) {
            return makeErrorReturn(classtreeEcode, "删除失败" + classtreeEcode + "不存在");
        }
        try {
            // Deletion uses the code and tenant held on the loaded classtree rather than the raw
            // arguments.
            deleteClasstree(classtreeDomain.getClasstreeCode(), classtreeDomain.getTenantCode());
            return makeSuccessReturn(classtreeEcode);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExClass.e", e);
            return makeErrorReturn(classtreeEcode, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExClass.e1", e);
            return makeErrorReturn(classtreeEcode, e.getMessage());
        }
    }

    /**
     * 同步交易起订量
     *
     * @param resStream
     * @return
     */
    @Override
    public String synchronizeMOQ(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.synchronizeMOQ.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // String.valueOf turns a missing key into the text "null", which then fails the date parse
        // below and returns the format error rather than throwing.
        String saleminnumStart = String.valueOf(resStream.get("saleminnumStart"));
        String saleminnumEnd= String.valueOf(resStream.get("saleminnumEnd"));

        //是否年月日，报错
        SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd");
        // With leniency off, out-of-range fields such as month 13 or day 32 are rejected instead
        // of rolling over into the next month or year.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(saleminnumStart);
        } catch (ParseException e) {
            return makeErrorReturn(null, "时间格式错误");
        }
        // The lenient-off parse above still accepts years such as "024" or "20245"; this check
        // requires exactly four digits with no leading zero, e.g. "2024-05-01" passes and
        // "0024-05-01" is rejected.
        String str = saleminnumStart.split("-")[0];
        if (str.startsWith("0") || str.length() != 4){
            return makeErrorReturn(null, "时间格式错误");
        }

        Calendar calendar=Calendar.getInstance();
        StSaleminnumReDomain stSaleminnumDomain = (StSaleminnumReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), StSaleminnumReDomain.class);
        // Only the start date is format-checked as text; a missing end date is reported with the
        // same format error message.
        if (null ==  stSaleminnumDomain.getSaleminnumEnd()) {
        	 return makeErrorReturn(null, "时间格式错误");
		}else {
			 // The stored end date is moved one day later, so an end of 2024-05-31 is saved as
			 // 2024-06-01 at the same time of day, which makes the whole last day fall inside the
			 // range when compared as an exclusive bound.
			 calendar.setTime(stSaleminnumDomain.getSaleminnumEnd());
			 calendar.add(Calendar.DATE, 1);
			 stSaleminnumDomain.setSaleminnumEnd(calendar.getTime());
			 stSaleminnumDomain.setTenantCode(tenantCode);
		}
        // The code check comes after the end date has been shifted, so a request without a code
        // still passes through the date handling first.
        if (null == stSaleminnumDomain.getSaleminnumCode()) {
            return makeErrorReturn(null, "requestid为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("saleminnumCode",stSaleminnumDomain.getSaleminnumCode());
        try {
            // An existing record found by tenant and code is updated with its stored id; otherwise
            // a new record is saved. Either call's failure is caught below and reported as a
            // generic error.
            String saleminnum = this.internalInvoke("st.saleminnum.getSaleminnumByCode", map);
            if (null != saleminnum){
                StSaleminnumReDomain saleminnumDomain = (StSaleminnumReDomain) JsonUtil.buildNormalBinder().getJsonToObject(saleminnum, StSaleminnumReDomain.class);
                Map<String, Object> hashMap = Maps.newHashMap();
                stSaleminnumDomain.setSaleminnumId(saleminnumDomain.getSaleminnumId());
                hashMap.put("stSaleminnumDomain", JsonUtil.buildNormalBinder().toJson(stSaleminnumDomain));
                this.internalInvoke("st.saleminnum.updateSaleminnum", hashMap);
                // On update the reply carries the code of the stored record, on insert the code
                // from the request.
                return makeSuccessReturn(saleminnumDomain.getSaleminnumCode());
            }else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.put("stSaleminnumDomain", JsonUtil.buildNormalBinder().toJson(stSaleminnumDomain));
                this.internalInvoke("st.saleminnum.saveSaleminnum", paramMap);
                return makeSuccessReturn(stSaleminnumDomain.getSaleminnumCode());
            }
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.synchronizeMOQ", e);
            return makeErrorReturn(null, "操作异常");
        }
    }

    /**
     * 同步件装数
     *
     * @param resStream
     * @return
     */
    @Override
    public String synchronizeTheNumberOfBags(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.synchronizeTheNumberOfBags.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        RsSkuOneReDomain rsSkuOneDomain = (RsSkuOneReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsSkuOneReDomain.class);
        // The tenant is set before the code check, so it is present on whatever object is later
        // sent for save or update.
        rsSkuOneDomain.setTenantCode(tenantCode);
        if (null == rsSkuOneDomain.getSkuOneCode()) {
            return makeErrorReturn(null, "requestid为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("skuOneCode",rsSkuOneDomain.getSkuOneCode());
        try {
            String skuone = this.internalInvoke("rs.skuOne.getSkuOneByCode", map);
            if (null != skuone){
                RsSkuOneReDomain skuOneDomain = (RsSkuOneReDomain) JsonUtil.buildNormalBinder().getJsonToObject(skuone, RsSkuOneReDomain.class);
                Map<String, Object> hashMap = Maps.newHashMap();
                // The stored id is carried over so the update replaces the existing record and
                // does not add a duplicate.
                rsSkuOneDomain.setSkuOneId(skuOneDomain.getSkuOneId());
                hashMap.put("rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsSkuOneDomain));
                this.internalInvoke("rs.skuOne.updateSkuOne", hashMap);
                return makeSuccessReturn(skuOneDomain.getSkuOneCode());
            }else {
                Map<String, Object> paramMap = Maps.newHashMap();
                paramMap.put("rsSkuOneDomain", JsonUtil.buildNormalBinder().toJson(rsSkuOneDomain));
                this.internalInvoke("rs.skuOne.saveSkuOne", paramMap);
                return makeSuccessReturn(rsSkuOneDomain.getSkuOneCode());
            }
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.synchronizeTheNumberOfBags", e);
            return makeErrorReturn(null, "操作异常");
        }
    }

    /**
     * 删除交易起订量
     *
     * @param requestid
     * @return
     */
    @Override
    public String delLowValueProducts(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.delLowValueProducts.resStream", JsonUtil.buildNormalBinder().toJson(requestid));
        // Only null is rejected here; an empty or blank requestid goes on to the lookup.
        if (requestid == null || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "requestid为空或tenantCode为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("saleminnumCode",requestid);
        try {
            String saleminnum = this.internalInvoke("st.saleminnum.getSaleminnumByCode", map);
            // A null reply from the lookup means no record, so the delete call is skipped and an
            // error is returned.
            if (null == saleminnum){
                return makeErrorReturn(null, "数据不存在");
            }
            this.internalInvoke("st.saleminnum.deleteSaleminnumByCode", map);
            return makeSuccessReturn("删除成功");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.delLowValueProducts.e", e);
            return makeErrorReturn(null, "操作异常");
        }
    }

    /**
     * 删除件装数
     *
     * @param requestid
     * @return
     */
    @Override
    public String delTheNumberOfBags(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.delTheNumberOfBags.resStream", JsonUtil.buildNormalBinder().toJson(requestid));
        if (requestid == null || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "requestid为空或tenantCode为空");
        }
        Map<String, Object> map = Maps.newHashMap();
        map.put("tenantCode",tenantCode);
        map.put("skuOneCode",requestid);
        try {
            // Same flow as the minimum-order delete above, but against the single-SKU records
            // keyed by "skuOneCode".
            String saleminnum = this.internalInvoke("rs.skuOne.getSkuOneByCode", map);
            if (null == saleminnum){
                return makeErrorReturn(null, "数据不存在");
            }
            this.internalInvoke("rs.skuOne.deleteSkuOneByCode", map);
            return makeSuccessReturn("删除成功");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.delTheNumberOfBags.e", e);
            return makeErrorReturn(null, "操作异常");
        }
    }
    /**
     * 同步特性值信息
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateAtnOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksAtnDomain sksAtnDomain = (SksAtnDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksAtnDomain.class);
        sksAtnDomain.setTenantCode(tenantCode);

        // A non-blank message from checkMap means validation failed; it is returned as the error
        // text together with the requestid.
        String msg = checkMap(sksAtnDomain);
        if (StringUtils.isNotBlank(msg)) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.msg");
            return makeErrorReturn(sksAtnDomain.getRequestid(), msg);
        }
        try {
        	sksAtnService.saveOrUpdateAtnOne(sksAtnDomain);
            return makeSuccessReturn(sksAtnDomain.getRequestid());
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.e", e);
            return makeErrorReturn(sksAtnDomain.getRequestid(),"同步异常");
        } catch (Exception e) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateAtnOne.e1", e);
            return makeErrorReturn(sksAtnDomain.getRequestid(),"同步异常");
        }
    }
    /**
     * 删除特性值对应
     * @param requestid
     * @return
     */
    @Override
    public String sendDeleteAtnOne(String requestid,String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.requestid", requestid);
        // Unlike the blank check on tenantCode, a requestid made only of spaces passes this check
        // and goes on to the lookup.
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksAtn sksAtn = sksAtnService.getatnByCode(tenantCode, requestid);
        if (null == sksAtn) {
        	logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.msg" + sksAtn);
            return makeErrorReturn(requestid, "特性值信息不存在");
        }
        try {
            // Deletion is by the record's internal id found above, not by the requestid.
            sksAtnService.deleteatn(sksAtn.getId());
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.e", e);
            return makeErrorReturn(sksAtn.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
        	logger.error("SKS.RsGoodsBaseService.sendDeleteAtnOne.e1", e);
            return makeErrorReturn(sksAtn.getRequestid(),e.getMessage());
        }
    }
    /**
     * 同步色度信息
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateColorinfoOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksColorinfoDomain sksColorinfoDomain = (SksColorinfoDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksColorinfoDomain.class);
        sksColorinfoDomain.setTenantCode(tenantCode);
        // The requestid is also used as the record id before validation, so checkMap and the save
        // see the same identifier.
        sksColorinfoDomain.setId(sksColorinfoDomain.getRequestid());
        String msg = checkMap(sksColorinfoDomain);
        if (StringUtils.isNotBlank(msg)) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.msg");
            return makeErrorReturn(sksColorinfoDomain.getRequestid(), msg);
        }
        try {
        	sksColorinfoService.saveOrUpdateColorinfoOne(sksColorinfoDomain);
            return makeSuccessReturn(sksColorinfoDomain.getRequestid());
        } catch (ApiException e) {
        	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.e", e);
            return makeErrorReturn(sksColorinfoDomain.getRequestid(),"同步异常"); 
        } catch (Exception e) {
          	logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateColorinfoOne.e1", e);
            return makeErrorReturn(sksColorinfoDomain.getRequestid(),"同步异常");
        }
    }

	//特性值信息删除
	@Override
	public String sendDeleteColorinfoOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.requestid", requestid);
		// requestid is tested with isEmpty, so a whitespace-only id passes this check. tenantCode
		// is tested with isBlank.
		if(StringUtils.isEmpty(requestid)||StringUtils.isBlank(tenantCode)){
			return makeErrorReturn(null, "数据为空");
		}
		// The colour info is fetched by tenant and requestid, and the numeric id of the stored row
		// is used for the delete. An id that is not numeric throws NumberFormatException, which
		// the generic catch turns into an error return.
		SksColorinfo sksColorinfo = sksColorinfoService.getcolorinfoByCode(tenantCode, requestid);
		if(null==sksColorinfo){
			logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.msg" + sksColorinfo);
			return makeErrorReturn(requestid, "特性值信息不存在");
		}
		try {
			sksColorinfoService.deletecolorinfo(Integer.valueOf(sksColorinfo.getId()));
			return makeSuccessReturn(requestid);
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.e", e);
			return makeErrorReturn(sksColorinfo.getRequestid(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteColorinfoOne.e1", e);
			return makeErrorReturn(sksColorinfo.getRequestid(), e.getMessage());
		}
	}
	


	@Override
	public String sendSaveGoodsRel(Map<String, Object> resStream, String tenantCode) {
		logger.info("SKS.RsGoodsBaseService.sendSaveGoodsRel.map",JsonUtil.buildNormalBinder().toJson(resStream));
		if(MapUtil.isEmpty(resStream)){
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.RsGoodsRelDomain");
			return makeErrorReturn(null,"数据为空");
		}
		RsGoodsRelDomain rsGoodsRelDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),RsGoodsRelDomain.class);
		if(rsGoodsRelDomain == null){
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.RsGoodsRelDomain");
			return makeErrorReturn(null,"数据为空");
		}
		// The field check runs first, but its message is only acted on after the type-"1" class
		// tree lookup. A type-"1" request with a missing field can therefore fail on the class
		// tree check before the field errors are reported.
		String msg = checkGoodsRel(rsGoodsRelDomain);
		// For type "1" the SKU code is looked up as a class tree code, and the found classtreeCode
		// is stored as the relation's class name. If no class tree is found, the request is
		// rejected.
		if("1".equals(rsGoodsRelDomain.getGoodsRelType())){
			RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsGoodsRelDomain.getGoodsSkuCode(),rsGoodsRelDomain.getTenantCode());
			if(null==classtreeDomain){
				logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.checkClassTree.oneClassifyCode", rsGoodsRelDomain.getGoodsSkuCode());
				return makeErrorReturn(rsGoodsRelDomain.getGoodsSkuCode(), rsGoodsRelDomain.getGoodsSkuCode()+"后台二级分类未维护全");
			}
			rsGoodsRelDomain.setGoodsRelClassname(classtreeDomain.getClasstreeCode());
		}
		if (StringUtils.isNotBlank(msg)) {
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.msg");
			return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(), msg);
		}
		// The lookup by relation code and tenant decides the action: insert when nothing is found,
		// otherwise update the existing row, keeping its id.
		RsGoodsRelDomain rsGoodsRelDomainStr = getGoodsRelByCode(rsGoodsRelDomain.getGoodsRelCode(),rsGoodsRelDomain.getTenantCode());
		try {
			if (rsGoodsRelDomainStr == null) {
				String code = saveGoodsRel(rsGoodsRelDomain);
				// A blank code from saveGoodsRel counts as a failed save, even when no exception
				// was thrown.
				if (StringUtils.isNotBlank(code)) {
					return makeSuccessReturn(rsGoodsRelDomain.getGoodsRelCode());
				}else {
					logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.RsGoodsRelDomain",JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));
					return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(),"数据"+rsGoodsRelDomain.getGoodsRelCode()+"报存异常");
				}
			}else {
				rsGoodsRelDomain.setGoodsRelId((rsGoodsRelDomainStr.getGoodsRelId()));
				updateGoodsRel(rsGoodsRelDomain);
				return makeSuccessReturn(rsGoodsRelDomain.getGoodsRelCode());
			}
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.e", e);
			return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveGoodsRel.e1", e);
			return makeErrorReturn(rsGoodsRelDomain.getGoodsRelCode(), e.getMessage());
		}
	}
	

	/**
	 * Collects every missing required field into one message instead of stopping at the first. An
	 * empty result means the domain is valid. A null domain returns a fixed message.
	 */
	protected String checkGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) {
		if (null == rsGoodsRelDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(rsGoodsRelDomain.getTenantCode())) {
			msg += "tenantCode为空! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getGoodsRelCode())) {
			msg += "goodsRelCode! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getGoodsSkuCode())) {
			msg += "goodsSkuCode为空! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getSkuNo())) {
			msg += "skuNo为空! ";
		}
		if (null == rsGoodsRelDomain.getGoodsRelRat()) {
			msg += "goodsRelRat为空! ";
		}
		if (StringUtils.isBlank(rsGoodsRelDomain.getGoodsRelType())) {
			msg += "goodsRelType为空!";
		}
		return msg;
	}

	@Override
	public String sendDeleteGoodsRel(String goodsRelCode,String tenantCode) {
		logger.error("SKS.RsGoodsBaseServicesendDeleteGoodsRel", goodsRelCode + "==" + tenantCode);
		if (StringUtils.isBlank(goodsRelCode)||StringUtils.isBlank(tenantCode)) {
			return makeErrorReturn(null, "数据为空");
		}
		RsGoodsRelDomain rsGoodsRelDomainStr = getGoodsRelByCode(goodsRelCode,tenantCode);
		// Deleting a relation that does not exist is reported as an error, not as a success.
		if (null == rsGoodsRelDomainStr) {
			return makeErrorReturn(goodsRelCode, "删除失败" + goodsRelCode + "不存在");
		}
		try {
			delGoodsRelByCode(goodsRelCode,tenantCode);
			return makeSuccessReturn(goodsRelCode);
		} catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteGoodsRel.e", e);
			return makeErrorReturn(goodsRelCode, e.getErrMsg());
		} catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteGoodsRel.e1", e);
			return makeErrorReturn(goodsRelCode, e.getMessage());
		}
	}

	@Override
	public String sendSaveOrUpdateProjectPriceOne(Map<String, Object> resStream, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
		if(MapUtil.isEmpty(resStream)||StringUtils.isBlank(tenantCode)){
			return makeErrorReturn(null, "数据为空");
		}
		// The map is turned into JSON and bound back to the typed domain. The result is used
		// without a null check, unlike sendSaveGoodsRel.
		SksProjectPriceDomain projectPriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksProjectPriceDomain.class);
		// The tenant code from the argument replaces any tenant code in the body, and the
		// requestid is reused as the id before checkMap validates the domain.
		projectPriceDomain.setTenantCode(tenantCode);
		projectPriceDomain.setId(projectPriceDomain.getRequestid());
		String msg = sksProjectPriceService.checkMap(projectPriceDomain);
		if(StringUtils.isNotBlank(msg)){
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.msg");
			return makeErrorReturn(projectPriceDomain.getRequestid(), msg);
		}
		try {
			sksProjectPriceService.saveOrUpdateProjectPrice(projectPriceDomain);
			// Order matters: the project price row is stored first, then the derived price record
			// is built and saved. If the second step throws, the first write has already happened
			// and the caller only receives an error string.
			return saveMpriceDomain(mpMpriceDomain(projectPriceDomain), projectPriceDomain.getTenantCode(), projectPriceDomain.getRequestid());
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.e", e);
			return makeErrorReturn(projectPriceDomain.getRequestid(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProjectPriceOne.e1", e);
			return makeErrorReturn(projectPriceDomain.getRequestid(), e.getMessage());
		}
	}
	/**
	 * Builds one price record from a project-price row: one SKU condition (skuNo = standby) and
	 * one member condition (userinfoOpcode1 = projectid), both carrying the row's tenant code. The
	 * opcode is the requestid, so the same request maps to the same price record on a later
	 * update.
	 */
	private MpMpriceDomain mpMpriceDomain(SksProjectPriceDomain sksProjectPriceDomain){
		List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
		List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
		mpMpriceDomain.setMpriceName("工程特价");
		mpMpriceDomain.setMpriceOpcode(sksProjectPriceDomain.getRequestid());
		mpMpriceDomain.setMpriceWeight(1);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// A date that fails to parse is only logged; the domain is still returned with the start
		// or end date left unset, and saving goes ahead. Only a ParseException is caught here, so
		// any other exception from parse reaches the caller's catch blocks.
		try {
			mpMpriceDomain.setMpriceSydate(simpleDateFormat.parse(sksProjectPriceDomain.getVondt()));
			mpMpriceDomain.setMpriceEydate(simpleDateFormat.parse(sksProjectPriceDomain.getBisdt()));
		}catch (ParseException e) {
			logger.error("SKS.RsGoodsBaseServicempMpriceDomain.params");
		}
		mpMpriceDomain.setMemberName("示例企业"); 
		mpMpriceDomain.setDataState(2);
		mpMpriceDomain.setMpriceOpcode1("1");
		mpMpriceDomain.setMpricePro(sksProjectPriceDomain.getProjectid());
		mpMpriceDomain.setMpricePrice(sksProjectPriceDomain.getPrice());
		mpMpriceDomain.setGoodsClass(sksProjectPriceDomain.getStandby());
		MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
		mpMpriceConfDomain.setTenantCode(sksProjectPriceDomain.getTenantCode());
		mpMpriceConfDomain.setMpriceConfMprice(sksProjectPriceDomain.getPrice());
		mpMpriceConfDomain.setMpriceConfPrice(sksProjectPriceDomain.getPrice());
		mpMpriceConfDomain.setMpriceConfType("skuNo");
		mpMpriceConfDomain.setMpriceConfTerm("=");
		mpMpriceConfDomain.setMpriceConfValue(sksProjectPriceDomain.getStandby());
		// A null remark becomes an empty string, so the condition's second value is never null.
		mpMpriceConfDomain.setMpriceConfValue1(sksProjectPriceDomain.getRemark()==null?"":sksProjectPriceDomain.getRemark());
		
		mpMpriceConfDomainList.add(mpMpriceConfDomain);
		MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
		mpMpriceMemDomain.setTenantCode(sksProjectPriceDomain.getTenantCode());
		mpMpriceMemDomain.setMpriceMemType("userinfoOpcode1");
		mpMpriceMemDomain.setMpriceMemTerm("=");
		mpMpriceMemDomain.setMpriceMemValue(sksProjectPriceDomain.getProjectid());
		mpMpriceMemDomain.setMpriceMemValue1("工程特价-项目");
		mpMpriceMemDomainList.add(mpMpriceMemDomain);
		mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
		mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
		return mpMpriceDomain;
		
	}

	@Override
	public String sendDeleteProjectPriceOne(String requestid, String tenantCode) {
		logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.requestid", requestid);
		if(StringUtils.isEmpty(requestid)||StringUtils.isBlank(tenantCode)){
			return makeErrorReturn(null, "数据为空");
		}
		// The delete is keyed on the stored row's id; the success return echoes the stored
		// requestid.
		SksProjectPrice sksProjectPrice = sksProjectPriceService.getProjectPriceByCode(tenantCode, requestid);
		if(null==sksProjectPrice){
			logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.msg" + sksProjectPrice);
			return makeErrorReturn(requestid, "状态库信息不存在");
		}
		try {
			sksProjectPriceService.deleteProjectPrice(sksProjectPrice.getId());
			return makeSuccessReturn(sksProjectPrice.getRequestid());
		}catch (ApiException e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.e", e);
			return makeErrorReturn(sksProjectPrice.getRequestid(), e.getErrMsg());
		}catch (Exception e) {
			logger.error("SKS.RsGoodsBaseService.sendDeleteProjectPriceOne.e1", e);
			return makeErrorReturn(sksProjectPrice.getRequestid(), e.getMessage());
		}
	}

    /**
     * This is a manual check that is never called by the service methods. It copies non-null
     * properties between two SKU domains, parses a JSON array of codes and prints a sample goods
     * relation as JSON. Any exception from the property copy is ignored.
     */
    public static void main1(String[] args) {

        RsSkuDomain rsSkuDomainNew = new RsSkuDomain();
        RsSkuDomain skuDomain = new RsSkuDomain();
        rsSkuDomainNew.setGoodsCode("123456");
        skuDomain.setGoodsCode("654321");


        try {
            // This copies properties between the two domains while skipping null values. Because
            // any exception is swallowed here, a failed copy leaves both objects as they were and
            // still prints.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,skuDomain);
        }catch (Exception e){

        }

        System.out.println(rsSkuDomainNew);


        String string="[\"SMMC2-M1\", \"ZYJ901M\", \"SGS202-SY\", \"SMYT3-M1\", \"BFC300\", \"BWB400\", \"SMMC3-Z1\", \"GJ0594\", \"SMMCZ5-Z1\", \"GJ0598\", \"SNN600X\", \"TYM-MFJ-10-Z\", \"SMYXZ1-Z1\", \"SGS202-SD\", \"SNN600X-QD\", \"SMFZSZ1-M1\", \"SMYXZ6-Z1\", \"TYM-MFJ-07-Z\", \"SMGX1-Z1\", \"SMYK2-Z1\", \"SMFZZZ1-Z1\", \"ZGD6105（B405270B）\", \"SFS100X\", \"SMYX4-M1\", \"SGS203-QW\", \"SGS103-WH\", \"SMMCZ4-M1\", \"ZGI6101A\", \"GJ0482\", \"SMDP2-Z1\", \"SMFZSZ2-Z1\", \"SMYXZ5-M1\", \"GJ0481\", \"SGS202-TC\", \"SMF700\", \"SMYX5-Z1\", \"SGS201-WH\", \"SFS501X\", \"SMYK1-Z1\", \"ZGD101\", \"SNN615-FJ\", \"SGS202-QW\", \"BFC200\", \"SMYZZ1-M1\", \"SMDP1-Z1\", \"SMYXZ6-M1\", \"SGN702X-QW\", \"SMCMZ1-Z1\", \"SGN700X-GZ\", \"GJ0212\", \"SMGXZ1-Z1\", \"GJ0456\", \"ZGD6013\", \"SNN600X-SC\", \"SMYZS1-M1\", \"SMMC2-Z1\", \"SMYZS2-Z1\", \"SMMC1-M1\", \"SMDJ2-ZJ\", \"ZGN6205\", \"SK-MFJ23\", \"ZSG7401（SCMS009）\", \"SMYX5-M1\", \"SMYK3-Z1\", \"SMGX2-Z1\", \"SMYZS2-M1\", \"SK-MFJ20\", \"SMYT5-SD\", \"SMYXZ1-M1\", \"SGN702X-JX\", \"SK-306-02\", \"BFC500\", \"SK-306-01\", \"SNN615-DN\", \"GJ0396\", \"GJ0398\", \"SNN601\", \"SMYX6-Z1\", \"WB761K\", \"SK-MFJ15\", \"ZSG6405（MGX16048）\", \"SGS202-WH\", \"SMMC3-M1\", \"SGS910X-DN\", \"SMYX1-Z1\", \"SMYT2-M1\", \"SGW701\", \"SMCM2-M1\", \"SGS103-SC\", \"SGN700X-SZ\", \"SGS103-SD\", \"SMFZTZ1-Z1\", \"SGN702BX-ZJ\", \"SMMC4-Z1\", \"SMYKZ3-M1\", \"SGN700X-SC\", \"GJ0284\", \"SMFZT1-Z1\", \"SNN600X-TDX\", \"SMMCZ4-Z1\", \"SMCT1-Z1\", \"SMYK2-M1\", \"SMGX1-M1\", \"WB760K\", \"SMYXZ2-Z1\", \"TZ6120A（B800836G）\", \"SMYT3-Z1\", \"CX0249\", \"ZCS004\", \"ZCS005\", \"SMYT1-M1\", \"SMMCZ3-M1\", \"ZCS003\", \"TZ6408A\", \"ZCS001\", \"SGS810X-SC\", \"SB0985\", \"SMYT2-Z1\", \"TZ6101A\", \"GJ0250\", \"GJ0495\", \"WB763K\", \"SMYK1-M1\", \"GJ0497\", \"SB1032\", \"GJ0499\", \"ZGE6010C（Z18228L）\", \"TYM-MFJ-10\", \"TYM-MFJ-11\", \"ZGM6106A\", \"SMYXZ3-Z1\", \"TYM-MFJ-12\", \"ZGM6106C\", \"SMFZSZ1-Z1\", \"ZGE6000B（B25583EX）\", \"SFS401X\", \"SMYX6-M1\", \"SMYZZ1-Z1\", \"ZGM6118A\", \"SGS910X-SC\", \"ZSG6406（916）\", \"SGS203-SY\", \"SK-WP-03\", \"SK-WP-04\", \"SK-WP-01\", \"SMYTZ1-Z1\", \"SK-WP-02\", \"SNN601X-SC\", \"TYM-MFJ-07\", \"SGS203-SC\", \"TYM-MFJ-08\", \"TYM-MFJ-09\", \"WB762K\", \"SMYX7-Z1\", \"ZGE6000C（M62500N）\", \"TYM-MFJ-01\", \"TYM-MFJ-02\", \"TYM-MFJ-03\", \"TYM-MFJ-04\", \"TYM-MFJ-05\", \"TYM-MFJ-06\", \"SGS203-SD\", \"ZSG6111B（ASQ0151V）\", \"SMMCZ1-M1\", \"SMYK1-SD\", \"ZSG6407（904）\", \"SMCTZ1-M1\", \"SGS201-NG\", \"SMCM2-ZJ\", \"SFS301X\", \"SGS203-HB\", \"SMCMZ2-M1\", \"SGS102-SD\", \"SMFZTZ2-Z1\", \"ZGD6025D\", \"SMDP3-M1\", \"SMCM1-M1\", \"SMCTZ2-Z1\", \"CX0273\", \"SMCT2-Z1\", \"WB753K\", \"SMYKZ2-M1\", \"CX0272\", \"YXJ-MFJ-4\", \"WB765K\", \"SMGX2-M1\", \"CX0271\", \"SMYK3-M1\", \"CX0270\", \"YXJ-MFJ-2\", \"TYM-MDJ\", \"CX0277\", \"SMYT1-ZJ\", \"CX0275\", \"SMYX1-M1\", \"SMYX2-Z1\", \"YXJ-MFJ-9\", \"ZSG701（V703）\", \"YXJ-MFJ-7\", \"SGS102-SY\", \"SMFZTZ1-M1\", \"YXJ-MFJ-6\", \"SMYKZ3-Z1\", \"SGS910X-HY\", \"SMYT4-SD\", \"SMCT1-M1\", \"SMYXZ2-M1\", \"SMFZT1-M1\", \"CX0284\", \"WB764K\", \"SGS820X-FS\", \"CX0282\", \"SMCXB-M1\", \"KJYZ-GGJ-Z\", \"WB752K\", \"SMDPX2-M1\", \"CX0286\", \"SMFZT2-ZJ\", \"GJ0523\", \"GJ0522\", \"SMCM2-Z1\", \"SMYTZ2-Z1\", \"SMYX7-M1\", \"SK-MFJ02\", \"SMMC4-M1\", \"SK-MFJ03\", \"SGS910X-GX\", \"ZGI6120A\", \"GJ0180\", \"SNN602X-SC\", \"CX0251\", \"SMMCZ3-Z1\", \"CX0250\", \"SCA200\", \"SMYZT1-Z1\", \"GJ0178\", \"CX0255\", \"GJ0177\", \"CX0254\", \"GJ0179\", \"CX0252\", \"CX0259\", \"CX0258\", \"CX0016\", \"CX0257\", \"SMFZT3-ZJ\", \"CX0256\", \"ZGT6501B（B2252D）\", \"YXJ-MFJ-12\", \"SMCTZ2-M1\", \"YXJ-MFJ-11\", \"YXJ-MFJ-10\", \"SGS910X-FS\", \"SK-MFJ14\", \"SMMCZ2-M1\", \"SNN616-ZZ\", \"SMYX2-M1\", \"SGS103-QD\", \"SGS102-TC\", \"ZYM002M\", \"GJ0070\", \"SGS202-ZZ\", \"WB755K\", \"GJ0072\", \"SMMC5-Z1\", \"CX0261\", \"SMYTZ1-M1\", \"SMYXZ3-M1\", \"CX0266\", \"GJ0188\", \"SMYKZ1-M1\", \"CX0265\", \"CX0264\", \"CX0142\", \"CX0263\", \"SMYT3-SD\", \"SK-MFJ09\", \"SMCM1-ZJ\", \"SMYX3-Z1\", \"GJ0503\", \"CX0267\", \"SK-MFJ04\", \"SGS103-QW\", \"SMYKZ2-Z1\", \"SMYXZ4-Z1\", \"SK-MFJ06\", \"SGS820X-DN\", \"SMYT1-Z1\", \"SGS203-WH\", \"ZGI6106A\", \"SGS101-QW\", \"SMFZSZ2-M1\", \"ZGM118A\", \"SMCT2-M1\", \"SFS200X\", \"SGN700X-JS\", \"SMFZZZ1-M1\", \"XHX-MFJ-01-1\", \"SGN702X-SC\", \"SMMCZ5-M1\", \"BFC100\", \"WB758K\", \"SGN700X-ZJ\", \"SMYXZ4-M1\", \"SMDH1-SD\", \"SMGXZ2-M1\", \"SMYT2-SD\", \"SMMCZ1-Z1\", \"SGN700H-ZJ\", \"SMYXZ5-Z1\", \"SMCM1-Z1\", \"SMDP3-Z1\", \"ZGM6112B\", \"SFS201X\", \"YB0579\", \"SGS201-SY\", \"SMCMZ1-M1\", \"SMCTZ1-Z1\", \"SMDP2-M1\", \"SGS101-QD\", \"WB757K\", \"SGN700X-JX\", \"SGS102-NG\", \"GJ0560\", \"SMCMZ2-Z1\", \"TZ6106A\", \"SMF500\", \"SGS201-SD\", \"BFC800\", \"SGS203-ZZ\", \"SMDPX2-Z1\", \"SGS101-SY\", \"SMYX3-M1\", \"SFS101X\", \"SGF201X\", \"CX0290\", \"SMMC1-Z1\", \"SGN702BX-SC\", \"SMDP1-M1\", \"SGS103-NG\", \"SMYTZ2-M1\", \"ZGD6104A\", \"SMYX4-Z1\", \"SMYZS1-Z1\", \"SMYKZ1-Z1\", \"SMMC5-M1\", \"XC0738\", \"SMYZT1-M1\", \"SGS202-NG\", \"SGF200X\", \"SK-360QW-DA\", \"SGS201-QW\", \"SNN616-FJ\", \"SGS101-SD\", \"WB759K\", \"SGS101-SC\", \"SMF609\", \"FZ0183\", \"SGS910X-JS\", \"FZ0184\", \"SGN702X-DN\", \"SK-3180-04\", \"SK-3180-03\", \"SMGXZ1-M1\", \"SGS820X-HY\", \"SMMCZ2-Z1\", \"GJ0543\", \"SGS910X-ZZ\", \"SMMC6-ZJ\", \"SKJW-B7050\", \"SMFZTZ2-M1\", \"SGS201-QD\", \"SMGXZ2-Z1\", \"YB0355\", \"SNN601X-JS\", \"YB0594\"]";

        // The binder reads the JSON array into a List of String. Entries keep full-width
        // parentheses exactly as written.
        List<String> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(string, String.class);

        System.out.println(jsonToList);




        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();

        rsGoodsRelDomain.setTenantCode("606480622092365916");


        rsGoodsRelDomain.setGoodsRelCode("111111");
        rsGoodsRelDomain.setGoodsSkuCode("BWB400P");
        rsGoodsRelDomain.setSkuNo("111111222");
        // The relation ratio is built from a string, so the BigDecimal holds exactly 2 with scale
        // 0.
        rsGoodsRelDomain.setGoodsRelRat(new BigDecimal("2"));
        rsGoodsRelDomain.setGoodsRelType("2");

        System.out.println(JsonUtil.buildNormalBinder().toJson(rsGoodsRelDomain));


    }

    @Override
    public String sendSaveOrUpdatePriceOne(Map<String, Object> resStream, String tenantCode) {
        // This logs at error level on every call, so each request payload lands in the error log.
        // The payload is passed as a second argument with no placeholder in the message.
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        // An empty map or a blank tenant is rejected with no requestid, because there is nothing
        // to echo back yet.
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The map is turned into JSON and read back as the domain type, so only keys that match
        // domain properties survive, and the value types are converted by the JSON binder rather
        // than by casting.
        SksPriceDomain sksPriceDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksPriceDomain.class);
        // The tenant passed in by the caller is applied after binding, so it overrides any
        // tenantCode key that came in the map.
        sksPriceDomain.setTenantCode(tenantCode);
        // The record id is taken from the incoming requestid, so a repeated requestid addresses
        // the same price record; saveOrUpdatePriceOne decides whether that means insert or update.
        // The material and rule handlers do not copy requestid into the id.
        sksPriceDomain.setId(sksPriceDomain.getRequestid());
        //校验参数
        String msg = sksPriceService.checkMap(sksPriceDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.msg");
            return makeErrorReturn(sksPriceDomain.getRequestid(), msg);
        }
        // Both failure paths return an error string instead of throwing. ApiException supplies its
        // own error message, and any other exception returns its getMessage, which may be null.
        try {
            sksPriceService.saveOrUpdatePriceOne(sksPriceDomain);
            return makeSuccessReturn(sksPriceDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.e", e);
            return makeErrorReturn(sksPriceDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdatePriceOne.e1", e);
            return makeErrorReturn(sksPriceDomain.getRequestid(), e.getMessage());
        }
    }

    @Override
    public String sendDeletePriceOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseServicesendDeletePriceOne", requestid + "==" + tenantCode);
        // Both keys are required. A blank requestid or tenant returns an error before any lookup.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The lookup runs first, so a missing price returns a "not found" error that names the
        // requestid instead of a silent no-op delete. The lookup and the delete are separate
        // calls, so a record removed between them reaches the delete anyway.
        SksPrice sksPrice = sksPriceService.getpriceByCode(tenantCode, requestid);
        if (null == sksPrice) {
            return makeErrorReturn(requestid, "删除失败" + requestid + "不存在");
        }
        try {
            sksPriceService.deletepriceByCode(tenantCode, requestid);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletePriceOne.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeletePriceOne.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    @Override
    public String sendSaveOrUpdateSelectMatOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The binding here is the same as for prices, but id is left as bound. The saved record's
        // identity depends on what saveOrUpdateMatOne does with requestid.
        SksMatDomain sksMatDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksMatDomain.class);
        sksMatDomain.setTenantCode(tenantCode);

        //校验参数
        String msg = sksMatService.checkMap(sksMatDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.msg");
            return makeErrorReturn(sksMatDomain.getRequestid(), msg);
        }
        try {
            sksMatService.saveOrUpdateMatOne(sksMatDomain);
            return makeSuccessReturn(sksMatDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.e", e);
            return makeErrorReturn(sksMatDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectMatOne.e1", e);
            return makeErrorReturn(sksMatDomain.getRequestid(), e.getMessage());
        }
    }

    @Override
    public String sendDeleteMatOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseServicesendDeleteMatOne", requestid + "==" + tenantCode);
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // This is the same existence check as the price delete, keyed by tenant and requestid.
        SksMat sksMat = sksMatService.getmatByCode(tenantCode, requestid);
        if (null == sksMat) {
            return makeErrorReturn(requestid, "删除失败" + requestid + "不存在");
        }
        try {
            sksMatService.deletematByCode(tenantCode, requestid);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteMatOne.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteMatOne.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    @Override
    public String sendSaveOrUpdateRuleOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksStartupFeeRulesDomain sksStartupFeeRulesDomain =  JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream),SksStartupFeeRulesDomain.class);
        // Only this handler checks for a null binding result. In the price and material handlers a
        // null result would fail at setTenantCode with a NullPointerException outside the try
        // block.
        if(null==sksStartupFeeRulesDomain){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.sksStartupFeeRulesDomain",JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据为空");
        }
        // The tenant is set only after the null check, so it is never applied to a missing object.
        sksStartupFeeRulesDomain.setTenantCode(tenantCode);

        //校验参数
        String msg = sksStartupFeeRulesService.checkMap(sksStartupFeeRulesDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.msg");
            return makeErrorReturn(sksStartupFeeRulesDomain.getRequestid(), msg);
        }
        try {
            // Any exception thrown by the save is turned into an error return, and the requestid
            // is echoed back so the caller can match the reply to its record.
            sksStartupFeeRulesService.saveOrUpdateStartupfeerules(sksStartupFeeRulesDomain);
            return makeSuccessReturn(sksStartupFeeRulesDomain.getRequestid());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.e", e);
            return makeErrorReturn(sksStartupFeeRulesDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateRuleOne.e1", e);
            return makeErrorReturn(sksStartupFeeRulesDomain.getRequestid(), e.getMessage());
        }
    }


    @Override
    public String sendDeleteRuleOne(String requestid, String tenantCode)
    {
        logger.error("SKS.RsGoodsBaseServicesendDeleteRuleOne",requestid+"=="+ tenantCode);
        // Both the request id and the tenant are required. A blank value in either returns an
        // error without any lookup.
        if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
            return makeErrorReturn(null, "数据为空");
        }
        SksStartupFeeRules sksStartupFeeRules=sksStartupFeeRulesService.getstartupfeerulesByCode(tenantCode, requestid);
        // An unknown request id is reported as a failed delete instead of deleting nothing
        // silently.
        if (null == sksStartupFeeRules) {
            return makeErrorReturn(requestid, "删除失败"+requestid+"不存在");
        }
        try {
            sksStartupFeeRulesService.deletestartupfeerulesByCode(tenantCode,requestid);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRuleOne.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        }  catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteRuleOne.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }
    /**保存单个促销数据
     *
     * @param resStream 促销数据
     * @param tenantCode 租户编码
     * @return 处理结果
     */
    @Override
    public String sendSavePromotion(Map<String,Object> resStream,String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.map",JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        PmPromotionDomain pmPromotionDomain=(PmPromotionDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), PmPromotionDomain.class);

        // 设置默认推广类型
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionInType())) {
            pmPromotionDomain.setPromotionInType("0");
        }
        //处理一体化推广附加值，将页面传入的分类树，转换成后台的分类树
        if(StringUtils.isNotBlank(pmPromotionDomain.getPromotionOcode())&&"一体化".equals(pmPromotionDomain.getPromotionOcode())){
            processAddcxdzxl(pmPromotionDomain);
        }
        // With no ocode, a top-level promotion type is required. Its addcxdzxl is rebuilt from
        // scratch, so keys other than the three classtree keys are dropped.
        if(StringUtils.isBlank(pmPromotionDomain.getPromotionOcode())){
            PmPromotionType pmPromotionType=pmPromotionDomain.getPmPromotionType();
            if (null==pmPromotionType){
                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.q", "is null pmPromotionType");
                return makeErrorReturn(pmPromotionDomain.getPromotionCode(), "数据为空!");
            }
            String addcxdzxl=pmPromotionType.getAddcxdzxl();
            //需要校验是否存在对应的分类数据,并转化成新的json
            if (StringUtils.isNotBlank(addcxdzxl)){
                Map<String, String> map=(Map) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl,String.class, String.class);
                if (MapUtil.isNotEmpty(map)){
                    Map<String, Object> mapstr=new HashMap<>();
                    if (StringUtils.isNotBlank(map.get("classtreeShopcode"))){
                        // Codes are looked up exactly as split, without trimming, so "a, b" looks
                        // up " b". convertClasstreeField trims each code instead.
                        List<String> stringList = Arrays.asList(map.get("classtreeShopcode").split(","));
                        if (ListUtil.isNotEmpty(stringList)){
                            List<String> str = new ArrayList<>();
                            for (String string:stringList){
                                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string,pmPromotionDomain.getTenantCode());
                                if (null==classtreeDomain){
                                    logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList", string);
                                    return makeErrorReturn(pmPromotionDomain.getPromotionCode(), string+"后台大类未维护全");
                                }
                                str.add(classtreeDomain.getClasstreeCode());
                            }
                            mapstr.put("classtreeShopcode",String.join(",",str));
                        }
                    }
                    if (StringUtils.isNotBlank(map.get("classtreeShopname"))){
                        List<String> stringList = Arrays.asList(map.get("classtreeShopname").split(","));
                        if (ListUtil.isNotEmpty(stringList)){
                            List<String> str = new ArrayList<>();
                            for (String string:stringList){
                                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string,pmPromotionDomain.getTenantCode());
                                if (null==classtreeDomain){
                                    logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.1", string);
                                    return makeErrorReturn(pmPromotionDomain.getPromotionCode(), string+"后台中类未维护全");
                                }
                                str.add(classtreeDomain.getClasstreeCode());
                            }
                            mapstr.put("classtreeShopname",String.join(",",str));
                        }
                    }
                    if (StringUtils.isNotBlank(map.get("classtreeCode"))){
                        List<String> stringList = Arrays.asList(map.get("classtreeCode").split(","));
                        if (ListUtil.isNotEmpty(stringList)){
                            List<String> str = new ArrayList<>();
                            for (String string:stringList){
                                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string,pmPromotionDomain.getTenantCode());
                                if (null==classtreeDomain){
                                    logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.2", string);
                                    return makeErrorReturn(pmPromotionDomain.getPromotionCode(), string+"后台小类未维护全");
                                }
                                str.add(classtreeDomain.getClasstreeCode());
                            }
                            mapstr.put("classtreeCode",String.join(",",str));
                        }
                    }
                    // The new JSON holds only the keys that were present and non-blank. It is
                    // written back only if every listed code resolved, because any miss returns
                    // before this point.
                    pmPromotionType.setAddcxdzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
                }
            }
        }

        // Validation runs after the addcxdzxl conversion, so checkPmMap sees the converted codes.
        // It also runs before the range conversion, so it sees the incoming range codes.
        String msg = checkPmMap(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.msg");
            return makeErrorReturn(pmPromotionDomain.getPromotionCode(), msg);
        }

        // 查找分类，并将 range 对应的 code 转换为新的 code（只针对 op_url 是 classtreeCode、classtreeShopname 或 classtreeShopcode 的情况）
        if(ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionRangeList())){
            // The original range code is kept in goodsCode before rangeCode is replaced. A range
            // whose opurl is none of the three classtree kinds is left untouched.
            for (PmPromotionRangelistDomain pmPromotionRangelist : pmPromotionDomain.getPmPromotionRangeList()) {
                if ("classtreeCode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(pmPromotionRangelist.getRangeCode(),pmPromotionDomain.getTenantCode());
                    if (null == classtreeDomain) {
                        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.oneClassifyCode", pmPromotionRangelist.getRangeCode());
                        return makeErrorReturn(pmPromotionDomain.getPromotionCode(), pmPromotionRangelist.getRangeCode()+"后台小类未维护全");
                    }
                    pmPromotionRangelist.setGoodsCode(pmPromotionRangelist.getRangeCode());
                    pmPromotionRangelist.setRangeCode(classtreeDomain.getClasstreeCode()); // 替换原来的 rangeCode 为新的 classtreeCode
                }
                // 处理同样的逻辑
                if ("classtreeShopname".equals(pmPromotionRangelist.getPprlOpurl())) {
                    RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(pmPromotionRangelist.getRangeCode(),pmPromotionDomain.getTenantCode());
                    if (null == classtreeDomain) {
                        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.oneClassifyCode", pmPromotionRangelist.getRangeCode());
                        return makeErrorReturn(pmPromotionDomain.getPromotionCode(), pmPromotionRangelist.getRangeCode()+"后台中类未维护全");
                    }
                    pmPromotionRangelist.setGoodsCode(pmPromotionRangelist.getRangeCode());
                    pmPromotionRangelist.setRangeCode(classtreeDomain.getClasstreeCode()); // 替换
                }
                if ("classtreeShopcode".equals(pmPromotionRangelist.getPprlOpurl())) {
                    RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(pmPromotionRangelist.getRangeCode(),pmPromotionDomain.getTenantCode());
                    if (null == classtreeDomain) {
                        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.oneClassifyCode", pmPromotionRangelist.getRangeCode());
                        return makeErrorReturn(pmPromotionDomain.getPromotionCode(), pmPromotionRangelist.getRangeCode()+"后台大类未维护全");
                    }
                    pmPromotionRangelist.setGoodsCode(pmPromotionRangelist.getRangeCode());
                    pmPromotionRangelist.setRangeCode(classtreeDomain.getClasstreeCode()); // 替换
                }
            }
        }


        // The tenant is set only here, after the classtree lookups above have already used the
        // tenant code from the request body. The batch path sets it first instead.
        pmPromotionDomain.setTenantCode(tenantCode);
        // 调整结束时间
        Calendar calendar = Calendar.getInstance();

        // Calendar.add shifts the time rather than setting it, so an end time of midnight becomes
        // 23:59:59 of the same day. An end time of 10:00 would become 09:59:59 of the next day, so
        // this only lands on the end of the day when the incoming time is midnight.
        calendar.setTime(pmPromotionDomain.getPromotionEndtime());
        calendar.add(Calendar.HOUR_OF_DAY, 23);
        calendar.add(Calendar.MINUTE, 59);
        calendar.add(Calendar.SECOND, 59);
        pmPromotionDomain.setPromotionEndtime(calendar.getTime());

        // 新增或更新促销并返回结果
        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.pmPromotionDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
        try{
            // The promotion code is the upsert key. An existing record donates its id so the
            // update targets it, otherwise a new record is saved.
            PmPromotionDomain pmPromotionDomain1 = getPromotionByCodeMain(pmPromotionDomain.getPromotionCode(), tenantCode);
            if(null == pmPromotionDomain1){
                savePromotion(pmPromotionDomain);
            }else {
                pmPromotionDomain.setPromotionId(pmPromotionDomain1.getPromotionId());
                updatePromotion(pmPromotionDomain);
            }
            return makeSuccessReturn(pmPromotionDomain.getPromotionCode());
        } catch (ApiException e){
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e",  e);
            return makeErrorReturn(pmPromotionDomain.getPromotionCode(), e.getErrMsg());
        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e1",  e);
            return makeErrorReturn(pmPromotionDomain.getPromotionCode(), e.getMessage());
        }

    }
    /**
     * 批量保存促销数据，逐条处理并汇总结果
     * @param resStream JSON数组字符串
     * @param tenantCode 租户编码
     * @return 处理结果（有失败时返回失败列表）
     */
    @Override
    public String sendSavePromotionList(String resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavePromotion.map", resStream);

        // 基础入参校验
        if (StringUtils.isBlank(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "请求数据或租户编码为空");
        }

        // 解析JSON数组为DomainList
        List<PmPromotionDomain> pmPromotionDomainList = new ArrayList<>();
        // A body that is not a JSON array of promotions is rejected as a whole. No item is saved
        // in that case.
        try {
            // 解析JSON数组为PmPromotionDomain列表
            pmPromotionDomainList = (List) JsonUtil.buildNonDefaultBinder()
                    .getJsonToList(resStream, PmPromotionDomain.class);
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.parseListError", e);
            return makeErrorReturn(null, "JSON 解析失败: " + e.getMessage());
        }

        // 校验解析结果
        if (CollectionUtils.isEmpty(pmPromotionDomainList)) {
            return makeErrorReturn(null, "促销数据列表为空");
        }

        // 批量处理：记录成功/失败列表
        List<String> successCodes = new ArrayList<>();
        List<Map<String, String>> errorList = new ArrayList<>();

        // 逐条处理
        for (PmPromotionDomain pmPromotionDomain : pmPromotionDomainList) {
            try {
                // 给每个促销数据始终设置租户编码
                pmPromotionDomain.setTenantCode(tenantCode);

                // 1. 设置默认推广类型
                if (StringUtils.isBlank(pmPromotionDomain.getPromotionInType())) {
                    pmPromotionDomain.setPromotionInType("0");
                }

                // 2. 促销类型附加值中的分类编码转换
                processAddcxdzxl(pmPromotionDomain);

                // 3. 基础校验
                String checkMsg = checkPmMap(pmPromotionDomain);
                if (StringUtils.isNotBlank(checkMsg)) {
                    // Thrown rather than returned, so the validation message is reported through
                    // the same per-item error record as other failures.
                    throw new IllegalArgumentException(checkMsg);
                }


                // 4. 范围列表处理（分类编码转换）
                processPromotionRangeList(pmPromotionDomain);

                // 5. 调整结束时间（23:59:59）
                adjustEndTime(pmPromotionDomain);

                // 6. 新增/更新逻辑（存在则更新，否则保存）
                PmPromotionDomain existing = getPromotionByCodeMain(pmPromotionDomain.getPromotionCode(), tenantCode);
                if (existing == null) {
                    savePromotion(pmPromotionDomain);
                } else {
                    pmPromotionDomain.setPromotionId(existing.getPromotionId());
                    updatePromotion(pmPromotionDomain);
                }

                // 7. 记录成功
                successCodes.add(pmPromotionDomain.getPromotionCode());

            } catch (Exception e) {
                // 单个失败不影响其他，记录错误信息
                String code = (pmPromotionDomain != null && pmPromotionDomain.getPromotionCode() != null)
                        ? pmPromotionDomain.getPromotionCode() : "UNKNOWN";
                // ApiException is read through getErrMsg, and other exceptions through getMessage.
                // The message may therefore be null for exceptions created without one.
                String errorMsg = (e instanceof ApiException) ? ((ApiException) e).getErrMsg() : e.getMessage();
                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.batchItemError.code=" + code, e);

                Map<String, String> error = new HashMap<>();
                error.put("promotionCode", code);
                error.put("errorMsg", errorMsg);
                errorList.add(error);
            }

        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(pmPromotionDomainList));

        // 封装批量处理结果
        Map<String, Object> result = new HashMap<>();
        result.put("successCount", successCodes.size());
        result.put("successCodes", successCodes);
        result.put("errorCount", errorList.size());
        result.put("errors", errorList);

        // 根据失败数判断是否返回成功（全部成功则makeSuccessReturn，否则返回失败信息）
        if (!errorList.isEmpty()) {
            return makeErrorReturn("500", JsonUtil.buildNormalBinder().toJson(errorList));
        }
        return makeSuccessReturn(JsonUtil.buildNormalBinder().toJson(errorList));
    }

    /**
     * Collects the types from combos and from rules nested under ranges first, then converts each
     * type's addcxdzxl in place. Null combos, ranges, rules and types are skipped.
     */
    private void processAddcxdzxl(PmPromotionDomain pmPromotionDomain) {
        List<PmPromotionTypeDomain> typeList = new ArrayList<>();

        // 收集所有非空的促销类型对象（先不转换）
        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionComboList())) {
            for (PmPromotionComboDomain combo : pmPromotionDomain.getPmPromotionComboList()) {
                if (combo != null && combo.getPmPromotionType() != null) {
                    typeList.add(combo.getPmPromotionType());
                }
            }
        }

        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionRangeList())) {
            for (PmPromotionRangelistDomain range : pmPromotionDomain.getPmPromotionRangeList()) {
                if (range != null && !ListUtil.isEmpty(range.getPmPromotionRulesDomainList())) {
                    for (PmPromotionRulesDomain rule : range.getPmPromotionRulesDomainList()) {
                        if (rule != null && rule.getPmPromotionType() != null) {
                            typeList.add(rule.getPmPromotionType());
                        }
                    }
                }
            }
        }

        // 统一处理每个促销类型
        for (PmPromotionTypeDomain type : typeList) {
            String addcxdzxl = type.getAddcxdzxl();
            // A blank addcxdzxl and a JSON map that parses to empty are both left unchanged.
            if (StringUtils.isBlank(addcxdzxl)) {
                continue;
            }

            // Any lookup miss or parse error is rethrown as a RuntimeException wrapping the
            // original. In the batch loop, getMessage of that wrapper is what gets recorded.
            try {
                // 解析原始 JSON（期望是 Map<String, String>，其中 value 是逗号分隔的字符串）
                Map<String, String> map = (Map) JsonUtil.buildNonNullBinder()
                        .getJsonToMap(addcxdzxl, String.class, String.class);

                if (MapUtil.isEmpty(map)) {
                    continue;
                }

                // 新建目标 Map，用于存放映射后的值
                Map<String, Object> newMap = new HashMap<>();

                // 需要处理的字段：json key -> 层级名称（用于错误提示）
                convertClasstreeField(map, newMap, "classtreeShopcode", pmPromotionDomain.getTenantCode(), "大类");
                convertClasstreeField(map, newMap, "classtreeShopname", pmPromotionDomain.getTenantCode(), "中类");
                convertClasstreeField(map, newMap, "classtreeCode", pmPromotionDomain.getTenantCode(), "小类");

                // 序列化新 Map 到 addcxdzxl
                type.setAddcxdzxl(JsonUtil.buildNormalBinder().toJson(newMap));

            } catch (Exception e) {
                // JSON 解析失败或转换异常
                logger.info("解析 addcxdzxl 失败，tenant={}, originalJson={}" + pmPromotionDomain.getTenantCode()+"参数"+addcxdzxl, e);
                throw new RuntimeException("解析促销类型中的分类树配置失败", e);
            }
        }
    }

    /**
     * 通用方法：将 srcMap[key] 中的逗号分隔的分类编码（如后台编码）转换为标准 ClasstreeCode，
     * 并存入 targetMap。若任一编码无效，则抛出异常。
     */
    private void convertClasstreeField(
            Map<String, String> srcMap,
            Map<String, Object> targetMap,
            String key,
            String tenantCode,
            String levelName
    ) {
        // Each comma-separated code is trimmed and resolved for the tenant. The resolved codes are
        // joined back in the same order. For example, "A, B" becomes "X,Y" when A resolves to X
        // and B resolves to Y.
        String value = srcMap.get(key);
        if (StringUtils.isNotBlank(value)) {
            List<String> codes = Arrays.asList(value.split(","));
            List<String> validCodes = new ArrayList<>();

            for (String code : codes) {
                RsClasstreeDomain domain = getRsClasstreeByCode(code.trim(), tenantCode);
                // A single unknown code aborts the whole field, and the target map is not touched
                // for this key.
                if (domain == null) {
                    throw new IllegalArgumentException(code + " 后台" + levelName + "未维护全");
                }
                validCodes.add(domain.getClasstreeCode());
            }

            targetMap.put(key, String.join(",", validCodes));
        }
        // 若 value 为空，则不 put 到 targetMap
    }
    /**
     * 辅助方法：处理促销范围列表（分类编码转换）
     */
    private void processPromotionRangeList(PmPromotionDomain pmPromotionDomain) {
        if (ListUtil.isEmpty(pmPromotionDomain.getPmPromotionRangeList())) {
            return;
        }
        for (PmPromotionRangelistDomain range : pmPromotionDomain.getPmPromotionRangeList()) {
            String opUrl = range.getPprlOpurl();
            String rangeCode = range.getRangeCode();

            // 仅处理三种分类编码类型
            if ("classtreeCode".equals(opUrl)
                    || "classtreeShopname".equals(opUrl)
                    || "classtreeShopcode".equals(opUrl)) {

                RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rangeCode, pmPromotionDomain.getTenantCode());
                if (classtreeDomain == null) {
                    String level = "classtreeCode".equals(opUrl) ? "小类" :
                            "classtreeShopname".equals(opUrl) ? "中类" : "大类";
                    throw new IllegalArgumentException(rangeCode + " 后台" + level + "未维护全");
                }

                // 保存原始编码并替换为系统内部编码
                range.setGoodsCode(rangeCode);
                range.setRangeCode(classtreeDomain.getClasstreeCode());
            }
        }
    }
    /**
     * 辅助方法：调整结束时间为 23:59:59
     */
    private void adjustEndTime(PmPromotionDomain domain) {
        // A missing end time is left as is, so the promotion keeps a null end time instead of
        // failing here.
        if (domain.getPromotionEndtime() == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(domain.getPromotionEndtime());
        // Unlike the single-save path, this sets the fields, so any time of day on the given date
        // becomes 23:59:59.999 of that date. For example, a date at 10:15 becomes 23:59:59.999 on
        // the same day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        domain.setPromotionEndtime(cal.getTime());
    }

    /**
     *
     * 描述: 根据编码更新活动状态
     */
    @Override
    public String sendUpdatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) {
        logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCode", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState);
        // A blank code or tenant is rejected before any lookup, and the error carries no code.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState);
            return makeErrorReturn(null, "数据为空");
        }
        try {
            PmPromotionDomain promotionByCodeMain = getPromotionByCodeMain(promotionCode, tenantCode);
            // An unknown promotion returns the same message as a blank input, but with
            // promotionCode attached.
            if (null == promotionByCodeMain) {
                logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr1", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(promotionCode, "数据为空");
            }
            Integer dataState1 = promotionByCodeMain.getDataState();
            // The requested dataState must equal the state already stored on the promotion; any
            // mismatch is rejected before updatePromotionStateByCode runs, and oldDataState plays
            // no part in this check.
            if (!dataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr2", "tenantCode" + tenantCode + "promotionCode" + promotionCode + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(promotionCode, "营销状态有误");
            }
            updatePromotionStateByCode(tenantCode, promotionCode, dataState, oldDataState);
            return makeSuccessReturn(promotionCode);
        } catch (ApiException e) {
            // Both catch blocks turn failures into an error return string, so callers never
            // receive an exception from this method.
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e", e);
            return makeErrorReturn(promotionCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSavePromotion.e1", e1);
            return makeErrorReturn(promotionCode, e1.getMessage());
        }
    }

    @Override
    public String sendSaveFreightExp(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp", "tenantCode" + tenantCode + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The map is serialized to JSON and then bound to the domain type; keys that do not match
        // a field of the domain are not carried over.
        WlFreightExpDomain wlFreightExpDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), WlFreightExpDomain.class);
        if (null == wlFreightExpDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }
        // An empty freightSort is defaulted to "0" before validation, so checkFreigMap never sees
        // a blank sort value.
        if (StringUtils.isBlank(wlFreightExpDomain.getFreightSort())) {
            wlFreightExpDomain.setFreightSort("0");
        }
        String msg = checkFreigMap(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.msg");
            return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), msg);
        }
        // A midnight end time becomes 23:59:59 of the same day, so the whole last day stays inside
        // the freight window; an end time that already carries hours is pushed forward by the same
        // 23:59:59. This runs only after checkFreigMap accepts the domain.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(wlFreightExpDomain.getFreightEndtime());
        calendar.add(Calendar.HOUR_OF_DAY, 23);
        calendar.add(Calendar.MINUTE, 59);
        calendar.add(Calendar.SECOND, 59);
        wlFreightExpDomain.setFreightEndtime(calendar.getTime());

        // freightExpCode and tenantCode decide whether this is an insert or an update. The lookup
        // happens outside the try block, so an exception here is not converted into an error
        // return.
        WlFreightExpDomain wlFreightExpReDomain = getWlFreightExpReDomain(wlFreightExpDomain.getFreightExpCode(), wlFreightExpDomain.getTenantCode());
        try {
            if (wlFreightExpReDomain == null) {
                String code = saveFreightExp(wlFreightExpDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(wlFreightExpDomain.getFreightExpCode());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.wlFreightExpReDomain", JsonUtil.buildNormalBinder().toJson(wlFreightExpReDomain));
                return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), "数据" + wlFreightExpDomain.getFreightExpCode() + "报存异常");
            } else {
                // Keeps the stored id so the update overwrites the existing record.
                wlFreightExpDomain.setFreightExpId(wlFreightExpReDomain.getFreightExpId());
                updateFreightExp(wlFreightExpDomain);
            }
            // Reached only on the update path, where wlFreightExpReDomain is non-null.
            return makeSuccessReturn(wlFreightExpReDomain.getFreightExpCode());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.e", e);
            return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveFreightExp.e1", e1);
            return makeErrorReturn(wlFreightExpDomain.getFreightExpCode(), e1.getMessage());
        }

    }

    @Override
    public String sendUpdateFreightExpStateByCode(String tenantCode, String freightExpCode, Integer dataState, Integer oldDataState) {
        // freightExpCode uses isEmpty rather than isBlank, so a code made only of whitespace gets
        // past this check and fails later at the lookup.
        if (StringUtils.isEmpty(freightExpCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode", freightExpCode);
            return makeErrorReturn(null, "数据为空");
        }
        try {
            WlFreightExpDomain wlFreightExpReDomain = getWlFreightExpReDomain(freightExpCode, tenantCode);
            if (null == wlFreightExpReDomain) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode1", "tenantCode" + tenantCode + "freightExpCode" + freightExpCode + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(freightExpCode, "数据为空");
            }
            Integer dataState1 = wlFreightExpReDomain.getDataState();
            // Same rule as for promotions: the requested dataState must equal the stored state of
            // the freight record, or nothing is updated.
            if (!dataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendUpdatePromotionStateByCodeStr2", "tenantCode" + tenantCode + "freightExpCode" + freightExpCode + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(freightExpCode, "营销政策状态有误");
            }
            updateFreightExpStateStr(tenantCode, wlFreightExpReDomain.getFreightExpId(), dataState, oldDataState);
            return makeSuccessReturn(freightExpCode);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode.e", e);
            return makeErrorReturn(freightExpCode, e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateFreightExpStateByCode.e1", e1);
            return makeErrorReturn(freightExpCode, e1.getMessage());
        }
    }


    /**
     *
     * 描述: 加价单定制
     */
    @Override
    public String sendSaveSksOrderMarkup(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup", "tenantCode" + tenantCode + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // Bound the same way as the freight payload. tenantCode from the parameter is only checked
        // for blankness; the lookups below use the tenant code from the payload.
        SksOrderMarkupDomain sksOrderMarkupDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksOrderMarkupDomain.class);
        if (null == sksOrderMarkupDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }
        String addcxdzxl = sksOrderMarkupDomain.getDzxl();//获取定制项
        if (StringUtils.isNotBlank(addcxdzxl)) {
            Map<String, String> map = (Map<String, String>) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                Map<String, Object> mapstr = new HashMap<String, Object>();

                //后台大类
                if (StringUtils.isNotBlank(map.get("classtreeShopcode"))) {
                    // A comma list such as "a,b" gives two lookups, and the stored value keeps the
                    // same order joined by commas. An empty segment, as in "a,,b", is still looked
                    // up as an empty code.
                    List<String> stringList = Arrays.asList(map.get("classtreeShopcode").split(","));
                    if (ListUtil.isNotEmpty(stringList)) {
                        List<String> str = new ArrayList<>();
                        for (String string : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksOrderMarkupDomain.getTenantCode());
                            // One unknown code aborts the whole save before anything is written,
                            // so a partly resolved dzxl is never stored.
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.checkClassTree.stringList",string);
                                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), string+"后台大类未维护全");
                            }
                            str.add(classtreeDomain.getClasstreeCode());
                        }
                        mapstr.put("classtreeShopcode", String.join(",", str));
                    }
                }
                //后台中类
                if (StringUtils.isNotBlank(map.get("classtreeShopname"))) {
                    // Despite the key name, these values are class-tree codes and are resolved
                    // through the same lookup as the large-class codes.
                    List<String> stringList = Arrays.asList(map.get("classtreeShopname").split(","));
                    if (ListUtil.isNotEmpty(stringList)) {
                        List<String> str = new ArrayList<>();
                        for (String string : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksOrderMarkupDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.checkClassTree.stringList.1",string);
                                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), string+"后台中类未维护全");
                            }
                            str.add(classtreeDomain.getClasstreeCode());
                        }
                        mapstr.put("classtreeShopname", String.join(",", str));
                    }
                }
                //后台小类
                if (StringUtils.isNotBlank(map.get("classtreeCode"))) {
                    List<String> stringList = Arrays.asList(map.get("classtreeCode").split(","));
                    if (ListUtil.isNotEmpty(stringList)) {
                        List<String> str = new ArrayList<>();
                        for (String string : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksOrderMarkupDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.2",string);
                                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), string+"后台小类未维护全");
                            }
                            str.add(classtreeDomain.getClasstreeCode());
                        }
                        mapstr.put("classtreeCode", String.join(",", str));
                    }
                }

                // dzxl is rewritten from mapstr alone, so only the three class-tree keys survive,
                // each holding the resolved classtreeCode values. Any other key in the incoming
                // JSON is dropped. If none of the three keys has a value, dzxl becomes an empty
                // JSON object.
                sksOrderMarkupDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
            }
        }

        // requestid together with tenantCode identifies an order markup, so a repeat request
        // updates the existing row instead of inserting a duplicate.
        SksOrderMarkup orderMarkupByCode = sksOrderMarkupService.getOrderMarkupByCode(sksOrderMarkupDomain.getTenantCode(), sksOrderMarkupDomain.getRequestid());
        try {
            if (orderMarkupByCode == null) {
                // An empty returned code means nothing was saved, and this is reported as a save
                // error rather than a success.
                String code = sksOrderMarkupService.saveOrderMarkup(sksOrderMarkupDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksOrderMarkupDomain.getRequestid());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.SksOrderMarkup", JsonUtil.buildNormalBinder().toJson(orderMarkupByCode));
                return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), "数据" + sksOrderMarkupDomain.getRequestid() + "报存异常");
            } else {
                // The stored id is copied across so updateOrderMarkup targets the existing row
                // rather than the id that came in the payload.
                sksOrderMarkupDomain.setId(orderMarkupByCode.getId());
                sksOrderMarkupService.updateOrderMarkup(sksOrderMarkupDomain);
                return makeSuccessReturn(sksOrderMarkupDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.e", e);
            return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendSaveSksOrderMarkup.e1", e1);
            return makeErrorReturn(sksOrderMarkupDomain.getRequestid(), e1.getMessage());
        }
    }

    /**
     *
     * 描述: 根据编码更新小订单状态
     */
    @Override
    public String sendUpdateSksOrderMarkup(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            // Only null is rejected here; a blank requestid still reaches the lookup.
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkup", "tenantCode" + tenantCode + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }
            SksOrderMarkup orderMarkupByCode = sksOrderMarkupService.getOrderMarkupByCode(tenantCode, requestid);
            // This assumes a record exists for tenantCode and requestid; the surrounding catch
            // turns any exception raised here into an error return.
            Integer dataState1 = orderMarkupByCode.getDataState();
            // Unlike the promotion and freight updates, this compares the stored state with
            // oldDataState, so the call only succeeds when the caller's expected previous state
            // matches.
            if (!oldDataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkupStr2", "tenantCode" + tenantCode + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(requestid, "小订单状态有误");
            }
            sksOrderMarkupService.updateOrderMarkupStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkup.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e1) {
            logger.error("SKS.RsGoodsBaseService.sendUpdateSksOrderMarkup.e1", e1);
            return makeErrorReturn(requestid, e1.getMessage());
        }
    }

    @Override
    public QueryResult<SksDistribution> queryDistributionPage(Map<String, Object> map) {
        // Passes straight through to the distribution service with the filter map unchanged.
        return sksDistributionService.queryDistributionPage(map);
    }


    /**
     * 保存分销策略
     */
    @Override
    public String sendSaveDistribution(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error("SKS.RsGoodsBaseService.sendSaveDistribution", "tenantCode" + tenantCode
                + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution", "resStream is null");
            return makeErrorReturn(null, "数据为空");
        }

        // The map is serialized to JSON and bound back to the domain type, so the map's keys must
        // match the domain's field names. Values that fail to bind give null and the "数据异常" reply.
        SksDistributionDomain sksDistributionDomain = (SksDistributionDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksDistributionDomain.class);
        if (null == sksDistributionDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }

        /**-------------验证大类中类小类是否维护全-------**/
        String addcxdzxl = sksDistributionDomain.getDzxl();
        if (StringUtils.isNotBlank(addcxdzxl)) {
            // dzxl is a JSON object of string values. Only classtreeShopcode, classtreeShopname
            // and classtreeCode are read. Any other key is dropped, because dzxl is rebuilt from
            // mapstr at the end.
            Map<String, String> map = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                Map<String, Object> mapstr = new HashMap<>();
                if (StringUtils.isNotBlank(map.get("classtreeShopcode"))) {
                    // A comma-separated list, matched one entry at a time. split drops trailing
                    // empty strings, so "A,B," gives [A, B], but "A,,B" keeps an empty entry and
                    // sends it to the lookup.
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopcode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            // Lookup uses the tenant code from the payload, not the tenantCode
                            // argument. That argument is only checked for blank and logged.
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksDistributionDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.checkClassTree.stringList", string);
                                // One unknown code rejects the whole request before anything is
                                // saved. Example: "A1,A2,A3" with A2 missing stops at A2 and
                                // nothing is written.
                                return makeErrorReturn(sksDistributionDomain.getRequestid(), string + "后台大类未维护全");
                            }
                        }
                        // Each entry is replaced by the classtreeCode found for it, keeping the
                        // input order. Example: "X,Y" becomes "x1,y1" if X maps to x1 and Y to y1.
                        mapstr.put("classtreeShopcode",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeShopname"))) {
                    // The classtreeShopname values are also looked up through
                    // getRsClasstreeByCode, like the other two keys, and replaced by classtreeCode
                    // values.
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopname").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksDistributionDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sksDistributionDomain.checkClassTree.stringList.1", string);
                                return makeErrorReturn(sksDistributionDomain.getRequestid(), string + "后台中类未维护全");
                            }
                        }
                        mapstr.put("classtreeShopname",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeCode"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeCode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksDistributionDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSavePromotion.checkClassTree.stringList.2", string);
                                return makeErrorReturn(sksDistributionDomain.getRequestid(), string + "后台小类未维护全");
                            }
                        }
                        mapstr.put("classtreeCode",String.join(",",str));
                    }
                }
                // dzxl is written back with only the keys that were present and not blank. A blank
                // key is left out, not stored as empty.
                sksDistributionDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
            }
        }
        // tenantCode plus requestid identify the record. It is looked up before the try block, so
        // an exception here is not turned into an error reply and leaves the method.
        SksDistribution distributionByCode = sksDistributionService.getDistributionByCode(sksDistributionDomain.getTenantCode(), sksDistributionDomain.getRequestid());

        try{
            if (distributionByCode == null) {
                // A blank code from the save is treated as failure. The logged record is always
                // null on this branch.
                String code = sksDistributionService.saveDistribution(sksDistributionDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksDistributionDomain.getRequestid());
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.SksDistribution", JsonUtil.buildNormalBinder().toJson(distributionByCode));
                    return makeErrorReturn(sksDistributionDomain.getRequestid(), "数据" + sksDistributionDomain.getRequestid() + "报存异常");
                }
            } else {
                // An existing record is updated in place by taking over its id. The update result
                // is not checked, so this branch reports success unless it throws.
                sksDistributionDomain.setId(distributionByCode.getId());
                sksDistributionService.updateDistribution(sksDistributionDomain);
                return makeSuccessReturn(sksDistributionDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.e", e);
            // ApiException carries its message in getErrMsg. Any other exception falls back to
            // getMessage, which may be null.
            return makeErrorReturn(sksDistributionDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveDistribution.e1", e);
            return makeErrorReturn(sksDistributionDomain.getRequestid(), e.getMessage());
        }

    }
    /**
     * 保存加价率
     */
    @Override
    public String sendSaveCategoryMarkup(Map<String, Object> resStream,String tenantCode) throws ApiException {
        logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup", "tenantCode" + tenantCode
                + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup", "resStream is null");
            return makeErrorReturn(null, "数据为空");
        }

        // Same flow as sendSaveDistribution: bind, check dzxl class codes, then insert or update
        // by tenant code and requestid.
        SksCategoryMarkupDomain sksCategoryMarkupDomain = (SksCategoryMarkupDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksCategoryMarkupDomain.class);
        if (null == sksCategoryMarkupDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }

        /**-------------验证大类中类小类是否维护全-------**/
        String addcxdzxl = sksCategoryMarkupDomain.getDzxl();
        if (StringUtils.isNotBlank(addcxdzxl)) {
            // Same dzxl rules as for distributions: only the three classtree keys survive, each
            // rewritten to classtreeCode values.
            Map<String, String> map = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(addcxdzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                Map<String, Object> mapstr = new HashMap<>();
                if (StringUtils.isNotBlank(map.get("classtreeShopcode"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopcode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksCategoryMarkupDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.checkClassTree.stringList", string);
                                // The first unknown code ends the request before any save.
                                return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), string + "后台大类未维护全");
                            }
                        }
                        mapstr.put("classtreeShopcode",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeShopname"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeShopname").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksCategoryMarkupDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sksCategoryMarkupDomain.checkClassTree.stringList.1", string);
                                return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), string + "后台中类未维护全");
                            }
                        }
                        mapstr.put("classtreeShopname",String.join(",",str));
                    }
                }
                if (StringUtils.isNotBlank(map.get("classtreeCode"))) {
                    List<String> stringList =  Arrays.asList(map.get("classtreeCode").split(","));

                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> str = new ArrayList<>();
                        for (String string : stringList){
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(string, sksCategoryMarkupDomain.getTenantCode());
                            if(null != classtreeDomain){
                                str.add(classtreeDomain.getClasstreeCode());
                            }else {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.checkClassTree.stringList.2", string);
                                return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), string + "后台小类未维护全");
                            }
                        }
                        mapstr.put("classtreeCode",String.join(",",str));
                    }
                }
                sksCategoryMarkupDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(mapstr));
            }
        }
        // Looked up outside the try block, so exceptions here are not converted to an error reply.
        SksCategoryMarkup categoryMarkupByCode = sksCategoryMarkupService.getCategoryMarkupByCode(sksCategoryMarkupDomain.getTenantCode(), sksCategoryMarkupDomain.getRequestid());

        try{
            if (categoryMarkupByCode == null) {
                String code = sksCategoryMarkupService.saveCategoryMarkup(sksCategoryMarkupDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksCategoryMarkupDomain.getRequestid());
                } else {
                    logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.SksCategoryMarkup", JsonUtil.buildNormalBinder().toJson(categoryMarkupByCode));
                    return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), "数据" + sksCategoryMarkupDomain.getRequestid() + "保存异常");
                }
            } else {
                // Reusing the stored id makes a repeated requestid an update instead of a second
                // insert.
                sksCategoryMarkupDomain.setId(categoryMarkupByCode.getId());
                sksCategoryMarkupService.updateCategoryMarkup(sksCategoryMarkupDomain);
                return makeSuccessReturn(sksCategoryMarkupDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.e", e);
            return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.e1", e);
            return makeErrorReturn(sksCategoryMarkupDomain.getRequestid(), e.getMessage());
        }

    }

    /**
     * 删除分销策略
     */
    @Override
    public String sendDeleteDistribution(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            // Only a null requestid is rejected here. Blank strings and a null tenantCode go on to
            // the lookup.
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteDistribution", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }
            SksDistribution distributionByCode = sksDistributionService.getDistributionByCode(tenantCode, requestid);
            // If no record exists, this throws a NullPointerException, which the generic catch
            // turns into an error reply.
            Integer dataState1 = distributionByCode.getDataState();
            // Optimistic state check: the change applies only when the caller's oldDataState
            // equals the stored state. A null oldDataState throws and is caught as a generic
            // error.
            if (!oldDataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteDistributionStr2", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(requestid, "状态有误");
            }
            // The state change is done in place, so the row is kept. oldDataState is passed on as
            // well, and the trailing argument is always null here.
            sksDistributionService.updateDistributionStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDistribution.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteDistribution.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    /**
     * 删除加价率
     */
    @Override
    public String sendDeleteCategoryMarkup(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            // Only a null requestid is rejected here. Blank strings and a null tenantCode go on to
            // the lookup.
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkup", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }
            SksCategoryMarkup categoryMarkupByCode = sksCategoryMarkupService.getCategoryMarkupByCode(tenantCode, requestid);
            // If no record exists, this throws a NullPointerException, which is reported through
            // the generic catch.
            Integer dataState1 = categoryMarkupByCode.getDataState();
            // The caller's expected old state must match the stored one, otherwise nothing changes
            // and "状态有误" is returned.
            if (!oldDataState.equals(dataState1)) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupStr2", "tenantCode" + tenantCode
                        + "requestid" + requestid + "dataState" + dataState + "oldDataState" + oldDataState + "dataState1" + dataState1);
                return makeErrorReturn(requestid, "状态有误");
            }
            // Same state-only change as for distributions, with a null trailing argument.
            sksCategoryMarkupService.updateCategoryMarkupStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkup.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkup.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }
    @Override
    public String sendSaveCategoryMarkupConf(Map<String, Object> resStream, String tenantCode) throws ApiException {
        logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf","tenantCode"+tenantCode+"resStream"+ JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf", "resStream is null");
            return makeErrorReturn(null, "数据为空");
        }
        SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain = (SksCategoryMarkupConfDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksCategoryMarkupConfDomain.class);
        if (null == sksCategoryMarkupConfDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkup.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }
        String dzxl = sksCategoryMarkupConfDomain.getDzxl();
        if(StringUtils.isNotBlank(dzxl)){
            // dzxl arrives as a JSON object whose three keys each hold a comma-separated list of
            // class tree names. Each list is rewritten in place to the matching classtreeCode
            // values, in the same order, and the object is stored back as JSON. For example
            // {"classtreeCode":"A,B"} becomes {"classtreeCode":"codeA,codeB"}.
            Map<String, String> map = (Map) JsonUtil.buildNonNullBinder().getJsonToMap(dzxl, String.class, String.class);
            if (MapUtil.isNotEmpty(map)) {
                // Only keys with a non-blank value are copied into the rewritten map. Any other
                // key in dzxl is dropped when the field is replaced.
                Map<String,Object> shopCodeMap=new HashMap<>();
                if(StringUtils.isNotBlank(map.get("classtreeShopcode"))){
                    // split(",") keeps inner empty entries, so "A,,B" looks up an empty name and
                    // fails on it. Trailing commas are discarded by split.
                    List<String> stringList = Arrays.asList(map.get("classtreeShopcode").split(","));
                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> codeList = new ArrayList<>();
                        for (String classtreeName : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeName, sksCategoryMarkupConfDomain.getTenantCode());
                            // A single unknown name rejects the whole request before anything is
                            // saved, so a partially mapped dzxl is never persisted.
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.checkClassTree.stringList", classtreeName);
                                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), classtreeName + "后台大类未维护全");
                            }
                            codeList.add(classtreeDomain.getClasstreeCode());
                        }
                        shopCodeMap.put("classtreeShopcode",String.join(",",codeList));
                    }
                }
                if(StringUtils.isNotBlank(map.get("classtreeShopname"))){
                    List<String> stringList = Arrays.asList(map.get("classtreeShopname").split(","));
                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> codeList = new ArrayList<>();
                        for (String classtreeName : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeName, sksCategoryMarkupConfDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sksCategoryMarkupConfDomain.checkClassTree.stringList.1", classtreeName);
                                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), classtreeName + "后台中类未维护全");
                            }
                            codeList.add(classtreeDomain.getClasstreeCode());
                        }
                        shopCodeMap.put("classtreeShopname",String.join(",",codeList));
                    }
                }
                if(StringUtils.isNotBlank(map.get("classtreeCode"))){
                    List<String> stringList = Arrays.asList(map.get("classtreeCode").split(","));
                    if(ListUtil.isNotEmpty(stringList)){
                        List<String> codeList = new ArrayList<>();
                        for (String classtreeName : stringList) {
                            RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(classtreeName, sksCategoryMarkupConfDomain.getTenantCode());
                            if (null == classtreeDomain) {
                                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.checkClassTree.stringList.2", classtreeName);
                                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), classtreeName + "后台小类未维护全");
                            }
                            codeList.add(classtreeDomain.getClasstreeCode());
                        }
                        shopCodeMap.put("classtreeCode",String.join(",",codeList));
                    }
                }
                sksCategoryMarkupConfDomain.setDzxl(JsonUtil.buildNormalBinder().toJson(shopCodeMap));
            }
        }
        // The lookup uses the tenant code carried in the payload, not the tenantCode argument, so
        // an update only matches a record saved under the payload's tenant. The same tenant is
        // used for the class tree lookups above.
        SksCategoryMarkupConf categoryMarkupConfByCode = sksCategoryMarkupConfService.getCategoryMarkupConfByCode(sksCategoryMarkupConfDomain.getTenantCode(), sksCategoryMarkupConfDomain.getRequestid());
        try {
            if(categoryMarkupConfByCode==null){
                String code = sksCategoryMarkupConfService.saveCategoryMarkupConf(sksCategoryMarkupConfDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(sksCategoryMarkupConfDomain.getRequestid());
                }

                logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.SksCategoryMarkupConf" , JsonUtil.buildNormalBinder().toJson(categoryMarkupConfByCode));
                return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), "数据" + sksCategoryMarkupConfDomain.getRequestid() + "保存异常");
            }else{
                // The update reuses the stored id so the service writes over the existing row
                // instead of inserting a second one for the same requestid.
                sksCategoryMarkupConfDomain.setId(categoryMarkupConfByCode.getId());
                sksCategoryMarkupConfService.updateCategoryMarkupConf(sksCategoryMarkupConfDomain);
                return makeSuccessReturn(sksCategoryMarkupConfDomain.getRequestid());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.e", e);
            return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveCategoryMarkupConf.e1", e);
            return makeErrorReturn(sksCategoryMarkupConfDomain.getRequestid(), e.getMessage());
        }

    }

    @Override
    public String sendDeleteCategoryMarkupConf(String tenantCode, String requestid, Integer dataState, Integer oldDataState) {
        try {
            if (null == requestid) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConf", "tenantCode" + tenantCode + "requestid" + requestid+"dataState"+dataState+"oldDataState"+oldDataState);
                return makeErrorReturn(requestid, "数据为空");
            }

            SksCategoryMarkupConf categoryMarkupConfByCode = sksCategoryMarkupConfService.getCategoryMarkupConfByCode(tenantCode, requestid);
            // There is no null check on the lookup result. An unknown requestid raises a
            // NullPointerException here, which the generic catch turns into an error return.
            // oldDataState must be non-null for the same reason.
            Integer dataState1 = categoryMarkupConfByCode.getDataState();
            // This is an optimistic state check. The change is applied only when the stored state
            // still equals the state the caller expects, and any mismatch is refused.
            if(!oldDataState.equals(dataState1)){ logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConfStr2","tenantCode" + tenantCode + "requestid" + requestid+"dataState"+dataState+"oldDataState"+oldDataState+"dataState1"+dataState1);
                return makeErrorReturn(requestid, "状态有误");
            }
            // The state update is passed both the new and the old state, so the stored layer can
            // repeat the same compare-and-set condition.
            sksCategoryMarkupConfService.updateCategoryMarkupConfStateByCode(tenantCode, requestid, dataState, oldDataState, null);
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConf.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteCategoryMarkupConf.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }

    }
    @Override
    public String sendSaveGoodsFile(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile", "tenantCode" + tenantCode + "resStream" + JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        RsGoodsFileDomain rsGoodsFileDomain = (RsGoodsFileDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsGoodsFileDomain.class);
        if (null == rsGoodsFileDomain) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.map.1", JsonUtil.buildNormalBinder().toJson(resStream));
            return makeErrorReturn(null, "数据异常");
        }

        // The goods file is found by its code, so repeated pushes of the same goodsFileCode update
        // the file instead of creating duplicates.
        RsGoodsFileDomain goodsFileByCode = getGoodsFileByCode(rsGoodsFileDomain.getGoodsFileCode(),rsGoodsFileDomain.getTenantCode());
        try {
            if (goodsFileByCode == null) {
                String code = saveGoodsFile(rsGoodsFileDomain);
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(rsGoodsFileDomain.getGoodsFileCode());
                }
                logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.rsGoodsFileDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsFileDomain));
                return makeErrorReturn(rsGoodsFileDomain.getGoodsFileCode(), "数据" + rsGoodsFileDomain.getGoodsFileCode() + "报存异常");
            } else {
                rsGoodsFileDomain.setGoodsFileId(goodsFileByCode.getGoodsFileId());
                updateGoodsFile(rsGoodsFileDomain);
                return makeSuccessReturn(rsGoodsFileDomain.getGoodsFileCode());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.e", e);
            return makeErrorReturn(rsGoodsFileDomain.getGoodsFileCode(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveGoodsFile.e1", e);
            return makeErrorReturn(rsGoodsFileDomain.getGoodsFileCode(), e.getMessage());
        }
    }
    @Override
    public String sendDeleteExGoodsSku(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku", "tenantCode" + tenantCode + "requestid" + requestid);
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }

        Map<String, Object> skuMapStr = new HashMap<>();
        skuMapStr.put("skuEocode", requestid);
        skuMapStr.put("tenantCode", tenantCode);
        // The SKU is found by its external code (skuEocode) within the tenant. The method does not
        // delete anything itself.
        RsSkuReDomain rsSkuReDomain = querySkuPage(skuMapStr);
        if (null == rsSkuReDomain) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku.rsSkuDomainNew1", JsonUtil.buildNormalBinder().toJson(skuMapStr));
            return makeErrorReturn(null, "数据异常");
        }
        Integer dataOpbillstate = rsSkuReDomain.getDataOpbillstate();
        try {
            // Only a SKU whose dataOpbillstate is exactly 1 is pushed to sold-out. Any other
            // state, including null, still returns success for the requestid.
            if(null!=dataOpbillstate&& dataOpbillstate==1){
                //同步sku下架接口
                sendUpdateSoldOutBatchSku(rsSkuReDomain);
            }
            return makeSuccessReturn(requestid);
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku.e", e);
            return makeErrorReturn(requestid, e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteExGoodsSku.e1", e);
            return makeErrorReturn(requestid, e.getMessage());
        }
    }

    @Override
    public String sendSavesourcecitylevel(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        List<StoreDomain> storeDomainList = new ArrayList<>();
        SksSourceCitylevelDomain sksSourceCitylevelDomain = (SksSourceCitylevelDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceCitylevelDomain.class);
        // checkMap returns a non-blank message when validation fails. The domain is dereferenced
        // right after, so a null conversion result must be handled inside checkMap.
        String msg = checkMap(sksSourceCitylevelDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.msg");
            return makeErrorReturn(sksSourceCitylevelDomain.getId(), msg);
        }
        // Each of the three category names is optional. A name that is present must resolve within
        // the argument tenantCode, and its code is written into the matching category field before
        // saving.
        if (StringUtils.isNotBlank(sksSourceCitylevelDomain.getCategoryname())) {
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCitylevelDomain.getCategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCitylevelDomain.getId());
                return makeErrorReturn(sksSourceCitylevelDomain.getId(), "该商品大类不存在");
            }
            sksSourceCitylevelDomain.setCategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCitylevelDomain.getSubcategoryname())) {
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCitylevelDomain.getSubcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCitylevelDomain.getId());
                return makeErrorReturn(sksSourceCitylevelDomain.getId(), "该商品中类不存在");
            }
            sksSourceCitylevelDomain.setSubcategory(rsClasstreeByCode.getClasstreeCode());
        }
        if (StringUtils.isNotBlank(sksSourceCitylevelDomain.getMinorcategoryname())) {
            RsClasstreeDomain rsClasstreeByCode = getRsClasstreeByCode(sksSourceCitylevelDomain.getMinorcategoryname(), tenantCode);
            if (null == rsClasstreeByCode) {
                logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.rsClasstreeByCode" + sksSourceCitylevelDomain.getId());
                return makeErrorReturn(sksSourceCitylevelDomain.getId(), "该商品小类不存在");
            }
            sksSourceCitylevelDomain.setMinorcategory(rsClasstreeByCode.getClasstreeCode());
        }
        // The city-level record is keyed by its own id from the payload, which decides between
        // insert and update.
        SksSourceCitylevel sksSourceCitylevel = getsksSourceCitylevel(sksSourceCitylevelDomain.getId());
        try {
            if (sksSourceCitylevel == null) {
                // On insert the database save happens before the search index write, so a failed
                // index call leaves a saved row behind and still returns an error. A blank code
                // adds nothing to the list, and sendEsList then reports false for the empty list.
                // This makes the later blank-code branch unreachable.
                String code = savesourceCitylevel(sksSourceCitylevelDomain);
                if (StringUtils.isNotBlank(code)) {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("citylevel");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCitylevelDomain));
                    storeDomainList.add(storeDomain);
                }
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceCitylevelDomain.getId(), "存储es失败");
                }
                if (StringUtils.isNotBlank(code)) {
                    return makeSuccessReturn(code);
                }
                logger.error("SKS.RsGoodsBaseService.sksSourceCitylevel.sksSourceCitylevelDomain", JsonUtil.buildNormalBinder().toJson(sksSourceCitylevelDomain));
                return makeErrorReturn(sksSourceCitylevel.getId(), "数据" + sksSourceCitylevelDomain.getId() + "异常");
            } else {
                // On update the order is reversed. The search index is written first, and the
                // database row is updated only when that call succeeds.
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setBizId(sksSourceCitylevelDomain.getId());
                storeDomain.setTenantCode(tenantCode);
                storeDomain.setBizType("citylevel");
                storeDomain.setRequestType("update");
                storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceCitylevelDomain));
                storeDomainList.add(storeDomain);
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourcecitylevel.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceCitylevelDomain.getId(), "更新es失败");
                }
                updatesourceCitylevel(sksSourceCitylevelDomain);
                return makeSuccessReturn(sksSourceCitylevelDomain.getId());
            }
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e", e);
            // Both catch branches hide the cause from the caller and return the same generic
            // message. The details are only in the log.
            return makeErrorReturn(sksSourceCitylevelDomain.getId(), "同步异常");
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e1", e);
            return makeErrorReturn(sksSourceCitylevelDomain.getId(), "同步异常");
        }

    }
    /**
     * This method returns false for an empty list without calling the router. Otherwise it sends
     * the whole list as one JSON string to the batch store API. An empty result or the literal
     * string "false" counts as failure, and any other reply counts as success.
     */
    private boolean sendEsList(List<StoreDomain> storeDomainList){
        if (ListUtil.isEmpty(storeDomainList)){
            logger.error("SKS.RsGoodsBaseService.sendEs.sendEsList.sendEsList", "isnull");
            return false;
        }
        Map<String, Object> paramMap1 = new HashMap<>();
        paramMap1.put("storeDomainList", JsonUtil.buildNormalBinder().toJson(storeDomainList));
        String result = (String)getInternalRouter().inInvoke("es.searchengine.storeBatch", "1.0", "0", paramMap1);
        if (StringUtils.isEmpty(result)||"false".equals(result)) {
            logger.error("SKS.RsGoodsBaseService.sendEs.result", result+"storeDomainList"+ JsonUtil.buildNormalBinder().toJson(storeDomainList));
            return false;
        }
        return true;
    }


    /**
     * This method returns null without calling the API when freightExpId or tenantCode is missing.
     * dataState and oldDataState are forwarded as given, including null.
     */
    protected String updateFreightExpStateStr(String tenantCode, Integer freightExpId, Integer dataState, Integer oldDataState) {
        if (null == freightExpId || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.updateFreightExpStateStr");
            return null;
        }
        Map<String,Object> param = new HashMap<>();
        param.put("freightExpId",freightExpId);
        param.put("tenantCode",tenantCode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        String apiCode="wl.FreightTem.updateFreightExpState";
        Map<String,Object> headerParam = new HashMap<>();
        return internalInvoke(apiCode,param);
    }

    /**
     * 商品保存详情
     *
     * @param rsGoodsFileDomain 商品详情
     */
    protected String saveGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        // A null domain is logged and returns null without a remote call, so callers cannot tell
        // this apart from a remote call that returned null.
        if (null == rsGoodsFileDomain) {
            logger.error("SKS.RsGoodsBaseService.saveGoodsFile.rsGoodsFileDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The domain goes over as one JSON string under the key rsGoodsFileDomain, so the remote
        // route must read that key name.
        paramMap.put("rsGoodsFileDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsFileDomain));
        return internalInvoke("rs.goodsOther.saveGoodsFile", paramMap);
    }

    /**
     * 商品修改详情
     *
     * @param rsGoodsFileDomain 商品详情
     */
    protected String updateGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) {
        if (null == rsGoodsFileDomain) {
            logger.error("SKS.RsGoodsBaseService.updateGoodsFile.rsGoodsFileDomain");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsGoodsFileDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsFileDomain));
        return internalInvoke("rs.goodsOther.updateGoodsFile", paramMap);
    }


    /**
     * 查商品详情
     *
     * @param goodsFileCode 商品编号
     */
    protected RsGoodsFileDomain getGoodsFileByCode(String goodsFileCode, String tenantCode) {
        // Both codes are required because the lookup is scoped by tenant; a blank value in either
        // returns null before any remote call.
        if (StringUtils.isBlank(goodsFileCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("SKS.RsGoodsBaseService.getGoodsFileByCode.null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsFileCode", goodsFileCode);
        map.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The two lookup keys are packed into one JSON object under the key map, not sent as
        // separate parameters.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The cast relies on getForObject building an object of the class it is given.
        return (RsGoodsFileDomain) getForObject("rs.goodsOther.getGoodsFileByCode", RsGoodsFileDomain.class, paramMap);
    }


    /**
     * 检查参数，空白验证
     */
    protected String checkFreigMap(WlFreightExpDomain wlFreightExpDomain) {
        if (null == wlFreightExpDomain) {
            return "参数为空";
        }
        // Errors are appended, not returned early, so one call reports every missing field; an
        // empty string means all checks passed, while "参数为空" means the whole domain was null.
        String msg = "";
        if (StringUtils.isBlank(wlFreightExpDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(wlFreightExpDomain.getFreightExpCode())) {
            // The message says requestid, not freightExpCode, so callers see the outward request
            // field name in the error text.
            msg += "requestid 为空! ";
        }
        if (null == wlFreightExpDomain.getFreightExpPayer()) {
            msg += "freightExpPayer 为空! ";
        }
        if (null == wlFreightExpDomain.getFreightBegintime()) {
            msg += "freightBegintime 为空! ";
        }
        if (null == wlFreightExpDomain.getFreightEndtime()) {
            msg += "freightEndtime 为空! ";
        }
        return msg;
    }


    /**
     * 检查参数，空白验证
     */
    protected String checkPmMap(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmPromotionDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionCode())) {
            // The message says requestid for a blank promotionCode, matching the freight check.
            msg += "requestid 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionName())) {
            msg += "promotionName 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPromotionInType())) {
            msg += "promotionInType 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPbCode())) {
            msg += "pbCode 为空! ";
        }
        if (StringUtils.isBlank(pmPromotionDomain.getPbName())) {
            msg += "pbName 为空! ";
        }
        // Only receiveStart is required here; the checks cover no receive end time and no ordering
        // of begin before end.
        if (null == pmPromotionDomain.getReceiveStart()) {
            msg += "receiveStart 为空! ";
        }
        if (null == pmPromotionDomain.getPromotionBegintime()) {
            msg += "promotionBegintime 为空! ";
        }
        if (null == pmPromotionDomain.getPromotionEndtime()) {
            msg += "promotionEndtime 为空! ";
        }
        if (null == pmPromotionDomain.getRangeType()) {
            msg += "rangeType 为空! ";
        }
        if (null == pmPromotionDomain.getTargetType()) {
            msg += "targetType 为空! ";
        }
        return msg;
    }


    /**
     * This is not a JVM entry point, since the name is not main. It only prints sample JSON to the
     * console.
     */
    public static void main1111(String[] args) {
        SksOrderMarkupDomain sksOrderMarkupDomain = new SksOrderMarkupDomain();
        sksOrderMarkupDomain.setAddamt("1111");
        sksOrderMarkupDomain.setRequestid("11111111");
        sksOrderMarkupDomain.setTenantCode("606480622092365916");
        // The non-null binder leaves out unset fields, so the printed JSON shows only the fields
        // set above.
        System.out.println(JsonUtil.buildNonNullBinder().toJson(sksOrderMarkupDomain));

        WlFreightExpDomain wlFreightExpDomain = new WlFreightExpDomain();
        wlFreightExpDomain.setFreightExpCode("8158983523125699402");
        wlFreightExpDomain.setFreightExpName("运费");
        wlFreightExpDomain.setExpressCode("12233");
        wlFreightExpDomain.setFreightTemName("2023-09-14");
        wlFreightExpDomain.setMemberName("2023-09-14");
        wlFreightExpDomain.setExpressName("2023-09-14");
        wlFreightExpDomain.setDataState(1);
        wlFreightExpDomain.setTenantCode("2021122100000001");

        List<WlFreightExpgoodsDomain> wlFreightExpgoodsDomainList = new ArrayList<>();
        wlFreightExpDomain.setWlFreightExpgoodsDomainList(wlFreightExpgoodsDomainList);

        WlFreightExpgoodsDomain wlFreightExpgoodsDomain = new WlFreightExpgoodsDomain();
        // The item is added to the list before its fields are set. This works because the list
        // holds the same object reference.
        wlFreightExpgoodsDomainList.add(wlFreightExpgoodsDomain);
        wlFreightExpgoodsDomain.setFreightExpgoodsCode("22222");
        wlFreightExpgoodsDomain.setFreightTemCode("Ne");
        wlFreightExpgoodsDomain.setFreightExpgoodsValue1("2");
        wlFreightExpgoodsDomain.setFreightExpgoodsValue2("3");
        // This second setFreightTemCode call replaces the earlier value, so the printed
        // freightTemCode is "2".
        wlFreightExpgoodsDomain.setFreightTemCode("2");
        wlFreightExpgoodsDomain.setFreightExpgoodsPro("2");

        List<WlFreightExptagDomain> wlFreightExptagDomainList = new ArrayList<>();
        wlFreightExpDomain.setWlFreightExptagDomainList(wlFreightExptagDomainList);
        WlFreightExptagDomain wlFreightExptagDomain = new WlFreightExptagDomain();
        wlFreightExptagDomain.setFreightExptagName("111");
        wlFreightExptagDomain.setFreightExptagOp("22");
        wlFreightExptagDomain.setFreightExptagPro("222");
        wlFreightExptagDomainList.add(wlFreightExptagDomain);
        System.out.println(JsonUtil.buildNonNullBinder().toJson(wlFreightExpDomain));
    }


}
