package com.talvibex.laser.html.facade.cm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The channel clearing statistics of the channel manager (cm.channel.*).
 */
@Repository
public class ChannelStatisticsRepository extends SupperFacade {

	/** the channels' amounts per day of the map's days, tenant, state and pay type (cm.channel.statFchannelAmountByDay) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> statFchannelAmountByDay(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.channel.statFchannelAmountByDay");
		pmap.putParamToJson("map", map);
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, Map.class);
	}
}
