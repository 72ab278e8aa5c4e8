/*
 * Handles a real-time inventory push sent as XML. The signature is checked first, then the body is
 * parsed with JAXB and walked item by item. For each item, the new quantity is sent to the
 * internal router service named by updateNumApiCode. Every outcome is returned as an XML string in
 * the RT_INVENTORY_PUSH_SERVICE envelope, built by returnFalse or returnSuccess. Items are updated
 * one at a time and are never rolled back, so items updated before a failing one stay changed.
 */
package com.talvibex.laser.service.adapter.inventory.service.impl;

import com.thoughtworks.xstream.XStream;
import com.talvibex.laser.service.adapter.inventory.inventory.requestEntity.RTInventory;
import com.talvibex.laser.service.adapter.inventory.inventory.requestEntity.RTInventoryRequest;
import com.talvibex.laser.service.adapter.inventory.inventory.requestEntity.RequestEntity;
import com.talvibex.laser.service.adapter.inventory.responseEntity.RTInventoryPushResponse;
import com.talvibex.laser.service.adapter.inventory.service.SfToFreegoinventorySendService;
import com.talvibex.laser.service.adapter.utils.JaxbXmlUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.MD5Util;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 实时库存推送
 */
public class SfToFreegoinventorySendServiceImpl extends BaseServiceImpl implements SfToFreegoinventorySendService{
	/**
	 * The router service called once for each inventory item.
	 */
	private String updateNumApiCode="rs.sku.updateNum";
	private String SYS_CODE = "adapter.sg.SfToFreegoinventorySendServiceImpl.";

	@Override
	public String sendinventory(String logistics_interface, String data_digest) throws ApiException {
		// The blank check comes before the signature check, so an empty body never reaches the MD5
		// step.
		if(StringUtils.isBlank(logistics_interface)){
			return returnFalse("ERR","参数为空","1101");
		}
		//校验签名：报文与key拼接后做MD5，再进行base64编码（与发往顺丰的FreegoTosfOrderInvokeService的data_digest相同）
		if(!Base64.getEncoder().encodeToString(MD5Util.generate32md5(logistics_interface+"000").getBytes(StandardCharsets.UTF_8)).equals(data_digest)){
			// Reached when the Base64 text of the UTF-8 bytes of the MD5 string, taken over the
			// body plus a fixed suffix, is not equal to data_digest. A null data_digest always
			// lands here.
			return returnFalse("ERR","签名错误","1101");
		}
		logger.debug("SfToFreegoinventorySendServiceImpl.logistics_interface",logistics_interface);
		logger.debug("SfToFreegoinventorySendServiceImpl.data_digest",data_digest);
		RequestEntity requestEntity=null;
		try {
			// A JAXB parse failure returns "参数异常1"; a parse result missing any level returns
			// "参数异常2".
			requestEntity=JaxbXmlUtil.convertToJavaBean(logistics_interface, RequestEntity.class);
		} catch (Exception e) {
			return  returnFalse("ERR","参数异常1","1101");
		}
		if(null==requestEntity||null==requestEntity.getBody()||null==requestEntity.getBody().getrTInventoryRequest()){
			return returnFalse("ERR","参数异常2","1101");
		}
		RTInventoryRequest rtInventoryRequest=requestEntity.getBody().getrTInventoryRequest();
		String status=rtInventoryRequest.getStatus();
		// Status "1" is answered with success at once, and no items are updated.
		if("1".equals(status)){
			RTInventoryPushResponse rtInventoryPushResponse=new RTInventoryPushResponse();
			rtInventoryPushResponse.setResult("1");
			rtInventoryPushResponse.setNote("成功");
			return returnSuccess("OK",rtInventoryPushResponse);
		}
		// A missing item wrapper is treated like an empty array.
		RTInventory[] rtInventories=null==rtInventoryRequest.getrTInventorys()?null:rtInventoryRequest.getrTInventorys().getrTInventory();
		if(null==rtInventories||rtInventories.length==0){
			// Logs the item count, which is 0 for both the null and the empty case.
			logger.error(SYS_CODE+"rtInventories",null==rtInventories?0:rtInventories.length);
			return returnFalse("ERR","参数异常3","1101");
		}
		for(int i=0;i<rtInventories.length;i++){
			String skuNo=rtInventories[i].getSkuNo();
			String availableQy=rtInventories[i].getAvailableQty();
			Map<String, Object> inventoryMap=new HashMap<String,Object>();
			BigDecimal availableQyStr=null;
			try {
				// A quantity that is not numeric, or null, throws here and stops the whole push.
				// For example, "12.50" becomes 12.50, but "12 pcs" fails.
				availableQyStr= new BigDecimal(availableQy);
			} catch (Exception e) {
				logger.error(SYS_CODE+"availableQyStr",availableQyStr);
				return returnFalse("ERR","参数异常3","1101");
			}
			inventoryMap.put("skuNo",skuNo);
			// Every item is sent with the same fixed tenant code.
			inventoryMap.put("tenantCode","00000024");
			inventoryMap.put("num",availableQyStr);
			Boolean flag=false;
			try {
				 String flagStr=(String)getInternalRouter().inInvoke(updateNumApiCode, inventoryMap);
				// Boolean.valueOf gives true only for "true", in any case; any other text, or
				// null, counts as a failed update.
				flag=Boolean.valueOf(flagStr);
			} catch (Exception e) {
				logger.error("checkSpecNameApiCode.flag", flag);
				// A router exception, or a result that is not a String, ends the push with a
				// system error.
				return returnFalse("ERR","系统异常","1101");
			}
			if (!flag){
				RTInventoryPushResponse rtInventoryPushResponse=new RTInventoryPushResponse();
				rtInventoryPushResponse.setResult("2");
				rtInventoryPushResponse.setNote(skuNo+"同步失败");
				// A failed item still gets the OK head, with result "2" and that item's skuNo in
				// the note; later items are not sent.
				return returnSuccess("OK",rtInventoryPushResponse);
			}
		}
		RTInventoryPushResponse rtInventoryPushResponse=new RTInventoryPushResponse();
		rtInventoryPushResponse.setResult("1");
		rtInventoryPushResponse.setNote("成功");
		return returnSuccess("OK",rtInventoryPushResponse);
	}
	public String returnFalse(String err,String msg,String code){
		// msg and code are placed into the XML as given, so the caller decides the text.
		String xml="<Response service=\"RT_INVENTORY_PUSH_SERVICE\"><Head>"+err+"</Head>"
		     +"<Error code=\""+code+"\">"+msg+"</Error>"
		     +"</Response>";
		return xml;
	}
	public String returnSuccess(String state, RTInventoryPushResponse rTInventoryPushResponse){
		
		// Only logs; building the reply goes on even with a blank state or a null response.
		if(StringUtils.isBlank(state)||null==rTInventoryPushResponse){
			logger.error(SYS_CODE+".returnSuccess");
		}
		XStream xStream = new XStream() ;
		// The alias makes the root element RTInventoryPushResponse instead of the fully qualified
		// class name. The result and note fields become child elements inside the Body.
		xStream.alias("RTInventoryPushResponse", RTInventoryPushResponse.class);
		String xmlStr = xStream.toXML(rTInventoryPushResponse) ;
		String xml="<Response service=\"RT_INVENTORY_PUSH_SERVICE\"><Head>"+state+"</Head>"
				  +"<Body>"+xmlStr+"</Body>"
				  +"</Response>";
		return xml;
	}
}
