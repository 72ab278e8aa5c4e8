/*
 * Binds a hard-coded order-state JSON message to JsonBean with the normal JsonUtil binder, the
 * same binding the order-status service uses, and prints the message's sign joined by "and" to the
 * description of its first item.
 */
package com.talvibex.laser.service.adapter.callbywo.entity.request;

import com.talvibex.laser.service.tool.util.JsonUtil;

public class parseXml {

	public static void main(String[] args) {
		String orderStateSyn="{\"orderBody\": {\n" +
				"\t\t\"extOrderId\": \"20180104183402118438\",\n" +
				"\t\t\"goodsOrderId\": \"20180108193028979614\",\n" +
				"\t\t\"goodsState\": \"01070\",\n" +
				"\t\t\"items\": [{\n" +
				"\t\t\t\"propCode\": \"logisticCompany\",\n" +
				"\t\t\t\"propDesc\": \"物流公司\",\n" +
				"\t\t\t\"propName\": \"logisticCompany\",\n" +
				"\t\t\t\"propValue\": \"EMS\"\n" +
				"\t\t}, {\n" +
				"\t\t\t\"propCode\": \"logisticNo\",\n" +
				"\t\t\t\"propDesc\": \"物流号\",\n" +
				"\t\t\t\"propName\": \"logisticNo\",\n" +
				"\t\t\t\"propValue\": \"123123123\"\n" +
				"\t\t}],\n" +
				"\t\t\"operId\": \"TXWKKMQS000133\",\n" +
				"\t\t\"operTime\": \"20180108\",\n" +
				"\t\t\"orderId\": \"4756f2063d9a42018d6c9887a86c0479\",\n" +
				"\t\t\"orderState\": \"0040\"\n" +
				"\t},\n" +
				"\t\"sign\": \"6302FAF7F19F01148D20ED3D9042A68A\"\n" +
				"}";
		JsonBean jsonbean =(JsonBean) JsonUtil.buildNormalBinder().getJsonToObject(orderStateSyn,JsonBean.class);
		// Position 0 holds the logisticCompany entry in this message, so the printed description
		// is that entry's propDesc.
		String propDesc =jsonbean.getOrderBody().getItems()[0].getPropDesc();
		String sign = jsonbean.getSign();
    	System.out.println(sign+"and"+propDesc);
	}

}
