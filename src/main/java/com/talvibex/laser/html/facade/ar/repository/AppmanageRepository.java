/*
 * Sends application management calls to a remote service. Each method builds a PostParamMap named
 * by its api code, adds its arguments and hands it to the inherited htmlIBaseService. Write calls
 * return an HtmlJsonReBean. Read calls are mapped onto AmAppmanageReDomain, or onto the plain
 * AmAppmanage model for the key lookup. Objects and query maps are sent as JSON; ids and states go
 * as single parameters.
 */
package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.facade.ar.bean.AmAppmanage;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageDomain;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageReDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Applications (am.appmanage.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class AppmanageRepository extends SupperFacade {

	public HtmlJsonReBean saveAppmanage(AmAppmanageDomain amAppmanageDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.saveAppmanage");
		// The whole domain goes as one JSON parameter. The update below uses the same key, so only
		// the api code tells the two calls apart.
		pmap.putParamToJson("amAppmanageDomain", amAppmanageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateAppmanage(AmAppmanageDomain amAppmanageDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateAppmanage");
		pmap.putParamToJson("amAppmanageDomain", amAppmanageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteAppmanage(String appmanageId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.deleteAppmanage");
		pmap.putParam("appmanageId", appmanageId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateAppmanageState(String appmanageId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateAppmanageState");
		// Each of the three strings is parsed before anything is sent, so a null or non-numeric
		// value throws NumberFormatException and no call is made. For example, "3" goes out as the
		// integer 3.
		pmap.putParam("appmanageId", Integer.valueOf(appmanageId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public AmAppmanageReDomain getAppmanage(String appmanageId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.getAppmanage");
		pmap.putParam("appmanageId", appmanageId);
		// The answer is mapped onto AmAppmanageReDomain and cast, so it also carries the state,
		// dates and memo.
		return (AmAppmanageReDomain) htmlIBaseService.senReObject(pmap, AmAppmanageReDomain.class);
	}

	public SupQueryResult<AmAppmanageReDomain> queryAppmanagePage(Map<String, Object> map) {
		// Despite the method's name, this calls the list api; any paging or filter keys must
		// already be in the map, which is sent as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.queryAppmanageList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AmAppmanageReDomain.class);
	}

	/** a new application key (am.appmanage.generateAppKey), null when none was made */
	public String generateAppKey() {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.generateAppKey");
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public HtmlJsonReBean updateAppmanageStateBykey(String appmanageAppkey, Integer appDataState, Integer appOldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateAppmanageStateBykey");
		pmap.putParam("appmanageAppkey", appmanageAppkey);
		// Unlike updateAppmanageState, the states are sent as the Integers given, with no parsing,
		// so nulls are not caught here.
		pmap.putParam("appDataState", appDataState);
		pmap.putParam("appOldDataState", appOldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Returns the whole matching list without paging; the cast is unchecked, so the element type
	 * depends on what senReList built for AmAppmanageReDomain.
	 */
	@SuppressWarnings("unchecked")
	public List<AmAppmanageReDomain> queryAppmanageListNopage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.queryAppmanageListNopage");
		pmap.putParamToJson("map", map);
		return (List<AmAppmanageReDomain>) htmlIBaseService.senReList(pmap, AmAppmanageReDomain.class);
	}

	/** the application of the key (am.appmanage.getAppmanageByAppmanageAppkey) */
	public AmAppmanage getAppmanageByKey(String appmanageAppkey) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.getAppmanageByAppmanageAppkey");
		pmap.putParam("appmanageAppkey", appmanageAppkey);
		// The result is the model type, not the ReDomain that getAppmanage returns, so it has no
		// state, dates or memo fields from that class.
		return htmlIBaseService.senReObject(pmap, AmAppmanage.class);
	}
}
