package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.domain.EstPropertyMgmtDomain;
import com.talvibex.laser.service.estate.model.EstPropertyMgmt;

import java.util.Map;

/**
 * 物业管理服务类
 *
 */
@ApiService(id = "estPropertyMgmtService", name = "物业管理", description = "物业管理")
public interface EstPropertyMgmtService extends BaseService {

    /**
     *	添加
     * @param estPropertyMgmtDomain
     */
	@ApiMethod(code = "est.estate.savePropertyMgmt", name = "物业管理新增", paramStr = "estPropertyMgmtDomain", description = "")
    String savePropertyMgmt(EstPropertyMgmtDomain estPropertyMgmtDomain) throws ApiException;

    /**
     *	更新状态
     */
    @ApiMethod(code = "est.estate.updatePropertyMgmtState", name = "物业管理状态更新", paramStr = "propertyMgmtId,dataState,oldDataState", description = "")
    void updatePropertyMgmtState(Integer propertyMgmtId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *	编辑
     * @param estPropertyMgmtDomain
     */
    @ApiMethod(code = "est.estate.updatePropertyMgmt", name = "物业管理修改", paramStr = "estPropertyMgmtDomain", description = "")
    void updatePropertyMgmt(EstPropertyMgmtDomain estPropertyMgmtDomain) throws ApiException;

    /**
     *	获取详情
     */
    @ApiMethod(code = "est.estate.getPropertyMgmt", name = "根据ID获取物业管理", paramStr = "propertyMgmtId", description = "")
    EstPropertyMgmt getPropertyMgmt(Integer propertyMgmtId);

    /**
     *	删除
     * @param propertyMgmtId
     */
    @ApiMethod(code = "est.estate.deletePropertyMgmt", name = "根据ID删除物业管理", paramStr = "propertyMgmtId", description = "")
    void deletePropertyMgmt(Integer propertyMgmtId) throws ApiException;

    /**
     *	分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.queryPropertyMgmtPage", name = "物业管理分页查询", paramStr = "map", description = "物业管理分页查询")
    QueryResult<EstPropertyMgmt> queryPropertyMgmtPage(Map<String, Object> map);

    /**
     *	获取详情
     * @param map
     * @return
     */
    @ApiMethod(code = "est.estate.getPropertyMgmtByCode", name = "根据code获取物业管理", paramStr = "map", description = "根据code获取物业管理")
    EstPropertyMgmt getPropertyMgmtByCode(Map<String, Object> map);

    /**
     *	删除
     * @param map
     */
    @ApiMethod(code = "est.estate.delPropertyMgmtByCode", name = "根据code删除物业管理", paramStr = "map", description = "根据code删除物业管理")
    void delPropertyMgmtByCode(Map<String, Object> map);
    
    /**
     *	批量查验导入违约交房
     * @param map
     */
    @ApiMethod(code = "est.estate.batchCheckBreachContractBuilding", name = "批量检查导入违约交房", paramStr = "map", description = "批量检查导入违约交房")
    void batchCheckBreachContractBuilding(Map<String, Object> map);
    
    
    /**
     *	批量查验楼栋初始化
     * @param map
     */
    @ApiMethod(code = "est.estate.batchInitBuildingPropertyMgmt", name = "批量检查楼栋初始化", paramStr = "map", description = "批量检查楼栋初始化")
    void batchInitBuildingPropertyMgmt(Map<String, Object> map);
}
