/*
 * Yz-channel constants adding a channel code, contact states and settlement types to the inherited
 * ones.
 */
package com.talvibex.laser.service.ext.channel.yz;

public class YzConstants extends ComConstants{



	/**
	 * Hides the inherited field: YzConstants.SYS_CODE yields "yz", while ComConstants.SYS_CODE and
	 * SYS_CODE_YZ still yield "yzdata".
	 */
	public static final String SYS_CODE = "yz";



	public static String channelCode="disyz";
	
	//分销渠道联系人状态
	public static Integer DISOC_DATA_STATE_3 = 3;   // 分销渠道联系人修改
	public static Integer DISOC_DATA_STATE_0 = 0;   //分销渠道联系人新建

	public static String CONTRACTSETTLTYPE_6 = "6";//订单结算方式-否
	public static String CONTRACTSETTLTYPE_7 = "7";//订单结算方式-是
	public static String CONTRACTSETTLTYPE_8 = "8";//签收
	public static String CONTRACTSETTLTYPE_9 = "9";//取消
	public static String contractsettltype_10 = "10"; //有赞订单状态-可退款

}
