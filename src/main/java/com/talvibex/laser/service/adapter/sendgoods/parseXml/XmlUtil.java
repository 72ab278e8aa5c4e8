/*
 * Turns XML text into an instance of the requested class with XStream, building a fresh XStream on
 * each call.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

import com.thoughtworks.xstream.XStream;

/**
 * Reads the WMS answers into the XStream-annotated beans of this package.
 */
public class XmlUtil {

    @SuppressWarnings("unchecked")
    public static <T> T toBean(String xml, Class<T> clazz) {
        XStream xStream = new XStream();
        // Permits only classes of this package to be created from the XML.
        xStream.allowTypesByWildcard(new String[] { XmlUtil.class.getPackage().getName() + ".*" });
        xStream.processAnnotations(clazz);
        xStream.alias("SaleOrder", SaleOrder.class);
        xStream.aliasField("Result", SaleOrder.class, "Result");
        // Elements with no matching field are skipped instead of failing the parse.
        xStream.ignoreUnknownElements();
        // The cast is unchecked: the root type comes from the XML, so a mismatch with clazz
        // surfaces as a ClassCastException at the caller.
        return (T) xStream.fromXML(xml);
    }
}
