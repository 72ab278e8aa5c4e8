-- 529_ver: versions, their job and SQL lists, version users and organisations
CREATE TABLE IF NOT EXISTS ver_version (
  version_id INT NOT NULL AUTO_INCREMENT,
  sendversion_time DATETIME NULL,
  updateversion_time DATETIME NULL,
  check_time DATETIME NULL,
  beforeafter VARCHAR(255) NULL,
  version_name VARCHAR(255) NULL,
  update_context TEXT NULL,
  version_number VARCHAR(255) NULL,
  update_the VARCHAR(255) NULL,
  update_org VARCHAR(255) NULL,
  data_start INT NULL,
  exc_name VARCHAR(255) NULL,
  updatejob VARCHAR(255) NULL,
  check_the VARCHAR(255) NULL,
  org_code VARCHAR(255) NULL,
  sql_type INT NULL,
  serial_number VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  child_type INT NULL,
  phone_os INT NULL,
  edition_url VARCHAR(255) NULL,
  edition_force INT NULL,
  package_type INT NULL,
  edition_issue INT NULL,
  edition_silence INT NULL,
  PRIMARY KEY (version_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ver_joblist (
  job_id INT NOT NULL AUTO_INCREMENT,
  version_name VARCHAR(255) NULL,
  version_number VARCHAR(255) NULL,
  job_name VARCHAR(255) NULL,
  ex_time DATETIME NULL,
  org_code VARCHAR(255) NULL,
  PRIMARY KEY (job_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ver_sqllist (
  sql_id INT NOT NULL AUTO_INCREMENT,
  version_name VARCHAR(255) NULL,
  version_number VARCHAR(255) NULL,
  sqlfile_name VARCHAR(255) NULL,
  ex_time DATETIME NULL,
  org_code VARCHAR(255) NULL,
  PRIMARY KEY (sql_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ver_user (
  user_id INT NOT NULL AUTO_INCREMENT,
  user_name VARCHAR(255) NULL,
  org_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ver_orguser (
  org_id INT NOT NULL AUTO_INCREMENT,
  org_code VARCHAR(255) NULL,
  org_name VARCHAR(255) NULL,
  ex_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (org_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
