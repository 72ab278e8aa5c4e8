/*
 * Manages advertisement records by keeping a database table, through the mapper, in step with a
 * cache hash named SYS_CODE whose fields are advertise ids and whose values are JSON. Writes go to
 * the database first and then overwrite or remove the cache field. Reads go to the cache first and
 * fall back to the database. Releasing an advert, changing its state or deleting it also sends an
 * HTML payload through internalInvoke. taskReleaseCms is a batch pass that pairs each advert due
 * today with the elevator codes of its project, then marks those adverts through
 * updateCmsNotRelease.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.PortalConstants;
import com.talvibex.laser.service.portal.dao.CmsAdvertiseMapper;
import com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain;
import com.talvibex.laser.service.portal.domain.CmsReleaseDetailsReDomain;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.service.portal.service.CmsAdvertiseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CmsAdvertiseServiceImpl extends BaseServiceImpl  implements CmsAdvertiseService {
    /**
     * Name of the single cache hash. Every cache helper below reads or writes fields of this one
     * key, so refushCache can drop all entries with one delete.
     */
    public static final String SYS_CODE = "cms.CmsAdvertiseServiceImpl";

    /**
     * Set through the setter; each data method needs it before the first call.
     */
    private CmsAdvertiseMapper cmsAdvertiseMapper;
    public void setCmsAdvertiseMapper(CmsAdvertiseMapper cmsAdvertiseMapper) {
        this.cmsAdvertiseMapper = cmsAdvertiseMapper;
    }

    /**
     * Timestamps come from the database clock rather than the JVM's. A failure is logged and
     * yields null, so callers may store null dates.
     */
    private Date getSysDate() {
        try {
            return this.cmsAdvertiseMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * Only a null domain produces a non-blank message. Callers throw an ApiException when the
     * message is not blank, so any other domain passes.
     */
    private String checkadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) {
        if (null == cmsAdvertiseDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 and gmtCreate becomes the database time only when they
     * are missing. gmtModified is always overwritten, and a blank advertiseCode is replaced by the
     * inherited createUUIDString. getSysDate is queried twice, so gmtCreate and gmtModified can
     * differ slightly.
     */
    private void setadvertiseDefault(CmsAdvertise cmsAdvertise) {
        if (null == cmsAdvertise) {
            return;
        }
        if (null == cmsAdvertise.getDataState()) {
            cmsAdvertise.setDataState(Integer.valueOf(0));
        }
        if (null == cmsAdvertise.getGmtCreate()) {
            cmsAdvertise.setGmtCreate(getSysDate());
        }
		cmsAdvertise.setGmtModified(getSysDate());
        if(StringUtils.isBlank(cmsAdvertise.getAdvertiseCode())){
        	cmsAdvertise.setAdvertiseCode(createUUIDString());
    	}
    }

    /**
     * Yields 0 when the mapper call fails, the same value as an empty table would give through
     * intValue.
     */
    private int getadvertiseMaxCode() {
        int code = 0;
        try {
            code = this.cmsAdvertiseMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.getadvertiseMaxCode", e);
        }
        return code;
    }

    /**
     * Unlike the insert defaults, an update always resets dataState to 0, whatever the caller
     * supplied, and stamps gmtModified.
     */
    private void setadvertiseUpdataDefault(CmsAdvertise cmsAdvertise) {
        if (null == cmsAdvertise)
            return;
		cmsAdvertise.setDataState(Integer.valueOf(0));
        cmsAdvertise.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored silently. Mapper errors are rethrown as ApiException so the caller's
     * flow stops before the cache is touched.
     */
    private void saveadvertiseModel(CmsAdvertise cmsAdvertise) throws ApiException {
        if (null == cmsAdvertise) {
            return;
        }
        try {
            this.cmsAdvertiseMapper.insert(cmsAdvertise);
        } catch (Exception e) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.saveadvertiseModel.ex", e);
        }
    }

    private CmsAdvertise getadvertiseModelById(Integer advertiseId) {
        if (null == advertiseId) {
            return null;
        }
        try {
            return this.cmsAdvertiseMapper.selectByPrimaryKey(advertiseId);
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.getadvertiseModelById", e);
        }
        return null;
    }

    /**
     * An empty or null lookup map returns null without querying. Mapper errors are logged and also
     * yield null.
     */
    public CmsAdvertise getadvertiseModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return null;
        }
        try {
			return this.cmsAdvertiseMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.getadvertiseModelByCode", e);
        }
        return null;
    }

    /**
     * The delete must remove exactly one row. Zero rows (no match) or several rows (an ambiguous
     * map) both raise the .num ApiException.
     */
    public void deladvertiseModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
			i = this.cmsAdvertiseMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.deladvertiseModelByCode.ex", e);
        }
		if (1 != i) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.deladvertiseModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteadvertiseModel(Integer advertiseId) throws ApiException {
        if (null == advertiseId) {
            return;
        }
        int i = 0;
        try {
            i = this.cmsAdvertiseMapper.deleteByPrimaryKey(advertiseId);
        } catch (Exception e) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.deleteadvertiseModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.deleteadvertiseModel.num");
        }
    }

    /**
     * Uses the selective update, so null fields of the model are presumably left unchanged by the
     * mapper.
     */
    private void updateadvertiseModel(CmsAdvertise cmsAdvertise) throws ApiException {
        if (null == cmsAdvertise) {
            return;
        }
        try {
			this.cmsAdvertiseMapper.updateByPrimaryKeySelective(cmsAdvertise);
        } catch (Exception e) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.updateadvertiseModel.ex", e);
        }
    }

    /**
     * The mapper receives the new state together with oldDataState. An update that touches no rows
     * raises the .null ApiException, which stops updateadvertiseState before the cache and HTML
     * steps.
     */
    private void updateStateadvertiseModel(Integer advertiseId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == advertiseId) || (null == dataState)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("advertiseId", advertiseId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.cmsAdvertiseMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.updateStateadvertiseModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("cms.CmsAdvertiseServiceImpl.updateStateadvertiseModel.null");
    }

    //CmsAdvertise对象不存在就新建   存在就把domain的属性重新赋值
    private CmsAdvertise makeadvertise(CmsAdvertiseDomain cmsAdvertiseDomain, CmsAdvertise cmsAdvertise) {
        // Returns null for a null domain or when the property copy fails. Passing the row loaded
        // from the database makes the domain values overlay the stored ones.
        if (null == cmsAdvertiseDomain)
            return null;
        if (null == cmsAdvertise) {
            cmsAdvertise = new CmsAdvertise();
        }
        try {
            BeanUtils.copyAllPropertys(cmsAdvertise, cmsAdvertiseDomain);
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.makeadvertise", e);
            return null;
        }
        return cmsAdvertise;
    }

    /**
     * Returns null on mapper failure, so callers get null rather than an empty list.
     */
    private List<CmsAdvertise> queryadvertiseModelPage(Map<String, Object> parammap) {
        try {
            return this.cmsAdvertiseMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.queryadvertiseModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countadvertise(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.cmsAdvertiseMapper.count(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.countadvertise", e);
        }
        return count;
    }

    /**
     * Order matters: the row is inserted before caching because the cache field key is read from
     * advertiseId after the insert. That id must therefore be filled in by the mapper's insert, or
     * toString fails. The generated or supplied code is returned.
     */
    public String saveadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) throws ApiException {
        String msg = checkadvertise(cmsAdvertiseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.saveadvertise.checkadvertise", msg);
        }
        CmsAdvertise cmsAdvertise = makeadvertise(cmsAdvertiseDomain, null);
        setadvertiseDefault(cmsAdvertise);
        saveadvertiseModel(cmsAdvertise);
        // The cache value is written with getAllJsonUtil here. Release and refresh write with
        // getNotDefJsonUtil instead.
        saveToRedis(cmsAdvertise.getAdvertiseId().toString(), JsonUtil.getAllJsonUtil().toJson(cmsAdvertise));// 保存
        return cmsAdvertise.getAdvertiseCode();
    }


    /**
     * The database state is changed first and the row is then reread, so the cache and the HTML
     * payload reflect what is actually stored. A failed state change throws before either is
     * touched.
     */
    public void updateadvertiseState(Integer advertiseId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateadvertiseModel(advertiseId, dataState, oldDataState);
        CmsAdvertise cmsAdvertise = getadvertiseModelById(advertiseId);
        updateToRedis(advertiseId.toString(), JsonUtil.getAllJsonUtil().toJson(cmsAdvertise));// 修改
        updateReleaseHtml(cmsAdvertise);
    }


    /**
     * Loads the stored row, overlays the domain, forces dataState to 0, then writes and recaches.
     * No HTML is sent here, unlike the state change and release paths.
     */
    public void updateadvertise(CmsAdvertiseDomain cmsAdvertiseDomain) throws ApiException {
		String msg = checkadvertise(cmsAdvertiseDomain);
		if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.updateadvertise.checkadvertise", msg);
        }
        CmsAdvertise oldCmsAdvertise = getadvertiseModelById(cmsAdvertiseDomain.getAdvertiseId());
        if (null == oldCmsAdvertise) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.updateadvertise.null", "数据为空");
        }
        CmsAdvertise cmsAdvertise = makeadvertise(cmsAdvertiseDomain, oldCmsAdvertise);
        setadvertiseUpdataDefault(cmsAdvertise);
        updateadvertiseModel(cmsAdvertise);
        updateToRedis(cmsAdvertise.getAdvertiseId().toString(), JsonUtil.getAllJsonUtil().toJson(cmsAdvertise));// 修改

    }


    /**
     * Cache-aside read. advertiseId must be non-null because toString runs before any check. A
     * value found only in the database is not written back into the cache.
     */
    public CmsAdvertise getadvertise(Integer advertiseId) {

        CmsAdvertise resultCmsAdvertise = getByIdFromRedis(advertiseId.toString());
        if (null == resultCmsAdvertise) {
            resultCmsAdvertise = getadvertiseModelById(advertiseId);
        }
        return resultCmsAdvertise;
    }


    /**
     * The advert is read before deletion because updateReleaseHtml needs its menu, tenant, code
     * and creation date. The cache field is removed last, after the database row is gone.
     */
    public void deleteadvertise(Integer advertiseId) throws ApiException {
        CmsAdvertise cmsAdvertise = getadvertise(advertiseId);
        deleteadvertiseModel(advertiseId);
        updateReleaseHtml(cmsAdvertise);
        deleteByIdFromRedis(advertiseId.toString());
    }

    /**
     * Two paths. When skuNo is given, matching runs over every cached advert and the record count
     * is the number of matches, with no paging. Otherwise the mapper query and count both use the
     * same map. tenantCode must be present whenever skuNo is, since toString is called on it.
     */
    public QueryResult<CmsAdvertise> queryadvertisePage(Map<String, Object> map) {
        QueryResult<CmsAdvertise> queryResult = new QueryResult<CmsAdvertise>();
        PageTools pageTools = new PageTools();
        List<CmsAdvertise> cmsAdvertiseList;
        if(!org.springframework.util.StringUtils.isEmpty(map.get("skuNo"))){
            String skuNo = map.get("skuNo").toString();
            String tenantCode = map.get("tenantCode").toString();
            cmsAdvertiseList = new ArrayList<>();
            List<CmsAdvertise> resultListFromRedis = getListFromRedis();
            if(!CollectionUtils.isEmpty(resultListFromRedis)){
                for (CmsAdvertise cmsAdvertise : resultListFromRedis) {
                    // The tenant filter calls equals on the cached value, so every cached advert
                    // is expected to carry a tenantCode.
                    if(!cmsAdvertise.getTenantCode().equals(tenantCode)) continue;

                    String advertiseCon = cmsAdvertise.getAdvertiseCon();
                    if(StringUtils.isEmpty(advertiseCon)) continue;


                    // Plain substring test: skuNo "A1" matches advertiseCon "A1,B2", and also
                    // "XA10".
                    if(!advertiseCon.contains(skuNo))continue;

                    cmsAdvertiseList.add(cmsAdvertise);


                }
            }
            pageTools.setRecordCount(cmsAdvertiseList.size());
        }else {
            // The count is a separate query, so it reports the total matches while the list
            // follows whatever paging keys the map carries.
            cmsAdvertiseList = queryadvertiseModelPage(map);
            pageTools.setRecordCount(countadvertise(map));
        }

        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsAdvertiseList);

        return queryResult;
    }

    @Override
    public CmsAdvertise getadvertiseByCode(Map<String, Object> map) {
        return getadvertiseModelByCode(map);
    }

    /**
     * The advert is looked up before the delete so its id and fields are still available for the
     * HTML call and the cache removal afterwards. The lookup must find a row, or getAdvertiseId
     * fails.
     */
    @Override
    public void deladvertiseByCode(Map<String, Object> map) throws ApiException {
        CmsAdvertise cmsAdvertise = getadvertiseByCode(map);
        deladvertiseModelByCode(map);
        updateReleaseHtml(cmsAdvertise);
        deleteByIdFromRedis(cmsAdvertise.getAdvertiseId().toString());
    }

    @Override
	public void updateReleaseadvertise(Integer advertiseId,String userCode, Integer dataState) throws ApiException{
		CmsAdvertise cmsAdvertise = getadvertise(advertiseId);
		if(null == cmsAdvertise){
			throw new ApiException("cms.CmsAdvertiseServiceImpl.updateReleaseadvertise.null", "数据为空");
		}
		cmsAdvertise.setAdvertiseNameNow(cmsAdvertise.getAdvertiseName());
		cmsAdvertise.setAdvertiseOrderNow(cmsAdvertise.getAdvertiseOrder());
		cmsAdvertise.setAdvertisePathNow(cmsAdvertise.getAdvertisePath());
		cmsAdvertise.setAdvertisePlaceNow(cmsAdvertise.getAdvertisePlace());
		cmsAdvertise.setAdvertiseRemarkNow(cmsAdvertise.getAdvertiseRemark());
		cmsAdvertise.setAdvertiseTypeNow(cmsAdvertise.getAdvertiseType());
		cmsAdvertise.setAdvertiseUrlNow(cmsAdvertise.getAdvertiseUrl());
		cmsAdvertise.setDataOpbillstate(PortalConstants.DATA_OPBILLSTATE_1);
		cmsAdvertise.setAdvelinkReleasetime(getSysDate());
		cmsAdvertise.setGmtModified(getSysDate());
		cmsAdvertise.setDataState(dataState);
		updateadvertiseModel(cmsAdvertise);
		updateReleaseHtml(cmsAdvertise);
        updateToRedis(cmsAdvertise.getAdvertiseId().toString(), JsonUtil.getNotDefJsonUtil().toJson(cmsAdvertise));// 修改

	}
	
	/**
	 * Builds a "TG" menu payload naming the advert's menu code, tenant and file advertiseCode +
	 * ".html". It also holds the whole advert as JSON and a folder path made from gmtCreate with
	 * the pattern /yyyyMM/dd/, so adverts created on the same day share a folder. The params are
	 * JSON-encoded and sent under the single key htmlRelease.
	 */
	private void updateReleaseHtml(CmsAdvertise cmsAdvertise){
		Map<String, Object>	 map = new HashMap<String, Object>();
		Map<String,Object> params = new HashMap<>();
		params.put("htmldataMenutype", "TG");
		params.put("htmldataMenu", cmsAdvertise.getTginfoMenuCode());
		params.put("htmldataCode", "CmsAdvertise");
		params.put("tenantCode", cmsAdvertise.getTenantCode());
		params.put("htmldataFilename", cmsAdvertise.getAdvertiseCode() + ".html");
		params.put("htmlcontOpparam", JsonUtil.buildNormalBinder().toJson(cmsAdvertise));
		// gmtCreate is formatted without a null check, so this path relies on the creation date
		// that setadvertiseDefault fills on insert.
		Date gmtCreate = cmsAdvertise.getGmtCreate();
		String separator = "/";
		String docPath = separator+
				DateUtils.getDateString(gmtCreate, "yyyyMM")+
				separator+
				DateUtils.getDateString(gmtCreate,"dd")+
				separator;
		params.put("htmldataFilepath", docPath);
		map.put("htmlRelease", JsonUtil.buildNormalBinder().toJson(params));
		// The remote result is ignored, so a failed HTML send does not undo the database or cache
		// changes already made.
		internalInvoke("pfs.htmlcont.sendHtmlcontOpData",map);
	}

	/**
	 * Picks adverts whose release day is today and whose dataState and dataOpbillstate are both 0.
	 * It groups the elevators of their projects, builds one release detail per advert and
	 * elevator, and then marks the adverts it handled.
	 */
	@Override
	public void taskReleaseCms() {
		Map<String,Object> map = new HashMap<String,Object>();
		// Today's date in yyyy-MM-dd form, passed together with the fuzzy flag to the query.
		map.put("advelinkReleasetimeDay", DateUtil.getDateStr("yyyy-MM-dd"));
		map.put("dataState", 0);
		map.put("fuzzy", true);
		map.put("dataOpbillstate", 0);
		List<CmsAdvertise> list = queryadvertiseModelPage(map);
		// advertisePath is compared with projectCode below, so the set holds the distinct project
		// codes to fetch elevators for in one remote call.
		Set<String> set = new HashSet<String>();
		for (CmsAdvertise l : list) {
			set.add(l.getAdvertisePath());
		}
		if(ListUtil.isNotEmpty(set)) {
			Map<String, Object> projects = new HashMap<String, Object>();
			List<Map<String, String>> ps;
			List<Map<String, Object>> allElevator = getOtherBillonByOtherCode(set);
			Map<String, String> elevatorTemp;
			// Each project code keeps its own ps list, holding only the elevator maps of that
			// project.
			for (Map<String, Object> elevator : allElevator) {
				// Each elevator map gets at most one entry, elevatorCode to areaCode, however many
				// adverts share the project. A missing areaCode becomes "-". When no advert
				// matches the project, an empty map is still added.
				String projectCode = (String) elevator.get("projectCode");
				elevatorTemp = new HashMap<String, String>();
				for (CmsAdvertise l : list) {
					if (l.getAdvertisePath().equals(projectCode)) {
						if(elevator.get("areaCode") == null)
							elevator.put("areaCode", "-");
						elevatorTemp.put((String) elevator.get("elevatorCode"), (String) elevator.get("areaCode"));
					}
				}
				// Unchecked cast: projects stores only these lists, and they are keyed by project
				// code.
				ps = (List<Map<String, String>>) projects.get(projectCode);
				if (ps == null)
					ps = new ArrayList<Map<String, String>>();
				ps.add(elevatorTemp);
				projects.put(projectCode, ps);
			}
			List<Integer> updateCmsCode = new ArrayList<Integer>();
			List<CmsReleaseDetailsReDomain> cms;
			List<List<CmsReleaseDetailsReDomain>> cmsReleaseDetailss = new ArrayList<List<CmsReleaseDetailsReDomain>>();
			// Each advert receives one detail per elevator of its project. For example, two
			// adverts on a project with three elevators produce three details each.
			for (CmsAdvertise l : list) {
				List<Map<String, String>> elevatorsTemp = (List<Map<String, String>>) projects.get(l.getAdvertisePath());
				if (ListUtil.isNotEmpty(elevatorsTemp)) {
					cms = new ArrayList<CmsReleaseDetailsReDomain>();
					for (Map<String, String> etemp : elevatorsTemp) {
						for (Map.Entry<String, String> elevator : etemp.entrySet()) {
							CmsReleaseDetailsReDomain detail = new CmsReleaseDetailsReDomain();
							detail.setAdvertiseCode(l.getAdvertiseCode());
							detail.setAppmanageIcode(l.getAppmanageIcode());
							detail.setDataState(0);
							detail.setMemberName(l.getMemberName());
							detail.setMemberPhone(l.getMemberPhone());
							detail.setReleaseDay(l.getReleaseday());
							detail.setTenantCode(l.getTenantCode());
							detail.setOtherBillon(elevator.getKey());
							detail.setAreaCode(elevator.getValue());
							// The advert id is added once per detail, so an advert with three
							// elevators appears three times in updateCmsCode.
							updateCmsCode.add(l.getAdvertiseId());
							cms.add(detail);
						}
					}
					cmsReleaseDetailss.add(cms);
				}
			}
			if (ListUtil.isNotEmpty(cmsReleaseDetailss)) {
			}
			// The query map is cleared and reused to carry only the collected ids to
			// updateCmsNotRelease.
			if (ListUtil.isNotEmpty(updateCmsCode)) {
				map.clear();
				map.put("advertiseIds", updateCmsCode);
				updateCmsNotReleaseModel(map);
			}
		}
	}
	
	/**
	 * Sends the project codes, JSON-encoded under the key "map", to the remote project service.
	 * The JSON reply is parsed into a list of elevator maps with projectCode, elevatorCode and
	 * areaCode keys.
	 */
	private List<Map<String, Object>> getOtherBillonByOtherCode(Set<String> set) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("projectCodes", set);
		Map<String,Object> wrapper = new HashMap<String,Object>();
		wrapper.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String jsonObj = internalInvoke("pt.project.queryProjectElevatorList",wrapper);
		List<Map<String, Object>> list = (List<Map<String, Object>>) JsonUtil.buildNonNullBinder().getJsonToObject(jsonObj,List.class);
		return list;
	
	}

	/**
	 * Failures are rethrown with the updateadvertiseModel error code, not a code of their own.
	 */
	public void updateCmsNotReleaseModel(Map<String, Object> advertiseIds) {
        try {
            this.cmsAdvertiseMapper.updateCmsNotRelease(advertiseIds);
        } catch (Exception e) {
            throw new ApiException("cms.CmsAdvertiseServiceImpl.updateadvertiseModel.ex", e);
        }
    }

    /*通过数据单号获取广告*/
    public List<String> queryAdvertiseBillno(Map<String, Object> map){
        // A null map returns null without querying. Any other map, even an empty one, is passed to
        // the mapper.
        if(map == null){
            return null;
        }else{
            return this.queryAdvertiseBillnoModel(map);
        }
    }

    /*刷新缓存*/
    @Override
    public  void  refushCache(){
        // Drops the whole cache hash and then reloads every row found with an empty filter map.
        // Until the reload finishes, getadvertise falls back to the database. If the query fails
        // or returns nothing, the cache stays empty.
        logger.info("cmsAdvertiseServiceImpl -> refushCache 刷新缓存数据");
        deleteAllCache();
        Map<String,Object> map = new HashMap<>();
        List<CmsAdvertise> cmsAdvertises = queryadvertiseModelPage(map);
        if(!CollectionUtils.isEmpty(cmsAdvertises)) {   //存在数据
            logger.info("刷新数据为:{}", JsonUtil.getAllJsonUtil().toJson(cmsAdvertises));
            for (CmsAdvertise cmsAdvertise : cmsAdvertises) {
                saveToRedis(cmsAdvertise.getAdvertiseId().toString(), JsonUtil.getNotDefJsonUtil().toJson(cmsAdvertise));// 保存供查询
            }
        }
    }

    /**
     * Mapper errors are logged and reported as null.
     */
    private List<String> queryAdvertiseBillnoModel(Map<String, Object> map){
        try {
            return cmsAdvertiseMapper.queryAdvertiseBillno(map);
        } catch (Exception e) {
            this.logger.error("cms.CmsAdvertiseServiceImpl.queryAdvertiseBillnoModel", e);
        }
        return null;
    }

    /**
     * Writes one field of the SYS_CODE hash. An existing value for the same id is overwritten.
     */
    private void saveToRedis(String mapKey, String value) {
        SupDisUtil.setMap(SYS_CODE, mapKey, value);
    }

    /**
     * Same call as saveToRedis. The two names only mark whether the field is new or changed.
     */
    private void updateToRedis(String mapKey, String value) {
        SupDisUtil.setMap(SYS_CODE, mapKey, value);
    }

    /**
     * A missing or empty field yields null, which lets getadvertise fall back to the database.
     */
    private CmsAdvertise getByIdFromRedis(String id) {
        String dataStr = SupDisUtil.getMap(SYS_CODE, id);
        if(org.springframework.util.StringUtils.isEmpty(dataStr))return null;
        return (CmsAdvertise) JsonUtil.getAllJsonUtil().getJsonToObject(dataStr, CmsAdvertise.class);
    }

    /**
     * Removes only this id's field and leaves the rest of the hash intact.
     */
    private void deleteByIdFromRedis(String id){
        SupDisUtil.delMap(SYS_CODE, new String[]{id});
    }

    private void deleteAllCache() {
        SupDisUtil.del(SYS_CODE);
    }


    /**
     * Returns null, not an empty list, when the hash is missing or empty. queryadvertisePage
     * guards against this with CollectionUtils.isEmpty.
     */
    private List<CmsAdvertise> getListFromRedis() {
        List<CmsAdvertise> resultList = new ArrayList<>();
        Map<String,String> mapAll = SupDisUtil.getMapAll(SYS_CODE);
        if(MapUtil.isEmpty(mapAll))return null;
        for (String dataStrValue : mapAll.values()) { // 存放内容
            CmsAdvertise cmsAdvertise = (CmsAdvertise) JsonUtil.getAllJsonUtil().getJsonToObject(dataStrValue, CmsAdvertise.class);
            resultList.add(cmsAdvertise);
        }
        return resultList;
    }


}
