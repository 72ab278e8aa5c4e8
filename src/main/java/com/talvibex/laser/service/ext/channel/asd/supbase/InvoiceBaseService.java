/*
 * Invoice-side helpers: they read an order contract, an invoice's goods lines and a user invoice
 * record, and they change an invoice's state. They go through the internal router or the inherited
 * getForObject, and the API code constants name the router operations. Lookups log and return null
 * when the reply parses to nothing, so callers test for null. The goods lookup also returns null
 * for an empty list rather than an empty one.
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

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

public abstract class InvoiceBaseService extends BusBaseService {

    public static final String SYS_CODE = "asddata.InvoiceBaseService";
    /**
     * API codes passed to getInternalRouter().inInvoke by the methods of the same names.
     */
    public static final String updateInvlistStateByCode = "inv.invlist.updateInvlistStateByCode";
    public static final String queryInvlistGoodsPage = "inv.invlistGoods.queryInvlistGoodsPage";
    public static final String getUserinvByCode = "inv.userinv.getUserinvByCode";

    /**
     * 获取订单
     */
    protected OcContractReDomain getOrderByCode(String contractBillcode, String tenantCode) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "oc.contract.getContractByCode";
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("contractBillcode", contractBillcode);
        param.put("tenantCode", tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Unlike the parent's getUserinfoByCode, the contract code and tenant are wrapped as a
        // JSON string under "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        return (OcContractReDomain) getForObject(apiCode, OcContractReDomain.class, paramMap);
    }

    /**
     * 获取发票明细
     */
    protected List<InvInvlistGoods> queryInvlistGoodsPage(String tenantCode, String invlistCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(invlistCode)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.queryInvlistGoodsPage is null");
            return null;
        }
        Map<String, Object> parameter = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invlistCode", invlistCode);
        map.put("tenantCode", tenantCode);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke(queryInvlistGoodsPage, parameter);
        // The page is parsed without an element type, so its list is not yet typed.
        SupQueryResult<InvInvlistGoods> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        if (null == invQueryResult) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        // The list is written back to JSON and parsed again as InvInvlistGoods so that each
        // element has that type; an empty result is treated like a missing page.
        List<InvInvlistGoods> invlist = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), InvInvlistGoods.class);
        if (ListUtil.isEmpty(invlist)) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        return invlist;
    }

    /**
     * 获取发票信息
     */
    protected InvUserinv getUserinvByCode(String tenantCode, String userinvCode) {
        // This method does no argument check, so blank codes are still sent, and the parameters go
        // flat rather than wrapped in "map".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinvCode", userinvCode);
        map.put("tenantCode", tenantCode);
        String json = (String) getInternalRouter().inInvoke(getUserinvByCode, map);
        InvUserinv invUserinv = JsonUtil.buildNormalBinder().getJsonToObject(json, InvUserinv.class);
        if (null == invUserinv) {
            logger.error(SYS_CODE + ".sendMakeInvoice.invlist.null", JsonUtil.buildNonDefaultBinder().toJson(map));
            return null;
        }
        return invUserinv;
    }

    /**
     * 修改发票
     */
    protected void updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Sends dataState and oldDataState together with the extra map as JSON. The router's reply
        // is discarded, so the caller gets no result from this method.
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("tenantCode", tenantCode);
        parameter.put("invlistCode", invlistCode);
        parameter.put("dataState", dataState);
        parameter.put("oldDataState", oldDataState);
        parameter.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        getInternalRouter().inInvoke(updateInvlistStateByCode, parameter);
    }
}
