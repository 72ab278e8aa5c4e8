package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerDt;

import java.util.List;
import java.util.Map;

/**
 * Description: 〈虚拟账户变更明细〉
 */
public interface VdFaccountInnerDtMapper extends BaseSupportDao {


    /**
     * <p>
     * Description: 根据主键删除</p>
     *
     * @param id
     * @return
     * @throws
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 新增<br/>
     * </p>
     *
     * @param record
     * @return
     * @throws
     */
    int insert(VdFaccountInnerDt record);

    /**
     * <p>
     * Description: 新增</p>
     *
     * @param record
     * @return
     * @throws
     */
    int insertSelective(VdFaccountInnerDt record);

    /**
     * <p>
     * Description: 查询</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<VdFaccountInnerDt> query(Map<String, Object> param);

    /**
     * <p>
     * Description: 数量</p>
     *
     * @param param
     * @return
     * @throws
     */
    int count(Map<String, Object> param);

    /**
     * <p>
     * Description: 根据主键更新状态</p>
     *
     * @param param
     * @return
     * @throws
     */
    int updateStateByPrimaryKey(Map<String, Object> param);


    /**
     * <p>
     * Description: 根据CODE获取对象</p>
     *
     * @param param
     * @return
     * @throws
     */
    VdFaccountInnerDt getByCode(Map<String, Object> param);

    /**
     * <p>
     * Description: 根据CODE删除</p>
     *
     * @param param
     * @return
     * @throws
     */
    int delByCode(Map<String, Object> param);

    /**
     * <p>
     * Description: 根据主键获取对象</p>
     *
     * @param id
     * @return
     * @throws
     */
    VdFaccountInnerDt selectByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKeySelective(VdFaccountInnerDt record);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKey(VdFaccountInnerDt record);

    /**
     * 插入子表数据
     * @param dtList
     */
    void insertBatch(List<VdFaccountInnerDt> dtList);
}
