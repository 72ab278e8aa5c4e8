/*
 * Each public method saves or deletes data through a domain service, takes the send records that
 * service returns, and queues them on a send pool so delivery runs after the method has returned.
 * There are two pools. Lists of ActChannelsendList entries go to the ES send engine taken from
 * ActChannelsendListServiceImpl. ActChannelsend records go to the send service taken from
 * ActChannelsendServiceImpl. Both pools come from static getters on those classes and are not
 * injected here. A pool receives work only when the returned list is non-empty, and the return
 * value is a fixed string, null, or the opcode of the first record, depending on the method.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.domain.ActChannelsendDomain;
import com.talvibex.laser.service.activiti.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.activiti.engine.SendPutThread;
import com.talvibex.laser.service.activiti.model.ActChannelsend;
import com.talvibex.laser.service.activiti.model.ActChannelsendList;
import com.talvibex.laser.service.activiti.service.ActChannelsendBaseService;
import com.talvibex.laser.service.activiti.service.ActChannelsendListService;
import com.talvibex.laser.service.activiti.service.ActChannelsendService;
import com.talvibex.laser.service.activiti.service.ActHiProcdefService;
import com.talvibex.laser.service.activiti.service.ActModelService;
import com.talvibex.laser.service.activiti.service.ActProcdefService;
import com.talvibex.laser.service.activiti.service.ActRuTaskService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基本管理接口-异步处理
 * 
 *
 */
public class ActChannelsendBaseServiceImpl extends BaseServiceImpl implements ActChannelsendBaseService {
	
	/**
	 * Code that identifies this service class.
	 */
	protected final static String SYS_CODE="act.activiti.ActChannelsendBaseServiceImpl";



	/**
	 * Used by sendSaveChannelSend and sendChannelSendBatch. It has no injection annotation, so it
	 * stays null until setActChannelsendService is called.
	 */
	private ActChannelsendService actChannelsendService;
	
	private ActChannelsendListService actChannelsendListService;

	public ActChannelsendService getActChannelsendService() {
		return actChannelsendService;
	}

	public void setActChannelsendService(ActChannelsendService actChannelsendService) {
		this.actChannelsendService = actChannelsendService;
	}
	

	public ActChannelsendListService getActChannelsendListService() {
		return actChannelsendListService;
	}

	public void setActChannelsendListService(ActChannelsendListService actChannelsendListService) {
		this.actChannelsendListService = actChannelsendListService;
	}
	
	/**
	 * Saving and queueing happen in sequence. The list returned by saveSendActChannelsend goes
	 * straight to sendSaveChannelSendLists, and that method's return value is dropped.
	 */
	@Override
	public void sendSaveChannelSend(ActChannelsend actChannelsend) {
		List<ActChannelsendList> actChannelsendListList=actChannelsendService.saveSendActChannelsend(actChannelsend);
		sendSaveChannelSendLists(actChannelsendListList);
	}

