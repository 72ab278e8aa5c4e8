/*
 * Declares the contract for bank information records held as CmFchannelBack. It offers create,
 * state change, full update, get and delete by integer id, plus a map-driven paged query, but no
 * code-based lookup or delete. Writes take a CmFchannelBackDomain and reads return the
 * CmFchannelBack model. Each method is published under a cm.fchannelBack code set in its ApiMethod
 * annotation.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelBackDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBack;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Registers the service id cmFchannelBackService with the label 银行信息 (bank information). The
 * id-based methods name their parameter fchannelBankId in paramStr, as does
 * updateFchannelBackState in its signature. This is the same label the bank maintenance service
 * uses for its ids.
 */
@ApiService(id = "cmFchannelBackService", name = "银行信息", description = "银行信息服务")
public interface CmFchannelBackService extends BaseService{
    /**
     * 新增银行信息
     * @param cmFchannelBackDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBack.saveFchannelBack", name = "银行信息新增", paramStr = "cmFchannelBackDomain", description = "")
    void saveFchannelBack(CmFchannelBackDomain cmFchannelBackDomain) throws ApiException;

    /**
     * 更新银行信息状态
     * @param fchannelBankId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBack.updateFchannelBackState", name = "银行信息状态更新", paramStr = "fchannelBankId,dataState,oldDataState", description = "")
    void updateFchannelBackState(Integer fchannelBankId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 更新银行信息
     * @param cmFchannelBackDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBack.updateFchannelBack", name = "银行信息修改", paramStr = "cmFchannelBackDomain", description = "")
    void updateFchannelBack(CmFchannelBackDomain cmFchannelBackDomain) throws ApiException;
    
    /**
     * 获取银行信息
     * @param id
     * @return
     */
    @ApiMethod(code = "cm.fchannelBack.getFchannelBack", name = "根据ID获取银行信息", paramStr = "fchannelBankId", description = "")
    CmFchannelBack getFchannelBack(Integer id);
    
    /**
     * 删除银行信息
     * @param id
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBack.deleteFchannelBack", name = "根据ID删除银行信息", paramStr = "fchannelBankId", description = "")
    void deleteFchannelBack(Integer id) throws ApiException;
    
    
    /**
     * 银行信息分页查询
     * @param params
     * @return
     */
    @ApiMethod(code = "cm.fchannelBack.queryFchannelBackPage", name = "银行信息分页查询", paramStr = "map", description = "银行信息分页查询")
    QueryResult<CmFchannelBack> queryFchannelBackPage(Map<String, Object> params);
    
}
