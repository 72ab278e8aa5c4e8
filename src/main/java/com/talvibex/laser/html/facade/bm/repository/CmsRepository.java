/*
 * Groups the portal's advert and document calls in one Spring repository. Each method reaches the
 * inherited htmlIBaseService, either directly or through another method here. The service method
 * is chosen by the reply wanted: sendMesReBean for saves, updates, deletes and state changes,
 * senReObject for single objects, sendReSupObject for pages and getForList for lists. Several
 * methods first fill a HashMap of conditions from their arguments and send it as the JSON param
 * "map". The overloads of queryAdvertisePage and saveadvertiseReturn delegate to one another or
 * send the same api code with different inputs, so changing one api code's parameters touches each
 * of them.
 */
package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.DoclistBean;
import com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The portal's adverts and links (cms.advertise.*, kind 0 adverts, 1 links) and documents
 * (cms.doclist.*) as the portal pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class CmsRepository extends SupperFacade {

	/**
	 * Answers the service's status bean. saveadvertiseReturn sends the same api code but reads the
	 * reply as a String instead.
	 */
	public HtmlJsonReBean saveadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.saveadvertise");
		pmap.putParamToJson("cmsAdvertiseDomain", cmsAdvertiseDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** saves the advert, answers its code (cms.advertise.saveadvertise) */
	public String saveadvertiseReturn(CmsAdvertiseDomain cmsAdvertiseDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.saveadvertise");
		pmap.putParamToJson("cmsAdvertiseDomain", cmsAdvertiseDomain);
		// If the reply is not a String, this cast throws ClassCastException; a null reply passes
		// through as null.
		return (String) htmlIBaseService.senReObject(pmap, String.class);
	}

	public HtmlJsonReBean updateadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.updateadvertise");
		pmap.putParamToJson("cmsAdvertiseDomain", cmsAdvertiseDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteadvertise(Integer advertiseId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.deleteadvertise");
		// The id goes as a plain param rather than JSON, as it does in the other single-record
		// calls here.
		pmap.putParam("advertiseId", advertiseId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The id and both states are passed on as the given Strings, with no conversion to numbers.
	 */
	public HtmlJsonReBean updateadvertiseState(String advertiseId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.updateadvertiseState");
		pmap.putParam("advertiseId", advertiseId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** publishes (dataState) the advert as the user */
	public HtmlJsonReBean updateReleaseadvertise(String advertiseId, String userCode, String dataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.updateReleaseadvertise");
		pmap.putParam("advertiseId", advertiseId);
		pmap.putParam("userCode", userCode);
		pmap.putParam("dataState", dataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the advert of advertiseCode, as the facade's CmsAdvertise (cms.advertise.getadvertiseByCode) */
	public com.talvibex.laser.html.facade.bm.bean.CmsAdvertise getAdvertiseByCode(String advertiseCode, String tenantCode) {
		// Both codes are wrapped in one map sent as "map". A null tenantCode is still put into the
		// HashMap as a null entry.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("advertiseCode", advertiseCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.getadvertiseByCode");
		pmap.putParamToJson("map", map);
		// The reply is read into the facade bean rather than the imported portal model
		// CmsAdvertise, hence the fully qualified name.
		return (com.talvibex.laser.html.facade.bm.bean.CmsAdvertise) htmlIBaseService.senReObject(pmap,
				com.talvibex.laser.html.facade.bm.bean.CmsAdvertise.class);
	}

	/** the adverts param picks, as the facade's CmsAdvertise, which callers take as it or as the portal's model */
	@SuppressWarnings("unchecked")
	public <T extends CmsAdvertise> SupQueryResult<T> queryAdvertisePage(Map<String, Object> param) {
		// The caller's conditions go under "map" unchanged. The caller chooses T, but erasure
		// means nothing checks it here. If T does not match the elements actually read, the
		// mismatch surfaces as a ClassCastException where an element is used as T.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.queryadvertisePage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, com.talvibex.laser.html.facade.bm.bean.CmsAdvertise.class);
	}

	public DoclistBean getDoclistById(Integer doclistId) {
		// The id goes as a plain param, and the Object reply is cast to DoclistBean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.getDoclist");
		pmap.putParam("doclistId", doclistId);
		return (DoclistBean) htmlIBaseService.senReObject(pmap, DoclistBean.class);
	}

	/** the adverts of the menu menuCode in the tenant (cms.advertise.queryadvertisePage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<com.talvibex.laser.html.facade.bm.bean.CmsAdvertise> queryAdvertisePage(String menuCode, String tenantCode) {
		// The menu is filtered under the key tginfoMenuCode, not the menuCode key that
		// getDoclistbyMenuCode sends.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tginfoMenuCode", menuCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.queryadvertisePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, com.talvibex.laser.html.facade.bm.bean.CmsAdvertise.class);
	}

	/** the adverts of the menu menuCode, of any tenant (cms.advertise.queryadvertisePage) */
	public SupQueryResult<com.talvibex.laser.html.facade.bm.bean.CmsAdvertise> queryAdvertisePage(String menuCode) {
		// Delegates so that both overloads build the same map; here the tenantCode entry simply
		// carries null.
		return queryAdvertisePage(menuCode, null);
	}

	/** a page of the documents of the menu menuCode in the tenant from startRow (cms.doclist.queryDoclistPage), its list */
	@SuppressWarnings("unchecked")
	public List<DoclistBean> queryDoclistPage(String menuCode, Integer startRow, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tginfoMenuCode", menuCode);
		// startRow is the only paging input put in the map; no page-size key is sent.
		map.put("startRow", startRow);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.queryDoclistPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<DoclistBean> result = htmlIBaseService.sendReSupObject(pmap, DoclistBean.class);
		// Unwraps the page to its list and passes null through when there is no result. Callers
		// therefore get null rather than an empty list and must check for it.
		return null == result ? null : result.getList();
	}

	/** saves the advert (cms.advertise.saveadvertise) as the broker's advert page sends it */
	public HtmlJsonReBean saveadvertiseReturn(com.talvibex.laser.html.facade.bm.domian.CmsAdvertiseDomain cmsAdvertiseDomain) {
		// The bm domain bean is handed to saveadvertise, whose parameter is the portal's
		// CmsAdvertiseDomain, so this compiles only while the bm bean is assignable to that type.
		// Unlike the other saveadvertiseReturn, the reply is the status bean, not a String code.
		return saveadvertise(cmsAdvertiseDomain);
	}

	/** the codes of the adverts of map's conditions (cms.advertise.queryAdvertiseBillno) */
	public List<String> queryAdvertiseBillno(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.queryAdvertiseBillno");
		pmap.putParamToJson("map", map);
		// getForList reads each element of the reply as a String.
		return htmlIBaseService.getForList(pmap, String.class);
	}

	/** the documents of a menu (cms.doclist.getDoclistbyMenuCode) */
	public List<DoclistBean> getDoclistbyMenuCode(String menuCode, String tenantCode, String appmanageIcode) {
		// Unlike the advert page query, the menu goes under menuCode and appmanageIcode is added.
		// All three values are put into the map even when null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("menuCode", menuCode);
		map.put("tenantCode", tenantCode);
		map.put("appmanageIcode", appmanageIcode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.doclist.getDoclistbyMenuCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, DoclistBean.class);
	}
}
