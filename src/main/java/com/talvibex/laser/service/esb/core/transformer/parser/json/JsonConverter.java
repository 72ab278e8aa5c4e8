/*
 * Turns a request map into response objects through Converters, using retParam as a second source
 * of values. Both toResponse overloads and maptoObjectResponse only delegate. The Class form goes
 * to fromJson(clazz) and then Converters.convert, the ApiParam list form goes to fromJson(list)
 * and then Converters.convert, and maptoObjectResponse goes to fromJsonToObjtct and then
 * Converters.convertMapToObject with the object class name. Each call builds a new anonymous
 * Reader that captures json and retParam, and Converters decides which reader methods it calls and
 * in what order. Every getter looks in json first and turns to retParam only when json yields
 * null, and the readers only read both maps.
 */
package com.talvibex.laser.service.esb.core.transformer.parser.json;

import com.talvibex.laser.service.esb.core.mapping.Converter;
import com.talvibex.laser.service.esb.core.mapping.Converters;
import com.talvibex.laser.service.esb.core.mapping.Reader;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered as "converter"; it adapts a flat map to the Reader used by Converters. The three
 * readers differ only in which Converters entry they feed.
 */
@Service("converter")
public class JsonConverter implements Converter {
 
    /**
     * Entry point that targets a class; it returns whatever Converters.convert builds for clazz.
     */
    @Override
    public Object toResponse(final Map<?, ?> json, Class<?> clazz, final Map<String, Object> retParam) throws SupperApiException {
    	return fromJson(json, clazz, retParam);
    }
    
    /**
     * Entry point driven by a class name; objClassname and the ApiParam list reach
     * Converters.convertMapToObject unchanged.
     */
    @Override
    public RetParam maptoObjectResponse(final Map<?, ?> json, List<ApiParam> apiParamList, String objClassname,final Map<String, Object> retParam) throws SupperApiException {
    	return fromJsonToObjtct(json,apiParamList,objClassname, retParam);
    }

    /**
     * retParam may be null, and every getter then sees only json; json is dereferenced without a
     * check, so it must not be null once a getter runs.
     */
    public RetParam fromJsonToObjtct(final Map<?, ?> json, List<ApiParam> apiParamList, String objClassname,final Map<String, Object> retParam) throws SupperApiException {

        return Converters.convertMapToObject(apiParamList, objClassname, new Reader() {

            @Override
            public boolean hasReturnField(Object name) {
            	// Keys in retParam count as present even when they are absent from the request
            	// map.
            	if (null!=retParam&&retParam.containsKey(name)) {
					return true;
				}
                // Only a key in json counts here, so a key mapped to null reports present while
                // getPrimitiveObject still falls back to retParam for it.
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                // Request values win; retParam is consulted only when the key is missing or maps
                // to null.
                Object tmp = json.get(name);
                // Example: json {"age":null} with retParam {"age":30} gives 30; with retParam null
                // it gives null.
                if (null == tmp) {
                    if (null != retParam) {
                        return retParam.get(name);
                    } else {
                        return null;
                    }
                }
                // Returned without conversion, whatever type the request map holds.
                return json.get(name);
            }

            @Override
            public Object getObject(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                // A retParam value skips the binder, so it must already be of the requested type.
                if (null == tmp) {
                	if (null != retParam) {
                        return retParam.get(name);
                    } else {
                        return null;
                    }
                }
                // Non-null values are serialized with toString and parsed back as JSON into the
                // requested type.
                return JsonUtil.buildNormalBinder().getJsonToObject(tmp.toString(), type);

            }

            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) {
                // Example: json lacks "items" and retParam maps it to a List; that same list
                // object is returned rather than rebuilt with subType.
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                	if (null != retParam) {
                        // The fallback value is cast without a check, so a retParam entry of
                        // another type throws ClassCastException.
                        return (List<?>)retParam.get(listName);
                    } else {
                        return null;
                    }
                }
                 // The value's toString must be JSON array text that the binder can read into
                 // elements of subType.
                 return (List<?>) JsonUtil.buildNormalBinder().getJsonToList(listTmp.toString(), subType);

            }

            @Override
            public Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType) {
            	// Keyed by listName like the list getter; the fallback map is cast, not rebuilt
            	// with subType and valueType.
            	Object listTmp = json.get(listName);
                if (null == listTmp) {
                	if (null != retParam) {
                        return (Map<?, ?>)retParam.get(listName);
                    } else {
                        return null;
                    }
                }
                 // Parsed from the value's text with both type arguments.
                 return (Map<?, ?>) JsonUtil.buildNormalBinder().getJsonToMap(listTmp.toString(), subType, valueType);
            }

