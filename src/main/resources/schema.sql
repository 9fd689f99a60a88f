-- Schema of the program's database (H2 in Oracle mode). Each table is mapped by a GenXxx /
-- GenXxxTable class of com.ibm.ccd.common.gendb; column names carry the table's prefix.

CREATE TABLE tsec_cmp_company (
  cmp_id NUMBER(10) PRIMARY KEY,
  cmp_code VARCHAR2(64) NOT NULL UNIQUE,
  cmp_name VARCHAR2(255) NOT NULL,
  cmp_type VARCHAR2(32) DEFAULT 'ENTERPRISE' NOT NULL
);
CREATE SEQUENCE cmp_seq START WITH 1000;

CREATE TABLE tsec_scu_user (
  scu_id NUMBER(10) PRIMARY KEY,
  scu_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  scu_username VARCHAR2(64) NOT NULL,
  scu_password VARCHAR2(128) NOT NULL,
  scu_first_name VARCHAR2(128),
  scu_last_name VARCHAR2(128),
  scu_email VARCHAR2(255),
  scu_notify_email VARCHAR2(255),
  scu_log_flag NUMBER(10) DEFAULT 0 NOT NULL,
  UNIQUE (scu_company_id, scu_username)
);
CREATE SEQUENCE scu_seq START WITH 1000;

CREATE TABLE tsec_rol_role (
  rol_id NUMBER(10) PRIMARY KEY,
  rol_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  rol_name VARCHAR2(128) NOT NULL,
  rol_desc VARCHAR2(1024),
  UNIQUE (rol_company_id, rol_name)
);
CREATE SEQUENCE rol_seq START WITH 1000;

CREATE TABLE tsec_urm_user_role_map (
  urm_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id),
  urm_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  urm_company_id NUMBER(10) NOT NULL,
  PRIMARY KEY (urm_user_id, urm_role_id)
);

-- Object actions: the privileges the code checks, by name (e.g. Admin__access,
-- PAGE_OBJ_SITE_MAP__view).
CREATE TABLE tsec_oac_object_action (
  oac_id NUMBER(10) PRIMARY KEY,
  oac_name VARCHAR2(255) NOT NULL UNIQUE
);

-- The object actions each role is granted.
CREATE TABLE tsec_rpv_role_privilege (
  rpv_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  rpv_oac_id NUMBER(10) NOT NULL REFERENCES tsec_oac_object_action(oac_id),
  PRIMARY KEY (rpv_role_id, rpv_oac_id)
);

CREATE TABLE tsec_ust_user_setting (
  ust_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id),
  ust_name VARCHAR2(128) NOT NULL,
  ust_instance VARCHAR2(128) NOT NULL,
  ust_value VARCHAR2(4000),
  PRIMARY KEY (ust_user_id, ust_name, ust_instance)
);

CREATE TABLE tsec_log_useractivity (
  log_user_id NUMBER(10) NOT NULL,
  log_company_id NUMBER(10) NOT NULL,
  log_page_id NUMBER(10) NOT NULL,
  log_date TIMESTAMP NOT NULL
);

CREATE TABLE tsec_lot_login_times (
  lot_session_id NUMBER(10) PRIMARY KEY,
  lot_user_id NUMBER(10) NOT NULL,
  lot_company_id NUMBER(10) NOT NULL,
  lot_login_time TIMESTAMP NOT NULL,
  lot_logout_time TIMESTAMP,
  lot_logout_method VARCHAR2(1),
  lot_service_name VARCHAR2(128)
);
CREATE SEQUENCE lot_seq START WITH 1;

CREATE TABLE tsec_rsm_role_to_script_map (
  rsm_company_id NUMBER(10) NOT NULL,
  rsm_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  rsm_script_name VARCHAR2(255) NOT NULL,
  PRIMARY KEY (rsm_role_id, rsm_script_name)
);

-- The document store: the company's files by path (user scripts among them).
CREATE TABLE tdoc_doc_document (
  doc_id NUMBER(10) PRIMARY KEY,
  doc_company_id NUMBER(10) NOT NULL,
  doc_path VARCHAR2(1024) NOT NULL,
  doc_content CLOB,
  doc_modified TIMESTAMP,
  UNIQUE (doc_company_id, doc_path)
);
CREATE SEQUENCE doc_seq START WITH 1;

-- Home page (My Page): each row is one module instance on one of a user's pages. A page exists
-- while it holds an instance; its name is kept on each of its rows. prf_params holds the
-- instance's parameters as a query string (name=value&...).
CREATE TABLE tper_prf_preferences (
  prf_instance_id NUMBER(10) PRIMARY KEY,
  prf_company_id NUMBER(10) NOT NULL,
  prf_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id),
  prf_page_id NUMBER(10) NOT NULL,
  prf_page_name VARCHAR2(255) NOT NULL,
  prf_module_id NUMBER(10) NOT NULL,
  prf_order NUMBER(10) NOT NULL,
  prf_minimized VARCHAR2(1) DEFAULT '0' NOT NULL,
  prf_params VARCHAR2(4000)
);
CREATE INDEX prf_user_page_idx ON tper_prf_preferences (prf_user_id, prf_page_id);
-- Instance ids start above the module ids: the customize form lists both in one list.
CREATE SEQUENCE prf_instance_seq START WITH 1000;
CREATE SEQUENCE prf_page_seq START WITH 1;

-- Look and tables (change_look, configure_table): how each user wants each console's table
-- drawn by TableBean. The user's look is a row of tsec_ust_user_setting (LOOK).
CREATE TABLE tper_ucs_user_console_setting (
  ucs_company_id NUMBER(10) NOT NULL,
  ucs_user_id NUMBER(10) NOT NULL,
  ucs_console VARCHAR2(255) NOT NULL,
  ucs_page_size NUMBER(10) NOT NULL,
  ucs_sort_data VARCHAR2(1024),
  ucs_hide_columns VARCHAR2(4000),
  PRIMARY KEY (ucs_company_id, ucs_user_id, ucs_console)
);

-- Shared form parts, access control groups and roles
-- Object types: the kinds of objects whose actions roles hold; an action "Type__action" belongs to
-- the type named by its prefix. obt_default_obg 'Y': the type's actions are granted system-wide,
-- in the company's default group; 'N': in each access control group.
CREATE TABLE tsec_obt_object_type (
  obt_id NUMBER(10) PRIMARY KEY,
  obt_name VARCHAR2(255) NOT NULL UNIQUE,
  obt_desc VARCHAR2(1024),
  obt_default_obg VARCHAR2(1) DEFAULT 'N' NOT NULL
);
CREATE SEQUENCE obt_seq START WITH 1000;

-- Access control groups (object groups) of a company. Its group named Default holds the objects no
-- other group holds; what its roles may do there is tsec_rpv_role_privilege (system-wide access).
CREATE TABLE tsec_obg_object_group (
  obg_id NUMBER(10) PRIMARY KEY,
  obg_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  obg_name VARCHAR2(255) NOT NULL,
  obg_desc VARCHAR2(4000),
  UNIQUE (obg_company_id, obg_name)
);
CREATE SEQUENCE obg_seq START WITH 1000;

-- The object types a group is for: the types of the actions its roles were given.
CREATE TABLE tsec_ogt_obg_object_type (
  ogt_obg_id NUMBER(10) NOT NULL REFERENCES tsec_obg_object_group(obg_id),
  ogt_obt_id NUMBER(10) NOT NULL REFERENCES tsec_obt_object_type(obt_id),
  PRIMARY KEY (ogt_obg_id, ogt_obt_id)
);

-- The object actions a role holds in a group other than the default group; a role belongs to a
-- group while it holds an action there.
CREATE TABLE tsec_orm_obg_role_map (
  orm_company_id NUMBER(10) NOT NULL,
  orm_obg_id NUMBER(10) NOT NULL REFERENCES tsec_obg_object_group(obg_id),
  orm_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  orm_oac_id NUMBER(10) NOT NULL REFERENCES tsec_oac_object_action(oac_id),
  PRIMARY KEY (orm_obg_id, orm_role_id, orm_oac_id)
);

-- Company setup (company_attributes): the locales a company's data is kept in, and its currencies
-- with the symbol each shows.
CREATE TABLE tsec_clc_company_locale (
  clc_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  clc_locale VARCHAR2(32) NOT NULL,
  PRIMARY KEY (clc_company_id, clc_locale)
);

