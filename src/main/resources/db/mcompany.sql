-- 369_mcompany: companies, their departments and employees

CREATE TABLE IF NOT EXISTS om_mcompany (
  company_id INT NOT NULL AUTO_INCREMENT,
  company_code VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  company_phone VARCHAR(255) NULL,
  company_address VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (company_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS om_mdepartment (
  department_id INT NOT NULL AUTO_INCREMENT,
  department_code VARCHAR(255) NULL,
  department_name VARCHAR(255) NULL,
  department_pcode VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (department_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS om_memployee (
  employee_id INT NOT NULL AUTO_INCREMENT,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  employee_phone VARCHAR(255) NULL,
  employee_email VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  department_code VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (employee_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
