package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMFieldDefDomain;
import com.talvibex.laser.service.monitor.model.AmmMFieldDef;

import java.util.Map;

/**
 * 
 * Field详细服务类
 *
 */
@ApiService(id = "ammMFieldDefService", name = "Field详细", description = "Field详细")
public interface AmmMFieldDefService extends BaseService {
    
	/**
     * 保存Field详细
     * @param ammMFieldDefDomain Field详细
     */
    @ApiMethod(code = "amm.AmmMFieldDef.saveMFieldDef", name = "Field详细新增", paramStr = "ammMFieldDefDomain", description = "")
    void saveMFieldDef(AmmMFieldDefDomain ammMFieldDefDomain) throws ApiException;

    /**
     * 更新Field详细状态
     * @param fieldDefId    fieldDefId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMFieldDef.updateMFieldDefState", name = "Field详细状态更新", paramStr = "fieldDefId,dataState,oldDataState", description = "")
    void updateMFieldDefState(Integer fieldDefId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改Field详细
     * 
     * @param ammMFieldDefDomain Field详细
     */
    @ApiMethod(code = "amm.AmmMFieldDef.updateMFieldDef", name = "Field详细修改", paramStr = "ammMFieldDefDomain", description = "")
    void updateMFieldDef(AmmMFieldDefDomain ammMFieldDefDomain) throws ApiException;
    
    /**
     * 获取Field详细
     * 
     * @param fieldDefId
     * @return
     */
    @ApiMethod(code = "amm.AmmMFieldDef.getMFieldDef", name = "根据ID获取Field详细", paramStr = "fieldDefId", description = "")
    AmmMFieldDef getMFieldDef(Integer fieldDefId);

    /**
     * 删除Field详细
     * 
     * @param fieldDefId
     */
    @ApiMethod(code = "amm.AmmMFieldDef.deleteMFieldDef", name = "根据ID删除Field详细", paramStr = "fieldDefId", description = "")
    void deleteMFieldDef(Integer fieldDefId) throws ApiException;
    
    /**
     * 获取Field详细分页
     *
     */
    @ApiMethod(code = "amm.AmmMFieldDef.queryMFieldDefPage", name = "Field详细分页查询", paramStr = "map", description = "Field详细分页查询")
    QueryResult<AmmMFieldDef> queryMFieldDefPage(Map<String, Object> map);
}
