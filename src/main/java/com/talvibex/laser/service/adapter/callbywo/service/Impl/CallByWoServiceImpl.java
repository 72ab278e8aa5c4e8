/*
 * Receives an order-state message as JSON, checks it and, only for orderState 0040, records its
 * logistics company and number against the matching send-goods record. The message is bound to
 * JsonBean, and its orderId is looked up as a contract's contractNbillcode through
 * oc.contract.queryContractPage. That contract's contractBillcode then finds the send-goods record
 * through sg.sendgoods.querySendgoodsPage. One SgSendgoodsCallDomain built from both is sent to
 * sg.sendgoodsCall.callSendSgSendgoodsCall through the internal router. Each return is a JSON
 * reply carrying respCode 0000 on acceptance or 3333 on failure.
 */
package com.talvibex.laser.service.adapter.callbywo.service.Impl;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.adapter.callbywo.domain.SgSendgoodsCallDomain;
import com.talvibex.laser.service.adapter.callbywo.entity.request.JsonBean;
import com.talvibex.laser.service.adapter.callbywo.service.CallByWoService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallByWoServiceImpl extends BaseServiceImpl implements
        CallByWoService {
    private static String SYS_CODE = "http.adapter.CallByWoServiceImpl";
    
    /**
     * Also returned for messages whose state is skipped, so a 0000 reply does not mean anything
     * was recorded.
     */
    private static String SUCRESULT="{\"respCode\":\"0000\",\"respDesc\":\"接收成功!\"}";

	/**
	 * Puts note and state into the failure template as they are; for example, ("orderStateSyn is
	 * null","3333") gives {"respCode":"3333","respDesc":"接收失败,orderStateSyn is null!"}.
	 */
	public static String responseResult(String note,String state) {

		String xml = "{\"respCode\":\""+state+"\",\"respDesc\":\"接收失败,"+note+"!\"}";
		return xml;
	}

	String api = "oc.contract.queryContractPage";
	/**
	 * The criteria map is serialised to JSON and sent under the single key "map"; the first row is
	 * returned when the result has several. Null comes back when the result or its list is null or
	 * empty.
	 */
	private OcContract getOcContract(String contractNbillcode,String tenantCode) {
		Map<String, Object>pmap=new HashMap<String, Object>();
		pmap.put("contractNbillcode", contractNbillcode);
		pmap.put("tenantCode", tenantCode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("map",  JsonUtil.buildNormalBinder().toJson(pmap));
		QueryResult<OcContract> qresult = (QueryResult<OcContract>) this.sendReSupObject(api, map, OcContract.class);
		if (null != qresult && null != qresult.getList() && !qresult.getList().isEmpty()) {
			return qresult.getList().get(0);
		} else {
			return null;
		}
	}

	String sgapi = "sg.sendgoods.querySendgoodsPage";
	/**
	 * Works like getOcContract, but queries send-goods records by contractBillcode and returns the
	 * first match or null.
	 */
	private SgSendgoods getSgSendgoods(String contractBillcode,String tenantCode) {
		Map<String, Object>pmap=new HashMap<String, Object>();
		pmap.put("contractBillcode", contractBillcode);
		pmap.put("tenantCode", tenantCode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("map",  JsonUtil.buildNormalBinder().toJson(pmap));
		QueryResult<SgSendgoods> qresult = (QueryResult<SgSendgoods>) this.sendReSupObject(sgapi, map, SgSendgoods.class);
		if (null != qresult && null != qresult.getList() && !qresult.getList().isEmpty()) {
			return qresult.getList().get(0);
		} else {
			return null;
		}
	}

    @Override
    public String woToQuanJianOrderStatus(String orderStateSyn,String tenantCode) throws ApiException {
    	// A blank tenant code falls back to this fixed default, which is then used in both lookups
    	// and in the recorded call.
    	if(StringUtils.isBlank(tenantCode)){
    		tenantCode="00000024";
    	}
        if(StringUtils.isBlank(orderStateSyn)){
        	logger.error(SYS_CODE + ".orderStateSyn", "orderStateSyn is null!");
            return responseResult("orderStateSyn is null","3333");
        }
       // A result of null here is answered with 3333; later steps read getOrderBody() without
       // checking it.
       JsonBean jsonbean =(JsonBean) JsonUtil.buildNormalBinder().getJsonToObject(orderStateSyn,JsonBean.class);
       if(null==jsonbean){
    	   logger.error(SYS_CODE + ".0040", "jsonbean is null!");
           return responseResult("jsonbean is null!","3333");
       }
       //只处理订单状态为0040的报文
       if(!"0040".equals(jsonbean.getOrderBody().getOrderState())){
    	   // Any other state is answered as accepted, with no lookup and nothing recorded.
    	   logger.debug(SYS_CODE + ".0040", "OrderState is not 0040!");
           return SUCRESULT;
       }
       
       // At least two items are required, because the company and the number are read by position
       // (0 and 1), not by propCode.
       if(null==jsonbean.getOrderBody().getItems()||jsonbean.getOrderBody().getItems().length<2){
       	logger.error(SYS_CODE + ".items", orderStateSyn);
           return responseResult("items is null!","3333");
       }
       String logisticCompany =jsonbean.getOrderBody().getItems()[0].getPropValue();
       if(StringUtils.isBlank(logisticCompany)){
       	logger.error(SYS_CODE + ".logisticCompany", orderStateSyn);
           return responseResult("logisticCompany!","3333");
       }

       String logisticNo =jsonbean.getOrderBody().getItems()[1].getPropValue();
       if(StringUtils.isBlank(logisticNo)){
       	logger.error(SYS_CODE + ".logisticNo", orderStateSyn);
           return responseResult("logisticNo is null!","3333");
       }

       String goodsOrderId = jsonbean.getOrderBody().getGoodsOrderId();
       if (StringUtils.isBlank(goodsOrderId)) {
           logger.error(SYS_CODE + ".goodsOrderId",orderStateSyn);
           return responseResult("goodsOrderId is null!","3333");
       }
       
       // The message's orderId is used as the contract's contractNbillcode for the contract
       // lookup.
       String contractNbillcode = jsonbean.getOrderBody().getOrderId();
       if (StringUtils.isBlank(contractNbillcode)) {
    	   logger.error(SYS_CODE + ".contractNbillcode", orderStateSyn);
           return responseResult("contractNbillcode is null!","3333");
       }

       OcContract ocContract = getOcContract(contractNbillcode,tenantCode);
       if (null ==ocContract) {
    	   logger.error(SYS_CODE + ".ocContract", orderStateSyn);
           return responseResult("ocContract is null!","3333");
       }
       // The send-goods lookup is keyed by the contract's own billcode, not by any id from the
       // message.
       String contractBillcode=ocContract.getContractBillcode();

       SgSendgoods sgSendgoods = getSgSendgoods(contractBillcode,tenantCode);
       if (null ==sgSendgoods) {
    	   logger.error(SYS_CODE + ".sgSendgoods", orderStateSyn);
           return responseResult("sgSendgoods is null!","3333");
       }

       // A one-element list is serialised to JSON and passed under the key
       // sgSendgoodsCallDomainList.
       List<SgSendgoodsCallDomain> sglist = new ArrayList<SgSendgoodsCallDomain>();
       SgSendgoodsCallDomain sgdomain = new SgSendgoodsCallDomain();
       sgdomain.setSendgoodsCode(sgSendgoods.getSendgoodsCode());
       sgdomain.setSendgoodsGoodsCode(goodsOrderId);
       sgdomain.setContractBillcode(contractBillcode);
       sgdomain.setTenantCode(tenantCode);
       // Uses the same code that the interface's ApiMethod declares.
       sgdomain.setSendgoodsApiCode("omns.wo.woToQuanJianOrder");
       sgdomain.setSendgoodsCallCon(orderStateSyn);
       // The logistics company is stored as packageMode and the logistics number as packageBillno.
       sgdomain.setPackageMode(logisticCompany);
       sgdomain.setPackageBillno(logisticNo);
       sglist.add(sgdomain);
       HashMap<String, Object> paramMap = new HashMap<String, Object>();
       paramMap.put("sgSendgoodsCallDomainList", JsonUtil.buildNormalBinder().toJson(sglist));
       // Any exception from the internal call is logged and turned into a 3333 reply instead of
       // being propagated.
       try {
  		     getInternalRouter().inInvoke("sg.sendgoodsCall.callSendSgSendgoodsCall", paramMap);
       }catch (Exception e) {
		     logger.error(SYS_CODE + "system exception", e);
		     return responseResult("system exception","3333");
       }
       return SUCRESULT;
    }
}
