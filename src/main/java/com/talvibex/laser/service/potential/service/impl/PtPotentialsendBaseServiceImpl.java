/*
 * Coordinates contact-channel sending: it saves send and send-list records through injected
 * services, then passes the results to background put pools. The pools are reached through static
 * getters on PtPotentialSendServiceImpl and PtPotentialSendListServiceImpl. Each batch is wrapped
 * in a SendPutThread or EsSendEnginePutThread built from that pool's service. The three services
 * must be injected through the setters before use.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.potential.domain.PtPotentialSendDomain;
import com.talvibex.laser.service.potential.domain.PtPotentialSendListDomain;
import com.talvibex.laser.service.potential.es.EsSendEnginePutThread;
import com.talvibex.laser.service.potential.es.SendPutThread;
import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import com.talvibex.laser.service.potential.service.PtPotentialSendListService;
import com.talvibex.laser.service.potential.service.PtPotentialSendService;
import com.talvibex.laser.service.potential.service.PtPotentialService;
import com.talvibex.laser.service.potential.service.PtPotentialsendBaseService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 接触渠道发送基础类
 *
 */
public class PtPotentialsendBaseServiceImpl  extends BaseServiceImpl implements  PtPotentialsendBaseService {
    /**
     * Package-private and filled only through the setters below; nothing here checks them for
     * null.
     */
    PtPotentialSendService ptPotentialSendService;
    PtPotentialSendListService ptPotentialSendListService;

    PtPotentialService ptPotentialService;

    public PtPotentialSendService getPtPotentialSendService() {
        return ptPotentialSendService;
    }

    public void setPtPotentialSendService(PtPotentialSendService ptPotentialSendService) {
        this.ptPotentialSendService = ptPotentialSendService;
    }

    public PtPotentialSendListService getPtPotentialSendListService() {
        return ptPotentialSendListService;
    }

    public void setPtPotentialSendListService(PtPotentialSendListService ptPotentialSendListService) {
        this.ptPotentialSendListService = ptPotentialSendListService;
    }

    public PtPotentialService getPtPotentialService() {
        return ptPotentialService;
    }

    public void setPtPotentialService(PtPotentialService ptPotentialService) {
        this.ptPotentialService = ptPotentialService;
    }

    /**
     * Saves the batch first and enqueues only the records the save returned, when ListUtil reports
     * them as non-empty. The empty return string does not depend on whether anything was queued.
     */
    @Override
    public String sendChannelsendBatch(List<PtPotentialSendDomain> ptPotentialsendDomains) throws ApiException {
        List<PtPotentialSend> disChannelsendList = ptPotentialSendService.savePtPotentialSendBatch(ptPotentialsendDomains);
        if (ListUtil.isNotEmpty(disChannelsendList)){
            PtPotentialSendServiceImpl.getSendService().addPutPool(new SendPutThread(PtPotentialSendServiceImpl.getSendService(),disChannelsendList));
        }
        return "";
    }

    @Override
    public List<PtPotentialSendList> sendChannelsendlistBatch(List<PtPotentialSendListDomain> ptPotentialSendListDomainList) throws ApiException {
        return ptPotentialSendListService.savePtPotentialSendListBatch(ptPotentialSendListDomainList);
    }

    /**
     * Hands the rows to the search-engine send pool without saving them here; an empty list queues
     * nothing, and the method always returns null.
     */
    @Override
    public String sendChannelsendlistAuto(List<PtPotentialSendList> ptPotentialSendList) throws ApiException {
        if (ListUtil.isNotEmpty(ptPotentialSendList)){
            PtPotentialSendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PtPotentialSendListServiceImpl.getEsSendEngineService(),ptPotentialSendList));
        }
        return null;
    }

    /**
     * The send service saves the send and returns the list rows it produced, which go straight to
     * the search-engine pool.
     */
    @Override
    public void sendSaveSendPotentialsend(PtPotentialSend ptPotentialSend) {
        List<PtPotentialSendList> ptPotentialSendList =ptPotentialSendService.saveSendChannelsend(ptPotentialSend);
        sendChannelsendlistAuto(ptPotentialSendList);
    }

    /**
     * Builds a send record from the list row's tenant, text, level, code and type. It is not saved
     * here but enqueued directly on the send pool.
     */
    @Override
    public String sendSavePotential(PtPotentialSendList ptPotentialSendList) throws ApiException {
        PtPotentialSend ptPotentialSend = new PtPotentialSend();
        ptPotentialSend.setTenantCode(ptPotentialSendList.getTenantCode());
        ptPotentialSend.setPotentialsendTxt(ptPotentialSendList.getPotentialsendTxt());
        ptPotentialSend.setTenantCode(ptPotentialSendList.getTenantCode());
        ptPotentialSend.setPotentialLevel(ptPotentialSendList.getPotentialLevel());
        ptPotentialSend.setPotentialsendCode(ptPotentialSendList.getPotentialsendCode());
        ptPotentialSend.setPotentialsendType(ptPotentialSendList.getPotentialsendType());

        // The list always holds exactly one element, so the check below always passes and the
        // record is always queued.
        List<PtPotentialSend> ptPotentialsendList = new ArrayList<PtPotentialSend>(Arrays.asList(ptPotentialSend));
        if (ListUtil.isNotEmpty(ptPotentialsendList)){
            PtPotentialSendServiceImpl.getSendService().addPutPool(new SendPutThread(PtPotentialSendServiceImpl.getSendService(),ptPotentialsendList));
        }

        // The fixed "success" comes back whether or not the pool later processes the record.
        return "success";
    }
}
