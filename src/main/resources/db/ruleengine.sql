-- 473_ruleengine: 规则引擎 (ruleengineService); loaded at every start, re-runnable

-- 规则 (model ReRuleengine): the DRL content (parse type 0) or its class-path file (1), the knowledge
-- base, package and session it is built into
CREATE TABLE IF NOT EXISTS re_ruleengine (
  ruleengine_id INT NOT NULL AUTO_INCREMENT,
  ruleengine_code VARCHAR(255) NULL,
  ruleengine_name VARCHAR(255) NULL,
  ruleengine_basename VARCHAR(255) NULL,
  ruleengine_type VARCHAR(255) NULL,
  ruleengine_package VARCHAR(255) NULL,
  ruleengine_parse_type VARCHAR(255) NULL,
  ruleengine_drl_path VARCHAR(255) NULL,
  ruleengine_drl_name VARCHAR(255) NULL,
  ruleengine_classnames VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  ruleengine_drl_content TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (ruleengine_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
