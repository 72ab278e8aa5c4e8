package com.talvibex.laser.service.potential.result.page;

import java.util.List;

import lombok.Data;

/**
 * One page of rows and the total the same query counts.
 */
@Data
public class PageResult<T> {

    private List<T> list;

    private Long total;

    public static <T> PageResult<T> of(List<T> list, Long total) {
        PageResult<T> result = new PageResult<>();
        result.setList(list);
        result.setTotal(total);
        return result;
    }
}
