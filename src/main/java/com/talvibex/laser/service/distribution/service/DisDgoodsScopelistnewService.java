package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistnewDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistnewReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistnew;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品范围定义明细支持多层级 服务类
 * 
 */
@ApiService(id = "disDgoodsScopelistnewService", name = "渠道商品范围定义明细支持多层级", description = "渠道商品范围定义明细支持多层级服务")
public interface DisDgoodsScopelistnewService extends BaseService {

    /**
    * 保存渠道商品范围定义明细支持多层级
    * 
    * @param disDgoodsScopelistnewDomain
    * @return
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.saveDgoodsScopelistnew", name = "渠道商品范围定义明细支持多层级新增", paramStr = "disDgoodsScopelistnewDomain", description = "渠道商品范围定义明细支持多层级新增")
    public String saveDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain) throws ApiException;

    /**
    * 批量保存渠道商品范围定义明细支持多层级
    * 
    * @param disDgoodsScopelistnewDomainList
    * @return
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.saveDgoodsScopelistnewBatch", name = "渠道商品范围定义明细支持多层级批量新增", paramStr = "disDgoodsScopelistnewDomainList", description = "渠道商品范围定义明细支持多层级批量新增")
    public String saveDgoodsScopelistnewBatch(List<DisDgoodsScopelistnewDomain> disDgoodsScopelistnewDomainList) throws ApiException;

    /**
    * 更新渠道商品范围定义明细支持多层级状态
    * 
    * @param dgoodsScopelistnewId
    * @param dataState
    * @param oldDataState
    * @param paramMap
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.updateDgoodsScopelistnewState", name = "渠道商品范围定义明细支持多层级状态更新ID", paramStr = "dgoodsScopelistnewId,dataState,oldDataState,map", description = "渠道商品范围定义明细支持多层级状态更新ID")
    public void updateDgoodsScopelistnewState(Integer dgoodsScopelistnewId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
	    throws ApiException;

    /**
    * 更新渠道商品范围定义明细支持多层级状态
    * 
    * @param tenantCode
    * @param dgoodsScopelistnewCode
    * @param dataState
    * @param oldDataState
    * @param paramMap
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.updateDgoodsScopelistnewStateByCode", name = "渠道商品范围定义明细支持多层级状态更新CODE", paramStr = "tenantCode,dgoodsScopelistnewCode,dataState,oldDataState,map", description = "渠道商品范围定义明细支持多层级状态更新CODE")
    public void updateDgoodsScopelistnewStateByCode(String tenantCode,String dgoodsScopelistnewCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
	    throws ApiException;

    /**
    * 更新渠道商品范围定义明细支持多层级
    * 
    * @param disDgoodsScopelistnewDomain
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.updateDgoodsScopelistnew", name = "渠道商品范围定义明细支持多层级修改", paramStr = "disDgoodsScopelistnewDomain", description = "渠道商品范围定义明细支持多层级修改")
    public void updateDgoodsScopelistnew(DisDgoodsScopelistnewDomain disDgoodsScopelistnewDomain) throws ApiException;

    /**
    * 获取渠道商品范围定义明细支持多层级
    * 
    * @param dgoodsScopelistnewId
    * @return
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.getDgoodsScopelistnew", name = "根据ID获取渠道商品范围定义明细支持多层级", paramStr = "dgoodsScopelistnewId", description = "根据ID获取渠道商品范围定义明细支持多层级")
    public DisDgoodsScopelistnew getDgoodsScopelistnew(Integer dgoodsScopelistnewId);

    /**
    * 删除渠道商品范围定义明细支持多层级
    * 
    * @param dgoodsScopelistnewId
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.deleteDgoodsScopelistnew", name = "根据ID删除渠道商品范围定义明细支持多层级", paramStr = "dgoodsScopelistnewId", description = "根据ID删除渠道商品范围定义明细支持多层级")
    public void deleteDgoodsScopelistnew(Integer dgoodsScopelistnewId) throws com.talvibex.laser.service.esb.core.ApiException;

    /**
    * 渠道商品范围定义明细支持多层级分页查询
    * 
    * @param paramMap
    * @return
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.queryDgoodsScopelistnewPage", name = "渠道商品范围定义明细支持多层级分页查询", paramStr = "map", description = "渠道商品范围定义明细支持多层级分页查询")
    public QueryResult<DisDgoodsScopelistnew> queryDgoodsScopelistnewPage(Map<String, Object> paramMap);

    /**
    * 根据CODE获取渠道商品范围定义明细支持多层级
    * 
    * @param tenantCode
    * @param dgoodsScopelistnewCode
    * @return
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.getDgoodsScopelistnewByCode", name = "根据code获取渠道商品范围定义明细支持多层级", paramStr = "tenantCode,dgoodsScopelistnewCode", description = "根据code获取渠道商品范围定义明细支持多层级")
    public DisDgoodsScopelistnew getDgoodsScopelistnewByCode(String tenantCode, String dgoodsScopelistnewCode) throws ApiException;

    /**
    * 根据CODE删除渠道商品范围定义明细支持多层级
    * 
    * @param tenantCode
    * @param dgoodsScopelistnewCode
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.deleteDgoodsScopelistnewByCode", name = "根据code删除渠道商品范围定义明细支持多层级", paramStr = "tenantCode,dgoodsScopelistnewCode", description = "根据code删除渠道商品范围定义明细支持多层级")
    public void deleteDgoodsScopelistnewByCode(String tenantCode, String dgoodsScopelistnewCode) throws ApiException;

    /**
    * 根据dgoodsCode查询渠道商品范围定义明细支持多层级
    * 
    * @param dgoodsCode
    * @param tenantCode
    * @return
    */
    @ApiMethod(code = "dis.dgoodsScopelistnew.queryScopelistnew", name = "根据dgoodsCode删除渠道商品范围定义明细支持多层级", paramStr = "dgoodsCode,tenantCode", description = "根据dgoodsCode删除渠道商品范围定义明细支持多层级")
    public List<DisDgoodsScopelistnewReDomain> queryScopelistnew(String dgoodsCode, String tenantCode);
}
