/*
 * Declares the remote contract for updating file metadata, bound at
 * ServiceConstants.FILE_METADATA_BEAN.
 */
package com.peldetia.cuecent.dms.ejb.session.metadata;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;

import javax.ejb.Remote;

@Remote
public interface MetadataUpdateStatelessBeanRemote {

	@SuppressWarnings("rawtypes")
	public boolean updateMetadata(String metadataId, Integer fileKey, String linkId) throws ApplicationException;

	/**
	 * Map form of the three-argument update, for which ApplicationConstants supplies METADATA_ID,
	 * FILE_KEY and LINK_ID.
	 */
	@SuppressWarnings("rawtypes")
	public boolean updateMetadata(HashMap<String, String> input) throws ApplicationException;
}
