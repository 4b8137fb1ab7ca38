/*
 * Declares the remote contract for purging a stored file, bound at
 * ServiceConstants.FILE_PURGE_BEAN; a thrown ApplicationException marks the container transaction
 * for rollback.
 */
package com.peldetia.cuecent.dms.ejb.session.filepurge;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;

import javax.ejb.Remote;

@Remote
public interface PurgeFileStatelessBeanRemote {
	
	@SuppressWarnings("rawtypes")
	public boolean purgeFile(Integer fileKey) throws ApplicationException;
	@SuppressWarnings("rawtypes")
	public boolean purgeFile(HashMap input) throws ApplicationException;

}
