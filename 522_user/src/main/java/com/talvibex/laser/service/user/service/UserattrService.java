/*
 * Declares the service contract for user attachment (userattr) records: single and batch insert,
 * state change, edit, fetch by id or by a search example, delete by id, and filter queries
 * returned either paged or as a plain list, plus one call labelled for overdue invalidation. The
 * interface extends BaseService and holds no state; each method is bound by @ApiMethod to a code
 * under "um.user". The reads by id, by example and by filter declare no ApiException, while every
 * mutating method does.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmUserattrDomainBean;
import com.talvibex.laser.service.user.model.UmUserattr;

import java.util.List;
import java.util.Map;

/**
 * 用户附件服务接口
 */
@ApiService(id = "userattrService", name = "用户附件管理", description = "用户")
public abstract interface UserattrService extends BaseService {

    /**
     * 用户附件新增
     * 
     * @param umUserattrDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "um.user.saveUserattr", name = "用户附件新增", paramStr = "umUserattrDomainBean", description = "")
    public UmUserattr saveUserattr(UmUserattrDomainBean umUserattrDomainBean) throws ApiException;
    /**
     * 用户附件批量新增
     * 
     * @param umUserattrDomainBeanList
     * @throws ApiException
     */
    @ApiMethod(code = "um.user.saveUserattrList", name = "用户附件批量新增", paramStr = "umUserattrDomainBeanList", description = "")
    public void saveUserattrList(List<UmUserattrDomainBean> umUserattrDomainBeanList) throws ApiException;

    /**
     * 用户附件状态更新
     * 
     * @param userattrId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "um.user.updateUserattrState", name = "用户附件状态更新", paramStr = "userattrId,dataState,oldDataState", description = "")
    public void updateUserattrState(Integer userattrId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 用户附件修改
     * 
     * @param umUserattrDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "um.user.updateUserattr", name = "用户附件修改", paramStr = "umUserattrDomainBean", description = "")
    public void updateUserattr(UmUserattrDomainBean umUserattrDomainBean) throws ApiException;

    /**
     * 根据ID获取用户附件
     * 
     * @param userattrId
     * @return 用户附件
     */
    @ApiMethod(code = "um.user.getUserattr", name = "根据附件ID获取用户附件", paramStr = "userattrId", description = "")
    public UmUserattr getUserattr(Integer userattrId);
    /*
     * 根据唯一条件获取用户附件
     * */
    @ApiMethod(code = "um.user.getUserattrByUnique", name = "获取用户附件", paramStr = "umUserattrSearch", description = "根据唯一条件获取用户附件")
    public UmUserattr getUserattrByUnique(UmUserattr umUserattrSearch) ;

    /**
     * 根据附件ID删除用户附件
     * 
     * @param userattrId
     * @throws ApiException
     */
    @ApiMethod(code = "um.user.deleteUserattr", name = "根据附件ID删除用户附件", paramStr = "userattrId", description = "")
    public void deleteUserattr(Integer userattrId) throws ApiException;

    /**
     * Paged form of the filter query: it takes the same Map<String, Object> criteria as
     * queryUserattrList, but wraps the matches in the framework's QueryResult type instead of a
     * bare List.
     */
    @ApiMethod(code = "um.user.queryUserattrPage", name = "用户附件分页查询", paramStr = "map", description = "用户附件分页查询")
    public QueryResult<UmUserattr> queryUserattrPage(Map<String, Object> map);

    /**
     * Takes the same criteria map as the paged query and returns all matches as a plain List. It
     * declares no ApiException, so callers have no checked failure to handle.
     */
    @ApiMethod(code = "um.user.queryUserattrList", name = "用户附件列表查询", paramStr = "map", description = "用户附件列表查询")
    public List<UmUserattr> queryUserattrList(Map<String, Object> map);

    /**
     * It has no explicit public modifier, which changes nothing because interface methods are
     * implicitly public. It takes a parameter map, returns a List of UmUserattr and declares
     * ApiException like the other mutating calls.
     */
    @ApiMethod(code = "um.user.updateInvalidateUserattr", name = "用户附件超期失效", paramStr = "", description = "")
    List<UmUserattr> updateInvalidateUserattr(Map<String, Object> param) throws ApiException;

}
