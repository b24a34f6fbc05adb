/*
 * Declares a public utility class that has no fields or methods.
 */
package com.solvirel.itmsfront.comm;

public class SendMailUtil {
	
	 
}
