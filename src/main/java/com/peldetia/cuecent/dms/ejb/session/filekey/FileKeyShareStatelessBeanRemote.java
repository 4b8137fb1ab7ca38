/*
 * Declares the remote contract for sharing file keys, which clients reach through the JNDI name in
 * ServiceConstants.FILE_SHAREKEY_BEAN.
 */
package com.peldetia.cuecent.dms.ejb.session.filekey;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;
import java.util.List;

import javax.ejb.Remote;

@Remote
public interface FileKeyShareStatelessBeanRemote {
	@SuppressWarnings("rawtypes")
	public HashMap<String, List<Integer>> shareKeys(List<String> fileKey) throws ApplicationException;

	/**
	 * This is the map-based overload, and like the list overload it returns a map of string keys
	 * to integer lists.
	 */
	@SuppressWarnings("rawtypes")
	public HashMap<String, List<Integer>> shareKeys(HashMap<String, List<String>> input) throws ApplicationException;
}
