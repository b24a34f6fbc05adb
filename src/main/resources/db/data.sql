-- 기본 데이터 (seed). 관리자 계정: admin / Admin1234!

-- ===== 사용자, 권한 =====
INSERT INTO COMTNAUTHORINFO (AUTHOR_CODE, AUTHOR_NM, AUTHOR_DC, AUTHOR_CREAT_DE) VALUES
	('ROLE_ADMIN', '관리자', '시스템 관리자', '20260101'),
	('ROLE_USER', '사용자', '일반 사용자', '20260101');

INSERT INTO COMTNEMPLYRINFO (EMPLYR_ID, USER_NM, PASSWORD, EMAIL_ADRES, EMPLYR_STTUS_CODE, ESNTL_ID, SBSCRB_DE, LOCK_AT, LOCK_CNT) VALUES
	('admin', '관리자', '$2a$10$dZsobJEBXrq0k1xBCGcqPumP/OR2O0YJ264pyvA4jz.sjloEpjfYC', 'admin@localhost', 'P', 'USRCNFRM_00000000001', NOW(), 'N', 0);

INSERT INTO COMTNEMPLYRSCRTYESTBS (SCRTY_DTRMN_TRGET_ID, MBER_TY_CODE, AUTHOR_CODE) VALUES
	('USRCNFRM_00000000001', 'USR03', 'ROLE_ADMIN');

-- ===== 공통: ID 생성 일련번호 =====
INSERT INTO COMTECOPSEQ (TABLE_NAME, NEXT_ID) VALUES
	('USRCNFRM_ID', 101), ('ORGNZT_ID', 101), ('GROUP_ID', 101), ('BBS_ID', 101), ('FILE_ID', 101), ('ROLE_ID', 101),
	('PRSNL_ID', 101), ('PORTLET_IMG_ID', 101), ('ANSWER_NO', 101), ('LOGIN_LOG_ID', 101), ('INCIDENT_ID', 1), ('REPORT_ID', 1);

