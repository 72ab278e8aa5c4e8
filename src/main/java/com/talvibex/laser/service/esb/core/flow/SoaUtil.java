package com.talvibex.laser.service.esb.core.flow;

import com.talvibex.laser.service.tool.util.ConUtil;

import java.util.Map;

/**
 * The flow utility of the services: builds the parameter JSON of a pushed or called service from
 * its parameter description (dataParam, a JSON list of ParamUtil) and value mapping (dataCom, a
 * JSON map of ComUtil), with the values taken from map.
 */
public class SoaUtil extends SoaProyUtil {

	private static final SoaUtil soaUtil = new SoaUtil();

	/** The parameter JSON; "" for no dataParam. */
	public static String makeParam(String dataParam, String dataCom, Map<String, Object> map) {
		return soaUtil.makeParamabs(dataParam, dataCom, map);
	}

	/** No spring script is known to the services: such a value is empty, as a java script's. */
	@Override
	public String absInvoikeSpringScript(ConUtil conUtil, String functionStr) {
		return "";
	}

	/** The check of a condition (a ConUtil JSON) on map: "" for a blank condition, else the script's answer. */
	public static String checkReturn(String con, Map<String, Object> map) {
		return soaUtil.checkabsReturn(con, map);
	}
}
