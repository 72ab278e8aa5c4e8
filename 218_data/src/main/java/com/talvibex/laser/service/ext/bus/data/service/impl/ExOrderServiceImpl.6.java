package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExOrderService;
import com.talvibex.laser.service.ext.bus.data.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcPackageDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundDomain;
import com.talvibex.laser.service.ext.bus.data.domain.oc.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.sg.SgSendgoodsLogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoapply;
import com.talvibex.laser.service.ext.bus.data.domain.vd.VdFaccountInfo;
import com.talvibex.laser.service.ext.bus.data.supbase.OrderBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.util.CollectionUtils;

public class ExOrderServiceImpl extends OrderBaseService implements ExOrderService{

    private String SYS_CODE = "busdata.ExOrderServiceImpl";
    
    private static final SupperLogUtil logger = new SupperLogUtil(ExOrderServiceImpl.class);

    /**
     * 校验退款单子数量是否为0
     */
    public boolean makeReGoodsNum(OcRefundDomain ocRefundDomain) {
        // 校验数量是否有0的
        List<OcRefundGoodsDomain> ocRefundGoodsBeanList = ocRefundDomain.getOcRefundGoodsDomainList();
        // A missing or empty goods list counts the same as a zero quantity: the method returns
        // true, so callers treat the refund as invalid.
        if (ListUtil.isEmpty(ocRefundGoodsBeanList)) {
            logger.error(SYS_CODE + ".makeReGoodsNum.ocRefundGoodsBeanList.null");
           return true;
        }
        for (OcRefundGoodsDomain ocRefundGoodsBean : ocRefundGoodsBeanList) {
            // compareTo is used rather than equals so that zero with any scale (0, 0.00) matches.
            // A null refund quantity is not checked here and would throw.
            if (ocRefundGoodsBean.getRefundGoodsNum().compareTo(new BigDecimal(0)) == 0) {
                logger.error(SYS_CODE + "makeReGoodsNum.num.0", ocRefundDomain.getContractBillcode() + "skuNo:" + ocRefundGoodsBean.getSkuNo());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null both for null input and when the remote query yields no rows, so callers cannot
     * tell the two cases apart.
     */
    public List<RsSkuReDomain> querySkuPage(Map<String, Object> map){
        if (null == map) {
            logger.error(SYS_CODE + ".querySkuPage.null");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The remote service expects the criteria as a JSON string under the key "map", not as a
        // nested map.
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
        // The first lookup finds the user-info application for the member, using the channel code
        // and dateState 1. Its assigned channel code feeds the account lookup below.
        Map<String, Object> userinfoParamMap3 = new HashMap<>();
        userinfoParamMap3.put("userinfoChannelcode", ocRefundDomain.getMemberGcode());//渠道编码
        userinfoParamMap3.put("dateState", 1);
        userinfoParamMap3.put("userinfoCode", ocRefundDomain.getMemberBcode());
        logger.info("queryUserinfoapplyPage", userinfoParamMap3);
        Map<String, Object> invokeMap3 = new HashMap<>();
        // A non-null binder drops null fields from the JSON, so missing refund codes are left out
        // of the filter instead of being sent as null.
        invokeMap3.put("map",JsonUtil.buildNonNullBinder().toJson(userinfoParamMap3));
        QueryResult<UmUserinfoapply> quresult3 = this.getQueryResutl("um.umUserinfoapply.queryUserinfoapplyPage", invokeMap3, UmUserinfoapply.class);
        // Both lookups take the first row only. An empty result stops the refund flow with an
        // ApiException instead of returning null.
        if (quresult3.getList() == null || CollectionUtils.isEmpty(quresult3.getList())) {
            throw new ApiException("用户信息申请表暂未查到");
        }
        UmUserinfoapply umUserinfoapply = quresult3.getList().get(0);

        // type "01" and fundType "01" are fixed filters. The merchant is the refund's member code,
        // and the channel is the one assigned in the user-info application.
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
        // The router log is built before the null check so that every outcome, including empty
        // input, is recorded through sendLog.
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
        // Set only after validation passes, because the send-goods code is read from the domain,
        // which is null on the first failure path.
        logRouterlogDomain.setAppmanageOicode(sgSendgoodsDomain.getSendgoodsCode());

        // 租户code
        String tenantCode = sgSendgoodsDomain.getTenantCode();
        // The member code is derived from the tenant, and the shipper name is fixed, so values
        // sent in by the caller for these fields are overwritten.
        sgSendgoodsDomain.setMemberCode(getTeananMemberCode(tenantCode));
        sgSendgoodsDomain.setMemberName("平台");//设置发货公司
        try {
            String sendgoodsCode = saveSendgoods(sgSendgoodsDomain);
            if (StringUtils.isBlank(sendgoodsCode)) {
                logger.error(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode");
                throw new ApiException(SYS_CODE + ".sendSaveExSendgoods.sendgoodsCode", "保存异常");
            }
            // The returned text and the logged text come from the same makeSuccessReturn call, so
            // the log matches what the caller receives.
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

        // Errors are logged and rethrown as ApiException here. No router log is written for
        // send-goods log records.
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

        return makeSuccessReturn(queryOrderReDomainPage(map));
    }

    @Override
    public String sendQueryExRefund(Map<String, Object> map) {
        // An empty map returns null here, while sendQueryExOcContract throws on the same input.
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
     * All missing fields are collected into one message, for example "tenantCode为空! rows为空! ". An
     * empty string means the input is valid. startRow and rows are only checked for presence, not
     * for their value.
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
        // The quantity must be present and strictly positive, so zero and negative values are
        // rejected.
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
                // j is reset for each package, so goods positions are counted within their own
                // package. A package with no goods still advances i before the continue.
                j = 0;
                for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                    j++;
                    // A goods row needs at least one of skuCode and skuNo. It fails only when both
                    // are blank.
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
        // Unlike the other checks, this starts as null, so a caller gets null, not "", when every
        // field is present. Each later message is appended to any earlier one.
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
        // Starts as null, like checkQueryContract, so all-valid input returns null rather than an
        // empty string.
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
}
