package com.talvibex.laser.service.pos.pki.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.pki.model.PosPkiKeyInf;

import java.util.List;
import java.util.Map;

/**
 * 密钥PkiKeyInfMapper数据Dao<br>
 *mybatis_mapper.xml

 */
public interface PosPkiKeyInfMapper extends BaseSupportDao{

    /**
     * 密钥表删除(物理删除,谨慎操作)
     * */
    int deleteByPrimaryKey(Integer keyInfId);

     /**
     * 密钥表增加
     * */
    int insert(PosPkiKeyInf posPkiKeyInf);
     /**
     * 密钥表增加
     * */
    int insertSelective(PosPkiKeyInf posPkiKeyInf);

     /**
     * 密钥表查询
     * */
    List<PosPkiKeyInf> query(Map<String, Object> params);

    /**
     * 密钥表总数
     * */
    int count(Map<String, Object> params);

     /**
     * 密钥表状态修改
     * */
    int updateStateByPrimaryKey(Map<String, Object> params);

     /**
     * 密钥表根据ID查询
     * */
    PosPkiKeyInf selectByPrimaryKey(Integer keyInfId);

    /**
     * 密钥表选择性修改
     * */
    int updateByPrimaryKeySelective(PosPkiKeyInf posPkiKeyInf);
    /**
     * 密钥表全部修改
     * */
    int updateByPrimaryKey(PosPkiKeyInf posPkiKeyInf);


}
