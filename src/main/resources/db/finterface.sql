-- 328_finterface: finterface tables (models in service/finterface/model); loaded at every start, re-runnable

-- model IfConfig
CREATE TABLE IF NOT EXISTS if_config (
  config_code VARCHAR(255) NULL,
  config_id INT NOT NULL AUTO_INCREMENT,
  config_key VARCHAR(255) NULL,
  config_value VARCHAR(255) NULL,
  data_state INT NULL,
  finterface_channel VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model IfFinterface
CREATE TABLE IF NOT EXISTS if_finterface (
  finterface_id INT NOT NULL AUTO_INCREMENT,
  finterface_code VARCHAR(255) NULL,
  finterface_channel VARCHAR(255) NULL,
  finterface_name VARCHAR(255) NULL,
  finterface_type VARCHAR(255) NULL,
  finterface_con VARCHAR(255) NULL,
  finterface_auth INT NULL,
  finterface_authurl TEXT NULL,
  data_calltype VARCHAR(255) NULL,
  data_callurl TEXT NULL,
  data_suctype VARCHAR(255) NULL,
  data_sucurl TEXT NULL,
  data_sucsueccs VARCHAR(255) NULL,
  data_succharset VARCHAR(255) NULL,
  data_signname VARCHAR(255) NULL,
  data_sueccs VARCHAR(255) NULL,
  data_charset VARCHAR(255) NULL,
  data_cache_time INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  finterface_authparam TEXT NULL,
  data_com VARCHAR(255) NULL,
  data_callparam TEXT NULL,
  data_sucutil VARCHAR(255) NULL,
  data_succom VARCHAR(255) NULL,
  data_sucparam TEXT NULL,
  data_succom2 VARCHAR(255) NULL,
  data_signparam TEXT NULL,
  data_signcom VARCHAR(255) NULL,
  finterface_remark TEXT NULL,
  PRIMARY KEY (finterface_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model IfLog
CREATE TABLE IF NOT EXISTS if_log (
  data_state INT NULL,
  finterface_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  log_code VARCHAR(255) NULL,
  log_id INT NOT NULL AUTO_INCREMENT,
  log_result VARCHAR(255) NULL,
  memo TEXT NULL,
  task_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (log_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model IfTask
CREATE TABLE IF NOT EXISTS if_task (
  data_state INT NULL,
  finterface_channel VARCHAR(255) NULL,
  finterface_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  task_code VARCHAR(255) NULL,
  task_count INT NULL,
  task_id INT NOT NULL AUTO_INCREMENT,
  task_param TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (task_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
