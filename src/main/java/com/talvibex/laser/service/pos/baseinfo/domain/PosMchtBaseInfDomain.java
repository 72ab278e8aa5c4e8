/*
 * Holds one merchant's base profile as a flat bean: more than a hundred private fields, all
 * Strings except the Integer id, each reached through a matching getter and setter that read or
 * write it with no check or conversion. Most fields carry a ColumnName annotation, but nothing in
 * this class reads those labels. The type extends BaseDomain and is Serializable. No constructor
 * is declared, so the implicit public no-arg one yields an instance whose every field is null.
 * Calls need no order: any setter may run at any time, and the last write to a field wins.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Because Serializable is declared here, the fields below go with a serialized instance, and each
 * one is a String or an Integer, both of which are serializable themselves.
 */
public class PosMchtBaseInfDomain extends BaseDomain implements Serializable{

	/**
	 * Java serialization compares this number when it reads a stream back. Changing it makes bytes
	 * written under the old value fail with InvalidClassException. Keeping it at 1 while fields
	 * change lets old streams load, with added fields left null and removed ones skipped.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only non-String field. As a boxed Integer it is null until set, so unboxing the getter's
	 * result into an int before any assignment throws NullPointerException.
	 */
	@ColumnName(value="自增列")
	private Integer mchtBaseInfId;//int服务层自增列
	/**
	 * This field has no ColumnName annotation, so asking it for that annotation by reflection
	 * returns null. The same holds for settleAreaNo, mainTlr, checkTlr, updOprId and specialFlag.
	 */
	private String	mchtNo;//C15商户编号
	@ColumnName(value = "商户名称2")
	private String	mchtNm;//VC(100)商户名称
	/**
	 * Level, status and flag fields hold short codes as text. Nothing here limits them to the
	 * codes listed beside them, so any string, including an empty one or null, is stored and
	 * returned unchanged.
	 */
	@ColumnName(value = "商户风险级别N,0-低风险1-中风险2-高风险")
	private String 	rislLvl;//N风险等级0-低风险1-中风险2-高风险
	@ColumnName(value = "商户级别Y,0－基本商户1－部门")
	private String	mchtLvl;//N商户级别0－基本商户1－部门
	/**
	 * The status code is stored exactly as written. This class does no transition checks, so
	 * moving from any status to any other is a single setter call.
	 */
	@ColumnName(value = "商户状态Y0－正常1－商户新增待审核2－商户新增退回3－商户新增退回修改待审核4－商户变更待审核5－商户变更退回6—商户停用待审核7—商户恢复待审核8-商户停用状态")
	private String	mchtStatus;//Y商户状态0－正常1－商户新增待审核2－商户新增退回3－商户新增退回修改待审核4－商户变更待审核5－商户变更退回6—商户停用待审核7—商户恢复待审核8-商户停用状态
	@ColumnName(value = "商户是否支持人工授权Y，0-否1-是")
	private String	manuAuthFlag;//N商户是否支持人工授权Y，0-否1-是
	@ColumnName(value = "商户分期期数2")
	private String	partNum;//VC（2）商户分期期数
	@ColumnName(value = "折扣消费标志Y，0-不支持1-支持")
	private String	discConsFlg;//折扣消费标志Y，0-不支持1-支持
	/**
	 * Kept as text and never capped here. A value above the two-digit range noted beside the
	 * field, such as "150", is stored and returned as "150".
	 */
	@ColumnName(value = "折扣消费率2")
	private String	discConsRebate;//VC（2）折扣消费率	00-99  超过99则用99
	@ColumnName(value = "是否支持无磁五密交易Y，0-否1-是")
	private String	passFlag;//是否支持无磁五密交易Y，0-否1-是
	/**
	 * These day counts are strings, so leading zeros survive and no arithmetic overflow can happen
	 * in this class. They compare lexically, though: "9" sorts after "10" unless both are padded
	 * to the same width, as "09" and "10".
	 */
	@ColumnName(value = "开展业务天数2")
	private String	openDays;//VC(2)开展业务天数
	@ColumnName(value = "连续无法交易天数2")
	private String	sleepDays;//VC(2)连续无法交易天数
	@ColumnName(value = "中文名称简写2")
	private String	mchtCnAbbr;//VC(80)中文名称简写
	@ColumnName(value = "商户拼音缩写2")
	private String	spellName;//VC(60)商户拼音缩写
	/**
	 * This label text is identical to the one on mchtEngNm further down, so a lookup by label
	 * alone cannot tell the two fields apart, even though they hold independent values.
	 */
	@ColumnName(value = "商户英文名称2")
	private String	engName;//VC(100)商户英文名称
	@ColumnName(value = "商户英文名称简写2")
	private String	mchtEnAbbr;//VC(80)商户英文名称简写
	@ColumnName(value = "区域代码")
	private String	areaNo;//C4商户所在地区代码
	/**
	 * A separate field from areaNo. Setting one never changes the other, so a location area code
	 * and a settlement area code can differ.
	 */
	private String	settleAreaNo;//C4商户结算地区代码
	@ColumnName(value = "商户地址2")
	private String	addr;//VC(100)商户地址
	@ColumnName(value = "公司地址2")
	private String	homePage;//VC(60)公司地址
	@ColumnName(value = "MCC码2")
	private String	mcc;//VC(4)MCC码
	@ColumnName(value = "商户类型码2")
	private String	tcc;//VC(2)商户类型码
	@ColumnName(value = "企业性质2")
	private String	etpsAttr;//VC(1)企业性质
	@ColumnName(value = "上级商户号2")
	private String	mngMchtId;//VC(15)上级商户号
	@ColumnName(value = "商户组2")
	private String	mchtGrp;//VC(15)商户组
	@ColumnName(value = "专户商户ID2")
	private String	mchtAttr;//VC(15)专户商户ID	
	/**
	 * mchtGroupFlag and mchtGroupId are not linked in this class. Setting the flag neither fills
	 * nor clears the id, and the dash rule noted beside the id is not applied here.
	 */
	@ColumnName(value = "是否集团商户2普通商户一级商户二级商户网上支付商户")
	private String 	mchtGroupFlag;//VC(1)是否集团商户2普通商户1-一级商户2-二级商户i-网上支付商户
	@ColumnName(value = "集团商户ID2N二级商户：录入一级商户的MCHT_NO其他商户类型都必须填‘-’不可录入空格")
	private String 	mchtGroupId;//VC(15)集团商户ID二级商户：录入一级商户的MCHT_NO其他商户类型都必须填‘-’不可录入空格
	/**
	 * Shares its label text with engName above. A setter call on either field leaves the other
	 * untouched.
	 */
	@ColumnName(value = "商户英文名称2")
	private String	mchtEngNm;//VC(60)商户英文名称
	@ColumnName(value = "商户英文地址2")
	private String	mchtEngAddr;//VC(100)商户英文地址
	@ColumnName(value = "商户所在城市2")
	private String	mchtEngCityName;//VC(40)商户所在城市
	/**
	 * The amount is a string, so no scale, rounding or parsing happens here. Arithmetic needs a
	 * parse first, and Integer.parseInt or new BigDecimal throw NumberFormatException on an empty
	 * value.
	 */
	@ColumnName(value = "受控处理金额（单笔）2")
	private String	saLimitAmt;//VC(9)受控处理金额（单笔）
	@ColumnName(value = "受控动作")
	private String	saAction;//N受控动作
	@ColumnName(value = "PSAM卡数量2")
	private String	psamNum;//VC(2)PSAM卡数量
	/**
	 * The issued-device counts here and in the neighbouring fields never increment on their own. A
	 * count changes only when its setter is called with a new string.
	 */
	@ColumnName(value = "押卡机已发数量2")
	private String	cdMacNum;//VC(2)押卡机已发数量
	@ColumnName(value = "POS机已发数量2")
	private String	posNum;//VC(2)POS机已发数量
	@ColumnName(value = "连接方式2I-间联D-直联")
	private String 	connType;//VC(1)连接方式I-间联D-直联
	@ColumnName(value = "商户维护方式2")
	private String 	mchtMngMode;//VC(1)商户维护方式1-总行2-分行
	@ColumnName(value = "商户功能2")
	private String 	mchtFunction;//VC(400)商户功能
	@ColumnName(value = "营业执照号码2")
	private String 	licenceNo;//VC(40)营业执照号码
	@ColumnName(value = "营业执照有效期2")
	private String 	licenceEndDate;//VC(10)营业执照有效期
	@ColumnName(value = "机构代码证号码2")
	private String 	bankLicenceNo;//VC(30)机构代码证号码
	@ColumnName(value = "经营性质2")
	private String 	busType;//VC(2)经营性质 1机关2事业3国营4集体5私营6股份合作7联营8有限公司9股份有限公司（上市、未上市）a中外合资b中外合作c外资d个体e其他
	@ColumnName(value = "税务登记证号码2")
	private String 	faxNo;//VC(30)税务登记证号码
	/**
	 * Registered capital is kept as free text, so separators, units or a blank pass through
	 * unchanged.
	 */
	@ColumnName(value = "注册资金2")	
	private String 	busAmt;//VC(20)注册资金
	@ColumnName(value = "企业资质等级2Y,1-一级2-二级3-三级9-未分级")
	private String 	mchtCreLvl;//N企业资质等级Y,1-一级2-二级3-三级9-未分级
	@ColumnName(value = "联系人姓名2")
	private String 	contact;//VC(80)联系人姓名
	@ColumnName(value = "邮编2")
	private String 	postCode;//VC(6)邮编
	@ColumnName(value = "联系人电子邮箱2")
	private String 	commEmail;//VC(40)联系人电子邮箱
	@ColumnName(value = "联系人手机2")
	private String 	commMobil;//VC(20)联系人手机
	@ColumnName(value = "联系人电话2")
	private String 	commTel;//VC(40)联系人电话
	@ColumnName(value = "法人姓名2")
	private String 	manager;//VC(80)法人姓名
	@ColumnName(value = "法人证件类型2")
	private String 	artifCertifTp;//VC(2)法人证件类型
	@ColumnName(value = "法人身份证号码2")
	private String 	identityNo;//VC(20)法人身份证号码
	@ColumnName(value = "法人联系电话2")
	private String 	managerTel;//VC(40)法人联系电话
	@ColumnName(value = "传真2")
	private String 	fax;//VC(40)传真
	@ColumnName(value = "电传2")
	private String 	electrofax;//VC(40)电传
	@ColumnName(value = "注册地址2")
	private String 	regAddr;//VC(60)注册地址
	/**
	 * Dates are plain strings with no format or calendar check, so a malformed or impossible date
	 * is stored exactly as given.
	 */
	@ColumnName(value = "申请日期2")
	private String 	applyDate;//C8申请日期
	@ColumnName(value = "启用日期2")
	private String 	enableDate;//C8启用日期
	@ColumnName(value = "初审人2")
	private String 	preAudNm;//VC(20)初审人
	@ColumnName(value = "批准人2")
	private String 	confirmNm;//VC(20)批准人
	@ColumnName(value = "协议编号2")
	private String 	protocalId;//VC(45)协议编号
	@ColumnName(value = "签约机构代码2")
	private String	signInstId;//C6签约机构代码
	@ColumnName(value = "隶属网点名称2")
	private String	netNm;//VC(20)隶属网点名称
	@ColumnName(value = "签约网点2")
	private String	agrBr;//C6签约网点
	@ColumnName(value = "网点电话2")
	private String	netTel;//VC(40)网点电话
	@ColumnName(value = "签约日期2")
	private String	prolDate;//C8签约日期
	@ColumnName(value = "签约柜员")
	private String	prolTlr;//C10签约柜员
	@ColumnName(value = "撤销签约日期")
	private String	closeDate;//C8撤销签约日期
	@ColumnName(value = "撤销签约柜员2")
	private String	closeTlr;//C10撤销签约柜员
	/**
	 * mainTlr and checkTlr both lack labels and are independent of prolTlr and closeTlr. Each
	 * teller field keeps only what its own setter stored.
	 */
	private String	mainTlr;//C10主管柜员
	private String	checkTlr;//C10审核柜员
	@ColumnName(value = "客户经理工号2")
	private String	operNo;//VC（10）客户经理工号
	@ColumnName(value = "客户经理姓名2")
	private String	operNm;//VC(60)客户经理姓名
	/**
	 * The five flag positions are kept as one string and are not split here. Position five is read
	 * as charAt(4), which needs a value at least five characters long.
	 */
	@ColumnName(value = "业务处理标志2Y第1位：总入账明细第2位：分部门入账明细第3位：分卡种入账明细第4位：分天入账明细第5位：自动入账标志0：不自动扣缴1：自动扣缴")
	private String	procFlag;//C5业务处理标志Y第1位：总入账明细第2位：分部门入账明细第3位：分卡种入账明细第4位：分天入账明细第5位：自动入账标志0：不自动扣缴1：自动扣缴
	@ColumnName(value = "外卡入账币种20：人民币1：港币2：美元3：日元4：马克5：英镑6：法郎7：台币")
	private String	setCur;//C5外卡入账币种20：人民币1：港元2：美元3：日元4：马克5：英镑6：法郎7：台币
	@ColumnName(value = "入账凭单打印机构2")
	private String	printInstId;//VC(6)入账凭单打印机构
	@ColumnName(value = "收单机构代码2")
	private String	acqInstId;//C6收单机构代码
	@ColumnName(value = "收单行名称2")
	private String	acqBkName;//VC(80)收单行名称
	@ColumnName(value = "分行号2")
	private String	bankNo;//C3分行号
	@ColumnName(value = "卡中心地区号2")
	private String	orgnNo;//C5卡中心地区号
	@ColumnName(value = "隶属支行号2")
	private String	subbrhNo;//C5隶属支行号
	@ColumnName(value = "隶属支行名称2")
	private String	subbrhNm;//VC(80)隶属支行名称
	/**
	 * Opening and closing times are stored separately with no ordering check, so a closing time
	 * earlier than the opening time, as in an overnight schedule, is accepted.
	 */
	@ColumnName(value = "商户营业开始时间2Y如早上9：00开业，填写090000")
	private String	openTime;//VC(6)商户营业开始时间Y如早上9：00开业，填写090000
	@ColumnName(value = "商户营业结束时间2Y如第二天早上3：00结业，填写030000")
	private String	closeTime;//VC(6)商户营业结束时间Y如第二天早上3：00结业，填写030000
	/**
	 * Each acceptance flag below is paired with a scheme merchant number, but the pairs are not
	 * tied together here. Turning a flag to "0" leaves its number in place, and a number may be
	 * set while its flag stays "0".
	 */
	@ColumnName(value = "VIS外卡受理标志20-不受理1-受理")
	private String	visActFlg;//C2VIS外卡受理标志20-不受理1-受理
	@ColumnName(value = "VIS商户号2")
	private String	visMchtId;//VC(15)VIS商户号
	@ColumnName(value = "MASTER外卡受理标志20-不受理1-受理")
	private String	mstActFlg;//C2MASTER外卡受理标志20-不受理1-受理
	@ColumnName(value = "MASTER商户号2")
	private String	mstMchtId;//VC(15)MASTER商户号
	@ColumnName(value = "美运外卡受理标志20-不受理1-受理")
	private String	amxActFlg;//C2美运外卡受理标志20-不受理1-受理
	@ColumnName(value = "美运商户号2")
	private String	amxMchtId;//VC(15)美运商户号
	@ColumnName(value = "大来外卡受理标志20-不受理1-受理")
	private String	dnrActFlg;//C2大来外卡受理标志20-不受理1-受理
	@ColumnName(value = "大来商户号2")
	private String	dnrMchtId;//VC(15)大来商户号
	@ColumnName(value = "JCB外卡受理标志20-不受理1-受理")
	private String	jcbActFlg;//C2JCB外卡受理标志20-不受理1-受理
	@ColumnName(value = "JCB商户号2")
	private String	jcbMchtId;//VC(15)JCB商户号
	/**
	 * The three card-type flags are independent strings. All three may be "0", or any mix, without
	 * complaint from this class.
	 */
	@ColumnName(value = "银联卡受理标志2N，0-不受理1-受理")
	private String	cupMchtFlg;//N银联卡受理标志N，0-不受理1-受理
	@ColumnName(value = "借记卡受理标志2N，0-不受理1-受理")
	private String 	debMchtFlg;//N借记卡受理标志N，0-不受理1-受理
	@ColumnName(value = "贷记卡受理标志2N，0-不受理1-受理")
	private String 	creMchtFlg;//N贷记卡受理标志N，0-不受理1-受理
	@ColumnName(value = "一帐通受理标志2N，")
	private String 	cdcMchtFlg;//一帐通受理标志N，
	/**
	 * A spare free-form column. No structure is imposed on its content here.
	 */
	@ColumnName(value = "保留域")
	private String 	reserved;//保留域
	/**
	 * The operator ids and the two record timestamps are never filled automatically by this class.
	 * They hold whatever the caller sets, including null, and the timestamps are strings rather
	 * than time types.
	 */
	private String	updOprId;//操作员id
	@ColumnName(value = "创建纪录操作员")
	private String	crtOprId;//创建纪录操作员
	@ColumnName(value = "记录更新时间2")
	private String	recUpdTs;//记录更新时间
	@ColumnName(value = "记录创建时间2")
	private String	recCrtTs;//记录创建时间
	@ColumnName(value = "环迅商户编号2")
	private String 	mchtNoHx;//VC(20)环迅商户编号
	/**
	 * No initializer sets this field despite the note beside it, so a fresh instance returns null
	 * from getSpecialFlag until setSpecialFlag is called.
	 */
	private String	specialFlag;//自固定值0
	

