/*
 * Saves, lists and deletes user-rights distribution and range-list records through
 * UserrightsMapper, which Spring autowires into the field. Both save methods stamp each element
 * with creation and modification times and a data state of 0, then hand the whole list to the
 * mapper in one call. The query and delete methods pass their arguments through unchanged.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.UserrightsMapper;
import com.talvibex.laser.service.cdp.domain.UserrightsDisDomain;
import com.talvibex.laser.service.cdp.domain.UserrightsRangelistDomain;
import com.talvibex.laser.service.cdp.service.UserrightsService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class UserrightsServiceImpl implements UserrightsService {

    @Autowired
    private UserrightsMapper userrightsMapper;

    @Override
    public void saveUserrightsDis(List<UserrightsDisDomain> list) {
        // Each element gets two separate Date objects, so gmtCreate and gmtModified can differ by
        // a millisecond. A null list throws NullPointerException here, while an empty list still
        // reaches the mapper.
        for (UserrightsDisDomain userrightsDisDomain : list) {
            userrightsDisDomain.setGmtCreate(new Date());
            userrightsDisDomain.setGmtModified(new Date());
            userrightsDisDomain.setDataState(0);
        }
        // Runs as one batch call after the loop, so the mapper sees every stamped field.
        userrightsMapper.saveUserrightsDis(list);
    }

    @Override
    public List<UserrightsDisDomain> queryUserrightsDis(Map<String, Object> param) {
        return userrightsMapper.queryUserrightsDis(param);
    }

    @Override
    public void saveUserrightsRangelist(List<UserrightsRangelistDomain> list) {
        // Prints the list size to standard output instead of a logger, then stamps the records as
        // saveUserrightsDis does.
        System.out.println("-----------" + list.size());
        for (UserrightsRangelistDomain userrightsRangelistDomain : list) {
            userrightsRangelistDomain.setGmtCreate(new Date());
            userrightsRangelistDomain.setGmtModified(new Date());
            userrightsRangelistDomain.setDataState(0);
        }
        userrightsMapper.saveUserrightsRangelist(list);
    }

    @Override
    public List<UserrightsRangelistDomain> queryUserrightsRangelist(Map<String, Object> param) {
        return userrightsMapper.queryUserrightsRangelist(param);
    }

    @Override
    public void delUserrightsDis(String userrightsCode) {
        // Deletes only distribution records for the code; range-list records are removed
        // separately by delUserrightsRangelist.
        userrightsMapper.delUserrightsDis(userrightsCode);
    }

    @Override
    public void delUserrightsRangelist(String userrightsCode) {
        userrightsMapper.delUserrightsRangelist(userrightsCode);
    }
}
