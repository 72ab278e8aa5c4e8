/*
 * Holds the filters for a brand query (name, page, size and modifiedDate, all as strings) and
 * turns them into the text-parameter map, with replies parsed as ItembrandResponse. check performs
 * no validation, so any combination of filters, including none, passes.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.exdate.facade.response.ItembrandResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 品牌查询: pages of brands, optionally by name or changed since modifiedDate.
 */
public class ItembrandRequest extends SupperRequest<ItembrandResponse> {

	private String name;

	private String page;

	private String size;

	private String modifiedDate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// Each key is added only when its field is non-null, so the map holds between zero and
		// four entries. For example, name "a" and page "1" with the rest unset give {name=a,
		// page=1}. An empty string is not null and is sent as it is.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		if (null != getName()) {
			requestMap.put("name", getName());
		}
		if (null != getPage()) {
			requestMap.put("page", getPage());
		}
		if (null != getSize()) {
			requestMap.put("size", getSize());
		}
		if (null != getModifiedDate()) {
			requestMap.put("modifiedDate", getModifiedDate());
		}
		return requestMap;
	}

	@Override
	public Class<ItembrandResponse> getResponseClass() {
		return ItembrandResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}
}
