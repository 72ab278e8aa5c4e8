/*
 * Supplies the DomainConverter for a domain, either the one held on its config or a freshly built
 * one, and uses it to turn a domain into text. It also derives the indicator property name for a
 * domain number, and fills default transaction fields on a message object by reflection.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.convert.BussinessConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.convert.DomainConverter;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainParseBuilder;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 数据域转换工具类
 *
 */
public class DomainConvertUtil {
    protected static final String booleanProPrefix = "f";
    protected static final String booleanPro0Prefix = "f0";
    protected static final String booleanPro00Prefix = "f00";
    protected static final String booleanProSuffix = "Ind";
    public static DomainConverter buildConverter(ISOMsgDomainConfig domainConfig,BussinessConfig bussinessConfig, int domainIndex){
	    	DomainConverter domainConverter = null;
    		// The converter kept on domainConfig is used only when a business config is given.
    		// Without one, or when the config holds no converter, a new converter is built on each
    		// call.
    		if(bussinessConfig != null) {
    			domainConverter = domainConfig.getDomainConverter();
    		}
	        if(domainConverter != null) {
	        	return domainConverter;
	        } 
	        domainConverter = newBuilder(domainConfig);
	        return domainConverter;
	        
	}
	
	public static DomainConverter newBuilder (ISOMsgDomainConfig domainConfig) {
		DomainParseBuilder domainBuilder = new DomainParseBuilder();
        DomainConverter domainConverter =  domainBuilder.build(domainConfig).getDomainConverter();
        return domainConverter;
	}
    public static String getBoolean0PropertyName(int index) {
    	return DomainConvertUtil.booleanPro0Prefix + index + DomainConvertUtil.booleanProSuffix;
    }
    public static String getBoolean00PropertyName(int index) {
    	return DomainConvertUtil.booleanPro00Prefix + index + DomainConvertUtil.booleanProSuffix;
    }
    public static String getBooleanPropertyName(int index) {
    	// The number is padded to three digits: 5 gives "f005Ind", 42 gives "f042Ind" and 128
    	// gives "f128Ind".
    	if(index < 10) {
    		return DomainConvertUtil.getBoolean00PropertyName(index);
    	}
    	if(index >= 10 && index < 100) {
    		return DomainConvertUtil.getBoolean0PropertyName(index);
    	}
    	return DomainConvertUtil.booleanProPrefix + index + DomainConvertUtil.booleanProSuffix;
    }
    public static void setDefault(Object posMsg) {

        // The host date is today's date in the JVM default time zone, formatted as yyyyMMdd.
        SimpleDateFormat hostDateFormat = new SimpleDateFormat("yyyyMMdd");
		String hostDate = hostDateFormat.format(Calendar.getInstance().getTime());
		BeanUtils.forceSetProperty(posMsg, "transType", "P");
		BeanUtils.forceSetProperty(posMsg, "transState", "0");
		BeanUtils.forceSetProperty(posMsg, "hostDate", hostDate);
    }
  //域值转换
    public static String getValue(ISOMsgDomainConfig domainConfig,ISOMsgDomain isoMsgDomain,Integer domainIndex) {
    	if(domainIndex == null) {
    		return null;
    	}
    	// A new converter is built on every call. The convert result is cast to String, so a
    	// converter that returns another type throws ClassCastException. When no converter is
    	// built, an empty string is returned.
    	DomainConverter domainConverter = DomainConvertUtil.newBuilder(domainConfig);
    	String value = "";
    	if(domainConverter != null) {
    		value = (String) domainConverter.convert(isoMsgDomain,null,null,null) ;
    	}
    	return value;
    }
}
