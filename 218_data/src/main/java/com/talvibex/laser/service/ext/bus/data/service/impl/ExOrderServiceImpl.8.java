package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoods;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService {
    private String SYS_CODE = "busdata.ExOrderServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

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

    @Override
    public String sendRefundStateForEsb(Map<String, Object> resStream, String tenantCode) {
        logger.error(SYS_CODE + ".sendSaveBusOrderToEsb.resStream", JsonUtil.buildNormalBinder().toJson(resStream));
        String refundCode = (String) resStream.get("refundCode");
        String dataState = (String) resStream.get("dataState");
        // All three of state, refund code and tenant code must be non-blank, otherwise the call
        // fails with a parameter error before the refund is looked up.
        if (!StringUtils.isBlank(dataState) && !StringUtils.isBlank(refundCode) && !StringUtils.isBlank(tenantCode)) {
            OcRefundReDomain refundByCode = getRefundByCode(refundCode, tenantCode);
            if (null == refundByCode) {
                throw new ApiException(SYS_CODE + ".sendSaveExOrder.refundCode", "退单号不存在");
            }
            String code = null;
            // Only the state FULFILLED moves the refund forward; every other non-blank state sends
            // it back.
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
        if (StringUtils.isBlank(sendGoodsCode)) {
            throw new ApiException("发货单号不能为空");
        }
        Map<String, Object> querypmap = new HashMap<>();
        // The lookup uses the fixed tenant from ComConstants, not one from the caller, and matches
        // the given code against contractObillcode.
        querypmap.put("tenantCode", ComConstants.tenantCode);
        querypmap.put("contractObillcode", sendGoodsCode);
        //获取发货单
        String sendQueryPromotion = "sg.sendgoods.querySendgoodsPage";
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
            // Only the first match is used; the log is written under that record's own tenant and
            // send order code.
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
            pmap.put("sgSendgoodsLogDomain", sgSendgoodsLogDomain);
            // A failure saving the log is rethrown as ApiException, and the outer catch below
            // turns it, like the not-found case, into the same signing failure message.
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
        // The routing log record is created before any check so every exit, success or failure,
        // can send it; a null input is logged with a null send order code.
        LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain), "busdata.exOrder.deliveryNum", sgSendgoodsDomain == null ? null : sgSendgoodsDomain.getSendgoodsCode(), "u9->发货接口回传");
        logger.error(SYS_CODE + ".deliveryNum", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        // A null input is rejected with the local logger only; the routing log record is never
        // sent on this path.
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
        // The goodsFlag entry is passed to the query so the result carries its goods lines, which
        // the line checks below read.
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
            // Only a send order still in state 0 can take a delivery; any other state is refused
            // before any quantity is touched.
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
                // A stored shipped quantity of null counts as zero, so the first delivery on a
                // line is compared against the ordered quantity alone.
                BigDecimal sendgoodsGoodsCamount = sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount() == null ? BigDecimal.ZERO : sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount();
                // Rule: quantity already shipped plus this delivery must not exceed the ordered
                // quantity. Example: ordered 10, shipped 6, incoming 5 gives 11 > 10 and is
                // rejected, while incoming 4 gives exactly 10 and passes.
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
                // The stored shipped quantity becomes cumulative, 6 shipped plus 4 incoming is
                // saved as 10, so the incoming figure must be this delivery only and never a
                // running total.
                sgSendgoodsGoodsDbDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsDbDomain.getSendgoodsGoodsCamount().add(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()));
                sgSendgoodsGoodsDbDomain.setGoodsSpec5(sgSendgoodsGoodsDomain.getGoodsSpec5());
                // A line code repeated in the input is summed into the same stored line each time,
                // but the line is added to the outgoing list only once. Each repeat is still
                // checked against the running sum, so two rows of 3 on a line ordered 5 fail on
                // the second row.
                if (!goodsMap.containsKey(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode())) {
                    goodsMap.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());
                    sgSendgoodsGoodsDomains.add(sgSendgoodsGoodsDbDomain);
                }
            }

            sgSendgoodsDbReDomain.setContractNbillcode(sgSendgoodsDomain.getContractNbillcode());
            sgSendgoodsDbReDomain.setSendgoodsGddate(sgSendgoodsDomain.getSendgoodsGddate());
            // The outgoing list holds only the lines named in the input, so stored lines not
            // mentioned in this callback are not passed to deliverySgNum.
            sgSendgoodsDbReDomain.setSgSendgoodsGoodsDomainList(sgSendgoodsGoodsDomains);
            deliverySgNum(sgSendgoodsDbReDomain);
            logRouterlogDomain.setRouterlogReturnstates("success");
            sendLog(logRouterlogDomain);
        } catch (ApiException e) {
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
     * Expects exactly yyyy-MM-dd HH:mm:ss, for example 2000-01-02 03:04:05; blank input gives null
     * and any other layout throws DateTimeParseException.
     */
    private LocalDateTime getLocalDateTime(String datetimeStr) {
        if (StringUtils.isBlank(datetimeStr)) {
            return null;
        }
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.parse(datetimeStr, df);
    }
}
