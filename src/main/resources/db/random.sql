-- 446_random, 447_random, 448_impl: random (verification) codes and their settings; loaded at every start, re-runnable

-- 随机码配置 (model RdRandomConfig)
CREATE TABLE IF NOT EXISTS rd_random_config (
  randomconfig_id INT NOT NULL AUTO_INCREMENT,
  randomconfig_code VARCHAR(255) NULL,
  randomconfig_name VARCHAR(255) NULL,
  randomconfig_bustype VARCHAR(255) NULL,
  randomconfig_busname VARCHAR(255) NULL,
  randomconfig_hosttype INT NULL,
  randomconfig_gentype INT NULL,
  randomconfig_length INT NULL,
  randomconfig_valid INT NULL,
  randomconfig_time INT NULL,
  randomconfig_encrypt INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  mnsconfig_bustype VARCHAR(255) NULL,
  mnsconfig_busname VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (randomconfig_id),
  KEY idx_rd_random_config_code (tenant_code, randomconfig_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 随机码 (model RdRandomList)
CREATE TABLE IF NOT EXISTS rd_random_list (
  randomlist_id INT NOT NULL AUTO_INCREMENT,
  randomlist_code VARCHAR(255) NULL,
  randomlist_bustype VARCHAR(255) NULL,
  randomlist_busname VARCHAR(255) NULL,
  randomlist_random VARCHAR(255) NULL,
  randomlist_validtime DATETIME NULL,
  randomlist_host VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  mnsconfig_bustype VARCHAR(255) NULL,
  mnsconfig_busname VARCHAR(255) NULL,
  appmanage_appkey VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  mnslist_exp TEXT NULL,
  PRIMARY KEY (randomlist_id),
  KEY idx_rd_random_list_code (tenant_code, randomlist_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
