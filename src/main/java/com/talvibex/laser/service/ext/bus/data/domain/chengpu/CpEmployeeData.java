/*
 * Holds a single list of CpEmployee objects behind a getter and setter, with no copying or checks.
 */
package com.talvibex.laser.service.ext.bus.data.domain.chengpu;

import java.util.List;

public class CpEmployeeData {
    private List<CpEmployee> employees;

    public List<CpEmployee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<CpEmployee> employees) {
        this.employees = employees;
    }
}
