-- 542_service: work teams (wt.*); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS wt_team_afp (
  team_afp_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_afp_code VARCHAR(255) DEFAULT NULL,
  proj_code VARCHAR(255) DEFAULT NULL,
  team_task_code VARCHAR(255) DEFAULT NULL,
  team_afp_opcode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_afp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_jar (
  team_jar_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_jar_code VARCHAR(255) DEFAULT NULL,
  team_war_icode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_jar_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_msg (
  team_msg_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_msg_code VARCHAR(255) DEFAULT NULL,
  proj_code VARCHAR(255) DEFAULT NULL,
  team_task_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_msg_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_proj (
  team_proj_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_proj_code VARCHAR(255) DEFAULT NULL,
  team_proj_name VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_proj_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_task (
  team_task_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_task_code VARCHAR(255) DEFAULT NULL,
  proj_code VARCHAR(255) DEFAULT NULL,
  team_task_name VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_task_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_taskj (
  team_taskj_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_taskj_code VARCHAR(255) DEFAULT NULL,
  team_jar_code VARCHAR(255) DEFAULT NULL,
  team_task_code VARCHAR(255) DEFAULT NULL,
  proj_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_taskj_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_ujar (
  team_ujar_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_ujar_code VARCHAR(255) DEFAULT NULL,
  team_jar_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_ujar_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_uwar (
  team_uwar_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_uwar_code VARCHAR(255) DEFAULT NULL,
  team_war_icode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_uwar_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS wt_team_war (
  team_war_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  team_war_code VARCHAR(255) DEFAULT NULL,
  team_war_icode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (team_war_id)
) DEFAULT CHARSET=utf8mb4;
