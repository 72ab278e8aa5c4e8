/*
 * Pushes one tenant's sales summary records to a contract service and writes each send result back
 * as the record's state. Each public send method fixes a data type code from 1 to 4 and passes it
 * to queryData. queryData reads the matching summary records through readObj, sends types 1 and 2
 * with sendContract and types 3 and 4 with sendContractPayment, and hands every reply to
 * updateDataStatus. updateDataStatus turns the reply into a data state and memo and stores them
 * through internalInvoke. Any exception in this chain is logged and returned as an error result
 * string rather than thrown.
 */
package com.talvibex.laser.service.sap.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;
import com.talvibex.laser.service.sap.service.ContractService;
import com.talvibex.laser.service.sap.service.DataService;
import com.talvibex.laser.service.sap.utils.JbsUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售汇总报告数据发送服务
 */
public class DataServiceImpl extends BaseServiceImpl implements DataService {

    /**
     * Prefix for log keys and for the codes in the error results that the send methods return.
     */
    private String SYS_CODE = "jbsSap.DataServiceImpl";

    /**
     * Must be set through setContractService before a send method finds any records, because
     * queryData calls it once for each record.
     */
    private ContractService contractService;

    private Map<String, Object> allData=new HashMap<String, Object>();

    /**
     * Yesterday's date as yyyy-MM-dd, fixed once when the instance is built: an instance created
     * on any day keeps that day minus one for its whole life. startDate and endDate below stretch
     * it to the full day, from midnight to the last second.
     */
    private final String date = DateUtil.getAfterDate(new Date(), -1, "yyyy-MM-dd");
    private final String startDate = date+" 00:00:00";
    private final String  endDate=date+" 23:59:59";
    public void setContractService(ContractService contractService) {
        this.contractService = contractService;
    }

    @Override
    public void sendSumData(String salesSumCode) throws ApiException, IOException{
    }

    /**
     * po销售单汇总报告发送服务
     *
     */
    @Override
    public String sendSalesOrderSumReport(String tenantCode) throws ApiException {
        // Passes data type 1. An exception from reading, sending or updating stops the remaining
        // records and produces the error string instead of being thrown.
        try {
            queryData(tenantCode,1);
        }catch (Exception e){
            logger.error(SYS_CODE,"createSendSalesOrderSumReport exception----" + e.getMessage());
            e.printStackTrace();
            return JbsUtils.getErrorMap(SYS_CODE+".createSendSalesOrderSumReport","error");
        }

        return JbsUtils.getSuccessMap("success");
    }

    /**
     * 退货单汇总报告发送服务
     *
     */
    @Override
    public String sendRefundOrderSumReport(String tenantCode) throws ApiException {
        // Same pattern as sendSalesOrderSumReport, with data type 2, which queryData also sends
        // with sendContract.
        try {
            queryData(tenantCode,2);
        }catch (Exception e){
            logger.error(SYS_CODE,"createSendRefundOrderSumReport exception" + e.getMessage());
            e.printStackTrace();
            return JbsUtils.getErrorMap(SYS_CODE+".createSendRefundOrderSumReport","error");
        }

        return JbsUtils.getSuccessMap("success");
    }
    /**
     * 收银单汇总报告发送服务
     *
     */
    @Override
    public String sendSalesCashSumReport(String tenantCode) throws ApiException {
        // Same pattern, with data type 3, which queryData sends with sendContractPayment.
        try {
            queryData(tenantCode,3);
        }catch (Exception e){
            logger.error(SYS_CODE,"createSendSalesCashSumReport exception" + e.getMessage());
            e.printStackTrace();
            return JbsUtils.getErrorMap(SYS_CODE+".createSendSalesCashSumReport","error");
        }

        return JbsUtils.getSuccessMap("success");
    }
    /**
     * 退货退款单汇总报告发送服务
     *
     */
    @Override
    public String sendRefundCashSumReport(String tenantCode) throws ApiException {
        // Same pattern, with data type 4, also sent with sendContractPayment.
        try {
            queryData(tenantCode,4);
        }catch (Exception e){
            logger.error(SYS_CODE,"createSendRefundCashSumReport exception" + e.getMessage());
            e.printStackTrace();
            return JbsUtils.getErrorMap(SYS_CODE+".createSendRefundCashSumReport","error");
        }

        return JbsUtils.getSuccessMap("success");
    }

