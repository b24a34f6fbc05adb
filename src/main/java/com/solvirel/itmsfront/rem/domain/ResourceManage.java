/*
 * Serves both as the asset list conditions and as one returned row. It adds category and physical
 * names for display, plus registration and last-update times.
 */
package com.solvirel.itmsfront.rem.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

import lombok.Data;

/**
 * 자산 목록 조회 조건, 목록의 한 건
 */
@Data
public class ResourceManage extends ComDefaultVO {

	private static final long serialVersionUID = 1L;

	/**
	 * inAssetSeq is an int here but a string in the asset form, so an unbound value here is 0
	 * rather than null.
	 */
	private int inAssetSeq;
	private String vcAssetId;
	private String vcAssetName;
	private String inCate1;
	private String inCate2;
	private String inCate3;
	private String inParentSeq;
	private String inStatus;
	private String inPhysical;
	private String vcPhysicalName;
	private String vcCate1Name;
	private String vcCate2Name;
	private String vcCate3Name;
	private String inPurchasePrice;
	private String inRemainPrice;
	private String dtPurchaseDatetime;
	private String dtMasStart;
	private String dtMasFinish;
	private String dtEos;
	private String atchFileId;
	private String dtRegDatetime;
	private String dtLastUpdate;
}
