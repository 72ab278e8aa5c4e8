-- 527_userrights, 528_impl: user rights, their conditions and goods, rules, triggers (urUserrightsService,
-- urUserruleService, urUserrightsOplistService); loaded at every start, re-runnable

-- 用户权益 (model UrUserrights)
CREATE TABLE IF NOT EXISTS ur_userrights (
  userrights_id INT NOT NULL AUTO_INCREMENT,
  userrights_code VARCHAR(255) NULL,
  userrights_name VARCHAR(255) NULL,
  userrights_type VARCHAR(255) NULL,
  userrights_con INT NULL,
  userrights_remark VARCHAR(255) NULL,
  userrule_code VARCHAR(255) NULL,
  userrule_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  userrule_start DATETIME NULL,
  userrule_end DATETIME NULL,
  PRIMARY KEY (userrights_id),
  KEY idx_ur_userrights_code (tenant_code, userrights_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 用户权益条件 (model UrUserrightsList)
CREATE TABLE IF NOT EXISTS ur_userrights_list (
  userrights_list_id INT NOT NULL AUTO_INCREMENT,
  userrights_list_code VARCHAR(255) NULL,
  userrights_code VARCHAR(255) NULL,
  userrule_code VARCHAR(255) NULL,
  userrule_name VARCHAR(255) NULL,
  userrights_list_type VARCHAR(255) NULL,
  userrights_list_opcode VARCHAR(255) NULL,
  userrights_list_opname VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userrights_list_id),
  KEY idx_ur_userrights_list_code (tenant_code, userrights_list_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 用户权益与物品关系 (model UrUserrightsGoods)
CREATE TABLE IF NOT EXISTS ur_userrights_goods (
  userrights_goods_id INT NOT NULL AUTO_INCREMENT,
  userrights_code VARCHAR(255) NULL,
  userrights_goods_code VARCHAR(255) NULL,
  userrights_goods_type VARCHAR(255) NULL,
  userrights_goods_opcode VARCHAR(255) NULL,
  userrights_goods_opname VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userrights_goods_id),
  KEY idx_ur_userrights_goods_code (tenant_code, userrights_goods_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 用户权益触发流水 (model UrUserrightsOplist)
CREATE TABLE IF NOT EXISTS ur_userrights_oplist (
  userrights_oplist_id INT NOT NULL AUTO_INCREMENT,
  userrights_oplist_code VARCHAR(255) NULL,
  userrights_code VARCHAR(255) NULL,
  userrights_name VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  userrights_oplist_op VARCHAR(255) NULL,
  userrights_oplist_amt DECIMAL(20,4) NULL,
  userrights_oplist_value VARCHAR(255) NULL,
  userrights_oplist_state INT NULL,
  userrights_oplist_remark VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userrights_oplist_id),
  KEY idx_ur_userrights_oplist_code (tenant_code, userrights_oplist_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 用户权益规则 (model UrUserrule)
CREATE TABLE IF NOT EXISTS ur_userrule (
  userrule_id INT NOT NULL AUTO_INCREMENT,
  userrule_code VARCHAR(255) NULL,
  userrule_name VARCHAR(255) NULL,
  userrule_type VARCHAR(255) NULL,
  userrule_opcode VARCHAR(255) NULL,
  userrule_put VARCHAR(255) NULL,
  userrule_num DECIMAL(20,4) NULL,
  userrule_maxnum DECIMAL(20,4) NULL,
  userrule_minnum DECIMAL(20,4) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userrule_id),
  KEY idx_ur_userrule_code (tenant_code, userrule_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
