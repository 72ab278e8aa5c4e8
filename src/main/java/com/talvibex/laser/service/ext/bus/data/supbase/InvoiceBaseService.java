/*
 * Adds invoice and contract lookups on top of BusBaseService. Invoice list goods, user invoice
 * records and invoice list state updates all go through getInternalRouter().inInvoke with the API
 * code constants declared here. The JSON replies are parsed into invoice models. The two invoice
 * lookups log an error and return null when nothing usable comes back.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract  class InvoiceBaseService extends BusBaseService {
    public static final String SYS_CODE = "busdata.InvoiceBaseService";
    /**
     * These constants are API codes passed to the internal router. Two of them share their names
     * with the helper methods that use them.
     */
    public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
    public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
    public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";

    protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode){
        if(StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "oc.contract.getContractByCode";
        Map<String,Object> param=new HashMap<String,Object>();
        param.put("contractBillcode",contractBillcode);
        param.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The contract lookup wraps its criteria as JSON under "map" even though it goes through
        // getForObject. The inherited user and goods getters pass flat fields instead.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return getForObject(apiCode, OcContractReDomain.class, paramMap);

    }


    protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode, String invlistCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
            return null;
        }
        Map<String, Object> parameter = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("invlistCode", invlistCode);
        map.put("tenantCode", tenantCode);
        // The request criteria are serialized with the non-default binder, while the reply below
        // is parsed with the normal binder.
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
        SupQueryResult<InvInvlistGoods> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == invQueryResult) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        // Parsing into the raw SupQueryResult class carries no element type. The list is therefore
        // serialized again and parsed as InvInvlistGoods to get typed elements.
        List<InvInvlistGoods> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
        // An empty goods list is treated like a missing result: it is logged under the same key
        // and returns null.
        if (ListUtil.isEmpty(invlist)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        } else {
            return invlist;
        }
    }

    /**
     * Unlike the goods query, there is no blank-input check here. The codes are sent as flat
     * router parameters rather than wrapped under "map".
     */
    protected InvUserinv getUserinvByCode(String tenantCode, String userinvCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userinvCode", userinvCode);
        map.put("tenantCode", tenantCode);
        String json = (String) getInternalRouter().inInvoke(getUserinvByCode, map);
        InvUserinv invUserinv = JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
        if (null == invUserinv) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        } else {
            return invUserinv;
        }
    }

    /**
     * The new and old state values and the extra map, serialized to JSON, go in one router call.
     * The router's return value is discarded, so the caller gets no indication of the outcome.
     */
    protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("tenantCode", tenantCode);
        parameter.put("invlistCode", invlistCode);
        parameter.put("dataState", dataState);
        parameter.put("oldDataState", oldDataState);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
    }
}
