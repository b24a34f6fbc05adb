package com.solvirel.baseapi.domain;

/**
 * CommonDao.selectTest2 의 결과 (사용하는 항목 없음)
 */
public class CommonVO {
}
