package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @ClassName: PosTermParamDomain
 * @Description:终端参数
 */
public class PosTermParamDomain extends BaseDomain implements Serializable{
	
	/**
	 * Holds one terminal's parameter record; keep serialVersionUID fixed so earlier serialized
	 * objects still deserialize. Adding fields keeps compatibility, and fields absent from an
	 * older stream read back as null.
	 */
	private static final long serialVersionUID = 5921387817009554616L;

	//参数主键
	private Integer termParamId;
	
	//商户号
	private String mchtCd;
	
	//终端号
	private String termId;
	
	//产品是否下载
	private String prodDownSign;
	
	//映射是否下载
	private String mappDownSign;
	
	//流水是否下载
	private String flowDownSign;
	
	//统计是否下载
	private String statDownSign;
	
	//终端参数
	private String termParamProd;
	
	//终端映射参数
	private String termParamMapp;
	
	//终端惩治流水参数
	private String termParamFlow;
	
	//存储号与地址
	private String termParamSave;
	
	//操作员名称
	private String recOprId;
	
	//更新操作员 
	private String recUpdOpr;

	//建立时间
	private String recCrtTs;

	//更新时间
	private String recUpdTs;

	/**
	 * @return the termParamId
	 */
	public Integer getTermParamId() {
		// Boxed Integer, null until set; unboxing it to int without a check throws
		// NullPointerException.
		return termParamId;
	}

	/**
	 * @param termParamId the termParamId to set
	 */
	public void setTermParamId(Integer termParamId) {
		this.termParamId = termParamId;
	}

	/**
	 * @return the mchtCd
	 */
	public String getMchtCd() {
		return mchtCd;
	}

	/**
	 * @param mchtCd the mchtCd to set
	 */
	public void setMchtCd(String mchtCd) {
		this.mchtCd = mchtCd;
	}

	/**
	 * @return the termId
	 */
	public String getTermId() {
		return termId;
	}

	/**
	 * @param termId the termId to set
	 */
	public void setTermId(String termId) {
		this.termId = termId;
	}

	/**
	 * @return the prodDownSign
	 */
	public String getProdDownSign() {
		// The download flags are plain strings, independent of the parameter text. Setting
		// termParamProd, termParamMapp or termParamFlow never resets a flag, so the caller must
		// update the flag and its parameter together.
		return prodDownSign;
	}

	/**
	 * @param prodDownSign the prodDownSign to set
	 */
	public void setProdDownSign(String prodDownSign) {
		this.prodDownSign = prodDownSign;
	}

	/**
	 * @return the mappDownSign
	 */
	public String getMappDownSign() {
		return mappDownSign;
	}

	/**
	 * @param mappDownSign the mappDownSign to set
	 */
	public void setMappDownSign(String mappDownSign) {
		this.mappDownSign = mappDownSign;
	}

	/**
	 * @return the flowDownSign
	 */
	public String getFlowDownSign() {
		return flowDownSign;
	}

	/**
	 * @param flowDownSign the flowDownSign to set
	 */
	public void setFlowDownSign(String flowDownSign) {
		this.flowDownSign = flowDownSign;
	}

	/**
	 * @return the statDownSign
	 */
	public String getStatDownSign() {
		return statDownSign;
	}

	/**
	 * @param statDownSign the statDownSign to set
	 */
	public void setStatDownSign(String statDownSign) {
		this.statDownSign = statDownSign;
	}

	/**
	 * @return the termParamProd
	 */
	public String getTermParamProd() {
		return termParamProd;
	}

	/**
	 * @param termParamProd the termParamProd to set
	 */
	public void setTermParamProd(String termParamProd) {
		this.termParamProd = termParamProd;
	}

	/**
	 * @return the termParamMapp
	 */
	public String getTermParamMapp() {
		return termParamMapp;
	}

	/**
	 * @param termParamMapp the termParamMapp to set
	 */
	public void setTermParamMapp(String termParamMapp) {
		this.termParamMapp = termParamMapp;
	}

	/**
	 * @return the termParamFlow
	 */
	public String getTermParamFlow() {
		return termParamFlow;
	}

	/**
	 * @param termParamFlow the termParamFlow to set
	 */
	public void setTermParamFlow(String termParamFlow) {
		this.termParamFlow = termParamFlow;
	}

	/**
	 * @return the termParamSave
	 */
	public String getTermParamSave() {
		return termParamSave;
	}

	/**
	 * @param termParamSave the termParamSave to set
	 */
	public void setTermParamSave(String termParamSave) {
		this.termParamSave = termParamSave;
	}

	/**
	 * @return the recOprId
	 */
	public String getRecOprId() {
		return recOprId;
	}

	/**
	 * @param recOprId the recOprId to set
	 */
	public void setRecOprId(String recOprId) {
		this.recOprId = recOprId;
	}

	/**
	 * @return the recUpdOpr
	 */
	public String getRecUpdOpr() {
		return recUpdOpr;
	}

	/**
	 * @param recUpdOpr the recUpdOpr to set
	 */
	public void setRecUpdOpr(String recUpdOpr) {
		this.recUpdOpr = recUpdOpr;
	}

	/**
	 * @return the recCrtTs
	 */
	public String getRecCrtTs() {
		// recCrtTs and recUpdTs are text with no enforced format. String comparison orders them by
		// time only if both use the same fixed-width layout.
		return recCrtTs;
	}

	/**
	 * @param recCrtTs the recCrtTs to set
	 */
	public void setRecCrtTs(String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}

	/**
	 * @return the recUpdTs
	 */
	public String getRecUpdTs() {
		return recUpdTs;
	}

	/**
	 * @param recUpdTs the recUpdTs to set
	 */
	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}
	
	
}
