/*
 * Declares the order service contract that the @ApiService annotation registers under the id
 * "ocContractService", with BaseService as its parent type. Most methods carry an @ApiMethod whose
 * code string, usually prefixed "oc.contract.", is the name a caller uses, and whose paramStr
 * lists the argument names as a comma-separated string. Data comes in as domain objects (orders,
 * SKU lines, packages, settlements, refunds, shipments), as Map criteria, or as lists of beans. It
 * goes back as model objects, QueryResult pages, plain maps, strings, counts or nothing. Many
 * state-changing methods take both a new dataState and an oldDataState.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.ContractGoodsBean;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcReorderDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcConsumeBigData;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import com.talvibex.laser.service.contract.domain.ContractDivDomain;
import com.talvibex.laser.service.contract.domain.PerformanceStatisticsDomain;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 订单 服务类
 */
@ApiService(id = "ocContractService", name = "订单", description = "订单服务")
public interface OcContractService  extends BaseService {
	

	/**
	 * 根据场次号查询所有订单
	 */
	@ApiMethod(code = "oc.contract.queryOcContractByContractNbillCode", name = "根据场次号查询所有订单", paramStr = "auctionCode, tenantCode", description = "")
	public QueryResult<OcContract> queryOcContractByContractNbillCode(String auctionCode, String tenantCode) throws ApiException;

