/*
 * Holds one expense line as four strings, line number and line total included, so this class
 * parses nothing and checks no numbers.
 */
package com.talvibex.laser.service.adapter.ucc.model;

public class Rdr3 {
	private String LineNum;
	private String ExpenseCode;
	private String LineTotal;
	private String VatGroup;

	public String getLineNum() {
		return LineNum;
	}

	public void setLineNum(String lineNum) {
		LineNum = lineNum;
	}

	public String getExpenseCode() {
		return ExpenseCode;
	}

	public void setExpenseCode(String expenseCode) {
		ExpenseCode = expenseCode;
	}

	public String getLineTotal() {
		return LineTotal;
	}

	/**
	 * Kept as text, so "10.0" and "10.00" stay distinct.
	 */
	public void setLineTotal(String lineTotal) {
		LineTotal = lineTotal;
	}

	public String getVatGroup() {
		return VatGroup;
	}

	public void setVatGroup(String vatGroup) {
		VatGroup = vatGroup;
	}
	
	

}
