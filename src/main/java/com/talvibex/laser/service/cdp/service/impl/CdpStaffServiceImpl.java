/*
 * Manages staff over a single mapper. Create and delete pass straight through; edit also updates
 * the staff member's role link when a role is given. Paging turns a 1-based page number into a row
 * offset, then runs the list query and the count query with the same map.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpStaffMapper;
import com.talvibex.laser.service.cdp.model.CdpStaff;
import com.talvibex.laser.service.cdp.service.CdpStaffService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdpStaffServiceImpl extends BaseServiceImpl implements CdpStaffService {
    /**
     * Set through setCdpStaffMapper; every method needs it set first.
     */
    private CdpStaffMapper cdpStaffMapper ;

    public void setCdpStaffMapper(CdpStaffMapper cdpStaffMapper) {
        this.cdpStaffMapper = cdpStaffMapper;
    }

    /**
     * 员工创建
     * @param cdpStaff
     * @throws ApiException
     */
    @Override
    public void saveStaff(CdpStaff cdpStaff) throws ApiException {
        cdpStaffMapper.insert(cdpStaff);
    }

    @Override
    public QueryResult<CdpStaff> queryStaffPage(Map<String, Object> map) {
        if(map.containsKey("page")){
            // Turns the page number into a row offset: page 3 with rows 10 becomes 20. The
            // caller's map is changed in place, and rows must be present whenever page is.
            map.put("page", (Integer.parseInt(map.get("page").toString())-1)*Integer.parseInt(map.get("rows").toString()));
        }
        // A query error or a count error is logged and rethrown as an unchecked exception.
        List<CdpStaff> umBrandList = queryBrandModelPage(map);
        QueryResult<CdpStaff> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count reuses the same map, with page already rewritten as an offset.
        pageTools.setRecordCount(countBrand(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umBrandList);
        return queryResult;
    }

    @Override
    public void delStaff(Map<String, Object> map) throws ApiException {
        cdpStaffMapper.del(map);
    }

    @Override
    public void editStaff(CdpStaff cdpStaff) throws ApiException {
        // The role link is updated only when roleId is set. A dataState of 1 writes 0 to the role
        // row, and any other value writes -1.
        if(cdpStaff.getRoleId()!=null) {
            Map<String, Object> map = new HashMap<>();
            map.put("roleCode", cdpStaff.getRoleId());
            map.put("dataState",cdpStaff.getDataState()==1?0:-1);
            map.put("userCode",cdpStaff.getUserCode());
            cdpStaffMapper.editUserRole(map);
        }
        // The staff row is edited after any role update, whether or not a role was given.
        cdpStaffMapper.edit(cdpStaff);
    }

    /**
     * Wraps any mapper failure in an ApiException keyed .queryBrandModelPage.ex after logging it.
     */
    private List<CdpStaff> queryBrandModelPage(Map<String, Object> parammap){
        try {
            return cdpStaffMapper.query(parammap);
        }catch (Exception e){
            logger.error(".queryBrandModelPage",e);
            throw new ApiException(".queryBrandModelPage.ex", e);
        }
    }

    /**
     * Same wrapping as the list query, with the key .countBrand.ex.
     */
    private int countBrand(Map<String, Object> map){
        int i=0;
        try {
            i= cdpStaffMapper.count(map);
        }catch (Exception e){
            logger.error(".countBrand",e);
            throw new ApiException(".countBrand.ex", e);
        }
        return i;
    }
}
