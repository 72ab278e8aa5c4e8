/*
 * Declares the remote operations of the promotion service: pushing channel data, creating,
 * updating and deleting promotions, coupon records, order and refund write-backs, and the gift
 * pushes for registration, birthday, binding and orders. The interface holds no logic of its own
 * and extends BaseService. Each method carries an ApiMethod code under which it is registered with
 * the ApiService id, and a paramStr listing its parameter names in declaration order. Several
 * operations come in pairs that reach the same promotion by ID or by tenant code plus promotion
 * code. Returned strings and thrown ApiException are the only results shown.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcRefundDomain;
import com.talvibex.laser.service.pm.domain.OcRefundReDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送
 * 
 *
 */
@ApiService(id = "pmChannelsendBaseService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface PmChannelsendBaseService extends BaseService{
	// 批量新增发送数据
	@ApiMethod(code = "pm.channelsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "pmChannelsendDomains", description = "渠道数据发送批量新增")
	public String sendChannelsendBatch(List<PmChannelsendDomain> pmChannelsendDomains) throws ApiException;
	/**
	 * 
	 * @描述:批量新增发送数据子
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendChannelsendlistBatch", name = "渠道数据发送批量新增", paramStr = "pmChannelsendlistDomainList", description = "渠道数据发送批量新增")
	public List<PmChannelsendlist> sendChannelsendlistBatch(List<PmChannelsendlistDomain> pmChannelsendlistDomainList) throws ApiException;

	 
	/**
	 * Takes the PmChannelsendlist model type, which is the element type of the list that
	 * sendChannelsendlistBatch returns, so that result can be passed straight to this method
	 * without converting it back to domain objects. Its paramStr matches the Java parameter name,
	 * disChannelsendlistDomainList. The name and description text are the same as those of the two
	 * batch-add methods above, so only the code string tells the three apart when they are looked
	 * up.
	 */
	@ApiMethod(code = "pm.channelsendBase.sendChannelsendlistAuto", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
	public String sendChannelsendlistAuto(List<PmChannelsendlist> disChannelsendlistDomainList) throws ApiException;


	/**
	 * 保存推送
	 * @param PmChannelsend
	 */
	@ApiMethod(code = "pm.channelsendBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "disChannelsend", description = "发送数据")
	public void sendSaveSendChannelsend(PmChannelsend PmChannelsend);
	/**
	 * 
	 * @描述:营销活动新增
	 * 
	 */
	 @ApiMethod(code = "pm.channelsendBase.sendSavePromotion", name = "营销新增", paramStr = "pmPromotionDomain", description = "营销新增")
	public String sendSavePromotion(PmPromotionDomain disPromotionDomain) throws ApiException;

	/**
	 * 
	 * @描述:营销活动子类批量新增
	 * 
	 */
	 @ApiMethod(code = "pm.channelsendBase.sendSavePromotionBatch", name = "营销批量新增", paramStr = "pmPromotionDomainList", description = "营销批量新增")
	public String sendSavePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException;

	 /**
	  * 
	  * @描述:营销状态更新
	  * 
	  */
	 @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionState", name = "营销状态更新ID", paramStr = "promotionId,dataState,oldDataState,memo", description = "营销状态更新ID")
	public void sendUpdatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState, String memo) throws ApiException;

	/**
	 * 
	 * @描述:营销状态更新CODE
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "营销状态更新CODE")
	public void sendUpdatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 
	 * @描述:修改营销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdatePromotion", name = "营销修改", paramStr = "pmPromotionDomain", description = "营销修改")
	public void sendUpdatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException;

	/**
	 * 
	 * @描述:根据ID删除营销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.deletePromotion", name = "根据ID删除营销", paramStr = "promotionId", description = "根据ID删除营销")
	public void sendDeletePromotion(Integer promotionId) throws ApiException;

	/**
	 * 
	 * @描述:根据code删除营销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendDeletePromotionByCode", name = "根据code删除营销", paramStr = "tenantCode,promotionCode", description = "根据code删除营销")
	public void sendDeletePromotionByCode(String tenantCode, String promotionCode) throws ApiException;

	/**
	 * 
	 * @描述:生成优惠券处理状态
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendSaveCouponBatch", name = "处理营销状态", paramStr = "promotion", description = "处理营销状态")
	void sendSaveCouponBatch(PmPromotion promotion);

	/**
	 * 
	 * @描述:团购拼团秒杀回写
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdateCouponByOrderCallBack", name = "团购拼团秒杀回写", paramStr = "orderCallBackBean", description = "订单生成回调通知优惠券使用完成")
	public String sendUpdateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean);

	/**
	 * 
	 * @描述:团购拼团秒杀回写(按合同)
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdateCouponByOrderCallBackCH", name = "团购拼团秒杀回写(示例客户)", paramStr = "orderCallBackBean", description = "订单生成回调通知优惠券使用完成")
	public String sendUpdateCouponByOrderCallBackCH(OcContractDomain orderCallBackBean);

	/**
	 * 
	 * @描述:通过渠道推送营销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendSaveDisPromotion", name = "通过渠道推送营销", paramStr = "pmChannelsendlist", description = "营销新增")
	public String sendSaveDisPromotion(PmChannelsendlist pmChannelsendlist) throws ApiException;

	/**
	 * 
	 * @描述:营销范围（商品）修改
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionRangelist", name = "营销范围（商品）修改", paramStr = "pmPromotionDomain", description = "营销范围（商品）修改")
	public String sendUpdatePromotionRangelist(PmPromotionDomain disPromotionDomain) throws ApiException;

	/**
	 * 
	 * @描述:用户优惠券流水新增
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendSaveuserCouponsend", name = "用户优惠券流水新增", paramStr = "pmUserCouponsendDomain", description = "用户优惠券流水新增")
	public String sendSaveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException;
	
	/**
	 * 
	 * @描述:用户优惠券流水批量新增
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendSaveuserCouponsendBatch", name = "用户优惠券流水批量新增", paramStr = "pmUserCouponsendDomainList", description = "用户优惠券流水批量新增")
	public String sendSaveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList) throws ApiException;

	/**
	 * 
	 * @描述:系统发放营销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendSaveMarketingPromotion", name = "系统发放营销", paramStr = "pbCode,skuBean,tenantCode", description = "系统发放营销")
	public String sendSaveMarketingPromotion(String pbCode, SkuBean skuBean, String tenantCode) throws ApiException;

	/**
	 * 
	 * @描述:生日有礼推送
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUserBirthday", name = "生日有礼推送", paramStr = "umUserinfo,umUser,optype", description = "生日有礼推送")
	public String sendUserBirthday(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

	/**
	 * 
	 * @描述:注册有礼推送
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUserRegister", name = "注册有礼推送", paramStr = "umUserinfo,umUser,optype", description = "注册有礼推送")
	public String sendUserRegister(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

	/**
	 * 
	 * @描述:订单有礼推送
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendOrderRegister", name = "订单有礼推送", paramStr = "ocContractDomain", description = "订单有礼推送")
	public String sendOrderRegister(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * 
	 * @描述:订单有礼推送取消
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.updateUserCouponByOrderCallBack", name = "订单有礼推送取消", paramStr = "ocRefundDomain", description = "订单有礼推送取消")
	public String updateUserCouponByOrderCallBack(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * 
	 * @描述:订单有礼推送取消
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.updateUserCouponByRefuntcode", name = "订单有礼推送取消", paramStr = "ocContractDomain", description = "订单有礼推送取消")
	public String updateUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException;
	
	/**
	 * This method and sendPromotionEditStateByCode below have identical signatures, names and
	 * descriptions and differ only in their ApiMethod code, so callers must pick between them by
	 * code. Both locate the promotion edit record by tenantCode together with promotionEditCode
	 * rather than by a numeric ID. Like the other state updates here, they take the new dataState
	 * and the prior oldDataState as separate values. The trailing map is passed through untyped as
	 * String-to-Object, so its keys are not fixed by this signature.
	 */
	@ApiMethod(code = "pm.channelsendBase.updatePromotionEditStateByCode", name = "营销审核状态更新CODE", paramStr = "tenantCode,promotionEditCode,dataState,oldDataState,map", description = "营销审核状态更新CODE")
	public void updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	//营销审核状态更新推送
	@ApiMethod(code = "pm.channelsendBase.sendPromotionEditStateByCode", name = "营销审核状态更新CODE", paramStr = "tenantCode,promotionEditCode,dataState,oldDataState,map", description = "营销审核状态更新CODE")
	public void sendPromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 
	 * @描述:红包订单推送
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendOrderRedEnvelopes", name = "红包订单推送", paramStr = "ocContractDomain", description = "红包订单推送")
	public String sendOrderRedEnvelopes(OcContractDomain ocContractDomain) throws ApiException;
	
	
	/**
	 * 
	 * @描述:支付下单活动记录
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendOrderPmRecord", name = "支付下单活动记录", paramStr = "ocContractDomain", description = "支付下单活动记录")
	String sendOrderPmRecord(OcContractDomain ocContractDomain)throws ApiException;
	
	/**
	 * 
	 * @描述:支付下单活动记录(优惠券不参与)
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendOrderPmRecordPm", name = "支付下单活动记录(优惠券不参与)", paramStr = "ocContractDomain", description = "支付下单活动记录")
	String sendOrderPmRecordPm(OcContractDomain ocContractDomain)throws ApiException;
	
	/**
	 * 
	 * @描述:支付下单活动记录(秒杀团购)
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendOrderPmRecordMS", name = "支付下单活动记录(秒杀团购)", paramStr = "ocContractDomain", description = "支付下单活动记录")
	String sendOrderPmRecordMS(OcContractDomain ocContractDomain)throws ApiException;
	
	/**
	 * 
	 * @描述:取消订单活动核销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUserCouponByRefuntcode", name = "取消订单活动核销", paramStr = "ocContractDomain", description = "取消订单活动核销")
	String sendUserCouponByRefuntcode(OcContractDomain ocContractDomain)throws ApiException;
	
	/**
	 * 
	 * @描述:取消订单活动核销(秒杀团购)
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUserCouponByRefuntcodeMS", name = "取消订单活动核销(秒杀团购)", paramStr = "ocContractDomain", description = "取消订单活动核销")
	String sendUserCouponByRefuntcodeMS(OcContractDomain ocContractDomain)throws ApiException;
	
	/**
	 * 
	 * @描述:增加营销对象
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionStr", name = "增加营销对象", paramStr = "pmPromotionDomain", description = "增加营销对象")
	public void sendUpdatePromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException;
	
	/**
	 *
	 * @描述:退单活动记录
	 *
	 */
	@ApiMethod(code = "pm.channelsendBase.sendRefundPmRecord", name = "退单活动记录", paramStr = "ocRefundDomain", description = "支付下单活动记录")
	String sendRefundPmRecord(OcRefundReDomain ocRefundDomain)throws ApiException;
	
	/**
	 *
	 * @描述:退单活动记录
	 *
	 */
	@ApiMethod(code = "pm.channelsendBase.sendRefundPm", name = "退单活动记录", paramStr = "ocRefundDomain", description = "待发货退款退营销")
	String sendRefundPm(OcRefundReDomain ocRefundDomain)throws ApiException;
	
	/**
	 * 
	 * @描述:绑定有礼推送
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendBindingRegister", name = "绑定有礼推送", paramStr = "shShsettlUserDomain", description = "绑定有礼推送")
	public String sendBindingRegister(ShShsettlUserDomain shShsettlUserDomain) throws ApiException;
	
	/**
	 * 
	 * @描述:任务业务流水
	 * 
	 */
	@ApiMethod(code = "pm.Ptasklist.sendSavePtasklistEx", name = "任务业务流水", paramStr = "pmPtaskexBean", description = "任务业务流水")
	String sendSavePtasklistEx(PmPtaskexBean pmPtaskexBean)throws ApiException;
	
	/**
	 * 
	 * @描述:营销赠品领用
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendByPmCodeAndDisCode", name = "营销赠品领用", paramStr = "map", description = "营销amount更新")
	public boolean sendByPmCodeAndDisCode(Map<String,Object> map) throws ApiException;
	
	/**
	 * 
	 * @描述:审核通过更新营销
	 * 
	 */
	@ApiMethod(code = "pm.channelsendBase.sendUpdateSendpmPromotion", name = "审核通过更新营销", paramStr = "pmPromotionEdit", description = "审核通过更新营销")
	String sendUpdateSendpmPromotion(PmPromotionEdit pmPromotionEdit)throws ApiException;
	
	/**
	 * 服务加载——营销状态
	 * 
	 */
	@ApiMethod(code = "pm.pmCouponBatch.loadPromotionState", name = "加载营销状态", paramStr = "", description = "加载营销状态")
	public void loadPromotionState();
}
