/*
 * Declares the remote service contract for WhGoodsno records and their WhGoodsnoConf records,
 * giving both the same operations: single and batch save, state change by ID or by tenant code
 * plus record code, full update, lookup and delete by ID or code, and paged query. Every method is
 * published through @ApiMethod under its own code, and its paramStr gives one comma-separated
 * label per parameter, in declaration order. Writes take the domain types, while reads return the
 * model types.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhGoodsnoConfDomain;
import com.talvibex.laser.service.warehouse.domain.WhGoodsnoDomain;
import com.talvibex.laser.service.warehouse.model.WhGoodsno;
import com.talvibex.laser.service.warehouse.model.WhGoodsnoConf;

import java.util.List;
import java.util.Map;

/**
 *
 *com.talvibex.laser.service.warehouse.service.WhGoodsnoService
 */
@ApiService(id = "whGoodsnoService", name = "商品喷码", description = "商品喷码服务")
public interface WhGoodsnoService extends BaseService {

	@ApiMethod(code = "wh.WhGoodsno.saveGoodsno", name = "商品喷码新增", paramStr = "whGoodsnoDomain", description = "商品喷码新增")
	String saveGoodsno(WhGoodsnoDomain whGoodsnoDomain) throws ApiException;

	/**
	 * The whole list travels as the single whGoodsnoDomainList argument and yields one String for
	 * the batch, not one per element.
	 */
	@ApiMethod(code = "wh.WhGoodsno.saveGoodsnoBatch", name = "商品喷码批量新增", paramStr = "whGoodsnoDomainList", description = "商品喷码批量新增")
    String saveGoodsnoBatch(List<WhGoodsnoDomain> whGoodsnoDomainList) throws ApiException;

