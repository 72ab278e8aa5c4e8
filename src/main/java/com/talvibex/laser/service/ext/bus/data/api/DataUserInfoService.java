package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.bus.ext.data.hl.response.ResponseDataVo;
import com.talvibex.laser.bus.ext.data.hl.response.StudentDataVo;

import java.util.Map;

/**
 * 对接用户相关接口
 */
@ApiService(id = "dataUserInfoService", name = "对接星河用户相关接口", description = "")
public interface DataUserInfoService {
    /**
     * 获取所有学⽣基本信息家庭信息
     */
    @ApiMethod(code = "busdata.user.dataUserInfoService", name = "获取所有学⽣基本信息家庭信息", paramStr = "map", description = "获取所有学⽣基本信息家庭信息")
    ResponseDataVo<StudentDataVo> synXfStu(Map<String, Object> map);


    }
