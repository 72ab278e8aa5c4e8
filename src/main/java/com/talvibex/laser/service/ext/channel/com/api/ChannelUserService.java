/*
 * Declares the channel user operations exposed through the service bus annotations. These cover
 * adding, updating, deleting, freezing and unfreezing bank channel users; platform pay and take;
 * partner, merchant, settlement and shop registration and lookup; attachment upload and lookup;
 * industry and province, city and district code queries; declaration submission and lookup; refund
 * requests; and agreement signing. Every method takes a Map<String,Object> and returns a plain
 * Object. The compiler therefore enforces neither the required keys nor the shape of the result,
 * and callers must cast. The interface holds no state and fixes no call order.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * All method codes start with cmc.channelUser. and all declare paramStr map. In every method but
 * one, the code ends with the method name. partnerCreate is the exception: its code is
 * cmc.channelUser.partnerfoCreate, so callers must use that exact string. shopCreate and shopList
 * share the same display name and differ only by code.
 */
@ApiService(id = "channelUser", name ="用户", description = "")
public interface ChannelUserService {

	/**
	 * 银行渠道用户同步新增
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.channelUserInsert", name = "银行渠道用户同步新增", paramStr = "map", description = "")
	public Object channelUserInsert(Map<String,Object> paramMap);

	/**
	 * 银行渠道用户同步更新
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.channelUserUpdate", name = "银行渠道用户同步更新", paramStr = "map", description = "")
	public Object channelUserUpdate(Map<String,Object> paramMap);

	/**
	 * 银行渠道用户同步删除
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.channelUserDel", name = "银行渠道用户同步删除", paramStr = "map", description = "")
	public Object channelUserDel(Map<String,Object> paramMap);

	/**
	 * 冻结用户
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.channelUserBlocking", name = "冻结用户", paramStr = "map", description = "1029")
	public Object channelUserBlocking(Map<String,Object> paramMap);

	/**
	 * 解冻用户
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.channelUserUnfreeze", name = "解冻用户", paramStr = "map", description = "1029")
	public Object channelUserUnfreeze(Map<String,Object> paramMap);

	/**
	 * 平台支付与收取
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.channelPlatPayAndTake", name = "平台支付与收取", paramStr = "map", description = "1031")
	public Object channelPlatPayAndTake(Map<String,Object> paramMap);

    /**
     * 合伙人同步
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cmc.channelUser.partnerfoCreate", name = "合伙人同步", paramStr = "map", description = "")
	public Object partnerCreate(Map<String,Object> paramMap);

    /**
     * 商家入驻
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cmc.channelUser.merchantCreate", name = "商家入驻", paramStr = "map", description = "")
	public Object merchantCreate(Map<String,Object> paramMap);
	/**
     * 获取信息
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "cmc.channelUser.customerinfo", name = "获取信息商家", paramStr = "map", description = "")
	public Object customerinfo(Map<String,Object> paramMap);


    /**
     * 结算信息
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cmc.channelUser.settleCreate", name = "结算信息", paramStr = "map", description = "")
	public Object settleCreate(Map<String,Object> paramMap);

	/**
	 * 获取结算信息
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.settleinfo", name = "获取结算信息", paramStr = "map", description = "")
	public Object settleinfo(Map<String,Object> paramMap);

	/**
	 * 店铺信息
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.shopCreate", name = "店铺信息", paramStr = "map", description = "")
	public Object shopCreate(Map<String,Object> paramMap);

	/**
	 * 店铺信息
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.shopList", name = "店铺信息", paramStr = "map", description = "")
	public Object shopList(Map<String,Object> paramMap);

	/**
	 * 附件上传
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.fileUpload", name = "附件上传", paramStr = "map", description = "")
	public Object fileUpload(Map<String,Object> paramMap);

	/**
	 * 附件查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.attachList", name = "附件查询", paramStr = "map", description = "")
	public Object attachList(Map<String,Object> paramMap);

	/**
	 * 行业查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.industryList", name = "行业查询", paramStr = "map", description = "")
	public Object industryList(Map<String,Object> paramMap);

	/**
	 * 二级行业查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.secondListCode", name = "二级行业查询", paramStr = "map", description = "")
	public Object secondListCode(Map<String,Object> paramMap);

	/**
	 * 提交报单
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.declareComplete", name = "提交报单", paramStr = "map", description = "")
	public Object declareComplete(Map<String,Object> paramMap);

	/**
	 * 报单查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.declareList", name = "报单查询", paramStr = "map", description = "")
	public Object declareList(Map<String,Object> paramMap);

	/**
	 * 省查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.provinceList", name = "省查询", paramStr = "map", description = "")
	public Object provinceList(Map<String,Object> paramMap);

	/**
	 * 市查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.cityListCode", name = "市查询", paramStr = "map", description = "")
	public Object cityListCode(Map<String,Object> paramMap);

	/**
	 * 区查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.districtListCode", name = "区查询", paramStr = "map", description = "")
	public Object districtListCode(Map<String,Object> paramMap);

	/**
	 * 申请退款
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.refundPart", name = "申请退款", paramStr = "map", description = "")
	public Object refundPart(Map<String,Object> paramMap);

	/**
	 * 协议签订
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "cmc.channelUser.signAgreement", name = "协议签订", paramStr = "map", description = "")
	public Object signAgreement(Map<String,Object> paramMap);
	
	
}
