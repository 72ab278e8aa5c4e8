/*
 * Turns a reply body from an outside service into one order record with its amounts, dates, states
 * and detail lists. makeDomain parses the body into a second, local OcContractResponse only to
 * read its dataObj string, parses that string into a map, and copies the map onto this instance
 * through its setters. The order data must therefore sit inside dataObj as a JSON string; order
 * fields at the top level of the body end up only on the local object, which is dropped. The
 * settled amount, the difference amount and the net amount share state, because the setters of the
 * first two and the getter of the net amount all recompute the net amount. Apart from that
 * arithmetic, the members are plain properties, each with a getter and a setter.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractSettlDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.OcPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Response for a contract, or order, carrying header amounts, dates and states, plus lists of
 * settlements, packages, goods, send-goods logs and goods, and one refund. makeDomain populates it
 * from the dataObj JSON map.
 */
public class OcContractResponse extends SupperResponse {
	
	/**
	 * Prefix for every log key written by makeDomain, so entries can be told apart by the step
	 * that failed.
	 */
	private static String SYS_CODE = "OcContractResponse";
	/**
	 * Static and shared by every instance. Each key passed to it starts with SYS_CODE. The failure
	 * logs after the empty-body check pass the whole reply body along with the key, so one log
	 * entry is enough to see what came back.
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(OcContractResponse.class);
	
    /** 回调时的dataState */
    private String callDataState;

    /** 业务单号  */
    private String businessOrderno;
    
    /**
     *仓库名称  
     */
    @ColumnName("仓库名称")
    private String warehouseName;
    
    /**
     * 仓库code
     */
    @ColumnName("仓库code")
    private String warehouseCode;
    
    /**
     * A boxed Integer, so it reads null rather than 0 until a value is set. A caller must check
     * for null before unboxing it.
     */
    @ColumnName("自增列")
    private Integer contractId;

    @ColumnName("订单单据号")
    private String contractBillcode;

    /**
     * This and the next three code fields have names that differ from one another by one or two
     * letters. Each has its own getter and setter, and none is derived from another.
     */
    @ColumnName("订单批次")
    private String contractBbillcode;

    @ColumnName("关联单据号")
    private String contractNbillcode;

    @ColumnName("关联订单批次")
    private String contractNbbillcode;

    /**
     * The column label repeats the one above, but this field is a separate property with its own
     * key.
     */
    @ColumnName("关联订单批次")
    private String contractObillcode;

    @ColumnName("资源类别")
    private String goodsClass;

    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("物权用户代码")
    private String memberMcode;

    @ColumnName("物权用户名称")
    private String memberMname;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("买家代码")
    private String memberBcode;

    @ColumnName("买家名称")
    private String memberBname;

    @ColumnName("团长名称")
    private String memberGname;

    @ColumnName("团长代码")
    private String memberGcode;

    @ColumnName("提货码")
    private String contractDelcode;

    @ColumnName("头像地址")
    private String contractUserurl;

    @ColumnName("频道代码")
    private String mschannelCode;

    @ColumnName("频道名称")
    private String mschannelName;

    @ColumnName("供应商代码")
    private String memberCcode;

    @ColumnName("供应商名称")
    private String memberCname;

    @ColumnName("订单性质")
    private String contractProperty;

    @ColumnName("客户代码")
    private String custrelCode;

    @ColumnName("公司代码")
    private String companyCode;

    @ColumnName("公司简称")
    private String companyShortname;
    
    /**
     * Has no column label, unlike most fields here. It is still filled by makeDomain when dataObj
     * has a departCode key.
     */
    private String departCode;
    
    /**
     * The label names a code, but the field holds the short name, while departCode above holds the
     * code.
     */
    @ColumnName("部门代码")
    private String departShortname;

    /**
     * Has no column label, while employeeName below has one. Both are still plain properties with
     * a getter and a setter.
     */
    private String employeeCode;
    
