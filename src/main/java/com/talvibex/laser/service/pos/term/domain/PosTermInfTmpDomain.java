package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @ClassName: PosTermInfTmpDomain
 * @Description:终端信息
 */
public class PosTermInfTmpDomain extends BaseDomain implements Serializable{
	
	/**
	 * Plain data holder for one terminal record, passed around as a BaseDomain. Every accessor
	 * below stores or returns the field unchanged, with no validation, trimming or defaults. Each
	 * field is therefore null until set, and nulls or malformed text pass straight through to
	 * whatever reads the object. Keep serialVersionUID fixed: Java serialization checks it against
	 * the value in the stream, and changing it makes earlier serialized objects fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -4631075896618693779L;

	//终端信息主键
	private Integer termInfTmpId;
	
	//商户号
	private String mchtCd;
	
	//终端号
	private String termId;
	
	//序列号
	private String termIdId;
	
	//记录状态
	private String recordSta;
		
	//终端状态
	private String termSta;
		
	//终端签到状态
	private String termSignSta;
		
	//审核状态
	private String chkSta;
	
	//终端发送成功标记
	private String termSendFlag;
	
	//IC 卡终端标志
	private String termICardFlag;
	
	//保留标记一
	private String reserveFlag1;
	
	//保留标记二
	private String reserveFlag2;
	
	//保留标记三
	private String reserveFlag3;
	
	//保留标记四
	private String reserveFlag4;
	
	//终端结算币种
	private String termSetCur;
	
	//终端 MCC 码
	private String termMcc;
	
	//终端所属厂家
	private String termFactory;
	
	//终端机型类别
	private String termMachTp;
	
	//终端版本
	private String termVer;
	
	//单笔交易上限
	private String termSingleLimit;
	
	//支持分期付款期数
	private Double payStageNum;
	
	//分期单笔交易限额
	private Double payStageLimit;
	
	//支持信用卡类型一
	private String financeCard1;
	
	//支持信用卡类型二
	private String financeCard2;
	
	//支持信用卡类型三
	private String financeCard3;
	
	//预留金额一
	private Double reserveAmount1;
	
	//预留金额二
	private Double reserveAmount2;
	
	//终端类型
	private String termTp;
	
	//是否已下载终端参数
	private String paramDownSign;
	
	//是否已下载终端参数一
	private String param1DownSign;
	
	//是否已下载公钥信息
	private String icDownSign;
	
	//是否已下载RSA 密钥对信息
	private String keyDownSign;
	
	//属性类型
	private String propTp;
	
	//归属机构
	private String propInsNm;
	
	//终端是否支持凤凰金融卡标志
	private String fCardSupFlag;
	
	//只对支持凤凰卡的终端读取
	private String fCardCompany;
	
	//终端是否支持IC 卡
	private String supportIc;
	
	//PSAM 卡号
	private String psamId;
	
	//安装位置
	private String termPlace;
	
	//终端连接方式
	private String connectMode;
	
	//拨号类型
	private String dialTp;
	
	//开户支行
	private String termBranch;
	
	//银行名称
	private String termBank;
	
	//终端所属机构
	private String termIns ;
	
	//驱动程序版本类型
	private String termVerTp;
	
	//批次号
	private String termBatchNm;
	
	//批次日期
	private String termStlmDt;
	
	//终端交易支持
	private String termTxnSup;
	
	//终端参数
	private String termPara;
	
	//终端参数
	private String termPara1;
	
	//终端参数
	private String termPara2;
	
	//绑定手机号码一
	private String bindTel1;
	
	//绑定手机号码二
	private String bindTel2;
	
	//绑定手机号码三
	private String bindTel3;
	
	//区域号
	private String zoneNum;
	
	//商户地址
	private String termAddr;
	
	//操作员名称
	private String oprNm;
	
	//商户联系电话
	private String contTel;
	
	//存货人员工编号
	private String equipInvId;
	
	//存货人名称
	private String equipInvNm;
	
	//是否支付保证金
	private String depositFlag;
	
	//保证金金额
	private Double deposit;
	
	//商户责任人编号
	
	private String runMainId1;
	//商户责任人姓名
	private String runMainNm1;

	//出纳员编号
	private String runMainId2;
	//出纳员名称
	private String runMainNm2;
	
	//第三方提供者编号
	private String othSvrId;
	
	//第三方提供者名称
	private String othSvrNm;	
	
	//操作员名称
	private String recOprId;
		
	//更新操作员 
	private String recUpdOpr;

	//产生操作员
	private String recCrtOpr;
	
	//核对员
	private String recCheOpr;
	
	//保留字段记录历史信息时间戳
	private String reserveDate;
	
	//建立时间
	private String recCrtTs;

	//更新时间
	private String recUpdTs;

	//删除时间
	private String recDelTs;
	
	//公共参数一
	private String misc1;
	
	//公共参数二
	private String misc2;
	
	//公共参数三
	private String misc3;
	
	/**
	 * Java serialization matches fields by name, so adding fields such as these stays compatible
	 * while serialVersionUID is unchanged. Objects written before a field existed read back with
	 * that field null.
	 */
	private String productCd;
	
