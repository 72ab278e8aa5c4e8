/*
 * Holds one terminal record as flat private fields, exposed through plain getter and setter pairs
 * with no validation, defaulting or conversion between them. Code fields such as termSta, propTp,
 * dialTp, termFactory, termTp, area, city and province each sit beside a field with Name added to
 * the same name, and nothing here keeps a pair in step. Times appear both as String fields and as
 * the two Date fields, again with no link. It also carries a list of PosTermTmkLogDomain entries,
 * and because it is Serializable every non-transient field here is part of its serialized form.
 */
package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Adds its fields to whatever BaseDomain declares; no method here overrides anything, so equals,
 * hashCode and toString come from BaseDomain or Object.
 */
public class PosTermDomain extends BaseDomain implements Serializable{  
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException, while keeping it lets default
     * serialization tolerate added or removed fields.
     */
    private static final long serialVersionUID = 8583005665369918093L;
  	//编号, 
	private Integer termInfId;
      
	//商户号, 
	private String mchtCd;
      
	//商户名称, 
	private String mchtNm;
      
	//终端号, 
	private String termId;
      
	//终端号ID, 
	private String termIdId;
      
	//记录存储标志, 
	private String recordSta;
      
	//设备状态, 
	private String termSta;
	  
	//设备有效, 
	private java.lang.String termValid;
	
	//设备状态调整前, 
	private String termStaPre;
      
	//设备状态调整后, 
	private String termStaNext;
      
	//签到状态, 
	private String termSignSta;
      
	//检查状态, 
	private String chkSta;
      
	//下发标志, 
	private String termSendFlag;
      
	//IC卡支持, 
	private String termICardFlag;
      
	//免密标志, 
	private String reserveFlag1;
      
	//大额标志, 
	private String reserveFlag2;
      
	//预留标志3, 
	private String reserveFlag3;
      
	//预留标志4, 
	private String reserveFlag4;
      
	//终端流水, 
	private String termSetCur;
      
	//终端MCC, 
	private String termMcc;
      
	//终端厂商, 
	private String termFactory;
      
	//终端机型, 
	private String termMachTp;
      
	//终端版本, 
	private String termVer;
      
	//终端单笔限额, 
	private String termSingleLimit;
      
	//终端支持分期次数, 
	private Integer payStageNum;
      
	//分期付款限额（单笔）, 
	private Integer payStageLimit;
      
	//金融卡1, 
	private String financeCard1;
      
	//金融卡2, 
	private String financeCard2;
      
	//金融卡3, 
	private String financeCard3;
      
	//预留金额1, 
	private String reserveAmount1;
      
	//预留金额2, 
	private String reserveAmount2;
      
	//主副属性, 
	private String termTp;
      
	//Param参数下载标志, 
	private String paramDownSign;
      
	//Param1参数下载标志, 
	private String param1DownSign;
      
	//Ic参数下载标志, 
	private String icDownSign;
      
	//Key参数下载标志, 
	private String keyDownSign;
      
	//设备属性, 
	private String propTp;
      
	//属性编号, 
	private String propInsNm;
      
	//分行卡启用标识, 
	private String fCardSupFlag;
      
	//分行卡发卡机构, 
	private String fCardCompany;
      
	//是否支持IC卡, 
	private String supportIc;
      
	//PSAM 卡终端号, 
	private String psamId;
      
	//设备位置, 
	private String termPlace;
      
	//终端连接模式, 
	private String connectMode;
      
	//终端拨号类型, 
	private String dialTp;
      
	//开户行分支机构, 
	private String termBranch;
      
	//开户行, 
	private String termBank;
      
	//开户代理机构, 
	private String termIns;
      
	//设备版本类型, 
	private String termVerTp;
      
	//设备批次号, 
	private String termBatchNm;
      
	//终端结算日期, 
	private String termStlmDt;
      
	//终端交易数, 
	private String termTxnSup;
      
	//终端参数参数下载标志, 
	private String termPara;
      
