/*
 * Records the shipment of a contract from a JSON request. It loads the contract by
 * contractBillcode and refuses contracts in data state 3 or 4. It can also resolve expressName to
 * an express company, and it then advances the contract through oc.contractEngine.sendContractNext
 * using the contract's first package. A failing step returns early with an error string from
 * DmUtil.getMap, so later internal calls run only when the earlier checks pass.
 */
package com.talvibex.laser.service.adapter.oms.service.impl;

import com.talvibex.laser.service.wdp.domain.OcContractReDomain;
import com.talvibex.laser.service.logistics.model.WlExpress;
import com.talvibex.laser.service.adapter.oms.service.DmSendgoodsService;
import com.talvibex.laser.service.adapter.oms.utils.DmUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class DmSendgoodsServicelmpl extends BaseServiceImpl implements DmSendgoodsService {

	/**
	 * Prefix of every log tag in this class.
	 */
	private static final String SYS_CODE = "dm.ZsSendgoodsServicelmpl";


    /**
     * Error codes are -1 for a blank request or a missing contractBillcode and -3 when the JSON
     * parses to an empty map. They are -5 for an unknown contract, -100 for data state 3 or 4, and
     * 20 for an unknown express name, a contract with no packages or a failed send call.
     */
    @Override
    public String sendSaveSendgoods(final String sgSendgoodsDomainStr, String tenantCode)
            throws ApiException {
        if(StringUtils.isBlank(sgSendgoodsDomainStr)) {
            logger.error(SYS_CODE+".saveSendgoods" , "is null");
            return DmUtil.getMap("error", "-1", "数据传输有误", null, false);
        }
        Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(sgSendgoodsDomainStr,String.class, Object.class);
        if(MapUtil.isEmpty(jsonToMap)) {
            logger.error(SYS_CODE+".sendSaveSendgoods" , "sgSendgoodsDomainStr is null");
            return DmUtil.getMap("error", "-3", "数据转换有误", null, false);
        }

        QueryResult <WlExpress> queryResutStr =null;
        Map<String, Object> map1  = new HashMap<>();
        Map<String, Object> contractMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> parammap = new HashMap<>();
        // contractBillcode is required; if it is absent, an error is returned before any lookup
        // happens.
        if(null == jsonToMap.get("contractBillcode")) {
            logger.error(SYS_CODE+".sendSaveSendgoods" , "contractBillcode is null");
            return DmUtil.getMap("error", "-1", "数据传输有误", null, false);
        }
        // Internal calls take their arguments as a JSON string under the key map; here
        // contractBillcode and tenantCode select the contract.
        contractMap.put("contractBillcode", jsonToMap.get("contractBillcode").toString());
        contractMap.put("tenantCode", tenantCode);
        map1.put("map", JsonUtil.buildNormalBinder().toJson(contractMap));
        @SuppressWarnings("unchecked")
        String ocContractReDomainStr = (String) getInternalRouter().inInvoke( "oc.contract.getContractByCode", map1);
        OcContractReDomain contractReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(ocContractReDomainStr,OcContractReDomain.class);
        if(null == contractReDomain) {
            logger.error(SYS_CODE+".oc.contract.getContractByCode" , "获取订单对象为空"+map1);
            return DmUtil.getMap("error", "-5", "订单不存在", JsonUtil.buildNonNullBinder().toJson(contractMap), false);
        }
        // Data states 3 and 4 stop the request here with code -100, before any express lookup or
        // send.
        if(3 ==contractReDomain.getDataState()||4 == contractReDomain.getDataState()) {
            logger.error(SYS_CODE+".oc.contract.getContractByCodeStr" , "已发货"+map1);
            return DmUtil.getMap("error", "-100", "订单已发货", JsonUtil.buildNonNullBinder().toJson(contractMap), false);
        }
        String expressCode=null;
        Map<String, Object> mapSte = new HashMap<>();//快递信息map

        // expressName is optional: without it, expressCode stays null and no express name goes
        // into the send map. With it, the first match of the express page query supplies both code
        // and name, so a name matching several companies uses whichever the query lists first.
        if(null != jsonToMap.get("expressName")) {
            mapSte.put("expressName",jsonToMap.get("expressName").toString() );
            mapSte.put("tenantCode", tenantCode);
            Map<String, Object> mapstr1 = new HashMap<>();
            mapstr1.put("map",JsonUtil.buildNonNullBinder().toJson(mapSte));
            queryResutStr= getQueryResutl( "wl.express.queryExpressPage", mapstr1,WlExpress.class);
            if(!ListUtil.isNotEmpty(queryResutStr.getList())) {
                logger.error(SYS_CODE+".sendSaveSendgoodsLogStr.queryResutStr" , JsonUtil.buildNormalBinder().toJson(mapstr1));
                return DmUtil.getMap("error", "20", "快递公司名称异常", JsonUtil.buildNonNullBinder().toJson(mapstr1), false);
            }
            expressCode =queryResutStr.getList().get(0).getExpressCode();
            mapStr.put("expressName", queryResutStr.getList().get(0).getExpressName());
        }
        // The bill code sent on is the one stored on the loaded contract, not the text from the
        // request.
        parammap.put("contractBillcode", contractReDomain.getContractBillcode());
        parammap.put("tenantCode", tenantCode);
        // Only the first package of the contract is shipped, and a contract with no packages
        // gets an error response here.
        if(!ListUtil.isNotEmpty(contractReDomain.getPackageList())) {
            logger.error(SYS_CODE+".sendSaveSendgoods.packageList" , "包裹为空"+map1);
            return DmUtil.getMap("error", "20", "订单包裹不存在", JsonUtil.buildNonNullBinder().toJson(contractMap), false);
        }
        mapStr.put("packageCode", contractReDomain.getPackageList().get(0).getPackageCode());
        mapStr.put("expressCode", expressCode);
        // packageBillno is forwarded only when the request carries it.
        if(null != jsonToMap.get("packageBillno")) {
            mapStr.put("packageBillno", jsonToMap.get("packageBillno").toString());
        }
        parammap.put("map", JsonUtil.buildNonNullBinder().toJson(mapStr));
        // An exception from the send call is logged with the send map and returned as error code
        // 20, carrying the full parameters.
        try {
            internalInvoke("oc.contractEngine.sendContractNext", parammap);
        }catch (Exception e) {
            logger.error(SYS_CODE+".sendSaveSendgoodsLogStr" , JsonUtil.buildNormalBinder().toJson(mapStr),e);

            return DmUtil.getMap("error", "20", "异常", JsonUtil.buildNonNullBinder().toJson(parammap), false);
        }
        return DmUtil.getMap("success", null, "成功", null, true);
    }


}
