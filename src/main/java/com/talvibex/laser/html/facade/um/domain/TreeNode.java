package com.talvibex.laser.html.facade.um.domain;

import java.util.List;

/**
 * A node of the menu tree the power page draws (its JSON: id, text, parentId, parent, checked, children): a menu,
 * whether it has children, and whether its grant is on.
 */
public class TreeNode {

	private String id;

	private String text;

	private String parentId;

	private boolean parent;

	private boolean checked;

	private List<TreeNode> children;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public boolean isParent() {
		return parent;
	}

	public void setParent(boolean parent) {
		this.parent = parent;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}
}