	/**
	 * The ID travels with both the new dataState and an oldDataState, plus a free-form paramMap
	 * that paramStr labels as map.
	 */
	@ApiMethod(code = "wh.WhGoodsno.updateGoodsnoState", name = "商品喷码状态更新ID", paramStr = "goodsnoId,dataState,oldDataState,map", description = "商品喷码状态更新ID")
	void updateGoodsnoState(Integer goodsnoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * This is the same state change as updateGoodsnoState, but the record is addressed by
	 * tenantCode together with goodsnoCode, so both values are needed to pick it.
	 */
	@ApiMethod(code = "wh.WhGoodsno.updateGoodsnoStateByCode", name = "商品喷码状态更新CODE", paramStr = "tenantCode,goodsnoCode,dataState,oldDataState,map", description = "商品喷码状态更新CODE")
	void updateGoodsnoStateByCode(String tenantCode, String goodsnoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * This takes the full domain object and returns nothing; the two state methods above carry
	 * their own new and old state arguments instead.
	 */
	@ApiMethod(code = "wh.WhGoodsno.updateGoodsno", name = "商品喷码修改", paramStr = "whGoodsnoDomain", description = "商品喷码修改")
	void updateGoodsno(WhGoodsnoDomain whGoodsnoDomain) throws ApiException;

    /**
     * This returns the WhGoodsno model rather than WhGoodsnoDomain, so a save followed by a read
     * crosses two types.
     */
    @ApiMethod(code = "wh.WhGoodsno.getGoodsno", name = "根据ID获取商品喷码", paramStr = "goodsnoId", description = "根据ID获取商品喷码")
    WhGoodsno getGoodsno(Integer goodsnoId);

	@ApiMethod(code = "wh.WhGoodsno.deleteGoodsno", name = "根据ID删除商品喷码", paramStr = "goodsnoId", description = "根据ID删除商品喷码")
    void deleteGoodsno(Integer goodsnoId) throws ApiException;

	/**
	 * Filters and paging settings arrive in one untyped paramMap, and the rows come back wrapped
	 * in QueryResult rather than as a bare list.
	 */
	@ApiMethod(code = "wh.WhGoodsno.queryGoodsnoPage", name = "商品喷码分页查询", paramStr = "map", description = "商品喷码分页查询")
    QueryResult<WhGoodsno> queryGoodsnoPage(Map<String, Object> paramMap);

    /**
     * This is the code-based counterpart of getGoodsno; unlike the ID form, it declares
     * ApiException.
     */
    @ApiMethod(code = "wh.WhGoodsno.getGoodsnoByCode", name = "根据code获取商品喷码", paramStr = "tenantCode,goodsnoCode", description = "根据code获取商品喷码")
    WhGoodsno getGoodsnoByCode(String tenantCode, String goodsnoCode) throws ApiException;

    /**
     * Like getGoodsnoByCode, this needs both tenantCode and goodsnoCode to address one record.
     */
    @ApiMethod(code = "wh.WhGoodsno.deleteGoodsnoByCode", name = "根据code删除商品喷码", paramStr = "tenantCode,goodsnoCode", description = "根据code删除商品喷码")
    void deleteGoodsnoByCode(String tenantCode, String goodsnoCode) throws ApiException;
	/**
	 * From here on, the same operations repeat for WhGoodsnoConf. Their name and description texts
	 * repeat the WhGoodsno ones, so only the code string, which contains Conf, tells the two sets
	 * apart.
	 */
	@ApiMethod(code = "wh.WhGoodsno.saveGoodsnoConf", name = "商品喷码新增", paramStr = "whGoodsnoConfDomain", description = "商品喷码新增")
	String saveGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) throws ApiException;

	@ApiMethod(code = "wh.WhGoodsno.saveGoodsnoConfBatch", name = "商品喷码批量新增", paramStr = "whGoodsnoConfDomainList", description = "商品喷码批量新增")
    String saveGoodsnoConfBatch(List<WhGoodsnoConfDomain> whGoodsnoConfDomainList) throws ApiException;

	/**
	 * This mirrors updateGoodsnoState, keyed by goodsnoConfId.
	 */
	@ApiMethod(code = "wh.WhGoodsno.updateGoodsnoConfState", name = "商品喷码状态更新ID", paramStr = "goodsnoConfId,dataState,oldDataState,map", description = "商品喷码状态更新ID")
	void updateGoodsnoConfState(Integer goodsnoConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * This mirrors updateGoodsnoStateByCode, with goodsnoConfCode in place of goodsnoCode.
	 */
	@ApiMethod(code = "wh.WhGoodsno.updateGoodsnoConfStateByCode", name = "商品喷码状态更新CODE", paramStr = "tenantCode,goodsnoConfCode,dataState,oldDataState,map", description = "商品喷码状态更新CODE")
	void updateGoodsnoConfStateByCode(String tenantCode, String goodsnoConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "wh.WhGoodsno.updateGoodsnoConf", name = "商品喷码修改", paramStr = "whGoodsnoConfDomain", description = "商品喷码修改")
	void updateGoodsnoConf(WhGoodsnoConfDomain whGoodsnoConfDomain) throws ApiException;

    /**
     * This returns the WhGoodsnoConf model and declares no ApiException, matching getGoodsno.
     */
    @ApiMethod(code = "wh.WhGoodsno.getGoodsnoConf", name = "根据ID获取商品喷码", paramStr = "goodsnoConfId", description = "根据ID获取商品喷码")
    WhGoodsnoConf getGoodsnoConf(Integer goodsnoConfId);

	@ApiMethod(code = "wh.WhGoodsno.deleteGoodsnoConf", name = "根据ID删除商品喷码", paramStr = "goodsnoConfId", description = "根据ID删除商品喷码")
    void deleteGoodsnoConf(Integer goodsnoConfId) throws ApiException;

	/**
	 * As with queryGoodsnoPage, all criteria come in paramMap and the result is a QueryResult of
	 * WhGoodsnoConf.
	 */
	@ApiMethod(code = "wh.WhGoodsno.queryGoodsnoConfPage", name = "商品喷码分页查询", paramStr = "map", description = "商品喷码分页查询")
    QueryResult<WhGoodsnoConf> queryGoodsnoConfPage(Map<String, Object> paramMap);

    @ApiMethod(code = "wh.WhGoodsno.getGoodsnoConfByCode", name = "根据code获取商品喷码", paramStr = "tenantCode,goodsnoConfCode", description = "根据code获取商品喷码")
    WhGoodsnoConf getGoodsnoConfByCode(String tenantCode, String goodsnoConfCode) throws ApiException;

    /**
     * This is the last member; like the other code-based methods, it takes tenantCode before the
     * record code.
     */
    @ApiMethod(code = "wh.WhGoodsno.deleteGoodsnoConfByCode", name = "根据code删除商品喷码", paramStr = "tenantCode,goodsnoConfCode", description = "根据code删除商品喷码")
    void deleteGoodsnoConfByCode(String tenantCode, String goodsnoConfCode) throws ApiException;
    
}
