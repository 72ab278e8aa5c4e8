/*
 * Declares the service-bus operations for pending send data and flow data, each under an
 * "rs.senddataBase." code. Batch methods take lists of domains, send-data records or flow-data
 * records. Single-record methods take one RsSenddata, RsFlowdata or RsDisflowdata and return
 * nothing. Several groups come in plain, Op, Ch and Num variants with matching signatures, and
 * many batch methods share one display name, so only the code string tells them apart.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;

@ApiService(id = "rsSenddataBaseService", name = "待发送信息", description = "待发送信息服务")
public interface RsSenddataBaseService extends BaseService{
	
    /**
     * Returns the created records, whereas saveDatasendBatchData below takes the same list and
     * returns nothing.
     */
    @ApiMethod(code = "rs.senddataBase.saveDatasendBatch", name = "渠道数据发送批量新增", paramStr = "rsSenddataDomainList", description = "渠道数据发送批量新增")
	List<RsSenddata> saveDatasendBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException;
    
    @ApiMethod(code = "rs.senddataBase.saveDatasendBatchData", name = "渠道数据发送批量新增", paramStr = "rsSenddataDomainList", description = "渠道数据发送批量新增")
	void saveDatasendBatchData(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException;
	
    /**
     * Flow data has the same pairing: sendFlowdataBatch returns the records and
     * sendFlowdataBatchData does not.
     */
    @ApiMethod(code = "rs.senddataBase.sendFlowdataBatch", name = "渠道数据发送批量新增", paramStr = "rsFlowdataList", description = "渠道数据发送批量新增")
	List<RsFlowdata> sendFlowdataBatch(List<RsFlowdata> rsFlowdataList) throws ApiException;
    
    @ApiMethod(code = "rs.senddataBase.sendFlowdataBatchData", name = "渠道数据发送批量新增", paramStr = "rsFlowdataList", description = "渠道数据发送批量新增")
	void sendFlowdataBatchData(List<RsFlowdata> rsFlowdataList) throws ApiException;
    
    /**
     * sendData, sendChData, sendNumData and sendOpData all take a list of send-data records,
     * declare ApiException and differ only by code.
     */
    @ApiMethod(code = "rs.senddataBase.sendData", name = "渠道数据发送批量新增", paramStr = "rsSenddataList", description = "渠道数据发送批量新增")
	void sendData(List<RsSenddata> rsSenddataList) throws ApiException;
    
    
    /**
     * The search-index and static-page methods each take one flow-data record and declare no
     * checked exception, in plain, Op, Ch and Num variants.
     */
    @ApiMethod(code = "rs.senddataBase.sendSaveRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	public void sendSaveRsToEsAndStatic(RsFlowdata rsFlowdata);
	
    @ApiMethod(code = "rs.senddataBase.sendFlowata", name = "渠道数据发送批量新增", paramStr = "rsFlowDataList", description = "渠道数据发送批量新增")
	void sendFlowata(List<RsFlowdata> rsFlowDataList) throws ApiException;
	
    /**
     * The single-record send methods declare no ApiException, unlike the list methods.
     */
    @ApiMethod(code = "rs.senddataBase.sendSaveSendRsSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	public void sendSaveSendRsSenddata(RsSenddata rsSenddata);
	
    @ApiMethod(code = "rs.senddataBase.sendChData", name = "渠道数据发送批量新增", paramStr = "rsSenddataList", description = "渠道数据发送批量新增")
	void sendChData(List<RsSenddata> rsSenddataList) throws ApiException;
	
    @ApiMethod(code = "rs.senddataBase.sendNumData", name = "渠道数据发送批量新增", paramStr = "rsSenddataList", description = "渠道数据发送批量新增")
	void sendNumData(List<RsSenddata> rsSenddataList) throws ApiException;
	
    @ApiMethod(code = "rs.senddataBase.sendOpData", name = "渠道数据发送批量新增", paramStr = "rsSenddataList", description = "渠道数据发送批量新增")
	void sendOpData(List<RsSenddata> rsSenddataList) throws ApiException;
	
    @ApiMethod(code = "rs.senddataBase.sendSaveSendRsOpSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	public void sendSaveSendRsOpSenddata(RsSenddata rsSenddata);
	
    @ApiMethod(code = "rs.senddataBase.sendSaveSendRsChSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	public void sendSaveSendRsChSenddata(RsSenddata rsSenddata);
	
    @ApiMethod(code = "rs.senddataBase.sendSaveSendRsNumSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	public void sendSaveSendRsNumSenddata(RsSenddata rsSenddata);
	
    @ApiMethod(code = "rs.senddataBase.sendSaveOpRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	public void sendSaveOpRsToEsAndStatic(RsFlowdata rsFlowdata);

    @ApiMethod(code = "rs.senddataBase.sendSaveChRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	public void sendSaveChRsToEsAndStatic(RsFlowdata rsFlowdata);
    
    @ApiMethod(code = "rs.senddataBase.sendSaveNumRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	public void sendSaveNumRsToEsAndStatic(RsFlowdata rsFlowdata);
    
    /**
     * The only method here that takes an RsDisflowdata detail record.
     */
    @ApiMethod(code = "rs.senddataBase.sendSaveRsDisflowdata", name = "处理推送明细", paramStr = "rsDisflowdata", description = "")
    public void sendSaveRsDisflowdata(RsDisflowdata rsDisflowdata);
}
