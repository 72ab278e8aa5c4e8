package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgnumBrecordDomain;
import com.talvibex.laser.service.distribution.model.DisDgnumBrecord;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道库存规则业务记录服务
 *
 */
@ApiService(id = "disDgnumBrecordService", name= "渠道库存规则业务记录", description = "渠道库存规则业务记录服务")
public interface DisDgnumBrecordService extends BaseService {
    /**
    * 渠道库存规则业务记录新增保存服务
    * @param disDgnumBrecordDomain 输入参数
    * @return  保存后的信息ID
    * @exception ApiException
    */
    @ApiMethod(code = "dis.dgnumBrecord.saveDgnumBrecord", name = "渠道库存规则业务记录新增", paramStr = "disDgnumBrecordDomain", description = "渠道库存规则业务记录新增")
    public String saveDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain) throws ApiException;

    /**
    * 渠道库存规则业务记录批量新增服务
    * @param disDgnumBrecordDomainList 输入参数
    * @return 保存后的信息ID
    * @exception ApiException
    */
    @ApiMethod(code = "dis.dgnumBrecord.saveDgnumBrecordBatch", name = "渠道库存规则业务记录批量新增", paramStr = "disDgnumBrecordDomainList", description = "渠道库存规则业务记录批量新增")
    public String saveDgnumBrecordBatch(List<DisDgnumBrecordDomain> disDgnumBrecordDomainList) throws ApiException;

    /**
     * 渠道库存规则业务记录状态更新ID
     *
     * @param dgnumBrecordId 传入的ID
     * @param dataState 需要修改后的状态
     * @param oldDataState 已知的老状态
     * @param paramMap 可设置状态以外想要修改的信息（如果没有可传空值）
     */
    @ApiMethod(code = "dis.dgnumBrecord.updateDgnumBrecordState", name = "渠道库存规则业务记录状态更新ID", paramStr = "dgnumBrecordId,dataState,oldDataState,map", description = "渠道库存规则业务记录状态更新ID")
    public void updateDgnumBrecordState(Integer dgnumBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道库存规则业务记录状态更新CODE
     *
     * @param tenantCode 租户代码
     * @param dgnumBrecordCode 传入的CODE
     * @param dataState 需要修改后的状态
     * @param oldDataState 已知的老状态
     * @param paramMap 可设置状态以外想要修改的信息（如果没有可传空值）
     */
    @ApiMethod(code = "dis.dgnumBrecord.updateDgnumBrecordStateByCode", name = "渠道库存规则业务记录状态更新CODE", paramStr = "tenantCode,dgnumBrecordCode,dataState,oldDataState,map", description = "渠道库存规则业务记录状态更新CODE")
    public void updateDgnumBrecordStateByCode(String tenantCode, String dgnumBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
    * 渠道库存规则业务记录修改服务
    * @param disDgnumBrecordDomain 输入参数
    * @exception ApiException
    */
    @ApiMethod(code = "dis.dgnumBrecord.updateDgnumBrecord", name = "渠道库存规则业务记录修改", paramStr = "disDgnumBrecordDomain", description = "渠道库存规则业务记录修改")
    public void updateDgnumBrecord(DisDgnumBrecordDomain disDgnumBrecordDomain) throws ApiException;

    /**
     * 根据ID获取渠道库存规则业务记录
     *
     * @param dgnumBrecordId 传入ID值
     * @return DisDgnumBrecord
     */
    @ApiMethod(code = "dis.dgnumBrecord.getDgnumBrecord", name = "根据ID获取渠道库存规则业务记录", paramStr = "dgnumBrecordId", description = "根据ID获取渠道库存规则业务记录")
    public DisDgnumBrecord getDgnumBrecord(Integer dgnumBrecordId);

    /**
     * 根据ID删除渠道库存规则业务记录
     *
     * @param dgnumBrecordId 传入ID值
     */
    @ApiMethod(code = "dis.dgnumBrecord.deleteDgnumBrecord", name = "根据ID删除渠道库存规则业务记录", paramStr = "dgnumBrecordId", description = "根据ID删除渠道库存规则业务记录")
    public void deleteDgnumBrecord(Integer dgnumBrecordId) throws ApiException;

    /**
     * 渠道库存规则业务记录分页查询
     *
     * @param map 参数
     * @return QueryResult<DisDgnumBrecord>
     */
    @ApiMethod(code = "dis.dgnumBrecord.queryDgnumBrecordPage", name = "渠道库存规则业务记录分页查询", paramStr = "map", description = "渠道库存规则业务记录分页查询")
    public QueryResult<DisDgnumBrecord> queryDgnumBrecordPage(Map<String, Object> map);

    /**
     * 根据Code获取渠道库存规则业务记录
     *
     * @param tenantCode 租户代码
     * @param dgnumBrecordCode 传入CODE值
     * @return DisDgnumBrecord
     */
    @ApiMethod(code = "dis.dgnumBrecord.getDgnumBrecordByCode", name = "根据code获取渠道库存规则业务记录", paramStr = "tenantCode,dgnumBrecordCode", description = "根据code获取渠道库存规则业务记录")
    public DisDgnumBrecord getDgnumBrecordByCode(String tenantCode, String dgnumBrecordCode) throws ApiException;

    /**
     * 根据Code删除渠道库存规则业务记录
     *
     * @param tenantCode 租户代码
     * @param dgnumBrecordCode 传入CODE值
     */
    @ApiMethod(code = "dis.dgnumBrecord.deleteDgnumBrecordByCode", name = "根据code删除渠道库存规则业务记录", paramStr = "tenantCode,dgnumBrecordCode", description = "根据code删除渠道库存规则业务记录")
    public void deleteDgnumBrecordByCode(String tenantCode, String dgnumBrecordCode) throws ApiException;

    /**
     * 渠道库存规则业务记录状态更新CODE
     *
     * @param batchCode 批号
     * @param tenantCode 租户代码
     * @param channelCode 传入的CODE
     * @param dgnumBrecordState 需要修改后的状态
     * @param oldDgnumBrecordState 已知的老状态
     * @param paramMap 可设置状态以外想要修改的信息（如果没有可传空值）
     */
    @ApiMethod(code = "dis.dgnumBrecord.updateDgnumBrecordStateByChannelCode", name = "渠道库存规则业务记录状态更新CODE", paramStr = "batchCode,tenantCode,channelCode,dgnumBrecordState,oldDgnumBrecordState,map", description = "渠道库存规则业务记录状态更新CODE")
    public void updateDgnumBrecordStateByChannelCode(String batchCode, String tenantCode, String channelCode, Integer dgnumBrecordState, Integer oldDgnumBrecordState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 渠道库存规则业务记录状态更新CODE
     *
     * @param batchCode 批号
     * @param tenantCode 租户代码
     * @param dgnumCode 传入的CODE
     * @param dgnumBrecordState 需要修改后的状态
     * @param oldDgnumBrecordState 已知的老状态
     * @param paramMap 可设置状态以外想要修改的信息（如果没有可传空值）
     */
    @ApiMethod(code = "dis.dgnumBrecord.updateDgnumBrecordStateByDgnumCode", name = "渠道库存规则业务记录状态更新CODE", paramStr = "batchCode,tenantCode,dgnumCode,dgnumBrecordState,oldDgnumBrecordState,map", description = "渠道库存规则业务记录状态更新CODE")
    public void updateDgnumBrecordStateByDgnumCode(String batchCode, String tenantCode, String dgnumCode, Integer dgnumBrecordState, Integer oldDgnumBrecordState, Map<String, Object> paramMap) throws ApiException;

}