	/**
	 * Returns the stored reference. Integer is immutable, so a caller cannot change this object's
	 * state through the returned value.
	 */
	public Integer getMchtBaseInfId() {
		return mchtBaseInfId;
	}

	/**
	 * Stores the argument as given. Null clears the id, and zero or negative numbers are kept
	 * without complaint.
	 */
	public void setMchtBaseInfId(Integer mchtBaseInfId) {
		this.mchtBaseInfId = mchtBaseInfId;
	}

	/**
	 * Getters for String fields return the stored reference directly. Strings are immutable, so
	 * handing it out cannot alter the field.
	 */
	public String getMchtNo() {
		return mchtNo;
	}

	/**
	 * Setters overwrite with no trimming or case change, so " 123" and "123" stay distinct values.
	 */
	public void setMchtNo(String mchtNo) {
		this.mchtNo = mchtNo;
	}

	public String getMchtNm() {
		return mchtNm;
	}

	public void setMchtNm(String mchtNm) {
		this.mchtNm = mchtNm;
	}

	public String getRislLvl() {
		return rislLvl;
	}

	public void setRislLvl(String rislLvl) {
		this.rislLvl = rislLvl;
	}

	public String getMchtLvl() {
		return mchtLvl;
	}

	public void setMchtLvl(String mchtLvl) {
		this.mchtLvl = mchtLvl;
	}

