/*
 * Adapts the parser interface onto a Converter: both parse methods pass the request map, the
 * parameter descriptions and the fallback map straight to the converter field and return its
 * RetParam, and getResponseClass reports that same type.
 */
package com.talvibex.laser.service.esb.core.transformer.parser.xml;

import com.talvibex.laser.service.esb.core.mapping.Converter;
import com.talvibex.laser.service.esb.core.transformer.VfinOpenParser;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("xmlVfinOpenParser")
public class ObjectXmlParser implements VfinOpenParser {

    /**
     * Target of both parse methods; it must be set before either is called, or they throw a
     * NullPointerException.
     */
    private Converter converter;
    private Converter xmlConverter;

    public Converter getXmlConverter() {
        return xmlConverter;
    }

    public void setXmlConverter(Converter xmlConverter) {
        this.xmlConverter = xmlConverter;
    }

    public Converter getConverter() {
        return this.converter;
    }

    public void setConverter(Converter converter) {
        this.converter = converter;
    }

    @Override
    public RetParam parseMapToObject(final Map<String, String> param, List<ApiParam> apiParamList, String objClassname, final Map<String, Object> retParam) throws SupperApiException {
        return this.converter.maptoObjectResponse(param,apiParamList,objClassname,retParam);
    }


    @Override
    public RetParam parse(final Map<String, String> param, List<ApiParam> apiParamList, final Map<String, Object> retParam)throws SupperApiException {
        return this.converter.toResponse(param,apiParamList,retParam);
    }

    /**
     * Reports RetParam, the type that both parse methods return.
     */
    @Override
    public Class<?> getResponseClass() {
        return RetParam.class;
    }
}
