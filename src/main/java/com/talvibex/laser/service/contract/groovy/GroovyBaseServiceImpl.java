/*
 * Base class for script services. It wraps calls to the internal service router with JSON parsing
 * and adds helpers for building parameter maps, zero-padded codes, bill numbers, paging, date
 * reformatting and UUIDs. The router is looked up lazily from the Spring context, and every invoke
 * helper goes through getInternalRouter(). The default call uses version "1.0" and direction "0".
 * A static five-thread pool shared by all instances runs fire-and-forget calls.
 */
package com.talvibex.laser.service.contract.groovy;

import com.talvibex.laser.service.esb.annotation.DateTimeFormat;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.router.InternalRouterImpl;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * 继承脚本引用
 */
@SuppressWarnings("rawtypes")
public class GroovyBaseServiceImpl extends SupBaseServiceImpl implements BaseService {


    /**
     * Shared by all instances; when more than five async calls are pending, the rest wait in the
     * pool's queue.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(5);
    private static final String SUB_MAP_SEPARATOR = ":";
    
    /**
     * May stay null until getInternalRouter() is called.
     */
    private InternalRouter internalRouter;

    /**
     * A router set here before the first getInternalRouter() call is used as is, and no Spring
     * lookup happens.
     */
    public void setInternalRouter(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }

    /**
     * 获取内部调用接口
     */
    public InternalRouter getInternalRouter() {
        // The first call fetches the bean "internalRouter" from the Spring context and caches it
        // in the field; later calls reuse it.
        if (null == internalRouter) {
            setInternalRouter((InternalRouterImpl) SpringApplicationContextUtil.getBean("internalRouter", InternalRouterImpl.class));
        }
        return internalRouter;
    }

    /**
     * Pairs comma-separated keys with values by position: "a,b" with (1, 2) gives {a=1, b=2}.
     * Extra values are ignored. Too few values raise an index exception, which is caught, and null
     * is returned.
     */
    public Map<String, Object> getQueryParamMap(final String key, final Object... values) {
        if (StringUtils.isBlank(key)) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        try {
            String[] keys = key.split(",");
            if (keys.length > 0) {
                int i;
                for (i = 0; i < keys.length; i++) {
                    map.put(keys[i], values[i]);
                }
            }
        } catch (Exception e) {
            map = null;
        }
        return map;
    }