CREATE TABLE tsec_ccy_company_currency (
  ccy_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  ccy_code VARCHAR2(8) NOT NULL,
  ccy_symbol VARCHAR2(32) NOT NULL,
  PRIMARY KEY (ccy_company_id, ccy_code)
);

-- Content model: specs, attribute collections, lookup tables, the document store and scripts; creating catalogs and hierarchies

-- Specs: a spec's attributes (TYPE, FILE_TYPE...) are rows of tctg_spa_spec_attribute; its nodes form a
-- tree under the spec (nod_parent_id NULL: a top-level node), each node's attributes (TYPE, MAX_LENGTH,
-- enumerations, rules...) are rows of tctg_nat_node_attribute, several rows for an enumeration. A node
-- added from a sub spec names the sub spec's node it copies (nod_subspec_node_id). Company -2 holds the
-- system specs every company sees.
CREATE TABLE tctg_spc_specification (
  spc_id NUMBER(10) PRIMARY KEY,
  spc_company_id NUMBER(10) NOT NULL,
  spc_name VARCHAR2(255) NOT NULL,
  spc_version NUMBER(10) DEFAULT 1 NOT NULL,
  spc_primary_key_node_id NUMBER(10),
  UNIQUE (spc_company_id, spc_name)
);
CREATE SEQUENCE spc_seq START WITH 1000;

CREATE TABLE tctg_spa_spec_attribute (
  spa_spec_id NUMBER(10) NOT NULL REFERENCES tctg_spc_specification(spc_id) ON DELETE CASCADE,
  spa_name VARCHAR2(64) NOT NULL,
  spa_value VARCHAR2(1024),
  PRIMARY KEY (spa_spec_id, spa_name)
);

CREATE TABLE tctg_nod_node (
  nod_id NUMBER(10) PRIMARY KEY,
  nod_spec_id NUMBER(10) NOT NULL REFERENCES tctg_spc_specification(spc_id) ON DELETE CASCADE,
  nod_parent_id NUMBER(10),
  nod_name VARCHAR2(255) NOT NULL,
  nod_order NUMBER(10) NOT NULL,
  nod_subspec_node_id NUMBER(10)
);
CREATE INDEX nod_spec_idx ON tctg_nod_node (nod_spec_id);
CREATE SEQUENCE nod_seq START WITH 1000;

CREATE TABLE tctg_nat_node_attribute (
  nat_node_id NUMBER(10) NOT NULL REFERENCES tctg_nod_node(nod_id) ON DELETE CASCADE,
  nat_name VARCHAR2(64) NOT NULL,
  nat_seq NUMBER(10) NOT NULL,
  nat_value VARCHAR2(4000),
  PRIMARY KEY (nat_node_id, nat_name, nat_seq)
);

-- Attribute collections: named sets of spec nodes. agn_included is L for a node added itself, P for a
-- node that came in with its parent.
CREATE TABLE tctg_atg_attr_group (
  atg_id NUMBER(10) PRIMARY KEY,
  atg_company_id NUMBER(10) NOT NULL,
  atg_name VARCHAR2(255) NOT NULL,
  atg_type VARCHAR2(32) NOT NULL,
  atg_description VARCHAR2(2000),
  UNIQUE (atg_company_id, atg_name)
);
CREATE SEQUENCE atg_seq START WITH 1000;

CREATE TABLE tctg_agn_attr_group_node (
  agn_group_id NUMBER(10) NOT NULL REFERENCES tctg_atg_attr_group(atg_id) ON DELETE CASCADE,
  agn_spec_id NUMBER(10) NOT NULL,
  agn_node_id NUMBER(10) NOT NULL REFERENCES tctg_nod_node(nod_id) ON DELETE CASCADE,
  agn_included VARCHAR2(1) NOT NULL,
  PRIMARY KEY (agn_group_id, agn_node_id)
);

CREATE TABLE tctg_agl_attr_group_locale (
  agl_group_id NUMBER(10) NOT NULL REFERENCES tctg_atg_attr_group(atg_id) ON DELETE CASCADE,
  agl_locale VARCHAR2(32) NOT NULL,
  PRIMARY KEY (agl_group_id, agl_locale)
);

-- Hierarchies (category trees) and their categories; every hierarchy has a root category.
CREATE TABLE tctg_ctr_category_tree (
  ctr_id NUMBER(10) PRIMARY KEY,
  ctr_company_id NUMBER(10) NOT NULL,
  ctr_name VARCHAR2(255) NOT NULL,
  ctr_type VARCHAR2(32) NOT NULL,
  ctr_spec_id NUMBER(10),
  ctr_display_attribute VARCHAR2(1024),
  ctr_path_attribute VARCHAR2(1024),
  ctr_object_group_id NUMBER(10) NOT NULL,
  UNIQUE (ctr_company_id, ctr_name)
);
CREATE SEQUENCE ctr_seq START WITH 1000;

CREATE TABLE tctg_cat_category (
  cat_id NUMBER(10) PRIMARY KEY,
  cat_category_tree_id NUMBER(10) NOT NULL REFERENCES tctg_ctr_category_tree(ctr_id) ON DELETE CASCADE,
  cat_parent_id NUMBER(10),
  cat_name VARCHAR2(255) NOT NULL
);
CREATE SEQUENCE cat_seq START WITH 1000;

-- Catalogs, lookup tables among them (ctg_type LOOKUP_TABLE, spec of type LKP_SPEC).
CREATE TABLE tctg_ctg_catalog (
  ctg_id NUMBER(10) PRIMARY KEY,
  ctg_company_id NUMBER(10) NOT NULL,
  ctg_name VARCHAR2(255) NOT NULL,
  ctg_type VARCHAR2(32) NOT NULL,
  ctg_spec_id NUMBER(10) NOT NULL,
  ctg_category_tree_id NUMBER(10),
  ctg_display_attribute VARCHAR2(1024),
  ctg_object_group_id NUMBER(10) NOT NULL,
  UNIQUE (ctg_company_id, ctg_name)
);
CREATE SEQUENCE ctg_seq START WITH 1000;

-- Attributes of catalogs and hierarchies (CatalogAttributeEnum, ContainerAttributeEnum), by container type.
CREATE TABLE tctg_cna_container_attribute (
  cna_container_type VARCHAR2(32) NOT NULL,
  cna_container_id NUMBER(10) NOT NULL,
  cna_name VARCHAR2(64) NOT NULL,
  cna_seq NUMBER(10) NOT NULL,
  cna_value VARCHAR2(4000),
  PRIMARY KEY (cna_container_type, cna_container_id, cna_name, cna_seq)
);

-- Versions of catalogs and hierarchies; the latest is the current one.
CREATE TABLE tctg_ver_version (
  ver_id NUMBER(10) PRIMARY KEY,
  ver_company_id NUMBER(10) NOT NULL,
  ver_object_type VARCHAR2(32) NOT NULL,
  ver_object_id NUMBER(10) NOT NULL,
  ver_name VARCHAR2(255) NOT NULL,
  ver_type VARCHAR2(32) NOT NULL,
  ver_date TIMESTAMP NOT NULL
);
CREATE SEQUENCE ver_seq START WITH 1000;

-- Rows of lookup tables: each row's value of each spec node.
CREATE TABLE tctg_lkr_lookup_row (
  lkr_id NUMBER(10) PRIMARY KEY,
  lkr_catalog_id NUMBER(10) NOT NULL REFERENCES tctg_ctg_catalog(ctg_id) ON DELETE CASCADE,
  lkr_key VARCHAR2(1024) NOT NULL
);
CREATE SEQUENCE lkr_seq START WITH 1000;

CREATE TABLE tctg_lkv_lookup_value (
  lkv_row_id NUMBER(10) NOT NULL REFERENCES tctg_lkr_lookup_row(lkr_id) ON DELETE CASCADE,
  lkv_node_id NUMBER(10) NOT NULL,
  lkv_value VARCHAR2(4000),
  PRIMARY KEY (lkv_row_id, lkv_node_id)
);

