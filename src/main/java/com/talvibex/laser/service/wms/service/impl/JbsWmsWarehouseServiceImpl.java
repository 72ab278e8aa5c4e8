/*
 * Connects the platform's warehouse documents with an external WMS over HTTP, in both directions.
 * The send methods convert a WhOpstoreDomain with ParamsUtils.makeWmsOutDomain and post it under
 * one of four WMS method names, then wrap the outcome in a JbsUtils success or error string. The
 * receive methods parse a JSON array of WhOpstoreOpDomain and check the header, goods and SKU
 * levels. They rename business types and stamp the fixed tenant code, then run checkExist,
 * checkGoodsClass and the internal save route for each document, collecting one message per
 * rejected document. sendWhQueryInfo pages through WMS stock for a warehouse, replaces a batch and
 * saves enriched rows through saveWMS and handleWhData.
 */
package com.talvibex.laser.service.wms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wms.domain.DaStoreWmsDomain;
import com.talvibex.laser.service.wms.domain.RsResourceGoods;
import com.talvibex.laser.service.wms.domain.RsSkuDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreGoodsOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreOpDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.wms.domain.WhOpstoreSkuOpDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.wms.facade.http.HttpFormfacade;
import com.talvibex.laser.service.wms.facade.request.JbsWmsPurInWhNoticeRequest;
import com.talvibex.laser.service.wms.facade.request.JbsWmsQueryWhInfoRequest;
import com.talvibex.laser.service.wms.facade.response.JbsWmsPurInWhNoticeResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhDetailInfoResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhInfoResponse;
import com.talvibex.laser.service.wms.model.WhOpstore;
import com.talvibex.laser.service.wms.service.JbsWmsWarehouseService;
import com.talvibex.laser.service.wms.utils.JbsUtils;
import com.talvibex.laser.service.wms.utils.ParamsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * WMS仓储服务
 */
public class JbsWmsWarehouseServiceImpl extends BaseServiceImpl implements JbsWmsWarehouseService{

    /**
     * Log tag passed as the first argument of the logger calls in this class, sometimes with a
     * method name appended so entries can be traced to their entry point.
     */
    public static final String SYS_CODE = "jbsWms.JbsWmsWarehouseServiceImpl";

    /**
     * Tenant stamped on accepted goods and SKU lines and on most headers, and sent in the lookups
     * made by checkExist, checkGoodsClass, checkCompanyCode, queryWareHouseInfo, queryRsSkuInfo
     * and checkWhplace. sendWhQueryInfo is the exception: it takes the tenant for its batch delete
     * and saves as a parameter.
     */
    private static final String tenantCode = "2019071800001392";

