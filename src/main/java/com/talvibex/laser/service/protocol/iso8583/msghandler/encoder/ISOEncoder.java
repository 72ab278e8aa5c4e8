/*
 * Packs the context's field values into an ISO 8583 message with jPOS. encode loads a
 * GenericPackager for the configured XML path, sets field 0 from the message type, installs each
 * remaining field through a DomainParseBuilder chosen by that field's config, and returns the
 * packed bytes. A packager that cannot be loaded and jPOS install or packing errors all surface as
 * MessageParseException with code 96.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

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
 * ISO8583报文编码
 */
public class ISOEncoder extends GeneralEncoder implements Encoder {
	
	private static final Logger logger = Logger.getLogger(GeneralEncoder.class);

	 
    /**
     * 帧包编码
     */
    @Override
    public ByteBuffer encode(ByteBuffer byteBufer, MsgConfig msgConfig, MsgContext msgContext) {
        MsgFrameConfig msgFrameConfig = msgConfig.getMsgFrameConfig();
        DomainConfigManage domainConfigManage = msgFrameConfig.getDomainConfigManage();
        GenericPackager genericPackager = getGenericPackager(domainConfigManage.getPackageXmlPath());
        if (genericPackager == null) {
			throw new MessageParseException("96",
					" ISODecoder  encode ", null);
        }
		ISOMsg iso = new ISOMsg();
        iso.setPackager(genericPackager);
        HashMap<Integer, ISOMsgDomain> domainValues = msgContext.getValues();
        try {
        	// Field 0 is dropped from the map returned by getValues so the loop below does not
        	// install it; it is set from msgContext.getType() instead. A RuntimeException here is
        	// only printed and encoding goes on.
        	domainValues.remove(Integer.valueOf(0));
        	iso.set(0, msgContext.getType());
		} catch (RuntimeException e1) {
			e1.printStackTrace();
		}
        byte[] isoBytes = null;
        for (Integer index : domainValues.keySet()) {
            // Each index present in the values must have a config entry, since getStringEncoding
            // is called on it.
            ISOMsgDomainConfig domainConfig = (ISOMsgDomainConfig) domainConfigManage.getConfigMap().get(index);
            ISOMsgDomain domain = domainValues.get(index);
            try {
            	DomainParseBuilder builder = new DomainParseBuilder();
            		builder.build(domainConfig)
    				.installISOMsg(iso, domainConfig, domain, index, domainConfig.getStringEncoding());
			} catch (ISOException e) {
				logger.error("", e);
				throw new MessageParseException("96",
						" ISODecoder  encode ", e);
			}
		}
         
    	try {
			isoBytes = iso.pack();
		} catch (ISOException e) {
			logger.error("", e);
			throw new MessageParseException("96",
					" ISODecoder  encode ", e);
		}
        return ByteBuffer.wrap(isoBytes);
    }
    
    public  GenericPackager getGenericPackager(String xmlpath){

		GenericPackager genericPackager = CacheUtil.getGenericPackager(xmlpath);
		try {			
			// A miss loads the packager XML from the classpath and caches it by path. A load
			// failure is logged and null is returned, so encode rejects it.
			if(genericPackager == null ){
				// getResource resolves a path without a leading slash against this class's
				// package; a resource that is not found gives null, and the resulting
				// NullPointerException ends up in the catch below.
				URL url = getClass().getResource(xmlpath);
				URLConnection urlConnection = url.openConnection();
				InputStream inputStream = urlConnection.getInputStream();
				// The stream is closed even when GenericPackager fails to parse it.
				try {
					genericPackager = new GenericPackager(inputStream);
				} finally {
					inputStream.close();
				}
				// Only a successfully built packager is cached, so a failed load is tried again on
				// the next call.
				CacheUtil.putGenericPackager(xmlpath, genericPackager);
			}
		} catch (Exception e) {
			logger.error("", e);
		}
   
		return genericPackager;
    }

	@Override
	public void encode(StringBuffer stringBuffer, MsgConfig msgConfig,
			MsgContext msgContext) {
	}
}
