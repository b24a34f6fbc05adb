/*
 * Serves the admin screens that list, register, view, edit and delete personal portlets; it holds
 * no data itself but turns each request's form object into a map and sends it to a backend REST
 * endpoint of the same path through RestApiCallUtil. Register and edit also store an uploaded
 * image on local disk and record its public URL before the backend call. Every uploaded file is
 * checked against the configured image-extension list by rejectNonImageFiles before anything is
 * written. A successful register, edit or delete forwards to the list handler, so the list is
 * reloaded from the backend.
 */
package com.solvirel.itmsfront.sys.controller;

import com.solvirel.basefront.common.egov.util.EgovStringUtil;
import com.solvirel.basefront.common.egov.util.EgovWebUtil;
import com.solvirel.basefront.common.service.CommonService;
import com.solvirel.basefront.common.util.ConvertUtils;
import com.solvirel.basefront.common.util.RestApiCallUtil;
import com.solvirel.basefront.config.EgovMessageSource;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.itmsfront.sys.domain.PrsnlPortletManageVO;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.egovframe.rte.ptl.mvc.tags.ui.pagination.PaginationInfo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springmodules.validation.commons.DefaultBeanValidator;

@Controller
@Slf4j
public class PrsnlPortletManageController {
	
	@Autowired
	private DefaultBeanValidator beanValidator;
	
	/** EgovPropertyService */
	@Resource(name = "propertiesService")
	protected EgovPropertyService propertyService;
	
	@Resource(name = "egovMessageSource")
    EgovMessageSource egovMessageSource;
	
	@Resource(name = "RestApiCallUtil")
	private RestApiCallUtil restApiCallUtil;
	
	/**
	 * Physical directory prefix for stored images; the store file name is appended directly, so
	 * the configured value needs its trailing separator.
	 */
	@Value("${custom.path.phy_svy}")
    private String storeSvyPathString;			// 조사지 파일 기본 vm 경로
	
	/**
	 * URI prefix joined with the same store file name to form the path saved in portletImgPath.
	 */
	@Value("${custom.path.loc_svy}")
    private String storeSvyUriPathString;		// 조사지 파일 기본 URI 경로
	
	@Autowired
	CommonService commonService;
	
	/**
	 * 사용자 포틀릿 관리 목록을 조회한다.
	 * @param prsnlPortletManageVO - 사용자 포틀릿 관리 Vo
	 * @param model - ModelMap
	 * 
	 * @return String - 사용자 포틀릿 관리 목록 Path
	 */
	@RequestMapping(value = "/sys/selectPortletManageList.do")
	public String selectPortletManageList(@ModelAttribute("searchVO") PrsnlPortletManageVO prsnlPortletManageVO, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/selectPortletManageList.do <<<<<<<<<<<<<<<");
		
		/** EgovPropertyService */
		prsnlPortletManageVO.setPageUnit(propertyService.getInt("pageUnit"));
		prsnlPortletManageVO.setPageSize(propertyService.getInt("pageSize"));

		/** pageing */
		PaginationInfo paginationInfo = new PaginationInfo();
		// PaginationInfo derives the row window from page number and unit: page 3 with 10 rows per
		// page gives first index 20 and last index 30, which are copied into the VO for the
		// backend query.
		paginationInfo.setCurrentPageNo(prsnlPortletManageVO.getPageIndex());
		paginationInfo.setRecordCountPerPage(prsnlPortletManageVO.getPageUnit());
		paginationInfo.setPageSize(prsnlPortletManageVO.getPageSize());

		prsnlPortletManageVO.setFirstIndex(paginationInfo.getFirstRecordIndex());
		prsnlPortletManageVO.setLastIndex(paginationInfo.getLastRecordIndex());
		prsnlPortletManageVO.setRecordCountPerPage(paginationInfo.getRecordCountPerPage());

		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

		// The backend returns the current page's rows under resultList and the full match count
		// under resultCnt.
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/selectPortletManageList.do");

		@SuppressWarnings("unchecked")
		List<Map<String, Object>> resultList = (List<Map<String, Object>>)returnMap.get("resultList");
		
		// The count is cast straight to int, so the backend must send it as an integer value.
		int totCnt = (int)returnMap.get("resultCnt");
		
		// The total is known only after the call, so the page links in paginationInfo are complete
		// only from this point.
		paginationInfo.setTotalRecordCount(totCnt);
		
		model.addAttribute("resultList", resultList);
		model.addAttribute("resultCnt", totCnt);
        model.addAttribute("paginationInfo", paginationInfo);
		
		log.info("<<<<<<<<<<<<<<< /sys/selectPortletManageList.do >>>>>>>>>>>>>>>");
		return "uritms-tiles2/sys/PrsnlPortletManageList";
	}
	