    /**
     * WMS采购入库通知单
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {

        // Never lets an exception escape to the caller. A null or empty domain, a failed or
        // missing WMS response, and any exception all come back as a JbsUtils error string.
        // Otherwise the method returns a success string carrying the response as JSON. The other
        // three send methods share this shape and differ only in the WMS method name and the error
        // detail.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".sendPurchaseInwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        JbsWmsPurInWhNoticeResponse execute = null;
        try {

            // The outbound body is the converted WhOpstoreOpDomain, not the domain itself. The
            // order numbers on the facade come from the original domain: opstoreCode is the inside
            // number and opstoreOcode the outside one.
            WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);

            // 发送请求
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
            JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
            // 采购入库通知单
            jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.in.order.create");
            // 请求参数
            jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
            // execute is assigned only when the call returns, and a null response is treated the
            // same as one whose success flag is false.
            execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);

            if (null == execute || !execute.getSuccess()) {
                logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
                // On failure this method reports the warehouse code as JSON in the detail, whereas
                // the other send methods report the serialized response.
                return JbsUtils.getErrorMap("数据发送失败",
                    JsonUtil.buildNormalBinder().toJson(whOpstoreDomain.getWarehouseCode()));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            // 接口处理失败，记录错误日志
            logger.error(SYS_CODE, "WMS采购入库通知接口异常" + e.toString(), e);
            // Any exception ends up here, including one thrown by makeWmsOutDomain before the HTTP
            // call, and is turned into an error string with the warehouse code.
            return JbsUtils.getErrorMap("WMS采购入库确认接口异常",
                JsonUtil.buildNormalBinder().toJson(whOpstoreDomain.getWarehouseCode()));
        }
    }

    /**
     * WMS采购入库-确认单
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @Override
    public String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException {

        // Processes a batch in which each document is validated, converted and saved on its own,
        // so one bad document does not stop the rest. The result is a success string only when
        // every document was saved. Otherwise a single error string lists every collected message,
        // including those for documents skipped because they already existed.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receivePurchaseInwhConfirmBill", "接收数据\n" + dataStr);

        // The payload must be a JSON array of WhOpstoreOpDomain. If the binder yields an empty or
        // null list, the method returns an error before any validation or lookup.
        List<WhOpstoreOpDomain> whOpstoreOpDomainList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
        if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
            logger.error(SYS_CODE, "接收数据转List 为空");
            return JbsUtils.getErrorMap("接收数据转List 为空", "");
        }

        logger.info(SYS_CODE + ".receivePurchaseInwhConfirmBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList));

        // Holds at most one message per rejected document. Documents that are saved add nothing,
        // so an empty list at the end means full success.
        List<String> errorCodes = new ArrayList<>();
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            // checkDetail carries a failure out of the nested goods and SKU loops, which can only
            // break one level at a time. The header checks below skip the document directly with
            // continue.
            Boolean checkDetail = true;
            // 校验数据
            if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
                // This first message has no document prefix, because the warehouse number used as
                // the prefix in this method is the value that is missing.
                errorCodes.add("仓库编号不能为空");
                checkDetail = false;
                continue;
            }
            // Header quantity and weight only need to be present; their values are not compared
            // with the goods or SKU totals.
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getWhNo() + "库存变更数量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getWhNo() + "库存变更重量不能为空");
                checkDetail = false;
                continue;
            }
            if (StringUtils.isBlank(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getWhNo() +  "数据类型不能为空");
                checkDetail = false;
                continue;
            }
            // The type is tested by substring containment in the comma-joined list, so R1, W4 and
            // X2 pass. Any other type skips the document with the offending value in its message.
            if (!"R1,W4,X2".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
                continue;
            }

            // 单据类型转换
            if ("R1".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                // R1 is renamed R2 here and W4 becomes W5 just below, while X2 passes through
                // unchanged. The renamed value is on the object handed to makeWmsInDomain later.
                whOpstoreOpDomain.setStoreGoodsBtype("R2");
            }
            if ("W4".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("W5");
            }
            // Each accepted purchase-in document gets storeGoodsType 1 and storeType 0. This
            // method stamps tenantCode only on the goods and SKU lines, not on the header itself.
            whOpstoreOpDomain.setStoreGoodsType("1");
            whOpstoreOpDomain.setStoreType("0");

            // 校验数据
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细不能为空");
                checkDetail = false;
                continue;
            }

            // The goods loop stops at the first invalid goods line and the inner loop at the first
            // invalid SKU, so each rejected document adds exactly one message.
            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                // Every goods line needs a detail unique code, goods number, quantity and weight.
                // The first of these that is missing rejects the whole document.
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                    errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的单据详情唯一code不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                    errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的商品编号不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getWhNo() + "入库商品明细的库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                // The tenant is stamped as soon as the goods line's own fields pass, before its
                // SKU list is checked.
                whOpstoreGoodsOpDomain.setTenantCode(tenantCode);

                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次列表不能为空");
                    checkDetail = false;
                    break;
                }
                // Direction 1 marks the inbound side for the goods line and for each SKU. It is
                // assigned before the SKU checks, so the later blank check on the SKU's opstoreDir
                // sees this value.
                whOpstoreGoodsOpDomain.setOpstoreDir("1");
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    whOpstoreSkuOpDomain.setOpstoreDir("1");
                    // SKU checks run in a fixed order and stop at the first missing field, so the
                    // message names only the earliest problem in the document.
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次批次号不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次货号编码不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更数量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更重量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更数量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存变更重量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存地点不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存库位不能为空");
                        checkDetail = false;
                        break;
                    } else {
                        // checkWhplace reads the tenant's configured place list from the shared
                        // cache for every SKU, so a place is accepted only if it appears in that
                        // cached text.
                        if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                            errorCodes.add(whOpstoreOpDomain.getWhNo() + "SKU批次库存库位不存在");
                            checkDetail = false;
                            break;
                        }
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                        checkDetail = false;
                        break;
                    }
                    // 校验通过，添加租户代码
                    whOpstoreSkuOpDomain.setTenantCode(tenantCode);
                }
                // Passes the SKU loop's break on out of the goods loop. Without it the next goods
                // line would still be validated and could add a second message for the same
                // document.
                if (!checkDetail) {
                    break;
                }
            }

            // Skips conversion, the existence check and saving for a document that failed any
            // goods or SKU check.
            if (!checkDetail) {
                continue;
            }

            // Everything from conversion to the save call sits in one try. A failure in
            // checkExist, checkGoodsClass or the save becomes a message for this document, and the
            // loop moves on to the next.
            try {
                Map<String, Object> sendMap = new HashMap<>();

                // makeWmsInDomain turns the validated WMS record into the platform document.
                // checkExist then requires that document's opstoreOcode to be non-blank, or it
                // throws.
                WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
                // 校验单号是否存在
                Map checkResultMap = this.checkExist(whOpstoreDomain);
                // checkExist stores the flag as the string true or false, so it is read back
                // through string concatenation and Boolean.valueOf.
                Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
                // 获得校验后的对象
                WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
                // 补齐信息
                this.checkGoodsClass(currentObj);

                // 放入map
                sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
                // currentObj is the same instance as whOpstoreDomain, because checkExist puts the
                // object it was given into its result. The JSON placed in sendMap therefore
                // already includes the fields filled in by checkGoodsClass.
                logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
                // 是否已存在
                if (checkFlag) {
                    // The duplicate test comes after checkGoodsClass. An existing document still
                    // triggers the warehouse and goods lookups, and if one of them throws, that
                    // error is recorded instead of this message.
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
                    continue;
                }
                // 调接口保存
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            } catch (ApiException e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS采购入库确认接口处理失败" + e.toString(), e);
                // An ApiException contributes its error code to the message, while any other
                // exception gets a fixed text. Both are prefixed with the header's batch number.
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购入库确认接口处理失败：" + e.getErrCode());
                continue;
            } catch (Exception e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS采购入库确认接口异常" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购入库确认接口异常");
                continue;
            }
        }
        // Any message at all, even a single duplicate, turns the whole call into an error result.
        // Documents saved earlier in the loop stay saved.
        if (ListUtil.isNotEmpty(errorCodes)) {
            return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
        }
        // On full success the result carries an empty detail.
        return JbsUtils.getSuccessMap("");
    }

    /**
     * WMS采购退货-通知单
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        // Follows the purchase-in notice step for step but posts as swift.out.order.create. Both
        // the failure and the exception results carry the serialized response as detail, which is
        // null when the call threw before returning.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".sendPurchaseExwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        JbsWmsPurInWhNoticeResponse execute = null;
        try {
            // This is the same makeWmsOutDomain conversion used by all four send methods; only the
            // method name set below differs.
            WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);

            // 发送请求
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
            JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
            // 采购出库通知单
            jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.out.order.create");
            // 请求参数
            jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
            execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
            if (null == execute || !execute.getSuccess()) {
                logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            // 接口处理失败，记录错误日志
            logger.error(SYS_CODE, "WMS采购出库通知接口异常" + e.toString(), e);
            return JbsUtils.getErrorMap("数据发送异常", JsonUtil.buildNormalBinder().toJson(execute));
        }
    }

    /**
     * WMS采购退货确认单
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @Override
    public String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException {

        // Outbound counterpart of receivePurchaseInwhConfirmBill, running the same per-document
        // validate, convert, check and save loop. It accepts O0, L0 and L1, marks lines with
        // direction 0 and prefixes messages with the batch number. For the L2 type it also fills
        // the company code from the matching issue document.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receivePurchaseExwhConfirmBill", "接收数据\n" + dataStr);

        List<WhOpstoreOpDomain> whOpstoreOpDomainList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
        if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return JbsUtils.getErrorMap("接收数据转List", "");
        }
        logger.info(SYS_CODE + ".receivePurchaseExwhConfirmBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList));

        List<String> errorCodes = new ArrayList<>();
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            Boolean checkDetail = true;
            // 校验数据
            if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
                errorCodes.add("仓库编号不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
                checkDetail = false;
                continue;
            }
            // This is substring membership again; a type outside O0, L0 and L1 is rejected with
            // its own value in the message.
            if (!"O0,L0,L1".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
                checkDetail = false;
                continue;
            }
            // 单据类型转换
            if ("O0".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                // O0 becomes O1, and both L0 and L1 become L2. L2 is the type that checkExist and
                // checkCompanyCode react to later.
                whOpstoreOpDomain.setStoreGoodsBtype("O1");
            }
            if ("L0".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("L2");
            }
            if ("L1".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("L2");
            }

            // Header flags are set only once the type has passed, and here the header also
            // receives tenantCode.
            whOpstoreOpDomain.setStoreGoodsType("1");
            whOpstoreOpDomain.setStoreType("0");
            whOpstoreOpDomain.setTenantCode(tenantCode);

            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
                checkDetail = false;
                continue;
            }

            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                // 校验通过
                whOpstoreGoodsOpDomain.setTenantCode(tenantCode);
                // Direction 0 marks the outbound side for this goods line and, below, for each of
                // its SKUs.
                whOpstoreGoodsOpDomain.setOpstoreDir("0");

                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
                    checkDetail = false;
                    break;
                }
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    whOpstoreSkuOpDomain.setOpstoreDir("0");
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
                        checkDetail = false;
                        break;
                    } else {
                        if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
                            checkDetail = false;
                            break;
                        }
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                        checkDetail = false;
                        break;
                    }
                    // 校验通过
                    whOpstoreSkuOpDomain.setTenantCode(tenantCode);
                }
                if (!checkDetail) {
                    break;
                }
            }

            if (!checkDetail) {
                continue;
            }

            //转封装各个字段对象
            Map<String, Object> sendMap = new HashMap<>();
            try {
                WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
                // 校验单号是否存在
                Map checkResultMap = this.checkExist(whOpstoreDomain);
                // checkExist returns the same instance as currentObj. checkGoodsClass acts on
                // currentObj and checkCompanyCode on whOpstoreDomain, so both change the object
                // that is serialized into sendMap right after them. Moving the put ahead of either
                // call would drop the member, warehouse or company fields from the saved document.
                Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
                // 获得校验后的对象
                WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
                // 补齐信息
                this.checkGoodsClass(currentObj);
                // 领料出库确认设置公司编码
                this.checkCompanyCode(whOpstoreDomain);

                // 放入map
                sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
                logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

                // 是否存在
                if (checkFlag) {
                    // When no issue document matches an L2 document, checkCompanyCode throws an
                    // ApiException. The first catch below reports it, before this duplicate test
                    // is ever reached.
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
                    continue;
                }
                // 调接口处理
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            } catch (ApiException e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS采购出库确认接口处理失败" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购出库确认接口处理失败：" + e.getErrCode());
                continue;
            } catch (Exception e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS采购出库确认接口异常" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS采购出库确认接口异常");
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorCodes)) {
            // The error detail is the collected message list, prefixed with ErrorWhNo:.
            return JbsUtils.getErrorMap("部分数据处理失败", "ErrorWhNo:" + errorCodes);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * For an L2 document, finds the platform document whose opstoreCode equals this one's
     * opstoreOcode and copies its company code onto this document. Other types and a null domain
     * are left untouched. An L2 document with no match throws an ApiException naming the outside
     * code, which the caller records as that document's message.
     */
    private void checkCompanyCode(WhOpstoreDomain whOpstoreDomain) {
        if(!EmptyUtil.isEmpty(whOpstoreDomain)){
            if(StringUtils.isNotBlank(whOpstoreDomain.getStoreGoodsBtype())){
                if("L2".equals(whOpstoreDomain.getStoreGoodsBtype())){
                    Map<String,Object> map = new HashMap();
                    map.put("opstoreCode",whOpstoreDomain.getOpstoreOcode());
                    map.put("tenantCode",tenantCode);
                    Map<String, Object> sendMap = new HashMap<>();
                    sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
                    // The criteria go as JSON under the key map, the same convention checkExist
                    // uses, and only the first row of the result is read.
                    QueryResult<WhOpstore> queryResult = this.sendReSupObject("wh.WhOpstore.queryOpstorePage", sendMap, WhOpstore.class);
                    // Throws when the result is null, when its list is empty, or when its first
                    // row is empty.
                    if(queryResult == null || !ListUtil.isNotEmpty(queryResult.getList()) || EmptyUtil.isEmpty(queryResult.getList().get(0))){
                        throw new ApiException(whOpstoreDomain.getOpstoreOcode()+":领料出库确认找不到对应的领料单");
                    }
                    WhOpstore whOpstore = queryResult.getList().get(0);
                    whOpstoreDomain.setCompanyCode(whOpstore.getCompanyCode());
                }
            }
        }
    }

