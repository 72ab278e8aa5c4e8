/*
 * Lombok-generated data holder that links a product id to its three category levels, from first
 * down to third.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.model;

import lombok.Data;

@Data
public class ProductCategoryInfo {
    /**
     * 产品id
     */
    private Integer prodId;

    /**
     * 一级分类
     */
    private String primaryCategory;

    /**
     * 二级分类
     */
    private String secondaryCategory;

    /**
     * 三级分类
     */
    private String thirdCategory;
}
