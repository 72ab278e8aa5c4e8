/*
 * Creates outbound delivery records in one batch call. Callers fill a list of OrdeSendApply rows,
 * getTextParams hands that list to the inherited assSendMap to build the body, and
 * getResponseClass pairs the call with OrdeSendBatchApplyResponse. Each row is a flat set of
 * values whose JSON keys are fixed by @JsonProperty, so renaming a Java field or accessor does not
 * change what is written. A null or empty list gives an empty parameter map, and check never
 * throws.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量生成出库管理
 */
public class OrdeSendBatchApplyRequest extends SupperRequest<OrdeSendBatchApplyResponse>{

	/**
	 * Rows of the batch, kept by reference exactly as passed to the setter. getTextParams treats
	 * null and empty the same way and leaves the body empty.
	 */
	private List<OrdeSendApply> ordeSendApplyList;
	
	/**
	 * 批量创建订单明细
	 */
	@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
	public static class OrdeSendApply{
		
		/**
		 * 运费承担方
		 */
		@JsonProperty("ZYFCDF")
		private String ZYFCDF;
		
		/**
		 * 装运点/收货点
		 */
		@JsonProperty("VSTEL")
		private String VSTEL; 
		/**
		 * 转供标志
		 */
		@JsonProperty("ZZSF")
		private String ZZSF; 
		/**
		 * 调价说明
		 */
		@JsonProperty("ZDJS")
		private String ZDJS; 
		/**
		 * 交货地址
		 */
		@JsonProperty("ZSHDZ1")
		private String ZSHDZ1; 
		/**
		 * 交货备注
		 */
		@JsonProperty("ZJHBZ")
		private String ZJHBZ; 
		/**
		 * 联系人
		 */
		@JsonProperty("ZLXR")
		private String ZLXR; 
		/**
		 * 联系电话
		 */
		@JsonProperty("ZLXDH")
		private String ZLXDH; 
		/**
		 * 运输方式
		 */
		@JsonProperty("VSART")
		private String VSART; 
		/**
		 * 库存地点
		 */
		@JsonProperty("LGORT")
		private String LGORT; 
		/**
		 * 实际交货数量
		 */
		@JsonProperty("LFIMG")
		private Integer LFIMG; 
		/**
		 * 销售单位
		 */
		@JsonProperty("VRKME")
		private String VRKME;
        /**
         * 客户合同号
         */
		@JsonProperty("BSTKD_E")
		private String BSTKD_E;
		/**
		 * DMS交货单号
		 */
		@JsonProperty("ZDMSDN")
		private String ZDMSDN;
		/**
		 * DMS交货项目号
		 */
		@JsonProperty("ZDMSDNH")
		private String ZDMSDNH;
		/**
		 * DMS销售单号
		 */
		@JsonProperty("ZDMSSO")
		private String ZDMSSO;
		/**
		 * DMS销售明细号
		 */
		@JsonProperty("ZDMSSOH")
		private String ZDMSSOH;
		
	
		@JsonProperty("VGBEL")
		private String VGBEL;
		
		@JsonProperty("VGPOS")
		private String VGPOS;
		
		/**
		 * Getter auto-detection is off for this class, so these accessors serve Java callers only
		 * and Jackson writes each field under its annotated upper-case key. Without that setting,
		 * a getter such as getZZSF could add a second, lower-cased key beside "ZZSF".
		 */
		public String getZZSF() {
			return ZZSF;
		}


		public void setZZSF(String zZSF) {
			ZZSF = zZSF;
		}



		public String getZDJS() {
			return ZDJS;
		}



		public void setZDJS(String zDJS) {
			ZDJS = zDJS;
		}



		public String getZSHDZ1() {
			return ZSHDZ1;
		}



		public void setZSHDZ1(String zSHDZ1) {
			ZSHDZ1 = zSHDZ1;
		}



		public String getZJHBZ() {
			return ZJHBZ;
		}



