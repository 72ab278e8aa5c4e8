package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpde;

import java.util.Map;

/**
 * <p>
 * Description: 交易产品 服务类
 * </p>
 *
 */
@ApiService(id = "ptePtradpdeService", name = "交易产品", description = "交易产品服务")
public interface PtePtradpdeService  extends BaseService{

    /**
     * 
     * <p> Description: 交易产品新增 </p>
     *
     * @param ptePtradpdeDomain
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpde.savePtradpde", name = "交易产品新增", paramStr="ptePtradpdeDomain",description = "")
    void savePtradpde( PtePtradpdeDomain ptePtradpdeDomain) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品状态更新 </p>
     *
     * @param ptradpdeId
     * @param dataState
     * @param oldDataState 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpde.updatePtradpdeState", name = "交易产品状态更新", paramStr="ptradpdeId,dataState,oldDataState",description = "")
    void updatePtradpdeState(Integer ptradpdeId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品修改 </p>
     *
     * @param ptePtradpdeDomain
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpde.updatePtradpde", name = "交易产品修改", paramStr="ptePtradpdeDomain",description = "")
    void updatePtradpde( PtePtradpdeDomain ptePtradpdeDomain) throws ApiException;

    /**
     * 
     * <p> Description: 根据ID获取交易产品 </p>
     *
     * @param ptradpdeId
     * @return com.talvibex.laser.service.paytradeengine.model.PtePtradpde
     *  
     */
    @ApiMethod(code = "pte.ptradpde.getPtradpde", name = "根据ID获取交易产品", paramStr="ptradpdeId",description = "")
    PtePtradpde getPtradpde(Integer ptradpdeId);

    /**
     * 
     * <p> Description: 根据ID删除交易产品 </p>
     *
     * @param ptradpdeId 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpde.deletePtradpde", name = "根据ID删除交易产品", paramStr="ptradpdeId",description = "")
    void deletePtradpde(Integer ptradpdeId) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品分页查询 </p>
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<PtePtradpde> 
     *
     */
    @ApiMethod(code = "pte.ptradpde.queryPtradpdePage", name = "交易产品分页查询", paramStr="map",description = "交易产品分页查询")
	QueryResult<PtePtradpde> queryPtradpdePage(Map<String, Object> map);

    /**
     * 
     * <p> Description: 根据code获取交易产品 </p>
     *
     * @param map
     * @return PtePtradpde
     *
     */
    @ApiMethod(code = "pte.ptradpde.getPtradpdeByCode", name = "根据code获取交易产品", paramStr="map",description = "根据code获取交易产品")
     PtePtradpde getPtradpdeByCode(Map<String, Object> map);

    /**
     * 
     * <p> Description: 根据code删除交易产品 </p>
     *
     * @param map 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpde.delPtradpdeByCode", name = "根据code删除交易产品", paramStr="map",description = "根据code删除交易产品")
     void delPtradpdeByCode(Map<String, Object> map);
}
