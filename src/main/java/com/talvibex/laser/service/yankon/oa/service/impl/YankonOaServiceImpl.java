/*
 * Bridges an outside system and internal platform services. Entry points parse JSON or take a
 * domain object, check fields, read records through getQueryResutl, and write through
 * internalInvoke, inAsyncInvoke or an HttpFormfacade request. Stock locking turns request items
 * into warehouse operation records, and user opening chains makeUserInfo, assTaskInfo and
 * makeJobList into a user with a yearly task. Promotion, contract, after-sales, price and
 * goods-sync methods either send requests out or apply the results that come back. Calls share
 * only the SYS_CODE prefix and a static SecureRandom. Within one call order matters:
 * checkstockLock fills the warehouse that makeWhOpstoreDomain4stockRelease later reads.
 */
package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhWarehouseDomain;
import com.talvibex.laser.service.yankon.oa.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.StockLockDomain;
import com.talvibex.laser.service.yankon.oa.model.HtmlJsonReBean;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ChargeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsGoodsBean;
import com.talvibex.laser.service.yankon.sap.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobDomain;
import com.talvibex.laser.service.user.domain.UmAddressDomain;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ChannelInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ReceInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.UserInfoDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import java.security.SecureRandom;
import java.util.Arrays;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.reb.domain.RebMemjobListDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.TaskInfoDomain;
import com.talvibex.laser.service.reb.model.RebMemjob;
import com.talvibex.laser.service.reb.model.RebMemjobList;
import java.util.Collections;
import org.apache.commons.collections.CollectionUtils;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.distribution.model.DisDictionary;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ReceAddressDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.yankon.oa.utils.api.AppPromotionRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.AppPromotionResponse;
import com.talvibex.laser.service.yankon.oa.utils.http.HttpFormfacade;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResPromotionResultDomain;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAuditContractRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAuditContractResponse;
import java.util.Date;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.AuditContractResultDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResAfterSalesDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResRebateDomain;
import com.talvibex.laser.service.yankon.oa.model.DisChannel;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAfterSalesRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.AppAfterSalesResponse;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsDomain;
import com.talvibex.laser.service.reb.domain.RebUpointsReDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.GoodsInfoDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResProjectPriceDomain;
import com.talvibex.laser.service.reb.model.RebUpointsClear;
import java.util.Comparator;
import org.springframework.util.ObjectUtils;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResProductPriceDomain;
import java.util.Optional;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResGoodsStateDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResMoqSettingDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResOrgDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResOrgResultDomain;
import com.talvibex.laser.service.yankon.oa.domain.api.ResPartPriceDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.memberprice.domain.MpMpriceReDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.yankon.oa.model.ProcessAddressAndGoods;
import com.talvibex.laser.service.yankon.oa.model.ProcessAddressDetail;
import com.talvibex.laser.service.yankon.oa.model.ProcessAddressGoodsDetail;
import com.talvibex.laser.service.yankon.oa.utils.FieldCheckUtil;
import com.talvibex.laser.service.yankon.oa.utils.TimeUtil;
import com.talvibex.laser.service.yankon.oa.utils.api.SupplierAfterSalesRequest;
import com.talvibex.laser.service.yankon.oa.utils.api.SupplierAfterSalesResponse;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.function.Function;
import java.util.stream.Collectors;
import com.talvibex.laser.service.resources.domain.RsGoodsChannelSynDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

/**
 * The class uses logger, getQueryResutl, readObj, internalInvoke, inAsyncInvoke and
 * getInternalRouter without defining them, so these come from BaseServiceImpl. Every list query
 * wraps its filter map as a JSON string under the key "map" before calling getQueryResutl. The
 * helpers here treat a null QueryResult and an empty list the same way, as "not found".
 */
