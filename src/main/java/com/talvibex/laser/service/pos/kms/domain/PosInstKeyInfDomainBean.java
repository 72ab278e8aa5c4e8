/*
 * A mutable, serializable record of one institution key entry, built on BaseDomain. Each getter
 * and setter stores or returns its field unchanged and checks nothing, so any field may be null.
 * Most fields carry a Chinese @ColumnName caption, but pik, mak and tmk carry none.
 */
package com.talvibex.laser.service.pos.kms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 机构密钥信息表
 * @describe 类描述：PosInstKeyInf领域对象类
 *
 */
public class PosInstKeyInfDomainBean extends BaseDomain implements Serializable{
	
	/**
	 * Keep this fixed: changing it makes previously serialized instances of this class fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -4671926004413071215L;  //序列化ID

	
    @ColumnName("自增列")
	private Integer instKeyInfId;

    /**
     * Captioned as institution number, while instId below is captioned institution code; both are
     * free-form strings.
     */
    @ColumnName("机构号")
	private String merchId;

    @ColumnName("终端号")
	private String termId;

    @ColumnName("机构代码")
	private String instId;

    @ColumnName("机构ZMK索引")
	private String instIdx;

    /**
     * Captioned as the institution's MAC algorithm, held as a nullable Integer with no value range
     * enforced here.
     */
    @ColumnName("机构mac算法")
	private Integer arithmetic;
    
    private String pik;

    private String mak;
    
    


    /**
     * Per the captions, zpik and zmak hold the PIK and MAK encrypted under ZMK, and tpik and tmak
     * hold them encrypted under TMK.
     */
    @ColumnName("ZMK加密的PIK")
	private String zpik;

    @ColumnName("ZMK加密的MAK")
	private String zmak;

    @ColumnName("ZMKkey")
	private String zmk;

    @ColumnName("保留域")
	private String reserved;

    @ColumnName("ZMK加密的TMK")
	private String ztmk;

    @ColumnName("TMK加密的PIK")
	private String tpik;

    @ColumnName("TMK加密的MAK")
	private String tmak;

	/**
	 * tmk has no caption, while ztmk above is captioned as the TMK encrypted under ZMK.
	 */
	private String tmk;

	public Integer getInstKeyInfId() {
		return instKeyInfId;
	}

	public void setInstKeyInfId(Integer instKeyInfId) {
		this.instKeyInfId = instKeyInfId;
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

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getInstIdx() {
		return instIdx;
	}

	public void setInstIdx(String instIdx) {
		this.instIdx = instIdx;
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

	public String getZmk() {
		return zmk;
	}

	public void setZmk(String zmk) {
		this.zmk = zmk;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public String getZtmk() {
		return ztmk;
	}

	public void setZtmk(String ztmk) {
		this.ztmk = ztmk;
	}

	public String getTpik() {
		return tpik;
	}

	public void setTpik(String tpik) {
		this.tpik = tpik;
	}

	public String getTmak() {
		return tmak;
	}

	public void setTmak(String tmak) {
		this.tmak = tmak;
	}

	public String getTmk() {
		return tmk;
	}

	public void setTmk(String tmk) {
		this.tmk = tmk;
	}
    
    

    
}
