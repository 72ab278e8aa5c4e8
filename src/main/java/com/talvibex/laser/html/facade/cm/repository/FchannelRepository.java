/*
 * Pages through channels and their configuration values, saves configuration values in one batch
 * and asks the channel service to parse a page-call answer for a channel. Queries and the save
 * send their input as one JSON parameter; the parse call mixes plain channel and tenant keys with
 * a JSON map. The class keeps no state between calls.
 */
package com.talvibex.laser.html.facade.cm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelConfigDomain;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelConfigReDomain;
import com.talvibex.laser.html.facade.cm.domain.CmFchannelReDomain;
import com.talvibex.laser.service.channelmanage.domain.BankRequest;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Channels and their configuration values (cm.fchannel.*, cm.fchannelConfig.*): each method sends
 * its api code through HtmlIBaseService.
 */
@Repository
public class FchannelRepository extends SupperFacade {

	/**
	 * Rows come back as CmFchannelReDomain, the type that can also carry the channel's
	 * configuration values.
	 */
	public SupQueryResult<CmFchannelReDomain> queryFchannelPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.fchannel.queryFchannelPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CmFchannelReDomain.class);
	}

	/**
	 * Configuration values can also be paged on their own, apart from their channel.
	 */
	public SupQueryResult<CmFchannelConfigReDomain> queryFchannelConfigPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.fchannelConfig.queryFchannelConfigPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CmFchannelConfigReDomain.class);
	}

	public HtmlJsonReBean saveFchannelConfigBatch(List<CmFchannelConfigDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.fchannelConfig.saveFchannelConfigBatch");
		// The whole list goes in one call under the key list, rather than one call per value.
		pmap.putParamToJson("list", list);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the channel's answer to a page call, parsed by its reparse settings */
	public BankRequest paserPagecall(String fchannelCode, String tenantCode, Map<String, Object> map) {
		// This api code lies under cm.fchannelReparse, not cm.fchannel, though the method sits in
		// this class.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cm.fchannelReparse.paserPagecall");
		pmap.putParam("fchannelCode", fchannelCode);
		pmap.putParam("tenantCode", tenantCode);
		// The page call's parameters go as a JSON map beside the plain channel and tenant keys.
		pmap.putParamToJson("map", map);
		// The cast holds because senReObject is asked to build a BankRequest.
		return (BankRequest) htmlIBaseService.senReObject(pmap, BankRequest.class);
	}
}
