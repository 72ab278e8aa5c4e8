/*
 * Holds the Haihang channel's user-side endpoint paths and supplies the protected send and
 * retrunParam methods plus the channel code for ChannelUserBaseService. The paths cover merchant
 * declaration, settlement, shops, attachments, industry lists and region lists, and a parallel set
 * of dotted call names sits beside them. In the code shown, send logs the request and hands it
 * back without contacting any endpoint, and retrunParam yields null.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelUserBaseService;
import com.talvibex.laser.service.ext.channel.haihang.HaihangConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
* 用户   /v1/agent/declare/customerinfo/
*
*/
public class ChannelUserServiceImpl extends ChannelUserBaseService {
	/**
	 * Prefix for log keys; send appends ".send" to it.
	 */
	public static final String SYS_CODE = "cmc.ChannelUserServiceImpl";
	//新增报件
	private static String customerinfoCreate ="/v2/agent/declare/customerinfo/create";
	//修改报件
	private static String customerinfoModify ="/v2/agent/declare/customerinfo/modify";
	//查询报件  ShreeMe提供的查询码进行查询，不提供查询码则默认为此次报件时传入的报件号
	private static String customerinfo ="/v1/agent/declare/customerinfo/";
	
	//新增结算信息  此接口主要用于初次进件时完善结算信息，或者已进件的报件需要修改结算信息时使用。T+1结算暂不提供。
	private static String settleinfoCreate ="/v2/agent/declare/settleinfo/create";
	//修改结算信息   此接口主要用于已进件的报件需要修改结算信息时使用。T+1结算暂不提供。
	private static String settleinfoModify ="/v2/agent/declare/settleinfo/modify";
	//查询结算信息
	private static String settleinfo ="/v1/agent/declare/settleinfo/";
	//创建门店
	private static String shopinfoCreate="/v1/agent/declare/shopinfo/create";
	//修改门店信息   此接口主要用于初次进件成功后，修改商户门店信息。单次仅能提交一个门店信息
	private static String shopinfoModify="/v1/agent/declare/shopinfo/modify";
	//查询门店拓展码
	private static String shopList ="/v1/agent/declare/shop/list/";
	//进件资料上传
	private static String attachUpload ="/v2/agent/declare/attach/upload";
	//修改进件资料  此接口主要用于初次进件成功后，需要重新上传资料时使用。
	private static String attachModify ="/v1/agent/declare/attach/modify";
	//查询进件资料
	private static String attachList ="/v1/agent/declare/attach/list/";
	
	//查询海科融通行业信息
	private static String industryList ="/v1/agent/industry/list";
	//查询第二个海科融通行业信息
	private static String secondListCode ="/v1/agent/industry/second/list/code/";
	//报件完成   此接口主要用于初次进件成功后，修改商户信息或更改计费为H5进件，完成全部信息补充后调用此接口。
	private static String declareComplete ="/v2/agent/declare/complete";
	//报件签约确认  此接口主要用于确定商户签约完成后手动调用，实现商户已签约状态
	private static String declareSignConfirm ="/v1/agent/declare/sign/confirm";
	//报件信息查询  查询进件状态
	private static String declareList ="/v1/agent/declare/list";
	
	
	
	/**
	 * Dotted call names in the cmc.channelUser namespace. Several match a path above by name, such
	 * as settleinfoApi with settleinfo and shopListApi with shopList, but this class contains no
	 * code that maps one to the other.
	 */
	private static String partnerfoCreate ="cmc.channelUser.partnerfoCreate";
	
	private static String getPartnerInfo ="cmc.channelUser.getPartnerInfo";
	private static String merchantCreate ="cmc.channelUser.merchantCreate";
	private static String settleCreate ="cmc.channelUser.settleCreate";
	private static String settleinfoApi="cmc.channelUser.settleinfo";
	private static String shopCreate ="cmc.channelUser.shopCreate";
	private static String shopListApi ="cmc.channelUser.shopList";
	private static String fileUpload ="cmc.channelUser.fileUpload";
	private static String attachListApi ="cmc.channelUser.attachList";
	
	private static String customerinfoapi ="cmc.channelUser.customerinfo";
	
	private static String industryListapi ="cmc.channelUser.industryList";
	private static String secondListCodeapi ="cmc.channelUser.secondListCode";
	private static String declareCompleteApi ="cmc.channelUser.declareComplete";
	private static String declareListApi ="cmc.channelUser.declareList";
	
	private static String provinceListApi ="cmc.channelUser.provinceList";
	private static String cityListCodeApi ="cmc.channelUser.cityListCode";
	private static String districtListCodeApi ="cmc.channelUser.districtListCode";
	
	/**
	 * The city and district paths end in a slash. This is the same form as customerinfo above,
	 * whose query code goes directly after the path.
	 */
	private static String provinceList ="/v1/agent/province/list";
	private static String cityListCode ="/v1/agent/city/list/code/";
	private static String districtListCode ="/v1/agent/district/list/code/";
	/**
	 * One comma-separated string; splitting on commas gives five attachment type names.
	 */
	private static String attachTypes ="CASHIERDESK,SHOP,IDENTITYDOOR,PROTOCAL,AUTHORIZATION";
	/**
	 * Serialises the request to JSON and logs it at error level under the key SYS_CODE + ".send",
	 * then returns the same request object. The params argument is not read, and no HTTP call is
	 * made here.
	 */
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> params) { 
		logger.error(SYS_CODE+".send",JsonUtil.buildNormalBinder().toJson(channelRequest));
		return channelRequest;
	}

	/**
	 * Returns null for any request and params.
	 */
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> params) {
		return null;
	}
	/**
	 * Reports HaihangConstants.CHANNEL_CODE as this service's channel code; the withdrawal service
	 * returns the same constant.
	 */
	public String getFchannelCode(){
		return HaihangConstants.CHANNEL_CODE;
	}
}
