/*
 * Turns a policy-sync message into an asynchronous transfer request. saveInsurance parses the JSON
 * payload into a JsonBean and returns null when the premium, order number or user code is blank.
 * It then reads a per-tenant cached flag, and only when that flag is exactly "true" does it build
 * a TaTransferaBean with a single TaTransferaListBean line. That bean is serialized to JSON and
 * passed to the internal router, after which the method returns "success". The static main and
 * test pair only parse a sample message and print its premium.
 */
package com.talvibex.laser.service.adapter.insurance.Impl;

import com.talvibex.laser.insurance.entity.JsonBean;
import com.talvibex.laser.insurance.entity.TaTransferaBean;
import com.talvibex.laser.insurance.entity.TaTransferaListBean;
import com.talvibex.laser.service.adapter.insurance.InsuranceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InsuranceServiceImpl extends BaseServiceImpl implements InsuranceService {

	@Override
	public String saveInsurance(String invokedata,String tenantCode)
			throws ApiException {
		if (null == invokedata) {
			return null;
		}
		// The body is dereferenced without a null check, so a payload with no body object never
		// reaches the blank-field checks below.
		JsonBean jsonBean = (JsonBean) JsonUtil.buildNormalBinder().getJsonToObject(invokedata,
				JsonBean.class);
		String premium = jsonBean.getBody().getPremium();
		if(StringUtils.isBlank(premium)){
			return null;
		}
		
		String orderNo = jsonBean.getBody().getOrderNo();
		if(StringUtils.isBlank(orderNo)){
			return null;
		}
		
		String userinfoCode =jsonBean.getBody().getUserinfoCode();
		
		if(StringUtils.isBlank(userinfoCode)){
			return null;
		}
		String mobile =jsonBean.getBody().getPolicyHolder().getMobile();
		
		// The premium is parsed as a BigDecimal, so a non-numeric premium throws
		// NumberFormatException instead of returning null.
		BigDecimal sum = new BigDecimal(premium);
		//根据查询开关和转账比例，如果开关关闭，则不转账，如果不存在转账比例则不转账，转账金额=sum*比例
		String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-taTransferaProportion-taTransferaProportion");
		if(StringUtils.isBlank(bigdataFlag)){
			return null;
		}
		// Any other value, including "TRUE", takes the else branch and returns null without
		// sending anything.
		if("true".equals(bigdataFlag)){
			BigDecimal  percentage=new BigDecimal(bigdataFlag);
	    	BigDecimal result=sum.multiply(percentage);
	    	TaTransferaBean  tr = new TaTransferaBean();
	    	// The tenant code is checked only here, after it has already been used to build the
	    	// cache key.
	    	if(StringUtils.isBlank(tenantCode)){
	    		return null;
	    	}
	    	tr.setTenantCode(tenantCode);
	    	tr.setTransferaOpcode(orderNo);
	    	tr.setUserinfoCode(userinfoCode);
	    	// The type and fund codes are fixed, so every transfer sent from this method carries
	    	// the same values.
	    	tr.setTransferaType("09");
	    	tr.setFundType("01");
			TaTransferaListBean tabean = new TaTransferaListBean();
			tabean.setTransferaListMoney(result);
			tabean.setPhone(mobile);
			tabean.setTransferaListFtype("01");
			tabean.setTenantCode(tenantCode);
			List<TaTransferaListBean> taList = new ArrayList<TaTransferaListBean>();
			taList.add(tabean);
			tr.setTaTransferaListBeanList(taList);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			
			// The bean is sent as a JSON string under the key TaTransferaBean, not as an object.
			paramMap.put("TaTransferaBean", JsonUtil.buildNormalBinder().toJson(tr));
			// Because the call is asynchronous, the "success" returned below only means the
			// request was dispatched, not that the transfer was saved.
			getInternalRouter().inAsyncInvoke("ta.taTransfera.saveTransferaBeanOne","1.0","0",paramMap);
			logger.error("转账成功==================");
		}else{
			return null;
		}
		
		return "success";
	}
	
	public static void main(String[] args) {
		String json = "{\n" + 
				"	\"UUID\": \"e0210956-57e9-4930-86d8-a62b63414328\",\n" + 
				"	\"sendTime\": \"2017-11-22 15:03:23\",\n" + 
				"	\"body\": {\n" + 
				"		\"productName\": \"尊享e生\",\n" + 
				"		\"productCode\": null,\n" + 
				"		\"planCode\": \"a100\",\n" + 
				"		\"channelNo\": \"C1001\",\n" + 
				"		\"orderNo\": \"600011113322\",\n" + 
				"		\"proposalNo\": null,\n" + 
				"		\"policyNo\": \"8200111121233368\",\n" + 
				"		\"premium\": 21800,\n" + 
				"		\"sumInsured\": 5000000,\n" + 
				"		\"issueDate\": \"2017-11-22 15:03:23\",\n" + 
				"		\"effectiveDate\": \"2016-11-22 00:00:00\",\n" + 
				"		\"expireDate\": \"2017-11-21 23:59:59\",\n" + 
				"		\"insureds\": [{\n" + 
				"			\"identifyNo\": \"11212121\",\n" + 
				"			\"identifyType\": \"2\",\n" + 
				"			\"relationship\": \"1\",\n" + 
				"			\"userName\": \"张三\",\n" + 
				"			\"gender\": \"M\",\n" + 
				"			\"birthday\": \"1990-08-08\",\n" + 
				"			\"age\": 28\n" + 
				"		}],\n" + 
				"		\"policyHolder\": {\n" + 
				"			\"email\": \"test@163.com\",\n" + 
				"			\"identifyNo\": \"11212121\",\n" + 
				"			\"identifyType\": \"2\",\n" + 
				"			\"mobile\": \"17711112222\",\n" + 
				"			\"userName\": \"张三\",\n" + 
				"			\"gender\": \"M\",\n" + 
				"			\"birthday\": \"1990-08-08\",\n" + 
				"			\"age\": 28\n" + 
				"		},\n" + 
				"		\"policyExtraInfo\": {\n" + 
				"			\"channelUserId\": null,\n" + 
				"			\"promotersNo\": \"17711112222\",\n" + 
				"			\"orderUserNo\": \"17711112222\",\n" + 
				"			\"points\": 100,\n" + 
				"			\"freezeDay\": 0\n" + 
				"		}\n" + 
				"	}\n" + 
				"}";
		test(json);
	}
	/**
	 * Parses the payload the same way saveInsurance does and prints the premium string, then
	 * always returns null.
	 */
	public static String  test(String invokedata)throws ApiException{
		JsonBean jsonBean = (JsonBean) JsonUtil.buildNormalBinder().getJsonToObject(invokedata,
				JsonBean.class);
		String premium = jsonBean.getBody().getPremium();
		System.out.println(premium);
		return  null;
	}

}
