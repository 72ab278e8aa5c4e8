/*
 * Carries one user-info application as a mutable bean: user and user-info codes, nickname, phone,
 * company name, a remark and a creation time. Values are set through the setters, and
 * fieldSetDefaultValue can then be called to replace any that are still null before the object is
 * used.
 */
package com.talvibex.laser.bus.ext.data.gst.bo;

import java.util.Date;

public class UmUserinfoapplyBo {
	
	private String userCode;//用户编码
	private String userinfoCode;//用户信息编码
	private String userNickname;//用户昵称
	private String userPhone;//用户手机号
	private String userinfoCompname;//公司名
	private String userinfoapplyRemark;//铺位号
	private Date gmtCreate;//创建时间
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserNickname() {
		return userNickname;
	}
	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getUserinfoCompname() {
		return userinfoCompname;
	}
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	public String getUserinfoapplyRemark() {
		return userinfoapplyRemark;
	}
	public void setUserinfoapplyRemark(String userinfoapplyRemark) {
		this.userinfoapplyRemark = userinfoapplyRemark;
	}
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	/**
	 * Fills only fields that are null, so repeated calls change nothing and values already set,
	 * including empty strings, are kept; the six strings become "" and gmtCreate becomes the
	 * current time at the moment of the call.
	 */
	public void fieldSetDefaultValue(){
	    if(this.userCode==null){
	        this.userCode = "";
	    }
	    if(this.userinfoCode==null){
	    	this.userinfoCode = "";
	    }  
	    if(this.userNickname==null){
	    	this.userNickname = "";
	    }
	    if(this.userPhone==null){
	    	this.userPhone = "";
	    }
	    if(this.userinfoCompname==null){
	    	this.userinfoCompname = "";
	    }
	    if(this.userinfoapplyRemark==null){
	    	this.userinfoapplyRemark = "";
	    }
	    if(this.gmtCreate==null){
	    	this.gmtCreate = new Date();
	    }

	}
}
