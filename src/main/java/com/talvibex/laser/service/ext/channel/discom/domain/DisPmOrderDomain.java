/*
 * Serializable domain type with no fields of its own; anything it carries comes from BaseDomain.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 订单回调的订单内容（DisOrderDomain.disPmOrderDomain）；调用方未读取其属性
 */
public class DisPmOrderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
