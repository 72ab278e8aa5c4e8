package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgProductMasterCdlDomain;
import com.talvibex.laser.service.pg.model.PgProductMasterCdl;

import java.util.List;
import java.util.Map;

/**
 * 宝洁商品京东价格接口
 */
@ApiService(id = "pgProductMasterCdlService", name = "宝洁商品京东价格", description = "宝洁商品京东价格服务")
public interface PgProductMasterCdlService extends BaseService {

	/**
	 * 宝洁商品京东价格新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.saveProductMasterCdl", name = "宝洁商品京东价格新增", paramStr = "pgProductMasterCdlDomain", description = "宝洁商品京东价格新增")
	public String saveProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain) throws ApiException;

	/**
	 * 宝洁商品京东价格批量新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.saveProductMasterCdlBatch", name = "宝洁商品京东价格批量新增", paramStr = "pgProductMasterCdlDomainList", description = "宝洁商品京东价格批量新增")
	public String saveProductMasterCdlBatch(List<PgProductMasterCdlDomain> pgProductMasterCdlDomainList) throws ApiException;

	/**
	 * 宝洁商品京东价格状态更新ID
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.updateProductMasterCdlState", name = "宝洁商品京东价格状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "宝洁商品京东价格状态更新ID")
	public void updateProductMasterCdlState(Integer productMasterCdl, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 宝洁商品京东价格状态更新CODE
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.updateProductMasterCdlStateByCode", name = "宝洁商品京东价格状态更新CODE", paramStr = "tenantCode,code,dataState,oldDataState,map", description = "宝洁商品京东价格状态更新CODE")
	public void updateProductMasterCdlStateByCode(String tenantCode, String productMasterCdlCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 宝洁商品京东价格修改
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.updateProductMasterCdl", name = "宝洁商品京东价格修改", paramStr="pgProductMasterCdlDomain", description = "宝洁商品京东价格修改")
	public void updateProductMasterCdl(PgProductMasterCdlDomain pgProductMasterCdlDomain) throws ApiException;
	
	/**
	 * 根据ID获取宝洁商品京东价格
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.getProductMasterCdl", name = "根据ID获取宝洁商品京东价格", paramStr = "id", description = "根据ID获取宝洁商品京东价格")
	public PgProductMasterCdl getProductMasterCdl(Integer productMasterCdl);

	/**
	 * 根据ID删除宝洁商品京东价格
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.deleteProductMasterCdl", name = "根据ID删除宝洁商品京东价格", paramStr = "id", description = "根据ID删除宝洁商品京东价格")
	public void deleteProductMasterCdl(Integer productMasterCdl) throws ApiException;

    /**
     * 宝洁商品京东价格分页查询
     *
     */
    @ApiMethod(code = "pg.pgProductMasterCdl.queryProductMasterCdlPage", name = "宝洁商品京东价格分页查询", paramStr = "map", description = "宝洁商品京东价格分页查询")
    public QueryResult<PgProductMasterCdl> queryProductMasterCdlPage(Map<String, Object> paramMap);
    
    /**
	 * 根据code获取宝洁商品京东价格
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.getProductMasterCdlByCode", name = "根据code获取宝洁商品京东价格", paramStr = "tenantCode,code", description = "根据code获取宝洁商品京东价格")
	public PgProductMasterCdl getProductMasterCdlByCode(String tenantCode, String productMasterCdlCode) throws ApiException;

	/**
	 * 根据code删除宝洁商品京东价格
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.deleteProductMasterCdlByCode", name = "根据code删除宝洁商品京东价格", paramStr = "tenantCode,code", description = "根据code删除宝洁商品京东价格")
	public void deleteProductMasterCdlByCode(String tenantCode, String productMasterCdlCode) throws ApiException;
	
	/**
	 * 保存master数据到一面
	 *
	 */
	@ApiMethod(code = "pg.pgProductMasterCdl.saveMasterToYiMian", name = "保存master数据到一面", paramStr = "", description = "保存master数据到一面")
	public void saveMasterToYiMian() throws ApiException;
}
