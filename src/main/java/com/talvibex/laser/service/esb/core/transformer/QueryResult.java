package com.talvibex.laser.service.esb.core.transformer;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a query: its rows and its paging (total = the page tools' record count). rows and
 * list name the same list, total the record count, so the JSON form carries
 * {"rows":[...],"total":n} for grids as well as list and pageTools.
 */
public class QueryResult<T> implements Serializable {

	private static final long serialVersionUID = 3962426574128384453L;

	private List<T> list;
	private PageTools pageTools;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getRows() {
		return list;
	}

	public void setRows(List<T> rows) {
		this.list = rows;
	}

	public PageTools getPageTools() {
		return pageTools;
	}

	public void setPageTools(PageTools pageTools) {
		this.pageTools = pageTools;
	}

	/**
	 * Matching records of the whole query; the list size when no page tools are set.
	 */
	public long getTotal() {
		if (null != pageTools) {
			return pageTools.getRecordCount();
		}
		return null == list ? 0 : list.size();
	}

	public void setTotal(long total) {
		if (null == pageTools) {
			pageTools = new PageTools();
		}
		pageTools.setRecordCount((int) total);
	}
}
