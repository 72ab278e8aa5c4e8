/*
 * Builds typed results from a flat map of raw values by handing Converters a Reader over that map.
 * Every Reader here looks a name up in json first. If the value there is null, it falls back to
 * the optional retParam map; getPrimitiveObject and getByteArray are the exceptions. Otherwise it
 * turns the value's toString() text into the requested type with a fresh binder from
 * XmlUtil.buildNormalBinder(). The three builders differ only in what drives the conversion: a
 * parameter list, a target class, or a parameter list plus a class name. The overridden Converter
 * methods simply forward to them.
 */
package com.talvibex.laser.service.esb.core.transformer.parser.xml;

import com.talvibex.laser.service.esb.core.mapping.Converter;
import com.talvibex.laser.service.esb.core.mapping.Converters;
import com.talvibex.laser.service.esb.core.mapping.Reader;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.util.List;
import java.util.Map;

/**
 * 公共转换
 *
 */
public class XmlConverter implements Converter {

    /**
     * The conversion is driven by clazz rather than a parameter list, so the result comes back as
     * a plain Object.
     */
    @Override
    public Object toResponse(Map<?, ?> json, Class<?> clazz, final Map<String, Object> retParam) throws SupperApiException {
        return fromJson(json,clazz,retParam);
    }

    @Override
    public RetParam toResponse(Map<?, ?> json, List<ApiParam> apiParamList, final Map<String, Object> retParam) throws SupperApiException {
        return fromJson(json,apiParamList,retParam);
    }
    /**
     * Drives Converters.convert with apiParamList and a Reader. json must be non-null, since each
     * lookup calls json.get or json.containsKey on it. retParam may be null, which turns off every
     * fallback.
     */
    public RetParam fromJson(final Map<?, ?> json, List<ApiParam> apiParamList, final Map<String, Object> retParam) throws SupperApiException {
        return Converters.convert(apiParamList, new Reader() {
            @Override
            public boolean hasReturnField(Object name) {
                // A name counts as present if either map has the key, even when the mapped value
                // is null; e.g. json {a=null} with a null retParam still reports a as present.
                if(null!=retParam && retParam.containsKey(name)) return true;
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                // Returned raw, with no binding and no retParam fallback, so a name held only in
                // retParam reads as null here although hasReturnField reports it as present.
                return json.get(name);
            }

            @Override
            public Object getObject(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                // json.get returns null both for an absent key and for a key mapped to null, so
                // either case falls back; e.g. json {a=null} with retParam {a=5} yields 5 as
                // stored, not converted to type.
                if (null == tmp) {
                    if(null!=retParam) return retParam.get(name);
                    return null;
                }
                // Binds the text form of the value, so a non-String value is converted through
                // whatever its toString() produces.
                return XmlUtil.buildNormalBinder().getJsonToObject(tmp.toString(), type);
            }
            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                    // The fallback value is cast, not bound: it must already be a List (or null),
                    // else a ClassCastException is thrown.
                    if(null!=retParam) return (List<?>)retParam.get(listName);
                    return null;
                }
                return  XmlUtil.buildNormalBinder().getJsonToList(listTmp.toString(), subType);
            }

            @Override
            public Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                    // Same rule as the list fallback: a stored value that is not a Map fails the
                    // cast.
                    if(null!=retParam) return (Map<?, ?>)retParam.get(listName);
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonToMap(listTmp.toString(), subType,valueType);
            }


