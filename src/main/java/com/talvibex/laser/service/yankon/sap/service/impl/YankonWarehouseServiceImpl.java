/*
 * Moves stock and goods data between an external ERP interface and the platform's warehouse,
 * resource and distribution services, which it reaches by service name through methods inherited
 * from BaseServiceImpl. Stock sync validates rows, skips unchanged quantities and saves opstore
 * documents in groups of 25. Stock release saves one document per item after comparing the
 * stock-in and stock-out totals found by OA process number. The direct-warehouse check calls the
 * external interface, resyncs local stock from its answer and compares the requested quantities.
 * Channel goods sync locks a sync record, mirrors platform listing state onto B2B goods, pushes
 * distribution scope entries and writes its progress back into the record.
 */
package com.talvibex.laser.service.yankon.sap.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.enums.GoodsSyncDataStatus;
import com.talvibex.laser.service.yankon.erp.dao.ErpRefundMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsBean;
import com.talvibex.laser.service.resources.domain.RsGoodsSynDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.warehouse.model.WhOpstore;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseDomain;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.StockReleaseDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.TimingStockDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.organize.model.OrgCompany;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;
import com.talvibex.laser.service.yankon.sap.service.YankonWarehouseService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;
import com.talvibex.laser.service.yankon.sap.utils.api.StockMatnrSyncRequest;
import com.talvibex.laser.service.yankon.sap.utils.api.StockMatnrSyncResponse;
import com.talvibex.laser.service.yankon.sap.utils.http.HttpFormfacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 仓库方
 */
public class YankonWarehouseServiceImpl extends BaseServiceImpl  implements YankonWarehouseService {

    /**
     * Prefix for every log key in this class and for the codes of the ApiException instances
     * raised in checkGoodsClass and updateGoods. It is only concatenated with a suffix and is
     * never compared or parsed.
     */
    private String SYS_CODE = "yankonSap.YankonCrpServiceImpl";

    /**
     * Only updateGoods uses this mapper, to write listing state onto goods rows. The setter below
     * is its only assignment in this class, so it must be called before sendOrUpdateChannelGoods
     * reaches a listing update.
     */
    private ErpRefundMapper erpRefundMapper;

    public void setErpRefundMapper(ErpRefundMapper erpRefundMapper) {
        this.erpRefundMapper = erpRefundMapper;
    }

    /**
     * 批量同步库存
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean timingStock(String data) throws Exception {
        // A blank payload is rejected before the JSON binder runs. The error bean carries a null
        // detail here, while later failures in this method pass an empty string.
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".timingStock.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        // Each array element becomes one sync row. The rest of the flow reads it through getBUKRS,
        // getWERKS, getLGFSB, getMATNR, getSGTXT and getMENGE.
        List<TimingStockDomain> timingStockDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, TimingStockDomain.class);
        if (ListUtil.isEmpty(timingStockDomainList)) {
            logger.error(SYS_CODE + ".timingStock.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        // checkTimingStockData mutates each element. It sets checkflag and attaches company,
        // warehouse and goods data that makeWhOpstoreDomain relies on.
        String json = checkTimingStockData(timingStockDomainList);
        // The validation text is only logged at this point. Processing goes on with the rows whose
        // checkflag stayed true, and the same text decides the final return value.
        if (StringUtils.isNotBlank(json)) {
            logger.error(SYS_CODE + ".timingStock.checkTimingStockData.error", json);
        }
        // Type "0" with business type YKT1 marks a stock-sync document. Goods and SKU lines are
        // built with direction "1".
        List<WhOpstoreDomain> whOpstoreDomainList = makeWhOpstoreDomain(timingStockDomainList, "0", "YKT1");
        // An empty list comes back both when every row failed validation and when every valid row
        // already matched local stock. Both cases therefore return the same 库存无变化不更新 error without
        // saving anything.
        if (ListUtil.isEmpty(whOpstoreDomainList)) {
            logger.error(SYS_CODE + ".timingStock.whOpstoreDomainList", "makeWhOpstoreDomain is null");
            return ChargeUtils.makeErrorHtmlJson("error", "库存无变化不更新", "");
        }

        // 每25条一批保存
        Map<String, List<WhOpstoreDomain>> savemap = new HashMap<>();

        List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
        for (int j = 0; j < whOpstoreDomainList.size(); j++) {
            // Groups are the integer quotient of the index by 25. Indexes 0 to 24 go to group "0"
            // and 25 to 49 to group "1", so 60 records give groups 0, 1 and 2 with 25, 25 and 10
            // records.
            String group = String.valueOf(j / 25);
            // The group list is created on first use. Because j rises by one, each group is filled
            // with consecutive documents before the next group starts.
            List<WhOpstoreDomain> savewhOpstoreDomainList = savemap.get(group);
            if (null == savewhOpstoreDomainList) {
                savewhOpstoreDomainList = new ArrayList<>();
                savemap.put(group, savewhOpstoreDomainList);
            }
            savewhOpstoreDomainList.add(whOpstoreDomainList.get(j));
            for (WhOpstoreGoodsDomain whOpstoreGoodsDomain :
                    whOpstoreDomainList.get(j).getWhOpstoreGoodsDomainList()) {
                whOpstoreSkuDomainList.addAll(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList());
            }
        }

        // Each batch is saved independently. A failing batch is logged and skipped, so earlier and
        // later batches still commit and the method can still return success.
        for (String key : savemap.keySet()) {
            // The batch goes across as a JSON string under whOpstoreDomainList. savemap is a
            // HashMap, so groups are sent in key-hash order and not necessarily as 0, 1, 2. The
            // double-brace map is an anonymous HashMap subclass that captures savemap and key.
            Map<String, Object> sendMap = new HashMap<String, Object>() {{
                put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(savemap.get(key)));
            }};
            try {
                // The text that internalInvoke returns is ignored. Only an exception marks a batch
                // as failed, and that failure is logged together with the JSON that was sent.
                internalInvoke("wh.whStoreGoodsBase.sendSaveOpstoreBatch", sendMap);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".timingStock.sendSaveOpstoreBatch.param", JsonUtil.buildNormalBinder().toJson(sendMap), e);
            }
        }

        // Validation failures do not stop the sync, because failed rows were already skipped by
        // checkflag. The error text is returned only after the valid rows have been saved.
        return StringUtils.isBlank(json) ? ChargeUtils.makeSuccessHtmlJson("success") : ChargeUtils.makeErrorHtmlJson("error", json, "");
    }

    private void makeRsResourceGoodsDomain(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) {
    }

    /**
     * 查询sku
     * @param stockDomain
     * @return
     */
    private WhStoreSkuDomain queryStockSku(WhOpstoreSkuDomain stockDomain, String tenantCode) {
        // Looks up the local SKU stock row by the line's warehouse code and SKU number under the
        // given tenant, and keeps only the first match.
        QueryResult<WhStoreSkuDomain> queryWhSku = queryWhSku(stockDomain.getWarehouseCode(), stockDomain.getSkuNo(), tenantCode);
        // Falls back to an empty domain rather than null, so callers need no null check but
        // receive blank fields.
        if (queryWhSku.getList() != null && queryWhSku.getList().size() > 0) {
            return queryWhSku.getList().get(0);
        }
        logger.error(SYS_CODE + ".timingStock.queryGoodsStock.result", "WhStoreGoods is null");
        return new WhStoreSkuDomain();
    }

    /**
     * @Param: [timingStockDomainList]
     * 批量同步库存 参数校验
     */
    private String checkTimingStockData(List<TimingStockDomain> timingStockDomainList) throws Exception {
        // Messages are appended with no separator. For example, a material M1 that fails the
        // company and goods checks yields "M1:companyInfo is nullM1:skuInfo is null".
        StringBuffer sb = new StringBuffer();
        if (ListUtil.isNotEmpty(timingStockDomainList)) {
            for (TimingStockDomain timingStockDomain : timingStockDomainList) {
                // 校验公司
                timingStockDomain.setCheckflag(true);
                // Company 1900 is remapped to 1901 before the lookup. The remapped value is kept
                // on the domain and later written as MemberBcode.
                timingStockDomain.setBUKRS("1900".equals(timingStockDomain.getBUKRS()) ? "1901" : timingStockDomain.getBUKRS());
                // All three checks use the same fixed tenant code. A blank BUKRS makes
                // checkCompany return null without querying, so the row fails the company check.
                QueryResult<OrgCompanyReDomain> checkCompanyResult = checkCompany(timingStockDomain.getBUKRS(), "568457092274532359");
                if (null == checkCompanyResult) {
                    sb.append(timingStockDomain.getMATNR() + ":" + "companyInfo is null");
                    timingStockDomain.setCheckflag(false);
                }
                // 校验仓库
                QueryResult<WhWarehouseReDomain> checkWarehouseResult = checkWarehouse(timingStockDomain.getLGFSB(), timingStockDomain.getWERKS(), "568457092274532359");
                // The warehouse is matched by storage location LGFSB against warehouseOcode and by
                // plant WERKS against warehouseMobile. A blank value on either side fails the
                // check without a query.
                if (null == checkWarehouseResult) {
                    sb.append(timingStockDomain.getMATNR() + ":" + "warehouseInfo is null");
                    timingStockDomain.setCheckflag(false);
                }

                // 校验商品sku
                RsGoodsBean rsGoodsBean = queryGoodsBean(timingStockDomain.getMATNR(), "plat", "568457092274532359");
                // MATNR is looked up as a SKU number in goods class plat. queryGoodsBean returns
                // null when either the SKU or its parent goods record is missing.
                if (null == rsGoodsBean) {
                    sb.append(timingStockDomain.getMATNR() + ":" + "skuInfo is null");
                    timingStockDomain.setCheckflag(false);
                }
                // Failed rows are only flagged and the loop continues. All three checks run for
                // each row, so a single row can add up to three messages.
                if (!timingStockDomain.isCheckflag()) {
                    continue;
                }
                // Only rows that passed all three checks reach this point, so both results are
                // non-null with non-empty lists and get(0) has an element. makeWhOpstoreDomain and
                // checkGoodsClass read these attached objects later.
                timingStockDomain.setOrgCompanyDomain(checkCompanyResult.getList().get(0));
                timingStockDomain.setWhWarehouseDomain(checkWarehouseResult.getList().get(0));
                timingStockDomain.setRsGoodsBean(rsGoodsBean);
            }
        }
        // An empty string means every row passed. timingStock treats it as success through
        // StringUtils.isBlank.
        return sb.toString();
    }


