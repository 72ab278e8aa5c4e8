package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeMpgpaDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;

import java.util.Map;

/**
 * <p>
 * Description: 交易产品编码支付编码对应参与方 服务类
 * </p>
 *
 */
@ApiService(id = "ptePtradpdeMpgpaService", name = "交易产品编码支付编码对应参与方", description = "交易产品编码支付编码对应参与方服务")
public interface PtePtradpdeMpgpaService  extends BaseService{

    /**
     * 
     * <p> Description: 交易产品编码支付编码对应参与方新增 </p>
     *
     * @param ptePtradpdeMpgpaDomain
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.savePtradpdeMpgpa", name = "交易产品编码支付编码对应参与方新增", paramStr="ptePtradpdeMpgpaDomain",description = "")
    void savePtradpdeMpgpa( PtePtradpdeMpgpaDomain ptePtradpdeMpgpaDomain) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品编码支付编码对应参与方状态更新 </p>
     *
     * @param ptradpdeMpgpaId
     * @param dataState
     * @param oldDataState 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.updatePtradpdeMpgpaState", name = "交易产品编码支付编码对应参与方状态更新", paramStr="ptradpdeMpgpaId,dataState,oldDataState",description = "")
    void updatePtradpdeMpgpaState(Integer ptradpdeMpgpaId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品编码支付编码对应参与方修改 </p>
     *
     * @param ptePtradpdeMpgpaDomain
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.updatePtradpdeMpgpa", name = "交易产品编码支付编码对应参与方修改", paramStr="ptePtradpdeMpgpaDomain",description = "")
    void updatePtradpdeMpgpa( PtePtradpdeMpgpaDomain ptePtradpdeMpgpaDomain) throws ApiException;

    /**
     * 
     * <p> Description: 根据ID获取交易产品编码支付编码对应参与方 </p>
     *
     * @param ptradpdeMpgpaId
     * @return com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa
     *  
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.getPtradpdeMpgpa", name = "根据ID获取交易产品编码支付编码对应参与方", paramStr="ptradpdeMpgpaId",description = "")
    PtePtradpdeMpgpa getPtradpdeMpgpa(Integer ptradpdeMpgpaId);

    /**
     * 
     * <p> Description: 根据ID删除交易产品编码支付编码对应参与方 </p>
     *
     * @param ptradpdeMpgpaId 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.deletePtradpdeMpgpa", name = "根据ID删除交易产品编码支付编码对应参与方", paramStr="ptradpdeMpgpaId",description = "")
    void deletePtradpdeMpgpa(Integer ptradpdeMpgpaId) throws ApiException;

    /**
     * 
     * <p> Description: 交易产品编码支付编码对应参与方分页查询 </p>
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<PtePtradpdeMpgpa> 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.queryPtradpdeMpgpaPage", name = "交易产品编码支付编码对应参与方分页查询", paramStr="map",description = "交易产品编码支付编码对应参与方分页查询")
	QueryResult<PtePtradpdeMpgpa> queryPtradpdeMpgpaPage(Map<String, Object> map);

    /**
     * 
     * <p> Description: 根据code获取交易产品编码支付编码对应参与方 </p>
     *
     * @param map
     * @return PtePtradpdeMpgpa
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.getPtradpdeMpgpaByCode", name = "根据code获取交易产品编码支付编码对应参与方", paramStr="map",description = "根据code获取交易产品编码支付编码对应参与方")
     PtePtradpdeMpgpa getPtradpdeMpgpaByCode(Map<String, Object> map);

    /**
     * 
     * <p> Description: 根据code删除交易产品编码支付编码对应参与方 </p>
     *
     * @param map 
     * @return void
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.delPtradpdeMpgpaByCode", name = "根据code删除交易产品编码支付编码对应参与方", paramStr="map",description = "根据code删除交易产品编码支付编码对应参与方")
     void delPtradpdeMpgpaByCode(Map<String, Object> map);

    /**
     * 
     * <p> Description: 缓存 </p>
     *
     * @return void 
     *
     */
    @ApiMethod(code = "pte.ptradpdeMpgpa.getPtradpdeMpgpaByCache", name = "缓存", paramStr="",description = "")
	void getPtradpdeMpgpaByCache();
       
    


}
