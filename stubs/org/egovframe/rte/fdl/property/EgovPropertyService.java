/*
 * Stand-in for the eGovFrame runtime's property service (org.egovframe.rte.fdl.property), which the
 * registry here does not serve. Only the members that the code calls; the front's bean
 * "propertiesService" reads the values from its settings.
 */
package org.egovframe.rte.fdl.property;

public interface EgovPropertyService {

	/** the value of the key as a number */
	int getInt(String name);

	/** the value of the key */
	String getString(String name);
}
