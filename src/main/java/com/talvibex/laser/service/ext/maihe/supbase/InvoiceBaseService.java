/*
 * Invoice-side helpers for maihe services: they fetch a contract by bill code, list the goods of
 * an invoice list, look up the invoicing unit, and change an invoice list's state. The contract
 * lookup goes through the inherited getForObject. The other three call
 * getInternalRouter().inInvoke with the API codes held in the class constants and parse the JSON
 * reply themselves. When data is not found, the lookups log it and return null rather than throw.
 */
package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填开发票基础类
 */
public abstract class InvoiceBaseService extends BusBaseService {
    public static final String SYS_CODE = "maihe.InvoiceBaseService";
    /*修改开票发票状态*/
    public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
    /*查询商品列表*/
    public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
    /*查询开票单位信息*/
    public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";

    /**
     * Both codes must be non-blank. They are sent as a JSON filter under "map", not as top-level
     * parameters as in the user lookups of BusBaseService.
     */
    protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
        if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "oc.contract.getContractByCode";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return (OcContractReDomain)getForObject(apiCode,OcContractReDomain.class,paramMap);
    }

    /**
     * Returns null, never an empty list, when an input is blank, the reply does not parse into a
     * page, or the page has no rows.
     */
    protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode,String invlistCode) {
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)){
            logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
            return null;
        }
        Map<String, Object> parameter = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invlistCode", invlistCode);
        map.put("tenantCode", tenantCode);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
        // A response that does not parse into a page is logged and gives null.
        SupQueryResult<InvInvlistGoods> invQueryResult = (SupQueryResult<InvInvlistGoods>) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == invQueryResult) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        // The page is parsed without an element type, so its list is serialized back to JSON and
        // re-read as InvInvlistGoods to get typed elements.
        List<InvInvlistGoods> invlist =  JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
        if (ListUtil.isEmpty(invlist)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        return invlist;
    }

    /**
     * Sends userinvCode and tenantCode as top-level parameters with no blank check. A reply that
     * does not parse into InvUserinv is logged and gives null.
     */
    protected InvUserinv getUserinvByCode(String tenantCode,String userinvCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinvCode", userinvCode);
        map.put("tenantCode", tenantCode);
        String json = (String) getInternalRouter().inInvoke(getUserinvByCode, map);
        InvUserinv invUserinv = (InvUserinv) JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
        if (null == invUserinv) {
            logger.error(SYS_CODE+".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        return invUserinv;
    }

    /**
     * Sends both state values plus the extra fields as JSON under "map". The router's reply is
     * discarded and nothing is returned.
     */
    protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("tenantCode", tenantCode);
        parameter.put("invlistCode", invlistCode);
        parameter.put("dataState", dataState);
        parameter.put("oldDataState", oldDataState);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
    }
}
