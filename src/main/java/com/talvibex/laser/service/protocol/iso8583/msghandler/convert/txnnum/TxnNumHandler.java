/*
 * Contract for turning a decoded message context into business identifiers. getTxnNum takes the
 * transaction-number table, the per-message-type field rules, the field formats, the message
 * context and the business configs. It writes its results into the read bean and returns the
 * transaction number. The other four methods take only the table and the context and return a
 * string.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.convert.txnnum;

import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumMethodConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;

/**
 * 业务编号转换接口
 */
public interface TxnNumHandler {
	
	public abstract String getBussinessTxnNum(TxnNumConfig txnNumConfig, MsgContext msgContext);

	public abstract String getMngTxnNum(TxnNumConfig txnNumConfig, MsgContext msgContext);
	
	public abstract String getProcessCode(TxnNumConfig txnNumConfig, MsgContext msgContext);
	
	public abstract String getPointOfServiceEntryModeCode(TxnNumConfig txnNumConfig, MsgContext msgContext);
	/**
	 * 通过交易码来转换业务编码
	 */
	public abstract String getTxnNum(TxnNumConfig txnNumConfig,TxnNumMethodConfigInfo txnNumMethodConfigInfo,
			DomainConfigManage domainConfigManage,
			MsgContext msgContext,BussinessConfigInfo bussinessConfigInfo,
			ReadBean txnBean) ;
}
