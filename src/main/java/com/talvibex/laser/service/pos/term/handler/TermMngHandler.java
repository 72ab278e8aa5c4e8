/*
 * Base for POS terminal management handlers: each subclass implements execute for one kind of
 * management message, and this class holds the per-request state and the shared steps. The
 * services and the incoming MngMsg are injected through the setters. termIsOk then loads posTerm,
 * and initSysSeqNum stores a generated sequence number in sysSeq. Subclass execute methods read
 * posTerm and end in updateTermAndWriteMng, which persists the terminal change together with a log
 * record built by createPosMngTxnDomain. On failure a subclass sets a response code ("96" or "91")
 * on mngMsg before throwing ApiException.
 */
package com.talvibex.laser.service.pos.term.handler;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.pos.term.TermConstants;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnDomain;
import com.talvibex.laser.service.pos.term.model.PosTerm;
import com.talvibex.laser.service.pos.term.service.PosTermMngService;
import com.talvibex.laser.service.pos.term.service.PosTermService;
import com.talvibex.laser.service.pos.term.service.impl.PosMngTxnServiceImpl;
import com.talvibex.laser.service.pos.term.vo.MngMsg;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**
 * 终端管理，各类POS终端管理消息的处理者，利用该基类的模板方法实现POS终端管理流程
 */
public abstract class TermMngHandler{
	protected final OpenLogUtil logger = new OpenLogUtil(getClass());
	public static final String SYS_CODE = "post.POS.TERM.PosTermAdminServiceImpl";

	protected String sysSeq;// 系统流水号
	/**
	 * Assigned only by termIsOk, even when the terminal is invalid; every subclass except the
	 * parameter download handler dereferences it in execute.
	 */
	protected PosTerm posTerm;
	protected MngMsg mngMsg;

	protected PosTermService posTermService;
	protected PosTermMngService posTermMngService;
	protected PosMngTxnServiceImpl mngTxnServiceImpl;

	/** 空格0x20的十六进制表示，用于填充空白域 */
	private static final String COMMON_FLAG_BLANK = "20";

	/**
	 * Static, so the value is shared by every handler instance of every subclass; rewriteMngMsg
	 * fills it on first use and reuses it afterwards.
	 */
	protected static String ACQ_INST_ID_CODE = "";

	/**
	 * 终端业务执行
	 * @throws Exception
	 */
	public abstract void execute() throws Exception;

	/**
	 * 
	 * 终端是否存在，并且状态是否有效
	 * 
	 * @return true终端存在并且有效，否则返回false
	 */
	public boolean termIsOk() {

		// Stores the lookup result in posTerm as a side effect, so the later steps depend on this
		// call.
		posTerm = posTermService.getPosTermByTermId(mngMsg.getCardAccptrTermnlId());

		// Only the exact string "1" counts as valid; a null status or any other value gives false.
		if (null != posTerm && "1".equals(posTerm.getTermValid())) {
			return true;
		}
		return false;
	}

	/**
	 * 获取系统流水号
	 * @param termMngHandler
	 * @return 获取成功返回true，否则返回false
	 */
	public boolean initSysSeqNum(TermMngHandler termMngHandler) {

		String sysSeqNum = null;
		// A failure while generating the number is logged at info level and reported as false; no
		// response code is set on mngMsg here.
		try {
			// 获取系统流水号
			sysSeqNum = mngTxnServiceImpl.getNo(null, "t_pos_mng_txn", "cup_ssn", null);
		} catch (Exception e) {

			logger.info(SYS_CODE + ".post. Generate sys seq num error.", e);
			return false;
		}

		// 如果SysSeqNum为空，直接返回false
		if (StringUtils.isEmpty(sysSeqNum))
			return false;
		// 保存有效的SysSeqNum
		sysSeq = sysSeqNum;
		return true;
	}

	/**
	 * 更新终端信息、保存管理流水
	 * 
	 * @param termParams
	 *            终端所需参数
	 * @param posMngTxnDomain
	 *            终端管理流水分域
	 * @throws ApiException
	 *             在更新终端信息或保存管理流水失败时抛出
	 */
	protected void updateTermAndWriteMng(Map<String, Object> termParams,
			PosMngTxnDomain posMngTxnDomain) throws ApiException {

		// These three values come from the loaded terminal and overwrite any same-named keys the
		// caller already put in termParams.
		termParams.put("termInfId", this.posTerm.getTermInfId());
		termParams.put("termId", this.posTerm.getTermId());
		termParams.put("termValid", this.posTerm.getTermValid());
		try {
			posTermMngService.updateTermMngTxn(termParams, posMngTxnDomain);

		} catch (Exception e) {
			// Any failure in the combined update becomes response code "96" and an ApiException
			// whose message names the transaction number, merchant code and terminal id.
			mngMsg.setRespCode("96");
			throw new ApiException("Updating term or saving mngTxn error. txnNum:" + mngMsg.getTxnNum()
					+ ",merchId:" + posTerm.getMchtCd() + ",termId:" + posTerm.getTermId());
		}
	}

