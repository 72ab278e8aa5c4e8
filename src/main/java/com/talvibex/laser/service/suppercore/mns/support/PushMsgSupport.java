package com.talvibex.laser.service.suppercore.mns.support;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the message map (the properties of MnsMnslistDomainBean) that callers hand to
 * "mns.mns.saveSendMnslist" as mnsMnslistDomainBean: an app push (channel type 3) sent at once
 * (mnslistPush 0), addressed to one user's alias (pushType 0) or to a tag (pushType 1), its
 * content the caller's content map as JSON.
 */
public class PushMsgSupport {

	/** push channel type of the mns service (types 2 and 3 are push-style) */
	public static final String PUSH_CHANNEL_TYPE = "3";

	/**
	 * A push from the system ("sys") to the user acceptCode.
	 */
	public static Map<String, Object> pushAlisasNotificationBySystem(String acceptCode, String acceptName, String subject,
			String businessType, String tenantCode, Map<String, String> contentMap, String sendDate) {
		return pushAlisasNotification("sys", "sys", acceptCode, acceptName, subject, businessType, tenantCode, contentMap, sendDate);
	}

	/**
	 * A push from the user sendUserCode to the user acceptCode (pushed to the alias of the user).
	 */
	public static Map<String, Object> pushAlisasNotification(String sendUserCode, String sendUserName, String acceptCode,
			String acceptName, String subject, String businessType, String tenantCode, Map<String, String> contentMap, String sendDate) {
		return push("0", sendUserCode, sendUserName, acceptCode, acceptName, subject, businessType, tenantCode, contentMap, sendDate);
	}

	/**
	 * A push from the system ("sys") to the devices tagged acceptCode (pushType 1, tags).
	 */
	public static Map<String, Object> pushTagsNotificationBySystem(String acceptCode, String acceptName, String subject,
			String businessType, String tenantCode, Map<String, String> contentMap, String sendDate) {
		return push("1", "sys", "sys", acceptCode, acceptName, subject, businessType, tenantCode, contentMap, sendDate);
	}

	private static Map<String, Object> push(String pushType, String sendUserCode, String sendUserName, String acceptCode,
			String acceptName, String subject, String businessType, String tenantCode, Map<String, String> contentMap, String sendDate) {
		Map<String, Object> mnsMap = new HashMap<String, Object>();
		mnsMap.put("mnschannelType", PUSH_CHANNEL_TYPE);
		mnsMap.put("mnslistSubject", subject);
		mnsMap.put("mnslistContent", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
		mnsMap.put("mnslistBustype", businessType);
		mnsMap.put("mnslistSource", 0);
		mnsMap.put("mnslistPush", 0);
		mnsMap.put("mnslistSenddate", sendDate);
		mnsMap.put("tenantCode", tenantCode);
		mnsMap.put("memberCode", sendUserCode);
		mnsMap.put("memberName", sendUserName);
		Map<String, Object> exp = new HashMap<String, Object>();
		exp.put("pushType", pushType);
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> receiver = new HashMap<String, String>();
		receiver.put("code", acceptCode);
		receiver.put("name", acceptName);
		receiverList.add(receiver);
		exp.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		mnsMap.put("mnslistExp", JsonUtil.buildNonDefaultBinder().toJson(exp));
		return mnsMap;
	}
}
