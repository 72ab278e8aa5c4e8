/*
 * Turns a map of channel fields into a BankRequest whose "res" entry holds JSON for a payment
 * form. The JSON values are placed into hidden inputs of a GET form aimed at fchannelApiUrl. That
 * form's HTML is wrapped in a BankHtmlForm, serialized to JSON and returned in the request data
 * with the clearing sequence number and the raw "res" text.
 */
package com.talvibex.laser.service.ext.channel.ylcashier.util;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class BackCallTest implements BankCall {

	public BankRequest callEx(Map<String,String> bankmap) {
		System.out.println("callEx.param===="+JsonUtil.buildNonNullBinder().toJson(bankmap));
		BankRequest bankRequest=new BankRequest();
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		bankRequest.setRequestData(bankmap);
		String res=bankmap.get("res");

		BankHtmlForm bankHtmlForm=new BankHtmlForm();
		System.out.println("callEx.res===="+JsonUtil.buildNonNullBinder().toJson(res));
		// A key missing from the JSON yields null, which string concatenation below writes into
		// the form as the text null.
		Map<String,String> resMap=(Map<String,String>) JsonUtil.buildNormalBinder().getJsonToMap(res, String.class,String.class);
		
		String fchannelApiUrl=resMap.get("fchannelApiUrl");
		String MerId=resMap.get("MerId");
		String OrderNo=resMap.get("OrderNo");
		String OrderAmount=resMap.get("OrderAmount");
		String CurrCode=resMap.get("CurrCode");
		String CallBackUrl=resMap.get("CallBackUrl");
		String OrderType=resMap.get("OrderType");
		String BuzType=resMap.get("BuzType");
		String LangType=resMap.get("LangType");
		String SignMsg=resMap.get("SignMsg");
		
		// The submit button is hidden, so the page that renders this HTML must submit the form
		// itself, for example by script on the form id.
		String htmlStr = "<form id=\"paaspaysubmit\" name=\"alipaysubmit\" action=\"" + fchannelApiUrl + "\" method=\"get\">" 
				+ "<input type=\"hidden\" name=\"MerId\" value=\"" + MerId + "\">"
				+ "<input type=\"hidden\" name=\"OrderNo\" value=\"" + OrderNo + "\">"
				+ "<input type=\"hidden\" name=\"OrderAmount\" value=\"" + OrderAmount + "\">"
				+ "<input type=\"hidden\" name=\"CurrCode\" value=\"" + CurrCode + "\">"
				+ "<input type=\"hidden\" name=\"CallBackUrl\" value=\"" + CallBackUrl + "\">"
				+ "<input type=\"hidden\" name=\"OrderType\" value=\"" + OrderType + "\">"
				+ "<input type=\"hidden\" name=\"BuzType\" value=\"" + BuzType + "\">"
				+ "<input type=\"hidden\" name=\"LangType\" value=\"" + LangType + "\">"
				+ "<input type=\"hidden\" name=\"SignMsg\" value=\"" + SignMsg + "\">"
				+ "<input type=\"submit\" value=\"\u786e\u5b9a\" style=\"display:none;\"></form>"; 
		bankHtmlForm.setHtmlStr(htmlStr);
		
		Map<String, String> param = new HashMap<String, String>();
    	// The form is stored as the JSON of BankHtmlForm, so readers must parse htmlStr out of it.
    	param.put("channelSubStr", JsonUtil.buildNormalBinder().toJson(bankHtmlForm));
    	param.put("channelClearSeqno", bankmap.get("channelClearSeqno"));
    	param.put("resXml", res);

		// This replaces the earlier request data, so the caller sees only these three entries and
		// not the original input map.
		bankRequest.setRequestData(param);
		System.out.println("callEx.result===="+JsonUtil.buildNonNullBinder().toJson(bankRequest));
		return bankRequest;
	}

}