-- 공통코드: 메일(SM_003), 카카오톡(SM_004) 템플릿
INSERT INTO COMTCCMMNCLCODE (CL_CODE, CL_CODE_NM, CL_CODE_DC, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('ITM', 'IT 서비스', 'IT 서비스 관리 코드', 'Y', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNCODE (CODE_ID, CODE_ID_NM, CODE_ID_DC, USE_AT, CL_CODE, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('SM_003', '이메일 템플릿', '알림 메일 본문', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001'),
	('SM_004', '카카오톡 템플릿', '알림 카카오톡 본문', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNDETAILCODE (CODE_ID, CODE, CODE_NM, CODE_DC, USE_AT, DTL_TPL, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('SM_003', '1', '인시던트 알림', '인시던트 알림 메일', 'Y', '<html><body><h3>#{value11}</h3><p>#{value10}님, 인시던트 알림입니다.</p><p>제목: #{value02}</p><div>#{value03}</div><p><a href="#{value30}">바로가기</a> (#{value20})</p>', NOW(), 'USRCNFRM_00000000001'),
	('SM_003', '2', '보고서 알림', '보고서 알림 메일', 'Y', '<html><body><h3>#{value11}</h3><p>#{value10}님, 보고서 알림입니다.</p><p>제목: #{value02}</p><div>#{value03}</div><p><a href="#{value30}">바로가기</a> (#{value20})</p>', NOW(), 'USRCNFRM_00000000001'),
	('SM_003', '3', '비밀번호 초기화', '비밀번호 초기화 메일', 'Y', '<html><body><p>#{value10}님, 비밀번호가 초기화되었습니다.</p><p>새 비밀번호: #{value02}</p><p>로그인: <a href="#{value20}">#{value20}</a></p></body></html>', NOW(), 'USRCNFRM_00000000001'),
	('SM_004', '1', '인시던트 카카오톡', '인시던트 알림 카카오톡', 'Y', '#{value01}님 #{value04}(#{value02})가 #{value05}(#{value03}) 되었습니다.', NOW(), 'USRCNFRM_00000000001'),
	('SM_004', '2', '보고서 카카오톡', '보고서 알림 카카오톡', 'Y', '#{value01}님 #{value06} #{value04}(#{value02})가 #{value05}(#{value03}) 되었습니다.', NOW(), 'USRCNFRM_00000000001');

-- 샘플 목록 (명함)
INSERT INTO COMTNNCRD (NCRD_ID, NM, CMPNY_NM, DEPT_NM, OFCPS_NM, TELNO, MBTLNUM, EMAIL_ADRES, FRST_REGIST_PNTTM) VALUES
	('NCRD_000000000000001', '홍길동', '솔비렐', '기술지원팀', '팀장', '02-1234-5678', '010-1111-2222', 'hong@localhost', NOW()),
	('NCRD_000000000000002', '김철수', '솔비렐', '운영팀', '과장', '02-1234-5679', '010-3333-4444', 'kim@localhost', NOW()),
	('NCRD_000000000000003', '이영희', '솔비렐', '서비스데스크', '대리', '02-1234-5670', '010-5555-6666', 'lee@localhost', NOW());

-- ===== 메뉴, 프로그램 =====
INSERT INTO COMTNPROGRMLIST (PROGRM_FILE_NM, PROGRM_STRE_PATH, PROGRM_KOREAN_NM, PROGRM_DC, URL) VALUES
	('dir', '/', '디렉토리', '하위 메뉴를 묶는 메뉴', '/'),
	('UserManage', '/sys/', '사용자관리', '사용자 목록', '/sys/UserManage.do'),
	('GroupList', '/sys/', '그룹관리', '그룹 목록', '/sys/GroupList.do'),
	('AuthorList', '/sys/', '권한관리', '권한 목록', '/sys/AuthorList.do'),
	('RoleList', '/sys/', '롤관리', '롤 목록', '/sys/RoleList.do'),
	('AuthorGroupList', '/sys/', '사용자권한관리', '사용자별 권한', '/sys/AuthorGroupList.do'),
	('DeptManageList', '/sys/', '부서관리', '부서 목록', '/sys/selectDeptManageListView.do'),
	('PortletManageList', '/sys/', '포틀릿관리', '포틀릿 목록', '/sys/selectPortletManageList.do'),
	('PortletCreate', '/sys/', '내 포틀릿', '내 포틀릿 목록', '/sys/selectPortletCreate.do'),
	('BBSMasterInfs', '/bbs/', '게시판관리', '게시판 목록', '/bbs/SelectBBSMasterInfs.do'),
	('BBSUseInfs', '/bbs/', '게시판사용관리', '게시판 사용 목록', '/bbs/selectBBSUseInfs.do'),
	('AdminCategory', '/rem/', '자산분류관리', '자산 분류', '/rem/searchAdminCategory.do'),
	('AdminService', '/rem/', '서비스양식관리', '서비스 양식', '/rem/searchAdminService.do'),
	('Resource', '/rem/', '자산관리', '자산 목록', '/rem/SelectResource.do'),
	('ReportCheck', '/srm/', '점검보고서', '점검 보고서 목록', '/srm/searchReportCheck.do');

INSERT INTO COMTNMENUINFO (MENU_NO, MENU_NM, PROGRM_FILE_NM, UPPER_MENU_NO, MENU_ORDR, MENU_DC) VALUES
	(1000000, '시스템관리', 'dir', 0, 1, '시스템관리'),
	(1010000, '사용자/권한', 'dir', 1000000, 1, '사용자, 권한'),
	(1010100, '사용자관리', 'UserManage', 1010000, 1, '사용자관리'),
	(1010200, '그룹관리', 'GroupList', 1010000, 2, '그룹관리'),
	(1010300, '권한관리', 'AuthorList', 1010000, 3, '권한관리'),
	(1010400, '롤관리', 'RoleList', 1010000, 4, '롤관리'),
	(1010500, '사용자권한관리', 'AuthorGroupList', 1010000, 5, '사용자권한관리'),
	(1010600, '부서관리', 'DeptManageList', 1010000, 6, '부서관리'),
	(1020000, '포틀릿', 'dir', 1000000, 2, '포틀릿'),
	(1020100, '포틀릿관리', 'PortletManageList', 1020000, 1, '포틀릿관리'),
	(1020200, '내 포틀릿', 'PortletCreate', 1020000, 2, '내 포틀릿'),
	(1030000, '게시판', 'dir', 1000000, 3, '게시판'),
	(1030100, '게시판관리', 'BBSMasterInfs', 1030000, 1, '게시판관리'),
	(1030200, '게시판사용관리', 'BBSUseInfs', 1030000, 2, '게시판사용관리'),
	(2000000, '자산관리', 'dir', 0, 2, '자산관리'),
	(2010000, '자산', 'dir', 2000000, 1, '자산'),
	(2010100, '자산분류관리', 'AdminCategory', 2010000, 1, '자산분류관리'),
	(2010200, '서비스양식관리', 'AdminService', 2010000, 2, '서비스양식관리'),
	(2010300, '자산관리', 'Resource', 2010000, 3, '자산관리'),
	(3000000, '서비스데스크', 'dir', 0, 3, '서비스데스크'),
	(3010000, '보고서', 'dir', 3000000, 1, '보고서'),
	(3010100, '점검보고서', 'ReportCheck', 3010000, 1, '점검보고서');

INSERT INTO COMTNMENUCREATDTLS (MENU_NO, AUTHOR_CODE)
	SELECT MENU_NO, 'ROLE_ADMIN' FROM COMTNMENUINFO;
INSERT INTO COMTNMENUCREATDTLS (MENU_NO, AUTHOR_CODE)
	SELECT MENU_NO, 'ROLE_USER' FROM COMTNMENUINFO WHERE MENU_NO >= 3000000;

-- ===== 게시판 =====
INSERT INTO COMTNBBSMASTER (BBS_ID, BBS_NM, BBS_INTRCN, BBS_TY_CODE, BBS_ATTRB_CODE, REPLY_POSBL_AT, FILE_ATCH_POSBL_AT, ATCH_POSBL_FILE_NUMBER, ATCH_POSBL_FILE_SIZE, USE_AT, FRST_REGISTER_ID, FRST_REGIST_PNTTM) VALUES
	('BBSMSTR_AAAAAAAAAAAA', '공지사항', '공지사항 게시판', 'BBST01', 'BBSA01', 'Y', 'Y', 3, 5242880, 'Y', 'USRCNFRM_00000000001', NOW()),
	('BBSMSTR_CCCCCCCCCCCC', '업무게시판', '업무 게시판', 'BBST01', 'BBSA03', 'Y', 'Y', 3, 5242880, 'Y', 'USRCNFRM_00000000001', NOW());

INSERT INTO COMTNBBSMASTEROPTN (BBS_ID, ANSWER_AT, STSFDG_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('BBSMSTR_AAAAAAAAAAAA', 'Y', 'N', NOW(), 'USRCNFRM_00000000001'),
	('BBSMSTR_CCCCCCCCCCCC', 'Y', 'N', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTNBBSUSE (BBS_ID, TRGET_ID, USE_AT, REGIST_SE_CODE, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('BBSMSTR_AAAAAAAAAAAA', 'SYSTEMDEFAULT_REGIST', 'Y', 'REGC01', NOW(), 'USRCNFRM_00000000001'),
	('BBSMSTR_CCCCCCCCCCCC', 'SYSTEMDEFAULT_REGIST', 'Y', 'REGC01', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTNBBS (NTT_ID, BBS_ID, NTT_NO, NTT_SJ, NTT_CN, ANSWER_AT, PARNTSCTT_NO, ANSWER_LC, SORT_ORDR, RDCNT, USE_AT, NTCE_BGNDE, NTCE_ENDDE, NTCR_ID, NTCR_NM, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	(1, 'BBSMSTR_AAAAAAAAAAAA', 1, '포털 오픈 안내', '<p>IT 서비스 포털을 오픈했습니다.</p>', 'N', 0, 0, 1, 0, 'Y', '10000101', '99991231', 'admin', '관리자', NOW(), 'USRCNFRM_00000000001'),
	(2, 'BBSMSTR_AAAAAAAAAAAA', 1, '정기 점검 안내', '<p>매월 첫째 주 토요일 정기 점검을 합니다.</p>', 'N', 0, 0, 2, 0, 'Y', '10000101', '99991231', 'admin', '관리자', NOW(), 'USRCNFRM_00000000001'),
	(3, 'BBSMSTR_AAAAAAAAAAAA', 1, '서비스 요청 방법', '<p>서비스데스크에서 인시던트를 등록하세요.</p>', 'N', 0, 0, 3, 0, 'Y', '10000101', '99991231', 'admin', '관리자', NOW(), 'USRCNFRM_00000000001'),
	(4, 'BBSMSTR_CCCCCCCCCCCC', 1, '업무 인수인계 자료', '<p>인수인계 자료입니다.</p>', 'N', 0, 0, 4, 0, 'Y', '10000101', '99991231', 'admin', '관리자', NOW(), 'USRCNFRM_00000000001');

-- ===== 조직, 그룹, 롤 (sys) =====

-- 롤 유형 (COM029: 롤 등록, 수정 화면)
INSERT INTO COMTCCMMNCODE (CODE_ID, CODE_ID_NM, CODE_ID_DC, USE_AT, CL_CODE, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('COM029', '롤유형', '롤 유형 구분', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNDETAILCODE (CODE_ID, CODE, CODE_NM, CODE_DC, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('COM029', 'url', 'URL', 'URL 패턴 롤', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM029', 'method', 'Method', '메서드 롤', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM029', 'pointcut', 'Pointcut', '포인트컷 롤', 'Y', NOW(), 'USRCNFRM_00000000001');

-- ===== 포틀릿, 공통 서비스 코드 (sys, pot, cmm) =====
INSERT INTO COMTNPRSNLPORTLET (PRSNL_ID, PORTLET_NM, PORTLET_URL, PORTLET_DC, PORTLET_WIDTH, PORTLET_HEIGHT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('PRSNL_00000000000001', '업무게시판', '/potl/taskPortlet.do', '업무게시판 최근 글', 400, 300, NOW(), 'USRCNFRM_00000000001'),
	('PRSNL_00000000000002', '업무게시판(메인)', '/potl/taskPortlet2.do', '업무게시판 최근 글 (메인 목록)', 400, 300, NOW(), 'USRCNFRM_00000000001'),
	('PRSNL_00000000000003', '공지사항', '/potl/infPortlet.do', '공지사항 최근 글', 600, 300, NOW(), 'USRCNFRM_00000000001'),
	('PRSNL_00000000000004', '공지사항(메인)', '/potl/infPortlet2.do', '공지사항 최근 글 (메인 목록)', 600, 300, NOW(), 'USRCNFRM_00000000001'),
	('PRSNL_00000000000005', '나의 인시던트', '/potl/getMyIncidents.do', '이번 달 나의 인시던트', 400, 300, NOW(), 'USRCNFRM_00000000001'),
	('PRSNL_00000000000006', '나의 보고서', '/potl/getMyReports.do', '이번 달 나의 보고서', 400, 300, NOW(), 'USRCNFRM_00000000001'),
	('PRSNL_00000000000007', '나의 할일', '/potl/getMyTodo.do', '이번 달 나의 할일', 400, 300, NOW(), 'USRCNFRM_00000000001');

-- 관리자의 메인 화면 포틀릿
INSERT INTO COMTNPRSNLPORTLETCREAT (USER_ID, PRSNL_ID, PORTLET_SEQ, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('admin', 'PRSNL_00000000000003', 1, NOW(), 'USRCNFRM_00000000001'),
	('admin', 'PRSNL_00000000000001', 2, NOW(), 'USRCNFRM_00000000001'),
	('admin', 'PRSNL_00000000000005', 3, NOW(), 'USRCNFRM_00000000001');

-- 화면이 읽는 공통코드: 회원 상태(COM013), 성별(COM014), 비밀번호 힌트(COM022), 소속기관(COM025)
INSERT INTO COMTCCMMNCLCODE (CL_CODE, CL_CODE_NM, CL_CODE_DC, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('EFC', '공통서비스', '공통 서비스 코드', 'Y', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNCODE (CODE_ID, CODE_ID_NM, CODE_ID_DC, USE_AT, CL_CODE, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('COM013', '회원상태', '회원 가입 상태', 'Y', 'EFC', NOW(), 'USRCNFRM_00000000001'),
	('COM014', '성별', '성별 구분', 'Y', 'EFC', NOW(), 'USRCNFRM_00000000001'),
	('COM022', '비밀번호힌트', '비밀번호 힌트 질문', 'Y', 'EFC', NOW(), 'USRCNFRM_00000000001'),
	('COM025', '소속기관', '회원 소속기관', 'Y', 'EFC', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNDETAILCODE (CODE_ID, CODE, CODE_NM, CODE_DC, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('COM013', 'A', '가입신청', '가입 신청', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM013', 'D', '삭제', '삭제', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM013', 'P', '가입승인', '가입 승인', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM014', 'F', '여자', '여자', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM014', 'M', '남자', '남자', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM022', 'P01', '가장 기억에 남는 장소는?', '비밀번호 힌트', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM022', 'P02', '나의 좌우명은?', '비밀번호 힌트', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM022', 'P03', '나의 보물 제1호는?', '비밀번호 힌트', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM025', '00000001', '본사', '본사', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM025', '00000002', '협력사', '협력사', 'Y', NOW(), 'USRCNFRM_00000000001');

-- ===== 게시판 관리 (bbs) =====
-- 공통코드: 게시판 유형(COM004), 게시판 속성(COM009), 게시판 사용 등록구분(COM001)
INSERT INTO COMTCCMMNCODE (CODE_ID, CODE_ID_NM, CODE_ID_DC, USE_AT, CL_CODE, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('COM001', '등록구분', '게시판 사용 등록구분', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001'),
	('COM004', '게시판유형', '게시판 유형 구분', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001'),
	('COM009', '게시판속성', '게시판 속성 구분', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNDETAILCODE (CODE_ID, CODE, CODE_NM, CODE_DC, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('COM001', 'REGC01', '단일 게시판 이용등록', '시스템 기본 게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM001', 'REGC05', '동호회 게시판 이용등록', '동호회 게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM001', 'REGC06', '커뮤니티 게시판 이용등록', '커뮤니티 게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM004', 'BBST01', '통합게시판', '통합게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM004', 'BBST02', '익명게시판', '익명게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM004', 'BBST03', '공지게시판', '공지게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM009', 'BBSA01', '유효게시판', '게시기간이 있는 게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM009', 'BBSA02', '메인게시판', '메인 화면에 보이는 게시판', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('COM009', 'BBSA03', '일반게시판', '일반게시판', 'Y', NOW(), 'USRCNFRM_00000000001');

-- ===== 자산, 자산분류, 서비스, 보고서 양식 (rem) =====

-- 자산분류 (대 / 중 / 소, 99 기타)
INSERT INTO TB_ASSET_CATE1 (IN_CATE1, VC_CATE1_NAME) VALUES
	(1, '하드웨어'), (2, '소프트웨어'), (99, '기타');

INSERT INTO TB_ASSET_CATE2 (IN_CATE1, IN_CATE2, VC_CATE2_NAME) VALUES
	(1, 1, '서버'), (1, 2, '네트워크'), (2, 1, '운영체제'), (99, 99, '기타');

INSERT INTO TB_ASSET_CATE3 (IN_CATE1, IN_CATE2, IN_CATE3, VC_CATE3_NAME, IN_DEPRECIATION_RATE) VALUES
	(1, 1, 1, '랙 서버', 20.00), (1, 1, 2, '블레이드 서버', 20.00), (1, 2, 1, '스위치', 20.00),
	(2, 1, 1, '리눅스', 25.00), (99, 99, 99, '기타', 0.00);

-- 공통코드: 자산 구분 (SM_001, TB_ASSET.IN_PHYSICAL)
INSERT INTO COMTCCMMNCODE (CODE_ID, CODE_ID_NM, CODE_ID_DC, USE_AT, CL_CODE, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('SM_001', '자산 구분', '자산의 물리/가상 구분', 'Y', 'ITM', NOW(), 'USRCNFRM_00000000001');

INSERT INTO COMTCCMMNDETAILCODE (CODE_ID, CODE, CODE_NM, CODE_DC, USE_AT, FRST_REGIST_PNTTM, FRST_REGISTER_ID) VALUES
	('SM_001', '1', '물리', '물리 자산', 'Y', NOW(), 'USRCNFRM_00000000001'),
	('SM_001', '2', '가상', '가상 자산', 'Y', NOW(), 'USRCNFRM_00000000001');

-- 서비스와 기본 결재자 (기본 양식은 Base64)
INSERT INTO TB_SERVICE (IN_SERVICE_CODE, VC_SERVICE_NAME, TX_DEFAULT_FORM, DT_REG_DATETIME, DT_LAST_UPDATE) VALUES
	(1, '시스템 운영 지원', 'PHA+7JqU7LKtIOuCtOyaqTo8L3A+PHA+7Z2s66edIOydvOyekDo8L3A+', NOW(), NOW());

INSERT INTO TB_SERVICE_APPROVAL (IN_SERVICE_CODE, IDX, IN_USER_SEQ, VC_USER_NAME) VALUES
	(1, 1, 'USRCNFRM_00000000001', '관리자');

-- ===== 서비스데스크 (srm) =====
