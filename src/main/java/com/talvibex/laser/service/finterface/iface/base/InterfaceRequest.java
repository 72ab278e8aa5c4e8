/*
 * Carries one inbound interface call: the caller's token, tenant code, channel and interface code,
 * the config loaded for that tenant and channel, raw request data, and goods, category, SKU,
 * property, image and operator values. It is a plain serializable bean with no validation, and
 * each setter stores the reference it is given, so getters hand back that same map or list.
 */
package com.talvibex.laser.service.finterface.iface.base;

import com.talvibex.laser.service.finterface.iface.b2b.bean.ImageBean;
import com.talvibex.laser.service.finterface.iface.b2b.bean.OperatorBean;
import com.talvibex.laser.service.finterface.iface.b2b.bean.PropsBean;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InterfaceRequest extends BaseDomain implements Serializable {
	/**
	 * Fixed so serialized instances stay readable across compatible field changes; altering it
	 * breaks deserialization of data written with the old value.
	 */
	private static final long serialVersionUID = -1072010799812445620L;
	private String token;
	private String tenantCode;// 租户编码
	private String finterfaceChannel;// 接口渠道
	private String finterfaceCode;// 接口编码
	/**
	 * Stays null until BaseInterfaceServiceImpl.loadConfig finds a non-empty cached JSON config
	 * for tenantCode and finterfaceChannel; both must be non-blank for that lookup to run.
	 */
	private Map<String, String> configMap;
	/**
	 * Per-call string values, unlike configMap, which holds settings shared by every request with
	 * the same tenant and channel.
	 */
	private Map<String, String> requestData;
	private String goodsCodeMapping;
	private String categroyIdMapping;
	private String skuIdMapping;
	private List<PropsBean> propertiesListMapping;
	private ImageBean goodsImageMapping;

	public OperatorBean getOperatorBean() {
		return operatorBean;
	}

	public void setOperatorBean(OperatorBean operatorBean) {
		this.operatorBean = operatorBean;
	}

	private OperatorBean operatorBean;

	public ImageBean getGoodsImageMapping() {
		return goodsImageMapping;
	}

	public void setGoodsImageMapping(ImageBean goodsImageMapping) {
		this.goodsImageMapping = goodsImageMapping;
	}

	public List<PropsBean> getPropertiesListMapping() {
		return propertiesListMapping;
	}

	public void setPropertiesListMapping(List<PropsBean> propertiesListMapping) {
		this.propertiesListMapping = propertiesListMapping;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getFinterfaceChannel() {
		return finterfaceChannel;
	}

	public void setFinterfaceChannel(String finterfaceChannel) {
		this.finterfaceChannel = finterfaceChannel;
	}

	public String getFinterfaceCode() {
		return finterfaceCode;
	}

	public void setFinterfaceCode(String finterfaceCode) {
		this.finterfaceCode = finterfaceCode;
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	public Map<String, String> getRequestData() {
		return requestData;
	}

	public void setRequestData(Map<String, String> requestData) {
		this.requestData = requestData;
	}

	public String getGoodsCodeMapping() {
		return goodsCodeMapping;
	}

	public void setGoodsCodeMapping(String goodsCodeMapping) {
		this.goodsCodeMapping = goodsCodeMapping;
	}

	public String getCategroyIdMapping() {
		return categroyIdMapping;
	}

	public String getSkuIdMapping() {
		return skuIdMapping;
	}

	public void setSkuIdMapping(String skuIdMapping) {
		this.skuIdMapping = skuIdMapping;
	}


	public void setCategroyIdMapping(String categroyIdMapping) {
		this.categroyIdMapping = categroyIdMapping;
	}
	

}