	/**
	 * 사용자 포틀릿 관리를 등록한다.
	 * @param multiRequest - MultipartHttpServletRequest
	 * @param prsnlPortletManageVO - 사용자 포틀릿 관리 Vo
	 * @param bindingResult - BindingResult
	 * @param commandMap - 요청 파라미터
	 * @param model - ModelMap
	 * 
	 * @return String - 사용자 포틀릿 관리 등록 Path
	 */
	@RequestMapping(value = "/sys/insertPrsnlPortlet.do")
	public String insertPrsnlPortlet(final MultipartHttpServletRequest multiRequest, 
			@ModelAttribute("prsnlPortletManageVO") PrsnlPortletManageVO prsnlPortletManageVO,
			BindingResult bindingResult, @RequestParam Map<?, ?> commandMap, ModelMap model) throws Exception {
		
		log.info(">>>>>>>>>>>>>>> /sys/insertPrsnlPortlet.do <<<<<<<<<<<<<<<");
		
		// The principal is cast to MemberVO; its token's unique id becomes the registrant and
		// updater id below.
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		String sLocationUrl = "uritms-tiles2/sys/PrsnlPortletManageRegist";
		// Without a cmd parameter the handler only renders the blank registration form; cmd=save
		// performs the insert.
		String sCmd = commandMap.get("cmd") == null ? "" : (String) commandMap.get("cmd");
		
		if(sCmd.equals("save")) {
			// Bean rules and the extension check both run before any file is written, so a
			// rejected request leaves nothing on disk.
			beanValidator.validate(prsnlPortletManageVO, bindingResult);
			rejectNonImageFiles(multiRequest, bindingResult);
			// On failure the form view is returned directly, without the extension and size
			// attributes added at the end.
			if (bindingResult.hasErrors()) {
				return sLocationUrl;
			}
			
			Map<String, MultipartFile> files = multiRequest.getFileMap();	// 해당 파일을 받아온다.
			if(files != null && !files.isEmpty()) {
				for(MultipartFile file : files.values()) {
					log.info("getName => {}",file.getName());
					log.info("getOriginalFilename => {}",file.getOriginalFilename());
					// Only parts with a field name and a non-empty original name are stored; an
					// empty file input in the form is skipped.
					if(file.getName() != null && !file.getName().equals("") && file.getOriginalFilename() != null && !file.getOriginalFilename().equals("")) {
						// Each image gets a fresh generated id; if several files are sent, the VO
						// keeps the path and names of the last one stored.
						String strImgNm = commonService.GetIdGen("portletImgIdGnrService");
						// 저장명은 이미지 아이디 + 확장자: 원본 이름이 같은 이미지끼리 덮어쓰지 않는다
						String storeFileName = strImgNm + imageExtension(baseFileName(file.getOriginalFilename()));
						// The extension is never null here, because rejectNonImageFiles already
						// rejected any file without a listed image extension.
						String filePath = storeSvyPathString + storeFileName;
						String fileUrlPath = storeSvyUriPathString + storeFileName;
						
						log.info("filePath    => {}",filePath);
						log.info("fileUrlPath => {}",fileUrlPath);
						log.info("EgovWebUtil => {}",EgovWebUtil.filePathBlackList(filePath));
						
						// mkdirs does nothing if the directory exists, so it is repeated on every
						// upload.
						new File(storeSvyPathString).mkdirs();	// 저장 폴더가 없으면 만든다
						file.transferTo(new File(EgovWebUtil.filePathBlackList(filePath)));
						// 파일을 해당 경로에 저장
						prsnlPortletManageVO.setPortletImgPath(fileUrlPath);
						
						prsnlPortletManageVO.setPortletImgNm(strImgNm);
						
						prsnlPortletManageVO.setPortletImgOriNm(file.getOriginalFilename());
					}
				}
			}
			
			// A null principal gives an empty id rather than an exception; registrant and last
			// updater are the same user on insert.
			prsnlPortletManageVO.setFrstRegisterId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
			prsnlPortletManageVO.setLastUpdusrId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
			
			// The portlet id is generated here, not by the backend, and sent as part of the insert
			// body.
			String prsnlId = commonService.GetIdGen("prsnlPortletIdGnrService");
			
			prsnlPortletManageVO.setPrsnlId(prsnlId);
			
			Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletManageVO);

			restApiCallUtil.RestApiCall(bodyMap, "/sys/insertPrsnlPortlet.do");
			
			// Forwarding reruns the list handler inside the same request, so the list reflects the
			// new row.
			sLocationUrl = "forward:/sys/selectPortletManageList.do";
		}

