/*
 * Declares the message template operations published as service "mnstemplateService": create,
 * state change, update, lookup by id, delete, paged and plain list queries, content rendering from
 * a template code and a value map, and cache loading. Each annotated method carries a "mns.mns."
 * code and a paramStr naming its parameters in declaration order. The code-and-tenant lookup has
 * no ApiMethod annotation and is an overload of getMnstemplate.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnstemplateDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnstemplate;

import java.util.List;
import java.util.Map;

/**
 * The id and Chinese name register the interface; method codes below share the "mns.mns." prefix,
 * so renaming a parameter means updating its paramStr too.
 */
@ApiService(id = "mnstemplateService", name = "消息模板管理", description = "消息模板管理")
public interface MnstemplateService extends BaseService {
    /**
     * 消息模板新增
     * @param mnsMnstemplateDomainBean
     */
    @ApiMethod(code = "mns.mns.saveMnstemplate", name = "消息模板新增", paramStr = "mnsMnstemplateDomainBean", description = "")
    void saveMnstemplate(MnsMnstemplateDomainBean mnsMnstemplateDomainBean)  throws ApiException;
    /**
     * 消息模板状态更新
     * @param mnstemplateId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "mns.mns.updateMnstemplateState", name = "消息模板状态更新", paramStr = "mnstemplateId,dataState,oldDataState", description = "")
    void updateMnstemplateState(Integer mnstemplateId, Integer dataState, Integer oldDataState)  throws ApiException;
    /**
     * 消息模板修改
     * @param mnsMnstemplateDomainBean
     */
    @ApiMethod(code = "mns.mns.updateMnstemplate", name = "消息模板修改", paramStr = "mnsMnstemplateDomainBean", description = "")
    void updateMnstemplate(MnsMnstemplateDomainBean mnsMnstemplateDomainBean)  throws ApiException;
    /**
     * 根据ID获取消息模板
     * @param mnstemplateId
     * @return
     */
    @ApiMethod(code = "mns.mns.getMnstemplate", name = "根据ID获取消息模板", paramStr = "mnstemplateId", description = "")
    MnsMnstemplate getMnstemplate(Integer mnstemplateId);
    /**
     * 根据ID删除消息模板
     * @param mnstemplateId
     */
    @ApiMethod(code = "mns.mns.deleteMnstemplate", name = "根据ID删除消息模板", paramStr = "mnstemplateId", description = "")
    void deleteMnstemplate(Integer mnstemplateId)  throws ApiException;
    /**
     * 消息模板分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnstemplatePage", name = "消息模板分页查询", paramStr = "map", description = "消息模板分页查询")
    QueryResult<MnsMnstemplate> queryMnstemplatePage(Map<String, Object> map);
    /**
     * 消息模板列表查询
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.queryMnstemplateList", name = "消息模板列表查询", paramStr = "map", description = "消息模板列表查询")
    List<MnsMnstemplate> queryMnstemplateList(Map<String, Object> map);
    /**
     * 获取消息内容
     * @param mnstemplateCode
     * @param map
     * @return
     */
    @ApiMethod(code = "mns.mns.getMnstemplateContent", name = "获取消息内容", paramStr = "mnstemplateCode,map", description = "获取消息内容")
    String getMnstemplateContent(String mnstemplateCode,Map<String, Object> map);

    /**
     * 根据模板代码与租户取消息模板（进程内调用，不作为api）
     */
    MnsMnstemplate getMnstemplate(String mnstemplateCode, String tenantCode);

    /**
     * Loads every template into the cache "Mnstemplate-mnstemplateCode" that the senders read, under
     * "mnstemplateCode-tenantCode".
     */
    @ApiMethod(code = "mns.mns.queryMnstemplateCache", name = "加载CACHE", paramStr = "", description = "加载CACHE")
    void queryMnstemplateCache();
}
