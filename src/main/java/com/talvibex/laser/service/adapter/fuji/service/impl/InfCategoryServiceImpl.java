/*
 * Syncs product categories from a remote per-tenant HTTP service into the internal class tree and
 * its top-level pntree, and also offers local mapper-based reads of InfCategory.
 * inertCategoryByPage pages through the categories the remote service returns for a query time
 * built from a per-tenant time kept in DisUtil. For each category it either repairs or renames the
 * matching classtree, or creates it through saveClassTree. saveClassTree saves a node, climbs its
 * ancestors by fetching each parent remotely and saving or linking it, and at the top finds or
 * creates the pntree. queryOneClasstree does the same climb for nodes already stored, and both
 * report the top-level code through the shared pntreeCode field.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfCategoryMapper;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfCategory;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.adapter.fuji.service.InfCategoryService;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 分类表
 */
public class InfCategoryServiceImpl extends BaseServiceImpl implements InfCategoryService {
	
	/**
	 * Prefix for every log key in this class, so each log entry names the method and step that
	 * wrote it.
	 */
	private final static String SYS_CODE = "service.adpter.fiji.InfCategoryServiceImpl";
	
	/**
	 * Injected through the setter below. It is used only by the local read methods, not by the
	 * remote sync.
	 */
	private InfCategoryMapper infCategoryMapper;

	public void setInfCategoryMapper(InfCategoryMapper infCategoryMapper) {
		this.infCategoryMapper = infCategoryMapper;
	}
	
	/**
	 * Returns 0 both when the mapper reports 0 and when it throws, because the exception is only
	 * logged.
	 */
	private int getCategoryMaxCode(){
    	int code = 0;
    	try{
    		code = infCategoryMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getCategoryMaxCode", e);
		}
    	return code;
    }
	
	/**
	 * A null id returns null without touching the mapper. A mapper exception is logged and also
	 * yields null, so callers cannot tell "not found" from "failed".
	 */
	private InfCategory getCategoryModelById(Integer categoryid) {
		if(null == categoryid){
            return null;
        }
		InfCategory reback = null;
		try{
			reback = infCategoryMapper.selectByPrimaryKey(categoryid);
		}catch(Exception e){
			logger.error(SYS_CODE+".getCategoryModelById", e);
		}
		return reback;
	}
	
	/**
	 * On a mapper exception the result stays null rather than an empty list.
	 */
	private List<InfCategory> queryCategoryModelPage(Map<String, Object> parammap) {
		List<InfCategory> list = null;
		try{
			list = infCategoryMapper.query(parammap);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryCategoryModel", e);
		}
		return list;
	}
	
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countCategory(Map<String, Object> map) {
		int i = 0;
		try {
			i = infCategoryMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countCategory", e);
		}
		return i;
	}

	@Override
	public InfCategory getCategory(Integer categoryid) {
		return getCategoryModelById(categoryid);
	}

