/*
 * Persists send records and flow data through two lazily looked-up services, then hands the
 * resulting lists to one of several put pools. The plain, Ch, Num and Op families each have their
 * own pool and put-thread type. Save-and-send methods first call a service to persist or transform
 * the input. They then wrap each non-empty result list in a put thread bound to the same service
 * instance that receives it. Flow data goes to an ES engine service and send records go to a send
 * service. Null or empty lists are dropped silently, so nothing is queued for them.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.resources.ches.ChEsEnginePutThread;
import com.talvibex.laser.service.resources.ches.ChSendPutThread;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.SendBean;
import com.talvibex.laser.service.resources.es.EsEnginePutThread;
import com.talvibex.laser.service.resources.es.SendPutThread;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.numes.NumEsEnginePutThread;
import com.talvibex.laser.service.resources.numes.NumSendPutThread;
import com.talvibex.laser.service.resources.opes.OpEsEnginePutThread;
import com.talvibex.laser.service.resources.opes.OpSendPutThread;
import com.talvibex.laser.service.resources.service.RsFlowDataService;
import com.talvibex.laser.service.resources.service.RsSenddataBaseService;
import com.talvibex.laser.service.resources.service.RsSenddataService;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class RsSenddataBaseServiceImpl extends SupBaseServiceImpl implements RsSenddataBaseService{
    
    /**
     * Both services start null and are filled on first use by their getters, so code in this class
     * reads them only through the getters.
     */
    private RsSenddataService rsSenddataService;
    private RsFlowDataService rsFlowDataService;

    /**
     * Resolves the bean named "rsSenddataService" from the application context on the first call
     * and caches it in the field, so later calls skip the lookup.
     */
    public RsSenddataService getRsSenddataService() {
        if(null == this.rsSenddataService){
            this.rsSenddataService = (RsSenddataService) ApplicationContextUtil.getService("rsSenddataService");
        }
        return this.rsSenddataService;
    }
    /**
     * Same lazy lookup as the getter above, using the bean name "rsFlowDataService".
     */
    public RsFlowDataService getRsFlowDataService() {
        if(null == this.rsFlowDataService){
            this.rsFlowDataService = (RsFlowDataService) ApplicationContextUtil.getService("rsFlowDataService");
        }
        return this.rsFlowDataService;
    }
    /**
     * Only persists through the send-data service and queues nothing; callers that want dispatch
     * pass the returned list to sendData or a channel variant.
     */
    @Override
    public List<RsSenddata> saveDatasendBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException {
        return this.getRsSenddataService().saveSenddataBatch(rsSenddataDomainList);
    }
    /**
     * Nothing is saved here; a non-empty list is wrapped in a SendPutThread holding the same send
     * service and added to that service's put pool, while a null or empty list is ignored.
     */
    @Override
    public void sendData(List<RsSenddata> rsSenddataList) throws ApiException {
        if(ListUtil.isNotEmpty(rsSenddataList)){
            RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
        }
    }
    /**
     * Only persists the flow data and returns what the flow-data service gives back; queuing is
     * done separately through sendFlowata.
     */
    @Override
    public List<RsFlowdata> sendFlowdataBatch(List<RsFlowdata> rsFlowdataList) throws ApiException {
        return this.getRsFlowDataService().saveBatchFlowDataModel(rsFlowdataList);
    }
    /**
     * Turns one flow record into send records through newTransRsToEsAndStatic, then queues them on
     * the plain send service only if at least one was produced.
     */
    @Override
    public void sendSaveRsToEsAndStatic(RsFlowdata rsFlowData) {
        List<RsSenddata> rsSenddataList = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
        }
    }
    /**
     * Queues flow data (not send records) on the ES engine service's put pool, wrapping a
     * non-empty list in an EsEnginePutThread bound to that same engine service.
     */
    @Override
    public void sendFlowata(List<RsFlowdata> rsFlowDataList) throws ApiException {
        if(ListUtil.isNotEmpty(rsFlowDataList)){
            RsFlowDataServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(RsFlowDataServiceImpl.getEsEngineService(), rsFlowDataList));
        }
    }
    /**
     * saveSendRsSenddata returns a SendBean carrying two lists; a null bean ends the call with
     * nothing queued.
     */
    @Override
    public void sendSaveSendRsSenddata(RsSenddata rsSenddata) {
        SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
        if (null == sendBean) {
            return;
        }
        // Flow data is queued on the ES engine pool before send records go to the send pool, and
        // each list is checked on its own, so one can be queued while the other is skipped.
        List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
        if (ListUtil.isNotEmpty(rsFlowDataList)) {
            RsFlowDataServiceImpl.getEsEngineService().addPutPool(
                    new EsEnginePutThread(RsFlowDataServiceImpl.getEsEngineService(), rsFlowDataList));
        }
        List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getSendService().addPutPool(
                    new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
        }
    }
    /**
     * Same guard-and-queue pattern as sendData, but on the Ch send service with a ChSendPutThread.
     */
    @Override
    public void sendChData(List<RsSenddata> rsSenddataList) throws ApiException {
        if(ListUtil.isNotEmpty(rsSenddataList)){
            RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
        }
    }
    
    /**
     * Num counterpart of sendData, using the Num send service and a NumSendPutThread.
     */
    @Override
    public void sendNumData(List<RsSenddata> rsSenddataList) throws ApiException {
        if(ListUtil.isNotEmpty(rsSenddataList)){
            RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
        }
    }
    /**
     * Op counterpart of sendData, using the Op send service and an OpSendPutThread.
     */
    @Override
    public void sendOpData(List<RsSenddata> rsSenddataList) throws ApiException {
        if(ListUtil.isNotEmpty(rsSenddataList)){
            RsSenddataServiceImpl.getOpSendService().addPutPool(new OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));
        }
    }
    /**
     * Shares the save step with sendSaveSendRsSenddata; only the dispatch differs, with flow data
     * going to the Op ES engine pool and send records to the Op send pool.
     */
    @Override
    public void sendSaveSendRsOpSenddata(RsSenddata rsSenddata) {
        SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
        if (null == sendBean) {
            return;
        }
        List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
        if (ListUtil.isNotEmpty(rsFlowDataList)) {
            RsFlowDataServiceImpl.getOpEsEngineService().addPutPool(  
                    new OpEsEnginePutThread(RsFlowDataServiceImpl.getOpEsEngineService(), rsFlowDataList));
        }
        List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getOpSendService().addPutPool(
                    new OpSendPutThread(RsSenddataServiceImpl.getOpSendService(), rsSenddataList));
        }
    }
    /**
     * Same save-then-dispatch shape, routed to the Ch ES engine service and the Ch send service.
     */
    @Override
    public void sendSaveSendRsChSenddata(RsSenddata rsSenddata) {
        SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
        if (null == sendBean) {
            return;
        }
        List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
        if (ListUtil.isNotEmpty(rsFlowDataList)) {
            RsFlowDataServiceImpl.getChEsEngineService().addPutPool(
                    new ChEsEnginePutThread(RsFlowDataServiceImpl.getChEsEngineService(), rsFlowDataList));
        }
        List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getChSendService().addPutPool(
                    new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
        }
    }
    /**
     * Same save-then-dispatch shape, routed to the Num ES engine service and the Num send service.
     */
    @Override
    public void sendSaveSendRsNumSenddata(RsSenddata rsSenddata) {
        SendBean sendBean = this.getRsSenddataService().saveSendRsSenddata(rsSenddata);
        if (null == sendBean) {
            return;
        }
        List<RsFlowdata> rsFlowDataList = sendBean.getRsFlowDataList();
        if (ListUtil.isNotEmpty(rsFlowDataList)) {
            RsFlowDataServiceImpl.getNumEsEngineService().addPutPool(
                    new NumEsEnginePutThread(RsFlowDataServiceImpl.getNumEsEngineService(), rsFlowDataList));
        }
        List<RsSenddata> rsSenddataList = sendBean.getRsSenddataList();
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getNumSendService().addPutPool(
                    new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
        }
    }
    @Override
    public void sendSaveOpRsToEsAndStatic(RsFlowdata rsFlowData) {
        List<RsSenddata> rsSenddataList = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(), rsSenddataList));
        }
    }
    /**
     * Transforms through newTransRsToEsAndStatic like the plain variant, but queues the non-empty
     * result on the Ch send service.
     */
    @Override
    public void sendSaveChRsToEsAndStatic(RsFlowdata rsFlowData) {
        List<RsSenddata> rsSenddataList = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getChSendService().addPutPool(new ChSendPutThread(RsSenddataServiceImpl.getChSendService(), rsSenddataList));
        }
    }
    /**
     * Transforms through newTransRsToEsAndStatic, then queues any non-empty result on the Num send
     * service with a NumSendPutThread.
     */
    @Override
    public void sendSaveNumRsToEsAndStatic(RsFlowdata rsFlowData) {
        List<RsSenddata> rsSenddataList = this.getRsFlowDataService().newTransRsToEsAndStatic(rsFlowData);
        if (ListUtil.isNotEmpty(rsSenddataList)) {
            RsSenddataServiceImpl.getNumSendService().addPutPool(new NumSendPutThread(RsSenddataServiceImpl.getNumSendService(), rsSenddataList));
        }
    }

}
