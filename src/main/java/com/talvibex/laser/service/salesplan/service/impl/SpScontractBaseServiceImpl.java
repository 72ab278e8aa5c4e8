/*
 * Runs contract writes through SpScontractService and hands off the SpChannelsend records they
 * return. Each method delegates persistence to the injected spScontractService. When the returned
 * list is non-empty, the method wraps it in a SendPutThread bound to the send service from
 * SpChannelsendServiceImpl.getSendService() and passes that thread to the same service's
 * addPutPool. The save methods also return the first entry's opcode, or null when nothing came
 * back, and spScontractService must be set before any call.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;
import com.talvibex.laser.service.salesplan.engine.SendPutThread;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;
import com.talvibex.laser.service.salesplan.service.SpScontractBaseService;
import com.talvibex.laser.service.salesplan.service.SpScontractService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

public class SpScontractBaseServiceImpl extends BaseServiceImpl implements SpScontractBaseService {

    private static final String SYS_CODE = "sp.SpScontractBaseServiceImpl";

    /**
     * Package-private field injected through the setter below.
     */
    SpScontractService spScontractService;

    public SpScontractService getSpScontractService() {
        return spScontractService;
    }

    public void setSpScontractService(SpScontractService spScontractService) {
        this.spScontractService = spScontractService;
    }

    @Override
    public String sendSaveScontract(SpScontractDomain spScontractDomain) throws ApiException  {
        if (null == spScontractDomain) {
            return null;
        }
        List<SpChannelsend> list = this.spScontractService.saveScontract(spScontractDomain);
        if (ListUtil.isNotEmpty(list)) {
            // The same send service instance is given to the thread and receives it through
            // addPutPool; the opcode returned is taken from the first list entry only.
            SpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(SpChannelsendServiceImpl.getSendService(), list));
            return list.get(0).getChannelsendOpcode();
        }
        return null;
    }

    @Override
    public String sendSaveScontractBatch(List<SpScontractDomain> spScontractDomainList) throws ApiException {
        if (ListUtil.isEmpty(spScontractDomainList)) {
            return null;
        }
        List<SpChannelsend> list = this.spScontractService.saveScontractBatch(spScontractDomainList);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(),  list)));
            return list.get(0).getChannelsendOpcode();
        }
        return null;
    }

    @Override
    public void sendUpdateScontractState(Integer scontractId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // No argument checks here; null or invalid arguments are handled entirely by
        // spScontractService, and only a non-empty result is sent.
        List<SpChannelsend> list = this.spScontractService.updateScontractState(scontractId, dataState, oldDataState, paramMap);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(),  list)));
        }
    }

    @Override
    public void sendUpdateScontractStateByCode(String tenantCode, String scontractCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        List<SpChannelsend> list = this.spScontractService.updateScontractStateByCode(tenantCode, scontractCode, dataState, oldDataState, paramMap);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(), list)));
        }
    }

    @Override
    public void sendUpdateScontract(SpScontractDomain spScontractDomain) throws ApiException{
        // Only records returned by the update are sent; an empty or null result sends nothing.
        List<SpChannelsend> list = this.spScontractService.updateScontract(spScontractDomain);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(),  list)));
        }
    }

    @Override
    public void sendUpdateScontractKey(SpScontractDomain spScontractDomain) throws ApiException{
        // Same send step as the other updates, applied to what updateScontractKey returns.
        List<SpChannelsend> list = this.spScontractService.updateScontractKey(spScontractDomain);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(),  list)));
        }
    }

    @Override
    public void sendDeleteScontract(Integer scontractId) throws ApiException{
        // The delete's returned records are sent the same way; nothing is sent if the list is
        // empty.
        List<SpChannelsend> list = this.spScontractService.deleteScontract(scontractId);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(), list)));
        }
    }

    @Override
    public void sendSeleteScontractByCode(String tenantCode, String scontractCode) throws ApiException{
        // Despite its name, this method deletes by tenant and contract code and sends the returned
        // records.
        List<SpChannelsend> list = this.spScontractService.deleteScontractByCode(tenantCode, scontractCode);
        if (ListUtil.isNotEmpty(list)) {
            SpChannelsendServiceImpl.getSendService().addPutPool((new SendPutThread(SpChannelsendServiceImpl.getSendService(), list)));
        }
    }
}
