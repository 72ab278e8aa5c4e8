/*
 * Carries a routed request: input parameters, parameters returned by the other side, headers,
 * output and extra maps, uploaded files, a source SysMessage and an InvokeId trace, plus local
 * test settings. Most members are plain accessors. getParam reads from allParamMap, addNewId
 * forwards to the InvokeId, getSysParamMap creates its map on first use, and mergeParam folds the
 * returned parameters into the request parameters.
 */
package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.HashMap;
import java.util.Map;

public class ProxyMessage extends MessageSupper {

	private static final long serialVersionUID = -4866968527743842891L;

	private int routerDire;
	// 请求参数 (非对方回调)
	private Map<String, String> allParamMap;
	// 对方返回参数
	private Map<String, String> sysParamMap;
	private Map<String, Object> disParamMap;
	// 来源消息
	private SysMessage sysMessage;
	// 头部参数
	private Map<String, String> headersParam;
	// 输出对象
	private Map<String, Object> outParam;
	// 其他参数
	private Map<String, Object> opParam;
	// 多文件
	private Map<String, FileItem> fileParams;

	private InvokeId invokeId;

	public Map<String, Object> getDisParamMap() {
		return disParamMap;
	}

	public void setDisParamMap(Map<String, Object> disParamMap) {
		this.disParamMap = disParamMap;
	}

	public void addNewId(Class<?> clzz) {
		// Does nothing when no InvokeId is set, so no frame is pushed for a message built without
		// one.
		if (invokeId != null) {
			invokeId.addNewId(clzz);
		}
	}

	public InvokeId getInvokeId() {
		return invokeId;
	}

	public void setInvokeId(InvokeId invokeId) {
		this.invokeId = invokeId;
	}

	public String getParam(String key) {
		// Returns null both when allParamMap is unset and when the key is absent, and callers
		// cannot tell the two apart.
		String param = null;
		if (allParamMap != null) {
			param = allParamMap.get(key);
		}
		return param;
	}

	public Map<String, String> getAllParamMap() {
		return allParamMap;
	}

	public void setAllParamMap(Map<String, String> allParamMap) {
		this.allParamMap = allParamMap;
	}

	public SysMessage getSysMessage() {
		return sysMessage;
	}

	public void setSysMessage(SysMessage sysMessage) {
		this.sysMessage = sysMessage;
	}

	public int getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(int routerDire) {
		this.routerDire = routerDire;
	}

	public Map<String, String> getHeadersParam() {
		return headersParam;
	}

	public void setHeadersParam(Map<String, String> headersParam) {
		this.headersParam = headersParam;
	}

	public Map<String, Object> getOutParam() {
		return outParam;
	}

	public void setOutParam(Map<String, Object> outParam) {
		this.outParam = outParam;
	}

	public Map<String, Object> getOpParam() {
		return opParam;
	}

	public void setOpParam(Map<String, Object> opParam) {
		this.opParam = opParam;
	}

	public Map<String, FileItem> getFileParams() {
		return fileParams;
	}

	public void setFileParams(Map<String, FileItem> fileParams) {
		this.fileParams = fileParams;
	}

	/**
	 * synchronized so that concurrent first calls end up sharing a single HashMap.
	 */
	public synchronized Map<String, String> getSysParamMap() {
		if (sysParamMap == null) {
			sysParamMap = new HashMap<String, String>();
		}
		return sysParamMap;
	}

	public void setSysParamMap(Map<String, String> sysParamMap) {
		this.sysParamMap = sysParamMap;
	}

	public void mergeParam() {

		// Reads the field directly, so no map is created here, and allParamMap must be set
		// whenever sysParamMap has entries. Returned values overwrite equal keys and null values
		// become empty strings. For example, all {b=1} merged with sys {a=null, b=2} gives all
		// {b=2, a=""}.
		if (MapUtil.isNotEmpty(sysParamMap)) {
			for (String key : sysParamMap.keySet()) {
				allParamMap.put(key,
						sysParamMap.get(key) == null ? "" : sysParamMap.get(key));
			}

		}
	}

	/**
	 * Defaults to false. InMessage.make copies it explicitly after the bulk property copy.
	 */
	private boolean localTest = false;
	private String localTestUrl;
	private String localTestChannelName;

	public String getLocalTestChannelName() {
		return localTestChannelName;
	}

	public void setLocalTestChannelName(String localTestChannelName) {
		this.localTestChannelName = localTestChannelName;
	}

	public boolean isLocalTest() {
		return localTest;
	}

	public void setLocalTest(boolean localTest) {
		this.localTest = localTest;
	}

	public String getLocalTestUrl() {
		return localTestUrl;
	}

	public void setLocalTestUrl(String localTestUrl) {
		this.localTestUrl = localTestUrl;
	}

}
