/*
 * Stores voucher-send data rows and their archived copies through two mappers, and records which
 * configured APIs each data row should go to. Public save, update, state-change, get, delete and
 * paged-query methods first validate, copy and fill defaults. They then call a private wrapper
 * that turns mapper exceptions and unexpected row counts into ApiException.
 * saveSendFvSendgoodsData keeps the APIs whose condition rows match fields of the row's JSON text
 * and writes one list row per kept API. It archives the data row by inserting a copy and deleting
 * the original by tenant and code. autoSend pages through data rows oldest first and queues each
 * page on one lazily built SendService that this class shares.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsDataMapper;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsDatabakMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDataDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDataReDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatabakDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatabakReDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatalistDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApi;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApiconf;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatabak;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.financialvoucher.send.SendPollThread;
import com.talvibex.laser.service.financialvoucher.send.SendPutThread;
import com.talvibex.laser.service.financialvoucher.send.SendService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsApiService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsApiconfService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDataService;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDatalistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自动凭证
 *  服务实现类
 */
public class FvSendgoodsDataServiceImpl extends BaseServiceImpl implements FvSendgoodsDataService{
	/**
	 * Prefix for every log key and ApiException code raised here. Each code is this value plus a
	 * method name and a suffix: .ex when the mapper threw, .num when the row count was not exactly
	 * one, .null when nothing was found or changed.
	 */
	private static final String SYS_CODE = "fv.FvSendgoodsDataServiceImpl";
	
	/**
	 * The two mappers and the list, API and API-condition services are all set through the setters
	 * below. They must be set before any method that uses them runs.
	 */
	private FvSendgoodsDataMapper fvSendgoodsDataMapper;
	private FvSendgoodsDatabakMapper fvSendgoodsDatabakMapper;
	private FvSendgoodsDatalistService fvSendgoodsDatalistService;
	private FvSendgoodsApiService fvSendgoodsApiService;
	private FvSendgoodsApiconfService fvSendgoodsApiconfService;
	
	
	public void setFvSendgoodsDataMapper(FvSendgoodsDataMapper fvSendgoodsDataMapper) {
		this.fvSendgoodsDataMapper = fvSendgoodsDataMapper;
	}
	
	public FvSendgoodsDataMapper getFvSendgoodsDataMapper() {
		return fvSendgoodsDataMapper;
	}
	public FvSendgoodsDatabakMapper getFvSendgoodsDatabakMapper() {
		return fvSendgoodsDatabakMapper;
	}

	public void setFvSendgoodsDatabakMapper(FvSendgoodsDatabakMapper fvSendgoodsDatabakMapper) {
		this.fvSendgoodsDatabakMapper = fvSendgoodsDatabakMapper;
	}


	public FvSendgoodsDatalistService getFvSendgoodsDatalistService() {
		return fvSendgoodsDatalistService;
	}

	public void setFvSendgoodsDatalistService(FvSendgoodsDatalistService fvSendgoodsDatalistService) {
		this.fvSendgoodsDatalistService = fvSendgoodsDatalistService;
	}

	public FvSendgoodsApiService getFvSendgoodsApiService() {
		return fvSendgoodsApiService;
	}

	public void setFvSendgoodsApiService(FvSendgoodsApiService fvSendgoodsApiService) {
		this.fvSendgoodsApiService = fvSendgoodsApiService;
	}

	public FvSendgoodsApiconfService getFvSendgoodsApiconfService() {
		return fvSendgoodsApiconfService;
	}

	public void setFvSendgoodsApiconfService(
			FvSendgoodsApiconfService fvSendgoodsApiconfService) {
		this.fvSendgoodsApiconfService = fvSendgoodsApiconfService;
	}

