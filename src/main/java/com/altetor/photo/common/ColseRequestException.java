/*
 * Declares a checked exception type with no fields or behaviour of its own.
 */
package com.altetor.photo.common;

public class ColseRequestException extends Exception {

	private static final long serialVersionUID = 1L;
	
}
