/*
 * Tree node that links to a parent and to child nodes, and pairs one outer event record with a
 * list of inner event records. The child and inner lists start empty rather than null, so a fresh
 * node can take children and inners at once. The setters replace whole lists.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;

import java.util.LinkedList;
import java.util.List;

public class ApiNode {

	private ApiNode parent;// 父节点

	private List<ApiNode> childs = new LinkedList<ApiNode>();// 子节点

	private AmmMEvtInfoDomain outer;// 外层节点

	private List<AmmMEvtInfoDomain> inners = new LinkedList<AmmMEvtInfoDomain>();// 内层子节点列表

	public ApiNode() {

	}

	public ApiNode(AmmMEvtInfoDomain outer) {
		this.outer = outer;
	}

	public ApiNode getParent() {
		return parent;
	}

	public void setParent(ApiNode parent) {
		this.parent = parent;
	}

	public List<ApiNode> getChilds() {
		return childs;
	}

	public void setChilds(List<ApiNode> childs) {
		this.childs = childs;
	}

	/**
	 * 添加子节点
	 * 
	 * @param node
	 */
	public void addChild(ApiNode node) {
		// Only appends; the child's parent link is not set here, so callers must also call
		// setParent on the child to keep both directions consistent.
		this.childs.add(node);
	}

	public AmmMEvtInfoDomain getOuter() {
		return outer;
	}

	public void setOuter(AmmMEvtInfoDomain outer) {
		this.outer = outer;
	}

	public List<AmmMEvtInfoDomain> getInners() {
		return inners;
	}

	public void setInners(List<AmmMEvtInfoDomain> inners) {
		this.inners = inners;
	}

}
