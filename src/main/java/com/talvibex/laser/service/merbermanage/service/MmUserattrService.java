/*
 * Declares the remote contract for user attachment records, following the partner contract method
 * for method: save from an MmUserattrDomain returning a String, state change with new and old
 * values, update, and lookup or delete by integer ID or by a criteria map. Each @ApiMethod code
 * sits under "mm.merber." and its paramStr must name the parameters in the declared order. One
 * method beyond the common set returns a grouped query result.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmUserattrDomain;
import com.talvibex.laser.service.merbermanage.model.MmUserattr;

import java.util.Map;

/**
 * Writes by ID and the update declare ApiException; the ID lookup and the map-based reads and
 * deletes declare none. queryUserattrPage and queryNewestType both return QueryResult<MmUserattr>
 * from a map. The annotation describes queryNewestType as giving the newest attachment of each
 * type for a related code, yet the interface fixes neither the map key that carries that code nor
 * how "newest" is ordered. Those rules live in the implementation, so check it before relying on
 * either.
 */
@ApiService(id = "mmUserattrService", name = "用户附件", description = "用户附件")
public interface MmUserattrService extends BaseService {

    /**
     * 新增用户附件
     *
     * @param mmUserattrDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.saveUserattr", name = "用户附件新增", paramStr = "mmUserattrDomain", description = "")
    public String saveUserattr(MmUserattrDomain mmUserattrDomain) throws ApiException;

    /**
     * 更新用户附件状态
     *
     * @param userattrId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.updateUserattrState", name = "用户附件状态更新", paramStr = "userattrId,dataState,oldDataState", description = "")
    public void updateUserattrState(Integer userattrId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改用户附件
     *
     * @param mmUserattrDomain
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.updateUserattr", name = "用户附件修改", paramStr = "mmUserattrDomain", description = "")
    public void updateUserattr(MmUserattrDomain mmUserattrDomain) throws ApiException;

    /**
     * 根据ID获取用户附件
     *
     * @param userattrId
     * @return
     */
    @ApiMethod(code = "mm.merber.getUserattr", name = "根据ID获取用户附件", paramStr = "userattrId", description = "")
    public MmUserattr getUserattr(Integer userattrId);

    /**
     * 根据ID删除用户附件
     *
     * @param userattrId
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.deleteUserattr", name = "根据ID删除用户附件", paramStr = "userattrId", description = "")
    public void deleteUserattr(Integer userattrId) throws ApiException;


    /**
     * 用户附件分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryUserattrPage", name = "用户附件分页查询", paramStr = "map", description = "用户附件分页查询")
    public QueryResult<MmUserattr> queryUserattrPage(Map<String, Object> map);

    /**
     *  根据code获取用户附件
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.getUserattrByCode", name = "根据code获取用户附件", paramStr = "map", description = "根据code获取用户附件")
    public MmUserattr getUserattrByCode(Map<String, Object> map);

    /**
     *  根据code删除用户附件
     *
     * @param map
     */
    @ApiMethod(code = "mm.merber.delUserattrByCode", name = "根据code删除用户附件", paramStr = "map", description = "根据code删除用户附件")
    public void delUserattrByCode(Map<String, Object> map);

    /**
     * 根据关联代码获取每种类型最新的附件
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryNewestType", name = "根据关联代码获取每种类型最新的附件", paramStr = "map", description = "根据关联代码获取每种类型最新的附件")
    public QueryResult<MmUserattr> queryNewestType(Map<String, Object> map);

}
