/*
 * Pairs a user info code with its company name in a plain bean; both fields start null and are set
 * and read only through their getters and setters.
 */
package com.talvibex.laser.service.ext.data.bo;

public class YouXiangUmUserinfoBo {
	
	private String	userinfoCode;
	private String	userinfoCompname;	//公司名称
	
	
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	

}
