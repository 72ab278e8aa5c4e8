/*
 * Carries two optional text values for a user, a giver's phone number and a greeting, through
 * plain accessors; both stay null until set.
 */
package com.talvibex.laser.service.ext.channel.be.domain;

public class UserExtraInfo {
	/*礼金赠送的手机号码*/
	private String giverPhone;
	/*寄语*/
	private String greeting;
	
	public String getGiverPhone() {
		return giverPhone;
	}
	public void setGiverPhone(String giverPhone) {
		this.giverPhone = giverPhone;
	}
	public String getGreeting() {
		return greeting;
	}
	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
	
}
