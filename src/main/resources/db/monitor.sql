-- 383_monitor: 监控中心 (告警、事件、监控点、字段、组、调用拦截、统计输出); loaded at every start, re-runnable

-- 报警表：监控点越过阀值时记下的告警 (model AmmMAlarm)
CREATE TABLE IF NOT EXISTS amm_m_alarm (
  alarm_id INT NOT NULL AUTO_INCREMENT,
  `point_id` INT NULL,
  `point_name` VARCHAR(255) NULL,
  `group_id` VARCHAR(255) NULL,
  `api_code` VARCHAR(255) NULL,
  `api_version` VARCHAR(255) NULL,
  `factor_type` VARCHAR(255) NULL,
  `factor_no` VARCHAR(255) NULL,
  `period_type` VARCHAR(255) NULL,
  `owners` VARCHAR(255) NULL,
  `reason` TEXT NULL,
  `warn_time` DATETIME NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (alarm_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 事件控制：哪些调用(接口、接入应用、用户、商户)要上报监控事件 (model AmmMEvtCtrl)
CREATE TABLE IF NOT EXISTS amm_m_evt_ctrl (
  evtctrl_id INT NOT NULL AUTO_INCREMENT,
  `api_key` VARCHAR(255) NULL,
  `in_app_key` VARCHAR(255) NULL,
  `user_code` VARCHAR(255) NULL,
  `merchant_id` VARCHAR(255) NULL,
  `descs` TEXT NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (evtctrl_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 事件信息：一次调用的一跳，请求事件与应答事件合并而成 (model AmmMEvtInfo)
CREATE TABLE IF NOT EXISTS amm_m_evt_info (
  evtinfo_id INT NOT NULL AUTO_INCREMENT,
  `root_id` VARCHAR(255) NULL,
  `self_id` VARCHAR(255) NULL,
  `parent_id` VARCHAR(255) NULL,
  `level` INT NULL,
  `api_key` VARCHAR(255) NULL,
  `api_code` VARCHAR(255) NULL,
  `api_version` VARCHAR(255) NULL,
  `outer` TINYINT(1) NOT NULL DEFAULT 0,
  `visual_api` TINYINT(1) NOT NULL DEFAULT 0,
  `user_app_key` VARCHAR(255) NULL,
  `user_code` VARCHAR(255) NULL,
  `merchant_id` VARCHAR(255) NULL,
  `start_time` BIGINT NULL,
  `end_time` BIGINT NULL,
  `req_msg_class` VARCHAR(255) NULL,
  `res_msg_class` VARCHAR(255) NULL,
  `req_ext_json` TEXT NULL,
  `res_ext_json` TEXT NULL,
  `result_code` VARCHAR(255) NULL,
  `result_type` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (evtinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 字段定义：规则统计出的一项指标 (model AmmMFieldDef)
CREATE TABLE IF NOT EXISTS amm_m_field_def (
  field_def_id INT NOT NULL AUTO_INCREMENT,
  `field_name` VARCHAR(255) NULL,
  `field_desc` VARCHAR(255) NULL,
  `valve_type` VARCHAR(255) NULL,
  `rule_id` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (field_def_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 监控字段：监控点上一项指标的上下阀值 (model AmmMField)
CREATE TABLE IF NOT EXISTS amm_m_field (
  field_id INT NOT NULL AUTO_INCREMENT,
  `point_id` INT NULL,
  `field_def_id` INT NULL,
  `field_name` VARCHAR(255) NULL,
  `min_valve` VARCHAR(255) NULL,
  `max_valve` VARCHAR(255) NULL,
  `valve_type` VARCHAR(255) NULL,
  `rule_id` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (field_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 监控组：监控点的分组 (model AmmMGroup)
CREATE TABLE IF NOT EXISTS amm_m_group (
  group_id INT NOT NULL AUTO_INCREMENT,
  `group_name` VARCHAR(255) NULL,
  `owners` VARCHAR(255) NULL,
  `descs` TEXT NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 调用拦截：按接口及因子(接入应用、用户、商户)拒绝调用 (model AmmMIvkReject)
CREATE TABLE IF NOT EXISTS amm_m_ivk_reject (
  ivk_reject_id INT NOT NULL AUTO_INCREMENT,
  `api_key` VARCHAR(255) NULL,
  `in_app_key` VARCHAR(255) NULL,
  `user_code` VARCHAR(255) NULL,
  `merchant_id` VARCHAR(255) NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (ivk_reject_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 监控点：接口+监控因子+统计周期，越过阀值时执行的动作 (model AmmMPoint)
CREATE TABLE IF NOT EXISTS amm_m_point (
  point_id INT NOT NULL AUTO_INCREMENT,
  `group_id` VARCHAR(255) NULL,
  `api_code` VARCHAR(255) NULL,
  `api_version` VARCHAR(255) NULL,
  `max_valve_actions` VARCHAR(255) NULL,
  `min_valve_actions` VARCHAR(255) NULL,
  `factor_type` VARCHAR(255) NULL,
  `factor_no` VARCHAR(255) NULL,
  `period_type` VARCHAR(255) NULL,
  `owners` VARCHAR(255) NULL,
  `point_name` VARCHAR(255) NULL,
  `descs` TEXT NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (point_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 统计输出：监控点一个周期的统计结果 (model AmmMStatOut)
CREATE TABLE IF NOT EXISTS amm_m_stat_out (
  stat_out_id INT NOT NULL AUTO_INCREMENT,
  `api_key` VARCHAR(255) NULL,
  `factor_no` VARCHAR(255) NULL,
  `factor_type` VARCHAR(255) NULL,
  `stat_time` DATETIME NULL,
  `period_type` VARCHAR(255) NULL,
  `out_values` TEXT NULL,
  `tenant_code` VARCHAR(255) NULL,
  `gmt_create` DATETIME NULL,
  `gmt_modified` DATETIME NULL,
  `memo` TEXT NULL,
  `data_state` INT NULL,
  PRIMARY KEY (stat_out_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