    /**
     * WMS调拨出库通知单
     *
     * @param whOpstoreDomain
     * @return
     * @throws Exception
     */
    @Override
    public String sendAllotExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws Exception {
        // Transfer-out notice, posted as swift.out.allocation.create. It mirrors
        // sendPurchaseExwhNoticeBill, reporting the serialized response on failure. It declares
        // throws Exception, but anything thrown inside the try is caught and returned as an error
        // string.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        JbsWmsPurInWhNoticeResponse execute = null;
        logger.info(SYS_CODE + ".sendAllotExwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        try {

            WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);
            // 发送请求
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
            JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
            // 调拨出库通知单
            jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.out.allocation.create");
            // 请求参数
            jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
            execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
            if (null == execute || !execute.getSuccess()) {
                logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "WMS调拨出库通知接口异常" + e.toString(), e);
            return JbsUtils.getErrorMap("WMS调拨出库通知接口异常", JsonUtil.buildNormalBinder().toJson(execute));
        }
    }

    /**
     * WMS调拨出库确认单
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @Override
    public String receiveAllotExwhConfirmBill(String dataStr) throws ApiException {
        // Handles transfer-out confirmations with the same loop as the purchase-return method:
        // outbound direction 0 and the batch-number message prefix. It accepts W0, W8, D4 and D13
        // and has no company-code step.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receiveAllotExwhConfirmBill", "接收数据\n" + dataStr);

        List<WhOpstoreOpDomain> whOpstoreOpDomainList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
        if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return JbsUtils.getErrorMap("接收数据转List", "");
        }
        logger.info(SYS_CODE + ".receiveAllotExwhConfirmBill", "data转Listh\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList));

        List<String> errorCodes = new ArrayList<>();
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            Boolean checkDetail = true;
            // 校验数据
            if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
                errorCodes.add("仓库编号不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
                checkDetail = false;
                continue;
            }
            // The check runs on the raw incoming type; only types that pass are renamed below.
            if (!"W0,W8,D4,D13".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
                checkDetail = false;
                continue;
            }
            // Header flags are set before the rename. Each accepted type then maps to one
            // successor: D4 to D6, W0 to W1, W8 to W9 and D13 to D14.
            whOpstoreOpDomain.setStoreGoodsType("1");
            whOpstoreOpDomain.setStoreType("0");
            // Each test sees the value as left by the earlier ones, but no successor equals a
            // later source type, so no type is renamed twice.
            if ("D4".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("D6");
            }
            if ("W0".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("W1");
            }
            if ("W8".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("W9");
            }
            if ("D13".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("D14");
            }
            whOpstoreOpDomain.setTenantCode(tenantCode);

            // 校验数据
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
                checkDetail = false;
                continue;
            }

            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                // 校验通过
                whOpstoreGoodsOpDomain.setTenantCode(tenantCode);

                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
                    checkDetail = false;
                    break;
                }
                // 校验通过
                whOpstoreGoodsOpDomain.setOpstoreDir("0");
                // Direction 0 is written on each SKU before its checks, so the opstoreDir blank
                // check at the end of this loop sees it.
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    whOpstoreSkuOpDomain.setOpstoreDir("0");
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
                        checkDetail = false;
                        break;
                    } else {
                        if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
                            checkDetail = false;
                            break;
                        }
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                        checkDetail = false;
                        break;
                    }
                    // 校验通过
                    whOpstoreSkuOpDomain.setTenantCode(tenantCode);
                }
                if (!checkDetail) {
                    break;
                }
            }

            if (!checkDetail) {
                continue;
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
                // 校验单号是否存在
                Map checkResultMap = this.checkExist(whOpstoreDomain);
                Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
                // 获得校验后的对象
                WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
                // 补齐信息
                this.checkGoodsClass(currentObj);

                // 放入map
                sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
                logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
                if (checkFlag) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
                    continue;
                }
                // Every receive method saves through this internal route, passing the enriched
                // document as JSON under the key whOpstoreDomain.
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            } catch (ApiException e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS调拨出库确认接口处理失败" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨出库确认接口处理失败：" + e.getErrCode());
                continue;
            } catch (Exception e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS调拨出库确认接口异常" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨出库确认接口异常");
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorCodes)) {
            return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * WMS调拨入库通知单
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        // Transfer-in notice, posted as swift.in.allocation.create. Apart from the method name it
        // matches sendAllotExwhNoticeBill, including the serialized response as error detail.
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        JbsWmsPurInWhNoticeResponse execute = null;
        logger.info(SYS_CODE + ".sendAllotInwhNoticeBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        try {
            WhOpstoreOpDomain whOpstoreOpDomain = ParamsUtils.makeWmsOutDomain(whOpstoreDomain);

            // 发送请求
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            httpFormfacade.setInsideOrderNo(whOpstoreDomain.getOpstoreCode());
            httpFormfacade.setOutsideOrderNo(whOpstoreDomain.getOpstoreOcode());
            JbsWmsPurInWhNoticeRequest jbsWmsPurInWhNoticeRequest = new JbsWmsPurInWhNoticeRequest();
            // 调拨入库通知单
            jbsWmsPurInWhNoticeRequest.setApiMethodName("swift.in.allocation.create");
            // 请求参数
            jbsWmsPurInWhNoticeRequest.setDataBody(whOpstoreOpDomain);
            execute = httpFormfacade.execute(jbsWmsPurInWhNoticeRequest);
            if (null == execute || !execute.getSuccess()) {
                logger.error(SYS_CODE, "数据发送失败\n" + JsonUtil.buildNormalBinder().toJson(execute));
                return JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute));
            }
            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            logger.error(SYS_CODE, "WMS调拨入库通知接口异常" + e.toString(), e);
            return JbsUtils.getErrorMap("WMS调拨入库通知接口异常", JsonUtil.buildNormalBinder().toJson(execute));
        }
    }

    /**
     * WMS调拨入库确认单
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @Override
    public String receiveAllotInwhConfirmBill(String dataStr) throws ApiException {

        // Handles transfer-in confirmations with inbound direction 1 and accepted types D7, W4, W6
        // and W10. It otherwise follows the same validate, rename, check and save sequence as the
        // other receive methods.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receiveAllotInwhConfirmBill", "接收数据\n" + dataStr);

        List<WhOpstoreOpDomain> whOpstoreOpDomainList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
        if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return JbsUtils.getErrorMap("接收数据转List", "");
        }
        logger.info(SYS_CODE + ".receiveAllotInwhConfirmBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList));

        List<String> errorCodes = new ArrayList<>();
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            Boolean checkDetail = true;
            // 校验数据
            if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
                errorCodes.add("仓库编号不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
                checkDetail = false;
                continue;
            }
            if (!"D7,W4,W6,W10".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
                checkDetail = false;
                continue;
            }
            // D7 becomes D9, W4 becomes W5, W6 becomes W7 and W10 becomes W11. W4 is renamed the
            // same way as in the purchase-in confirmation, and no successor equals a later source
            // type.
            whOpstoreOpDomain.setStoreGoodsType("1");
            // 单据类型转换
            if ("D7".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("D9");
            }
            if ("W4".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("W5");
            }
            if ("W6".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("W7");
            }
            if ("W10".equals(whOpstoreOpDomain.getStoreGoodsBtype() + "")) {
                whOpstoreOpDomain.setStoreGoodsBtype("W11");
            }
            // storeType 0 is set after the rename here, with the same value the other methods use.
            whOpstoreOpDomain.setStoreType("0");
            whOpstoreOpDomain.setTenantCode(tenantCode);
            // 校验数据
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
                checkDetail = false;
                continue;
            }

            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                // 校验通过，添加租户代码
                whOpstoreGoodsOpDomain.setTenantCode(tenantCode);

                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
                    checkDetail = false;
                    break;
                }
                // 设置自带操作方向
                whOpstoreGoodsOpDomain.setOpstoreDir("1");
                // Inbound direction 1 is applied to the goods line just above and to every SKU
                // here, before the SKU checks.
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    whOpstoreSkuOpDomain.setOpstoreDir("1");
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
                        checkDetail = false;
                        break;
                    } else {
                        if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
                            checkDetail = false;
                            break;
                        }
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                        checkDetail = false;
                        break;
                    }
                    // 校验通过，添加租户代码
                    whOpstoreSkuOpDomain.setTenantCode(tenantCode);
                }
                if (!checkDetail) {
                    break;
                }
            }

            if (!checkDetail) {
                continue;
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                // Conversion, existence check, enrichment and the duplicate test run in the same
                // order as in the other receive methods, so enrichment lookups still run for a
                // document that already exists.
                WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);

                // 校验单号是否存在
                Map checkResultMap = this.checkExist(whOpstoreDomain);
                Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
                // 获得校验后的对象
                WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
                // 补齐信息
                this.checkGoodsClass(currentObj);
                // 放入map
                sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
                logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
                if (checkFlag) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
                    continue;
                }
                // 调接口处理数据
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            } catch (ApiException e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS调拨入库确认接口处理失败" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨入库确认接口处理失败：" + e.getErrCode());
                continue;
            } catch (Exception e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS调拨入库确认接口异常" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS调拨入库确认接口异常");
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorCodes)) {
            return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * WMS库存状态调整接口
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @Override
    public String receivePALBill(String dataStr) throws ApiException {
        // Handles stock-status adjustments for types X1, X2 and X3, which are kept unchanged. This
        // method sets no storeType and no opstoreDir, so each SKU must arrive with its own
        // opstoreDir or the document is rejected.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receivePALBill", "接收数据\n" + dataStr);

        List<WhOpstoreOpDomain> whOpstoreOpDomainList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
        if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return JbsUtils.getErrorMap("接收数据转List", "");
        }
        logger.info(SYS_CODE + ".receivePALBill", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList));

        List<String> errorCodes = new ArrayList<>();
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            Boolean checkDetail = true;
            // 校验数据
            if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
                errorCodes.add("仓库编号不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
                checkDetail = false;
                continue;
            }
            // An unknown type gets a fixed 单据类型未知 message that does not include the type value.
            if (!"X1,X2,X3".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型未知");
                checkDetail = false;
                continue;
            }
            // Only storeGoodsType is set here; storeType is left as received.
            whOpstoreOpDomain.setStoreGoodsType("1");
            whOpstoreOpDomain.setTenantCode(tenantCode);
            // 校验数据
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
                checkDetail = false;
                continue;
            }

            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                // 校验通过，添加租户代码
                whOpstoreGoodsOpDomain.setTenantCode(tenantCode);

                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
                    checkDetail = false;
                    break;
                }
                // SKU opstoreDir is not assigned anywhere in this method, so the blank check at
                // the end of this loop is the only guard on the direction WMS sent.
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
                        checkDetail = false;
                        break;
                    } else {
                        if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
                            checkDetail = false;
                            break;
                        }
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                        checkDetail = false;
                        break;
                    }
                    // 校验通过，添加租户代码
                    whOpstoreSkuOpDomain.setTenantCode(tenantCode);
                }
                if (!checkDetail) {
                    break;
                }
            }
            if (!checkDetail) {
                continue;
            }
            //转封装各个字段对象
            Map<String, Object> sendMap = new HashMap<>();
            try {
                WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);
                // 校验单号是否存在
                Map checkResultMap = this.checkExist(whOpstoreDomain);
                Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
                // 获得校验后的对象
                WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
                // 补齐信息
                this.checkGoodsClass(currentObj);
                // 放入map
                sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
                logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
                // 是否已存在
                if (checkFlag) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
                    continue;
                }
                // 调接口处理
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            } catch (ApiException e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS库存状态调整接口处理失败" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存状态调整接口处理失败：" + e.getErrCode());
                continue;
            } catch (Exception e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS库存状态调整接口异常" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存状态调整接口异常");
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorCodes)) {
            return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * WMS库存调整-接收
     *
     * @param dataStr
     * @return
     * @throws Exception
     */
    @Override
    public String receiveWhAdjustment(String dataStr) throws Exception {
        // Handles stock adjustments for types T6, T7, P0, T3, T5, T9 and T10, which are kept
        // unchanged. Directions come from the payload at both goods and SKU level. After
        // enrichment, checkAdjData enforces shape rules by type: one direction throughout for T3,
        // and one-to-many or many-to-one for T7.
        if (StringUtils.isBlank(dataStr)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".receiveWhAdjustment", "接收数据\n" + dataStr);

        List<WhOpstoreOpDomain> whOpstoreOpDomainList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, WhOpstoreOpDomain.class);
        if (ListUtil.isEmpty(whOpstoreOpDomainList)) {
            logger.error(SYS_CODE, "接收数据转List 为 null");
            return JbsUtils.getErrorMap("接收数据转List", "");
        }
        logger.info(SYS_CODE + ".receiveWhAdjustment", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(whOpstoreOpDomainList));

        List<String> errorCodes = new ArrayList<>();
        for (WhOpstoreOpDomain whOpstoreOpDomain : whOpstoreOpDomainList) {
            Boolean checkDetail = true;
            // 校验数据
            if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
                errorCodes.add("仓库编号不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
                checkDetail = false;
                continue;
            }
            if (EmptyUtil.isEmpty(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "单据类型不能为空");
                checkDetail = false;
                continue;
            }
            if (!"T6,T7,P0,T3,T5,T9,T10".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "未知类型:" + whOpstoreOpDomain.getStoreGoodsBtype());
                checkDetail = false;
                continue;
            }
            // T5 gives storeGoodsType 3 and T9 gives 4, both with storeType 1; every other
            // accepted type gets 1 and 0. The T9 branch tests with contains on the literal, which
            // among the listed types is true only for T9.
            if ("T5".equals(whOpstoreOpDomain.getStoreGoodsBtype())) {
                whOpstoreOpDomain.setStoreGoodsType("3");
                whOpstoreOpDomain.setStoreType("1");
            } else if ("T9".contains(whOpstoreOpDomain.getStoreGoodsBtype())) {
                whOpstoreOpDomain.setStoreGoodsType("4");
                whOpstoreOpDomain.setStoreType("1");
            } else {
                whOpstoreOpDomain.setStoreGoodsType("1");
                whOpstoreOpDomain.setStoreType("0");
            }

            whOpstoreOpDomain.setTenantCode(tenantCode);
            // 校验数据
            List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
            if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
                checkDetail = false;
                continue;
            }
            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                // Goods-level opstoreDir is required here because this method takes directions
                // from the payload rather than setting them, and checkAdjData counts and compares
                // them.
                if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getOpstoreDir())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                    checkDetail = false;
                    break;
                }

                // 校验通过，添加租户代码
                whOpstoreGoodsOpDomain.setTenantCode(tenantCode);

                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
                    checkDetail = false;
                    break;
                }
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    // Each SKU inherits its goods line's goodsNo before validation, replacing
                    // whatever the SKU carried.
                    whOpstoreSkuOpDomain.setGoodsNo(whOpstoreGoodsOpDomain.getGoodsNo());
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
                        checkDetail = false;
                        break;
                    }
                    if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
                        checkDetail = false;
                        break;
                    } else {
                        if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
                            checkDetail = false;
                            break;
                        }
                    }
                    if (StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存操作字段不能为空");
                        checkDetail = false;
                        break;
                    }
                    // 校验通过，添加租户代码
                    whOpstoreSkuOpDomain.setTenantCode(tenantCode);
                }
                if (!checkDetail) {
                    break;
                }
            }

            if (!checkDetail) {
                continue;
            }

            Map<String, Object> sendMap = new HashMap<>();
            try {
                WhOpstoreDomain whOpstoreDomain = ParamsUtils.makeWmsInDomain(whOpstoreOpDomain);

                // 校验单号是否存在
                Map checkResultMap = this.checkExist(whOpstoreDomain);
                Boolean checkFlag = Boolean.valueOf(checkResultMap.get("checkFlag") + "");
                // 获得校验后的对象
                WhOpstoreDomain currentObj = (WhOpstoreDomain) checkResultMap.get("currentObj");
                // 补齐信息
                this.checkGoodsClass(currentObj);

                // Runs after checkGoodsClass and takes the type from currentObj, the converted
                // document. The goods and SKU directions it checks are read from the raw WMS
                // record, and an ApiException it throws lands in the first catch.
                this.checkAdjData(whOpstoreOpDomain, currentObj.getStoreGoodsBtype());

                sendMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(currentObj));
                logger.info(SYS_CODE, ".make whOpstoreOpDomain" + JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
                if (checkFlag) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "该单据已存在");
                    continue;
                }
                // 调用接口处理
                this.getInternalRouter().inInvoke("wh.whStoreGoodsBase.sendSaveOpstore", sendMap);
            } catch (ApiException e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS库存调整接口处理失败" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存调整接口处理失败：" + e.getErrCode());
                continue;
            } catch (Exception e) {
                // 接口处理失败，记录错误日志
                logger.error(SYS_CODE, "WMS库存调整接口异常" + e.toString(), e);
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "WMS库存调整接口异常");
                continue;
            }
        }
        if (ListUtil.isNotEmpty(errorCodes)) {
            return JbsUtils.getErrorMap("部分数据处理失败", "ErrorCause:" + errorCodes);
        }
        return JbsUtils.getSuccessMap("");
    }

    /**
     * Enforces direction rules on an adjustment's goods and SKU lines according to the type. Types
     * other than T3 and T7, a null record and a record without goods lines all pass unchecked. A
     * violation throws an ApiException, which receiveWhAdjustment records as the document's
     * message.
     */
    private void checkAdjData(WhOpstoreOpDomain whOpstoreOpDomain, String type) throws Exception {
        if(EmptyUtil.isEmpty(whOpstoreOpDomain)){
            return;
        }
        List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
            return;
        }
        if(type != null && "T3".equals(type)){
            // 校验是否部分损部分益
            String goodsDirFlag = "";
            // Two references hold the direction to compare against. All goods lines are compared
            // with the first goods line, and all SKUs of all goods lines with one shared SKU
            // reference.
            String skuDirFlag = "";
            for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
                // The first goods line sets the reference. A blank direction on any goods line,
                // the first one included, throws in the next test.
                if(StringUtils.isBlank(goodsDirFlag)){
                    goodsDirFlag = whOpstoreGoodsOpDomain.getOpstoreDir();
                }
                if(StringUtils.isBlank(whOpstoreGoodsOpDomain.getOpstoreDir()) || !whOpstoreGoodsOpDomain.getOpstoreDir().equals(goodsDirFlag)){
                    throw new ApiException("损益单opstoreDir字段不能为空或不能部分损部分益");
                }
                List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
                if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                    continue;
                }
                for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                    // A SKU that finds no reference yet becomes the reference and skips the
                    // comparison, so leading SKUs with a blank direction are never rejected here.
                    // From the first non-blank SKU on, every SKU must match it. Example: SKU
                    // directions 1, 1, 0 throw on the third.
                    if (StringUtils.isBlank(skuDirFlag)){
                        skuDirFlag = whOpstoreSkuOpDomain.getOpstoreDir();
                        continue;
                    }
                    if(StringUtils.isBlank(whOpstoreSkuOpDomain.getOpstoreDir()) || !whOpstoreSkuOpDomain.getOpstoreDir().equals(skuDirFlag)){
                        throw new ApiException("损益单opstoreDir字段不能为空或不能部分损部分益");
                    }
                }
            }
        }else if(type != null && "T7".equals(type)){
            //校验母子转换单为 1转N或N转1；
            Integer goodsIn = 0;
            Integer goodsOut = 0;
            // Goods directions are counted: 0 adds to goodsOut and 1 adds to goodsIn. Anything
            // else, blank included, throws immediately.
            for (WhOpstoreGoodsOpDomain goodsObj : whOpstoreGoodsOpDomainList) {
                if (StringUtils.isNotBlank(goodsObj.getOpstoreDir()) && "0".equals(goodsObj.getOpstoreDir())) {
                    // 如果是出，goodsOut+1
                    goodsOut++;
                } else if (StringUtils.isNotBlank(goodsObj.getOpstoreDir()) && "1".equals(goodsObj.getOpstoreDir())) {
                    // 如果是进，goodsIn+1
                    goodsIn++;
                }else{
                    logger.error(SYS_CODE + ".checkAdjData", "库存处理方向opstoreDir字段不能为空或为未知类型");
                    throw new ApiException("库存处理方向opstoreDir字段不能为空或为未知类型:" + goodsObj.getOpstoreDir());
                }
            }
            // 母子转换单须为1转N或N转1
            if (goodsOut != 1 || goodsIn < 1) {
                // The shape is valid with one out and at least one in, or one in and at least one
                // out. Example: out 1, in 3 passes the outer test; out 2, in 1 fails the outer
                // test but passes this one; out 2, in 2 and out 0, in 1 both reach the throw.
                if (!(goodsIn == 1 && goodsOut >= 1)) {
                    logger.error(SYS_CODE + ".checkAdjData", "母子转换数据结构错误(母转子1：N，子转母N：1)，当前：出库=" + goodsOut + ",入库=" + goodsIn);
                    throw new ApiException("母子转换数据结构错误(母转子1：N，子转母N：1)，当前：出库=" + goodsOut + ",入库=" + goodsIn);
                }
            }
        }
    }

    /**
     * 查询WMS库存并保存
     *
     * @param paramsMap     请求参数
     * @param warehouseCode 仓库编号
     * @param tenantCode    租户编号
     * @return
     */
    @Override
    public String sendWhQueryInfo(Map<String, Object> paramsMap, String tenantCode, String warehouseCode) throws ApiException {

        // Rebuilds one batch of WMS stock for a warehouse: it deletes the batch, then requests
        // pages and saves each through saveWMS until the last page. It returns a success string
        // with the last response, the raw response JSON when WMS reports failure, or an error
        // string after an exception or a failed save. An empty paramsMap or a blank warehouse code
        // returns an error before anything is deleted.
        if (MapUtil.isEmpty(paramsMap) || StringUtils.isBlank(warehouseCode)) {
            logger.error(SYS_CODE, "param is null");
            return JbsUtils.getErrorMap("param is null", "");
        }
        logger.info(SYS_CODE + ".sendWhQueryInfo", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(paramsMap));

        String batch;
        // batchNum defaults to today's date in yyyyMMdd form, so runs on the same day without an
        // explicit batch replace the same batch. The chosen value is written back into paramsMap,
        // which is passed to BeanUtils.copyAllPropertys together with the request below.
        if (EmptyUtil.isEmpty(paramsMap.get("batchNum"))) {
            batch = DateUtil.getDateString(new Date(), "yyyyMMdd");
        } else {
            batch = paramsMap.get("batchNum") + "";
        }
        // 批次号
        paramsMap.put("batchNum", batch);

        // The delete is keyed by warehouse, by batch as storeWmsTime and by the tenant parameter,
        // which are the fields handleWhData writes. Rows from an earlier run of this batch are
        // therefore gone before any new page is saved.
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("warehouseCode", warehouseCode);
        sendMap.put("storeWmsTime", batch);
        sendMap.put("tenantCode", tenantCode);
        // 先删除该批次库存
        this.getInternalRouter().inInvoke("da.dastorewms.deleteStoreBatch", sendMap);

        if (null == paramsMap) {
            paramsMap = new HashMap<>();
        }
        // 开始页
        int startRow = 1;
        // 个数
        int rows = 200;
        // The defaults startRow 1 and rows 200 are put into paramsMap only when it lacks them. The
        // local counters keep these defaults either way and drive the end test and page increments
        // in the loop.
        if (EmptyUtil.isEmpty(paramsMap.get("startRow"))) {
            paramsMap.put("startRow", startRow);
        }
        if (EmptyUtil.isEmpty(paramsMap.get("rows"))) {
            paramsMap.put("rows", rows);
        }
        JbsWmsQueryWhInfoResponse execute = null;

        try {
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            JbsWmsQueryWhInfoRequest jbsWmsQueryWhInfoRequest = new JbsWmsQueryWhInfoRequest();
            BeanUtils.copyAllPropertys(jbsWmsQueryWhInfoRequest, paramsMap);

            boolean flag = true;
            // Each pass records its own start time, which handleWhData stores as storeWmsStime on
            // that page's rows.
            do {
                Date starDate = new Date();
                // 根据仓库编号查询发送
                jbsWmsQueryWhInfoRequest.setWarhouseCode(warehouseCode);
                // The warehouse code is set again on every pass; only startRow changes between
                // passes.
                execute = httpFormfacade.execute(jbsWmsQueryWhInfoRequest);
                // An unsuccessful page returns the response JSON directly, without a JbsUtils
                // wrapper, and pages already saved in this batch stay in place.
                if (!execute.getSuccess()) {
                    return JsonUtil.buildNormalBinder().toJson(execute);
                }
                // 返回有数据
                if (!StringUtils.isBlank(execute.getRecordCount())
                    && Integer.valueOf(execute.getRecordCount()) > 0
                    && !ListUtil.isEmpty(execute.getDataObj())) {
                    // 判断是否已经到尾页
                    if (execute.getPageCount() == startRow || execute.getRecordCount() <= rows) {
                        // The loop stops after this page when pageCount equals the local startRow
                        // or the record count fits in one page of 200. Example with 500 records in
                        // 3 pages starting at 1: passes 1 and 2 continue, with startRow reaching
                        // 3. On the third pass 3 equals 3, the flag turns false, and that page is
                        // still saved.
                        flag = false;
                    }
                    // 如果总页数大于1 自增一页
                    if (execute.getPageCount() > 1) {
                        // The next page number is set before saving, and also on the last pass,
                        // where it has no effect because the loop then ends.
                        jbsWmsQueryWhInfoRequest.setStartRow(++startRow);
                    }
                    logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj1.", JsonUtil.buildNormalBinder().toJson(execute.getDataObj()));
                    // saveWMS returns success or error, or throws. An error result deletes the
                    // whole batch again and returns an error string, while a thrown exception
                    // reaches the catch below without that delete.
                    String returnStr = this.saveWMS(JsonUtil.buildNormalBinder().toJson(execute.getDataObj()), batch, starDate, tenantCode);
                    if (!"success".equals(returnStr)) {
                        logger.info(SYS_CODE + ".saveSap.return", returnStr);
                        this.getInternalRouter().inInvoke("da.dastorewms.deleteStoreBatch", sendMap);
                        return JbsUtils.getErrorMap("查询WMS库存保存失败", paramsMap.toString());
                    }
                } else {
                    // A page with no record count or no data ends the loop, and the success result
                    // then carries that empty response.
                    flag = false;
                }
            } while (flag);

            return JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute));
        } catch (Exception e) {
            // 接口处理失败，记录错误日志
            logger.error(SYS_CODE, "WMS库存查询接口异常" + e.toString(), e);
            return JbsUtils.getErrorMap("WMS库存查询接口异常", JsonUtil.buildNormalBinder().toJson(execute));
        }
    }

    /**
     * 保存WMS库存
     *
     * @param dataStr       请求参数
     * @param batch         批次号
     * @param starDate      开始时间
     * @param tenantCode    租户编号
     * @return
     */
    private String saveWMS(String dataStr, String batch, Date starDate, String tenantCode) {
        // Groups one page of stock rows by warehouse and SKU, resolves each group's warehouse and
        // SKU once, and passes the group to handleWhData. It returns error only for blank input or
        // an empty parse. Warehouse and SKU lookup failures throw an ApiException instead.
        if (StringUtils.isBlank(dataStr) || StringUtils.isBlank(batch)) {
            return "error";
        }
        List<JbsWmsQueryWhDetailInfoResponse> whList =
            JsonUtil.buildNormalBinder().getJsonToList(dataStr, JbsWmsQueryWhDetailInfoResponse.class);
        logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj2.", JsonUtil.buildNormalBinder().toJson(whList));
        if (ListUtil.isEmpty(whList)) {
            return "error";
        }

        Map<String, List<JbsWmsQueryWhDetailInfoResponse>> dataMap = new HashMap<>();
        for (JbsWmsQueryWhDetailInfoResponse jbsWmsQueryWhDetailInfoResponse : whList) {
            // 按仓库和SKU分组
            String key = jbsWmsQueryWhDetailInfoResponse.getWarehouseCode() + "-" +
                jbsWmsQueryWhDetailInfoResponse.getSkuNo();
            List<JbsWmsQueryWhDetailInfoResponse> responseArrayList;
            // Rows with the same warehouseCode and skuNo share one list, so each pair costs one
            // warehouse lookup and one SKU lookup however many rows it has. Example: three rows
            // for W01-S1 and one for W01-S2 give two keys.
            if (null == dataMap.get(key)) {
                responseArrayList = new ArrayList<>();
            } else {
                responseArrayList = dataMap.get(key);
            }
            responseArrayList.add(jbsWmsQueryWhDetailInfoResponse);
            dataMap.put(key, responseArrayList);
        }
        logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj3.", JsonUtil.buildNormalBinder().toJson(dataMap));
        if (MapUtil.isEmpty(dataMap)) {
            return "error";
        }

        Set<Map.Entry<String, List<JbsWmsQueryWhDetailInfoResponse>>> entries = dataMap.entrySet();
        for (Map.Entry<String, List<JbsWmsQueryWhDetailInfoResponse>> data : entries) {
            // The key is split back on hyphens, taking pieces 0 and 1, so this relies on the
            // warehouse code containing no hyphen; a hyphen inside the SKU number would cut it
            // short.
            String warehouseCode = data.getKey().split("-")[0];
            String skuNo = data.getKey().split("-")[1];
            // 查询仓库信息
            WhWarehouseReDomain whWarehouseReDomain = queryWareHouseInfo(warehouseCode);
            if (null == whWarehouseReDomain) {
                logger.error(SYS_CODE + ".saveSap.queryWareHouseInfo", "仓库信息查询为空");
                throw new ApiException(warehouseCode + ":仓库信息查询为空");
            }
            // 根据仓库类型确定商品分类
            String goodsClass = "plat";
            String memberCode = whWarehouseReDomain.getMemberCode();
            // Warehouse type 0 or 1 selects the store goods class, and any other type, null
            // included, keeps plat. checkGoodsClass applies the same rule.
            if ("0".equals(whWarehouseReDomain.getWarehouseCtype()) ||
                "1".equals(whWarehouseReDomain.getWarehouseCtype())) {
                goodsClass = "store";
            }

            // 查询商品信息
            RsSkuDomain rsSkuDomain = queryRsSkuInfo(goodsClass, skuNo, memberCode, tenantCode);
            // 数据处理
            List<JbsWmsQueryWhDetailInfoResponse> skuWhList = data.getValue();
            // queryRsSkuInfo returns null when memberCode is blank, and handleWhData then logs and
            // skips the group, so saveWMS can still return success while that group is not saved.
            handleWhData(batch, starDate, whWarehouseReDomain, rsSkuDomain, skuWhList, tenantCode);

        }
        logger.error(SYS_CODE + ".saveWms");
        return "success";
    }

    /**
     * WMS库存数据处理并保存数据库
     *
     * @param batch                   批次号
     * @param starDate                开始时间
     * @param whWarehouseReDomain     仓库信息
     * @param rsSkuDomain             商品信息
     * @param whList                  库存数据
     * @param tenantCode              租户编号
     * @return
     */
    private String handleWhData(String batch, Date starDate, WhWarehouseReDomain whWarehouseReDomain, RsSkuDomain rsSkuDomain, List<JbsWmsQueryWhDetailInfoResponse> whList, String tenantCode) {

        // Builds one stock row per WMS line for a single warehouse and SKU group and saves them
        // all in one call to da.dastorewms.saveStoreWmsBatch. It returns null when an argument is
        // missing, which saveWMS ignores, and success otherwise.
        if (null == whWarehouseReDomain || null == rsSkuDomain || ListUtil.isEmpty(whList)) {
            logger.error(SYS_CODE + ".handleWhData", "param is null");
            return null;
        }

        List<DaStoreWmsDomain> daStoreWmsDomainList = new ArrayList<>();
        for (JbsWmsQueryWhDetailInfoResponse jbsWmsQueryWhDetailInfoResponse : whList) {
            DaStoreWmsDomain daStoreWmsDomain = new DaStoreWmsDomain();
            // Properties are copied first from the SKU record and then from the WMS line, both
            // skipping nulls, so a field present in both ends up with the WMS value.
            try {
                // 补全信息
                BeanUtils.copyAllPropertysNotNull(daStoreWmsDomain, rsSkuDomain);
                //copy对象
                BeanUtils.copyAllPropertysNotNull(daStoreWmsDomain, jbsWmsQueryWhDetailInfoResponse);
                // storeWmsEtime is the moment this row is built, and storeWmsStime is the request
                // time of its page. storeWmsTime holds the batch by which sendWhQueryInfo deletes.
                daStoreWmsDomain.setStoreWmsEtime(new Date());
                daStoreWmsDomain.setStoreWmsStime(starDate);
                daStoreWmsDomain.setStoreWmsType("wms");
                daStoreWmsDomain.setStoreWmsTime(batch);
                daStoreWmsDomain.setTenantCode(tenantCode);
                daStoreWmsDomainList.add(daStoreWmsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".handleWhData.for", e.toString(), e);
                // A single failed copy aborts the whole group with an ApiException before any of
                // its rows are saved.
                throw new ApiException("封装Domain失败:" + e.toString());
            }
        }
        Map<String, Object> sendMap = new HashMap<>();
        // The whole group goes to the save route as one JSON list under daStoreWmsDomainList.
        sendMap.put("daStoreWmsDomainList", JsonUtil.buildNormalBinder().toJson(daStoreWmsDomainList));
        logger.info(SYS_CODE + ".sendWhQueryInfo.executeDataObj4.", JsonUtil.buildNormalBinder().toJson(sendMap));
        // 调接口保存
        this.getInternalRouter().inInvoke("da.dastorewms.saveStoreWmsBatch", sendMap);
        return "success";
    }

    /**
     * 查询商品信息
     *
     * @param goodsClass    商品分类
     * @param skuNo         商品编号
     * @param memberCode    会员编号
     * @param tenantCode    租户编号
     * @return
     */
    private RsSkuDomain queryRsSkuInfo(String goodsClass, String skuNo, String memberCode, String tenantCode) {

        // Looks up the SKU by goods class, SKU number and member code and returns the first match.
        // It throws when nothing is found and returns null when any argument is blank. The
        // tenantCode argument is only checked for blankness; the query itself sends the class
        // constant.
        if (StringUtils.isBlank(goodsClass) || StringUtils.isBlank(skuNo) ||
            StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryRsSkuInfo", "param is null");
            return null;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        HashMap<String, Object> paramSendMap = new HashMap<>();
        paramMap.put("goodsClass", goodsClass);
        paramMap.put("skuNo", skuNo);
        paramMap.put("memberCode", memberCode);
        paramMap.put("tenantCode", JbsWmsWarehouseServiceImpl.tenantCode);
        paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        QueryResult<RsSkuDomain> queryResutl =
            this.getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error(SYS_CODE + ".queryRsSkuInfo.null", JsonUtil.buildNormalBinder().toJson(paramMap));
            throw new ApiException(skuNo + ":商品信息查询为空");
        }
        return queryResutl.getList().get(0);
    }

    /**
     * 根据仓库编号查询仓库信息
     *
     * @param warehouseCode 仓库编号
     * @return
     */
    private WhWarehouseReDomain queryWareHouseInfo(String warehouseCode) {
        // Returns the first warehouse row for the code under the class tenant, or null for a blank
        // code. It throws an ApiException with the criteria when nothing matches, so the null
        // check in saveWMS fires only for a blank code.
        if (StringUtils.isBlank(warehouseCode)) {
            return null;
        }
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        whMap.put("warehouseCode", warehouseCode);
        whMap.put("tenantCode", tenantCode);
        // The criteria are sent as JSON under the key map, the convention every page query in this
        // class follows.
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouseReDomain> qwh =
            this.getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
            throw new ApiException("checkGoodsClass.warehouseCode", whMap.toString());
        }
        return qwh.getList().get(0);
    }

    /**
     * Enriches a converted document in place from platform master data. Warehouse name and member
     * come from the warehouse; each goods line is then filled from its SKU and resource goods
     * records, down to every SKU batch. It throws an ApiException for an unknown warehouse, an
     * unknown SKU, or a negative quantity or weight. A document without goods lines is left as is.
     */
    public void checkGoodsClass(WhOpstoreDomain whOpstoreDomain) throws Exception {
        if (EmptyUtil.isEmpty(whOpstoreDomain)) {
            return;
        }
        if (ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            return;
        }
        HashMap<String, Object> whMap = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        // The warehouse is looked up by the document's warehouseCode, and an unknown code throws
        // before any goods line is touched.
        whMap.put("warehouseCode", whOpstoreDomain.getWarehouseCode());
        whMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
        QueryResult<WhWarehouseReDomain> qwh =
            this.getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
        if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
            throw new ApiException("checkGoodsClass.warehouseCode", whMap.toString());
        }
        WhWarehouseReDomain whWarehouseReDomain = qwh.getList().get(0);
        whOpstoreDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());

        // Member code and name start out from the warehouse. Each goods line that has a resource
        // goods record later overwrites the document's member fields, so with several such lines
        // the last one wins.
        String goodsClass = "plat";
        String memberCode = whWarehouseReDomain.getMemberCode();
        // 根据仓库带入会员信息
        whOpstoreDomain.setMemberCode(memberCode);
        whOpstoreDomain.setMemberName(whWarehouseReDomain.getMemberName());

        if ("0".equals(whWarehouseReDomain.getWarehouseCtype()) ||
            "1".equals(whWarehouseReDomain.getWarehouseCtype())) {
            goodsClass = "store";
        }
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            // goodsEocode is seeded from goodsNo, and the resource goods value replaces it further
            // down when that record exists.
            whOpstoreGoodsDomain.setGoodsEocode(whOpstoreGoodsDomain.getGoodsNo());
            // Goods quantities are checked for negatives here and again after enrichment; the
            // inner loop checks each SKU's own values.
            this.checkNegative(whOpstoreGoodsDomain.getGoodsNum());
            this.checkNegative(whOpstoreGoodsDomain.getGoodsWeight());

            HashMap<String, Object> paramMap = new HashMap<>();
            HashMap<String, Object> paramSendMap = new HashMap<>();
            paramMap.put("goodsClass", goodsClass);
            paramMap.put("skuNo", whOpstoreGoodsDomain.getGoodsNo());
            paramMap.put("memberCode", memberCode);
            paramMap.put("tenantCode", tenantCode);
            paramSendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            QueryResult<RsSkuDomain> queryResutl =
                this.getQueryResutl("rs.sku.querySkuPage", paramSendMap, RsSkuDomain.class);
            // Each lookup is logged at error level with its request and result for tracing. An
            // empty result throws with the goods number.
            logger.error(SYS_CODE + ".assWhOpstoreDomain.querySkuPage", JsonUtil.buildNormalBinder().toJson(paramSendMap)
                + "\n" + JsonUtil.buildNormalBinder().toJson(queryResutl));
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                throw new ApiException(whOpstoreGoodsDomain.getGoodsNo() + ":该货品信息不存在");
            }
            RsSkuDomain rsSkuDomain = queryResutl.getList().get(0);

            // The same paramMap is cleared and reused for the resource goods lookup, keyed by the
            // goodsCode of the SKU record found above.
            paramMap.clear();
            paramMap.put("goodsCode", rsSkuDomain.getGoodsCode());
            paramMap.put("tenantCode", tenantCode);
            RsResourceGoods rsResourceGoods = (RsResourceGoods) (this.readObj("rs.resourceGoods" +
                ".getResourceGoodsByCodeStr", paramMap, "object", new Object[]{RsResourceGoods.class}));

            logger.error(SYS_CODE + ".assWhOpstoreDomain.getResourceGoodsByCodeStr",
                JsonUtil.buildNormalBinder().toJson(paramMap) + "\n" + JsonUtil.buildNormalBinder().toJson(rsResourceGoods));

            // Without a resource goods record the line keeps its raw values and its SKU batches
            // are not enriched, but no error is raised.
            if (null == rsResourceGoods) {
                continue;
            }
            whOpstoreDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreDomain.setMemberName(rsResourceGoods.getMemberName());
            whOpstoreDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
            whOpstoreDomain.setMemberCname(rsResourceGoods.getMemberCname());

            // Goods-line fields come from the resource goods record, including goodsNo and
            // goodsEocode, which can replace what WMS sent. goodsSpec5 takes goodsProperty2 and
            // goodsProperty takes goodsProperty3.
            whOpstoreGoodsDomain.setClasstreeCode(rsResourceGoods.getClasstreeCode());
            whOpstoreGoodsDomain.setClasstreeName(rsResourceGoods.getClasstreeName());
            whOpstoreGoodsDomain.setGoodsSpec5(rsResourceGoods.getGoodsProperty2());
            whOpstoreGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
            whOpstoreGoodsDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
            whOpstoreGoodsDomain.setSpuCode(rsResourceGoods.getSpuCode());
            whOpstoreGoodsDomain.setGoodsProperty(rsResourceGoods.getGoodsProperty3());
            whOpstoreGoodsDomain.setGoodsEocode(rsResourceGoods.getGoodsEocode());
            whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            whOpstoreGoodsDomain.setMemberCode(rsResourceGoods.getMemberCode());
            whOpstoreGoodsDomain.setMemberName(rsResourceGoods.getMemberName());
            whOpstoreGoodsDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
            whOpstoreGoodsDomain.setMemberCname(rsResourceGoods.getMemberCname());
            this.checkNegative(whOpstoreGoodsDomain.getGoodsNum());
            this.checkNegative(whOpstoreGoodsDomain.getGoodsWeight());

            List<WhOpstoreSkuDomain> whOpstoreSkuDomainList = whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuDomainList)) {
                continue;
            }
            // SKU batches take their goods identity from the SKU record found for the goods line
            // and their member fields from the resource goods record. operatorCode is filled from
            // the SKU's mschannelName.
            for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
                whOpstoreSkuDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
                whOpstoreSkuDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
                whOpstoreSkuDomain.setGoodsNo(rsSkuDomain.getGoodsNo());
                whOpstoreSkuDomain.setGoodsName(rsSkuDomain.getGoodsName());
                whOpstoreSkuDomain.setGoodsCode(rsSkuDomain.getGoodsCode());
                whOpstoreSkuDomain.setGoodsEocode(rsSkuDomain.getGoodsEocode());
                whOpstoreSkuDomain.setSpuCode(rsSkuDomain.getSpuCode());
                whOpstoreSkuDomain.setSkuCode(rsSkuDomain.getSkuCode());
                whOpstoreSkuDomain.setSkuName(rsSkuDomain.getSkuName());
                whOpstoreSkuDomain.setOperatorCode(rsSkuDomain.getMschannelName());
                whOpstoreSkuDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreSkuDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
                whOpstoreSkuDomain.setMemberCode(rsResourceGoods.getMemberCode());
                whOpstoreSkuDomain.setMemberName(rsResourceGoods.getMemberName());
                whOpstoreSkuDomain.setMemberCcode(rsResourceGoods.getMemberCcode());
                whOpstoreSkuDomain.setMemberCname(rsResourceGoods.getMemberCname());
                // 根据库存地点判断库存类型
                whOpstoreSkuDomain.setStoreType(checkStoreType(whOpstoreSkuDomain));
                // The goods line takes the store type of each of its SKUs in turn, so it ends up
                // with the last SKU's type.
                whOpstoreGoodsDomain.setStoreType(whOpstoreSkuDomain.getStoreType());

                this.checkNegative(whOpstoreSkuDomain.getGoodsNum());
                this.checkNegative(whOpstoreSkuDomain.getGoodsWeight());
            }
        }

    }

    /**
     * Returns 1 when the SKU's storeWhlocal appears as text anywhere in the listed return-location
     * string, and 0 otherwise, including for a null SKU or a blank location. The test is
     * containment in the whole string, not equality with one entry.
     */
    private String checkStoreType(WhOpstoreSkuDomain whOpstoreSkuDomain){
        if(EmptyUtil.isEmpty(whOpstoreSkuDomain)){
            return "0";
        }
        if(StringUtils.isNotBlank(whOpstoreSkuDomain.getStoreWhlocal())){
            String typeStr = "J001 门店/前置仓退货库-有实物,J002 门店/前置仓退货库-无实物,J003 电商退货库-有实物,J004 电商退货库-无实物";
            if(typeStr.contains(whOpstoreSkuDomain.getStoreWhlocal())){
                return "1";
            }
        }
        return "0";
    }

    /**
     * Looks up a platform document by the given opstoreOcode and returns a map. Its checkFlag is
     * the string true when a document exists and false otherwise, and its currentObj is the same
     * domain instance passed in. For a new L2 document it also copies employeeName from the
     * document whose opstoreCode equals this opstoreOcode. A null domain or blank opstoreOcode
     * throws, and any error during the lookups is rethrown as an ApiException with a fixed
     * message.
     */
    public Map checkExist(WhOpstoreDomain whOpstoreDomain) throws Exception {
        //校验单号是否存在
        Map<String, Object> queryMap = new HashMap<>();
        QueryResult<WhOpstoreDomain> queryStoreResult = null;

        if (null == whOpstoreDomain || StringUtils.isBlank(whOpstoreDomain.getOpstoreOcode())) {
            throw new ApiException("checkExist.传入数据为空");
        }
        try {
            queryMap.put("opstoreOcode", whOpstoreDomain.getOpstoreOcode());
            queryMap.put("tenantCode", tenantCode);
            Map<String, Object> map = new HashMap<>();
            map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));

            queryStoreResult = this.sendReSupObject("wh.WhOpstore.queryOpstorePage", map, WhOpstoreDomain.class);

            // Only the presence of a row matters; its contents are not compared with the incoming
            // document.
            if (queryStoreResult != null && ListUtil.isNotEmpty(queryStoreResult.getList())) {
                queryMap.put("checkFlag", "true");
            } else {
                //如果是领料出库L2,带出领料员工名称
                if("L2".contains(whOpstoreDomain.getStoreGoodsBtype())){
                    // The same queryMap and map are cleared and reused for the second query. After
                    // this branch the returned map therefore holds opstoreCode, rather than
                    // opstoreOcode, next to checkFlag and currentObj.
                    queryMap.clear();
                    map.clear();
                    queryMap.put("opstoreCode",whOpstoreDomain.getOpstoreOcode());
                    queryMap.put("tenantCode", tenantCode);
                    map.put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
                    QueryResult<WhOpstoreDomain> queryStoreResult2 = this.sendReSupObject("wh.WhOpstore.queryOpstorePage", map, WhOpstoreDomain.class);
                    if (queryStoreResult2 != null && ListUtil.isNotEmpty(queryStoreResult2.getList())) {
                        logger.info(SYS_CODE + ".checkExist.queryopStore", JsonUtil.buildNormalBinder().toJson(queryStoreResult2.getList()+"==="+queryStoreResult2.getList().get(0).getEmployeeName()));
                        // Only employeeName is taken over from the matched document.
                        whOpstoreDomain.setEmployeeName(queryStoreResult2.getList().get(0).getEmployeeName());
                    }
                }
                queryMap.put("checkFlag", "false");
            }
            // The receive methods read only checkFlag and currentObj, and the query keys left in
            // the map are not used.
            queryMap.put("currentObj", whOpstoreDomain);

        } catch (Exception e) {
            logger.error(SYS_CODE, "checkExist处理数据异常", e);
            // The cause is logged here but is not carried in the thrown ApiException.
            throw new ApiException("checkExist处理数据异常");
        }
        return queryMap;
    }

    /**
     * 校验库存地点
     *
     * @param whPlace
     * @return
     */
    public Boolean checkWhplace(String whPlace){
        // Valid places are read from the shared cache entry for this tenant's jbs_place setting,
        // parsed as JSON, and its wh_place string is searched for whPlace as a substring. A blank
        // whPlace or a blank setting gives false.
        if(StringUtils.isBlank(whPlace)){
            return false;
        }
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-jbs_place-jbs_place");
        JSONObject jsonObject = JSONObject.json2object(paramJson);
        String ddFlagwhPlace = jsonObject.getString("wh_place");
        //校验数据
        if(StringUtils.isNotBlank(ddFlagwhPlace) && ddFlagwhPlace.contains(whPlace)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * 数据校验
     *
     * @param whOpstoreOpDomain
     * @param checkDetail
     * @param errorCodes
     */
    private void checkReceiveData(WhOpstoreOpDomain whOpstoreOpDomain, Boolean checkDetail, List<String> errorCodes) {
        // Runs the header, goods and SKU checks the receive methods share, without the type list
        // and the direction check. It adds at most one message to errorCodes and stamps tenantCode
        // on lines that pass. The caller learns of a failure only through errorCodes growing,
        // since checkDetail here is a local Boolean that steers only this method's early returns.
        if (StringUtils.isBlank(whOpstoreOpDomain.getWhNo())) {
            errorCodes.add("仓库编号不能为空");
            checkDetail = false;
            return;
        }
        if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeNum())) {
            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更数量不能为空");
            checkDetail = false;
            return;
        }
        if (EmptyUtil.isEmpty(whOpstoreOpDomain.getSkuChangeWeight())) {
            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "库存变更重量不能为空");
            checkDetail = false;
            return;
        }
        if (StringUtils.isBlank(whOpstoreOpDomain.getStoreGoodsBtype())) {
            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "数据类型不能为空");
            checkDetail = false;
            return;
        }

        List<WhOpstoreGoodsOpDomain> whOpstoreGoodsOpDomainList = whOpstoreOpDomain.getWhOpstoreGoodsOpDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsOpDomainList)) {
            errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细不能为空");
            checkDetail = false;
            return;
        }

        for (WhOpstoreGoodsOpDomain whOpstoreGoodsOpDomain : whOpstoreGoodsOpDomainList) {
            if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getDetailUniqueCode())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的单据详情唯一code不能为空");
                checkDetail = false;
                break;
            }
            if (StringUtils.isBlank(whOpstoreGoodsOpDomain.getGoodsNo())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的商品编号不能为空");
                checkDetail = false;
                break;
            }
            if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeNum())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更数量不能为空");
                checkDetail = false;
                break;
            }
            if (EmptyUtil.isEmpty(whOpstoreGoodsOpDomain.getSkuChangeWeight())) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "入库商品明细的库存变更重量不能为空");
                checkDetail = false;
                break;
            }
            // 校验通过
            whOpstoreGoodsOpDomain.setTenantCode(tenantCode);

            List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList = whOpstoreGoodsOpDomain.getWhOpstoreSkuOpDomainList();
            if (ListUtil.isEmpty(whOpstoreSkuOpDomainList)) {
                errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次列表不能为空");
                checkDetail = false;
                break;
            }
            for (WhOpstoreSkuOpDomain whOpstoreSkuOpDomain : whOpstoreSkuOpDomainList) {
                if (StringUtils.isBlank(whOpstoreSkuOpDomain.getBatchNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次批次号不能为空");
                    checkDetail = false;
                    break;
                }
                if (StringUtils.isBlank(whOpstoreSkuOpDomain.getGoodsEocode())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次货号编码不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNum())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeight())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeNumUnit())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更数量单位不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getSkuChangeWeightUnit())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存变更重量单位不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlant())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存地点不能为空");
                    checkDetail = false;
                    break;
                }
                if (EmptyUtil.isEmpty(whOpstoreSkuOpDomain.getWhPlace())) {
                    errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不能为空");
                    checkDetail = false;
                    break;
                } else {
                    if (!checkWhplace(whOpstoreSkuOpDomain.getWhPlace())) {
                        errorCodes.add(whOpstoreOpDomain.getBatchNum() + "SKU批次库存库位不存在");
                        checkDetail = false;
                        break;
                    }
                }
                //校验通过
                whOpstoreSkuOpDomain.setTenantCode(tenantCode);
            }
            // Ends the method after the first goods line whose SKUs failed, matching the
            // one-message-per-document rule of the receive loops.
            if (!checkDetail) {
                return;
            }
        }

    }

    /**
     * 检查是否包含负数
     *
     * @param data
     * @throws Exception
     */
    private void checkNegative(BigDecimal data) throws Exception {
        // Null or empty values pass, zero passes, and anything below zero throws an ApiException.
        // Example: -0.5 makes ZERO.compareTo return 1 and throws, while 0 makes it return 0 and
        // passes.
        if (!EmptyUtil.isEmpty(data)) {
            if (BigDecimal.ZERO.compareTo(data) > 0) {
                throw new ApiException("商品数量或重量值不能为负数");
            }
        }
    }
}
