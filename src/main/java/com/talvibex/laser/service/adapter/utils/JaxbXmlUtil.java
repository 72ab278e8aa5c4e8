/*
 * Converts between XML strings and JAXB-annotated objects, building a new JAXBContext for the
 * given class on every call.
 */
package com.talvibex.laser.service.adapter.utils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Reads the outside systems' XML messages into the adapters' JAXB beans (root element per class).
 */
public class JaxbXmlUtil {

	@SuppressWarnings("unchecked")
	public static <T> T convertToJavaBean(String xml, Class<T> clazz) throws Exception {
		JAXBContext context = JAXBContext.newInstance(clazz);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// The result is cast to T without a check, so XML whose root maps to another type fails
		// with a ClassCastException where the caller uses it.
		return (T) unmarshaller.unmarshal(new StringReader(xml));
	}

	public static String convertToXml(Object obj, String encoding) throws Exception {
		JAXBContext context = JAXBContext.newInstance(obj.getClass());
		Marshaller marshaller = context.createMarshaller();
		// This sets the encoding named in the XML declaration; the result is still returned as a
		// Java String.
		marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
		StringWriter writer = new StringWriter();
		marshaller.marshal(obj, writer);
		return writer.toString();
	}
}
