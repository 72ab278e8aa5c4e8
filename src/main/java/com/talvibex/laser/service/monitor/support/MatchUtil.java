/*
 * Finds the monitoring points that apply to one event. For each FactorType it builds a token from
 * the factor's type and the event's value at that factor's property path, read with JXPath, and
 * collects the point IDs stored under that token in the given map. The collected IDs are then
 * resolved through PointCache's ID map, and IDs with no cached point are dropped.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.enums.FactorType;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;

public class MatchUtil {
	public static List<Point> match(Map<String, List<Integer>> points,
			AmmMEvtInfoDomain info) {
		JXPathContext ctx = JXPathContext.newContext(info);
		// Not deduplicated: an ID found under two factors yields the same Point twice in the
		// result.
		List<Integer> list = new LinkedList<Integer>();
		for (FactorType factor : FactorType.values()) {
			// The ALL factor reads nothing from the event and uses a null value in its token, so
			// globally scoped points match every event.
			if (factor == FactorType.ALL) {// 如果为全局监控则防止空指针
				List<Integer> p = points.get(TokenUtil.genToken(factor.getType(), null));
				if (p != null) {
					list.addAll(p);
				}
			} else {
				Object factorNo = ctx.getValue(factor.getEvtPropName());
				// An event lacking this factor's property contributes no points for it.
				if (factorNo != null) {
					List<Integer> p = points.get(TokenUtil.genToken(factor.getType(), factorNo));
					if (p != null) {
						list.addAll(p);
					}
				}
			}
		}
		Map<Integer, Point> map = PointCache.getId2PointMap();
		List<Point> pointList = new LinkedList<Point>();
		for (Integer id : list) {
			Point p = map.get(id);
			if (p != null) {
				pointList.add(p);
			}
		}
		return pointList;
	}
}
