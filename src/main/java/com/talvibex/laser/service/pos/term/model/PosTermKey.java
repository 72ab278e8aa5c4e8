/*
 * Holds one record as a mutable JavaBean: an Integer id, String columns for the mac, pin and trk
 * values in Len/value/Chk triples, further key strings, operator and timestamp text, an Integer
 * state and two Date stamps. Accessors read and write fields directly, with no validation,
 * encoding or masking, so each string is kept exactly as given and any field may be null.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosTermKey's table (the fields of PosTermKeyDomain)
 */
public class PosTermKey implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable after fields are added; missing fields
	 * deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer termKeyId;
	private String mchtCd;
	private String termId;
	private String keyIndex;
	/**
	 * Each length column is an independent String; nothing checks that macKeyLen, pinKeyLen or
	 * trkKeyLen matches the length of the value beside it.
	 */
	private String macKeyLen;
	/**
	 * Object.toString is not overridden, so logging the bean prints only its class name and hash
	 * code, not these strings.
	 */
	private String macKey;
	private String macKeyChk;
	private String pinKeyLen;
	private String pinKey;
	private String pinKeyChk;
	private String trkKeyLen;
	private String trkKey;
	private String trkKeyChk;
	/**
	 * Stored verbatim like the other key columns, with no conversion between text and bytes in
	 * this class.
	 */
	private String posBmk;
	private String posTmk;
	private String tmkSt;
	private String recOprId;
	private String recUpdOpr;
	/**
	 * Timestamp text kept as String, distinct from the Date fields below; no format is enforced.
	 */
	private String recCrtTs;
	private String recUpdTs;
	/**
	 * Boxed Integer; a null state throws NullPointerException if unboxed.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTermKeyId() {
		return termKeyId;
	}

	public void setTermKeyId(Integer termKeyId) {
		this.termKeyId = termKeyId;
	}

	public String getMchtCd() {
		return mchtCd;
	}

	public void setMchtCd(String mchtCd) {
		this.mchtCd = mchtCd;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getKeyIndex() {
		return keyIndex;
	}

	public void setKeyIndex(String keyIndex) {
		this.keyIndex = keyIndex;
	}

	public String getMacKeyLen() {
		return macKeyLen;
	}

	public void setMacKeyLen(String macKeyLen) {
		this.macKeyLen = macKeyLen;
	}

	public String getMacKey() {
		return macKey;
	}

	public void setMacKey(String macKey) {
		this.macKey = macKey;
	}

	public String getMacKeyChk() {
		return macKeyChk;
	}

	public void setMacKeyChk(String macKeyChk) {
		this.macKeyChk = macKeyChk;
	}

	public String getPinKeyLen() {
		return pinKeyLen;
	}

	public void setPinKeyLen(String pinKeyLen) {
		this.pinKeyLen = pinKeyLen;
	}

	public String getPinKey() {
		return pinKey;
	}

	public void setPinKey(String pinKey) {
		this.pinKey = pinKey;
	}

	public String getPinKeyChk() {
		return pinKeyChk;
	}

	public void setPinKeyChk(String pinKeyChk) {
		this.pinKeyChk = pinKeyChk;
	}

	public String getTrkKeyLen() {
		return trkKeyLen;
	}

	public void setTrkKeyLen(String trkKeyLen) {
		this.trkKeyLen = trkKeyLen;
	}

	public String getTrkKey() {
		return trkKey;
	}

	public void setTrkKey(String trkKey) {
		this.trkKey = trkKey;
	}

	public String getTrkKeyChk() {
		return trkKeyChk;
	}

	public void setTrkKeyChk(String trkKeyChk) {
		this.trkKeyChk = trkKeyChk;
	}

	public String getPosBmk() {
		return posBmk;
	}

	public void setPosBmk(String posBmk) {
		this.posBmk = posBmk;
	}

	public String getPosTmk() {
		return posTmk;
	}

	public void setPosTmk(String posTmk) {
		this.posTmk = posTmk;
	}

	public String getTmkSt() {
		return tmkSt;
	}

	public void setTmkSt(String tmkSt) {
		this.tmkSt = tmkSt;
	}

	public String getRecOprId() {
		return recOprId;
	}

	public void setRecOprId(String recOprId) {
		this.recOprId = recOprId;
	}

	public String getRecUpdOpr() {
		return recUpdOpr;
	}

	public void setRecUpdOpr(String recUpdOpr) {
		this.recUpdOpr = recUpdOpr;
	}

	public String getRecCrtTs() {
		return recCrtTs;
	}

	public void setRecCrtTs(String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}

	public String getRecUpdTs() {
		return recUpdTs;
	}

	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given Date reference, so later changes to that object show through the getter.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Returns the stored Date object itself; nothing here refreshes it when other fields change.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
