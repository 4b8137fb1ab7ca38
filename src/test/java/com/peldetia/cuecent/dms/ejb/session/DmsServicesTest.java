package com.peldetia.cuecent.dms.ejb.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peldetia.cuecent.dms.ejb.session.fileupload.FileUploaderStatelessBeanRemote;
import com.peldetia.cuecent.dms.ejb.util.ApplicationConstants;
import com.peldetia.cuecent.dms.ejb.util.ApplicationException;
import com.peldetia.cuecent.dms.ejb.util.ServiceConstants;
import com.peldetia.cuecent.dms.ejb.util.ServiceLocator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the container once and calls the beans remotely through ServiceLocator, as a caller would.
 */
public class DmsServicesTest {

	private static EJBContainer container;

	@BeforeClass
	public static void start() {
		Properties properties = new Properties();
		properties.put("openejb.embedded.remotable", "true");
		container = EJBContainer.createEJBContainer(properties);
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	private static FileUploaderStatelessBeanRemote uploader() throws Exception {
		return (FileUploaderStatelessBeanRemote) ServiceLocator.lookupBean(ServiceConstants.FILE_UPLOAD_BEAN);
	}

	private static Integer upload(String content, String applicationCode) throws Exception {
		return (Integer) uploader().fileUpload("document", "docs/" + content + ".txt", "txt",
				content.getBytes(StandardCharsets.UTF_8), applicationCode).get(ApplicationConstants.FILE_KEY);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void uploadsAndFindsTheNewestKey() throws Exception {
		Integer first = upload("first", "APP1");
		File file = File.createTempFile("upload", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "second".getBytes(StandardCharsets.UTF_8));
		Integer second = (Integer) uploader().fileUpload("document", file.getPath(), "txt", "APP1")
				.get(ApplicationConstants.FILE_KEY);
		HashMap input = new HashMap();
		input.put(ApplicationConstants.FILE_PATH, file.getPath());
		input.put(ApplicationConstants.APPLICATION_CODE, "APP1");
		Integer third = (Integer) uploader().fileUpload(input).get(ApplicationConstants.FILE_KEY);
		assertTrue(first < second && second < third);
		assertEquals(third, uploader().getFileKey(input).get(ApplicationConstants.FILE_KEY));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void uploadRejectsUnreadableAndUnknownPaths() throws Exception {
		try {
			uploader().fileUpload("document", "no/such/file.txt", "txt", "APP1");
			fail();
		} catch (ApplicationException e) {
			assertTrue(e.getMessage().contains("no/such/file.txt"));
		}
		HashMap input = new HashMap();
		input.put(ApplicationConstants.FILE_PATH, "no/such/file.txt");
		input.put(ApplicationConstants.APPLICATION_CODE, "APP1");
		try {
			uploader().getFileKey(input);
			fail();
		} catch (ApplicationException e) {
			assertTrue(e.getMessage().contains("no/such/file.txt"));
		}
	}
}
