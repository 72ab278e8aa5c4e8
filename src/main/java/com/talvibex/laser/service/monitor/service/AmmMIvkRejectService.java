package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMIvkRejectDomain;
import com.talvibex.laser.service.monitor.model.AmmMIvkReject;

import java.util.Map;

/**
 * 
 * ivkReject详细服务类
 *
 */
@ApiService(id = "ammMIvkRejectService", name = "ivkReject详细", description = "ivkReject详细")
public interface AmmMIvkRejectService extends BaseService {
    
	/**
     * 保存ivkReject详细
     * @param ammMIvkRejectDomain ivkReject详细
     * @return
     */
    @ApiMethod(code = "amm.AmmMIvkReject.saveMIvkReject", name = "ivkReject详细新增", paramStr = "ammMIvkRejectDomain", description = "")
    AmmMIvkReject saveMIvkReject(AmmMIvkRejectDomain ammMIvkRejectDomain) throws ApiException;

    /**
     * 更新ivkReject详细状态
     * @param ivkRejectId    ivkRejectId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMIvkReject.updateMIvkRejectState", name = "ivkReject详细状态更新", paramStr = "ivkRejectId,dataState,oldDataState", description = "")
    void updateMIvkRejectState(Integer ivkRejectId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改ivkReject详细
     * 
     * @param ammMIvkRejectDomain ivkReject详细
     */
    @ApiMethod(code = "amm.AmmMIvkReject.updateMIvkReject", name = "ivkReject详细修改", paramStr = "ammMIvkRejectDomain", description = "")
    void updateMIvkReject(AmmMIvkRejectDomain ammMIvkRejectDomain) throws ApiException;
    
    /**
     * 获取ivkReject详细
     * 
     * @param ivkRejectId
     * @return
     */
    @ApiMethod(code = "amm.AmmMIvkReject.getMIvkReject", name = "根据ID获取ivkReject详细", paramStr = "ivkRejectId", description = "")
    AmmMIvkReject getMIvkReject(Integer ivkRejectId);

    /**
     * 删除ivkReject详细
     * 
     * @param ivkRejectId
     */
    @ApiMethod(code = "amm.AmmMIvkReject.deleteMIvkReject", name = "根据ID删除ivkReject详细", paramStr = "ivkRejectId", description = "")
    void deleteMIvkReject(Integer ivkRejectId) throws ApiException;
    
    /**
     * 获取ivkReject详细分页
     *
     */
    @ApiMethod(code = "amm.AmmMIvkReject.queryMIvkRejectPage", name = "ivkReject详细分页查询", paramStr = "map", description = "ivkReject详细分页查询")
    QueryResult<AmmMIvkReject> queryMIvkRejectPage(Map<String, Object> map);
}
