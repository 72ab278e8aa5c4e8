/*
 * Declares two operations on member job entries. One takes a list of entry domains and the other a
 * single string of entry codes, and both answer with a string.
 */
package com.talvibex.laser.service.yankon.oa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.yankon.oa.domain.MemjobListDomain;

import java.io.IOException;
import java.util.List;

/**
 * The OA's approvals of member job entries (written for 545_oa's MemjobListServiceImpl; the codes
 * guessed).
 */
@ApiService(id = "yankonOaMemjobListService", name = "OA会员任务明细", description = "OA会员任务明细")
public interface MemjobListService extends BaseService {

	/**
	 * paramStr spells the Java parameter name exactly, so renaming one without the other breaks
	 * the pairing that every method here keeps.
	 */
	@ApiMethod(code = "yankon.oa.addMemjobList", name = "OA会员任务明细审核", paramStr = "memjobListDomainList", description = "OA会员任务明细审核")
	String addMemjobList(List<MemjobListDomain> memjobListDomainList) throws IOException;

	/**
	 * Both methods declare IOException, so a caller must catch it or pass on an I/O failure.
	 */
	@ApiMethod(code = "yankon.oa.sendMemjobList", name = "OA会员任务明细推送", paramStr = "memjobListCodes", description = "OA会员任务明细推送")
	String sendMemjobList(String memjobListCodes) throws IOException;
}
