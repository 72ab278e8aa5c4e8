package com.talvibex.laser.service.finterface.iface.b2b.bean;

import java.io.Serializable;

/**
 * Bean: image of goods sent to a B2B channel (InterfaceRequest.goodsImageMapping, B2bGoodsRequest.goodsImage); its callers only pass it on.
 */
public class ImageBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