            @Override
            public Object[] getArray(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                	if (null != retParam) {
                        // A retParam entry here must already be an Object[]; a List stored under
                        // the name would fail the cast.
                        return (Object[])retParam.get(name);
                    } else {
                        return null;
                    }
                }
                // The binder builds the array from the value's JSON text together with type.
                return JsonUtil.buildNormalBinder().getJsonToArray(tmp.toString(), type);

            }
            @Override
            public byte[] getByteArray(Object name) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    // Byte arrays never fall back to retParam, unlike the other getters.
                    return null;
                }
                return JsonUtil.buildNormalBinder().getJsonTobyteArray(tmp.toString());

            }
            @Override
            public Map<?, ?> getjsonMap() {
                // Gives Converters the raw request map; retParam values are not merged into it.
                return json;

            }
        });


    }
    /**
     * Entry point driven by a list, for callers that hold ApiParam definitions but no target
     * class.
     */
    @Override
    public RetParam toResponse(final Map<?, ?> json, List<ApiParam> apiParamList, Map<String, Object> retParam) throws SupperApiException {
        return fromJson(json, apiParamList, retParam);
    }

    public RetParam fromJson(final Map<?, ?> json, List<ApiParam> apiParamList, final Map<String, Object> retParam) throws SupperApiException {

        // Same Reader behaviour as in fromJsonToObjtct; only the Converters method it is handed to
        // differs.
        return Converters.convert(apiParamList, new Reader() {

            @Override
            public boolean hasReturnField(Object name) {
            	// Example: retParam {"code":"0"} makes hasReturnField("code") true even for an
            	// empty json.
            	if (null!=retParam&&retParam.containsKey(name)) {
					return true;
				}
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                Object tmp = json.get(name);
                if (null == tmp) {
                    if (null != retParam) {
                        return retParam.get(name);
                    } else {
                        return null;
                    }
                }
                return json.get(name);
            }

            @Override
            public Object getObject(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                	if (null != retParam) {
                        // The fallback value is returned as is, whatever its type.
                        return retParam.get(name);
                    } else {
                        return null;
                    }
                }
                return JsonUtil.buildNormalBinder().getJsonToObject(tmp.toString(), type);

            }

            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                	if (null != retParam) {
                        return (List<?>)retParam.get(listName);
                    } else {
                        return null;
                    }
                }
                 return (List<?>) JsonUtil.buildNormalBinder().getJsonToList(listTmp.toString(), subType);

            }

            @Override
            public Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType) {
            	Object listTmp = json.get(listName);
                if (null == listTmp) {
                	if (null != retParam) {
                        return (Map<?, ?>)retParam.get(listName);
                    } else {
                        return null;
                    }
                }
                 return (Map<?, ?>) JsonUtil.buildNormalBinder().getJsonToMap(listTmp.toString(), subType, valueType);
            }

            @Override
            public Object[] getArray(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                	if (null != retParam) {
                        return (Object[])retParam.get(name);
                    } else {
                        return null;
                    }
                }
                return JsonUtil.buildNormalBinder().getJsonToArray(tmp.toString(), type);

            }
            @Override
            public byte[] getByteArray(Object name) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    // Null even when retParam has the key, although hasReturnField reports that
                    // key as present.
                    return null;
                }
                return JsonUtil.buildNormalBinder().getJsonTobyteArray(tmp.toString());

            }
            @Override
            public Map<?, ?> getjsonMap() {
                return json;

            }
        });


    }

    /**
     * Variant driven by a class, with the same lookup order and fallback rules as the two readers
     * above.
     */
    public Object fromJson(final Map<?, ?> json, Class<?> clazz, final Map<String, Object> retParam) throws SupperApiException {

        // Converters.convert receives clazz here, where fromJson(list) passes the ApiParam list.
        return Converters.convert(clazz, new Reader() {

            @Override
            public boolean hasReturnField(Object name) {
            	if (null!=retParam&&retParam.containsKey(name)) {
					return true;
				}
                return json.containsKey(name);
            }

            @Override
            public Object getPrimitiveObject(Object name) {
                Object tmp = json.get(name);
                if (null == tmp) {
                    if (null != retParam) {
                        return retParam.get(name);
                    } else {
                        return null;
                    }
                }
                return json.get(name);
            }

            @Override
            public Object getObject(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    if (null != retParam) {
                        return retParam.get(name);
                    } else {
                        return null;
                    }
                }
                return JsonUtil.buildNormalBinder().getJsonToObject(tmp.toString(), type);

            }

            @Override
            public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) {
                Object listTmp = json.get(listName);
                if (null == listTmp) {
                	if (null != retParam) {
                        return (List<?>)retParam.get(listName);
                    } else {
                        return null;
                    }
                }
                 return (List<?>) JsonUtil.buildNormalBinder().getJsonToList(listTmp.toString(), subType);

            }

            @Override
            public Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType) {
            	Object listTmp = json.get(listName);
                if (null == listTmp) {
                	if (null != retParam) {
                        return (Map<?, ?>)retParam.get(listName);
                    } else {
                        return null;
                    }
                }
                 return (Map<?, ?>) JsonUtil.buildNormalBinder().getJsonToMap(listTmp.toString(), subType, valueType);
            }

            @Override
            public Object[] getArray(Object name, Class<?> type) throws SupperApiException {
                Object tmp = json.get(name);
                if (null == tmp) {
                    // The fallback is cast, not rebuilt, so the element type of the stored array
                    // is not checked against type.
                    if (null != retParam) {
                        return (Object[]) retParam.get(name);
                    } else {
                        return null;
                    }
                }
                return JsonUtil.buildNormalBinder().getJsonToArray(tmp.toString(), type);

            }
            @Override
            public byte[] getByteArray(Object name) throws SupperApiException {
                // Only null short-circuits; an empty string value is still handed to the binder.
                Object tmp = json.get(name);
                if (null == tmp) {
                    return null;
                }
                return JsonUtil.buildNormalBinder().getJsonTobyteArray(tmp.toString());

            }
            @Override
            public Map<?, ?> getjsonMap() {
                return json;

            }
        });


    }

}
