/*
 * Deletes a stored file from FileStore by its key, given directly or under FILE_KEY in a map; an
 * unknown key raises ApplicationException, otherwise the call returns true.
 */
package com.peldetia.cuecent.dms.ejb.session.filepurge;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.FileStore;

import java.util.HashMap;

import javax.ejb.Stateless;

/**
 * Removes stored files.
 */
@Stateless
public class PurgeFileStatelessBean implements PurgeFileStatelessBeanRemote {

	@Override
	public boolean purgeFile(Integer fileKey) throws ApplicationException {
		// Any failure surfaces as an exception from FileStore.remove, so the true below never
		// reports a miss.
		FileStore.remove(fileKey);
		return true;
	}

	/**
	 * Reads FILE_KEY, an Integer or a numeric String
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public boolean purgeFile(HashMap input) throws ApplicationException {
		// A String such as "42" works because FileStore.remove parses it, then removes by the
		// Integer key held inside the stored record.
		FileStore.remove(input.get(ApplicationConstants.FILE_KEY));
		return true;
	}
}
