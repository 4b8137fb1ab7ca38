/*
 * Writes a metadata id and link id into a stored file record, looked up by key without any
 * application check. Setting LINK_ID is what keeps the record from the housekeeping job, which
 * purges records lacking that key.
 */
package com.peldetia.cuecent.dms.ejb.session.metadata;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.FileStore;

import java.util.HashMap;

import javax.ejb.Stateless;

/**
 * Links a stored file to its metadata record.
 */
@Stateless
public class MetadataUpdateStatelessBean implements MetadataUpdateStatelessBeanRemote {

	@Override
	public boolean updateMetadata(String metadataId, Integer fileKey, String linkId) throws ApplicationException {
		return link(metadataId, fileKey, linkId);
	}

	/**
	 * Reads METADATA_ID, FILE_KEY (a numeric String) and LINK_ID
	 */
	@Override
	public boolean updateMetadata(HashMap<String, String> input) throws ApplicationException {
		return link(input.get(ApplicationConstants.METADATA_ID), input.get(ApplicationConstants.FILE_KEY),
				input.get(ApplicationConstants.LINK_ID));
	}

	private boolean link(String metadataId, Object fileKey, String linkId) throws ApplicationException {
		// getFile returns the stored map itself, so the puts below change the record held in
		// FileStore; an unknown or non-numeric key throws before anything is written.
		HashMap<String, Object> file = FileStore.getFile(fileKey, null);
		file.put(ApplicationConstants.METADATA_ID, metadataId);
		// Even a null linkId counts, since the job tests only containsKey.
		file.put(ApplicationConstants.LINK_ID, linkId);
		return true;
	}
}
