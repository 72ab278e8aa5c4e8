package com.talvibex.laser.service.imsg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.domain.ImsgImsgstateDomainBean;
import com.talvibex.laser.service.imsg.model.ImsgImsgstate;

import java.util.List;
import java.util.Map;

/**
 *
 * ImsgstateService
 * 站内信管理服务接口
 *
 */
@ApiService(id = "imsgstateService", name = "站内信管理", description = "站内信管理")
public interface ImsgstateService extends BaseService {

 /**
     * 保存站内信信息
     * @param imsgImsgstateDomainBean
     */
    @ApiMethod(code = "imsg.imsg.saveImsgstate", name = "站内信新增", paramStr = "imsgImsgstateDomainBean", description = "")
     void saveImsgstate(ImsgImsgstateDomainBean imsgImsgstateDomainBean) throws ApiException;

    /**
     * 更新站内信) 状态
     *
     * @param imsgstateId
     */
     @ApiMethod(code = "imsg.imsg.updateImsgstateState", name = "站内信状态更新", paramStr = "imsgstateId,dataState,oldDataState", description = "")
     void updateImsgstateState(Integer imsgstateId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新站内信) 信息
     *
     * @param imsgImsgstateDomainBean
     */
     @ApiMethod(code = "imsg.imsg.updateImsgstateModel", name = "站内信修改", paramStr = "imsgImsgstateDomainBean", description = "")
     void updateImsgstateModel(ImsgImsgstateDomainBean imsgImsgstateDomainBean) throws ApiException;

    /**
     * 查询站内信) 信息
     *
     * @param imsgstateId
    * @return ImsgImsgstate
     */
     @ApiMethod(code = "imsg.imsg.getImsgstate", name = "根据ID获取站内信", paramStr = "imsgstateId", description = "")
     ImsgImsgstate getImsgstate(Integer imsgstateId);

    /**
     * 查询站内信) 信息
     *
     * @param imsgCode 消息代码
    * @return ImsgImsgstate
     */
    @ApiMethod(code = "imsg.imsg.getImsgstateByCode", name = "根据消息代码获取站内信", paramStr = "imsgCode", description = "")
     ImsgImsgstate getImsgstateByCode(String imsgCode);
    /**
     * 删除站内信) 信息
     *
     * @param imsgstateId
     */
    @ApiMethod(code = "imsg.imsg.deleteImsgstate", name = "根据ID删除站内信", paramStr = "imsgstateId", description = "")
     void deleteImsgstate(Integer imsgstateId) throws ApiException;

    /**
     * 查询站内信分页
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryImsgstatePage", name = "站内信分页查询", paramStr = "map", description = "站内信分页查询")
     QueryResult<ImsgImsgstate> queryImsgstatePage(Map<String, Object> map);
    /**
     * 查询站内信List
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryImsgstateList", name = "站内信List查询", paramStr = "map", description = "站内信List查询")
     List<ImsgImsgstate> queryImsgstateList(Map<String, Object> map);

}
