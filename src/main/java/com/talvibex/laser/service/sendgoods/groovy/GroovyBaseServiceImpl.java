/*
 * Provides a base service with shared helpers for calling internal APIs and shaping their inputs
 * and outputs. Parameter maps are built from comma-separated key lists, passed to an
 * InternalRouter that is fetched lazily from the Spring context, and the JSON string replies are
 * decoded into objects, maps, lists or paged query results. Number lookups first try a cached pool
 * before calling the numbering service. Other helpers build paging info from request maps,
 * zero-pad codes, rewrite date fields marked with DateTimeFormat, and make hyphen-free UUIDs.
 */
package com.talvibex.laser.service.sendgoods.groovy;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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

public class GroovyBaseServiceImpl extends SupBaseServiceImpl implements BaseService {


    /**
     * Static, so every instance and subclass shares these five threads; when all five are busy,
     * further async calls wait in the executor's queue.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(5);

    private static final String SUB_MAP_SEPARATOR = ":";

    private InternalRouter internalRouter;

    public void setInternalRouter(InternalRouter internalRouter) {
        this.internalRouter = internalRouter;
    }

    /**
     * If no router was injected, this looks up the "internalRouter" bean and stores it through the
     * setter, so later calls reuse the same instance.
     */
    public InternalRouter getInternalRouter() {
        if (null == internalRouter) {
            setInternalRouter((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter", InternalRouterImpl.class));
        }
        return internalRouter;
    }

    /**
     * 封装map参数
     * @param key 字段参数 逗号分隔
     * @param values 数组值 与字段一一对应
     * @return
     */
    public Map<String, Object> getQueryParamMap(String key, Object... values){
        // A blank key list gives null here, whereas getQueryMapParam gives an empty map.
        if(StringUtils.isBlank(key)){
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // Keys pair with values by position, and duplicate keys keep the later value. If there are
        // fewer values than keys, the index error is caught and the whole result becomes null; for
        // example, "a,b" with (1) gives null. Extra values are ignored.
        try {
            String [] keys = key.split(",");
            if(keys.length > 0){
                for (int i=0; i<keys.length; i++) {
                    map.put(keys[i], values[i]);
                }
            }
        }catch (Exception e){
            map = null;
        }
        return map;
    }

    /**
     * map嵌套参数
     *
     * @param keyStr
     * @param values
     * @return
     */
    public Map<String, Object> getQueryMapParam(String keyStr, Object... values) {
        // This returns an immutable empty map, so callers must not add entries to it.
        if (StringUtils.isBlank(keyStr)) {
            return Collections.emptyMap();
        }
        Map<String, Object> result = new HashMap<>();
        String[] keys = keyStr.split(",");
        // Once a key containing ":" has been seen, later plain keys are no longer put at the top
        // level; getSubMap folds them into the preceding sub-map. For example, "a,b:x,c,d:y,e"
        // with 1..5 gives a=1, b={"x":2,"c":3} and d={"y":4,"e":5}, with each sub-map stored as a
        // JSON string.
        boolean isSubMap = false;
        for (int i=0; i<keys.length; i++) {
            String k = keys[i];
            if (k.contains(SUB_MAP_SEPARATOR)) {
                isSubMap = true;
                // The text before ":" names the top-level entry. Unlike the top-level path, null
                // values are kept inside the sub-map.
                result.put(k.split(SUB_MAP_SEPARATOR)[0],
                        JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
            }else if (!isSubMap && values[i] != null) {
                // Null top-level values are skipped. Strings, numbers, booleans and chars are
                // stored as they are, and any other object is stored as its JSON text.
                if (isBaseType(values[i])) {
                    result.put(k, values[i]);
                }else {
                    result.put(k, JsonUtil.buildNormalBinder().toJson(values[i]));
                }
            }
        }
        return result;
    }

    private boolean isBaseType(Object obj) {
        return obj instanceof String
                || obj instanceof Number
                || obj instanceof Boolean
                || obj instanceof Character;
    }

    /**
     * The first entry uses the text after the first ":" as its name, so "b:x:z" gives "x".
     * Following plain keys are collected until the next ":" key or the end of the array.
     */
    private Map<String, Object> getSubMap(String[] keys, Object[] values, Integer start) {
        Map<String, Object> result = new HashMap<>();
        result.put(keys[start].split(SUB_MAP_SEPARATOR)[1], values[start]);
        for (int i=start+1; i<keys.length; i++) {
            String key = keys[i];
            if (key.contains(SUB_MAP_SEPARATOR)) {
                return result;
            }
            result.put(key, values[i]);
        }
        return result;
    }

    /**
     * Left-pads the decimal form of code with zeros up to len, so (42, 6) gives "000042". Longer
     * values come back unchanged, and a negative code is padded in front of its sign: (-5, 4)
     * gives "00-5".
     */
    public String makeMaxCode(int code, int len) {
        StringBuffer codeStr = new StringBuffer(code + "");
        if (codeStr.length() >= len) {
            return codeStr.toString();
        }
        int forlen = len - codeStr.length();
        for (int i = 0; i < forlen; i++) {
            codeStr.insert(0, "0");
        }
        return codeStr.toString();
    }

    public String makeMaxCode8(int code) {
        return makeMaxCode(code, 8);
    }

    public static void main(String[] args) {
        GroovyBaseServiceImpl baseService = new GroovyBaseServiceImpl();
        // The number has ten digits, which is more than eight, so it prints unchanged as
        // "2010191101".
        System.out.println(baseService.makeMaxCode8(2010191101));
    }

    public String makeMaxCode6(int code) {
        return makeMaxCode(code, 6);
    }

    public String getBatchNo(String notype, String tableName, String columnName, int num,String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", notype);
        map.put("tableName", tableName);
        map.put("columnName", columnName);
        map.put("num", num);
        map.put("tenantCode", tenantCode);
        // The numbering service is asked for num numbers in one call. Its reply is returned as
        // text, or null if it returned nothing.
        Object object = getInternalRouter().inInvoke("nm.no.createBatchMaxBillNumber", "1.0", "0", map);
        if (object != null) {
            return object.toString();
        }
        return null;
    }

    public String getNo(String notype, String tableName, String columnName, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", notype);
        map.put("tableName", tableName);
        map.put("columnName", columnName);
        map.put("tenantCode", tenantCode);
        // The map already holds the original notype, so a blank type is sent to the service as it
        // is. Only the cache key uses "0" in its place.
        if(StringUtils.isBlank(notype)){
            notype = "0";
        }
        // String concatenation turns a null part into "null". For example, tenant "T1", type
        // blank, table "ord", column "no" gives the key "T10ordno".
        String key = tenantCode+notype+tableName+columnName;
        // A number popped from the cached set is used first. The numbering service is called only
        // when the pop yields a blank value.
        String no = DisUtil.spop(key);
        if(StringUtils.isNotBlank(no)){
            return no;
        }
        Object object = getInternalRouter().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", map);
        if (object != null) {
            return object.toString();
        }
        return null;
    }

    public String getSysParam(String flagSettingCode, String tenantCode, String typeKey) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("flagSettingCode", flagSettingCode);
        map.put("tenantCode",tenantCode);
        Object object = getInternalRouter().inInvoke("dd.falgSetting.getFalgSettingByCode", "1.0", "0", map);
        if (object != null) {
            // The reply is read as a JSON object, and its flagSettingInfo entry is cast to String,
            // so a non-string value there throws ClassCastException.
            Map<String,Object> remap = JsonUtil.buildNormalBinder().getJsonToMap(object.toString(),String.class, Object.class);
            if(remap!=null){
                return (String)remap.get("flagSettingInfo");
            }
        }
        return null;

    }

    /**
     * 封装的内部服务调用
     *
     * @param apiCode
     * @param paramMap
     * @return
     */
    public String internalInvoke(final String apiCode, final Map<String, Object> paramMap) {
        // This always routes with direction "0". A non-null reply that is not a String fails the
        // cast with ClassCastException.
        Object object = getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
        if (object == null) {
            return null;
        }
        return (String) object;

    }

    /**
     * 封装的内部服务调用
     *
     * @param apiCode
     * @param paramMap
     * @return
     */
    public String internalInvokeCallBack(final String apiCode, final Map<String, Object> paramMap,String routerdire) {
        // This is the same as internalInvoke except that the caller chooses the routing direction.
        Object object = getInternalRouter().inInvoke(apiCode, "1.0", routerdire, paramMap);
        if (object == null) {
            return null;
        }
        return (String) object;
    }

    /**
     * 调用internalRouter 异步执行apiCode的方法服务
     *
     * @param apiCode  服务编号
     * @param paramMap 其他参数
     * @throws SupperApiException
     */
    public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
        if (pool != null) {
            // The result is discarded, and errors in the background call never reach the caller.
            // paramMap is read later on a pool thread, so the caller must not change it after this
            // call returns.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    internalInvoke(apiCode, paramMap);
                }
            });
        }
    }


    /**
     * 调用internalRouter的方法服务,返回obj
     *
     * @param apiCode  服务编号
     * @param paramMap 参数
     * @return
     */
    public  Object readObj(final String apiCode, final Map<String, Object> paramMap,String type,Object... resultMap) {
        // The remote call runs before type is checked, so even the "" case makes the call. A null
        // type throws NullPointerException.
        String object = internalInvoke(apiCode, paramMap);
        Object obj =null;
        if(type.equals("")){
            return "";
        }
        if (object == null) {
            return null;
        }
        // For "object" and "list", resultMap[0] is the element class. For "map", resultMap[0] and
        // [1] are the key and value classes. Any other type returns null.
        if(type.equals("object")){
            obj = (Object) JsonUtil.buildNormalBinder().getJsonToObject(object, (Class)resultMap[0]);
        }else if(type.equals("map")){
            obj = (Map<Object, Object>) JsonUtil.buildNormalBinder().getJsonToMap(object, (Class)resultMap[0],(Class)resultMap[1]);
        }else if(type.equals("list")){
            obj = (List<Object>) JsonUtil.buildNormalBinder().getJsonToList(object, (Class)resultMap[0]);
        }
        return obj;
    }

    /** 读取SupQueryResult<T>调用
     *
     *  queryResult 返回
     *
     */
    public SupQueryResult sendReSupObject(final String apiCode, final Map<String, Object> paramMap, Class cls) {
        List<Object> list = null;
        String json = internalInvoke(apiCode, paramMap);
        if (StringUtils.isNotBlank(json)) {
            SupQueryResult queryResult= (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
            // The first decode leaves list entries as generic JSON structures, so the list is
            // serialized again and re-read as instances of cls.
            list = (List<Object>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
            queryResult.setList(list);
            return queryResult;
        }
        return null;
    }


    /**
     * 读取单个对象
     *
     * @param apiCode  服务编码
     * @param params   入参
     * @param <T>      对象类型
     * @return
     */
    public <T> T getForObject(String apiCode,
                              Class<T> responseType,
                              Map<String, Object> params) {
        // A null or blank reply yields null instead of a parse attempt.
        String json = internalInvoke(apiCode,params);
        if (StringUtils.isBlank(json)) {
            return null;
        }
        return (T) JsonUtil.buildNormalBinder().getJsonToObject(json, responseType);
    }

    /**
     * 分页查询queryResult调用-返回list
     *  @param apiCode
     * @param paramMap
     * @return
     */
    public <T> QueryResult<T> getQueryResutl(final String apiCode, final Map<String, Object> paramMap, Class<T> cls) {
        List<T> list = null;
        String json = internalInvoke(apiCode, paramMap);
        if (StringUtils.isNotBlank(json)) {
            QueryResult queryResult= (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
            // This uses the same double decode as sendReSupObject, so the list holds cls instances
            // rather than generic maps.
            list = (List<T>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
            queryResult.setList(list);
            return queryResult;
        }
        return null;
    }


    protected void convertTimeInModel(Object model) {
        // 获取各字段的注解信息，将表示时间的字段进行处理
        Field[] fields = BeanUtils.getObjAllOpProperty(model);
        String dateTimeFormat;
        for (Field field : fields) {
            DateTimeFormat annotation = field.getAnnotation(DateTimeFormat.class);
            if (annotation != null) {
                dateTimeFormat = annotation.pattern();
                // Each annotated, non-null, non-empty value is passed as text through DateUtil
                // with the fixed pattern "yyyy-MM-dd HH:mm:ss" and then with the field's own
                // pattern. The result is written back into the same field.
                Object value = BeanUtils.getObjValue(model, field.getName(), null);
                if (null != value) {
                    String valStr = String.valueOf(value);
                    if (!StringUtils.isEmpty(valStr)) {
                        value = DateUtil.getDateString(
                                DateUtil.getDateToString(valStr, "yyyy-MM-dd HH:mm:ss"), dateTimeFormat);
                        BeanUtils.setObjValue(model, field.getName(), value);
                    }
                }
            }
        }
    }

    /***
     * 获取页数 和 pageSize
     *
     * @param map
     * @return
     */
    public PageTools getPage(Map<String, Object> map) {
        // A null or empty map gives a PageTools with only its default settings.
        if(null == map || map.isEmpty())
            return new PageTools();

        PageTools pageTools = new PageTools();
        // The casts require Integer values, so a Long or String under "page", "rows" or "startRow"
        // throws ClassCastException.
        Integer pageNo = (Integer)map.get("page");
        if((null != pageNo)) {
            pageTools.setPageNo(pageNo);
        }

        Integer pageSize = (Integer)map.get("rows");
        // A missing or zero row count becomes 10. For example, {"page":2} gives pageNo 2 and
        // pageSize 10.
        if((null == pageSize) || (0 == pageSize)) {
            pageSize = 10;
        }
        pageTools.setPageSize(pageSize);
        Integer startRow = (Integer)map.get("startRow");
        if((null != startRow)) {
            pageTools.setStartRow(startRow);
        }
        return pageTools;
    }


    /**
     * 获取page
     *
     * @param list
     * @param map
     * @param recordCount
     * @param <T>
     * @return
     */
    public  <T> QueryResult<T> getPageInfo(List<T> list, Map<String, Object> map, int recordCount) {
        // The list is attached as given and is not sliced here. recordCount is the total the
        // caller supplies for computing page counts.
        QueryResult<T> queryResult = new QueryResult<>();
        PageTools pageTools = getPage(map);
        pageTools.setRecordCount(recordCount);
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * The lock belongs to each instance, so calls are serialized only within one service object.
     */
    private Object UUIDLock = new Object();

    protected String createUUIDString() {
        synchronized (UUIDLock) {
            // This gives 32 lowercase hex characters, because the four hyphens of the standard
            // 36-character UUID form are removed.
            return UUID.randomUUID().toString().replace("-", "");
        }
    }


}
