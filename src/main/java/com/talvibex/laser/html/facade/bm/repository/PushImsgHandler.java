package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Sends app pushes through the message service: each push is a message map (the properties of
 * MnsMnslistDomainBean, as PushMsgSupport builds them: channel type 3, sent at once) handed to
 * "mns.mns.saveSendMnslist". pushmsgJpushType is the push's address kind (0 the user's alias,
 * 1 a tag such as a device code), mnslistSource where it was started.
 */
@Repository
public class PushImsgHandler extends SupperFacade {

	/** a push from suserCode to auserCode (a user, or a tag when pushmsgJpushType is 1) */
	public HtmlJsonReBean pushTeam(String suserCode, String suserName, String auserCode, String auserName, String tenantCode,
			String businessObject, String pushSendDate, String subject, Map<String, String> contentMap,
			String pushmsgJpushType, String mnslistSource) {
		return send(suserCode, suserName, auserCode, auserName, tenantCode, businessObject, pushSendDate, subject,
				contentMap, pushmsgJpushType, mnslistSource);
	}

	/** a push from suserCode to the one user auserCode */
	public HtmlJsonReBean pushPersonal(String suserCode, String suserName, String pushmsgJpushType, String subject,
			String mnslistSource, String auserName, String auserCode, String tenantCode, String businessObject,
			Map<String, String> contentMap, String pushSendDate) {
		return send(suserCode, suserName, auserCode, auserName, tenantCode, businessObject, pushSendDate, subject,
				contentMap, pushmsgJpushType, mnslistSource);
	}

	private HtmlJsonReBean send(String suserCode, String suserName, String auserCode, String auserName, String tenantCode,
			String businessObject, String pushSendDate, String subject, Map<String, String> contentMap,
			String pushmsgJpushType, String mnslistSource) {
		Map<String, Object> mnsMap = new HashMap<String, Object>();
		mnsMap.put("mnschannelType", "3");
		mnsMap.put("mnslistSubject", subject);
		mnsMap.put("mnslistContent", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
		mnsMap.put("mnslistBustype", businessObject);
		mnsMap.put("mnslistSource", mnslistSource);
		mnsMap.put("mnslistPush", 0);
		mnsMap.put("mnslistSenddate", pushSendDate);
		mnsMap.put("tenantCode", tenantCode);
		mnsMap.put("memberCode", suserCode);
		mnsMap.put("memberName", suserName);
		Map<String, Object> exp = new HashMap<String, Object>();
		exp.put("pushType", pushmsgJpushType);
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> receiver = new HashMap<String, String>();
		receiver.put("code", auserCode);
		receiver.put("name", auserName);
		receiverList.add(receiver);
		exp.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		mnsMap.put("mnslistExp", JsonUtil.buildNonDefaultBinder().toJson(exp));
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mns.mns.saveSendMnslist");
		pmap.putParamToJson("mnsMnslistDomainBean", mnsMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
