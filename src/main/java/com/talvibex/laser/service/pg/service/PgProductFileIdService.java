package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgProductFileIdDomain;
import com.talvibex.laser.service.pg.model.PgProductFileId;

import java.util.List;
import java.util.Map;

/**
 * 宝洁商品图片FileId接口
 */
@ApiService(id = "pgProductFileIdService", name = "宝洁商品图片FileId", description = "宝洁商品图片FileId服务")
public interface PgProductFileIdService extends BaseService {

	/**
	 * 宝洁商品图片FileId新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.saveProductFileId", name = "宝洁商品图片FileId新增", paramStr = "pgProductFileIdDomain", description = "宝洁商品图片FileId新增")
	public String saveProductFileId(PgProductFileIdDomain pgProductFileIdDomain) throws ApiException;

	/**
	 * 宝洁商品图片FileId批量新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.saveProductFileIdBatch", name = "宝洁商品图片FileId批量新增", paramStr = "pgProductFileIdDomainList", description = "宝洁商品图片FileId批量新增")
	public String saveProductFileIdBatch(List<PgProductFileIdDomain> pgProductFileIdDomainList) throws ApiException;

	/**
	 * 宝洁商品图片FileId状态更新ID
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.updateProductFileIdState", name = "宝洁商品图片FileId状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "宝洁商品图片FileId状态更新ID")
	public void updateProductFileIdState(Integer productFileId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 宝洁商品图片FileId状态更新CODE
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.updateProductFileIdStateByCode", name = "宝洁商品图片FileId状态更新CODE", paramStr = "tenantCode,code,dataState,oldDataState,map", description = "宝洁商品图片FileId状态更新CODE")
	public void updateProductFileIdStateByCode(String tenantCode, String productFileIdCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * 宝洁商品图片FileId修改
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.updateProductFileId", name = "宝洁商品图片FileId修改", paramStr="pgProductFileIdDomain", description = "宝洁商品图片FileId修改")
	public void updateProductFileId(PgProductFileIdDomain pgProductFileIdDomain) throws ApiException;
	
	/**
	 * 根据ID获取宝洁商品图片FileId
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.getProductFileId", name = "根据ID获取宝洁商品图片FileId", paramStr = "id", description = "根据ID获取宝洁商品图片FileId")
	public PgProductFileId getProductFileId(Integer productFileId);

	/**
	 * 根据ID删除宝洁商品图片FileId
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.deleteProductFileId", name = "根据ID删除宝洁商品图片FileId", paramStr = "id", description = "根据ID删除宝洁商品图片FileId")
	public void deleteProductFileId(Integer productFileId) throws ApiException;

    /**
     * 宝洁商品图片FileId分页查询
     *
     */
    @ApiMethod(code = "pg.pgProductFileId.queryProductFileIdPage", name = "宝洁商品图片FileId分页查询", paramStr = "map", description = "宝洁商品图片FileId分页查询")
    public QueryResult<PgProductFileId> queryProductFileIdPage(Map<String, Object> paramMap);
    
    /**
	 * 根据code获取宝洁商品图片FileId
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.getProductFileIdByCode", name = "根据code获取宝洁商品图片FileId", paramStr = "tenantCode,code", description = "根据code获取宝洁商品图片FileId")
	public PgProductFileId getProductFileIdByCode(String tenantCode, String productFileIdCode) throws ApiException;

	/**
	 * 根据code删除宝洁商品图片FileId
	 *
	 */
	@ApiMethod(code = "pg.pgProductFileId.deleteProductFileIdByCode", name = "根据code删除宝洁商品图片FileId", paramStr = "tenantCode,code", description = "根据code删除宝洁商品图片FileId")
	public void deleteProductFileIdByCode(String tenantCode, String productFileIdCode) throws ApiException;
}
