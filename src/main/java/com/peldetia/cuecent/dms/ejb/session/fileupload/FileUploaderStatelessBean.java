/*
 * Builds a file record from an upload's name, path, document type, content bytes and application
 * code, and stores it in FileStore, which assigns the new Integer key. The map and four-argument
 * variants both funnel into the five-argument one, reading the content from the server's disk when
 * none is supplied. getFileKey scans every stored record for a path and application pair and
 * returns the largest matching key, the most recently stored, since keys are handed out by an
 * incrementing counter.
 */
package com.peldetia.cuecent.dms.ejb.session.fileupload;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.FileStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import javax.ejb.Stateless;

/**
 * Stores uploaded files in the FileStore and hands out their keys.
 */
@Stateless
public class FileUploaderStatelessBean implements FileUploaderStatelessBeanRemote {

	@SuppressWarnings("rawtypes")
	@Override
	public HashMap fileUpload(String parameterName, String filePath, String documentType, byte[] fileContent,
			String applicationCode) throws ApplicationException {
		HashMap<String, Object> file = new HashMap<String, Object>();
		file.put(ApplicationConstants.PARAMETER_NAME, parameterName);
		file.put(ApplicationConstants.FILE_PATH, filePath);
		file.put(ApplicationConstants.DOCUMENT_TYPE, documentType);
		file.put(ApplicationConstants.FILE_CONTENT, fileContent);
		file.put(ApplicationConstants.APPLICATION_CODE, applicationCode);
		HashMap<String, Object> result = new HashMap<String, Object>();
		// FileStore.store also writes the new key into the stored map, so the record carries its
		// own FILE_KEY.
		result.put(ApplicationConstants.FILE_KEY, FileStore.store(file));
		return result;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public HashMap fileUpload(HashMap input) throws ApplicationException {
		String filePath = (String) input.get(ApplicationConstants.FILE_PATH);
		byte[] fileContent = (byte[]) input.get(ApplicationConstants.FILE_CONTENT);
		// Bytes under FILE_CONTENT win; only when they are absent is FILE_PATH read from disk.
		return fileUpload((String) input.get(ApplicationConstants.PARAMETER_NAME), filePath,
				(String) input.get(ApplicationConstants.DOCUMENT_TYPE),
				fileContent != null ? fileContent : readFile(filePath),
				(String) input.get(ApplicationConstants.APPLICATION_CODE));
	}

	/**
	 * Returns the newest key stored for FILE_PATH and APPLICATION_CODE
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public HashMap getFileKey(HashMap input) throws ApplicationException {
		Object filePath = input.get(ApplicationConstants.FILE_PATH);
		Object applicationCode = input.get(ApplicationConstants.APPLICATION_CODE);
		Integer fileKey = null;
		for (HashMap<String, Object> file : FileStore.files()) {
			Integer key = (Integer) file.get(ApplicationConstants.FILE_KEY);
			// A record matches only when FILE_PATH and APPLICATION_CODE are both non-null in the
			// input and equal to the record's; among matches the highest key is kept, e.g. keys 7
			// and 9 for one path and code give 9.
			if (filePath != null && filePath.equals(file.get(ApplicationConstants.FILE_PATH))
					&& applicationCode != null && applicationCode.equals(file.get(ApplicationConstants.APPLICATION_CODE))
					&& (fileKey == null || key > fileKey)) {
				fileKey = key;
			}
		}
		// No match, including a missing path or code in the input, ends in ApplicationException
		// rather than a null key.
		if (fileKey == null) {
			throw new ApplicationException("No file stored for path " + filePath + " and application " + applicationCode);
		}
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put(ApplicationConstants.FILE_KEY, fileKey);
		return result;
	}

	/**
	 * Reads the bytes from filePath on the server
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public HashMap fileUpload(String parameterName, String filePath, String documentType, String applicationCode)
			throws ApplicationException {
		return fileUpload(parameterName, filePath, documentType, readFile(filePath), applicationCode);
	}

	private byte[] readFile(String filePath) throws ApplicationException {
		try {
			return Files.readAllBytes(Paths.get(filePath));
		} catch (IOException e) {
			// The IOException is wrapped so callers see only ApplicationException, with the path
			// in its message.
			throw new ApplicationException("File could not be read: " + filePath, e);
		}
	}
}
