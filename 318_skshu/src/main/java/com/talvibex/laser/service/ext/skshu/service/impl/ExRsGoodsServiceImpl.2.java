package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.HandleResult;
import com.talvibex.laser.service.ext.skshu.domain.es.AccurateQueryDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoods;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.skshu.util.GoodsParamCheckUtils;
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
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商品保存及ES同步服务
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    @Autowired
    private SksSourceProdService sksSourceProdService;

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

}