    @ColumnName("员工名称")
    private String employeeName;
    
    @ColumnName("分销渠道代码")
    private String channelCode;
    
    @ColumnName("分销渠道名称")
    private String channelName;
    
    @ColumnName("订单类型")
    private String contractType;
    
    @ColumnName("订单类型属性(引合同、发货/中转)")
    private String contractTypepro;
    
    @ColumnName("结算方式全款订金融资")
    private String contractBlance;
    
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    
    /**
     * Delivery mode is kept as a string code: 0 for express, 1 for self pickup, 2 for logistics
     * delivery.
     */
    @ColumnName("提货方式.0:快递；1:自提；2:物流配送")
    private String contractPumode;

    /**
     * Quantities and weights use BigDecimal like the amounts, so fractional values keep their
     * exact decimal digits instead of being rounded as binary floating point.
     */
    @ColumnName("数量")
    private java.math.BigDecimal goodsNum;
    
    @ColumnName("重量")
    private java.math.BigDecimal goodsWeight;
    
    @ColumnName("辅助重量")
    private java.math.BigDecimal goodsAssistweight;
    
    @ColumnName("积分")
    private java.math.BigDecimal pricesetRefrice;
    
    @ColumnName("已结算货款含税金额")
    private java.math.BigDecimal contractGmoney;
    
    @ColumnName("已付货款含税金额")
    private java.math.BigDecimal contractPaygmoney;
    
    @ColumnName("已结算保证金")
    private java.math.BigDecimal contractAmoney;
    
    @ColumnName("已付保证金")
    private java.math.BigDecimal contractPayamoney;
    
    @ColumnName("已结算追加货款含税金额")
    private java.math.BigDecimal contractEarnest;
    
    @ColumnName("已付追加货款含税金额")
    private java.math.BigDecimal contractPaymoney;
    
    /**
     * Dates are held as java.util.Date. Nothing in this class parses them, so how a JSON value
     * becomes a Date is left to the property copy in makeDomain.
     */
    @ColumnName("付款截止日期")
    private java.util.Date contractPaydate;
    
    @ColumnName("销售含税金额")
    private java.math.BigDecimal contractInmoney;

    @ColumnName("最终销售含税金额")
    private java.math.BigDecimal contractMoney;
    
    @ColumnName("最终商品含税金额")
    private java.math.BigDecimal goodsMoney;
    
    /**
     * A currency code kept as a string. pricesetCurrency and pricesetCurrency1 further down are
     * separate currency fields, and this class never checks them against this one.
     */
    @ColumnName("币种")
    private String ddTypeCurrency;

    /**
     * The settled quantity and the settled weight are stored as given. Only the settled amount,
     * dataBmoney, takes part in the contractOkMoney arithmetic.
     */
    @ColumnName("结算数量")
    private java.math.BigDecimal dataBnum;

    @ColumnName("结算重量")
    private java.math.BigDecimal dataBweight;

    /**
     * The other input of contractOkMoney. Its setter recomputes that value.
     */
    @ColumnName("结算金额")
    private java.math.BigDecimal dataBmoney;

    /**
     * Each discount amount here is paired with a string note field. The class keeps the two
     * independent, so an amount can be present while its note is null, or the other way round.
     */
    @ColumnName("单价优惠额")
    private java.math.BigDecimal goodsPinprice;
    
    @ColumnName("单价优惠说明")
    private String goodsPbillno;
    
    @ColumnName("总额优惠额")
    private java.math.BigDecimal goodsPmoney;
    
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;

    @ColumnName("地区名称")
    private String areaName;

	@ColumnName("合同备注")
	private String contractRemark;
	
    @ColumnName("最小购买量")
    private java.math.BigDecimal goodsMinnum;

    @ColumnName("单重")
    private java.math.BigDecimal goodsOnenum;
    
    @ColumnName("生效截止日期")
    private java.util.Date contractEffectivedate;
    
