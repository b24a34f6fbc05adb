package com.solvirel.baseapi.common.util;

import org.springframework.stereotype.Component;

/**
 * API 서버에서 다른 서버를 호출하는 유틸 (CmmUseController 가 주입받으나 호출하는 기능은 없음)
 */
@Component
public class RestApiCallUtil {
}
