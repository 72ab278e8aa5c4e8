/*
 * Saves send, flow and disflow records through three Spring services, then queues the saved
 * results on put pools of shared static engines for further handling. Each method pairs at most
 * one save call with one or two enqueue calls, and each enqueue happens only when the list it
 * would carry is not empty. The engine families (plain, Op, Ch, Num) are held as statics by
 * RsSenddataServiceImpl, RsFlowDataServiceImpl and RsDisflowdataServiceImpl, apart from two Op
 * engines that this class builds itself under one lock. Callers choose the channel by choosing the
 * method; the save step is the same across a method family.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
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
import com.talvibex.laser.service.resources.send.OpEsEnginePollThread;
import com.talvibex.laser.service.resources.send.OpEsEnginePutThread;
import com.talvibex.laser.service.resources.send.OpEsEngineService;
import com.talvibex.laser.service.resources.send.OpSendPollThread;
import com.talvibex.laser.service.resources.send.OpSendPutThread;
import com.talvibex.laser.service.resources.send.OpSendService;
import com.talvibex.laser.service.resources.service.RsDisflowdataService;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsGoodsSendService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSenddataService;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class RsSenddataBaseServiceImpl extends SupBaseServiceImpl implements RsSenddataBaseService {
	
	/**
	 * Prefix for log messages, so entries from this class can be told apart from other services.
	 */
	private static final String SYS_CODE = "rs.RsSenddataBaseServiceImpl";
	
	/**
	 * Filled on first use by its getter, so code here reads it through getRsSenddataService()
	 * rather than the field, which is null until then.
	 */
	private RsSenddataService rsSenddataService;
	
	private RsFlowDataService rsFlowDataService;
	
	private RsDisflowdataService rsDisflowdataService;
	
	/**
	 * Static, so every instance of this class shares one engine; it is built only inside
	 * getOpSendService while holding oplock.
	 */
	private static OpSendService opSendService ;
	
	/**
	 * Looks the bean up by the name "rsDisflowdataService" on the first call and caches it; later
	 * calls return the cached reference without another lookup.
	 */
	public RsDisflowdataService getRsDisflowdataService() {
        if (null == rsDisflowdataService){
        	rsDisflowdataService = (RsDisflowdataService)ApplicationContextUtil.getService("rsDisflowdataService");
        }
        return rsDisflowdataService;
    }
	
	public RsSenddataService getRsSenddataService() {
        if (null == rsSenddataService){
        	rsSenddataService = (RsSenddataService)ApplicationContextUtil.getService("rsSenddataService");
        }
        return rsSenddataService;
    }
	public RsFlowDataService getRsFlowDataService() {
        if (null == rsFlowDataService){
        	rsFlowDataService = (RsFlowDataService)ApplicationContextUtil.getService("rsFlowDataService");
        }
        return rsFlowDataService;
    }
	/**
	 * Only persists the batch and returns what the save call returns; nothing is queued, so the
	 * caller must dispatch the result itself, for example through sendData.
	 */
	@Override
	public List<RsSenddata> saveDatasendBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException {
		//保存数据
		return this.getRsSenddataService().saveSenddataBatch(rsSenddataDomainList);
	}

	
	@Override
	public void saveDatasendBatchData(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException {
		// Persists first and queues only the rows the save returned; the target is this class's
		// own OpSendService from the send package, not the Op engine held by RsSenddataServiceImpl
		// that sendOpData uses.
		List<RsSenddata> rsSenddata=  this.getRsSenddataService().saveSenddataBatch(rsSenddataDomainList);
		if(ListUtil.isNotEmpty(rsSenddata)){
			this.getOpSendService().addPutPool(new OpSendPutThread(this.getOpSendService(), rsSenddata));
		}
	}

	
	/**
	 * One lock guards the creation of both static Op engines below, so building one engine makes a
	 * concurrent first call for the other wait.
	 */
	private static Object oplock = new Object();
	private static OpEsEngineService opEsEngineService ;
	 /**
	  * The first call builds the engine around the rsGoodsSendService bean and registers 60 poll
	  * threads; holding oplock through the null check, creation and registration keeps two callers
	  * from building two engines or registering a second set of threads. Later calls only take the
	  * lock and return the same instance.
	  */
	 public static OpSendService getOpSendService() {
	        synchronized (oplock) {
	            if (null == opSendService) {
	            	opSendService = new OpSendService((RsGoodsSendService) SpringApplicationContextUtil.getBean("rsGoodsSendService"));
	                for (int i = 0; i < 60; i++) {
	                	opSendService.addPollPool(new OpSendPollThread(opSendService));
	                }
	            }
	            return opSendService;
	        }
	    }

	/**
	 * Skips saving and queues the given records directly on the plain send engine owned by
	 * RsSenddataServiceImpl; an empty list queues nothing.
	 */
	@Override
	public void sendData(List<RsSenddata> rsSenddataList) throws ApiException {
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
	}
	
	/**
	 * Save-only counterpart of sendFlowdataBatchData: returns the persisted flow rows without
	 * queuing them.
	 */
	@Override
	public List<RsFlowdata> sendFlowdataBatch(List<RsFlowdata> rsFlowdataList) throws ApiException {
	     return this.getRsFlowDataService().saveBatchFlowDataModel(rsFlowdataList);
	}


	@Override
	public void sendFlowdataBatchData(List<RsFlowdata> rsFlowdataList) throws ApiException {
		// Same save-then-queue pattern as saveDatasendBatchData, but for flow rows and this
		// class's OpEsEngineService.
		List<RsFlowdata> rsFlowdata= this.getRsFlowDataService().saveBatchFlowDataModel(rsFlowdataList);
		if(ListUtil.isNotEmpty(rsFlowdata)){
			this.getOpEsEngineService().addPutPool(new OpEsEnginePutThread(this.getOpEsEngineService(), rsFlowdata));
		}
	}
	

	 /**
	  * Built lazily under the same oplock as getOpSendService, with 100 poll threads registered
	  * once at creation instead of 60.
	  */
	 public static OpEsEngineService getOpEsEngineService() {
	        synchronized (oplock) {
	            if (null == opEsEngineService) {
	            	opEsEngineService = new OpEsEngineService((RsGoodsSendService) SpringApplicationContextUtil.getBean("rsGoodsSendService"));
	                for (int i = 0; i < 100; i++) {
	                	opEsEngineService.addPollPool(new OpEsEnginePollThread(opEsEngineService));
	                }
	            }
	            return opEsEngineService;
	        }
	    }
	 
	/**
	 * The save step returns a FlowReBean that bundles send records and disflow records. Each list
	 * is queued on its own, with send records going to the plain send engine and disflow records
	 * to the engine of RsDisflowdataServiceImpl. A null bean queues nothing.
	 */
	@Override
	public void sendSaveRsToEsAndStatic(RsFlowdata rsFlowData) {
		
		FlowReBean flowReBean = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		// Starts as null so that a null bean falls through the emptiness check below without a
		// separate branch.
		List<RsSenddata> rsSenddataList = null;
		if(null != flowReBean){
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
		if(null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())){
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService() , flowReBean.getRsDisflowdataList()));
		}
		
	}


	@Override
	public void sendSaveRsDisflowdata(RsDisflowdata rsDisflowdata) {
		
		// A null record is logged with the .end.null suffix and the method returns before any
		// save.
		if (null == rsDisflowdata) {
			logger.error(SYS_CODE + ".sendSaveRsDisflowdata.end.null" + "");
			return ;
		}
		// Start time; the elapsed milliseconds since this point are logged after the save and
		// again after queuing.
		long star=System.currentTimeMillis();
		logger.info("=====0===============>",rsDisflowdata.getDisflowdataCode());
		List<RsSenddata> rsSenddataList = this.getRsDisflowdataService().saveSendDisflowdata(rsDisflowdata);
		// Serializes the whole returned list to JSON only to build this log message, so its cost
		// grows with the list size.
		logger.info("=====1====="+(System.currentTimeMillis()-star)+"==========>",JsonUtil.buildNormalBinder().toJson(rsSenddataList));
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
		logger.info("=====2====="+(System.currentTimeMillis()-star)+"==========>",rsDisflowdata.getDisflowdataCode());
	}


	/**
	 * Queues flow records on RsFlowDataServiceImpl's plain engine without saving them first.
	 */
	@Override
	public void sendFlowata(List<RsFlowdata> rsFlowDataList) throws ApiException {
	
		if(ListUtil.isNotEmpty(rsFlowDataList)){
			RsFlowDataServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(RsFlowDataServiceImpl.getEsEngineService(), rsFlowDataList));
		}
	}


	/**
	 * saveSendRsSenddata returns a SendBean that holds flow rows and send rows, and a null bean
	 * ends the method. Flow rows are queued on the plain flow engine before send rows go to the
	 * plain send engine; each is skipped when empty.
	 */
	@Override
	public void sendSaveSendRsSenddata(RsSenddata rsSenddata) {
		SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null == sendBean){
			return ;
		}
		
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if(ListUtil.isNotEmpty(rsFlowDataList)){
			RsFlowDataServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(RsFlowDataServiceImpl.getEsEngineService(), rsFlowDataList));
		}
		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
		}
	}


	/**
	 * Ch-channel counterpart of sendData: no save, and records go to RsSenddataServiceImpl's Ch
	 * send engine.
	 */
	@Override
	public void sendChData(List<RsSenddata> rsSenddataList) throws ApiException {
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
		}
	}


	/**
	 * Num-channel counterpart of sendData, using RsSenddataServiceImpl's Num send engine.
	 */
	@Override
	public void sendNumData(List<RsSenddata> rsSenddataList) throws ApiException {
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
		}
	}


	/**
	 * Uses the opes-package OpSendPutThread, a different class from the send-package
	 * OpSendPutThread that saveDatasendBatchData queues on this class's own engine.
	 */
	@Override
	public void sendOpData(List<RsSenddata> rsSenddataList) throws ApiException {
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getOpSendService().addPutPool(new com.talvibex.laser.service.resources.opes.OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));
		}
		
	}


	/**
	 * Same save and null handling as sendSaveSendRsSenddata; both lists go to the opes-package Op
	 * engines held by RsFlowDataServiceImpl and RsSenddataServiceImpl.
	 */
	@Override
	public void sendSaveSendRsOpSenddata(RsSenddata rsSenddata) {
		SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null == sendBean){
			return ;
		}
		
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if(ListUtil.isNotEmpty(rsFlowDataList)){
			RsFlowDataServiceImpl.getOpEsEngineService().addPutPool(new com.talvibex.laser.service.resources.opes.OpEsEnginePutThread(RsFlowDataServiceImpl.getOpEsEngineService(), rsFlowDataList));
		}
		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getOpSendService().addPutPool(new com.talvibex.laser.service.resources.opes.OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));
		}
	}


	/**
	 * Ch variant of sendSaveSendRsSenddata: flow rows go to the Ch flow engine and send rows to
	 * the Ch send engine.
	 */
	@Override
	public void sendSaveSendRsChSenddata(RsSenddata rsSenddata) {
		SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null == sendBean){
			return ;
		}
		
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if(ListUtil.isNotEmpty(rsFlowDataList)){
			RsFlowDataServiceImpl.getChEsEngineService().addPutPool(new ChEsEnginePutThread(RsFlowDataServiceImpl.getChEsEngineService(), rsFlowDataList));
		}
		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
		}
	}


	/**
	 * Num variant of sendSaveSendRsSenddata, routing both lists to the Num engines.
	 */
	@Override
	public void sendSaveSendRsNumSenddata(RsSenddata rsSenddata) {
		SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
		
		if(null == sendBean){
			return ;
		}
		
		List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
		if(ListUtil.isNotEmpty(rsFlowDataList)){
			RsFlowDataServiceImpl.getNumEsEngineService().addPutPool(new NumEsEnginePutThread(RsFlowDataServiceImpl.getNumEsEngineService(), rsFlowDataList));
		}
		List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
		}
	}


	/**
	 * Op variant of sendSaveRsToEsAndStatic. Only the send records change route; disflow records
	 * still go to the one shared engine of RsDisflowdataServiceImpl.
	 */
	@Override
	public void sendSaveOpRsToEsAndStatic(RsFlowdata rsFlowData) {
		
		FlowReBean flowReBean = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		List<RsSenddata> rsSenddataList = null;
		if(null != flowReBean){
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		if(ListUtil.isNotEmpty(rsSenddataList)){
			// Send records go to the Op send engine, as in sendSaveSendRsOpSenddata.
			RsSenddataServiceImpl.getOpSendService().addPutPool(new com.talvibex.laser.service.resources.opes.OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));
		}
		// The logged flag is true when the bean is null or holds no disflow records, which means
		// nothing will be queued below.
		logger.info(SYS_CODE + ".sendSaveOpRsToEsAndStatic.getRsDisflowdataList", null == flowReBean || !ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList()));
		if(null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())){
			logger.info(SYS_CODE + ".sendSaveOpRsToEsAndStatic.getRsDisflowdataList.size", flowReBean.getRsDisflowdataList().size());
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService() , flowReBean.getRsDisflowdataList()));
		}
		
	}


	/**
	 * Ch variant: send records go to the Ch send engine, while disflow records use the same shared
	 * disflow engine as every other variant.
	 */
	@Override
	public void sendSaveChRsToEsAndStatic(RsFlowdata rsFlowData) {
		FlowReBean flowReBean = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		List<RsSenddata> rsSenddataList = null;
		if(null != flowReBean){
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
		}
		if(null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())){
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService() , flowReBean.getRsDisflowdataList()));
		}
	}


	/**
	 * Num variant: send records go to the Num send engine, and disflow records again go to
	 * RsDisflowdataServiceImpl's shared engine.
	 */
	@Override
	public void sendSaveNumRsToEsAndStatic(RsFlowdata rsFlowData) {
		FlowReBean flowReBean = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
		List<RsSenddata> rsSenddataList = null;
		if(null != flowReBean){
			rsSenddataList = flowReBean.getRsSenddataList();
		}
		if(ListUtil.isNotEmpty(rsSenddataList)){
			RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
		}
		if(null != flowReBean && ListUtil.isNotEmpty(flowReBean.getRsDisflowdataList())){
			RsDisflowdataServiceImpl.getEsEngineService().addPutPool(new EsEngineDisPutThread(RsDisflowdataServiceImpl.getEsEngineService() , flowReBean.getRsDisflowdataList()));
		}
	}

	

	
}
