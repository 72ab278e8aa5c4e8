package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.est.bean.SfDdReBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Repository;

/** The data dictionary from the cache (EcoreDd-list-list, table-column), as the est pages read it. */
@Repository
public class DdCacheRepository extends SupperFacade {

	/**
	 * The entries of a table's column; only the entry of ddCode where given; sorted by their order, "up" ascending,
	 * else descending. Empty when the cache holds none.
	 */
	@SuppressWarnings("unchecked")
	public List<SfDdReBean> queryDdList(String ddTable, String ddColumn, String ddCode, String sort) {
		List<SfDdReBean> cached = (List<SfDdReBean>) SupDisUtil.getMapListJson("EcoreDd-list-list", ddTable + "-" + ddColumn, SfDdReBean.class);
		List<SfDdReBean> list = new ArrayList<SfDdReBean>();
		if (null == cached) {
			return list;
		}
		for (SfDdReBean dd : cached) {
			if (StringUtils.isBlank(ddCode) || ddCode.equals(dd.getDdCode())) {
				list.add(dd);
			}
		}
		Comparator<SfDdReBean> byOrder = Comparator.comparing(SfDdReBean::getDdOrder, Comparator.nullsLast(Comparator.naturalOrder()));
		Collections.sort(list, "up".equals(sort) ? byOrder : byOrder.reversed());
		return list;
	}
}
