/*
 * Checks third-party statement rows still at state 0 for one channel and date range against
 * channel orders, and writes a status code and remark back to each row. externalReconciliation
 * loads the rows through the internal router. For each row it looks up the order by its statement
 * code and compares data state and money. updateStatementContract trims the remark, copies the row
 * into a domain through makeAddress, and sends it back through the router. One parameter map is
 * reused for the page query and every order lookup.
 */
package com.talvibex.laser.service.adapter.jindie.service.impl;

import com.talvibex.laser.service.distribution.model.DisContract;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.adapter.jindie.service.ReconciliationService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReconciliationServiceImpl  extends BaseServiceImpl implements ReconciliationService {
    private static final String SYS_CODE = "service.adpter.jindie.ReconciliationServiceImpl";

    @Override
    public void externalReconciliation(Map<String, Object> map) {
        String channelCode = (String) map.get("channelCode");
        String startData = (String) map.get("startData");
        String endData = (String) map.get("endData");
        String tenantCode = (String) map.get("tenantCode");
        // Channel code and dates are tested here; a blank tenant still reaches the contract lookup.
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(startData) || StringUtils.isBlank(endData)) {
            logger.error(SYS_CODE + ".externalReconciliation.map.null", map.toString());
            return;
        }
        // Only channel, date range and state 0 filter the page query, and tenantCode is held back
        // for the per-row order lookup.
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("channelCode", channelCode);
        parameter.put("startData", startData);
        parameter.put("endData", endData);
        //查询三方提供的对账数据
        parameter.put("statementSstate", 0);//对账状态：0-未对账
        String QueryResultJson = "";
        try {
            // The router returns the page as a JSON string. A blank reply and an exception both
            // end the run with no row updated.
            QueryResultJson = (String) this.getInternalRouter().inInvoke("dis.statement.queryStatementContractPage", parameter);
            if (StringUtils.isBlank(QueryResultJson)) {
                logger.error(SYS_CODE + ".externalReconciliation.QueryResultJson.null", parameter.toString());
                return;
            }
        } catch (Exception e) {
            logger.error(SYS_CODE + ".externalReconciliation.QueryResultJson.e", parameter.toString(), e);
            return;
        }

        List<DisStatementContract> disStatementContractList = new ArrayList<>();
        try {
            // QueryResult.class carries no element type, so the list is serialized again and read
            // back as DisStatementContract objects before use.
            QueryResult<DisStatementContract> queryResult = (QueryResult<DisStatementContract>) JsonUtil.buildNormalBinder().getJsonToObject(QueryResultJson, QueryResult.class);
            disStatementContractList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), DisStatementContract.class);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".externalReconciliation.queryResult.e", QueryResultJson, e);
            return;
        }
        //获取渠道订单数据
        for (DisStatementContract disStatementContract : disStatementContractList) {
            // clear() drops channel, dates and state, so only tenant and order code reach
            // getContractByCode.
            parameter.clear();
            parameter.put("tenantCode", tenantCode);
            parameter.put("contractBillcode", disStatementContract.getStatementDiscode());
            String ResultJson = "";
            try {
                // A failed lookup is logged and the row is left unreconciled for a later run.
                ResultJson = (String) this.getInternalRouter().inInvoke("dis.contract.getContractByCode", parameter);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".externalReconciliation.getContractByCode.e", parameter.toString(), e);
                continue;
            }

            // Each remark clause ends with a comma, and updateStatementContract trims the last
            // one.
            String contractRemark = "";
            Boolean state = false;
            // A blank reply means no matching order, so status 3 is written and the comparisons
            // are skipped.
            if (StringUtils.isBlank(ResultJson)) {
                contractRemark = contractRemark + "渠道订单不存在,";
                updateStatementContract(3, contractRemark, disStatementContract);
                continue;
            }
            DisContract disContract = (DisContract) JsonUtil.buildNonDefaultBinder().getJsonToObject(ResultJson, DisContract.class);
            //账单状态比对
            int Contractstate = 0;
            int statementSstate = 0;
            if (!disStatementContract.getDataState().equals(disContract.getDataState())) {
                state = true;
                statementSstate = 4;
                Contractstate++;
                contractRemark = contractRemark + "渠道订单状态与三方订单状态不一致,";
            }
            //金额比对
            if (disStatementContract.getContractMoney().compareTo(disContract.getContractMoney()) != 0) {
                state = true;
                Contractstate++;
                statementSstate = 5;
                contractRemark = contractRemark + "渠道订单状态与三方订单结算金额不一致,";
            }
            //更新数据状态
            if (state) {//状态不一致
                if (Contractstate >= 2) {//金额 状态都不一致，判定为数据异常
                    updateStatementContract(6, contractRemark, disStatementContract);
                } else {//仅一项不一致
                    updateStatementContract(statementSstate, contractRemark, disStatementContract);
                }
            } else {//状态一致
                updateStatementContract(2, contractRemark, disStatementContract);
            }
        }
    }

    /**
     * Writes one row's outcome. The update call is not wrapped in try, so an exception from it
     * leaves externalReconciliation and the remaining rows are not processed.
     */
    void updateStatementContract(int statementSstate, String contractRemark, DisStatementContract disStatementContract) {
        // 去掉末尾的逗号
        if (contractRemark != null && contractRemark.endsWith(",")) {
            contractRemark = contractRemark.substring(0, contractRemark.length() - 1);
        }
        DisStatementContractDomain disStatementContractDomain = new DisStatementContractDomain();
        // makeAddress fills the passed domain in place. Its return value, null on a failed copy,
        // is ignored and the domain is still sent.
        makeAddress(disStatementContractDomain, disStatementContract);
        disStatementContractDomain.setStatementSstate(statementSstate);
        disStatementContractDomain.setContractRemark(contractRemark);
        Map<String, Object> parameter = new HashMap<String, Object>();
        // The domain is sent as a JSON string, not as an object.
        parameter.put("disStatementContractDomain", JsonUtil.buildNonDefaultBinder().toJson(disStatementContractDomain));
        this.getInternalRouter().inInvoke("dis.statement.updateStatementContract", parameter);
    }


    /**
     * Returns null for a null domain or a failed copy. A null row is replaced by an empty
     * DisStatementContract so the copy still runs.
     */
    private DisStatementContractDomain makeAddress(DisStatementContractDomain disStatementContractDomain, DisStatementContract disStatementContract) {
        if (null == disStatementContractDomain) {
            return null;
        }
        if (null == disStatementContract) {
            disStatementContract = new DisStatementContract();
        }
        try {
            // The domain is passed first and the row second.
            BeanUtils.copyAllPropertys(disStatementContractDomain, disStatementContract);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeAddress", e);
            return null;
        }
        return disStatementContractDomain;
    }
}
