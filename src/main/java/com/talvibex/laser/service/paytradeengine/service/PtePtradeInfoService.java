/*
 * Declares the ESB contract for payment-information records attached to payment orders. It covers
 * single and batch save, a state change, update, lookup and delete by id, and a paged query. It
 * also covers lookup and delete by code and two lists keyed by an order code. The code-based
 * methods take a map instead of typed keys, so callers must supply whatever entries the
 * implementation expects.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeInfoDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeInfo;

import java.util.List;
import java.util.Map;

/**
 * The service id follows the same naming pattern as the other services in this package.
 */
@ApiService(id="ptePtradeInfoService",name="支付订单支付信息",description="支付订单支付信息服务")
public interface PtePtradeInfoService extends BaseService {
    /**
     * Returns a String, like the other save methods here.
     */
    @ApiMethod(code = "pte.ptradeInfo.savePtradeInfo", name = "支付订单支付信息新增", paramStr = "ptePtradeInfoDomain", description = "")
    public String savePtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain) throws ApiException;

    /**
     * The batch form takes a list of domains and returns a single String.
     */
    @ApiMethod(code = "pte.ptradeInfo.savePtradeInfoBatch", name = "支付订单支付信息批量新增", paramStr = "ptePtradeInfoDomainList", description = "")
    public String savePtradeInfoBatch(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) throws ApiException;

    /**
     * Unlike the payment-mode state updates, this one has no trailing parameter map; paramStr
     * lists just the id and the two states.
     */
    @ApiMethod(code = "pte.ptradeInfo.updatePtradeInfoState", name = "支付订单支付信息状态更新", paramStr = "ptradeInfoId,dataState,oldDataState", description = "")
    public void updatePtradeInfoState(Integer ptradeInfoId,Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * The whole domain is passed in, so the update key has to travel inside it.
     */
    @ApiMethod(code = "pte.ptradeInfo.updatePtradeInfo", name = "支付订单支付信息修改", paramStr = "ptePtradeInfoDomain", description = "")
    public void updatePtradeInfo(PtePtradeInfoDomain ptePtradeInfoDomain) throws ApiException;

    /**
     * Returns the model type, not the domain type.
     */
    @ApiMethod(code = "pte.ptradeInfo.getPtradeInfo", name = "根据ID获取支付订单支付信息", paramStr = "ptradeInfoId", description = "")
    public PtePtradeInfo getPtradeInfo(Integer ptradeInfoId);

    /**
     * Deletes by numeric id; delPtradeInfoByCode below does the same by code.
     */
    @ApiMethod(code = "pte.ptradeInfo.deletePtradeInfo", name = "根据ID删除支付订单支付信息", paramStr = "ptradeInfoId", description = "")
    public void deletePtradeInfo(Integer ptradeInfoId) throws ApiException;

    /**
     * Paging and filter criteria both come from the same untyped map.
     */
    @ApiMethod(code = "pte.ptradeInfo.queryPtradeInfoPage", name = "支付订单支付信息分页查询", paramStr = "map", description = "支付订单支付信息分页查询")
    public QueryResult<PtePtradeInfo> queryPtradeInfoPage(Map<String, Object> map);

    /**
     * Despite the name, no code parameter is declared; the code is carried in the map, as paramStr
     * shows.
     */
    @ApiMethod(code = "pte.ptradeInfo.getPtradeInfoByCode", name = "根据code获取支付订单支付信息", paramStr = "map", description = "根据code获取支付订单支付信息")
    public PtePtradeInfo getPtradeInfoByCode(Map<String, Object> map);

    /**
     * Unlike the other deletes in this package, it declares no ApiException.
     */
    @ApiMethod(code = "pte.ptradeInfo.delPtradeInfoByCode", name = "根据code删除支付订单支付信息", paramStr = "map", description = "根据code删除支付订单支付信息")
    public void delPtradeInfoByCode(Map<String, Object> map);


    /**
     * The ESB code says getPtradeInfoModelByPtraderCode, while the Java method is named
     * queryPtradeInfoByPtraderCode, so remote callers must use the code string. The name and
     * description are empty.
     */
    @ApiMethod(code = "pte.ptradeInfo.getPtradeInfoModelByPtraderCode", name = "" , paramStr = "map", description = "")
    List<PtePtradeInfo> queryPtradeInfoByPtraderCode(Map<String, Object> map);

    /**
     * Same map input as the method above, but it returns domain objects instead of models. Its
     * code matches the method name.
     */
    @ApiMethod(code = "pte.ptradeInfo.queryPtradeInfoDomainByPtraderCode", name = "" , paramStr = "map", description = "")
    List<PtePtradeInfoDomain> queryPtradeInfoDomainByPtraderCode(Map<String, Object> map);
}
