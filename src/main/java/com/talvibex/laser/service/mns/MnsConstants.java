/*
 * Holds shared constants for the mns service as public static final fields: a system code,
 * data-state flags, message-source values, channel-type numbers and channel code strings.
 */
package com.talvibex.laser.service.mns;

/** 
* mns常量类
*/
public class MnsConstants
{
	public final static String SYS_CODE = "mns.MNS";
    /*
     * 数据状态
     */
	//-- 已发送
	public final static  Integer DATA_STATE_SUCCESS = 1;
	//-- 待发送
	public final static  Integer DATA_STATE_WAITSEND = 0;
	/*
     * 消息来源
     */
	public final static  Integer MNSLIST_SOURCE_SYSTEM=0;
	public final static  Integer MNSLIST_SOURCE_MANUAL=1;
	/*
     * 通道类型
     */  
	public final static Integer MNSLIST_TYPE_INNERMES=3;//站内
	/**
	 * Type numbers are declared out of numeric order: 0 short message, 1 email, 2 app, 3 in-site.
	 */
	public final static Integer MNSLIST_TYPE_APP=2;//app 
	public final static Integer MNSLIST_TYPE_SHORTMES=0;//短信
	public final static Integer MNSLIST_TYPE_EMAIL=1;//邮件
	/*
     * 通道
     */  
	public final static String MNSCHANNEL_YUNPIAN="0001";
	/**
	 * Channel codes are four-character strings, so leading zeros count and "0004" is not "4".
	 */
	public final static String MNSCHANNEL_CHUANGLAN="0002";
	public final static String MNSCHANNEL_DAYU="0004";
}
