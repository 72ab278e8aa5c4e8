/*
 * Saves batches of orders, users and pm records through the injected services, then queues the
 * stored records for sending. All three methods follow the same path: return early on an empty
 * input, batch-save, return early if nothing came back, then add a put thread to the static send
 * service of the matching implementation class. Every path returns null, so callers get no status
 * from the return value.
 */
package com.talvibex.laser.service.id.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.id.domain.IdIdorderDomain;
import com.talvibex.laser.service.id.domain.IdIdpmDomain;
import com.talvibex.laser.service.id.domain.IdIduserDomain;
import com.talvibex.laser.service.id.model.IdIdorder;
import com.talvibex.laser.service.id.model.IdIdpm;
import com.talvibex.laser.service.id.model.IdIduser;
import com.talvibex.laser.service.id.orderes.SendPutThread;
import com.talvibex.laser.service.id.pmes.PmSendPutThread;
import com.talvibex.laser.service.id.service.IdIdInitService;
import com.talvibex.laser.service.id.service.IdIdorderService;
import com.talvibex.laser.service.id.service.IdIdpmService;
import com.talvibex.laser.service.id.service.IdIduserService;
import com.talvibex.laser.service.id.useres.UserSendPutThread;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class IdIdInitServiceImpl implements IdIdInitService {
    /**
     * Filled only through the setters below; each sync method dereferences one of these, so it
     * must be set before that method runs.
     */
    IdIduserService idIduserService;
    IdIdpmService idIdpmService;
    IdIdorderService idIdorderService;

    public void setIdIduserService(IdIduserService idIduserService) {
        this.idIduserService = idIduserService;
    }

    public void setIdIdpmService(IdIdpmService idIdpmService) {
        this.idIdpmService = idIdpmService;
    }

    public void setIdIdorderService(IdIdorderService idIdorderService) {
        this.idIdorderService = idIdorderService;
    }

    @Override
    public String synSaveIdorderBatch(List<IdIdorderDomain> idIdorderDomainList) throws ApiException {
        // An empty list returns at once, without calling the save service.
        if(ListUtil.isEmpty(idIdorderDomainList)){
            return null;
        }
        // The saved models returned here, not the input domains, are what the send thread gets.
        List<IdIdorder> idIdorderList = idIdorderService.saveIdorderBatch(idIdorderDomainList);
        if(ListUtil.isEmpty(idIdorderList)){
            return null;
        }
        // getSendService is called twice: once for the service whose put pool receives the thread
        // and once as the thread's constructor argument.
        IdIdorderServiceImpl.getSendService().addPutPool(new SendPutThread(IdIdorderServiceImpl.getSendService(),idIdorderList));
        return null;
    }

    @Override
    public String synSaveIduserBatch(List<IdIduserDomain> idIduserDomainList) throws ApiException {
        if(ListUtil.isEmpty(idIduserDomainList)){
            return null;
        }
        List<IdIduser> idIduserList = idIduserService.saveIduserBatch(idIduserDomainList);
        if(ListUtil.isEmpty(idIduserList)){
            return null;
        }
        // Same flow as orders, using the user implementation's send service and UserSendPutThread.
        IdIduserServiceImpl.getSendService().addPutPool(new UserSendPutThread(IdIduserServiceImpl.getSendService(),idIduserList));
        return null;
    }

    @Override
    public String synSaveIdpmBatch(List<IdIdpmDomain> idIdpmDomainList) throws ApiException {
        if(ListUtil.isEmpty(idIdpmDomainList)){
            return null;
        }
        List<IdIdpm> idIdpmList = idIdpmService.saveIdpmBatch(idIdpmDomainList);
        if(ListUtil.isEmpty(idIdpmList)){
            return null;
        }
        // Pm records go to IdIdpmServiceImpl's send service through PmSendPutThread.
        IdIdpmServiceImpl.getSendService().addPutPool(new PmSendPutThread(IdIdpmServiceImpl.getSendService(),idIdpmList));
        return null;
    }
}
