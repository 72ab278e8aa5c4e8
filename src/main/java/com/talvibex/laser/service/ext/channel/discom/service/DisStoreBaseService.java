/*
 * Sends seven store calls (get, save, update, start, end, comment score and limited taking)
 * through sendStore. sendStore checks the member and tenant codes, stamps the api code into the
 * parameter map and hands the map to sendCall. Saves and updates take those codes from the
 * UmUserinfo and send it with the UmUser in a two-key map; the other calls send an empty map or
 * the caller's map. buildComParam and sendComParam route four of the seven codes, by exact string
 * match, to the subclass's build and send methods.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisStoreService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the distribution channels' store services (cmc.disStore.*): each call goes out through
 * sendCall with its api code; the channel's implementation builds the request of the store update,
 * start, end or read (build*Param) and sends it (send*). A code the channel has no build and send
 * for goes out as its parameters are and comes back without an answer.
 */
public abstract class DisStoreBaseService extends DisBaseServiceImpl implements DisStoreService {

	/**
	 * Prefix of the log keys written by this class.
	 */
	private String SYS_CODE = "cmc.DisStoreBaseService";

	/**
	 * Each build method receives the same four maps as buildComParam and returns the map to send.
	 * Each send method returns the channel's answer: a String for the updates and a UmUserinfo for
	 * the read.
	 */
	public abstract Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param);

	public abstract UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param);

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,
			Map<String, String> configMap, Map<String, Object> param) {
		// Matching is exact and case-sensitive. A null channelApiCode matches none of the four,
		// because equals is called on the constant.
		if ("cmc.disStore.getStore".equals(channelApiCode)) {
			return buildGetStoreParam(disChannel, sendParam, configMap, param);
		} else if ("cmc.disStore.updateSendStoreStart".equals(channelApiCode)) {
			return buildStoreStartParam(disChannel, sendParam, configMap, param);
		} else if ("cmc.disStore.updateSendStoreEnd".equals(channelApiCode)) {
			return buildStoreEndParam(disChannel, sendParam, configMap, param);
		} else if ("cmc.disStore.updateSendStore".equals(channelApiCode)) {
			return buildStoreUpdateParam(disChannel, sendParam, configMap, param);
		}
		// commentScore, limitedTaking, saveSendStore and any other code fall through here and get
		// sendParam back unchanged.
		return sendParam;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam,
			Map<String, String> configMap, Map<String, Object> param) {
		if ("cmc.disStore.getStore".equals(channelApiCode)) {
			return sendGetStore(disChannel, sendhttpParam, configMap, param);
		} else if ("cmc.disStore.updateSendStoreStart".equals(channelApiCode)) {
			return sendStoreStartParam(disChannel, sendhttpParam, configMap, param);
		} else if ("cmc.disStore.updateSendStoreEnd".equals(channelApiCode)) {
			return sendStoreEndParam(disChannel, sendhttpParam, configMap, param);
		} else if ("cmc.disStore.updateSendStore".equals(channelApiCode)) {
			return sendStoreUpdateParam(disChannel, sendhttpParam, configMap, param);
		}
		// Those same three codes land here: the miss is logged with the code and this channel's
		// code, and null is returned.
		logger.error(SYS_CODE + ".sendComParam.channelApiCode", channelApiCode + "-" + getChannelCode());
		return null;
	}

	/**
	 * Shared path of every store call. paramMap must be non-null, and it gains a channelApiCode
	 * entry even when it is the caller's map, as in limitedTaking.
	 */
	private Object sendStore(String channelApiCode, Map<String, Object> paramMap, String memberCode, String tenantCode) {
		if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".sendStore.null", channelApiCode + "-" + memberCode + "-" + tenantCode);
			return null;
		}
		paramMap.put("channelApiCode", channelApiCode);
		return sendCall(paramMap, channelApiCode, memberCode, tenantCode);
	}

	/**
	 * umUser is put in even when it is null; callers check only umUserinfo.
	 */
	private Map<String, Object> storeParam(UmUserinfo umUserinfo, UmUser umUser) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("umUserinfo", umUserinfo);
		paramMap.put("umUser", umUser);
		return paramMap;
	}

	@Override
	public UmUserinfo getStore(String memberCode, String tenantCode) {
		// An empty map is enough for the read, because memberCode and tenantCode go to sendCall as
		// arguments.
		Object object = sendStore("cmc.disStore.getStore", new HashMap<String, Object>(), memberCode, tenantCode);
		// instanceof is false for null, so a refused call, a null answer and an answer of another
		// type all log and return null.
		if (!(object instanceof UmUserinfo)) {
			logger.error(SYS_CODE + ".getStore.object", object);
			return null;
		}
		return (UmUserinfo) object;
	}

	@Override
	public String updateSendStore(UmUserinfo umUserinfo, UmUser umUser) {
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".updateSendStore.umUserinfo");
			return null;
		}
		// The store is addressed by the UmUserinfo's userinfo code, passed as memberCode. A blank
		// code or a blank tenant code stops the call in sendStore.
		return (String) sendStore("cmc.disStore.updateSendStore", storeParam(umUserinfo, umUser),
				umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
	}

	@Override
	public String updateSendStoreStart(String memberCode, String tenantCode) {
		// A non-String answer makes this cast throw ClassCastException.
		return (String) sendStore("cmc.disStore.updateSendStoreStart", new HashMap<String, Object>(), memberCode, tenantCode);
	}

	@Override
	public String updateSendStoreEnd(String memberCode, String tenantCode) {
		return (String) sendStore("cmc.disStore.updateSendStoreEnd", new HashMap<String, Object>(), memberCode, tenantCode);
	}

	@Override
	public String commentScore(String memberCode, String tenantCode) {
		// commentScore has no build or send branch in either dispatch method.
		return (String) sendStore("cmc.disStore.commentScore", new HashMap<String, Object>(), memberCode, tenantCode);
	}

	@Override
	public String limitedTaking(Map<String, Object> map, String memberCode, String tenantCode) {
		// A null map is replaced by an empty one, so sendStore never gets null from here.
		Map<String, Object> paramMap = null == map ? new HashMap<String, Object>() : map;
		return (String) sendStore("cmc.disStore.limitedTaking", paramMap, memberCode, tenantCode);
	}

	@Override
	public String saveSendStore(UmUserinfo umUserinfo, UmUser umUser) {
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".saveSendStore.umUserinfo");
			return null;
		}
		// Same shape as updateSendStore; only the api code differs.
		return (String) sendStore("cmc.disStore.saveSendStore", storeParam(umUserinfo, umUser),
				umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode());
	}
}
