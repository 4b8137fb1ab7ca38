/*
 * Reads stored records back by key, optionally checked against an application code: either the
 * whole record or just its content as Base64 text. A null application code skips the ownership
 * check in FileStore.getFile.
 */
package com.peldetia.cuecent.dms.ejb.session.view;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.FileStore;

import java.util.Base64;
import java.util.HashMap;

import javax.ejb.Stateless;

/**
 * Reads stored files back; fileView returns the content Base64-encoded.
 */
@Stateless
public class FileViewStatelessBean implements FileViewStatelessBeanRemote {

	@Override
	public HashMap<String, Object> fileAsbyteArray(String fileKey, String applicationCode) throws ApplicationException {
		// The caller gets a new map, so adding or removing its keys leaves the stored record
		// untouched; the content array inside is the same object.
		return new HashMap<String, Object>(FileStore.getFile(fileKey, applicationCode));
	}

	@Override
	public String fileView(String fileKey, String applicationCode) throws ApplicationException {
		return Base64.getEncoder().encodeToString(
				(byte[]) FileStore.getFile(fileKey, applicationCode).get(ApplicationConstants.FILE_CONTENT));
	}

	@Override
	public String fileView(HashMap<String, String> input) throws ApplicationException {
		return fileView(input.get(ApplicationConstants.FILE_KEY), input.get(ApplicationConstants.APPLICATION_CODE));
	}
}
