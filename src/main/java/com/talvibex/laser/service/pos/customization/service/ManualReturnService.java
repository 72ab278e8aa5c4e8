package com.talvibex.laser.service.pos.customization.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.customization.domain.PosManualReturnDomain;
import com.talvibex.laser.service.pos.customization.model.PosManualReturn;

import java.util.Map;

/**
 * 定制化POS退货信息方法API
 */
@ApiService(id="manualReturnService",name="退货信息管理",description="退货信息管理")
public interface ManualReturnService extends BaseService {
    /**
     * 新增退货信息
     * @param posManualReturnDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.saveManualReturn", name = "退货信息新增", paramStr = "posManualReturnDomain", description = "")
    public void saveManualReturn(PosManualReturnDomain posManualReturnDomain)  throws ApiException ;
    /**
     * 根据ID修改退货信息数据状态
     * @param manualReturnId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.updateManualReturnState", name = "退货信息状态更新", paramStr = "manualReturnId,dataState,oldDataState", description = "")
    public void  updateManualReturnState(Integer manualReturnId, Integer dataState, Integer oldDataState)  throws ApiException ;
    /**
     * 修改退货信息
     * @param posManualReturnDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.updateManualReturn", name = "退货信息修改", paramStr = "posManualReturnDomain", description = "")
    public void  updateManualReturn(PosManualReturnDomain posManualReturnDomain)  throws ApiException ;
    /**
     * 根据ID获取退货信息
     * @param manualReturnId
     * @return
     */
    @ApiMethod(code = "cut.customization.getManualReturn", name = "根据ID获取退货信息", paramStr = "manualReturnId", description = "")
    PosManualReturn getManualReturn(Integer manualReturnId);
    /**
     * 根据ID删除退货信息
     * @param manualReturnId
     */
    @ApiMethod(code = "cut.customization.deleteManualReturn", name = "根据ID删除退货信息", paramStr = "manualReturnId", description = "")
    public void deleteManualReturn(Integer manualReturnId)  throws ApiException ;
    /**
     * 查询退货信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cut.customization.queryManualReturnPage", name = "退货信息分页查询", paramStr = "map", description = "退货信息分页查询")
    QueryResult<PosManualReturn> queryManualReturnPage(Map<String, Object> map);
}
