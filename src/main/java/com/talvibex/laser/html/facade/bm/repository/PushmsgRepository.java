package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.PushmsgBean;
import com.talvibex.laser.html.facade.bm.bean.PushmsgReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Pushed messages and the in-site messages they point at (imsg.imsg.*): each method sends its api
 * code through HtmlIBaseService.
 */
@Repository
public class PushmsgRepository extends SupperFacade {

	/** the pushed message of map's pushmsgCode and tenantCode */
	public PushmsgBean getPushmsgByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.getPushmsgByCode");
		pmap.putParamToJson("map", map);
		return (PushmsgBean) htmlIBaseService.senReObject(pmap, PushmsgBean.class);
	}

	public HtmlJsonReBean updateImsgPushmsgState(Integer pushmsgId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.updatePushmsgState");
		pmap.putParam("pushmsgId", pushmsgId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the in-site messages of map's imsgCode (and tenantCode, sender), each as its map of properties */
	public List<?> getImsgimsgByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.queryImsgList");
		pmap.putParamToJson("map", map);
		return (List<?>) htmlIBaseService.senReList(pmap, Map.class);
	}

	/** the page of pushed messages map picks, in order and fuzzily as the flags say (imsg.imsg.queryPushmsgPage) */
	public SupQueryResult<PushmsgReBean> queryPushmsgPageSup(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.queryPushmsgPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PushmsgReBean.class);
	}

	/** a page of in-site messages (imsg.imsg.queryImsgPage), each as its map of properties */
	public Object queryImsgPage(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null != map) {
			map.put("order", order);
			map.put("fuzzy", fuzzy);
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.queryImsgPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult<Object>());
	}
}