	public String getMchtStatus() {
		return mchtStatus;
	}

	/**
	 * Any string replaces the current status immediately. Nothing records the previous value, so
	 * it is lost once overwritten.
	 */
	public void setMchtStatus(String mchtStatus) {
		this.mchtStatus = mchtStatus;
	}

	public String getManuAuthFlag() {
		return manuAuthFlag;
	}

	public void setManuAuthFlag(String manuAuthFlag) {
		this.manuAuthFlag = manuAuthFlag;
	}

	public String getPartNum() {
		return partNum;
	}

	public void setPartNum(String partNum) {
		this.partNum = partNum;
	}

	public String getDiscConsFlg() {
		return discConsFlg;
	}

	public void setDiscConsFlg(String discConsFlg) {
		this.discConsFlg = discConsFlg;
	}

	public String getDiscConsRebate() {
		return discConsRebate;
	}

	/**
	 * No clamp or padding is applied. Passing "5" stores "5", not "05".
	 */
	public void setDiscConsRebate(String discConsRebate) {
		this.discConsRebate = discConsRebate;
	}

	public String getPassFlag() {
		return passFlag;
	}

	public void setPassFlag(String passFlag) {
		this.passFlag = passFlag;
	}

	/**
	 * Returns the count as text. Calling Integer.parseInt on the result throws
	 * NumberFormatException when the field is null or empty.
	 */
	public String getOpenDays() {
		return openDays;
	}

