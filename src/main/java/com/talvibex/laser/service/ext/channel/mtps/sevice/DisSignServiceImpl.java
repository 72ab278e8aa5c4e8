/*
 * Signs and verifies request parameter maps for this channel. sign copies the parameters into a
 * TreeMap and turns them into a signing string with sortParam. It then digests the secret followed
 * by that string through fetchRealPath and buildUrl, and stores the result as the sign parameter.
 * verifySign rebuilds the string from the received parameters and compares digests. Both
 * directions therefore depend on sortParam's ordering and skipping rules.
 */
package com.talvibex.laser.service.ext.channel.mtps.sevice;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.ext.channel.mtps.MtpsConstants;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DisSignServiceImpl extends BaseServiceImpl implements DisSignService {

	@Override
	public String sign(Map<String, Object> paramMap, Map<String, String> configMap) {
		// Failures return the string ERROR instead of throwing; a missing secret is caught later,
		// when fetchRealPath returns null.
		if(MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap) || StringUtils.isBlank(configMap.get(MtpsConstants.serviceUrl)) || StringUtils.isBlank(configMap.get("action")))return "ERROR";
		String path=configMap.get(MtpsConstants.serviceUrl)+configMap.get("action");
		Map<String,Object> pMap = new TreeMap<>();
		pMap.putAll(paramMap);
		String sign=fetchRealPath(pMap, path, configMap.get("secret"));
		if(StringUtils.isBlank(sign))return "ERROR";
		paramMap.put("sign", sign);
		// configMap is changed in place: serviceUrl becomes serviceUrl plus action, so a second
		// call with the same configMap appends action again.
		configMap.put(MtpsConstants.serviceUrl, configMap.get(MtpsConstants.serviceUrl)+configMap.get("action"));
		return "SUCCESS";
	}

	@Override
	public boolean verifySign(Map<String, Object> paramMap, Map<String, String> configMap) {
		if(MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(configMap))return false;
		Object sign = paramMap.get("sign");
		String secret = configMap.get("secret");
		if(null == sign || StringUtils.isBlank(sign.toString()) || StringUtils.isBlank(secret))return false;
		Map<String,Object> pMap = new TreeMap<>();
		pMap.putAll(paramMap);
		String param = sortParam(pMap);
		if(StringUtils.isEmpty(param))return false;
		String expected;
		try {
			// This is the same secret-then-parameters digest that buildUrl makes; sortParam skips
			// the received sign key, so the sign never feeds into its own check.
			expected = SHA1Util.Sha1(secret + param).toLowerCase();
		} catch (Exception e) {
			return false;
		}
		if(StringUtils.isBlank(expected))return false;
		// Both sides are lowercased, so a sign sent in upper case still matches.
		return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
				sign.toString().toLowerCase().getBytes(StandardCharsets.UTF_8));
	}
	public static String fetchRealPath(Map<String, Object> map,  String url, String secret) {
	    if (!MapUtil.isEmpty(map) && !StringUtils.isEmpty(url) && !StringUtils.isEmpty(secret))
	    {

	      String param = sortParam(map);
	      return buildUrl(url, param, secret);
	    }
	    return null;
	  }

	  public static String buildUrl(String url, String param, String secret) {
		    if ((!StringUtils.isEmpty(url)) && (!StringUtils.isEmpty(param)) && (!StringUtils.isEmpty(secret)))
		    {
		      String sign = "";
		      try
		      {
		        // If the digest throws, the exception is dropped and an empty string is returned,
		        // which sign treats as ERROR.
		        sign = SHA1Util.Sha1(secret + param).toLowerCase();
		      } catch (Exception localException) {
		      }
		      return sign;
		    }
		    return null;
		  }

		  public static String sortParam(Map<String,Object> map)
		  {
		    if (MapUtil.isEmpty(map)) {
		      return null;
		    }
		    // A missing or empty timestamp is filled with the current Unix time in seconds,
		    // written into the map that was passed in.
		    if(map.get("timestamp") == null || StringUtils.isEmpty(map.get("timestamp").toString()))
		    {
		    	  long timestamp = new Date().getTime()/1000;
		    	  map.put("timestamp", String.valueOf(timestamp));
		    }
		    Set keySet = map.keySet();
		    List keyList = new ArrayList(keySet);
		    Collections.sort(keyList);

		    StringBuilder signStr = new StringBuilder();

		    for (Object key : keyList)
		    {
		      if (key.equals("sign")) {
		        continue;
		      }
		      Object value = map.get(key);
		      // Null values, byte arrays and values whose toString is empty are left out; for
		      // example appkey=k, sign=x, timestamp=100, version=1.0 gives
		      // appkeyktimestamp100version1.0.
		      if ((value != null) && ((!value.getClass().isArray()) || 
		        (!byte.class.isAssignableFrom(value.getClass().getComponentType())))) {
		        String valueString = value.toString();
		        if (!StringUtils.isEmpty(valueString)) {
		          signStr.append(key).append(value);
		        }
		      }
		    }
		    return signStr.toString();
		  }
		  
}