	/**
	 * Always returns null, whether or not anything was queued. An empty list, as judged by
	 * ListUtil.isNotEmpty, creates no task.
	 */
	@Override
	public String sendSaveChannelSendLists(List<ActChannelsendList> actChannelsendListList) {
		if (ListUtil.isNotEmpty(actChannelsendListList)) {
            // The whole list is wrapped in one EsSendEnginePutThread, so a batch of, say, five
            // entries becomes a single queued task, not five.
            ActChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(ActChannelsendListServiceImpl.getEsSendEngineService(), actChannelsendListList));
        }
		return null;
	}

	/**
	 * Returns "success" even when the save yields no records and nothing is queued. If
	 * saveChannelsendsBatch throws, no task is created.
	 */
	@Override
	public String sendChannelSendBatch(List<ActChannelsendDomain> resChannelsendDomainList) throws ApiException {
		
		List<ActChannelsend> resChannelsendList = actChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
		if (ListUtil.isNotEmpty(resChannelsendList)) {
			// The thread is built with the same send-service instance whose pool it is added to.
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), resChannelsendList));
		}
		return "success";
	}
	


	/**
	 * These services are field-injected, while the two channelsend services above are set through
	 * setters.
	 */
	@Autowired
	private ActModelService actModelService;
	@Autowired
	private ActHiProcdefService actHiProcdefService;
	@Autowired
	private ActProcdefService actProcdefService;

	/**
	 * Saves the model form through actModelService, then queues the returned send records on the
	 * shared send pool. The caller gets the first record's opcode right away, while delivery
	 * happens later on the pool's threads.
	 */
	@Override
	public String sendSaveModelForm(Map<String, Object> map) {
		List<ActChannelsend> pmChannelsendList=actModelService.saveModelForm(map);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		// The caller gets the first record's opcode when at least one record came back, and null
		// otherwise.
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 * Follows the same pattern as sendSaveModelForm. For example, if deleteModel returns records
	 * with opcodes A and B, both go into one SendPutThread and the method returns A.
	 */
	@Override
	public String sendDeleteModel(String modelId) {
		List<ActChannelsend> pmChannelsendList=actModelService.deleteModel(modelId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 * Unlike the single-model delete, this returns the fixed "success" string, not an opcode, and
	 * it returns it even when nothing was queued.
	 */
	@Override
	public String sendDeleteModelBatch(String ids) {
		List<ActChannelsend> pmChannelsendList=actModelService.deleteModelBatch(ids);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return "success";
	}

	/**
	 * Deployment produces send records the same way a save does, and the caller gets the first
	 * opcode or null.
	 */
	@Override
	public String sendSaveDeployment(String modelId) {
		List<ActChannelsend> pmChannelsendList=actModelService.saveDeployment(modelId);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 * The three arguments are passed to deleteHiProcdef unchanged; this method does no validation
	 * of its own.
	 */
	@Override
	public String sendDeleteHiProcdef(String processId, String fileName, String tenantCode) {
		List<ActChannelsend> pmChannelsendList=actHiProcdefService.deleteHiProcdef(processId,fileName,tenantCode);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 * Removes a process definition by deployment id and queues whatever send records the removal
	 * produces.
	 */
	@Override
	public String sendDeleteProcdef(String deploymentId) {
		List<ActChannelsend> pmChannelsendList=actProcdefService.deleteProcdef(deploymentId) ;
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}

	/**
	 * Batch counterpart of sendDeleteProcdef. Unlike sendDeleteModelBatch, it returns the first
	 * opcode, not a fixed string.
	 */
	@Override
	public String sendDeleteProcdefBatch(String ids) {
		List<ActChannelsend> pmChannelsendList=actProcdefService.deleteProcdefBatch(ids);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), pmChannelsendList));	
		}
		return ListUtil.isNotEmpty(pmChannelsendList) ? pmChannelsendList.get(0).getChannelsendOpcode() : null;
	}
	/**
	 * Field-injected like the three services above, but declared package-private.
	 */
	@Autowired
	ActRuTaskService  actRuTaskService;
	/**
	 * saveTask returns at most one record. It is placed in a one-element list because
	 * SendPutThread takes a list. The result is "success" when that record was queued and "error"
	 * when saveTask returned null, in which case nothing is sent.
	 */
	@Override
	public String doTask(Map<String, Object> map) {
		
		ActChannelsend actChannelsend= actRuTaskService.saveTask(map);
		
		if (null!=actChannelsend) {
			List<ActChannelsend> list=new ArrayList<ActChannelsend>();
			list.add(actChannelsend);
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), list));
			return "success";
		}
		return "error";
	}
	/**
	 * Same flow as doTask, but the record comes from saveTaskNew. The same "success" and "error"
	 * results apply.
	 */
	@Override
	public String doTaskNew(Map<String, Object> map) {
		
		ActChannelsend actChannelsend= actRuTaskService.saveTaskNew(map);
		
		if (null!=actChannelsend) {
			List<ActChannelsend> list=new ArrayList<ActChannelsend>();
			list.add(actChannelsend);
			ActChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(ActChannelsendServiceImpl.getSendService(), list));
			return "success";
		}
		return "error";
	}
	
	

}
