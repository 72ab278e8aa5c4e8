/*
 * Carries one batch of a JD VOP goods pool through the channel's queue services. It holds the pool
 * info, the item list, the channel, the tenant code, the JdClient used for calls, and three lookup
 * maps. It has plain fields with getters and setters and does no checks. The queue services build
 * each item's key from poolInfo's bizPoolId and disChannel's tenant code.
 */
package com.talvibex.laser.service.ext.channel.jdvop.domain;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoItemGoodsResp;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One page of a JD VOP goods pool for the channel's queue threads: the pool, the sku ids, the
 * channel and tenant, the client that calls JD and the lookup maps used while saving.
 */
public class PoolSkubean implements Serializable {

	/**
	 * A fixed version id keeps the serialized form stable when fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * When poolInfo is null, the queue services' getKey returns the empty key for this bean.
	 */
	private GetSkuPoolInfoItemGoodsResp poolInfo;

	/**
	 * disChannel must be set whenever poolInfo is set, because getKey reads its tenant code
	 * without a null check.
	 */
	private DisChannel disChannel;

	private JdClient client;

	private List<Long> items;

	private String tenantCode;

	private Map<String, Object> keymap;

	private Map<String, Object> brandMap;

	private Map<String, String> inClasstreeCode;

	public GetSkuPoolInfoItemGoodsResp getPoolInfo() {
		return poolInfo;
	}

	public void setPoolInfo(GetSkuPoolInfoItemGoodsResp poolInfo) {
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

	public List<Long> getItems() {
		return items;
	}

	public void setItems(List<Long> items) {
		this.items = items;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
