/*
 * Declares the remote file-view contract bound at ServiceConstants.FILE_VIEW_BEAN, which returns
 * either a result map or a String for a file key and application code.
 */
package com.peldetia.cuecent.dms.ejb.session.view;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;

import javax.ejb.Remote;

@Remote
public interface FileViewStatelessBeanRemote {

	@SuppressWarnings("rawtypes")
	public HashMap<String, Object> fileAsbyteArray(String fileKey, String applicationCode) throws ApplicationException;
	
	@SuppressWarnings("rawtypes")
	public String fileView(String fileKey, String applicationCode) throws ApplicationException;

	/**
	 * Map overload of fileView that takes String-to-String entries.
	 */
	@SuppressWarnings("rawtypes")
	public String fileView(HashMap<String, String> input) throws ApplicationException;
}
