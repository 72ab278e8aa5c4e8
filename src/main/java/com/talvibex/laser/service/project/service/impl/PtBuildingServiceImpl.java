/*
 * Manages building records for projects. Single-record create, read, update, state change, delete
 * and paged query go through private wrappers around the building mapper; read failures are logged
 * and return null or zero, while write failures throw ApiException. A batch import takes rows that
 * each name a project, building, unit, floor and house, and walks that hierarchy from the top
 * down, finding each level by name or creating it and updating unit and floor counters as it goes.
 * New houses are only collected during the walk, then saved in one batch call at the end, followed
 * by per-floor house-count increments. In update mode the same rows instead locate existing houses
 * and batch-update their prices.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtBuildingMapper;
import com.talvibex.laser.service.project.domain.BuildingBatchDomain;
import com.talvibex.laser.service.project.domain.PtBuildingDomain;
import com.talvibex.laser.service.project.domain.PtFloorDomain;
import com.talvibex.laser.service.project.domain.PtHouseDomain;
import com.talvibex.laser.service.project.domain.PtUnitDomain;
import com.talvibex.laser.service.project.model.PtBuilding;
import com.talvibex.laser.service.project.model.PtFloor;
import com.talvibex.laser.service.project.model.PtHouse;
import com.talvibex.laser.service.project.model.PtProject;
import com.talvibex.laser.service.project.model.PtUnit;
import com.talvibex.laser.service.project.service.PtBuildingService;
import com.talvibex.laser.service.project.service.PtFloorService;
import com.talvibex.laser.service.project.service.PtHouseService;
import com.talvibex.laser.service.project.service.PtProjectService;
import com.talvibex.laser.service.project.service.PtUnitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 楼宇信息
 *
 */
public class PtBuildingServiceImpl extends BaseServiceImpl implements PtBuildingService {

    /**
     * Prefix for the ApiException message built when a batch row names a project that cannot be
     * found.
     */
    public static final String SYS_CODE = "pt.PROJECT.PtBuildingServiceImpl";

    /**
     * Data access for building rows; every building read, write and count in this class goes
     * through it, so it must be injected before any of them runs.
     */
    private PtBuildingMapper ptBuildingMapper;
    /**
     * Collaborating services for units, floors, projects and houses; the batch import and the name
     * lookups use them, and the single-record building methods do not.
     */
    private PtUnitService ptUnitService;
    private PtFloorService ptFloorService;
    private PtProjectService ptProjectService;
    private PtHouseService ptHouseService;

    public void setPtBuildingMapper(PtBuildingMapper ptBuildingMapper) {
        this.ptBuildingMapper = ptBuildingMapper;
    }

    public void setPtProjectService(PtProjectService ptProjectService) {
        this.ptProjectService = ptProjectService;
    }

    public void setPtUnitService(PtUnitService ptUnitService) {
        this.ptUnitService = ptUnitService;
    }

    public void setPtFloorService(PtFloorService ptFloorService) {
        this.ptFloorService = ptFloorService;
    }