-- Views of catalogs and hierarchies, and each user's default view of one.
CREATE TABLE tsec_cvi_ctg_view (
  cvi_view_id NUMBER(10) PRIMARY KEY,
  cvi_company_id NUMBER(10) NOT NULL,
  cvi_object_type VARCHAR2(32) NOT NULL,
  cvi_object_id NUMBER(10) NOT NULL,
  cvi_view_name VARCHAR2(255) NOT NULL
);
CREATE SEQUENCE cvi_seq START WITH 1000;

CREATE TABLE tsec_cdu_default_view_user (
  cdu_company_id NUMBER(10) NOT NULL,
  cdu_user_id NUMBER(10) NOT NULL,
  cdu_object_type VARCHAR2(32) NOT NULL,
  cdu_object_id NUMBER(10) NOT NULL,
  cdu_view_id NUMBER(10) NOT NULL,
  PRIMARY KEY (cdu_company_id, cdu_user_id, cdu_object_type, cdu_object_id)
);

-- The document store: each document's access control group, its bytes when it is not text, its
-- attributes (DocAttrsEnum) and its audit trail.
ALTER TABLE tdoc_doc_document ADD doc_object_group_id NUMBER(10);
ALTER TABLE tdoc_doc_document ADD doc_binary BLOB;

CREATE TABLE tdoc_dat_doc_attribute (
  dat_doc_id NUMBER(10) NOT NULL REFERENCES tdoc_doc_document(doc_id) ON DELETE CASCADE,
  dat_name VARCHAR2(64) NOT NULL,
  dat_value VARCHAR2(4000),
  PRIMARY KEY (dat_doc_id, dat_name)
);

CREATE TABLE tdoc_dad_docstore_audit (
  dad_company_id NUMBER(10) NOT NULL,
  dad_doc_path VARCHAR2(1024) NOT NULL,
  dad_user_id NUMBER(10) NOT NULL,
  dad_type VARCHAR2(16) NOT NULL,
  dad_date TIMESTAMP NOT NULL
);
CREATE INDEX dad_path_idx ON tdoc_dad_docstore_audit (dad_company_id, dad_doc_path);
-- Alerts, events, audit and reports
-- The event queue: each event the program raises (Enqueue), with its message and the values it
-- names (evq_args: name=value pairs joined by '&'). It is the audit log and the event calendar.
CREATE TABLE tevt_evq_event_queue (
  evq_id NUMBER(10) PRIMARY KEY,
  evq_company_id NUMBER(10) NOT NULL,
  evq_user_id NUMBER(10) NOT NULL,
  evq_event_name VARCHAR2(128) NOT NULL,
  evq_description VARCHAR2(4000),
  evq_args VARCHAR2(4000),
  evq_timestamp TIMESTAMP NOT NULL
);
CREATE INDEX evq_company_time_idx ON tevt_evq_event_queue (evq_company_id, evq_timestamp);
CREATE SEQUENCE evq_seq START WITH 1;

-- Alert subscriptions: what a user wants to be told of (an event type and its condition) ...
CREATE TABLE tevt_ald_alert_description (
  ald_id NUMBER(10) PRIMARY KEY,
  ald_company_id NUMBER(10) NOT NULL,
  ald_user_id NUMBER(10) NOT NULL,
  ald_event_name VARCHAR2(128) NOT NULL,
  ald_condition VARCHAR2(4000),
  ald_description VARCHAR2(1024),
  ald_enabled VARCHAR2(1) DEFAULT 'Y' NOT NULL
);
CREATE SEQUENCE ald_seq START WITH 1;

-- ... and whom it tells besides its owner: user ids, distribution groups and distributions, each
-- a list joined by '|'.
CREATE TABLE tevt_ads_alert_subscription (
  ads_desc_id NUMBER(10) PRIMARY KEY REFERENCES tevt_ald_alert_description(ald_id),
  ads_company_id NUMBER(10) NOT NULL,
  ads_user_ids VARCHAR2(4000),
  ads_dist_grps VARCHAR2(4000),
  ads_dists VARCHAR2(4000)
);

-- Actionables: the alerts an event raised, one row per recipient.
CREATE TABLE tevt_act_actionables (
  act_id NUMBER(10) PRIMARY KEY,
  act_company_id NUMBER(10) NOT NULL,
  act_type VARCHAR2(32) NOT NULL,
  act_recipient_type VARCHAR2(32) NOT NULL,
  act_recipient_id NUMBER(10) NOT NULL,
  act_desc_id NUMBER(10) NOT NULL,
  act_event_id NUMBER(10),
  act_event_group VARCHAR2(128),
  act_level VARCHAR2(8) NOT NULL,
  act_text VARCHAR2(4000),
  act_status VARCHAR2(1) NOT NULL,
  act_timestamp TIMESTAMP NOT NULL
);
CREATE INDEX act_recipient_idx ON tevt_act_actionables (act_company_id, act_recipient_id, act_status);
CREATE SEQUENCE act_seq START WITH 1;

-- The events a company shows on its event calendar (cal_company_preference).
CREATE TABLE tevt_ccp_calendar_pref (
  ccp_company_id NUMBER(10) NOT NULL,
  ccp_event_name VARCHAR2(128) NOT NULL,
  PRIMARY KEY (ccp_company_id, ccp_event_name)
);

-- Approval requests: an export or import that waits for its approver.
CREATE TABLE tapp_req_request (
  req_id NUMBER(10) PRIMARY KEY,
  req_company_id NUMBER(10) NOT NULL,
  req_type VARCHAR2(32) NOT NULL,
  req_status VARCHAR2(32) NOT NULL,
  req_requester_id NUMBER(10) NOT NULL,
  req_approver_id NUMBER(10) NOT NULL,
  req_request_txt VARCHAR2(4000),
  req_response_txt VARCHAR2(4000),
  req_request_date TIMESTAMP,
  req_response_date TIMESTAMP
);
CREATE SEQUENCE req_seq START WITH 1;

-- Report definitions: a report script, the input parameters document (the report's name), the
-- distribution its output goes to, and the scheduler job that runs it.
CREATE TABLE trpt_rpi_report_instance (
  rpi_id NUMBER(10) PRIMARY KEY,
  rpi_company_id NUMBER(10) NOT NULL,
  rpi_script_name VARCHAR2(255) NOT NULL,
  rpi_name VARCHAR2(255) NOT NULL,
  rpi_distribution_id NUMBER(10) NOT NULL,
  rpi_job_id NUMBER(10) NOT NULL,
  UNIQUE (rpi_company_id, rpi_name)
);
CREATE SEQUENCE rpi_seq START WITH 1;
-- Administration: users, profiles, scripts, logs, access to catalogs and hierarchies
-- A user's profile: title, address, phone, fax; enabled N keeps the user from logging in; a user
-- whose ldap flag is Y takes his names from the directory entry (entry DN at the LDAP URL).
ALTER TABLE tsec_scu_user ADD scu_title VARCHAR2(255);
ALTER TABLE tsec_scu_user ADD scu_address VARCHAR2(1024);
ALTER TABLE tsec_scu_user ADD scu_phone VARCHAR2(64);
ALTER TABLE tsec_scu_user ADD scu_fax VARCHAR2(64);
ALTER TABLE tsec_scu_user ADD scu_enabled VARCHAR2(1) DEFAULT 'Y' NOT NULL;
ALTER TABLE tsec_scu_user ADD scu_ldap_flag VARCHAR2(1) DEFAULT 'N' NOT NULL;
ALTER TABLE tsec_scu_user ADD scu_ldap_entry_dn VARCHAR2(1024);
ALTER TABLE tsec_scu_user ADD scu_ldap_url VARCHAR2(1024);

-- The organizations a user belongs to: categories of organization hierarchies.
CREATE TABLE tsec_uor_user_organization (
  uor_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id) ON DELETE CASCADE,
  uor_company_id NUMBER(10) NOT NULL,
  uor_category_tree_id NUMBER(10) NOT NULL,
  uor_category_id NUMBER(10) NOT NULL,
  PRIMARY KEY (uor_user_id, uor_category_id)
);

-- Access privileges of a role to a catalog or hierarchy (cap_object_type: CATALOG or
-- CATEGORY_TREE): the attribute collections its users may view (V) or edit (E).
CREATE TABLE tsec_cap_ctg_access_prv (
  cap_company_id NUMBER(10) NOT NULL,
  cap_object_type VARCHAR2(32) NOT NULL,
  cap_object_id NUMBER(10) NOT NULL,
  cap_role_id NUMBER(10) NOT NULL,
  cap_attr_group_id NUMBER(10) NOT NULL,
  cap_permission VARCHAR2(1) NOT NULL,
  PRIMARY KEY (cap_object_type, cap_object_id, cap_role_id, cap_attr_group_id)
);

