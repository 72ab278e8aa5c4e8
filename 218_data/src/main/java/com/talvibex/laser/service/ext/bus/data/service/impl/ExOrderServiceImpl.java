package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundSettlDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsGoods;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsReDomain;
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

/**
 * Turns external order, refund and sendgoods calls into queries and saves through
 * OrderBaseService. Most methods return an error string rather than throwing.
 */
public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {

    private String SYS_CODE = "busdata.ExOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    @Override
    public SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, String refundGoodsType, String contractBillcode, String tenantCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        // The modified-time window is applied only when both bounds are given. A single bound on
        // its own is ignored.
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
        Integer page= pageIndex == null ? 1 :pageIndex;
        Integer rows= pageSize == null ? 10: pageSize;
        map.put("page", (pageIndex == null ? 1 : pageIndex));
        map.put("rows", (pageSize == null ? 10 : pageSize));
        // startRow is a zero-based offset and endRow carries the page size, not an end index. With
        // pageIndex 3 and pageSize 10, startRow is 20 and endRow is 10. Page numbers start at 1.
        map.put("startRow", (page-1)*rows);
        map.put("endRow", rows);
        map.put("tenantCode",tenantCode);

        return queryOcRefundPage(map);
    }

    @Override
    public String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno, String sendgoodsGetdate) {
        // A missing sendgoods code returns a message naming that code instead of throwing.
        SgSendgoodsGoods sg = getSendgoodsGoodsByCode(sendgoodsCode);
        if (null == sg) {
            return "发货单【" + sendgoodsCode + "】不存在";
        }
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain =new SgSendgoodsPackageDomain();
        sgSendgoodsPackageDomain.setTenantCode(sg.getTenantCode());

        return "success";
    }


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
        // The package is saved before the sendgoods document is advanced, so the next step sees
        // the package.
        sendSaveSendgoodsPackage(sendgoodsPackageDomain);
        return sendSendgoodsNext(sendgoodsPackageDomain.getSendgoodsCode(),sendgoodsPackageDomain.getTenantCode(),null);
    }

    /**
     * Every missing field adds its own message to one string. An empty string means the package
     * passed all checks.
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

    @Override
    public SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode) {
        // Logs the filter values so a query can be traced back from its result.
        logger.info("brandChannelCode:" + brandChannelCode + "dwStartTime:" + dwStartTime + "--dwEndTime" + dwEndTime + "--orderStatus" + orderStatus);
        Map<String, Object> map = new HashMap<>();
        if (brandChannelCode != null) {
            map.put("memberCcode", brandChannelCode);
        }
        // Time filtering needs both bounds. With one bound missing, no time filter is sent at all.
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
        // startRow is (page - 1) * rows, so page 1 with 10 rows gives offset 0 and page 2 gives
        // offset 10. endRow is the row count, not an end position.
        map.put("startRow", (page - 1) * rows);
        map.put("endRow", rows);// 结束条数
        // Product data is always requested. childFlag only controls whether goods details are
        // included.
        map.put("goodsProFlag", true);// 是否获取商品数据
        map.put("goodsFlag", childFlag);// 是否获取商品信息 不包含扩展
        map.put("tenantCode", tenantCode);
        Map<String, Object> pMap = new HashMap<>();
        // The query map is sent as JSON under the "map" key. The non-empty binder leaves out empty
        // entries.
        pMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(map));
        SupQueryResult<SgSendgoodsReDomain> ocContractReDomainSupQueryResult = getQueryResutl("sg.sendgoods.querySgSendgoodsPageReDomain", pMap, SgSendgoodsReDomain.class);
        // A null result or a null row list is turned into an empty SupQueryResult, so callers
        // never get null back.
        if (ocContractReDomainSupQueryResult == null) {
            return new SupQueryResult<>();
        }
        if (ocContractReDomainSupQueryResult.getRows() == null) {
            return new SupQueryResult<>();
        }
        logger.info("返回列表数据:{}", JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult));
        return ocContractReDomainSupQueryResult;
    }

    @Override
    public String sendSaveExOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(SYS_CODE + ".sendSaveExOrder.ocContractDomain");
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.ocContractDomain", "参数为空");
        }
        // Required fields are checked before makeOcContractDomain fills in derived data. A failure
        // here returns the error text without saving anything.
        String msg = checkContract(ocContractDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg + "===" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        try {
            // Any non-blank message from makeOcContractDomain stops the save.
            msg = makeOcContractDomain(ocContractDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg + "=====" + JsonUtil.buildNormalBinder().toJson(ocContractDomain));
                return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.makeOcContractDomain", msg);
            }
            String contractBillcode = saveOrder(ocContractDomain);
            // A blank billcode from saveOrder is treated as a failed save.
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

    @Override
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        if (StringUtils.isBlank(type)) {
            logger.error(SYS_CODE + ".sendContractState");
            return makeErrorReturn(SYS_CODE + ".sendContractState", "参数为空");
        }
        String contractBillcode = null;
        // Checks the external number, channel and tenant before looking up the order.
        String msg = checkQueryContract(contractNbillcode, channelCode, tenantCode);
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExOrder.msg", msg);
            return makeErrorReturn(SYS_CODE + ".sendSaveExOrder.msg", msg);
        }
        QueryResult<OcContractReDomain> qlist = queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode,channelCode",
                new Object[]{contractNbillcode, tenantCode, channelCode}));

        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            // When several orders match the external number, channel and tenant, only the first
            // one is acted on.
            contractBillcode = qlist.getList().get(0).getContractBillcode();
            try {
                // Only "AN" (next) and "AB" (back) trigger a transition. Any other non-blank type
                // still returns "success" and changes nothing.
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


    @Override
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type, Map<String, Object> map) {
        // Unlike sendContractState, a refund transition also requires a non-empty map. A null or
        // empty map is rejected before any lookup.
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
        QueryResult<OcRefundReDomain> qlist = queryRefundPage(getQueryMapParam("refundNcode,tenantCode,channelCode",
                new Object[]{refundNcode, tenantCode, channelCode}));
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            // Only the first matching refund is moved to the next or previous state.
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

    @Override
    public String sendSaveExRefund(String ocRefundDomains) {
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
        // The router log is built from the re-serialized domain, not the raw input, and is keyed
        // by refundOcode. Every later branch reuses this one record.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(ocRefundDomain), "busdata.exOrder.sendSaveExRefund", ocRefundDomain.getRefundOcode(), "u9->退货接口回传");
        String msg = checkRefund(ocRefundDomain);
        if (StringUtils.isNotBlank(msg)) {
            logRouterlogDomain.setRouterlogReturn(msg);
            logRouterlogDomain.setRouterlogReturnstate("-1");
            logRouterlogDomain.setRouterlogReturnstates("error");
            sendLog(logRouterlogDomain);
            logger.error(SYS_CODE + ".sendSaveExRefund.msg", msg);
            throw new ApiException(SYS_CODE + ".sendSaveExRefund.msg", msg);
        }

        // A single settlement line is built that covers the whole refundMoney, with goods money
        // and paid money both set to the same amount.
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();
        OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
        // The tenant comes from ComConstants.tenantCode, not from the input. The refund itself is
        // set the same way below.
        ocRefundSettlDomain.setTenantCode(ComConstants.tenantCode);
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
        ocRefundSettlDomain.setRefundSettlBillcode(ocRefundDomain.getRefundOcode());
        ocRefundSettlDomain.setContractSettlBillcode(ocRefundDomain.getRefundOcode());
        // The settlement falls back to refundOcode as its contract billcode when the refund
        // carries none.
        ocRefundSettlDomain.setContractBillcode(StringUtils.isBlank(ocRefundDomain.getContractBillcode())?ocRefundDomain.getRefundOcode():ocRefundDomain.getContractBillcode());
        ocRefundSettlDomainList.add(ocRefundSettlDomain);
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);
        ocRefundDomain.setTenantCode(ComConstants.tenantCode);
        ocRefundDomain.setRefundType("U07");
        ocRefundDomain.setGoodsClass("B2B");
        // refundUmoney mirrors refundMoney, so it matches the settlement amounts above.
        ocRefundDomain.setRefundUmoney(ocRefundDomain.getRefundMoney());
        ocRefundDomain.setMemberCode(ComConstants.membercode);
        try {
            // A non-blank message from makeOcRefundDomain means the refund could not be completed,
            // so it is logged as an error and thrown.
            msg = makeOcRefundDomain(ocRefundDomain);
            if (StringUtils.isNotBlank(msg)) {
                logRouterlogDomain.setRouterlogReturn(msg);
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                logger.error(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
                throw new ApiException(SYS_CODE + ".sendSaveExRefund.makeOcRefundDomain", msg);
            }
            // goodsClass is set to B2B a second time after makeOcRefundDomain, so the value saved
            // is B2B whatever that call left in place.
            ocRefundDomain.setGoodsClass("B2B");
            String refundCode = saveRefund(ocRefundDomain);
            // A blank refund code from saveRefund counts as a failed save.
            if (StringUtils.isBlank(refundCode)) {
                logRouterlogDomain.setRouterlogReturn("refundCode is null");
                logRouterlogDomain.setRouterlogReturnstate("-1");
                logRouterlogDomain.setRouterlogReturnstates("error");
                sendLog(logRouterlogDomain);
                logger.error(SYS_CODE + ".sendSaveExRefund.refundCode");
                throw new ApiException(SYS_CODE + ".sendSaveExRefund.refundCode", "保存异常");
            }
            // The success log is sent only after saveRefund returns a code.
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



}
