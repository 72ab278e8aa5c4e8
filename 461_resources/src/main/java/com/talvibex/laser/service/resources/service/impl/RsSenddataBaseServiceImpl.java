/*
 * Saves send data, flow data and dis flow data through three services found lazily by bean name,
 * then hands the saved results to asynchronous put pools. Each queuing step wraps a list in a
 * put-thread object built around the same static service whose pool it joins, and skips lists that
 * ListUtil.isNotEmpty rejects. The save-then-queue methods first call a save service that returns
 * a SendBean or FlowReBean, then route its lists to the plain, Op, Ch or Num pool family the
 * method names. Dis flow lists from a FlowReBean go to the one RsDisflowdataServiceImpl engine
 * pool in every variant.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.resources.ches.ChEsEnginePutThread;
import com.talvibex.laser.service.resources.ches.ChSendPutThread;
import com.talvibex.laser.service.resources.disflow.EsEngineDisPutThread;
import com.talvibex.laser.service.resources.domain.FlowReBean;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.SendBean;
import com.talvibex.laser.service.resources.es.EsEnginePutThread;
import com.talvibex.laser.service.resources.es.SendPutThread;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.numes.NumEsEnginePutThread;
import com.talvibex.laser.service.resources.numes.NumSendPutThread;
import com.talvibex.laser.service.resources.opes.OpEsEnginePutThread;
import com.talvibex.laser.service.resources.opes.OpSendPutThread;
import com.talvibex.laser.service.resources.service.RsDisflowdataService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSenddataService;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

/**
 * 发送数据基础功能
 */
public class RsSenddataBaseServiceImpl extends SupBaseServiceImpl implements RsSenddataBaseService {
	/**
	 * Prefix for log messages so entries can be traced to this class and method.
	 */
	private static final String SYS_CODE = "rs.RsSenddataBaseServiceImpl";
	/**
	 * These three service fields stay null until their getter first runs, so other methods must
	 * read them through the getters, not directly.
	 */
	private RsSenddataService rsSenddataService;
	private RsFlowDataService rsFlowDataService;
	private RsDisflowdataService rsDisflowdataService;

	public RsDisflowdataService getRsDisflowdataService() {
		// The first call resolves the bean named "rsDisflowdataService" from the application
		// context and caches it, so later calls skip the lookup.
		if (null == rsDisflowdataService) {
			rsDisflowdataService = (RsDisflowdataService) ApplicationContextUtil.getService("rsDisflowdataService");
		}
		return rsDisflowdataService;
	}

	public RsSenddataService getRsSenddataService() {
		// Same lazy lookup and caching as above, using the bean name "rsSenddataService".
		if (null == rsSenddataService) {
			rsSenddataService = (RsSenddataService) ApplicationContextUtil.getService("rsSenddataService");
		}
		return rsSenddataService;
	}

	public RsFlowDataService getRsFlowDataService() {
		// Same lazy lookup and caching, using the bean name "rsFlowDataService".
		if (null == rsFlowDataService) {
			rsFlowDataService = (RsFlowDataService) ApplicationContextUtil.getService("rsFlowDataService");
		}
		return rsFlowDataService;
	}

	/**
	 * 保存发送数据
	 */
	@Override
	public List<RsSenddata> saveDatasendBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException {

		// Only saves and returns the service's result, queuing nothing; callers pass the result to
		// sendData to queue it.
		return getRsSenddataService().saveSenddataBatch(rsSenddataDomainList);
	}

	/**
	 * 发送发送数据
	 */
	@Override
	public void sendData(List<RsSenddata> rsSenddataList) throws ApiException {

		// A null or empty list queues nothing, and no thread object is created.
		if (ListUtil.isNotEmpty(rsSenddataList)) {
			// The put thread gets the same send service it is added to, so the pool and the work
			// item share one service.
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}

	}

	@Override
	public List<RsFlowdata> sendFlowdataBatch(List<RsFlowdata> rsFlowdataList) throws ApiException {

		// Saves flow data in one batch and returns what the service gives back, without queuing
		// it; sendFlowata does the queuing.
		return getRsFlowDataService().saveBatchFlowDataModel(rsFlowdataList);
	}