-- The attribute collections each screen of a view (CatalogViewEnum; a value: the hierarchy of an
-- item location screen, the step of a workflow step view) shows, viewed (V) or edited (E).
CREATE TABLE tsec_cvs_ctg_sub_view (
  cvs_view_id NUMBER(10) NOT NULL,
  cvs_sub_view VARCHAR2(32) NOT NULL,
  cvs_sub_view_value NUMBER(10) DEFAULT 0 NOT NULL,
  cvs_attr_group_id NUMBER(10) NOT NULL,
  cvs_permission VARCHAR2(1) NOT NULL,
  cvs_order NUMBER(10) NOT NULL,
  PRIMARY KEY (cvs_view_id, cvs_sub_view, cvs_sub_view_value, cvs_attr_group_id)
);

-- The tabs of a screen of a view, in order, and the attribute collections of each tab.
CREATE TABLE tctg_etp_entry_tabbed_pane (
  etp_id NUMBER(10) PRIMARY KEY,
  etp_company_id NUMBER(10) NOT NULL,
  etp_view_id NUMBER(10) NOT NULL,
  etp_sub_view NUMBER(10) NOT NULL,
  etp_sub_view_value NUMBER(10) DEFAULT 0 NOT NULL,
  etp_container_type VARCHAR2(32) NOT NULL,
  etp_container_id NUMBER(10) NOT NULL,
  etp_name VARCHAR2(255) NOT NULL,
  etp_order NUMBER(10) NOT NULL
);
CREATE SEQUENCE etp_seq START WITH 1000;

CREATE TABLE tctg_tpa_tabbed_pane_attr (
  tpa_tab_id NUMBER(10) NOT NULL REFERENCES tctg_etp_entry_tabbed_pane(etp_id) ON DELETE CASCADE,
  tpa_company_id NUMBER(10) NOT NULL,
  tpa_attr_group_id NUMBER(10) NOT NULL,
  tpa_order NUMBER(10) NOT NULL,
  PRIMARY KEY (tpa_tab_id, tpa_attr_group_id)
);

-- The locales of a catalog or hierarchy that a role's users see (map_container_to_locales).
CREATE TABLE tsec_rlc_role_locale (
  rlc_company_id NUMBER(10) NOT NULL,
  rlc_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id) ON DELETE CASCADE,
  rlc_object_type VARCHAR2(32) NOT NULL,
  rlc_object_id NUMBER(10) NOT NULL,
  rlc_locale VARCHAR2(32) NOT NULL,
  PRIMARY KEY (rlc_role_id, rlc_object_type, rlc_object_id, rlc_locale)
);

-- Explain plans of the database query page (SQLConstJSP.getExplainPlanSQL): EXPLAIN_PLAN gives
-- the plan of a query.
CREATE TABLE plan_table (
  statement_id VARCHAR2(64) NOT NULL,
  plan CLOB
);
CREATE ALIAS EXPLAIN_PLAN FOR 'com.ibm.ccd.common.util.SQLConstJSP.explainPlan';

-- Hierarchies, category maps, spec maps and location attributes
-- Hierarchy maps: each row pairs a category of a source hierarchy with a category of a destination
-- hierarchy it maps to; a pair of hierarchies is mapped while it has a row.
CREATE TABLE tctg_ccm_category_category_map (
  ccm_company_id NUMBER(10) NOT NULL,
  ccm_src_ctr_id NUMBER(10) NOT NULL,
  ccm_src_cat_id NUMBER(10) NOT NULL,
  ccm_dst_ctr_id NUMBER(10) NOT NULL,
  ccm_dst_cat_id NUMBER(10) NOT NULL,
  PRIMARY KEY (ccm_src_ctr_id, ccm_src_cat_id, ccm_dst_ctr_id, ccm_dst_cat_id)
);

-- Categorization maps: a file spec's values put entries in categories of a hierarchy. Each map
-- holds rules (cmd: the file attributes it reads, a pattern, regular or not) and each rule the
-- categories it files into (cmc). Attribute ids are joined by '|'.
CREATE TABLE tctg_ctm_categorization_map (
  ctm_categmap_id NUMBER(10) PRIMARY KEY,
  ctm_company_id NUMBER(10) NOT NULL,
  ctm_categmap_name VARCHAR2(255) NOT NULL,
  ctm_filespec_id NUMBER(10) NOT NULL,
  ctm_cattree_id NUMBER(10) NOT NULL,
  ctm_deffile_attr VARCHAR2(4000),
  ctm_version NUMBER(10) NOT NULL
);
CREATE SEQUENCE ctm_seq START WITH 1000;

CREATE TABLE tctg_cmd_categmap_detail (
  cmd_detail_id NUMBER(10) PRIMARY KEY,
  cmd_company_id NUMBER(10) NOT NULL,
  cmd_categmap_id NUMBER(10) NOT NULL,
  cmd_file_attr VARCHAR2(4000),
  cmd_isregexp VARCHAR2(8) NOT NULL,
  cmd_expression VARCHAR2(4000)
);
CREATE SEQUENCE cmd_seq START WITH 1000;

CREATE TABLE tctg_cmc_categmap_categories (
  cmc_company_id NUMBER(10) NOT NULL,
  cmc_detail_id NUMBER(10) NOT NULL,
  cmc_category_id NUMBER(10) NOT NULL,
  PRIMARY KEY (cmc_detail_id, cmc_category_id)
);

-- Spec maps: a source (spec or catalog) mapped onto a destination (spec or catalog), by SpecMapType
-- db name; each entry names the destination node, the source object and node it takes its value
-- from, and an optional script that makes the value.
CREATE TABLE tctg_smp_spec_map (
  smp_id NUMBER(10) PRIMARY KEY,
  smp_company_id NUMBER(10) NOT NULL,
  smp_name VARCHAR2(255) NOT NULL,
  smp_type VARCHAR2(64) NOT NULL,
  smp_src_id NUMBER(10) NOT NULL,
  smp_dst_id NUMBER(10) NOT NULL,
  smp_version NUMBER(10) NOT NULL,
  UNIQUE (smp_company_id, smp_name)
);
CREATE SEQUENCE smp_seq START WITH 1000;

CREATE TABLE tctg_sme_spec_map_entry (
  sme_map_id NUMBER(10) NOT NULL REFERENCES tctg_smp_spec_map(smp_id) ON DELETE CASCADE,
  sme_dst_node_id NUMBER(10) NOT NULL,
  sme_dst_object_id NUMBER(10) NOT NULL,
  sme_src_object_id NUMBER(10) NOT NULL,
  sme_src_node_id NUMBER(10) NOT NULL,
  sme_script VARCHAR2(4000),
  PRIMARY KEY (sme_map_id, sme_dst_node_id)
);

-- Location (relation) attributes: a catalog's items get values of a secondary spec per category of
-- a location hierarchy; the rule names the attribute collections locations inherit (rih).
CREATE TABLE tctg_rec_relation_container (
  rec_id NUMBER(10) PRIMARY KEY,
  rec_company_id NUMBER(10) NOT NULL,
  rec_catalog_id NUMBER(10) NOT NULL,
  rec_ctr_id NUMBER(10) NOT NULL,
  rec_spec_id NUMBER(10) NOT NULL,
  rec_rule_id NUMBER(10) NOT NULL,
  UNIQUE (rec_catalog_id, rec_ctr_id)
);
CREATE SEQUENCE rec_seq START WITH 1000;

CREATE TABLE tctg_rih_relation_inh_group (
  rih_rule_id NUMBER(10) NOT NULL,
  rih_attr_group_id NUMBER(10) NOT NULL,
  rih_seq NUMBER(10) NOT NULL,
  PRIMARY KEY (rih_rule_id, rih_attr_group_id)
);

-- The values of a category's attributes (its hierarchy spec's nodes), entered in category data
-- entry, and the changes made to a hierarchy's categories (ADD, DEL, REN, VAL, with what was there
-- before), which a rollback to a version undoes back to the version's date.
CREATE TABLE tctg_cav_category_value (
  cav_category_id NUMBER(10) NOT NULL REFERENCES tctg_cat_category(cat_id) ON DELETE CASCADE,
  cav_node_id NUMBER(10) NOT NULL,
  cav_value VARCHAR2(4000),
  PRIMARY KEY (cav_category_id, cav_node_id)
);

