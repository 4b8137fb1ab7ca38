package com.peldetia.cuecent.dms.ejb.util;

/**
 * This interface holds various application constants
 *
 */
public interface ApplicationConstants {
	
	/**
	 * Map keys shared by callers and beans; a renamed value breaks map-based lookups silently.
	 */
	public String FILE_KEY = "fileKey";
	public String APPLICATION_CODE = "applicationCode";

}