    public void setPtHouseService(PtHouseService ptHouseService) {
        this.ptHouseService = ptHouseService;
    }
    /**
     * Reads the current time from the database so timestamps follow the database clock; a failure
     * is logged and yields null, which is then written into the gmt fields unchanged.
     */
    private Date getSysDate() {
        try {
            return ptBuildingMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null argument produces a message; any non-null domain gets the empty string, which
     * callers treat as passing because they throw only on a non-blank message.
     */
    private String checkBuilding(PtBuildingDomain ptBuildingDomain) {
        if (null == ptBuildingDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Prepares a new building for insert: data state 0 when unset, creation time only when unset,
     * modification time always refreshed, and a generated UUID string as the building code when
     * the code is blank. The batch import depends on this code being present, since it reads
     * building.getBuildingCode() right after saving.
     */
    private void setBuildingDefault(PtBuilding ptBuilding) {
        if (null == ptBuilding) {
            return;
        }
        if (null == ptBuilding.getDataState()) {
            ptBuilding.setDataState(0);
        }
        if (null == ptBuilding.getGmtCreate()) {
            ptBuilding.setGmtCreate(getSysDate());
        }
        ptBuilding.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ptBuilding.getBuildingCode())){
            ptBuilding.setBuildingCode(createUUIDString());
        }
    }

    /**
     * Returns the highest code reported by the mapper, or 0 when the query throws.
     */
    private int getBuildingMaxCode() {
        int code = 0;
        try {
            return ptBuildingMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.getBuildingMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modification time is refreshed; the creation time and code keep whatever
     * values the entity already holds.
     */
    private void setBuildingUpdataDefault(PtBuilding ptBuilding) {
        if (null == ptBuilding) {
            return;
        }
        ptBuilding.setGmtModified(getSysDate());
    }

    /**
     * Write wrappers throw ApiException so the caller sees the failure, unlike the read wrappers,
     * which log and return null.
     */
    private void saveBuildingModel(PtBuilding ptBuilding) throws ApiException {
        if (null == ptBuilding) {
            return;
        }
        try {
            ptBuildingMapper.insert(ptBuilding);
        } catch (Exception e) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.saveBuildingModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; a query failure also returns null, so callers cannot
     * tell a missing row from a failed read.
     */
    private PtBuilding getBuildingModelById(Integer buildingId) {
        if (null == buildingId) {
            return null;
        }
        try {
            return ptBuildingMapper.selectByPrimaryKey(buildingId);
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.getBuildingModelById", e);
            return null;
        }
    }

    /**
     * A null or empty criteria map returns null rather than running a lookup with no filter.
     */
    public PtBuilding getBuildingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ptBuildingMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.getBuildingModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero matches and several matches both raise the ".num"
     * ApiException after the delete statement has run. A null or empty map does nothing.
     */
    public void delBuildingModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ptBuildingMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.delBuildingModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.delBuildingModelByCode.num");
        }
    }

    /**
     * Same rule by primary key: a null id does nothing, and any count other than one deleted row
     * throws.
     */
    private void deleteBuildingModel(Integer buildingId) throws ApiException {
        if (null == buildingId) {
            return;
        }
        int i = 0;
        try {
            i = ptBuildingMapper.deleteByPrimaryKey(buildingId);
        } catch (Exception e) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.deleteBuildingModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.deleteBuildingModel.num");
        }
    }

    /**
     * Selective update by primary key; a null entity is skipped silently.
     */
    private void updateBuildingModel(PtBuilding ptBuilding) throws ApiException {
        if (null == ptBuilding) {
            return;
        }
        try {
            ptBuildingMapper.updateByPrimaryKeySelective(ptBuilding);
        } catch (Exception e) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.updateBuildingModel.ex", e);
        }
    }

    /**
     * A null id or target state skips the call silently, while oldDataState is passed on even when
     * null. If the mapper reports zero updated rows, this throws, so a state change that touches
     * nothing surfaces as an error.
     */
    private void updateStateBuildingModel(Integer buildingId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == buildingId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("buildingId", buildingId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ptBuildingMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.updateStateBuildingModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.updateStateBuildingModel.null");
        }
    }

    /**
     * Fills the given entity, or a new one when none is given, from the domain object. A copy
     * failure is logged and returns null. Every step that callers run next skips a null building,
     * so saveBuilding then returns null with nothing inserted.
     */
    private PtBuilding makeBuilding(PtBuildingDomain ptBuildingDomain, PtBuilding ptBuilding) {
        if (null == ptBuildingDomain) {
            return null;
        }
        if (null == ptBuilding) {
            ptBuilding = new PtBuilding();
        }
        try {
            BeanUtils.copyAllPropertys(ptBuilding, ptBuildingDomain);
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.makeBuilding", e);
            return null;
        }
        return ptBuilding;
    }

    /**
     * Returns null when the query throws; getBuildingByName treats that the same as an empty
     * result.
     */
    private List<PtBuilding> queryBuildingModelPage(Map<String, Object> parammap) {
        try {
            return ptBuildingMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.queryBuildingModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countBuilding(Map<String, Object> map) {
        int i = 0;
        try {
            i = ptBuildingMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.countBuilding", e);
        }
        return i;
    }

    /**
     * Runs in this order: check, copy into a new entity, apply defaults, insert; the returned
     * entity carries the defaults set before the insert.
     */
    @Override
    public PtBuilding saveBuilding(PtBuildingDomain ptBuildingDomain) throws ApiException {
        String msg = checkBuilding(ptBuildingDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.saveBuilding.checkBuilding", msg);
        }

        PtBuilding ptBuilding = makeBuilding(ptBuildingDomain, null);

        setBuildingDefault(ptBuilding);

        saveBuildingModel(ptBuilding);

        return ptBuilding;
    }

    @Override
    public void updateBuildingState(Integer buildingId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateBuildingModel(buildingId, dataState, oldDataState);
    }

    @Override
    public void updateBuilding(PtBuildingDomain ptBuildingDomain) throws ApiException {
        String msg = checkBuilding(ptBuildingDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.updateBuilding.checkBuilding", msg);
        }
        // The domain must carry buildingId; a null id or an unknown one both end in the "数据为空"
        // exception.
        PtBuilding oldPtBuilding = getBuildingModelById(ptBuildingDomain.getBuildingId());
        if (null == oldPtBuilding) {
            throw new ApiException("pt.PROJECT.PtBuildingServiceImpl.updateBuilding.null", "数据为空");
        }
        // The stored row is the copy target, so any field the copy does not overwrite keeps its
        // stored value.
        PtBuilding ptBuilding = makeBuilding(ptBuildingDomain, oldPtBuilding);
        setBuildingUpdataDefault(ptBuilding);
        updateBuildingModel(ptBuilding);
    }

    @Override
    public PtBuilding getBuilding(Integer buildingId) {
        return getBuildingModelById(buildingId);
    }

    @Override
    public void deleteBuilding(Integer buildingId) throws ApiException {
        deleteBuildingModel(buildingId);
    }

    /**
     * The list and the count use the same map, and only the record count is set on PageTools. If
     * the list query fails, the list is null while the count may still be non-zero.
     */
    @Override
    public QueryResult<PtBuilding> queryBuildingPage(Map<String, Object> map) {
        List<PtBuilding> ptBuildingList = queryBuildingModelPage(map);
        QueryResult<PtBuilding> queryResult = new QueryResult<PtBuilding>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBuilding(map));
        queryResult.setPageTools(pageTools);

        queryResult.setList(ptBuildingList);
        return queryResult;
    }

    @Override
    public PtBuilding getBuildingByCode(Map<String, Object> map) {
        return getBuildingModelByCode(map);
    }

    @Override
    public void delBuildingByCode(Map<String, Object> map) throws ApiException {
        delBuildingModelByCode(map);
    }
    /**
     * A null map returns null without a query; a mapper failure also returns null.
     */
    @Override
    public List<Map<String, Object>> getBuildingOrUnitInfo(Map<String, Object> map) {
        if (null==map) {
            return null;
        }
        List<Map<String, Object>> BuildingUnitInfos = getBuildingOrUnitInfoModel(map);
        return BuildingUnitInfos;
    }

    private List<Map<String, Object>> getBuildingOrUnitInfoModel(Map<String, Object> map) {
        try {
            return ptBuildingMapper.getBuildingOrUnitInfo(map);
        } catch (Exception e) {
            this.logger.error("pt.PROJECT.PtBuildingServiceImpl.getBuildingOrUnitInfoModel", e);
            return null;
        }
    }

    /**
     * The mode comes from the first row whose impType is neither null nor 0; if there is no such
     * row, the default 1 means add. For example, impTypes [null, 0, 2, 1] give 2, so the whole
     * batch goes to update even though a later row says 1. A null or empty list returns false with
     * no work done.
     */
    @Override
    public boolean insertInitBatchBuilding(List<BuildingBatchDomain> list) {
        if (ListUtil.isEmpty(list)) {
            return false;
        }
        Integer impType = 1;
        for (BuildingBatchDomain buildingBatchDomain : list) {
            if (buildingBatchDomain.getImpType() != null && buildingBatchDomain.getImpType() != 0) {
                impType = buildingBatchDomain.getImpType();
                break;
            }
        }
        //添加
        if (impType == 1) {
            boolean result = addBuildingBatch(list);
            return result;
        } else {
            //修改
            boolean result = updateBuildingBatch(list);
            return result;
        }
    }

	/**
	 * Rows are processed in order. Buildings, units and floors are written as soon as they are
	 * missing, so later rows in the same batch find them by name. Houses are queued and saved
	 * together after the loop. The caller guarantees the list is non-empty.
	 */
	private boolean addBuildingBatch(List<BuildingBatchDomain> list) {
        List<PtHouseDomain> ptHouses = new ArrayList<PtHouseDomain>();
        //记录需要更新户数的楼层编号
        Set<String> floorSet = new HashSet<String>();
        // The first row's tenant code is used for every unit, floor and house lookup and write,
        // while building lookup and creation use each row's own tenant code.
        String tenantCode = list.get(0).getTenantCode();
        for (BuildingBatchDomain buildingBatchDomain : list) {
            //更新楼栋中单元数
            int buildingUnitNum = 0;
            //更新单元中楼层数
            int unitFloorNum = 0;
            // Maps the row's house type through the data dictionary. When either the house name or
            // the mapped value is empty, the row creates no house, and every level it creates gets
            // type 1. Otherwise the mapped value must be numeric, or Integer.parseInt throws
            // NumberFormatException and the batch ends.
            String houseTypeStr = DdTransUtil.getDdValue("PtHouse" + "-houseType-" + buildingBatchDomain.getHouseType());
            String houseName = buildingBatchDomain.getHouseName();
            Integer houseType = 1;
            if (StringUtils.isEmpty(houseName) || StringUtils.isEmpty(houseTypeStr)) {
                houseName = "";
                houseTypeStr = "";
            } else {
                houseType = Integer.parseInt(houseTypeStr);
            }
            // Looks up the building by project code, building name and the row's tenant. A new
            // building starts with unit count 0, so the first unit added below sets it to 1;
            // assembleBuilding throws when the project is unknown.
            PtBuilding building = getBuildingByName(buildingBatchDomain);
            //如不存在楼栋，新增
            if (building == null) {
                building = assembleBuilding(buildingBatchDomain);
                building.setBuildingType(houseType);
                building.setBuildingUnitNum(0);
                setBuildingDefault(building);
                //新增楼栋信息到数据库
                saveBuildingModel(building);
            }
            String buildingCode = building.getBuildingCode();
            String buildingName = building.getBuildingName();
            //获得楼栋下当前单元信息
            PtUnit ptUnit = getPtUnit(buildingBatchDomain.getUnitName(), buildingCode, tenantCode);
            //如果楼栋下没有当前单元信息，新增
            if (ptUnit == null) {
                PtUnitDomain ptUnitDomain = assembleUnit(buildingBatchDomain);
                ptUnitDomain.setUnitFloorNum(0);
                ptUnitDomain.setUnitType(houseType);
                ptUnitDomain.setSignLong(buildingBatchDomain.getSignLong());
                ptUnitDomain.setSignLat(buildingBatchDomain.getSignLat());
                ptUnitDomain.setBuildingCode(buildingCode);
                ptUnitDomain.setUnitName(buildingBatchDomain.getUnitName());
                ptUnit = ptUnitService.saveUnitRet(ptUnitDomain);
                // The counter is reset for every row, so the count written is the stored count
                // plus one: a building found with 3 units is set to 4. The building is re-read for
                // each row, so a later row adding another unit starts from the value read then.
                buildingUnitNum++;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("buildingUnitNum", building.getBuildingUnitNum() + buildingUnitNum);
                map.put("tenantCode", tenantCode);
                map.put("buildingCode", buildingCode);
                this.updateBuildingUnitNumModel(map);
            }
            // Rows without a floor name stop at the unit level.
            if (ptUnit != null && !StringUtils.isEmpty(buildingBatchDomain.getFloorName())) {
                //获得单元中的楼层信息
                PtFloor ptFloor = getPtFloor(ptUnit.getUnitCode(), buildingBatchDomain.getFloorName(), tenantCode);
                //如果没有当前楼层信息，新增楼层信息
                if (ptFloor == null) {
                    PtFloorDomain ptFloorDomain = new PtFloorDomain();
                    ptFloorDomain.setFloorType(houseType);
                    ptFloorDomain.setFloorName(buildingBatchDomain.getFloorName());
                    ptFloorDomain.setUnitName(buildingBatchDomain.getUnitName());
                    ptFloorDomain.setUnitCode(ptUnit.getUnitCode());//楼栋单元编号
                    ptFloorDomain.setTenantCode(tenantCode);
                    //新增楼层信息到数据库
                    ptFloor = ptFloorService.saveFloorRet(ptFloorDomain);
                    // Same rule for floors: addUnitFloorNum carries the unit's floor count plus
                    // one, so 5 becomes 6. For a unit just created by saveUnitRet, the base is
                    // whatever that call returned.
                    unitFloorNum++;
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("addUnitFloorNum", ptUnit.getUnitFloorNum() + unitFloorNum);
                    map.put("tenantCode", tenantCode);
                    map.put("unitCode", ptUnit.getUnitCode());
                    ptUnitService.updateUnitFloorNum(map);
                }
                // With three empty strings passed, getPtHouse drops those filters, so the house is
                // matched only by floor code, house name and tenant.
                if (ptFloor != null && !StringUtils.isEmpty(houseName)) {
                    //获得楼层下当前房屋信息
                    PtHouse ptHouse = getPtHouse("", "", "", ptFloor.getFloorCode(), houseName, tenantCode);
                    // Only houses not yet stored are queued. The lookup sees stored rows only, so
                    // two rows naming the same new house on the same floor are both queued.
                    if (ptHouse == null) {
                        PtHouseDomain ptHouseDomain = new PtHouseDomain();
                        ptHouseDomain.setHouseType(houseType);
                        ptHouseDomain.setHouseName(houseName);
                        ptHouseDomain.setAveragePrice(buildingBatchDomain.getAveragePrice());
                        ptHouseDomain.setBalconyArea(buildingBatchDomain.getBalconyArea());
                        ptHouseDomain.setBuildingCode(buildingCode);
                        ptHouseDomain.setBuildingName(buildingName);
                        ptHouseDomain.setFloorCode(ptFloor.getFloorCode());
                        ptHouseDomain.setFloorName(buildingBatchDomain.getFloorName());
                        ptHouseDomain.setFunctionalAreas(buildingBatchDomain.getFunctionalAreas());
                        ptHouseDomain.setPrivateArea(buildingBatchDomain.getPrivateArea());
                        ptHouseDomain.setPublicArea(buildingBatchDomain.getPublicArea());
                        ptHouseDomain.setTenantCode(tenantCode);
                        ptHouseDomain.setPublicCoefficient(buildingBatchDomain.getPublicCoefficient());
                        ptHouseDomain.setTotalArea(buildingBatchDomain.getTotalArea());
                        ptHouseDomain.setTotalPrice(buildingBatchDomain.getTotalPrice());
                        ptHouseDomain.setUnitCode(ptUnit.getUnitCode());
                        ptHouseDomain.setUnitName(buildingBatchDomain.getUnitName());
                        // A minimum price that is missing or below 500 falls back to 5000: 300
                        // becomes 5000, 800 stays 800.
                        Integer bd = buildingBatchDomain.getMinPrice();
                        if (bd!=null && bd >= 500) {
                            ptHouseDomain.setMinPrice(new BigDecimal(buildingBatchDomain.getMinPrice()));
                        } else {
                            ptHouseDomain.setMinPrice(new BigDecimal(5000));
                        }
                        ptHouseDomain.setManageUpdateNum(0);
                        ptHouses.add(ptHouseDomain);
                        //记录需要更新户数的楼层信息
                        floorSet.add(ptHouseDomain.getFloorCode());
                    }
                }
            }

        }
        // Returns false when no new house was queued, even if this batch created buildings, units
        // or floors; otherwise it returns the result of the batch house save.
        if (ptHouses.size() > 0) {
            boolean flag = ptHouseService.saveBatchHouse(ptHouses);
            // One map is reused for every floor; each pass overwrites all three keys before the
            // call.
            Map<String, Object> map2 = new HashMap<String, Object>(); //map2用于记录每个楼层有多少户
            for (String str : floorSet) {
                // Counts the queued houses on this floor. With floors A and B and queued houses on
                // A, A and B, the calls carry 2 for A and 1 for B. The floor counts are updated
                // even when saveBatchHouse returns false.
                int w = 0;
                for (PtHouseDomain ptHouseDomain : ptHouses) {
                    if (str.equals(ptHouseDomain.getFloorCode())) {
                        w++;
                    }
                }
                map2.put("tenantCode", tenantCode);
                map2.put("floorCode", str);
                map2.put("addFloorHouseNum", w);
                ptFloorService.updateFloorHouseNum(map2);
            }
            return flag;
        }
        return false;
    }

	/**
	 * Every row needs all four names plus an existing building, unit, floor and house. The first
	 * row that fails any of these checks is logged and the method returns false before any house
	 * is updated, because updates are only collected until the loop ends. Only the house code,
	 * average price and total price are sent for each house.
	 */
	private boolean updateBuildingBatch(List<BuildingBatchDomain> list) {
        List<PtHouseDomain> ptHouses = new ArrayList<PtHouseDomain>();
        // The first row's tenant code applies to the unit, floor and house lookups of every row.
        String tenantCode = list.get(0).getTenantCode();
        for (BuildingBatchDomain buildingBatchDomain : list) {
            String buildingName = buildingBatchDomain.getBuildingName();
            String unitName = buildingBatchDomain.getUnitName();
            String floorName = buildingBatchDomain.getFloorName();
            String houseName = buildingBatchDomain.getHouseName();
            if (StringUtils.isEmpty(buildingName) || StringUtils.isEmpty(unitName)
                    || StringUtils.isEmpty(floorName) || StringUtils.isEmpty(houseName)) {
                logger.error("传入的参数为空");
                return false;
            }
            String houseCode = "";
            PtBuilding building = getBuildingByName(buildingBatchDomain);
            if (building != null) {
                PtUnit ptUnit = getPtUnit(unitName, building.getBuildingCode(), tenantCode);
                if (ptUnit != null) {
                    PtFloor ptFloor = getPtFloor(ptUnit.getUnitCode(), floorName, tenantCode);
                    if (ptFloor != null) {
                        // Unlike the add path, the names are passed here, so the house query also
                        // filters on building, unit and floor name.
                        PtHouse ptHouse = getPtHouse(buildingName, unitName, floorName, ptFloor.getFloorCode(), houseName, tenantCode);
                        if (ptHouse != null) {
                            houseCode = ptHouse.getHouseCode();
                            PtHouseDomain ptHouseDomain = new PtHouseDomain();
                            ptHouseDomain.setHouseCode(houseCode);
                            ptHouseDomain.setAveragePrice(buildingBatchDomain.getAveragePrice());
                            ptHouseDomain.setTotalPrice(buildingBatchDomain.getTotalPrice());
                            ptHouses.add(ptHouseDomain);
                        } else {
                            logger.error("未查到房户信息");
                            return false;
                        }
                    } else {
                        logger.error("未查到楼层信息");
                        return false;
                    }
                } else {
                    logger.error("未查到单元信息");
                    return false;
                }
            } else {
                logger.error("未查到楼幢信息");
                return false;
            }
        }
        // True only when the batch update reports more than zero affected rows.
        int i =ptHouseService.updateBatchHouse(ptHouses);
        if (i > 0) {
            return true;
        }
        return false;
    }

    /**
     * Matches on project code, building name and tenant; when several buildings match, the first
     * in the query result is used; returns null when none match or the query fails.
     */
    public PtBuilding getBuildingByName(BuildingBatchDomain buildingBatchDomain) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectCode", buildingBatchDomain.getProjectCode());
        map.put("buildingName", buildingBatchDomain.getBuildingName());
        map.put("tenantCode", buildingBatchDomain.getTenantCode());
        List<PtBuilding> ptBuildingList = queryBuildingModelPage(map);
        if (ptBuildingList != null && ptBuildingList.size() > 0) {
            return ptBuildingList.get(0);
        }
        return null;
    }

    /**
     * Copies the project's own name and code onto the new building. An unknown project code throws
     * ApiException with that code in the message, which ends the whole batch import.
     */
    public PtBuilding assembleBuilding(BuildingBatchDomain buildingBatchDomain) {
        PtBuilding ptBuilding = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectCode", buildingBatchDomain.getProjectCode());
        PtProject ptProject = ptProjectService.getProjectByCode(map);
        if (ptProject != null) {
            ptBuilding = new PtBuilding();
            ptBuilding.setBuildingName(buildingBatchDomain.getBuildingName());
            ptBuilding.setProjectName(ptProject.getProjectName());
            ptBuilding.setProjectCode(ptProject.getProjectCode());
            ptBuilding.setTenantCode(buildingBatchDomain.getTenantCode());
        } else {
            throw new ApiException(SYS_CODE + ".assembleBuilding 没有找到该项目,项目code" + buildingBatchDomain.getProjectCode());
        }
        return ptBuilding;
    }

    /**
     * Sets only the names and tenant; addBuildingBatch then adds the building code, type,
     * coordinates and a zero floor count.
     */
    public PtUnitDomain assembleUnit(BuildingBatchDomain buildingBatchDomain) {
        PtUnitDomain ptUnitDomain = new PtUnitDomain();
        ptUnitDomain.setUnitName(buildingBatchDomain.getUnitName());
        ptUnitDomain.setBuildingName(buildingBatchDomain.getBuildingName());
        ptUnitDomain.setTenantCode(buildingBatchDomain.getTenantCode());
        return ptUnitDomain;
    }

    /**
     * Keeps the leading part of a room number: at length 3 one character is kept ("502" gives
     * "5"), at length 4 two are kept ("1203" gives "12"). Other lengths are returned unchanged,
     * and a null argument throws NullPointerException.
     */
    public String getFloorName(String houseName) {
        if (houseName.length() == 3) {
            houseName = houseName.substring(0, 1);
        } else if (houseName.length() == 4) {
            houseName = houseName.substring(0, 2);
        }
        return houseName;
    }

    /**
     * Returns the first unit with this name in the building and tenant, or null when the query
     * finds none.
     */
    public PtUnit getPtUnit(String unitName, String buildingCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unitName", unitName);
        map.put("buildingCode", buildingCode);
        map.put("tenantCode", tenantCode);
        QueryResult<PtUnit> ptUnitResults = ptUnitService.queryUnitPage(map);
        List<PtUnit> ptUnit = null;
        if (ptUnitResults.getList() != null && ptUnitResults.getList().size() > 0) {
            ptUnit = ptUnitResults.getList();
            return ptUnit.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns the first floor with this name in the unit and tenant, or null when none is found.
     */
    public PtFloor getPtFloor(String unitCode, String floorName, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unitCode", unitCode);
        map.put("floorName", floorName);
        map.put("tenantCode", tenantCode);
        QueryResult<PtFloor> ptFloorResults = ptFloorService.queryFloorPage(map);
        List<PtFloor> ptFloor = null;
        if (ptFloorResults.getList() != null && ptFloorResults.getList().size() > 0) {
            ptFloor = ptFloorResults.getList();
            return ptFloor.get(0);
        } else {
            return null;
        }
    }

    /**
     * Empty building, unit and floor names are left out of the query map, while floorCode,
     * houseName and tenantCode are always put, even when null.
     */
    public PtHouse getPtHouse(String buildingName, String unitName, String floorName, String floorCode, String houseName, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(buildingName)) {
            map.put("buildingName", buildingName);
        }
        if (!StringUtils.isEmpty(unitName)) {
            map.put("unitName", unitName);
        }
        if (!StringUtils.isEmpty(floorName)) {
            map.put("floorName", floorName);
        }
        map.put("floorCode", floorCode);
        map.put("houseName", houseName);
        map.put("tenantCode", tenantCode);
        QueryResult<PtHouse> ptHouseResults = ptHouseService.queryHousePage(map);
        List<PtHouse> ptHouse = null;
        if (ptHouseResults.getList() != null && ptHouseResults.getList().size() > 0) {
            ptHouse = ptHouseResults.getList();
            return ptHouse.get(0);
        } else {
            return null;
        }
    }

    /**
     * A null map returns 0. Mapper exceptions are not caught here and propagate into the batch
     * import.
     */
    private int updateBuildingUnitNumModel(Map<String, Object> map) {
        if (map == null) {
            return 0;
        }
        return ptBuildingMapper.updateBuildingUnitNum(map);
    }

    /**
     * Wraps the code in a one-key map, so getBuildingModelByCode never takes its empty-map
     * shortcut here, even when the code is null.
     */
    @Override
    public PtBuilding getBuildingByBuildingCode(String buildingCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("buildingCode", buildingCode);
        return getBuildingModelByCode(map);
    }

    /**
     * A null map returns null without a query.
     */
    @Override
    public List<Map<String, String>> queryBuildingByProjectCode(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return null;
        }
        return queryBuildingByProjectCodeModel(map);
    }

    /**
     * Has no try/catch, so mapper exceptions reach the caller unchanged.
     */
    private List<Map<String, String>> queryBuildingByProjectCodeModel(Map<String, Object> map) throws ApiException {
        return ptBuildingMapper.queryBuildingByProjectCode(map);
    }
}