    @ColumnName("定金截止日期")
    private java.util.Date contractDepositdate;
    
    @ColumnName("发票截止日期")
    private java.util.Date contractInvoicedate;
    
    @ColumnName("订单有效日期")
    private java.util.Date contractValidate;
    
    /**
     * Read 0 as shown and 1 as hidden. Null means the flag was not sent.
     */
    @ColumnName("订单是否显示0显示1不显示")
    private Integer contractShow;
  
    @ColumnName("电子合同URL")
    private String  contractEcurl;
    
    /**
     * Electronic contract flag: 0 cannot be issued, 1 can be issued, 2 already issued.
     */
    @ColumnName("电子合同0不开1可以开2已开")
    private Integer  contractEcflag;
    
    /**
     * Invoice state: 0 not issued, 1 applied for, 2 done.
     */
    @ColumnName("发票状态0未开1申请2完成")
    private Integer  contractInvstate;
    
    /**
     * Kept far from areaName above but paired with it. They are separate properties, and nothing
     * here keeps the code and the name consistent.
     */
    @ColumnName("地区代码")
    private String  areaCode;
    
    @ColumnName("发票信息")
    private String contractInvoice;
    
    
    
    
    
    /**
     * These fields use the imported short name BigDecimal rather than the fully qualified name.
     * The type is the same java.math.BigDecimal as the amounts above.
     */
    @ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
	
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
	
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	
	@ColumnName("收货人")
	private String goodsReceiptMem;
    
	@ColumnName("状态说明")
    private String dataStatestr;
    /**
     * The app code and the tenant code are plain properties here. They are set only through their
     * setters, which the copy in makeDomain also goes through.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
	
	@ColumnName("租户ID")
    private String tenantCode;

	@ColumnName("交易编号")
	private String ptradeSeqno;
	
	/**
	 * The code and name of the delivery supplier are kept as two strings, and neither is looked up
	 * from the other.
	 */
	@ColumnName("配送商代码")
	private String goodsSupplierCode;
	@ColumnName("配送商名称")
	private String goodsSupplierName;
	/**
	 * Per its label, this is the code of the payment channel. The matching name is held in
	 * faccountName, which has a different stem.
	 */
	@ColumnName("支付渠道代码")
	private String fchannelCode;
	@ColumnName("支付渠道名称")
	private String faccountName;
	@ColumnName("返现金额")
	private BigDecimal cashback;
	
	/**
	 * 0 means not yet appraised and 1 means appraised.
	 */
	@ColumnName("评价状态(0:未评价1:已评价)")
	private Integer contractAppraise;
	
	/**
	 * The shipped quantity and the shipped weight are stored as given. Nothing here compares them
	 * with goodsNum or goodsWeight.
	 */
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;
	
	/**
	 * refundFlag and refundMoney are summary values. The refund record itself, when there is one,
	 * is held separately in ocRefundDomain.
	 */
	@ColumnName("退款状态")
	private Integer refundFlag;
	
	@ColumnName("退款金额")
	private BigDecimal refundMoney;
	
	/**
	 * contractState, dataState and callDataState are three separate state properties. The first
	 * two are Integer and callDataState is a String, so a caller cannot compare them directly.
	 */
	@ColumnName("原合同状态")
	private Integer contractState;
	
	@ColumnName("操作员代码")
	private String userCode;
	@ColumnName("操作员名称")
	private String userName;
	@ColumnName("主币种")
	private String pricesetCurrency;
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	
	/**
	 * Has no column label, like the list and detail fields that follow it.
	 */
	private String contractCtrlSeqno;
	/**
	 * 结算列表
	 */
	private List<OcContractSettlDomain> ocContractSettlList;
	/**
	 * 资源策略包
	 */
	private List<OcPackageDomain> packageList;
	/**
	 * 商品列表
	 */
	private List<OcContractGoodsDomain> goodsList;
	
