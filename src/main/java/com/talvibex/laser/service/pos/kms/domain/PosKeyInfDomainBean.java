/*
 * A mutable, serializable record of one terminal key entry, built on BaseDomain, with getters and
 * setters that pass values through and accept null for every field. Compared with the institution
 * key bean it adds a track key pair, trk and ztrk, and a mposIdx field.
 */
package com.talvibex.laser.service.pos.kms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 终端密钥信息表
 * @describe 类描述：PosKeyInf领域对象类
 *
 */
public class PosKeyInfDomainBean extends BaseDomain implements Serializable{
	
	/**
	 * Serialization ID; keep it unchanged, or earlier serialized forms of this bean will not
	 * deserialize.
	 */
	private static final long serialVersionUID = 3522836121319209714L;  //序列化ID

	
    @ColumnName("自增列")
	private Integer posKeyInfId;

    @ColumnName("机构号")
	private String merchId;

    @ColumnName("终端号")
	private String termId;

    /**
     * Captioned as the parent POS index, held as a string rather than a number.
     */
    @ColumnName("母pos")
	private String mposIdx;

    /**
     * Captioned as the POS MAC algorithm, a nullable Integer whose value range is not checked
     * here.
     */
    @ColumnName("POS机MAC算法")
	private Integer arithmetic;

	private String pik;

	private String mak;

	private String trk;

    @ColumnName("ZMK加密的PIK")
	private String zpik;

    @ColumnName("ZMK加密的MAK")
	private String zmak;

    @ColumnName("ZMK加密的TRK")
	private String ztrk;

	private String tmk;

    @ColumnName("保留域")
	private String reserved;

	public Integer getPosKeyInfId() {
		return posKeyInfId;
	}

	public void setPosKeyInfId(Integer posKeyInfId) {
		this.posKeyInfId = posKeyInfId;
	}

	public String getMerchId() {
		return merchId;
	}

	public void setMerchId(String merchId) {
		this.merchId = merchId;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getMposIdx() {
		return mposIdx;
	}

	public void setMposIdx(String mposIdx) {
		this.mposIdx = mposIdx;
	}

	public Integer getArithmetic() {
		return arithmetic;
	}

	public void setArithmetic(Integer arithmetic) {
		this.arithmetic = arithmetic;
	}

	public String getPik() {
		return pik;
	}

	public void setPik(String pik) {
		this.pik = pik;
	}

	public String getMak() {
		return mak;
	}

	public void setMak(String mak) {
		this.mak = mak;
	}

	public String getTrk() {
		return trk;
	}

	public void setTrk(String trk) {
		this.trk = trk;
	}

	public String getZpik() {
		return zpik;
	}

	public void setZpik(String zpik) {
		this.zpik = zpik;
	}

	public String getZmak() {
		return zmak;
	}

	public void setZmak(String zmak) {
		this.zmak = zmak;
	}

	public String getZtrk() {
		return ztrk;
	}

	public void setZtrk(String ztrk) {
		this.ztrk = ztrk;
	}

	public String getTmk() {
		return tmk;
	}

	public void setTmk(String tmk) {
		this.tmk = tmk;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

    
    
    
}
