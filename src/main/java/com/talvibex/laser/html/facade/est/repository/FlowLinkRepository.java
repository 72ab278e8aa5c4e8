package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkBean;
import com.talvibex.laser.html.facade.est.bean.EstFlowLinkReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** A reservation's flow links (est.estate.*FlowLink*) as the developer pages use them. */
@Repository
public class FlowLinkRepository extends SupperFacade {

	/** a page of the flow links of map's conditions, oldest first where order is set (est.estate.queryFlowLinkPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<EstFlowLinkReBean> queryFlowLinkPage(Map<String, Object> map, boolean order) {
		map.put("order", order);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFlowLinkPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstFlowLinkReBean.class);
	}

	/** the flow links of map's conditions, oldest first where order is set (est.estate.queryFlowLinkPage); empty without an answer */
	@SuppressWarnings("unchecked")
	public List<EstFlowLinkBean> getFlowLinkList(Map<String, Object> map, boolean order) {
		map.put("order", order);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryFlowLinkPage");
		pmap.putParamToJson("map", map);
		SupQueryResult<EstFlowLinkBean> result = htmlIBaseService.sendReSupObject(pmap, EstFlowLinkBean.class);
		return null == result || null == result.getList() ? new ArrayList<EstFlowLinkBean>() : result.getList();
	}

	/** the last flow link of the reservation (est.estate.getFlowLinkLastModelByCode); null without one */
	public EstFlowLinkReBean getFlowLinkLast(String reserveUnitCode) {
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("reserveUnitCode", reserveUnitCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getFlowLinkLastModelByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, EstFlowLinkReBean.class);
	}
}
