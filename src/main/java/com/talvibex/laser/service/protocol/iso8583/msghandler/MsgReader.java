/*
 * Turns a received byte buffer into a ReadBean. The configured MsgDecoder fills a MsgContext, and
 * a request bean is built from it. readMsg also derives the transaction number, the terminal and
 * merchant ids, the MAC field and the MAC content. readMsgSta builds a reduced bean and sets the
 * register flag and forward API code, both looked up by message type. read and readSta wrap these
 * steps and verify the MAC only when no respond code has been set and both the router direction
 * and the transaction call for it. Respond codes mark the outcome: a non-"00" field 39 on a
 * response, "30" for failed field checks and "A0" for a failed MAC; a bean-building failure throws
 * code "96".
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumMethodConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MacConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.txnnum.BaseTxnNumHandler;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.txnnum.TxnNumHandler;
import com.talvibex.laser.service.protocol.iso8583.msghandler.decoder.MsgDecoder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mac.MacService;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainFieldCheckUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgCreateUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.TxnNumUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.nio.ByteBuffer;

/**
 * 读取报文
 * 
 *
 */
public class MsgReader {
	
	private static final OpenLogUtil logger = new OpenLogUtil(MsgReader.class);
	
	/**
	 * A null respond code or "00" means no earlier step flagged the message; any other code skips
	 * MAC checking.
	 */
	private static boolean isMsgAccess(ReadBean readBean){
		if(readBean.getRespondCode()==null){
			return true;
		}
		if( "00".equals(readBean.getRespondCode())){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 业务是否需要验证mac
	 * @param txnNum
	 * @param msgConfig
	 * @return
	 */
	private static boolean isTxnNeedMac(String txnNum,MsgConfig msgConfig){
		BussinessConfigInfo bussinessConfigInfo=msgConfig.getBussinessConfigInfo();
		String bussinessConfigIndex=txnNum;
		BussinessConfig bc=(BussinessConfig)bussinessConfigInfo.getConfigMap().get(bussinessConfigIndex);
		// A txnNum with no BussinessConfig entry does not require MAC.
		return bc!=null && bc.isDoMac();
	}
	
	/**
	 * 路由方向是否需要验证mac
	 * @param msgConfig
	 * @return
	 */
	private static boolean isRouterDireNeedMac(MsgConfig msgConfig){
		
		return msgConfig.isNeedMac();
		
	}
	
	/**
	 * 读取报文,并验证Mac
	 * @param byteBuffer
	 * @param msgConfig
	 * @param internalRouter
	 * @return
	 */
	public static ReadBean read(ByteBuffer byteBuffer,MsgConfig msgConfig,InternalRouter internalRouter,String routerDire){
		// Missing inputs are logged and yield null rather than a ReadBean.
		if(byteBuffer==null||msgConfig==null||internalRouter==null){
			logger.error(" ======msgConfig / internalRouter / byteBuffer  is null ");
			return null;
		}
		ReadBean readBean=readMsg(byteBuffer,msgConfig,routerDire);
		// Returning early keeps an existing respond code from being overwritten by "A0".
		if(!isMsgAccess(readBean)){
			return readBean;
		}
		
		// MAC is verified only when the direction-wide switch and the per-transaction switch are
		// both on.
		if(isRouterDireNeedMac(msgConfig) && isTxnNeedMac(readBean.getTxnNum(), msgConfig)){
			boolean isCheck=MacService.checkMac(readBean,internalRouter);
			readBean.setMacCheck(isCheck);
			if(!isCheck){
				logger.debug("", " ====== macContent: "+readBean.getMacContent()+" ======read msg macDomain="+readBean.getMac());
				// "A0" marks a MAC mismatch, alongside macCheck set to false.
				readBean.setRespondCode("A0");
			}
		}
		
		return readBean;
	}
	
	/**
	 * 读取报文
	 * @param msgConfig 报文配置bean
	 * @param byteBuffer 待读取的byte
	 * @return
	 */
	public static ReadBean readMsg(ByteBuffer byteBuffer,MsgConfig msgConfig,String routerDire){
		
		MsgTLVConfig  msgTLVConfig=msgConfig.getMsgFrameConfig().getMsgTLVConfig();
		DomainConfigManage domainConfigManage=msgConfig.getMsgFrameConfig().getDomainConfigManage();

		BussinessConfigInfo bussinessConfigInfo=msgConfig.getBussinessConfigInfo();
		MacConfig macConfig=msgConfig.getMsgFrameConfig().getMacConfig();
		
		TxnNumConfig txnNumConfig=msgConfig.getTxnNumConfig();
		TxnNumMethodConfigInfo txnNumMethodConfigInfo=msgConfig.getTxnNumMethodConfigInfo();
		TxnNumHandler txnNumHandler=new BaseTxnNumHandler();
		
		MsgUsageChildDomainConfig msgUsageChildDomainConfig=msgConfig.getMsgFrameConfig().getMsgUsageChildDomainConfig();
		MsgDecoder decoder=msgConfig.getMsgDecoder();
		MsgContext msgContext=new MsgContext();
		
		String macType=macConfig.getMacType();
		// Decoding advances the buffer and fills msgContext with the header, type and field values
		// used below.
		decoder.decode(byteBuffer, msgConfig, msgContext);
		printReadInfo(byteBuffer,msgContext);
		// Rewinding is needed because MacService.getMsgLen and generateMacContent read the message
		// from the start.
		byteBuffer.position(0);
		Object sendBean=null;
		String reqMsgType=msgContext.getType();
		
		String termId="";
		String merchId="";
		String mac=null;
		String txnNum ="";
		String respCode=null;
		
		ReadBean txnBean = new ReadBean();
		try {
			// The transaction number comes from the configured handler and the decoded fields.
			// txnBean is passed to it and later merged into the result through singleClone.
			txnNum=txnNumHandler.getTxnNum(txnNumConfig, txnNumMethodConfigInfo,domainConfigManage,msgContext,bussinessConfigInfo,txnBean);
			sendBean=MsgCreateUtil.createRequest(msgContext,txnNum,bussinessConfigInfo, domainConfigManage,txnNumConfig,msgTLVConfig,msgUsageChildDomainConfig);
			termId=(String)BeanUtils.newForceGetProperty(sendBean, "cardAccptrTermnlId");
			merchId=(String)BeanUtils.newForceGetProperty(sendBean, "cardAccptrId");
			// Records the router direction on the request bean as msgSrcId.
			BeanUtils.forceSetProperty(sendBean, "msgSrcId", routerDire);
		} catch (Exception ee) {
			throw new MessageParseException("96",
					" txnNumHandler and MsgCreateUtil.createRequest ", ee);
		}
		logger.debug("", msgContext.toString());
		int macDomainIndex=macConfig.getMacDomainIndex();

		// The MAC field is optional; when it is absent, mac stays null.
		if(msgContext.getValues().get(macDomainIndex)!=null){
			BinDomain macDomain=(BinDomain)msgContext.getValues().get(macDomainIndex);
			mac=new String(macDomain.getByteArray());
		}
		
		int msgLen=MacService.getMsgLen(byteBuffer,msgConfig);
		String macContent=MacService.generateMacContent(byteBuffer, msgLen, msgConfig);
		
		ReadBean readBean=new ReadBean(sendBean,reqMsgType,txnNum,
				termId,merchId,
				macContent,mac,
				msgContext.getType(),msgContext.getHeadBuf(),msgContext.getTpdu()).singleClone(txnBean);
		
		readBean.setSendType(msgContext.getSendType());
		readBean.setMacType(macType);
		readBean.setInstId(msgContext.getInstId());
		
		// Field 39 is taken only for response transaction numbers. A value other than "00" becomes
		// the respond code, so read skips the MAC check.
		Object respObj=BeanUtils.newForceGetProperty(sendBean, "respCode");//de39
		if(respObj!=null && isResponse(txnNum)){
			respCode=(String)respObj;
			if(!"00".equals(respCode)){
				readBean.setRespondCode(respCode);
			}
		}
		
		
		boolean domainCheck=true;
		String bussinessConfigIndex=txnNum;
		// Field checking runs only when a BussinessConfig exists for txnNum. Because it runs after
		// the field-39 step, a "30" replaces any code set there.
		BussinessConfig bc=(BussinessConfig)bussinessConfigInfo.getConfigMap().get(bussinessConfigIndex);
		if(bc!=null){
			domainCheck=DomainFieldCheckUtil.checkRequestDomain(bc,msgContext);
			if(!domainCheck){
				readBean.setRespondCode("30");
			}
		}
		
		
		
		return readBean;
	}
	

	
	/**
	 * 是否为应答TxnNum
	 * @param txnNum
	 * @return
	 */
	public static boolean isResponse(String txnNum){
		return TxnNumUtil.isResponseTxnNum(txnNum);
	}
	
	public static void printReadInfo(ByteBuffer byteBuffer,MsgContext msgContext){
		StringUtil.printWriteInfo(byteBuffer, msgContext);
	}

	/**
	 * 读取报文,并验证Mac
	 * @param byteBuffer
	 * @param msgConfig
	 * @param internalRouter
	 * @return
	 */
	public static ReadBean readSta(ByteBuffer byteBuffer,MsgConfig msgConfig,InternalRouter internalRouter,String routerDire){
		if(byteBuffer==null||msgConfig==null||internalRouter==null){
			logger.error(" ======msgConfig / internalRouter / byteBuffer  is null ");
			return null;
		}
		ReadBean readBean=readMsgSta(byteBuffer,msgConfig,routerDire);
		if(!isMsgAccess(readBean)){
			return readBean;
		}
		
		if(isRouterDireNeedMac(msgConfig) && isTxnNeedMac(readBean.getTxnNum(), msgConfig)){
			boolean isCheck=MacService.checkMac(readBean,internalRouter);
			readBean.setMacCheck(isCheck);
			if(!isCheck){
				logger.debug("", " ====== macContent: "+readBean.getMacContent()+" ======read msg macDomain="+readBean.getMac());
				readBean.setRespondCode("A0");
			}
		}
		
		return readBean;
	}
	/**
	 * 读取报文
	 * @param msgConfig 报文配置bean
	 * @param byteBuffer 待读取的byte
	 * @return
	 */
	public static ReadBean readMsgSta(ByteBuffer byteBuffer,MsgConfig msgConfig,String routerDire){
	

		BussinessConfigInfo bussinessConfigInfo=msgConfig.getBussinessConfigInfo();
		MacConfig macConfig=msgConfig.getMsgFrameConfig().getMacConfig();

		MsgDecoder decoder=msgConfig.getMsgDecoder();
		MsgContext msgContext=new MsgContext();
		
		String macType=macConfig.getMacType();
		decoder.decode(byteBuffer, msgConfig, msgContext);
		// The send type is forced to "REQ" whatever the decoder set.
		msgContext.setSendType("REQ");
		printReadInfo(byteBuffer,msgContext);
		byteBuffer.position(0);
		Object sendBean=null;
		String reqMsgType=msgContext.getType();
		
		ReadBean txnBean = new ReadBean();
		try {
			// This overload builds the bean without a transaction number, so the ReadBean below
			// carries null txnNum, ids, MAC and MAC content.
			sendBean=MsgCreateUtil.createRequest(msgContext,bussinessConfigInfo);
		} catch (Exception ee) {
			throw new MessageParseException("96",
					" txnNumHandler and MsgCreateUtil.createRequest ", ee);
		}
		
		
		ReadBean readBean=new ReadBean(sendBean,reqMsgType,null,null,null,
				null,null,msgContext.getType(),msgContext.getHeadBuf(),msgContext.getTpdu()).singleClone(txnBean);
		
		readBean.setSendType(msgContext.getSendType());
		readBean.setMacType(macType);
		// Business configuration is looked up by message type here, not by transaction number as
		// in readMsg.
		readBean.setRegister(((BussinessConfig)bussinessConfigInfo.getConfigMap().get(reqMsgType)).isRegister());//是否注册报文
		readBean.setInFowardApiCode(((BussinessConfig)bussinessConfigInfo.getConfigMap().get(reqMsgType)).getFwdApiCode());
		
		// The field check here works on the raw buffer and the decoded foot bytes; a failure sets
		// "30".
		boolean domainCheck=DomainFieldCheckUtil.checkRequestDomain(byteBuffer,msgContext.getFootBuf());
		if(!domainCheck){
			readBean.setRespondCode("30");
		}
		
		return readBean;
	}
}
