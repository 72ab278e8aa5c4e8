package com.talvibex.laser.html.facade.bm.workflow.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfApproveBean;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfApproveReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Workflow approvals (wf.workflow.*Approve*) as the developer and estate pages use them.
 */
@Repository
public class WFApproveRepository extends SupperFacade {

	/**
	 * the approvals of map's approver (userAcode) and tenant waiting (dataBillstate 0: "unDone") and passed or refused
	 * (1, 2: "done"), counted (wf.workflow.queryApprovePage), in order and fuzzily as the flags say
	 */
	public Map<String, String> getApproveYbdb(Map<String, Object> map, boolean order, boolean fuzzy) {
		Map<String, String> counts = new HashMap<String, String>();
		counts.put("unDone", String.valueOf(countApprove(map, order, fuzzy, 0)));
		counts.put("done", String.valueOf(countApprove(map, order, fuzzy, 1) + countApprove(map, order, fuzzy, 2)));
		return counts;
	}

	private int countApprove(Map<String, Object> map, boolean order, boolean fuzzy, int dataBillstate) {
		Map<String, Object> param = new HashMap<String, Object>(map);
		param.put("order", order);
		param.put("fuzzy", fuzzy);
		param.put("dataBillstate", dataBillstate);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wf.workflow.queryApprovePage");
		pmap.putParamToJson("map", param);
		SupQueryResult<?> result = htmlIBaseService.sendReSupObject(pmap, HashMap.class);
		if (null == result || null == result.getPageTools()) {
			return 0;
		}
		return result.getPageTools().getRecordCount();
	}

	/** a page of the approvals of map's conditions (wf.workflow.queryApprovePage); order and fuzzy are the query's flags */
	@SuppressWarnings("unchecked")
	public SupQueryResult<WfApproveReBean> queryApprovePage(Map<String, Object> map, boolean order, boolean fuzzy) {
		if (null != map) {
			map.put("order", order);
			map.put("fuzzy", fuzzy);
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wf.workflow.queryApprovePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WfApproveReBean.class);
	}

	/** the approval of approveId (wf.workflow.getApprove), null without one */
	public WfApproveBean getWfApproveById(Integer approveId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wf.workflow.getApprove");
		pmap.putParam("approveId", approveId);
		return (WfApproveBean) htmlIBaseService.senReObject(pmap, WfApproveBean.class);
	}

	/** carries out the approval (its approveId, dataBillstate, approveState) at once (wf.workflow.executeWFApproveSync) */
	public HtmlJsonReBean executeWFApproveSync(WfApproveBean wfApproveBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wf.workflow.executeWFApproveSync");
		pmap.putParamToJson("wfApproveDomain", wfApproveBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
