-- 150_crmServer, 151_crms: CRM tables, shared by the two packages (models in service/crmServer/model and service/crms/model); loaded at every start, re-runnable

-- model crmServer.model.CrmsChannelSendApiConf, crms.model.CrmsChannelSendApiConf
CREATE TABLE IF NOT EXISTS crms_channel_send_api_conf (
  channelsend_apiconf_term TEXT NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_op TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsSOrder, crms.model.CrmsSOrder
CREATE TABLE IF NOT EXISTS crms_s_order (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  sorder_code VARCHAR(255) NULL,
  sorder_id INT NOT NULL AUTO_INCREMENT,
  member_bcode VARCHAR(255) NULL,
  member_bname VARCHAR(255) NULL,
  memo TEXT NULL,
  contract_obillcode VARCHAR(255) NULL,
  goods_supplier_code VARCHAR(255) NULL,
  area_name VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  depart_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  mschannel_code VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  data_statestr TEXT NULL,
  user_code VARCHAR(255) NULL,
  contract_money DECIMAL(20,4) NULL,
  priceset_currency VARCHAR(255) NULL,
  contract_state INT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (sorder_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsChannelSend, crms.model.CrmsChannelSend
CREATE TABLE IF NOT EXISTS crms_channel_send (
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir TEXT NULL,
  channelsend_txt TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channelsend_opcode VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsURecharge, crms.model.CrmsURecharge
CREATE TABLE IF NOT EXISTS crms_u_recharge (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  urecharge_code VARCHAR(255) NULL,
  urecharge_id INT NOT NULL AUTO_INCREMENT,
  recharge_allmoney DECIMAL(20,4) NULL,
  recharge_smoney DECIMAL(20,4) NULL,
  userinfo_code VARCHAR(255) NULL,
  order_code VARCHAR(255) NULL,
  PRIMARY KEY (urecharge_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsRecharge, crms.model.CrmsRecharge
CREATE TABLE IF NOT EXISTS crms_recharge (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  recharge_code VARCHAR(255) NULL,
  recharge_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (recharge_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsChannelSendList, crms.model.CrmsChannelSendList
CREATE TABLE IF NOT EXISTS crms_channel_send_list (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_type VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir TEXT NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsURechargeList, crms.model.CrmsURechargeList
CREATE TABLE IF NOT EXISTS crms_u_recharge_list (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  urechargelist_code VARCHAR(255) NULL,
  urechargelist_id INT NOT NULL AUTO_INCREMENT,
  recharge_opno VARCHAR(255) NULL,
  PRIMARY KEY (urechargelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsChannelSendListBak, crms.model.CrmsChannelSendListBak
CREATE TABLE IF NOT EXISTS crms_channel_send_list_bak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_type VARCHAR(255) NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  member_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_dir TEXT NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsSOrderGoods, crms.model.CrmsSOrderGoods
CREATE TABLE IF NOT EXISTS crms_s_order_goods (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  sorder_goods_code VARCHAR(255) NULL,
  sorder_goods_id INT NOT NULL AUTO_INCREMENT,
  goods_num DECIMAL(20,4) NULL,
  contract_goods_refnum DECIMAL(20,4) NULL,
  contract_goods_sendweight DECIMAL(20,4) NULL,
  goods_ahnum DECIMAL(20,4) NULL,
  contract_goods_sendnum DECIMAL(20,4) NULL,
  corder_code VARCHAR(255) NULL,
  warehouse_code VARCHAR(255) NULL,
  warehouse_name VARCHAR(255) NULL,
  contract_goods_price DECIMAL(20,4) NULL,
  contract_goods_inmoney DECIMAL(20,4) NULL,
  PRIMARY KEY (sorder_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsChannelSendApi, crms.model.CrmsChannelSendApi
CREATE TABLE IF NOT EXISTS crms_channel_send_api (
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_type VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crmServer.model.CrmsChannelSendBak, crms.model.CrmsChannelSendBak
CREATE TABLE IF NOT EXISTS crms_channel_send_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(255) NULL,
  channelsend_code VARCHAR(255) NULL,
  channelsend_opcode VARCHAR(255) NULL,
  channelsend_state INT NULL,
  channelsend_type VARCHAR(255) NULL,
  channelsend_dir TEXT NULL,
  memo TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_txt TEXT NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crms.model.CrmsEURWarehouseOnHand
CREATE TABLE IF NOT EXISTS crms_eur_warehouse_on_hand (
  item_code VARCHAR(255) NULL,
  item_model VARCHAR(255) NULL,
  eng_desc TEXT NULL,
  prototype_item VARCHAR(255) NULL,
  prototype_model VARCHAR(255) NULL,
  inventory_item_status_code VARCHAR(255) NULL,
  erp_on_hand_qty INT NULL,
  upp_ava_qty INT NULL,
  po_rcv_qty INT NULL,
  description VARCHAR(255) NULL,
  so45_demand_qty INT NULL,
  so_all_demand_qty INT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crms.model.CrmsUSAReplenish
CREATE TABLE IF NOT EXISTS crms_usa_replenish (
  scheduled_arrival_date DATETIME NULL,
  ordered_item VARCHAR(255) NULL,
  shipped_quantity INT NULL,
  deliver_quantity INT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crms.model.CrmsStockSlaesGoods
CREATE TABLE IF NOT EXISTS crms_stock_slaes_goods (
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  stock_code VARCHAR(255) NULL,
  stock_id INT NOT NULL AUTO_INCREMENT,
  goods_model VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  goods_bom VARCHAR(255) NULL,
  upload_month VARCHAR(255) NULL,
  curry_inventory VARCHAR(255) NULL,
  aog_number VARCHAR(255) NULL,
  sales_number VARCHAR(255) NULL,
  sales_rat_inventory VARCHAR(255) NULL,
  inventory_state INT NULL,
  in_advices VARCHAR(255) NULL,
  PRIMARY KEY (stock_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crms.model.CrmsEURReplenish
CREATE TABLE IF NOT EXISTS crms_eur_replenish (
  cust_po_number VARCHAR(255) NULL,
  order_number INT NULL,
  ordered_item VARCHAR(255) NULL,
  line_id INT NULL,
  line_number INT NULL,
  ordered_quantity INT NULL,
  so_line_status VARCHAR(255) NULL,
  shipped_quantity INT NULL,
  shipped_date DATETIME NULL,
  transportation_cycle INT NULL,
  scheduled_arrival_date DATETIME NULL,
  deliver_quantity INT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model crms.model.CrmsUSAWarehouseOnHand
CREATE TABLE IF NOT EXISTS crms_usa_warehouse_on_hand (
  item_code VARCHAR(255) NULL,
  item_model VARCHAR(255) NULL,
  eng_desc TEXT NULL,
  prototype_item VARCHAR(255) NULL,
  prototype_model VARCHAR(255) NULL,
  inventory_item_status_code VARCHAR(255) NULL,
  erp_on_hand_qty INT NULL,
  upp_ava_qty INT NULL,
  po_rcv_qty INT NULL,
  description VARCHAR(255) NULL,
  so45_demand_qty INT NULL,
  so_all_demand_qty INT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
