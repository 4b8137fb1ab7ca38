package com.peldetia.cuecent.dms.ejb.session.filekey;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.FileStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;

/**
 * Shares a stored file by storing a copy of it under a new key.
 */
@Stateless
public class FileKeyShareStatelessBean implements FileKeyShareStatelessBeanRemote {

	/**
	 * Shares each file with its own application
	 */
	@Override
	public HashMap<String, List<Integer>> shareKeys(List<String> fileKey) throws ApplicationException {
		// All keys are looked up here before anything is stored, so an unknown key fails the call
		// with no copy stored. A key listed twice is shared once.
		HashMap<String, List<String>> input = new HashMap<String, List<String>>();
		for (String key : fileKey) {
			input.put(key, Collections.singletonList(
					(String) FileStore.getFile(key, null).get(ApplicationConstants.APPLICATION_CODE)));
		}
		return shareKeys(input);
	}

	/**
	 * Shares each file with each of the application codes it maps to
	 */
	@Override
	public HashMap<String, List<Integer>> shareKeys(HashMap<String, List<String>> input) throws ApplicationException {
		HashMap<String, List<Integer>> result = new HashMap<String, List<Integer>>();
		for (Map.Entry<String, List<String>> entry : input.entrySet()) {
			// An unknown key here throws after copies for earlier entries are already stored;
			// those copies stay.
			HashMap<String, Object> file = FileStore.getFile(entry.getKey(), null);
			List<Integer> newKeys = new ArrayList<Integer>();
			for (String applicationCode : entry.getValue()) {
				// Shallow copy: it keeps every field of the source, the content array and any
				// LINK_ID included.
				HashMap<String, Object> copy = new HashMap<String, Object>(file);
				copy.put(ApplicationConstants.APPLICATION_CODE, applicationCode);
				// store replaces the FILE_KEY copied from the source with the new key. Keys are
				// added in the order of the codes, so code i gets newKeys.get(i).
				newKeys.add(FileStore.store(copy));
			}
			result.put(entry.getKey(), newKeys);
		}
		return result;
	}
}
