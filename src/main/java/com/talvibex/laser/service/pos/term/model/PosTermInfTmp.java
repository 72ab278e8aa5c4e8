/*
 * Holds one record of a wide flat table as a mutable JavaBean, with one private field and one
 * getter/setter pair per column. Most columns are raw String values, five are Double, the id and
 * state are Integer, and the two gmt stamps are Date. Every accessor reads or writes its field
 * directly, without checks, conversion or defaults, so any field may be null, and keeping fields
 * consistent with each other is left to the code that fills and reads the bean. equals and
 * hashCode are not overridden, so two instances holding the same values are still unequal and hash
 * apart.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosTermInfTmp's table (the fields of PosTermInfTmpDomain)
 */
public class PosTermInfTmp implements Serializable {

	/**
	 * Fixed at 1, so Java serialization accepts streams written by an older form of the class;
	 * fields absent from the stream deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer that stays null until a setter or mapper fills it; unboxing it to int while
	 * null throws NullPointerException.
	 */
	private Integer termInfTmpId;
	private String mchtCd;
	private String termId;
	/**
	 * Held apart from termId with its own accessors; nothing in the bean derives one from the
	 * other or keeps them in step.
	 */
	private String termIdId;
	/**
	 * The status and flag columns from here down are free-form Strings: no allowed values, lengths
	 * or defaults are enforced, so an unset status reads as null rather than any code.
	 */
	private String recordSta;
	private String termSta;
	private String termSignSta;
	private String chkSta;
	private String termSendFlag;
	private String termICardFlag;
	/**
	 * Four independent String slots with their own accessors; setting one never touches the
	 * others, and nothing orders or links them.
	 */
	private String reserveFlag1;
	private String reserveFlag2;
	private String reserveFlag3;
	private String reserveFlag4;
	private String termSetCur;
	private String termMcc;
	private String termFactory;
	private String termMachTp;
	private String termVer;
	/**
	 * Kept as a String, unlike the Double fields that follow, so it is never parsed here; a caller
	 * that compares it numerically must convert it and handle null or non-numeric text itself.
	 */
	private String termSingleLimit;
	/**
	 * Boxed Double: null when unset, and unboxing a null into double throws NullPointerException.
	 * As binary floating point it holds decimal fractions only approximately, for example 0.1 is
	 * not exact.
	 */
	private Double payStageNum;
	private Double payStageLimit;
	/**
	 * Three parallel String slots, each set and read on its own with no check between them.
	 */
	private String financeCard1;
	private String financeCard2;
	private String financeCard3;
	/**
	 * Same Double handling as payStageNum: null when unset, unboxing null throws, and decimal
	 * fractions are approximate.
	 */
	private Double reserveAmount1;
	private Double reserveAmount2;
	private String termTp;
	/**
	 * These four download-sign columns are separate Strings; the bean does not tie any of them to
	 * the parameter or key data they sit beside.
	 */
	private String paramDownSign;
	private String param1DownSign;
	private String icDownSign;
	private String keyDownSign;
	private String propTp;
	private String propInsNm;
	/**
	 * Its getter and setter are getFCardSupFlag and setFCardSupFlag, and java.beans.Introspector
	 * keeps a property name unchanged when its first two letters are uppercase, so bean tools see
	 * the property as FCardSupFlag. Property-name-based mappings must use that spelling.
	 */
	private String fCardSupFlag;
	/**
	 * Shares the FCardSupFlag naming rule: its bean property is FCardCompany.
	 */
	private String fCardCompany;
	private String supportIc;
	private String psamId;
	private String termPlace;
	private String connectMode;
	private String dialTp;
	private String termBranch;
	private String termBank;
	private String termIns;
	private String termVerTp;
	private String termBatchNm;
	private String termStlmDt;
	private String termTxnSup;
	/**
	 * Three parameter text slots kept side by side; none is built from another and all are stored
	 * verbatim.
	 */
	private String termPara;
	private String termPara1;
	private String termPara2;
	/**
	 * Three String slots filled independently; empty, null and duplicate values are all accepted.
	 */
	private String bindTel1;
	private String bindTel2;
	private String bindTel3;
	private String zoneNum;
	private String termAddr;
	private String oprNm;
	private String contTel;
	private String equipInvId;
	private String equipInvNm;
	/**
	 * depositFlag and deposit are set separately, so nothing here stops a flag without an amount
	 * or an amount without a flag.
	 */
	private String depositFlag;
	private Double deposit;
	/**
	 * Each Id/Nm pair here and for othSvr is two unrelated fields to the bean; changing an id
	 * leaves its name as it was unless the caller also updates it.
	 */
	private String runMainId1;
	private String runMainNm1;
	private String runMainId2;
	private String runMainNm2;
	private String othSvrId;
	private String othSvrNm;
	private String recOprId;
	/**
	 * Operator columns are plain Strings with no link to any user record inside this class.
	 */
	private String recUpdOpr;
	private String recCrtOpr;
	private String recCheOpr;
	/**
	 * These date and timestamp columns are Strings, separate from the Date fields gmtCreate and
	 * gmtModified; no format is enforced, and sorting them sorts text, not time.
	 */
	private String reserveDate;
	private String recCrtTs;
	private String recUpdTs;
	private String recDelTs;
	/**
	 * Three spare String slots with no meaning given by this class.
	 */
	private String misc1;
	private String misc2;
	private String misc3;
	private String productCd;
	/**
	 * Province, city, area and citycode are stored separately; nothing checks that they describe
	 * the same place.
	 */
	private String province;
	private String city;
	private String area;
	private String citycode;
	/**
	 * Both are free String columns alongside termId, with no rule in the bean relating them to it.
	 */
	private String ycTermId;
	private String bjTermId;
	/**
	 * Boxed Integer like the id, so a null state is possible and must be handled before unboxing.
	 */
	private Integer dataState;
	/**
	 * The Date fields keep whatever object reference the setter received.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	/**
	 * Returns the boxed id as stored, which is null for a bean not yet filled.
	 */
	public Integer getTermInfTmpId() {
		return termInfTmpId;
	}

