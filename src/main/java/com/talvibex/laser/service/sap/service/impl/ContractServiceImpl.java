/*
 * Pushes sales summary records to a remote interface through HttpFormfacade, either as contract
 * data or as contract payment data, and reports the outcome as a JSON result built by JbsUtils.
 * sendContract and sendContractPayment each rebuild a DaSalesSumReDomain from the
 * "salesSumReDomain" entry, validate it with the matching check method, copy it into a request
 * tagged with an API method name, and execute that request. The batch methods loop over a list,
 * call those single methods through one shared map, and collect per-record failures. Record state
 * changes go through the internal service "da.daSalesSum.updateDataState": sendContractBatch
 * changes state before each send and reverts it on failure, while sendContractPaymentBatch updates
 * only the successful codes after all sends. Single methods return a Map; batch methods return the
 * JSON string itself.
 */
package com.talvibex.laser.service.sap.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.sap.facade.http.HttpFormfacade;
import com.talvibex.laser.service.sap.facade.request.JbsSapSalesSumContractRequest;
import com.talvibex.laser.service.sap.facade.request.JbsSapSendContractRequest;
import com.talvibex.laser.service.sap.facade.response.JbsSapOrderResponse;
import com.talvibex.laser.service.sap.service.ContractService;
import com.talvibex.laser.service.sap.utils.JbsUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
    /**
     * Prefix for every log tag in the class, joined with a method name and step suffix so log
     * lines can be traced to the step that wrote them.
     */
    private String SYS_CODE = "jbsSap.ContractServiceImpl";

    @Override
    public Map<String, Object> sendContract(Map<String, Object> params) throws IOException {
        logger.error(SYS_CODE + ".sendContract", "接收数据开始\n");
        // A null or empty map ends the call at once with an error result. The error JSON string
        // from JbsUtils is parsed back into a Map, and every return of this method is built the
        // same way.
        if (MapUtil.isEmpty(params)) {
            logger.error(SYS_CODE, "param is null");
            return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap("param is null", ""), String.class, Object.class);
        }
        // Serializing the entry to JSON and reading it back as DaSalesSumReDomain accepts either a
        // domain object or a plain map with matching keys. This line and the two log lines sit
        // outside the try, so a failure here leaves the method as an exception rather than as an
        // error result.
        DaSalesSumReDomain daSalesSumReDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(params.get("salesSumReDomain")), DaSalesSumReDomain.class);
        logger.info(SYS_CODE + ".sendContract", "接收数据id\n" + daSalesSumReDomain.getSalesSumCode());
        logger.info(SYS_CODE + ".sendContract", "接收数据\n" + JsonUtil.buildNormalBinder().toJson(daSalesSumReDomain));
        HttpFormfacade httpFormfacade = new HttpFormfacade();
        JbsSapOrderResponse execute = null;
        JbsSapSalesSumContractRequest jbsSapSalesSumContractRequest = new JbsSapSalesSumContractRequest();
        try {
            // A non-blank message lists every missing field. In that case the record is not sent,
            // and the message plus the record's JSON form the error result.
            String msg = checkSendContract(daSalesSumReDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(SYS_CODE + ".sendContract.checkSendContract", JsonUtil.buildNormalBinder().toJson(msg));
                return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(daSalesSumReDomain)), String.class, Object.class);
            }
            // Contract data goes out under method "oa_mpf_if_otc_001", while the payment path uses
            // "oa_mpf_if_otc_002". Both then copy the domain's properties onto the request before
            // executing it.
            jbsSapSalesSumContractRequest.setApiMethod("oa_mpf_if_otc_001");
            BeanUtils.copyAllPropertys(jbsSapSalesSumContractRequest, daSalesSumReDomain);
            execute = httpFormfacade.execute(jbsSapSalesSumContractRequest);
            logger.info(SYS_CODE + ".sendContract.execute", JsonUtil.buildNormalBinder().toJson(execute));
            // A null response and a response whose success flag is false are both reported as a
            // send failure, with the response JSON as detail. Otherwise the success result carries
            // that JSON.
            if (null == execute || !execute.getSuccess()) {
                return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute)), String.class, Object.class);
            }
            return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute)), String.class, Object.class);
        } catch (Exception e) {
            logger.error(SYS_CODE + "sendContract Exception", e.toString(), e);
            return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap("sendContract Exception", e.getMessage()), String.class, Object.class);
        }
    }


    @Override
    public Map<String, Object> sendContractPayment(Map<String, Object> params) throws IOException {
        // Unlike sendContract, a missing "salesSumReDomain" entry also counts as empty input here
        // and falls through to the error result at the end.
        if (null != params && null != params.get("salesSumReDomain")) {
            DaSalesSumReDomain daSalesSumReDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(params.get("salesSumReDomain")), DaSalesSumReDomain.class);
            logger.error(SYS_CODE + ".sendContractPayment.data", "接收数据id\n" + daSalesSumReDomain.getSalesSumCode());
            String paramJson = SupDisUtil.getMap("DdFalgSetting-key","2019071800001392-jbs_sap-jbs_sap");
            JSONObject.json2object(paramJson);
            HttpFormfacade httpFormfacade = new HttpFormfacade();
            JbsSapOrderResponse execute = null;
            JbsSapSendContractRequest jbsSapContractRequest = new JbsSapSendContractRequest();
            try {
                // Validation here requires DataType 3 or 4 and a non-empty cash list. A non-blank
                // message stops the send and is returned with the record's JSON.
                String msg = checkContractPayment(daSalesSumReDomain);
                if (StringUtils.isNotBlank(msg)) {
                    logger.error(SYS_CODE + ".sendContractPayment.checkContractPayment", msg);
                    return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap(msg, JsonUtil.buildNormalBinder().toJson(daSalesSumReDomain)), String.class, Object.class);
                }
                jbsSapContractRequest.setApiMethod("oa_mpf_if_otc_002");
                BeanUtils.copyAllPropertys(jbsSapContractRequest, daSalesSumReDomain);
                execute = httpFormfacade.execute(jbsSapContractRequest);
                logger.info(SYS_CODE + ".sendContractPayment.execute", JsonUtil.buildNormalBinder().toJson(execute));
                if (null == execute || !execute.getSuccess()) {
                    logger.error(SYS_CODE + ".sendContractPayment.error", JsonUtil.buildNormalBinder().toJson(execute));
                    return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap("数据发送失败", JsonUtil.buildNormalBinder().toJson(execute)), String.class, Object.class);
                }
                return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getSuccessMap(JsonUtil.buildNormalBinder().toJson(execute)), String.class, Object.class);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".sendContractPayment.e", JsonUtil.buildNormalBinder().toJson(e.getMessage()));
                return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap("sendContractPayment Exception", e.getMessage()), String.class, Object.class);
            }
        }
        logger.error(SYS_CODE, "param is null");
        return JsonUtil.buildNormalBinder().getJsonToMap(JbsUtils.getErrorMap("param is null", ""), String.class, Object.class);
    }

    @Override
    public String sendContractBatch(List<DaSalesSumReDomain> daSalesSumReDomains) throws IOException {
        // A null or empty list returns the error JSON string directly, without parsing it into a
        // map as the single-record methods do.
        if (ListUtil.isEmpty(daSalesSumReDomains)) {
            return JbsUtils.getErrorMap("params is null", "");
        }
        logger.info(SYS_CODE + ".sendContractBatch.params", JsonUtil.buildNormalBinder().toJson(daSalesSumReDomains));
        try {
            List<String> errorStr = new ArrayList<>();
            List<String> successStr = new ArrayList<>();
            // sendMap is reused for every record, and each iteration overwrites its single key
            // before calling sendContract.
            Map<String, Object> sendMap = new HashMap<>();
            for (DaSalesSumReDomain daSalesSumReDomain : daSalesSumReDomains) {
                Map<String, Object> updMap = new HashMap<>();
                Map<String, Object> sendUpMap = new HashMap<>();
                updMap.put("salesSumCode", daSalesSumReDomain.getSalesSumCode());
                // Before sending, the record is updated to dataState 1, with oldDataState 2 passed
                // along. The update map is serialized to JSON under key "map" for the internal
                // call.
                updMap.put("dataState", 1);
                updMap.put("oldDataState", 2);
                sendUpMap.put("map", JsonUtil.buildNormalBinder().toJson(updMap));
                try {
                    internalInvoke("da.daSalesSum.updateDataState", sendUpMap);
                } catch (Exception e) {
                    // A failed state update aborts the whole loop. Records already handled keep
                    // their changed states, and the outer catch turns this into the generic batch
                    // error.
                    throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.ex", e);
                }
                sendMap.put("salesSumReDomain", daSalesSumReDomain);
                Map<String, Object> returnMap = sendContract(sendMap);
                logger.error(SYS_CODE + ".sendContractBatch.sendContract", JsonUtil.buildNormalBinder().toJson(returnMap));
                if (MapUtil.isNotEmpty(returnMap)) {
                    // The success value is turned into text before parsing, so only a value whose
                    // text is "true" (ignoring case) counts as success. A missing key gives "null"
                    // and is treated as a failure.
                    if (!Boolean.valueOf(returnMap.get("success") + "")) {
                        // sending failed: set the state back
                        updMap.put("salesSumCode", daSalesSumReDomain.getSalesSumCode());
                        // Reverses the earlier update, from 1 back to 2, by reusing the same two
                        // maps with the values swapped.
                        updMap.put("dataState", 2);
                        updMap.put("oldDataState", 1);
                        sendUpMap.put("map", JsonUtil.buildNormalBinder().toJson(updMap));
                        try {
                            internalInvoke("da.daSalesSum.updateDataState", sendUpMap);
                        } catch (Exception e) {
                            throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.ex", e);
                        }
                        // Each failure is recorded as the code, a full-width colon and the
                        // result's msg, for example code + "：数据发送失败" when the remote call did not
                        // succeed.
                        errorStr.add(daSalesSumReDomain.getSalesSumCode() + "：" + returnMap.get("msg"));
                    } else {
                        successStr.add(daSalesSumReDomain.getSalesSumCode());
                    }
                } else {
                    // An empty result map is counted as a failure, but this branch does not revert
                    // the state set before the send.
                    errorStr.add(daSalesSumReDomain.getSalesSumCode() + "：return is null");
                }
            }
            if (ListUtil.isNotEmpty(successStr)) {
                logger.error(SYS_CODE + ".sendContractBatch.successStr", JsonUtil.buildNormalBinder().toJson(successStr));
            }
            logger.error(SYS_CODE + ".sendContractBatch.errorStr", JsonUtil.buildNormalBinder().toJson(errorStr));
            if (ListUtil.isNotEmpty(errorStr)) {
                // This exception is caught by the catch below in the same method, so callers
                // receive the generic "批量推送接口异常" error and the failure list appears only in the
                // log. Records that succeeded keep dataState 1.
                throw new ApiException("部分推送失败：" + JsonUtil.buildNormalBinder().toJson(errorStr));
            }
            return JbsUtils.getSuccessMap("");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendContractBatch.Exception", e.toString(), e);
            return JbsUtils.getErrorMap("批量推送接口异常", "");
        }
    }

    @Override
    public String sendContractPaymentBatch(List<DaSalesSumReDomain> daSalesSumReDomains) throws IOException {
        if (ListUtil.isEmpty(daSalesSumReDomains)) {
            logger.info(SYS_CODE + ".sendContractPaymentBatch.checkParams", "params is null");
            return JbsUtils.getErrorMap("params is null", "");
        }
        logger.info(SYS_CODE + ".sendContractPaymentBatch.params", JsonUtil.buildNormalBinder().toJson(daSalesSumReDomains));
        List<String> successStr = new ArrayList<>();
        try {
            List<String> errorStr = new ArrayList<>();
            Map<String, Object> sendMap = new HashMap<>();
            // Unlike sendContractBatch, no state changes happen before or during sending; each
            // record simply goes through sendContractPayment.
            for (DaSalesSumReDomain daSalesSumReDomain : daSalesSumReDomains) {
                sendMap.put("salesSumReDomain", daSalesSumReDomain);
                Map<String, Object> returnMap = sendContractPayment(sendMap);
                logger.error(SYS_CODE + ".sendContractPaymentBatch.sendContract", JsonUtil.buildNormalBinder().toJson(returnMap));
                if (MapUtil.isNotEmpty(returnMap)) {
                    if (!Boolean.valueOf(returnMap.get("success") + "")) {
                        errorStr.add(daSalesSumReDomain.getSalesSumCode() + "：" + returnMap.get("msg"));
                    } else {
                        successStr.add(daSalesSumReDomain.getSalesSumCode());
                    }
                } else {
                    errorStr.add(daSalesSumReDomain.getSalesSumCode() + "：return is null");
                }
            }
            if (ListUtil.isNotEmpty(successStr)) {
                logger.error(SYS_CODE + ".sendContractBatch.successStr", JsonUtil.buildNormalBinder().toJson(successStr));
                // After all sends, each successful code is updated to dataState 1 with no
                // oldDataState value. A failed update stops the remaining updates and ends in the
                // generic error result.
                for (String code : successStr) {
                    Map<String, Object> updMap = new HashMap<>();
                    Map<String, Object> sendUpMap = new HashMap<>();
                    updMap.put("salesSumCode", code);
                    updMap.put("dataState", 1);
                    sendUpMap.put("map", JsonUtil.buildNormalBinder().toJson(updMap));
                    try {
                        internalInvoke("da.daSalesSum.updateDataState", sendUpMap);
                    } catch (Exception e) {
                        throw new ApiException(SYS_CODE + ".updateStatesalesSumModelByCode.ex", e);
                    }
                }
            }
            logger.error(SYS_CODE + ".sendContractBatch.errorStr", JsonUtil.buildNormalBinder().toJson(errorStr));
            if (ListUtil.isNotEmpty(errorStr)) {
                // As in sendContractBatch, this is caught just below and becomes the generic error
                // string, while codes already updated stay updated.
                throw new ApiException("部分推送失败：" + JsonUtil.buildNormalBinder().toJson(errorStr));
            }
            return JbsUtils.getSuccessMap("");
        } catch (Exception e) {
            logger.error(SYS_CODE + ".sendContractPaymentBatch.Exception", e.toString(), e);
            return JbsUtils.getErrorMap("批量推送接口异常", "");
        }

    }


    /**
     * Builds one concatenated message from every failed check, in order; an empty string means the
     * record passed. For example, a record missing only SalesSumCode and MemberCode yields
     * "SalesSumCode为空MemberCode为空".
     */
    private String checkContractPayment(DaSalesSumReDomain daSalesSumReDomain) {
        String msg = "";
        if (StringUtils.isBlank(daSalesSumReDomain.getSalesSumCode())) {
            msg += "SalesSumCode为空";
        }
        if (EmptyUtil.isEmpty(daSalesSumReDomain.getTransactionDate())) {
            msg += "TransactionDate为空";
        }
        if (StringUtils.isBlank(daSalesSumReDomain.getMemberCode())) {
            msg += "MemberCode为空";
        }
        // DataType must be present and equal to 3 or 4. Any other value, such as 1, adds the type
        // message.
        if (StringUtils.isBlank(daSalesSumReDomain.getDataType()) || 3 != daSalesSumReDomain.getDataType() && 4 != daSalesSumReDomain.getDataType()) {
            msg += "DataType为空 && 类型不对";
        }
        if (EmptyUtil.isEmpty(daSalesSumReDomain.getTransactionStartDate())) {
            msg += "TransactionStartDate为空";
        }
        if (EmptyUtil.isEmpty(daSalesSumReDomain.getTransactionEndDate())) {
            msg += "TransactionEndDate为空";
        }
        List<DaCashSumListReDomain> daCashSumListReDomainList = daSalesSumReDomain.getDaCashSumListReDomainList();
        // With no cash rows the method returns right away, so the row checks are never reached.
        // Otherwise each row is checked for sign, code, amount and currency, and a gap repeated
        // across several rows appends the same text once per row.
        if (ListUtil.isEmpty(daCashSumListReDomainList)) {
            msg += "DaCashSumListReDomainList为空";
            return msg;
        }
        for (DaCashSumListReDomain daCashSumListReDomain : daCashSumListReDomainList) {
            if (StringUtils.isBlank(daCashSumListReDomain.getAmountSign())) {
                msg += "AmountSign为空";
            }
            if (StringUtils.isBlank(daCashSumListReDomain.getTransactionCode())) {
                msg += "TransactionCode为空";
            }
            if (EmptyUtil.isEmpty(daCashSumListReDomain.getTransactionAmount())) {
                msg += "TransactionAmount为空";
            }
            if (StringUtils.isBlank(daCashSumListReDomain.getTransactionCurrency())) {
                msg += "TransactionCurrency为空";
            }
        }
        return msg;
    }

    /**
     * Mirrors checkContractPayment for contract data, with the same header checks. Here DataType
     * must be 1 or 2, and the rows are DaSalesSumListReDomain items that can hold nested rate
     * rows.
     */
    private String checkSendContract(DaSalesSumReDomain daSalesSumReDomain) {
        String msg = "";
        if (StringUtils.isBlank(daSalesSumReDomain.getSalesSumCode())) {
            msg += "SalesSumCode为空";
        }
        if (EmptyUtil.isEmpty(daSalesSumReDomain.getTransactionDate())) {
            msg += "TransactionDate为空";
        }
        if (StringUtils.isBlank(daSalesSumReDomain.getMemberCode())) {
            msg += "MemberCode为空";
        }
        if (StringUtils.isBlank(daSalesSumReDomain.getDataType()) || !daSalesSumReDomain.getDataType().equals(1) && !daSalesSumReDomain.getDataType().equals(2)) {
            msg += "DataType为空 && 类型不对";
        }
        if (EmptyUtil.isEmpty(daSalesSumReDomain.getTransactionStartDate())) {
            msg += "TransactionStartDate为空";
        }
        if (EmptyUtil.isEmpty(daSalesSumReDomain.getTransactionEndDate())) {
            msg += "TransactionEndDate为空";
        }
        List<DaSalesSumListReDomain> sumListReDomainList = daSalesSumReDomain.getDaSalesSumListReDomainList();
        // An empty product list ends validation early, with its message appended after any header
        // messages already collected.
        if (ListUtil.isEmpty(sumListReDomainList)) {
            msg += "DaSalesSumListReDomainList为空";
            return msg;
        }
        for (DaSalesSumListReDomain daSalesSumListReDomain : sumListReDomainList) {
            // Each row needs material, quantity, original cost and tax fields together with their
            // signs. The checks do not stop at the first gap, so every missing field across all
            // rows is reported.
            if (StringUtils.isBlank(daSalesSumListReDomain.getMatnr())) {
                msg += "Matnr为空";
            }
            if (StringUtils.isBlank(daSalesSumListReDomain.getCntSign())) {
                msg += "CntSign为空";
            }
            if (EmptyUtil.isEmpty(daSalesSumListReDomain.getCnt())) {
                msg += "Cnt为空";
            }
            if (StringUtils.isBlank(daSalesSumListReDomain.getOriginalCostSign())) {
                msg += "OriginalCostSign为空";
            }
            if (EmptyUtil.isEmpty(daSalesSumListReDomain.getOriginalCost())) {
                msg += "OriginalCost为空";
            }
            if (StringUtils.isBlank(daSalesSumListReDomain.getTaxAmtType())) {
                msg += "TaxAmtType为空";
            }
            if (StringUtils.isBlank(daSalesSumListReDomain.getTaxAmtSign())) {
                msg += "TaxAmtSign为空";
            }
            if (EmptyUtil.isEmpty(daSalesSumListReDomain.getTaxAmt())) {
                msg += "TaxAmt为空";
            }
            List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList = daSalesSumListReDomain.getDaSalesRateSumListReDomainList();
            // Rate rows are optional, and a row without them skips the discount checks. However,
            // any rate row that is present must carry all six discount fields.
            if (ListUtil.isEmpty(daSalesRateSumListReDomainList)) {
                continue;
            }
            for (DaSalesRateSumListReDomain daSalesRateSumListReDomain : daSalesRateSumListReDomainList) {
                if (StringUtils.isBlank(daSalesRateSumListReDomain.getDiscType())) {
                    msg += "DiscType为空";
                }
                if (StringUtils.isBlank(daSalesRateSumListReDomain.getDiscAmtSign())) {
                    msg += "DiscAmtSign为空";
                }
                if (EmptyUtil.isEmpty(daSalesRateSumListReDomain.getDiscAmt())) {
                    msg += "DiscAmt为空";
                }
                if (StringUtils.isBlank(daSalesRateSumListReDomain.getDiscTaxType())) {
                    msg += "DiscTaxType为空";
                }
                if (StringUtils.isBlank(daSalesRateSumListReDomain.getDiscTaxSign())) {
                    msg += "DiscTaxSign为空";
                }
                if (EmptyUtil.isEmpty(daSalesRateSumListReDomain.getDiscTax())) {
                    msg += "DiscTax为空";
                }
            }
        }
        return msg;
    }
}
