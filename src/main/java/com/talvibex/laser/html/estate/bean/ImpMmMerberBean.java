/*
 * Plain String holder for a customer's phone number, the name of the person who recorded it and a
 * date, with only getters and setters.
 */
package com.talvibex.laser.html.estate.bean;

public class ImpMmMerberBean  {

	/**
	 * Date held as text with no parsing or format check.
	 */
	private String  tokerDate;
	private String  merberPhone;   //客户手机号  
	private String  tokerName;   //拓客人姓名  
	
	
	
	
	public String getTokerDate() {
		return tokerDate;
	}
	public void setTokerDate(String tokerDate) {
		this.tokerDate = tokerDate;
	}
	public String getMerberPhone() {
		return merberPhone;
	}
	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}
	public String getTokerName() {
		return tokerName;
	}
	public void setTokerName(String tokerName) {
		this.tokerName = tokerName;
	}


	
}
