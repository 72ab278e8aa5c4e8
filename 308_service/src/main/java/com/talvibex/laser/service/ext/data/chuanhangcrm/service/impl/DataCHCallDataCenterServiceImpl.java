/*
 * Forwards JSON query strings to named internal routes through the inherited internalInvoke and
 * returns the route's string reply unchanged. Each working entry point first parses its input with
 * checkMapStr, then checks any required keys, then hands the whole map to a small protected helper
 * that holds the route name.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.api.DataOutChuanHangQueryService;
import com.talvibex.laser.service.ext.data.service.DateBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class DataCHCallDataCenterServiceImpl extends DateBaseService implements DataOutChuanHangQueryService {
    /**
     * Prefixes every log key and ApiException code, with the calling method's name added, so a
     * failure points to its entry point.
     */
    private static final String SYS_CODE = "DataCHCallDataCenterServiceImpl";


    /**
     * 调用大数据的合同中心列表接口
     */
    @Override
    public String queryOcContractCall(String queryJsonMapStr) {
        // No key is required here, only a non-empty map, so any filter fields in the input are
        // sent to the contract page route as they are.
        Map<String, Object> map = checkMapStr(queryJsonMapStr, "queryOcContractCall");
        String contractPageStr = queryContractPage(map);
        return contractPageStr;
    }


    protected Map<String, Object> checkMapStr(String queryJsonMapStr, String method) {
        logger.error(SYS_CODE + ".checkMapStr." + method, queryJsonMapStr);
        Map<String, Object> map = JsonUtil.buildNonEmptyBinder().getJsonToMap(queryJsonMapStr, String.class, Object.class);
        // An empty parsed map raises ApiException before any route is called, so every caller gets
        // a map with at least one entry.
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".checkMapStr." + method + ".param is null");
            throw new ApiException(SYS_CODE + "." + method, "\u53c2\u6570\u5f02\u5e38");
        }
        return map;
    }

    protected String queryContractPage(Map<String, Object> map) {
        return internalInvoke("oc.contract.queryContractPageReDomain", map);
    }

    @Override
    public String queryOcContractData(String queryJsonMapStr) {
        return null;
    }

    /**
     *  翻译合同中心-合同编码接口
     */
    @Override
    public String getOcContractDetailCa(String queryJsonMapStr) {
        Map<String, Object> map = checkMapStr(queryJsonMapStr, "getOcContractDetailCa");
        // Both keys must be present and non-empty after toString, e.g. {"contractBillcode":"X"}
        // alone fails here because tenantCode is missing.
        if (map.get("contractBillcode") == null || StringUtils.isEmpty(map.get("contractBillcode").toString()) ||
                map.get("tenantCode") == null || StringUtils.isEmpty(map.get("tenantCode").toString())) {
            throw new ApiException(SYS_CODE + ".getOcContractDetailCa", "\u53c2\u6570\u5f02\u5e38");
        }
        String contractByCode = getContract(map);
        return contractByCode;
    }

    @Override
    public String getOcContractDetailData(String queryJsonMapStr) {
        return null;
    }

    /**
     * The whole map, extra keys included, is passed to the route, not just the two checked codes.
     */
    protected String getContract(Map<String, Object> map) {
        return internalInvoke("oc.contract.getContractByCode",map);
    }






    protected String getSendgoods(Map<String, Object> map) {
        return internalInvoke("sg.sendgoods.querySgSendgoodsPageReDomain",map);
    }
    @Override
    public String getSgSendgoodsCall(String queryJsonMapStr) {
        Map<String, Object> map = checkMapStr(queryJsonMapStr, "getSgSendgoodsCall");
        // Only contractBillcode is required here; unlike getOcContractDetailCa, tenantCode is not
        // checked.
        if (map.get("contractBillcode") == null || StringUtils.isEmpty(map.get("contractBillcode").toString()) ) {
            throw new ApiException(SYS_CODE + ".getSgSendgoodsCall", "\u53c2\u6570\u5f02\u5e38");
        }
        String sendgoods= getSendgoods(map);
        return sendgoods;
    }

    @Override
    public String getSgSendgoodsData(String queryJsonMapStr) {
        return null;
    }
}
