/*
 * Saves or updates channel-send, custrel and custclue records through the injected services, then
 * queues whatever dispatch records those calls return. Each save returns a list. A non-empty list
 * is wrapped in a put-thread and added to the put pool of a static engine. That engine is the ES
 * send engine of CtChannelsendListServiceImpl, the send service of CtChannelsendServiceImpl, or
 * the processes service of CtCustCluePprocessServiceImpl. Saving always happens first, so the
 * queued object carries exactly the records the save produced. The String methods usually return
 * the code of the first queued record, or "" when nothing was queued.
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

/**
 * Collaborating services arrive through setters and must be set before any send method runs,
 * because each method calls one of them unguarded.
 */
public class CtChannelsendBaseServiceImpl extends BaseServiceImpl implements CtChannelsendBaseService {

    protected static final String SYS_CODE = "ct.CtChannelsendBaseServiceImpl";
    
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

    /**
     * Persists the channel send, then passes the resulting send-list records to
     * sendSaveChannelSendLists. Those records are queued on the ES send engine rather than the
     * send service.
     */
    @Override
    public void sendSaveChannelSend(CtChannelsend resChannelsend) {
        List<CtChannelsendList> resChannelsendlistList=ctChannelsendService.saveSendCtChannelsend(resChannelsend);
        sendSaveChannelSendLists(resChannelsendlistList);
    }


    /**
     * Queues only a non-empty list. The same static engine is read twice, once as the pool owner
     * and once as the engine the put-thread works against.
     */
    @Override
    public String sendSaveChannelSendLists(List<CtChannelsendList> resChannelsendlistList) {
        if(ListUtil.isNotEmpty(resChannelsendlistList)) {
            CtChannelsendListServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(CtChannelsendListServiceImpl.getEsSendEngineService(), resChannelsendlistList));
        }
        return null;
    }

    /**
     * Saved channel sends go to the send service's pool. The method returns "success" whether or
     * not any record was saved and queued.
     */
    @Override
    public String sendChannelSendBatch(List<CtChannelsendDomain> resChannelsendDomainList) throws ApiException {
        List<CtChannelsend>  resChannelsendList=ctChannelsendService.saveChannelsendsBatch(resChannelsendDomainList);
        if(ListUtil.isNotEmpty(resChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), resChannelsendList));
        }
        return "success";
    }

    /**
     * Persists the custrel and queues its channel sends. The return value is the opcode of the
     * first channel send in the list, for example the first of two returned records; it is "" when
     * the save produced none.
     */
    @Override
    public String sendSaveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException {

        List<CtChannelsend>  pmChannelsendList=ctCustrelService.saveCustrel(ctCustrelDomain);
        if(ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }
    @Override
    public CtCustrel sendSaveCustrelByUserinfoCode(String userinfoCode, String companyCode, String employeeCode, String tenantCode) throws ApiException {

        return null;
    }
    /**
     * Same save-then-queue pattern, with the department assignment delegated to ctCustrelService.
     * The first record's opcode is returned, or "" when nothing was produced.
     */
    @Override
    public String sendSaveCustrelToDepartmentStr(String userinfoCode, String companyCode, String departCode, String departName, String tenantCode) throws ApiException {

        List<CtChannelsend>  pmChannelsendList=ctCustrelService.saveCustrelToDepartStr(userinfoCode, companyCode, departCode, departName, tenantCode);
        if(ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }

    /**
     * Assigns the custrel to an employee within a department for the given channel, then queues
     * the resulting channel sends. The return value is the first opcode, or "".
     */
    @Override
    public String sendSaveCustrelToEmployeeForDepartment(String userinfoCode, String companyCode, String departCode, String departName, String employeeCode, String tenantCode,String channelCode) throws ApiException {
        List<CtChannelsend>  pmChannelsendList=ctCustrelService.saveCustrelToEmployeeForDepartment(userinfoCode, companyCode, departCode, departName, employeeCode, tenantCode,channelCode);
        if(ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }

    /**
     * Renames the custrel by id and queues any resulting channel sends. Nothing is returned, so
     * callers cannot see whether anything was queued.
     */
    @Override
    public void sendUpdateCustrelByCustrelId(Integer custrelId, String custrelName, String tenantCode) throws ApiException {
        List<CtChannelsend>  pmChannelsendList=ctCustrelService.updateCustrelByCustrelId(custrelId, custrelName, tenantCode);
        if(ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Deletion can also produce channel sends, and they are queued just like those from a save.
     */
    @Override
    public void sendDeleteCustrel(Integer custrelId) throws ApiException {
        List<CtChannelsend>  pmChannelsendList=ctCustrelService.deleteCustrel(custrelId);
        if(ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Full-domain update. Any returned channel sends are queued on the send service.
     */
    @Override
    public void sendUpdateCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException {
        List<CtChannelsend>  pmChannelsendList=ctCustrelService.updateCustrel(ctCustrelDomain);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
        }
    }

    /**
     * Builds the custrel from a custclue domain. The first queued record's opcode is returned, or
     * "" when none was produced.
     */
    @Override
    public String sendSaveCustrelByPone(CtCustclueDomain ctCustclueDomain) throws ApiException {
        List<CtChannelsend>  pmChannelsendList=ctCustrelService.saveCustrelByPone(ctCustclueDomain);
        if (ListUtil.isNotEmpty(pmChannelsendList)) {
            CtChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CtChannelsendServiceImpl.getSendService(), pmChannelsendList));
            return pmChannelsendList.get(0).getChannelsendOpcode();
        }
        return "";
    }

    /**
     * An empty domain is reported as the fixed code string "ctCustClueCtrDomain.is.null" instead
     * of an exception. Otherwise the saved process records are queued on the processes engine, and
     * the code of the first record is returned.
     */
    @Override
    public String sendCtcustRule(CtCustClueCtrDomain ctCustClueCtrDomain) throws ApiException {
        if(EmptyUtil.isEmpty(ctCustClueCtrDomain)){
            return "ctCustClueCtrDomain.is.null";
        }
        List<CtCustCluePprocessDomain>  custCluePprocessesList=ctCustclueService.saveCtcustCtrRule(ctCustClueCtrDomain);
        if(ListUtil.isNotEmpty(custCluePprocessesList)) {
            CtCustCluePprocessServiceImpl.getProcessesService().addPutPool(new ProcessesPutThread(CtCustCluePprocessServiceImpl.getProcessesService(), custCluePprocessesList));
            return custCluePprocessesList.get(0).getCustcluePprocessCode();
        }
        return "";
    }
}
