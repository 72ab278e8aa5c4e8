/*
 * Holds one goods entry, its number and name, as a serializable bean whose getters and setters
 * Lombok generates at compile time.
 */
package com.talvibex.laser.service.yankon.oa.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A goods of a processing point (ProcessAddressAndGoods.goodsList).
 */
@Getter
@Setter
public class ProcessAddressGoodsDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsNo;
    private String goodsName;
}
