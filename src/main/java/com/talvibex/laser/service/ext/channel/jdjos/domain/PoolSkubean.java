/*
 * Bundles one product pool's data as it moves between processing steps: the SKU list info returned
 * by the JD SDK, the distribution channel and the JdClient used to call it, a list of item ids,
 * the tenant and parent tree codes, and three lookup maps. It has no logic of its own. Every
 * getter returns the stored reference, so a caller that changes a returned list or map also
 * changes this bean's state.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuList.ApiSkuListInfo;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PoolSkubean implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized before the change fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = -1127663149865274238L;
	
	
	/**
	 * Fields have package-private access, so other classes in this package can read or replace
	 * them without going through the setters.
	 */
	ApiSkuListInfo poolInfo;
	
	
	DisChannel disChannel;
	
	
	JdClient client;
	
	List<Long> items ;
	
	String tenantCode ;
	
	String pntreeCode;
	
	/**
	 * Values are typed Object, so readers must cast whatever they take out; a wrong cast fails
	 * only at run time.
	 */
	Map<String, Object> keymap;
	
	Map<String, Object> brandMap;
	
	Map<String, String> inClasstreeCode;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public Map<String, Object> getKeymap() {
		return keymap;
	}

	public void setKeymap(Map<String, Object> keymap) {
		this.keymap = keymap;
	}

	public Map<String, Object> getBrandMap() {
		return brandMap;
	}

	public void setBrandMap(Map<String, Object> brandMap) {
		this.brandMap = brandMap;
	}

	public Map<String, String> getInClasstreeCode() {
		return inClasstreeCode;
	}

	public void setInClasstreeCode(Map<String, String> inClasstreeCode) {
		this.inClasstreeCode = inClasstreeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<Long> getItems() {
		return items;
	}

	public void setItems(List<Long> items) {
		this.items = items;
	}

	public ApiSkuListInfo getPoolInfo() {
		return poolInfo;
	}

	public void setPoolInfo(ApiSkuListInfo poolInfo) {
		this.poolInfo = poolInfo;
	}

	public DisChannel getDisChannel() {
		return disChannel;
	}

	public void setDisChannel(DisChannel disChannel) {
		this.disChannel = disChannel;
	}

	public JdClient getClient() {
		return client;
	}

	public void setClient(JdClient client) {
		this.client = client;
	}


	

}
