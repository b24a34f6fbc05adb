/*
 * Form object for one asset. All values, including prices and dates, stay strings as entered, so
 * this class does no number or date parsing. atchFileId ties the asset to an attachment group.
 */
package com.solvirel.itmsfront.rem.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 자산 (등록/수정 폼)
 */
@Data
public class AssetVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String inAssetSeq;
	private String vcAssetId;
	private String vcAssetName;
	private String inCate1;
	private String inCate2;
	private String inCate3;
	private String inParentSeq;
	private String inStatus;
	private String inPurchasePrice;
	private String inRemainPrice;
	private String inPhysical;
	private String txAssetDesc;
	private String dtPurchaseDatetime;
	private String dtMasStart;
	private String dtMasFinish;
	private String dtEos;
	private String atchFileId;
	private String atchFileInUpGb;
}
