/*
 * Shared base for the sendgoods scripts: builds parameter maps, pads numeric codes, calls other
 * services through an InternalRouter, and offers paging and date-format helpers. Every router call
 * goes through getInternalRouter(), which fetches the "internalRouter" bean from the Spring
 * context on first use unless a setter already supplied one. internalInvoke is the hub that
 * readObj, getForObject, sendReSupObject, getQueryResutl and the async pool reuse, and it always
 * passes version "1.0" and direction "0". Replies arrive as JSON strings and are turned into
 * objects with JsonUtil.
 */
package com.talvibex.laser.service.sendgoods.groovy;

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

public class  GroovyBaseServiceImpl extends SupBaseServiceImpl implements BaseService {
	
	/**
	 * Static, so all instances and subclasses share these five worker threads; being final and
	 * initialised here, it is never null.
	 */
	private final static ExecutorService pool = Executors.newFixedThreadPool(5);
	private InternalRouter internalRouter;

	public void setInternalRouter(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	public InternalRouter getInternalRouter() {
		if (null == this.internalRouter) {
			this.setInternalRouter((InternalRouterImpl) SpringApplicationContextUtil.getBean("internalRouter",InternalRouterImpl.class));
		}
        return internalRouter;
    }
	
	/**
	 * Pairs the comma-separated keys with values by position: "a,b" with (1, 2) gives {a=1, b=2}.
	 * Extra values are ignored; too few values throws inside the try, so the whole result becomes
	 * null. A blank key returns null, not an empty map.
	 */
	public Map<String, Object> getQueryParamMap(String key, Object... values) {
		if (StringUtils.isBlank(key)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			String[] keys = key.split(",");
			if(keys != null && keys.length > 0){
				for (int i = 0; i < keys.length; i++) {
					map.put(keys[i], values[i]);
				}
			}
		} catch (Exception e) {
			map = null;
		}
		return map;
	}

	private static final String SUB_MAP_SEPARATOR = ":";
	
	/**
	 * 带有 ：（半角）的key，为多个key组成新的Map
	 * @param keyStr
	 * @param values
	 * @return
	 */
	public Map<String, Object> getQueryMapParam(final String keyStr, final Object... values){
		if (StringUtils.isBlank(keyStr)) {
			return Collections.emptyMap();
		}
		Map<String, Object> result = new HashMap<String, Object>();
		// Once set this flag is never cleared, so every plain key after the first "name:sub" key
		// lands only in a sub-map; a later "name:sub" key still opens its own entry.
		boolean isSubMap = false; // 标记上一个key是不是属于”subkey“
		String[] keys = keyStr.split(",");
		for (int i = 0; i < keys.length; i++) {
			String k = keys[i];
			if (k.contains(SUB_MAP_SEPARATOR)) { // 如果key含有 :
				// 则表明后一个key=value是 前一个key的“subKey”
				isSubMap = true;
				result.put(k.split(SUB_MAP_SEPARATOR)[0],
						JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
			} else if (!isSubMap && values[i] != null){ // 属于正常key
				if (isBaseType(values[i])) {
					result.put(k, values[i]);
				} else {
					result.put(k, JsonUtil.buildNormalBinder().toJson(values[i]));
				}
			}
		}
		return result;
	}
	
	/**
	 * 是否是基本类型的参数
	 * @param obj
	 * @return
	 */
	private boolean isBaseType(Object obj) {
		return obj instanceof String || obj instanceof Number || obj instanceof Boolean
				|| obj instanceof Character;
	}

	/**
	 * Collects the value at start under the part after ':' and then each following plain key,
	 * stopping before the next key that has ':'.
	 */
	private Map<String, Object> getSubMap(String[] keys, Object[] values, Integer start) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put(keys[start].split(SUB_MAP_SEPARATOR)[1], values[start]);
		for (int i = start + 1; i < keys.length; i++) {
			String key = keys[i];
			if (key.contains(SUB_MAP_SEPARATOR)) {
				return result;
			} else {
				result.put(key, values[i]);
			}
		}
		return result;
	} 

	//产生最大编号前补0
	public String makeMaxCode(int code,int len){
		StringBuffer codeStr = new StringBuffer(code+"");
		if(codeStr.length()>=len){
			return codeStr.toString();
		}
		int forlen = len-codeStr.length();
		for(int i=0;i<forlen;i++){
			codeStr.insert(0, "0");
		}
		return codeStr.toString();
	}
	
	
	//产生最大编号前补0 8位
	public String makeMaxCode8(int code){
		return makeMaxCode(code,8);
	}
	public static void main(String[] args) {
		GroovyBaseServiceImpl baseService=new GroovyBaseServiceImpl();
		// 2010191101 already has ten digits, more than eight, so it prints unchanged.
		System.out.println(baseService.makeMaxCode8(2010191101));
	}
	//产生最大编号前补0 6位
	public String makeMaxCode6(int code){
		return makeMaxCode(code,6);
	}
	
	/**
	 * 批量生成幷发号
	 * @param notype 单据类型,如入库单类型
	 * @param tableName 表名
	 * @param columnName 获取编号的列名
	 * @param num 具体生成的编号数量
	 * @param tenantCode 租户编号
	 * @return 自定义单据号,如rk000008
	 */
	public String getBatchNo(String notype,String tableName,String columnName,int num,String tenantCode){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("num", num);
		map.put("tenantCode", tenantCode);
		// Uses getInternalRouter(), which fetches the router lazily when no setter has run.
		Object object=getInternalRouter().inInvoke("nm.no.createBatchMaxBillNumber", "1.0", "0", map);
		if(object!=null){
			return object.toString();
		}
		return null;
	}
	
	/**
	 * 生成幷发号，先去缓存中获取
	 * @param notype 单据类型,如入库单类型
	 * @param tableName 表名
	 * @param columnName 获取编号的列名
	 * @param tenantCode 租户编号
	 * @return 自定义单据号,如rk000008
	 */
	public String getNo(String notype,String tableName,String columnName,String tenantCode){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("tenantCode", tenantCode);
		// A blank type becomes "0" only in the cache key; the map sent to the router keeps the
		// original value.
		if (StringUtils.isBlank(notype)) {
			notype="0";
		}
		// The key is the plain concatenation of the four parts, so tenant "T1", type blank, table
		// "t" and column "c" give "T10tc".
		String key=tenantCode+notype+tableName+columnName;
		String no=DisUtil.spop(key);
		if(StringUtils.isNotBlank(no)){
			return no;
		}else{
		// Reached only when the cache yields a blank value; the router then creates the number.
		Object object=getInternalRouter().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", map);
		if(object!=null){
			return object.toString();
		}
		}
		return null;
	}
	
	/**
	 * 获取系统参数
	 */
	public String getSysParam(String flagSettingCode,String tenantCode,String typeKey){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("flagSettingCode", flagSettingCode);
		map.put("tenantCode", tenantCode);
		Object object=getInternalRouter().inInvoke("dd.falgSetting.getFalgSettingByCode", "1.0", "0", map);
		if(object!=null){
			// The reply is parsed as a JSON object, and only its "flagSettingInfo" entry is
			// returned, cast to String.
			Map<String,Object> remap=JsonUtil.buildNormalBinder().getJsonToMap(object.toString(), String.class, Object.class);
			if(remap!=null)
				return (String)remap.get("flagSettingInfo");
		}
		return null;
	}
	
	/**
	 * * 内部调用路由方法,正常路由器调用
	 * @param apiCode 服务编号
	 * @param paramMap 参 数
	 * @return
	 */
	public String internalInvoke(String apiCode,Map<String, Object> paramMap) {
		Object object=getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
		if(object==null){
			return null;
		}
		// The router result must be a String; any other type fails this cast.
		return (String)object;
	}
	
	/**
	 * * 内部调用路由方法,按指定路由方向调用
	 * @param apiCode 服务编号
	 * @param paramMap 参 数
	 * @param routerdire 路由方向
	 * @return
	 */
	public String internalInvokeCallBack(String apiCode,Map<String, Object> paramMap,String routerdire) {
		// Same as internalInvoke except that the caller chooses the routing direction instead of
		// "0".
		Object object=getInternalRouter().inInvoke(apiCode, "1.0", routerdire, paramMap);
		if(object==null){
			return null;
		}
		return (String)object;
	}
	
	/**
	 * * 内部调用线程池
	 * @param apiCode 服务编号
	 * @param paramMap 参 数
	 * @throws SupperApiException 
	 */
	public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
		if (pool != null) {
            // The task's result is discarded and anything it throws stays on the pool thread, so
            // the caller learns nothing about the outcome.
            pool.execute(new Runnable() {
                public void run() {
                    internalInvoke(apiCode, paramMap);
                }
            });
        }
	}
	