CREATE TABLE tctg_cah_category_history (
  cah_id NUMBER(10) PRIMARY KEY,
  cah_ctr_id NUMBER(10) NOT NULL,
  cah_cat_id NUMBER(10) NOT NULL,
  cah_action VARCHAR2(8) NOT NULL,
  cah_parent_id NUMBER(10),
  cah_node_id NUMBER(10),
  cah_old_value VARCHAR2(4000),
  cah_date TIMESTAMP NOT NULL
);
CREATE SEQUENCE cah_seq START WITH 1;
-- Scheduler, jobs and performance
-- Jobs: one piece of work of a kind (job_executable, an ExecutableEnum name) with its parameters
-- (job_attributes); a recurring job ('R') may have several schedules. job_run_on_svc names the
-- only scheduler that may run it (null: any).
CREATE TABLE tsch_job_job (
  job_id NUMBER(10) PRIMARY KEY,
  job_company_id NUMBER(10) NOT NULL,
  job_user_id NUMBER(10) NOT NULL,
  job_executable VARCHAR2(64) NOT NULL,
  job_description VARCHAR2(2000),
  job_recurring VARCHAR2(1) DEFAULT 'N' NOT NULL,
  job_attributes CLOB,
  job_run_on_svc VARCHAR2(128)
);
CREATE SEQUENCE job_seq START WITH 1;

-- Schedules: when a job runs (sch_type: a ScheduleTypeEnum name). sch_next_time is the next time
-- it is due (null: it will not run again); only enabled ('E') schedules run.
CREATE TABLE tsch_sch_schedule (
  sch_id NUMBER(10) PRIMARY KEY,
  sch_job_id NUMBER(10) NOT NULL REFERENCES tsch_job_job(job_id),
  sch_company_id NUMBER(10) NOT NULL,
  sch_user_id NUMBER(10) NOT NULL,
  sch_type VARCHAR2(16) NOT NULL,
  sch_description VARCHAR2(2000),
  sch_start_time TIMESTAMP NOT NULL,
  sch_next_time TIMESTAMP,
  sch_enabled VARCHAR2(1) DEFAULT 'E' NOT NULL
);
CREATE SEQUENCE sch_seq START WITH 1;
CREATE INDEX sch_due_idx ON tsch_sch_schedule (sch_enabled, sch_next_time);

-- Runs: one row per ended run of a schedule (a ScheduleStatus), named by its index: status (a
-- ScheduleStatusEnum name), start and end, return value, the scheduler and thread that ran it,
-- its debug log and its performance profile (tpfm_ppi_profile_info).
CREATE TABLE tsch_scc_schedule_completion (
  scc_index NUMBER(10) PRIMARY KEY,
  scc_sch_id NUMBER(10) NOT NULL,
  scc_job_id NUMBER(10) NOT NULL,
  scc_company_id NUMBER(10) NOT NULL,
  scc_user_id NUMBER(10) NOT NULL,
  scc_status VARCHAR2(16) NOT NULL,
  scc_start_time TIMESTAMP NOT NULL,
  scc_end_time TIMESTAMP NOT NULL,
  scc_return_value VARCHAR2(4000),
  scc_svc_name VARCHAR2(128),
  scc_thread_index NUMBER(10),
  scc_debug_log CLOB,
  scc_profile_id NUMBER(10)
);
CREATE SEQUENCE scc_seq START WITH 1;
CREATE INDEX scc_sch_idx ON tsch_scc_schedule_completion (scc_sch_id);
CREATE INDEX scc_job_idx ON tsch_scc_schedule_completion (scc_job_id);

-- The progress a run reported: the units of work done after so many milliseconds.
CREATE TABLE tsch_scp_schedule_progress (
  scp_index NUMBER(10) NOT NULL,
  scp_seq NUMBER(10) NOT NULL,
  scp_elapsed NUMBER(19) NOT NULL,
  scp_done NUMBER(10) NOT NULL,
  PRIMARY KEY (scp_index, scp_seq)
);

-- Page statistics flushed from memory (adm_perf.jsp): each flush is an index with its
-- description; each page's count and times in milliseconds (pfm_nref: the page number).
CREATE TABLE tpfm_pfi_perf_index (
  pfi_index NUMBER(10) PRIMARY KEY,
  pfi_info VARCHAR2(255) NOT NULL
);
CREATE SEQUENCE pfi_seq START WITH 1;
CREATE TABLE tpfm_pfm_performance (
  pfm_index NUMBER(10) NOT NULL REFERENCES tpfm_pfi_perf_index(pfi_index),
  pfm_nref NUMBER(10) NOT NULL,
  pfm_count NUMBER(10) NOT NULL,
  pfm_total NUMBER(10) NOT NULL,
  pfm_min NUMBER(10) NOT NULL,
  pfm_max NUMBER(10) NOT NULL,
  PRIMARY KEY (pfm_index, pfm_nref)
);

-- Performance profiles: what a page or a job run recorded in its perf log. ppi_start_time is in
-- milliseconds since 1970; each ppr row is one part (ppr_name) at its depth in the tree, in
-- order (ppr_seq), with its time and the number of times it ran. The given SQL reads them under
-- the names ppi and ppr.
CREATE TABLE tpfm_ppi_profile_info (
  ppi_profile_id NUMBER(10) PRIMARY KEY,
  ppi_company_id NUMBER(10) NOT NULL,
  ppi_user_id NUMBER(10) NOT NULL,
  ppi_username VARCHAR2(64),
  ppi_profile_name VARCHAR2(2000) NOT NULL,
  ppi_start_time NUMBER(19) NOT NULL,
  ppi_elapsed_time NUMBER(10) NOT NULL
);
CREATE SEQUENCE ppi_seq START WITH 1;
CREATE TABLE tpfm_ppr_profile (
  ppr_profile_id NUMBER(10) NOT NULL,
  ppr_seq NUMBER(10) NOT NULL,
  ppr_name VARCHAR2(4000) NOT NULL,
  ppr_depth NUMBER(10) NOT NULL,
  ppr_elapsed_time NUMBER(10) NOT NULL,
  ppr_count_iterations NUMBER(10) NOT NULL,
  PRIMARY KEY (ppr_profile_id, ppr_seq)
);
CREATE VIEW ppi AS SELECT * FROM tpfm_ppi_profile_info;
CREATE VIEW ppr AS SELECT * FROM tpfm_ppr_profile;
-- Imports, exports, distributions, queues and web services
-- Data sources: where an import's file comes from (DataSourceTypeEnum); dso_details holds the
-- type's settings (host, user, path...) as a query string (name=value&...).
CREATE TABLE tctg_dso_data_source (
  dso_id NUMBER(10) PRIMARY KEY,
  dso_company_id NUMBER(10) NOT NULL,
  dso_name VARCHAR2(255) NOT NULL,
  dso_protocol VARCHAR2(32) NOT NULL,
  dso_details VARCHAR2(4000),
  UNIQUE (dso_company_id, dso_name)
);
CREATE SEQUENCE dso_seq START WITH 1;

-- Imports (feeds): a file of a data source, parsed by a file spec, mapped by a spec map and loaded
-- by a script into a catalog or hierarchy; fee_attributes holds its extra attributes
-- (ExtraAttribsEnum, params_doc_path) as a query string; fee_job_id is its scheduler job.
CREATE TABLE tctg_fee_feed (
  fee_id NUMBER(10) PRIMARY KEY,
  fee_company_id NUMBER(10) NOT NULL,
  fee_name VARCHAR2(255) NOT NULL,
  fee_type VARCHAR2(32) NOT NULL,
  fee_semantics VARCHAR2(32),
  fee_data_source_id NUMBER(10),
  fee_file_spec_id NUMBER(10),
  fee_doc_store_path VARCHAR2(1024),
  fee_catalog_id NUMBER(10),
  fee_map_id NUMBER(10),
  fee_category_tree_id NUMBER(10),
  fee_user_id NUMBER(10),
  fee_script_path VARCHAR2(1024),
  fee_request_id NUMBER(10),
  fee_charset VARCHAR2(64),
  fee_attributes VARCHAR2(4000),
  fee_object_group_id NUMBER(10),
  fee_job_id NUMBER(10),
  UNIQUE (fee_company_id, fee_name)
);
CREATE SEQUENCE fee_seq START WITH 1;

