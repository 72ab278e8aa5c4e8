package com.talvibex.laser.service.esb.core.monitor;

/**
 * One monitor event: the request or the response of one hop of a call, as the router reports it.
 * The monitor pairs the request and response of each hop (by selfId) and rebuilds the call tree.
 */
public class MEvent {

	/** id of the first hop of the call */
	private String rootId;

	/** id of this hop */
	private String selfId;

	/** id of the hop that made this one */
	private String parentId;

	/** hops of the whole call (set on the root's response) */
	private int level;

	/** api code and version */
	private String apiKey;

	private String apiCode;

	private String apiVersion;

	/** true: the outer event of the api (the call into it), false: an inner one */
	private boolean outer;

	/** true while the api code is a routing alias, not the real api */
	private boolean visualApi;

	/** when the message passed, in ms */
	private long invokeTime;

	private String msgClass;

	private String extJson;

	private String resultCode;

	/** OK, BERROR (business error) or SERROR (system error); responses only */
	private String resultType;

	private String userAppKey;

	private String userCode;

	private String merchantId;

	private String tenantCode;

	public String getRootId() {
		return rootId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public String getSelfId() {
		return selfId;
	}

	public void setSelfId(String selfId) {
		this.selfId = selfId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public boolean isOuter() {
		return outer;
	}

	public void setOuter(boolean outer) {
		this.outer = outer;
	}

	public boolean isVisualApi() {
		return visualApi;
	}

	public void setVisualApi(boolean visualApi) {
		this.visualApi = visualApi;
	}

	public long getInvokeTime() {
		return invokeTime;
	}

	public void setInvokeTime(long invokeTime) {
		this.invokeTime = invokeTime;
	}

	public String getMsgClass() {
		return msgClass;
	}

	public void setMsgClass(String msgClass) {
		this.msgClass = msgClass;
	}

	public String getExtJson() {
		return extJson;
	}

	public void setExtJson(String extJson) {
		this.extJson = extJson;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getUserAppKey() {
		return userAppKey;
	}

	public void setUserAppKey(String userAppKey) {
		this.userAppKey = userAppKey;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
