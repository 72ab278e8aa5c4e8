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
 * App pushes of the pages (est, elevator): a message to one user (pushPersonal, to the user's alias) or to a team
 * (pushTeam, to the team's tag), sent as an app push (mns channel type 3) through mns.mns.saveSendMnslist. The
 * message service keeps each as a pushed message whose sender, pushmsgType and pushmsgJpushType (its "picUrl") it
 * reads from mnslistExp; the app's message lists (PushmsgExternalCon) look them up by these: type 0 a user's own
 * reminders, type 1 a team's notices.
 */
@Repository
public class PushImsgHandler extends SupperFacade {

	public HtmlJsonReBean pushPersonal(String suserCode, String suserName, String pushmsgType, String subject,
			String pushmsgJpushType, String auserName, String auserCode, String tenantCode, String businessObject,
			Map<String, String> contentMap, String pushSendDate) {
		return push("0", suserCode, suserName, auserCode, auserName, tenantCode, businessObject, pushSendDate, subject,
				contentMap, pushmsgType, pushmsgJpushType, "0");
	}

	public HtmlJsonReBean pushTeam(String suserCode, String suserName, String auserCode, String auserName, String tenantCode,
			String businessObject, String pushSendDate, String subject, Map<String, String> contentMap,
			String pushmsgJpushType, String mnslistSource) {
		return push("1", suserCode, suserName, auserCode, auserName, tenantCode, businessObject, pushSendDate, subject,
				contentMap, "1", pushmsgJpushType, mnslistSource);
	}

	private HtmlJsonReBean push(String pushType, String suserCode, String suserName, String auserCode, String auserName,
			String tenantCode, String businessObject, String pushSendDate, String subject, Map<String, String> contentMap,
			String pushmsgType, String pushmsgJpushType, String mnslistSource) {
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
		exp.put("pushType", pushType);
		exp.put("pushmsgType", pushmsgType);
		exp.put("picUrl", pushmsgJpushType);
		exp.put("imsgSuserCode", suserCode);
		exp.put("imsgSuserName", suserName);
		exp.put("pushmsgSenddate", pushSendDate);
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
