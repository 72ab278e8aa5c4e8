/*
 * Holds one customer footprint row for a goods item; Lombok generates accessors, equality and an
 * all-fields constructor ordered by these declarations, so reordering fields reorders its
 * parameters.
 */
package com.talvibex.laser.service.openapi.domain.member;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

// 客户商品信息
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CustomerFootPrints {

	private String customerName;

	private String customerCard;

	private String goodsImage;

	private String goodsName;

	private double goodsPrice;

	private String bunitName;

	private String spuCode;

	private String footPrintTime;

}
