package com.talvibex.laser.html.devbasicsetting.bean;

import java.util.List;

/**
 * A node of the goods class tree the basic-setting pages answer as json (getPntreeNode.json): the class's code,
 * name and parent, whether it is chosen, and its children.
 */
public class TreeNode {

	private String id;

	private String text;

	private String parentId;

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
