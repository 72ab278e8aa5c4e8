/*
 * Saves customer relations, channel sends and clue control rules, then hands each non-empty batch
 * of resulting records to an asynchronous engine. Each public method first calls an injected
 * service that persists the change and returns the records it produced. It then wraps that list in
 * a put-thread task and adds it to one of three shared engines, reached through static getters on
 * other service implementations. Most methods return an identifying code taken from the first
 * produced record so callers can correlate the queued work. The injected services must be set
 * through the setters before any send method runs.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.domain.CtChannelsendDomain;
import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.customer.engine.ProcessesPutThread;
import com.talvibex.laser.service.customer.engine.SendPutThread;
import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.customer.service.CtChannelsendBaseService;
import com.talvibex.laser.service.customer.service.CtChannelsendListService;
import com.talvibex.laser.service.customer.service.CtChannelsendService;
import com.talvibex.laser.service.customer.service.CtCustclueService;
import com.talvibex.laser.service.customer.service.CtCustrelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class CtChannelsendBaseServiceImpl extends BaseServiceImpl implements CtChannelsendBaseService {
    protected static final String SYS_CODE = "ct.CtChannelsendBaseServiceImpl";
    /**
     * Injected services stay null until their setters are called, so every send method depends on
     * the matching setter having run first.
     */
    private CtChannelsendService ctChannelsendService;
    private CtChannelsendListService ctChannelsendListService;
    private CtCustrelService ctCustrelService;
    private CtCustclueService ctCustclueService;

    public void setCtCustclueService(CtCustclueService ctCustclueService) {
        this.ctCustclueService = ctCustclueService;
    }

    public void setCtCustrelService(CtCustrelService ctCustrelService) {
        this.ctCustrelService = ctCustrelService;
    }

    public CtChannelsendService getCtChannelsendService() {
        return ctChannelsendService;
    }

    public void setCtChannelsendService(CtChannelsendService ctChannelsendService) {
        this.ctChannelsendService = ctChannelsendService;
    }

    public CtChannelsendListService getCtChannelsendListService() {
        return ctChannelsendListService;
    }

    public void setCtChannelsendListService(CtChannelsendListService ctChannelsendListService) {
        this.ctChannelsendListService = ctChannelsendListService;
    }

    @Override
    public void sendSaveChannelSend(CtChannelsend resChannelsend) {
        // The saved list rows are routed through sendSaveChannelSendLists so the same emptiness
        // check and queueing apply to both entry points.
        List<CtChannelsendList> resChannelsendlistList = ctChannelsendService.saveSendCtChannelsend(resChannelsend);
        this.sendSaveChannelSendLists(resChannelsendlistList);
    }

    @Override
    public String sendSaveChannelSendLists(List<CtChannelsendList> resChannelsendlistList) {
        // Only a non-empty list produces a task; otherwise nothing is queued, and either way the
        // method returns null.
        if (ListUtil.isNotEmpty(resChannelsendlistList)) {
            // The same static engine is both the pool the task is added to and the engine handed
            // to the task, so the task works against the engine that holds it.
            CtChannelsendListServiceImpl.getEsSendEngineService().addPutPool(
                    new EsSendEnginePutThread(CtChannelsendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
        }
        return null;
    }

    @Override
    public String sendChannelSendBatch(List<CtChannelsendDomain> resChannelsendDomainList) throws ApiException {

        // Returns "success" whenever the batch save completes without an exception, including when
        // it produced no records and nothing was queued.
        List<CtChannelsend> resChannelsendList = ctChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
        if (ListUtil.isNotEmpty(resChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        return "success";
    }

    @Override
    public String sendSaveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException {
        // The opcode of the first produced record identifies the queued send for the caller.
        List<CtChannelsend> pmChannelsendList = ctCustrelService.saveCustrel(ctCustrelDomain);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
        return pmChannelsendList.get(0).getChannelsendOpcode();
    }

    @Override
    public CtCustrel sendSaveCustrelByUserinfoCode(String userinfoCode, String companyCode, String employeeCode, String tenantCode) throws ApiException {
        // Returns null without calling any service or queueing work.
        return null;
    }

    @Override
    public String sendSaveCustrelToDepartmentStr(String userinfoCode, String companyCode, String departCode, String departName, String tenantCode) throws ApiException {
        // Returns the first record's opcode after queueing, or an empty string when the save
        // produced no records, so an empty result means nothing was sent.
        List<CtChannelsend> pmChannelsendList = ctCustrelService.saveCustrelToDepartStr(userinfoCode, companyCode, departCode, departName, tenantCode);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }

    @Override
    public String sendSaveCustrelToEmployeeForDepartment(String userinfoCode, String companyCode, String departCode, String departName, String employeeCode, String tenantCode)
            throws ApiException {
        // Same flow as the department variant, but the service also receives an employee code for
        // the relation.
        List<CtChannelsend> pmChannelsendList = ctCustrelService.saveCustrelToEmployeeForDepartment(userinfoCode, companyCode, departCode, departName, employeeCode, tenantCode);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }

    @Override
    public void sendUpdateCustrelByCustrelId(Integer custrelId, String custrelName, String tenantCode) throws ApiException {
        // Update, delete and plain update methods return nothing. They queue the produced sends
        // only when the list is non-empty.
        List<CtChannelsend> pmChannelsendList = ctCustrelService.updateCustrelByCustrelId(custrelId, custrelName, tenantCode);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    @Override
    public void sendDeleteCustrel(Integer custrelId) throws ApiException {
        // Deletion still produces channel-send records, and those are queued like saves so the
        // removal is propagated asynchronously.
        List<CtChannelsend> pmChannelsendList = ctCustrelService.deleteCustrel(custrelId);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }

    }

    @Override
    public void sendUpdateCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException {
        List<CtChannelsend> pmChannelsendList = ctCustrelService.updateCustrel(ctCustrelDomain);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }

    }

    @Override
    public String sendSaveCustrelByPone(CtCustclueDomain ctCustclueDomain) throws ApiException {
        // Creates a relation from clue data. It returns the first record's opcode when records
        // were produced and an empty string otherwise.
        List<CtChannelsend> pmChannelsendList = ctCustrelService.saveCustrelByPone(ctCustclueDomain);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }


    @Override
    public String sendCtcustRule(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException {
        // An empty control domain short-circuits with a message string rather than an exception,
        // and nothing is saved or queued.
        if (EmptyUtil.isEmpty(ctCustClueCtrDomain)) {
            return "ctCustClueCtrDomain.is.null";
        }
        // Saving the rule yields clue process records rather than channel sends, so these go to
        // the processes engine instead of the send engine.
        List<CtCustCluePprocessDomain> custCluePprocessesList = ctCustclueService.saveCtcustCtrRule(ctCustClueCtrDomain);
        if (ListUtil.isNotEmpty(custCluePprocessesList)) {
            CtCustCluePprocessServiceImpl.getProcessesService().addPutPool(new ProcessesPutThread(CtCustCluePprocessServiceImpl.getProcessesService(), custCluePprocessesList));
            // The first process record's code is returned, for example the code of element 0 when
            // two records were queued, and an empty string means no processes were created.
            return custCluePprocessesList.get(0).getCustcluePprocessCode();
        }
        return "";
    }
}
