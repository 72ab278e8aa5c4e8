/*
 * Declares the recharge record operations that the esb layer exposes: create (single or batch),
 * update, state change by ID or by tenant plus code, lookup, delete, paged query and the recharge
 * callback. Each method is reached by its ApiMethod code, and paramStr lists in order the request
 * fields bound to its Java parameters. Renaming or reordering a parameter must therefore be
 * mirrored in paramStr.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsmemreDomain;
import com.talvibex.laser.service.mns.model.MnsMnsmemre;

import java.util.List;
import java.util.Map;

/**
 * 消息充值（mns_mnsmemre）：会员短信余额充值记录，充值回调后记余额流水。
 */
@ApiService(id = "mnsMnsmemreService", name = "消息充值", description = "消息充值")
public interface MnsMnsmemreService extends BaseService {

    @ApiMethod(code = "mns.MnsMnsmemre.saveMnsmemre", name = "消息充值新增", paramStr = "mnsMnsmemreDomain", description = "消息充值新增")
    public String saveMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain) throws ApiException;

    @ApiMethod(code = "mns.MnsMnsmemre.saveMnsmemreBatch", name = "消息充值批量新增", paramStr = "mnsMnsmemreDomainList", description = "消息充值批量新增")
    public String saveMnsmemreBatch(List<MnsMnsmemreDomain> mnsMnsmemreDomainList) throws ApiException;

    /**
     * A state change takes the new dataState, the expected previous one and a map of extra values.
     * The ID and code variants differ only in how the record is selected.
     */
    @ApiMethod(code = "mns.MnsMnsmemre.updateMnsmemreState", name = "消息充值状态更新ID", paramStr = "mnsmemreId,dataState,oldDataState,map", description = "消息充值状态更新ID")
    public void updateMnsmemreState(Integer mnsmemreId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "mns.MnsMnsmemre.updateMnsmemreStateByCode", name = "消息充值状态更新CODE", paramStr = "tenantCode,mnsmemreCode,dataState,oldDataState,map", description = "消息充值状态更新CODE")
    public void updateMnsmemreStateByCode(String tenantCode, String mnsmemreCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "mns.MnsMnsmemre.updateMnsmemre", name = "消息充值修改", paramStr = "mnsMnsmemreDomain", description = "消息充值修改")
    public void updateMnsmemre(MnsMnsmemreDomain mnsMnsmemreDomain) throws ApiException;

    /**
     * getMnsmemre and queryMnsmemrePage declare no ApiException, so their failures can reach
     * callers only as unchecked exceptions.
     */
    @ApiMethod(code = "mns.MnsMnsmemre.getMnsmemre", name = "根据ID获取消息充值", paramStr = "mnsmemreId", description = "根据ID获取消息充值")
    public MnsMnsmemre getMnsmemre(Integer mnsmemreId);

    @ApiMethod(code = "mns.MnsMnsmemre.deleteMnsmemre", name = "根据ID删除消息充值", paramStr = "mnsmemreId", description = "根据ID删除消息充值")
    public void deleteMnsmemre(Integer mnsmemreId) throws ApiException;

    @ApiMethod(code = "mns.MnsMnsmemre.queryMnsmemrePage", name = "消息充值分页查询", paramStr = "map", description = "消息充值分页查询")
    public QueryResult<MnsMnsmemre> queryMnsmemrePage(Map<String, Object> map);

    @ApiMethod(code = "mns.MnsMnsmemre.getMnsmemreByCode", name = "根据code取消息充值", paramStr = "tenantCode,mnsmemreCode", description = "根据code取消息充值")
    public MnsMnsmemre getMnsmemreByCode(String tenantCode, String mnsmemreCode) throws ApiException;

    @ApiMethod(code = "mns.MnsMnsmemre.deleteMnsmemreByCode", name = "根据code删除消息充值", paramStr = "tenantCode,mnsmemreCode", description = "根据code删除消息充值")
    public void deleteMnsmemreByCode(String tenantCode, String mnsmemreCode) throws ApiException;

    /**
     * Unlike getMnsmemreByCode and the other by-code methods, which take tenantCode first, the
     * callback takes mnsmemreCode before tenantCode, and its paramStr keeps that order. A caller
     * that passes the tenant first binds each value to the other parameter.
     */
    @ApiMethod(code = "mns.MnsMnsmemre.updateMnsmemreCallBack", name = "消息充值回调", paramStr = "mnsmemreCode,tenantCode", description = "消息充值回调")
    public String updateMnsmemreCallBack(String mnsmemreCode, String tenantCode) throws ApiException;
}