	/**
	 * The list and the record count are read with the same parameter map. A failed list query
	 * leaves the list null, while the count is still set from countCategory.
	 */
	@Override
	public QueryResult<InfCategory> queryCategoryPage(Map<String, Object> map) {
		
		List<InfCategory> infCategoryList = queryCategoryModelPage(map);
		QueryResult<InfCategory> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCategory(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(infCategoryList);
        
		return queryResult;
	}
	
	/**
	 * pageNo is turned into a row offset before querying: pageNo 2 with pageSize 50 puts 100 under
	 * "pageNo". A null argument fails on unboxing.
	 */
	@Override
	public List<InfCategory> queryCategoryByPage(Integer pageNo, Integer pageSize,String lasttime){
		
		Map<String,Object> map = new HashMap<>();
		map.put("pageNo", pageNo*pageSize);
		map.put("pageSize", pageSize);
		map.put("lasttime",lasttime);
		QueryResult<InfCategory> infCategoryQueryResult = queryCategoryPage(map);
		List<InfCategory> infCategoryList = infCategoryQueryResult.getList();
		
		return  infCategoryList;
		
	}

	
	/**
	 * 分页同步分类数据
	 * 参数 : String pageNo;String pageSize;String tenantCode;
	 */
	private String fujiCategoryKey = "fujiCategory";
	/**
	 * Out-value shared across methods. saveClassTree and queryOneClasstree write the top-level
	 * pntree code here, and callers read it right after, then reset it to "". Because it lives on
	 * the instance, the sync and single-insert calls that use it run one at a time.
	 */
	private String pntreeCode = "";
	/**
	 * Each page is fetched, parsed and applied before the next is requested. Any request, parse or
	 * lookup failure ends the whole run through an early return, which leaves the stored sync time
	 * unchanged.
	 */
	@Override
	public synchronized void inertCategoryByPage(String pageNo,String pageSize,String tenantCode){
		
		// If any argument is blank, all three fall back to fixed defaults and the stored sync time
		// for the default tenant is deleted. That makes the run start with no query time. This
		// line still reads the field, because the local key is declared after this block.
		if(StringUtils.isBlank(pageNo)||StringUtils.isBlank(pageSize)||StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE+".inertCategoryByPage.intoParam","入参为空！！！pageNo:"+pageNo+",pageSize:"+pageSize+",tenantCode:"+tenantCode);
			 pageNo="0";
			 pageSize="50";
			 tenantCode="2019071800001392";
			DisUtil.del(fujiCategoryKey.concat("-").concat(tenantCode));
		}
		// The sync time is kept per tenant.
		String fujiCategoryKey = this.fujiCategoryKey.concat("-").concat(tenantCode);
		
		Integer pn = Integer.valueOf(pageNo);
		Integer ps = Integer.valueOf(pageSize);
		
		// A blank stored time means no query time is sent on the first request.
		String lasttime = DisUtil.get(fujiCategoryKey);
		logger.error(SYS_CODE+".inertCategoryByPage.start", "同步开始，同步从上次时间为:" + lasttime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
		
		if(StringUtils.isNotBlank(lasttime) ) {

			try {
				Date dateTime = sdf.parse(lasttime);
				// The query starts two minutes before the stored time, so rows near the boundary
				// are fetched again: a stored 10:05:00 becomes 10:03:00. A time that does not
				// parse in the yyyy/MM/dd HH:mm:ss format aborts the run.
				dateTime.setTime(dateTime.getTime() - 2 * 60 * 1000);
				lasttime = sdf.format(dateTime);
			}catch(Exception e) {
				logger.error(SYS_CODE+".inertCategoryByPage.time.e", "时间计算异常！！！lasttime:" + lasttime);
				return;
			}
		}
		
		String requestUrl = "";
		String key = "";
		if (StringUtils.isNotBlank(tenantCode)) {
			// The service address comes from the "DdFalgSetting-key" map under
			// "<tenant>-SSURL-requestUrl"; tenant T1 gives the key "T1-SSURL-requestUrl".
			key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
		}

		if(StringUtils.isBlank(requestUrl)) {
			logger.error(SYS_CODE + ".inertCategoryByPage.getRequestUrl", "获取地址为空！！！key："+key+",tenantCode:"+tenantCode);
			return;
		}
		
		Map<String,Object> map = new HashMap<>();
		List<String> errorAddCats = new ArrayList<>();	
		int count = 0;
		Date syncStartTime = new Date();
		long requestTime;
		long responseTime;
		// The loop ends only through a return: an empty page ends it normally, and any failure
		// ends it early. pn rises by one after each page that was applied.
		while (true) {
			requestTime = System.currentTimeMillis();
			InfCategory infCategoryRes = new InfCategory();
			infCategoryRes.setPageNo(pn.toString());
			infCategoryRes.setPageSize(ps.toString());
			infCategoryRes.setQueryTime(lasttime);
			String requestJson = JsonUtil.buildNonNullBinder().toJson(infCategoryRes);
			String jsonResult = null;
			try {
				jsonResult = HttpRequestUtiles.httpPost("/qj/queryCategoryByPage", requestJson, requestUrl);
				if (StringUtils.isBlank(jsonResult)) {
					logger.error(SYS_CODE + ".httpPost.queryCategoryByPage",
							"response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl+"/qj/queryCategoryByPage");
					return;
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ".httpPost.queryCategoryByPage.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl+"/qj/queryCategoryByPage");
				return;
			}
			
			
			responseTime = System.currentTimeMillis();
    		logger.error(SYS_CODE+".httpPost.time", "===========请求的时间:"+(responseTime-requestTime));

			Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class,
					Object.class);
			// Only a resCode of exactly "S" counts as success. Any other value, including a
			// missing one, stops the run.
			if (!"S".equals(mapResult.get("resCode"))) {
				logger.error(SYS_CODE + ".httpPost.queryCategoryByPage.resCode", "respose is false,请求参数:" + requestJson
						+ ",请求地址:" + requestUrl+"/qj/queryCategoryByPage" + ",响应结果:" + jsonResult);
				return;
			}
			Object dataStr = mapResult.get("dataStr");
			if (null == dataStr) {
				logger.error(SYS_CODE + ".httpPost.queryCategoryByPage.dataStr", "dataStr is null！！！,请求参数:" + requestJson
						+ ",请求地址:" + requestUrl+"/qj/queryCategoryByPage" + ",响应结果:" + jsonResult);
				return;
			}

			List<InfCategory> infCategories = JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(),
					InfCategory.class);
			// An empty page is the normal end of the sync. Earlier pages have already been
			// written, so a later failure never rolls them back.
			if (ListUtil.isEmpty(infCategories)) {
				if(ListUtil.isEmpty(errorAddCats)) {
					// The sync time is only advanced when no category failed in this run. If any
					// failed, the old time stays and the next run fetches those rows again. The time
					// stored is when the run started, so rows changed during the run are fetched next run.
					DisUtil.set(fujiCategoryKey, sdf.format(syncStartTime));//无异常时，记录同步时间
				}
				logger.error(SYS_CODE + ".inertCategoryByPage.end",
						"同步结束,同步结束时间:" + DisUtil.get(fujiCategoryKey)+"总条数："+count+"，错误的分类errorAddCat:"+JsonUtil.buildNormalBinder().toJson(errorAddCats));
				return;
			}
			
			for (InfCategory infCategory : infCategories) {
				
				count ++;
							
				// One map is reused for every category, so it is cleared first to drop the
				// previous category's keys and the previous rsClasstreeDomain.
				map.clear();
				map.put("classtreeEocode", infCategory.getCategoryid());
				map.put("tenantCode", tenantCode);
				String rsClasstreeStr = null;
				try {
					// A failed lookup aborts the entire sync, not just this category. A blank
					// result means the category has no classtree yet.
					rsClasstreeStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByEocode", map);
				}catch(Exception e) {
					logger.error(SYS_CODE+".inertCategoryByPage.getClasstreeByEocode.e", "查询分类异常！！！请求参数map:"+map+",当前时间:"+DisUtil.get(fujiCategoryKey)
					+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
					return;
				}
				if (StringUtils.isNotBlank(rsClasstreeStr)){//找到已有分类
					//更新父节点
					
					RsClasstree rsClasstree = JsonUtil.buildNonDefaultBinder().getJsonToObject(rsClasstreeStr, RsClasstree.class);
					// An existing node with no pntree code gets one by walking up its parents. If
					// the walk fails, pntreeCode is still "" and the update writes a blank code.
					if(StringUtils.isBlank(rsClasstree.getPntreeCode())) {
						queryOneClasstree(rsClasstree);
						rsClasstree.setPntreeCode(pntreeCode);
						RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
						map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
						try {
							this.getInternalRouter().inInvoke("rs.rsClasstree.updateClasstree", map);
						}catch(Exception e) {
							errorAddCats.add(infCategory.getCategoryid().toString());
							logger.error(SYS_CODE+".inertCategoryByPage.updateClasstree.e", infCategory.getCategoryid().toString()+"已存在分类,更新异常！！！入参map:"+map+",当前时间:"+DisUtil.get(fujiCategoryKey)
							+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
						}
						// The shared field is reset so the next category does not inherit this
						// top-level code.
						pntreeCode = "";
						
					}
					// The name is compared against the stored classtree name. A rename failure is
					// only recorded in errorAddCats, which later blocks the sync-time update.
					if(!infCategory.getCategoryname().equals(rsClasstree.getClasstreeName())) {
						//更新分类名称
						try {
							updateRsClasstreeName(rsClasstree,infCategory);
						}catch(Exception e) {
							errorAddCats.add(infCategory.getCategoryid().toString());
							logger.error(SYS_CODE+".inertCategoryByPage.updateRsClasstreeName.e", infCategory.getCategoryid().toString()+"-更新分类名称失败",e);
						}
					}
					continue;
				}
				
				// A new category is saved along with any missing ancestors. A blank pntreeCode
				// afterwards means some step in that chain failed or found no top-level node.
				saveClassTree(infCategory,tenantCode,null);
				
				if(StringUtils.isBlank(pntreeCode)) {
					errorAddCats.add(infCategory.getCategoryid().toString());
					logger.error(SYS_CODE+".inertCategoryByPage.saveClassTree", "同步失败！！！infCategory："+JsonUtil.buildNonDefaultBinder().toJson(infCategory)
					+",当前时间:"+DisUtil.get(fujiCategoryKey)
					+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
					continue;
				}
				
				//更新父节点
				map.clear();
				// The freshly saved node is read back by its external code, so the full stored
				// record can be updated with the pntree code found by saveClassTree.
				map.put("classtreeEocode", infCategory.getCategoryid());
				map.put("tenantCode", tenantCode);
				String queryClasstreeStr = null;
				try {
					queryClasstreeStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByEocode", map);
				}catch(Exception e) {
					logger.error(SYS_CODE+".inertCategoryByPage.getClasstreeByEocode.e", "查询分类异常！！！请求参数map:"+map+",当前时间:"+DisUtil.get(fujiCategoryKey));
					return;
				}
				// A blank read-back skips the category without adding it to errorAddCats, so it
				// does not hold back the sync time.
				if(StringUtils.isBlank(queryClasstreeStr)) {
					logger.error(SYS_CODE+".inertCategoryByPage.null", "添加分类查询为空map:"+map);
					continue;
				}
				RsClasstree rsClasstree = JsonUtil.buildNonDefaultBinder().getJsonToObject(queryClasstreeStr,
						RsClasstree.class);
				rsClasstree.setPntreeCode(pntreeCode);
				RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
				map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
				try {
					this.getInternalRouter().inInvoke("rs.rsClasstree.updateClasstree", map);
				}catch(Exception e) {
					errorAddCats.add(infCategory.getCategoryid().toString());
					logger.error(SYS_CODE+".inertCategoryByPage.updateClasstree.e", "已存在分类,更新异常！！！入参map:"+map+",当前时间:"+DisUtil.get(fujiCategoryKey)
					+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
				}
				// The reset comes after the update, because both the update call and the blank
				// check above read the field.
				pntreeCode = "";
			}
			
			responseTime =  System.currentTimeMillis();
			logger.error(SYS_CODE+".inertCategoryByPage.time", "===========方法插入时间:"+(responseTime-requestTime));
    		// The page number sent next is pn+1, in the remote service's own paging, not the row
    		// offset used by queryCategoryByPage.
    		pn++;
		}
	}
	
	//更新类名称
	private void updateRsClasstreeName(RsClasstree rsClasstree,InfCategory infCategory) {
		// The new name is written onto the stored record, which is converted to a domain object
		// and sent as a full update. A failure is rethrown so the sync loop records the category
		// as failed.
		Map<String, Object> map = new HashMap<>();
		rsClasstree.setClasstreeName(infCategory.getCategoryname()); //更新分类名称
		RsClasstreeDomain rsClasstreeDomain = makeClassTreeDomain(rsClasstree);
		map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
		try {
			this.getInternalRouter().inInvoke("rs.rsClasstree.updateClasstree", map);
		}catch(Exception e) {
			logger.error(SYS_CODE+".inertCategoryByPage.updateClasstree.e", "已存在分类,更新分类名称异常！！！入参map:"+map);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Saves one category and its ancestors, then sets the pntree code on the classtree matched by
	 * name and tenant. When no category object is passed, it is fetched remotely, and a
	 * non-numeric categoryid throws NumberFormatException. It returns false only if the fetch or
	 * the save chain fails, while a failed final update is logged and still returns true.
	 */
	@Override
	public synchronized Boolean insertOneCategory(String categoryid, String tenantCode,InfCategory infCategory) {
		
		if(infCategory==null) {
			infCategory = queryCategory(Integer.valueOf(categoryid),tenantCode);
			if(infCategory==null) {
				logger.error(SYS_CODE+".insertOneCategory","查询失败categoryid："+categoryid);
				return false;
			}
		}
		
		saveClassTree(infCategory,tenantCode,null);
		
		if(StringUtils.isBlank(pntreeCode)) {
			logger.error(SYS_CODE+".insertOneCategory.saveClassTree", "同步失败！！！infCategory："+JsonUtil.buildNonDefaultBinder().toJson(infCategory));
			return false;
		}
		
		Map<String,Object> map = new HashMap<>();
		map.put("classtreeName", infCategory.getCategoryname());
		map.put("pntreeCode",pntreeCode);
		map.put("tenantCode", tenantCode);
		try {
			this.getInternalRouter().inInvoke("rs.rsClasstree.updateClasstreePtreeCode",map);
		}catch(Exception e) {
			logger.error(SYS_CODE+".insertOneCategory.updateClasstreePtreeCode.e", "未存在分类，添加,更新异常！！！入参map:"+map);
		}
		
		pntreeCode = "";
		return true;
	}
	
	//保存分类
	public void saveClassTree(InfCategory infCategory,String tenantCode,String classtreeCodeStr) {
		
		// Creates the classtree for infCategory, links it to a child whose code is passed in, and
		// then either resolves the top-level pntree or climbs to the parent category. Its result
		// reaches callers only through pntreeCode, which stays unchanged on every failure path.
		RsClasstreeDomain rsClasstreeDomainStr  = new RsClasstreeDomain();
		// A level-1 category is a root, so its parent code is "-1". That is the marker
		// queryOneClasstree stops at.
		if(infCategory.getDeptlevelid()==1) {
			rsClasstreeDomainStr.setClasstreeParentcode("-1");
			rsClasstreeDomainStr.setClasstreeLast("0");
		}
		rsClasstreeDomainStr.setClasstreeLast("0");
		rsClasstreeDomainStr.setClasstreeType("0");
		rsClasstreeDomainStr.setClasstreeName(infCategory.getCategoryname());
		rsClasstreeDomainStr.setClasstreeEocode(infCategory.getCategoryid().toString());
		rsClasstreeDomainStr.setTenantCode(tenantCode);
		// A blank code means the save failed, and nothing further is linked or climbed.
		String classtreeCode = saveClasstree(rsClasstreeDomainStr);
		if(StringUtils.isBlank(classtreeCode)) {
			logger.error(SYS_CODE+".saveClassTree", "添加失败！！！rsClasstreeDomainStr:"+JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeDomainStr));
			return;
		}
		
		// classtreeCodeStr is only non-blank in the recursive call made for a missing parent.
		// There it holds the child's code, and the child is re-pointed at the node just created.
		// If the re-pointing throws, the climb stops.
		if(StringUtils.isNotBlank(classtreeCodeStr)) {//更新parentcode
			try {
				updateClasstreeParentcode(classtreeCodeStr, classtreeCode, tenantCode);
			}catch(Exception e) {
				return;
			}
		}
		
		//无父节点
		if(infCategory.getDeptlevelid()==1) { 
			//添加父节点
			Map<String,Object> map = new HashMap<>();
			// The top-level pntree is matched by category name and tenant, and a new one is
			// created only when none matches.
			Map<String,Object> mapStr = new HashMap<>();
			mapStr.put("pntreeName", infCategory.getCategoryname());
			mapStr.put("tenantCode", tenantCode);
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
			String pntreeJson = null;
			try {
				pntreeJson= (String) this.getInternalRouter().inInvoke("rs.pntree.queryPntreePage",map);
			}catch(Exception e) {
				logger.error(SYS_CODE+".queryOneClasstree.queryPntreePage.e", "查询异常！！！入参map:"+map);
				return;
			}
			// The list is converted back to JSON and parsed again, which turns the untyped
			// elements of the raw SupQueryResult into RsPntree objects.
			SupQueryResult<RsPntree> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(pntreeJson,
					SupQueryResult.class);
			List<RsPntree> rsPntreeStrList = JsonUtil.buildNormalBinder().getJsonToList(
					JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsPntree.class);
			if (ListUtil.isEmpty(rsPntreeStrList)) {
				map.clear();
				// A new top-level pntree is step 1 with parent "-1", and its external code is the
				// category id. An exception from savePntree is not caught here and propagates to
				// the caller.
				RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
				rsPntreeDomain.setPntreeName(infCategory.getCategoryname());
				rsPntreeDomain.setPntreeStep(1);
				rsPntreeDomain.setPntreeParentcode("-1");
				rsPntreeDomain.setPntreeEocode(infCategory.getCategoryid().toString());
				rsPntreeDomain.setTenantCode(tenantCode);
				map.put("rsPntreeDomain", JsonUtil.buildNonDefaultBinder().toJson(rsPntreeDomain));
				pntreeCode = (String) this.getInternalRouter().inInvoke("rs.pntree.savePntree", map);// 返回父节点
			}else {
				// When several pntrees share the name, the first one returned is used.
				pntreeCode = rsPntreeStrList.get(0).getPntreeCode();
			}
			if(StringUtils.isBlank(pntreeCode)) {
				logger.error(SYS_CODE+".queryCategory.null", "查询或添加异常！！！"+infCategory.getCategoryname()+"-"+tenantCode);
			}
			return;
		}
		
		
		//添加子分类 查询分类
		InfCategory category = queryCategory(infCategory.getHeadcatid(),tenantCode);
		if(category==null) {
			logger.error(SYS_CODE+".queryCategory","查询失败！Headcatid:"+infCategory.getHeadcatid());
			return ;
		}
		
		Map<String,Object> map = new HashMap<>();
		map.put("classtreeEocode", category.getCategoryid());
		map.put("tenantCode", tenantCode);
		String rsClasstreeStr = null;
		try {
			rsClasstreeStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByEocode", map);
		}catch(Exception e) {
			logger.error(SYS_CODE+".savePntree.getClasstreeByEocode.e", "根据名称获取分类异常！！！map:"+map);
			return;
		}
		
		// A null record means the parent has no classtree yet, so it is saved recursively with
		// this node's code. Example: C under B under A, with none stored. Saving C calls
		// saveClassTree(B, t, C's code), which saves B and points C at it. That in turn calls
		// saveClassTree(A, t, B's code), which saves A with parent "-1", points B at A and sets
		// pntreeCode.
		RsClasstree rsClasstree = JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, RsClasstree.class);
		if(rsClasstree==null) {
			saveClassTree(category,tenantCode,classtreeCode);
		}else {
			try {
				// The parent already exists, so the new node is pointed at it. Its top-level code
				// is then found by walking the stored parents rather than the remote categories.
				updateClasstreeParentcode(classtreeCode, rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
			}catch(Exception e) {
				return;
			}
			queryOneClasstree(rsClasstree);
		}
		
	}
	/***
	 * 查询一级节点pntreeCode
	 * 参数 : RsClasstree rsClasstree
	 */
	public void queryOneClasstree(RsClasstree rsClasstree) {
		
		// Follows stored parent codes one level per recursive call until a node with parent "-1"
		// is reached, then takes the first pntree whose name and tenant match that root. Any
		// failed or empty lookup returns without touching pntreeCode, so callers see whatever
		// value it already held.
		if("-1".equals(rsClasstree.getClasstreeParentcode())) {
			Map<String,Object> map = new HashMap<>();
			Map<String,Object> mapStr = new HashMap<>();
			mapStr.put("pntreeName", rsClasstree.getClasstreeName());
			mapStr.put("tenantCode", rsClasstree.getTenantCode());
			map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
			String pntreeJson = null;
			try {
				pntreeJson= (String) this.getInternalRouter().inInvoke("rs.pntree.queryPntreePage",map);
			}catch(Exception e) {
				logger.error(SYS_CODE+".queryOneClasstree.queryPntreePage.e", "查询异常！！！入参map:"+map);
				return;
			}
			SupQueryResult<RsPntree> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(pntreeJson,
					SupQueryResult.class);
			List<RsPntree> rsPntreeStrList = JsonUtil.buildNormalBinder().getJsonToList(
					JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsPntree.class);
			if(ListUtil.isEmpty(rsPntreeStrList)) {
				logger.error(SYS_CODE+".queryOneClasstree.queryPntreePage", "查询失败！！！map:"+mapStr);
				return;
			}
			pntreeCode = rsPntreeStrList.get(0).getPntreeCode();
			return;
		}
		
		// For a non-root node, the parent is loaded by its classtree code and the walk continues
		// from the first match.
		Map<String,Object> map = new HashMap<>();
		Map<String,Object> mapStr = new HashMap<>();
		mapStr.put("classtreeCode", rsClasstree.getClasstreeParentcode());
		mapStr.put("tenantCode", rsClasstree.getTenantCode());
		map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
		String rsClasstreeJson = null;
		try {
			rsClasstreeJson= (String) this.getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage",map);
		}catch(Exception e) {
			logger.error(SYS_CODE+".queryOneClasstree.queryClasstreePage.e", "查询异常！！！入参map:"+map);
			return;
		}
		SupQueryResult<RsClasstree> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeJson,
				SupQueryResult.class);
		List<RsClasstree> rsClasstreeList = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
		if(ListUtil.isEmpty(rsClasstreeList)) {
			logger.error(SYS_CODE+".queryOneClasstree.queryClasstreePage", "查询为空！！！入参map:"+map);
			return;
		}
		queryOneClasstree(rsClasstreeList.get(0));
	}
	/**
	 * <p>更新分类的parentcode</p>
	 */
	public void updateClasstreeParentcode(String classtreeCode,String classtreeParentcode,String tenantCode) {
		// The exception is rethrown after logging, so the callers in saveClassTree catch it and
		// stop the climb.
		Map<String,Object> mapStr = new HashMap<>();
		mapStr.put("classtreeCode", classtreeCode);
		mapStr.put("classtreeParentcode", classtreeParentcode);
		mapStr.put("tenantCode", tenantCode);
		try {
			this.getInternalRouter().inInvoke("rs.rsClasstree.updateclasstreeParentcode",mapStr);
		}catch(Exception e) {
			logger.error(SYS_CODE+".updateClasstreeParentcod.updateclasstreeParentcode.e", "更新异常！！！，入参mapStr:"+mapStr);
			throw new RuntimeException(e);
		}
	}
	
	/***
	 * 保存分类
	 * 参数 : RsClasstreeDomain rsClasstreeDomain
	 */
	public String saveClasstree(RsClasstreeDomain rsClasstreeDomain) {
		
		// The member code is looked up per tenant in the "tmtenant-user-code" map and stored on
		// the domain before saving.
		String memberCode = SupDisUtil.getMap("tmtenant-user-code", rsClasstreeDomain.getTenantCode());
		rsClasstreeDomain.setMemberCode(memberCode);
		Map<String,Object> map = new HashMap<>();
		map.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
		// The call returns null when the service gives a blank code, but "" when it throws.
		// Callers test with isBlank, so both mean failure.
		String classtreeCode = "";
		try {
			classtreeCode = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.saveClasstree",map);
			if(StringUtils.isBlank(classtreeCode)) {
				logger.error(SYS_CODE+".inertCategoryByPage.saveClasstree", "新增失败！！！入参rsClasstreeDomain:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
				return null;
			}
		}catch(Exception e) {
			logger.error(SYS_CODE+".inertCategoryByPage.saveClasstree.e", "调用异常！！！入参rsClasstreeDomain:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
		}
		
		return classtreeCode;
	}
	
	//根据分类ID查询分类
	private InfCategory queryCategory(Integer headcatid,String tenantCode){

		// The address is resolved the same way as in the sync. Every failure, whether no address,
		// no response, a non-"S" resCode or no dataStr, returns null without detail to the caller.
		String requestUrl = "";
		String key = "";
		if (StringUtils.isNotBlank(tenantCode)) {
			key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
		}

		if(StringUtils.isBlank(requestUrl)) {
			logger.error(SYS_CODE + ".inertCategoryByPage.queryCategory.getRequestUrl", "获取地址为空！！！key："+key+",tenantCode:"+tenantCode);
			return null;
		}
		
		InfCategory infCategory = new InfCategory();
		infCategory.setCategoryid(headcatid);
		// The request carries only the category id.
		String requestJson = JsonUtil.buildNonNullBinder().toJson(infCategory);
		String jsonResult = null;
		try {
			jsonResult = HttpRequestUtiles.httpPost("/qj/queryCategoryById", requestJson, requestUrl);
			if (StringUtils.isBlank(jsonResult)) {
				logger.error(SYS_CODE + ".httpPost.queryCategoryById", "response is null");
				return null;
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".httpPost.queryCategoryById.e", "请求异常！！！");
			return null;
		}
		
		Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class,
				Object.class);
		if (!"S".equals(mapResult.get("resCode"))) {
			logger.error(SYS_CODE + ".httpPost.queryCategoryById.resCode", "respose is false,jsonResult:" + jsonResult);
			return null;
		}
		Object dataStr = mapResult.get("dataStr");
		if (null == dataStr) {
			logger.error(SYS_CODE + ".httpPost.queryCategoryById.dataStr", "dataStr is null！！！jsonResult:" + jsonResult);
			return null;
		}
		return JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfCategory.class);
			
	}

	
	/**
	 * All properties are copied from the stored record onto a new domain object. A null input or a
	 * copy failure yields null, which callers then serialize as the update payload.
	 */
	private RsClasstreeDomain makeClassTreeDomain(RsClasstree rsClasstree){
		if(null == rsClasstree){
            return null;
        }
        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
        try{
        	BeanUtils.copyAllPropertys(rsClasstreeDomain,rsClasstree);
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeClassTreeDomain", e);
            return null;
        }
        return rsClasstreeDomain;
	}
	
	/***************************测试******************************/
	public static void main(String[] args) {
		
	}

}