	/**
	 * resultMap holds Class objects: "object" uses [0] as the target type, "map" uses [0] and [1]
	 * as key and value types, "list" uses [0] as the element type. Any other non-empty type yields
	 * null.
	 */
	public Object readObj(String apiCode,Map<String, Object> paramMap,String type,Object...resultMap){
		String object=internalInvoke(apiCode, paramMap);
		Object obj = null;
		// An empty type returns "" even though the service call above has already run.
		if(type.equals("")){
			return "";
		}
		if(object==null){
			return null;
		}
		if(type.equals("object")){//单个对象
			obj = JsonUtil.buildNormalBinder().getJsonToObject(object, (Class)resultMap[0]);
		}else if(type.equals("map")){//返回的是一个map对象
			obj = JsonUtil.buildNormalBinder().getJsonToMap(object, (Class)resultMap[0], (Class)resultMap[1]);
		}else if(type.equals("list")){//返回的是一个list对象
			obj = JsonUtil.buildNormalBinder().getJsonToList(object, (Class)resultMap[0]);
		}
		return obj;
	}

	public QueryResult sendReSupObject(String apiCode,Map<String, Object> paramMap,Class cls) {
		String json=internalInvoke(apiCode, paramMap);
		if (StringUtils.isNotBlank(json)) {
			QueryResult queryResult=JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
			// The list is written back to JSON and parsed again as cls, so its elements become cls
			// instances instead of what the generic QueryResult parse produced.
			List list=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
			queryResult.setList(list);
			return queryResult;
		}
		return null;
	}
	
