/*
 * Turns a response object (posMsg) into an outgoing ISO 8583 message. In write, prepareWrite
 * builds the message context, chooses its message type and adjusts its domains. When the business
 * config asks for a MAC, prepareWrite also encodes a first pass to derive the MAC content. write
 * then asks MacService for the MAC remotely, and msgWrite places the result in the MAC domain and
 * encodes the final buffer. writeSta, prepareWriteSta and msgWriteSta form a shorter path with no
 * MAC that takes its type from signalingCode and encodes to a String through encodeSta.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfigInfo;
import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumMsgTypeConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MacConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.tlv.MsgTLVConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.usagechilddomain.MsgUsageChildDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.txnnum.BaseTxnNumHandler;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.BinDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.encoder.MsgEncoder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mac.MacService;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.DomainFieldCheckUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.MsgCreateUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.RepairLackDomainUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.StringUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.TxnNumUtil;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.ReadBean;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.WriteBean;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class MsgWriter {

	private static final OpenLogUtil logger = new OpenLogUtil(MsgWriter.class);

	/**
	 * 消息封装
	 * 
	 * @param msgConfig
	 * @param readBean
	 * @param posMsg
	 * @param internalRouter
	 * @param respCode
	 * @param packResp
	 * @return
	 */
	public static ByteBuffer write(MsgConfig msgConfig, ReadBean readBean, Object posMsg, InternalRouter internalRouter,
			String respCode, boolean packResp) {
		// A null in any of the four inputs is only logged, and the caller gets null instead of a
		// buffer.
		if (readBean == null || msgConfig == null || internalRouter == null || posMsg == null) {
			logger.error(" ======msgConfig / internalRouter / byteBuffer / remoteHandleResult  is null ");
			return null;
		}

		// Besides building the WriteBean, prepareWrite changes readBean: it sets macType and
		// msgToken and may fill in header fields, so readBean must not be shared while this runs.
		WriteBean writeBean = prepareWrite(msgConfig, readBean, posMsg, respCode, packResp);

		// 判断是否需要做Mac 处理
		String reMac = "";
		// An empty macContent means the business config needed no MAC (or none was found), so
		// reMac stays "" and no remote call is made.
		if (!"".equals(writeBean.getMacContent()) && msgConfig.isNeedMac()) {
			reMac = MacService.genernateMac(readBean, writeBean.getMacContent(), internalRouter);
		}

		// 如果生产MAC的时候出现错误情况下结束执行
		if ((!"".equals(writeBean.getMacContent())) && "".equals(reMac) && msgConfig.isNeedMac()) {
			throw new MessageParseException("96","[genernateMac] remote genernate Mac error, sendRemoteMacContent="+writeBean.getMacContent()+", resultMac:"+reMac);
		}

		// 消息封装
		ByteBuffer message = msgWrite(writeBean, readBean, reMac, msgConfig);
		return message;
	}
	
	/**
	 * String variant with no MAC step: msgWriteSta is always handed "" as reMac.
	 */
	public static String writeSta(MsgConfig msgConfig, ReadBean readBean, Object posMsg, InternalRouter internalRouter,
			String respCode, boolean packResp) {
		if (readBean == null || msgConfig == null || internalRouter == null || posMsg == null) {
			logger.error(" ======msgConfig / internalRouter / byteBuffer / remoteHandleResult  is null ");
			return null;
		}

		WriteBean writeBean = prepareWriteSta(msgConfig, readBean, posMsg, respCode, packResp);


		// 消息封装
		String message = msgWriteSta(writeBean, readBean, "", msgConfig);
		return message;
	}

	/**
	 * 组装待写出的消息，并在需要时生成MAC计算内容
	 * 
	 * @param msgConfig
	 * @param readBean
	 * @param posMsg
	 * @param respErrorCode
	 * @param packResp
	 * @return
	 */
	public static WriteBean prepareWrite(MsgConfig msgConfig, ReadBean readBean, Object posMsg, String respErrorCode,
			boolean packResp) {
		MsgTLVConfig msgTLVConfig = msgConfig.getMsgFrameConfig().getMsgTLVConfig();
		DomainConfigManage domainConfigManage = msgConfig.getMsgFrameConfig().getDomainConfigManage();
		MacConfig macConfig = msgConfig.getMsgFrameConfig().getMacConfig();
		BussinessConfigInfo bussinessConfigInfo = msgConfig.getBussinessConfigInfo();
		MsgEncoder encoder = msgConfig.getMsgEncoder();
		TxnNumMsgTypeConfig txnNumMsgTypeConfig = msgConfig.getTxnNumMsgTypeConfig();
		MsgUsageChildDomainConfig msgUsageChildDomainConfig = msgConfig.getMsgFrameConfig().getMsgUsageChildDomainConfig();
		// A new handler is made on each call and is used only to derive the message token at the
		// end.
		BaseTxnNumHandler baseTxnNumHandler = new BaseTxnNumHandler();
		MsgContext msgContext = null;
		// MAC计算内容
		String macContent = "";
		// MAC类型
		String macType = macConfig.getMacType();
		String respCodeFromRemote = "";

		// The context's domain map is filled from posMsg using the domain, TLV and usage
		// child-domain configs.
		msgContext = MsgCreateUtil.createResponse(posMsg, bussinessConfigInfo, domainConfigManage, msgTLVConfig,msgUsageChildDomainConfig);
		// The remote respCode is read by reflection and is used only when no respErrorCode is
		// given, to filter response domains.
		respCodeFromRemote = (String) BeanUtils.newForceGetProperty(posMsg, "respCode");
		
		
		// Header and identity fields come from posMsg only when tpdu or headBuf is missing; if
		// both are already set, all seven fields keep their readBean values.
		if (readBean.getTpdu() == null || readBean.getHeadBuf() == null) {
			readBean.setTpdu((String) BeanUtils.newForceGetProperty(posMsg, "tpdu"));
			readBean.setHeadBuf((String) BeanUtils.newForceGetProperty(posMsg, "headerBuf"));
			readBean.setMerchId((String) BeanUtils.newForceGetProperty(posMsg, "cardAccptrId"));
			readBean.setTermId((String) BeanUtils.newForceGetProperty(posMsg, "cardAccptrTermnlId"));
			readBean.setType((String) BeanUtils.newForceGetProperty(posMsg, "msgType"));
			readBean.setTxnNum((String) BeanUtils.newForceGetProperty(posMsg, "txnNum"));
			readBean.setInstId((String) BeanUtils.newForceGetProperty(posMsg, "instId"));	
		}

		readBean.setMacType(macType);
		msgContext.setTpdu(readBean.getTpdu());
		
		String msgTxnNum = readBean.getTxnNum();
		// For a response, the incoming txnNum is mapped to its response txnNum, and that value
		// selects both the message type and the business config. The type is null when the map has
		// no entry for it.
		if(packResp){
			msgTxnNum = TxnNumUtil.getResponseTxnNum(readBean.getTxnNum());
			msgContext.setType(txnNumMsgTypeConfig.getRespMsgTypeConfigMap().get(msgTxnNum));
		}else{
			msgContext.setType(txnNumMsgTypeConfig.getReqMsgTypeConfigMap().get(msgTxnNum));
		}
			
		logger.debug("", "[MsgWriter.prepareWrite][packResp:"+packResp+"][respErrorCode:"+respErrorCode+"][ txnNum:" + readBean.getTxnNum()+"]"+"[respCode="+respCodeFromRemote+"]");
		String bussinessConfigIndex = msgTxnNum;
		msgContext.setHeadBuf(readBean.getHeadBuf());
		BussinessConfig bc = bussinessConfigInfo.getConfigMap().get(bussinessConfigIndex);
		// With no business config for this txnNum, no domain filtering, MAC content or message
		// token is produced.
		if (bc != null) {
			// A non-empty respErrorCode sends the context through
			// RepairLackDomainUtil.repairLackDomain; otherwise filterResponseDomain uses the
			// remote respCode. Both get the MAC domain index.
			if(respErrorCode!=null && !"".equals(respErrorCode)){
				RepairLackDomainUtil.repairLackDomain(bc, msgContext, respErrorCode, domainConfigManage, macConfig.getMacDomainIndex());
			}else{
				DomainFieldCheckUtil.filterResponseDomain(bc, msgContext, respCodeFromRemote, domainConfigManage, macConfig.getMacDomainIndex());
			}
		}
		// 处理需要MAC计算的
		ByteBuffer byteBuffer = null;
		if (bc != null && bc.isDoMac()) {
			int macDomainIndex = macConfig.getMacDomainIndex();
			// A 16-byte value is put at the MAC domain index so the first encoding already
			// includes that domain. The MAC content is then cut from the buffer using the length
			// MacService reports.
			BinDomain binDomain = new BinDomain(macDomainIndex);
			binDomain.setDomainValue(new byte[16]);
			msgContext.getValues().put(macDomainIndex, binDomain);
			byteBuffer = encoder.encode(msgConfig, msgContext);
			int msgLen = MacService.getMsgLen(byteBuffer, msgConfig);
			macContent = MacService.generateMacContent(byteBuffer, msgLen, msgConfig);
		}

		WriteBean writeBean = new WriteBean();
		// macContent stays "" when bc is null or bc.isDoMac() is false; write and msgWrite test
		// for that value.
		writeBean.setMacContent(macContent);
		writeBean.setIsoMsgInfo(msgContext);
		if (bc != null) {
			// The token is derived from the built context's domains by the business config's token
			// method configs and stored on readBean.
			String msgToken = baseTxnNumHandler.getParseBeforeValue(domainConfigManage, msgContext, bc.getTokenMethodConfigs(), "");
			readBean.setMsgToken(msgToken);
		}

		return writeBean;
	}

	/**
	 * 消息封装
	 * 
	 * @param writeBean
	 * @param readBean
	 * @param reMac
	 * @param msgConfig
	 * @return
	 */
	public static ByteBuffer msgWrite(WriteBean writeBean, ReadBean readBean, String reMac, MsgConfig msgConfig) {
		MsgEncoder encoder = msgConfig.getMsgEncoder();
		MacConfig macConfig = msgConfig.getMsgFrameConfig().getMacConfig();

		// Same condition as in write, so the MAC domain is replaced only when MAC content was
		// produced and the config needs a MAC.
		if (!"".equals(writeBean.getMacContent()) && msgConfig.isNeedMac()) {
			HashMap<Integer, ISOMsgDomain> encodeMap = writeBean.getIsoMsgInfo().getValues();
			BinDomain binDomain = new BinDomain(macConfig.getMacDomainIndex());
			// The MAC string becomes the domain bytes through String.getBytes() with the platform
			// default charset.
			binDomain.setDomainValue(reMac.getBytes());
			encodeMap.put(macConfig.getMacDomainIndex(), binDomain);
		}

		// This second encoding of the same context, now holding the real MAC value, is what gets
		// sent.
		ByteBuffer message = encoder.encode(msgConfig, writeBean.getIsoMsgInfo());
		StringUtil.printWriteInfo(message, writeBean.getIsoMsgInfo());
		return message;
	}
	
	public static String msgWriteSta(WriteBean writeBean, ReadBean readBean, String reMac, MsgConfig msgConfig) {
		MsgEncoder encoder = msgConfig.getMsgEncoder();

		// The encoder's encodeSta turns the context into a String instead of a ByteBuffer.
		String message = encoder.encodeSta(msgConfig, writeBean.getIsoMsgInfo());
		return message;
	}
	
	/**
	 * Unlike prepareWrite, this builds the context from the business config alone. It sets no
	 * readBean fields, does no domain filtering and produces no MAC content.
	 */
	public static WriteBean prepareWriteSta(MsgConfig msgConfig, ReadBean readBean, Object posMsg, String respErrorCode,
			boolean packResp) {
		BussinessConfigInfo bussinessConfigInfo = msgConfig.getBussinessConfigInfo();

		MsgContext msgContext = null;

		String respCodeFromRemote = "";

		msgContext = MsgCreateUtil.createResponse(posMsg, bussinessConfigInfo);
		respCodeFromRemote = (String) BeanUtils.newForceGetProperty(posMsg, "respCode");
		// The message type comes from posMsg's signalingCode rather than from a txnNum lookup.
		msgContext.setType( (String) BeanUtils.newForceGetProperty(posMsg, "signalingCode"));

		logger.debug("", "[MsgWriter.prepareWrite][packResp:"+packResp+"][respErrorCode:"+respErrorCode+"][ txnNum:" + readBean.getTxnNum()+"]"+"[respCode="+respCodeFromRemote+"]");

		msgContext.setHeadBuf(readBean.getHeadBuf());

		WriteBean writeBean = new WriteBean();
		writeBean.setIsoMsgInfo(msgContext);

		return writeBean;
	}

}
