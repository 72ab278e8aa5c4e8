package com.talvibex.laser.service.suppercore.transformer;

import com.talvibex.laser.service.tool.util.FileItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The arguments parsed from a request for the target method: values and names in the order of
 * the api's parameters, the parameter definitions (their classes select the method), and the
 * uploaded files to forward.
 */
public class RetParam implements Serializable {

	private static final long serialVersionUID = -7390113575427651694L;

	/** argument values, in parameter order */
	private Object[] value;
	/** parameter names, in the same order */
	private Object[] paramName;
	/** parameter definitions, in the same order */
	private List<ApiParam> apiParamList;
	/** uploaded files, by field name */
	private Map<String, FileItem> fileParams;

	public RetParam() {
	}

	public RetParam(Object[] value, Object[] paramName, List<ApiParam> apiParamList) {
		this.value = value;
		this.paramName = paramName;
		this.apiParamList = apiParamList;
	}

	public Object[] getValue() {
		return value;
	}

	public void setValue(Object[] value) {
		this.value = value;
	}

	public Object[] getParamName() {
		return paramName;
	}

	public void setParamName(Object[] paramName) {
		this.paramName = paramName;
	}

	public List<ApiParam> getApiParamList() {
		return apiParamList;
	}

	public void setApiParamList(List<ApiParam> apiParamList) {
		this.apiParamList = apiParamList;
	}

	public Map<String, FileItem> getFileParams() {
		return fileParams;
	}

	public void setFileParams(Map<String, FileItem> fileParams) {
		this.fileParams = fileParams;
	}
}
