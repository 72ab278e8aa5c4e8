/*
 * Builds identifiers of three kinds: snowflake numbers from a lazily created SnowflakeNo,
 * 32-character UUID strings without hyphens, and numbers expanded from a text rule. The
 * SnowflakeNo takes two ids derived from the local IP address and the host name. In a rule, tokens
 * are replaced by the date, a UUID, a snowflake number, the tenant code and, in the map overload,
 * by caller-supplied keys. Every caller of createSnString shares one static SnowflakeNo instance.
 */
package com.talvibex.laser.service.esb.core.nm;

import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DoubleUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class NmUtil {
	private static Object SnLock = new Object();
	private static SnowflakeNo snowflakeNo;
	private static Long getWorkId(){
	    try {
	        String hostAddress = Inet4Address.getLocalHost().getHostAddress();
	        int[] ints = StringUtils.toCodePoints(hostAddress);
	        int sums = 0;
	        for(int b : ints){
	            sums += b;
	        }
	        return (long)(sums % 32);
	    } catch (UnknownHostException e) {
	        // 获取失败时使用 0
	        return 0L;
	    }
	}
	
	private static String getHostNameForLiunx() {
	      try {
	         return (InetAddress.getLocalHost()).getHostName();
	      } catch (UnknownHostException uhe) {
	         // When the lookup fails, the exception message may still carry the name before a
	         // colon; the check colon > 0 stops an empty prefix from being returned.
	         String host = uhe.getMessage(); // host = "hostname: hostname"
	         if (host != null) {
	            int colon = host.indexOf(':');
	            if (colon > 0) {
	               return host.substring(0, colon);
	            }
	         }
	         return "UnknownHost";
	      }
	   }
	
	/**
	 * Prefers the COMPUTERNAME environment variable, which is set on Windows, and otherwise asks
	 * the network layer for the name.
	 */
	private static String getHostName(){
		if (System.getenv("COMPUTERNAME") != null) {
            return System.getenv("COMPUTERNAME");
        } else {
            return getHostNameForLiunx();
        }
    }

	
	/**
	 * Uses the same code-point sum modulo 32 as getWorkId, but over the host name, giving 0..31. A
	 * host name of "ab" sums 97 + 98 = 195, which gives 3.
	 */
	private static Long getDataCenterId(){
	    int[] ints = StringUtils.toCodePoints(getHostName());
	    int sums = 0;
	    for(int i: ints){
	        sums += i;
	    }
	    return (long)(sums % 32);
	}
	
	public static String createSnString() {
		// The lock only covers creating the generator, so one instance is built even when first
		// calls run concurrently; nextId itself runs outside this lock.
		synchronized(SnLock) {
			if(null == snowflakeNo)
				snowflakeNo = new SnowflakeNo(getWorkId(), getDataCenterId());
	    }
		return String.valueOf(snowflakeNo.nextId());
    }
	
    private static Object UUIDLock = new Object();
	/**
	 * A UUID's 36-character text loses its four hyphens, which leaves 32 hex characters.
	 */
	public static String createUUIDString() {
		synchronized(UUIDLock) {
			String s = UUID.randomUUID().toString();
			//去掉“-”符号         
			return s.replace("-", "");
		}
    }
	
	
	public static String createNo(NmNo mod) {
		if(null == mod)
			return null;
		String rule = mod.getNoRule();
		// A null rule or a rule that parses as a number yields null.
		if(null == rule || DoubleUtil.isNumber(rule))
			return null;
		// The last character is checked on its own; a rule ending in a digit also yields null.
		String glideLen = rule.substring(rule.length()-1);
		if(DoubleUtil.isNumber(glideLen))
			return null;
	   return  getRelRule(mod.getTenantCode(),rule);
	}

	public static String getRelRule(String tenantCode, String rule) {
		Date date = new Date();
		String rule1 = rule;
		// Each token kind is replaced everywhere it occurs with one value, so two "uuid" tokens in
		// one rule get the same UUID.
		if(rule1.indexOf("uuid")>=0) {
			rule1 = rule1.replace("uuid",createUUIDString());
		}
		// yyyymmdd must be replaced before yymmdd because yymmdd is contained in yyyymmdd; in the
		// other order "yyyymmdd" would become "yy" followed by the short date.
		if(rule1.indexOf("yyyymmdd")>=0) {
			rule1 = rule1.replace("yyyymmdd",DateUtil.getDateString(date, "yyyyMMdd"));
		}
		if(rule1.indexOf("yymmdd")>=0) {
			rule1 = rule1.replace("yymmdd",DateUtil.getDateString(date, "yyMMdd"));
		}
		if(rule1.indexOf("TMCODE")>=0) {
			rule1 = rule1.replace("TMCODE",tenantCode);
		}
		
		if(rule1.indexOf("snowflake")>=0) {
			rule1 = rule1.replace("snowflake",createSnString());
		}
		return rule1;
		
	}
	
	public static void main(String[] args) {

		
		long s1 = System.currentTimeMillis();
		
		String s = createUUIDString();
		

		System.err.println(s);
		
		long s2 = System.currentTimeMillis();
		System.err.println(s2-s1);
	}

	/**
	 * The rule with its tokens replaced as in getRelRule(tenantCode, rule), then each key of the
	 * map that stands in the rule replaced by its value (the caller's own fields, e.g. userinfoCode).
	 */
	public static String getRelRule(String tenantCode, String rule, java.util.Map<String, String> map) {
		String rule1 = getRelRule(tenantCode, rule);
		if (null == map) {
			return rule1;
		}
		// Entries are applied in the map's iteration order after the built-in tokens, so a value
		// inserted by one entry can be matched by a later key. Null keys and null values are
		// skipped.
		for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
			if (null != entry.getKey() && null != entry.getValue() && rule1.indexOf(entry.getKey()) >= 0) {
				rule1 = rule1.replace(entry.getKey(), entry.getValue());
			}
		}
		return rule1;
	}
}