	/**
	 * 保存原任务单RsFlowdata  添加到队列中
	 */
	@Override
	public void sendSaveRsToEsAndStatic(RsFlowdata rsFlowData) {

		// The flow service saves the record and returns a bean with two lists, or null; a null
		// bean makes both queuing steps below do nothing.
		FlowReBean flowReBean = getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		// Starts as null so the emptiness check below also covers a missing bean.
		List<RsSenddata> rsSenddataList = null;
		if (null != flowReBean) {
			rsSenddataList = flowReBean.getRsSenddataList();
		}

		// 发送任务单有变更数据  须要发送至queue队列
		if (ListUtil.isNotEmpty(rsSenddataList)) {
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
		// 主任务单状态变更    写入中间库后    发送至queue队列
		if (null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())) {
			// Dis flow data is queued after the send data, on the dis flow engine pool rather than
			// the send pool.
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService(), flowReBean.getRsDisflowdataList()));
		}

	}

	/**
	 * 变更任务单 RsDisflowdata   添加到队列中
	 */
	@Override
	public void sendSaveRsDisflowdata(RsDisflowdata rsDisflowdata) {

		// A null record is logged and dropped before any save, so the service never sees null.
		if (null == rsDisflowdata) {
			logger.error(SYS_CODE + ".sendSaveRsDisflowdata.end.null");
			return;
		}
		// Saving the dis flow record returns the send data it produced, which is queued only if
		// non-empty.
		List<RsSenddata> rsSenddataList = getRsDisflowdataService().saveSendDisflowdata(rsDisflowdata);

		if (ListUtil.isNotEmpty(rsSenddataList)) {
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
	}

	/**
	 * 任务单类发送队列
	 */
	@Override
	public void sendFlowata(List<RsFlowdata> rsFlowDataList) throws ApiException {

		if (ListUtil.isNotEmpty(rsFlowDataList)) {
			// Queues without saving; the flow records go straight to the flow engine pool.
			RsFlowDataServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(RsFlowDataServiceImpl.getEsEngineService(), rsFlowDataList));
		}
	}

	@Override
	public void sendSaveSendRsSenddata(RsSenddata rsSenddata) {
		// Saves the record and gets back a bean with the flow records and send data that must now
		// be queued.
		SendBean sendBean = getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		// A null bean ends the call silently, with nothing logged and nothing queued.
		if(null==sendBean){
			
			return ;
		}

		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if (ListUtil.isNotEmpty(rsFlowDataList)) {
			// Flow records are queued before send data; the two pools then work on their own.
			RsFlowDataServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(RsFlowDataServiceImpl.getEsEngineService(), rsFlowDataList));
		}

		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if (ListUtil.isNotEmpty(rsSenddataList)) {
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
	}

	@Override
	public void sendChData(List<RsSenddata> rsSenddataList) throws ApiException {
		if (ListUtil.isNotEmpty(rsSenddataList)) {
			// Same pattern as sendData, but on the Ch send pool.
			RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
		}
	}

	@Override
	public void sendNumData(List<RsSenddata> rsSenddataList) throws ApiException {
		if (ListUtil.isNotEmpty(rsSenddataList)) {
			// Same pattern as sendData, but on the Num send pool.
			RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
		}
	}

	@Override
	public void sendOpData(List<RsSenddata> rsSenddataList) throws ApiException {

		if (ListUtil.isNotEmpty(rsSenddataList)) {
			// Same pattern as sendData, but on the Op send pool.
			RsSenddataServiceImpl.getOpSendService().addPutPool(new OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));
		}
	}

	/**
	 * 保存发送数据然后在发送队列中
	 */
	@Override
	public void sendSaveSendRsOpSenddata(RsSenddata rsSenddata) {
		// Uses the same save call as sendSaveSendRsSenddata; only the target pools differ, here
		// the Op flow engine and Op send pools.
		SendBean sendBean = getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null==sendBean){
			
			return ;
		}
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if (ListUtil.isNotEmpty(rsFlowDataList)) {
			RsFlowDataServiceImpl.getOpEsEngineService().addPutPool(new OpEsEnginePutThread(RsFlowDataServiceImpl.getOpEsEngineService(), rsFlowDataList));
		}

		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if (ListUtil.isNotEmpty(rsSenddataList)) {

			RsSenddataServiceImpl.getOpSendService().addPutPool(new OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));

		}

	}

	/**
	 * 保存发送数据然后在发送队列中
	 */
	@Override
	public void sendSaveSendRsChSenddata(RsSenddata rsSenddata) {
		// Same as the Op variant above, but both lists go to the Ch pools.
		SendBean sendBean = getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null==sendBean){
			
			return ;
		}
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if (ListUtil.isNotEmpty(rsFlowDataList)) {
			RsFlowDataServiceImpl.getChEsEngineService().addPutPool(new ChEsEnginePutThread(RsFlowDataServiceImpl.getChEsEngineService(), rsFlowDataList));
		}

		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if (ListUtil.isNotEmpty(rsSenddataList)) {

			RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));

		}

	}

	/**
	 * 保存发送数据然后在发送队列中
	 */
	@Override
	public void sendSaveSendRsNumSenddata(RsSenddata rsSenddata) {
		// Same as the Op variant above, but both lists go to the Num pools.
		SendBean sendBean = getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null==sendBean){
			
			return ;
		}
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if (ListUtil.isNotEmpty(rsFlowDataList)) {
			RsFlowDataServiceImpl.getNumEsEngineService().addPutPool(new NumEsEnginePutThread(RsFlowDataServiceImpl.getNumEsEngineService(), rsFlowDataList));
		}

		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if (ListUtil.isNotEmpty(rsSenddataList)) {

			RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));

		}

	}

	/**
	 * 保存原任务单RsFlowdata  添加到队列中
	 */
	@Override
	public void sendSaveOpRsToEsAndStatic(RsFlowdata rsFlowData) {

		// Same as sendSaveRsToEsAndStatic, except the send data goes to the Op send pool.
		FlowReBean flowReBean = getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		List<RsSenddata> rsSenddataList = null;
		if (null != flowReBean) {
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		// 发送任务单有变更数据  须要发送至queue队列
		if (ListUtil.isNotEmpty(rsSenddataList)) {

			RsSenddataServiceImpl.getOpSendService().addPutPool(new OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));

		}
		// 主任务单状态变更    写入中间库后    发送至queue队列
		if (null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())) {

			// The dis flow list still goes to the shared dis flow engine pool, since there is no
			// Op-specific one.
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService(), flowReBean.getRsDisflowdataList()));

		}

	}

	/**
	 * 保存原任务单RsFlowdata  添加到队列中
	 */
	@Override
	public void sendSaveChRsToEsAndStatic(RsFlowdata rsFlowData) {

		// Same as sendSaveRsToEsAndStatic, except the send data goes to the Ch send pool.
		FlowReBean flowReBean = getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		List<RsSenddata> rsSenddataList = null;
		if (null != flowReBean) {
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		// 发送任务单有变更数据  须要发送至queue队列
		if (ListUtil.isNotEmpty(rsSenddataList)) {

			RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));

		}
		// 主任务单状态变更    写入中间库后    发送至queue队列
		if (null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())) {

			// As in the Op variant, dis flow data uses the shared dis flow engine pool.
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService(), flowReBean.getRsDisflowdataList()));

		}

	}

	/**
	 * 保存原任务单RsFlowdata  添加到队列中
	 */
	@Override
	public void sendSaveNumRsToEsAndStatic(RsFlowdata rsFlowData) {

		// Same as sendSaveRsToEsAndStatic, except the send data goes to the Num send pool.
		FlowReBean flowReBean = getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		List<RsSenddata> rsSenddataList = null;
		if (null != flowReBean) {
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		// 发送任务单有变更数据  须要发送至queue队列
		if (ListUtil.isNotEmpty(rsSenddataList)) {

			RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));

		}
		// 主任务单状态变更    写入中间库后    发送至queue队列
		if (null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())) {

			// As in the other variants, dis flow data uses the shared dis flow engine pool.
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService(), flowReBean.getRsDisflowdataList()));

		}

	}




}
