/*
 * Parameters for creating or editing a product. Each field stays null until it is set,
 * getTextParams copies the fields into the request's text parameters, getResponseClass binds the
 * reply to GoodsSaveEditResponse, and check() accepts any state. One class serves both operations,
 * so the set of fields a caller fills decides what the channel receives.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品创建/编辑 (product.addV2, product.editV2); null fields are left out
 */
public class GoodsSaveEditRequest extends SupperRequest<GoodsSaveEditResponse> {

	/**
	 * Boxed types let a field stay null when it is not set. Primitives would always carry 0 or
	 * false into the copied map.
	 */
	private Integer product_id;

	private Integer product_type;

	private Integer category_leaf_id;

	private String name;

	private String pic;

	private String description;

	private Integer reduce_type;

	private Integer freight_id;

	private String mobile;

	/**
	 * A Boolean, so it has three states: true, false, or unset and left out.
	 */
	private Boolean commit;

	/**
	 * specs and spec_prices are carried as opaque text. This class neither builds nor parses them.
	 */
	private String specs;

	private String spec_prices;

	/**
	 * maximum_per_order, minimum_per_order and limit_per_buyer are not compared with each other
	 * anywhere here, so any combination is sent as set.
	 */
	private Integer maximum_per_order;

	private Integer limit_per_buyer;

	private Integer minimum_per_order;

	private Integer presell_type;

	private Integer start_sale_type;

	private String pickup_method;

	private Integer sku_id;

	private String code;

	/**
	 * An Integer, so only whole numbers fit. A fractional amount has to be converted before
	 * setPrice.
	 */
	private Integer price;

	private Integer stock_num;

	public Integer getProduct_id() {
		return product_id;
	}

	public void setProduct_id(Integer product_id) {
		this.product_id = product_id;
	}

	public Integer getProduct_type() {
		return product_type;
	}

	public void setProduct_type(Integer product_type) {
		this.product_type = product_type;
	}

	public Integer getCategory_leaf_id() {
		return category_leaf_id;
	}

	public void setCategory_leaf_id(Integer category_leaf_id) {
		this.category_leaf_id = category_leaf_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getReduce_type() {
		return reduce_type;
	}

	public void setReduce_type(Integer reduce_type) {
		this.reduce_type = reduce_type;
	}

	public Integer getFreight_id() {
		return freight_id;
	}

	public void setFreight_id(Integer freight_id) {
		this.freight_id = freight_id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Boolean getCommit() {
		return commit;
	}

	public void setCommit(Boolean commit) {
		this.commit = commit;
	}

	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	public String getSpec_prices() {
		return spec_prices;
	}

	public void setSpec_prices(String spec_prices) {
		this.spec_prices = spec_prices;
	}

	public Integer getMaximum_per_order() {
		return maximum_per_order;
	}

	public void setMaximum_per_order(Integer maximum_per_order) {
		this.maximum_per_order = maximum_per_order;
	}

	public Integer getLimit_per_buyer() {
		return limit_per_buyer;
	}

	public void setLimit_per_buyer(Integer limit_per_buyer) {
		this.limit_per_buyer = limit_per_buyer;
	}

	public Integer getMinimum_per_order() {
		return minimum_per_order;
	}

	public void setMinimum_per_order(Integer minimum_per_order) {
		this.minimum_per_order = minimum_per_order;
	}

	public Integer getPresell_type() {
		return presell_type;
	}

	public void setPresell_type(Integer presell_type) {
		this.presell_type = presell_type;
	}

	public Integer getStart_sale_type() {
		return start_sale_type;
	}

	public void setStart_sale_type(Integer start_sale_type) {
		this.start_sale_type = start_sale_type;
	}

	public String getPickup_method() {
		return pickup_method;
	}

	public void setPickup_method(String pickup_method) {
		this.pickup_method = pickup_method;
	}

	public Integer getSku_id() {
		return sku_id;
	}

	public void setSku_id(Integer sku_id) {
		this.sku_id = sku_id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getStock_num() {
		return stock_num;
	}

	public void setStock_num(Integer stock_num) {
		this.stock_num = stock_num;
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> map = new HashMap<>();
		try {
			// A copy failure is only printed, and the possibly partial map is still returned and
			// sent.
			BeanUtils.copyAllPropertysNotNull(map, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	@Override
	public Class<GoodsSaveEditResponse> getResponseClass() {
		return GoodsSaveEditResponse.class;
	}

	/**
	 * Empty, so a request with missing or conflicting fields reaches the channel unchanged.
	 */
	public void check() throws ApiException {
	}
}
