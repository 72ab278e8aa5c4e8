/*
 * Builds one message form from the other. createRequest turns a received MsgContext into a
 * HashMap-based transaction object, and createResponse turns such an object into a new MsgContext.
 * Each overload passes the field mapping to the MsgConvertUtil method that takes the same extra
 * parameters.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;

/**
 * 消息生成工具类
 * 
 */
public class MsgCreateUtil {

	/**
	 * 传入 ISOMsg对象,释放BO对象
	 * 
	 * @param isoMsg
	 *            　ISOMsg消息体对象
	 * @param bussinessConfigInfo
	 * @return　POSMSg对象消息
	 */
	public static Object createRequest(MsgContext isoMsg, String txnNum,
			BussinessConfigInfo bussinessConfigInfo, 
			DomainConfigManage domainConfigManage,
			TxnNumConfig txnNumConfig,
			MsgTLVConfig msgTLVConfig,
			MsgUsageChildDomainConfig msgUsageChildDomainConfig) {

		if (isoMsg == null)
			return null;

		// txnNum, tpdu and headerBuf are set first, because convert2TxnMsg reads txnNum from this
		// map to choose the business config.
		Object posMsg = new HashMap<String, Object>();
		
		try {
			BeanUtils.forceSetProperty(posMsg, "txnNum",txnNum);
			BeanUtils.forceSetProperty(posMsg, "tpdu",(isoMsg.getTpdu()));
			BeanUtils.forceSetProperty(posMsg, "headerBuf",isoMsg.getHeadBuf());
				
			
			MsgConvertUtil.convert2TxnMsg(isoMsg, posMsg, bussinessConfigInfo, 
					domainConfigManage,msgTLVConfig,msgUsageChildDomainConfig);
		} catch (Exception e) {
			// 转换失败时返回已赋值部分
		}

		// If an exception occurs, the map is returned as far as it was filled, so callers may get
		// a partly populated object rather than null.
		return posMsg;
	}
	
	/**
	 * 
	 * @param isoMsg
	 * @param bussinessConfigInfo
	 * @return
	 */
	public static Object createRequest(MsgContext isoMsg,BussinessConfigInfo bussinessConfigInfo) {

		if (isoMsg == null)
			return null;

		// Only the message type and domains are mapped in this overload; no txnNum, tpdu or header
		// values are set.
		Object posMsg = new HashMap<String, Object>();

		try {
			MsgConvertUtil.convert2TxnMsg(isoMsg, posMsg, bussinessConfigInfo);
		} catch (Exception e) {
			// 转换失败时返回已赋值部分
		}

		return posMsg;
	}

	/**
	 * 生成ISOMsg对象
	 * 
	 * @param posMsg
	 *            入参POS交易消息体
	 * @param bussinessConfigInfo
	 * @return 返回ISOMs消息体
	 */

	public static MsgContext createResponse(Object posMsg, 
			BussinessConfigInfo bussinessConfigInfo, 
            DomainConfigManage domainConfigManage,
            MsgTLVConfig msgTLVConfig,
            MsgUsageChildDomainConfig msgUsageChildDomainConfig) {

		// The MsgContext is created here and returned even when posMsg is null or no business
		// config matches, in which case it stays empty.
		MsgContext isoMsg = new MsgContext();

		MsgConvertUtil.convert2ISOMsg(isoMsg, posMsg, 
				bussinessConfigInfo, 
				domainConfigManage,msgTLVConfig,msgUsageChildDomainConfig);

		return isoMsg;
	}
	
	public static MsgContext createResponse(Object posMsg,
			BussinessConfigInfo bussinessConfigInfo) {

		MsgContext isoMsg = new MsgContext();

		MsgConvertUtil.convert2ISOMsg(isoMsg, posMsg, bussinessConfigInfo);

		return isoMsg;
	}
}
