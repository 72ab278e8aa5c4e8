package com.talvibex.laser.service.ext.channel.unv.dms.model;

/**
 * DMS条码信息
 *
 */
public class DmsWuliuInfo {
	/**
	 * 发票号
	 */
	private String invoiceCiq;//发票号
	/**
	 * 销售合同号
	 */
	private String contractNo;//销售合同号
	/**
	 * 商品编码
	 */
	private String qsdbarCode;//qsdbarCode
	/**
	 * 订单号
	 */
	private String orderNo;//订单号
	/**
	 * 箱号
	 */
	private String packinStruction;//箱号
	
	/**
	 * RF条码
	 */
	private String rfCode;//RF条码
	/**
	 * 客户物料号
	 */
	private String itemCode;//客户物料号
	
	/**
	 * 客户物料中文描述
	 */
	private String cDesc;
	/**
	 * 客户物料英文描述
	 */
	private String eDesc;
	/**
	 * 外置模块SN
	 */
	private String externalModule;
	/**
	 * 交货日期
	 */
	private String fhate;
	/**
	 * 物料号
	 */
	private String itemMemo;
	/**
	 * 硬件号、版本
	 */
	private String versionH;//硬件号、版本
	/**
	 * 软件号、版本
	 */
	private String versionS;//软件号、版本
	
	/**
	 * MAC地址
	 */
	private String macAddr;//MAC地址
	
	/**
	 * 件号
	 */
	private String caseNo;//件号

	
	
	/**
	 * @return the caseNo
	 */
	public String getCaseNo() {
		// The setter for this field is named setCaseNO with a capital O, so tools matching
		// setCaseNo by name will not fill it.
		return caseNo;
	}

	/**
	 * @param caseNo the caseNo to set
	 */
	public void setCaseNO(String caseNo) {
		// Spelled setCaseNO rather than setCaseNo; a mapper or bean copier that looks for
		// setCaseNo will leave caseNo null.
		this.caseNo = caseNo;
	}

	/**
	 * @return the invoiceCiq
	 */
	public String getInvoiceCiq() {
		return invoiceCiq;
	}

	/**
	 * @param invoiceCiq the invoiceCiq to set
	 */
	public void setInvoiceCiq(String invoiceCiq) {
		this.invoiceCiq = invoiceCiq;
	}

	/**
	 * @return the contractNo
	 */
	public String getContractNo() {
		return contractNo;
	}

	/**
	 * @param contractNo the contractNo to set
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * @return the qsdbarCode
	 */
	public String getQsdbarCode() {
		return qsdbarCode;
	}

	/**
	 * @param qsdbarCode the qsdbarCode to set
	 */
	public void setQsdbarCode(String qsdbarCode) {
		this.qsdbarCode = qsdbarCode;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @return the packinStruction
	 */
	public String getPackinStruction() {
		return packinStruction;
	}

	/**
	 * @param packinStruction the packinStruction to set
	 */
	public void setPackinStruction(String packinStruction) {
		this.packinStruction = packinStruction;
	}

	/**
	 * @return the rfCode
	 */
	public String getRfCode() {
		return rfCode;
	}

	/**
	 * @param rfCode the rfCode to set
	 */
	public void setRfCode(String rfCode) {
		this.rfCode = rfCode;
	}

	/**
	 * @return the itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode the itemCode to set
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return the cDesc
	 */
	public String getcDesc() {
		// Lower-case c after get follows the bean rule for a field whose second letter is upper
		// case; renaming it breaks property lookup by name.
		return cDesc;
	}

	/**
	 * @param cDesc the cDesc to set
	 */
	public void setcDesc(String cDesc) {
		this.cDesc = cDesc;
	}

	/**
	 * @return the eDesc
	 */
	public String geteDesc() {
		// Same naming rule as getcDesc: the property is eDesc, so the accessor stays geteDesc.
		return eDesc;
	}

	/**
	 * @param eDesc the eDesc to set
	 */
	public void seteDesc(String eDesc) {
		this.eDesc = eDesc;
	}

	/**
	 * @return the externalModule
	 */
	public String getExternalModule() {
		return externalModule;
	}

	/**
	 * @param externalModule the externalModule to set
	 */
	public void setExternalModule(String externalModule) {
		this.externalModule = externalModule;
	}

	/**
	 * @return the fhate
	 */
	public String getFhate() {
		// Holds the delivery date as a plain String; no date parsing or format is enforced here.
		return fhate;
	}

	/**
	 * @param fhate the fhate to set
	 */
	public void setFhate(String fhate) {
		this.fhate = fhate;
	}

	/**
	 * @return the itemMemo
	 */
	public String getItemMemo() {
		return itemMemo;
	}

	/**
	 * @param itemMemo the itemMemo to set
	 */
	public void setItemMemo(String itemMemo) {
		this.itemMemo = itemMemo;
	}

	/**
	 * @return the versionH
	 */
	public String getVersionH() {
		return versionH;
	}

	/**
	 * @param versionH the versionH to set
	 */
	public void setVersionH(String versionH) {
		this.versionH = versionH;
	}

	/**
	 * @return the versionS
	 */
	public String getVersionS() {
		return versionS;
	}

	/**
	 * @param versionS the versionS to set
	 */
	public void setVersionS(String versionS) {
		this.versionS = versionS;
	}

	/**
	 * @return the macAddr
	 */
	public String getMacAddr() {
		return macAddr;
	}

	/**
	 * @param macAddr the macAddr to set
	 */
	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}
	
	
}