	/**
	 * 创建终端管理流水分域
	 * 
	 * @return 返回创建的管理报文实例
	 */
	protected PosMngTxnDomain createPosMngTxnDomain() {

		PosMngTxnDomain posMngTxnDomain = new PosMngTxnDomain();
		// The record's sysSeqNum holds the terminal's own SSN from the message, while cupSsn below
		// holds the generated sysSeq, so initSysSeqNum must run first or cupSsn is null.
		posMngTxnDomain.setSysSeqNum(mngMsg.getTermSSN());
		posMngTxnDomain.setTxnNum(mngMsg.getTxnNum());
		posMngTxnDomain.setTransCode(TermConstants.TXN_NUM_TRANS_CODE.get(mngMsg.getTxnNum()));
		// The two timestamps come from separate clock reads in the 14-character yyyyMMddHHmmss
		// form, so they can differ by a second.
		posMngTxnDomain.setInsertTime(DateUtil.getDateStr("yyyyMMddHHmmss"));
		posMngTxnDomain.setUpdateTime(DateUtil.getDateStr("yyyyMMddHHmmss"));

		posMngTxnDomain.setTimeLocalTrans(mngMsg.getTimeLocalTrans());
		posMngTxnDomain.setDateLocalTrans(mngMsg.getDateLocalTrans());
		posMngTxnDomain.setMsgSrcId(mngMsg.getMsgSrcId());
		posMngTxnDomain.setMsgDestId(mngMsg.getMsgDestId());
		posMngTxnDomain.setMsgType(mngMsg.getMsgType());
		posMngTxnDomain.setTransDateTime(mngMsg.getTransmsnDateTime());

		posMngTxnDomain.setCupSsn(sysSeq);
		posMngTxnDomain.setAcqInstIdCode(mngMsg.getAcqInstIdCode());
		posMngTxnDomain.setFwdInstIdCode(mngMsg.getFwdInstIdCode());

		// The response code is copied at creation time, so the record keeps whatever mngMsg held
		// when this method ran.
		posMngTxnDomain.setRespCode(mngMsg.getRespCode());

		return posMngTxnDomain;
	}

	/**
	 * 用系统流水号、本地时间日期和受理机构代码改写管理报文
	 */
	public void rewriteMngMsg() {
		// The same generated number serves as both the retrieval reference number and the system
		// sequence number.
		mngMsg.setRetrivlRefNum(sysSeq);
		mngMsg.setSysSeqNum(sysSeq);
		// Local time is written as six characters (HHmmss) and the date as four (MMdd), with no
		// year.
		mngMsg.setTimeLocalTrans(DateUtil.getDateStr("HHmmss"));
		mngMsg.setDateLocalTrans(DateUtil.getDateStr("MMdd"));
		// While the system parameter keeps coming back empty, every call queries it again.
		if (StringUtils.isEmpty(ACQ_INST_ID_CODE)) {
			ACQ_INST_ID_CODE = mngTxnServiceImpl.getSysParam("ACQINSTIDCODE", "1", "00");
		}
		mngMsg.setAcqInstIdCode(ACQ_INST_ID_CODE);
		return;
	}

	/**
	 * 生成指定长度的空格，全部由16进制0x20填充
	 * 
	 * @param length
	 *            空格字节数
	 * @return 返回生成的空格字符串
	 */
	protected String getBlankStr(int length) {

		// Each byte is written as the two hex characters "20", so the result has twice as many
		// characters as length: for example, 3 gives "202020". Zero or a negative length gives an
		// empty string.
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < length; i++) {
			stringBuffer.append(COMMON_FLAG_BLANK);
		}
		return stringBuffer.toString();
	}

	/**
	 * 字符串替换方法， 在指定的字符串orignStr中，将从位置start（包括start）起，
	 * 至end位置（不包括end）之间的所有字符串替换为value。
	 * 
	 * @param orignStr
	 *            原始字符串
	 * @param start
	 *            需替换的起始点
	 * @param end
	 *            需替换的末尾点（不包括end）
	 * @param value
	 *            替代字符串
	 * @return 生成的字符串
	 */
	protected String replaceStr(String orignStr, int start, int end, String value) {

		// Per StringBuffer.replace, an end past the string's length is clamped to the length, and
		// a start outside the string throws StringIndexOutOfBoundsException. For example,
		// ("00000000", 2, 8, "123456") gives "00123456".
		StringBuffer buffer = new StringBuffer(orignStr);
		buffer.replace(start, end, value);
		return buffer.toString();
	}

	public PosMngTxnServiceImpl getMngTxnServiceImpl() {
		return mngTxnServiceImpl;
	}

	public void setMngTxnServiceImpl(PosMngTxnServiceImpl mngTxnServiceImpl) {
		this.mngTxnServiceImpl = mngTxnServiceImpl;
	}

	public PosTermService getPosTermService() {
		return posTermService;
	}

	public void setPosTermService(PosTermService posTermService) {
		this.posTermService = posTermService;
	}

	public PosTermMngService getPosTermMngService() {
		return posTermMngService;
	}

	public void setPosTermMngService(PosTermMngService posTermMngService) {
		this.posTermMngService = posTermMngService;
	}

	public MngMsg getMngMsg() {
		return mngMsg;
	}

	public void setMngMsg(MngMsg mngMsg) {
		this.mngMsg = mngMsg;
	}


}
