package com.peldetia.cuecent.dms.ejb.session.filespec;

import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;

import javax.ejb.Stateless;

/**
 * Checks a file's name against its declared document type; stores nothing.
 */
@Stateless
public class FileSpecValidationStatelessBean implements FileSpecValidationStatelessBeanRemote {

	/**
	 * Returns a copy of the input with VALIDATION_STATUS true when FILE_PATH ends with "." and the
	 * DOCUMENT_TYPE, case ignored
	 */
	@Override
	public HashMap<String, Object> getFileValidationStatus(HashMap<String, Object> input) throws ApplicationException {
		String filePath = (String) input.get(ApplicationConstants.FILE_PATH);
		String documentType = (String) input.get(ApplicationConstants.DOCUMENT_TYPE);
		boolean valid = false;
		if (filePath != null && documentType != null) {
			// Example: "docs/Report.PDF" (15 chars) with type "pdf" gives ".pdf", offset 11, which
			// matches ".PDF".
			String extension = "." + documentType;
			// A path shorter than the extension gives a negative offset, for which regionMatches
			// returns false.
			valid = filePath.regionMatches(true, filePath.length() - extension.length(), extension, 0, extension.length());
		}
		// The input map is left unchanged.
		HashMap<String, Object> result = new HashMap<String, Object>(input);
		result.put(ApplicationConstants.VALIDATION_STATUS, Boolean.valueOf(valid));
		return result;
	}
}
