package com.talvibex.laser.service.quest.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.domain.QtQuestuserTickDomain;
import com.talvibex.laser.service.quest.model.QtQuestuserTick;

import java.util.List;
import java.util.Map;

/**
 *
 * QtQuestuserTickService
 * 签到记录
 *
 */
@ApiService(id = "qtQuestuserTickService", name = "签到记录", description = "签到记录服务")
public interface QtQuestuserTickService extends BaseService {

    /**
     * 保存签到记录
     * 
     * @param qtQuestuserTickDomain
     * @return String
     * 
     */
    @ApiMethod(code = "qt.questusertick.saveQuestuserTick", name = "签到记录新增", paramStr = "qtQuestuserTickDomain", description = "签到记录新增")
    public String saveQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain) throws ApiException;

    /**
     * 保存签到记录
     * 
     * @param qtQuestuserTickDomainList
     * @return String
     */
    @ApiMethod(code = "qt.questusertick.saveQuestuserTickBatch", name = "签到记录批量新增", paramStr = "qtQuestuserTickDomainList", description = "签到记录批量新增")
    public String saveQuestuserTickBatch(List<QtQuestuserTickDomain> qtQuestuserTickDomainList) throws ApiException;

    /**
     * 根据ID更新签到记录状态
     * 
     * @param questuserTickId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "qt.questusertick.updateQuestuserTickState", name = "签到记录状态更新ID", paramStr = "questuserTickId,dataState,oldDataState,map", description = "签到记录状态更新ID")
    public void updateQuestuserTickState(Integer questuserTickId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 根据CODE更新签到记录状态
     * 
     * @param tenantCode
     * @param questuserTickCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "qt.questusertick.updateQuestuserTickStateByCode", name = "签到记录状态更新CODE", paramStr = "tenantCode,questuserTickCode,dataState,oldDataState,map", description = "签到记录状态更新CODE")
    public void updateQuestuserTickStateByCode(String tenantCode, String questuserTickCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新签到记录
     * 
     * @param qtQuestuserTickDomain
     */
    @ApiMethod(code = "qt.questusertick.updateQuestuserTick", name = "签到记录修改", paramStr = "qtQuestuserTickDomain", description = "签到记录修改")
    public void updateQuestuserTick(QtQuestuserTickDomain qtQuestuserTickDomain) throws ApiException;

    /**
     * 根据ID获取签到记录
     * 
     * @param questuserTickId
     * @return QtQuestuserTick
     */
    @ApiMethod(code = "qt.questusertick.getQuestuserTick", name = "根据ID获取签到记录", paramStr = "questuserTickId", description = "根据ID获取签到记录")
    public QtQuestuserTick getQuestuserTick(Integer questuserTickId);

    /**
     * 根据ID删除签到记录
     * 
     * @param questuserTickId
     */
    @ApiMethod(code = "qt.questusertick.deleteQuestuserTick", name = "根据ID删除签到记录", paramStr = "questuserTickId", description = "根据ID删除签到记录")
    public void deleteQuestuserTick(Integer questuserTickId) throws ApiException;

    /**
     * @param map
     * @return QueryResult<QtQuestuserTick>
     */
    @ApiMethod(code = "qt.questusertick.queryQuestuserTickPage", name = "签到记录分页查询", paramStr = "map", description = "签到记录分页查询")
    public QueryResult<QtQuestuserTick> queryQuestuserTickPage(Map<String, Object> map);

    /**
     * 根据CODE获取签到记录
     * 
     * @param tenantCode
     * @param questuserTickCode
     * @return QtQuestuserTick
     * 
     */
    @ApiMethod(code = "qt.questusertick.getQuestuserTickByCode", name = "根据code获取签到记录", paramStr = "tenantCode,questuserTickCode", description = "根据code获取签到记录")
    public QtQuestuserTick getQuestuserTickByCode(String tenantCode, String questuserTickCode) throws ApiException;

    /**
     * 根据CODE删除签到记录
     * 
     * @param tenantCode
     * @param questuserTickCode
     */
    @ApiMethod(code = "qt.questusertick.deleteQuestuserTickByCode", name = "根据code删除签到记录", paramStr = "tenantCode,questuserTickCode", description = "根据code删除签到记录")
    public void deleteQuestuserTickByCode(String tenantCode, String questuserTickCode) throws ApiException;

}