		public void setZJHBZ(String zJHBZ) {
			ZJHBZ = zJHBZ;
		}



		public String getZLXR() {
			return ZLXR;
		}



		public void setZLXR(String zLXR) {
			ZLXR = zLXR;
		}



		public String getZLXDH() {
			return ZLXDH;
		}



		public void setZLXDH(String zLXDH) {
			ZLXDH = zLXDH;
		}



		public String getVSART() {
			return VSART;
		}



		public void setVSART(String vSART) {
			VSART = vSART;
		}

      
		
		
		public String getZYFCDF() {
			return ZYFCDF;
		}
		

		public void setZYFCDF(String zYFCDF) {
			ZYFCDF = zYFCDF;
		}

		public String getVSTEL() {
			return VSTEL;
		}

		public void setVSTEL(String vSTEL) {
			VSTEL = vSTEL;
		}

		public String getLGORT() {
			return LGORT;
		}

		public void setLGORT(String lGORT) {
			LGORT = lGORT;
		}



		/**
		 * The delivered quantity is an Integer, so it is written as a JSON number and stays null,
		 * not zero, when never set.
		 */
		public Integer getLFIMG() {
			return LFIMG;
		}

		public void setLFIMG(Integer lFIMG) {
			LFIMG = lFIMG;
		}


		
		public String getBSTKD_E() {
			return BSTKD_E;
		}

		public void setBSTKD_E(String bSTKD_E) {
			BSTKD_E = bSTKD_E;
		}

		public String getZDMSDN() {
			return ZDMSDN;
		}

		public void setZDMSDN(String zDMSDN) {
			ZDMSDN = zDMSDN;
		}

		public String getZDMSDNH() {
			return ZDMSDNH;
		}

		public void setZDMSDNH(String zDMSDNH) {
			ZDMSDNH = zDMSDNH;
		}

		public String getZDMSSO() {
			return ZDMSSO;
		}

		public void setZDMSSO(String zDMSSO) {
			ZDMSSO = zDMSSO;
		}

		public String getZDMSSOH() {
			return ZDMSSOH;
		}

		public void setZDMSSOH(String zDMSSOH) {
			ZDMSSOH = zDMSSOH;
		}

		public String getVGBEL() {
			return VGBEL;
		}

		public void setVGBEL(String vGBEL) {
			VGBEL = vGBEL;
		}

		public String getVGPOS() {
			return VGPOS;
		}

		public void setVGPOS(String vGPOS) {
			VGPOS = vGPOS;
		}

		public String getVRKME() {
			return VRKME;
		}



		public void setVRKME(String vRKME) {
			VRKME = vRKME;
		}
        
	}
	
	
	/**
	 * Returns the same list instance that was set, so later edits by the caller show up in the
	 * next getTextParams call.
	 */
	public List<OrdeSendApply> getOrdeSendApplyList() {
		return ordeSendApplyList;
	}

	public void setOrdeSendApplyList(List<OrdeSendApply> ordeSendApplyList) {
		this.ordeSendApplyList = ordeSendApplyList;
	}

	@Override
	public Map<String, Object> getTextParams() throws Exception {
		// A fresh map is built on every call, so calling this twice does not stack entries from an
		// earlier call.
		Map<String, Object> bodyParam = new HashMap<>();
		
		// assSendMap runs only when the list has at least one row; a batch built without rows
		// returns an empty map.
		if(ListUtil.isNotEmpty(getOrdeSendApplyList())) {
			assSendMap(bodyParam, getOrdeSendApplyList());
		}
		
		return bodyParam;
	}
	
	/**
	 * This binding tells the caller which class parses the reply to this request.
	 */
	@Override
	public Class<OrdeSendBatchApplyResponse> getResponseClass() {
		return OrdeSendBatchApplyResponse.class;
	}

	/**
	 * Performs no checks and never throws, so incomplete rows are not rejected at this point.
	 */
	@Override
	public void check() throws ApiException {

	
	}	
	
	
}