	public void setTermInfTmpId(Integer termInfTmpId) {
		this.termInfTmpId = termInfTmpId;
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

	public String getTermIdId() {
		return termIdId;
	}

	public void setTermIdId(String termIdId) {
		this.termIdId = termIdId;
	}

	public String getRecordSta() {
		return recordSta;
	}

	public void setRecordSta(String recordSta) {
		this.recordSta = recordSta;
	}

	public String getTermSta() {
		return termSta;
	}

	public void setTermSta(String termSta) {
		this.termSta = termSta;
	}

	public String getTermSignSta() {
		return termSignSta;
	}

	public void setTermSignSta(String termSignSta) {
		this.termSignSta = termSignSta;
	}

	public String getChkSta() {
		return chkSta;
	}

	public void setChkSta(String chkSta) {
		this.chkSta = chkSta;
	}

	public String getTermSendFlag() {
		return termSendFlag;
	}

	public void setTermSendFlag(String termSendFlag) {
		this.termSendFlag = termSendFlag;
	}

	public String getTermICardFlag() {
		return termICardFlag;
	}

	public void setTermICardFlag(String termICardFlag) {
		this.termICardFlag = termICardFlag;
	}

	public String getReserveFlag1() {
		return reserveFlag1;
	}

	public void setReserveFlag1(String reserveFlag1) {
		this.reserveFlag1 = reserveFlag1;
	}

	public String getReserveFlag2() {
		return reserveFlag2;
	}

	public void setReserveFlag2(String reserveFlag2) {
		this.reserveFlag2 = reserveFlag2;
	}

	public String getReserveFlag3() {
		return reserveFlag3;
	}

	public void setReserveFlag3(String reserveFlag3) {
		this.reserveFlag3 = reserveFlag3;
	}

	public String getReserveFlag4() {
		return reserveFlag4;
	}

	public void setReserveFlag4(String reserveFlag4) {
		this.reserveFlag4 = reserveFlag4;
	}

	public String getTermSetCur() {
		return termSetCur;
	}

	public void setTermSetCur(String termSetCur) {
		this.termSetCur = termSetCur;
	}

	public String getTermMcc() {
		return termMcc;
	}

	public void setTermMcc(String termMcc) {
		this.termMcc = termMcc;
	}

	public String getTermFactory() {
		return termFactory;
	}

	public void setTermFactory(String termFactory) {
		this.termFactory = termFactory;
	}

	public String getTermMachTp() {
		return termMachTp;
	}

	public void setTermMachTp(String termMachTp) {
		this.termMachTp = termMachTp;
	}

	public String getTermVer() {
		return termVer;
	}

	public void setTermVer(String termVer) {
		this.termVer = termVer;
	}

	public String getTermSingleLimit() {
		return termSingleLimit;
	}

	public void setTermSingleLimit(String termSingleLimit) {
		this.termSingleLimit = termSingleLimit;
	}

	public Double getPayStageNum() {
		return payStageNum;
	}

	public void setPayStageNum(Double payStageNum) {
		this.payStageNum = payStageNum;
	}

	public Double getPayStageLimit() {
		return payStageLimit;
	}

	public void setPayStageLimit(Double payStageLimit) {
		this.payStageLimit = payStageLimit;
	}

	public String getFinanceCard1() {
		return financeCard1;
	}

	public void setFinanceCard1(String financeCard1) {
		this.financeCard1 = financeCard1;
	}

	public String getFinanceCard2() {
		return financeCard2;
	}

	public void setFinanceCard2(String financeCard2) {
		this.financeCard2 = financeCard2;
	}

	public String getFinanceCard3() {
		return financeCard3;
	}

	public void setFinanceCard3(String financeCard3) {
		this.financeCard3 = financeCard3;
	}

	public Double getReserveAmount1() {
		return reserveAmount1;
	}

	public void setReserveAmount1(Double reserveAmount1) {
		this.reserveAmount1 = reserveAmount1;
	}

	public Double getReserveAmount2() {
		return reserveAmount2;
	}

	public void setReserveAmount2(Double reserveAmount2) {
		this.reserveAmount2 = reserveAmount2;
	}

	public String getTermTp() {
		return termTp;
	}

	public void setTermTp(String termTp) {
		this.termTp = termTp;
	}

	public String getParamDownSign() {
		return paramDownSign;
	}

	public void setParamDownSign(String paramDownSign) {
		this.paramDownSign = paramDownSign;
	}

	public String getParam1DownSign() {
		return param1DownSign;
	}

	public void setParam1DownSign(String param1DownSign) {
		this.param1DownSign = param1DownSign;
	}

	public String getIcDownSign() {
		return icDownSign;
	}

	public void setIcDownSign(String icDownSign) {
		this.icDownSign = icDownSign;
	}

	public String getKeyDownSign() {
		return keyDownSign;
	}

	public void setKeyDownSign(String keyDownSign) {
		this.keyDownSign = keyDownSign;
	}

	public String getPropTp() {
		return propTp;
	}

	public void setPropTp(String propTp) {
		this.propTp = propTp;
	}

	public String getPropInsNm() {
		return propInsNm;
	}

	public void setPropInsNm(String propInsNm) {
		this.propInsNm = propInsNm;
	}

	/**
	 * Bean name FCardSupFlag, not fCardSupFlag, as derived from this getter by
	 * java.beans.Introspector.
	 */
	public String getFCardSupFlag() {
		return fCardSupFlag;
	}

	/**
	 * Paired with getFCardSupFlag; the field and this parameter share the name fCardSupFlag, so
	 * this. is needed to assign the field.
	 */
	public void setFCardSupFlag(String fCardSupFlag) {
		this.fCardSupFlag = fCardSupFlag;
	}

	public String getFCardCompany() {
		return fCardCompany;
	}

	public void setFCardCompany(String fCardCompany) {
		this.fCardCompany = fCardCompany;
	}

	public String getSupportIc() {
		return supportIc;
	}

	public void setSupportIc(String supportIc) {
		this.supportIc = supportIc;
	}

	public String getPsamId() {
		return psamId;
	}

	public void setPsamId(String psamId) {
		this.psamId = psamId;
	}

	public String getTermPlace() {
		return termPlace;
	}

	public void setTermPlace(String termPlace) {
		this.termPlace = termPlace;
	}

	public String getConnectMode() {
		return connectMode;
	}

	public void setConnectMode(String connectMode) {
		this.connectMode = connectMode;
	}

	public String getDialTp() {
		return dialTp;
	}

	public void setDialTp(String dialTp) {
		this.dialTp = dialTp;
	}

	public String getTermBranch() {
		return termBranch;
	}

	public void setTermBranch(String termBranch) {
		this.termBranch = termBranch;
	}

	public String getTermBank() {
		return termBank;
	}

	public void setTermBank(String termBank) {
		this.termBank = termBank;
	}

	public String getTermIns() {
		return termIns;
	}

	public void setTermIns(String termIns) {
		this.termIns = termIns;
	}

	public String getTermVerTp() {
		return termVerTp;
	}

	public void setTermVerTp(String termVerTp) {
		this.termVerTp = termVerTp;
	}

	public String getTermBatchNm() {
		return termBatchNm;
	}

	public void setTermBatchNm(String termBatchNm) {
		this.termBatchNm = termBatchNm;
	}

	public String getTermStlmDt() {
		return termStlmDt;
	}

	public void setTermStlmDt(String termStlmDt) {
		this.termStlmDt = termStlmDt;
	}

	public String getTermTxnSup() {
		return termTxnSup;
	}

	public void setTermTxnSup(String termTxnSup) {
		this.termTxnSup = termTxnSup;
	}

	public String getTermPara() {
		return termPara;
	}

	public void setTermPara(String termPara) {
		this.termPara = termPara;
	}

	public String getTermPara1() {
		return termPara1;
	}

	public void setTermPara1(String termPara1) {
		this.termPara1 = termPara1;
	}

	public String getTermPara2() {
		return termPara2;
	}

	public void setTermPara2(String termPara2) {
		this.termPara2 = termPara2;
	}

	public String getBindTel1() {
		return bindTel1;
	}

	public void setBindTel1(String bindTel1) {
		this.bindTel1 = bindTel1;
	}

	public String getBindTel2() {
		return bindTel2;
	}

	public void setBindTel2(String bindTel2) {
		this.bindTel2 = bindTel2;
	}

	public String getBindTel3() {
		return bindTel3;
	}

	public void setBindTel3(String bindTel3) {
		this.bindTel3 = bindTel3;
	}

	public String getZoneNum() {
		return zoneNum;
	}

	public void setZoneNum(String zoneNum) {
		this.zoneNum = zoneNum;
	}

	public String getTermAddr() {
		return termAddr;
	}

	public void setTermAddr(String termAddr) {
		this.termAddr = termAddr;
	}

	public String getOprNm() {
		return oprNm;
	}

	public void setOprNm(String oprNm) {
		this.oprNm = oprNm;
	}

	public String getContTel() {
		return contTel;
	}

	public void setContTel(String contTel) {
		this.contTel = contTel;
	}

	public String getEquipInvId() {
		return equipInvId;
	}

	public void setEquipInvId(String equipInvId) {
		this.equipInvId = equipInvId;
	}

	public String getEquipInvNm() {
		return equipInvNm;
	}

	public void setEquipInvNm(String equipInvNm) {
		this.equipInvNm = equipInvNm;
	}

	public String getDepositFlag() {
		return depositFlag;
	}

	public void setDepositFlag(String depositFlag) {
		this.depositFlag = depositFlag;
	}

	/**
	 * Returns the boxed value directly; callers doing arithmetic must check for null first.
	 */
	public Double getDeposit() {
		return deposit;
	}

	public void setDeposit(Double deposit) {
		this.deposit = deposit;
	}

	public String getRunMainId1() {
		return runMainId1;
	}

	public void setRunMainId1(String runMainId1) {
		this.runMainId1 = runMainId1;
	}

	public String getRunMainNm1() {
		return runMainNm1;
	}

	public void setRunMainNm1(String runMainNm1) {
		this.runMainNm1 = runMainNm1;
	}

	public String getRunMainId2() {
		return runMainId2;
	}

	public void setRunMainId2(String runMainId2) {
		this.runMainId2 = runMainId2;
	}

	public String getRunMainNm2() {
		return runMainNm2;
	}

	public void setRunMainNm2(String runMainNm2) {
		this.runMainNm2 = runMainNm2;
	}

	public String getOthSvrId() {
		return othSvrId;
	}

	public void setOthSvrId(String othSvrId) {
		this.othSvrId = othSvrId;
	}

	public String getOthSvrNm() {
		return othSvrNm;
	}

	public void setOthSvrNm(String othSvrNm) {
		this.othSvrNm = othSvrNm;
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

	public String getRecCrtOpr() {
		return recCrtOpr;
	}

	public void setRecCrtOpr(String recCrtOpr) {
		this.recCrtOpr = recCrtOpr;
	}

	public String getRecCheOpr() {
		return recCheOpr;
	}

	public void setRecCheOpr(String recCheOpr) {
		this.recCheOpr = recCheOpr;
	}

	public String getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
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

	public String getRecDelTs() {
		return recDelTs;
	}

	public void setRecDelTs(String recDelTs) {
		this.recDelTs = recDelTs;
	}

	public String getMisc1() {
		return misc1;
	}

	public void setMisc1(String misc1) {
		this.misc1 = misc1;
	}

	public String getMisc2() {
		return misc2;
	}

	public void setMisc2(String misc2) {
		this.misc2 = misc2;
	}

	public String getMisc3() {
		return misc3;
	}

	public void setMisc3(String misc3) {
		this.misc3 = misc3;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getYcTermId() {
		return ycTermId;
	}

	public void setYcTermId(String ycTermId) {
		this.ycTermId = ycTermId;
	}

	public String getBjTermId() {
		return bjTermId;
	}

	public void setBjTermId(String bjTermId) {
		this.bjTermId = bjTermId;
	}

	/**
	 * May return null; assigning the result to an int unboxes it and throws on null.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object, so mutating the result changes this bean's value too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date by reference; a later setTime on that object also alters this field.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Nothing in the bean updates this stamp when other setters run; it changes only through
	 * setGmtModified.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Same reference semantics as setGmtCreate.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
