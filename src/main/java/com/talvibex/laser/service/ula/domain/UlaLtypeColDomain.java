/*
 * Adds one field to UlaLtypeReDomain: a list typed to this same class, which lets instances nest
 * recursively; the list is null until setList is called.
 */
package com.talvibex.laser.service.ula.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 标签类目树的一个节点：类目本身的属性（从 UlaLtype 复制）加上它的子类目 list。
 */
public class UlaLtypeColDomain extends UlaLtypeReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<UlaLtypeColDomain> list;

	public List<UlaLtypeColDomain> getList() {
		return list;
	}

	public void setList(List<UlaLtypeColDomain> list) {
		this.list = list;
	}
}