	/**
	 * 新建保存 订单
	 */
	@ApiMethod(code = "oc.contract.saveContract", name = "订单新增", paramStr = "ocContractDomain", description = "")
	public OcContract saveContract(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * 批量保存 订单
	 */
	@ApiMethod(code = "oc.contract.saveBatchContract", name = "订单批量新增", paramStr = "ocContractDomainList", description = "")
	public List<OcContract> saveBatchContract(List<OcContractDomain> ocContractDomainList) throws ApiException;

	/**
	 * Takes the same OcContractDomain as saveContract but returns a String instead of the saved
	 * OcContract. Its label marks it as the asynchronous form of order creation, so a caller gets
	 * no OcContract back from this call.
	 */
	@ApiMethod(code = "oc.contract.sendsaveContract", name = "异步订单新增", paramStr = "ocContractDomain", description = "")
	public String sendsaveContract(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * 异步批量保存 订单
	 * 
	 * @param ocContractDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.contract.sendBatchSaveContract", name = "异步订单批量新增", paramStr = "ocContractDomainList", description = "")
	public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException;

	/**
	 * 功能描述: 根据id订单状态更新
	 */
	@ApiMethod(code = "oc.contract.updateContractStateExtend", name = "订单状态更新（扩展）", paramStr = "contractId,dataState,oldDataState", description = "订单状态更新（扩展）")
	public void updateContractStateExtend(final Integer contractId, final Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 功能描述: 根据id订单状态更新
	 */
	@ApiMethod(code = "oc.contract.updateContractState", name = "订单状态更新", paramStr = "contractId,dataState,oldDataState", description = "")
	public void updateContractState(final Integer contractId, final Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 功能描述: 根据id更新订单
	 */
	@ApiMethod(code = "oc.contract.updateContract", name = "订单修改", paramStr = "ocContractDomain", description = "")
	public void updateContract(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * 功能描述: 根据id只更新订单头（调用方已清空商品行）
	 */
	@ApiMethod(code = "oc.contract.updateContractReById", name = "订单头修改", paramStr = "ocContractReDomain", description = "")
	public void updateContractReById(OcContractReDomain ocContractReDomain) throws ApiException;

	/**
	 * 获取 订单 信息
	 */
	@ApiMethod(code = "oc.contract.getContract", name = "根据ID获取订单", paramStr = "contractId", description = "")
	public OcContractReDomain getContract(Integer contractId);

	/**
	 * 功能描述: 删除 订单，根据ID 修改状态去删除
	 */
	@ApiMethod(code = "oc.contract.deleteContract", name = "根据ID删除订单", paramStr = "contractId", description = "")
	public void deleteContract(Integer contractId) throws ApiException;

	/**
	 * 查询 订单 数据集
	 * 
	 */
	@ApiMethod(code = "oc.contract.queryContractPage", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<OcContract> queryContractPage(Map<String, Object> map);

	/**
	 * 查询 订单OcContractReDomain 数据集
	 * 
	 */
	@ApiMethod(code = "oc.contract.queryContractPageReDomain", name = "订单分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map);

	/**
	 * 查询 订单OcContractReDomain 数据集 过滤订单商品品牌
	 * 
	 */
	@ApiMethod(code = "oc.contract.queryContractPageReDomainByBrandName", name = "订单分页查询过滤订单商品品牌", paramStr = "map", description = "订单分页查询过滤订单商品品牌")
	public QueryResult<OcContractReDomain> queryContractPageReDomainByBrandName(Map<String, Object> map);

	/**
	 * 查询 订单OcContractReDomain 数据集
	 * 
	 */
	@ApiMethod(code = "oc.contract.queryContractPageBySearchParam", name = "订单分页查询BySearchParam", paramStr = "map", description = "订单分页查询BySearchParam")
	public QueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map);
	/**
	 * 获取 订单 信息
	 */
	@ApiMethod(code = "oc.contract.getContractByCode", name = "根据code获取订单", paramStr = "map", description = "根据code获取订单")
	public OcContractReDomain getContractByCode(Map<String, Object> map);

	/**
	 * 获取 订单 线下确认付款时间
	 */
	@ApiMethod(code = "oc.contract.getContractTimeByCode", name = "根据code获取订单线下确认付款时间", paramStr = "map", description = "根据code获取订单线下确认付款时间")
	public OcCflowPprocessDomain getContractTimeByCode(Map<String, Object> map);

	/**
	 * 功能描述: 根据code 删除订单
	 */
	@ApiMethod(code = "oc.contract.delContractByCode", name = "根据code删除订单", paramStr = "map", description = "根据code删除订单")
	public void delContractByCode(Map<String, Object> map);
	
	/**
	 * 新建保存 订单Sku
	 */
	@ApiMethod(code = "oc.contract.saveContractGoods", name = "订单SKU新增", paramStr = "ocContractGoodsDomain", description = "")
	public void saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;

	/**
	 * 功能描述: 根据id订单Sku状态更新
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsState", name = "订单SKU状态更新", paramStr = "contractGoodsId,dataState,oldDataState", description = "")
	public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 功能描述: 根据id更新订单Sku
	 */
	@ApiMethod(code = "oc.contract.updateContractGoods", name = "订单SKU修改", paramStr = "ocContractGoodsDomain", description = "")
	public void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException;

	/**
	 * 获取 订单Sku 信息
	 * 
	 * @param contractGoodsId
	 * @return
	 */
	@ApiMethod(code = "oc.contract.getContractGoods", name = "根据ID获取订单SKU", paramStr = "contractGoodsId", description = "")
	public OcContractGoods getContractGoods(Integer contractGoodsId);

	/**
	 * 功能描述: 删除 订单Sku，根据ID 修改状态去删除
	 * 
	 * @param contractGoodsId
	 */
	@ApiMethod(code = "oc.contract.deleteContractGoods", name = "根据ID删除订单SKU", paramStr = "contractGoodsId", description = "")
	public void deleteContractGoods(Integer contractGoodsId) throws ApiException;

	/**
	 * 查询 订单Sku 数据集
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.queryContractGoodsPage", name = "订单SKU分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<OcContractGoods> queryContractGoodsPage(Map<String, Object> map);

	/**
	 * 查询 订单Sku 数据集,返回list
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.queryContractGoodsPageByBillCode", name = "订单SKU分页查询", paramStr = "map", description = "订单分页查询")
	public List<OcContractGoods> queryContractGoodsPageByBillCode(Map<String, Object> map);

	/**
	 * 查询 订单Sku 数据集,返回金额和数量
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.queryContractSum", name = "订单SKU价格数量", paramStr = "map", description = "订单SKU价格数量")
	public Map<String, Object> queryContractSum(Map<String, Object> map);

	/**
	 * 根据活动时间查询已付款订单
	 * 
	 * @param tenantCode
	 * @param memberCode
	 * @param promotionBegintime
	 * @param promotionEndtime
	 */
	@ApiMethod(code = "oc.contract.queryContractGoodsByGmtCreate", name = "根据活动时间查询已付款的订单", paramStr = "tenantCode,memberCode,promotionBegintime,promotionEndtime", description = "根据活动时间查询已付款的订单")
	public List<Map<String, Object>> queryContractGoodsByGmtCreate(String tenantCode, String memberCode, String promotionBegintime, String promotionEndtime);

	/**
	 * 按照商品code和租户查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.getContractGoodsByCode", name = "根据code获取订单SKU", paramStr = "map", description = "根据code获取订单")
	public OcContractGoods getContractGoodsByCode(Map<String, Object> map);

	/**
	 * 功能描述: 根据code, 删除 订单Sku
	 * 
	 * @param map
	 */
	@ApiMethod(code = "oc.contract.delContractGoodsByCode", name = "根据code删除订单SKU", paramStr = "map", description = "根据code删除订单")
	public void delContractGoodsByCode(Map<String, Object> map);

	/**
	 * 新建保存 订单包裹
	 */
	@ApiMethod(code = "oc.contract.savePackage", name = "订单包裹新增", paramStr = "ocPackageDomain", description = "")
	public void savePackage(OcPackageDomain ocPackageDomain) throws ApiException;

	/**
	 * 功能描述: 根据id订单包裹状态更新
	 */
	@ApiMethod(code = "oc.contract.updatePackageState", name = "订单包裹状态更新", paramStr = "packageId,dataState,oldDataState", description = "")
	public void updatePackageState(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 功能描述: 根据id更新订单包裹
	 */
	@ApiMethod(code = "oc.contract.updatePackage", name = "订单包裹修改", paramStr = "ocPackageDomain", description = "")
	public void updatePackage(OcPackageDomain ocPackageDomain) throws ApiException;

	/**
	 * 获取 订单包裹 信息
	 * 
	 * @return
	 */
	@ApiMethod(code = "oc.contract.getPackage", name = "根据ID获取订单包裹", paramStr = "packageId", description = "")
	public OcPackage getPackage(Integer packageId);

	/**
	 * 功能描述: 删除 订单包裹，根据ID 修改状态去删除
	 * 
	 * @param packageId
	 */
	@ApiMethod(code = "oc.contract.deletePackage", name = "根据ID删除订单包裹", paramStr = "packageId", description = "")
	public void deletePackage(Integer packageId) throws ApiException;

	/**
	 * 查询 订单包裹 数据集
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.queryPackagePage", name = "订单包裹分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<OcPackage> queryPackagePage(Map<String, Object> map);

	/**
	 * 获取 订单包裹 信息
	 * 
	 * @return
	 */
	@ApiMethod(code = "oc.contract.getPackageByCode", name = "根据code获取订单包裹", paramStr = "map", description = "根据code获取订单")
	public OcPackage getPackageByCode(Map<String, Object> map);

	/**
	 * 功能描述: 根据code, 删除 订单包裹
	 */
	@ApiMethod(code = "oc.contract.delPackageByCode", name = "根据code删除订单包裹", paramStr = "map", description = "根据code删除订单")
	public void delPackageByCode(Map<String, Object> map);
	
	/**
	 * 功能描述: 根据billcode更新订单状态
	 * @param param
	 */
	@ApiMethod(code = "oc.contract.updateContractStateByCode", name = "订单状态更新(支持服务编排参数)", paramStr = "map", description = "")
	public void updateContractStateByCode(Map<String, Object> param) throws ApiException;

	/**
	 * 功能描述: 发送短信信息
	 * @param tenantCode
	 * @param contractBillcode
	 */
	@ApiMethod(code = "oc.contract.sendContractMsg", name = "发送短信信息", paramStr = "tenantCode,contractBillcode", description = "")
	public void sendContractMsg(String tenantCode,String contractBillcode)throws ApiException;

	/**
	 * Takes no arguments, so the empty paramStr matches the signature. The annotation also gives
	 * it no display name or description, so the code string "oc.contract.loadContractMsg" is its
	 * only identification. It returns nothing and declares ApiException.
	 */
	@ApiMethod(code = "oc.contract.loadContractMsg", name = "", paramStr = "", description = "")
	public void loadContractMsg()throws ApiException;


	/**
	 * 模糊查询
	 * 
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.contract.queryContractByLike", name = "", paramStr = "", description = "")
	public void queryContractByLike(Map<String, Object> paramMap) throws ApiException;

	/**
	 * 根据商品查询订单
	 * 
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.contract.getOcContractByGoods", name = "根据商品查询购买订单", paramStr = "map", description = "")
	public QueryResult<OcContract> getOcContractByGoods(Map<String, Object> map) throws ApiException;

	/**
	 * 新增退款单修改原订单状态
	 * 
	 * @param tenantCode
	 * @param contractBillcode
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.contract.updateCashSettl", name = "新增退款单修改原订单状态", paramStr = "tenantCode,contractBillcode", description = "")
	public void updateCashSettl(String tenantCode, String contractBillcode) throws ApiException;

	/**
	 *
	 * @param tenantCode
	 * @param contractBillcode
	 * @return
	 */
	@ApiMethod(code = "oc.contract.updateContractAndRefund", name = "新增退款单修改原订单状态", paramStr = "tenantCode,contractBillcode", description = "")
	public String updateContractAndRefund(String tenantCode, String contractBillcode);

	/**
	 * 退款单退款通过，原订单状态 修改
	 * @param refundCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "oc.contract.updateRefundPass", name = "订单退款通过", paramStr = "refundCode,tenantCode", description = "")
	public void updateRefundPass(String refundCode, String tenantCode);

	/**
	 * 订单修改金额
	 * @param contractId
	 * @param modifyMoney
	 * @param remark
	 */
	@ApiMethod(code = "oc.contract.updateContractSubMoney", name = "订单改价", paramStr = "contractId,modifyMoney,remark", description = "")
	public void updateContractSubMoney(Integer contractId, String modifyMoney,String remark);

	/**
	 *
	 * @param map
	 */
	@ApiMethod(code = "oc.contract.saveContractSendGoods", name = "库存发货", paramStr = "map", description = "")
	public void saveContractSendGoods(Map<String, Object> map);

	/**
	 * paramStr lists tenantCode, contractBillcode, dataState and oldDataState in the same order as
	 * the parameters, so positional callers must keep that order. The final modifiers on an
	 * abstract interface method bind no implementation and do not change what callers may pass.
	 */
	@ApiMethod(code = "oc.contract.updateExtContractPackage", name = "处理相关包裹，并修改状态", paramStr = "tenantCode,contractBillcode,dataState,oldDataState", description = "")
	public void updateExtContractPackage(String tenantCode, final String contractBillcode, final Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 功能描述: 修改订单状态为支付成功
	 * @param contractBillcode
	 * @param tenantCode
	 */
	@ApiMethod(code = "oc.contract.updateContractStateToSuccess", name = "修改订单状态为支付成功", paramStr = "contractBillcode,tenantCode", description = "")
	public void updateContractStateToSuccess(final String contractBillcode,final String tenantCode);

	/**
	 *团购成功修改订单状态
	 * @param groupCode
	 * @param tenantCode
	 * @param type
	 */
	@ApiMethod(code = "oc.contract.updateContractStateForGroupbuy", name = "团购成功修改订单状态", paramStr = "contractNbillcode,tenantCode,type", description = "")
	public void updateContractStateForGroupbuy(final String groupCode, final String tenantCode,final String type);

	/**
	 *  虚拟订单兑换码使用
	 * @param ocPackageDomain
	 */
	@ApiMethod(code = "oc.contract.updatePackageUse", name = "虚拟订单兑换码使用", paramStr = "ocPackageDomain", description = "")
	public void updatePackageUse(OcPackageDomain ocPackageDomain);

	/**
	 * 发货
	 * @param domaim
	 * @return
	 */
	@ApiMethod(code = "oc.contract.updatePackageExpress", name = "发货", paramStr = "packageExpressDomain", description = "发货")
	public OcReorderDomain updatePackageExpress(PackageExpressDomain domaim);
	
	/**
	 * Takes an OcContractReDomain, the type getContract returns, and answers with a String.
	 * Compare updatePackageExpress just above, which takes a PackageExpressDomain and returns an
	 * OcReorderDomain; the two carry different codes and differ in argument and result type.
	 */
	@ApiMethod(code = "oc.contract.updateOcPackageExpress", name = "同步发货信息", paramStr = "ocContractDomain", description = "同步发货信息")
	public String updateOcPackageExpress(OcContractReDomain domaim);
	/**
	 * 获取订单购买用户列表
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.getBuyerMemberCodes", name = "获取买家会员代码列表", paramStr = "map", description = "")
	public QueryResult<String> getBuyerMemberCodes(Map<String, Object> map);

	/**
	 * 新建保存 合同结算
	 * 
	 * @param ocContractSettlDomain
	 * @return
	 */
	@ApiMethod(code = "oc.contract.saveContractSettl", name = "合同结算新增", paramStr = "ocContractSettlDomain", description = "合同结算新增")
	public String saveContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException;

	/**
	 * 功能描述: 根据id合同结算状态更新
	 * 
	 * @param contractSettlId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "oc.contract.updateContractSettlState", name = "合同结算状态更新", paramStr = "contractSettlId,dataState,oldDataState", description = "合同结算状态更新")
	public void updateContractSettlState(Integer contractSettlId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 功能描述: 根据id更新合同结算
	 * 
	 * @param ocContractSettlDomain
	 */
	@ApiMethod(code = "oc.contract.updateContractSettl", name = "合同结算修改", paramStr = "ocContractSettlDomain", description = "合同结算修改")
	public void updateContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException;

	/**
	 * 获取 合同结算 信息
	 * 
	 * @param contractSettlId
	 * @return
	 */
	@ApiMethod(code = "oc.contract.getContractSettl", name = "根据ID获取合同结算", paramStr = "contractSettlId", description = "根据ID获取合同结算")
	public OcContractSettl getContractSettl(Integer contractSettlId);

	/**
	 * 功能描述: 删除 合同结算，根据ID 修改状态去删除
	 * 
	 * @param contractSettlId
	 */
	@ApiMethod(code = "oc.contract.deleteContractSettl", name = "根据ID删除合同结算", paramStr = "contractSettlId", description = "根据ID删除合同结算")
	public void deleteContractSettl(Integer contractSettlId) throws ApiException;

	/**
	 * 查询 合同结算 数据集
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.contract.queryContractSettlPage", name = "合同结算分页查询", paramStr = "map", description = "合同结算分页查询")
	public QueryResult<OcContractSettl> queryContractSettlPage(Map<String, Object> map);

	/**
	 * 功能描述: 根据code获取合同结算
	 * 
	 * @param map
	 */
	@ApiMethod(code = "oc.contract.getContractSettlByCode", name = "根据code获取合同结算", paramStr = "map", description = "根据code获取合同结算")
	public OcContractSettl getContractSettlByCode(Map<String, Object> map);

	/**
	 * 功能描述: 根据code, 删除 合同结算
	 * 
	 * @param map
	 */
	@ApiMethod(code = "oc.contract.delContractSettlByCode", name = "根据code删除合同结算", paramStr = "map", description = "根据code删除合同结算")
	public void delContractSettlByCode(Map<String, Object> map);

	/**
	 * 更新订单状态
	 * 
	 * @param billCode
	 * @param remap
	 * @param ocCflowPprocessDomain
	 * @throws ApiException
	 */

	@ApiMethod(code = "oc.contract.updateContractFlowState", name = "更新订单状态", paramStr = "ocContractCtrlCflowDomain,remap,ocCflowPprocessDomain", description = "订单引擎更新订单状态")
	public void updateContractFlowState(final OcContractCtrlCflowDomain billCode, final Map<String, Object> remap, OcCflowPprocessDomain ocCflowPprocessDomain)
			throws ApiException;
	
	/**
	 * 更新订单支付流水号
	 */
	
	@ApiMethod(code = "oc.contract.updateContractPtradeSeqno", name = "更新订单支付流水号", paramStr = "map", description = "更新订单支付流水号")
	public String updateContractPtradeSeqno(Map<String, String> cmap);
	/**
	 * 更新订单支付流水号新接口
	 */
	
	@ApiMethod(code = "oc.contract.updateContractPtradeSeqnoNew", name = "更新订单支付流水号", paramStr = "map", description = "更新订单支付流水号")
	public String updateContractPtradeSeqnoNew(Map<String, String> cmap);
	
	/**
	 * 更新订单评价状态
	 */
	@ApiMethod(code = "oc.contract.updateContractAppraise", name = "更新订单评价状态", paramStr = "contractBillcode,tenantCode,appraise", description = "更新订单评价状态")
	public void updateContractAppraise(String contractBillcode, String tenantCode,Integer appraise);
	
	
	/**
	 * Identifies the SKU line by tenantCode plus contractGoodsCode rather than by numeric id. The
	 * returned quantity and weight are BigDecimal, so fractional amounts such as 1.5 can be
	 * passed. dataState is a primitive int, unlike the Integer states elsewhere, so a null state
	 * cannot reach it; a boxed null would fail on unboxing before the call.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsAndRefund", name = "SKU退货", paramStr = "tenantCode,contractGoodsCode,contractGoodsRefnum,contractGoodsRefweight,dataState", description = "")
	public void updateContractGoodsAndRefund(String tenantCode, String contractGoodsCode, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight,int dataState);

	/**
	 * Uses the same tenantCode and contractGoodsCode key as updateContractGoodsAndRefund. It
	 * carries no quantities or state, so it works on the line as identified by code alone; the
	 * label describes the user withdrawing a return.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsRefundres", name = "退货用户撤销", paramStr = "tenantCode,contractGoodsCode", description = "退货用户撤销")
	public void updateContractGoodsRefundres(String tenantCode, String contractGoodsCode);

	/**
	 * Addresses the whole order by tenantCode and contractBillcode rather than a single SKU line.
	 * contractState is a boxed Integer, so null is a legal argument at the Java level.
	 */
	@ApiMethod(code = "oc.contract.updateContractRefund", name = "SKU退货", paramStr = "tenantCode,contractBillcode,contractState", description = "")
	public void updateContractRefund(String tenantCode, String contractBillcode, Integer contractState);

	/**
	 * Has exactly the parameters of updateContractRefund and is told apart from it only by method
	 * name and API code. A caller picks the behaviour by choosing the code, not by what it passes.
	 */
	@ApiMethod(code = "oc.contract.updateContractRefundNw", name = "SKU退货", paramStr = "tenantCode,contractBillcode,contractState", description = "")
	public void updateContractRefundNw(String tenantCode, String contractBillcode, Integer contractState);

	/**
	 * A third method with the tenantCode, contractBillcode, contractState parameter list of
	 * updateContractRefund, exposed under its own code with a suffixed name. Keep the three in
	 * mind together when changing refund handling.
	 */
	@ApiMethod(code = "oc.contract.updateContractRefundCyy", name = "SKU退货（深圳人才）", paramStr = "tenantCode,contractBillcode,contractState", description = "")
	public void updateContractRefundCyy(String tenantCode, String contractBillcode, Integer contractState);


	/**
	 * Extends the updateContractRefund parameter list with a trailing String type, which paramStr
	 * names as its fourth entry. updateContractSgsendCheckType further down has the same four
	 * parameters but returns a String instead of void.
	 */
	@ApiMethod(code = "oc.contract.updateContractRefundCheckType", name = "SKU退货", paramStr = "tenantCode,contractBillcode,contractState,type", description = "")
	public void updateContractRefundCheckType(String tenantCode, String contractBillcode, Integer contractState,String type);
	
	/**
	 * 批量结算保存
	 */
	@ApiMethod(code = "oc.contract.saveContractSettlBatch", name = "合同结批量算新增", paramStr = "ocContractSettlDomainList", description = "合同结算批量新增")
	public String saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException;

	/**
	 * 根据合同code获取合同结算
	 * 
	 * @param tenantCode
	 * @param billCode
	 * @return
	 */
	@ApiMethod(code = "oc.contract.queryContractSettlByContractCode", name = "根据合同code获取合同结算", paramStr = "tenantCode,contractBillcode", description = "根据合同code获取合同结算")
	public List<OcContractSettl> queryContractSettlByContractCode(String tenantCode, String billCode);
	
	/**
	 * 更新订单支付金额
	 */
	@ApiMethod(code = "oc.contract.updateContractPay", name = "更新订单支付金额", paramStr = "contractBillcode,tenantCode,contractPaygmoney", description = "订单更新支付金额")
	public void updateContractPay(String contractBillcode, String tenantCode,BigDecimal contractPaygmoney) throws ApiException;
	
	/**
	 * 更新订单结算方式
	 */
	@ApiMethod(code = "oc.contract.updateContractBlance", name = "更新订单结算方式", paramStr = "contractBillcode,tenantCode,contractBlance", description = "更新订单结算方式")
	public void updateContractBlance(String contractBillcode, String tenantCode,String contractBlance) throws ApiException;
	
	/**
	 * 更新订单发票状态
	 */
	@ApiMethod(code = "oc.contract.updateContractInvstate", name = "更新订单发票状态", paramStr = "contractBillcode,tenantCode,dataState,oldDataState", description = "更新订单发票状态")
	public void updateContractInvstate(String contractBillcode,String tenantCode,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 同步顺丰订单服务
	 */
	@ApiMethod(code = "oc.contract.syncOrderService", name = "同步顺丰订单服务", paramStr = "orderStr", description = "同步顺丰订单服务")
	public Map<String,Object> syncOrderService(String orderStr);
	
	/**
	 * 发货单回调
	 */
	@ApiMethod(code = "oc.contract.updateSendNum", name = "发货单回调", paramStr = "goodsSendNumBeanList", description = "发货单回调（制作）")
	public String updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	/**
	 * Returns the OcContract model, whereas getContractByCode returns OcContractReDomain under the
	 * same display name. Only the code string and result type separate the two.
	 */
	@ApiMethod(code = "oc.contract.getContractModelByCodes", name = "根据code获取订单", paramStr = "map", description = "根据code获取订单")
	public OcContract getContractModelByCodes(Map<String, Object> map);
	
	/**
	 * 更新订单显示状态
	 */
	@ApiMethod(code = "oc.contract.updateContractShowstate", name = "更新订单显示状态", paramStr = "contractBillcode,tenantCode,dataState,oldDataState", description = "更新订单显示状态")
	public void updateContractShowstate(String contractBillcode,String tenantCode,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 更新订单电子合同状态
	 */
	@ApiMethod(code = "oc.contract.updateContractEcflagstate", name = "更新订单电子合同状态", paramStr = "contractBillcode,tenantCode,contractEcurl,dataState,oldDataState,map", description = "更新订单电子合同状态")
	public void updateContractEcflagstate(String contractBillcode,String tenantCode,String contractEcurl,Integer dataState,Integer oldDataState,Map <String,Object>map) throws ApiException;
	
	/**
	 * 根据订单号查询合同状态
	 */
	@ApiMethod(code = "oc.contract.getStateByContractBillcode", name = "根据订单号查询合同状态", paramStr = "contractBillcode,tenantCode", description = "根据订单号查询合同状态")
	public Integer getStateByContractBillcode(String contractBillcode,String tenantCode) throws ApiException;
	
	/**
	 * 根据订单code获取订单商品信息
	 */
	@ApiMethod(code = "oc.corderGoods.queryCorderGoodsByBillcode", name = "根据订单code获取订单商品信息", paramStr = "map", description = "根据订单code获取订单商品信息")
	public List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> map) throws ApiException;
	/**
	 * Jd订单运送费
	 */
	
	@ApiMethod(code = "oc.contract.JDgetOrderFreight", name = "JD订单运送费", paramStr = "tenantCode,sku,area", description = "JD订单运送费")
	public String getOrderFreight(String tenantCode, String sku, String area) throws ApiException;
	
	
	/**
	 * 京东余额查询
	 */
	@ApiMethod(code = "oc.contract.getBalance", name = "京东余额查询", paramStr = "payType", description = "京东余额查询")
	public String getBalance(String payType) throws ApiException;

	/**
	 * 京东余额明细查询
	 */
	@ApiMethod(code = "oc.contract.getBalanceDetail", name = "京东余额明细查询", paramStr = "map", description = "京东余额明细查询")
	public QueryResult<Map<String, Object>> getBalanceDetail(Map<String, Object> map);

	/**
	 * 渠道状态修改
	 * @param contractNbillCode
	 */
	@ApiMethod(code = "oc.contract.updateContracStateByNb", name = "状态修改", paramStr = "contractNbillcode,tenantCode,dataState,oldDataState,map", description = "渠道状态修改")
	void updateContracStateByNb(String contractNbillCode,String tenantCode,Integer state,Integer oldState,Map <String,Object>map);

	/**
	 * Locates an order by its channel-side number, so channelCode and tenantCode together narrow
	 * which contractNbillcode is meant. getDomainByNbCode takes the identical three arguments but
	 * returns an OcContractReDomain instead of this OcContract.
	 */
	@ApiMethod(code = "oc.contract.getByNbCode", name = "获取订单（根据渠道订单号）", paramStr = "contractNbillcode,channelCode,tenantCode", description = "获取订单（根据渠道订单号）")
	public OcContract getByNbCode(final String contractNbillcode, final String channelCode,final String tenantCode);
	
	/**
	 * A third code-based lookup sharing the display name "根据code获取订单" with getContractByCode and
	 * getContractModelByCodes. Like getContractModelByCodes it returns OcContract, and its
	 * criteria arrive as an untyped Map.
	 */
	@ApiMethod(code = "oc.contract.getContractOneByCode", name = "根据code获取订单", paramStr = "map", description = "根据code获取订单")
	public OcContract getContractOneByCode(Map<String, Object> map);
	
	
	/**
	 * 客户订单消费数据统计
	 *
	 */
	@ApiMethod(code = "oc.contract.queryAllUserOcConsumeBigDataPage", name = "客户订单消费数据统计", paramStr = "map", description = "客户订单消费数据统计")
	public QueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(Map<String, Object> map) throws ApiException;
	
	/**
	 * 平台总销售数据统计
	 *
	 */
	@ApiMethod(code = "oc.contract.queryAllOcConsumeBigDataByDay", name = "平台总销售数据统计", paramStr = "map", description = "平台总销售数据统计")
	public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(Map<String, Object> map) throws ApiException;
	
	/**
	 * 卖方销售数据统计
	 *
	 */
	@ApiMethod(code = "oc.contract.queryAllOcConsumeBigDataForSellerPage", name = "卖方销售数据统计", paramStr = "map", description = "卖方销售数据统计")
	public QueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(Map<String, Object> map) throws ApiException;
	
	/**
	 * Takes a list of GoodsRefundNumBean so one call covers several SKU refund quantities. It is
	 * the only one of the four batch-refund methods that follow with a String result; the other
	 * three return void.
	 */
	@ApiMethod(code = "oc.contract.updateBatchContractGoodsAndRefund", name = "SKU退货", paramStr = "goodsRefundNumBeanList", description = "")
	public String updateBatchContractGoodsAndRefund(List<GoodsRefundNumBean> goodsRefundNumBeanList);
	
	/**
	 * Same list argument as updateBatchContractGoodsAndRefund but returns void. A caller of this
	 * code gets no status string back and must rely on an exception to learn of failure.
	 */
	@ApiMethod(code = "oc.contract.updateBatchContractGoodsAndRefundNw", name = "SKU退货", paramStr = "goodsRefundNumBeanList", description = "")
	public void updateBatchContractGoodsAndRefundNw(List<GoodsRefundNumBean> goodsRefundNumBeanList);
	
	/**
	 * Shares the GoodsRefundNumBean list argument with the neighbouring batch-refund methods. Its
	 * label marks it as the flag-setting variant of SKU refund.
	 */
	@ApiMethod(code = "oc.contract.updateBatchContractGoodsAndRefundFlag", name = "SKU退货(标识)", paramStr = "goodsRefundNumBeanList", description = "")
	public void updateBatchContractGoodsAndRefundFlag(List<GoodsRefundNumBean> goodsRefundNumBeanList);
	
	/**
	 * The batch-refund variant labelled as rejection. Like the Nw and Flag forms it returns void.
	 */
	@ApiMethod(code = "oc.contract.updateBatchContractGoodsAndRefundRe", name = "SKU退货(拒绝)", paramStr = "goodsRefundNumBeanList", description = "")
	public void updateBatchContractGoodsAndRefundRe(List<GoodsRefundNumBean> goodsRefundNumBeanList);
	
	/**
	 * Same lookup key as getByNbCode (channel order number, channel code, tenant). It returns the
	 * OcContractReDomain form, the type also used by getContract and getContractByCode.
	 */
	@ApiMethod(code = "oc.contract.getDomainByNbCode", name = "获取订单（根据渠道订单号）", paramStr = "contractNbillcode,channelCode,tenantCode", description = "获取订单（根据渠道订单号）")
	public OcContractReDomain getDomainByNbCode(final String contractNbillcode, final String channelCode,final String tenantCode);
	
	/**
	 * 订单Sku换货
	 */
	@ApiMethod(code = "oc.contract.saveExContractGoods", name = "订单SKU换货", paramStr = "ocContractGoodsDomainList", description = "")
	public void saveExContractGoods(List<OcContractGoodsDomain> list) throws ApiException;
	
	/**
	 * 功能描述: 更新订单商品收货状态
	 * 
	 * @param billCode
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateStr", name = "更新订单商品收货状态", paramStr = "contractBillcode,skuNo,dataState,tenantCode", description = "更新订单商品收货状态")
	public void updateContractGoodsStateStr(String billCode, String skuNo, Integer dataState,String tenantCode);
	/**
	 * 功能描述: 订单状态变更
	 */
	@ApiMethod(code = "oc.contract.updateBatchContractAndRefund", name = "订单状态变更", paramStr = "ocRefundDomain", description = "订单状态变更")
	public String updateBatchContractAndRefund(OcRefundReDomain ocRefundDomain);

	/**
	 * Exposed under the code "oc.contract.apply", which does not follow the method name. Remote
	 * callers must use that code, and the annotation leaves the display name empty. Its
	 * description labels it as the change applied for an order return.
	 */
	@ApiMethod(code = "oc.contract.apply", name = "", paramStr = "ocRefundDomain", description = "订单退货的变更")
	public String updateStateContractGoodsNumAndWeight(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Starts the return flow for an OcRefundReDomain; the agree, reject and cancel methods below
	 * take the same type. It returns a String and declares no ApiException.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateApplyOcRefund", name = "订单退货的申请", paramStr = "ocRefundDomain", description = "订单退货的申请")
	public String updateContractGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Same argument and result as updateContractGoodsStateApplyOcRefund. Its label places the
	 * request as coming from a claim document rather than directly from the buyer.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateApplyOcRefundGoods", name = "理赔单到订单退货的申请", paramStr = "ocRefundDomain", description = "理赔单到订单退货的申请")
	public String updateContractGoodsStateApplyOcRefundGoods(OcRefundReDomain ocRefundDomain);
	
	/**
	 * The merchant-agreement step for the OcRefundReDomain handled by the apply methods above.
	 * updateContractGoodsAgreeOcRefund, further down, carries the same display name under a
	 * different code.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateAgreeOcRefund", name = "订单退货的商家同意", paramStr = "ocRefundDomain", description = "订单退货的同意")
	public String updateContractGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Unlike its refund-step neighbours it takes a SgSendgoodsDomain rather than an
	 * OcRefundReDomain, and it declares ApiException. Its label ties order cancellation to a
	 * successful after-sales result on a shipment.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateBySgSendGoodsRefund", name = "发货单售后成功订单取消", paramStr = "sgSendgoodsDomain", description = "发货单售后成功订单取消")
	public String updateContractGoodsStateBySgSendGoodsRefund(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/**
	 * Merchant-rejection step, taking the same OcRefundReDomain as the apply and agree methods and
	 * returning a String.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateRejectOcRefund", name = "订单退货的商家拒绝", paramStr = "ocRefundDomain", description = "订单退货的拒绝")
	public String updateContractGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Cancellation step for a return, with the same OcRefundReDomain argument and String result as
	 * the other return-state methods.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsStateCancelOcRefund", name = "订单退货的取消", paramStr = "ocRefundDomain", description = "订单退货的取消")
	public String updateContractGoodsStateCancelOcRefund(OcRefundReDomain ocRefundDomain);
	
	
	
	/**
	 * Refuses after-sales service for an OcRefundReDomain. contractRefuseAfterSalesFlag below
	 * takes the same argument; its label says that after refusal no further after-sales request is
	 * allowed.
	 */
	@ApiMethod(code = "oc.contract.contractRefuseAfterSales", name = "订单售后拒绝", paramStr = "ocRefundDomain", description = "订单售后拒绝")
	public String contractRefuseAfterSales(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Differs from contractRefuseAfterSales only in name, code and label. Choose this one where a
	 * refusal must also block any later after-sales request, as its label states.
	 */
	@ApiMethod(code = "oc.contract.contractRefuseAfterSalesFlag", name = "订单售后拒绝(拒绝后不能再次售后)", paramStr = "ocRefundDomain", description = "订单售后拒绝(拒绝后不能再次售后)")
	public String contractRefuseAfterSalesFlag(OcRefundReDomain ocRefundDomain);
	
	/**
	 * 实发数量回调
	 */
	@ApiMethod(code = "oc.contract.updateTopNum", name = "实发数量回调", paramStr = "goodsSendNumBeanList", description = "实发数量）")
	public Map<String,String> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	
	/**
	 * Each map in the list carries one set of goods attributes. The String result is the only
	 * feedback for the whole batch.
	 */
	@ApiMethod(code = "oc.contract.updateBatchGoodsInfo", name = "更新订单商品属性", paramStr = "mapList", description = "更新订单商品属性")
	public String updateBatchGoodsInfo(List<Map<String, Object>> mapList);
	
	/**
	 * Takes a full OcContractDomain and returns a String; the label ties it to changing goods
	 * marking codes at order time.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsGoodsno", name = "下单修改喷码", paramStr = "ocContractDomain", description = "")
	public String updateContractGoodsGoodsno(OcContractDomain ocContractDomain);
	
	/**
	 * The order-header counterpart of updateBatchGoodsInfo: a list of attribute maps in, one
	 * String out.
	 */
	@ApiMethod(code = "oc.contract.updateContractBatch", name = "更订单属性", paramStr = "mapList", description = "更新订单属性")
	public String updateContractBatch(List<Map<String, Object>> mapList);
	
	/**
	 * Paged query returning OcContractReDomain rows, the same result type as
	 * queryContractPageReDomain. Criteria come from the untyped map, so keys must match what the
	 * query side expects.
	 */
	@ApiMethod(code = "oc.contract.queryContractReDomainModelNewPage", name = "新订单分页查询", paramStr = "map", description = "新订单分页查询")
	public QueryResult<OcContractReDomain> queryContractReDomainModelNewPage(Map<String, Object> map);
	
	/**
	 * Another map-driven query with an OcContractReDomain page as result. Its display name is
	 * shorter than most, and the code "oc.contract.queryContract" is the reliable handle.
	 */
	@ApiMethod(code = "oc.contract.queryContract", name = "页查询", paramStr = "map", description = "查询")
	public QueryResult<OcContractReDomain> queryContract(Map<String, Object> map);
	
	/**
	 * Receives Spring's MultipartFile, the upload part of a multipart HTTP request, together with
	 * a criteria map. It returns a String, and the label describes uploading a contract document.
	 */
	@ApiMethod(code = "oc.contract.contractUpload", name = "上传合约", paramStr = "multipartFile,map", description = "上传合约")
	public String contractUpload(MultipartFile multipartFile, Map<String, Object> map);
	
	/**
	 * Shares its display name with updateBatchGoodsInfo but takes typed ContractGoodsBean elements
	 * instead of maps. The parameter is still named mapList, as paramStr records.
	 */
	@ApiMethod(code = "oc.contract.sendUpdateBatchGoodsInfo", name = "更新订单商品属性", paramStr = "mapList", description = "更新订单商品属性")
	public String sendUpdateBatchGoodsInfo(List<ContractGoodsBean> mapList);
	
	/**
	 * Invoice details arrive only through the map, so callers depend on the key names the
	 * implementation reads. It returns nothing.
	 */
	@ApiMethod(code = "oc.contract.updateContractInv", name = "更新发票信息", paramStr = "map", description = "更新发票信息")
	public void updateContractInv(Map<String, Object> map);
	
	
	/**
	 * Takes an OcContractDomain and returns a String. Its label ties it to automatic receipt once
	 * the delivery-modification window has passed.
	 */
	@ApiMethod(code = "oc.contract.updateContractContractValidate", name = "发货修改时间到期后自动收货", paramStr = "ocContractDomain", description = "发货修改时间到期后自动收货")
	public String updateContractContractValidate(OcContractDomain ocContractDomain);
	
	/**
	 * Same argument and result types as updateContractContractValidate. Its label says refunds are
	 * no longer allowed once signing for receipt is complete.
	 */
	@ApiMethod(code = "oc.contract.updateContractEffectivedate", name = "签收完成后订单不能退款", paramStr = "ocContractDomain", description = "签收完成后订单不能退款")
	public String updateContractEffectivedate(OcContractDomain ocContractDomain);
	/**
	 * Returns a single OcConsumeBigData aggregate rather than a page, unlike
	 * queryAllUserOcConsumeBigDataPage. It declares ApiException.
	 */
	@ApiMethod(code = "oc.contract.queryOcContractTotal", name = "订单消费数据统计", paramStr = "map", description = "订单消费数据统计")
	public OcConsumeBigData queryOcContractTotal(Map<String, Object> map) throws ApiException;
	
	/**
	 * Count statistics returned as a plain String-keyed map, so result keys are not fixed by the
	 * signature.
	 */
	@ApiMethod(code = "oc.contract.queryContractGoodsSum", name = "订单数据数量统计", paramStr = "map", description = "订单数据数量统计")
	public Map<String, Object> queryContractGoodsSum(Map<String, Object> map);
	
	/**
	 * Despite the plural order name, the argument is a list of OcContractGoodsDomain, the SKU-line
	 * type, not OcContractDomain. paramStr gives the list the singular name ocContractGoodsDomain.
	 */
	@ApiMethod(code = "oc.contract.saveContracts", name = "订单商品批量添加", paramStr = "ocContractGoodsDomain", description = "")
	public void saveContracts(List<OcContractGoodsDomain> ocContractGoodsDomain) throws ApiException;
	
	/**
	 * Statistics delivered as a page of OcContractReDomain rows rather than a dedicated statistics
	 * type.
	 */
	@ApiMethod(code = "oc.contract.ocDataTotal", name = "订单数据统计", paramStr = "map", description = "订单数据统计")
	public QueryResult<OcContractReDomain> ocDataTotal(Map<String, Object> map);
	
	/**
	 * Same criteria map and OcContractReDomain page shape as ocDataTotal, under its own code and a
	 * label naming a separate data set.
	 */
	@ApiMethod(code = "oc.contract.ocAllDataTotal", name = "JBS订单数据统计", paramStr = "map", description = "JBS订单数据统计")
	public QueryResult<OcContractReDomain> ocAllDataTotal(Map<String, Object> map);
	
	/**
	 * Report query paging OcContractReDomain. queryContractPageReportFrom further down has the
	 * same display name but pages OcContract models.
	 */
	@ApiMethod(code = "oc.contract.ocContractReportFrom", name = "订单报表", paramStr = "map", description = "订单报表")
	public QueryResult<OcContractReDomain> ocContractReportFrom(Map<String, Object> map);
	
	/**
	 * Returns OcBrokenLine points, a series form rather than order rows. The label describes high
	 * and low order amounts.
	 */
	@ApiMethod(code = "oc.contract.ocMoneyTotal", name = "订单金额高低数据统计", paramStr = "map", description = "订单数据统计")
	public QueryResult<OcBrokenLine> ocMoneyTotal(Map<String, Object> map);
	
	/**
	 * Also returns an OcBrokenLine page, here for order-goods quantity statistics.
	 */
	@ApiMethod(code = "oc.contract.contractGoodsMoneyTotal", name = "订单商品数据数量统计", paramStr = "map", description = "订单数据数量统计")
	public QueryResult<OcBrokenLine> contractGoodsMoneyTotal(Map<String, Object> map);
	/**
	 * 按结算单订单改价
	 */
	@ApiMethod(code = "oc.contract.updateContractSubMoneyByCodeSettl", name = "订单改价", paramStr = "ocContractSettlDomainList", description = "")
	public String updateContractSubMoneyByCodeSettl(List<OcContractSettlDomain> ocContractSettlDomainList);
	
	
	/**
	 * Money totals come back as a loose map, so the figures are read by key, not by typed fields.
	 */
	@ApiMethod(code = "oc.contract.getCountMoneyNew", name = "订单金额数据统计", paramStr = "map", description = "订单金额数据统计")
	public Map<String, Object> getCountMoneyNew(Map<String, Object> map);
	
	/**
	 * 根据公司Code和订单状态订单金额数据统计
	 *
	 */
	@ApiMethod(code = "oc.contract.getAllOcConSumMoneyByDataState", name = "根据公司Code和订单状态订单金额数据统计", paramStr = "map", description = "订单金额数据统计")
	public OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> map);
	
	/**
	 * Same GoodsSendNumBean list input as updateTopNum. It returns a single String, whereas
	 * updateTopNum and updateTopNumByRefund return a String-to-String map.
	 */
	@ApiMethod(code = "oc.contract.updateTopNumNew", name = "实发数量回调新", paramStr = "goodsSendNumBeanList", description = "实发数量回调新）")
	public String updateTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList) ;
	
	/**
	 * Sets contractNbillcode on the order found by contractBillcode and tenantCode.
	 * updateContractNbillcode below takes a further contractNbbillcode and shares this display
	 * name.
	 */
	@ApiMethod(code = "oc.contract.updateContractContractNbillcode", name = "更新订单关联单号", paramStr = "contractBillcode,tenantCode,contractNbillcode", description = "更新订单关联单号")
	public void updateContractContractNbillcode(String contractBillcode,String tenantCode,String contractNbillcode) throws ApiException;
	
	/**
	 * Extends updateContractContractNbillcode with a fourth code, contractNbbillcode, so both
	 * related numbers can be set in one call.
	 */
	@ApiMethod(code = "oc.contract.updateContractNbillcode", name = "更新订单关联单号", paramStr = "contractBillcode,tenantCode,contractNbillcode,contractNbbillcode", description = "更新订单关联单号")
	public void updateContractNbillcode(String contractBillcode,String tenantCode,String contractNbillcode,String contractNbbillcode) throws ApiException;
	
	/**
	 * Sets the order's link to the order it was booked under (memberGcode, memberGname); an empty code unbinds it.
	 */
	@ApiMethod(code = "oc.contract.updateContractByMemberGcode", name = "更新订单关联订单", paramStr = "contractBillcode,tenantCode,memberGcode,memberGname", description = "更新订单关联订单")
	public void updateContractByMemberGcode(String contractBillcode,String tenantCode,String memberGcode,String memberGname) throws ApiException;
	
	/**
	 * One of several codes under the "oc.contractEngine." prefix instead of "oc.contract.". Only
	 * the order number and tenant are passed, so the amounts to return are not supplied by the
	 * caller.
	 */
	@ApiMethod(code = "oc.contractEngine.sendUpdateContractMoney", name = "整单退回金额和费用", paramStr = "contractBillcode,tenantCode", description = "整单退回金额和费用")
	public String sendUpdateContractMoney(String contractBillcode, String tenantCode);
	
	/**
	 * Takes GoodsSendNumBean entries like updateSendNum and updateTopNum. Its display name
	 * describes closing orders that were not transferred.
	 */
	@ApiMethod(code = "oc.contract.sendUpdatecloseNotProductOrder", name = "未转单关闭订单", paramStr = "goodsSendNumBeanList", description = "转单关闭订单")
	public String sendUpdatecloseNotProductOrder(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	/**
	 * The transferred-order counterpart of sendUpdatecloseNotProductOrder, with the same list
	 * argument and String result.
	 */
	@ApiMethod(code = "oc.contract.sendUpdatecloseProductNewOrder", name = "转单关闭订单", paramStr = "goodsSendNumBeanList", description = "转单关闭订单")
	public String sendUpdatecloseProductNewOrder(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	/**
	 * Criteria in a map, no result. The label says the ship date is judged against the current
	 * time, so results can depend on when the call runs.
	 */
	@ApiMethod(code = "oc.contract.updateDateByCode", name = "当前时间判断出货日期", paramStr = "map", description = "当前时间判断出货日期）")
	public void updateDateByCode(Map<String, Object> map);
	
	/**
	 * Shares the "oc.contractEngine." prefix with sendUpdateContractMoney. Takes the new dataState
	 * and the oldDataState expected before the change.
	 */
	@ApiMethod(code = "oc.contractEngine.updateOrderStatus", name = "修改订单状态", paramStr = "tenantCode,contractBillcode,dataState,oldDataState", description = "修改订单状态）")
	public void updateOrderStatus(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState);
	
	/**
	 * Identical parameters to updateOrderStatus, distinguished only by the suffixed name and its
	 * own code.
	 */
	@ApiMethod(code = "oc.contractEngine.updateOrderStatusCyy", name = "修改订单状态", paramStr = "tenantCode,contractBillcode,dataState,oldDataState", description = "修改订单状态）")
	public void updateOrderStatusCyy(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState);
	
	/**
	 * Adds a trailing map to the updateOrderStatus parameter list. paramStr names it map as the
	 * fifth entry.
	 */
	@ApiMethod(code = "oc.contractEngine.cancelContractStatus", name = "取消订单", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "取消订单）")
	public void cancelContractStatus(String tenantCode, String contractBillcode, Integer dataState,Integer oldDataState,Map<String, Object>map);
	
	/**
	 * Returns a String and declares ApiException. The label describes creating a refund document
	 * when a shipment is cancelled.
	 */
	@ApiMethod(code = "oc.contract.sendSaveSendgoodsRefund", name = "取消发货单退款单新增", paramStr = "contractBillcode,tenantCode", description = "取消发货单退款单新增")
	public String sendSaveSendgoodsRefund(String contractBillcode, String tenantCode) throws ApiException;
	
	/**
	 * Identical signature and display name to sendSaveSendgoodsRefund. Only the suffixed name and
	 * code tell them apart.
	 */
	@ApiMethod(code = "oc.contract.sendSaveSendgoodsRefundDG", name = "取消发货单退款单新增", paramStr = "contractBillcode,tenantCode", description = "取消发货单退款单新增")
	public String sendSaveSendgoodsRefundDG(String contractBillcode, String tenantCode) throws ApiException;
	
	/**
	 * Registered under the "oc.send." prefix, not "oc.contract.". Its label is the audited-order
	 * state change; updateoccontractState next is the unaudited one.
	 */
	@ApiMethod(code = "oc.send.updatecontractState", name = "审核订单修改状态", paramStr = "map", description = "审核订单修改状态")
	public void updatecontractState(Map<String, Object> map) throws ApiException;
	
	/**
	 * Differs from updatecontractState only by the extra "oc" in its name, its code and its label,
	 * which names unaudited orders. Watch the near-identical names when wiring callers.
	 */
	@ApiMethod(code = "oc.send.updateoccontractState", name = "未审核订单修改状态", paramStr = "map", description = "未审核订单修改状态")
	public void updateoccontractState(Map<String, Object> map) throws ApiException;
	
	/**
	 * Order state statistics returned in the OcConsumeBigData type, also used by
	 * queryOcContractTotal. It declares ApiException.
	 */
	@ApiMethod(code = "oc.contract.queryOcContractToCensus", name = "订单状态统计", paramStr = "map", description = "订单状态统计")
	public OcConsumeBigData queryOcContractToCensus(Map<String, Object> map) throws ApiException;
	
	/**
	 * Pages OcContractGoods with the same display name as queryContractGoodsPage, so the code
	 * string separates the plain page from this sum-oriented one.
	 */
	@ApiMethod(code = "oc.contract.queryContractGoodsSumPage", name = "订单SKU分页查询", paramStr = "map", description = "订单分页查询")
	public QueryResult<OcContractGoods> queryContractGoodsSumPage(Map<String, Object> map);
	
	/**
	 * Same parameters as updateContractRefund. Its label says the refund may proceed even when
	 * order states do not match.
	 */
	@ApiMethod(code = "oc.contract.updateNewContractRefund", name = "SKU退货(订单状态不一致可退)", paramStr = "tenantCode,contractBillcode,contractState", description = "")
	public void updateNewContractRefund(String tenantCode, String contractBillcode, Integer contractState);
	
	/**
	 * Settles a refund identified by refundCode within tenantCode. The type string selects a
	 * variant that the signature leaves open.
	 */
	@ApiMethod(code = "oc.contract.updateContractSettlRmoney", name = "退款结算", paramStr = "refundCode,tenantCode,type", description = "退款结算")
	public String updateContractSettlRmoney(String refundCode,String tenantCode,String type);
	
	/**
	 * The billcode-based partner of updateContractSubMoney, which takes a numeric contractId.
	 * modifyMoney stays a String here too, and tenantCode is added because a billcode is looked up
	 * within a tenant.
	 */
	@ApiMethod(code = "oc.contract.updateContractSubMoneyByContractBillcode", name = "订单号修改订单改价", paramStr = "contractBillcode,modifyMoney,remark,tenantCode", description = "")
	public String updateContractSubMoneyByContractBillcode(String contractBillcode, String modifyMoney,String remark,String tenantCode);
	
	/**
	 * Locks the order found by contractBillcode and tenantCode, and declares ApiException.
	 */
	@ApiMethod(code = "oc.contract.updateContractLockByCode", name = "锁订单", paramStr = "contractBillcode,tenantCode", description = "")
	public void updateContractLockByCode(String contractBillcode, String tenantCode) throws ApiException;
	
	/**实发数量回调，计算退款金额*/
	@ApiMethod(code = "oc.contract.updateTopNumByRefund", name = "实发数量回调,计算退款金额", paramStr = "goodsSendNumBeanList", description = "实发数量,计算退款金额")
	public Map<String,String> updateTopNumByRefund(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	/***计算退款金额*/
	@ApiMethod(code = "oc.contract.updateContractRefundMoney", name = "订单更新退款", paramStr = "ocContractReDomain", description = "订单更新退款")
	public String updateContractRefundMoney(OcContractReDomain ocContractReDomain);
	
	/***退款失败，更新订单退款金额*/
	@ApiMethod(code = "oc.contract.updateContractRefundMoneyByRefundError", name = "退款失败，更新订单退款金额", paramStr = "ocRefundDomain", description = "退款失败，更新订单退款金额")
	public String updateContractRefundMoneyByRefundError(OcRefundReDomain ocRefundDomain);
	
	/**
	 * 售后回写订单申请数量
	 * @param goodsRefundNumBeanList
	 * @return
	 */
	@ApiMethod(code = "oc.contract.updateBatchContractGoodsAndRefundStr", name = "售后回写订单申请数量", paramStr = "goodsRefundNumBeanList", description = "")
	public String updateBatchContractGoodsAndRefundStr(List<GoodsRefundNumBean> goodsRefundNumBeanList);
	
	/**
	 * Freight statistics returned as a String-keyed map.
	 */
	@ApiMethod(code = "oc.contract.queryForFreightSum", name = "运费订单统计", paramStr = "map", description = "运费订单统计")
	public Map<String, Object> queryForFreightSum(Map<String, Object> map);
	
	/**
	 * 更新预售订单已使用的定金支付金额
	 */
	@ApiMethod(code = "oc.contract.sendUpdateContractPayamoney", name = "更新预售订单已使用的定金支付金额", paramStr = "ocContractDomain", description = "更新预售订单已使用的定金支付金额")
	public String sendUpdateContractPayamoney(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * Takes OcContractEditDomain records, labelled as order modification records, yet returns
	 * List<OcContract>, the same result type as saveBatchContract.
	 */
	@ApiMethod(code = "oc.contract.saveContractEditBatch", name = "订单修改记录批量新增", paramStr = "ocContractEditDomainList", description = "订单修改记录批量新增")
	public List<OcContract> saveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException;
	
	/**
	 * Order attribute update driven entirely by the map, including how the order is identified.
	 */
	@ApiMethod(code = "oc.contract.updateContractByCode", name = "更订单属性", paramStr = "map", description = "更新订单属性")
	public void updateContractByCode(Map<String, Object> map);
	
	/**
	 * Takes a single OcContractGoodsDomain; the label covers changing quantities on a pre-sale
	 * order line. updateContractPreSale next is the header-level form.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsPreSale", name = "修改预售订单商品数量", paramStr = "contractGoodsDomain", description = "修改预售订单商品数量")
	public void updateContractGoodsPreSale(OcContractGoodsDomain contractGoodsDomain);
	
	/**
	 * Header-level pre-sale quantity change taking an OcContractDomain.
	 */
	@ApiMethod(code = "oc.contract.updateContractPreSale", name = "修改预售订单数量", paramStr = "ocContractDomain", description = "修改预售订单数量")
	public void updateContractPreSale(OcContractDomain ocContractDomain);
	
	/**
	 * Updates the logistics voucher from the map. It is separate from updateContractEcflagstate,
	 * which takes contractEcurl as an explicit String.
	 */
	@ApiMethod(code = "oc.contract.updateContractEcurl", name = "更新物流凭证", paramStr = "map", description = "更新物流凭证")
	public void updateContractEcurl(Map <String, Object> map);
	
	/**
	 * Batch form over SgGoodsNumDomain. The label covers both the order payment amount and the
	 * shipped quantity.
	 */
	@ApiMethod(code = "oc.contract.updateContractPayAndSgContract", name = "更新订单支付金额及发货数量", paramStr = "sgGoodsNumDomainList", description = "更新订单支付金额及发货数量")
	public void updateContractPayAndSgContract(List<SgGoodsNumDomain> sgGoodsNumDomainList) throws ApiException;
	
	/**
	 * Returns a primitive int, so a result is always present; its meaning is not fixed by the
	 * signature. updateContractSendGoodsNumBack is the reverse operation with the same shape.
	 */
	@ApiMethod(code = "oc.contract.updateContractSendGoodsNum", name = "更新订单发货数量", paramStr = "sgGoodsNumDomain", description = "更新订单支付金额及发货数量")
	public int updateContractSendGoodsNum(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException;
	
	/**聚水潭发货更新订单发货数量**/
	@ApiMethod(code = "oc.contract.updateContractSendGoodsNumJst", name = "更新订单发货数量", paramStr = "sgSendgoodsDomain", description = "更新订单支付金额及发货数量")
	public String updateContractSendGoodsNumJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
	
	/**聚水潭发货回退订单发货数量**/
	@ApiMethod(code = "oc.contract.updateContractSendGoodsNumJstBack", name = "更新订单发货数量(回退)", paramStr = "sgSendgoodsDomain", description = "更新订单支付金额及发货数量")
	public String updateContractSendGoodsNumJstBack(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
	
	/**
	 * 聚水潭发货修改订单状态
	 * @param sgSendgoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "oc.contract.updateContractNextJst", name = "聚水潭发货修改订单状态", paramStr = "sgSendgoodsDomain", description = "更新订单支付金额及发货数量")
	public String updateContractNextJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
	
	/**
	 * Reverse of updateContractSendGoodsNum, with the same SgGoodsNumDomain argument and int
	 * result. Pair the two when a shipment is rolled back.
	 */
	@ApiMethod(code = "oc.contract.updateContractSendGoodsNumBack", name = "更新订单发货数量(回退)", paramStr = "sgGoodsNumDomain", description = "更新订单发货数量(回退)")
	public int updateContractSendGoodsNumBack(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException;
	
	/**
	 * Writes shipped quantities back to the order from a list of OcContractGoodsDomain and returns
	 * nothing.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsSenNumAndSgContract", name = "已发货数量回写订单", paramStr = "ocContractGoodsDomains", description = "已发货数量回写订单")
	public void updateContractGoodsSenNumAndSgContract(List<OcContractGoodsDomain> ocContractGoodsDomains);
	
	/**
	 * 发货单发货回写订单状态
	 */
	@ApiMethod(code = "oc.contract.updateContractSgsendCheckType", name = "发货单发货回写订单状态", paramStr = "tenantCode,contractBillcode,contractState,type", description = "")
	public String updateContractSgsendCheckType(String tenantCode, String contractBillcode, Integer contractState,String type);
	
	/**
	 * Takes an order and its settlement list together, and returns a String like
	 * saveContractSettlBatch, which takes only the settlements.
	 */
	@ApiMethod(code = "oc.contract.saveContractAndSettlBatch", name = "合同结批量算新增", paramStr = "ocContractDomain,ocContractSettlDomainList", description = "合同结算批量新增")
	public String saveContractAndSettlBatch(OcContractDomain ocContractDomain,List<OcContractSettlDomain> ocContractSettlDomainList) throws ApiException;
	/**
	 * Takes an OcContractDomain and returns a String; the label concerns the order's settlement
	 * ratio.
	 */
	@ApiMethod(code = "oc.contract.updateContractCrp", name = "结算订单比例", paramStr = "ocContractDomain", description = "结算订单比例")
	public String updateContractCrp(OcContractDomain ocContractDomain);
	
	/**
	 * Returns a String for the combination of buyer code, tenant and shipment code. The label
	 * frames it as checking whether the user has a prepayment audit.
	 */
	@ApiMethod(code = "oc.contract.queryContractAndSgsendgoods", name = "check用户有无预付款货款审核", paramStr = "memberBcode,tenantCode,sendgoodsCode", description = "check用户有无预付款货款审核")
	public String queryContractAndSgsendgoods(String memberBcode, String tenantCode, String sendgoodsCode);
	
	/**
	 * Per-buyer aggregates returned as a list of maps, one map per row.
	 */
	@ApiMethod(code = "oc.contract.queryForMemberBcodeSum", name = "买家订单", paramStr = "map", description = "运费订单统计")
	public List<Map<String, Object>> queryForMemberBcodeSum(Map<String, Object> map);
	
	/**
	 * Sales ranking returned as a list of maps, ordered as the query yields them.
	 */
	@ApiMethod(code = "oc.contract.queryContractGoodsSumRanking", name = "订单销售排行", paramStr = "map", description = "订单销售排行")
	public List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> map);
	
	/**
	 * Takes the same OcContractDomain as updateContract under a separate code, labelled as the
	 * native-order update.
	 */
	@ApiMethod(code = "oc.contract.updateContractNative", name = "原生订单修改", paramStr = "ocContractDomain", description = "")
	public void updateContractNative(OcContractDomain ocContractDomain) throws ApiException;

	/**
	 * Same report display name as ocContractReportFrom but pages OcContract models instead of
	 * OcContractReDomain.
	 */
	@ApiMethod(code = "oc.contract.queryContractPageReportFrom", name = "订单报表", paramStr = "map", description = "订单报表")
	public QueryResult<OcContract> queryContractPageReportFrom(Map<String, Object> map);
	
	/**
	 * Shares its display name with updateContractGoodsSendNum, and both take an OcRefundReDomain
	 * and return a String. Only method name and code separate them.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsBackSendnumRefund", name = "发货单退单订单发货申请回退", paramStr = "ocRefundDomain", description = "发货单退单订单发货申请回退")
	public String updateContractGoodsBackSendnumRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Return write-back from a shipment into the order, with the same argument and result types as
	 * the other refund-driven updates.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsApplyOcRefund", name = "发货单退货反写订单", paramStr = "ocRefundDomain", description = "发货单退货反写订单")
	public String updateContractGoodsApplyOcRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Same display name as updateContractGoodsStateAgreeOcRefund, with identical argument and
	 * result types. Check which code a caller uses before changing either.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsAgreeOcRefund", name = "订单退货的商家同意", paramStr = "ocRefundDomain", description = "订单退货的同意")
	public String updateContractGoodsAgreeOcRefund(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Second method carrying the shipment-return rollback display name, alongside
	 * updateContractGoodsBackSendnumRefund.
	 */
	@ApiMethod(code = "oc.contract.updateContractGoodsSendNum", name = "发货单退单订单发货申请回退", paramStr = "ocRefundDomain", description = "发货单退单订单发货申请回退")
	public String updateContractGoodsSendNum(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Counts of orders per state returned as a list of maps.
	 */
	@ApiMethod(code = "oc.contract.getCountByType", name = "获取订单状态数量", paramStr = "map", description = "")
	public List<Map<String, Object>> getCountByType(Map<String, Object> map);
	
	/**
	 * Returns the saved OcContract like saveContract, under a separate code labelled as
	 * native-order creation.
	 */
	@ApiMethod(code = "oc.contract.saveContractNative", name = "原生订单新增", paramStr = "ocContractDomain", description = "")
	public OcContract saveContractNative(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * Takes only tenantCode, so the orders to charge are chosen inside the call. The label
	 * describes automatic deduction for service-fee orders.
	 */
	@ApiMethod(code = "oc.contract.autoPaymentForMinister", name = "服务费订单自动扣款", paramStr = "tenantCode", description = "服务费订单自动扣款")
	public void autoPaymentForMinister(String tenantCode) throws ApiException;
	
	/**
	 * paramStr lists contractBbillcode, amount_invoice and tenantCode in parameter order. The
	 * invoice amount is a BigDecimal, so exact decimal amounts pass unchanged.
	 */
	@ApiMethod(code = "oc.contract.updateContractInmoney", name = "开票金额", paramStr = "contractBbillcode,amount_invoice,tenantCode", description = "")
	public void updateContractInmoney(String contractBbillcode,BigDecimal amount_invoice, String tenantCode);

	List<Map<String, Object>> queryUserContractGoodsNum(Map<String, Object> map);
	List<Map<String, Object>> queryUserContractGoods(Map<String, Object> map);
	/**
	 * Takes a ContractDivDomain and returns a String; ContractDivDomain appears nowhere else in
	 * this interface.
	 */
	String saveContractDiv(ContractDivDomain contractDivDomain);
	/**
	 * Returns a primitive int, so a null result is impossible. querytotalContractSumBuyerNum next
	 * returns a map for the same kind of criteria.
	 */
	int querytotalContractSumBuyer(Map<String, Object> map);
	Map<String, Object> querytotalContractSumBuyerNum(Map<String, Object> map);
	/**
	 * Capitalised unlike the other method names. It pages PerformanceStatisticsDomain rows from a
	 * criteria map.
	 */
	QueryResult<PerformanceStatisticsDomain> PerformanceStatistics(Map<String, Object> map);
	/**
	 * Overloads the annotated three-argument updateContractFlowState with a single
	 * OcContractCtrlCflowDomain. Java picks the overload by argument count, and this one has no
	 * API code.
	 */
	void updateContractFlowState(OcContractCtrlCflowDomain ocContractCtrlCflowDomain) throws ApiException;
	/**
	 * Overloads the annotated updateContractEcflagstate without its trailing map. The annotated
	 * six-argument form remains the one with the code "oc.contract.updateContractEcflagstate".
	 */
	void updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * Returns the summed order amount as a BigDecimal and declares ApiException, like
	 * querySumMoneyOfIncrement next.
	 */
	BigDecimal querySumMoneyOfContracts(Map<String, Object> map) throws ApiException;
	BigDecimal querySumMoneyOfIncrement(Map<String, Object> map) throws ApiException;
	/**
	 * Unlike its two BigDecimal neighbours, it returns a map, so several income figures come back
	 * keyed by name.
	 */
	Map<String, Object> querySumMoneyOfIncome(Map<String, Object> map) throws ApiException;
	Map<String, Object> querySumMoneyAndWeight(Map<String, Object> map);
	/**
	 * Takes criteria and new values in one map and returns nothing.
	 */
	void updateontractSettlPmoneyByCode(Map<String, Object> map);
}
