/*
 * Maps a decoded ISO 8583 message to a business transaction number and fills the read bean with
 * it. getTxnNum picks the field rules configured for the message type, joins the extracted values
 * with "_" into a key and looks that key up in the transaction-number table. That number then
 * selects a business config, whose forward API code and token rules are applied to the bean. Field
 * values come from getValueByMethodConfig, and the per-rule overload of getParseBeforeValue can
 * cut them to a substring. The other four interface methods return null here.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.txnnum;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.MethodConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumMethodConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainConvertUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 交易数字编号转换基础
 */
public class BaseTxnNumHandler implements TxnNumHandler{
	/**
	 * Method types: "0" takes the whole field value, while "1" takes the substring between the
	 * configured start and end positions.
	 */
	private static final String METHOD_TYPE_NORMAL = "0";
	private static final String METHOD_TYPE_SUB = "1";
	private static final Logger logger = Logger.getLogger(BaseTxnNumHandler.class);
	
	@Override
	public String getBussinessTxnNum(TxnNumConfig txnNumConfig,
			MsgContext msgContext) {
		return null;
	}
	
	@Override
	public String getMngTxnNum(TxnNumConfig txnNumConfig,
			MsgContext msgContext) {
		return null;
	}

	@Override
	public String getProcessCode(TxnNumConfig txnNumConfig,
			MsgContext msgContext) {
		return null;
	}
	
	@Override
	public String getPointOfServiceEntryModeCode(
			TxnNumConfig txnNumConfig,MsgContext msgContext){
		return null;
	}
	
	@Override
	public String getTxnNum(TxnNumConfig txnNumConfig,TxnNumMethodConfigInfo txnNumMethodConfigInfo,
			DomainConfigManage domainConfigManage,
			MsgContext msgContext,BussinessConfigInfo bussinessConfigInfo,
			ReadBean txnBean) {
		// Without method configs, the message type itself is returned and the bean is left
		// untouched. Otherwise the type selects the rule list, and a type with no rules yields an
		// empty key.
		String msgType = msgContext.getType();
		if(txnNumMethodConfigInfo==null){
			return msgType;
		}
		List<MethodConfig> txnNumMethods = txnNumMethodConfigInfo.getConfigMap().get(msgType);
		
		String txnNumKey=getParseBeforeValue(domainConfigManage,msgContext,txnNumMethods,"_");
		
		String txnNum = txnNumConfig.getConfigMap().get(txnNumKey);
		// An unknown key, or a number with no business config, aborts parsing with response code
		// "96".
		if(txnNum==null){
			logger.error("not found txnNum, wrong txnNumKey=" + txnNumKey);
			throw new MessageParseException("96","not found txnNum, wrong txnNumKey=" + txnNumKey);
		}
		txnBean.setTxnNum(txnNum);
		BussinessConfig bussinessConfig = bussinessConfigInfo.getConfigMap().get(txnBean.getTxnNum());
		
		if(bussinessConfig ==null){
			logger.error("not found bussinessConfig, wrong txnNum=" + txnNum);
			throw new MessageParseException("96","not found bussinessConfig, wrong txnNum=" + txnNum);
		}
		txnBean.setInFowardApiCode(bussinessConfig.getFwdApiCode());
		
		// The token uses an empty separator, so its field values are joined with nothing between
		// them.
		String msgToken = this.getParseBeforeValue(domainConfigManage,msgContext,bussinessConfig.getTokenMethodConfigs(),"");
		txnBean.setMsgToken(msgToken);
		return txnBean.getTxnNum();
	}

	

	public  String getParseBeforeValue(
			DomainConfigManage domainConfigManage, MsgContext msgContext,List<MethodConfig> txnNumMethods,String splitStr) {
		StringBuffer temp=new StringBuffer("");
		String value ="";
		// An empty or absent rule list gives an empty string. Blank field values add nothing, not
		// even a separator. With "_", the values "0200" and "00" build "0200_00_", and cutting the
		// last character gives "0200_00". Only one character is removed, which matches a
		// one-character separator.
		if(ListUtil.isEmpty(txnNumMethods)){
			return value;
		}
		for(MethodConfig txnNumMethodConfig :txnNumMethods){
			temp =getParseBeforeValue(domainConfigManage,msgContext,temp,txnNumMethodConfig,splitStr);
		}
		if(StringUtils.isNotBlank(splitStr) && temp.length() > 0){
			value = temp.substring(0, temp.length()-1);
		}else {
			value =temp.toString();
		}
		return value;
	}
	public  StringBuffer getParseBeforeValue(
			DomainConfigManage domainConfigManage, MsgContext msgContext,StringBuffer temp, MethodConfig txnNumMethodConfig,String splitStr) {
		String value ="";
		// A blank method type is written back to the config object as "0", so the default persists
		// for later calls.
		if(StringUtils.isBlank(txnNumMethodConfig.getMethodType())){
			txnNumMethodConfig.setMethodType(METHOD_TYPE_NORMAL);
		}
		if(METHOD_TYPE_NORMAL.equals(txnNumMethodConfig.getMethodType())){
			value=getValueByMethodConfig(domainConfigManage, msgContext, txnNumMethodConfig);
		}else if(METHOD_TYPE_SUB.equals(txnNumMethodConfig.getMethodType())){
			value=getValueByMethodConfig(domainConfigManage, msgContext, txnNumMethodConfig);
			// The sub type needs the value to reach the end position. For example, "310000" with
			// start 0 and end 2 gives "31". A value shorter than the end position, or a missing
			// field, becomes null and is skipped.
			if(value != null && value.length() >= txnNumMethodConfig.getEndPostion()){
				value =value.substring(txnNumMethodConfig.getStartPostion(), txnNumMethodConfig.getEndPostion());
			}else{
				value = null;
			}
		}
		if(StringUtils.isNotBlank(value)){
			temp =temp.append(value).append(splitStr);
		}
		return temp;
	}
	public  String getValueByMethodConfig(
			DomainConfigManage domainConfigManage, MsgContext msgContext,
			MethodConfig txnNumMethodConfig) {
		String value;
		// A rule without an index yields null. Otherwise DomainConvertUtil turns the field's
		// format config and decoded value, both keyed by field number, into a string.
		Integer index = txnNumMethodConfig.getIndex();
		if(index == null ){
			return null;
		}
		
		ISOMsgDomainConfig isoMsgDomainConfig = domainConfigManage.getConfigMap().get(index);
		ISOMsgDomain isoMsgDomain = msgContext.getValues().get(index);
		value = DomainConvertUtil.getValue(isoMsgDomainConfig, isoMsgDomain, index);
		return value;
	}
}
