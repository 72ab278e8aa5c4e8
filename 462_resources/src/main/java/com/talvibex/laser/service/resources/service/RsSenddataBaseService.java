/*
 * Declares the operations for sending pending channel data, registered as service
 * "rsSenddataBaseService" and extending BaseService. Some methods take a list of RsSenddata,
 * RsSenddataDomain or RsFlowdata records. Others take a single RsSenddata, RsFlowdata or
 * RsDisflowdata. The names group them into plain, Op, Ch and Num variants of the list-send,
 * single-send and ES-and-static methods. Only the list-taking methods declare ApiException; none
 * of the single-record methods declares a checked exception.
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

/**
 * 渠道同步
 */
@ApiService(id="rsSenddataBaseService", name="待发送信息", description="待发送信息服务")
public interface RsSenddataBaseService extends BaseService {

	/**
	 * Takes domain objects but returns RsSenddata model objects, so callers get records of a
	 * different type from the ones they passed in.
	 */
	@ApiMethod(code = "rs.senddataBase.saveDatasendBatch",name ="渠道数据发送批量新增",paramStr = "rsSenddataDomainList",description ="渠道数据发送批量新增")
	List<RsSenddata> saveDatasendBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException;
	
	/**
	 * Unlike saveDatasendBatch, this returns a list of the same element type it receives.
	 */
	@ApiMethod(code = "rs.senddataBase.sendFlowdataBatch",name ="渠道数据发送批量新增",paramStr = "rsFlowdataList",description ="渠道数据发送批量新增")
	List<RsFlowdata> sendFlowdataBatch(List<RsFlowdata> rsFlowdataList) throws ApiException;
	
	/**
	 * Returns nothing, so a caller learns of a failure only through ApiException.
	 */
	@ApiMethod(code = "rs.senddataBase.sendData",name ="渠道数据发送批量新增",paramStr = "rsSenddataList",description ="渠道数据发送批量新增")
	void sendData(List<RsSenddata> rsSenddataList) throws ApiException;

	/*发送es和静态化处理*/
	@ApiMethod(code = "rs.senddataBase.sendSaveRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	void sendSaveRsToEsAndStatic(RsFlowdata rsFlowData);


	/*发送流量*/
	@ApiMethod(code = "rs.senddataBase.sendFlowata",name ="渠道数据发送批量新增",paramStr = "rsFlowDataList",description ="渠道数据发送批量新增")
	void sendFlowata(List<RsFlowdata> rsFlowDataList) throws ApiException;

	/**
	 * Handles one RsSenddata and declares no checked exception, unlike the list-based sendData.
	 */
	@ApiMethod(code = "rs.senddataBase.sendSaveSendRsSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	void sendSaveSendRsSenddata(RsSenddata rsSenddata);

	/**
	 * sendChData, sendNumData and sendOpData share sendData's signature and the same name text, so
	 * the annotation code is the only thing that tells them apart.
	 */
	@ApiMethod(code = "rs.senddataBase.sendChData",name ="渠道数据发送批量新增",paramStr = "rsSenddataList",description ="渠道数据发送批量新增")
	void sendChData(List<RsSenddata> rsSenddataList) throws ApiException;

	@ApiMethod(code = "rs.senddataBase.sendNumData",name ="渠道数据发送批量新增",paramStr = "rsSenddataList",description ="渠道数据发送批量新增")
    void sendNumData(List<RsSenddata> rsSenddataList) throws ApiException;

	@ApiMethod(code = "rs.senddataBase.sendOpData",name ="渠道数据发送批量新增",paramStr = "rsSenddataList",description ="渠道数据发送批量新增")
	void sendOpData(List<RsSenddata> rsSenddataList) throws ApiException;

	/**
	 * The Op, Ch and Num single-record senders repeat sendSaveSendRsSenddata's signature and
	 * differ only in their annotation code.
	 */
	@ApiMethod(code = "rs.senddataBase.sendSaveSendRsOpSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	void sendSaveSendRsOpSenddata(RsSenddata rsSenddata);


	@ApiMethod(code = "rs.senddataBase.sendSaveSendRsChSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	void sendSaveSendRsChSenddata(RsSenddata rsSenddata);

	@ApiMethod(code = "rs.senddataBase.sendSaveSendRsNumSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	void sendSaveSendRsNumSenddata(RsSenddata rsSenddata);


	/*发送es和静态化处理*/
	@ApiMethod(code = "rs.senddataBase.sendSaveOpRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	void sendSaveOpRsToEsAndStatic(RsFlowdata rsFlowData) ;

    /**
     * The Ch and Num ES-and-static handlers mirror sendSaveRsToEsAndStatic: one RsFlowdata, no
     * result, no checked exception and an empty description.
     */
    @ApiMethod(code = "rs.senddataBase.sendSaveChRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	void sendSaveChRsToEsAndStatic(RsFlowdata rsFlowData);

    @ApiMethod(code = "rs.senddataBase.sendSaveNumRsToEsAndStatic", name = "处理商品SKU的ES搜索与静态化", paramStr = "rsFlowData", description = "")
	void sendSaveNumRsToEsAndStatic(RsFlowdata rsFlowData);

	/**
	 * The only method here that takes an RsDisflowdata.
	 */
	@ApiMethod(code = "rs.senddataBase.sendSaveRsDisflowdata", name = "处理推送明细", paramStr = "rsDisflowdata", description = "")
	void sendSaveRsDisflowdata(RsDisflowdata rsDisflowdata);
}
