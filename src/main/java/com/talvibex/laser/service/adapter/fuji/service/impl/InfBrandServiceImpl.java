/*
 * Pulls brand records page by page from an external HTTP endpoint and writes them into the
 * resource service through internal router calls, matching each one by its external code and
 * tenant. New brands are saved and linked to every pntree of the tenant. Existing brands are
 * renamed when the source name differs. A per-tenant timestamp in the DisUtil cache serves as the
 * checkpoint: each run asks for changes since two minutes before it. The timestamp is advanced
 * only when a run reaches an empty page with no per-brand errors recorded. Local paging queries go
 * through InfBrandMapper, which is only set through its setter, and insertOneBrand saves a single
 * brand outside the paged run.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfBrandMapper;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsBrandRelationDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfBrand;
import com.talvibex.laser.service.adapter.fuji.model.InfdbShopstock;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.adapter.fuji.service.InfBrandService;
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

public class InfBrandServiceImpl  extends BaseServiceImpl implements InfBrandService {

	/**
	 * Prefix for every log tag written by this class.
	 */
	private static final String SYS_CODE = "service.adapter.fuji.InfBrandServiceImpl";

	/**
	 * Stays null until setInfBrandMapper is called, so the mapper-backed queries need that call
	 * first.
	 */
	private InfBrandMapper infBrandMapper;

	public void setInfBrandMapper(InfBrandMapper infBrandMapper) {
		this.infBrandMapper = infBrandMapper;
	}


	/**
	 * Returns null instead of throwing when the mapper fails, so queryBrandPage can end up with a
	 * null list.
	 */
	private List<InfBrand> queryBrandModelPage(Map<String, Object> parammap) {
		try {
			return infBrandMapper.query(parammap);

		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryBrandModel", e);
			return null;
		}
	}

	/**
	 * Stays 0 when the count query throws, so a failed count shows up as zero records rather than
	 * an error.
	 */
	private int countBrand(Map<String, Object> map) {
		int i = 0;
		try {
			i = infBrandMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countBrand", e);
			
		}
		return i;
	}

	@Override
	public InfBrand getInfBrandById(Integer brandId) {
		// A null id returns null without touching the mapper.
		if(brandId==null){
			return null;
		}
		return infBrandMapper.getInfBrandById(brandId);
	}



	@Override
	public QueryResult<InfBrand> queryBrandPage(Map<String, Object> map) {
		List<InfBrand> infBrandList=queryBrandModelPage(map);
		QueryResult<InfBrand> queryResult=new QueryResult<InfBrand>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countBrand(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(infBrandList);
		return queryResult;
	}



	@Override
	public List<InfBrand> queryBrandByPage(Integer pageNo, Integer pageSize,String lasttime) {
		// Turns the page number into a row offset under the key "pageNo": pageNo 2 with pageSize
		// 50 gives 100. A null pageNo or pageSize throws NullPointerException on unboxing.
		Map<String ,Object> map=new HashMap<String ,Object>();
		map.put("pageNo",pageNo*pageSize);
		map.put("pageSize",pageSize);
		map.put("lasttime",lasttime);
		QueryResult<InfBrand> infBrandQueryResult=queryBrandPage(map);
		List<InfBrand> infBrandList=infBrandQueryResult.getList();
		return infBrandList;
	}


	/**
	 * Base of the per-tenant checkpoint key; tenant T is stored under "fujiBrand-T".
	 */
	private String fujiBrandKey = "fujiBrand";


	/**   
	 * 定时任务调用接口，封装了富基接口
	 * @param pageNo 查询记录开始下标
	 * @param pageSize 每条页数
	 * @param tenantCode 租户编码
	 */
	@Override
	public void inertBrandByPage(String pageNo, String pageSize, String tenantCode) {
		// If any argument is blank, all three are replaced with page 0, size 50 and a fixed
		// tenant, and that tenant's checkpoint is deleted. The run then reads no lasttime and
		// sends no query time.
		if(StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize)  || StringUtils.isBlank(tenantCode)){
			logger.error(SYS_CODE + ".inertBrandByPage.intoParam", "入参为空！！！pageNo:"+pageNo +",pageSize:"+pageSize+",tenantCode:"+tenantCode);
			pageNo = "0";
			pageSize = "50";
			tenantCode = "2019071800001392";
			DisUtil.del(fujiBrandKey.concat("-").concat(tenantCode));
		}
		// The checkpoint is kept per tenant.
		String fujiBrandKey = this.fujiBrandKey.concat("-").concat(tenantCode);

		// A non-numeric pageNo or pageSize throws NumberFormatException here, before any request
		// is made.
		Integer pn = Integer.valueOf(pageNo);
		Integer ps = Integer.valueOf(pageSize);
		
		String lasttime = DisUtil.get(fujiBrandKey);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		if(StringUtils.isNotBlank(lasttime)){
			try {
				Date dateTime = sdf.parse(lasttime);
				// Moves the window back 120 seconds so records near the last boundary are fetched
				// again: a stored 10:05:00 is sent as 10:03:00. A stored value that cannot be
				// parsed ends the run.
				dateTime.setTime(dateTime.getTime() - 120*1000);
				lasttime = sdf.format(dateTime);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".inertBrandByPage.time.e", "时间计算异常！！！lasttime:"+lasttime);
				return;
			}
		}

		String requestUrl = "";
		String key = "";
		// tenantCode is non-blank by this point, so the key is always built. Tenant T gives
		// "T-SSURL-requestUrl", which is read from the "DdFalgSetting-key" hash.
		if(StringUtils.isNotBlank(tenantCode)){
			key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
			requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
		}

		if(StringUtils.isBlank(requestUrl)){
			logger.error(SYS_CODE + ".inertBrandByPage.getRequestUrl", "获取地址为空！！！key："+key +",tenantCode:"+tenantCode);
			return;
		}

		Map<String,Object> map=new HashMap<String,Object>();

		// Ids of brands that could not be saved or linked. Any entry stops the checkpoint from
		// advancing at the end of the run.
		List<String> errorAddBrands = new ArrayList<String>();

		int count = 0;
		// Taken before the first request, so the next window overlaps the whole of this run.
		Date syncStartTime = new Date();
		
		// Leaves only through a return, either on an empty page or on a failure. pn grows by one
		// each pass and ps stays fixed.
		while (true) {
			
			long requestTime = System.currentTimeMillis();
			
			InfBrand infBrandRes= new InfBrand();
			// pn is sent as it stands, starting at the page given by the caller, and is not
			// converted to an offset as in queryBrandByPage.
			infBrandRes.setPageNo(pn.toString());
			infBrandRes.setPageSize(ps.toString());
			infBrandRes.setQueryTime(lasttime);//最后查询时间
			String requestJson = JsonUtil.buildNonNullBinder().toJson(infBrandRes);
			String jsonResult = "";
			try {
				// A blank response or an exception ends the run without touching the checkpoint.
				jsonResult = HttpRequestUtiles.httpPost("/qj/queryBrandByPage", requestJson,requestUrl);
				if(StringUtils.isBlank(jsonResult)){
					logger.error(SYS_CODE + ".httpPost.queryBrandByPage", "response is null,"+"请求参数:"+requestJson+",请求地址:"+requestUrl+"/qj/queryBrandByPage");
					return;
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.e", "请求异常！！！,"+"请求参数:"+requestJson+",请求地址:"+requestUrl+"/qj/queryBrandByPage");
				return;
			}
			
			long responseTime = System.currentTimeMillis();

			logger.error(SYS_CODE + ".httpPost.time", "===========请求的时间:"+(responseTime - requestTime));

			Map<String,Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class,Object.class);
			// Only a resCode equal to "S" lets the page be processed.
			if (!"S".equals(mapResult.get("resCode"))){
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.resCode", "respose is false,"+"请求参数:"+requestJson+",请求地址:"+requestUrl+"/qj/queryBrandByPage"+",响应结果:"+jsonResult);
				return;
			}
			Object dataStr = mapResult.get("dataStr");
			if(dataStr==null){
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.dataStr", "dataStr is null！！！,"+"请求参数:"+requestJson+",请求地址:"+requestUrl+"/qj/queryBrandByPage"+",响应结果:"+jsonResult);
				return;
			}

			// dataStr is turned back into text with toString and then parsed as a list of
			// InfBrand.
			List<InfBrand> infBrandsList = (List<InfBrand>)JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(),InfBrand.class);

			// An empty page is the normal way the run ends.
			if(ListUtil.isEmpty(infBrandsList)){
				if(ListUtil.isEmpty(errorAddBrands)){
					// The new checkpoint is the time the run started, so records changed during
					// the run fall inside the next window.
					DisUtil.set(fujiBrandKey,sdf.format(syncStartTime));
				}
				logger.error(SYS_CODE + ".inertBrandByPage.end", "同步结束总条数:"+count+",同步结束时间:"+DisUtil.get(fujiBrandKey)+",错误的品牌"+errorAddBrands.size()+":"+JsonUtil.buildNormalBinder().toJson(errorAddBrands));
				return;
			}
			
			// For each brand: look it up by external code; if found, rename it when the name
			// differs. Otherwise check the name, save the brand and link it to the tenant's
			// pntrees.
			for(InfBrand infBrand:infBrandsList){
				logger.error(SYS_CODE + ".inertBrandByPage.infbrand", "品牌:"+infBrand.getBrandid()+"-"+infBrand.getBrandname());
				count ++;
				map.clear();
				map.put("brandEocode",infBrand.getBrandid());
				map.put("tenantCode",tenantCode);
				String brandStr =null;
				try {
					// A non-blank result means the tenant already has a brand with this external
					// code.
					brandStr = (String) this.getInternalRouter().inInvoke("rs.brand.getBrandByEcode", map);
					if(StringUtils.isNotBlank(brandStr)){
						RsBrand rsBrand=(RsBrand)JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
						// A matching name skips the brand. A null source name throws here, and the
						// outer catch then ends the run.
						if (infBrand.getBrandname().equals(rsBrand.getBrandName()))
							continue;
						// 将对象RsBrand转化为domain
						RsBrandDomain rsBrandDomain=new RsBrandDomain();
						// Copies the stored record into the domain so the update carries its other
						// fields, with only the name replaced. If the copy fails, a null comes
						// back and the next line throws into the outer catch.
						RsBrandDomain rsBrandDomainStr=makeBrandDomain(rsBrandDomain, rsBrand);
						rsBrandDomainStr.setBrandName(infBrand.getBrandname());
						Map<String,Object> updateMap = new HashMap<String,Object>();
						updateMap.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomainStr));
						try {
							this.getInternalRouter().inInvoke("rs.brand.updateBrand", updateMap);
							continue;
						} catch (Exception e) {
							logger.error(SYS_CODE + ".inertBrandByPage.updateBrand.e", "更新失败！！！参数map:"+map,e);
						}
						// Reached only when updateBrand throws, and it ends the whole run.
						return;
					}
				} catch (Exception e) {
					logger.error(SYS_CODE + ".inertBrandByPage.getBrandByName.e", "查询异常！！！map:"+map+",当前时间:"+DisUtil.get(fujiBrandKey)+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
					// A failed lookup by external code ends the run, while a failed name check
					// only records the brand.
					return ;
				}

				// A brand whose name already exists for the tenant is skipped, not saved. A failed
				// lookup is recorded as an error, so the checkpoint stays put and the brand comes
				// back next run.
				Boolean flag = checkBrandName(infBrand,tenantCode);
				if (flag == null){
					errorAddBrands.add(infBrand.getBrandid().toString());
					continue;
				}
				/*
				 * 判断名称是否已存在品牌中
				 */
				if (flag){
					logger.error(SYS_CODE + ".inertBrandByPage.queryBrandName","名称相同！！！"+infBrand.getBrandid()+"-"+infBrand.getBrandname());
					continue;
				}

				// The shared map is cleared so that saveBrand receives only the rsBrandDomain
				// entry.
				map.clear();
				RsBrandDomain rsBrandDomain=new RsBrandDomain();
				rsBrandDomain.setBrandName(infBrand.getBrandname());
				rsBrandDomain.setBrandEocode(infBrand.getBrandid().toString());
				rsBrandDomain.setTenantCode(tenantCode);
				map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
				String brandCode = null;
				try {
					brandCode = (String) this.getInternalRouter().inInvoke("rs.brand.saveBrand", map);
					// A blank brand code records the brand and moves on to the next one. An
					// exception from saveBrand ends the run.
					if(StringUtils.isBlank(brandCode)){
						errorAddBrands.add(infBrand.getBrandid().toString());
						logger.error(SYS_CODE + ".inertBrandByPage.saveBrand", "新增失败！！！入参rsBrandDomain:"+JsonUtil.buildNormalBinder().toJson(rsBrandDomain)+",当前时间:"+DisUtil.get(fujiBrandKey)+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
						continue;
					}
				} catch (Exception e) {
					logger.error(SYS_CODE + ".inertBrandByPage.saveBrand.e", "新增异常！！！入参rsBrandDomain:"+JsonUtil.buildNormalBinder().toJson(rsBrandDomain)+",当前时间:"+DisUtil.get(fujiBrandKey)+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
					return ;
				}
				
				//添加关联表
				map.clear();
				// The tenant's pntree list is fetched again for every brand saved.
				Map<String,Object> queryPntreeMap = new HashMap<String,Object>();
				queryPntreeMap.put("tenantCode",tenantCode);
				map.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryPntreeMap));
				String queryPntreeJson = "";
				try {
					queryPntreeJson = (String) this.getInternalRouter().inInvoke("rs.pntree.queryPntreePage", map);
				} catch (Exception e) {
					logger.error(SYS_CODE + ".inertBrandByPage.queryPntreePage.e", "获取当前租户下类别异常！！！tenantCode:"+tenantCode,e);
					return ;
				}
				
				SupQueryResult<RsPntree> supQueryResultStr = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(queryPntreeJson, SupQueryResult.class);
				
				// Round-trips the untyped list through JSON to get typed RsPntree objects.
				List<RsPntree> rsPntreeList = (List<RsPntree>)JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsPntree.class);
				
				// With no pntrees, the brand stays saved but unlinked, and its id is recorded so
				// the checkpoint holds.
				if (ListUtil.isEmpty(rsPntreeList)){
					errorAddBrands.add(infBrand.getBrandid().toString());
					logger.error(SYS_CODE + ".inertBrandByPage.queryPntreePage", "获取当前租户下类别为空！！！tenantCode:"+tenantCode);
					continue;
				}
				
				// Adds one relation per pntree. The map entry is overwritten on each pass, and an
				// exception ends the run with only some relations saved.
				for (RsPntree rsPntree : rsPntreeList){
					RsBrandRelationDomain rsBrandRelationDomain = new RsBrandRelationDomain();
					rsBrandRelationDomain.setBrandCode(brandCode);
					rsBrandRelationDomain.setPntreeCode(rsPntree.getPntreeCode());
					rsBrandRelationDomain.setTenantCode(tenantCode);
					map.put("rsBrandRelationDomain", JsonUtil.buildNonDefaultBinder().toJson(rsBrandRelationDomain));
					try {
						 this.getInternalRouter().inInvoke("rs.brandRelation.saveBrandRelation", map);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".inertBrandByPage.saveBrandRelation.e", "保存异常！！！！rsBrandRelationDomain:"+JsonUtil.buildNormalBinder().toJson(rsBrandRelationDomain),e);
						return ;
					}
				}
			}

			long endTime = System.currentTimeMillis();

			logger.error(SYS_CODE + ".inertBrandByPage.time", "===========方法插入时间:"+(endTime - requestTime));

			// Asks for the next page on the following pass.
			pn++;

		}

	}

	/**
	 * Treats a failed lookup as "exists", so a caller skips the brand rather than inserting it.
	 */
	public boolean queryBrandName(InfBrand infBrand,String tenantCode) {
		Boolean exists = checkBrandName(infBrand,tenantCode);
		return exists == null || exists;
	}

	/**
	 * Three-way result: false when no brand has this name for the tenant, true when one does, and
	 * null when the lookup call threw.
	 */
	private Boolean checkBrandName(InfBrand infBrand,String tenantCode) {
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("brandName",infBrand.getBrandname());
		map.put("tenantCode",tenantCode);
		String brandStr =null;
		try {
			brandStr = (String) this.getInternalRouter().inInvoke("rs.brand.getBrandByName", map);
			if(StringUtils.isBlank(brandStr)){
				return false;
			}
		} catch (Exception e1) {
			logger.error(SYS_CODE + ".inertBrandByPage.getBrandByName.e", "查询异常！！！map:"+map);
			return null;
		}

		logger .error(SYS_CODE + ".queryBrandName","名称已存在！！！"+infBrand.getBrandname()+"-"+infBrand.getBrandid());
		return true;
	}

	/**
	 * 
	 * 方法: 将RsBrand转化RsBrandDomain<br>
	 * 参数: @param rsBrandDomain
	 * 参数: @param bsBrand
	 * 参数: @return<br> 
	 * @return: RsBrandDomain<br>
	 */
	private RsBrandDomain makeBrandDomain(RsBrandDomain rsBrandDomain, RsBrand bsBrand) {
		if (null == rsBrandDomain)
			return null;
		if (null == bsBrand)
			bsBrand = new RsBrand();
		try {
			BeanUtils.copyAllPropertys(rsBrandDomain, bsBrand);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeBrand", e);
			return null;
		}
		return rsBrandDomain;
	}


	@Override
	public Boolean insertOneBrand(String brandId, String tenantCode, InfBrand infBrand) {
		if(infBrand==null){
			InfBrand infBrand1 = new InfBrand();
			infBrand1.setBrandid(Integer.valueOf(brandId));
			String jsonResult = null;
			try {
				jsonResult = HttpOneRequest.httpPost("/qj/queryBrandByPage", infBrand1);
				if(StringUtils.isBlank(jsonResult)){
					logger.error(SYS_CODE + ".httpPost.queryBrandByPage", "response is null");
					return false;
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.e", "请求异常！！！");
				return false;
			}


			Map<String,Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class,Object.class);
			if (!"S".equals(mapResult.get("resCode"))){
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.resCode", "respose is false,jsonResult:"+jsonResult);
				return false;
			}
			Object dataStr = mapResult.get("dataStr");
			if(dataStr==null){
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.dataStr", "dataStr is null！！！jsonResult:"+jsonResult);
				return false;
			}
			InfBrand infBrandsList = (InfBrand)JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(),InfBrand.class);
			
			if(infBrandsList==null){
				logger.error(SYS_CODE + ".httpPost.queryBrandByPage.dataStr.e", "获取结果为空！！！jsonResult："+jsonResult);
				return false;
			}
			infBrand = infBrandsList;
		}
		Map<String,Object> map=new HashMap<String,Object>();
		RsBrandDomain rsBrandDomain=new RsBrandDomain();
		rsBrandDomain.setBrandName(infBrand.getBrandname());
		rsBrandDomain.setBrandEocode(infBrand.getBrandid().toString());
		rsBrandDomain.setTenantCode(tenantCode);
		map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
		String brandCode = null;
		try {
			brandCode = (String) this.getInternalRouter().inInvoke("rs.brand.saveBrand", map);
			if(StringUtils.isBlank(brandCode)){
				logger.error(SYS_CODE + ".insertOneBrand.saveBrand", "新增失败！！！入参rsBrandDomain:"+JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
				return false;
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".insertOneBrand.saveBrand.e", "新增异常！！！入参rsBrandDomain:"+JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
			return false;
		}
		return true;
	}



	/**
	 * Standalone check that times one queryShopstockById call and prints the start time, end time,
	 * elapsed milliseconds and raw response.
	 */
	public static void main(String[] args) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		sdf1.format(date);
		long time = date.getTime();
		System.out.println("品牌同步开始时间："+sdf.format(date));
		String jsonResult = null;
		try {
			InfdbShopstock infdbShopstock = new InfdbShopstock();
			infdbShopstock.setShopid("SH001");
			infdbShopstock.setGoodsid("17668");
			jsonResult = HttpOneRequest.httpPost("/qj/queryShopstockById", infdbShopstock);
			if(StringUtils.isBlank(jsonResult)){
				return;
			}
		} catch (Exception e) {
			return;
		}
		Date date1 = new Date();
		long time1 = date1.getTime();
		System.out.println("品牌同步结束时间："+sdf.format(date1));
		System.out.println("=====================");
		System.out.println("时间差："+(time1-time));
		System.out.println(jsonResult);
	}


}
