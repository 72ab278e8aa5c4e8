// Stands in for the airline HR api SDK's v2 answer (com.hnair.opcnet.api, not served by Maven Central): the records found as maps and their page result (225_impl).
package com.hnair.opcnet.api.v2;

import com.hnair.opcnet.api.complextype.PageResult;

import java.util.List;
import java.util.Map;

public class ApiResponse {

	private List<Map<String, Object>> data;

	public List<Map<String, Object>> getData() {
		return data;
	}

	public void setData(List<Map<String, Object>> data) {
		this.data = data;
	}

	private PageResult pageResult;

	public PageResult getPageResult() {
		return pageResult;
	}

	public void setPageResult(PageResult pageResult) {
		this.pageResult = pageResult;
	}
}