            @Override
            public Object[] getArray(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    // Only an actual Object[] passes this cast; a primitive array such as int[]
                    // stored in retParam throws ClassCastException.
                    if(null!=retParam) return (Object[])retParam.get(name);
                    return null;
                }
                return  XmlUtil.buildNormalBinder().getJsonToArray(tmp.toString(), type);
            }


            @Override
            public byte[] getByteArray(Object name) throws SupperApiException {
                Object tmp = json.get(name);
                // Unlike the other typed getters, a missing byte value never consults retParam and
                // simply yields null.
                if (null == tmp) {
                    return null;
                }
                return  XmlUtil.buildNormalBinder().getJsonTobyteArray(tmp.toString());
            }
            @Override
            public Map<?, ?> getjsonMap() {
                // Hands Converters the json map itself rather than a copy, so any change made
                // through it is visible to the caller.
                return json;
            }
        });
    }
    /**
     * Same lookup rules as the list-driven builder above, but Converters.convert receives the
     * target class instead of parameter descriptions.
     */
    public Object fromJson(final Map<?, ?> json, Class<?> clazz, final Map<String, Object> retParam) throws SupperApiException {
        return Converters.convert(clazz, new Reader() {


            @Override
            public Map<?, ?> getjsonMap() {
                return json;
            }
            @Override
            public boolean hasReturnField(Object name) {
                if(null!=retParam && retParam.containsKey(name)) return true;
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                return json.get(name);
            }

            @Override
            public Object getObject(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    // Fallback values are returned as stored, without being checked against type.
                    if(null!=retParam) return retParam.get(name);
                    return null;
                }
                return  XmlUtil.buildNormalBinder().getJsonToObject( tmp.toString(), type);
            }
            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                    if(null!=retParam) return (List<?>)retParam.get(listName);
                    return null;
                }
                return  XmlUtil.buildNormalBinder().getJsonToList(listTmp.toString(), subType);
            }

            @Override
            public Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                    if(null!=retParam) return (Map<?, ?> )retParam.get(listName);
                    return null;
                }
                return  XmlUtil.buildNormalBinder().getJsonToMap(listTmp.toString(), subType,valueType);
            }


            @Override
            public Object[] getArray(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    if(null!=retParam) return (Object[])retParam.get(name);
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonToArray(tmp.toString(), type);
            }


            @Override
            public byte[] getByteArray(Object name) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    return null;
                }
                // Each call builds a new binder instead of reusing one across fields.
                return XmlUtil.buildNormalBinder().getJsonTobyteArray(tmp.toString());
            }

        });
    }
    /**
     * Forwards to fromJsonMapToObject, passing objClassname on unchanged alongside the parameter
     * list.
     */
    @Override
    public RetParam maptoObjectResponse(Map<?, ?> json, List<ApiParam> apiParamList, String objClassname, final Map<String, Object> retParam) throws SupperApiException {
        return fromJsonMapToObject(json,apiParamList,objClassname,retParam);
    }
    /**
     * Third builder: Converters.convertMapToObject receives both apiParamList and objClassname.
     * Its Reader keeps the same lookup order as the other two, json first and retParam second.
     */
    public RetParam fromJsonMapToObject(final Map<?, ?> json, List<ApiParam> apiParamList, String objClassname, final Map<String, Object> retParam) throws SupperApiException {
        return Converters.convertMapToObject(apiParamList,objClassname, new Reader() {

            @Override
            public Map<?, ?> getjsonMap() {
                return json;
            }
            @Override
            public boolean hasReturnField(Object name) {
                if(null!=retParam && retParam.containsKey(name)) return true;
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                // Reads json only, so values supplied solely through retParam are invisible to
                // primitive lookups in this path too.
                return json.get(name);
            }

            @Override
            public Object getObject(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    if(null!=retParam) return retParam.get(name);
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonToObject( tmp.toString(), type);
            }

            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                    // The fallback is cast without binding, as in the other builders, so subType
                    // is not applied to fallback lists.
                    if(null!=retParam) return (List<?> )retParam.get(listName);
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonToList(listTmp.toString(), subType);
            }

            @Override
            public Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                    if(null!=retParam) return (Map<?, ?> )retParam.get(listName);
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonToMap(listTmp.toString(), subType,valueType);
            }


            @Override
            public Object[] getArray(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    if(null!=retParam) return (Object[])retParam.get(name);
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonToArray(tmp.toString(), type);
            }

            @Override
            public byte[] getByteArray(Object name) throws SupperApiException {
                Object tmp = json.get(name);
                // No retParam fallback for byte arrays here either.
                if (null == tmp) {
                    return null;
                }
                return XmlUtil.buildNormalBinder().getJsonTobyteArray(tmp.toString());
            }
        });
    }
}
