package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.ext.channel.discom.api.DisStoreService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a channel's store service (disStoreService, cmc.disStore.*): each call goes through
 * sendCall under its own code with the store (umUserinfo, umUser) in the parameters; the channel
 * builds and sends the store's creation or update, start, end and query.
 */
public abstract class DisStoreBaseService extends DisBaseServiceImpl implements DisStoreService {

	private String SYS_CODE = "cmc.DisStoreBaseService";

	public abstract Map<String, Object> buildStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildStoreStartParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildStoreEndParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract Map<String, Object> buildGetStoreParam(DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendStoreUpdateParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendStoreStartParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract String sendStoreEndParam(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

	public abstract UmUserinfo sendGetStore(DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

	@Override
	public UmUserinfo getStore(String memberCode, String tenantCode) {
		Object store = sendCall(new HashMap<String, Object>(), "cmc.disStore.getStore", memberCode, tenantCode);
		return store instanceof UmUserinfo ? (UmUserinfo) store : null;
	}

	@Override
	public String saveSendStore(UmUserinfo umUserinfo, UmUser umUser) {
		return sendStore("cmc.disStore.saveSendStore", umUserinfo, umUser);
	}

	@Override
	public String updateSendStore(UmUserinfo umUserinfo, UmUser umUser) {
		return sendStore("cmc.disStore.updateSendStore", umUserinfo, umUser);
	}

	@Override
	public String updateSendStoreStart(String memberCode, String tenantCode) {
		return String.valueOf(sendCall(new HashMap<String, Object>(), "cmc.disStore.updateSendStoreStart", memberCode, tenantCode));
	}

	@Override
	public String updateSendStoreEnd(String memberCode, String tenantCode) {
		return String.valueOf(sendCall(new HashMap<String, Object>(), "cmc.disStore.updateSendStoreEnd", memberCode, tenantCode));
	}

	@Override
	public String commentScore(String memberCode, String tenantCode) {
		return String.valueOf(sendCall(new HashMap<String, Object>(), "cmc.disStore.commentScore", memberCode, tenantCode));
	}

	@Override
	public String limitedTaking(Map<String, Object> map, String memberCode, String tenantCode) {
		Map<String, Object> param = new HashMap<String, Object>();
		if (null != map) {
			param.putAll(map);
		}
		return String.valueOf(sendCall(param, "cmc.disStore.limitedTaking", memberCode, tenantCode));
	}

	private String sendStore(String channelApiCode, UmUserinfo umUserinfo, UmUser umUser) {
		if (null == umUserinfo) {
			logger.error(SYS_CODE + ".sendStore.umUserinfo", channelApiCode);
			return "ERROR";
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("umUserinfo", umUserinfo);
		param.put("umUser", umUser);
		return String.valueOf(sendCall(param, channelApiCode, umUserinfo.getUserinfoCode(), umUserinfo.getTenantCode()));
	}

	@Override
	public Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param) {
		if (StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".buildComParam.channelApiCode");
			return null;
		}
		if ("cmc.disStore.saveSendStore".equals(channelApiCode) || "cmc.disStore.updateSendStore".equals(channelApiCode)) {
			return buildStoreUpdateParam(disChannel, sendParam, configMap, param);
		}
		if ("cmc.disStore.updateSendStoreStart".equals(channelApiCode)) {
			return buildStoreStartParam(disChannel, sendParam, configMap, param);
		}
		if ("cmc.disStore.updateSendStoreEnd".equals(channelApiCode)) {
			return buildStoreEndParam(disChannel, sendParam, configMap, param);
		}
		if ("cmc.disStore.getStore".equals(channelApiCode)) {
			return buildGetStoreParam(disChannel, sendParam, configMap, param);
		}
		return sendParam;
	}

	@Override
	public Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		if ("cmc.disStore.saveSendStore".equals(channelApiCode) || "cmc.disStore.updateSendStore".equals(channelApiCode)) {
			return sendStoreUpdateParam(disChannel, sendhttpParam, configMap, param);
		}
		if ("cmc.disStore.updateSendStoreStart".equals(channelApiCode)) {
			return sendStoreStartParam(disChannel, sendhttpParam, configMap, param);
		}
		if ("cmc.disStore.updateSendStoreEnd".equals(channelApiCode)) {
			return sendStoreEndParam(disChannel, sendhttpParam, configMap, param);
		}
		if ("cmc.disStore.getStore".equals(channelApiCode)) {
			return sendGetStore(disChannel, sendhttpParam, configMap, param);
		}
		logger.error(SYS_CODE + ".sendComParam.channelApiCode", channelApiCode);
		return null;
	}
}
