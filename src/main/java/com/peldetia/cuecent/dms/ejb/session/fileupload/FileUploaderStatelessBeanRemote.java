/*
 * Declares the remote upload contract bound at ServiceConstants.FILE_UPLOAD_BEAN, with positional
 * and map-based overloads that return raw HashMap results.
 */
package com.peldetia.cuecent.dms.ejb.session.fileupload;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;

import javax.ejb.Remote;

@Remote
public interface FileUploaderStatelessBeanRemote {

	// Signatures of Stateless session bean's business methods
	@SuppressWarnings("rawtypes")
	public HashMap fileUpload(String parameterName, String filePath, String documentType, byte[] fileContent,
			String applicationCode) throws ApplicationException;

	/**
	 * In the map-based form, ApplicationConstants holds key strings that equal the positional
	 * parameter names.
	 */
	@SuppressWarnings("rawtypes")
	public HashMap fileUpload(HashMap input) throws ApplicationException;

	@SuppressWarnings("rawtypes")
	public HashMap getFileKey(HashMap input) throws ApplicationException;

	/**
	 * Matches the first overload except that no byte array of file content is passed.
	 */
	@SuppressWarnings("rawtypes")
	public HashMap fileUpload(String parameterName, String filePath, String documentType, String applicationCode)
			throws ApplicationException;
}