-- Exports (syndications): a catalog (a version, a selection, the differences with another
-- version) through a spec map and a script to a destination spec's files, delivered to
-- distributions and groups (ids joined by '|').
CREATE TABLE tctg_syn_syndication (
  syn_id NUMBER(10) PRIMARY KEY,
  syn_company_id NUMBER(10) NOT NULL,
  syn_name VARCHAR2(255) NOT NULL,
  syn_type VARCHAR2(32) NOT NULL,
  syn_mkt_spec_id NUMBER(10),
  syn_script_path VARCHAR2(1024),
  syn_script_name VARCHAR2(255),
  syn_catalog_id NUMBER(10),
  syn_map_id NUMBER(10),
  syn_version_id NUMBER(10),
  syn_category_tree_id NUMBER(10),
  syn_version_id2 NUMBER(10),
  syn_diff_types VARCHAR2(255),
  syn_selection_id NUMBER(10),
  syn_job_id NUMBER(10),
  syn_distributions VARCHAR2(1024),
  syn_distribution_groups VARCHAR2(1024),
  syn_request_id NUMBER(10),
  syn_charset VARCHAR2(64),
  syn_params_doc_path VARCHAR2(1024),
  UNIQUE (syn_company_id, syn_name)
);
CREATE SEQUENCE syn_seq START WITH 1;

-- Catalog-to-catalog exports: the items of a source catalog (a selection, a version) copied by a
-- script through a spec map into a destination catalog.
CREATE TABLE tctg_cce_ctlg_ctlg_export (
  cce_id NUMBER(10) PRIMARY KEY,
  cce_company_id NUMBER(10) NOT NULL,
  cce_name VARCHAR2(255) NOT NULL,
  cce_type VARCHAR2(32) NOT NULL,
  cce_src_catalog_id NUMBER(10),
  cce_selection_id NUMBER(10),
  cce_src_version_id NUMBER(10),
  cce_other_version_id NUMBER(10),
  cce_dst_catalog_id NUMBER(10),
  cce_map_id NUMBER(10),
  cce_diff_types VARCHAR2(255),
  cce_job_id NUMBER(10),
  cce_request_id NUMBER(10),
  cce_script_path VARCHAR2(1024),
  cce_params_doc_path VARCHAR2(1024),
  UNIQUE (cce_company_id, cce_name)
);
CREATE SEQUENCE cce_seq START WITH 1;

-- Distributions: where generated files are delivered (LocModeEnum); which columns a type uses is
-- its own (host, user, path; email; URL and content type...). Groups name several.
CREATE TABLE tdst_dst_distribution (
  dst_id NUMBER(10) PRIMARY KEY,
  dst_company_id NUMBER(10) NOT NULL,
  dst_name VARCHAR2(255) NOT NULL,
  dst_type VARCHAR2(32) NOT NULL,
  dst_hostname VARCHAR2(1024),
  dst_userid VARCHAR2(255),
  dst_password VARCHAR2(255),
  dst_path VARCHAR2(1024),
  dst_email VARCHAR2(1024),
  UNIQUE (dst_company_id, dst_name)
);
CREATE SEQUENCE dst_seq START WITH 1;
CREATE TABLE tdst_dsg_distribution_group (
  dsg_id NUMBER(10) PRIMARY KEY,
  dsg_company_id NUMBER(10) NOT NULL,
  dsg_name VARCHAR2(255) NOT NULL
);
CREATE SEQUENCE dsg_seq START WITH 1;
CREATE TABLE tdst_dgm_group_member (
  dgm_group_id NUMBER(10) NOT NULL REFERENCES tdst_dsg_distribution_group(dsg_id) ON DELETE CASCADE,
  dgm_distribution_id NUMBER(10) NOT NULL REFERENCES tdst_dst_distribution(dst_id) ON DELETE CASCADE,
  PRIMARY KEY (dgm_group_id, dgm_distribution_id)
);

-- Files generated by exports, found again on generated_files.
CREATE TABLE tdst_fil_file (
  fil_id NUMBER(10) PRIMARY KEY,
  fil_company_id NUMBER(10) NOT NULL,
  fil_type VARCHAR2(32) NOT NULL,
  fil_spec_id NUMBER(10),
  fil_spec_name VARCHAR2(255),
  fil_summary VARCHAR2(4000),
  fil_doc_path VARCHAR2(1024),
  fil_date_created TIMESTAMP NOT NULL
);
CREATE SEQUENCE fil_seq START WITH 1;

-- Staging areas: document store folders that are both a data source and a distribution.
CREATE TABLE tdoc_sta_staging_area (
  sta_id NUMBER(10) PRIMARY KEY,
  sta_company_id NUMBER(10) NOT NULL,
  sta_name VARCHAR2(255) NOT NULL,
  UNIQUE (sta_company_id, sta_name)
);
CREATE SEQUENCE sta_seq START WITH 1;

-- Message queues (MsgQueueProtocolEnum; their messages are answered as the user who made them), the message types they accept (their own, qmm, or every
-- queue's of a protocol, qtm), each type's details (MESSAGE_ACTIONS, ROLES: comma lists) and the
-- messages received (the message and the response in the document store).
CREATE TABLE tque_mqu_queue (
  mqu_id NUMBER(10) PRIMARY KEY,
  mqu_company_id NUMBER(10) NOT NULL,
  mqu_name VARCHAR2(255) NOT NULL,
  mqu_desc VARCHAR2(4000),
  mqu_protocol VARCHAR2(32) NOT NULL,
  mqu_sync_script_path VARCHAR2(1024),
  mqu_user_id NUMBER(10),
  UNIQUE (mqu_company_id, mqu_name)
);
CREATE SEQUENCE mqu_seq START WITH 1;
CREATE TABLE tque_msd_message_definition (
  msd_type_id NUMBER(10) PRIMARY KEY,
  msd_company_id NUMBER(10) NOT NULL,
  msd_message_type VARCHAR2(255) NOT NULL,
  UNIQUE (msd_company_id, msd_message_type)
);
CREATE SEQUENCE msd_seq START WITH 1;
CREATE TABLE tque_mtd_queue_msg_type_detail (
  mtd_type_id NUMBER(10) NOT NULL,
  mtd_company_id NUMBER(10) NOT NULL,
  mtd_attr_name VARCHAR2(64) NOT NULL,
  mtd_value VARCHAR2(4000),
  PRIMARY KEY (mtd_type_id, mtd_company_id, mtd_attr_name)
);
CREATE TABLE tque_qmm_queue_message_map (
  qmm_queue_id NUMBER(10) NOT NULL,
  qmm_msg_type_id NUMBER(10) NOT NULL,
  PRIMARY KEY (qmm_queue_id, qmm_msg_type_id)
);
CREATE TABLE tque_qtm_que_type_message_map (
  qtm_queue_type VARCHAR2(32) NOT NULL,
  qtm_msg_type_id NUMBER(10) NOT NULL,
  PRIMARY KEY (qtm_queue_type, qtm_msg_type_id)
);
CREATE TABLE tque_msg_message (
  msg_id NUMBER(10) PRIMARY KEY,
  msg_company_id NUMBER(10) NOT NULL,
  msg_queue_id NUMBER(10) NOT NULL,
  msg_type_id NUMBER(10),
  msg_arrival_time TIMESTAMP NOT NULL,
  msg_doc_path VARCHAR2(1024),
  msg_protocol_rsp_path VARCHAR2(1024),
  msg_processable VARCHAR2(8) NOT NULL,
  msg_processed VARCHAR2(8) NOT NULL
);
CREATE SEQUENCE msg_seq START WITH 1;

-- Web services (their WSDL, WSDD and implementation script in the document store) and the
-- transactions they served (the request and the response in the document store).
CREATE TABLE twbs_wbs_webservice (
  wbs_id NUMBER(10) PRIMARY KEY,
  wbs_company_id NUMBER(10) NOT NULL,
  wbs_name VARCHAR2(255) NOT NULL,
  wbs_desc VARCHAR2(4000),
  wbs_implclass VARCHAR2(1024),
  wbs_protocol VARCHAR2(32),
  wbs_style VARCHAR2(32),
  wbs_store_incoming CHAR(1) NOT NULL,
  wbs_store_outgoing CHAR(1) NOT NULL,
  wbs_deployed CHAR(1) NOT NULL,
  wbs_auth_required CHAR(1) NOT NULL,
  wbs_skip_request_validation CHAR(1) NOT NULL,
  wbs_skip_response_validation CHAR(1) NOT NULL,
  UNIQUE (wbs_company_id, wbs_name)
);
CREATE SEQUENCE wbs_seq START WITH 1;
CREATE TABLE twbs_wtr_transaction (
  wtr_id NUMBER(10) PRIMARY KEY,
  wtr_company_id NUMBER(10) NOT NULL,
  wtr_wbs_id NUMBER(10) NOT NULL,
  wtr_arrival_time TIMESTAMP NOT NULL,
  wtr_incoming_path VARCHAR2(1024),
  wtr_outgoing_path VARCHAR2(1024)
);
CREATE SEQUENCE wtr_seq START WITH 1;
-- Catalogs, items, selections and the left pane

-- Items and their versions. Every row of an item (the item, each attribute value, each category
-- it is filed in) holds the catalog version it was made in (_version_id) and the last version it
-- was valid in (_next_version_id; 999999999 while current): a row is part of version v when
-- version_id <= v <= next_version_id. A change in the catalog's current version ends the row in
-- the version before and starts a new one; rolling back to a version drops the rows made after it
-- and makes current again the rows that ended in it or later.
ALTER TABLE tctg_cat_category ADD cat_next_version_id NUMBER(10) DEFAULT 999999999 NOT NULL;

CREATE TABLE tctg_itm_item (
  itm_id NUMBER(10) NOT NULL,
  itm_company_id NUMBER(10) NOT NULL,
  itm_container_id NUMBER(10) NOT NULL,
  itm_primary_key VARCHAR2(1024),
  itm_version_id NUMBER(10) NOT NULL,
  itm_next_version_id NUMBER(10) DEFAULT 999999999 NOT NULL,
  PRIMARY KEY (itm_id, itm_version_id)
);
CREATE INDEX itm_container_idx ON tctg_itm_item (itm_container_id, itm_next_version_id);
CREATE SEQUENCE itm_seq START WITH 1000;

-- An item's values: one row per value, at its entry path (spec node path, with #n for each
-- occurrence of a multi-occurrence node).
CREATE TABLE tctg_ita_item_attributes (
  ita_company_id NUMBER(10) NOT NULL,
  ita_catalog_id NUMBER(10) NOT NULL,
  ita_item_id NUMBER(10) NOT NULL,
  ita_path VARCHAR2(2000) NOT NULL,
  ita_node_id NUMBER(10) NOT NULL,
  ita_value VARCHAR2(4000),
  ita_version_id NUMBER(10) NOT NULL,
  ita_next_version_id NUMBER(10) DEFAULT 999999999 NOT NULL
);
CREATE INDEX ita_item_idx ON tctg_ita_item_attributes (ita_item_id, ita_next_version_id);

