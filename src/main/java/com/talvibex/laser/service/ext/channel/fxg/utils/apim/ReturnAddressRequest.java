/*
 * Holds the inputs for querying a shop's after-sale addresses: a shop id, a page size and number,
 * and a sort order and sort field. Values go in through the setters. toString lists all five
 * fields, which is useful in logs.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;

import java.util.Map;

/**
 * 查询售后地址
 *
 */
public class ReturnAddressRequest extends SupperRequest {

	/**
	 *商家【掌柜】id
	 */
	private Long shop_id;

	/**
	 *分页size
	 */
	private Integer page_size;

	/**
	 * 分页页号
	 */
	private Integer page_no;
	/**
	 * 排序
	 */
	private String order_by;
	/**
	 * 排序字段
	 */
	private String order_field;
	/**
	 * The shop id is a Long, while the paging values are Integers; all of them stay null when
	 * never set.
	 */
	public Long getShop_id() {
		return shop_id;
	}
	public void setShop_id(Long shop_id) {
		this.shop_id = shop_id;
	}
	public Integer getPage_size() {
		return page_size;
	}
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
	public Integer getPage_no() {
		return page_no;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
	public String getOrder_by() {
		return order_by;
	}
	public void setOrder_by(String order_by) {
		this.order_by = order_by;
	}
	public String getOrder_field() {
		return order_field;
	}
	public void setOrder_field(String order_field) {
		this.order_field = order_field;
	}
	@Override
	public String toString() {
		// Unset fields print as null. Shop 7 with a page size of 20 and nothing else set gives
		// ReturnAddressRequest [shop_id=7, page_size=20, page_no=null, order_by=null,
		// order_field=null].
		return "ReturnAddressRequest [shop_id=" + shop_id + ", page_size=" + page_size + ", page_no=" + page_no
				+ ", order_by=" + order_by + ", order_field=" + order_field + "]";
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
