package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @ClassName: PosTermKeyDomain
 * @Description:终端密钥管理
 */
public class PosTermKeyDomain extends BaseDomain implements Serializable{
	
	/**
	 * Holds one terminal's key record; keep serialVersionUID fixed so earlier serialized objects
	 * still deserialize. The key fields are plain Strings and part of the serialized form, so
	 * serializing or printing this object carries the key values with it.
	 */
	private static final long serialVersionUID = 7443740864546312026L;
	
	//密钥主键
	private Integer termKeyId;
	
	//商户号
	private String mchtCd;
	
	//终端号
	private String termId;
	
	//密钥序号
	private String keyIndex;
	
	//MacKey 长度
	private String macKeyLen;
	
	//MacKey
	private String macKey;
	
	//MacKey校验值
	private String macKeyChk;
	
	//Pin 密钥长度
	private String pinKeyLen;
	
	//Pin KEY	
	private String pinKey;
	
	//Pin KEY校验值
	private String pinKeyChk;
	
	//Track密钥长度
	private String trkKeyLen;
	
	//Track KEY	
	private String trkKey;
	
	//Track KEY校验值
	private String trkKeyChk;
	
	//工作密钥
	private String posBmk;
	
	//主密钥
	private String posTmk;
	
	//主密钥状态
	private String tmkSt;
	
	//操作员名称
	private String recOprId;
	
	//更新操作员 
	private String recUpdOpr;

	//建立时间
	private String recCrtTs;

	//更新时间
	private String recUpdTs;

	/**
	 * @return the termKeyId
	 */
	public Integer getTermKeyId() {
		// Boxed Integer, null until set; unboxing it to int without a check throws
		// NullPointerException.
		return termKeyId;
	}

	/**
	 * @param termKeyId the termKeyId to set
	 */
	public void setTermKeyId(Integer termKeyId) {
		this.termKeyId = termKeyId;
	}

	/**
	 * @return the mchtCd
	 */
	public String getMchtCd() {
		return mchtCd;
	}

	/**
	 * @param mchtCd the mchtCd to set
	 */
	public void setMchtCd(String mchtCd) {
		this.mchtCd = mchtCd;
	}

	/**
	 * @return the termId
	 */
	public String getTermId() {
		return termId;
	}

	/**
	 * @param termId the termId to set
	 */
	public void setTermId(String termId) {
		this.termId = termId;
	}

	/**
	 * @return the keyIndex
	 */
	public String getKeyIndex() {
		return keyIndex;
	}

	/**
	 * @param keyIndex the keyIndex to set
	 */
	public void setKeyIndex(String keyIndex) {
		this.keyIndex = keyIndex;
	}

	/**
	 * @return the macKeyLen
	 */
	public String getMacKeyLen() {
		return macKeyLen;
	}

	/**
	 * @param macKeyLen the macKeyLen to set
	 */
	public void setMacKeyLen(String macKeyLen) {
		this.macKeyLen = macKeyLen;
	}

	/**
	 * @return the macKey
	 */
	public String getMacKey() {
		return macKey;
	}

	/**
	 * @param macKey the macKey to set
	 */
	public void setMacKey(String macKey) {
		// Setting macKey does not update macKeyLen or macKeyChk. The caller must set all three
		// together so the length and check value describe the stored key. The PIN and track keys
		// follow the same rule with their own length and check fields.
		this.macKey = macKey;
	}

	/**
	 * @return the macKeyChk
	 */
	public String getMacKeyChk() {
		return macKeyChk;
	}

	/**
	 * @param macKeyChk the macKeyChk to set
	 */
	public void setMacKeyChk(String macKeyChk) {
		this.macKeyChk = macKeyChk;
	}

	/**
	 * @return the pinKeyLen
	 */
	public String getPinKeyLen() {
		return pinKeyLen;
	}

	/**
	 * @param pinKeyLen the pinKeyLen to set
	 */
	public void setPinKeyLen(String pinKeyLen) {
		this.pinKeyLen = pinKeyLen;
	}

	/**
	 * @return the pinKey
	 */
	public String getPinKey() {
		return pinKey;
	}

	/**
	 * @param pinKey the pinKey to set
	 */
	public void setPinKey(String pinKey) {
		this.pinKey = pinKey;
	}

	/**
	 * @return the pinKeyChk
	 */
	public String getPinKeyChk() {
		return pinKeyChk;
	}

	/**
	 * @param pinKeyChk the pinKeyChk to set
	 */
	public void setPinKeyChk(String pinKeyChk) {
		this.pinKeyChk = pinKeyChk;
	}

	/**
	 * @return the trkKeyLen
	 */
	public String getTrkKeyLen() {
		return trkKeyLen;
	}

	/**
	 * @param trkKeyLen the trkKeyLen to set
	 */
	public void setTrkKeyLen(String trkKeyLen) {
		this.trkKeyLen = trkKeyLen;
	}

	/**
	 * @return the trkKey
	 */
	public String getTrkKey() {
		return trkKey;
	}

	/**
	 * @param trkKey the trkKey to set
	 */
	public void setTrkKey(String trkKey) {
		this.trkKey = trkKey;
	}

	/**
	 * @return the trkKeyChk
	 */
	public String getTrkKeyChk() {
		return trkKeyChk;
	}

	/**
	 * @param trkKeyChk the trkKeyChk to set
	 */
	public void setTrkKeyChk(String trkKeyChk) {
		this.trkKeyChk = trkKeyChk;
	}

	/**
	 * @return the posBmk
	 */
	public String getPosBmk() {
		return posBmk;
	}

	/**
	 * @param posBmk the posBmk to set
	 */
	public void setPosBmk(String posBmk) {
		this.posBmk = posBmk;
	}

	/**
	 * @return the posTmk
	 */
	public String getPosTmk() {
		return posTmk;
	}

	/**
	 * @param posTmk the posTmk to set
	 */
	public void setPosTmk(String posTmk) {
		// Setting posTmk leaves tmkSt unchanged; the status must be updated separately whenever
		// the key changes.
		this.posTmk = posTmk;
	}

	/**
	 * @return the tmkSt
	 */
	public String getTmkSt() {
		return tmkSt;
	}

	/**
	 * @param tmkSt the tmkSt to set
	 */
	public void setTmkSt(String tmkSt) {
		this.tmkSt = tmkSt;
	}

	/**
	 * @return the recOprId
	 */
	public String getRecOprId() {
		return recOprId;
	}

	/**
	 * @param recOprId the recOprId to set
	 */
	public void setRecOprId(String recOprId) {
		this.recOprId = recOprId;
	}

	/**
	 * @return the recUpdOpr
	 */
	public String getRecUpdOpr() {
		return recUpdOpr;
	}

	/**
	 * @param recUpdOpr the recUpdOpr to set
	 */
	public void setRecUpdOpr(String recUpdOpr) {
		this.recUpdOpr = recUpdOpr;
	}

	/**
	 * @return the recCrtTs
	 */
	public String getRecCrtTs() {
		return recCrtTs;
	}

	/**
	 * @param recCrtTs the recCrtTs to set
	 */
	public void setRecCrtTs(String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}

	/**
	 * @return the recUpdTs
	 */
	public String getRecUpdTs() {
		return recUpdTs;
	}

	/**
	 * @param recUpdTs the recUpdTs to set
	 */
	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}
	
	
	
}
