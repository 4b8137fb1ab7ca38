/*
 * Holds shared string keys; most of their values equal parameter names of the remote bean methods,
 * so a map request can mirror a positional call.
 */
package com.peldetia.cuecent.dms.ejb.util;

/**
 * This interface holds various application constants
 *
 */
public interface ApplicationConstants {
	
	/**
	 * Interface fields are implicitly public static final, so callers inline these values and must
	 * be recompiled after any change.
	 */
	public String FILE_KEY = "fileKey";
	public String APPLICATION_CODE = "applicationCode";
	public String PARAMETER_NAME = "parameterName";
	public String FILE_PATH = "filePath";
	public String DOCUMENT_TYPE = "documentType";
	public String FILE_CONTENT = "fileContent";
	public String METADATA_ID = "metadataId";
	public String LINK_ID = "linkId";
	public String VALIDATION_STATUS = "validationStatus";

}
