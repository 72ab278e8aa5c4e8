package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeMpgDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 交易产品编码支付编码映射 服务类
 * </p>
 *
 */
@ApiService(id = "ptePtradpdeMpgService", name = "交易产品编码支付编码映射", description = "交易产品编码支付编码映射服务")
public interface PtePtradpdeMpgService  extends BaseService{

    /**
     * 
     * <p> Description: 交易产品编码支付编码映射新增 </p>
     *
     * @param ptePtradpdeMpgDomain
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.savePtradpdeMpg", name = "交易产品编码支付编码映射新增", paramStr="ptePtradpdeMpgDomain",description = "")
    void savePtradpdeMpg( PtePtradpdeMpgDomain ptePtradpdeMpgDomain) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品编码支付编码映射状态更新 </p>
     *
     * @param ptradpdeMpgId
     * @param dataState
     * @param oldDataState 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.updatePtradpdeMpgState", name = "交易产品编码支付编码映射状态更新", paramStr="ptradpdeMpgId,dataState,oldDataState",description = "")
    void updatePtradpdeMpgState(Integer ptradpdeMpgId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品编码支付编码映射修改 </p>
     *
     * @param ptePtradpdeMpgDomain
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.updatePtradpdeMpg", name = "交易产品编码支付编码映射修改", paramStr="ptePtradpdeMpgDomain",description = "")
    void updatePtradpdeMpg( PtePtradpdeMpgDomain ptePtradpdeMpgDomain) throws ApiException;

    /**
     * 
     * <p> Description: 根据ID获取交易产品编码支付编码映射 </p>
     *
     * @param ptradpdeMpgId
     * @return com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpg
     *  
     */
    @ApiMethod(code = "pte.ptradpdeMpg.getPtradpdeMpg", name = "根据ID获取交易产品编码支付编码映射", paramStr="ptradpdeMpgId",description = "")
    PtePtradpdeMpg getPtradpdeMpg(Integer ptradpdeMpgId);

    /**
     * 
     * <p> Description: 根据ID删除交易产品编码支付编码映射 </p>
     *
     * @param ptradpdeMpgId 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.deletePtradpdeMpg", name = "根据ID删除交易产品编码支付编码映射", paramStr="ptradpdeMpgId",description = "")
    void deletePtradpdeMpg(Integer ptradpdeMpgId) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品编码支付编码映射分页查询 </p>
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<PtePtradpdeMpg> 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.queryPtradpdeMpgPage", name = "交易产品编码支付编码映射分页查询", paramStr="map",description = "交易产品编码支付编码映射分页查询")
	QueryResult<PtePtradpdeMpg> queryPtradpdeMpgPage(Map<String, Object> map);

    /**
     * 
     * <p> Description: 根据code获取交易产品编码支付编码映射 </p>
     *
     * @param map
     * @return PtePtradpdeMpg
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.getPtradpdeMpgByCode", name = "根据code获取交易产品编码支付编码映射", paramStr="map",description = "根据code获取交易产品编码支付编码映射")
     PtePtradpdeMpg getPtradpdeMpgByCode(Map<String, Object> map);

    /**
     * 
     * <p> Description: 根据code删除交易产品编码支付编码映射 </p>
     *
     * @param map 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.delPtradpdeMpgByCode", name = "根据code删除交易产品编码支付编码映射", paramStr="map",description = "根据code删除交易产品编码支付编码映射")
     void delPtradpdeMpgByCode(Map<String, Object> map);

    /**
     * 
     * <p> Description: 缓存 </p>
     *
     * @return void 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpg.getPtradpdeMpgByCache", name = "缓存", paramStr="",description = "")
	void getPtradpdeMpgByCache();
       
    /**
     * Initialises trade products and trade configuration for one tenant, given only its
     * tenantCode. As in every method here, paramStr lists the argument names in declaration order,
     * so renaming or reordering the Java parameter means updating paramStr to match.
     */
    @ApiMethod(code = "pte.ptradpdeMpg.savePtradpdeMpgInit", name = "初始化交易产品和交易配置", paramStr="tenantCode",description = "")
    void savePtradpdeMpgInit(String tenantCode);
    
    /**
     * Has the same display name as savePtradpdeMpgInit, so only the code string tells the two
     * endpoints apart; keep the codes distinct. The list holds PtePtradpdeMpg model objects rather
     * than the PtePtradpdeMpgDomain type that savePtradpdeMpg takes.
     */
    @ApiMethod(code = "pte.ptradpdeMpg.savePtradpdeMpgByList", name = "初始化交易产品和交易配置", paramStr="list",description = "")
    void savePtradpdeMpgByList(List<PtePtradpdeMpg> list);
}
