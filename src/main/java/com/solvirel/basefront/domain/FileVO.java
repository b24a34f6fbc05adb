/*
 * Holds one attached file's identity and its storage details. atchFileId together with fileSn
 * picks out one file within an attachment group.
 */
package com.solvirel.basefront.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 첨부파일 (API 의 파일 마스터/상세 키)
 */
@Data
public class FileVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String atchFileId;		//첨부파일 아이디
	private String fileSn;			//파일 순번
	private String fileStreCours;	//저장 경로
	private String streFileNm;		//저장 파일명
	private String orignlFileNm;	//원 파일명
	private String fileExtsn;		//확장자
	private String fileCn;			//내용
	/**
	 * The size is kept as a string as it was sent, and this class does not parse it.
	 */
	private String fileMg;			//크기
}
