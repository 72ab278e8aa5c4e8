/*
 * Carries a numeric type and a list of ReturnAfterSalePo items for the after-sale query. toString
 * prints both fields, which helps when reading logs.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.ext.channel.fxg.po.ReturnAfterSalePo;

import java.util.List;
import java.util.Map;

/**
 * 查询售后单
 *
 */
public class ReturnAfterSaleRequest extends SupperRequest{
	/**
	 * An Integer code that stays null when never set; this class defines no allowed values for it.
	 */
	private Integer type;

	private List<ReturnAfterSalePo>  items;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public List<ReturnAfterSalePo> getItems() {
		return items;
	}

	public void setItems(List<ReturnAfterSalePo> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		// The items are printed through List.toString, so each element shows through
		// ReturnAfterSalePo's own toString, and a null list shows as "null".
		return "ReturnAfterSaleRequest [type=" + type + ", items=" + items + "]";
	}

	@Override
	public Map<String, Object> getTextParams() {
		return null;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

	public void check() throws ApiException {

	}
}
