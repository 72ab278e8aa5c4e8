/*
 * Collects the string codes shared by the POS terminal service: management transaction numbers,
 * network management codes, answer and response codes, trade codes, terminal and sign-in states,
 * table and column names, and batch number bounds. Two lookup maps are filled by static blocks at
 * class load: REQ_RSP_ERR gives the error response code for a transaction number, and
 * TXN_NUM_TRANS_CODE gives its trade code. The transaction numbers here are the same strings
 * MngTxnEnum uses for the same transactions.
 */
package com.talvibex.laser.service.pos.term;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class TermConstants {
	// 终端服务系统编码
	public static final String SYS_CODE = "post.POS.TERM";

	// 交易码 设置为8开头
	/** 签到 */
	public static final String TXN_NUM_SIGN_IN = "8111";
	/** 签退 */
	public static final String TXN_NUM_SIGN_OUT = "8121";
	/** 下载主密钥 */
	public static final String TXN_NUM_DOWNLOAD_TMK = "8411";
	/** 主密钥验证随机数 */
	public static final String TXN_NUM_CHECK_RANDOM_CODE = "8401";
	/** 批结算 */
	public static final String TXN_NUM_BATCH_SETTLE = "8031";
	/** 前置上送批结算报文 */
	public static final String TXN_NUM_BATCH_UPLOAD = "8081";
	/** 上送IC密钥或参数状态 */
	public static final String TXN_NUM_IC_CA_PARA_STATE_SEND = "80B1";

	/** IC密钥或参数下载开始(前置告诉信用平台需要下载密钥或者参数) */
	public static final String TXN_NUM_IC_CA_DOWNLOAD = "8061";
	/** IC密钥或参数下载结束 */
	public static final String TXN_NUM_IC_CA_PARA_DOWNLOAD_END = "8071";

	/** 测试回响 */
	public static final String TXN_NUM_RESPONSE_TEST = "8041";

	public static final String NET_MNG_INF_CODE_370 = "370";
	public static final String NET_MNG_INF_CODE_380 = "380";
	public static final String NET_MNG_INF_CODE_371 = "371";
	public static final String NET_MNG_INF_CODE_381 = "381";
	public static final String NET_MNG_INF_CODE_372 = "372";
	public static final String NET_MNG_INF_CODE_382 = "382";
	/**POS终端参数下载**/
	public static final String NET_MNG_INF_CODE_80A1 = "80A1";
	/**黑名单下载**/
	public static final String NET_MNG_INF_CODE_80C1 = "80C1";
	/**TMS参数下载**/
	public static final String NET_MNG_INF_CODE_80D1 = "80D1";
	/**POS参数状态上送**/
	public static final String NET_MNG_INF_CODE_80E1 = "80E1";
	    

	/**
	 * 处理成功响应码
	 */
	public static final String ASC_CODE_31 = "31";

	/** 主动发起的指令 后面需注明关联的上游交易请求指令'RRL' 同时该指令前置应答码一般成功为'30' */
	public static final String ASC_CODE_30 = "30";

	// 交易代码
	/** 签到 */
	public static final String TRANS_CODE_SIGN_IN = "SON";
	/** 签退 */
	public static final String TRANS_CODE_SIGN_OUT = "SOF";
	/** 下载主密钥 */
	public static final String TRANS_CODE_DOWNLOAD_TMK = "RTK";
	/** 主密钥校验 */
	public static final String TRANS_CODE_CHECK_RANDOM_CODE = "";
	/** 批结算 */
	public static final String TRANS_CODE_BATCH_SETTLE = "BLC";

	// pos签到签退状态是前管系统传来的 s前管代码_mng.POS.TERM.003.04.01 0 1
	/** 签退 */
	public static final String TERM_SIGN_OUT_STA = "0";
	/** 签到 */
	public static final String TERM_SIGN_IN_STA = "1";

	// 终端状态 s前管代码_mng.POS.TERM.003.05.01
	/** 正式运行 */
	public static final String TERM_STA_RUN = "1";
	/** 密钥申请待审核 */
	public static final String TERM_TMK_IUSSUE_AUDIT = "1";
	/** 修改待审核 */
	public static final String TERM_STA_MOD_UNCHK = "2";
	/** 密钥申请审核拒绝 */
	public static final String TERM_TMK_IUSSUE_AUDIT_REFUSE = "3";
	/** 停用 */
	public static final String TERM_STA_STOP = "4";
	/** 修改审核拒绝 */
	public static final String TERM_STA_MOD_REFUSE = "9";

	// 主密钥校验随机数状态
	public static final String CHK_NUM_STA_SUCCESS = "S";
	public static final String CHK_NUM_STA_DOWNLAODED = "D";
	public static final String CHK_NUM_STA_FAIL = "F";

	// 终端应答码
	public static final String POS_TERM_RSP_SUCC = "00";
	/**
	 * Two-character codes returned to the terminal; "96", "91" and "77" reappear as literals in
	 * REQ_RSP_ERR.
	 */
	public static final String POS_TERM_RSP_ERR_CODE_96 = "96"; // 系统异常
	public static final String POS_TERM_RSP_ERR_CODE_91 = "91";
	public static final String POS_TERM_RSP_ERR_CODE_77 = "77";
	public static final String POS_TERM_RSP_ERR_CODE_99 = "99";
	public static final String POS_TERM_RSP_ERR_CODE_97 = "97";

	// 管理类交易流水表
	public static final String POS_MNG_TXN = "t_pos_mng_txn";
	/** 前管系统流水号 */
	public static final String POS_MNG_TXN_CUP_SSN = "cup_ssn";

	/**
	 * Gives the error response code per transaction number. For example, "8111" (sign-in) gives
	 * "91" and "8031" (batch settle) gives "77", while sign-out, master key download and the
	 * random check all give "96". The values are literals equal to the POS_TERM_RSP_ERR_CODE
	 * constants, so changing a constant does not change this map. Any unlisted number, such as
	 * "8041", returns null from get.
	 */
	public static final Map<String, String> REQ_RSP_ERR = new HashMap<String, String>();
	static {
		REQ_RSP_ERR.put(TXN_NUM_SIGN_IN, "91");
		REQ_RSP_ERR.put(TXN_NUM_BATCH_SETTLE, "77");
		REQ_RSP_ERR.put(TXN_NUM_SIGN_OUT, "96");
		REQ_RSP_ERR.put(TXN_NUM_DOWNLOAD_TMK, "96");
		REQ_RSP_ERR.put(TXN_NUM_CHECK_RANDOM_CODE, "96");
	}

	/**
	 * Turns a transaction number into its trade code; for example, "8411" gives "RTK" and "8031"
	 * gives "BLC". Only five numbers are mapped, so the others, such as "8061", return null.
	 */
	public static final Map<String, String> TXN_NUM_TRANS_CODE = new HashMap<String, String>();
	static {
		TXN_NUM_TRANS_CODE.put(TXN_NUM_SIGN_IN, TRANS_CODE_SIGN_IN);
		TXN_NUM_TRANS_CODE.put(TXN_NUM_SIGN_OUT, TRANS_CODE_SIGN_OUT);
		TXN_NUM_TRANS_CODE.put(TXN_NUM_DOWNLOAD_TMK, TRANS_CODE_DOWNLOAD_TMK);
		TXN_NUM_TRANS_CODE.put(TXN_NUM_CHECK_RANDOM_CODE, TRANS_CODE_CHECK_RANDOM_CODE);
		TXN_NUM_TRANS_CODE.put(TXN_NUM_BATCH_SETTLE, TRANS_CODE_BATCH_SETTLE);
	}

	/**
	 * Anchored at the start with no end anchor. With find() or lookingAt(), any text may follow
	 * the first eight digits, while matches() needs the whole string to be exactly eight digits.
	 */
	public static final Pattern REGEX_PRE_8_DIGIT = Pattern.compile("^\\d{8}");

	/** 最大批次号*/
	public static final String BATCH_NO_MAX = "999999";

	/** 最小批次号*/
	public static final String BATCH_NO_MIN = "000001";
}
