/*
 * Holds one row of the salesperson performance export. Each field carries a ColumnName annotation
 * whose text labels its exported column. Plain getters and setters expose the values. Lists of
 * these rows come from the mapper's PerformanceStatistics query.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/**
 * 业务员业绩统计导出
 * */
public class PerformanceStatisticsDomain {
	@ColumnName("业务员Code")
	private String employeeCode;//业务员Code
	@ColumnName("业务员电话")
	private String employeePhone;
	@ColumnName("业务员名称")
	private String employeeName;//业务员名称
	/**
	 * The count fields are Integer wrappers, so they stay null until set, and unboxing them
	 * unchecked would throw a NullPointerException.
	 */
	@ColumnName("成交订单数")
	private Integer orderNumber;//成交订单数
	/**
	 * BigDecimal keeps the traded amount exact, avoiding binary floating-point rounding in the
	 * export.
	 */
	@ColumnName("成交金额")
	private BigDecimal dataBmoney;//成交金额
	@ColumnName("客户数量")
	private Integer clientNumber;//客户数量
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
	public Integer getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}
	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}
	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
	public String getEmployeePhone() {
		return employeePhone;
	}
	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}
	public Integer getClientNumber() {
		return clientNumber;
	}
	public void setClientNumber(Integer clientNumber) {
		this.clientNumber = clientNumber;
	}

}
