/*
 * Checks a JSON object of field values against a point's per-field bounds. The JSON becomes a
 * string-to-string map, keys with no matching field are skipped, and each remaining value is
 * compared as a Long or a Double according to the field's type. The check stops at the first value
 * above its maximum or below its minimum. The result reports that first failure, or plain success
 * when there is none.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.enums.DataType;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ValidateUtil {
	public static ValidateResult checkValve(Point point, String json) {
		Field field = null;
		String realValue = null;
		String valveValue = null;
		boolean success = true;
		boolean failOnMax = false;
		boolean failOnMin = false;
		Map<String, Field> fields = point.getFields();
		JsonUtil jp = JsonUtil.buildNonNullBinder();
		Map<String, String> map = jp.getJsonToMap(json, String.class, String.class);
		// The iteration order of JsonUtil's map decides which violation is reported when several
		// exist.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			// The point's fields map must be non-null; otherwise the first JSON key throws
			// NullPointerException.
			field = fields.get(entry.getKey());
			if (field == null) {// 说明监控不关心此字段
				continue;
			}
			// Defaults to the max bound and switches to the min bound only on a minimum failure.
			valveValue = field.getMaxValve();
			realValue = map.get(field.getFieldName());
			if (DataType.LONG.getType().equals(field.getValveType())) {// 如果为长整型
				// A non-numeric or null value throws NumberFormatException and aborts the whole
				// check.
				Long value = new Long(map.get(field.getFieldName()));
				if (StringUtils.isNotBlank(field.getMaxValve())) {
					Long max = new Long(field.getMaxValve());
					// E.g. value 120 with max "100" fails on max; with a blank max and min "50",
					// value 30 fails on min.
					if (value.compareTo(max) > 0) {// 和最大值比较
						success = false;
						failOnMax = true;
						break;
					}
				}
				if (StringUtils.isNotBlank(field.getMinValve())) {
					Long min = new Long(field.getMinValve());
					if (value.compareTo(min) < 0) {// 和最小值比较
						success = false;
						failOnMin = true;
						valveValue = field.getMinValve();
						break;
					}
				}
			} else if (DataType.DOUBLE.getType().equals(field.getValveType())
					|| DataType.PERCENT.getType().equals(field.getValveType())) {// 如果为double
				// PERCENT values share the double comparison, so they are compared as plain
				// numbers with the bounds.
				Double value = new Double(map.get(field.getFieldName()));
				if (StringUtils.isNotBlank(field.getMaxValve())) {
					Double max = new Double(field.getMaxValve());
					if (value.compareTo(max) > 0) {// 和最大值比较
						success = false;
						failOnMax = true;
						break;
					}
				}
				if (StringUtils.isNotBlank(field.getMinValve())) {
					Double min = new Double(field.getMinValve());
					if (value.compareTo(min) < 0) {// 和最小值比较
						success = false;
						failOnMin = true;
						valveValue = field.getMinValve();
						break;
					}
				}
			}
		}
		ValidateResult res = new ValidateResult();
		// field, realValue and valveValue keep their last loop values, so they are copied only on
		// failure, when break has left them on the failing field.
		if (!success) {
			res.setSuccess(false);
			res.setFailField(field);
			res.setFailOnMaxValve(failOnMax);
			res.setFailOnMinValve(failOnMin);
			res.setRealValue(realValue);
			res.setValveValue(valveValue);
		}
		return res;
	}

}
