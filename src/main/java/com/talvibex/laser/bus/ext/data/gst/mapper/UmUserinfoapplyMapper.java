/*
 * MyBatis mapper interface that adds a submitApply statement, taking an application business
 * object and returning an int, to the BaseSupportDao operations.
 */
package com.talvibex.laser.bus.ext.data.gst.mapper;

import com.talvibex.laser.bus.ext.data.gst.bo.UmUserinfoapplyBo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UmUserinfoapplyMapper extends BaseSupportDao {


    /**
     * 用于提交申请
     *
     * @param comUserinfoapplyBo
     * @return
     */
    public int submitApply(UmUserinfoapplyBo comUserinfoapplyBo);

}
