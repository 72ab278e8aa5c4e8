-- 391_openapi: a footprint's member and goods (openapi.member.cdpQueryCustomerFootPrints): the member's code, the
-- goods' sku code, price, picture and name as 518's footprint update names them (footprintOpcode, footprintOpnum,
-- footprintOppic, footprintOpcont), its spu and brand (channel); after user.sql, which makes the table
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS userinfo_code VARCHAR(100) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS footprint_opcode VARCHAR(100) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS footprint_opnum DECIMAL(18,2) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS footprint_oppic VARCHAR(500) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS footprint_opcont VARCHAR(255) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS spu_code VARCHAR(100) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS channel_code VARCHAR(100) NULL;
ALTER TABLE um_footprint ADD COLUMN IF NOT EXISTS channel_name VARCHAR(100) NULL;
