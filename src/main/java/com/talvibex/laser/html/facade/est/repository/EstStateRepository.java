package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.est.bean.EstState;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Customers' state records (est.estate.*State*) as the est pages use them: each method sends its api code through
 * HtmlIBaseService.
 */
@Repository
public class EstStateRepository extends SupperFacade {

	/** a page of state records (est.estate.queryStatePage) */
	public SupQueryResult<EstState> listQueryPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryStatePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, EstState.class);
	}

	/** saves a customer's state record: the member, project, content, user and type (est.estate.saveState) */
	public HtmlJsonReBean sysSaveState(String memberCode, String projectCode, String content, String userCode,
			String userName, Integer stateType, String tenantCode) {
		EstState state = new EstState();
		state.setMemberCode(memberCode);
		state.setProjectCode(projectCode);
		state.setStateContent(content);
		state.setUserCode(userCode);
		state.setUserName(userName);
		state.setStateType(stateType);
		state.setTenantCode(tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.saveState");
		pmap.putParamToJson("estStateDomain", state);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the state record count of each member of the map (member code: user code; est.estate.getCountStateList) */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCountStateList(Map<String, Object> memberCodes) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCountStateList");
		pmap.putParamToJson("memberCodes", memberCodes);
		return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
	}
}
