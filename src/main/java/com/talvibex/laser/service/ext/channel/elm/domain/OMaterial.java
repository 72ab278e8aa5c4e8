/*
 * createOmaterial sends exactly one of these per goods item, always with id 26042 and name 其它.
 */
package com.talvibex.laser.service.ext.channel.elm.domain;

/**
 * 商品原材料
 */
public class OMaterial {

	private Long id;

	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