	/**
	 * Package-private, unlike most fields. Access still normally goes through the getter and
	 * setter below.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	
	  /** 货品日志表 */
    private List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList;
    /**
     * 退款单
     */
    private OcRefundDomain ocRefundDomain;
    
    
    /**
     * Package-private as well. It is filled through its public setter like the other lists.
     */
    List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;
    
    /**
     * One of the two inputs of contractOkMoney. Changing it through the setter changes that
     * result.
     */
    @ColumnName("差额金额")
    private java.math.BigDecimal contractOremoney;
    
    /**
     * The difference quantity and the difference weight are stored as given. Unlike the difference
     * amount above, their setters recompute nothing.
     */
    @ColumnName("差额数量")
    private java.math.BigDecimal contractOrefnum;

    @ColumnName("差额重量")
    private java.math.BigDecimal contractOrefweight;
    

    /**
     * Not set independently in practice. The getter and the two setters named above always
     * overwrite it with dataBmoney minus contractOremoney.
     */
    private java.math.BigDecimal contractOkMoney;
	/**
	 * The creation and modification times arrive through the same property copy as the other
	 * fields. This class never sets them itself.
	 */
	@ColumnName("创建时间")
	private java.util.Date gmtCreate;

	@ColumnName("修改时间")
	private java.util.Date gmtModified;

	@ColumnName("备注")
	private String memo;

	@ColumnName("状态")
	private Integer dataState;
	
	//OA标记
	private String oaflag;
	//PMPAY分批支付
	private String pmpay;
	//协议分批
	private String coppay;
	//追加
	private String urpay;
	//INTPAY中间应计退款 
	private String intpay;
	//BLANCE余额返现
	private String blance;
	//支付方式
	private String pmode;
	//运费
	private String freight;
	//NINVPRO单张填开是YES不是NO 
	private String ninvpro;
	//INVP开票是YES不开票是NO
	private String invp;
	//REF退款是YES不是NO 
	private String ref;
	//REG区域
	private String reg;
	
	/**
	 * Fills this response from a reply body. An empty body marks the response as failed with a
	 * message and stops. Every later failure only logs and returns, leaving success and msg as
	 * they were, so callers cannot tell a parse failure from success by those flags alone.
	 */
	@Override
	public void makeDomain(String body) {
		// Blank checking happens later, for dataObj only. A body made only of whitespace passes
		// this check and goes on to parsing.
		if (StringUtils.isEmpty(body)) {
			// The empty body is logged at info level, unlike the error logs for the later
			// failures.
			logger.info(SYS_CODE + ".body", body);
			// Boolean.FALSE is passed here, where EsbInvoiceResponse and EsbContractResponse pass
			// the literal false. Either form marks the reply as failed.
			setSuccess(Boolean.FALSE);
			// Uses the same text that EsbInvoiceResponse and EsbContractResponse set for an empty
			// body. It is also the only message this method ever sets.
			setMsg("返回信息为空");
			// Returning here skips both parses, so every field keeps the value it had before the
			// call, including any values from an earlier makeDomain on the same instance.
			return;
		}
		// The parsed object is checked for null and supplies dataObj; the fields of this
		// instance come from that dataObj.
		OcContractResponse ocContractResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, OcContractResponse.class);

