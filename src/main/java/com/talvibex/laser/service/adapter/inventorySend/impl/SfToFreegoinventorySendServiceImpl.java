/*
 * Checks and parses an inventory push in the same way as the RT_INVENTORY_PUSH_SERVICE handler,
 * but replies in an ITEM_SERVICE envelope with error code "0000000". It reads a string quantity
 * with getAvailableQ and has no status shortcut. A blank body or a bad signature is rejected
 * before any parsing. A body that cannot be parsed, or that is missing any level down to the item
 * array, is rejected with a parameter error.
 */
package com.talvibex.laser.service.adapter.inventorySend.impl;

import com.thoughtworks.xstream.XStream;
import com.talvibex.laser.service.adapter.inventory.requestEntity.RTInventory;
import com.talvibex.laser.service.adapter.inventory.requestEntity.RTInventoryRequest;
import com.talvibex.laser.service.adapter.inventory.requestEntity.RequestEntity;
import com.talvibex.laser.service.adapter.inventory.responseEntity.RTInventoryPushResponse;
import com.talvibex.laser.service.adapter.inventorySend.SfToFreegoinventorySendService;
import com.talvibex.laser.service.adapter.utils.JaxbXmlUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.MD5Util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SfToFreegoinventorySendServiceImpl extends BaseServiceImpl implements SfToFreegoinventorySendService {
	private String updateNumApiCode = "rs.sku.updateNum";

	/**
	 * Used only as the prefix of the log entry in returnSuccess.
	 */
	private String SYS_CODE = "adapter.sg.SfToFreegoinventorySendServiceImpl.";
	@Override
	public String sendinventory(String logistics_interface, String data_digest)throws ApiException {
		if (StringUtils.isBlank(logistics_interface)){
			return returnFalse("ERR", "参数为空", "0000000");
		}else if (!Base64.getEncoder().encodeToString(MD5Util.generate32md5(logistics_interface + "000").getBytes(StandardCharsets.UTF_8)).equals(data_digest)){
			//校验签名：报文与key拼接后做MD5，再进行base64编码（与发往顺丰的FreegoTosfOrderInvokeService的data_digest相同）
			return returnFalse("ERR", "签名错误", "0000000");
		}else{
			logger.error("YyTouccInvokeServiceImpl.logistics_interface", logistics_interface);//报文
            logger.error("YyTouccInvokeServiceImpl.data_digest", data_digest);//数据校验，没有就不传
			RequestEntity requestEntity = null;
			try {
				// Any JAXB failure is reported as "参数异常", while a structurally incomplete result
				// below gives "参数异常1".
				requestEntity = JaxbXmlUtil.convertToJavaBean(logistics_interface ,RequestEntity.class);
			} catch (Exception e) {
				return  returnFalse("ERR","参数异常","0000000");
			}

			if(null==requestEntity || null==requestEntity.getBody() || null==requestEntity.getBody().getrTInventoryRequest()){
				return  returnFalse("ERR","参数异常1","0000000");
			}
			RTInventoryRequest rtInventoryRequest = requestEntity.getBody().getrTInventoryRequest();
			// Both the wrapper and the array are checked for null. An empty array skips the loop
			// and reaches the success reply with result "1".
			if(null==rtInventoryRequest.getrTInventorys() || null==rtInventoryRequest.getrTInventorys().getrTInventory()){
				return  returnFalse("ERR","参数异常1","0000000");
			}
			RTInventory[] rtInventories= rtInventoryRequest.getrTInventorys().getrTInventory();
			for(int i=0;i<rtInventories.length;i++){
				String skuNo = rtInventories[i].getSkuNo();
				// The quantity is kept as the raw string, with no numeric check.
				String availableQ = rtInventories[i].getAvailableQ();
				Map<String,Object> inventoryMap = new HashMap<>();
				inventoryMap.put("skuNo",skuNo);
				inventoryMap.put("tenantCode","00000001");
				inventoryMap.put("num",availableQ);
				System.out.println(inventoryMap);
				Boolean flag=false;
				if(!flag){
					RTInventoryPushResponse rtInventoryPushResponse = new RTInventoryPushResponse();
					rtInventoryPushResponse.setResult("2");
					rtInventoryPushResponse.setNote(skuNo+"同步失败");
					return  returnSuccess("OK",rtInventoryPushResponse);
				}
			}
			RTInventoryPushResponse rtInventoryPushResponse = new RTInventoryPushResponse();
			rtInventoryPushResponse.setResult("1");
			rtInventoryPushResponse.setNote("成功");
			return  returnSuccess("OK",rtInventoryPushResponse);
		}
	}

	//格式化错误返回
	public String returnFalse(String err,String msg,String code){
		// Same layout as the error reply in the other push handler, differing only in the service
		// attribute.
		String xml = "<Response service=\"ITEM_SERVICE\"><Head>"+err+"</Head><Error code=\""+code+"\">"+msg+"</Error></Response>";
		return  xml;
	}
	//定义成功返回
	public String returnSuccess(String state, RTInventoryPushResponse rTInventoryPushResponse){
		// Only logs; the XML is built even when state is blank or the response is null.
		if(StringUtils.isBlank(state) ||null==rTInventoryPushResponse){
			logger.error(SYS_CODE+".returnSuccess");
		}
		XStream xStream = new XStream();
		// The alias names the root element RTInventoryPushResponse, and that XML is nested
		// unchanged inside the Body element.
		xStream.alias("RTInventoryPushResponse",RTInventoryPushResponse.class);
		String xmlStr = xStream.toXML(rTInventoryPushResponse);
        String xml="<Response service=\"ITEM_SERVICE\"><Head>"+state+"</Head><Body>"+xmlStr+"</Body></Response>";
		return  xml;
	}

}
