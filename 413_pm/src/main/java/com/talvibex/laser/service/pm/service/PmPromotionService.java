/*
 * Declares the promotion service contract as a Java interface with no implementation, so it fixes
 * only names, parameter types, return types and which calls may throw ApiException. Callers
 * identify a promotion in one of three ways: a numeric promotion id, a tenant code and promotion
 * code pair, or a tenant code and old code pair. Many create, update and delete calls return
 * List<PmChannelsend>, while SKU lookups return PmPromotionInDomain lists and paged queries return
 * QueryResult. The interface itself declares no required call order.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.DisPmPromotionDomain;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.model.PromotionReport;

import java.util.List;
import java.util.Map;

/**
 * Every method below carries an ApiMethod annotation whose code string starts with
 * "pm.PmPromotion." and whose paramStr usually names the parameters in declaration order. Because
 * the interface extends BaseService, implementers must also satisfy whatever BaseService declares.
 * Methods without a throws clause cannot pass checked ApiException to callers, so any checked
 * failure in those must be handled inside the implementation. Interface methods are implicitly
 * public, so the explicit public modifiers on some declarations change nothing.
 */
@ApiService(id = "pmPromotionService", name = "营销", description = "营销服务")
public interface PmPromotionService extends BaseService {
	/**
	 * 促销报表
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.quertPromotionReport", name = "促销报表", paramStr = "map", description = "促销报表")
	QueryResult<PromotionReport> quertPromotionReport(Map<String, Object> map)throws ApiException;
	/**
	 * 
	 * @param pmPromotionDomain
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotion", name = "营销新增", paramStr = "pmPromotionDomain", description = "营销新增")
	List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain)throws ApiException;

	/**
	 * 营销批量新增
	 * @param pmPromotionDomainList
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotionBatch", name = "营销批量新增", paramStr = "pmPromotionDomainList", description = "营销批量新增")
	List<PmChannelsend> savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList)throws ApiException;

	/**
	 * 营销批量新增
	 * @param disPmPromotionDomainList
	 */
	@ApiMethod(code = "pm.PmPromotion.saveDisPromotionBatch", name = "营销批量新增", paramStr = "disPmPromotionDomainList", description = "营销批量新增")
	List<PmChannelsend> saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList)throws ApiException;
	
	/**
	 * 根据老代码更新营销状态
	 * @param tenantCode
	 * @param promotionOldcode
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDisPromotionStateByOldcode", name = "通过老代码营销状态更新CODE", paramStr = "tenantCode,promotionOldcode,dataState,oldDataState", description = "营销状态更新CODE")
	List<PmChannelsend> updateDisPromotionStateByOldcode(String tenantCode, String promotionOldcode, Integer dataState, Integer oldDataState)throws ApiException;
	
	/**
	 * 根据code删除营销
	 * @param tenantCode
	 * @param promotionOldcode
	 */
	@ApiMethod(code = "pm.PmPromotion.deleteDisPromotionByOldcode", name = "根据code删除营销", paramStr = "tenantCode,promotionOldcode", description = "根据code删除营销")
	List<PmChannelsend> deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode)throws ApiException;
	
	/**
	 * 营销状态更新ID
	 * @param promotionId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionState", name = "营销状态更新ID", paramStr = "promotionId,dataState,oldDataState", description = "营销状态更新ID")
	List<PmChannelsend> updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,String tenantCode,String promotionCode,String promotionOcode)throws ApiException;
	
	/**
	 * 营销状态更新CODE
	 * @param tenantCode
	 * @param promotionCode
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "营销状态更新CODE")
	List<PmChannelsend> updatePromotionStateByCode(String tenantCode,String promotionCode, Integer dataState, Integer oldDataState)throws ApiException;
	
	/**
	 * 
	 * @param pmPromotionDomain
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotion", name = "营销修改", paramStr = "pmPromotionDomain", description = "营销修改")
	List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain)throws ApiException;
	
	/**
	 * 
	 * @param promotionId
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.getPromotion", name = "根据ID获取营销", paramStr = "promotionId", description = "根据ID获取营销")
    public PmPromotion getPromotion(Integer promotionId);
	
	/**
	 * 
	 * @param promotionId
	 */
	@ApiMethod(code = "pm.PmPromotion.deletePromotion", name = "根据ID删除营销", paramStr = "promotionId", description = "根据ID删除营销")
    List<PmChannelsend> deletePromotion(Integer promotionId)throws ApiException;
	
	 /**
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pm.PmPromotion.queryPromotionPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> paramMap);
    
    /**
     * 
     * @param tenantCode
     * @param promotionCode
     * @return
     */
    @ApiMethod(code = "pm.PmPromotion.getPromotionByCode", name = "根据code获取营销", paramStr = "tenantCode,promotionCode", description = "根据code获取营销")
	PmPromotion getPromotionByCode(String tenantCode, String promotionCode)throws ApiException;
	
    /**
     * Takes the same tenant code and promotion code pair as getPromotionByCode and returns the
     * same PmPromotion type, but it is registered under its own code string. A caller picks
     * between the two only by that code, so keep both codes distinct when either one is edited.
     * Like its sibling, it may throw ApiException.
     */
    @ApiMethod(code = "pm.PmPromotion.getPromotionByCodeMain", name = "根据code获取营销", paramStr = "tenantCode,promotionCode", description = "根据code获取营销")
	PmPromotion getPromotionByCodeMain(String tenantCode, String promotionCode)throws ApiException;
	/**
	 * 
	 * @param tenantCode
	 * @param promotionCode
	 * @return
	 */
    @ApiMethod(code = "pm.PmPromotion.deletePromotionByCode", name = "根据code删除营销", paramStr = "tenantCode,promotionCode", description = "根据code删除营销")
	List<PmChannelsend> deletePromotionByCode(String tenantCode, String promotionCode)throws ApiException;
	
    /**
     * Takes no arguments and returns nothing, which matches the empty paramStr. Any input must
     * therefore come from the implementation's own data rather than from the caller. With no
     * throws clause, callers see only unchecked failures. It has the same shape as
     * loadPromotionIn() and updateEndTimeCoupon, so all three can be invoked without a request
     * payload.
     */
    @ApiMethod(code = "pm.PmPromotion.loadPromotionState", name = "加载营销状态", paramStr = "", description = "加载营销状态")
	void loadPromotionState();
	

    
    /**
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pm.PmPromotion.getPromotionGoods", name = "获取参与营销的商品列表", paramStr = "map", description = "获取参与营销的商品列表")
    public Map<String, Object> getPromotionGoods(Map<String, Object> paramMap)throws ApiException;
	/**
	 * 处理营销状态
	 * @param promotion
	 */
    @ApiMethod(code = "pm.PmPromotion.saveCouponBatch", name = "处理营销状态", paramStr = "promotion", description = "处理营销状态")
	List<PmChannelsend> saveCouponBatch(PmPromotion promotion);
	/**
	 * 加载生效营销
	 */
    @ApiMethod(code = "pm.PmPromotion.loadPromotionIn", name = "加载生效营销", paramStr = "", description = "加载生效营销")
	void loadPromotionIn();
	
	/**
	 * 加载生效营销
	 */
    @ApiMethod(code = "pm.PmPromotion.loadPromotionIn", name = "加载生效营销", paramStr = "pmPromotionIn", description = "加载生效营销")
	void loadPromotionIn(PmPromotionIn pmPromotionIn);
	
	/**
	 * 购物车计算营销数值
	 * @param ocShoppingDomainList
	 * @param pmCheckBean
	 * @return
	 */
    @ApiMethod(code = "pm.PmPromotion.checkPromotionForShoppingList", name = "购物车计算营销数值", paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算营销数值")
	List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList,PmCheckBean pmCheckBean);
	/**
	 * 计算特价营销信息
	 * @param pmContractGoodsDomainList
	 * @param pmCheckBean
	 * @return
	 */
    @ApiMethod(code = "pm.PmPromotion.checkPricePm", name = "计算特价营销信息", paramStr = "pmContractGoodsDomainList,pmCheckBean", description = "计算特价营销信息")
	PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList,PmCheckBean pmCheckBean);
	/**
	 * 订单提交检查时候计算营销信息(包含活动与优惠券)
	 * @param pmContractGoodsDomainList
	 * @param ocContractSettlDomainList
	 * @param pmCheckBean
	 * @return
	 */
    @ApiMethod(code = "pm.PmPromotion.checkPm", name = "计算营销信息", paramStr = "pmContractGoodsDomainList,ocContractSettlDomainList,pmCheckBean", description = "订单提交检查时候计算营销信息(包含活动与优惠券)")
	PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<OcContractSettlDomain> ocContractSettlDomainList,PmCheckBean pmCheckBean);

	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySku", name = "根据SKu信息获取正在进行的营销信息活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean);

	/**
	 * 查询秒杀活动
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionSecKill", name = "查询秒杀活动", paramStr = "skuBean", description = "查询秒杀活动")
	List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean);
	
	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySkuAll", name = "根据SKu信息获取正在进行的营销信息活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean);
	
	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionBySkuAll", name = "根据SKu信息获取正在进行的营销信息活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	List<PmPromotionInDomain> queryPromotionBySkuAll(SkuBean skuBean);

	/**
	 * 根据SKu信息获取正在进行的营销信息优惠卷信息
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionConBySku", name = "根据SKu信息获取正在进行的营销信息优惠卷信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息优惠卷信息")
	List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean);

	/**
	 * 根据SKu信息获取正在进行的营销信息特价信息
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionSoBySku", name = "根据SKu信息获取正在进行的营销信息特价信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息优惠卷信息")
	List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean);
	
	/**
	 * 检查营销基础信息
	 * @param pmPromotionInDomain
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.checkBasePm", name = "检查营销基础信息", paramStr = "pmPromotionInDomain,pmCheckBean", description = "检查营销基础信息")
	boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain,PmCheckBean pmCheckBean);
	/**
	 * 发放优惠券
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNum", name = "发放优惠卷", paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	void updateSendNum(String tenantCode,String promotionCode, int num)throws ApiException;
	
	/**
	 * 计算用户优惠券在当前商品
	 * @param pmContractGoodsDomainList
	 * @param pmUserCouponList
	 * @param pmCheckBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.checkUserPm", name = "计算用户优惠卷在当前商品", paramStr = "pmContractGoodsDomainList,pmUserCouponList,pmCheckBean", description = "计算用户优惠卷在当前商品")
	List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<PmUserCoupon> pmUserCouponList,PmCheckBean pmCheckBean);
	/**
	 * 计算用户优惠券在当前商品
	 * @param pmContractGoodsDomainList
	 * @param pmUserCouponList
	 * @param pmCheckBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.checkUserPmIbaby", name = "计算用户优惠卷在当前商品", paramStr = "pmContractGoodsDomainList,pmUserCouponList,pmCheckBean", description = "计算用户优惠卷在当前商品")
	List<PmUserCoupon> checkUserPmIbaby(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<PmUserCoupon> pmUserCouponList,PmCheckBean pmCheckBean);

	/**
	 * 团购拼团秒杀回写
	 * @param orderCallBackBean
	 */
	@ApiMethod(code = "pm.PmPromotion.updateCouponByOrderCallBack", name = "团购拼团秒杀回写", paramStr = "orderCallBackBean", description = "订单生成回调通知优惠券使用完成")
	List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean);

	/**
	 * 团购拼团秒杀回写(川航)
	 * @param ocContractDomain
	 */
	@ApiMethod(code = "pm.PmPromotion.updateCouponByOrderCallBackCH", name = "团购拼团秒杀回写(川航)", paramStr = "ocContractDomain", description = "订单生成回调通知优惠券使用完成")
	List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain);

	/**
	 * 通过code生成营销商品
	 * @param tenantCode
	 * @param promotionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotioneToGoods", name = "生成营销商品", paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	String savePromotioneToGoods(String tenantCode, String promotionCode)throws ApiException;
	/**
	 * 通过code删除营销商品
	 * @param tenantCode
	 * @param promotionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.deletePromotioneToGoods", name = "删除营销商品", paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	String deletePromotioneToGoods(String tenantCode, String promotionCode)throws ApiException;

	/**
	 * 成团后修改订单信息
	 * @param tenantCode
	 * @param promotionCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateOrder", name = "成团后修改订单信息", paramStr = "tenantCode,promotionCode", description = "成团后修改订单信息")
	String updateOrder(String tenantCode, String promotionCode)throws ApiException;

	/**
	 * 到时间处理订单信息
	 * @param tenantCode
	 * @param promotionCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateHandleOrder", name = "到时间处理订单信息", paramStr = "tenantCode,promotionCode", description = "到时间处理订单信息")
	String updateHandleOrder(String tenantCode, String promotionCode)throws ApiException;
	/**
	 * 到时间处理订单信息
	 * @param tenantCode
	 * @param promotionCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateHandleOrderDG", name = "到时间处理订单信息", paramStr = "tenantCode,promotionCode", description = "到时间处理订单信息")
	String updateHandleOrderDG(String tenantCode, String promotionCode)throws ApiException;

	/**
	 *  修改已经支付的人数量
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNump", name = "修改已经支付的人数量", paramStr = "tenantCode,promotionCode,num", description = "修改已经支付的人数量")
	List<PmChannelsend> updateSendNump(String tenantCode,String promotionCode, int num)throws ApiException;

	/**
	 *
	 * @param tenantCode
	 * @param promotionCode
	 * @param promotionOcode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionOcodeByCode", name = "更新第三方CODE", paramStr = "tenantCode,promotionCode,promotionOcode", description = "更新第三方CODE")
	void updatePromotionOcodeByCode(String tenantCode, String promotionCode,String promotionOcode)throws ApiException;
	/**
	 *
	 * @param tenantCode
	 * @param promotionCode
	 * @param promotionMemo
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionMemoByCode", name = "更新第三方失败备注", paramStr = "tenantCode,promotionCode,memo", description = "更新第三方失败备注")
	void updatePromotionMemoByCode(String tenantCode, String promotionCode,String promotionMemo)throws ApiException;
	/**
	 * 营销商品重推
	 * @param promotionId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.sendPromotionGoods", name = "营销商品重推", paramStr = "promotionId", description = "营销商品重推")
	void sendPromotionGoods(Integer promotionId)throws ApiException;

	/**
	 * 营销删除商品推送
	 * @param promotionId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.sendPromotionDeleteGoods", name = "", paramStr = "promotionId", description = "营销删除商品推送")
	void sendPromotionDeleteGoods(Integer promotionId)throws ApiException;

	/**
	 * Sets a memo string and an integer dataOpnextbillstate together for the promotion found by
	 * tenant code and promotion code. The four entries in paramStr match the four parameters in
	 * order, so reordering the Java parameters also requires editing paramStr. It returns nothing,
	 * so a caller learns of failure only through ApiException.
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionDataOpnextbillstate", name = "更新下级业务状态", paramStr = "tenantCode,promotionCode,memo,dataOpnextbillstate", description = "更新下级业务状态")
	void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode,String memo,Integer dataOpnextbillstate)throws ApiException;

	/**
	 * Takes the same PmPromotionDomain type as savePromotion and updatePromotion and returns the
	 * same List<PmChannelsend>, so a caller can handle its result the same way. Its separate code
	 * string lets the range update be invoked apart from the full updatePromotion call.
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionRangelist", name = "营销范围（商品）修改", paramStr = "pmPromotionDomain", description = "营销范围（商品）修改")
	List<PmChannelsend> updatePromotionRangelist(PmPromotionDomain pmPromotionDomain)throws ApiException;

	/**
	 * The batch form of the range update takes one PmChannelsendlist model object, not a
	 * java.util.List of domains. This differs from updateDisPromotionBatch and
	 * saveDisPromotionBatch, which take List<DisPmPromotionDomain>. Its return type matches the
	 * other mutation calls.
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDisPromotionRangelistBatch", name = "营销批量修改范围（商品）", paramStr = "pmChannelsendlist", description = "营销批量修改范围（商品）")
	List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist)throws ApiException;

	/**
	 * 营销批量修改
	 * @param disPmPromotionDomainList
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDisPromotionBatch", name = "营销批量修改", paramStr = "disPmPromotionDomainList", description = "营销批量修改")
	List<PmChannelsend> updateDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList)throws ApiException;
	/**
	 * Has the same signature as savePromotioneToGoods: a tenant code and promotion code pair in, a
	 * String out, and it may throw ApiException. It is reached through its own code string, so
	 * callers choose between the two only by that code.
	 */
	@ApiMethod(code = "pm.PmPromotion.saveUpdatePromotioneToGoods", name = "营销更新商品", paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	String saveUpdatePromotioneToGoods(String tenantCode, String promotionCode)throws ApiException;

	/**
	 * Pairs with saveUpdatePromotioneToGoods and has the identical signature, so the two can be
	 * called with the same arguments for one promotion. The String result carries whatever the
	 * implementation reports. Neither method's signature enforces an order between the pair.
	 */
	@ApiMethod(code = "pm.PmPromotion.deleteUpdatePromotioneToGoods", name = "营销还原商品", paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	String deleteUpdatePromotioneToGoods(String tenantCode, String promotionCode)throws ApiException;
	/**
	 * Identifies the promotion by the tenant code and promotion code pair and returns a String,
	 * like the goods-generation calls above. It forms a save/delete pair with deleteSendMpMprice,
	 * whose signature is identical.
	 */
	@ApiMethod(code = "pm.PmPromotion.saveSendMpMprice", name = "营销推送价格组", paramStr = "tenantCode,promotionCode", description = "营销推送价格组")
	String saveSendMpMprice(String tenantCode, String promotionCode)throws ApiException;
	/**
	 * Takes the same two codes as saveSendMpMprice and also returns a String and may throw
	 * ApiException. Code that calls one of the pair can therefore call the other without building
	 * a different argument set.
	 */
	@ApiMethod(code = "pm.PmPromotion.deleteSendMpMprice", name = "营销停止推送价格组", paramStr = "tenantCode,promotionCode", description = "营销停止推送价格组")
	String deleteSendMpMprice(String tenantCode, String promotionCode)throws ApiException;

	/**
	 * 检查营销商品
	 * @param pmPromotionInDomain
	 * @param skuBean
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPmForSku", name = "检查营销商品", paramStr = "pmPromotionInDomain,skuBean", description = "检查营销商品")
	Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain,SkuBean skuBean);
	/**
	 * Despite its name, this method does not take an OrderCallBackBean the way
	 * updateCouponByOrderCallBack does. It takes only a tenant code and promotion code and returns
	 * a String instead of List<PmChannelsend>. Callers cannot swap the two methods on the strength
	 * of their names.
	 */
	@ApiMethod(code = "pm.PmPromotion.saveCouponByOrderCallBack", name = "自动开团", paramStr = "tenantCode,promotionCode", description = "自动开团")
	String saveCouponByOrderCallBack(String tenantCode, String promotionCode)throws ApiException;

	/**
	 * 检查商品是否在进行特价营销
	 * @param skuNo
	 * @param tenantCod
	 * @param userInfoCode
	 * @param channelCodee
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPmSoByGoods", name = "检查商品是否在进行特价营销", paramStr = "skuNo,userInfoCode,tenantCod,channelCodee", description = "检查商品是否在进行特价营销")
	Boolean checkPmSoByGoods(String skuNo, String tenantCod, String userInfoCode,String channelCodee)throws ApiException;

	 /**
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pm.PmPromotion.queryPromotionPageToDataStates", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    public QueryResult<PmPromotion> queryPromotionPageToDataStates(Map<String, Object> paramMap);
	/**
	 * Takes no arguments, returns nothing and declares no checked exception. The implementation
	 * must therefore choose which coupons to change by itself, and a caller cannot limit the call
	 * to one tenant or promotion. The empty paramStr matches the empty parameter list.
	 */
	@ApiMethod(code = "pm.PmPromotion.updateEndTimeCoupon", name = "时间结束修改优惠卷状态", paramStr = "", description = "时间结束修改优惠卷状态")
    void updateEndTimeCoupon();

	/**
	 * 回收优惠券
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateRecoverySendNum", name = "回收优惠卷", paramStr = "tenantCode,promotionCode,num", description = "回收优惠卷")
	void updateRecoverySendNum(String tenantCode,String promotionCode, int num)throws ApiException;
	/**
	 * 优惠券使用
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateUseNumsod", name = "优惠卷使用", paramStr = "tenantCode,promotionCode,num,usercouponOcode2", description = "优惠卷使用")
	void updateUseNumsod(String tenantCode,String promotionCode, int num, String usercouponOcode2)throws ApiException;
	/**
	 * 优惠券取消使用
	 * @param tenantCode
	 * @param promotionCode
	 * @param num
	 * @param usercouponOcode2
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateCancelNumsod", name = "优惠卷取消使用", paramStr = "tenantCode,promotionCode,num,usercouponOcode2", description = "优惠卷取消使用")
	void updateCancelNumsod(String tenantCode,String promotionCode, int num, String usercouponOcode2)throws ApiException;
	/**
	 * Takes the same PmPromotionDomain as updatePromotion and returns List<PmChannelsend>, but is
	 * registered under a separate code. A maintainer changing the domain type affects
	 * savePromotion, updatePromotion, updatePromotionRangelist and both updateSendPromotion
	 * variants together.
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendPromotion", name = "推送营销修改", paramStr = "pmPromotionDomain", description = "推送营销修改")
	List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain)throws ApiException;
	/**
	 * Has the same signature as updateSendPromotion: one PmPromotionDomain in, List<PmChannelsend>
	 * out, with ApiException possible. The two differ only by method name and code string, so the
	 * implementation must tell them apart.
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendPromotionStr", name = "增加营销客户", paramStr = "pmPromotionDomain", description = "增加营销客户")
	List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException;
	/**
     * 根据营销商品统计
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pm.PmPromotion.countPromotionByRangeCode", name = "根据营销商品统计", paramStr = "map", description = "根据营销商品统计")
    public int countPromotionByRangeCode(Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.countPromotionByRangeList", name = "根据营销商品统计对应门店渠道", paramStr = "map", description = "根据营销商品统计对应门店渠道")
	public List<PmPromotion> countPromotionByRangeList(Map<String, Object> paramMap) throws ApiException;
    /**
     * 装修活动查询营销
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "pm.PmPromotion.queryRelationPromotionPage", name = "装修活动查询", paramStr = "map", description = "装修活动查询")
    public QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> paramMap) throws ApiException;

	/**
	 *
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPtask", name = "获取任务明细", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean);

	/**
	 * Unlike the other SKU lookups, which return List<PmPromotionInDomain>, this one returns a
	 * SkuBean. A caller gets back a bean of the same type it passed in rather than a list of
	 * promotion records.
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySkuReSku", name = "根据SKu信息获取正在进行的营销信息活动信息", paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	SkuBean queryPromotionPmBySkuReSku(SkuBean skuBean);

	/**
	 * The list form of queryPromotionPmBySkuReSku takes a PmSkuBean alongside a List<SkuBean> and
	 * returns List<SkuBean>. Its paramStr names both parameters in declaration order. The
	 * signature does not require the returned list to match the input list in length or order.
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySkuReSkuList", name = "根据SKu信息获取正在进行的营销信息活动信息", paramStr = "pmSkuBean,skuBeanList", description = "根据SKu信息获取正在进行的营销信息活动信息")
	List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList);

	/**
	 * Takes the same three leading arguments as updatePromotionState: a promotion id, a new data
	 * state and an old data state. It has no tenant or promotion code parameters and returns
	 * nothing, so unlike that method it gives the caller no List<PmChannelsend>.
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionShowState", name = "更新营销显示状态", paramStr = "promotionId,dataState,oldDataState", description = "更新营销显示状态")
	void updatePromotionShowState(Integer promotionId,Integer dataState,Integer oldDataState)throws ApiException;

	/**
	 * Has the same shape as savePromotioneToGoods, with a tenant code and promotion code in and a
	 * String out. The only difference is that it declares ApiException with a space before throws,
	 * which has no effect. It is chosen by its own code string.
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotioneToLowerGoods", name = "下架对应营销商品", paramStr = "tenantCode,promotionCode", description = "下架对应营销商品")
	String savePromotioneToLowerGoods(String tenantCode, String promotionCode) throws ApiException;
	/**
	 * 根据营销商品统计
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.countPromotionByRangeCodeNew", name = "根据营销商品统计", paramStr = "map", description = "根据营销商品统计")
	public int countPromotionByRangeCodeNew(Map<String, Object> paramMap) throws ApiException;

	/**
	 * 根据联动派券营销查询产品统计
	 * @param paramMap
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.countPromotionLinkedCouponByRangeCode", name = "根据联动派券营销查询产品统计", paramStr = "map", description = "根据联动派券营销查询产品统计")
	 public int countPromotionLinkedCouponByRangeCode(Map<String, Object> paramMap) throws ApiException;
}
