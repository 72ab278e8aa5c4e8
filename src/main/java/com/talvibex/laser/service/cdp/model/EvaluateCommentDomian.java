/*
 * Represents one comment that can hold further comments of the same type in evaluateCommentDomian,
 * giving a tree of any depth; each node also carries comment name, sign number, boot time, user
 * name, user url, userinfo code, grade and evaluateChallenge as strings.
 */
package com.talvibex.laser.service.cdp.model;

import java.util.List;

public class EvaluateCommentDomian {
	 private String id;        
	 	private String comment_Name; 
	    private String sign_Number;        
	    private String boot_Time; 
	    private String user_Name;    
	    private String evaluateChallenge;
	    /**
	     * The getter returns this same list and the setter stores the caller's list, so changes on
	     * either side show up in both; it stays null until set, so code walking the tree must
	     * check for null before iterating.
	     */
	    private List<EvaluateCommentDomian> evaluateCommentDomian;
	   private String userUrl; 
	   private String userinfo_Code; 
	   /**
	    * grade is a String, so any numeric comparison needs the caller to parse it.
	    */
	   private String grade; 
	   
	   
	  
	public String getUserinfo_Code() {
		return userinfo_Code;
	}
	public void setUserinfo_Code(String userinfo_Code) {
		this.userinfo_Code = userinfo_Code;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public List<EvaluateCommentDomian> getEvaluateCommentDomian() {
		return evaluateCommentDomian;
	}
	public void setEvaluateCommentDomian(List<EvaluateCommentDomian> evaluateCommentDomian) {
		this.evaluateCommentDomian = evaluateCommentDomian;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSign_Number() {
		return sign_Number;
	}
	public void setSign_Number(String sign_Number) {
		this.sign_Number = sign_Number;
	}
	public String getBoot_Time() {
		return boot_Time;
	}
	public void setBoot_Time(String boot_Time) {
		this.boot_Time = boot_Time;
	}
	
	public String getEvaluateChallenge() {
		return evaluateChallenge;
	}
	public void setEvaluateChallenge(String evaluateChallenge) {
		this.evaluateChallenge = evaluateChallenge;
	}
	public String getUser_Name() {
		return user_Name;
	}
	public void setUser_Name(String user_Name) {
		this.user_Name = user_Name;
	}
	public String getComment_Name() {
		return comment_Name;
	}
	public String getUserUrl() {
		return userUrl;
	}
	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}
	public void setComment_Name(String comment_Name) {
		this.comment_Name = comment_Name;
	}
	  
}
