package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisStatementBankDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementContractDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementDomain;
import com.talvibex.laser.service.distribution.model.DisStatement;
import com.talvibex.laser.service.distribution.model.DisStatementBank;
import com.talvibex.laser.service.distribution.model.DisStatementContract;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道对账服务接口
 *
 */
@ApiService(id = "disStatementService", name = "渠道对账服务", description = "渠道对账服务服务")
public interface DisStatementService extends BaseService {

    /**
     * 渠道对账服务新增
     *
     * @param disStatementDomain 渠道对账服务
     */
    @ApiMethod(code = "dis.statement.saveStatement", name = "渠道对账服务新增", paramStr = "disStatementDomain", description = "渠道对账服务新增")
    String saveStatement(DisStatementDomain disStatementDomain) throws ApiException;

    /**
     * 渠道对账服务批量新增
     *
     * @param disStatementDomainList 渠道对账服务列表
     */
    @ApiMethod(code = "dis.statement.saveStatementBatch", name = "渠道对账服务批量新增", paramStr = "disStatementDomainList", description = "渠道对账服务批量新增")
    String saveStatementBatch(List<DisStatementDomain> disStatementDomainList) throws ApiException;

    /**
     * 渠道对账服务状态更新ID
     *
     * @param statementId  渠道对账服务ID
     * @param dataState    状态
     * @param oldDataState 旧状态
     */
    @ApiMethod(code = "dis.statement.updateStatementState", name = "渠道对账服务状态更新ID", paramStr = "statementId,dataState,oldDataState,map", description = "渠道对账服务状态更新ID")
    void updateStatementState(Integer statementId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道对账服务状态更新CODE
     *
     * @param statementCode 渠道对账服务CODE
     * @param dataState     状态
     * @param oldDataState  旧状态
     */
    @ApiMethod(code = "dis.statement.updateStatementStateByCode", name = "渠道对账服务状态更新CODE", paramStr = "tenantCode,statementCode,dataState,oldDataState,map", description = "渠道对账服务状态更新CODE")
    void updateStatementStateByCode(String tenantCode, String statementCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道对账服务修改
     *
     * @param disStatementDomain 渠道对账服务
     */
    @ApiMethod(code = "dis.statement.updateStatement", name = "渠道对账服务修改", paramStr = "disStatementDomain", description = "渠道对账服务修改")
    void updateStatement(DisStatementDomain disStatementDomain) throws ApiException;

    /**
     * 渠道对账服务获取
     *
     * @param statementId 渠道对账服务ID
     */
    @ApiMethod(code = "dis.statement.getStatement", name = "根据ID获取渠道对账服务", paramStr = "statementId", description = "根据ID获取渠道对账服务")
    DisStatement getStatement(Integer statementId);

    /**
     * 渠道对账服务删除
     *
     * @param statementId 渠道对账服务ID
     */
    @ApiMethod(code = "dis.statement.deleteStatement", name = "根据ID删除渠道对账服务", paramStr = "statementId", description = "根据ID删除渠道对账服务")
    void deleteStatement(Integer statementId) throws ApiException;

    /**
     * 渠道对账服务分页查询
     *
     * @param paramMap 渠道对账服务参数
     * @return 渠道对账服务分页列表
     */
    @ApiMethod(code = "dis.statement.queryStatementPage", name = "渠道对账服务分页查询", paramStr = "map", description = "渠道对账服务分页查询")
    QueryResult<DisStatement> queryStatementPage(Map<String, Object> paramMap);

    /**
     * 渠道对账服务获取
     *
     * @param statementCode 渠道对账服务CODE
     */
    @ApiMethod(code = "dis.statement.getStatementByCode", name = "根据code获取渠道对账服务", paramStr = "tenantCode,statementCode", description = "根据code获取渠道对账服务")
    DisStatement getStatementByCode(String tenantCode, String statementCode) throws ApiException;

    /**
     * 渠道对账服务删除
     *
     * @param statementCode 渠道对账服务CODE
     */
    @ApiMethod(code = "dis.statement.deleteStatementByCode", name = "根据code删除渠道对账服务", paramStr = "tenantCode,statementCode", description = "根据code删除渠道对账服务")
    void deleteStatementByCode(String tenantCode, String statementCode) throws ApiException;

    /**
     * 渠道对账服务订单新增
     *
     * @param disStatementContractDomain 渠道对账服务订单
     */
    @ApiMethod(code = "dis.statement.saveStatementContract", name = "渠道对账服务订单新增", paramStr = "disStatementContractDomain", description = "渠道对账服务订单新增")
    String saveStatementContract(DisStatementContractDomain disStatementContractDomain) throws ApiException;

    /**
     * 渠道对账服务订单批量新增
     *
     * @param disStatementContractDomainList 渠道对账服务订单列表
     */
    @ApiMethod(code = "dis.statement.saveStatementContractBatch", name = "渠道对账服务订单批量新增", paramStr = "disStatementContractDomainList", description = "渠道对账服务订单批量新增")
    String saveStatementContractBatch(List<DisStatementContractDomain> disStatementContractDomainList) throws ApiException;

    /**
     * 渠道对账服务订单状态更新ID
     *
     * @param statementContractId 渠道对账服务订单ID
     * @param dataState           状态
     * @param oldDataState        旧状态
     */
    @ApiMethod(code = "dis.statement.updateStatementContractState", name = "渠道对账服务订单状态更新ID", paramStr = "statementContractId,dataState,oldDataState,map", description = "渠道对账服务订单状态更新ID")
    void updateStatementContractState(Integer statementContractId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道对账服务订单状态更新CODE
     *
     * @param statementContractCode 渠道对账服务订单CODE
     * @param dataState             状态
     * @param oldDataState          旧状态
     */
    @ApiMethod(code = "dis.statement.updateStatementContractStateByCode", name = "渠道对账服务订单状态更新CODE", paramStr = "tenantCode,statementContractCode,dataState,oldDataState,map", description = "渠道对账服务订单状态更新CODE")
    void updateStatementContractStateByCode(String tenantCode, String statementContractCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道对账服务订单修改
     *
     * @param disStatementContractDomain 渠道对账服务订单
     */
    @ApiMethod(code = "dis.statement.updateStatementContract", name = "渠道对账服务订单修改", paramStr = "disStatementContractDomain", description = "渠道对账服务订单修改")
    void updateStatementContract(DisStatementContractDomain disStatementContractDomain) throws ApiException;

    /**
     * 渠道对账服务订单获取
     *
     * @param statementContractId 渠道对账服务订单ID
     */
    @ApiMethod(code = "dis.statement.getStatementContract", name = "根据ID获取渠道对账服务订单", paramStr = "statementContractId", description = "根据ID获取渠道对账服务订单")
    DisStatementContract getStatementContract(Integer statementContractId);

    /**
     * 渠道对账服务订单删除
     *
     * @param statementContractId 渠道对账服务订单ID
     */
    @ApiMethod(code = "dis.statement.deleteStatementContract", name = "根据ID删除渠道对账服务订单", paramStr = "statementContractId", description = "根据ID删除渠道对账服务订单")
    void deleteStatementContract(Integer statementContractId) throws ApiException;

    /**
     * 渠道对账服务订单分页查询
     *
     * @param paramMap 渠道对账服务订单参数
     * @return 渠道对账服务订单分页列表
     */
    @ApiMethod(code = "dis.statement.queryStatementContractPage", name = "渠道对账服务订单分页查询", paramStr = "map", description = "渠道对账服务订单分页查询")
    QueryResult<DisStatementContract> queryStatementContractPage(Map<String, Object> paramMap);

    /**
     * 渠道对账服务订单获取
     *
     * @param statementContractCode 渠道对账服务订单CODE
     */
    @ApiMethod(code = "dis.statement.getStatementContractByCode", name = "根据code获取渠道对账服务订单", paramStr = "tenantCode,statementContractCode", description = "根据code获取渠道对账服务订单")
    DisStatementContract getStatementContractByCode(String tenantCode, String statementContractCode) throws ApiException;

    /**
     * 渠道对账服务订单删除
     *
     * @param statementContractCode 渠道对账服务订单CODE
     */
    @ApiMethod(code = "dis.statement.deleteStatementContractByCode", name = "根据code删除渠道对账服务订单", paramStr = "tenantCode,statementContractCode", description = "根据code删除渠道对账服务订单")
    void deleteStatementContractByCode(String tenantCode, String statementContractCode) throws ApiException;

    /**
     * 渠道对账服务收款流水新增
     *
     * @param disStatementBankDomain 渠道对账服务收款流水
     */
    @ApiMethod(code = "dis.statement.saveStatementBank", name = "渠道对账服务收款流水新增", paramStr = "disStatementBankDomain", description = "渠道对账服务收款流水新增")
    String saveStatementBank(DisStatementBankDomain disStatementBankDomain) throws ApiException;

    /**
     * 渠道对账服务收款流水批量新增
     *
     * @param disStatementBankDomainList 渠道对账服务收款流水列表
     */
    @ApiMethod(code = "dis.statement.saveStatementBankBatch", name = "渠道对账服务收款流水批量新增", paramStr = "disStatementBankDomainList", description = "渠道对账服务收款流水批量新增")
    String saveStatementBankBatch(List<DisStatementBankDomain> disStatementBankDomainList) throws ApiException;

    /**
     * 渠道对账服务收款流水状态更新ID
     *
     * @param statementBankId 渠道对账服务收款流水ID
     * @param dataState       状态
     * @param oldDataState    旧状态
     */
    @ApiMethod(code = "dis.statement.updateStatementBankState", name = "渠道对账服务收款流水状态更新ID", paramStr = "statementBankId,dataState,oldDataState,map", description = "渠道对账服务收款流水状态更新ID")
    void updateStatementBankState(Integer statementBankId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道对账服务收款流水状态更新CODE
     *
     * @param statementBankCode 渠道对账服务收款流水CODE
     * @param dataState         状态
     * @param oldDataState      旧状态
     */
    @ApiMethod(code = "dis.statement.updateStatementBankStateByCode", name = "渠道对账服务收款流水状态更新CODE", paramStr = "tenantCode,statementBankCode,dataState,oldDataState,map", description = "渠道对账服务收款流水状态更新CODE")
    void updateStatementBankStateByCode(String tenantCode, String statementBankCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道对账服务收款流水修改
     *
     * @param disStatementBankDomain 渠道对账服务收款流水
     */
    @ApiMethod(code = "dis.statement.updateStatementBank", name = "渠道对账服务收款流水修改", paramStr = "disStatementBankDomain", description = "渠道对账服务收款流水修改")
    void updateStatementBank(DisStatementBankDomain disStatementBankDomain) throws ApiException;

    /**
     * 渠道对账服务收款流水获取
     *
     * @param statementBankId 渠道对账服务收款流水ID
     */
    @ApiMethod(code = "dis.statement.getStatementBank", name = "根据ID获取渠道对账服务收款流水", paramStr = "statementBankId", description = "根据ID获取渠道对账服务收款流水")
    DisStatementBank getStatementBank(Integer statementBankId);

    /**
     * 渠道对账服务收款流水删除
     *
     * @param statementBankId 渠道对账服务收款流水ID
     */
    @ApiMethod(code = "dis.statement.deleteStatementBank", name = "根据ID删除渠道对账服务收款流水", paramStr = "statementBankId", description = "根据ID删除渠道对账服务收款流水")
    void deleteStatementBank(Integer statementBankId) throws ApiException;

    /**
     * 渠道对账服务收款流水分页查询
     *
     * @param paramMap 渠道对账服务收款流水参数
     * @return 渠道对账服务收款流水分页列表
     */
    @ApiMethod(code = "dis.statement.queryStatementBankPage", name = "渠道对账服务收款流水分页查询", paramStr = "map", description = "渠道对账服务收款流水分页查询")
    QueryResult<DisStatementBank> queryStatementBankPage(Map<String, Object> paramMap);

    /**
     * 渠道对账服务收款流水获取
     *
     * @param statementBankCode 渠道对账服务收款流水CODE
     */
    @ApiMethod(code = "dis.statement.getStatementBankByCode", name = "根据code获取渠道对账服务收款流水", paramStr = "tenantCode,statementBankCode", description = "根据code获取渠道对账服务收款流水")
    DisStatementBank getStatementBankByCode(String tenantCode, String statementBankCode) throws ApiException;

    /**
     * 渠道对账服务收款流水删除
     *
     * @param statementBankCode 渠道对账服务收款流水CODE
     */
    @ApiMethod(code = "dis.statement.deleteStatementBankByCode", name = "根据code删除渠道对账服务收款流水", paramStr = "tenantCode,statementBankCode", description = "根据code删除渠道对账服务收款流水")
    void deleteStatementBankByCode(String tenantCode, String statementBankCode) throws ApiException;

}
