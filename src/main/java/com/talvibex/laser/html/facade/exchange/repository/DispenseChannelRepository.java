/*
 * Reads and writes distribution channels through the channel service: a paged query, save, update,
 * and query, which runs the paged query and keeps only its list. Each call names its api code in a
 * PostParamMap and goes through the inherited htmlIBaseService.
 */
package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Distribution channels (dis.channel.*) as the pages use them. */
@Repository
public class DispenseChannelRepository extends SupperFacade {

	/** the channels of a member (memberCode, channelType, tenantCode) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<DisChannelDomain> getDispenseChannelByMerberCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.queryChannelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, DisChannelDomain.class);
	}

	/**
	 * Save and update send the same domain under the same name, disChannelDomain. Only the api
	 * code differs, so the caller chooses between a new and an existing channel by which method it
	 * calls.
	 */
	public HtmlJsonReBean saveDisChannel(DisChannelDomain disChannelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.saveChannel");
		pmap.putParamToJson("disChannelDomain", disChannelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateDisChannel(DisChannelDomain disChannelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.updateChannel");
		pmap.putParamToJson("disChannelDomain", disChannelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the channels map picks (merchantCode, memberCode, tenantCode, order), all of them */
	public List<DisChannelDomain> query(Map<String, Object> map) {
		// Passes the map on unchanged and adds no keys of its own. A null page result gives null
		// here, not an empty list.
		SupQueryResult<DisChannelDomain> result = getDispenseChannelByMerberCode(map);
		return null == result ? null : result.getList();
	}
}
