/*
 * Declares a remote contract that takes a map of request values and returns a result map, bound at
 * ServiceConstants.FILE_SPEC_VALIDATION_BEAN.
 */
package com.peldetia.cuecent.dms.ejb.session.filespec;

import com.peldetia.cuecent.dms.ejb.util.ApplicationException;

import java.util.HashMap;

import javax.ejb.Remote;

@Remote
public interface FileSpecValidationStatelessBeanRemote {

    public HashMap<String, Object> getFileValidationStatus(HashMap<String, Object> input) throws ApplicationException;

}
