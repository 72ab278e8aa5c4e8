/*
 * Describes one fee record for a message channel type. It holds the billing mode, a name, three
 * image addresses, a settlement cycle, a total message count, a total amount, a per-message price,
 * a description, and the target and owning tenants. Each value is set and read independently
 * through plain accessors, so no total is computed from the others and none is validated.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class MnsMnsfeeDomain extends BaseDomain implements Serializable {
	/**
	 * 序列化方式
	 */
	private static final long serialVersionUID = 7500570616078723499L;
	
	private Integer mnsfeeId;
	
	@ColumnName("代码")
    private String mnsfeeCode;

	@ColumnName("0短信1EMAIL2APP3站内信")
    private Integer mnschannelType;

	/**
	 * Billing mode is a String, so the label's 0 for prepaid and 1 for postpaid are the text "0"
	 * and "1", not numbers.
	 */
	@ColumnName("计费模式：0先付费1后付费")
    private String mnsfeeType;

	@ColumnName("名称")
    private String mnsfeeName;

	/**
	 * All three image-address fields carry the same label, so only the field names mnsfeeUrl,
	 * mnsfeeUrl1 and mnsfeeUrl2 tell them apart.
	 */
	@ColumnName("图片地址")
    private String mnsfeeUrl;

	@ColumnName("图片地址")
    private String mnsfeeUrl1;

	@ColumnName("图片地址")
    private String mnsfeeUrl2;

	@ColumnName("结算周期T+1")
    private String mnsfeeCyc;

	/**
	 * The total count is a BigDecimal rather than an integer type, so the type does not reject
	 * fractional values.
	 */
	@ColumnName("总条数")
    private java.math.BigDecimal mnsfeeNum;

	/**
	 * The total amount is not derived from count and price: setting mnsfeeNum to 100 and
	 * mnsfeePrice to 0.05 leaves mnsfeeAmt as it was until setMnsfeeAmt is called with 5.00.
	 */
	@ColumnName("总金额")
    private java.math.BigDecimal mnsfeeAmt;

	@ColumnName("多少钱一条")
    private java.math.BigDecimal mnsfeePrice;

	@ColumnName("描述")
    private String mnsfeeDes;

	/**
	 * The target tenant code and name sit beside tenantCode, and no accessor copies one into the
	 * other.
	 */
	@ColumnName("目标租户代码")
    private String dataTenant;

	@ColumnName("目标租户名称")
    private String dataTenantname;
	
	@ColumnName("租户ID")
	private String tenantCode;
	
	public Integer getMnsfeeId() {
		return mnsfeeId;
	}

	public void setMnsfeeId(Integer mnsfeeId) {
		this.mnsfeeId = mnsfeeId;
	}

	public String getMnsfeeCode() {
		return mnsfeeCode;
	}

	public void setMnsfeeCode(String mnsfeeCode) {
		this.mnsfeeCode = mnsfeeCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnsfeeType() {
		return mnsfeeType;
	}

	public void setMnsfeeType(String mnsfeeType) {
		this.mnsfeeType = mnsfeeType;
	}

	public String getMnsfeeName() {
		return mnsfeeName;
	}

	public void setMnsfeeName(String mnsfeeName) {
		this.mnsfeeName = mnsfeeName;
	}

	public String getMnsfeeUrl() {
		return mnsfeeUrl;
	}

	public void setMnsfeeUrl(String mnsfeeUrl) {
		this.mnsfeeUrl = mnsfeeUrl;
	}

	public String getMnsfeeUrl1() {
		return mnsfeeUrl1;
	}

	public void setMnsfeeUrl1(String mnsfeeUrl1) {
		this.mnsfeeUrl1 = mnsfeeUrl1;
	}

	public String getMnsfeeUrl2() {
		return mnsfeeUrl2;
	}

	public void setMnsfeeUrl2(String mnsfeeUrl2) {
		this.mnsfeeUrl2 = mnsfeeUrl2;
	}

	public String getMnsfeeCyc() {
		return mnsfeeCyc;
	}

	public void setMnsfeeCyc(String mnsfeeCyc) {
		this.mnsfeeCyc = mnsfeeCyc;
	}

	public BigDecimal getMnsfeeNum() {
		return mnsfeeNum;
	}

	public void setMnsfeeNum(BigDecimal mnsfeeNum) {
		this.mnsfeeNum = mnsfeeNum;
	}

	public BigDecimal getMnsfeeAmt() {
		return mnsfeeAmt;
	}

	public void setMnsfeeAmt(BigDecimal mnsfeeAmt) {
		this.mnsfeeAmt = mnsfeeAmt;
	}

	public BigDecimal getMnsfeePrice() {
		return mnsfeePrice;
	}

	public void setMnsfeePrice(BigDecimal mnsfeePrice) {
		this.mnsfeePrice = mnsfeePrice;
	}

	public String getMnsfeeDes() {
		return mnsfeeDes;
	}

	public void setMnsfeeDes(String mnsfeeDes) {
		this.mnsfeeDes = mnsfeeDes;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getDataTenantname() {
		return dataTenantname;
	}

	public void setDataTenantname(String dataTenantname) {
		this.dataTenantname = dataTenantname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
