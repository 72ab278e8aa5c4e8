/*
 * Declares the goods-resource operations exposed on the service bus, each with an @ApiMethod code
 * under "rs.resourceNew." and a paramStr that names its parameters in order. The operations cover
 * creating and updating goods, shelving and unshelving goods or SKUs by internal id, shelving and
 * unshelving downstream goods or SKUs by code within a tenant, logical delete or restore, SKU
 * stock and price edits, and pushing goods to a channel. Callers depend only on these signatures
 * and codes.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.SendData;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddataLog;

import java.util.List;

@ApiService(id = "rsResourceGoodsNewService", name = "商品", description = "商品")
public interface RsResourceGoodsNewService extends BaseService {
	
	/**
	 * Takes the whole list in one call and returns nothing, so the result gives no per-entry
	 * outcome.
	 */
	@ApiMethod(code = "rs.resourceNew.savePassResourceGoodsBatch", name = "商品资源新增直接挂牌", paramStr = "goodsList", description = "商品资源新增直接挂牌")
    void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException;
	
	/**
	 * Creation returns a String, while the matching update below returns void.
	 */
	@ApiMethod(code = "rs.resourceNew.sendSaveResourceGoods", name = "商品资源新增", paramStr = "rsResourceGoodsDomain", description = "")
	String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;
	
	@ApiMethod(code = "rs.resourceNew.sendUpdateResourceGoods", name = "商品修改", paramStr = "rsResourceGoodsDomain", description = "")
	void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;
	/**
	 * Works on internal integer goods ids. updateSoldOutGoodsByCode below has the same display
	 * name but its own code, and it targets one goods by code within a tenant.
	 */
	@ApiMethod(code = "rs.resourceNew.sendUpdateSoldOutGoods", name = "spu商品(下架)", paramStr = "goodsIds", description = "")
	void sendUpdateSoldOutGoods(List<Integer> goodsIds) throws ApiException;
	
	@ApiMethod(code = "rs.resourceNew.updateSoldOutGoodsByCode", name = "spu商品(下架)", paramStr = "goodsCode,tenantCode", description = "")
	void updateSoldOutGoodsByCode(String goodsCode, String tenantCode) throws ApiException;
	
	/**
	 * The downstream variants take codes plus a tenant code and return a String rather than void,
	 * unlike the id-based variants.
	 */
	@ApiMethod(code = "rs.resourceNew.updateNextSoldOutGoods", name = "spu下游商品(下架)", paramStr = "goodsCodes,tenantCode", description = "")
	String updateNextSoldOutGoods(List<String> goodsCodes, String tenantCode ) throws ApiException;
	
	@ApiMethod(code = "rs.resourceNew.sendUpdateShelveGoods", name = "spu商品上架", paramStr = "goodsIds", description = "")
	void sendUpdateShelveGoods(List<Integer> goodsIds) throws ApiException;
	
	@ApiMethod(code = "rs.resourceNew.updateNextUpdateShelveGoods", name = "spu下游商品(上架)", paramStr = "goodsCodes,tenantCode", description = "")
	String updateNextUpdateShelveGoods(List<String> goodsCodes, String tenantCode ) throws ApiException;
	
	@ApiMethod(code = "rs.resourceNew.updateNextSoldOutSku", name = "sku下游商品(下架)", paramStr = "skuCodes,tenantCode", description = "")
	String updateNextSoldOutSku(List<String> skuCodes, String tenantCode ) throws ApiException;
	
	@ApiMethod(code = "rs.resourceNew.updateNextUpdateShelveSku", name = "sku下游商品(上架)", paramStr = "skuCodes,tenantCode", description = "")
	String updateNextUpdateShelveSku(List<String> skuCodes, String tenantCode ) throws ApiException;
	
	/**
	 * The two single-SKU methods declare no checked ApiException, unlike
	 * sendUpdateSoldOutBatchSku.
	 */
	@ApiMethod(code = "rs.resourceNew.sendUpdateShelveSku", name = "SKU上架", paramStr = "skuId", description = "")
	void sendUpdateShelveSku(Integer skuId);
	
	@ApiMethod(code = "rs.resourceNew.sendUpdateSoldOutSku", name = "SKU下架", paramStr = "skuId", description = "")
	void sendUpdateSoldOutSku(Integer skuId);
	
	@ApiMethod(code = "rs.resourceNew.sendUpdateSoldOutBatchSku", name = "批量SKU(下架)", paramStr = "skuIdList", description = "")
	void sendUpdateSoldOutBatchSku(List<Integer> skuIdList) throws ApiException;
	
	/**
	 * paramStr lists goodsId, dataState and oldDataState in the same order as the parameters, so
	 * both the new and the previous data state are passed.
	 */
	@ApiMethod(code = "rs.resourceNew.sendUpdateGoodsStateById", name = "根据ID逻辑删除商品/恢复", paramStr = "goodsId,dataState,oldDataState", description = "")
	void sendUpdateGoodsStateById(Integer goodsId,Integer dataState,Integer oldDataState);
	
	@ApiMethod(code = "rs.resourceNew.sendUpdateSkuEdit", name = "修改库存跟价格（上架）", paramStr = "editSkuDomain", description = "")
	public void sendUpdateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException;
	
	
	@ApiMethod(code = "rs.resourceNew.sendGoodsByLog", name = "同步商品", paramStr = "rsSenddataLog", description = "")
	public String sendGoodsByLog(RsSenddataLog rsSenddataLog) throws ApiException;
	
	/**
	 * 发送商品
	 * 
	 * @param resourceGoods
	 * @param sendChannel
	 * @param sendData
	 */
	@ApiMethod(code = "rs.resourceNew.sendGoods", name = "同步商品", paramStr = "resourceGoods,sendChannel,sendData", description = "")
	public RsResourceGoods sendGoods(RsResourceGoods resourceGoods,
			Channel sendChannel,SendData sendData) throws ApiException;
}
