/*
 * Declares the contract registered as dataUserInfoService, with four lookups each bound to an
 * exthl.user code. Every method takes one Map of query parameters, named map in paramStr, and
 * returns a list of its response type.
 */
package com.talvibex.laser.bus.ext.data.hl.service;

import com.talvibex.laser.bus.ext.data.hl.response.SchClassVo;
import com.talvibex.laser.bus.ext.data.hl.response.SchDepartVo;
import com.talvibex.laser.bus.ext.data.hl.response.SchGradeVo;
import com.talvibex.laser.bus.ext.data.hl.response.StudentDataVo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.List;
import java.util.Map;

/***
 * 对接外部用户相关接口
 */
@ApiService(id = "dataUserInfoService", name = "对接星河用户相关接口", description = "对接星河用户相关接口")
public interface DataUserInfoService {

    /**
     * The implementation in this document needs tenantCode, pageNum, pageSize and parentTelephone
     * in the map, and returns null when any paging or telephone key is absent.
     */
    @ApiMethod(code = "exthl.user.querySynXfStu", name = "获取所有学生基本信息家庭信息", paramStr = "map", description = "获取所有学生基本信息家庭信息")
    List<StudentDataVo> querySynXfStu(Map<String, Object> map);

    @ApiMethod(code = "exthl.user.querySynDepart", name = "获取学部信息接\u2f1d\u2f42档", paramStr = "map", description = "获取学部信息接\u2f1d\u2f42档")
    List<SchDepartVo> querySynDepart(Map<String, Object> map);

    /**
     * Grade and class lookups need only tenantCode, pageNum and pageSize.
     */
    @ApiMethod(code = "exthl.user.querySynGrade", name = "获取年级信息接\u2f1d\u2f42档", paramStr = "map", description = "获取年级信息接\u2f1d\u2f42档")
    List<SchGradeVo> querySynGrade(Map<String, Object> map);

    @ApiMethod(code = "exthl.user.querySynClass", name = "获取班级信息接\u2f1d\u2f42档", paramStr = "map", description = "获取班级信息接\u2f1d\u2f42档")
    List<SchClassVo> querySynClass(Map<String, Object> map);
}
