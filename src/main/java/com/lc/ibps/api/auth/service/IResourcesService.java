/*
 * Write-side contract for resources: save from JSON, delete with an optional cascade, reorder from
 * an ordered id array, move to a destination within a system, import from XML, and update nodes
 * for a subsystem.
 */
package com.lc.ibps.api.auth.service;

import java.io.UnsupportedEncodingException;
import javax.xml.bind.JAXBException;

public interface IResourcesService {

	void save(String jsonData);

	void deleteByIds(String[] ids, boolean cascade);

	void saveSort(String[] ids);

	void move(String id, String systemId, String destinationId);

	/**
	 * Callers must handle both checked exceptions, one for text encoding and one for JAXB XML
	 * binding.
	 */
	void importRes(String xmlData, String systemId, String id, boolean cover) throws UnsupportedEncodingException, JAXBException;

	void updateNode(String subSysId);
}
