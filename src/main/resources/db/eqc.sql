-- 176_eqc

-- model EqcConfig
CREATE TABLE IF NOT EXISTS eqc_config (
  config_id INT NOT NULL AUTO_INCREMENT,
  api_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  call_rule VARCHAR(255) NULL,
  config_code VARCHAR(255) NULL,
  consumer_count INT NULL,
  data_state INT NULL,
  parameter_key VARCHAR(255) NULL,
  rule_info VARCHAR(255) NULL,
  PRIMARY KEY (config_id),
  UNIQUE KEY uk_eqc_config_code (config_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model EqcTask
CREATE TABLE IF NOT EXISTS eqc_task (
  task_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) NULL,
  config_code VARCHAR(255) NULL,
  data_state INT NULL,
  error INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  parameter TEXT NULL,
  task_code VARCHAR(255) NULL,
  task_key VARCHAR(255) NULL,
  PRIMARY KEY (task_id),
  UNIQUE KEY uk_eqc_task_code (task_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