		// Stops when the body did not parse to an object or when dataObj is blank. In both cases
		// no field is changed.
		if (null == ocContractResponse || StringUtils.isBlank(ocContractResponse.getDataObj())) {
			// The log key suffix names the step that failed: .OcContractResponse here, .dataObjMap
			// after the second parse, and .e for the property copy. Each of these is logged at
			// error level with the full body.
			logger.error(SYS_CODE + ".OcContractResponse", body);
			// The local object is dropped here without its dataObj being read. No setSuccess call
			// comes before this return, so success keeps whatever value it held.
			return;
		}
		// dataObj is read as a JSON object with string keys. The values stay as generic objects
		// and are converted when they are copied onto the matching properties below.
		Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocContractResponse.getDataObj(), String.class,
				Object.class);
		// A dataObj holding an empty object or an unparseable one leaves every field unchanged.
		if (MapUtil.isEmpty(dataObjMap)) {
			// Reached when dataObj is not blank but yields no entries, for example a JSON empty
			// object or text the map binder cannot read.
			logger.error(SYS_CODE + ".dataObjMap", body);
			return;
		}

		// Property copying goes through the setters. The ones for dataBmoney and contractOremoney
		// recompute contractOkMoney as a side effect.
		try {
			// The first argument is the one filled, as in WhWarehouseRequest, where the map comes
			// first and receives the bean. Here this instance receives the dataObj entries. Values
			// the first parse put on the local object are not part of this copy.
			BeanUtils.copyAllPropertys(this, dataObjMap);
		} catch (Exception e) {
			// The exception is logged with the body and the key, and is not rethrown. No flag
			// records the failure, so a caller that needs to know whether the copy worked has to
			// check the fields it depends on.
			logger.error(SYS_CODE + ".e", body, e);
		}
		
	}

	public String getCallDataState() {
		return callDataState;
	}

	public void setCallDataState(String callDataState) {
		this.callDataState = callDataState;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	/**
	 * Returns the boxed value as stored, which is null until a value is set.
	 */
	public Integer getContractId() {
		return contractId;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}


	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	public String getContractUserurl() {
		return contractUserurl;
	}

	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	/**
	 * Returns the delivery mode as a string, so callers compare it with "0", "1" or "2" as text
	 * rather than as numbers.
	 */
	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so a caller cannot change
	 * this response through the returned value.
	 */
	public java.math.BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(java.math.BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public java.math.BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(java.math.BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public java.math.BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	public void setGoodsAssistweight(java.math.BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}

	public java.math.BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(java.math.BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public java.math.BigDecimal getContractGmoney() {
		return contractGmoney;
	}

	public void setContractGmoney(java.math.BigDecimal contractGmoney) {
		this.contractGmoney = contractGmoney;
	}

	public java.math.BigDecimal getContractPaygmoney() {
		return contractPaygmoney;
	}

	public void setContractPaygmoney(java.math.BigDecimal contractPaygmoney) {
		this.contractPaygmoney = contractPaygmoney;
	}

	public java.math.BigDecimal getContractAmoney() {
		return contractAmoney;
	}

	public void setContractAmoney(java.math.BigDecimal contractAmoney) {
		this.contractAmoney = contractAmoney;
	}

	public java.math.BigDecimal getContractPayamoney() {
		return contractPayamoney;
	}

	public void setContractPayamoney(java.math.BigDecimal contractPayamoney) {
		this.contractPayamoney = contractPayamoney;
	}

	public java.math.BigDecimal getContractEarnest() {
		return contractEarnest;
	}

	public void setContractEarnest(java.math.BigDecimal contractEarnest) {
		this.contractEarnest = contractEarnest;
	}

	public java.math.BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(java.math.BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	/**
	 * Returns the stored Date object itself. Date is mutable, so a caller that calls setTime on
	 * the result changes this response as well.
	 */
	public java.util.Date getContractPaydate() {
		return contractPaydate;
	}

	public void setContractPaydate(java.util.Date contractPaydate) {
		this.contractPaydate = contractPaydate;
	}

	public java.math.BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(java.math.BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public java.math.BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(java.math.BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public java.math.BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(java.math.BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public java.math.BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(java.math.BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public java.math.BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(java.math.BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	/**
	 * A plain read with no recomputation. Only getContractOkMoney and the two linked setters write
	 * contractOkMoney.
	 */
	public java.math.BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	/**
	 * Besides storing the settled amount, this refreshes contractOkMoney from it and the current
	 * contractOremoney, with null read as zero. Because setContractOremoney does the same, the
	 * derived value is correct whichever of the two is set first, for example when properties are
	 * copied from a map in any key order.
	 */
	public void setDataBmoney(java.math.BigDecimal dataBmoney) {
		// Assigned before the reads below, which go through getDataBmoney and must see the new
		// value. Reversed, the subtraction would use the previous settled amount.
		this.dataBmoney = dataBmoney;

		// Despite its name, this local holds dataBmoney, not the contractMoney field.
		BigDecimal tempcontractMoney = getDataBmoney();
		if (null == tempcontractMoney) {
			// A null settled amount counts as zero. Setting it back to null therefore makes
			// contractOkMoney the negated difference amount: with a difference of 8, the result is
			// -8.
			tempcontractMoney = BigDecimal.ZERO;

		}
		// Null is read as zero so the subtraction never throws while only one of the two amounts
		// has been set.
		BigDecimal tempcontractOremoney = getContractOremoney();
		if (null == tempcontractOremoney) {
			tempcontractOremoney = BigDecimal.ZERO;

		}
		// subtract is exact, uses no rounding context and can go negative. A settled amount of 30
		// with a difference of 45 gives -15.
		setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
	}

	public java.math.BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}

	public void setGoodsPinprice(java.math.BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}

	public String getGoodsPbillno() {
		return goodsPbillno;
	}

	public void setGoodsPbillno(String goodsPbillno) {
		this.goodsPbillno = goodsPbillno;
	}

	public java.math.BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(java.math.BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public java.math.BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(java.math.BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public java.math.BigDecimal getGoodsOnenum() {
		return goodsOnenum;
	}

	public void setGoodsOnenum(java.math.BigDecimal goodsOnenum) {
		this.goodsOnenum = goodsOnenum;
	}

	public java.util.Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(java.util.Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public java.util.Date getContractDepositdate() {
		return contractDepositdate;
	}

	public void setContractDepositdate(java.util.Date contractDepositdate) {
		this.contractDepositdate = contractDepositdate;
	}

	public java.util.Date getContractInvoicedate() {
		return contractInvoicedate;
	}

	public void setContractInvoicedate(java.util.Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}

	public java.util.Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(java.util.Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	/**
	 * Returns null when the flag was not set. Unboxing it without a null check throws
	 * NullPointerException.
	 */
	public Integer getContractShow() {
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	public String getContractEcurl() {
		return contractEcurl;
	}

	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}

	public Integer getContractEcflag() {
		return contractEcflag;
	}

	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public Integer getContractAppraise() {
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * A single refund object, not a list. It stays null unless a setter call puts one here.
	 */
	public OcRefundDomain getOcRefundDomain() {
		return ocRefundDomain;
	}

	public void setOcRefundDomain(OcRefundDomain ocRefundDomain) {
		this.ocRefundDomain = ocRefundDomain;
	}

	/**
	 * Returns the stored list reference, not a copy. Adding to or removing from the returned list
	 * changes this response.
	 */
	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public List<SgSendgoodsLogDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	/**
	 * Stores the caller's list without copying it, so later changes the caller makes to that list
	 * show through the getter.
	 */
	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * A plain read. It is setContractOremoney, not this getter, that refreshes contractOkMoney.
	 */
	public java.math.BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	/**
	 * Mirror of setDataBmoney: storing the difference amount also refreshes contractOkMoney.
	 * Example: dataBmoney 50 set earlier, then this setter called with 8 gives 42. Setting it back
	 * to null gives 50 again.
	 */
	public void setContractOremoney(java.math.BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;

		// A settled amount not yet set counts as zero here, so contractOkMoney becomes the negated
		// difference until dataBmoney arrives.
		BigDecimal tempcontractMoney = getDataBmoney();
		if (null == tempcontractMoney) {
			tempcontractMoney = BigDecimal.ZERO;

		}
		// Read through the getter after the field is assigned above, so the new argument is the
		// one subtracted.
		BigDecimal tempcontractOremoney = getContractOremoney();
		if (null == tempcontractOremoney) {
			tempcontractOremoney = BigDecimal.ZERO;

		}
		// With a settled amount of 100.00 already set and an argument of 2.5, the stored result is
		// 97.50. The scale follows the larger of the two operands.
		setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
	}

	public java.math.BigDecimal getContractOrefnum() {
		return contractOrefnum;
	}

	public void setContractOrefnum(java.math.BigDecimal contractOrefnum) {
		this.contractOrefnum = contractOrefnum;
	}

	public java.math.BigDecimal getContractOrefweight() {
		return contractOrefweight;
	}

	public void setContractOrefweight(java.math.BigDecimal contractOrefweight) {
		this.contractOrefweight = contractOrefweight;
	}

	/**
	 * Repeats the same subtraction as setDataBmoney and setContractOremoney, so the returned
	 * figure follows the current pair of inputs even if fields were assigned in another way. The
	 * getter writes the field as a side effect. The scale of the result is the larger scale of the
	 * two operands: 100 minus 15.50 gives 84.50.
	 */
	public java.math.BigDecimal getContractOkMoney() {
		// Recomputes from the two inputs on every call instead of returning the stored field as it
		// is.
		BigDecimal tempcontractMoney = getDataBmoney();
		if (null == tempcontractMoney) {
			tempcontractMoney = BigDecimal.ZERO;

		}
		BigDecimal tempcontractOremoney = getContractOremoney();
		if (null == tempcontractOremoney) {
			tempcontractOremoney = BigDecimal.ZERO;

		}
		// Writes through the setter. Any value stored earlier by a direct setContractOkMoney call
		// is replaced on every read.
		setContractOkMoney(tempcontractMoney.subtract(tempcontractOremoney));
		// Returns the field just written. It cannot be null here, because a missing operand was
		// replaced by zero. With neither input set, the result is 0.
		return contractOkMoney;
	}

	/**
	 * Besides getContractOkMoney, which recomputes the field first, no method of this class
	 * returns it. A value passed straight to this setter is therefore never handed back by a
	 * getter here.
	 */
	public void setContractOkMoney(java.math.BigDecimal contractOkMoney) {
		this.contractOkMoney = contractOkMoney;
	}

	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public java.util.Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(java.util.Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Stores the Integer state only. callDataState and contractState are left unchanged.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getOaflag() {
		return oaflag;
	}

	public void setOaflag(String oaflag) {
		this.oaflag = oaflag;
	}

	public String getPmpay() {
		return pmpay;
	}

	public void setPmpay(String pmpay) {
		this.pmpay = pmpay;
	}

	public String getCoppay() {
		return coppay;
	}

	public void setCoppay(String coppay) {
		this.coppay = coppay;
	}

	public String getUrpay() {
		return urpay;
	}

	public void setUrpay(String urpay) {
		this.urpay = urpay;
	}

	public String getIntpay() {
		return intpay;
	}

	public void setIntpay(String intpay) {
		this.intpay = intpay;
	}

	public String getBlance() {
		return blance;
	}

	public void setBlance(String blance) {
		this.blance = blance;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	/**
	 * Returns the string as received. Nothing here turns YES or NO into a boolean, so callers
	 * compare the text themselves, and any other text or null passes through unchanged.
	 */
	public String getNinvpro() {
		return ninvpro;
	}

	public void setNinvpro(String ninvpro) {
		this.ninvpro = ninvpro;
	}

	public String getInvp() {
		return invp;
	}

	public void setInvp(String invp) {
		this.invp = invp;
	}

	public String getRef() {
		return ref;
	}

	/**
	 * Stored as given, with no check that the text is YES or NO.
	 */
	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getReg() {
		return reg;
	}

	/**
	 * A plain store. Like the other flag strings above it, reg is only copied by makeDomain and
	 * takes no part in its checks.
	 */
	public void setReg(String reg) {
		this.reg = reg;
	}
}
