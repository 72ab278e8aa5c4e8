/*
 * Pairs a persistence step with asynchronous sending: each public method first saves, updates or
 * deletes through an injected service, receives the resulting records, and, only when that list is
 * non-empty, wraps the whole list in one put-thread task and queues it on a send engine. Two
 * dispatch paths exist: datalist records go to the engine returned by
 * FvSendgoodsDatalistServiceImpl.getEsSendEngineService(), and data records go to the one returned
 * by FvSendgoodsDataServiceImpl.getSendService(). The injected services are supplied through the
 * setters and must be set before any send method runs, because every method dereferences them
 * directly. Sending happens after the call returns, so results report what was stored or queued,
 * not delivery.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDataDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.financialvoucher.send.EsSendEnginePutThread;
import com.talvibex.laser.service.financialvoucher.send.SendPutThread;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDataBaseService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDataService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDatalistService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

public class FvSendgoodsDataBaseServiceImpl extends BaseServiceImpl implements FvSendgoodsDataBaseService {
	protected static final String SYS_CODE = "fv.FvSendgoodsDataBaseServiceImpl";

	/**
	 * Used by sendSaveSendgoodsData and sendSendgoodsDataBatch to persist data records; the other
	 * send methods use fvSendgoodsService instead.
	 */
	private FvSendgoodsDataService fvSendgoodsDataService;
	private FvSendgoodsDatalistService fvSendgoodsDatalistService;
	FvSendgoodsService fvSendgoodsService;

	public FvSendgoodsService getFvSendgoodsService() {
		return fvSendgoodsService;
	}

	public void setFvSendgoodsService(FvSendgoodsService fvSendgoodsService) {
		this.fvSendgoodsService = fvSendgoodsService;
	}

	public FvSendgoodsDataService getFvSendgoodsDataService() {
		return fvSendgoodsDataService;
	}

	public void setFvSendgoodsDataService(FvSendgoodsDataService fvSendgoodsDataService) {
		this.fvSendgoodsDataService = fvSendgoodsDataService;
	}

	public FvSendgoodsDatalistService getFvSendgoodsDatalistService() {
		return fvSendgoodsDatalistService;
	}

	public void setFvSendgoodsDatalistService(FvSendgoodsDatalistService fvSendgoodsDatalistService) {
		this.fvSendgoodsDatalistService = fvSendgoodsDatalistService;
	}

	/**
	 * 保存直接发送凭证日志
	 *
	 * @param fvSendgoodsData
	 */
	@Override
	public void sendSaveSendgoodsData(FvSendgoodsData fvSendgoodsData) {
		// The save returns the detail rows to send; a null or empty result simply leads to nothing
		// being queued, because sendSaveSendgoodsDataLists checks for that.
		List<FvSendgoodsDatalist> fvSendgoodsDatalistList = fvSendgoodsDataService.saveSendFvSendgoodsData(fvSendgoodsData);
		//过程中不理会返回值
		sendSaveSendgoodsDataLists(fvSendgoodsDatalistList);
	}

	/**
	 * 执行凭证发送一条数据包内含多笔明细发送
	 *
	 * @param fvSendgoodsDatalistList
	 * @return
	 */
	@Override
	public String sendSaveSendgoodsDataLists(List<FvSendgoodsDatalist> fvSendgoodsDatalistList) {
		// A null or empty list queues no task. Otherwise the same engine is both the pool owner
		// and the engine handed to the task, so all rows travel together as one package.
		if (ListUtil.isNotEmpty(fvSendgoodsDatalistList)) {
			FvSendgoodsDatalistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(FvSendgoodsDatalistServiceImpl.getEsSendEngineService(), fvSendgoodsDatalistList));
		}
		// Always null, even when a task was queued, because the actual send runs later on the
		// engine.
		return null;
	}


	/**
	 * 批量新增凭证日志并发送一条数据包内含多笔发送
	 *
	 * @param fvSendgoodsDataDomainList
	 * @return
	 */
	@Override
	public String sendSendgoodsDataBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException {
		// An ApiException from the batch save propagates before anything is queued, so a failed
		// save never triggers a send.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsDataService.saveSendgoodsDatasBatch(fvSendgoodsDataDomainList);

		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			// All saved records go into a single SendPutThread, so one batch call produces at most
			// one queued task.
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
		}
		// Returns "success" even when the save produced no records and nothing was queued.
		return "success";
	}

	/**
	 * 根据凭证域保存凭证并发送一条消息去执行凭证接口
	 *
	 * @param fvSendgoodsDomain
	 * @return
	 */
	@Override
	public String sendSaveSendgoods(FvSendgoodsDomain fvSendgoodsDomain) throws ApiException {
		// The save turns one domain object into its data records; these are what gets sent, not
		// the domain itself.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.saveSendgoods(fvSendgoodsDomain);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
			// Only the first record's opcode is returned, for example the opcode of record 0 when
			// the domain yields three records; the task is already queued, so the send may still
			// be pending when the caller receives it.
			return fvSendgoodsDataList.get(0).getSendgoodsDataOpcode();
		}
		// Null tells the caller that the save produced no records and nothing was sent.
		return null;
	}

	/**
	 * 根据凭证域批量保存凭证并集中发送的执行凭证接口
	 *
	 * @param fvSendgoodsDomainList
	 * @return
	 */
	@Override
	public String sendSaveSendgoodsBatch(List<FvSendgoodsDomain> fvSendgoodsDomainList) throws ApiException {
		// A failure in the batch save propagates as ApiException before any queueing.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.saveSendgoodsBatch(fvSendgoodsDomainList);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
			// One task holds the records of every domain in the batch, yet only the first record's
			// opcode comes back to the caller.
			return fvSendgoodsDataList.get(0).getSendgoodsDataOpcode();
		}
		return null;
	}

	/**
	 * 根据主键ID更新凭证的状态并发送一条数据去接口
	 *
	 * @param sendgoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param mapParam
	 * @throws ApiException
	 */
	@Override
	public void sendUpdateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> mapParam) throws ApiException {
		// dataState, oldDataState and mapParam are passed through unchanged; the returned records
		// decide whether anything is sent.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.updateSendgoodsState(sendgoodsId, dataState, oldDataState, mapParam);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			// Being void, the method gives the caller no sign of whether a task was queued.
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
		}
	}

	/**
	 * 根据凭证系统下编码更新凭证的状态并发送一条数据去接口
	 *
	 * @param tenantCode
	 * @param sendgoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param mapParam
	 * @throws ApiException
	 */
	@Override
	public void sendUpdateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> mapParam) throws ApiException {
		// Same flow as the id-based variant, but the record is located by tenantCode and
		// sendgoodsCode.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.updateSendgoodsStateByCode(tenantCode, sendgoodsCode, dataState, oldDataState, mapParam);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
		}
	}

	/**
	 * 更新凭证并发送一条数据去接口
	 *
	 * @param fvSendgoodsDomain
	 * @throws ApiException
	 */
	@Override
	public void sendUpdateSendgoods(FvSendgoodsDomain fvSendgoodsDomain) throws ApiException {
		// Any records produced by the update are queued as one task; an empty result sends
		// nothing.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.updateSendgoods(fvSendgoodsDomain);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
		}

	}

	/**
	 * 根据主键逻辑删除凭证并发送一条数据去接口
	 *
	 * @param sendgoodsId
	 * @throws ApiException
	 */
	@Override
	public void sendDeleteSendgoods(Integer sendgoodsId) throws ApiException {
		// The delete still returns records, and those are sent so that the receiving side learns
		// of the deletion.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.deleteSendgoods(sendgoodsId);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
		}
	}

	/**
	 * 根据凭证系统编码逻辑删除凭证并发送一条数据去接口
	 *
	 * @param tenantCode
	 * @param sendgoodsCode
	 * @throws ApiException
	 */
	@Override
	public void sendDeleteSendgoodsByCode(String tenantCode, String sendgoodsCode) throws ApiException {
		// Code-based counterpart of sendDeleteSendgoods; the tenant code and sendgoods code are
		// passed to the service exactly as given.
		List<FvSendgoodsData> fvSendgoodsDataList = fvSendgoodsService.deleteSendgoodsByCode(tenantCode, sendgoodsCode);
		if (ListUtil.isNotEmpty(fvSendgoodsDataList)) {
			FvSendgoodsDataServiceImpl.getSendService().addPutPool(new SendPutThread(FvSendgoodsDataServiceImpl.getSendService(), fvSendgoodsDataList));
		}
	}


}
