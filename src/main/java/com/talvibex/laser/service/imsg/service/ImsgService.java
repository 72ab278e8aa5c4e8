package com.talvibex.laser.service.imsg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.domain.ImsgImsgDomainBean;
import com.talvibex.laser.service.imsg.domain.ImsgImsgReDomainBean;
import com.talvibex.laser.service.imsg.model.ImsgImsg;

import java.util.List;
import java.util.Map;

/**
 *
 * ImsgService
 * 站内信管理服务接口
 *
 */
@ApiService(id = "imsgService", name = "站内信管理", description = "站内信管理")
public interface ImsgService extends BaseService {

 /**
     * 保存站内信信息
     * @param imsgImsgDomainBean
     */
    @ApiMethod(code = "imsg.imsg.saveImsg", name = "站内信新增", paramStr = "imsgImsgDomainBean", description = "")
     void saveImsg(ImsgImsgDomainBean imsgImsgDomainBean) throws ApiException;


    /**
     * 保存站内信信息
     * @param params
     */
    @ApiMethod(code = "imsg.imsg.saveImsgByMap", name = "站内信新增", paramStr = "map", description = "")
    void saveImsgByMap(Map<String, String> params) throws ApiException;

    /**
     * 保存站内信信息
     * @param list
     */
    @ApiMethod(code = "imsg.imsg.saveImsgBatch", name = "站内信批量新增", paramStr = "list", description = "")
    void saveImsgBatch(List<ImsgImsgDomainBean> list) throws ApiException;

    /**
     * 更新站内信) 状态
     *
     * @param imsgId
     */
     @ApiMethod(code = "imsg.imsg.updateImsgState", name = "站内信状态更新", paramStr = "imsgId,dataState,oldDataState", description = "")
     void updateImsgState(Integer imsgId, Integer dataState, Integer oldDataState)throws ApiException;


    /**
     * 更新站内信) 状态
     *
     * @param manualmsgCode
     */
    @ApiMethod(code = "imsg.imsg.updateStateByManualmsgCode", name = "站内信状态更新通过manualmsgCode", paramStr = "manualmsgCode,dataState,oldDataState", description = "")
    void updateStateByManualmsgCode(String manualmsgCode, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 更新站内信) 信息
     *
     * @param imsgImsgDomainBean
     */
     @ApiMethod(code = "imsg.imsg.updateImsg", name = "站内信修改", paramStr = "imsgImsgDomainBean", description = "")
     void updateImsg(ImsgImsgDomainBean imsgImsgDomainBean) throws ApiException;

    /**
     * 查询站内信) 信息
     *
     * @param imsgId
    * @return ImsgImsg
     */
     @ApiMethod(code = "imsg.imsg.getImsg", name = "根据ID获取站内信", paramStr = "imsgId", description = "")
     ImsgImsg getImsg(Integer imsgId);

    /**
     * 删除站内信) 信息
     *
     * @param imsgId
     */
    @ApiMethod(code = "imsg.imsg.deleteImsg", name = "根据ID删除站内信", paramStr = "imsgId", description = "")
     void deleteImsg(Integer imsgId) throws ApiException;

    /**
     * 查询站内信分页
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryImsgPage", name = "站内信分页查询", paramStr = "map", description = "站内信分页查询")
     QueryResult<ImsgImsg> queryImsgPage(Map<String, Object> map);
    /**
     * 查询站内信List
     *
     * @param map
     */
    @ApiMethod(code = "imsg.imsg.queryImsgList", name = "站内信List查询", paramStr = "map", description = "站内信List查询")
     List<ImsgImsg> queryImsgList(Map<String, Object> map);



    /**
     * 保存站内信信息
     * @param imsgImsgDomainBean
     */
    @ApiMethod(code = "imsg.imsg.saveImsgByNotContent", name = "消息通知新增", paramStr = "imsgImsgDomainBean,map,imsgtemplateCode", description = "")
    void saveImsgByNotContent(ImsgImsgDomainBean imsgImsgDomainBean,Map<String, Object> params,String imsgtemplateCode) throws ApiException;

    /**
     * 保存站内信信息
     * @param params
     */
    @ApiMethod(code = "imsg.imsg.saveImsgByTask", name = "消息通知新增", paramStr = "map", description = "")
    void saveImsgByTask(Map<String, Object> params) throws ApiException;

    /**
     * 保存站内信信息
     * @param params
     */
    @ApiMethod(code = "imsg.imsg.saveImsgByMns", name = "站内信新增", paramStr = "map", description = "从mns新增")
    void saveImsgByMns(Map<String, String> params) throws ApiException;

    /**
     * 保存站内信信息并返回
     * @param imsgImsgReDomainBean
     */
    @ApiMethod(code = "imsg.imsg.saveImsgReturn", name = "站内信新增并返回", paramStr = "imsgImsgReDomainBean", description = "站内信新增并返回")
    String saveImsgReturn(ImsgImsgReDomainBean imsgImsgReDomainBean) throws ApiException;
}
