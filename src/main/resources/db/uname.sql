-- 515_uname: company names (cmCompanyService); loaded at every start, re-runnable

-- 公司 (model CmCompany)
CREATE TABLE IF NOT EXISTS cm_company (
  company_id INT NOT NULL AUTO_INCREMENT,
  company_code VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (company_id),
  KEY idx_cm_company_code (tenant_code, company_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
