/*
 * Declares the remote contract for visiting-customer records, exposed through @ApiMethod codes
 * under "mm.merber." with paramStr naming the parameters in declared order. Single records go in
 * as MmVisitingDomain and come out as MmVisiting, by integer ID or by a criteria map. Beyond the
 * shared create, state, update, get, page and delete set, it adds a count, a batch save and a
 * per-code total. The batch save takes a different input type, MmVisitingReDomain. Unlike the
 * partner and attachment contracts, saveVisiting returns nothing, so a caller gets no generated
 * value back from a single save.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmVisitingDomain;
import com.talvibex.laser.service.merbermanage.domain.MmVisitingReDomain;
import com.talvibex.laser.service.merbermanage.model.MmVisiting;

import java.util.List;
import java.util.Map;

/**
 * countVisiting gives one int for the criteria map. getVisitingTotalByCode instead returns rows as
 * List<Map<String,String>>, even though both carry the same display name, so callers must pick
 * them by code rather than by name. Its missing public modifier changes nothing, since interface
 * methods are public anyway. saveBatchVisiting also returns List<Map<String,String>> and declares
 * ApiException. The interface does not say whether the returned maps report per-item results or
 * what keys they hold.
 */
@ApiService(id = "mmVisitingService", name = "到访客户", description = "到访客户")
public interface MmVisitingService extends BaseService {

    /**
     * 新增到访客户
     *
     * @param mmVisitingDomain
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.saveVisiting", name = "到访客户新增", paramStr = "mmVisitingDomain", description = "")
    public void saveVisiting(MmVisitingDomain mmVisitingDomain) throws ApiException;

    /**
     * 更新到访客户状态
     *
     * @param visitingId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.updateVisitingState", name = "到访客户状态更新", paramStr = "visitingId,dataState,oldDataState", description = "")
    public void updateVisitingState(Integer visitingId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改到访客户
     *
     * @param mmVisitingDomain
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.updateVisiting", name = "到访客户修改", paramStr = "mmVisitingDomain", description = "")
    public void updateVisiting(MmVisitingDomain mmVisitingDomain) throws ApiException;

    /**
     * 根据ID获取到访客户
     *
     * @param visitingId
     * @return
     */
    @ApiMethod(code = "mm.merber.getVisiting", name = "根据ID获取到访客户", paramStr = "visitingId", description = "")
    public MmVisiting getVisiting(Integer visitingId);

    /**
     * 根据ID删除到访客户
     *
     * @param visitingId
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.deleteVisiting", name = "根据ID删除到访客户", paramStr = "visitingId", description = "")
    public void deleteVisiting(Integer visitingId) throws ApiException;


    /**
     * 到访客户分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryVisitingPage", name = "到访客户分页查询", paramStr = "map", description = "到访客户分页查询")
    public QueryResult<MmVisiting> queryVisitingPage(Map<String, Object> map);
    /**
     * 根据code获取到访客户
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.getVisitingByCode", name = "根据code获取到访客户", paramStr = "map", description = "根据code获取到访客户")
    public MmVisiting getVisitingByCode(final Map<String, Object> map);

    /**
     * 根据code删除到访客户
     *
     * @param map
     */
    @ApiMethod(code = "mm.merber.delVisitingByCode", name = "根据code删除到访客户", paramStr = "map", description = "根据code删除到访客户")
    public void delVisitingByCode(Map<String, Object> map);

    /**
     * 根据条件统计数量
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.countVisiting", name = "根据条件统计数量", paramStr = "map", description = "根据条件统计数量")
    public int countVisiting(Map<String, Object> map);

    /**
     * 到访客户批量新增
     * @param list
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "mm.merber.saveBatchVisiting", name = "到访客户批量新增", paramStr = "list", description = "到访客户批量新增")
    public List<Map<String,String>> saveBatchVisiting(List<MmVisitingReDomain> list)throws ApiException;

    /**
     * 根据条件统计数量
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.getVisitingTotalByCode", name = "根据条件统计数量", paramStr = "map", description = "根据条件统计数量")
    List<Map<String,String>> getVisitingTotalByCode(Map<String, Object> map);
}
