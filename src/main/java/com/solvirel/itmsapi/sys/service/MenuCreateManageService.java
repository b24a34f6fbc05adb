/*
 * Spring service for menu-to-author-code links and sitemaps, backed by MenuCreateManageDao. The
 * list and count methods forward directly to the DAO. creatSiteMap derives a map id from an
 * existing count, inserts the sitemap and then updates the menu link. insertMenuCreatList replaces
 * every link for one author code, and deleteMenuCreatList removes them all. The class-level
 * transaction spans each method's DAO steps.
 */
package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.MenuCreateManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MenuCreateManageService {
	@Autowired
	MenuCreateManageDao menuCreateManageDao;

	/**
	 * 메뉴관리 조회
	 * 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectMenuCreatManagList(LinkedHashMap<String, Object> inMap)
			throws Exception {
		return menuCreateManageDao.selectMenuCreatManageList_D(inMap);
	}

	public int selectMenuCreatManagTotCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		return menuCreateManageDao.selectMenuCreatManageTotCnt_S(inMap);
	}

	/**
	 * 메뉴생성관리 조회
	 * 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectMenuCreatList(LinkedHashMap<String, Object> inMap)
			throws Exception {
		return menuCreateManageDao.selectMenuCreatList_D(inMap);
	}

	/**
	 * 메뉴별 사이트맵 조회
	 * 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectMenuCreatSiteMapList(LinkedHashMap<String, Object> inMap)
			throws Exception {
		return menuCreateManageDao.selectMenuCreatSiteMapList_D(inMap);
	}

	/**
	 * 메뉴별 사이트맵 생성
	 * 
	 * @param mapMenuSiteMapVO(LinkedHashMap)
	 * @return boolean
	 * @exception Exception
	 * @see
	 */

	public boolean creatSiteMap(LinkedHashMap<String, Object> mapMenuSiteMapVO) throws Exception {
		// The second map carries only menuNo, authorCode and mapCreatId, the keys that
		// updateMenuCreat_S receives.
		int SiteMapCnt = 0;
		LinkedHashMap<String, Object> mapMenuCreateVO = new LinkedHashMap<String, Object>();;
		
		mapMenuCreateVO.put("menuNo", mapMenuSiteMapVO.get("menuNo"));
		mapMenuCreateVO.put("authorCode", mapMenuSiteMapVO.get("authorCode"));

		// The count query receives the caller's whole map, not the reduced one.
		SiteMapCnt = menuCreateManageDao.selectSiteMapCnt_S(mapMenuSiteMapVO);
		if (SiteMapCnt > 0) {
			// A nonzero count is appended as decimal text to the given id in both maps. For
			// example, id "M" with count 2 becomes "M2" in each. If the id key is absent, string
			// concatenation yields "null2". The caller's map is changed in place.
			mapMenuCreateVO.put("mapCreatId", mapMenuSiteMapVO.get("mapCreatId")+ Integer.toString(SiteMapCnt));
			mapMenuSiteMapVO.put("mapCreatId", mapMenuSiteMapVO.get("mapCreatId")+ Integer.toString(SiteMapCnt));
		} else {
			mapMenuCreateVO.put("mapCreatId", mapMenuSiteMapVO.get("mapCreatId"));
		}

		// 사이트맵 등록
		menuCreateManageDao.insertSiteMap_S(mapMenuSiteMapVO);

		// mapCreatIdUpdate
		menuCreateManageDao.updateMenuCreat_S(mapMenuCreateVO);
		// Always true when reached; a DAO failure propagates as an exception instead.
		return true;
	}

	/**
	 * 메뉴권한 설정
	 * 
	 * @param checkedAuthorForInsert(String)
	 * @param checkedMenuNoForInsert(String)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public void insertMenuCreatList(String checkedAuthorForInsert, String checkedMenuNoForInsert) throws Exception {
		// One map is reused: authorCode stays fixed and menuNo is overwritten for each insert.
		LinkedHashMap<String, Object> menuCreatVO = new LinkedHashMap<String, Object>();;
		int AuthorCnt = 0;
		// "," 로 나뉜 메뉴번호 배열처리
		String[] insertMenuNo = checkedMenuNoForInsert.split(",");
		String insertAuthor = checkedAuthorForInsert;

		menuCreatVO.put("authorCode", insertAuthor);

		// Any existing links for this author code are deleted before inserting, so the call
		// replaces the whole set rather than adding to it.
		AuthorCnt = menuCreateManageDao.selectMenuCreatCnt_S(menuCreatVO);

		if (AuthorCnt > 0) {
			menuCreateManageDao.deleteMenuCreat_S(menuCreatVO);
		}
		// For example, "10,20" inserts two rows for the same author code. An empty menu string
		// still inserts one row with an empty menuNo, because split returns one empty element.
		for (int i = 0; i < insertMenuNo.length; i++) {
			menuCreatVO.put("authorCode", insertAuthor);
			menuCreatVO.put("menuNo", insertMenuNo[i]);
			menuCreateManageDao.insertMenuCreat_S(menuCreatVO);
		}
	}

	/**
	 * 메뉴권한설정 삭제
	 * 
	 * @param checkedAuthorForDelete(String)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public void deleteMenuCreatList(String checkedAuthorForDelete) throws Exception {
		// Deletes every link for the given author code in one DAO call, with no per-menu filter.
		LinkedHashMap<String, Object> menuDelVO = new LinkedHashMap<String, Object>();;
		menuDelVO.put("authorCode", checkedAuthorForDelete);
		menuCreateManageDao.deleteMenuCreat_S(menuDelVO);
	}
}
