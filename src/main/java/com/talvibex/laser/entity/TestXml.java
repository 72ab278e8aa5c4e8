/*
 * Parses a fixed JSON insurance order message into a JsonBean and prints the premium read from its
 * body; the command-line arguments are ignored.
 */
package com.talvibex.laser.entity;

import com.talvibex.laser.insurance.entity.JsonBean;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class TestXml {
	
	public static void main(String[] args) {
		// The payload nests the order fields under body. Premium arrives as the JSON number 20000,
		// but getPremium returns a String, so the printed text is whatever the binder produces
		// when it converts that number.
		String json="{\"UUID\":\"36c7c7b1046a415682fdc7ca43ee1dbf61\",\"body\":{\"channelNo\":\"WX\",\"insurePlace\":\"辽宁省抚顺市望花区详细地址\",\"insureds\":[{\"address\":\"详细地址\",\"area\":\"望花区\",\"city\":\"抚顺市\",\"email\":\"user@mail.example\",\"gender\":\"M\",\"mobile\":\"13800000001\",\"province\":\"辽宁省\"}],\"issueDate\":\"2018-12-10 00:00:00\",\"orderNo\":\"RQZHX201873049131\",\"planCode\":\"P1781\",\"policyHolder\":{\"address\":\"详细地址\",\"area\":\"望花区\",\"city\":\"抚顺市\",\"email\":\"user@mail.example\",\"gender\":\"M\",\"mobile\":\"13800000001\",\"province\":\"辽宁省\"},\"policyNo\":\"ranqiyi01\",\"policyOtherInfo\":{\"channelUserId\":\"187401\",\"freezeDay\":0,\"orderUserNo\":\"13800000002\",\"points\":0,\"promotersNo\":\"13800000002\"},\"premium\":20000,\"productCode\":\"RQZHX\",\"productName\":\"燃气综合险\",\"userinfoCode\":\"20021000006611\"},\"sendTime\":\"2018-12-10 15:54:23\"}";
		JsonBean jsonBean= JsonUtil.buildNormalBinder().getJsonToObject(json,JsonBean.class);
		String premium=jsonBean.getBody().getPremium();
		// Prints only the premium value, with no label, on its own line.
		System.out.println(premium);
	}
}
