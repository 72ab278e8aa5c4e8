package com.talvibex.laser.service.suppercore.mns.support;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the message map (the properties of MnsMnslistDomainBean) that callers hand to
 * "mns.mns.saveSendMnslist" as mnsMnslistDomainBean: a short message (channel type 0) from the
 * system ("sys") sent at once, to one user's phone, the template's values the caller's content map.
 */
public class SendMnsSupport {

	/** short message channel type of the mns service */
	public static final String MNS_CHANNEL_TYPE = "0";

	public static Map<String, Object> sendMnsBySystem(String acceptPhone, String acceptCode, String acceptName, String subject,
			String mnsBusType, String sendDate, Map<String, String> contentMap, String tenantCode) {
		Map<String, Object> mnsMap = new HashMap<String, Object>();
		mnsMap.put("mnschannelType", MNS_CHANNEL_TYPE);
		mnsMap.put("mnslistSubject", subject);
		mnsMap.put("mnslistBustype", mnsBusType);
		mnsMap.put("mnslistSource", 0);
		mnsMap.put("mnslistPush", 0);
		mnsMap.put("mnslistSenddate", sendDate);
		mnsMap.put("tenantCode", tenantCode);
		mnsMap.put("memberCode", "sys");
		mnsMap.put("memberName", "sys");
		Map<String, Object> exp = new HashMap<String, Object>();
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> receiver = new HashMap<String, String>();
		receiver.put("code", acceptCode);
		receiver.put("name", acceptName);
		receiver.put("telphone", acceptPhone);
		receiverList.add(receiver);
		exp.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		exp.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
		mnsMap.put("mnslistExp", JsonUtil.buildNonDefaultBinder().toJson(exp));
		return mnsMap;
	}
}
