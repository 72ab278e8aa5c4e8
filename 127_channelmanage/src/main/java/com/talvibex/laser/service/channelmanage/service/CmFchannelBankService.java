/*
 * Declares the contract for bank maintenance records held as CmFchannelBank. Create and full
 * update take a CmFchannelBankDomain, while reads return the CmFchannelBank model. A record can be
 * reached by its integer id or by a code carried in a parameter map, and listing goes through a
 * map-driven paged query that returns a QueryResult. Each method is published under a dotted
 * cm.fchannelBank code set in its ApiMethod annotation, and paramStr names the arguments that code
 * expects.
 */
package com.talvibex.laser.service.channelmanage.service;

import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Registers the service id cmFchannelBankService with the label 银行维护 (bank maintenance). Every
 * method code below shares the cm.fchannelBank prefix.
 */
@ApiService(id = "cmFchannelBankService", name = "银行维护", description = "银行维护服务")
public interface CmFchannelBankService extends BaseService{
    /**
     * 新增银行维护
     * @param cmFchannelBankDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBank.saveFchannelBank", name = "银行维护新增", paramStr = "cmFchannelBankDomain", description = "")
    void saveFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException;

    /**
     * 更新银行维护状态
     * @param fchannelBankId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBank.updateFchannelBankState", name = "银行维护状态更新", paramStr = "fchannelBankId,dataState,oldDataState", description = "")
    void updateFchannelBankState(Integer fchannelBankId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 更新银行维护
     * @param cmFchannelBankDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBank.updateFchannelBank", name = "银行维护修改", paramStr = "cmFchannelBankDomain", description = "")
    void updateFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException;
    
    /**
     * 获取银行维护
     * @param id
     * @return
     */
    @ApiMethod(code = "cm.fchannelBank.getFchannelBank", name = "根据ID获取银行维护", paramStr = "fchannelBankId", description = "")
    CmFchannelBank getFchannelBank(Integer id);
    
    /**
     * 删除银行维护
     * @param id
     * @throws ApiException
     */
    @ApiMethod(code = "cm.fchannelBank.deleteFchannelBank", name = "根据ID删除银行维护", paramStr = "fchannelBankId", description = "")
    void deleteFchannelBank(Integer id) throws ApiException;
    
    
    /**
     * 银行维护分页查询
     * @param params
     * @return
     */
    @ApiMethod(code = "cm.fchannelBank.queryFchannelBankPage", name = "银行维护分页查询", paramStr = "map", description = "银行维护分页查询")
    QueryResult<CmFchannelBank> queryFchannelBankPage(Map<String, Object> params);
    
    /**
     * Looks up one record by code instead of by id. The signature does not fix which keys the map
     * must hold; that is left to the implementation, and paramStr names only the whole map.
     */
    @ApiMethod(code = "cm.fchannelBank.getFchannelBankByCode", name = "根据code获取银行维护", paramStr = "map", description = "根据code获取银行维护")
    CmFchannelBank getFchannelBankByCode(Map<String, Object> params);
    /**
     * Deletes by code, using the same map-style argument as the lookup above. Unlike the id-based
     * deleteFchannelBank, it declares no ApiException.
     */
    @ApiMethod(code = "cm.fchannelBank.delFchannelBankByCode", name = "根据code删除银行维护", paramStr = "map", description = "根据code删除银行维护")
    void delFchannelBankByCode(Map<String, Object> params);
}
