/*
 * Declares the service contract for product price CDL records, with methods for create, batch
 * create, update, state change, lookup, delete and paged query. Each @ApiMethod pairs a method
 * with a dotted service code, and its paramStr lists the argument names in call order, so renaming
 * or reordering parameters must be matched in that string. A record can be addressed by its
 * integer id or by a tenantCode plus code pair. The state-change methods take both the new
 * dataState and an oldDataState, along with an extra parameter map. Queries take filters as a
 * free-form map rather than typed arguments. The single-save and batch-save methods return a
 * String, while the update and delete methods return nothing.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgProductPriceCdlDomain;
import com.talvibex.laser.service.pg.model.PgProductPriceCdl;

import java.util.List;
import java.util.Map;

/**
 * 宝洁商品价格CDL接口
 */
@ApiService(id = "pgProductPriceCdlService", name = "宝洁商品价格CDL", description = "宝洁商品价格CDL服务")
public interface PgProductPriceCdlService extends BaseService {

	/**
	 * 宝洁商品价格CDL新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.saveProductPriceCdl", name = "宝洁商品价格CDL新增", paramStr = "pgProductPriceCdlDomain", description = "宝洁商品价格CDL新增")
	public String saveProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain) throws ApiException;

	/**
	 * 宝洁商品价格CDL批量新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.saveProductPriceCdlBatch", name = "宝洁商品价格CDL批量新增", paramStr = "pgProductPriceCdlDomainList", description = "宝洁商品价格CDL批量新增")
	public String saveProductPriceCdlBatch(List<PgProductPriceCdlDomain> pgProductPriceCdlDomainList) throws ApiException;

	/**
	 * 宝洁商品价格CDL状态更新ID
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.updateProductPriceCdlState", name = "宝洁商品价格CDL状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "宝洁商品价格CDL状态更新ID")
	public void updateProductPriceCdlState(Integer productPriceCdl, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 宝洁商品价格CDL状态更新CODE
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.updateProductPriceCdlStateByCode", name = "宝洁商品价格CDL状态更新CODE", paramStr = "tenantCode,code,dataState,oldDataState,map", description = "宝洁商品价格CDL状态更新CODE")
	public void updateProductPriceCdlStateByCode(String tenantCode, String productPriceCdlCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 宝洁商品价格CDL修改
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.updateProductPriceCdl", name = "宝洁商品价格CDL修改", paramStr="pgProductPriceCdlDomain", description = "宝洁商品价格CDL修改")
	public void updateProductPriceCdl(PgProductPriceCdlDomain pgProductPriceCdlDomain) throws ApiException;
	
	/**
	 * 根据ID获取宝洁商品价格CDL
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.getProductPriceCdl", name = "根据ID获取宝洁商品价格CDL", paramStr = "id", description = "根据ID获取宝洁商品价格CDL")
	public PgProductPriceCdl getProductPriceCdl(Integer productPriceCdl);

	/**
	 * 根据ID删除宝洁商品价格CDL
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.deleteProductPriceCdl", name = "根据ID删除宝洁商品价格CDL", paramStr = "id", description = "根据ID删除宝洁商品价格CDL")
	public void deleteProductPriceCdl(Integer productPriceCdl) throws ApiException;

    /**
     * 宝洁商品价格CDL分页查询
     *
     */
    @ApiMethod(code = "pg.pgProductPriceCdl.queryProductPriceCdlPage", name = "宝洁商品价格CDL分页查询", paramStr = "map", description = "宝洁商品价格CDL分页查询")
    public QueryResult<PgProductPriceCdl> queryProductPriceCdlPage(Map<String, Object> paramMap);
    
    /**
	 * 根据code获取宝洁商品价格CDL
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.getProductPriceCdlByCode", name = "根据code获取宝洁商品价格CDL", paramStr = "tenantCode,code", description = "根据code获取宝洁商品价格CDL")
	public PgProductPriceCdl getProductPriceCdlByCode(String tenantCode, String productPriceCdlCode) throws ApiException;

	/**
	 * 根据code删除宝洁商品价格CDL
	 *
	 */
	@ApiMethod(code = "pg.pgProductPriceCdl.deleteProductPriceCdlByCode", name = "根据code删除宝洁商品价格CDL", paramStr = "tenantCode,code", description = "根据code删除宝洁商品价格CDL")
	public void deleteProductPriceCdlByCode(String tenantCode, String productPriceCdlCode) throws ApiException;
	
	public List<PgProductPriceCdl> queryProductPriceCdlModelPage(Map<String, Object> paramMap);
}
