/*
 * Hands saved channel sends to background put pools: it persists sends through the injected
 * channel-send service, wraps the resulting records in a put-thread task and submits it to an
 * engine service reached statically through another service class. Single saves queue the returned
 * send-list records on the engine held by AiChannelSendListServiceImpl; batch saves queue the
 * saved sends on the one held by AiChannelSendServiceImpl. Empty results skip submission.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.miniprogramservice.domain.AiChannelSendDomain;
import com.talvibex.laser.service.miniprogramservice.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.miniprogramservice.engine.SendPutThread;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSend;
import com.talvibex.laser.service.miniprogramservice.model.AiChannelSendList;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendBaseService;
import com.talvibex.laser.service.miniprogramservice.service.AiChannelSendService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class AiChannelSendBaseServiceImpl extends BaseServiceImpl implements AiChannelSendBaseService {


    private AiChannelSendService aiChannelSendService;

    public void setAiChannelSendService(AiChannelSendService aiChannelSendService) {
        this.aiChannelSendService = aiChannelSendService;
    }

    @Override
    public void sendSaveChannelSend(AiChannelSend aiChannelSend) {
        // Saving comes first and only the records it returns are queued, so an empty result queues
        // nothing.
        List<AiChannelSendList> resChannelsendlistList =  aiChannelSendService.saveSendAiChannelsend(aiChannelSend);

        sendSaveChannelSendLists(resChannelsendlistList);

    }

    @Override
    public String sendSaveChannelSendLists(List<AiChannelSendList> aiChannelSendList) {
        // The same engine service is both the pool and the argument of the task added to it; the
        // method returns null in every case.
        if(ListUtil.isNotEmpty(aiChannelSendList)){
            AiChannelSendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(AiChannelSendListServiceImpl.getEsSendEngineService() , aiChannelSendList));
        }
        return null;
    }

    @Override
    public String sendChannelSendBatch(List<AiChannelSendDomain> aiChannelSendDomain)  throws ApiException {
        List<AiChannelSend> resChannelsendList =  aiChannelSendService.saveSendAiChannelsendBatch(aiChannelSendDomain);
        if(ListUtil.isNotEmpty(resChannelsendList)){
            AiChannelSendServiceImpl.getSendService().addPutPool(new SendPutThread(AiChannelSendServiceImpl.getSendService() , resChannelsendList));
        }
        // Returns success whenever no exception escaped, including when nothing was queued.
        return "success";
    }
}