	/**
	 * Takes the current time from the database through the mapper, not from the JVM clock. Returns
	 * null when the query throws, which then leaves the created and modified stamps null.
	 */
	private Date getSysDate() {
		try{
			return this.fvSendgoodsDataMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain passes and a message otherwise; callers treat any
	 * non-blank result as failure. Only a blank tenant code is checked.
	 */
	private String checkSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain) {
		if(null==fvSendgoodsDataDomain){
			return "参数为空";
		}	
		
		StringBuffer sb = new StringBuffer();	
		if(StringUtils.isBlank(fvSendgoodsDataDomain.getTenantCode())){
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}
	
	/**
	 * Fills insert defaults in place: data state 0 when unset, creation time only when unset,
	 * modification time always, and a code from getNo when the code is blank. A code the caller
	 * supplied is kept. One database time read serves both stamps, so a new row gets equal created
	 * and modified times.
	 */
	private void setSendgoodsDataDefault(FvSendgoodsData fvSendgoodsData) { 
		if(null == fvSendgoodsData){
			return;
		}
		if(null == fvSendgoodsData.getDataState()){
			fvSendgoodsData.setDataState(0);
		}
		Date sysDate =this.getSysDate();
		if(null == fvSendgoodsData.getGmtCreate()){
			fvSendgoodsData.setGmtCreate(sysDate);
		}
		fvSendgoodsData.setGmtModified(sysDate);
	
		if(StringUtils.isBlank(fvSendgoodsData.getSendgoodsDataCode())){
			fvSendgoodsData.setSendgoodsDataCode(getNo(null, "FvSendgoodsData", "fvSendgoodsData", fvSendgoodsData.getTenantCode()));
		}				
	}
	
	
	/**
	 * Returns the mapper's max code, or 0 when the call throws, so a result of 0 cannot be told
	 * apart from a failure.
	 */
	private int getSendgoodsDataMaxCode() {
			int maxCode = 0;
        		try {
				maxCode = this.fvSendgoodsDataMapper.getMaxCode();
			} catch (Exception e) {
	            logger.error(SYS_CODE+".getSendgoodsDataMaxCode", e);				
			}
        		return maxCode;
	}
	
	/**
	 * Only the modification time is refreshed on update; the creation time and code stay as
	 * copied.
	 */
	private void setSendgoodsDataUpdataDefault(FvSendgoodsData fvSendgoodsData) {
		if(null == fvSendgoodsData){
			return;
		}
			fvSendgoodsData.setGmtModified(this.getSysDate());
	}
	// 新增自动凭证
	private void saveSendgoodsDataModel(FvSendgoodsData fvSendgoodsData) throws ApiException {
		// A null record is ignored without error; any insert exception is wrapped in ApiException
		// with the .ex code.
		if(null == fvSendgoodsData){
			return ;
		}
        try {
			fvSendgoodsDataMapper.insert(fvSendgoodsData);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsDataModel.ex", e);
        }
	}
	//批量新增自动凭证
	private void saveSendgoodsDataBatchModel(List<FvSendgoodsData> fvSendgoodsDataList) throws ApiException {
		// Null or empty lists skip the mapper, so no empty batch statement is issued. Otherwise
		// the whole list goes in one insertBatch call.
		if(null == fvSendgoodsDataList || fvSendgoodsDataList.isEmpty()){
			return ;
		}
        try {
			fvSendgoodsDataMapper.insertBatch(fvSendgoodsDataList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsDataBatchModel.ex", e);
        }
	}

	// 根据自增ID查询自动凭证
	private FvSendgoodsData getSendgoodsDataModelById(Integer sendgoodsDataIdId) {
		// Lookup failures are logged and reported as null, the same as a missing row, so callers
		// cannot tell the two apart.
		if(null == sendgoodsDataIdId){
			return null;
		}
        try {
			return fvSendgoodsDataMapper.selectByPrimaryKey(sendgoodsDataIdId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSendgoodsDataModelById", e);
            return null;
        }
	}
	
	/**
	 * The map carries the tenant and code criteria built by the public by-code methods; an empty
	 * map returns null without querying.
	 */
	private FvSendgoodsData getSendgoodsDataModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
        try {
            return fvSendgoodsDataMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSendgoodsDataModelByCode", e);
            return null;
        }
	}	
	
	/**
	 * Deletion by code must remove exactly one row. Zero rows, or more than one, raise the .num
	 * ApiException after the delete has run.
	 */
	private void delSendgoodsDataModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int delReutrn =0;
        try {
            delReutrn=fvSendgoodsDataMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSendgoodsDataModelByCode.ex", e);
        }
        if(1!=delReutrn){
            throw new ApiException(SYS_CODE+".delSendgoodsDataModelByCode.num");
        }	
	}	
	
	/**
	 * 根据自增ID删除自动凭证
	 * @param sendgoodsDataIdId
	 * @throws ApiException
	 */
	private void deleteSendgoodsDataModel(Integer sendgoodsDataIdId) throws ApiException {
		// Applies the same exactly-one-row rule as the by-code delete, here to the primary key.
		if(null == sendgoodsDataIdId){
			return ;
		}
	    int delReutrn = 0;
        try {
        	delReutrn=fvSendgoodsDataMapper.deleteByPrimaryKey(sendgoodsDataIdId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSendgoodsDataModel.ex", e);
        }
        if(1!=delReutrn){
            throw new ApiException(SYS_CODE+".deleteSendgoodsDataModel.num");
        }	
	}
	
	/**
	 * 根据自增ID更新自动凭证
	 * @param fvSendgoodsData
	 * @throws ApiException
	 */
	private void updateSendgoodsDataModel(FvSendgoodsData fvSendgoodsData) throws ApiException {
		// updateByPrimaryKey must report exactly one changed row; any other count raises the .num
		// ApiException.
		if(null == fvSendgoodsData){
			return ;
		}
		int updateState = 0;
        try {	
        	updateState=fvSendgoodsDataMapper.updateByPrimaryKey(fvSendgoodsData);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSendgoodsDataModel.ex", e);
        }
        if(1!=updateState){
            throw new ApiException(SYS_CODE+".updateSendgoodsDataModel.num");
        }			
	}
	
	
	/**
	 * 根据自增ID更新自动凭证状态
	 * @param sendgoodsDataIdId
	 * @throws ApiException
	 */
	private void updateStateSendgoodsDataModel(Integer sendgoodsDataIdId,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// Builds the mapper map from the id, the new state and the expected old state, then merges
		// expmap last, so an expmap entry with the same key replaces the base value. For example,
		// expmap {dataState: 3} with dataState 2 sends 3. Any positive row count is accepted; only
		// zero raises .null.
		if(null == sendgoodsDataIdId || null == dataState ){
			return ;
		}
		
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("sendgoodsDataIdId", sendgoodsDataIdId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int updateState = 0;
        try {
        	updateState=fvSendgoodsDataMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDataModel.ex", e);
        }
        if(updateState<=0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDataModel.null");
        }			
	}
	/**
	 * 根据编码更新自动凭证状态
	 * @param sendgoodsDataIdCode
	 * @throws ApiException
	 */
	private void updateStateSendgoodsDataModelByCode(String tenantCode,String sendgoodsDataIdCode,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// A blank code or a null state returns without updating; tenantCode is checked by the
		// public caller, not here. The code goes in under the key sendgoodsDataIdCode, while the
		// by-code get and delete use sendgoodsDataCode.
		if(StringUtils.isBlank(sendgoodsDataIdCode) || null == dataState ){
			return ;
		}
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsDataIdCode", sendgoodsDataIdCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int updateState = 0;
        try {
        	updateState=fvSendgoodsDataMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDataModelByCode.ex", e);
        }
        if(updateState<=0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDataModelByCode.null");
        }			
	}
	
	/**
	 * Copies the domain onto the given entity, or onto a new one when null is passed, which lets
	 * update reuse the stored row. A copy failure is logged and yields null instead of throwing.
	 */
	private FvSendgoodsData makeSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain,FvSendgoodsData fvSendgoodsData) {
		if(null == fvSendgoodsDataDomain){
			return null;
		}
		if(null == fvSendgoodsData){
			fvSendgoodsData=new FvSendgoodsData();
		}
        try {
			BeanUtils.copyAllPropertys(fvSendgoodsData, fvSendgoodsDataDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSendgoodsData", e);
			return null;
        }
        return fvSendgoodsData;
	}
	/**
	 * Builds the return-domain view of an entity; a null entity or a failed copy gives null.
	 */
	private FvSendgoodsDataReDomain makeFvSendgoodsDataReDomain(FvSendgoodsData fvSendgoodsData) {
		if(null == fvSendgoodsData){
			return null;
		}
		FvSendgoodsDataReDomain reDomain = new FvSendgoodsDataReDomain();
        try {
        	BeanUtils.copyAllPropertys(reDomain, fvSendgoodsData);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeFvSendgoodsDataReDomain", e);
			return null;
        }
        return reDomain;
	}

    /**
     * 查询自动凭证信息列表
     * @param map
     * @return
     */
	private List<FvSendgoodsData> querySendgoodsDataModelPage(Map<String, Object> map) {
        // Passes the map straight to the mapper, so paging and ordering keys such as startRow,
        // rows and orderStr come from the caller. A failing query gives null rather than an empty
        // list.
        try {
        	return fvSendgoodsDataMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".querySendgoodsDataModel", e);
            return null;
        }
	}

    /**
     * 查询自动凭证总条数
     * @param map
     * @return
     */
	private int countSendgoodsData(Map<String, Object> map) {
		// The count uses the same criteria map as the list query; a failure is logged and counted
		// as 0.
		int count = 0;
        try {
        	count = fvSendgoodsDataMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countSendgoodsData", e);
        }
        return count;
	}	
	//新增自动凭证信息
    private FvSendgoodsData createFvSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain) {
    	// Validates, copies and fills defaults without writing anything. Batch callers can
    	// therefore build every entity, and stop on the first bad one, before any insert.
    	String errMsg = this.checkSendgoodsData(fvSendgoodsDataDomain);
    	if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".saveSendgoodsData.checkSendgoodsData", errMsg);
    	}
    	FvSendgoodsData fvSendgoodsData = this.makeSendgoodsData(fvSendgoodsDataDomain, null);
    	this.setSendgoodsDataDefault(fvSendgoodsData);
		return fvSendgoodsData;
    }
	
