/*
 * Declares the main promotion service exposed through the service bus. Besides create, update,
 * state change and delete by ID, by promotionCode or by promotionOldcode, most of which return
 * PmChannelsend lists, it covers price checks for carts and orders driven by a PmCheckBean,
 * lookups of running promotions by SKU, coupon counters for sending, recovering, using and
 * cancelling, and pushing promotion goods and price groups. Several older reads and queries are
 * marked @Deprecated beside newer forms. Each @ApiMethod's paramStr names the parameters it binds,
 * so a paramStr and its signature must be changed together.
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
import com.talvibex.laser.service.pm.domain.PmBpmBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.PmInfoBean;
import com.talvibex.laser.service.pm.domain.PmInfoBpmBean;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UserPmInfoBpmBean;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 *
 * PM_PROMOTION
 * 营销
 *
 */
@ApiService(id="pmPromotionService",name="营销",description="营销服务")
public interface PmPromotionService extends BaseService {
	
    /**   
     * 营销新增
     * @param pmPromotionDomain 
     */
	@ApiMethod(code = "pm.PmPromotion.savePromotion", name = "营销新增", paramStr = "pmPromotionDomain", description = "营销新增")
	public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException;

	/**
	 * Same as savePromotion, but the caller also passes the dataState to store with the new
	 * promotion. The paramStr lists pmPromotionDomain and dataState in signature order, so
	 * renaming a parameter means updating paramStr too. It returns the channel-send records
	 * produced by the save, like the other write methods here.
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotionState", name = "营销新增", paramStr = "pmPromotionDomain,dataState", description = "营销新增")
	public List<PmChannelsend> savePromotionState(PmPromotionDomain pmPromotionDomain,Integer dataState) throws ApiException;


	/**   
     * 营销批量新增
     * @param pmPromotionDomainList 
     */	
    @ApiMethod(code = "pm.PmPromotion.savePromotionBatch", name = "营销批量新增", paramStr = "pmPromotionDomainList", description = "营销批量新增")
	public List<PmChannelsend>  savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException;
    /**
     * 推送营销批量新增
     * @param disPmPromotionDomainList
     */
    @ApiMethod(code = "pm.PmPromotion.saveDisPromotionBatch", name = "营销批量新增", paramStr = "disPmPromotionDomainList", description = "营销批量新增")
	public List<PmChannelsend>  saveDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList)  throws ApiException;
    /**
     * Changes state by the promotion's old code (promotionOldcode) instead of its own
     * promotionCode, within one tenantCode. oldDataState is passed along with the target
     * dataState, as in the ID- and code-based state updates. The paramStr order must stay the same
     * as the parameter order.
     */
    @ApiMethod(code = "pm.PmPromotion.updateDisPromotionStateByOldcode", name = "通过老代码营销状态更新CODE", paramStr = "tenantCode,promotionOldcode,dataState,oldDataState", description = "营销状态更新CODE")
	public List<PmChannelsend>  updateDisPromotionStateByOldcode(String tenantCode, String promotionOldcode, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * Delete counterpart of updateDisPromotionStateByOldcode. It finds the promotion by tenantCode
     * and promotionOldcode rather than promotionCode, and returns the resulting channel-send
     * records.
     */
    @ApiMethod(code = "pm.PmPromotion.deleteDisPromotionByOldcode", name = "根据code删除营销", paramStr = "tenantCode,promotionOldcode", description = "根据code删除营销")
	public List<PmChannelsend>  deleteDisPromotionByOldcode(String tenantCode, String promotionOldcode) throws ApiException;
   
   
    /**   
     * 营销状态更新ID
     * @param promotionId 
     * @param dataState 状态
     * @param oldDataState 状态
     */	
	@ApiMethod(code = "pm.PmPromotion.updatePromotionState", name = "营销状态更新ID", paramStr = "promotionId,dataState,oldDataState", description = "营销状态更新ID")
	public List<PmChannelsend>  updatePromotionState(Integer promotionId,Integer dataState, Integer oldDataState,  String tenantCode, String promotionCode, String promotionOldcode) throws ApiException;

    /**   
     * 营销状态更新Code
     * @param tenantCode
     * @param promotionCode 营销代码 
     * @param dataState 状态
     * @param oldDataState 状态
     */	
	@ApiMethod(code = "pm.PmPromotion.updatePromotionStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "营销状态更新CODE")
	public List<PmChannelsend>  updatePromotionStateByCode(String tenantCode, String promotionCode,Integer dataState, Integer oldDataState) throws ApiException;
	

    /**   
     * 营销状态更新Code new不限制状态
     * @param tenantCode
     * @param promotionCode 营销代码 
     * @param dataState 状态
     * @param oldDataState 状态
     */	
	@ApiMethod(code = "pm.PmPromotion.updatePromotionStateNewByCode", name = "营销状态更新CODE new", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "营销状态更新CODE new ")
	public List<PmChannelsend>  updatePromotionStateNewByCode(String tenantCode, String promotionCode,Integer dataState, Integer oldDataState) throws ApiException;
	

    /**   
     * 营销修改
     * @param pmPromotionDomain 
     */
	@ApiMethod(code = "pm.PmPromotion.updatePromotion", name = "营销修改", paramStr = "pmPromotionDomain", description = "营销修改")
	public List<PmChannelsend> updatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException; 

    /**   
     * 根据ID获取营销
     * @param promotionId 
     */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.getPromotion", name = "根据ID获取营销", paramStr = "promotionId", description = "根据ID获取营销")
	public PmPromotion getPromotion(Integer promotionId);
	
	   /**   
     * 根据ID获取营销(返回部分详情)
     * @param promotionId 
     */
	@ApiMethod(code = "pm.PmPromotion.getPromotionCutDown", name = "根据ID获取营销(返回部分详情)", paramStr = "promotionId", description = "根据ID获取营销(返回部分详情)")
	public PmPromotion getPromotionCutDown(Integer promotionId); 
	
    /**   
     * 根据ID删除营销
     * @param promotionId 
     */
	@ApiMethod(code = "pm.PmPromotion.deletePromotion", name = "根据ID删除营销", paramStr = "promotionId", description = "根据ID删除营销")
	public List<PmChannelsend>  deletePromotion(Integer promotionId) throws ApiException;	
    
	/**   
     * 营销分页查询
     * @param map（分页和条件）
     */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
	public QueryResult<PmPromotion> queryPromotionPage(Map<String, Object> map);
		

    /**   
     * 根据code获取营销
     * @param promotionCode 营销工单号
     * @param tenantCode 租户编码
     */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.getPromotionByCode", name = "根据code获取营销", paramStr = "tenantCode,promotionCode", description = "根据code获取营销")
	public PmPromotion getPromotionByCode(String tenantCode,String promotionCode) throws ApiException; 
	
	
	/**
	 * Deprecated lookup by tenantCode and promotionCode, with the same label as
	 * getPromotionByCode. The two are separate ESB codes, so callers bound to either keep working.
	 * Both may throw ApiException.
	 */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.getPromotionByCodeMain", name = "根据code获取营销", paramStr = "tenantCode,promotionCode", description = "根据code获取营销")
	public PmPromotion getPromotionByCodeMain(String tenantCode,String promotionCode) throws ApiException; 
	
	
    /**   
     * 根据code删除营销
     * @param promotionCode 营销工单号
     * @param tenantCode 租户编码
     */
	@ApiMethod(code = "pm.PmPromotion.deletePromotionByCode", name = "根据code删除营销", paramStr = "tenantCode,promotionCode", description = "根据code删除营销")
	public List<PmChannelsend>  deletePromotionByCode(String tenantCode,String promotionCode) throws ApiException;	
    
	/**
	 * 加载营销状态
	 */
	@ApiMethod(code = "pm.PmPromotion.loadPromotionState", name = "加载营销状态",paramStr = "", description = "加载营销状态")
	public void loadPromotionState();
	
	/**
	 * 获取参与营销的商品列表
	 */
	@ApiMethod(code = "pm.PmPromotion.getPromotionGoods", name = "获取参与营销的商品列表", paramStr = "map", description = "获取参与营销的商品列表")  
	public Map<String, Object> getPromotionGoods(Map<String, Object> map)throws ApiException;
	
	/**
	 * 
	 * 处理活动状态，对像为优惠卷
	 * @param promotion 营销
	 * @return
	 */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.saveCouponBatch", name = "处理营销状态", paramStr = "promotion", description = "处理营销状态") 
	public List<PmChannelsend> saveCouponBatch(PmPromotion promotion);
	
	/**
	 * Coupon-expiry handling. Unlike the deprecated saveCouponBatch, which takes a PmPromotion,
	 * this takes the PmPromotionIn record. It returns the channel-send records for the change.
	 */
	@ApiMethod(code = "pm.PmPromotion.saveCouponBatchTimeEnd", name = "处理优惠券活动过期", paramStr = "promotionIn", description = "处理优惠券活动过期") 
	public List<PmChannelsend> saveCouponBatchTimeEnd(PmPromotionIn promotionIn);
	
	
	
	
	/**
	 * 加载生效营销
	 */
	@ApiMethod(code = "pm.PmPromotion.loadPromotionIn", name = "加载生效营销",paramStr = "", description = "加载生效营销")
	public void loadPromotionIn();
	
	/**
	 * 加载生效营销
	 */
	@ApiMethod(code = "pm.PmPromotion.loadPromotionInDomain", name = "加载生效营销",paramStr = "pmPromotionIn", description = "加载生效营销")
	public void loadPromotionInDomain(PmPromotionIn pmPromotionIn);
	
	/**
	 * 购物车计算营销数值
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPromotionForShoppingList", name = "购物车计算营销数值",paramStr = "ocShoppingDomainList,pmCheckBean", description = "购物车计算营销数值")
	public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList,PmCheckBean pmCheckBean);
	/**
	 * 计算特价营销信息
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPricePm", name = "计算特价营销信息",paramStr = "pmContractGoodsDomainList,pmCheckBean", description = "计算特价营销信息")
	public PmInfoBean checkPricePm(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean);
	/**
	 * 计算所有营销信息
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPm", name = "计算营销信息",paramStr = "pmContractGoodsDomainList,ocContractSettlDomainList,pmCheckBean", description = "订单提交检查时候计算营销信息(包含活动与优惠券)")
	public PmInfoBean checkPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean);
	
	/**
	 * 计算跨店(跨单)营销信息
	 */
	@ApiMethod(code = "pm.PmPromotion.checkBpm", name = "计算跨店(跨单)营销信息",paramStr = "pmBpmBeanList,pmCheckBean", description = "订单提交检查时候计算跨店(跨单)营销信息(包含活动与优惠券)")
	public PmInfoBpmBean checkBpm(List<PmBpmBean> pmBpmBeanList, PmCheckBean pmCheckBean);
	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySku", name = "根据SKu信息获取正在进行的营销信息活动信息",paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean);
	/**
	 * 查询秒杀活动
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionSecKill", name = "查询秒杀活动",paramStr = "skuBean", description = "查询秒杀活动")
	public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean);
	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySkuAll", name = "根据SKu信息获取正在进行的营销信息活动信息",paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean);
	
	
	/**
	 * 根据SKu信息获取正在进行的营销信息优惠卷信息
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionConBySku", name = "根据SKu信息获取正在进行的营销信息优惠卷信息",paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息优惠卷信息")
	public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean);

	/**
	 * 根据SKu信息获取正在进行的营销信息特价信息
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionSoBySku", name = "根据SKu信息获取正在进行的营销信息特价信息",paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息优惠卷信息")
	public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean);
	
	/**
	 * 检查营销基础信息
	 */
	@ApiMethod(code = "pm.PmPromotion.checkBasePm", name = "检查营销基础信息",paramStr = "pmPromotionInDomain,pmCheckBean", description = "检查营销基础信息")
	public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean);
	/**
	 * 发放优惠卷
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNum", name = "发放优惠卷",paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	public void updateSendNum(String promotionCode,String tenantCode,int num) throws ApiException;
	
	/**
	 * 发放优惠卷 cache
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNumCache", name = "发放优惠卷(cache)",paramStr = "tenantCode,promotionCode,num", description = "发放优惠卷")
	public boolean updateSendNumCache(String promotionCode,String tenantCode,int num) throws ApiException;
	
	
	
	/**
	 * 计算用户优惠卷在当前商品
	 */
	@ApiMethod(code = "pm.PmPromotion.checkUserPm", name = "计算用户优惠卷在当前商品",paramStr = "pmContractGoodsDomainList,pmUserCouponList,pmCheckBean", description = "计算用户优惠卷在当前商品")
	public List<PmUserCoupon> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean);
	
	/**
	 * 下单完成使用优惠券
	 */
	@ApiMethod(code = "pm.PmPromotion.updateCouponByOrderCallBack", name = "团购拼团秒杀回写",paramStr = "orderCallBackBean", description = "订单生成回调通知优惠券使用完成")
	public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean);
	
	/**
	 * 下单完成使用优惠券
	 */
	@ApiMethod(code = "pm.PmPromotion.updateCouponByOrderCallBackCH", name = "团购拼团秒杀回写(示例客户)",paramStr = "ocContractDomain", description = "订单生成回调通知优惠券使用完成")
	public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain);
	
	/**
	 * 生成营销商品
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotioneToGoods", name = "生成营销商品",paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	public String savePromotioneToGoods(String tenantCode,String promotionCode) throws ApiException;
	
	/**
	 * 删除营销商品
	 */
	@ApiMethod(code = "pm.PmPromotion.deletePromotioneToGoods", name = "删除营销商品",paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	public String deletePromotioneToGoods(String tenantCode,String promotionCode) throws ApiException;
	
	
	
	/**
	 * 成团修改订单信息
	 */
	@ApiMethod(code = "pm.PmPromotion.updateOrder", name = "成团后修改订单信息",paramStr = "tenantCode,promotionCode", description = "成团后修改订单信息")
	public String updateOrder(String tenantCode,String promotionCode) throws ApiException;
	
	/**
	 * 到时处理订单信息
	 */
	@ApiMethod(code = "pm.PmPromotion.updateHandleOrder", name = "到时间处理订单信息",paramStr = "tenantCode,promotionCode", description = "到时间处理订单信息")
	public String updateHandleOrder(String tenantCode,String promotionCode) throws ApiException;
	/**
	 * 修改已经支付的人数量
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNump", name = "修改已经支付的人数量",paramStr = "tenantCode,promotionCode,num", description = "修改已经支付的人数量")
	public List<PmChannelsend> updateSendNump(String tenantCode,String promotionCode,int num) throws ApiException;

    /**
     *
     * 更新第三方CODE
     *
     */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionOcodeByCode", name = "更新第三方CODE", paramStr = "tenantCode,promotionCode,promotionOcode", description = "更新第三方CODE")
    public void updatePromotionOcodeByCode(String tenantCode,String promotionCode, String promotionOcode) throws ApiException;
	 /**
     *
     * 更新第三方失败备注
     *
     */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionMemoByCode", name = "更新第三方失败备注", paramStr = "tenantCode,promotionCode,memo", description = "更新第三方失败备注")
    public void updatePromotionMemoByCode(String tenantCode,String promotionCode, String memo) throws ApiException;
	
	/**
	 * 营销商品重推
	 */
	@ApiMethod(code = "pm.PmPromotion.sendPromotionGoods", name = "营销商品重推",paramStr = "promotionId", description = "营销商品重推")
	public void sendPromotionGoods(Integer promotionId) throws ApiException;
	
    /**
     * 营销删除商品推送
     * @param promotionId
     */
    @ApiMethod(code = "pm.PmPromotion.sendPromotionDeleteGoods", name = "", paramStr = "promotionId", description = "营销删除商品推送")
    void sendPromotionDeleteGoods(Integer promotionId) throws ApiException;
    /**
     *
     * 更新下级业务状态
     *
     * @throws ApiException
     */

	@ApiMethod(code = "pm.PmPromotion.updatePromotionDataOpnextbillstate", name = "更新下级业务状态",paramStr = "tenantCode,promotionCode,memo,dataOpnextbillstate", description = "更新下级业务状态")
    public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,Integer dataOpnextbillstate)throws ApiException;
	/**
	 * 营销范围（商品）修改
	 */
	@ApiMethod(code = "pm.PmPromotion.updatePromotionRangelist", name = "营销范围（商品）修改", paramStr = "pmPromotionDomain", description = "营销范围（商品）修改")
	public List<PmChannelsend> updatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException;
	/**
	 * 营销批量修改范围（商品）
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDisPromotionRangelistBatch", name = "营销批量修改范围（商品）", paramStr = "pmChannelsendlist", description = "营销批量修改范围（商品）")
	public List<PmChannelsend> updateDisPromotionRangelistBatch(PmChannelsendlist pmChannelsendlist) throws ApiException;
	/**
	 * 营销批量修改
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDisPromotionBatch", name = "营销批量修改", paramStr = "disPmPromotionDomainList", description = "营销批量修改")
	public List<PmChannelsend>  updateDisPromotionBatch(List<DisPmPromotionDomain> disPmPromotionDomainList) throws ApiException;
	/**
	 * 营销更新商品
	 */
	@ApiMethod(code = "pm.PmPromotion.saveUpdatePromotioneToGoods", name = "营销更新商品",paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	public String saveUpdatePromotioneToGoods(String tenantCode,String promotionCode) throws ApiException;
	/**
	 * 营销还原商品
	 */
	@ApiMethod(code = "pm.PmPromotion.deleteUpdatePromotioneToGoods", name = "营销还原商品",paramStr = "tenantCode,promotionCode", description = "生成营销商品")
	public String deleteUpdatePromotioneToGoods(String tenantCode,String promotionCode) throws ApiException;
	
	/**
	 * 推送营销价格组
	 */
	@ApiMethod(code = "pm.PmPromotion.saveSendMpMprice", name = "营销推送价格组",paramStr = "tenantCode,promotionCode", description = "营销推送价格组")
	public String saveSendMpMprice(String tenantCode,String promotionCode) throws ApiException;
	
	
	/**
	 * 停止推送价格组
	 */
	@ApiMethod(code = "pm.PmPromotion.deleteSendMpMprice", name = "营销停止推送价格组",paramStr = "tenantCode,promotionCode", description = "营销停止推送价格组")
	public String deleteSendMpMprice(String tenantCode,String promotionCode) throws ApiException;
	
	
	/**
	 * 检查营销商品
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPmForSku", name = "检查营销商品",paramStr = "pmPromotionInDomain,skuBean", description = "检查营销商品")
	public Boolean checkPmForSku(PmPromotionInDomain pmPromotionInDomain, SkuBean skuBean);
	/**
	 * 自动开团
	 */
	@ApiMethod(code = "pm.PmPromotion.saveCouponByOrderCallBack", name = "自动开团",paramStr = "tenantCode,promotionCode", description = "自动开团")
	public String saveCouponByOrderCallBack(String tenantCode,String promotionCode) throws ApiException;
	
	
	/**
	 * 检查商品是否在进行特价营销
	 */
	@ApiMethod(code = "pm.PmPromotion.checkPmSoByGoods", name = "检查商品是否在进行特价营销",paramStr = "skuNo,userInfoCode,tenantCod,channelCodee", description = "检查商品是否在进行特价营销")
	public Boolean checkPmSoByGoods(String tenantCode,String promotionCode,String channelCodee,String skuNo) throws ApiException;
	
	/**
	 * 营销分页查询
	 * @param map（分页和条件）
	 */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPageToDataStates", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
	public QueryResult<PmPromotion> queryPromotionPageToDataStates(Map<String, Object> map);

	/**
	 * 时间结束修改优惠卷状态
	 */
	@ApiMethod(code = "pm.PmPromotion.updateEndTimeCoupon", name = "时间结束修改优惠卷状态",paramStr = "", description = "时间结束修改优惠卷状态")
	public void updateEndTimeCoupon();
	
	/**
	 * 回收优惠卷
	 */
	@ApiMethod(code = "pm.PmPromotion.updateRecoverySendNum", name = "回收优惠卷",paramStr = "tenantCode,promotionCode,num", description = "回收优惠卷")
	public void updateRecoverySendNum(String promotionCode,String tenantCode,int num) throws ApiException;
	
	/**
	 * 优惠卷使用
	 * 
	 */
	@ApiMethod(code = "pm.PmPromotion.updateUseNumsod", name = "优惠卷使用",paramStr = "tenantCode,promotionCode,num", description = "优惠卷使用")
	public void updateUseNumsod(String promotionCode,String tenantCode,int num) throws ApiException;
	
	/**
	 * 优惠卷取消使用
	 */
	@ApiMethod(code = "pm.PmPromotion.updateCancelNumsod", name = "优惠卷取消使用",paramStr = "tenantCode,promotionCode,num", description = "优惠卷取消使用")
	public void updateCancelNumsod(String promotionCode,String tenantCode,int num) throws ApiException;
	
	
	
	/**
	 * 推送营销修改
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendPromotion", name = "推送营销修改", paramStr = "pmPromotionDomain", description = "推送营销修改")
	public List<PmChannelsend> updateSendPromotion(PmPromotionDomain pmPromotionDomain) throws ApiException;
	
	/**
	 * 增加营销客户
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendPromotionStr", name = "增加营销客户", paramStr = "pmPromotionDomain", description = "增加营销客户")
	public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException;
	
	
	/**
	 * 根据营销商品统计
	 */
	@ApiMethod(code = "pm.PmPromotion.countPromotionByRangeCode", name = "根据营销商品统计", paramStr = "map", description = "根据营销商品统计")
	int countPromotionByRangeCode(Map<String, Object> map)  throws ApiException;
	
	/**
	 * 根据营销商品统计对应门店渠道
	 */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.countPromotionByRangeList", name = "根据营销商品统计对应门店渠道", paramStr = "map", description = "根据营销商品统计对应门店渠道")
	List<PmPromotion> countPromotionByRangeList(Map<String, Object> map)  throws ApiException;
	
	
	
	
	
	/**
	 * 装修活动查询
	 */
	@Deprecated
	@ApiMethod(code = "pm.PmPromotion.queryRelationPromotionPage", name = "装修活动查询", paramStr = "map", description = "装修活动查询")
	QueryResult<PmPromotion> queryRelationPromotionPage(Map<String, Object> map)  throws ApiException;
	
	/**
	 * 获取任务明细
	 * @param skuBean
	 * @return
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPtask", name = "获取任务明细",paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	public List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean);
	
	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySkuReSku", name = "根据SKu信息获取正在进行的营销信息活动信息",paramStr = "skuBean", description = "根据SKu信息获取正在进行的营销信息活动信息")
	public SkuBean queryPromotionPmBySkuReSku(SkuBean skuBean);
	
	/**
	 * 根据SKu信息获取正在进行的营销信息活动信息
	 */
	@ApiMethod(code = "pm.PmPromotion.queryPromotionPmBySkuReSkuList", name = "根据SKu信息获取正在进行的营销信息活动信息",paramStr = "pmSkuBean,skuBeanList", description = "根据SKu信息获取正在进行的营销信息活动信息")
	public List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList);
	
	
	/**
	 * 更新营销显示状态
	 * @param promotionId 
	 * @param dataState 状态
	 * @param oldDataState 状态
	 */	
	@ApiMethod(code = "pm.PmPromotion.updatePromotionShowState", name = "更新营销显示状态", paramStr = "promotionId,dataState,oldDataState", description = "更新营销显示状态")
	public void updatePromotionShowState(Integer promotionId,Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 下架对应营销商品
	 */
	@ApiMethod(code = "pm.PmPromotion.savePromotioneToLowerGoods", name = "下架对应营销商品",paramStr = "tenantCode,promotionCode", description = "下架对应营销商品")
	public String savePromotioneToLowerGoods(String tenantCode,String promotionCode) throws ApiException;
	
	
	/**
	 * 根据营销商品统计 new
	 */
	@ApiMethod(code = "pm.PmPromotion.countPromotionByRangeCodeNew", name = "根据营销商品统计", paramStr = "map", description = "根据营销商品统计")
	int countPromotionByRangeCodeNew(Map<String, Object> map)  throws ApiException;
	
	/**
	 * 发放优惠卷和优惠金额
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNumAndAmt", name = "发放优惠卷和优惠金额",paramStr = "tenantCode,promotionCode,num,usercouponAmt", description = "发放优惠卷")
	public void updateSendNumAndAmt(String promotionCode,String tenantCode,int num,BigDecimal usercouponAmt) throws ApiException;
	
	/**
	 * 发放优惠卷和优惠金额 cache
	 */
	@ApiMethod(code = "pm.PmPromotion.updateSendNumAndAmtCache", name = "发放优惠卷和优惠金额",paramStr = "tenantCode,promotionCode,num,usercouponAmt", description = "发放优惠卷")
	public boolean updateSendNumAndAmtCache(String promotionCode,String tenantCode,int num,BigDecimal usercouponAmt) throws ApiException;

	/**
	 * 计算用户优惠卷在当前商品
	 */
	@ApiMethod(code = "pm.PmPromotion.checkUserBpm", name = "计算用户优惠卷在当前商品",paramStr = "pmContractGoodsDomainList,pmUserCouponList,pmCheckBean", description = "计算用户优惠卷在当前商品")
	public List<UserPmInfoBpmBean> checkUserBpm(List<PmBpmBean> pmBpmBeanList, List<PmUserCoupon> pmUserCouponList, PmCheckBean pmCheckBean);
	 
	/**   
     * 营销分页查询C端
     * @param map（分页和条件）
	 * @throws ApiException 
     */
	@ApiMethod(code = "pm.PmPromotion.queryDealerPromotionPage", name = "查询C端优惠活动", paramStr = "map", description = "查询C端优惠活动")
	public QueryResult<PmPromotionReDomain> queryDealerPromotionPage(Map<String, Object> map) throws ApiException;
	/**
	 * 到期自动启动C端优惠活动
	 * @param tenantCode
	 * @param pbCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDealerPmPromotionStart", name = "到期自动启动C端优惠活动",paramStr = "tenantCode,pbCode", description = "到期自动启动C端优惠活动")
	public String updateDealerPmPromotionStart(String tenantCode,String pbCode) throws ApiException;
	/**
	 * 到期自动关闭C端优惠活动
	 * @param tenantCode
	 * @param pbCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.PmPromotion.updateDealerPmPromotionStop", name = "到期自动关闭C端优惠活动",paramStr = "tenantCode,pbCode", description = "到期自动关闭C端优惠活动")
	public String updateDealerPmPromotionStop(String tenantCode,String pbCode) throws ApiException;

	void updateSendNumPromotionModel(String tenantCode, String promotionCode,int couponsend);

}
