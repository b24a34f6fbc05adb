/*
 * Service layer for a user's personal portlets: it passes reads straight to the portlet mapper and
 * builds parameter maps for per-user writes. The class is transactional, so each public method
 * runs in one Spring transaction and the repeated updates in updatePortletSeq commit or roll back
 * together. By Spring's default, only unchecked exceptions trigger that rollback.
 */
package com.solvirel.itmsapi.pot.service;

import com.solvirel.itmsapi.pot.dao.PortletManageDao;
import com.solvirel.itmsapi.sys.dao.PrsnlPortletCreateManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PortletManageService {

    @Autowired
    PortletManageDao portletManageDao;

    @Autowired
    PrsnlPortletCreateManageDao prsnlPortletCreateManageDAO;


    /**
    * <pre>
    * 개요 : 포틀릿 리스트를 만들어 주는 메서드
    * @Method Name : selectPortletList
    * @param inMap
    * @return List<LinkedHashMap<String, Object>>
    * @throws Exception
        */
    public List<LinkedHashMap<String, Object>> selectPortletList(LinkedHashMap<String, Object> inMap) throws Exception {
        return portletManageDao.selectPortletList(inMap);
    }

    public int selectPortletListCnt(LinkedHashMap<String, Object> inMap) throws Exception {
        return portletManageDao.selectPortletListCnt(inMap);
    }

    /**
     * Splits two comma-separated lists that must be parallel, e.g. "2,1" with "p1,p2" issues two
     * updates pairing 2 with p1 and 1 with p2; an id list shorter than the sequence list throws
     * ArrayIndexOutOfBoundsException.
     */
    public void updatePortletSeq(String portletSeqForInsert, String prsnlIdForInsert, String userId) throws Exception {
        String[] portletSeqList = portletSeqForInsert.split(",");
        String[] prsnlIdList = prsnlIdForInsert.split(",");
        // One map is reused across iterations; each pass overwrites all three keys before the
        // update.
        LinkedHashMap<String,Object> prsnlPortletCreateVO = new LinkedHashMap<String,Object>();
        for(int i=0; i<portletSeqList.length; i++){
            prsnlPortletCreateVO.put("portletSeq", portletSeqList[i]);
            prsnlPortletCreateVO.put("prsnlId", prsnlIdList[i]);
            prsnlPortletCreateVO.put("userId", userId);
            portletManageDao.updatePortletSeq(prsnlPortletCreateVO);
        }
    }

    public void insertUserPortlet(String insPrnslIds, String userId, LinkedHashMap<String, Object> inMap) throws Exception {
        // The value from getMaxSeq is stored as portletSeq, and the caller's inMap itself gains
        // the three keys, overwriting any existing ones, before the insert.
        int maxSeq = prsnlPortletCreateManageDAO.getMaxSeq(inMap);

        inMap.put("portletSeq", maxSeq);
        inMap.put("prsnlId", insPrnslIds);
        inMap.put("userId", userId);
        portletManageDao.insertUserPortlet(inMap);
    }

    public void deleteUserPortlet(String prsnlIdForInsert, String userId) throws Exception {
        LinkedHashMap<String,Object> prsnlPortletCreateVO = new LinkedHashMap<String,Object>();
        prsnlPortletCreateVO.put("prsnlId", prsnlIdForInsert);
        prsnlPortletCreateVO.put("userId", userId);

        portletManageDao.deleteUserPortlet(prsnlPortletCreateVO);
    }

    public LinkedHashMap<String, Object> selectPotlSize(LinkedHashMap<String, Object> inMap) throws Exception {
        return portletManageDao.selectPotlSize(inMap);
    }
}
