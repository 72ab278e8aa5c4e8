/*
 * Handles external order exchange: it validates inbound orders, refunds, shipments, shipment
 * packages and shipment logs, fills them in from stored order, SKU and goods data, and passes them
 * to the save and state-transition methods inherited from OrderBaseService. Most write entry
 * points run the same steps: a null check, then a check* method that joins every problem into one
 * message string (blank means valid), then an optional make* step that rewrites the domain from
 * lookups, then the save or next/back call. Any ApiException or other exception becomes a
 * makeErrorReturn string. Query entry points fill in paging or detail-flag defaults in the
 * caller's map before delegating. A separate batch path runs sendOASaveExOrder, makeNx,
 * makeOaContract and executeContract in turn: it takes a set-if-absent lock, waits for the batch's
 * orders to settle, turns them into OcContractDataDomain records and posts them through Esbfacade.
 */
package com.talvibex.laser.service.ext.maihe.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.maihe.api.ExOrderService;
import com.talvibex.laser.service.exdate.domain.HtmlJsonReBean;
import com.talvibex.laser.service.datadictionary.domain.DdFalgSettingReDomain;
import com.talvibex.laser.service.ext.maihe.domain.oc.OcContractDataDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.ext.maihe.domain.oc.OcContractGoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.maihe.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.maihe.facade.request.oc.OcContractRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.ext.maihe.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stateless apart from the injected Esbfacade, so its public methods share no mutable fields
 * between calls. Every query, save and transition goes through the inherited OrderBaseService
 * helpers such as queryOrderPage, saveOrder, orderNext and refundBack.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    /**
     * Prefix joined with a method name and step suffix to form log keys and error codes, for
     * example "maihe.ExOrderServiceImpl.sendSaveExOrder.msg". The same text is passed to
     * makeErrorReturn as the error location.
     */
    private String SYS_CODE = "maihe.ExOrderServiceImpl";
    /**
     * One logger shared by all instances. Several failure paths log under a key and then return an
     * error string instead of throwing.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Used only by executeContract, to post the converted batch to the outside applyPrice
     * endpoint.
     */
    @Autowired
    Esbfacade esbfacade;


    /**
     * Builds a refund page query. Criteria the caller leaves null are left out of the map, so they
     * do not filter, and the map is handed to queryOcRefundPage.
     */
    @Override
    public SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime,
                                                          Integer pageIndex, Integer pageSize,
                                                          String refundGoodsType,
                                                          String contractBillcode,
                                                          String tenantCode) throws ApiException {

        Map<String, Object> map = new HashMap<String, Object>();
        // The modification-time window is applied only when both bounds are given. If either bound
        // is null, no time filter is sent.
        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }
        if (refundGoodsType != null) {
            map.put("refundType", refundGoodsType);
        }
        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }
        // Paging defaults to page 1 with 10 rows. For page 3 and size 20, startRow becomes
        // (3-1)*20 = 40.
        Integer page=pageIndex==null?1:pageIndex;
        Integer rows=pageSize==null?10:pageSize;
        map.put("page", pageIndex==null ? 1 : pageIndex);
        map.put("rows",pageSize==null ? 10 : pageSize);
        map.put("startRow", (page-1) * rows);
        // endRow carries the page size, not the last row index. With the example above, endRow is
        // 20, not 60.
        map.put("endRow", rows);
        map.put("tenantCode",tenantCode);
        // tenantCode is put into the map even when null, so the tenant filter is whatever the
        // callee does with a null value.
        return queryOcRefundPage(map);
    }

    /**
     * Returns a message containing sendgoodsCode when getSendgoodsGoodsByCode finds no record, and
     * "success" otherwise.
     */
    @Override
    public String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno, String sendgoodsGetdate) {


        SgSendgoodsGoods sg = getSendgoodsGoodsByCode(sendgoodsCode);
        if (null == sg) {
            return "发货单【" + sendgoodsCode + "】不存在";
        }
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain = new SgSendgoodsPackageDomain();
        sgSendgoodsPackageDomain.setTenantCode(sg.getTenantCode());


        return "success";
    }

    /**
     * Saves a shipment package and then moves the shipment to its next state. Validation must pass
     * first, because sendSendgoodsNext uses the package's sendgoodsCode and tenantCode.
     */
    @Override
    public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        if (null == sendgoodsPackageDomain) {
            logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage");
            return makeErrorReturn(SYS_CODE + ".sendSaveExSgSendgoodsPackage", "参数为空");
        }
        // A non-blank result lists every missing field at once, so the caller gets one error
        // naming all the gaps.
        String msg = checkSendgoodsPackageDomain(sendgoodsPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg", msg);
        }
        // The package is persisted before the state change. sendSendgoodsNext gets a null
        // parameter map, so no extra data travels with the transition.
        sendSaveSendgoodsPackage(sendgoodsPackageDomain);
        return sendSendgoodsNext(sendgoodsPackageDomain.getSendgoodsCode(), sendgoodsPackageDomain.getTenantCode(), null);
    }

    /**
     * Checks the five fields needed for a package: shipment code, tenant, carrier code, carrier
     * name and waybill number. Messages are appended in that order, and an empty string means all
     * are present.
     */
    private String checkSendgoodsPackageDomain(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        String msg = "";
        if (StringUtils.isBlank(sendgoodsPackageDomain.getSendgoodsCode())) {
            msg += "发货单号 sendgoodsCode 为空! ";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getTenantCode())) {
            msg += "租户号 tenantCode为空! ";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getExpressCode())) {
            msg += "物流公司代码 expressCode 为空！";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getExpressName())) {
            msg += "物流公司名称 expressName 为空！";
        }
        if (StringUtils.isBlank(sendgoodsPackageDomain.getPackageBillno())) {
            msg += "物流单号 packageBillno 为空！";
        }
        return msg;
    }


    /**
     * Pages shipment records for a channel and time window through the remote query
     * "sg.sendgoods.querySgSendgoodsPageReDomain". A missing result, or one without rows, is
     * replaced by an empty SupQueryResult so callers never get null.
     */
    @Override
    public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode,
                                                                    String dwStartTime,
                                                                    String dwEndTime,
                                                                    Integer pageIndex,
                                                                    Integer pageSize,
                                                                    Integer orderStatus,
                                                                    String contractBillcode,
                                                                    String tenantCode) {

        logger.info("brandChannelCode:" + brandChannelCode + "dwStartTime:" + dwStartTime + "--dwEndTime" + dwEndTime + "--orderStatus" + orderStatus);
        Map<String, Object> map = new HashMap<String, Object>();
        // The brand channel code is sent under the memberCcode key, and orderStatus is sent as
        // dataState.
        if (brandChannelCode != null) {
            map.put("memberCcode", brandChannelCode);
        }
        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }
        if (orderStatus != null) {
            map.put("dataState", orderStatus);
        }
        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }

        // Paging follows the same rule as queryExRefund: page 2 of 50 gives startRow 50 and endRow
        // 50.
        Integer page=pageIndex==null?1:pageIndex;
        Integer rows=pageSize==null?10:pageSize;
        map.put("page", pageIndex==null ? 1 : pageIndex);
        map.put("rows",pageSize==null ? 10 : pageSize);
        map.put("startRow", (page-1) * rows);
        map.put("endRow", rows);

        // Product detail is always requested. Goods lines are included only when childFlag is
        // true.
        map.put("goodsProFlag", true);
        map.put("goodsFlag", childFlag);
        map.put("tenantCode", tenantCode);
        Map<String, Object> pMap = new HashMap<String, Object>();
        // The whole criteria map is serialized to one JSON string with the non-empty binder and
        // sent as the single "map" parameter.
        pMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));
        SupQueryResult<SgSendgoodsReDomain> ocContractReDomainSupQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", pMap, SgSendgoodsReDomain.class);
        // A null result and a result with null rows both become a new empty result.
        if (ocContractReDomainSupQueryResult == null) {
            return new SupQueryResult<>();
        }
        if (ocContractReDomainSupQueryResult.getRows() == null) {
            return new SupQueryResult<>();
        }
        logger.info("返回列表数据:{}", JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult));
        return ocContractReDomainSupQueryResult;
    }

    /**
     * Creates an order from an external submission. The steps run in a fixed order: field and
     * duplicate check, then enrichment of each goods line from SKU and goods data, then saveOrder.
     * On success the returned value wraps the new contractBillcode.
     */
    @Override
    public String sendSaveExOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        // checkContract also queries stored orders, so an external bill number already saved for
        // the tenant is reported as a duplicate here.
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        try {

            // makeOcContractDomain changes ocContractDomain in place: it may set memberCode and
            // memberName and copies SKU and goods properties onto every goods line before the
            // save.
            msg = makeOcContractDomain(ocContractDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
            }

            // A blank code from saveOrder counts as a failure even when no exception was thrown.
            String contractBillcode = saveOrder(ocContractDomain);
            if (StringUtils.isBlank(contractBillcode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.contractBillcode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "保存异常");
            }
            return makeSuccessReturn(contractBillcode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }
    }

    /**
     * Moves an order forward or back using the caller's external bill number. The order is found
     * by external bill number, tenant and channel, and the first match's internal contractBillcode
     * drives the transition.
     */
    @Override
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        // The type is checked before the key fields, so a blank type gets "参数为空" even when the
        // other arguments are also missing.
        if (StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".sendContractState");
            return makeErrorReturn(SYS_CODE + ".sendContractState", "参数为空");
        }
        String contractBillcode = null;
        String msg = checkQueryContract(contractNbillcode, channelCode, tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        // If several orders share the three keys, only the first in the returned list is moved.
        QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,channelCode", new Object[]{contractNbillcode, tenantCode, channelCode}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
        }
        contractBillcode = qlist.getList().get(0).getContractBillcode();
        try {

            // Types other than "AN" and "AB" are refused.
            if (type.equals("AN")) {
                orderNext(contractBillcode, tenantCode, map);
            } else if (type.equals("AB")) {
                orderBack(contractBillcode, tenantCode, map);
            } else {
                return makeErrorReturn(SYS_CODE + ".sendContractState.type", "type异常");
            }

            return "success";
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }
    }

    /**
     * 退单信息变更
     *
     * @param refundNcode 退单号
     * @param channelCode 渠道号
     * @param tenantCode  租户号
     * @param type        操作AN 同意  AB 驳回
     * @param map         参数
     * @return 成功返回success，否则返回错误信息
     */
    @Override
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        // Unlike sendContractState, this also requires a non-empty parameter map, so a refund
        // transition without data is refused before any lookup.
        if (StringUtils.isBlank(type) || MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendRefundState");
            return makeErrorReturn(SYS_CODE + ".sendRefundState", "参数为空");
        }
        String refundCode = null;
        String msg = checkQueryRefund(refundNcode, channelCode, tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendRefundState.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", msg);
        }
        // The refund is located by external refund number, tenant and channel, and only the first
        // match's internal refundCode is used.
        QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundNcode,tenantCode,channelCode", new Object[]{refundNcode, tenantCode, channelCode}));
        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", "refundNcode[" + refundNcode + "]不存在! ");
        }
        refundCode = qlist.getList().get(0).getRefundCode();
        try {

            // "AN" calls refundNext and "AB" calls refundBack. Any other type returns an error
            // without changing the refund.
            if (type.equals("AN")) {
                refundNext(refundCode, tenantCode, map);
            } else if (type.equals("AB")) {
                refundBack(refundCode, tenantCode, map);
            } else {
                return makeErrorReturn(SYS_CODE + ".sendRefundState.type", "type异常");
            }

            return "success";
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }
    }

    /**
     * Creates a refund. It checks fields and duplicates, copies data from the source order and its
     * goods lines onto the refund, confirms that the line amounts add up to refundMoney, and then
     * saves.
     */
    @Override
    public String sendSaveExRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.ocRefundDomain", "参数为空");
        }
        String msg = checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExRefund.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.msg", msg);
        }
        try {

            // A non-blank result means the order or an order goods line was not found, or that the
            // line total differs from refundMoney. The refund is not saved in those cases.
            msg = makeOcRefundDomain(ocRefundDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
            }

            // The returned refundCode is wrapped by makeSuccessReturn. A blank code is reported as
            // a save failure.
            String refundCode = saveRefund(ocRefundDomain);
            if (StringUtils.isBlank(refundCode)) {
                logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
            }
            return makeSuccessReturn(refundCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExRefund.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExRefund.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExRefund.e1", e.getMessage());
        }
    }

    /**
     * Saves a shipment after checkSendgoods passes. The member is always reset to the tenant's
     * member code with the name "平台", whatever the caller sent.
     */
    @Override
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain", "参数为空");
        }
        String msg = checkSendgoods(sgSendgoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
        }
        String tenantCode = sgSendgoodsDomain.getTenantCode();
        // getTeananMemberCode resolves the member code from the tenant alone, so every shipment
        // saved here belongs to the tenant's own member.
        sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
        sgSendgoodsDomain.setMemberName("平台");
        try {

            // The error returns come from the validation step or from a blank code or exception
            // raised by saveSendgoods.
            String sendgoodsCode = saveSendgoods(sgSendgoodsDomain);
            if (StringUtils.isBlank(sendgoodsCode)) {
                logger.error(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode", "保存异常");
            }
            return makeSuccessReturn(sendgoodsCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExSendgoods.e1", e.getMessage());
        }
    }

    /**
     * Saves a shipment log after checking that the external contract number and tenant are
     * present. Its log and error keys reuse the sendSaveExOrder suffixes.
     */
    @Override
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        String msg = checkSendgoodsLog(sgSendgoodsLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        try {
            String sendgoodsLogCode = saveSendgoodsLog(sgSendgoodsLogDomain);
            if (StringUtils.isBlank(sendgoodsLogCode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode");
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode", "保存异常");
            }
            return makeSuccessReturn(sendgoodsLogCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }
    }

    /**
     * Pages orders with full detail. Any detail flag the caller leaves blank is set to "true", so
     * by default the result includes goods lines, product data, shipments, packages and
     * settlements.
     */
    @Override
    public String sendQueryExOcContract(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.map");
            return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.map", "参数为空");
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExOcContract.msg", msg);
        }
        // Each flag is read as a String. A caller that sets a flag must pass "true" or "false" as
        // text, because a value of another type fails the cast.
        if (StringUtils.isBlank((String) map.get("childFlag"))) {
            map.put("childFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
            map.put("goodsProFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("sendGoodsFlag"))) {
            map.put("sendGoodsFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("packFlag"))) {
            map.put("packFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("settleFlag"))) {
            map.put("settleFlag", "true");
        }

        // The page result is wrapped with makeSuccessReturn. Paging fields were already required
        // by checkQueryMap.
        return makeSuccessReturn(queryOrderReDomainPage(map));
    }

    /**
     * Pages refunds. An empty map returns null rather than an error string, so callers must handle
     * both null and error responses.
     */
    @Override
    public String sendQueryExRefund(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExRefund.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExRefund.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExRefund.msg", msg);
        }
        // By default the refund result includes the linked order's product data and goods lines.
        if (StringUtils.isBlank((String) map.get("ocContractProFlag"))) {
            map.put("ocContractProFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("ocContractGoodsFlag"))) {
            map.put("ocContractGoodsFlag", "true");
        }
        return makeSuccessReturn(queryRefundReDoaminPage(map));
    }

    /**
     * Pages shipments. An empty map returns null, and the goods and product flags default to
     * "true".
     */
    @Override
    public String sendQueryExSgSendgoods(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExSgSendgoods.msg", msg);
        }
        if (StringUtils.isBlank((String) map.get("goodsFlag"))) {
            map.put("goodsFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
            map.put("goodsProFlag", "true");
        }
        return makeSuccessReturn(querySgSendgoodsPage(map));
    }

    /**
     * Shared precondition for the map-based query methods: tenantCode must be non-blank, and
     * startRow and rows must be present. Only the presence of startRow and rows is checked, not
     * their type or range.
     */
    private String checkQueryMap(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExSgSendgoods.map");
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank((String) map.get("tenantCode"))) {
            msg += "tenantCode为空! ";
        }
        if (null == map.get("startRow")) {
            msg += "startRow为空! ";

        }
        if (null == map.get("rows")) {
            msg += "rows为空! ";
        }
        return msg;
    }

    /**
     * Validates an order before it is enriched and saved. Header problems, a duplicate external
     * bill number and per-line problems all go into one message, and only an empty string lets
     * sendSaveExOrder continue.
     */
    private String checkContract(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractDomain.getContractNbillcode())) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractType())) {
            msg += "contractType为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }

        // The duplicate check looks for an existing order with the same contractNbillcode and
        // tenantCode. Any hit adds a "重复" message, so resubmitting the same bill fails validation.
        if (StringUtils.isNotBlank(ocContractDomain.getContractNbillcode())) {
            QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode", new Object[]{ocContractDomain.getContractNbillcode(), ocContractDomain.getTenantCode()}));

            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "contractNbillcode[" + ocContractDomain.getContractNbillcode() + "]重复! ";
            }

        }

        // goodsNum must be strictly positive. Zero, a negative value or null each add the same
        // message.
        if (null == ocContractDomain.getGoodsNum()
                || ocContractDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "goodsNum为空或数据异常! ";
        }

        if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
            msg += "packageList为空! ";
        } else {
            // Packages and lines are counted from 1 in the messages. A blank SKU on the first line
            // of the second package reads "packageList第2行contractGoodsList第1行…".
            int i = 0;
            for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                i++;
                if (ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
                    msg += "packageList第" + i + "行contractGoodsList为空! ";
                } else {

                    int j = 0;
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        j++;
                        // A line needs either skuCode or skuNo. makeOcContractDomain later looks
                        // the line up by skuCode when it has one, and by skuNo otherwise.
                        if (StringUtils.isBlank(ocContractGoodsDomain.getSkuCode()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuNo())) {
                            msg += "packageList第" + i + "行contractGoodsList第" + j + "行skuCode或skuNo都为空! ";
                        }

                        if (null == ocContractGoodsDomain.getGoodsNum()
                                || ocContractGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
                            msg += "packageList第" + i + "行contractGoodsList第" + j + "行goodsNum为空或数据异常! ";
                        }
                    }
                }

            }
        }
        return msg;
    }

    /**
     * Checks that all three lookup keys for an order transition are non-blank. Messages are joined
     * so that all missing keys are reported together.
     */
    private String checkQueryContract(String contractNbillcode, String channelCode, String tenantCode) {
        String msg = "";
        if (StringUtils.isBlank(contractNbillcode)) {
            msg += "contractNbillcode为空! ";
        }

        if (StringUtils.isBlank(channelCode)) {
            msg += "channelCode为空! ";
        }

        if (StringUtils.isBlank(tenantCode)) {
            msg += "tenantCode为空! ";
        }

        return msg;
    }

    /**
     * The refund version of the same three-key check, with refundNcode in place of the contract
     * number.
     */
    private String checkQueryRefund(String refundNcode, String channelCode, String tenantCode) {
        String msg = "";
        if (StringUtils.isBlank(refundNcode)) {
            msg += "refundNcode为空! ";
        }

        if (StringUtils.isBlank(channelCode)) {
            msg += "channelCode为空! ";
        }

        if (StringUtils.isBlank(tenantCode)) {
            msg += "tenantCode为空! ";
        }

        return msg;
    }


    // 检验发运信息
    private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {

        // Messages are appended so that one call reports every missing header and line field.
        String msg = "";

        if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            msg += "contractBillcode为空! ";
        }

        if (StringUtils.isBlank(sgSendgoodsDomain.getContractNbbillcode())) {
            msg += "contractNbbillcode为空! ";
        }

        if (EmptyUtil.isEmpty(sgSendgoodsDomain.getSendgoodsGddate())) {
            msg += "sendgoodsGddate为空! ";
        }
        // A missing goods list is reported as a message; an empty list passes.
        if (null == sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            msg += "sgSendgoodsGoodsDomainList为空! ";
            return msg;
        }
        // Line messages carry no line number, so two lines missing goodsName produce "goodsName为空!
        // " twice. An empty list adds nothing here.
        for (SgSendgoodsGoodsDomain sendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
            if (StringUtils.isBlank(sendgoodsGoodsDomain.getGoodsSpec4())) {
                msg += "goodsSpec4为空! ";
            }
            if (StringUtils.isBlank(sendgoodsGoodsDomain.getGoodsName())) {
                msg += "goodsName为空! ";
            }

            if (EmptyUtil.isEmpty(sendgoodsGoodsDomain.getSendgoodsGoodsCamount())) {
                msg += "sendgoodsGoodsCamount为空! ";
            }
            if (StringUtils.isBlank(sendgoodsGoodsDomain.getContractGoodsGtype())) {
                msg += "contractGoodsGtype为空! ";
            }
            if (StringUtils.isBlank(sendgoodsGoodsDomain.getPartsnameWeightunit())) {
                msg += "partsnameWeightunit为空! ";
            }
        }

        return msg;
    }


    /**
     * Requires only the external contract number and tenant. The null check keeps it usable
     * outside sendSaveExSendgoodsLog, which already rejects null.
     */
    private String checkSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getContractNbillcode())) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(sgSendgoodsLogDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * Validates a refund before makeOcRefundDomain. The order reference may be given as either the
     * internal or the external bill code, and a refundOcode that already exists for the tenant is
     * reported as a duplicate.
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return "参数为空";
        }
        String msg = "";
        // Either reference is enough. makeOcRefundDomain prefers contractBillcode when both are
        // present.
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode())
                && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
            msg += "contractBillcode和contractNbillcode都为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            msg += "refundType为空! ";
        }

        // The duplicate lookup runs only when refundOcode is given, so refunds without it are
        // never rejected as duplicates.
        if (StringUtils.isNotBlank(ocRefundDomain.getRefundOcode())) {
            QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundOcode,tenantCode", new Object[]{ocRefundDomain.getRefundOcode(), ocRefundDomain.getTenantCode()}));

            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                msg += "refundOcode[" + ocRefundDomain.getRefundOcode() + "]重复! ";
            }

        }

        // refundMoney must be positive. makeOcRefundDomain later compares it with the sum of the
        // line amounts.
        if (null == ocRefundDomain.getRefundMoney()
                || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "refundMoney为空或数据异常! ";
        }

        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            msg += "ocRefundGoodsDomainList为空! ";
        } else {
            int i = 0;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                i++;


                // Each line must name skuNo and contractGoodsGtype, because makeOcRefundDomain
                // matches order goods by the two together, and each line needs a positive
                // refundGoodsAmt.
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "第" + i + "行skuNo为空! ";
                }
                if (StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsGtype())) {
                    msg += "第" + i + "行contractGoodsGtype为空! ";
                }
                if (null == ocRefundGoodsDomain.getRefundGoodsAmt()
                        || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
                    msg += "第" + i + "行refundGoodsAmt为空或数据异常! ";
                }
            }
        }
        return msg;
    }

    /**
     * Fills a refund from its source order. It queries the order with its goods lines, copies
     * order properties onto the refund, matches each refund line to an order goods line by type
     * and skuNo and copies that line's properties over, then sets refundMoney to the sum of the
     * line amounts. A non-blank result stops sendSaveExRefund.
     */
    private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {

        if (null == ocRefundDomain) {

            return "参数为空";
        }

        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {

            return "商品为空";
        }
        String msg = "";
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ocRefundDomain.getTenantCode());
        paramMap.put("childFlag","true");
        // The internal bill code takes priority. The external one is used only when
        // contractBillcode is blank.
        if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
            paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
        } else {
            paramMap.put("contractNbillcode", ocRefundDomain.getContractNbillcode());
        }
        // childFlag "true" is needed so the order comes back with its goods list, which the
        // matching below depends on.
        QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);

        if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
            logger.error(SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
            return "订单为空! " + paramMap.toString();
        }
        BigDecimal reTotalAmt = ocRefundDomain.getRefundMoney();
        OcContractReDomain ocContractReDomain = qlist.getList().get(0);
        try {
            // The first argument receives the copied properties, so fields that the order and the
            // refund share are overwritten with the order's values.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeOcRefundDomain.copy", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString(), e);
            return "异常! " + paramMap.toString();
        }
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".makeOcRefundDomain.goodsList", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
            return "订单商品为空! " + paramMap.toString();
        }
        // The key is type plus "-" plus skuNo, for example "0-A100". If two order lines share a
        // key, the later one in goodsList wins.
        Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            contractgoodsMap.put(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
        }
        BigDecimal reMoney = BigDecimal.ZERO;
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            // A refund line with no matching order goods line stops the method with a message
            // naming its key.
            OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap.get(ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
            if (null == ocContractGoodsDomain) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();

            }
            // A failed per-line copy is ignored, and the line still counts toward the total.
            try {
                BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
            }
            // Example: line amounts of 30 and 20 give reMoney 50. A refundMoney of 50 or 50.00
            // passes, because compareTo ignores scale, but 60 adds the mismatch message.
            reMoney = reMoney.add(ocRefundGoodsDomain.getRefundGoodsAmt()) ;
        }
        // The caller's refundMoney, kept before the order copy, is compared against the line
        // total and then replaced by it.
        if (null == reTotalAmt || reTotalAmt.compareTo(reMoney) != 0) {
            msg += "明细金额与汇总金额";
        }
        // refundMoney is set to the computed total even on a mismatch. That value is saved only
        // when msg is blank, and a blank msg means it equalled the caller's total.
        ocRefundDomain.setRefundMoney(reMoney);


        return msg;
    }


    /**
     * Enriches every goods line of a new order. Each line is resolved to a SKU, then to its goods
     * record, both are copied onto the line, and the caller's quantity and weight are put back.
     * The first problem returns a message and leaves later lines untouched.
     */
    private String makeOcContractDomain(OcContractDomain ocContractDomain) {

        if (null == ocContractDomain) {
            return "参数为空";
        }

        if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
            return "包裹为空";
        }

        // An order with no member is assigned to the tenant's own member, named "平台". The skuNo
        // lookup below filters by this member code.
        if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {

            ocContractDomain.setMemberCode(getTeananMemberCode(ocContractDomain.getTenantCode()));
            ocContractDomain.setMemberName("平台");
        }
        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        String msg = "";
        // The skuNo lookup is always limited to goods class "plat". The skuCode lookup has no
        // class filter.
        String goodsClass = "plat";
        QueryResult<RsSkuDomain> queryResutl = null;
        RsSkuDomain rsSkuDomain = null;
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // paramMap is reused for every line and cleared for each line, so keys set by one line
        // do not carry over into a later one.
        HashMap<String, Object> paramMap = new HashMap<>();
        for (OcPackageDomain ocPackageDomain : packageList) {
            List<OcContractGoodsDomain> contractGoodsList = ocPackageDomain.getContractGoodsList();
            if (ListUtil.isEmpty(contractGoodsList)) {
                return "包裹里的商品为空";
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                msg = checkOcContractGoodsDomain(ocContractGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return msg;
                }
                paramMap.clear();
                // skuCode takes priority. Only tenantCode accompanies it, since a SKU code is
                // looked up within the tenant alone.
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuCode())) {
                    paramMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl1", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "sku为空! " + paramMap.toString();
                    }
                    rsSkuDomain = queryResutl.getList().get(0);
                } else if (StringUtils.isNotBlank(ocContractGoodsDomain.getSkuNo())) {

                    // Without a skuCode the SKU is found by skuNo within the order's member,
                    // tenant and the "plat" class. The first match is used when several are
                    // returned.
                    paramMap.put("goodsClass", goodsClass);
                    paramMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
                    paramMap.put("memberCode", ocContractDomain.getMemberCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);
                    if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl2", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "sku为空! " + paramMap.toString();
                    }
                    rsSkuDomain = queryResutl.getList().get(0);
                }

                // The goods record is found from the SKU's goodsCode. A SKU whose goods record is
                // missing stops the order with "goods为空".
                rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), ocContractDomain.getTenantCode());

                if (null == rsResourceGoodsReDomain) {
                    logger.error(SYS_CODE + ".makeOcContractDomain.rsResourceGoodsReDomain", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                    return "goods为空! " + paramMap.toString();
                }
                // Quantity and weight are saved first because the copies below overwrite them with
                // the catalogue values.
                BigDecimal goodsNum = ocContractGoodsDomain.getGoodsNum();
                BigDecimal goodsWeight = ocContractGoodsDomain.getGoodsWeight();
                try {
                    // Goods properties are copied first and SKU properties second, so where both
                    // carry a field, the SKU value ends up on the line.
                    BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".makeOcContractDomain.copysku", rsSkuDomain.getGoodsCode() + "=" + ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                    return "系统异常! ";
                }
                // Putting the caller's quantity and weight back means that only descriptive and
                // price data come from the catalogue.
                ocContractGoodsDomain.setGoodsNum(goodsNum);
                ocContractGoodsDomain.setGoodsWeight(goodsWeight);
            }
        }


        // On full success msg holds the last line's blank check result, so the method returns an
        // empty string.
        return msg;

    }

    /**
     * Rejects a line that has neither skuNo nor skuCode. Returns an empty string otherwise.
     */
    private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {

        if (null == ocContractGoodsDomain) {

            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
            msg += "skuNo和skuCode都为空! ";
            return msg;
        }

        return msg;
    }


    /**
     * Pages express records under the same preconditions as the other map queries. An empty map
     * returns null.
     */
    @Override
    public String sendQueryExpress(Map<String, Object> map){
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExpress.map");
            return null;
        }

        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExpress.msg");
            return makeErrorReturn(SYS_CODE + ".sendQueryExpress.msg", msg);
        }
        return makeSuccessReturn(queryExpressPage(map));
    }

    /**
     * 发货信息推送：包含物流信息等基础数据
     * @param resStream 推送数据
     * @param tenantCode 租户号
     */
    @Override
    public String sendSaveBusOrderToEsb(Map<String, Object> resStream,String tenantCode) {

        // Receives shipment data for an order. The value under "sendgoodsCode" is used as the
        // internal contract bill code, and the order must exist and have dataState 2 before
        // carrier data is merged and orderNext is called.
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream",JsonUtil.buildNormalBinder().toJson(resStream));
        String contractBillcode = (String) resStream.get("sendgoodsCode");
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.sendgoodsCode");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "参数异常");
        }
        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode, null);
        if(null==orderByCode){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.sendgoodsCode", "订单号不存在");
        }
        // Any other state is refused, so the push cannot move an order that is not in state 2.
        if(2!=orderByCode.getDataState()){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.dataState", "订单状态错误");
        }
        String expressCode = (String) resStream.get("expressCode");
        if (StringUtils.isBlank(expressCode)) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.expressCode", "物流公司编码为空");
        }
        // Only the presence of packageBillno is checked. Its value is passed on unchanged inside
        // resStream.
        if (null == resStream.get("packageBillno")) {
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.packageBillno", "运单号为空");
        }

        // The dictionary for this tenant maps incoming carrier codes to entries holding
        // expressCode and expressName, as the example in main shows.
        Map<String, Object> ddMap = getDdMap(tenantCode, "wmsExpressCode", "wmsExpressCode");
        if(null != ddMap.get(expressCode)){
            Map<String, Object> map = (Map<String, Object>) ddMap.get(expressCode);
            // putAll replaces keys already in resStream. A matching entry overwrites the caller's
            // expressCode and expressName with the dictionary's values, and an unknown code leaves
            // them as sent.
            resStream.putAll(map);
        }
        // orderNext receives the merged map, so the next state sees the translated carrier fields.
        String code = orderNext(contractBillcode, tenantCode, resStream);
        return makeSuccessReturn(code);
    }


    /**
     * Runs the carrier translation from sendSaveBusOrderToEsb on a hard-coded dictionary and
     * prints the merged map. The entry found under the chosen code replaces the starting
     * expressCode and expressName.
     */
    public static void main(String[] args) {
        Map<String, Object> resStream = new HashMap<>();
        resStream.put("expressCode", "12321" );
        resStream.put("expressName", "12121121" );

        String json = "{\"SFSY-GP\":{\"expressCode\":\"shunfeng\",\"expressName\":\"顺丰快递\"},\"GMSF\":{\"expressCode\":\"shunfeng\",\"expressName\":\"顺丰快递\"},\"3108002701_1011\":{\"expressCode\":\"zhongtongkuaiyun\",\"expressName\":\"中通快运\"},\"ZTO\":{\"expressCode\":\"zhongtong\",\"expressName\":\"中通快递\"},\"DBKD\":{\"expressCode\":\"debangkuaidi\",\"expressName\":\"德邦快递\"},\"SXJD\":{\"expressCode\":\"sxjdfreight\",\"expressName\":\"顺心快捷\"},\"YDKY\":{\"expressCode\":\"yundakuaiyun\",\"expressName\":\"韵达快运\"},\"FENGWANG\":{\"expressCode\":\"fengwang\",\"expressName\":\"丰网速运\"}}";
        String expressCode="GMSF";
        // The JSON is parsed into a map of code to entry. The selected entry is itself a map,
        // which is why it is cast before putAll.
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);

        if(null != jsonToMap.get(expressCode)){
            Map<String, Object> map = (Map<String, Object>) jsonToMap.get(expressCode);
            resStream.putAll(map);
        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(resStream));
    }


    /**
     * 退单信息变更
     * @param resStream 参数
     * @param tenantCode 租户号
     * @return 退单号
     */
    @Override
    public String sendRefundStateForEsb(Map<String, Object> resStream,String tenantCode) {

        // Moves a refund using data pushed in. It requires refundCode, dataState and tenantCode,
        // and the refund must exist for the tenant.
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream",JsonUtil.buildNormalBinder().toJson(resStream));
        String refundCode = (String) resStream.get("refundCode");
        String dataState = (String) resStream.get("dataState");
        if (StringUtils.isBlank(dataState) || StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.refundCode", "参数异常");
        }
        OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
        if(null==refundByCode){
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.refundCode", "退单号不存在");
        }

        String code = null;
        // Only the exact string "FULFILLED" advances the refund. Every other non-blank dataState
        // rejects it through refundBack.
        if("FULFILLED".equals(dataState)){
            code = refundNext(refundCode, tenantCode, resStream);
        }else{
            code = refundBack(refundCode, tenantCode, resStream);
        }

        return makeSuccessReturn(code);
    }

    /**
     * Pushes a batch of orders, identified by contractBbillcode, to the outside applyPrice
     * endpoint. A lock prevents repeated handling of the same batch. A held lock or a batch with a
     * cancelled order counts as "success", while missing data or a failed post returns "error".
     */
    @Override
    public String sendOASaveExOrder(OcContractDomain ocContractDomain) {
        if (null != ocContractDomain&& !StringUtils.isBlank(ocContractDomain.getContractBbillcode())) {
            // A non-blank code means another call already holds the lock for this batch and
            // tenant, and this call reports success without doing any work.
            String code = makeNx(ocContractDomain);
            if(StringUtils.isNotBlank(code)){
                logger.error(SYS_CODE + ".sendOASaveExOrder.code");
                return "success";
            }

            List<OcContractDataDomain> ocContractDataDomains = new ArrayList<>();

            // makeOaContract fills ocContractDataDomains and returns "error", "neutral" or
            // "success". If it returns "success" after timing out, the list stays empty and
            // executeContract then returns "error".
            String msg = makeOaContract(ocContractDomain, ocContractDataDomains);
            if("error".equals(msg)){
                logger.error(SYS_CODE + ".sendOASaveExOrder.ocContractDomain",msg);
                return "error";
            }else if("neutral".equals(msg)){
                logger.error(SYS_CODE + ".sendOASaveExOrder.msg",msg);
                return "success";
            }
            return executeContract(ocContractDataDomains);
        }
        logger.error(SYS_CODE + ".sendOASaveExOrder.ocContractDomain");
        return "error";
    }

    /**
     * Sets a lock key only if it is absent, with 15 passed as the expiry. Batch "B1" for tenant
     * "T1" uses the key "dealerOrders-B1-T1". The method returns "error" if the key already exists
     * and an empty string if this call set it.
     */
    public String makeNx(OcContractDomain ocContractDomain) {
        String nxKey = ocContractDomain.getContractBbillcode() + "-" + ocContractDomain.getTenantCode();
        boolean flag = DisUtil.setnx("dealerOrders-" + nxKey, nxKey, 15);
        if (!flag) {
            logger.info(SYS_CODE + "makeNx", "contractBillcode:" + ocContractDomain.getContractBillcode() + "nxKey:" + nxKey + "已存在");
            return "error";
        }
        return "";
    }

    /**
     * Builds and saves a shipment from a JSON payload. The payload is parsed and validated, the
     * order is loaded under a fixed tenant, each line is matched to order goods to compute
     * quantities and amounts, and the shipment is saved. Failures return an HtmlJsonReBean with
     * code "-1" and a message, and success returns a default bean.
     */
    @Override
    public HtmlJsonReBean sendOASaveExSendgoods(String sendData) {

        logger.error(SYS_CODE + "sendData start", sendData);

        if (StringUtils.isBlank(sendData)) {
            logger.error(SYS_CODE + ".sendOASaveExSendgoods.sendData","sendData is null");
            return new HtmlJsonReBean("-1","参数为空");

        }

        // A payload that does not parse to a shipment yields null and is reported as bad data.
        SgSendgoodsDomain sendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(sendData, SgSendgoodsDomain.class);
        if(null==sendgoodsDomain){
            logger.error(SYS_CODE + ".sendOASaveExSendgoods.sendgoodsDomain","sendgoodsDomain is null");
            return new HtmlJsonReBean("-1","参数格式或数据为空");
        }
        // checkSendgoods guarantees a non-null goods list, which makeSgSendGoodsDomain iterates
        // without checking.
        String msg = checkSendgoods(sendgoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendOASaveExSendgoods.msg", msg);
            return new HtmlJsonReBean("-1",msg);
        }
        // The tenant is set to a fixed value, and the order lookup uses the same value, so any
        // tenant in the payload is ignored.
        sendgoodsDomain.setTenantCode("796758877233610836");

        // "proFlag" is passed so the order comes back with its goods list. An order without goods
        // is treated like a missing one.
        OcContractReDomain ocContractReDomain = getOrderByCode(sendgoodsDomain.getContractBillcode(), "796758877233610836", "proFlag");
        if (null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error(SYS_CODE + ".sendOASaveExSendgoods.ocContractReDomain", sendgoodsDomain.getContractBillcode());
            return new HtmlJsonReBean("-1","无此订单");
        }

        String mg = makeSgSendGoodsDomain(sendgoodsDomain, ocContractReDomain);

        if(StringUtils.isNotBlank(mg)){
            logger.error(SYS_CODE + ".sendOASaveExSendgoods.mg",sendgoodsDomain.getContractBillcode()+"contractObillcode:"+sendgoodsDomain.getContractObillcode());
            return new HtmlJsonReBean("-1",mg);
        }
        // Only the exact result "success" counts. Any other text, including another non-blank
        // message, becomes "发货单生成失败".
        String res = saveSgSendGoods(sendgoodsDomain);

        if(StringUtils.isBlank(res) || !"success".equals(res)){
            logger.error(SYS_CODE + ".sendOASaveExSendgoods.ocContractReDomain",sendgoodsDomain.getContractBillcode()+"contractObillcode:"+sendgoodsDomain.getContractObillcode());
            return new HtmlJsonReBean("-1","发货单生成失败");
        }

        return new HtmlJsonReBean();
    }

    /**
     * Rewrites sendgoodsDomain from the order. Each incoming line is matched to order goods by
     * skuNo and type, priced from them, and the shipment quantity and money totals are summed.
     * Returns a message for an unmatched line and an empty string otherwise.
     */
    private String makeSgSendGoodsDomain(SgSendgoodsDomain sendgoodsDomain,OcContractReDomain ocContractReDomain) {

        SgSendgoodsDomain sgSendgoodsDomain= new SgSendgoodsDomain();
        String obilCode = sendgoodsDomain.getContractObillcode();
        // Order goods are grouped by skuNo, then by type. groupingBy throws NullPointerException
        // on a null key, so every order goods line needs a non-null skuNo and contractGoodsGtype.
        Map<String, Map<String, List<OcContractGoodsDomain>>> groupedByCategory = ocContractReDomain.getGoodsList().stream().collect(Collectors.groupingBy(OcContractGoodsDomain::getSkuNo, Collectors.groupingBy(OcContractGoodsDomain::getContractGoodsGtype)));
        BigDecimal sendNum =  BigDecimal.ZERO;
        BigDecimal money =  BigDecimal.ZERO;
        BigDecimal goodsMoney =  BigDecimal.ZERO;

        try {
            // This separate copy of the order is used only for its tenantCode in the flag-setting
            // query below. A failed copy is thrown as ApiException.
            BeanUtils.copyAllPropertys(sgSendgoodsDomain,ocContractReDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeSgSendGoodsDomain.copy.e",e);
        }

        // The caller's quantity is kept before copying because the copy from order goods would
        // replace it.
        for(SgSendgoodsGoodsDomain sendgoodsGoodsDomain:sendgoodsDomain.getSgSendgoodsGoodsDomainList()){
            BigDecimal mount = sendgoodsGoodsDomain.getSendgoodsGoodsCamount();
            // The incoming line's goodsEocode is matched against the order's skuNo. A line whose
            // code or type has no match stops the method before any totals are set.
            Map<String, List<OcContractGoodsDomain>> groupMap = groupedByCategory.get(sendgoodsGoodsDomain.getGoodsEocode());
            if (MapUtil.isEmpty(groupMap)) {
                logger.error(SYS_CODE + ".makeSgSendGoodsDomain is null", sendgoodsGoodsDomain.getContractBillcode()+"=="+sendgoodsGoodsDomain.getSkuNo());
                return "商品信息错误";
            }
            List<OcContractGoodsDomain> sendgoodsGoodsDomains = groupMap.get(sendgoodsGoodsDomain.getContractGoodsGtype());
            if (ListUtil.isEmpty(sendgoodsGoodsDomains)) {
                logger.error(SYS_CODE + ".makeSgSendGoodsDomain is null", sendgoodsGoodsDomain.getContractBillcode()+"=="+sendgoodsGoodsDomain.getSkuNo());
                return "商品信息错误1";
            }

            // When several order goods share a skuNo and type, the first one supplies the line's
            // properties.
            OcContractGoodsDomain ocContractGoodsDomain = sendgoodsGoodsDomains.get(0);
            try {
                // Only non-null order values are copied, so incoming fields the order leaves null
                // are kept. Missing prices then default to zero, so the multiplications below do
                // not meet a null price.
                BeanUtils.copyAllPropertysNotNull(sendgoodsGoodsDomain, ocContractGoodsDomain);
                if(EmptyUtil.isEmpty(sendgoodsGoodsDomain.getPricesetNprice())){
                    sendgoodsGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }
                if(EmptyUtil.isEmpty(sendgoodsGoodsDomain.getContractGoodsPrice())){
                    sendgoodsGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
                }
                sendgoodsGoodsDomain.setSendgoodsGoodsCamount(mount);
                sendgoodsGoodsDomain.setGoodsCamount(mount) ;
                sendgoodsGoodsDomain.setGoodsNum(mount);
                // Example: price 10, set price 12 and quantity 3 give a contract goods money of 30
                // and an in-money of 36. These add 3, 36 and 30 to the running totals.
                sendgoodsGoodsDomain.setContractGoodsMoney(sendgoodsGoodsDomain.getContractGoodsPrice().multiply(mount));
                sendgoodsGoodsDomain.setContractGoodsInmoney(sendgoodsGoodsDomain.getPricesetNprice().multiply(mount));

                sendNum = sendNum.add(sendgoodsGoodsDomain.getSendgoodsGoodsCamount());
                money = money.add(sendgoodsGoodsDomain.getContractGoodsInmoney());
                goodsMoney = goodsMoney.add(sendgoodsGoodsDomain.getContractGoodsMoney());

            } catch (Exception e) {
                // A line that throws here is printed and skipped, and the loop goes on. That
                // line's values may then be missing from the totals.
                e.printStackTrace();
            }
        }
        try {
            // The order's non-null header values are copied over the incoming shipment.
            // contractObillcode was saved first and is put back so the caller's value survives.
            BeanUtils.copyAllPropertysNotNull(sendgoodsDomain, ocContractReDomain);
            sendgoodsDomain.setContractObillcode(obilCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looks up the "contractValidate" flag setting in scope "oc" for the order's tenant and
        // the given member code. If a setting exists, its info gives the minutes added to now.
        Map<String,Object> ddMap = new HashMap<>();

        ddMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        ddMap.put("flagSettingCode","contractValidate");
        ddMap.put("flagSettingScope","oc");
        ddMap.put("memberMcode","20000210486436");
        ddMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        QueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainQu = queryFalgSettingPage(ddMap);
        if(null!=ddFalgSettingReDomainQu && ListUtil.isNotEmpty(ddFalgSettingReDomainQu.getList())){
            DdFalgSettingReDomain domain = ddFalgSettingReDomainQu.getList().get(0);
            LocalDateTime currentDateTime = LocalDateTime.now();

            // flagSettingInfo must parse as a whole number. A value of "30" sets sendgoodsOkdate
            // to the current local time plus 30 minutes, and non-numeric text throws
            // NumberFormatException.
            LocalDateTime newDateTime = currentDateTime.plusMinutes(Long.valueOf(domain.getFlagSettingInfo()));

            Date combinedDateTime = Date.from(newDateTime.atZone(ZoneId.systemDefault()).toInstant());
            logger.error("combinedDateTime=====",combinedDateTime);
            sendgoodsDomain.setSendgoodsOkdate(combinedDateTime);
        }
        // The shipment's quantity fields all take the summed quantity. Goods, contract and base
        // money take the price total, and contract in-money takes the set-price total.
        sendgoodsDomain.setContractSendnum(sendNum);
        sendgoodsDomain.setGoodsNum(sendNum);
        sendgoodsDomain.setGoodsMoney(goodsMoney);
        sendgoodsDomain.setDataBmoney(goodsMoney);

        sendgoodsDomain.setContractMoney(goodsMoney);
        sendgoodsDomain.setContractInmoney(money);
        sendgoodsDomain.setDataBnum(sendNum);

        return "";
    }

    /**
     * Loads every order in a batch with goods, settlement and product data. It waits until none is
     * still in progress, checks the fields the outside system needs, and appends one
     * OcContractDataDomain per order. The first failing check returns "error", so a batch is sent
     * complete or not at all.
     */
    private String makeOaContract(OcContractDomain ocContractDomain, List<OcContractDataDomain> ocContractDataDomains) {
        Map<String,Object> map = new HashMap<>();
        map.put("contractBbillcode",ocContractDomain.getContractBbillcode());
        // The batch is always read under a fixed tenant, whatever tenant the incoming domain
        // carries.
        map.put("tenantCode","796758877233610836");
        map.put("childFlag","true");
        map.put("settleFlag","true");
        map.put("goodsProFlag","true");
        QueryResult<OcContractReDomain> queryResult = queryOrderReDomainPage(map);
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
            logger.error(SYS_CODE + ".sendOASaveExOrder.map",map);
            return "error";
        }

        // A batch containing any order with dataState -1 is reported as "neutral", which the
        // caller turns into success without posting.
        boolean flag = queryResult.getList().stream().anyMatch(data -> data.getDataState() == -1);
        if(flag){
            logger.error(SYS_CODE + ".sendOASaveExOrder.flag",ocContractDomain.getContractBbillcode());
            return "neutral";
        }

        // 等待批次内订单进入可推送状态，最多重试约30次
        boolean dataFlag = false;
        // The loop re-queries until every order's dataState is 18 or 1. It sleeps 100 ms between
        // tries and breaks once i exceeds 30, so it runs at most 32 queries and 31 sleeps, about
        // 3.1 s.
        int i = 0;
        do{
            queryResult = queryOrderReDomainPage(map);
            dataFlag = queryResult.getList().stream().anyMatch(data -> data.getDataState() != 18 && data.getDataState() != 1);
            if(i>30){
                break;
            }
            if(dataFlag && i<=30){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            logger.info(SYS_CODE +"sendOASaveExOrder.wait", "contractBillcode:" + ocContractDomain.getContractBbillcode() + "第"+i+"次查询");
            i++;
        }while (dataFlag);

        // If orders are still not settled, the method returns "success" with nothing added, which
        // the caller then passes to executeContract as an empty list.
        if(dataFlag){
            logger.error(SYS_CODE + ".sendOASaveExOrder.dataFlag", "contractBillcode:" + ocContractDomain.getContractBillcode());
            return "success";
        }

        for(OcContractReDomain ocContractReDomain:queryResult.getList()){
            if(StringUtils.isBlank(ocContractReDomain.getContractType())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.contractType", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(StringUtils.isBlank(ocContractReDomain.getContractPumode())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.contractPumode", ocContractDomain.getContractBillcode());
                return "error";
            }
            // Receipt address, receiver and phone are required except when contractPumode is "3".
            // The member bname is required for every order.
            if(StringUtils.isBlank(ocContractReDomain.getGoodsReceiptArrdess()) && !"3".equals(ocContractReDomain.getContractPumode())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.goodsReceiptArrdess", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(StringUtils.isBlank(ocContractReDomain.getMemberBname())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.memberBname", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(StringUtils.isBlank(ocContractReDomain.getGoodsReceiptMem())&& !"3".equals(ocContractReDomain.getContractPumode())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.goodsReceiptMem", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(StringUtils.isBlank(ocContractReDomain.getGoodsReceiptPhone())&& !"3".equals(ocContractReDomain.getContractPumode())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.goodsReceiptPhone", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(EmptyUtil.isEmpty(ocContractReDomain.getDataBmoney())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.dataBmoney", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(EmptyUtil.isEmpty(ocContractReDomain.getGoodsNum())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.goodsNum", ocContractDomain.getContractBillcode());
                return "error";
            }
            if(ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
                logger.error(SYS_CODE + ".sendOASaveExOrder.goodsList", ocContractDomain.getContractBillcode());
                return "error";
            }
            List<OcContractGoodsDataDomain> goodsDataDomains= new ArrayList<>();

            // rebMoney restarts at zero for each order. It stays zero unless a "REB" settlement is
            // found below.
            BigDecimal rebMoney = BigDecimal.ZERO;
            for(OcContractGoodsDomain ocContractGoodsDomain:ocContractReDomain.getGoodsList()){

                if(StringUtils.isBlank(ocContractGoodsDomain.getGoodsName())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.goodsName", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.contractGoodsGtype", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.contractGoodsGtype", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsPrice())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.contractGoodsPrice", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if(EmptyUtil.isEmpty(ocContractGoodsDomain.getPricesetNprice())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.pricesetNprice", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if(EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsNum())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.goodsNum", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.contractGoodsMoney", ocContractDomain.getContractBillcode());
                    return "error";
                }
                // Type "00" orders must carry settlements, and type "75" lines must have
                // pricesetNprice1, since the conversion below reads it for that type.
                if("00".equals(ocContractReDomain.getContractType()) && ListUtil.isEmpty(ocContractReDomain.getOcContractSettlList())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.contractGoodsMoney", ocContractDomain.getContractBillcode());
                    return "error";
                }
                if("75".equals(ocContractReDomain.getContractType()) && EmptyUtil.isEmpty(ocContractGoodsDomain.getPricesetNprice1())){
                    logger.error(SYS_CODE + ".sendOASaveExOrder.pricesetNprice1", ocContractDomain.getContractBillcode());
                    return "error";
                }
                OcContractGoodsDataDomain ocContractGoodsDataDomain= new OcContractGoodsDataDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(ocContractGoodsDataDomain,ocContractGoodsDomain);
                    // The outside record carries the SKU number as goodsEocode. Type "0" becomes
                    // "普通商品", and any other type becomes "赠品".
                    ocContractGoodsDataDomain.setGoodsEocode(ocContractGoodsDomain.getSkuNo());
                    ocContractGoodsDataDomain.setContractGoodsGtype(ocContractGoodsDataDomain.getContractGoodsGtype().equals("0")?"普通商品":"赠品");
                    // Discount is in-money minus money, rounded half-up to 2 places: in-money 120
                    // and money 100 give 20.00. A null in-money throws here, and the catch turns
                    // that into "error".
                    ocContractGoodsDataDomain.setDiscountAmount(ocContractGoodsDomain.getContractGoodsInmoney().subtract(ocContractGoodsDomain.getContractGoodsMoney()).setScale(2, RoundingMode.HALF_UP));
                    ocContractGoodsDataDomain.setMemo(ocContractDomain.getContractRemark());
                    // For type "75" the price is replaced by pricesetNprice1 and the discount is
                    // measured from it. For example, 15 × 4 = 60 minus money 50 gives 10.00.
                    if("75".equals(ocContractReDomain.getContractType())){
                        ocContractGoodsDataDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice1());
                        BigDecimal oldMoney = ocContractGoodsDataDomain.getPricesetNprice().multiply(ocContractGoodsDataDomain.getGoodsNum());
                        ocContractGoodsDataDomain.setDiscountAmount(oldMoney.subtract(ocContractGoodsDomain.getContractGoodsMoney()).setScale(2, RoundingMode.HALF_UP));
                    }else if("76".equals(ocContractReDomain.getContractType())){
                        ocContractGoodsDataDomain.setDiscountAmount(ocContractGoodsDomain.getContractGoodsMoney());
                        ocContractGoodsDataDomain.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                    // A line is flagged "YES" only on a type "00" order whose goodsProperty4 is
                    // "yes". Every other line is "NO".
                    ocContractGoodsDataDomain.setRebFlag("NO");
                    if("00".equals(ocContractReDomain.getContractType()) && "yes".equals(ocContractGoodsDomain.getGoodsProperty4())){
                        ocContractGoodsDataDomain.setRebFlag("YES");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(SYS_CODE + ".sendOASaveExOrder.goodsData", ocContractDomain.getContractBillcode());
                    return "error";
                }
                goodsDataDomains.add(ocContractGoodsDataDomain);
            }

            OcContractDataDomain ocContractDataDomain= new OcContractDataDomain();

            Map<String, List<OcContractSettlDomain>> stringListMap = null;
            // All four amounts start at zero, so a missing settlement kind is sent as 0 rather
            // than omitted.
            BigDecimal zeBig = new BigDecimal("0");
            ocContractDataDomain.setRebateAmount(zeBig);
            ocContractDataDomain.setPaymentAmount(zeBig);
            ocContractDataDomain.setRebateAmount1(zeBig);
            ocContractDataDomain.setCrpAmount(zeBig);

            if(ListUtil.isNotEmpty(ocContractReDomain.getOcContractSettlList())) {
                // Settlements are grouped by contractSettlBlance. Only the first entry of each of
                // "REB", "CRP" and "VD" is read, and other kinds are ignored.
                stringListMap = ocContractReDomain.getOcContractSettlList().stream().collect(Collectors.groupingBy(OcContractSettlDomain::getContractSettlBlance));
                List<OcContractSettlDomain> ocContractSettlDomains = stringListMap.get("REB");
                if(ListUtil.isNotEmpty(ocContractSettlDomains)){
                    OcContractSettlDomain settlDomain = ocContractSettlDomains.get(0);
                    // The REB settlement's pmoney is both the rebate amount and the value later
                    // subtracted from the order amount.
                    rebMoney = settlDomain.getContractSettlPmoney();
                    ocContractDataDomain.setUserRebFlag("是");
                    ocContractDataDomain.setRebateAmount(rebMoney.setScale(2, RoundingMode.HALF_UP));
                    // Amounts from contractSettlOpno2 are parsed from text. These parses sit
                    // outside the try below, so a non-numeric value propagates out of the method
                    // instead of returning "error".
                    ocContractDataDomain.setRebateAmount1(new BigDecimal(settlDomain.getContractSettlOpno2()).setScale(2, RoundingMode.HALF_UP));
                }
                List<OcContractSettlDomain> crpSettlDomains = stringListMap.get("CRP");
                if(ListUtil.isNotEmpty(crpSettlDomains)){
                    OcContractSettlDomain crpSettlDomain = crpSettlDomains.get(0);
                    ocContractDataDomain.setCrpAmount(new BigDecimal(crpSettlDomain.getContractSettlOpno2()).setScale(2, RoundingMode.HALF_UP));
                }
                List<OcContractSettlDomain> vdSettlDomains = stringListMap.get("VD");
                if(ListUtil.isNotEmpty(vdSettlDomains)){
                    OcContractSettlDomain crpSettlDomain = vdSettlDomains.get(0);
                    ocContractDataDomain.setPaymentAmount(new BigDecimal(crpSettlDomain.getContractSettlOpno2()).setScale(2, RoundingMode.HALF_UP));
                }


            }

            try {
                // Order header values are copied first and the type code is then replaced by its
                // label. Types other than "00", "76" and "75" keep their code.
                BeanUtils.copyAllPropertysNotNull(ocContractDataDomain,ocContractReDomain);
                if("00".equals(ocContractDataDomain.getContractType())){
                    ocContractDataDomain.setContractType("普通订单");
                }
                if("76".equals(ocContractDataDomain.getContractType())){
                    ocContractDataDomain.setContractType("免费订单");
                }
                if("75".equals(ocContractDataDomain.getContractType())){
                    ocContractDataDomain.setContractType("清库订单");
                }
                ocContractDataDomain.setBrandName(ocContractReDomain.getMemberGname());
                ocContractDataDomain.setTradingEntity(ocContractReDomain.getMschannelName());
                ocContractDataDomain.setDeliveryPartyName(ocContractReDomain.getGoodsSupplierName());
                ocContractDataDomain.setDeliveryPartyCode(ocContractReDomain.getGoodsSupplierCode());
                // The amount sent is base money minus the REB rebate: 1000 with a rebate of 150
                // gives 850.00.
                ocContractDataDomain.setAmount(ocContractReDomain.getDataBmoney().subtract(rebMoney).setScale(2, RoundingMode.HALF_UP));
                // Delivery mode codes become labels: "3", "2" and "4" map to their own text, and
                // every other value maps to "自提".
                String contractPumode = "3".equals(ocContractReDomain.getContractPumode())?"商家配送":("2".equals(ocContractReDomain.getContractPumode())?"运费到付":("4".equals(ocContractReDomain.getContractPumode())?"工厂直发":"自提"));

                ocContractDataDomain.setContractPumode(contractPumode);

                // Product entries are grouped by key. Only the first value under "deliveryPrice",
                // "period" and "period1" is used.
                if(ListUtil.isNotEmpty(ocContractReDomain.getOcContractproDomainList())){
                    Map<String, List<OcContractproDomain>> proMapList = ocContractReDomain.getOcContractproDomainList().stream().collect(Collectors.groupingBy(OcContractproDomain::getContractproKey));
                    List<OcContractproDomain> ocContractproDomains = proMapList.get("deliveryPrice");
                    if(ListUtil.isNotEmpty(ocContractproDomains)){
                        // deliveryPrice is parsed as a decimal string. A non-numeric value is
                        // caught below, and then the whole batch is rejected.
                        ocContractDataDomain.setDeliveryPrice(new BigDecimal(ocContractproDomains.get(0).getContractproValue()));
                    }
                    List<OcContractproDomain> proPerDomains = proMapList.get("period");
                    if(ListUtil.isNotEmpty(proPerDomains)){
                        ocContractDataDomain.setPeriod(proPerDomains.get(0).getContractproValue());
                    }
                    List<OcContractproDomain> proPer1Domains = proMapList.get("period1");
                    if(ListUtil.isNotEmpty(proPer1Domains)){
                        ocContractDataDomain.setPeriod1(proPer1Domains.get(0).getContractproValue());
                    }

                }
                // The record gets this order's converted lines and the attachment URL from the
                // incoming domain. It is added to the shared output list only after every step
                // above succeeds.
                ocContractDataDomain.setGoodsList(goodsDataDomains);
                ocContractDataDomain.setOrderAttachUrl(ocContractDomain.getContractUserurl());
                ocContractDataDomains.add(ocContractDataDomain);
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(SYS_CODE + ".sendOASaveExOrder.contractData", ocContractDomain.getContractBillcode());
                return "error";
            }

        }

        // "success" here means every order in the batch was converted.
        return "success";
    }

    /**
     * Posts the converted batch to the outside applyPrice endpoint. Request settings come from the
     * "applyPrice"/"maihe" dictionary under a fixed tenant, and the dictionary's default
     * parameters are the base of the query. "success" is returned only for a successful response
     * that carries data.
     */
    private String executeContract(List<OcContractDataDomain> ocContractDataDomains) {
        OcContractRequest applyPriceRequest = new OcContractRequest();

        applyPriceRequest.init(getDdMap("796758877233610836", "applyPrice", "maihe"));

        // The empty-list check comes after the request is initialised, so an empty batch still
        // reads the dictionary before returning "error".
        if (ListUtil.isEmpty(ocContractDataDomains)) {
            logger.error(SYS_CODE + ".executeContract.map.applyPrice");
            return "error";
        }
        // defaultParameters must hold a JSON object. If it cannot be read as a non-empty map,
        // nothing is posted.
        Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(applyPriceRequest.getDefaultParameters(), String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".executePrice.map.defaultParameters", applyPriceRequest.getDefaultParameters());
            return "error";
        }
        Map<String,Object> objectMap = new HashMap<>();
        // The batch is encoded twice. The list becomes a JSON string under "data", and that
        // wrapper is encoded again as the workParam string, with workCode "dealer_orders".
        objectMap.put("data",JsonUtil.buildNonDefaultBinder().toJson(ocContractDataDomains));
        map.put("workParam",JsonUtil.buildNonDefaultBinder().toJson(objectMap));
        map.put("workCode","dealer_orders");
        applyPriceRequest.setQueryParameter(map);
        applyPriceRequest.setOutsideApiUrl("applyPrice");
        applyPriceRequest.setOrgTenantCode("796758877233610836");
        try {
            OcContractResponse queryGoodsInfoResponse = esbfacade.execute(applyPriceRequest);
            // A response that succeeds but has empty data is still treated as an error and logged
            // in full.
            if (queryGoodsInfoResponse != null && queryGoodsInfoResponse.getSuccess()) {
                if (!EmptyUtil.isEmpty(queryGoodsInfoResponse.getData())) {
                    logger.info(SYS_CODE + ".executePrice.queryGoodsInfoResponse1", "成功");
                    return "success";
                }
            }
            logger.error(SYS_CODE + ".executePrice.queryGoodsInfoResponse2", JsonUtil.buildNormalBinder().toJson(queryGoodsInfoResponse));
            return "error";
        } catch (Exception e) {
            logger.error(SYS_CODE + ".executePrice.queryGoodsInfoResponse3", e);
            return "error";
        }
    }


    /**
     * Applies the outside system's decision to every order in a batch. When oaDataState is "2" or
     * "1", orderNext is called for each order with a state string and, for "2", the memo. Any
     * other value changes nothing but still returns a success bean.
     */
    @Override
    public HtmlJsonReBean sendOAAuditExOrder(Map<String,Object> map) {

        logger.error(SYS_CODE + "sendOAAuditExOrder start", map);

        if (MapUtil.isEmpty(map) || EmptyUtil.isEmpty(map.get("contractBbillcode")) || EmptyUtil.isEmpty(map.get("oaDataState"))) {
            logger.error(SYS_CODE + ".sendOAAuditExOrder.sendData", map);
            return new HtmlJsonReBean("-1","参数为空");
        }
        // The batch is read under the fixed tenant, and each order is advanced with its own stored
        // tenantCode.
        Map<String,Object> ocMap = new HashMap<String,Object>(){{
            put("contractBbillcode",map.get("contractBbillcode"));
            put("tenantCode","796758877233610836");
        }};
        QueryResult<OcContractReDomain> ocContractReDomainQu = queryOrderReDomainPage(ocMap);

        if(ocContractReDomainQu==null || ListUtil.isEmpty(ocContractReDomainQu.getList())){
            logger.error(SYS_CODE + ".sendOAAuditExOrder.ocContractReDomainQu", ocMap);
            return new HtmlJsonReBean("-1","批次号错误");
        }

        Map<String,Object> memoMap = new HashMap<>();
        // oaDataState is compared through toString, so the number 2 and the string "2" both match.
        // The same memoMap is passed to every order in the batch.
        if(map.get("oaDataState").toString().equals("2")){
            memoMap.put("memo",map.get("memo"));
            memoMap.put("dataStateStr","mh01");
            for(OcContractReDomain ocContractReDomain:ocContractReDomainQu.getList()){
                orderNext(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode(), memoMap);
            }
        }else if(map.get("oaDataState").toString().equals("1")){
            memoMap.put("dataStateStr","mh02");
            for(OcContractReDomain ocContractReDomain:ocContractReDomainQu.getList()){
                orderNext(ocContractReDomain.getContractBillcode(), ocContractReDomain.getTenantCode(), memoMap);
            }
        }

        // A default bean signals success. Problems inside orderNext propagate as exceptions,
        // because this method catches none.
        return new HtmlJsonReBean();
    }
}
