/*
 * Wraps three channel-service calls: a lookup of a clear order's payment serial number, a paged
 * payout query and a payout update driven by a map. The lookup is the only method that reads the
 * raw JSON answer itself; the others return typed results or the answer bean as they get them.
 */
package com.talvibex.laser.html.facade.cm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cm.domain.CmChannelOutReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** The channels' clear orders (cm.channelClear.*) and payouts (cm.channelOut.*). */
@Repository
public class CmChannelRepository extends SupperFacade {

	/** the payment serial number of the clear order the channel knows by this number */
	public String getchannelClearBySeqno(String channelClearSeqno, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelClear.getchannelClearBySeqno");
		pmap.putParam("channelClearSeqno", channelClearSeqno);
		pmap.putParam("tenantCode", tenantCode);
		// The answer comes back as raw JSON text, so this method parses it itself.
		String json = htmlIBaseService.sendMesReJson(pmap);
		// A blank answer, or one that is not an object (an array such as [] starts with [), yields
		// null before parsing is tried.
		if (StringUtils.isBlank(json) || !json.trim().startsWith("{"))
			return null;
		Map<String, Object> clear = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		// A missing or null paymentSeqno gives null; any other value becomes its string form, so a
		// number 12345 turns into "12345".
		return null == clear.get("paymentSeqno") ? null : String.valueOf(clear.get("paymentSeqno"));
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<CmChannelOutReDomain> queryChannelOutPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelOut.queryChannelOutPage");
		// All conditions travel together as one JSON map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CmChannelOutReDomain.class);
	}

	public HtmlJsonReBean updateChannelOutBitch(Map<String, Object> map) {
		// The map is sent as is; the service reads which payouts change and how from its content.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channelOut.updateChannelOutBitch");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
