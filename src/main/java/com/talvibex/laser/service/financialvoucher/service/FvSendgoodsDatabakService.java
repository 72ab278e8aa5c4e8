package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatabakDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatabak;

import java.util.List;
import java.util.Map;

/**
 * 凭证单推送数据BAK接口
 * 
 */
@ApiService(id = "fvSendgoodsDatabakService", name = "凭证单推送数据BAK", description = "凭证单推送数据BAK服务")
public interface FvSendgoodsDatabakService extends BaseService {

	/**
	 * 凭证单推送数据BAK新增 
	 * @param fvSendgoodsDatabakDomain
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.saveSendgoodsDatabak", name = "凭证单推送数据BAK新增", paramStr = "fvSendgoodsDatabakDomain", description = "凭证单推送数据BAK新增")
    public String saveSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException;
    
	/**
	 * 凭证单推送数据BAK批量新增 
	 * @param fvSendgoodsDatabakDomainList
	 * @return String
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.saveSendgoodsDatabakBatch", name = "凭证单推送数据BAK批量新增", paramStr = "fvSendgoodsDatabakDomainList", description = "凭证单推送数据BAK批量新增")
    public String saveSendgoodsDatabakBatch(List<FvSendgoodsDatabakDomain> fvSendgoodsDatabakDomainList) throws ApiException;

	/**
	 * 凭证单推送数据BAK状态更新ID
	 * @param sendgoodsDatabakId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.updateSendgoodsDatabakState", name = "凭证单推送数据BAK状态更新ID", paramStr = "sendgoodsDatabakId,dataState,oldDataState,map", description = "凭证单推送数据BAK状态更新ID")
    public void updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 凭证单推送数据BAK状态更新CODE
	 * @param tenantCode
	 * @param sendgoodsDatabakCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.updateSendgoodsDatabakStateByCode", name = "凭证单推送数据BAK状态更新CODE", paramStr = "tenantCode,sendgoodsDatabakCode,dataState,oldDataState,map", description = "凭证单推送数据BAK状态更新CODE")
    public void updateSendgoodsDatabakStateByCode(String tenantCode, String sendgoodsDatabakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 凭证单推送数据BAK修改
	 * @param fvSendgoodsDatabakDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.updateSendgoodsDatabak", name = "凭证单推送数据BAK修改", paramStr = "fvSendgoodsDatabakDomain", description = "凭证单推送数据BAK修改")
    public void updateSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException;

	/**
	 * 根据ID获取凭证单推送数据BAK
	 * @param sendgoodsDatabakId
	 * @return FvSendgoodsDatabak
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.getSendgoodsDatabak", name = "根据ID获取凭证单推送数据BAK", paramStr = "sendgoodsDatabakId", description = "根据ID获取凭证单推送数据BAK")
    public FvSendgoodsDatabak getSendgoodsDatabak(Integer sendgoodsDatabakId);

	/**
	 * 根据ID删除凭证单推送数据BAK
	 * @param sendgoodsDatabakId
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.deleteSendgoodsDatabak", name = "根据ID删除凭证单推送数据BAK", paramStr = "sendgoodsDatabakId", description = "根据ID删除凭证单推送数据BAK")
    public void deleteSendgoodsDatabak(Integer sendgoodsDatabakId) throws ApiException;

	/**
	 * 凭证单推送数据BAK分页查询
	 * @param paramMap
	 * @return QueryResult<FvSendgoodsDatabak>
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.querySendgoodsDatabakPage", name = "凭证单推送数据BAK分页查询", paramStr = "map", description = "凭证单推送数据BAK分页查询")
    public QueryResult<FvSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> paramMap);

	/**
	 * 根据凭证单推送数据BAKCODE获取凭证单推送数据BAK
	 * @param tenantCode
	 * @param sendgoodsDatabakCode
	 * @return FvSendgoodsDatabak
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.getSendgoodsDatabakByCode", name = "根据code获取凭证单推送数据BAK", paramStr = "tenantCode,sendgoodsDatabakCode", description = "根据code获取凭证单推送数据BAK")
    public FvSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) throws ApiException;
    
    
	/**
	 * 根据凭证单推送数据BAKCODE删除凭证单推送数据BAK
	 * @param tenantCode
	 * @param sendgoodsDatabakCode
	 * @throws ApiException
	 */
    @ApiMethod(code = "fv.fvSendgoodsDatabak.deleteSendgoodsDatabakByCode", name = "根据code删除凭证单推送数据BAK", paramStr = "tenantCode,sendgoodsDatabakCode", description = "根据code删除凭证单推送数据BAK")
    public void deleteSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) throws ApiException;
}
