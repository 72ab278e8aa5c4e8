/*
 * Links saving of tasks and channel sends to asynchronous sending. Each method first saves or
 * updates through TkTaskService or TkChannelsendService. If rows come back, it wraps them in a put
 * thread and adds that to the pool of an engine service fetched statically from
 * TkChannelsendServiceImpl or TkChannelsendlistServiceImpl. Sending therefore runs on the engine's
 * pool after the save returns, and an empty or null result queues nothing.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tk.domain.TkChannelsendDomain;
import com.talvibex.laser.service.task.domain.TkTaskDomain;
import com.talvibex.laser.service.tk.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.tk.engine.SendPutThread;
import com.talvibex.laser.service.tk.model.TkChannelsend;
import com.talvibex.laser.service.tk.model.TkChannelsendlist;
import com.talvibex.laser.service.tk.service.TkChannelsendBaseService;
import com.talvibex.laser.service.tk.service.TkChannelsendService;
import com.talvibex.laser.service.task.service.TkTaskService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

public class TkChannelsendBaseServiceImpl extends BaseServiceImpl implements TkChannelsendBaseService {

    /**
     * Both services are injected through setters and must be set before use, while the engine
     * services are fetched statically on every call.
     */
    private TkTaskService tkTaskService;

    public void setTkTaskService(TkTaskService tkTaskService) {
        this.tkTaskService = tkTaskService;
    }

    private TkChannelsendService tkChannelsendService;

    public void setTkChannelsendService(TkChannelsendService tkChannelsendService) {
        this.tkChannelsendService = tkChannelsendService;
    }

    @Override
    public void sendSaveChannelSend(TkChannelsend tkChannelsend) {
        // Saves the send, then hands the returned list entries to the ES send engine.
        List<TkChannelsendlist> resChannelsendlistList = tkChannelsendService.saveSendTkChannelsend(tkChannelsend);
        sendSaveChannelSendLists(resChannelsendlistList);
    }

    @Override
    public String sendSaveChannelSendLists(List<TkChannelsendlist> resChannelsendlistList) {
        if (ListUtil.isNotEmpty(resChannelsendlistList)) {
            // The same engine instance is both given to the put thread and used to queue it.
            TkChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(TkChannelsendlistServiceImpl.getEsSendEngineService(), resChannelsendlistList));
        }
        // Always null, whether or not anything was queued.
        return null;
    }

    @Override
    public String sendChannelSendBatch(List<TkChannelsendDomain> tkChannelsendDomainList) throws ApiException {

        List<TkChannelsend> resChannelsendList = tkChannelsendService.saveChannelsendBatch(tkChannelsendDomainList);
        if (ListUtil.isNotEmpty(resChannelsendList)) { //调用推送接口
            TkChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(TkChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        // Returned whenever saving does not throw, whether or not anything was queued.
        return "success";
    }


    @Override
    public String saveTask(TkTaskDomain tkTaskDomain) throws ApiException {
        // Returns the opcode of the first channel send. An empty or null result from saveTask
        // returns null and nothing is queued.
        List<TkChannelsend> tkChannelsends = tkTaskService.saveTask(tkTaskDomain);
        // The sends are queued before the opcode is read, so the caller gets the opcode only after
        // the push is scheduled.
        if (ListUtil.isNotEmpty(tkChannelsends)) { //调用推送接口
            TkChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(TkChannelsendServiceImpl.getSendService(), tkChannelsends));
        }
        return ListUtil.isNotEmpty(tkChannelsends) ? tkChannelsends.get(0).getChannelsendOpcode() : null;
    }

    @Override
    public String saveTaskBatch(List<TkTaskDomain> tkTaskDomainList) throws ApiException {
        List<TkChannelsend> tkChannelsends = tkTaskService.saveTaskBatch(tkTaskDomainList);
        if (ListUtil.isNotEmpty(tkChannelsends)) {//调用推送接口
            TkChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(TkChannelsendServiceImpl.getSendService(), tkChannelsends));
        }
        // As in saveTask, only the first send's opcode is returned even when the batch yields
        // several.
        return ListUtil.isNotEmpty(tkChannelsends) ? tkChannelsends.get(0).getChannelsendOpcode() : null;
    }

    @Override
    public void updateTask(TkTaskDomain tkTaskDomain) throws ApiException {

    }

    @Override
    public void updateTaskState(Integer taskId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null task id does nothing and calls no service.
        if (null == taskId) {
            return;
        }
        List<TkChannelsend> tkChannelsends = tkTaskService.updateTaskState(taskId, dataState, oldDataState, map);
        if (ListUtil.isNotEmpty(tkChannelsends)) { //调用推送接口
            TkChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(TkChannelsendServiceImpl.getSendService(), tkChannelsends));
        }
    }

    @Override
    public void updateTaskStateByCode(String tenantCode, String taskCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // No argument checks happen here; the inputs go straight to TkTaskService, and only a
        // non-empty result is queued.
        List<TkChannelsend> tkChannelsends = tkTaskService.updateTaskStateByCode(tenantCode, taskCode, dataState, oldDataState, map);
        if (ListUtil.isNotEmpty(tkChannelsends)) { //调用推送接口
            TkChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(TkChannelsendServiceImpl.getSendService(), tkChannelsends));
        }
    }


}
