/*
 * Sends the connection server operations to am.appmanage api codes through the inherited
 * htmlIBaseService, with a fresh PostParamMap per call, so calls share no state. Writes pass an
 * AmConnServerDomain and answer with an HtmlJsonReBean. Reads answer with the service model
 * AmConnServer, either cast from senReObject for one id or as the typed rows of a SupQueryResult
 * for a page.
 */
package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.facade.ar.domain.AmConnServerDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmConnServer;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Connection servers (am.appmanage.*ConnServer*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class ConnServerRepositroy extends SupperFacade {

	public HtmlJsonReBean saveConnServer(AmConnServerDomain amConnServerDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.saveConnServer");
		pmap.putParamToJson("amConnServerDomain", amConnServerDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateConnServer(AmConnServerDomain amConnServerDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateConnServer");
		pmap.putParamToJson("amConnServerDomain", amConnServerDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The id is sent as the caller's string without parsing, so no NumberFormatException can arise
	 * here, unlike in updateConnServerState.
	 */
	public HtmlJsonReBean deleteConnServer(String connServerId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.deleteConnServer");
		pmap.putParam("connServerId", connServerId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Each of the three strings must parse as an int: "7", "2", "1" become 7, 2 and 1. A blank or
	 * null value throws NumberFormatException, and no request is sent.
	 */
	public HtmlJsonReBean updateConnServerState(String connServerId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateConnServerState");
		pmap.putParam("connServerId", Integer.valueOf(connServerId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public AmConnServer getConnServer(String connServerId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.getConnServer");
		pmap.putParam("connServerId", connServerId);
		return (AmConnServer) htmlIBaseService.senReObject(pmap, AmConnServer.class);
	}

	/**
	 * The whole filter map goes under the single key "map", and AmConnServer.class tells
	 * sendReSupObject what type to give the rows.
	 */
	public SupQueryResult<AmConnServer> queryConnServerPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.queryConnServerPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AmConnServer.class);
	}
}
