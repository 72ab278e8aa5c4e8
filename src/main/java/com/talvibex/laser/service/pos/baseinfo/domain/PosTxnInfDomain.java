/*
 * Holds one transaction-type record as a serializable bean with plain getters and setters on top
 * of BaseDomain. Every setter stores its argument unchanged, so null and surrounding whitespace
 * pass straight through, and every getter returns exactly what was stored. Most fields carry a
 * @ColumnName label that repeats their line comment, while txnNum and txnDsp carry none. PosTxnInf
 * declares the same sixteen fields, but its String setters trim, so the same input text can end up
 * stored differently in the two classes.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosTxnInfDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serial version: keep it unchanged when only adding fields, since altering it makes
	 * instances serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -9138502595105243035L;

	// 自增列
	@ColumnName("自增列")
	private Integer txnInfId;
	
	//交易类型
	private String txnNum;
	//消息来源ID
	@ColumnName("消息来源ID")
	private String msgSrcId;
	//Y：支持，N：不支持仅对请求类的txn_num有效
	@ColumnName("Y：支持，N：不支持仅对请求类的txn_num有效")
	private String supportFlag;
	//1：不向主机记帐，2：不等记帐应答，直接回前端应答，3：在收到主机的记帐应答后，向前端回应答仅对本代他类交易有效
	@ColumnName("1：不向主机记帐，2：不等记帐应答，直接回前端应答，3：在收到主机的记帐应答后，向前端回应答仅对本代他类交易有效")
	private String rspType;
	//（秒），000：不计超时
	@ColumnName("（秒），000：不计超时")
	private String msgTo;
	//超时的后续交易的交易类型
	@ColumnName("超时的后续交易的交易类型")
	private String toTxnNum;
	//消息的最终目的serverid
	@ColumnName("消息的最终目的serverid")
	private String msgDest1;
	//1，0：不重发，99：一直重发
	@ColumnName("1，0：不重发，99：一直重发")
	private String safCount1;
	//rsp_type值不等于1时需指定
	@ColumnName("rsp_type值不等于1时需指定")
	private String msgDest2;
	//2，0：不重发，99：一直重发
	@ColumnName("2，0：不重发，99：一直重发")
	private String safCount2;
	//应答消息发往目的serverid
	@ColumnName("应答消息发往目的serverid")
	private String rspDestSrvId;
	//应答消息的交易代码
	@ColumnName("应答消息的交易代码")
	private String rspTxnNum;
	//交易是否带有PIN，N：没有，Y：有
	@ColumnName("交易是否带有PIN，N：没有，Y：有")
	private String pinFlag;
	//第一位做转发标志N：不转发，Y：转发；其他位保留
	@ColumnName("第一位做转发标志N：不转发，Y：转发；其他位保留")
	private String miscFlag;
	private String txnDsp;
	
	
	
	
	/**
	 * Returns the boxed id, which stays null until setTxnInfId is called; unboxing it into an int
	 * before then throws NullPointerException.
	 */
	public Integer getTxnInfId() {
		return txnInfId;
	}
	public void setTxnInfId(Integer txnInfId) {
		this.txnInfId = txnInfId;
	}
	public String getTxnNum() {
		return txnNum;
	}
	public void setTxnNum(String txnNum) {
		this.txnNum = txnNum;
	}
	public String getMsgSrcId() {
		return msgSrcId;
	}
	public void setMsgSrcId(String msgSrcId) {
		this.msgSrcId = msgSrcId;
	}
	public String getSupportFlag() {
		return supportFlag;
	}
	public void setSupportFlag(String supportFlag) {
		this.supportFlag = supportFlag;
	}
	public String getRspType() {
		return rspType;
	}
	public void setRspType(String rspType) {
		this.rspType = rspType;
	}
	public String getMsgTo() {
		return msgTo;
	}
	/**
	 * The timeout is kept as text, so a value such as "000" keeps its leading zeros exactly as
	 * set.
	 */
	public void setMsgTo(String msgTo) {
		this.msgTo = msgTo;
	}
	public String getToTxnNum() {
		return toTxnNum;
	}
	public void setToTxnNum(String toTxnNum) {
		this.toTxnNum = toTxnNum;
	}
	public String getMsgDest1() {
		return msgDest1;
	}
	public void setMsgDest1(String msgDest1) {
		this.msgDest1 = msgDest1;
	}
	public String getSafCount1() {
		return safCount1;
	}
	/**
	 * Like the other counts and flags, the value is stored untrimmed: " 99" stays " 99" here,
	 * whereas PosTxnInf.setSafCount1 would store "99".
	 */
	public void setSafCount1(String safCount1) {
		this.safCount1 = safCount1;
	}
	public String getMsgDest2() {
		return msgDest2;
	}
	public void setMsgDest2(String msgDest2) {
		this.msgDest2 = msgDest2;
	}
	public String getSafCount2() {
		return safCount2;
	}
	public void setSafCount2(String safCount2) {
		this.safCount2 = safCount2;
	}
	public String getRspDestSrvId() {
		return rspDestSrvId;
	}
	public void setRspDestSrvId(String rspDestSrvId) {
		this.rspDestSrvId = rspDestSrvId;
	}
	public String getRspTxnNum() {
		return rspTxnNum;
	}
	public void setRspTxnNum(String rspTxnNum) {
		this.rspTxnNum = rspTxnNum;
	}
	public String getPinFlag() {
		return pinFlag;
	}
	public void setPinFlag(String pinFlag) {
		this.pinFlag = pinFlag;
	}
	public String getMiscFlag() {
		return miscFlag;
	}
	public void setMiscFlag(String miscFlag) {
		this.miscFlag = miscFlag;
	}
	public String getTxnDsp() {
		return txnDsp;
	}
	public void setTxnDsp(String txnDsp) {
		this.txnDsp = txnDsp;
	}
	

}
