package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.domain.AmmMPointDomain;
import com.talvibex.laser.service.monitor.model.AmmMPoint;

import java.util.Map;

/**
 * 
 * 点信息服务类
 *
 */
@ApiService(id = "ammMPointService", name = "点信息", description = "点信息")
public interface AmmMPointService extends BaseService {
    
	/**
     * 保存点信息
     * @param ammMPointDomain 点信息
     */
    @ApiMethod(code = "amm.AmmMPoint.saveMPoint", name = "点信息新增", paramStr = "ammMPointDomain", description = "")
    void saveMPoint(AmmMPointDomain ammMPointDomain) throws ApiException;

    /**
     * 更新点信息状态
     * @param pointId    pointId
     * @param dataState  新状态
     * @param oldDataState   旧状态
     */
    @ApiMethod(code = "amm.AmmMPoint.updateMPointState", name = "点信息状态更新", paramStr = "pointId,dataState,oldDataState", description = "")
    void updateMPointState(Integer pointId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改点信息
     * 
     * @param ammMPointDomain 点信息
     */
    @ApiMethod(code = "amm.AmmMPoint.updateMPoint", name = "点信息修改", paramStr = "ammMPointDomain", description = "")
    void updateMPoint(AmmMPointDomain ammMPointDomain) throws ApiException;
    
    /**
     * 获取点信息
     * 
     * @param pointId
     * @return
     */
    @ApiMethod(code = "amm.AmmMPoint.getMPoint", name = "根据ID获取点信息", paramStr = "pointId", description = "")
    AmmMPoint getMPoint(Integer pointId);

    /**
     * 删除点信息
     * 
     * @param pointId
     */
    @ApiMethod(code = "amm.AmmMPoint.deleteMPoint", name = "根据ID删除点信息", paramStr = "pointId", description = "")
    void deleteMPoint(Integer pointId) throws ApiException;
    
    /**
     * 获取点信息分页
     *
     */
    @ApiMethod(code = "amm.AmmMPoint.queryMPointPage", name = "点信息分页查询", paramStr = "map", description = "点信息分页查询")
    QueryResult<AmmMPoint> queryMPointPage(Map<String, Object> map);
}
