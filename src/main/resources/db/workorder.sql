-- The work-order service (service.workorder, written: no part holds it; 008/012 html pages call it)

-- WoWorkOrder (model WoWorkOrder): the elevator work orders
CREATE TABLE IF NOT EXISTS wo_work_order (
  work_order_id INT NOT NULL AUTO_INCREMENT,
  work_order_code VARCHAR(255) NULL,
  order_type INT NULL,
  has_close INT NULL,
  bad_code VARCHAR(255) NULL,
  bad_desc TEXT NULL,
  bad_happen_date VARCHAR(255) NULL,
  area_address VARCHAR(255) NULL,
  op_billno1 VARCHAR(255) NULL,
  op_billno2 VARCHAR(255) NULL,
  order_scode VARCHAR(255) NULL,
  order_sname VARCHAR(255) NULL,
  company_scode VARCHAR(255) NULL,
  company_sname VARCHAR(255) NULL,
  close_user_code VARCHAR(255) NULL,
  close_user_name VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  PRIMARY KEY (work_order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- WoWorkSolution (model WoWorkSolution): the solutions given to a work order
CREATE TABLE IF NOT EXISTS wo_work_solution (
  work_solution_id INT NOT NULL AUTO_INCREMENT,
  work_solution_code VARCHAR(255) NULL,
  work_order_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  solution_date VARCHAR(255) NULL,
  solution_desc TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  PRIMARY KEY (work_solution_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
