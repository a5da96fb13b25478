/*
 * Answers two questions against the public holiday calendar: how many holidays fall between two
 * dates, and whether a single date is a holiday. Both methods open an EntityManager from the
 * factory built in the constructor and evict the factory cache so current rows are read. They then
 * bind the dates into a named query, load the full result list and close the manager. The entities
 * are reduced to an int or a boolean, so callers never receive them.
 */
package dranoTo.DAOs;

import dranoTo.PublicHolidayCalendar;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

public class PublicHolidayCalendarDAO {

	/** Fields ************************************************************************************** */
	private String PERSISTENCE_UNIT_NAME;
	private EntityManagerFactory factory;
	
	
	/** Constructors ************************************************************************************** */
	public PublicHolidayCalendarDAO(String per_unit_name) {

		super();
		this.PERSISTENCE_UNIT_NAME = per_unit_name;
		factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);

	}

	
	/** Methods ************************************************************************************** */
	@SuppressWarnings("unchecked")
	public int getNumberOfContainedPublicHolidays(Date startDate, Date endDate) throws NoResultException {

		EntityManager   em   	= factory.createEntityManager();
						// Evicting the cache means a holiday added after an earlier lookup is
						// still seen here.
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<PublicHolidayCalendar> query = em.createNamedQuery("PublicHolidayCalendar.findConflicts", PublicHolidayCalendar.class);
		
		
						query.setParameter("startDate" , startDate);
						query.setParameter("endDate"   , endDate);
						
		// Whether the start and end dates themselves count is decided by the findConflicts query,
		// not by this method.
		List<PublicHolidayCalendar> confs  = query.getResultList();
		
		if (em.isOpen()) { em.close(); }
		// The count is the size of the loaded list: three matching holidays give 3, and none gives
		// 0.
		return confs.size();		
	}

	@SuppressWarnings("unchecked")
	public boolean checkPublicHolidayConflict(Date date) throws NoResultException {

		EntityManager   em   	= factory.createEntityManager();
						em.getEntityManagerFactory().getCache().evictAll(); 
	    TypedQuery<PublicHolidayCalendar> query = em.createNamedQuery("PublicHolidayCalendar.findByDate", PublicHolidayCalendar.class);
		
		
						query.setParameter("date" , date);
						
		// The whole list is loaded even though only its emptiness is checked.
		List<PublicHolidayCalendar> confs  = query.getResultList();
		if (em.isOpen()) { em.close(); }
		// Any number of matches, including duplicate rows for the same date, gives true; only an
		// empty list gives false.
		if (confs.size() == 0) { return false; }
		return true;		
	}
	


	public void close() {

		// Safe to call repeatedly because of the isOpen check.
		if (factory.isOpen()) { factory.close(); }

	}
	
	
}
