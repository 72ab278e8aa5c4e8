/*
 * Declares one operation that takes a list of member job domains and answers with a string.
 */
package com.talvibex.laser.service.yankon.oa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.yankon.oa.domain.MemjobDomain;

import java.io.IOException;
import java.util.List;

/**
 * The OA's member jobs (written for 545_oa's MemjobServiceImpl; the code guessed).
 */
@ApiService(id = "yankonOaMemjobService", name = "OA会员任务", description = "OA会员任务")
public interface MemjobService extends BaseService {

	/**
	 * An in-process caller reaches this by its code through InternalRouter.inInvoke, with a map
	 * keyed by memjobDomainList, the name paramStr gives. EsSendEngineService calls its own target
	 * the same way.
	 */
	@ApiMethod(code = "yankon.oa.addMemjob", name = "OA会员任务新增", paramStr = "memjobDomainList", description = "OA会员任务新增")
	String addMemjob(List<MemjobDomain> memjobDomainList) throws IOException;
}
