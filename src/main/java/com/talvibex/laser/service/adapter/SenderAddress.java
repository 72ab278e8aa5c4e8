package com.talvibex.laser.service.adapter;

/**
 * The addresses the message senders of 090-094 call (their providers' hosts as the code names
 * them by default); set at start from the settings mns.*.url (boot/SenderAddressSetting).
 */
public class SenderAddress {

	/** Aliyun SMS (dysmsapi) domain, host[:port][/path] without the protocol (090 MnsAliInvokeService) */
	public static String aliSmsDomain = "dysmsapi.aliyuncs.com";
	/** Chuanglan single send (090, 091 MnsChuangLanInvokeService) */
	public static String chuanglanSmsUrl = "https://smssh1.253.com/msg/send/json";
	/** JD SMS gateway (092 Sender) */
	public static String jdSmsUrl = "http://smspaas-gateway.jdcloud.com:9000/HttpSmsMt";
	/** JD Cloud SMS api endpoint and protocol (093 MnsJDInvokeService's SmsClient) */
	public static String jdcloudSmsEndpoint = "sms.jdcloud-api.com";
	public static String jdcloudSmsProtocol = "HTTPS";
	/** Ziyan template send (094 MnsZiyanInvokeService) */
	public static String ziyanSmsUrl = "https://api.mix2.zthysms.com/v2/sendSmsTp";
}
