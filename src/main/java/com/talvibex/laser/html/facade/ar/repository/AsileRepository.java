/*
 * Sends the channel operations of the page layer to the remote am.appmanage api codes. Each method
 * builds a PostParamMap named by its api code, fills in the parameters and hands it to the
 * htmlIBaseService inherited from SupperFacade. Writes (save, update, delete, state change) answer
 * with an HtmlJsonReBean. A single read is cast to AmAsile, and a page query comes back as a
 * SupQueryResult typed by AmAsile.class. The methods share no state of their own, so they need no
 * call order.
 */
package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.facade.ar.domain.AmAsileDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAsile;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Channels (am.appmanage.*Asile*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class AsileRepository extends SupperFacade {

	public HtmlJsonReBean saveAsile(AmAsileDomain amAsileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.saveAsile");
		pmap.putParamToJson("amAsileDomain", amAsileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateAsile(AmAsileDomain amAsileDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateAsile");
		pmap.putParamToJson("amAsileDomain", amAsileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteAsile(String asileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.deleteAsile");
		pmap.putParam("asileId", asileId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * All three strings go through Integer.valueOf before sending, so each must hold a decimal
	 * integer: "4", "1", "0" go as 4, 1 and 0. A null or text such as "1a" throws
	 * NumberFormatException before any request goes out.
	 */
	public HtmlJsonReBean updateAsileState(String asileId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateAsileState");
		pmap.putParam("asileId", Integer.valueOf(asileId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Unlike in the state change, the id goes as the string given. The answer is cast to the
	 * service model AmAsile, not to the AmAsileDomain that save and update send.
	 */
	public AmAsile getAsile(String asileId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.getAsile");
		pmap.putParam("asileId", asileId);
		return (AmAsile) htmlIBaseService.senReObject(pmap, AmAsile.class);
	}

	public SupQueryResult<AmAsile> queryAsilePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.queryAsilePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AmAsile.class);
	}
}
