/*
 * Holds the mutable settings for generating one management module: tenant, application code, menu
 * placement, parent permission code and the request paths. ControlSql.crtUrl fills every path
 * field from LNAME_NICK, crtMpermission may store ADD_PERMISSION_CODE, and the permission and menu
 * rows then read these fields, so they must be set before any SQL is built. The fields are public
 * and also reachable through plain getters and setters.
 */
package com.talvibex.laser.service.plugin.control;

import com.talvibex.laser.service.plugin.ControlConfig;

public class ControlBean {
	
	public String tenantCode="00000000";			//租户
    /**
     * Must be set before ControlSql runs; crtUrl, crtMpermission and crtMmenu dereference it
     * without a null check.
     */
    public ControlConfig controlConfig;			//配置
    public String APPMANAGE_ICODE="testmanager";	//应用
	
	
	/**
	 * Both menu codes are copied as they are into the mp_mmenu row, MENU_PARENT_CODE and MENU_CODE
	 * respectively.
	 */
	public String MENU_PARENT_CODE="0103";		//父栏目
	public String MENU_CODE="010303";			//当前栏目
	
	/**
	 * Base path for every generated URL, set by ControlSql.crtUrl as "/web/" plus mm plus "/" plus
	 * context, for example "/web/am/appmanage".
	 */
	public String LNAME_NICK="";
	/**
	 * While blank, crtMpermission emits a parent permission row for the code it is given and
	 * stores that code here; once set, no parent row is produced and every list row points to this
	 * code.
	 */
	public String ADD_PERMISSION_CODE="";

	public String MANAGE_PERMISSION_CODE="";
    /**
     * Kept as a string but parsed with Integer.valueOf when the menu row is built, so it must hold
     * a decimal integer.
     */
    public String MENU_ORDER="0";
    /**
     * The URL fields stay empty until crtUrl runs; rows built before that carry '' in their action
     * columns.
     */
    public String ADD_URL="";
    public String ADD_POST_URL="";
    public String STAR_STOP_URL="";
    public String DELETE_URL="";
    public String INDEX_URL="";
    public String INDEX_URLQUERY="";
    public String UPDATE_URL="";
    public String UPDATE_POST_URL="";
    public String VIEW_URL="";
    
    

    
    
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public ControlConfig getControlConfig() {
		return controlConfig;
	}

	public void setControlConfig(ControlConfig controlConfig) {
		this.controlConfig = controlConfig;
	}

	public String getAPPMANAGE_ICODE() {
		return APPMANAGE_ICODE;
	}

	public void setAPPMANAGE_ICODE(String aPPMANAGE_ICODE) {
		APPMANAGE_ICODE = aPPMANAGE_ICODE;
	}

	public String getMENU_PARENT_CODE() {
		return MENU_PARENT_CODE;
	}

	public void setMENU_PARENT_CODE(String mENU_PARENT_CODE) {
		MENU_PARENT_CODE = mENU_PARENT_CODE;
	}

	public String getMENU_CODE() {
		return MENU_CODE;
	}

	public void setMENU_CODE(String mENU_CODE) {
		MENU_CODE = mENU_CODE;
	}

	public String getLNAME_NICK() {
		return LNAME_NICK;
	}

	public void setLNAME_NICK(String lNAME_NICK) {
		LNAME_NICK = lNAME_NICK;
	}

	public String getADD_PERMISSION_CODE() {
		return ADD_PERMISSION_CODE;
	}

	public void setADD_PERMISSION_CODE(String aDD_PERMISSION_CODE) {
		ADD_PERMISSION_CODE = aDD_PERMISSION_CODE;
	}

	public String getMANAGE_PERMISSION_CODE() {
		return MANAGE_PERMISSION_CODE;
	}

	public void setMANAGE_PERMISSION_CODE(String mANAGE_PERMISSION_CODE) {
		MANAGE_PERMISSION_CODE = mANAGE_PERMISSION_CODE;
	}

	public String getMENU_ORDER() {
		return MENU_ORDER;
	}

	public void setMENU_ORDER(String mENU_ORDER) {
		MENU_ORDER = mENU_ORDER;
	}

	public String getADD_URL() {
		return ADD_URL;
	}

	public void setADD_URL(String aDD_URL) {
		ADD_URL = aDD_URL;
	}

	public String getADD_POST_URL() {
		return ADD_POST_URL;
	}

	public void setADD_POST_URL(String aDD_POST_URL) {
		ADD_POST_URL = aDD_POST_URL;
	}

	public String getSTAR_STOP_URL() {
		return STAR_STOP_URL;
	}

	public void setSTAR_STOP_URL(String sTAR_STOP_URL) {
		STAR_STOP_URL = sTAR_STOP_URL;
	}

	public String getDELETE_URL() {
		return DELETE_URL;
	}

	public void setDELETE_URL(String dELETE_URL) {
		DELETE_URL = dELETE_URL;
	}

	public String getINDEX_URL() {
		return INDEX_URL;
	}

	public void setINDEX_URL(String iNDEX_URL) {
		INDEX_URL = iNDEX_URL;
	}

	public String getINDEX_URLQUERY() {
		return INDEX_URLQUERY;
	}

	public void setINDEX_URLQUERY(String iNDEX_URLQUERY) {
		INDEX_URLQUERY = iNDEX_URLQUERY;
	}

	public String getUPDATE_URL() {
		return UPDATE_URL;
	}

	public void setUPDATE_URL(String uPDATE_URL) {
		UPDATE_URL = uPDATE_URL;
	}

	public String getUPDATE_POST_URL() {
		return UPDATE_POST_URL;
	}

	public void setUPDATE_POST_URL(String uPDATE_POST_URL) {
		UPDATE_POST_URL = uPDATE_POST_URL;
	}

	public String getVIEW_URL() {
		return VIEW_URL;
	}

	public void setVIEW_URL(String vIEW_URL) {
		VIEW_URL = vIEW_URL;
	}
    
    
	

	
	
	
	
}
