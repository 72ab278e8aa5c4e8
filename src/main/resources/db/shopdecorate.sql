-- 499_shopdecorate: shops, shop applications, shop deposit settings and deposit records
CREATE TABLE IF NOT EXISTS sc_shopde (
  shopde_id INT NOT NULL AUTO_INCREMENT,
  shopde_code VARCHAR(255) NULL,
  shopde_name VARCHAR(255) NULL,
  shopde_companyurl VARCHAR(255) NULL,
  shopde_logo VARCHAR(255) NULL,
  shopde_scope VARCHAR(255) NULL,
  shopde_decription TEXT NULL,
  shopde_link VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (shopde_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sc_shopdeau (
  shopdeau_id INT NOT NULL AUTO_INCREMENT,
  shopdeau_code VARCHAR(255) NULL,
  shopde_code VARCHAR(255) NULL,
  shopde_name VARCHAR(255) NULL,
  shopde_companyurl VARCHAR(255) NULL,
  shopde_logo VARCHAR(255) NULL,
  shopde_scope VARCHAR(255) NULL,
  shopde_decription TEXT NULL,
  shopde_link VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (shopdeau_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sc_shopdep (
  shopdep_id INT NOT NULL AUTO_INCREMENT,
  shopdep_code VARCHAR(255) NULL,
  shopdep_name VARCHAR(255) NULL,
  shopdep_amt DECIMAL(18,2) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (shopdep_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sc_shopdep_list (
  shopdep_list_id INT NOT NULL AUTO_INCREMENT,
  shopdep_list_code VARCHAR(255) NULL,
  shopde_code VARCHAR(255) NULL,
  data_opbillstate INT NULL,
  shopde_name VARCHAR(255) NULL,
  shopdep_amt DECIMAL(18,2) NULL,
  tenant_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (shopdep_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
