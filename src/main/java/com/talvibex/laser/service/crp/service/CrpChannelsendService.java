package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * This service extends BaseService and keeps one table of channel send records, each addressed
 * either by channelsendId or by tenantCode plus channelsendCode. As in the send service, the Java
 * names are shorter than the bus codes: saveCrpBatch is published as
 * crp.send.saveCrpChannelsendBatch and updateCrpState as crp.send.updateCrpChannelsendState.
 * Callers must use the bus code, not the Java name. The batch save returns the saved
 * CrpChannelsend records, unlike the single save, which returns only a String. updateCrpState and
 * updateCrpStateByCode take the expected oldDataState alongside the new dataState, so a record
 * moves only from the state the caller expects. getCrp and queryCrpPage declare no ApiException,
 * while getCrpByCode does. saveSendCrpChannelsend takes one send record and returns the list of
 * detail records it produced, which lets the caller see each item that was pushed.
 */
@ApiService(id = "crpChannelsendService", name = "渠道信息推送流水", description = "渠道信息推送流水")
public interface CrpChannelsendService extends BaseService {
    /**
     * desc   渠道信息推送流水新增
     * code   saveCrpChannelsend
     * param1 crpChannelsendDomain 渠道信息推送流水信息实体类
     */
    @ApiMethod(code = "crp.send.saveCrpChannelsend" ,name = "渠道信息推送流水新增",paramStr = "crpChannelsendDomain",description = "渠道信息推送流水新增")
	String saveCrpChannelsend(CrpChannelsendDomain crpChannelsendDomain) throws ApiException;

    /**
     * desc   渠道信息推送流水批量新增
     * code   saveCrpChannelsendBatch
     * param1 crpChannelsendDomainList 渠道信息推送流水信息实体类列表
     */
    @ApiMethod(code = "crp.send.saveCrpChannelsendBatch" ,name = "渠道信息推送流水批量新增",paramStr = "crpChannelsendDomainList",description = "渠道信息推送流水批量新增")
	List<CrpChannelsend> saveCrpBatch(List<CrpChannelsendDomain> crpChannelsendDomainList) throws ApiException;

    /**
     * desc   渠道信息推送流水状态更新ID
     * code   updateCrpChannelsendState
     * param1	channelsendId 渠道信息推送流水ID
     * param2	dataState 数据状态
     * param3	oldDataState 旧数据状态
     * param4	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.updateCrpChannelsendState" ,name = "渠道信息推送流水状态更新ID",paramStr = "channelsendId,dataState,oldDataState,map",description = "渠道信息推送流水状态更新ID")
	void updateCrpState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * desc   渠道信息推送流水状态更新CODE
     * code   updateCrpChannelsendStateByCode
     * param1	tenantCode 租户编号
     * param2	channelsendCode 渠道信息推送流水编码
     * param3	dataState 数据状态
     * param4	oldDataState 旧数据状态
     * param5	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.updateCrpChannelsendStateByCode" ,name = "渠道信息推送流水状态更新CODE",paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map",description = "渠道信息推送流水状态更新CODE")
	void updateCrpStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * desc   渠道信息推送流水修改
     * code   updateCrpChannelsend
     * param1	crpChannelsendDomain 渠道信息推送流水信息
     */
    @ApiMethod(code = "crp.send.updateCrpChannelsend" ,name = "渠道信息推送流水修改",paramStr = "crpChannelsendDomain",description = "渠道信息推送流水修改")
	void updateCrp(CrpChannelsendDomain crpChannelsendDomain) throws ApiException;

    /**
     * desc   根据ID获取渠道信息推送流水
     * code   getCrpChannelsend
     * param1	channelsendId 渠道信息推送流水ID
     */
    @ApiMethod(code = "crp.send.getCrpChannelsend" ,name = "根据ID获取渠道信息推送流水",paramStr = "channelsendId",description = "根据ID获取渠道信息推送流水")
	CrpChannelsend getCrp(Integer channelsendId);

    /**
     * desc   根据ID删除渠道信息推送流水
     * code   deleteCrpChannelsend
     * param1	channelsendId 渠道信息推送流水ID
     */
    @ApiMethod(code = "crp.send.deleteCrpChannelsend" ,name = "根据ID删除渠道信息推送流水",paramStr = "channelsendId",description = "根据ID删除渠道信息推送流水")
	void deleteCrp(Integer channelsendId) throws ApiException;

    /**
     * desc   渠道信息推送流水分页查询
     * code   queryCrpChannelsendPage
     * param1	map 扩展参数集合
     */
    @ApiMethod(code = "crp.send.queryCrpChannelsendPage" ,name = "渠道信息推送流水分页查询",paramStr = "map",description = "渠道信息推送流水分页查询")
	QueryResult<CrpChannelsend> queryCrpPage(Map<String, Object> paramMap);

    /**
     * desc   根据code获取渠道信息推送流水
     * code   getCrpChannelsendByCode
     * param1	tenantCode 租户编号
     * param2	channelsendCode 渠道信息推送流水编码
     */
    @ApiMethod(code = "crp.send.getCrpChannelsendByCode" ,name = "根据code获取渠道信息推送流水",paramStr = "tenantCode,channelsendCode",description = "根据code获取渠道信息推送流水")
	CrpChannelsend getCrpByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * desc   根据code删除渠道信息推送流水
     * code   deleteCrpChannelsendByCode
     * param1	tenantCode 租户编号
     * param2	channelsendCode 渠道信息推送流水编码
     */
    @ApiMethod(code = "crp.send.deleteCrpChannelsendByCode" ,name = "根据code删除渠道信息推送流水",paramStr = "tenantCode,channelsendCode",description = "根据code删除渠道信息推送流水")
	void deleteCrpByCode(String tenantCode, String channelsendCode) throws ApiException;


    /**
     * 发送数据
     * @param crpChannelsend
     */
    @ApiMethod(code = "crp.send.saveSendCrpChannelsend" ,name = "发送数据",paramStr = "crpChannelsend",description = "发送数据")
    List<CrpChannelsendlist> saveSendCrpChannelsend(CrpChannelsend crpChannelsend) throws ApiException;
}