	//终端两个参数下载标志, 
	private String termPara1;
      
	//终端RUA的IP:PORT, 
	private String termPara2;
      
	//签约账号, 
	private String bindTel1;
      
	//标准签约号码, 
	private String bindTel2;
      
	//签约账户, 
	private String bindTel3;
      
	//安装位置, 
	private String termAddr;
      
	//分行代码, 
	private String zoneNum;
      
	//联系人姓名, 
	private String oprNm;
      
	//联系人电话, 
	private String contTel;
      
	//设备供应商ID, 
	private String equipInvId;
      
	//设备供应商名称, 
	private String equipInvNm;
      
	//保证金收取标志, 
	private String depositFlag;
      
	//保证金金额, 
	private String depositAmt;
      
	//第一运维商ID, 
	private String runMainId1;
      
	//第一运维商, 
	private String runMainNm1;
      
	//第二运维商ID, 
	private String runMainId2;
      
	//第二运维商, 
	private String runMainNm2;
      
	//第三方服务商ID, 
	private String othSvrId;
      
	//第三方服务商, 
	private String othSvrNm;
      
	//系统生成业务员, 
	private String recOprId;
      
	//记录修改人, 
	private String recUpdOpr;
      
	//记录生成人, 
	private String recCrtOpr;
      
	//记录检查人, 
	private String recCheOpr;
      
	//预留日期, 
	private String reserveDate;
      
	//记录生成时间, 
	private String recCrtTs;
      
	//记录修改时间, 
	private String recUpdTs;
      
	//记录删除时间, 
	private String recDelTs;
      
	//备用1, 
	private String misc1;
      
	//备用2, 
	private String misc2;
      
	//备用3, 
	private String misc3;
      
	//商品代码, 
	private String productCd;
      
	//省份代码, 
	private String province;
      
	//城市代码, 
	private String city;
      
	//县区代码, 
	private String area;
      
	//区域代码, 
	private String citycode;

	/**
	 * Held as java.util.Date beside the String field recCrtTs; no code here converts one into the
	 * other, so a reader of both depends on each being set separately.
	 */
	private Date gmtCreate;

	/**
	 * Modification-time counterpart of gmtCreate, likewise unrelated to the String field recUpdTs.
	 */
	private Date gmtModified;

	/**
	 * Paired by name with termSta but never derived from it; after setTermSta with a new code this
	 * still holds whatever was last passed to setTermStaName, or null.
	 */
	private String termStaName;

	/**
	 * Same loose pairing as termStaName: propTpName, dialTpName, termFactoryName and termTpName
	 * follow propTp, dialTp, termFactory and termTp only if the caller sets both sides.
	 */
	private String propTpName;

	private String dialTpName;

	private String termFactoryName;

	private String termTpName;

	/**
	 * areaName, cityName and provinceName relate to area, city and province the same way; nothing
	 * here derives a name from a code or checks that they agree.
	 */
	private String areaName;

	private String cityName;

	private String provinceName;
	


	/**
	 * Returns null until the setter runs, because the field has no initializer; every String field
	 * in this class starts as null in the same way.
	 */
	public String getTermStaName() {
		return termStaName;
	}

	/**
	 * Stores the reference as given, null or empty string included, with no check against the
	 * current termSta.
	 */
	public void setTermStaName(String termStaName) {
		this.termStaName = termStaName;
	}

	public String getPropTpName() {
		return propTpName;
	}

	public void setPropTpName(String propTpName) {
		this.propTpName = propTpName;
	}

	public String getDialTpName() {
		return dialTpName;
	}

	public void setDialTpName(String dialTpName) {
		this.dialTpName = dialTpName;
	}

	public String getTermFactoryName() {
		return termFactoryName;
	}

	public void setTermFactoryName(String termFactoryName) {
		this.termFactoryName = termFactoryName;
	}

	public String getTermTpName() {
		return termTpName;
	}

