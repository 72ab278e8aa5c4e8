package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCorderDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderHdDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderReDomain;
import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 
 * 合同订单接口
 */
@ApiService(id = "coCorderService", name = "合同订单", description = "合同订单服务")
public interface CoCorderService extends BaseService {

	/**
	 * 
	 * 合同订单新增
	 *
	 * @return String
	 */
	@ApiMethod(code = "co.corder.saveCorder", name = "合同订单新增", paramStr = "coCorderDomain", description = "合同订单新增")
    public String saveCorder(CoCorderDomain coCorderDomain) throws ApiException;
	/**
	 * 
	 * 合同订单新增(客户定制)
	 *
	 * @return String
	 */
	@ApiMethod(code = "co.corder.saveCorderHd", name = "示例合同订单新增", paramStr = "coCorderHdDomain", description = "合同订单新增")
    public String saveCorderHd(CoCorderHdDomain coCorderHdDomain) throws ApiException;
	/**
	 * 
	 * 合同订单批量新增
	 *
	 * @return String
	 */
	@ApiMethod(code = "co.corder.saveCorderBatch", name = "合同订单批量新增", paramStr = "coCorderDomainList", description = "合同订单批量新增")
    public String saveCorderBatch(List<CoCorderDomain> coCorderDomainList) throws ApiException;

	/**
	 * 
	 * 合同订单状态更新ID
	 *
	 * @return void
	 */
	@ApiMethod(code = "co.corder.updateCorderState", name = "合同订单状态更新ID", paramStr = "corderId,dataState,oldDataState,map", description = "合同订单状态更新ID")
    public void updateCorderState(
	        Integer corderId,
            Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException;

	/**
	 * 
	 * 合同订单状态更新CODE
	 *
	 * @return void
	 */
	@ApiMethod(code = "co.corder.updateCorderStateByCode", name = "合同订单状态更新CODE", paramStr = "tenantCode,corderCode,dataState,oldDataState,map", description = "合同订单状态更新CODE")
    public void updateCorderStateByCode(
	        String tenantCode,
            String corderCode,
            Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException;

	/**
	 * 
	 * 合同订单修改
	 *
	 * @return void
	 */
	@ApiMethod(code = "co.corder.updateCorder", name = "合同订单修改", paramStr = "coCorderDomain", description = "合同订单修改")
    public void updateCorder(CoCorderDomain coCorderDomain)
            throws ApiException;

	/**
	 * 
	 * 根据ID获取合同订单
	 *
	 * @return CoCorder
	 */
	@ApiMethod(code = "co.corder.getCorder", name = "根据ID获取合同订单", paramStr = "corderId", description = "根据ID获取合同订单")
	public CoCorder getCorder(Integer corderId);
	
    /**
     * 
     * 根据ID删除合同订单
     *
     * @return void
     */
	@ApiMethod(code = "co.corder.deleteCorder", name = "根据ID删除合同订单", paramStr = "corderId", description = "根据ID删除合同订单")
    public void deleteCorder(Integer corderId) throws ApiException;

	/**
	 * 
	 * 合同订单分页查询
	 *
	 * @return QueryResult<CoCorderReDomain>
	 */
	@ApiMethod(code = "co.corder.queryCorderPage", name = "合同订单分页查询", paramStr = "map", description = "合同订单分页查询")
    public QueryResult<CoCorderReDomain> queryCorderPage(Map<String, Object> map);

	/**
	 * 
	 * 根据code获取合同订单
	 *
	 * @return CoCorder
	 */
	@ApiMethod(code = "co.corder.getCorderByCode", name = "根据code获取合同订单", paramStr = "tenantCode,corderCode", description = "根据code获取合同订单")
	public CoCorder getCorderByCode(String tenantCode,String corderCode)  throws ApiException;
	
    /**
     * 
     * 根据code删除合同订单
     *
     * @return void
     */
	@ApiMethod(code = "co.corder.deleteCorderByCode", name = "根据code删除合同订单", paramStr = "tenantCode,corderCode", description = "根据code删除合同订单")
    public void deleteCorderByCode(String tenantCode,String corderCode) throws ApiException;

    
	/**
	 * 
	 * 合同订单分页查询(含详情)一对一
	 */
	@ApiMethod(code = "co.corder.queryCorderReDomainPageByGoods", name = "合同订单分页查询(含详情列表)一对一", paramStr = "map", description = "合同订单分页查询(含详情列表)一对一")
    public QueryResult<CoCorderReDomain> queryCorderReDomainPageByGoods(Map<String, Object> map);
	
	/**
	 * 
	 * 买家查询历史订单可理赔商品分页列表
	 */
	@ApiMethod(code = "co.corder.queryCorderGoodsRefundPage", name = "买家查询历史订单可理赔商品分页列表", paramStr = "map", description = "买家查询历史订单可理赔商品分页列表")
	public QueryResult<CoCorderGoods> queryCorderGoodsRefundPage(Map<String, Object> map);
	
	/**
	 * 
	 * 合同订单新增包含商品
	 *
	 * @return String
	 */
	@ApiMethod(code = "co.corder.saveCorderStr", name = "合同订单新增包含商品", paramStr = "coCorderDomain", description = "合同订单新增包含商品")
    public String saveCorderStr(CoCorderReDomain coCorderReDomain) throws ApiException;

	/**
	 * 
	 * 更新咨询单和商品信息
	 */
	@ApiMethod(code = "co.corder.updateCorderAndGoods", name = "更新咨询单和商品信息", paramStr = "coCorderReDomain", description = "更新咨询单和商品信息")
    void updateCorderAndGoods(CoCorderReDomain coCorderReDomain) throws ApiException;
}
