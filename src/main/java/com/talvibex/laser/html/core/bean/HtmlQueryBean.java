package com.talvibex.laser.html.core.bean;

/**
 * Base of the beans a list page's query form is bound to: the page asked for and its size.
 */
public class HtmlQueryBean extends HtmlInBean {

	private static final long serialVersionUID = -3016794521478362016L;

	private Integer page;
	private Integer rows;

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}
}
