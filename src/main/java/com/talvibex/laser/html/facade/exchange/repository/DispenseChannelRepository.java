package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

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

	public HtmlJsonReBean saveDisChannel(DisChannelDomain disChannelDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dis.channel.saveChannel");
		pmap.putParamToJson("disChannelDomain", disChannelDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
