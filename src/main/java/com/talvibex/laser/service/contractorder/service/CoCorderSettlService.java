package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCorderSettlDomain;
import com.talvibex.laser.service.contractorder.model.CoCorderSettl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * CoCorderSettlService -订单结算信息接口
 *
 */
@ApiService(id = "coCorderSettlService", name = "订单结算信息", description = "订单结算信息服务")
public interface CoCorderSettlService extends BaseService {


    /**
     * 订单结算信息新增
     * @param coCorderSettlDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSettl.saveCorderSettl", name = "订单结算信息新增", paramStr = "coCorderSettlDomain", description = "订单结算信息新增")
    public String saveCorderSettl(CoCorderSettlDomain coCorderSettlDomain) throws ApiException;





    /**
     * 订单结算信息批量新增
     * @param coCorderSettlDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSettl.saveCorderSettlBatch", name = "订单结算信息批量新增", paramStr = "coCorderSettlDomainList", description = "订单结算信息批量新增")
    public String saveCorderSettlBatch(List<CoCorderSettlDomain> coCorderSettlDomainList) throws ApiException;


    /**
     * 订单结算信息状态更新ID
     * @param corderSettlId,dataState,oldDataState,map
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSettl.updateCorderSettlState", name = "订单结算信息状态更新ID", paramStr = "corderSettlId,dataState,oldDataState,map", description = "订单结算信息状态更新ID")
    public void updateCorderSettlState(Integer corderSettlId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    /**
     * 订单结算信息状态更新CODE
     * @param tenantCode,corderSettlCode,dataState,oldDataState,map
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSettl.updateCorderSettlStateByCode", name = "订单结算信息状态更新CODE", paramStr = "tenantCode,corderSettlCode,dataState,oldDataState,map", description = "订单结算信息状态更新CODE")
    public void updateCorderSettlStateByCode(String tenantCode,String corderSettlCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;


    /**
     * 订单结算信息修改
     * @param coCorderSettlDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSettl.updateCorderSettl", name = "订单结算信息修改", paramStr = "coCorderSettlDomain", description = "订单结算信息修改")
    public void updateCorderSettl(CoCorderSettlDomain coCorderSettlDomain) throws ApiException;

    /**
     * 根据ID获取订单结算信息
     * @param corderSettlId
     * @return CoCorderSettl
     */
    @ApiMethod(code = "co.corderSettl.getCorderSettl", name = "根据ID获取订单结算信息", paramStr = "corderSettlId", description = "根据ID获取订单结算信息")
    public CoCorderSettl getCorderSettl(Integer corderSettlId);

    /**
     * 根据ID删除订单结算信息
     * @param corderSettlId
     * @return void
     */
    @ApiMethod(code = "co.corderSettl.deleteCorderSettl", name = "根据ID删除订单结算信息", paramStr = "corderSettlId", description = "根据ID删除订单结算信息")
    public void deleteCorderSettl(Integer corderSettlId) throws ApiException;

    /**
     * 订单结算信息分页查询
     * @param map
     * @return QueryResult<CoCorderSettl>
     */
    @ApiMethod(code = "co.corderSettl.queryCorderSettlPage", name = "订单结算信息分页查询", paramStr = "map", description = "订单结算信息分页查询")
    public QueryResult<CoCorderSettl> queryCorderSettlPage(Map<String, Object> map);

    /**
     * 根据code获取订单结算信息
     * @param tenantCode
     * @param corderSettlCode
     * @return CoCorderSettl
     */
    @ApiMethod(code = "co.corderSettl.getCorderSettlByCode", name = "根据code获取订单结算信息", paramStr = "tenantCode,corderSettlCode", description = "根据code获取订单结算信息")
    public CoCorderSettl getCorderSettlByCode(String tenantCode,String corderSettlCode) throws ApiException;

    /**
     * 根据code删除订单结算信息
     * @param tenantCode
     * @param corderSettlCode
     * @return void
     */
    @ApiMethod(code = "co.corderSettl.deleteCorderSettlByCode", name = "根据code删除订单结算信息", paramStr = "tenantCode,corderSettlCode", description = "根据code删除订单结算信息")
    public void deleteCorderSettlByCode(String tenantCode,String corderSettlCode) throws ApiException;

}