-- The categories an item is filed in (category -3: none of the hierarchy's, "unassigned").
CREATE TABLE tctg_icm_item_category_map (
  icm_company_id NUMBER(10) NOT NULL,
  icm_catalog_id NUMBER(10) NOT NULL,
  icm_item_id NUMBER(10) NOT NULL,
  icm_category_tree_id NUMBER(10) NOT NULL,
  icm_category_id NUMBER(10) NOT NULL,
  icm_version_id NUMBER(10) NOT NULL,
  icm_next_version_id NUMBER(10) DEFAULT 999999999 NOT NULL
);
CREATE INDEX icm_category_idx ON tctg_icm_item_category_map (icm_category_id, icm_next_version_id);
CREATE INDEX icm_item_idx ON tctg_icm_item_category_map (icm_item_id, icm_next_version_id);

-- Selections of items of a catalog: static (categories picked with their sub-categories, and
-- items picked by hand) or dynamic (sel_query, a rule each item of the catalog is tested with).
CREATE TABLE tctg_sel_selection (
  sel_id NUMBER(10) PRIMARY KEY,
  sel_company_id NUMBER(10) NOT NULL,
  sel_name VARCHAR2(255) NOT NULL,
  sel_type VARCHAR2(32) NOT NULL,
  sel_catalog_id NUMBER(10) NOT NULL,
  sel_category_tree_id NUMBER(10),
  sel_object_group_id NUMBER(10) NOT NULL,
  sel_query VARCHAR2(4000),
  UNIQUE (sel_company_id, sel_name)
);
CREATE SEQUENCE sel_seq START WITH 1000;

CREATE TABLE tctg_sme_selection_member (
  sme_selection_id NUMBER(10) NOT NULL REFERENCES tctg_sel_selection(sel_id) ON DELETE CASCADE,
  sme_type VARCHAR2(1) NOT NULL,
  sme_member_id NUMBER(10) NOT NULL,
  PRIMARY KEY (sme_selection_id, sme_type, sme_member_id)
);

-- User-defined logs of a catalog or hierarchy and their entries (each about one item or category).
CREATE TABLE tctg_udl_user_defined_log (
  udl_id NUMBER(10) PRIMARY KEY,
  udl_company_id NUMBER(10) NOT NULL,
  udl_name VARCHAR2(255) NOT NULL,
  udl_container_id NUMBER(10) NOT NULL,
  udl_container_type VARCHAR2(32) NOT NULL,
  udl_description VARCHAR2(4000),
  udl_running_log VARCHAR2(1) DEFAULT 'N' NOT NULL,
  UNIQUE (udl_company_id, udl_container_type, udl_container_id, udl_name)
);
CREATE SEQUENCE udl_seq START WITH 1000;

CREATE TABLE tctg_ule_user_log_entry (
  ule_log_id NUMBER(10) NOT NULL REFERENCES tctg_udl_user_defined_log(udl_id) ON DELETE CASCADE,
  ule_id NUMBER(10) PRIMARY KEY,
  ule_date TIMESTAMP NOT NULL,
  ule_container_id NUMBER(10) NOT NULL,
  ule_entry_id NUMBER(10) NOT NULL,
  ule_category_id NUMBER(10) NOT NULL,
  ule_log VARCHAR2(4000)
);
CREATE SEQUENCE ule_seq START WITH 1000;

-- Runs of entry processors (saving items in bulk, running a macro on items): status R running,
-- C completed, E error; the log of a run is a document of the document store.
CREATE TABLE tctg_epr_entry_processor_run (
  epr_run_id NUMBER(10) PRIMARY KEY,
  epr_company_id NUMBER(10) NOT NULL,
  epr_user_id NUMBER(10) NOT NULL,
  epr_type VARCHAR2(32) NOT NULL,
  epr_status VARCHAR2(1) NOT NULL,
  epr_container_id NUMBER(10) NOT NULL,
  epr_container_type VARCHAR2(32) NOT NULL,
  epr_entry_cnt NUMBER(10) DEFAULT 0 NOT NULL,
  epr_digest VARCHAR2(4000),
  epr_start_time TIMESTAMP NOT NULL,
  epr_completion_time TIMESTAMP
);
CREATE SEQUENCE epr_seq START WITH 1000;

-- Links from an attribute of a catalog's items to the items of another catalog.
CREATE TABLE tctg_cgm_catalog_catalog_map (
  cgm_company_id NUMBER(10) NOT NULL,
  cgm_src_ctg_id NUMBER(10) NOT NULL,
  cgm_src_node_id NUMBER(10) NOT NULL,
  cgm_dst_ctg_id NUMBER(10) NOT NULL,
  cgm_dst_node_id NUMBER(10) NOT NULL,
  PRIMARY KEY (cgm_src_ctg_id, cgm_src_node_id)
);

-- The module windows of each user's left pane, in order: a moniker (a module kind, or
-- "CatalogExplorer::<catalog>" and the like), whether it is maximized and its saved state.
CREATE TABLE tper_lft_leftnav (
  lft_company_id NUMBER(10) NOT NULL,
  lft_user_id NUMBER(10) NOT NULL,
  lft_window_id NUMBER(10) NOT NULL,
  lft_module_moniker VARCHAR2(512) NOT NULL,
  lft_window_maximized VARCHAR2(1) DEFAULT 'Y' NOT NULL,
  lft_module_state VARCHAR2(4000),
  lft_window_order NUMBER(10) NOT NULL,
  PRIMARY KEY (lft_company_id, lft_user_id, lft_window_id)
);
CREATE SEQUENCE lft_seq START WITH 1000;