    private void queryData(String tenantCode, int type) throws Exception{
        logger.error("----------------queryData开始-----------------------");
        // The filter fields are serialized to JSON and sent as the single "map" entry. The update
        // call in updateDataStatus builds its argument the same way.
        Map<String, Object> map = new HashMap<>();
        map.put("flag", 1);
        map.put("tenantCode",tenantCode);
        map.put("dataType",type);

        Map invokeMap = new HashMap();
        invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        // Reads the record list under the result key "list", binding each element to
        // DaSalesSumReDomain.
        List<DaSalesSumReDomain> daSalesSumReDomains = (List<DaSalesSumReDomain>) readObj("da.daSalesSum.sendSumData", invokeMap, "list", new Object[]{DaSalesSumReDomain.class});
        logger.error(SYS_CODE+".queryData.info.map", JsonUtil.buildNormalBinder().toJson(invokeMap));
        logger.error(SYS_CODE+".queryData.info.list", daSalesSumReDomains.size());
        if (ListUtil.isNotEmpty(daSalesSumReDomains)) {
            logger.error("----------------queryData数量-----------------------："+daSalesSumReDomains.size());
            // Counter used only to number the log line for each pushed record.
            int i = 1;
            for (DaSalesSumReDomain daSalesSumReDomain : daSalesSumReDomains) {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("salesSumReDomain", daSalesSumReDomain);
                logger.error("----------------推送数据-----------------------"+i+"=======",daSalesSumReDomain.getSalesSumCode()+"==="+daSalesSumReDomain.getDataType());
                // The branch follows each record's own data type, not the requested type. A record
                // with any other type is skipped and its state is left unchanged.
                if (daSalesSumReDomain.getDataType() == 1 ||daSalesSumReDomain.getDataType() == 2) {
                    // Records are sent one by one, so if a later record throws, the earlier ones
                    // already have their state written.
                    updateDataStatus(contractService.sendContract(dataMap), daSalesSumReDomain.getSalesSumCode());
                }else if (daSalesSumReDomain.getDataType() == 3 || daSalesSumReDomain.getDataType() ==4){
                    updateDataStatus(contractService.sendContractPayment(dataMap), daSalesSumReDomain.getSalesSumCode());
                }
                i++;
            }
            i++;
        }
        logger.error("----------------queryData结束-----------------------");
    }

    /**
     * 修改状态
     *
     * @param resultMap
     * @param salesSumCode
     */
    private void updateDataStatus(Map<String, Object> resultMap, String salesSumCode) {

        logger.error("----------------updateDataStatus开始-----------------------", resultMap);

        // A null or empty reply writes nothing, so the record keeps its previous state.
        if (MapUtil.isNotEmpty(resultMap)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("salesSumCode", salesSumCode);
            // The reply must carry a Boolean success entry: true gives state 1, false gives state
            // 2, and a missing entry makes the unboxing cast throw.
            if (resultMap !=null   && (boolean) resultMap.get("success")) {
                map.put("dataState", 1);
            } else {
                map.put("dataState", 2);
            }
            // Stores the reply's msg as the memo, or a blank memo when msg is absent.
            map.put("memo", resultMap.get("msg") != null ? (String) resultMap.get("msg") : "");

            Map invokeMap = new HashMap();
            invokeMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));

            logger.error("----------------updateDataStatus数据-----------------------" + JsonUtil.buildNonDefaultBinder().toJson(map));

            // Writes the state and memo for the record identified by salesSumCode.
            internalInvoke("da.daSalesSum.updateDataState", invokeMap);

            logger.error("----------------updateDataStatus结束-----------------------");
        }
    }
}