	public void setTermTpName(String termTpName) {
		this.termTpName = termTpName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * termValid is declared as java.lang.String, the same type as the plain String used elsewhere,
	 * so the fully qualified name changes nothing.
	 */
	public java.lang.String getTermValid() {
		return termValid;
	}

	public void setTermValid(java.lang.String termValid) {
		this.termValid = termValid;
	}

	/**
	 * Returns the stored Date instance itself, so calling setTime on the result also changes this
	 * object's gmtCreate.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date reference, so a later setTime through the caller's variable shows up
	 * here too.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Returns the shared Date instance in the same way as getGmtCreate.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Null until setPosTermTmkLogs is called, since no empty list is created, so code iterating
	 * the result needs a null check.
	 */
	private List<PosTermTmkLogDomain> posTermTmkLogs;

	/**
	 * Returns the list object itself; adding or removing entries through the result changes the
	 * list this object holds.
	 */
	public List<PosTermTmkLogDomain> getPosTermTmkLogs() {
		return posTermTmkLogs;
	}

	/**
	 * Keeps the caller's list reference without copying; passing null detaches any earlier list.
	 */
	public void setPosTermTmkLogs(List<PosTermTmkLogDomain> posTermTmkLogs) {
		this.posTermTmkLogs = posTermTmkLogs;
	}

	/**
	 * Returns a boxed Integer that is null until set; assigning the result to an int before
	 * setTermInfId runs throws NullPointerException on unboxing.
	 */
	public java.lang.Integer getTermInfId() {
		return termInfId;
	}

	public void setTermInfId(java.lang.Integer termInfId) {
		this.termInfId = termInfId;
	}

	public java.lang.String getMchtCd() {
		return mchtCd;
	}

	public void setMchtCd(java.lang.String mchtCd) {
		this.mchtCd = mchtCd;
	}

	/**
	 * termId and termIdId are stored independently; setting one leaves the other as it was.
	 */
	public java.lang.String getTermId() {
		return termId;
	}

	public void setTermId(java.lang.String termId) {
		this.termId = termId;
	}

	public java.lang.String getTermIdId() {
		return termIdId;
	}

	public void setTermIdId(java.lang.String termIdId) {
		this.termIdId = termIdId;
	}

	public java.lang.String getRecordSta() {
		return recordSta;
	}

	public void setRecordSta(java.lang.String recordSta) {
		this.recordSta = recordSta;
	}

	/**
	 * Returns only the current code; termStaPre, termStaNext and termStaName are separate fields
	 * this getter does not read.
	 */
	public java.lang.String getTermSta() {
		return termSta;
	}

	/**
	 * Writes termSta alone: it does not move the old value into termStaPre, fill termStaNext or
	 * refresh termStaName.
	 */
	public void setTermSta(java.lang.String termSta) {
		this.termSta = termSta;
	}

	public java.lang.String getTermSignSta() {
		return termSignSta;
	}

	public void setTermSignSta(java.lang.String termSignSta) {
		this.termSignSta = termSignSta;
	}

	

	public java.lang.String getChkSta() {
		return chkSta;
	}

	public void setChkSta(java.lang.String chkSta) {
		this.chkSta = chkSta;
	}

	public java.lang.String getTermSendFlag() {
		return termSendFlag;
	}

	public void setTermSendFlag(java.lang.String termSendFlag) {
		this.termSendFlag = termSendFlag;
	}

	public java.lang.String getTermICardFlag() {
		return termICardFlag;
	}

	public void setTermICardFlag(java.lang.String termICardFlag) {
		this.termICardFlag = termICardFlag;
	}

	public java.lang.String getReserveFlag1() {
		return reserveFlag1;
	}

	public void setReserveFlag1(java.lang.String reserveFlag1) {
		this.reserveFlag1 = reserveFlag1;
	}

	public java.lang.String getReserveFlag2() {
		return reserveFlag2;
	}

	public void setReserveFlag2(java.lang.String reserveFlag2) {
		this.reserveFlag2 = reserveFlag2;
	}

	public java.lang.String getReserveFlag3() {
		return reserveFlag3;
	}

	public void setReserveFlag3(java.lang.String reserveFlag3) {
		this.reserveFlag3 = reserveFlag3;
	}

	public java.lang.String getReserveFlag4() {
		return reserveFlag4;
	}

	public void setReserveFlag4(java.lang.String reserveFlag4) {
		this.reserveFlag4 = reserveFlag4;
	}

	public java.lang.String getTermSetCur() {
		return termSetCur;
	}

	public void setTermSetCur(java.lang.String termSetCur) {
		this.termSetCur = termSetCur;
	}

	public java.lang.String getTermMcc() {
		return termMcc;
	}

	public void setTermMcc(java.lang.String termMcc) {
		this.termMcc = termMcc;
	}

	public java.lang.String getTermFactory() {
		return termFactory;
	}

	public void setTermFactory(java.lang.String termFactory) {
		this.termFactory = termFactory;
	}

	public java.lang.String getTermMachTp() {
		return termMachTp;
	}

	public void setTermMachTp(java.lang.String termMachTp) {
		this.termMachTp = termMachTp;
	}

	public java.lang.String getTermVer() {
		return termVer;
	}

	public void setTermVer(java.lang.String termVer) {
		this.termVer = termVer;
	}

	/**
	 * The single-transaction limit is text, so a value such as "5000.00" comes back exactly as
	 * stored; comparing it with an amount takes parsing by the caller.
	 */
	public java.lang.String getTermSingleLimit() {
		return termSingleLimit;
	}

	public void setTermSingleLimit(java.lang.String termSingleLimit) {
		this.termSingleLimit = termSingleLimit;
	}

	/**
	 * Unlike termSingleLimit this is an Integer, so an unset value (null) stays distinct from 0,
	 * and unboxing it to int while null throws NullPointerException.
	 */
	public java.lang.Integer getPayStageNum() {
		return payStageNum;
	}

	public void setPayStageNum(java.lang.Integer payStageNum) {
		this.payStageNum = payStageNum;
	}

	/**
	 * As an Integer, payStageLimit holds only whole numbers up to 2147483647, whereas the String
	 * amount fields can carry any text, decimals included.
	 */
	public java.lang.Integer getPayStageLimit() {
		return payStageLimit;
	}

	public void setPayStageLimit(java.lang.Integer payStageLimit) {
		this.payStageLimit = payStageLimit;
	}

	public java.lang.String getFinanceCard1() {
		return financeCard1;
	}

	public void setFinanceCard1(java.lang.String financeCard1) {
		this.financeCard1 = financeCard1;
	}

	public java.lang.String getFinanceCard2() {
		return financeCard2;
	}

	public void setFinanceCard2(java.lang.String financeCard2) {
		this.financeCard2 = financeCard2;
	}

	public java.lang.String getFinanceCard3() {
		return financeCard3;
	}

	public void setFinanceCard3(java.lang.String financeCard3) {
		this.financeCard3 = financeCard3;
	}

	/**
	 * reserveAmount1 and reserveAmount2 are Strings like the other amounts here; no numeric format
	 * is enforced on set.
	 */
	public java.lang.String getReserveAmount1() {
		return reserveAmount1;
	}

	public void setReserveAmount1(java.lang.String reserveAmount1) {
		this.reserveAmount1 = reserveAmount1;
	}

	public java.lang.String getReserveAmount2() {
		return reserveAmount2;
	}

	public void setReserveAmount2(java.lang.String reserveAmount2) {
		this.reserveAmount2 = reserveAmount2;
	}

	public java.lang.String getTermTp() {
		return termTp;
	}

	public void setTermTp(java.lang.String termTp) {
		this.termTp = termTp;
	}

	public java.lang.String getParamDownSign() {
		return paramDownSign;
	}

	public void setParamDownSign(java.lang.String paramDownSign) {
		this.paramDownSign = paramDownSign;
	}

	public java.lang.String getParam1DownSign() {
		return param1DownSign;
	}

	public void setParam1DownSign(java.lang.String param1DownSign) {
		this.param1DownSign = param1DownSign;
	}

	public java.lang.String getIcDownSign() {
		return icDownSign;
	}

	public void setIcDownSign(java.lang.String icDownSign) {
		this.icDownSign = icDownSign;
	}

	public java.lang.String getKeyDownSign() {
		return keyDownSign;
	}

	public void setKeyDownSign(java.lang.String keyDownSign) {
		this.keyDownSign = keyDownSign;
	}

	public java.lang.String getPropTp() {
		return propTp;
	}

	public void setPropTp(java.lang.String propTp) {
		this.propTp = propTp;
	}

	public java.lang.String getPropInsNm() {
		return propInsNm;
	}

	public void setPropInsNm(java.lang.String propInsNm) {
		this.propInsNm = propInsNm;
	}

	/**
	 * The accessor names keep the field's lowercase leading f, getfCardSupFlag rather than
	 * getFCardSupFlag, so any mapping that finds properties by accessor name has to use this
	 * spelling.
	 */
	public java.lang.String getfCardSupFlag() {
		return fCardSupFlag;
	}

	public void setfCardSupFlag(java.lang.String fCardSupFlag) {
		this.fCardSupFlag = fCardSupFlag;
	}

	/**
	 * Same lowercase-f accessor spelling as getfCardSupFlag, for fCardCompany.
	 */
	public java.lang.String getfCardCompany() {
		return fCardCompany;
	}

	public void setfCardCompany(java.lang.String fCardCompany) {
		this.fCardCompany = fCardCompany;
	}

	/**
	 * supportIc and termICardFlag are separate fields; setting one never changes the other, so a
	 * reader checking only one sees only that value.
	 */
	public java.lang.String getSupportIc() {
		return supportIc;
	}

	public void setSupportIc(java.lang.String supportIc) {
		this.supportIc = supportIc;
	}

	public java.lang.String getPsamId() {
		return psamId;
	}

	public void setPsamId(java.lang.String psamId) {
		this.psamId = psamId;
	}

	public java.lang.String getTermPlace() {
		return termPlace;
	}

	public void setTermPlace(java.lang.String termPlace) {
		this.termPlace = termPlace;
	}

	public java.lang.String getConnectMode() {
		return connectMode;
	}

	public void setConnectMode(java.lang.String connectMode) {
		this.connectMode = connectMode;
	}

	public java.lang.String getDialTp() {
		return dialTp;
	}

	public void setDialTp(java.lang.String dialTp) {
		this.dialTp = dialTp;
	}

	public java.lang.String getTermBranch() {
		return termBranch;
	}

	public void setTermBranch(java.lang.String termBranch) {
		this.termBranch = termBranch;
	}

	public java.lang.String getTermBank() {
		return termBank;
	}

	public void setTermBank(java.lang.String termBank) {
		this.termBank = termBank;
	}

	public java.lang.String getTermIns() {
		return termIns;
	}

	public void setTermIns(java.lang.String termIns) {
		this.termIns = termIns;
	}

	

	public java.lang.String getTermVerTp() {
		return termVerTp;
	}

	public void setTermVerTp(java.lang.String termVerTp) {
		this.termVerTp = termVerTp;
	}

	public java.lang.String getTermBatchNm() {
		return termBatchNm;
	}

	public void setTermBatchNm(java.lang.String termBatchNm) {
		this.termBatchNm = termBatchNm;
	}

	/**
	 * The settlement date is plain text with no parsing, so whatever format the caller passes is
	 * stored and returned unchanged.
	 */
	public java.lang.String getTermStlmDt() {
		return termStlmDt;
	}

	public void setTermStlmDt(java.lang.String termStlmDt) {
		this.termStlmDt = termStlmDt;
	}

	public java.lang.String getTermTxnSup() {
		return termTxnSup;
	}

	public void setTermTxnSup(java.lang.String termTxnSup) {
		this.termTxnSup = termTxnSup;
	}

	public java.lang.String getTermPara() {
		return termPara;
	}

	public void setTermPara(java.lang.String termPara) {
		this.termPara = termPara;
	}

	public java.lang.String getTermPara1() {
		return termPara1;
	}

	public void setTermPara1(java.lang.String termPara1) {
		this.termPara1 = termPara1;
	}

	/**
	 * Kept as a single String; splitting host from port is left to the caller, and no format check
	 * runs on set.
	 */
	public java.lang.String getTermPara2() {
		return termPara2;
	}

	public void setTermPara2(java.lang.String termPara2) {
		this.termPara2 = termPara2;
	}

	public java.lang.String getBindTel1() {
		return bindTel1;
	}

	public void setBindTel1(java.lang.String bindTel1) {
		this.bindTel1 = bindTel1;
	}

	public java.lang.String getBindTel2() {
		return bindTel2;
	}

	public void setBindTel2(java.lang.String bindTel2) {
		this.bindTel2 = bindTel2;
	}
	public java.lang.String getBindTel3() {
		return bindTel3;
	}

	public void setBindTel3(java.lang.String bindTel3) {
		this.bindTel3 = bindTel3;
	}

	public java.lang.String getTermAddr() {
		return termAddr;
	}

	public void setTermAddr(java.lang.String termAddr) {
		this.termAddr = termAddr;
	}

	public java.lang.String getZoneNum() {
		return zoneNum;
	}

	public void setZoneNum(java.lang.String zoneNum) {
		this.zoneNum = zoneNum;
	}

	public java.lang.String getOprNm() {
		return oprNm;
	}

	public void setOprNm(java.lang.String oprNm) {
		this.oprNm = oprNm;
	}

	public java.lang.String getContTel() {
		return contTel;
	}

	public void setContTel(java.lang.String contTel) {
		this.contTel = contTel;
	}

	public java.lang.String getEquipInvId() {
		return equipInvId;
	}

	public void setEquipInvId(java.lang.String equipInvId) {
		this.equipInvId = equipInvId;
	}

	public java.lang.String getEquipInvNm() {
		return equipInvNm;
	}

	public void setEquipInvNm(java.lang.String equipInvNm) {
		this.equipInvNm = equipInvNm;
	}

	public java.lang.String getDepositFlag() {
		return depositFlag;
	}

	public void setDepositFlag(java.lang.String depositFlag) {
		this.depositFlag = depositFlag;
	}

	/**
	 * The deposit amount is text and independent of depositFlag; changing the flag leaves this
	 * value in place.
	 */
	public java.lang.String getDepositAmt() {
		return depositAmt;
	}

	public void setDepositAmt(java.lang.String depositAmt) {
		this.depositAmt = depositAmt;
	}

	public java.lang.String getRunMainId1() {
		return runMainId1;
	}

	public void setRunMainId1(java.lang.String runMainId1) {
		this.runMainId1 = runMainId1;
	}

	public java.lang.String getRunMainNm1() {
		return runMainNm1;
	}

	public void setRunMainNm1(java.lang.String runMainNm1) {
		this.runMainNm1 = runMainNm1;
	}

	public java.lang.String getRunMainId2() {
		return runMainId2;
	}

	public void setRunMainId2(java.lang.String runMainId2) {
		this.runMainId2 = runMainId2;
	}

	public java.lang.String getRunMainNm2() {
		return runMainNm2;
	}

	public void setRunMainNm2(java.lang.String runMainNm2) {
		this.runMainNm2 = runMainNm2;
	}

	public java.lang.String getOthSvrId() {
		return othSvrId;
	}

	public void setOthSvrId(java.lang.String othSvrId) {
		this.othSvrId = othSvrId;
	}

	public java.lang.String getOthSvrNm() {
		return othSvrNm;
	}

	public void setOthSvrNm(java.lang.String othSvrNm) {
		this.othSvrNm = othSvrNm;
	}

	public java.lang.String getRecOprId() {
		return recOprId;
	}

	public void setRecOprId(java.lang.String recOprId) {
		this.recOprId = recOprId;
	}

	public java.lang.String getRecUpdOpr() {
		return recUpdOpr;
	}

	public void setRecUpdOpr(java.lang.String recUpdOpr) {
		this.recUpdOpr = recUpdOpr;
	}

	public java.lang.String getRecCrtOpr() {
		return recCrtOpr;
	}

	public void setRecCrtOpr(java.lang.String recCrtOpr) {
		this.recCrtOpr = recCrtOpr;
	}

	public java.lang.String getRecCheOpr() {
		return recCheOpr;
	}

	public void setRecCheOpr(java.lang.String recCheOpr) {
		this.recCheOpr = recCheOpr;
	}

	public java.lang.String getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(java.lang.String reserveDate) {
		this.reserveDate = reserveDate;
	}

	/**
	 * recCrtTs, recUpdTs and recDelTs are Strings with no format check, kept apart from the Date
	 * fields gmtCreate and gmtModified.
	 */
	public java.lang.String getRecCrtTs() {
		return recCrtTs;
	}

	public void setRecCrtTs(java.lang.String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}

	public java.lang.String getRecUpdTs() {
		return recUpdTs;
	}

	public void setRecUpdTs(java.lang.String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}

	public java.lang.String getRecDelTs() {
		return recDelTs;
	}

	public void setRecDelTs(java.lang.String recDelTs) {
		this.recDelTs = recDelTs;
	}

	/**
	 * misc1 to misc3 carry no rules here; any String, null included, is accepted and returned
	 * unchanged.
	 */
	public java.lang.String getMisc1() {
		return misc1;
	}

	public void setMisc1(java.lang.String misc1) {
		this.misc1 = misc1;
	}

	public java.lang.String getMisc2() {
		return misc2;
	}

	public void setMisc2(java.lang.String misc2) {
		this.misc2 = misc2;
	}

	public java.lang.String getMisc3() {
		return misc3;
	}

	public void setMisc3(java.lang.String misc3) {
		this.misc3 = misc3;
	}

	public java.lang.String getProductCd() {
		return productCd;
	}

	public void setProductCd(java.lang.String productCd) {
		this.productCd = productCd;
	}

	/**
	 * province, city, area and citycode are set independently; nothing here checks that the codes
	 * are consistent with each other.
	 */
	public java.lang.String getProvince() {
		return province;
	}

	public void setProvince(java.lang.String province) {
		this.province = province;
	}

	public java.lang.String getCity() {
		return city;
	}

	public void setCity(java.lang.String city) {
		this.city = city;
	}

	public java.lang.String getArea() {
		return area;
	}

	public void setArea(java.lang.String area) {
		this.area = area;
	}

	/**
	 * citycode is separate from city; setting one leaves the other, and cityName, unchanged.
	 */
	public java.lang.String getCitycode() {
		return citycode;
	}

	public void setCitycode(java.lang.String citycode) {
		this.citycode = citycode;
	}

	/**
	 * termStaPre is only stored and returned; no method here copies termSta into it, so a caller
	 * that wants it to hold the earlier termSta value has to set it explicitly.
	 */
	public String getTermStaPre() {
		return termStaPre;
	}

	public void setTermStaPre(String termStaPre) {
		this.termStaPre = termStaPre;
	}

	/**
	 * termStaNext is likewise never written by setTermSta, so it stays null until set directly.
	 */
	public String getTermStaNext() {
		return termStaNext;
	}

	public void setTermStaNext(String termStaNext) {
		this.termStaNext = termStaNext;
	}

	/**
	 * mchtNm is declared right after mchtCd but its accessors sit at the end of the class; neither
	 * field's setter affects the other.
	 */
	public String getMchtNm() {
		return mchtNm;
	}

	/**
	 * Accepts any String, null included, without trimming or a length check.
	 */
	public void setMchtNm(String mchtNm) {
		this.mchtNm = mchtNm;
	}

	
}
