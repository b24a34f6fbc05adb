/*
 * Stand-in for the eGovFrame runtime's id generation service (org.egovframe.rte.fdl.idgnr), which
 * the registry here does not serve. Only the member that the code calls.
 */
package org.egovframe.rte.fdl.idgnr;

public interface EgovIdGnrService {

	/** the next id: prefix + zero-padded serial */
	String getNextStringId() throws Exception;
}
