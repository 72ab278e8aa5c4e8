/*
 * Holds thirteen public string constants and no methods. Each value is two parts joined by one
 * hyphen; six begin with DisChannel- and seven end with -channelCode. No two values are equal,
 * even where two comments read alike, so editing one constant must keep its text distinct from the
 * rest.
 */
package com.talvibex.laser.localkey;

public class DisLocal {
	//会员交易渠道D-M-K
	public static final String DISCHANNELMEMBER = "DisChannel-memberCode";
	//会员交易渠道D-M-K
	public static final String DISCHANNELMMEMBERLIST = "DisChannel-memberMcode";
	//会员交易渠道 供应商D-M-K
	public static final String DISCHANNELCMEMBER = "DisChannel-memberCcode";
	//交易渠道-终端D-R-K
	public static final String DISCHANNELPROAPPLIST = "DisChannel-proappCode";
	//交易渠道-标识D-R-K
	public static final String DISCHANNELTGINFO = "DisChannel-tginfoCode";
	//子级渠道D-R-K
	public static final String DISCHANNELCHANNEL = "DisChannel-channelCode";
	//交易渠道配置D-P-K
	public static final String DISCHANNELCONFIGCHANNEL = "DisChannelConfig-channelCode";
	//分销渠道商品量D-N-K
	public static final String DISDGOODS = "DisDgoods-channelCode";
	//分销渠道商品价格量D-N-K
	public static final String DISDGOODSUP = "DisDgoodsup-channelCode";
	//指定用户D-M-K
	public static final String DISDGOODSSCOPELIST = "DisDgoodsScopelist-DgoodsCode";
	//分销渠道购买字典D-C-K
	public static final String DISDICTIONARY = "DisDictionary-channelCode";
	//分销渠道订单D-O-K
	public static final String DISDORDER = "DisDorder-channelCode";
	//分销渠道价格配置
	public static final String DISDPRICECONF = "DisDpriceConf-channelCode";
}