		// The extension list and maximum size are handed to the form view, so it can show the same
		// limits the server enforces.
		String whiteListFileUploadExtensions = propertyService.getString("Globals.fileUpload.Extensions.Images");
		String fileUploadMaxSize = propertyService.getString("Globals.fileUpload.maxSize");
		model.addAttribute("fileUploadExtensions", whiteListFileUploadExtensions);
		model.addAttribute("fileUploadMaxSize", fileUploadMaxSize);
		
		log.info("<<<<<<<<<<<<<<< /sys/insertPrsnlPortlet.do >>>>>>>>>>>>>>>");
		
		return sLocationUrl;
	}
	
	/**
	 * 사용자 포틀릿 관리를 상세 조회한다.
	 * @param searchVO - 사용자 포틀릿 관리 Vo
	 * @param model - ModelMap
	 * 
	 * @return String - 사용자 포틀릿 관리 상세 조회 Path
	 */
	@RequestMapping(value = "/sys/inqirePrsnlPortlet.do")
	public String inqirePrsnlPortlet(@ModelAttribute("searchVO") PrsnlPortletManageVO searchVO, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/inqirePrsnlPortlet.do <<<<<<<<<<<<<<<");
		 
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(searchVO);
		
		Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/inqirePrsnlPortlet.do");
		
		// The backend's resultMap is mapped back into a VO so the detail form binds to typed
		// fields.
		PrsnlPortletManageVO prsnlPortletManageVO = ConvertUtils.convertToValueObjectAll((Map)returnMap.get("resultMap"), PrsnlPortletManageVO.class);
		
		model.addAttribute("prsnlPortletManageVO", prsnlPortletManageVO);
		
		String whiteListFileUploadExtensions = propertyService.getString("Globals.fileUpload.Extensions.Images");
		String fileUploadMaxSize = propertyService.getString("Globals.fileUpload.maxSize");
		model.addAttribute("fileUploadExtensions", whiteListFileUploadExtensions);
		model.addAttribute("fileUploadMaxSize", fileUploadMaxSize);
		
		log.info("<<<<<<<<<<<<<<< /sys/inqirePrsnlPortlet.do >>>>>>>>>>>>>>>");
		
		return "uritms-tiles2/sys/PrsnlPortletManageDetail";
	}
	
	/**
	 * 사용자 포틀릿 관리를 수정한다.
	 * @param multiRequest - MultipartHttpServletRequest
	 * @param searchVO - 사용자 포틀릿 관리 Vo
	 * @param bindingResult - BindingResult
	 * @param model - ModelMap
	 * 
	 * @return String - 사용자 포틀릿 관리 수정 Path
	 */
	@RequestMapping(value = "/sys/updatePrsnlPortlet.do")
	public String updatePrsnlPortlet(final MultipartHttpServletRequest multiRequest, @ModelAttribute("searchVO") PrsnlPortletManageVO searchVO,
			BindingResult bindingResult, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/updatePrsnlPortlet.do <<<<<<<<<<<<<<<");
		
		MemberVO memberVo = (MemberVO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		
		
		// Validation and the extension check both run before any upload is stored.
		beanValidator.validate(searchVO, bindingResult);
		rejectNonImageFiles(multiRequest, bindingResult);
		
		if (bindingResult.hasErrors()) {
			// On errors the stored record is read again from the backend, so the detail view shows
			// saved values alongside the binding errors.
			Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(searchVO);
			Map<String, Object> returnMap = restApiCallUtil.RestApiCall(bodyMap, "/sys/inqirePrsnlPortlet.do");
			PrsnlPortletManageVO prsnlPortletManageVO = ConvertUtils.convertToValueObjectAll((Map)returnMap.get("resultMap"), PrsnlPortletManageVO.class);
			model.addAttribute("prsnlPortletManageVO", prsnlPortletManageVO);
			
			return "uritms-tiles2/sys/PrsnlPortletManageDetail";
		}
		
		//가. 파일 생성
		Map<String, MultipartFile> files = multiRequest.getFileMap();	// 업로드된 파일을 받아온다. 
		if(files != null && !files.isEmpty()) {
			for(MultipartFile file : files.values()) {
				log.info("getName => {}",file.getName());
				log.info("getOriginalFilename => {}",file.getOriginalFilename());
				
				// An empty original name means no new file was chosen; the stored image path is
				// then left as it is in the VO.
				if(!file.getOriginalFilename().equals("")) {
					// Only the form field portletImg replaces the image; any other file part is
					// ignored.
					if(file.getName().equals("portletImg")) {
						// 저장명은 새 이미지 아이디 + 확장자: 원본 이름이 같은 이미지끼리 덮어쓰지 않는다
						String storeFileName = commonService.GetIdGen("portletImgIdGnrService") + imageExtension(baseFileName(file.getOriginalFilename()));
						String filePath = storeSvyPathString + storeFileName;
						String fileUrlPath = storeSvyUriPathString + storeFileName;
						
						new File(storeSvyPathString).mkdirs();	// 저장 폴더가 없으면 만든다
						file.transferTo(new File(EgovWebUtil.filePathBlackList(filePath)));
						// 파일을 해당 경로에 저장
						searchVO.setPortletImgPath(fileUrlPath);
						
						searchVO.setPortletImgOriNm(file.getOriginalFilename());
					}
				}
			}
		}
		
		// Only the updater id is set on edit; the registrant id is left as bound from the form.
		searchVO.setLastUpdusrId(memberVo == null ? "" : EgovStringUtil.isNullToString(memberVo.getTokenInfo().getUniqId()));
		
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(searchVO);
		restApiCallUtil.RestApiCall(bodyMap, "/sys/updatePrsnlPortlet.do");
		
		log.info("<<<<<<<<<<<<<<< /sys/updatePrsnlPortlet.do >>>>>>>>>>>>>>>");
		
		return "forward:/sys/selectPortletManageList.do";
	}
	
	/**
	 * 사용자 포틀릿 관리를 단일 삭제한다.
	 * @param prsnlPortletManageVO - 사용자 포틀릿 관리 Vo
	 * @param bindingResult - BindingResult
	 * @param model - ModelMap
	 * 
	 * @return String - 사용자 포틀릿 관리 단일 삭제 Path
	 */
	@RequestMapping(value = "/sys/deletePrsnlPortlet.do")
	public String deletePrsnlPortlet(@ModelAttribute("prsnlPortletManageVO") PrsnlPortletManageVO prsnlPortletManageVO, BindingResult bindingResult, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/deletePrsnlPortlet.do <<<<<<<<<<<<<<<");
		
		// The whole bound VO is sent as the delete body; no check is made here that an id is
		// present.
		Map<String, Object> bodyMap = ConvertUtils.convertToMapAll(prsnlPortletManageVO);
		
		restApiCallUtil.RestApiCall(bodyMap, "/sys/deletePrsnlPortlet.do");
		
		
		log.info("<<<<<<<<<<<<<<< /sys/deletePrsnlPortlet.do >>>>>>>>>>>>>>>");
		
		return "forward:/sys/selectPortletManageList.do";
	}
	
	/**
	 * 사용자 포틀릿 관리를 다건 삭제한다.
	 * @param request - HttpServletRequest
	 * @param prsnlPortletManageVO - 사용자 포틀릿 관리 Vo
	 * @param checkedPrsnlIdForDel - String
	 * @param bindingResult - BindingResult
	 * @param model - ModelMap
	 * 
	 * @return String - 사용자 포틀릿 관리 다건 삭제 Path
	 */
	@RequestMapping(value = "/sys/deletePrsnlPortletMulti.do")
	public String deletePrsnlPortletMulti(HttpServletRequest request, @ModelAttribute("prsnlPortletManageVO") PrsnlPortletManageVO prsnlPortletManageVO,
			@RequestParam("checkedPrsnlIdForDel") String checkedPrsnlIdForDel, BindingResult bindingResult, ModelMap model) throws Exception {
		log.info(">>>>>>>>>>>>>>> /sys/deletePrsnlPortletMulti.do <<<<<<<<<<<<<<<");
		
		String sLocationUrl = "";
		String resultMsg = "";
		
		// split never returns null, and an empty parameter yields one empty element, so the
		// failure branch runs only for a string made only of commas such as ",,".
		String[] delPrsnlId = checkedPrsnlIdForDel.split(",");
		
		log.info("checkedPrsnlIdForDel => [{}]",checkedPrsnlIdForDel);
		if (delPrsnlId != null && delPrsnlId.length != 0) {
			Map<String, Object> bodyMap = new HashMap<>();
			bodyMap.put("checkedPrsnlIdForDel", checkedPrsnlIdForDel);

			// The raw comma-separated string is sent unchanged, not the split array; this overload
			// also passes the servlet request.
			restApiCallUtil.RestApiCall(request, bodyMap, "/sys/deletePrsnlPortletMulti.do");
			// The success message is set once the call returns, and the backend's reply is not
			// inspected.
			resultMsg = egovMessageSource.getMessage("success.common.delete");
			sLocationUrl = "forward:/sys/selectPortletManageList.do";
		}
		else {
			resultMsg = egovMessageSource.getMessage("fail.common.delete");
			sLocationUrl = "forward:/sys/selectPortletManageList.do";
		}
		log.info("resultMsg => [{}]",resultMsg);
		model.addAttribute("resultMsg", resultMsg);
		
		
		log.info("<<<<<<<<<<<<<<< /sys/deletePrsnlPortletMulti.do >>>>>>>>>>>>>>>");
		
		return sLocationUrl;
	}
	
	/**
	 * 업로드 파일명에서 디렉터리 부분을 제외한 파일명만 반환한다.
	 * @param originalFilename - 업로드 원본 파일명
	 * 
	 * @return String - 파일명
	 */
	private static String baseFileName(String originalFilename) {
		if (originalFilename == null) {
			return null;
		}
		// Taking the later of both separators strips paths from either platform: "C:\dir\a.png"
		// and "dir/a.png" both become "a.png"; with no separator idx is -1 and the name is kept
		// whole.
		int idx = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
		return originalFilename.substring(idx + 1);
	}
	
	/** 파일명의 확장자(예: .png)가 설정의 이미지 확장자(Globals.fileUpload.Extensions.Images)에 있으면 그 확장자, 없으면 null */
	private String imageExtension(String fileName) {
		// The extension starts at the last dot, so "photo.tar.png" yields ".png"; a name without a
		// dot yields an empty string.
		int idx = fileName.lastIndexOf('.');
		String ext = idx < 0 ? "" : fileName.substring(idx).toLowerCase();
		// The extra trailing dot lets the last list entry match and stops partial matches: with a
		// list ".gif.jpg.png", ".png." is found but ".jp." is not.
		String whiteList = propertyService.getString("Globals.fileUpload.Extensions.Images").toLowerCase() + ".";
		// Length above 1 rules out an empty extension and a bare "." from a name ending in a dot.
		return ext.length() > 1 && whiteList.contains(ext + ".") ? ext : null;
	}
	
	/** 올린 파일 중 이미지 확장자가 아닌 파일은 오류(errors.fileExtension)로 남긴다 */
	private void rejectNonImageFiles(MultipartHttpServletRequest multiRequest, BindingResult bindingResult) {
		// Every file part is checked, so one bad file rejects the whole request; each bad file
		// adds its own global error.
		for (MultipartFile file : multiRequest.getFileMap().values()) {
			String fileName = baseFileName(EgovStringUtil.isNullToString(file.getOriginalFilename()));
			// An empty name means no file was chosen for that input and is not an error.
			if (!fileName.equals("") && imageExtension(fileName) == null) {
				bindingResult.reject("errors.fileExtension", new Object[] {propertyService.getString("Globals.fileUpload.Extensions.Images")}, null);
			}
		}
	}
}
