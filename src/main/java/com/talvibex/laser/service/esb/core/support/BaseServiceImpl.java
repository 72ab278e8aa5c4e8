/*
 * Shared helpers for service implementations. It builds query maps from comma-separated key
 * strings, makes zero-padded codes and sequence numbers, and calls other APIs through the internal
 * router at version "1.0". The JSON-reading helpers go through internalInvoke and decode its
 * String result into objects, maps, lists or paged results. It also turns page parameters into
 * PageTools, reformats fields marked with DateTimeFormat, and creates UUIDs without dashes.
 */
package com.talvibex.laser.service.esb.core.support;

import com.talvibex.laser.service.esb.annotation.DateTimeFormat;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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

import org.springframework.beans.factory.annotation.Autowired;

public class BaseServiceImpl extends SupBaseServiceImpl implements BaseService {

	/**
	 * Shared by every instance; inAsyncInvoke submits to it, so at most 20 asynchronous calls run
	 * at once and the rest wait in the pool's queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(20);

	private static final String SUB_MAP_SEPARATOR = ":";

	/**
	 * 中间服务
	 */
	@Autowired
	private InternalRouter internalRouter;

	public void setInternalRouter(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	public InternalRouter getInternalRouter() {
		return internalRouter;
	}

	/**
	 * 根据key获取map
	 *
	 * @param key    key,key
	 * @param values value,value
	 * @return
	 */
	public Map<String, Object> getQueryParamMap(String key, Object... values) {
		// Keys and values pair by position: "id,code" with ("1","A") gives {id=1, code=A}. Fewer
		// values than keys throws inside the try, so the whole result becomes null; extra values
		// are ignored.
		if (StringUtils.isBlank(key)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			String[] keys = key.split(",");
			if (keys.length > 0) {
				for (int i = 0; i < keys.length; i++) {
					map.put(keys[i], values[i]);
				}
			}
		} catch (Exception e) {
			map = null;
		}
		return map;
	}

	/**
	 * 根据传递参数串组装query map
	 * 1.如果value值不是基本类型，会转换为json；带冒号的key会将其后的参数组成子map并转换为json
	 * @param keyStr query参数，包含子集map key，子集map使用冒号拼接主key:子key，例如data:id,code
	 * @param values 参数值，参考key字符串，与之一一对应
	 * @return 转换后的map
	 */
	public Map<String, Object> getQueryMapParam(String keyStr, final Object... values) {
		// Trace: "name,data:id,code" with ("n", 5, "c") puts name="n", then at "data:id" stores
		// data as JSON of {id=5, code="c"}. The later plain "code" is skipped because isSubMap is
		// already true, so plain keys must come before the first colon key. Null plain values are
		// left out.
		if (StringUtils.isBlank(keyStr)) {
			return Collections.emptyMap();
		}
		Map<String, Object> result = new HashMap<String, Object>();
		String[] keys = keyStr.split(",");
		boolean isSubMap = false;
		for (int i = 0; i < keys.length; i++) {
			String k = keys[i];
			if (k.contains(SUB_MAP_SEPARATOR)) {
				//存储创建好的子map
				isSubMap = true;
				result.put(k.split(":")[0], JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
			} else if (!isSubMap && values[i] != null) {
				//一般情况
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
	 * 是否为指定类型
	 *
	 * @param obj
	 * @return
	 */
	private boolean isBaseType(Object obj) {
		// Values of these types are stored as they are; anything else becomes JSON.
		return (obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character);
	}

	/**
	 * 创建子map
	 *
	 * @param keys  key集合
	 * @param start 开始的key
	 * @return 子map
	 */
	private Map<String, Object> getSubMap(String[] keys, Object[] values, Integer start) {
		// Collects the key after the colon plus the plain keys that follow, up to the next colon
		// key: from index 0 of data:id,code,meta:x it gives {id, code}. Null values are kept here.
		Map<String, Object> result = new HashMap<>();
		result.put(keys[start].split(":")[1], values[start]);
		for (int i = start + 1; i < keys.length; i++) {
			String key = keys[i];
			if (key.contains(SUB_MAP_SEPARATOR)) {
				break;
			} else {
				result.put(key, values[i]);
			}
		}
		return result;
	}

	/**
	 * 如000001 漏0
	 *
	 * @param code
	 * @return
	 */
	@Override
	public String makeMaxCode(int code, int len) {
		// Adds leading zeros up to len, so makeMaxCode(42, 6) gives "000042"; a number that
		// already has len or more characters comes back unchanged.
		StringBuffer codeStr = new StringBuffer(code + "");
		if (codeStr.length() >= len) {
			return codeStr.toString();
		} else {
			int forlen = len - codeStr.length();
			for (int i = 0; i < forlen; i++) {
				codeStr.insert(0, "0");
			}
			return codeStr.toString();
		}

	}

	@Override
	public String makeMaxCode8(int code) {
		return makeMaxCode(code, 8);
	}

	/**
	 * The ten-digit input is longer than 8, so it prints unpadded.
	 */
	public static void main(String[] args) {
		BaseServiceImpl baseService = new BaseServiceImpl();
		System.out.println(baseService.makeMaxCode8(2010191101));
	}

	@Override
	public String makeMaxCode6(int code) {
		return makeMaxCode(code, 6);
	}

	/**
	 * 批量获取7.序列
	 *
	 * @param notype
	 * @param tableName
	 * @param columnName
	 * @param num
	 * @param tenantCode
	 * @return
	 */
	@Override
	public String getBatchNo(String notype, String tableName, String columnName, int num, String tenantCode) {
		// The router result is returned through toString, and a null result gives null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("num", num);
		map.put("tenantCode", tenantCode);
		Object object = this.getInternalRouter().inInvoke("nm.no.createBatchMaxBillNumber", "1.0", "0", map);
		if (object != null) {
			return object.toString();
		}
		return null;
	}

	/**
	 * 单个获取7.序列
	 *
	 * @param notype
	 * @param tableName
	 * @param columnName
	 * @param tenantCode
	 * @return
	 */
	@Override
	public String getNo(String notype, String tableName, String columnName, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("tenantCode", tenantCode);
		// notype is defaulted only after the map is built, so the remote call still receives the
		// original value while the local key uses "0".
		if (StringUtils.isBlank(notype)) {
			notype = "0";
		}
		// A prepared number is first popped via DisUtil.spop under
		// tenantCode+notype+tableName+columnName; the remote API is called only when that gives a
		// blank value.
		String key = tenantCode + notype + tableName + columnName;
		String no = DisUtil.spop(key);
		if (StringUtils.isNotBlank(no)) {
			return no;
		}
		Object object = this.getInternalRouter().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", map);
		if (object != null) {
			return object.toString();
		}
		return null;
	}

	/**
	 * 查询参数设置
	 *
	 * @param flagSettingCode
	 * @param tenantCode
	 * @return
	 */
	public String getSysParam(String flagSettingCode, String tenantCode, String typeKey) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flagSettingCode", flagSettingCode);
		map.put("tenantCode", tenantCode);
		// the api's one parameter is "map" (DdFalgSettingService.getFalgSettingByCode)
		Map<String, Object> param = new HashMap<String, Object>();
		// The filter map is sent as JSON under "map"; the reply is parsed as a JSON map and only
		// its "flagSettingInfo" entry is returned.
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		Object object = this.getInternalRouter().inInvoke("dd.falgSetting.getFalgSettingByCode", "1.0", "0", param);
		if (object != null) {
			Map<String, Object> remap = JsonUtil.buildNormalBinder().getJsonToMap(object.toString(), String.class, Object.class);
			if (remap != null) {
				return (String) remap.get("flagSettingInfo");
			}
		}
		return null;
	}

	/**
	 * 固定回调地址
	 *
	 * @param apiCode
	 * @param paramMap
	 * @return
	 */
	/*
	 * 用于内调 apiCode 调用 String
	 */
	public String internalInvoke(String apiCode, Map<String, Object> paramMap) {

		Object object = this.getInternalRouter().inInvoke(apiCode, "1.0", "0", paramMap);
		if (object == null) {
			return null;
		}
		// The router result must be a String; any other type fails this cast.
		return (String) object;
	}

	/**
	 * 回调地址有不同
	 *
	 * @param apiCode
	 * @param paramMap
	 * @param routerdire
	 * @return
	 */
	/*
	 * 用于内调 apiCode 调用 String
	 */
	public String internalInvokeCallBack(String apiCode, Map<String, Object> paramMap, String routerdire) {

		// Works like internalInvoke, but routerdire replaces the fixed "0" passed as the third
		// router argument.
		Object object = this.getInternalRouter().inInvoke(apiCode, "1.0", routerdire, paramMap);
		if (object == null) {
			return null;
		}
		return (String) object;
	}

	/*
	 * 异步
	 */
	public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {
		// The call runs on the shared pool and this method returns at once; its result and any
		// exception stay on the pool thread and never reach the caller.
		if (pool != null) {
			pool.execute(new Runnable() {
				@Override
				public void run() {
					internalInvoke(apiCode, paramMap);
				}
			});
		}
	}

	/*
	 * 用于内调 读取对像 apiCode 调用 paramMap 查询参数 type 类型 "" 返回空串, object 0:class, map
	 * 0:key,1:class, list 0:class
	 */
	public Object readObj(String apiCode, Map<String, Object> paramMap, String type, Object... resultMap) {
		// type selects the decoding. "" returns an empty string after the remote call has already
		// run. "object" needs the class in resultMap[0], "map" needs key and value classes in
		// resultMap[0] and [1], and "list" needs the element class. Any other type gives null.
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

	public SupQueryResult sendReSupObject(String apiCode, Map<String, Object> paramMap, Class cls) {
		String json = this.internalInvoke(apiCode, paramMap);
		if (StringUtils.isNotBlank(json)) {
			// The list is written back to JSON and read again as cls, because the first parse
			// cannot know the element type of the generic list.
			SupQueryResult queryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
			List list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
			queryResult.setList(list);
			return queryResult;
		}
		return null;
	}

	/**
	 * 远程调用接口并返回对象
	 *
	 * @param apiCode      接口服务代码
	 * @param responseType 返回对象类型
	 * @param params       参数map
	 * @param <T>          返回对象泛型
	 * @return 对象
	 */
	public <T> T getForObject(String apiCode, Class<T> responseType, Map<String, Object> params) {
		// A blank reply gives null rather than an exception.
		String json = this.internalInvoke(apiCode, params);
		if (StringUtils.isBlank(json)) {
			return null;
		}
		return (T) JsonUtil.buildNormalBinder().getJsonToObject(json, responseType);
	}

	/**
	 * 回调QueryResult服务
	 *
	 * @param apiCode  服务代码
	 * @param paramMap 参数map
	 * @param cls      对象类型
	 * @param <T>      泛型
	 * @return QueryResult
	 */
	public <T> SupQueryResult<T> getQueryResutl(String apiCode, Map<String, Object> paramMap, Class<T> cls) {
		String json = this.internalInvoke(apiCode, paramMap);
		if (StringUtils.isNotBlank(json)) {
			SupQueryResult queryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
			List<T> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), cls);
			queryResult.setList(list);
			return queryResult;
		}
		return null;
	}

		/* 时间解析 */

	/**
	 * 解析DateTimeFormat注解时间
	 *
	 * @param model
	 */
	protected void convertTimeInModel(Object model) {
		// Each field that carries DateTimeFormat is passed to DateUtil with the fixed input
		// pattern "yyyy-MM-dd HH:mm:ss", then formatted with the annotation's pattern and written
		// back; null or empty values are skipped.
		Field[] fields = BeanUtils.getObjAllOpProperty(model);
		for (Field field : fields) {
			DateTimeFormat annotation = field.getAnnotation(DateTimeFormat.class);
			if (annotation != null) {
				// 获取传入参数的pattern
				String dateTimeFormat = annotation.pattern();
				Object value = BeanUtils.getObjValue(model, field.getName(), null);
				if (null != value) {
					String valStr = String.valueOf(value);
					if (!StringUtils.isEmpty(valStr)) {
						value = DateUtil.getDateString(DateUtil.getDateToString(valStr, "yyyy-MM-dd HH:mm:ss"),
								dateTimeFormat);
						BeanUtils.setObjValue(model, field.getName(), value);
					}
				}
			}
		}
	}

	/*
	 * 解析查询分页条件
	 */
	public PageTools getPage(Map<String, Object> map) {
		// A null or empty map returns a fresh PageTools without the 10-row default applied below.
		if (null == map || map.isEmpty()) {
			return new PageTools();
		}

		PageTools pageTools = new PageTools();

		// page, rows and startRow must be Integer when present; another numeric type fails the
		// cast.
		Integer pageNo = (Integer) map.get("page");
		if (null != pageNo) {
			pageTools.setPageNo(pageNo);
		}
		Integer pageSize = (Integer) map.get("rows");
		// 默认每页十条数据
		if (null == pageSize || pageSize.intValue() == 0) {
			// A missing or zero rows value becomes 10.
			pageSize = 10;
		}

		pageTools.setPageSize(pageSize);

		Integer startRow = (Integer) map.get("startRow");
		if (null != startRow) {
			pageTools.setStartRow(startRow);
		}

		return pageTools;
	}

	/*
	 * 获取分页对象
	 */
	public <T> QueryResult<T> getPageInfo(List<T> list, Map<String, Object> map, int recordCount) {
		QueryResult<T> queryResult = new QueryResult<T>();

		// recordCount comes from the caller and is not taken from the list size.
		PageTools pageTools = getPage(map);
		pageTools.setRecordCount(recordCount);
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	/*
	 * 生成对象的UUID序号 有synchronized
	 */
	private Object UUIDLock = new Object();

	/**
	 * 生成对象的UUID序号 有synchronized
	 *
	 * @return UUID序号
	 */
	protected String createUUIDString() {
		String s;
		// The lock belongs to each instance, so it orders UUID creation only within one service
		// object; removing the dashes leaves 32 hex characters.
		synchronized (UUIDLock) {
			s = UUID.randomUUID().toString().replace("-", "");
		}
		return s;

	}

	/** prefix of the services' SYS_CODE */
	public static final String SYS_CODE = "service";
}
