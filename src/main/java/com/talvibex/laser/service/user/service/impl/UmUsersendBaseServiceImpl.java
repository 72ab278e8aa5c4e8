/*
 * Saves user send records and hands the api-call records built from them to a shared send engine,
 * where poll threads process them. A single send is wrapped in a one-element list so that it goes
 * through the same batch save as a list, and the first saved record (or null) is returned. The two
 * sendSave methods first persist the call records through the list or send service. They then pass
 * the returned list to sendList, which queues one put thread on the engine held by
 * UmUsersendListServiceImpl. Both collaborating services are set through setters and must be in
 * place before any method is called.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListDomain;
import com.talvibex.laser.service.user.es.EsSendEnginePutThread;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UmUsersendListService;
import com.talvibex.laser.service.user.service.UmUsersendService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The send flow of user information: saves the send records (umUsersendService), turns a send
 * record into its list of api calls (saveApiUsersend) and hands those to the send engine, whose
 * poll threads call each api (umUsersendListService.saveApiUsersendList).
 */
public class UmUsersendBaseServiceImpl extends BaseServiceImpl implements UmUsersendBaseService {

	/**
	 * Prefix for the error codes this class throws, for example
	 * "um.USER.UmUsersendBaseServiceImpl.sendUsersend.null" for a null argument.
	 */
	private static final String SYS_CODE = "um.USER.UmUsersendBaseServiceImpl";

	private UmUsersendService umUsersendService;
	private UmUsersendListService umUsersendListService;

	public UmUsersendService getUmUsersendService() {
		return umUsersendService;
	}

	public void setUmUsersendService(UmUsersendService umUsersendService) {
		this.umUsersendService = umUsersendService;
	}

	public UmUsersendListService getUmUsersendListService() {
		return umUsersendListService;
	}

	public void setUmUsersendListService(UmUsersendListService umUsersendListService) {
		this.umUsersendListService = umUsersendListService;
	}

	@Override
	public String sendSaveUsersendListBatch(List<UmUsersendListDomain> umUsersendListDomainList) throws ApiException {
		// The saved models returned by the list service go to the engine, not the input domains.
		// The method reports "success" whenever no exception escapes, even when the saved list is
		// empty and nothing was queued.
		List<UmUsersendList> umUsersendListList = umUsersendListService.saveUsersendListBatchReModel(umUsersendListDomainList);
		sendList(umUsersendListList);
		return "success";
	}

	@Override
	public UmUsersend sendUsersend(UmUsersendDomain umUsersendDomain) throws ApiException {
		// A null domain is an error, while an empty save result is not. In that case the method
		// returns null, so callers must handle both an exception and a null record.
		if (null == umUsersendDomain) {
			throw new ApiException(SYS_CODE + ".sendUsersend.null", "参数为空");
		}
		List<UmUsersendDomain> umUsersendDomainList = new ArrayList<UmUsersendDomain>();
		umUsersendDomainList.add(umUsersendDomain);
		// Wrapping the one domain lets the batch save handle single and bulk sends in the same
		// way. Element 0 of the result is the record saved for this domain.
		List<UmUsersend> umUsersendList = umUsersendService.saveUsersendBatch(umUsersendDomainList);
		if (ListUtil.isEmpty(umUsersendList)) {
			return null;
		}
		return umUsersendList.get(0);
	}

	@Override
	public List<UmUsersend> sendUsersendBatch(List<UmUsersendDomain> umUsersendDomainList) throws ApiException {
		return umUsersendService.saveUsersendBatch(umUsersendDomainList);
	}

	@Override
	public QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> paramMap) {
		return umUsersendService.queryUsersendPage(paramMap);
	}

	@Override
	public boolean sendSaveApiUsersend(UmUsersend umUsersend) throws ApiException {
		// saveApiUsersend expands one send record into its api-call records. The method returns
		// true as soon as they are queued on the engine, before any api has been called, so true
		// means queued, not delivered.
		List<UmUsersendList> umUsersendListList = umUsersendService.saveApiUsersend(umUsersend);
		sendList(umUsersendListList);
		return true;
	}

	/**
	 * Hands the api calls to the send engine (started with its poll threads on first use).
	 */
	private void sendList(List<UmUsersendList> umUsersendListList) {
		// A null or empty list returns early, so no put thread is created when there is nothing to
		// send.
		if (ListUtil.isEmpty(umUsersendListList)) {
			return;
		}
		// The engine is read twice, once to receive the thread and once as the thread's own
		// target, so queueing and polling work on the same engine instance.
		UmUsersendListServiceImpl.getEsSendEngineService().addPutPool(
				new EsSendEnginePutThread(UmUsersendListServiceImpl.getEsSendEngineService(), umUsersendListList));
	}
}
