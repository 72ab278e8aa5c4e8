package com.talvibex.laser.html.facade.bm.workflow.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.bm.workflow.bean.WfInstanceBean;

import org.springframework.stereotype.Repository;

/**
 * Workflow instances (wf.workflow.*Instance*) as the estate pages use them.
 */
@Repository
public class WFInstanceRepository extends SupperFacade {

	/** the instance of instanceCode in the tenant (wf.workflow.getInstanceByCode), null without one */
	public WfInstanceBean getInstanceByCode(String instanceCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("wf.workflow.getInstanceByCode");
		pmap.putParam("instanceCode", instanceCode);
		pmap.putParam("tenantCode", tenantCode);
		return (WfInstanceBean) htmlIBaseService.senReObject(pmap, WfInstanceBean.class);
	}
}
