/*
 * Sends queries and writes for members' sign-in channels to the remote member service. Each method
 * puts its argument into a PostParamMap under a fixed api code and hands it to the inherited
 * htmlIBaseService, which returns either a typed page or a reply bean.
 */
package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.domain.MmChannelDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** The members' sign-in channels (mm.merber.*Channel*). */
@Repository
public class MmChannelRepository extends SupperFacade {

	/**
	 * Sends the conditions map as JSON under the key "map" and reads the reply as a page of
	 * MmChannelDomain.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmChannelDomain> queryChannelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryChannelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmChannelDomain.class);
	}

	/**
	 * Saves a new channel by sending the domain as JSON under "mmChannelDomain", the same key
	 * updateChannel uses below. The reply bean is returned as the service gives it.
	 */
	public HtmlJsonReBean saveChannel(MmChannelDomain mmChannelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveChannel");
		pmap.putParamToJson("mmChannelDomain", mmChannelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateChannel(MmChannelDomain mmChannelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateChannel");
		pmap.putParamToJson("mmChannelDomain", mmChannelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
