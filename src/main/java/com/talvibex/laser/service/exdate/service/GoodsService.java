package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/*******************************************************************************
 * 商品数据交换
 *
 */
@ApiService(id="goodsService",name="商品交换",description="商品、仓库")
public interface GoodsService {

	/*******************************************************************************
	 * 获取仓库信息
	 *
	 */
	@ApiMethod(code = "exterp.goods.synWarehouseInfo", name = "获取仓库信息", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synWarehouseInfo(String userinfoCode,String tenantCode,String dmsId) throws ApiException;

	/*******************************************************************************
	 * 获取出单地址
	 *
	 */
	@ApiMethod(code = "exterp.goods.getIssuingAddress", name = "出单地址", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synIssuingAddress(String userinfoCode,String tenantCode,String dmsId) throws ApiException;

	/*******************************************************************************
	 * 获取商品信息
	 *
	 */
	@ApiMethod(code = "exterp.goods.getGoodsInfo", name = "获取商品信息", paramStr = "userinfoCode,tenantCode,goodsListStr,dmsId", description = "")
	public String synGoodsInfo(String userinfoCode,String tenantCode,String orgCode,String dmsId) throws ApiException;

	/*******************************************************************************
	 * 获取商品品牌
	 *
	 */
	@ApiMethod(code = "exterp.goods.getGoodsBrandInfo", name = "获取商品品牌", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synGoodsBrandInfo(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	/*******************************************************************************
	 * 组织对应品牌
	 *
	 */
	@ApiMethod(code = "exterp.goods.getDepartForBrand", name = "组织对应品牌", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synDepartForBrand(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	
	/*******************************************************************************
	 * 商品价格(同步更新）
	 */
	@ApiMethod(code = "exterp.goods.updateGoodsPrice", name = "商品价格(同步更新）", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
    public String synUpdateGoodsPrice(String userinfoCode,String tenantCode,String dmsId) throws ApiException;
	
	/*******************************************************************************
	 * 组织对应仓库
	 */
	@ApiMethod(code = "exterp.goods.orgToWarehouse", name = "组织对应仓库", paramStr = "userinfoCode,tenantCode,dmsId", description = "")
	public String synOrgToWarehouse(String orgCode, String tenantCode, String orgToWarehouse) throws ApiException;

	/*******************************************************************************
	 * 对接基础数据，库存更新
	 *
	 */

	@ApiMethod(code = "exterp.Basic.updateGoodsNum", name = "库存数据同步", paramStr = "userinfoCode,tenantCode, goodsListStr,dmsId", description = "")
	public String updateGoodsNum(String userinfoCode, String tenantCode, String goodsListStr,String dmsId) throws ApiException;

	/*******************************************************************************
	 * 对接数据，
	 *
	 */

	@ApiMethod(code = "exterp.goods.synGoodsinfos", name = "商品数据同步(新)", paramStr = "userinfoCode,tenantCode, goodsListStr,dmsId", description = "")
	public String aydsynGoodsinfos(String userinfoCode, String tenantCode, String goodsListStr,String dmsId) throws ApiException;
	/*******************************************************************************
	 *  价格组数据同步
	 *
	 */
	@ApiMethod(code = "exterp.goods.synGoodsMprice", name = "价格组数据同步", paramStr = "userinfoCode,tenantCode, goodsListStr,dmsId", description = "")
	public String synGoodsMprice(String userinfoCode, String tenantCode, String goodsListStr,String dmsId) throws ApiException;
	/*******************************************************************************
	 *  批发价数据同步(新)
	 *
	 */
	@ApiMethod(code = "exterp.goods.synGoodsTradePrice", name = "批发价数据同步（新）", paramStr = "userinfoCode,tenantCode, goodsListStr,dmsId", description = "")
	public String synGoodsTradePrice(String userinfoCode, String tenantCode, String goodsListStr,String dmsId) throws ApiException;

	/**
	 * 接收商品
	 * @throws Exception
	 */
	@ApiMethod(code = "exterp.goods.receiveSaveResourceGoods", name = "接收商品数据", paramStr = "tenantCode,StartRow,Limit", description = "接收商品数据")
	public String receiveSaveResourceGoods(String tenantCode,String StartRow,String Limit) throws Exception;

	/**
	 * 接收商品价格数据
	 * @throws Exception
	 */
	@ApiMethod(code = "exterp.goods.receiveSaveGoodsMprice", name = "接收价格组数据", paramStr = "tenantCode,StartRow,Limit", description = "接收价格组数据")
	public String receiveSaveGoodsMprice(String tenantCode, String startRow, String limit) throws Exception;
}