-- The usage report's counts of items (usage_report): catalogs under the name and key its SQL reads
-- them by, and the purchase orders of the company as a supplier.
CREATE VIEW tcg_ctg_catalog AS SELECT ctg_id AS ctg_catalog_cd, ctg_company_id, ctg_name, ctg_type FROM tctg_ctg_catalog;
CREATE TABLE tpor_por_purchase_order (
  por_id NUMBER(10) PRIMARY KEY,
  por_sup_company_id NUMBER(10) NOT NULL,
  por_status VARCHAR2(32) NOT NULL,
  por_date TIMESTAMP NOT NULL
);

-- Environment export and import, search templates, spell checking, widget pages
-- Words a company added to a spell checker dictionary (the lexicon of a locale, e.g. en_US).
CREATE TABLE tspl_wrd_word (
  wrd_company_id NUMBER(10) NOT NULL,
  wrd_locale VARCHAR2(16) NOT NULL,
  wrd_word VARCHAR2(255) NOT NULL,
  PRIMARY KEY (wrd_company_id, wrd_locale, wrd_word)
);

-- Search templates (search_template): a template searches the items of a catalog or the
-- categories of a hierarchy (container type CATALOG or CATEGORY_TREE) by the attributes it names
-- (spec node paths without the spec's name, joined by '|').
CREATE TABLE tsrc_stp_search_template (
  stp_id NUMBER(10) PRIMARY KEY,
  stp_company_id NUMBER(10) NOT NULL,
  stp_name VARCHAR2(255) NOT NULL,
  stp_container_type VARCHAR2(32) NOT NULL,
  stp_container_id NUMBER(10) NOT NULL,
  stp_attributes VARCHAR2(4000),
  UNIQUE (stp_company_id, stp_name)
);
CREATE SEQUENCE stp_seq START WITH 1000;

-- Workflows and collaboration areas
-- Workflows: for entries of a catalog or of a hierarchy (wfd_container_type CATALOG or
-- CATEGORY_TREE), guarded by an access control group.
CREATE TABLE twfl_wfd_workflow_def (
  wfd_id NUMBER(10) PRIMARY KEY,
  wfd_company_id NUMBER(10) NOT NULL,
  wfd_name VARCHAR2(255) NOT NULL,
  wfd_desc VARCHAR2(1024),
  wfd_container_type VARCHAR2(32) NOT NULL,
  wfd_object_group_id NUMBER(10) NOT NULL,
  wfd_gui_available VARCHAR2(1) DEFAULT 'F' NOT NULL,
  UNIQUE (wfd_company_id, wfd_name)
);

CREATE SEQUENCE wfd_seq START WITH 1000;

-- The steps of a workflow (WorkflowStepTypeEnum), with their deadline (a date, or a duration in
-- ms from the time an entry enters), the e-mail addresses told when an entry enters and when its
-- time is up, the flags Y/N, the script run when entries enter, and the workflow a
-- NESTED_WORKFLOW step runs.
CREATE TABLE twfl_wfs_workflow_step (
  wfs_id NUMBER(10) PRIMARY KEY,
  wfs_wfd_id NUMBER(10) NOT NULL,
  wfs_name VARCHAR2(255) NOT NULL,
  wfs_desc VARCHAR2(1024),
  wfs_type VARCHAR2(32) NOT NULL,
  wfs_script_path VARCHAR2(1024),
  wfs_entry_notifications VARCHAR2(4000),
  wfs_deadline_notifications VARCHAR2(4000),
  wfs_add_entries VARCHAR2(1) DEFAULT 'N' NOT NULL,
  wfs_recategorize VARCHAR2(1) DEFAULT 'N' NOT NULL,
  wfs_reserve_entries VARCHAR2(1) DEFAULT 'N' NOT NULL,
  wfs_view_id NUMBER(10) DEFAULT -1 NOT NULL,
  wfs_deadline_date TIMESTAMP,
  wfs_deadline_duration NUMBER(19),
  wfs_nested_wfd_id NUMBER(10)
);

CREATE SEQUENCE wfs_seq START WITH 1000;

-- Who performs a step: users and roles (wsp_type USER or ROLE).
CREATE TABLE twfl_wsp_step_performer (
  wsp_wfs_id NUMBER(10) NOT NULL,
  wsp_type VARCHAR2(8) NOT NULL,
  wsp_performer_id NUMBER(10) NOT NULL,
  PRIMARY KEY (wsp_wfs_id, wsp_type, wsp_performer_id)
);

-- A step's exit values and the steps each leads to (one row per next step; a row with no next
-- step for an exit value that leads nowhere yet).
CREATE TABLE twfl_wse_step_exit (
  wse_wfs_id NUMBER(10) NOT NULL,
  wse_exit_value VARCHAR2(255) NOT NULL,
  wse_next_wfs_id NUMBER(10)
);

-- The attribute collections of a step: ENTRY (edited there), ALLOCATE (must have values) and
-- RESERVATION (edited once the entry is reserved).
CREATE TABLE twfl_wsa_step_attr_group (
  wsa_wfs_id NUMBER(10) NOT NULL,
  wsa_kind VARCHAR2(16) NOT NULL,
  wsa_atg_id NUMBER(10) NOT NULL,
  PRIMARY KEY (wsa_wfs_id, wsa_kind, wsa_atg_id)
);

-- Collaboration areas: where the entries of a catalog or hierarchy (the source) go through a
-- workflow. A catalog's area keeps the entries it works on in a catalog of its own (coa_container_id,
-- of type COLLABORATION_AREA); a hierarchy's area works on the categories of the hierarchy.
CREATE TABLE twfl_coa_collaboration_area (
  coa_id NUMBER(10) PRIMARY KEY,
  coa_company_id NUMBER(10) NOT NULL,
  coa_name VARCHAR2(255) NOT NULL,
  coa_desc VARCHAR2(1024),
  coa_wfd_id NUMBER(10) NOT NULL,
  coa_container_type VARCHAR2(32) NOT NULL,
  coa_src_container_id NUMBER(10) NOT NULL,
  coa_container_id NUMBER(10) NOT NULL,
  coa_object_group_id NUMBER(10) NOT NULL,
  coa_delete_on_exit VARCHAR2(1) DEFAULT 'N' NOT NULL,
  coa_add_entries VARCHAR2(1) DEFAULT 'N' NOT NULL,
  coa_deadline_date TIMESTAMP,
  coa_deadline_duration NUMBER(19),
  UNIQUE (coa_company_id, coa_name)
);

CREATE SEQUENCE coa_seq START WITH 1000;

-- The administrators of a collaboration area: users and roles (cad_type USER or ROLE).
CREATE TABLE twfl_cad_col_area_admin (
  cad_coa_id NUMBER(10) NOT NULL,
  cad_type VARCHAR2(8) NOT NULL,
  cad_performer_id NUMBER(10) NOT NULL,
  PRIMARY KEY (cad_coa_id, cad_type, cad_performer_id)
);

-- The entries in a collaboration area: each waits in a step, named by the ids of the steps from
-- the area's workflow down through nested workflows (cae_step_path "12" or "12/40"); an entry
-- may wait in several steps at once. cae_src_entry_id is the entry of the source it was checked
-- out from (-1 for one made in the area). cae_reserved_by is the user who reserved it there;
-- cae_approvals the users (",1,7,") who approved it in an AND_APPROVAL step.
CREATE TABLE twfl_cae_col_area_entry (
  cae_coa_id NUMBER(10) NOT NULL,
  cae_entry_id NUMBER(10) NOT NULL,
  cae_src_entry_id NUMBER(10) NOT NULL,
  cae_step_path VARCHAR2(255) NOT NULL,
  cae_step_id NUMBER(10) NOT NULL,
  cae_entered TIMESTAMP NOT NULL,
  cae_deadline TIMESTAMP,
  cae_reserved_by NUMBER(10),
  cae_approvals VARCHAR2(4000),
  PRIMARY KEY (cae_coa_id, cae_entry_id, cae_step_path)
);
