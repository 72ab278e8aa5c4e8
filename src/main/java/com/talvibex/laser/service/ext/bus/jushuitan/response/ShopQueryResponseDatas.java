/*
 * Holds one shop entry from a shop query reply, with its numeric id, name, site and nick.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 一个店铺
 */
public class ShopQueryResponseDatas implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * shop_id is an Integer. The order and shop goods uploads set the same type after they parse a
	 * user's company code.
	 */
	private Integer shop_id;
	private String shop_name;
	private String shop_site;
	private String nick;

	public Integer getShop_id() {
		return shop_id;
	}

	public void setShop_id(Integer shop_id) {
		this.shop_id = shop_id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getShop_site() {
		return shop_site;
	}

	public void setShop_site(String shop_site) {
		this.shop_site = shop_site;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
