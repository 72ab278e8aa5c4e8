/*
 * Unpacks an ISO 8583 message body with a jPOS GenericPackager built from the XML path in the
 * field config and cached by that path. Each present field that has a field config is turned into
 * an ISOMsgDomain through DomainParseBuilder and stored in the context's value map by field
 * number. The MTI from field 0 becomes the message type, and jPOS's request test sets the send
 * type to REQ or RES. The map is then written to the property named by propertyName.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

import com.talvibex.laser.service.esb.core.msgparser.MessageParseException;
import com.talvibex.laser.service.protocol.iso8583.config.MsgConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.MsgFrameConfig;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.DomainConfigManage;
import com.talvibex.laser.service.protocol.iso8583.config.frame.domain.ISOMsgDomainConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ISOMsgDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.mapping.DomainParseBuilder;
import com.talvibex.laser.service.protocol.iso8583.msghandler.util.CacheUtil;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.GenericPackager;

/**
 * 
 * isoMsg解析
 */

public class ISODecoder extends GeneralDecoder {
	private static final Logger logger = Logger
			.getLogger(ISODecoder.class);
	/**
	 * 将缓冲中的消息解析出来附加到MsgContext对象
	 */
	@Override
	public int decode(ByteBuffer byteBuffer, MsgConfig msgConfig,
			MsgContext msgContext, String propertyName) {
		MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
		DomainConfigManage domainConfigManage = msgFrameConfig.getDomainConfigManage();
		// The whole backing array is unpacked and the buffer position is ignored. This matches the
		// input when the caller wraps a freshly copied slice, as MsgDecoder does.
		byte[] isoBytes = byteBuffer.array();
		GenericPackager genericPackager = getGenericPackager(domainConfigManage.getPackageXmlPath());  
		ISOMsg iso = new ISOMsg();
		iso.setPackager(genericPackager);
		HashMap<Integer, ISOMsgDomain> domainValues = msgContext.getValues();
		String type="";
		try {
			if(genericPackager==null){
				throw new ISOException("packager not loaded: "+domainConfigManage.getPackageXmlPath());
			}
			iso.unpack(isoBytes);
			for(int index = 0;index<=iso.getMaxField();index++){
				if(!iso.hasField(index)){
					continue;
				}
				// Fields present in the message but missing from the config are logged and
				// skipped, so they do not fail the parse.
				ISOMsgDomainConfig domainConfig= domainConfigManage.getConfigMap().get(index);
				if(domainConfig ==null){
					logger.info("domainConfig is null, type="+type +" , index=" +index);
					continue;
				}
				DomainParseBuilder builder = new DomainParseBuilder();
				ISOMsgDomain domain = builder.build(domainConfig).installDomain(iso,domainConfig,index,domainConfig.getStringEncoding());
				domainValues.put(index, domain);
			}
			if(iso.isRequest()){
				msgContext.setSendType("REQ");
			}else {
				msgContext.setSendType("RES");
			}
			
		} catch (ISOException e) {
			// Packager load failures and unpack errors both surface as MessageParseException with
			// response code "96".
			logger.error("" , e);
			throw new MessageParseException("96"," ISODecoder  decode ", e);
		} 
		type = iso.getString(0);
		msgContext.setType(type);
		boolean result = setProperty(msgContext, propertyName, domainValues);
		if(!result){
			return -1;
		}
		// Reports the full array length as consumed.
		return isoBytes.length;
	}
	
	public GenericPackager getGenericPackager(String xmlpath){
		// Loads the packager XML as a class resource only on a cache miss. Any load error is
		// logged and null is returned, which decode turns into a parse error.
		GenericPackager genericPackager =  CacheUtil.getGenericPackager(xmlpath);
		try{
			if(genericPackager==null){
				URL url = this.getClass().getResource(xmlpath);
				URLConnection urlConnection = url.openConnection();
				try (InputStream inputStream = urlConnection.getInputStream()) {
					genericPackager = new GenericPackager(inputStream);  
					CacheUtil.putGenericPackager(xmlpath, genericPackager);
				}
			}	
		}catch(Exception e){
			logger.error("" , e);
		}
		return genericPackager;
		
	}
}