public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {

    /**
     * Prefix for every log key and for some ApiException codes, e.g. SYS_CODE +
     * ".stockLock.error". Changing it changes only those texts and no behaviour.
     */
    private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

    /**
     * 库存锁定
     * @param data 请求参数
     * @return 接口请求成功失败信息
     * @throws Exception 异常
     */
    @Override
    public HtmlJsonReBean stockLock(String data) throws Exception {
        // A blank body is rejected before any parsing or lookup, so nothing is locked or saved.
        if (StringUtils.isBlank(data)) {
            logger.error("参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        // The parsed request carries the org, factory and process codes shared by every item, plus
        // the goods item list that the loop below walks one by one.
        StockLockDomain stockLockDomain = (StockLockDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, StockLockDomain.class);
        logger.error("stockLock==param-0:" + JsonUtil.buildNormalBinder().toJson(stockLockDomain));

        // Both the request and its item list must be present. An empty list passes this check,
        // runs no loop, and still ends in success because nothing was collected.
        if (null != stockLockDomain && null != stockLockDomain.getGoodsInfo()) {
            // Org code "1900" is replaced by "1901" before any lookup, so checkCompany and the
            // records built below see "1901". orgCode must be non-null here because equals is
            // called on it.
            stockLockDomain.setOrgCode(stockLockDomain.getOrgCode().equals("1900") ? "1901" : stockLockDomain.getOrgCode());
            // errorResult never holds more than one entry, because each failure path adds one
            // error and breaks out of the loop.
            List<HtmlJsonReBean> errorResult = new ArrayList<>();
            // Records are only collected here and are sent after the loop, so one failing item
            // prevents the save of every item that passed before it.
            List<WhOpstoreDomain> opstoreDomainList = new ArrayList<>();
            for (StockLockDomain.GoodsInfo goodsInfo : stockLockDomain.getGoodsInfo()) {
                // A non-null result ends handling of this item: an error code of "success" skips it
                // without building a record, and anything else stops the loop at the first
                // failure. A null result means the item still needs a record built.
                HtmlJsonReBean htmlJsonReBean = checkstockLock(stockLockDomain, goodsInfo);
                if (null != htmlJsonReBean) {
                    if ("success".equals(htmlJsonReBean.getErrorCode())) {
                        continue;
                    } else {
                        logger.error(SYS_CODE + ".stockLock.error", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                        errorResult.add(htmlJsonReBean);
                        break;
                    }
                } else {
                    // Builds this item's operation record with storeGoodsType "3" and
                    // storeGoodsBtype "YKT3". It reads the warehouse that checkstockLock stored on
                    // goodsInfo, so it only runs after the check returned null.
                    WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain4stockRelease(stockLockDomain, goodsInfo, "3", "YKT3");
                    if (null != whOpstoreDomain) {
                        // The process code becomes the record's opstoreOcode, which ties the saved
                        // record to the incoming request.
                        whOpstoreDomain.setOpstoreOcode(stockLockDomain.getProcessCode());
                        // Maps "1901" back to "1900" on memberBcode, which
                        // makeWhOpstoreDomain4stockRelease took from the warehouse's
                        // warehouseMobile. A warehouseMobile of "1901" is saved as "1900"; any
                        // other value passes unchanged. memberBcode must be non-null for equals.
                        whOpstoreDomain.setMemberBcode(whOpstoreDomain.getMemberBcode().equals("1901") ? "1900" : whOpstoreDomain.getMemberBcode());
                        opstoreDomainList.add(whOpstoreDomain);
                    } else {
                        logger.error(SYS_CODE + ".stockRelease.makeWhOpstoreDomain4stockRelease.null", "makeWhOpstoreDomain4stockRelease is null");
                        // makeWhOpstoreDomain4stockRelease returns null only for a null request,
                        // so in practice this branch is reached only then. The item's goods code
                        // is recorded as the failure detail.
                        errorResult.add(ChargeUtils.makeErrorHtmlJson("error", "组装数据失败", goodsInfo.getGoodsCode()));
                        break;
                    }
                }
            }
            // Any collected error turns the whole call into an error that carries the error list
            // as JSON. No record is sent, because the save below is never reached.
            if (ListUtil.isNotEmpty(errorResult)) {
                return ChargeUtils.makeErrorHtmlJson("error", "部分数据处理失败", JsonUtil.buildNormalBinder().toJson(errorResult));
            }
            // The list can be empty when the check step skipped every item; then no route is
            // called at all.
            if (ListUtil.isNotEmpty(opstoreDomainList)) {
                Map<String, Object> sendMap = new HashMap<String, Object>() {{
                    put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(opstoreDomainList));
                }};
                // All records go in one batch call, as a JSON list under whOpstoreDomainList. The
                // return value is only logged and does not change the response.
                Object o = internalInvoke("wh.whStoreGoodsBase.sendSaveWhOpstoreBatch", sendMap);
                logger.info(SYS_CODE + ".stockRelease,saveObj", JsonUtil.buildNormalBinder().toJson(sendMap) + "\n" + o);

            }
            // Success is returned whenever no item failed, including the case where every item was
            // skipped.
            return ChargeUtils.makeSuccessHtmlJson("success");
        } else {
            logger.error(SYS_CODE + ".stockLock==1", data);
            // "数据为空" covers both a body that did not parse to an object and a parsed request
            // without a goodsInfo list.
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
    }

    /**
     * 拼装OpstoreDomain
     *
     * @Title: makeWhOpstoreDomain4stockRelease
     * @Return WhOpstoreDomain
     */
    private WhOpstoreDomain makeWhOpstoreDomain4stockRelease(StockLockDomain stockLockDomain, StockLockDomain.GoodsInfo goodsInfo, String storeGoodsType, String storeGoodsBtype) {
        // Only the request is null-checked. goodsInfo and its warehouse are dereferenced below, so
        // the caller must pass an item that already passed checkstockLock.
        if (null == stockLockDomain) {
            return null;
        }
        // The header starts with storeType "0" and zero quantity, weight and amount.
        // assWhOpstoreSkuDomain then adds the item's quantity to these totals.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();

        WhWarehouseDomain whWarehouseDomain = goodsInfo.getWhWarehouseDomain();
        // memberBcode and memberCcode come from the warehouse's warehouseMobile and warehouseUrl.
        // memberCcode is later replaced by the factory code when the SKU line is built.
        whOpstoreDomain.setMemberBcode(whWarehouseDomain.getWarehouseMobile());     //存储外部编码
        whOpstoreDomain.setMemberCcode(whWarehouseDomain.getWarehouseUrl());        //存储公司
        whOpstoreDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
        whOpstoreDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());

        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        // Each item gets one goods line carrying the same warehouse as the header. checkGoodsClass
        // later looks the warehouse up again by this code.
        WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
        whOpstoreGoodsDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
        whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
        // Fills the goods line with org, factory and goods codes and zero totals, then appends it
        // to whOpstoreGoodsDomainList, the list the header receives below.
        assWhOpstoreGoodsDomain(stockLockDomain, goodsInfo, whOpstoreGoodsDomainList, whOpstoreGoodsDomain);

        // Adds one SKU line with direction "0" for the item's quantity, and adds that quantity to
        // both the header and goods totals. For example, goodsNumber 5 leaves both goodsNum values
        // at 5.
        assWhOpstoreSkuDomain(stockLockDomain, goodsInfo, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "0");

        // These goods-line flags are set after the SKU step; assWhOpstoreSkuDomain does not read
        // them, so their position does not matter to it.
        whOpstoreGoodsDomain.setOpstoreDir("0");
        whOpstoreGoodsDomain.setStoreType("0");
        whOpstoreGoodsDomain.setStoreGoodsType("3");
        // The SKU list is attached only now. checkGoodsClass reads it through the goods line, so
        // this step must come before the check.
        whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        // The record is logged before and after checkGoodsClass. That method fills names and class
        // codes from lookups, and throws ApiException when a warehouse, SKU or goods is missing.
        // The exception leaves stockLock without saving anything.
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain1", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        //数据完整性校验
        checkGoodsClass(whOpstoreDomain);
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain2", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        // Never null once the request is non-null; a failure surfaces as an ApiException instead
        // of a null return.
        return whOpstoreDomain;
    }

    /**
     * 根据仓库编码查询仓库信息
     * @param warehouseCode 仓库编码
     * @param tenantCode 租户编码
     * @return 查询结果
     */
    private QueryResult checkWarehouseByCode(String warehouseCode, String tenantCode) {
        // Takes the current method's name from the stack trace (index 1 is this method) and uses
        // it to build log keys.
        String methodName = "." + Thread.currentThread().getStackTrace()[1].getMethodName();
        logger.info(SYS_CODE + methodName + ".param", warehouseCode + "====" + tenantCode);
        // Blank input returns null without running a query; callers read null as "not found".
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + methodName, "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseCode", warehouseCode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map",JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // Matches on warehouseCode and tenantCode. A result is returned only when its list is
        // non-empty, so callers may take get(0) without a size check.
        QueryResult<WhWarehouseReDomain> queryResult = getQueryResutl("wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + methodName + ".queryResult", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResult;
    }


    /**
     * 校验参数
     * @param whOpstoreDomain 包含详细信息的对象
     */
    public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) {
        // Enriches each goods line and SKU line in place from warehouse, SKU and resource goods
        // lookups. Missing data throws ApiException instead of returning a status.
        logger.info(SYS_CODE + ".checkGoodsClass.param", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        // A null record, a missing warehouse code or an empty goods list only logs and returns,
        // leaving the record exactly as it was.
        if (EmptyUtil.isEmpty(whOpstoreDomain) || EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode())
                || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            logger.error(SYS_CODE + ".checkGoodsClass.param.null", "param is null");
            return;
        }

        // One map is reused for every SKU query and for the goods query after the loop. Each use
        // clears it first, so no keys carry over between queries.
        Map<String, Object> paramMap = new HashMap<>();
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            // The warehouse is looked up per goods line, by that line's own code, with the fixed
            // tenantCode. The exception text shows the header's warehouse code.
            QueryResult<WhWarehouseReDomain> warehouseReDomainQueryResult = checkWarehouseByCode(whOpstoreGoodsDomain.getWarehouseCode(), "568457092274532359");
            if (null == warehouseReDomainQueryResult) {
                logger.error(SYS_CODE + ".checkGoodsClass.checkWarehouse.null", "checkWarehouse is null");
                throw new ApiException("仓库信息查询为空：" + whOpstoreDomain.getWarehouseCode());
            }

            // The first matching warehouse supplies the line's name and the memberCode that scopes
            // the SKU query below.
            WhWarehouseReDomain whWarehouseReDomain = warehouseReDomainQueryResult.getList().get(0);
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
            // Every SKU of this record is searched with goodsClass "plat".
            String goodsClass = "plat";
            String memberCode = whWarehouseReDomain.getMemberCode();
            whOpstoreGoodsDomain.setMemberCode(memberCode);
            whOpstoreGoodsDomain.setMemberName(whWarehouseReDomain.getMemberName());

            // A goods line needs goodsNo; in the stock-lock flow assWhOpstoreGoodsDomain sets it
            // from the request goods code.
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
                throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo", "商品信息为空");
            }

            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            // A goods line without SKUs keeps only the warehouse data, because the resource goods
            // lookup after the loop is skipped as well.
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                continue;
            }
            // Holds the goods code of the last SKU processed. With several SKUs, only the last one
            // decides which resource goods fills the goods line.
            String goodsCode = "";
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo", "货品信息为空");
                }

                HashMap<String, Object> paramSendMap = new HashMap<>();
                paramMap.clear();
                paramMap.put("goodsClass", goodsClass);
                paramMap.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                paramMap.put("memberCode", memberCode);
                // The SKU's own tenantCode is used here; assWhOpstoreSkuDomain sets it to the
                // fixed value.
                paramMap.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
                paramSendMap.put("map",JsonUtil.buildNormalBinder().toJson(paramMap));
                // Looks up the SKU by skuNo, goodsClass, warehouse member and tenant. No matching
                // row throws with the SKU number in the message.
                QueryResult<RsSkuDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);

                if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                    logger.error(SYS_CODE + ".checkGoodsClass.queryResutl", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                    throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":该货品信息不存在");
                }

                // The first SKU row fills class tree, codes and names on the SKU line, and its
                // mschannelName is stored as operatorCode.
                RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);
                if (null == rsSkuDomain) {
                    logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain", JsonUtil.buildNormalBinder().toJson(paramSendMap));
                    throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
                }

                whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
                whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                //副表编码转义
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                // The warehouse name follows the goods line, whose name was just refreshed from
                // the warehouse lookup.
                whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                // memberCode and memberName now come from the SKU row, replacing the fixed member
                // set during assembly.
                whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                whOpstoreSkuDomain.setStoreType("0");
                whOpstoreGoodsDomain.setStoreType("0");
                //主表编码转义
                goodsCode = rsSkuDomain.getGoodsCode();
            }

            // The goods query uses the last SKU's goods code and the goods line's tenantCode,
            // which assWhOpstoreSkuDomain also set to the fixed value.
            paramMap.clear();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
            // readObj returns the resource goods parsed as RsResourceGoodsDomain; null throws with
            // the goods code in the message.
            RsResourceGoodsDomain rsResourceGoods = (RsResourceGoodsDomain) readObj("rs.resourceGoods.getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoodsDomain.class});
            if(null == rsResourceGoods){
                logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                throw new ApiException(goodsCode + ":Goods数据为空");
            }
            // 主表属性转义
            whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
            // The header's member is overwritten on every goods-line pass, so with several goods
            // lines the last line's resource goods member stays on the header.
            whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
            // The goods line takes class tree, codes and properties from the resource goods row,
            // replacing the request values set during assembly.
            whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
            whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
            whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
            whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
            whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
            whOpstoreGoodsDomain.setGoodsProperty1(rsResourceGoods.getGoodsProperty1());
            whOpstoreGoodsDomain.setGoodsProperty2(rsResourceGoods.getGoodsProperty2());
            whOpstoreGoodsDomain.setGoodsProperty3(rsResourceGoods.getGoodsProperty3());
            whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
            whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
        }
    }

    // ---- from YankonOaServiceImpl.2.java ----

    private void assWhOpstoreSkuDomain(StockLockDomain stockLockDomain,
                                       StockLockDomain.GoodsInfo goodsInfo,
                                       List<WhOpstoreSkuDomain> whOpstoreSkuDomainList,
                                       WhOpstoreDomain whOpstoreDomainT,
                                       WhOpstoreGoodsDomain whOpstoreGoodsDomainT,
                                       String opStoreDir) {

        // With any of the three missing nothing is added, and the caller's SKU list stays empty.
        if (null == stockLockDomain || null == whOpstoreDomainT ||
                null == whOpstoreGoodsDomainT) {

            return;
        }

        // Null totals are turned into zero, so the additions further down cannot fail on a null
        // BigDecimal.
        if (null == whOpstoreDomainT.getGoodsNum()) {
            whOpstoreDomainT.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomainT.getGoodsWeight()) {
            whOpstoreDomainT.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomainT.getGoodsAmt()) {
            whOpstoreDomainT.setGoodsAmt(BigDecimal.ZERO);
        }

        if (null == whOpstoreGoodsDomainT.getGoodsNum()) {
            whOpstoreGoodsDomainT.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomainT.getGoodsWeight()) {
            whOpstoreGoodsDomainT.setGoodsWeight(BigDecimal.ZERO);
        }

        // Builds exactly one SKU line per call; the stock-lock path calls this once per item.
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();

        // Org, factory and process codes go into memberBcode, memberCcode and memberCname, as the
        // inline notes say.
        whOpstoreSkuDomain.setMemberBcode(stockLockDomain.getOrgCode());//组织
        whOpstoreSkuDomain.setMemberCcode(stockLockDomain.getFactoryCode());//工厂
        whOpstoreSkuDomain.setMemberCname(stockLockDomain.getProcessCode());//加工点

        whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomainT.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomainT.getWarehouseName());//仓库

        // The quantity is converted through StringConvertUtil.getBigDecimal. Weight is always zero
        // in this flow.
        whOpstoreSkuDomain.setGoodsNum(StringConvertUtil.getBigDecimal(goodsInfo.getGoodsNumber()));//数量
        whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);//重量

        whOpstoreSkuDomain.setOpstoreDir(opStoreDir);//方向
        whOpstoreSkuDomain.setStoreType("0");//库存类型

        // The request goods code fills goodsNo, both eocodes and skuNo. checkGoodsClass later
        // finds the SKU by this skuNo.
        whOpstoreSkuDomain.setGoodsNo(goodsInfo.getGoodsCode());//物码
        whOpstoreSkuDomain.setGoodsEocode(goodsInfo.getGoodsCode());
        whOpstoreSkuDomain.setSkuEocode(goodsInfo.getGoodsCode());
        whOpstoreSkuDomain.setSkuNo(goodsInfo.getGoodsCode());

        // storeGoodsBtype is copied from the header, so the header must have it set first;
        // storeGoodsType is fixed at "3".
        whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomainT.getStoreGoodsBtype());//物码类型
        whOpstoreSkuDomain.setStoreGoodsType("3");//物码类型

        // The header's memberCcode is replaced with the factory code and its memberCname with the
        // process code.
        whOpstoreDomainT.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
        whOpstoreDomainT.setMemberCname(whOpstoreSkuDomain.getMemberCname());

        whOpstoreDomainT.setChannelCode(whOpstoreSkuDomain.getChannelCode());
        whOpstoreDomainT.setChannelName(whOpstoreSkuDomain.getChannelName());

        whOpstoreDomainT.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomainT.setMemberMname(whOpstoreSkuDomain.getMemberName());

        // Header member and tenant are fixed values here. checkGoodsClass later replaces the
        // member with the resource goods member.
        whOpstoreDomainT.setMemberCode("20000210397666");
        whOpstoreDomainT.setMemberName("示例公司");
        whOpstoreDomainT.setTenantCode("568457092274532359");

        // The SKU totals are checked again after assignment, so the additions below never see
        // null.
        if (null == whOpstoreSkuDomain.getGoodsNum()) {
            whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreSkuDomain.getGoodsWeight()) {
            whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        }


        if (null == whOpstoreGoodsDomainT.getGoodsNum()) {
            whOpstoreGoodsDomainT.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomainT.getGoodsWeight()) {
            whOpstoreGoodsDomainT.setGoodsWeight(BigDecimal.ZERO);
        }

        // Totals accumulate: a header at 0 plus a SKU of 5 gives 5. Weight stays 0 because the SKU
        // weight is set to zero.
        whOpstoreDomainT.setGoodsNum(whOpstoreDomainT.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));//数量
        whOpstoreDomainT.setGoodsWeight(whOpstoreDomainT.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));//重量

        // The goods line sums the same way, so header and goods totals agree after one SKU.
        whOpstoreGoodsDomainT.setGoodsNum(whOpstoreGoodsDomainT.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));//数量
        whOpstoreGoodsDomainT.setGoodsWeight(whOpstoreGoodsDomainT.getGoodsWeight()
                .add(whOpstoreSkuDomain.getGoodsWeight()));//重量

        // The goods line and the SKU carry the same fixed member and tenant; checkGoodsClass
        // replaces the member on both.
        whOpstoreGoodsDomainT.setMemberCode("20000210397666");
        whOpstoreGoodsDomainT.setMemberName("示例公司");
        whOpstoreGoodsDomainT.setTenantCode("568457092274532359");

        whOpstoreSkuDomain.setMemberCode("20000210397666");
        whOpstoreSkuDomain.setMemberName("示例公司");
        whOpstoreSkuDomain.setTenantCode("568457092274532359");

        // memberBcode comes from the goods line. assWhOpstoreGoodsDomain set that to the org code
        // before this runs, so the value matches the one set above.
        whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomainT.getMemberBcode());

        // The SKU joins the caller's list, which the caller then attaches to the goods line.
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
    }

    private void assWhOpstoreGoodsDomain(StockLockDomain stockLockDomain,
                                         StockLockDomain.GoodsInfo goodsInfo,
                                         List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList,
                                         WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        // A null request adds nothing, leaving the header without goods lines.
        if (null == (stockLockDomain)) {
            return;
        }
        // Org code and factory code go to memberBcode and memberCcode. assWhOpstoreSkuDomain later
        // copies memberBcode onto the SKU.
        whOpstoreGoodsDomain.setMemberBcode(stockLockDomain.getOrgCode());
        whOpstoreGoodsDomain.setMemberCcode(stockLockDomain.getFactoryCode());
        // The request goods code is used as goodsNo and as goods eocode; checkGoodsClass requires
        // goodsNo to be non-blank.
        whOpstoreGoodsDomain.setGoodsNo(goodsInfo.getGoodsCode());
        whOpstoreGoodsDomain.setGoodsEocode(goodsInfo.getGoodsCode());


        // Totals are reset to zero, so the SKU step starts counting from nothing.
        whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        // Appending here is what attaches this goods line to the list the header receives.
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);

    }

    /**
     * Runs the lookups for one item in the order company, warehouse, stock, goods. The first miss
     * returns a result. Only when all succeed are the found rows stored on goodsInfo and null
     * returned.
     */
    private HtmlJsonReBean checkstockLock(StockLockDomain stockLockDomain,
                                          StockLockDomain.GoodsInfo goodsInfo) {

        // A null request yields an error with an empty detail.
        if (null == stockLockDomain) {
            logger.error(SYS_CODE + ".checkstockLock.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "");
        }

        // The company is found by org code, which stockLock has already mapped from "1900" to
        // "1901".
        QueryResult<OrgCompanyReDomain> checkCompanyResult =
                checkCompany(stockLockDomain.getOrgCode(), "568457092274532359");

        // The detail text is the org code followed by ":companyInfo is null".
        if (null == checkCompanyResult) {
            logger.error(SYS_CODE + ".checkstockLock.checkCompany.null", stockLockDomain.getOrgCode());
            return ChargeUtils.makeErrorHtmlJson("error", stockLockDomain.getOrgCode() + ":companyInfo is null", null);
        }

        // The warehouse must match both the item's warehouse code and the factory code;
        // checkWarehouse queries the factory code as warehouseMobile.
        QueryResult<WhWarehouseReDomain> checkWarehouseResult =
                checkWarehouse(goodsInfo.getWarehouseCode(), stockLockDomain.getFactoryCode(), "568457092274532359");
        // A missing warehouse returns a bare HtmlJsonReBean. stockLock then decides by its
        // errorCode whether the item is skipped or the loop stops.
        if (null == checkWarehouseResult) {
            return new HtmlJsonReBean();
        }

        // The stock check sees the first warehouse found; a non-null result ends the item the same
        // way.
        HtmlJsonReBean htmlJsonReBean = checkGoodsSupplynum(checkWarehouseResult.getList().get(0),
                goodsInfo);

        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }

        // Looks up SKU and goods by the item goods code with goodsClass "plat"; null means either
        // row is missing.
        RsGoodsBean rsGoodsBean = queryGoodsBean(goodsInfo.getGoodsCode(),
                "plat", "568457092274532359");

        if (null == rsGoodsBean) {
            logger.error(SYS_CODE + ".checkStockReleaseDomainList.queryGoodsBean.null", goodsInfo.getGoodsCode());
            return ChargeUtils.makeErrorHtmlJson("error", goodsInfo.getGoodsCode() + "skuInfo is null", null);
        }

        // Storing company, warehouse and goods on goodsInfo is what
        // makeWhOpstoreDomain4stockRelease relies on. The null return tells stockLock to build the
        // record.
        goodsInfo.setOrgCompanyDomain(checkCompanyResult.getList().get(0));//公司
        goodsInfo.setWhWarehouseDomain(checkWarehouseResult.getList().get(0));//仓库
        goodsInfo.setRsGoodsBean(rsGoodsBean);//sku
        return null;
    }

    private HtmlJsonReBean checkGoodsSupplynum(WhWarehouseReDomain whWarehouseReDomain,
                                               StockLockDomain.GoodsInfo goodsInfo) {
        // The warehouse is dereferenced for logging before any check, so it must be non-null.
        logger.info(SYS_CODE + ".checkGoodsSupplynum.param", whWarehouseReDomain.getWarehouseCode() + "====" + goodsInfo.getGoodsCode());
        // A blank warehouse code or goods code returns an error whose detail is the item itself.
        if (StringUtils.isBlank(whWarehouseReDomain.getWarehouseCode()) ||
                StringUtils.isBlank(goodsInfo.getGoodsCode())) {

            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据异常", goodsInfo);
        }
        // Stock rows are matched by goods code, warehouse code and the warehouse's own tenantCode.
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("goodsNo", goodsInfo.getGoodsCode());
                put("warehouseCode", whWarehouseReDomain.getWarehouseCode());
                put("tenantCode", whWarehouseReDomain.getTenantCode());

            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<WhStoreSku> queryResutl = getQueryResutl(
                "wh.whStoreGoods.queryStoreSkuPage", sendMap, WhStoreSku.class);

        // No stock row returns a bare HtmlJsonReBean, which ends the item in stockLock.
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return new HtmlJsonReBean();
        }
        // Only the first stock row's supply is compared.
        WhStoreSku whStoreSku = queryResutl.getList().get(0);
        // A compareTo result of exactly 1 means the request asks for more than is available. A
        // request of 10 against a supply of 8 fails; 8 against 8 passes.
        if (goodsInfo.getGoodsNumber().compareTo(
                whStoreSku.getGoodsSupplynum()) == 1) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return  ChargeUtils.makeErrorHtmlJson("error", "锁定库存数量大于可供库存数量", goodsInfo);
        }

        // null means enough stock is available for this item.
        return null;
    }

    /**
     * Returns resource goods matching goods number, class and tenant, with blob data. Returns null
     * when the number or class is blank or nothing matches; tenantCode is not checked for blank.
     */
    private QueryResult<RsResourceGoodsReDomain> checkGoods(String goodsNo, String goodsClass, String tenantCode) {
        logger.info(SYS_CODE + ".checkGoods.param", goodsNo + "====" + goodsClass + "====" + tenantCode);
        if (StringUtils.isBlank(goodsNo) ||
                StringUtils.isBlank(goodsClass)) {

            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("goodsNo", goodsNo);
                put("goodsClass", goodsClass);
                put("tenantCode", tenantCode);
                put("blobFlg", true);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl(
                "rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);

        // Only a non-empty result is returned, so callers may take get(0).
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }

        return queryResutl;
    }

    /**
     * Follows the same pattern as checkGoods, for SKUs: null on a blank skuNo or goodsClass, or on
     * an empty result.
     */
    private QueryResult<RsSkuReDomain> checkSku(String skuNo, String goodsClass, String tenantCode) {
        logger.info(SYS_CODE + ".checkSku.param", skuNo + "====" + goodsClass + "====" + tenantCode);
        if (StringUtils.isBlank(skuNo) ||
                StringUtils.isBlank(goodsClass)) {

            logger.error(SYS_CODE + ".checkSku.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("skuNo", skuNo);
                put("goodsClass", goodsClass);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<RsSkuReDomain> queryResutl = getQueryResutl(
                "rs.sku.querySkuPage", sendMap, RsSkuReDomain.class);

        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * Resolves a SKU first, then its goods through the SKU's goodsNo, and pairs the two rows in an
     * RsGoodsBean.
     */
    private RsGoodsBean queryGoodsBean(String skuNo, String goodsClass, String tenantCode) {
        logger.info(SYS_CODE + ".queryGoodsBean.param", skuNo + "====" + tenantCode);
        if (StringUtils.isBlank(skuNo) ||
                StringUtils.isBlank(goodsClass)) {

            logger.error(SYS_CODE + ".queryGoodsBean.null", "param is null");
            return null;
        }


        // The first argument is the request goods code, matched against skuNo.
        QueryResult<RsSkuReDomain> querySkuResult = checkSku(skuNo, goodsClass, tenantCode);

        // A null from checkSku means no SKU was found, and the goods step is skipped.
        if (null == querySkuResult || null == querySkuResult.getList()) {
            logger.error(SYS_CODE + ".queryGoodsBean.checkSku.null", "checkSku is null");
            return null;
        }

        RsSkuReDomain rsSkuReDomain = querySkuResult.getList().get(0);

        // The goods lookup uses the SKU's goodsNo, not the request code.
        QueryResult<RsResourceGoodsReDomain> queryGoodsResult =
                checkGoods(rsSkuReDomain.getGoodsNo(), goodsClass, tenantCode);

        if (null == queryGoodsResult || null == queryGoodsResult.getList()) {
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }

        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);

        // The bean carries both rows, so later steps can read SKU and goods without another query.
        RsGoodsBean rsGoodsBean = new RsGoodsBean();

        rsGoodsBean.setRsResourceGoodsReDomain(rsResourceGoodsReDomain);
        rsGoodsBean.setRsSkuDomain(rsSkuReDomain);

        return rsGoodsBean;
    }

    /**
     * Returns warehouses matching an outside warehouse code and a factory code, or null. All three
     * inputs must be non-blank.
     */
    private QueryResult checkWarehouse(String warehouseOcode,//仓库外码
                                       String factoryCode,
                                       String tenantCode) {
        logger.info(SYS_CODE + ".checkWarehouse.param", warehouseOcode + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseOcode) ||
                StringUtils.isBlank(factoryCode) ||
                StringUtils.isBlank(tenantCode)) {

            logger.error(SYS_CODE + ".checkWarehouse.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("warehouseOcode", warehouseOcode);
                // The factory code is matched against warehouseMobile.
                // makeWhOpstoreDomain4stockRelease later copies that same warehouseMobile into
                // memberBcode.
                put("warehouseMobile", factoryCode);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<WhWarehouseReDomain> queryResutl = getQueryResutl(
                "wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);

        // null on no match lets checkstockLock end the item.
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkWarehouse.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }

        return queryResutl;
    }

    /**
     * Returns companies matching the outside company code and tenant, or null on blank input or no
     * match.
     */
    private QueryResult checkCompany(String companyOcode, String tenantCode) {
        logger.info(SYS_CODE + ".checkCompany.param", companyOcode + "====" + tenantCode);
        if (StringUtils.isBlank(companyOcode) ||
                StringUtils.isBlank(tenantCode)) {

            logger.error(SYS_CODE + ".checkCompany.null", "param is null");
            return null;
        }
        final Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("companyOcode", companyOcode);
                put("tenantCode", tenantCode);
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl(
                "org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);

        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkCompany.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }

        return queryResutl;
    }

    // ---- from YankonOaServiceImpl.3.java ----

    private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

    /**
     * Builds a 12-character password: one upper-case letter, one lower-case letter and one digit,
     * in that order, then nine characters drawn from all three sets combined.
     */
    private static String generatePassword() {
        // The letter and digit sets leave out I, O, l, o, 0 and 1.
        String upper = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        String lower = "abcdefghijkmnpqrstuvwxyz";
        String digits = "23456789";
        String all = upper + lower + digits;
        StringBuilder sb = new StringBuilder();
        // Each draw uses the shared SecureRandom with the set length as bound, so every character
        // of a set is equally likely.
        sb.append(upper.charAt(PASSWORD_RANDOM.nextInt(upper.length())));
        sb.append(lower.charAt(PASSWORD_RANDOM.nextInt(lower.length())));
        sb.append(digits.charAt(PASSWORD_RANDOM.nextInt(digits.length())));
        // Nine more draws from the combined set bring the length to 3 + 9 = 12.
        for (int i = 0; i < 9; i++) {
            sb.append(all.charAt(PASSWORD_RANDOM.nextInt(all.length())));
        }
        return sb.toString();
    }

    /**
     * Handles request kinds chosen by appType: 1 opens a new user, 2 opens another channel for an
     * existing customer code, 3 updates matching users, 4 updates the yearly task, and 5 updates
     * users and adds a task. Types 3, 4 and 5 return inside their branches. Types 1, 2 and any
     * other value reach the opening code at the end.
     */
    @Override
    public HtmlJsonReBean appUserInfo(String data) throws Exception {
        // A blank body is rejected before parsing.
        if(StringUtils.isBlank(data)){
            logger.error("参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"参数为空",null);
        }
        // Parsed with the non-default binder; appType decides the whole flow below.
        UserInfoDomain userInfoDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(data, UserInfoDomain.class);
        // A missing appType is answered the same way as an unparsable body, with "toObj null".
        if(null != userInfoDomain && null != userInfoDomain.getAppType()){
            logger.info(SYS_CODE+".appUserInfo",userInfoDomain.getCustCode()+"-"+userInfoDomain.getCustType());
            // Opening requests, types 1 and 2, need enCustType. A non-empty list from
            // ChargeUtils.isObjectFieldEmpty is returned as the error detail.
            if(userInfoDomain.getAppType() == 1  || userInfoDomain.getAppType() == 2){
                List<String> tempCheck = Arrays.asList("enCustType");
                List<String> check = ChargeUtils.isObjectFieldEmpty(userInfoDomain, tempCheck);
                if(ListUtil.isNotEmpty(check)){
                    logger.error(SYS_CODE + ".appUserInfo.check.null", data);
                    return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "check参数为空", check);
                }
            }
            // This bean collects everything sent to the user-opening route. The naming code and
            // makeUserInfo below set its fields.
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();

            //按客户编码查询已有用户
            Map<String, Object> map = new HashMap<String, Object>();
            // Only customer code and tenant filter this query. Org and channel are compared later,
            // per user, in the branches below.
            map.put("tenantCode", "568457092274532359");
            map.put("userinfoOcode", userInfoDomain.getCustCode());
            // With fuzzy off, the lookup by userinfoOcode returns only users whose code matches
            // exactly, which both the existence checks below and the numbering of the new user
            // name rely on.
            map.put("fuzzy", Boolean.FALSE);
            Map<String, Object> mapDate = new HashMap<String, Object>();
            mapDate.put("map", JsonUtil.buildNormalBinder().toJson(map));
            List<UmUserinfo> umUserinfos = new ArrayList<>();
            QueryResult<UmUserinfo> userinfoQueryResult = this.getQueryResutl("um.userbase.queryUserinfoPage", mapDate, UmUserinfo.class);
            // umUserinfos stays empty when nothing matched, which gives the suffix -1 further
            // down.
            if(null != userinfoQueryResult  && ListUtil.isNotEmpty(userinfoQueryResult.getList())){
                umUserinfos = userinfoQueryResult.getList();
            }

            QueryResult<RebMemjobDomain> memjobDomainQueryResult = null;
            //判断已存在用户的状态
            String code = userInfoDomain.getCustCode();
            // Always true at this point, because a null appType already returned above.
            if(null != userInfoDomain.getAppType()){
                // Type 1 opens a new customer, so any existing user with the code is an error.
                if(1 == userInfoDomain.getAppType() ){
                    if(ListUtil.isNotEmpty(userinfoQueryResult.getList())){
                        logger.error(SYS_CODE + ".makeUserInfo.1user.exist", "user is exist");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "开户申请：用户已存在", null);
                    }
                }else if(3 == userInfoDomain.getAppType()  || 4 == userInfoDomain.getAppType() ){
                    if(ListUtil.isEmpty(userinfoQueryResult.getList())){
                        logger.error(SYS_CODE + ".makeUserInfo.2user.notExist", "user is not exist");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "主数据及签约任务修改：用户不存在", null);
                    }
                }else if(2 == userInfoDomain.getAppType() ){
                    if(ListUtil.isNotEmpty(userinfoQueryResult.getList())){
                        String channelCode = userInfoDomain.getChannelInfo().getChannelCode();
                        String orgCode = userInfoDomain.getChannelInfo().getOrgCode();
                        // Both channel code and depart code must match for the channel to count as
                        // existing. A match on only one of them lets the request continue.
                        for(UmUserinfo umUserinfo : userinfoQueryResult.getList()){
                            //判断渠道是否存在
                            if(channelCode.equals(umUserinfo.getUserinfoChannelcode()) && orgCode.equals(umUserinfo.getDepartCode())){
                                logger.error(SYS_CODE + ".makeUserInfo.3user.channelExist "+orgCode+"-"+channelCode, JsonUtil.buildNormalBinder().toJson(umUserinfo));
                                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "扩充渠道：渠道已存在", null);
                            }
                        }
                    }
                }


                // Type 3 updates users and returns; no new user or task is created on this path.
                if( 3 == userInfoDomain.getAppType() ){
                    //组装更新用户数据
                    if(null != userInfoDomain.getChannelInfo().getOrgCode() && null != userInfoDomain.getChannelInfo().getChannelCode()){
                        // With org and channel given, every user with the customer code whose
                        // depart and channel both match is updated.
                        for(int i = 0; i < userinfoQueryResult.getList().size(); i ++){
                            if(userinfoQueryResult.getList().get(i).getDepartCode().equals(userInfoDomain.getChannelInfo().getOrgCode()) && userinfoQueryResult.getList().get(i).getUserinfoChannelcode().equals(userInfoDomain.getChannelInfo().getChannelCode())){
                                // updateUserInfo returns null on success; the first non-null
                                // result ends the call.
                                HtmlJsonReBean htmlJsonReBean = this.updateUserInfo(userInfoDomain, userinfoQueryResult.getList().get(i));
                                if(htmlJsonReBean != null){
                                    return htmlJsonReBean;
                                }
                            }
                        }
                    }else{
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组织编码和渠道编码为空", null);
                    }
                    // Success is returned even when no user matched the org and channel pair.
                    return ChargeUtils.makeSuccessHtmlJson("success");

                }else if(4 == userInfoDomain.getAppType()){
                    //签约
                    //判断组织和渠道是否匹配
                    ChannelInfoDomain channelInfo = userInfoDomain.getChannelInfo();
                    // Type 4 needs the user for this org, channel and customer code; the task is
                    // then found through that user.
                    QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = this.getUserInfo(channelInfo.getOrgCode(), channelInfo.getChannelCode(), code);
                    if(null != userinfoDomainQueryResult && !ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
                        UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
                        Map<String,Object> paramsMap = new HashMap<>();
                        // The task is keyed by the user's phone field. makeUserInfo stores the
                        // user name there, and assTaskInfo stores the same user name as the task's
                        // userCode.
                        paramsMap.put("userCode", umUserinfoDomain.getUserinfoPhone());
                        // The task name is the year followed by "年度", the same name assTaskInfo
                        // gives a new task; year Y gives "Y年度".
                        paramsMap.put("memjobName", userInfoDomain.getTaskInfo().getYear()+"年度");
                        paramsMap.put("childFlag", 1);
                        paramsMap.put("tenantCode", "568457092274532359");
                        Map<String, Object> sendQueryMap = new HashMap<String, Object>();
                        sendQueryMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                        memjobDomainQueryResult = this.getQueryResutl("reb.memjob.queryMemjobReDomainPage", sendQueryMap, RebMemjobDomain.class);
                        if(null != memjobDomainQueryResult && !ListUtil.isEmpty(memjobDomainQueryResult.getList())){
                            // makeTaskUpdate rewrites only the first task found.
                            return this.makeTaskUpdate(userInfoDomain,memjobDomainQueryResult.getList());
                        }else{
                            logger.error(SYS_CODE + ".makeUserInfo.queryRebMebJob.null", JsonUtil.buildNormalBinder().toJson(userInfoDomain.getTaskInfo()));
                            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询任务信息为空",null);
                        }
                    }else{
                        logger.error(SYS_CODE + ".appReceAddress.getUserInfo", "getUserInfo is null");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", null);
                    }

                }else if(5 == userInfoDomain.getAppType()) {
                    //开户且签约
                    ChannelInfoDomain channelInfo = userInfoDomain.getChannelInfo();
                    // Type 5 updates the matching users like type 3, then adds a task for the
                    // first user found by org, channel and code.
                    QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = this.getUserInfo(channelInfo.getOrgCode(), channelInfo.getChannelCode(), code);

                    if(null != userinfoDomainQueryResult && !ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
                        //组装更新用户数据
                        if(null != userInfoDomain.getChannelInfo().getOrgCode() && null != userInfoDomain.getChannelInfo().getChannelCode()){
                            // This loop walks the customer-code result, not the org-and-channel
                            // result checked above.
                            for(int i = 0; i < userinfoQueryResult.getList().size(); i ++){
                                if(userinfoQueryResult.getList().get(i).getDepartCode().equals(userInfoDomain.getChannelInfo().getOrgCode()) && userinfoQueryResult.getList().get(i).getUserinfoChannelcode().equals(userInfoDomain.getChannelInfo().getChannelCode())){
                                    HtmlJsonReBean htmlJsonReBean = this.updateUserInfo(userInfoDomain, userinfoQueryResult.getList().get(i));
                                    if(htmlJsonReBean != null){
                                        return htmlJsonReBean;
                                    }
                                }
                            }
                        }else{
                            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组织编码和渠道编码为空", null);
                        }
                        UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
                        // makeTaskAdd builds and saves a new yearly task for that user.
                        return this.makeTaskAdd(userInfoDomain,umUserinfoDomain);
                    }else{
                        logger.error(SYS_CODE + ".appReceAddress.getUserInfo", "getUserInfo is null");
                        return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", null);
                    }

                }

            }

            // Reaching here means type 1, type 2 or a type other than 3, 4 and 5, so a new user is
            // opened.
            logger.info(SYS_CODE + ".appUserInfo.userinfoQueryResult", JsonUtil.buildNormalBinder().toJson(map)+"==="+umUserinfos.size());
            StringBuffer userNameStrBu = new StringBuffer();
            // The first user with a code gets suffix 1; code C100 gives user name "C100-1".
            if(ListUtil.isEmpty(umUserinfos)){
                userNameStrBu.append(code+"-1");
                //客户编码
                umUserDomainBean.setUserinfoOcode(code);
                //设置客户名称为：客户编码-自增数字 编码唯一
                umUserDomainBean.setUserName(userNameStrBu.toString());
            }else{
                // The suffix is the number of users found plus one, e.g. two existing users for
                // code C100 give user name "C100-3". A deleted user can shift this count, and the
                // name can then clash.
                int index = umUserinfos.size() + 1;
                userNameStrBu.append(code+"-"+index);
                //客户编码
                umUserDomainBean.setUserinfoOcode(code);
                //设置客户名称为：客户编码-自增数字 编码唯一
                umUserDomainBean.setUserName(userNameStrBu.toString());
            }

            // A fresh password is set on the bean and is also returned in the response, where the
            // caller reads it.
            String password = generatePassword();
            umUserDomainBean.setUserPwsswd(password);
            //封装um_user_info表的基本数据
            String makeStr = this.makeUserInfo(userInfoDomain, umUserDomainBean);
            //数据校验
            if(StringUtils.isNotBlank(makeStr)){
                // A non-blank message from makeUserInfo means a company, channel, area or province
                // level did not match. The call stops before anything is saved.
                logger.error(SYS_CODE + ".makeUserInfo.makeStr", makeStr);
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "操作失败",makeStr);
            }
            //判断任务数据是否正确
            if(null == umUserDomainBean.getRebMemjobDomain() || ListUtil.isEmpty(umUserDomainBean.getRebMemjobDomain().getRebMemjobListDomainList())){
                // The task must exist with detail rows. makeUserInfo builds it only when taskInfo
                // is present and the channel lookup in assTaskInfo succeeds.
                logger.error(SYS_CODE + ".makeUserInfo.rebMebJob.null", JsonUtil.buildNormalBinder().toJson(userInfoDomain.getTaskInfo()));
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组装任务数据为空", null);
            }

            // The whole bean goes as JSON to um.user.sendOpenUserinfo, whose return value is used
            // as the new member code.
            Map senMap = new HashMap<String,Object>();
            senMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            logger.info(SYS_CODE + ".appUserInfo.inInvoke.param", umUserDomainBean.getUserName());
            String memberCode = this.internalInvoke("um.user.sendOpenUserinfo", senMap);
            logger.info(SYS_CODE + ".appUserInfo.inInvoke.result", JsonUtil.buildNormalBinder().toJson(memberCode));

            // The task, address and depart steps run only with a member code. Without one, the
            // call still returns the user name and password.
            if(StringUtils.isNotBlank(memberCode)){
                //用户任务
                HashMap<String, Object> paramsMap = new HashMap<>();
                // The saved task gets the new member code. assTaskInfo had copied the bean's
                // userinfoCode, which the opening path does not set.
                RebMemjobDomain rebMemjobDomain = umUserDomainBean.getRebMemjobDomain();
                rebMemjobDomain.setMemberCode(memberCode);
                paramsMap.put("rebMemjobDomain", JsonUtil.buildNormalBinder().toJson(rebMemjobDomain));
                // The task is saved through reb.memjob.saveMemjob; the returned code is only
                // logged.
                String memjobCode = this.internalInvoke("reb.memjob.saveMemjob", paramsMap);
                logger.info(SYS_CODE+".sendJob.result:", JsonUtil.buildNormalBinder().toJson(paramsMap)+"==="+memjobCode);

                //处理地址信息
                this.saveAddress( memberCode, umUserDomainBean.getUserinfoCompname(), userInfoDomain.getReceAddress(), userInfoDomain.getReceName(), userInfoDomain.getRecePhone(), true);

                // After the default address is saved, relationDepart creates the user's depart
                // below the province depart found by makeUserInfo. Its result does not change the
                // response.
                String employeeCode = this.relationDepart(memberCode, umUserDomainBean);
                if(StringUtils.isBlank(employeeCode)){
                    ChargeUtils.makeSuccessHtmlJson("开户成功，自动关联组织失败，请修正组织数据手动关联");
                }
            }
            // The response carries userName and passWord as a string built by ConvertUtil.valueOf.
            Map<String,Object> resultMap = new HashMap<>();
            resultMap.put("userName",umUserDomainBean.getUserName());
            resultMap.put("passWord",password);
            return ChargeUtils.makeSuccessHtmlJson(ConvertUtil.valueOf(resultMap));
        }else{
            // Reached when the body did not parse or had no appType.
            logger.error(SYS_CODE + ".appUserInfo.toObj.null", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null",null);
        }

    }


    /**
     * Builds one non-default address per receiving entry and sends them all in a single batch;
     * receAddress must be non-null.
     */
    private void batchSaveAddress(List<ReceInfoDomain> receAddress, String userinfoCompname, String memberCode){
        List<UmAddressDomain> umAddressDomainList = new ArrayList<>();
        for(int i = 0; i < receAddress.size(); i ++){
            ReceInfoDomain receInfoDomain = receAddress.get(i);

            //把参数封装在UmAddressDomain中发送远程接口 保存地址信息
            UmAddressDomain umAddressDomain = encapsulateAddress(memberCode, userinfoCompname, receInfoDomain.getReceAddress(), receInfoDomain.getConPerson(), receInfoDomain.getRecePhone(), false);
            //封装发送数据
            umAddressDomainList.add(umAddressDomain);
        }
        Map<String, Object> userMap = new HashMap<String, Object>();
        userMap.put("umAddressDomainList", JsonUtil.buildNonNullBinder().toJson(umAddressDomainList));
        logger.info(SYS_CODE+".saveAddress.param:"+JsonUtil.buildNormalBinder().toJson(umAddressDomainList));
        // The batch route's result is not read.
        this.internalInvoke("um.address.saveOrUpdateBatchAddress", userMap);
    }


    /**
     * Creates a depart for the new member from fields makeUserInfo filled in. Returns the route's
     * result, which appUserInfo treats as the employee code.
     */
    private String  relationDepart(String memberCode, UmUserDomainBean umUserDomainBean){
        Map paramsMap = new HashMap<>();
        OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
        //客户编码
        orgDepartDomain.setUserinfoCode(memberCode);
        //会员名称
        orgDepartDomain.setDepartName(umUserDomainBean.getUserinfoCompname());
        //会员编码
        orgDepartDomain.setDepartShortcode(umUserDomainBean.getUserOcode());
        //公司编码
        orgDepartDomain.setCompanyCode(umUserDomainBean.getUserinfoInv());
        //公司名称
        orgDepartDomain.setCompanyName(umUserDomainBean.getDepartName());
        //行政部门编码
        orgDepartDomain.setDepartPcode(umUserDomainBean.getUserinfoOpcode());
        //行政部门名称
        orgDepartDomain.setDepartPname(umUserDomainBean.getProvinceName());
        //网点类型
        orgDepartDomain.setUserinfoSort("4");
        orgDepartDomain.setTenantCode("568457092274532359");
        // The depart's parent is the province depart code from makeUserInfo, at sort "3". The sort
        // "4" set above places the new depart one level below it.
        paramsMap.put("orgDepartDomain", JsonUtil.buildNormalBinder().toJson(orgDepartDomain));
        String employeeCode = this.internalInvoke("org.ChannelsendBase.sendSaveDepart", paramsMap);
        logger.info(SYS_CODE+".sendJob.result:", JsonUtil.buildNormalBinder().toJson(paramsMap)+"==="+employeeCode);
        // A blank result means the depart link was not made.
        return  employeeCode;
    }


    /**
     * Updates one stored user from the request, then its address. Returns null on success, or an
     * error when the org or channel differs from the stored user.
     */
    private HtmlJsonReBean updateUserInfo(UserInfoDomain userInfoDomain, UmUserinfo umUserinfo){
        //判断组织和渠道是否匹配
        if(!userInfoDomain.getChannelInfo().getOrgCode().equals(umUserinfo.getDepartCode())){
            // The org code cannot change. appUserInfo calls this only for users whose org and
            // channel already match, so on that path these checks pass.
            logger.error(SYS_CODE + ".updateUserInfo.orgcode", userInfoDomain.getChannelInfo().getOrgCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组织编码不能修改",userInfoDomain.getChannelInfo().getOrgCode());
        }
        if(!userInfoDomain.getChannelInfo().getChannelCode().equals(umUserinfo.getUserinfoChannelcode())){
            logger.error(SYS_CODE + ".makeUserInfo.channelcode", userInfoDomain.getChannelInfo().getChannelCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "渠道编码不能修改",userInfoDomain.getChannelInfo().getChannelCode());
        }
        //组装更新数据
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        // userinfoCode and tenantCode come from the stored user, so the update targets that row.
        umUserDomainBean.setUserinfoCode(umUserinfo.getUserinfoCode());
        //租户
        umUserDomainBean.setTenantCode(umUserinfo.getTenantCode());
        //封装um_user_info表的基本数据
        String makeStr = this.makeUserInfo(userInfoDomain, umUserDomainBean);
        //数据校验
        if(StringUtils.isNotBlank(makeStr)){
            // makeUserInfo also builds a task when taskInfo is present, but this path does not
            // send it.
            logger.error(SYS_CODE + ".makeUserInfo.makeStr", makeStr);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "操作失败",makeStr);
        }

        Map senMap = new HashMap<String,Object>();
        senMap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        logger.info(SYS_CODE + ".updateUserInfo.param:"+JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        // Sent synchronously through the internal router; the result is only logged.
        Object obj = this.getInternalRouter().inInvoke("um.user.updateUserinfo", senMap);
        logger.info(SYS_CODE + ".updateUserInfo.result", JsonUtil.buildNormalBinder().toJson(obj));

        // The address is updated, or added when none exists, using the company name that
        // makeUserInfo set.
        this.updateAddress(umUserinfo.getUserinfoCode(), userInfoDomain.getReceAddress(),userInfoDomain.getReceName(), userInfoDomain.getRecePhone(), umUserDomainBean.getUserinfoCompname());
        // null signals success to appUserInfo.
        return null;
    }

    // ---- from YankonOaServiceImpl.4.java ----

    //更新用户的收货地址
    private void updateAddress(String userCode, String addressDetail, String addressMember, String addressPhone, String userName) {
        // Address, receiver and phone must all be non-blank; otherwise the stored address is left
        // alone.
        if (StringUtils.isBlank(addressDetail) || StringUtils.isBlank(addressMember) || StringUtils.isBlank(addressPhone))
            return;

        //查询收货地址domain
        Map<String, Object> paramAdd = new HashMap<String, Object>();
        // Addresses are looked up by user code, with addressTypeFlagNull 1 and the fixed tenant.
        paramAdd.put("userCode", userCode);
        paramAdd.put("addressTypeFlagNull", 1);
        paramAdd.put("tenantCode", "568457092274532359");  //租户编码
        Map<String, Object> addparams = new HashMap<String, Object>();
        addparams.put("map", JsonUtil.buildNonNullBinder().toJson(paramAdd));
        QueryResult<UmAddressDomain> addQueryResult = getQueryResutl("um.address.queryAddressPage", addparams, UmAddressDomain.class);
        // No stored address: a new default address is saved instead, and the update is skipped.
        if (addQueryResult == null || ListUtil.isEmpty(addQueryResult.getList())) {
            logger.error(SYS_CODE + ".updateAddress.getQueryResutl.result", JsonUtil.buildNormalBinder().toJson(addQueryResult));
            saveAddress(userCode, userName, addressDetail, addressMember, addressPhone, true); //没有收货地址时新增
            return;
        }
        // Only the first address returned is changed, and only its detail, receiver and phone.
        UmAddressDomain umAddressDomain = addQueryResult.getList().get(0);
        umAddressDomain.setAddressDetail(addressDetail); //详情地址
        umAddressDomain.setAddressMember(addressMember); //收件人
        umAddressDomain.setAddressPhone(addressPhone); //联系电话
        Map<String, Object> oaParamsmap = new HashMap<String, Object>();
        oaParamsmap.put("umAddressDomain", JsonUtil.buildNonNullBinder().toJson(umAddressDomain));
        logger.info(SYS_CODE + ".updateAddress.param:" + JsonUtil.buildNormalBinder().toJson(umAddressDomain));
        // The update result is only logged.
        String updateResult = internalInvoke("um.address.updateAddress", oaParamsmap);
        logger.info(SYS_CODE + ".updateAddress.result:", JsonUtil.buildNormalBinder().toJson(updateResult));
    }

    //处理GM添加用户时的数据
    private HtmlJsonReBean makeTaskAdd(UserInfoDomain userInfoDomain, UmUserinfoDomain umUserinfoDomain) {
        // Builds a new yearly task for an existing user. The user name is the stored phone field,
        // matching how makeUserInfo fills that field.
        TaskInfoDomain taskInfoDomain = userInfoDomain.getTaskInfo();
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserName(umUserinfoDomain.getUserinfoPhone()); //用户名 == 手机号
        // The stored user's userinfoCode becomes the task's memberCode inside assTaskInfo.
        umUserDomainBean.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
        if (null != taskInfoDomain) {
            // A failure while assembling task data is logged and returned as an error, so no task
            // is saved.
            try {
                assTaskInfo(taskInfoDomain, userInfoDomain, umUserDomainBean);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".makeTaskAdd.assTaskInfo.e", e.toString(), e);
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组装任务数据失败", null);
            }
        }

        //保存任务
        RebMemjobDomain rebMemjobDomain = umUserDomainBean.getRebMemjobDomain();
        // The task is whatever assTaskInfo left on the bean. If taskInfo was absent or the channel
        // lookup failed, no task was set.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("rebMemjobDomain", JsonUtil.buildNormalBinder().toJson(rebMemjobDomain));
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.param", rebMemjobDomain);
        // The save result is only logged; success is returned once assembling did not throw.
        String updateResult = internalInvoke("reb.memjob.saveMemjob", paramsMap);
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.result", updateResult);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    //生成任务的月度及季度任务列表
    private void makeJobList(UserInfoDomain userInfoDomain, RebMemjobDomain rebMemjobDomain) {
        // Amounts come from makeTaskMap, keyed 1 to 17.
        Map<Integer, BigDecimal> taskMap = makeTaskMap(userInfoDomain);
        List<RebMemjobListDomain> rebMemjobListDomainList = Collections.synchronizedList(new ArrayList<RebMemjobListDomain>(17));
        //1-12 月度, 13-16 季度, 17 年度任务明细
        int quarter = 1; //季度
        // Rows are built in order 1 to 17, so the list has months first, then quarters, then the
        // year. makeTaskUpdate relies on this order for its quarter sums.
        for (int i = 1; i <= 17; i++) {
            RebMemjobListDomain rebMemjobListDomain = new RebMemjobListDomain();
            try {
                // Each row starts as a copy of the task header's non-null properties. A failed
                // copy is printed, and the row is still built.
                BeanUtils.copyAllPropertysNotNull(rebMemjobListDomain, rebMemjobDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //月度任务
            if (i <= 12) {
                // Month rows are named like "3月任务" for i = 3, the exact names makeTaskUpdate
                // switches on.
                rebMemjobListDomain.setMemjobListName(i + "月任务");
                rebMemjobListDomain.setMemjobDatetype("1");
            }
            //季度任务
            else if (i <= 16) {
                // quarter counts 1 to 4 as i goes 13 to 16: i = 13 gives "1季度任务" and i = 16 gives
                // "4季度任务". makeTaskUpdate matches these names.
                rebMemjobListDomain.setMemjobListName(quarter + "季度任务");
                rebMemjobListDomain.setMemjobDatetype("2");
                quarter++;
            }
            //年度任务
            else if (i == 17) {
                rebMemjobListDomain.setMemjobListName("年度任务");
                rebMemjobListDomain.setMemjobDatetype("3");
            }
            // The row's datetype holds its index as text, e.g. "13" for the first quarter.
            rebMemjobListDomain.setMemjobListDatetype(String.valueOf(i));
            // The amount is the map entry with the same index, passed through
            // ConvertUtil.getDecimal.
            rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskMap.get(i)));
            rebMemjobListDomainList.add(rebMemjobListDomain);
        }
        // This list replaces any detail list the header had.
        rebMemjobDomain.setRebMemjobListDomainList(rebMemjobListDomainList);

    }

    //任务列表
    private Map<Integer, BigDecimal> makeTaskMap(UserInfoDomain userInfoDomain) {
        // Keys 1 to 12 hold months, 13 to 16 quarter sums and 17 the yearly amount.
        Map<Integer, BigDecimal> taskMap = Collections.synchronizedMap(new HashMap<Integer, BigDecimal>(17));
        // taskInfo must be present; callers reach here only through assTaskInfo with a non-null
        // taskInfo.
        TaskInfoDomain taskInfo = userInfoDomain.getTaskInfo();
        //月度
        taskMap.put(1, taskInfo.getMonth1());
        taskMap.put(2, taskInfo.getMonth2());
        taskMap.put(3, taskInfo.getMonth3());
        taskMap.put(4, taskInfo.getMonth4());
        taskMap.put(5, taskInfo.getMonth5());
        taskMap.put(6, taskInfo.getMonth6());
        taskMap.put(7, taskInfo.getMonth7());
        taskMap.put(8, taskInfo.getMonth8());
        taskMap.put(9, taskInfo.getMonth9());
        taskMap.put(10, taskInfo.getMonth10());
        taskMap.put(11, taskInfo.getMonth11());
        taskMap.put(12, taskInfo.getMonth12());
        //季度
        taskMap.put(13, taskInfo.getMonth1().add(taskInfo.getMonth2()).add(taskInfo.getMonth3()));
        taskMap.put(14, taskInfo.getMonth4().add(taskInfo.getMonth5()).add(taskInfo.getMonth6()));
        taskMap.put(15, taskInfo.getMonth7().add(taskInfo.getMonth8()).add(taskInfo.getMonth9()));
        taskMap.put(16, taskInfo.getMonth10().add(taskInfo.getMonth11()).add(taskInfo.getMonth12()));
        //年度
        taskMap.put(17, taskInfo.getYearTask());
        // Key 17 holds yearTask as sent, not summed from the months, so it may differ from the
        // total of the four quarters.
        return taskMap;
    }

    //更新任务
    private HtmlJsonReBean makeTaskUpdate(UserInfoDomain userInfoDomain, List<RebMemjobDomain> rebMemjobDomainList) {
        // Needs a request and a first task; any other tasks in the list are ignored.
        if (null == userInfoDomain || ListUtil.isEmpty(rebMemjobDomainList) || null == rebMemjobDomainList.get(0))
            return ChargeUtils.makeErrorHtmlJson("error", "任务数据为空", null);
        TaskInfoDomain taskInfoDomain = userInfoDomain.getTaskInfo();

        RebMemjobDomain rebMemjobDomain = rebMemjobDomainList.get(0); //用户的个人任务
        // A task without detail rows cannot be updated.
        if (ListUtil.isEmpty(rebMemjobDomain.getRebMemjobListDomainList()))
            return ChargeUtils.makeErrorHtmlJson("error", "任务明细数据为空", null);
        // Quarter sums build up as month rows are visited. A quarter row gets the right sum only
        // when its three months come earlier in the list, as makeJobList orders them. Months 5, 5,
        // 5 before "1季度任务" give 15; a quarter row placed first would get 0.
        BigDecimal season1 = BigDecimal.ZERO;
        BigDecimal season2 = BigDecimal.ZERO;
        BigDecimal season3 = BigDecimal.ZERO;
        BigDecimal season4 = BigDecimal.ZERO;
        // The year amount is taken from yearTask, not summed from the months.
        BigDecimal year = ConvertUtil.getDecimal(taskInfoDomain.getYearTask());
        for (RebMemjobListDomain rebMemjobListDomain : rebMemjobDomain.getRebMemjobListDomainList()) {
            // Rows are matched by name. Names must be non-null for the switch, and a name not
            // listed here is left unchanged.
            switch (rebMemjobListDomain.getMemjobListName()) {
                case "1月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth1()));
                    season1 = season1.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth1()));
                    break;
                case "2月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth2()));
                    season1 = season1.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth2()));
                    break;
                case "3月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth3()));
                    season1 = season1.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth3()));
                    break;
                case "4月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth4()));
                    season2 = season2.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth4()));
                    break;
                case "5月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth5()));
                    season2 = season2.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth5()));
                    break;
                case "6月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth6()));
                    season2 = season2.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth6()));
                    break;
                case "7月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth7()));
                    season3 = season3.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth7()));
                    break;
                case "8月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth8()));
                    season3 = season3.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth8()));
                    break;
                case "9月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth9()));
                    season3 = season3.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth9()));
                    break;
                case "10月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth10()));
                    season4 = season4.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth10()));
                    break;
                case "11月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth11()));
                    season4 = season4.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth11()));
                    break;
                case "12月任务":
                    rebMemjobListDomain.setMemjobListNum(ConvertUtil.getDecimal(taskInfoDomain.getMonth12()));
                    season4 = season4.add(ConvertUtil.getDecimal(taskInfoDomain.getMonth12()));
                    break;
                //季度
                case "1季度任务":
                    rebMemjobListDomain.setMemjobListNum(season1);
                    break;
                case "2季度任务":
                    rebMemjobListDomain.setMemjobListNum(season2);
                    break;
                case "3季度任务":
                    rebMemjobListDomain.setMemjobListNum(season3);
                    break;
                case "4季度任务":
                    rebMemjobListDomain.setMemjobListNum(season4);
                    break;
                //年度任务
                case "年度任务":
                    rebMemjobListDomain.setMemjobListNum(year);
                    break;
            }
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // The whole task with its updated rows is sent; the route result is only logged.
        paramsMap.put("rebMemjobDomain", JsonUtil.buildNormalBinder().toJson(rebMemjobDomain));
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.param", rebMemjobDomain.getMemberCode());
        String updateResult = internalInvoke("reb.memjob.updateMemjob", paramsMap);
        logger.info(SYS_CODE + ".makeTaskUpdate.updateTask.result", updateResult);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    //获取GM用户的个人任务明细
    private List<RebMemjobList> getMemjobList(RebMemjob rebMemjobDomain) {
        // Returns the detail rows for a task code and tenant, or null when there are none.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memjobCode", rebMemjobDomain.getMemjobCode());
        map.put("tenantCode", rebMemjobDomain.getTenantCode());
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RebMemjobList> queryResult = getQueryResutl("reb.memjobList.queryMemjobListPage", paramsMap, RebMemjobList.class);
        if (null == queryResult || CollectionUtils.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".sendMemjobList.queryMemjobListPage is null", JsonUtil.buildNormalBinder().toJson(queryResult));
            return null;
        }
        return queryResult.getList();
    }

    // ---- from YankonOaServiceImpl.5.java ----

	@Override
	public String makeUserInfo(UserInfoDomain userInfoDomain, UmUserDomainBean umUserDomainBean) {
		// Fills the bean for opening or updating a user. Returns null on success or a message
		// otherwise. The org chain must match company, channel, area and province in turn, tracked
		// by channelFlag.
		List<UmUserinfoQuaDomain> domainList = new ArrayList<>();
		UmUserinfoQuaDomain umUserinfoQuaDomain = null;

		// The first qualification entry records the appType as its value.
		umUserinfoQuaDomain = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain.setUserinfoQuaKey("appType");
		if(null!=userInfoDomain.getAppType()) umUserinfoQuaDomain.setUserinfoQuaVaule(String.valueOf(userInfoDomain.getAppType()));
		umUserinfoQuaDomain.setTenantCode("568457092274532359");
		umUserinfoQuaDomain.setQualityCode("dealer");
		domainList.add(umUserinfoQuaDomain);
		//收货地址
		umUserDomainBean.setCompanyAddress(userInfoDomain.getReceAddress());
		//开户账号
		umUserDomainBean.setUserinfoCert1No(userInfoDomain.getBankAccount());
		umUserDomainBean.setTenantCode("568457092274532359");
		//银行账户名称
		umUserDomainBean.setUserinfoCert2No(userInfoDomain.getBankName());
		//客户标准等级
		umUserDomainBean.setUserinfoConQq(userInfoDomain.getEnCustType());

		//税号
		umUserDomainBean.setUserinfoTaun(userInfoDomain.getTaxNumber());
		//客户类型
		if(null!=userInfoDomain.getCustType())umUserDomainBean.setUserinfoScope(ConvertUtil.valueOf(userInfoDomain.getCustType()));
		// The task is built from the user name and userinfoCode already on the bean, so callers
		// must set them first. An exception is logged and swallowed, leaving no task on the bean.
		TaskInfoDomain taskInfoDomain = userInfoDomain.getTaskInfo();
		if(null != taskInfoDomain ){
			try{
				assTaskInfo(taskInfoDomain,userInfoDomain, umUserDomainBean);
			}catch (Exception e){
				logger.error(SYS_CODE + ".makeUserInfo.copyMemjobListDomain.e", e.toString(), e);
			}
		}
		//客户地址
		umUserDomainBean.setCompanyAddress(userInfoDomain.getComAddress());
		//公司简称
		umUserDomainBean.setCompanyShortname(userInfoDomain.getComName());
		//公司名称
		umUserDomainBean.setUserinfoCompname(userInfoDomain.getComName());
		//法人
		umUserDomainBean.setUserinfoCorp(userInfoDomain.getComPerson());
		//联系人
		umUserDomainBean.setUserinfoCon(userInfoDomain.getConPerson());
		//联系电话
		umUserDomainBean.setUserinfoConPhone(userInfoDomain.getConPhone());
		//联系地址
		umUserDomainBean.setUserinfoCert2Url(userInfoDomain.getConAddress());
		//渠道信息
		String channelFlag = "";
		// Without channelInfo no level can match, so the call ends with the channel error below.
		ChannelInfoDomain channelInfoDomain = userInfoDomain.getChannelInfo();
		if(null != channelInfoDomain){
			Map<String,Object> map = new HashMap<>();
			Map<String,Object> sendMap = new HashMap<>();
			//渠道经理
			umUserinfoQuaDomain = new UmUserinfoQuaDomain();
			// The area manager entry stores the code in vaule1 and the name in vaule. A code
			// without a name gets the name of the employee with that shortcode.
			umUserinfoQuaDomain.setUserinfoQuaKey("areaMemCode");
			umUserinfoQuaDomain.setUserinfoQuaVaule1(channelInfoDomain.getAreaMemCode());
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getAreaMemName());
			if(StringUtils.isNotBlank(channelInfoDomain.getAreaMemCode()) && StringUtils.isBlank(channelInfoDomain.getAreaMemName())){
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getAreaMemCode());
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());

				}
			}

			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
			//商务经理
			umUserinfoQuaDomain = new UmUserinfoQuaDomain();
			// The business manager entry is built the same way, with its own employee lookup.
			umUserinfoQuaDomain.setUserinfoQuaKey("busiMemCode");
			umUserinfoQuaDomain.setUserinfoQuaVaule1(channelInfoDomain.getBusiMemCode());
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getBusiMemName());
			if(StringUtils.isNotBlank(channelInfoDomain.getBusiMemCode()) && StringUtils.isBlank(channelInfoDomain.getBusiMemName())){
				map = new HashMap<>();
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getBusiMemCode());
				sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());
				}
			}
			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
			//组织公司信息
			map = new HashMap<>();
			map.put("tenantCode","568457092274532359");
			map.put("companyOcode",channelInfoDomain.getOrgCode());
			sendMap = new HashMap<>();
			sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
			String companyCode = null;
			// A company found by org code sets flag "1", stores the company name as departName and
			// the company code as userinfoInv.
			QueryResult<OrgCompany> OrgCompanyQueryResult = getQueryResutl("org.company.queryCompanyPage",sendMap,OrgCompany.class);
			if (!EmptyUtil.isEmpty(OrgCompanyQueryResult) && ListUtil.isNotEmpty(OrgCompanyQueryResult.getList())) {
				umUserDomainBean.setDepartName(OrgCompanyQueryResult.getList().get(0).getCompanyName());
				companyCode = OrgCompanyQueryResult.getList().get(0).getCompanyCode();
				channelFlag = "1";
			}

			// departCode is the outside org code, even when no company matched.
			umUserDomainBean.setDepartCode(channelInfoDomain.getOrgCode());
			umUserDomainBean.setUserinfoInv(companyCode);
			Map<String,Object> deptMap = new HashMap<>();
			deptMap.put("tenantCode","568457092274532359");
			// The depart query takes the three codes joined with commas: channel C1, province P1
			// and area A1 give "C1,P1,A1". Sorts "1,2,3" are ordered by USERINFO_SORT, so channel
			// rows come first.
			deptMap.put("departShortcode",channelInfoDomain.getChannelCode() + "," + channelInfoDomain.getProvCode() + "," + channelInfoDomain.getAreaCode());
			deptMap.put("companyCode",companyCode);
			deptMap.put("userinfoSort","1,2,3");
			deptMap.put("order",true);
			deptMap.put("orderStr","USERINFO_SORT");
			sendMap = new HashMap<>();
			sendMap.put("map",JsonUtil.buildNormalBinder().toJson(deptMap));
			QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage",sendMap,OrgDepart.class);
			String channelPcode = "";
			String areaPcode = "";
			// 按层级依次匹配渠道(1)、大区(2)、省(3)
			if(!EmptyUtil.isEmpty(orgDepartQueryResult) && ListUtil.isNotEmpty(orgDepartQueryResult.getList())){
				// Each level only matches under the previous one. A sort 2 depart needs the
				// channel depart as parent, a sort 3 depart needs the area depart as parent, and
				// the flag moves to 2, 3 and 4 with them.
				for(OrgDepart orgDepart:orgDepartQueryResult.getList()){
					if(StringUtils.equals(orgDepart.getUserinfoSort(),"1")){
						channelPcode = orgDepart.getDepartCode();
						umUserDomainBean.setUserinfoChannelname(orgDepart.getDepartName());
						// A matched channel depart must also resolve to a channel record;
						// otherwise "渠道信息错误" ends the call at once.
						DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(channelInfoDomain.getOrgCode(),channelInfoDomain.getChannelCode());
						if(disChannelReDomain == null){
							return "渠道信息错误";
						}
						// userinfoOpcode2 holds the channel record's code, userinfoOpcode1 the
						// area depart and userinfoOpcode the province depart.
						umUserDomainBean.setUserinfoOpcode2(disChannelReDomain.getChannelCode());
						channelFlag = "2";
					}else if(StringUtils.equals(orgDepart.getUserinfoSort(),"2") && StringUtils.isNotBlank(channelPcode) && StringUtils.equals(orgDepart.getDepartPcode(),channelPcode)){
						areaPcode = orgDepart.getDepartCode();
						umUserDomainBean.setAreaName(orgDepart.getDepartName());
						umUserDomainBean.setUserinfoOpcode1(orgDepart.getDepartCode());
						channelFlag = "3";
					}else if(StringUtils.equals(orgDepart.getUserinfoSort(),"3") && StringUtils.isNotBlank(areaPcode) && StringUtils.equals(orgDepart.getDepartPcode(),areaPcode)){
						umUserDomainBean.setProvinceName(orgDepart.getDepartName());
						umUserDomainBean.setUserinfoOpcode(orgDepart.getDepartCode());
						channelFlag = "4";
					}
				}
			}
			umUserDomainBean.setProvinceCode(channelInfoDomain.getProvCode());
			umUserDomainBean.setAreaCode(channelInfoDomain.getAreaCode());

			umUserDomainBean.setUserinfoChannelcode(channelInfoDomain.getChannelCode());
			// The phone field gets the user name. Task lookups in appUserInfo and makeTaskAdd read
			// the user name back from this field.
			umUserDomainBean.setUserinfoPhone(umUserDomainBean.getUserName());

			String subChanCode = channelInfoDomain.getSubChanCode();
			// A sub-channel code is stored, and its name is looked up in the dictionary entries of
			// type OrgDepart.
			if(StringUtils.isNotBlank(subChanCode)){
				umUserDomainBean.setUserinfoDischannelcode(subChanCode);
				map = new HashMap<>();
				map.put("tenantCode","568457092274532359");
				map.put("dictionaryBvalue",subChanCode);
				map.put("dictionaryType","OrgDepart");
				sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<DisDictionary> dictionaryQueryResult = getQueryResutl("dis.dictionary.queryDictionaryPage",sendMap,DisDictionary.class);
				if (!EmptyUtil.isEmpty(dictionaryQueryResult) && ListUtil.isNotEmpty(dictionaryQueryResult.getList())) {
					umUserDomainBean.setUserinfoDischannelname(dictionaryQueryResult.getList().get(0).getDictionaryDisgoods());
				}
			}

		}
		// Only flag "4" passes. For org O1, channel C1, area A1 and province P1 with no province
		// match, the result is "渠道大区省数据错误,请检查：O1-C1-A1-P1-3".
		if(!StringUtils.equals("4",channelFlag)){
			if(null == channelInfoDomain){
				return "渠道大区省数据错误,请检查：" + channelFlag;
			}
			return "渠道大区省数据错误,请检查：" + channelInfoDomain.getOrgCode() + "-" + channelInfoDomain.getChannelCode() + "-" + channelInfoDomain.getAreaCode() + "-" + channelInfoDomain.getProvCode() + "-" + channelFlag;
		}
		// Qualifications and quality "dealer" are set only after all checks pass.
		umUserDomainBean.setUmUserinfoQuaDomainList(domainList);
		umUserDomainBean.setUserinfoQuality("dealer");
		umUserDomainBean.setTenantCode("568457092274532359");

		return null;
	}

	/**
	 * Builds the same appType and manager qualification entries as makeUserInfo into the given
	 * list, and looks up missing manager names by employee shortcode.
	 */
	private void setUserinfoQuaList(UserInfoDomain userInfoDomain,List<UmUserinfoQuaDomain> domainList){
		UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
		umUserinfoQuaDomain.setUserinfoQuaKey("appType");
		if(null!=userInfoDomain.getAppType()) umUserinfoQuaDomain.setUserinfoQuaVaule(String.valueOf(userInfoDomain.getAppType()));
		umUserinfoQuaDomain.setTenantCode("568457092274532359");
		umUserinfoQuaDomain.setQualityCode("dealer");
		domainList.add(umUserinfoQuaDomain);
		ChannelInfoDomain channelInfoDomain = userInfoDomain.getChannelInfo();
		if(null != channelInfoDomain){
			Map<String,Object> map = new HashMap<>();
			Map<String,Object> sendMap = new HashMap<>();
			//渠道经理
			umUserinfoQuaDomain = new UmUserinfoQuaDomain();
			umUserinfoQuaDomain.setUserinfoQuaKey("areaMemCode");
			String areaMemCode = channelInfoDomain.getAreaMemCode();
			if(StringUtils.isNotBlank(areaMemCode)){
				umUserinfoQuaDomain.setUserinfoQuaVaule1(areaMemCode);
			}
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getAreaMemName());
			if(StringUtils.isNotBlank(areaMemCode) && StringUtils.isBlank(channelInfoDomain.getAreaMemName())){
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getAreaMemCode());
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());
				}
			}
			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
			//商务经理
			String busiMemCode = channelInfoDomain.getBusiMemCode();
			if(StringUtils.isNotBlank(busiMemCode)){
				umUserinfoQuaDomain = new UmUserinfoQuaDomain();
				umUserinfoQuaDomain.setUserinfoQuaKey("busiMemCode");
				umUserinfoQuaDomain.setUserinfoQuaVaule1(busiMemCode);
			}
			umUserinfoQuaDomain.setUserinfoQuaVaule(channelInfoDomain.getBusiMemName());
			if(StringUtils.isNotBlank(busiMemCode) && StringUtils.isBlank(channelInfoDomain.getBusiMemName())){
				map = new HashMap<>();
				map.put("tenantCode","568457092274532359");
				map.put("employeeShortcode",channelInfoDomain.getBusiMemCode());
				sendMap = new HashMap<>();
				sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
				QueryResult<OrgEmployee> orgEmployeeQueryResult = getQueryResutl("org.employee.queryEmployeePage",sendMap,OrgEmployee.class);
				if (!EmptyUtil.isEmpty(orgEmployeeQueryResult) && ListUtil.isNotEmpty(orgEmployeeQueryResult.getList())) {
					umUserinfoQuaDomain.setUserinfoQuaVaule(orgEmployeeQueryResult.getList().get(0).getEmployeeName());
				}
			}
			umUserinfoQuaDomain.setTenantCode("568457092274532359");
			umUserinfoQuaDomain.setQualityCode("dealer");
			domainList.add(umUserinfoQuaDomain);
		}
	}
	//任务信息
	private String assTaskInfo(TaskInfoDomain taskInfoDomain,UserInfoDomain userInfoDomain, UmUserDomainBean umUserDomainBean) throws Exception {
		// Any null argument returns null without touching the bean.
		if(null == taskInfoDomain || null == userInfoDomain || null == umUserDomainBean){
			logger.error(SYS_CODE + ".assTaskInfo.param.null", "param is null");
			return null;
		}
		// channelInfo is dereferenced below, so it must be present.
		ChannelInfoDomain channelInfo = userInfoDomain.getChannelInfo();
		RebMemjobDomain rebMemjobDomain = new RebMemjobDomain();
		// The task is type "2" with datetype "1", and is named by the year plus "年度".
		rebMemjobDomain.setMemjobType("2");
		rebMemjobDomain.setMemjobDatetype("1");
		rebMemjobDomain.setMemberName(userInfoDomain.getComName());
		rebMemjobDomain.setMemjobName(taskInfoDomain.getYear()+"年度");
		rebMemjobDomain.setTenantCode("568457092274532359");
		// The fchannel fields carry channel code, org code, province code and area code, in that
		// order.
		rebMemjobDomain.setFchannelCode(channelInfo.getChannelCode());
		rebMemjobDomain.setFchannelName(channelInfo.getOrgCode());
		rebMemjobDomain.setFchannelClassifyCode(channelInfo.getProvCode());
		rebMemjobDomain.setFchannelClassifyName(channelInfo.getAreaCode());
		// userCode is the user name. appUserInfo type 4 later finds the task by the user's phone
		// field, which makeUserInfo sets to the same name.
		rebMemjobDomain.setUserCode(umUserDomainBean.getUserName());
		rebMemjobDomain.setMemberCode(umUserDomainBean.getUserinfoCode());
		rebMemjobDomain.setMemjobDatatype(String.valueOf(taskInfoDomain.getYear()));
		//调接口查询公司名称
		Map<String,Object> mapOrgInfo = new HashMap<>();
		mapOrgInfo.put("tenantCode","568457092274532359");
		// All companies of the tenant are fetched. The one whose companyOcode equals the org code
		// gives the task's userName; if none matches, it stays null.
		List<OrgCompany> orgCompanies = queryOrgCompanyInfo(mapOrgInfo).getList();
		String userNameSql = orgCompanies.stream().filter(orgCompany -> orgCompany.getCompanyOcode().equals(channelInfo.getOrgCode())).findFirst().map(OrgCompany::getCompanyName).orElse(null);
		rebMemjobDomain.setUserName(userNameSql);
		//调接口查询渠道名称
		Map<String,Object> map = new HashMap<>();
		map.put("departPcode","-1");
		map.put("userinfoSort","1");
		// Top-level channel departs (departPcode "-1", sort "1") are fetched without a tenant key.
		// The one whose shortcode equals the channel code names the task's channel.
		List<OrgDepart> list = queryOrgDepartInfo(map).getList();
		String value = list.stream().filter(orgDepart -> orgDepart.getDepartShortcode().equals(channelInfo.getChannelCode()))
				.findFirst()
				.map(OrgDepart::getDepartName)
				.orElse(null);
		rebMemjobDomain.setChannelName(value);
		//调接口查询渠道编码
		DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(channelInfo.getOrgCode(),channelInfo.getChannelCode());
		if(disChannelReDomain == null){
			logger.error(SYS_CODE + ".assTaskInfo.queryChannelInfoByOrgDepart.null", channelInfo.getOrgCode()+"-"+channelInfo.getChannelCode());
			return null;
		}
		rebMemjobDomain.setChannelCode(disChannelReDomain.getChannelCode());
		// makeJobList adds the 17 detail rows before the task is put on the bean.
		makeJobList(userInfoDomain, rebMemjobDomain);
		umUserDomainBean.setRebMemjobDomain(rebMemjobDomain);
		// Callers ignore this return value; they check the bean's task instead.
		return "success";
	}

    // ---- from YankonOaServiceImpl.6.java ----

    @Override
    public HtmlJsonReBean appReceAddress(String param) throws Exception {
        logger.info(SYS_CODE + ".appReceAddress.param", param);
        if(StringUtils.isBlank(param)){
            logger.error("参数为空");
            return  ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        // Parsed with the non-default binder; org, channel and customer code pick the user.
        ReceAddressDomain toObj = JsonUtil.buildNonDefaultBinder().getJsonToObject(param, ReceAddressDomain.class);
        if(null == toObj){
            logger.error(SYS_CODE + ".appReceAddress.toObj.null", "toObj null");
            return  ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        //查询用户信息
        QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = getUserInfo(toObj.getOrgCode(),toObj.getChannelCode(),toObj.getCustCode());
        if(null == userinfoDomainQueryResult || ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
            logger.error(SYS_CODE + ".appReceAddress.getUserInfo", "getUserInfo is null");
            return  ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询用户信息为空", toObj.getCustCode());
        }
        UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
        //调用服务保存收货地址
        List<ReceInfoDomain> receInfoDomainList = toObj.getReceInfo();
        // Each entry is saved as a separate non-default address. An empty or absent list saves
        // nothing and still succeeds.
        if (receInfoDomainList != null && receInfoDomainList.size() > 0) {
            for (ReceInfoDomain receInfoDomain : receInfoDomainList) {
                saveAddress(umUserinfoDomain.getUserinfoCode(), umUserinfoDomain.getUserinfoCompname(),receInfoDomain.getReceAddress(), receInfoDomain.getConPerson(),receInfoDomain.getRecePhone(), false);

            }
        }
        // The response holds the user's outside code and company address.
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("user",umUserinfoDomain.getUserinfoOcode());
        returnMap.put("address",umUserinfoDomain.getCompanyAddress());
        return ChargeUtils.makeSuccessHtmlJson(ConvertUtil.valueOf(returnMap));
    }


    /**
     * 查询用户信息
     * @param userinfoOcode
     * @return
     */
    public QueryResult<UmUserinfoDomain> getUserInfo(String orgCode,String channelCode,String userinfoOcode){
        // Only the customer code is required; org and channel go into the query as given.
        if (StringUtils.isBlank(userinfoOcode)) {
            logger.error(SYS_CODE + ".getUserInfo.param", userinfoOcode);
            return null;
        }
        Map<String,Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoOcode",userinfoOcode);
        userQueryMap.put("departCode",orgCode);
        userQueryMap.put("userinfoChannelcode", channelCode);
        userQueryMap.put("tenantCode","568457092274532359");
        Map<String, Object> userMap = new HashMap<>();
        // The filter is serialized with the non-null binder before the query.
        userMap.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage",userMap,UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".getUserInfo.queryMap",JsonUtil.buildNormalBinder().toJson(userQueryMap));
        // null for no match lets every caller test a single value.
        if(EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList())){
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        return userReuslt;
    }


    /**
     * Saves one address with attribute "2". dFlag true marks it default ("1"), false not ("0").
     * The route result is only logged.
     */
    public void saveAddress(String userCode, String userName, String addressDetail, String addressMember, String addressPhone, boolean dFlag) {
        UmAddressDomain addressDomain = new UmAddressDomain();
        addressDomain.setUserCode(userCode);
        addressDomain.setUserName(userName);
        addressDomain.setTenantCode("568457092274532359");
        addressDomain.setAddressDetail(addressDetail);
        addressDomain.setAddressMember(addressMember);
        addressDomain.setAddressPhone(addressPhone);
        addressDomain.setAddressAttribute("2");
        addressDomain.setAddressDefault(dFlag ? "1" : "0");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("umAddressDomain", JsonUtil.buildNonNullBinder().toJson(addressDomain));
        logger.info(SYS_CODE + ".saveAddress.param:" + JsonUtil.buildNormalBinder().toJson(addressDomain));
        String resData = internalInvoke("um.address.saveAddress", userMap);
        logger.info(SYS_CODE + ".saveAddress.result:", JsonUtil.buildNormalBinder().toJson(resData));
    }

    /**
     * Builds the same address as saveAddress without sending it, so batchSaveAddress can send many
     * at once.
     */
    public UmAddressDomain encapsulateAddress(String userCode, String userinfoCompname, String addressDetail, String addressMember, String addressPhone, boolean dFlag) {
        UmAddressDomain addressDomain = new UmAddressDomain();
        addressDomain.setUserCode(userCode);
        addressDomain.setUserName(userinfoCompname);
        addressDomain.setTenantCode("568457092274532359");
        addressDomain.setAddressDetail(addressDetail);
        addressDomain.setAddressMember(addressMember);
        addressDomain.setAddressPhone(addressPhone);
        addressDomain.setAddressAttribute("2");
        addressDomain.setAddressDefault(dFlag ? "1" : "0");
        return addressDomain;
    }


    /**
     * 推送促销信息到三方
     *
     * @param promotionDomain
     * @return
     */
    @Override
    public HtmlJsonReBean appPromotion(PmPromotionDomain promotionDomain,Map<String, Object> map) throws Exception {
        logger.info(SYS_CODE + ".appPromotion.param", JsonUtil.buildNormalBinder().toJson(promotionDomain));
        // A promotion code is required, because assembling re-reads the promotion by it.
        if (null == promotionDomain || StringUtils.isBlank(promotionDomain.getPromotionCode())) {
            logger.error(SYS_CODE + ".appPromotion.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        AppPromotionRequest appPromotionRequest = new AppPromotionRequest();
        // A blank return means assembling failed, and nothing is sent.
        String assStr = assAppPromotionRequest(appPromotionRequest, promotionDomain,map);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE + ".appPromotion.assAppPromotionRequest.null:", "请求参数组装失败");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "请求参数组装失败", null);
        }
        // The request is posted through HttpFormfacade; a null or unsuccessful response becomes
        // "三方返回失败".
        AppPromotionResponse execute = httpFormfacade.execute(appPromotionRequest);
        logger.info(SYS_CODE + ".appPromotion.execute:", "" + JsonUtil.buildNormalBinder().toJson(execute));
        if (null == execute || !execute.isSuccess()) {
            logger.error(SYS_CODE + ".appPromotion.execute.", "三方返回失败" + JsonUtil.buildNormalBinder().toJson(execute));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "三方返回失败", null);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * 封装AppPromotionRequest
     *
     * @param appPromotionRequest
     * @param pmPromotionDomain
     */
    private String assAppPromotionRequest(AppPromotionRequest appPromotionRequest, PmPromotionDomain pmPromotionDomain,Map<String, Object> map) {
        logger.info(SYS_CODE + ".appPromotion.assAppPromotionRequest.param", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
        if (null == appPromotionRequest || null == pmPromotionDomain) {
            logger.error(SYS_CODE + ".appPromotion.assAppPromotionRequest.param.null", "param is null");
            return null;
        }
        // The stored promotion supplies conditions and targets. Request names, dates and goods
        // come from the passed domain.
        PmPromotionReDomain pmPromotion = getPmPromotionByCode(pmPromotionDomain.getPromotionCode());
        if (null == pmPromotion) {
            logger.error(SYS_CODE + ".appPromotion.assAppPromotionRequest.pmPromotion.null", "pmPromotion is null");
            return null;
        }
        appPromotionRequest.setRequestName(pmPromotionDomain.getPromotionName());
        appPromotionRequest.setOperationCode("appPromotion");
        appPromotionRequest.setWorkCode(pmPromotionDomain.getUserCode());
        // pbCode "0022" sends the coupon batch code as the promotion code. pbCode must be
        // non-null.
        if (pmPromotionDomain.getPbCode().equals("0022")){
            appPromotionRequest.setPromotionCode(pmPromotionDomain.getCouponBatchCode());
        }else {
            appPromotionRequest.setPromotionCode(pmPromotionDomain.getPromotionCode());
        }

        appPromotionRequest.setPromotionName(pmPromotionDomain.getPromotionName());
        // Start and end times are formatted as yyyy-MM-dd HH:mm:ss.
        appPromotionRequest.setStartTime(DateUtil.getDateString(pmPromotionDomain.getPromotionBegintime(), "yyyy-MM-dd HH:mm:ss"));
        appPromotionRequest.setEndTime(DateUtil.getDateString(pmPromotionDomain.getPromotionEndtime(), "yyyy-MM-dd HH:mm:ss"));
        // orgCode takes the domain's userName and channelCode takes its promotionAucode, as the
        // fields stand.
        appPromotionRequest.setOrgCode(pmPromotionDomain.getUserName());
        appPromotionRequest.setChannelCode(pmPromotionDomain.getPromotionAucode());
        String discountStr = "";
        //---------------------------goodsInfo---------------------------
        List<AppPromotionRequest.GoodsInfo> goodsInfoList = new ArrayList<AppPromotionRequest.GoodsInfo>();
        // For other pbCodes, each range row yields up to three goods rows, one each for types 11,
        // 12 and 13, subject to getGoodsInfo's filters.
        if(!pmPromotionDomain.getPbCode().equals("0022")){
            for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()) {
                getGoodsInfo(pmPromotionRangelistDomain, 11, goodsInfoList, pmPromotionRangelistDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                getGoodsInfo(pmPromotionRangelistDomain, 12, goodsInfoList, pmPromotionRangelistDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                getGoodsInfo(pmPromotionRangelistDomain, 13, goodsInfoList, pmPromotionRangelistDomain.getPartRebate(),pmPromotionDomain.getPbCode());
            }
        }else {
            // For "0022" the thread waits five seconds before the batch query; an interrupt is
            // swallowed.
            try {
                Thread.sleep(5000);
            }catch (Exception e){
            }
            Map<String, Object> queryPmMap = new HashMap<>();
            queryPmMap.put("tenantCode","568457092274532359");
            queryPmMap.put("couponBatchCode",pmPromotionDomain.getCouponBatchCode());
            queryPmMap.put("list",pmPromotionDomain.getCouponBatchCode());
            Map<String, Object> sendPmMap = new HashMap<>();
            sendPmMap.put("map",JsonUtil.buildNormalBinder().toJson(queryPmMap));
            // All promotions of the coupon batch are queried, and each one's range rows yield
            // goods rows using that promotion's partRebate.
            QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage",sendPmMap,PmPromotionReDomain.class);
            logger.info(SYS_CODE + ".appPromotion.assAppPromotionRequest.pmPromotionDomainQueryResult", JsonUtil.buildNormalBinder().toJson(pmPromotionDomainQueryResult));
            if(!EmptyUtil.isEmpty(pmPromotionDomainQueryResult) && ListUtil.isNotEmpty(pmPromotionDomainQueryResult.getList())){
                for (PmPromotionReDomain pmPromotionReDomain : pmPromotionDomainQueryResult.getList()) {
                    if(ListUtil.isNotEmpty(pmPromotionReDomain.getPmPromotionRangeList())){
                        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionReDomain.getPmPromotionRangeList()) {
                            getGoodsInfo(pmPromotionRangelistDomain, 11, goodsInfoList, pmPromotionReDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                            getGoodsInfo(pmPromotionRangelistDomain, 12, goodsInfoList, pmPromotionReDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                            getGoodsInfo(pmPromotionRangelistDomain, 13, goodsInfoList, pmPromotionReDomain.getPartRebate(),pmPromotionDomain.getPbCode());
                        }
                    }
                }
            }
        }


        // Discount names are joined with semicolons; "A" and "B" give "A;B;".
        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionDiscountList())) {
            //--------------------------promotionRule--------------------------
            for (PmPromotionDiscountDomain pmPromotionDiscountDomain : pmPromotionDomain.getPmPromotionDiscountList()) {
                discountStr += pmPromotionDiscountDomain.getDiscName() + ";";
            }
            // The first range row's pprlOpurl decides which types get gift rows; the range list
            // must be non-empty here.
            String pprlOpurl = pmPromotionDomain.getPmPromotionRangeList().get(0).getPprlOpurl();

            // For pbCode "0001" the gift list of the first discount becomes gift rows, with rebate
            // off.
            if (pmPromotionDomain.getPbCode().equals("0001")) {
                if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList())) {
                    for (PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain : pmPromotionDomain.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList()) {
                        getMzGoodsInfo(pmPromotionDiscountlistDomain, 11, goodsInfoList, 0,pprlOpurl);
                        getMzGoodsInfo(pmPromotionDiscountlistDomain, 12, goodsInfoList, 0,pprlOpurl);
                        getMzGoodsInfo(pmPromotionDiscountlistDomain, 13, goodsInfoList, 0,pprlOpurl);
                    }
                }
            }
        }
        // A first condition with condLimit 1 appends "  上不封顶" to the rule text.
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList()) &&
                null != pmPromotion.getPmPromotionConditionList().get(0).getCondLimit() &&
                1 == pmPromotion.getPmPromotionConditionList().get(0).getCondLimit()
        ) {
            discountStr += "  上不封顶";
        }
        String partakeUser = "";
        // Target names with text are joined by commas. "A,B," is trimmed to "A,B", and no names
        // give "全部用户".
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())){
            for (PmPromotionTargetlistDomain pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                if(StringUtils.isNotBlank(pmPromotionTargetlist.getPptlName())){
                    partakeUser += pmPromotionTargetlist.getPptlName() + ",";
                }
            }
        }
        appPromotionRequest.setPartakeUser(StringUtils.isBlank(partakeUser)?"全部用户":partakeUser.substring(0,partakeUser.length() - 1));
        appPromotionRequest.setPromotionRule(discountStr);
        appPromotionRequest.setGoodsInfo(goodsInfoList);
        // The goods list is set last, after both range rows and gift rows are in it.
        return "success";
    }

    /**
     * 满赠赠品
     * @param pmPromotionDiscountlistDomain
     * @param type
     * @param goodsInfoList
     * @param partRebate
     * @param pprlOpurl
     */
    private void getMzGoodsInfo(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain,
                                Integer type, List<AppPromotionRequest.GoodsInfo> goodsInfoList,
                                Integer partRebate,String pprlOpurl) {
        // The type must appear as text in pprlOpurl; "11,13" enables 11 and 13 but not 12.
        if(StringUtils.isBlank(pprlOpurl) || !pprlOpurl.contains(type +"")){
            return;
        }
        // discountAmount2, 3 and 4 are the prices for types 11, 12 and 13.
        BigDecimal pricesetAllprice = ConvertUtil.getDecimal(pmPromotionDiscountlistDomain.getDiscountAmount2());
        BigDecimal pricesetAllprice2 = ConvertUtil.getDecimal(pmPromotionDiscountlistDomain.getDiscountAmount3());
        BigDecimal pricesetAllprice3 = ConvertUtil.getDecimal(pmPromotionDiscountlistDomain.getDiscountAmount4());
        // A type whose price is zero or less adds no row.
        if ((type == 11 && pricesetAllprice.compareTo(BigDecimal.ZERO) <= 0)
                || (type == 12 && pricesetAllprice2.compareTo(BigDecimal.ZERO) <= 0)
                || (type == 13 && pricesetAllprice3.compareTo(BigDecimal.ZERO) <= 0)) {
            //该类型无正价格时不添加
            return;
        }
        AppPromotionRequest.GoodsInfo goodsInfo = new AppPromotionRequest.GoodsInfo();
        // Gift rows are always marked "是" and carry only code, name, type, price and rebate flag.
        goodsInfo.setIfGift("是");
        goodsInfo.setGoodsCode(pmPromotionDiscountlistDomain.getSkuNo());
        goodsInfo.setGoodsName(pmPromotionDiscountlistDomain.getPpdlOpname());
        goodsInfo.setCustType(type);
        if (type == 11) {
            goodsInfo.setOrgPrice(pricesetAllprice);
        } else if (type == 12) {
            goodsInfo.setOrgPrice(pricesetAllprice2);
        } else if (type == 13) {
            goodsInfo.setOrgPrice(pricesetAllprice3);
        }
        // Only partRebate 1 gives "参与"; null or any other value gives "不参与".
        goodsInfo.setIfRebate(EmptyUtil.isEmpty(partRebate) || 1 != partRebate ? "不参与" : "参与");
        goodsInfoList.add(goodsInfo);
    }

    // ---- from YankonOaServiceImpl.7.java ----

    //单品营销参数
    private void getGoodsInfo( PmPromotionRangelistDomain pmPromotionRangelistDomain, Integer type, List<AppPromotionRequest.GoodsInfo> goodsInfoList, Integer partRebate,String pbcode) {
        // No pprlOpurl means no type is enabled for this range row.
        if (StringUtils.isBlank(pmPromotionRangelistDomain.getPprlOpurl())) {
            return;
        }
        // A type is enabled when its number appears as text in pprlOpurl, e.g. "12" in "11,12".
        if (!pmPromotionRangelistDomain.getPprlOpurl().contains(type + "")) {
            return;
        }
        // Prices per type: 11 uses pricesetAllprice, 12 uses pprlOpurl2, 13 uses pprlOpurl3.
        BigDecimal pricesetAllprice = ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPricesetAllprice());
        BigDecimal pricesetAllprice2=ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPprlOpurl2());
        BigDecimal pricesetAllprice3 = ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPprlOpurl3());
        // Zero or negative prices skip the type, so the divisions below never divide by zero.
        if (type == 11 && pricesetAllprice.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        if (type == 12 && pricesetAllprice2.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        if (type == 13 && pricesetAllprice3.compareTo(BigDecimal.ZERO) <= 0) {
            return;
        }
        // The gift flag defaults to "否", and the goods code falls back to rangeCode when skuNo is
        // blank.
        AppPromotionRequest.GoodsInfo goodsInfo = new AppPromotionRequest.GoodsInfo();
        //是否赠品
        goodsInfo.setIfGift(StringUtils.isBlank(pmPromotionRangelistDomain.getPprlOpcode3()) ? "否" : pmPromotionRangelistDomain.getPprlOpcode3());
        //商品编码
        goodsInfo.setGoodsCode(StringUtils.isNotBlank(pmPromotionRangelistDomain.getSkuNo()) ? pmPromotionRangelistDomain.getSkuNo() : pmPromotionRangelistDomain.getRangeCode());
        //商品名称
        goodsInfo.setGoodsName(pmPromotionRangelistDomain.getPprlOpname());
        //单位
        goodsInfo.setGoodsUnit(pmPromotionRangelistDomain.getPartsnameNumunit());
        //每次赠送/每单限购
        goodsInfo.setAppNumber(pmPromotionRangelistDomain.getCouponOnceNums());
        //促销价格
        BigDecimal pricesetNprice1 = ConvertUtil.getDecimal(pmPromotionRangelistDomain.getPricesetNprice1());
        //1-去医院，2-去药店 3 到家 -11 去医院 -12 去药店 -13 到家
        goodsInfo.setCustType(type);
        // Discount is (original - promotion) / original, rounded half up to two places: original
        // 100 and promotion 80 give 0.20. For pbCode "0001" promotion price and discount are
        // cleared afterwards; otherwise the promotion price is set. pbcode must be non-null for
        // equals.
        if (type == 11) {
            //原价：通-医院单价
            goodsInfo.setOrgPrice(pricesetAllprice);
            //医院折扣
            goodsInfo.setDiscount(pricesetAllprice.compareTo(BigDecimal.ZERO) == 0 ? pricesetAllprice : pricesetAllprice.subtract(pricesetNprice1).divide(pricesetAllprice, 2, BigDecimal.ROUND_HALF_UP));
        } else if (type == 12) {
            //原价：通-单体药店单价
            goodsInfo.setOrgPrice(pricesetAllprice2);
            //药店折扣
            goodsInfo.setDiscount(pricesetAllprice2.compareTo(BigDecimal.ZERO) == 0 ? pricesetAllprice2 : pricesetAllprice2.subtract(pricesetNprice1).divide(pricesetAllprice2, 2, BigDecimal.ROUND_HALF_UP));
        } else if (type == 13) {
            //原价：通-到家单价3
            goodsInfo.setOrgPrice(pricesetAllprice3);
            //到家折扣
            goodsInfo.setDiscount(pricesetAllprice3.compareTo(BigDecimal.ZERO) == 0 ? pricesetAllprice3 : pricesetAllprice3.subtract(pricesetNprice1).divide(pricesetAllprice3, 2, BigDecimal.ROUND_HALF_UP));
        }
        //渠道未满减 不要促销单价
        if(pbcode.equals("0001")){
            //促销单价
            goodsInfo.setPromotionPrice(null);
            //折扣
            goodsInfo.setDiscount(null);
        }else {
            //促销单价
            goodsInfo.setPromotionPrice(pricesetNprice1);
        }
        //是否参与返佣
        goodsInfo.setIfRebate(EmptyUtil.isEmpty(partRebate) ? "不参与" : (1 == partRebate ? "参与" : "不参与"));
        // add过程单品
        goodsInfoList.add(goodsInfo);
    }
    /**
     * Applies an approval result to a promotion. Result "1" moves it to dataState 4 and "2" to 5,
     * both from old state 0. Any other result changes nothing and still returns success.
     */
    @Override
    public HtmlJsonReBean resPromotion(String data) throws Exception {
        logger.info(SYS_CODE+".resPromotion.param:" , data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE +".appPromotion.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        // Parsed with the non-default binder.
        ResPromotionResultDomain resPromotionResultDomain= JsonUtil.buildNonDefaultBinder().getJsonToObject(data,ResPromotionResultDomain.class);
        if (null==resPromotionResultDomain) {
            logger.error(	SYS_CODE + ".resPromotion==1", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);

        }
        // A non-empty list from ChargeUtils.isObjectFieldEmpty with names remark and processCode
        // is returned as the error detail.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(resPromotionResultDomain, Arrays.asList("remark","processCode"));
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".resPromotion==2", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }

        // The code is tried first as a promotion code, then as a coupon batch code, taking the
        // first promotion of that batch.
        PmPromotionReDomain pmPromotion= getPmPromotionByCode(resPromotionResultDomain.getPromotionCode());
        if(null==pmPromotion){
            Map<String, Object> queryPmMap= new HashMap<>();
            queryPmMap.put("tenantCode", "568457092274532359");
            queryPmMap.put("couponBatchCode", resPromotionResultDomain.getPromotionCode());
            Map<String, Object> sendPmMap = new HashMap<>();
            sendPmMap.put("map", JsonUtil.buildNormalBinder().toJson(queryPmMap));
            QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage", sendPmMap,PmPromotionReDomain.class);
            if (EmptyUtil.isEmpty(pmPromotionDomainQueryResult) || ListUtil.isEmpty(pmPromotionDomainQueryResult.getList())) {
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "营销活动不存在", resPromotionResultDomain.getPromotionCode());
            }
             pmPromotion=pmPromotionDomainQueryResult.getList().get(0);
        }
        logger.info(SYS_CODE +".resPromotion.pmPromotion:" , JsonUtil.buildNormalBinder().toJson(pmPromotion));
        //pbCode为0022时，按批次编码查出的每条活动逐条处理
        if(!pmPromotion.getPbCode().equals("0022")){
            // Promotions other than "0022" update a single record synchronously.
            Date nowDate =new Date();
            // When DateUtils.compareDate of the end time and now is zero or more, the promotion
            // counts as ended and nothing is updated.
            if(DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)>=0){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
            }
            //1审批完成
            Map<String, Object> pmap = new HashMap<>();
            // Approval sends state 4 with the remark; the route result is not read.
            if ("1".equals(resPromotionResultDomain.getResult())) {
                pmap.put("promotionId", pmPromotion.getPromotionId());
                pmap.put("dataState", "4");
                pmap.put("oldDataState", "0");
                pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                //有记录修改审批信息并且审核状态为4
                getInternalRouter().inInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
            }else if("2".equals(resPromotionResultDomain.getResult())){
                pmap.put("promotionId", pmPromotion.getPromotionId());
                pmap.put("dataState", "5");
                pmap.put("oldDataState", "0");
                pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                getInternalRouter().inInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
            }

            logger.error("resPromotion==param:" + JsonUtil.buildNormalBinder().toJson(resPromotionResultDomain));
            return  ChargeUtils.makeSuccessHtmlJson("success");
        }else{
            // For "0022" every promotion of the batch is queried again.
            Map<String, Object> queryPmMap= new HashMap<>();
            queryPmMap.put("tenantCode", "568457092274532359");
            queryPmMap.put("couponBatchCode", resPromotionResultDomain.getPromotionCode());
            Map<String, Object> sendPmMap = new HashMap<>();
            sendPmMap.put("map", JsonUtil.buildNormalBinder().toJson(queryPmMap));
            QueryResult<PmPromotionReDomain> pmPromotionDomainQueryResult = getQueryResutl("pm.PmPromotion.queryPromotionPage", sendPmMap,PmPromotionReDomain.class);
            if (EmptyUtil.isEmpty(pmPromotionDomainQueryResult) || ListUtil.isEmpty(pmPromotionDomainQueryResult.getList())) {
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "营销活动不存在",  resPromotionResultDomain.getPromotionCode());
            }
            List<PmPromotionReDomain> pmPromotionReDomainList=pmPromotionDomainQueryResult.getList();
            for(PmPromotionReDomain pmPromotionReDomain:pmPromotionReDomainList){
                logger.info(SYS_CODE +".resPromotion.pmPromotion:" , JsonUtil.buildNormalBinder().toJson(pmPromotionReDomain));
                Date nowDate =new Date();
                // An ended promotion returns at once, after earlier promotions of the batch may
                // already have been sent.
                if(DateUtils.compareDate(pmPromotionReDomain.getPromotionEndtime(), nowDate)>=0){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动已结束");
                }
                //1审批完成
                Map<String, Object> pmap = new HashMap<>();
                if ("1".equals(resPromotionResultDomain.getResult())) {
                    // Promotions already in state 1 or 4 are skipped on approval, and those in
                    // state 5 on rejection, so a repeated callback sends nothing new for them.
                    if(null!=pmPromotionReDomain.getDataState()&& (pmPromotionReDomain.getDataState()==1||pmPromotionReDomain.getDataState()==4)){
                        logger.info(SYS_CODE +".resPromotion.continue:" , pmPromotionReDomain.getPromotionCode());
                        continue;
                    }
                    // Batch updates go through inAsyncInvoke, so success is returned without
                    // waiting for them.
                    pmap.put("promotionId", pmPromotionReDomain.getPromotionId());
                    pmap.put("dataState", "4");
                    pmap.put("oldDataState", "0");
                    pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                    //有记录修改审批信息并且审核状态为4
                    inAsyncInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
                }else if("2".equals(resPromotionResultDomain.getResult())){
                    if(null!=pmPromotionReDomain.getDataState()&& pmPromotionReDomain.getDataState()==5){
                        logger.info(SYS_CODE +".resPromotion.continue:" , pmPromotionReDomain.getPromotionCode());
                        continue;
                    }
                    pmap.put("promotionId", pmPromotionReDomain.getPromotionId());
                    pmap.put("dataState", "5");
                    pmap.put("oldDataState", "0");
                    pmap.put("promotionAuremark", resPromotionResultDomain.getRemark());
                    inAsyncInvoke("pm.channelsendBase.sendUpdatePromotionState",pmap);
                }

            }

            logger.error("resPromotion==param:" + JsonUtil.buildNormalBinder().toJson(resPromotionResultDomain));
            return  ChargeUtils.makeSuccessHtmlJson("success");



        }


    }

    /**
     * Returns the promotion parsed from the route's JSON, or null for a blank code or blank
     * response.
     */
    private PmPromotionReDomain getPmPromotionByCode(String promotionCode) {
        if(StringUtils.isBlank(promotionCode)){
            return null;
        }
        Map<String, Object> map= new HashMap<>();
        map.put("promotionCode",promotionCode);
        map.put("tenantCode","568457092274532359");
        String da =(String)getInternalRouter().inInvoke("pm.PmPromotion.getPromotionByCode",map);
        if(StringUtils.isBlank(da)){
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain= JsonUtil.buildNormalBinder().getJsonToObject(da,PmPromotionReDomain.class);
        return  pmPromotionReDomain;
    }
    /**
     * 合同审核
     *
     * @param ocContractDomain
     * @return
     */
    @Override
    public String appAuditContract(OcContractDomain ocContractDomain, Map<String,Object> map) throws Exception {
        // Returns "success" or "error" as text, not an HtmlJsonReBean.
        if (null == ocContractDomain) {
            logger.error(SYS_CODE +".appAuditContract.param.null:", "参数为空");
            return "error";
        }
        logger.info(SYS_CODE + ".appAuditContract.param", ocContractDomain.getContractBbillcode());
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        AppAuditContractRequest appAuditContractRequest = new AppAuditContractRequest();
        // Assembling returns null when the contract has no goods, the channel chain cannot be
        // resolved, or the request is null.
        String assStr = assAppAuditContractRequest(appAuditContractRequest, ocContractDomain,map);
        if (StringUtils.isBlank(assStr)) {
            logger.error(SYS_CODE +".appAuditContract.assAppAuditContractRequest.null:", "请求参数组装失败");
            return "error";
        }
        // Posted through HttpFormfacade; only a successful response gives "success".
        AppAuditContractResponse execute = httpFormfacade.execute(appAuditContractRequest);
        //如果响应成功
        if (null != execute && execute.isSuccess()) {
            return "success";
        }
        logger.error(SYS_CODE +".appAuditContract.execute.error:", "三方接口返回失败：" + JsonUtil.buildNormalBinder().toJson(execute));
        return "error";
    }

    /**
     * 合同审核申请对象组装
     *
     * @return
     */
    private String assAppAuditContractRequest(AppAuditContractRequest appAuditContractRequest, OcContractDomain ocContractDomain,Map<String,Object> map) {
        logger.info(SYS_CODE + ".appAuditContract.assAppAuditContractRequest.param:", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        // A contract without goods lines is rejected.
        if (null == appAuditContractRequest || null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getGoodsList())) {
            logger.error(SYS_CODE +".appAuditContract.assAppAuditContractRequest.param.null", "param is null");
            return null;
        }
        //头部固定写死
        appAuditContractRequest.setRequestName("订单评审申请");
        appAuditContractRequest.setOperationCode("appAuditContract");
        //申请人工号
        Map<String, Object> userMap = new HashMap<>();
        // The applicant's work code is the employee shortcode found by userCode; if no employee is
        // found it stays unset.
        userMap.put("userCode",ocContractDomain.getUserCode());
        userMap.put("tenantCode","568457092274532359");
        Map<String, Object> queryMap= new HashMap<>();
        queryMap.put("map",JsonUtil.buildNormalBinder().toJson(userMap));
        logger.info(SYS_CODE+".assAppAuditContractRequest.queryOrg.param:"+JsonUtil.buildNormalBinder().toJson(userMap));
        QueryResult<OrgEmployeeReDomain> orgEmployeeReDomainQueryResult=getQueryResutl("org.employee.queryEmployeePage", queryMap,OrgEmployeeReDomain.class);
        //获取工号
        if(!EmptyUtil.isEmpty(orgEmployeeReDomainQueryResult) && ListUtil.isNotEmpty(orgEmployeeReDomainQueryResult.getList())){
            logger.info(SYS_CODE+".assAppAuditContractRequest.getEmployeeShortcode.:"+orgEmployeeReDomainQueryResult.getList().get(0).getEmployeeShortcode());
            appAuditContractRequest.setWorkCode(orgEmployeeReDomainQueryResult.getList().get(0).getEmployeeShortcode());
        }
        //合同单号
        appAuditContractRequest.setContractCode(ocContractDomain.getContractBillcode());
        //客户名称
        appAuditContractRequest.setCustName(ocContractDomain.getMemberBname());
        //客户编码
        appAuditContractRequest.setCustCode(ocContractDomain.getCustrelCode());
        //合同类型 1:招投标订单；2:非招投标订单
        appAuditContractRequest.setContractType(2);
        // contractProperty "9" makes the type 1; otherwise it stays 2.
        if ("9".equals(ocContractDomain.getContractProperty())) {
            //如果是定向，则合同类型为招投标
            appAuditContractRequest.setContractType(1);
        }
        //预存比例
        BigDecimal bigDec = BigDecimal.ZERO;
        // The first PAYCONFIG settlement row gives a percent: "30" becomes 0.3, and a total of
        // 1000 gives a pre-amount of 300.0. Without such a row the ratio stays zero.
        if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain seet : ocContractDomain.getOcContractSettlList()) {
                if ("PAYCONFIG".equals(seet.getContractSettlBlance())) {
                    //比例
                    bigDec = new BigDecimal(seet.getContractSettlOpemo()).divide(new BigDecimal("100"));
                    break;
                }
            }
        }
        appAuditContractRequest.setPreAmount(ocContractDomain.getDataBmoney().multiply(bigDec));
        // Org and channel codes come from the contract's channel through getChannelMap; a miss
        // aborts assembling.
        Map<String, String> channelMap = getChannelMap(ocContractDomain.getChannelCode());
        if (null == channelMap) {
            logger.error(SYS_CODE +".appAuditContract.assAppAuditContractRequest.channelMap.null", ocContractDomain.getChannelCode());
            return null;
        }
        appAuditContractRequest.setOrgCode(channelMap.get("orgCode"));
        appAuditContractRequest.setChannelCode(channelMap.get("channelCode"));
        List<AppAuditContractRequest.GoodsInfo> goodsInfoList = new ArrayList<>();
        // Each contract goods line becomes one request row.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
            AppAuditContractRequest.GoodsInfo goodsInfo = new AppAuditContractRequest.GoodsInfo();
            //商品代码
            goodsInfo.setGoodsCode(ocContractGoodsDomain.getGoodsNo());
            //商品名称
            goodsInfo.setGoodsName(ocContractGoodsDomain.getGoodsRemark());
            // A blank remark is filled from the resource goods lookup.
            if(StringUtils.isBlank(goodsInfo.getGoodsName())){
                goodsInfo.setGoodsName(getGoodsRemark(ocContractGoodsDomain));
            }
            //商品性质
            goodsInfo.setGoodsType(ocContractGoodsDomain.getGoodsProperty5());
            //商品单价
            goodsInfo.setGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
            //商品单位
            goodsInfo.setGoodsUnit(ocContractGoodsDomain.getPartsnameNumunit());
            //商品数量
            goodsInfo.setGoodsNumber(ocContractGoodsDomain.getGoodsCamount());
            //商品总额
            goodsInfo.setEndAmount(ocContractGoodsDomain.getContractGoodsMoney());
            //交付时间
            String dateString = DateUtil.getDateString(new Date(),"yyyyMMdd");
            // Demand date: gtype "1" sends none, a set goods day is formatted as yyyyMMdd, and
            // otherwise today's date is used.
            if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                dateString=null;
            }else if(ocContractGoodsDomain.getGoodsDay()!=null){
                dateString = DateUtil.getDateString(ocContractGoodsDomain.getGoodsDay(),"yyyyMMdd");
            }
            goodsInfo.setDemandDate(dateString);
            //子商品类型
            goodsInfo.setProCategory(handleProCategory(ocContractGoodsDomain.getPricesetType()));
            goodsInfoList.add(goodsInfo);
        }
        appAuditContractRequest.setGoodsInfoList(goodsInfoList);

        return "success";
    }

    /**
     * Returns the remark of the first resource goods matching goods number, class and tenant, or
     * null when none matches.
     */
    private String getGoodsRemark(OcContractGoodsDomain goodsDomain){
        QueryResult<RsResourceGoodsReDomain> queryGoodsResult = checkGoods(goodsDomain.getGoodsNo(), goodsDomain.getGoodsClass(), goodsDomain.getTenantCode());
        if(null==queryGoodsResult|| queryGoodsResult.getList()==null){
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);
        return rsResourceGoodsReDomain.getGoodsRemark();
    }

    // ---- from YankonOaServiceImpl.8.java ----

    /**
     * 更据渠道查询渠道信息
     */
    private Map<String, String> getChannelMap(String channelCode) {
        // Walks channel, member user, depart and company in turn; any missing row or blank key
        // returns null. The result maps "channelCode" to the depart shortcode and "orgCode" to the
        // company's outside code.
        Map dataMap = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(1);
        Map<String, Object> paramsMap = new HashMap<>(3);

        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("channelCode", channelCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<DisChannel> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannel.class);
        if (EmptyUtil.isEmpty(disChannelReDomainQueryResult) || ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.DisChannel.null:", "channelCode = " + channelCode);
            return null;
        }
        // The channel's memberCode is the user whose depart is looked up next.
        String memberCode = disChannelReDomainQueryResult.getList().get(0).getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(SYS_CODE + ".getChannelOCode.DisChannel.memberCode is null");
            return null;
        }
        // The same maps are cleared and refilled for each step.
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("userinfoCode", memberCode);
        paramsMap.put("userinfoQuality", "depart");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<UmUserinfo> userinfoQueryResult = this.getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
        if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.userinfo.null:", "userinfoCode = " + memberCode);
            return null;
        }
        // The user with quality "depart" gives the depart code.
        String departCode = userinfoQueryResult.getList().get(0).getDepartCode();
        if (StringUtils.isBlank(departCode)) {
            logger.error(SYS_CODE + ".getChannelOCode.userinfo.departCode is null");
            return null;
        }
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("departCode", departCode);
        paramsMap.put("userinfoSort", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // Only a sort "1" depart is accepted, and its company code leads to the company.
        QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
        if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.depart.null:", "departCode = " + departCode);
            return null;
        }
        String companyCode = orgDepartQueryResult.getList().get(0).getCompanyCode();
        if (StringUtils.isBlank(companyCode)) {
            logger.error(SYS_CODE + ".getChannelOCode.depart.companyCode is null");
            return null;
        }
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("companyCode", companyCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgCompany> companyResult = getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
        if (EmptyUtil.isEmpty(companyResult) || ListUtil.isEmpty(companyResult.getList())) {
            logger.error(SYS_CODE + ".getChannelOCode.depart.null:", "departCode = " + departCode);
            return null;
        }
        // The depart shortcode is sent as the channel code and the company ocode as the org code.
        dataMap.put("channelCode", orgDepartQueryResult.getList().get(0).getDepartShortcode());
        dataMap.put("orgCode", companyResult.getList().get(0).getCompanyOcode());
        return dataMap;

    }

    /**
     * 审核-回调
     */
    @Override
    public HtmlJsonReBean resAuditContract(String data) throws Exception {
        // Logs a null parameter, so the body does not appear in this log entry.
        logger.info(SYS_CODE + ".resAuditContract.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resAuditContract.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        AuditContractResultDomain auditContractResultDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(data, AuditContractResultDomain.class);
        if (null == auditContractResultDomain) {
            logger.error(SYS_CODE + ".resAuditContract.toObj.null", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        // A non-empty list from ChargeUtils.isObjectFieldEmpty with name remark is returned as the
        // error detail.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(auditContractResultDomain, Arrays.asList("remark"));
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".resAuditContract.参数校验为空", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> sendMap = new HashMap<>();
        // The contract must exist for the bill code and fixed tenant.
        paramsMap.put("contractBillcode", auditContractResultDomain.getContractCode());
        paramsMap.put("tenantCode", "568457092274532359");
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        logger.error("resAuditContract.getQueryResutl.param:" + JsonUtil.buildNormalBinder().toJson(sendMap));
        QueryResult<OcContractReDomain> contractReDomainQueryResult = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == contractReDomainQueryResult || ListUtil.isEmpty(contractReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".resAuditContract.queryOcContract.Result.null", "查询订单数据为空" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "查询订单数据为空", auditContractResultDomain.getContractCode());
        }
        // sendMap is reused for the result and put under "map" in paramsMap, which still holds
        // contractBillcode and tenantCode. The engine call receives all three.
        sendMap.clear();
        sendMap.put("result", auditContractResultDomain.getResult());
        paramsMap.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
        // The engine result is logged; the response is success either way.
        String nextResult = internalInvoke("oc.contractEngine.sendContractNext", paramsMap);
        logger.info(SYS_CODE + ".resAuditContract.sendNext.param", nextResult + "***" + JsonUtil.buildNormalBinder().toJson(paramsMap));
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * APP售后工单接口
     */
    @Override
    public String appAfterSales(OcRefundDomain ocRefundDomain, Map<String, Object> map) throws Exception {
        logger.info(SYS_CODE + ".appAfterSales.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".appAfterSales.param.null:", "参数为空");
            return HtmlJsonReBean.ERRORCODE;
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        AppAfterSalesRequest appAfterSalesRequest = new AppAfterSalesRequest();
        // Assembling returns null when there are no goods, no unique user, or a null request; the
        // call then answers with ERRORCODE.
        String assStr = assAppAfterSalesRequest(appAfterSalesRequest, ocRefundDomain, map);
        if(StringUtils.isBlank(assStr)){
            logger.error(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.null:", "请求参数组装失败");
            return HtmlJsonReBean.ERRORCODE;
        }
        // Posted through HttpFormfacade; a null or unsuccessful response returns ERRORCODE.
        AppAfterSalesResponse execute = httpFormfacade.execute(appAfterSalesRequest);
        logger.info(SYS_CODE + ".appAfterSales.execute:",""+JsonUtil.buildNormalBinder().toJson(execute) );
        if(null!=execute && execute.isSuccess()){
            return "success";
        }
        logger.error(SYS_CODE+".appAfterSales.execute.", "三方返回失败"+ JsonUtil.buildNormalBinder().toJson(execute));
        return HtmlJsonReBean.ERRORCODE;
    }

    /**
     * 组装请求请求参数-- APP 售后
     */
    private String assAppAfterSalesRequest(AppAfterSalesRequest appAfterSalesRequest, OcRefundDomain ocRefundDomain, Map<String, Object> map) {
        logger.info(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // At least one refund goods line is required.
        if(null == appAfterSalesRequest || null == ocRefundDomain || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            logger.error(SYS_CODE+".appAfterSales.assAppAfterSalesRequest.param.null","param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        Map<String, Object> userQueryMap = new HashMap<>();
        // The member must resolve to exactly one user; zero or several users return null.
        userQueryMap.put("userinfoCode",ocRefundDomain.getMemberBcode());
        userQueryMap.put("tenantCode", "568457092274532359");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map",JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = this.getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".assAppAfterSalesRequest.queryMap", JsonUtil.buildNormalBinder().toJson(userQueryMap));
        if(EmptyUtil.isEmpty(userReuslt) || ListUtil.isEmpty(userReuslt.getList()) || userReuslt.getList().size() > 1){
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        // The title is the refund date, the member name and a type suffix; type 2 gives
        // "<date>-StoreA-换货". Types other than 1 to 3 add no suffix.
        String title = DateUtil.getDateString(ocRefundDomain.getRefundDate(), "yyyyMMdd") + "-" + ocRefundDomain.getMemberBname();
        // The type comes from the first goods line and is unboxed by ==, so it must be non-null.
        Integer refundGoodsType = ocRefundGoodsDomainList.get(0).getRefundGoodsType();
        if (refundGoodsType == 1) {
            title = title + "-折价";
        }
        if (refundGoodsType == 2) {
            title = title + "-换货";
        }
        if (refundGoodsType == 3) {
            title = title + "-维修";
        }
        appAfterSalesRequest.setRequestName(title);
        appAfterSalesRequest.setOperationCode("appAfterSales");
        // The first goods line's mschannelCode is used as the work code.
        appAfterSalesRequest.setWorkCode(ocRefundGoodsDomainList.get(0).getMschannelCode());
        appAfterSalesRequest.setAfsaTitle(title);
        appAfterSalesRequest.setCustName(ocRefundDomain.getMemberBname());
        appAfterSalesRequest.setCustCode(umUserinfoDomain.getUserinfoOcode());
        // substring(4, 8) keeps characters 4 to 7: "WH001234" gives "1234". The code must have at
        // least eight characters.
        appAfterSalesRequest.setWarehouseCode(ocRefundGoodsDomainList.get(0).getWarehouseCode().substring(4, 8));
        appAfterSalesRequest.setWarehouseName(ocRefundGoodsDomainList.get(0).getWarehouseName());
        appAfterSalesRequest.setContractCode(ocRefundDomain.getContractBillcode());
        appAfterSalesRequest.setAfsaCode(ocRefundDomain.getRefundOcode());
        appAfterSalesRequest.setAfsaOCode(ocRefundDomain.getRefundCode());
        appAfterSalesRequest.setAfsaType(refundGoodsType);
        // Org and channel codes come from the user record, not from the refund.
        appAfterSalesRequest.setOrgCode(umUserinfoDomain.getDepartCode());
        appAfterSalesRequest.setChannelCode(umUserinfoDomain.getUserinfoChannelcode());
        List<AppAfterSalesRequest.GoodsInfo> goodsInfoList = new ArrayList<>();
        String memberContactPhone = null;
        String memberContact = null;
        String memberContactQq = null;
        // Contact fields are overwritten by each goods line, so the last line's contact is sent.
        for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
            AppAfterSalesRequest.GoodsInfo goodsInfo = new AppAfterSalesRequest.GoodsInfo();
            goodsInfo.setAfsaGoodsCode(ocRefundGoodsDomain.getRefundGoodsCode());
            goodsInfo.setGoodsCode(ocRefundGoodsDomain.getGoodsNo());
            goodsInfo.setGoodsName(ocRefundGoodsDomain.getGoodsName());
            goodsInfo.setGoodsNumber(ocRefundGoodsDomain.getRefundGoodsNum1());
            goodsInfo.setAfsaPrice(ocRefundGoodsDomain.getRefundGoodsPrice());
            goodsInfo.setAfsaAmount(ocRefundGoodsDomain.getRefundGoodsAmt());
            goodsInfo.setPurchaseType(handleProCategory(ocRefundGoodsDomain.getPricesetType()));
            goodsInfo.setAfsaReason(ocRefundGoodsDomain.getRefundEx());
            goodsInfo.setAfsaAudit(ocRefundGoodsDomain.getMschannelName());
            goodsInfoList.add(goodsInfo);
            memberContactPhone = ocRefundGoodsDomain.getMemberContactPhone();
            memberContact = ocRefundGoodsDomain.getMemberContact();
            memberContactQq = ocRefundGoodsDomain.getMemberContactQq();
        }
        // conPerson is "contact-phone"; conPhone receives the QQ field.
        appAfterSalesRequest.setConPerson(memberContact + "-" + memberContactPhone);
        appAfterSalesRequest.setConPhone(memberContactQq);
        appAfterSalesRequest.setGoodsInfoList(goodsInfoList);
        return "success";
    }


    /**
     * APP 售后单审批提交后回调
     */
    @Override
    public HtmlJsonReBean resAfterSales(String data) throws Exception {
        logger.info(SYS_CODE + ".resAfterSales.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resAfterSales.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        // Parsed with the normal binder.
        ResAfterSalesDomain resAfterSalesDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResAfterSalesDomain.class);
        if (null == resAfterSalesDomain) {
            logger.error(SYS_CODE + ".resAfterSales.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        // A non-empty list from ChargeUtils.isObjectFieldEmpty with names remark, expressCode and
        // expressCompany is returned as the error detail.
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(resAfterSalesDomain, Arrays.asList("remark","expressCode","expressCompany"));
        if (ListUtil.isNotEmpty(checkList)) {
            logger.error(SYS_CODE + ".resAfterSales.参数校验为空", data);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", checkList);
        }
        // goodsInfo must be present; each entry becomes one callback bean.
        List<ResAfterSalesDomain.GoodsInfo> goodsInfo = resAfterSalesDomain.getGoodsInfo();
        List<OcRefundGoodsCallBean> ocRefundGoodsCallBeans = new ArrayList<>();
        for(ResAfterSalesDomain.GoodsInfo info : goodsInfo){
            OcRefundGoodsCallBean ocRefundGoodsCallBean = new OcRefundGoodsCallBean();
            // The process code is stored in refundGoodsEmail and the after-sales order code as
            // refundCode.
            ocRefundGoodsCallBean.setRefundGoodsEmail(resAfterSalesDomain.getProcessCode());
            ocRefundGoodsCallBean.setRefundCode(resAfterSalesDomain.getAfsaOCode());
            ocRefundGoodsCallBean.setRefundGoodsCode(info.getAfsaGoodsCode());
            // Result "1" gives dataState 2 and anything else gives 3, both from old state 1. The
            // result must be non-null.
            ocRefundGoodsCallBean.setDataState(resAfterSalesDomain.getResult().equals("1") ? 2 : 3);
            ocRefundGoodsCallBean.setOldDataState(1);
            ocRefundGoodsCallBean.setPackageBillno(resAfterSalesDomain.getExpressCode());
            ocRefundGoodsCallBean.setPackageMode(resAfterSalesDomain.getExpressCompany());
            // The line's discount amount goes into contractGoodsBoxprice.
            ocRefundGoodsCallBean.setContractGoodsBoxprice(info.getDiscountAmount());
            ocRefundGoodsCallBean.setTenantCode("568457092274532359");
            ocRefundGoodsCallBeans.add(ocRefundGoodsCallBean);
        }
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("ocRefundGoodsCallBeanList",JsonUtil.buildNormalBinder().toJson(ocRefundGoodsCallBeans));
        // All beans go in one call; its result is not read.
        internalInvoke("oc.refundEngine.sendRefundGoodsCall", pmap);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    @Override
    public HtmlJsonReBean resRebate(String data) throws Exception {
        logger.info(SYS_CODE + ".resRebate.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resRebate.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }

        // Parsed with the normal binder. afsaCode and custName are passed to
        // ChargeUtils.isObjectFieldEmpty, and a non-empty list is returned as the error detail.
        ResRebateDomain resRebateDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResRebateDomain.class);
        List<String> checkList = ChargeUtils.isObjectFieldEmpty(resRebateDomain, Arrays.asList("afsaCode","custName"));
        if(ListUtil.isNotEmpty(checkList)){
            logger.error(SYS_CODE + ".resRebate.param.null:", JsonUtil.buildNormalBinder().toJson(checkList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", checkList);
        }

        // a non-blank result describes why assembling the rebate data failed
        String assStr = assResRebateDomain(resRebateDomain);
        if(StringUtils.isNotBlank(assStr)){
            logger.error(SYS_CODE + ".resRebate.assStr:", "组装数据失败：" + assStr);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "组装数据失败", assStr);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    // ---- from YankonOaServiceImpl.9.java ----

    // 判断交易单号是否重复充值
    private String assResRebateDomain(ResRebateDomain resRebateDomain) {
        // Returns null on success or a message. The check loop runs over every row before any
        // rebate record is saved.
        if (null == resRebateDomain) {
            logger.error(SYS_CODE + ".assResRebateDomain.param.null:", "数据为空");
            return "参数为空";
        }
        String channelCode = resRebateDomain.getChannelCode();
        String orgCode = resRebateDomain.getOrgCode();
        // 根据会员代码 查询会员信息
        Map<String, Object> userQueryMap = new HashMap<>();
        // Users are searched fuzzily by depart, channel and, per row, customer code.
        userQueryMap.put("departCode", orgCode);
        userQueryMap.put("userinfoChannelcode", channelCode);
        userQueryMap.put("fuzzy", true);
        userQueryMap.put("tenantCode", "568457092274532359");
        String custCode = null;
        // resultMsg reports a missing user; errorMessage reports a negative balance or a repeated
        // order. errorMessage is returned first.
        String resultMsg = "";
        Map<String, Object> queryUpointsMap = new HashMap<>();
        queryUpointsMap.put("tenantCode", "568457092274532359");
        Map<String, UmUserinfoDomain> umUserinfoMap = new HashMap<>();
        UmUserinfoDomain umUserinfoDomain = null;
        HashMap<String, Object> rebUpointsDomainHashMap = new HashMap<>();
        // i is the 1-based row number that forms each row's opcode.
        int i = 1;
        // Rows that already have a record are listed here and skipped when saving.
        List<Integer> skippedIndexes = new ArrayList<>();
        //交易单号充值校验
        String errorMessage = "";
        for (ResRebateDomain.RebateInfo rebateInfo : resRebateDomain.getRebateInfo()) {
            custCode = rebateInfo.getCustCode();
            // 查询用户是否存在
            userQueryMap.put("userinfoOcode", custCode);
            Map<String, Object> map = new HashMap<>();
            map.put("map", JsonUtil.buildNonNullBinder().toJson(userQueryMap));
            QueryResult<UmUserinfoDomain> queryResult = this.getQueryResutl("um.user.queryUserinfoPage", map, UmUserinfoDomain.class);
            // A missing user stops the checks, and no rebate is saved.
            if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                resultMsg = custCode + ": 用户不存在";
                break;
            }
            umUserinfoDomain = queryResult.getList().get(0);
            // Users are kept by customer code for the save loop; rows with the same code share one
            // user.
            umUserinfoMap.put(rebateInfo.getCustCode(), umUserinfoDomain);

            Map<String, Object> param = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            params.put("memberCode", umUserinfoDomain.getUserinfoCode());
            // The opcode is processCode plus row number, e.g. "P9-2" for the second row of "P9".
            // An existing record with state 2 and direction "0" means this row was already booked.
            params.put("upointsClearOpcode", resRebateDomain.getProcessCode() + "-" + i);
            params.put("upointsClearDirection", "0");
            params.put("tenantCode", "568457092274532359");
            params.put("dataState",2);
            param.put("map", JsonUtil.buildNormalBinder().toJson(params));
            QueryResult<RebUpointsClear> RebUpointsClearqueryResult = this.getQueryResutl("reb.upointsClear.queryUpointsClearPage", param, RebUpointsClear.class);
            if (ObjectUtils.isEmpty(RebUpointsClearqueryResult) || !CollectionUtils.isNotEmpty(RebUpointsClearqueryResult.getList())) {
                // The marker name is cleared on new rows, so it is not stored as the account's
                // memberMname.
                if ("blessingPointRechargeBatch".equals(rebateInfo.getCustName())){
                    rebateInfo.setCustName(null);//将名称给空  不走特殊逻辑
                }
                String userinfoCode = umUserinfoDomain.getUserinfoCode();
                String userinfoCompname = umUserinfoDomain.getUserinfoCompname();
                String userinfoChannelname = umUserinfoDomain.getUserinfoChannelname();
                // 根据会员 查询返利账户
                queryUpointsMap.put("memberCode", userinfoCode);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("map", JsonUtil.buildNormalBinder().toJson(queryUpointsMap));
                // The member's rebate account is read to check the balance.
                QueryResult<RebUpointsReDomain> queryResult2 = this.getQueryResutl("reb.upoints.queryUpointsPage", map2, RebUpointsReDomain.class);
                if (!EmptyUtil.isEmpty(queryResult2) && !ListUtil.isEmpty(queryResult2.getList())) {
                    RebUpointsReDomain rebUpointsReDomain = queryResult2.getList().get(0);
                    BigDecimal upointsNum = rebUpointsReDomain.getUpointsNum();
                    // Each row is checked against the stored balance alone: 50 plus a rebate of
                    // -80 gives -30, which stops the loop with an error.
                    BigDecimal upointsNumFinally = upointsNum.add(rebateInfo.getRebateAccount());
                    if (upointsNumFinally.compareTo(BigDecimal.ZERO) < 0) {
                        errorMessage = custCode + ": 该账户返利余额入账后不能为负数，入账前余额：" + upointsNum +
                                "，入账后余额： " + upointsNumFinally + "请检查数据!";
                        break;
                    }
                } else {
                    // 创建返利账户
                    RebUpointsDomain rebUpointsDomain = new RebUpointsReDomain();
                    // Without an account, one is created with zero balance, type "1", and the
                    // channel and depart names. The save result is only logged.
                    rebUpointsDomain.setMemberCode(userinfoCode);
                    rebUpointsDomain.setMemberName(userinfoCompname);
                    rebUpointsDomain.setUpointsType("1");
                    rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);
                    rebUpointsDomain.setTenantCode("568457092274532359");
                    rebUpointsDomain.setMemberMcode(umUserinfoDomain.getUserinfoPhone());
                    rebUpointsDomain.setMemberMname(rebateInfo.getCustName());
                    rebUpointsDomain.setChannelCode(channelCode);
                    rebUpointsDomain.setChannelName(userinfoChannelname); //渠道名称
                    rebUpointsDomain.setPointsDatacode(orgCode); //部门编号
                    rebUpointsDomain.setPointsDataname(umUserinfoDomain.getDepartName()); //部门名称

                    // The same map is reused for every account save; the key is overwritten each
                    // time.
                    rebUpointsDomainHashMap.put("rebUpointsDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsDomain));
                    String savejobResult = internalInvoke("reb.upoints.saveUpoints", rebUpointsDomainHashMap);
                    logger.error(SYS_CODE + ".assResRebateDomain:savejobResult：", savejobResult);
                }
            } else {
                // Only rows carrying the batch marker name treat an existing opcode as a
                // duplicate; other rows with an existing record are passed over silently and are
                // not written again.
                if ("blessingPointRechargeBatch".equals(rebateInfo.getCustName())){
                    errorMessage += "充值失败！交易单号: "+resRebateDomain.getProcessCode()+" 已重复！";
                    break;
                }
                skippedIndexes.add(i);
            }
            i++;
        }
        // A balance or duplicate error takes precedence over a missing user.
        if (StringUtils.isNotBlank(errorMessage)){
            return errorMessage;
        }
        if (StringUtils.isNotBlank(resultMsg)) {
            // The message is the looked-up code plus its suffix; for custCode "C1" the result is
            // "C1: 用户不存在".
            return resultMsg;
        }

        // Numbering here starts at 1 and advances on every row, like the check loop's i, so the
        // opcodes written match the opcodes checked; rows that already had a record are skipped.
        int flag = 1;
        StringBuilder sb = new StringBuilder();
        // 新增发送记录
        for (ResRebateDomain.RebateInfo rebateInfo : resRebateDomain.getRebateInfo()) {
            // Skipped rows advance flag without saving, which keeps the opcodes aligned with the
            // check loop.
            if (skippedIndexes.contains(flag)) {
                flag++;
                continue;
            }
            // The user found for this row's customer code in the check loop.
            UmUserinfoDomain userinfoDomain = umUserinfoMap.get(rebateInfo.getCustCode());

            RebUpointsClearDomain rebUpointsClearDomain = new RebUpointsClearDomain();
            rebUpointsClearDomain.setUpointsClearDirection("0");
            rebUpointsClearDomain.setUpointsClearOpcode(resRebateDomain.getProcessCode() + "-" + flag);
            rebUpointsClearDomain.setTenantCode("568457092274532359");
            // The record carries the rebate amount, the member, and the rebate name as its remark.
            rebUpointsClearDomain.setUpointsClearNum(rebateInfo.getRebateAccount());
            rebUpointsClearDomain.setMemberCode(userinfoDomain.getUserinfoCode());
            rebUpointsClearDomain.setMemberName(userinfoDomain.getUserinfoCompname());
            rebUpointsClearDomain.setUpointsClearOpmark(rebateInfo.getRebateName());
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("rebUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));

            // Each row is sent on its own. A result other than "success" adds a message, and the
            // remaining rows are still sent.
            String str = internalInvoke("reb.upointsClear.saveSendUpointsClearToOcode", pmap);
            if (!"success".equals(str)) {
                sb.append("用户：").append(rebateInfo.getCustCode()).append("处理失败！;\t\n");
            }
            flag++;
        }
        // Any message is returned as the failure, though rows that were sent successfully stay
        // saved.
        if (StringUtils.isNotBlank(sb.toString())) {
            return sb.toString();
        }
        return null;
    }

    @Override
    public HtmlJsonReBean resProjectPrice(String data) throws Exception {
        // Logs a null parameter, so the body does not appear in this entry.
        logger.info(SYS_CODE + ".resProjectPrice.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resProjectPrice.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        ResProjectPriceDomain resProjectPriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResProjectPriceDomain.class);

        // Both a parsed object and a non-empty goods list are required.
        if (null == resProjectPriceDomain||ListUtil.isEmpty(resProjectPriceDomain.getGoodsInfo())) {
            logger.error(SYS_CODE + ".resProjectPrice.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }

        List<String> errorList = new ArrayList<>();
        String proType = resProjectPriceDomain.getProType();
        // More than 200 goods rows are rejected before any lookup.
        if (ListUtil.isNotEmpty(resProjectPriceDomain.getGoodsInfo()) && resProjectPriceDomain.getGoodsInfo().size() > 200) {
            logger.error(SYS_CODE + ".resProjectPrice.param.getGoodsInfo:", "resProjectPriceDomain.getGoodsInfo().size()");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "单次提交不能超过200条", null);
        }

        // Companies, sort "1" departs and channels are loaded once and reused for every row, which
        // saves those queries per row. The user query still runs per row.
        List<OrgCompany> orgCompanyList = getOrgCompanyList();
        List<OrgDepart> orgDepartList = getOrgDepartList();
        /*查询渠道信息*/
        List<DisChannelReDomain> disChannelList = getDisChannelList();

        for (GoodsInfoDomain goodsInfo : resProjectPriceDomain.getGoodsInfo()) {
            // A row whose org and channel resolve to no channel is recorded and skipped.
            DisChannelReDomain disChannelReDomain = newQueryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode(), orgCompanyList, orgDepartList, disChannelList);
            if (null == disChannelReDomain) {
                logger.error(SYS_CODE + ".resProjectPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道不存在");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道不存在");
                continue;
            }
            /*查询渠道信息对应的商品是否存在*/
            List<RsResourceGoodsDomain> channelgoodsList = getGoodsList(goodsInfo.getGoodsCode(), disChannelReDomain.getChannelCode());
            // The goods must exist under the resolved channel.
            if (ListUtil.isEmpty(channelgoodsList)) {
                logger.error(SYS_CODE + "resProjectPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                continue;
            }
            // Only proType "E" is copied onto each row.
            if (StringUtils.isNotBlank(proType) && "E".equals(proType)) {
                goodsInfo.setProType(proType);
            }
            /*根据渠道新增或修改商品价格*/
            Integer[] custTypes = {13};
            // Only customer type 13 is written, with price type "1".
            for (Integer custType : Arrays.asList(custTypes)) {
                goodsInfo.setCustType(custType);
                goodsInfo.setPriceType("1");
                // The write runs asynchronously and returns nothing, so its failures do not reach
                // errorList.
                syncSaveOrUpdateMpPrice(goodsInfo);
            }

        }
        // Any recorded row turns the response into an error that lists those rows; the other rows
        // were still written.
        if (ListUtil.isNotEmpty(errorList)) {
            logger.error(SYS_CODE + ".resProjectPrice.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Resolves the channel again and saves a new price row with the next weight. Returns a message
     * only when the channel is missing, because saveMpPrice returns null.
     */
    private String saveOrUpdateMpPrice(GoodsInfoDomain goodsInfo) {
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
        if (null == disChannelReDomain) {
            return "未获取到渠道信息";
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        // Existing prices are matched by goods code, channel, channelName "org-channel" and
        // customer type.
        paramsMap.put("mpriceOpcode", goodsInfo.getGoodsCode());
        paramsMap.put("channelCode", disChannelReDomain.getChannelCode());
        paramsMap.put("channelName", goodsInfo.getOrgCode() + "-" + goodsInfo.getChannelCode());
        paramsMap.put("memberMcode", String.valueOf(goodsInfo.getCustType()));
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<MpMpriceDomain> mpPriceResult = getQueryResutl("mpr.mpMprice.queryMpMpricePage", map, MpMpriceDomain.class);
        // 权重为最新一条已有价格的权重加一
        int weight = 1;
        if (!EmptyUtil.isEmpty(mpPriceResult) && !ListUtil.isEmpty(mpPriceResult.getList())) {
            // Rows with ids 7 (weight 2) and 9 (weight 5) give weight 6; with no rows the weight
            // stays 1.
            weight += mpPriceResult.getList().stream().max(Comparator.comparing(MpMpriceDomain::getMpriceId))
                    .get().getMpriceWeight().intValue();
        }
        return saveMpPrice(goodsInfo, disChannelReDomain.getChannelCode(), weight);
    }

    /**
     * Works like saveOrUpdateMpPrice, but resolves the channel with a fresh query and saves
     * through inAsyncInvoke.
     */
    private void syncSaveOrUpdateMpPrice(GoodsInfoDomain goodsInfo) {
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("mpriceOpcode", goodsInfo.getGoodsCode());
        paramsMap.put("channelCode", disChannelReDomain.getChannelCode());
        paramsMap.put("channelName", goodsInfo.getOrgCode() + "-" + goodsInfo.getChannelCode());
        paramsMap.put("memberMcode", String.valueOf(goodsInfo.getCustType()));
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<MpMpriceDomain> mpPriceResult = getQueryResutl("mpr.mpMprice.queryMpMpricePage", map, MpMpriceDomain.class);
        // 权重为最新一条已有价格的权重加一
        int weight = 1;
        if (!EmptyUtil.isEmpty(mpPriceResult) && !ListUtil.isEmpty(mpPriceResult.getList())) {
            weight += mpPriceResult.getList().stream().max(Comparator.comparing(MpMpriceDomain::getMpriceId))
                    .get().getMpriceWeight().intValue();
        }
        syncSaveMpPrice(goodsInfo,disChannelReDomain.getChannelCode(), weight);
    }
    /*异步保存市场价*/
    private void syncSaveMpPrice(GoodsInfoDomain goodsInfo,String channelCode, int weight) {
        // Builds the price row and sends it without waiting for a result.
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        /*组织mpMpriceDomain*/
        makeMpMprice(goodsInfo, mpMpriceDomain,channelCode, weight);
        Map paramMap = new HashMap<>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        inAsyncInvoke("mpr.mpMprice.saveMpMprice", paramMap);
    }

    /**
     * Returns true when the goods start or end date passes both DateUtils.compareDate checks
     * against the price's sydate and eydate. A date that does not parse never matches.
     */
    private boolean compareDate(MpMpriceDomain p, GoodsInfoDomain goodsInfo) {
        Date sDate = DateUtils.getDateToString(goodsInfo.getStartTime(), "yyyy-MM-dd");
        Date eDate = DateUtils.getDateToString(goodsInfo.getEndTime(), "yyyy-MM-dd");
        boolean sflag = false;
        boolean eflag = false;
        if (sDate != null) {
            int a = DateUtils.compareDate(p.getMpriceSydate(), sDate);
            int b = DateUtils.compareDate(sDate, p.getMpriceEydate());
            sflag = (a >= 0 && b >= 0);
        }
        if (eDate != null) {
            int a = DateUtils.compareDate(p.getMpriceSydate(), eDate);
            int b = DateUtils.compareDate(eDate, p.getMpriceEydate());
            eflag = (a >= 0 && b >= 0);
        }
        return sflag || eflag;
    }

    /**
     * Refills an existing price row and sends an update; always returns null.
     */
    private String updateMpPrice(GoodsInfoDomain goodsInfo, MpMpriceDomain mpMpriceDomain, String channelCode, int weight) {
        makeMpMprice(goodsInfo, mpMpriceDomain,channelCode, weight);
        /*更新操作*/
        Map paramMap = new HashMap<>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        String saveResult = internalInvoke("mpr.mpMprice.updateMpMprice", paramMap);
        logger.info(SYS_CODE + ".updateMpPrice：", saveResult);
        return null;
    }
    /**
     * Deletes a price row by id; always returns null.
     */
    private String delMpPrice(MpMpriceDomain mpMpriceDomain) {

        /*调用删除*/
        Map paramMap = new HashMap<>();
        paramMap.put("mpriceId", mpMpriceDomain.getMpriceId());
        String saveResult = internalInvoke("mpr.mpMprice.deleteMpMprice", paramMap);
        logger.info(SYS_CODE + ".delMpPrice：", saveResult);
        return null;
    }

    /**
     * Sends a new price row synchronously. It always returns null, and the route result is only
     * logged.
     */
    private String saveMpPrice(GoodsInfoDomain goodsInfo, String channelCode, int weight) {

        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        /*组织mpMpriceDomain*/
        makeMpMprice(goodsInfo, mpMpriceDomain,channelCode, weight);
        Map paramMap = new HashMap<>();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));

        String saveResult = internalInvoke("mpr.mpMprice.saveMpMprice", paramMap);
        logger.info(SYS_CODE + ".saveMpPrice：", saveResult);
        return null;
    }

    // ---- from YankonOaServiceImpl.10.java ----

    /**
     * 封装mpMprice实例
     *
     * @param goodsInfo
     * @param mpMpriceDomain
     * @param channelCode
     * @param weight
     */
    private void makeMpMprice(GoodsInfoDomain goodsInfo, MpMpriceDomain mpMpriceDomain, String channelCode, int weight) {
        // The goods code falls back to partCode when blank.
        String goodsCode = goodsInfo.getGoodsCode();
        if (StringUtils.isBlank(goodsCode)) {
            goodsCode = goodsInfo.getPartCode();
        }
        mpMpriceDomain.setMpriceOpcode(goodsCode);//商品编码
        mpMpriceDomain.setChannelCode(channelCode);
        mpMpriceDomain.setChannelName(goodsInfo.getOrgCode() + "-" + goodsInfo.getChannelCode());
        mpMpriceDomain.setMpriceType(goodsInfo.getPriceType());
        mpMpriceDomain.setMemberMcode(String.valueOf(goodsInfo.getCustType()));
        // Each price field takes the first non-null of two inputs: base before dealer for
        // mpricePrice, retail before end for mpriceMprice, dist before floor for mpricePricedef,
        // trans before con for mpriceMpricedef. When both are null the field stays unset.
        if (goodsInfo.getBasePrice() != null) {
            mpMpriceDomain.setMpricePrice(goodsInfo.getBasePrice());//底价
        } else if (goodsInfo.getDealerPrice() != null) {
            mpMpriceDomain.setMpricePrice(goodsInfo.getDealerPrice());
        }

        if (goodsInfo.getRetailPrice() != null) {
            mpMpriceDomain.setMpriceMprice(goodsInfo.getRetailPrice());//零售价
        } else if (goodsInfo.getEndPrice() != null) {
            mpMpriceDomain.setMpriceMprice(goodsInfo.getEndPrice());
        }
        if (goodsInfo.getDistPrice() != null) {
            mpMpriceDomain.setMpricePricedef(goodsInfo.getDistPrice());
        } else if (goodsInfo.getFloorPrice() != null) {
            mpMpriceDomain.setMpricePricedef(goodsInfo.getFloorPrice());
        }
        if (goodsInfo.getTransPrice() != null) {
            mpMpriceDomain.setMpriceMpricedef(goodsInfo.getTransPrice());
        } else if (goodsInfo.getConPrice() != null) {
            mpMpriceDomain.setMpriceMpricedef(goodsInfo.getConPrice());
        }
        // ifRebate defaults to 0 and ifEstimated to 2, stored as text.
        mpMpriceDomain.setMpriceOpcode1(String.valueOf(Optional.ofNullable(goodsInfo.getIfRebate()).orElse(0)));//是否返利，默认0
        mpMpriceDomain.setMemberMname(String.valueOf(Optional.ofNullable(goodsInfo.getIfEstimated()).orElse(2)));//默认2
        mpMpriceDomain.setMpriceOpcode2(goodsInfo.getCurrency());//币种
        // Start and end times are parsed as yyyy-MM-dd.
        mpMpriceDomain.setMpriceSydate(DateUtils.getDateToString(goodsInfo.getStartTime(), "yyyy-MM-dd"));
        mpMpriceDomain.setMpriceEydate(DateUtils.getDateToString(goodsInfo.getEndTime(), "yyyy-MM-dd"));
        mpMpriceDomain.setMpriceWeight(weight);//优先级
        mpMpriceDomain.setTenantCode("568457092274532359");
        // Rows are saved with dataState 2, the state assSpScontractGoods queries by.
        mpMpriceDomain.setDataState(2);
        // Adds one member condition: userinfoScope equal to the customer type, e.g. "13".
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        mpMpriceMemDomain.setMpriceMemType("userinfoScope");//客户统计范围
        mpMpriceMemDomain.setMpriceMemTerm("=");
        mpMpriceMemDomain.setMpriceMemValue(String.valueOf(goodsInfo.getCustType()));
        mpMpriceMemDomain.setTenantCode("568457092274532359");
        mpMpriceDomain.setMpMpriceMemDomainList(Arrays.asList(mpMpriceMemDomain));

    }

    /**
     * 调用内部服务查询商品
     *
     * @param goodsNo
     * @param org
     * @param channel
     * @return
     */
    private List<RsResourceGoodsDomain> getGoodsList(String goodsNo, String org, String channel) {
        // Parses the route's JSON into a QueryResult and rebinds its list as resource goods. The
        // route JSON must be present, because getList is called on the parsed result.
        HtmlJsonReBean rsResourceGoodsStr = checkResourceGoods(goodsNo, org, channel);
        String resourceGoodsStr = ConvertUtil.valueOf(rsResourceGoodsStr.getDataObj());
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, QueryResult.class);
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            goodsList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), RsResourceGoodsDomain.class);
        }
        return goodsList;
    }

    /**
     * 调用内部服务查询商品
     *
     * @param goodsNo
     * @param channel
     * @return
     */
    private List<RsResourceGoodsDomain> getGoodsList(String goodsNo, String channel) {
        // Works like the three-argument form, but filters by channel code.
        HtmlJsonReBean rsResourceGoodsStr = checkResourceGoods(goodsNo, channel);
        String resourceGoodsStr = ConvertUtil.valueOf(rsResourceGoodsStr.getDataObj());
        QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, QueryResult.class);
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            goodsList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), RsResourceGoodsDomain.class);
        }
        return goodsList;
    }

    /**
     * 调用内部服务查询资源商品
     *
     * @param goodsNo
     * @param org
     * @param channel
     * @return
     */
    private HtmlJsonReBean checkResourceGoods(String goodsNo, String org, String channel) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // goodsClass is "plat" when org is null and "B2B" otherwise; this form does not use the
        // channel argument.
        if (org == null) {
            paramsMap.put("goodsClass", "plat");
        }
        if (org != null) {
            paramsMap.put("goodsClass", "B2B");
        }
        paramsMap.put("goodsNo", goodsNo);
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children", "true");
        paramsMap.put("blobFlg", true);
        logger.error("paramsMap=====", JsonUtil.buildNormalBinder().toJson(paramsMap));
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        // The route returns the page as JSON, which is wrapped in a success bean whose data is
        // that JSON.
        String resourceGoodsStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        logger.error("resourceGoodsStr=====", null);
        return new HtmlJsonReBean("success", null, resourceGoodsStr);
    }

    /**
     * 调用内部服务按渠道查询资源商品
     *
     * @param goodsNo
     * @param channel
     * @return
     */
    private HtmlJsonReBean checkResourceGoods(String goodsNo, String channel) {
        // Queries resource goods under a channel code, with children and blob data.
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("channelCode", channel);
        paramsMap.put("goodsNo", goodsNo);
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children", "true");
        paramsMap.put("blobFlg", true);
        logger.error("paramsMap=====", JsonUtil.buildNormalBinder().toJson(paramsMap));
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        String resourceGoodsStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        logger.error("resourceGoodsStr=====", null);
        return new HtmlJsonReBean("success", null, resourceGoodsStr);
    }

    /**
     * 根据事业部和渠道查询渠道信息
     *
     * @param org
     * @param channel
     * @return
     */
    private DisChannelReDomain queryChannelInfoByOrgDepart(String org, String channel) {
        // Resolves an org code, and optionally a channel code, to a channel record; any missing
        // step returns null.
        if (StringUtils.isBlank(org)) {
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.param.null:", "参数为空");
            return null;
        }
        //根据事业部获取公司的信息，公司Ocode
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("companyOcode", org);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // The company with this outside org code gives the company code.
        QueryResult<OrgCompany> OrgCompanyQueryResult = getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
        if (EmptyUtil.isEmpty(OrgCompanyQueryResult) || ListUtil.isEmpty(OrgCompanyQueryResult.getList())) {
            logger.error(SYS_CODE + ".checkResourceGoods.company.null:", org);
            return null;
        }
        String companyCode = OrgCompanyQueryResult.getList().get(0).getCompanyCode();
        String userinfoCode = null;
        // With a channel, the sort "1" depart with that shortcode in the company, and then that
        // depart's user, give the member code.
        if (StringUtils.isNotBlank(channel)) {
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departShortcode", channel);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoSort", "1");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
            if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.depart.null:", org + "====" + channel);
                return null;
            }

            String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        } else {
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "company");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        }
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("memberCode", userinfoCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // The channel whose memberCode is that user code is returned; the first one wins.
        QueryResult<DisChannelReDomain> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannelReDomain.class);
        if (EmptyUtil.isEmpty(disChannelReDomainQueryResult) || ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel + "===" + userinfoCode);
            return null;
        }

        return disChannelReDomainQueryResult.getList().get(0);
    }

    /**
     * Follows the same chain as queryChannelInfoByOrgDepart, but company, depart and channel come
     * from preloaded lists; only the user query calls the service.
     */
    private DisChannelReDomain newQueryChannelInfoByOrgDepart(String org, String channel, List<OrgCompany> orgCompanyList, List<OrgDepart> orgDepartList, List<DisChannelReDomain> disChannelList) {
        if (StringUtils.isBlank(org)) {
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.param.null:", "参数为空");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        String companyCode = null;
        // The loop does not stop early, so the last company with a matching ocode wins.
        for (OrgCompany orgCompany : orgCompanyList) {
            if (org.equals(orgCompany.getCompanyOcode())) {
                companyCode = orgCompany.getCompanyCode();
            }
        }
        if (StringUtils.isBlank(companyCode)) {
            logger.error(SYS_CODE + ".checkResourceGoods.company.null:", org);
            return null;
        }
        String userinfoCode = null;
        if (StringUtils.isNotBlank(channel)) {
            String departCode = null;
            for (OrgDepart orgDepart : orgDepartList) {
                // The depart must match both shortcode and company code; here too the last match
                // wins.
                if (channel.equals(orgDepart.getDepartShortcode()) && companyCode.equals(orgDepart.getCompanyCode())) {
                    departCode = orgDepart.getDepartCode();
                }
            }
            if (StringUtils.isBlank(departCode)) {
                logger.error(SYS_CODE + ".checkResourceGoods.depart.null:", org + "====" + channel);
                return null;
            }

            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        } else {
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "company");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);
            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel);
                return null;
            }
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        }

        // The first channel whose memberCode equals the user code is returned.
        for (DisChannelReDomain disChannelReDomain : disChannelList) {
            if (userinfoCode.equals(disChannelReDomain.getMemberCode())) {
                return disChannelReDomain;
            }
        }

        logger.error(SYS_CODE + ".checkResourceGoods.userinfo.null:", org + "====" + channel + "===" + userinfoCode);
        return null;
    }

    /**
     * Returns all companies of the tenant; getList is called directly on the query result, so the
     * query must return a result.
     */
    public List<OrgCompany> getOrgCompanyList() {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        return getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class).getList();
    }

    /**
     * Returns all sort "1" departs of the tenant.
     */
    public List<OrgDepart> getOrgDepartList() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("userinfoSort", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        return getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class).getList();
    }

    /**
     * Returns all channels of the tenant.
     */
    public List<DisChannelReDomain> getDisChannelList() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        return getQueryResutl("dis.channel.queryChannelPage", map, DisChannelReDomain.class).getList();
    }

    @Override
    public HtmlJsonReBean resProductPrice(String data) throws Exception {
        // Logs a null parameter, so the body does not appear in this entry.
        logger.info(SYS_CODE + ".resProductPrice.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resProductPrice.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空",null);
        }
        ResProductPriceDomain resProductPriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(data, ResProductPriceDomain.class);
        if (null == resProductPriceDomain) {
            logger.error(SYS_CODE + ".resProductPrice.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null",null);
        }
        // More than 200 rows are rejected; the goods list must be present for the loop below.
        if (ListUtil.isNotEmpty(resProductPriceDomain.getGoodsInfo())&&resProductPriceDomain.getGoodsInfo().size()>200) {
            logger.error(SYS_CODE + ".resProductPrice.param.getGoodsInfo:",resProductPriceDomain.getGoodsInfo().size());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "单次提交不能超过200条",null);
        }
        List<String> errorList = new ArrayList<>();
        for (GoodsInfoDomain goodsInfo : resProductPriceDomain.getGoodsInfo()) {
            // Each row gets the fixed tenant before processing.
            goodsInfo.setTenantCode("568457092274532359");
            //1.根据事业部和渠道查询渠道信息；渠道不存在则记录错误“渠道不存在”
            DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
            if (null == disChannelReDomain) {
                logger.error(SYS_CODE + ".resProductPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道不存在");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道不存在");
                continue;
            }
            //2.根据商品编号和渠道查询渠道商品；查询为空则记录错误“渠道商品查询为空”
            List<RsResourceGoodsDomain> channelgoodsList = getGoodsList(goodsInfo.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(channelgoodsList)) {
                logger.error(SYS_CODE + "resProductPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                continue;
            }
            // Price type "2" with the row's own customer type, which this method does not set.
            goodsInfo.setPriceType("2");
            String returnStr = saveOrUpdateMpPrice(goodsInfo);
            // Any non-blank result is a failure; saveOrUpdateMpPrice returns one only when the
            // channel is missing.
            if (StringUtils.isNotBlank(returnStr) || StringUtils.equals(returnStr, "error")) {
                logger.error(SYS_CODE + ".resProductPrice.saveOrUpdateMpPrice.error:",  goodsInfo.getGoodsCode() + ":修改mpMprice失败_"+returnStr);
                errorList.add(goodsInfo.getGoodsCode() + ":修改失败");
                continue;
            }

        }
        if(ListUtil.isNotEmpty(errorList)){
            logger.error(SYS_CODE + ".resProductPrice.errorList.notNull:", "部分商品更新保存价格组失败"+JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品更新保存价格组失败",JsonUtil.buildNormalBinder().toJson(errorList));
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    // ---- from YankonOaServiceImpl.11.java ----

    private String sendChannelGoods(List<GoodsInfoDomain> goodsInfoList) {
        // Sends the goods rows as JSON to rs.resource.sendChannelGoods and returns the route
        // result.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsInfoList", JsonUtil.buildNormalBinder().toJson(goodsInfoList));
        String sendResult = (String) this.internalInvoke("rs.resource.sendChannelGoods", paramMap);
        this.logger.info(SYS_CODE + ".sendChannelGoods：", sendResult);
        return sendResult;
    }

    /**
     * 改价
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resPartPrice(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resPartPrice.param", null);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resPartPrice.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        ResPartPriceDomain resPartPriceDomain = (ResPartPriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, ResPartPriceDomain.class);
        if (null == resPartPriceDomain) {
            this.logger.error(SYS_CODE + ".resPartPrice.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> errorList = new ArrayList<>();
        // No size limit applies here, unlike the project and product price callbacks.
        for (GoodsInfoDomain goodsInfo : resPartPriceDomain.getGoodsInfo()) {
            //单品更新
            //0、机构渠道查询渠道信息
            DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsInfo.getOrgCode(), goodsInfo.getChannelCode());
            if (null == disChannelReDomain) {
                this.logger.error(SYS_CODE + ".resPartPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道不存在");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            }
            //1、渠道商品查询
            List<RsResourceGoodsDomain> channelgoodsList = getGoodsList(goodsInfo.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(channelgoodsList)) {
                this.logger.error(SYS_CODE + "resPartPrice.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            }
            //按客户类型逐一设置价格
            Integer[] custTypes = {11, 12, 13};
            // Each goods gets three price rows, for customer types 11, 12 and 13, all with price
            // type "3".
            for (Integer custType : Arrays.asList(custTypes)) {
                goodsInfo.setCustType(custType);
                goodsInfo.setPriceType("3");
                String returnStr = saveOrUpdateMpPrice(goodsInfo);
                // A null result continues to the next type. Each failing type adds the goods code
                // again, so one goods can appear up to three times.
                if (!StringUtils.isNotBlank(returnStr) && !StringUtils.equals(returnStr, "error")) {
                    continue;
                }
                this.logger.error(SYS_CODE + ".resPartPrice.saveOrUpdateMpPrice.error:", goodsInfo.getGoodsCode() + ":修改mpMprice失败_" + returnStr);
                errorList.add(goodsInfo.getGoodsCode());
            }
        }
        if (ListUtil.isNotEmpty(errorList)) {
            this.logger.error(SYS_CODE + ".resPartPrice.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * 商品上下架
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resGoodsState(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resGoodsState.param", data);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resGoodsState.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        ResGoodsStateDomain resGoodsStateDomain = (ResGoodsStateDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, ResGoodsStateDomain.class);
        if (null == resGoodsStateDomain) {
            this.logger.error(SYS_CODE + ".resGoodsState.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> errorList = new ArrayList<>();
        for (ResGoodsStateDomain.GoodsInfo goodsInfo : resGoodsStateDomain.getGoodsInfo()) {
            RsResourceGoodsDomain rsResourceGoodsDomain = null;
            // The goods is found without a channel, so the query uses goodsClass "plat".
            List<RsResourceGoodsDomain> goodsList = getGoodsList(goodsInfo.getGoodsCode(), null, null);
            if (ListUtil.isEmpty(goodsList)) {
                this.logger.error(SYS_CODE + ".resGoodsState.getGoodsList.null:", goodsInfo.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            } else {
                rsResourceGoodsDomain = goodsList.get(0);
            }
            // All SKU ids of the first goods are changed together.
            List<Integer> ids = assSkuId(rsResourceGoodsDomain);
            this.logger.info(SYS_CODE + ".resGoodsState.skuIds:", goodsInfo.getGoodsCode() + ":skuIDs==" + JsonUtil.buildNormalBinder().toJson(ids));
            if (ListUtil.isEmpty(ids)) {
                this.logger.error(SYS_CODE + ".resGoodsState.skuIds.null:", goodsInfo.getGoodsCode() + ":skuIds is null");
                errorList.add(goodsInfo.getGoodsCode());
                continue;
            }
            Map<String, Object> sendMap = new HashMap<String, Object>() {{
                put("skuIdList", JsonUtil.buildNormalBinder().toJson(ids));
            }};
            //判断修改上下架状态
            try {
                String result = "";
                // goodsState 0 shelves the SKUs and -1 takes them off; any other value is recorded
                // as an error.
                if (null != goodsInfo.getGoodsState() && 0 == goodsInfo.getGoodsState()) {//上架
                    result = (String) this.internalInvoke("rs.resource.sendUpdateShelveBatchSku", sendMap);
                } else if (null != goodsInfo.getGoodsState() && -1 == goodsInfo.getGoodsState()) {//下架
                    result = (String) this.internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", sendMap);
                } else {
                    this.logger.error(SYS_CODE + ".resGoodsState.errorState:", goodsInfo.getGoodsCode() + ":未知状态" + goodsInfo.getGoodsState());
                    errorList.add(goodsInfo.getGoodsCode());
                    continue;
                }
                this.logger.info(SYS_CODE + ".resGoodsState.result:", goodsInfo.getGoodsCode() + ":" + result);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".resGoodsState.invoke.e", goodsInfo.getGoodsCode() + ":" + e.getMessage(), e);
                errorList.add(goodsInfo.getGoodsCode());
            }
        }
        //对错误进行统一处理
        if (ListUtil.isNotEmpty(errorList)) {
            this.logger.error(SYS_CODE + ".resGoodsState.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * 获取skuid
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private List<Integer> assSkuId(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Returns the SKU ids of a goods, or null for a null goods or an empty SKU list; callers
        // test both through ListUtil.isEmpty.
        this.logger.info(SYS_CODE + ".assSkuId.param:", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        List<Integer> ids = new ArrayList<>();
        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getSkuList())) {
            this.logger.error(SYS_CODE + ".assSkuId.param.null", "param is null");
            return null;
        }
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getSkuList()) {
            ids.add(rsSkuDomain.getSkuId());
        }
        return ids;
    }

    /**
     * 获取组织
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resOrg(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resOrg.param", data);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resOrg.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        ResOrgDomain resOrgDomain = (ResOrgDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, ResOrgDomain.class);
        if (null == resOrgDomain) {
            this.logger.error(SYS_CODE + ".resOrg.param.null:", "数据为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "数据为空", null);
        }
        // The flattened org rows are returned as JSON; no rows give an "error" result.
        List<ResOrgResultDomain> orgList = queryOrgInfo(resOrgDomain);
        if (ListUtil.isEmpty(orgList)) {
            return ChargeUtils.makeErrorHtmlJson("error", "查询数据为空", null);
        }
        return ChargeUtils.makeSuccessHtmlJson(JsonUtil.buildNormalBinder().toJson(orgList));
    }

    /**
     * 商品起订量设置
     *
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean resMoqSetting(String data) throws Exception {
        this.logger.info(SYS_CODE + ".resMoqSetting.info", null);
        if (StringUtils.isBlank(data)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.param.null:", "参数为空");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "参数为空", null);
        }
        //转对象
        List<ResMoqSettingDomain> moqSettingDomainList = (List<ResMoqSettingDomain>) JsonUtil.buildNormalBinder().getJsonToList(data, ResMoqSettingDomain.class);
        if (ListUtil.isEmpty(moqSettingDomainList)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.toObj.null:", "toObj null");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "toObj null", null);
        }
        List<String> errorList = new ArrayList<>();
        //查询处理
        for (ResMoqSettingDomain moqSettingDomain : moqSettingDomainList) {
            // Org, channel and goods codes are all required per row.
            if (StringUtils.isBlank(moqSettingDomain.getOrgCode()) ||
                    StringUtils.isBlank(moqSettingDomain.getChannelCode()) ||
                    StringUtils.isBlank(moqSettingDomain.getGoodsCode())) {
                this.logger.error(SYS_CODE + ".resMoqSetting", "参数为空:" + moqSettingDomain.getOrgCode() + "-" + moqSettingDomain.getChannelCode() + "-" + moqSettingDomain.getGoodsCode());
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            }
            //0、机构渠道查询渠道信息
            DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(moqSettingDomain.getOrgCode(), moqSettingDomain.getChannelCode());
            if (null == disChannelReDomain) {
                this.logger.error(SYS_CODE + ".resMoqSetting.queryChannelInfoByOrgDepart", "查询渠道信息为空," + moqSettingDomain.getGoodsCode() + "-" + moqSettingDomain.getChannelCode() + "-" + moqSettingDomain.getOrgCode());
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            }
            // The goods must exist under the resolved channel.
            List<RsResourceGoodsDomain> goodsList = getGoodsList(moqSettingDomain.getGoodsCode(), disChannelReDomain.getChannelCode());
            if (ListUtil.isEmpty(goodsList)) {
                this.logger.error(SYS_CODE + ".resMoqSetting.getGoodsList.null:", moqSettingDomain.getGoodsCode() + ":渠道商品查询为空");
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            } else {
                this.logger.error(SYS_CODE + ".resMoqSetting.getGoodsList.null:", JsonUtil.buildNormalBinder().toJson(goodsList));
            }
            RsResourceGoodsDomain rsResourceGoodsDomain = goodsList.get(0);
            // Only goods whose dataOpbillstate is set and not 1 can change. State 1 or null is
            // reported as an on-shelf goods that cannot change.
            if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() != 1) {
                // The full goods with its SKUs is re-read by id before editing.
                RsResourceGoodsDomain rsResourceGoodsById = getRsResourceGoodsById(rsResourceGoodsDomain.getGoodsId());
                if (null != rsResourceGoodsById && (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() != 1)) {
                    if (null != rsResourceGoodsById && (!ListUtil.isEmpty(rsResourceGoodsById.getRsSkuDomainList()))) {
                        for (RsSkuDomain rsSkuDomain : rsResourceGoodsById.getRsSkuDomainList()) {
                            // Each SKU's supply number and weight are set to its goods number and
                            // weight before the update.
                            rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                            rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                        }
                        //工具类设置skuone
                        makeGoodsSkuOne(rsResourceGoodsById, moqSettingDomain);
                        //修改
                        String s = updatersResourceGoods(rsResourceGoodsById);
                        // Anything other than "success" from the update records the goods as
                        // failed.
                        if (!StringUtils.equals("success", s)) {
                            this.logger.error(SYS_CODE + ".resMoqSetting.updatersResourceGoods", moqSettingDomain.getGoodsCode() + "-部分数据处理失败");
                            errorList.add(moqSettingDomain.getGoodsCode());
                        }
                        continue;
                    } else {
                        // A re-read goods with no SKU list is recorded as failed.
                        this.logger.error(SYS_CODE + ".resMoqSetting.checkSku", moqSettingDomain.getGoodsCode() + "-getRsSkuDomainList is null");
                        errorList.add(moqSettingDomain.getGoodsCode());
                    }
                } else {
                    this.logger.error(SYS_CODE + ".resMoqSetting.getDataOpbillstate2:", moqSettingDomain.getGoodsCode() + ":已上架商品无法修改起订量");
                    errorList.add(moqSettingDomain.getGoodsCode());
                    continue;
                }
            } else {
                this.logger.error(SYS_CODE + ".resMoqSetting.getDataOpbillstate:", moqSettingDomain.getGoodsCode() + ":已上架商品无法修改起订量");
                errorList.add(moqSettingDomain.getGoodsCode());
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorList)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.errorList.notNull:", "部分商品修改失败" + JsonUtil.buildNormalBinder().toJson(errorList));
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE, "部分商品修改失败", errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Sends the goods as JSON and returns "success" whenever no exception is thrown; the route
     * result is only logged. Returns null for a null goods or an exception.
     */
    public String updatersResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        this.logger.info(SYS_CODE + ".updatersResourceGoods.param", "info");
        if (null == rsResourceGoodsDomain) {
            this.logger.error(SYS_CODE + ".updatersResourceGoods.param.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        }};
        try {
            String result = (String) this.internalInvoke("rs.resource.sendUpdateResourceGoods", sendMap);
            this.logger.info(SYS_CODE + ".updatersResourceGoods.result", rsResourceGoodsDomain.getGoodsNo() + "==" + result);
            return "success";
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsResourceGoodsDomain.getGoodsNo() + "==" + e.toString(), e);
            return null;
        }
    }


    /**
     * 工具方法构造skuone
     *
     * @param rsResourceGoodsDomain
     * @param moqSettingDomain
     */
    private void makeGoodsSkuOne(RsResourceGoodsDomain rsResourceGoodsDomain, ResMoqSettingDomain moqSettingDomain) {
        RsSkuOneDomain rsSkuOneDomain = null;
        // The first SKU decides: without an RsSkuOneDomain a new one is built from goods fields;
        // with one, only its minimum is updated.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain()) {
            rsSkuOneDomain = new RsSkuOneDomain();
            rsSkuOneDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSkuOneDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsSkuOneDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
            rsSkuOneDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsSkuOneDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
            // The minimum defaults to 1 when the request has none.
            rsSkuOneDomain.setSkuOneMinx(null == moqSettingDomain.getGoodsMinNum() ? new BigDecimal(1) : moqSettingDomain.getGoodsMinNum());
            rsSkuOneDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsSkuOneDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsSkuOneDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        } else {
            rsSkuOneDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain();
            rsSkuOneDomain.setSkuOneMinx(null == moqSettingDomain.getGoodsMinNum() ? new BigDecimal(1) : moqSettingDomain.getGoodsMinNum());
        }
        // Every SKU gets the same minimum and shares the same RsSkuOneDomain object.
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            rsSkuDomain.setGoodsMinnum(null == moqSettingDomain.getGoodsMinNum() ? new BigDecimal(1) : moqSettingDomain.getGoodsMinNum());
            rsSkuDomain.setRsSkuOneDomain(rsSkuOneDomain);
        }
    }

    /**
     * @return com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain 返回类型
     * @Title: getRsResourceGoodsById
     */
    private RsResourceGoodsDomain getRsResourceGoodsById(Integer goodsId) {
        // Reads one goods by id as JSON; a blank response or unparsable JSON returns null.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        String json = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoods", paramsMap);
        if (StringUtils.isBlank(json)) {
            this.logger.error(SYS_CODE + ".resMoqSetting.rs.resourceGoods.getResourceGoods:", goodsId + ":商品为空");
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, RsResourceGoodsDomain.class);
        if (rsResourceGoodsDomain == null) {
            this.logger.error(SYS_CODE + ".resMoqSetting.rs.resourceGoods.getResourceGoods:", goodsId + ":商品为空2");
            return rsResourceGoodsDomain;
        }
        return rsResourceGoodsDomain;
    }

    // ---- from YankonOaServiceImpl.12.java ----

    private List<ResOrgResultDomain> queryOrgInfo(ResOrgDomain resOrgDomain) {
        logger.info(SYS_CODE + ".queryOrgInfo.param:", JsonUtil.buildNormalBinder().toJson(resOrgDomain));
        if (null == resOrgDomain) {
            logger.error(SYS_CODE + ".queryOrgInfo.param.null:", "param is null");
            return null;
        }
        // Selects companies in dataState 0 with the requested outside org code; a blank org code
        // goes into the query as given.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("dataState", 0);
        paramsMap.put("companyOcode", resOrgDomain.getOrgCode());
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgCompanyReDomain> orgCompanyReDomainQueryResult = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);
        if (null == orgCompanyReDomainQueryResult || ListUtil.isEmpty(orgCompanyReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".orgCompanyReDomainQueryResult.null:", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        // Company codes are joined with commas for the depart query: C1 and C2 give "C1,C2". A
        // code already contained in the text is not appended again.
        StringBuffer orgStr = new StringBuffer("");
        Map<String, OrgCompanyReDomain> OrgMap = new HashMap<>();
        for (OrgCompanyReDomain orgCompanyReDomain : orgCompanyReDomainQueryResult.getList()) {
            if (!ConvertUtil.valueOf(orgStr).contains(orgCompanyReDomain.getCompanyCode())) {
                if (StringUtils.isNotBlank(ConvertUtil.valueOf(orgStr))) {
                    orgStr.append(",");
                }
                orgStr.append(orgCompanyReDomain.getCompanyCode());
            }
            // The map keeps one company per code; a later row with the same code replaces the
            // earlier one.
            OrgMap.put(orgCompanyReDomain.getCompanyCode(), orgCompanyReDomain);
        }

        paramsMap.clear();
        sendMap.clear();
        paramsMap.put("companyCode", ConvertUtil.valueOf(orgStr));
        paramsMap.put("tenantCode", "568457092274532359");
        sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgDepartReDomain> orgDepartReDomainQueryResult = getQueryResutl("org.depart.queryDepartPage", sendMap, OrgDepartReDomain.class);
        if (null == orgDepartReDomainQueryResult || ListUtil.isEmpty(orgDepartReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".orgDepartReDomainQueryResult.null:", JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        List<OrgDepartReDomain> allDepartList = orgDepartReDomainQueryResult.getList();

        // Roots are departs whose parent code is "-1".
        List<OrgDepartReDomain> rootClass = new ArrayList<>();
        for (OrgDepartReDomain org : allDepartList) {
            if ("-1".equals(org.getDepartPcode())) {
                rootClass.add(org);
            }
        }
        List<OrgDepartReDomain> orgDepartReDomainList = new ArrayList<>();
        Map<String, List<OrgDepartReDomain>> listMap = new HashMap<>();
        List<OrgDepartReDomain> reDomainList = new ArrayList<>();
        for (OrgDepartReDomain orgDepartReDomain : rootClass) {
            // getChild builds each root's subtree from the full depart list.
            List<OrgDepartReDomain> childList = getChild(orgDepartReDomain.getDepartCode(), allDepartList);
            orgDepartReDomain.setChileOrgDepartReDomainList(childList);
            orgDepartReDomainList.add(orgDepartReDomain);
            // Roots are grouped by company code.
            if (null == listMap.get(orgDepartReDomain.getCompanyCode())) {
                reDomainList = new ArrayList<>();
                reDomainList.add(orgDepartReDomain);
            } else {
                reDomainList = listMap.get(orgDepartReDomain.getCompanyCode());
                reDomainList.add(orgDepartReDomain);
            }
            listMap.put(orgDepartReDomain.getCompanyCode(), reDomainList);
        }
        List<OrgCompanyReDomain> companyReDomains = new ArrayList<>();
        // Each company gets its roots. A company without roots gets null and later yields a
        // company-only row.
        for (String key : OrgMap.keySet()) {
            OrgCompanyReDomain orgCompanyReDomain = OrgMap.get(key);
            if (null == orgCompanyReDomain) {
                logger.error(SYS_CODE + ".queryOrgInfo.getOrgMap.null", "getOrgMap is null：" + key);
                return null;
            }
            List<OrgDepartReDomain> orgDepartReDomainList1 = listMap.get(key);
            orgCompanyReDomain.setOrgDepartReDomainList(orgDepartReDomainList1);
            companyReDomains.add(orgCompanyReDomain);
        }
        logger.info(SYS_CODE + ".queryOrgInfo.companyReDomains", JsonUtil.buildNormalBinder().toJson(companyReDomains));
        // The tree is flattened into result rows, filtered by channel and area.
        return assResOrgResultDomain(companyReDomains, resOrgDomain);
    }

    /**
     * Flattens company, channel, area and province into one row for each deepest level reached.
     */
    private List<ResOrgResultDomain> assResOrgResultDomain(List<OrgCompanyReDomain> companyReDomains, ResOrgDomain resOrgDomain) {
        List<ResOrgResultDomain> resultList = new ArrayList();

        Map<String, Object> sendDisMap = new HashMap<>();
        if (ListUtil.isNotEmpty(companyReDomains)) {
            for (OrgCompanyReDomain companyReDomain : companyReDomains) {
                // A company without departs gives one row with only org code and name.
                if (ListUtil.isEmpty(companyReDomain.getOrgDepartReDomainList())) {
                    ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                    resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                    resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                    resultList.add(resOrgResultDomain);
                    continue;
                }
                for (OrgDepartReDomain orgDepartReDomain : companyReDomain.getOrgDepartReDomainList()) {
                    // A channel without children gives an org-and-channel row, even when a channel
                    // filter is set.
                    if (ListUtil.isEmpty(orgDepartReDomain.getChileOrgDepartReDomainList())) {
                        ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                        resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                        resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                        resOrgResultDomain.setChannelCode(orgDepartReDomain.getDepartShortcode());
                        resOrgResultDomain.setChannelName(orgDepartReDomain.getDepartName());
                        resultList.add(resOrgResultDomain);
                        continue;
                    }
                    // A channel filter skips channels that have children and whose shortcode
                    // differs.
                    if (StringUtils.isNotBlank(resOrgDomain.getChannelCode()) && !StringUtils.equals(orgDepartReDomain.getDepartShortcode(), resOrgDomain.getChannelCode())) {
                        continue;
                    }
                    for (OrgDepartReDomain departReDomain : orgDepartReDomain.getChileOrgDepartReDomainList()) {
                        // An area without children gives a row down to area level.
                        if (ListUtil.isEmpty(departReDomain.getChileOrgDepartReDomainList())) {
                            ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                            resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                            resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                            resOrgResultDomain.setChannelCode(orgDepartReDomain.getDepartShortcode());
                            resOrgResultDomain.setChannelName(orgDepartReDomain.getDepartName());
                            resOrgResultDomain.setAreaCode(departReDomain.getDepartShortcode());
                            resOrgResultDomain.setAreaName(departReDomain.getDepartName());
                            resultList.add(resOrgResultDomain);
                            continue;
                        }
                        // An area filter skips areas that have children and whose shortcode
                        // differs.
                        if (StringUtils.isNotBlank(resOrgDomain.getAreaCode()) && !StringUtils.equals(departReDomain.getDepartShortcode(), resOrgDomain.getAreaCode())) {
                            continue;
                        }
                        // Each province gives a full row; levels below province are not read.
                        for (OrgDepartReDomain reDomain : departReDomain.getChileOrgDepartReDomainList()) {
                            ResOrgResultDomain resOrgResultDomain = new ResOrgResultDomain();
                            resOrgResultDomain.setOrgCode(companyReDomain.getCompanyOcode());
                            resOrgResultDomain.setOrgName(companyReDomain.getCompanyName());
                            resOrgResultDomain.setChannelCode(orgDepartReDomain.getDepartShortcode());
                            resOrgResultDomain.setChannelName(orgDepartReDomain.getDepartName());
                            resOrgResultDomain.setAreaCode(departReDomain.getDepartShortcode());
                            resOrgResultDomain.setAreaName(departReDomain.getDepartName());
                            resOrgResultDomain.setProvCode(reDomain.getDepartShortcode());
                            resOrgResultDomain.setProvName(reDomain.getDepartName());
                            resultList.add(resOrgResultDomain);
                        }
                    }
                }
            }
        }
        return resultList;
    }


    /**
     * Collects departs whose parent is id, then recurses into each one. Returns null, not an empty
     * list, when there are no children. Parent links must form a tree, since a cycle would recurse
     * without end.
     */
    public List<OrgDepartReDomain> getChild(String id, List<OrgDepartReDomain> all) {

        List<OrgDepartReDomain> childList = new ArrayList<>();

        for (OrgDepartReDomain rsClasstreeReDomain : all) {
            if (id.equals(rsClasstreeReDomain.getDepartPcode())) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (OrgDepartReDomain orgDepartReDomain : childList) {
            orgDepartReDomain.setChileOrgDepartReDomainList(getChild(orgDepartReDomain.getDepartCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * Adds the goods to the channel's goods scope and, when missing, to the company's. Returns
     * null on success or when there is nothing to do, otherwise a message.
     */
    public String updateResourceGoods(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain,Boolean sendFlag) {
        logger.info(SYS_CODE + ".updateResourceGoods.param", null == rsResourceGoodsDomain ? null : rsResourceGoodsDomain.getChannelCode() + "," + rsResourceGoodsDomain.getGoodsNo());
        // goodsNo and tenantCode are required.
        if (null == rsResourceGoodsDomain || StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo()) || StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".updateResourceGoods.param.null", "param is null");
            return "修改商品参数为空Goods";
        }
        // A null or false sendFlag returns null with nothing sent.
        if(null == sendFlag || !sendFlag){
            return null;
        }
        // The company list is null on error, empty when the company channel already has this
        // goods, or holds one new entry.
        List<DisDgoodsScopelistDomain> disDgoodsScopeComlist = makeDgoodsScopeComList(param, rsResourceGoodsDomain);
        if (disDgoodsScopeComlist == null) {
            return "组织渠道信息错误";
        }
            if (disDgoodsScopeComlist.size() >= 0) {
                //查询部门品信息
                List<DisDgoodsScopelistDomain> disDgoodsScopeDealist = makeDgoodsScopeDeaList(param, rsResourceGoodsDomain);
                // The channel list follows the same rules under the org and channel pair.
                if (disDgoodsScopeDealist == null) {
                    return "渠道渠道信息错误";
                }
                // When the channel already has the goods, its existing entries are resent only if
                // param "update" equals "update"; otherwise nothing happens. On this path a
                // company-only entry is never sent.
                if (disDgoodsScopeDealist.size() == 0) {
                    Object update = param.get("update");
                    if (update == null || StringUtils.isBlank(String.valueOf(param.get("update"))) || !"update".equals(update)) {
                        return null;
                    }
                    logger.info("****** update *******",JsonUtil.buildNormalBinder().toJson(disDgoodsScopeDealist));
                    sendUpdateDgooodsScopeList(param, rsResourceGoodsDomain);
                    return null;
                }
                //发送部门范围
                if (disDgoodsScopeComlist.size() == 0 && disDgoodsScopeDealist.size() > 0) {
                    // Only the channel entry is new, so it is sent with flag true.
                    sendDgooodsScopeList(disDgoodsScopeDealist,true);
                    return null;
                }
                //有分公司增加
                if (disDgoodsScopeComlist.size() > 0 && disDgoodsScopeDealist.size() > 0) {
                    // Both entries are new: the channel entry goes first with flag false, then the
                    // company entry with flag true.
                    sendDgooodsScopeList(disDgoodsScopeDealist,false);
                    sendDgooodsScopeList(disDgoodsScopeComlist,true);
                    return null;
                }
            }
        return null;
    }

    private String sendUpdateDgooodsScopeList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {
        // A missing key becomes the text "null" through String.valueOf, which is not blank and
        // passes this check.
        String channelOcode = String.valueOf(param.get("CHANNELCODE"));
        String orgOcode = String.valueOf(param.get("ORGCODE"));
        if (StringUtils.isBlank(orgOcode) || StringUtils.isBlank(channelOcode)) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息参数为空:" + orgOcode + "-" + channelOcode);
            return null;
        }
        // Looks up the company-level channel, with no channel code.
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(orgOcode, null);
        if (null == disChannelReDomain) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息为空");
            return null;
        }
        //查询部门品信息
        QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(), rsResourceGoodsDomain.getGoodsNo());
        // Existing scope entries of that channel are resent as they are.
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            List<DisDgoodsScopelistDomain> disDgoodsScopelist = queryResult.getList();
            Map<String, Object> sendDisMap = new HashMap<String, Object>() {
                {
                    put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
                }
            };
            try {
                String result = internalInvoke("dis.dgoods.saveChannelsendBatch", sendDisMap);
                logger.info(SYS_CODE + ".sendUpdateDgooodsScopeList.disGoods.result", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + result);
                // The result is only logged; null is returned unless the send throws or no entries
                // exist.
                if ("success".equals(result)) {
                    logger.info("=========成功1==========");
                } else if (result == null) {
                    logger.info("=========失败1==========");
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendUpdateDgooodsScopeList.disGoods.result.e", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + e.toString(), e);
                return "修改商品异常";
            }
        } else {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.result.e", "queryDgoodsScopeList.result is null");
            return "商品范围结果为null";
        }
        return null;
    }

    private String sendDgooodsScopeList(List<DisDgoodsScopelistDomain> disDgoodsScopelist,Boolean flag) {
        // flag is passed through to the batch route.
        Map<String, Object> sendDisMap = new HashMap<String, Object>() {
            {
                put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
                put("flag", flag);
            }
        };
        try {
            String result = internalInvoke("dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", sendDisMap);
            logger.info(SYS_CODE + ".updateResourceGoods.disGoods.result", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + result);
            // Waits one second after each send; updateResourceGoods sends two batches in a row in
            // one case.
            Thread.sleep(1000);
            if ("success".equals(result)) {
                logger.info("=========成功==========");
            } else if (result == null) {
                logger.info("=========失败==========");
            }
        } catch (Exception e) {
            // An exception returns a message; the log names the goods by the first entry's value.
            logger.error(SYS_CODE + ".updateResourceGoods.disGoods.result.e", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + e.toString(), e);
            return "修改商品异常";
        }
        return null;
    }

    /**
     * Uses the company-level channel. An existing entry yields an empty list; a new entry needs a
     * dgoods of that channel.
     */
    private List<DisDgoodsScopelistDomain> makeDgoodsScopeComList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {
        String channelOcode = String.valueOf(param.get("CHANNELCODE"));
        String orgOcode = String.valueOf(param.get("ORGCODE"));
        if (StringUtils.isBlank(orgOcode) || StringUtils.isBlank(channelOcode)) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息参数为空:" + orgOcode + "-" + channelOcode);
            return null;
        }

        //查询分公司渠道信息
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(orgOcode, null);
        if (null == disChannelReDomain) {
            logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息为空");
            return null;
        }
        //查询部门品信息
        QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(), rsResourceGoodsDomain.getGoodsNo());
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) { //已有商品范围时分公司不用修改
            return new ArrayList<>();
        }
        // null when the channel has no dgoods.
        DisDgoodsScopelistDomain scopelistDomainCom = makeDgoodsScope(disChannelReDomain, rsResourceGoodsDomain);
        if (null == scopelistDomainCom) {
            return null;
        }
        List<DisDgoodsScopelistDomain> disDgoodsScopelist = new ArrayList<>();
        disDgoodsScopelist.add(scopelistDomainCom);
        return disDgoodsScopelist;
    }

    private QueryResult<DisDgoodsDomain> queryDgoods(String channelCode) {
        logger.info(SYS_CODE + ".queryDgoods.param", channelCode);
        if (StringUtils.isBlank(channelCode)) {
            logger.error(SYS_CODE + ".queryDgoods.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("channelCode", channelCode);
                put("tenantCode", "568457092274532359");
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<DisDgoodsDomain> queryResutl = getQueryResutl("dis.dgoods.queryDgoodsPage", sendMap, DisDgoodsDomain.class);
        // The first row must be non-null, because makeDgoodsScope reads its dgoods code.
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList()) || queryResutl.getList().get(0) == null) {
            logger.error(SYS_CODE + ".queryDgoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * Returns the scope entries with value goodsNo under a channel, or null when none exist;
     * callers read null as "no entry yet".
     */
    private QueryResult<DisDgoodsScopelistDomain> queryDgoodsScopeList(String channelCode, String goodsNo) {
        logger.info(SYS_CODE + ".queryDgoodsScopeList.param", channelCode + "====" + goodsNo);
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(goodsNo)) {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {
            {
                put("channelCode", channelCode);
                put("dgoodsScopelistValue", goodsNo);
                put("tenantCode", "568457092274532359");
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
            }
        };
        QueryResult<DisDgoodsScopelistDomain> queryResutl = getQueryResutl("dis.dgoods.queryDgoodsScopelistPage", sendMap, DisDgoodsScopelistDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    // ---- from YankonOaServiceImpl.13.java ----
    /**
     * Builds channel goods scope entries, updates contract, refund and promotion
     * records through the internal invoker, and applies price and date changes to
     * resource goods and their SKUs.
     */

	private List<DisDgoodsScopelistDomain> makeDgoodsScopeDeaList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {
		String channelOcode = String.valueOf(param.get("CHANNELCODE"));//渠道代码
		String orgOcode = String.valueOf(param.get("ORGCODE"));//组织代码
		
		if(StringUtils.isBlank(orgOcode)||StringUtils.isBlank(channelOcode) ){
			logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息参数为空:"+orgOcode+"-"+channelOcode);
			
			return null;
		}
		
		// Uses the channel for the org and channel pair, unlike the company list, which uses the
		// company-level channel.
		DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(orgOcode,channelOcode);
		if(null==disChannelReDomain){
			logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息为空");
			return null;
		}
		
		// an existing scope entry for this goods means nothing needs to be added
		QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(),rsResourceGoodsDomain.getGoodsNo());
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
			return new ArrayList<DisDgoodsScopelistDomain>();
		}
		
		// null when the channel has no dgoods.
		DisDgoodsScopelistDomain scopelistDomainDea = makeDgoodsScope(disChannelReDomain, rsResourceGoodsDomain);
		if (null == scopelistDomainDea) {
			return null;
		}
		List<DisDgoodsScopelistDomain> disDgoodsScopelist = new ArrayList<DisDgoodsScopelistDomain>();
		disDgoodsScopelist.add(scopelistDomainDea);
		
		return disDgoodsScopelist;
	}

	private DisDgoodsScopelistDomain makeDgoodsScope(DisChannelReDomain disChannelReDomain, RsResourceGoodsDomain rsResourceGoodsDomain){
		
		// The entry matches skuNo equal to the goods number, with state 0 and the goods' nprice
		// and makeprice as configured prices.
		DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
		disDgoodsScopelistDomain.setChannelCode(disChannelReDomain.getChannelCode());
		disDgoodsScopelistDomain.setChannelName(disChannelReDomain.getChannelName());
		disDgoodsScopelistDomain.setChannelType("0");
		disDgoodsScopelistDomain.setChannelSort("0");
		disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");
		disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
		disDgoodsScopelistDomain.setDgoodsScopelistValue(rsResourceGoodsDomain.getGoodsNo());
		disDgoodsScopelistDomain.setDgoodsScopelistValuen(rsResourceGoodsDomain.getGoodsName());
		
		disDgoodsScopelistDomain.setDpriceConfPrice(rsResourceGoodsDomain.getPricesetNprice());
		disDgoodsScopelistDomain.setDpriceConfMprice(rsResourceGoodsDomain.getPricesetMakeprice());
		disDgoodsScopelistDomain.setDgoodsScopelistState(0);
		
		disDgoodsScopelistDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
		disDgoodsScopelistDomain.setMemberMname(disChannelReDomain.getMemberMname());	
		disDgoodsScopelistDomain.setMemberCode(disChannelReDomain.getMemberCode());
		disDgoodsScopelistDomain.setMemberName(disChannelReDomain.getMemberName());
		disDgoodsScopelistDomain.setTenantCode("568457092274532359");
		// The dgoods code is taken from the first dgoods returned for the channel; without any
		// dgoods, null is returned.
		QueryResult<DisDgoodsDomain> queryDgoods = queryDgoods(disChannelReDomain.getChannelCode());
		if (null == queryDgoods) {
			return null;
		}
		disDgoodsScopelistDomain.setDgoodsCode(queryDgoods.getList().get(0).getDgoodsCode());
		
		return disDgoodsScopelistDomain;
	}

	@Override
	public String updateContract(final OcContractDomain ocContractDomain) {
		// Bill code and tenant are required; otherwise the result is null.
		logger.info(SYS_CODE + ".updateContract.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode()) || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
			logger.error(SYS_CODE + ".updateContract.param.null", "param is null");
			return null;
		}
		Map<String,Object> sendMap = new HashMap<String,Object>(){{
			put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		}};
		// Returns "success" unless the call throws; the route result is only logged.
		try {
			String result = internalInvoke("oc.contract.updateContract", sendMap);
			logger.info(SYS_CODE + ".updateContract.result", ocContractDomain.getContractBillcode() + "==" + result);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateContract.result.e", ocContractDomain.getContractBillcode() + "==" + e.toString(), e);
			return null;
		}
		return "success";
	}
	
	@Override
	public String updateResourceGoodsPriceDate(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> param){
		logger.info(SYS_CODE + ".updateResourceGoodsPrice.param", rsResourceGoodsDomain.getChannelCode()+"-"+rsResourceGoodsDomain.getGoodsNo()+"***" + JsonUtil.buildNormalBinder().toJson(param));
		// A null goods or empty param returns a message. The log line above already reads the
		// goods.
		if(null == rsResourceGoodsDomain || MapUtil.isEmpty(param)){
			logger.error(SYS_CODE + ".updateContract.result.param.null", "param is null");
			return "修改商品参数为空";
		}
		
		// Keys are applied in order, and several write the same field. OPERATE, DIRECT, BASE and
		// DEALER all set nprice, so DEALER wins: BASE 10 and DEALER 12 give 12. DISTRIBUTION beats
		// REDLINE for baseprice, and SUGGEST beats AGREEMENT for asprice.
		if (param.containsKey("OPERATE")) {//成本价-nprice
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("OPERATE")));
		}
		if (param.containsKey("DIRECT")) {//成本价-nprice
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DIRECT")));
		}
		if (param.containsKey("BASE")) { //成本价-nprice
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("BASE")));
		}
		if (param.containsKey("REDLINE")) { //底线价-baseprice
			rsResourceGoodsDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("REDLINE")));
		}
		if (param.containsKey("AGREEMENT")) {
			rsResourceGoodsDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("AGREEMENT")));
		}
		if (param.containsKey("DISTRIBUTION")) { //底线价-baseprice
			rsResourceGoodsDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("DISTRIBUTION")));
		}
		if (param.containsKey("RETAIL")) { //建议售价-makeprice
			rsResourceGoodsDomain.setPricesetMakeprice(ConvertUtil.getDecimal(param.get("RETAIL")));
		}
		
		if (param.containsKey("SUGGEST")) {
			rsResourceGoodsDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("SUGGEST")));
		}
		if (param.containsKey("DEALER")) {
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DEALER")));
		}
		if (param.containsKey("STIME")) {
			// Dates are parsed as yyyy-MM-dd.
			Date startTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("STIME")), "yyyy-MM-dd");
			rsResourceGoodsDomain.setGoodsSdate(startTime);
		}
		if (param.containsKey("ETIME")) {
			Date endTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("ETIME")), "yyyy-MM-dd");
			rsResourceGoodsDomain.setGoodsEdate(endTime);
		}
		// IREBATE and CURRENCY are stored as text.
		if (param.containsKey("IREBATE")) {
			rsResourceGoodsDomain.setGoodsSp(String.valueOf(param.get("IREBATE")));
		}
		if (param.containsKey("CURRENCY")) {
			rsResourceGoodsDomain.setPricesetCurrency(String.valueOf(param.get("CURRENCY")));
		}
		// Every SKU receives the same values, in the same order.
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getSkuList())){
			for(RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getSkuList()){
				if (param.containsKey("OPERATE")) {//成本价-nprice
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("OPERATE")));
				}
				if (param.containsKey("DIRECT")) {//成本价-nprice
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DIRECT")));
				}
				if (param.containsKey("BASE")) { //成本价-nprice
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("BASE")));
				}
				if (param.containsKey("REDLINE")) { //底线价-baseprice
					rsSkuDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("REDLINE")));
				}
				if (param.containsKey("AGREEMENT")) {
					rsSkuDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("AGREEMENT")));
				}
				if (param.containsKey("DISTRIBUTION")) { //底线价-baseprice
					rsSkuDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("DISTRIBUTION")));
				}
				if (param.containsKey("RETAIL")) { //建议售价-makeprice
					rsSkuDomain.setPricesetMakeprice(ConvertUtil.getDecimal(param.get("RETAIL")));
				}
				
				if (param.containsKey("SUGGEST")) {
					rsSkuDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("SUGGEST")));
				}
				if (param.containsKey("DEALER")) {
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DEALER")));
				}
				if (param.containsKey("STIME")) {
					Date startTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("STIME")), "yyyy-MM-dd");
					rsSkuDomain.setGoodsSdate(startTime);
				}
				if (param.containsKey("ETIME")) {
					Date endTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("ETIME")), "yyyy-MM-dd");
					rsSkuDomain.setGoodsEdate(endTime);
				}
				if (param.containsKey("IREBATE")) {
					rsSkuDomain.setGoodsSp(String.valueOf(param.get("IREBATE")));
				}
				if (param.containsKey("CURRENCY")) {
					rsSkuDomain.setPricesetCurrency(String.valueOf(param.get("CURRENCY")));
				}
			}
		}
		// The scope update always runs after the price change, with sendFlag true.
		return updateResourceGoods(param, rsResourceGoodsDomain, true);
	}
	
	/**
	 * Returns true at the first key whose value differs from the goods. Prices compare by value,
	 * dates as yyyy-MM-dd text, and the rest as text.
	 */
	private boolean checkResourceGoodsPrice(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> param){
		if (param.containsKey("OPERATE")) {//成本价-nprice
			if(!(BigDecimalEquals(param.get("OPERATE"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("DIRECT")) {//成本价-nprice
			if(!(BigDecimalEquals(param.get("DIRECT"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("BASE")) { //成本价-nprice
			if(!(BigDecimalEquals(param.get("BASE"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("REDLINE")) { //底线价-baseprice
			if(!(BigDecimalEquals(param.get("REDLINE"),rsResourceGoodsDomain.getPricesetBaseprice()))){
				return true;
			}
		}
		if (param.containsKey("AGREEMENT")) {
			if(!(BigDecimalEquals(param.get("AGREEMENT"),rsResourceGoodsDomain.getPricesetAsprice()))){
				return true;
			}
		}
		
		if (param.containsKey("DISTRIBUTION")) { //底线价-baseprice
			if(!(BigDecimalEquals(param.get("DISTRIBUTION"),rsResourceGoodsDomain.getPricesetBaseprice()))){
				return true;
			}
		}
		if (param.containsKey("RETAIL")) { //建议售价-makeprice
			if(!(BigDecimalEquals(param.get("RETAIL"),rsResourceGoodsDomain.getPricesetMakeprice()))){
				return true;
			}
		}
		
		if (param.containsKey("SUGGEST")) {
			if(!(BigDecimalEquals(param.get("SUGGEST"),rsResourceGoodsDomain.getPricesetAsprice()))){
				return true;
			}
		}
		if (param.containsKey("DEALER")) {
			if(!(BigDecimalEquals(param.get("DEALER"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("STIME")) {
			
			if(!DateEquals(param.get("STIME"),rsResourceGoodsDomain.getGoodsSdate())){
				return true;
			}
		}
		if (param.containsKey("ETIME")) {
			if(!DateEquals(param.get("ETIME"),rsResourceGoodsDomain.getGoodsEdate())){
				return true;
			}
		}
		if (param.containsKey("IREBATE")) {
			if(!(StringUtils.equals(String.valueOf(param.get("IREBATE")), rsResourceGoodsDomain.getGoodsSp()))){
				return true;
			}
		}
		if (param.containsKey("CURRENCY")) {
			if(!(StringUtils.equals(String.valueOf(param.get("CURRENCY")), rsResourceGoodsDomain.getPricesetCurrency()))){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Both null count as equal. Otherwise data must equal the date formatted as yyyy-MM-dd, so
	 * only a String in that form can match.
	 */
	private static boolean DateEquals(Object data, Date goodsSdate){
		
		boolean flag = false;
		if(null != data){
			if(null != goodsSdate){
				String d12s = DateUtil.getDateString(goodsSdate, "yyyy-MM-dd");
				if(data.equals(d12s)){
					flag = true;
				}
			}
		}else{
			if(null == goodsSdate){
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * Compares by compareTo, so 1.0 and 1.00 count as equal.
	 */
	private static boolean BigDecimalEquals(Object decimal1,BigDecimal decimal2){
		if(ConvertUtil.getDecimal(decimal1).compareTo(ConvertUtil.getDecimal(decimal2))==0){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public String updateRefund(final OcRefundDomain ocRefundDomain) {
		logger.info(SYS_CODE + ".updateRefund.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		// Bill code, refund code and tenant are all required.
		if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getContractBillcode()) 
				|| StringUtils.isBlank(ocRefundDomain.getRefundCode()) 
				|| StringUtils.isBlank(ocRefundDomain.getTenantCode()) ) {
			logger.error(SYS_CODE + ".updateRefund.param.null", "param is null");
			return null;
		}
		Map<String,Object> sendMap = new HashMap<String,Object>(){{
			put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		}};
		try {
			// Returns "success" unless the call throws; the result is only logged.
			String result = internalInvoke("oc.refund.updateRefund", sendMap);
			logger.info(SYS_CODE + ".updateRefund.result", ocRefundDomain.getRefundCode() + "==" + result);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateRefund.result.e", ocRefundDomain.getRefundCode() + "==" + e.toString(), e);
			return null;
		}
		return "success";
	}

	@Override
	public String updatePromotion(final PmPromotionDomain pmPromotionDomain) {
		logger.info(SYS_CODE + ".updatePromotion.param", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
		// Promotion code and tenant are required.
		if (null == pmPromotionDomain || StringUtils.isBlank(pmPromotionDomain.getPromotionCode()) || StringUtils.isBlank(pmPromotionDomain.getTenantCode())) {
			logger.error(SYS_CODE + ".updatePromotion.param.null", "param is null");
			return null;
		}
		Map<String,Object> sendMap = new HashMap<String,Object>(){{
			put("pmPromotionDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
		}};
		try {
			// Returns "success" unless the call throws; the result is only logged.
			String result = internalInvoke("pm.channelsendBase.sendUpdatePromotion", sendMap);
			logger.info(SYS_CODE + ".updatePromotion.result", pmPromotionDomain.getPromotionCode() + "==" + result);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updatePromotion.result.e", pmPromotionDomain.getPromotionCode() + "==" + e.toString(), e);
			return null;
		}
		return "success";
	}

	/**
	 * Maps price type E, F and X to "1", "2" and "3"; blank or any other value gives null.
	 */
	private String handleProCategory(String pricesetType) {
		logger.info(SYS_CODE + ".handleProCategory.param", pricesetType);
		if(StringUtils.isBlank(pricesetType)){
			return null;
		}
		if(StringUtils.equals("E", pricesetType) ){
			return "1";
		}
		if(StringUtils.equals("F", pricesetType) ){
			return "2";
		}
		if(StringUtils.equals("X", pricesetType) ){
			return "3";
		}
		return null;
	}

	/**
	 * Wraps the filter as non-null JSON under "map".
	 */
	private QueryResult<OrgCompany> queryOrgCompanyInfo(Map<String, Object> paramsMap){
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
		return getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
	}
	
	/**
	 * Wraps the filter the same way for the depart query.
	 */
	private QueryResult<OrgDepart> queryOrgDepartInfo(Map<String, Object> paramsMap){
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
		return getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
	}

    // ---- from YankonOaServiceImpl.14.java ----


    @Override
    public HtmlJsonReBean insertProcessAddressAndGoods(String data) throws Exception {
        // This method logs under appReceAddress keys throughout.
        logger.info(SYS_CODE+".appReceAddress.param",data);
        if(StringUtils.isBlank(data)){
            logger.error(SYS_CODE+"request param can not be null!");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"request param can not be null!",null);
        }

        // Parsed with the non-default binder.
        ProcessAddressAndGoods processAddressAndGoods = JsonUtil.buildNonDefaultBinder().getJsonToObject(data, ProcessAddressAndGoods.class);
        if(null == processAddressAndGoods){
            logger.error(SYS_CODE+".appReceAddress.toObj.null","request model can not be null!");
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"request param can not be null!",null);
        }
        //校验报文
        String checkMessage = FieldCheckUtil.checkFieldIsnull(processAddressAndGoods);
        // FieldCheckUtil returns a message for missing fields; any message is returned as it is.
        if(StringUtils.isNotBlank(checkMessage)){
            logger.error(SYS_CODE+".appReceAddress.checkMessage",checkMessage);
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,checkMessage,null);
        }

        Map<String,Object> param = new HashMap<>();
        // The project must exist for its IS code; a total of 0 means not found.
        param.put("scontractCode",processAddressAndGoods.getProjectIsCode());
        Map<String,Object> map = new HashMap<>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(param));
        QueryResult<SpScontractDomain> queryResutl = getQueryResutl("sp.scontract.queryScontractPage", map, SpScontractDomain.class);
        if(queryResutl.getTotal()==0){
            logger.error(SYS_CODE+".appReceAddress.SpScontractDomain.is.null","项目IS号不存在,projectIsCode: "+ processAddressAndGoods.getProjectIsCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"项目IS号不存在","projectIsCode: "+ processAddressAndGoods.getProjectIsCode());
        }
        // The user must exist for org, channel and customer code.
        QueryResult<UmUserinfoDomain> userinfoDomainQueryResult = getUserInfo(processAddressAndGoods.getOrgCode(),processAddressAndGoods.getChannelCode(),processAddressAndGoods.getCustCode());
        if(null != userinfoDomainQueryResult && !ListUtil.isEmpty(userinfoDomainQueryResult.getList())){
            String channelCode = processAddressAndGoods.getChannelCode();
            String channelName = processAddressAndGoods.getChannelName();
            String orgName = processAddressAndGoods.getOrgName();
            // The channel must match on name, on memo equal to the channel code, and on
            // memberMname equal to the org name.
            List<DisChannelReDomain> disChannelList = getDisChannelList();
            DisChannelReDomain disChannelReDomain = disChannelList
                    .stream()
                    .filter(dis -> channelName.equals(dis.getChannelName()) && channelCode.equals(dis.getMemo()) && orgName.equals(dis.getMemberMname()))
                    .findFirst().orElse(null);
            if(ObjectUtils.isEmpty(disChannelReDomain)){
                String msg = MessageFormat.format("查询渠道信息为空, channelCode: {0} , channelName: {1} orgName: {2}", channelCode,channelName,orgName);
                logger.error(SYS_CODE+".appReceAddress.disChannel.is.null",msg);
                return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"查询渠道信息为空",msg);
            }

            UmUserinfoDomain umUserinfoDomain = userinfoDomainQueryResult.getList().get(0);
            //保存商品信息
            List<ProcessAddressGoodsDetail> goodsList = processAddressAndGoods.getGoodsList();
            // Goods are assembled first; an assembling message aborts before the project or
            // addresses are touched.
            if(CollectionUtils.isNotEmpty(goodsList)){
                List<SpScontractGoodsDomain> spScontractGoodsDomainList = new ArrayList<>();
                final String msg = assSpScontractGoods(spScontractGoodsDomainList, processAddressAndGoods, goodsList, umUserinfoDomain.getUserinfoCode(),disChannelReDomain.getChannelCode());
                if(StringUtils.isNotBlank(msg)){
                    logger.error(SYS_CODE+".appProGoods.assSpScontractGoods.error",msg);
                    return ChargeUtils.makeErrorHtmlJson("error",msg,null);
                }

                Map<String,Object> requestParam = new HashMap<>();
                String spScontractGoodsDomainListStr = JsonUtil.buildNonNullBinder().toJson(spScontractGoodsDomainList);
                logger.info(SYS_CODE+".SP_SCONTRACTGOODS_SAVE_API.spScontractGoodsDomainList",spScontractGoodsDomainListStr);
                requestParam.put("spScontractGoodsDomainList", spScontractGoodsDomainListStr);
                // All goods go in one batch; the result is only logged.
                String result = internalInvoke("sp.scontract.saveScontractGoodsBatch", requestParam);
                logger.info(SYS_CODE+".SP_SCONTRACTGOODS_SAVE_API.result",result);
            }

            //保存项目信息
            SpScontractDomain spScontractDomain = queryResutl.getList().get(0);
            // The first project gets the customer code as employeeCode and the user's company name
            // as employeeName.
            spScontractDomain.setEmployeeCode(processAddressAndGoods.getCustCode());
            spScontractDomain.setEmployeeName(userinfoDomainQueryResult.getList().get(0).getUserinfoCompname());
            logger.info(SYS_CODE+".spScontractDomain", JsonUtil.buildNormalBinder().toJson(spScontractDomain));
            updateAppProject(spScontractDomain);

            //保存地址信息
            List<ProcessAddressDetail> receInfoDomainList = processAddressAndGoods.getAddressList();
            // Each address is saved on its own.
            if(CollectionUtils.isNotEmpty(receInfoDomainList)){
                for(ProcessAddressDetail receInfoDomain : receInfoDomainList){
                    saveProcessAddressInfo(umUserinfoDomain,receInfoDomain,processAddressAndGoods);
                }
            }

            return ChargeUtils.makeSuccessHtmlJson("success");
        }else{
            logger.error(SYS_CODE+".appReceAddress.getUserInfo.is.null","查询用户信息为空,custCode: "+ processAddressAndGoods.getCustCode());
            return ChargeUtils.makeErrorHtmlJson(HtmlJsonReBean.ERRORCODE,"查询用户信息为空","custCode: "+processAddressAndGoods.getCustCode());
        }
    }

    /**
     * 保存收货地址到用户表
     * @param umUserinfoDomain      用户信息
     * @param receInfoDomain        收货地址基本信息
     * @param processAddressAndGoods            收货地址项目IS信息
     */
    public void saveProcessAddressInfo(UmUserinfoDomain umUserinfoDomain,ProcessAddressDetail receInfoDomain,ProcessAddressAndGoods processAddressAndGoods) throws ParseException {
        // Saves a project address of type "3" with attribute "2".
        UmAddressDomain addressDomain = new UmAddressDomain();
        //设置用户编号
        addressDomain.setUserCode(umUserinfoDomain.getUserinfoCode());
        //设置用户名称
        addressDomain.setUserName(umUserinfoDomain.getUserinfoCompname());
        addressDomain.setTenantCode("568457092274532359");
        //地址详情
        addressDomain.setAddressDetail(receInfoDomain.getReceiveAddress());
        //收货人
        addressDomain.setAddressMember(receInfoDomain.getReceiveName());
        //收货人电话
        addressDomain.setAddressPhone(receInfoDomain.getReceiveMobile());

        addressDomain.setAddressType("3");
        //设置项目IS号
        addressDomain.setAddressTel(processAddressAndGoods.getProjectIsCode());
        // The project IS code goes into addressTel, and the validity start and end go into
        // provinceCode and provinceName, as the fields stand.
        String priceSdateStr = TimeUtil.shortTransfersFull(processAddressAndGoods.getPriceSdate());
        String priceEdateStr = TimeUtil.shortTransfersFull(processAddressAndGoods.getPriceEdate());
        //结束时间为零点时改为23:59:59
        if(StringUtils.isNotBlank(priceEdateStr)){
            if(priceEdateStr.contains("00:00:00")){
                priceEdateStr = priceEdateStr.replace("00:00:00","23:59:59");
            }
        }
        //有效开始时间
        addressDomain.setProvinceCode(priceSdateStr);
        //有效结束时间
        addressDomain.setProvinceName(priceEdateStr);

        addressDomain.setAddressAttribute("2");
        Map<String,Object> userMap = new HashMap<>();
        userMap.put("umAddressDomain",JsonUtil.buildNonNullBinder().toJson(addressDomain));
        logger.info(SYS_CODE+".saveAddress.param:" + JsonUtil.buildNormalBinder().toJson(addressDomain));
        // The save result is only logged.
        String resData =  internalInvoke("um.address.saveAddress", userMap);
        logger.info(SYS_CODE+".saveAddress.result:", JsonUtil.buildNormalBinder().toJson(resData));
    }

    /**
     * Sends the project as non-null JSON and returns the route result.
     */
    private String updateAppProject(SpScontractDomain sPScontractDomain){
        Map<String,Object> map = new HashMap<>();
        String sPScontractDomainStr = JsonUtil.buildNonNullBinder().toJson(sPScontractDomain);
        logger.info(SYS_CODE+".sPScontractDomainStr",sPScontractDomainStr);
        map.put("sPScontractDomain",sPScontractDomainStr);
        return internalInvoke("sp.scontract.updateScontract", map);
    }

    /**
     * 组装商品信息
     * @param spScontractGoodsDomainList 返回需保存的商品信息
     * @param proGoodsDomain    项目IS信息
     * @param goodsList 物料商品信息
     */
    private String assSpScontractGoods(List<SpScontractGoodsDomain> spScontractGoodsDomainList, ProcessAddressAndGoods proGoodsDomain,List<ProcessAddressGoodsDetail> goodsList,String userInforCode,String channelCode)  throws Exception{
        // One template holds the project, org, channel and validity fields shared by all goods.
        // Each loop pass copies it, so later goods do not change earlier rows.
        SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
        spScontractGoodsDomain.setTenantCode("568457092274532359");
        //项目IS号
        spScontractGoodsDomain.setScontractCode(proGoodsDomain.getProjectIsCode());
        // scontractGoodsRemark is "3" on every row.
        spScontractGoodsDomain.setScontractGoodsRemark("3");
        //设置用户工号
        spScontractGoodsDomain.setMemberBcode(userInforCode);
        //OA流程编码
        spScontractGoodsDomain.setGinfoCode(proGoodsDomain.getProcessCode());
        spScontractGoodsDomain.setMemberCcode(proGoodsDomain.getOrgCode());
        spScontractGoodsDomain.setMemberCname(proGoodsDomain.getOrgName());
        spScontractGoodsDomain.setMschannelCode(proGoodsDomain.getChannelCode());
        spScontractGoodsDomain.setMschannelName(proGoodsDomain.getChannelName());
        spScontractGoodsDomain.setMemberCode(proGoodsDomain.getCustCode());
        // The validity start and end go into goodsSpec and goodsSpec5.
        String priceSdateStr = TimeUtil.shortTransfersFull(proGoodsDomain.getPriceSdate());
        String priceEdateStr = TimeUtil.shortTransfersFull(proGoodsDomain.getPriceEdate());
        //结束时间为零点时改为23:59:59
        if(StringUtils.isNotBlank(priceEdateStr)){
            if(priceEdateStr.contains("00:00:00")){
                priceEdateStr = priceEdateStr.replace("00:00:00","23:59:59");
            }
        }
        //有效开始时间
        spScontractGoodsDomain.setGoodsSpec(priceSdateStr);
        //有效结束时间
        spScontractGoodsDomain.setGoodsSpec5(priceEdateStr);
        String msg;
        for(int i = 0;i< goodsList.size();i++){
            ProcessAddressGoodsDetail goodsListDomain = goodsList.get(i);
            //商品编号左补零到18位
            String goodsNo = goodsListDomain.getGoodsNo();
            if(StringUtils.isNotBlank(goodsNo)){
                // Goods numbers are left-padded to 18 digits: "12345" becomes
                // "000000000000012345". A non-numeric number throws NumberFormatException.
                goodsNo = String.format("%018d", Long.valueOf(goodsNo));
            }
            spScontractGoodsDomain.setGoodsNo(goodsNo);
            spScontractGoodsDomain.setGoodsName(goodsListDomain.getGoodsName());
            //组件商品信息

            SpScontractGoodsDomain spScontractGoodsDomainCopy = new SpScontractGoodsDomain();
            // copyResourceToGoods fills the copy from the resource goods; a message stops the
            // whole list.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainCopy,spScontractGoodsDomain);
            msg = copyResourceToGoods(spScontractGoodsDomainCopy);
            if(StringUtils.isNotBlank(msg)){
                return msg;
            }
            SpScontractGoodsDomain spScontractGoodsDomainNew = new SpScontractGoodsDomain();
            // The new row takes the copy's non-null fields first, then the template's, so template
            // values win where both are set.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainNew,spScontractGoodsDomainCopy);
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomainNew,spScontractGoodsDomain);
            //查询商品最新价格信息
            Map<String,Object> param = new HashMap<>();
            HashMap<String, Object> map = new HashMap<>();
            // The latest price is looked up by goods number, channel and dataState 2.
            map.put("mpriceOpcode",spScontractGoodsDomainNew.getGoodsNo());
            map.put("channelCode",channelCode);
            map.put("tenantCode","568457092274532359");
            map.put("dataState",2);
            param.put("map",JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<MpMpriceReDomain> queryResutl = getQueryResutl("mpr.mpMprice.queryMpMpricePage", param, MpMpriceReDomain.class);
            if(ObjectUtils.isEmpty(queryResutl)||CollectionUtils.isEmpty(queryResutl.getList())){
                // No price only logs; the row keeps whatever nprice came from the copies.
                logger.error(SYS_CODE+".mpMpriceReDomain.null! query param map",JsonUtil.buildNormalBinder().toJson(map));
            }else{
                // 同一memberMcode只保留权重较大的价格
                List<MpMpriceReDomain> mpMpriceReDomains = new ArrayList<>(queryResutl.getList()
                        .stream()
                        .collect(Collectors.toMap(p -> p.getMemberMcode(),
                                Function.identity(),
                                (c1, c2) -> c1.getMpriceWeight() > c2.getMpriceWeight() ? c1 : c2)
                        ).values());
                // On a weight tie the later row is kept, and one row per memberMcode remains; the
                // first of these gives the row's nprice.
                MpMpriceReDomain mpMpriceReDomain = mpMpriceReDomains.get(0);
                spScontractGoodsDomainNew.setPricesetNprice(mpMpriceReDomain.getMpricePrice());
            }
            //goodsNum和本次供货数量都为空
            spScontractGoodsDomainNew.setGoodsNum(null);
            // Goods and supply numbers are cleared after copying.
            spScontractGoodsDomainNew.setGoodsSupplynum(null);
            spScontractGoodsDomainList.add(spScontractGoodsDomainNew);
        }
        // null means every goods was assembled.
        return null;
    }

    /**
     * 组件商品信息
     * @return 错误信息，成功时为null
     */
    private String copyResourceToGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws Exception {
        // Looks the resource goods up by number, tenant, channel name, and org name as
        // memberMname.
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("goodsNo", spScontractGoodsDomain.getGoodsNo());
            put("tenantCode", spScontractGoodsDomain.getTenantCode());
            put("channelName", spScontractGoodsDomain.getMschannelName());
            put("memberMname", spScontractGoodsDomain.getMemberCname());
            put("children","true");
            put("blobFlg",true);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // All four values must be non-blank; the message shows the query map.
        if(StringUtils.isBlank(spScontractGoodsDomain.getGoodsNo())
                ||StringUtils.isBlank(spScontractGoodsDomain.getTenantCode())
                ||StringUtils.isBlank(spScontractGoodsDomain.getMschannelName())
                ||StringUtils.isBlank(spScontractGoodsDomain.getMemberCname())
        ){
            return "必要参数错误："+JsonUtil.buildNormalBinder().toJson(queryMap);
        }
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".appProGoods.copyResourceToGoods", JsonUtil.buildNormalBinder().toJson(sendMap));
            // The message names org, channel and goods, e.g. "O1-C1渠道商品G1不存在".
            return spScontractGoodsDomain.getMemberCname()+"-"+spScontractGoodsDomain.getMschannelName()+"渠道商品" +spScontractGoodsDomain.getGoodsNo()+"不存在";
        } else {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = queryResutl.getList().get(0);
            // The first SKU's non-null fields are copied, then the goods' fields, so goods values
            // win on shared names. The SKU list must be non-empty.
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomain,rsResourceGoodsReDomain.getSkuList().get(0));
            BeanUtils.copyAllPropertysNotNull(spScontractGoodsDomain,rsResourceGoodsReDomain);
            return null;
        }


    }

    @Override
    public String supplierAfterSales(OcRefundDomain ocRefundDomain) throws Exception {
        logger.info(SYS_CODE+".appAfterSales.param",JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        // 非空校验
        if(null == ocRefundDomain){
            logger.error(SYS_CODE+".appAfterSales.param.null:","参数为空");
            return HtmlJsonReBean.ERRORCODE;
        }
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        SupplierAfterSalesRequest supplierAfterSalesRequest = new SupplierAfterSalesRequest();
        // Assembling returns null for missing goods, no unique user, or a null request.
        String assStr = this.supplierAfterSalesRequest(supplierAfterSalesRequest,ocRefundDomain);
        if(StringUtils.isBlank(assStr)){
            logger.error(SYS_CODE+".appAfterSales.assAppAfterSalesRequest.null:","请求参数组装失败");
            return HtmlJsonReBean.ERRORCODE;
        }

        // Posted through HttpFormfacade; only a successful response gives "success".
        SupplierAfterSalesResponse execute = httpFormfacade.execute(supplierAfterSalesRequest);
        logger.info(SYS_CODE+".appAfterSales.execute:",""+ JsonUtil.buildNormalBinder().toJson(execute));
        if(null == execute || !execute.isSuccess()){
            logger.error(SYS_CODE+".appAfterSales.execute.","三方返回失败"+JsonUtil.buildNormalBinder().toJson(execute));
            return HtmlJsonReBean.ERRORCODE;
        }
        return "success";
    }

    // ---- from YankonOaServiceImpl.15.java ----

    @Override
    public HtmlJsonReBean goodsChannelClass(String data) throws Exception {
        if (StringUtils.isBlank(data)){
            logger.error(SYS_CODE + ".goodsChannelClass.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        // The body is a JSON array of goods channel rows.
        List<RsGoodsChannelSynDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, RsGoodsChannelSynDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)){
            logger.error(SYS_CODE + ".goodsChannelClass.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        // Each row needs a channel name and code; the first failing row ends the call.
        for (RsGoodsChannelSynDomain rsGoodsChannelSynDomain : reGoodsDomainList){
            if (StringUtils.isBlank(rsGoodsChannelSynDomain.getChannelName())){
                logger.error(SYS_CODE + ".goodsChannelClass.getChannelName", "channelName is null");
                return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "渠道名称为空", null);
            }
            if (StringUtils.isBlank(rsGoodsChannelSynDomain.getChannelCode())){
                logger.error(SYS_CODE + ".goodsChannelClass.getChannelCode", "channelCode is null");
                return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "渠道编码为空", null);
            }
            // Class fields are required only when getGoodsClassCheck is on.
            if (getGoodsClassCheck()){
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getClasstreeNameOne())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getClasstreeNameOne", "classtreeNameOne is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "一级菜单名称为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getGoodsSyn6())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getGoodsSyn6", "goodsSyn6 is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "一级分类编码为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getClasstreeNameTwo())){
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "二级菜单名称为空", null);
                }
                // memberCode is checked as the second-level class code and memberName as the
                // third-level one, as the messages state.
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getMemberCode())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getMemberCode", "getMemberCode is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "二级分类编码为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getClasstreeNameThr())){
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "三级菜单名称为空", null);
                }
                if (StringUtils.isBlank(rsGoodsChannelSynDomain.getMemberName())){
                    logger.error(SYS_CODE + ".goodsChannelClass.getMemberName", "getMemberName is null");
                    return ChargeUtils.makeErrorHtmlJson("error", "商品编号" + rsGoodsChannelSynDomain.getSkuNo() + "三级分类编码为空", null);
                }
            }
            // goodsSyn1 "1" marks rows as pending; loadSynGoodsChannelClass picks up rows in state
            // "1".
            rsGoodsChannelSynDomain.setGoodsSyn1("1");
            rsGoodsChannelSynDomain.setTenantCode("568457092274532359");
        }

        // 校验渠道编码下是否都存在
        List<String> oldChannelCodeList = reGoodsDomainList.stream().map(u -> u.getChannelCode()).distinct().collect(Collectors.toList());
        // Distinct channel codes are joined with commas and matched against channel memo values.
        String oldChannelCodes = oldChannelCodeList.stream().collect(Collectors.joining(","));
        Map<String, String> disChannelMap = new HashMap<>();
        disChannelMap.put("memo", oldChannelCodes);
        disChannelMap.put("tenantCode", "568457092274532359");
        Map<String, Object> sendDisChannelMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(disChannelMap));
        }};
        QueryResult<DisChannel> disChannelQueryResult = getQueryResutl("dis.channel.queryChannelPage", sendDisChannelMap, DisChannel.class);
        if (disChannelQueryResult == null || CollectionUtils.isEmpty(disChannelQueryResult.getList())){
            logger.error(SYS_CODE + ".goodsChannelClass.DisChannel.getQueryResutl.isnull", sendDisChannelMap);
            return ChargeUtils.makeErrorHtmlJson("error", "渠道编码" + oldChannelCodes + "不存在", null);
        }
        List<String> newChannelCodeList = disChannelQueryResult.getList().stream().map(u -> u.getMemo()).distinct().collect(Collectors.toList());
        // Codes without a channel are reported: sending A and B with only A found gives
        // "渠道编码B不存在".
        List<String> diffList = oldChannelCodeList.stream().filter(u -> !newChannelCodeList.contains(u)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(diffList)){
            logger.error(SYS_CODE + ".goodsChannelClass.DisChannel.collect.newCollect", oldChannelCodeList + "===" + newChannelCodeList);
            return ChargeUtils.makeErrorHtmlJson("error", "渠道编码" + diffList.stream().collect(Collectors.joining(",")) + "不存在", null);
        }

        // 校验商品分类编码下是否都存在
        if (getGoodsClassCheck()){
            // Third-level class codes, held in memberName, must all exist as goods class codes.
            List<String> oldGoodsClassCodeList = reGoodsDomainList.stream().map(u -> u.getMemberName()).distinct().collect(Collectors.toList());
            String oldGoodsClassCodes = oldGoodsClassCodeList.stream().collect(Collectors.joining(","));
            Map<String, String> map = new HashMap<>();
            map.put("goodsClassCode", oldGoodsClassCodes);
            Map<String, Object> sendMap = new HashMap<String, Object>(){{
                put("map", JsonUtil.buildNormalBinder().toJson(map));
            }};
            QueryResult<RsGoodsClass> goodsClassQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage", sendMap ,RsGoodsClass.class);
            if (goodsClassQueryResult == null || CollectionUtils.isEmpty(goodsClassQueryResult.getList())){
                logger.error(SYS_CODE + ".goodsChannelClass.RsGoodsClass.getQueryResutl.isnull", sendMap);
                return ChargeUtils.makeErrorHtmlJson("error", "商品分类编码" + oldGoodsClassCodes + "不存在", null);
            }
            List<String> newGoodsClassCodeList = goodsClassQueryResult.getList().stream().map(u -> u.getGoodsClassCode()).distinct().collect(Collectors.toList());
            List<String> diffGoodsClassList = oldGoodsClassCodeList.stream().filter(u -> !newGoodsClassCodeList.contains(u)).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(diffGoodsClassList)){
                logger.error(SYS_CODE + ".goodsChannelClass.RsGoodsClass.collect.newCollect", oldGoodsClassCodeList + "===" + newGoodsClassCodeList);
                return ChargeUtils.makeErrorHtmlJson("error", "商品分类编码" + diffGoodsClassList.stream().collect(Collectors.joining(",")) + "不存在", null);
            }
        }

        // Rows are saved in batches of at most 100.
        int pageSize = 100;
        if (!CollectionUtils.isEmpty(reGoodsDomainList)){
            // 不超过100 直接执行
            if (reGoodsDomainList.size() <= pageSize){
                saveRsGoodsChannelSyn(reGoodsDomainList);
            } else {
                // 求余
                int remainder= reGoodsDomainList.size() % pageSize;
                // 整除
                int index = reGoodsDomainList.size() / pageSize;
                // 有余数 +1
                if (remainder != 0) {
                    // 250 rows give remainder 50 and three batches: [0,100), [100,200) and
                    // [200,250). Exactly 200 rows give two full batches.
                    index++;
                }
                // 依次执行
                for (int i = 0; i < index; i++){
                    if (i != (index -1)){
                        saveRsGoodsChannelSyn(reGoodsDomainList.subList(i * 100, (i + 1) * 100));
                    } else {
                        if (remainder == 0){
                            saveRsGoodsChannelSyn(reGoodsDomainList.subList(i * 100, (i + 1)* 100));
                        } else {
                            saveRsGoodsChannelSyn(reGoodsDomainList.subList(i * 100, reGoodsDomainList.size()));
                        }
                    }
                }
            }
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }
    @Override
    public void loadSynGoodsChannelClass() {

        try {
            // Pages through pending rows (goodsSyn1 "1"), oldest modified first, 100 at a time.
            Map<String, Object> map = new HashMap<>();
            map.put("order",true);
            map.put("orderStr","GMT_MODIFIED asc");
            map.put("goodsSyn1", "1");
            int startRow = 0;
            boolean flag = true;
            QueryResult<RsGoodsChannelSynDomain> result = null;
            do {
                // startRow stays 0. The loop still moves on because each processed row leaves
                // state "1", so the next query returns the next pending rows.
                map.put("startRow", startRow);
                map.put("rows", 100);
                result = queryRsGoodsSynPage(map);
                // No result, no page tools or no rows ends the loop; queryRsGoodsSynPage returns
                // null when the list is empty.
                if (null == result || null == result.getPageTools() || ListUtil.isEmpty(result.getRows())) {
                    flag = false;
                } else {
                    logger.info(SYS_CODE + ".addPutPool", JsonUtil.buildNormalBinder().toJson(result));
                    sendOrUpdateChannelGoods(result.getList());
                }
            } while (flag);
        } catch (Exception e) {
            // Any exception is wrapped in ApiException together with its cause.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }

    }

    // ---- from YankonOaServiceImpl.16.java ----


    public void sendOrUpdateChannelGoods(List<RsGoodsChannelSynDomain> rsGoodsChannelSynDomainList){
        // Each row ends either in state "2" with "更新成功", or in state "3" with a reason in
        // goodsSyn2.
        for(RsGoodsChannelSynDomain rsGoodsChannelSynDomain : rsGoodsChannelSynDomainList){
            // State "4" is written before any work, so the row leaves the pending set at once.
            rsGoodsChannelSynDomain.setGoodsSyn1("4");
            sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
            RsGoodsClass rsGoodsClass = null;
            if(getGoodsClassCheck()){
                Map<String, String> map = new HashMap<>();
                // The class code in memberName must exist. Its name is replaced by the path
                // "one/two/three", e.g. "A/B/C".
                map.put("goodsClassCode",rsGoodsChannelSynDomain.getMemberName());
                Map<String, Object> sendMap = new HashMap<String, Object>() {{
                    put("map", JsonUtil.buildNormalBinder().toJson(map));
                }};
                QueryResult<RsGoodsClass> goodsClassQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage", sendMap, RsGoodsClass.class);
                if(goodsClassQueryResult == null||CollectionUtils.isEmpty(goodsClassQueryResult.getList())){
                    logger.error(SYS_CODE + ".goodsChannelClass.RsGoodsClass.getQueryResutl.isnull",sendMap);
                    rsGoodsChannelSynDomain.setGoodsSyn1("3");
                    rsGoodsChannelSynDomain.setGoodsSyn2("商品分类："+rsGoodsChannelSynDomain.getClasstreeNameThr()+"暂未查到"+sendMap);
                    sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                    continue;
                }else{
                    rsGoodsClass = goodsClassQueryResult.getList().get(0);
                    String classtreeName = rsGoodsChannelSynDomain.getClasstreeNameOne()+"/"+rsGoodsChannelSynDomain.getClasstreeNameTwo()+"/"+rsGoodsChannelSynDomain.getClasstreeNameThr();
                    rsGoodsClass.setGoodsClassName(classtreeName);
                }
            }
            Map<String, String> disChannelMap = new HashMap<>();
            // Channels are found by memo equal to the row's channel code.
            disChannelMap.put("memo",rsGoodsChannelSynDomain.getChannelCode());
            disChannelMap.put("tenantCode", "568457092274532359");
            Map<String, Object> sendDisChannelMap = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNormalBinder().toJson(disChannelMap));
            }};
            QueryResult<DisChannel> disChannelQueryResult = getQueryResutl("dis.channel.queryChannelPage", sendDisChannelMap, DisChannel.class);
            if(disChannelQueryResult == null||CollectionUtils.isEmpty(disChannelQueryResult.getList())){
                logger.error(SYS_CODE + ".goodsChannelClass.DisChannel.getQueryResutl.isnull",sendDisChannelMap);
                rsGoodsChannelSynDomain.setGoodsSyn1("3");
                rsGoodsChannelSynDomain.setGoodsSyn2("渠道编码："+rsGoodsChannelSynDomain.getChannelCode()+"暂未查到"+sendDisChannelMap);
                sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                continue;
            }
            Map<String, Object> rsGoodsMap = new HashMap<String, Object>() {{
                // Goods and SKUs are found by goodsNo equal to the row's skuNo.
                put("goodsNo", rsGoodsChannelSynDomain.getSkuNo());
                put("tenantCode", "568457092274532359");
            }};
            Map<String, Object> sendRsGoodsMap = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNormalBinder().toJson(rsGoodsMap));
            }};
            QueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainQueryResult =
                    getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendRsGoodsMap, RsResourceGoodsReDomain.class);
            if (null == rsResourceGoodsReDomainQueryResult || ListUtil.isEmpty(rsResourceGoodsReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + "..goodsChannelClass.RsResourceGoodsReDomain.getQueryResutl.isnull.null", JsonUtil.buildNormalBinder().toJson(sendRsGoodsMap));
                rsGoodsChannelSynDomain.setGoodsSyn1("3");
                rsGoodsChannelSynDomain.setGoodsSyn2("spu商品编号名称："+rsGoodsChannelSynDomain.getSkuNo()+"暂未查到"+sendRsGoodsMap);
                sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                continue;
            }
            Map<String, Object> rsSkuMap = new HashMap<String, Object>() {{
                put("goodsNo", rsGoodsChannelSynDomain.getSkuNo());
                put("tenantCode", "568457092274532359");
            }};
            Map<String, Object> sendRsSkuMap = new HashMap<String, Object>() {{
                put("map", JsonUtil.buildNormalBinder().toJson(rsSkuMap));
            }};
            QueryResult<RsSkuReDomain> rsSkuReDomainQueryResult = getQueryResutl("rs.sku.querySkuPage", sendRsSkuMap, RsSkuReDomain.class);
            if (null == rsSkuReDomainQueryResult || ListUtil.isEmpty(rsSkuReDomainQueryResult.getList())) {
                logger.error(SYS_CODE + "..goodsChannelClass.RsSkuReDomain.getQueryResutl.isnull.null", JsonUtil.buildNormalBinder().toJson(sendRsSkuMap));
                rsGoodsChannelSynDomain.setGoodsSyn1("3");
                rsGoodsChannelSynDomain.setGoodsSyn2("sku商品编号名称："+rsGoodsChannelSynDomain.getSkuNo()+"暂未查到"+ sendRsSkuMap);
                sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
                continue;
            }
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsResourceGoodsReDomainQueryResult.getList()) {
                // Only id, number, channel, class and row fields are sent, leaving the rest of the
                // goods unchanged.
                RsResourceGoodsReDomain rsResourceGoodsNew = new RsResourceGoodsReDomain();
                rsResourceGoodsNew.setGoodsId(rsResourceGoodsReDomain.getGoodsId());
                rsResourceGoodsNew.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
                // A channel whose memberMcode matches the goods' is used; otherwise the row's own
                // channel code and name are used.
                List<DisChannel> disChannelList = disChannelQueryResult.getList().stream().filter(u -> u.getMemberMcode().equals(rsResourceGoodsReDomain.getMemberMcode())).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(disChannelList)){
                    rsResourceGoodsNew.setMschannelCode(rsGoodsChannelSynDomain.getChannelCode());
                    rsResourceGoodsNew.setMschannelName(rsGoodsChannelSynDomain.getChannelName());
                }else {
                    rsResourceGoodsNew.setMschannelCode(disChannelList.get(0).getChannelCode());
                    rsResourceGoodsNew.setMschannelName(disChannelList.get(0).getChannelName());
                }
                if(rsGoodsClass != null){
                    rsResourceGoodsNew.setClasstreeCode(rsGoodsClass.getGoodsClassCode());
                    rsResourceGoodsNew.setClasstreeName(rsGoodsClass.getGoodsClassName());
                }
                rsResourceGoodsNew.setTenantCode(rsResourceGoodsReDomain.getTenantCode());
                // goodsSyn3 becomes partsnameName, goodsSyn4 goodsProperty5, and goodsSyn5 the
                // minimum number. A non-numeric goodsSyn5 throws NumberFormatException.
                rsResourceGoodsNew.setPartsnameName(rsGoodsChannelSynDomain.getGoodsSyn3());
                rsResourceGoodsNew.setGoodsProperty5(rsGoodsChannelSynDomain.getGoodsSyn4());
                if(!StringUtils.isEmpty(rsGoodsChannelSynDomain.getGoodsSyn5())){
                    rsResourceGoodsNew.setGoodsMinnum(new BigDecimal(rsGoodsChannelSynDomain.getGoodsSyn5()));
                }
                // The update result is not read.
                updateGoodsClassChannel(rsResourceGoodsNew);
            }
            for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainQueryResult.getList()) {
                // SKUs follow the same channel and class rules as the goods.
                RsSkuReDomain rsSkuReDomainNew = new RsSkuReDomain();
                rsSkuReDomainNew.setSkuId(rsSkuReDomain.getSkuId());
                List<DisChannel> disChannelList = disChannelQueryResult.getList().stream().filter(u -> u.getMemberMcode().equals(rsSkuReDomain.getMemberMcode())).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(disChannelList)){
                    rsSkuReDomainNew.setMschannelCode(rsGoodsChannelSynDomain.getChannelCode());
                    rsSkuReDomainNew.setMschannelName(rsGoodsChannelSynDomain.getChannelName());
                }else {
                    rsSkuReDomainNew.setMschannelCode(disChannelList.get(0).getChannelCode());
                    rsSkuReDomainNew.setMschannelName(disChannelList.get(0).getChannelName());
                }
                if(rsGoodsClass != null){
                    rsSkuReDomainNew.setClasstreeCode(rsGoodsClass.getGoodsClassCode());
                    rsSkuReDomainNew.setClasstreeName(rsGoodsClass.getGoodsClassName());
                }
                if(!StringUtils.isEmpty(rsGoodsChannelSynDomain.getGoodsSyn5())){
                    rsSkuReDomainNew.setGoodsMinnum(new BigDecimal(rsGoodsChannelSynDomain.getGoodsSyn5()));
                }
                updateSkuClassChannel(rsSkuReDomainNew);
            }
            // The row is marked done even if a goods or SKU update returned null.
            rsGoodsChannelSynDomain.setGoodsSyn1("2");
            rsGoodsChannelSynDomain.setGoodsSyn2("更新成功");
            sendUpdateGoodsSyn(rsGoodsChannelSynDomain);
        }
    }

    /**
     * Returns "success" unless the call throws; null for a null goods.
     */
    public String updateGoodsClassChannel(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".updatersResourceGoods.param.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            }
        };
        try {
            internalInvoke("rs.resourceGoods.updateGoodsClassChannel",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsResourceGoodsDomain.getGoodsNo() + "==" + e.toString(), e);
            return null;
        }
        return "success";
    }


    /**
     * Returns "success" unless the call throws; null for a null SKU.
     */
    public String updateSkuClassChannel(RsSkuReDomain rsSkuDomain) {
        if (null == rsSkuDomain) {
            logger.error(SYS_CODE + ".updatersSku.param.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("rsSku", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
            }
        };
        try {
            internalInvoke("rs.sku.updateSkuClassChannel",sendMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsSkuDomain.getGoodsNo() + "==" + e.toString(), e);
            return null;
        }
        return "success";
    }



    /**
     * Writes the row's sync state and message, and returns the route result.
     */
    private String sendUpdateGoodsSyn(RsGoodsChannelSynDomain rsGoodsChannelSynDomain){
        Map<String, Object> sendErrorMap = new HashMap<>();
        sendErrorMap.put("rsGoodsChannelSynDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsChannelSynDomain));
        return internalInvoke("rs.goodsChannelSyn.updategoodsChannelSyn", sendErrorMap);
    }

    /**
     * Saves a batch of rows; the result is only logged.
     */
    private void saveRsGoodsChannelSyn(List<RsGoodsChannelSynDomain> rsGoodsChannelSynDomainList){
        Map<String, Object> sendRsGoodsSynMap = new HashMap<>();
        sendRsGoodsSynMap.put("rsGoodsChannelSynDomainList", JsonUtil.buildNormalBinder().toJson(rsGoodsChannelSynDomainList));
        String reSynStr = internalInvoke("rs.goodsChannelSyn.savegoodsChannelSynBatch", sendRsGoodsSynMap);
        logger.info(SYS_CODE + ".goodsChannelClass.rs.goodsSyn.savegoodsSyn.", reSynStr);
    }

    private QueryResult<RsGoodsChannelSynDomain> queryRsGoodsSynPage(Map<String, Object> map){
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.param", JsonUtil.buildNormalBinder().toJson(map));
        // An empty filter returns null, and so does an empty page.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryRsGoodsSynPage.param", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(map));
            }
        };
        QueryResult<RsGoodsChannelSynDomain> queryResutl = getQueryResutl("rs.goodsChannelSyn.querygoodsChannelSynPage", sendMap, RsGoodsChannelSynDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.info(SYS_CODE + ".queryRsGoodsSynPage.result", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.result", JsonUtil.buildNormalBinder().toJson(queryResutl));
        return queryResutl;
    }

    /**
     * Builds the supplier request like assAppAfterSalesRequest, and returns null for missing goods
     * or no unique user.
     */
    private String supplierAfterSalesRequest(SupplierAfterSalesRequest supplierAfterSalesRequest,OcRefundDomain ocRefundDomain){
        logger.info(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.param", JsonUtil.buildNormalBinder().toJson( ocRefundDomain));
        if(null == supplierAfterSalesRequest||null == ocRefundDomain
                || ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            logger.error(SYS_CODE + ".appAfterSales.assAppAfterSalesRequest.param.null", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();
        Map<String, Object> userQueryMap = new HashMap<>();
        userQueryMap.put("userinfoCode",ocRefundDomain.getMemberBcode());
        userQueryMap.put("tenantCode","568457092274532359");
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("map",  JsonUtil.buildNonNullBinder().toJson(userQueryMap));
        QueryResult<UmUserinfoDomain> userReuslt = getQueryResutl("um.user.queryUserinfoPage", userMap, UmUserinfoDomain.class);
        logger.info(SYS_CODE + ".assAppAfterSalesRequest.queryMap", JsonUtil.buildNormalBinder().toJson(userQueryMap));
        if(EmptyUtil.isEmpty(userReuslt)||ListUtil.isEmpty(userReuslt.getList())||userReuslt.getList().size()>1){
            logger.error(SYS_CODE + ".getUserInfo.getQueryResutl", "getQueryResutl is null");
            return null;
        }
        UmUserinfoDomain umUserinfoDomain = userReuslt.getList().get(0);
        //title：日期-门店名称-售后类型(折价/换货/维修)
        String title = DateUtil.getDateString(ocRefundDomain.getRefundDate(),"yyyyMMdd") + "-" + ocRefundDomain.getMemberBname();
        // The title suffix comes from the refundGoodsArrdess text "1", "2" or "3", while afsaType
        // still comes from refundGoodsType.
        String supplierAfterSalesType = ocRefundGoodsDomainList.get(0).getRefundGoodsArrdess();
        if("1".equals(supplierAfterSalesType)){
            title = title + "-折价";
        }
        if("2".equals(supplierAfterSalesType)){
            title = title + "-换货";
        }
        if("3".equals(supplierAfterSalesType)){
            title = title + "-维修";
        }
        Integer refundGoodsType = ocRefundGoodsDomainList.get(0).getRefundGoodsType();
        supplierAfterSalesRequest.setRequestName(title);
        supplierAfterSalesRequest.setOperationCode("supplierAfterSales");
        supplierAfterSalesRequest.setWorkCode(ocRefundGoodsDomainList.get(0).getMschannelCode());
        supplierAfterSalesRequest.setSupplierAfterSalesTitle(title);   // 售后单标题
        supplierAfterSalesRequest.setCustName(ocRefundDomain.getMemberBname()); //门店名称
        supplierAfterSalesRequest.setCustCode(umUserinfoDomain.getUserinfoOcode());
        // substring(4, 8) keeps characters 4 to 7 of the warehouse code, which must have at least
        // eight characters.
        supplierAfterSalesRequest.setWarehouseCode(ocRefundGoodsDomainList.get(0).getWarehouseCode().substring(4,8));
        supplierAfterSalesRequest.setWarehouseName(ocRefundGoodsDomainList.get(0).getWarehouseName());
        supplierAfterSalesRequest.setContractCode(ocRefundDomain.getContractBillcode());  // 合同编码
        supplierAfterSalesRequest.setAfsaCode(ocRefundDomain.getRefundOcode());   //售后单编码
        supplierAfterSalesRequest.setAfsaOCode(ocRefundDomain.getRefundCode()); //售后订单编码
        supplierAfterSalesRequest.setAfsaType(refundGoodsType);     //售后类型
        supplierAfterSalesRequest.setOrgCode(umUserinfoDomain.getDepartCode());     //组织编码
        supplierAfterSalesRequest.setChannelCode(umUserinfoDomain.getUserinfoChannelcode());    //渠道编码
        supplierAfterSalesRequest.setSupplierAfterSalesType(supplierAfterSalesType); //供应商售后类型
        List<SupplierAfterSalesRequest.GoodsInfo> goodsInfoList = new ArrayList<>();
        String memberContactPhone = null;
        String memberContact = null;
        String memberContactQq = null;
        // Contact fields are overwritten by each goods line, so the last line's contact is sent.
        for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
            SupplierAfterSalesRequest.GoodsInfo goodsInfo = new SupplierAfterSalesRequest.GoodsInfo();
            goodsInfo.setSupplierAfterSalesGoodsCode(ocRefundGoodsDomain.getRefundGoodsCode());    //商品售后编码
            goodsInfo.setGoodsCode(ocRefundGoodsDomain.getGoodsNo());   //商品编码
            goodsInfo.setGoodsName(ocRefundGoodsDomain.getGoodsName()); //商品名称
            goodsInfo.setGoodsNumber(ocRefundGoodsDomain.getRefundGoodsNum1());     //商品数量
            goodsInfo.setAfsaPrice(ocRefundGoodsDomain.getRefundGoodsPrice());  //售后商品价格
            goodsInfo.setAfsaAmount(ocRefundGoodsDomain.getRefundGoodsAmt());   //售后总金额
            goodsInfo.setPurchaseType(handleProCategory(ocRefundGoodsDomain.getPricesetType()));    //商品售卖类型
            goodsInfo.setAfsaReason(ocRefundGoodsDomain.getRefundEx()); //售后原因
            goodsInfo.setSupplierAfterSalesRemark(ocRefundGoodsDomain.getRefundGoodsArrdesscode());     //代码编号
            goodsInfo.setSupplierAfterSalesType(ocRefundGoodsDomain.getRefundGoodsArrdess());   //提交售后类型：1=折价
            goodsInfo.setAfsaAudit(ocRefundGoodsDomain.getMschannelName()); //售后品级
            goodsInfoList.add(goodsInfo);
            memberContactPhone = ocRefundGoodsDomain.getMemberContactPhone();
            memberContact = ocRefundGoodsDomain.getMemberContact();
            memberContactQq = ocRefundGoodsDomain.getMemberContactQq();
        }
        supplierAfterSalesRequest.setConPerson(memberContact + "-" +memberContactPhone);    //表示联系人姓名和电话，姓名在前，电话在后，之间用“-”连接
        supplierAfterSalesRequest.setConPhone(memberContactQq);        //表示联系人的QQ号码
        supplierAfterSalesRequest.setGoodsInfoList(goodsInfoList);
        return "success";
    }

    /**
     * Reads a flag from SupDisUtil.getMap. Only the value "1" turns class checks on; a blank or
     * any other value leaves them off.
     */
    private boolean getGoodsClassCheck(){
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key",  "568457092274532359-goodsClassCheck-goodsClassCheck");
        if (StringUtils.isBlank(paramJson)) {
            return false;
        }
        if("1".equals(paramJson)){
            return true;
        }
        return false;
    }

}
