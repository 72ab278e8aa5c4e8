/*
 * Holds one record as a mutable JavaBean: an Integer id, String sign columns and parameter text,
 * operator and timestamp text, an Integer state and two Date stamps. Each getter and setter moves
 * a field in or out directly, with no validation or defaults, so unset fields read as null.
 */
package com.talvibex.laser.service.pos.term.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of PosTermParam's table (the fields of PosTermParamDomain)
 */
public class PosTermParam implements Serializable {

	/**
	 * Fixed at 1, so Java serialization accepts streams written before fields were added; the
	 * missing fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer termParamId;
	private String mchtCd;
	private String termId;
	/**
	 * The four sign columns are independent Strings; the bean does not tie any of them to the
	 * parameter text below.
	 */
	private String prodDownSign;
	private String mappDownSign;
	private String flowDownSign;
	private String statDownSign;
	/**
	 * Parameter bodies are stored verbatim as Strings, with no length limit or parsing in this
	 * class.
	 */
	private String termParamProd;
	private String termParamMapp;
	private String termParamFlow;
	private String termParamSave;
	private String recOprId;
	private String recUpdOpr;
	/**
	 * These timestamps are text, kept separate from gmtCreate and gmtModified; nothing keeps the
	 * two kinds in step.
	 */
	private String recCrtTs;
	private String recUpdTs;
	/**
	 * Boxed Integer, so null is possible and must be checked before unboxing.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTermParamId() {
		return termParamId;
	}

	public void setTermParamId(Integer termParamId) {
		this.termParamId = termParamId;
	}

	public String getMchtCd() {
		return mchtCd;
	}

	public void setMchtCd(String mchtCd) {
		this.mchtCd = mchtCd;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getProdDownSign() {
		return prodDownSign;
	}

	public void setProdDownSign(String prodDownSign) {
		this.prodDownSign = prodDownSign;
	}

	public String getMappDownSign() {
		return mappDownSign;
	}

	public void setMappDownSign(String mappDownSign) {
		this.mappDownSign = mappDownSign;
	}

	public String getFlowDownSign() {
		return flowDownSign;
	}

	public void setFlowDownSign(String flowDownSign) {
		this.flowDownSign = flowDownSign;
	}

	public String getStatDownSign() {
		return statDownSign;
	}

	public void setStatDownSign(String statDownSign) {
		this.statDownSign = statDownSign;
	}

	public String getTermParamProd() {
		return termParamProd;
	}

	public void setTermParamProd(String termParamProd) {
		this.termParamProd = termParamProd;
	}

	public String getTermParamMapp() {
		return termParamMapp;
	}

	public void setTermParamMapp(String termParamMapp) {
		this.termParamMapp = termParamMapp;
	}

	public String getTermParamFlow() {
		return termParamFlow;
	}

	public void setTermParamFlow(String termParamFlow) {
		this.termParamFlow = termParamFlow;
	}

	public String getTermParamSave() {
		return termParamSave;
	}

	public void setTermParamSave(String termParamSave) {
		this.termParamSave = termParamSave;
	}

	public String getRecOprId() {
		return recOprId;
	}

	public void setRecOprId(String recOprId) {
		this.recOprId = recOprId;
	}

	public String getRecUpdOpr() {
		return recUpdOpr;
	}

	public void setRecUpdOpr(String recUpdOpr) {
		this.recUpdOpr = recUpdOpr;
	}

	public String getRecCrtTs() {
		return recCrtTs;
	}

	public void setRecCrtTs(String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}

	public String getRecUpdTs() {
		return recUpdTs;
	}

	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date by reference rather than copying it.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Nothing updates this stamp automatically; a caller that changes other fields must also set
	 * it.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
