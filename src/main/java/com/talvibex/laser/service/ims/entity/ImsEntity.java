package com.talvibex.laser.service.ims.entity;

import lombok.Builder;
import lombok.Data;

/**
 * 商品 (a goods row of the IMS goods database, one a skc and size group), as InitEntity reads it.
 */
@Data
@Builder
public class ImsEntity {

	private String articleName;
	private String brand;
	private String skc;
	private String subBrand;
	private String spu;
	private String sizeGroup;
	private String imgPath;
	private String color;
	private String field3;
	private String field4;
	private String field5;
	private String listPrice;
	private String productLine;
	private String year;
	private String productSeason;
	private String wave;
	private String serial;
	private String style;
	private String theme;
	private String field11;
	private String field12;
	private String field14;
	private String field19;
	private String field20;
	private String field21;
	private String field32;
	private String netWeight;
	private String grossWeight;
	private String volume;
	private String unit;
}
