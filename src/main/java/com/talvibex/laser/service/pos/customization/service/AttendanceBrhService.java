package com.talvibex.laser.service.pos.customization.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.customization.domain.PosAttendanceBrhDomain;
import com.talvibex.laser.service.pos.customization.model.PosAttendanceBrh;

import java.util.Map;

/**
 * 定制化POS机构签到方法API
 */
@ApiService(id="attendanceBrhService",name="机构签到管理",description="机构签到管理")
public interface AttendanceBrhService extends BaseService {
    /**
     * 新增机构签到
     * @param posAttendanceBrhDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.saveAttendanceBrh", name = "机构签到新增", paramStr = "posAttendanceBrhDomain", description = "")
    public void saveAttendanceBrh(PosAttendanceBrhDomain posAttendanceBrhDomain)  throws ApiException ;
    /**
     * 根据ID修改机构签到数据状态
     * @param attendanceBrhId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.updateAttendanceBrhState", name = "机构签到状态更新", paramStr = "attendanceBrhId,dataState,oldDataState", description = "")
    public void  updateAttendanceBrhState(Integer attendanceBrhId, Integer dataState, Integer oldDataState)  throws ApiException ;
    /**
     * 修改机构签到
     * @param posAttendanceBrhDomain
     * @throws ApiException
     */
    @ApiMethod(code = "cut.customization.updateAttendanceBrh", name = "机构签到修改", paramStr = "posAttendanceBrhDomain", description = "")
    public void  updateAttendanceBrh(PosAttendanceBrhDomain posAttendanceBrhDomain)  throws ApiException ;
    /**
     * 根据ID获取机构签到
     * @param attendanceBrhId
     * @return
     */
    @ApiMethod(code = "cut.customization.getAttendanceBrh", name = "根据ID获取机构签到", paramStr = "attendanceBrhId", description = "")
    PosAttendanceBrh getAttendanceBrh(Integer attendanceBrhId);
    /**
     * 根据ID删除机构签到
     * @param attendanceBrhId
     */
    @ApiMethod(code = "cut.customization.deleteAttendanceBrh", name = "根据ID删除机构签到", paramStr = "attendanceBrhId", description = "")
    public void deleteAttendanceBrh(Integer attendanceBrhId)  throws ApiException ;
    /**
     * 查询机构签到
     * @param map
     * @return
     */
    @ApiMethod(code = "cut.customization.queryAttendanceBrhPage", name = "机构签到分页查询", paramStr = "map", description = "机构签到分页查询")
    QueryResult<PosAttendanceBrh> queryAttendanceBrhPage(Map<String, Object> map);
}