	private String province;
	
	private String city;
	
	private String area ;
	
	private String citycode ;
	
	
	/**
	 * ycTermId and bjTermId are stored apart from termId. No setter here copies or syncs one into
	 * another, so callers must keep them consistent themselves.
	 */
	private String ycTermId;
	
	private String bjTermId;

	/**
	 * @return the termInfTmpId
	 */
	public Integer getTermInfTmpId() {
		// Boxed Integer: this returns null until set, and unboxing that into an int throws
		// NullPointerException.
		return termInfTmpId;
	}

	public String getYcTermId() {
		return ycTermId;
	}

	public void setYcTermId(String ycTermId) {
		this.ycTermId = ycTermId;
	}

	/**
	 * @param termInfTmpId the termInfTmpId to set
	 */
	public void setTermInfTmpId(Integer termInfTmpId) {
		// Accepts any value, including null; nothing checks that the id is positive or unique.
		this.termInfTmpId = termInfTmpId;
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
	 * @return the termIdId
	 */
	public String getTermIdId() {
		return termIdId;
	}

	/**
	 * @param termIdId the termIdId to set
	 */
	public void setTermIdId(String termIdId) {
		this.termIdId = termIdId;
	}

	/**
	 * @return the recordSta
	 */
	public String getRecordSta() {
		// recordSta, termSta, termSignSta and chkSta are separate status codes; setting one never
		// updates another.
		return recordSta;
	}

	/**
	 * @param recordSta the recordSta to set
	 */
	public void setRecordSta(String recordSta) {
		this.recordSta = recordSta;
	}

	/**
	 * @return the termSta
	 */
	public String getTermSta() {
		return termSta;
	}

	/**
	 * @param termSta the termSta to set
	 */
	public void setTermSta(String termSta) {
		this.termSta = termSta;
	}

	/**
	 * @return the termSignSta
	 */
	public String getTermSignSta() {
		return termSignSta;
	}

	/**
	 * @param termSignSta the termSignSta to set
	 */
	public void setTermSignSta(String termSignSta) {
		this.termSignSta = termSignSta;
	}

	/**
	 * @return the chkSta
	 */
	public String getChkSta() {
		return chkSta;
	}

	/**
	 * @param chkSta the chkSta to set
	 */
	public void setChkSta(String chkSta) {
		this.chkSta = chkSta;
	}

	/**
	 * @return the termSendFlag
	 */
	public String getTermSendFlag() {
		return termSendFlag;
	}

	/**
	 * @param termSendFlag the termSendFlag to set
	 */
	public void setTermSendFlag(String termSendFlag) {
		this.termSendFlag = termSendFlag;
	}

	/**
	 * @return the termICardFlag
	 */
	public String getTermICardFlag() {
		return termICardFlag;
	}

	/**
	 * @param termICardFlag the termICardFlag to set
	 */
	public void setTermICardFlag(String termICardFlag) {
		this.termICardFlag = termICardFlag;
	}

	/**
	 * @return the reserveFlag1
	 */
	public String getReserveFlag1() {
		return reserveFlag1;
	}

	/**
	 * @param reserveFlag1 the reserveFlag1 to set
	 */
	public void setReserveFlag1(String reserveFlag1) {
		this.reserveFlag1 = reserveFlag1;
	}

	/**
	 * @return the reserveFlag2
	 */
	public String getReserveFlag2() {
		return reserveFlag2;
	}

	/**
	 * @param reserveFlag2 the reserveFlag2 to set
	 */
	public void setReserveFlag2(String reserveFlag2) {
		this.reserveFlag2 = reserveFlag2;
	}

	/**
	 * @return the reserveFlag3
	 */
	public String getReserveFlag3() {
		return reserveFlag3;
	}

	/**
	 * @param reserveFlag3 the reserveFlag3 to set
	 */
	public void setReserveFlag3(String reserveFlag3) {
		this.reserveFlag3 = reserveFlag3;
	}

	/**
	 * @return the reserveFlag4
	 */
	public String getReserveFlag4() {
		return reserveFlag4;
	}

	/**
	 * @param reserveFlag4 the reserveFlag4 to set
	 */
	public void setReserveFlag4(String reserveFlag4) {
		this.reserveFlag4 = reserveFlag4;
	}

	/**
	 * @return the termSetCur
	 */
	public String getTermSetCur() {
		return termSetCur;
	}

	/**
	 * @param termSetCur the termSetCur to set
	 */
	public void setTermSetCur(String termSetCur) {
		this.termSetCur = termSetCur;
	}

	/**
	 * @return the termMcc
	 */
	public String getTermMcc() {
		return termMcc;
	}

	/**
	 * @param termMcc the termMcc to set
	 */
	public void setTermMcc(String termMcc) {
		this.termMcc = termMcc;
	}

	/**
	 * @return the termFactory
	 */
	public String getTermFactory() {
		return termFactory;
	}

	/**
	 * @param termFactory the termFactory to set
	 */
	public void setTermFactory(String termFactory) {
		this.termFactory = termFactory;
	}

	/**
	 * @return the termMachTp
	 */
	public String getTermMachTp() {
		return termMachTp;
	}

	/**
	 * @param termMachTp the termMachTp to set
	 */
	public void setTermMachTp(String termMachTp) {
		this.termMachTp = termMachTp;
	}

	/**
	 * @return the termVer
	 */
	public String getTermVer() {
		return termVer;
	}

	/**
	 * @param termVer the termVer to set
	 */
	public void setTermVer(String termVer) {
		this.termVer = termVer;
	}

	/**
	 * @return the termSingleLimit
	 */
	public String getTermSingleLimit() {
		// The single-transaction limit is text, unlike the Double limits below. Numeric use needs
		// parsing, and Double.parseDouble throws NullPointerException on null and
		// NumberFormatException on an empty string.
		return termSingleLimit;
	}

	/**
	 * @param termSingleLimit the termSingleLimit to set
	 */
	public void setTermSingleLimit(String termSingleLimit) {
		this.termSingleLimit = termSingleLimit;
	}

	/**
	 * @return the payStageNum
	 */
	public Double getPayStageNum() {
		// Boxed Double, null until set; unboxing it without a check throws NullPointerException.
		return payStageNum;
	}

	/**
	 * @param payStageNum the payStageNum to set
	 */
	public void setPayStageNum(Double payStageNum) {
		this.payStageNum = payStageNum;
	}

	/**
	 * @return the payStageLimit
	 */
	public Double getPayStageLimit() {
		// Amounts here are binary floating point: 0.1 + 0.2 evaluates to 0.30000000000000004. Sums
		// of these values should not be compared for exact equality.
		return payStageLimit;
	}

	/**
	 * @param payStageLimit the payStageLimit to set
	 */
	public void setPayStageLimit(Double payStageLimit) {
		this.payStageLimit = payStageLimit;
	}

	/**
	 * @return the financeCard1
	 */
	public String getFinanceCard1() {
		return financeCard1;
	}

	/**
	 * @param financeCard1 the financeCard1 to set
	 */
	public void setFinanceCard1(String financeCard1) {
		this.financeCard1 = financeCard1;
	}

	/**
	 * @return the financeCard2
	 */
	public String getFinanceCard2() {
		return financeCard2;
	}

	/**
	 * @param financeCard2 the financeCard2 to set
	 */
	public void setFinanceCard2(String financeCard2) {
		this.financeCard2 = financeCard2;
	}

	/**
	 * @return the financeCard3
	 */
	public String getFinanceCard3() {
		return financeCard3;
	}

	/**
	 * @param financeCard3 the financeCard3 to set
	 */
	public void setFinanceCard3(String financeCard3) {
		this.financeCard3 = financeCard3;
	}

	/**
	 * @return the reserveAmount1
	 */
	public Double getReserveAmount1() {
		// reserveAmount1 and reserveAmount2 follow the same rules as the other Double fields: they
		// are nullable and not exact for decimal amounts.
		return reserveAmount1;
	}

	/**
	 * @param reserveAmount1 the reserveAmount1 to set
	 */
	public void setReserveAmount1(Double reserveAmount1) {
		this.reserveAmount1 = reserveAmount1;
	}

	/**
	 * @return the reserveAmount2
	 */
	public Double getReserveAmount2() {
		return reserveAmount2;
	}

	/**
	 * @param reserveAmount2 the reserveAmount2 to set
	 */
	public void setReserveAmount2(Double reserveAmount2) {
		this.reserveAmount2 = reserveAmount2;
	}

	/**
	 * @return the termTp
	 */
	public String getTermTp() {
		return termTp;
	}

	/**
	 * @param termTp the termTp to set
	 */
	public void setTermTp(String termTp) {
		this.termTp = termTp;
	}

	/**
	 * @return the paramDownSign
	 */
	public String getParamDownSign() {
		// paramDownSign, param1DownSign, icDownSign and keyDownSign are plain strings. They are
		// not changed when any parameter or key field on this object changes.
		return paramDownSign;
	}

	/**
	 * @param paramDownSign the paramDownSign to set
	 */
	public void setParamDownSign(String paramDownSign) {
		this.paramDownSign = paramDownSign;
	}

	/**
	 * @return the param1DownSign
	 */
	public String getParam1DownSign() {
		return param1DownSign;
	}

	/**
	 * @param param1DownSign the param1DownSign to set
	 */
	public void setParam1DownSign(String param1DownSign) {
		this.param1DownSign = param1DownSign;
	}

	/**
	 * @return the icDownSign
	 */
	public String getIcDownSign() {
		return icDownSign;
	}

	/**
	 * @param icDownSign the icDownSign to set
	 */
	public void setIcDownSign(String icDownSign) {
		this.icDownSign = icDownSign;
	}

	/**
	 * @return the keyDownSign
	 */
	public String getKeyDownSign() {
		return keyDownSign;
	}

	/**
	 * @param keyDownSign the keyDownSign to set
	 */
	public void setKeyDownSign(String keyDownSign) {
		this.keyDownSign = keyDownSign;
	}

	/**
	 * @return the propTp
	 */
	public String getPropTp() {
		return propTp;
	}

	/**
	 * @param propTp the propTp to set
	 */
	public void setPropTp(String propTp) {
		this.propTp = propTp;
	}

	/**
	 * @return the propInsNm
	 */
	public String getPropInsNm() {
		return propInsNm;
	}

	/**
	 * @param propInsNm the propInsNm to set
	 */
	public void setPropInsNm(String propInsNm) {
		this.propInsNm = propInsNm;
	}

	/**
	 * @return the fCardSupFlag
	 */
	public String getfCardSupFlag() {
		// The lowercase f after "get" keeps the bean property name equal to the field,
		// fCardSupFlag. A getter named getFCardSupFlag would give the property FCardSupFlag,
		// because java.beans.Introspector leaves a name unchanged when its first two letters are
		// uppercase, and name-based mapping would stop matching.
		return fCardSupFlag;
	}

	/**
	 * @param fCardSupFlag the fCardSupFlag to set
	 */
	public void setfCardSupFlag(String fCardSupFlag) {
		// The setter uses the same lowercase f so that getter and setter pair up as one bean
		// property.
		this.fCardSupFlag = fCardSupFlag;
	}

	/**
	 * @return the fCardCompany
	 */
	public String getfCardCompany() {
		// Same naming rule as fCardSupFlag: keep the lowercase f so the property stays
		// fCardCompany.
		return fCardCompany;
	}

	/**
	 * @param fCardCompany the fCardCompany to set
	 */
	public void setfCardCompany(String fCardCompany) {
		this.fCardCompany = fCardCompany;
	}

	/**
	 * @return the supportIc
	 */
	public String getSupportIc() {
		return supportIc;
	}

	/**
	 * @param supportIc the supportIc to set
	 */
	public void setSupportIc(String supportIc) {
		this.supportIc = supportIc;
	}

	/**
	 * @return the psamId
	 */
	public String getPsamId() {
		return psamId;
	}

	/**
	 * @param psamId the psamId to set
	 */
	public void setPsamId(String psamId) {
		this.psamId = psamId;
	}

	/**
	 * @return the termPlace
	 */
	public String getTermPlace() {
		return termPlace;
	}

	/**
	 * @param termPlace the termPlace to set
	 */
	public void setTermPlace(String termPlace) {
		this.termPlace = termPlace;
	}

	/**
	 * @return the connectMode
	 */
	public String getConnectMode() {
		return connectMode;
	}

	/**
	 * @param connectMode the connectMode to set
	 */
	public void setConnectMode(String connectMode) {
		this.connectMode = connectMode;
	}

	/**
	 * @return the dialTp
	 */
	public String getDialTp() {
		return dialTp;
	}

	/**
	 * @param dialTp the dialTp to set
	 */
	public void setDialTp(String dialTp) {
		this.dialTp = dialTp;
	}

	/**
	 * @return the termBranch
	 */
	public String getTermBranch() {
		return termBranch;
	}

	/**
	 * @param termBranch the termBranch to set
	 */
	public void setTermBranch(String termBranch) {
		this.termBranch = termBranch;
	}

	/**
	 * @return the termBank
	 */
	public String getTermBank() {
		return termBank;
	}

	/**
	 * @param termBank the termBank to set
	 */
	public void setTermBank(String termBank) {
		this.termBank = termBank;
	}

	/**
	 * @return the termIns
	 */
	public String getTermIns() {
		return termIns;
	}

	/**
	 * @param termIns the termIns to set
	 */
	public void setTermIns(String termIns) {
		this.termIns = termIns;
	}

	/**
	 * @return the termVerTp
	 */
	public String getTermVerTp() {
		return termVerTp;
	}

	/**
	 * @param termVerTp the termVerTp to set
	 */
	public void setTermVerTp(String termVerTp) {
		this.termVerTp = termVerTp;
	}

	/**
	 * @return the termBatchNm
	 */
	public String getTermBatchNm() {
		return termBatchNm;
	}

	/**
	 * @param termBatchNm the termBatchNm to set
	 */
	public void setTermBatchNm(String termBatchNm) {
		this.termBatchNm = termBatchNm;
	}

	/**
	 * @return the termStlmDt
	 */
	public String getTermStlmDt() {
		// termStlmDt is text whose format is whatever the caller supplies; nothing here parses or
		// checks it.
		return termStlmDt;
	}

	/**
	 * @param termStlmDt the termStlmDt to set
	 */
	public void setTermStlmDt(String termStlmDt) {
		this.termStlmDt = termStlmDt;
	}

	/**
	 * @return the termTxnSup
	 */
	public String getTermTxnSup() {
		return termTxnSup;
	}

	/**
	 * @param termTxnSup the termTxnSup to set
	 */
	public void setTermTxnSup(String termTxnSup) {
		this.termTxnSup = termTxnSup;
	}

	/**
	 * @return the termPara
	 */
	public String getTermPara() {
		// termPara, termPara1 and termPara2 are three independent strings; setting one never
		// splits into or overwrites the others.
		return termPara;
	}

	/**
	 * @param termPara the termPara to set
	 */
	public void setTermPara(String termPara) {
		this.termPara = termPara;
	}

	/**
	 * @return the termPara1
	 */
	public String getTermPara1() {
		return termPara1;
	}

	/**
	 * @param termPara1 the termPara1 to set
	 */
	public void setTermPara1(String termPara1) {
		this.termPara1 = termPara1;
	}

	/**
	 * @return the termPara2
	 */
	public String getTermPara2() {
		return termPara2;
	}

	/**
	 * @param termPara2 the termPara2 to set
	 */
	public void setTermPara2(String termPara2) {
		this.termPara2 = termPara2;
	}

	/**
	 * @return the bindTel1
	 */
	public String getBindTel1() {
		return bindTel1;
	}

	/**
	 * @param bindTel1 the bindTel1 to set
	 */
	public void setBindTel1(String bindTel1) {
		// The three bound phone slots are independent. Nothing here removes duplicates or shifts
		// values between slots when one is cleared.
		this.bindTel1 = bindTel1;
	}

	/**
	 * @return the bindTel2
	 */
	public String getBindTel2() {
		return bindTel2;
	}

	/**
	 * @param bindTel2 the bindTel2 to set
	 */
	public void setBindTel2(String bindTel2) {
		this.bindTel2 = bindTel2;
	}

	/**
	 * @return the bindTel3
	 */
	public String getBindTel3() {
		return bindTel3;
	}

	/**
	 * @param bindTel3 the bindTel3 to set
	 */
	public void setBindTel3(String bindTel3) {
		this.bindTel3 = bindTel3;
	}

	/**
	 * @return the zoneNum
	 */
	public String getZoneNum() {
		return zoneNum;
	}

	/**
	 * @param zoneNum the zoneNum to set
	 */
	public void setZoneNum(String zoneNum) {
		this.zoneNum = zoneNum;
	}

	/**
	 * @return the termAddr
	 */
	public String getTermAddr() {
		return termAddr;
	}

	/**
	 * @param termAddr the termAddr to set
	 */
	public void setTermAddr(String termAddr) {
		this.termAddr = termAddr;
	}

	/**
	 * @return the oprNm
	 */
	public String getOprNm() {
		return oprNm;
	}

	/**
	 * @param oprNm the oprNm to set
	 */
	public void setOprNm(String oprNm) {
		this.oprNm = oprNm;
	}

	/**
	 * @return the contTel
	 */
	public String getContTel() {
		return contTel;
	}

	/**
	 * @param contTel the contTel to set
	 */
	public void setContTel(String contTel) {
		this.contTel = contTel;
	}

	/**
	 * @return the equipInvId
	 */
	public String getEquipInvId() {
		return equipInvId;
	}

	/**
	 * @param equipInvId the equipInvId to set
	 */
	public void setEquipInvId(String equipInvId) {
		this.equipInvId = equipInvId;
	}

	/**
	 * @return the equipInvNm
	 */
	public String getEquipInvNm() {
		return equipInvNm;
	}

	/**
	 * @param equipInvNm the equipInvNm to set
	 */
	public void setEquipInvNm(String equipInvNm) {
		this.equipInvNm = equipInvNm;
	}

	/**
	 * @return the depositFlag
	 */
	public String getDepositFlag() {
		return depositFlag;
	}

	/**
	 * @param depositFlag the depositFlag to set
	 */
	public void setDepositFlag(String depositFlag) {
		this.depositFlag = depositFlag;
	}

	/**
	 * @return the deposit
	 */
	public Double getDeposit() {
		// Nothing ties deposit to depositFlag: setting one leaves the other unchanged, so a flag
		// and an amount can disagree unless the caller sets both.
		return deposit;
	}

	/**
	 * @param deposit the deposit to set
	 */
	public void setDeposit(Double deposit) {
		this.deposit = deposit;
	}

	/**
	 * @return the runMainId1
	 */
	public String getRunMainId1() {
		return runMainId1;
	}

	/**
	 * @param runMainId1 the runMainId1 to set
	 */
	public void setRunMainId1(String runMainId1) {
		this.runMainId1 = runMainId1;
	}

	/**
	 * @return the runMainNm1
	 */
	public String getRunMainNm1() {
		return runMainNm1;
	}

	/**
	 * @param runMainNm1 the runMainNm1 to set
	 */
	public void setRunMainNm1(String runMainNm1) {
		this.runMainNm1 = runMainNm1;
	}

	/**
	 * @return the runMainId2
	 */
	public String getRunMainId2() {
		return runMainId2;
	}

	/**
	 * @param runMainId2 the runMainId2 to set
	 */
	public void setRunMainId2(String runMainId2) {
		this.runMainId2 = runMainId2;
	}

	/**
	 * @return the runMainNm2
	 */
	public String getRunMainNm2() {
		return runMainNm2;
	}

	/**
	 * @param runMainNm2 the runMainNm2 to set
	 */
	public void setRunMainNm2(String runMainNm2) {
		this.runMainNm2 = runMainNm2;
	}

	/**
	 * @return the othSvrId
	 */
	public String getOthSvrId() {
		return othSvrId;
	}

	/**
	 * @param othSvrId the othSvrId to set
	 */
	public void setOthSvrId(String othSvrId) {
		this.othSvrId = othSvrId;
	}

	/**
	 * @return the othSvrNm
	 */
	public String getOthSvrNm() {
		return othSvrNm;
	}

	/**
	 * @param othSvrNm the othSvrNm to set
	 */
	public void setOthSvrNm(String othSvrNm) {
		this.othSvrNm = othSvrNm;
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
	 * @return the recCrtOpr
	 */
	public String getRecCrtOpr() {
		return recCrtOpr;
	}

	/**
	 * @param recCrtOpr the recCrtOpr to set
	 */
	public void setRecCrtOpr(String recCrtOpr) {
		this.recCrtOpr = recCrtOpr;
	}

	/**
	 * @return the recCheOpr
	 */
	public String getRecCheOpr() {
		return recCheOpr;
	}

	/**
	 * @param recCheOpr the recCheOpr to set
	 */
	public void setRecCheOpr(String recCheOpr) {
		this.recCheOpr = recCheOpr;
	}

	/**
	 * @return the reserveDate
	 */
	public String getReserveDate() {
		return reserveDate;
	}

	/**
	 * @param reserveDate the reserveDate to set
	 */
	public void setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
	}

	/**
	 * @return the recCrtTs
	 */
	public String getRecCrtTs() {
		// Timestamps are held as text. Comparing them as strings gives time order only when all
		// values share one fixed-width layout, and nothing here enforces a layout.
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

	/**
	 * @return the recDelTs
	 */
	public String getRecDelTs() {
		// Setting recDelTs only stores the value; it does not change recordSta or any other status
		// field.
		return recDelTs;
	}

	/**
	 * @param recDelTs the recDelTs to set
	 */
	public void setRecDelTs(String recDelTs) {
		this.recDelTs = recDelTs;
	}

	/**
	 * @return the misc1
	 */
	public String getMisc1() {
		return misc1;
	}

	/**
	 * @param misc1 the misc1 to set
	 */
	public void setMisc1(String misc1) {
		this.misc1 = misc1;
	}

	/**
	 * @return the misc2
	 */
	public String getMisc2() {
		return misc2;
	}

	/**
	 * @param misc2 the misc2 to set
	 */
	public void setMisc2(String misc2) {
		this.misc2 = misc2;
	}

	/**
	 * @return the misc3
	 */
	public String getMisc3() {
		return misc3;
	}

	/**
	 * @param misc3 the misc3 to set
	 */
	public void setMisc3(String misc3) {
		this.misc3 = misc3;
	}

	/**
	 * productCd and the location fields below are plain storage like the rest. province, city,
	 * area and citycode are separate strings with no cross-check between them.
	 */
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

	public String getBjTermId() {
		return bjTermId;
	}

	public void setBjTermId(String bjTermId) {
		this.bjTermId = bjTermId;
	}
}