	public void setOpenDays(String openDays) {
		this.openDays = openDays;
	}

	public String getSleepDays() {
		return sleepDays;
	}

	public void setSleepDays(String sleepDays) {
		this.sleepDays = sleepDays;
	}

	public String getMchtCnAbbr() {
		return mchtCnAbbr;
	}

	public void setMchtCnAbbr(String mchtCnAbbr) {
		this.mchtCnAbbr = mchtCnAbbr;
	}

	public String getSpellName() {
		return spellName;
	}

	public void setSpellName(String spellName) {
		this.spellName = spellName;
	}

	public String getEngName() {
		return engName;
	}

	public void setEngName(String engName) {
		this.engName = engName;
	}

	public String getMchtEnAbbr() {
		return mchtEnAbbr;
	}

	public void setMchtEnAbbr(String mchtEnAbbr) {
		this.mchtEnAbbr = mchtEnAbbr;
	}

	public String getAreaNo() {
		return areaNo;
	}

	public void setAreaNo(String areaNo) {
		this.areaNo = areaNo;
	}

	public String getSettleAreaNo() {
		return settleAreaNo;
	}

	public void setSettleAreaNo(String settleAreaNo) {
		this.settleAreaNo = settleAreaNo;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public String getMcc() {
		return mcc;
	}

	public void setMcc(String mcc) {
		this.mcc = mcc;
	}

	public String getTcc() {
		return tcc;
	}

	public void setTcc(String tcc) {
		this.tcc = tcc;
	}

	public String getEtpsAttr() {
		return etpsAttr;
	}

	public void setEtpsAttr(String etpsAttr) {
		this.etpsAttr = etpsAttr;
	}

	public String getMngMchtId() {
		return mngMchtId;
	}

	public void setMngMchtId(String mngMchtId) {
		this.mngMchtId = mngMchtId;
	}

	public String getMchtGrp() {
		return mchtGrp;
	}

	public void setMchtGrp(String mchtGrp) {
		this.mchtGrp = mchtGrp;
	}

	public String getMchtAttr() {
		return mchtAttr;
	}

	public void setMchtAttr(String mchtAttr) {
		this.mchtAttr = mchtAttr;
	}

	public String getMchtGroupFlag() {
		return mchtGroupFlag;
	}

	public void setMchtGroupFlag(String mchtGroupFlag) {
		this.mchtGroupFlag = mchtGroupFlag;
	}

	public String getMchtGroupId() {
		return mchtGroupId;
	}

	public void setMchtGroupId(String mchtGroupId) {
		this.mchtGroupId = mchtGroupId;
	}

	public String getMchtEngNm() {
		return mchtEngNm;
	}

	public void setMchtEngNm(String mchtEngNm) {
		this.mchtEngNm = mchtEngNm;
	}

	public String getMchtEngAddr() {
		return mchtEngAddr;
	}

	public void setMchtEngAddr(String mchtEngAddr) {
		this.mchtEngAddr = mchtEngAddr;
	}

	public String getMchtEngCityName() {
		return mchtEngCityName;
	}

	public void setMchtEngCityName(String mchtEngCityName) {
		this.mchtEngCityName = mchtEngCityName;
	}

	public String getSaLimitAmt() {
		return saLimitAmt;
	}

	public void setSaLimitAmt(String saLimitAmt) {
		this.saLimitAmt = saLimitAmt;
	}

	public String getSaAction() {
		return saAction;
	}

	public void setSaAction(String saAction) {
		this.saAction = saAction;
	}

	/**
	 * Counts like this one are returned exactly as stored, so a value never set comes back as null
	 * rather than "0".
	 */
	public String getPsamNum() {
		return psamNum;
	}

	public void setPsamNum(String psamNum) {
		this.psamNum = psamNum;
	}

	public String getCdMacNum() {
		return cdMacNum;
	}

	public void setCdMacNum(String cdMacNum) {
		this.cdMacNum = cdMacNum;
	}

	public String getPosNum() {
		return posNum;
	}

	public void setPosNum(String posNum) {
		this.posNum = posNum;
	}

	public String getConnType() {
		return connType;
	}

	public void setConnType(String connType) {
		this.connType = connType;
	}

	public String getMchtMngMode() {
		return mchtMngMode;
	}

	public void setMchtMngMode(String mchtMngMode) {
		this.mchtMngMode = mchtMngMode;
	}

	public String getMchtFunction() {
		return mchtFunction;
	}

	public void setMchtFunction(String mchtFunction) {
		this.mchtFunction = mchtFunction;
	}

	public String getLicenceNo() {
		return licenceNo;
	}

	public void setLicenceNo(String licenceNo) {
		this.licenceNo = licenceNo;
	}

	public String getLicenceEndDate() {
		return licenceEndDate;
	}

	public void setLicenceEndDate(String licenceEndDate) {
		this.licenceEndDate = licenceEndDate;
	}

	public String getBankLicenceNo() {
		return bankLicenceNo;
	}

	public void setBankLicenceNo(String bankLicenceNo) {
		this.bankLicenceNo = bankLicenceNo;
	}

	public String getBusType() {
		return busType;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	public String getFaxNo() {
		return faxNo;
	}

	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}

	public String getBusAmt() {
		return busAmt;
	}

	public void setBusAmt(String busAmt) {
		this.busAmt = busAmt;
	}

	public String getMchtCreLvl() {
		return mchtCreLvl;
	}

	public void setMchtCreLvl(String mchtCreLvl) {
		this.mchtCreLvl = mchtCreLvl;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getCommEmail() {
		return commEmail;
	}

	public void setCommEmail(String commEmail) {
		this.commEmail = commEmail;
	}

	public String getCommMobil() {
		return commMobil;
	}

	public void setCommMobil(String commMobil) {
		this.commMobil = commMobil;
	}

	public String getCommTel() {
		return commTel;
	}

	public void setCommTel(String commTel) {
		this.commTel = commTel;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getArtifCertifTp() {
		return artifCertifTp;
	}

	public void setArtifCertifTp(String artifCertifTp) {
		this.artifCertifTp = artifCertifTp;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public String getManagerTel() {
		return managerTel;
	}

	public void setManagerTel(String managerTel) {
		this.managerTel = managerTel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getElectrofax() {
		return electrofax;
	}

	public void setElectrofax(String electrofax) {
		this.electrofax = electrofax;
	}

	public String getRegAddr() {
		return regAddr;
	}

	public void setRegAddr(String regAddr) {
		this.regAddr = regAddr;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	/**
	 * The date string is returned untouched. Comparing two such dates with compareTo orders them
	 * correctly only when both use the same fixed-width digit form.
	 */
	public String getEnableDate() {
		return enableDate;
	}

	public void setEnableDate(String enableDate) {
		this.enableDate = enableDate;
	}

	public String getPreAudNm() {
		return preAudNm;
	}

	public void setPreAudNm(String preAudNm) {
		this.preAudNm = preAudNm;
	}

	public String getConfirmNm() {
		return confirmNm;
	}

	public void setConfirmNm(String confirmNm) {
		this.confirmNm = confirmNm;
	}

	public String getProtocalId() {
		return protocalId;
	}

	public void setProtocalId(String protocalId) {
		this.protocalId = protocalId;
	}

	public String getSignInstId() {
		return signInstId;
	}

	public void setSignInstId(String signInstId) {
		this.signInstId = signInstId;
	}

	public String getNetNm() {
		return netNm;
	}

	public void setNetNm(String netNm) {
		this.netNm = netNm;
	}

	public String getAgrBr() {
		return agrBr;
	}

	public void setAgrBr(String agrBr) {
		this.agrBr = agrBr;
	}

	public String getNetTel() {
		return netTel;
	}

	public void setNetTel(String netTel) {
		this.netTel = netTel;
	}

	public String getProlDate() {
		return prolDate;
	}

	public void setProlDate(String prolDate) {
		this.prolDate = prolDate;
	}

	public String getProlTlr() {
		return prolTlr;
	}

	public void setProlTlr(String prolTlr) {
		this.prolTlr = prolTlr;
	}

	public String getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(String closeDate) {
		this.closeDate = closeDate;
	}

	public String getCloseTlr() {
		return closeTlr;
	}

	public void setCloseTlr(String closeTlr) {
		this.closeTlr = closeTlr;
	}

	public String getMainTlr() {
		return mainTlr;
	}

	public void setMainTlr(String mainTlr) {
		this.mainTlr = mainTlr;
	}

	public String getCheckTlr() {
		return checkTlr;
	}

	public void setCheckTlr(String checkTlr) {
		this.checkTlr = checkTlr;
	}

	public String getOperNo() {
		return operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getOperNm() {
		return operNm;
	}

	public void setOperNm(String operNm) {
		this.operNm = operNm;
	}

	/**
	 * Returns the whole flag string. A stored value shorter than five characters makes charAt(4)
	 * on it throw StringIndexOutOfBoundsException.
	 */
	public String getProcFlag() {
		return procFlag;
	}

	/**
	 * No length or character check, so a three-character or non-digit value is stored as is.
	 */
	public void setProcFlag(String procFlag) {
		this.procFlag = procFlag;
	}

	public String getSetCur() {
		return setCur;
	}

	public void setSetCur(String setCur) {
		this.setCur = setCur;
	}

	public String getPrintInstId() {
		return printInstId;
	}

	public void setPrintInstId(String printInstId) {
		this.printInstId = printInstId;
	}

	public String getAcqInstId() {
		return acqInstId;
	}

	public void setAcqInstId(String acqInstId) {
		this.acqInstId = acqInstId;
	}

	public String getAcqBkName() {
		return acqBkName;
	}

	public void setAcqBkName(String acqBkName) {
		this.acqBkName = acqBkName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getOrgnNo() {
		return orgnNo;
	}

	public void setOrgnNo(String orgnNo) {
		this.orgnNo = orgnNo;
	}

	public String getSubbrhNo() {
		return subbrhNo;
	}

	public void setSubbrhNo(String subbrhNo) {
		this.subbrhNo = subbrhNo;
	}

	public String getSubbrhNm() {
		return subbrhNm;
	}

	public void setSubbrhNm(String subbrhNm) {
		this.subbrhNm = subbrhNm;
	}

	public String getOpenTime() {
		return openTime;
	}

	/**
	 * The time string is stored without validation, so "9:00" and "090000" are both accepted but
	 * compare differently as text.
	 */
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	/**
	 * Returns the acceptance flag alone. The matching merchant number must be read through its own
	 * getter.
	 */
	public String getVisActFlg() {
		return visActFlg;
	}

	public void setVisActFlg(String visActFlg) {
		this.visActFlg = visActFlg;
	}

	public String getVisMchtId() {
		return visMchtId;
	}

	public void setVisMchtId(String visMchtId) {
		this.visMchtId = visMchtId;
	}

	public String getMstActFlg() {
		return mstActFlg;
	}

	public void setMstActFlg(String mstActFlg) {
		this.mstActFlg = mstActFlg;
	}

	public String getMstMchtId() {
		return mstMchtId;
	}

	public void setMstMchtId(String mstMchtId) {
		this.mstMchtId = mstMchtId;
	}

	public String getAmxActFlg() {
		return amxActFlg;
	}

	public void setAmxActFlg(String amxActFlg) {
		this.amxActFlg = amxActFlg;
	}

	public String getAmxMchtId() {
		return amxMchtId;
	}

	public void setAmxMchtId(String amxMchtId) {
		this.amxMchtId = amxMchtId;
	}

	public String getDnrActFlg() {
		return dnrActFlg;
	}

	public void setDnrActFlg(String dnrActFlg) {
		this.dnrActFlg = dnrActFlg;
	}

	public String getDnrMchtId() {
		return dnrMchtId;
	}

	public void setDnrMchtId(String dnrMchtId) {
		this.dnrMchtId = dnrMchtId;
	}

	public String getJcbActFlg() {
		return jcbActFlg;
	}

	public void setJcbActFlg(String jcbActFlg) {
		this.jcbActFlg = jcbActFlg;
	}

	public String getJcbMchtId() {
		return jcbMchtId;
	}

	public void setJcbMchtId(String jcbMchtId) {
		this.jcbMchtId = jcbMchtId;
	}

	/**
	 * Returns the flag as stored. A null result means it was never set, which is distinct from an
	 * explicit "0".
	 */
	public String getCupMchtFlg() {
		return cupMchtFlg;
	}

	public void setCupMchtFlg(String cupMchtFlg) {
		this.cupMchtFlg = cupMchtFlg;
	}

	public String getDebMchtFlg() {
		return debMchtFlg;
	}

	public void setDebMchtFlg(String debMchtFlg) {
		this.debMchtFlg = debMchtFlg;
	}

	public String getCreMchtFlg() {
		return creMchtFlg;
	}

	public void setCreMchtFlg(String creMchtFlg) {
		this.creMchtFlg = creMchtFlg;
	}

	public String getCdcMchtFlg() {
		return cdcMchtFlg;
	}

	public void setCdcMchtFlg(String cdcMchtFlg) {
		this.cdcMchtFlg = cdcMchtFlg;
	}

	/**
	 * Whatever the reserved column was given comes back unchanged, so its content and format are
	 * entirely up to the callers that set it.
	 */
	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	public String getUpdOprId() {
		return updOprId;
	}

	/**
	 * Setting the updating operator does not touch recUpdTs. The id and the timestamp are written
	 * by separate calls.
	 */
	public void setUpdOprId(String updOprId) {
		this.updOprId = updOprId;
	}

	public String getCrtOprId() {
		return crtOprId;
	}

	public void setCrtOprId(String crtOprId) {
		this.crtOprId = crtOprId;
	}

	/**
	 * The update timestamp is text. Two values order correctly with compareTo only if both share
	 * one fixed-width layout.
	 */
	public String getRecUpdTs() {
		return recUpdTs;
	}

	/**
	 * Stores the caller's string as is. No current time is filled in when null or empty is passed.
	 */
	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}

	public String getRecCrtTs() {
		return recCrtTs;
	}

	public void setRecCrtTs(String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}

	public String getMchtNoHx() {
		return mchtNoHx;
	}

	/**
	 * An independent merchant number. It does not mirror or replace mchtNo, and each keeps its own
	 * value.
	 */
	public void setMchtNoHx(String mchtNoHx) {
		this.mchtNoHx = mchtNoHx;
	}

	public String getSpecialFlag() {
		return specialFlag;
	}

	/**
	 * Any value, null included, replaces the flag, since this setter does not hold it at one fixed
	 * value.
	 */
	public void setSpecialFlag(String specialFlag) {
		this.specialFlag = specialFlag;
	}
	
	
}
