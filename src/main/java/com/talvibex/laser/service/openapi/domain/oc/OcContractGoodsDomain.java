/*
 * Carries one contract goods line; Lombok's builder and all-args constructor follow field
 * declaration order.
 */
package com.talvibex.laser.service.openapi.domain.oc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

// 合同商品
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class OcContractGoodsDomain {

	private String goodsName;

	private String goodsCode;

	private double goodsPrice;

	private String goodsType;

    private int goodsCount;

	/**
	 * Generated accessors are getGoosPayPrice and setGoosPayPrice, so renaming this field renames
	 * them.
	 */
	private double goosPayPrice;
}
