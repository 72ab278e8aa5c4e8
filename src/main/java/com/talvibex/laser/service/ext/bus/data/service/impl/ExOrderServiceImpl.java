/*
 * Takes orders, refunds, shipments and state changes from outside callers, checks them, fills them
 * in through lookups, and passes them to the base service's save and state-transition helpers.
 * Each call answers with a success/error string or an ApiException. Refund intake runs deepest:
 * sendSaveExRefund parses the payload, checkRefund and queryAccountId resolve buyer and account,
 * makeOcRefundDomain merges contract data, and makeRefundSett picks one of three builders that
 * split the money across the order's payment settlements and rebate. Three batch loaders page
 * through SQL Server views and feed each row into sendSaveExOrder, sendSaveExRefund or a balance
 * update. Domain objects passed in are changed in place along each chain.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.MapUtils;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import java.math.BigDecimal;
import java.util.stream.Collectors;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.ext.bus.data.domain.vd.VdFaccountInfo;
import org.springframework.util.CollectionUtils;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import java.util.UUID;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.qywx.domin.UmUserReDomain;
import com.talvibex.laser.service.qywx.domin.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.bus.data.util.SqlServerUtils;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistOpReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.SgU9Domain;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import java.util.Calendar;

/**
 * None of the unqualified query, save, state and logging helpers called here is declared in this
 * class, so queryOcRefundPage, saveOrder, orderNext, refundBack, sendLog, makeErrorReturn and the
 * rest are inherited. This class adds the checks, the data filling and the settlement arithmetic
 * around them.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    /**
     * Prefix for every log key and error code. Each code is this value plus a dot path, so a
     * failed contract check yields busdata.ExOrderServiceImpl.sendSaveExOrder.msg. Several methods
     * reuse sendSaveExOrder paths for their own errors, so a code does not always name the method
     * that raised it.
     */
    private String SYS_CODE = "busdata.ExOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * Builds the filter map for refund paging and hands it to queryOcRefundPage. The modified-time
     * window is applied only when both ends are given; a single end is dropped without notice.
     * Null paging arguments fall back to page 1 with 10 rows.
     */
    @Override
    public SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, String refundGoodsType, String contractBillcode, String tenantCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        if (dwStartTime != null && dwEndTime != null) {
            map.put("gmtModifiedQstart", dwStartTime);
            map.put("gmtModifiedQend", dwEndTime);
        }
        // The refundGoodsType argument filters on the refundType key, and the contract billcode
        // filters by exact key.
        if (refundGoodsType != null) {
            map.put("refundType", refundGoodsType);
        }
        if (contractBillcode != null) {
            map.put("contractBillcode", contractBillcode);
        }
        // startRow is a zero-based offset and endRow is the page length, not an end index. Page 3
        // with 20 rows gives startRow (3-1)*20 = 40 and endRow 20. page and rows are also stored
        // under their own keys, with the same defaults.
        Integer page= pageIndex == null ? 1 :pageIndex;
        Integer rows= pageSize == null ? 10: pageSize;
        map.put("page", (pageIndex == null ? 1 : pageIndex));
        map.put("rows", (pageSize == null ? 10 : pageSize));
        map.put("startRow", (page-1)*rows);
        map.put("endRow", rows);
        // tenantCode is put even when null, unlike the optional filters above, so the key is
        // always present in the map.
        map.put("tenantCode",tenantCode);

        return queryOcRefundPage(map);
    }

    /**
     * Only the existence of the send-goods line decides the answer. An unknown sendgoodsCode
     * returns a message that names the code, and any known one returns success.
     */
    @Override
    public String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno, String sendgoodsGetdate) {
        SgSendgoodsGoods sg = getSendgoodsGoodsByCode(sendgoodsCode);
        if (null == sg) {
            return "发货单【" + sendgoodsCode + "】不存在";
        }
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain =new SgSendgoodsPackageDomain();
        sgSendgoodsPackageDomain.setTenantCode(sg.getTenantCode());

        return "success";
    }


    /**
     * The work runs in a fixed order: null check, field check, save the package, then advance the
     * send-goods flow. A failed check returns an error string without saving. The final answer is
     * whatever sendSendgoodsNext returns for this sendgoods code and tenant, called with a null
     * extra map.
     */
    @Override
    public String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain) {
        if (null == sendgoodsPackageDomain) {
            logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage");
            return makeErrorReturn(SYS_CODE + ".sendSaveExSgSendgoodsPackage", "参数为空");
        }
        String msg = checkSendgoodsPackageDomain(sendgoodsPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg");
            return makeErrorReturn(SYS_CODE + ".sendSaveExSgSendgoodsPackage.msg", msg);
        }
        sendSaveSendgoodsPackage(sendgoodsPackageDomain);
        return sendSendgoodsNext(sendgoodsPackageDomain.getSendgoodsCode(),sendgoodsPackageDomain.getTenantCode(),null);
    }

    /**
     * Collects one message per blank required field into a single string, so a package missing
     * both express code and bill number reports both at once. An empty result means all five
     * fields are present.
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
     * Pages the send-goods records changed in a time window for one channel member.
     * brandChannelCode filters on memberCcode and orderStatus on dataState. As in queryExRefund,
     * the window needs both ends, and null paging falls back to page 1 with 10 rows. Goods product
     * data is always requested; childFlag only decides whether plain goods lines come back.
     */
    @Override
    public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode) {
        logger.info("brandChannelCode:" + brandChannelCode + "dwStartTime:" + dwStartTime + "--dwEndTime" + dwEndTime + "--orderStatus" + orderStatus);
        Map<String, Object> map = new HashMap<>();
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

        Integer page = pageIndex == null ? 1 : pageIndex;
        Integer rows = pageSize == null ? 10 : pageSize;
        map.put("page",(pageIndex == null ? 1 : pageIndex));
        map.put("rows", (pageSize == null ? 10 : pageSize));// 一页的条数
        map.put("startRow", (page - 1) * rows);
        map.put("endRow", rows);// 结束条数
        map.put("goodsProFlag", true);// 是否获取商品数据
        map.put("goodsFlag", childFlag);// 是否获取商品信息 不包含扩展
        map.put("tenantCode", tenantCode);
        Map<String, Object> pMap = new HashMap<>();
        // The routed query takes the whole filter as a single JSON string under the key map. Every
        // getQueryResutl and sendReSupObject call in this class uses the same wrapping.
        pMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));
        SupQueryResult<SgSendgoodsReDomain> ocContractReDomainSupQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", pMap, SgSendgoodsReDomain.class);
        // A null result and a null row list both give a fresh empty result, so callers never
        // receive null from this method.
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
     * Saves an incoming order in three steps that must run in this order: checkContract for
     * required fields, makeOcContractDomain to fill each goods line from the SKU and goods
     * catalogues, then saveOrder. Unlike the refund and shipment intake methods, failures never
     * escape as exceptions. Each failure ends in makeErrorReturn with a SYS_CODE path naming the
     * step, and success wraps the new contract billcode.
     */
    @Override
    public String sendSaveExOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg + "===" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        try {
            // makeOcContractDomain changes the goods lines in place, so saveOrder receives the
            // catalogue-filled lines, not the caller's originals.
            msg = makeOcContractDomain(ocContractDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg + "=====" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
            }
            // A blank billcode from saveOrder counts as a failed save, even though no exception
            // was thrown.
            String contractBillcode = saveOrder(ocContractDomain);
            if (StringUtils.isBlank(contractBillcode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.contractBillcode" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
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
     * Moves an existing order forward or back. The order is found by the caller's external
     * billcode within one tenant and channel. type AN calls orderNext and AB calls orderBack, each
     * with the internal contractBillcode of the first match and the caller's map. The map is
     * passed on without a check and may be null. Any other non-blank type finds the order, does
     * nothing and still returns success.
     */
    @Override
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        if (StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".sendContractState");
            return makeErrorReturn(SYS_CODE + ".sendContractState", "参数为空");
        }
        String contractBillcode = null;
        // checkQueryContract returns null rather than an empty string when all three codes are
        // present; isNotBlank treats both as valid.
        String msg = checkQueryContract(contractNbillcode, channelCode, tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        // getQueryMapParam pairs the comma-separated key list with the array by position, so the
        // two must stay in the same order: contractNbillcode first, tenantCode second, channelCode
        // third.
        QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,channelCode",
                new Object[]{contractNbillcode, tenantCode, channelCode}));

        // If several orders share the external code, only the first match is used. No match falls
        // through to the not-found error at the end.
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            contractBillcode = qlist.getList().get(0).getContractBillcode();
            try {
                if (type.equals("AN")) {
                    orderNext(contractBillcode, tenantCode, map);
                } else if (type.equals("AB")) {
                    orderBack(contractBillcode, tenantCode, map);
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
        return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.contractBillcode", "订单号不存在");
    }


    /**
     * Same flow as sendContractState, for refunds found by refundNcode, with one extra rule: the
     * map must be non-empty, because refundNext and refundBack receive it. type AN advances the
     * refund and AB reverses it; other values return success without action. The not-found message
     * names the refundNcode.
     */
    @Override
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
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
        // The keys pair with the array by position, as in sendContractState: refundNcode, then
        // tenantCode, then channelCode.
        QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundNcode,tenantCode,channelCode",
                new Object[]{refundNcode, tenantCode, channelCode}));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            refundCode = qlist.getList().get(0).getRefundCode();
            try {
                if (type.equals("AN")) {
                    refundNext(refundCode, tenantCode, map);
                } else if (type.equals("AB")) {
                    refundBack(refundCode, tenantCode, map);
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
        return makeErrorReturn(SYS_CODE + ".sendRefundState.msg", "refundNcode[" + refundNcode + "]不存在! ");
    }

    /**
     * Takes a refund pushed as JSON from the ERP side and saves it. Every exit writes a router log
     * entry through sendLog: state 200/OK on success, -1/error on failure. Every failure is thrown
     * as ApiException rather than returned. The steps are: parse, checkRefund, build a default VD
     * settlement, fill fixed fields, makeOcRefundDomain, saveRefund.
     */
    @Override
    public String sendSaveExRefund(String ocRefundDomains) {
        // A blank payload is logged as received with an empty business key, because no refund code
        // can be read from it.
        if (StringUtils.isBlank(ocRefundDomains)) {
            LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(ocRefundDomains, "busdata.exOrder.sendSaveExRefund", "", "u9->退货接口回传");
            logRouterlogDomain.setRouterlogReturn("参数为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendSaveExRefund.ocRefundDomain");
            throw new ApiException(SYS_CODE + ".sendSaveExRefund.ocRefundDomain", "参数为空");
        }
        OcRefundDomain ocRefundDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(ocRefundDomains, OcRefundDomain.class);
        // The log entry is keyed by refundOcode and records the parsed object serialised again,
        // not the raw input string.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(ocRefundDomain), "busdata.exOrder.sendSaveExRefund", ocRefundDomain.getRefundOcode(), "u9->退货接口回传");
        // checkRefund has side effects that the next steps depend on. It moves the caller's buyer
        // code into custrelCode and replaces memberBcode with the internal user code, which
        // queryAccountId then uses. Swapping these two calls would look up the account with the
        // external code.
        String msg = checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            logRouterlogDomain.setRouterlogReturn(msg);
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendSaveExRefund.msg", msg);
            throw new ApiException(SYS_CODE + ".sendSaveExRefund.msg", msg);
        }

        // A single VD settlement carries the whole refundMoney in both money fields: a refund of
        // 50.00 gives gmoney 50.00 and pmoney 50.00. When the refund names a contract,
        // makeRefundSett later replaces this list with lines built from the contract's own
        // settlements. Without a contract, this line is the one saved.
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();
        OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
        ocRefundSettlDomain.setTenantCode(ComConstants.tenantCode);
        // queryAccountId throws ApiException when the user apply record or the fund account is
        // missing. This call sits before the try, so that exception leaves the method without a
        // router log entry.
        ocRefundSettlDomain.setContractSettlOpno(queryAccountId(ocRefundDomain));
        ocRefundSettlDomain.setMemberBcode(ocRefundDomain.getMemberBcode());
        ocRefundSettlDomain.setMemberBname(ocRefundDomain.getMemberBname());
        ocRefundSettlDomain.setMemberCode("20000210463648");
        ocRefundSettlDomain.setContractSettlType("0");
        ocRefundSettlDomain.setContractSettlBlance("VD");
        ocRefundSettlDomain.setContractPmode("0");
        ocRefundSettlDomain.setContractSettlGmoney(ocRefundDomain.getRefundMoney());
        ocRefundSettlDomain.setContractSettlPmoney(ocRefundDomain.getRefundMoney());
        ocRefundSettlDomain.setContractSettlOpemo("01");
        // Both settlement billcodes reuse the external refund code. The contract billcode falls
        // back to it too when the refund carries none.
        ocRefundSettlDomain.setRefundSettlBillcode(ocRefundDomain.getRefundOcode());
        ocRefundSettlDomain.setContractSettlBillcode(ocRefundDomain.getRefundOcode());
        ocRefundSettlDomain.setContractBillcode(StringUtils.isBlank(ocRefundDomain.getContractBillcode())?ocRefundDomain.getRefundOcode():ocRefundDomain.getContractBillcode());
        ocRefundSettlDomainList.add(ocRefundSettlDomain);
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);
        // Tenant, member code, refund type and goods class are overwritten with fixed values,
        // whatever the payload said. refundUmoney mirrors refundMoney as received, while
        // makeOcRefundDomain may later rebuild refundMoney from the line sums.
        ocRefundDomain.setTenantCode(ComConstants.tenantCode);
        ocRefundDomain.setRefundType("U07");
        ocRefundDomain.setGoodsClass("B2B");
        ocRefundDomain.setRefundUmoney(ocRefundDomain.getRefundMoney());
        ocRefundDomain.setMemberCode(ComConstants.membercode);
        try {
            msg = makeOcRefundDomain(ocRefundDomain);
            if (StringUtils.isNotBlank(msg)) {
                logRouterlogDomain.setRouterlogReturn(msg);
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                throw new ApiException(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
            }
            // goodsClass is set again because makeOcRefundDomain, which runs in between, copies
            // the contract's properties onto the refund.
            ocRefundDomain.setGoodsClass("B2B");
            // A blank refund code from saveRefund is treated as a failed save and goes through the
            // same log-and-throw pattern.
            String refundCode = saveRefund(ocRefundDomain);
            if (StringUtils.isBlank(refundCode)) {
                logRouterlogDomain.setRouterlogReturn("refundCode is null");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
                throw new ApiException(SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
            }
            logRouterlogDomain.setRouterlogReturn("退货结果接收成功");
            logRouterlogDomain.setRouterlogReturnstate("200");
            logRouterlogDomain.setRouterlogReturnstates("OK");
            sendLog(logRouterlogDomain);
            return makeSuccessReturn(refundCode);
        } catch (ApiException e) {
            logRouterlogDomain.setRouterlogReturn(e.getErrCode() + "==" + e.getErrMsg());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendSaveExRefund.e", e);
            throw new ApiException(SYS_CODE + ".sendSaveExRefund.e", e.getErrCode() + e.getErrMsg());
        } catch (Exception e) {
            logRouterlogDomain.setRouterlogReturn(e.getMessage());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendSaveExRefund.e1", e);
            throw new ApiException(SYS_CODE + ".sendSaveExRefund.e1", e.getMessage());
        }
    }

    
    /**
     * Loads the order that the refund belongs to, by contractBbillcode and with child data, and
     * dispatches on its contractBlance. Balance 3 goes to makeSeetlListFC, 4 to makeSeetlListXH,
     * and anything else to makeSeetlList. Returns success or a message; a runtime error inside the
     * builders becomes the generic data-error message. Requires a non-empty goods list, a
     * contractBbillcode and a refundMoney.
     */
    private String makeRefundSett(OcRefundDomain ocRefundDomain){
        if (null == ocRefundDomain|| ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())|| StringUtils.isBlank(ocRefundDomain.getContractBbillcode())){
            logger.error(SYS_CODE + ".makeRefundSett", "ocRefundDomain is null");
            return "数据为空";
        }
        if (null == ocRefundDomain.getRefundMoney()){
            logger.error(SYS_CODE + ".makeRefundSett.refundMoney", "refundMoney is null");
            return "退款金额为空";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", ComConstants.tenantCode);  //  租户代码

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ComConstants.tenantCode);
        paramMap.put("childFlag", "true");
        paramMap.put("contractBillcode", ocRefundDomain.getContractBbillcode());
        // childFlag as the string true asks for the order's goods lines and settlements, which the
        // checks below read.
        QueryResult<OcContractReDomain> ocContractReDomainQuer = queryOrderReDomainPage(paramMap);
        if (null == ocContractReDomainQuer|| ListUtil.isEmpty(ocContractReDomainQuer.getList())){
            logger.error(SYS_CODE + ".makeRefundSett.map", paramMap);
            return "订单编码错误";
        }
        OcContractReDomain ocContractReDomain = ocContractReDomainQuer.getList().get(0);
        // An order found without goods lines is refused with the same message as an unknown order
        // code.
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())){
            //  没有订单明细
            logger.error(SYS_CODE + ".makeRefundSett.goodsList", paramMap);
            return "订单编码错误";
        }
        String contractBlance = ocContractReDomain.getContractBlance();
        List<OcContractSettlDomain> seetList = ocContractReDomain.getOcContractSettlList();
        // A missing settlement list is fatal only when contractBlance is 0. Other balance kinds
        // may go on with none.
        if (ListUtil.isEmpty(seetList) && "0".equals(contractBlance)){
            //  没有订单结算
            logger.error(SYS_CODE + ".makeRefundSett.map", map);
            return "结算信息错误";
        }
        // Groups the settlements by balance type; one VD record and one REB record give the keys
        // VD and REB. Collectors.groupingBy rejects a null key with NullPointerException, and this
        // line is outside the try below, so each settlement needs a balance type.
        Map<String, List<OcContractSettlDomain>> groupedByBalance = null == seetList ? new HashMap<>() : seetList.stream().collect(Collectors.groupingBy(OcContractSettlDomain::getContractSettlBlance));
        // Zero is accepted here; only a negative amount is refused.
        if (ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO)<0){
            return "退款金额不能为负数";
        }
        // Overrides the U07 type set by sendSaveExRefund.
        ocRefundDomain.setRefundType("U09");
        try {
            // Fills null counters on the matched contract lines with zero before the builders do
            // arithmetic on them.
            makeRefundGoodsList(ocRefundDomain, ocContractReDomain);

            String code = null;
            List<OcContractSettlDomain> list = new ArrayList<>();

            // Balance 3. The refund is refused while any recharge record for this contract matches
            // the filter below. Otherwise each FC-prefixed settlement is renamed in place to the
            // type the FC builder splits on: FCVD to VD, FCCRP to CRP, FCGCRP to GCRP, FCDCRP
            // unchanged. A null armoney is set to zero, and the record goes into list.
            // groupedByBalance was built before the rename, so it still files these records under
            // their old names.
            if(StringUtils.isNotBlank(contractBlance) && "3".equals(contractBlance)){
                Map<String, Object> mapStr = new HashMap<>();
                mapStr.put("fchannelClassifyCode", "DCRP");
                mapStr.put("dataState", "0");
                mapStr.put("tenantCode", ocContractReDomain.getTenantCode()); //租户
                mapStr.put("rechargeOpcode", ocContractReDomain.getContractBillcode());
                mapStr.put("rechargeCategory", "4");
                mapStr.put("urechargelistDir", "1");
                // The filter combines the tenant, the order's billcode as rechargeOpcode, and the
                // fixed channel classification, state, category and direction values shown.
                QueryResult<CrpUrechargelistReDomain> crpUrechargelistReDomainQueryResult = queryCrpUrechargelistPage(mapStr);
                if (ListUtil.isNotEmpty(crpUrechargelistReDomainQueryResult.getList())){
                    logger.error(SYS_CODE + ".makeRefundSett.crpUrechargelistReDomainSupQueryResult", mapStr);
                    return "OA 有未审核完成的订单不能退款";
                }
                if (ListUtil.isNotEmpty(seetList)){
                    for (OcContractSettlDomain ocContractSettlDomain : seetList) {
                        if ("FCVD".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("VD");
                            list.add(ocContractSettlDomain);
                        }
                        if ("FCCRP".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("CRP");
                            list.add(ocContractSettlDomain);
                        }
                        if ("FCDCRP".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("FCDCRP");
                            list.add(ocContractSettlDomain);
                        }
                        if ("FCGCRP".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            ocContractSettlDomain.setContractSettlBlance("GCRP");
                            list.add(ocContractSettlDomain);
                        }
                    }
                }
                code = makeSeetlListFC(ocRefundDomain, ocContractReDomain, groupedByBalance, list);
            }else if (StringUtils.isNotBlank(contractBlance) && "4".equals(contractBlance)){
                if (ListUtil.isNotEmpty(seetList)){
                    for (OcContractSettlDomain ocContractSettlDomain : seetList) {
                        if ("VD".equals(ocContractSettlDomain.getContractSettlBlance())){
                            if (null == ocContractSettlDomain.getContractSettlArmoney()){
                                ocContractSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                            }
                            list.add(ocContractSettlDomain);
                        }
                    }
                }
                if (null == groupedByBalance){
                    groupedByBalance = new HashMap<>();
                }
                groupedByBalance.remove("VD");
                code = makeSeetlListXH(ocRefundDomain, ocContractReDomain, groupedByBalance, list);
            }else {
                // Any other balance type uses the grouped map as it is.
                code = makeSeetlList(ocRefundDomain, ocContractReDomain, groupedByBalance);
            }
            // Any builder answer other than success is logged and returned unchanged, so the
            // caller sees the builder's own message.
            if ("success".equals(code)){
                return "success";
            }
            logger.error(SYS_CODE + ".makeRefundSett.code", code);
            return code;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRefundSett.ex", e);
            return "数据异常";
        }

    }
    
    /**
     * Indexes refund lines by skuNo; a second line with the same skuNo replaces the first. An
     * empty or null list gives null, not an empty map.
     */
    public Map<String, OcRefundGoodsDomain> refundGoodsMap(List<OcRefundGoodsDomain> goodsList){
        if (ListUtil.isEmpty(goodsList)){
            logger.error(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcRefundGoodsDomain> map = new HashMap<>();
        for (OcRefundGoodsDomain refundGoodsDomain : goodsList ){
            map.put(refundGoodsDomain.getSkuNo(), refundGoodsDomain);
        }
        return map;
    }

    /**
     *  生成退款结算列表信息，判断可申请金额是否小于零或不足。
     *  计算sku对应的返利退款金额
     *  计算分摊金额，分摊结算记录个数大于一个时异常。
     * @param ocRefundDomain 退款单
     * @param ocContractReDomain 订单
     * @param settlListMap 按结算类型分组的订单结算列表
     * @return 成功时返回 success，否则返回错误信息
     */
    private String makeSeetlList(OcRefundDomain ocRefundDomain,OcContractReDomain ocContractReDomain,Map<String, List<OcContractSettlDomain>> settlListMap){
        // Three passes follow. The first checks each refund line against what its contract line
        // can still take. The second computes the rebate share per line. The third repeats the
        // check while summing the refund and stamping contract billcodes. Then the total is split
        // across payment types.
        Boolean allFlag = true;
        //返利总金额
        BigDecimal rebMoney =BigDecimal.ZERO;
        //商品map
        Map<String,OcRefundGoodsDomain> refundGoodsMap=refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());
        //是否存在赠送商品
        Boolean giftFlag = false;
        //是否存在赠送个数
        Boolean sendNumFlag = false;
        Map<String, OcContractGoodsDomain> contractGoodsMapStr=contractGoodsMap(ocContractReDomain.getGoodsList());
        //判断退款金额
        BigDecimal refuddMoneyStr=BigDecimal.ZERO;
        // Remaining claimable money per line is contract goods money minus money already refunded.
        // Goods money 100 with 70 refunded leaves 30, so a line asking for 40 fails, as does any
        // line whose contract line is already over-refunded. A refund SKU absent from the contract
        // gives a null lookup, which throws and ends in makeRefundSett's data-error message.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain= contractGoodsMapStr.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //当前商品金额
            BigDecimal goodsMoney=ocRefundGoodsDomain.getRefundGoodsAmt();
            //判断是否可申请金额数量
            BigDecimal surAplyMoney =ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsAremoney());
            if (surAplyMoney.compareTo(BigDecimal.ZERO)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo.makeSeetlList","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo1.makeSeetlList","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney+"goodsMoney:"+goodsMoney);
                return "可申请金额不足";
            }
            refuddMoneyStr=refuddMoneyStr.add(goodsMoney);
        }
        // Walks the contract lines, not the refund lines, so lines that are not being refunded are
        // visited too. A rebate share applies only when the order has an REB settlement, the
        // contract line is flagged yes, and its SKU is being refunded.
        for (OcContractGoodsDomain contractGoodsDomain:ocContractReDomain.getGoodsList()){
            if ("1".equals(contractGoodsDomain.getContractGoodsGtype())||
                    (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsValueNum())&&contractGoodsDomain.getContractGoodsValueNum().compareTo(BigDecimal.ZERO)==1)){
                giftFlag=true;
            }
            if (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsSendnum())&&contractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO)==1){
                sendNumFlag=true;
            }
            BigDecimal reNum=BigDecimal.ZERO;
            BigDecimal refNum=BigDecimal.ZERO;
            if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())){
                contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            // Lines in the refund use bought count minus returned count minus this refund's count;
            // other lines use bought minus returned.
            if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getSkuNo()))){
                OcRefundGoodsDomain ocRefundGoodsDomain= refundGoodsMap.get(contractGoodsDomain.getSkuNo());
                refNum=ocRefundGoodsDomain.getRefundGoodsNum();
                reNum=contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum().add(refNum));
                if (ListUtil.isNotEmpty(settlListMap.get("REB"))){
                    if ("yes".equals(contractGoodsDomain.getContractGoodsValue())){
                        if (EmptyUtil.isEmpty(contractGoodsDomain.getGoodsAhnum())){
                            logger.error(SYS_CODE+".makeSeetlList.pre:skuNo:"+contractGoodsDomain.getSkuNo());
                            return "信息异常1";
                        }
                        if (EmptyUtil.isEmpty(contractGoodsDomain.getApplyRebmoney())){
                            contractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
                        }
                        // Worked case: price 10 with 3 units refunded gives 30. A refund amount of
                        // 24 gives discount 0.80, capped at 1. A zero product of price and count
                        // throws ArithmeticException, which makeRefundSett turns into its
                        // data-error message.
                        BigDecimal   multiply = contractGoodsDomain.getContractGoodsPrice().multiply(refNum);
                        BigDecimal discount = ocRefundGoodsDomain.getRefundGoodsAmt().divide(multiply, 2, BigDecimal.ROUND_HALF_UP);
                        if (discount.compareTo(BigDecimal.ONE)>0){
                            discount=BigDecimal.ONE;
                        }
                        // The line's total rebate is pefmoney minus goods money: 120 - 100 = 20.
                        // Unlike the FC and XH builders, this difference keeps the scale of its
                        // operands and is not rounded to four decimals.
                        BigDecimal userRebMoney = contractGoodsDomain.getContractGoodsPefmoney().subtract(contractGoodsDomain.getContractGoodsMoney());
                        if (userRebMoney.compareTo(BigDecimal.ZERO)==1){
                            logger.error(SYS_CODE+".makeSeetlList.userRebMoney:userRebMoney:"+userRebMoney+"discount"+discount);

                            // Continuing the example, the per-unit rebate over 10 goods is 20 x
                            // 0.80 / 10 = 1.6000. The literal 4 used as rounding mode is the value
                            // of BigDecimal.ROUND_HALF_UP.
                            BigDecimal rebPrice = userRebMoney.multiply(discount).divide(contractGoodsDomain.getGoodsNum(), 4, 4);
                            // The rebate still left on this line is its total rebate minus what
                            // earlier refunds already claimed: 20 with 5 claimed leaves 15.
                            BigDecimal surRebMoney = userRebMoney.subtract(contractGoodsDomain.getApplyRebmoney());
                            logger.error(SYS_CODE+".makeSeetlList.surRebMoney8:rebPrice:"+rebPrice+"surRebMoney:"+surRebMoney);

                            //单价不大于零时退回全部剩余返利
                            if (rebPrice.compareTo(BigDecimal.ZERO)!=1 && surRebMoney.compareTo(BigDecimal.ZERO)==1){
                                logger.error(SYS_CODE+".makeSeetlList.userRebMoney:userRebMoney:"+userRebMoney);
                                ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                rebMoney=rebMoney.add(surRebMoney);
                            } else if (rebPrice.compareTo(BigDecimal.ZERO)==1 && surRebMoney.compareTo(BigDecimal.ZERO)==1){
                                logger.error(SYS_CODE+".makeSeetlList.surRebMoney12:rebPrice:"+rebPrice+"surRebMoney:"+surRebMoney);
                                // Continuing: 1.6000 x 3 = 4.80, which is below the 15 left, so
                                // this refund claims 4.80 of rebate. A product of 15 or more would
                                // be capped at exactly 15.
                                BigDecimal kRefMoney=rebPrice.multiply(refNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                                //本次退款返利金额不小于剩余返利金额时取剩余返利金额
                                if (kRefMoney.compareTo(surRebMoney)!=-1){
                                    logger.error(SYS_CODE+".makeSeetlList.userRebMoney1:surRebMoney:"+surRebMoney);
                                    ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                    rebMoney=rebMoney.add(surRebMoney);
                                }else {
                                    logger.error(SYS_CODE+".makeSeetlList.kRefMoney:kRefMoney:"+kRefMoney);
                                    ocRefundGoodsDomain.setApplyRebmoney(kRefMoney);
                                    rebMoney=rebMoney.add(kRefMoney);
                                }
                            }
                        }
                    }
                }
            }else {
                reNum=contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum());
            }
        }
        logger.error(SYS_CODE+".makeSeetlList.surRebMoney458:rebMoney:"+rebMoney);
        // Only one DCRP settlement is allowed, because the split below reads only the first.
        List<OcContractSettlDomain> dCrpSettlList=settlListMap.get("DCRP");
        if (ListUtil.isNotEmpty(dCrpSettlList)){
            if (dCrpSettlList.size()>1){
                logger.error(SYS_CODE+".makeSeetlList.dCrpSettlList:",JsonUtil.buildNormalBinder().toJson(dCrpSettlList));
                return "信息异常4";
            }
        }
        List<OcRefundSettlDomain> ocRefundSettlDomainList =new ArrayList<>();
        //DCRP分摊金额
        BigDecimal finalDCrpMoney=BigDecimal.ZERO;
        //VD分摊金额
        BigDecimal finalVdMoney=BigDecimal.ZERO;
        //CRP分摊金额
        BigDecimal finalCrpMoney=BigDecimal.ZERO;
        //GCRP分摊金额
        BigDecimal finalGCrpMoney=BigDecimal.ZERO;
        Map<String, OcContractGoodsDomain> contractGoodsMap=contractGoodsMap(ocContractReDomain.getGoodsList());
        //判断退款金额
        BigDecimal refuddMoney=BigDecimal.ZERO;
        // A second check pass with the same rules as the first. It also sums the refund total and
        // copies each matched contract line's billcode onto the refund line.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain= contractGoodsMap.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //当前商品金额
            BigDecimal goodsMoney=ocRefundGoodsDomain.getRefundGoodsAmt();
            //判断是否可申请金额数量
            BigDecimal surAplyMoney =ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsAremoney());
            if (surAplyMoney.compareTo(BigDecimal.ZERO)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney)==-1){
                logger.error(SYS_CODE+".saveRefund.skuNo1","skuNo:"+ocRefundGoodsDomain.getSkuNo()+"surAplyMoney:"+surAplyMoney+"goodsMoney:"+goodsMoney);
                return "可申请金额不足";
            }
            refuddMoney=refuddMoney.add(goodsMoney);
            ocRefundGoodsDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
        }
        logger.error(SYS_CODE+"refuddMoney===",refuddMoney);
        // Split priority is DCRP if present, else CRP, else GCRP, each shared with VD by
        // paid-money ratio; VD gets the rest after rounding. Refund 100 with DCRP paid 300 and VD
        // paid 700 gives DCRP 100 x 300 / 1000 = 30.00 and VD 70.00. Without a VD record, the
        // whole refund goes to the split type.
        if (refuddMoney.compareTo(BigDecimal.ZERO)==1){
            //按DCRP/CRP/GCRP与VD的支付金额比例分摊退款金额，分摊金额大于退款总金额时取退款总金额
            if (ListUtil.isNotEmpty(dCrpSettlList)){
                OcContractSettlDomain dCrpSettl=dCrpSettlList.get(0);
                BigDecimal dCrpPMoney=dCrpSettl.getContractSettlPmoney();
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                if (ListUtil.isEmpty(vdSettlList)){
                    finalDCrpMoney=refuddMoney;
                }else {
                    OcContractSettlDomain vdSettl=vdSettlList.get(0);
                    BigDecimal vdPMoney=vdSettl.getContractSettlPmoney();
                    BigDecimal allMoney = vdPMoney.add(dCrpPMoney);
                    BigDecimal skuDiscount=refuddMoney.multiply(dCrpPMoney).divide(allMoney, 2, BigDecimal.ROUND_HALF_UP);
                    if (skuDiscount.compareTo(refuddMoney)==1){
                        skuDiscount=refuddMoney;
                    }
                    finalDCrpMoney=skuDiscount;
                    finalVdMoney=refuddMoney.subtract(skuDiscount);
                }
            }else if (ListUtil.isNotEmpty(settlListMap.get("CRP"))){
                OcContractSettlDomain crpSettl=settlListMap.get("CRP").get(0);
                BigDecimal crpPMoney=crpSettl.getContractSettlPmoney();
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                if (ListUtil.isEmpty(vdSettlList)){
                    finalCrpMoney=refuddMoney;
                }else {
                    OcContractSettlDomain vdSettl=vdSettlList.get(0);
                    BigDecimal vdPMoney=vdSettl.getContractSettlPmoney();
                    BigDecimal allMoney = vdPMoney.add(crpPMoney);
                    BigDecimal skuDiscount=refuddMoney.multiply(crpPMoney).divide(allMoney, 2, BigDecimal.ROUND_HALF_UP);
                    if (skuDiscount.compareTo(refuddMoney)==1){
                        skuDiscount=refuddMoney;
                    }
                    finalCrpMoney=skuDiscount;
                    finalVdMoney=refuddMoney.subtract(skuDiscount);
                }
            }else if (ListUtil.isNotEmpty(settlListMap.get("GCRP"))){
                OcContractSettlDomain gCrpSettl=settlListMap.get("GCRP").get(0);
                BigDecimal gCrpPMoney=gCrpSettl.getContractSettlPmoney();
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                if (ListUtil.isEmpty(vdSettlList)){
                    finalGCrpMoney=refuddMoney;
                }else {
                    OcContractSettlDomain vdSettl=vdSettlList.get(0);
                    BigDecimal vdPMoney=vdSettl.getContractSettlPmoney();
                    BigDecimal allMoney = vdPMoney.add(gCrpPMoney);
                    BigDecimal skuDiscount=refuddMoney.multiply(gCrpPMoney).divide(allMoney, 2, BigDecimal.ROUND_HALF_UP);
                    if (skuDiscount.compareTo(refuddMoney)==1){
                        skuDiscount=refuddMoney;
                    }
                    finalGCrpMoney=skuDiscount;
                    finalVdMoney=refuddMoney.subtract(skuDiscount);
                }
            }else {
                // With no split type, the whole refund goes to VD, else to CRP, else to GCRP. With
                // none of these, no money line is produced.
                List<OcContractSettlDomain> vdSettlList=settlListMap.get("VD");
                List<OcContractSettlDomain> crpSettlList=settlListMap.get("CRP");
                List<OcContractSettlDomain> gCrpSettlList=settlListMap.get("GCRP");
                if (ListUtil.isNotEmpty(vdSettlList)){
                    finalVdMoney=refuddMoney;
                }else if (ListUtil.isNotEmpty(crpSettlList)){
                    finalCrpMoney=refuddMoney;
                }else if (ListUtil.isNotEmpty(gCrpSettlList)){
                    finalGCrpMoney=refuddMoney;
                }
            }
        }
        // Each positive share becomes a refund settlement copied from the first contract
        // settlement of that type, in the order DCRP, VD, CRP, GCRP.
        if (finalDCrpMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("DCRP").get(0),finalDCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalVdMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("VD").get(0),finalVdMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalCrpMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("CRP").get(0),finalCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalGCrpMoney.compareTo(BigDecimal.ZERO)>0){
            OcRefundSettlDomain ocRefundSettlDo=createRefundSettlDomain(settlListMap.get("GCRP").get(0),finalGCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        // The rebate total must fit in the REB settlement's unreturned part, which is paid minus
        // already returned. Paid 50 with 40 returned leaves 10, so a rebate of 12 refuses the
        // whole refund.
        if (rebMoney.compareTo(BigDecimal.ZERO)==1) {
            OcContractSettlDomain settlDomain=settlListMap.get("REB").get(0);
            OcRefundSettlDomain ocRefundSettlDomain=new OcRefundSettlDomain();
            logger.info("refundRebMoney====",rebMoney);
            if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())){
                settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
            }
            BigDecimal remRebMoney=settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
            if (remRebMoney.compareTo(rebMoney)==-1){
                logger.error(SYS_CODE+".makeSeetlList.remRebMoney1:","remRebMoney:"+remRebMoney+"rebMoney:"+rebMoney);
                return "退款金额错误2";
            }
            try {
                // The copy takes every non-null field of the REB settlement, and then only the two
                // money fields are set to the rebate total. Unlike createRefundSettlDomain, the
                // account number keeps the REB record's own value.
                BeanUtils.copyAllPropertysNotNull(ocRefundSettlDomain, settlDomain);
                ocRefundSettlDomain.setContractSettlPmoney(rebMoney);
                ocRefundSettlDomain.setContractSettlGmoney(rebMoney);
            }catch (Exception e){
                e.printStackTrace();
            }
            ocRefundSettlDomainList.add(ocRefundSettlDomain);
        }
        // The refund's two contract billcodes are swapped before the settlement list is attached;
        // the FC and XH builders end the same way.
        String contractBbillcode=ocRefundDomain.getContractBbillcode();
        ocRefundDomain.setContractBbillcode(ocRefundDomain.getContractBillcode());
        ocRefundDomain.setContractBillcode(contractBbillcode);
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);
        return "success";
    }

    /**
     * Builder for balance 3. list holds the renamed FC settlements; without them the refund is
     * refused as a payment-data error. It adds two rules to makeSeetlList. First, after this
     * refund no contract line may drop below zero returnable units. Second, when every line is
     * fully returned, each payment type gets back exactly its unreturned amount instead of a
     * proportional share.
     */
    private String makeSeetlListFC(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain, Map<String, List<OcContractSettlDomain>> groupedByBalance, List<OcContractSettlDomain> list) {
        if (null == groupedByBalance){
            groupedByBalance=new HashMap<>();
        }
        Map<String, List<OcContractSettlDomain>> groupedByBalanceList = null;
        if (ListUtil.isNotEmpty(list)) {
            groupedByBalanceList = list.stream().collect(
                    Collectors.groupingBy(OcContractSettlDomain::getContractSettlBlance));

            // The contract goods map fills null counters on the lines in place, so later passes
            // read zeros instead of nulls.
            Map<String, OcContractGoodsDomain> contractGoodsMapStr = this.contractGoodsMap(ocContractReDomain.getGoodsList());
            BigDecimal refuddMoneyStr = BigDecimal.ZERO;
            // 申请是否小于可申请金额
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMapStr.get(ocRefundGoodsDomain.getSkuNo());
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){//避免数据错误没有值时设置0
                    ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
                BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney()
                        .subtract(ocContractGoodsDomain.getContractGoodsAremoney());
                if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo.1",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney);
                    return "可申请金额不足";
                }

                if (surAplyMoney.compareTo(goodsMoney) != -1) {
                    refuddMoneyStr = refuddMoneyStr.add(goodsMoney);

                } else {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo1.1",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney + "goodsMoney:"
                                    + goodsMoney);
                    return "可申请金额不足";
                }
            }
            // 退金额处理
            Boolean flag = true;
            BigDecimal rebMoney = BigDecimal.ZERO;// 返利金额
            Map<String, OcRefundGoodsDomain> refundGoodsMap = this.refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());
            Boolean giftFlag = false;// 赠品标识
            Boolean sendNumFlag = false;// 按数量赠送标识
            // sumAremoney adds up contractGoodsAremoney over all contract lines, with nulls set to
            // zero first. It feeds the slack check in the partial-return branch.
            BigDecimal sumAremoney = BigDecimal.ZERO;
            BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();//订单实付金额

            BigDecimal suBMoney = BigDecimal.ZERO;
            if (ListUtil.isNotEmpty(list)){
                suBMoney = list.get(0).getContractSettlPmoney();
            }
            BigDecimal contractPaygmoney = BigDecimal.ZERO;//已退现金金额
            if (null == ocContractReDomain.getContractPaygmoney()){
                ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
            }
            // A null paid-back amount on the order is set to zero on the order object itself
            // before it is read.
            contractPaygmoney = ocContractReDomain.getContractPaygmoney();

            for (OcContractGoodsDomain contractGoodsDomain : ocContractReDomain.getGoodsList()) {
                if ("1".equals(contractGoodsDomain.getContractGoodsGtype())
                        || (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsValueNum()) && contractGoodsDomain.getContractGoodsValueNum().compareTo(BigDecimal.ZERO) == 1)) {
                    giftFlag = true;
                }
                if (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsSendnum()) && contractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO) == 1) {
                    sendNumFlag = true;
                }
                BigDecimal reNum = BigDecimal.ZERO;
                BigDecimal refNum = BigDecimal.ZERO;
                if (null == contractGoodsDomain.getContractGoodsAremoney()){
                    contractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
                }
                sumAremoney = sumAremoney.add(contractGoodsDomain.getContractGoodsAremoney());
                if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())){
                    contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getSkuNo()))) {
                    OcRefundGoodsDomain ocRefundGoodsDomain = refundGoodsMap.get(contractGoodsDomain.getSkuNo());
                    refNum = ocRefundGoodsDomain.getRefundGoodsNum();
                    // Returnable units left after this refund are bought count minus units already
                    // returned minus units returned now: 10 - 4 - 3 = 3. Lines not in this refund
                    // keep 10 - 4.
                    reNum = contractGoodsDomain.getGoodsCamount().subtract(
                            contractGoodsDomain.getContractGoodsArefnum().add(refNum));
                    // The REB lookup uses the grouping made before the rename, which is where REB
                    // records stay.
                    if (ListUtil.isNotEmpty(groupedByBalance.get("REB"))&&"yes".equals(contractGoodsDomain.getContractGoodsValue())){//如果有返利金额要校验返利

                        if(EmptyUtil.isEmpty(contractGoodsDomain.getGoodsAhnum())){
                            logger.error(SYS_CODE + ".makeSeetlListFC.pre:skuNo:" + contractGoodsDomain.getSkuNo());
                            return "信息异常1";
                        }else {

                            if (EmptyUtil.isEmpty(contractGoodsDomain.getApplyRebmoney())) {
                                contractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
                            }
                            BigDecimal multiply = contractGoodsDomain.getContractGoodsPrice().multiply(refNum);
                            //折扣比例
                            BigDecimal discount = ocRefundGoodsDomain.getRefundGoodsAmt().divide(multiply, 2, BigDecimal.ROUND_HALF_UP);
                            if (discount.compareTo(BigDecimal.ONE) > 0) {
                                discount = BigDecimal.ONE;
                            }
                            // The rebate used on this line is the gap between contract goods
                            // pefmoney and goods money, kept to 4 decimals. For example, 120 − 100
                            // gives 20.0000.
                            BigDecimal userRebMoney = contractGoodsDomain.getContractGoodsPefmoney().subtract(contractGoodsDomain.getContractGoodsMoney()).setScale(4, BigDecimal.ROUND_HALF_UP);
                            if (userRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                                //使用后剩余返利金额
                                logger.error(SYS_CODE + ".makeSeetlListFC.userRebMoney:userRebMoney:" + userRebMoney
                                        + "discount" + discount);
                                // The discount is applied here, and the result is divided by
                                // goods count. A goods count of zero throws.
                                BigDecimal rebPrice = userRebMoney.multiply(discount).divide(contractGoodsDomain.getGoodsNum(), 4, BigDecimal.ROUND_HALF_UP);
                                BigDecimal surRebMoney = userRebMoney.subtract(contractGoodsDomain.getApplyRebmoney());
                                logger.error(SYS_CODE + ".makeSeetlListFC.surRebMoney8:rebPrice:" + rebPrice
                                        + "surRebMoney:" + surRebMoney);
                                // Same rebate rules as makeSeetlList: a non-positive per-unit
                                // rebate hands back everything left, otherwise the product of
                                // per-unit rebate and count, capped at what is left.
                                if (rebPrice.compareTo(BigDecimal.ZERO) != 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                                    logger.error(SYS_CODE + ".makeSeetlListFC.userRebMoney:userRebMoney:" + userRebMoney);
                                    ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                    //计算应退返利总额
                                    rebMoney = rebMoney.add(surRebMoney);
                                } else if (rebPrice.compareTo(BigDecimal.ZERO) == 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                                    logger.error(SYS_CODE + ".makeSeetlListFC.surRebMoney12:rebPrice:" + rebPrice
                                            + "surRebMoney:" + surRebMoney);
                                    BigDecimal kRefMoney = rebPrice.multiply(refNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                                    if (kRefMoney.compareTo(surRebMoney) != -1) {
                                        logger.error(SYS_CODE + ".makeSeetlListFC.userRebMoney1:surRebMoney:" + surRebMoney);
                                        ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                        //计算应退返利总额
                                        rebMoney = rebMoney.add(surRebMoney);
                                    } else {
                                        logger.error(SYS_CODE + ".makeSeetlListFC.kRefMoney:kRefMoney:" + kRefMoney);
                                        ocRefundGoodsDomain.setApplyRebmoney(kRefMoney);
                                        //计算应退返利总额
                                        rebMoney = rebMoney.add(kRefMoney);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    reNum = contractGoodsDomain.getGoodsCamount()
                            .subtract(contractGoodsDomain.getContractGoodsArefnum());
                }

                // A negative count refuses the refund. Any line with units left clears flag, so
                // flag stays true only if this refund empties every contract line.
                if (reNum.compareTo(BigDecimal.ZERO) == -1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.pre:skuNo:" + contractGoodsDomain.getSkuNo()
                            + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:"
                            + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                    return "退单数量不足";
                }

                if (reNum.compareTo(BigDecimal.ZERO) == 1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.pre:skuNo:" + contractGoodsDomain.getSkuNo()
                            + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:"
                            + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                    flag = false;
                }
            }
            logger.error(SYS_CODE + ".makeSeetlListFC.surRebMoney458:rebMoney:" + rebMoney);

            // The DCRP uniqueness check reads the pre-rename grouping; the money split below uses
            // the FCDCRP record from list instead.
            List<OcContractSettlDomain> dCrpSettlList = groupedByBalance.get("DCRP");
            if (ListUtil.isNotEmpty(dCrpSettlList)&&dCrpSettlList.size()>1){
                logger.error(SYS_CODE + ".makeSeetlListFC.dCrpSettlList:",
                        JsonUtil.buildNormalBinder().toJson(dCrpSettlList));
                return "信息异常4";
            }
            List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();
            //退款金额拆分
            BigDecimal finalDCrpMoney = BigDecimal.ZERO;
            BigDecimal finalVdMoney = BigDecimal.ZERO;
            BigDecimal finalCrpMoney = BigDecimal.ZERO;
            BigDecimal finalGCrpMoney = BigDecimal.ZERO;
            Map<String, OcContractGoodsDomain> contractGoodsMap = this.contractGoodsMap(ocContractReDomain.getGoodsList());
            // 申请是否小于可申请金额
            BigDecimal refuddMoney = BigDecimal.ZERO;//退款金额
            // Repeats the claimable-money check per line, this time summing the refund total and
            // stamping each refund line with its contract line's billcode.
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMap.get(ocRefundGoodsDomain.getSkuNo());
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())){//避免数据错误没有值时设置0
                    ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
                BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney()
                        .subtract(ocContractGoodsDomain.getContractGoodsAremoney());
                if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney);
                    return "可申请金额不足";
                }

                if (surAplyMoney.compareTo(goodsMoney) != -1) {
                    refuddMoney = refuddMoney.add(goodsMoney);
                    ocRefundGoodsDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
                } else {
                    logger.error(SYS_CODE + ".makeSeetlListFC.saveRefund.skuNo1",
                            "skuNo:" + ocRefundGoodsDomain.getSkuNo() +  "surAplyMoney:" + surAplyMoney + "goodsMoney:"
                                    + goodsMoney);
                    return "可申请金额不足";
                }
            }
            logger.error(SYS_CODE + ".makeSeetlListXHrefuddMoney===", refuddMoney);
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal dcrp = BigDecimal.ZERO;
            BigDecimal gcrp = BigDecimal.ZERO;
            BigDecimal crp = BigDecimal.ZERO;
            BigDecimal vd = BigDecimal.ZERO;


            // The reference total for the proportional split is the gmoney of the first FCDCRP,
            // GCRP, CRP and VD records in list: 300 + 700 = 1000 for a DCRP and VD order.
            if (null != groupedByBalanceList.get("FCDCRP"))
                dcrp = groupedByBalanceList.get("FCDCRP").get(0).getContractSettlGmoney();
            if (null != groupedByBalanceList.get("GCRP"))
                gcrp = groupedByBalanceList.get("GCRP").get(0).getContractSettlGmoney();
            if (null != groupedByBalanceList.get("CRP"))
                crp = groupedByBalanceList.get("CRP").get(0).getContractSettlGmoney();
            if (null != groupedByBalanceList.get("VD"))
                vd = groupedByBalanceList.get("VD").get(0).getContractSettlGmoney();
            sum = dcrp.add(gcrp).add(crp).add(vd);
            if (refuddMoney.compareTo(BigDecimal.ZERO)==1) {
                // Full return: each type refunds its paid money minus what it already returned,
                // whatever the refund lines add up to. VD paid 700 with 200 returned refunds 500.
                // The records in list had a null armoney set to zero during the rename.
                if (flag) {
                    //全部退完时退各付款方式的剩余金额
                        if (null != groupedByBalanceList.get("FCDCRP"))
                            finalDCrpMoney = groupedByBalanceList.get("FCDCRP").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("FCDCRP").get(0).getContractSettlArmoney());
                        if (null != groupedByBalanceList.get("GCRP"))
                            finalGCrpMoney = groupedByBalanceList.get("GCRP").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("GCRP").get(0).getContractSettlArmoney());
                        if (null != groupedByBalanceList.get("CRP"))
                            finalCrpMoney = groupedByBalanceList.get("CRP").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("CRP").get(0).getContractSettlArmoney());
                        if (null != groupedByBalanceList.get("VD"))
                            finalVdMoney = groupedByBalanceList.get("VD").get(0).getContractSettlPmoney().subtract(groupedByBalanceList.get("VD").get(0).getContractSettlArmoney());

                } else {
                        // The slack is the order's paid money minus money already refunded on
                        // lines and money already paid back: 500 - (200 + 0) = 300.
                        BigDecimal sub = dataBmoney.subtract(sumAremoney.add(contractPaygmoney));//差额
                        if (ListUtil.isNotEmpty(list)) {
                            int size = list.size();
                            Map<String, BigDecimal> allocatedAmounts = new HashMap<>();
                            BigDecimal allocatedSum = BigDecimal.ZERO;

                            // Proportional split in list order. 100 over gmoney 300 and 700 (sum
                            // 1000) gives 30.00 to the first record and 100 - 30.00 = 70.00 to the
                            // last. Results are keyed by balance type, so two records of one type
                            // would overwrite each other.
                            for (int i = 0; i < size; i++) {
                                OcContractSettlDomain item = list.get(i);

                                if (i == size - 1) {
                                    // Last element: assign the remaining amount to avoid rounding issues
                                    BigDecimal tailDifference = refuddMoney.subtract(allocatedSum);
                                    allocatedAmounts.put(item.getContractSettlBlance(), tailDifference);
                                } else {
                                    // Calculate proportional amount and round to 2 decimal places
                                    BigDecimal amount = refuddMoney.multiply(item.getContractSettlGmoney())
                                            .divide(sum, 2, BigDecimal.ROUND_HALF_UP);

                                    allocatedAmounts.put(item.getContractSettlBlance(), amount);
                                    allocatedSum = allocatedSum.add(amount);
                                }
                            }
                            finalDCrpMoney = allocatedAmounts.getOrDefault("FCDCRP", BigDecimal.ZERO);
                            finalVdMoney = allocatedAmounts.getOrDefault("VD", BigDecimal.ZERO);
                            finalCrpMoney = allocatedAmounts.getOrDefault("CRP", BigDecimal.ZERO);
                            finalGCrpMoney = allocatedAmounts.getOrDefault("GCRP", BigDecimal.ZERO);

                        }

                    // When the slack is not negative, it overrides the split above. A refund
                    // within the slack refunds no payment type: 100 against a slack of 300. A
                    // refund beyond it splits only the excess in the same proportions: 350 against
                    // 300 splits 50. A negative slack keeps the full-amount split.
                    if (sub.compareTo(BigDecimal.ZERO) >= 0) {
                        if (refuddMoney.compareTo(sub) > 0) {
                            //计算出现金使用后剩余将剩余金额拆分给各自的其他付款方式
                            BigDecimal subtract = refuddMoney.subtract(sub);
                            if (ListUtil.isNotEmpty(list)) {
                                int size = list.size();
                                Map<String, BigDecimal> allocatedAmounts = new HashMap<>();
                                BigDecimal allocatedSum = BigDecimal.ZERO;

                                for (int i = 0; i < size; i++) {
                                    OcContractSettlDomain item = list.get(i);

                                    if (i == size - 1) {
                                        // Last element: assign the remaining amount to avoid rounding issues
                                        BigDecimal tailDifference = subtract.subtract(allocatedSum);
                                        allocatedAmounts.put(item.getContractSettlBlance(), tailDifference);
                                    } else {
                                        // Calculate proportional amount and round to 2 decimal places
                                        BigDecimal amount = subtract.multiply(item.getContractSettlGmoney())
                                                .divide(sum, 2, BigDecimal.ROUND_HALF_UP);

                                        allocatedAmounts.put(item.getContractSettlBlance(), amount);
                                        allocatedSum = allocatedSum.add(amount);
                                    }
                                }
                                finalDCrpMoney = allocatedAmounts.getOrDefault("FCDCRP", BigDecimal.ZERO);
                                finalVdMoney = allocatedAmounts.getOrDefault("VD", BigDecimal.ZERO);
                                finalCrpMoney = allocatedAmounts.getOrDefault("CRP", BigDecimal.ZERO);
                                finalGCrpMoney = allocatedAmounts.getOrDefault("GCRP", BigDecimal.ZERO);

                            }
                        } else {
                            finalVdMoney = BigDecimal.ZERO;
                            finalDCrpMoney = BigDecimal.ZERO;
                            finalCrpMoney = BigDecimal.ZERO;
                            finalGCrpMoney = BigDecimal.ZERO;

                        }
                    }
                }
            }

            //退款记录生成
            if (finalDCrpMoney.compareTo(BigDecimal.ZERO)>0){
                // Refund lines are copied from the renamed records in list, keyed FCDCRP, VD, CRP
                // and GCRP. The rebate below reads REB from the pre-rename grouping.
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("FCDCRP").get(0), finalDCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalVdMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("VD").get(0), finalVdMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalCrpMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("CRP").get(0), finalCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalGCrpMoney.compareTo(BigDecimal.ZERO)>0){
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalanceList.get("GCRP").get(0), finalGCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (rebMoney.compareTo(BigDecimal.ZERO)==1){
                OcContractSettlDomain settlDomain = groupedByBalance.get("REB").get(0);
                OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                logger.info(".makeSeetlListFCrefundRebMoney====",rebMoney);
                if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())){
                    settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                }
                BigDecimal remRebMoney = settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
                if (remRebMoney.compareTo(rebMoney) == -1){
                    logger.error(SYS_CODE+".makeSeetlListFC.remRebMoney1:","remRebMoney:"+remRebMoney+"rebMoney:"+rebMoney);
                    return "退款金额错误2";
                }
                try{
                    BeanUtils.copyAllPropertysNotNull(ocRefundSettlDomain, settlDomain);
                    ocRefundSettlDomain.setContractSettlPmoney(rebMoney);
                    ocRefundSettlDomain.setContractSettlGmoney(rebMoney);
                }catch (Exception e){
                    e.printStackTrace();
                }
                ocRefundSettlDomainList.add(ocRefundSettlDomain);
            }
            String contractBbillcode = ocRefundDomain.getContractBbillcode();
            ocRefundDomain.setContractBbillcode(ocRefundDomain.getContractBillcode());
            ocRefundDomain.setContractBillcode(contractBbillcode);
            ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);

        }else {
            // Reached when list holds no FC settlements to refund against.
            return "支付信息异常";
        }
        return "success";
    }

    /**
     * Builder for balance 4, where VD arrives only through list. The per-line checks and rebate
     * rule match makeSeetlListFC; the money part differs. A full return refunds VD's unreturned
     * amount. A partial return refunds the refund total less any positive slack between the
     * order's paid money and the money already refunded or paid back.
     */
    private String makeSeetlListXH(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain, Map<String, List<OcContractSettlDomain>> groupedByBalance, List<OcContractSettlDomain>  list) {
        Boolean flag = true;
        BigDecimal rebMoney = BigDecimal.ZERO; //判断退款金额是否包含返利
        Map<String, OcRefundGoodsDomain> refundGoodsMap = refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());  //子单

        Boolean giftFlag = false; //判断是否包含赠品
        Boolean sendNumFlag = false; //判断是否包含活动
        BigDecimal sumAremoney = BigDecimal.ZERO; //累计实付
        BigDecimal dataBmoney = ocContractReDomain.getDataBmoney();
        BigDecimal suBMoney = BigDecimal.ZERO;

        if (ListUtil.isNotEmpty(list)) {
            suBMoney = list.get(0).getContractSettlPmoney();
        }
        BigDecimal contractPaygmoney = BigDecimal.ZERO;
        if(null==ocContractReDomain.getContractPaygmoney()){
            ocContractReDomain.setContractPaygmoney(BigDecimal.ZERO);
        }
        contractPaygmoney = ocContractReDomain.getContractPaygmoney();
        // The map fills null counters on the contract lines in place before both check passes read
        // them.
        Map<String, OcContractGoodsDomain> contractGoodsMapStr = contractGoodsMap(ocContractReDomain.getGoodsList()); //子单
        BigDecimal refuddMoneyStr = BigDecimal.ZERO;
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMapStr.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())) {
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //退款金额
            BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
            //减去退款后可申请金额
            BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney().subtract((ocContractGoodsDomain.getContractGoodsAremoney()));
            if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo.1", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney) != -1) {
                refuddMoneyStr = refuddMoneyStr.add(goodsMoney);
                continue;
            } else {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo1.1", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney + "goodsMoney:" + goodsMoney);
                return "可申请金额不足";
            }
        }
        // Same per-line work as in makeSeetlListFC: gift flags, summing contractGoodsAremoney,
        // returnable units, and the rebate share for flagged lines when REB exists.
        for (OcContractGoodsDomain contractGoodsDomain : ocContractReDomain.getGoodsList()) {
            if ("1".equals(contractGoodsDomain.getContractGoodsGtype()) || !EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsValueNum()) && contractGoodsDomain.getContractGoodsValueNum().compareTo(BigDecimal.ZERO) == 1) {
                giftFlag = true;
            }
            if (!EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsSendnum()) && contractGoodsDomain.getContractGoodsSendnum().compareTo(BigDecimal.ZERO) == 1) {
                sendNumFlag = true;
            }
            BigDecimal reNum = BigDecimal.ZERO;
            BigDecimal refNum = BigDecimal.ZERO;
            //获取累计实付
            if (null == contractGoodsDomain.getContractGoodsAremoney()) {
                contractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            sumAremoney = sumAremoney.add(contractGoodsDomain.getContractGoodsAremoney());
            if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())) {
                contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getSkuNo()))) {
                OcRefundGoodsDomain ocRefundGoodsDomain = refundGoodsMap.get(contractGoodsDomain.getSkuNo());
                refNum = ocRefundGoodsDomain.getRefundGoodsNum();             //退款数量
                reNum = contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum().add(refNum)); //商品可退数量
                //可以退返利金额
                if (ListUtil.isNotEmpty(groupedByBalance.get("REB")) && "yes".equals(contractGoodsDomain.getContractGoodsValue())) {
                    if (EmptyUtil.isEmpty(contractGoodsDomain.getGoodsAhnum())) {
                        logger.error(SYS_CODE + ".makeSeetlListXH.pre:skuNo:" + contractGoodsDomain.getSkuNo());
                        return "信息异常1";
                    }
                    if (EmptyUtil.isEmpty(contractGoodsDomain.getApplyRebmoney())) {
                        contractGoodsDomain.setApplyRebmoney(BigDecimal.ZERO);
                    }
                    //退款金额占比
                    BigDecimal multiply = contractGoodsDomain.getContractGoodsPrice().multiply(refNum);
                    BigDecimal discount = ocRefundGoodsDomain.getRefundGoodsAmt().divide(multiply, 2, BigDecimal.ROUND_HALF_UP);
                    if(discount.compareTo(BigDecimal.ONE)>0){
                        discount = BigDecimal.ONE;
                    }

                    //会员应付返利金额 - 商品价格 总返利
                    BigDecimal userRebMoney = contractGoodsDomain.getContractGoodsPefmoney().subtract(contractGoodsDomain.getContractGoodsMoney()).setScale(4, BigDecimal.ROUND_HALF_UP);;
                    if (userRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                        logger.error(SYS_CODE + ".makeSeetlListXH.userRebMoney:userRebMoney:" + userRebMoney);
                        //单个返利
                        BigDecimal rebPrice = userRebMoney.multiply(discount).divide(contractGoodsDomain.getGoodsNum(), 4, BigDecimal.ROUND_HALF_UP);
                        //会员应得返利 - 已申请返利金额
                        BigDecimal surRebMoney = userRebMoney.subtract(contractGoodsDomain.getApplyRebmoney());
                        logger.error(SYS_CODE + ".makeSeetlListXH.surRebMoney8:rebPrice:" + rebPrice + "surRebMoney:" + surRebMoney);
                        if (rebPrice.compareTo(BigDecimal.ZERO) != 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                            //单品返利金额不大于0 ，累计返利大于0 全部退掉
                            logger.error(SYS_CODE + ".makeSeetlListXH.userRebMoney:userRebMoney:" + userRebMoney);
                            ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                            rebMoney = rebMoney.add(surRebMoney);
                        } else if (rebPrice.compareTo(BigDecimal.ZERO) == 1 && surRebMoney.compareTo(BigDecimal.ZERO) == 1) {
                            //单品返利金额大于0 累计返利大于0 继续判断金额
                            logger.error(SYS_CODE + ".makeSeetlListXH.surRebMoney12:rebPrice:" + rebPrice + "surRebMoney:" + surRebMoney);
                            BigDecimal kRefMoney = rebPrice.multiply(refNum).setScale(2, BigDecimal.ROUND_HALF_UP);
                            if (kRefMoney.compareTo(surRebMoney) != -1) {
                                logger.error(SYS_CODE + ".makeSeetlListXH.userRebMoney1:surRebMoney:" + surRebMoney);
                                ocRefundGoodsDomain.setApplyRebmoney(surRebMoney);
                                rebMoney = rebMoney.add(surRebMoney);
                            } else {
                                logger.error(SYS_CODE + ".makeSeetlListXH.kRefMoney:kRefMoney:" + kRefMoney);
                                ocRefundGoodsDomain.setApplyRebmoney(kRefMoney);
                                rebMoney = rebMoney.add(kRefMoney);
                            }
                        }

                    }
                }
            } else {
                reNum = contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum());
            }
            // A negative count refuses the refund, and units left clear flag, with the same
            // numbers as in makeSeetlListFC.
            if (reNum.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.pre:skuNo:" + contractGoodsDomain.getSkuNo() + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:" + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                return "退单数量不足";
            }
            if (reNum.compareTo(BigDecimal.ZERO) == 1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.pre:skuNo:" + contractGoodsDomain.getSkuNo() + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:" + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                flag = false;
            }
        }
        logger.error(SYS_CODE + ".makeSeetlListXH.surRebMoney458:rebMoney:" + rebMoney);
        // Only one DCRP settlement is allowed, read from the grouped map.
        List<OcContractSettlDomain> dCrpSettlList = groupedByBalance.get("DCRP");
        if (ListUtil.isNotEmpty(dCrpSettlList)) {
            if (dCrpSettlList.size() > 1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.dCrpSettlList:", JsonUtil.buildNormalBinder().toJson(dCrpSettlList));
                return "信息异常4";
            }
        }
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();
        BigDecimal finalDCrpMoney = BigDecimal.ZERO;
        BigDecimal finalVdMoney = BigDecimal.ZERO;
        BigDecimal finalCrpMoney = BigDecimal.ZERO;
        BigDecimal finalGCrpMoney = BigDecimal.ZERO;
        Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractReDomain.getGoodsList());
        BigDecimal refuddMoney = BigDecimal.ZERO;
        // The second pass sums the refund total and stamps the contract billcode on each refund
        // line, refusing any line that asks for more than its contract line can still take.
        for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMap.get(ocRefundGoodsDomain.getSkuNo());
            if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())) {
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            //退款金额
            BigDecimal goodsMoney = ocRefundGoodsDomain.getRefundGoodsAmt();
            //减去退款后可申请金额
            BigDecimal surAplyMoney = ocContractGoodsDomain.getContractGoodsMoney().subtract((ocContractGoodsDomain.getContractGoodsAremoney()));
            if (surAplyMoney.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney);
                return "可申请金额不足";
            }
            if (surAplyMoney.compareTo(goodsMoney) != -1) {
                refuddMoney = refuddMoney.add(goodsMoney);
                ocRefundGoodsDomain.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
                continue;
            } else {
                logger.error(SYS_CODE + ".makeSeetlListXH.saveRefund.skuNo1", "skuNo:" + ocRefundGoodsDomain.getSkuNo() + "surAplyMoney:" + surAplyMoney + "goodsMoney:" + goodsMoney);
                return "可申请金额不足";
            }
        }
        logger.error(SYS_CODE + ".makeSeetlListXHrefuddMoney===", refuddMoney);
        if (refuddMoney.compareTo(BigDecimal.ZERO) == 1) {
            // Full return: VD refunds paid minus already returned on the first VD record in list.
            // makeRefundSett set a null armoney to zero there. An empty list gives zero.
            if (flag) {
                if (ListUtil.isNotEmpty(list)) {
                    finalVdMoney = list.get(0).getContractSettlPmoney().subtract(list.get(0).getContractSettlArmoney());
                } else {
                    finalVdMoney = BigDecimal.ZERO;
                }

            } else {
                // Partial return: slack = paid money - (line refunds + paid back). With 500 - (450
                // + 0) = 50, a refund of 80 gives VD 30 and a refund of 40 gives 0. A negative
                // slack leaves VD at the full refund.
                finalVdMoney = refuddMoney;
                BigDecimal add = dataBmoney.subtract(sumAremoney.add(contractPaygmoney));
                if (add.compareTo(BigDecimal.ZERO) >= 0) {
                    //有退过货了 需要判断
                    if (refuddMoney.compareTo(add) > 0) {
                        //有余额
                        finalVdMoney = refuddMoney.subtract(add);
                    } else {
                        //余额不足 本次vd退0 暂时不做抵用
                        finalVdMoney = BigDecimal.ZERO;
                    }
                }
            }

        }
        //组装退款细单
        //把之前的抵用金额换过去
        if (finalDCrpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("DCRP").get(0), finalDCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalVdMoney.compareTo(BigDecimal.ZERO) > 0) {
            // This assumes list holds a VD entry whenever a VD amount is due. An empty list would
            // throw here.
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(list.get(0), finalVdMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalCrpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("CRP").get(0), finalCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }
        if (finalGCrpMoney.compareTo(BigDecimal.ZERO) > 0) {
            OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(groupedByBalance.get("GCRP").get(0), finalGCrpMoney);
            ocRefundSettlDomainList.add(ocRefundSettlDo);
        }

        //把退的返利换过去
        if (rebMoney.compareTo(BigDecimal.ZERO) == 1) {
            // The rebate line is built as in makeSeetlList, from the first REB record in the
            // grouped map, and refused if it exceeds the REB record's unreturned part.
            OcContractSettlDomain settlDomain = groupedByBalance.get("REB").get(0);
            OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
            logger.info(".makeSeetlListXHrefundRebMoney====", rebMoney);
            if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())) {
                settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
            }
            BigDecimal remRebMoney = settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
            if (remRebMoney.compareTo(rebMoney) == -1) {
                //退款金额大于,已付返利金额
                logger.error(SYS_CODE + ".makeSeetlListXH.remRebMoney1:", "remRebMoney:" + remRebMoney + "rebMoney:" + rebMoney);
                return "退款金额错误2";
            }
            try {
                BeanUtils.copyAllPropertysNotNull(ocRefundSettlDomain, settlDomain);
                ocRefundSettlDomain.setContractSettlPmoney(rebMoney);
                ocRefundSettlDomain.setContractSettlGmoney(rebMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ocRefundSettlDomainList.add(ocRefundSettlDomain);
        }
        //交换主单号与子单号
        String contractBbillcode = ocRefundDomain.getContractBbillcode();
        ocRefundDomain.setContractBbillcode(ocRefundDomain.getContractBillcode());
        ocRefundDomain.setContractBillcode(contractBbillcode);
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);

        return "success";
    }



    /**
     * True when two lines agree on goods type, skuNo and goodsSpec5. StringUtils.equals counts two
     * nulls as equal, so lines missing a field on both sides still match.
     */
    private boolean isFeatureMatch(OcContractGoodsDomain goods, OcRefundGoodsDomain refundGoods) {
        return StringUtils.equals(goods.getContractGoodsGtype(), refundGoods.getContractGoodsGtype())
                && StringUtils.equals(goods.getSkuNo(), refundGoods.getSkuNo())
                && StringUtils.equals(goods.getGoodsSpec5(), refundGoods.getGoodsSpec5());
    }



    /**
     * 复制结算单并设置退款金额
     */
    private OcRefundSettlDomain createRefundSettlDomain(OcContractSettlDomain settlDomain, BigDecimal refundMoney) {
        // Copies every non-null field of the contract settlement, sets both money fields to the
        // refund share, and takes the account number from the contract settlement's
        // contractSettlOpno1. If the copy throws, the stack trace is printed and the object as
        // filled so far is returned.
        OcRefundSettlDomain ocRefundSettlDo = null;
        try {
            ocRefundSettlDo = new OcRefundSettlDomain();
            BeanUtils.copyAllPropertysNotNull(ocRefundSettlDo, settlDomain);
            ocRefundSettlDo.setContractSettlPmoney(refundMoney);
            ocRefundSettlDo.setContractSettlGmoney(refundMoney);
            ocRefundSettlDo.setContractSettlOpno(settlDomain.getContractSettlOpno1());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ocRefundSettlDo;
    }




    /**
     * Stops at the first refund SKU missing from the contract with a goods-empty message.
     * Otherwise it zero-fills the null return count, returned money and bought count on matched
     * contract lines, and a null count on the refund line.
     */
    private String makeRefundGoodsList(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain) {
        Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractReDomain.getGoodsList());
        for (OcRefundGoodsDomain refundGoodsList : ocRefundDomain.getOcRefundGoodsDomainList()) {
            OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(refundGoodsList.getSkuNo());
            if (null == ocContractGoods) {
                logger.error(SYS_CODE + ".makeRefundGoodsList.skuNo", refundGoodsList.getSkuNo());
                return "商品为空";
            }

            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getContractGoodsAremoney()) {
                ocContractGoods.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getGoodsCamount()) {
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
        }
        return "success";
    }





    /**
     * Indexes contract lines by skuNo after zero-filling four counters on each line in place; a
     * repeated skuNo keeps the last line. An empty list gives null, so callers such as the
     * settlement builders rely on makeRefundSett having already refused an order without goods.
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(SYS_CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {

            if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            if (null == ocContractGoodsDomain.getContractGoodsArefnum()) {
                ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getContractGoodsAremoney()) {
                ocContractGoodsDomain.setContractGoodsAremoney(BigDecimal.ZERO);
            }

            map.put(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
        }
        return map;
    }

    

    /**
     * 校验退款单子数量是否为0
     */
    public boolean makeReGoodsNum(OcRefundDomain ocRefundDomain) {
        // 校验数量是否有0的
        List<OcRefundGoodsDomain> ocRefundGoodsBeanList = ocRefundDomain.getOcRefundGoodsDomainList();
        // true means refuse: either an empty line list or any line whose return count is exactly
        // zero. A null count throws.
        if (ListUtil.isEmpty(ocRefundGoodsBeanList)) {
            logger.error(SYS_CODE + ".makeReGoodsNum.ocRefundGoodsBeanList.null");
           return true;
        }
        for (OcRefundGoodsDomain ocRefundGoodsBean : ocRefundGoodsBeanList) {
            if (ocRefundGoodsBean.getRefundGoodsNum().compareTo(new BigDecimal(0)) == 0) {
                logger.error(SYS_CODE + "makeReGoodsNum.num.0", ocRefundDomain.getContractBillcode() + "skuNo:" + ocRefundGoodsBean.getSkuNo());
                return true;
            }
        }
        return false;
    }

    /**
     * Takes any filter map and returns the matching SKU records. Both a null map and no matches
     * give null, never an empty list.
     */
    public List<RsSkuReDomain> querySkuPage(Map<String, Object> map){
        if (null == map) {
            logger.error(SYS_CODE + ".querySkuPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        QueryResult<RsSkuReDomain> queryResult = sendReSupObject("rs.sku.querySkuOnePage", paramMap, RsSkuReDomain.class);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
            return queryResult.getList();
        }
        return null;
    }


    /**
     * 查询用户对应的外部资金账户号
     */
    private String queryAccountId(OcRefundDomain ocRefundDomain) {
        // Two lookups turn the buyer into an external fund account number. The first finds the
        // user apply record for the buyer within the refund's memberGcode channel. Its assigned
        // channel code, with type 01 and fund type 01, then selects the merchant's outer fund
        // account. Either lookup coming back empty throws ApiException; otherwise the first record
        // of each is used.
        Map<String, Object> userinfoParamMap3 = new HashMap<>();
        userinfoParamMap3.put("userinfoChannelcode", ocRefundDomain.getMemberGcode());//渠道编码
        userinfoParamMap3.put("dateState", 1);
        userinfoParamMap3.put("userinfoCode", ocRefundDomain.getMemberBcode());
        logger.info("queryUserinfoapplyPage", userinfoParamMap3);
        Map<String, Object> invokeMap3 = new HashMap<>();
        invokeMap3.put("map",JsonUtil.buildNonNullBinder().toJson(userinfoParamMap3));
        QueryResult<UmUserinfoapply> quresult3 = this.getQueryResutl("um.umUserinfoapply.queryUserinfoapplyPage", invokeMap3, UmUserinfoapply.class);
        if (quresult3.getList() == null || CollectionUtils.isEmpty(quresult3.getList())) {
            throw new ApiException("用户信息申请表暂未查到");
        }
        UmUserinfoapply umUserinfoapply = quresult3.getList().get(0);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("type", "01");
        map1.put("merchantCode", ocRefundDomain.getMemberBcode());
        map1.put("fundType", "01");
        map1.put("channelCode", umUserinfoapply.getUserinfoDischannelcode());//分配的渠道编码
        logger.info("queryOuterFaccountInfoPage", map1);

        Map<String, Object> invokeMap1 = new HashMap<>();
        invokeMap1.put("map", JsonUtil.buildNonNullBinder().toJson(map1));
        QueryResult<VdFaccountInfo> quresult1 = this.getQueryResutl("vd.faccount.queryOuterFaccountInfoPage", invokeMap1,VdFaccountInfo.class);
        if (quresult1 == null || CollectionUtils.isEmpty(quresult1.getList())) {
            throw new ApiException("账户信息暂未查到");
        }
        return quresult1.getList().get(0).getFaccountOuterNo();
    }

    @Override
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // The log entry is created before the null check, so even a null payload leaves a log
        // record.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain),
                "busdata.exOrder.sendSaveExSendgoods", null, "发货单发货接口");
        if (null == sgSendgoodsDomain) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain");
            logRouterlogDomain.setRouterlogReturn("参数为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".sendSaveExSendgoods.sgSendgoodsDomain", "参数为空");
        }
        // 校验参数
        String msg = checkSendgoods(sgSendgoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
            logRouterlogDomain.setRouterlogReturn(msg);
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".sendSaveExSendgoods.msg", msg);
        }
        // The log's business key is set only after the send-goods record passes the checks.
        logRouterlogDomain.setAppmanageOicode(sgSendgoodsDomain.getSendgoodsCode());

        // 租户code
        String tenantCode = sgSendgoodsDomain.getTenantCode();
        // The member code comes from the tenant and the member name is fixed, whatever the payload
        // carried.
        sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
        sgSendgoodsDomain.setMemberName("平台");//设置发货公司
        try {
            String sendgoodsCode = saveSendgoods(sgSendgoodsDomain);
            if (StringUtils.isBlank(sendgoodsCode)) {
                logger.error(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
                throw new ApiException(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode", "保存异常");
            }
            logRouterlogDomain.setRouterlogReturn(makeSuccessReturn(sendgoodsCode));
            logRouterlogDomain.setRouterlogReturnstate("200");
            logRouterlogDomain.setRouterlogReturnstates("OK");
            sendLog(logRouterlogDomain);
            return makeSuccessReturn(sendgoodsCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e", e);
            logRouterlogDomain.setRouterlogReturn(e.getErrMsg());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".sendSaveExSendgoods.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExSendgoods.e1", e);
            logRouterlogDomain.setRouterlogReturn(e.getMessage());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".sendSaveExSendgoods.e1", e.getMessage());
        }
    }

    /**
     * Saves a send-goods log entry after checking contractNbillcode and tenantCode. Failures throw
     * ApiException under sendSaveExOrder error paths, not this method's name, and no router log is
     * written.
     */
    @Override
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) {
        if (null == sgSendgoodsLogDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            throw new ApiException(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        // 校验参数
        String msg = checkSendgoodsLog(sgSendgoodsLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg");
            throw new ApiException(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }

        try {
            String sendgoodsLogCode = saveSendgoodsLog(sgSendgoodsLogDomain);
            if (StringUtils.isBlank(sendgoodsLogCode)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode");
                throw new ApiException(SYS_CODE + ".sendSaveExOrder.sendgoodsLogCode", "保存异常");
            }
            return makeSuccessReturn(sendgoodsLogCode);
        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e", e);
            throw new ApiException(SYS_CODE + ".sendSaveExOrder.e", e.getErrMsg());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendSaveExOrder.e1", e);
            throw new ApiException(SYS_CODE + ".sendSaveExOrder.e1", e.getMessage());
        }
    }

    /**
     * Defaults every missing detail switch to the string true before querying orders, so a caller
     * gets goods, products, shipments, packages and settlements unless it says otherwise. The
     * switches must be strings: the casts throw ClassCastException for a Boolean value.
     */
    @Override
    public String sendQueryExOcContract(Map<String, Object> map) {
        if (MapUtils.isEmpty(map)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.map");
            throw new ApiException(SYS_CODE + ".sendQueryExOcContract.map", "参数为空");
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendQueryExOcContract.msg");
            throw new ApiException(SYS_CODE + ".sendQueryExOcContract.msg", msg);
        }

        // 选择查询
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

        // The query result is passed to makeSuccessReturn as it is, where sendSaveExOrder wraps a
        // code instead.
        return makeSuccessReturn(queryOrderReDomainPage(map));
    }

    /**
     * An empty map returns null here, while sendQueryExOcContract throws for the same input. The
     * two refund switches default to true like the order switches.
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
            throw new ApiException(SYS_CODE + ".sendQueryExRefund.msg", msg);
        }
        // 选择查询
        if (StringUtils.isBlank((String) map.get("ocContractProFlag"))) {
            map.put("ocContractProFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("ocContractGoodsFlag"))) {
            map.put("ocContractGoodsFlag", "true");
        }

        return makeSuccessReturn(queryRefundReDoaminPage(map));
    }

    /**
     * An empty map returns null. Goods and goods-product switches default to the string true; the
     * values must be strings for the casts.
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
            throw new ApiException(SYS_CODE + ".sendQueryExSgSendgoods.msg", msg);
        }
        // 选择查询
        if (StringUtils.isBlank((String) map.get("goodsFlag"))) {
            map.put("goodsFlag", "true");
        }
        if (StringUtils.isBlank((String) map.get("goodsProFlag"))) {
            map.put("goodsProFlag", "true");
        }

        return makeSuccessReturn(querySgSendgoodsPage(map));
    }


    

    /**
     * The caller must supply paging itself: tenantCode as a non-blank string, and startRow and
     * rows present with any value. Missing items are reported together, and an empty string means
     * the map is valid.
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
     * 校验参数
     * @param ocContractDomain
     */
    private String checkContract(OcContractDomain ocContractDomain) {
        // Rows are numbered from 1 in the messages, so a blank SKU on the third line of the second
        // package reads packageList第2行contractGoodsList第3行. A package without goods is reported
        // and its lines are skipped. Every problem is collected before returning.
        if (null == ocContractDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocContractDomain.getContractNbbillcode())) {
            msg += "contractNbbillcode为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getContractType())) {
            msg += "contractType为空! ";
        }
        if (StringUtils.isBlank(ocContractDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        if (null == ocContractDomain.getGoodsNum() || ocContractDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "goodsNum为空或数据异常! ";
        }
        // 校验订单包裹
        if (ListUtil.isEmpty(ocContractDomain.getPackageList())) {
            msg += "packageList为空! ";
        } else {
            int i = 0, j = 0;
            for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                i++;
                if (ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
                    msg += "packageList第" + i + "行contractGoodsList为空! ";
                    continue;
                }
                j = 0;
                for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                    j++;
                    if (StringUtils.isBlank(ocContractGoodsDomain.getSkuCode()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuNo())) {
                        msg += "packageList第" + i + "行contractGoodsList第" + j + "行skuCode或skuNo都为空! ";
                    }
                    if (null == ocContractGoodsDomain.getGoodsNum() || ocContractGoodsDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
                        msg += "packageList第" + i + "行contractGoodsList第" + j + "行goodsNum为空或数据异常! ";
                    }
                }
            }
        }

        return msg;
    }

    /**
     * 校验查询入参
     * @param contractNbillcode
     * @param channelCode
     * @param tenantCode
     */
    private String checkQueryContract(String contractNbillcode, String channelCode, String tenantCode) {
        // Returns null when all three codes are present, and otherwise the joined messages. The
        // null start is replaced by an empty string before anything is appended.
        String msg = null;
        if (StringUtils.isBlank(contractNbillcode)) {
            msg = "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(channelCode)) {
            msg = (null == msg ? "" : msg) + "channelCode为空! ";
        }
        if (StringUtils.isBlank(tenantCode)) {
            msg = (null == msg ? "" : msg) + "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * 校验查询入参
     * @param refundNcode
     * @param channelCode
     * @param tenantCode
     */
    private String checkQueryRefund(String refundNcode, String channelCode, String tenantCode) {
        String msg = null;
        if (StringUtils.isBlank(refundNcode)) {
            msg = "refundNcode为空! ";
        }
        if (StringUtils.isBlank(channelCode)) {
            msg = (null == msg ? "" : msg) + "channelCode为空! ";
        }
        if (StringUtils.isBlank(tenantCode)) {
            msg = (null == msg ? "" : msg) + "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * 校验参数
     * @param sgSendgoodsDomain
     */
    private String checkSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
        // Requires contractNbillcode and tenantCode on the send-goods record; an empty result
        // means both are present.
        if (null == sgSendgoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sgSendgoodsDomain.getContractNbillcode())) {
            msg += "contractNbillcode为空! ";
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;
    }

    /**
     * 校验参数
     * @param sgSendgoodsLogDomain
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
     * Besides checking, this rewrites the refund. When the buyer is found, the original code moves
     * to custrelCode and memberBcode becomes the internal userinfoCode. Each line's refundGoodsNum
     * is set from goodsOrdnum, even when that line fails a check.
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain)
            return "参数为空";
        String msg = "";
        // Either the external refund code or the external contract code is enough.
        if (StringUtils.isBlank(ocRefundDomain.getRefundOcode()) && StringUtils.isBlank(ocRefundDomain.getContractNbillcode())) {
            msg += "refundOcode为空! ";
        }
        if (StringUtils.isBlank(ocRefundDomain.getMemberBcode())) {
            msg += "买家编码为空! ";
        } else {
            // The buyer lookup matches the given code against userinfoOcode.
            UmUserinfo umUserinfo = queryUserinfo(ocRefundDomain.getMemberBcode());
            if (umUserinfo == null) {
                msg += "用户编码" + ocRefundDomain.getMemberBcode() + "oms系统暂未查询到!";
            } else {
                ocRefundDomain.setCustrelCode(ocRefundDomain.getMemberBcode());
                ocRefundDomain.setMemberBcode(umUserinfo.getUserinfoCode());
            }
        }
        if (StringUtils.isBlank(ocRefundDomain.getMemberGcode())) {
            msg += "组织编码为空! ";
        }

        // A zero or negative refund total is refused here, before any settlement work.
        if (null == ocRefundDomain.getRefundMoney() || ocRefundDomain.getRefundMoney().compareTo(BigDecimal.ZERO) <= 0) {
            msg += "refundMoney为空或数据异常! ";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
            msg += "ocRefundGoodsDomainList为空! ";
        } else {
            int i = 0;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {

                i++;
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "第" + i + "行skuNo为空! ";
                }
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuName())) {
                    msg += "第" + i + "skuName为空! ";
                }
                if (null == ocRefundGoodsDomain.getGoodsOrdnum() || ocRefundGoodsDomain.getGoodsOrdnum().compareTo(BigDecimal.ZERO) <= 0) {
                    msg += "第" + i + "行goodsOrdnum为空或数据异常! ";
                }
                ocRefundGoodsDomain.setRefundGoodsNum(ocRefundGoodsDomain.getGoodsOrdnum());
                if (null == ocRefundGoodsDomain.getRefundGoodsAmt() || ocRefundGoodsDomain.getRefundGoodsAmt().compareTo(BigDecimal.ZERO) <= 0) {
                    msg += "第" + i + "行refundGoodsAmt为空或数据异常! ";
                }
            }
        }

        return msg;
    }


    /**
     * Calls the user query through internalInvoke, which returns raw JSON. The result list is
     * serialised again and parsed as UmUserinfo so its elements become typed objects. A null code,
     * an empty response or an empty list all give null; otherwise the first user is returned.
     */
    protected UmUserinfo queryUserinfo(String userinfoEcode) {
        if (null == userinfoEcode) {
            logger.error(SYS_CODE + ".queryUserinfo.userinfoEcode");
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoOcode", userinfoEcode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String s = internalInvoke(apiCode, paramMap);
        if (StringUtils.isEmpty(s)) {
            logger.error(SYS_CODE + ".queryUserinfo.queryUserinfoPage.return.isnull", paramMap);
            return null;
        }

        QueryResult queryResult = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
        if (org.apache.commons.collections.CollectionUtils.isEmpty(queryResult.getList())) {
            logger.error(SYS_CODE + ".queryUserinfo.queryUserinfoPage.queryResult.isnull", paramMap);
            return null;
        }
        List<UmUserinfo> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfo.class);
        return list.get(0);
    }

    /**
     * Two paths, chosen by contractBillcode. With a billcode, the refund is merged with the loaded
     * contract, its total is rebuilt from the lines, and makeRefundSett builds the settlements.
     * Without one, each line is only named from the SKU catalogue and given a fresh code. All
     * problems are concatenated, and the caller refuses on any non-blank result.
     */
    private String makeOcRefundDomain(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain)
            return "参数为空";
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList()))
            return "商品为空";
        String msg = "";
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", ComConstants.tenantCode);
        paramMap.put("childFlag", "true");
        if (StringUtils.isNotBlank(ocRefundDomain.getContractBillcode())) {
            paramMap.put("contractBillcode", ocRefundDomain.getContractBillcode());
            QueryResult<OcContractReDomain> qlist = queryOrderReDomainPage(paramMap);
            if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
                logger.error(SYS_CODE + ".makeOcRefundDomain.qlist", ocRefundDomain.getRefundNcode() + "=" + ocRefundDomain.getTenantCode() + "=" + paramMap.toString());
                return "订单为空! " + paramMap.toString();
            }
            OcContractReDomain ocContractReDomain = qlist.getList().get(0);
            // The caller's total is kept before the contract copy below overwrites refundMoney.
            BigDecimal refundMoney = ocRefundDomain.getRefundMoney();
            try {
                // Copies all contract properties onto the refund, so fields that both types share
                // now hold the contract's values.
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
            Map<String, OcContractGoodsDomain> contractgoodsMap = new HashMap<>();
            // Contract lines indexed by skuNo; a repeated skuNo keeps the last line.
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                contractgoodsMap.put(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain);
            }
            BigDecimal reMoney = BigDecimal.ZERO;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                BigDecimal goodsOrdnum = ocRefundGoodsDomain.getGoodsOrdnum();
                BigDecimal refundGoodsAmt = ocRefundGoodsDomain.getRefundGoodsAmt();
                OcContractGoodsDomain ocContractGoodsDomain = contractgoodsMap.get(ocRefundGoodsDomain.getSkuNo());
                if (null == ocContractGoodsDomain) {
                    logger.error(SYS_CODE + ".makeOcRefundDomain.ocContractGoodsDomain", ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo());
                    return "订单商品异常! " + ocRefundGoodsDomain.getContractGoodsGtype() + "-" + ocRefundGoodsDomain.getSkuNo();
                }
                try {
                    // Each matched line takes the contract line's properties, then gets its own
                    // count and amount back. A failed copy leaves the line with its own data and
                    // the loop goes on.
                    BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
                } catch (Exception e) {
                }
                ocRefundGoodsDomain.setGoodsOrdnum(goodsOrdnum);
                ocRefundGoodsDomain.setRefundGoodsAmt(refundGoodsAmt);
                // The refund total is rebuilt from the line amounts only for lines that matched a
                // contract line; for example, lines of 30 and 20 give a refundMoney of 50, and a
                // caller total that differs is reported below.
                reMoney = reMoney.add(refundGoodsAmt);
            }
            // The caller-supplied total is compared against the line sum before refundMoney is
            // set to that sum.
            //校验金额
            if (null == refundMoney || refundMoney.compareTo(reMoney) != 0) {
                // A mismatch does not stop the flow: makeRefundSett still runs on the rebuilt
                // total, and its message is appended.
                msg += "明细金额与汇总金额";
            }
            ocRefundDomain.setRefundMoney(reMoney);
            String code = makeRefundSett(ocRefundDomain);
            if (!StringUtils.equals("success", code)) {
                msg += code;
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            // One catalogue query covers all SKUs, joined by commas, as in A1,B2.
            map.put("skuNo", ocRefundDomain.getOcRefundGoodsDomainList().stream().map(u -> u.getSkuNo()).collect(Collectors.joining(",")));
            map.put("channelCode", ComConstants.channelCode);
            List<RsSkuReDomain> rsSkuReDomains = querySkuPage(map);
            if (org.apache.commons.collections.CollectionUtils.isEmpty(rsSkuReDomains)) {
                msg += "商品信息暂未查询到";
            }
            // If the lookup finds nothing, the message above is set but the loop still
            // runs, and each line then adds a "not found" message of its own.
            Map<String, List<RsSkuReDomain>> resMap = null == rsSkuReDomains ? new HashMap<>() : rsSkuReDomains.stream().collect(Collectors.groupingBy(RsSkuDomain::getSkuNo));
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                if (StringUtils.isBlank(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "第" + ocRefundGoodsDomain.getMemberContactQq() + "行商品料号不能为空";
                }
                // An SKU not found in the catalogue adds a message but the line is still stamped
                // with type, code and tenant below.
                if (!resMap.containsKey(ocRefundGoodsDomain.getSkuNo())) {
                    msg += "商品料号" + ocRefundGoodsDomain.getSkuNo() + "暂未查询到";
                } else {
                    List<RsSkuReDomain> rsSkuReDomains1 = resMap.get(ocRefundGoodsDomain.getSkuNo());
                    RsSkuReDomain rsSkuReDomain = rsSkuReDomains1.get(0);
                    ocRefundGoodsDomain.setSkuName(rsSkuReDomain.getSkuName());
                    ocRefundGoodsDomain.setGoodsName(rsSkuReDomain.getGoodsName());
                }
                ocRefundGoodsDomain.setContractGoodsGtype("0");
                // substring(1, 20) keeps 19 characters of the UUID's 36-character text, skipping
                // the first. Indices 8, 13 and 18 are hyphens, so the code holds three of them.
                ocRefundGoodsDomain.setContractGoodsCode(UUID.randomUUID().toString().substring(1, 20));
                ocRefundGoodsDomain.setTenantCode(ComConstants.tenantCode);
            }
        }
        return msg;
    }

    /**
     * Fills each goods line of each package from the catalogue before saving. A blank member code
     * defaults to the tenant's. A line is found by skuCode within the tenant, which must exist, or
     * else by skuNo within the platform goods class, member and tenant, where a miss is only
     * logged. The first failing line ends the whole method with its message.
     */
    private String makeOcContractDomain(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain)
            return "参数为空";
        if (ListUtil.isEmpty(ocContractDomain.getPackageList()))
            return "包裹为空";
        if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            ocContractDomain.setMemberCode(getTeananMemberCode(ocContractDomain.getTenantCode()));
            ocContractDomain.setMemberName("平台");
        }

        List<OcPackageDomain> packageList = ocContractDomain.getPackageList();
        String msg = "";
        String goodsClass = "plat";
        QueryResult<RsSkuDomain> queryResutl = null;
        RsSkuDomain rsSkuDomain = null;
        RsResourceGoodsReDomain rsResourceGoodsReDomain = null;
        // paramMap is shared by every line and cleared for each line, so keys set for an earlier
        // lookup do not carry over into a later one.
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
                //sku不为空走此查询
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
                    paramMap.put("goodsClass", goodsClass);
                    paramMap.put("skuNo", ocContractGoodsDomain.getSkuNo());
                    paramMap.put("memberCode", ocContractDomain.getMemberCode());
                    paramMap.put("tenantCode", ocContractDomain.getTenantCode());
                    queryResutl = queryRsSkuPage(paramMap);

                    if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
                        rsSkuDomain = queryResutl.getList().get(0);
                    } else {
                        logger.error(SYS_CODE + ".makeOcContractDomain.queryResutl2", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                    }
                }
                if (null != rsSkuDomain) {
                    // The goods record of the found SKU must exist in the tenant, otherwise the
                    // order is refused.
                    rsResourceGoodsReDomain = getGoodsByCode(rsSkuDomain.getGoodsCode(), ocContractDomain.getTenantCode());
                    if (null == rsResourceGoodsReDomain) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.rsResourceGoodsReDomain", ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "goods为空! " + paramMap.toString();
                    }
                    // Count and weight are kept aside because the two catalogue copies overwrite
                    // every field they carry. Goods data is copied first and SKU data second, so
                    // SKU values win where both have a field.
                    BigDecimal goodsNum = ocContractGoodsDomain.getGoodsNum();
                    BigDecimal goodsWeight = ocContractGoodsDomain.getGoodsWeight();
                    try {
                        BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, rsResourceGoodsReDomain);
                        BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, rsSkuDomain);
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".makeOcContractDomain.copysku", rsSkuDomain.getGoodsCode() + "=" + ocContractDomain.getContractNbillcode() + "=" + ocContractDomain.getTenantCode() + "=" + paramMap.toString());
                        return "系统异常! ";
                    }
                    ocContractGoodsDomain.setGoodsNum(goodsNum);
                    ocContractGoodsDomain.setGoodsWeight(goodsWeight);
                    // goodsSpec5 follows pricesetCurrency1: 14 when that is 14, otherwise 10.
                    if ("14".equals(ocContractDomain.getPricesetCurrency1())) {
                        ocContractGoodsDomain.setGoodsSpec5("14");
                    } else {
                        ocContractGoodsDomain.setGoodsSpec5("10");
                    }

                }

            }
        }
        return msg;
    }

    /**
     * Requires only one of skuNo and skuCode.
     */
    private String checkOcContractGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain)
            return "参数为空";
        String msg = "";
        if (StringUtils.isBlank(ocContractGoodsDomain.getSkuNo()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {
            msg += "skuNo和skuCode都为空! ";
        }

        return msg;
    }

    /**
     *查询物流信息
     */
    @Override
    public String sendQueryExpress(Map<String, Object> map) {
        // Express query with the same paging rules as the other query endpoints; an empty map
        // returns null.
        if (MapUtils.isEmpty(map)){
            logger.error(SYS_CODE+".sendQueryExpress.map");
            return null;
        }
        String msg = checkQueryMap(map);
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendQueryExpress.msg");
            throw new ApiException(SYS_CODE+".sendQueryExpress.msg", msg);
        }
        return makeSuccessReturn(queryExpressPage(map));
    }
    /**
     *解析esb接收的物流/出库信息
     */
    @Override
    public String sendSaveBusOrderToEsb(Map<String,Object> resStream, String tenantCode) {
        // Confirms a shipment from a payload whose sendgoodsCode holds a contract billcode. The
        // order must exist in the tenant and have dataState 2, and the express code and waybill
        // number must be present, before orderNext is called with the whole payload.
        logger.error(SYS_CODE+".sendSaveBusOrderToEsb.resStream",JsonUtil.buildNormalBinder().toJson(resStream));
        String contractBillcode = (String) resStream.get("sendgoodsCode");
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE+".sendSaveBusOrderToEsb.sendgoodsCode");
            throw new ApiException(SYS_CODE+".sendSaveExOrder.sendgoodsCode", "参数异常");
        }
        OcContractReDomain orderByCode = getOrderByCode(contractBillcode, tenantCode);
        if (null == orderByCode){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.sendgoodsCode", "订单号不存在");
        }
        if (2 != orderByCode.getDataState()){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.dataState", "订单状态错误");
        }
        String expressCode = (String) resStream.get("expressCode") ;
        if (StringUtils.isBlank(expressCode)){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.expressCode", "物流公司编码为空");
        }
        if (null == resStream.get("packageBillno")){
            throw new ApiException(SYS_CODE+".sendSaveExOrder.packageBillno", "运单号为空");
        }
        // The wmsExpressCode dictionary may map the incoming express code to a map of replacement
        // values. putAll merges them into the payload and overwrites keys of the same name, so an
        // entry holding expressCode and expressName replaces both. A code with no entry is passed
        // on unchanged.
        Map<String,Object> ddMap = getDdMap(tenantCode, "wmsExpressCode", "wmsExpressCode");
        if (null != ddMap.get(expressCode)){
            Map<String, Object> map = (Map<String, Object>) ddMap.get(expressCode);
            resStream.putAll(map);
        }
        String code = orderNext(contractBillcode, tenantCode,resStream);
        return makeSuccessReturn(code);
    }

    /**
     * Standalone run of the merge above on a sample dictionary: the GMSF entry's expressCode and
     * expressName overwrite the two sample values before printing.
     */
    public static void main2222(String[] args) {
        Map<String, Object> resStream = new HashMap<>();
        resStream.put("expressCode", "12321");
        resStream.put("expressName", "12121121");
        String json = "{\"SFSY-GP\":{\"expressCode\":\"shunfeng\",\"expressName\":\"顺丰快递\"},\"GMSF\":{\"expressCode\":\"shunfeng\",\"expressName\":\"顺丰快递\"},\"3108002701_1011\":{\"expressCode\":\"zhongtongkuaiyun\",\"expressName\":\"中通快运\"},\"ZTO\":{\"expressCode\":\"zhongtong\",\"expressName\":\"中通快递\"},\"DBKD\":{\"expressCode\":\"debangkuaidi\",\"expressName\":\"德邦快递\"},\"SXJD\":{\"expressCode\":\"sxjdfreight\",\"expressName\":\"顺心快捷\"},\"YDKY\":{\"expressCode\":\"yundakuaiyun\",\"expressName\":\"韵达快运\"},\"FENGWANG\":{\"expressCode\":\"fengwang\",\"expressName\":\"丰网速运\"}}";
        String expressCode = "GMSF";
        Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
        if (null != jsonToMap.get(expressCode)) {
            Map<String, Object> map = (Map) jsonToMap.get(expressCode);
            resStream.putAll(map);
        }
        System.out.println(JsonUtil.buildNormalBinder().toJson(resStream));
    }

    /**
     * dataState, refundCode and tenantCode are all required. FULFILLED calls refundNext; any other
     * non-blank state calls refundBack, so an unexpected value reverses the refund.
     */
    @Override
    public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode) {
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        String refundCode = (String) resStream.get("refundCode");
        String dataState = (String) resStream.get("dataState");
        if (!StringUtils.isBlank(dataState) && !StringUtils.isBlank(refundCode) && !StringUtils.isBlank(tenantCode)) {
            OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
            if (null == refundByCode) {
                throw new ApiException(SYS_CODE + ".sendSaveExOrder.refundCode", "退单号不存在");
            }
            String code = null;
            if ("FULFILLED".equals(dataState)) {
                code = refundNext(refundCode, tenantCode, resStream);
            } else {
                code = refundBack(refundCode, tenantCode, resStream);
            }
            return makeSuccessReturn(code);
        }
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.contractBillcode");
        throw new ApiException(SYS_CODE + ".sendSaveExOrder.refundCode", "参数异常");
    }

    // 物流签收
    @Override
    public String reviewLogisticsSigning(String sendGoodsCode) throws ApiException {
        // Records a logistics sign-off as a send-goods log entry. The send-goods record is found
        // by contractObillcode equal to the given code, in the fixed tenant. Every failure inside,
        // including a missing record, is caught by the outer handler and rethrown as the generic
        // sign-off error.
        if (StringUtils.isBlank(sendGoodsCode)) {
            throw new ApiException("发货单号不能为空");
        }
        Map<String, Object> querypmap = new HashMap<>();
        querypmap.put("tenantCode", ComConstants.tenantCode);
        querypmap.put("contractObillcode", sendGoodsCode);
        //获取发货单
        String sendQueryPromotion = "sg.sendgoods.querySendgoodsPage";
        // Double-brace initialisation creates an anonymous HashMap subclass; querypmap must stay
        // effectively final to be captured in it.
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(querypmap));
            }
        };

        SgSendgoods sgSendgoods = null;
        try {
            SupQueryResult<SgSendgoods> supQueryResult = getQueryResutl(sendQueryPromotion, map, SgSendgoods.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                logger.error(SYS_CODE + ".reviewLogisticsSigning.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 查询失败");
                throw new ApiException(sendGoodsCode + "获取不到发货单");
            }
            sgSendgoods = supQueryResult.getList().get(0);
            Map<String, Object> pmap = new HashMap<>();
            String saveSendgoodsLog = "sg.sendgoodsLog.saveSendgoodsLog";
            SgSendgoodsLogDomain sgSendgoodsLogDomain = new SgSendgoodsLogDomain();
            sgSendgoodsLogDomain.setSendgoodsLogName("物流签收");
            sgSendgoodsLogDomain.setSendgoodsLogSendmem("物流签收");
            sgSendgoodsLogDomain.setSendgoodsLogMsg("物流签收");
            Date date = new Date();
            sgSendgoodsLogDomain.setGmtUse(date);
            sgSendgoodsLogDomain.setTenantCode(sgSendgoods.getTenantCode());
            sgSendgoodsLogDomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
            // The domain object is passed to the router under its key as an object, not as JSON.
            pmap.put("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
            try {
                getInternalRouter().inInvoke(saveSendgoodsLog, pmap);
            } catch (Exception e) {
                e.printStackTrace();
                logger.error(sendGoodsCode + ".reviewLogisticsSigning.pmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 更新数据失败");
                throw new ApiException(sendGoodsCode + "物流签收异常");
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".reviewLogisticsSigning.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 查询失败");
            throw new ApiException(sendGoodsCode + "物流签收异常");
        }
        return makeSuccessReturn(sendGoodsCode + "物流签收接收成功");
    }

    @Override
    public String deliveryNum(SgSendgoodsDomain sgSendgoodsDomain) {
        // Applies the shipped quantities reported by the ERP to an open send-goods record. Each
        // incoming line must name an existing line by sendgoodsGoodsCode and carry a count, and
        // the shipped total per line may not exceed its ordered count. Only the touched lines go
        // to deliverySgNum, together with the new external billcode and ship date.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), "busdata.exOrder.deliveryNum", sgSendgoodsDomain == null ? null : sgSendgoodsDomain.getSendgoodsCode(), "u9->发货接口回传");
        logger.error(SYS_CODE + ".deliveryNum", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        if (sgSendgoodsDomain == null) {
            logger.error(SYS_CODE + ".deliveryNum.isnull");
            throw new ApiException("请输入正确入参");
        }
        if (StringUtils.isBlank(sgSendgoodsDomain.getSendgoodsCode())) {
            logRouterlogDomain.setRouterlogReturn("请输入发货单号");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".deliveryNum.sendgoodsCode.isnull", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            throw new ApiException("请输入发货单号");
        }
        if (org.apache.commons.collections.CollectionUtils.isEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())) {
            logRouterlogDomain.setRouterlogReturn("请输入发货详情集合为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".deliveryNum.sgSendgoodsGoodsDomainList.isnull", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            throw new ApiException("请输入发货详情集合为空");
        }
        if (sgSendgoodsDomain.getSendgoodsGddate() == null) {
            logRouterlogDomain.setRouterlogReturn("发货时间为空");
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".deliveryNum.sendgoodsCode.isnull", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
            throw new ApiException("发货时间为空");
        }
        Map<String, Object> querypmap = new HashMap<>();
        querypmap.put("tenantCode", ComConstants.tenantCode);
        querypmap.put("sendgoodsCode", sgSendgoodsDomain.getSendgoodsCode());
        querypmap.put("goodsFlag", true);
        String sendgoods = "sg.sendgoods.querySgSendgoodsPageReDomain";
        Map<String, Object> map = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(querypmap));
            }
        };
        try {
            //验证发货单是否存在
            SupQueryResult<SgSendgoodsReDomain> supQueryResult = getQueryResutl(sendgoods, map, SgSendgoodsReDomain.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                logRouterlogDomain.setRouterlogReturn("获取不到发货单");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                logger.error(SYS_CODE + ".deliveryNum.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 查询失败");
                throw new ApiException("根据" + sgSendgoodsDomain.getSendgoodsCode() + "获取不到发货单");
            }
            //相关数据补充
            SgSendgoodsReDomain sgSendgoodsDbReDomain = supQueryResult.getList().get(0);
            // Only a record in dataState 0 may receive quantities.
            if (sgSendgoodsDbReDomain.getDataState() != 0) {
                logRouterlogDomain.setRouterlogReturn("发货单已经不是待发货状态");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                logger.error(SYS_CODE + ".deliveryNum.supQueryResult", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDbReDomain) + ": 查询失败");
                throw new ApiException("发货单已经不是待发货状态");
            }
            //验证明细数据是否正确
            Map<String, SgSendgoodsGoodsDomain> collectMap = sgSendgoodsDbReDomain.getSgSendgoodsGoodsDomainList().stream().collect(Collectors.toMap(u -> u.getSendgoodsGoodsCode(), u -> u));
            //得到发货明细
            List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomains = new ArrayList<>();
            Map<String, String> goodsMap = new HashMap<>();
            for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()) {
                if (!collectMap.containsKey(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode())) {
                    logRouterlogDomain.setRouterlogReturn("行号" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode() + "对应单号不存在");
                    logRouterlogDomain.setRouterlogReturnstate("-1");
                    logRouterlogDomain.setRouterlogReturnstates("error");
                    sendLog(logRouterlogDomain);
                    throw new ApiException("行号" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode() + "对应单号不存在");
                }
                if (sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount() == null) {
                    logRouterlogDomain.setRouterlogReturn("行号" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode() + "对应的发货数量为空");
                    logRouterlogDomain.setRouterlogReturnstate("-1");
                    logRouterlogDomain.setRouterlogReturnstates("error");
                    sendLog(logRouterlogDomain);
                    throw new ApiException("行号" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode() + "对应的发货数量为空");
                }
                SgSendgoodsGoodsDomain sgSendgoodsGoodsDbDomain = collectMap.get(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
                BigDecimal sendgoodsGoodsCamount = sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount() == null ? BigDecimal.ZERO : sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount();
                // Already shipped plus incoming may not exceed goodsNum: 3 shipped of 10 with 8
                // incoming gives 11 and is refused. Counts build up on the stored line, so a code
                // sent twice with 4 and 4, starting from zero, is checked at 4 and then at 8 and
                // listed once.
                if (sendgoodsGoodsCamount.add(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()).compareTo(sgSendgoodsGoodsDbDomain.getGoodsNum()) > 0) {
                    logRouterlogDomain.setRouterlogReturn("行号" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode() + "发货数量超过实际数量");
                    logRouterlogDomain.setRouterlogReturnstate("-1");
                    logRouterlogDomain.setRouterlogReturnstates("error");
                    sendLog(logRouterlogDomain);
                    throw new ApiException("行号" + sgSendgoodsGoodsDomain.getSendgoodsGoodsCode() + "发货数量超过实际数量");
                }
                if (null == sgSendgoodsGoodsDbDomain.getContractGoodsPrice()) {
                    sgSendgoodsGoodsDbDomain.setContractGoodsPrice(BigDecimal.ZERO);
                }
                if (null == sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount()) {
                    sgSendgoodsGoodsDbDomain.setSendgoodsGoodsCamount(BigDecimal.ZERO);
                }
                if (null == sgSendgoodsGoodsDbDomain.getGoodsNum()) {
                    sgSendgoodsGoodsDbDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (null == sgSendgoodsGoodsDbDomain.getGoodsTopweight()) {
                    sgSendgoodsGoodsDbDomain.setGoodsTopweight(BigDecimal.ZERO);
                }
                sgSendgoodsGoodsDbDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount().add(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()));
                sgSendgoodsGoodsDbDomain.setGoodsSpec5(sgSendgoodsGoodsDomain.getGoodsSpec5());
                if (!goodsMap.containsKey(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode())) {
                    goodsMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
                    sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDbDomain);
                }
            }

            // Only the lines touched in this call replace the record's line list before
            // deliverySgNum.
            sgSendgoodsDbReDomain.setContractNbillcode(sgSendgoodsDomain.getContractNbillcode());
            sgSendgoodsDbReDomain.setSendgoodsGddate(sgSendgoodsDomain.getSendgoodsGddate());
            sgSendgoodsDbReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
            deliverySgNum(sgSendgoodsDbReDomain);
            logRouterlogDomain.setRouterlogReturnstates("success");
            sendLog(logRouterlogDomain);
        } catch (ApiException e) {
            // The rethrown exception is built from the caught one's error code.
            logRouterlogDomain.setRouterlogReturn(e.getErrCode());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".deliveryNum.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 查询失败");
            throw new ApiException(e.getErrCode());
        } catch (Exception e) {

            logRouterlogDomain.setRouterlogReturn(e.getMessage());
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".deliveryNum.querypmap", JsonUtil.buildNormalBinder().toJson(querypmap) + ": 查询失败");
			throw new ApiException("发货出库回传失败");
        }
        return makeSuccessReturn("success");
    }

    public static void main1(String[] args) {
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss exactly. A blank value gives null, and any other layout throws
     * DateTimeParseException.
     */
    private LocalDateTime getLocalDateTime(String datetimeStr) {
        if (StringUtils.isBlank(datetimeStr)) {
            return null;
        }
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.parse(datetimeStr, df);
    }

	/**
	 * 查询数据字典标识
	 * @param tenantCode 运营中心标识
	 * @param flagSettingCode 标识编码
	 */
	private DdFalgSetting queryDdFlagSetting(String tenantCode,InternalRouter internalRouter,String flagSettingCode) {
		// 查询ddFlag开始
		HashMap<String, Object> ddflagMap = new HashMap<String, Object>() {
			{
				// Loads the first flag setting for a code and tenant through the given router, or
				// null when there is none. The router returns JSON whose list is serialised again
				// and parsed as DdFalgSetting.
				put("flagSettingCode", flagSettingCode);
				put("tenantCode", tenantCode);
			}
		};
		Map<String, Object> ddflagParamMap = new HashMap<String, Object>() {
			{
				put("map", JsonUtil.buildNormalBinder().toJson(ddflagMap));
			}
		};
		logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag开始");
		logger.error(SYS_CODE + ".sendUpdateCustomer.ddflagParamMap", JsonUtil.buildNormalBinder().toJson(ddflagParamMap));

		String flagSettingListStr = (String) internalRouter.inInvoke("dd.falgSetting.queryFalgSettingPage",
				ddflagParamMap);
		logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFla结束");

		SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(flagSettingListStr, SupQueryResult.class);

		List<DdFalgSetting> flagSettingList =
				JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DdFalgSetting.class);

		logger.error(SYS_CODE + ".sendUpdateCustomer.flagSettingList", JsonUtil.buildNormalBinder().toJson(flagSettingList));

		logger.error(SYS_CODE + ".sendUpdateCustomer.querDdFlag", "查询ddFlag结束");
		if (flagSettingList == null || flagSettingList.isEmpty()) {
			return null;
		}
		return flagSettingList.get(0);
	}

    @Override
    public String sendLoadU9Order(String erpDataStateStr, int pageSize, String starDateStr, String endDateStr,
                                  String contractBillcodeStr, String tenantCode) {

        // Imports ERP orders. Channel flag settings are indexed by flagSettingInfo, which maps
        // each order's mschannelCode to its member group. With a start date and ERP state, the
        // header view is read page by page until a page, its detail lines, or its customer or
        // account lookups come back empty. With a billcode list instead, it is read once. Each
        // order is filled in and sent through sendSaveExOrder; any exception ends the import, and
        // the answer is always success.
        QueryResult<DdFalgSetting> qdlist = queryDdFlagSetting(ComConstants.tenantCode,"ContractPartA");

		Map<String,DdFalgSetting> orgchannelMap = new HashMap<>();
		if (null != qdlist && ListUtil.isNotEmpty(qdlist.getList())){
			for (DdFalgSetting ddFalgSetting : qdlist.getList()){
				orgchannelMap.put(ddFalgSetting.getFlagSettingInfo(),ddFalgSetting);
			}
		}

		//查询U9订单
		String sql = "";
		//默认第一页
		int pageIndex = 1;
		List<OcContractDomain> occontractU9List = null;

		try{
			boolean b = true;
			while(b){
				// Start date and ERP state must be non-blank; the end date is passed as given.
				// Page bounds are (pageIndex-1)*pageSize and pageIndex*pageSize, so page 2 of size
				// 50 gives 50 and 100. Without start date or state and without a billcode list, no
				// branch runs and the empty check below ends the import.
				if (StringUtils.isNotBlank(starDateStr) && StringUtils.isNotBlank(erpDataStateStr)) {
					sql = "WITH NumberedRows AS (\n" +
							"                        SELECT\n" +
							"                        *,\n" +
							"                        ROW_NUMBER ( ) OVER ( ORDER BY 下单日期 ASC ) AS RowNum \n" +
							"                        FROM\n" +
							"                        L_LSXSDD_OMS2\n" +
							"                        WHERE 下单日期 >= ?\n" +
							"                        and 下单日期 <= ?\n" +
							"                        and 订单状态 = ?\n" +
							"                        ) SELECT\n" +
							"                        * \n" +
							"                        FROM\n" +
							"                        NumberedRows \n" +
							"                        WHERE\n" +
							"                        RowNum BETWEEN ? \n" +
							"                        AND ?;";
					logger.debug(SYS_CODE + ".sendLoadU9Order.sql",sql);
					occontractU9List = SqlServerUtils.getOcContractForListU91(sql,starDateStr,endDateStr,
							(pageIndex-1)*pageSize,pageIndex*pageSize,erpDataStateStr);
				}else if (StringUtils.isNotBlank(contractBillcodeStr)){
					sql = "SELECT\n" +
							"                        *\n" +
							"                        FROM\n" +
							"                        L_LSXSDD_OMS2\n" +
							"                        WHERE ERP单号 in (";
					// Each code is quoted with inner single quotes doubled: A1,B'2 becomes
					// ('A1','B''2').
					String[] split = contractBillcodeStr.split(",");
					for (int i=0;i<split.length;i++){
						// 单引号转义，防止SQL注入
						if (i == split.length-1){
							sql = sql+"'"+split[i].replace("'", "''")+"')";
						}else {
							sql = sql+"'"+split[i].replace("'", "''")+"',";
						}
					}
					logger.debug(SYS_CODE + ".sendLoadU9Order.sql",sql);
					occontractU9List = SqlServerUtils.getOcContractForListU92(sql);
					// The billcode form reads once; clearing the flag ends the loop after this
					// pass.
					b = false;
				}

				if (CollectionUtils.isEmpty(occontractU9List)) {
					logger.error(SYS_CODE + ".sendLoadU9Order.occontractU9List.isnull",starDateStr+"=="+endDateStr+"=="+contractBillcodeStr);
					b = false;
					return "success";
				}
				//查询U9订单明细
				sql = "SELECT\n" +
						"                        *\n" +
						"                        FROM\n" +
						"                        L_LSXSDD_OMS\n" +
						"                        WHERE ERP单号 in ('";
				// Detail query for the page's orders; codes X and Y give ('X','Y' ).
				// String.valueOf turns a null code into the text null.
				for (int i=0;i<occontractU9List.size();i++){
					String nbbillcode = String.valueOf(occontractU9List.get(i).getContractNbbillcode()).replace("'", "''");
					if (i == occontractU9List.size()-1){
						sql = sql+nbbillcode+"' )";
					}else {
						sql = sql+nbbillcode+"','";
					}
				}
				List<OcContractGoodsDomain> ocContractGoodsDomainList = SqlServerUtils.getOcContractGoodsForList(sql);
				if (org.apache.commons.collections.CollectionUtils.isEmpty(ocContractGoodsDomainList)){
					logger.error(SYS_CODE + ".sendLoadU9Order.ocContractGoodsDomainList.isnull",sql);
					b = false;
					return "success";
				}
				//页码加1
				pageIndex = pageIndex+1;
				// Customers are looked up once per page by their distinct ERP codes joined with
				// commas; accounts are then looked up by the internal codes found.
				String custrelCode = occontractU9List.stream().map(u -> u.getCustrelCode()).distinct().collect(Collectors.joining(","));
				Map<String, Object> map = new HashMap<>();
				map.put("userinfoOcode",custrelCode);
				map.put("tenantCode",ComConstants.tenantCode);

				//根据U9code查询客户详细信息
				QueryResult<UmUserinfoReDomain> umUserinfoReDomainQueryResult = queryUserinfoPage(map);
				if (umUserinfoReDomainQueryResult == null || CollectionUtils.isEmpty(umUserinfoReDomainQueryResult.getList())){
					logger.error(SYS_CODE + ".sendLoadU9Order.umUserinfoReDomainQueryResult.isnull",map);
					b = false;
					return "success";
				}

				//查询店铺历史账户
				Map<String,Object> map1 = new HashMap<>();
				map1.put("merchantCode",umUserinfoReDomainQueryResult.getList().stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
				map1.put("fundType","01");
				Map<String, Object> invokeMap1 = new HashMap<>();
				invokeMap1.put("map", JsonUtil.buildNonNullBinder().toJson(map1));
				QueryResult<VdFaccountInfo> quresult1 = getQueryResutl("vd.faccount.queryOuterFaccountInfoPage", invokeMap1,
						VdFaccountInfo.class);

				if (quresult1 == null || CollectionUtils.isEmpty(quresult1.getList())){
					logger.error(SYS_CODE + ".sendLoadU9Order.quresult1.isnull",map1);
					b = false;
					return "success";
				}

				//查询U9客户名称信息
				Map<String,Object> userPageMap = new HashMap<>();
				userPageMap.put("userRelname",occontractU9List.stream().map(u -> u.getContractExtValue10()).collect(Collectors.joining(",")));
				QueryResult<UmUserReDomain> umUserReDomainQueryResult = queryUserPage(userPageMap);

				for (OcContractDomain ocContractDomain : occontractU9List){
					//查询订单
					Map<String, Object> queryOrderPageMap = new HashMap<>();
					queryOrderPageMap.put("contractNbbillcode",ocContractDomain.getContractNbbillcode());
					queryOrderPageMap.put("tenantCode",ComConstants.tenantCode);
					// Orders already present by external billcode in the tenant are skipped, and
					// so is any order whose channel has no flag setting.
					QueryResult<OcContractReDomain> ocContractReDomainQueryResult1 = queryOrderPage(queryOrderPageMap);
					if (ocContractReDomainQueryResult1 != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(ocContractReDomainQueryResult1.getList())){
						continue;
					}
					DdFalgSetting ddFalgSetting = orgchannelMap.get(ocContractDomain.getMschannelCode());
					ocContractDomain.setTenantCode(ComConstants.tenantCode);
					if (null == ddFalgSetting) {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"渠道信息没有匹配到");
						continue;
					}

					// A user whose real name equals contractExtValue10 supplies contractExtValue9;
					// with no match it stays unset.
					if (umUserReDomainQueryResult != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(umUserReDomainQueryResult.getList())){
						List<UmUserReDomain> collect = umUserReDomainQueryResult.getList().stream().filter(u -> u.getUserRelname().equals(ocContractDomain.getContractExtValue10())).collect(Collectors.toList());
						if (org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
							ocContractDomain.setContractExtValue9(collect.get(0).getUserName());
						}
					}
					ocContractDomain.setContractUserurl("U9");

					//查询代运营渠道code
					Map<String, Object> applyMap = new HashMap<>();
					applyMap.put("tenantCode", ComConstants.tenantCode);
					applyMap.put("userinfoInvite", ocContractDomain.getCustrelCode());
					applyMap.put("userinfoChannelcode", ocContractDomain.getMschannelCode());
					applyMap.put("dataState", "1");
					List<UmUserinfoapply> umUserinfoapplies = queryUserinfoApply(applyMap);
					if (ListUtil.isEmpty(umUserinfoapplies)){
						logger.error("历史订单号.applyMap",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}
					// The apply record for this customer and channel decides the order's channel
					// code and name; without one the order is skipped.
					ocContractDomain.setChannelCode(umUserinfoapplies.get(0).getUserinfoDischannelcode());
					ocContractDomain.setChannelName(umUserinfoapplies.get(0).getUserinfoDischannelname());

					ocContractDomain.setMemberGcode(ddFalgSetting.getFlagSettingInfo());
					ocContractDomain.setMemberGname(ddFalgSetting.getFlagSettingPro());
					//默认会员信息
					ocContractDomain.setMemberCode("20000210463648");
					ocContractDomain.setMemberName("示例公司");
					ocContractDomain.setMemberMcode(ocContractDomain.getMemberCode());
					ocContractDomain.setMemberMname(ocContractDomain.getMemberName());
					//根据erp订单状态判断
					if (("关闭").equals(ocContractDomain.getErpStatus())){
						ocContractDomain.setContractType("I56");
					}else if (("审核").equals(ocContractDomain.getErpStatus())){
						ocContractDomain.setContractType("U56");
					}else {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"状态没有匹配到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}

					// The customer must be among this page's looked-up users by ERP code. It
					// becomes the buyer, and its company name also goes into contractExtValue7.
					if (umUserinfoReDomainQueryResult != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(umUserinfoReDomainQueryResult.getList())){
						List<UmUserinfoReDomain> collect = umUserinfoReDomainQueryResult.getList()
								.stream().filter(u -> u.getUserinfoOcode().equals(ocContractDomain.getCustrelCode())).collect(Collectors.toList());
						if (org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
							UmUserinfoReDomain umUserinfoReDomain = collect.get(0);
							ocContractDomain.setMemberBcode(umUserinfoReDomain.getUserinfoCode());
							ocContractDomain.setMemberBname(umUserinfoReDomain.getUserinfoCompname());
							//将u9客户名称存入ContractExtValue7
							ocContractDomain.setContractExtValue7(umUserinfoReDomain.getUserinfoCompname());
						}else {
							logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"客户没有匹配到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
							continue;
						}
					}else {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"客户名称暂未查询到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}

					if (quresult1 != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(quresult1.getList())){
						// The account must belong to the buyer and the order's channel. Its outer
						// number becomes the VD settlement's contractSettlOpno1, and the order's
						// paid money becomes both settlement amounts.
						List<VdFaccountInfo> collect = quresult1.getList().stream().filter(u -> u.getMerchantCode().equals(ocContractDomain.getMemberBcode()) && u.getChannelCode().equals(ocContractDomain.getChannelCode())).collect(Collectors.toList());
						if (org.apache.commons.collections.CollectionUtils.isNotEmpty(collect)){
							//设置结算账户
							OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
							ocContractSettlDomain.setMemberCode("20000210463648");
							ocContractSettlDomain.setMemberName("示例公司");
							ocContractSettlDomain.setMemberBcode(ocContractDomain.getMemberBcode());
							ocContractSettlDomain.setMemberBname(ocContractDomain.getMemberBname());
							ocContractSettlDomain.setMemberCcode("20000210463648");
							ocContractSettlDomain.setContractSettlType("0");
							ocContractSettlDomain.setContractSettlBlance("VD");
							ocContractSettlDomain.setContractPmode("0");
							ocContractSettlDomain.setContractSettlGmoney(ocContractDomain.getContractPaygmoney());
							ocContractSettlDomain.setContractSettlPmoney(ocContractDomain.getContractPaygmoney());
							ocContractSettlDomain.setTenantCode(ocContractDomain.getTenantCode());
							ocContractSettlDomain.setContractSettlOpno1(collect.get(0).getFaccountOuterNo());
							List<OcContractSettlDomain> list = new ArrayList<>();
							list.add(ocContractSettlDomain);
							ocContractDomain.setOcContractSettlList(list);

						}else {
							logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"历史账户没有匹配到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
							continue;
						}
					}else {
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"历史账户暂未查询到"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}

					// Detail lines are matched to the order by erpNo; an order without any is
					// skipped.
					List<OcContractGoodsDomain> collect2 = ocContractGoodsDomainList.stream().filter(u -> u.getErpNo().equals(ocContractDomain.getContractNbbillcode())).collect(Collectors.toList());
					if (org.apache.commons.collections.CollectionUtils.isEmpty(collect2)){
						logger.error("历史订单号"+ocContractDomain.getContractNbbillcode()+"为查询详情信息"+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
						continue;
					}
					//默认设置商品类型为00:默认
					for (OcContractGoodsDomain ocContractGoodsDomain : collect2){
						ocContractGoodsDomain.setGoodsType("00");
						if ("14".equals(ocContractDomain.getPricesetCurrency1())){
							ocContractGoodsDomain.setGoodsSpec5("14");
						}else {
							ocContractGoodsDomain.setGoodsSpec5("10");
						}
					}
					//U56类型，根据发货数量设置发货状态
					if ("U56".equals(ocContractDomain.getContractType())){
						//发货明细数量等于销售数量
                        List<OcContractGoodsDomain> collect1 = collect2.stream().filter(u -> u.getGoodsNum().compareTo(u.getContractGoodsSendnum())==0).collect(Collectors.toList());
						if (collect1.size() == collect2.size()){
							ocContractDomain.setContractUserurl("DONE");
						}else {
							//发货明细数量等于0
							collect1 = collect2.stream().filter(u -> u.getContractGoodsSendnum().compareTo(BigDecimal.ZERO)==0).collect(Collectors.toList());
							if (collect1.size() == collect2.size()){
								ocContractDomain.setContractUserurl("UNDO");
							}else {
								ocContractDomain.setContractUserurl("DOING");
							}
						}
                    }

					//设置商品包信息
					List<OcPackageDomain> packageList = new ArrayList<>();
					OcPackageDomain ocPackageDomain = new OcPackageDomain();
					ocPackageDomain.setContractGoodsList(collect2);
					// One package holds all the lines, with the order totals as package totals.
					ocPackageDomain.setGoodsInmoney(ocContractDomain.getDataBmoney());
					ocPackageDomain.setGoodsMoney(ocContractDomain.getContractInmoney());
					packageList.add(ocPackageDomain);
					// 将商品包信息放入主单信息中
					ocContractDomain.setPackageList(packageList);

					// A second existence check, by external billcode alone and without tenant,
					// runs just before the save.
					map = new HashMap<>();
					map.put("contractNbbillcode", ocContractDomain.getContractNbbillcode());
					QueryResult<OcContractReDomain> ocContractReDomainQueryResult =queryOrderReDomainPage(map);
					if (ocContractReDomainQueryResult != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(ocContractReDomainQueryResult.getList())) {
						continue;
					}
					//调用保存订单接口
					sendSaveExOrder(ocContractDomain);
				}
			}
		}catch (Exception e){
			logger.error(SYS_CODE + ".sendLoadU9Order.e",e);
		}

        return "success";
    }

    /**
     * 查询用户申请信息
     * @param applyMap 查询条件
     */
    private List<UmUserinfoapply> queryUserinfoApply(Map<String, Object> applyMap) {
        // An empty filter gives null. The routed result's list is serialised again and parsed as
        // UmUserinfoapply records.
        if (MapUtil.isEmpty(applyMap)) {
            logger.error(SYS_CODE + ".queryUserinfoApply.applyMap", "isnull");
            return null;
        }
        Map<String, Object> applyParmMap = new HashMap<>();
        applyParmMap.put("map", JsonUtil.buildNormalBinder().toJson(applyMap));
        String applyStr = internalInvoke("um.umUserinfoapply.queryUserinfoapplyPage", applyParmMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(applyStr, SupQueryResult.class);
        List<UmUserinfoapply> applyList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoapply.class);
        return applyList;
    }

    /**
     * 接收u9应收单
     * @param memberCode 会员码
     * @param channelCode 渠道码
     * @param page 页数
     * @param starDateStr 开始时间
     * @param endDateStr 结束时间
     * @param contractBillcodeStr 合同单号
     * @param sendgoodsCodeStr 应收单号
     * @param tenantCode 租户id
     */
    @Override
    public String sendLoadU9Sendgoods(String memberCode, String channelCode, int page, String starDateStr, String endDateStr, String contractBillcodeStr, String sendgoodsCodeStr, String tenantCode) {
        // Copies ERP invoice data onto payment balance records. By default the start is 30 days
        // before now and the end is now, and the page size is fixed at 20. Without a billcode
        // list, the window query runs page by page until a page comes back empty; with one, the IN
        // query runs once. A failed update of one record is logged and the rest continue.
        String sql = "";
        int pageIndex = 1;
        int pageSize=20;
        Date date = new Date();
        //如果接口中开始时间为null默认租前一个月的数据
        if (StringUtils.isBlank(starDateStr)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -30);
            starDateStr = DateUtils.getDateString(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        }
        //如果接口中结束时间为null默认租当前时间的数据
        if (StringUtils.isBlank(endDateStr)) {
            endDateStr =DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss");
        }
        List<SgU9Domain> sgU9DomainList = null;
        try {
            boolean b = true;
            while (b) {
                if (StringUtils.isNotBlank(starDateStr) && StringUtils.isNotBlank(endDateStr) && StringUtils.isBlank(contractBillcodeStr)) {
                    sql = "WITH NumberedRows AS (\n" +
                            "    SELECT\n" +
                            "        *,\n" +
                            "        ROW_NUMBER() OVER (ORDER BY 应收单创建日期 ASC) AS RowNum\n" +
                            "    FROM\n" +
                            "        CH_OMS\n" +
                            "    WHERE 应收单创建日期 >= ?\n" +
                            "      and 应收单创建日期 <= ?\n" +
                            ") SELECT\n" +
                            "    *\n" +
                            "FROM\n" +
                            "    NumberedRows\n" +
                            "WHERE\n" +
                            "    RowNum BETWEEN ?\n" +
                            "    AND ?;";
                    logger.info(SYS_CODE + ".sendLoadU9Sendgoods.sql", sql);
                    sgU9DomainList = SqlServerUtils.getSgForListU91(sql,starDateStr,endDateStr,(pageIndex - 1) * pageSize,pageIndex * pageSize);
                }
                else if (StringUtils.isNotBlank(contractBillcodeStr)) {
                    sql = "SELECT\n" +
                            "                        *\n" +
                            "                        FROM\n" +
                            "                        CH_OMS\n" +
                            "                        WHERE OMS单号 in (" ;
                    // Codes are quoted with inner single quotes doubled, as in the order import.
                    String[] split = contractBillcodeStr.split(",");
                    for (int i = 0; i < split.length; i++) {
                        // 单引号转义，防止拼接的单号破坏SQL
                        String billcode = split[i].replace("'", "''");
                        if (i == split.length - 1) {
                            sql = sql + "'" + billcode + "')";
                        } else {
                            sql = sql + "'" + billcode + "',";
                        }
                    }
                    logger.info(SYS_CODE + ".sendLoadU9Sendgoods.sql", sql);
                    sgU9DomainList = SqlServerUtils.getSgForListU92(sql);
                    b = false;
                }

                if (org.apache.commons.collections.CollectionUtils.isEmpty(sgU9DomainList)) {
                    logger.error(SYS_CODE + ".sendLoadU9Sendgoods.sgU9DomainList.isnull", starDateStr + "==" + endDateStr+"=="+contractBillcodeStr);
                    b = false;
                    return "success";
                } else {
                    for (SgU9Domain sgU9Domain : sgU9DomainList) {
                        Map<String, Object> queryOrderPageMap = new HashMap<>();
                        queryOrderPageMap.put("businessOrder", sgU9Domain.getSendgoodsCode());
                        queryOrderPageMap.put("tenantCode", ComConstants.tenantCode);
                        // Balance records are matched by businessOrder equal to the ERP row's
                        // sendgoodsCode in the fixed tenant; rows without a match are only logged.
                        SupQueryResult<PteBalancelistOpReDomain> pteBalancelistOpReDomainSupQueryResult = querypteBalancelistOpPage(queryOrderPageMap);
                        if (pteBalancelistOpReDomainSupQueryResult != null && !org.apache.commons.collections.CollectionUtils.isEmpty(pteBalancelistOpReDomainSupQueryResult.getList())) {
                            for (PteBalancelistOpReDomain pteBalancelistOpReDomain : pteBalancelistOpReDomainSupQueryResult.getList()) {
                                try {
                                    // balanceFee takes the invoiced amount and balanceFee2 the
                                    // rest of balanceAmount: a balance of 100 with 30 invoiced
                                    // gives 30 and 70. orderCurrency and fundType receive the
                                    // invoice number and the document number.
                                    pteBalancelistOpReDomain.setBalanceFee(sgU9Domain.getFpAmount());
                                    pteBalancelistOpReDomain.setBalanceFee2(pteBalancelistOpReDomain.getBalanceAmount().subtract(sgU9Domain.getFpAmount()));
                                    pteBalancelistOpReDomain.setOrderCurrency(sgU9Domain.getFpNo());
                                    pteBalancelistOpReDomain.setFundType(sgU9Domain.getDocno());
                                    updatepteBalancelistOp(pteBalancelistOpReDomain);
                                }catch (Exception e){
                                    logger.error(SYS_CODE + ".pteBalancelistOpReDomainSupQueryResult.e", e);
                                }
                            }
                        } else {
                            logger.error(SYS_CODE + ".sendLoadU9Sendgoods.pteBalancelistOpReDomainSupQueryResult" + queryOrderPageMap + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(pteBalancelistOpReDomainSupQueryResult));
                        }
                    }
                }
                pageIndex++;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".pteBalancelistOpReDomainSupQueryResult.e", e);
        }
        return "success";
    }


    /**
     * 接收u9退货单
     * @param erpDataStateStr 账单类型
     */
    @Override
    public String sendLoadU9RefundCode(String erpDataStateStr,String page, String starDateStr, String endDateStr, String fundCodeStr, String tenantCode){
        // Imports ERP returns through sendSaveExRefund. page sets the page size, with a default of
        // 20, and is parsed before the try, so a non-numeric value throws out of the method. The
        // default start is the previous calendar day written without a time, and the default end
        // is now.
        String sql = "";
        int pageIndex = 1;
        int pageSize=20;
        if(StringUtils.isNotBlank(page)){
            pageSize=Integer.parseInt(page);
        }
        Date date = new Date();
        //如果接口中开始时间为null默认租前一天的数据
        if (StringUtils.isBlank(starDateStr)) {
            starDateStr = DateUtils.getDateString(DateUtils.addDays(date, -1), "yyyy-MM-dd");
        }
        //如果接口中结束时间为null默认租当前时间的数据
        if (StringUtils.isBlank(endDateStr)) {
            endDateStr =DateUtils.getDateString(date,"yyyy-MM-dd HH:mm:ss");
        }
        List<OcRefundDomain> ocRefundDomainU9List = null;
        try {
            boolean b = true;
            while (b) {
                if (StringUtils.isNotBlank(starDateStr) && StringUtils.isNotBlank(endDateStr) && StringUtils.isBlank(fundCodeStr)) {
                    sql = "WITH NumberedRows AS (\n" +
                            "    SELECT\n" +
                            "        *,\n" +
                            "        ROW_NUMBER() OVER (ORDER BY 审核时间 ASC) AS RowNum\n" +
                            "    FROM\n" +
                            "        TH_HEAD_OMS\n" +
                            "    WHERE 审核时间 >= ?\n" +
                            "      and 审核时间 <= ?\n" +
                            ") SELECT\n" +
                            "    *\n" +
                            "FROM\n" +
                            "    NumberedRows\n" +
                            "WHERE\n" +
                            "    RowNum BETWEEN ?\n" +
                            "    AND ?;";
                    logger.info(SYS_CODE + ".sendLoadU9RefundCode.sql", sql);
                    // The ERP state is passed along with the window and page bounds; the bounds
                    // follow the same (pageIndex-1)*pageSize and pageIndex*pageSize pattern as the
                    // order import.
                    ocRefundDomainU9List = SqlServerUtils.getRefundForListU91(sql,starDateStr,endDateStr,(pageIndex - 1) * pageSize, pageIndex * pageSize,erpDataStateStr);

                } else if(StringUtils.isNotBlank(fundCodeStr)){
                    sql = "SELECT\n" +
                            "                        *\n" +
                            "                        FROM\n" +
                            "                        TH_HEAD_OMS\n" +
                            "                        WHERE 退货单号 in (" ;
                    String[] split = fundCodeStr.split(",");
                    for (int i = 0; i < split.length; i++) {
                        // 单引号转义，防止拼接的单号破坏SQL
                        String fundCode = split[i].replace("'", "''");
                        if (i == split.length - 1) {
                            sql = sql + "'" + fundCode + "')";
                        } else {
                            sql = sql + "'" + fundCode + "',";
                        }
                    }
                    logger.info(SYS_CODE + ".sendLoadU9RefundCode1.sql", sql);
                    ocRefundDomainU9List = SqlServerUtils.getRefundForListU92(sql);
                    b = false;
                }

                // An empty header page, or a page whose detail lines are all missing, ends the
                // import with success.
                if (org.apache.commons.collections.CollectionUtils.isEmpty(ocRefundDomainU9List)) {
                    logger.error(SYS_CODE + ".sendLoadU9RefundCode.ocRefundDomainU9List.isnull", starDateStr + "==" + endDateStr+"=="+fundCodeStr);
                    b = false;
                    return "success";
                }  else {
                    //明细数据，根据单号拼接
                    sql = "SELECT\n" +
                            "                        *\n" +
                            "                        FROM\n" +
                            "                        th_oms\n" +
                            "                        WHERE 退货单号 in ('" ;
                    for (int i = 0; i < ocRefundDomainU9List.size(); i++) {
                        // 单引号转义，防止拼接的单号破坏SQL
                        String refundOcode = String.valueOf(ocRefundDomainU9List.get(i).getRefundOcode()).replace("'", "''");
                        if (i == ocRefundDomainU9List.size() - 1) {
                            sql = sql + refundOcode + "' )";
                        } else {
                            sql = sql + refundOcode + "','";
                        }
                    }
                    //获得明细
                    List<OcRefundGoodsDomain> OcRefundGoodsDomain1 = SqlServerUtils.getOcRefundGoodsForList(sql);
                    if (org.apache.commons.collections.CollectionUtils.isEmpty(OcRefundGoodsDomain1)) {
                        logger.error(SYS_CODE + ".sendLoadU9RefundCode.ocContractGoodsDomainList.isnull", sql);
                        b = false;
                        return "success";
                    }
                    // The counter advances before this page's refunds are processed.
                    pageIndex++;
                    for (OcRefundDomain ocRefundDomain:ocRefundDomainU9List) {
                        //根据单现查寻单据是不是存在
                        Map<String, Object> queryOrderPageMap = new HashMap<>();
                        queryOrderPageMap.put("refundOcode", ocRefundDomain.getRefundOcode());
                        queryOrderPageMap.put("refundNcode", ocRefundDomain.getRefundNcode());
                        queryOrderPageMap.put("tenantCode", ComConstants.tenantCode);
                        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = queryOcRefundPage(queryOrderPageMap);
                        //存在的错误日志直接跳过
                        if(ocRefundReDomainSupQueryResult!=null&&org.apache.commons.collections.CollectionUtils.isNotEmpty(ocRefundReDomainSupQueryResult.getList())){
                            logger.error(SYS_CODE + ".sendLoadU9RefundCode.ocRefundReDomainSupQueryResult" + queryOrderPageMap + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                            continue;
                        }else {
                            ocRefundDomain.setTenantCode(ComConstants.tenantCode);
                            //塞入idu9明细中
                            List<OcRefundGoodsDomain> collect = OcRefundGoodsDomain1.stream().filter(u -> u.getRefundGoodsOpcode().equals(ocRefundDomain.getRefundOcode())).collect(Collectors.toList());
                            if(org.apache.commons.collections.CollectionUtils.isEmpty(collect)){
                                logger.error(SYS_CODE + ".sendLoadU9RefundCode.collect.isnull", ocRefundDomain.getRefundOcode()  + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                                continue;
                            }
                            for (OcRefundGoodsDomain ocRefundGoodsDomain:collect) {

                            }
                            ocRefundDomain.setOcRefundGoodsDomainList(collect);
                            Map map=new HashMap();
                            map.put("refundOcode", ocRefundDomain.getRefundOcode());
                            SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult1 = queryOcRefundPage(map);
                            if(ocRefundReDomainSupQueryResult1!=null&&org.apache.commons.collections.CollectionUtils.isNotEmpty(ocRefundReDomainSupQueryResult1.getList())){
                                logger.error(SYS_CODE + ".sendLoadU9RefundCode.collect.ocRefundReDomainSupQueryResult1", ocRefundDomain.getRefundOcode() + "为查询详情信息" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                                continue;
                            }
                            try {
                                // The refund goes through the same path as a pushed one, as JSON.
                                // An ApiException on failure is logged here and the loop goes on
                                // to the next refund.
                                String s = sendSaveExRefund(JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                                logger.error(SYS_CODE+".sendLoadU9RefundCodestrs!!!" , s+"ocRefundDomain"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
                            }catch (Exception e){
                                logger.error(SYS_CODE + ".sendLoadU9RefundCodestr.e", e);
                            }
                        }}
                }
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendLoadU9RefundCode.e", e);
        }
        return "success";
    }

    /**
     * Prints the time 30 minutes before now in the yyyy-MM-dd HH:mm:ss layout.
     */
    public static void main(String[] args) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -30);
        String starDateStr=DateUtils.getDateString(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
        System.out.println(starDateStr);
    }
}
