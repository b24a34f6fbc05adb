/*
 * Saves uploaded multipart files to disk and builds a FileVO for each, ready for the caller to
 * record. The folder defaults to Globals.fileStorePath, and the attachment ID defaults to a new
 * one from egovFileIdGnrService. All files in one call share that ID and get consecutive serial
 * numbers starting at fileKeyParam.
 */
package com.solvirel.basefront.common.egov.util;

import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.CommonUtil;
import com.solvirel.basefront.domain.FileVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 첨부파일 저장: 설정의 Globals.fileStorePath (또는 지정 경로) 아래에 저장하고 파일 정보를 돌려준다.
 */
@Component("EgovFileMngUtil")
@Slf4j
public class EgovFileMngUtil {

	@Resource(name = "propertiesService")
	protected EgovPropertyService propertyService;

	@Autowired
	private CommonService commonService;

	/**
	 * 업로드 파일 저장. atchFileId 가 빈 값이면 새 첨부파일 아이디를 받는다. 빈 파일은 건너뛴다.
	 */
	public List<FileVO> parseFileInf(List<MultipartFile> files, String keyStr, int fileKeyParam, String atchFileId, String storePath) throws Exception {
		log.info(">>>>>>>>>> parseFileInf <<<<<<<<<<");
		int fileKey = fileKeyParam;
		// A null or empty storePath falls back to the configured store path.
		String storePathString = (storePath == null || storePath.equals("")) ? propertyService.getString("Globals.fileStorePath") : storePath;
		String atchFileIdString = (atchFileId == null || atchFileId.equals("")) ? commonService.GetIdGen("egovFileIdGnrService") : atchFileId;

		// The path goes through filePathBlackList before use, and missing folders are created.
		File saveFolder = new File(EgovWebUtil.filePathBlackList(storePathString));
		if (!saveFolder.exists()) {
			saveFolder.mkdirs();
		}

		List<FileVO> result = new ArrayList<>();
		for (MultipartFile file : files) {
			String orginFileName = file.getOriginalFilename();
			if (orginFileName == null || orginFileName.equals("")) {
				// Files without a name are skipped without using up a serial number, so the
				// serials stay consecutive.
				continue;
			}
			int index = orginFileName.lastIndexOf(".");
			// The extension is the text after the last dot, or empty when there is no dot. The
			// stored file name carries no extension.
			String fileExt = index < 0 ? "" : orginFileName.substring(index + 1);
			// The stored name is keyStr, then a 17-digit KST timestamp down to the millisecond,
			// then the serial. The serial keeps names apart when files in one call share a
			// millisecond.
			String newName = keyStr + CommonUtil.getKST("yyyyMMddHHmmssSSS") + fileKey;
			file.transferTo(new File(saveFolder, newName).getAbsoluteFile());

			FileVO fvo = new FileVO();
			fvo.setFileExtsn(fileExt);
			// Stored with a trailing separator, so the stored name can be appended directly.
			fvo.setFileStreCours(saveFolder.getAbsolutePath() + File.separator);
			fvo.setFileMg(Long.toString(file.getSize()));
			fvo.setOrignlFileNm(orginFileName);
			fvo.setStreFileNm(newName);
			fvo.setAtchFileId(atchFileIdString);
			fvo.setFileSn(String.valueOf(fileKey));
			fvo.setFileCn("");
			result.add(fvo);
			fileKey++;
		}
		log.info("<<<<<<<<<< parseFileInf >>>>>>>>>>");
		return result;
	}
}
