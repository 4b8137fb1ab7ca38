package com.peldetia.cuecent.dms.ejb.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the stored files in memory for all beans, each one a map of its fields under the
 * ApplicationConstants keys, filed by its Integer file key.
 */
public class FileStore {

	/**
	 * Static, so shared by every bean instance in this JVM and lost on restart. The file maps are
	 * plain HashMaps, changed in place by link.
	 */
	private static final Map<Integer, HashMap<String, Object>> FILES = new ConcurrentHashMap<Integer, HashMap<String, Object>>();
	private static final AtomicInteger LAST_KEY = new AtomicInteger();

	private FileStore() {
	}

	/**
	 * Stores the file under the next key, which it also puts under FILE_KEY
	 * @param file
	 * @return Integer the new key
	 */
	public static Integer store(HashMap<String, Object> file) {
		// Keys start at 1, rise by one per store and are never reused after remove. After
		// Integer.MAX_VALUE the counter wraps to negative numbers.
		Integer fileKey = LAST_KEY.incrementAndGet();
		// Put before the file is published, so no reader sees it without its key. The caller's map
		// itself is stored, not a copy.
		file.put(ApplicationConstants.FILE_KEY, fileKey);
		FILES.put(fileKey, file);
		return fileKey;
	}

	/**
	 * Returns the stored file; an application code, when given, must be the file's own
	 * @param fileKey an Integer or a numeric String
	 * @param applicationCode
	 * @return HashMap
	 * @throws ApplicationException
	 */
	public static HashMap<String, Object> getFile(Object fileKey, String applicationCode) throws ApplicationException {
		HashMap<String, Object> file;
		try {
			// Accepts Integer 7 or "7". A null key becomes "null" and fails as not a number.
			file = FILES.get(Integer.valueOf(String.valueOf(fileKey)));
		} catch (NumberFormatException e) {
			throw new ApplicationException("File key is not a number: " + fileKey, e);
		}
		if (file == null) {
			throw new ApplicationException("No file stored under key " + fileKey);
		}
		if (applicationCode != null && !applicationCode.equals(file.get(ApplicationConstants.APPLICATION_CODE))) {
			throw new ApplicationException("File key " + fileKey + " does not belong to application " + applicationCode);
		}
		// The live stored map: changes to it change the store.
		return file;
	}

	/**
	 * Removes the stored file
	 * @param fileKey an Integer or a numeric String
	 * @throws ApplicationException
	 */
	public static void remove(Object fileKey) throws ApplicationException {
		// Removes by the stored Integer key, so a String key such as "7" still finds the file.
		FILES.remove(getFile(fileKey, null).get(ApplicationConstants.FILE_KEY));
	}

	/**
	 * @return the stored files, a live view
	 */
	public static Collection<HashMap<String, Object>> files() {
		return FILES.values();
	}
}
