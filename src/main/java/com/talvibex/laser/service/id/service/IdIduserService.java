/*
 * Defines the remote contract for initialization-user records: single and batch creation, state
 * changes keyed by id or by tenant code plus user code, full updates, lookups, deletes, paged
 * queries, a push of one record and a load step. Every method carries an @ApiMethod whose code is
 * the operation's external name and whose paramStr lists the argument names in call order, so the
 * two must be kept in step when a signature changes. Batch saving returns the stored models, which
 * callers can pass on for sending, while single saving returns only a String.
 */
package com.talvibex.laser.service.id.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.id.domain.IdIduserDomain;
import com.talvibex.laser.service.id.model.IdIduser;

import java.util.List;
import java.util.Map;

@ApiService(id = "idIduserService", name = "初始化用户", description = "初始化用户服务")
public interface IdIduserService extends BaseService {
    /**
     * 保存初始化用户信息
     * @param idIduserDomain 初始化用户Domain
     * @return String
     */
    @ApiMethod(code = "id.iduser.saveIduser", name = "初始化用户新增", paramStr = "idIduserDomain", description = "初始化用户新增")
    String saveIduser(IdIduserDomain idIduserDomain)
            throws ApiException;

    /**
     * 保存初始化用户信息
     * @param idIduserDomainList 初始化用户Domain
     * @return List<IdIduser>
     */
    @ApiMethod(code = "id.iduser.saveIduserBatch", name = "初始化用户批量新增", paramStr = "idIduserDomainList", description = "初始化用户批量新增")
    List<IdIduser> saveIduserBatch(List<IdIduserDomain> idIduserDomainList)
            throws ApiException;

    /**
     * 根据ID修改初始化用户状态
     * @param iduserId 用户id
     * @return void
     */
    @ApiMethod(code = "id.iduser.updateIduserState", name = "初始化用户状态更新ID", paramStr = "iduserId,dataState,oldDataState,map", description = "初始化用户状态更新ID")
    void updateIduserState(Integer iduserId, Integer dataState, Integer oldDataState,Map<String,Object> otherParam)
            throws ApiException;

    /**
     * 根据CODE修改初始化用户状态
     * @param iduserCode 用户编码
     * @return void
     */
    @ApiMethod(code = "id.iduser.updateIduserStateByCode", name = "初始化用户状态更新CODE", paramStr = "tenantCode,iduserCode,dataState,oldDataState,map", description = "初始化用户状态更新CODE")
    void updateIduserStateByCode(String tenantCode,String iduserCode, Integer dataState, Integer oldDataState,Map<String,Object> otherParam)
            throws ApiException;

    /**
     * 更新初始化用户
     * @param idIduserDomain 初始化用户Domain
     * @return void
     */
    @ApiMethod(code = "id.iduser.updateIduser", name = "初始化用户修改", paramStr = "idIduserDomain", description = "初始化用户修改")
    void updateIduser(IdIduserDomain idIduserDomain)
            throws ApiException;

    /**
     * 根据主键查询初始化用户
     * @param iduserId 用户id
     * @return IdIduser
     */
    @ApiMethod(code = "id.iduser.getIduser", name = "根据ID获取初始化用户", paramStr = "iduserId", description = "根据ID获取初始化用户")
    IdIduser getIduser(Integer iduserId);

    /**
     * 根据主键删除初始化用户
     * @param iduserId 用户id
     * @return void
     */
    @ApiMethod(code = "id.iduser.deleteIduser", name = "根据ID删除初始化用户", paramStr = "iduserId", description = "根据ID删除初始化用户")
    void deleteIduser(Integer iduserId)
            throws ApiException;

    /**
     * 分页查询初始化用户
     * @param map
     * @return QueryResult<IdIduser>
     */
    @ApiMethod(code = "id.iduser.queryIduserPage", name = "初始化用户分页查询", paramStr = "map", description = "初始化用户分页查询")
    QueryResult<IdIduser> queryIduserPage(Map<String, Object>map);

    /**
     * 根据CODE查询初始化用户
     * @param tenantCode 租户ID
     * @param iduserCode 编码
     * @return IdIduser
     */
    @ApiMethod(code = "id.iduser.getIduserByCode", name = "根据code获取初始化用户", paramStr = "tenantCode,iduserCode", description = "根据code获取初始化用户")
    IdIduser getIduserByCode(String tenantCode, String iduserCode)
            throws ApiException;

    /**
     * 根据CODE删除初始化用户
     * @param tenantCode 租户ID
     * @param iduserCode 编码
     * @return void
     */
    @ApiMethod(code = "id.iduser.deleteIduserByCode", name = "根据code删除初始化用户", paramStr = "tenantCode,iduserCode", description = "根据code删除初始化用户")
    void deleteIduserByCode(String tenantCode, String iduserCode)
            throws ApiException;

    /**
     * 初始化用户推送
     * @param idIuser
     * @return String
     */
    @ApiMethod(code = "id.iduser.saveSendIduser", name = "初始化用户推送", paramStr = "idIduser", description = "初始化用户推送")
    String saveSendIduser(IdIduser idIuser)
            throws ApiException;
    /**
     * 加载DB
     */
    @ApiMethod(code = "id.iduser.queryLoad", name = "加载DB", paramStr = "", description = "加载DB")
    void queryLoad() ;
}
