/*
 * Handles a management message sent by a terminal. The message is checked, HandlerFactory picks a
 * TermMngHandler for it (this service is passed in), the handler checks the terminal, sets up a
 * system sequence number and executes, and then the message is rewritten. Each failed step sets a
 * response code on the same message and returns it at once. Only a full run sets "00".
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pos.term.handler.HandlerFactory;
import com.talvibex.laser.service.pos.term.handler.TermMngHandler;
import com.talvibex.laser.service.pos.term.service.PosTermAdminService;
import com.talvibex.laser.service.pos.term.vo.MngMsg;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * PosMngTxnServiceImpl
 */
public class PosMngTxnServiceImpl extends BaseServiceImpl implements PosTermAdminService {

	public static final String SYS_CODE = "post.POS.TERM.PosTermAdminServiceImpl";

	/**
	 * 接收终端发送的管理类消息
	 * @param mngMsg
	 * @return
	 * @throws ApiException
	 */
	@Override
	public MngMsg post(MngMsg mngMsg) throws ApiException {
		logger.info(SYS_CODE+"[posAdmin]================start================");
		// Fails when the message is null or its txnNum is blank; a null message cannot carry a
		// code, so null is returned.
		if (!checkMngMsg(mngMsg)) {
			if (null != mngMsg) {
				mngMsg.setRespCode("96");
			}
			logger.info(SYS_CODE+"[posAdmin]mngMsg is null or mngMsg's txnNum is null.");
			
			return mngMsg;
		}
		logger.info(SYS_CODE+"[posAdmin]====="+"txnNum====="+mngMsg.getTxnNum()+"=====");
		//生成终端管理业务处理工厂
		HandlerFactory handlerFactory = HandlerFactory.newHandlerFactory();
		// 根据终端管理的交易类型获取接口类型 ，获取终端管理处理对象
		TermMngHandler termMngHandler = handlerFactory.getMngHandler(mngMsg, this);
		// No handler for this message gives "96".
		if (null == termMngHandler) {
			mngMsg.setRespCode("96");
			logger.info(SYS_CODE+"[posAdmin]"+"termMngHandler is null.");

			return mngMsg;
		}
		// A failed terminal check gives "97", the only step using that code.
		if (!termMngHandler.termIsOk()) {
			mngMsg.setRespCode("97");
			logger.info(SYS_CODE+"[posAdmin]"+".Term is null or no ok.");

			return mngMsg;
		}
		// 获取系统唯一流水号
		if (!termMngHandler.initSysSeqNum(termMngHandler)) {
			mngMsg.setRespCode("96");
			logger.info(SYS_CODE + ".post. genarate sys seq num error.");
			return mngMsg;
		}
		
		// 执行对应的业务处理类
		try {
			// If execute throws, the message is returned with the handler's response code, or 96
			// when it set none, and rewriteMngMsg is skipped.
			termMngHandler.execute();
		} catch (Exception e) {
			logger.error(SYS_CODE + "termMngHandler response err."
					+ e.getMessage());
			if (StringUtils.isBlank(mngMsg.getRespCode())) {
				mngMsg.setRespCode("96");
			}
			return mngMsg;
		}
		
		// Runs only after execute succeeds, before the success code is set.
		termMngHandler.rewriteMngMsg();
		mngMsg.setRespCode("00");
		logger.info(SYS_CODE+"[posAdmin]================end================");
		return mngMsg;
	}
	
	private boolean checkMngMsg(MngMsg mngMsg) {
		if (null != mngMsg && !StringUtils.isBlank(mngMsg.getTxnNum())) {
			return true;
		}
		return false;
	}

}