    /**
     * A key containing ":" opens a nested map that runs until the next such key. "a,b:c,d" with
     * (1, 2, 3) gives a=1 and b=JSON of {c=2, d=3}. After the first nested key, plain keys are
     * left out of the top level. Null top-level values are dropped, and values that are not simple
     * types are stored as JSON.
     */
    public Map<String, Object> getQueryMapParam(String keyStr, final Object... values) {
        if (StringUtils.isBlank(keyStr)) {
            return Collections.emptyMap();
        }
        final Map<String, Object> result = new HashMap<String, Object>();
        final String[] keys = keyStr.split(",");
        boolean isSubMap = false;
        for (int i = 0; i < keys.length; i++) {
            final String k = keys[i];
            if (k.contains(SUB_MAP_SEPARATOR)) {
                isSubMap = true;
                result.put(k.split(SUB_MAP_SEPARATOR)[0], JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
            } else if (!isSubMap) {
                if (values[i] != null)
                    if (isBaseType(values[i]))
                        result.put(k, values[i]);
                    else
                        result.put(k, JsonUtil.buildNormalBinder().toJson(values[i]));
            }
        }
        return result;
    }

    private boolean isBaseType(final Object obj) {
        return obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character;
    }

    /**
     * Takes the part after ":" in keys[start] as the first key, then adds the following plain keys
     * with their values, stopping at the next ":" key.
     */
    private Map<String, Object> getSubMap(final String[] keys, final Object[] values, final Integer start) {
        final Map<String, Object> result = new HashMap<String, Object>();
        result.put(keys[start].split(SUB_MAP_SEPARATOR)[1], values[start]);
        for (int i = start + 1; i < keys.length; i++) {
            final String key = keys[i];
            if (key.contains(SUB_MAP_SEPARATOR))
                return result;
            result.put(key, values[i]);
        }
        return result;
    }

    /**
     * Left-pads with zeros: 42 with length 6 gives "000042"; a number already as long or longer is
     * returned unchanged.
     */
    public String makeMaxCode(final int code, final int len) {
        StringBuffer codeStr = new StringBuffer(code + "");
        if ((codeStr).length() >= len) {
            return codeStr.toString();
        }
        int forlen = len - codeStr.length();
        for (int i = 0; i < forlen; i++) {
            codeStr.insert(0, "0");
        }
        return codeStr.toString();
    }

    public String makeMaxCode8(final int code) {
        return makeMaxCode(code, 8);
    }

    /**
     * 2010191101 has ten digits, so makeMaxCode8 prints it unpadded.
     */
    public static void main(String args[]) {
        GroovyBaseServiceImpl baseService = new GroovyBaseServiceImpl();
        System.out.println(baseService.makeMaxCode8(2010191101));
    }

    public String makeMaxCode6(final int code) {
        return makeMaxCode(code, 6);
    }

    /**
     * Asks the numbering service for num numbers at once and returns its result as text, or null
     * when nothing comes back.
     */
    public String getBatchNo(String notype, String tableName, String columnName, int num, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", notype);
        map.put("tableName", tableName);
        map.put("columnName", columnName);
        map.put("num", num);
        map.put("tenantCode", tenantCode);

        Object object = getInternalRouter().inInvoke("nm.no.createBatchMaxBillNumber", "1.0", "0", map);
        if (object != null) {
            return object.toString();
        }
        return null;
    }

    /**
     * First pops a ready number from the distributed set keyed by tenantCode + notype + tableName
     * + columnName, falling back to the numbering service when the set is empty. A blank notype
     * becomes "0" only in that key, since the map already holds the original value. Example:
     * tenant "T1", notype null, table "t", column "c" gives the key "T10tc".
     */
    public String getNo(String notype, String tableName, String columnName, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", notype);
        map.put("tableName", tableName);
        map.put("columnName", columnName);
        map.put("tenantCode", tenantCode);
        if (StringUtils.isBlank(notype)) {
            notype = "0";
        }
        String key = tenantCode + (notype + tableName + columnName);
        String no = DisUtil.spop(key);
        if (StringUtils.isNotBlank(no)) {
            return no;
        }
        Object object = getInternalRouter().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", map);
        if (object != null) {
            return object.toString();
        }
        return null;
    }
    /**
    * 得到系统参数值
    */
    public String getSysParam(String flagSettingCode, String tenantCode, String typeKey) {

	    Map<String, Object> map = new HashMap<>();
	    map.put("flagSettingCode", flagSettingCode);
	    map.put("tenantCode", tenantCode);
	    Object object = getInternalRouter().inInvoke("dd.falgSetting.getFalgSettingByCode", "1.0", "0", map);
	    if (object != null) {
	        Map<String, Object> remap = JsonUtil.buildNormalBinder().getJsonToMap(object.toString(), String.class, Object.class);
	        if (remap != null) {
	            return (String) remap.get("flagSettingInfo");
	        }
	    }
	    return null;
    }

    /** 向中间服务总线发送请求，并获取相应的结果 */
    public String internalInvoke(String apiCode, Map<String, Object> paramMap) {
       
        Object object = getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
        if (object == null) {
            return null;
        }
        return (String) object;
    }

    /**
     * Same as internalInvoke, but the caller chooses the routing direction instead of "0".
     */
    public String internalInvokeCallBack(String apiCode, Map<String, Object> paramMap, String routerdire) {
        Object object = getInternalRouter().inInvoke(apiCode, "1.0", routerdire, paramMap);
        if (object == null) {
            return null;
        }
        return (String) object;
    }

    /**
     * Returns at once; the result is discarded, and any exception happens on a pool thread, out of
     * the caller's reach.
     */
    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
        if (pool != null) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                	internalInvoke(apiCode, paramMap);

                }

            });
        }

    }

    /**
     * * xxxx.object * xxxx.map.k.v * xxxx.list.k
     */
    public Object readObj(String apiCode, Map<String, Object> paramMap, String type, Object... resultMap) {
        String object = internalInvoke(apiCode, paramMap);
        Object obj = null;
        if (type.equals("")) {
            return "";
        }
        if (object == null) {
            return null;
        }
        if (type.equals("object")) {
            obj = JsonUtil.buildNormalBinder().getJsonToObject(object, (Class) resultMap[0]);
        } else if (type.equals("map")) {
            obj = JsonUtil.buildNormalBinder().getJsonToMap(object, (Class) resultMap[0], (Class) resultMap[1]);
        } else if (type.equals("list")) {
            obj = JsonUtil.buildNormalBinder().getJsonToList(object, (Class) resultMap[0]);

        }
        return obj;
    }
    /**
     *   返回结果为QueryResult
     * */
    public QueryResult sendReSupObject(String apiCode, Map<String, Object> paramMap, Class cls) {
    	String json = internalInvoke(apiCode, paramMap);
		if (StringUtils.isNotBlank(json)) {
			QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
			List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
			queryResult.setList(list);
			return queryResult;
		}
		return null;
    }
    /**
     * Returns null on a blank response; otherwise binds the JSON to responseType.
     */
    public <T> T getForObject(String apiCode, Class<T> responseType, Map<String, Object> params) {
        String json = internalInvoke(apiCode, params);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return JsonUtil.buildNormalBinder().getJsonToObject(json, responseType);
    }
    
    /**
     * Typed form of sendReSupObject with the same list conversion.
     */
    public <T> QueryResult<T> getQueryResutl(String apiCode, Map<String, Object> paramMap, Class<T> cls) {
    	String json = internalInvoke(apiCode, paramMap);
		if (StringUtils.isNotBlank(json)) {
			QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
			List list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
			queryResult.setList(list);
			return queryResult;
		}
		return null;
    }
    
    protected void convertTimeInModel(Object model) {
		Field[] fields = BeanUtils.getObjAllOpProperty(model);

		for (Field field : fields) {
			DateTimeFormat annotation = field.getAnnotation(DateTimeFormat.class);

			if (annotation != null) {
				String dateTimeFormat = annotation.pattern();
				Object value = BeanUtils.getObjValue(model, field.getName(), null);

				if (null != value) {
					String valStr = String.valueOf(value);
					if(!StringUtils.isEmpty(valStr)){
						value = DateUtil.getDateString(DateUtil.getDateToString(valStr, "yyyy-MM-dd HH:mm:ss"), dateTimeFormat);
						BeanUtils.setObjValue(model, field.getName(), value);
					}
				}
			}
		}

	}
    
    /**
     * page and startRow are set only when present; a missing or zero rows value means 10 per page.
     * All three entries must be Integer, or the casts fail.
     */
    public PageTools getPage(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return new PageTools();
        }

        // 默认对象
        PageTools pageTools = new PageTools();
        Integer pageNo = (Integer) map.get("page");
        if (null != pageNo) {
            pageTools.setPageNo(pageNo);
        }

        Integer pageSize = (Integer) map.get("rows");
        if (null == pageSize || 0 == pageSize) {
            pageSize = 10;
        }

        pageTools.setPageSize(pageSize);
        Integer startRow = (Integer) map.get("startRow");
        if (null != startRow) {
            pageTools.setStartRow(startRow);
        }
        return pageTools;
    }
    
    /**
     * Wraps a ready list with paging built from map and the given total record count.
     */
    public <T> QueryResult<T> getPageInfo(List<T> list, Map<String, Object> map, int recordCount) {
        QueryResult<T> queryResult = new QueryResult<>();
        PageTools pageTools = getPage(map);
        pageTools.setRecordCount(recordCount);
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }
    



    /**
     * One lock per instance, so createUUIDString calls are serialized only within the same object.
     */
    private Object UUIDLock = new Object();

    /**
     * Returns a random UUID as 32 hex characters with the hyphens removed.
     */
    protected String createUUIDString() {
        synchronized (UUIDLock) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}
