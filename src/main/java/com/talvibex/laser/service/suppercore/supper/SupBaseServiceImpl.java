package com.talvibex.laser.service.suppercore.supper;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.List;
import java.util.Map;

/**
 * Base of every service implementation: its logger, the logging shortcuts the services call, and
 * PageHelper paging driven by the "page" (page number, from 1) and "rows" (page size) entries of
 * a query map.
 */
public class SupBaseServiceImpl {

	/** default page size when the query map has no "rows" */
	public static final int DEFAULT_ROWS = 10;

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());

	public void debug(String code, Object msg) {
		logger.debug(code, msg);
	}

	public void info(String code, Object msg) {
		logger.info(code, msg);
	}

	public void warn(String code, Object msg) {
		logger.warn(code, msg);
	}

	public void error(String code, Object msg) {
		logger.error(code, msg);
	}

	public void error(String code, Throwable e) {
		logger.error(code, e);
	}

	public void error(String code, Object msg, Throwable e) {
		logger.error(code, msg, e);
	}

	public void error(Throwable e) {
		logger.error(e);
	}

	/**
	 * Starts PageHelper paging for the next query of this thread, from the map's "page" and "rows"
	 * (numbers or numeric texts); page defaults to 1 and rows to 10. A null map starts nothing.
	 */
	public void startPage(Map<String, ?> map) {
		if (null == map) {
			return;
		}
		int page = toInt(map.get("page"), 1);
		int rows = toInt(map.get("rows"), DEFAULT_ROWS);
		if (page <= 0) {
			page = 1;
		}
		if (rows <= 0) {
			rows = DEFAULT_ROWS;
		}
		PageHelper.startPage(page, rows);
	}

	/**
	 * The page of a list returned by a query run after startPage: its rows, total and page data.
	 */
	public <T> PageInfo<T> getPageInfo(List<T> list) {
		return new PageInfo<T>(list);
	}

	private static int toInt(Object value, int def) {
		if (null == value) {
			return def;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String text = String.valueOf(value).trim();
		if (text.isEmpty()) {
			return def;
		}
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
