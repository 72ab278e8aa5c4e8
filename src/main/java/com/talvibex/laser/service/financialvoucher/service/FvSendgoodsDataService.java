/*
 * Declares the ESB-exposed contract for channel push records (FvSendgoodsData) and their backup
 * copies (FvSendgoodsDatabak), each set with save, batch save, update, state change by ID or by
 * tenantCode plus code, get, delete and map-driven paged query returning QueryResult. Each
 * method's @ApiMethod carries a distinct code under the "fv.saveSendgoodsData." prefix, and its
 * paramStr lists the parameter names in declaration order. Several display names are shared
 * between the two record sets, so only the code tells them apart. The sending methods turn one
 * record into a list of FvSendgoodsDatalist details, or a list of domains into saved records.
 */
package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDataDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatabakDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatabak;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水服务
 * 
 */
@ApiService(id = "fvSendgoodsDataService", name = "渠道信息推送流水服务", description = "渠道信息推送流水服务服务")
public interface FvSendgoodsDataService extends BaseService {
       /**
        * 保存 渠道信息推送流水服务信息
        * @param fvSendgoodsDataDomain
        * @return 渠道信息推送流水服务ID
        */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendgoodsData", name = "渠道信息推送流水服务新增", paramStr = "fvSendgoodsDataDomain", description = "渠道信息推送流水服务新增")
    public String saveSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain) throws ApiException;

    /**
     * 批量保存 渠道信息推送流水服务信息
     * @param fvSendgoodsDataDomainList
     * @return 渠道信息推送流水服务ID
     */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendgoodsDataBatch", name = "渠道信息推送流水服务批量新增", paramStr = "fvSendgoodsDataDomainList", description = "渠道信息推送流水服务批量新增")
    public String saveSendgoodsDataBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException;

    /**
     * 根据ID更新 渠道信息推送流水服务状态
     * @param saveSendgoodsDataId,dataState,oldDataState,map
     */
    @ApiMethod(code = "fv.saveSendgoodsData.updateSendgoodsDataState", name = "渠道信息推送流水服务状态更新ID", paramStr = "saveSendgoodsDataId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    public void updateSendgoodsDataState(Integer saveSendgoodsDataId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    
    
    /**
     * 渠道数据发送批量新增
     * @param fvSendgoodsDataDomainList
     * @return 渠道数据发送记录列表
     */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendgoodsDatasBatch", name = "渠道数据发送批量新增", paramStr = "fvSendgoodsDataDomainList", description = "渠道数据发送批量新增")
    public List<FvSendgoodsData> saveSendgoodsDatasBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException;

    /**
     * 根据code更新 渠道信息推送流水服务状态
     * @param tenantCode,saveSendgoodsDataCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "fv.saveSendgoodsData.updateSendgoodsDataStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,saveSendgoodsDataCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    public void updateSendgoodsDataStateByCode(String tenantCode,String saveSendgoodsDataCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    *
    * 修改 渠道信息推送流水服务信息
    * @param fvSendgoodsDataDomain 
    */
    @ApiMethod(code = "fv.saveSendgoodsData.updateSendgoodsData", name = "渠道信息推送流水服务修改", paramStr = "fvSendgoodsDataDomain", description = "渠道信息推送流水服务修改")
     public void updateSendgoodsData(FvSendgoodsDataDomain fvSendgoodsDataDomain) throws ApiException;
    
    /**
     * 根据ID获取 渠道信息推送流水服务信息
     * @param  saveSendgoodsDataId
     */
    @ApiMethod(code = "fv.saveSendgoodsData.getSendgoodsData", name = "根据ID获取渠道信息推送流水服务", paramStr = "saveSendgoodsDataId", description = "根据ID获取渠道信息推送流水服务")
     public FvSendgoodsData getSendgoodsData(Integer saveSendgoodsDataId);
    
    /**
     * 删除 渠道信息推送流水服务信息
     * @param  saveSendgoodsDataId
     */
    @ApiMethod(code = "fv.saveSendgoodsData.deleteSendgoodsData", name = "根据ID删除渠道信息推送流水服务", paramStr = "saveSendgoodsDataId", description = "根据ID删除渠道信息推送流水服务")
     public void deleteSendgoodsData(Integer saveSendgoodsDataId) throws ApiException;
    
    /**
	 * 渠道信息推送流水服务分页查询
     * @param  map
	 */
    @ApiMethod(code = "fv.saveSendgoodsData.querySendgoodsDataPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    public QueryResult<FvSendgoodsData> querySendgoodsDataPage(Map<String, Object> map);

    /*
     * 根据code获取 渠道信息推送流水服务信息
     * @param  tenantCode
     * @param  saveSendgoodsDataCode
     * 
     */
    @ApiMethod(code = "fv.saveSendgoodsData.getSendgoodsDataByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,saveSendgoodsDataCode", description = "根据code获取渠道信息推送流水服务")
    public FvSendgoodsData getSendgoodsDataByCode(String tenantCode, String saveSendgoodsDataCode) throws ApiException;

    /*
     * 根据code删除 渠道信息推送流水服务信息
     * @param  tenantCode
     * @param  saveSendgoodsDataCode
     */
    @ApiMethod(code = "fv.saveSendgoodsData.deleteSendgoodsDataByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,saveSendgoodsDataCode", description = "根据code删除渠道信息推送流水服务")
    public void deleteSendgoodsDataByCode(String tenantCode, String saveSendgoodsDataCode) throws ApiException;

	/**
     * 保存 渠道信息推送流水服务备份信息
     * @param fvSendgoodsDatabakDomain
     * @return 渠道信息推送流水服务备份ID
     */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendgoodsDatabak", name = "渠道信息推送流水服务新增", paramStr = "fvSendgoodsDatabakDomain", description = "渠道信息推送流水服务新增")
    public String saveSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException;

    /**
     * 批量保存 渠道信息推送流水服务备份信息
     * @param fvSendgoodsDatabakDomainList
     * @return 渠道信息推送流水服务备份ID
     */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendgoodsDatabakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "fvSendgoodsDatabakDomainList", description = "渠道信息推送流水服务批量新增")
    public String saveSendgoodsDatabakBatch(List<FvSendgoodsDatabakDomain> fvSendgoodsDatabakDomainList) throws ApiException;

    /**
     * 根据ID更新 渠道信息推送流水服务备份状态
     * @param saveSendgoodsDataBakId,dataState,oldDataState,map
     */
    @ApiMethod(code = "fv.saveSendgoodsData.updateSendgoodsDatabakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "saveSendgoodsDataBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    public void updateSendgoodsDatabakState(Integer saveSendgoodsDataBakId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 根据code更新 渠道信息推送流水服务备份状态
     * @param tenantCode,saveSendgoodsDataBakCode,dataState,oldDataState,map
     */
    @ApiMethod(code = "fv.saveSendgoodsData.updateSendgoodsDatabakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,saveSendgoodsDataBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    public void updateSendgoodsDatabakStateByCode(String tenantCode,String saveSendgoodsDataBakCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    *
    * 修改 渠道信息推送流水服务备份信息
    * @param fvSendgoodsDatabakDomain 
    */
    @ApiMethod(code = "fv.saveSendgoodsData.updateSendgoodsDatabak", name = "渠道信息推送流水服务修改", paramStr = "fvSendgoodsDatabakDomain", description = "渠道信息推送流水服务修改")
     public void updateSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException;
    
    /**
     * 根据ID获取 渠道信息推送流水服务备份信息
     * @param  saveSendgoodsDataBakId
     */
    @ApiMethod(code = "fv.saveSendgoodsData.getSendgoodsDatabak", name = "根据ID获取渠道信息推送流水服务", paramStr = "saveSendgoodsDataBakId", description = "根据ID获取渠道信息推送流水服务")
     public FvSendgoodsDatabak getSendgoodsDatabak(Integer saveSendgoodsDataBakId);
    
    /**
     * 删除 渠道信息推送流水服务备份信息
     * @param  saveSendgoodsDataBakId
     */
    @ApiMethod(code = "fv.saveSendgoodsData.deleteSendgoodsDatabak", name = "根据ID删除渠道信息推送流水服务", paramStr = "saveSendgoodsDataBakId", description = "根据ID删除渠道信息推送流水服务")
     public void deleteSendgoodsDatabak(Integer saveSendgoodsDataBakId) throws ApiException;
    
    /**
	 * 渠道信息推送流水服务备份分页查询
     * @param  map
	 */
    @ApiMethod(code = "fv.saveSendgoodsData.querySendgoodsDatabakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    public QueryResult<FvSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> map);

    /*
     * 根据code获取 渠道信息推送流水服务备份信息
     * @param  tenantCode
     * @param  saveSendgoodsDataBakCode
     * 
     */
    @ApiMethod(code = "fv.saveSendgoodsData.getSendgoodsDatabakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,saveSendgoodsDataBakCode", description = "根据code获取渠道信息推送流水服务")
    public FvSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode, String saveSendgoodsDataBakCode) throws ApiException;

    /*
     * 根据code删除 渠道信息推送流水服务备份信息
     * @param  tenantCode
     * @param  saveSendgoodsDataBakCode
     */
    @ApiMethod(code = "fv.saveSendgoodsData.deleteSendgoodsDatabakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,saveSendgoodsDataBakCode", description = "根据code删除渠道信息推送流水服务")
    public void deleteSendgoodsDatabakByCode(String tenantCode, String saveSendgoodsDataBakCode) throws ApiException;

    
    
    /**
     * 发送数据
     * @param fvSendgoodsData
     * @return 发送明细列表
     */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendFvSendgoodsData", name = "发送数据", paramStr = "fvSendgoodsData", description = "发送数据")
    public List<FvSendgoodsDatalist> saveSendFvSendgoodsData(FvSendgoodsData fvSendgoodsData) throws ApiException;

    /**
     * 渠道数据发送批量新增信息
     * @param fvSendgoodsDataDomainList
     * @return 渠道数据发送记录列表
     */
    @ApiMethod(code = "fv.saveSendgoodsData.saveSendFvSendgoodsDataBatch", name = "渠道数据发送批量新增", paramStr = "fvSendgoodsDataDomainList", description = "渠道数据发送批量新增")
    public List<FvSendgoodsData> saveSendFvSendgoodsDataBatch(List<FvSendgoodsDataDomain> fvSendgoodsDataDomainList) throws ApiException;
    
    
    
    /**
     * autoSend takes no arguments and has an empty paramStr, so whatever it sends is chosen by the
     * implementation, not the caller. It shares its name and description with
     * saveSendFvSendgoodsData; only the code tells them apart. Like the ID lookups and paged
     * queries, it declares no ApiException.
     */
    @ApiMethod(code = "fv.saveSendgoodsData.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend() ;

}
