package com.talvibex.laser.service.virtualdepositor.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;

import java.util.List;
import java.util.Map;

/**
 * Description: 〈虚拟账户清算临时表〉
 */
public interface VdFaccountClearMapper extends BaseSupportDao {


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
    int insert(VdFaccountClear record);

    /**
     * <p>
     * Description: 新增</p>
     *
     * @param record
     * @return
     * @throws
     */
    int insertSelective(VdFaccountClear record);

    /**
     * <p>
     * Description: 查询</p>
     *
     * @param param
     * @return
     * @throws
     */
    List<VdFaccountClear> query(Map<String, Object> param);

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
    VdFaccountClear getByCode(Map<String, Object> param);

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
     * Description: 新增</p>
     *
     * @param list
     * @return
     * @throws
     */
    void insertBatch(List<VdFaccountClear> list);

    /**
     * <p>
     * Description: 根据主键获取对象</p>
     *
     * @param id
     * @return
     * @throws
     */
    VdFaccountClear selectByPrimaryKey(Integer id);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKeySelective(VdFaccountClear record);

    /**
     * <p>
     * Description: 根据主键修改</p>
     *
     * @param record
     * @return
     * @throws
     */
    int updateByPrimaryKey(VdFaccountClear record);

    /**
     * This updates the call state by primary key. Like the other map-based methods, its key names
     * are bound by the mapper XML, so a renamed key is silently ignored.
     */
    int updateCallStateByPrimaryKey(Map<String, Object> param);
}