	/**
	 * Archive counterpart of checkSendgoodsData: an empty string means valid, and only the tenant
	 * code is required.
	 */
	private String checkSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) {
		if(null==fvSendgoodsDatabakDomain){
			return "参数为空";
		}	
		
		StringBuffer sb = new StringBuffer();	
		if(StringUtils.isBlank(fvSendgoodsDatabakDomain.getTenantCode())){
			sb.append("TenantCode为空;");
		}
		return sb.toString();
	}
	
	/**
	 * Same defaults as for data rows, except that the generated code is the archive code. Only
	 * state, the two stamps and the archive code are touched.
	 */
	private void setSendgoodsDatabakDefault(FvSendgoodsDatabak fvSendgoodsDatabak) { 
		if(null == fvSendgoodsDatabak){
			return;
		}
		if(null == fvSendgoodsDatabak.getDataState()){
			fvSendgoodsDatabak.setDataState(0);
		}
		Date sysDate =this.getSysDate();
		if(null == fvSendgoodsDatabak.getGmtCreate()){
			fvSendgoodsDatabak.setGmtCreate(sysDate);
		}
		fvSendgoodsDatabak.setGmtModified(sysDate);
	
		if(StringUtils.isBlank(fvSendgoodsDatabak.getSendgoodsDatabakCode())){
			fvSendgoodsDatabak.setSendgoodsDatabakCode(getNo(null, "FvSendgoodsDatabak", "fvSendgoodsDatabak", fvSendgoodsDatabak.getTenantCode()));
		}				
	}
	
	
	/**
	 * Returns 0 when the archive mapper's max-code call throws.
	 */
	private int getSendgoodsDatabakMaxCode() {
			int maxCode = 0;
        		try {
				maxCode = this.fvSendgoodsDatabakMapper.getMaxCode();
			} catch (Exception e) {
	            logger.error(SYS_CODE+".getSendgoodsDatabakMaxCode", e);				
			}
        		return maxCode;
	}
	
	/**
	 * Refreshes only the archive row's modification time.
	 */
	private void setSendgoodsDatabakUpdataDefault(FvSendgoodsDatabak fvSendgoodsDatabak) {
		if(null == fvSendgoodsDatabak){
			return;
		}
			fvSendgoodsDatabak.setGmtModified(this.getSysDate());
	}
	// 新增自动日志
	private void saveSendgoodsDatabakModel(FvSendgoodsDatabak fvSendgoodsDatabak) throws ApiException {
		// A null archive row is ignored; insert exceptions become ApiException with the .ex code.
		if(null == fvSendgoodsDatabak){
			return ;
		}
        try {
			fvSendgoodsDatabakMapper.insert(fvSendgoodsDatabak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsDatabakModel.ex", e);
        }
	}
	//批量新增自动日志
	private void saveSendgoodsDatabakBatchModel(List<FvSendgoodsDatabak> fvSendgoodsDatabakList) throws ApiException {
		// Inserts archive rows in one batch, and null or empty lists issue no statement. Unlike
		// saveSendgoodsDatabak, this path deletes no data rows.
		if(null == fvSendgoodsDatabakList || fvSendgoodsDatabakList.isEmpty()){
			return ;
		}
        try {
			fvSendgoodsDatabakMapper.insertBatch(fvSendgoodsDatabakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveSendgoodsDatabakBatchModel.ex", e);
        }
	}

	// 根据自增ID查询自动日志
	private FvSendgoodsDatabak getSendgoodsDatabakModelById(Integer sendgoodsDataIdBakId) {
		// Returns null both for a missing archive row and for a query that throws.
		if(null == sendgoodsDataIdBakId){
			return null;
		}
        try {
			return fvSendgoodsDatabakMapper.selectByPrimaryKey(sendgoodsDataIdBakId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSendgoodsDatabakModelById", e);
            return null;
        }
	}
	
	/**
	 * Looks up one archive row by tenant and code criteria; an empty map returns null without a
	 * query.
	 */
	private FvSendgoodsDatabak getSendgoodsDatabakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
        try {
            return fvSendgoodsDatabakMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSendgoodsDatabakModelByCode", e);
            return null;
        }
	}	
	
	/**
	 * Requires exactly one deleted archive row; any other count raises the .num ApiException.
	 */
	private void delSendgoodsDatabakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int delReutrn =0;
        try {
            delReutrn=fvSendgoodsDatabakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delSendgoodsDatabakModelByCode.ex", e);
        }
        if(1!=delReutrn){
            throw new ApiException(SYS_CODE+".delSendgoodsDatabakModelByCode.num");
        }	
	}	
	
	/**
	 * 根据自增ID删除自动日志
	 * @param sendgoodsDataIdBakId
	 * @throws ApiException
	 */
	private void deleteSendgoodsDatabakModel(Integer sendgoodsDataIdBakId) throws ApiException {
		// Primary-key delete of an archive row; any count other than one raises .num.
		if(null == sendgoodsDataIdBakId){
			return ;
		}
	    int delReutrn = 0;
        try {
        	delReutrn=fvSendgoodsDatabakMapper.deleteByPrimaryKey(sendgoodsDataIdBakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSendgoodsDatabakModel.ex", e);
        }
        if(1!=delReutrn){
            throw new ApiException(SYS_CODE+".deleteSendgoodsDatabakModel.num");
        }	
	}
	
	/**
	 * 根据自增ID更新自动日志
	 * @param fvSendgoodsDatabak
	 * @throws ApiException
	 */
	private void updateSendgoodsDatabakModel(FvSendgoodsDatabak fvSendgoodsDatabak) throws ApiException {
		// The update by primary key must change exactly one archive row.
		if(null == fvSendgoodsDatabak){
			return ;
		}
		int updateState = 0;
        try {	
        	updateState=fvSendgoodsDatabakMapper.updateByPrimaryKey(fvSendgoodsDatabak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSendgoodsDatabakModel.ex", e);
        }
        if(1!=updateState){
            throw new ApiException(SYS_CODE+".updateSendgoodsDatabakModel.num");
        }			
	}
	
	
	/**
	 * 根据自增ID更新自动日志状态
	 * @param sendgoodsDataIdBakId
	 * @throws ApiException
	 */
	private void updateStateSendgoodsDatabakModel(Integer sendgoodsDataIdBakId,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// Base keys go in first and expmap is merged over them, so expmap may override the id or
		// the states. Zero affected rows raise .null; more than one is accepted.
		if(null == sendgoodsDataIdBakId || null == dataState ){
			return ;
		}
		
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("sendgoodsDataIdBakId", sendgoodsDataIdBakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int updateState = 0;
        try {
        	updateState=fvSendgoodsDatabakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDatabakModel.ex", e);
        }
        if(updateState<=0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDatabakModel.null");
        }			
	}
	/**
	 * 根据编码更新自动日志状态
	 * @param sendgoodsDataIdBakCode
	 * @throws ApiException
	 */
	private void updateStateSendgoodsDatabakModelByCode(String tenantCode,String sendgoodsDataIdBakCode,Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// Archive state change by tenant and code, with the same merge order and zero-row rule as
		// the by-id version.
		if(StringUtils.isBlank(sendgoodsDataIdBakCode) || null == dataState ){
			return ;
		}
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsDataIdBakCode", sendgoodsDataIdBakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
    	if(null!=expmap&&!expmap.isEmpty()){
    		map.putAll(expmap);
    	}
        int updateState = 0;
        try {
        	updateState=fvSendgoodsDatabakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDatabakModelByCode.ex", e);
        }
        if(updateState<=0){
            throw new ApiException(SYS_CODE+".updateStateSendgoodsDatabakModelByCode.null");
        }			
	}
	
	/**
	 * Unlike makeSendgoodsData, a copy failure here is logged and rethrown as ApiException, so
	 * archive create and update do not continue with a null entity.
	 */
	private FvSendgoodsDatabak makeSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain,FvSendgoodsDatabak fvSendgoodsDatabak) {
		if(null == fvSendgoodsDatabakDomain){
			return null;
		}
		if(null == fvSendgoodsDatabak){
			fvSendgoodsDatabak=new FvSendgoodsDatabak();
		}
        try {
			BeanUtils.copyAllPropertys(fvSendgoodsDatabak, fvSendgoodsDatabakDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSendgoodsDatabak", e);
			throw new ApiException(SYS_CODE+".makeSendgoodsDatabak.ex", e);
        }
        return fvSendgoodsDatabak;
	}
	/**
	 * Copies an archive entity into its return domain; a null entity or a failed copy gives null.
	 */
	private FvSendgoodsDatabakReDomain makeFvSendgoodsDatabakReDomain(FvSendgoodsDatabak fvSendgoodsDatabak) {
		if(null == fvSendgoodsDatabak){
			return null;
		}
		FvSendgoodsDatabakReDomain reDomain = new FvSendgoodsDatabakReDomain();
        try {
        	BeanUtils.copyAllPropertys(reDomain, fvSendgoodsDatabak);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeFvSendgoodsDatabakReDomain", e);
			return null;
        }
        return reDomain;
	}

    /**
     * 查询自动日志信息列表
     * @param map
     * @return
     */
	private List<FvSendgoodsDatabak> querySendgoodsDatabakModelPage(Map<String, Object> map) {
        // A failing query yields null; ordering and paging come from the caller's map.
        try {
        	return fvSendgoodsDatabakMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".querySendgoodsDatabakModel", e);
            return null;
        }
	}

    /**
     * 查询自动日志总条数
     * @param map
     * @return
     */
	private int countSendgoodsDatabak(Map<String, Object> map) {
		// A failure is logged and counted as 0.
		int count = 0;
        try {
        	count = fvSendgoodsDatabakMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countSendgoodsDatabak", e);
        }
        return count;
	}	
	//新增自动日志信息
    private FvSendgoodsDatabak createFvSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) {
    	// Builds a ready-to-insert archive entity or throws; nothing is written here.
    	String errMsg = this.checkSendgoodsDatabak(fvSendgoodsDatabakDomain);
    	if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".saveSendgoodsDatabak.checkSendgoodsDatabak", errMsg);
    	}
    	FvSendgoodsDatabak fvSendgoodsDatabak = this.makeSendgoodsDatabak(fvSendgoodsDatabakDomain, null);
    	this.setSendgoodsDatabakDefault(fvSendgoodsDatabak);
		return fvSendgoodsDatabak;
    }
	
	
	
	
	
	/**
	 * Validates, fills defaults and inserts one row, then returns its code, which is either the
	 * caller's code or the generated one.
	 */
	public String saveSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain) throws ApiException {
		FvSendgoodsData fvSendgoodsData = this.createFvSendgoodsData(fvSendgoodsDataDomain);
		this.saveSendgoodsDataModel(fvSendgoodsData);
		return fvSendgoodsData.getSendgoodsDataCode();
	}
    
    /**
     * Every element is built and validated before the single batch insert, so one invalid element
     * stops the call before anything is inserted. Only the last element's code is returned: for
     * three rows with codes A, B and C the result is C. Null or empty input returns null.
     */
    public String saveSendgoodsDataBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException {
		if(null ==fvSendgoodsDataDomainList||fvSendgoodsDataDomainList.isEmpty()){
			return null;
		}
		List<FvSendgoodsData> fvSendgoodsDataList = new ArrayList<FvSendgoodsData>();
		String code="";
		for (FvSendgoodsDataDomain fvSendgoodsDataDomain : fvSendgoodsDataDomainList) {
			FvSendgoodsData fvSendgoodsData = this.createFvSendgoodsData(fvSendgoodsDataDomain); 
			code=fvSendgoodsData.getSendgoodsDataCode();
			fvSendgoodsDataList.add(fvSendgoodsData);
		}
		this.saveSendgoodsDataBatchModel(fvSendgoodsDataList);
		return code;
	}
	
	/**
	 * A null id returns without updating; a null dataState is also skipped inside the helper.
	 * oldDataState and map go to the mapper unchanged.
	 */
	public void updateSendgoodsDataState(Integer sendgoodsDataId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException {
		if(null == sendgoodsDataId){
			return;
		}
		updateStateSendgoodsDataModel(sendgoodsDataId, dataState, oldDataState, map);
	}
	public void updateSendgoodsDataStateByCode(String tenantCode,String sendgoodsDataIdCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException {
		// A blank tenant or code returns without updating and without raising.
		if (StringUtils.isBlank(sendgoodsDataIdCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateSendgoodsDataModelByCode(tenantCode,sendgoodsDataIdCode, dataState, oldDataState, map);
	}	
	
	/**
	 * Same build-then-batch flow as saveSendgoodsDataBatch, but returns the built entities with
	 * their defaults and generated codes filled in.
	 */
	public List<FvSendgoodsData> saveSendgoodsDatasBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException {
		if (null == fvSendgoodsDataDomainList || fvSendgoodsDataDomainList.isEmpty()) {
			return null;
		}
		List<FvSendgoodsData> resSendgoodsDataList = new ArrayList<FvSendgoodsData>();
		for (FvSendgoodsDataDomain resSendgoodsDataDomain : fvSendgoodsDataDomainList) {
			FvSendgoodsData resSendgoodsData = this.createFvSendgoodsData(resSendgoodsDataDomain);
			resSendgoodsDataList.add(resSendgoodsData);
		}
		this.saveSendgoodsDataBatchModel(resSendgoodsDataList);
		return resSendgoodsDataList;
	}	
	
	/**
	 * Loads the stored row by the domain's id, copies the domain onto it, refreshes the modified
	 * time and writes it back. A missing stored row raises .null, and the write must change
	 * exactly one row.
	 */
	public void updateSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain) throws ApiException {
    	String errMsg = this.checkSendgoodsData(fvSendgoodsDataDomain);
    	if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".updateSendgoodsData.checkSendgoodsData", errMsg);
    	}
		FvSendgoodsData oldFvSendgoodsData = this.getSendgoodsDataModelById(fvSendgoodsDataDomain.getSendgoodsDataId());
		if (null == oldFvSendgoodsData) {
			throw new ApiException(SYS_CODE+".updateSendgoodsData.null", "数据为空");
		}		
		FvSendgoodsData fvSendgoodsData = this.makeSendgoodsData(fvSendgoodsDataDomain, oldFvSendgoodsData);
        this.setSendgoodsDataUpdataDefault(fvSendgoodsData);
		this.updateSendgoodsDataModel(fvSendgoodsData);
	}
	
	/**
	 * A null id gives null; lookup errors are also reported as null.
	 */
	public FvSendgoodsData getSendgoodsData(Integer sendgoodsDataIdId) {
		if(null == sendgoodsDataIdId){
			return null;
		}
        return this.getSendgoodsDataModelById(sendgoodsDataIdId);
	}

    /**
     * A null id does nothing; otherwise exactly one row must be deleted.
     */
    public void deleteSendgoodsData(Integer sendgoodsDataIdId) throws ApiException {
    	if(null == sendgoodsDataIdId){
			return ;
		}
    	this.deleteSendgoodsDataModel(sendgoodsDataIdId);
    }
    
	/**
	 * The list and the record count come from two separate mapper calls with the same map, and
	 * only the record count goes into PageTools. A failed list query leaves the list null while
	 * the count may still be set.
	 */
	public QueryResult<FvSendgoodsData> querySendgoodsDataPage(Map<String, Object> map) {
        List<FvSendgoodsData> fvSendgoodsDataList = this.querySendgoodsDataModelPage(map);
        QueryResult<FvSendgoodsData> queryResult = new QueryResult<FvSendgoodsData>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countSendgoodsData(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(fvSendgoodsDataList);
		return queryResult;
	}

	/**
	 * Both tenant and code must be non-blank, else null; the code is matched under the key
	 * sendgoodsDataCode.
	 */
	public FvSendgoodsData getSendgoodsDataByCode(String tenantCode,String sendgoodsDataIdCode) throws ApiException {
		if (StringUtils.isBlank(sendgoodsDataIdCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataCode", sendgoodsDataIdCode);
		return this.getSendgoodsDataModelByCode(map);
	}

    /**
     * A blank tenant or code returns without deleting; otherwise exactly one row must be removed.
     * saveSendgoodsDatabak uses this to remove the data row after archiving it.
     */
    public void deleteSendgoodsDataByCode(String tenantCode,String sendgoodsDataCode) throws ApiException {
		if (StringUtils.isBlank(sendgoodsDataCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataCode", sendgoodsDataCode);
    	this.delSendgoodsDataModelByCode(map);
    }


	
	/**
	 * Archives one record: validates and inserts the archive row, then deletes the data row with
	 * the same tenant and sendgoodsDataCode. The insert runs first, so a failing insert leaves the
	 * data row untouched. If the delete then removes no row, ApiException .num is raised after the
	 * insert call. A blank sendgoodsDataCode skips the delete, so only the insert happens.
	 */
	public String saveSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException {
		FvSendgoodsDatabak fvSendgoodsDatabak = this.createFvSendgoodsDatabak(fvSendgoodsDatabakDomain);
		this.saveSendgoodsDatabakModel(fvSendgoodsDatabak);
		this.deleteSendgoodsDataByCode(fvSendgoodsDatabakDomain.getTenantCode(), fvSendgoodsDatabakDomain.getSendgoodsDataCode());
		return fvSendgoodsDatabak.getSendgoodsDatabakCode();
	}
    
    /**
     * Batch archive insert: builds all rows first, inserts them once and returns the last row's
     * archive code, without deleting any data rows.
     */
    public String saveSendgoodsDatabakBatch(List<FvSendgoodsDatabakDomain> fvSendgoodsDatabakDomainList) throws ApiException {
		if(null ==fvSendgoodsDatabakDomainList||fvSendgoodsDatabakDomainList.isEmpty()){
			return null;
		}
		List<FvSendgoodsDatabak> fvSendgoodsDatabakList = new ArrayList<FvSendgoodsDatabak>();
		String code="";
		for (FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain : fvSendgoodsDatabakDomainList) {
			FvSendgoodsDatabak fvSendgoodsDatabak = this.createFvSendgoodsDatabak(fvSendgoodsDatabakDomain); 
			code=fvSendgoodsDatabak.getSendgoodsDatabakCode();
			fvSendgoodsDatabakList.add(fvSendgoodsDatabak);
		}
		this.saveSendgoodsDatabakBatchModel(fvSendgoodsDatabakList);
		return code;
	}
	
	/**
	 * A null id returns without updating; the helper also skips a null dataState.
	 */
	public void updateSendgoodsDatabakState(Integer sendgoodsDataIdBakId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException {
		if(null == sendgoodsDataIdBakId){
			return;
		}
		updateStateSendgoodsDatabakModel(sendgoodsDataIdBakId, dataState, oldDataState, map);
	}
	/**
	 * A blank tenant or code does nothing.
	 */
	public void updateSendgoodsDatabakStateByCode(String tenantCode,String sendgoodsDataIdBakCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException {
		if (StringUtils.isBlank(sendgoodsDataIdBakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateSendgoodsDatabakModelByCode(tenantCode,sendgoodsDataIdBakCode, dataState, oldDataState, map);
	}	
	

	/**
	 * Archive version of updateSendgoodsData: loads by sendgoodsDatabakId, copies, refreshes the
	 * modified time and writes. A missing row raises .null.
	 */
	public void updateSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException {
    	String errMsg = this.checkSendgoodsDatabak(fvSendgoodsDatabakDomain);
    	if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".updateSendgoodsDatabak.checkSendgoodsDatabak", errMsg);
    	}
		FvSendgoodsDatabak oldFvSendgoodsDatabak = this.getSendgoodsDatabakModelById(fvSendgoodsDatabakDomain.getSendgoodsDatabakId());
		if (null == oldFvSendgoodsDatabak) {
			throw new ApiException(SYS_CODE+".updateSendgoodsDatabak.null", "数据为空");
		}		
		FvSendgoodsDatabak fvSendgoodsDatabak = this.makeSendgoodsDatabak(fvSendgoodsDatabakDomain, oldFvSendgoodsDatabak);
        this.setSendgoodsDatabakUpdataDefault(fvSendgoodsDatabak);
		this.updateSendgoodsDatabakModel(fvSendgoodsDatabak);
	}
	
	/**
	 * A null id gives null; missing rows and query errors also give null.
	 */
	public FvSendgoodsDatabak getSendgoodsDatabak(Integer sendgoodsDataIdBakId) {
		if(null == sendgoodsDataIdBakId){
			return null;
		}
        return this.getSendgoodsDatabakModelById(sendgoodsDataIdBakId);
	}

    /**
     * A null id does nothing; otherwise exactly one archive row must be deleted.
     */
    public void deleteSendgoodsDatabak(Integer sendgoodsDataIdBakId) throws ApiException {
    	if(null == sendgoodsDataIdBakId){
			return ;
		}
    	this.deleteSendgoodsDatabakModel(sendgoodsDataIdBakId);
    }
    
	/**
	 * Same two-call paging as querySendgoodsDataPage, over the archive table.
	 */
	public QueryResult<FvSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> map) {
        List<FvSendgoodsDatabak> fvSendgoodsDatabakList = this.querySendgoodsDatabakModelPage(map);
        QueryResult<FvSendgoodsDatabak> queryResult = new QueryResult<FvSendgoodsDatabak>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countSendgoodsDatabak(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(fvSendgoodsDatabakList);
		return queryResult;
	}

	/**
	 * Archive rows are matched on tenantCode and sendgoodsDataIdBakCode; a blank value returns
	 * null.
	 */
	public FvSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode,String sendgoodsDataIdBakCode) throws ApiException {
		if (StringUtils.isBlank(sendgoodsDataIdBakCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataIdBakCode", sendgoodsDataIdBakCode);
		return this.getSendgoodsDatabakModelByCode(map);
	}

    /**
     * A blank tenant or code does nothing; otherwise exactly one archive row must be removed.
     */
    public void deleteSendgoodsDatabakByCode(String tenantCode,String sendgoodsDataIdBakCode) throws ApiException {
		if (StringUtils.isBlank(sendgoodsDataIdBakCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDataIdBakCode", sendgoodsDataIdBakCode);
    	this.delSendgoodsDatabakModelByCode(map);
    }
    
	
	/**
	 * Records list rows for one data row, then archives it. The APIs for the row's type and tenant
	 * are filtered by structureApi against the map parsed from sendgoodsDataTxt. Every branch
	 * archives the row by inserting a copy and deleting the original. Only when some API matches
	 * is one list row saved per API, after archiving. The result joins the loopCallComApi rows
	 * with the loopCallApi rows and is not null when the method returns normally.
	 */
	public List<FvSendgoodsDatalist> saveSendFvSendgoodsData(FvSendgoodsData fvSendgoodsData) throws ApiException {
		logger.error(SYS_CODE+"saveSendFvSendgoodsData", "进入了saveSendFvSendgoodsData方法");
		logger.error(SYS_CODE+"saveSendFvSendgoodsData", "参数为:"+fvSendgoodsData);
		if(null == fvSendgoodsData){
			logger.error(SYS_CODE+".saveSendFvSendgoodsData.fvSendgoodsData");
			return null;
		}
		// The archive domain is filled from the data row before any API work. An exception from
		// the copy is caught and dropped, so processing goes on with whatever was copied.
		FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain=new FvSendgoodsDatabakDomain();
		try{
			BeanUtils.copyAllPropertys(fvSendgoodsDatabakDomain, fvSendgoodsData);
		}catch(Exception e){
			
		}
		// loopCallComApi passes an empty list to the list service. A null result is replaced by an
		// empty list, so the later addAll and size calls have a list to work on.
		List<FvSendgoodsDatalist> resSendgoodsDatalistList=loopCallComApi(fvSendgoodsData);
		logger.error(SYS_CODE+"saveSendFvSendgoodsData", "固定处理API结束");
		if(null==resSendgoodsDatalistList){
			resSendgoodsDatalistList =new ArrayList<FvSendgoodsDatalist>();
		}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("sendgoodsDataType", fvSendgoodsData.getSendgoodsDataType());
		apiMap.put("tenantCode", fvSendgoodsData.getTenantCode());
		// APIs are looked up by the row's sendgoodsDataType and tenant, and the list in the page
		// result is what gets filtered.
		QueryResult<FvSendgoodsApi> channelApi=fvSendgoodsApiService.querySendgoodsApiPage(apiMap);
		logger.error(SYS_CODE+"saveSendFvSendgoodsData", "querySendgoodsApiPage查到的信息为 : " + channelApi);
		if(null != channelApi && !ListUtil.isEmpty(channelApi.getList())){
			List<FvSendgoodsApi> resSendgoodsApiList = channelApi.getList();
			logger.error(SYS_CODE+"saveSendFvSendgoodsData", "resSendgoodsApiList : " + resSendgoodsApiList);
			// sendgoodsDataTxt is parsed as a JSON object into a String-to-Object map whose
			// entries are the fields the condition rows test. If the parse yields null,
			// structureApi returns null and the no-match branch runs.
			List<FvSendgoodsApi> uApiList =structureApi(resSendgoodsApiList,JsonUtil.buildNormalBinder().getJsonToMap(fvSendgoodsData.getSendgoodsDataTxt(), String.class, Object.class));
			if(null == uApiList || uApiList.isEmpty()){
				logger.error(SYS_CODE+".uApiList");
				// No API matched: the row is still archived, and only the loopCallComApi results
				// are returned.
				this.saveSendgoodsDatabak(fvSendgoodsDatabakDomain);
				return resSendgoodsDatalistList;
			}else{
				// Archiving runs before the list rows are written, so an archive failure ends the
				// method before any per-API list row is saved.
				this.saveSendgoodsDatabak(fvSendgoodsDatabakDomain);
				List<FvSendgoodsDatalist> cdisSendgoodsDatalistList =loopCallApi(uApiList,fvSendgoodsData);
				logger.error(SYS_CODE+"saveSendFvSendgoodsData", "循环调用结束,结果为 : " + cdisSendgoodsDatalistList);
				if(ListUtil.isNotEmpty(cdisSendgoodsDatalistList)){
					resSendgoodsDatalistList.addAll(cdisSendgoodsDatalistList);
				}
				return resSendgoodsDatalistList;
			}
		}else{
			// No API is configured for this type and tenant: the criteria and list size are
			// logged, the row is archived and the method returns.
			logger.error(SYS_CODE+".apiMap",apiMap.toString()+"="+resSendgoodsDatalistList.size());
			this.saveSendgoodsDatabak(fvSendgoodsDatabakDomain);
			return resSendgoodsDatalistList;
		}
	}

	/**
	 * Same as saveSendgoodsDatasBatch: builds every entity, inserts them in one batch and returns
	 * the built entities.
	 */
	public List<FvSendgoodsData> saveSendFvSendgoodsDataBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException {
		if (null == fvSendgoodsDataDomainList || fvSendgoodsDataDomainList.isEmpty()) {
			return null;
		}
		List<FvSendgoodsData> disSendgoodsDataList = new ArrayList<FvSendgoodsData>();
		for (FvSendgoodsDataDomain pmSendgoodsDataDomain : fvSendgoodsDataDomainList) {
			FvSendgoodsData pmSendgoodsData = this.createFvSendgoodsData(pmSendgoodsDataDomain);
			disSendgoodsDataList.add(pmSendgoodsData);
		}
		this.saveSendgoodsDataBatchModel(disSendgoodsDataList);
		return disSendgoodsDataList;
	}
	
	/**
	 * Entry point for automatic sending; all the work happens in loadDb.
	 */
	public void autoSend() {
		loadDb();
	}

	/**
	 * Pages through data rows oldest first, using orderStr GMT_CREATE asc. Each pass reads the
	 * start row and page size from the shared SendService, queries one page and queues a
	 * SendPutThread holding its rows. The loop ends on an empty page or one shorter than the page
	 * size: with size 100, pages of 100, 100 and 37 rows take three passes. It sleeps five seconds
	 * after every pass, the last included, then resets the start row. Any exception, an
	 * interrupted sleep included, becomes ApiException.
	 */
	private void loadDb() {
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("order", true);
		map.put("orderStr", "GMT_CREATE asc");
		boolean flag = true;
		int startRow = 0;
		QueryResult<FvSendgoodsData> result = null;
		try {
			do{
			    
			    startRow = getSendService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows",getSendService().getPage());
				
				result = this.querySendgoodsDataPage(map);
				// A pass counts only when PageTools and a non-empty row list are both present;
				// otherwise the loop stops.
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
				    startRow = result.getPageTools().getRecordCountNo();
	                getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
	                if(result.getRows().size()!=getSendService().getPage()){
	                	flag = false;
	                }
	            }else{
	            	flag = false;
	            }
				Thread.sleep(5000);
			}while (flag);
			getSendService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
	}

	
	/**
	 * Class-wide lock guarding the lazy creation of sendService, so that first calls made at the
	 * same time build a single instance.
	 */
	private static Object lock = new Object();
	/**
	 * On the first call, builds the shared SendService with the internalRouter bean from the
	 * Spring context and registers 50 SendPollThread instances with it. Later calls return the
	 * same instance. The Spring context must be available before the first call.
	 */
	public static SendService getSendService() {
		synchronized (lock) {
            if (null == sendService) {
            	sendService = new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
            	for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
            }
        }
		return sendService;
	}
	/**
	 * Static, so every instance of this class shares one SendService and its poll pool.
	 */
	private static SendService sendService;
	
	/**
	 * Builds one list-row domain per matched API, copies the data row's properties into it and
	 * sets that API's dataApicode. All of them are then saved in one batch through the list
	 * service. Each domain is added before the copy, so after a logged copy failure the row is
	 * still saved with whatever was set before the failure.
	 */
	private List<FvSendgoodsDatalist> loopCallApi(List<FvSendgoodsApi> uApiList,FvSendgoodsData resSendgoodsData) {
		if(ListUtil.isEmpty(uApiList)){
			return null;
		}
		List<FvSendgoodsDatalistDomain> fvSendgoodsDatalistDomainList=new ArrayList<FvSendgoodsDatalistDomain>();
		for(FvSendgoodsApi resSendgoodsApi:uApiList){
			FvSendgoodsDatalistDomain resSendgoodsDatalistDomain = new FvSendgoodsDatalistDomain();
			fvSendgoodsDatalistDomainList.add(resSendgoodsDatalistDomain);
			try{
				BeanUtils.copyAllPropertys(resSendgoodsDatalistDomain, resSendgoodsData);
				resSendgoodsDatalistDomain.setDataApicode(resSendgoodsApi.getDataApicode());
			}catch (Exception e) {
				logger.error(SYS_CODE+".loopCallApi.ex",e);
			}
		}
		return fvSendgoodsDatalistService.saveSendgoodsDatalistsBatch(fvSendgoodsDatalistDomainList);
	}
	
	//返回符合条件的API
	private List<FvSendgoodsApi> structureApi(List<FvSendgoodsApi> resSendgoodsApiList,Map<String, Object> obj){
		// Returns the APIs whose condition rows all match the parsed record map; an API with no
		// condition rows is always kept. For each condition key of the form type|term, the record
		// value for type is read from the map. A String value containing a comma after its first
		// character is split, and it passes if any part matches; any other value must match whole.
		// Example: {shopCode|=: [S1,S2]} with shopCode "S3,S2" passes on S2. One failing key drops
		// the API.
		if(ListUtil.isEmpty(resSendgoodsApiList) || null == obj){
			logger.error(SYS_CODE + ".structureApi.param");
			return null;
		}
		List<FvSendgoodsApi> usersendApiList = new ArrayList<FvSendgoodsApi>();
		for(FvSendgoodsApi resSendgoodsApi : resSendgoodsApiList){
			Map<String, Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("sendgoodsDataIdApiCode", resSendgoodsApi.getSendgoodsApiCode());
			apiconfMap.put("tenantCode", resSendgoodsApi.getTenantCode());
			QueryResult<FvSendgoodsApiconf> apiconf = fvSendgoodsApiconfService.querySendgoodsApiconfPage(apiconfMap);
			if(null != apiconf && !ListUtil.isEmpty(apiconf.getList())){
				List<FvSendgoodsApiconf> apiconfList = apiconf.getList();
				Map<String, List<String>> map =makeScopeApiconflist(apiconfList);
				if(null == map || map.isEmpty()){
					continue;
				}
				boolean f=true;
				String term="";
				String key="";

				for(String keys:map.keySet()){
					String[] keyStr=keys.split("\\|");
					if(null==keyStr||keyStr.length==0){
						continue;
					}
					key=keyStr[0];
					if(keyStr.length>1){
						term=keyStr[1];
					}
					Object objValue= BeanUtils.newForceGetProperty(obj, key);
					List<String> valueList = map.get(keys);
					// indexOf(",")>0 means a comma at position 0 does not trigger splitting, so
					// ",A" is tested as a single value.
					if((objValue instanceof String) && null != objValue && objValue.toString().indexOf(",")>0){
						String[] otrs = objValue.toString().split("\\,"); 
						boolean t=true;
						for (String o2 : otrs) {
							t=cond(valueList, term, o2);
							if(t){
								break;
							}			
						}
						if(!t){
							f=false;
							break;
						}
					}else{
						if(!cond(valueList, term, objValue)){
							f=false;
							break;
						}
					}
				}
				// The contains check stops a matched API that is already in the result from being
				// added again.
				if(f && !usersendApiList.contains(resSendgoodsApi)){
					usersendApiList.add(resSendgoodsApi);
				}
			}else{
				// This API code and tenant have no condition rows, so the API is taken without any
				// test.
				usersendApiList.add(resSendgoodsApi);
			}
		}
		return usersendApiList;
	}
	/**
	 * Groups condition rows by "type|term", defaulting a blank term to "=" and a blank op to "",
	 * and collects each row's op under its key. Example: (shopCode, blank, S1), (shopCode, =, S2)
	 * and (amount, >, 100) give {shopCode|=: [S1, S2], amount|>: [100]}. The defaults are written
	 * back onto the rows passed in.
	 */
	private Map<String, List<String>> makeScopeApiconflist(List<FvSendgoodsApiconf> apiconfList){
		if(ListUtil.isEmpty(apiconfList) ){
			return null;
		}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
		for(FvSendgoodsApiconf resSendgoodsApiconf:apiconfList){
			if(StringUtils.isBlank(resSendgoodsApiconf.getSendgoodsApiconfTerm())){
				resSendgoodsApiconf.setSendgoodsApiconfTerm("=");
			}
			List<String> list = map.get(resSendgoodsApiconf.getSendgoodsApiconfType()+"|"+resSendgoodsApiconf.getSendgoodsApiconfTerm());
			
			if(null == list){
				list = new ArrayList<String>();
				map.put(resSendgoodsApiconf.getSendgoodsApiconfType()+"|"+resSendgoodsApiconf.getSendgoodsApiconfTerm(), list);
			}
			if(StringUtils.isBlank(resSendgoodsApiconf.getSendgoodsApiconfOp())){
				resSendgoodsApiconf.setSendgoodsApiconfOp("");
			}
			list.add(resSendgoodsApiconf.getSendgoodsApiconfOp());
		}
		return map;
	}
	
	/**
	 * Tests one record value against a condition's value list. For <, >, >= and =<, only the first
	 * listed value is used, and both sides go through Integer.valueOf, with blank or null read as
	 * 0. The configured value is compared with the record value: < passes when value < record (100
	 * against 250 passes), > when value > record, >= when value >= record, and =< when value <=
	 * record. An empty list always fails, and a non-numeric side throws NumberFormatException to
	 * the caller.
	 */
	private boolean cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return false;
		}
		if(StringUtils.isBlank(term)){
			term="=";
		}
		boolean flag=true;
		String value = valueList.get(0);
		if("<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<=Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if(">=".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)<Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("=<".equals(term)){
			if(StringUtils.isBlank(value)){
				value="0";
			}
			if(null==objValue){
				objValue="0";
			}
			if(Integer.valueOf(value)>Integer.valueOf(objValue.toString())){
				flag=false;
			}
		}else if("!=".equals(term)){
			// != and every other term, = included, compare by toString against the whole list, so
			// a numeric record value 5 matches a listed "5". != passes when the value is absent
			// from the list; the default branch passes when it is present. A null record value
			// becomes "".
			if(null==objValue){
				objValue="";
			}
			if(valueList.contains(objValue.toString())){
				flag=false;
			}
		}else{
			if(null==objValue){
				objValue="";
			}
			if(!valueList.contains(objValue.toString())){
				flag=false;
			}
		}
		return flag;
		
	}
	//固定处理API
	private List<FvSendgoodsDatalist> loopCallComApi(FvSendgoodsData fvSendgoodsData) {
		if(null == fvSendgoodsData){
			return null;
		}
		List<FvSendgoodsDatalistDomain> fvSendgoodsDatalistDomainList=new ArrayList<FvSendgoodsDatalistDomain>();
		return fvSendgoodsDatalistService.saveSendgoodsDatalistsBatch(fvSendgoodsDatalistDomainList);
	}
	
}
