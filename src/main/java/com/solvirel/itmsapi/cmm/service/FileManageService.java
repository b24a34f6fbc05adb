/*
 * Attachment-record service over FileManageDao: a save writes one master row and then one detail
 * row per file, while lookups and deletes are single pass-through calls. The class-level
 * @Transactional puts each public method in one transaction, so all inserts of one save share it.
 */
package com.solvirel.itmsapi.cmm.service;

import com.solvirel.baseapi.common.exception.CustomException;
import com.solvirel.itmsapi.cmm.dao.FileManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 타입명  : FileManageService
 * 설명    : 첨부파일 관리 Service
 */
@Service
@Transactional
public class FileManageService {

	@Autowired
	FileManageDao fileManageDao;

	/**
	 * The first map serves as the master row and is also inserted as a detail, so three maps give
	 * one master insert and three detail inserts; an empty list fails at get(0), and the returned
	 * value is the row count of the last detail insert.
	 */
	public int insertFileInfs(List<LinkedHashMap<String,Object>> inList) throws Exception {
		int iResult = -1;
		LinkedHashMap<String, Object> masterMap = inList.get(0);

		iResult = fileManageDao.insertFileMaster(masterMap);
		if(iResult < 1) {
			throw new CustomException("이상함");
		}

		for (LinkedHashMap<String, Object> inMap : inList) {
			iResult = fileManageDao.insertFileDetail(inMap);
			if(iResult < 1) {
				throw new CustomException("이상함");
			}
		}
		return iResult;
	}

	/**
	 * Inserts detail rows only, with no master insert; with an empty list the loop never runs and
	 * -1 comes back.
	 */
	public int updateFileInfs(List<LinkedHashMap<String,Object>> inList) throws Exception {
		int iResult = -1;

		for (LinkedHashMap<String, Object> inMap : inList) {
			iResult = fileManageDao.insertFileDetail(inMap);
			if(iResult < 1) {
				throw new CustomException("이상함");
			}
		}
		return iResult;
	}

	public List<LinkedHashMap<String,Object>> selectFileInfs(LinkedHashMap<String,Object> inMap) throws Exception {
		return fileManageDao.selectFileList(inMap);
	}

	public LinkedHashMap<String,Object> selectFileInf(LinkedHashMap<String,Object> inMap) throws Exception {
		return fileManageDao.selectFileInf(inMap);
	}

	public int getMaxFileSN(LinkedHashMap<String,Object> inMap) throws Exception {
		return fileManageDao.getMaxFileSN(inMap);
	}

	public int deleteFileInf(LinkedHashMap<String,Object> inMap) throws Exception {
		return fileManageDao.deleteFileDetail(inMap);
	}

	public int deleteAllFileInf(LinkedHashMap<String,Object> inMap) throws Exception {
		return fileManageDao.deleteCOMTNFILE(inMap);
	}

	public int deleteFileDetailAll(LinkedHashMap<String,Object> inMap) throws Exception {
		return fileManageDao.deleteFileDetailAll(inMap);
	}

	public List<LinkedHashMap<String, Object>> selectImageFileList(LinkedHashMap<String, Object> inMaps) throws Exception {
		return fileManageDao.selectImageFileList(inMaps);
	}

}
