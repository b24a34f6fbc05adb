package com.solvirel.itmsapi.rem.service;

import com.solvirel.itmsapi.cmm.service.FileManageService;
import com.solvirel.itmsapi.rem.dao.ResourceManagerDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 자산 관리 서비스
 */
@Service
@Transactional
public class ResourceManagerService {

	@Autowired
	ResourceManagerDao resourceManagerDao;

    /**
     * Writes the attachment records for addAssetVo and updateAssetVo within this class's
     * transaction.
     */
    @Autowired
    FileManageService fileManageService;

    /**
	 * 자산 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> searchAsset(LinkedHashMap<String, Object> inMap) throws Exception{
		return resourceManagerDao.searchAsset(inMap);
	}	

    /**
	 * 자산 리스트 개수 조회하기
	 * @return int 
	 */
	public int searchAssetCount(LinkedHashMap<String, Object> inMap) throws Exception{
		return resourceManagerDao.searchAssetCount(inMap);
	}	

    /**
	 * 자산 이력 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> searchAssetHist(LinkedHashMap<String, Object> inMap) throws Exception{
		return resourceManagerDao.searchAssetHist(inMap);
	}	

    /**
	 * 자산 이력 리스트 개수 조회하기
	 * @return int 
	 */
	public int searchAssetHistCount(LinkedHashMap<String, Object> inMap) throws Exception{
		return resourceManagerDao.searchAssetHistCount(inMap);
	}	

    /**
     * 자산 추가
     * @param inMap
     * @param fileList
     * @return
     * @throws Exception
     */
    public int addAssetVo(LinkedHashMap<String, Object> inMap, List<LinkedHashMap<String, Object>> fileList) throws Exception{
        int iFileResult = -1;
        int iProcResult = -1;
        // Files are inserted before the asset row. A null or empty fileList skips file handling,
        // and the asset is still added. Only the asset insert result is returned.
        if(fileList != null && fileList.size() > 0){
            iFileResult = fileManageService.insertFileInfs(fileList);
        }
        iProcResult = resourceManagerDao.addAssetVo(inMap);
		return iProcResult;
	}

    /**
     * 자산 수정
     * @param inMap
     * @param fileList
     * @return
     * @throws Exception
     */
    public int updateAssetVo(LinkedHashMap<String, Object> inMap, List<LinkedHashMap<String, Object>> fileList) throws Exception{
        int iFileResult = -1;
        int iProcResult = -1;
        if(fileList != null && fileList.size() > 0){
            // When fileList is non-empty, inMap must contain "atchFileInUpGb". A missing key makes
            // get return null, and equals then throws NullPointerException. "U" updates existing
            // file records; any other value inserts new ones.
            if(inMap.get("atchFileInUpGb").equals("U"))
                iFileResult = fileManageService.updateFileInfs(fileList);    // 수정된 물리적인 파일 추가
            else
                iFileResult = fileManageService.insertFileInfs(fileList); 
        }
        // The asset row is updated after the files, in the same transaction. Only the asset update
        // count is returned.
        iProcResult = resourceManagerDao.updateAssetVo(inMap);
		return iProcResult;
	}

    /**
     * 자산 삭제
     * @param inInteger
     * @return
     * @throws Exception
     */
    public int deleteAsset(int inInteger) throws Exception {
        // Only the asset row is deleted here. Attachments are removed through deleteAttachByKey, a
        // separate call.
        int iResultCnt = resourceManagerDao.deleteAsset(inInteger);
        return iResultCnt;
    }

    /**
     * 자산에 대한 첨부파일 삭제
     * @param inInteger
     * @return
     * @throws Exception
     */
    public int deleteAttachByKey(int inInteger) throws Exception {
        return resourceManagerDao.deleteAttachByKey(inInteger);
    }

    /**
	 * 자산 조회하기
	 * @return int
	 */
	public int getAssetSeqById(String strIn) throws Exception{
		return resourceManagerDao.getAssetSeqById(strIn);
	}	


    /**
	 * 자산정보 조회
	 * @return LinkedHashMap<String, Object>
	 */
	public LinkedHashMap<String, Object> getAssetInfo(int inInteger) throws Exception{
		return resourceManagerDao.getAssetInfo(inInteger);
	}	


    /**
	 * 자산첨부 조회
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getAttach(int inInteger) throws Exception{
		return resourceManagerDao.getAttach(inInteger);
	}	

    /**
	 * 자산번호 중복체크
	 * @return int
	 */
	public int checkAssetIdDup(String strIn) throws Exception{
		return resourceManagerDao.checkAssetIdDup(strIn);
	}	

    /**
	 * 자산 보고이력 조회
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getReportByAsset(int inInteger) throws Exception{
		return resourceManagerDao.getReportByAsset(inInteger);
	}	

}
