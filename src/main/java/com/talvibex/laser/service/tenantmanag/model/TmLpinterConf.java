/*
 * Holds one configuration entry as a mutable bean: an Integer id, twelve String fields, two Date
 * stamps and an Integer dataState. Callers fill it through setters and read it back through
 * getters, with no constructor logic or validation in between. Every String setter trims its input
 * and keeps null as null, so values read back never carry leading or trailing whitespace. Integer
 * and Date setters store their argument unchanged.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.util.Date;

public class TmLpinterConf {
	/**
	 * Starts as null and stays null until set; the class assigns no default.
	 */
	private Integer lpinterConfId;
	private String lpinterCode;
	private String lpinterConfCode;
	private String lpinterConfType;
	private String lpinterConfTerm;
	private String lpinterConfValue;
	private String lpinterConfValuen;
	private String lpinterConfDes;
	private String lpinterConfValuename;
	private String lpinterConfValueno;
	private String lpinterConfPicurl;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Accepts any Integer, including null or negative values, because no range is checked here.
	 */
	private Integer dataState;
	/**
	 * Stored trimmed by setTenantCode, like every other String field.
	 */
	private String tenantCode;




    public Integer getLpinterConfId(){
        return this.lpinterConfId;
    }
        
    public void setLpinterConfId(Integer lpinterConfId){
        this.lpinterConfId = lpinterConfId;
    }
    public String getLpinterCode(){
        return this.lpinterCode;
    }
        
    public void setLpinterCode(String lpinterCode){
		// The null branch is needed because calling trim() on null would throw
		// NullPointerException; a null input therefore stays null.
		if (lpinterCode == null) {
			this.lpinterCode = null;
		}else {
			// trim() drops leading and trailing characters up to U+0020, so "  ab " is stored as
			// "ab". Input made only of spaces becomes an empty string, not null, so empty and null
			// stay distinct.
			this.lpinterCode = lpinterCode.trim();
		}
        
    }
    public String getLpinterConfCode(){
        return this.lpinterConfCode;
    }
        
    public void setLpinterConfCode(String lpinterConfCode){
		if (lpinterConfCode == null) {
			this.lpinterConfCode = null;
		}else {
			this.lpinterConfCode = lpinterConfCode.trim();
		}
        
    }
    public String getLpinterConfType(){
        return this.lpinterConfType;
    }
        
    public void setLpinterConfType(String lpinterConfType){
		if (lpinterConfType == null) {
			this.lpinterConfType = null;
		}else {
			this.lpinterConfType = lpinterConfType.trim();
		}
        
    }
    public String getLpinterConfTerm(){
        return this.lpinterConfTerm;
    }
        
    public void setLpinterConfTerm(String lpinterConfTerm){
		if (lpinterConfTerm == null) {
			this.lpinterConfTerm = null;
		}else {
			this.lpinterConfTerm = lpinterConfTerm.trim();
		}
        
    }
    public String getLpinterConfValue(){
        return this.lpinterConfValue;
    }
        
    public void setLpinterConfValue(String lpinterConfValue){
		if (lpinterConfValue == null) {
			this.lpinterConfValue = null;
		}else {
			// The stored value is the trimmed form, so comparing it to untrimmed input can fail:
			// setting " x" and then comparing getLpinterConfValue() with " x" gives false.
			this.lpinterConfValue = lpinterConfValue.trim();
		}
        
    }
    public String getLpinterConfValuen(){
        return this.lpinterConfValuen;
    }
        
    public void setLpinterConfValuen(String lpinterConfValuen){
		if (lpinterConfValuen == null) {
			this.lpinterConfValuen = null;
		}else {
			this.lpinterConfValuen = lpinterConfValuen.trim();
		}
        
    }
    public String getLpinterConfDes(){
        return this.lpinterConfDes;
    }
        
    public void setLpinterConfDes(String lpinterConfDes){
		if (lpinterConfDes == null) {
			this.lpinterConfDes = null;
		}else {
			this.lpinterConfDes = lpinterConfDes.trim();
		}
        
    }
    public String getLpinterConfValuename(){
        return this.lpinterConfValuename;
    }
        
    public void setLpinterConfValuename(String lpinterConfValuename){
		if (lpinterConfValuename == null) {
			this.lpinterConfValuename = null;
		}else {
			this.lpinterConfValuename = lpinterConfValuename.trim();
		}
        
    }
    public String getLpinterConfValueno(){
        return this.lpinterConfValueno;
    }
        
    public void setLpinterConfValueno(String lpinterConfValueno){
		if (lpinterConfValueno == null) {
			this.lpinterConfValueno = null;
		}else {
			this.lpinterConfValueno = lpinterConfValueno.trim();
		}
        
    }
    public String getLpinterConfPicurl(){
        return this.lpinterConfPicurl;
    }
        
    public void setLpinterConfPicurl(String lpinterConfPicurl){
		if (lpinterConfPicurl == null) {
			this.lpinterConfPicurl = null;
		}else {
			// The setter only trims and does not check the string's format.
			this.lpinterConfPicurl = lpinterConfPicurl.trim();
		}
        
    }
    public Date getGmtCreate(){
        return this.gmtCreate;
    }
        
    /**
     * The same Date instance is kept, so later changes to the caller's Date object also change
     * this field, and the getter returns that same object.
     */
    public void setGmtCreate(Date gmtCreate){
        this.gmtCreate = gmtCreate;
    }
    public Date getGmtModified(){
        return this.gmtModified;
    }
        
    public void setGmtModified(Date gmtModified){
        this.gmtModified = gmtModified;
    }
    public String getMemo(){
        return this.memo;
    }
        
    public void setMemo(String memo){
		if (memo == null) {
			this.memo = null;
		}else {
			// A memo such as "note\n" is stored as "note" because a trailing newline also counts
			// as whitespace.
			this.memo = memo.trim();
		}
        
    }

	public Integer getDataState() {
		return dataState;
	}
	
	/**
	 * Stored as passed, with no trimming or conversion, unlike the String setters.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		if (tenantCode == null) {
			this.tenantCode = null;
		}else {
			this.tenantCode = tenantCode.trim();
		}
		
	}

}
