/*
 * Turns a channel callback map into a BankRequest by copying routing fields and parsing the JSON
 * held under "res". When that JSON has an appPayRequest object, the object is wrapped as JSON
 * inside a BankHtmlForm. The request data is then replaced with the raw response, the serialized
 * form, a fixed status code and the clearing sequence number, and each stage is printed to
 * standard output.
 */
package com.talvibex.laser.service.ext.channel.yl.util;

import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 返回data数据处理类
 * 
 *
 */
public class BackCallTest  implements BankCall{

	@Override
	public BankRequest callEx(Map<String, String> bankmap) {

		// The whole input map is set as request data first, so the early return below still
		// carries every original field.
		BankRequest bankRequest = new BankRequest();
		bankRequest.setChannelClearFchannel(bankmap.get("channelClearFchannel"));
		bankRequest.setTenantCode(bankmap.get("tenantCode"));
		bankRequest.setType(bankmap.get("type"));
		bankRequest.setRequestData(bankmap);
		
		/**
		 * res 返回结果 
		 */
		
		System.out.println("===银联app支付宝支付resXml==="+bankmap.get("res"));
         String resXml=bankmap.get("res");
         Map<String,Object> jsonToMap=(Map) JsonUtil.buildNormalBinder().getJsonToMap(resXml, String.class, Object.class);
       // If parsing gives an empty map, the request goes back with only the fields set above.
       if (MapUtil.isEmpty(jsonToMap)) {
    	   		System.out.println("===银联app支付宝支付jsonToMap==="+jsonToMap);
 			return bankRequest;
 		}
       
         Map<String, Object> details=null;
		 if (null != jsonToMap.get("appPayRequest")&&StringUtils.isNotBlank(jsonToMap.get("appPayRequest").toString())) {
							 		
			 // The appPayRequest value is written back to JSON and parsed again so details becomes
			 // a string-keyed map.
			 String miniPayRequest = JsonUtil.buildNonDefaultBinder().toJson(jsonToMap.get("appPayRequest"));
			 details = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(miniPayRequest, String.class, Object.class);
			 System.out.println("===银联app支付宝支付jsonToMap!!!!!!!!!!!==="+details);
						 		}else {
									// Unlike the empty-JSON case, a missing or blank appPayRequest
									// returns null, so callers must handle both outcomes.
									return null;
								 
		 }
		 	
        
         if(StringUtils.isNotBlank(resXml)){
         			Map<String, String> res= new HashMap<String, String>();
         			res.put("resXml",resXml);
         			BankHtmlForm bankHtmlForm = new BankHtmlForm();
         			bankHtmlForm.setHtmlStr(JsonUtil.buildNonDefaultBinder().toJson(details));
         			bankHtmlForm.setRequestData(res);					           
         			// The form is serialized after setRequestData, so its JSON already holds
         			// resXml, but not the keys put into res after this line.
         			res.put("channelSubStr",  JsonUtil.buildNormalBinder().toJson(bankHtmlForm));
         			res.put("bankRescode", "tranStatus1");
         			res.put("channelClearSeqno", bankmap.get("channelClearSeqno"));
         			bankRequest.setRequestData(res);
         			}      
         
         System.out.println("===银联app支付宝支付==="+JsonUtil.buildNormalBinder().toJson(bankRequest));
         
				return bankRequest;
	
	}
}
