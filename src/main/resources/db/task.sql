-- 505_impl: tasks and their members (tkTaskService, tkTaskMmService); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS tk_task (
  task_id INT NOT NULL AUTO_INCREMENT,
  task_code VARCHAR(255) DEFAULT NULL,
  task_title VARCHAR(255) DEFAULT NULL,
  task_sdate DATETIME DEFAULT NULL,
  task_edate DATETIME DEFAULT NULL,
  task_addr VARCHAR(255) DEFAULT NULL,
  task_reportnum INT DEFAULT NULL,
  memo VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (task_id),
  UNIQUE KEY uk_tk_task (task_code)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tk_task_mm (
  tmm_id INT NOT NULL AUTO_INCREMENT,
  tmm_code VARCHAR(255) DEFAULT NULL,
  task_code VARCHAR(255) DEFAULT NULL,
  user_code VARCHAR(255) DEFAULT NULL,
  user_name VARCHAR(255) DEFAULT NULL,
  toker_num VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  PRIMARY KEY (tmm_id)
) DEFAULT CHARSET=utf8mb4;