    /**
     * 库存释放
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public HtmlJsonReBean stockRelease(String data) throws Exception {
        // The parameter itself is not logged. Only the call is recorded, with a null message.
        logger.info(SYS_CODE + ".stockRelease.param", null);
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".stockRelease.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        // Each element becomes one release entry, read later through getBUKRS, getWERKS, getLGFSB,
        // getMATNR, getSGTXT and getMENGE.
        List<StockReleaseDomain> stockReleaseDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, StockReleaseDomain.class);
        if (ListUtil.isEmpty(stockReleaseDomainList)) {
            logger.error(SYS_CODE + ".stockRelease.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        // The check can shorten stockReleaseDomainList in place by removing entries whose
        // warehouse or goods is missing. A non-null bean means the whole request is rejected: a
        // zero quantity or an unknown company on any entry.
        HtmlJsonReBean htmlJsonReBean = checkStockReleaseDomainList(stockReleaseDomainList);
        if (null != htmlJsonReBean) {
            logger.error(SYS_CODE + ".stockRelease.error", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
            return htmlJsonReBean;
        }

        // 逐条处理释放
        List<StockReleaseDomain> tempStockReleaseDomainList = new ArrayList<>();
        // Copies the entries that survived validation. The working list is cleared on every pass
        // below, so this copy is the only complete record of the request.
        for (int i = 0; i < stockReleaseDomainList.size(); i++) {
            tempStockReleaseDomainList.add(stockReleaseDomainList.get(i));
        }
        // Both builders collect material numbers, each followed by a comma. Only whether they are
        // blank and the trimmed failList text reach the result.
        StringBuilder okList = new StringBuilder();
        StringBuilder failList = new StringBuilder();
        for (int p = 0; p < tempStockReleaseDomainList.size(); p++) {
            // stockReleaseDomainList is reused as a one-element working list for each pass. The
            // original entries survive only in tempStockReleaseDomainList, so every release is
            // assembled and checked alone.
            stockReleaseDomainList.clear();
            stockReleaseDomainList.add(tempStockReleaseDomainList.get(p));
            // goodsNo narrows the SKU lines fetched for each matching document to this item's
            // material.
            String goodsNo = tempStockReleaseDomainList.get(p).getMATNR();

            // Type "5" with business type YKT2 marks a release document. Its lines are built with
            // direction "0".
            WhOpstoreDomain whOpstoreDomain = makeWhOpstoreDomain4stockRelease(stockReleaseDomainList, "5", "YKT2");
            // Assembly returns null only for an empty list. That cannot happen here, because one
            // entry was just added.
            if (null == whOpstoreDomain) {
                logger.error(SYS_CODE + ".stockRelease.makeWhOpstoreDomain4stockRelease.null", "makeWhOpstoreDomain4stockRelease is null");
                // A failed assembly aborts the whole request at this item. Items already released
                // earlier in the loop stay saved.
                return ChargeUtils.makeErrorHtmlJson("error", "组装数据失败", "");
            }
            // The working list holds exactly one entry at this point, so this loop runs once and
            // finalI is 0. finalI exists because the anonymous map initialisers below can only
            // capture effectively final locals.
            for (int i = 0; i < stockReleaseDomainList.size(); i++) {
                BigDecimal sum4CheckIn = BigDecimal.ZERO;
                BigDecimal sum4CheckOut = BigDecimal.ZERO;
                int finalI = i;
                // Documents are searched by memberCname equal to the entry's SGTXT.
                // assWhOpstoreSkuDomain writes SGTXT into memberCname on every release document,
                // so earlier releases with the same process number are found again here and
                // counted as type 5.
                Map<String, Object> queryMap = new HashMap<String, Object>() {{
                    put("memberCname", stockReleaseDomainList.get(finalI).getSGTXT());
                    put("tenantCode", "568457092274532359");
                }};
                // 按OA流程号查询出入库单
                Map<String, Object> sendMapCheck = new HashMap<String, Object>() {{
                    // Every query in this class sends its criteria as a JSON string under the
                    // single key map.
                    put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                }};

                // No paging criteria are sent, so the size of the page is whatever the
                // queryOpstorePage service applies by default.
                QueryResult<WhOpstore> queryResutl = getQueryResutl("wh.WhOpstore.queryOpstorePage", sendMapCheck, WhOpstore.class);
                logger.error(SYS_CODE + ".queryResutl", JsonUtil.buildNormalBinder().toJson(queryResutl.getList()));
                // This loops over the returned page only, so records beyond the page are not
                // summed.
                for (int j = 0; j < (queryResutl.getList() == null ? 0 : queryResutl.getList().size()); j++) {
                    // Type-3 and type-5 headers are handled the same way. The SKU lines for this
                    // material are fetched, and each line adds to sum4CheckIn or sum4CheckOut
                    // according to the line's own type, not the header's type.
                    if (queryResutl.getList().get(j).getStoreGoodsType().equals("3")) {
                        WhOpstore whOpstore = (WhOpstore) queryResutl.getList().get(j);
                        // The SKU lines are narrowed to one document by its opstoreCode and to
                        // this item by goodsNo.
                        QueryResult<WhOpstoreSku> WhOpstoreSkuResutl = getWhOpstoreSku(whOpstore, goodsNo);
                        if (Objects.nonNull(WhOpstoreSkuResutl) && CollectionUtils.isNotEmpty(WhOpstoreSkuResutl.getList())) {
                            logger.error(SYS_CODE + ".WhOpstoreSkuResutl", JsonUtil.buildNormalBinder().toJson(WhOpstoreSkuResutl.getList()));
                            List<WhOpstoreSku> whOpstoreSkuList = WhOpstoreSkuResutl.getList();
                            for (WhOpstoreSku whOpstoreSku : whOpstoreSkuList) {
                                if ("3".equals(whOpstoreSku.getStoreGoodsType())) {
                                    sum4CheckIn = sum4CheckIn.add(whOpstoreSku.getGoodsNum());
                                    logger.error("sum4CheckIn1", sum4CheckIn);
                                } else if ("5".equals(whOpstoreSku.getStoreGoodsType())) {
                                    sum4CheckOut = sum4CheckOut.add(whOpstoreSku.getGoodsNum());
                                    logger.error("sum4CheckOut1", sum4CheckOut);
                                }
                            }
                        }
                    }
                    // This is a separate if, not an else-if. A header cannot be both types, so no
                    // document is counted twice.
                    if (queryResutl.getList().get(j).getStoreGoodsType().equals("5")) {
                        WhOpstore whOpstore = (WhOpstore) queryResutl.getList().get(j);
                        QueryResult<WhOpstoreSku> WhOpstoreSkuResutl = getWhOpstoreSku(whOpstore, goodsNo);
                        if (Objects.nonNull(WhOpstoreSkuResutl) && CollectionUtils.isNotEmpty(WhOpstoreSkuResutl.getList())) {

                            List<WhOpstoreSku> whOpstoreSkuList = WhOpstoreSkuResutl.getList();
                            for (WhOpstoreSku whOpstoreSku : whOpstoreSkuList) {
                                if ("3".equals(whOpstoreSku.getStoreGoodsType())) {
                                    sum4CheckIn = sum4CheckIn.add(whOpstoreSku.getGoodsNum());
                                    logger.error("sum4CheckIn2", sum4CheckIn);
                                } else if ("5".equals(whOpstoreSku.getStoreGoodsType())) {
                                    sum4CheckOut = sum4CheckOut.add(whOpstoreSku.getGoodsNum());
                                    logger.error("sum4CheckOut2", sum4CheckOut);
                                }
                            }
                        }
                    }
                }
                // For example, with a stock-in of 100 and earlier releases of 70, a request of 20
                // compares 100 with 90 and is saved. A request of 40 compares 100 with 110 and is
                // reported as already released. A request that exactly uses up the remainder, 30,
                // passes.
                Integer menge = stockReleaseDomainList.get(finalI).getMENGE();
                logger.error("sum4CheckIn", sum4CheckIn);
                logger.error("sum4CheckOut", sum4CheckOut);
                // Only documents found by the OA process number (SGTXT matched on memberCname) are
                // summed. A zero type-3 total means the process number matched no stock-in for
                // this material.
                if (sum4CheckIn.compareTo(BigDecimal.ZERO) == 0) {
                    // OA流程号错误
                    failList.append(goodsNo).append(":OA流程号错误,");
                    logger.error(SYS_CODE + ".stockReleaseDomainList.tostockRelease.null", "OA流程号错误!goodsNo:" + goodsNo);
                } else if (sum4CheckIn.compareTo(sum4CheckOut.add(BigDecimal.valueOf(menge))) == -1) {
                    // 已释放 或重复
                    failList.append(goodsNo).append(":已释放，不可重复释放,");
                    logger.error(SYS_CODE + ".stockReleaseDomainList.tostockRelease.null", "已释放,不可重复释放!goodsNo:" + goodsNo);
                } else {
                    // Only items that pass both checks are saved, one document for each item. The
                    // reply text is only logged, and the item counts as ok whatever it says. An
                    // exception from the save is not caught here, so it ends stockRelease and
                    // leaves earlier items saved.
                    Map<String, Object> sendMap = new HashMap<String, Object>() {{
                        put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
                    }};
                    logger.info("sendMap.toShow", JsonUtil.buildNormalBinder().toJson(sendMap));
                    // 保存仓库商品sku
                    String result = internalInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
                    // The document's header totals equal this item's MENGE, because assembly added
                    // it once onto a zero start.
                    logger.info(SYS_CODE + ".stockRelease.saveObj", result);
                    okList.append(goodsNo).append(",");
                }
            }
        }

        // The trailing comma is removed from the failure list. The message says 部分失败 when any item
        // succeeded and 全部失败 otherwise.
        if (StringUtils.isNotBlank(failList.toString())) {
            // failList is non-blank only after at least one append, so it always ends with the
            // comma that is dropped here. For example, "M1:OA流程号错误," becomes "M1:OA流程号错误".
            String detail = failList.substring(0, failList.length() - 1);
            String errorMsg = StringUtils.isBlank(okList.toString()) ? "全部失败！" : "部分失败！";
            return ChargeUtils.makeErrorHtmlJson("error", errorMsg, detail);
        } else {
            return ChargeUtils.makeSuccessHtmlJson("success");
        }
    }

    /**
     * Fetches the SKU lines of one opstore document for one material. The page is read by the
     * caller in stockRelease to total quantities by line type.
     */
    public QueryResult<WhOpstoreSku> getWhOpstoreSku(WhOpstore whOpstore, String goodsNo) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("opstoreCode", whOpstore.getOpstoreCode());
        param.put("goodsNo", goodsNo);
        param.put("tenantCode", "568457092274532359");
        map.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // The lines come back typed as WhOpstoreSku, so getStoreGoodsType and getGoodsNum can be
        // read directly.
        return getQueryResutl("wh.WhOpstore.queryOpstoreSkuPage", map, WhOpstoreSku.class);
    }

    /**
     * 数据校验
     * @param stockReleaseDomainList
     * @return
     */
    private HtmlJsonReBean checkStockReleaseDomainList(List<StockReleaseDomain> stockReleaseDomainList) {
        if (ListUtil.isEmpty(stockReleaseDomainList)) {
            logger.error(SYS_CODE + ".checkStockReleaseDomainList.param.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "");
        }
        // An explicit Iterator lets failing entries be removed during the pass. Removing through
        // the list itself inside a for-each would throw ConcurrentModificationException.
        for (Iterator<StockReleaseDomain> list = stockReleaseDomainList.iterator(); list.hasNext(); ) {
            StockReleaseDomain stockReleaseDomain = list.next();
            Integer menge = stockReleaseDomain.getMENGE();
            // A zero quantity rejects the whole request. A null MENGE throws from
            // BigDecimal.valueOf, since unboxing null fails.
            if (BigDecimal.valueOf(menge).compareTo(BigDecimal.ZERO) == 0) {
                logger.error(SYS_CODE + ".stockReleaseDomainList.tostockRelease.null", "stockRelease is error");
                return ChargeUtils.makeErrorHtmlJson("error", "释放库存不能为0", null);
            }
            // 校验公司
            QueryResult<OrgCompanyReDomain> checkCompanyResult = checkCompany(stockReleaseDomain.getBUKRS(), "568457092274532359");
            // A missing company rejects the entire request. A missing warehouse or goods only
            // drops that entry through the iterator, and the rest continue.
            if (null == checkCompanyResult) {
                // Unlike the sync path, BUKRS is not remapped from 1900 to 1901 here. Release
                // entries must therefore carry the company code exactly as the company table
                // stores it.
                logger.error(SYS_CODE + ".checkStockReleaseDomainList.checkCompany.null", stockReleaseDomain.getBUKRS());
                return ChargeUtils.makeErrorHtmlJson("error", stockReleaseDomain.getMATNR() + ":" + "companyInfo is null", null);
            }
            // 校验仓库
            QueryResult<WhWarehouseReDomain> checkWarehouseResult = checkWarehouse(stockReleaseDomain.getLGFSB(), stockReleaseDomain.getWERKS(), "568457092274532359");
            if (null == checkWarehouseResult) {
                logger.error(SYS_CODE + ".checkStockReleaseDomainList.checkWarehouse.null", stockReleaseDomain.getLGFSB());
                // The removal shrinks the caller's own list. Dropped entries appear in neither
                // okList nor failList, so a request whose entries are all dropped ends with the
                // success bean.
                list.remove();
                continue;
            }
            // 校验商品sku
            RsGoodsBean rsGoodsBean = queryGoodsBean(stockReleaseDomain.getMATNR(), "plat", "568457092274532359");
            if (null == rsGoodsBean) {
                logger.error(SYS_CODE + ".checkStockReleaseDomainList.queryGoodsBean.null", stockReleaseDomain.getMATNR());
                list.remove();
                continue;
            }
            // Both query results are non-empty at this point. The attached warehouse and goods
            // bean are read by makeWhOpstoreDomain4stockRelease and checkGoodsClass.
            stockReleaseDomain.setOrgCompanyDomain(checkCompanyResult.getList().get(0));
            stockReleaseDomain.setWhWarehouseDomain(checkWarehouseResult.getList().get(0));
            stockReleaseDomain.setRsGoodsBean(rsGoodsBean);
        }
        // Null tells stockRelease to go on. Any non-null bean is returned to its caller unchanged.
        return null;
    }


    /**
     * 同步直营仓库的库存量（定时任务）
     * @param data
     * @return
     */
    @Override
    public HtmlJsonReBean stockMatnrSync(String data) throws Exception {
        // A blank payload is rejected before any remote call.
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".stockMatnrSync.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }
        // Each element is one requested line. The code reads the keys warehouseCode, factoryCode,
        // skuNo, goodsNum, isSnumCheck, contractBillcode, contractObillcode and goodsSpec3 from
        // it.
        JSONArray jsonObjects = JSONArray.json2array(data);
        // flag starts at true, which selects IF201. Any line with a contract number sets it to
        // false for the whole batch.
        Boolean flag = true;
        // Maps each line's composite key to its isSnumCheck value. The reserved-stock step reads
        // it after the remote call.
        Map<String, Integer> skuCheckMap = new HashMap<>();
        // All lines share one WhStoreGoodsDomain wrapper. assStockMatnrSync flattens it back into
        // request lines.
        WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
        List<WhStoreSkuDomain> whStoreSkuDomains = new ArrayList<>();                 // 接口入参
        for (JSONObject jsonObject : jsonObjects) {
            WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();
            String str = makeWarehouseCode(whStoreSkuDomain, jsonObject, skuCheckMap);
            // The first line with a blank warehouseCode stops the request before the external
            // call, and the error names that line's skuNo.
            if (null != str) {
                return ChargeUtils.makeErrorHtmlJson("error", jsonObject.get("skuNo") + "操作失败", str);
            }
            // skuNo is kept as the SKU's external code. The same value ends up as MATNR in the
            // request and as the last part of the match key.
            whStoreSkuDomain.setSkuEocode(StringConvertUtil.valueOf(jsonObject.get("skuNo")));
            // A missing goodsNum defaults to 0. A non-numeric value throws NumberFormatException
            // from the BigDecimal constructor.
            whStoreSkuDomain.setGoodsNum(null == jsonObject.get("goodsNum") ? BigDecimal.ZERO : new BigDecimal(StringConvertUtil.valueOf(jsonObject.get("goodsNum"))));

            // Two different keys are involved. contractObillcode chooses IF209 and fills VBELN,
            // while contractBillcode, read in makeWarehouseCode, is only echoed back in shortage
            // reports.
            if (StringUtils.isNotBlank(StringConvertUtil.valueOf(jsonObject.get("contractObillcode"))))  {// 有合同号时带上合同号，走IF209
                whStoreSkuDomain.setTargetChannelCode(StringConvertUtil.valueOf(jsonObject.get("contractObillcode")));
                whStoreSkuDomain.setTargetChannelName(StringConvertUtil.valueOf(jsonObject.get("goodsSpec3")));
                flag = false;
            }
            whStoreSkuDomains.add(whStoreSkuDomain);
        }
        whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomains);
        // One line that carries a contract number switches the whole batch from IF201 to IF209. In
        // IF209 mode the response is read from E_TYPE and E_MESSAGE instead of ET_RETURN.
        String apiMethod = flag ? "IF201" : "IF209";
        // The facade is bound to one interface name for this call, so mixed batches are never
        // split between IF201 and IF209.
        HttpFormfacade httpFormfacade = new HttpFormfacade(apiMethod);
        StockMatnrSyncRequest stockMatnrSyncRequest = new StockMatnrSyncRequest();
        // The request's flag is read again by assStockMatnrSync to decide whether to set AUART.
        stockMatnrSyncRequest.setFlag(flag);

        Map<String, Object> param = new HashMap<>();
        logger.debug(SYS_CODE + "stockMatnrSync.whStoreGoodsDomain", JsonUtil.buildNormalBinder().toJson(whStoreGoodsDomain));
        // The helper's return text and the param map are not used. What matters is that it fills
        // the request's line list in place before execute.
        assStockMatnrSync(stockMatnrSyncRequest, Collections.singletonList(whStoreGoodsDomain), param);                // 组装接口入参

        // Each request lists the lines with company, plant, storage location and material, plus
        // the contract fields in IF209 mode.
        StockMatnrSyncResponse execute = httpFormfacade.execute(stockMatnrSyncRequest);
        // Anything other than a non-blank successful response falls to the generic error at the
        // end of the method.
        if (null != execute && execute.isSuccess() && !StringUtils.isBlank(execute.getReturnData())) {
            // Only IF201 answers carry per-line stock quantities. They are resynced into local
            // stock and compared with the request.
            if (flag) {
                // 返回数据在 ET_RETURN.item 中
                Map<String, Object> timingStockMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
                // Without an ET_RETURN key the response counts as empty, even when the call
                // succeeded.
                if (!MapUtil.isEmpty(timingStockMap) && timingStockMap.containsKey("ET_RETURN")) {
                    logger.debug(SYS_CODE + ".stockMatnrSync.true.timingStockMap1", JsonUtil.buildNormalBinder().toJson(timingStockMap));
                    // ET_RETURN is cast to Map. An ET_RETURN that arrives as a list or a string
                    // would throw ClassCastException.
                    Map<String, Object> returnMap = (Map) timingStockMap.get("ET_RETURN");
                    // The item value is serialised again and parsed into typed
                    // StockMatnrSyncResponse objects, so its fields can be read through getters.
                    List<StockMatnrSyncResponse> itemList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(returnMap.get("item")), StockMatnrSyncResponse.class);
                    if (ListUtil.isEmpty(itemList)) {
                        logger.error(SYS_CODE + ".stockMatnrSync.true.itemList", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                        return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "三方接口返回数据列表为空");
                    }
                    logger.debug(SYS_CODE + ".stockMatnrSync.true.itemList1", JsonUtil.buildNormalBinder().toJson(itemList));

                    // key：公司号+工厂+仓库号+物料号
                    Map<String, BigDecimal> sapStock = new HashMap<>();                 // sap库存量
                    // SAP quantities from this response are first saved into local stock through
                    // the batch sync. Only then are they compared against the requested amounts.
                    timingStock(makeTimingStock(itemList));// 同步库存
                    // The resync's result bean is ignored, so a failed local save does not stop
                    // the comparison, but exceptions from it do propagate. timingStock also remaps
                    // company 1900 to 1901 for the saved rows, while the keys built here keep the
                    // code as the response sent it.
                    for (StockMatnrSyncResponse stockMatnrSyncResponse : itemList) {
                        // The key is company + plant + storage location + material, concatenated
                        // with no separator. It must match the key that makeWarehouseCode builds
                        // from factoryCode twice, warehouseCode and skuNo.
                        String key = stockMatnrSyncResponse.getBUKRS() + stockMatnrSyncResponse.getWERKS() + stockMatnrSyncResponse.getLGORT() + stockMatnrSyncResponse.getMATNR();
                        // A blank or non-numeric CLABS throws NumberFormatException, which aborts
                        // the whole comparison.
                        BigDecimal sapNum = new BigDecimal(StringConvertUtil.valueOf(stockMatnrSyncResponse.getCLABS()).trim());            //接口返回的库位量
                        // Reserved stock is subtracted unless the caller sent isSnumCheck = 0 for
                        // this key. A missing flag also subtracts. For example, CLABS 100 with
                        // goodsSnum 30 and no flag gives 70, while flag 0 keeps 100.
                        if (skuCheckMap.get(key) == null || skuCheckMap.get(key) != 0) {
                            Map<String, Object> queryMap = new HashMap<String, Object>() {{
                                // The local stock row is found by plant plus location as one
                                // warehouse code. For example, WERKS 1001 and LGORT 2000 give
                                // "10012000", the eight-character form that makeWarehouseCode
                                // splits apart.
                                put("warehouseCode", stockMatnrSyncResponse.getWERKS() + stockMatnrSyncResponse.getLGORT());
                                put("skuNo", stockMatnrSyncResponse.getMATNR());
                                put("tenantCode", "568457092274532359");
                            }};
                            Map<String, Object> sendMap = new HashMap<String, Object>() {{
                                put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                            }};
                            // This uses the same stock-SKU query as queryWhSku, but inline. Only
                            // the first matching row's reserved quantity is subtracted.
                            QueryResult<WhStoreSkuDomain> queryResutl = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", sendMap, WhStoreSkuDomain.class);
                            if (!EmptyUtil.isEmpty(queryResutl) && ListUtil.isNotEmpty(queryResutl.getList())) {
                                // 扣除已占用库存
                                sapNum = sapNum.subtract((null == queryResutl.getList().get(0).getGoodsSnum()) ? BigDecimal.ZERO : queryResutl.getList().get(0).getGoodsSnum());
                            }
                        }
                        // A key that repeats in the response overwrites the earlier quantity, so
                        // only the last line per key is compared.
                        sapStock.put(key, sapNum);
                    }
                    // 比较入参与返回值的库存量
                    logger.debug(SYS_CODE + "stockMatnrSync.true.sapStock", JsonUtil.buildNormalBinder().toJson(sapStock));
                    List<Map<String, Object>> badMapList = new ArrayList<>();
                    for (WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomains) {
                        //    公司号   工厂号    库位号       skuno
                        String key = whStoreSkuDomain.getMemberBcode() + whStoreSkuDomain.getMemberCcode() + whStoreSkuDomain.getWarehouseCode() + whStoreSkuDomain.getSkuEocode();
                        // The request side repeats factoryCode as both company and plant, while
                        // the response side uses BUKRS and WERKS. A line therefore matches only
                        // when the response's company equals its plant. For example, factory 1001,
                        // location 2000 and SKU S1 give "100110012000S1".
                        BigDecimal sapNum = sapStock.containsKey(key) ? sapStock.get(key) : BigDecimal.ZERO;     // sap库存量
                        // A requested quantity at or below the available SAP quantity passes. A
                        // key absent from the SAP response counts as 0 available, so any positive
                        // request fails.
                        if (null != sapNum && whStoreSkuDomain.getGoodsNum().compareTo(sapNum) != 1) {// 入参不大于sap库存量
                            continue;
                        }
                        //sap库存小于入参
                        Map<String, Object> badMap = new HashMap<>();
                        // The value is available minus requested, so it is always negative here.
                        // For example, 70 available with 100 requested gives -30.
                        badMap.put(whStoreSkuDomain.getSkuEocode(), sapNum.subtract(whStoreSkuDomain.getGoodsNum())); // sap库存减入参，为负
                        // The whole failing line is logged before it is reduced to the report
                        // entry.
                        logger.info(JsonUtil.buildNormalBinder().toJson(whStoreSkuDomain));
                        // The report entry holds the shortfall keyed by the SKU code itself, plus
                        // contractBillcode, taken from the brandCode that makeWarehouseCode set
                        // from the request's contractBillcode field, and goodsEocode.
                        badMap.put("contractBillcode", whStoreSkuDomain.getBrandCode());
                        badMap.put("goodsEocode", whStoreSkuDomain.getSkuEocode());
                        badMapList.add(badMap);
                    }
                    if (EmptyUtil.isEmpty(badMapList)) {
                        // When every line is covered, the bean's content is the sapStock map as
                        // JSON: composite key to available quantity after reservations.
                        return new HtmlJsonReBean(JsonUtil.buildNormalBinder().toJson(sapStock));
                    }
                    return ChargeUtils.makeErrorHtmlJson("error", "部分商品库存不足", JsonUtil.buildNormalBinder().toJson(badMapList));
                }
                logger.error(SYS_CODE + ".stockMatnrSync.true.timingStockMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                return ChargeUtils.makeErrorHtmlJson("error", "操作失败", "三方接口返回数据为空");
            } else {
                // IF209 answers are read as a flat map with E_TYPE and E_MESSAGE. No local resync
                // or quantity comparison happens in this mode.
                Map<String, Object> timingStockMap = JsonUtil.buildNormalBinder().getJsonToMap(execute.getReturnData(), String.class, Object.class);
                // Any E_TYPE other than "E" counts as success, including a blank one. The
                // E_MESSAGE text is returned as the result.
                if (!MapUtil.isEmpty(timingStockMap) && timingStockMap.containsKey("E_TYPE") && !StringUtils.equals("E", StringConvertUtil.valueOf(timingStockMap.get("E_TYPE")))) {
                    // 成功时走到这
                    return new HtmlJsonReBean(timingStockMap.get("E_MESSAGE"));
                }
                logger.error(SYS_CODE + ".stockMatnrSync.false.timingStockMap", JsonUtil.buildNormalBinder().toJson(execute.getReturnData()));
                // The raw response text is returned as the error detail, so the caller sees E_TYPE
                // and E_MESSAGE exactly as received.
                return ChargeUtils.makeErrorHtmlJson("error", "操作失败", execute.getReturnData());
            }
        }
        // Reached when the call returned nothing, reported failure or returned blank data. The
        // detail is null when execute is null.
        logger.error(SYS_CODE + ".stockMatnrSync.execute.StockMatnrSyncResponse", JsonUtil.buildNormalBinder().toJson(null == execute ? null : execute.getReturnData()));
        return ChargeUtils.makeErrorHtmlJson("error", "操作失败", null == execute ? null : execute.getReturnData());
    }

    /**
     * 封装同步库存参数
     *
     * @param itemList
     * @return
     */
    private String makeTimingStock(List<StockMatnrSyncResponse> itemList) {
        // Turns response lines into the JSON that timingStock parses. SGTXT is left unset, so
        // documents saved this way carry no OA process number.
        List<TimingStockDomain> timingStockDomainList = new ArrayList<TimingStockDomain>();
        for (StockMatnrSyncResponse stockMatnrSync : itemList) {
            // A null CLABS throws NullPointerException from trim, and a non-numeric one throws
            // NumberFormatException. In both cases no row of this response is resynced.
            TimingStockDomain timingStockDomain = new TimingStockDomain();
            timingStockDomain.setBUKRS(stockMatnrSync.getBUKRS());
            timingStockDomain.setWERKS(stockMatnrSync.getWERKS());
            timingStockDomain.setLGFSB(stockMatnrSync.getLGORT());
            timingStockDomain.setMATNR(stockMatnrSync.getMATNR());
            // Each SAP line becomes one sync row. Storage location LGORT is carried into LGFSB,
            // which is the field checkWarehouse reads.
            timingStockDomain.setMENGE(new BigDecimal(stockMatnrSync.getCLABS().trim()));
            timingStockDomainList.add(timingStockDomain);
        }
        // The rows are serialised because timingStock takes a JSON string and parses it again
        // itself.
        return JsonUtil.buildNormalBinder().toJson(timingStockDomainList);
    }


    // 组装公司号   工厂号    库位号     skuNo
    private String makeWarehouseCode(WhStoreSkuDomain whStoreSkuDomain, JSONObject jsonObject, Map<String, Integer> skuCheckMap) {
        // Returns error text only for a blank warehouse code. A null return means the domain was
        // filled and the line may proceed.
        String wareHouseCode = StringConvertUtil.valueOf(jsonObject.get("warehouseCode"));
        if (StringUtils.isBlank(wareHouseCode)) {
            return "wareHouseCode is null";
        }
        // factoryCode from the request is used only when the warehouse code is not eight
        // characters long. Otherwise it is replaced by the first four characters.
        String factoryCode = StringConvertUtil.valueOf(jsonObject.get("factoryCode"));

        int length = wareHouseCode.length();
        // An 8-character warehouse code is split into a 4-character plant code and a 4-character
        // storage location. For example, "10012000" gives factory "1001" and location "2000".
        // Codes of other lengths are kept whole, and factoryCode then comes from the request.
        if (length == 8) {
            // 工厂号+仓储地点
            factoryCode = wareHouseCode.substring(0, length - 4);   // 前4位
            wareHouseCode = wareHouseCode.substring(length - 4);    // 后4位
        }
        // Company and plant both receive the factory code. assStockMatnrSync sends them as BUKRS
        // and WERKS.
        whStoreSkuDomain.setMemberBcode(factoryCode);
        // The factory code is used as both company (Bcode) and plant (Ccode). This is why the
        // match keys repeat it twice.
        whStoreSkuDomain.setMemberCcode(factoryCode);

        whStoreSkuDomain.setWarehouseCode(wareHouseCode);
        // Built the same way as the comparison key in stockMatnrSync. For example, factory 1001,
        // location 2000 and SKU S1 give "100110012000S1".
        String skuCode = factoryCode + factoryCode + wareHouseCode + StringConvertUtil.valueOf(jsonObject.get("skuNo"));
        // Records the per-line isSnumCheck flag under the composite key. A later line with the
        // same key overwrites the earlier flag.
        skuCheckMap.put(skuCode, StringConvertUtil.getInteger(jsonObject.get("isSnumCheck")));
        // brandCode is reused to carry contractBillcode through to the shortage report.
        whStoreSkuDomain.setBrandCode(StringConvertUtil.valueOf(jsonObject.get("contractBillcode")));
        return null;
    }

    // 组装接口入参
    private String assStockMatnrSync(StockMatnrSyncRequest stockMatnrSyncRequest, List<WhStoreGoodsDomain> whStoreGoodsDomainList, Map<String, Object> param) {
        // Null here means nothing was filled. stockMatnrSync ignores the return value, so an empty
        // request would still be sent.
        if (null == stockMatnrSyncRequest || ListUtil.isEmpty(whStoreGoodsDomainList)) {
            logger.error(SYS_CODE + ".stockMatnrSync.assStockMatnrSync.null", "param is null");
            return null;
        }
        // Order type ZZ02 is set only in contract (IF209) mode.
        if (!stockMatnrSyncRequest.getFlag()) {
            stockMatnrSyncRequest.setAUART("ZZ02");
        }
        // Flattens every SKU of every wrapper into one list of request lines, in input order.
        List<StockMatnrSyncRequest.StockMatnrSync> stockMatnrSyncList = new ArrayList<>();
        for (WhStoreGoodsDomain whStoreGoodsDomain : whStoreGoodsDomainList) {
            // A wrapper without SKU lines is logged and skipped, and the others are still sent.
            if (ListUtil.isEmpty(whStoreGoodsDomain.getWhStoreSkuDomainList())) {
                logger.error(SYS_CODE + ".stockMatnrSync.skuList.null", whStoreGoodsDomain.getGoodsEocode() + "getWhStoreSkuDomainList is null");
                continue;
            }
            for (WhStoreSkuDomain whStoreSkuDomain : whStoreGoodsDomain.getWhStoreSkuDomainList()) {
                StockMatnrSyncRequest.StockMatnrSync stockMatnrSync = new StockMatnrSyncRequest.StockMatnrSync();
                stockMatnrSync.setBUKRS(whStoreSkuDomain.getMemberBcode());
                stockMatnrSync.setWERKS(whStoreSkuDomain.getMemberCcode());
                stockMatnrSync.setLGORT(whStoreSkuDomain.getWarehouseCode());
                stockMatnrSync.setMATNR(whStoreSkuDomain.getSkuEocode());
                // The contract number and the line item taken from goodsSpec3 are sent only when
                // present. IF201 lines leave them unset.
                stockMatnrSync.setVBELN(whStoreSkuDomain.getTargetChannelCode());        // 合同号
                stockMatnrSync.setPOSNR(whStoreSkuDomain.getTargetChannelName());
                stockMatnrSyncList.add(stockMatnrSync);
            }
        }
        // The list replaces any lines already on the request.
        stockMatnrSyncRequest.setStockMatnrSyncList(stockMatnrSyncList);
        return "success";
    }


    /**
     * 校验仓库
     * @param warehouseOcode
     * @param tenantCode
     * @return
     */
    private QueryResult checkWarehouse(String warehouseOcode, String factoryCode, String tenantCode) {
        // Returns null or a result whose list has at least one element. Callers can take get(0)
        // right after a null check.
        logger.info(SYS_CODE + ".checkWarehouse.param", warehouseOcode + "====" + tenantCode);
        // All three values are required. The factory code is matched against the warehouseMobile
        // field.
        if (StringUtils.isBlank(warehouseOcode) || StringUtils.isBlank(factoryCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkWarehouse.null", "param is null");
            return null;
        }
        // warehouseOcode receives the storage location, and warehouseMobile receives the plant
        // code.
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseOcode", warehouseOcode);
            put("warehouseMobile", factoryCode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // Several warehouses may match. Callers use only the first one.
        QueryResult<WhWarehouseReDomain> queryResutl = getQueryResutl("wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkWarehouse.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 根据仓库编码查询仓库信息
     * @param warehouseCode
     * @param tenantCode
     * @return
     */
    private QueryResult checkWarehouseByCode(String warehouseCode, String tenantCode) {
        // Has the same null-or-non-empty contract as checkWarehouse, but matches the platform
        // warehouseCode and needs no plant code.
        logger.info(SYS_CODE + ".checkWarehouseByOcode.param", warehouseCode + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkWarehouseByOcode.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseCode", warehouseCode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<WhWarehouseReDomain> queryResutl = getQueryResutl("wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkWarehouseByOcode.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 校验公司
     * @param companyOcode
     * @param tenantCode
     * @return
     */
    private QueryResult checkCompany(String companyOcode, String tenantCode) {
        // Matches the external company number, companyOcode. Returns null or a result with at
        // least one company, which callers read with get(0).
        logger.info(SYS_CODE + ".checkCompany.param", companyOcode + "====" + tenantCode);
        if (StringUtils.isBlank(companyOcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkCompany.null", "param is null");
            return null;
        }
        // Company and tenant are the only criteria, so the first company with that external number
        // is used.
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("companyOcode", companyOcode);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkCompany.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 校验SKU
     * @param skuNo
     * @param goodsClass
     * @param tenantCode
     * @return
     */
    private QueryResult<RsSkuReDomain> checkSku(String skuNo, String goodsClass, String tenantCode) {
        // Only skuNo and goodsClass are required. A blank tenantCode is sent as it is.
        logger.info(SYS_CODE + ".checkSku.param", skuNo + "====" + goodsClass + "====" + tenantCode);
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(goodsClass)) {
            logger.error(SYS_CODE + ".checkSku.null", "param is null");
            return null;
        }
        // Same null-or-non-empty contract as the other lookups. queryGoodsBean relies on it to
        // read get(0).
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("skuNo", skuNo);
            put("goodsClass", goodsClass);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<RsSkuReDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", sendMap, RsSkuReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 校验商品
     * @param goodsNo
     * @param goodsClass
     * @param tenantCode
     * @return
     */
    private QueryResult<RsResourceGoodsReDomain> checkGoods(String goodsNo, String goodsClass, String tenantCode) {
        // Matches goods by goodsNo and goodsClass under the tenant, and passes blobFlg true as the
        // other resource-goods queries here do.
        logger.info(SYS_CODE + ".checkGoods.param", goodsNo + "====" + goodsClass + "====" + tenantCode);
        if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(goodsClass)) {
            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return null;
        }
        // Returns null or a result with at least one goods record, the same contract as checkSku.
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("goodsNo", goodsNo);
            put("goodsClass", goodsClass);
            put("tenantCode", tenantCode);
            put("blobFlg", true);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }


    /**
     * 商品信息
     * @param skuNo
     * @param tenantCode
     * @return
     */
    private RsGoodsBean queryGoodsBean(String skuNo, String goodsClass, String tenantCode) {
        // Resolves a material number to its SKU, then to the SKU's parent goods, and pairs both in
        // one RsGoodsBean. Null means either step found nothing.
        logger.info(SYS_CODE + ".queryGoodsBean.param", skuNo + "====" + tenantCode);
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(goodsClass)) {
            logger.error(SYS_CODE + ".queryGoodsBean.null", "param is null");
            return null;
        }
        // 校验sku
        QueryResult<RsSkuReDomain> querySkuResult = checkSku(skuNo, goodsClass, tenantCode);
        // The lists returned by checkSku and checkGoods are never empty once non-null, so taking
        // the first element here is safe by construction. When several records match, only the
        // first SKU and the first goods record are used.
        if (null != querySkuResult && querySkuResult.getList() != null) {
            RsSkuReDomain rsSkuReDomain = querySkuResult.getList().get(0);
            // 校验goods
            QueryResult<RsResourceGoodsReDomain> queryGoodsResult = checkGoods(rsSkuReDomain.getGoodsNo(), goodsClass, tenantCode);
            // The second lookup uses the SKU's own goodsNo, not the skuNo passed in, so a material
            // number resolves to its parent goods.
            if (null != queryGoodsResult && queryGoodsResult.getList() != null) {
                RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);
                // checkGoodsClass reads the SKU half for line details and the goods half for the
                // header and goods-line owner.
                RsGoodsBean rsGoodsBean = new RsGoodsBean();
                rsGoodsBean.setRsResourceGoodsReDomain(rsResourceGoodsReDomain);
                rsGoodsBean.setRsSkuDomain(rsSkuReDomain);
                return rsGoodsBean;
            }
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }
        logger.error(SYS_CODE + ".queryGoodsBean.checkSku.null", "checkSku is null");
        return null;
    }


    /**
     * 查询商品库存
     * @param warehouseCode
     * @param goodsNo
     * @param tenantCode
     * @return
     */
    private QueryResult<WhStoreGoodsDomain> queryWhGoods(String warehouseCode, String goodsNo, String tenantCode) {
        // Same contract as queryWhSku, but at goods level, queried by goodsNo through
        // queryStoreGoodsPage.
        logger.info(SYS_CODE + ".checkWhGoods.param", warehouseCode + "==" + goodsNo + "==" + tenantCode);
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(goodsNo)) {
            logger.error(SYS_CODE + ".checkWhGoods.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseCode", warehouseCode);
            put("goodsNo", goodsNo);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<WhStoreGoodsDomain> queryResutl = getQueryResutl("wh.whStoreGoods.queryStoreGoodsPage", sendMap, WhStoreGoodsDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".checkWhGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }


    /**
     * 查询商品库存
     * @param warehouseCode
     * @param skuNo
     * @param tenantCode
     * @return
     */
    private QueryResult<WhStoreSkuDomain> queryWhSku(String warehouseCode, String skuNo, String tenantCode) {
        // Returns null for blank input or when no row matches. makeWhOpstoreDomain uses it to
        // compare the local and incoming quantities.
        logger.info(SYS_CODE + ".queryWhSku.param", warehouseCode + "====" + skuNo + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(skuNo)) {
            logger.error(SYS_CODE + ".queryWhSku.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("warehouseCode", warehouseCode);
            put("skuNo", skuNo);
            put("tenantCode", tenantCode);
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<WhStoreSkuDomain> queryResutl = getQueryResutl("wh.whStoreGoods.queryStoreSkuPage", sendMap, WhStoreSkuDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryWhSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }


    /**
     * 组装OA库存释放数据参数
     * @return
     */
    private WhOpstoreDomain makeWhOpstoreDomain4stockRelease(List<StockReleaseDomain> stockReleaseDomainList, String storeGoodsType, String storeGoodsBtype) {
        // Builds one release document for the entries given. stockRelease always passes exactly
        // one entry, so the grouping below yields one goods line with one SKU line.
        if (ListUtil.isEmpty(stockReleaseDomainList)) {
            return null;
        }
        // The document header starts with zero totals, which assWhOpstoreSkuDomain then increases.
        WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
        whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
        whOpstoreDomain.setStoreGoodsType(storeGoodsType);
        // storeType "0" is set on the header, the goods line and the SKU line alike.
        whOpstoreDomain.setStoreType("0");
        whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        // The fixed tenant code matches the one used by every query in this class.
        whOpstoreDomain.setTenantCode("568457092274532359");
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
        // Groups the entries by company-plant-location-material. Within one call, each group
        // becomes one goods line, and header fields are overwritten by the last group processed.
        Map<String, List<StockReleaseDomain>> map = new HashMap<>();
        assMap(stockReleaseDomainList, map);
        map.keySet().stream().forEach(key -> {
            // The group's first entry supplies the warehouse. Entries in one group share company,
            // plant, location and material, so they share the warehouse too.
            StockReleaseDomain stockReleaseDomain = map.get(key).get(0);
            WhWarehouseDomain whWarehouseDomain = stockReleaseDomain.getWhWarehouseDomain();
            whOpstoreDomain.setMemberBcode(whWarehouseDomain.getWarehouseMobile());
            // This header plant is overwritten soon after by assWhOpstoreSkuDomain with the
            // entry's WERKS.
            whOpstoreDomain.setMemberCcode(whWarehouseDomain.getWarehouseUrl());
            whOpstoreDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
            whOpstoreDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            whOpstoreGoodsDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            // The goods line is added to the list before its SKU lines exist. The list holds the
            // same object, so later changes to it are kept.
            assWhOpstoreGoodsDomain(stockReleaseDomain, whOpstoreGoodsDomainList, whOpstoreGoodsDomain);
            // Each entry in a group adds its own SKU line and adds its quantity to the goods and
            // header totals.
            map.get(key).forEach(cg -> assWhOpstoreSkuDomain(cg, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "0"));
            // Direction "0" on the goods line matches the "0" passed for its SKU lines just above.
            whOpstoreGoodsDomain.setOpstoreDir("0");
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType("5");// 与上层数据相同
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
        });
        whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
        // Enrichment below uses the first entry's goods bean for every goods line of the document.
        logger.info(SYS_CODE + ".makeWhOpstoreDomain.domain1", whOpstoreDomain.getWarehouseCode());
        // Goods data is enriched from the first entry only. This relies on every entry in the list
        // resolving the same warehouse and goods.
        checkGoodsClass(whOpstoreDomain, stockReleaseDomainList.get(0));
        return whOpstoreDomain;
    }

    /**
     * 组装批量同步库存的数据参数，库存无变化的跳过
     * @param timingStockDomainList
     * @return
     */
    private List<WhOpstoreDomain> makeWhOpstoreDomain(List<TimingStockDomain> timingStockDomainList, String storeGoodsType, String storeGoodsBtype) {
        // Builds one document for each valid, changed row. The result is empty rather than null
        // when rows exist but none qualify.
        if (ListUtil.isEmpty(timingStockDomainList)) {
            return null;
        }
        List<WhOpstoreDomain> whOpstoreDomains = new ArrayList<>();
        // Reads the store_check flag from the distribution settings cache, under a key built from
        // the fixed tenant code. Any value other than blank or "0" turns off the
        // unchanged-quantity skip, so every valid row is written.
        String storeFlag = SupDisUtil.getMap("DdFalgSetting-key", "568457092274532359" + "-" + "store_check" + "-" + "store_check");

        for (TimingStockDomain timingStockDomain : timingStockDomainList) {
            // Rows that failed checkTimingStockData lack the attached warehouse and goods, so they
            // must be skipped before those are read.
            if (!timingStockDomain.isCheckflag()) {
                continue;
            }
            // The warehouse attached during validation supplies every warehouse field of the
            // document.
            WhWarehouseDomain whWarehouseDomain = timingStockDomain.getWhWarehouseDomain();
            // When the store_check flag is blank or "0", a row whose local quantity already equals
            // the SAP quantity is skipped. If no local stock row exists, the row is always synced.
            if (StringUtils.isBlank(storeFlag) || "0".equals(storeFlag)) {
                // The local row is looked up by the platform warehouse code and the material
                // number.
                QueryResult<WhStoreSkuDomain> queryWhSku = queryWhSku(whWarehouseDomain.getWarehouseCode(), StringConvertUtil.valueOf(timingStockDomain.getMATNR()), "568457092274532359");
                if (queryWhSku != null && queryWhSku.getList() != null && queryWhSku.getList().size() > 0) {
                    // For example, a local quantity of 50 with an incoming 50 skips the row, while
                    // an incoming 60 builds a document carrying 60. A null on either side counts
                    // as 0, so two nulls also skip.
                    BigDecimal sapGoodsNum = StringConvertUtil.getBigDecimal(timingStockDomain.getMENGE());
                    sapGoodsNum = null == sapGoodsNum ? BigDecimal.ZERO : sapGoodsNum;
                    BigDecimal stockGoodsNum = queryWhSku.getList().get(0).getGoodsNum();
                    stockGoodsNum = null == stockGoodsNum ? BigDecimal.ZERO : stockGoodsNum;
                    if (stockGoodsNum.compareTo(sapGoodsNum) == 0) {
                        continue;
                    }
                }
            }
            // Each row gets its own header, goods line and SKU line. Documents are never merged
            // across rows.
            List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = new ArrayList<>();
            WhOpstoreDomain whOpstoreDomain = new WhOpstoreDomain();
            // Header company and plant come from the warehouse record. The plant is overwritten
            // with WERKS when the SKU line is added.
            whOpstoreDomain.setMemberBcode(whWarehouseDomain.getWarehouseMobile());
            whOpstoreDomain.setMemberCcode(whWarehouseDomain.getWarehouseUrl());
            whOpstoreDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
            whOpstoreDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            // The sync carries the absolute SAP quantity rather than a difference.
            // assWhOpstoreSkuDomain below adds MENGE onto this header amount, which starts at 0.
            whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
            // The header type values are copied onto the SKU line by assWhOpstoreSkuDomain.
            whOpstoreDomain.setStoreGoodsBtype(storeGoodsBtype);
            whOpstoreDomain.setStoreGoodsType(storeGoodsType);
            whOpstoreDomain.setStoreType("0");

            whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);    //重量
            whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);

            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = new ArrayList<>();

            //仓库商品数据
            WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            whOpstoreGoodsDomain.setWarehouseCode(whWarehouseDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            // Adds the goods line to this row's list with zero totals before the SKU line is
            // attached.
            assWhOpstoreGoodsDomain(timingStockDomain, whOpstoreGoodsDomainList, whOpstoreGoodsDomain);

            // Direction "1" is given to the sync SKU line, and the goods line gets the same value
            // just below.
            assWhOpstoreSkuDomain(timingStockDomain, whOpstoreSkuDomainList, whOpstoreDomain, whOpstoreGoodsDomain, "1");

            // Goods-line type "0" matches the header type passed in by timingStock.
            whOpstoreGoodsDomain.setOpstoreDir("1");
            whOpstoreGoodsDomain.setStoreType("0");
            whOpstoreGoodsDomain.setStoreGoodsType("0");
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
            whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);
            // Enrichment can throw ApiException for a blank goods or SKU number. That ends
            // timingStock before any batch is saved, because all documents are built first.
            checkGoodsClass(whOpstoreDomain, timingStockDomain);
            // The header's goodsNum now equals the row's MENGE.
            whOpstoreDomains.add(whOpstoreDomain);
        }
        // Callers get the list in input order, which timingStock then cuts into groups of 25.
        return whOpstoreDomains;
    }


    /**
     * 填充仓库：商品信息
     * @Param: [stockReleaseDomain, whOpstoreGoodsDomainList, whOpstoreGoodsDomain]
     */
    private void assWhOpstoreGoodsDomain(StockReleaseDomain stockReleaseDomain, List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList, WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        // Fills the goods line from the entry's codes with zero totals and appends it. The totals
        // grow only as SKU lines are added.
        if (null == stockReleaseDomain || null == whOpstoreGoodsDomainList) {
            return;
        }
        whOpstoreGoodsDomain.setMemberBcode(StringConvertUtil.valueOf(stockReleaseDomain.getBUKRS()));
        whOpstoreGoodsDomain.setMemberCcode(StringConvertUtil.valueOf(stockReleaseDomain.getWERKS()));
        whOpstoreGoodsDomain.setGoodsNo(StringConvertUtil.valueOf(stockReleaseDomain.getMATNR()));
        whOpstoreGoodsDomain.setGoodsEocode(StringConvertUtil.valueOf(stockReleaseDomain.getMATNR()));
        // A zero start is needed, because assWhOpstoreSkuDomain adds each SKU quantity onto this
        // value.
        whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);  //数量
        whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
    }

    /**
     * 填充仓库：商品信息
     * @Param: [timingStockDomain, whOpstoreGoodsDomainList, whOpstoreGoodsDomain]
     */
    private void assWhOpstoreGoodsDomain(TimingStockDomain timingStockDomain, List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList, WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        // Same as the release overload, but for sync rows.
        if (null == timingStockDomain || null == whOpstoreGoodsDomainList) {
            return;
        }
        whOpstoreGoodsDomain.setMemberBcode(StringConvertUtil.valueOf(timingStockDomain.getBUKRS()));
        whOpstoreGoodsDomain.setMemberCcode(StringConvertUtil.valueOf(timingStockDomain.getWERKS()));
        whOpstoreGoodsDomain.setGoodsNo(StringConvertUtil.valueOf(timingStockDomain.getMATNR()));
        whOpstoreGoodsDomain.setGoodsEocode(StringConvertUtil.valueOf(timingStockDomain.getMATNR()));
        whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);  //数量
        whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        whOpstoreGoodsDomainList.add(whOpstoreGoodsDomain);
    }


    // 按 公司-工厂-仓库-物料 分组
    private void assMap(List<StockReleaseDomain> stockReleaseDomainList, Map<String, List<StockReleaseDomain>> map) {
        // Both the list and the map must be present. Otherwise the map is left untouched.
        if (ListUtil.isEmpty(stockReleaseDomainList) || map == null) {
            return;
        }
        for (StockReleaseDomain stockReleaseDomain : stockReleaseDomainList) {
            // A key looks like "1901-1001-2000-M1". Entries with the same key keep their input
            // order inside the group.
            String key = stockReleaseDomain.getBUKRS() + "-" + stockReleaseDomain.getWERKS() + "-" + stockReleaseDomain.getLGFSB() + "-" + stockReleaseDomain.getMATNR();
            if (map.containsKey(key)) {
                map.get(key).add(stockReleaseDomain);
            } else {
                List<StockReleaseDomain> clist = new ArrayList<>();
                clist.add(stockReleaseDomain);
                map.put(key, clist);
            }
        }
    }

    /**
     * 填充仓库：商品sku信息
     */
    private void assWhOpstoreSkuDomain(StockReleaseDomain stockReleaseDomain, List<WhOpstoreSkuDomain> whOpstoreSkuDomainList, WhOpstoreDomain whOpstoreDomain, WhOpstoreGoodsDomain whOpstoreGoodsDomain, String opStoreDir) {
        // Adds one SKU line built from the entry, adds its quantity to the goods line and the
        // header, and stamps the fixed member on all three levels.
        if (null == stockReleaseDomain || null == whOpstoreDomain || null == whOpstoreGoodsDomain) {
            return;
        }
        // Null totals are reset to zero first, so the additions below never see null.
        if (null == whOpstoreDomain.getGoodsNum()) {
            whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomain.getGoodsWeight()) {
            whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomain.getGoodsAmt()) {
            whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsNum()) {
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        // The new line is appended to the list only at the very end, after all its fields are set.
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();

        whOpstoreSkuDomain.setMemberBcode(StringConvertUtil.valueOf(stockReleaseDomain.getBUKRS()));
        whOpstoreSkuDomain.setMemberCcode(StringConvertUtil.valueOf(stockReleaseDomain.getWERKS()));
        // memberCname carries SGTXT, the OA process number that stockRelease searches on.
        whOpstoreSkuDomain.setMemberCname(StringConvertUtil.valueOf(stockReleaseDomain.getSGTXT()));
        whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());

        // A null MENGE can reach this point only if the earlier checks let it through. It is
        // replaced with zero below.
        whOpstoreSkuDomain.setGoodsNum(StringConvertUtil.getBigDecimal(stockReleaseDomain.getMENGE()));
        whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO); //重量
        // The direction comes from the caller: "0" for releases and "1" for syncs.
        whOpstoreSkuDomain.setOpstoreDir(opStoreDir);
        whOpstoreSkuDomain.setStoreType("0");
        whOpstoreSkuDomain.setGoodsNo(StringConvertUtil.valueOf(stockReleaseDomain.getMATNR()));
        whOpstoreSkuDomain.setGoodsEocode(StringConvertUtil.valueOf(stockReleaseDomain.getMATNR()));
        // Goods number, goods code, SKU code and SKU number all start as MATNR. checkGoodsClass
        // then replaces them with catalogue values.
        whOpstoreSkuDomain.setSkuEocode(StringConvertUtil.valueOf(stockReleaseDomain.getMATNR()));
        whOpstoreSkuDomain.setSkuNo(StringConvertUtil.valueOf(stockReleaseDomain.getMATNR()));

        // The SKU line inherits the header's type and business type, such as "5" and YKT2 for a
        // release.
        whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
        whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());
        // Header member fields are copied from the SKU line just built. The SKU line's channel and
        // member code are still unset at this point, so those header fields become null.
        whOpstoreDomain.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
        whOpstoreDomain.setMemberCname(whOpstoreSkuDomain.getMemberCname());
        whOpstoreDomain.setChannelCode(whOpstoreSkuDomain.getChannelCode());
        whOpstoreDomain.setChannelName(whOpstoreSkuDomain.getChannelName());
        whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());
        // This fixed member on the header is later replaced by the goods owner in checkGoodsClass.
        whOpstoreDomain.setMemberCode("20000210397666");
        whOpstoreDomain.setMemberName("示例企业");
        whOpstoreDomain.setTenantCode("568457092274532359");
        // The SKU quantity is defaulted after conversion and before it is added to the totals.
        if (null == whOpstoreSkuDomain.getGoodsNum()) {
            whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreSkuDomain.getGoodsWeight()) {
            whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsNum()) {
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }

        // Totals accumulate. The header starts at 0 for a release, so it ends as the sum of the
        // SKU quantities. For a sync, the header also starts at 0, so it ends at MENGE.
        whOpstoreDomain.setGoodsNum(whOpstoreDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreDomain.setGoodsWeight(whOpstoreDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
        // For example, a group with two entries of 10 and 5 ends with a goods line of 15 and a
        // header of 15.
        whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
        // The goods line and SKU line also get the fixed member. checkGoodsClass later replaces
        // them with the SKU and goods owners.
        whOpstoreGoodsDomain.setMemberCode("20000210397666");
        whOpstoreGoodsDomain.setMemberName("示例企业");
        whOpstoreGoodsDomain.setTenantCode("568457092274532359");
        whOpstoreSkuDomain.setMemberCode("20000210397666");
        whOpstoreSkuDomain.setMemberName("示例企业");
        whOpstoreSkuDomain.setTenantCode("568457092274532359");
        // The SKU line's company code is replaced with the goods line's code. Both come from BUKRS
        // through the same conversion.
        whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomain.getMemberBcode());
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
    }

    /**
     * 填充仓库：商品sku信息
     */
    private void assWhOpstoreSkuDomain(TimingStockDomain timingStockDomain, List<WhOpstoreSkuDomain> whOpstoreSkuDomainList, WhOpstoreDomain whOpstoreDomain, WhOpstoreGoodsDomain whOpstoreGoodsDomain, String opStoreDir) {
        // Same steps as the release overload, with the sync row's own fields.
        if (null == timingStockDomain || null == whOpstoreDomain || null == whOpstoreGoodsDomain) {
            return;
        }
        if (null == whOpstoreDomain.getGoodsNum()) {
            whOpstoreDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomain.getGoodsWeight()) {
            whOpstoreDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == whOpstoreDomain.getGoodsAmt()) {
            whOpstoreDomain.setGoodsAmt(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsNum()) {
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();

        whOpstoreSkuDomain.setMemberBcode(StringConvertUtil.valueOf(timingStockDomain.getBUKRS()));
        whOpstoreSkuDomain.setMemberCcode(StringConvertUtil.valueOf(timingStockDomain.getWERKS()));
        // For sync rows from stockMatnrSync, SGTXT is unset, so memberCname carries no process
        // number.
        whOpstoreSkuDomain.setMemberCname(StringConvertUtil.valueOf(timingStockDomain.getSGTXT()));
        whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
        whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());

        whOpstoreSkuDomain.setGoodsNum(StringConvertUtil.getBigDecimal(timingStockDomain.getMENGE()));
        whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO); //重量
        whOpstoreSkuDomain.setOpstoreDir(opStoreDir);
        whOpstoreSkuDomain.setStoreType("0");
        whOpstoreSkuDomain.setGoodsNo(StringConvertUtil.valueOf(timingStockDomain.getMATNR()));
        whOpstoreSkuDomain.setGoodsEocode(StringConvertUtil.valueOf(timingStockDomain.getMATNR()));
        whOpstoreSkuDomain.setSkuEocode(StringConvertUtil.valueOf(timingStockDomain.getMATNR()));
        whOpstoreSkuDomain.setSkuNo(StringConvertUtil.valueOf(timingStockDomain.getMATNR()));

        whOpstoreSkuDomain.setStoreGoodsBtype(whOpstoreDomain.getStoreGoodsBtype());
        whOpstoreSkuDomain.setStoreGoodsType(whOpstoreDomain.getStoreGoodsType());

        // The header plant and member fields are overwritten here, exactly as in the release
        // overload.
        whOpstoreDomain.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
        whOpstoreDomain.setMemberCname(whOpstoreSkuDomain.getMemberCname());
        whOpstoreDomain.setChannelCode(whOpstoreSkuDomain.getChannelCode());
        whOpstoreDomain.setChannelName(whOpstoreSkuDomain.getChannelName());
        whOpstoreDomain.setMemberMcode(whOpstoreSkuDomain.getMemberCode());
        whOpstoreDomain.setMemberMname(whOpstoreSkuDomain.getMemberName());
        whOpstoreDomain.setMemberCode("20000210397666");
        whOpstoreDomain.setMemberName("示例企业");
        whOpstoreDomain.setTenantCode("568457092274532359");
        if (null == whOpstoreSkuDomain.getGoodsNum()) {
            whOpstoreSkuDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreSkuDomain.getGoodsWeight()) {
            whOpstoreSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsNum()) {
            whOpstoreGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == whOpstoreGoodsDomain.getGoodsWeight()) {
            whOpstoreGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }

        // The header started at zero, so after this single call it holds the row's MENGE.
        whOpstoreDomain.setGoodsNum(whOpstoreDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreDomain.setGoodsWeight(whOpstoreDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
        whOpstoreGoodsDomain.setGoodsNum(whOpstoreGoodsDomain.getGoodsNum().add(whOpstoreSkuDomain.getGoodsNum()));
        whOpstoreGoodsDomain.setGoodsWeight(whOpstoreGoodsDomain.getGoodsWeight().add(whOpstoreSkuDomain.getGoodsWeight()));
        whOpstoreGoodsDomain.setMemberCode("20000210397666");
        whOpstoreGoodsDomain.setMemberName("示例企业");
        whOpstoreGoodsDomain.setTenantCode("568457092274532359");
        whOpstoreSkuDomain.setMemberCode("20000210397666");
        whOpstoreSkuDomain.setMemberName("示例企业");
        whOpstoreSkuDomain.setTenantCode("568457092274532359");
        whOpstoreSkuDomain.setMemberBcode(whOpstoreGoodsDomain.getMemberBcode());
        whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
    }

    /**
     * Replaces the assembled codes with catalogue data. Warehouse details fill each goods line,
     * the entry's SKU fills each SKU line, and its goods record fills the goods line and header
     * owner. It throws ApiException for a blank goods or SKU number or a missing goods record.
     */
    public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain, StockReleaseDomain stockReleaseDomain) {
        // Missing input is only logged. The document then keeps its assembled codes and fixed
        // member.
        if (null == stockReleaseDomain || EmptyUtil.isEmpty(whOpstoreDomain) || EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode()) || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            logger.error(SYS_CODE + ".checkGoodsClass.param.null", "param is null");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        //  查询仓库信息
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            // Every goods line takes its warehouse name and member from the entry's single
            // warehouse.
            WhWarehouseDomain whWarehouseDomain = stockReleaseDomain.getWhWarehouseDomain();
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            String memberCode = whWarehouseDomain.getMemberCode();
            whOpstoreGoodsDomain.setMemberCode(memberCode);
            whOpstoreGoodsDomain.setMemberName(whWarehouseDomain.getMemberName());
            // The check runs before the SKU lines are read, so one blank goods line stops the
            // whole enrichment.
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
                throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo", "商品信息为空");
            }
            //库存商品sku数据
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            // A goods line without SKU lines keeps only the warehouse data set above.
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                continue;
            }
            String goodsCode = "";
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo", "货品信息为空");
                }
                // 查询商品Sku
                if (null != stockReleaseDomain.getRsGoodsBean() && null != stockReleaseDomain.getRsGoodsBean().getRsSkuDomain()) {
                    RsSkuDomain rsSkuDomain = stockReleaseDomain.getRsGoodsBean().getRsSkuDomain();
                    if (null == rsSkuDomain) {
                        logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain");
                        throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
                    }
                    // Every SKU line of the entry gets the same catalogue SKU, because one entry
                    // carries one bean.
                    whOpstoreSkuDomain.setRsGoodsNum(rsSkuDomain.getGoodsNum());
                    whOpstoreSkuDomain.setRsGoodsSupplynum(rsSkuDomain.getGoodsSupplynum());//获取商品供货量
                    whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                    whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                    whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                    whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                    whOpstoreSkuDomain.setSkuEocode(rsSkuDomain.getSkuEocode());
                    whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                    whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                    whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                    whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                    // The operator code is filled from the SKU's MschannelName.
                    whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                    whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                    whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                    whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                    whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                    whOpstoreSkuDomain.setStoreType("0");
                    whOpstoreGoodsDomain.setStoreType("0");
                    // goodsCode is kept only to name the goods in the error message below.
                    goodsCode = rsSkuDomain.getGoodsCode();
                } else {
                    return;
                }
            }
            // 商品信息
            RsResourceGoodsDomain rsResourceGoods = stockReleaseDomain.getRsGoodsBean().getRsResourceGoodsReDomain();
            if (null == rsResourceGoods) {
                logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                throw new ApiException(goodsCode + ":Goods数据为空");
            }
            // The header member ends up as the goods owner of the last goods line. This overrides
            // the fixed member set during assembly.
            whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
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

    /**
     * Same enrichment as the release overload, but reading the sync row's warehouse and goods
     * bean.
     */
    public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain, TimingStockDomain timingStockDomain) {
        if (null == timingStockDomain || EmptyUtil.isEmpty(whOpstoreDomain) || EmptyUtil.isEmpty(whOpstoreDomain.getWarehouseCode()) || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            logger.error(SYS_CODE + ".checkGoodsClass.param.null", "param is null");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        //  查询仓库信息
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            // All goods lines take the row's single warehouse, as in the release overload.
            WhWarehouseDomain whWarehouseDomain = timingStockDomain.getWhWarehouseDomain();
            whOpstoreGoodsDomain.setWarehouseName(whWarehouseDomain.getWarehouseName());
            String memberCode = whWarehouseDomain.getMemberCode();
            whOpstoreGoodsDomain.setMemberCode(memberCode);
            whOpstoreGoodsDomain.setMemberName(whWarehouseDomain.getMemberName());
            if (StringUtils.isBlank(whOpstoreGoodsDomain.getGoodsNo())) {
                throw new ApiException(SYS_CODE + ".checkGoodsClass.goodsNo", "商品信息为空");
            }
            //库存商品sku数据
            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                continue;
            }
            String goodsCode = "";
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo())) {
                    throw new ApiException(SYS_CODE + ".checkGoodsClass.skuNo", "货品信息为空");
                }
                // 查询商品Sku
                if (null != timingStockDomain.getRsGoodsBean() && null != timingStockDomain.getRsGoodsBean().getRsSkuDomain()) {
                    // The SKU comes from the bean attached during validation, so no new lookup is
                    // made here.
                    RsSkuDomain rsSkuDomain = timingStockDomain.getRsGoodsBean().getRsSkuDomain();
                    if (null == rsSkuDomain) {
                        logger.error(SYS_CODE + ".checkGoodsClass.rsSkuDomain");
                        throw new ApiException(whOpstoreSkuDomain.getSkuNo() + ":Sku数据为空");
                    }
                    whOpstoreSkuDomain.setRsGoodsNum(rsSkuDomain.getGoodsNum());
                    whOpstoreSkuDomain.setRsGoodsSupplynum(rsSkuDomain.getGoodsSupplynum());//获取商品供货量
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
                    whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
                    whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
                    whOpstoreSkuDomain.setMemberCode(rsSkuDomain.getMemberCode());
                    whOpstoreSkuDomain.setMemberName(rsSkuDomain.getMemberName());
                    whOpstoreSkuDomain.setStoreType("0");
                    whOpstoreGoodsDomain.setStoreType("0");
                    goodsCode = rsSkuDomain.getGoodsCode();
                } else {
                    return;
                }
            }
            // 商品信息
            RsResourceGoodsDomain rsResourceGoods = timingStockDomain.getRsGoodsBean().getRsResourceGoodsReDomain();
            // A missing goods record aborts the whole sync with ApiException, before any batch is
            // saved.
            if (null == rsResourceGoods) {
                logger.error(SYS_CODE + ".checkGoodsClass.rsResourceGoods", JsonUtil.buildNormalBinder().toJson(paramMap));
                throw new ApiException(goodsCode + ":Goods数据为空");
            }
            whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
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

    /**
     * The data argument is not read.
     */
    @Override
    public HtmlJsonReBean stockMatnrSyncToStr(String data) throws Exception {
        // Blocks the calling thread for 80 seconds before returning a fixed value.
        Thread.sleep(80000L);
        return new HtmlJsonReBean("1111");
    }

    public int getRandom(int max, int min) {
        Random random = new Random();
        // 返回 [min, max] 区间内的数
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * 处理渠道商品同步：校验、加锁，按平台商品状态同步B2B商品上下架，再推送渠道商品
     *
     * @param gsd
     */
    @Override
    public void sendOrUpdateChannelGoods(RsGoodsSynReDomain gsd) {
        // The full record is logged before the null check, so a null argument is logged as null
        // first.
        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.invoke:", JsonUtil.buildNormalBinder().toJson(gsd));
        if (null == gsd) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.invoke:", "gsd-null");
            return;
        }

        // Logs the key fields up front so that each sync record can be traced across retries.
        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.invoke:", String.format("id = %s, skuNo(物料编码) = %s, GoodsSyn2(销售组织) = %s, GoodsSyn3(渠道信息) = %s",
                gsd.getSynId(), gsd.getSkuNo(), gsd.getGoodsSyn2(), gsd.getGoodsSyn3()));
        // 验证合法性
        String str = checkRsGoodsSyn(gsd);
        // A validation failure marks the record FAILED without taking the lock. Only the first
        // blank field is named.
        if (StringUtils.isNotBlank(str)) {
            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.failed:", str);
            updateGoodsStatus(gsd, str, GoodsSyncDataStatus.FAILED.getCode());
            return;
        } else {
            // 加锁 避免重复执行
            Boolean locked = lockGoodsSynReDomain(gsd.getSynId());
            if (Boolean.FALSE.equals(locked)) {
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.invoke:", "lock failed and return , waiting next chance");
                return;
            }
        }

        try {

            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.invoke:", "begin to work");

            // 45天
            if (null != gsd.getGmtCreate() && differentDaysByMillisecond(gsd.getGmtCreate(), new Date()) >= 45) {
                // The age is counted in whole days since gmtCreate. For example, 45 days and 1
                // hour gives 45 and fails, while 44 days and 23 hours gives 44 and continues. A
                // record without gmtCreate never ages out.
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.failed", "据SAP要求 超过45天还未处理的判断为失败");
                updateGoodsStatus(gsd, "超过45天", GoodsSyncDataStatus.FAILED.getCode());
                return;
            }

            // The attempt counter is stored as a string in GoodsSyn4. A blank value means this is
            // the first attempt, so the count becomes 1. A non-numeric value throws
            // NumberFormatException, which the catch below turns into an unlock.
            Integer syncTimes = 1;
            // For example, GoodsSyn4 "3" makes this the fourth attempt, and the record carries "4"
            // from here on.
            if (StringUtils.isNotBlank(gsd.getGoodsSyn4())) {
                syncTimes = Integer.parseInt(gsd.getGoodsSyn4()) + 1;
            }

            // A record that has already run 15 times is marked failed on its 16th entry. The last
            // error message stored in GoodsSyn6 is kept in the failure text.
            if (syncTimes > 15) {
                // The failure is written even if the record was already pushed, so a re-push cycle
                // ends here.
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.failed", "执行次数超过15次");
                updateGoodsStatus(gsd, "执行次数超过15次, 最近一次错误" + gsd.getGoodsSyn6(), GoodsSyncDataStatus.FAILED.getCode());
                return;
            } else {
                // The incremented count is written back onto gsd only, and it is persisted by the
                // next updateGoodsStatus or sendUpdateGoodsSyn call.
                gsd.setGoodsSyn4(String.valueOf(syncTimes));
            }

            // 校验渠道信息
            DisChannelReDomain channelChannel = queryChannelInfoByOrgDepart(gsd.getGoodsSyn2(), gsd.getGoodsSyn3());

            // This channel is the 部门 channel: the department named by GoodsSyn3 inside the company
            // named by GoodsSyn2.
            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.channelChannel", JsonUtil.buildNormalBinder().toJson(channelChannel));
            if (null == channelChannel) {
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.channelChannel", gsd.getSkuNo() + "----渠道查询为空----" + "ID= " + gsd.getSynId());
                updateGoodsStatus(gsd, "渠道查询为空", GoodsSyncDataStatus.FAILED.getCode());
                return;
            }

            // 根据渠道获取商品
            String skuNo = gsd.getSkuNo(); // 物料编号
            // The 部门 channel code selects the B2B-DEA goods checked next.
            String channelCode = channelChannel.getChannelCode(); // 渠道信息
            // A match under the 部门 channel means the goods were already created there, so the
            // record is closed as SUCCESS.
            List<RsResourceGoodsReDomain> goodsListByChannel = getGoodsListByOrgChannel(skuNo, gsd.getGoodsSyn2(), channelCode, "B2B-DEA");
            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.查询渠道商品是否存在", JsonUtil.buildNormalBinder().toJson(channelChannel));
            // If the goods already exist under the 部门 channel with class B2B-DEA, the record
            // counts as done and nothing else is pushed.
            if (ListUtil.isNotEmpty(goodsListByChannel)) {
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.success");
                updateGoodsStatus(gsd, "推送成功", GoodsSyncDataStatus.SUCCESS.getCode());
                return;
            }

            // 根据物料号查询平台商品
            List<RsResourceGoodsReDomain> platGoodsList = getGoodsListByOrgChannel(skuNo, null, null, null);

            if (ListUtil.isEmpty(platGoodsList)) {
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.failed", "平台商品查询为空，等待下次执行");
                updateGoodsStatus(gsd, "平台商品查询为空", GoodsSyncDataStatus.TODO.getCode());
                return;
            }
            // Only the first platform goods record is used, both for its listing state and for its
            // SKU check.
            RsResourceGoodsReDomain platGoods = platGoodsList.get(0);
            if (null == platGoods || ListUtil.isEmpty(platGoods.getSkuList())) {
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.failed:", "平台商品物料号为空，等待下次执行");
                updateGoodsStatus(gsd, "物料sku为空", GoodsSyncDataStatus.TODO.getCode());
                return;
            }

            // 根据B2B组织去获取
            List<RsResourceGoodsReDomain> b2bGoodsList = getGoodsListByOrgChannel(skuNo, gsd.getGoodsSyn2(), null, null);
            // Organisation given and no class, so the query uses the default class B2B.
            if (ListUtil.isEmpty(b2bGoodsList)) {
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.failed", "B2B组织商品查询为空，等待下次执行");
                updateGoodsStatus(gsd, "B2B组织商品查询为空", GoodsSyncDataStatus.TODO.getCode());
                return;
            }

            // 根据组织去查询渠道信息
            DisChannelReDomain orgChannel = queryChannelInfoByOrgDepart(gsd.getGoodsSyn2(), null);
            // The organisation-only lookup goes through the company-level user's channel. This is
            // the 组织 channel that is passed on as COM_CHANNEL.
            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.queryChannelInfoByOrgDepart:", JsonUtil.buildNormalBinder().toJson(orgChannel));
            if (null == orgChannel) {
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.failed", "公司组织渠道查询为空，等待下次执行");
                updateGoodsStatus(gsd, "组织渠道查询为空", GoodsSyncDataStatus.TODO.getCode());
                return;
            }

            // The first B2B goods record is the one whose listing state is mirrored and whose SKUs
            // are pushed.
            RsResourceGoodsReDomain b2bGoods = b2bGoodsList.get(0);
            // The same variable is reused for each update map. Each map is built fresh before use.
            Map<String,Object> map = null;
            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.DataState.DataOpbillstate:", "开始处理平台商品上下架问题");
            // Platform state 0/0 means delisted and 2/1 means listed. Any other combination skips
            // the listing sync and goes straight to the price push below.
            if (platGoods.getDataState() == 0 && platGoods.getDataOpbillstate() == 0) {
                // 平台商品下架，同步下架B2B商品
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.platGoodsList.getDataState:", "平台商品下架");
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.b2bGoodsList.getDataState:", b2bGoods.getDataState() + "-" + b2bGoods.getDataOpbillstate());
                // Writes the delisted state 3/0 onto the B2B goods only when it is not already
                // 3/0, which avoids a redundant mapper update.
                if (!(b2bGoods.getDataState() == 3 && b2bGoods.getDataOpbillstate() == 0)) {
                    // Delisting writes dataState 3 and dataOpbillstate 0 to the B2B goods row,
                    // keyed by goodsId.
                    map = new HashMap<>();
                    map.put("dataState",3);
                    map.put("dataOpbillstate",0);
                    map.put("goodsId", b2bGoods.getGoodsId());
                    logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.b2bGoodsList.updateGoods:", JsonUtil.buildNormalBinder().toJson(map));
                    // The update result is only logged. A false result does not stop the price
                    // push.
                    boolean b = updateGoods(map);
                    logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.b2bGoodsList.updateGoods-b:", b);
                }
                // 根据物料编号和组织去查询组织商品
                List<RsResourceGoodsReDomain> goodsListByOrg = getGoodsListByOrgChannel(skuNo, gsd.getGoodsSyn2(), orgChannel.getChannelCode(), "B2B-COM");
                // 组织 goods are class B2B-COM under the 组织 channel. Only the first match is brought
                // into line.
                if (ListUtil.isNotEmpty(goodsListByOrg)) {
                    // 根据渠道修改商品
                    RsResourceGoodsReDomain orgGoods = goodsListByOrg.get(0);
                    logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.orgGoods.getDataState:", orgGoods.getDataState() + "-" + orgGoods.getDataOpbillstate());
                    if (!(orgGoods.getDataState() == 3 && orgGoods.getDataOpbillstate() == 0)) {
                        map = new HashMap<>();
                        map.put("dataState",3);
                        map.put("dataOpbillstate",0);
                        map.put("goodsId", orgGoods.getGoodsId());
                        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.orgGoods.updateGoods:", JsonUtil.buildNormalBinder().toJson(map));
                        boolean b = updateGoods(map);
                        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.orgGoods.updateGoods-b:", b);
                    }
                }
            } else if (platGoods.getDataState() == 2 && platGoods.getDataOpbillstate() == 1) {
                // 平台商品上架，同步上架B2B商品
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.platGoodsList.getDataState:", "平台商品上架");
                // The listing branch follows the same order as the delist branch: first the B2B
                // goods, then the 组织 goods.
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.b2bGoodsList.getDataState:", b2bGoods.getDataState() + "-" + b2bGoods.getDataOpbillstate());
                // Writes the listed state 2/1 onto the B2B goods only when it differs, which
                // mirrors the delist branch.
                if (!(b2bGoods.getDataState() == 2 && b2bGoods.getDataOpbillstate() == 1)) {
                    // Listing writes dataState 2 and dataOpbillstate 1.
                    map = new HashMap<>();
                    map.put("dataState",2);
                    map.put("dataOpbillstate",1);
                    map.put("goodsId", b2bGoods.getGoodsId());
                    logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.b2bGoodsList.updateGoods:", JsonUtil.buildNormalBinder().toJson(map));
                    boolean b = updateGoods(map);
                    logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.b2bGoodsList.updateGoods-b:", b);
                }
                // 根据物料编号和组织去查询组织商品
                List<RsResourceGoodsReDomain> goodsListByOrg = getGoodsListByOrgChannel(skuNo, gsd.getGoodsSyn2(), orgChannel.getChannelCode(), "B2B-COM");
                // 组织 goods are looked up again with the same criteria as in the delist branch.
                if (ListUtil.isNotEmpty(goodsListByOrg)) {
                    // 根据渠道修改商品
                    RsResourceGoodsReDomain orgGoods = goodsListByOrg.get(0);
                    logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.orgGoods.getDataState:", orgGoods.getDataState() + "-" + orgGoods.getDataOpbillstate());
                    if (!(orgGoods.getDataState() == 2 && orgGoods.getDataOpbillstate() == 1)) {
                        map = new HashMap<>();
                        map.put("dataState",2);
                        map.put("dataOpbillstate",1);
                        map.put("goodsId", orgGoods.getGoodsId());
                        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.orgGoods.updateGoods:", JsonUtil.buildNormalBinder().toJson(map));
                        boolean b = updateGoods(map);
                        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.orgGoods.updateGoods-b:", b);
                    }
                }
            }
            // DEA_CHANNEL and COM_CHANNEL must both be present and non-null.
            // makeDgoodsScopeComList and makeDgoodsScopeDeaList read them with Optional.of.
            Map<String, Object> priceMap = new HashMap<String, Object>() {{
                // GOODSCODE, ORGCODE and CHANNELCODE travel with the map, but the push path shown
                // here reads only DEA_CHANNEL and COM_CHANNEL.
                put("GOODSCODE", gsd.getSkuNo());
                put("ORGCODE", gsd.getGoodsSyn2());
                put("CHANNELCODE", gsd.getGoodsSyn3());
                put("DEA_CHANNEL", channelChannel);
                put("COM_CHANNEL", orgChannel);
            }};

            // "已推送" here is the same text that updateResourceGoods returns after a push.
            if (StringUtils.equals("已推送", gsd.getGoodsSyn6())) {
                // "waiting" is only logged, when neither re-push condition holds. For example,
                // attempts 5, 10 and 15 push with sendFlag TRUE, and attempts 3, 6, 9 and 12 push
                // with FALSE. Attempt 15 takes the TRUE branch because the test for 5 comes first.
                String updateStr = "waiting";
                // 已推送的按执行次数重推
                if (syncTimes % 5 == 0) {
                    updateStr = updateResourceGoodsPriceDate(b2bGoods, priceMap, Boolean.TRUE);
                }else if (syncTimes % 3 == 0) {
                    updateStr = updateResourceGoodsPriceDate(b2bGoods, priceMap, Boolean.FALSE);
                }

                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.updateResourceGoodsPriceDate", String.format("已推送情况下,第%s次操作的结果是%s", syncTimes, updateStr));
                // The re-push result is not stored. GoodsSyn6 stays 已推送, so the record cycles
                // through this branch until attempt 16 marks it failed.
                updateGoodsStatus(gsd, "已推送", GoodsSyncDataStatus.TODO.getCode());
                return;

            } else {

                // This is the first push for this record. A price push happens on every attempt
                // until GoodsSyn6 reads 已推送.
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.updateResourceGoodsPriceDate", "开始处理渠道商品价格");

                //  发送保存商品信息

                String updateStr = updateResourceGoodsPriceDate(b2bGoods, priceMap, Boolean.TRUE);

                // updateStr is 已推送 after a clean push, or else the first error text from the push.
                logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.updateResourceGoodsPriceDate", "updateStr:" + updateStr);

                // The push result text is stored as GoodsSyn6. When it equals "已推送", the next run
                // takes the scheduled re-push branch above.
                gsd.setGoodsSyn6(updateStr);
                sendUpdateGoodsSyn(gsd);

                updateGoodsStatus(gsd, updateStr, GoodsSyncDataStatus.TODO.getCode());
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.call.e", e);
            Boolean unlock = unlockGoodsSynReDomain(gsd.getSynId());
            logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.unlockGoodsSynReDomain", unlock ? "解锁成功" : "解锁失败");
        }
    }

    /**
     * Saves the whole record, so other fields changed on it, such as the attempt count in
     * GoodsSyn4, are saved as well.
     */
    private void updateGoodsStatus(RsGoodsSynReDomain rsGoodsSynReDomain, String msg, Integer status) {
        rsGoodsSynReDomain.setGoodsSyn6(msg);
        rsGoodsSynReDomain.setDataState(status);
        sendUpdateGoodsSyn(rsGoodsSynReDomain);
    }

    /**
     * 校验参数
     * @param rsGoodsSynReDomain
     * @return null:校验成功
     */
    private String checkRsGoodsSyn(RsGoodsSynReDomain rsGoodsSynReDomain) {
        // Checked in order, and only the first blank field is reported.
        if (StringUtils.isBlank(rsGoodsSynReDomain.getSkuNo()))
            return "sku为空";

        if (StringUtils.isBlank(rsGoodsSynReDomain.getGoodsSyn2()))
            return "销售组织为空";

        if (StringUtils.isBlank(rsGoodsSynReDomain.getGoodsSyn3()))
            return "销售渠道为空";

        // Null means all three fields are present. Callers test the result with isNotBlank.
        return null;
    }

    private Boolean lockGoodsSynReDomain(Integer goodsSynId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsSynId", goodsSynId);
        paramMap.put("dataState", GoodsSyncDataStatus.DOING.getCode());
        paramMap.put("oldDataState",GoodsSyncDataStatus.TODO.getCode());
        try {
            // The record ID alone identifies the row. Both states are sent along with it.
            internalInvoke("rs.goodsSyn.updategoodsSynState", paramMap);
        } catch (Exception e) {
            logger.info(SYS_CODE + "lockGoodsSynReDomain failed!", e.getMessage());
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private Boolean unlockGoodsSynReDomain(Integer goodsSynId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsSynId", goodsSynId);
        paramMap.put("dataState", GoodsSyncDataStatus.TODO.getCode());
        paramMap.put("oldDataState",GoodsSyncDataStatus.DOING.getCode());
        try {
            internalInvoke("rs.goodsSyn.updategoodsSynState", paramMap);
        } catch (Exception e) {
            logger.info(SYS_CODE + "lockGoodsSynReDomain failed!", e.getMessage());
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int. For example, 47 hours apart gives
     * 1.
     */
    public int differentDaysByMillisecond(Date date1, Date date2) {
        // Integer division truncates toward zero, so 47 hours counts as 1 day. A date2 earlier
        // than date1 gives a negative number.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 查询商品
     * @param goodsSynReDomain
     */
    private void makeClassTypeEGoods(RsGoodsSynReDomain goodsSynReDomain) {

        if (null == goodsSynReDomain) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.makeClassTypeEGoods:", "goodsSynReDomain-null");
            return;
        }
        // Builds a new sync record with GoodsSyn1 "2" and GoodsSyn5 taken from the incoming
        // synCode. Every exit below saves it through sendSaveGoodsSyn, with state 1 on full
        // success and -1 otherwise.
        RsGoodsSynDomain rsGoodsSynDomain = new RsGoodsSynDomain();
        rsGoodsSynDomain.setSkuNo(goodsSynReDomain.getSkuNo());
        rsGoodsSynDomain.setGoodsSyn1("2");
        rsGoodsSynDomain.setGoodsSyn2(goodsSynReDomain.getGoodsSyn2());
        rsGoodsSynDomain.setGoodsSyn3(goodsSynReDomain.getGoodsSyn3());
        rsGoodsSynDomain.setGoodsSyn5(goodsSynReDomain.getSynCode());
        rsGoodsSynDomain.setTenantCode("568457092274532359");

        // When the channel cannot be resolved, a failed sync record with state -1 is saved and no
        // price or goods work is done.
        DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(goodsSynReDomain.getGoodsSyn2(), goodsSynReDomain.getGoodsSyn3());
        // The channel is resolved from company and department in the same way as in
        // sendOrUpdateChannelGoods.
        if (null == disChannelReDomain) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.makeClassTypeEGoods:", "查询渠道信息为空," + goodsSynReDomain.getGoodsSyn2() + "-" + goodsSynReDomain.getGoodsSyn3() + "-" + goodsSynReDomain.getSkuNo());
            rsGoodsSynDomain.setGoodsSyn6("查询渠道信息为空");
            rsGoodsSynDomain.setDataState(-1);
            sendSaveGoodsSyn(rsGoodsSynDomain);
            return;
        }
        // 有权限的用户添加价格
        saveOrUpdateMpPrice(rsGoodsSynDomain, disChannelReDomain, "11");
        // Three price records are saved, for member codes 11, 12 and 13. Each one carries all
        // three userinfoScope entries built in makeMpMprice.
        saveOrUpdateMpPrice(rsGoodsSynDomain, disChannelReDomain, "12");
        saveOrUpdateMpPrice(rsGoodsSynDomain, disChannelReDomain, "13");

        // 处理商品购买数
        RsResourceGoodsDomain rsResourceGoodsDomain = null;
        // Channel goods are matched by material number under the resolved channel.
        List<RsResourceGoodsDomain> goodsList = getGoodsList(rsGoodsSynDomain.getSkuNo(), disChannelReDomain.getChannelCode());
        // When the first lookup returns nothing, it retries twice after waiting 5 s and then 3 s,
        // which can block the calling thread for about 8 s. A non-empty first result is not
        // assigned here, so rsResourceGoodsDomain stays null.
        if (ListUtil.isEmpty(goodsList)) {
            // 睡眠后再次执行
            goodsList = getGoodsListByNum(rsGoodsSynDomain.getSkuNo(), disChannelReDomain.getChannelCode(), 5000);
            if (ListUtil.isNotEmpty(goodsList)) {
                // Only the first goods record from a retry is taken.
                rsResourceGoodsDomain = goodsList.get(0);
            } else {
                // 睡眠后再次执行
                goodsList = getGoodsListByNum(rsGoodsSynDomain.getSkuNo(), disChannelReDomain.getChannelCode(), 3000);
                if (ListUtil.isNotEmpty(goodsList)) {
                    rsResourceGoodsDomain = goodsList.get(0);
                }
            }
        }
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.makeClassTypeEGoods.getGoodsList.null:", rsGoodsSynDomain.getSkuNo() + ":" + "渠道商品查询为空");
            rsGoodsSynDomain.setGoodsSyn6("渠道商品查询为空");
            rsGoodsSynDomain.setDataState(-1);
            sendSaveGoodsSyn(rsGoodsSynDomain);
            return;
        } else {
            // 处理未上架商品
            if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() != 1) {
                // Only goods with a known DataOpbillstate other than 1 are changed. State 1, and
                // also a null state, go to the else branch and are recorded as -1 with no change.
                RsResourceGoodsDomain rsResourceGoodsById = getRsResourceGoodsById(rsResourceGoodsDomain.getGoodsId());
                if (null == rsResourceGoodsById) {
                    logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.makeClassTypeEGoods.rsResourceGoodsById:", rsGoodsSynDomain.getSkuNo() + goodsSynReDomain.getGoodsSyn2() + "-" + goodsSynReDomain.getGoodsSyn3());
                    rsGoodsSynDomain.setGoodsSyn6("获取渠道商品详情异常需要检查");
                    rsGoodsSynDomain.setDataState(-1);
                    sendSaveGoodsSyn(rsGoodsSynDomain);
                    return;
                }
                // The supply quantities, the SKU-one record and the minimum order of 1 all travel
                // in the single update call below, which must succeed before the goods are listed.
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsById.getRsSkuDomainList()) {
                    // goodsnum=goodssupplynum
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }

                // 没有skuone  就新加
                makeGoodsSkuOne(rsResourceGoodsById);
                // 修改渠道最低起订购量
                String s4 = updatersResourceGoods(rsResourceGoodsById);
                // Every step reports failure the same way: the text goes into GoodsSyn6 and the
                // state is -1. State 1 is written only after both the update and the listing
                // succeed.
                if (!StringUtils.equals("success", s4)) {
                    logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.makeClassTypeEGoods.updatersResourceGoods", rsGoodsSynDomain.getSkuNo() + goodsSynReDomain.getGoodsSyn2() + "-" + goodsSynReDomain.getGoodsSyn3());
                    rsGoodsSynDomain.setGoodsSyn6(s4 + "-修改起订量失败");
                    rsGoodsSynDomain.setDataState(-1);
                    sendSaveGoodsSyn(rsGoodsSynDomain);
                    return;
                }

                // 上架商品
                String s2 = sendUpdateShelveGoods(Arrays.asList(rsResourceGoodsById.getGoodsId()));
                // The listing request carries just this goods id.
                if (!StringUtils.equals("success", s2)) {
                    logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.sendUpdateShelveGoods.", rsGoodsSynDomain.getSkuNo() + goodsSynReDomain.getGoodsSyn2() + "-" + goodsSynReDomain.getGoodsSyn3());
                    rsGoodsSynDomain.setGoodsSyn6(s2 + "-渠道商品上架失败");
                    rsGoodsSynDomain.setDataState(-1);
                    sendSaveGoodsSyn(rsGoodsSynDomain);
                    return;
                }

                // State 1 is saved with no message, because GoodsSyn6 was never set on this
                // record.
                rsGoodsSynDomain.setDataState(1);
                sendSaveGoodsSyn(rsGoodsSynDomain);
                return;

            } else {
                // Already-listed goods are not changed. The record is saved as -1 with an
                // explanatory text.
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.makeClassTypeEGoods.getDataOpbillstate:", rsGoodsSynDomain.getSkuNo() + ":" + "已上架商品无法修改起订量");
                rsGoodsSynDomain.setGoodsSyn6("已上架商品无法修改起订量-可能已经处理(这里不再处理)");
                rsGoodsSynDomain.setDataState(-1);
                sendSaveGoodsSyn(rsGoodsSynDomain);
                return;
            }
        }

    }

    /**
     * Waits, then repeats the channel goods lookup. An interrupted sleep is logged and the lookup
     * still runs.
     */
    private List<RsResourceGoodsDomain> getGoodsListByNum(String skuNo, String channelCode, long time) {
        logger.info(SYS_CODE + ".getGoodsListByNum.into", skuNo + "-" + channelCode +"-"+time);
        List<RsResourceGoodsDomain> goodsList = null;
        try {
            // The wait holds the calling thread for the full time passed in.
            Thread.sleep(time);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.sleep:", e);
        }
        goodsList = getGoodsList(skuNo, channelCode);
        return goodsList;
    }

    /**
     * 上架商品
     * @param goodsIds
     *         商品id
     * @return String
     */
    public String sendUpdateShelveGoods(List<Integer> goodsIds) {
        // The id list goes across as a JSON array string under goodsIds.
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("goodsIds" , JsonUtil.buildNormalBinder().toJson(goodsIds));
        }};
        try {
            // Any returned text counts as success, and only an exception yields null.
            String result = internalInvoke("rs.resource.sendUpdateShelveGoods", sendMap);
            logger.info(SYS_CODE + ".sendUpdateShelveGoods.result", JsonUtil.buildNormalBinder().toJson(goodsIds) + "==" + result);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateShelveGoods.result.e", JsonUtil.buildNormalBinder().toJson(goodsIds) + "==" + e.toString(), e);
        }
        return null;
    }

    /**
     * 下架商品
     * @param goodsIds
     *         商品id
     * @return String
     */
    public String sendUpdateOutGoods(List<Integer> goodsIds) {
        // Same contract as sendUpdateShelveGoods, but it calls the sold-out service: "success"
        // whenever the call returns, null on an exception.
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("goodsIds" , JsonUtil.buildNormalBinder().toJson(goodsIds));
        }};
        try {
            String result = internalInvoke("rs.resource.sendUpdateSoldOutGoods", sendMap);
            logger.info(SYS_CODE + ".sendUpdateOutGoods.result", JsonUtil.buildNormalBinder().toJson(goodsIds) + "==" + result);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendUpdateOutGoods.result.e", JsonUtil.buildNormalBinder().toJson(goodsIds) + "==" + e.toString(), e);
        }
        return null;
    }

    /**
     * 修改商品信息
     * @param rsResourceGoodsDomain
     * @return String
     */
    public String updatersResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Returns null for a null domain, the same value a failed call returns, so
        // makeClassTypeEGoods treats both cases as an update failure.
        logger.info(SYS_CODE + ".updatersResourceGoods.param", "info");
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".updatersResourceGoods.param.null", "param is null");
            return null;
        }
        // The whole domain is serialised, including its SKU list and the shared SKU-one record set
        // just before.
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("rsResourceGoodsDomain" , JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        }};
        try {
            // Any returned text counts as success, and only an exception yields null.
            String result = internalInvoke("rs.resource.sendUpdateResourceGoods", sendMap);
            logger.info(SYS_CODE + ".updatersResourceGoods.result", rsResourceGoodsDomain.getGoodsNo() + "==" + result);
            return "success";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updatersResourceGoods.result.e", rsResourceGoodsDomain.getGoodsNo() + "==" + e.toString(), e);
        }
        return null;
    }

    /**
     * 组装sku one
     * @param rsResourceGoodsDomain
     */
    private void makeGoodsSkuOne(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsSkuOneDomain rsSkuOneDomain = null;
        // The SKU-one record of the first SKU is shared by every SKU. An empty SKU list throws
        // IndexOutOfBoundsException. The minimum order is forced to 1, both on the shared record
        // and on each SKU.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain()) {
            rsSkuOneDomain = new RsSkuOneDomain();
            // A new record copies the goods' channel, number, name and member fields and gets a
            // minimum of 1.
            rsSkuOneDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSkuOneDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            rsSkuOneDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
            rsSkuOneDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
            rsSkuOneDomain.setGoodsName(rsResourceGoodsDomain.getGoodsName());
            rsSkuOneDomain.setSkuOneMinx(new BigDecimal(1));
            rsSkuOneDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
            rsSkuOneDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
            rsSkuOneDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        } else {
            rsSkuOneDomain = rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsSkuOneDomain();
            rsSkuOneDomain.setSkuOneMinx(new BigDecimal(1));
        }
        // Every SKU receives the same SKU-one object.
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            rsSkuDomain.setGoodsMinnum(new BigDecimal(1));
            rsSkuDomain.setRsSkuOneDomain(rsSkuOneDomain);
        }
    }

    /**
     * 根据商品id查询商品详情
     * @param goodsId
     * @return
     */
    private RsResourceGoodsDomain getRsResourceGoodsById(Integer goodsId) {
        // Calls the internal router directly instead of internalInvoke and casts the reply to
        // String.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", goodsId);
        String json = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoods", paramsMap);
        // A blank response is treated as "not found" and returns null.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.rs.resourceGoods.getResourceGoods:", goodsId + ":" + "商品为空");
            return null;
        } else {
            // A reply that parses to null is logged and still returned, so callers see null as not
            // found.
            RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(json, RsResourceGoodsDomain.class);
            if (rsResourceGoodsDomain == null) {
                logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.rs.resourceGoods.getResourceGoods:", goodsId + ":" + "商品为空2");
            }
            return rsResourceGoodsDomain;
        }
    }

    /**
     * 根据物料号查询渠道商品
     */
    private List<RsResourceGoodsDomain> getGoodsList(String goodsNo, String channel) {
        // Returns an empty list rather than null when the page has no goods.
        HtmlJsonReBean htmlJsonReBean = checkResourceGoods(goodsNo, channel);
        String resourceGoodsStr = ConvertUtil.valueOf(htmlJsonReBean.getDataObj());
        // A failed or blank lookup leaves queryResult null, and getList then throws.
        QueryResult<RsResourceGoodsDomain> queryResult = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr, QueryResult.class);
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            // The first parse uses the raw QueryResult class, so its elements are not typed. They
            // are serialised again and parsed into RsResourceGoodsDomain objects.
            String json = JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList());
            goodsList = JsonUtil.buildNonEmptyBinder().getJsonToList(json, RsResourceGoodsDomain.class);
        }
        return goodsList;
    }

    /**
     * 查询渠道商品是否存在
     * @param goodsNo
     * @param channel
     * @return
     */
    private HtmlJsonReBean checkResourceGoods(String goodsNo, String channel) {
        // Queries one channel's goods by goods number, with children "true" and blobFlg true. It
        // wraps the raw reply text as the bean's data object.
        String resourceGoodsStr;
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        paramsMap.put("channelCode", channel);
        paramsMap.put("goodsNo", goodsNo);
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children", "true");
        paramsMap.put("blobFlg", true);
        logger.error("paramsMap=====", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // The criteria are serialised with buildNonNullBinder, unlike most queries here, which use
        // the normal binder.
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        logger.error("resourceGoodsStr=====", null);
        // The status is always success. Callers must inspect the data string itself.
        return new HtmlJsonReBean("success", null, resourceGoodsStr);
    }


    /**
     * 按渠道保存价格
     * @param goodsSynReDomain
     * @param disChannelReDomain
     * @return
     */
    private String saveOrUpdateMpPrice(RsGoodsSynDomain goodsSynReDomain, DisChannelReDomain disChannelReDomain, String memberMcode) {

        // Each call saves one price record. Only the member code differs between the three calls.
        MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
        // 封装参数
        makeMpMprice(goodsSynReDomain, mpMpriceDomain, disChannelReDomain.getChannelCode(), memberMcode);
        Map paramMap = new HashMap();
        paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
        // The save result is only logged, and the method returns null whether or not it worked. An
        // exception from the call propagates.
        String saveResult = internalInvoke("mpr.mpMprice.saveMpMprice", paramMap);
        logger.info(SYS_CODE + ".saveOrUpdateMpPrice：", saveResult);
        return null;
    }

    private void makeMpMprice(RsGoodsSynDomain goodsSynReDomain, MpMpriceDomain mpMpriceDomain, String channelCode, String memberMcode) {
        // 物料编号
        String goodsCode = goodsSynReDomain.getSkuNo();
        // The price opcode is the material number.
        mpMpriceDomain.setMpriceOpcode(goodsCode);
        mpMpriceDomain.setChannelCode(channelCode);
        // The channel name joins company and department, for example "1901-D01".
        mpMpriceDomain.setChannelName(goodsSynReDomain.getGoodsSyn2() + "-" + goodsSynReDomain.getGoodsSyn3());
        // 渠道  价格类型 4
        mpMpriceDomain.setMpriceType("4");
        // The member code is the 11, 12 or 13 passed in by makeClassTypeEGoods.
        mpMpriceDomain.setMemberMcode(memberMcode);

        // A 99999 placeholder is set in all four price fields. The record is valid from now until
        // the end of 2099, in CNY, with weight 1.
        BigDecimal bigDecimal = new BigDecimal(99999);
        mpMpriceDomain.setMpricePrice(bigDecimal);
        mpMpriceDomain.setMpricePrice(bigDecimal);
        mpMpriceDomain.setMpriceMprice(bigDecimal);
        mpMpriceDomain.setMpriceMprice(bigDecimal);
        mpMpriceDomain.setMpricePricedef(bigDecimal);
        mpMpriceDomain.setMpricePricedef(bigDecimal);
        mpMpriceDomain.setMpriceMpricedef(bigDecimal);
        mpMpriceDomain.setMpriceMpricedef(bigDecimal);

        // MpriceOpcode1 is always "0".
        mpMpriceDomain.setMpriceOpcode1("0");

        mpMpriceDomain.setMpriceOpcode2("CNY");  // 默认
        // The record takes effect from the moment it is built.
        mpMpriceDomain.setMpriceSydate(new Date());

        // The end date is parsed from a fixed yyyy-MM-dd string.
        mpMpriceDomain.setMpriceEydate(DateUtils.getDateToString("2099-12-31", "yyyy-MM-dd"));
        // 价格优先级
        mpMpriceDomain.setMpriceWeight(1);
        mpMpriceDomain.setTenantCode("568457092274532359");

        // dataState 2 is written with every price record.
        mpMpriceDomain.setDataState(2);

        // Each scope entry uses type userinfoScope with the term "=" and one of the values 11, 12
        // or 13.
        MpMpriceMemDomain mpMpriceMemDomain11 = new MpMpriceMemDomain();
        mpMpriceMemDomain11.setMpriceMemType("userinfoScope");
        mpMpriceMemDomain11.setMpriceMemTerm("=");
        mpMpriceMemDomain11.setMpriceMemValue("11");
        mpMpriceMemDomain11.setTenantCode("568457092274532359");
        MpMpriceMemDomain mpMpriceMemDomain12 = new MpMpriceMemDomain();
        mpMpriceMemDomain12.setMpriceMemType("userinfoScope");
        mpMpriceMemDomain12.setMpriceMemTerm("=");
        mpMpriceMemDomain12.setMpriceMemValue("12");
        mpMpriceMemDomain12.setTenantCode("568457092274532359");
        MpMpriceMemDomain mpMpriceMemDomain13 = new MpMpriceMemDomain();
        mpMpriceMemDomain13.setMpriceMemType("userinfoScope");
        mpMpriceMemDomain13.setMpriceMemTerm("=");
        mpMpriceMemDomain13.setMpriceMemValue("13");
        mpMpriceMemDomain13.setTenantCode("568457092274532359");

        // The list is fixed in size and has the same three entries for every member code.
        mpMpriceDomain.setMpMpriceMemDomainList(Arrays.asList(mpMpriceMemDomain11, mpMpriceMemDomain12, mpMpriceMemDomain13));

    }

    /**
     * 保存销售同步结果数据
     * @param goodsSynReDomain
     */
    private void sendSaveGoodsSyn(RsGoodsSynDomain goodsSynReDomain) {
        // Saves a new sync record. makeClassTypeEGoods calls it once on each of its exit paths.
        if (null == goodsSynReDomain) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.sendSaveGoodsSyn:", "goodsSynReDomain-null");
            return;
        }
        Map<String, Object> sendRsGoodsSynMap = new HashMap<>();
        sendRsGoodsSynMap.put("rsGoodsSynDomain", JsonUtil.buildNormalBinder().toJson(goodsSynReDomain));
        // The reply is only logged, together with company, department and material.
        String reSynStr = internalInvoke("rs.goodsSyn.savegoodsSyn", sendRsGoodsSynMap);
        logger.info(SYS_CODE + ".sendOrUpdateChannelGoods.rs.goodsSyn.savegoodsSyn.", goodsSynReDomain.getGoodsSyn2() + "-" + goodsSynReDomain.getGoodsSyn3() + "-" + goodsSynReDomain.getSkuNo() + "-" + reSynStr);
    }

    /**
     * Returns "error" for a null record, or otherwise the remote reply unchanged.
     */
    private String sendUpdateGoodsSyn(RsGoodsSynReDomain goodsSynReDomain) {
        if (null == goodsSynReDomain) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.sendUpdateGoodsSyn.null:", "goodsSynReDomain-null");
            return "error";
        }
        Map<String, Object> sendErrorMap = new HashMap<>();
        sendErrorMap.put("rsGoodsSynDomain", JsonUtil.buildNormalBinder().toJson(goodsSynReDomain));
        // An exception here is not caught. Inside sendOrUpdateChannelGoods it reaches the catch
        // and unlocks the record. From the validation-failure call before the try, it propagates
        // to the caller.
        return internalInvoke("rs.goodsSyn.updategoodsSyn", sendErrorMap);
    }

    /**
     * 组装同步数据商品信息
     * @param rsGoodsSynReDomain
     * @param rsResourceGoodsReDomain
     */
    private void assGoodsSyndate(RsGoodsSynReDomain rsGoodsSynReDomain, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // Copies only non-blank values, so a blank incoming field leaves the goods value
        // unchanged. PlaDate is stored as text in GoodsProperty4.
        rsResourceGoodsReDomain.setGoodsNo(rsGoodsSynReDomain.getSkuNo());

        // A null date is skipped, while any other date is stored through String.valueOf.
        if (null != rsGoodsSynReDomain.getPlaDate()) {
            rsResourceGoodsReDomain.setGoodsProperty4(String.valueOf(rsGoodsSynReDomain.getPlaDate()));
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "预计交期：" + rsGoodsSynReDomain.getPlaDate());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getSkuName())) {
            rsResourceGoodsReDomain.setGoodsName(rsGoodsSynReDomain.getSkuName());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "物料描述：" + rsGoodsSynReDomain.getSkuName());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getClasstreeType())) {
            rsResourceGoodsReDomain.setGoodsProperty5(rsGoodsSynReDomain.getClasstreeType());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "商品分类：" + rsGoodsSynReDomain.getClasstreeType());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getClasstreeName1())) {
            rsResourceGoodsReDomain.setGoodsSpec1(rsGoodsSynReDomain.getClasstreeName1());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "一级目录：" + rsGoodsSynReDomain.getClasstreeName1());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getClasstreeName2())) {
            rsResourceGoodsReDomain.setGoodsSpec2(rsGoodsSynReDomain.getClasstreeName2());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "二级目录：" + rsGoodsSynReDomain.getClasstreeName2());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getClasstreeName3())) {
            rsResourceGoodsReDomain.setGoodsSpec3(rsGoodsSynReDomain.getClasstreeName3());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "三级目录：" + rsGoodsSynReDomain.getClasstreeName3());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getClasstreeName4())) {
            rsResourceGoodsReDomain.setGoodsSpec4(rsGoodsSynReDomain.getClasstreeName4());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "四级目录：" + rsGoodsSynReDomain.getClasstreeName4());
        }
        if (StringUtils.isNotBlank(rsGoodsSynReDomain.getLoekz())) {
            rsResourceGoodsReDomain.setGoodsSpec5(rsGoodsSynReDomain.getLoekz());
            logger.info(SYS_CODE + ".assGoodsSyndate.assGoodsStandate", "修改物料" + rsGoodsSynReDomain.getSkuNo() + "删除标记：" + rsGoodsSynReDomain.getLoekz());
        }

    }

    /**
     *  通过渠道查询商品
     * @param goodsNo
     * @param org
     * @return
     */
    private List<RsResourceGoodsReDomain> getGoodsListByOrgChannel(String goodsNo, String org, String channelCode, String goodsClass) {

        // May return null when the page carries no list. Every caller tests the result with
        // ListUtil or CollectionUtils before use.
        HtmlJsonReBean htmlJsonReBean = checkResourceGoodsByOrgChannel(goodsNo, org, channelCode, goodsClass);
        String resourceGoodsStr = ConvertUtil.valueOf(htmlJsonReBean.getDataObj());

        // Parses with fastjson's TypeReference so that list elements come back as
        // RsResourceGoodsReDomain rather than plain maps.
        QueryResult<RsResourceGoodsReDomain> listQueryResult = JSON.parseObject(resourceGoodsStr, new TypeReference<QueryResult<RsResourceGoodsReDomain>>() {
        });

        // Elements are typed through the TypeReference, so callers read RsResourceGoodsReDomain
        // getters directly.
        return listQueryResult.getList();
    }

    /**
     * 查询渠道商品是否存在
     * @param goodsNo
     * @param org
     * @return
     */
    private HtmlJsonReBean checkResourceGoodsByOrgChannel(String goodsNo, String org, String channelCode, String goodsClass) {
        String resourceGoodsStr;
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();

        // Goods are always matched by goods number under the fixed tenant.
        paramsMap.put("goodsNo", goodsNo);
        // Goods class defaults to plat when there is no organisation and to B2B when there is one.
        // An explicit goodsClass overrides both defaults.
        if (org == null) {
            // 平台
            paramsMap.put("goodsClass", "plat");
        } else {
            // B2B商品
            paramsMap.put("goodsClass", "B2B");
        }
        // For example, no organisation and no class gives plat, an organisation alone gives B2B,
        // and class B2B-DEA gives B2B-DEA whatever the organisation.
        if (goodsClass != null) {
            paramsMap.put("goodsClass", goodsClass);
        }
        // The channel is added only when given, so platform and B2B lookups cover every channel.
        if (channelCode != null) {
            paramsMap.put("channelCode", channelCode);
        }
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children", "true");
        paramsMap.put("blobFlg", true);
        logger.info("rs.resourceGoods.queryResourceGoodsPage.paramsMap:", JsonUtil.buildNormalBinder().toJson(paramsMap));
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        // The raw reply is logged and wrapped without parsing.
        resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        logger.info("rs.resourceGoods.queryResourceGoodsPage.result", resourceGoodsStr);
        return new HtmlJsonReBean("success", null, resourceGoodsStr);
    }

    /**
     * 查询商品同步列表
     * @param map
     * @return
     */
    private QueryResult queryRsGoodsSynPage(Map<String, Object> map) {
        // map.toString() runs before the empty check, so a null map throws NullPointerException.
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.param", map.toString());
        // Returns null both for an empty map and when no record matches.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryRsGoodsSynPage.null", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(map));
        }};
        // Records come back typed as RsGoodsSynReDomain.
        QueryResult<RsGoodsSynReDomain> queryResutl = getQueryResutl("rs.goodsSyn.querygoodsSynPage", sendMap, RsGoodsSynReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryRsGoodsSynPage.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        logger.error(SYS_CODE + ".queryRsGoodsSynPage.null", JsonUtil.buildNormalBinder().toJson(queryResutl));
        return queryResutl;
    }


    /**
     * 修改渠道商品价格
     * @param rsResourceGoodsDomain
     * @param param
     */
    public String updateResourceGoodsPriceDate(RsResourceGoodsReDomain rsResourceGoodsDomain, Map<String, Object> param, Boolean sendFlag) {
        // Validates the inputs, then delegates the push to updateResourceGoods. The returned text
        // is what sendOrUpdateChannelGoods stores in GoodsSyn6.
        logger.info(SYS_CODE + ".updateResourceGoodsPrice.param", rsResourceGoodsDomain.getChannelCode() + "-" + rsResourceGoodsDomain.getGoodsNo() + "***" + JsonUtil.buildNormalBinder().toJson(param));

        // Fails fast with a readable message instead of pushing incomplete data. The returned text
        // ends up in GoodsSyn6.
        if (MapUtil.isEmpty(param)) {
            logger.error(SYS_CODE + ".updateResourceGoodsPriceDate.result.param.null", "param is null");
            return "修改商品参数为空";
        }

        // A goods record without SKUs is refused before any scope entry is built.
        if (ListUtil.isEmpty(rsResourceGoodsDomain.getSkuList())) {
            logger.error(SYS_CODE + ".sendOrUpdateChannelGoods.null:", rsResourceGoodsDomain.getSkuNo() + ":" + "物料sku为空");
            return "修改渠道商品:物料sku为空";
        }

        // The result is 已推送 or the first error text.
        return updateResourceGoods(param, rsResourceGoodsDomain, sendFlag);

    }

    /**
     * 参数中包含了skuNo，channelCode...
     * @param param
     * @param rsResourceGoodsDomain
     */
    public String updateResourceGoods(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain, Boolean sendFlag) {
        // Builds the 组织 and 部门 scope lists, then decides which of them to push. The result is 已推送
        // or the first error text.
        logger.info(SYS_CODE + ".updateResourceGoods.param", rsResourceGoodsDomain.getChannelCode() + "," + rsResourceGoodsDomain.getGoodsNo());
        // Goods number and tenant code are both required, because scope entries are matched by
        // goods number.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo()) || StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            logger.error(SYS_CODE + ".updateResourceGoods.param.null", "param is null");
            return "修改商品参数为空Goods";
        }
        logger.info(SYS_CODE + ".updateResourceGoods.开始下发渠道推送任务");

        // The 组织 list is built before the 部门 list, so a missing 组织 record is reported first.
        List<DisDgoodsScopelistDomain> disDGoodsScopeComList = makeDgoodsScopeComList(param, rsResourceGoodsDomain);
        logger.info(SYS_CODE + ".updateResourceGoods.组织渠道商品封装", JsonUtil.buildNormalBinder().toJson(disDGoodsScopeComList));
        // Both builders return null when no distribution goods record exists for the channel.
        if (disDGoodsScopeComList == null)
            return "组织渠道商品封装错误";
        // The 部门 list reads DEA_CHANNEL and follows the same reuse rule.
        List<DisDgoodsScopelistDomain> disDGoodsScopeDeaList = makeDgoodsScopeDeaList(param, rsResourceGoodsDomain);
        logger.info(SYS_CODE + ".updateResourceGoods.部门渠道商品封装", JsonUtil.buildNormalBinder().toJson(disDGoodsScopeDeaList));
        if (disDGoodsScopeDeaList == null)
            return "部门渠道商品封装错误";
        // Each push result is null on success, or else error text.
        String comGoodsPushResult = null;
        String deaGoodPushResult = null;

        // Reuses the 组织 and 部门 scope lists only when at least one 组织 entry already has an id. If
        // every 组织 entry lacks an id (for example, a freshly built one from makeDgoodsScope), both
        // lists are pushed and the method returns early. Only the first entry of each list is
        // sent.
        if (disDGoodsScopeComList.stream().allMatch(it -> it.getDgoodsScopelistId() == null)) {
            // In this branch and the next, the 部门 push always uses flag false. Only the 组织 push
            // follows sendFlag.
            deaGoodPushResult = sendDgooodsScopeList(disDGoodsScopeDeaList.stream().limit(1).collect(Collectors.toList()), false);
            comGoodsPushResult = sendDgooodsScopeList(disDGoodsScopeComList.stream().limit(1).collect(Collectors.toList()), sendFlag);
            logger.info(SYS_CODE + ".updateResourceGoods.推送结果", String.format("comGoodsPushResult:%s, deaGoodPushResult:%s", comGoodsPushResult, deaGoodPushResult));
            // The 部门 error wins over the 组织 error. Two nulls give 已推送.
            return null != deaGoodPushResult ? deaGoodPushResult : null != comGoodsPushResult ? comGoodsPushResult : "已推送";
        }

        // Optional.of throws NullPointerException when COM_CHANNEL is absent, so callers must
        // always put a non-null DisChannelReDomain under that key. The cast fails if the value has
        // another type.
        DisChannelReDomain orgDisChannel = Optional.of(param.get("COM_CHANNEL")).map(DisChannelReDomain.class::cast).get();
        // Looks for 组织 goods of class B2B-COM without an organisation, so the explicit class
        // replaces the default plat.
        List<RsResourceGoodsReDomain> orgGoodsList = getGoodsListByOrgChannel(rsResourceGoodsDomain.getGoodsNo(), null, orgDisChannel.getChannelCode(), "B2B-COM");
        if (CollectionUtils.isEmpty(orgGoodsList)) {
            // No 组织 goods exist yet, so both lists are pushed as in the branch above.
            deaGoodPushResult = sendDgooodsScopeList(disDGoodsScopeDeaList.stream().limit(1).collect(Collectors.toList()), false);
            comGoodsPushResult = sendDgooodsScopeList(disDGoodsScopeComList.stream().limit(1).collect(Collectors.toList()), sendFlag);

            logger.info(SYS_CODE + ".updateResourceGoods.推送结果", String.format("comGoodsPushResult:%s, deaGoodPushResult:%s", comGoodsPushResult, deaGoodPushResult));
            return null != deaGoodPushResult ? deaGoodPushResult : null != comGoodsPushResult ? comGoodsPushResult : "已推送";
        }
        // 只推送部门渠道
        deaGoodPushResult = sendDgooodsScopeList(disDGoodsScopeDeaList.stream().limit(1).collect(Collectors.toList()), sendFlag);

        // 组织 goods already exist, so only the 部门 list is pushed, using sendFlag.
        logger.info(SYS_CODE + ".updateResourceGoods.推送结果", String.format("comGoodsPushResult:%s, deaGoodPushResult:%s", null, deaGoodPushResult));
        // With only one push, an error can come only from the 部门 side.
        return null != deaGoodPushResult ? deaGoodPushResult : "已推送";
    }

    private String sendDgooodsScopeList(List<DisDgoodsScopelistDomain> disDgoodsScopelist, Boolean flag) {

        // The list goes across as JSON, and flag as a Boolean object.
        Map<String, Object> sendDisMap = new HashMap<String, Object>() {{
            put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(disDgoodsScopelist));
            put("flag", flag);
        }};

        try {
            String result = internalInvoke("dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", sendDisMap);
            // get(0) always finds an element, because both builders return either null or a
            // non-empty list, and limit(1) keeps one.
            logger.info(SYS_CODE + ".sendDgooodsScopeList.disGoods.result", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + result);
            // Waits one second after each push, so a full push of both lists adds about 2 s. The
            // method returns null whether the remote result is "success", null or anything else.
            // Only an exception returns text.
            Thread.sleep(1000);
            if ("success".equals(result)) {
                logger.info("=========成功==========");
            } else if (result == null) {
                logger.info("=========失败==========");
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".updateResourceGoods.disGoods.result.e", disDgoodsScopelist.get(0).getDgoodsScopelistValue() + "==" + e.toString(), e);
            return "修改商品异常";
        }
        return null;
    }

    /**
     * 组装组织渠道商品信息
     * @param param
     * @param rsResourceGoodsDomain
     * @return
     */
    private List<DisDgoodsScopelistDomain> makeDgoodsScopeComList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {

        // Optional.of throws NullPointerException when COM_CHANNEL is missing, and the cast fails
        // for any other type.
        DisChannelReDomain disChannelReDomain = Optional.of(param.get("COM_CHANNEL")).map(DisChannelReDomain.class::cast).get();
        // 根据渠道和物料号查询渠道商品，存在则直接返回
        QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(), rsResourceGoodsDomain.getGoodsNo());
        // If scope entries already exist for this channel and material, they are reused as they
        // are rather than rebuilt.
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            // Existing scope entries are reset to state 0 before they are pushed again.
            queryResult.getList().forEach(it -> it.setDgoodsScopelistState(0));
            return queryResult.getList();
        }
        // Builds a fresh entry only when none exists yet. Its null ID then sends
        // updateResourceGoods down the push-both branch.
        DisDgoodsScopelistDomain scopelistDomainCom = makeDgoodsScope(disChannelReDomain, rsResourceGoodsDomain);
        if (null == scopelistDomainCom) {
            return null;
        }
        List<DisDgoodsScopelistDomain> disDgoodsScopelist = new ArrayList<>();
        disDgoodsScopelist.add(scopelistDomainCom);
        return disDgoodsScopelist;
    }


    /**
     * @param channelCode
     * @param goodsNo
     * @return 检索map对象
     */
    private QueryResult<DisDgoodsScopelistDomain> queryDgoodsScopeList(String channelCode, String goodsNo) {
        // Returns null or a result with at least one scope entry, so callers can read its list
        // directly.
        logger.info(SYS_CODE + ".queryDgoodsScopeList.param", channelCode + "====" + goodsNo);
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(goodsNo)) {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("channelCode", channelCode);
            // dgoodsScopelistValue holds the goods number, the same value makeDgoodsScope stores.
            put("dgoodsScopelistValue", goodsNo);
            put("tenantCode", "568457092274532359");
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // All entries for this channel and goods number are returned, and each one is reset before
        // reuse.
        QueryResult<DisDgoodsScopelistDomain> queryResutl = getQueryResutl("dis.dgoods.queryDgoodsScopelistPage", sendMap, DisDgoodsScopelistDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryDgoodsScopeList.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 组装单条数据
     * @param disChannelReDomain
     * @param rsResourceGoodsDomain
     * @return
     */
    private DisDgoodsScopelistDomain makeDgoodsScope(DisChannelReDomain disChannelReDomain, RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Builds one scope entry that ties a goods number to a channel. Null means the channel has
        // no distribution goods record.
        DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
        disDgoodsScopelistDomain.setChannelCode(disChannelReDomain.getChannelCode());
        disDgoodsScopelistDomain.setChannelName(disChannelReDomain.getChannelName());
        disDgoodsScopelistDomain.setChannelType("0");
        disDgoodsScopelistDomain.setChannelSort("0");
        // The scope rule is skuNo "=" the goods number.
        disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");
        disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
        disDgoodsScopelistDomain.setDgoodsScopelistValue(rsResourceGoodsDomain.getGoodsNo());
        disDgoodsScopelistDomain.setDgoodsScopelistValuen(rsResourceGoodsDomain.getGoodsName());
        // The prices come from the goods' priceset fields.
        disDgoodsScopelistDomain.setDpriceConfPrice(rsResourceGoodsDomain.getPricesetNprice());
        disDgoodsScopelistDomain.setDpriceConfMprice(rsResourceGoodsDomain.getPricesetMakeprice());
        disDgoodsScopelistDomain.setDgoodsScopelistState(0);
        disDgoodsScopelistDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
        disDgoodsScopelistDomain.setMemberMname(disChannelReDomain.getMemberMname());
        disDgoodsScopelistDomain.setMemberCode(disChannelReDomain.getMemberCode());
        disDgoodsScopelistDomain.setMemberName(disChannelReDomain.getMemberName());
        disDgoodsScopelistDomain.setTenantCode("568457092274532359");
        // 查询渠道商品
        QueryResult<DisDgoodsDomain> queryDgoods = queryDgoods(disChannelReDomain.getChannelCode());
        // dgoodsCode comes from the channel's first distribution goods record. queryDgoods ensures
        // that element is not null.
        if (null == queryDgoods) {
            return null;
        }
        // 获取商品code
        disDgoodsScopelistDomain.setDgoodsCode(queryDgoods.getList().get(0).getDgoodsCode());
        return disDgoodsScopelistDomain;
    }


    /**
     * @param org
     * @param channel
     * @return 通过组织（及部门）查到的用户对应的渠道
     */
    private DisChannelReDomain queryChannelInfoByOrgDepart(String org, String channel) {
        // Resolves a channel in steps: company by external number, then department and user, or
        // the company-level user, then the channel whose member code is that user. Any missing
        // step returns null.
        if (StringUtils.isBlank(org)) {
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.param.null:", "参数为空");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // The criteria maps are reused and cleared before each step.
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("companyOcode", org);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        QueryResult<OrgCompany> OrgCompanyQueryResult = getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
        if (EmptyUtil.isEmpty(OrgCompanyQueryResult) || ListUtil.isEmpty(OrgCompanyQueryResult.getList())) {
            // An unknown company code ends the lookup with null, which callers treat as "channel
            // not found".
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.company.null:", org);
            return null;
        }

        // Only the first company match is used.
        String companyCode = OrgCompanyQueryResult.getList().get(0).getCompanyCode();

        String userinfoCode = null;
        // With a channel, the user is resolved through the department whose short code matches the
        // channel, then the department-level user. Without a channel, the company-level user is
        // used. The first match wins at each step.
        if (StringUtils.isNotBlank(channel)) {
            // Clearing removes the companyOcode criterion, so the department query is scoped by
            // company code instead.
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("departShortcode", channel);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoSort", "1");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            // The department is found by its short code, which matches the channel value passed
            // in.
            QueryResult<OrgDepart> orgDepartQueryResult = getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
            if (EmptyUtil.isEmpty(orgDepartQueryResult) || ListUtil.isEmpty(orgDepartQueryResult.getList())) {
                logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.depart.null:", org + "====" + channel);
                return null;
            }

            String departCode = orgDepartQueryResult.getList().get(0).getDepartCode();

            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            // The department-level user is chosen with userinfoQuality "depart".
            paramsMap.put("departCode", departCode);
            paramsMap.put("companyCode", companyCode);
            paramsMap.put("userinfoQuality", "depart");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);

            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.userinfo.null:", org + "====" + channel);
                return null;
            }

            // Only the first user found is used.
            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();

        } else {
            paramsMap.clear();
            map.clear();
            paramsMap.put("tenantCode", "568457092274532359");
            paramsMap.put("companyCode", companyCode);
            // Without a channel, the user is chosen with userinfoQuality "company".
            paramsMap.put("userinfoQuality", "company");
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            QueryResult<UmUserinfo> userinfoQueryResult = getQueryResutl("um.userbase.queryUserinfoPage", map, UmUserinfo.class);

            if (EmptyUtil.isEmpty(userinfoQueryResult) || ListUtil.isEmpty(userinfoQueryResult.getList())) {
                logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.userinfo.null:", org + "====" + channel);
                return null;
            }

            userinfoCode = userinfoQueryResult.getList().get(0).getUserinfoCode();
        }

        // The channel query needs only the tenant and the resolved user code.
        paramsMap.clear();
        map.clear();
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("memberCode", userinfoCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
        // The channel is the one whose member code is the resolved user code.
        QueryResult<DisChannelReDomain> disChannelReDomainQueryResult = getQueryResutl("dis.channel.queryChannelPage", map, DisChannelReDomain.class);
        // Several channels can match, and the first one is returned.
        if (EmptyUtil.isEmpty(disChannelReDomainQueryResult) || ListUtil.isEmpty(disChannelReDomainQueryResult.getList())) {
            logger.error(SYS_CODE + ".queryChannelInfoByOrgDepart.userinfo.null:", org + "====" + channel + "===" + userinfoCode);
            return null;
        }

        // Returns the typed channel. Callers read its channel code and member fields.
        return disChannelReDomainQueryResult.getList().get(0);
    }

    /**
     * @param channelCode
     * @return 根据渠道信息查询是否存在渠道商品
     */
    private QueryResult<DisDgoodsDomain> queryDgoods(String channelCode) {
        // Returns null for a blank code, no match or a null first element, so makeDgoodsScope can
        // read get(0) right after its null check.
        logger.info(SYS_CODE + ".queryDgoods.param", channelCode);
        if (StringUtils.isBlank(channelCode)) {
            logger.error(SYS_CODE + ".queryDgoods.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>() {{
            put("channelCode", channelCode);
            put("tenantCode", "568457092274532359");
        }};
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        // The lookup is by channel code only, so any distribution goods record of the channel
        // supplies dgoodsCode.
        QueryResult<DisDgoodsDomain> queryResutl = getQueryResutl("dis.dgoods.queryDgoodsPage", sendMap, DisDgoodsDomain.class);
        // A first element that is null is treated the same as an empty result.
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList()) || queryResutl.getList().get(0) == null) {
            logger.error(SYS_CODE + ".queryDgoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return null;
        }
        return queryResutl;
    }

    /**
     * 获取部门渠道商品
     * @param param
     * @param rsResourceGoodsDomain
     * @return
     */
    private List<DisDgoodsScopelistDomain> makeDgoodsScopeDeaList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {

        // DEA_CHANNEL must hold a non-null channel, or Optional.of throws.
        DisChannelReDomain disChannelReDomain = Optional.of(param.get("DEA_CHANNEL")).map(DisChannelReDomain.class::cast).get();

        // 根据渠道和物料号查询渠道商品，存在则直接返回
        QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(), rsResourceGoodsDomain.getGoodsNo());
        // Same reuse rule as the 组织 list, but read from the 部门 channel under DEA_CHANNEL.
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            queryResult.getList().forEach(it -> it.setDgoodsScopelistState(0));
            return queryResult.getList();
        }

        // Builds a fresh 部门 entry with a null ID when none exists yet.
        DisDgoodsScopelistDomain scopelistDomainDea = makeDgoodsScope(disChannelReDomain, rsResourceGoodsDomain);
        if (null == scopelistDomainDea) {
            return null;
        }
        List<DisDgoodsScopelistDomain> disDgoodsScopelist = new ArrayList<>();
        disDgoodsScopelist.add(scopelistDomainDea);
        return disDgoodsScopelist;
    }

    /**
     * Writes the listing state through the mapper and returns whether any row changed.
     */
    private boolean updateGoods(Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            int i = 0;
            try {
                // A non-null, non-empty map is required. The result is true only if at least one
                // row was updated, and mapper errors are rethrown as ApiException.
                i = erpRefundMapper.updateGoodsNumByCode(map);
                return i > 0;
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateGoods", map.toString(), e);
            }
        }
        // A null or empty map returns false without touching the mapper.
        return false;
    }


}