	/**
	 * 封装支持rest调用继承方法
	 */
	public <T> T getForObject(String apiCode, Class<T> responseType, Map<String, Object> params) {
		String json=internalInvoke(apiCode, params);
		if (StringUtils.isBlank(json)) {
			return null;
		}
		return (T) JsonUtil.buildNormalBinder().getJsonToObject(json, responseType);
	}
	
	/**
	 * 封装支持rest调用继承方法
	 */
	public <T> QueryResult<T> getQueryResutl(String apiCode, Map<String, Object> paramMap,Class<T> cls) {
		String json=internalInvoke(apiCode, paramMap);
		if (StringUtils.isNotBlank(json)) {
			QueryResult queryResult=JsonUtil.buildNormalBinder().getJsonToObject(json, QueryResult.class);
			List<T> list=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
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
					if (!StringUtils.isEmpty(valStr)) {
						value = DateUtil.getDateString(DateUtil.getDateToString(valStr, "yyyy-MM-dd HH:mm:ss"), dateTimeFormat);
						BeanUtils.setObjValue(model, field.getName(), value);
					}
				}
			}
		}
	}
	
	/**
	 * 封装分页参数，可在子类中继承使用
	 */
	public PageTools getPage(Map<String, Object> map){
		if(null!=map && !map.isEmpty()){
			PageTools pageTools=new PageTools();
			Integer pageNo =(Integer)map.get("page");
			if (null!=pageNo)
				pageTools.setPageNo(pageNo);
			Integer pageSize =(Integer)map.get("rows");;
			if (null==pageSize || 0==pageSize)
				pageSize=10;
			pageTools.setPageSize(pageSize);
			Integer startRow =(Integer)map.get("startRow");
			if (null!=startRow)
				pageTools.setStartRow(startRow);
			return pageTools;
		}
		return new PageTools();
	}
	
	/**
	 * Builds the page data from the request map, then adds the total record count, which paging
	 * needs to compute the page count.
	 */
	public <T> QueryResult<T> getPageInfo(List<T> list,Map<String, Object> map,int recordCount){
		
		QueryResult<T> queryResult=new QueryResult<T>();
		PageTools pageTools=getPage(map);
		pageTools.setRecordCount(recordCount);
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;

	}
	
	final private Object UUIDLock = new Object();

	protected String createUUIDString() {
        String s;
        synchronized (UUIDLock) {
            // Removing the hyphens leaves 32 hexadecimal characters.
            s = UUID.randomUUID().toString().replace("-", ""); //uuid转换
        }
        return s;
    }
	
 

}
