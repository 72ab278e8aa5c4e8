package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgProductStockCdlDomain;
import com.talvibex.laser.service.pg.model.PgProductStockCdl;

import java.util.List;
import java.util.Map;

/**
 * 商品库存接口
 */
@ApiService(id = "pgProductStockService", name = "商品库存", description = "商品库存服务")
public interface PgProductStockService extends BaseService {

	/**
	 * 商品库存新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductStock.saveProductStock", name = "商品库存新增", paramStr = "pgProductStockDomain", description = "商品库存新增")
	public String saveProductStock(PgProductStockCdlDomain pgProductStockDomain) throws ApiException;

	/**
	 * 商品库存批量新增
	 *
	 */
	@ApiMethod(code = "pg.pgProductStock.saveProductStockBatch", name = "商品库存批量新增", paramStr = "pgProductStockDomainList", description = "商品库存批量新增")
	public String saveProductStockBatch(List<PgProductStockCdlDomain> pgProductStockDomainList) throws ApiException;

	/**
     * 宝洁商品库存CDL分页查询
     *
     */
    @ApiMethod(code = "pg.pgProductStock.queryProductStockCdlPage", name = "宝洁商品库存CDL分页查询", paramStr = "map", description = "宝洁商品库存CDL分页查询")
    public QueryResult<PgProductStockCdl> queryProductStockCdlPage(Map<String, Object> paramMap);
}
